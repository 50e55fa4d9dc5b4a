package com.galdador.foundation.utils;

import android.os.Environment;
import android.os.StatFs;

/**
 * The app's file helpers under this library's package name, with the secondary storage path and
 * the free internal space.
 */
public class FileUtils extends com.evlevio.pim.foundation.lang.utils.FileUtils {

	/**
	 * The first secondary storage the system names (some phones keep their card there), or "".
	 */
	public static String getFile() {
		String secondary = System.getenv("SECONDARY_STORAGE");
		return secondary == null ? "" : secondary.split(":")[0];
	}

	/**
	 * The free space of the internal data storage, in megabytes.
	 */
	public static long getAvailableInternalMemorySize() {
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		return stat.getAvailableBytes() / (1024 * 1024);
	}
}
