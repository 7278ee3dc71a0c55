// Stand-in for the XiangYun ad SDK's bean describing a transition page before a video ad.
package com.xiang.yun.component.beans;

import com.xiang.yun.common.base.common.ad.XYAdRequest;

public class VideoAdTransitionBean {

    private String adId;
    private String tips;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public XYAdRequest getAdRequest() {
        return new XYAdRequest(adId);
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
