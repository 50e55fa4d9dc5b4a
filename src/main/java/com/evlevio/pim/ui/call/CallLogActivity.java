package com.evlevio.pim.ui.call;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evlevio.pim.R;
import com.evlevio.pim.ui.model.Call;
import com.evlevio.pim.ui.model.CallItem;
import com.evlevio.pim.ui.BasePimActivity;
import com.evlevio.pim.ui.view.CallListItem;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.utils.DropdownMenuUtils;
import com.galdador.foundation.ui.BackgroudJob;
import com.galdador.foundation.ui.FoundationListAdapter;
import com.galdador.foundation.ui.FoundationListView;

/**
 * 首页“拨号”标签：按联系人归并的通话记录，点击查看详情，长按弹出操作菜单。
 */
public class CallLogActivity extends BasePimActivity {

	/**
	 * 操作菜单执行完一项后关闭菜单所在的页面。
	 */
	public interface DropdownMenuListen {
		void finish();
	}

	private FoundationListView callListView;

	@Override
	protected void doOnCreate(Bundle savedInstanceState) {
		setContentView(R.layout.call_log_activity);
		headerView = (HeaderView) findViewById(R.id.header_view);
		headerView.setMiddleView("通话记录");
		headerView.getLeftView().setVisibility(View.INVISIBLE);
		headerView.getRightView().setVisibility(View.GONE);
		setupListView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (callListView != null) {
			callListView.runImmediately();
		}
	}

	private void setupListView() {
		callListView = (FoundationListView) findViewById(R.id.call_listview);
		callListView.builder().setAdapter(new CallLogAdapter()).setBackgroundJob(new BackgroudJob.Adapter() {
			@Override
			public Cursor run() {
				return callLogManager.findCallLog(CallItem.Type.ALL, null);
			}
		});
		callListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Call call = (Call) view.getTag();
				Intent intent = new Intent(CallLogActivity.this, CallLogInfoActivity.class);
				intent.putExtra("extra_call_log_id", call.lastItem.id);
				intent.putExtra("extra_call_log_number", call.lastItem.number);
				startActivity(intent);
			}
		});
		callListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, final View view, int position, long id) {
				Call call = (Call) view.getTag();
				final DropdownMenuUtils.Items menu = new DropdownMenuUtils(CallLogActivity.this, view, call, callListView,
						homeActivity, new DropdownMenuListen() {
							public void finish() {
								callListView.runImmediately();
							}
						}).findDropdownMenuByType(call.contactId > 0 ? DropdownMenuUtils.MenuType.CALL_CONTACT_EXIST
								: DropdownMenuUtils.MenuType.CALL_CONTACT_NOEXIST);
				new AlertDialog.Builder(CallLogActivity.this).setItems(menu.getItemNames(), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						menu.get(which).onClickListener.onClick(view);
					}
				}).show();
				return true;
			}
		});
	}

	private class CallLogAdapter extends FoundationListAdapter<CallListItem, Long> {

		public CallLogAdapter() {
			super(CallLogActivity.this, null, R.layout.call_log_list_item);
		}

		@Override
		protected Long populateListItem(CallListItem listItem, Context context, Cursor cursor) {
			Call call = callLogManager.createCallLog(cursor, false);
			listItem.getView().setTag(call);
			listItem.getDisplayNameView().setText(call.displayName == null ? call.lastItem.number : call.displayName);
			listItem.getNumberView().setText(call.callTimes > 1 ? "(" + call.callTimes + ")" : "");
			listItem.getDescriptionView().setText(call.lastItem.number);
			listItem.getCallTypeView().setImageResource(call.lastItem.type.getResourceId());
			listItem.getLastTimeView().setText(android.text.format.DateFormat.format("MM-dd kk:mm", call.lastItem.callTime));
			return null;
		}
	}
}
