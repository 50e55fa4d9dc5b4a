/*
 * Holds the SQLite table and column names that MySQliteOpenHelper splices into its CREATE TABLE,
 * ALTER TABLE, insert and update statements, as string constants grouped by table. Each nested
 * class names one table through TABLE_NAME, and its other constants are column names of that
 * table. Changing a constant's value only renames the column for databases created afterwards.
 * Existing files keep the old name, because the migrations add tables and columns but never rename
 * them.
 */
package com.velroto.superyellowpage.db;

/**
 * The outer class has no members of its own; every constant is reached through a nested class,
 * such as DatabaseStruct.RECOGNIZE.SHOP_ID.
 */
public class DatabaseStruct {

	/**
	 * Columns of the largeimage table. The Java name IMAGE maps to old_image here, while
	 * RECOGNIZE.IMAGE maps to image.
	 */
	public static class MEMORYIMAGE {
		public static final String TABLE_NAME = "largeimage";
		public static final String SHOP_ID = "shop_id";
		public static final String IMAGE = "old_image";
	}

	/**
	 * Columns of the recognize table. Most are created as VARCHAR. tel_type, tel_ranking,
	 * flag_num, auth, highrisk and favorites are INTEGER, date_time and history_time are LONG, and
	 * lat, lng and score are floating point.
	 */
	public static class RECOGNIZE {
		public static final String TABLE_NAME = "recognize";
		public static final String SHOP_ID = "shop_id";
		public static final String NAME = "shop_name";
		/**
		 * This column is not in the CREATE TABLE statement. The helper adds it as VARCHAR(200)
		 * with an ALTER TABLE, on fresh creation and on upgrade, after checking that it is absent.
		 */
		public static final String MAINNAME = "mainname";
		public static final String TEL_NUMBER = "tel_number";
		public static final String TEL_DESC = "tel_desc";
		public static final String TEL_SOURCE = "tel_source";
		public static final String TEL_TYPE = "tel_type";
		public static final String TEL_FLAG = "tel_flag";
		public static final String TEL_RANKING = "tel_ranking";
		public static final String LOCATION = "tel_location";
		public static final String LOGO = "logo";
		public static final String IMAGE = "image";
		public static final String WEB = "website";// 官方网址
		public static final String ADDRESS = "address";
		public static final String WEIBO = "weibo";
		public static final String CITY_NAME = "city_name";
		public static final String CITY_ID = "city_id";
		public static final String DISTRICT_NAME = "district_name"; // 商圈，或街道名称“酒仙桥”
		public static final String DISTRICT_ID = "district_id"; // 商圈，或街道的编号
		public static final String INNTRO = "intro"; // free text introduction
		public static final String URL = "url"; // enterprise detail页面
		public static final String CATEGORY_IDS = "cat_ids";
		public static final String CATEGORY_NAMES = "cat_names";
		public static final String FLAG_TYPE = "flag_type";// 标签类型，“优惠”、“代金券”、“。。。”
		public static final String FLAG_NUM = "flag_num";// 标签数
		public static final String AUTH = "auth"; // 是否是认证的
		public static final String HIGHRISK = "highrisk";// 高风险
		public static final String SLOGAN = "slogan";
		public static final String SLOGAN_IMG = "slogan_img";// slogan 图片
		public static final String DATETIME = "date_time";// 表示识别的时间，加入本地历史纪录
		public static final String LAT = "lat";
		public static final String LNG = "lng";
		public static final String FAVORITES = "favorites";// 收藏标记
		public static final String HISTORY_TIME = "history_time"; // 历史记录标记及时间
		public static final String PRICE = "price";
		public static final String SCORE = "score";
	}

	/**
	 * Columns of the telephone table, whose _id is an autoincrement integer key.
	 */
	public static class TELEPHONENUM {
		public static final String TABLE_NAME = "telephone";
		public static final String _ID = "_id";
		/**
		 * CUSTOMMENU.NUMBER uses the same column name, pNumber, in the custom table.
		 */
		public static final String NUMBER = "pNumber";
		public static final String TELNUM = "telnum";
		public static final String TELDESC = "teldesc";
		public static final String TELTYPE = "teltype";
		public static final String TELRANK = "telrank";
		public static final String FLAG = "flag";
		public static final String MARKICON = "markicon";
		public static final String UPLOADED = "uploaded";
	}

