package com.velroto.superyellowpage.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 离线数据文件的读写
 */
public class FileUtil {

	/** 城市列表在数据目录中的文件名 */
	public static final String CITY_JSON = "city.json";

	/** 把字符串写入 dir/fileName，目录不存在时先建；失败返回 false */
	public static boolean writeStrToDisk(String content, String dir, String fileName) {
		File folder = new File(dir);
		if (!folder.exists() && !folder.mkdirs()) {
			return false;
		}
		OutputStream out = null;
		try {
			out = new FileOutputStream(new File(folder, fileName));
			out.write(content.getBytes("UTF-8"));
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			close(out);
		}
	}

	public static boolean writeStringToDisk(String content, String dir, String fileName) {
		return writeStrToDisk(content, dir, fileName);
	}

	/** 读取本地的城市列表，没有时为 null */
	public static String readCityJsonStr() {
		return readStr(new File(Constant.APP_DB_PATH + CITY_JSON));
	}

	public static String readStr(File file) {
		if (!file.exists()) {
			return null;
		}
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			return new String(readAll(in), "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			close(in);
		}
	}

	/** 把 assets 中的文件复制到 dir 下同名文件 */
	public static boolean copyAssetsFile(Context context, String dir, String nameInAssets) {
		File folder = new File(dir);
		if (!folder.exists() && !folder.mkdirs()) {
			return false;
		}
		InputStream in = null;
		OutputStream out = null;
		try {
			in = context.getAssets().open(nameInAssets);
			out = new FileOutputStream(new File(folder, nameInAssets));
			out.write(readAll(in));
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			close(in);
			close(out);
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) != -1; ) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static void close(java.io.Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
