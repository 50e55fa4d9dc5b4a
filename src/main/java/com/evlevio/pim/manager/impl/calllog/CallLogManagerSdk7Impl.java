/*
 * Runs call-log queries that collapse rows by number. The selection string closes the provider's
 * WHERE clause and appends a GROUP BY, so each number yields one row with its call count in
 * extra_call_times. Constant extra_call_times and extra_call_network columns are added so the
 * cursors carry what createCallLog reads. Calls are found and deleted by number rather than by
 * _id.
 */
package com.evlevio.pim.manager.impl.calllog;

import android.database.Cursor;
import android.provider.CallLog;

import com.evlevio.pim.manager.CallLogManager;
import com.evlevio.pim.ui.model.CallItem;
import com.evlevio.pim.ndk.model.ContactCacheContainer;
import com.britero.foundation.adapter.Device;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.sqlite.CursorTemplate;
import com.galdador.foundation.sqlite.CursorUtils;
import com.galdador.foundation.sqlite.ListCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Android 2.1通话记录
 */
public class CallLogManagerSdk7Impl extends CallLogBaseManager implements CallLogManager {

    /**
     * callId is compared with the number column, so this returns every call with that number. Each
     * row reports extra_call_times as 1 and the device's network value.
     */
    @Override
    public <T> Cursor findCallLog(T callId) {
        return contentResolver.query(CallLog.Calls.CONTENT_URI,
            new String[]{"_id", "number", "date", "type", "duration", "name", "1 as extra_call_times",
                Device.getCurrent().getDeviceInformation().network + " as extra_call_network"},
            "number = ?",
            new String[]{
                String.valueOf(callId)
            }, "date desc");
    }


    @Override
    public Cursor findCallLog(CallItem.Type type, String filter) {
        Cursor cursor = null;
        //ndk search
        if (StringUtils.isNotBlank(filter)) {
            logger.debug("ndk#callLogSkd7 call search");
            ContactCacheContainer container = ndkCacheManager.search(filter, null, null, null, null, false, null);
            cursor = new ListCursor<>(container.getCaches());
        } else {
            StringBuilder condition = new StringBuilder();
            int typeFilter = getCallTypeFilter(type);

            // For MISSED the selection becomes "type = 3  ) group by (number"; with no type it is
            // "1=1  ) group by (number", so the text before the closing parenthesis stays valid.
            // count(1) then counts the rows in each number's group.
            if (typeFilter != -1) {
                condition.append(condition.length() == 0 ? "" : " AND ");
                condition.append("type = ").append(typeFilter);
            }


            // the selection closes the WHERE clause early to group the rows by number
            cursor = contentResolver.query(CallLog.Calls.CONTENT_URI,
                new String[]{"_id", "number", "date", "type", "duration", "name", "count(1) as extra_call_times",
                    Device.getCurrent().getDeviceInformation().network + " as extra_call_network"},
                (StringUtils.isBlank(condition.toString()) ? "1=1" : condition.toString()) + "  ) group by (number",
                null, "date desc");
        }
        return cursor;
    }

    /**
     * Uses the same GROUP BY trick with no condition, so each number appears once in the list.
     */
    @Override
    public List<String> findCallNumbers() {
        final List<String> numbers = new ArrayList<String>();
        Cursor cursor = contentResolver.query(CallLog.Calls.CONTENT_URI,
                new String[] { "_id", "number"},
                " 1=1  ) group by (number",
                null, "date desc");

        CursorTemplate.each(cursor, new Closure<Cursor>() {

            @Override
            public void execute(Cursor cursor) {
                numbers.add(CursorUtils.getString(cursor, "number"));
            }


        });

        return numbers;
    }

    /**
     * Counts every raw row, not the grouped rows that findCallLog returns.
     */
    @Override
    public int findClientCalllogCount() {
        int count = 0;

        Cursor cursor = contentResolver.query(CallLog.Calls.CONTENT_URI,
                null,
                null,
                null,
                null);

        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }

        return count;

    }


    /**
     * Deletes every row with the given number, so a grouped entry is removed as a whole.
     */
    @Override
    public <T> void deleteLogs(T callIds) {
        contentResolver.delete(CallLog.Calls.CONTENT_URI.
                buildUpon().
                appendQueryParameter("caller_is_syncadapter", "true").
                build(), "number=?", new String[]{String.valueOf(callIds)});
    }


}
