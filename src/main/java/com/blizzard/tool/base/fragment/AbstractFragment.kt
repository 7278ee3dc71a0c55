/*
 * A base page that inflates its view binding, sets up its views once the view exists, and runs
 * onLazyLoad a single time, once the page is both resumed and marked visible. onResume and
 * setUserVisibleHint each check the other condition, so whichever arrives second triggers the
 * load.
 */
package com.blizzard.tool.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class AbstractFragment<VB : ViewBinding> : Fragment() {
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: VB
        private set
    private var lazyLoaded = false

    protected abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    protected abstract fun initUi()

    /** Runs once, the first time the page is resumed while visible to the user. */
    protected open fun onLazyLoad() {}

    open fun isFullScreen(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, container)
        // A full-screen page draws under the system bars; otherwise the root is padded to fit
        // inside them.
        binding.root.fitsSystemWindows = !isFullScreen()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    override fun onResume() {
        super.onResume()
        if (userVisibleHint) lazyLoad()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed) lazyLoad()
    }

    private fun lazyLoad() {
        if (lazyLoaded) return
        lazyLoaded = true
        onLazyLoad()
    }
}
