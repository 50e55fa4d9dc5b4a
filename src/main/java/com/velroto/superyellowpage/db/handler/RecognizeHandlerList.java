/*
 * Builds one RecognitionTelephone per remaining cursor row and returns them in row order, or an
 * empty list when the cursor is null or exhausted. Each entry gets shop identity and a nested
 * TelephoneNum from the tel_ columns. It also gets location, city and district, descriptive text
 * and images, and a nested TelephoneFlag from flag_type and flag_num. Auth and high-risk values, a
 * timestamp, coordinates, and, unlike the single-row RecognizeHandler, price and score are added
 * as well. Nested beans are created fresh for each row, so no two list items share them.
 */
package com.velroto.superyellowpage.db.handler;

import android.database.Cursor;
import android.database.SQLException;

import com.pelnerix.android.common.db.handler.CursorHandler;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.modelbean.TelephoneFlag;
import com.velroto.superyellowpage.modelbean.TelephoneNum;

import java.util.ArrayList;
import java.util.List;

public class RecognizeHandlerList implements CursorHandler<List<RecognitionTelephone>> {
	
	@Override
	public List<RecognitionTelephone> handle(Cursor cursor) throws SQLException {
		List<RecognitionTelephone> rList = new ArrayList<RecognitionTelephone>();
		// The query feeding this cursor has to supply every column named below, because each one
		// is looked up by name on every row.
		while (cursor != null && cursor.moveToNext()) {
			RecognitionTelephone rt = new RecognitionTelephone();
			rt.setId(cursor.getString(cursor.getColumnIndex("shop_id")));
			rt.setName(cursor.getString(cursor.getColumnIndex("shop_name")));
			
			TelephoneNum tel = new TelephoneNum();
			tel.setTelNum(cursor.getString(cursor.getColumnIndex("tel_number")));
			tel.setTelDesc(cursor.getString(cursor.getColumnIndex("tel_desc")));
			tel.setTelSource(cursor.getString(cursor.getColumnIndex("tel_source")));
			tel.setTelType(cursor.getInt(cursor.getColumnIndex("tel_type")));
			tel.setTelFlag(cursor.getString(cursor.getColumnIndex("tel_flag")));
			tel.setTelRanking(cursor.getInt(cursor.getColumnIndex("tel_ranking")));
			
			rt.setTel(tel);

			rt.setLocation(cursor.getString(cursor.getColumnIndex("tel_location")));
			rt.setLogo(cursor.getString(cursor.getColumnIndex("logo")));
			rt.setLargeImage(cursor.getString(cursor.getColumnIndex("image")));
			rt.setWebsite(cursor.getString(cursor.getColumnIndex("website")));
			rt.setAddress(cursor.getString(cursor.getColumnIndex("address")));
			rt.setWeibo(cursor.getString(cursor.getColumnIndex("weibo")));
			rt.setCityName(cursor.getString(cursor.getColumnIndex("city_name")));
			rt.setCityId(cursor.getString(cursor.getColumnIndex("city_id")));
			rt.setDistrictName(cursor.getString(cursor.getColumnIndex("district_name")));
			rt.setDistrictId(cursor.getString(cursor.getColumnIndex("district_id")));
			rt.setIntro(cursor.getString(cursor.getColumnIndex("intro")));
			rt.setUrl(cursor.getString(cursor.getColumnIndex("url")));
			
			TelephoneFlag flag =  new TelephoneFlag();
			flag.setType(cursor.getString(cursor.getColumnIndex("flag_type")));
			flag.setNum(cursor.getInt(cursor.getColumnIndex("flag_num")));
			
			rt.setFlag(flag);
			rt.setAuth(cursor.getInt(cursor.getColumnIndex("auth")));
			rt.setHighRisk(cursor.getInt(cursor.getColumnIndex("highrisk")));
			rt.setSlogan(cursor.getString(cursor.getColumnIndex("slogan")));
			rt.setDateTime(cursor.getLong(cursor.getColumnIndex("date_time")));
			rt.setLat(cursor.getDouble(cursor.getColumnIndex("lat")));
			rt.setLng(cursor.getDouble(cursor.getColumnIndex("lng")));
			// price is kept as text. score is read as a double and narrowed to float, so 4.25
			// stays exact but long fractions lose digits.
			rt.setPrice(cursor.getString(cursor.getColumnIndex("price")));
			rt.setScore((float) cursor.getDouble(cursor.getColumnIndex("score")));
			rt.setSloganImg(cursor.getString(cursor.getColumnIndex("slogan_img")));
            rt.setMainname(cursor.getString(cursor.getColumnIndex("mainname")));
			rList.add(rt);
    
		}
		
		return rList;
	}
}
