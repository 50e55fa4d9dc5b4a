/*
 * Background job for a keyword suggestion lookup, handed to a Runner by VelrotoUtil.queryKeyWords;
 * onComplete casts a non-null result to SuggestionReq and passes it to the ICallback.
 */
package com.evlevio.pim.foundation.lang.utils;

import android.content.Context;

import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.ICallback;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.pelnerix.android.common.job.AsyncJobListener;
import com.velroto.superyellowpage.req.SuggestionReq;

class SearchKeyWords implements BackgroundJob {

    private Context context;
    private AsyncJobListener listener;
    private String keywords;
    private ICallback callback;


    public SearchKeyWords(Context context, String keywords, AsyncJobListener listener, ICallback callback) {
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
        // A null result skips the callback, so the caller gets no notice at all; a non-null result
        // of any other type throws ClassCastException on the cast.
        if (result != null) {
            SuggestionReq suggestionReq = (SuggestionReq) result;
            callback.complete(suggestionReq);
        }
    }
}
