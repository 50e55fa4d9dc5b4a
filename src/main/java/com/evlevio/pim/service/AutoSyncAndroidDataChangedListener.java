/*
 * Schedules a delayed auto-sync check after contact or group changes and optionally forwards
 * change callbacks to a delegate listener. The constructor reads the shared preferences and
 * registers three receivers for four broadcast actions; onDestroy unregisters them. Contact
 * changes, group changes and the end of a batch deletion restart one 100-second timer on a static
 * Handler. When the timer fires, doAutoSyncDelay skips if a sync or batch deletion is running, and
 * otherwise reads the modify-sync preference. Sync-stop and service-save broadcasts forward to the
 * delegate, except that the first save after a sync is dropped.
 */
package com.evlevio.pim.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import com.evlevio.pim.R;
import com.evlevio.pim.manager.PimDataChangedListener;
import com.evlevio.pim.manager.PimFacadeManager;

public class AutoSyncAndroidDataChangedListener implements PimDataChangedListener {
	/**
	 * Static, so all instances share it, and the latest constructor call decides which preference
	 * store and key doAutoSyncDelay reads.
	 */
	private static SharedPreferences pref;
	private static String prefKey;
	private static final String LOG_TAG = AutoSyncAndroidDataChangedListener.class.getName();
	/**
	 * Static so that the static nested receiver and doAutoSyncDelay can reach it. Only
	 * BatchContactDeletionReceiver writes it.
	 */
	private static boolean batchContactDeleting = false;
	private GroupChangedReceiver groupChangedReceiver = new GroupChangedReceiver();
	private BatchContactDeletionReceiver batchContactDeletionReceiver = new BatchContactDeletionReceiver();
	private SyncStateChangedReceiver changedReceiver = new SyncStateChangedReceiver();
	/**
	 * May be null; the service passes null, and each forwarding site checks for that.
	 */
	private PimDataChangedListener delegate;
	
	public AutoSyncAndroidDataChangedListener(Context context, PimDataChangedListener delegate, PimFacadeManager pimFacadeManager) {
		this.delegate = delegate;
		pref = PreferenceManager.getDefaultSharedPreferences(context);
		prefKey = context.getString(R.string.pref_key_modify_sync);  //客户端监听xml文件中的 Checkbox 的Key
        
		 // sync 状态广播接收器
        context.registerReceiver(changedReceiver, new IntentFilter("action.sync"));
        // The same receiver instance is registered under a second filter, so one onReceive handles
        // both sync-state and service-save broadcasts. The single unregisterReceiver call in
        // onDestroy removes both registrations.
        context.registerReceiver(changedReceiver, new IntentFilter("action.save.contact.byservice"));
        context.registerReceiver(groupChangedReceiver, new IntentFilter("action.group_changed"));
        context.registerReceiver(batchContactDeletionReceiver, new IntentFilter("action.delete.contact"));
	}
	
	/**
	 * Pass the same context that was given to the constructor, because receivers are unregistered
	 * through the context that registered them.
	 */
	public void onDestroy(Context context) {
		context.unregisterReceiver(changedReceiver);
		context.unregisterReceiver(groupChangedReceiver);
		context.unregisterReceiver(batchContactDeletionReceiver);
	}
	
	/**
	 * Created during class initialization, so it binds to that thread's Looper, and every timer
	 * run happens there.
	 */
	private static Handler handler = new Handler();
	static Runnable autoSync = new Runnable() {
		public void run() {
			Log.v(LOG_TAG, "do auto sync start");
			doAutoSyncDelay();
		}
	};
	
