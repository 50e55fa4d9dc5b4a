/*
 * Multi-select mode of the message list, used to delete messages. Each row shows a checkbox, the
 * selection model tracks the chosen row ids, and the submit button's label carries the selected
 * count. Row ids are thread ids in normal mode and message ids in search mode, as filled by
 * onPreparedCursor, and the delete handler picks the matching delete call by the same test.
 * Deleting runs as a cancellable batch under a progress dialog, and dismissing that dialog clears
 * the selection and reloads the list.
 */
package com.evlevio.pim.ui.message;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.model.MessageBase;
import com.evlevio.pim.ui.BaseMultiChooseActivity;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.GroupMarkers;
import com.evlevio.pim.ui.view.MessageListItem;
import com.evlevio.pim.ui.view.TextButton;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.sqlite.CursorTemplate;
import com.galdador.foundation.sqlite.CursorUtils;
import com.galdador.foundation.ui.DialogFactory;

import java.lang.ref.SoftReference;
import java.util.List;

public class MessageMultiChooseActivity extends MessageListActivity {
    /**
     * Label template whose only "0" is replaced by the selected count, so 3 selected gives
     * "删除(3)".
     */
    private final String BUTTON_TEXT = "删除(0)";
    private TextButton buttonSubmit;

    /**
     * setupActionView creates buttonSubmit, so it must run before setupChooseView, which receives
     * that button.
     */
    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);
        headerView.getRightView().setVisibility(View.INVISIBLE);
        headerView.setMiddleView("请选择短信会话");
        // Tells the base choose logic where a row's checkbox is and that the row's id is the id of
        // the MessageBase kept in the view's tag.
        setupItemView(new BaseMultiChooseActivity.CheckboxViewArguments.Adapter() {
            @Override
            public ImageView getCheckbox(View view) {
                return ((MessageListItem) view).getLeftCheckBoxView();
            }

            @Override
            public Long getRowId(View view) {
                return ((MessageBase) view.getTag()).getId();
            }
        });
        setupActionView();
        setupChooseView(buttonSubmit, "删除");
        listViewSet();
    }

    /**
     * The long-click listener returns false, so long presses are not consumed here.
     */
    private void listViewSet() {
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a search selection, the listener resets the selection and select-all state and
        // relabels the button with the now-cleared count. It does nothing while buttonSubmit is
        // still null.
        searchSelectListener = new SearchSelectListener() {
            @Override
            public void selectAfter() {
                if (buttonSubmit != null) {
                    selectionModel.clear();
                    selectionModel.setSelectAllState(false);
                    setSelectAllViewState(false);
                    buttonSubmit.setText(BUTTON_TEXT.replace("0", String.valueOf(selectionModel.count())));
                }
            }
        };
    }

    /**
     * Returning false keeps the options menu from being shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    protected void setupActionView() {
        ActionView actionView = (ActionView) findViewById(R.id.layout_action);
        buttonSubmit = new TextButton(MessageMultiChooseActivity.this, BUTTON_TEXT, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing selected only a toast is shown; otherwise a confirm dialog leads to
                // a progress dialog that runs the delete.
                if (selectionModel.isNothingSelected()) {
                    Toast.makeText(MessageMultiChooseActivity.this, "请选择短信息", Toast.LENGTH_SHORT).show();
                } else {
                    DialogFactory.createConfirmDialog(MessageMultiChooseActivity.this, R.string.message_delete_confirm,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    DialogFactory.createHorizontalProgressDialog(MessageMultiChooseActivity.this, R.string.message_delete_message, new DialogFactory.ProgressDialogCallback.Adapter() {
                                        // Set by onCancel and handed to the batch runner through
                                        // isCancelled.
                                        boolean cancel;

                                        public void onShow(ProgressDialog progressDialog) {
                                            // notDeleteMessage is false while the batch runs and
                                            // is set back to true on cancel or dismiss.
                                            notDeleteMessage = false;
                                            DialogFactory.createBatchProgressDialog(progressDialog, selectionModel.getItems(), new DialogFactory.IProgressDialog() {
                                                public boolean isCancelled() {
                                                    return cancel;
                                                }

                                                public void execute(final List items) {
                                                    // In search mode the selected ids are single message
                                                    // ids, deleted one at a time. Otherwise they are
                                                    // thread ids, and the whole conversations are
                                                    // deleted in one call.
                                                    if (isSearchMode()) {
                                                        for (Long id : (List<Long>) items) {
                                                            messageFacadeManager.deleteMessage(id);
                                                        }
                                                    } else {
                                                        messageFacadeManager.deleteMessagesByThreadIds(items);
                                                    }
                                                }
                                            });
                                        }

                                        @Override
                                        public void onCancel(ProgressDialog progressDialog) {
                                            notDeleteMessage = true;
                                            cancel = true;
                                        }

                                        @Override
                                        public void onDismiss(ProgressDialog progressDialog) {
                                            // When the dialog closes, the selection, the
                                            // select-all view and the label are reset and the list
                                            // is reloaded.
                                            selectionModel.clear();
                                            setSelectAllViewState(false);
                                            buttonSubmit.setText(BUTTON_TEXT);
                                            listView.schedule();
                                            notDeleteMessage = true;
                                        }
                                    }).show();
                                }
                            }).show();
                }
            }
        });
        actionView.appendChild(buttonSubmit)
                .appendChild(new TextButton(MessageMultiChooseActivity.this, "取消", new View.OnClickListener() {
                    public void onClick(View v) {
                        // Cancel hides the keyboard for searchText and closes the screen without
                        // deleting.
                        hideKeyBoard(searchText);
                        MessageMultiChooseActivity.this.finish();
                    }
                }));
        actionView.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean isBottomNotCheck() {
        return true;
    }

    @Override
    protected boolean showMessageTimeView() {
        return false;
    }

    /**
     * Makes the checkbox visible on each new row view and keeps it in checkBoxes through a soft
     * reference, so that collection alone does not hold the row views.
     */
    @Override
    protected void onBindNewView(MessageListItem listItem) {
        ImageView checkBox = listItem.getLeftCheckBoxView();
        checkBox.setVisibility(View.VISIBLE);
        checkBoxes.add(new SoftReference<ImageView>(checkBox));
    }

    /**
     * The checkbox image follows selectionModel for the bound row id, so recycled rows show the
     * state of the row they now hold.
     */
    @Override
    protected void onBindListItem(MessageListItem listItem, long rowId) {
        ImageView checkBox = listItem.getLeftCheckBoxView();
        checkBox.setBackgroundResource(
                selectionModel.contains(rowId) ? R.drawable.ic_checkbox_checked2 : R.drawable.ic_checkbox_unchecked2);
    }

    /**
     * Rebuilds rowIds from the cursor on each load. The column read matches the ids used when
     * deleting: _id in search mode, thread_id otherwise.
     */
    @Override
    protected void onPreparedCursor(Cursor cursor) {
        rowIds.clear();
        CursorTemplate.each(cursor, new Closure<Cursor>() {
            public void execute(Cursor cursor) {
                if (isSearchMode()) {
                    rowIds.add(CursorUtils.getLong(cursor, "_id"));
                } else {
                    rowIds.add(CursorUtils.getLong(cursor, "thread_id"));
                }
            }
        }, false);
    }

    /**
     * Choosing a group marker drops the current selection and resets the label to zero; both null
     * checks allow a call before setup.
     */
    protected void populateMarkerSelect(final GroupMarkers.Marker selectedMarker) {
        if (selectionModel != null) {
            selectionModel.clear();
        }
        if (buttonSubmit != null) {
            buttonSubmit.setText(BUTTON_TEXT);
        }
    }

    /**
     * Returns false, so this screen asks for no exit dialog.
     */
    protected boolean isHintExitDialog() {
        return false;
    }
}
