/*
 * Turns each remaining cursor row into a CustomMenu by copying title, subtitle, icon, url and
 * shop_id as strings, and returns the menus in row order. A null or exhausted cursor gives an
 * empty list.
 */
package com.velroto.superyellowpage.db.handler;

import android.database.Cursor;
import android.database.SQLException;

import com.pelnerix.android.common.db.handler.CursorHandler;
import com.velroto.superyellowpage.modelbean.CustomMenu;

import java.util.ArrayList;
import java.util.List;

public class CustomHandlerList implements CursorHandler<List<CustomMenu>>{

	@Override
	public List<CustomMenu> handle(Cursor cursor) throws SQLException {

		List<CustomMenu> cList = new ArrayList<CustomMenu>();
		// moveToNext advances from the cursor's current position, so rows the caller has already
		// stepped past are not read. Nothing here closes the cursor.
		while(cursor != null && cursor.moveToNext()){
			CustomMenu customMenu = new CustomMenu();
			customMenu.setTitle(cursor.getString(cursor.getColumnIndex("title")));
			customMenu.setSubTitle(cursor.getString(cursor.getColumnIndex("subtitle")));
			customMenu.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
			customMenu.setUrl(cursor.getString(cursor.getColumnIndex("url")));
			customMenu.setShopId(cursor.getString(cursor.getColumnIndex("shop_id")));

			cList.add(customMenu);
		}
		
		return cList;
	}

}
