package com.velroto.superyellowpage.db.T9.util;

/**
 * 把拼音字母换成九宫格按键上的数字，用于 T9 搜索
 */
public class T9Converter {

    /** a 到 z 各自所在的按键 */
    private static final String KEYS = "22233344455566677778889999";

    public static String convert(String spell) {
        if (spell == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(spell.length());
        for (char c : spell.toLowerCase().toCharArray()) {
            if (c >= 'a' && c <= 'z') {
                sb.append(KEYS.charAt(c - 'a'));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
