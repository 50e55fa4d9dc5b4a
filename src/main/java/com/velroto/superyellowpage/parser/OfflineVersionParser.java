/*
 * Extracts the offline package version from a response, using -1 for empty input, a status other
 * than "0", a missing "offline" object or a missing "pkg_ver".
 */
package com.velroto.superyellowpage.parser;

import android.text.TextUtils;

import com.pelnerix.android.common.parser.BaseParser;
import com.pelnerix.android.common.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflineVersionParser extends BaseParser<Integer> {
	
	private static final String TAG = null;

	@Override
	public Integer parseJSON(String jsonParam) throws JSONException {
		if (TextUtils.isEmpty(jsonParam)) return -1;
		
	    JSONObject response = new JSONObject(jsonParam);
	    String status = response.optString("status");
	    if (TextUtils.isEmpty(status) || !"0".equals(status))
	    	return -1;
	    
	    JSONObject data = response.optJSONObject("offline");
	    if (data != null) {
	    	// pkg_ver falls back to -1 here as well, so every failure path returns the same value.
	    	int version = data.optInt("pkg_ver", -1);
	    	Logger.i(TAG, "version = " + version);
	    	return version;
	    }
		
		return -1;
	}
	
	

}
