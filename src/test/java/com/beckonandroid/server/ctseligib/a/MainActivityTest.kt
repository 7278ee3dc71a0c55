/*
 * Robolectric tests of MainActivity's pager. The first test checks that the activity starts on the
 * home page and that the mine tab switches both the page and the tab selection. The second checks
 * that after recreation the home tab stays selected, and that each inner home tab keeps its label
 * list, its selected label and a shown child.
 */
package com.beckonandroid.server.ctseligib.a

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.quavetix.wallpaper.home.FakeHomeFragment
import com.quavetix.wallpaper.home.FakeHomeSecInnerFragment
import com.quavetix.wallpaper.home.HomeInnerFrg
import com.quavetix.wallpaper.mine.FakeMineFrg
import com.tools.base.ui.MainSectionsPagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import testsupport.AppTest
import unnamed.WallpaperRepository

class MainActivityTest : AppTest() {
    @Test
    fun startsOnHomeAndSwitchesToMine() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = a.findViewById<ViewPager>(R.id.main_pager)
        // Resolves the current page's fragment through the adapter on each call, so it follows
        // every page change.
        fun page() = (pager.adapter as MainSectionsPagerAdapter).getItem(pager.currentItem)
        assertTrue(page() is FakeHomeFragment && page().isResumed && page().view!!.isShown)
        a.findViewById<View>(R.id.tab_mine).performClick()
        assertTrue(page() is FakeMineFrg && page().userVisibleHint && page().view!!.isShown)
        assertTrue(a.findViewById<View>(R.id.tab_mine).isSelected && !a.findViewById<View>(R.id.tab_home).isSelected)
    }

    @Test
    fun recreatedStillShowsHome() {
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The home fragment's children, sorted by tabMode so that index i holds tabMode i + 1; the
        // category check below relies on that order.
        fun inner() = c.get().supportFragmentManager.fragments.first { it is FakeHomeFragment }
            .childFragmentManager.fragments.map { it as HomeInnerFrg }.sortedBy { it.tabMode }
        fun labels(f: HomeInnerFrg) = f.requireView().findViewById<RecyclerView>(R.id.rv_home_labels)
        // Selects the third label (index 2) of the first inner tab; after recreation that tab must
        // still mark index 2, while the other tabs mark index 0.
        labels(inner()[0]).getChildAt(2).performClick()
        c.recreate()
        assertTrue(c.get().findViewById<View>(R.id.tab_home).isSelected)
        for ((i, f) in inner().withIndex()) {
            val rows = labels(f).let { l -> (0 until l.childCount).map { l.getChildAt(it) } }
            // The rows are compared in order with fresh repository categories for the same
            // tabMode.
            assertEquals(WallpaperRepository.getCategories(i + 1).map { it.name }, rows.map { it.findViewById<TextView>(R.id.tv_label_name).text.toString() })
            assertEquals(if (i == 0) 2 else 0, rows.indexOfFirst { it.findViewById<View>(R.id.view_label_indicator).isShown })
            assertTrue(f.childFragmentManager.fragments.any { it is FakeHomeSecInnerFragment && it.view!!.isShown })
        }
    }
}
