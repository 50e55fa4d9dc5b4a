/*
 * Wraps the account library's Authorizer for login, token lookup, sync and backup registration,
 * and sync-state reporting, all under one fixed device number. accountLogin and register both
 * start from startAccountLogin, and its AuthResult goes through handlerResult: a result code of 0
 * yields an account, and a registration flag of 1 triggers startRegisterApp. Library failures are
 * mostly caught and printed, so callers get null rather than an exception. A
 * TelecomAccountException from registration is instead sent as a crash report through the sync
 * device manager.
 */
package com.evlevio.pim.manager.impl;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.com.chinatelecom.account.exception.TelecomAccountException;
import cn.com.chinatelecom.account.lib.apk.AuthParam;
import cn.com.chinatelecom.account.lib.apk.AuthResult;
import cn.com.chinatelecom.account.lib.apk.SurfingTokenParam;
import cn.com.chinatelecom.account.lib.apk.SurfingTokenResult;
import cn.com.chinatelecom.account.lib.apk.SyncBackupConfigRegisterParam;
import cn.com.chinatelecom.account.lib.apk.SyncBackupStateParam;
import cn.com.chinatelecom.account.lib.apk.SyncDataTypeStruct;
import cn.com.chinatelecom.account.lib.apk.SyncItemBeanStruct;
import cn.com.chinatelecom.account.lib.ct.Authorizer;

