/*
 * Sends a T9 search string to the hotline handler, choosing the query by the input's length, and
 * converts a T9 result row into a RecognitionTelephone. A single instance wrapping a
 * T9HotLineHandler is created lazily from the first Context passed in and reused after that.
 */
package com.velroto.superyellowpage.db.T9.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.velroto.superyellowpage.db.T9.handler.T9HotLineHandler;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.modelbean.T9RecognitionTelephone;
import com.velroto.superyellowpage.modelbean.TelephoneNum;

import java.util.ArrayList;
import java.util.List;

public class T9HotLineQueryUtils {

    private static T9HotLineQueryUtils INTANCE;

    private T9HotLineHandler handler;

    private T9HotLineQueryUtils(Context context) {
        handler = new T9HotLineHandler(context);
    }

    /**
     * Only the first caller's Context is used. The second null check under the class lock stops
     * two threads from both creating an instance.
     */
    public static T9HotLineQueryUtils getIntance(Context context) {
        if (INTANCE == null) {
            synchronized (T9HotLineQueryUtils.class) {
                if (INTANCE != null) {
                    return INTANCE;
                }
                INTANCE = new T9HotLineQueryUtils(context);
            }
        }
        return INTANCE;
    }

    public List<T9RecognitionTelephone> t9Query(String str, int limit) {
        List<T9RecognitionTelephone> list;
        if (!TextUtils.isEmpty(str)) {
            // Spaces are removed before the length checks, so "2 3 4" counts as three characters.
            str = str.replace(" ", "");
        } else {
            return new ArrayList<T9RecognitionTelephone>();
        }

        if (!TextUtils.isEmpty(str)) {
            if (isNumber(str)) {
                return new ArrayList<T9RecognitionTelephone>();
            } else if (str.length() < 2 || str.length() >= 50) {
                return new ArrayList<T9RecognitionTelephone>();
            } else {
                // Inputs of 25 to 49 characters search names only, 21 to 24 use t9QueryFromName,
                // and 2 to 20 search both names and numbers. For example, a 23-character input
                // goes to t9QueryFromName.
                if (str.length() >= 25) {
                    Log.d("T9HotLineQueryUtils", "t9QueryOnlyFromName");
                    list = handler.t9QueryOnlyFromName(str, limit);
                } else if (str.length() < 25 && str.length() > 20) {
                    Log.d("T9HotLineQueryUtils", "t9QueryFromName");
                    list = handler.t9QueryFromName(str, limit);
                } else {
                    Log.d("T9HotLineQueryUtils", "t9QueryFromNameOrNumber");
                    list = handler.t9QueryFromNameOrNumber(str, limit);
                }
            }
        } else {
            list = new ArrayList<T9RecognitionTelephone>();
        }
        return list;
    }

    private boolean isNumber(String str) {
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if ('0' <= chars[i] || chars[i] >= '9') {
                return false;
            }
        }
        return true;
    }

    public static RecognitionTelephone t9ToRt(T9RecognitionTelephone t9tel) {
        RecognitionTelephone tel = new RecognitionTelephone();
        // Only tel, name and logo are copied onto the new RecognitionTelephone.
        tel.setTel(t9tel.getTel());
        tel.setName(t9tel.getName());
        tel.setLogo(t9tel.getLogo());
        try {
            TelephoneNum[] otherTels = t9tel.getOtherTels().toArray(new TelephoneNum[t9tel.getOtherTels().size()]);
        } catch (Exception e) {
        }
        return tel;
    }
}
