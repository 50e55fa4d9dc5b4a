/*
 * Groups constants for the public-info database: its file name and version, plus DROP and CREATE
 * statements for the categoryitems and cityitems tables. Fields of nested interfaces are
 * implicitly public, static and final, so they are read directly, for example as
 * PublicInfoData.ICityItem.Sql.CREATE_CITY_ITEMS.
 */
package com.evlevio.pim.core.sqlite;

public interface PublicInfoData {
    /**
     * ============================================================================
     *
     * @description PublicInfoData
     *
     *              <p>
     *              Environment
     *              </p>
     *
     * ============================================================================
     */
    public static interface Environment {
        // 数据库版本
        static final int DATABASE_VERSION = 2014012201;

        static final String DATABASE_NAME = "public_info.db";
    }

    public static interface ICategoryItem {
        static interface Sql {
            /**
             * Running DROP then CREATE leaves an empty table; IF EXISTS and IF NOT EXISTS make
             * each statement harmless to repeat.
             */
            static final String DROP_CATEGORY_ITEMS = "DROP TABLE IF EXISTS categoryitems";
            static final String CREATE_CATEGORY_ITEMS = "CREATE TABLE IF NOT EXISTS categoryitems"
                    + "(_id INTEGER PRIMARY KEY,category_id INTEGER,category_name TEXT,category_image BLOB)";
        }
    }

    public static interface ICityItem {
        static interface Sql {
            static final String DROP_CITY_ITEMS = "DROP TABLE IF EXISTS cityitems";
            /**
             * These columns match the names in CityItems.CityItem, with _id as the integer primary
             * key.
             */
            static final String CREATE_CITY_ITEMS = "CREATE TABLE IF NOT EXISTS cityitems"
                    + "(_id INTEGER PRIMARY KEY,city_id INTEGER,city_name TEXT,is_hot INTEGER,first_word TEXT)";
        }

    }

}
