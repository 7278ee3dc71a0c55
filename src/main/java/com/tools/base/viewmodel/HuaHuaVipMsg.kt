package com.tools.base.viewmodel

/** The VIP status reply; [vipMemberDeadline] is empty for a user who is not a member. */
data class HuaHuaVipMsg(val isVip: Boolean = false, val vipMemberDeadline: String = "")