	public static class CUSTOMMENU {
		public static final String TABLE_NAME = "custom";
		public static final String _ID = "_id";
		public static final String NUMBER = "pNumber";
		public static final String TITLE = "title";
		public static final String SUBTITLE = "subtitle";
		public static final String ICON = "icon";
		public static final String URL = "url";
		public static final String SHOP_ID = "shop_id";
	}

	/**
	 * Columns of the custom_detail table, which has two text columns and no key.
	 */
	public static class CUSTOM_DETAIL {
		public static final String TABLE_NAME = "custom_detail";
		public static final String SHOP_ID = "shop_id";
		public static final String CUSTOM_DETAIL_URL = "custom_detail_url";
	}

	/**
	 * Columns of the tag table, which stores a number alongside a tag_name and a timestamp.
	 */
	public static class TAGNUMBER {
		public static final String TABLE_NAME = "tag";
		public static final String TELNUMBER = "number";
		/**
		 * This is the same column name as TAGCATEGORY.NAME, so a tag row's name can be compared
		 * directly with the names in tag_category.
		 */
		public static final String MARK_TAG = "tag_name";
		public static final String TIMESTAMP = "timestamp";
		/**
		 * Added by an ALTER TABLE with DEFAULT -1, so rows that existed before that step read -1
		 * until something writes an id.
		 */
		public static final String TAGID = "tag_id";
		/**
		 * Created as INTEGER DEFAULT 0, so an insert that leaves it out stores 0.
		 */
		public static final String UPLOADED = "uploaded";
	}

	public static class INTERCEPT {
		public static final String TABLE_NAME = "intercept_keywords";
		public static final String KEYWORD = "key_word";
	}

	/**
	 * Columns of the tag_category table, which the helper seeds with eight names.
	 */
	public static class TAGCATEGORY {
		public static final String TABLE_NAME = "tag_category";
		public static final String NAME = "tag_name";
		/**
		 * Stored as VARCHAR(20), so ids are text such as '1'. The seed inserts and the version-8
		 * renumbering both write them as strings.
		 */
		public static final String ID = "id";
	}
	/**
	 * Columns of the groupon table. Except for _ID and SHOP_ID, the Java names are lower case and
	 * equal to their column values.
	 */
	public static class GROUPON {
		public static final String TABLE_NAME = "groupon";
		public static final String _ID = "_id";
		public static final String SHOP_ID = "shop_id";
		public static final String groupon_id = "groupon_id";
		public static final String title = "title";
		public static final String short_title = "short_title";
		public static final String url = "url";
		public static final String wap_url = "wap_url";
		public static final String detail = "detail";
		public static final String city = "city";
		public static final String source = "source";
		public static final String category = "category";
		public static final String subcategory = "subcategory";
		public static final String logo = "logo";
		public static final String sold_out = "sold_out";
		public static final String refund = "refund";
		public static final String reservation = "reservation";
		public static final String rebate = "rebate";
		public static final String price = "price";
		public static final String value = "value";
		public static final String start_time = "start_time";
		public static final String bought = "bought";
		public static final String end_time = "end_time";
	}
	/**
	 * Columns of the dianping table. Its CREATE statement also has a url column that has no
	 * constant here.
	 */
	public static class DIANPING {
		public static final String TABLE_NAME = "dianping";
		public static final String _ID = "_id";
		/**
		 * count is created as VARCHAR(20), so SQLite's text affinity stores a number written here
		 * as text.
		 */
		public static final String count = "count";
		public static final String SHOP_ID = "shop_id";
		public static final String review_id = "review_id";
		public static final String more_reviews_url = "more_reviews_url";
		public static final String user_nickname = "user_nickname";
		public static final String created_time = "created_time";
		public static final String text_excerpt = "text_excerpt";
		public static final String review_rating = "review_rating";
		public static final String product_rating = "product_rating";
		public static final String decoration_rating = "decoration_rating";
		public static final String service_rating = "service_rating";
		public static final String review_url = "review_url";
		public static final String source = "source";
		public static final String source_logo = "source_logo";
	}
	
	/**
	 * Columns of necessary_logs, created as VARCHAR(10) and VARCHAR(50). SQLite does not enforce
	 * these lengths.
	 */
	public static class NECESSARYLOGS {
		public static final String TABLE_NAME = "necessary_logs";
		public static final String TYPE = "type";
		public static final String CONTENT = "content";
	}
}
