/*
 * Checks that UPMarqueeView replaces its children with a new non-empty list, keeps them on null or
 * empty input, starts flipping, and reports taps by position.
 */
package com.wk.wallpaper.view

import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.*
import org.junit.Test
import testsupport.AppTest

class UPMarqueeViewTest : AppTest() {
    @Test
    fun setViewsFlipsAndReportsTaps() {
        val m = UPMarqueeView(app, null)
        m.setViews(listOf(TextView(app)))
        val views = listOf(TextView(app), TextView(app))
        // views[0] already has a parent, yet setViews must still take it as a child.
        FrameLayout(app).addView(views[0])
        m.setViews(views)
        m.setViews(null)
        m.setViews(emptyList())
        assertEquals(views, (0 until m.childCount).map(m::getChildAt))
        assertTrue(m.isFlipping)
        var tapped = -1
        m.setOnItemClickListener { p, v -> if (v === views[p]) tapped = p }
        views[1].performClick()
        assertEquals(1, tapped)
    }
}
