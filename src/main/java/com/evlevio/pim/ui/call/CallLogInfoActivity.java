/*
 * Shows the details of one call log entry. setupView reads an identity from the intent extras,
 * then builds the header, the list and the action bar, in that order. The list's background job
 * passes that identity to callLogManager.findCallLog. Its result fills the contact block at the
 * top, and CallLogAdapter binds each row. onResume reruns the query. The delete button asks for
 * confirmation, then calls deleteLogs with the same identity while a progress dialog is showing,
 * and closes the screen.
 */
package com.evlevio.pim.ui.call;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.ui.model.Call;
import com.evlevio.pim.ui.BasePimActivity;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.Avatar;
import com.evlevio.pim.ui.view.CallInfoItem;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.TextButton;
import com.britero.foundation.adapter.Device;
import com.britero.foundation.utils.ContactUtils;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.lang.utils.DateUtils;
import com.galdador.foundation.sqlite.CursorTemplate;
import com.galdador.foundation.ui.BackgroudJob;
import com.galdador.foundation.ui.DialogFactory;
import com.galdador.foundation.ui.FoundationListAdapter;
import com.galdador.foundation.ui.FoundationListView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 通话记录详情
 */
public class CallLogInfoActivity extends BasePimActivity {

	private FoundationListView callListView;

	private Dialog dialog;

	/**
	 * Holds whichever intent extra setupView picked. Both findCallLog and deleteLogs receive this
	 * value unchanged, so the query and the delete act on the same records.
	 */
	private Object identity;

	private HeaderView headerView;

	@Override
	protected void doOnCreate(Bundle savedInstanceState) {
		setContentView(R.layout.call_log_info_activity);
		setupView();
	};

	@Override
	protected void onResume() {
		// The null check avoids a crash if resume runs before setupListView. Because setupListView
		// already ran the job once, the first resume queries a second time.
		if (callListView != null) {
			callListView.runImmediately();
		}
		super.onResume();
	}

	private void setupView() {
		// Below API 14 the entry is looked up by its number, and from API 14 on by its id. The
		// header row count further down is shown only in the number case.
		identity = Build.VERSION.SDK_INT < 14 ? getIntentExtraByKey("extra_call_log_number")
				: getIntentExtraByKey("extra_call_log_id");
		setupHeaderView();
		setupListView();
		setupActionView();
	}

