/*
 * Serializable account authorization reply made of public fields: a numeric result code with its
 * description, user info, access token, registered app version and a backup registration flag.
 */
package cn.com.chinatelecom.account.lib.apk;

import java.io.Serializable;

/**
 * 帐号授权返回参数
 */
public class AccountAuthorizeResult implements Serializable {
	
	private static final long serialVersionUID = 5268772293272363744L;

	public int result;                    //错误码
	public String errorDescription; //错误描述
	public PrdUserInfo accountInfo;        // 信息
	public String AccessToken;              //请求客户端 token
	public String RegisteredAppVersion; // 应用客户端版本号
	
	/**
	 * 备份注册标志
	 */
	public int SyncBackupRegFlag;
	
}
