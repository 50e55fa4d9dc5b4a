/*
 * Owns one process-wide native speech engine and runs a recording thread and a decoding thread
 * around it, handing events back through a message queue. open configures and initialises the
 * engine and must succeed before start or stop do anything. start clears the shared DecodeTask
 * data list, launches a fresh DecodeTask thread, then a RecordTask thread that feeds microphone
 * audio to the engine. Both worker tasks report by queuing Msg objects, which a consumer drains
 * with msg(). close ends recording, waits for the recording thread, then closes and exits the
 * engine.
 */
package com.renlatix.speech.android;

import android.os.RemoteException;
import android.util.Log;

import cn.thinkit.libtmfe.test.JNI;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Wraps the MFE engine and manages the recording and upload threads.
 */
public class MFEManager {

	public static String TAG = "MFEManager";
	
	/**
	 * Static, so every MFEManager instance, each RecordTask started here and any getJNI caller
	 * share this one engine object.
	 */
	public static JNI mVREngine = new JNI();

	/**
	 * Set only after both mfeInit and mfeOpen return 0, and cleared by close; start and stop
	 * return -1 while it is false.
	 */
	private boolean bMFEInitOk = false;

	public int open() throws RemoteException{
		long start_time = System.currentTimeMillis();
		Log.d("mfe init start time", String.valueOf(start_time));
		// These parameters and the callback data length are applied before mfeInit is called.
		mVREngine.mfeSetParam(8, 1);
		mVREngine.mfeSetParam(10, 0);
		mVREngine.mfeSetParam(3, 25);
		mVREngine.mfeSetCallbackDatLen(1280);
		// A nonzero result queues code 1102 with -100 and returns -1 without trying mfeOpen.
		int ret = mVREngine.mfeInit(
				16000,                 		/*FS*/
				4				/*MODE*/
				);
		if (ret != 0) {
			Log.e("MFE Engine Init failed. Error code is ",String.valueOf(ret));
			CallHandler(1102, -100);
			return -1;
		}

		// An open failure queues 1102 with -99 and leaves bMFEInitOk false.
		ret = mVREngine.mfeOpen();
		if (ret != 0) {
			Log.e("MFE Engine Open failed. Error code is ",String.valueOf(ret));
			CallHandler(1102, -99);
			return -1;
		}else{
			long stop_time = System.currentTimeMillis();
			bMFEInitOk = true;
			Log.d("mfe MFE_SUCCESS init time:", String.valueOf(stop_time-start_time));
		}
		
		return 0;
	}
	
	static {
		String loadapkid = String.valueOf(System.currentTimeMillis());
		Log.d("mfe start load lib:", String.valueOf(loadapkid));

		// Runs once when the class is first initialised; if loading fails, the error propagates
		// and the class cannot be used.
		System.loadLibrary("tmfe30");
		
		Log.d("mfe stop load lib:", String.valueOf(System.currentTimeMillis()));
	}
	
	RecordTask recorderInstance = null;
	DecodeTask recorderPost = null;
	
	Thread recorderTh;
	Thread PostTh;
	/**
	 * Wraps a code and payload in a Msg and queues it, the same path RecordTask uses through its
	 * own CallHandler.
	 */
	public void CallHandler(int iCode, Object obj) {
		Msg msg = new Msg(iCode, obj);
		this.appendMsg(msg);
	}

	public void close(){
		// Clearing the flag lets the recording loop end, and the join waits for that thread to
		// call mfeStop before the engine is closed and exited here.
		if(recorderInstance!=null) {
			recorderInstance.setRecording(false);
			try {
				recorderTh.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		int ret = mVREngine.mfeClose();
        if (ret != 0) {
        	System.out.println("MFE Engine close failed. Error code is " + ret);
        	Log.d("MFE Engine close failed. Error code is ",String.valueOf(ret));
        }    
		ret = mVREngine.mfeExit();
		if (ret != 0) {
			Log.d("MFE Engine exit failed. Error code is ",String.valueOf(ret));
		}
		
		bMFEInitOk = false;
	}

	public static JNI getJNI(){
		return mVREngine;
	}
	
	public int start(String strDeviceId, String strSession, String strurl, String api_id, String api_key,String secret_key) {
		if(!bMFEInitOk)
			return -1;
		if(recorderInstance!=null && recorderInstance.isRecording()){
			Log.e(TAG, "Record is not stop, wait stopping");
			stop();
			try {
				// Waits for the old recording thread to leave its loop and call mfeStop before a
				// new one calls mfeStart on the same shared engine.
				recorderTh.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// Drops chunks left from a previous session so the new DecodeTask does not see them.
		DecodeTask.backDataList.clear();
		// Starting the consumer first means it is already running when RecordTask begins putting
		// chunks on the shared list.
		start_post(this, strDeviceId, strSession, strurl, api_id, api_key, secret_key);
		start_rec();
		
		return 0;
	}
	
	private void start_post(MFEManager handler, String strDeviceId, String strSession,
			String strurl, String api_id, String api_key, String secret_key) {
		// Marks any previous DecodeTask as no longer alive before it is replaced.
		if(recorderPost!=null)
			recorderPost.isAlived = false;
		recorderPost = new DecodeTask(handler, strDeviceId, strSession,
				strurl, api_id, api_key, secret_key);
		
		PostTh = new Thread(recorderPost);
		PostTh.start();
		
	}
	
	private void start_rec() {		
		
		recorderInstance = new RecordTask(this, mVREngine);
		recorderInstance.setRecording(true);
		recorderTh = new Thread(recorderInstance);
		recorderTh.start();

	}

	/**
	 * Only clears flags and does not join threads, so the recording loop ends on its next check of
	 * mIsRecording and its cleanup runs on that thread.
	 */
	public int stop() {
		if(!bMFEInitOk)
			return -1;
		
		Log.e(TAG, "onStop click");			  			 
	    if(recorderInstance!=null)
	    	recorderInstance.setRecording(false);
	    if(recorderPost!=null)
	    	recorderPost.isAlived = false;
		return 0;
	}
	
	/**
	 * Unbounded, so offer always succeeds; the worker threads produce and msg() consumes.
	 */
	private final BlockingQueue<Msg> messages = new LinkedBlockingQueue<>();
	public final void appendMsg(Msg posTaskMsg)
	{
		messages.offer(posTaskMsg);
	}
	
	public Msg msg()
	{
		try {
			// Waits at most 20 ms, returning null on timeout or interruption, so callers poll
			// repeatedly.
			return messages.poll(20, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return null;
	}

}
