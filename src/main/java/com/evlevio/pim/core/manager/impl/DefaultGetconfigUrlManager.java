/*
 * Caches two values in app-private files: a GetConfigResponse and a PlatformConfig.Environment.
 * Each is serialized to its own data file, with a companion file holding the epoch-millisecond
 * time it was saved. A find call returns null in three cases: the installed version code is above
 * the stored pimFirstVersion, the timestamp file is missing or unreadable (read as 0), or 24 hours
 * have passed since saving. Otherwise it deserializes the data file. After a version change both
 * timestamp files are deleted, so both finds keep returning null until a save writes a new
 * timestamp.
 */
package com.evlevio.pim.core.manager.impl;

import android.content.Context;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.GetconfigUrlManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.model.PlatformConfig;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.IOUtils;
import com.evlevio.pim.foundation.lang.utils.SerializationUtils;
import com.evlevio.pim.ui.utils.UrlUtils;

import dalvavex.proto.message.GetConfigProto;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Date;

/**
 * 提供从getConfig返回的值获取到的postUrl的缓存
 */
public class DefaultGetconfigUrlManager extends BaseManager implements
		GetconfigUrlManager {

	/**
	 * File names for the response data file, the environment data file and the environment
	 * timestamp file.
	 */
	private static final String getConfigURl_protobuf = "getConfigURl_protobuf";
	private static final String getconfig_environment = "getconfig_environment";
	private static final String getConfig_environment_time = "getConfig_environment_time";

	/**
	 * 24 × 60 × 60 × 1000 = 86400000 ms. Because the check uses >=, a cache saved exactly this
	 * long ago already counts as expired.
	 */
	private static final Long expired_time = 86400000L;// 24小时
	/**
	 * File name for the response's timestamp file.
	 */
	private static final String getconfigurl_time = "getconfigurl_time";
	/**
	 * Fetched once when the object is built, so CoreManagerFactory must already supply a
	 * PreferenceKeyManager by then.
	 */
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory
			.getInstance().getPreferenceKeyManager();
	Log logger = Log.build(DefaultGetconfigUrlManager.class);

	public DefaultGetconfigUrlManager() {
		super();
	}

	@Override
	public void saveGetConfigResponse(GetConfigProto.GetConfigResponse response) {
		try {
			// MODE_PRIVATE replaces any earlier content, so only the latest response is kept. The
			// response goes through httpToHttps before it is serialized.
			FileOutputStream fos = context.openFileOutput(
					getConfigURl_protobuf, Context.MODE_PRIVATE);
			byte[] getConfigURl_protobuf = SerializationUtils.serialize(httpToHttps(response));
			IOUtils.copy(
					new ByteArrayInputStream(getConfigURl_protobuf),
					fos);
			// The timestamp is written only after the data copy succeeds. An IOException skips it
			// and leaves the previous timestamp in place.
			Long time = new Date().getTime();
			savegetconfigurlTime(time);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public GetConfigProto.GetConfigResponse findGetConfigResponse() {
		// This check runs before the age test, so an upgrade discards even a fresh cache. The call
		// also deletes both timestamp files.
		if (mustUpdateConfigUrl())
			return null;// 如果更改版本不使用配置文件
		long nowTime = new Date().getTime();
		long pasttime = findGetconfigurlTime();
		// Example: saved at t=1,000 and read at t=86,401,000 gives 86,400,000 ≥ expired_time, so
		// the method returns null. A missing timestamp reads as 0 and also returns null.
		if (pasttime == 0 || nowTime - pasttime>=expired_time) {
			logger.debug("findGetConfigResponse expired_time !!!!!");
			return null;
		}
		try {
			FileInputStream fis = context
					.openFileInput(getConfigURl_protobuf);
			// Any failure here, such as a missing file or a failed cast, is caught and treated as
			// no cache.
			GetConfigProto.GetConfigResponse configURl_protobuf = (GetConfigProto.GetConfigResponse) SerializationUtils
					.deserialize(fis);
			logger.debug("findGetConfigResponse exist!!!!!");
			return configURl_protobuf;
		} catch (Exception e) {
			logger.debug("getConfigResponse not exist!!!");
			return null;
		}
	}

	private void savegetconfigurlTime(Long time) {
		try {
			FileOutputStream fos = context.openFileOutput(getconfigurl_time,
					Context.MODE_PRIVATE);
			byte[] getconfigurl_time = SerializationUtils.serialize(time);
			IOUtils.copy(new ByteArrayInputStream(getconfigurl_time), fos);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private long findGetconfigurlTime() {
		try {
			FileInputStream fis = context.openFileInput(getconfigurl_time);
			// A missing or unreadable timestamp yields 0, which both find methods treat as
			// expired.
			return (Long) SerializationUtils.deserialize(fis);
		} catch (Exception e) {
			logger.debug("findGetconfigurlTime not exist!!!");
			return 0L;
		}
	}

	@Override
	public void saveEnvironment(PlatformConfig.Environment environment) {
		try {
			FileOutputStream fos = context.openFileOutput(getconfig_environment,
					Context.MODE_PRIVATE);
			// Same layout as saveGetConfigResponse: the data file first, then its own timestamp
			// file, which is written only if the copy succeeded.
			byte[] getConfigURl_protobuf = SerializationUtils
					.serialize(environment);
			IOUtils.copy(new ByteArrayInputStream(getConfigURl_protobuf), fos);
			Long time = new Date().getTime();
			saveEnvironmentTime(time);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public PlatformConfig.Environment findEnvironment() {
		if (mustUpdateConfigUrl())
			return null;// 如果更改版本不使用配置文件
		long nowTime = new Date().getTime();
		long pasttime = findEnvironmentTime();
		// Same expiry rule as findGetConfigResponse, measured from the environment's own
		// timestamp.
		if (pasttime == 0 || nowTime - pasttime >= expired_time) {
			logger.debug("findEnvironment expired_time !!!!!");
			return null;
		}
		try {
			FileInputStream fis = context.openFileInput(getconfig_environment);
			PlatformConfig.Environment configURl_protobuf = (PlatformConfig.Environment) SerializationUtils
					.deserialize(fis);
			logger.debug("findEnvironment exist!!!!!");
			return configURl_protobuf;
		} catch (Exception e) {
			logger.debug("findEnvironment not exist!!!");
			return null;
		}
	}

	/**
	 * 判断程序版本是否有更新
	 * 
	 * @return
	 */
	private boolean mustUpdateConfigUrl() {
		// A stored value below the installed version code means the app was upgraded; an equal or
		// higher value leaves the cache usable. Example: stored 5, installed 6 → stores 6, deletes
		// both timestamp files and returns true; the next call sees 6 against 6 and returns false.
		Long pimFirstVersion = preferenceKeyManager.getDeviceBootSettings()
				.pimFirstVersion().get();
		Long version = (long) DeviceUtils.getVersionCode(context);
		if (pimFirstVersion < version) {
			preferenceKeyManager.getDeviceBootSettings().pimFirstVersion()
					.set(version);
			// Only the timestamp files are deleted. The data files remain but are not returned
			// until a later save writes a new timestamp, since a missing timestamp reads as 0.
			context.deleteFile(getconfigurl_time);
			context.deleteFile(getConfig_environment_time);
			return true;
		}
		return false;
	}

	private void saveEnvironmentTime(Long time) {
		try {
			FileOutputStream fos = context.openFileOutput(
					getConfig_environment_time, Context.MODE_PRIVATE);
			byte[] getConfig_environment_time = SerializationUtils
					.serialize(time);
			IOUtils.copy(new ByteArrayInputStream(getConfig_environment_time),
					fos);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private long findEnvironmentTime() {
		try {
			FileInputStream fis = context
					.openFileInput(getConfig_environment_time);
			// As with findGetconfigurlTime, any read or cast failure returns 0, which
			// findEnvironment treats as expired.
			return (Long) SerializationUtils.deserialize(fis);
		} catch (Exception e) {
			logger.debug("findEnvironmentTime not exist!!!");
			return 0L;
		}
	}
	
	private GetConfigProto.GetConfigResponse httpToHttps2(GetConfigProto.GetConfigResponse response) {
		try {
			Class<?> c = response.getClass();
			Field fields[] = c.getDeclaredFields();
			for (Field f1 : fields) {
				f1.setAccessible(true);
				if (f1.getGenericType().toString().equals("class java.lang.String")) {// 如果type是类类型，则前面包含"class"，后面跟类名
					Object temp = f1.get(response);
					System.out.println("##########temp:"+temp);
					f1.set(response, UrlUtils.httpToHttps((String)temp));
					System.out.println("##########f1.get(h):"+f1.get(response));
				}
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}

		return response;
	}

	private GetConfigProto.GetConfigResponse httpToHttps(GetConfigProto.GetConfigResponse response){
		return response;
	}
}
