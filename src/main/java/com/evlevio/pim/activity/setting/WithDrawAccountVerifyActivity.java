/*
 * Lets the signed-in user delete their account after proving they own the phone number passed in
 * by the launching intent. The get-code button starts a 60-second countdown and asks for an SMS
 * code, limited by a daily quota kept in preferences. The commit button sends the typed code to
 * the server on a Runner job, and a reply code of 0 leads to the logout request. A successful
 * logout clears account preferences, encrypted messages, shared contacts and two shared-card files
 * on external storage, then opens the home screen. The phoneNumber field, set in doCreate, is read
 * by the SMS request and by code verification.
 */
package com.evlevio.pim.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.View;

import com.evlevio.pim.PimApplication;
import com.evlevio.pim.PimHomeActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.manager.impl.EncryptMessageManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.BaseBackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.MD5Utils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.WithDrawAccountVerifyAdapter;

import dalvavex.proto.message.GetAuthSmsLoginProto;
import dalvavex.proto.message.GetAuthSmsVcodeProto;
import dalvavex.proto.message.LogoutProto;

import java.io.File;

public class WithDrawAccountVerifyActivity extends ActivityView<WithDrawAccountVerifyAdapter>{
	
    private WithDrawAccountVerifyAdapter adapter;
    private String phoneNumber;
    
    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();

    /**
     * Countdown that drives the get-code button; a new one replaces it on every click of that
     * button.
     */
    private TimeCount time;
    /**
     * Set to true once getSmsCheckUsedTime lets a code request through.
     */
    private boolean isTrue = false;
    public static final int MSG_RECEIVER_CODE = 0x0001;
    
    public PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    
	@Override
	protected WithDrawAccountVerifyAdapter initializeAdapter() {
		
		adapter = new WithDrawAccountVerifyAdapter(this,null);
		return adapter;
	}

	@Override
	protected void doCreate(Bundle savedInstanceState,WithDrawAccountVerifyAdapter adapter) {
		
		// Runs before initWithDrawNumber and initListener, both of which reach views through
		// getAdapter().getModel().
		adapter.setup();
		adapter.getTheme();
		initWithDrawNumber();
		initListener();
	}

	private void initWithDrawNumber(){
		
		Intent intent = getIntent();
		if(intent != null){
		   // The number comes only from the WITHDRAW_ACCOUNT_NUMBER extra; if it is absent,
		   // phoneNumber stays null and the label is not set.
		   phoneNumber = intent.getStringExtra("WITHDRAW_ACCOUNT_NUMBER");
		}
		if(StringUtils.isNoneBlank(phoneNumber)){
		   getAdapter().getModel().getTvWithDrawNumber().setText("注销当前帐号:"+addSecret(phoneNumber));	
		}
		
	}
	/**
	 * Masks the fourth to seventh characters of any value at least 11 long: 13812345678 becomes
	 * 138****5678. Blank or shorter input is returned unchanged.
	 */
	public String addSecret(String phoneNum){
		if(StringUtils.isNotBlank(phoneNum) && phoneNum.length() >= 11){
			phoneNum =phoneNum.substring(0, 3)+"****"+phoneNum.substring(7);
		}
		return phoneNum;
	}
	
