/*
 * Abstract base whose subclasses produce an Android database cursor through run.
 */
package com.evlevio.pim.proto.executer.command;

import android.database.Cursor;

public abstract class FoundationCommandAdapter<T, V> {

    protected abstract Cursor run();

}
