/*
 * Handles a startup broadcast by clearing the stored device version. On devices where
 * Device.isHTC() is false, it then runs two device-manager steps and starts PimService.
 */
package com.evlevio.pim.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evlevio.pim.ManagerFactory;
import com.evlevio.pim.manager.AndroidDeviceManager;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.evlevio.pim.PimService;
import com.britero.foundation.adapter.Device;

public class PimStartupReceiver extends BroadcastReceiver {

	/**
	 * Resolved when the receiver object is constructed, so ManagerFactory must be ready before the
	 * broadcast arrives.
	 */
	private PreferenceKeyManager preferenceKeyManager = ManagerFactory.getInstance().getPreferenceKeyManager();
	
	private AndroidDeviceManager androidDeviceManager = ManagerFactory.getInstance().getAndroidDeviceManager();
    
    @Override
    public void onReceive(Context context, Intent intent) {

        /* 开机启动Pim 的广播接收器,重置手机硬件信息,所以设置为 "" */
        preferenceKeyManager.getDeviceBootSettings().deviceVersion().set("");
        
        /* 非htc手机 */
        if ( !Device.isHTC() ) {

            // The two device-manager calls run before the service is started, in this order.
            androidDeviceManager.stayOnStatus();

            androidDeviceManager.pimStartFirst();
            
            /* start service */
            Intent syncServiceIntent = new Intent(context, PimService.class);
            context.startService(syncServiceIntent);
            
        }
    }

}
