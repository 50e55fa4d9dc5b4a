/*
 * Downloads a URL to local storage on background Runner jobs, sending progress through a
 * DownLoadCallback and posting its prepare and complete calls to the UI thread of the given
 * Activity. downLoadFile streams the whole response in one pass. PhoneMeetdownLoadFile checks for
 * status 200, creates phoneMeet.apk at full length, then starts downLoadPhoneMeetFile as a second
 * job. That job requests a byte range and records each reached offset in phoneMeet.txt so a later
 * run can resume. The two fields are shared by every call on one instance.
 */
package com.evlevio.pim.core.manager.impl;

import android.app.Activity;
import android.content.Context;

import com.evlevio.pim.core.manager.DownLoadManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.DownLoadCallback;
import com.evlevio.pim.core.threadpool.model.Runner;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DefaultDownLoadManager extends BaseManager implements
		DownLoadManager {
	/**
	 * Holds the connection of the latest download started by either public method; each new call
	 * overwrites it.
	 */
	private HttpURLConnection urlcon;
	/**
	 * Handle on the phoneMeet.txt position file, opened and closed inside the ranged job.
	 */
	private RandomAccessFile randomAccessFile;

	/**
	 * 下载文件
	 * 
	 * @param ctx
	 *            app上下文
	 * @param url
	 *            下载路径
	 * @param filepath
	 *            保存文件路径
	 * @param filename
	 *            保存名
	 * @param callback
	 *            回调函数
	 */
	@Override
	public void downLoadFile(final Context ctx, final String url,
			final String filepath, final String filename,
			final DownLoadCallback callback) {
		// The ctx casts to Activity require every caller to pass an Activity.
		Runner<Object> runner = new Runner<Object>(new BackgroundJob() {
			@Override
			public void prepare(Runner.Info info) {
				((Activity) ctx).runOnUiThread(new Runnable() {
					public void run() {
						callback.prepare();
					}
				});
			}

			@Override
			public Object run(Runner.Info info) {
				try {
					URL myurl = new URL(url);
					urlcon = (HttpURLConnection) myurl.openConnection();
					File file = new File(filepath);
					if (!file.exists()) {
						file.mkdirs();
					}
					// Drops the last character of filepath, so filepath is expected to end in a
					// separator, e.g. "/sdcard/dl/" gives "/sdcard/dl".
					String fileString = filepath.substring(0,
							filepath.length() - 1);
					File myfile = new File(fileString, filename);
					FileOutputStream fos = new FileOutputStream(myfile);
					InputStream inputStream = urlcon.getInputStream();
					byte[] buffer = new byte[1024];
					int count;
					long count2 = 0;
					int size = urlcon.getContentLength();
					while ((count = inputStream.read(buffer)) != -1) {
						fos.write(buffer, 0, count);
						count2 += count;
						// count2 is a long, so 100*count2 stays in range; e.g. 512 of 2048 bytes
						// gives 25.
						int p = (int) (100 * count2 / size);
						// Called on the worker thread, not posted to the UI thread like prepare
						// and complete.
						callback.onUpdate(p);
					}
					fos.flush();
					inputStream.close();
					fos.close();
					urlcon.disconnect();
				} catch (Exception e) {
					// Removes the partly written file so a failed download leaves no truncated
					// copy.
					File file = new File(filepath.substring(0, filepath.length() - 1), filename);
					file.delete();
					e.printStackTrace();
					return e;
				}
				return null;
			}

			@Override
			public void onComplete(Runner.Info info, final Object result) {
				((Activity) ctx).runOnUiThread(new Runnable() {
					public void run() {
						callback.complete(result);
					}
				});
			}
		});
		runner.execute();
	}

	/* (non-Javadoc)
	 * @see com.evlevio.pim.core.manager.DownLoadManager#PhoneMeetdownLoadFile(android.content.Context, java.lang.String, java.lang.String, java.lang.String, com.evlevio.pim.core.threadpool.DownLoadCallback)
	 */
	@Override
	public void PhoneMeetdownLoadFile(final Context ctx, final String url,
			final String filepath, final String filename,
			final DownLoadCallback callback) {
		Runner<Object> runner = new Runner<Object>(new BackgroundJob() {
			@Override
			public void prepare(Runner.Info info) {
				((Activity) ctx).runOnUiThread(new Runnable() {
					public void run() {
						callback.prepare();
					}
				});
				
			}

			@Override
			public Object run(Runner.Info info) {
				try {
					URL myurl = new URL(url);
					urlcon = (HttpURLConnection) myurl.openConnection();
					urlcon.setConnectTimeout(10000);
					// Only a 200 reply starts the download; any other status returns null with no
					// file written.
					if(urlcon.getResponseCode() == 200){
						File file = new File(filepath);
						if (!file.exists()) {
							file.mkdirs();
						}
						int length=urlcon.getContentLength();
						// Creates the target file at its full length so ranged writes can seek
						// anywhere in it.
						RandomAccessFile randomAccessFile=new RandomAccessFile(new File(filepath+"phoneMeet.apk"), "rwd");
						randomAccessFile.setLength(length);
						randomAccessFile.close();
						// Asks for the whole file: a length of 1000 gives the range bytes 0-999.
						downLoadPhoneMeetFile(length, 0, length-1, url,filepath,filename,callback,(Activity)ctx);
					}
				} catch (Exception e) {
					File file = new File(filepath);
					file.deleteOnExit();
					e.printStackTrace();
				}
				// Returns null even after an exception, and onComplete posts an empty Runnable, so
				// callback.complete is only reached through the ranged job.
				return null;
			}

			@Override
			public void onComplete(Runner.Info info, final Object o) {
				((Activity) ctx).runOnUiThread(new Runnable() {
					public void run() {
					}
				});
			}
		});
		runner.execute();
	}
	
	private void downLoadPhoneMeetFile(final int length,final int startPos,final int endPos,final String path,final String filepath,final String filename,final DownLoadCallback callback,final Activity ctx){
		Runner<Object> runner = new Runner<Object>(new BackgroundJob() {
			@Override
			public void prepare(Runner.Info info) {
				
			}

			@Override
			public Object run(Runner.Info info) {
				int startIndex=startPos;
				try {
					URL url = new URL(path);
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.setRequestMethod("GET");
					conn.setConnectTimeout(10000);
					String fileString = filepath.substring(0,
							filepath.length() - 1);
					File file=new File(fileString, "phoneMeet.txt");
					if(file.exists()){
						try {
							FileInputStream positionInput=new FileInputStream(file);
							BufferedReader reader=new BufferedReader(new InputStreamReader(positionInput));
							String position=reader.readLine();
							// Resumes from the saved offset: a file holding "4096" makes the
							// request start at byte 4096 and the write seek there.
							startIndex=Integer.parseInt(position);
							reader.close();
							conn.setRequestProperty("Range", "bytes=" + startIndex + "-" + endPos);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}else{
						conn.setRequestProperty("Range", "bytes=" + startIndex + "-" + endPos);
					}
					
					// Only 206 Partial Content is written; other replies end the job with a null
					// result.
					if(conn.getResponseCode()==206){
						InputStream inputStream=conn.getInputStream();
						RandomAccessFile randomAccessFile=new RandomAccessFile(new File(filepath+"phoneMeet.apk"), "rwd");
						randomAccessFile.seek(startIndex);
						byte[] buffer=new byte[1024*10];
						int len=0;
						int total=0;
						DefaultDownLoadManager.this.randomAccessFile=new RandomAccessFile(new File(filepath +"phoneMeet.txt"), "rwd");
						while((len=inputStream.read(buffer))!=-1){
							// "rwd" mode writes each chunk's content through to storage before
							// returning.
							randomAccessFile.write(buffer, 0, len);
							total+=len;
							int currentPosition=startIndex+total;
							// record the reached position so the download can resume
							DefaultDownLoadManager.this.randomAccessFile.seek(0);
							// Offsets only grow, so the new digits always cover the old ones
							// written from position 0.
							DefaultDownLoadManager.this.randomAccessFile.write(String.valueOf(currentPosition).getBytes());
							// Progress is measured against the full length, so a resumed download
							// continues from its earlier percentage.
							callback.onUpdate(currentPosition*100/length);
						}
						inputStream.close();
						DefaultDownLoadManager.this.randomAccessFile.close();
						randomAccessFile.close();
						conn.disconnect();
					}
				} catch (IOException e) {
					e.printStackTrace();
					return e;
				}
				return null;
			}

			@Override
			public void onComplete(Runner.Info info, final Object result) {
				ctx.runOnUiThread(new Runnable() {
					public void run() {
						callback.complete(result);
					}
				});
			}
		});
		runner.execute();
	}
}
