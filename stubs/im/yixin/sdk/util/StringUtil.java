package im.yixin.sdk.util;

/** Stand-in for the Yixin share SDK's string helper, which no registry serves: blank tests as the app calls them. */
public class StringUtil {

	public static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}

	public static boolean isNotBlank(String s) {
		return !isBlank(s);
	}
}
