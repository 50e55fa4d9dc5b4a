/*
 * Front end over the account client app: every public method first checks with checkPackage that
 * the package named in packageName is installed. If it is missing, the method answers locally,
 * mostly with code 20482. If it is present, it builds a new ApiFactory from mContext and hands the
 * call to the apk.Authorizer implementation that factory supplies. Login can also fall back to
 * WebTouchLogin, which starts DownloadApkActivity and blocks the calling thread until a reply
 * arrives through a MessageBox messenger.
 */
package cn.com.chinatelecom.account.lib.ct;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Message;
import android.util.Log;

import cn.com.chinatelecom.account.exception.TelecomAccountException;
import cn.com.chinatelecom.account.lib.apk.AppRegisterResult;
import cn.com.chinatelecom.account.lib.apk.AuthParam;
import cn.com.chinatelecom.account.lib.apk.AuthResult;
import cn.com.chinatelecom.account.lib.apk.SurfingTokenParam;
import cn.com.chinatelecom.account.lib.apk.SurfingTokenResult;
import cn.com.chinatelecom.account.lib.apk.SyncBackupConfigRegisterParam;
import cn.com.chinatelecom.account.lib.apk.SyncBackupStateParam;
import cn.com.chinatelecom.account.lib.apk.TelecomException;
import cn.com.chinatelecom.account.lib.apk.eAccountSwitchParam;
import cn.com.chinatelecom.account.lib.apk.eAccountSwitchResult;
import cn.com.chinatelecom.account.service.ApiFactory;

/**
 * 此类无法保证不报异常，必须自行try catch
 * 
 * 账户验证对象，负责完成用户账户操作，主要包括登录，登录成功后的数据验证，登录成功后的信息获取
 * 
 * 客户端处理的返回码和错误信息描述如下：
 * 
 * 4097 参数错误 8193 网络异常 12289 用户取消 16385 服务器返回异常 20481 客户端账户异常 20482
 * 客户端账户未找到
 * 
 */
public class Authorizer {
	private String TAG;
	
	/**
	 * Used for the package lookup, for starting the web login activity and for building each
	 * ApiFactory, so it must be non-null before any call.
	 */
	private final Context mContext;
	
	// 天翼账号客户端包名
	private final String packageName = "cn.com.chinatelecom.account";
	
	public Authorizer(Context mC) {
		mContext = mC;
	}
	
