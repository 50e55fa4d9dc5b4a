/*
 * Runs on its own thread to capture microphone PCM, push it through the shared native engine for
 * detection and encoding, and hand encoded chunks to DecodeTask's shared list. run starts the
 * engine, opens an AudioRecord, then loops over 640-sample reads until recording is cleared, the
 * detector reports an end or an out-of-range flag, a time limit passes, or a read fails. Progress,
 * volume and failures are queued as Msg objects on the owning MFEManager. After the loop it adds a
 * missing end chunk, sets DecodeTask.isRecordOver, stops the engine and releases the recorder.
 */
package com.renlatix.speech.android;

import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import cn.thinkit.libtmfe.test.JNI;

public class RecordTask implements Runnable {   	    
	
	public static long mStartRecordTm = 0;
 	/**
 	 * Set by getAudioRecord to half the chosen byte buffer size.
 	 */
 	private static int mAudioBufferSampleSize = 0;	//录音的buff采样大小 
    
    public RecordTask(MFEManager mfeManager, JNI mVREngine) {
		this.mHander=mfeManager;
		this.mVREngine = mVREngine;
	}

	private String TAG = "RecordThread";  
    
    /**
     * Volatile because stop and close clear it from other threads while run checks it on each
     * pass.
     */
    private volatile boolean mIsRecording = false;	//开始语音识别标志位
    public volatile int mVolume = 0;				//音量
    MFEManager mHander;	
    private JNI mVREngine = null;	//MFE jni 
    
    //用于创建录音用的AudioRecord
    public AudioRecord getAudioRecord() {
    	AudioRecord recordInstance = null;
		int mAudioBufferSize = 0;
	    // Requests four times the platform minimum, at least 16000 bytes: a minimum of 1280
	    // becomes 5120 and is raised to 16000. If that recorder fails to initialise, one retry
	    // uses 8192 bytes, and null is returned if the retry fails too.
	    mAudioBufferSize = AudioRecord.getMinBufferSize(AudFmtSetting.FREQUENCY,
	    		AudFmtSetting.CHANNEL_IN_TYPE, AudFmtSetting.AUDIO_ENCODING);
	    mAudioBufferSize *= 4;

	    if (mAudioBufferSize < 16000) {
	    	mAudioBufferSize = 16000;
	    }
	    
	    recordInstance = new AudioRecord(MediaRecorder.AudioSource.MIC, AudFmtSetting.FREQUENCY,
	    		AudFmtSetting.CHANNEL_IN_TYPE, AudFmtSetting.AUDIO_ENCODING, mAudioBufferSize);
	    if (recordInstance.getState() == AudioRecord.STATE_UNINITIALIZED) {
	    	Log.e("thinkit lisai", "init recorder failed with state STATE_UNINITIALIZED  " + mAudioBufferSize);
			mAudioBufferSize = 8192;
			recordInstance = new AudioRecord(MediaRecorder.AudioSource.MIC,
					AudFmtSetting.FREQUENCY, AudFmtSetting.CHANNEL_IN_TYPE,
					AudFmtSetting.AUDIO_ENCODING, mAudioBufferSize);
			if (recordInstance.getState() == AudioRecord.STATE_UNINITIALIZED) {
				Log.e("thinkit lisai", "init recorder failed with state STATE_UNINITIALIZED " + mAudioBufferSize);
				recordInstance = null;
			}
		}
	    
	    // Computed even when null is returned, from the last size tried.
	    mAudioBufferSampleSize = mAudioBufferSize / 2;

	    return recordInstance;
    }
    
