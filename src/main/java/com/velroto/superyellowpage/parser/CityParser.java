/*
 * Converts a JSON array of city objects into City beans, copying each of ten optional fields only
 * when its key is present. Empty input, an empty array or any exception while parsing gives null
 * rather than an empty list.
 */
package com.velroto.superyellowpage.parser;

import android.text.TextUtils;

import com.pelnerix.android.common.parser.BaseParser;
import com.velroto.superyellowpage.modelbean.City;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityParser extends BaseParser<List<City>>{
	

	@Override
	public List<City> parseJSON(String jsonParam) throws JSONException {
		return TextUtils.isEmpty(jsonParam)?null:json2City(jsonParam);
	}

	/**
	 * Errors are caught here, so although parseJSON declares JSONException, malformed JSON ends as
	 * a printed stack trace and a null result.
	 */
	private List<City> json2City(String itms) {
		try {
			JSONArray ja = new JSONArray(itms);
			if (ja == null || ja.length() <= 0)
				return null;
			List<City> list = new ArrayList<City>();
			JSONObject jb;
			for (int i = 0; i < ja.length(); i++) {
				jb = ja.optJSONObject(i);
				City city = new City();
				// Each key is checked with has() so an absent field keeps City's own default
				// instead of optInt's 0 or optString's "".
				if(jb.has("id")){
					city.setId(jb.optInt("id"));
				}
				if(jb.has("name")){
					city.setName(jb.optString("name"));
				}
				if(jb.has("pid")){
					city.setPid(jb.optInt("pid"));
				}
				if(jb.has("areacode")){
					city.setAreaCode(jb.optString("areacode"));
				}
				if(jb.has("hot")){
					city.setHot(jb.optInt("hot"));
				}
				if(jb.has("pys")){
					city.setPys(jb.optString("pys"));
				}
				if(jb.has("pyf")){
					city.setPyf(jb.optString("pyf"));
				}
				if(jb.has("pkg")){
					city.setPkgUrl(jb.optString("pkg"));
				}
				if(jb.has("ver")){
					city.setVer(jb.optInt("ver"));
				}
				if(jb.has("size")){
					city.setPkgSize(jb.optInt("size"));
				}
				list.add(city);
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

}
