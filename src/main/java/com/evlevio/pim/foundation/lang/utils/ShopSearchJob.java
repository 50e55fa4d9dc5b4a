/*
 * Background job for a shop search by keywords, handed to a Runner by
 * VelrotoUtil.queryShopByKeywords; onComplete casts a non-null result to SearchReq and passes it
 * to the ICallback.
 */
package com.evlevio.pim.foundation.lang.utils;

import android.content.Context;

import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.ICallback;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.pelnerix.android.common.job.AsyncJobListener;
import com.velroto.superyellowpage.req.SearchReq;

class ShopSearchJob implements BackgroundJob {

    private Context context;
    private AsyncJobListener listener;
    private String keywords;
    private ICallback callback;


    public ShopSearchJob(Context context, String keywords, AsyncJobListener listener, ICallback callback) {
        this.context = context;
        this.listener = listener;
        this.keywords = keywords;
        this.callback = callback;
    }

    @Override
    public void prepare(Runner.Info info) {

    }

    @Override
    public Object run(Runner.Info info) {
        return null;
    }

    @Override
    public void onComplete(Runner.Info info, Object result) {
        // A null result means the callback is not called; any non-null result must be a SearchReq,
        // or the cast throws ClassCastException.
        if (result != null) {
            SearchReq shopSearchInfo = (SearchReq) result;
            callback.complete(shopSearchInfo);
        }
    }
}
