// Stand-in for the ad platform's coin float config loader: it hands the stand-in's empty JindouFloatConfig on the main thread.
package unnamed;

import com.xiang.yun.component.beans.JindouFloatConfig;

/**
 * 描述: 金豆悬浮配置加载，结果在主线程回调
 */
public class FloatConfigLoader {

    private static final FloatConfigLoader INSTANCE = new FloatConfigLoader();

    private JindouFloatConfig config;

    public static FloatConfigLoader getInstance() {
        return INSTANCE;
    }

    public void loadFloatConfig(ResultCallback<JindouFloatConfig> callback) {
        UiThreadUtils.runDelayed(() -> {
            if (config == null) {
                config = new JindouFloatConfig();
            }
            callback.onSuccess(config);
        }, 0);
    }
}
