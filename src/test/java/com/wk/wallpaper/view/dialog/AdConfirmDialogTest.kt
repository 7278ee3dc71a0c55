/*
 * Checks AdConfirmDialog. showAd moves an ad view out of its current parent into the visible
 * dialog_ad_container. The confirm and close buttons each dismiss the dialog and call the matching
 * listener method, and neither triggers onCancel.
 */
package com.wk.wallpaper.view.dialog

import android.view.View
import android.widget.FrameLayout
import com.quavetix.wallpaper.home.SearchActivity
import com.wk.wallpaper.R
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import testsupport.AppTest
import unnamed.AdConfirmListener

class AdConfirmDialogTest : AppTest() {
    @Test
    fun buttonsCallListenerAndDismiss() {
        val log = mutableListOf<String>()
        val d = AdConfirmDialog(Robolectric.buildActivity(SearchActivity::class.java).setup().get())
        d.setListener(object : AdConfirmListener {
            override fun onClose() { log += "close" }
            override fun onCancel() { log += "cancel" }
            override fun onConfirm() { log += "confirm" }
        })
        d.show()
        // ad starts inside another FrameLayout, so showAd must detach it from there.
        val ad = FrameLayout(d.context).also { FrameLayout(d.context).addView(it) }
        d.showAd(ad)
        val box = ad.parent as View
        assertEquals("${R.id.dialog_ad_container} ${View.VISIBLE}", "${box.id} ${box.visibility}")
        for (id in listOf(R.id.tv_confirm, R.id.iv_close)) {
            d.findViewById<View>(id)!!.performClick()
            assertFalse(d.isShowing)
            // Reshow so the next button is tapped on a showing dialog.
            d.show()
        }
        assertEquals(listOf("confirm", "close"), log)
    }
}
