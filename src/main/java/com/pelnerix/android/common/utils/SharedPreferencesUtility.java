package com.pelnerix.android.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 对一个 SharedPreferences 文件的读写
 */
public class SharedPreferencesUtility {

    private final SharedPreferences preferences;

    public SharedPreferencesUtility(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).commit();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public void remove(String key) {
        preferences.edit().remove(key).commit();
    }
}
