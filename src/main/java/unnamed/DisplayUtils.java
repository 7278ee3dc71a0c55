/*
 * Converts dp to pixels through the blankj library's SizeUtils.
 */
package unnamed;

import com.blankj.utilcode.util.SizeUtils;

public final class DisplayUtils {
    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
