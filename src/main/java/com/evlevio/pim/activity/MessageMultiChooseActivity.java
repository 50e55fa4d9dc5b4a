/*
 * Shows a list of message threads, or matching messages while a search word is entered, and lets
 * the user tick several rows and delete them. doCreate wires the header, the row-click toggling,
 * the action buttons, the select-all image and the search box, in that order. All of these share
 * the adapter's selection model and row-id list, which decide what the delete button counts and
 * removes. Deleting runs in a background task, then waits for the cache manager's callback before
 * it resets the selection and closes the page. On resume and after every search edit, the list is
 * rebound from a new cursor.
 */
package com.evlevio.pim.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.threadpool.ICallback;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.message.MessageSort;
import com.evlevio.pim.foundation.lang.model.message.MessageThread;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.VersionChecker;
import com.evlevio.pim.ui.adapter.MessageMultiChooseAdapter;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.FoundationListView;
import com.evlevio.pim.ui.view.MessageListItemView;
import com.evlevio.pim.ui.view.SelectionModel;
import com.evlevio.pim.ui.view.TextButton;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.lang.ref.SoftReference;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 删除短信
 */
public class MessageMultiChooseActivity extends ActivityView<MessageMultiChooseAdapter> {
    /**
     * Set in doCreate and read by every listener. The listeners run after doCreate, so they never
     * see it unassigned.
     */
    private MessageMultiChooseAdapter activityAdapter;
    private MessageManager msgManager = CoreManagerFactory.getInstance().getMessageManager();
    private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
    private  EditText searchText;
    protected  FoundationListView listView;

    /**
     * Used both as the submit button's first label and as the label restored after a delete. It
     * matches the "删除" prefix plus "(0)" that setupChooseView builds.
     */
    private final String BUTTON_TEXT = "删除(0)";
    protected ImageView selectAllView;
    private TextButton buttonSubmit;
    /**
     * False only while a delete is running: doInBackground clears it and the cache callback sets
     * it back.
     */
    protected  boolean notDeleteMessage = true;
    private MessageSort messageType = MessageSort.ALL;
    /**
     * The drawable used for a ticked checkbox. setupItemView reads it from index 1 of
     * getCheckResourceIds, which is ic_checkbox_checked2 in the default Adapter.
     */
    private int checkedView;
    private Log logger = Log.build(MessageMultiChooseActivity.class);

    @Override
    protected MessageMultiChooseAdapter initializeAdapter() {
        return new MessageMultiChooseAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle icicle, final MessageMultiChooseAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        activityAdapter = adapter;
        adapter.getModel().getHeaderView().getRightView().setVisibility(View.INVISIBLE);
        adapter.getModel().getHeaderView().getLeftView().setVisibility(View.INVISIBLE);
        adapter.getModel().getHeaderView().setMiddleView("请选择短信会话");
        searchText = adapter.getModel().getSearchText();
        listView = adapter.getModel().getListView();
        selectAllView = adapter.getModel().getCheckAllImage();
        // Only getCheckbox and getRowId are overridden, so the default checkbox drawables from
        // CheckboxViewArguments.Adapter still apply.
        setupItemView(new CheckboxViewArguments.Adapter() {
            @Override
            public ImageView getCheckbox(View view) {
                ImageView checkImage;
                try {
                    // If the row view is not a MessageListItemView, the cast throws and null is
                    // returned, so onItemClick ignores the click.
                    checkImage = ((MessageListItemView) view).getCheckImage();
                } catch (Exception e) {
                    e.printStackTrace();
                    checkImage = null;
                }
                return checkImage;
            }

            @Override
            public Long getRowId(View view) {
                // In search mode the rows are single messages keyed by get_id, and otherwise
                // threads keyed by getId. createProgressDialog relies on the same split when it
                // picks how to delete.
                return adapter.isSearchMode() ? ((MessageThread) view.getTag()).get_id() : ((MessageThread) view.getTag()).getId();
            }
        }, adapter.getModel());
        // Must run before setupChooseView, because setupActionView creates buttonSubmit and
        // setupChooseView captures that reference for its label updates.
        setupActionView(adapter);
        setupChooseView(buttonSubmit, "删除");
        setSearchListener(adapter);
    }

