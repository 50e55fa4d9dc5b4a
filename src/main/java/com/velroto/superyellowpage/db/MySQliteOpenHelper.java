/*
 * Creates the SQLite file recognition.db at schema version 9 and migrates older files to it, using
 * the table and column names from DatabaseStruct. On a new file, onCreate hands off to
 * createDatabase, which creates each table, seeds tag_category with eight names, and then runs the
 * version-7 and version-8 steps. On an older file, onUpgrade runs one buildDatabaseVnToHEAD method
 * chosen by the stored version and then runs the version-7 and version-8 steps again. Each of
 * those methods issues its own full list of CREATE and ALTER statements instead of calling the
 * next one. The version-7 and version-8 steps check for their column before adding it and must run
 * after the tables they touch exist.
 */
package com.velroto.superyellowpage.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelnerix.android.common.utils.Logger;
import com.velroto.superyellowpage.utils.Utils;

/**
 * Android's SQLiteOpenHelper calls onCreate when the file has version 0 and onUpgrade when the
 * stored version is below DB_VERSION, and it wraps either call in a transaction. If any statement
 * here throws, all of its changes roll back and the stored version stays the same, so the same
 * path runs again on the next open.
 */
public class MySQliteOpenHelper extends SQLiteOpenHelper {
	private static final String TAG = MySQliteOpenHelper.class.getSimpleName();
	/**
	 * The file name inside the app's database directory. A new name starts from an empty file,
	 * which goes through onCreate.
	 */
	private static final String DB_NAME = "recognition.db";
	/**
	 * Existing files with a lower stored version go through onUpgrade with that value as
	 * oldVersion. With the value 9, that is why the switch has cases 1 through 8.
	 */
	private static final int DB_VERSION = 9;
	
