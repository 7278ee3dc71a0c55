/*
 * Models the JSON body of an ad bid request. The top-level request holds app, impression list,
 * currencies, device and extension objects, and each is a nested class whose public fields are
 * mapped to short JSON keys through JSONField. Fields marked Nullable may be left unset; no
 * constructor or check enforces the others.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 描述: 创建广告请求请求参数类
 */
public class BidRequest {

    @JSONField(name = "id")
    public String bidId;

    @JSONField(name = "app")
    public App app;

    @JSONField(name = "imp")
    public List<Impression> impressions;

    @JSONField(name = "cur")
    @Nullable
    public List<String> currency;

    @JSONField(name = "device")
    public Device device;

    @JSONField(name = "ext")
    public Extension ext;

    public static class App {

        @JSONField(name = "id")
        public String appId;

        @JSONField(name = "bundle")
        public String bundle;

        @JSONField(name = "name")
        @Nullable
        public String name;
    }

    public static class Impression {

        @JSONField(name = "id")
        public String impId;

        @JSONField(name = "tagid")
        public String tagId;

        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;

        @JSONField(name = "video")
        @Nullable
        public Video video;

        public static class Video {
            @JSONField(name = "w")
            public int width;

            @JSONField(name = "h")
            public int height;

            /**
             * Boxed Integer rather than int, so the duration bounds can stay null, unlike width
             * and height, which default to 0.
             */
            @JSONField(name = "minduration")
            @Nullable
            public Integer minDuration;

            @JSONField(name = "maxduration")
            @Nullable
            public Integer maxDuration;
        }
    }

    public static class Device {

        @JSONField(name = "didmd5")
        public String didMd5;

        @JSONField(name = "ua")
        public String userAgent;

        @JSONField(name = "ip")
        public String ip;

        @JSONField(name = "ipv6")
        public String ipv6;

        @JSONField(name = "geo")
        @Nullable
        public Geo geo;

        @JSONField(name = "ifa")
        public String advertisingId;//advertising Id

        /**
         * Set at construction from StringDecoder.decode, so os holds a value even when the caller
         * never assigns it.
         */
        @JSONField(name = "os")
        @Nullable
        public String os = StringDecoder.decode("");

        @JSONField(name = "osv")
        @Nullable
        public String osVersion;

        @JSONField(name = "devicetype")
        @Nullable
        public String deviceType;

        @JSONField(name = "make")
        @Nullable
        public String make;

        @JSONField(name = "model")
        @Nullable
        public String model;

        @JSONField(name = "language")
        @Nullable
        public String language;

        /**
         * Primitive int, so a connection type that is never set reads as 0 rather than null.
         */
        @JSONField(name = "connectiontype")
        public int connectionType;

        // Geography lat and long
        public static class Geo {
            @JSONField(name = "lat")
            public String lat;

            /**
             * Named lon because long is a Java keyword; the JSON key is still long.
             */
            @JSONField(name = "long")
            public String lon;

            @JSONField(name = "country")
            public String country;

        }

        @JSONField(name = "ext")
        public DeviceExt deviceExt;

        // 尺寸
        @JSONField(name = "w")
        public int width;

        @JSONField(name = "h")
        public int height;

        /**
         * Extra device identifiers, written under the device's own ext key.
         */
        public static class DeviceExt {

            @JSONField(name = "oaid")
            public String oaid;

            @JSONField(name = "android_id")
            public String androidId;

            @JSONField(name = "time_zone")
            @Nullable
            public String timeZone;

        }
    }

    public static class Extension {
        @JSONField(name = "buyer_id")
        public String buyerId;

        /**
         * Boxed Boolean allows three states: true, false, or null when left unset.
         */
        @JSONField(name = "wx_installed")
        @Nullable
        public Boolean wxInstalled;

        @JSONField(name = "support_splash_zoomout")
        @Nullable
        public Boolean supportSplashZoomout;

        @JSONField(name = "support_h265")
        @Nullable
        public Boolean supportH265;

        @JSONField(name = "opensdk_ver")
        @Nullable
        public String opensdkVer;
    }
}
