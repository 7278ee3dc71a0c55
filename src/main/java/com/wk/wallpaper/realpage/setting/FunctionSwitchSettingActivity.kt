package com.wk.wallpaper.realpage.setting

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** The function switch page; it holds its title only. */
class FunctionSwitchSettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "功能开关"
        setContentView(TextView(this).apply { text = title })
    }
}
