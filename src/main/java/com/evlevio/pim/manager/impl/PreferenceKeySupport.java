package com.evlevio.pim.manager.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.britero.foundation.injection.Dependency;
import com.evlevio.pim.manager.PreferenceKeyManager.Key;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 偏好设置键的基类: keys are string resource ids, values live in the injected SharedPreferences
 * ("pim2.xml"); arrays are stored as JSON arrays.
 */
public class PreferenceKeySupport {

	@Dependency
	protected Context context;

	@Dependency
	protected SharedPreferences sharedPreferences;

	protected Key<Boolean> getBooleanPreferenceKey(int key) {
		return getBooleanPreferenceKey(key, false);
	}

	protected Key<Boolean> getBooleanPreferenceKey(int key, final boolean defaultValue) {
		final String name = context.getString(key);
		return new Key<Boolean>() {
			public Boolean get() {
				return sharedPreferences.getBoolean(name, defaultValue);
			}

			public void set(Boolean value) {
				sharedPreferences.edit().putBoolean(name, value).commit();
			}
		};
	}

	protected Key<Integer> getIntegerPreferenceKey(int key) {
		return getIntegerPreferenceKey(key, 0);
	}

	protected Key<Integer> getIntegerPreferenceKey(int key, final int defaultValue) {
		final String name = context.getString(key);
		return new Key<Integer>() {
			public Integer get() {
				return sharedPreferences.getInt(name, defaultValue);
			}

			public void set(Integer value) {
				sharedPreferences.edit().putInt(name, value).commit();
			}
		};
	}

	protected Key<String> getStringPreferenceKey(int key) {
		return getStringPreferenceKey(context.getString(key), null);
	}

	protected Key<String> getStringPreferenceKey(final String name, final String defaultValue) {
		return new Key<String>() {
			public String get() {
				return sharedPreferences.getString(name, defaultValue);
			}

			public void set(String value) {
				sharedPreferences.edit().putString(name, value).commit();
			}
		};
	}

	protected Key<Long[]> getLongArrayPreferenceKey(int key) {
		final Key<String> json = getStringPreferenceKey(key);
		return new Key<Long[]>() {
			public Long[] get() {
				JSONArray array = toArray(json.get());
				Long[] values = new Long[array.length()];
				for (int i = 0; i < values.length; i++) {
					values[i] = array.optLong(i);
				}
				return values;
			}

			public void set(Long[] values) {
				json.set(values == null ? null : new JSONArray(java.util.Arrays.asList(values)).toString());
			}
		};
	}

	protected Key<String[]> getStringArrayPreferenceKey(int key) {
		final Key<String> json = getStringPreferenceKey(key);
		return new Key<String[]>() {
			public String[] get() {
				JSONArray array = toArray(json.get());
				String[] values = new String[array.length()];
				for (int i = 0; i < values.length; i++) {
					values[i] = array.optString(i);
				}
				return values;
			}

			public void set(String[] values) {
				json.set(values == null ? null : new JSONArray(java.util.Arrays.asList(values)).toString());
			}
		};
	}

	private static JSONArray toArray(String json) {
		try {
			return json == null ? new JSONArray() : new JSONArray(json);
		} catch (JSONException e) {
			return new JSONArray();
		}
	}
}
