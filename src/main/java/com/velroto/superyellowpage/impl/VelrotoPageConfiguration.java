/*
 * Builder-style setup for the SDK. Each setter checks its argument and writes it straight into a
 * static field of Constant, so the value takes effect when the setter runs, not at build time, and
 * outlives the builder. build stores the context, runs the default initialisation and wraps the
 * context in the configuration object.
 */
package com.velroto.superyellowpage.impl;

import android.content.Context;
import android.text.TextUtils;

import com.velroto.superyellowpage.utils.Constant;

public class VelrotoPageConfiguration {
	private static final String API_KEY_NULL_EXCEPTION_MSG = "API_KEY is null,please check your code";
	private static final String API_SECRET_NULL_EXCEPTION_MSG = "API_SECRET is null,please check your code";
	private static final String ACTIVITY_NULL_EXCEPTION_MSG = "activity is not exists,please check your code";
	private static final String INTENTKEY_NULL_EXCEPTION_MSG = "intentkey is null,please check your code";

    public Context context;

	private VelrotoPageConfiguration(final Builder builder) {
		context = builder.context;
	}

	/**
	 * Setters can be chained in any order. A later call overwrites the Constant field set by an
	 * earlier one, even when the two calls come from different builders.
	 */
	public static class Builder {
		private Context context;

		public Builder apiKey(String apiKey) {
			// TextUtils.isEmpty treats null and the empty string alike, so both throw.
			if (TextUtils.isEmpty(apiKey)) {
				throw new IllegalArgumentException(API_KEY_NULL_EXCEPTION_MSG);
			}
			Constant.API_KEY = apiKey;
			return this;
		}

		public Builder apiSecret(String apiSecret) {
			if (TextUtils.isEmpty(apiSecret)) {
				throw new IllegalArgumentException(API_SECRET_NULL_EXCEPTION_MSG);
			}
			Constant.API_SECRET = apiSecret;
			return this;
		}

		/* 设置intent的键和值 */
		public Builder intentKeyValue(String intentkey,String value) {
			// Only the key is checked; the value may be null or empty and is stored as given.
			if (intentkey == null || intentkey.equals("")) {
				throw new IllegalArgumentException(INTENTKEY_NULL_EXCEPTION_MSG);
			}
			Constant.intentKey = intentkey;
			Constant.intentValue = value;
			return this;
		}
		
		/* 设置登录页面的包名和类名 */
		public Builder startLoginActivity(String pkg,String cls) {
			// Both names must be non-empty; if either check fails, neither Constant field is
			// changed.
			if (TextUtils.isEmpty(pkg)||TextUtils.isEmpty(cls)) {
				throw new IllegalArgumentException(ACTIVITY_NULL_EXCEPTION_MSG);
			}
			Constant.PKG_NAME = pkg;
			Constant.CLASS_NAME = cls;
			return this;
		}
		
		/* 日志显示控制，共包括0-5六个等级 */
		public Builder setLoggerLevel(int level) {
			// Clamps the level to the range 0 to 5: for example, 9 stores 5 and -2 stores 0.
			if(level>5){
				Constant.LOGGER_LEVEL = 5;
			}else if(level<0){
				Constant.LOGGER_LEVEL = 0;
			}else{
				Constant.LOGGER_LEVEL = level;
			}
			return this;
		}

		/* h5网页缓存目录路径，可自定义 */
		public Builder htmlCacheDir(String savePath) {
			// Unlike apiKey, an empty path is ignored silently and the earlier value stays.
			if (!TextUtils.isEmpty(savePath)) {
				Constant.APP_H5_CACHE_DIRNAME = savePath;
			}
			return this;
		}
		
		/* 本地运行时存储目录 */
		public Builder phoneRootDir(VelrotoApiFactory.PhoneRootDir savePath) {
			if (savePath!=null) {
				Constant.APP_ROOT_DIRNAME = savePath;
			}
			return this;
		}
		
		/* 定位方式 */
		public Builder locationMode(VelrotoApiFactory.LocationMode mode) {
			if (mode!=null) {
				Constant.locationmode = mode;
			}
			return this;
		}
		
		/* 定位使用的key */
		public Builder locationKey(String key) {
			if (key!=null&&!key.equals("")) {
				Constant.locationKey = key;
			}
			return this;
		}
		
		/* 离线文件存放的目录名称 */
		public Builder offlineFileDir(String savePath) {
			if (!TextUtils.isEmpty(savePath)) {
				Constant.APP_SUB_DIRNAME = savePath;
			}
			return this;
		}

		/* ivr宫格文件存放的目录名称 */
		public Builder ivrFileDir(String savePath) {
			if (!TextUtils.isEmpty(savePath)) {
				Constant.APP_IVR_DIRNAME = savePath;
			}
			return this;
		}
		
		public VelrotoPageConfiguration build(Context context) {
			// The context is stored before initDefaultValues and the constructor read it. It is
			// kept as given, not converted to the application context.
			this.context = context;
			initDefaultValues(context);
			return new VelrotoPageConfiguration(this);
		}

		private void initDefaultValues(Context context) {
		}
	}
}
