/*
 * Wraps one private SharedPreferences file per name, with typed getters and putters.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file: the one key/value store that SpHelper, MMVK, ContextStringBase,
 * UserInfo, VipInfo, TimedCache, SoundSettings and WallpaperHelper go through.
 */
public class KeyValueStore {
    /**
     * The file ContextStringBase reads; package-private, so only this package sees it.
     */
    static final String DEFAULT_NAME = "app_settings";

    private final SharedPreferences prefs;

    public KeyValueStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // apply() writes to disk in the background, while the new value reads back at once from
        // memory.
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /**
     * A missing key reads as 0, unlike the string and boolean getters, which take the caller's
     * default.
     */
    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }
}
