/*
 * Static helpers that store, read and remove float values in a named private SharedPreferences
 * file, which is looked up by name on every call.
 */
package com.tradplus.ads.base.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes values in the SharedPreferences file named spName.
 */
public class SPUtil {

    private static SharedPreferences getSp(Context context, String spName) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static void putFloat(Context context, String spName, String key, float value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getFloat right after it sees the new value.
        getSp(context, spName).edit().putFloat(key, value).apply();
    }

    public static float getFloat(Context context, String spName, String key, float defaultValue) {
        // Returns defaultValue when the key is absent.
        return getSp(context, spName).getFloat(key, defaultValue);
    }

    public static void delete(Context context, String spName, String key) {
        getSp(context, spName).edit().remove(key).apply();
    }
}
