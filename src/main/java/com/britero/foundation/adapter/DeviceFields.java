/*
 * Works out which column names to use for the sort key and display name when querying raw
 * contacts, by checking which columns the raw contacts provider actually exposes. setup reads the
 * column names. The getters return what setup found, and the display name falls back to a subquery
 * on the contacts table until a real column is seen.
 */
package com.britero.foundation.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.galdador.foundation.apache.lang.StringUtils;

public class DeviceFields {

    private static final String SORT_KEY_FIELD = "sort_key";
    private static final String DISPLAY_NAME_FIELD = "display_name";

    /**
     * Subquery used as the display name column until the raw contacts table
     * is found to have its own <code>display_name</code> column.
     */
    private static final String DISPLAY_NAME_FIELD2 = "(select display_name from contacts where _id=contact_id) as display_name";

    private Context context;
    /**
     * Enum constants are single shared instances, so names set through these fields are seen by
     * every DeviceFields object in the process.
     */
    private Type sortKey = Type.SORT_KEY;
    private Type displayName = Type.DISPLAY_NAME;

    public DeviceFields(Context context) {
        this.context = context;
    }

    public void setup() {
        ContentResolver contentResolver = context.getContentResolver();
        // The always-false selection 1=2 returns no rows, so the query yields only column
        // metadata.
        Cursor cursor = contentResolver.query(ContactsContract.RawContacts.CONTENT_URI, null, "1=2", null, null);
        if (cursor != null) {
            String[] names = cursor.getColumnNames();
            for (String n : names) {
                if (StringUtils.equals(n, SORT_KEY_FIELD)) {
                    sortKey.setName(SORT_KEY_FIELD);
                } else if (StringUtils.equals(n, DISPLAY_NAME_FIELD)) {
                    displayName.setName(DISPLAY_NAME_FIELD);
                }
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Returns null until setup has found a sort_key column.
     */
    public String getSortKey() {
        return sortKey.getName();
    }

    public String getDisplayName() {
        // While the name is still the subquery, each call queries the provider again; once the
        // column is found, no further query runs.
        if (StringUtils.equals(displayName.getName(), DISPLAY_NAME_FIELD2)) {
            setup();
        }
        return displayName.getName();
    }

    private static enum Type {

        SORT_KEY(null), DISPLAY_NAME(DISPLAY_NAME_FIELD2);

        private String name;

        private Type(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
