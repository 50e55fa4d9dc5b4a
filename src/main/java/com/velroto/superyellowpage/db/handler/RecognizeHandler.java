/*
 * Maps the first remaining cursor row to one RecognitionTelephone, copying shop identity, phone
 * details, location, city and district, descriptive text and images, auth and high-risk values, a
 * timestamp and coordinates. Phone columns go into a nested TelephoneNum, and flag_type with
 * flag_num go into a nested TelephoneFlag; both are attached to the result. A null or exhausted
 * cursor returns null rather than an empty object. Unlike RecognizeHandlerList, this handler does
 * not read the price or score columns.
 */
package com.velroto.superyellowpage.db.handler;

import android.database.Cursor;
import android.database.SQLException;

import com.pelnerix.android.common.db.handler.CursorHandler;
import com.pelnerix.android.common.utils.Logger;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.modelbean.TelephoneFlag;
import com.velroto.superyellowpage.modelbean.TelephoneNum;

public class RecognizeHandler implements CursorHandler<RecognitionTelephone> {

	private static final String TAG = RecognizeHandler.class.getSimpleName();
	
	@Override
	public RecognitionTelephone handle(Cursor cursor) throws SQLException {
		RecognitionTelephone rt = null;
		// Only one row is consumed even when the cursor holds several; the other rows stay unread.
		if(cursor != null && cursor.moveToNext()){
			Logger.i(TAG, "cursor size = "+cursor.getCount());
			rt = new RecognitionTelephone();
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

			// tel_location goes into the outer object's location, not into the TelephoneNum built
			// above.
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
			// date_time is read as a long, and lat and lng are read as doubles, so the coordinates
			// keep their fractional part.
			rt.setDateTime(cursor.getLong(cursor.getColumnIndex("date_time")));
			rt.setLat(cursor.getDouble(cursor.getColumnIndex("lat")));
			rt.setLng(cursor.getDouble(cursor.getColumnIndex("lng")));
			
			rt.setMainname(cursor.getString(cursor.getColumnIndex("mainname")));
			rt.setSloganImg(cursor.getString(cursor.getColumnIndex("slogan_img")));

			// The content of this log line depends on the bean's toString.
			Logger.i(TAG, "rt:" + rt);
		}
		
		return rt;
		
	}

}
