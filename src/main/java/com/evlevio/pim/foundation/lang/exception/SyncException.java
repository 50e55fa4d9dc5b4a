/*
 * Unchecked exception that carries a sync status code and turns codes into fixed user-facing
 * messages. Negative constants name local, network and server outcomes, while the instance
 * getDescription also maps positive codes 1 to 14 and 72, which no constant names. Two lookups
 * exist: the instance method reads the stored code and caches its result in the description field,
 * and the static one takes any code but covers a different set of cases. The same code can
 * therefore resolve differently, for example code 1 gets its own text from the instance method and
 * the default text from the static one.
 */
package com.evlevio.pim.foundation.lang.exception;

public class SyncException extends RuntimeException {


	public static final int STATUS_CODE_OK = 200;
	//网络异常
	public static final int STATUS_CODE_ERROR_NETWORK = -2;
	/**
	 * In both lookups -1, -3, -100, -201 and -202 end with the same text as the default branch,
	 * whether a case matches them or not, so editing the default text changes only the unmatched
	 * ones.
	 */
	public static final int STATUS_CODE_ERROR_UNKNOW = -1;
	//服务器异常
	public static final int STATUS_CODE_ERROR_SERVER = -3;
	//超过重试次数
	public static final int STATUS_CODE_ERROR_OVER_RETRYTIMES = -4;
	/*取消操作*/
	public static final int  STATUS_CODE_CANCEL_OPERATE = -5;
	//慢同步
	public static final int STATUS_CODE_ERROR_SLOW_SYNC = -100;
	//添加联系人失败
	public static final int STATUS_CODE_ERROR_ADD_CONTACT = -8;
	//无后台操作权限
	public static final int STATUS_CODE_ERROR_UNAUTHORIZED = -200;
	//调用接口错误
	public static final int STATUS_CODE_ERROR_BAD_REQUEST = -201;
	//本地配置错误
	public static final int STATUS_CODE_ERROR_CONFIG = -202;
	//服务器认证失败，token过期
    public static final int STATUS_CODE_ERROR_UNAUTHORIZED_TOKEN = -203;
    
	//客户端没有变化的联系人
	public static final int STATUS_CODE_CLIENT_NOT_CHANGE = -301;
	//服务端端没有变化的联系人
	public static final int STATUS_CODE_SERVER_NOT_CHANGE = -302;
	//服务端为空
	public static final int STATUS_CODE_ERROR_SERVER_NULL = -303;
	//客户端为空
	public static final int STATUS_CODE_ERROR_CLIENT_CONTACT_NULL = -304;
	/**
	 * Codes -301 to -307 map to identical text in both lookups.
	 */
	public static final int STATUS_CODE_ERROR_SERVER_CALL_NULL = -305;
	public static final int STATUS_CODE_ERROR_CLIENT_CALL_NULL = -306;
	public static final int STATUS_CODE_ERROR_CLIENT_SMS_NULL = -307;
	/**
	 * （头像空间不足）
	 */
	public static final String WARRING_PORTRAIT_OUTMEMORY = "由于联系人头像过大,联系人写入已成功但未写入头像。";


	/**
	 * Assigned only by the constructors and never changed; the instance getDescription switches on
	 * it.
	 */
	private int code;
	/**
	 * Null until the instance getDescription runs, which overwrites it on every call; nothing else
	 * in the class reads it.
	 */
	private String description;

	/**
	 * Carries no message or cause, so the meaning is recovered only through getCode or
	 * getDescription.
	 */
	public SyncException(int code) {
		super();
		this.code = code;
	}

	/**
	 * Keeps the underlying failure as cause while tagging it with a status code, such as -2 for a
	 * network failure.
	 */
	public SyncException(int code,Throwable throwable) {
		super(throwable);
		this.code = code;
	}


	public int getCode() {
		return code;
	}


