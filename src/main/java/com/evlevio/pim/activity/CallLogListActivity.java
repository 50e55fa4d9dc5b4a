/*
 * Shows the call log as a list filtered by two spinners, one for time range and one for call type,
 * with multi-select and batch delete driven from a quick panel. Each spinner's position indexes
 * CALL_TIME_FILTERS or CALL_TYPE_FILTERS, and the pair feeds both the list's background query and
 * findCallIds. Any filter change clears the shared selectionModel and searchedCallIds, resets the
 * select-all label, and reschedules the query. Selection keys are call numbers, so select-all, the
 * D-pad toggle and delete all work on numbers. The row time formatter is rebuilt from system
 * settings on create and on every resume.
 */
package com.evlevio.pim.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.view.BasePimListAdapter;
import com.evlevio.pim.activity.view.BasePimListView;
import com.evlevio.pim.activity.view.ImageTextButton;
import com.evlevio.pim.activity.view.PimAsyncTaskAdapter;
import com.evlevio.pim.activity.view.QuickPanel;
import com.evlevio.pim.core.utils.ArrayUtils;
import com.evlevio.pim.manager.CallTimeFilter;
import com.evlevio.pim.manager.CallTypeFilter;
import com.evlevio.pim.manager.PimDataChangedAdapter;
import com.evlevio.pim.manager.PimDataChangedListener;
import com.evlevio.pim.ui.model.Call;
import com.evlevio.pim.ui.model.CallItem;
import com.evlevio.pim.model.Device;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 该Activity主要实现对最近通话记录的操作
 */
public class CallLogListActivity extends BasePimActivity {

	/**
	 * 用于记录日志的名称，用于定位错误来源
	 */
	public static final String LOG_TAG = CallLogListActivity.class.getName();

	/**
	 * 通话记录查询时间过滤条件,如今天，本周，本月，全部。
	 * 
	 * @see com.evlevio.pim.manager.CallTimeFilter
	 */
	private static final CallTimeFilter[] CALL_TIME_FILTERS = { CallTimeFilter.ALL, CallTimeFilter.TODAY,
			CallTimeFilter.THIS_WEEK, CallTimeFilter.THIS_MONTH };

	/**
	 * 通话记录查询类型过滤条件，包括未接电话，呼入电话，呼出电话，所有电话。
	 * 
	 * @see com.evlevio.pim.manager.CallTypeFilter
	 */
	private static final CallTypeFilter[] CALL_TYPE_FILTERS = { CallTypeFilter.ALL, CallTypeFilter.MISSED,
			CallTypeFilter.INCOMING, CallTypeFilter.OUTGOING };

	/**
	 * 通话记录列表控件
	 */
	private BasePimListView callLogListView;

	/**
	 * 通话记录时间过滤
	 */
	private Spinner callTimeFilter;

	/**
	 * 通话记录类型过滤
	 */
	private Spinner callTypeFilter;

	/**
	 * 时间格式器
	 */
	public SimpleDateFormat formatter;

	/**
	 * 按钮组建类
	 */
	private ImageTextButton.ImageTextButtonBuilder builder;

	/**
	 * 按钮组建类
	 */
	private ImageTextButton.ImageTextButtonBuilder selectButton;

	/**
	 * 通话记录选择模型
	 */
	private SelectionModel<String> selectionModel;

	/**
	 * 过滤后通话记录列表
	 */
	private List<String> searchedCallIds = new ArrayList<String>();

	/**
	 * 主线程Handler
	 */
	private Handler handler = new Handler();

