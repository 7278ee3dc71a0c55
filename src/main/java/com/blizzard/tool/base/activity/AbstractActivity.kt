/*
 * Base activity that inflates a ViewBinding through inflateBinding and sets its root as the
 * content view. ARouter then injects annotated fields, and only after that are initView, initData,
 * observeData and observeEvents called, in that order, so every hook can use binding and the
 * injected values.
 */
package com.blizzard.tool.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter

abstract class AbstractActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB
        private set

    protected abstract fun inflateBinding(inflater: LayoutInflater): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        ARouter.getInstance().inject(this)
        initView()
        initData()
        observeData()
        observeEvents()
    }

    protected open fun initView() {}

    protected open fun initData() {}

    protected open fun observeData() {}

    protected open fun observeEvents() {}
}
