/*
 * Robolectric tests of FakeUnityPreviewActivity, whose vertical RecyclerView holds
 * FakeUnityRelaxContentView pages and which is opened by the /fake/unityPreview route. The tests
 * cover the start position and the layout chosen by type, the player moving to the page on screen,
 * and preview mode locking scrolling. They also cover the audio switch editing a copied config,
 * setting the wallpaper through the chooser or the running service, and cropping picked pictures
 * into the wallpaper folder. The rest cover the storage permission dialogs and the release on
 * back. unity is the UnityWallpaperManager activity manager, whose sceneName and config the pages
 * set.
 */
package com.quavetix.wallpaper.home

import android.Manifest.permission.READ_EXTERNAL_STORAGE as READ
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE as WRITE
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.app.ActivityManager
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.ContentValues
import android.content.DialogInterface.BUTTON_POSITIVE
import android.graphics.SurfaceTexture
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Looper.getMainLooper
import android.provider.MediaStore.Images.Media
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.beckonandroid.server.ctseligib.a.R
import com.blankj.utilcode.util.UtilsTransActivity
import com.cf.unity3dwallpaper.UnityWallpaperManager
import com.cf.unity3dwallpaper.service.Unity3DWallpaperService
import com.chad.library.adapter.base.BaseQuickAdapter
import com.wk.wallpaper.realpage.wallpaper4d.view.UnityPlayerView
import com.wk.wallpapersdk.activity.LiveWallpaperSettingDelegateActivity
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import testsupport.AppTest
import unnamed.AppEventBus
import unnamed.MessageBus
import unnamed.SpHelper
import unnamed.WallpaperRepository

/**
 * Class name of the album screen that the picker buttons start, compared with the started intents.
 */
private const val ALBUM = "com.quavetix.wallpaper.localwp.AlbumActivity"

class FakeUnityPreviewActivityTest : AppTest() {
    private val unity get() = UnityWallpaperManager.getActivityManager()

    /**
     * Navigates the route with position and type, then builds the activity from the intent that
     * the route started.
     */
    private fun launch(pos: Int = 0, type: Int = 11): ActivityController<FakeUnityPreviewActivity> {
        ARouter.getInstance().build("/fake/unityPreview").withInt("lastPosition", pos).withInt("wallpaperType", type).navigation()
        return Robolectric.buildActivity(FakeUnityPreviewActivity::class.java, nextStarted()).setup()
    }

    private fun open() = launch().get()

    private val FakeUnityPreviewActivity.lm get() = binding.recyclerView.layoutManager as LinearLayoutManager
    private fun FakeUnityPreviewActivity.page(i: Int) = lm.findViewByPosition(i) as FakeUnityRelaxContentView
    private fun FakeUnityPreviewActivity.tap(i: Int, id: Int) = page(i).findViewById<View>(id).performClick()
    private fun FakeUnityPreviewActivity.forResult() = shadowOf(this).nextStartedActivityForResult?.intent
    // Runs the main looper until page i holds the player: its scene asked for, not yet reported.
    private fun FakeUnityPreviewActivity.turnTo(i: Int): FakeUnityRelaxContentView {
        binding.recyclerView.scrollToPosition(i)
        // Stepping one task at a time, without idling, stops before the scene report arrives, so
        // the loading state stays visible to the caller; after 99 tasks the page is returned
        // anyway.
        for (k in 1..99) if ((lm.findViewByPosition(i) as? FakeUnityRelaxContentView)?.unityPlayerView == null) shadowOf(getMainLooper()).runOneTask()
        return page(i)
    }

    private fun toast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString()
    private fun color(v: View) = (v.background as GradientDrawable).color!!.defaultColor

