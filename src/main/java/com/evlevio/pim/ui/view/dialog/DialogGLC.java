package com.evlevio.pim.ui.view.dialog;

import java.util.Calendar;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioButton;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.KeyValuePare;

/**
 * 公历/农历生日选择对话框。选定后回调的 key 为 "1" 表示按农历显示、"0" 表示公历，value 为公历日期 yyyy-M-d。
 */
public class DialogGLC extends Dialog {

	public interface OnDatePickerSelector {
		void callback(KeyValuePare pare);
	}

	private final KeyValuePare keyValuePare;

	private DatePicker datePicker;

	private RadioButton gregorianButton;

	private RadioButton lunarButton;

	private OnDatePickerSelector selector;

	public DialogGLC(Context context, KeyValuePare keyValuePare) {
		super(context);
		this.keyValuePare = keyValuePare;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_glc);
		datePicker = (DatePicker) findViewById(R.id.glc_date_picker);
		gregorianButton = (RadioButton) findViewById(R.id.glc_gregorian);
		lunarButton = (RadioButton) findViewById(R.id.glc_lunar);
		Button confirm = (Button) findViewById(R.id.glc_confirm);
		confirm.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				datePicker.clearFocus();
				keyValuePare.key = lunarButton.isChecked() ? "1" : "0";
				keyValuePare.value = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-"
						+ datePicker.getDayOfMonth();
				dismiss();
				if (selector != null) {
					selector.callback(keyValuePare);
				}
			}
		});
	}

	/** 以 date 为初始日期；isGregorian 为假时默认选中农历显示。 */
	public void initCalendar(Calendar date, boolean isGregorian, OnDatePickerSelector selector) {
		this.selector = selector;
		datePicker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE), null);
		gregorianButton.setChecked(isGregorian);
		lunarButton.setChecked(!isGregorian);
	}
}
