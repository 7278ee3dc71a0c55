// Stand-in for the sign-in service's router helper: there is no sign-in here, so it answers not signed in.
package com.tools.base.utils

import android.content.Context

object ARouterUtils {
    @JvmStatic
    fun navigateToLogin(context: Context?, callback: (Boolean, Int?) -> Unit) = callback(false, null)
}
