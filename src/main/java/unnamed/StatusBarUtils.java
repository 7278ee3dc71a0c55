/*
 * Two entry points to BarUtils' status bar light mode; setStatusBarMode only forwards to
 * setStatusBarLightMode.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

public final class StatusBarUtils {
    /** Light mode draws dark status bar icons. */
    public static void setStatusBarLightMode(Activity activity, boolean lightMode) {
        BarUtils.setStatusBarLightMode(activity, lightMode);
    }

    /**
     * Same effect as setStatusBarLightMode, under a second name.
     */
    public static void setStatusBarMode(Activity activity, boolean lightMode) {
        setStatusBarLightMode(activity, lightMode);
    }
}
