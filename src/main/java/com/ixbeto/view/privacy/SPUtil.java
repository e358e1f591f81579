/*
 * Reads and writes boolean flags in the private preferences file named by FILE_NAME.
 */
package com.ixbeto.view.privacy;

import android.content.Context;

/**
 * Flags kept in one SharedPreferences file.
 */
public class SPUtil {
    private static final String FILE_NAME = "ixbeto";

    public static void put(Context context, String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk later, so a get right
        // after a put already sees the new value.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean get(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }
}
