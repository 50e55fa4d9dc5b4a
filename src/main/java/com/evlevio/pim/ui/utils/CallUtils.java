/*
 * Formats call-log data for display: timestamps relative to today, per-type icons and labels,
 * durations and contact names. getCallDate builds on getTimeType, which follows the system
 * 12/24-hour setting. It prefixes the time with the word for yesterday, or with a month-day date,
 * when the call is not from today.
 */
package com.evlevio.pim.ui.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.model.Calllog;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CallUtils {

    /**
     * 解析时间格式
     */
    public static String getCallDate(Context context, Date calcalllogsDate) {
        Date now = new Date();
        String time = getTimeType(context, calcalllogsDate);
        if (DateUtils.isSameDay(calcalllogsDate, now)) {
            return time;
        } else {
            // Adding one day to the call date and comparing it with today detects yesterday; a
            // call on the 4th, checked on the 5th, becomes the 5th and matches.
            Date yesterday = DateUtils.addDays(calcalllogsDate, 1);
            if ((yesterday.getYear() == now.getYear()) && (yesterday.getMonth() == now.getMonth()) && (yesterday.getDate() == now.getDate())) {
                return "昨天 " + time;
            } else {
                // Date.getMonth is zero-based, hence the +1; a call at 14:07 on 5 March in 24-hour
                // mode gives 3月5日 14:07.
                return calcalllogsDate.getMonth() + 1 + "月" + calcalllogsDate.getDate() + "日" + " " + time;
            }
        }
    }

    public static int getCallTypeResourceId(Calllog.Type type) {
        if (type == null) {
            return R.drawable.ic_call_dropdown_dial;
        }
        switch (type) {
            case INCOMING:
                return R.drawable.ic_call_dropdown_receive;
            case MISSED:
                return R.drawable.ic_call_dropdown_dismiss;
            case OUTGOING:
            default:
                return R.drawable.ic_call_dropdown_dial;
        }
    }

    public static String getCallTypeString(Calllog.Type type) {
        // A null or unlisted type is labelled as a missed call.
        if (type == null) {
            return "未接电话";
        }
        switch (type) {
            case INCOMING:
                return "呼入电话";
            case MISSED:
                return "未接电话";
            case OUTGOING:
                return "呼出电话";
            default:
                return "未接电话";
        }
    }

    private static String getTimeType(Context context, Date calcalllogsDate) {
        String strTimeFormat = Settings.System.getString(context.getContentResolver(), Settings.System.TIME_12_24);
        String strFormat = null;
        if (null != strTimeFormat) {
            // A missing setting falls back to 24-hour format. Any value other than "24" selects
            // 12-hour output with the marker first, and the pattern's leading space stays in the
            // result.
            if (strTimeFormat.equals("24"))
                strFormat = "HH:mm";
            else
                strFormat = " a h:mm";
        } else {
            strFormat = "HH:mm";
        }
        // Only the English AM and PM markers are replaced with the Chinese morning and afternoon
        // words.
        return new SimpleDateFormat(strFormat).format(calcalllogsDate).replaceAll("AM", "上午").replaceAll("PM", "下午");
    }

    /**
     * Splits the seconds into hours, minutes and remaining seconds. Zero hours and zero minutes
     * are omitted, but seconds are always written: 3725 gives 1时2分5秒, 3600 gives 1时0秒 and 45 gives
     * 45秒.
     */
    public static String getCallTimes(int seconds) {
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds;
        if (seconds >= 60) {
            second = seconds % 60;
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (hour > 0) {
            stringBuilder.append(hour).append("时");
        }
        if (minute > 0) {
            stringBuilder.append(minute).append("分");
        }
        stringBuilder.append(second).append("秒");
        return stringBuilder.toString();
    }

    /**
     * 过滤联系人名称
     */
    public static String filterName(String name, String number) {
        // The empty-name check runs first, so an emergency number with no name still gets the
        // unknown label. A number containing a dash also gets that label.
        if (StringUtils.isEmpty(name)) {
            return "未知";
        } else if (PhoneNumberUtils.isEmergencyNumber(number)) {
            return "紧急号码";
        } else if (StringUtils.isNotEmpty(number) && number.contains("-")) {
            return "未知";
        } else {
            return name;
        }
    }

    public static void main(String[] args) {
        CallUtils.getCallTimes(1000);
    }

}
