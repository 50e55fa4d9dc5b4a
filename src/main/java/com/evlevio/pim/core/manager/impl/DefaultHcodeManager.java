/*
 * Loads a downloaded zip of phone-number prefix data into a local hcodes table and looks up where
 * a number is located. analyseHCodes unpacks the bytes, recreates the table and streams a JSON
 * array into it in chunks. getAttributionOfNumber handles numbers starting with 0 by matching a 3-
 * or 4-digit area code through AttributionItem. For other numbers it looks up the first seven
 * digits in hcodes and maps the stored area code to a city. All database access goes through the
 * SqliteTemplate given to the constructor.
 */
package com.evlevio.pim.core.manager.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.HcodeManager;
import com.evlevio.pim.foundation.common.model.sync.HCodeItem;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.AttributionItem;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.sqlite.SqliteCallback;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class DefaultHcodeManager implements HcodeManager {
	private Log logger = Log.build(DefaultHcodeManager.class);
	/**
	 * The context is taken from the factory when the manager is constructed, so the factory must
	 * already have one.
	 */
	private Context context = CoreManagerFactory.getInstance().getContext();
	private SqliteTemplate sqliteTemplate;

	public DefaultHcodeManager(SqliteTemplate sqliteTemplate) {
		super();
		this.sqliteTemplate = sqliteTemplate;
	}
/**
 * 解析号码
 */
	@Override
	public List<HCodeItem> analyseHCodes(byte[] b) {

		// Returns null for empty input. Otherwise the table is dropped before parsing, so a parse
		// failure leaves a partly filled table, and the RuntimeException is rethrown.
		List<HCodeItem> numberAttributions = new ArrayList<HCodeItem>();
		if (b.length <= 0) {
			return null;
		}

		// 1、将zip文件里的数据解压出来

		String dbFileName = FileUtils.jieyaZip(context, b);

		// 2、将数据库里之前的归属地信息删除，新建数据表，表包含字段：id号码归属地
		rebuildDataTable();

		// 3、将解析的数据存储数据表里

		File file = new File(dbFileName);

		// Each array element is an object whose "number" and "areaCode" fields are read. Other
		// field names are ignored without their values being consumed.
		String fileToStr = FileUtils.readFileToStr(file);

		JsonReader jsonReader;
		try {
			jsonReader = new JsonReader(new StringReader(fileToStr));

			jsonReader.beginArray();
			while (jsonReader.hasNext()) {

				HCodeItem hCodeItem = new HCodeItem();
				jsonReader.beginObject();
				while (jsonReader.hasNext()) {
					String tagName = jsonReader.nextName();
					if (StringUtils.equals("number", tagName)) {
						hCodeItem.setNumber(jsonReader.nextString());
					} else if (StringUtils.equals("areaCode", tagName)) {
						hCodeItem.setAreaCode(jsonReader.nextString());
					}
				}
				// items are written to the database in batches of 2000
				if (numberAttributions.size() == 2000) {
					// The size check runs before the add, so each full flush holds exactly 2000
					// items. For example, 4500 items are inserted as 2000, 2000 and then 500 after
					// the loop.
					insertAttributions(numberAttributions);
					numberAttributions.clear();
				}
				numberAttributions.add(hCodeItem);
				jsonReader.endObject();
			}

			if (numberAttributions.size() > 0) {
				insertAttributions(numberAttributions);
				numberAttributions.clear();
			}
			jsonReader.endArray();

		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		// The list was cleared after the final insert, so a completed parse returns an empty list;
		// the parsed rows are in the hcodes table.
		return numberAttributions;
	}
	/**
	 * 根据号码得到该号码的归属地
	 */
	@Override
	public String getAttributionOfNumber(String number) {

		AttributionItem hCodeItem = new AttributionItem();

		// For "0" numbers the 3-digit prefix is tried first, then 4 digits. For example, "0755..."
		// misses on "075" and retries "0755". A miss on both returns "".
		if (StringUtils.startsWith(number, "0")) {
			// 固定电话
			if (number.length() >= 3) {
				String findCityByAreaCode = AttributionItem.findCityByAreaCode(StringUtils.substring(number, 0, 3));
				if (findCityByAreaCode != null) {
					return findCityByAreaCode;
				} else if (number.length() > 3) {
					findCityByAreaCode = AttributionItem.findCityByAreaCode(StringUtils.substring(number, 0, 4));
					return findCityByAreaCode == null ? "" : findCityByAreaCode;
				}
			}
		} else if (StringUtils.isNotEmpty(number) && number.length() >= 7) {

			// The length check here uses the number before getMobilePhoneAtt strips "+86". For
			// example, "+8612345" passes with 8 characters but leaves 5 digits, which yields an
			// empty item.
			hCodeItem = getMobilePhoneAtt(number);
		}

		// Reached for mobile lookups and for "0" numbers of length 3 or less that matched nothing,
		// where it returns the city of a fresh item.
		return hCodeItem.getCity();
	}

	public AttributionItem getMobilePhoneAtt(String number) {
		if (StringUtils.startsWith(number, "+86")) {
			number = number.substring(3);
		}

		// Only the first seven digits are used as the lookup key into hcodes. Any lookup failure
		// yields an empty item instead of an exception.
		if (number.length() >= 7) {
			String prefix = StringUtils.substring(number, 0, 7);			
			AttributionItem attributionItem = new AttributionItem();
			try {
				long startTime = System.currentTimeMillis();
				HCodeItem hCodeItem = queryAttributions(prefix);
				if (hCodeItem != null) {
					attributionItem.setNumber(prefix);
					attributionItem.setAreaCode(hCodeItem.getAreaCode());
					attributionItem.setCity(AttributionItem.findCityByAreaCode(attributionItem.getAreaCode()));
				}

				return attributionItem;
			} catch (Exception e) {

				return new AttributionItem();
			}

		} else {
			return new AttributionItem();
		}
	}

	@Override
	public void insertAttributions(final List<HCodeItem> hCodeItems) {
		android.util.Log.d("@#@######@@", "hCodeItems--------->"+hCodeItems.size());
		sqliteTemplate.execute(new SqliteCallback<Object>() {

			@Override
			public Object doInSqlite(SQLiteDatabase database) {
				database.beginTransaction();
				for (HCodeItem hCodeItem : hCodeItems) {
					if (StringUtils.isNotBlank(hCodeItem.getAreaCode()) && StringUtils.isNotBlank(hCodeItem.getNumber())) {						
						ContentValues values = new ContentValues();
						values.put("area_code", hCodeItem.getAreaCode());
						values.put("number", hCodeItem.getNumber());
						database.insert("hcodes", null, values);						
					}
				}
				database.setTransactionSuccessful();
				database.endTransaction();
				return null;
			}
		});
	}

	@Override
	public HCodeItem queryAttributions(final String number) {
		final HCodeItem hCodeItem = new HCodeItem();
		sqliteTemplate.execute(new SqliteCallback<Object>() {
			@Override
			public Object doInSqlite(SQLiteDatabase database) {
				Cursor cursor = database.query("hcodes", new String[] { "area_code" }, "number =? ", new String[] { number }, null, null, null);
				CursorTemplate.one(cursor, new Closure<Cursor>() {
					@Override
					public boolean execute(Cursor cursor) {
						String areaCode = CursorUtils.getString(cursor, "area_code");
						hCodeItem.setNumber(number);
						hCodeItem.setAreaCode(areaCode);
						return true;
					}
				});
				return null;
			}
		});

		return hCodeItem;
	}

	/**
	 * Drops and recreates the hcodes table in one transaction, with an index on number so the
	 * seven-digit prefix lookups use it.
	 */
	private void rebuildDataTable() {
		sqliteTemplate.execute(new SqliteCallback<Object>() {
			@Override
			public Object doInSqlite(SQLiteDatabase database) {
				database.beginTransaction();
				database.execSQL("DROP INDEX IF EXISTS idx_number");
				database.execSQL("DROP TABLE IF EXISTS hcodes");
				database.execSQL("CREATE TABLE IF NOT EXISTS hcodes(_id INTEGER PRIMARY KEY,number TEXT,area_code TEXT)");
				database.execSQL("CREATE INDEX idx_number ON hcodes (number)");
				database.setTransactionSuccessful();
				database.endTransaction();
				return null;
			}
		});

	}

}
