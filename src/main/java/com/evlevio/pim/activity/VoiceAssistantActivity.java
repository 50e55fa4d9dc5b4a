/*
 * Runs a voice-assistant screen on ActivityView with a VoiceAssistantViewAdapter, where tapping
 * the voice image drives a SpeechRecognizer bound to VoiceRecognitionService. doCreate sets up the
 * adapter, then setupViews creates the recognizer, then setupListeners attaches click handlers and
 * the recognition listener. start turns user preferences into intent extras through bindParams
 * before listening. The status field works as a state machine, moved by taps and recognizer
 * callbacks. Outcomes and errors are only written to the logger. The recognizer is destroyed in
 * doDestory.
 */
package com.evlevio.pim.activity;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.view.View;

import com.evlevio.pim.R;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.adapter.VoiceAssistantViewAdapter;
import com.renlatix.speech.service.VoiceRecognitionService;

import org.json.JSONArray;
import org.json.JSONObject;

public class VoiceAssistantActivity extends ActivityView<VoiceAssistantViewAdapter> implements RecognitionListener{
	
	private SpeechRecognizer speechRecognizer; // 语音识别类
	private VoiceAssistantViewAdapter activityAdapter;
	/**
	 * Current session phase, shared by the tap handler and the recognizer callbacks.
	 */
	private int status = STATUS_None;
    private SharedPreferences prefs;
	public static final int STATUS_None = 0; // 状态使用
	public static final int STATUS_WaitingReady = 2;
	public static final int STATUS_Ready = 3;
	public static final int STATUS_Speaking = 4;
	public static final int STATUS_Recognition = 5;
	private Handler uiHandler;
	/**
	 * -1 marks that no end time is recorded; start resets it for each session.
	 */
	private long speechEndTime = -1;
	private Log logger = Log.build(VoiceAssistantActivity.class);

	@Override
	protected VoiceAssistantViewAdapter initializeAdapter() {
		return new VoiceAssistantViewAdapter(this, null);
	}

	@Override
	protected void doCreate(Bundle bundle,VoiceAssistantViewAdapter adapter) {
		// The adapter must be set up before setupListeners reads its model views.
		adapter.setup();
		adapter.setTheme(new Theme());
		this.activityAdapter = adapter;
		// setupViews must run first: setupListeners calls setRecognitionListener on the recognizer
		// created there, and the reverse order would dereference null.
		setupViews();
		setupListeners();
	}
	
	@Override
	protected void doResume(VoiceAssistantViewAdapter adapter) {
		super.doResume(adapter);
	}

	@Override
	protected void doDestory(VoiceAssistantViewAdapter adapter) {
		// Guards the case where the recognizer was never created.
		if (speechRecognizer != null) {
			speechRecognizer.destroy();
		}
		super.doDestory(adapter);
	}
	

	private void start() {
		Intent intent = new Intent();
        this.bindParams(intent);
        
		SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(this);
        final String args = pref.getString("args", "");
        if (args != null) {
        	// Logs the argument string passed to the recognition service.
        	logger.debug(("####参数集：" + args));
            intent.putExtra("args", args);
        }
        // Cleared before listening so a value from an earlier session is not carried over.
        speechEndTime = -1;
       speechRecognizer.startListening(intent);
	}
	
	/**
	 * Drops the session without results and returns to idle.
	 */
	private void cancel() {
		speechRecognizer.cancel();
		status = STATUS_None;
		logger.debug("####点击了“取消”");
	}

