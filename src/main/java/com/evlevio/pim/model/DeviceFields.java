/*
 * Resolves which column expressions the device's RawContacts provider offers for the sort key and
 * the display name, and caches the result in the default SharedPreferences. A static TreeSet holds
 * one entry per DeviceFieldsTypeEnum, ordered SORT_KEY then DISPLAY_NAME. getDeviceFields either
 * loads each entry's existKey from the stored '#'-joined string or, when nothing is stored, probes
 * the provider's columns and stores the joined result. getDeviceFieldByType then reads existKey
 * from those shared static entries, and an instance only supplies the Context.
 */
package com.evlevio.pim.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.util.Log;

import com.evlevio.pim.R;
import com.evlevio.pim.core.utils.StringUtils;

import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;

public class DeviceFields {
	public static final String SORT_KEY_FIELD = "sort_key";
	
	public enum DeviceFieldsTypeEnum{
		SORT_KEY, DISPLAY_NAME;
	}
	
	public String key;
	
	public String existKey;
	
	public DeviceFieldsTypeEnum deviceFieldsType;
	
	public static final String DISPLAY_NAME_FIELD = "display_name";
	
	/**
	 * A subquery that fetches display_name from contacts by contact_id, aliased as display_name;
	 * it is the DISPLAY_NAME fallback when the probe finds no such column.
	 */
	public static final String DISPLAY_NAME_FIELD2 = "(select "+DISPLAY_NAME_FIELD+" from contacts where _id=contact_id) as "+DISPLAY_NAME_FIELD;

	public final static String LOG_TAG = DeviceFields.class.getName();

	/**
	 * Static and created from the first instance's Context, then shared by every instance.
	 */
	private static SharedPreferences pref;

	private Context context;

	/**
	 * Guards only the probe-and-store step; the check for a stored value runs outside it.
	 */
	private static final Object _object = new Object();

	public DeviceFields(Context context) {
		this.context = context;
	}

	/**
	 * The comparator compares only the type ordinal, so the TreeSet keeps at most one entry per
	 * type. Its fixed order is what lets deviceFieldsToString and stringToDeviceFields line up by
	 * position.
	 */
	static Set<DeviceFields> deviceFieldsList = new TreeSet<DeviceFields>(
			new Comparator<DeviceFields>() {
				public int compare(DeviceFields a, DeviceFields b) {
					return a.deviceFieldsType.ordinal()
							- b.deviceFieldsType.ordinal();
				}
			});

	static {
		// Defaults: sort_key keeps an empty existKey unless the probe finds that column, while
		// display_name starts with the subquery.
		deviceFieldsList.add(new DeviceFields(SORT_KEY_FIELD, "",
				DeviceFieldsTypeEnum.SORT_KEY));
		deviceFieldsList.add(new DeviceFields(DISPLAY_NAME_FIELD,
				DISPLAY_NAME_FIELD2,
				DeviceFieldsTypeEnum.DISPLAY_NAME));
	}

	public DeviceFields(String key, String existKey,DeviceFieldsTypeEnum deviceFieldsType){
		this.key = key;
		this.existKey = existKey;
		this.deviceFieldsType = deviceFieldsType;
	}

	public DeviceFields getDeviceFields() {
		// The stored value is the existKey values joined by '#' in set order; if it is empty, the
		// provider is probed.
		String _deviceFields = getPreferences().getString(
				context.getString(R.string.pref_key_device_field), "");
		if (StringUtils.isEmpty(_deviceFields)) {
			Log.v(LOG_TAG, "check contact device field start!");
			synchronized (_object) {
				checkRawContactsFields();
				getPreferences()
						.edit()
						.putString(
								context.getString(R.string.pref_key_device_field),
								deviceFieldsToString()).commit();
			}
			Log.v(LOG_TAG, "check contact device field end!");
		} else {
			// Overwrites the shared static entries, so every instance sees the loaded keys.
			stringToDeviceFields(_deviceFields);
		}
		return this;
	}

	private SharedPreferences getPreferences() {
		if (pref == null) {
			pref = PreferenceManager.getDefaultSharedPreferences(context);
		}
		return pref;
	}

	private DeviceFields checkRawContactsFields() {
		// The selection "1=2" matches no rows; the query is used only to read the column names.
		Cursor cursor = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI, null, "1=2", null, null);
		String[] columns = cursor.getColumnNames();
		DeviceFields deviceFields = null;
		for (String column : columns) {
			deviceFields = getDeviceFieldsByKey(column);
			if (deviceFields != null) {
				deviceFields.existKey = column;
			}
		}
		if (cursor!=null && !cursor.isClosed())cursor.close();
		// Returns the match for the last column only; getDeviceFields ignores the return value.
		return deviceFields;
	}

	/**
	 * Returns null when no entry has that type.
	 */
	public String getDeviceFieldByType(DeviceFieldsTypeEnum key) {
		for (DeviceFields df : deviceFieldsList) {
			if (df.deviceFieldsType.equals(key))
				return df.existKey;
		}
		return null;
	}

	private DeviceFields getDeviceFieldsByKey(String _key) {
		for (DeviceFields df : deviceFieldsList) {
			if (df.key.equals(_key))
				return df;
		}
		return null;
	}

	private String deviceFieldsToString() {
		String df = "";
		for (DeviceFields d : deviceFieldsList) {
			df += d.existKey + "#";
		}
		// Drops the trailing '#', e.g. "sort_key#" plus "display_name#" becomes
		// "sort_key#display_name".
		return df.substring(0, df.length() - 1);
	}

	private DeviceFields stringToDeviceFields(String df) {
		// Assigns values by position in set iteration order, which must match the order used when
		// the string was written.
		String[] arr = df.split("#");
		int i = 0;
		for (DeviceFields d : deviceFieldsList) {
			d.existKey = arr[i++];
		}
		return this;
	}
}
