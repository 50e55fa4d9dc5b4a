/*
 * Background job that looks up one phone number through the recognition tag API and reports the
 * RecognitionTelephone to an ICallback. run performs the query; onComplete first stores a
 * recognised name in the CacheManager as a public phone entry, then calls back.
 * VelrotoUtil.queryNumberInfoFromSingleSms builds this job and starts it on a Runner.
 */
package com.evlevio.pim.foundation.lang.utils;

import android.content.Context;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.ICallback;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.velroto.superyellowpage.impl.VelrotoApiFactory;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.recognition.RecognitionTagApi;

class SingleSMSQueryJob implements BackgroundJob<RecognitionTelephone> {
    private Context context;

    private ICallback callback;
    /**
     * The cache manager is fetched from the core factory when the job object is created, not when
     * it completes.
     */
    private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
    private String phoneNum;


    public SingleSMSQueryJob(Context context, String phoneNum, ICallback callback) {
        this.context = context;
        this.phoneNum = phoneNum;
        this.callback = callback;
    }

    @Override
    public void prepare(Runner.Info info) {
    }

    @Override
    public RecognitionTelephone run(Runner.Info info) {
        VelrotoUtil.initVelroto(context);
        RecognitionTagApi recognitionTagApi = VelrotoApiFactory.createRecognitionTagApi(context);
        return recognitionTagApi.queryNumberInfoFromSms(phoneNum, RecognitionTagApi.NetworkLimitation.MOBILELIMIT);
    }

    @Override
    public void onComplete(Runner.Info info, RecognitionTelephone datas) {
        // cache
        if (datas != null && StringUtils.isNotBlank(phoneNum) && StringUtils.isNotBlank(datas.getName() )){
            // The entry is stored only when the result is non-null and both the number and the
            // returned name are non-blank.
            cacheManager.AddPublicPhone(phoneNum, datas.getName());
        }
        // The callback fires even when the query returned null, so the ICallback must accept a
        // null argument.
        callback.complete(datas);
    }
}