	private void initListener(){
		
		getAdapter().getModel().getBtnCommit().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			    String  e = getAdapter().getModel().getEtAuthCode().getText().toString();
			    // A blank code never reaches the server; the user only sees a toast.
			    if(StringUtils.isNoneBlank(e)){
			       authCodeVerifyAndWithdraw(e);
			    }else{
			       ToastTool.getToast(WithDrawAccountVerifyActivity.this).showMessage("请输入验证码");
			    }
			}
		});
		getAdapter().getModel().getBtnCancel().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		getAdapter().getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		getAdapter().getModel().getBtnGetAuthCOde().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// A timer of 60 s ticking every second is created and started on each click,
				// before the quota check; getSmsCheckUsedTime starts it again when a code is sent.
				time = new TimeCount(60 * 1000, 1000);
				time.start();
				getSmsCodeMethod();
			}
		});
	}
	
	/**
	 * Keeps a 24-hour window in preferences: smsCurrentTime and oneDayTime mark its start and end,
	 * and smsUseTimes holds the remaining count. With no network only a toast is shown, while the
	 * timer started by the click keeps running.
	 */
	private void getSmsCodeMethod() {
        if(!Connection.checkConnection(this)){
        	ToastTool.getToast(this).showMessage("请检查网络");
        }else{
            Long smsCurrentTime = preferenceKeyManager.getAccountSettings().smsCurrentTime().get();
            // Any stored nonzero start is replaced by the current time, so the test below compares
            // now with the window end; a stored 0 is compared as 0.
            if(smsCurrentTime != 0){
               smsCurrentTime = System.currentTimeMillis();
            }
            Long smsOneDayTime = preferenceKeyManager.getAccountSettings().oneDayTime().get();
            // Inside the window the stored count is used as is; when the start is 0, a new window
            // beginning now is written, but the count is left unchanged.
            if(smsCurrentTime < smsOneDayTime){
               if(smsCurrentTime == 0){
                  long dayTime = System.currentTimeMillis();
                  preferenceKeyManager.getAccountSettings().smsCurrentTime().set(dayTime);
                  preferenceKeyManager.getAccountSettings().oneDayTime().set(dayTime+24*60*60*1000);
               }
               int usedTime = preferenceKeyManager.getAccountSettings().smsUseTimes().get();
               getSmsCheckUsedTime(usedTime);
            }else{
               // Once the window has passed, a new one of 86,400,000 ms (24 h) starts now and the
               // count is reset to 11. That allows ten sends before the check refuses.
               long dayTime = System.currentTimeMillis();
               preferenceKeyManager.getAccountSettings().smsCurrentTime().set(dayTime);
               preferenceKeyManager.getAccountSettings().oneDayTime().set(dayTime+24*60*60*1000);
               preferenceKeyManager.getAccountSettings().smsUseTimes().set(11);
               int usedTime = preferenceKeyManager.getAccountSettings().smsUseTimes().get();
               getSmsCheckUsedTime(usedTime);
            }
        }
        
    }
	/**
	 * 校验获取验证码次数
	 */
	private void getSmsCheckUsedTime(int usedTime){
		 // Only counts above 1 send a code, and each send lowers the stored count by one, e.g. 3 →
		 // 2 → 1. After that every request is refused until a new window opens.
		 if(usedTime > 1){
	 	     DeviceUtils.getIsDianxin(phoneNumber);
	 	     int sendTime = usedTime -1;
	 	     preferenceKeyManager.getAccountSettings().smsUseTimes().set(sendTime);
	 	     // Restarts the countdown that the click created.
	 	     time.start();
	 	     getSmsAuthCode(phoneNumber);
	 	     isTrue = true;
		 }else{
		    ToastTool.getToast(this).showMessage("次数受限，请返回使用帐号密码登录");
		 }
	}
	
	/**
	 * On each tick the button is disabled and shows the whole seconds left (59999 ms shows 59s).
	 * On finish its label is restored and it is clickable again.
	 */
	class TimeCount extends CountDownTimer {
		
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
	
		@Override
		public void onFinish() {
			getAdapter().getModel().getBtnGetAuthCOde().setText("获取验证码");
			getAdapter().getModel().getBtnGetAuthCOde().setClickable(true);
		}
	
		@Override
		public void onTick(long millisUntilFinished) {
			getAdapter().getModel().getBtnGetAuthCOde().setClickable(false);
            getAdapter().getModel().getBtnGetAuthCOde().setText(millisUntilFinished / 1000 + "s");
		}
	}
	/**
	 * 用户输入验证码时验证码验证
	 */
	private void authCodeVerifyAndWithdraw(final String authCode){
    	
    	// run() makes the request and stores the reply in a field of the job; onComplete reads
    	// that field, so the toast or doWithdrawAccount always follows the reply.
    	new Runner<>(new BackgroundJob() {
    		
    		SyncResponse<GetAuthSmsLoginProto.AuthSMSLoginResponse> syncResponse;
    		@Override
    		public Object run(Runner.Info info) {
    			syncResponse = syncAndroidDeviceManager.useAuthSmsCodeLogin(phoneNumber, authCode);
    			return null;
    		}
    		
    		@Override
    		public void prepare(Runner.Info info) {
    		}
    		
    		@Override
    		public void onComplete(Runner.Info info, Object data) {
    			// A missing reply or body is handled the same as a wrong code. Only body code 0
    			// goes on to account deletion.
    			if(syncResponse != null && syncResponse.getBody() != null){
    	           int code = syncResponse.getBody().getCode();
    	           if(code ==0){
    	              doWithdrawAccount();
    	           }else{
    	        	  ToastTool.getToast(WithDrawAccountVerifyActivity.this).showMessage("验证码错误");
    	           }
    			}else{
    			   ToastTool.getToast(WithDrawAccountVerifyActivity.this).showMessage("验证码错误");
    			}
    		}
    	}).execute();
    	
    }
	
	/**
	 * 获取短信验证码
	 */
	private void getSmsAuthCode(final String phoneNumber){
	       // Only body codes 0 and 3 show a toast; other codes and a missing reply show nothing.
	       new Runner<>(new BackgroundJob() {
	             SyncResponse<GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse> syncResponse;
		         @Override
		         public Object run(Runner.Info info) {
			          syncResponse = syncAndroidDeviceManager.getAuthSmsCode(phoneNumber);
			          return null;
		         }
		      
		         @Override
		         public void prepare(Runner.Info info) {
		         }
		      
		         @Override
		         public void onComplete(Runner.Info info, Object data) {
	                if(syncResponse != null && syncResponse.getBody()!= null){
		               int code = syncResponse.getBody().getCode();
		               if(code == 0 ){
		                  ToastTool.getToast(getApplicationContext()).showMessage("请稍等");
		               }else if (code == 3 ){
		            	   ToastTool.getToast(getApplicationContext()).showMessage("请检查您手机当前时间是否正确");
		               }
		            }
		  }
	}).execute();
}

