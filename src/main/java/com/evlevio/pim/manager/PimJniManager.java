/*
 * Contract for a mobile-number place lookup whose data file can be checked and copied from assets,
 * plus pinyin lookup returning PinyinFromJni entries.
 */
package com.evlevio.pim.manager;

import android.content.Context;
import android.content.res.AssetManager;

import com.evlevio.pim.model.PinyinFromJni;

import java.io.IOException;

public interface PimJniManager {
	public String findPlaceOfMobile(String mobile);
	public boolean checkPlaceOfMobileFile();
	public void  copyPlaceOfMobileData(Context context,AssetManager asset)throws IOException;
	public PinyinFromJni[] findPinyin(String str);
}
