/*
 * Relays AsyncJob events to the main thread: update, the AsyncJobListener callback, posts to
 * mHandler, which runs the subclass's onEventMainThread. Messages sent to mHandler reach
 * onMessageMainThread, which does nothing unless overridden.
 */
package com.pelnerix.android.common.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.pelnerix.android.common.job.AsyncJob;
import com.pelnerix.android.common.job.AsyncJobListener;
import com.pelnerix.android.common.utils.Logger;

public abstract class BaseService extends Service implements AsyncJobListener{

	/**
	 * Built with no Looper argument, so it runs on the Looper of the thread that creates the
	 * service.
	 */
	@SuppressLint("HandlerLeak")
	protected Handler mHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			onMessageMainThread(msg);
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
 
	@Override
	public void update(final int event, final AsyncJob req) {
		mHandler.post(new Runnable() {
			public void run() {
				Logger.i("BaseService", "dispatch event id="+event);
				onEventMainThread(event, req);
			}
		});
	}
	

	protected void onMessageMainThread(Message msg) {
		
	}
	protected abstract void onEventMainThread(int event, AsyncJob req);
}
