/*
 * Serializable report of one backup operation's outcome: device ID, data type ID, item index
 * within that type, result code, description and local timestamp, all held as strings.
 */
package cn.com.chinatelecom.account.lib.apk;

import java.io.Serializable;

/**
 * 备份状态接口参数
 *
 */
public class SyncBackupStateParam implements Serializable {

	private static final long serialVersionUID = 1979760147488786923L;
	/**
	 * App 终端设备唯一标识
	 */
	public String AppDeviceNo;
	/**
	 * 备份所属类型的ID
	 */
	public String SyncBackupDataTypeID;
	/**
	 * 备份资源再备份类型下的唯一标识
	 */
	public String SyncBackupIndex;
	/**
	 * 结果码
	 */
	public String ResultCode;
	/**
	 * 结果信息描述
	 */
	public String ResultDescription;
	/**
	 * 本地时间戳
	 */
	public String SyncBackupTimeStamp;
}
