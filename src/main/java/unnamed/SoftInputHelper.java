/*
 * Shows the soft keyboard for the given EditText by handing it to KeyboardUtils.showSoftInput.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;

public final class SoftInputHelper {
    public static void showSoftInput(Context context, EditText editText) {
        KeyboardUtils.showSoftInput(editText);
    }
}
