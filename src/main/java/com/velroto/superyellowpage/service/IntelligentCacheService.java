/*
 * Runs the app's background maintenance each time an intent arrives: it checks connectivity, then
 * hands the jobs to the shared long-task pool so onHandleIntent returns at once. Each job records
 * its last success as a timestamp in private preferences, and onHandleIntent reads those
 * timestamps to throttle work. The offline-package update runs only on Wi-Fi and at most once per
 * 36 hours. Locally stored phone-number tags are re-sent on any network. A separate crash-log path
 * posts each `.log` file as a multipart form and deletes the file once the server confirms it.
 */
package com.velroto.superyellowpage.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;

import com.pelnerix.android.common.http.NetUtils;
import com.pelnerix.android.common.pool.ThreadManager;
import com.pelnerix.android.common.utils.Logger;
import com.velroto.collect.VelrotoCollectManager;
import com.velroto.superyellowpage.PkgDecoderApi;
import com.velroto.superyellowpage.db.biz.DAOBizFactory;
import com.velroto.superyellowpage.db.biz.TagDaoBiz;
import com.velroto.superyellowpage.impl.VelrotoApiFactory;
import com.velroto.superyellowpage.modelbean.OfflinePkgInfos;
import com.velroto.superyellowpage.modelbean.TagTelephone;
import com.velroto.superyellowpage.utils.Constant;
import com.velroto.superyellowpage.utils.CrashHandler;
import com.velroto.superyellowpage.utils.MultipartUtility;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IntelligentCacheService extends IntentService{
	
	protected static final String TAG = IntelligentCacheService.class.getSimpleName();
	
	private static final String CHARSET = "utf-8"; 
	
	private static final String CRASH_TIME = "crash_log_time";
	
	private static final String TIME_TAG = "statistic_time";
	
	/**
	 * 36 hours in milliseconds (129,600,000), which fits in an int before widening.
	 */
	private static final long WAIT_TIME_MILLIS =  36 * 60 * 60 * 1000;
	
	private static final String SHAREPREFERENCE_NAME = "super_yellowpage";
	
	private SharedPreferences mSharedPreferences;
	
	private TagDaoBiz mMarkDaoBiz = null;
	
	private PkgDecoderApi mPkgDecoderApi;
	
	private Handler mHandler = new Handler();
	
	/**
	 * Set in onCreate, so the crash upload task reads it only after onCreate has run.
	 */
	private String mDestUrl = null;
	

	public IntelligentCacheService() {
		super("com.velroto.superyellowpage.service.IntelligentCacheService");
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		mPkgDecoderApi = VelrotoApiFactory.createFileDecoderApi(this);
		Logger.i(TAG, "onCreate");
		mSharedPreferences = getSharedPreferences(SHAREPREFERENCE_NAME, Context.MODE_PRIVATE);
		mMarkDaoBiz = DAOBizFactory.createMarkDaoBiz(this);
		mDestUrl = "https://apis.errorlog.example/errorlog/index.php";
		Logger.i(TAG, "url=" + mDestUrl); 
	}
	
	/**
	 * Returns null when the report directory is missing or empty; otherwise the array has one slot
	 * per directory entry. Slots past the last `.log` file stay null, so callers must skip null
	 * entries.
	 */
	private File[] hasNonUploadedCrashLog() {
		File[] status = null;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File dirPath = new File(Environment.getExternalStorageDirectory()
									+ "/.VelrotoPageCrashReport");
			if(dirPath.listFiles() == null||dirPath.listFiles().length == 0){
				return null;
			}
			int size = 0;
			status = new File[dirPath.listFiles().length];
			for (File file : dirPath.listFiles()) {
				if (file.getName().endsWith(".log"))
					status[size++] = file;
			}
			if (status.length == 0)
				return null;
		}
		return status;
	}
	
	/**
	 * Sends the log file with the app key and device fields from CrashHandler, then parses the
	 * first response line as JSON. Only a status of "0" deletes the file and stamps CRASH_TIME, so
	 * failed files are retried on a later run; I/O and JSON errors return false.
	 */
	private boolean uploadCrashInfo(File file, String url) {
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) 
			return false;
		
		try {
			MultipartUtility multipart = new MultipartUtility(url, CHARSET);
			multipart.addHeaderField("User-Agent", "Mozilla/5.0");
			multipart.addHeaderField("Test-Header", "Header-Value");
			multipart.addFormField("APIKey", Constant.API_KEY);
			multipart.addFormField("android_version", CrashHandler.mVersionName);
			multipart.addFormField("device_name", CrashHandler.mDeviceName);
			multipart.addFormField("sdk_version", "1.1");
			multipart.addFilePart("file", file);
			List<String> response = multipart.finish();

			JSONObject jsonObject = new JSONObject(response.get(0));
			String state = jsonObject.getString("status");
			Logger.i(TAG, response.toString());
			if ("0".equals(state)) {
				file.delete();
				mSharedPreferences.edit().putLong(CRASH_TIME, System.currentTimeMillis()).commit();
				return true;
			}
			Logger.i(TAG, response.toString());
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;

	}
	
	/**
	 * Walks the pending logs on a pool thread; each file's result is ignored, so one failed upload
	 * does not stop the rest.
	 */
	private void processCrashLog() {
		ThreadManager.getInstance().getLongPool().execute(new Runnable() {
			@Override
			public void run() {
				try {
					File[] uploadedFiles = hasNonUploadedCrashLog();
					if (uploadedFiles == null) {
						return;
					}

					for (File file : uploadedFiles) {
						if (file != null && file.exists()) {
							uploadCrashInfo(file, mDestUrl);
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * Replays each tag the DAO reports as not uploaded through a fresh recognition API; any
	 * exception aborts the remaining items.
	 */
	private void uploadMarkData(){
		ThreadManager.getInstance().getLongPool().execute(new Runnable() {
			
			@Override
			public void run() {
				try {
					List<TagTelephone> nonUploadedTels = mMarkDaoBiz.getNonUploadedTels();
					for(TagTelephone item:nonUploadedTels){
						VelrotoApiFactory.createRecognitionTagApi(getApplicationContext())
							.tagTelNumber(item.getNumber(), item.getMarkTag(), item.getTimestamp());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	private void updateOfflineData() {
		ThreadManager.getInstance().getLongPool().execute(new Runnable() {
			
			@Override
			public void run() {
				try {
					// The stamp is written only when an update exists and Wi-Fi is on, so a run
					// that finds no update leaves the timer unchanged and the check repeats on the
					// next intent. Collection runs after the check either way, unless an exception
					// is thrown first.
					OfflinePkgInfos newCheckPkgUpdate = mPkgDecoderApi.newCheckPkgUpdate(IntelligentCacheService.this);
					if (newCheckPkgUpdate!= null) {
						if(NetUtils.isWifiDataEnable(IntelligentCacheService.this)){
							mSharedPreferences.edit().putLong(TIME_TAG, System.currentTimeMillis()).commit();
							VelrotoApiFactory.createFileDecoderApi(IntelligentCacheService.this).newDownloadPkg(IntelligentCacheService.this, newCheckPkgUpdate);
						}
					}
					VelrotoCollectManager.getInstance().asyncCollect();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		try {
			Logger.i(TAG, "onHandleIntent()");
			if(!NetUtils.hasNetwork(this)){
				return ;
			}
			
			// A missing stamp defaults to 0, so the first run on Wi-Fi always passes the 36-hour
			// test.
			long lastTime = mSharedPreferences.getLong(TIME_TAG, 0);
			if(NetUtils.isWifiDataEnable(getApplicationContext())&&(System.currentTimeMillis() - lastTime)>=WAIT_TIME_MILLIS){
				updateOfflineData();
			}
			uploadMarkData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
