package com.evlevio.pim.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.message.MessageThread;
import com.evlevio.pim.ui.adapter.message.MessageSearchViewAdapter;

/**
 * 短信搜索：按关键字搜索短信，点击进入会话
 */
public class MessageSearchActivity extends ActivityView<MessageSearchViewAdapter> {

	protected MessageManager SMSManager = CoreManagerFactory.getInstance().getMessageManager();

	@Override
	protected MessageSearchViewAdapter initializeAdapter() {
		return new MessageSearchViewAdapter(this, null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState, final MessageSearchViewAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		adapter.getModel().getSearchView().getBackBtn().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		adapter.getModel().getSearchView().getSearchText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				adapter.setSearch(adapter.isSearchMode());
				refreshList(adapter);
			}
		});
		adapter.getModel().getSmsList().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (view.getTag() instanceof MessageThread) {
					adapter.currentListIndex = position;
					Intent intent = new Intent(MessageSearchActivity.this, MessageConversationActivity.class);
					intent.putExtra("MessageThread", (MessageThread) view.getTag());
					startActivity(intent);
				}
			}
		});
	}

	@Override
	protected void doResume(MessageSearchViewAdapter adapter) {
		super.doResume(adapter);
		refreshList(adapter);
	}

	protected void refreshList(MessageSearchViewAdapter adapter) {
		adapter.listViewDatabind(SMSManager.searchMsgs(adapter.getSearchWord(), false));
	}
}
