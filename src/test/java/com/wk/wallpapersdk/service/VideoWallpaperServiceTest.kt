/*
 * Checks that VideoWallpaperService's engine plays the saved video path muted once its surface
 * exists and it is visible. It should pause when hidden and release the player when the surface is
 * destroyed.
 */
package com.wk.wallpapersdk.service

import android.media.MediaPlayer
import android.view.SurfaceHolder
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource
import testsupport.AppTest
import unnamed.WallpaperHelper

private const val W = "/sdcard/w.mp4"

class VideoWallpaperServiceTest : AppTest() {
    @Test
    fun enginePlaysSavedVideoMuted() {
        WallpaperHelper.setVideoPath(app, W)
        // Path and mute are stored before the engine exists, so the engine must read them when it
        // starts playback.
        WallpaperHelper.setWallpaperMuted(true, app)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(W), MediaInfo(9000, 0))
        var mp: MediaPlayer? = null
        ShadowMediaPlayer.setCreateListener { p, _ -> mp = p }
        val e = Robolectric.buildService(VideoWallpaperService::class.java).create().get().onCreateEngine()
        // h is a dynamic proxy of SurfaceHolder whose handler returns null for every call.
        val h = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SurfaceHolder::class.java)) { _, _, _ -> null } as SurfaceHolder
        e.onSurfaceCreated(h)
        e.onVisibilityChanged(true)
        idle()
        val p = shadowOf(mp)
        assertEquals(0f, p.leftVolume)
        assertEquals(State.STARTED, p.state)
        e.onVisibilityChanged(false)
        assertEquals(State.PAUSED, p.state)
        e.onSurfaceDestroyed(h)
        assertEquals(State.END, p.state)
    }
}
