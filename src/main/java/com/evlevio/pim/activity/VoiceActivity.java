/*
 * Drives an Android speech recognizer bound to VoiceRecognitionService from a single button,
 * showing progress messages, a volume bar and the final result in one text field. The status field
 * is a small state machine: button clicks move it through start, cancel and stop, and recognizer
 * callbacks (speech begun, speech ended, error, results) move it as well and relabel the button to
 * match. print appends every progress line to the result field, which start clears at the
 * beginning of each session. The recognizer is created and given this activity as listener in
 * onCreate, and released in onDestroy.
 */
package com.evlevio.pim.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.renlatix.speech.android.ProfStat;
import com.renlatix.speech.service.VoiceRecognitionService;

import org.json.JSONArray;
import org.json.JSONObject;

public class VoiceActivity extends Activity implements RecognitionListener{

	/**
	 * Tag used when onResults logs a parse failure.
	 */
	private String TAG = "RecorderActivity";
	private SpeechRecognizer speechRecognizer; // 语音识别类
	private TextView stateView;
	private EditText mResult = null;
	private ProgressBar mVolumeBar;
	private TextView volumeTextView;
	private Button btn_voice2Text;
	/**
	 * Current session phase, read by the click handler and written by both clicks and recognizer
	 * callbacks; a new activity starts idle.
	 */
	private int status = STATUS_None;
	/**
	 * Status codes; no code has the value 1.
	 */
	public static final int STATUS_None = 0; // 状态使用
	public static final int STATUS_WaitingReady = 2;
	public static final int STATUS_Ready = 3;
	public static final int STATUS_Speaking = 4;
	public static final int STATUS_Recognition = 5;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// Publishes this instance through the static recorderActivity field.
		recorderActivity = this;
		// Binds to the bundled recognition service component rather than the system default; the
		// listener is set right after so that every callback of a session reaches this activity.
		speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this, new ComponentName(this, VoiceRecognitionService.class)); // 初始化并绑定service
		speechRecognizer.setRecognitionListener(this);
		
		stateView = (TextView) findViewById(R.id.text);
		stateView.setText("");
		btn_voice2Text = (Button) findViewById(R.id.btnStart);
		mVolumeBar = (ProgressBar) findViewById(R.id.volumeProgressbar);
		volumeTextView = (TextView) findViewById(R.id.volumeTextView);
		mResult = (EditText) findViewById(R.id.recognition_text);
		
		btn_voice2Text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Idle starts a session; waiting, ready or recognizing cancels it; speaking ends
				// audio capture. For example, a click while Speaking calls stop(), sets
				// Recognition and shows "识别中".
				switch (status) {
				case STATUS_None: 
					start(); 
					btn_voice2Text.setText("取消");
					status = STATUS_WaitingReady;
					break;
				case STATUS_WaitingReady: 
					cancel(); 
					status = STATUS_None; 
					btn_voice2Text.setText("开始");
					break;
				case STATUS_Ready: 
					cancel();
					status = STATUS_None; 
					btn_voice2Text.setText("开始");
					break;
				case STATUS_Speaking: 
					stop(); 
					status = STATUS_Recognition;
					btn_voice2Text.setText("识别中");
					break;
				case STATUS_Recognition: 
					cancel();
					status = STATUS_None; 
					btn_voice2Text.setText("开始");
					break;
				}
			}
		});

	}
	
	/**
	 * Ends audio capture but keeps the session, so a results or error callback still follows; the
	 * volume bar is zeroed because no more level updates are expected.
	 */
	protected void stop() {
		speechRecognizer.stopListening();
		print("点击了“说完了”");
		mVolumeBar.setProgress(0);
	}
	
	/**
	 * Drops the session and sets status to idle itself, so the caller's own reset repeats the same
	 * value.
	 */
	private void cancel() {
		speechRecognizer.cancel();
		status = STATUS_None;
		print("点击了“取消”");
	}
	/**
	 * Passes the stored "args" preference (empty string by default) as an intent extra, then
	 * clears the result field so the messages of this session start fresh.
	 */
	private void start() {
		Intent intent = new Intent();
        this.bindParams(intent);
        
		SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(this);
        final String args = pref.getString("args", "");
        if (args != null) {
            intent.putExtra("args", args);
        }
       speechRecognizer.startListening(intent);

		mResult.setText("");
		
		print("点击了“开始”");
	}
	@Override
	protected void onResume() {
		super.onResume();
		mVolumeBar.setVisibility(View.VISIBLE);
		volumeTextView.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	@Override
	protected void onDestroy() {
		// Releases the recognizer and its service binding before the activity is torn down.
		speechRecognizer.destroy();
		super.onDestroy();
	}
	
	
	public static VoiceActivity recorderActivity = null;
	
	public void bindParams(Intent intent) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
    }
	/**
	 * Moving to Speaking makes the next click call stop() instead of cancel().
	 */
	public void onBeginningOfSpeech() {
		status = STATUS_Speaking;
		btn_voice2Text.setText("说完了");
		print("检测到用户的已经开始说话");
		Log.i("#####", "检测到用户的已经开始说话");
	}
	
	public void onBufferReceived(byte[] buffer) {
		
	}
	
	/**
	 * After speech ends, a click cancels the pending recognition.
	 */
	public void onEndOfSpeech() {
		status = STATUS_Recognition;
		Log.i("#####", "检测到用户的已经停止说话");
		btn_voice2Text.setText("识别中");
	}
	
	/**
	 * Maps the platform error code to a label and always appends ":" plus the raw code; a code
	 * outside these cases gets only the suffix, e.g. ":99".
	 */
	public void onError(int error) {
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
		sb.append(":" + error);
		print("识别失败：" + sb.toString());
		Log.i("#####", "识别失败：" + sb.toString());
		btn_voice2Text.setText("开始");
	}
	
	public void onEvent(int eventType, Bundle params) {
		
	}
	
	public void onPartialResults(Bundle partialResults) {
		
	}
	
	public void onReadyForSpeech(Bundle params) {
		print("准备就绪，可以开始说话");
		Log.i("#####", "准备就绪，可以开始说话");
		btn_voice2Text.setText("准备就绪");
	}
	
	/**
	 * Expects RESULTS_RECOGNITION to be a JSON string holding an "idxs" array and shows its first
	 * element indented by 2 spaces; any parse failure is logged and leaves str empty, so only the
	 * ProfStat text is shown.
	 */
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
			Log.e(TAG, e.toString());
		}
		
		mResult.setText(str+"\r\n"+ProfStat.toStr());
		status = STATUS_None;
		btn_voice2Text.setText("开始");
		// 设置进度条为0
		mVolumeBar.setProgress(0);
		stateView.setText("完成");
	}
	/**
	 * The level is truncated to an int and used as the progress value as is.
	 */
	public void onRmsChanged(float volumn) {
		mVolumeBar.setProgress((int) volumn);
	}
	/**
	 * Progress messages share the result field, which is why start clears it first.
	 */
	private void print(String msg){
		mResult.append(msg+"\n");
	}
}
