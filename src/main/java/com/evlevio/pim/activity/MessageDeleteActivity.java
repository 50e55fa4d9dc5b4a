/*
 * Lets the user pick SMS messages from one conversation and delete them. doCreate prepares the
 * adapter, then setupView reads the thread id and contact details from the launching intent, fills
 * the header and message list, builds the delete and back buttons, and wires up checkbox
 * selection. The adapter's selection model is the shared state: row taps and the select-all icon
 * change it, and its listener repaints checkboxes and the delete counter. setupMessageActionView
 * must run before setupChooseView, because the latter captures buttonDelete, which is null until
 * the former creates it.
 */
package com.evlevio.pim.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo;
import com.evlevio.pim.foundation.lang.model.message.MessageThread;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.ui.adapter.MessageDeleteViewAdapter;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.MessageConversationListItemView;
import com.evlevio.pim.ui.view.SelectionModel;
import com.evlevio.pim.ui.view.TextButton;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.dialog.ProgressBarDialog;

import java.lang.ref.SoftReference;
import java.util.List;

public class MessageDeleteActivity extends ActivityView<MessageDeleteViewAdapter> {

	protected ImageView selectAllView;// 全选按钮的图标指针
	protected List<SoftReference<ImageView>> checkBoxes;
	/**
	 * Drawable resource id for the checked look; it is assigned only in setupChooseView, so it is
	 * zero before that runs.
	 */
	private int checkedView;
	private MessageThread messageThread;
	private long threadId;
	private MessageManager msgManager = CoreManagerFactory.getInstance()
			.getMessageManager();
	/**
	 * The same adapter handed to the base class; the rest of the class reaches it through this
	 * field rather than through method parameters.
	 */
	private MessageDeleteViewAdapter tempAdapter;

	private ActionView actionView;

	private TextButton buttonDelete;
	@Override
	protected MessageDeleteViewAdapter initializeAdapter() {
		tempAdapter = new MessageDeleteViewAdapter(this, null);
		return tempAdapter;
	}

	@Override
	protected void doCreate(Bundle savedInstanceState, final MessageDeleteViewAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		setupView();
	}

	private void setupView() {
		MessageDeleteViewAdapter.MessageDeleteViewModel model = tempAdapter.getModel();

		// fetch data from intent
		threadId = getIntent().getLongExtra("extra_message_thread_id", -1L);
		tempAdapter.contactName = getIntent().getStringExtra("extra_contact_name");
		tempAdapter.contactNumber = getIntent().getStringExtra("phone");

		headViewDatabind(tempAdapter);
		bindMessageList();
		// Must come before setupChooseView on the next line, which receives buttonDelete and would
		// otherwise get null.
		setupMessageActionView(tempAdapter);
		setupChooseView(buttonDelete,"删除");
	}

