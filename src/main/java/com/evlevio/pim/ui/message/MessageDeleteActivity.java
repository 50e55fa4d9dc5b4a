/*
 * Turns the conversation screen into a multi-select delete mode. It hides the input and smiley
 * areas, shows a checkbox on each chat row, and puts a delete button and a back button in the
 * action bar. The selection lives in the inherited selectionModel, keyed by the message id from
 * each row's MessageItem tag, and onPreparedCursor records every row id and shows the count.
 * Deleting asks for confirmation, then runs a cancellable batch progress dialog over the selected
 * ids; afterwards it either finishes or clears the selection and reloads the list.
 */
package com.evlevio.pim.ui.message;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.model.MessageItem;
import com.evlevio.pim.ui.BaseMultiChooseActivity;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.ChatListItem;
import com.evlevio.pim.ui.view.TextButton;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.sqlite.CursorTemplate;
import com.galdador.foundation.sqlite.CursorUtils;
import com.galdador.foundation.ui.DialogFactory;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * 删除短信
 */
public class MessageDeleteActivity extends MessageSendActivity {

    /**
     * Created in setupMessageActionView, which onCreate calls before setupChooseView, so the
     * button exists when it is handed over.
     */
    private TextButton buttonDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The row's left checkbox is the selection control, and the row id is the message id from
        // the row's tag.
        setupItemView(new BaseMultiChooseActivity.CheckboxViewArguments.Adapter() {
            @Override
            public ImageView getCheckbox(View view) {
                return ((ChatListItem) view).getLeftCheckbox();
            }

            @Override
            public Long getRowId(View view) {
                MessageItem chatItem = (MessageItem) view.getTag();
                return chatItem.getId();
            }
        });
        setupBottomView();
        setupMessageActionView();
        setupChooseView(buttonDelete, "删除");
    }

    protected void setupMessageActionView() {
        ActionView actionView = (ActionView) findViewById(R.id.layout_action);
        actionView.setVisibility(View.VISIBLE);
        buttonDelete = new TextButton(this, "删除(0)", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected only a toast is shown and no dialog opens.
                if (selectionModel.isNothingSelected()) {
                    Toast.makeText(MessageDeleteActivity.this, "请选择短信息", Toast.LENGTH_SHORT).show();
                } else {
                    DialogFactory.createConfirmDialog(MessageDeleteActivity.this, R.string.message_delete_confirm, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                            DialogFactory.createHorizontalProgressDialog(MessageDeleteActivity.this, R.string.message_delete_message, new DialogFactory.ProgressDialogCallback.Adapter() {

                                // Set by onCancel and read through isCancelled, so cancelling the
                                // dialog tells the batch runner to stop; it lives in this
                                // callback, so each delete run starts uncancelled.
                                private boolean cancel;

                                @Override
                                public void onShow(ProgressDialog progressDialog) {
                                    DialogFactory.createBatchProgressDialog(progressDialog, selectionModel.getItems(), new DialogFactory.IProgressDialog() {
                                        @Override
                                        public boolean isCancelled() {
                                            return cancel;
                                        }

                                        @SuppressWarnings("unchecked")
                                        @Override
                                        public void execute(List value) {
                                            // Each batch arrives as a raw List; the items are the
                                            // Long message ids produced by getRowId.
                                            for (Long messageId : (List<Long>) value) {
                                                messageFacadeManager.deleteMessage(messageId);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onCancel(ProgressDialog dialog) {
                                    cancel = true;
                                }

                                @Override
                                public void onDismiss(ProgressDialog dialog) {
                                    // When select-all was on, the screen finishes; otherwise the
                                    // selection, the select-all state and the button label are
                                    // reset and the list query is run again.
                                    if (selectionModel.isSelectAll()) {
                                        finish();
                                    } else {
                                        selectionModel.clear();
                                        setSelectAllViewState(false);
                                        buttonDelete.setText("删除(0)");
                                        listView.runImmediately();
                                    }
                                }
                            }).show();
                        }
                    }).show();
                }
            }
        });
        actionView.appendChild(buttonDelete).appendChild(new TextButton(this, "返回", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }));
    }

    private void setupBottomView() {
        View bottomView = findViewById(R.id.layout_bottom);
        View smileView = findViewById(R.id.layout_smile);
        // Hides the input bar and smiley panel and shows the layout_collect view in their place.
        bottomView.setVisibility(View.GONE);
        smileView.setVisibility(View.GONE);
        View collectView = findViewById(R.id.layout_collect);
        collectView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onBindNewView(ChatListItem view) {
        ImageView checkbox = view.getLeftCheckbox();
        checkbox.setVisibility(View.VISIBLE);
        // The checkbox is held through a SoftReference, so the inherited list does not keep row
        // views strongly reachable.
        checkBoxes.add(new SoftReference(checkbox));
    }

    @Override
    protected void onBindListItem(ChatListItem view, long rowId) {
        ImageView checkbox = view.getLeftCheckbox();
        // The checked image is recomputed on every bind because row views are reused for different
        // message ids.
        checkbox.setBackgroundResource(selectionModel.contains(rowId) ? R.drawable.ic_checkbox_checked2 : R.drawable.ic_checkbox_unchecked2);
    }

    protected void onPreparedCursor(final Cursor cursor) {
        TextView textNumber = (TextView) findViewById(R.id.textNumber);
        // Shows the row count in parentheses; for example, 12 rows show "(12)".
        textNumber.setText("(" + cursor.getCount() + ")");
        CursorTemplate.each(cursor, new Closure<Cursor>() {
            @Override
            public void execute(Cursor value) {
                // Every row's _id column is added to rowIds as the cursor is walked.
                rowIds.add(CursorUtils.getLong(value, "_id"));
            }
        }, false);
    }

    @Override
    protected boolean showContentLinks() {
        // Returns false, turning off content links for this mode.
        return false;
    }

    @Override
    protected boolean saveMessageOnExit() {
        // Returns false, so the parent does not save the message when this screen exits.
        return false;
    }
}
