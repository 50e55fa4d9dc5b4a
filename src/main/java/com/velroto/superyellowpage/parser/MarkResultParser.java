/*
 * Returns only the status string of a JSON response, or null for empty input; a response without
 * "status" gives "".
 */
package com.velroto.superyellowpage.parser;

import android.text.TextUtils;

import com.pelnerix.android.common.parser.BaseParser;

import org.json.JSONException;
import org.json.JSONObject;

public class MarkResultParser extends BaseParser<String> {

	@Override
	public String parseJSON(String jsonParam) throws JSONException {
		if (TextUtils.isEmpty(jsonParam)) {
			return null;
		}

		JSONObject response = new JSONObject(jsonParam);
		return response.optString("status");
	}

}