    // A MediaStore picture, as the album lists it: row and path.
    private fun picture(): Pair<Uri, String> {
        // Only a display name is given; the path is whatever the provider stores in DATA for the
        // new row.
        val uri = app.contentResolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply { put(Media.DISPLAY_NAME, "p.jpg") })!!
        return uri to path(uri)
    }

    private fun path(uri: Uri) = app.contentResolver.query(uri, arrayOf(Media.DATA), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }

    /**
     * Takes a picker button to the crop step: it grants storage, checks the album intent, posts a
     * picture path and writes text to the crop output, so that a later RESULT_OK finds a file to
     * move.
     */
    private fun cropPicked(a: FakeUnityPreviewActivity, id: Int): android.content.Intent {
        shadowOf(app).grantPermissions(READ, WRITE)
        a.tap(0, id)
        val album = nextStarted()!!
        assertEquals(ALBUM, album.component!!.className)
        assertEquals(2, album.getIntExtra("albumType", 0))
        assertTrue(album.getBooleanExtra("selectFile", false))
        // The activity takes the chosen file from this bus message, and then starts the crop for
        // result.
        MessageBus.post("filePath", picture().second)
        val crop = a.forResult()!!
        assertEquals("com.android.camera.action.CROP", crop.action)
        // The output uri is resolved to a path, and its folders are created before the write.
        File(path(crop.getParcelableExtra("output")!!)).apply { parentFile!!.mkdirs() }.writeText("cropped")
        return crop
    }

    @Test
    fun opensFromRouteOnLastPositionWithLayoutOfType() {
        val c = launch(2, 11)
        val a = c.get()
        // Five pages, and the route's lastPosition is the first visible one.
        assertEquals(5, a.binding.recyclerView.adapter!!.itemCount)
        assertEquals(2, a.lm.findFirstVisibleItemPosition())
        assertNotNull(a.page(2).findViewById(R.id.tv_emoji_1))
        c.destroy()
        // Type 12 pages lack the emoji views that type 11 pages have, and position 3 plays
        // GravityValley.
        val g = launch(3, 12).get()
        assertNull(g.page(3).findViewById(R.id.tv_emoji_1))
        assertEquals("GravityValley", g.page(3).sceneName)
    }

    @Test
    fun pageOnScreenTakesPlayerAndLoadsUntilSceneReported() {
        val a = open()
        // The page on screen holds the player as the first child of its container; turning the
        // page must move that same view.
        val player = a.page(0).binding.playerContainer.getChildAt(0)!!
        val b = a.turnTo(1).binding
        assertSame(player, b.playerContainer.getChildAt(0))
        // The manager already asks for the new page's scene while that page still loads, with the
        // loader visible and the player hidden.
        assertEquals("RelaxBubble", unity.sceneName)
        assertEquals(View.VISIBLE, b.loadingView.visibility)
        assertEquals(View.INVISIBLE, b.playerContainer.visibility)
        // Setting the wallpaper while the page still loads stores no scene name.
        a.tap(1, R.id.ll_setting)
        assertNull(SpHelper.getString("key_setting_scene_name", null))
        // A short idle delivers the scene report, which swaps the loader and player visibility.
        idle(10)
        assertEquals(View.INVISIBLE, b.loadingView.visibility)
        assertEquals(View.VISIBLE, b.playerContainer.visibility)
    }

    @Test
    fun previewButtonTogglesPreviewAndScrolling() {
        val a = open()
        val b = a.page(0).binding
        // Preview mode hides the hint, shows the preview container, relabels the button and stops
        // vertical scrolling; a second click undoes each of these.
        b.previewButton.performClick()
        assertEquals("退出预览", b.previewText.text)
        assertEquals(R.drawable.fake_icon_unity_wp_preview, shadowOf(b.previewIcon.drawable).createdFromResId)
        assertEquals(View.INVISIBLE, b.hintView.visibility)
        assertEquals(View.VISIBLE, b.previewContainer.visibility)
        assertFalse(a.lm.canScrollVertically())
        b.previewButton.performClick()
        assertEquals("预览", b.previewText.text)
        assertEquals(View.VISIBLE, b.hintView.visibility)
        assertEquals(View.INVISIBLE, b.previewContainer.visibility)
        assertTrue(a.lm.canScrollVertically())
    }

    @Test
    fun audioSwitchRestylesAndReloadsWithClonedConfig() {
        val a = open()
        val p = a.page(0)
        // Turning audio off colors that button 0xFFDA50F2 and the other one white (-1), and writes
        // openAudio false into the page config that the manager now holds.
        p.binding.tvClose.performClick()
        assertEquals(0xFFDA50F2.toInt(), color(p.binding.tvClose))
        assertEquals(-1, color(p.binding.tvOpen))
        assertTrue(p.unityConfig.contains("\"openAudio\":false"))
        assertEquals(p.unityConfig, unity.config)
        // The adapter's item still has openAudio true, so the page edited a copy of the config.
        val item = (a.binding.recyclerView.adapter as BaseQuickAdapter<*, *>).getItem(0)
        assertTrue(com.google.gson.Gson().toJson(item).contains("\"openAudio\":true"))
        p.binding.tvOpen.performClick()
        assertEquals(0xFFDA50F2.toInt(), color(p.binding.tvOpen))
        assertTrue(unity.config.contains("\"openAudio\":true"))
    }

    @Test
    fun setWallpaperSavesAndAppliesThroughChooserOrService() {
        val a = open()
        // The tap stores the page config and the scene name, then starts the live wallpaper
        // delegate for result.
        a.tap(0, R.id.ll_setting)
        assertEquals(a.page(0).unityConfig, SpHelper.getString("key_unity_setting_data", null))
        assertEquals("RelaxRain", SpHelper.getString("key_setting_scene_name", null))
        val d = a.forResult()!!
        val delegate = Robolectric.buildActivity(LiveWallpaperSettingDelegateActivity::class.java, d).setup().get()
        // The delegate opens the system live wallpaper chooser with Unity3DWallpaperService as the
        // component.
        val chooser = shadowOf(delegate).nextStartedActivityForResult.intent
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.action)
        val service = ComponentName(app, Unity3DWallpaperService::class.java)
        assertEquals(service, chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        shadowOf(delegate).receiveResult(chooser, RESULT_OK, null)
        assertTrue(delegate.isFinishing)
        // RESULT_OK does not decide the outcome: the service is not running, so the toast reads
        // 设置失败.
        shadowOf(a).receiveResult(d, RESULT_OK, null)
        assertEquals("设置失败", toast())
        a.tap(0, R.id.ll_setting)
        val d2 = a.forResult()!!
        // Once the running services list holds the wallpaper service, even RESULT_CANCELED ends in
        // 设置成功.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(ActivityManager.RunningServiceInfo().apply { this.service = service }))
        shadowOf(a).receiveResult(d2, RESULT_CANCELED, null)
        assertEquals("设置成功", toast())
        // With the service running, the third tap sends exactly one broadcast,
        // action_scene_change, addressed to this package.
        a.tap(0, R.id.ll_setting)
        val sent = shadowOf(app).broadcastIntents.single()
        assertEquals("action_scene_change", sent.action)
        assertEquals(app.packageName, sent.`package`)
    }

    @Test
    fun backgroundPickIsCroppedThenMovedIntoWallpaperFolder() {
        val a = open()
        val crop = cropPicked(a, R.id.tv_background)
        // The background crop asks for an output of 1080 by 1920.
        assertEquals(1080, crop.getIntExtra("outputX", 0))
        assertEquals(1920, crop.getIntExtra("outputY", 0))
        // Accepting the crop moves the file into the relax_rain folder under a digits-only .jpg
        // name, and backgroundPath points at that name.
        shadowOf(a).receiveResult(crop, RESULT_OK, null)
        idle()
        val moved = File(WallpaperRepository.getFileDir("relax_rain")).listFiles()!!.single()
        assertTrue(moved.name.matches(Regex("\\d+\\.jpg")))
        assertTrue(unity.config.contains("\"backgroundPath\":\"${moved.name}\""))
    }

    @Test
    fun emojiCropIsUnscaledAndForgottenOnPageChange() {
        val a = open()
        val crop = cropPicked(a, R.id.tv_emoji_2)
        // The emoji crop is 300 by 300 with scale turned off.
        assertEquals(300, crop.getIntExtra("outputX", 0))
        assertEquals(300, crop.getIntExtra("outputY", 0))
        assertFalse(crop.getBooleanExtra("scale", true))
        // Turning to page 1 before the result arrives makes the result count for nothing: the
        // config is unchanged and relax_bubble stays empty.
        a.turnTo(1)
        idle(10)
        val config = unity.config
        shadowOf(a).receiveResult(crop, RESULT_OK, null)
        idle()
        assertEquals(config, unity.config)
        assertEquals(0, File(WallpaperRepository.getFileDir("relax_bubble")).list()!!.size)
    }

    @Test
    fun withoutStoragePermissionExplainsAsksThenOffersSettings() {
        // With storage denied, the first tap explains and then asks; after a denial, a later tap
        // goes straight to the settings dialog.
        shadowOf(app).denyPermissions(READ, WRITE)
        val a = open()
        a.tap(0, R.id.tv_emoji_1)
        val explain = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("该功能需要你允许访问照片和视频权限", shadowOf(explain).message.toString())
        explain.getButton(BUTTON_POSITIVE).performClick()
        idle()
        // The permission request runs through UtilsTransActivity, which is built from the started
        // intent and then denied every permission (-1).
        val t = Robolectric.buildActivity(UtilsTransActivity::class.java, nextStarted()).setup().get()
        val r = shadowOf(t).lastRequestedPermission
        assertTrue(WRITE in r.requestedPermissions)
        t.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, IntArray(r.requestedPermissions.size) { -1 })
        idle()
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.contains("[设置]"))
        // Clears the dialogs, so the next latest dialog must come from the second tap.
        ShadowAlertDialog.reset()
        a.tap(0, R.id.tv_background)
        val settings = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(shadowOf(settings).message.contains("[设置]"))
        settings.getButton(BUTTON_POSITIVE).performClick()
        idle()
        val s = a.forResult()!!
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, s.action)
        // Coming back from app settings with the permissions now granted opens the album, even on
        // RESULT_CANCELED.
        shadowOf(app).grantPermissions(READ, WRITE)
        shadowOf(a).receiveResult(s, RESULT_CANCELED, null)
        assertEquals(ALBUM, nextStarted()!!.component!!.className)
    }

    @Test
    fun setSuccessEventShowsToast() {
        open()
        // A success event on the app bus shows the same 设置成功 toast.
        AppEventBus.get<Boolean>("EVENT_WALLPAPER_SET_SUCCESS").post(true)
        idle()
        assertEquals("设置成功", toast())
    }

    @Test
    fun backFinishesAndOnlyThenEmptiesSceneAndReleasesSurface() {
        val c = launch()
        val a = c.get()
        var released = false
        // A SurfaceTexture that records its release, handed to the player as if the view had
        // created it.
        val tex = object : SurfaceTexture(false) {
            override fun release() { released = true }
        }
        (a.page(0).binding.playerContainer.getChildAt(0) as UnityPlayerView).onSurfaceTextureAvailable(tex, 1, 1)
        // A pause followed by a resume keeps the scene.
        c.pause().resume()
        assertEquals("RelaxRain", unity.sceneName)
        // Back finishes the activity, and only the pause that follows empties the scene name and
        // releases the surface.
        a.binding.btnBack.performClick()
        c.pause()
        assertTrue(a.isFinishing)
        assertEquals("", unity.sceneName)
        assertTrue(released)
    }

    @Test
    fun mediaUriOfExistingRowElseNullForMissingFile() {
        val a = open()
        val (uri, path) = picture()
        // A file with a MediaStore row maps back to that row's uri, and a file without one gives
        // null.
        assertEquals(uri.toString(), a.getMediaUri(a, File(path)).toString())
        assertNull(a.getMediaUri(a, File(app.filesDir, "none.jpg")))
    }
}
