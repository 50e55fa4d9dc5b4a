/*
 * Matches a search key against a space-separated name that pairs pinyin tokens with the characters
 * they spell, and can return those characters with the matched parts coloured. modeListNameItem
 * splits the name into NameItem entries. match and matchAndHighlight then pass the key through
 * matchName once per entry, in order, and each call removes the leading part of the key that the
 * entry accepts. A name matches only when nothing of the key is left.
 */
package com.britero.foundation.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.britero.foundation.pinyin.PyCode;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.utils.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PySortFactory {
    /**
     * A token whose first character is not listed here, such as a lower-case letter or a Chinese
     * character, never becomes an entry of its own.
     */
    private static final char[] POSSIBLE_ALPHABET = "*#+0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    private static final Logger logger = LoggerFactory.getLogger(PySortFactory.class.getSimpleName());


    /**
     * An entry that rejects the key's first character leaves the key unchanged, so the key may
     * skip entries: with readings ZHANG and SAN, key "s" passes ZHANG untouched, is consumed by
     * SAN, and matches. A null or empty key matches any non-blank name.
     */
    public static boolean match(String name, String key) {
        boolean mathed = false;
        do {
            if (StringUtils.isBlank(name))
                break;
            List<NameItem> names = modeListNameItem(name);
            for (NameItem item : names) {
                key = matchName(item, key);
            }
            mathed = StringUtils.isEmpty(key);
        } while (false);
        return mathed;
    }

    /**
     * Returns the entries' characters joined without spaces, colouring each entry that consumed
     * key text, or null unless the key is used up, so an empty or null key yields null here.
     * Example: 张/ZHANG and 三/SAN with key "zs": ZHANG leaves "S" and marks [0,1), then SAN leaves
     * "" and marks [1,2).
     */
    public static SpannableStringBuilder matchAndHighlight(String name, String key) {
        SpannableStringBuilder builder = null;

        if (!StringUtils.isBlank(name)) {
            List<NameItem> names = modeListNameItem(name);

            String chineseNameStr = "";
            for (NameItem item : names) {
                chineseNameStr += item.chineseName;
            }

            int startIndex = 0, endIndex;
            for (NameItem item : names) {
                if (key == null) break;

                String oldKey = key;
                key = matchName(item, key);

                int sublen = item.chineseName.length();
                endIndex = startIndex + sublen;

                // An unchanged key means this entry took nothing, which also holds for every entry
                // after the key is used up, so such entries stay uncoloured.
                if (key == null || StringUtils.equals(oldKey, key)) {
                    if (key == null) {
                        builder = null;
                    }
                } else {
                    if (builder == null) {
                        builder = new SpannableStringBuilder(chineseNameStr);
                    }
                    if (endIndex <= chineseNameStr.length()) {
                        highlight(builder, startIndex, endIndex);
                    }
                }
                startIndex = endIndex;
            }

            boolean allQualified = StringUtils.isEmpty(key);
            if (!allQualified) {
                builder = null;
            }
        }
        return builder;
    }

    private static void highlight(SpannableStringBuilder builder, int start, int end) {
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#0f87ff"));
        builder.setSpan(blueSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 用汉字或拼音匹配key的开头部分
     *
     * @param item
     * @param key
     * @return 剩余未匹配的key, 全部匹配则返回""
     */
    private static String matchName(NameItem item, String key) {
        if (StringUtils.isEmpty(key))
            return "";

        boolean matched = false;
        // Each growing upper-cased prefix must start the entry's characters or one of its
        // readings. With reading ZHANG and key "zhs", prefix ZHS fails at index 2 and "S" is
        // returned; a failure at index 0 returns the whole key.
        char[] chars = key.toUpperCase().toCharArray();
        String tempStr = "";
        int dividIndex = -1;
        boolean validkey = false;
        for (int i = 0; i < chars.length; i++) {
            matched = false;
            tempStr += chars[i];
            if (item.chineseName.indexOf(tempStr) == 0) {
                matched = true;
                validkey = true;
            } else if (matchStart(item.full, tempStr)) {
                matched = true;
                validkey = true;
            }
            if (!matched) {
                dividIndex = i;
                break;
            }
        }
        if (!matched && dividIndex == -1) {
            return null;
        }
        if (dividIndex == -1) {
            return "";
        }
        if (validkey && key.length() == 1) {
            return "";
        }
        return key.substring(dividIndex);
    }


    /**
     * A single reading is compared case-sensitively with the upper-cased prefix, while several
     * readings are both compared in lower case.
     */
    private static boolean matchStart(String[] full, String begin) {
        boolean mathed = false;
        if (full.length == 1) {
            mathed = (full[0].indexOf(begin) == 0);
        } else {
            for (int i = 0; i < full.length; i++) {
                if (full[i].toLowerCase().indexOf(begin.toLowerCase()) == 0) {
                    mathed = true;
                    break;
                }
            }
        }
        return mathed;
    }

    private static List<NameItem> modeListNameItem(String name) {
        // An entry's characters are the next token when that token does not start with an allowed
        // character ("ZHANG 张" gives 张), otherwise the token itself; a double space makes them
        // empty. Readings come from PyCode.polyCodes split on spaces, falling back to the token.
        String[] arr = name.split(" ");
        List<NameItem> listItem = new ArrayList<NameItem>();
        for (int i = 0; i < arr.length; i++) {
            if (StringUtils.isEmpty(arr[i])) continue;
            if (!ArrayUtils.contains(POSSIBLE_ALPHABET, arr[i].charAt(0))) continue;

            NameItem item = new NameItem();
            if (i == arr.length - 1 || (StringUtils.isNotEmpty(arr[i + 1])
                    && ArrayUtils.contains(POSSIBLE_ALPHABET, arr[i + 1].charAt(0)))) {
                item.chineseName = arr[i];
            } else {
                item.chineseName = arr[i + 1];
            }
            String pyCode = PyCode.polyCodes.get(item.chineseName);
            if (StringUtils.isNotEmpty(pyCode)) {
                item.full = pyCode.split(" ");
            } else {
                item.full = new String[1];
                item.full[0] = arr[i];
            }
            item.initial = "" + arr[i].charAt(0);
            listItem.add(item);
        }
        return listItem;
    }

    /**
     * 名字中的一段汉字及其拼音
     */
    private static class NameItem {
        public String chineseName;
        public String initial;
        public String[] full;
    }

}
