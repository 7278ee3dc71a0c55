/*
 * Checks that AdLoaderFactory.createLoader picks the loader class for each position ad type under
 * one accepted source name. It gives null for type 6 and for any other source name.
 */
package unnamed

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean.PositionConfigItem
import org.junit.Assert.*
import org.junit.Test
import testsupport.AppTest

class AdLoaderFactoryTest : AppTest() {
    @Test
    fun loaderForEachAdType() {
        fun load(src: String, type: Int) = AdLoaderFactory.createLoader(app, AdSource(src),
            PositionConfigItem().apply { adType = type }, null, null, "")?.javaClass
        // The accepted source name comes from StringDecoder; appending "other" to it makes a name
        // the factory turns down.
        val src = StringDecoder.decode("")
        mapOf(1 to RewardVideoLoader::class, 2 to SplashLoader::class, 3 to FeedTemplateLoader::class,
            4 to BannerFeedLoader::class, 5 to InteractionLoader::class, 7 to FullScreenVideoLoader::class,
            9 to UnionAdLoader::class, 10 to SplashBannerLoader::class, 11 to NativeAdLoader::class)
            .forEach { (t, c) -> assertEquals(c.java, load(src, t)) }
        assertNull(load(src, 6))
        assertNull(load(src + "other", 1))
    }
}
