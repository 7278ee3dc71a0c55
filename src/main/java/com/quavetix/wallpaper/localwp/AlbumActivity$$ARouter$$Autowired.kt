/*
 * Fills AlbumActivity's three autowired fields from its launching intent's extras when ARouter
 * injects it. Each field's current value is the fallback when its extra is absent.
 */
package com.quavetix.wallpaper.localwp

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AlbumActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * The cast assumes ARouter passes an AlbumActivity here; any other target throws
     * ClassCastException.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (target as AlbumActivity).albumType =
            target.intent.getIntExtra("albumType", target.albumType)
        target.selectFile = target.intent.getBooleanExtra("selectFile", target.selectFile)
        target.maxFileSize = target.intent.getLongExtra("maxFileSize", target.maxFileSize)

    }
}
