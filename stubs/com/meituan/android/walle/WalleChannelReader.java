package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

/**
 * Stand-in for the Walle channel reader (com.meituan.android.walle:library is not served): reads
 * the channel name that the packager wrote into the installed APK's signing block, as a JSON
 * object under the block ID 0x71777777. Gives null when the APK has no such entry.
 */
public class WalleChannelReader {

	private static final int CHANNEL_BLOCK_ID = 0x71777777;
	private static final String SIGNING_BLOCK_MAGIC = "APK Sig Block 42";

	public static String getChannel(Context context) {
		try {
			String json = readChannelBlock(context.getApplicationInfo().sourceDir);
			return json == null ? null : new JSONObject(json).optString("channel", null);
		} catch (Exception e) {
			return null;
		}
	}

	private static String readChannelBlock(String apkPath) throws Exception {
		if (apkPath == null) {
			return null;
		}
		RandomAccessFile apk = new RandomAccessFile(apkPath, "r");
		try {
			// The end of central directory record: 22 bytes and a comment of at most 65535.
			int tailLength = (int) Math.min(apk.length(), 22 + 65535);
			ByteBuffer tail = read(apk, apk.length() - tailLength, tailLength);
			int eocd = -1;
			for (int i = tailLength - 22; i >= 0; i--) {
				if (tail.getInt(i) == 0x06054b50 && (tail.getShort(i + 20) & 0xffff) == tailLength - 22 - i) {
					eocd = i;
					break;
				}
			}
			if (eocd < 0) {
				return null;
			}
			long centralDirectory = tail.getInt(eocd + 16) & 0xffffffffL;
			if (centralDirectory < 32) {
				return null;
			}
			// The signing block ends right before the central directory with its size and magic.
			ByteBuffer footer = read(apk, centralDirectory - 24, 24);
			byte[] magic = new byte[16];
			footer.position(8);
			footer.get(magic);
			if (!SIGNING_BLOCK_MAGIC.equals(new String(magic, Charset.forName("US-ASCII")))) {
				return null;
			}
			long blockSize = footer.getLong(0);
			long pairsStart = centralDirectory - blockSize;
			long pairsLength = blockSize - 24;
			if (pairsStart < 8 || pairsLength < 0 || pairsLength > Integer.MAX_VALUE) {
				return null;
			}
			ByteBuffer pairs = read(apk, pairsStart, (int) pairsLength);
			while (pairs.remaining() >= 12) {
				long length = pairs.getLong();
				if (length < 4 || length > pairs.remaining()) {
					return null;
				}
				int id = pairs.getInt();
				byte[] value = new byte[(int) length - 4];
				pairs.get(value);
				if (id == CHANNEL_BLOCK_ID) {
					return new String(value, Charset.forName("UTF-8"));
				}
			}
			return null;
		} finally {
			apk.close();
		}
	}

	private static ByteBuffer read(RandomAccessFile file, long offset, int length) throws Exception {
		byte[] bytes = new byte[length];
		file.seek(offset);
		file.readFully(bytes);
		return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
	}
}
