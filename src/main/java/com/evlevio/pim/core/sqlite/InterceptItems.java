/*
 * Column names for the intercept record table: blocked number, message content, time and type,
 * added to the names from BaseColumns.
 */
package com.evlevio.pim.core.sqlite;

import android.provider.BaseColumns;

/**
 * ============================================================================
 *
 * @description 拦截记录表
 *
 * ============================================================================
 */
public class InterceptItems extends Base {

  public static final String TABLE_NAME = "intercepts";

  public static final class InterceptItem implements BaseColumns {

    /** 拦截号码 */
    public static final String NUMBER = "number";

    /** 拦截短信内容 */
    public static final String CONTENT = "content";

    /** 拦截时间 */
    public static final String TIME = "time";

    /** 拦截类型 */
    public static final String TYPE = "type";

  }
}
