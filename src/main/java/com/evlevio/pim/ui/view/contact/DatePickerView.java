/*
 * A contact-row field that shows a date as text and, when tapped, opens a picker to change it. The
 * constructor taking attributes builds the views: a single-line text filling the row, with a
 * one-pixel gray underline pinned to its bottom. The other constructor does not build them, and
 * both setNewDialog and setDialog write to displayTxt. One of those two methods is then called
 * with the stored date string. Each one seeds year, month and day from today or from that string,
 * sets the hint and installs the click listener. setNewDialog opens a Gregorian/lunar dialog and
 * keeps its result in birthday and isChineseCalendar, while setDialog opens a plain DatePicker and
 * only updates the shown text.
 */
package com.evlevio.pim.ui.view.contact;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.carbs.android.gregorianlunarcalendar.library.data.ChineseCalendar;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.NumberUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.WidgetUtils;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;
import com.evlevio.pim.ui.view.dialog.DialogGLC;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * This class shows a seletor of date(DatePicker).
 */
class DatePickerView extends RightPanelUnitView {

	public static final String DATEPICKER_TAG = "datepicker";
	private ImageView underLine;
	private RelativeLayout layoutRoot;
	private TextView displayTxt;
	private Calendar calendar = Calendar.getInstance();
	/**
	 * True when the last pick from the Gregorian/lunar dialog came back with key "1". It also
	 * decides which mode that dialog opens in next time.
	 */
	private boolean isChineseCalendar;
	/**
	 * Date string returned by the Gregorian/lunar dialog or given through setBirthday. setDialog
	 * never writes it.
	 */
	private String birthday;
	private KeyValuePare keyValuePare;

	/**
	 * The month is zero-based after setNewDialog and one-based after setDialog.
	 */
	private int year, month, day;
	/**
	 * A new dialog is created on each tap, and the reference is cleared once a date is chosen.
	 */
	private DialogGLC mDialog;
	private int curyear;

	public DatePickerView(Context context) {
		super(context);
		this.context = context;
		this.keyValuePare = new KeyValuePare();
	}

	public DatePickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.keyValuePare = new KeyValuePare();
		setOrientation(LinearLayout.HORIZONTAL);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		setLayoutParams(layoutParams);
		setVerticalGravity(Gravity.CENTER_VERTICAL);
		layoutRoot = new RelativeLayout(context);
		layoutRoot.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		addView(layoutRoot);
		displayTxt = new TextView(context);
		RelativeLayout.LayoutParams ivParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		ivParams.addRule(RelativeLayout.CENTER_VERTICAL);
		displayTxt.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		displayTxt.setSingleLine();
		displayTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
		displayTxt.setTextColor(WidgetUtils.setContactListEditState());
		displayTxt.setHintTextColor(getResources().getColor(R.color.text_gray_f_color));
		layoutRoot.addView(displayTxt, ivParams);

