/*
 * Sets the activity's status bar icon style by forwarding to StatusBarUtils.setStatusBarLightMode.
 */
package unnamed;

import android.app.Activity;

public final class StatusBarHelper {
    public static void setStatusBarStyle(Activity activity, boolean lightMode) {
        StatusBarUtils.setStatusBarLightMode(activity, lightMode);
    }
}
