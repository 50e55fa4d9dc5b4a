/*
 * Turns an offline-data response into package descriptions for up to four fixed data files, "hot",
 * "mobiloc", "bkwd" and "flag", added in that order. The caller supplies the local version of each
 * file through setVersion before parsing, and the full-data link is filled in only when the
 * server's data version differs from that local one.
 */
package com.velroto.superyellowpage.parser;

import android.text.TextUtils;

import com.pelnerix.android.common.parser.BaseParser;
import com.velroto.superyellowpage.modelbean.OfflinePkgInfo;
import com.velroto.superyellowpage.modelbean.OfflinePkgInfos;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflinePkgInfosParser extends BaseParser<OfflinePkgInfos> {
	
	/**
	 * Keyed by the same file names used in parseJSON; parsePkgInfo looks up each file present in
	 * the response here.
	 */
	private Map<String,String> versionMap = new HashMap<String, String>();
	
	public void setVersion(Map<String, String> versionMap) {
		this.versionMap = versionMap;
	}

	@Override
	public OfflinePkgInfos parseJSON(String jsonParam) throws JSONException {
		OfflinePkgInfos offlineInfo = null;
		if (TextUtils.isEmpty(jsonParam)) return offlineInfo;
	    JSONObject response = new JSONObject(jsonParam);
	    String status = response.optString("status");
	    // A non-"0" status returns null rather than an empty OfflinePkgInfos.
	    if (status != null && status.equals("0")) {
	    	offlineInfo = new OfflinePkgInfos();
	    	JSONObject obj;
	    	if (response.has("hot")) {
	    		obj = response.optJSONObject("hot");
	    		OfflinePkgInfo info = parsePkgInfo(obj,"hot");
	    		offlineInfo.getPkgs().add(info);
			}
	    	
	    	if (response.has("mobiloc")) {
	    		obj = response.optJSONObject("mobiloc");
	    		OfflinePkgInfo info = parsePkgInfo(obj,"mobiloc");
	    		offlineInfo.getPkgs().add(info);
			}
	    	
	    	if (response.has("bkwd")) {
	    		obj = response.optJSONObject("bkwd");
	    		OfflinePkgInfo info = parsePkgInfo(obj,"bkwd");
	    		offlineInfo.getPkgs().add(info);
			}
	    	
	    	if (response.has("flag")) {
	    		obj = response.optJSONObject("flag");
	    		OfflinePkgInfo info = parsePkgInfo(obj,"flag");
	    		offlineInfo.getPkgs().add(info);
			}
	    }
		return offlineInfo;
	}
	
	private OfflinePkgInfo parsePkgInfo(JSONObject obj,String fileName) {
		OfflinePkgInfo info = new OfflinePkgInfo();
		info.setFileName(fileName);
		info.setDelta_ver(obj.optString("delta_ver"));
		info.setDelta_link(obj.optString("delta_link"));
		info.setDelta_hash(obj.optString("delta_hash"));
		info.setDelta_size(obj.optString("delta_size"));
		info.setFull_ver(obj.optString("data_ver"));
		info.setFull_hash(obj.optString("data_hash"));
		info.setFull_size(obj.optString("data_size"));
		// Delta fields are always copied, but the full link depends on the version check: local
		// "5" against server data_ver "5" leaves it at the bean's default, while server "6" sets
		// it.
		if (!versionMap.get(fileName).equals(obj.optString("data_ver")))
			info.setFull_link(obj.optString("data_link"));
		return info;
	}

}
