/*
 * Reads only the first remaining cursor row and returns a RecognitionTelephone that holds nothing
 * but a TelephoneNum with its tel_number. A null or exhausted cursor returns null.
 */
package com.velroto.superyellowpage.db.handler;

import android.database.Cursor;
import android.database.SQLException;

import com.pelnerix.android.common.db.handler.CursorHandler;
import com.pelnerix.android.common.utils.Logger;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.modelbean.TelephoneNum;

public class RecognizeFindHandler implements CursorHandler<RecognitionTelephone> {

	private static final String TAG = RecognizeFindHandler.class.getSimpleName();
	
	@Override
	public RecognitionTelephone handle(Cursor cursor) throws SQLException {
		RecognitionTelephone rt = null;
		if(cursor != null && cursor.moveToNext()){
			// getCount is the cursor's total row count, not the number of rows this handler reads,
			// which is at most one.
			Logger.i(TAG, "cursor size = "+cursor.getCount());
			rt = new RecognitionTelephone();
			
			TelephoneNum tel = new TelephoneNum();
			tel.setTelNum(cursor.getString(cursor.getColumnIndex("tel_number")));
						
			rt.setTel(tel);

		}
		
		return rt;
		
	}

}
