package com.evlevio.pim.ui.datetimepicker.date;

/**
 * Controller class to communicate among the various components of the date picker dialog.
 */
interface DatePickerController {
	/**
	 * 通知选择日期发生了变化.
	 */
	void onDayOfMonthSelected(int year, int month, int day);

	/**
	 * 通知选择年发生了变化.
	 */
	void onYearSelected(int year);

	/**
	 * 重新注册监听者来通知日期发生了变化.
	 */
	void registerOnDateChangedListener(DatePickerDialog.OnDateChangedListener listener);

	/**
	 * 获取选中的天.
	 */
	SimpleMonthAdapter.CalendarDay getSelectedDay();

	/**
	 * @return 一周的第一天
	 */
	int getFirstDayOfWeek();

	/**
	 * @return 弹出选择年日期的最小数值
	 */
	int getMinYear();

	/**
	 * @return 弹出选择年日期的最大数值
	 */
	int getMaxYear();

	/**
	 * 尝试触发震动以提供触觉反馈.
	 */
	void tryVibrate();
}
