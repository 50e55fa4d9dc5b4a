/*
 * Reads a logout response into a LogoutBean: null only for empty input, otherwise a bean with the
 * numeric status, or -1 when the status is missing or not a number.
 */
package com.velroto.superyellowpage.parser;

import android.text.TextUtils;

import com.pelnerix.android.common.parser.BaseParser;
import com.velroto.superyellowpage.modelbean.LogoutBean;

import org.json.JSONException;
import org.json.JSONObject;

public class LogoutParser extends BaseParser<LogoutBean> {
	
	@Override
    public LogoutBean parseJSON(String param) throws JSONException {
		if(TextUtils.isEmpty(param))
		{
			return null;
		}
		
		JSONObject response = new JSONObject(param);
		String status = response.optString("status");
		LogoutBean bean = new LogoutBean();
		if (status != null) {
			int cstatus = -1;
			try {
				cstatus = Integer.parseInt(status);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			bean.setStatus(cstatus);
		}
		
		// timestamp and sig are read only for status "0", and each only when present.
		if ("0".equals(status)) {
			if (response.has("timestamp")) {
				bean.setTimestamp(response.optLong("timestamp"));
			}
			
			if (response.has("sig")) {
				bean.setSig(response.optString("sig"));
			}
		} 
		
		return bean;
	}

}
