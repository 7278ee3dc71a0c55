/*
 * Reads facts about the running app from PackageManager: the MD5 fingerprints of its signing
 * certificates and its display label.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public final class AppInfoUtil {
    /** The MD5 of each signing certificate of the app, as uppercase hex pairs joined by colons. */
    public static List<String> getSignatures(Context context) {
        List<String> result = new ArrayList<>();
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            // No signatures yields the empty list.
            if (signatures == null) return result;
            for (Signature signature : signatures) {
                StringBuilder hex = new StringBuilder();
                // A new digest per certificate, so no hash state carries over.
                for (byte b : MessageDigest.getInstance("MD5").digest(signature.toByteArray())) {
                    if (hex.length() > 0) hex.append(':');
                    // Masking gives 0 to 255, so for example the byte -1 prints as FF.
                    hex.append(String.format("%02X", b & 0xFF));
                }
                result.add(hex.toString());
            }
        } catch (Exception e) {
            // Any failure is only printed; fingerprints made before it are still returned.
            e.printStackTrace();
        }
        return result;
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
