/*
 * Static string and boolean get and put calls on the KeyValueStore named
 * KeyValueStore.DEFAULT_NAME, opened over SdkContext's context.
 */
package unnamed;

/** The app's default key/value store. */
public final class SpHelper {
    /**
     * A new KeyValueStore is opened for every call, so nothing is held here between a put and a
     * later get.
     */
    private static KeyValueStore store() {
        return new KeyValueStore(SdkContext.getContext(), KeyValueStore.DEFAULT_NAME);
    }

    public static void putString(String key, String value) {
        store().putString(key, value);
    }

    public static String getString(String key, String defValue) {
        return store().getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        store().putBoolean(key, value);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return store().getBoolean(key, defValue);
    }
}
