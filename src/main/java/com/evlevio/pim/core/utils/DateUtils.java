/*
 * Builds date ranges that end at the current moment and start at 23:59:59 on the day before a
 * chosen day: today, this week's Monday, or the first of this month. getMidNight does the shared
 * work of stepping one day back and fixing the time, and the range methods only pick the day.
 * Calendars use the default time zone.
 */
package com.evlevio.pim.core.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtils {

	/**
	 * Copies the calendar so the caller's instance is unchanged, steps back one day (rolling over
	 * months and years), then rebuilds the date at 23:59:59. Example: a calendar on the first of a
	 * month yields the last day of the previous month at 23:59:59.
	 */
	public static Date getMidNight(Calendar calendar) {
		Calendar afterAddCalendar = new GregorianCalendar();
		afterAddCalendar.setTime(calendar.getTime());
		afterAddCalendar.add(Calendar.DATE, -1);

		Calendar result = new GregorianCalendar(afterAddCalendar.get(Calendar.YEAR), afterAddCalendar
				.get(Calendar.MONTH), afterAddCalendar.get(Calendar.DATE), 23, 59, 59);
		return result.getTime();
	}

	public static Date parseDate(String src) {
		if (StringUtils.isEmpty(src)) {
			return null;
		}
		Date date = null;
		// A new SimpleDateFormat is made per call because instances are not thread-safe. A string
		// that fails to parse prints a stack trace and returns null.
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		try {
			date = dateFormat.parse(src);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * An invalid pattern makes the SimpleDateFormat constructor throw IllegalArgumentException.
	 */
	public static String now(String format) {
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		return dateFormat.format(new Date());
	}

	public static DateRange getToday() {
		Calendar curDate = new GregorianCalendar();		
		return new DateRange(getMidNight(curDate), new Date());
	}

    /**
     * The range starts at Sunday 23:59:59, just before this week's Monday.
     */
    public static DateRange getThisWeek() {
        int mondayPlus = getMondayPlus();
        GregorianCalendar currentDate = new GregorianCalendar();
        currentDate.add(GregorianCalendar.DATE, mondayPlus);		
		return new DateRange(getMidNight(currentDate), new Date());
	}

	/**
	 * Moving to day 1 makes the range start at 23:59:59 on the last day of the previous month.
	 */
	public static DateRange getThisMonth() {
		Calendar monthCalendar = new GregorianCalendar();
		monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
		return new DateRange(getMidNight(monthCalendar), new Date());
	}

	/**
	 * Gives the day offset from today back to this week's Monday. DAY_OF_WEEK counts Sunday as 1,
	 * so Sunday gives -6, Monday 0, and Wednesday (4) gives -2.
	 */
	private static int getMondayPlus() {
		Calendar cd = Calendar.getInstance();
		int dayOfWeek = cd.get(Calendar.DAY_OF_WEEK);
		if (dayOfWeek == 1) {
			return -6;
		} else {
			return 2 - dayOfWeek;
		}
	}
}
