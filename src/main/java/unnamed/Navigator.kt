package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.beckonandroid.server.ctseligib.a.MainActivity
import com.blankj.utilcode.util.Utils

object Navigator {
    /** The home route ("首页") brings the launcher's home tab forward. */
    fun navigate(context: Context?, route: String, flag: Boolean) {
        if (route == RouteHelper.build("首页", null)) {
            start(context, MainActivity::class.java) {
                putExtra("tab", 0)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        }
    }

    /** Billing is a stand-in: the VIP page shows that the user is not a member. */
    fun openVipPage(context: Context?, route: String, flag: Boolean) = start(context, VipActivity::class.java)

    fun openHelp(context: Context) = start(context, HelpActivity::class.java)

    private fun start(context: Context?, page: Class<out Activity>, extras: Intent.() -> Unit = {}) {
        val from = context ?: Utils.getApp()
        val intent = Intent(from, page).apply(extras)
        if (from !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        from.startActivity(intent)
    }
}
