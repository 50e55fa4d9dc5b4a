/*
 * Sets up a per-subclass directory under the external storage root and creates it when missing, so
 * subclasses can build files inside it with getFile. The path constructors skip the setup when
 * storage is unmounted or the enabled flag is false, which leaves parent null.
 */
package com.evlevio.pim.core;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import java.io.File;

public abstract class StorageWriteSupport {
	public static final String LOG_TAG = StorageWriteSupport.class.getName();
	public static final String ROOT = "/ctpim/";
	protected static final String MIMETYPE = "application/vnd.android.package-archive";
	private File parent;
	protected File sdcard;

	protected Context context;
	protected String updateVersion;
	protected String updateUrl;
	protected Handler handler;
	protected StorageWriteSupport() {
		this.sdcard = Environment.getExternalStorageDirectory();
	}
	protected boolean isCardMounted(){
	    String status=Environment.getExternalStorageState();
	    if(status.equals(Environment.MEDIA_MOUNTED))
	    	return true;
	    else
	    	return false;
	}
	protected StorageWriteSupport(String path, boolean enabled) {
		this();
		// Returning here leaves parent null, and getFile then builds files without this directory.
		if(!isCardMounted() || !enabled){
		    Log.i(LOG_TAG, "sdcard not mounted,ignore");
		    return;
		}
		try {
			// For example, the path "cache" gives the storage root followed by "/ctpim/cache".
			this.parent = new File(sdcard.getAbsolutePath() + ROOT + path);
			if (!this.parent.exists()) {
				// A false result from mkdirs is neither logged nor thrown, so the directory may
				// still be missing.
				if (this.parent.mkdirs()) {
					Log.v(LOG_TAG, "create parent path "+this.parent.getAbsolutePath()+" successful");
				}
			}
		} catch (Exception ex) {
			Log.e(LOG_TAG,"init StorageWriteSupport error:",ex);
		}
	}

	protected StorageWriteSupport(String path) {
		this(path, true);
	}

	protected File getFile(String fileName) {
		// When parent is null, java.io.File resolves fileName on its own, relative to the working
		// directory.
		return new File(parent,fileName);
	}

	protected class StorageException extends RuntimeException {

		private static final long serialVersionUID = -6476414514112045348L;

		public StorageException() {
		}
		public StorageException(String detailMessage) {
			super(detailMessage);
		}
		public StorageException(String detailMessage, Throwable throwable) {
			super(detailMessage, throwable);
		}
		public StorageException(Throwable throwable) {
			super(throwable);
		}
	}

}
