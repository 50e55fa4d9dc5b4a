/*
 * Shows the contacts of one group, identified by the group id and name passed as intent extras,
 * with buttons to edit the group, add contacts and remove the selected ones. On create, a
 * background task fetches the group's contacts as a cursor. When it completes, it sets the title
 * and shows a hint text only when the cursor is empty. The edit and join buttons start other
 * activities for a result, and onActivityResult either adds the returned contact ids to the group
 * or puts the new name in the title. Removal goes through a confirm dialog and then a progress
 * dialog, and the selection is cleared on dismiss and on every resume.
 */
package com.evlevio.pim.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.view.ButtonBar;
import com.evlevio.pim.activity.view.ContactListView;
import com.evlevio.pim.activity.view.ImageTextButton;
import com.evlevio.pim.activity.view.ListTitle;
import com.evlevio.pim.activity.view.PimAsyncTask;
import com.evlevio.pim.activity.view.QuickPanel;
import com.evlevio.pim.core.utils.ArrayUtils;
import com.evlevio.pim.manager.PimDataChangedAdapter;
import com.evlevio.pim.manager.PimDataChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Show contact list of a group
 * 
 */
public class GroupContactListActivity extends BaseContactActivity {

    public static final String LOG_TAG = GroupContactListActivity.class.getName();

    public static final String EXTRA_GROUP_NAME = ".EXTRA_GROUP_NAME";
    public static final String EXTRA_GROUP_ID = ".EXTRA_GROUP_ID";
    public static final String EXTRA_GROUP_CONTACT_SELECTED = ".EXTRA_GROUP_CONTACTS_SELECTED";

    private ListTitle listTitle;

    private long groupId;
    private String groupName;
    private boolean selectedAll;

