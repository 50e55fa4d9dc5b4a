/*
 * Lets the user pick contacts that are not in the group whose id comes in the intent extras, and
 * returns the picked ids to the caller. The list is loaded by a background query of contacts
 * outside that group and reloaded whenever contact data changes. OK puts the selection under
 * EXTRA_CONTACT_IDS with result code 10 and finishes; Cancel finishes without setting a result.
 */
package com.evlevio.pim.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.view.ButtonBar;
import com.evlevio.pim.activity.view.ContactListView;
import com.evlevio.pim.activity.view.ImageTextButton;
import com.evlevio.pim.activity.view.ListTitle;
import com.evlevio.pim.activity.view.PimAsyncTask;
import com.evlevio.pim.activity.view.QuickPanel;
import com.evlevio.pim.manager.PimDataChangedAdapter;
import com.evlevio.pim.manager.PimDataChangedListener;

/**
 * 
 * 联系人选取类
 */
public class ContactChooserActivity extends BaseContactActivity {

    public static final String LOG_TAG = ContactChooserActivity.class.getName();

    /**
     * 联系人id
     */
    public static final String EXTRA_CONTACT_IDS = ".EXTRA_CONTACT_IDS";

    /**
     * groupId
     */
    public static final String EXTRA_GROUP_ID = ".EXTRA_GROUP_ID";

    /**
     * 组ID
     */
    private long groupId;

    @Override
    protected QuickPanel findQuickPanel() {
        // This screen has no quick panel; it uses a button bar instead.
        return null;
    }

    @Override
    protected PimDataChangedListener createChangedListener() {
        return new PimDataChangedAdapter() {
            @Override
            public void onContactChanged() {
                contactListView.scheduleTask();
            }
        };
    }

    @Override
    public void doOnCreate(Bundle savedInstanceState) {
        // 设置 screen
        setContentView(R.layout.contact_chooser);
        //标题
        new ListTitle(this).builder().setTitleIcon(R.drawable.ic_group_48).setTitleText(R.string.group_select_contact)
                .attach((ViewGroup) findViewById(R.id.contact_chooser_title));

        // groupIds
        Bundle extras = getIntent().getExtras();
        // Without extras the group id is 0, and getLong also yields 0 when the key is absent.
        groupId = (extras != null) ? extras.getLong(EXTRA_GROUP_ID) : 0;
        //按钮栏
        setupButtonBar();
        //联系人列表
        contactListView = (ContactListView) findViewById(R.id.contact_chooser_list);
        setupContactView(new PimAsyncTask() {
            @Override
            public Cursor runInBackground() {
                // Runs off the main thread and uses the groupId read above, so groupId must be set
                // before setupContactView.
                return pimFacadeManager.findContactNotInGroup(groupId);
            }

            @Override
            public void onBackgroundTaskComplete(Cursor cursor) {

            }
        });
    }
    /**
     * 按钮栏创建
     */
    private void setupButtonBar() {
        ButtonBar buttonBar = (ButtonBar) findViewById(R.id.contact_chooser_bar);
        new ImageTextButton(this).builder().setIcon(R.drawable.ic_add_36).setText(R.string.button_ok).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra(EXTRA_CONTACT_IDS, selectionModel.getItems());
                        // Callers must check for result code 10 rather than RESULT_OK to read the
                        // returned ids.
                        setResult(10, intent);
                        finish();
                    }
                }).attach(buttonBar, true, true);

        new ImageTextButton(this).builder().setIcon(R.drawable.ic_delete_36).setText(R.string.button_cancel).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        // No setResult is called, so the caller receives the platform default of
                        // RESULT_CANCELED.
                        finish();
                    }
                }).attach(buttonBar, false, true);
    }

    @Override
    protected boolean isHintExitDialog() {
        return false;
    }
}
