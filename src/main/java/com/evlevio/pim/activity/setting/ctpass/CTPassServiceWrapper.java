/*
 * Starts, binds and unbinds the external CTPass AIDL service and tracks connection progress in a
 * state field. The constructor only starts the service. bindServiceAndConnect or reConnect binds
 * it and sets PENDDING. The ServiceConnection then stores the remote interface, moves to SUCCESS
 * or FAILED, registers the stored callback and asks the service to connect. unBind unregisters the
 * callback, unbinds only from SUCCESS and resets to NONE, while getServiceAIDL returns null before
 * connection, after disconnect and after unBind.
 */
package com.evlevio.pim.activity.setting.ctpass;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import cn.com.chinatelecom.ctpass.aidl.AIDLCallback;
import cn.com.chinatelecom.ctpass.aidl.ServiceAIDL;

/**
 * CTPass服务
 */
public final class CTPassServiceWrapper {
	
	protected static final String TAG = "CTPassServiceWrapper";
	
	/**
	 * Values returned by getState; OFF_LINE is set only when the bound service disconnects.
	 */
	public final static int STATE_NONE = 0;
	public final static int STATE_PENDDING = 1;
	public final static int STATE_SUCCESS = 2;
	public final static int STATE_FAILED = 3;
	public final static int STATE_OFF_LINE = 4;
	private static final String BIND_CTPASS_ACTION = "cn.com.chinatelecom.ctpass.service";
	private static final String BIND_CTPASS_CLS = "cn.com.chinatelecom.ctpass.service.AIDLService";
	private static final String BIND_CTPASS_PKG = "cn.com.chinatelecom.ctpass";

	/**
	 * Moves NONE to PENDDING on bind, then to SUCCESS or FAILED in onServiceConnected, to OFF_LINE
	 * on disconnect, and back to NONE after unBind.
	 */
	private int state = STATE_NONE;

	private ServiceAIDL mCTPassAIDLService;
	private AIDLCallback mCallback;
	
	public CTPassServiceWrapper(Context context) {
		//启动设备验证服务
		Intent intent = new Intent();
		intent.setComponent(new ComponentName(BIND_CTPASS_PKG, BIND_CTPASS_CLS));
		intent.setAction(BIND_CTPASS_ACTION);
		context.startService(intent);
		state = STATE_NONE;
	}

	public void bindServiceAndConnect(Context context,AIDLCallback callback) {
		// Stored before binding so onServiceConnected can register it once the interface arrives;
		// when null, no callback is registered.
		this.mCallback = callback;
		
		//绑定设备验证服务
		Intent intent = new Intent();
		intent.setComponent(new ComponentName(BIND_CTPASS_PKG, BIND_CTPASS_CLS));
		intent.setAction(BIND_CTPASS_ACTION);
		context.startService(intent);
		context.bindService(intent, mServiceConnection,
				Context.BIND_AUTO_CREATE);
		// PENDDING only records that the bind was requested; SUCCESS is set later by
		// onServiceConnected.
		state = STATE_PENDDING;
	}

	/**
	 * Same binding steps as bindServiceAndConnect but keeps the existing mCallback, so a callback
	 * given earlier is registered again on the new connection.
	 */
	public void reConnect(Context context) {
		//绑定设备验证服务
		Intent intent = new Intent();
		intent.setComponent(new ComponentName(BIND_CTPASS_PKG, BIND_CTPASS_CLS));
		intent.setAction(BIND_CTPASS_ACTION);
		context.startService(intent);
		context.bindService(intent, mServiceConnection,
				Context.BIND_AUTO_CREATE);
		state = STATE_PENDDING;
	}

	public void unBind(Context context) {

		try {
			if(this.mCallback != null && mCTPassAIDLService != null) {
				mCTPassAIDLService.unregisterCallback(mCallback);
				mCallback = null;
			}
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}

		try {
			// unbindService runs only when the state is SUCCESS; from any other state this step is
			// skipped.
			if (state == STATE_SUCCESS) {
				context.unbindService(mServiceConnection);
		    }
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
		
		mCTPassAIDLService = null;
		state = STATE_NONE;
	}

	private ServiceConnection mServiceConnection = new ServiceConnection() {

		@Override
		public void onServiceDisconnected(ComponentName name) {
			Log.d(TAG, "onServiceDisconnected");
			// Dropping the interface here makes getServiceAIDL return null until a new connection
			// arrives.
			state = STATE_OFF_LINE;
			mCTPassAIDLService = null;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			Log.d(TAG, "onServiceConnected");
			try {
				mCTPassAIDLService = ServiceAIDL.Stub.asInterface(service);
				if (mCTPassAIDLService != null) {
					state = STATE_SUCCESS;
					if(mCallback != null) {
						mCTPassAIDLService.registerCallback(mCallback);
					}
					// The callback is registered before connectCTPassService so the connect result
					// can reach mCallback.
					mCTPassAIDLService.connectCTPassService();
				} else {
					state = STATE_FAILED;
				}
			} catch (Exception e) {
				Log.e(TAG, e.getMessage(), e);
			}
		}
	};

	public ServiceAIDL getServiceAIDL () {
		return mCTPassAIDLService;
	}
	
	public int getState() {
		return state;
	}
	
}
