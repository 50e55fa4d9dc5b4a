package com.evlevio.pim.core.utils;

import android.content.SharedPreferences;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager.Key;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Typed keys over the app's shared preferences ("pim"); arrays are stored as JSON arrays. Each
 * get reads the current stored value.
 */
public class PreferenceKeySupport {

    private static SharedPreferences preferences() {
        return CoreManagerFactory.getInstance().getSharedPreferences();
    }

    protected Key<Boolean> getBooleanPreferenceKey(String key) {
        return getBooleanPreferenceKey(key, false);
    }

    protected Key<Boolean> getBooleanPreferenceKey(final String key, final boolean defaultValue) {
        return new Key<Boolean>() {
            @Override
            public Boolean get() {
                return preferences().getBoolean(key, defaultValue);
            }

            @Override
            public void set(Boolean value) {
                preferences().edit().putBoolean(key, value).commit();
            }
        };
    }

    protected Key<Integer> getIntegerPreferenceKey(String key) {
        return getIntegerPreferenceKey(key, 0);
    }

    protected Key<Integer> getIntegerPreferenceKey(final String key, final int defaultValue) {
        return new Key<Integer>() {
            @Override
            public Integer get() {
                return preferences().getInt(key, defaultValue);
            }

            @Override
            public void set(Integer value) {
                preferences().edit().putInt(key, value).commit();
            }
        };
    }

    protected Key<Long> getLongPreferenceKey(final String key, final long defaultValue) {
        return new Key<Long>() {
            @Override
            public Long get() {
                return preferences().getLong(key, defaultValue);
            }

            @Override
            public void set(Long value) {
                preferences().edit().putLong(key, value).commit();
            }
        };
    }

    protected Key<String> getStringPreferenceKey(String key) {
        return getStringPreferenceKey(key, null);
    }

    protected Key<String> getStringPreferenceKey(final String key, final String defaultValue) {
        return new Key<String>() {
            @Override
            public String get() {
                return preferences().getString(key, defaultValue);
            }

            @Override
            public void set(String value) {
                preferences().edit().putString(key, value).commit();
            }
        };
    }

    protected Key<String[]> getStringArrayPreferenceKey(final String key) {
        return new Key<String[]>() {
            @Override
            public String[] get() {
                JSONArray array = readArray(key);
                String[] result = new String[array.length()];
                for (int i = 0; i < result.length; i++) {
                    result[i] = array.optString(i);
                }
                return result;
            }

            @Override
            public void set(String[] value) {
                writeArray(key, value);
            }
        };
    }

    protected Key<Long[]> getLongArrayPreferenceKey(final String key) {
        return new Key<Long[]>() {
            @Override
            public Long[] get() {
                JSONArray array = readArray(key);
                Long[] result = new Long[array.length()];
                for (int i = 0; i < result.length; i++) {
                    result[i] = array.optLong(i);
                }
                return result;
            }

            @Override
            public void set(Long[] value) {
                writeArray(key, value);
            }
        };
    }

    /**
     * An unset or unreadable value gives an empty array.
     */
    private static JSONArray readArray(String key) {
        String stored = preferences().getString(key, null);
        if (stored != null) {
            try {
                return new JSONArray(stored);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return new JSONArray();
    }

    private static void writeArray(String key, Object[] values) {
        JSONArray array = new JSONArray();
        if (values != null) {
            for (Object value : values) {
                array.put(value);
            }
        }
        preferences().edit().putString(key, array.toString()).commit();
    }
}
