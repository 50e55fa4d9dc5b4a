package com.evlevio.pim.ui.view.dialog;

import java.util.Calendar;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.evlevio.pim.foundation.lang.Closure;

/**
 * 日期时间选择对话框，确定后把所选时刻（毫秒）交给回调，取消时交给回调 null。
 */
public class DateTimePickDialog {

	private final Activity activity;

	public DateTimePickDialog(Activity activity) {
		this.activity = activity;
	}

	public void dateTimePicKDialog(final Closure<Long> closure) {
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		final DatePicker datePicker = new DatePicker(activity);
		final TimePicker timePicker = new TimePicker(activity);
		datePicker.setCalendarViewShown(false);
		timePicker.setIs24HourView(true);
		Calendar now = Calendar.getInstance();
		datePicker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE), null);
		timePicker.setCurrentHour(now.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(now.get(Calendar.MINUTE));
		layout.addView(datePicker);
		layout.addView(timePicker);

		CustomAlertDialogView.Builder builder = new CustomAlertDialogView.Builder(activity);
		builder.setTitle("请选择提醒时间");
		builder.setView(layout);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				datePicker.clearFocus();
				timePicker.clearFocus();
				Calendar calendar = Calendar.getInstance();
				calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
						timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
				calendar.set(Calendar.MILLISECOND, 0);
				dialog.dismiss();
				closure.execute(calendar.getTimeInMillis());
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				closure.execute(null);
			}
		});
		builder.create().show();
	}
}