	/**
	 * 检测名称为str的包是否存在
	 * 
	 * @param str
	 */
	private boolean checkPackage(String str, Context context) {
		boolean b = false;
		ApplicationInfo packageinfo = null;
		// A null or empty name returns false without asking the package manager.
		if ((str != null) && (!"".equals(str))) {
			try {

				// An uninstalled package throws NameNotFoundException, which is caught, leaving
				// packageinfo null so the method returns false.
				packageinfo = context.getPackageManager().getApplicationInfo(str, 
						            PackageManager.GET_UNINSTALLED_PACKAGES);

				Log.i("system", "" + packageinfo);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

			if (packageinfo != null) {
				b = true;
			} else {
				b = false;
			}
		}
		return b;
	}
	
	private AuthResult WebTouchLogin(AuthParam authparam) {
		AuthResult result = new AuthResult();
		result.result = TelecomException.TelecomAPKNotFoundFlag;
		result.errorDescription = TelecomException.telecomAPKNotFoundString;
		result.accountInfo = null;
		
		// If any of the three request fields is null, the method returns 4097 at once and no
		// activity is started.
		if (authparam.appDeviceNo == null || authparam.appTimeStamp == null
				|| authparam.appAuthenticator == null) {
			result.result = TelecomException.TelecomParamErrorFlag;
			result.errorDescription = TelecomException.TelecomParamErrorString;
			return result;
		}
		
		try {
			// The messenger goes to the activity under the extra "InstallResult" so the activity
			// can post its AuthResult back to this MessageBox.
			MessageBox messageBox = new MessageBox();
			Intent Download = new Intent();
			Download.setClass(mContext, DownloadApkActivity.class);
			Download.putExtra("app_id", authparam.appDeviceNo); // 设备号
			Download.putExtra("Timestamp", authparam.appTimeStamp);
			Download.putExtra("Authenticator", authparam.appAuthenticator);
			Download.putExtra("InstallResult", messageBox.getMessenger()); // 用于接收返回结果

			// Needed because mContext need not be an Activity, and starting an activity from a
			// non-Activity context without a new task flag throws.
			Download.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Log.i("system", "startActivity");
			mContext.startActivity(Download);
			Log.i("system", "Waitover");

			// 在此阻塞等待
			Message msg = messageBox.waitForMessage();
			Log.d("devlog", "AuthorizerImpl：msg.what=" + msg.what + ", msg.obj=" + msg.obj);
			// The calling thread stays blocked in waitForMessage until the activity replies; a
			// null or non-AuthResult msg.obj throws here or on the next line and ends in the 65535
			// branch below.
			AuthResult reply = (AuthResult) msg.obj;
			// A web login result always carries -1 here, whatever value the activity sent.
			reply.SyncBackupRegFlag = -1;
			result = reply;
		} catch (Exception e) {
			e.printStackTrace();
			result.result = TelecomException.TelecomUndefinedExceptionFlag;
			result.errorDescription = TelecomException.TelecomUndefinedExceptionString;
		}
		return result;
	}
	
	/**
	 * 账户验证
	 * 
	 * 客户端存在时由客户端完成登录；客户端不存在，或返回未知错误、账户错误时，若支持网页登录则改用网页登录
	 * 
	 * @param authparam
	 * @return AuthResult 返回用户登录信息
	 * @throws TelecomAccountException
	 *             处理异常信息
	 */
	public AuthResult eAccountLogin(AuthParam authparam) throws TelecomAccountException {
		AuthResult result = new AuthResult();
		
		//客户端检测
		if (!checkPackage(packageName, mContext)) {		
			// With no client installed, web login is tried only when the caller set
			// WebLoginSupport; otherwise the caller gets 20482.
			if (authparam.WebLoginSupport) {
				return WebTouchLogin(authparam);
			} else {
				result.result = TelecomException.TelecomAPKNotFoundFlag;
				result.errorDescription = TelecomException.telecomAPKNotFoundString;
				return result;
			}
		}
		
		ApiFactory factory = new ApiFactory(mContext);
		cn.com.chinatelecom.account.lib.apk.Authorizer impl = factory.getImpl(cn.com.chinatelecom.account.lib.apk.Authorizer.class);
		result = impl.eAccountLogin(authparam);

		// Only the unknown (65535) and account (20481) errors trigger the web fallback, and only
		// with WebLoginSupport set. For example, a client reply of 20481 with WebLoginSupport true
		// is replaced by the web login result, while 8193 is returned unchanged. A
		// TelecomAccountException from impl propagates to the caller.
		if (TelecomException.TelecomUndefinedExceptionFlag == result.result || TelecomException.TelecomAccountErrorFlag == result.result) {
			if (authparam.WebLoginSupport) {
				return WebTouchLogin(authparam);
			}
		}
		
		return result;
	}

	/**
	 * 天翼快站会话ID申请接口
	 * 
	 * 该接口用于申请天翼快站访问的临时token
	 * 
	 * @param stparam
	 *            账户信息
	 * @return会话ID申请接口响应信息
	 * @warning 客户端未找到时返回，参见SurfingTokenResult
	 */
	public SurfingTokenResult getSurfingToken(SurfingTokenParam stparam) throws TelecomAccountException {
		SurfingTokenResult result = null;
		// The not-installed result sets only the code, leaving errorDescription at whatever
		// SurfingTokenResult gives it by default.
		if(!checkPackage(packageName,mContext)){
			result = new SurfingTokenResult();
			result.result = TelecomException.TelecomAPKNotFoundFlag;
			Log.d(TAG,"客户端不存在");
		} else {
			ApiFactory factory = new ApiFactory(mContext);
			cn.com.chinatelecom.account.lib.apk.Authorizer impl = factory.getImpl(cn.com.chinatelecom.account.lib.apk.Authorizer.class);
			result = impl.getSurfingToken(stparam);
		}
		return result;
	}

	/**
	 * 用于UT备份的接口
	 * 
	 * 应用注册
	 * 
	 * @param rparam
	 *            注册参数
	 * @return 应用注册接口返回参数
	 * @warning 客户端未找到时返回，参见AppRegisterResult
	 */
	public AppRegisterResult SyncBackupConfigRegsiter(SyncBackupConfigRegisterParam rparam) throws TelecomAccountException {
		AppRegisterResult result = null;	
		boolean APKLibrary = checkPackage(packageName,mContext);	
		// Same pattern as getSurfingToken: only the result code is filled in when the client is
		// missing.
		if (APKLibrary == false) {
			result = new AppRegisterResult();
			result.result = TelecomException.TelecomAPKNotFoundFlag;
			Log.d(TAG,"客户端不存在");
		} else {
			ApiFactory factory = new ApiFactory(mContext);
			cn.com.chinatelecom.account.lib.apk.Authorizer impl = factory.getImpl(cn.com.chinatelecom.account.lib.apk.Authorizer.class);
			result = impl.SyncBackupConfigRegsiter(rparam);
		}
		return result;
	}
	
	/**
	 * 备份状态回执接口
	 * 
	 * @param mSyncBackupStateParam
	 *            备份状态回执接口参数
	 * @warning 客户端未找到
	 */
	public void SyncBackupStateNotify(SyncBackupStateParam mSyncBackupStateParam) throws TelecomAccountException {	
		// With the client missing, the method returns normally after a log line and delegates
		// nothing.
		if (!checkPackage(packageName,mContext)) {
			SurfingTokenResult result = new SurfingTokenResult();
			result.result = TelecomException.TelecomAPKNotFoundFlag;
			Log.d(TAG,"客户端不存在");
		} else {
			ApiFactory factory = new ApiFactory(mContext);
			cn.com.chinatelecom.account.lib.apk.Authorizer impl = factory.getImpl(cn.com.chinatelecom.account.lib.apk.Authorizer.class);
			impl.SyncBackupStateNotify(mSyncBackupStateParam);
		}
	}
	
	/**
	 * e帐户切换帐户
	 * 
	 * @param mEAccountSwitchParam
	 *            参数
	 * @return e帐户切换帐户返回结果
	 * @warning 客户端未找到
	 */
	public eAccountSwitchResult eAccountSwitch(eAccountSwitchParam mEAccountSwitchParam)
			throws TelecomAccountException {
		boolean isAPKExists = checkPackage(packageName, mContext);
		eAccountSwitchResult result = new eAccountSwitchResult();
		// Unlike the token and registration methods, this branch fills in both the code and the
		// description.
		if (!isAPKExists) {
			result.result = TelecomException.TelecomAPKNotFoundFlag;
			result.errorDescription = TelecomException.telecomAPKNotFoundString;
			Log.d(TAG, "客户端不存在");
		} else {
			ApiFactory factory = new ApiFactory(mContext);
			cn.com.chinatelecom.account.lib.apk.Authorizer impl = factory
					.getImpl(cn.com.chinatelecom.account.lib.apk.Authorizer.class);
			// The locally built result is discarded, and the implementation's reply is returned as
			// is.
			result = impl.eAccountSwitch(mEAccountSwitchParam);
		}
		return result;
	}
}
