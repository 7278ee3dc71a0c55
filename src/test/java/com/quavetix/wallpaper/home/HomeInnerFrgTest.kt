/*
 * Robolectric tests that launch MainActivity, take the inner home fragment for a given tab mode
 * from FakeHomeFragment's children, and check what it renders. inner builds a fresh activity on
 * every call. rows reads only the children that a RecyclerView has laid out. One test taps a
 * category label and expects the pager page and the label styling to follow the tap. The other
 * checks that a category page lists exactly the repository items tagged with that category, and
 * that tapping one starts the preview activity.
 */
package com.quavetix.wallpaper.home

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.beckonandroid.server.ctseligib.a.MainActivity
import com.beckonandroid.server.ctseligib.a.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import testsupport.AppTest
import unnamed.WallpaperRepository

class HomeInnerFrgTest : AppTest() {
    /**
     * Every child fragment is cast to HomeInnerFrg, so a child of any other type throws; first
     * throws when no tab has the requested mode.
     */
    private fun inner(mode: Int): HomeInnerFrg {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = a.supportFragmentManager.fragments.first { it is FakeHomeFragment }
        return home.childFragmentManager.fragments.map { it as HomeInnerFrg }.first { it.tabMode == mode }
    }
    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }

    @Test
    fun labelsSelectAndTurnPages() {
        val v = inner(2).requireView()
        val labels = v.findViewById<RecyclerView>(R.id.rv_home_labels)
        val pager = v.findViewById<ViewPager2>(R.id.vp_home_categories)
        fun check(sel: Int) {
            assertEquals(sel, pager.currentItem)
            assertEquals(WallpaperRepository.getCategories(2).map { it.name }, labels.rows().map { it.findViewById<TextView>(R.id.tv_label_name).text.toString() })
            // Only the selected label is black with its indicator visible; every other label must
            // use the 0x66000000 colour with its indicator gone.
            assertEquals(labels.rows().indices.map { if (it == sel) Color.BLACK to View.VISIBLE else 0x66000000 to View.GONE },
                labels.rows().map { it.findViewById<TextView>(R.id.tv_label_name).currentTextColor to it.findViewById<View>(R.id.view_label_indicator).visibility })
        }
        check(0)
        // Tapping the third label must move the pager to page 2 and the highlight to that label.
        labels.rows()[2].performClick(); idle(100); check(2)
    }

    @Test
    fun categoryShowsItsWallpapersAndOpensOne() {
        val f = inner(1)
        val cat = f.categories[0]
        val rv = f.childFragmentManager.fragments
            .first { it is FakeHomeSecInnerFragment && it.requireArguments().getInt("id") == cat.id }.requireView() as RecyclerView
        val all = WallpaperRepository.getItemList()
        // Expected rows are the items whose categories contain the page's id, in repository order.
        val shown = all.filter { cat.id in it.categories }
        assertEquals(shown.map { it.name }, rv.rows().map { it.findViewById<TextView>(R.id.tv_wallpaper_name).text.toString() })
        assertTrue(rv.rows().all { it.findViewById<ImageView>(R.id.iv_wallpaper_img).drawable != null })
        rv.rows()[1].performClick()
        val i = nextStarted()!!
        // The second row (index 1) is expected to send lastPosition 2 with wallpaperType 12.
        assertEquals(listOf(FakeUnityPreviewActivity::class.java.name, 2, 12),
            listOf(i.component!!.className, i.getIntExtra("lastPosition", -1), i.getIntExtra("wallpaperType", -1)))
    }
}
