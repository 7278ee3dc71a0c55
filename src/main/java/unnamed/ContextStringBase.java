/*
 * Reads strings by key from the default KeyValueStore file, where a missing key reads as null;
 * subclasses choose which stored value to expose.
 */
package unnamed;

import android.content.Context;

public abstract class ContextStringBase {
    private final Context context;

    public ContextStringBase(Context context) {
        this.context = context;
    }

    protected String readValue(String key) {
        return new KeyValueStore(context, KeyValueStore.DEFAULT_NAME).getString(key, null);
    }

    public abstract String getStoredValue();
}
