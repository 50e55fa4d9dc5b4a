/*
 * Table, provider authority and column names for the city table. It extends
 * com.evlevio.pim.core.schema.Base, not this package's Base. Its columns match those created by
 * PublicInfoData.ICityItem.Sql.
 */
package com.evlevio.pim.core.sqlite;

import android.provider.BaseColumns;

public class CityItems extends com.evlevio.pim.core.schema.Base {

    public static final String TABLE_NAME = "cityitems";
    public static final String AUTHORTITY = "com.evlevio.pim.providers.cityitems";

    public static final class CityItem implements BaseColumns {
        // 城市的编号
        public static final String CITY_ID = "city_id";

        // 城市名称
        public static final String CITY_NAME = "city_name";

        // 城市是否热门
        public static final String IS_HOT = "is_hot";

        // 首字母，便于分组
        public static final String FIRST_WORD = "first_word";

    }
}
