/*
 * Message-center adapter that only passes the activity and theme to ViewAdapter; its model type
 * declares no fields of its own.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;

import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;

/**
 * 消息中心
 */
public class SysMsgCenterNewAdapter extends ViewAdapter<SysMsgCenterNewAdapter.SysMsgCenterNewModel> {

    public SysMsgCenterNewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected SysMsgCenterNewModel doSetup() {
        return null;
    }

    public static class SysMsgCenterNewModel extends ViewModel {
    }
}
