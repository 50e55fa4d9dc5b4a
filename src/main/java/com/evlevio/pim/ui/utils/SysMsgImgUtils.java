package com.evlevio.pim.ui.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

/**
 * 系统消息、广告图片的本地缓存：按网址存放在缓存目录，先查缓存，没有时下载。
 */
public class SysMsgImgUtils {

	private static final String CACHE_DIR = "sysmsg_img";

	public static boolean isMediaDocument(Uri uri) {
		return "com.android.providers.media.documents".equals(uri.getAuthority());
	}

	/** 缓存中的图片，没有时返回 null。 */
	public static Bitmap findSysMsgBitmap(Context context, String url) {
		if (url == null || url.length() == 0) {
			return null;
		}
		File file = cacheFile(context, url);
		return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
	}

	/** 下载图片到缓存（在后台线程调用）。 */
	public static void loadSysMsg(Context context, String url) {
		if (url == null || url.length() == 0) {
			return;
		}
		File file = cacheFile(context, url);
		File temp = new File(file.getPath() + ".tmp");
		HttpURLConnection connection = null;
		InputStream in = null;
		OutputStream out = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(20000);
			in = connection.getInputStream();
			out = new FileOutputStream(temp);
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			out.close();
			out = null;
			temp.renameTo(file);
		} catch (Exception e) {
			e.printStackTrace();
			temp.delete();
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (Exception ignore) {
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private static File cacheFile(Context context, String url) {
		File dir = new File(context.getCacheDir(), CACHE_DIR);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return new File(dir, Integer.toHexString(url.hashCode()) + "_" + url.length());
	}
}
