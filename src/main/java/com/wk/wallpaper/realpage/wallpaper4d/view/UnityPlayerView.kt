package com.wk.wallpaper.realpage.wallpaper4d.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.TextureView
import com.cf.unity3dwallpaper.UnityWallpaperManager

/**
 * The one view the Unity scene is shown in; the preview page moves it to the page on screen. Its
 * surface texture outlives those moves, and the page releases it when it finishes.
 */
class UnityPlayerView(context: Context) : TextureView(context), TextureView.SurfaceTextureListener {
    @JvmField
    var mSurfaceTexture: SurfaceTexture? = null

    init {
        surfaceTextureListener = this
        // Until the scene draws, the page below shows through.
        isOpaque = false
    }

    /** Shows [scene] with [config]; a scene newly loaded is reported on "UNITY_WALLPAPER_EVENT". */
    fun reload(config: String, scene: String) {
        UnityWallpaperManager.getActivityManager().loadScene(scene, config)
    }

    override fun onAttachedToWindow() {
        mSurfaceTexture?.let { if (surfaceTexture !== it) setSurfaceTexture(it) }
        super.onAttachedToWindow()
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        mSurfaceTexture = surface
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = false

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}