    /**
     * 录音线程，主要进行录音、采集各项参数等模块
     */
    public void run() {
    	int ret = 0;
    	int idx = 1;	//读取数据计数
    	int detect_flag = 0;	
    	int readlen = 0;
    	boolean bFirstStart = false;
    	boolean bStartData = false;
		boolean bEndData = false;
    	// Static and shared across tasks, so it is reset here before this session queues chunks.
    	lastDetectflag = 0;
    	// On a start failure mfeStop is still called and 1102 with -101 is queued before
    	// returning.
    	ret = mVREngine.mfeStart();
    	Log.d(TAG, "MFE started.");

    	if (ret != 0) {
    		Log.e(TAG, "MFE Engine Start failed. Error code is "+ret);
    		mVREngine.mfeStop();
    		CallHandler(1102, -101);
    		return;
    	}
    	
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		
		AudioRecord audioRecord = null;
		boolean bError = false;

		audioRecord = getAudioRecord();
		if(audioRecord == null || audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED)
		{
			bError = true;
		}
		
		// Without a usable recorder the engine is stopped and 1102 with -102 is queued.
		if(bError){
			mVREngine.mfeStop();
			CallHandler(1102, -102);
			return;
		}
		
	    try {
	    	  audioRecord.startRecording();	
	    	  Log.d("AudioRecord ", "startRecording()");
			  CallHandler(1101, 12);
		} catch (IllegalStateException e0) {
			Log.e("AudioRecord ", "not startRecording()");
			this.setRecording(false);
			CallHandler(1102, -103);
		}
		
    	long start_time = System.currentTimeMillis();
    	long stop_time = 0;
    	long volume0_start_time = 0;

    	// 640 samples per read; the 2560-byte buffer receives encoded data and its length is the
    	// limit passed to mfeGetCallbackData.
    	short[] audioData = new short[640];
    	byte[] datbuffer = new byte[640*4];
    	boolean hasSpeech = false;
    	boolean isValid = true;
    	while (mIsRecording) {
    		if(!bFirstStart){
        		bFirstStart = true;
            	
            	audioRecord.read(audioData, 0, 256); //首次读取的256个采样直接丢弃
        	}
        	int bufferRead = audioRecord.read(audioData, 0, audioData.length);
        	// isError returns true when the read succeeded; a failed read queues 1102 with -107
        	// and leaves the loop.
        	isValid = isError(bufferRead);
        	if(!isValid){
        		CallHandler(1102, -107);
    			break;
    		}
			// Each frame goes to the engine, then mfeDetect returns a flag that selects the
			// branches below: 1 takes the start handling, 2 the end handling.
			mVREngine.mfeSendData(audioData, bufferRead);

			// The volume is queued as code 1103 on every pass.
			mVolume = calculateVolume(audioData, bufferRead);
			CallHandler(1103, mVolume);
			detect_flag = mVREngine.mfeDetect();
 			stop_time = System.currentTimeMillis();
 			 
 			//超过最大录音时间，退出，最后再掉用一次 mVREngine.mfeSendData、mVREngine.mfeDetect
 			if(stop_time - start_time > AudFmtSetting.MAX_RECORD_TIME_MSEC){

 				Log.d(TAG," Reach max time :" + (stop_time - start_time));
 				mVREngine.mfeSendData(audioData, 0);
 				mVREngine.mfeDetect();
 				break;
 			}

 			//距上次检测到起点的时间超过阈值时认为录音结束
 			if(volume0_start_time != 0 && (stop_time - volume0_start_time > AudFmtSetting.MAX_VOLUME_0_TIME_MSEC))
 			{
 				Log.d(TAG," Reach Vlume= 0 max time :" + (stop_time - volume0_start_time));
 				break;
 			}

 			readlen = mVREngine.mfeGetCallbackData(datbuffer, datbuffer.length);
            String logstr = "Idx : " + idx + ", Volume :"
					+ mVolume +", DetectFlag : " + detect_flag +
                    ", ReadLen : " + bufferRead*2 + ", Callback Data Len :" + readlen;
            if(detect_flag == 2){
            	Log.e(TAG, logstr);
            }else{
            	Log.e(TAG, logstr);
            }

			// Only passes that produced encoded bytes are queued and counted in idx, and any such
			// pass sets hasSpeech even when the flag is 0.
			if(readlen>0)
			{
				addCallbackDataToList(idx, detect_flag, datbuffer, readlen);
				idx++;
				hasSpeech = true;
			}
			if(detect_flag >= 1)
			{
				// Bytes are counted only for flags of 1 or more; bufferRead*2 converts samples to
				// bytes.
				ProfStat.addPcm(bufferRead * 2);
				ProfStat.addBv32(readlen);
				if(detect_flag == 1)
				{
					// The first flag-1 pass resets ProfStat and queues 1101 with 1; later ones
					// only refresh the silence timer.
					if(!bStartData){
						bStartData = true;
						ProfStat.markEncStart();
						CallHandler(1101, 1);
					}
					volume0_start_time = System.currentTimeMillis();
				}
				else if (detect_flag == 2)
				{
					// The first flag 2 queues 1101 with 2 and leaves the loop, so bEndData is true
					// and no end chunk is added afterwards.
					if(!bEndData){
						bEndData = true;
						CallHandler(1101, 2);
						break;
					}
				}

			}
			// Flags 0 to 2 continue the loop; any other value clears recording so the loop ends
			// after this pass, and only 3 or 4 also queue 1101 with 9.
			if(detect_flag<=2 && detect_flag>=0){
			}else{
				this.setRecording(false);
				
				switch(detect_flag){
				case 3:
				case 4:
					CallHandler(1101, 9);
					break;
				}
				
			}
        	
        }//end while
        ProfStat.markEncEnd();
        // If data was queued without a flag-2 pass, a flag-2 chunk is appended so the list still
        // ends with one.
        if(!bEndData&&hasSpeech){
        	repairVoiceEnd(idx);
        }
        // 1101 with 5 is queued only when data was queued and DecodeTask is alive; with no data,
        // 1101 with 9 is queued instead.
        if(hasSpeech == true){
          if(DecodeTask.isAlived == true){
        	  CallHandler(1101, 5);
          }
        }else{
      	  CallHandler(1101, 9);
        }
        DecodeTask.isRecordOver = true;
        CallHandler(1103, 0);
        // The engine is stopped on this thread, which is why MFEManager joins it before closing or
        // restarting the engine.
        ret = mVREngine.mfeStop();
		if (ret != 0) {
			Log.e(TAG, "MFE Engine Stop failed. Error code is "+ret);
		}
		
		try {
			audioRecord.stop();
		} catch (IllegalStateException e) {
			Log.e(TAG, "lisai record.stop with exception " + e.getLocalizedMessage());
		}
		
		try {
			audioRecord.release();
		} catch (Exception e) {
			Log.e(TAG, "lisai record.release with exception " + e.getLocalizedMessage());
		}
		
		Log.e(TAG, "Exit from the recording thread");
    }
    
