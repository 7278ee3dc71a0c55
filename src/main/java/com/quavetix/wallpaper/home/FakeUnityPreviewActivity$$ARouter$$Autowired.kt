/*
 * Copies the lastPosition and wallpaperType intent extras into a FakeUnityPreviewActivity, each
 * field's current value serving as the default when its extra is absent.
 */
package com.quavetix.wallpaper.home

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FakeUnityPreviewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws for any other kind of target.
        val target: FakeUnityPreviewActivity = `object` as FakeUnityPreviewActivity
        target.lastPosition = target.intent.getIntExtra("lastPosition", target.lastPosition)
        target.wallpaperType = target.intent.getIntExtra("wallpaperType", target.wallpaperType)
    }
}
