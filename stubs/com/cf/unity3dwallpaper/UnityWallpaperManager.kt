// Stand-in for the Unity engine's wallpaper manager (com.cf.unity3dwallpaper): it keeps the scene and
// config it is asked to show and renders nothing; a scene other than the current one counts as loaded
// at once, reported on "UNITY_WALLPAPER_EVENT" by the preview page's manager.
package com.cf.unity3dwallpaper

import android.content.Context
import unnamed.MessageBus

class UnityWallpaperManager(private val reportsLoad: Boolean) {
    var sceneName = ""
        private set
    var config = ""
        private set

    /** The stand-in has no engine to start. */
    fun init(context: Context) {
    }

    /** Shows [scene] with [config]; a new config for the current scene does not load it again. */
    fun loadScene(scene: String, config: String) {
        this.config = config
        if (scene != sceneName) {
            sceneName = scene
            if (reportsLoad) {
                MessageBus.post(EVENT, SCENE_LOADED)
            }
        }
    }

    fun loadEmptyScene() {
        sceneName = ""
        config = ""
    }

    companion object {
        const val EVENT = "UNITY_WALLPAPER_EVENT"
        const val SCENE_LOADED = 1
        private val activityManager = UnityWallpaperManager(true)

        /** The manager of the in-app player. */
        @JvmStatic
        fun getActivityManager() = activityManager
    }
}
