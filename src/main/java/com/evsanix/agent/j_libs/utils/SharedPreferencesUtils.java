/*
 * Wraps private SharedPreferences files opened through the SDK context, so J_SDK must be started
 * first. save picks the typed setter from the value's runtime class, and get picks the typed
 * getter from the default's class. A key must therefore be read with a default of the same type it
 * was saved as.
 */
package com.evsanix.agent.j_libs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evsanix.agent.j_libs.J_SDK;

/**
 * Values of the SDK context's preferences, in the default file or a named one. A value is read
 * back with the type of its default.
 */
public class SharedPreferencesUtils {

    /**
     * The file used by the overloads that take no file name.
     */
    private static final String DEFAULT_FILE = "j_libs_sp";

    public static void save(String key, Object value) {
        save(DEFAULT_FILE, key, value);
    }

    public static void save(String file, String key, Object value) {
        SharedPreferences.Editor editor = sp(file).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, such as Double, is stored as its toString text. For example,
            // save("k", 3.5) stores "3.5", which is read back with get("k", "").
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes the file in the background, so a
        // following get already sees the new value.
        editor.apply();
    }

    public static <T> T get(String key, T defaultValue) {
        return get(DEFAULT_FILE, key, defaultValue);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String file, String key, T defaultValue) {
        SharedPreferences sp = sp(file);
        Object value;
        if (defaultValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = sp.getFloat(key, (Float) defaultValue);
        } else {
            // A null or String default lands here. A default of any other class, such as Double,
            // fails this cast with ClassCastException. A key stored with a different type also
            // makes the getter throw ClassCastException.
            value = sp.getString(key, (String) defaultValue);
        }
        // The cast is unchecked; T is correct only when the default's type matches what was saved.
        return (T) value;
    }

    public static void clearSP(String file) {
        // Removes every key in that one file.
        sp(file).edit().clear().apply();
    }

    private static SharedPreferences sp(String file) {
        return J_SDK.getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }
}
