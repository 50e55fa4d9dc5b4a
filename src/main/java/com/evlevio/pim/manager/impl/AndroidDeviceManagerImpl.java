/*
 * Device-facing services built on an HTTP base manager, working from the context field it
 * inherits. It reads telephony and package data, and shows or cancels status-bar notifications
 * driven by preference keys. It registers an SMS receiver at runtime and runs a device sign flow
 * when online. It also posts device and account schema for analytics until both posts of one call
 * return 200, and records that in the schemaReported key. Its managers come from the factories
 * when the object is constructed.
 */
package com.evlevio.pim.manager.impl;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.evlevio.pim.ManagerFactory;
import com.evlevio.pim.broadcast.ShortMessageReceiver;
import com.evlevio.pim.manager.AndroidDeviceManager;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.evlevio.pim.ui.model.Notification;
import com.evlevio.pim.ui.HomeActivity;
import com.britero.synclib.manager.BaseHttpManager;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.SyncFlow;
import com.britero.synclib.proto.SyncFlowFactory;
import com.britero.synclib.proto.SyncStepListenerAdapter;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.net.HttpCallback;
import com.galdador.foundation.net.HttpException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;

/**
 * AndroidDeviceManager Implementation.
 *
 */

public class AndroidDeviceManagerImpl extends BaseHttpManager implements  AndroidDeviceManager{
	
	private PreferenceKeyManager preferenceKeyManager = ManagerFactory.getInstance().getPreferenceKeyManager();
	private NotificationManager androidNotificationManager = ManagerFactory.getInstance().getNotificationManager();
	private SyncFlowFactory syncFlowFactory = SyncManagerFactory.getInstance().getSyncFlowFactory();
	/**
	 * The package whose version getVersionName reports. It is looked up by this fixed name rather
	 * than through the context.
	 */
	public static final String PIM_NAME = "com.evlevio.pim";

	/* (non-Javadoc)
	 * @see com.evlevio.pim.manager.AndroidDeviceManager#getImsi()
	 */
	@Override
	public String getImsi() {
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// getSubscriberId returns null when no SIM identity is available. It needs the phone-state
		// permission.
		return telephonyManager.getSubscriberId();
	}
	
	private String getImei() {
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getDeviceId();
	}
	
