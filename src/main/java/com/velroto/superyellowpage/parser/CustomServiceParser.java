/*
 * Parses a payload made of a JSON response and an optional second segment joined by "|||"; only
 * the first segment is read as JSON.
 */
package com.velroto.superyellowpage.parser;

import android.text.TextUtils;

import com.pelnerix.android.common.parser.BaseParser;
import com.velroto.superyellowpage.modelbean.CustomService;
import com.velroto.superyellowpage.utils.JSONMappingUtil;

import java.util.regex.PatternSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomServiceParser extends BaseParser<CustomService> {

	@Override
	public CustomService parseJSON(String jsonParam) throws JSONException {
		if (!TextUtils.isEmpty(jsonParam)) {
			String arrParams[] = null;
			try {
				// The pattern escapes each bar, so "{...}|||abc" splits into "{...}" and "abc"; a
				// string without the separator gives one element and the second part defaults to
				// "".
				arrParams = jsonParam.split("\\|\\|\\|");
			} catch (PatternSyntaxException e) {
				e.printStackTrace();
			}

			if (arrParams == null || arrParams.length == 0)
				return null;

			JSONObject response = new JSONObject(arrParams[0]);

			String status = response.optString("status");

			if (status == null || !status.equals("0")) {
				return null;
			}
			// Without a "customs" key the method falls through to null even when status is "0".
			if (response.has("customs")) {
				String parames = "";
				if (arrParams.length >= 2)
					parames = arrParams[1];
				return JSONMappingUtil.json2CustomService(response.optString("customs"),parames);

			}
		}
		return null;
	}

}
