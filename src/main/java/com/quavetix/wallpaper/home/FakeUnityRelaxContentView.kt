/*
 * Hosts a Unity player view inside an inflated control layout and rewrites the scene's
 * configuration from user actions. setItemData wires the preview toggle and the audio on/off
 * buttons. Those buttons and the three file setters all change itemData's composite_data config,
 * serialize it with Gson into unityConfig and reload the player with sceneName. setPlayerView puts
 * the player in a hidden container that fadeIn later reveals, and hideLoading reloads only when a
 * player is attached.
 */
package com.quavetix.wallpaper.home

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.beckonandroid.server.ctseligib.a.R
import com.beckonandroid.server.ctseligib.a.databinding.FakeLayoutUnityControlItemBinding
import com.blankj.utilcode.util.FileUtils
import com.blizzard.tool.base.ext.applyRoundBackground
import com.blizzard.tool.base.ext.setRoundBackground
import com.google.gson.Gson
import com.wk.wallpaper.realpage.wallpaper4d.view.BaseUnityContentView
import com.wk.wallpaper.realpage.wallpaper4d.view.UnityPlayerView
import com.xm.interaction.model.Wp3DItemData
import java.io.File
import unnamed.BackgroundTask
import unnamed.WallpaperRepository

class FakeUnityRelaxContentView(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int,
) : BaseUnityContentView(context, attributeSet, defStyleAttr) {

    /**
     * Two-argument form used for XML inflation; it passes no default style attribute.
     */
    constructor(context: Context, attributeSet: AttributeSet) : this(context, attributeSet, 0)

    constructor(context: Context) : this(context, null, 0)

    /**
     * Inflates the layout with this view as parent, so bind resolves the child views under this
     * view.
     */
    var binding: FakeLayoutUnityControlItemBinding = FakeLayoutUnityControlItemBinding.bind(inflate(context, R.layout.fake_layout_unity_control_item, this))

    override fun showLoading() {
        binding.loadingView.apply {
            visibility = VISIBLE
            start()
        }
    }

    override fun setItemData(item: Wp3DItemData) {
        // The base class receives a clone rather than the caller's instance. The placeholder stays
        // shown until the preview button is first tapped, because both branches below hide it.
        super.setItemData(item.clone())
        binding.placeholderView.visibility = VISIBLE
        binding.previewButton.setOnClickListener {
            // The callback gets the new state before the icon, label and containers are switched
            // to match it.
            previewState = !previewState
            onPreviewCallback?.invoke(previewState)
            if (previewState) {
                binding.previewIcon.setImageResource(R.drawable.fake_icon_unity_wp_preview)
                binding.previewText.text = "退出预览"
                binding.hintView.visibility = INVISIBLE
                binding.placeholderView.visibility = GONE
                binding.previewContainer.visibility = VISIBLE
            } else {
                binding.previewIcon.setImageResource(R.drawable.icon_unity_wp_preview_normal)
                binding.previewText.text = "预览"
                binding.hintView.visibility = VISIBLE
                binding.placeholderView.visibility = GONE
                binding.previewContainer.visibility = INVISIBLE
            }
        }
        binding.tvOpen.setOnClickListener {
            // The tapped button takes the highlighted background and the other reverts to white,
            // so only one of the pair looks selected.
            binding.tvOpen.applyRoundBackground(
                "#DA50F2", "32", "32", "32", "32"
            )
            binding.tvClose.setRoundBackground(
                "#ffffff", "32", "32", "32", "32"
            )
            // Nothing is reloaded while no item is set. Otherwise the whole composite_data, not
            // just the audio flag, is serialized again and the scene is reloaded.
            itemData?.run {
                composite_data.config.setOpenAudio(true)
                unityConfig = Gson().toJson(composite_data)
                unityPlayerView?.reload(unityConfig, sceneName)
            }
        }
        binding.tvClose.setOnClickListener {
            binding.tvClose.applyRoundBackground(
                "#DA50F2", "32", "32", "32", "32"
            )
            binding.tvOpen.setRoundBackground(
                "#ffffff", "32", "32", "32", "32"
            )
            itemData?.run {
                // Same flow as the open button, with audio turned off.
                composite_data.config.setOpenAudio(false)
                unityConfig = Gson().toJson(composite_data)
                unityPlayerView?.reload(unityConfig, sceneName)
            }
        }
    }

    override fun fadeIn() {
        binding.playerContainer.visibility = VISIBLE
        // Fades the container from fully transparent to opaque over 400 ms. The listener's
        // callbacks do nothing.
        AlphaAnimation(0.0f, 1.0f).apply {
            duration = 400L
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }.also(binding.playerContainer::startAnimation)
    }

    override fun hideLoading() {
        binding.loadingView.visibility = INVISIBLE
        // Reloads with the current unityConfig only when a player is attached. Without one, only
        // the loading view is hidden.
        if (isPlayerAttached()) {
            unityPlayerView?.reload(unityConfig, sceneName)
        }
    }

    // Moves the picked image into the wallpaper's folder and reloads the scene with it.
    override fun setBackgroundFile(file: File) {
        itemData?.also { itemData ->
            BackgroundTask.uiAsync {
                // The folder is keyed by the asset URL's file name without its extension, so an
                // asset ending in scene.zip uses getFileDir("scene"). The new name is the current
                // time in milliseconds plus .jpg, so each pick gets a fresh file.
                val dir = WallpaperRepository.getFileDir(FileUtils.getFileNameNoExtension(itemData.asset.url))
                val targetPath = dir + File.separator + "${System.currentTimeMillis()}.jpg"
                val target = File(targetPath)
                FileUtils.move(file, target)
                // Only the bare file name is stored in the config, not the full path.
                itemData.composite_data.config.setBackgroundPath(FileUtils.getFileName(target))
                unityConfig = Gson().toJson(itemData.composite_data)
                unityPlayerView?.reload(unityConfig, sceneName)
            }
        }
    }

    override fun setEmojiFile1(file: File) {
        itemData?.also { itemData ->
            BackgroundTask.uiAsync {
                val dir = WallpaperRepository.getFileDir(FileUtils.getFileNameNoExtension(itemData.asset.url))
                val targetPath = dir + File.separator + "${System.currentTimeMillis()}.jpg"
                val target = File(targetPath)
                FileUtils.move(file, target)
                // Same move-and-reload flow as setBackgroundFile, but the file name goes to the
                // idle image path.
                itemData.composite_data.config.setIdleImagePath(FileUtils.getFileName(target))
                unityConfig = Gson().toJson(itemData.composite_data)
                unityPlayerView?.reload(unityConfig, sceneName)
            }
        }
    }

    override fun setEmojiFile2(file: File) {
        itemData?.also { itemData ->
            BackgroundTask.uiAsync {
                val dir = WallpaperRepository.getFileDir(FileUtils.getFileNameNoExtension(itemData.asset.url))
                val targetPath = dir + File.separator + "${System.currentTimeMillis()}.jpg"
                val target = File(targetPath)
                FileUtils.move(file, target)
                // Same flow again, storing the file name as the drag image path.
                itemData.composite_data.config.setDragImagePath(FileUtils.getFileName(target))
                unityConfig = Gson().toJson(itemData.composite_data)
                unityPlayerView?.reload(unityConfig, sceneName)
            }
        }
    }

    override fun setPlayerView(unityPlayerView: UnityPlayerView) {
        super.setPlayerView(unityPlayerView)
        // The container starts invisible so fadeIn can reveal it. It is emptied first so it holds
        // only this player view.
        binding.playerContainer.visibility = INVISIBLE
        binding.playerContainer.removeAllViews()
        binding.playerContainer.addView(unityPlayerView)
    }
}
