/*
 * Normalizes Chinese phone numbers for display and matching. trimTelNum strips dashes and spaces
 * and passes longer, non-short numbers to telNumberFormat. telNumberFormat removes an IP dialing
 * prefix, then a country code, a leading trunk zero or an area code, depending on whether the
 * remainder is a mobile number, a 400/800 hotline or a short service number. goldenCutNumber runs
 * trimTelNum and then splits the result into three space-separated groups chosen by its length.
 * The other helpers are stateless string tests and substring wrappers that tolerate out-of-range
 * offsets.
 */
package com.velroto.superyellowpage.db.T9.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneNumberUtil {

    private static final String TAG = "PhoneNumberUtil";
    /** 4位的IP拨号前缀 */
    private static final String[] IPPFXS4 = new String[] { "1790", "1791", "1793",
            "1795", "1796", "1797", "1799" };
    /** 5位的IP拨号前缀 */
    private static final String[] IPPFXS5 = new String[] { "12583", "12593",
            "12589", "12520", "10193", "11808" };
    /** 6位的IP拨号前缀 */
    private static final String[] IPPFXS6 = new String[] { "118321" };

    /**
     * 对话记录号码直接规范
     * 
     * @return 去掉-和空格的电话号码
     */
    public static String trimTelNum(String telNum) {
        if (!TextUtils.isEmpty(telNum)) {
            telNum = telNum.replace("-", "");
            telNum = telNum.replace(" ", "");
            // Inputs of five characters or fewer are only stripped, never reformatted, and so are
            // short numbers; for example "95-555" becomes "95555" and stops here.
            if (telNum.length() > 5 && !isShortNumber(telNum)) {
                telNum = telNumberFormat(telNum);
            }
        }
        return telNum;
    }

    /**
     * 电话格式化为不带区号的本地号码<br>
     * 先将拨号前缀，+86去掉<br>
     */
    public static String telNumberFormat(String telNum) {
        // The IP prefix comes off before any other test, so "1259313800138000" first becomes
        // "13800138000" and then passes the mobile check.
        telNum = removeIPPFXS(telNum);
        if (isMobiPhoneNum(telNum)) {
            if (telNum.startsWith("0")) {
                telNum = telNum.substring(1);
            }
            return telNum;
        }
        // A trunk zero in front of a mobile number is dropped, so "013800138000" gives
        // "13800138000".
        if (telNum.startsWith("0") && isMobiPhoneNum(telNum.substring(1))) {
            telNum = telNum.substring(1);
            return telNum;
        }
        boolean startsPlus86 = telNum.startsWith("+86");// +8613 +8611
        boolean startsSpace86 = telNum.startsWith(" 86");// 8613 8611
        boolean starts0086 = telNum.startsWith("0086");// 008610 00867 008619

        // At most one of the three flags can be true, because the forms differ in their first
        // character, so only one prefix strip runs.
        if (startsPlus86 || startsSpace86 || starts0086) {
            if (startsPlus86) {
                telNum = substring(telNum, 3);
            }
            if (startsSpace86) {
                telNum = substring(telNum, 3);
            }
            if (starts0086) {
                telNum = substring(telNum, 4);
            }
            boolean isMobiPhoneNum = isMobiPhoneNum(telNum);
            if (!isMobiPhoneNum) {
                if (telNum.startsWith("0")) {
                    telNum = substring(telNum, 1);
                }
                boolean isHotLine = isHotLine(telNum);
                if (!isHotLine) {
                    // Once the country code is gone, a short number is kept without its area code
                    // and any other number gets a trunk zero back. For example, "+861012345"
                    // becomes "1012345", the area code is cut to give "12345", and that is short.
                    // By contrast, "+861087654321" becomes "87654321", which is not short, so the
                    // result is "01087654321".
                    String withoutAreaCode = remove86AreaCode(telNum);
                    boolean isShortNumber = isShortNumber(withoutAreaCode);
                    if (isShortNumber) {
                        telNum = withoutAreaCode;
                    } else {
                        telNum = "0" + telNum;
                    }
                }
            }
        } else if (isHotLine(telNum) || telNum.startsWith("0") && isHotLine(telNum.substring(1))) {
            if (telNum.startsWith("0")) {
                telNum = telNum.substring(1);
            }
            return telNum;
        } else {
            // For a domestic number, the area code is removed only when what remains is a short
            // number. "02195511" gives "95511", while "02087654321" stays unchanged.
            String withoutAreaCode = removeAreaCode(telNum);
            if (isShortNumber(withoutAreaCode)) {
                telNum = withoutAreaCode;
            }
        }
        return telNum;
    }

    /**
     * 去除拨号前缀
     */
    private static String removeIPPFXS(String telNum) {
        // Prefix groups are tried in order of length (4, then 5, then 6 digits), and the first
        // match wins.
        for (String ippfx4 : IPPFXS4) {
            if (telNum.startsWith(ippfx4)) {
                // Only the leading prefix is removed.
                telNum = telNum.substring(ippfx4.length());
                return telNum;
            }
        }
        for (String ippfx5 : IPPFXS5) {
            if (telNum.startsWith(ippfx5)) {
                telNum = telNum.substring(ippfx5.length());
                return telNum;
            }
        }
        for (String ippfx6 : IPPFXS6) {
            if (telNum.startsWith(ippfx6)) {
                telNum = telNum.substring(ippfx6.length());
                return telNum;
            }
        }

        return telNum;
    }

    /**
     * +86 10013 去掉区号
     */
    private static String remove86AreaCode(String telNum) {
        // Area codes that start with 1 or 2 are treated as two digits and all others as three.
        // Input shorter than four characters comes back unchanged.
        if (telNum.length() >= 4) {
            if (telNum.startsWith("1") || telNum.startsWith("2")) {
                telNum = substring(telNum, 2);
            } else {
                telNum = substring(telNum, 3);
            }
        }

        return telNum;
    }

    /**
     * 去掉区号：01/02开头去掉前三位，其余0开头去掉前四位
     */
    private static String removeAreaCode(String telNum) {
        // Input shorter than five characters, or not starting with 0, comes back unchanged.
        if (telNum.length() >= 5) {
            if (telNum.startsWith("01") || telNum.startsWith("02")) {
                telNum = substring(telNum, 3);
            } else if (telNum.startsWith("0")) {
                telNum = substring(telNum, 4);
            }
        }

        return telNum;
    }

    /**
     * @return true:热线
     */
    private static boolean isHotLine(String telNum) {
        if (telNum.startsWith("400") || telNum.startsWith("800")) {
            return true;
        }
        return false;
    }

    private static boolean isShortNumber(String number) {
        // A number is short when it has at most five characters and starts with "95" or "1". An
        // empty string fails the prefix test and so is not short.
        return number.length() <= 5 && (number.startsWith("95") || number.startsWith("1"));
    }

    /**
     * 取此字符串中从offset以后的字符串，如果超过字符串边界，引发异常则返回""
     */
    protected static String substring(String src, int offset) {
        String result = "";
        try {
            result = src.substring(offset);
        } catch (Exception exp) {
        }
        return result;
    }

    /** 取此字符串中从offset以后length长度的字符串，如果超过字符串边界，引发异常则返回"" */
    protected static String substring(String src, int offset, int length) {
        String result = "";
        try {
            result = src.substring(offset, offset + length);
        } catch (Exception exp) {
        }
        return result;
    }

    /**
     * 判断id是否包含arr中的值.<br>
     * 如果id为空或arr为空，将直接返回false.
     */
    protected static boolean inArray(String id, String[] arr) {
        if (arr == null || arr.length == 0 || id == null) {
            return false;
        }
        for (String str : arr) {
            if (id.equals(str)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMobiPhoneNum(String telNum) {
        // The pattern is compiled on every call. matches() needs the whole string to be exactly 11
        // digits, starting with 13, 15, 17 or 18.
        Pattern pattern = Pattern.compile("^((13[0-9])|(15[0-9])|(18[0-9])|(17[0-9]))\\d{8}$",
                Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(telNum);
        boolean b = matcher.matches();

        return b;
    }

    public static boolean isFixedPhoneNumber(String telNum) {
        if (telNum == null || "".equals(telNum)) {
            return false;
        }
        // This accepts exactly 7 or 8 digits with a non-zero first digit, which is a local number
        // without an area code.
        return telNum.matches("^[1-9][\\d]{6,7}$");
    }

    /**
     * 黄金分割号码
     */
    public static String goldenCutNumber(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        // Input is normalized first, so "010-8765-4321" reaches the length checks as
        // "01087654321".
        phone = trimTelNum(phone);
        StringBuilder goldenNumber = new StringBuilder();
        // For example, "075512345678" is shown as "0755 1234 5678".
        if (phone.length() == 12) { // 座机拨号
            goldenNumber.append(phone.substring(0, 4)).append(" ").append(phone.substring(4, 8)).append(" ")
                    .append(phone.substring(8, 12));
        } else if (phone.length() == 10) { // 400
            // For example, "4008001234" is shown as "4008 001 234".
            goldenNumber.append(phone.substring(0, 4)).append(" ").append(phone.substring(4, 7)).append(" ")
                    .append(phone.substring(7, 10));
        } else if (phone.length() == 11) { // 普通手机或者座机
            // For example, "01087654321" is shown as "010 8765 4321".
            goldenNumber.append(phone.substring(0, 3)).append(" ").append(phone.substring(3, 7)).append(" ")
                    .append(phone.substring(7, 11));
        } else {
            // Any other length is returned in its normalized form but without grouping.
            return phone;
        }
        return new String(goldenNumber);
    }

    /**
     * 判断字符串是不是数字
     */
    public static boolean isNumeric(String str) {
        // Because the pattern is "[0-9]*", an empty string also counts as numeric.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }
}
