/*
 * Integer codes for three kinds of sync: sync, upload and download.
 */
package com.evlevio.pim.proto;

/**
 * 同步服务接口
 */
public interface SyncService {

	public static final int SYNC_TYPE_SYNC = 1;

	public static final int SYNC_TYPE_UPLOAD = 2;

	public static final int SYNC_TYPE_DOWNLOAD = 3;
}
