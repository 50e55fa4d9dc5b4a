/*
 * Installs and refreshes offline data packages. It seeds the data directory from a bundled asset
 * zip when files are missing or the bundled version is newer. It downloads package zips either
 * through the system DownloadManager or through a direct DownloadFile call, and unzips each
 * downloaded zip where it lands before deleting it. The DownloadManager path keeps state:
 * downloadFile stores the target path and file name in fields and the download id in shared
 * preferences. The completion receiver reads them back, loads T9 hotline records into the
 * database, broadcasts an update, then clears the id and unregisters itself.
 */
package com.velroto.superyellowpage.biz.offlinefile;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.pelnerix.android.common.job.AsyncJobListener;
import com.pelnerix.android.common.pool.ThreadManager;
import com.pelnerix.android.common.utils.Logger;
import com.pelnerix.android.common.utils.SharedPreferencesUtility;
import com.velroto.superyellowpage.T9SearchApis;
import com.velroto.superyellowpage.biz.LogicBizFactory;
import com.velroto.superyellowpage.db.T9.handler.T9HotLineHandler;
import com.velroto.superyellowpage.download.DecompressZip;
import com.velroto.superyellowpage.download.DownloadFile;
import com.velroto.superyellowpage.impl.PkgDecoderApiImpl;
import com.velroto.superyellowpage.impl.VelrotoApiFactory;
import com.velroto.superyellowpage.modelbean.PkgInfo;
import com.velroto.superyellowpage.modelbean.T9RecognitionTelephone;
import com.velroto.superyellowpage.req.DownloadOfflineFileReq;
import com.velroto.superyellowpage.req.UpdateOfflineDataReq;
import com.velroto.superyellowpage.utils.Constant;
import com.velroto.superyellowpage.utils.FileUtil;
import com.velroto.superyellowpage.utils.Utils;
import com.velroto.superyellowpage.utils.ZipUtils;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FilePkgBizImpl implements FilePkgBiz {
	private static final String TAG = FilePkgBizImpl.class.getSimpleName();

	private Context context;

	/**
	 * Preferences that hold the forward_url entry and the active DownloadManager id under DL_ID.
	 */
	private SharedPreferencesUtility sp;

	private DownloadManager downloadManager; // 下载管理器

	// 下载完成后解压并刷新数据
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		// Runs on any DOWNLOAD_COMPLETE broadcast while registered. The id in the intent is only
		// logged, so the path and fileName fields from the latest DownloadManager request decide
		// which file is processed.
		public void onReceive(Context context, Intent intent) {
			long extraDownloadId = intent.getLongExtra(
					"extra_download_id", 0);
			Logger.v("intent", extraDownloadId + "");

			FilePkgBizImpl.this.queryDownloadStatus(context, path,
					fileName);
		}
	};

	/**
	 * Target directory (basePath + subPath) of the latest DownloadManager request, read back by
	 * the completion receiver.
	 */
	private String path;

	/**
	 * File name of the latest DownloadManager request, joined to path by the completion receiver.
	 */
	private String fileName;

	public FilePkgBizImpl(Context context) {
		super();
		this.context = context;
		this.sp = LogicBizFactory.createSharedPreferencesUtility(this.context);
	}

	/**
	 * Runs UpdateOfflineDataReq on the long pool; the listener receives its outcome.
	 */
	public void checkOfflineFileUpdate(AsyncJobListener listener) {
		UpdateOfflineDataReq updateOfflineDataReq = new UpdateOfflineDataReq(
				context);
		updateOfflineDataReq.addListener(listener);

		ThreadManager.getInstance().getLongPool().execute(updateOfflineDataReq);
	}

	public void downloadOfflineFile(AsyncJobListener listener, PkgInfo pkgInfo) {
		DownloadOfflineFileReq downloadOfflineFileReq = new DownloadOfflineFileReq(
				context, pkgInfo);
		downloadOfflineFileReq.addListener(listener);

		ThreadManager.getInstance().getLongPool()
				.execute(downloadOfflineFileReq);
	}

	/**
	 * Returns true when current data is already present or the asset was copied and unzipped. If
	 * any of c0.json, city.json or d0.dat is missing, the asset is installed. Otherwise it is
	 * installed only when the version in the asset name is higher than the one in city.json. For
	 * example, asset 12 against city 10 copies, while 10 against 10 returns true without copying.
	 */
	public boolean copyAssetsOfflineFile(String relativePath, String nameInAssest) {

		boolean flag = false;

		// Clears the stored forward_url before any install decision is made.
		sp.putString("forward_url", "");// 删除跳转网页

		Logger.e(TAG, "default path:" + Constant.APP_DB_PATH );

		File configFile = new File(Constant.APP_DB_PATH + "c0.json");// 配置文件
		File cityFile = new File(Constant.APP_DB_PATH + "city.json");// 城市列表json文件
		File codeTableFile = new File(Constant.APP_DB_PATH + "d0.dat");// 编码表

		// Any one of the three files missing counts as no installed data.
		if (configFile == null || !configFile.exists()
				|| cityFile== null || !cityFile.exists()
						|| codeTableFile== null || !codeTableFile.exists()
						) { // 没有创建数据库
				flag = this.copyFileToMobile(context, relativePath, nameInAssest);
			} else {
				// A parse failure in city.json gives -1 here, so any asset name yielding a version
				// of 0 or more is then installed.
				int cityNameVersion = LogicBizFactory.createCityDataBiz().getOfflineVersionInCity();
				Logger.d(TAG, "versionInCity : " + cityNameVersion + "------" +getAssetsFileVersion(nameInAssest));
				if (this.getAssetsFileVersion(nameInAssest) > cityNameVersion) {

					flag = this.copyFileToMobile(context, relativePath, nameInAssest);
				} else {
					flag = true;
				}

			}

		return flag;
	}

	/**
	 * Extracts the digits after 0_<first four API_KEY characters>_ in the asset name, matched
	 * case-insensitively. For example, a key starting abcd with the name 0_ABCD_15.zip gives 15.
	 * Returns -1 when API_KEY is empty or the name does not match; API_KEY needs at least four
	 * characters for the substring.
	 */
	private int getAssetsFileVersion(String nameInAssest) {

		if (!TextUtils.isEmpty(Constant.API_KEY)) {
			final Pattern p = Pattern.compile("0_"
					+ Constant.API_KEY.substring(0, 4) + "_(\\d*?).zip",
					Pattern.CASE_INSENSITIVE);
			Matcher offlineFileNameMatcher = p.matcher(nameInAssest);

			if (offlineFileNameMatcher.find()) {
				return Integer.valueOf(offlineFileNameMatcher.group(1));
			}
		}
		return -1;
	}

	/**
	 * Copies the asset into APP_DB_PATH, unzips it there and deletes the copied zip. Returns true
	 * only if both the copy and the unzip succeed; an unzip exception is logged and yields false.
	 */
	private boolean copyFileToMobile(Context context, String relativePath,
			String nameInAssest) {
		boolean flag = false;
		boolean isCopy = FileUtil.copyAssetsFile(context, Constant.APP_DB_PATH,
				nameInAssest);

		if (isCopy) {
			File file = new File(Constant.APP_DB_PATH + nameInAssest);
			try {
				ZipUtils.upZipFile(file, Constant.APP_DB_PATH);// 解压文件
				file.delete();
				Logger.i(TAG, "解压缩文件成功...");
				flag = true;
			} catch (Exception e) {
				Logger.d(TAG, "Exception:" + e.toString());
				e.printStackTrace();
			}
		}

		return flag;
	}


	/**
	 * Requires a non-empty API_KEY. Downloads to BASE_PATH + APP_SUB_DIRNAME as 0_<first four key
	 * characters>.zip through the direct overload with InternalFile, which unzips and deletes the
	 * zip but sends no broadcast.
	 */
	public void downloadFile(PkgInfo pkg){
		if (Constant.API_KEY == null || Constant.API_KEY.length() <= 0) {
			throw new IllegalArgumentException("API_KEY is null,please check your code");
		}
		downloadFile(pkg, Constant.APP_SUB_DIRNAME, "0_" + Constant.API_KEY.substring(0, 4) + ".zip",DldType.InternalFile);

	}
	/**
	 * Enqueues the package with the system DownloadManager unless the download recorded under
	 * DL_ID is still pending, running or paused; in that case the call does nothing. A destination
	 * is set only when basePath fits the available storage and the folder exists or can be made;
	 * otherwise the request keeps DownloadManager's default location.
	 */
	@Override
	public void downloadFile(PkgInfo pkg,String basePath,String subPath,String fileName) {
		this.downloadManager = (DownloadManager) this.context
				.getSystemService(Context.DOWNLOAD_SERVICE);

		// Saved for the completion receiver, which opens path + fileName, so basePath + subPath
		// must end in a separator for that to name the downloaded file.
		path = basePath + subPath;
		this.fileName = fileName;
		// Drops a recorded id whose download has finished or vanished, so the check below lets a
		// new request through.
		if (sp.contains(DL_ID)) {
			clearStaleDownloadId();
		}
		if (!sp.contains(DL_ID)) {
			Logger.i("pkgDecoderApi", "start download");

			long downloadId = -1L;

			try {

				String url = pkg.getPkgUrl();
				// A null or empty URL enqueues nothing and registers no receiver.
				if (null != url && url.length() > 0) {
					Logger.i("pkgDecoderApi", "url = " + url);
					Logger.i("pkgDecoderApi", "file path = " + path);
					Uri resource = Uri.parse(url);

					DownloadManager.Request request = new DownloadManager.Request(
							resource);
					// Mobile or Wi-Fi networks are allowed, but not while roaming.
					request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
							| DownloadManager.Request.NETWORK_WIFI);
					request.setAllowedOverRoaming(false);

					MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
					String mimeString = mimeTypeMap
							.getMimeTypeFromExtension(MimeTypeMap
									.getFileExtensionFromUrl(url));
					request.setMimeType(mimeString);
					request.setVisibleInDownloadsUi(true);

					boolean isSdPresent = Utils.isExternalStorageAvailable(context);

					if (isSdPresent) {
						// With storage present, setDestinationInExternalPublicDir puts the file at
						// <external storage root>/subPath/fileName.
						if (basePath
								.equals(Environment.getExternalStorageDirectory()
										.getAbsolutePath())
								|| basePath
										.contains(Environment
												.getExternalStorageDirectory()
												.getAbsolutePath())) {
							if (this.createFolder(path)) {
								request.setDestinationInExternalPublicDir(
										subPath, fileName);
								Logger.i("pkgDecoderApi", "1 path = " + path
										+ " subPath=" + subPath);
							} else {
								Logger.i("pkg", "创建目录失败");
							}
						}
					} else {
						// Without external storage, basePath must lie under the app files dir; the
						// file itself goes under subPath in the app's external files dir.
						if (basePath.equals(this.context.getFilesDir()
								.getAbsolutePath())
								|| basePath.contains(this.context.getFilesDir()
										.getAbsolutePath())) {
							if (this.createFolder(path)) {
								request.setDestinationInExternalFilesDir(
										this.context, subPath, fileName);
								Logger.i("pkgDecoderApi", "2 path = " + path
										+ " subPath=" + subPath);
							} else {
								Logger.i("pkg", "创建目录失败");
							}
						}
					}

					request.setTitle("离线数据下载");

					// The id is stored before the receiver is registered, so the completion
					// handler can find and remove it.
					downloadId = this.downloadManager.enqueue(request);

					sp.putLong(DL_ID, downloadId);

					// Registered once per enqueue; queryDownloadStatus unregisters it after the
					// first completion it handles.
					context.registerReceiver(
							receiver,
							new IntentFilter(
									"android.intent.action.DOWNLOAD_COMPLETE"));
				}
			} catch (Exception e) {
				// Rolls back a partly started request only if DL_ID was already written. It
				// removes the new id and the stored id from DownloadManager, clears DL_ID and
				// unregisters the receiver.
				if (sp.contains(DL_ID)) {
					if (downloadId != -1l) {
						this.downloadManager.remove(downloadId);
					}
					this.downloadManager.remove(sp.getLong(DL_ID, 0l));
					sp.remove(DL_ID);
					if (null != this.receiver)
						context.unregisterReceiver(this.receiver);
				}
				e.printStackTrace();
			}

		}
	}

	/**
	 * Preference key for the id of the DownloadManager download in progress.
	 */
	private static final String DL_ID = "downloadId";

	/**
	 * Removes the stored id and its download when DownloadManager has no row for it or its status
	 * is none of pending, running or paused. These statuses are bit flags 1, 2 and 4, so the mask
	 * is 7. A successful download (8) or a failed one (16) gives 0 and is cleared, while a running
	 * one (2) gives 2 and is kept.
	 */
	private void clearStaleDownloadId() {
		long id = sp.getLong(DL_ID, 0l);
		Cursor c = this.downloadManager.query(new DownloadManager.Query()
				.setFilterById(id));
		try {
			if (c == null || !c.moveToFirst()
					|| (c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))
							& (DownloadManager.STATUS_PENDING
									| DownloadManager.STATUS_RUNNING
									| DownloadManager.STATUS_PAUSED)) == 0) {
				this.downloadManager.remove(id);
				sp.remove(DL_ID);
			}
		} finally {
			if (c != null) {
				c.close();
			}
		}
	}

	/**
	 * True if targetPath is already a directory or mkdirs creates it; a plain file at that path
	 * gives false.
	 */
	private boolean createFolder(String targetPath) {
		boolean isSuccess = false;
		File targetFile = new File(targetPath);
		if (targetFile.exists() && targetFile.isDirectory()) {
			isSuccess = true;
		} else {
			isSuccess = targetFile.mkdirs();
		}
		return isSuccess;
	}

	/**
	 * Completion handler. Unzips path + fileName into path and deletes the zip, also deleting it
	 * if unzipping throws. It then decodes all T9 records, bulk-inserts them into the hotline
	 * table and broadcasts the search update action.
	 */
	private void queryDownloadStatus(Context context, String path,
			String fileName) {
		Logger.v("down", "下载完成");

		File file = new File(path + fileName);
		Logger.i("log", "path=" + path + " fileName=" + fileName);
		try {
			if (file != null && file.exists()) {
				ZipUtils.upZipFile(file, path);// 解压文件

				file.delete();
				Logger.i("down", "解压缩文件成功...");

			} else {
				Logger.i("down", "文件不存在...");
			}
		} catch (Exception e) {
			Logger.i("down", "下载失败...");
			if (file != null && file.exists()) {
				Logger.i("down", "删除文件");
				file.delete();
			}
			e.printStackTrace();
		}
		// Errors in decoding, inserting or broadcasting are swallowed so the cleanup below still
		// runs.
		try {
			PkgDecoderApiImpl mPkgDecoderApi = (PkgDecoderApiImpl) VelrotoApiFactory
					.createFileDecoderApi(context);

			List<T9RecognitionTelephone> list = mPkgDecoderApi
					.decodeT9DataAll();
			T9HotLineHandler t9HotLineHandler = new T9HotLineHandler(context);
			t9HotLineHandler.batchInsertSync(list);

			T9SearchApis t9SearchApis = new T9SearchApis();
			String updatBroadCastIntentAction = t9SearchApis
					.getIntentFilterForUpdateDataBroadCast().getAction(0);
			// 发送事件
			context.sendBroadcast(new Intent(updatBroadCastIntentAction));
		} catch (Exception e) {
			// 解析失败时不抛出异常，不影响下一步反注册操作
		}

		// Clears the download record and unregisters the receiver, so the next downloadFile call
		// can enqueue again.
		downloadManager.remove(sp.getLong(DL_ID, 0l));
		sp.remove(DL_ID);
		if (null != this.receiver)
			context.unregisterReceiver(this.receiver);
	}

	/**
	 * Throws for a null package or an empty URL. One trailing separator is dropped and BASE_PATH
	 * is prefixed, so offline/ becomes BASE_PATH + offline, with the file at
	 * offline/<destinationFileName> inside it. After DownloadFile.download returns, an existing
	 * file is unzipped into that folder and deleted.
	 */
	@Override
	public void downloadFile(PkgInfo pkg, String destinationPath,
			String destinationFileName, DldType dldType) {
		if (pkg == null
				|| TextUtils.isEmpty(pkg.getPkgUrl())) {
			throw new IllegalArgumentException("pkg or url is null");
		}

		if (destinationPath.endsWith(File.separator)) {
			destinationPath = destinationPath.substring(0,destinationPath.length() - File.separator.length());
		}
		
		destinationPath = Constant.BASE_PATH.concat(destinationPath); 
		
		File destinationFileFolder = new File(
				destinationPath);
		File destinationFile = new File(destinationFileFolder.getPath()
				+ File.separator + destinationFileName);
		
		if(!destinationFileFolder.exists()){
			createFolder(destinationFileFolder.getAbsolutePath());
		}
		DownloadFile.download(pkg.getPkgUrl(), destinationFile,destinationFileFolder);
		if (destinationFile != null && destinationFile.exists()) {
			unzipFile(destinationFile, destinationFileFolder);// 解压文件
			destinationFile.delete();


			// Only SmartCacheFile with a non-empty API_KEY broadcasts. A name containing the key's
			// first four characters sends com.velroto.update.OFFLINEFILE, delivered to stopped
			// packages too; any other name sends download.success.<name>.
			switch (dldType) {
			case SmartCacheFile:
				if(!TextUtils.isEmpty(Constant.API_KEY)){
					if (destinationFileName.contains(Constant.API_KEY.substring(0, 4))) {
	                    Intent intent = new Intent();
	                    intent.setAction("com.velroto.update.OFFLINEFILE");
	                    intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
	                    context.sendBroadcast(intent);
	                }
					else{
						Intent intent = new Intent(
								"download.success." + destinationFileName);

						context.sendBroadcast(intent);	
					}
				}

				break;
			case InternalFile:
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Works like the package overload, but an empty URL returns quietly. Only names containing
	 * .zip are unzipped and deleted; other files stay as downloaded and only a log line is
	 * written.
	 */
	@Override
	public void downloadFile(String remoteFilePath, String destinationPath,
			String destinationFileName, DldType dldType) {
		if (TextUtils.isEmpty(remoteFilePath)) {
			return;
		}
		if (destinationPath.endsWith(File.separator)) {
			destinationPath = destinationPath.substring(0,destinationPath.length() - File.separator.length());
		}
		
		destinationPath = Constant.BASE_PATH.concat(destinationPath); 
		
		File destinationFileFolder = new File(
				destinationPath);
		File destinationFile = new File(destinationFileFolder.getPath()
				+ File.separator + destinationFileName);
		if(!destinationFileFolder.exists()){
			createFolder(destinationFileFolder.getAbsolutePath());
		}
		DownloadFile.download(remoteFilePath, destinationFile,destinationFileFolder);
		// 判断是否是zip文件，不是就不解压
		if (destinationFile != null && destinationFile.exists()
				&& destinationFileName.contains(".zip")) {
			unzipFile(destinationFile, destinationFileFolder);// 解压文件
			destinationFile.delete();

			switch (dldType) {
			case SmartCacheFile:
				// Unlike the package overload, download.success.<name> is sent for every
				// SmartCacheFile here. The OFFLINEFILE broadcast goes first when the name holds
				// the key prefix.
				if(!TextUtils.isEmpty(Constant.API_KEY)){
					if (destinationFileName.contains(Constant.API_KEY.substring(0, 4))) {
                        Intent intent = new Intent();
                        intent.setAction("com.velroto.update.OFFLINEFILE");
                        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                        context.sendBroadcast(intent);
                    }

						Intent successIntent = new Intent(
								"download.success." + destinationFileName);

						context.sendBroadcast(successIntent);
				}
				

				break;
			case InternalFile:
				break;
			default:
				break;
			}
		} else {
			Logger.i(TAG, "zip not downloader");
		}

	}
	
	
	/**
	 * Trims one trailing separator but uses destinationPath without the BASE_PATH prefix. No unzip
	 * or broadcast follows, and the file name is passed on to DownloadFile.download.
	 */
	public void downloadFile(String remoteFilePath, String destinationPath,
			String destinationFileName) {
		Logger.i(TAG,"IN downloadFile");
		if (TextUtils.isEmpty(remoteFilePath)) {
			return;
		}
		if (destinationPath.endsWith(File.separator)) {
			destinationPath = destinationPath.substring(0,destinationPath.length() - File.separator.length());
		}
		
		
		File destinationFileFolder = new File(
				destinationPath);
		File destinationFile = new File(destinationFileFolder.getPath()
				+ File.separator + destinationFileName);
		if(!destinationFileFolder.exists()){
			createFolder(destinationFileFolder.getAbsolutePath());
		}
		
		DownloadFile.download(remoteFilePath, destinationFile,destinationFileFolder,destinationFileName);

	}
	
	

	/**
	 * Unzips source into the folder, with a trailing separator appended to the target path.
	 */
	public void unzipFile(File source, File destinationFileFolder) {
		DecompressZip d = new DecompressZip(source.getPath(),
				destinationFileFolder.getPath() + File.separator);
		d.unzip();
	}
}
