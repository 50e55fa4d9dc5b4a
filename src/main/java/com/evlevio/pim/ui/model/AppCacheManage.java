/*
 * A single shared cache of per-app state, keyed by app id. It holds list items, status text views,
 * item views, info ids and download percentages in separate hash maps, along with a list of app
 * ids. getInterface creates the instance on first use. A put for an id that is already present
 * replaces its value, and lookups for unknown ids return null. getListItems and getDownloadAppIds
 * return the live collections, so callers' changes show up in the cache, while the setters swap in
 * a whole new collection.
 */
package com.evlevio.pim.ui.model;

import android.widget.TextView;

import com.evlevio.pim.foundation.lang.model.FoundAppListItem;
import com.evlevio.pim.ui.view.FoundAppListItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppCacheManage {

	private Map<String, FoundAppListItem> listItems = new HashMap<String, FoundAppListItem>();

	private List<String> downloadAppIds = new ArrayList<String>();

	private Map<String, TextView> appIdAndView = new HashMap<String, TextView>();

	private Map<String, FoundAppListItemView> appIdAndItemView = new HashMap<String, FoundAppListItemView>();

	private Map<String, String> appIdAndInfoId = new HashMap<String, String>();

	/**
	 * getPercent returns null for an app with no stored percent, including after removePercent.
	 */
	private Map<String, Integer> appIdAndPercent = new HashMap<String, Integer>();

	// 存储当前应用包的id和apk安装包的更新百分比
	public void putAppIdAndPercent(String appId, Integer percent) {
		appIdAndPercent.put(appId, percent);
	}

	// 获取应用包的更新百分比
	public Integer getPercent(String appId) {
		return appIdAndPercent.get(appId);
	}

	// 删除应用包的百分比
	public void removePercent(String appId) {
		appIdAndPercent.remove(appId);
	}

	/**
	 * The field is public, so it can be assigned directly as well as through getInterface.
	 */
	public static AppCacheManage appCacheManage;

	/**
	 * Creates the instance on the first call and returns that same instance on every later call.
	 */
	public static AppCacheManage getInterface() {
		if (appCacheManage == null) {
			appCacheManage = new AppCacheManage();
		}
		return appCacheManage;
	}

	public Map<String, FoundAppListItem> getListItems() {
		return listItems;
	}

	public void setListItems(Map<String, FoundAppListItem> listItems) {
		this.listItems = listItems;
	}

	public void listItemsPut(String appId, FoundAppListItem appItem) {
		listItems.put(appId, appItem);
	}

	public FoundAppListItem getAppListItem(String appId) {
		return listItems.get(appId);
	}

	public List<String> getDownloadAppIds() {
		return downloadAppIds;
	}

	public void setDownloadAppIds(List<String> downloadAppIds) {
		this.downloadAppIds = downloadAppIds;
	}

	public TextView getTextViewById(String id) {
		return appIdAndView.get(id);
	}

	public void putAppIdAndView(String id, TextView view) {
		appIdAndView.put(id, view);
	}

	public void putAppIdAndListView(String id, FoundAppListItemView view) {
		appIdAndItemView.put(id, view);
	}

	public FoundAppListItemView getListItemView(String id) {
		return appIdAndItemView.get(id);
	}

	public void putAppInfoId(String appId, String appInfoId) {
		appIdAndInfoId.put(appId, appInfoId);
	}

	public String getAppInfoId(String appId) {
		return appIdAndInfoId.get(appId);
	}

}
