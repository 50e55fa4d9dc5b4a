package com.evlevio.pim.manager;

import android.database.Cursor;
import android.graphics.Bitmap;

import com.evlevio.pim.ui.model.Call;
import com.evlevio.pim.ui.model.CallItem;
import com.britero.foundation.share.model.KeyValuePare;

import java.util.List;

/**
 * Contract for call log access: counting, querying by type and filter or by a generic condition,
 * deleting, and building Call or key-value models from Cursor rows.
 */
public interface CallLogManager {
    KeyValuePare createCallKeyValue(Cursor cursor);

    int findClientCalllogCount();

    Call createCallLog(Cursor cursor, boolean simple);

    /**
     * Typed query. A generic overload below accepts a condition of any type T.
     */
    Cursor findCallLog(CallItem.Type state, String filter);

    List<String> findCallNumbers();

    /**
     * Deletes by a list of row-id strings. A generic overload below takes a single row id of any
     * type.
     */
    void deleteLogs(List<String> rowIds);

    <T> Cursor findCallLog(T condition);

    <T> void deleteLogs(T rowId);

    Bitmap findCallPhoto(String number);

}
