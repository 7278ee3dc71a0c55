/*
 * Robolectric tests of FakeHomeFragment inside MainActivity. They cover the date line, the hot
 * word that advances after each 5000 ms idle and the search it opens, and the placeholder shown
 * when there are no words. They also cover the two tab headers driving the pager, the detail and
 * home buttons, and the cached views and word rotation ending once the view is detached.
 */
package com.quavetix.wallpaper.home

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.beckonandroid.server.ctseligib.a.MainActivity
import com.beckonandroid.server.ctseligib.a.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import testsupport.AppTest
import unnamed.WallpaperRepository
import java.util.Date

class FakeHomeFragmentTest : AppTest() {
    private lateinit var c: ActivityController<MainActivity>
    /**
     * Keeps the controller in c so tests can reach the activity and send it new intents.
     */
    private fun home(): FakeHomeFragment {
        c = Robolectric.buildActivity(MainActivity::class.java).setup()
        return c.get().supportFragmentManager.fragments.first { it is FakeHomeFragment } as FakeHomeFragment
    }
    /**
     * Clicks the view and returns the intent that the click started, failing if there is none.
     */
    private fun started(v: View) = v.performClick().let { nextStarted()!! }

    @Test
    fun showsTodaysDate() = assertEquals("%tm月%<td日".format(Date()), home().binding.tvDate.text)

    @Test
    fun rotatesHotWordsAndOpensSearch() {
        val b = home().binding
        val w = WallpaperRepository.getHotWords()
        // Runs one step past the end of the list, so the wrap back to the first word is checked
        // too.
        for (i in 0..w.size) { assertEquals(w[i % w.size], b.tvSearchWord.text.toString()); idle(5000) }
        val i = started(b.layoutSearch)
        assertEquals(SearchActivity::class.java.name to b.tvSearchWord.text.toString(), i.component!!.className to i.getStringExtra("keyword"))
        // Clicking the word itself starts an intent without the keyword extra, unlike the search
        // layout.
        assertFalse(started(b.tvSearchWord).hasExtra("keyword"))
    }

    @Test
    fun emptyHotWordsKeepPlaceholder() {
        // The repository's own list is cleared in place and refilled in finally, so later tests
        // see it unchanged.
        val w = WallpaperRepository.getHotWords() as MutableList<String>
        val saved = w.toList().also { w.clear() }
        try {
            val b = home().binding
            idle(5000)
            assertEquals(c.get().getString(R.string.search_wallpaper), b.tvSearchWord.text.toString())
            // With no words the search still opens, with an empty keyword.
            assertEquals("", started(b.layoutSearch).getStringExtra("keyword"))
        } finally { w += saved }
    }

    @Test
    fun tabsTurnPagerAndRestyle() {
        val b = home().binding
        fun check(p: Int) {
            assertEquals(p, b.viewPager.currentItem)
            assertEquals(listOf(p == 0, p == 1), listOf(b.indicatorFirst, b.indicatorSecond).map { it.visibility == View.VISIBLE })
            // The selected title has textSize 16 and the other has 14.
            assertEquals(listOf(if (p == 0) 16f else 14f, if (p == 0) 14f else 16f), listOf(b.tvTabFirst.textSize, b.tvTabSecond.textSize))
        }
        check(0)
        b.layoutTabSecond.performClick(); check(1)
        b.layoutTabFirst.performClick(); check(0)
        // Setting the pager directly restyles the tabs as well.
        b.viewPager.currentItem = 1; check(1)
    }

    @Test
    fun buttonsOpenDetailAndHome() {
        val h = home()
        assertEquals(FakeUnityPreviewActivity::class.java.name, started(h.binding.btnChosenDetail).component!!.className)
        c.get().findViewById<View>(R.id.tab_mine).performClick()
        // The home entry's intent goes back to the activity as a new intent, which must return the
        // main pager to page 0 and log an EventTracker message containing 首页.
        c.newIntent(started(h.binding.btnHomeEntry))
        assertEquals(0, c.get().findViewById<ViewPager>(R.id.main_pager).currentItem)
        assertTrue(ShadowLog.getLogsForTag("EventTracker").any { "首页" in it.msg })
    }

    @Test
    fun cachedViewsAndHotWordRotationEndWithView() {
        val h = home()
        val word = h.binding.tvSearchWord
        assertSame(h.binding.tvDate, h.getCachedView(R.id.tv_date))
        // Once the fragment is detached, the cache answers null and the shown word stays the same
        // through a 5000 ms idle.
        c.get().supportFragmentManager.beginTransaction().detach(h).commitNow()
        assertNull(h.getCachedView(R.id.tv_date))
        val shown = word.text.toString()
        idle(5000)
        assertEquals(shown, word.text.toString())
    }
}
