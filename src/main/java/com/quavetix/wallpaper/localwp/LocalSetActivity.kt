package com.quavetix.wallpaper.localwp

import android.app.Activity
import android.app.WallpaperManager
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.wk.wallpaper.bean.WallPaperSourceBean.RecordsBean
import com.wk.wallpapersdk.activity.DynamicWallpaperPreviewActivity
import java.io.FileInputStream
import unnamed.WallpaperHelper

/**
 * The /fake/localSet page, with the extras albumType and "entity" (the chosen record). An image
 * (albumType 2) is set as the wallpaper at once; a video becomes the video wallpaper's file and
 * opens its preview, whose apply sets the live wallpaper.
 */
@Route(path = "/fake/localSet")
class LocalSetActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val record = intent.getSerializableExtra("entity") as RecordsBean
        if (intent.getIntExtra("albumType", 1) == 2) {
            val set = runCatching {
                FileInputStream(record.sourceUrl).use { WallpaperManager.getInstance(this).setStream(it) }
            }.isSuccess
            ToastUtils.showShort(if (set) "设置成功" else "设置失败")
        } else {
            WallpaperHelper.setVideoPath(this, record.sourceUrl)
            DynamicWallpaperPreviewActivity.startFromActivity(this, REQUEST_PREVIEW, null)
        }
        finish()
    }

    companion object {
        private const val REQUEST_PREVIEW = 1
    }
}
