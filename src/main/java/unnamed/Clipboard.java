/*
 * Reads and writes plain text on the primary clip through static helpers, each fetching a
 * ClipboardManager from the given Context; reading yields null whenever no text can be had.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class Clipboard {
    public static String getText(Context context){
        ClipboardManager manager = (ClipboardManager) context.getSystemService(StringDecoder.decode(""));
        if(manager == null){
            return null;
        }
        ClipData data = manager.getPrimaryClip();
        if(data == null) {
            return null;
        }
        // Only the first item is read; an empty clip, a null item or an item without text all fall
        // through to null.
        if(data.getItemCount() > 0) {
            ClipData.Item item = data.getItemAt(0);
            if (item != null) {
                // 剪贴板内容可能不是文本
                CharSequence text = item.getText();
                if (text != null) {
                    return text.toString();
                }
            }
        }
        return null;
    }

    public static void setText(Context context, String str){
        ClipboardManager manager = (ClipboardManager) context.getSystemService(StringDecoder.decode(""));
        ClipData data = ClipData.newPlainText(StringDecoder.decode(""), str);
        // A missing manager drops the text without any error.
        if(manager != null) {
            manager.setPrimaryClip(data);
        }
    }
}
