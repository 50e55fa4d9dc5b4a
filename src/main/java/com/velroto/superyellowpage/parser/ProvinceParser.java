/*
 * Converts a JSON array of provinces into Province beans holding only id and name. Empty input, an
 * empty array or any parse error gives null.
 */
package com.velroto.superyellowpage.parser;

import android.text.TextUtils;

import com.pelnerix.android.common.parser.BaseParser;
import com.velroto.superyellowpage.modelbean.Province;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProvinceParser extends BaseParser<List<Province>> {

	@Override
	public List<Province> parseJSON(String jsonParam) throws JSONException {
		return json2City(jsonParam);
	}

	/**
	 * Exceptions are caught inside, so parseJSON does not throw for malformed JSON here.
	 */
	private List<Province> json2City(String itms) {
		if (TextUtils.isEmpty(itms)) {
			return null;
		}
		try {
			JSONArray ja = new JSONArray(itms);
			if (ja == null || ja.length() <= 0){
				return null;
			}
			List<Province> list = new ArrayList<Province>();
			JSONObject jb;
			for (int i = 0; i < ja.length(); i++) {
				jb = ja.optJSONObject(i);
				// Entries that are not objects are skipped, so the list can be shorter than the
				// array; [{"id":1}, 5] gives one province.
				if(jb == null) continue;

				Province province = new Province();
				if (jb.has("id")) {
					province.setId(jb.optInt("id"));
				}
				if (jb.has("name")) {
					province.setName(jb.optString("name"));
				}
				list.add(province);
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
