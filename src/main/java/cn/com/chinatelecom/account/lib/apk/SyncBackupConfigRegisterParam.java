/*
 * Serializable input for backup configuration registration, naming the app by ID, name, version
 * and package and listing each data type to back up as a SyncDataTypeStruct.
 */
package cn.com.chinatelecom.account.lib.apk;

import java.io.Serializable;
import java.util.List;

/**
 * 备份注册参数
 */
public class SyncBackupConfigRegisterParam implements Serializable {

	private static final long serialVersionUID = -7022498566684525881L;
	
	/** 应用ID */
	public String appID;

	/** 应用名称*/
	public String name;

	/** 客户端版本号 */
	public String AppVersion;

	/**
	 * 应用包名
	 */
	public String appPackageName;

	/**
	 * 需要备份的数据类型列表
	 */
	public List<SyncDataTypeStruct> DataTypeConfig;
}
