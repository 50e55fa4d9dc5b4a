/*
 * Declares one call that starts a statics request from a type, two ids, a listener and a Context.
 */
package com.velroto.superyellowpage.biz.statics;

import android.content.Context;

import com.pelnerix.android.common.job.AsyncJobListener;

public interface StaticsBiz {
	
	public void requestForStatics(AsyncJobListener listener,int type, String p_id, String q_id, Context context);
}
