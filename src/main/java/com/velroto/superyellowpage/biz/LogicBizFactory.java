/*
 * Hands out one shared instance per business or decoder type, created on the first request and
 * reused by every later caller. Each creator checks the field, locks on the class object and
 * checks again, so the object is built once. Creators that take a Context keep the Context from
 * the first call only. SharedPreferences helpers are the exception: a new one is built on every
 * call, and all of them use the same store name.
 */
package com.velroto.superyellowpage.biz;

import android.content.Context;

import com.pelnerix.android.common.utils.SharedPreferencesUtility;
import com.velroto.superyellowpage.biz.auth.AuthenticationBiz;
import com.velroto.superyellowpage.biz.icache.IcacheBiz;
import com.velroto.superyellowpage.biz.icache.IcacheBizImpl;
import com.velroto.superyellowpage.biz.offlinefile.CityDataBiz;
import com.velroto.superyellowpage.biz.offlinefile.CityDataBizImpl;
import com.velroto.superyellowpage.biz.search.SearchBiz;
import com.velroto.superyellowpage.biz.search.SearchBizImpl;
import com.velroto.superyellowpage.business.CategoryDatDecoder;
import com.velroto.superyellowpage.business.TelNumberDatDecoder;
import com.velroto.superyellowpage.business.TelNumberTagDecoder;

public class LogicBizFactory {
	private static IcacheBiz icacheBiz;
	private static CategoryDatDecoder categoryDecoder;
	private static TelNumberDatDecoder telNumberDatDecoder;
	private static TelNumberTagDecoder telNumberTagDecoder;
	private static SearchBiz searchBiz;
	private static AuthenticationBiz mAuthBiz;
	private static CityDataBiz cityDataBiz;

	/** 黄页的偏好设置文件名 */
	private static final String SP_NAME = "super_yellowpage";

	/**
	 * Only the Context from the first call reaches IcacheBizImpl; later calls return the stored
	 * object and ignore their argument.
	 */
	public static IcacheBiz createIcacheBiz(Context mContext) {
		if (icacheBiz == null) {
			synchronized (LogicBizFactory.class) {
				// Checked again inside the lock: a thread that passed the outer check while
				// another thread was creating the object finds the field set and does not build a
				// second one.
				if (icacheBiz == null) {
					icacheBiz = new IcacheBizImpl(mContext);
				}
			}
		}
		return icacheBiz;
	}

	public static CategoryDatDecoder createCategoryDatDecoder() {
		if (categoryDecoder == null) {
			synchronized (LogicBizFactory.class) {
				if (categoryDecoder == null) {
					categoryDecoder = new CategoryDatDecoder();
				}
			}
		}
		return categoryDecoder;
	}
	
	public static TelNumberDatDecoder createTelNumberDatDecoder() {
		if (telNumberDatDecoder == null) {
			synchronized (LogicBizFactory.class) {
				if (telNumberDatDecoder == null) {
					telNumberDatDecoder = new TelNumberDatDecoder();
				}
			}
		}
		return telNumberDatDecoder;
	}

	public static TelNumberTagDecoder createTelNumberTagDecoder() {
		if (telNumberTagDecoder == null) {
			synchronized (LogicBizFactory.class) {
				if (telNumberTagDecoder == null) {
					telNumberTagDecoder = new TelNumberTagDecoder();
				}
			}
		}
		return telNumberTagDecoder;
	}

	/**
	 * As with the cache object, the SearchBizImpl keeps whichever Context arrived first.
	 */
	public static SearchBiz createSearchBiz(Context mContext) {
		if (searchBiz == null) {
			synchronized (LogicBizFactory.class) {
				if (searchBiz == null) {
					searchBiz = new SearchBizImpl(mContext);
				}
			}
		}
		return searchBiz;
	}

	public static CityDataBiz createCityDataBiz() {
		if (cityDataBiz == null) {
			synchronized (LogicBizFactory.class) {
				if (cityDataBiz == null) {
					cityDataBiz = new CityDataBizImpl();
				}
			}
		}
		return cityDataBiz;
	}

	/**
	 * Not cached: each call returns a new wrapper, and every wrapper addresses the preferences
	 * file named by SP_NAME.
	 */
	public static SharedPreferencesUtility createSharedPreferencesUtility(Context context) {
		return new SharedPreferencesUtility(context, SP_NAME);
	}

}
