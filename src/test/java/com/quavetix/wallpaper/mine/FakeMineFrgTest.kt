/*
 * Robolectric tests for the Mine tab fragment hosted in MainActivity and reached through the
 * tab_mine button. Its header comes from the UserInfo and VipInfo stores and is redrawn on a login
 * message, a tab switch and each resume. Its entries start activities and write EventTracker log
 * lines, and the restore entry confirms through a dialog. The sound switch writes mute flags to
 * two stores, and getViewById fills a cache that destruction empties. open builds a fresh activity
 * on each call, so it sees whatever the stores hold at that moment.
 */
package com.quavetix.wallpaper.mine

import android.app.AlertDialog
import android.content.DialogInterface.*
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.beckonandroid.server.ctseligib.a.MainActivity
import com.beckonandroid.server.ctseligib.a.R
import com.wk.wallpaper.realpage.setting.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric.buildActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.*
import testsupport.AppTest
import unnamed.*

class FakeMineFrgTest : AppTest() {
    private fun launch() = buildActivity(MainActivity::class.java).setup()
    private fun mine(c: ActivityController<MainActivity>) = c.get().supportFragmentManager.fragments.filterIsInstance<FakeMineFrg>().single()
    private fun tab(c: ActivityController<MainActivity>) = c.apply { get().findViewById<View>(R.id.tab_mine).performClick(); idle() }
    private fun open() = mine(tab(launch()))
    // Joins nickname, tip, avatar visibility and VIP banner visibility. 0 is View.VISIBLE and 8 is
    // View.GONE, so a logged-out user shows no avatar but does show the banner.
    private fun shown(f: FakeMineFrg) = f.binding.run { "${nickname.text} ${userTip.text} ${avatar.visibility} ${vipBanner.visibility}" }

    @Test
    fun userInfo() {
        assertEquals("登录 登录更多服务 8 0", shown(open()))
        UserInfo.setUser(true, "阿花", "")
        VipInfo.setVipMemberDeadline("12-31")
        // With a deadline set, the tip shows it and the banner hides; an empty deadline reads as
        // no membership and brings the banner back.
        assertEquals("阿花 会员到期：12-31 0 8", shown(open()))
        VipInfo.setVipMemberDeadline("")
        assertEquals("阿花 暂未开通会员 0 0", shown(open()))
    }

    @Test
    fun vipReplyRedraws() {
        val c = launch()
        val f = mine(c)
        UserInfo.setUser(true, "阿花", "")
        // The already-created fragment redraws when the login message arrives.
        MessageBus.post("CARP_FRUIT_LOGIN", 1); idle()
        assertEquals("阿花 暂未开通会员 0 0", shown(f))
        VipInfo.setVipMemberDeadline("12-31")
        tab(c)
        assertEquals("阿花 会员到期：12-31 0 8", shown(f))
        VipInfo.setVipMemberDeadline("")
        var redraws = 0
        f.binding.nickname.doAfterTextChanged { redraws++ }
        c.pause().resume(); idle()
        // One pause/resume cycle sets the nickname exactly once, counted through the text watcher.
        assertEquals("阿花 暂未开通会员 0 0 1", "${shown(f)} $redraws")
    }

    @Test
    fun entries() {
        val b = open().binding
        fun tap(v: View) = v.performClick().let { nextStarted() }
        assertEquals(listOf(LazySettingActivity::class.java, FunctionSwitchSettingActivity::class.java, VipActivity::class.java).map { it.name },
            listOf(b.settingEntry, b.functionSwitchEntry, b.vipBanner).map { tap(it)!!.component!!.className })
        assertEquals(listOf("我的喜欢", "我的下载", "用过的壁纸"), listOf(b.favoriteEntry, b.downloadEntry, b.usedWallpaperEntry)
            .map { buildActivity(FakeMineWallpaperWatchActivity::class.java, tap(it)).setup().get().title })
        // The login entry starts no activity; its tap is only logged.
        assertNull(tap(b.loginEntry))
        assertEquals(View.GONE, b.helpEntry.visibility)
        val log = ShadowLog.getLogsForTag("EventTracker").map { it.msg }
        // Each tap must leave a "click 我的 <label>" message under the EventTracker tag.
        for (e in listOf("设置", "功能开关", "会员入口", "喜欢", "下载", "用过的壁纸", "点击登录")) assertTrue(e, "click 我的 $e" in log)
    }

    @Test
    fun restoreSystemWallpaper() {
        val b = open().binding
        fun dialog() = b.restoreWallpaperEntry.performClick().let { ShadowAlertDialog.getLatestAlertDialog() as AlertDialog }
        val d = dialog()
        // The dialog cannot be dismissed by touching outside it, and cancelling shows no toast.
        assertFalse(shadowOf(d).isCancelableOnTouchOutside)
        d.getButton(BUTTON_NEGATIVE).performClick(); idle()
        assertEquals(0, ShadowToast.shownToastCount())
        dialog().getButton(BUTTON_POSITIVE).performClick()
        // The success toast shows up later, so this polls up to 201 times, 10 ms apart.
        for (i in 0..200) if (ShadowToast.shownToastCount() == 0) { Thread.sleep(10); idle() }
        assertEquals("已恢复系统壁纸", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text)
        assertTrue(SpHelper.getBoolean("WALLPAPER_RESTORE_DEFAULT", false))
    }

    @Test
    fun soundSwitch() {
        val s = open().binding.soundSwitch
        assertTrue(s.isChecked)
        s.performClick()
        // Muting must reach both WallpaperHelper and SoundSettings, and a newly opened fragment
        // then starts with the switch off.
        assertTrue(WallpaperHelper.isMuted(app) && SoundSettings.isMuted(app))
        assertFalse(open().binding.soundSwitch.isChecked)
        s.performClick()
        assertFalse(WallpaperHelper.isMuted(app) || SoundSettings.isMuted(app))
    }

    @Test
    fun viewCache() {
        val c = launch()
        val f = mine(c)
        assertSame(f.binding.nickname, f.getViewById(R.id.nickname))
        // An id outside the fragment's view returns null and is not cached, so nickname is the
        // only key.
        assertNull(f.getViewById(R.id.main_pager))
        assertEquals(setOf(R.id.nickname), f.viewCache.keys)
        c.pause().stop().destroy()
        // Destroying the hosting activity empties the cache.
        assertTrue(f.viewCache.isEmpty())
    }
}
