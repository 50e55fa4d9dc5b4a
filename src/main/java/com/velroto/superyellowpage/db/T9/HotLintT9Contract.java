/*
 * Defines the SQLite schema for number-identification data: table names, column names, CREATE
 * TABLE statements and column lists for joined selects. createDateBase builds the basic-info,
 * telephone and identify-number tables, and QUERY_SQL joins them on the identify table's
 * velroto_id. Each table class pairs its column interface with a TABLE_NAME, a table-qualified
 * ALL_COLUMNS wildcard and a comma-separated MUTI_QUERY_ALL_COLUMNS list, whose qualified names
 * stay unambiguous when tables are joined.
 */
package com.velroto.superyellowpage.db.T9;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class HotLintT9Contract {
    private final static String LEFT_OUTER_JOIN = " left join ";
    private final static String SQL_ON = " ON ";
    /**
     * Table-qualified id columns for the join, which keep names distinct once tables are joined;
     * IDENTIFY_ID also heads T9IdentifyNumber's column list.
     */
    private static final String IDENTIFY_ID = T9IdentifyNumber.TABLE_NAME+"."+T9IdentifyNumber.ID;
    private static final String TELEPHONE_ID = T9Telephone.TABLE_NAME+"."+T9Telephone.ID;
    private static final String BASIC_ID = T9BasicInfo.TABLE_NAME+"."+T9BasicInfo.ID;
    /**
     * FROM clause for joined queries: each identified number is joined to its basic info and
     * telephone rows through the velroto_id value. Left joins keep numbers that have no match,
     * whose joined columns then read as NULL.
     */
    public static final String QUERY_SQL =
            T9IdentifyNumber.TABLE_NAME + LEFT_OUTER_JOIN +
                    T9BasicInfo.TABLE_NAME+SQL_ON +
                    IDENTIFY_ID +" = " +
                    BASIC_ID + LEFT_OUTER_JOIN +
                    T9Telephone.TABLE_NAME+SQL_ON +
                    IDENTIFY_ID+" = " +
                    TELEPHONE_ID;


    /**
     * DBHelper.onCreate calls this, so the tables are built once, when the database file is first
     * created. The statements have no IF NOT EXISTS, so running them a second time throws
     * SQLiteException for the existing table.
     */
    public static void createDateBase(SQLiteDatabase db){
        T9BasicInfo.createDB(db);
        T9Telephone.createDB(db);
        T9IdentifyNumber.createDB(db);
    }

    /**
     * Merchant record keyed by basic_id, the value that identify rows point to through velroto_id.
     * It takes its column names from the merchant and geographic interfaces, and BaseColumns adds
     * the _id and _count names, which the table does not define.
     */
    public static class T9BasicInfo implements BaseColumns, T9MerchantInformationColumns, T9GeographicInformationColumns{
        public static final String TABLE_NAME = "T9_Basic_Info";
        public static final String ALL_COLUMNS = TABLE_NAME+".*";
        /**
         * Lists the merchant and geographic columns, table-qualified and in schema order, but
         * without the four spell columns, so selects built from this list do not return them.
         */
        public static final String MUTI_QUERY_ALL_COLUMNS =
                TABLE_NAME+"."+ID+","+
                        TABLE_NAME+"."+SHOP_NAME +","+
                        TABLE_NAME+"."+LOGO+","+
                        TABLE_NAME+"."+LARGE_IMAGE+","+
                        TABLE_NAME+"."+WEBSITE+","+
                        TABLE_NAME+"."+ADDRESS+","+
                        TABLE_NAME+"."+WEIBO+","+
                        TABLE_NAME+"."+PRICE+","+
                        TABLE_NAME+"."+SCORE+","+
                        TABLE_NAME+"."+SLOGAN+","+
                        TABLE_NAME+"."+VIP_IMG+","+
                        TABLE_NAME+"."+INNTRO+","+
                        TABLE_NAME+"."+TEL_LOCATION+","+
                        TABLE_NAME+"."+TEL_MARK_ICON+","+
                        TABLE_NAME+"."+CATEGORY_IDS+","+
                        TABLE_NAME+"."+CATEGORY_NAMES+","+
                        TABLE_NAME+"."+CITY_NAME+","+
                        TABLE_NAME+"."+CITY_ID+","+
                        TABLE_NAME+"."+DISTRICT_NAME+","+
                        TABLE_NAME+"."+DISTRICT_ID+","+
                        TABLE_NAME+"."+LAT+","+
                        TABLE_NAME+"."+LNG;
        public static String getTableSQL(){
            StringBuilder sb = new StringBuilder();
            // Builds, for example, "CREATE TABLE T9_Basic_Info (basic_id TEXT PRIMARY
            // KEY,shop_name TEXT,...,lng DOUBLE)". The last column closes the parenthesis, so a
            // new column added at the end must take over that ")". DOUBLE gives score, lat and lng
            // REAL affinity.
            sb.append("CREATE TABLE ")
                    .append(TABLE_NAME)
                    .append(" (")
                    .append(ID).append(" TEXT PRIMARY KEY,")
                    .append(SHOP_NAME).append(" TEXT,")
                    .append(SHOP_SPELL).append(" TEXT,")
                    .append(SHOP_SPELL_CODE).append(" TEXT,")
                    .append(SHOP_SPELL_SIMPLE).append(" TEXT,")
                    .append(SHOP_SPELL_SIMPLE_CODE).append(" TEXT,")
                    .append(LOGO).append(" TEXT,")
                    .append(LARGE_IMAGE).append(" TEXT,")
                    .append(WEBSITE).append(" TEXT,")
                    .append(ADDRESS).append(" TEXT,")
                    .append(WEIBO).append(" TEXT,")
                    .append(PRICE).append(" TEXT,")
                    .append(SCORE).append(" DOUBLE,")
                    .append(SLOGAN).append(" TEXT,")
                    .append(VIP_IMG).append(" TEXT,")
                    .append(INNTRO).append(" TEXT,")
                    .append(TEL_LOCATION).append(" TEXT,")
                    .append(TEL_MARK_ICON).append(" TEXT,")
                    .append(CATEGORY_IDS).append(" TEXT,")
                    .append(CATEGORY_NAMES).append(" TEXT,")
                    .append(CITY_NAME).append(" TEXT,")
                    .append(CITY_ID).append(" TEXT,")
                    .append(DISTRICT_NAME).append(" TEXT,")
                    .append(DISTRICT_ID).append(" TEXT,")
                    .append(LAT).append(" DOUBLE,")
                    .append(LNG).append(" DOUBLE)");
            return sb.toString();
        }

        public static void createDB(SQLiteDatabase db){
            db.execSQL(getTableSQL());
        }
    }

    /**
     * T9BasicInfo gets these names by implementing the interface, so renaming a value here changes
     * both its CREATE TABLE statement and its column lists.
     */
    public interface T9MerchantInformationColumns {
        String ID = "basic_id";
        String SHOP_NAME = "shop_name";
        String SHOP_SPELL = "spell";
        String SHOP_SPELL_CODE = "spell_code";
        String SHOP_SPELL_SIMPLE = "spell_simple";
        String SHOP_SPELL_SIMPLE_CODE = "spell_simple_code";
        String LOGO = "logo";
        String LARGE_IMAGE = "large_image";
        String WEBSITE = "website";
        String ADDRESS = "address";
        String WEIBO = "weibo";
        String PRICE = "price";
        String SCORE = "score";
        String SLOGAN = "slogan";
        String VIP_IMG = "vip_img";
        String INNTRO = "intro";
        String TEL_LOCATION = "tel_location";
        String TEL_MARK_ICON = "tel_mark_icon";
        String CATEGORY_IDS = "cat_ids";
        String CATEGORY_NAMES = "cat_names";
    }

    /**
     * Location columns that sit in T9_Basic_Info alongside the merchant columns.
     */
    public interface T9GeographicInformationColumns {
        String CITY_NAME = "city_name";
        String CITY_ID = "city_id";
        String DISTRICT_NAME = "district_name";
        String DISTRICT_ID = "district_id";
        String LAT = "lat";
        String LNG = "lng";
    }

    /**
     * Phone rows keyed by tel_number, while tel_id may repeat, so an identify row whose velroto_id
     * matches several tel_id values yields one joined row per telephone.
     */
    public static class T9Telephone implements TelephoneInformationColumns, BaseColumns{
        public static final String TABLE_NAME = "T9_Telephone";
        public static final String ALL_COLUMNS = TABLE_NAME+".*";
        /**
         * Leaves out tel_id, which equals the identify row's velroto_id whenever the join matched.
         */
        public static final String MUTI_QUERY_ALL_COLUMNS =
                TABLE_NAME+"."+TEL_NUMBER+","+
                        TABLE_NAME+"."+TEL_DESC+","+
                        TABLE_NAME+"."+TEL_SOURCE+","+
                        TABLE_NAME+"."+TEL_TYPE+","+
                        TABLE_NAME+"."+TEL_FLAG+","+
                        TABLE_NAME+"."+TEL_RANKING;
        public static String getTableSQL(){
            StringBuilder sb = new StringBuilder();
            sb.append("CREATE TABLE ")
                    .append(TABLE_NAME)
                    .append(" (")
                    .append(ID).append(" TEXT,")
                    .append(TEL_NUMBER).append(" TEXT PRIMARY KEY,")
                    .append(TEL_DESC).append(" TEXT,")
                    .append(TEL_SOURCE).append(" TEXT,")
                    .append(TEL_TYPE).append(" INTEGER,")
                    .append(TEL_FLAG).append(" TEXT,")
                    .append(TEL_RANKING).append(" INTEGER)");
            return sb.toString();
        }

        public static void createDB(SQLiteDatabase db){
            db.execSQL(getTableSQL());
        }
    }

    public interface TelephoneInformationColumns{
        String ID = "tel_id";
        String TEL_NUMBER = "tel_number";
        String TEL_DESC = "tel_desc";
        String TEL_SOURCE = "tel_source";
        String TEL_TYPE = "tel_type";
        String TEL_FLAG = "tel_flag";
        String TEL_RANKING = "tel_ranking";
    }


    /**
     * Identified numbers keyed by number; this is the driving table of QUERY_SQL, and its
     * velroto_id links to both other tables.
     */
    public static class T9IdentifyNumber implements IdentifyNumberColumnsInterface{
        public static final String TABLE_NAME = "T9_Identify_Number";
        public static final String ALL_COLUMNS = TABLE_NAME+".*";
        /**
         * Starts with IDENTIFY_ID from the outer class, which already carries the table prefix,
         * and leaves out flag_type.
         */
        public static final String MUTI_QUERY_ALL_COLUMNS =
                IDENTIFY_ID+","+
                        TABLE_NAME+"."+TEL_NUMBER+","+
                        TABLE_NAME+"."+FLAG_NUM+","+
                        TABLE_NAME+"."+AUTH+","+
                        TABLE_NAME+"."+COLLECT+","+
                        TABLE_NAME+"."+RECOMMEND+","+
                        TABLE_NAME+"."+UPDATE_TIME+","+
                        TABLE_NAME+"."+HIGHRISK+","+
                        TABLE_NAME+"."+BROWSE_TIME+","+
                        TABLE_NAME+"."+COUNTRY_CODE;
        public static String getTableSQL(){
            StringBuilder sb = new StringBuilder();
            // Under SQLite's type-affinity rules, the LONG columns get NUMERIC affinity because
            // the name matches none of the INT, TEXT, BLOB or REAL patterns, while the INTEGER
            // columns get INTEGER affinity.
            sb.append("CREATE TABLE ")
                    .append(TABLE_NAME)
                    .append(" (")
                    .append(ID).append(" TEXT,")
                    .append(TEL_NUMBER).append(" TEXT PRIMARY KEY,")
                    .append(FLAG_TYPE).append(" TEXT,")
                    .append(FLAG_NUM).append(" INTEGER,")
                    .append(AUTH).append(" INTEGER,")
                    .append(COLLECT).append(" LONG,")
                    .append(RECOMMEND).append(" LONG,")
                    .append(UPDATE_TIME).append(" LONG,")
                    .append(HIGHRISK).append(" INTEGER,")
                    .append(BROWSE_TIME).append(" LONG,")
                    .append(COUNTRY_CODE).append(" TEXT)");
            return sb.toString();
        }

        public static void createDB(SQLiteDatabase db){
            db.execSQL(getTableSQL());
        }
    }

    /**
     * 电话号码识别表
     */
     private interface IdentifyNumberColumnsInterface {
        String ID = "velroto_id";    //搜索后返回的id，用来查询店铺的信息和服务
        String TEL_NUMBER = "number";   //电话号码
        String FLAG_TYPE = "flag_type"; //电话类型
        String FLAG_NUM = "flag_num";   //被标记的数字
        String AUTH = "auth";   //是否认证
        String COLLECT = "favorites";   //店铺的收集数
        String RECOMMEND = "recommend"; //店铺的推荐数
        String UPDATE_TIME = "update_time"; //更新时间
        String HIGHRISK = "highrisk";   //高风险标识
        String BROWSE_TIME = "browse_time"; //查询时间
        String COUNTRY_CODE = "country_code"; //国家码
    }


    /**
     * Two TEXT columns with no primary key, so duplicate service_id rows are allowed.
     * createDateBase does not include this table.
     */
    public static class Serivce implements ServiceColumnsInterface{
        public static final String TABLE_NAME = "Service";
        public static final String ALL_COLUMNS = TABLE_NAME+".*";
        public static final String MUTI_QUERY_ALL_COLUMNS = TABLE_NAME+"."+ID+","+TABLE_NAME+"."+DATA;

        public static String getTableSQL(){
            StringBuilder sb = new StringBuilder();
            sb.append("CREATE TABLE ")
                    .append(TABLE_NAME)
                    .append(" (")
                    .append(ID).append(" TEXT,")
                    .append(DATA).append(" TEXT)");
            return sb.toString();
        }

        public static void createDB(SQLiteDatabase db){
            db.execSQL(getTableSQL());
        }
    }

    /**
     * Private to the contract, so code elsewhere reaches these names through Serivce; for example,
     * Serivce.ID is service_id.
     */
    private interface ServiceColumnsInterface{
        String ID = "service_id";
        String DATA = "service_data";
    }
}
