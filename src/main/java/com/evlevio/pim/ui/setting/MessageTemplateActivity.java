/*
 * Lists the user's SMS templates, which are stored as one String array preference, and lets them
 * be added, edited and deleted. Each reload runs as a background job that rebuilds
 * MessageTemplateBuilder from the preference, giving every message its array position as its
 * index, and clears the selection. Every change writes a whole new array back to the preference
 * and then schedules that reload, so the list on screen is always rebuilt from stored data.
 */
package com.evlevio.pim.ui.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.SelectionModel;
import com.evlevio.pim.ui.view.SimpleListItem;
import com.evlevio.pim.ui.view.TextButton;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.apache.lang.WordUtils;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.lang.utils.ArrayUtils;
import com.galdador.foundation.sqlite.ListCursor;
import com.galdador.foundation.ui.BackgroudJob;
import com.galdador.foundation.ui.DialogFactory;
import com.galdador.foundation.ui.FoundationListAdapter;
import com.galdador.foundation.ui.FoundationListView;

import java.util.ArrayList;
import java.util.List;

public class MessageTemplateActivity extends BaseSettingActivity {

    /**
     * Holds the indexes of the rows whose checkboxes are ticked. It is cleared on every reload
     * because indexes shift once a template is deleted.
     */
    private SelectionModel<Integer> selectionModel;
    private MessageTemplateBuilder messageTemplate;
    private FoundationListView listView;

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.message_template_activity);
        setHeaderTitleView("短信模板");

        selectionModel = new SelectionModel<Integer>();
        messageTemplate = new MessageTemplateBuilder();

        setupListView();
        setupActionView();
    }

    private void setupActionView() {
        ActionView actionView = (ActionView) findViewById(R.id.layout_action);
        actionView.appendChild(new TextButton(this, "创建新短信模板", new OnClickListener() {

            @Override
            public void onClick(View view) {
                saveContent(null);
            }
        })).appendChild(new TextButton(this, "删除", new OnClickListener() {

            @Override
            public void onClick(View view) {
                // Nothing happens when no row is selected.
                if (selectionModel.count() != 0) {
                    DialogFactory.createConfirmDialog(MessageTemplateActivity.this, R.string.message_delete_confirm,
                            new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            List<String> array = new ArrayList<String>();
                            // The new array keeps every template whose index is not selected. For
                            // example, with [a, b, c] and indexes 0 and 2 selected, the result is
                            // [b], which gets index 0 after the reload.
                            for (MessageTemplateBuilder.MessageTemplateItem item : messageTemplate.getItems()) {
                                if (!selectionModel.contains(item.index)) {
                                    array.add(item.message);
                                }
                            }
                            preferenceKeyManager.getMessageSettings().messageTemplates().set(ArrayUtils.toArray(array, String.class));
                            listView.schedule();
                        }
                    }).show();
                }
            }
        }));
    }

    private void setupListView() {
        listView = (FoundationListView) findViewById(R.id.listview);
        listView.builder().setAdapter(new MessageTemplateListAdapter()).setBackgroundJob(new BackgroudJob.Adapter() {

            @Override
            public Cursor run() {
                // Clearing both collections first stops a second reload from duplicating items or
                // keeping stale selections.
                selectionModel.clear();
                messageTemplate.clear();
                messageTemplate.addAll(preferenceKeyManager.getMessageSettings().messageTemplates().get());
                // The cursor wraps the builder's own live item list, and the adapter reads its
                // items back through ListCursor.getItem.
                return new ListCursor<MessageTemplateBuilder.MessageTemplateItem>(messageTemplate.getItems());
            }
        }).build().schedule();
        listView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's tag is the item that populateListItem stored on it, so the dialog can
                // be pre-filled with that template.
                MessageTemplateBuilder.MessageTemplateItem item = (MessageTemplateBuilder.MessageTemplateItem) view.getTag();
                saveContent(item);
            }
        });
    }

    /**
     * A null item means a new template is being created; otherwise the dialog starts with the
     * item's text.
     */
    private void saveContent(final MessageTemplateBuilder.MessageTemplateItem item) {
        DialogFactory
                .createEditTextDialog(
                        this,
                        "添加短信模板",
                        "编辑短信模板",
                        item == null ? "" : item.message,
                        new Closure<String>() {
                    @Override
                    public void execute(String t) {
                        // Blank input only shows a toast and saves nothing.
                        if (StringUtils.isBlank(t)) {
                            Toast.makeText(MessageTemplateActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
                        } else {
                            // Editing removes the old entry, matched on both index and text, and
                            // appends the new text at the end. For example, editing index 1 of [a,
                            // b, c] to x stores [a, c, x].
                            if (item != null) {
                                messageTemplate.remove(item);
                            }
                            List<String> list = messageTemplate.getMessageList();
                            list.add(t);
                            preferenceKeyManager.getMessageSettings().messageTemplates().set(ArrayUtils.toArray(list, String.class));
                            listView.schedule();
                        }
                    }
                }).show();
    }

    protected class MessageTemplateListAdapter extends FoundationListAdapter<SimpleListItem, Long> {

        public MessageTemplateListAdapter() {
            super(MessageTemplateActivity.this, null, R.layout.simple_list_item);
        }

        @Override
        protected boolean hasRightSelectionView() {
            return true;
        }

        @Override
        protected Long populateListItem(final SimpleListItem item, Context applicationContext, Cursor cursor) {
            // The cast relies on the cursor produced by the background job in setupListView.
            MessageTemplateBuilder.MessageTemplateItem itemTag = ((ListCursor<MessageTemplateBuilder.MessageTemplateItem>) cursor).getItem();
            final int index = itemTag.index;
            String content = itemTag.message;
            // The displayed text is shortened with WordUtils.abbreviate using bounds 0 and 42 and
            // the suffix "..."; the full text stays on the tag.
            item.getDisplayNameView().setText(WordUtils.abbreviate(content, 0, 42, "..."));
            item.setChecked(selectionModel.contains(index));
            item.getRightCheckbox().setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Toggling only changes the in-memory selection; nothing is persisted until
                    // Delete is confirmed.
                    selectionModel.toggle(index);
                    item.setChecked(selectionModel.contains(index));
                }
            });
            item.setTag(itemTag);
            // The row id is not used, so null is returned.
            return null;
        }
    }

    private static class MessageTemplateBuilder {
        /**
         * Items appear in the same order as the stored array, which is also the order
         * getMessageList returns when it saves.
         */
        List<MessageTemplateItem> templateMessages = new ArrayList<MessageTemplateItem>();

        public static class MessageTemplateItem {
            public int index;
            public String message;

            public MessageTemplateItem(int index, String message) {
                this.index = index;
                this.message = message;
            }

            @Override
            public int hashCode() {
                // The hash is built from the same index and message that equals compares, so equal
                // items hash alike.
                return (index + "_" + message).hashCode();
            }

            @Override
            public boolean equals(Object o) {
                MessageTemplateItem item = (MessageTemplateItem) o;
                return index == item.index && StringUtils.equals(message, item.message);
            }
        }

        public void add(MessageTemplateItem messageTemplateItem) {
            templateMessages.add(messageTemplateItem);
        }
        public void addAll(String[] messageTemplates) {
            if (messageTemplates != null) {
                // The index is the position in the stored array, so it is only valid until the
                // next write to the preference.
                for (int i = 0; i < messageTemplates.length; i++) {
                    add(new MessageTemplateItem(i, messageTemplates[i]));
                }
            }
        }
        public void remove(MessageTemplateItem item) {
            templateMessages.remove(item);
        }
        public List<String> getMessageList() {
            List<String> array = new ArrayList<String>();
            for (MessageTemplateItem item : templateMessages) {
                array.add(item.message);
            }
            return array;
        }

        /**
         * This returns the backing list itself, so the cursor and the delete loop see later
         * changes made to it.
         */
        public List<MessageTemplateItem> getItems() {
            return templateMessages;
        }

        public void clear() {
            templateMessages.clear();
        }
    }

}
