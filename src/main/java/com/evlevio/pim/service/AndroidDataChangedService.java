/*
 * Android service that watches the system raw-contacts table and turns bursts of changes into one
 * onContactChanged call on an AutoSyncAndroidDataChangedListener. onCreate registers two broadcast
 * receivers and builds the listener, onStart registers the content observer, and onDestroy
 * unregisters all three. Observer callbacks pass through a 2-second debounce. That debounce is
 * skipped while a sync or a batch contact deletion is in progress, which the receivers track in
 * two flags from broadcasts.
 */
package com.evlevio.pim.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.util.Log;

import com.evlevio.pim.manager.ContactCacheManager;
import com.evlevio.pim.manager.PimDataChangedListener;
import com.evlevio.pim.manager.PimFacadeManager;

public class AndroidDataChangedService extends Service {

    public static final String LOG_TAG = AndroidDataChangedService.class.getName(); 
    /**
     * These flags are written by the receivers below and read by DelayRefreshContractsContact.
     * They are separate from the listener's static flags of the same names, and the two sets track
     * the same broadcasts independently.
     */
    private boolean isSyncWorking = false;
    private boolean batchContactDeleting = false;

    /**
     * The observer's Handler is created while the service is constructed, which happens on the
     * main thread, so onChange is delivered there, like the receivers' onReceive.
     */
    private ContactsContentObserver contactsContentObserver = new ContactsContentObserver(new Handler());
    private Handler handler = new Handler();
    /**
     * The debounce target. The same instance is reposted each time, so removeCallbacks can cancel
     * a pending run.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            Log.v(LOG_TAG, "***find android system contacts changed,occur auto sync***");
            pimDataChangedListener.onContactChanged();
        }
    };

	private SyncStateChangedReceiver changedReceiver = new SyncStateChangedReceiver();
	private BatchContactDeletionReceiver batchContactDeletionReceiver = new BatchContactDeletionReceiver();
    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(changedReceiver, new IntentFilter("action.sync"));
        registerReceiver(batchContactDeletionReceiver, new IntentFilter("action.delete.contact"));
        Context context = this.getApplicationContext();
        ContactCacheManager cacheManager = ContactCacheManager.Factory.getInstance(context);
        PimFacadeManager pimFacadeManager = PimFacadeManager.create(context, cacheManager);

        // With a null delegate, the listener forwards nothing, and onContactChanged only restarts
        // its own delayed auto-sync timer.
        pimDataChangedListener = new AutoSyncAndroidDataChangedListener(context, null, pimFacadeManager);
        Log.v(LOG_TAG, "fire initialize contacts pinyin after service created");
    }
    
	/**
	 * Each change cancels the pending run and reposts it 2000 ms out, so changes at 0, 0.5 and 1.2
	 * s produce one callback at 3.2 s. While either flag is set, the change is dropped rather than
	 * queued, and a run posted before the flag was set still fires.
	 */
	private void DelayRefreshContractsContact() {
        if (!isSyncWorking && !batchContactDeleting) {
            handler.removeCallbacks(runnable);
            // 2秒后执行Runnable中的run方法
            handler.postDelayed(runnable, 2000);
        }
    }
	
	
	private PimDataChangedListener pimDataChangedListener;


	@Override
	public void onStart(Intent intent, int startId) {
	    super.onStart(intent, startId);

	    // 注册观察者
	    ContentResolver contentResolver = getContentResolver();
	    // With notifyForDescendants set to true below, the observer also hears changes made under
	    // child URIs of RawContacts.
	    Uri uri = ContactsContract.RawContacts.CONTENT_URI.buildUpon().build();
	   
	    contentResolver.registerContentObserver(uri, true, contactsContentObserver);

	    Log.v(LOG_TAG, "Pim Service onStart");

	}
	
	    private void showDeviceAccounts() {
	    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ContentResolver contentResolver = getContentResolver();
        // The observer and both receivers registered in onStart and onCreate are released here.
        contentResolver.unregisterContentObserver(contactsContentObserver);
        unregisterReceiver(changedReceiver);
        unregisterReceiver(batchContactDeletionReceiver);
        Log.v(LOG_TAG, "onDestroy");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes this a started-only service, so bind requests get no interface.
        return null;
    }

    private class GroupContentObserver extends ContentObserver {

        public GroupContentObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            DelayRefreshContractsContact();
        }
    }

    private class ContactsContentObserver extends ContentObserver {
        public ContactsContentObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            DelayRefreshContractsContact();
        }
    }
    
    private class BatchContactDeletionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A start state sets the flag and a stop state clears it. Because equals is called on
            // the constants, a null or unknown extra value leaves the flag unchanged.
            if (intent.getAction().equals("action.delete.contact")) {
                Bundle bundle = intent.getExtras();
                String deleteState = bundle.getString("action.delete.contact.extra");
                if ("action.delete.contact.start".equals(deleteState)) {
                    batchContactDeleting = true;
                } else if ("action.delete.contact.stop".equals(deleteState)) {
                    batchContactDeleting = false;
                }
            }
        }
    }

    /**
     * sync 状态广播receiver
     */
    private class SyncStateChangedReceiver extends BroadcastReceiver {

        public SyncStateChangedReceiver() {
            super();
        }

        /**
         * Mirrors sync start and stop into isSyncWorking, which gates the debounce. Any other
         * state string leaves the flag as it was.
         */
        public void onReceive(Context context, Intent intent) {
            Log.v(LOG_TAG, "receive sync intent for service:" + intent.getAction());
            if (intent.getAction().equals(
                    "action.sync")) {

                Bundle bundle = intent.getExtras();
                String syncState = bundle
                        .getString("action.sync.extra");

                // A missing action.sync.extra makes syncState null, and this equals call then throws.
                if (syncState.equals("sync.start")) {
                    isSyncWorking = true;
                } else if (syncState.equals("sync.stop")) {
                    isSyncWorking = false;
                }
            }
        }
    }
    
}