/**
 * 用户注销帐号
 */
protected void doWithdrawAccount() {
	
		// The network is checked before anything is sent; offline, only a toast is shown.
		if(!Connection.checkConnection(this)){
           ToastTool.getToast(this).showMessage("网络未连接，请先打开网络");
        }else{
        	
    		new Runner<>(new BaseBackgroundJob() {
    			// Starts at -1, so onComplete reports failure unless the server returned 0; run
    			// writes it and onComplete reads it.
    			private int resCode = -1;
    			@Override
    			public Object run(Runner.Info info) {
    				
    				// Without an account key no request is sent and resCode stays -1.
    				String accoutKey = getAccountKey();
    				if(StringUtils.isNotBlank(accoutKey)){
    					
	    				LogoutProto.LogoutRequest.Builder builder = LogoutProto.LogoutRequest.newBuilder();
						// The request carries the current time in ms as text and an MD5 of that
						// time, a fixed string and the user id, so the digest must be built after
						// setUserId.
						String times  =  ""+ System.currentTimeMillis();
						builder.setTimes(times);
						builder.setUserId(getAccountKey());
						builder.setMd(MD5Utils.GetMD5Code(times+ "LOGOUT_SALT_PLACEHOLDER" + builder.getUserId()));
						
						SyncResponse<LogoutProto.LogoutResponse> response = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager().userLogout(builder.build());
		    			if(response != null && response.getBody() != null){
		    				// Success is judged by the response's own code rather than the body's,
		    				// and local data is cleared only when it is 0.
		    				resCode = response.getCode();
                        	if(resCode == 0){
		    			       // doLogout clears preferences and local stores before the records
		    			       // keyed by the account are deleted.
		    			       doLogout();
		    			       TimeManchineDao.deleteAll(accoutKey);
                        	}
					   }
	    			   
    				}
				   
    			   return null;
    			}
    			
    			@Override
    			public void onComplete(Runner.Info info, Object data) {
    				super.onComplete(info, data);
    				if(resCode == 0){
    					ToastTool.getToast(WithDrawAccountVerifyActivity.this).showMessage("已成功注销帐号，欢迎下次使用！");
    					try{
    						Intent gotoMyInfo = new Intent(WithDrawAccountVerifyActivity.this, PimHomeActivity.class);
    						// The home screen receives tab index 4 as CurrentTab.
    						gotoMyInfo.putExtra("CurrentTab", 4);
    						startActivity(gotoMyInfo);
    						finish();
    					}catch(Exception e){
    						e.printStackTrace();
    					}
    				}else{
    					ToastTool.getToast(WithDrawAccountVerifyActivity.this).showMessage("未能成功注销，请重试");
    				}
    			}
    		}).execute();
        }
	}
