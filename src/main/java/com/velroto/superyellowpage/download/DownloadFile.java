package com.velroto.superyellowpage.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 同步下载一个文件；失败时删除不完整的文件
 */
public class DownloadFile {

	public static void download(String url, File destinationFile, File destinationFolder) {
		if (!destinationFolder.exists()) {
			destinationFolder.mkdirs();
		}
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(30 * 1000);
			conn.setReadTimeout(60 * 1000);
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(destinationFile);
			try {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) != -1; ) {
					out.write(buffer, 0, n);
				}
			} finally {
				out.close();
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			destinationFile.delete();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	public static void download(String url, File destinationFile, File destinationFolder, String destinationFileName) {
		download(url, new File(destinationFolder, destinationFileName), destinationFolder);
	}
}
