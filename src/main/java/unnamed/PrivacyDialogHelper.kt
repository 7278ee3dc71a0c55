/*
 * Picks and shows a privacy-consent dialog according to the app's signing fingerprint.
 * showPrivacyDialog reads the fingerprint string through getSignature, matches it against the
 * constants to choose a dialog style, and passes that dialog to showDialog. showDialog attaches
 * the callback, stores the app name in the dialog's arguments and shows it through the
 * FragmentManager. isPrivacyDialogRequired repeats the same match so a caller can learn beforehand
 * whether a dialog will appear; an unmatched fingerprint means no dialog is created and the
 * callback is never handed to one.
 */
package unnamed

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog
import com.privacy.toolprivacydialog.style.BodianPrivacyDialog
import com.privacy.toolprivacydialog.style.HaiyuanyuPrivacyDialog
import com.privacy.toolprivacydialog.style.HeyuPrivacyDialog
import com.privacy.toolprivacydialog.style.HezexinPrivacyDialog
import com.privacy.toolprivacydialog.style.LangranPrivacyDialog
import com.privacy.toolprivacydialog.style.LanyingPrivacyDialog
import com.privacy.toolprivacydialog.style.LonglongPrivacyDialog
import com.privacy.toolprivacydialog.style.QianShuoPrivacyDialog
import com.privacy.toolprivacydialog.style.RuitengPrivacyDialog
import com.privacy.toolprivacydialog.style.ShuhongPrivacyDialog
import com.privacy.toolprivacydialog.style.TanfengPrivacyDialog
import com.privacy.toolprivacydialog.style.XiangxinPrivacyDialog
import com.privacy.toolprivacydialog.style.XinglijuPrivacyDialog
import com.privacy.toolprivacydialog.style.YingyuPrivacyDialog
import com.privacy.toolprivacydialog.style.YouBoYiPrivacyDialog
import com.privacy.toolprivacydialog.style.YouhaoPrivacyDialog
import com.privacy.toolprivacydialog.style.YouyuPrivacyDialog
import com.privacy.toolprivacydialog.style.ZhenHaPrivacyDialog
import com.privacy.toolprivacydialog.style.ZhenzhenPrivacyDialog

object PrivacyDialogHelper {

    /**
     * Branches are tried top to bottom and the first match wins; each style is reached by one
     * branch, though two branches accept either of two fingerprints.
     */
    @JvmStatic
    fun showPrivacyDialog(
        context: Context,
        manager: FragmentManager,
        callback: PrivacyCallback
    ) {
        // The fingerprint is read once and reused for every comparison in the when below.
        val signature = getSignature(context)
        val dialog: AbstractPrivacyDialog<*>? = when {
            signature == fingerprint046EC2E5 -> ZhenzhenPrivacyDialog()
            signature == fingerprint4D509188 -> HezexinPrivacyDialog()
            signature == fingerprint4883B35E -> ShuhongPrivacyDialog()
            signature == fingerprint01DE38B9 -> HeyuPrivacyDialog()
            signature == fingerprintAFDADE7F -> HaiyuanyuPrivacyDialog()
            // Two different fingerprints select the same style here, as they do again for the last
            // branch.
            signature == fingerprintDBCB4EEC || signature == fingerprint80EB358D -> TanfengPrivacyDialog()
            signature == fingerprint497BC2BB -> LonglongPrivacyDialog()
            signature == fingerprint7127C273 -> BodianPrivacyDialog()
            signature == fingerprint6BBC3305 -> YouhaoPrivacyDialog()
            signature == fingerprint64643CA7 -> XinglijuPrivacyDialog()
            signature == fingerprintC2AE4D67 -> YouyuPrivacyDialog()
            signature == fingerprint20DCE91B -> QianShuoPrivacyDialog()
            signature == fingerprint2771CDEA -> ZhenHaPrivacyDialog()
            signature == fingerprint8EE0FA3C -> YouBoYiPrivacyDialog()
            signature == fingerprintCBFE7536 -> LangranPrivacyDialog()
            signature == fingerprint9952DF0E -> LanyingPrivacyDialog()
            signature == fingerprintEB6FF144 -> YingyuPrivacyDialog()
            signature == fingerprintB80A9DC4 -> RuitengPrivacyDialog()
            signature == fingerprint928838B0 || signature == fingerprint3BB04909 -> XiangxinPrivacyDialog()
            else -> null
        }

        // With no match the dialog is null, so nothing is shown and the callback receives no
        // events.
        dialog?.let { showDialog(context, manager, it, callback) }
    }

    /**
     * Matching depends on this string having exactly the form of the constants, square brackets
     * and colon-separated uppercase hex pairs, since comparison is plain string equality.
     */
    private fun getSignature(context: Context): String {
        return AppInfoUtil.getSignatures(context).toString()
    }

    /**
     * Public, so a caller can show any dialog directly and skip the fingerprint check entirely.
     */
    @JvmStatic
    fun showDialog(
        context: Context,
        manager: FragmentManager,
        dialog: AbstractPrivacyDialog<*>,
        callback: PrivacyCallback
    ) {
        dialog.setCallback(callback)
        // Reusing an existing arguments bundle keeps whatever the dialog already stored there;
        // only the app-name entry is overwritten.
        val args = dialog.arguments ?: Bundle()
        args.putString(appNameKey, AppInfoUtil.getAppName(context))
        // Callback and arguments are set before show so the dialog has both when it is created.
        dialog.setArguments(args)
        // Every style is added under this one tag, and nothing here checks whether a dialog is
        // already showing, so two calls add two dialogs.
        dialog.show(manager, "BasePrivacyDialog")
    }

