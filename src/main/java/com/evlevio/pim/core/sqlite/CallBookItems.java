/*
 * Column names for the call-record notes table, covering log id, time, note text, number location,
 * recording path and number. The nested class adds them to the names from BaseColumns, and
 * extending Base gives access to the URI prefixes.
 */
package com.evlevio.pim.core.sqlite;

import android.provider.BaseColumns;

/**
 *了解一下通话记录表
 */
public class CallBookItems extends Base {

  public static final String TABLE_NAME = "callbackitems";

  public static final class CallBookItem implements BaseColumns {

    /** 通话记录id */
    public static final String CALL_LOG_ID = "call_log_id";

    /** 通话时间 */
    public static final String TIME = "time";

    /** 通话了解内容 */
    public static final String BOOK_CONTENT = "book_content";

    /** 通话号码归属地 */
    public static final String ADDRESS_LOCAT = "address_locat";

    /** 录音文件绝对路径 */
    public static final String RECORD_FILE = "record_file";

    /** 电话号码 */
    public static final String CALL_NUMBER = "call_number";
  }
}
