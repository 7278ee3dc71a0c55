/*
 * The player and the surface arrive independently: setData builds a new MediaPlayer after
 * releasing any old one, and the texture's surface may appear before or after it, so whichever
 * comes second gets the other attached. Player events go to the state listener, video size changes
 * resize the texture to fit, and release drops the player and reports a stop.
 */
package com.wk.wallpaper.realpage.details.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import com.wk.wallpaper.bean.WallPaperSourceBean.RecordsBean

/**
 * Plays a record's video file through MediaPlayer on a TextureView, fitted inside this view.
 * setData loads it; the load-complete listener runs once it is prepared; play starts it.
 */
class VideoPlayView(context: Context) : FrameLayout(context), TextureView.SurfaceTextureListener {
    interface OnVideoStateListener {
        fun onVideoReady(endTime: Int)
        fun onVideoStopped()
        fun onVideoStalled(endTime: Int)
        fun onVideoCompleted()
        fun onVideoBuffering(endTime: Int)
        fun onVideoResumed(endTime: Int)
        fun onVideoFirstFrame(endTime: Int)
        fun onError(errCode: Int, errMsg: String)
    }

    private val textureView = TextureView(context)
    private var player: MediaPlayer? = null
    private var surface: Surface? = null
    private var stateListener: OnVideoStateListener? = null
    /**
     * Called on prepare, after the seek is requested and onVideoReady is sent.
     */
    private var loadCompleteListener: (() -> Unit)? = null

    init {
        textureView.surfaceTextureListener = this
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    fun setOnVideoStateListener(listener: OnVideoStateListener?) {
        stateListener = listener
    }

    fun setLoadCompleteListener(listener: () -> Unit) {
        loadCompleteListener = listener
    }

    /** Loads the record's file (sourceUrl), to start at startMs. */
    fun setData(entity: RecordsBean, startMs: Int) {
        // Reports onVideoStopped for any old player before the new one sends events.
        release()
        val mp = MediaPlayer()
        player = mp
        // The surface may still be null here; onSurfaceTextureAvailable attaches it later.
        mp.setSurface(surface)
        mp.setOnPreparedListener {
            it.seekTo(startMs)
            stateListener?.onVideoReady(it.duration)
            loadCompleteListener?.invoke()
        }
        mp.setOnInfoListener { m, what, _ ->
            when (what) {
                MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> stateListener?.onVideoFirstFrame(m.duration)
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> stateListener?.onVideoStalled(m.currentPosition)
                MediaPlayer.MEDIA_INFO_BUFFERING_END -> stateListener?.onVideoResumed(m.currentPosition)
            }
            false
        }
        mp.setOnVideoSizeChangedListener { _, w, h -> fitVideo(w, h) }
        mp.setOnCompletionListener { stateListener?.onVideoCompleted() }
        mp.setOnErrorListener { _, what, extra ->
            stateListener?.onError(what, "MediaPlayer error $extra")
            // Returning true marks the error handled, so the completion listener is not also
            // called.
            true
        }
        try {
            mp.setDataSource(entity.sourceUrl)
            stateListener?.onVideoBuffering(0)
            mp.prepareAsync()
        } catch (e: Exception) {
            // A bad path throws from setDataSource; errCode -1 reports it and no prepare runs.
            stateListener?.onError(-1, e.toString())
        }
    }

    fun play() {
        player?.start()
    }

    fun release() {
        val mp = player ?: return
        // Cleared before release, so a second call returns at once and reports no extra stop.
        player = null
        mp.release()
        stateListener?.onVideoStopped()
    }

    private fun fitVideo(w: Int, h: Int) {
        // A zero size, or a view not yet laid out, skips fitting and leaves the texture filling
        // the view.
        if (w == 0 || h == 0 || width == 0 || height == 0) return
        // Example: a 1920x1080 video in a 1080x1920 view gives scale min(0.5625, 1.778) = 0.5625,
        // so the texture becomes 1080x607, centred.
        val scale = minOf(width.toFloat() / w, height.toFloat() / h)
        textureView.layoutParams = LayoutParams((w * scale).toInt(), (h * scale).toInt(), Gravity.CENTER)
    }

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        surface = Surface(texture)
        player?.setSurface(surface)
    }

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        player?.setSurface(null)
        surface?.release()
        surface = null
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
}
