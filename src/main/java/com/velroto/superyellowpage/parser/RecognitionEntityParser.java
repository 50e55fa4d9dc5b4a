/*
 * Maps a telephone recognition response to a RecognitionTelephone, returning null for empty input
 * or any status other than "0".
 */
package com.velroto.superyellowpage.parser;

import android.text.TextUtils;

import com.pelnerix.android.common.parser.BaseParser;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.utils.JSONMappingUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RecognitionEntityParser extends BaseParser<RecognitionTelephone> {

	@Override
	public RecognitionTelephone parseJSON(String jsonParam) throws JSONException {
	    if (TextUtils.isEmpty(jsonParam)) return null;

	    JSONObject response = new JSONObject(jsonParam);
	    String status = response.optString("status");

		if (status == null || !status.equals("0")) {
			return null;
		}

	    // The whole original string is handed to JSONMappingUtil, not a nested field, so the
	    // mapper receives the full response text, status included.
	    RecognitionTelephone recognition = JSONMappingUtil.json2RecognitionTelephone(jsonParam);

	    return recognition;
	}


}
