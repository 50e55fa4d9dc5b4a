/*
 * Creates a group or renames an existing one from the name typed into a text field. A non-zero
 * group id in the extras means edit mode: the group is loaded and its display name is put in the
 * field. Saving rejects a blank name and any name already used by a group. Otherwise it creates or
 * updates the group inside a progress dialog, then returns result code 20 with the id and typed
 * name and finishes.
 */
package com.evlevio.pim.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.view.ButtonBar;
import com.evlevio.pim.activity.view.ImageTextButton;
import com.evlevio.pim.activity.view.QuickPanel;
import com.evlevio.pim.core.utils.StringUtils;
import com.evlevio.pim.model.Group;

/**
 * Activity used to create a group or edit its name
 *
 */
public class GroupEditActivity extends BaseSyncPimActivity {
    
    public static final String EXTRA_GROUP_NAME = ".EXTRA_GROUP_NAME";
    public static final String EXTRA_GROUP_ID = ".EXTRA_GROUP_ID";
    public static final String IF_EXTRA_GROUP = ".IF_EXTRA_GROUP";
    private long groupId;
    private String groupName;
    private boolean isEditGroup;

    @Override
    public void doOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.group_edit);
        setupButtonBar();

        EditText mNameField = (EditText) findViewById(R.id.group_name);
        // Typed names are limited to 25 characters.
        mNameField.setFilters(new InputFilter[]{
          new InputFilter.LengthFilter(25)}); 
        Bundle bundle = getIntent().getExtras();

        // Without extras the defaults describe a new group: id 0, empty name, not editing.
        groupId = bundle != null ? bundle.getLong(EXTRA_GROUP_ID) : 0;
        groupName = bundle != null ? bundle.getString(EXTRA_GROUP_NAME) : "";
        isEditGroup = bundle != null ? bundle.getBoolean(IF_EXTRA_GROUP) : false;

        if (groupId != 0) {
            Group group = pimFacadeManager.findGroupById(groupId);
            // groupName keeps the stored name, later passed to updateGroup as the name to change,
            // while the field shows the display name.
            groupName = group.getName();
            // shown name of system groups differs from the stored one
            String displayName = Group.filterSystemName(group.getSystem_id(), group.getName());
            // A display name longer than 16 characters replaces the limit with its exact length,
            // so a 30-character name, for example, is shown whole instead of being cut to 25.
            if (displayName.length() > 16) {
                mNameField.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(displayName.length())});
            }
            mNameField.setText(displayName);            
            // The cursor is placed after the last character.
            mNameField.setSelection(displayName.length());
        }
    }


    @Override
	protected boolean isHintExitDialog() {
		return false;
	}

	private void setupButtonBar() {

        ButtonBar buttonBar = (ButtonBar) findViewById(R.id.group_edit_bar);

        new ImageTextButton(this)
        .builder().setIcon(R.drawable.ic_add_36).setText(R.string.button_save)
        .setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
            	
                EditText nameEditText = (EditText) findViewById(R.id.group_name);

                final String input = nameEditText.getText().toString();
    			// A blank or whitespace-only name only shows a warning toast.
    			if (StringUtils.isBlank(input)) {
    				Toast.makeText(
    						GroupEditActivity.this,
    						R.string.group_name_blank_warning,
    						Toast.LENGTH_SHORT).show();
    			} else {
                final Group group = new Group();
                group.setName(input.trim());
                final Context context = v.getContext();
                
                    // The lookup uses the trimmed name, so surrounding spaces cannot create a
                    // duplicate; a found group with a blank name counts as no match.
                    Group groupExist = pimFacadeManager.findGroupByName(group.getName());
                        if (groupExist == null || StringUtils.isBlank(groupExist.getName())) {
                            DialogFactory.createProgressDialog(context, context.getString(R.string.group_edit_in_progress),
                                    new DialogFactory.ProgressDialogCallbackAdapter() {

                                        @Override
                                        public void onShow(ProgressDialog dialog) {
                                            // groupId chooses between renaming the loaded group,
                                            // found by its stored name, and creating a new one.
                                            if(groupId != 0) {
                                                pimFacadeManager.updateGroup(groupName, group);
                                            } else {
                                                pimFacadeManager.createGroup(group, false);
                                            }
                                        }

                                        @Override
                                        public void onDismiss(ProgressDialog dialog) {
                                        	// The result carries the untrimmed input as the new
                                        	// name, and its code 20 is the value the group contact
                                        	// list switches on.
                                        	Intent intent = new Intent();
                            				intent.putExtra(GroupEditActivity.EXTRA_GROUP_ID, groupId);
                            				intent.putExtra(GroupEditActivity.EXTRA_GROUP_NAME, input);
                            				setResult(20, intent);;
                            				GroupEditActivity.this.finish();
                                        }
                                    }).show();
                        } else {
                        	// If the existing group's name equals the group's own stored name,
                        	// nothing was changed, so a no-change message is shown instead of the
                        	// duplicate-name warning.
                        	if (StringUtils.equals(groupName,input)) {
								Toast.makeText(GroupEditActivity.this, "您未做任何修改！",
										Toast.LENGTH_SHORT)
										.show();
                        	}else{
                            Toast.makeText(GroupEditActivity.this, R.string.group_alert_description, Toast.LENGTH_SHORT).show();
                        }
                    }
                
            }
        }
        }
        )
        .attach(buttonBar, true, false);
        
        new ImageTextButton(this)
        .builder().setIcon(R.drawable.ic_delete_36).setText(R.string.button_cancel)
        .setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Cancel finishes without setting a result.
                finish();
            }
        })
        .attach(buttonBar, false, false);
    }


	@Override
	protected QuickPanel findQuickPanel() {
		return null;
	}
}
