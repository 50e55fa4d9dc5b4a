/*
 * Checks whether a newer package exists for the PkgInfo given through setPkg, which is read by
 * parseJSON. Id 0 is compared against the single "offline" object, while any other id is looked up
 * by id in the "cities" array. A new PkgInfo is returned only when the server version is strictly
 * greater; otherwise, or on a bad status, the result is null.
 */
package com.velroto.superyellowpage.parser;

import android.text.TextUtils;

import com.pelnerix.android.common.parser.BaseParser;
import com.pelnerix.android.common.utils.Logger;
import com.velroto.superyellowpage.modelbean.PkgInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PkgInfoParser extends BaseParser<PkgInfo> {
	
	private PkgInfo pkg;

	public void setPkg(PkgInfo pkg) {
		this.pkg = pkg;
	}

	@Override
    public PkgInfo parseJSON(String param) throws JSONException {
		if(TextUtils.isEmpty(param))
		{
			return null;
		}
		JSONObject response = new JSONObject(param);
	    String status = response.optString("status");
		if (status == null || !status.equals("0")) {
			return null;  //status错误 直接返回
		}
	    PkgInfo nPkg = null;
	    if (pkg.getId() == 0) {//全国
	    	if (response.has("offline")) {
				JSONObject ojb = response.optJSONObject("offline");
				if (ojb != null) {
					// A missing pkg_ver reads as -1, so with local version 0 the test -1 > 0 fails
					// and no update is reported.
					if (pkg.getVer() < ojb.optInt("pkg_ver", -1)) {
						Logger.i("parser", "有更新 old ver = " + pkg.getVer() + " new ver = " + ojb.optInt("pkg_ver"));
						nPkg = new PkgInfo();
						nPkg.setId(0);
						nPkg.setName("全国");
						nPkg.setVer(ojb.optInt("pkg_ver"));
						nPkg.setPkgSize(ojb.optInt("pkg_size"));
						nPkg.setPkgUrl(ojb.optString("pkg_url"));
					} else {
						Logger.i("parser", "无更新 old ver = " + pkg.getVer() + " new ver = " + ojb.optInt("pkg_ver"));
					}
				}
			}
		} else { //地市的升级包信息
			if(response.has("cities")){
				JSONArray cities = response.optJSONArray("cities");
				for(int i = 0; cities != null && i < cities.length(); i++){
					JSONObject cjb = cities.optJSONObject(i);
					if(cjb != null && pkg.getId() == cjb.optInt("id", -1)){
						if(pkg.getVer() < cjb.optInt("ver", -1)){
							nPkg = new PkgInfo();
							nPkg.setId(cjb.optInt("id"));
							nPkg.setName(cjb.optString("name"));
							nPkg.setVer(cjb.optInt("ver"));
							nPkg.setPkgSize(cjb.optInt("size"));
							nPkg.setPkgUrl(cjb.optString("pkg"));
						}
						// Only the first city with a matching id is considered; the scan stops
						// there whether or not its version was newer.
						break;
					}
				}
			}
		}
		return nPkg;
	}

}