	private void setupHeaderView() {
		headerView = (HeaderView) findViewById(R.id.header_view);
		headerView.setMiddleView("通话记录详情");
		headerView.getLeftView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void setupActionView() {
		ActionView actionView = (ActionView) findViewById(R.id.layout_action);
		// On Samsung devices the bar is hidden. Its delete handler also refuses there and shows a
		// toast instead.
		if (Device.isSamsung()) {
			actionView.setVisibility(View.GONE);
		}
		actionView.appendChild(new TextButton(this, getString(R.string.delete_log), new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Device.isSamsung()) {
					Toast.makeText(CallLogInfoActivity.this, "因终端限制,无法删除通话记录,请切换至手机电话簿删除!", Toast.LENGTH_SHORT)
							.show();
				} else {
					dialog = DialogFactory.createConfirmDialog(CallLogInfoActivity.this,
							R.string.message_delete_confirm, new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									try {
										// The parameter named dialog shadows the field, so the
										// confirm dialog is dismissed through the field. A failure
										// here is only printed, and the delete still goes ahead.
										CallLogInfoActivity.this.dialog.dismiss();
									} catch (Exception e) {
										e.printStackTrace();
									}
									DialogFactory.createProgressDialog(
											CallLogInfoActivity.this, R.string.message_delete_calllogs,
											new DialogFactory.ProgressDialogCallback.Adapter() {

												@Override
												public void onShow(ProgressDialog dialog) {
													// The delete is started from onShow. Only onDismiss
													// reports success and closes the screen.
													CallLogInfoActivity.this.callLogManager.deleteLogs(identity);
												}

												@Override
												public void onDismiss(ProgressDialog dialog) {
													Toast.makeText(CallLogInfoActivity.this, "删除成功！", Toast.LENGTH_SHORT)
															.show();
													finish();
												}
											}).show();
								}
							});
					dialog.show();
				}

			}
		})).appendChild(new TextButton(this, getString(R.string.back), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		}));
	}

	private void setupListView() {
		callListView = (FoundationListView) findViewById(R.id.call_listview);
		callListView.builder().setAdapter(new CallLogAdapter()).setBackgroundJob(new BackgroudJob.Adapter() {

			@Override
			public Cursor run() {
				return callLogManager.findCallLog(identity);
			}

			@Override
			public void onComplete(Cursor cursor) {
				// Builds a Call with createCallLog(…, true) and fills the contact views from it.
				// Below API 14 the header also shows the cursor's row count.
				CursorTemplate.one(cursor, new Closure<Cursor>() {

					@Override
					public void execute(Cursor object) {
						Call call = callLogManager.createCallLog(object, true);
						setupContactView(call);
						if (Build.VERSION.SDK_INT < 14) {
							headerView.setMiddleView("通话记录详情 (共" + object.getCount() + "条)", 20);
						}
					}
				}, false);
			}

			private void setupContactView(Call call) {
				Avatar contactPhoto = (Avatar) findViewById(R.id.contact_photo);
				TextView contactName = (TextView) findViewById(R.id.contact_name);
				TextView contactPhone = (TextView) findViewById(R.id.contact_phone);
				// Display names that start with "-" are shown as "未知". The number is shown only
				// when it differs from the name, so it is not printed twice. The photo is loaded
				// only for a positive contactId.
				contactName.setText(StringUtils.startsWith(call.displayName, "-") ? "未知" : call.displayName);
				if (!StringUtils.equals(call.displayName, call.lastItem.number)) {
					contactPhone.setText(call.lastItem.number);
				}
				if (call.contactId > 0) {
					contactPhoto.setAvatar(ContactUtils.loadPhoto(getContext(), call.contactId));
				}
			}
		}).build().runImmediately();
	}

	/**
	 * When TIME_12_24 is null or "24", the pattern is HH:mm. Any other value uses " a h:mm", which
	 * starts with a space. AM and PM are then replaced with Chinese words; this only works if the
	 * formatter writes those English markers. For example, 14:05 on a 12-hour setting gives " PM
	 * 2:05", which becomes " 下午 2:05".
	 */
	public String getTimeType(Date date) {
		String timeToHHMM = null;
		String format = "HH:mm";
		String timeFormat = Settings.System.getString(getContentResolver(),
				Settings.System.TIME_12_24);
		if (timeFormat != null) {
			if (timeFormat.equals("24")) {
				format = "HH:mm";
			} else {
				format = " a h:mm";
			}
		}
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		timeToHHMM = sdf.format(date);
		timeToHHMM = timeToHHMM.replaceAll("AM", "上午");
		timeToHHMM = timeToHHMM.replaceAll("PM", "下午");
		return timeToHHMM;

	}

	/**
	 * populateListItem always returns null, so each row's Long value is null.
	 */
	protected class CallLogAdapter extends FoundationListAdapter<CallInfoItem, Long> {

		public CallLogAdapter() {
			super(CallLogInfoActivity.this, null, R.layout.call_info_item);
		}

		private String getCallDate(Date callTime) {
			Date now = new Date();
			String d = getTimeType(callTime);
			if (!DateUtils.isSameDay(callTime, now)) {
				// The call was yesterday when adding one day to it lands on today's year, month
				// and date, which gives "昨天 " plus the time. Otherwise getMonth is zero-based, so
				// 1 is added: month 0 becomes "1月".
				Date yesterday = DateUtils.addDays(callTime, 1);
				if (yesterday.getYear() == now.getYear() && yesterday.getMonth() == now.getMonth()
						&& yesterday.getDate() == now.getDate()) {
					d = "昨天 " + d;
				} else {
					d = (callTime.getMonth() + 1) + "月" + callTime.getDate() + "日 " + d;
				}
			}
			return d;
		}

		/**
		 * Turns seconds into hours, minutes and seconds. For example, 3725 gives h=1, m=2, s=5, so
		 * "通话1时2分5秒". Zero hours or zero minutes are left out, but seconds always appear, so 0
		 * gives "通话0秒".
		 */
		private String getCallTimes(int seconds) {
			int h = seconds / 3600;
			int m = seconds % 3600 / 60;
			int s = seconds < 60 ? seconds : seconds % 60;
			return "通话" + (h > 0 ? h + "时" : "") + (m > 0 ? m + "分" : "") + s + "秒";
		}

		@Override
		protected Long populateListItem(CallInfoItem callInfoItem, Context context, Cursor cursor) {
			Call call = callLogManager.createCallLog(cursor, false);
			Integer networdResourceId = getNetworkType(call.lastItem.network);
			callInfoItem.getDisplayNameView().setText(getCallDate(call.lastItem.callTime));
			callInfoItem.getDescriptionView().setText(getCallTimes(call.lastItem.duration));
			callInfoItem.getRightImageView().setImageResource(call.lastItem.type.getResourceId());
			if (networdResourceId != null) {
				// The network icon is set only when getNetworkType finds a drawable. For any other
				// type the view is left as it was.
				callInfoItem.getGsmView().setImageResource(networdResourceId);
			}
			return null;
		}

		// The icons are swapped for this one device model
		private Integer getNetworkType(int networType) {
			// Type 1 maps to drawable c and type 2 to drawable g. On the one model named here the
			// two are swapped. Any other type returns null.
			return (networType == 1 || networType == 2) ? (StringUtils.equals(Device.getCurrent().getModel(),
					"LNV-Lenovo A365e") && networType != 0 ? (networType == 1 ? R.drawable.g : R.drawable.c)
					: (networType == 1 ? R.drawable.c : R.drawable.g)) : null;
		}

	}

}
