package com.wk.wallpaper.realpage.mine.newmine.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tools.base.viewmodel.HuaHuaVipMsg

class MineFrgModel : ViewModel() {

    private val vipMsg = MutableLiveData<HuaHuaVipMsg>()

    fun getVipMsg(): LiveData<HuaHuaVipMsg> = vipMsg

    /**
     * The VIP status is the locally stored session (UserInfo, VipInfo), unpaid unless a test set
     * one: the reply tells the page to read it again.
     */
    fun requestVipMsg() {
        vipMsg.postValue(HuaHuaVipMsg())
    }
}
