package com.evlevio.pim.foundation.lang.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化与比较; getThisWeek and the other ranges come from the core DateUtils.
 */
public class DateUtils extends com.evlevio.pim.core.utils.DateUtils {

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String format(long time, String pattern) {
        return format(new Date(time), pattern);
    }

    /**
     * "yyyy-MM-dd HH:mm" of epoch milliseconds.
     */
    public static String format(long time) {
        return format(new Date(time), "yyyy-MM-dd HH:mm");
    }

    public static String format(Date date) {
        return format(date, false);
    }

    /**
     * Short label of a list: today's time "HH:mm", 昨天, the day in this year or the full date;
     * withTime adds the time to the last three.
     */
    public static String format(Date date, boolean withTime) {
        String time = withTime ? " " + format(date, "HH:mm") : "";
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        if (isSameDay(date, new Date())) {
            return format(date, "HH:mm");
        } else if (isSameDay(date, yesterday.getTime())) {
            return "昨天" + time;
        }
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        calendar.setTime(date);
        if (calendar.get(Calendar.YEAR) == year) {
            return format(date, "MM-dd") + time;
        }
        return format(date, "yyyy-MM-dd") + time;
    }

    public static String getTimeLabelForSms(long time) {
        return format(new Date(time));
    }

    public static String middleFormat(Date date) {
        return format(date, "MM月dd日 HH:mm");
    }

    public static CharSequence currentDataFormat(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    public static CharSequence currentTimeFormat(Date date) {
        return format(date, "HH:mm");
    }

    public static CharSequence currentAllDateFormat(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * "yyyy-MM-dd HH:mm:ss", which parse(String) reads back.
     */
    public static String formatDateTime(Date date) {
        return format(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Epoch milliseconds given as a string, in the pattern; the string itself when it is no
     * number.
     */
    public static String formatDate(String millis, String pattern) {
        try {
            return format(new Date(Long.parseLong(millis.trim())), pattern);
        } catch (RuntimeException e) {
            return millis;
        }
    }

    /**
     * Null for a null or unparseable source.
     */
    public static Date parse(String pattern, String source) {
        if (source == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(source);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parse(String source) {
        return parse("yyyy-MM-dd HH:mm:ss", source);
    }

    public static String getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean sameDay(long time1, long time2) {
        return isSameDay(new Date(time1), new Date(time2));
    }

    public static boolean today(long time) {
        return sameDay(time, System.currentTimeMillis());
    }

    /**
     * Monday to Sunday of the current week.
     */
    public static boolean isDateInCurrentWeek(Date date) {
        Calendar now = Calendar.getInstance();
        now.setFirstDayOfWeek(Calendar.MONDAY);
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTime(date);
        now.add(Calendar.DATE, -((now.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        calendar.add(Calendar.DATE, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return isSameDay(now.getTime(), calendar.getTime());
    }

    public static long getMilliSeconds() {
        return System.currentTimeMillis();
    }

    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    /**
     * Whole calendar days from the earlier time to the later one.
     */
    public static int getDayCountForDate(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(Math.min(time1, time2));
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(Math.max(time1, time2));
        int days = 0;
        while (c1.get(Calendar.YEAR) < c2.get(Calendar.YEAR)
                || c1.get(Calendar.DAY_OF_YEAR) < c2.get(Calendar.DAY_OF_YEAR)) {
            c1.add(Calendar.DATE, 1);
            days++;
        }
        return days;
    }
}