	/**
	 * Switches on the stored code, writes the chosen text into description and returns it. Several
	 * codes share one message: 9 through 13 all return the same text, as do 1, 3, 4, 5 and 7, the
	 * pair 6 and 8, and the pair 2 and 72.
	 */
	public String getDescription() {
	    switch (code) {
	    case  STATUS_CODE_ERROR_UNKNOW:
	       description = "您的网络不稳定，请稍后再试!";
	        break;
	        case STATUS_CODE_ERROR_NETWORK:
	       description = "失败,手机网络故障,请稍候再试!";
	        break;
	        case  STATUS_CODE_ERROR_OVER_RETRYTIMES:
	        description = "超出最大重试次数!";
	        break;
	        case STATUS_CODE_ERROR_SERVER:
	       description = "您的网络不稳定，请稍后再试!";
	        break;
	        // Positive codes are matched only here; the static lookup sends every one of them to
	        // its default.
	        case 1:
	        description = "天翼帐号状态异常，详情请咨询当地运营商。";
	         break;    
	        case 2:
	        description = "密码过于简单或首次登录，请重置密码。";
	         break;
	        case 3:
	        description = "天翼帐号状态异常，详情请咨询当地运营商。";
	         break;
	        case 4:
	        description = "天翼帐号状态异常，详情请咨询当地运营商。";
	            break;
	        case 5:
	        description = "天翼帐号状态异常，详情请咨询当地运营商。";
	            break;
	        case 6:
	        description = "未知错误，详情请咨询当地运营商。";
	            break;
	        case 7:
	        description = "天翼帐号状态异常，详情请咨询当地运营商。";
	            break;
	        case 8:
	        description = "未知错误，详情请咨询当地运营商。";
	            break;
	        // Case order does not matter in a switch, so 72 matches like any other case and
	        // returns the same text as code 2.
	        case 72:
	        description = "密码过于简单或首次登录，请重置密码。";
	            break;
	        case 9:
	        description = "帐号或密码错误，请重新输入。";
	            break;
	        case 10:
	        description = "帐号或密码错误，请重新输入。";
	            break;
	        case 11:
	        description = "帐号或密码错误，请重新输入。";
	            break;
	        case 12:
	        description = "帐号或密码错误，请重新输入。";
	            break;
	        case 13:
	        description = "帐号或密码错误，请重新输入。";
	            break;
	        case 14:
	        description = "您重试的次数过多，请稍后在登录。";
	            break;
	    case  STATUS_CODE_ERROR_ADD_CONTACT:
	        description = "添加联系人失败!";
	        break;
	    case STATUS_CODE_ERROR_SLOW_SYNC:
	        description = "您的网络不稳定，请稍后再试!";
	        break;
	    case STATUS_CODE_ERROR_UNAUTHORIZED:
	        description = "服务器认证失败，请尝试切换网络链接!";
	        break;
	    case STATUS_CODE_ERROR_BAD_REQUEST:
	    	description = "您的网络不稳定，请稍后再试!";
	        break;
        case STATUS_CODE_ERROR_UNAUTHORIZED_TOKEN:
            description = "服务器认证失败，请重新登录帐户!";
            break;
	    case STATUS_CODE_CANCEL_OPERATE:
	        description = "取消操作。";
	        break;
	    case STATUS_CODE_CLIENT_NOT_CHANGE:
	    	description = "客户端无变化的联系人!";
	        break;
	    case STATUS_CODE_SERVER_NOT_CHANGE:
	    	description = "服务端无变化的联系人!";
	        break;
	    case STATUS_CODE_ERROR_SERVER_NULL:
	    	description = "您云端的联系人为空，请先同步或上传通讯录后再进行下载操作！";
	        break;
	    case STATUS_CODE_ERROR_CLIENT_CONTACT_NULL:
	    	description = "手机终端联系人为空,请执行同步或者下载操作。";
	        break;
	    case STATUS_CODE_ERROR_SERVER_CALL_NULL:
	    	description = "您云端的通话记录为空！";
	        break;
	    case STATUS_CODE_ERROR_CLIENT_CALL_NULL:
	    	description = "手机终端通话记录为空,请执行下载操作。";
	        break;
	    case STATUS_CODE_ERROR_CLIENT_SMS_NULL:
	    	description = "手机终端短信为空,请执行下载操作。";
	        break;
	    // Reached by every code without a case, including 0, 200 and -202 in this method.
	    default:
	        //获取异常错误失败
	        description = "您的网络不稳定，请稍后再试!";
	        break;
	    }
	    return description;
	}
	/**
	 * Stateless lookup for callers holding only a code. Every path assigns description, so the
	 * initial empty string is never returned. Cases cover -2, -4, -5, -8, -100, -200, -202, -203
	 * and -301 to -307, while -1, -3, -201 and all positive codes fall to the default.
	 */
	public static String getDescription(int code) {
		String description = "";
		switch (code) {
		case STATUS_CODE_ERROR_NETWORK:
			description = "失败,手机网络故障,请稍候再试!";
			break;
		case  STATUS_CODE_ERROR_OVER_RETRYTIMES:
			description = "超出最大重试次数!";
			break;
		case  STATUS_CODE_ERROR_ADD_CONTACT:
			description = "添加联系人失败！";
			break;
		case STATUS_CODE_ERROR_SLOW_SYNC:
			description = "您的网络不稳定，请稍后再试!";
			break;
		case STATUS_CODE_ERROR_UNAUTHORIZED:
			description = "服务器认证失败，请尝试切换网络链接!";
			break;
		case STATUS_CODE_ERROR_UNAUTHORIZED_TOKEN:
			description = "服务器认证失败，请重新登录帐户!";
			break;
		case STATUS_CODE_CANCEL_OPERATE:
			description = "取消操作。";
			break;
		case STATUS_CODE_CLIENT_NOT_CHANGE:
			description = "客户端无变化的联系人!";
			break;
		case STATUS_CODE_SERVER_NOT_CHANGE:
			description = "服务端无变化的联系人!";
			break;
		case STATUS_CODE_ERROR_SERVER_NULL:
			description = "您云端的联系人为空，请先同步或上传通讯录后再进行下载操作！";
			break;
		case STATUS_CODE_ERROR_CLIENT_CONTACT_NULL:
			description = "手机终端联系人为空,请执行同步或者下载操作。";
			break;
		case STATUS_CODE_ERROR_SERVER_CALL_NULL:
			description = "您云端的通话记录为空！";
			break;
		case STATUS_CODE_ERROR_CLIENT_CALL_NULL:
			description = "手机终端通话记录为空,请执行下载操作。";
			break;
		case STATUS_CODE_ERROR_CLIENT_SMS_NULL:
			description = "手机终端短信为空,请执行下载操作。";
			break;
		case STATUS_CODE_ERROR_CONFIG:
			description = "您的网络不稳定，请稍后再试!";
			break;
		default:
			//获取异常错误失败
			description = "您的网络不稳定，请稍后再试!";
			break;
		}
		return description;
	}
}