import com.evlevio.pim.manager.SurfingAccountManager;
import com.evlevio.pim.model.SurfingSyncMetadata.DataType;
import com.evlevio.pim.model.SurfingSyncMetadata.SyncMode;
import com.evlevio.pim.model.SurfingSyncMetadata.SyncResult;
import com.britero.foundation.utils.surfing.SurfingCryptUtils;
import com.britero.pim.share.model.SurfingAccount;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.manager.SyncAndroidDeviceManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SurfingAccountManagerImpl extends BaseManager implements SurfingAccountManager {

	private static final Logger logger = LoggerFactory.getLogger(SurfingAccountManagerImpl.class.getSimpleName());
	public static final String DATA_TYPE_ID_CONTACT = "PIM2_CONTACT";
	public static final String DATA_TYPE_ID_SMS = "PIM2_SMS";
	public static final String DATA_TYPE_ID_CALLLOG = "PIM2_CALLOG";
	
	private static final String KEY = "YOUR_SURFING_KEY";
	private static final String APPDEVICENO = "YOUR_APP_DEVICE_NO";
	/**
	 * The SyncBackupRegFlag value meaning the app still has to register its sync and backup
	 * configuration.
	 */
	public static final int NEED_REGISTER_APP = 1;
	private Authorizer authorizer = new Authorizer(context);
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private SyncAndroidDeviceManager androidDeviceManager = SyncManagerFactory.getInstance().getSyncAndroidDeviceManager();

	/**
	 * Returns null when login throws, returns null, or returns a nonzero result code;
	 * handlerResult may register the app as a side effect before the code is checked.
	 */
	@Override
	public SurfingAccount accountLogin() throws Exception {
		AuthResult result = startAccountLogin();
		SurfingAccount account = null;
		if(handlerResult(result)){
			account = new SurfingAccount();
			account.setUserId(result.accountInfo.userID);
			account.setToken(result.surfingToken);
			account.setTimeStamp(result.sfTimeStamp);
		}
		return account;
	}
	
	/**
	 * Asks for a token without a login step; a failure, a null result or a nonzero result code all
	 * give null, and exceptions are only printed.
	 */
	@Override
		public SurfingAccount getToken() throws Exception {
		SurfingAccount account = null;
		SurfingTokenParam param = new SurfingTokenParam();
		param.appDeviceNo = APPDEVICENO;
		try {
			SurfingTokenResult surfingTokenResult = authorizer.getSurfingToken(param);
			if( surfingTokenResult != null && surfingTokenResult.result == 0 ){
				account = new SurfingAccount();
				account.setUserId(surfingTokenResult.puserId);
				account.setToken(surfingTokenResult.surfingToken);
				account.setTimeStamp(surfingTokenResult.sfTimeStamp);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return account;
	};
	
	/**
	 * The authenticator is computed from the device number followed by the current timestamp, so
	 * both must be the same values sent in the request. Returns null if the library call throws.
	 */
	private AuthResult startAccountLogin() throws Exception {
		AuthParam params = new AuthParam();
		params.appDeviceNo = APPDEVICENO;
		params.appTimeStamp = dateFormat.format(new Date());
		params.appAuthenticator = surffingCrypt(params.appDeviceNo + params.appTimeStamp);
		params.WebLoginSupport = false;
		params.extension = "";
		
		logger.debug("app#accountLogin {}",String.format("deviceNumber:%s timeStamp:%s loginSupport:%s extension:%s",
			 							params.appDeviceNo,params.appTimeStamp,params.WebLoginSupport,params.extension));

		AuthResult result = null;
		try {
			result = authorizer.eAccountLogin(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Returns null if the authenticator cannot be computed; the error is only printed, and the
	 * login request then carries a null authenticator.
	 */
	private String surffingCrypt(String source){
		String eAccountAuthenticator = null; 
		try {
			eAccountAuthenticator = SurfingCryptUtils.getEAccountAuthenticator(source, KEY);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return eAccountAuthenticator;
	}
	
	/**
	 * A null argument means no login result is at hand, so a fresh login runs and registration
	 * happens only if its flag is 1. Any non-null argument skips that check and registers straight
	 * away, which is how handlerResult calls it.
	 */
	@Override
		public void register( Object result ) throws Exception{
			if( result == null ){
				AuthResult authResult = startAccountLogin();
				if( null == authResult || NEED_REGISTER_APP != authResult.SyncBackupRegFlag )return;
			}
		startRegisterApp();
	}
	
	/**
	 * Reports one sync run: the data type's enum name is the type ID and the mode's string form is
	 * the index. SUCCESS maps to 0, FAILTURE to 1, CANCEL to 2 and anything else to -1; a null
	 * message is sent as an empty string.
	 */
	@Override
	 public void notify(DataType dataType, SyncMode syncMode, SyncResult result, String message ) {
		SyncBackupStateParam param = new SyncBackupStateParam();
		param.AppDeviceNo = APPDEVICENO;
    	param.SyncBackupDataTypeID = dataType.name();
    	param.SyncBackupIndex = syncMode.toString();
    	switch (result) {
		case SUCCESS:
			param.ResultCode = "0";
			break;
		case FAILTURE:
			param.ResultCode = "1";
			break;
		case CANCEL:
			param.ResultCode = "2";
			break;
		default:
			param.ResultCode = "-1";
			break;
		}
    	param.ResultDescription = message == null ? "" : message;
    	param.SyncBackupTimeStamp = dateFormat.format(new Date());
    	try {
			authorizer.SyncBackupStateNotify(param);
			logger.debug("app#notify result:{} timeStamp:{}",  param.ResultCode ,param.SyncBackupTimeStamp );
		} catch (TelecomAccountException e) {
			e.printStackTrace();
		}
	};
	    /**
	     * Registers the package name and version with three data types, contacts, SMS and call
	     * log, each offering upload and download items. If the library rejects the registration,
	     * handlerResult files a crash report for the exception.
	     */
	    private void startRegisterApp(){
		   PackageInfo pinfo = null;
		   try {
			   pinfo = context.getPackageManager().getPackageInfo("com.evlevio.pim", PackageManager.GET_CONFIGURATIONS);
		   } catch (PackageManager.NameNotFoundException e) {
			   e.printStackTrace();
		   }
		   SyncBackupConfigRegisterParam param = new SyncBackupConfigRegisterParam();
		   param.appID = APPDEVICENO;
		   param.appPackageName = pinfo.packageName;
		   param.name = "号簿助手";
		   param.AppVersion = pinfo.versionName;
		   param.DataTypeConfig  = new ArrayList<SyncDataTypeStruct>();
		   param.DataTypeConfig.add(createSyncDataTypeStruct(DataType.PIM2_CONTACT));
		   param.DataTypeConfig.add(createSyncDataTypeStruct(DataType.PIM2_SMS));
		   param.DataTypeConfig.add(createSyncDataTypeStruct(DataType.PIM2_CALLLOG));

		   try {
			   authorizer.SyncBackupConfigRegsiter(param);
		   }catch (TelecomAccountException e) {
			   try {
				   handlerResult(e);
			   } catch (Exception e1) {
				   e1.printStackTrace();
			   }
		   }
	   }

	   /**
	    * The display name comes from the enum's toString and the ID from name(), so the two differ
	    * only if the enum overrides toString.
	    */
	   private SyncDataTypeStruct createSyncDataTypeStruct( DataType dataType ){
		   SyncDataTypeStruct SyncDataTypeStruct = new SyncDataTypeStruct();
		   SyncDataTypeStruct.dataTypeName = dataType.toString();
		   SyncDataTypeStruct.dataTypeId = dataType.name();
		   SyncDataTypeStruct.SyncItemBeanStructs = new ArrayList<SyncItemBeanStruct>();
		   SyncDataTypeStruct.SyncItemBeanStructs.add(createSyncItemBeanStruct(SyncMode.UPLOAD));
		   SyncDataTypeStruct.SyncItemBeanStructs.add(createSyncItemBeanStruct(SyncMode.DOWNLOAD));
		   return SyncDataTypeStruct;
	   }

	   private SyncItemBeanStruct createSyncItemBeanStruct(SyncMode syncMode){
		   return new SyncItemBeanStruct(syncMode.toString(),"Action");
	   }

	   /**
	    * Returns true only for an AuthResult whose result code is 0. A TelecomAccountException
	    * records the start time, sends a crash report and returns false, and any other object,
	    * null included, also returns false. A flag of 1 triggers registration first. Registration
	    * only passes exceptions back here, so this cannot loop through another AuthResult.
	    */
	   private boolean handlerResult(Object result ) throws Exception{
		   if( result instanceof TelecomAccountException ){
			   TelecomAccountException ex = (TelecomAccountException)result;
			   androidDeviceManager.recordAppStartTime(); // 记录 APP 启动时间。
			   androidDeviceManager.clientReport( androidDeviceManager.buildCrashReportData( ex ) );
		   }else if( result instanceof AuthResult ){
			   AuthResult authResult = (AuthResult)result;
			   logger.debug("app#SyncBackupRegFlag:{} result:{}", authResult.SyncBackupRegFlag,authResult.result);
			   if( NEED_REGISTER_APP == authResult.SyncBackupRegFlag ) {
				   try {
					   register(result);
				   } catch (Exception e) {
					   e.printStackTrace();
				   }
			   }
			   switch (authResult.result) {
			   case 0:return true;
			   default:break;
			   }
		   }

		   return false;
	   }
}
