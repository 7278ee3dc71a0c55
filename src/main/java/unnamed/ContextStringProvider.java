/*
 * Returns one stored string, read through the inherited readValue under a single fixed key decoded
 * once when the class loads.
 */
package unnamed;

import android.content.Context;

public final class ContextStringProvider extends ContextStringBase {
    private static final String KEY = StringDecoder.decode("");

    public ContextStringProvider(Context context) {
        super(context);
    }

    @Override
    public String getStoredValue() {
        return readValue(KEY);
    }

}
