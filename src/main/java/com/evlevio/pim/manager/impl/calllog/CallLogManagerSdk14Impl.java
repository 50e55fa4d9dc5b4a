/*
 * Queries the call log through CallLog.Calls.CONTENT_URI, returning one row per call, newest
 * first. Queries can carry an optional type filter and, on two device models, a logtype exclusion.
 * A non-blank text search goes to the NDK contact cache instead of the provider. Single calls are
 * found and deleted by their _id.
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

public class CallLogManagerSdk14Impl extends CallLogBaseManager implements CallLogManager {

    /**
     * The id is turned into a string and matched against _id, so at most one row comes back.
     */
    @Override
    public <T> Cursor findCallLog(T callId) {
        return contentResolver.query(CallLog.Calls.CONTENT_URI,
            new String[]{"_id", "number", "date", "type", "duration", "name"},
            "_id = ?",
            new String[]{
                String.valueOf(callId)
            }, "date desc");
    }


    @Override
    public Cursor findCallLog(CallItem.Type type, String filter) {
        Cursor cursor;
        //ndk search
        if(StringUtils.isNotBlank(filter)) {
            logger.debug("ndk#callLogSkd14 call search");
            ContactCacheContainer container = ndkCacheManager.search(filter, null, null, null, null, false, null);
            cursor = new ListCursor<>(container.getCaches());
        } else {
            int typeFilter = getCallTypeFilter(type);
            StringBuilder condition = new StringBuilder();

            // Conditions are joined with AND as they are added; a MISSED type alone gives "type =
            // 3".
            if(typeFilter!=-1) {
                condition.append(condition.length()==0 ? "" : " AND ");
                condition.append("type = ").append(typeFilter);
            }

            //这些机型排除 logtype 为 200 和 300 的记录
            if(StringUtils.equals(Device.getCurrent().getModel(), "SCH-I939") ||
                    StringUtils.equals(Device.getCurrent().getModel(), "SCH-N719")) {
                // On the two listed models, both logtype exclusions follow any type condition,
                // joined by AND.
                condition.append(condition.length()==0 ? "" : " AND ");
                condition.append(" logtype !=").append("200");
                condition.append(" and ");
                condition.append(" logtype !=").append("300");
            }


            // An empty condition becomes a null selection, which returns every row.
            cursor = contentResolver.query(CallLog.Calls.CONTENT_URI,
                new String[]{"_id", "number", "date", "type", "duration", "name"},
                StringUtils.isBlank(condition.toString()) ? null : condition.toString(),
                null, "date desc");
        }
        return cursor;
    }

    /**
     * Collects the number of every row, newest first, so a number appears once per call.
     */
    @Override
    public List<String> findCallNumbers() {
        final List<String> numbers = new ArrayList<String>();
        Cursor cursor = contentResolver.query(CallLog.Calls.CONTENT_URI,
                new String[] { "_id", "number"},
                null,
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
     * Queries all rows and columns only to read the row count; a null cursor counts as zero.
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

   @Override
   public <T> void deleteLogs(T callIds) {
        // Deletes the single row whose _id equals the string form of callIds.
        contentResolver.delete(CallLog.Calls.CONTENT_URI.
                buildUpon().
                appendQueryParameter("caller_is_syncadapter", "true").
                build(), "_id=?", new String[]{String.valueOf(callIds)});
    }
}
