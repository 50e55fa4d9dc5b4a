/*
 * Searches message text. Each edit of the search field stores a trimmed keyword and schedules a
 * background query over all message types. The list shows each hit with the sender's contact name
 * or raw address, its date and its body. Tapping a hit opens the send screen with that hit's
 * thread id, address and message id, and long presses use the inherited context menu.
 */
package com.evlevio.pim.ui.message;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.model.MessageItem;
import com.evlevio.pim.model.MessageType;
import com.evlevio.pim.ui.view.MessageSearchListItem;
import com.britero.cache.model.ContactCacheItem;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.ui.BackgroudJob;
import com.galdador.foundation.ui.FoundationListAdapter;
import com.galdador.foundation.ui.FoundationListView;
import com.galdador.foundation.utils.DateUtils;

import java.util.List;

public class MessageSearchActivity extends BaseMessageSendActivity {

    private FoundationListView listView;
    private TextView countView;
    /**
     * Trimmed search text; an empty value makes the background job return no cursor.
     */
    private String keyword;

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.message_search_activity);
        setupView();
    }


    private void setupView() {
        listView = (FoundationListView) findViewById(R.id.listview);
        listView.builder().
                setAdapter(new MessageListAdapter()).
                setBackgroundJob(new BackgroudJob.Adapter() {
                    @Override
                    public Cursor run() {
                        // An empty keyword skips the query and returns null, so clearing the field
                        // leaves no results.
                        return StringUtils.isEmpty(keyword) ? null : messageFacadeManager.findMessageItems(MessageType.ALL, keyword);
                    }

                    @Override
                    public void onComplete(Cursor cursor) {
                    }
                });
        listView.setOnCreateContextMenuListener(this.messageContextMenuListener);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The tag is the MessageItem stored in populateListItem, so each row carries the
                // ids the click needs.
                MessageItem mi = (MessageItem) view.getTag();
                Intent it = new Intent(MessageSearchActivity.this, MessageSendActivity.class);
                it.putExtra("extra_message_thread_id", mi.getThreadId());
                it.putExtra("extra_message_address", mi.getAddress());
                it.putExtra("extra_message_item_id", mi.getId());
                startActivity(it);
            }
        });

        final EditText searchText = (EditText) findViewById(R.id.edit_search);
        searchText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable editable) {
                // Leading and trailing whitespace is trimmed, so a field holding only spaces gives
                // an empty keyword and no query.
                keyword = StringUtils.trimToEmpty(editable.toString());
                listView.schedule();
            }
        });

        Button exitButton = (Button) findViewById(R.id.searchExitButton);
        exitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which empties the keyword and
                // reschedules the list to show no results.
                searchText.getText().clear();
            }
        });
    }


    /**
     * Inflates the count layout and keeps its count TextView in countView.
     */
    private LinearLayout getFooterView() {
        LinearLayout footerViewLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.count_layout, null);
        countView = (TextView) footerViewLayout.findViewById(R.id.countView);
        return footerViewLayout;
    }

    /**
     * Returns null; no recipient addresses are gathered on this screen.
     */
    @Override
    protected List<String> populateMessageAddresses() {
        return null;
    }


    protected class MessageListAdapter extends FoundationListAdapter<MessageSearchListItem, Long> {

        public MessageListAdapter() {
            super(MessageSearchActivity.this, null, R.layout.message_list_search_item);
        }

        @Override
        protected Long populateListItem(MessageSearchListItem listItem, Context context, Cursor cursor) {
            MessageItem messageItem = messageFacadeManager.createMessageItem(cursor);
            // The address is looked up in the local contact cache; when no contact matches, the
            // raw address is used as the title.
            ContactCacheItem item = localCacheManager.findItemByPhone(messageItem.getAddress());
            listItem.setTitle(item == null ? messageItem.getAddress() : item.getDisplayName());
            listItem.getTimeView().setText(DateUtils.format(messageItem.getDate()));
            listItem.setContent(messageItem.getBody());
            listItem.setTag(messageItem);
            // Returns null; no per-row value is kept.
            return null;
        }
    }


}
