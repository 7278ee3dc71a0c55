// Stand-in for the Unity engine's live wallpaper service (com.cf.unity3dwallpaper): it hands the saved
// scene and config to a Unity manager of its own, again on each "action_scene_change", and draws nothing.
package com.cf.unity3dwallpaper.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.cf.unity3dwallpaper.UnityWallpaperManager
import unnamed.SpHelper

class Unity3DWallpaperService : WallpaperService() {
    override fun onCreateEngine(): Engine = UnityEngine()

    inner class UnityEngine : Engine() {
        val unity = UnityWallpaperManager(false)
        private val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = reload()
        }

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            unity.init(applicationContext)
            reload()
            val filter = IntentFilter("action_scene_change")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(receiver, filter)
            }
        }

        override fun onDestroy() {
            unregisterReceiver(receiver)
            unity.loadEmptyScene()
            super.onDestroy()
        }

        private fun reload() {
            unity.loadScene(
                SpHelper.getString("key_setting_scene_name", ""),
                SpHelper.getString("key_unity_setting_data", ""),
            )
        }
    }
}