    /**
     * True when the signing fingerprint is one of the listed ones, that is, when showPrivacyDialog shows a dialog.
     */
    @JvmStatic
    fun isPrivacyDialogRequired(context: Context): Boolean {
        // Uses the same fingerprint source as showPrivacyDialog, so the two methods agree for the
        // same context.
        val signature = getSignature(context)
        // This list must stay in step with the branches above.
        return (signature == fingerprint046EC2E5 ||
                signature == fingerprint6BBC3305 || signature == fingerprint4D509188 ||
                signature == fingerprint4883B35E || signature == fingerprint01DE38B9 ||
                signature == fingerprintDBCB4EEC || signature == fingerprint80EB358D ||
                signature == fingerprint497BC2BB || signature == fingerprint7127C273 ||
                signature == fingerprint64643CA7 || signature == fingerprintC2AE4D67 ||
                signature == fingerprint20DCE91B || signature == fingerprint2771CDEA ||
                signature == fingerprint8EE0FA3C || signature == fingerprintCBFE7536 ||
                signature == fingerprint9952DF0E || signature == fingerprintEB6FF144 ||
                signature == fingerprintB80A9DC4 || signature == fingerprint928838B0 ||
                signature == fingerprint3BB04909 || signature == fingerprintAFDADE7F)
    }

    /**
     * Events a dialog reports back; showDialog passes the instance in through setCallback, and
     * which event fires when is decided by the dialog.
     */
    interface PrivacyCallback {
        fun onAgreed()
        fun onRefused()
        fun onDismissed()
        fun onPolicyClicked()
    }

    /**
     * Key under which showDialog stores the app name in the dialog's arguments; a dialog reading
     * the name must use this same key.
     */
    const val appNameKey = "app_name"
    /**
     * Each fingerprint is compared by exact string equality, so case and separators matter; adding
     * one needs both a when branch and an entry in isPrivacyDialogRequired.
     */
    const val fingerprint046EC2E5 = "[04:6E:C2:E5:00:DA:7A:2C:C1:89:F0:81:C0:4C:05:01]"
    const val fingerprint6BBC3305 = "[6B:BC:33:05:97:87:86:CE:D9:1A:E7:2C:DE:57:9A:B0]"
    const val fingerprint4D509188 = "[4D:50:91:88:A7:53:72:03:1D:E6:84:27:A9:3D:07:C9]"
    const val fingerprint4883B35E = "[48:83:B3:5E:86:1B:E7:FF:60:C8:7C:87:9C:9F:8E:2D]"
    const val fingerprint01DE38B9 = "[01:DE:38:B9:E0:4E:AA:53:5B:EB:A2:00:80:99:7D:7C]"
    const val fingerprintDBCB4EEC = "[DB:CB:4E:EC:AF:44:AD:E8:30:CF:59:2A:61:DF:22:3A]"
    const val fingerprint80EB358D = "[80:EB:35:8D:05:4D:72:44:15:B8:D6:D0:F2:95:B8:32]"
    const val fingerprint497BC2BB = "[49:7B:C2:BB:00:E2:F7:7B:E3:02:E1:1E:AF:A2:3D:2F]"
    const val fingerprint7127C273 = "[71:27:C2:73:9D:86:9A:02:3C:87:A0:97:54:F5:0B:E3]"
    const val fingerprint64643CA7 = "[64:64:3C:A7:3D:AA:B2:28:DA:B4:EB:F8:90:30:57:19]"
    const val fingerprintC2AE4D67 = "[C2:AE:4D:67:BF:54:16:A6:A9:38:EF:4B:9D:1A:8B:2B]"
    const val fingerprint20DCE91B = "[20:DC:E9:1B:90:7F:51:64:17:72:77:43:5D:AA:96:C6]"
    const val fingerprint2771CDEA = "[27:71:CD:EA:68:84:9D:B0:F2:B1:1F:4D:DC:5F:55:CB]"
    const val fingerprint8EE0FA3C = "[8E:E0:FA:3C:18:0A:8F:52:EC:54:5F:6C:33:27:E6:7D]"
    const val fingerprintCBFE7536 = "[CB:FE:75:36:CE:39:54:3B:F2:40:E4:27:39:65:BA:A1]"
    const val fingerprint9952DF0E = "[99:52:DF:0E:BB:57:49:7D:04:5E:7E:49:B6:ED:1A:F0]"
    const val fingerprintEB6FF144 = "[EB:6F:F1:44:25:4E:CA:86:0C:72:FD:68:19:00:0A:FF]"
    const val fingerprintB80A9DC4 = "[B8:0A:9D:C4:46:ED:9D:D1:19:CF:46:32:9D:0D:F2:51]"
    const val fingerprint928838B0 = "[92:88:38:B0:E2:FB:F4:EB:CA:35:25:B5:AA:FE:C8:52]"
    const val fingerprint3BB04909 = "[3B:B0:49:09:CB:E0:97:21:57:AE:81:CA:6F:E6:62:DC]"
    const val fingerprintAFDADE7F = "[AF:DA:DE:7F:C8:14:19:A7:99:F0:7A:90:E0:D4:F1:DD]"
}