    @Override
    protected void doResume( MessageMultiChooseAdapter adapter) {
        super.doResume(adapter);
        String keyWord = adapter.getSearchWord();
        // On resume the list always reloads through searchMsgs using the current search word,
        // even when that word is empty.
        Cursor cursor = msgManager.searchMsgs(keyWord, false);
        adapter.listViewDatabind(cursor);
    }
    private void setSearchListener(final MessageMultiChooseAdapter adapter) {
        adapter.getModel().getSearchText().setInputType(InputType.TYPE_CLASS_TEXT);
        adapter.getModel().getSearchText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        adapter.getModel().getSearchText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // The trimmed word is used, so whitespace-only input counts as empty and shows all
                // threads.
                String keyWord = StringUtils.trimToEmpty(adapter.getSearchWord());
                // A lone "/" is cleared at once. Clearing the text fires this watcher again with
                // an empty word, and that call reloads the full thread list.
                if(StringUtils.equals(keyWord, "/")) {
                    adapter.getModel().getSearchText().setText("");
                    return;
                }
                Cursor cursor;
                // An empty word loads the plain thread cursor, and any other word runs a message
                // search. The delete-search button is shown only in the second case.
                if (StringUtils.isEmpty(keyWord)) {
                    cursor = msgManager.findThreadCursor();
                } else {
                    cursor = msgManager.searchMsgs(keyWord, false);
                }
                adapter.listViewDatabind(cursor);
                adapter.getModel().getDeleteSearchButton().setVisibility((StringUtils.isEmpty(keyWord)) ? View.INVISIBLE : View.VISIBLE);
            }
        });
        adapter.getModel().getDeleteSearchButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.getModel().getSearchText().setText("");
            }
        });
    }
    @Override
    protected void doDestory(MessageMultiChooseAdapter messageMultiChooseAdapter) {
        super.doDestory(messageMultiChooseAdapter);
        // 清空列表选择的状态
        activityAdapter.getRowIds().clear();
        activityAdapter.getSelectionModel().clear();
    }

    protected void setupItemView(final CheckboxViewArguments adapter, MessageMultiChooseAdapter.MessageMultiChooseModel model) {
        // Index 1 of the resource pair is the checked drawable, and index 0 (unchecked) is not
        // read here.
        checkedView = adapter.getCheckResourceIds()[1];
        model.getHeaderView().getMiddleView().setOnClickListener(null);
        if (listView != null) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // The base isBottomNotCheck returns false, so every row is clickable. An
                    // override returning true makes clicks on the last row do nothing.
                    if (isBottomNotCheck() && (position == listView.getCount() - 1)) {
                        return;
                    }
                    ImageView checkBoxView = adapter.getCheckbox(view);
                    // With the default Adapter, getCheckbox returns null and clicks change
                    // nothing, so a caller must override it for selection to work.
                    if (checkBoxView != null) {
                        Long rowId = adapter.getRowId(view);
                        // The drawable is chosen from the state before the toggle. For example, a
                        // row already in the selection gets the unchecked image and is then
                        // toggled out.
                        if (activityAdapter.getSelectionModel().contains(rowId)) {
                            checkBoxView.setBackgroundResource(R.drawable.ic_checkbox_unchecked2);
                        } else {
                            checkBoxView.setBackgroundResource(checkedView);
                        }
                        activityAdapter.getSelectionModel().toggle(rowId);
                    }
                }
            });
        }
    }


    protected void setupActionView(final MessageMultiChooseAdapter adapter) {
        ActionView actionView = (ActionView) findViewById(R.id.layout_action);
        buttonSubmit = new TextButton(this, BUTTON_TEXT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing ticked, the user only sees a toast and no dialog opens.
                if (activityAdapter.getSelectionModel().isNothingSelected()) {
                    Toast.makeText(MessageMultiChooseActivity.this, "请选择短信息", Toast.LENGTH_SHORT).show();
                } else {
                    if (adapter.getModel().getSearchText() != null) {
                        // Dropping and re-requesting focus on the search box moves focus away from
                        // the button before any dialog appears.
                        adapter.getModel().getSearchText().clearFocus();
                        adapter.getModel().getSearchText().requestFocus();
                    }
                    // When this app is not the default SMS app, it only asks to become one and
                    // deletes nothing. The user must press the button again after switching.
                    if (!DeviceUtils.isDefaultMessageApp(MessageMultiChooseActivity.this)) {
                        DeviceUtils.setDefaultMessageApp(MessageMultiChooseActivity.this);
                    } else {
                        DialogFactory.createMessageDialog(MessageMultiChooseActivity.this, 0, "提示", getResources()
                                .getString(R.string.message_delete_confirm), "确定", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                // The confirm dialog is dismissed before the loading dialog and
                                // the delete task start.
                                createProgressDialog(adapter);
                            }
                        }, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                }
            }
        });
        // 在 API 16 上取消按钮排在提交按钮之前
        if (VersionChecker.getSDKVersion() == 16) {
            actionView
                    .appendChild(
                            new TextButton(MessageMultiChooseActivity.this, "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DeviceUtils.hideKeyBoard(adapter.getActivity(), adapter.getModel().getSearchText());
                                    finish();
                                }
                            }))
                    .appendChild(buttonSubmit);
        } else {
            actionView.appendChild(buttonSubmit).appendChild(
                    new TextButton(MessageMultiChooseActivity.this, "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DeviceUtils.hideKeyBoard(adapter.getActivity(), adapter.getModel().getSearchText());
                            finish();
                        }
                    }));               }
        actionView.setVisibility(View.VISIBLE);
    }

    private void createProgressDialog(final MessageMultiChooseAdapter adapter) {
        // Created here on the UI thread and shared by onPreExecute, which shows it, and the cache
        // callback, which dismisses it.
        final Dialog loadingDialog = DialogFactory.createLoadingDialog(adapter.getActivity(), getString(R.string.message_delete_message));
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                // 所有的对话框都要在UI线程中操作
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            loadingDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // MESSAGE_CHANGED notifications are paused for the duration of the delete and
                    // set back to NORMAL in onPostExecute and again in the cache callback.
                    CoreManagerFactory.getInstance().getPimNotifyManager().setStatus(Notify.Event.MESSAGE_CHANGED, Notify.Status.PAUSE);
                    notDeleteMessage = false;
                    // These are the ticked row ids: message ids in search mode and thread ids
                    // otherwise, matching getRowId in doCreate.
                    List<Long> items = activityAdapter.getSelectionModel().getItems();
                    if (adapter.isSearchMode()) {
                        // Messages are deleted one call per id, while threads go to the manager in
                        // a single list.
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
                // After notifications are set back to NORMAL, a MESSAGE_CHANGED change is
                // announced so that listeners reload.
                CoreManagerFactory.getInstance().getPimNotifyManager().changed(Notify.Event.MESSAGE_CHANGED, null);
                logger.debug("onPostExecute====================");
                // 消息缓存更新后再关闭对话框并结束页面
                cacheManager.setMessgecallback(new ICallback() {
                    @Override
                    public void prepare() {
                    }

                    @Override
                    public void complete(Object context) {
                        CoreManagerFactory.getInstance().getPimNotifyManager().setStatus(Notify.Event.MESSAGE_CHANGED, Notify.Status.NORMAL);
                        CoreManagerFactory.getInstance().getPimNotifyManager().changed(Notify.Event.MESSAGE_CHANGED, null);
                        loadingDialog.dismiss();
                        // Selection, the header checkbox, the button label and the flag are all
                        // reset before finish().
                        activityAdapter.getSelectionModel().clear();
                        setSelectAllViewState(false);
                        buttonSubmit.setText(BUTTON_TEXT);
                        notDeleteMessage = true;
                        finish();
                    }
                });

            }
        }.execute();
    }

    /**
     * Takes the submit button and label prefix as parameters, so the label is rebuilt as prefix
     * plus "(" count ")", for example "删除(3)".
     */
    protected void setupChooseView(final Button buttonSubmit, final String buttonText) {
        selectAllView.setVisibility(View.VISIBLE);
        selectAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no loaded rows, tapping select-all does nothing.
                if (activityAdapter.getRowIds().size() > 0) {
                    activityAdapter.getSelectionModel().toggleSelectAll(activityAdapter.getRowIds());
                }
            }
        });
        // Clears any earlier ticks before the listener is attached, so the count starts at zero to
        // match BUTTON_TEXT.
        activityAdapter.getSelectionModel().clear();
        activityAdapter.getSelectionModel().setSelectionChangedListener(new SelectionModel.SelectionAdapter() {
            @Override
            public void onSelectionChanged() {
                // The header box is ticked only when the selection covers every row id. For
                // example, with 3 rows and 2 ticked, selectedAll is false and the label reads
                // "删除(2)".
                boolean selectedAll = activityAdapter.getSelectionModel().isSelectAll(activityAdapter.getRowIds());
                setSelectAllViewState(selectedAll);
                activityAdapter.getSelectionModel().setSelectAllState(selectedAll);
                buttonSubmit.setText(buttonText + "(" + activityAdapter.getSelectionModel().count() + ")");
            }

            @Override
            public void onSelectAll() {
                // Checkbox views are held through soft references, so cleared entries are skipped
                // and only live views are repainted.
                for (SoftReference<ImageView> checkBox : activityAdapter.getCheckBoxes()) {
                    if (checkBox.get() != null) {
                        checkBox.get().setBackgroundResource(checkedView);
                    }
                }
                setSelectAllViewState(true);
                buttonSubmit.setText(buttonText + "(" + activityAdapter.getSelectionModel().count() + ")");
            }

            @Override
            public void onUnSelectAll() {
                for (SoftReference<ImageView> checkBox : activityAdapter.getCheckBoxes()) {
                    if (checkBox.get() != null) {
                        checkBox.get().setBackgroundResource(R.drawable.ic_checkbox_unchecked2);
                    }
                }
                setSelectAllViewState(false);
                // The count is written as 0 directly here, not read from the selection model.
                buttonSubmit.setText(buttonText + "(0)");
            }
        });
    }

    /**
     * The base returns false. A subclass returning true excludes the last list row from selection.
     */
    protected boolean isBottomNotCheck() {
        return false;
    }

    /**
     * A null selectAllView is skipped. A ticked header uses the same checkedView drawable as the
     * rows.
     */
    protected void setSelectAllViewState(boolean checkedAll) {
        if (selectAllView != null) {
            if (checkedAll) {
                selectAllView.setImageResource(checkedView);
            } else {
                selectAllView.setImageResource(R.drawable.ic_checkbox_unchecked2);
            }
        }
    }

    /**
     * Describes how to find a row's checkbox and id, and which two drawables to use. The first
     * entry of getCheckResourceIds is unchecked and the second is checked.
     */
    protected static interface CheckboxViewArguments {
        public int[] getCheckResourceIds();

        public ImageView getCheckbox(View view);

        public Long getRowId(View view);

        /**
         * Default implementation: it returns the unchecked and checked pair, and null for both the
         * checkbox and the row id, so callers override those two methods.
         */
        public class Adapter implements CheckboxViewArguments {
            @Override
            public int[] getCheckResourceIds() {
                return new int[]{R.drawable.ic_checkbox_unchecked2, R.drawable.ic_checkbox_checked2};
            }

            @Override
            public ImageView getCheckbox(View view) {
                return null;
            }

            @Override
            public Long getRowId(View view) {
                return null;
            }
        }
    }
}
