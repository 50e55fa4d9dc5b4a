/*
 * Search screen limited to notification messages. The parent builds the search view, and this
 * class focuses its text box. It re-runs the search on resume and after every edit. Each search
 * flags the adapter for notification search and binds the results for the adapter's current search
 * word.
 */
package com.evlevio.pim.activity.message;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.evlevio.pim.foundation.lang.model.message.MessageThread;
import com.evlevio.pim.ui.adapter.message.MessageSearchViewAdapter;

import java.util.List;

public class MessageNotificationSearchActivity extends MessageSearchActivity {

	private List<MessageThread> notifications;
	private String keywords;
	protected void doCreate(Bundle savedInstanceState,
			final MessageSearchViewAdapter adapter) {

		super.doCreate(savedInstanceState, adapter);
		setupHeaderView(adapter);
		adapter.getModel().getSearchView().getSearchText().requestFocus();
	}

	private void setupHeaderView(final MessageSearchViewAdapter adapter) {

		adapter.getModel().getSearchView().getSearchText().addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			// Fires on every edit, including deletions down to an empty box; it turns on search
			// mode and then re-queries.
			public void afterTextChanged(Editable s) {
				adapter.setSearch(true);
				refreshList(adapter);
			}
		});
	}

	@Override
	protected void doResume(MessageSearchViewAdapter adapter) {

		refreshList(adapter);
	}

	@Override
	protected void refreshList(MessageSearchViewAdapter adapter) {

        // Set on every refresh, so the flag is already on for the resume-triggered search before
        // any typing.
        adapter.setSearchNotification(true);
        String searchWord = adapter.getSearchWord();
        adapter.listViewDatabind(SMSManager.searchMsgs(searchWord, true));
	}

}
