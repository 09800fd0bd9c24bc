/*
 * Wraps one private SharedPreferences file in static read and write overloads chosen by value
 * type. init must run first, since every other method uses sPreferences and throws a
 * NullPointerException while it is null. Writes use apply, so memory updates at once and the disk
 * write happens in the background.
 */
package com.selvatra.cristo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's SharedPreferences. AppController calls init before any screen runs.
 */
public class ApplicationSettings {
    private static final String PREFS_NAME = "cristo_settings";
    private static SharedPreferences sPreferences;

    public static void init(Context context) {
        sPreferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String read(String key, String defValue) {
        return sPreferences.getString(key, defValue);
    }

    /**
     * Reading a key that was stored with another type throws ClassCastException, so each key must
     * keep one type.
     */
    public static int read(String key, int defValue) {
        return sPreferences.getInt(key, defValue);
    }

    public static boolean read(String key, boolean defValue) {
        return sPreferences.getBoolean(key, defValue);
    }

    public static void write(String key, String value) {
        sPreferences.edit().putString(key, value).apply();
    }

    public static void write(String key, int value) {
        sPreferences.edit().putInt(key, value).apply();
    }

    public static void write(String key, boolean value) {
        sPreferences.edit().putBoolean(key, value).apply();
    }
}