		underLine = new ImageView(context);
		underLine.setBackgroundColor(getResources().getColor(
				R.color.text_gray_g_color));
		RelativeLayout.LayoutParams roundLp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(
						context, 1));
		roundLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutRoot.addView(underLine, roundLp);
	}

	/**
	 * The setNewDialog is use to set the birth choosen date editable
	 * blur.
	 * 
	 * @param string
	 *            set the birth choosen date.
	 * @exception NullPointerException
	 *                will be thrown if string is null.
	 */
	protected void setNewDialog(String string) {
		// The trimmed argument, not the birthday field, seeds the hint and the initial lunar date.
		String birthday = string.trim();

		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		calendar.setTime(new Date());

		// Today's date is the default for any part the string does not supply. Calendar gives the
		// month zero-based here.
		this.year = this.curyear = calendar.get(Calendar.YEAR);
		this.month = calendar.get(Calendar.MONTH);
		this.day = calendar.get(Calendar.DATE);

		// For example, "1990-05-07" leaves year 1990, month 4 and day 7, so the hint reads
		// "1990-5-7".
		this.parseDate(birthday);
		// Parsed once, outside the listener, so every tap starts from the same captured value
		// unless a later pick overrides it.
		final Calendar lunarCalendar = ChineseCalendar.parseDate(birthday);
		displayTxt.setHint(this.year + "-" + (this.month + 1) + "-"
				+ this.day);
		OnClickListener clickListener = new OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog = new DialogGLC(context, keyValuePare);
				mDialog.setCancelable(true);
				mDialog.setCanceledOnTouchOutside(true);
				mDialog.show();

				ChineseCalendar selectDate = new ChineseCalendar(
						lunarCalendar);
				// A date chosen in an earlier opening takes precedence over the one passed in. If
				// reparsing it throws, the stack trace is printed and the captured date is used.
				if (StringUtils.isNoneBlank(DatePickerView.this.birthday)) {
					try{
						selectDate = new ChineseCalendar(ChineseCalendar.parseDate(DatePickerView.this.birthday));
					}catch(Exception e){
						e.printStackTrace();
					}
				}
				// The second argument is true when lunar mode is off, so the dialog reopens in the
				// mode chosen last.
				mDialog.initCalendar(selectDate, !isChineseCalendar,
						new DialogGLC.OnDatePickerSelector() {
							@Override
							public void callback(KeyValuePare pare) {

								// The flag and date are stored before the text is set, so
								// isChineseCalendar() already reflects this pick.
								setChineseCalendar("1".equals(pare.key));
								setBirthday(pare.value);
								if (isChineseCalendar()) {
									// A lunar result is shown as Chinese date text followed by a
									// lunar-calendar suffix. A Gregorian one is shown exactly as
									// returned.
									displayTxt.setText(ChineseCalendar
											.getChineseData(pare.value)
											+ "(农历)");
								} else {
									displayTxt.setText(pare.value);
								}
								mDialog = null;
							}
						});
			}
		};
		this.setOnClickListener(clickListener);
	}

	/**
	 * A blank string keeps today's values. Otherwise it reads the first three dash-separated
	 * parts, so a non-blank string needs at least two dashes. Any part that is not all digits
	 * keeps its current value.
	 */
	private void parseDate(String birthday) {
		if (StringUtils.isNotBlank(birthday)) {
			String[] dateArr = birthday.split("\\-");
			this.year = NumberUtils.isDigits(dateArr[0]) ? Integer
					.parseInt(dateArr[0]) : year;
			this.month = NumberUtils.isDigits(dateArr[1]) ? Integer
					.parseInt(dateArr[1]) : month;
			this.day = NumberUtils.isDigits(dateArr[2]) ? Integer
					.parseInt(dateArr[2]) : day;
			// Shifts the one-based month of the string to the zero-based form Calendar uses, for
			// example "12" to 11.
			this.month -= 1;
		}
	}

	/**
	 * The setDialog is use to deal with the click listener
	 * datepicker.
	 * 
	 * @param string
	 *            the birth choosen date.
	 * @exception NullPointerException
	 *                will be thrown if string is null.
	 */
	protected void setDialog(String string) {
		String birthday = string.trim();

		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		calendar.setTime(new Date());

		this.year = calendar.get(Calendar.YEAR);
		// One-based month, for example 12 for December.
		this.month = calendar.get(Calendar.MONTH) + 1;
		this.day = calendar.get(Calendar.DATE);

		// Unlike parseDate, the month stays one-based here, so the hint shows it as is and
		// the picker below subtracts one.
		if (StringUtils.isNotBlank(birthday)) {
			String[] dateArr = birthday.split("\\-");
			this.year = NumberUtils.isDigits(dateArr[0]) ? Integer
					.parseInt(dateArr[0]) : year;
			this.month = NumberUtils.isDigits(dateArr[1]) ? Integer
					.parseInt(dateArr[1]) : month;
			this.day = NumberUtils.isDigits(dateArr[2]) ? Integer
					.parseInt(dateArr[2]) : day;
		}
		displayTxt.setHint(this.year + "-" + this.month + "-"
				+ this.day);
		OnClickListener clickListener = new OnClickListener() {

			@Override
			public void onClick(View v) {

				final DatePicker datePicker = new DatePicker(context);

				// DatePicker takes a zero-based month, so "1985-12-3" opens at init(1985, 11, 3).
				datePicker.init(year, month - 1, day, null);

				CustomAlertDialogView.Builder builder = new CustomAlertDialogView.Builder(
						context);
				builder.setView(datePicker);

				builder.setTitle("请选择生日:").setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// Clearing focus commits any value still being typed into the
								// picker's fields before they are read.
								datePicker.clearFocus();
								year = datePicker.getYear();
								// Stored back one-based into the fields, so the next opening
								// starts from this date. December 3, 1985 is shown as "1985-12-3".
								month = datePicker.getMonth() + 1;
								day = datePicker.getDayOfMonth();
								displayTxt.setText(year + "-" + month + "-"
										+ day);
								dialog.dismiss();
							}
						});
				// Cancelling leaves the fields and the shown text unchanged.
				builder.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				builder.create().show();
			}
		};
		this.setOnClickListener(clickListener);
	}

	/**
	 * The getDisplayTxt is use to get the content editable blur of the date
	 * input.
	 * 
	 * @return the contact label layout view of the editable blur.
	 */
	protected TextView getDisplayTxt() {
		return this.displayTxt;
	}

	/**
	 * get the state implies use chineseCalendar or not.
	 * 
	 * @return the active state of the ChineseCalendar.
	 */
	public boolean isChineseCalendar() {
		return isChineseCalendar;
	}

	/**
	 * set in what State the ChineseCalendar do.
	 * 
	 * @param isChineseCalendar
	 *            whether the lunar calendar is used.
	 */
	public void setChineseCalendar(boolean isChineseCalendar) {
		// Changes only the flag. The shown text is not refreshed.
		this.isChineseCalendar = isChineseCalendar;
	}

	/**
	 * get the date of birthday.
	 * 
	 * @return the birthday date
	 */
	public String getBirthday() {
		return birthday;
	}

	/**
	 * set the date of birthday.
	 * 
	 * @param birthday
	 *            the birthday date.
	 */
	public void setBirthday(String birthday) {
		// When non-blank, this also becomes the date the next Gregorian/lunar dialog opens at.
		this.birthday = birthday;
	}

}
