/*
 * Groups three nested enums used as shared constants: the backup, restore, sync and server-count
 * operations, the kinds of cached record (group, contact, portrait), and display styles.
 */
package com.britero.pim.share.model;

public class SyncMetadata {
	
	public static enum SyncType { 
		UPLOAD_CONTACT,DOWNLOAD_CONTACT,SYNC_CONTACT, //通讯录备份，通讯录还原，通讯录同步
		UPLOAD_SMS,DOWNLOAD_SMS,UPLOAD_MMS, //短信备份，短信还原
		UPLOAD_CALLLOG,DOWNLOAD_CALLLOG, //通话记录备份，通话记录还原
		INCREMENT_UPLOAD,INCREMENT_DOWNLOAD, //增量上传，增量下载
		GET_SERVER_CONTACT_COUNT, //获取服务器端备份的通讯录条数
		GET_SERVER_SMS_COUNT, //获取服务器端备份的短信条数
		GET_SERVER_CALL_COUNT //获取服务器端备份的通话记录条数 
	}
	public static enum DataType { GROUP, CONTACT, PORTRAIT }
	public static enum StyleType {SPINNER,PROGRESS,TEXT, ONLYTEXT }
	
}
