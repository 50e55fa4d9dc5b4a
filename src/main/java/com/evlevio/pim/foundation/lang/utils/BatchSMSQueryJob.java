/*
 * Looks up all the given phone numbers in one request off the UI thread and passes the resulting
 * list to a callback. execute() starts an AsyncTask on VelrotoUtil's cached pool. Its background
 * step initializes Velroto and then queries number info for the whole list. onPostExecute then
 * delivers that list on the main thread.
 */
package com.evlevio.pim.foundation.lang.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.AsyncTask;

import com.evlevio.pim.core.threadpool.ICallback;
import com.evlevio.pim.foundation.lang.log.Log;
import com.velroto.superyellowpage.impl.VelrotoApiFactory;

import java.util.List;

class BatchSMSQueryJob {
    private Context context;
    private List<String> phoneNumbers;
    private Log logger = Log.build(BatchSMSQueryJob.class);
    private ICallback callback;

    public BatchSMSQueryJob(Context context, List<String> phoneNumbers, ICallback callback) {
        this.context = context;
        this.phoneNumbers = phoneNumbers;
        this.callback = callback;
    }

    @TargetApi(11)
    public void execute() {
        // executeOnExecutor needs API 11, which is why the method is marked TargetApi(11); each
        // call to execute starts a new task.
        new AsyncTask<Object, Object, Object>() {
            @Override
            protected Object doInBackground(Object[] params) {
                VelrotoUtil.initVelroto(context);
                return VelrotoApiFactory.createRecognitionTagApi(context).queryNumberInfoFromSmsList(phoneNumbers);
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                // A null result skips the callback, so in that case the caller gets no completion
                // call.
                if (o != null) {
                    callback.complete((List) o);
                }
            }
        }.executeOnExecutor(VelrotoUtil.cachedThreadPool);
    }

}
