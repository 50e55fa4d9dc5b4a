/*
 * Holds app-wide yellow-page state in one process-wide instance reached through getInstance. The
 * state includes search history, city and province lists, tag classes, the offline file name and a
 * phone length index, all kept in public mutable fields. Search history maps each keyword to the
 * time it was last entered.
 */
package com.velroto.superyellowpage.app;

import android.content.Context;

import com.velroto.superyellowpage.impl.VelrotoPageConfiguration;
import com.velroto.superyellowpage.modelbean.Category;
import com.velroto.superyellowpage.modelbean.City;
import com.velroto.superyellowpage.modelbean.Province;
import com.velroto.superyellowpage.modelbean.TelLengthIndex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApplicationMap {
	private static final String TAG = ApplicationMap.class.getSimpleName();
	private Context context;
	

	/**
	 * Insertion-ordered, so inserting a keyword that is already present updates its time but
	 * leaves its place in iteration order unchanged.
	 */
	public LinkedHashMap<String, Long> searchHistoryMap = new LinkedHashMap<String, Long>();

	public List<City> cityList = new ArrayList<City>();

	public List<Province> proList = new ArrayList<Province>();

	public Map<Integer, String> tagClassesMap = new HashMap<Integer, String>();

	public String offlineFileName; // 离线数据文件

	public String cityJsonStr;

	public Category disCategory;

	public List<TelLengthIndex> indexList = new ArrayList<TelLengthIndex>();
	
	
	
	public String getPreviousUrl() {
		return "";
	}

	public synchronized void setCityJsonStr(String cityJsonStr) {
	}
	

	public static ApplicationMap getInstance() {
		return SingletonHolder.instance;
	}

	private String getAssetsFileName() {
		return null;
	}

	private void startCacheService() {

	}

	
	
	/**
	 * The JVM runs this class's static initializer only on the first getInstance call and only
	 * once, so the instance is created lazily and without explicit locking.
	 */
	private static class SingletonHolder {
		private static ApplicationMap instance = new ApplicationMap();
	}

	/**
	 * Private, so getInstance is the only way to obtain the object.
	 */
	private ApplicationMap() {
		
	}

	/**
	 * Synchronized on the instance, the same lock used by setCityJsonStr.
	 */
	public synchronized void init(VelrotoPageConfiguration config) {
	}

	protected void doInitConfig() {
		
	}

	public void getAllSearchHistory() {
	}
	
	public void saveAllHistory(){
	}
	
	public void sortAllHistory(){
	}
	
	/**
	 * Null and empty keywords are dropped, and a repeated keyword overwrites its time. For
	 * example, "a" inserted at 100 and again at 200 leaves the single entry a=200.
	 */
	public void insertNewHistory(String keyword) {
		if (keyword != null && !"".equals(keyword)) {				
		searchHistoryMap.put(keyword, System.currentTimeMillis());
		sortAllHistory();
		}
	}

	/**
	 * Empties the in-memory map only.
	 */
	public void clearAllHistory() {
		searchHistoryMap.clear();		
	}

	
	protected String getDeviceID(Context context) {		
		return "000000000000000";
	}

	/**
	 * Returns the shared list itself, not a copy, so a caller's changes affect every other reader.
	 */
	public List<City> getCityList() {
		return this.cityList;
	}

	public List<Province> getProvinceList() {
		return this.proList;
	}
	
	protected List<Province> parseProvinceList() {
		return null;
	}

	protected List<City> parseCityList() {
		return new ArrayList<City>();
	}

	public int getCityIdByName(String city_name) {
		return 0;
	}

	public City findCityByName(String city_name) {
		return null;
	}

	public void onExit() {
	}

}
