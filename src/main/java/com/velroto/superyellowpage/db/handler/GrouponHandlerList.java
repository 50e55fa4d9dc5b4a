/*
 * Builds one Groupon per remaining cursor row and returns them in row order, or an empty list when
 * the cursor is null or has no rows left. Text columns are copied as strings. The three yes/no
 * columns are stored as text and turned into booleans. Price, rebate, value, the two times and
 * bought are read with the numeric getters.
 */
package com.velroto.superyellowpage.db.handler;

import android.database.Cursor;
import android.database.SQLException;

import com.pelnerix.android.common.db.handler.CursorHandler;
import com.velroto.superyellowpage.modelbean.Groupon;

import java.util.ArrayList;
import java.util.List;

public class GrouponHandlerList implements CursorHandler<List<Groupon>>{

	@Override
	public List<Groupon> handle(Cursor cursor) throws SQLException {
		List<Groupon> gList = new ArrayList<Groupon>();
		while(cursor != null && cursor.moveToNext()){
			Groupon groupon = new Groupon();
			// shop_id links the deal to a shop, while groupon_id fills the bean's own id.
			groupon.setShopId(cursor.getString(cursor.getColumnIndex("shop_id")));
			groupon.setId(cursor.getString(cursor.getColumnIndex("groupon_id")));
			groupon.setTitle(cursor.getString(cursor.getColumnIndex("title")));
			groupon.setShortTitle(cursor.getString(cursor.getColumnIndex("short_title")));
			groupon.setUrl(cursor.getString(cursor.getColumnIndex("url")));
			groupon.setWapUrl(cursor.getString(cursor.getColumnIndex("wap_url")));
			groupon.setDetail(cursor.getString(cursor.getColumnIndex("detail")));
			groupon.setCity(cursor.getString(cursor.getColumnIndex("city")));
			groupon.setSource(cursor.getString(cursor.getColumnIndex("source")));
			groupon.setCategory(cursor.getString(cursor.getColumnIndex("category")));
			groupon.setSubCategory(cursor.getString(cursor.getColumnIndex("subcategory")));
			groupon.setLogo(cursor.getString(cursor.getColumnIndex("logo")));
			// Only the exact string "1" means true; "0", "true" or any other text gives false. The
			// same rule holds for refund and reservation below.
			if(cursor.getString(cursor.getColumnIndex("sold_out")).equals("1")){
				groupon.setSoldOut(true);
			}else{
				groupon.setSoldOut(false);
			}

			if(cursor.getString(cursor.getColumnIndex("refund")).equals("1")){
				groupon.setRefund(true);
			}else{
				groupon.setRefund(false);
			}
			if(cursor.getString(cursor.getColumnIndex("reservation")).equals("1")){
				groupon.setReservation(true);
			}else{
				groupon.setReservation(false);
			}
			groupon.setRebate(cursor.getDouble(cursor.getColumnIndex("rebate")));
			groupon.setPrice(cursor.getDouble(cursor.getColumnIndex("price")));
			groupon.setValue(cursor.getDouble(cursor.getColumnIndex("value")));
			// start_time and end_time are read as long values and bought as an int, so none of
			// them is narrowed to a smaller type.
			groupon.setStartTime(cursor.getLong(cursor.getColumnIndex("start_time")));
			groupon.setBought(cursor.getInt(cursor.getColumnIndex("bought")));
			groupon.setEndTime(cursor.getLong(cursor.getColumnIndex("end_time")));
			gList.add(groupon);
		}
		return gList;
	}

}
