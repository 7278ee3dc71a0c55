// Stand-in for the ad platform's full-screen video ad loader: an AdLoader built from its six arguments; it loads nothing.
package unnamed;

import android.content.Context;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public class FullScreenVideoLoader extends AdLoader {

    public FullScreenVideoLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item,
            AdLoaderAdapter adapter, AdLoadListener loadListener, String sdkExistFlag) {
        super(context, adSource, item, adapter, loadListener, sdkExistFlag);
    }
}