/**
 * 获取当前用户的Key
 */
public String getAccountKey(){
	
	// Returns the key of the pair from hasAccount, or null when none is returned;
	// doWithdrawAccount calls this twice.
	KeyValuePare result = CoreManagerFactory.getInstance().getAccountManager().hasAccount();
	if(result != null){
	    return result.key;
	}
	return null;
}

/**
 * Clears the saved account and code-login flag, notifies ACCOUNT_CHANGED and resets the server
 * counters to -1. It then deletes the shared-card files, encrypted messages and shared contacts.
 */
private void doLogout(){
	
	preferenceKeyManager.getAccountSettings().syncAccount().set(null);
	preferenceKeyManager.getAccountSettings().codeLogin().set(false);	
	CoreManagerFactory.getInstance().getPimNotifyManager().changed(Notify.Event.ACCOUNT_CHANGED, null);
	preferenceKeyManager.getContactSettings().serverContactLength().set(-1);
	preferenceKeyManager.getContactSettings().serverCalllogCount().set(-1);
	preferenceKeyManager.getContactSettings().serverSmsCount().set(-1);
	preferenceKeyManager.getAccountSettings().downLoadAllNameCardCode().set(-1);
	preferenceKeyManager.getContactBackupSetting().unlimitedRecoveryOpentedTime().set("");
	// getEditorDirectory throws when the directory is missing and storage is not mounted; catching
	// that lets the rest of the logout go on.
	try{
		delCreateReceiveSharedData();
	}catch(RuntimeException e){
		e.printStackTrace();
	}
	PimApplication.authenticationIsSucceed = false;
	SqliteTemplate sqliteTemplate = CoreManagerFactory.getInstance().getSqliteTemplate();
	EncryptMessageManager newEncryptMessManager = new EncryptMessageManager(sqliteTemplate);
	newEncryptMessManager.deleteAll();
	CoreManagerFactory.getInstance().getContactShareManager().deleteAll();
}



	public static final String ROOT_DIRECTORY = "ctpim";
	
	public File getEditorDirectory() {
	
	    // Resolves ctpim/contacts under external storage and creates it if absent.
	    return mkdirs(new File(Environment.getExternalStorageDirectory(), ROOT_DIRECTORY + File.separator + "contacts"));
	}
	
	/**
	 * An existing directory is returned as is. Otherwise FileUtils creates it when the card is
	 * mounted, and a RuntimeException is thrown when it is not.
	 */
	private File mkdirs(File dir) {
	    
	        if(!dir.exists()) {
	            if(FileUtils.isCardMounted()){
	               dir = FileUtils.createFolder(dir.getAbsolutePath());
	            } else {
	                throw new RuntimeException("SD卡未装载");
	            }
	        }
	    
	    return dir;
	}
	
    private final String receiveFileName = "receiveData.txt";
    private final String createFileName = "createData.txt";
    
    /**
     * 注销删除所有共享名片相关
     */
    public void delCreateReceiveSharedData(){
    	// Deletes createData.txt and then receiveData.txt, each only if it exists; the result of
    	// delete is not checked.
    	String dir = getEditorDirectory().toString();
    	File root = new File(dir);
    	File file = new File(root, createFileName);
    	if(file.exists()){
    		file.delete();
    	}
    	file = new File(root, receiveFileName);
    	if(file.exists()){
    		file.delete();
    	}
    }
	
}
