/*
 * Downloads the public telephone data for a number on an AsyncTask. doInBackground stores the data
 * and its server version. onPostExecute then reports FLAG_SUCCESS or FLAG_FAIL to the callback as
 * an int on the main thread.
 */
package com.evlevio.pim.core.threadpool.impl;

import android.content.Context;
import android.os.AsyncTask;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.PublicPhoneManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.ICallback;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;

import dalvavex.proto.message.GetPublicTelephoneProto;

public class GetPublicTelephoneJob extends AsyncTask<Void, Void, Void> {

    private SyncAndroidDeviceManager syncAndroidDeviceManager;
    private PublicPhoneManager assertDatabaseManager;
    private ICallback callback;
    private PreferenceKeyManager preferenceKeyManager;
    private int version;
    private String number;
    private Context context;
    public static final int FLAG_SUCCESS = 1;
    public static final int FLAG_FAIL = 0;
    /**
     * Starts as success and is rewritten by doInBackground on every run, so onPostExecute always
     * sees the latest outcome.
     */
    private int result = FLAG_SUCCESS;

    public GetPublicTelephoneJob(Context context,ICallback callback,String number,int version) {
        syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
        assertDatabaseManager =CoreManagerFactory.getInstance().getPublicPhoneManager();
        preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
        this.callback = callback;
        this.context = context;
        this.version = version;
        this.number = number;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            SyncResponse<GetPublicTelephoneProto.GetPublicTelephoneResponse> publicTelephoneResponse = syncAndroidDeviceManager.getPublicTelephoneResponse(number, 0, false);
            // A reply with no body still counts as success: nothing is analysed or stored, but
            // result stays FLAG_SUCCESS.
            if (publicTelephoneResponse.getBody() != null) {
                assertDatabaseManager.analysePublicTelephone(context, publicTelephoneResponse.getBody().getData().toByteArray());
                // The server version is stored only after analysePublicTelephone returns. If the
                // analysis throws, the saved version is not updated.
                preferenceKeyManager.getSyncSetting().getPublicTelephone().set(publicTelephoneResponse.getBody().getServerVersionNum());
            }
            result = FLAG_SUCCESS;
        } catch (Exception e) {
            e.printStackTrace();
            result = FLAG_FAIL;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        callback.complete(result);
    }

    @Override
    protected void onPreExecute() {
    }
}
