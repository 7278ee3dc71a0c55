/*
 * Checks PrivacyDialogHelper on a live activity. Here the dialog is not required, so
 * showPrivacyDialog adds nothing. showDialog adds the given dialog under "BasePrivacyDialog" with
 * the app name in its arguments, and the dialog's agree button reaches the callback.
 */
package unnamed

import android.app.AlertDialog
import android.content.DialogInterface.BUTTON_POSITIVE
import androidx.fragment.app.DialogFragment
import com.beckonandroid.server.ctseligib.a.MainActivity
import com.privacy.toolprivacydialog.style.BodianPrivacyDialog
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import testsupport.AppTest

class PrivacyDialogHelperTest : AppTest() {
    /**
     * Only onAgreed sets this; the other callbacks do nothing.
     */
    private var agreed = false
    private val cb = object : PrivacyDialogHelper.PrivacyCallback {
        override fun onAgreed() { agreed = true }
        override fun onRefused() {}
        override fun onDismissed() {}
        override fun onPolicyClicked() {}
    }

    @Test
    fun unlistedShowsNothingAndShowDialogSetsUp() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fm = a.supportFragmentManager
        assertFalse(PrivacyDialogHelper.isPrivacyDialogRequired(a))
        PrivacyDialogHelper.showPrivacyDialog(a, fm, cb)
        idle()
        // Because the dialog is not required, no fragment is added under the tag even after the
        // queue runs.
        assertNull(fm.findFragmentByTag("BasePrivacyDialog"))
        PrivacyDialogHelper.showDialog(a, fm, BodianPrivacyDialog(), cb)
        idle()
        val f = fm.findFragmentByTag("BasePrivacyDialog") as DialogFragment
        // The helper puts the app name in the fragment's arguments under "app_name", which the
        // dialog uses as its title.
        assertEquals("壁纸", f.requireArguments().getString("app_name"))
        (f.dialog as AlertDialog).getButton(BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(agreed)
    }
}