    /**
     * Appends a flag-2 chunk of four zero bytes.
     */
    private void repairVoiceEnd(int idx) {
		byte[] dat = new byte[4];
		for(int i=0; i<dat.length; i++){
			dat[i] = 0;
		}
		addCallbackDataToList(idx, 2, dat, dat.length);
	}

	public void setRecording(boolean mIsRecording) {
		this.mIsRecording = mIsRecording;
	}
	
	//外部可通过该接口查询当前的音量
	public int getVolume(){
		return mVolume;
	}

    /**
     * @return the mIsRecording
     */
    public boolean isRecording() {
        return mIsRecording;
    }
    

    /**
     * @param buffer buffer 缓冲区
     * @param readSize 读取的长度
     */
    private void volumeNotify(short[] buffer, int readSize) {
		 // Scales calculateVolume by 6/100 and rounds half up: 50 gives 3.0 and then 3, 60 gives
		 // 3.6 and then 4.
		 double volume = calculateVolume(buffer, readSize);
		 volume = 6 * volume / 100; 
		 int nVolume = (int)(volume + 0.5); 
		 mVolume = nVolume;	 
	      
	 }
    
	/**
	 * 取最多80个采样计算均方值，再换算为分贝值
	 * @param buffer 缓冲区
	 * @param len 长度
	 * @return 0-100 分贝值
	 */
	private int calculateVolume(short[] buffer, int len) {
		
		if(len == 0)
			return 0;
		
		double volume = 0;
		
		int max_len = 80;
		if(len>max_len)
			len = max_len;
		
		long v = 0; 
		for (int i = 0; i < len; i++) {  
			// Each squared sample is divided by len before summing in integer arithmetic. With 80
			// samples of 1000, each term is 1000000/80 = 12500 and v = 1000000; v/32767 is integer
			// division giving 30, and 20*log10(30) is about 29.5, returned as 29.
			v += buffer[i] * buffer[i] / len; 
		} 
		volume = 20.0 * Math.log10(v/Short.MAX_VALUE);
		
		// When v/Short.MAX_VALUE is 0, log10 gives negative infinity, which this clamps to 0.
		if(volume<0)
			volume = 0;
		if(volume>100)
			volume = 100;
	 
		return (int)volume;
	}
	
	//callback data list add
	private void addCallbackDataToList(int idx, int detect_flag, byte[] datbuffer, int readlen) {

		CallbackData mdata = new CallbackData();
		mdata.flag = detect_flag;

		// Copied so that datbuffer can be reused on the next read.
		mdata.buffer = new byte[readlen];
		System.arraycopy(datbuffer, 0, mdata.buffer, 0, readlen);
		// Once a flag-2 chunk is queued, lastDetectflag stays 2 and every later chunk is dropped
		// until run resets it.
		if(lastDetectflag!=2){
			lastDetectflag = detect_flag;
			try {
				DecodeTask.backDataList.put(mdata);
			} catch (InterruptedException e) {
				// If interrupted, the error is logged and this chunk is not queued.
				Log.e(TAG, e.toString());
			}
		}
	}
	
	private static int lastDetectflag = 0;
	
	public void CallHandler(int iCode, Object obj) {
        // With no manager the message is not queued.
        if(mHander!=null) {
        	Msg msg = new Msg(iCode, obj);
        	mHander.appendMsg(msg);
        	Log.e(TAG, "sendMessage "+msg);
        }
	}
	
	//录音是否有异常
    public boolean isError(int mBufferRead) {

		boolean nNotError = true;
		
		// Only these three AudioRecord error codes count as failures; a read of 0 or any positive
		// count is treated as valid.
		if (mBufferRead == AudioRecord.ERROR) {
			Log.e("AudioRecord", "read() returned AudioRecord.ERROR");
			nNotError = false;
		}else if(mBufferRead == AudioRecord.ERROR_BAD_VALUE){

			Log.e("AudioRecord", "read() returned AudioRecord.ERROR_BAD_VALUE");
			nNotError = false;
		}else if(mBufferRead == AudioRecord.ERROR_INVALID_OPERATION){
			Log.e("AudioRecord", "read() returned AudioRecord.ERROR_INVALID_OPERATION");
			nNotError = false;
		} 

		return nNotError;
	}


}
