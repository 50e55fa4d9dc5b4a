/*
 * Table, authority, content URI and column names for the events table, which stores a type and a
 * value per row. AUTHORTITY is built from the shared root prefix in Base.
 */
package com.evlevio.pim.core.sqlite;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * ============================================================================
 * 
 * @description 事件表
 * 
 * ============================================================================
 */
public class Events extends Base {

  public static final String TABLE_NAME = "events";
  public static final String AUTHORTITY = AUTHORTITY_ROOT + "eventprovider";

  public static final class Event implements BaseColumns {

    /**
     * Redeclares _ID with the same "_id" value, hiding the field inherited from BaseColumns.
     */
    public static final String _ID = "_id";

    /**
     * Concatenates URI_HEADER, AUTHORTITY, "/" and TABLE_NAME, so a change to any of these changes
     * the URI the provider must match.
     */
    public static final Uri CONTENT_URI = Uri.parse(URI_HEADER + AUTHORTITY + "/" + TABLE_NAME);
    /** 事件类型 */
    public static final String EVENT_TYPE = "event_type";

    /** 事件值 */
    public static final String EVENT_VALUE = "event_value";

  }
}
