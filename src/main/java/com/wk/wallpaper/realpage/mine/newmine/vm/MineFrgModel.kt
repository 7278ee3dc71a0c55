package com.wk.wallpaper.realpage.mine.newmine.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tools.base.viewmodel.HuaHuaVipMsg
import unnamed.UserInfo
import unnamed.VipInfo

class MineFrgModel : ViewModel() {

    private val vipMsg = MutableLiveData<HuaHuaVipMsg>()

    fun getVipMsg(): LiveData<HuaHuaVipMsg> = vipMsg

    /**
     * Billing stand-in: no server is asked. The reply is built from the locally stored session,
     * which is signed out and unpaid unless a test set it.
     */
    fun requestVipMsg() {
        val deadline = VipInfo.getVipMemberDeadline()
        vipMsg.postValue(HuaHuaVipMsg(UserInfo.isLogin() && deadline.isNotEmpty(), deadline))
    }
}
