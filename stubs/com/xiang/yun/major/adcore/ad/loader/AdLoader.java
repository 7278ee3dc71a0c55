// Stand-in for the XiangYun ad SDK's base ad loader: holds what a loader is built from; it loads nothing.
package com.xiang.yun.major.adcore.ad.loader;

import android.content.Context;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import unnamed.AdLoadListener;
import unnamed.AdLoaderAdapter;
import unnamed.AdSource;

public abstract class AdLoader {

    protected final Context context;
    protected final AdSource adSource;
    protected final PositionConfigBean.PositionConfigItem positionItem;
    protected final AdLoaderAdapter adapter;
    protected final AdLoadListener loadListener;
    protected final String sdkExistFlag;

    protected AdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionItem,
                       AdLoaderAdapter adapter, AdLoadListener loadListener, String sdkExistFlag) {
        this.context = context;
        this.adSource = adSource;
        this.positionItem = positionItem;
        this.adapter = adapter;
        this.loadListener = loadListener;
        this.sdkExistFlag = sdkExistFlag;
    }
}
