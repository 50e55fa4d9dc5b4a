/*
 * Drives a group settings screen through GroupSettingViewAdapter and lets the header add a group.
 * Each resume calls setupView to rebuild the adapter's view. The right header button opens a
 * text-input dialog whose callback checks the name, adds it through GroupManager and calls
 * setupView again. setDialogNoDismiss is a static helper that sets a dialog's mShowing flag by
 * reflection.
 */
package com.evlevio.pim.activity.setting;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.GroupManager;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.GroupSettingViewAdapter;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.lang.reflect.Field;

public class GroupSettingActivity extends ActivityView<GroupSettingViewAdapter> {
    /**
     * Created in initializeAdapter, so it exists before any dialog callback can show a message.
     */
    ToastTool toastTool;
    private static final Log logger = Log.build(GroupSettingActivity.class);

    private GroupManager groupManager = CoreManagerFactory.getInstance().getGroupManager();

    @Override
    protected GroupSettingViewAdapter initializeAdapter() {
        GroupSettingViewAdapter adapter = new GroupSettingViewAdapter(this, null);
        toastTool = ToastTool.getToast(this);
        return adapter;
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, GroupSettingViewAdapter adapter) {

        adapter.setup();

        Theme theme = new Theme();
        adapter.setTheme(theme);

        setHeaderViewListener(adapter);
    }


    @Override
    protected void doResume(GroupSettingViewAdapter adapter) {
        super.doResume(adapter);
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
        adapter.setupView();
    }

    private void setHeaderViewListener(final GroupSettingViewAdapter adapter) {
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupSettingActivity.this.finish();
            }
        });

        adapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = DialogFactory.createEditTextDialog(GroupSettingActivity.this, getResources().getString(R.string.message_group_add_title), "",
                        "", 1, new Closure<String>() {
                    @Override
                    public boolean execute(String text) {
                        // Empty text gets the empty-name message; text equal to one of the
                        // adapter's group name values gets the duplicate message, so the check is
                        // exact and case-sensitive.
                        if (StringUtils.isNotEmpty(text)) {
                            if (!adapter.getGroupNames().containsValue(text)) {
                                // After the group is added, setupView rebuilds the adapter's view
                                // so the new group can be shown.
                                groupManager.addMinimizeGroup(text);
                                toastTool.showMessage(getResources().getString(R.string.message_group_add_success));
                                adapter.setupView();
                            } else
                                toastTool.showMessage("群组名称不能重复");
                        }else{
                            toastTool.showMessage(getResources().getString(R.string.message_group_none_empty));
                        }

                        // Every branch returns false; the dialog that calls this closure decides
                        // what that value means.
                        return false;
                    }
                });

                dialog.show();
            }
        });
    }

    /**
     * Looks up mShowing only in the dialog's direct superclass; if that class lacks the field or
     * access fails, the exception is printed and the dialog is left unchanged.
     */
    public static void setDialogNoDismiss(DialogInterface di, boolean flag) {
        Field field = null;

        try {
            field = di.getClass().getSuperclass().getDeclaredField("mShowing");

            field.setAccessible(true);
            field.set(di, flag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void doDestory(GroupSettingViewAdapter adapter) {
        super.doDestory(adapter);
        // finish() is called after the base class has done its destroy work.
        finish();
    }
}
