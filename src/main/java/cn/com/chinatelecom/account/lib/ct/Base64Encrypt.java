package cn.com.chinatelecom.account.lib.ct;

/**
 * Base64编解码工具类
 */
public class Base64Encrypt
{
	/**
	 *  实现 base64 编码。
	 *  @param s - 编码前的字符串
	 *  @return 返回编码后的字符串
	 */
	public static String getBASE64(String s)
	{
		// Null in gives null out. getBytes uses the platform default charset, so turning the bytes
		// back into text must use the same charset.
		if (s == null) {
			return null;
		}
		return Base64Encoder.encode(s.getBytes());
	}
	
	/**
	 *  实现 base64 编码。
	 *  @param byteStr - 编码前的字节数组
	 *  @return 返回编码后的字符串
	 */
	public static String getBASE64_byte(byte[] byteStr)
	{
		if (byteStr == null) {
			return null;
		}
		return Base64Encoder.encode(byteStr);
	}

	
	/**
	 * 将 BASE64 编码的字符串 s 进行解码
	 * 
	 * @param s -
	 *            解码前的字符串
	 * @return 返回解码后的字节数组
	 */
	public static byte[] getByteArrFromBase64(String s)
			throws Exception
	{
		// Null in gives null out. Malformed input surfaces as the declared Exception.
		if (s == null) {
			return null;
		}
		return Base64Encoder.decode(s);
	}
	
}