	/**
	 * Ends audio capture but lets recognition of the captured speech finish.
	 */
	protected void stop() {
		speechRecognizer.stopListening();
		logger.debug("####点击了“说完了”");
	}
	
	
	@TargetApi(Build.VERSION_CODES.FROYO)
	private void setupListeners() {
		// The header's left view closes the screen.
		activityAdapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		activityAdapter.getModel().getVoiceImg().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Idle starts a session; waiting, ready or recognizing cancels it; speaking stops
				// capture and waits for the recognition result.
				switch (status) {
				case STATUS_None: 
					start(); 
					status = STATUS_WaitingReady;
					break;
				case STATUS_WaitingReady: 
					cancel(); 
					status = STATUS_None; 
					break;
				case STATUS_Ready: 
					cancel();
					status = STATUS_None; 
					break;
				case STATUS_Speaking: 
					stop(); 
					status = STATUS_Recognition;
					break;
				case STATUS_Recognition: 
					cancel();
					status = STATUS_None; 
					break;
				}
			}
		});
		speechRecognizer.setRecognitionListener(this);
	}

	@TargetApi(Build.VERSION_CODES.FROYO)
	private void setupViews() {
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // With false, the XML defaults are written only if they were not applied before, so later
        // reads see seeded values.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this, new ComponentName(this, VoiceRecognitionService.class)); // 初始化并绑定service
		
	}
	

	
	/**
	 * Translates preferences into extras for the recognition service: sound resource ids when
	 * tips_sound is on (default true), an output path when outfile is on, and sample, vad and prop
	 * when present.
	 */
	private void bindParams(Intent intent) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);

        if (sp.getBoolean("tips_sound", true)) {
            intent.putExtra("sound_start",
                    R.raw.recognition_start);
            intent.putExtra("sound_end",
                    R.raw.recognition_end);
            intent.putExtra("sound_success",
                    R.raw.recognition_success);
            intent.putExtra("sound_error",
                    R.raw.recognition_error);
            intent.putExtra("sound_cancel",
                    R.raw.recognition_cancel);
        }

        if (sp.getBoolean("outfile", false)) {
            intent.putExtra("outfile", "sdcard/outfile.pcm");
        }
        if(sp.contains("sample")){
        	// Keeps only the text before the first comma, trimmed, so "16000,16k" gives 16000; a
        	// prefix that is not a number makes parseInt throw out of start().
        	String tmp = sp.getString("sample", "").replaceAll(",.*", "").trim();
        	if(tmp != null && !"".equals(tmp)) {
        		intent.putExtra("sample", Integer.parseInt(tmp));
        	}
        }
        
        if(sp.contains("vad")) {
        	// vad is passed as a string, unlike sample and prop, which are passed as ints.
        	String tmp = sp.getString("vad", "").replaceAll(",.*", "").trim();
        	if(tmp != null && !"".equals(tmp)) {
        		intent.putExtra("vad", tmp);
        	}
        }
        
        if(sp.contains("prop")) {
        	String tmp = sp.getString("prop", "").replaceAll(",.*", "").trim();
        	if(tmp != null && !"".equals(tmp)) {
        		intent.putExtra("prop", Integer.parseInt(tmp));
        	}
        }
        
        // Identifies the calling package and passes an empty language model.
        intent.putExtra("calling_package", this.getPackageName());
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "");
    }

	@Override
	public void onReadyForSpeech(Bundle params) {
		logger.debug(("####准备就绪，可以开始说话"));
	}

	@Override
	public void onBeginningOfSpeech() {
		status = STATUS_Speaking;
		logger.debug(("####检测到用户的已经开始说话"));
	}

	@Override
	public void onRmsChanged(float rmsdB) {
		
	}

	@Override
	public void onBufferReceived(byte[] buffer) {
		
	}

	@Override
	public void onEndOfSpeech() {
		status = STATUS_Recognition;
		logger.debug(("####检测到用户的已经停止说话"));
	}

	@Override
	public void onError(int error) {
		// Any error returns the session to idle, so the next tap starts a new one.
		status = STATUS_None;
		StringBuilder sb = new StringBuilder();
		switch (error) {
		case SpeechRecognizer.ERROR_AUDIO: // 音频问题
			sb.append("音频问题");
			break;
		case SpeechRecognizer.ERROR_SPEECH_TIMEOUT: // 没有语音输入
			sb.append("没有语音输入");
			break;
		case SpeechRecognizer.ERROR_CLIENT: // 其它客户端错误
			sb.append("其它客户端错误");
			break;
		case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS: // 权限不足
			sb.append("权限不足");
			break;
		case SpeechRecognizer.ERROR_NETWORK: // 网络问题
			sb.append("网络问题");
			break;
		case SpeechRecognizer.ERROR_NETWORK_TIMEOUT: // 网络连接超时
			sb.append("连接超时");
			break;
		case SpeechRecognizer.ERROR_NO_MATCH: // 没有匹配的识别结果
			sb.append("没有匹配的识别结果");
			break;
		case SpeechRecognizer.ERROR_RECOGNIZER_BUSY: // RecognitionService忙
			sb.append("引擎忙");
			break;
		case SpeechRecognizer.ERROR_SERVER: // server出错
			sb.append("服务端错误");
			break;
		}
		// The raw code is always appended, so an unlisted code still shows up as ":" plus the
		// number.
		sb.append(":" + error);
		logger.debug(("####识别失败：" + sb.toString()));
	}

	@Override
	public void onResults(Bundle results) {
		String str = "";
		try{
			String data = results.getString(SpeechRecognizer.RESULTS_RECOGNITION);
			JSONObject joT = new JSONObject(data);
			JSONArray idxs = (JSONArray) joT.get("idxs");
	        JSONObject result = idxs.getJSONObject(0);
	        if(result != null){
	        	str = result.toString(2);
	        }
		}catch(Exception e){
			// unparsable results are ignored
		}
		
		// Returns to idle whether or not parsing succeeded.
		status = STATUS_None;
	}

	@Override
	public void onPartialResults(Bundle partialResults) {
		
	}

	@Override
	public void onEvent(int eventType, Bundle params) {
		
	}
}
