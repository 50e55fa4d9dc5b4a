/*
 * Reads an authentication response into an AuthenticationBean, returning null only for empty input
 * and otherwise a bean whose status mirrors the response.
 */
package com.velroto.superyellowpage.parser;

import android.text.TextUtils;

import com.pelnerix.android.common.parser.BaseParser;
import com.velroto.superyellowpage.modelbean.AuthenticationBean;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticationAccountParser extends BaseParser<AuthenticationBean> {
	
	@Override
    public AuthenticationBean parseJSON(String param) throws JSONException {

		if(TextUtils.isEmpty(param))
		{
			return null;
		}

		JSONObject response = new JSONObject(param);
		String status = response.optString("status");
		AuthenticationBean bean = new AuthenticationBean();
		if (status != null) {
			// optString gives "" for a missing key, so parseInt fails and the status stays -1; for
			// example, a response without "status" yields status -1.
			int cstatus = -1;
			try {
				cstatus = Integer.parseInt(status);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			bean.setStatus(cstatus);
		}
		
		// auth_id, timestamp and sig are copied only on status "0", each only when its key is
		// present, leaving the bean's defaults otherwise.
		if ("0".equals(status)) {
			if (response.has("auth_id")) {
				bean.setAuthId(response.optString("auth_id"));
			}
			
			if (response.has("timestamp")) {
				bean.setTimeStamp(response.optLong("timestamp"));
			}
			
			if (response.has("sig")) {
				bean.setSig(response.optString("sig"));
			}
		} 
		
		return bean;
	}

}
