/*
 * Batch counterpart of TelephonyTask that sends a list of call-log items to the recognition API
 * and broadcasts the whole result list in one intent. The constructor calls init so the API exists
 * before execute. execute builds a BackgroundJob that queries and broadcasts inside run, then
 * starts it on a Runner; onComplete is empty.
 */
package com.evlevio.pim.foundation.lang.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.velroto.superyellowpage.impl.VelrotoApiFactory;
import com.velroto.superyellowpage.modelbean.CallLogItem;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.recognition.RecognitionTagApi;

import java.util.ArrayList;
import java.util.List;

class TelephonysTask {

    private RecognitionTagApi recognitionTagApi;
    private Context context;
    private List<CallLogItem> callLogItems;

    public TelephonysTask(Context context, List<CallLogItem> callLogItems) {
        this.context = context;
        this.callLogItems = callLogItems;

        init();
    }

    /**
     * The null check means the API is created once per instance, however often init is called.
     */
    public void init() {
        if (recognitionTagApi == null) {
            VelrotoUtil.initVelroto(context);
            recognitionTagApi = VelrotoApiFactory.createRecognitionTagApi(context);
        }
    }

    public void execute() {
        new Runner<Void>(
        new BackgroundJob<Void>() {
            @Override
            public void prepare(Runner.Info info) {
            }

            @Override
            public Void run(Runner.Info info) {
                ArrayList<RecognitionTelephone> recognitionTelephoneResults = null;
                // The cast requires the API to return an ArrayList; any other List implementation
                // would throw ClassCastException here.
                recognitionTelephoneResults =
                        (ArrayList<RecognitionTelephone>)recognitionTagApi.queryNumberInfoFromCallLog(callLogItems);
                Intent intent = new Intent("com.evlevio.pim.intent_call_numbers_info");
                // The intent is sent even when the result is null, and it goes through
                // LocalBroadcastManager, so only receivers registered with this process's local
                // manager get it.
                intent.putExtra("extra_tag_numbers_result", recognitionTelephoneResults);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Void data) {

            }
        }

        ).execute();
    }
}
