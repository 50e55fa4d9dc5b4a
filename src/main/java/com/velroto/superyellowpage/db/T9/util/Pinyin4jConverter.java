/*
 * Converts Chinese text into toneless lowercase pinyin using pinyin4j, with ü written as v. A
 * single process-wide instance holds one output format, which the private constructor configures.
 * toHanyuPinyinStringArray maps a single character to its first reading, or to the character
 * itself when the library returns none. hanyuToPinyin uses it to build both a full spelling and a
 * string of initials.
 */
package com.velroto.superyellowpage.db.T9.util;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class Pinyin4jConverter {

    private static Pinyin4jConverter sInst = null;

    HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    /**
     * Synchronized so that lazy creation happens once even when first calls come from several
     * threads.
     */
    public synchronized static Pinyin4jConverter getInstance() {
        if (sInst == null) {
            sInst = new Pinyin4jConverter();
        }
        return sInst;
    }

    private Pinyin4jConverter() {
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE); // 是否含声调
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE); // 小写
    }

    public String toHanyuPinyinStringArray(char c) throws BadHanyuPinyinOutputFormatCombination {
        String[] outputString = PinyinHelper.toHanyuPinyinStringArray(c, format);
        // For a character with several readings, only the first is used. A character with no
        // reading, such as 'A', comes back as "A".
        if (outputString != null && outputString.length > 0) {
            return outputString[0];
        }
        return new StringBuilder(String.valueOf(c)).toString();
    }

    public String[] hanyuToPinyin(String name) {
        // A null or empty name yields two empty strings rather than null.
        String[] str = { "", "" };
        if (!TextUtils.isEmpty(name)) {
            char[] names = name.toCharArray();
            StringBuilder pinyin = new StringBuilder();
            StringBuilder simplePY = new StringBuilder();
            for (int i = 0; i < names.length; i++) {
                String charPinyin;
                try {
                    charPinyin = toHanyuPinyinStringArray(names[i]);
                    char[] spell = charPinyin.toCharArray();
                    pinyin.append(toHanyuPinyinStringArray(names[i]));
                    // Each character adds its whole reading to the first string and that reading's
                    // first letter to the second. For example, characters read "zhang" and "san"
                    // give {"zhangsan", "zs"}.
                    simplePY.append(spell[0]);
                } catch (Exception e) {
                }
            }

            str[0] = pinyin.toString();
            str[1] = simplePY.toString();
        }
        return str;
    }

}
