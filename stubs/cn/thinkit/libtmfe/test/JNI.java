package cn.thinkit.libtmfe.test;

/**
 * Stand-in for the Thinkit speech front end (native library tmfe30), which no registry serves:
 * a plain stand-in with only the members this app calls. There is no engine here, so it does not
 * start: init, open and start answer the error code -1, and it gives no data.
 */
public class JNI {

	public static final int NO_ENGINE = -1;

	public int mfeSetParam(int param, int value) {
		return NO_ENGINE;
	}

	public int mfeSetCallbackDatLen(int length) {
		return NO_ENGINE;
	}

	public int mfeInit(int sampleRate, int mode) {
		return NO_ENGINE;
	}

	public int mfeOpen() {
		return NO_ENGINE;
	}

	public int mfeClose() {
		return 0;
	}

	public int mfeExit() {
		return 0;
	}

	public int mfeStart() {
		return NO_ENGINE;
	}

	public int mfeStop() {
		return 0;
	}

	public int mfeSendData(short[] data, int length) {
		return NO_ENGINE;
	}

	public int mfeDetect() {
		return NO_ENGINE;
	}

	public int mfeGetCallbackData(byte[] buffer, int length) {
		return 0;
	}
}
