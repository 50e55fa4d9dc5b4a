package com.evlevio.pim.ui.message;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.model.message.Message;
import com.evlevio.pim.model.MessageBase;
import com.evlevio.pim.model.MessageItem;
import com.evlevio.pim.model.MessageType;
import com.evlevio.pim.ui.BaseMultiChooseActivity;
import com.evlevio.pim.ui.view.GroupMarkers;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.MessageListItem;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.ui.BackgroudJob;
import com.galdador.foundation.ui.FoundationListAdapter;
import com.galdador.foundation.ui.FoundationListView;
import com.galdador.foundation.utils.DateUtils;

/**
 * 首页“短信”标签：短信会话列表，左侧标签切换全部/未读/收藏，输入关键字时改为搜索短信内容。
 */
public class MessageListActivity extends BaseMultiChooseActivity {

    /**
     * 切换标签或搜索后回调，子类借此清空选择。
     */
    public interface SearchSelectListener {
        void selectAfter();
    }

    protected EditText searchText;

    protected SearchSelectListener searchSelectListener;

    /** 删除进行中时为 false，此时不刷新列表。 */
    protected boolean notDeleteMessage = true;

    private MessageType messageType = MessageType.ALL;

    private GroupMarkers groupMarkers;

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.message_list_activity);
        headerView = (HeaderView) findViewById(R.id.header_view);
        headerView.setMiddleView("短信");
        headerView.getLeftView().setVisibility(View.INVISIBLE);
        headerView.getRightView().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MessageListActivity.this, MessageEditActivity.class));
            }
        });
        setupMarkers();
        setupListView();
        searchText = (EditText) findViewById(R.id.edit_search);
        searchText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                reload();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (notDeleteMessage) {
            listView.runImmediately();
        }
    }

    private void setupMarkers() {
        ViewGroup markerLayout = (ViewGroup) findViewById(R.id.layout_marker);
        groupMarkers = new GroupMarkers(this, markerLayout);
        groupMarkers.appendChild("全部", MessageType.ALL).appendChild("未读", MessageType.UNREAD)
                .appendChild("收藏", MessageType.FAVORITE);
        groupMarkers.setMarkerListener(new GroupMarkers.MarkerListener() {
            public void onSelect(GroupMarkers.Marker marker) {
                messageType = (MessageType) marker.getTag();
                populateMarkerSelect(marker);
                reload();
            }

            public void onContextMenu(GroupMarkers.Marker marker) {
            }
        });
        groupMarkers.selectMarker(0);
    }

    private void setupListView() {
        listView = (FoundationListView) findViewById(R.id.message_listview);
        listView.builder().setAdapter(new MessageListAdapter()).setBackgroundJob(new BackgroudJob.Adapter() {
            @Override
            public Cursor run() {
                return isSearchMode()
                        ? messageFacadeManager.findMessageItems(messageType, searchText.getText().toString().trim())
                        : messageFacadeManager.findMessages(messageType);
            }

            @Override
            public void onComplete(Cursor cursor) {
                if (cursor != null) {
                    onPreparedCursor(cursor);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object tag = view.getTag();
                Intent intent = new Intent(MessageListActivity.this, MessageSendActivity.class);
                if (tag instanceof Message) {
                    intent.putExtra("extra_message_thread_id", String.valueOf(((Message) tag).getId()));
                    intent.putExtra("extra_message_address", ((Message) tag).getAddress());
                } else if (tag instanceof MessageItem) {
                    intent.putExtra("extra_message_thread_id", String.valueOf(((MessageItem) tag).getThreadId()));
                    intent.putExtra("extra_message_address", ((MessageItem) tag).getAddress());
                    intent.putExtra("extra_message_item_id", ((MessageItem) tag).getId());
                }
                startActivity(intent);
            }
        });
    }

    private void reload() {
        if (searchSelectListener != null) {
            searchSelectListener.selectAfter();
        }
        listView.schedule();
    }

    /** 输入了搜索关键字时列出匹配的短信，否则列出会话。 */
    protected boolean isSearchMode() {
        return searchText != null && StringUtils.isNotBlank(searchText.getText().toString());
    }

    protected boolean showMessageTimeView() {
        return true;
    }

    /** 新建列表项视图时调用。 */
    protected void onBindNewView(MessageListItem listItem) {
    }

    /** 每次填充列表项后调用，rowId 为会话 id（搜索时为短信 id）。 */
    protected void onBindListItem(MessageListItem listItem, long rowId) {
    }

    /** 查询完成后调用。 */
    protected void onPreparedCursor(Cursor cursor) {
    }

    /** 切换标签时调用。 */
    protected void populateMarkerSelect(GroupMarkers.Marker selectedMarker) {
    }

    private class MessageListAdapter extends FoundationListAdapter<MessageListItem, Long> {

        public MessageListAdapter() {
            super(MessageListActivity.this, null, R.layout.message_list_item);
        }

        @Override
        protected void bindListItemView(MessageListItem listItem) {
            onBindNewView(listItem);
        }

        @Override
        protected Long populateListItem(MessageListItem listItem, Context context, Cursor cursor) {
            MessageBase base;
            if (isSearchMode()) {
                MessageItem item = messageFacadeManager.createMessageItem(cursor);
                listItem.setHighlightTitle(item.getAddress(), searchText.getText().toString().trim());
                listItem.setHighlightContent(item.getBody(), searchText.getText().toString().trim());
                listItem.getNumberView().setText("");
                listItem.getUnReadView().setVisibility(View.GONE);
                listItem.getTimeView().setText(showMessageTimeView() ? DateUtils.format(item.getDate()) : "");
                base = item;
            } else {
                Message message = messageFacadeManager.createMessage(cursor);
                String name = StringUtils.isNotBlank(message.getPerson()) ? message.getPerson() : message.getAddress();
                listItem.getDisplayNameView().setText(name);
                listItem.getNumberView().setText(message.getCountOfItems() > 1 ? "(" + message.getCountOfItems() + ")" : "");
                listItem.getUnReadView().setVisibility(message.getCountOfUnread() > 0 ? View.VISIBLE : View.GONE);
                listItem.getUnReadView().setText(String.valueOf(message.getCountOfUnread()));
                MessageItem last = message.getLastItem();
                listItem.getDescriptionView().setText(last == null ? "" : last.getBody());
                listItem.getTimeView().setText(showMessageTimeView() && last != null ? DateUtils.format(last.getDate()) : "");
                listItem.setPhoto(message.getPhoto());
                base = message;
            }
            listItem.getView().setTag(base);
            onBindListItem(listItem, base.getId());
            return base.getId();
        }
    }
}
