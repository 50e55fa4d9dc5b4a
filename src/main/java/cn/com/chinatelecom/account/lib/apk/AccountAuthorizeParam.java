/*
 * Serializable holder for an account authorization request: device number, local request
 * timestamp, authenticator code and a free-form JSON extension string.
 */
package cn.com.chinatelecom.account.lib.apk;

import java.io.Serializable;

/**
 * 用于帐号授权
 */
public class AccountAuthorizeParam implements Serializable {
	
	private static final long serialVersionUID = -6052410663564451382L;
	public String appDeviceNo;                 //应用终端唯一标识
	public String appTimeStamp;               //应用本地请求时间戳
	public String appAuthenticator;           //信息认证码
	public String extension; // 扩展字段，json格式
}
