package com.evlevio.pim.ui.adapter;

import android.app.Activity;

import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;

/**
 * 号码标记界面：界面只由标记和投诉弹窗组成，没有自己的布局
 */
public class CallNumMarkViewAdapter extends ViewAdapter<CallNumMarkViewAdapter.CallNumMarkViewModel> {

    public CallNumMarkViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected CallNumMarkViewModel doSetup() {
        return new CallNumMarkViewModel();
    }

    public static class CallNumMarkViewModel extends ViewModel {
    }
}
