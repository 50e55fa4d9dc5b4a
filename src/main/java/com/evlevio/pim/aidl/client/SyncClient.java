/*
 * Binds an activity to the sync service and keeps the remote interface once the connection is
 * made. Call setup first, because getService returns null until onServiceConnected has run, and
 * again after a disconnect.
 */
package com.evlevio.pim.aidl.client;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

import java.util.List;

import com.evlevio.pim.aidl.ISync;

public class SyncClient implements Metadata {

    private ISync syncService;

    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            syncService = ISync.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            syncService = null;
        }
    };

    public void setup(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(SERVICE_NAME);
        // When several services answer the action, the package of the first match is used; with no
        // match, the intent keeps only its action.
        List<ResolveInfo> services = activity.getPackageManager().queryIntentServices(intent, 0);
        if (services != null && !services.isEmpty()) {
            intent.setPackage(services.get(0).serviceInfo.packageName);
        }
        activity.bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    public ISync getService() {
        return syncService;
    }
}
