/*
 * Contract for adapters that bind their list rows from a Cursor.
 */
package com.evlevio.pim.ui.adapter;

import android.database.Cursor;

public interface IListViewAdapter {

    public void listViewDatabind(Cursor cursor);

}
