/*
 * Names the table and the column keys for contacts added by phone number; the nested class adds
 * these to the _ID and _COUNT names from BaseColumns.
 */
package com.evlevio.pim.core.sqlite;

import android.provider.BaseColumns;

public class AddNumContactItems extends Base {

    public static final String TABLE_NAME = "cityitems";

    public static final class AddNumContact implements BaseColumns {
        /**
         * 联系人的id
         */
        public static final String ADD_CONTACT_ID = "add_contact_id";
        // 手机号码
        public static final String ADD_PHONE_NUM = "add_phone_num";
        // 联系人在android通信录中id
        public static final String ADD_RAW_CONTACT_ID = "add_raw_contact_id";
        // 最近一次编辑时间
        public static final String LAST_EDIT_TIME = "last_edit_time";
    }
}
