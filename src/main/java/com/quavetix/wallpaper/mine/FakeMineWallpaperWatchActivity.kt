package com.quavetix.wallpaper.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** A wallpaper list page of the mine tab (liked, downloaded, used); it holds its title only. */
class FakeMineWallpaperWatchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(EXTRA_TITLE)
        setContentView(TextView(this).apply { text = title })
    }

    companion object {
        private const val EXTRA_TITLE = "title"

        fun start(activity: Activity, title: String) {
            activity.startActivity(Intent(activity, FakeMineWallpaperWatchActivity::class.java).putExtra(EXTRA_TITLE, title))
        }
    }
}
