/*
 * Parses a location response; empty input or a status other than "0" yields null, otherwise
 * JSONMappingUtil maps the whole string.
 */
package com.velroto.superyellowpage.parser;

import android.text.TextUtils;

import com.pelnerix.android.common.parser.BaseParser;
import com.velroto.superyellowpage.modelbean.VelrotoLocation;
import com.velroto.superyellowpage.utils.JSONMappingUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a location response into a VelrotoLocation, keeping the raw JSON alongside the mapped
 * fields.
 */
public class AddressParser extends BaseParser<VelrotoLocation> {

	@Override
	public VelrotoLocation parseJSON(String jsonParam) throws JSONException {
	    if (TextUtils.isEmpty(jsonParam)) return null;

	    JSONObject response = new JSONObject(jsonParam);
	    String status = response.optString("status");
		if (status == null || !status.equals("0")) {
			return null;
		}

	    // The full original string, not the parsed object, goes to the mapper and is also stored
	    // on the result, so both hold the same raw text.
	    VelrotoLocation addressBean = JSONMappingUtil.json2Address(jsonParam);
        addressBean.setResponseJson(jsonParam);

	    return addressBean;
	}


}
