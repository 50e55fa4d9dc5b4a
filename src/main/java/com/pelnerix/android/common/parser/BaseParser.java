/*
 * Base for response parsers: subclasses turn a response string into a T, and checkResponse returns
 * the top-level "status" string only when it equals "0", otherwise null.
 */
package com.pelnerix.android.common.parser;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseParser<T>{

	public abstract T parseJSON(String responseData)throws JSONException;
	
	/**
	 * 判断是否返回状态为0,为0都是成功
	 */
	public String checkResponse(String responseString) throws JSONException{
		
		if(responseString == null){
			return null;
		}
		JSONObject juser = new JSONObject(responseString);
		String state = juser.getString("status");
		if (state != null && state.equals("0")) {
			return state;
		}
		//state为空或者不为0都返回null
		return null;
	}
}
