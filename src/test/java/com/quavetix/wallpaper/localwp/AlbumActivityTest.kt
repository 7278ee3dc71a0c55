/*
 * Robolectric tests for AlbumActivity backed by a fake MediaStore provider. row writes a file of a
 * given size, registers its duration with ShadowMediaPlayer and adds a cursor row. open serves
 * those rows, launches the activity through ARouter and waits for loading to end. Shared state
 * ties the steps together: rows feeds every query, players records each MediaPlayer in creation
 * order, and go with blockAt lets a test hold a query partway through the cursor. The tests cover
 * album switching, duration badges, single selection, video preview and player release,
 * size-checked file picking, and setting video or image wallpapers.
 */
package com.quavetix.wallpaper.localwp

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.beckonandroid.server.ctseligib.a.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.wk.wallpaper.bean.WallPaperSourceBean.RecordsBean
import com.wk.wallpapersdk.activity.DynamicWallpaperPreviewActivity
import com.wk.wallpapersdk.service.VideoWallpaperService
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.*
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource
import testsupport.AppTest
import unnamed.MessageBus
import unnamed.WallpaperHelper

class AlbumActivityTest : AppTest() {
    /**
     * Each map is one cursor row keyed by MediaStore column name; the list outlives open calls, so
     * tests clear it before building a new set.
     */
    private val rows = ArrayList<Map<String, Any>>()
    private val players = ArrayList<MediaPlayer>()
    private val go = CountDownLatch(1)
    /**
     * Cursor position at which a query's onMove waits up to 5 seconds for go.
     */
    private var blockAt = -1
    private lateinit var ctl: ActivityController<AlbumActivity>

    private fun row(album: String, ms: Int = 9000, bytes: Long = 1): String {
        // Files are named m0, m1 and so on from the current row count, so the first row's display
        // name is m0, which the preview title check relies on.
        val f = File(app.cacheDir, "m${rows.size}")
        // setLength gives the file exactly the requested number of bytes, so any size check sees
        // that length.
        RandomAccessFile(f, "rw").use { it.setLength(bytes) }
        // Registering MediaInfo lets ShadowMediaPlayer prepare this path with a duration of ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.path), MediaInfo(ms, 10))
        rows += mapOf("_data" to f.path, "_display_name" to f.name, "bucket_display_name" to album, "duration" to ms)
        return f.path
    }