	/**
	 * Cancel-then-post makes repeated calls restart the timer; for example, calls at 0 s and 30 s
	 * lead to one run at 130 s.
	 */
	private static void doAutoSync() {
		handler.removeCallbacks(autoSync);
		// 重新计时，延迟100秒执行
		handler.postDelayed(autoSync, 100000L);
	}
	private static boolean isSyncWorking = false;
	private static boolean syncDelayed = false;
	/**
	 * A sync in progress or a batch deletion drops this run instead of rescheduling it. Otherwise
	 * the preference is read with false as the default and logged when true.
	 */
	private static void doAutoSyncDelay() {
		if (isSyncWorking) {
			Log.v(LOG_TAG, "fire sync is working , ignore auto sync");
			//正在同步时，忽略
			return;
		}
		if (batchContactDeleting) {
			Log.v(LOG_TAG, "batch contacts delete start,waiting for stop...");
			return;
		}
		
		boolean syncAfterModify = pref.getBoolean(prefKey, false);  //在checkbox不被选中时返回 false（默认值为false），否则返回 true
        if (syncAfterModify) {
        	Log.v(LOG_TAG, "fire sync after contact modify");
        }
	}

	/**
	 * 监听系统通讯录联系人变化
	 * @see AutoSyncAndroidDataChangedListener#onGroupChanged()
	 */
	@Override
	public void onContactChanged() {
		if (delegate != null ) {
			delegate.onContactChanged();
		}
		
		if (batchContactDeleting) {
			Log.v(LOG_TAG, "batch delete contact,ignore auto sync now");
		} else {
			doAutoSync();
		}
	}

	/**
	 * 监听“组”变化
	 */
	@Override
	public void onGroupChanged() {
		if (delegate != null) {
			delegate.onGroupChanged();
		}
		doAutoSync();
	}

	
	@Override
	public void onCallChanged() {
		if (delegate != null) {
			delegate.onCallChanged();
		}
	}
	
	
	/**
	 * Static nested class that reaches the outer state only through the static doAutoSync.
	 */
	public static class GroupChangedReceiver extends BroadcastReceiver {
	    public GroupChangedReceiver() {
	        super();
	    }
	    public void onReceive(Context context, Intent intent) {
	    	if (intent.getAction().equals("action.group_changed")) {
	            Log.v(LOG_TAG,
	                    "receiver group changed action");
	            
	            doAutoSync();
	        }
	    }
	}
	
	public static class BatchContactDeletionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("action.delete.contact")) {
                Bundle bundle = intent.getExtras();
                String deleteState = bundle.getString("action.delete.contact.extra");
                if ("action.delete.contact.start".equals(deleteState)) {
                    batchContactDeleting = true;
                } else if ("action.delete.contact.stop".equals(deleteState)) {
                    batchContactDeleting = false;
                    // Restarting the timer here covers the contact changes that onContactChanged
                    // skipped during the batch.
                    doAutoSync();
                }
            }
        }
    }
	
	// sync 状态广播receiver
	private class SyncStateChangedReceiver extends BroadcastReceiver {

		public SyncStateChangedReceiver() {
			super();
		}

		/**
		 * A non-static inner class, because it forwards to this instance's delegate.
		 */
		public void onReceive(Context context, Intent intent) {
			Log.v(LOG_TAG, "receive intent:" + intent.getAction());
			if (intent.getAction().equals("action.sync")) {

				Bundle bundle = intent.getExtras();
				String syncState = bundle.getString("action.sync.extra");

				if (syncState.equals("sync.start")) {
					Log.v(LOG_TAG,"sync start,set time out never expire");
					// Setting this does not cancel a pending timer; a timer that fires mid-sync is
					// simply skipped by doAutoSyncDelay.
					isSyncWorking = true;
				} else if (syncState.equals("sync.stop")) {
					Log.v(LOG_TAG,"sync stop, run task");
					isSyncWorking = false;
					// Arms a one-shot skip, so the first service-save broadcast after this sync
					// does not notify the delegate a second time.
					syncDelayed = true;
					if (delegate != null) {
						delegate.onContactChanged();
						delegate.onGroupChanged();
					}
				}
			} else if (intent.getAction().equals("action.save.contact.byservice")) {
				// Saves during a sync are dropped without using up the one-shot skip.
				if (isSyncWorking) {
					return;
				}
				if (syncDelayed) {
					// 同步刚结束后的第一次保存通知被忽略
					syncDelayed = false;
					return;
				}
				Log.v(LOG_TAG, "has receive save contact intent");
				if (delegate != null) {
					delegate.onContactChanged();
					delegate.onGroupChanged();
				}
			}
		}
	}
	
}
