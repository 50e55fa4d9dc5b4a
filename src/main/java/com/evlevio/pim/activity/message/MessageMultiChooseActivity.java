package com.evlevio.pim.activity.message;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.message.MessageThread;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.message.MessageMultiChooseAdapter;
import com.evlevio.pim.ui.view.FoundationListView;
import com.evlevio.pim.ui.view.SelectionModel;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 短信会话多选删除
 */
public class MessageMultiChooseActivity extends ActivityView<MessageMultiChooseAdapter> {

	private static final String BUTTON_TEXT = "删除";

	private MessageManager msgManager = CoreManagerFactory.getInstance().getMessageManager();

	protected FoundationListView listView;

	@Override
	protected MessageMultiChooseAdapter initializeAdapter() {
		return new MessageMultiChooseAdapter(this, null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState, final MessageMultiChooseAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		adapter.getModel().getHeaderView().setMiddleView("请选择短信会话");
		adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		listView = adapter.getModel().getListView();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (!(view.getTag() instanceof MessageThread)) {
					return;
				}
				MessageThread thread = (MessageThread) view.getTag();
				// A search lists single messages, otherwise whole threads are chosen.
				adapter.getSelectionModel().toggle(adapter.isSearchMode() ? thread.get_id() : thread.getId());
				listView.invalidateViews();
			}
		});
		setupChooseView(adapter);
		adapter.getModel().getSubmit().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirmDelete(adapter);
			}
		});
		adapter.getModel().getSearchText().addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				adapter.getModel().getDeleteSearchButton().setVisibility(
						StringUtils.isEmpty(adapter.getSearchWord()) ? View.INVISIBLE : View.VISIBLE);
				refreshList(adapter);
			}
		});
		adapter.getModel().getDeleteSearchButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adapter.getModel().getSearchText().setText("");
			}
		});
	}

	@Override
	protected void doResume(MessageMultiChooseAdapter adapter) {
		super.doResume(adapter);
		refreshList(adapter);
	}

	/**
	 * Binds the threads of the chosen sort, or the messages matching the search word.
	 */
	protected void refreshList(MessageMultiChooseAdapter adapter) {
		String keyWord = StringUtils.trimToEmpty(adapter.getSearchWord());
		Cursor cursor = StringUtils.isEmpty(keyWord) ? msgManager.findThreadCursor(adapter.sort, false)
				: msgManager.searchMsgs(keyWord, false);
		adapter.listViewDatabind(cursor);
	}

	private void setupChooseView(final MessageMultiChooseAdapter adapter) {
		final ImageView selectAllView = adapter.getModel().getCheckAllImage();
		final TextView buttonSubmit = adapter.getModel().getSubmit();
		buttonSubmit.setText(BUTTON_TEXT);
		selectAllView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (adapter.getRowIds().size() > 0) {
					adapter.getSelectionModel().toggleSelectAll(adapter.getRowIds());
				}
			}
		});
		adapter.getSelectionModel().clear();
		adapter.getSelectionModel().setSelectionChangedListener(new SelectionModel.SelectionAdapter() {
			@Override
			public void onSelectionChanged() {
				boolean selectedAll = adapter.getSelectionModel().isSelectAll(adapter.getRowIds());
				adapter.getSelectionModel().setSelectAllState(selectedAll);
				selectAllView.setImageResource(selectedAll ? R.drawable.ic_checkbox_checked2 : R.drawable.ic_checkbox_unchecked2);
				buttonSubmit.setText(BUTTON_TEXT + "(" + adapter.getSelectionModel().count() + ")");
			}

			@Override
			public void onSelectAll() {
				updateCheckBoxes(adapter, R.drawable.ic_checkbox_checked2);
				selectAllView.setImageResource(R.drawable.ic_checkbox_checked2);
				buttonSubmit.setText(BUTTON_TEXT + "(" + adapter.getSelectionModel().count() + ")");
			}

			@Override
			public void onUnSelectAll() {
				updateCheckBoxes(adapter, R.drawable.ic_checkbox_unchecked2);
				selectAllView.setImageResource(R.drawable.ic_checkbox_unchecked2);
				buttonSubmit.setText(BUTTON_TEXT);
			}
		});
	}

	private void updateCheckBoxes(MessageMultiChooseAdapter adapter, int resId) {
		for (SoftReference<ImageView> checkBox : adapter.getCheckBoxes()) {
			if (checkBox.get() != null) {
				checkBox.get().setBackgroundResource(resId);
			}
		}
	}

	/**
	 * Deleting needs this app to be the default SMS app; otherwise the user is asked to switch
	 * first.
	 */
	private void confirmDelete(final MessageMultiChooseAdapter adapter) {
		if (adapter.getSelectionModel().isNothingSelected()) {
			ToastTool.getToast(this).showMessage("请选择短信息");
		} else if (!DeviceUtils.isDefaultMessageApp(this)) {
			DeviceUtils.setDefaultMessageApp(this);
		} else {
			DialogFactory.createMessageDialog(this, 0, "提示", getResources().getString(R.string.message_delete_confirm),
					"确定", "取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							deleteMessages(adapter);
						}
					}, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).show();
		}
	}

	private void deleteMessages(final MessageMultiChooseAdapter adapter) {
		final Dialog loadingDialog = DialogFactory.createLoadingDialog(this, getString(R.string.message_delete_message));
		loadingDialog.show();
		final boolean searchMode = adapter.isSearchMode();
		final List<Long> items = new ArrayList<Long>(adapter.getSelectionModel().getItems());
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				// Change notices are paused so listeners refresh once, not once per deleted row.
				CoreManagerFactory.getInstance().getPimNotifyManager().setStatus(Notify.Event.MESSAGE_CHANGED, Notify.Status.PAUSE);
				try {
					if (searchMode) {
						for (Long item : items) {
							msgManager.deleteMessage(item);
						}
					} else {
						msgManager.deleteMessageByThreadIds(items);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				CoreManagerFactory.getInstance().getPimNotifyManager().setStatus(Notify.Event.MESSAGE_CHANGED, Notify.Status.NORMAL);
				CoreManagerFactory.getInstance().getPimNotifyManager().changed(Notify.Event.MESSAGE_CHANGED, null);
				loadingDialog.dismiss();
				adapter.getSelectionModel().clear();
				setResult(RESULT_OK);
				finish();
			}
		}.execute();
	}
}
