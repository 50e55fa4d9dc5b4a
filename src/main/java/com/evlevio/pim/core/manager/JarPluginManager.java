package com.evlevio.pim.core.manager;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import com.evlevio.pim.foundation.lang.model.JarConfig;

public interface JarPluginManager {
	public void downoadJarFile(JarConfig jarConfig);
	/**
	 * TargetApi only silences lint; callers must check the API level before calling.
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public void excuteJar(JarConfig jar , Context context);
	public void removeFile(JarConfig jarConfig);
	public JarConfig getJarConfig();
	
}
