/*
 * Declares two download entry points with identical parameters: a Context, a URL string, a method
 * string, a target file name and a DownLoadCallback.
 */
package com.evlevio.pim.core.manager;

import android.content.Context;

import com.evlevio.pim.core.threadpool.DownLoadCallback;

public interface DownLoadManager {
	public void downLoadFile(Context application, String urlString, String method, String fileName, DownLoadCallback callback);
	public void PhoneMeetdownLoadFile(Context application, String urlString, String method, String fileName, DownLoadCallback callback);
}