    // The host's MediaStore; a query waits at blockAt for go.
    private fun open(vararg extras: Pair<String, Any>): AlbumActivity {
        ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
            override fun onCreate() = true
            override fun getType(u: Uri) = null
            override fun insert(u: Uri, v: ContentValues?) = null
            override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
            override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
            // The cursor takes the caller's projection, so p must be non-null; each row supplies
            // values in that column order, with null for columns the map lacks.
            override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = object : MatrixCursor(p) {
                // Moving onto position blockAt stalls the querying thread until go is counted down
                // or 5 seconds pass, so the rows before it can be delivered first.
                override fun onMove(old: Int, new: Int) = true.also { if (new == blockAt) go.await(5, SECONDS) }
            }.apply { rows.forEach { r -> addRow(p!!.map { r[it] }) } }
        })
        ShadowMediaPlayer.setCreateListener { p, _ -> players += p }
        ARouter.getInstance().build("/fake/album").with(bundleOf(*extras)).navigation()
        // The intent that ARouter just started becomes the activity's launch intent.
        ctl = Robolectric.buildActivity(AlbumActivity::class.java, nextStarted()).setup()
        return ctl.get().also { until { it.binding.loadingView.visibility == View.GONE } }
    }

    private fun until(c: () -> Boolean) {
        // Polls up to 300 times with 10 ms sleeps, about 3 seconds, then fails.
        repeat(300) { idle(); if (c()) return; Thread.sleep(10) }
        fail()
    }

    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private val AlbumActivity.records get() = (binding.rvAlbum.adapter as BaseQuickAdapter<RecordsBean, *>).data

    /**
     * Idles first so the adapter has bound the row; !! throws if position i has no view holder.
     */
    private fun AlbumActivity.item(i: Int) = idle().let { binding.rvAlbum.findViewHolderForAdapterPosition(i)!!.itemView }

    private fun AlbumActivity.select(i: Int) = item(i).findViewById<View>(R.id.iv_select).performClick()

    @Test
    fun opensFirstAlbumWithDurationBadges() {
        row("Cam", 65_000); row("Cam", 3_599_000); row("Cam", 3_600_000); row("Dl")
        val a = open()
        assertEquals("Cam", a.binding.tvAlbumName.text)
        // Only the three Cam rows show. 65 000 ms reads 01:05, 3 599 000 ms stays in minutes as
        // 59:59, and a full hour switches to 01:00:00.
        assertEquals(listOf("01:05", "59:59", "01:00:00"), a.records.indices.map { a.item(it).findViewById<TextView>(R.id.tv_duration).text })
        rows.clear(); row("Pics")
        // With albumType 2 the duration badge is hidden.
        assertEquals(View.GONE, open("albumType" to 2).item(0).findViewById<View>(R.id.ll_video_duration).visibility)
    }

    @Test
    fun popupPicksAlbumAndLaterDeliveryAppendsTail() {
        repeat(41) { row("A") }; row("B")
        // The first query pauses when moving to the 41st row, after 40 records have already
        // reached the adapter.
        blockAt = 40
        val a = open()
        assertEquals(40, a.records.size)
        go.countDown()
        // Releasing go lets the rest of album A arrive as an appended tail, giving 41 records.
        until { a.records.size != 40 }
        assertEquals(41, a.records.size)
        a.binding.tvAlbumName.performClick()
        (shadowOf(app).latestPopupWindow.contentView as ListView).run { performItemClick(this, 1, 1) }
        assertEquals("B", a.binding.tvAlbumName.text)
        assertEquals(1, a.records.size)
    }

    @Test
    fun selectsOneAtMost() {
        row("A"); row("A")
        val a = open()
        val look = { t: String, c: Int -> assertEquals(t to c, a.binding.tvSelect.run { text to currentTextColor }) }
        look("请选择照片", Color.BLACK)
        // Selecting row 1 after row 0 clears row 0, so at most one record is ever selected, and
        // the action label's text and colour follow whether anything is selected.
        a.select(0); a.select(1)
        assertEquals(listOf(false, true), a.records.map { it.isSelected })
        look("下一步", Color.WHITE)
        a.select(1)
        assertFalse(a.records[1].isSelected)
        look("请选择照片", Color.BLACK)
        a.select(0); a.item(1).performClick()
        a.binding.tvUpload.performClick()
        assertNull(nextStarted())
    }

    @Test
    fun previewPlaysVideoAndReleasesPlayer() {
        row("A")
        val a = open()
        val b = a.binding
        b.tvPreview.performClick(); idle()
        assertEquals("请选择素材", toast())
        // Tapping a row body opens the preview even when nothing is selected, titled with the file
        // name.
        a.item(0).performClick()
        assertEquals("m0", b.tvPreviewTitle.text)
        assertEquals(View.VISIBLE, b.ivVideoCover.visibility)
        idle(10)
        assertEquals(View.GONE, b.ivVideoCover.visibility)
        assertEquals(State.STARTED, shadowOf(players[0]).state)
        shadowOf(players[0]).invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_START, 0)
        assertEquals(View.VISIBLE, b.videoLoading.visibility)
        // Pausing the activity releases the player instead of pausing it, so resume builds a new
        // one at players[1].
        ctl.pause()
        assertEquals(State.END, shadowOf(players[0]).state)
        ctl.resume(); idle(10)
        assertEquals(State.STARTED, shadowOf(players[1]).state)
        // Closing the preview releases that player too.
        b.ivPreviewBack.performClick()
        assertEquals(View.GONE, b.clPreview.visibility)
        assertEquals(State.END, shadowOf(players[1]).state)
        a.select(0); b.tvPreview.performClick()
        assertEquals(View.VISIBLE, b.clPreview.visibility)
    }

    @Test
    fun pickModeChecksSizeThenPostsPath() {
        // The limit is inclusive: 1_048_577 bytes is rejected and 1_048_576 bytes passes.
        row("A", bytes = 1_048_577); val ok = row("A", bytes = 1_048_576)
        val a = open("albumType" to 2, "selectFile" to true, "maxFileSize" to 1_048_576L)
        var posted: String? = null
        MessageBus.observe<String>("filePath", a) { posted = it }
        a.binding.tvSelect.performClick(); idle()
        assertEquals("请选择素材", toast())
        a.select(0); a.binding.tvSelect.performClick(); idle()
        assertEquals("图片超过1M无法上传", toast())
        assertFalse(a.isFinishing)
        a.select(1); a.binding.tvSelect.performClick(); idle()
        assertEquals(ok, posted)
        // A valid pick posts the path and finishes the activity.
        assertTrue(a.isFinishing)
    }

    /**
     * Clears old rows and opens the album in the given mode. It then selects the only row,
     * confirms, and runs LocalSetActivity from the intent that confirming started. Returns the
     * file's path.
     */
    private fun setFromAlbum(type: Int): String {
        rows.clear()
        val path = row("A")
        val a = open("albumType" to type)
        a.select(0); a.binding.tvSelect.performClick()
        Robolectric.buildActivity(LocalSetActivity::class.java, nextStarted()).setup()
        return path
    }

    @Test
    fun setModeSetsVideoOrImageWallpaper() {
        // Type 1 stores the file as the video wallpaper path and leads to the preview, whose apply
        // starts the live-wallpaper picker for VideoWallpaperService.
        assertEquals(setFromAlbum(1), WallpaperHelper.getVideoPath(app))
        val p = Robolectric.buildActivity(DynamicWallpaperPreviewActivity::class.java, nextStarted()).setup().get()
        p.findViewById<View>(com.wk.wallpapersdk.R.id.btn_apply).performClick()
        assertEquals(VideoWallpaperService::class.java.name, nextStarted()!!.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)!!.className)
        assertEquals(Activity.RESULT_OK, shadowOf(p).resultCode)
        assertTrue(p.isFinishing)
        // Type 2 sets the image as the system wallpaper bitmap and shows a success toast.
        setFromAlbum(2)
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertEquals("设置成功", toast())
    }
}
