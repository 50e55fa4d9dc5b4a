package cn.carbs.android.gregorianlunarcalendar.library.data;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Stand-in for the GregorianLunarCalendar library's calendar, which no registry serves: a
 * Gregorian calendar that also gives its date in the Chinese lunar calendar. The lunar
 * arithmetic is handed on to the platform's android.icu.util.ChineseCalendar.
 */
public class ChineseCalendar extends GregorianCalendar {

	private static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
	private static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
	private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
	private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
	private static final String[] DAY_UNITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

	public ChineseCalendar(Calendar calendar) {
		super(calendar.get(YEAR), calendar.get(MONTH), calendar.get(DATE));
	}

	/**
	 * Reads a Gregorian "year-month-day" with a one-based month; a blank text gives today.
	 * Other text that is no such date throws.
	 */
	public static Calendar parseDate(String date) {
		Calendar calendar = Calendar.getInstance();
		if (date == null || date.trim().length() == 0) {
			return calendar;
		}
		String[] parts = date.trim().split("-");
		calendar.clear();
		calendar.set(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()) - 1,
				Integer.parseInt(parts[2].trim()));
		return calendar;
	}

	/** The lunar date of a Gregorian "year-month-day", such as 庚午年二月初九 for 1990-3-5. */
	public static String getChineseData(String date) {
		android.icu.util.ChineseCalendar lunar = new android.icu.util.ChineseCalendar(parseDate(date).getTime());
		int cycleYear = lunar.get(android.icu.util.ChineseCalendar.YEAR) - 1;
		int month = lunar.get(android.icu.util.ChineseCalendar.MONTH);
		int day = lunar.get(android.icu.util.ChineseCalendar.DAY_OF_MONTH);
		StringBuilder sb = new StringBuilder();
		sb.append(STEMS.charAt(cycleYear % 10)).append(BRANCHES.charAt(cycleYear % 12)).append('年');
		if (lunar.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH) == 1) {
			sb.append('闰');
		}
		sb.append(MONTHS[month]).append('月');
		if (day == 10) {
			sb.append("初十");
		} else if (day == 20) {
			sb.append("二十");
		} else if (day == 30) {
			sb.append("三十");
		} else {
			sb.append(DAY_TENS[day / 10]).append(DAY_UNITS[day % 10]);
		}
		return sb.toString();
	}
}
