package com.beckonandroid.server.ctseligib.a

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils

class WallpaperApp : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        // ARouter finds route classes by scanning the APK's dex (or by register calls its Gradle
        // plugin adds); they are registered here the way the plugin would.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (name in ROUTE_CLASSES) {
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$name")
        }
        ARouter.init(this)
    }

    private companion object {
        val ROUTE_CLASSES = listOf(
            "Root\$\$arouterapi", "Providers\$\$arouterapi",
            "Root\$\$wallpaper110777", "Providers\$\$wallpaper110777",
            "Root\$\$toollaunch", "Providers\$\$toollaunch",
        )
    }
}
