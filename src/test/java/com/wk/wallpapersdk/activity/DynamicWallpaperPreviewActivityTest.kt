/*
 * Robolectric tests for DynamicWallpaperPreviewActivity launched from MainActivity. start saves a
 * video path, registers a 9-second clip for it, captures the created MediaPlayer and lets the
 * caller launch the preview. It then sets mute and builds the preview from the started intent, so
 * mute is already on when the preview creates its player. The tests follow the player through the
 * activity lifecycle and check that the texture view keeps the video's aspect ratio. They also
 * check that apply hands the activity to the caller's callback while back finishes it.
 */
package com.wk.wallpapersdk.activity

import android.app.Activity
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface
import android.view.View
import com.beckonandroid.server.ctseligib.a.MainActivity
import com.wk.wallpapersdk.R
import com.wk.wallpapersdk.media.FullTextureView
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import testsupport.AppTest
import unnamed.WallpaperHelper

private const val V = "/sdcard/v.mp4"

class DynamicWallpaperPreviewActivityTest : AppTest() {
    private var mp: MediaPlayer? = null

    private fun start(go: (MainActivity) -> Unit) = run {
        WallpaperHelper.setVideoPath(app, V)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(V), MediaInfo(9000, 0))
        ShadowMediaPlayer.setCreateListener { p, _ -> mp = p }
        go(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        WallpaperHelper.setWallpaperMuted(true, app)
        Robolectric.buildActivity(DynamicWallpaperPreviewActivity::class.java, nextStarted()).setup()
    }

    @Test
    fun playsSavedVideoSizedAndMuted() {
        val c = start { DynamicWallpaperPreviewActivity.startFromActivity(it, 1, null) }
        idle()
        val p = shadowOf(mp)
        assertEquals(0f, p.leftVolume)
        assertEquals(State.STARTED, p.state)
        val tv = c.get().findViewById<FullTextureView>(R.id.full_textureview)
        // The size listener is read from the player's field by reflection so the test can report a
        // 640×480 video.
        ReflectionHelpers.getField<MediaPlayer.OnVideoSizeChangedListener>(mp, "mOnVideoSizeChangedListener").onVideoSizeChanged(mp, 640, 480)
        idle()
        val m = FloatArray(9).also { tv.getTransform(null).getValues(it) }
        // Scaled width over scaled height must match 640/480, about 1.33, within 0.01.
        assertEquals(640f / 480, m[0] * tv.width / (m[4] * tv.height), 0.01f)
        // A texture becoming available again leaves playback running.
        tv.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 640, 480)
        assertEquals(State.STARTED, p.state)
        c.pause()
        assertEquals(State.PAUSED, p.state)
        c.resume()
        assertEquals(State.STARTED, p.state)
        c.pause().stop().destroy()
        assertEquals(State.END, p.state)
        // Destroying the activity ends the player and leaves videoSurface invalid.
        assertFalse(ReflectionHelpers.getField<Surface>(c.get(), "videoSurface").isValid)
    }

    @Test
    fun applyGoesToListenerAndBackCloses() {
        var got: Activity? = null
        val a = start { DynamicWallpaperPreviewActivity.startFromFragment(it.supportFragmentManager.fragments[0], 2) { got = it } }.get()
        a.findViewById<View>(R.id.btn_apply).performClick()
        assertSame(a, got)
        // Apply only calls the callback; the preview stays open.
        assertFalse(a.isFinishing)
        a.findViewById<View>(R.id.btn_back).performClick()
        assertTrue(a.isFinishing)
    }
}
