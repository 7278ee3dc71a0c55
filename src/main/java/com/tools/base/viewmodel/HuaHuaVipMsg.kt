package com.tools.base.viewmodel

/** The VIP status reply: it tells the page that the status (VipInfo) was refreshed. */
class HuaHuaVipMsg
