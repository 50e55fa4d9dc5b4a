/*
 * Drives the group sharing screen through GroupShareViewAdapter: each resume calls setupView to
 * rebuild the view, and the left header button closes the screen. The right header button opens a
 * text-input dialog; its callback rejects empty or already used names with a toast, or else adds a
 * group through GroupManager and rebuilds the view. setDialogNoDismiss sets a dialog's mShowing
 * flag by reflection and is not called here.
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
import com.evlevio.pim.ui.adapter.setting.GroupShareViewAdapter;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.lang.reflect.Field;

/**
 * Description: 群组分享Activity<br>
 */
public class GroupShareActivity extends ActivityView<GroupShareViewAdapter> {
    /**
     * Set in initializeAdapter, before doCreate attaches the listeners that use it.
     */
    ToastTool toastTool;
    private static final Log logger = Log.build(GroupShareActivity.class);

    private GroupManager groupManager = CoreManagerFactory.getInstance().getGroupManager();

    @Override
    protected GroupShareViewAdapter initializeAdapter() {
        GroupShareViewAdapter adapter = new GroupShareViewAdapter(this, null);
        toastTool = ToastTool.getToast(this);

        return adapter;
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, GroupShareViewAdapter adapter) {

        adapter.setup();

        Theme theme = new Theme();
        adapter.setTheme(theme);

        setHeaderViewListener(adapter);
    }


    @Override
    protected void doResume(GroupShareViewAdapter adapter) {
        super.doResume(adapter);
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
        adapter.setupView();
    }

    private void setHeaderViewListener(final GroupShareViewAdapter adapter) {
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupShareActivity.this.finish();
            }
        });

        adapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = DialogFactory.createEditTextDialog(GroupShareActivity.this, getResources().getString(R.string.message_group_add_title), "",
                        "", 1, new Closure<String>() {
                    @Override
                    public boolean execute(String text) {
                        // Empty text and duplicate names each get their own toast and add nothing;
                        // only a new non-empty name reaches addMinimizeGroup.
                        if (StringUtils.isNotEmpty(text)) {
                            // containsValue compares against the values of the adapter's
                            // group-name map using String equality, so names differing only in
                            // case count as different.
                            if (!adapter.getGroupNames().containsValue(text)) {
                                groupManager.addMinimizeGroup(text);
                                toastTool.showMessage(getResources().getString(R.string.message_group_add_success));
                                // Rebuilds the adapter's view right after the add so the new group
                                // can appear without waiting for the next resume.
                                adapter.setupView();
                            } else
                                toastTool.showMessage("群组名称不能重复");
                        }else{
                            toastTool.showMessage(getResources().getString(R.string.message_group_none_empty));
                        }

                        // The same false value is returned after success and after both
                        // rejections.
                        return false;
                    }
                });

                dialog.show();
            }
        });
    }

    public static void setDialogNoDismiss(DialogInterface di, boolean flag) {
        Field field = null;

        try {
            // Only the immediate superclass of the dialog's runtime class is searched; a missing
            // field ends in the catch block with a printed stack trace.
            field = di.getClass().getSuperclass().getDeclaredField("mShowing");

            field.setAccessible(true);
            field.set(di, flag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void doDestory(GroupShareViewAdapter adapter) {
        super.doDestory(adapter);
        // finish() follows the base class's destroy handling.
        finish();
    }
}
