package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.beckonandroid.server.ctseligib.a.MainActivity
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.component.beans.VideoAdTransitionBean
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog.getLatestDialog
import org.robolectric.shadows.ShadowToast
import testsupport.AppTest

class AdFlowManagerTest : AppTest() {
    private var dismissed = 0
    /**
     * This is a getter, so each read builds and sets up a new activity; each test reads it once
     * into a local.
     */
    private val act get() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun show(ctx: Context, bean: VideoAdTransitionBean) {
        // a fresh manager: the 2 s guard is on real time
        AdFlowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        AdFlowManager.getInstance().show(ctx, bean) { dismissed++ }
    }

    private fun bean(id: String?) = VideoAdTransitionBean().apply { adId = id; tips = "t" }

    @Test
    fun showsAdAfter2sThenCleansUp() {
        val a = act
        val b = bean("pos")
        show(a, b)
        val d = getLatestDialog()
        assertEquals(b.tips, (d.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView).text)
        // This reuses the same manager without a reset. While its dialog is open, this call makes
        // no new dialog and its callback, which would fail the test, is not run.
        AdFlowManager.getInstance().show(a, bean("pos")) { fail() }
        assertSame(d, getLatestDialog())
        // The dialog is still open at 1000 ms and closed by 2100 ms.
        idle(1000)
        assertTrue(d.isShowing)
        idle(1100)
        assertFalse(d.isShowing)
        assertEquals(1, dismissed)
    }

    @Test
    fun failureNoAdIdAndNonActivity() {
        val a = act
        // getAdRequest gives an empty position id though adId is set, so the handler reports
        // failure: a toast appears and the dialog is closed after one idle.
        show(a, object : VideoAdTransitionBean() { override fun getAdRequest() = XYAdRequest("") }.apply { adId = "pos" })
        idle()
        assertNotNull(ShadowToast.getLatestToast())
        assertFalse(getLatestDialog().isShowing)
        show(a, bean(null))
        // Unlike the failed request, a null ad id keeps the dialog open at 1900 ms, and it is
        // closed by 2000 ms.
        idle(1900)
        assertTrue(getLatestDialog().isShowing)
        idle(100)
        assertFalse(getLatestDialog().isShowing)
        show(app, bean("pos"))
        idle()
        assertEquals(3, dismissed)
    }
}
