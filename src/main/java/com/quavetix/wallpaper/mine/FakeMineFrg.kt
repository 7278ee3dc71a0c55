/*
 * A profile tab fragment that shows login and membership state and sends taps on its entries to
 * settings, membership, login, wallpaper lists, a sound toggle and a restore-system-wallpaper
 * dialog. initUi marks the fragment initialized, fills the user area, sets the sound switch from
 * the stored mute flag, attaches listeners and subscribes to a login event on the message bus.
 * Membership data comes from the view model: observeData registers one shared observer and
 * requests fresh data, and each message redraws the user area. observeData runs on every resume,
 * on becoming visible after initUi, and on each login event.
 */
package com.quavetix.wallpaper.mine

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.beckonandroid.server.ctseligib.a.R
import com.beckonandroid.server.ctseligib.a.databinding.FragmentFakeMineBinding
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.ext.gone
import com.blizzard.tool.base.ext.visible
import com.blizzard.tool.base.fragment.AbstractFragment
import com.bumptech.glide.Glide
import com.tools.base.utils.ARouterUtils
import com.tools.base.viewmodel.HuaHuaVipMsg
import com.wk.wallpaper.realpage.dialog.NormalDialog
import com.wk.wallpaper.realpage.mine.newmine.vm.MineFrgModel
import com.wk.wallpaper.realpage.setting.FunctionSwitchSettingActivity
import com.wk.wallpaper.realpage.setting.LazySettingActivity
import com.wk.wallpaper.utils.MMVK

import unnamed.AdConfirmListener
import unnamed.BackgroundTask
import unnamed.EventTracker
import unnamed.MessageBus
import unnamed.Navigator
import unnamed.RouteHelper
import unnamed.SoundSettings
import unnamed.ThemeChecker
import unnamed.UserInfo
import unnamed.VipInfo
import unnamed.WallpaperHelper

@Route(path = "/fake/FakeMineFrg")
class FakeMineFrg : AbstractFragment<FragmentFakeMineBinding>() {

    /** VM - by lazy */
    private val viewModel by viewModels<MineFrgModel>()

    // 缓存已创建的View，未创建时为null
    val viewCache = mutableMapOf<Int, View>()

    private var referrer: String = ""
    var lastTabIndex: Int? = DEFAULT_TAB_INDEX
    private var isInitialized = false
    /**
     * One instance, so observing it again on each resume, visibility hint or login event adds no
     * second observer.
     */
    private val vipMsgObserver = Observer<HuaHuaVipMsg> { onVipMsgChanged(it) }

    fun setReferrer(referrer: String) {
        this.referrer = referrer
    }

    fun getReferrer(): String = referrer

    /**
     * attachToParent is false, so the fragment machinery adds the returned root to the container
     * itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFakeMineBinding {
        return FragmentFakeMineBinding.inflate(inflater, container, false)
    }

    override fun initUi() {

        isInitialized = true

        initData()
        refreshUserInfo()
        // The switch shows sound enabled, which is the inverse of the stored mute flag. It is set
        // before the listeners, so showing the stored state is not taken for a tap.
        binding.soundSwitch.setChecked(!SoundSettings.isMuted(requireContext()))
        setupClickListeners()

        // The help entry is hidden right after its listener is attached, so onHelpClick cannot be
        // tapped while it stays gone.
        gone(binding.helpEntry)

        // The Int payload is ignored; any post to this key re-runs observeData, and the
        // subscription is tied to the view lifecycle, so it ends with the view.
        MessageBus.observe<Int>("CARP_FRUIT_LOGIN", viewLifecycleOwner) {
            onLoginEvent(it)
        }

    }

    private fun initData() {
    }

    override fun onLazyLoad() {
    }

    override fun onResume() {
        super.onResume()
        observeData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Tracking and refreshing only run after initUi has set isInitialized, so a visibility
        // hint that arrives before the views exist does nothing.
        if (isVisibleToUser && isInitialized) {
            EventTracker.trackPageView("我的")
            observeData()
        }
    }

    /**
     * Returns the cached view if present, otherwise looks the id up in the current root view; only
     * non-null results are cached, so a missing id is looked up again on the next call.
     * onDestroyView empties the map, so a recreated view hierarchy never gets views from the old
     * one.
     */
    fun getViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = getView()?.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private fun clearViewCache() {
        viewCache.clear()
    }

    companion object {
        const val LOG_TAG = "logMine"
        val DEFAULT_TAB_INDEX = 4
        val SECOND_TAB_INDEX = 5
        val MAX_TAB_INDEX = 10
    }

    private fun setupClickListeners() {
        binding.settingEntry.setOnClickListener(::onSettingsClick)
        binding.loginEntry.setOnClickListener(::onLoginClick)
        binding.vipBanner.setOnClickListener(::onMembershipClick)
        binding.favoriteEntry.setOnClickListener(::onFavoriteClick)
        binding.downloadEntry.setOnClickListener(::onDownloadClick)
        binding.functionSwitchEntry.setOnClickListener(::onFunctionSwitchClick)
        binding.usedWallpaperEntry.setOnClickListener(::onUsedWallpaperClick)
        binding.restoreWallpaperEntry.setOnClickListener(::onRestoreWallpaperClick)
        binding.helpEntry.setOnClickListener(::onHelpClick)
        binding.soundSwitch.setOnCheckedChangeListener(::onSoundSwitchChanged)
    }

