/*
 * Returns the Application that blankj Utils holds.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public final class SdkContext {
    public static Context getContext() {
        return Utils.getApp();
    }
}
