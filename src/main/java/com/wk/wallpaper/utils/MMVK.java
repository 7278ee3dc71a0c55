/*
 * Passes each boolean write straight to SpHelper under the same key.
 */
package com.wk.wallpaper.utils;

import unnamed.SpHelper;

public final class MMVK {
    public static void putBoolean(String key, boolean value) {
        SpHelper.putBoolean(key, value);
    }
}
