/*
 * Bridges pinyin lookup and phone-number place lookup to native methods, and keeps the place
 * lookup's four data files in the app's files directory. findPlaceOfMobile calls
 * checkPlaceOfMobileFile first and returns null, without touching native code, while any of those
 * files is missing. copyPlaceOfMobileData fills the gap by copying the same four files out of the
 * assets, so place lookups only reach native code once it has run or the files already exist.
 */
package com.evlevio.pim.manager.impl;

import android.content.Context;
import android.content.res.AssetManager;

import com.evlevio.pim.manager.PimJniManager;
import com.evlevio.pim.model.PinyinFromJni;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;

public class PimJniManagerImpl implements PimJniManager {

	@Override
	public final PinyinFromJni[] findPinyin(String name) {
		return findPinyinFromJni(name);
	}

	public native PinyinFromJni[] findPinyinFromJni(String name);
	
	@Override
	public final String findPlaceOfMobile(String mobile) {
		if (checkPlaceOfMobileFile()) {
			return findPlaceOfMobileFromJni(mobile);
		} else {
			return null;
		}
	}
	
	public native String findPlaceOfMobileFromJni(String mobile);
	
	@Override
	public boolean checkPlaceOfMobileFile() {
		boolean placeOfMobileFileExist = true;
		int NUMBER_OF_PLACE_MOBILE_FILE = 3;
		for (int i = 0; i < NUMBER_OF_PLACE_MOBILE_FILE; i++) {
			// The checked names are mobile_out_0, mobile_out_1 and mobile_out_2, and the loop
			// stops at the first missing one.
			File placeFile = new File("/data/data/com.evlevio.pim/files/mobile_out" + String.format("_%d", i));
			if (!placeFile.exists()) {
				placeOfMobileFileExist = false;
				break;
			}
		}
		
		// The city file is checked even when a numbered file was already missing, but that cannot
		// turn the result back to true.
		File cityFile = new File("/data/data/com.evlevio.pim/files/mobile_city");
		if (!cityFile.exists()) {
			placeOfMobileFileExist = false;
		}
		return placeOfMobileFileExist;
	}

	@Override
	public void copyPlaceOfMobileData(Context context, AssetManager assets) throws IOException {
		// If any one of the four files is missing, all four are copied again, and openFileOutput
		// with MODE_PRIVATE replaces whatever content an existing file had.
		if (!checkPlaceOfMobileFile()) {
			OutputStream out = context.openFileOutput("mobile_city", Context.MODE_PRIVATE);
			int NUMBER_OF_PLACE_MOBILE_FILE = 3;

	        for (int i = 0; i < NUMBER_OF_PLACE_MOBILE_FILE; i++) {
	        	String FILENAME = String.format("%s_%d", "mobile_out", i);

	        	InputStream in = assets.open(FILENAME);
	            OutputStream output = context.openFileOutput(FILENAME, Context.MODE_PRIVATE);
				IOUtils.copy(in, output);
	        }
            
	        InputStream in = assets.open("mobile_city");
			IOUtils.copy(in, out);
		}
	}
	
}
