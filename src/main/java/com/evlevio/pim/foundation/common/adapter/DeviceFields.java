/*
 * Chooses the SQL expression used for a contact's display name in raw-contact queries. It probes
 * the RawContacts table's columns with a selection that matches no rows. If a display_name column
 * exists, the plain column name is used. Otherwise a subquery on the contacts table, aliased as
 * display_name, is selected, so callers read the same column name either way.
 */
package com.evlevio.pim.foundation.common.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.provider.ContactsContract;

import com.evlevio.pim.foundation.lang.utils.StringUtils;

public class DeviceFields {

    private Context context;

    private static final String DISPLAY_NAME_FIELD_ORIGINAL = "display_name";

    /**
     * The alias keeps the result column named display_name, so cursor lookups by that name work
     * with either form.
     */
    private static final String DISPLAY_NAME_FIELD_MOCK = "(select display_name from contacts where _id=contact_id) as display_name";

    /**
     * An enum constant is a single shared object, so setName changes the value for every
     * DeviceFields instance; whichever instance probed last decides the result.
     */
    private enum Type {
        DISPLAY_NAME("display_name");

        Type(String name) {
            this.name = name;
        }

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    private Type displayName = Type.DISPLAY_NAME;

    /**
     * The constructor runs a ContentResolver query on the calling thread.
     */
    public DeviceFields(Context context) {
        this.context = context;
        setup();
    }

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    private void setup() {
        Cursor cursor = null;
        try {
            // "1=2" is always false, so no rows are read, only the column names; if the query
            // throws, cursor stays null and the name keeps its earlier value (initially
            // "display_name").
            cursor = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI, null, "1=2", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null) {
            String[] columns = cursor.getColumnNames();
            // The subquery form is the default, and the scan below replaces it only when the plain
            // column is found.
            displayName.setName(DISPLAY_NAME_FIELD_MOCK);
            for (String column : columns) {
                if (StringUtils.equals(column, DISPLAY_NAME_FIELD_ORIGINAL)) {
                    // Use the plain column when the table has it; otherwise the subquery form
                    // stays selected.
                    displayName.setName(DISPLAY_NAME_FIELD_ORIGINAL);
                }
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Returns the expression chosen by the most recent probe, shared across instances.
     */
    public String getDisplayName() {
        return displayName.getName();
    }
}
