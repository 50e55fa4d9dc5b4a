/*
 * A contact row for a date, with the birthday icon on the left and the given DatePickerView on the
 * right. Its value is the date string the picker holds, keyed by which calendar it is in. The
 * label is stored only for its getter.
 */
package com.evlevio.pim.ui.view.contact;

import android.content.Context;
import android.util.AttributeSet;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.KeyValuePare;

class LabelCalendarItem extends RowItem {

	private TextLabelView label;
	private DatePickerView datePicker;
	private int icon;
	public LabelCalendarItem(Context context, TextLabelView label, DatePickerView datePicker,int icon) {
		super(context);
		this.context = context;
		this.label = label;
		this.datePicker = datePicker;
		this.icon = icon;
		setView();
	}

	public LabelCalendarItem(Context context, AttributeSet attrs,
			TextLabelView label, DatePickerView datePicker,int icon) {
		super(context, attrs);
		this.context = context;
		this.label = label;
		this.datePicker = datePicker;
		this.icon = icon;
		setView();
	}

	public void setView() {
		// Clears this row's children first, then lets RowItem rebuild its layout and fill the left
		// and right sides.
		this.removeAllViews();
		super.setView(context);
		super.buildLeftIcon(context, R.drawable.contact_list_birthday);
		super.buildRight(datePicker);
	}

	public DatePickerView getDatePicker() {
		return datePicker;
	}

	public void setDatePicker(DatePickerView datePicker) {
		this.datePicker = datePicker;
	}

	public TextLabelView getLabel() {
		return label;
	}

	public void setLabel(TextLabelView label) {
		this.label = label;
	}

	@Override
	public KeyValuePare getRowValue() {
		String value = datePicker.getBirthday();
		// "1" marks a lunar date and "0" a Gregorian one. The value stays null until the lunar
		// dialog returns a pick or setBirthday is called.
		String key = datePicker.isChineseCalendar() ? "1":"0";
		return new KeyValuePare(key,value);
	}
}
