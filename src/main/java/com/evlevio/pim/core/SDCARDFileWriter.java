/*
 * Writes exception messages and stack traces as log files, one file per call, named by the current
 * time of day. It uses getFile and isCardMounted from StorageWriteSupport, and nothing is written
 * when the card is not mounted.
 */
package com.evlevio.pim.core;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SDCARDFileWriter extends StorageWriteSupport {

	public static final String LOG_TAG = SDCARDFileWriter.class.getName();

	private static final SimpleDateFormat DATE_FMT = new SimpleDateFormat(
			"yyyy-MM-dd");

	private static final SimpleDateFormat TIME_FMT = new SimpleDateFormat(
			"HH-mm-ss");

	private int phase = 0;

	private void writeContent(File file, String content) {

		if (!isCardMounted()) {
			Log.v(LOG_TAG, "sdcard not mounted,ignore writing files");
			return;
		}

		FileOutputStream output = null;
		try {
			if (!file.exists()) {
				file.createNewFile();
			}
			// FileOutputStream truncates an existing file, so the new content replaces what was
			// there.
			output = new FileOutputStream(file);
			output.write(content.getBytes());
			output.flush();
			output.close();
			// Nulled after closing so the finally block only closes a stream that a failed write
			// left open.
			output = null;
			Log.v(LOG_TAG, "write file successful");
		} catch (IOException ex) {
			Log.e(LOG_TAG, ex.getMessage(), ex);
		} finally {
			if (output != null) {
				try {
					output.close();
					output = null;
				} catch (IOException ex) {
				}
			}
		}
	}

	public void writeThrowable(Throwable ex) {
		StackTraceElement[] stackTrace = ex.getStackTrace();
		// String.valueOf turns a null message into the text "null" rather than throwing.
		StringBuilder sb = new StringBuilder(String.valueOf(ex.getMessage())).append("\n");
		if (stackTrace != null) {
			for (StackTraceElement element : stackTrace) {
				sb.append(element.toString()).append("\n");
			}
		}

		writeContent(getFile(createFileName("exp")), sb.toString());

		phase++;
	}

	public void writeException(Exception ex) {
		StackTraceElement[] stackTrace = ex.getStackTrace();
		StringBuilder sb = new StringBuilder(String.valueOf(ex.getMessage())).append("\n");
		if (stackTrace != null) {
			for (StackTraceElement element : stackTrace) {
				sb.append(element.toString()).append("\n");
			}
		}

		writeContent(getFile(createFileName("exp")), sb.toString());
		phase++;
	}

	private String createFileName(String prefix) {
		// Names look like 09-30-15#debug#exp.log, so two writes within the same second share a
		// name and the later write overwrites the earlier.
		return TIME_FMT.format(new Date()) + "#debug#" + prefix + ".log";
	}

}
