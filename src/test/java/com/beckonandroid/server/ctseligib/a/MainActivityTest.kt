package com.beckonandroid.server.ctseligib.a

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.quavetix.wallpaper.home.FakeHomeFragment
import com.quavetix.wallpaper.mine.FakeMineFrg
import com.tools.base.ui.MainSectionsPagerAdapter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import testsupport.AppTest

class MainActivityTest : AppTest() {
    @Test
    fun startsOnHomeAndSwitchesToMine() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = a.findViewById<ViewPager>(R.id.main_pager)
        fun page() = (pager.adapter as MainSectionsPagerAdapter).getItem(pager.currentItem)
        assertTrue(page() is FakeHomeFragment && page().isResumed && page().view!!.isShown)
        a.findViewById<View>(R.id.tab_mine).performClick()
        assertTrue(page() is FakeMineFrg && page().userVisibleHint && page().view!!.isShown)
        assertTrue(a.findViewById<View>(R.id.tab_mine).isSelected && !a.findViewById<View>(R.id.tab_home).isSelected)
    }
}
