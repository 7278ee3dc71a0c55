/*
 * Checks ARouter wiring. The launch service interface must resolve to ToolLaunchService, and two
 * routes must start FakeUnityPreviewActivity and AlbumActivity with their int, boolean and long
 * extras intact.
 */
package com.beckonandroid.server.ctseligib.a

import com.alibaba.android.arouter.launcher.ARouter
import com.blizzard.tool.router.service.ILaunchModuleService
import com.quavetix.wallpaper.home.FakeUnityPreviewActivity
import com.quavetix.wallpaper.localwp.AlbumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import testsupport.AppTest
import unnamed.ToolLaunchService

class WallpaperAppTest : AppTest() {
    @Test
    fun routesReachTheirTargetsWithExtras() {
        assertTrue(ARouter.getInstance().navigation(ILaunchModuleService::class.java) is ToolLaunchService)
        ARouter.getInstance().build("/fake/unityPreview").withInt("lastPosition", 2).withInt("wallpaperType", 11).navigation()
        // Builds the activity from the intent the route started, so it reads exactly the extras
        // the route set.
        val p = Robolectric.buildActivity(FakeUnityPreviewActivity::class.java, nextStarted()).setup().get()
        assertEquals(2 to 11, p.lastPosition to p.wallpaperType)
        // The album route carries one extra of each of three types, and each is read back after
        // setup.
        ARouter.getInstance().build("/fake/album").withInt("albumType", 2).withBoolean("selectFile", true)
            .withLong("maxFileSize", 9L).navigation()
        val al = Robolectric.buildActivity(AlbumActivity::class.java, nextStarted()).setup().get()
        assertEquals(Triple(2, true, 9L), Triple(al.albumType, al.selectFile, al.maxFileSize))
    }
}
