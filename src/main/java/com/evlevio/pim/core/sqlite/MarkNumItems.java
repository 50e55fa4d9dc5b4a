/*
 * Column names for the marked-number table: number, message content, time and type, added to the
 * names from BaseColumns.
 */
package com.evlevio.pim.core.sqlite;

import android.provider.BaseColumns;

/**
 * ============================================================================
 *
 * @description 标记号码表
 *
 * ============================================================================
 */
public class MarkNumItems extends Base {

  public static final String TABLE_NAME = "marknums";

  public static final class MarkNumItem implements BaseColumns {

    /** 标记号码 */
    public static final String NUMBER = "number";

    /** 标记短信内容 */
    public static final String CONTENT = "content";

    /** 标记时间 */
    public static final String TIME = "time";

    /** 标记类型 */
    public static final String TYPE = "type";

  }
}