	/**
	 * Passing null as the cursor factory gives queries the default cursor. The file is not opened
	 * here but on the first getReadableDatabase or getWritableDatabase call.
	 */
	public MySQliteOpenHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Logger.e(TAG, "onCreate " + DB_VERSION);
		// A new file goes straight to the full schema, so no buildDatabaseVnToHEAD method runs for
		// a fresh install.
		createDatabase(db);
	}

	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Logger.e(TAG, "onUpgrade oldVersion=" + oldVersion + ",newVersion="
				+ newVersion);
		// The cases do not fall through. For example, a version-3 file runs only
		// buildDatabaseV3ToHEAD and never the V4, V5 or V6 methods. That is why each method
		// repeats statements also found in later ones, such as the necessary_logs CREATE TABLE.
		switch (oldVersion) {
		case 1:
			buildDatabaseV1ToHEAD(db);
			break;
		case 2:
			buildDatabaseV2ToHEAD(db);
			break;
		case 3:
			buildDatabaseV3ToHEAD(db);
			break;
		case 4:
			buildDatabaseV4ToHEAD(db);
			break;
		case 5:
			buildDatabaseV5ToHEAD(db);
			break;
		case 6:
			buildDatabaseV6ToHEAD(db);
			break;
		case 7:
			buildDatabaseV7ToHEAD(db);
			break;
		case 8:
			buildDatabaseV8ToHEAD(db);
			break;
		// With DB_VERSION 9, the framework passes old versions 1 to 8, and each is matched above.
		// This branch runs the same full creation as onCreate only for a stored version outside
		// that range.
		default:
			createDatabase(db);
			break;
		}
		// 后续版本的列在已存在时会被跳过
		buildDatabaseV7ToHEAD(db);
		// Cases 7 and 8 already call one of these methods inside the switch, so the repeat call
		// finds its column present and adds nothing. The version-8 step comes last because it
		// alters tag and rewrites tag_category rows, and the switch paths for versions 1 and 2 are
		// what create those two tables.
		buildDatabaseV8ToHEAD(db);
	}

	/**
	 * Adds tag_id to the tag table and renumbers tag_category so that each listed name's id equals
	 * its index in the array below. The whole body sits inside the tag_id check, so the
	 * renumbering happens only in the same call that adds the column and never on a later call.
	 */
	private void buildDatabaseV8ToHEAD(SQLiteDatabase db) {
		if(!Utils.checkDBColumnExist(db,DatabaseStruct.TAGNUMBER.TABLE_NAME,DatabaseStruct.TAGNUMBER.TAGID)){
			 // DEFAULT supplies -1 for the tag rows already present, because ADD COLUMN fills
			 // existing rows with the column default.
			 String tagNumber = "ALTER TABLE " + DatabaseStruct.TAGNUMBER.TABLE_NAME + " ADD "+DatabaseStruct.TAGNUMBER.TAGID+" INTEGER DEFAULT -1";
			 db.execSQL(tagNumber);
			// 更新id
			String[] newTagCategory = new String[] {"手动输入","骚扰电话","推销","中介","快递送餐","疑似诈骗","招聘猎头","出租车司机"};
			for (int i =0;i<newTagCategory.length;i++) {
				ContentValues updateLine = new ContentValues();
				// The id is written as a string, for example "0" when i is 0, which matches the
				// VARCHAR column and the quoted ids used by the seed inserts.
				updateLine.put(DatabaseStruct.TAGCATEGORY.ID, i+"");
				updateLine.put(DatabaseStruct.TAGCATEGORY.NAME, newTagCategory[i]);
				// Rows are matched by name through a bound argument. Every row with that name gets
				// the new id, and a name with no row changes nothing and inserts nothing. The NAME
				// value written is the one matched, so names stay as they were.
				db.update(DatabaseStruct.TAGCATEGORY.TABLE_NAME, updateLine, DatabaseStruct.TAGCATEGORY.NAME + "= ? ", new String[] {newTagCategory[i]});
			}
			
		}
	}

	/**
	 * Adds the mainname column to recognize when it is absent. It is called from createDatabase,
	 * from case 7 of the switch and again after the switch, and the existence check turns the
	 * repeat calls into no-ops. recognize must already exist when this runs.
	 */
	private void buildDatabaseV7ToHEAD(SQLiteDatabase db) {
		if(!Utils.checkDBColumnExist(db,DatabaseStruct.RECOGNIZE.TABLE_NAME,DatabaseStruct.RECOGNIZE.MAINNAME)){
			 String recognizeScore = "ALTER TABLE " + DatabaseStruct.RECOGNIZE.TABLE_NAME + " ADD "+DatabaseStruct.RECOGNIZE.MAINNAME+" VARCHAR(200)";
			 db.execSQL(recognizeScore);
		}
	}
	/**
	 * 创建所有数据库表
	 */
	private void createDatabase(SQLiteDatabase db) {
		Logger.e(TAG, "start create tables");
		// SQLite does not enforce the VARCHAR lengths, and type names such as LONG and double only
		// set column affinity, so longer strings are stored as given. mainname is not listed here;
		// buildDatabaseV7ToHEAD adds it at the end of this method.
		final String sqlRecognize = "CREATE TABLE " + DatabaseStruct.RECOGNIZE.TABLE_NAME + "(" +
				DatabaseStruct.RECOGNIZE.SHOP_ID + " VARCHAR(40)," + 
				DatabaseStruct.RECOGNIZE.NAME + " VARCHAR(40)," + 
				DatabaseStruct.RECOGNIZE.TEL_NUMBER + " VARCHAR(20)," +
				DatabaseStruct.RECOGNIZE.TEL_DESC + " VARCHAR(40)," + 
				DatabaseStruct.RECOGNIZE.TEL_SOURCE + " VARCHAR(40)," + 
				DatabaseStruct.RECOGNIZE.TEL_TYPE + " INTEGER," + 
				DatabaseStruct.RECOGNIZE.TEL_FLAG + " VARCHAR(40)," +
				DatabaseStruct.RECOGNIZE.TEL_RANKING + " INTEGER," +
				DatabaseStruct.RECOGNIZE.LOCATION + " VARCHAR(40)," +
				DatabaseStruct.RECOGNIZE.LOGO + " VARCHAR(100)," + 
				DatabaseStruct.RECOGNIZE.IMAGE + " VARCHAR(100)," +
				DatabaseStruct.RECOGNIZE.WEB + " VARCHAR(200)," +
				DatabaseStruct.RECOGNIZE.ADDRESS + " VARCHAR(200)," +
				DatabaseStruct.RECOGNIZE.WEIBO + " VARCHAR(40)," + 
				DatabaseStruct.RECOGNIZE.CITY_NAME + " VARCHAR(20)," + 
				DatabaseStruct.RECOGNIZE.CITY_ID + " VARCHAR(20)," + 
				DatabaseStruct.RECOGNIZE.DISTRICT_NAME + " VARCHAR(40)," + 
				DatabaseStruct.RECOGNIZE.DISTRICT_ID + " VARCHAR(20)," + 
				DatabaseStruct.RECOGNIZE.INNTRO + " VARCHAR(400)," +
				DatabaseStruct.RECOGNIZE.URL + " VARCHAR(100)," + 
				DatabaseStruct.RECOGNIZE.CATEGORY_IDS + " VARCHAR(40)," +
				DatabaseStruct.RECOGNIZE.CATEGORY_NAMES+ " VARCHAR(80)," +
				DatabaseStruct.RECOGNIZE.FLAG_TYPE + " VARCHAR(10)," +
				DatabaseStruct.RECOGNIZE.FLAG_NUM + " INTEGER," +
				DatabaseStruct.RECOGNIZE.AUTH + " INTEGER," + 
				DatabaseStruct.RECOGNIZE.HIGHRISK + " INTEGER," +
				DatabaseStruct.RECOGNIZE.SLOGAN + " VARCHAR(100)," +
				DatabaseStruct.RECOGNIZE.SLOGAN_IMG + " VARCHAR(100)," +
				DatabaseStruct.RECOGNIZE.DATETIME + " LONG," +
				DatabaseStruct.RECOGNIZE.LAT + " DOUBLE,"+
				DatabaseStruct.RECOGNIZE.LNG + " DOUBLE,"+
				DatabaseStruct.RECOGNIZE.FAVORITES + " INTEGER,"+
				DatabaseStruct.RECOGNIZE.HISTORY_TIME + " LONG," +
				DatabaseStruct.RECOGNIZE.PRICE + " VARCHAR(20)," +
				DatabaseStruct.RECOGNIZE.SCORE + " double)";

		// Because _id is an autoincrement integer key, SQLite assigns its value on insert and does
		// not reuse an id from a deleted row.
		final String sqlTelephoneNum = "CREATE TABLE " + DatabaseStruct.TELEPHONENUM.TABLE_NAME + "(" +
				DatabaseStruct.TELEPHONENUM._ID + " Integer primary key autoincrement," +
				DatabaseStruct.TELEPHONENUM.NUMBER + " VARCHAR(20)," + 
				DatabaseStruct.TELEPHONENUM.TELNUM + " VARCHAR(20)," + 
				DatabaseStruct.TELEPHONENUM.TELDESC+ " VARCHAR(40)," + 
				DatabaseStruct.TELEPHONENUM.TELTYPE + " INTEGER," +
				DatabaseStruct.TELEPHONENUM.TELRANK + " INTEGER," +
				DatabaseStruct.TELEPHONENUM.FLAG + " VARCHAR(40))";

		// shop_id is part of the table from the start. Files at versions 1 to 3 get it through an
		// ALTER TABLE in their migration.
		final String sqlCustom = "CREATE TABLE " + DatabaseStruct.CUSTOMMENU.TABLE_NAME + "(" +
				DatabaseStruct.CUSTOMMENU._ID + " Integer primary key autoincrement," +
				DatabaseStruct.CUSTOMMENU.NUMBER + " VARCHAR(20)," + 
				DatabaseStruct.CUSTOMMENU.TITLE + " VARCHAR(20)," + 
				DatabaseStruct.CUSTOMMENU.SUBTITLE+ " VARCHAR(30)," + 
				DatabaseStruct.CUSTOMMENU.ICON + " VARCHAR(40)," + 
				DatabaseStruct.CUSTOMMENU.URL + " VARCHAR(40), " +
				DatabaseStruct.CUSTOMMENU.SHOP_ID + " VARCHAR(40))";

		final String sqlMemory = "CREATE TABLE " + DatabaseStruct.MEMORYIMAGE.TABLE_NAME + "(" +
				DatabaseStruct.MEMORYIMAGE.SHOP_ID + " VARCHAR(40)," + 
				DatabaseStruct.MEMORYIMAGE.IMAGE + " VARCHAR(100))";

		// The same statement appears in buildDatabaseV1ToHEAD. Fresh installs and upgrades from
		// version 1 end up with the same groupon layout only while both copies match.
		final String sqlGroupon = "CREATE TABLE " + DatabaseStruct.GROUPON.TABLE_NAME + "(" +
				DatabaseStruct.GROUPON._ID + " Integer primary key autoincrement," +
				DatabaseStruct.GROUPON.SHOP_ID + " VARCHAR(40)," + 
				DatabaseStruct.GROUPON.groupon_id + " VARCHAR(40)," + 
				DatabaseStruct.GROUPON.title+ " VARCHAR(100)," + 
				DatabaseStruct.GROUPON.short_title + " VARCHAR(40)," +
				DatabaseStruct.GROUPON.url + " VARCHAR(100),"+ 
				DatabaseStruct.GROUPON.wap_url + " VARCHAR(100)," + 
				DatabaseStruct.GROUPON.detail + " VARCHAR(100)," +
				DatabaseStruct.GROUPON.city + " VARCHAR(20),"+ 
				DatabaseStruct.GROUPON.source + " VARCHAR(40)," +
				DatabaseStruct.GROUPON.category + " VARCHAR(40)," +
				DatabaseStruct.GROUPON.subcategory + " VARCHAR(40)," +
				DatabaseStruct.GROUPON.logo + " VARCHAR(100)," +
				DatabaseStruct.GROUPON.sold_out + " VARCHAR(40)," +
				DatabaseStruct.GROUPON.refund + " VARCHAR(40)," +
				DatabaseStruct.GROUPON.reservation + " VARCHAR(40)," +
				DatabaseStruct.GROUPON.rebate + " double," +
				DatabaseStruct.GROUPON.price + " double," +
				DatabaseStruct.GROUPON.value + " double," +
				DatabaseStruct.GROUPON.start_time + " LONG," +
				DatabaseStruct.GROUPON.bought + " INTEGER," +
				DatabaseStruct.GROUPON.end_time + " LONG)";
		// The url column is written as a literal because DatabaseStruct.DIANPING has no constant
		// for it. The same statement is repeated in the version 1, 2 and 3 migrations.
		final String sqlDianPing = "CREATE TABLE " + DatabaseStruct.DIANPING.TABLE_NAME + "(" +
				DatabaseStruct.DIANPING._ID + " Integer primary key autoincrement," +
				DatabaseStruct.DIANPING.count + " VARCHAR(20)," + 
				DatabaseStruct.DIANPING.SHOP_ID + " VARCHAR(40)," + 
				DatabaseStruct.DIANPING.review_id + " VARCHAR(40)," + 
				DatabaseStruct.DIANPING.more_reviews_url+ " VARCHAR(100)," + 
				DatabaseStruct.DIANPING.user_nickname + " VARCHAR(40)," +
				"url VARCHAR(100),"+ 
				DatabaseStruct.DIANPING.created_time + " LONG," + 
				DatabaseStruct.DIANPING.text_excerpt + " VARCHAR(200)," +
				DatabaseStruct.DIANPING.review_rating + " double,"+ 
				DatabaseStruct.DIANPING.product_rating + " double," +
				DatabaseStruct.DIANPING.decoration_rating + " double," +
				DatabaseStruct.DIANPING.service_rating + " double," +
				DatabaseStruct.DIANPING.review_url + " VARCHAR(100)," +
				DatabaseStruct.DIANPING.source + " VARCHAR(40)," +
				DatabaseStruct.DIANPING.source_logo + " VARCHAR(40))";
		
		final String sqlCustomDetail = "CREATE TABLE " + DatabaseStruct.CUSTOM_DETAIL.TABLE_NAME + "(" +
				DatabaseStruct.CUSTOM_DETAIL.SHOP_ID + " VARCHAR(40), " +
				DatabaseStruct.CUSTOM_DETAIL.CUSTOM_DETAIL_URL + " VARCHAR(200))";
		
		// Created without tag_id, which buildDatabaseV8ToHEAD adds at the end of this method with
		// default -1. uploaded defaults to 0.
		final String sqlMark = "CREATE TABLE " + DatabaseStruct.TAGNUMBER.TABLE_NAME + "(" +
				DatabaseStruct.TAGNUMBER.TELNUMBER + " VARCHAR(20)," + 
				DatabaseStruct.TAGNUMBER.MARK_TAG + " VARCHAR(40)," +
				DatabaseStruct.TAGNUMBER.TIMESTAMP + " VARCHAR(40)," + 
				DatabaseStruct.TAGNUMBER.UPLOADED + " INTEGER DEFAULT 0)";
		
		// Both columns are text, so ids are stored and compared as strings.
		final String sqlCategory = "CREATE TABLE " + DatabaseStruct.TAGCATEGORY.TABLE_NAME + "(" +
				DatabaseStruct.TAGCATEGORY.NAME + " VARCHAR(30)," + 
				DatabaseStruct.TAGCATEGORY.ID + " VARCHAR(20))";
		
		// tag_category has to exist before the seed inserts below. The other CREATE statements run
		// later and do not depend on it.
		db.execSQL(sqlCustomDetail);
		db.execSQL(sqlCategory);
		
		// Seeds eight categories with ids '1' to '8'. buildDatabaseV8ToHEAD, called at the end,
		// then moves 手动输入 from '8' to '0' and leaves the rest unchanged.
		db.execSQL("insert into " + DatabaseStruct.TAGCATEGORY.TABLE_NAME + " (" + 
				DatabaseStruct.TAGCATEGORY.NAME + "," + DatabaseStruct.TAGCATEGORY.ID + ") " +
				"values ('骚扰电话','1')");
		db.execSQL("insert into " + DatabaseStruct.TAGCATEGORY.TABLE_NAME + " (" + 
				DatabaseStruct.TAGCATEGORY.NAME + "," + DatabaseStruct.TAGCATEGORY.ID + ") " +
				"values ('推销','2')");
		db.execSQL("insert into " + DatabaseStruct.TAGCATEGORY.TABLE_NAME + " (" + 
				DatabaseStruct.TAGCATEGORY.NAME + "," + DatabaseStruct.TAGCATEGORY.ID + ") " +
				"values ('中介','3')");
		db.execSQL("insert into " + DatabaseStruct.TAGCATEGORY.TABLE_NAME + " (" + 
				DatabaseStruct.TAGCATEGORY.NAME + "," + DatabaseStruct.TAGCATEGORY.ID + ") " +
				"values ('快递送餐','4')");
		db.execSQL("insert into " + DatabaseStruct.TAGCATEGORY.TABLE_NAME + " (" + 
				DatabaseStruct.TAGCATEGORY.NAME + "," + DatabaseStruct.TAGCATEGORY.ID + ") " +
				"values ('疑似诈骗','5')");
		db.execSQL("insert into " + DatabaseStruct.TAGCATEGORY.TABLE_NAME + " (" + 
				DatabaseStruct.TAGCATEGORY.NAME + "," + DatabaseStruct.TAGCATEGORY.ID + ") " +
				"values ('招聘猎头','6')");
		db.execSQL("insert into " + DatabaseStruct.TAGCATEGORY.TABLE_NAME + " (" + 
				DatabaseStruct.TAGCATEGORY.NAME + "," + DatabaseStruct.TAGCATEGORY.ID + ") " +
				"values ('出租车司机','7')");
		db.execSQL("insert into " + DatabaseStruct.TAGCATEGORY.TABLE_NAME + " (" + 
				DatabaseStruct.TAGCATEGORY.NAME + "," + DatabaseStruct.TAGCATEGORY.ID + ") " +
				"values ('手动输入','8')");
		
		final String sqlIntercept = "CREATE TABLE " + DatabaseStruct.INTERCEPT.TABLE_NAME + "(" +
				DatabaseStruct.INTERCEPT.KEYWORD + " VARCHAR(30))";		
		
		final String sqlNecessaryrLogs = "CREATE TABLE " + DatabaseStruct.NECESSARYLOGS.TABLE_NAME + "(" +
				DatabaseStruct.NECESSARYLOGS.TYPE + " VARCHAR(10)," + 
				DatabaseStruct.NECESSARYLOGS.CONTENT + " VARCHAR(50))";
		
		// No table here references another, so the order of these CREATE statements does not
		// matter. All of them must run before the two calls below.
		db.execSQL(sqlIntercept);
		db.execSQL(sqlRecognize);
		db.execSQL(sqlTelephoneNum);
		db.execSQL(sqlCustom);
		db.execSQL(sqlMemory);
		db.execSQL(sqlGroupon);
		db.execSQL(sqlMark);
		db.execSQL(sqlDianPing);
		db.execSQL(sqlNecessaryrLogs);
		// These run after recognize and tag exist because they alter those tables. On a new file
		// both columns are absent, so mainname and tag_id are added here on each fresh creation.
		buildDatabaseV7ToHEAD(db);
		buildDatabaseV8ToHEAD(db);
		Logger.e(TAG, "tables were created");
	}

	/**
	 * Path for a version-6 file. It adds timestamp to tag and creates necessary_logs. tag must
	 * already exist without timestamp and necessary_logs must not exist yet; otherwise the
	 * statement throws and the upgrade rolls back.
	 */
	private void buildDatabaseV6ToHEAD(SQLiteDatabase db) {
		final String sqlTagTimestamp = "ALTER TABLE " + DatabaseStruct.TAGNUMBER.TABLE_NAME + " ADD "+DatabaseStruct.TAGNUMBER.TIMESTAMP+" VARCHAR(40)";
		
		final String sqlNecessaryrLogs = "CREATE TABLE " + DatabaseStruct.NECESSARYLOGS.TABLE_NAME + "(" +
				DatabaseStruct.NECESSARYLOGS.TYPE + " VARCHAR(10)," + 
				DatabaseStruct.NECESSARYLOGS.CONTENT + " VARCHAR(50))";
		// The ALTER runs before the CREATE. A failure in either one undoes both, because the
		// framework's transaction covers the whole upgrade.
		db.execSQL(sqlTagTimestamp);
		db.execSQL(sqlNecessaryrLogs); 
	}

	/**
	 * Path for a version-5 file: the version-6 statements, plus a custom_detail table that is
	 * created first.
	 */
	private void buildDatabaseV5ToHEAD(SQLiteDatabase db) {
		final String sqlCustomDetail = "CREATE TABLE " + DatabaseStruct.CUSTOM_DETAIL.TABLE_NAME + "(" +
				DatabaseStruct.CUSTOM_DETAIL.SHOP_ID + " VARCHAR(40), " +
				DatabaseStruct.CUSTOM_DETAIL.CUSTOM_DETAIL_URL + " VARCHAR(200))";
		final String sqlTagTimestamp = "ALTER TABLE " + DatabaseStruct.TAGNUMBER.TABLE_NAME + " ADD "+DatabaseStruct.TAGNUMBER.TIMESTAMP+" VARCHAR(40)";
		final String sqlNecessaryrLogs = "CREATE TABLE " + DatabaseStruct.NECESSARYLOGS.TABLE_NAME + "(" +
				DatabaseStruct.NECESSARYLOGS.TYPE + " VARCHAR(10)," + 
				DatabaseStruct.NECESSARYLOGS.CONTENT + " VARCHAR(50))";
		db.execSQL(sqlCustomDetail);
		db.execSQL(sqlTagTimestamp);
		db.execSQL(sqlNecessaryrLogs); 
	}
	/**
	 * Path for a version-4 file: the version-5 statements plus the intercept_keywords table.
	 */
	private void buildDatabaseV4ToHEAD(SQLiteDatabase db) {
		final String sqlCustomDetail = "CREATE TABLE " + DatabaseStruct.CUSTOM_DETAIL.TABLE_NAME + "(" +
				DatabaseStruct.CUSTOM_DETAIL.SHOP_ID + " VARCHAR(40), " +
				DatabaseStruct.CUSTOM_DETAIL.CUSTOM_DETAIL_URL + " VARCHAR(200))";
		final String sqlIntercept = "CREATE TABLE " + DatabaseStruct.INTERCEPT.TABLE_NAME + "(" +
				DatabaseStruct.INTERCEPT.KEYWORD + " VARCHAR(30))";	
		final String sqlTagTimestamp = "ALTER TABLE " + DatabaseStruct.TAGNUMBER.TABLE_NAME + " ADD "+DatabaseStruct.TAGNUMBER.TIMESTAMP+" VARCHAR(40)";
		final String sqlNecessaryrLogs = "CREATE TABLE " + DatabaseStruct.NECESSARYLOGS.TABLE_NAME + "(" +
				DatabaseStruct.NECESSARYLOGS.TYPE + " VARCHAR(10)," + 
				DatabaseStruct.NECESSARYLOGS.CONTENT + " VARCHAR(50))";
		db.execSQL(sqlCustomDetail);
		db.execSQL(sqlIntercept);
		db.execSQL(sqlTagTimestamp);
		db.execSQL(sqlNecessaryrLogs); 
	}
	/**
	 * The dianping table created here has the source and source_logo columns, like the one
	 * createDatabase builds.
	 */
	private void buildDatabaseV3ToHEAD(SQLiteDatabase db) {

		// Beyond the version-4 statements, this path creates dianping and adds slogan_img, price
		// and score to recognize and shop_id to custom. Each of those tables and columns must be
		// absent beforehand, or its statement throws.
		final String sqlDianPing = "CREATE TABLE " + DatabaseStruct.DIANPING.TABLE_NAME + "(" +
				DatabaseStruct.DIANPING._ID + " Integer primary key autoincrement," +
				DatabaseStruct.DIANPING.count + " VARCHAR(20)," + 
				DatabaseStruct.DIANPING.SHOP_ID + " VARCHAR(40)," + 
				DatabaseStruct.DIANPING.review_id + " VARCHAR(40)," + 
				DatabaseStruct.DIANPING.more_reviews_url+ " VARCHAR(100)," + 
				DatabaseStruct.DIANPING.user_nickname + " VARCHAR(40)," +
				"url VARCHAR(100),"+ 
				DatabaseStruct.DIANPING.created_time + " LONG," + 
				DatabaseStruct.DIANPING.text_excerpt + " VARCHAR(200)," +
				DatabaseStruct.DIANPING.review_rating + " double,"+ 
				DatabaseStruct.DIANPING.product_rating + " double," +
				DatabaseStruct.DIANPING.decoration_rating + " double," +
				DatabaseStruct.DIANPING.service_rating + " double," +
				DatabaseStruct.DIANPING.review_url + " VARCHAR(100)," +
				DatabaseStruct.DIANPING.source + " VARCHAR(40)," +
				DatabaseStruct.DIANPING.source_logo + " VARCHAR(40))";
		// ADD puts shop_id at the end of custom's column list. Rows already in custom read null
		// there, since no DEFAULT is given.
		final String sqlCustom = "ALTER TABLE " + DatabaseStruct.CUSTOMMENU.TABLE_NAME + " ADD " +	DatabaseStruct.CUSTOMMENU.SHOP_ID + " VARCHAR(40)";
		
		final String sqlRecognizePrice = "ALTER TABLE " + DatabaseStruct.RECOGNIZE.TABLE_NAME + " ADD "+DatabaseStruct.RECOGNIZE.PRICE+" VARCHAR(20)";
		final String sqlRecognizeScore = "ALTER TABLE " + DatabaseStruct.RECOGNIZE.TABLE_NAME + " ADD "+DatabaseStruct.RECOGNIZE.SCORE+" double";
		final String sqlCustomDetail = "CREATE TABLE " + DatabaseStruct.CUSTOM_DETAIL.TABLE_NAME + "(" +
				DatabaseStruct.CUSTOM_DETAIL.SHOP_ID + " VARCHAR(40), " +
				DatabaseStruct.CUSTOM_DETAIL.CUSTOM_DETAIL_URL + " VARCHAR(200))";
		final String sqlIntercept = "CREATE TABLE " + DatabaseStruct.INTERCEPT.TABLE_NAME + "(" +
				DatabaseStruct.INTERCEPT.KEYWORD + " VARCHAR(30))";	
		final String sqlRecognizeSloganImg = "ALTER TABLE " + DatabaseStruct.RECOGNIZE.TABLE_NAME + " ADD "+DatabaseStruct.RECOGNIZE.SLOGAN_IMG+" VARCHAR(100)";
		final String sqlTagTimestamp = "ALTER TABLE " + DatabaseStruct.TAGNUMBER.TABLE_NAME + " ADD "+DatabaseStruct.TAGNUMBER.TIMESTAMP+" VARCHAR(40)";
		final String sqlNecessaryrLogs = "CREATE TABLE " + DatabaseStruct.NECESSARYLOGS.TABLE_NAME + "(" +
				DatabaseStruct.NECESSARYLOGS.TYPE + " VARCHAR(10)," + 
				DatabaseStruct.NECESSARYLOGS.CONTENT + " VARCHAR(50))";
		
		
		// The statements run in the order listed here rather than the order they were declared.
		// The tag timestamp and necessary_logs steps come last, as in the later paths.
		db.execSQL(sqlCustomDetail);
		db.execSQL(sqlIntercept);
		db.execSQL(sqlRecognizeSloganImg);
		db.execSQL(sqlDianPing);
		db.execSQL(sqlCustom);
		db.execSQL(sqlRecognizePrice);
		db.execSQL(sqlRecognizeScore);
		db.execSQL(sqlTagTimestamp);
		db.execSQL(sqlNecessaryrLogs); 
	}
	/**
	 * Path for a version-2 file. Unlike versions 3 to 6, it creates tag_category and tag outright,
	 * so neither table may exist yet. It also adds favorites and history_time to recognize on top
	 * of the columns the version-3 path adds.
	 */
	private void buildDatabaseV2ToHEAD(SQLiteDatabase db) {

		Logger.e(TAG, "start create tables");

		final String sqlCategory = "CREATE TABLE " + DatabaseStruct.TAGCATEGORY.TABLE_NAME + "(" +
				DatabaseStruct.TAGCATEGORY.NAME + " VARCHAR(30)," + 
				DatabaseStruct.TAGCATEGORY.ID + " VARCHAR(20))";
		
		// Created with timestamp already included, so this path has no separate ALTER for it as
		// versions 3 to 6 do.
		final String sqlMark = "CREATE TABLE " + DatabaseStruct.TAGNUMBER.TABLE_NAME + "(" +
				DatabaseStruct.TAGNUMBER.TELNUMBER + " VARCHAR(20)," + 
				DatabaseStruct.TAGNUMBER.MARK_TAG + " VARCHAR(40)," +
				DatabaseStruct.TAGNUMBER.TIMESTAMP + " VARCHAR(40)," + 
				DatabaseStruct.TAGNUMBER.UPLOADED + " INTEGER DEFAULT 0)";
		
		// There is no DEFAULT, so existing recognize rows read null in favorites and history_time.
		final String sqlRecognizeFavorites = "ALTER TABLE " + DatabaseStruct.RECOGNIZE.TABLE_NAME + " ADD "+DatabaseStruct.RECOGNIZE.FAVORITES+" INTEGER";
		final String sqlRecognizeHistory = "ALTER TABLE " + DatabaseStruct.RECOGNIZE.TABLE_NAME + " ADD "+DatabaseStruct.RECOGNIZE.HISTORY_TIME+" LONG";
		
		
		final String sqlCustomDetail = "CREATE TABLE " + DatabaseStruct.CUSTOM_DETAIL.TABLE_NAME + "(" +
				DatabaseStruct.CUSTOM_DETAIL.SHOP_ID + " VARCHAR(40), " +
				DatabaseStruct.CUSTOM_DETAIL.CUSTOM_DETAIL_URL + " VARCHAR(200))";
		db.execSQL(sqlCustomDetail);

		db.execSQL(sqlCategory);
		// These are the same eight seed rows as in createDatabase, so after the version-8 step an
		// upgraded file and a fresh install hold the same tag_category ids.
		db.execSQL("insert into " + DatabaseStruct.TAGCATEGORY.TABLE_NAME + " (" + 
				DatabaseStruct.TAGCATEGORY.NAME + "," + DatabaseStruct.TAGCATEGORY.ID + ") " +
				"values ('骚扰电话','1')");
		db.execSQL("insert into " + DatabaseStruct.TAGCATEGORY.TABLE_NAME + " (" + 
				DatabaseStruct.TAGCATEGORY.NAME + "," + DatabaseStruct.TAGCATEGORY.ID + ") " +
				"values ('推销','2')");
		db.execSQL("insert into " + DatabaseStruct.TAGCATEGORY.TABLE_NAME + " (" + 
				DatabaseStruct.TAGCATEGORY.NAME + "," + DatabaseStruct.TAGCATEGORY.ID + ") " +
				"values ('中介','3')");
		db.execSQL("insert into " + DatabaseStruct.TAGCATEGORY.TABLE_NAME + " (" + 
				DatabaseStruct.TAGCATEGORY.NAME + "," + DatabaseStruct.TAGCATEGORY.ID + ") " +
				"values ('快递送餐','4')");
		db.execSQL("insert into " + DatabaseStruct.TAGCATEGORY.TABLE_NAME + " (" + 
				DatabaseStruct.TAGCATEGORY.NAME + "," + DatabaseStruct.TAGCATEGORY.ID + ") " +
				"values ('疑似诈骗','5')");
		db.execSQL("insert into " + DatabaseStruct.TAGCATEGORY.TABLE_NAME + " (" + 
				DatabaseStruct.TAGCATEGORY.NAME + "," + DatabaseStruct.TAGCATEGORY.ID + ") " +
				"values ('招聘猎头','6')");
		db.execSQL("insert into " + DatabaseStruct.TAGCATEGORY.TABLE_NAME + " (" + 
				DatabaseStruct.TAGCATEGORY.NAME + "," + DatabaseStruct.TAGCATEGORY.ID + ") " +
				"values ('出租车司机','7')");
		db.execSQL("insert into " + DatabaseStruct.TAGCATEGORY.TABLE_NAME + " (" + 
				DatabaseStruct.TAGCATEGORY.NAME + "," + DatabaseStruct.TAGCATEGORY.ID + ") " +
				"values ('手动输入','8')");

		
		final String sqlDianPing = "CREATE TABLE " + DatabaseStruct.DIANPING.TABLE_NAME + "(" +
				DatabaseStruct.DIANPING._ID + " Integer primary key autoincrement," +
				DatabaseStruct.DIANPING.count + " VARCHAR(20)," + 
				DatabaseStruct.DIANPING.SHOP_ID + " VARCHAR(40)," + 
				DatabaseStruct.DIANPING.review_id + " VARCHAR(40)," + 
				DatabaseStruct.DIANPING.more_reviews_url+ " VARCHAR(100)," + 
				DatabaseStruct.DIANPING.user_nickname + " VARCHAR(40)," +
				"url VARCHAR(100),"+ 
				DatabaseStruct.DIANPING.created_time + " LONG," + 
				DatabaseStruct.DIANPING.text_excerpt + " VARCHAR(200)," +
				DatabaseStruct.DIANPING.review_rating + " double,"+ 
				DatabaseStruct.DIANPING.product_rating + " double," +
				DatabaseStruct.DIANPING.decoration_rating + " double," +
				DatabaseStruct.DIANPING.service_rating + " double," +
				DatabaseStruct.DIANPING.review_url + " VARCHAR(100)," +
				DatabaseStruct.DIANPING.source + " VARCHAR(40)," +
				DatabaseStruct.DIANPING.source_logo + " VARCHAR(40))";
		final String sqlCustom = "ALTER TABLE " + DatabaseStruct.CUSTOMMENU.TABLE_NAME + " ADD " +	DatabaseStruct.CUSTOMMENU.SHOP_ID + " VARCHAR(40)";
		final String sqlRecognizePrice = "ALTER TABLE " + DatabaseStruct.RECOGNIZE.TABLE_NAME + " ADD "+DatabaseStruct.RECOGNIZE.PRICE+" VARCHAR(20)";
		final String sqlRecognizeScore = "ALTER TABLE " + DatabaseStruct.RECOGNIZE.TABLE_NAME + " ADD "+DatabaseStruct.RECOGNIZE.SCORE+" double";
		final String sqlRecognizeSloganImg = "ALTER TABLE " + DatabaseStruct.RECOGNIZE.TABLE_NAME + " ADD "+DatabaseStruct.RECOGNIZE.SLOGAN_IMG+" VARCHAR(100)";
		
		final String sqlIntercept = "CREATE TABLE " + DatabaseStruct.INTERCEPT.TABLE_NAME + "(" +
				DatabaseStruct.INTERCEPT.KEYWORD + " VARCHAR(30))";	
		final String sqlNecessaryrLogs = "CREATE TABLE " + DatabaseStruct.NECESSARYLOGS.TABLE_NAME + "(" +
				DatabaseStruct.NECESSARYLOGS.TYPE + " VARCHAR(10)," + 
				DatabaseStruct.NECESSARYLOGS.CONTENT + " VARCHAR(50))";
		
		db.execSQL(sqlIntercept);
		db.execSQL(sqlRecognizeSloganImg);
		db.execSQL(sqlDianPing);
		db.execSQL(sqlCustom);
		db.execSQL(sqlRecognizeFavorites);
		db.execSQL(sqlRecognizeHistory);
		// tag does not depend on tag_category and is created here with no tag_id.
		// buildDatabaseV8ToHEAD adds that column after the switch.
		db.execSQL(sqlMark);
		db.execSQL(sqlRecognizePrice);
		db.execSQL(sqlRecognizeScore);
		db.execSQL(sqlNecessaryrLogs); 

		Logger.e(TAG, "columns were added");
	}

	/**
	 * Path for a version-1 file. It is identical to the version-2 path except that it also creates
	 * the groupon table.
	 */
	private void buildDatabaseV1ToHEAD(SQLiteDatabase db) {

		Logger.e(TAG, "start create tables");

		// This is the only migration path that creates groupon. The other paths never touch that
		// table.
		final String sqlGroupon = "CREATE TABLE " + DatabaseStruct.GROUPON.TABLE_NAME + "(" +
				DatabaseStruct.GROUPON._ID + " Integer primary key autoincrement," +
				DatabaseStruct.GROUPON.SHOP_ID + " VARCHAR(40)," + 
				DatabaseStruct.GROUPON.groupon_id + " VARCHAR(40)," + 
				DatabaseStruct.GROUPON.title+ " VARCHAR(100)," + 
				DatabaseStruct.GROUPON.short_title + " VARCHAR(40)," +
				DatabaseStruct.GROUPON.url + " VARCHAR(100),"+ 
				DatabaseStruct.GROUPON.wap_url + " VARCHAR(100)," + 
				DatabaseStruct.GROUPON.detail + " VARCHAR(100)," +
				DatabaseStruct.GROUPON.city + " VARCHAR(20),"+ 
				DatabaseStruct.GROUPON.source + " VARCHAR(40)," +
				DatabaseStruct.GROUPON.category + " VARCHAR(40)," +
				DatabaseStruct.GROUPON.subcategory + " VARCHAR(40)," +
				DatabaseStruct.GROUPON.logo + " VARCHAR(100)," +
				DatabaseStruct.GROUPON.sold_out + " VARCHAR(40)," +
				DatabaseStruct.GROUPON.refund + " VARCHAR(40)," +
				DatabaseStruct.GROUPON.reservation + " VARCHAR(40)," +
				DatabaseStruct.GROUPON.rebate + " double," +
				DatabaseStruct.GROUPON.price + " double," +
				DatabaseStruct.GROUPON.value + " double," +
				DatabaseStruct.GROUPON.start_time + " LONG," +
				DatabaseStruct.GROUPON.bought + " INTEGER," +
				DatabaseStruct.GROUPON.end_time + " LONG)";

		final String sqlCategory = "CREATE TABLE " + DatabaseStruct.TAGCATEGORY.TABLE_NAME + "(" +
				DatabaseStruct.TAGCATEGORY.NAME + " VARCHAR(30)," + 
				DatabaseStruct.TAGCATEGORY.ID + " VARCHAR(20))";
		
		final String sqlMark = "CREATE TABLE " + DatabaseStruct.TAGNUMBER.TABLE_NAME + "(" +
				DatabaseStruct.TAGNUMBER.TELNUMBER + " VARCHAR(20)," +
				DatabaseStruct.TAGNUMBER.MARK_TAG + " VARCHAR(40)," +
				DatabaseStruct.TAGNUMBER.TIMESTAMP + " VARCHAR(40)," +
				DatabaseStruct.TAGNUMBER.UPLOADED + " INTEGER DEFAULT 0)";
		
		final String sqlRecognizeFavorites = "ALTER TABLE " + DatabaseStruct.RECOGNIZE.TABLE_NAME + " ADD "+DatabaseStruct.RECOGNIZE.FAVORITES+" INTEGER";
		final String sqlRecognizeHistory = "ALTER TABLE " + DatabaseStruct.RECOGNIZE.TABLE_NAME + " ADD "+DatabaseStruct.RECOGNIZE.HISTORY_TIME+" LONG";
		
		
		final String sqlCustomDetail = "CREATE TABLE " + DatabaseStruct.CUSTOM_DETAIL.TABLE_NAME + "(" +
				DatabaseStruct.CUSTOM_DETAIL.SHOP_ID + " VARCHAR(40), " +
				DatabaseStruct.CUSTOM_DETAIL.CUSTOM_DETAIL_URL + " VARCHAR(200))";
		db.execSQL(sqlCustomDetail);
		
		db.execSQL(sqlCategory);
		db.execSQL("insert into " + DatabaseStruct.TAGCATEGORY.TABLE_NAME + " (" + 
				DatabaseStruct.TAGCATEGORY.NAME + "," + DatabaseStruct.TAGCATEGORY.ID + ") " +
				"values ('骚扰电话','1')");
		db.execSQL("insert into " + DatabaseStruct.TAGCATEGORY.TABLE_NAME + " (" + 
				DatabaseStruct.TAGCATEGORY.NAME + "," + DatabaseStruct.TAGCATEGORY.ID + ") " +
				"values ('推销','2')");
		db.execSQL("insert into " + DatabaseStruct.TAGCATEGORY.TABLE_NAME + " (" + 
				DatabaseStruct.TAGCATEGORY.NAME + "," + DatabaseStruct.TAGCATEGORY.ID + ") " +
				"values ('中介','3')");
		db.execSQL("insert into " + DatabaseStruct.TAGCATEGORY.TABLE_NAME + " (" + 
				DatabaseStruct.TAGCATEGORY.NAME + "," + DatabaseStruct.TAGCATEGORY.ID + ") " +
				"values ('快递送餐','4')");
		db.execSQL("insert into " + DatabaseStruct.TAGCATEGORY.TABLE_NAME + " (" + 
				DatabaseStruct.TAGCATEGORY.NAME + "," + DatabaseStruct.TAGCATEGORY.ID + ") " +
				"values ('疑似诈骗','5')");
		db.execSQL("insert into " + DatabaseStruct.TAGCATEGORY.TABLE_NAME + " (" + 
				DatabaseStruct.TAGCATEGORY.NAME + "," + DatabaseStruct.TAGCATEGORY.ID + ") " +
				"values ('招聘猎头','6')");
		db.execSQL("insert into " + DatabaseStruct.TAGCATEGORY.TABLE_NAME + " (" + 
				DatabaseStruct.TAGCATEGORY.NAME + "," + DatabaseStruct.TAGCATEGORY.ID + ") " +
				"values ('出租车司机','7')");
		db.execSQL("insert into " + DatabaseStruct.TAGCATEGORY.TABLE_NAME + " (" + 
				DatabaseStruct.TAGCATEGORY.NAME + "," + DatabaseStruct.TAGCATEGORY.ID + ") " +
				"values ('手动输入','8')");

		
		final String sqlDianPing = "CREATE TABLE " + DatabaseStruct.DIANPING.TABLE_NAME + "(" +
				DatabaseStruct.DIANPING._ID + " Integer primary key autoincrement," +
				DatabaseStruct.DIANPING.count + " VARCHAR(20)," + 
				DatabaseStruct.DIANPING.SHOP_ID + " VARCHAR(40)," + 
				DatabaseStruct.DIANPING.review_id + " VARCHAR(40)," + 
				DatabaseStruct.DIANPING.more_reviews_url+ " VARCHAR(100)," + 
				DatabaseStruct.DIANPING.user_nickname + " VARCHAR(40)," +
				"url VARCHAR(100),"+ 
				DatabaseStruct.DIANPING.created_time + " LONG," + 
				DatabaseStruct.DIANPING.text_excerpt + " VARCHAR(200)," +
				DatabaseStruct.DIANPING.review_rating + " double,"+ 
				DatabaseStruct.DIANPING.product_rating + " double," +
				DatabaseStruct.DIANPING.decoration_rating + " double," +
				DatabaseStruct.DIANPING.service_rating + " double," +
				DatabaseStruct.DIANPING.review_url + " VARCHAR(100)," +
				DatabaseStruct.DIANPING.source + " VARCHAR(40)," +
				DatabaseStruct.DIANPING.source_logo + " VARCHAR(40))";
		final String sqlCustom = "ALTER TABLE " + DatabaseStruct.CUSTOMMENU.TABLE_NAME + " ADD " +	DatabaseStruct.CUSTOMMENU.SHOP_ID + " VARCHAR(40)";
		
		final String sqlRecognizePrice = "ALTER TABLE " + DatabaseStruct.RECOGNIZE.TABLE_NAME + " ADD "+DatabaseStruct.RECOGNIZE.PRICE+" VARCHAR(20)";
		final String sqlRecognizeScore = "ALTER TABLE " + DatabaseStruct.RECOGNIZE.TABLE_NAME + " ADD "+DatabaseStruct.RECOGNIZE.SCORE+" double";
		final String sqlRecognizeSloganImg = "ALTER TABLE " + DatabaseStruct.RECOGNIZE.TABLE_NAME + " ADD "+DatabaseStruct.RECOGNIZE.SLOGAN_IMG+" VARCHAR(100)";
		final String sqlIntercept = "CREATE TABLE " + DatabaseStruct.INTERCEPT.TABLE_NAME + "(" +
				DatabaseStruct.INTERCEPT.KEYWORD + " VARCHAR(30))";	
		final String sqlNecessaryrLogs = "CREATE TABLE " + DatabaseStruct.NECESSARYLOGS.TABLE_NAME + "(" +
				DatabaseStruct.NECESSARYLOGS.TYPE + " VARCHAR(10)," + 
				DatabaseStruct.NECESSARYLOGS.CONTENT + " VARCHAR(50))";
		
		db.execSQL(sqlIntercept);
		db.execSQL(sqlRecognizeSloganImg);
		db.execSQL(sqlDianPing);
		db.execSQL(sqlCustom);
		db.execSQL(sqlRecognizeFavorites);
		db.execSQL(sqlRecognizeHistory);
		// groupon is created alongside the other new tables. Its position in this order does not
		// matter because no statement refers to it.
		db.execSQL(sqlGroupon);
		db.execSQL(sqlMark);
		db.execSQL(sqlRecognizePrice);
		db.execSQL(sqlRecognizeScore);
		db.execSQL(sqlNecessaryrLogs); 

		Logger.e(TAG, "tables were created");
	}

}
