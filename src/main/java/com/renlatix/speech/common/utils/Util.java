package com.renlatix.speech.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.renlatix.speech.common.security.MD5Util;

import java.util.List;

public final class Util {

    /***
     * 计算md5
     * @param value
     * @param bRetUpCase
     * @return
     */
    public static String toMd5(byte[] value, boolean bRetUpCase) {
        return MD5Util.toMd5(value, bRetUpCase);
    }// end of toMd5(byte[] value, boolean bRetUpCase)

    /***
     * 将指定byte数组转换成16进制字符串
     * @param b
     * @param charsetName
     * @return
     */
    public static String toHexString(byte[] b, String charsetName, boolean bRetUpCase) {
        return MD5Util.toHexString(b, charsetName, bRetUpCase);
    }// end of toHexString(byte[] b, String charsetName, boolean bRetUpCase)

    /**
     * True when any running service shares this process id and its class name differs from
     * packageName. At most 100 services are examined.
     */
    public static boolean hasOtherServiceRuninMyPid(Context context, String packageName) {
        ActivityManager manager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runingservices = manager.getRunningServices(100);

        for (ActivityManager.RunningServiceInfo rsi : runingservices) {
            if (rsi.pid == Process.myPid() && !TextUtils.equals(rsi.service.getClassName(),packageName)) {
                return true;
            }
        }

        return false;
    }
}// end of class Util