	/**
	 * Returns the version name of PIM.
	 */
	@Override
	public String getVersionName() {
		PackageInfo pinfo = null;
		try {
			pinfo = context.getPackageManager().getPackageInfo(
					PIM_NAME, PackageManager.GET_CONFIGURATIONS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns "" when the lookup throws, otherwise the package's versionName.
		return pinfo == null ? "" : pinfo.versionName;
	}

	/**
	 * Determine whether the specified package is installed.
	 */
	@Override
	public boolean packageIsExists(String packageName) {
		boolean result = false;
		// Blank names return false before PackageManager is asked.
		if (StringUtils.isBlank(packageName)) {
			return false;
		}
        try {
        	// GET_UNINSTALLED_PACKAGES also matches apps that were uninstalled but kept their
        	// data, so those count as existing. A NameNotFoundException means the package does not
        	// exist.
        	context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            result = true;
        } catch (PackageManager.NameNotFoundException e) {
        	result = false;
        }
        return result;
	}

	/* (non-Javadoc)
	 * @see com.evlevio.pim.manager.AndroidDeviceManager#stayOnStatus()
	 */
	@Override
	public void stayOnStatus() {
		// The notification is built even when the setting is off, because only its id is needed to
		// cancel it.
		boolean stayOnStatusBar = preferenceKeyManager.getContactSettings().stayOnStatusBar().get();
		Intent notificationIntent = new Intent(context, HomeActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Notification.TYPE type = Notification.TYPE.STAY_STATUSBAR;
        android.app.Notification notification = new android.app.Notification();
        notification.icon = type.getIcon();
        notification.tickerText = "号簿助手快捷入口";
        notification.when = 0;
        // An ongoing notification is not removed by the user's clear-all, so it stays until cancel
        // is called.
        notification.flags = android.app.Notification.FLAG_ONGOING_EVENT;
        final android.content.Context appCtx = context.getApplicationContext();
        // The notification id doubles as the request code. FLAG_UPDATE_CURRENT updates a matching
        // PendingIntent instead of creating a second one.
        PendingIntent contentItent = PendingIntent.getActivity(context, type.getNotificationId(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.setLatestEventInfo(appCtx, " 号簿助手", "永不丢失的通讯录", contentItent);
        // true posts, or replaces, the notification under this id. false cancels the same id, so
        // calling this after the setting changes keeps the status bar in step.
        if(stayOnStatusBar){
        	androidNotificationManager.notify(type.getNotificationId(), notification);
        }else{
        	androidNotificationManager.cancel(type.getNotificationId());
        }
	
    }
	@Override
	public void receiveMessage(){
		// Each call registers a new receiver on the context. Calling twice gives two receivers,
		// and both get each SMS broadcast.
		ShortMessageReceiver smsReceiver = new ShortMessageReceiver(); 
		IntentFilter intentFilter=new IntentFilter(); 
		intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
		intentFilter.setPriority(Integer.MAX_VALUE); 
		context.registerReceiver(smsReceiver,intentFilter); 
	}
	
	/* (non-Javadoc)
	 * @see com.evlevio.pim.manager.AndroidDeviceManager#pimStartFirst()
	 */
	@Override
	public void pimStartFirst(){
		// A one-time tip: after it is shown, checkStartupFirst is set to false, so later calls do
		// nothing.
		boolean needTip = preferenceKeyManager.getDeviceBootSettings().checkStartupFirst().get();
		if (needTip) {
			Intent notificationIntent = new Intent(context, HomeActivity.class);
			Notification.TYPE type = Notification.TYPE.PIM_STARTUP;
			android.app.Notification notification = new android.app.Notification();
			notification.icon = type.getIcon();
			notification.tickerText = "您可以使用号簿助手备份通讯录，以免丢失联系人信息。";
			notification.when = System.currentTimeMillis();
			final android.content.Context appCtx = context.getApplicationContext();
			PendingIntent contentItent = PendingIntent.getActivity(context, type.getNotificationId(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			// Auto-cancel removes the notification when it is tapped. Only-alert-once stops a
			// repeated post under the same id from alerting again.
			notification.flags |= android.app.Notification.FLAG_ONLY_ALERT_ONCE | android.app.Notification.FLAG_AUTO_CANCEL;
			notification.setLatestEventInfo(appCtx, "号簿助手", "您可以使用号簿助手备份通讯录，以免丢失联系人信息。", contentItent);
			androidNotificationManager.notify(type.getNotificationId(), notification);
			// The flag is cleared only after notify, so if notify throws, the tip is still pending
			// on the next call.
			preferenceKeyManager.getDeviceBootSettings().checkStartupFirst().set(false);
		}
	}

	/* (non-Javadoc)
	 * @see com.evlevio.pim.manager.AndroidDeviceManager#reportSchema()
	 */
	@Override
	public void reportSchema() {
		// The start time is recorded on every call, before the network and already-reported
		// checks.
		SyncManagerFactory.getInstance().getSyncAndroidDeviceManager().recordAppStartTime();
        // Posts nothing when offline or when an earlier call already marked the schema as
        // reported.
        if(SyncManagerFactory.getInstance().getSyncManager().netIsConnected() &&  !preferenceKeyManager.getDeviceBootSettings().schemaReported().get()) {
            try {
                // A one-element array, because the anonymous callbacks can only capture
                // effectively final locals; they report a failure by writing into it.
                final boolean[] errorFound = {false};
                getHttpTemplate().execute(new HttpCallback() {
                    @Override
                    public void call(HttpClient httpClient) throws Exception {
                        HttpPost post = createSchemaPost("http://analytics.example:9000/mobile-analytics/schema/gather");
                        // The body is the full device schema, sent as bytes in the default
                        // charset.
                        String schema = new AndroidSchemaBuilder(context).build();
                        post.setEntity(new ByteArrayEntity(schema.getBytes()));
                        HttpResponse response = httpClient.execute(post);
                        if(response.getStatusLine().getStatusCode() != 200) {
                            errorFound[0] = true;
                        }
                    }
                });
                // The account post is attempted after the schema post whatever that post's status
                // was. An exception from the first post skips it.
                getHttpTemplate().execute(new HttpCallback() {
                    @Override
                    public void call(HttpClient httpClient) throws Exception {
                        HttpPost post = createSchemaPost("http://analytics.example:9000/mobile-analytics/account/gather");
                        String schema = new AndroidSchemaBuilder(context).getAccountSchema();
                        post.setEntity(new ByteArrayEntity(schema.getBytes()));
                        HttpResponse response = httpClient.execute(post);
                        if(response.getStatusLine().getStatusCode() != 200) {
                            errorFound[0] = true;
                        }
                    }
                });
                // For example, 200 then 500 leaves the flag unset, so both posts are sent again on
                // the next call.
                if(!errorFound[0]) {
                    preferenceKeyManager.getDeviceBootSettings().schemaReported().set(true);
                }

            } catch(HttpException e) {
                e.printStackTrace();
            }
        }
	}
	

	/* (non-Javadoc)
	 * @see com.evlevio.pim.manager.AndroidDeviceManager#reportToPlatform()
	 */
	@Override
	public void reportToPlatform() {
		if(SyncManagerFactory.getInstance().getSyncManager().netIsConnected()){
			// Runs the device sign flow with an adapter listener, and only while connected.
			SyncFlow syncFlow = syncFlowFactory.createDeviceSignFlow();
			syncFlow.execute(new SyncStepListenerAdapter());
		}
	}

	private HttpPost createSchemaPost(String url) {
        HttpPost post = createPost(url);
        // Missing Build values are sent as the text "null", so each of the four headers is always
        // present.
        post.addHeader("manufacture", Build.MANUFACTURER == null ? "null" : Build.MANUFACTURER);
        post.addHeader("model", Build.MODEL == null ? "null" : Build.MODEL);
        post.addHeader("osVersion", Build.VERSION.RELEASE == null ? "null" : Build.VERSION.RELEASE);
        post.addHeader("kernelVersion", Build.VERSION.INCREMENTAL == null ? "null" : Build.VERSION.INCREMENTAL);
        return post;
    }
	
	
}
