/*
 * Hosts a two-page ViewPager whose pages are fragments fetched from ARouter by path, and keeps the
 * two tab TextViews' selected state in step with the page shown. Tab clicks set the pager's page,
 * and every page change calls markTab through the page listener, whether it comes from a click, a
 * swipe or a new intent.
 */
package com.beckonandroid.server.ctseligib.a

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.tools.base.ui.MainSectionsPagerAdapter

/** The launcher: tab 0 (首页) and tab 1 (我的); the "tab" extra picks one, also on a new intent. */
class MainActivity : AppCompatActivity() {
    private lateinit var pager: ViewPager
    private lateinit var tabs: List<TextView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        pager = findViewById(R.id.main_pager)
        tabs = listOf(findViewById(R.id.tab_home), findViewById(R.id.tab_mine))
        val adapter = MainSectionsPagerAdapter(supportFragmentManager)
        adapter.setFragmentList(listOf("/fake/homeFragment", "/fake/FakeMineFrg").map {
            // The cast throws if a path resolves to anything but a Fragment, so both paths must
            // stay fragment routes.
            ARouter.getInstance().build(it).navigation(this) as Fragment
        })
        pager.adapter = adapter
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = markTab(position)
        })
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { pager.currentItem = index } }
        pager.currentItem = intent.getIntExtra("tab", 0)
        // This call is needed because setting the page that is already current, such as the
        // default 0, fires no onPageSelected.
        markTab(pager.currentItem)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        pager.currentItem = intent.getIntExtra("tab", pager.currentItem)
    }

    private fun markTab(position: Int) {
        tabs.forEachIndexed { index, tab -> tab.isSelected = index == position }
    }
}
