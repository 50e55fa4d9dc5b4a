/*
 * Checks whether CTPass card authentication for the signed-in account has succeeded and moves the
 * list activity on to SMS signing or SMS verification. run clears the previous result and calls
 * cardBounced(false). It stops if that call left a response with code "0"; otherwise it waits and
 * calls cardBounced(true). cardBounced writes the encodeMessageResponseMsg field that run inspects
 * between the two polls. It also sets the static PimApplication.authenticationIsSucceed flag that
 * other code can read. prepare and onComplete are empty, so every effect happens inside run.
 */
package com.evlevio.pim.core.threadpool.impl;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.evlevio.pim.PimApplication;
import com.evlevio.pim.SMSVerificationActivity;
import com.evlevio.pim.activity.message.EncryptionMessageListActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.message.EncodeMessageResponseMsg;
import com.evlevio.pim.foundation.lang.utils.ToastTool;

import dalvavex.proto.message.GetCtpassCardOtaCom;

/**
 * Polls the server up to twice for the CTPass card result, three seconds apart, and opens SMS
 * verification only after the second poll fails.
 */
public class EncryptionMessageAuthenticationJob implements BackgroundJob {
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
	private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance()
			.getSyncAndroidDeviceManager();
	private EncodeMessageResponseMsg encodeMessageResponseMsg;
	private EncryptionMessageListActivity activity;
	private int count = 0;
	private int position;
	private ToastTool toastTool;
	@Override
	public void prepare(Runner.Info info) {
	}


	@Override
	public Object run(Runner.Info info) {
		try {
			// Clearing first keeps a success from an earlier run on the same instance from cutting
			// the first poll short.
			encodeMessageResponseMsg = null;
			cardBounced(false);
			if (encodeMessageResponseMsg != null && "0".equals(encodeMessageResponseMsg.getCode())) {
				return null;
			}
			// Waits 3000 ms before the second poll; an InterruptedException falls into the catch
			// below, and the second poll is then skipped.
			Thread.sleep(3 * 1000);
			cardBounced(true);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	
	public EncryptionMessageAuthenticationJob(EncryptionMessageListActivity activity,int position){
		
		this.activity=activity;
		this.position=position;
		toastTool= ToastTool.getToast(activity);
	}
	
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {

			}

		};
	};

	@Override
	public void onComplete(Runner.Info info, Object result) {
	}
	
	/**
	 * Queries the server with the account's tag5 string. A null response or null body does nothing
	 * at all: the flag is left as it was, and verification is not opened even when
	 * startVerification is true.
	 */
	public void cardBounced(boolean startVerification) {
		SyncResponse<GetCtpassCardOtaCom.GetCtpassCardOtaComResponse> gco = syncAndroidDeviceManager
				.getCtpassCardOtaComResponse(preferenceKeyManager.getAccountSettings()
						.syncAccount().get().tag5.toString());
		if (gco != null) {
			if (gco.getBody() != null) {
				// Result code 0 means the body's description is passed on to CTPassPollingResult;
				// any other code leaves authenticationIsSucceed unchanged and opens verification
				// only when requested.
				if (gco.getBody().getResultCode() == 0) {
					encodeMessageResponseMsg = syncAndroidDeviceManager
							.CTPassPollingResult(gco.getBody().getResultDesc());
					if (encodeMessageResponseMsg != null
							&& encodeMessageResponseMsg.getCode().equals("0")) {
						PimApplication.authenticationIsSucceed = true;
						// cardBounced runs on the job's thread, so the switch to SMS signing is
						// posted to the activity's UI thread.
						activity.runOnUiThread(new Runnable(){
							@Override
							public void run() {
								activity.startSmsSignActivity(position);

							}
						});
					} else {
						PimApplication.authenticationIsSucceed = false;
						// On the first poll (false) a failed result only clears the flag; only the
						// second poll opens SMSVerificationActivity.
						if (startVerification) {
							Intent i = new Intent();
							i.setClass(activity, SMSVerificationActivity.class);
							activity.startActivity(i);
						}
					}
				} else {
					if (startVerification) {
						Intent i = new Intent();
						i.setClass(activity, SMSVerificationActivity.class);
						activity.startActivity(i);
					}
				}
			}
		}
	}
	

}
