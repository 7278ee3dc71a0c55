// Stand-in for the XiangYun ad SDK's ad handler: serves no ad; on the main thread it reports loaded, then shown and closed.
package com.xiang.yun.major.adcore.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xiang.yun.common.base.common.ad.XYAdRequest;

public class XYAdHandler {

    public interface AdListener {
        void onAdLoaded();

        void onAdShowed();

        void onAdFailed(String error);

        void onAdClosed();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final XYAdRequest request;
    private AdListener listener;
    private boolean loaded;

    public XYAdHandler(Activity activity, XYAdRequest request) {
        this.request = request;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            if (listener == null) return;
            if (request == null || TextUtils.isEmpty(request.getAdPositionId())) {
                listener.onAdFailed("no ad position");
            } else {
                loaded = true;
                listener.onAdLoaded();
            }
        });
    }

    public void show(Activity activity) {
        handler.post(() -> {
            AdListener l = listener;
            if (l == null) return;
            if (!loaded) {
                l.onAdFailed("ad not loaded");
                return;
            }
            l.onAdShowed();
            l.onAdClosed();
        });
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