    @Override
    protected PimDataChangedListener createChangedListener() {
        // Only group changes are handled: each one asks the contact list view to schedule its task
        // again, so the list follows changes made to groups.
        return new PimDataChangedAdapter() {

            @Override
            public void onGroupChanged() {
                Log.v(LOG_TAG, "group changed");
                contactListView.scheduleTask();
            }
        };
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {

        setContentView(R.layout.group_contact_list);

        final TextView textGroup = (TextView) findViewById(R.id.group_content);

        listTitle = new ListTitle(this);
        listTitle.builder().setTitleIcon(R.drawable.ic_group_48)
                .attach((ViewGroup) findViewById(R.id.contact_list_group_name), 0);

        setupButtonBar();

        // The extras are read without a null check, so this activity must be started with an
        // extras bundle; a missing id reads as 0 and a missing flag as false.
        Bundle bundle = getIntent().getExtras();
        groupId = bundle.getLong(EXTRA_GROUP_ID);
        groupName = bundle.getString(EXTRA_GROUP_NAME);
        selectedAll = bundle.getBoolean(EXTRA_GROUP_CONTACT_SELECTED);
        
        contactListView = (ContactListView) findViewById(R.id.group_contact_list);

        // The loading task is handed to the list setup together with the select-all flag read from
        // the extras.
        setupContactView(new PimAsyncTask() {

            @Override
            public Cursor runInBackground() {
                Cursor cursor = null;
                // A failed lookup is only logged and yields a null cursor.
                try {
                    cursor =pimFacadeManager.findContactInGroup(groupId);
                } catch (Exception e) {
                    Log.e(LOG_TAG, "show group list error");
                }
                return cursor;
            }

            @Override
            public void onBackgroundTaskComplete(Cursor cursor) {
                // With a null cursor nothing here changes, so the title never receives the group
                // name. The hint is shown only when the group has zero contacts, with its
                // placeholder replaced by a space; otherwise it is emptied and hidden.
                if(cursor != null) {
                    listTitle.getTitleText().setText(groupName);
                    textGroup.setText(cursor.getCount() == 0 ? getString(R.string.group_content).replace("%s", " ") : "");
                    textGroup.setTextColor(getResources().getColor(R.color.list_secondary_color));
                    textGroup.setVisibility(cursor.getCount() == 0 ? View.VISIBLE : View.GONE);
                }
            }
        }, selectedAll);
    }

    private void setupButtonBar() {

        ButtonBar buttonBar = (ButtonBar) findViewById(R.id.group_contact_bar);

        new ImageTextButton(this)
            .builder().setIcon(R.drawable.ic_add_36).setText(R.string.button_edit)
            .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(GroupContactListActivity.this, GroupEditActivity.class);
                        intent.putExtra(GroupEditActivity.EXTRA_GROUP_ID, groupId);
                        intent.putExtra(GroupEditActivity.IF_EXTRA_GROUP, true);
                        // GroupEditActivity answers with result code 20 and the new name, which
                        // onActivityResult reads.
                        startActivityForResult(intent, 20);
                    }
                })
            .attach(buttonBar, true, false);

        new ImageTextButton(this)
            .builder().setIcon(R.drawable.ic_add_36).setText(R.string.button_join)
            .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(GroupContactListActivity.this, ContactChooserActivity.class);
                        intent.putExtra(EXTRA_GROUP_ID, groupId);
                        startActivityForResult(intent, 10);
                    }
                })
            .attach(buttonBar, true, false);


        new ImageTextButton(this)
            .builder().setIcon(R.drawable.ic_move_36).setText(R.string.button_remove)
            .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        showDeleteFromGroupUI();
                    }
                })
            .attach(buttonBar, false, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // The switch is on the result code, not the request code, so each case depends on the code
        // the called activity sets. Any other code, including a cancel, does nothing.
        switch(resultCode) {
            case 10: {
                DialogFactory.createProgressDialog(GroupContactListActivity.this, getString(R.string.group_contact_add_in_progress),
                    new DialogFactory.ProgressDialogCallbackAdapter() {

                        @Override
                        public void onShow(ProgressDialog dialog) {
                            // The picked ids are read from an extra under this literal key and
                            // turned into an array before being added to this group.
                            List<Long> contactIds = (List<Long>)data
                                    .getExtras().get(".EXTRA_CONTACT_IDS");
                            Long contactIdArray[] = ArrayUtils.toArray(contactIds, Long.class);                            
                            pimFacadeManager.addContactsToGroup(contactIdArray, groupId);
                        }

                        @Override
                        public void onDismiss(ProgressDialog dialog) {
                        }
                })
                .show();;
                break;
           }
           case 20: {
               // The returned name replaces the stored one, so the title shows the rename without
               // reloading the list.
               groupName = (String) data.getExtras().get(GroupEditActivity.EXTRA_GROUP_NAME);
               listTitle.getTitleText().setText(groupName);
           }
        }
    }


    private void showDeleteFromGroupUI() {
        // Removal needs at least one selected contact; with none, only a toast is shown.
        if (selectionModel.isNothingSelected()) {
            Toast.makeText(this, R.string.group_contact_none_selected, Toast.LENGTH_SHORT).show();
        } else {
            final GroupContactListActivity activity = this;
            DialogFactory.createConfirmDialog(this,
                    getString(R.string.group_contact_delete_confirm),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            DialogFactory.createProgressDialog((Context) activity, getString(R.string.group_contact_delete_in_progress),
                                new DialogFactory.ProgressDialogCallbackAdapter() {

                                    @Override
                                    public void onShow(ProgressDialog dialog) {
                                        // The ids are taken from the selection model when the
                                        // progress dialog shows, which happens only after the user
                                        // confirmed.
                                        ArrayList<Long> contactIds = selectionModel.getItems();
                                        Long contactIdArray[] = ArrayUtils.toArray(contactIds, Long.class);                                        
                                        pimFacadeManager.removeContactFromGroup(contactIdArray, groupId);
                                    }

                                    @Override
                                    public void onDismiss(ProgressDialog dialog) {
                                        super.onDismiss(dialog);
                                        // Clearing the selection after removal keeps removed ids
                                        // from staying selected.
                                        selectionModel.unselectAll();
                                    }
                                })
                            .show();
                        }
                    })
                    .show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing on every resume means a selection made before leaving the screen never carries
        // over into a later removal.
        selectionModel.unselectAll();
    }

    /**
     * This screen shows no exit prompt and has no quick panel.
     */
    @Override
    protected boolean isHintExitDialog() {
        return false;
    }

    @Override
    protected QuickPanel findQuickPanel() {
        return null;
    }
}
