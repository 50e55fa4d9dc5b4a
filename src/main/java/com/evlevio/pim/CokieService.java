/*
 * Exposes the sync device manager's stored cookie to bound clients through the Iservice AIDL
 * interface.
 */
package com.evlevio.pim;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;

public class CokieService extends Service {

    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();

    public CokieService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder; getCokie reads the manager's cookie map at call time and
        // takes its "Cookie" entry.
        return new MyBinder();
    }

    class MyBinder extends Iservice.Stub{

        @Override
        public String getCokie() {
            return syncAndroidDeviceManager.getCookie().get("Cookie");
        }
    }

}
