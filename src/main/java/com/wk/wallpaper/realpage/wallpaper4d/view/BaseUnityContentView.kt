package com.wk.wallpaper.realpage.wallpaper4d.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.cf.unity3dwallpaper.UnityWallpaperManager
import com.google.gson.Gson
import com.xm.interaction.model.Wp3DItemData
import java.io.File

/**
 * One page of the 3D wallpaper list. Once it holds the shared [UnityPlayerView], it shows its item's
 * scene there, loading until the scene is reported loaded.
 */
abstract class BaseUnityContentView(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int,
) : FrameLayout(context, attributeSet, defStyleAttr) {
    var itemData: Wp3DItemData? = null
        private set

    /** The item's composite_data as JSON, as the scene gets it. */
    var unityConfig = ""
    var sceneName = ""
    var previewState = false
    var onPreviewCallback: ((Boolean) -> Unit)? = null
        private set
    var unityPlayerView: UnityPlayerView? = null
        private set
    private var sceneLoaded = false

    fun setPreviewCallback(callback: (Boolean) -> Unit) {
        onPreviewCallback = callback
    }

    /** Whether the player is inside this page now (it moves on to the page on screen). */
    fun isPlayerAttached(): Boolean {
        var parent = unityPlayerView?.parent
        while (parent != null && parent !== this) {
            parent = parent.parent
        }
        return parent != null
    }

    fun isSceneLoaded() = sceneLoaded

    open fun setPlayerView(unityPlayerView: UnityPlayerView) {
        this.unityPlayerView = unityPlayerView
    }

    /** Shows [item] here; the page stays loading until [onUnityWallpaperEvent]. */
    fun bindData(item: Wp3DItemData) {
        sceneLoaded = false
        setItemData(item)
        showLoading()
        // The scene is emptied first so that it loads again even when the last page showed the same.
        UnityWallpaperManager.getActivityManager().loadEmptyScene()
        unityPlayerView?.reload(unityConfig, sceneName)
    }

    open fun setItemData(item: Wp3DItemData) {
        itemData = item
        sceneName = item.scene_name
        unityConfig = Gson().toJson(item.composite_data)
    }

    /** The scene has loaded: loading ends and the player fades in. */
    fun onUnityWallpaperEvent() {
        sceneLoaded = true
        hideLoading()
        fadeIn()
    }

    abstract fun showLoading()

    abstract fun hideLoading()

    abstract fun fadeIn()

    abstract fun setBackgroundFile(file: File)

    abstract fun setEmojiFile1(file: File)

    abstract fun setEmojiFile2(file: File)
}
