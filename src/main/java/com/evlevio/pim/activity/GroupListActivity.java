/*
 * Shows the contact groups as a searchable list with check-box selection and runs group-wide
 * actions on that selection. The first load in doOnCreate, each edit of the search box and each
 * group-change notification call groupListView.scheduleTask. Its background step asks
 * pimFacadeManager.findGroup for a cursor of groups and fills a map of contact counts per group
 * id. Its completion step installs that map, rebuilds selectedGroupIds from the cursor and clears
 * the selection, and GroupListAdapter reads the map while binding rows. The quick panel's message,
 * email and delete buttons act on selectionModel's items and run their lookups from a progress
 * dialog's onShow callback.
 */
package com.evlevio.pim.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.view.BasePimListAdapter;
import com.evlevio.pim.activity.view.BasePimListView;
import com.evlevio.pim.activity.view.ImageTextButton;
import com.evlevio.pim.activity.view.PimAsyncTaskAdapter;
import com.evlevio.pim.activity.view.QuickPanel;
import com.evlevio.pim.core.CursorAdapter;
import com.evlevio.pim.core.CursorCallback;
import com.evlevio.pim.core.CursorTemplate;
import com.evlevio.pim.core.utils.ArrayUtils;
import com.evlevio.pim.manager.PimDataChangedAdapter;
import com.evlevio.pim.manager.PimDataChangedListener;
import com.evlevio.pim.model.Group;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupListActivity extends BaseSyncPimActivity {
    
    public static final String LOG_TAG = GroupListActivity.class.getName();

    private EditText groupNameText;

    private ImageButton toggleSelectAllBtn;

    private BasePimListView groupListView;

    /**
     * Replaced when each background query completes with the contact count per group id that
     * findGroup filled. It is read when rows are bound, so its counts belong to the cursor that
     * is currently shown.
     */
    private HashMap<Long, Integer> hashGroupContacts;

    /**
     * False while a background query is running, and set to true once its result has been applied
     * in onBackgroundTaskComplete.
     */
    private boolean isSettingGroup = false;
    
    /**
     * Despite its name, holds the id of every group in the last loaded cursor, not only the chosen
     * ones. Select-all passes it to selectionModel, and onSelectionChanged compares the selection
     * count with its size.
     */
    private List<Long> selectedGroupIds = new ArrayList<Long>();
    
    {
        // Gives populateViewHolder an empty map before the first query completes, so any row bound
        // that early shows a count of 0.
        hashGroupContacts = new HashMap<Long, Integer>();
    }

    /**
     * Only onGroupChanged is overridden, so only group changes reload this list; other change
     * callbacks keep the adapter's behaviour.
     */
    @Override
    protected PimDataChangedListener createChangedListener() {
        return new PimDataChangedAdapter() {
            @Override
            public void onGroupChanged() {
                // Reruns findGroup with whatever is in the search box at that moment, so the
                // current filter is kept.
                groupListView.scheduleTask();
    
            }
        };
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.group_list);
        ImageButton addGroupBtn = (ImageButton)findViewById(R.id.add_group_btn);
        groupNameText = (EditText)findViewById(R.id.search_group_edittext);
        addGroupBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GroupListActivity.this,
                        GroupEditActivity.class);
                intent.putExtra(".EXTRA_GROUP_NAME", groupNameText
                        .getText().toString());//新建分组时也把查找框中的内容带到编辑分组的界面中
                intent.putExtra(".IF_EXTRA_GROUP", false);
                startActivity(intent);
            }
        });

        toggleSelectAllBtn = (ImageButton)findViewById(R.id.toggle_selection_all_btn);
        // Flips between selecting every loaded group and selecting none, and sets the icon here
        // directly.
        toggleSelectAllBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (selectionModel.isSelectAll()) {
                    selectionModel.unselectAll();
                    toggleSelectAllBtn.setImageResource(R.drawable.ic_checkbox_alloff);
                } else {
                    selectionModel.selectAll(selectedGroupIds);
                    toggleSelectAllBtn.setImageResource(R.drawable.ic_checkbox_allon);
                }
            }
        });

        selectionModel.setSelectionClickListener(new SelectionChangedListener() {

            public void onSelectAll() {
            }

            public void onUnSelectAll() {
            }

            // Keeps the toggle icon and select-all state in line with the selection. Example: with
            // 5 groups loaded, selecting 4 gives 4 != 5, so the all-off icon and state false;
            // selecting the fifth gives 5 == 5 and switches to all-on.
            public void onSelectionChanged() {
                if (selectionModel.count() != selectedGroupIds
                        .size()) {
                    toggleSelectAllBtn
                            .setImageResource(R.drawable.ic_checkbox_alloff);
                    selectionModel.setSelectAllState(false);
                } else if (selectionModel.count() == selectedGroupIds
                        .size()) {
                    toggleSelectAllBtn
                            .setImageResource(R.drawable.ic_checkbox_allon);
                    selectionModel.setSelectAllState(true);
                }

            }

        });

        // Each edit reruns the query, so the list filters as the user types.
        groupNameText.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable editable) {
                groupListView.scheduleTask();
            }

            public void beforeTextChanged(CharSequence charSequence, int start,
                    int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before,
                    int count) {
            }
        });

        setupQuickPanel();

        groupListView = (BasePimListView)findViewById(R.id.group_list);
        // The adapter starts without a cursor; rows come from the async task's query.
        groupListView.setAdapter(new GroupListAdapter(this, null, selectionModel));
        groupListView.setAsyncTask(new PimAsyncTaskAdapter() {

            // Hands the count map filled by the background step over to the completion step.
            private HashMap<Long, Integer> loadedGroupContacts;
            
            @Override
            public Cursor runInBackground() {
                isSettingGroup = false;
                // Reads the search text on the background thread. The counts go into a new map
                // that replaces hashGroupContacts on the UI thread when the query completes.
                HashMap<Long, Integer> counts = new HashMap<Long, Integer>();
                // findGroup fills counts as a side effect while producing the cursor.
                Cursor result = pimFacadeManager.findGroup(groupNameText.getText().toString(), counts);
                loadedGroupContacts = counts;
                return result;
            }

            @Override
            public void onBackgroundTaskComplete(Cursor cursor) {
                isSettingGroup = true;
                // If the background step set no map, the previous counts stay in use.
                if (loadedGroupContacts != null) {
                    hashGroupContacts = loadedGroupContacts;
                }
                // Rebuilt from scratch so select-all covers exactly the groups now shown. The
                // selection is cleared as well, so a new search drops earlier choices.
                selectedGroupIds.clear();
                selectionModel.unselectAll();

                toggleSelectAllBtn.setImageResource(R.drawable.ic_checkbox_alloff);
                CursorTemplate.each(cursor, new CursorCallback() {
                    public Object doInCursor(CursorAdapter cursor) {
                        selectedGroupIds.add(cursor.getLong("_id"));
                        return null;
                    }
                }, false);

                // The hint shows how many rows the query returned, e.g. a 3-row cursor puts 3 in
                // front of the fixed suffix.
                groupNameText.setHint(String.format("%s个联系人分组", cursor.getCount()));
            }
            
        });
        groupListView.scheduleTask();

        groupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // holder.item is the group id that populateViewHolder stored for this row.
                BasePimListAdapter.CursorListItemViewHolder holder = (BasePimListAdapter.CursorListItemViewHolder)view.getTag();
                long groupId = (Long)holder.item;
                String groupName = holder.displayNameTextView.getText().toString();
                // A row whose id is 0 does not open the group's contact list.
                if (groupId != 0) {
                    Intent intent = new Intent(GroupListActivity.this, GroupContactListActivity.class);
                    intent.putExtra(".EXTRA_GROUP_ID", groupId);
                    intent.putExtra(".EXTRA_GROUP_NAME", groupName);
                    // Tells the next screen whether this group is currently selected here.
                    intent.putExtra(".EXTRA_GROUP_CONTACTS_SELECTED", selectionModel.contains(groupId));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the text also fires the TextWatcher, which schedules a fresh, unfiltered load.
        groupNameText.setText("");
        pimFacadeManager.notifyDeleteGroupChanged();
    }

    @Override
    protected void onPause() {
        // Hides the soft keyboard opened for the search box so it does not stay up after leaving
        // this screen.
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(groupNameText.getWindowToken(), 0);
        super.onPause();
    }

    @Override
    protected QuickPanel findQuickPanel() {
        return (QuickPanel)findViewById(R.id.group_quick_panel);
    }

    /**
     * Builds two rows of two buttons each: send message and add in the first row, send email and
     * delete in the second.
     */
    private void setupQuickPanel() {
        QuickPanel quickPanel = (QuickPanel)findViewById(R.id.group_quick_panel);

        QuickPanel.QuickPanelRow optionRow = quickPanel.createRow();
        new ImageTextButton(this).builder()
                .setIcon(R.drawable.ic_message_36)
                .setText(R.string.group_quick_panel_send_message)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showGroupSendMessageUI(view.getContext());
                    }
                })
                .attach(optionRow, true, true);

        new ImageTextButton(this).builder()
                .setIcon(R.drawable.ic_add_36)
                .setText(R.string.group_quick_panel_add)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the header button, this one opens the editor without the search
                        // text and without the .IF_EXTRA_GROUP extra.
                        startActivity(new Intent(GroupListActivity.this, GroupEditActivity.class));
                    }
                })
                .attach(optionRow, false, true);

        optionRow = optionRow.newRow();
        new ImageTextButton(this).builder()
                .setIcon(R.drawable.ic_email_36)
                .setText(R.string.group_quick_panel_send_email)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showGroupSendEmailUI(view.getContext());
                    }
                })
                .attach(optionRow, true, false);

        new ImageTextButton(this).builder()
                .setIcon(R.drawable.ic_delete_36)
                .setText(R.string.group_quick_panel_delete)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDeleteGroupUI();
                    }
                })
                .attach(optionRow, false, false);
    }

    /**
     * Toasts when nothing is selected. Otherwise it collects cell numbers for the selected groups
     * while the progress dialog shows, then opens an SMS intent for all of them, or toasts if none
     * were found.
     */
    private void showGroupSendMessageUI(final Context context) {
        if (selectionModel.isNothingSelected()) {
            Toast.makeText(context, R.string.group_non_selected, Toast.LENGTH_SHORT).show();
        } else {
            // Copied before the dialog opens, so the lookup uses the selection as it was when the
            // button was tapped.
            final ArrayList<Long> groupIds = selectionModel.getItems();
            DialogFactory.createProgressDialog(context, getString(R.string.group_computing_cell_number), new DialogFactory.ProgressDialogCallbackAdapter() {

                String[] numbers;

                @Override
                public void onShow(ProgressDialog dialog) {
                    numbers = pimFacadeManager.findCellNumberInGroups(ArrayUtils.toArray(groupIds,Long.class));
                }

                @Override
                public void onDismiss(ProgressDialog dialog) {
                    if (numbers == null || numbers.length == 0) {
                        Toast.makeText(context, R.string.group_non_cell_number, Toast.LENGTH_SHORT).show();
                    } else {
                        startActivity(IntentFactory.createSendSMSIntent(numbers, null));
                    }
                }

            }).show();
        }
    }

    /**
     * Works like showGroupSendMessageUI but collects email addresses and opens an email intent
     * with empty subject and body.
     */
    private void showGroupSendEmailUI(final Context context) {
        if (selectionModel.isNothingSelected()) {
            Toast.makeText(context, R.string.group_non_selected, Toast.LENGTH_SHORT).show();
        } else {
            final ArrayList<Long> groupIds = selectionModel.getItems();
            DialogFactory.createProgressDialog(context, getString(R.string.group_computing_email), new DialogFactory.ProgressDialogCallbackAdapter() {

                String[] emails;

                @Override
                public void onShow(ProgressDialog dialog) {
                    emails = pimFacadeManager.findEmailInGroups(ArrayUtils.toArray(groupIds,Long.class));
                }

                @Override
                public void onDismiss(ProgressDialog dialog) {
                    if (emails == null || emails.length == 0) {
                        Toast.makeText(context, "选择的组下没有任何可用的邮箱地址", Toast.LENGTH_SHORT).show();
                    } else {
                        startActivity(IntentFactory.createSendEmailIntent(emails, "", ""));
                    }
                }

            }).show();
        }
    }

    /**
     * Asks for confirmation with the selected count formatted into the message, then deletes the
     * selected groups behind a horizontal progress dialog.
     */
    private void showDeleteGroupUI() {
        if (selectionModel.isNothingSelected()) {
            Toast.makeText(this, R.string.group_delete_non_selected, Toast.LENGTH_SHORT).show();
        } else {
            final GroupListActivity activity = this;
            DialogFactory.createConfirmDialog(this, String.format(getString(R.string.group_delete_confirm), selectionModel.count()), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    DialogFactory.createHorizontalProgressDialog(activity, activity.getString(R.string.group_delete_in_progress), new DialogFactory.ProgressDialogCallbackAdapter() {

                        // Set by onCancel and read through isCancelled, so the deletion loop
                        // driven by createDeletedProgressDialog can see that the user cancelled.
                        private boolean cancelled = false;

                        @Override
                        public void onShow(ProgressDialog dialog) {
                            ArrayList<Long> groupIds = selectionModel.getItems();
                            DialogFactory.createDeletedProgressDialog(dialog, groupIds, 1, new DialogFactory.IDeletedProgressDialog() {
                                @Override
                                public boolean isCancelled() {
                                    return cancelled;
                                }

                                @Override
                                public void execute(List items) {
                                    // Receives a list of group ids from the progress helper and
                                    // deletes those groups.
                                    pimFacadeManager.deleteGroups(ArrayUtils.toArray(items,Long.class));
                                }
                            });
                            // Runs after the deletion call returns, so group-change listeners see
                            // the reduced data.
                            pimFacadeManager.notifyDeleteGroupChanged();
                        }

                        @Override
                        public void onCancel(ProgressDialog dialog) {
                            super.onCancel(dialog);
                            cancelled = true;
                        }

                        @Override
                        public void onDismiss(ProgressDialog dialog) {
                            // The deleted ids may no longer exist, so the selection is emptied and
                            // the toggle icon reset once the dialog closes.
                            selectionModel.unselectAll();
                            toggleSelectAllBtn.setImageResource(R.drawable.ic_checkbox_alloff);
                        }
                    }).show();
                }
            }).show();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if (groupListView != null) {
                View view = groupListView.getSelectedView();
                //下面的代码主要是为了在keyRight按下时改变相对应的item的勾选状态
                BasePimListAdapter listAdapter = (BasePimListAdapter)groupListView.getAdapter();
                if (view != null && groupListView.isFocused()) {
                    BasePimListAdapter.CursorListItemViewHolder holder = (BasePimListAdapter.CursorListItemViewHolder)view.getTag();
                    long id = (Long)holder.item;
                    listAdapter.bindSelectionImage(holder, view, id);
                }
            }
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && groupListView.isFocused()) {
            if (parent != null) {
                parent.tabHost.getCurrentTabView().requestFocus();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Binds each group row from the cursor and takes its contact count from hashGroupContacts.
     */
    private class GroupListAdapter extends BasePimListAdapter<Long> {

        public GroupListAdapter(Activity context, Cursor cursor, SelectionModel<Long> selectionModel) {
            super(context, R.layout.list_item, cursor, selectionModel);
        }

        @Override
        protected Long populateViewHolder(ViewHolder viewHolder, Context context, Cursor cursor) {
            CursorListItemViewHolder holder = (CursorListItemViewHolder)viewHolder;
            Group group = Group.create(cursor);
            holder.item = group.getId();
            int contactsCount = 0;
            if (hashGroupContacts != null && hashGroupContacts.containsKey(group.getId())) {
                contactsCount = hashGroupContacts.get(group.getId());
            }
            if (contactsCount > 0) {
                holder.leftImageView.setImageResource(R.drawable.ic_group_photo_list_48);
            } else {
                holder.leftImageView.setImageResource(R.drawable.ic_group_photo_48);
            }
            holder.displayNameTextView.setText(group.getName());
            holder.descriptionTextView.setText(contactsCount + "位联系人");
            return group.getId();
        }

    }

}