    private fun onSettingsClick(view: View) {
        EventTracker.trackClick("我的", "设置")
        startActivity(Intent(context, LazySettingActivity::class.java))
    }

    private fun onMembershipClick(view: View) {
        EventTracker.trackClick("我的", "会员入口")
        Navigator.openVipPage(context, RouteHelper.buildVipEntrance("我的-会员banner", null), true)
    }

    private fun onLoginClick(view: View) {
        EventTracker.trackClick("我的", "点击登录")
        // Both callback arguments are ignored; the screen updates through the login bus event and
        // onResume instead.
        ARouterUtils.navigateToLogin(context) { _, _ -> }
    }

    private fun onLoginEvent(it: Int?) {
        observeData()
    }

    private fun onFavoriteClick(view: View) {
        // When the fragment is not attached to an activity, the tap neither opens the list nor
        // records the click; the three list entries differ only in the label they pass.
        activity?.let {
            FakeMineWallpaperWatchActivity.start(it, "我的喜欢")
            EventTracker.trackClick("我的", "喜欢")
        }
    }

    private fun onDownloadClick(view: View) {
        activity?.let {
            FakeMineWallpaperWatchActivity.start(it, "我的下载")
            EventTracker.trackClick("我的", "下载")
        }
    }

    private fun onFunctionSwitchClick(view: View) {
        EventTracker.trackClick("我的", "功能开关")
        startActivity(Intent(context, FunctionSwitchSettingActivity::class.java))
    }

    private fun onUsedWallpaperClick(view: View) {
        activity?.let {
            FakeMineWallpaperWatchActivity.start(it, "用过的壁纸")
            EventTracker.trackClick("我的", "用过的壁纸")
        }
    }

    private fun onRestoreWallpaperClick(view: View) {
        // Tapping outside cannot dismiss the dialog, and cancel or close do nothing, so only
        // confirm changes the wallpaper.
        val normalDialog = NormalDialog(requireActivity(), "恢复系统壁纸提示")
        normalDialog.setTitle("是否确定恢复系统壁纸？")
        normalDialog.setOutsideCancelable(false)
        normalDialog.setNegativeText("取消")
        normalDialog.setPositiveText("确定")
        normalDialog.setOnDialogListener(object : AdConfirmListener {
            override fun onClose() {}
            override fun onCancel() {}

            override fun onConfirm() {
                // The steps run in order inside BackgroundTask.execute, so the restore flag is
                // written, the toast shown and the click tracked only after both wallpaper calls
                // return without throwing.
                BackgroundTask.execute {
                    requireContext().clearWallpaper()
                    WallpaperHelper.restoreDefault(requireActivity())
                    MMVK.putBoolean("WALLPAPER_RESTORE_DEFAULT", true)
                    ToastUtils.showShort("已恢复系统壁纸")
                    EventTracker.trackClick("我的", "功能开关_恢复系统壁纸")
                }
            }
        })
        normalDialog.show()
    }

    /**
     * Checked means sound on, so true stores muted as false for both the wallpaper and the
     * setting, keeping the switch the inverse of the mute flag that initUi reads. For example,
     * unchecking stores muted as true and tracks the close-sound label.
     */
    private fun onSoundSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {

        if (isChecked) {
            WallpaperHelper.setWallpaperMuted(false,requireContext())
            SoundSettings.setMuted(false,requireContext())
        } else {
            WallpaperHelper.setWallpaperMuted(true,requireContext())
            SoundSettings.setMuted(true,requireContext())
        }
        EventTracker.trackClick(
            "我的",
            if (isChecked) "功能开关_开启壁纸声音" else "功能开关_关闭壁纸声音"
        )
    }

    private fun onHelpClick(view: View) {
        Navigator.openHelp(requireContext())
    }

    // 刷新信息
    private fun refreshUserInfo() {

        // When logged out, only the avatar and the two texts change; the membership banner keeps
        // whatever visibility it had.
        if (!UserInfo.isLogin()) {
            gone(binding.avatar)
            binding.nickname.setText("登录")
            binding.userTip.setText("登录更多服务")
        } else {
            visible(binding.avatar)
            Glide.with(requireContext())
                .load(UserInfo.getAvatar())
                .placeholder(R.drawable.icon_default_avatar)
                .into(binding.avatar)
            binding.nickname.setText(UserInfo.getNickname())

            binding.userTip.setText("新朋友，你好啊")

            // Under the restricted theme the method returns early, leaving the greeting as the tip
            // and the banner unchanged.
            if (ThemeChecker.isRestricted()) {
                return
            }

            // A non-empty deadline string, for example one of length 10, shows the prefixed
            // deadline and hides the banner; an empty string shows the not-yet-member tip and the
            // banner.
            if (VipInfo.getVipMemberDeadline().count() > 0) {
                binding.userTip.setText("会员到期：" + VipInfo.getVipMemberDeadline())

                gone(binding.vipBanner)
            } else {
                binding.userTip.setText("暂未开通会员")
                visible(binding.vipBanner)
            }

        }
    }

    /**
     * The message contents are ignored; each emission redraws from UserInfo and VipInfo.
     */
    private fun onVipMsgChanged(vipInfoMessage: HuaHuaVipMsg) {
        refreshUserInfo()
    }

    private fun observeData() {
        // The owner is the fragment, not its view lifecycle, so the observer stays registered
        // while the view is destroyed and recreated. Registering before the request means the
        // observer is in place when the requested data arrives.
        viewModel.getVipMsg().observe(this, vipMsgObserver)
        viewModel.requestVipMsg()

    }

}