	private void bindMessageList() {
		tempAdapter.listViewDatabind(msgManager.findSms(threadId));
	}

	
	public void headViewDatabind(final MessageDeleteViewAdapter adapter) {
		adapter.getModel().getContactName().setText(adapter.contactName);
		adapter.getModel().getContactNum().setText(adapter.contactNumber);
		//判断当前联系人联系电话是否存在
		if (!getIntent().getBooleanExtra("extra_is_number_existe", false)){
			adapter.getModel().getContactNum().setVisibility(View.GONE);
		}
		adapter.getModel().getCallView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(IntentFactory.createCallIntent(adapter.contactNumber));
			}
		});
		//判断群发短信,则不显示打电话按钮
		if (getIntent().getBooleanExtra("extra_is_multiple_chat", false)){
			adapter.getModel().getCallView().setVisibility(View.GONE);
		}

	}

	protected void setupMessageActionView(MessageDeleteViewAdapter adapter) {
		actionView = adapter.getModel().getActionView();
		actionView.setVisibility(View.VISIBLE);
		// The label starts at zero; the selection listener later rewrites it as the button text
		// plus the current count, for example "删除(3)".
		buttonDelete = new TextButton(this, "删除(0)",
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// 待删除消息数为0时，给默认提示
						if (tempAdapter.getSelectionModel()
								.isNothingSelected()) {
							Toast.makeText(MessageDeleteActivity.this,
									"请选择短信息", Toast.LENGTH_SHORT).show();
						} else {
							// When the app is not the default SMS app, the tap only asks to become
							// the default and deletes nothing, so the user has to tap again
							// afterwards; Android lets only the default SMS app delete messages.
							if (!DeviceUtils.isDefaultMessageApp(MessageDeleteActivity.this)) {
								DeviceUtils.setDefaultMessageApp(MessageDeleteActivity.this);
							} else {
								DialogFactory.createConfirmDialog(
										MessageDeleteActivity.this,
										getResources().getString(R.string.message_delete_confirm),
										(String) null,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(final DialogInterface dialogInterface, int i) {
												// onPreExecute runs on the UI thread, closes the
												// confirm dialog and shows the progress dialog;
												// doInBackground deletes the selected ids one at a
												// time off the UI thread; onPostExecute closes the
												// progress dialog and leaves the screen.
												new AsyncTask<Void, Void, Void>() {
													ProgressBarDialog progress;
													AlertDialog progressDialog;
													@Override
													protected Void doInBackground(Void... params) {
														// These ids are the MessageInfo ids that the
														// row-click handler toggled into the selection
														// model.
														List<Long> items = tempAdapter.getSelectionModel()
																.getItems();
														for (Long item : items) {
															msgManager.deleteMessage(item);
														}
														return null;
													}

													@Override
													protected void onPreExecute() {
														dialogInterface.dismiss();
														progress = new ProgressBarDialog(MessageDeleteActivity.this);
														progress.setDescription(getResources().getString(R.string.message_delete_message));
														progress.getContainer().getFirstLayout().setVisibility(View.VISIBLE);
														progress.getContainer().getDescription().setVisibility(View.VISIBLE);
														progress.getContainer().getButtonNegative().setVisibility(View.GONE);
														progressDialog = progress.getBuilder().create();
														// Both the outside-touch and back-key cancel paths
														// are turned off, so the dialog stays up until
														// onPostExecute dismisses it.
														progressDialog.setCanceledOnTouchOutside(false);
														progressDialog.setCancelable(false);
														progressDialog.show();
													}

													@Override
													protected void onPostExecute(Void aVoid) {
														progressDialog.dismiss();
														// The activity closes after deleting, so the list
														// here is never rebound to reflect the removed
														// messages.
														finish();
													}
												}.execute();
											}
										},
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialogInterface, int i) {
												dialogInterface.dismiss();
											}
										}
								).show();
							}
						}
					}
				});

		actionView.appendChild(buttonDelete).appendChild(
				new TextButton(this, "返回", new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						finish();
					}
				}));
	}

	/**
	 * Relies on checkedView having been set by setupChooseView; until then the checked branch
	 * would pass resource id zero.
	 */
	protected void setSelectAllViewState(boolean checkedAll) {
		// 更新全选按钮的状态（选中/非选中）
		if (selectAllView != null) {
			if (checkedAll) {
				selectAllView.setImageResource(checkedView);
			} else {
				selectAllView.setImageResource(R.drawable.ic_checkbox_unchecked2);
			}
		}
	}

	protected void setupChooseView(final Button buttonSubmit, final String buttonText) {
		checkedView = R.drawable.ic_checkbox_checked2;
		// 设置选中/非选中按钮图样
		selectAllView = tempAdapter.getModel().getCheckAllView();
		// 添加全选按钮的事件监听器
		tempAdapter.getModel().getCheckAllView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// 已经选中的，再次点击时，更新为未选中状态
				boolean click = (tempAdapter.getRowIds().size() > 0);
				if (click) {
					tempAdapter.getSelectionModel().toggleSelectAll(
							tempAdapter.getRowIds());
				}
			}
		});

		// 设置checkbox的交互,增加已选项和全选项
		tempAdapter.getModel().getMsgList().setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {

				// The cast assumes every row view is a MessageConversationListItemView whose tag
				// holds a MessageInfo.
				ImageView checkBoxView = ((MessageConversationListItemView) view)
						.getLeftCheckbox();

				if (checkBoxView != null) {

					// Ensure state
					Long rowId = ((MessageInfo) view.getTag()).getId();
					// The icon is chosen from the state before the toggle below; for example, a
					// row already in the selection is painted unchecked and is then removed by
					// toggle.
					if (tempAdapter.getSelectionModel().contains(rowId)) {
						// check box is unchecked
						checkBoxView
								.setBackgroundResource(R.drawable.ic_checkbox_unchecked2);
					} else {
						// check box is checked
						checkBoxView.setBackgroundResource(checkedView);
					}

					// Track selection state
					tempAdapter.getSelectionModel().toggle(rowId);

				}

			}
		});

		// The selection is cleared before the listener is attached, so leftover ids from an
		// earlier selection do not carry into this screen.
		tempAdapter.getSelectionModel().clear();
		// When a selection has occured
		tempAdapter.getSelectionModel().setSelectionChangedListener(new SelectionModel.SelectionAdapter() {

			@Override
			public void onSelectionChanged() {
				// All rows are compared against the selection; with 3 rows and all 3 selected the
				// select-all icon shows checked, and with 2 of 3 it shows unchecked.
				boolean selectedAll = tempAdapter.getSelectionModel().isSelectAll(tempAdapter.getRowIds());
				setSelectAllViewState(selectedAll);
				tempAdapter.getSelectionModel().setSelectAllState(selectedAll);
				// 动态显示已选中的数目
				buttonSubmit.setText(buttonText + "(" + tempAdapter.getSelectionModel().count() + ")");
			}

			@Override
			public void onSelectAll() {
				// Only checkboxes whose soft reference has not been cleared are repainted; views
				// that have been collected are skipped.
				for (SoftReference<ImageView> reference : tempAdapter.getCheckBoxes()) {
					if (reference.get() != null) {
						ImageView checkBox = reference.get();
						// check box is checked
						checkBox.setBackgroundResource(checkedView);
					}
				}
				setSelectAllViewState(true);

				// 动态显示已选中的数目
				buttonSubmit.setText(buttonText + "(" + tempAdapter.getSelectionModel().count() + ")");
			}

			@Override
			public void onUnSelectAll() {
				for (SoftReference<ImageView> reference : tempAdapter.getCheckBoxes()) {
					if (reference.get() != null) {
						ImageView checkBox = reference.get();
						// check box is unchecked
						checkBox.setBackgroundResource(R.drawable.ic_checkbox_unchecked2);
					}
				}
				setSelectAllViewState(false);
				// 动态显示已选中的数目
				buttonSubmit.setText(buttonText + "(0)");
			}
		});
	}
}
