/*
 * Builds a StaticsReq from the type, ids and context, attaches the listener, and hands it to
 * ThreadManager's long pool instead of running it on the caller's thread.
 */
package com.velroto.superyellowpage.biz.statics;

import android.content.Context;

import com.pelnerix.android.common.job.AsyncJobListener;
import com.pelnerix.android.common.pool.ThreadManager;
import com.velroto.superyellowpage.req.StaticsReq;

public class StaticBizImpl implements StaticsBiz{

    @Override
    public void requestForStatics(
            AsyncJobListener listener, int type, String p_id, String q_id,
            Context context) {
    	// The constructor takes q_id before p_id, the reverse of this method's parameter order.
    	StaticsReq req = new StaticsReq(type, q_id, p_id);
    	req.setContext(context);
		req.addListener(listener);
		ThreadManager.getInstance().getLongPool().execute(req);
    }
}
