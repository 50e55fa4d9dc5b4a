package com.evlevio.pim.ui.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * 文本文件读写。
 */
public class MyFileUtils {

	/**
	 * 以 UTF-8 把 content 写入 dir 目录下的 fileName，目录不存在时创建，已有文件被覆盖。
	 */
	public void writeFiles(String content, String fileName, String dir) {
		File directory = new File(dir);
		if (!directory.exists()) {
			directory.mkdirs();
		}
		Writer writer = null;
		try {
			writer = new OutputStreamWriter(new FileOutputStream(new File(directory, fileName)), "UTF-8");
			writer.write(content);
		} catch (IOException e) {
			throw new RuntimeException(e);
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException ignore) {
				}
			}
		}
	}
}
