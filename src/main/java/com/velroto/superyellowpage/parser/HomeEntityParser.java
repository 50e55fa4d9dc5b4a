/*
 * Builds the home screen data from one response: services, categories, local services and
 * promotions are each mapped by JSONMappingUtil when their key is present, and a hot subset is
 * derived from the full category list. Empty input gives null, while a non-"0" status yields an
 * empty HomeEntity.
 */
package com.velroto.superyellowpage.parser;

import android.text.TextUtils;

import com.pelnerix.android.common.parser.BaseParser;
import com.velroto.superyellowpage.modelbean.Category;
import com.velroto.superyellowpage.modelbean.HomeEntity;
import com.velroto.superyellowpage.utils.JSONMappingUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeEntityParser extends BaseParser<HomeEntity> {

	@Override
	public HomeEntity parseJSON(String jsonParam) throws JSONException {
	    if (TextUtils.isEmpty(jsonParam)) return null;

	    JSONObject response = new JSONObject(jsonParam);
	    String status = response.optString("status");
	    HomeEntity homeEntivity = new HomeEntity();
		// Returning an empty object here means a bad status still gives callers a non-null result.
		if (status == null || !status.equals("0")) {
			return homeEntivity;
		}

		if (response.has("services")) {
			String itms = response.optString("services");
			homeEntivity.serviceList = JSONMappingUtil.json2ServiceItem(itms);
		}

		if (response.has("category")) {
			String itms = response.optString("category");
			// hotCatList is filled only together with allCatList, so an empty category string
			// leaves both unset.
			if (!TextUtils.isEmpty(itms)) {
				homeEntivity.allCatList = JSONMappingUtil.json2Category(itms);
				homeEntivity.hotCatList = getHotCatList(homeEntivity.allCatList);
			}
		}
		if (response.has("localsvcs")) {
			String itms = response.optString("localsvcs");
			homeEntivity.localsvcsList = JSONMappingUtil
					.json2ServiceItem(itms);
		}

		if (response.has("promotions")) {
			String itms = response.optString("promotions");
			homeEntivity.promotionList = JSONMappingUtil.json2Promotion(itms);
		}
		return homeEntivity;
	}
	
	/**
	 * Keeps categories whose getHot() is exactly 1, in their original order; hot values 1, 0, 2, 1
	 * keep the first and last. A null list gives an empty list.
	 */
	private List<Category> getHotCatList(List<Category> allList) {
		List<Category> list = new ArrayList<Category>();
		if (allList != null) {
			for (Category cat : allList) {
				if (cat.getHot() == 1) {
					list.add(cat);
				}
			}
		}
		return list;
	}

}
