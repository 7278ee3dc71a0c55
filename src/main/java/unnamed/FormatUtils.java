/*
 * Formats with Locale.ENGLISH, so digits never vary with device locale.
 */
package unnamed;

import java.util.Locale;

public final class FormatUtils {
    public static String formatString(String format, Object... args) {
        return String.format(Locale.ENGLISH, format, args);
    }
}