	/**
	 * 创建通话记录界面
	 */
	@Override
	public void doOnCreate(Bundle savedInstanceState) {
		// 设置界面
		setContentView(R.layout.calllog_list);

		// Runs before the adapter is attached because populateViewHolder formats each row's time
		// with formatter.
		useFullHours();

		// 初始化快捷面板
		builder = new ImageTextButton(CallLogListActivity.this).builder();
		// setupQuickPanel assigns a new builder to both builder and selectButton, so the
		// select-all label is later changed through either field on the same button.
		setupQuickPanel();
		// 删除通话记录通知
		try {
			// A failure to clear the missed-call notification is only printed; creation continues.
			pimFacadeManager.deleteMissedCallsNotification();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 创建选择模型，控制通话数据的选择功能
		selectionModel = new SelectionModel<String>();
		// 初始化通话数据列表控件
		callLogListView = (BasePimListView) findViewById(R.id.calllog_list);
		// 初始化通话数据时间过滤控件
		callTimeFilter = (Spinner) findViewById(R.id.call_time_filter);
		// 初始化通话数据类型过滤控件
		callTypeFilter = (Spinner) findViewById(R.id.call_type_filter);
		// The spinner listeners installed here use selectionModel and callLogListView, which are
		// both assigned above.
		setupCallFilters();
		// 设置列表适配器及按过滤条件查询的异步任务
		callLogListView.setAdapter(new CallLogListAdapter(this, null, selectionModel));
		callLogListView.setAsyncTask(new PimAsyncTaskAdapter() {
			@Override
			public Cursor runInBackground() {
				// 通话记录时间类型
				int callTimeFilterIndex = callTimeFilter.getSelectedItemPosition();
				// 通话记录类型
				int callTypeFilterIndex = callTypeFilter.getSelectedItemPosition();
				// Spinner positions index the filter arrays directly, so the entries of the
				// spinner resource arrays must be in the same order; for example, time position 1
				// with type position 2 queries TODAY with INCOMING.
				return pimFacadeManager.findCall(CALL_TIME_FILTERS[callTimeFilterIndex], CALL_TYPE_FILTERS[callTypeFilterIndex]);
			}
		});
		// 通话记录列表条目点击触发事件
		callLogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> av, View view, int position, long id) {
				// The tag is the view holder whose item field was set to the row's last CallItem
				// in populateViewHolder.
				BasePimListAdapter.CursorListItemViewHolder itemViewHolder = (BasePimListAdapter.CursorListItemViewHolder) view.getTag();
				// 详细通话记录Activity类
				Intent intent = new Intent(CallLogListActivity.this, CallItemListActivity.class);
				CallItem callItem = (CallItem) itemViewHolder.item;
				intent.putExtra(".EXTRA_CALL_NUMBER", callItem.number);
				// The header name is the shown row text, which includes the call count, for
				// example "Alice(3)", while the display-name extra carries only the raw name.
				intent.putExtra(".EXTRA_CALL_HEADER_NAME", itemViewHolder.displayNameTextView.getText().toString());
				intent.putExtra(".EXTRA_CALL_DISPLAY_NAME", callItem.displayName);
				startActivity(intent);
			}
		});
		// 实现异步任务
		callLogListView.scheduleTask();
		// 选择事件，控制通话记录选择的全选，反选功能
		selectionModel.setSelectionClickListener(new SelectionChangedListener() {
			@Override
			public void onSelectionChanged() {
				// Reloads the distinct numbers for the current filters before comparing; with 5
				// distinct numbers and 5 selected, the label switches to unselect-all.
				findCallIds();
				if (selectionModel.count() == searchedCallIds.size()) {
					builder.setText(R.string.calllog_quick_panel_unselect_all);
				} else {
					builder.setText(R.string.calllog_quick_panel_select_all);
				}
			}

			@Override
			public void onSelectAll() {
			}

			@Override
			public void onUnSelectAll() {
			}
		});
	}

	/**
	 * 初始化快捷工具条，并绑定事件
	 */
	private void setupQuickPanel() {
		// Both buttons go into one row of the quick panel.
		QuickPanel quickPanel = (QuickPanel) findViewById(R.id.calllog_quick_panel);
		QuickPanel.QuickPanelRow quickPanelRow = quickPanel.createRow();
		builder = new ImageTextButton(this).builder();
		selectButton = builder;
		selectButton.setIcon(R.drawable.ic_add_36).setText(R.string.calllog_quick_panel_select_all)
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						findCallIds();
						// The toast warns that there is nothing to select, but execution still
						// falls through to the label toggle below.
						if(searchedCallIds.size() == 0&&!selectionModel.isSelectAll()){
							Toast.makeText(CallLogListActivity.this, R.string.call_select_none, Toast.LENGTH_SHORT).show();
						}
						// The button's current label is its state: select-all selects every
						// distinct number under the current filters, and unselect-all clears the
						// selection; any other text does nothing.
						if (builder.getText().equals(getString(R.string.calllog_quick_panel_select_all))) {
							selectionModel.selectAll(searchedCallIds);
							builder.setText(R.string.calllog_quick_panel_unselect_all);
						} else if (builder.getText().equals(getString(R.string.calllog_quick_panel_unselect_all))) {
							selectionModel.unselectAll();
							builder.setText(R.string.calllog_quick_panel_select_all);
						}
					}
				}).attach(quickPanelRow, true, true);
		new ImageTextButton(this).builder().setIcon(R.drawable.ic_delete_36).setText(R.string.calllog_quick_panel_delete)
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						showDeleteCallUI();
					}
				}).attach(quickPanelRow, false, true);
	}

	/**
	 * 对条件过滤后的通话记录进行按号码去重操作
	 */
	private void findCallIds() {
		// 通话记录时间类型
		int callTimeFilterIndex = callTimeFilter.getSelectedItemPosition();
		// 通话记录类型
		int callTypeFilterIndex = callTypeFilter.getSelectedItemPosition();
		// The returned list can repeat a number, once per matching call, so it is de-duplicated in
		// place below.
		searchedCallIds = pimFacadeManager.findAllCallNumber(CALL_TIME_FILTERS[callTimeFilterIndex],
				CALL_TYPE_FILTERS[callTypeFilterIndex]);
		// For each i, scans j from the end down to i+1 and removes equal entries, which keeps
		// first occurrences in order. Walking j backwards means a removal never shifts an index
		// still to be checked. For example, [A,B,A,C,B] becomes [A,B,C,B] at i=0 and [A,B,C] at
		// i=1.
		for(int i = 0;i<searchedCallIds.size()-1;i++){
			for(int j = searchedCallIds.size()-1;j>i;j--){
				if(searchedCallIds.get(j).equals(searchedCallIds.get(i))){
					searchedCallIds.remove(j);
				}
			}
		}
	}

	/**
	 * 初始化通话记录时间和类型过滤条件，设置下拉条样式，并绑定点击事件
	 */
	private void setupCallFilters() {
		// 通话记录时间过滤
		ArrayAdapter<CharSequence> timeAdapter = ArrayAdapter.createFromResource(this, R.array.call_time_filter,
				android.R.layout.simple_spinner_item);
		timeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		callTimeFilter.setAdapter(timeAdapter);
		callTimeFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			// Any filter change clears the selection, so a selection never mixes numbers from
			// different filter settings before the list is re-queried.
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				selectionModel.unselectAll();
				searchedCallIds.clear();
				selectButton.setText(R.string.calllog_quick_panel_select_all);
				callLogListView.scheduleTask();
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// 通话记录类型过滤
		timeAdapter = ArrayAdapter.createFromResource(this, R.array.call_type_filter, android.R.layout.simple_spinner_item);
		timeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		callTypeFilter.setAdapter(timeAdapter);
		// The type spinner reuses the time spinner's listener, so both filters reset and reload in
		// the same way.
		callTypeFilter.setOnItemSelectedListener(callTimeFilter.getOnItemSelectedListener());
	}

	/**
	 * 删除选中条目
	 */
	private void showDeleteCallUI() {
		// A delete with no selection only shows a toast and opens no dialog.
		if (selectionModel.isNothingSelected()) {
			Toast.makeText(this, R.string.call_delete_none_selected, Toast.LENGTH_SHORT).show();
		} else {
			// 首先给出提示，提醒用户是否删除
			String message = getString(R.string.call_delete_confirm_prefix) + selectionModel.count()
					+ getString(R.string.call_delete_confirm_suffix);
			final CallLogListActivity activity = this;
			// Deletion runs in two steps: the confirm dialog's positive click opens a progress
			// dialog, and the progress dialog's onShow starts the delete.
			Dialog dialog = DialogFactory.createConfirmDialog(this, message, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialogInterface, int i) {
					Dialog dialog = DialogFactory.createHorizontalProgressDialog(activity, getString(R.string.call_delete_in_progress),
							new DialogFactory.ProgressDialogCallbackAdapter() {
								// Set by onCancel and polled by the deletion progress through
								// isCancelled.
								private boolean cancelled = false;

								@Override
								public void onShow(ProgressDialog dialog) {
									// The selected keys are call numbers, because
									// populateViewHolder returns item.number as each row's
									// selection key.
									java.util.ArrayList<String> items = selectionModel.getItems();
									DialogFactory.createDeletedProgressDialog(dialog, items, new DialogFactory.IDeletedProgressDialog() {
										public boolean isCancelled() {
											return cancelled;
										}

										@SuppressWarnings("unchecked")
										public void execute(List progressData) {
											// The list handed in by the progress helper is
											// converted to a String array for the batch delete.
											pimFacadeManager.batchDeleteCall(ArrayUtils.toArray(progressData, String.class));
										}
									});
								}

								@Override
								public void onCancel(ProgressDialog dialog) {
									// The base cancel handling runs first; then the flag stops
									// further work through isCancelled.
									super.onCancel(dialog);
									cancelled = true;
								}

								@Override
								public void onDismiss(ProgressDialog dialog) {
									// The selection is cleared on dismiss, whether the delete
									// finished or was cancelled.
									selectionModel.unselectAll();
								}
							});
					dialog.show();
				}
			});
			dialog.show();
		}
	}

	/**
	 * 通话记录列表适配器，每个号码显示最近一次通话
	 */
	private class CallLogListAdapter extends BasePimListAdapter<String> {

		public CallLogListAdapter(Activity context, Cursor cursor, SelectionModel<String> selectionModel) {
			super(context, R.layout.calllog_item, cursor, selectionModel);
		}

		@Override
		protected String populateViewHolder(ViewHolder viewHolder, Context context, Cursor cursor) {
			CursorListItemViewHolder itemViewHolder = (CursorListItemViewHolder) viewHolder;
			// If the cursor row yields no Call or no last item, no views are filled and the null
			// key is returned.
			Call call = Call.create(cursor);
			String key = null;
			if (call != null && call.getLastItem() != null) {
				CallItem item = call.getLastItem();
				itemViewHolder.displayNameImageView = (ImageView) viewHolder.itemViewGroup.findViewById(R.id.item_display_phoneType);
				// Shows the name followed by the call count, for example "Bob(2)".
				itemViewHolder.displayNameTextView.setText(String.format("%s(%d)", call.displayName, call.getCallTimes()));

				StringBuilder description = new StringBuilder();
				// The formatted time has its AM and PM markers replaced with the escaped strings,
				// then four spaces and the call duration are appended.
				description.append(formatter.format(item.callTime).replaceAll("AM", "\u4e0a\u5348").replaceAll("PM", "\u4e0b\u5348") + "    " + item.getDisplayDuration(context));
				itemViewHolder.descriptionTextView.setText(description.toString());

				// set call icon.
				if (item.isIncoming()) {
					itemViewHolder.leftImageView.setImageResource(R.drawable.ic_call_incoming_48);
				} else if (item.isOutgoing()) {
					itemViewHolder.leftImageView.setImageResource(R.drawable.ic_call_outgoing_48);
				} else if (item.isMissed()) {
					itemViewHolder.leftImageView.setImageResource(R.drawable.ic_call_missed_48);
				} else {
					itemViewHolder.leftImageView.setImageResource(R.drawable.ic_call_missed_48);
				}

				// Only GSM and CDMA set a network icon; for other network types the image view is
				// left as it was.
				if (Device.getNetworkType(item.network) == Device.NetworkType.GSM) {
					itemViewHolder.displayNameImageView.setImageResource(R.drawable.ic_phone_g);
				} else if (Device.getNetworkType(item.network) == Device.NetworkType.CDMA) {
					itemViewHolder.displayNameImageView.setImageResource(R.drawable.ic_phone_c);
				}
				// set tag.
				itemViewHolder.item = item;
				// The number is this row's selection key, matching the keys used by select-all and
				// by onKeyUp.
				key = item.number;
			}
			return key;
		}

	}

	/**
	 * 数据改变接口，被监听者改变之后执行用户定义事件
	 */
	protected PimDataChangedListener createChangedListener() {
		return new PimDataChangedAdapter() {
			@Override
			public void onCallChanged() {
				// Any change to call data re-runs the filtered query.
				callLogListView.scheduleTask();
			}
		};
	}
	/**
	 * 方向键右切换当前条目的选中状态，方向键左将焦点转回标签页
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// 通过按下方向键右，完成多选效果的实现
		if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && callLogListView != null) {
			View view = callLogListView.getSelectedView();
			BasePimListAdapter listAdapter = (BasePimListAdapter) callLogListView.getAdapter();
			// Acts only when the list itself has focus and a row is selected; the toggle goes
			// through the adapter so the row's selection image stays in step with selectionModel.
			if (view != null && callLogListView.isFocused()) {
				BasePimListAdapter.CursorListItemViewHolder itemViewHolder = (BasePimListAdapter.CursorListItemViewHolder) view.getTag();
				CallItem callItem = (CallItem) itemViewHolder.item;
				// The selection is toggled with the call item's number, the same key touch
				// selection uses.
				listAdapter.bindSelectionImage(itemViewHolder, view, callItem.number);
			}
		}
			//整个tab转向
		if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && callLogListView.isFocused()&& parent!=null) {
			// D-pad left moves focus from the focused list to the current tab's indicator.
			parent.tabHost.getCurrentTabView().requestFocus();
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * 初始化快捷工具条
	 */
	@Override
	protected QuickPanel findQuickPanel() {
		return (QuickPanel) this.findViewById(R.id.calllog_quick_panel);
	}

	/**
	 * 恢复时重新读取系统时间格式，使程序的时间格式与系统同步
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilds the formatter on each resume, so a change to the system 12/24-hour or date
		// setting shows up on return.
		useFullHours();
	}

	/**
	 * 适配系统的时间格式，进行自动更新
	 */
	private void useFullHours() {
		ContentResolver cv = getContentResolver();
		String strTimeFormat = android.provider.Settings.System.getString(cv, android.provider.Settings.System.TIME_12_24);
		String strDateFormat = android.provider.Settings.System.getString(cv, android.provider.Settings.System.DATE_FORMAT);
		Log.e("@@@@@@@@@", strTimeFormat + "++" + strDateFormat);
		if (strDateFormat != null && strTimeFormat != null) {
			// With date format "yyyy-MM-dd" and "24", the pattern is "yyyy-MM-dd HH:mm:ss". Any
			// other time value, such as "12", gives "yyyy-MM-dd a h:mm:ss".
			if (strTimeFormat.equals("24")) {
				formatter = new SimpleDateFormat(strDateFormat + " HH:mm:ss");
			} else {
				formatter = new SimpleDateFormat(strDateFormat + " a h:mm:ss");
			}

		} else {
			// If either setting is unset, a fixed 24-hour ISO-like pattern is used.
			formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		}
	}

}
