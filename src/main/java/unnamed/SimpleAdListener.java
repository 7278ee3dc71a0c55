/*
 * The four callbacks here are all empty, so loading, showing, failing with a message and closing
 * pass silently unless a subclass overrides them.
 */
package unnamed;

import com.xiang.yun.major.adcore.core.XYAdHandler;

/**
 * 描述: 广告回调的空实现，按需覆写
 */
public class SimpleAdListener implements XYAdHandler.AdListener {

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public void onAdFailed(String error) {
    }

    @Override
    public void onAdClosed() {
    }
}
