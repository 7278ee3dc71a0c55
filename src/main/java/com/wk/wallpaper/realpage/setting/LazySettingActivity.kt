package com.wk.wallpaper.realpage.setting

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** The settings page; it holds its title only. */
class LazySettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "设置"
        setContentView(TextView(this).apply { text = title })
    }
}
