/*
 * Chooses the AdLoader subclass for one ad position from its configured ad type and passes the
 * same six arguments to whichever loader it builds. Only one source type gets a loader at all;
 * every other combination returns null, so callers must handle a null result.
 */
package unnamed;

import android.content.Context;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/**
 * 描述: AdLoader生产工厂
 */
public class AdLoaderFactory {

    /**
     * 生产AdLoader
     */
    public static AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item,
                                        AdLoaderAdapter adapter, AdLoadListener loadListener, String mSdkExistFlag) {
        AdLoader loader = null;
        // A null adSource is read as an empty source type rather than dereferenced.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        // A null item becomes type -1, which matches no case below, so the factory returns null.
        int adType = item != null ? item.getAdType() : -1;
        if (sourceType.equals(StringDecoder.decode(""))) {
                // Types without a case, such as 6 or 8, fall through and leave loader null.
                switch (adType){
                    case 3:
                        loader = new FeedTemplateLoader(context, adSource, item, adapter, loadListener, mSdkExistFlag);
                        break;
                    case 4:
                        loader = new BannerFeedLoader(context, adSource, item, adapter, loadListener, mSdkExistFlag);
                        break;
                    case 11:
                        loader = new NativeAdLoader(context, adSource, item, adapter, loadListener, mSdkExistFlag);
                        break;
                    case 2:
                        loader = new SplashLoader(context, adSource, item, adapter, loadListener, mSdkExistFlag);
                        break;
                    case 5:
                        loader = new InteractionLoader(context, adSource, item, adapter, loadListener, mSdkExistFlag);
                        break;
                    case 7:
                        loader = new FullScreenVideoLoader(context, adSource, item, adapter, loadListener, mSdkExistFlag);
                        break;
                    case 1:
                        loader = new RewardVideoLoader(context, adSource, item, adapter, loadListener, mSdkExistFlag);
                        break;
                    case 9:
                        loader = new UnionAdLoader(context, adSource, item, adapter, loadListener, mSdkExistFlag);
                        break;
                    case 10:
                        loader = new SplashBannerLoader(context, adSource, item, adapter, loadListener, mSdkExistFlag);
                        break;
                }
        }
        return loader;
    }
}
