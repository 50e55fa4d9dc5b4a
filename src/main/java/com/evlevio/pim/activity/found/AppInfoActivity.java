/*
 * Shows an app-details screen built by an AppInfoViewAdapter, with the header's left view closing
 * it. setupViewListener reads the adapter field set in initializeAdapter rather than doCreate's
 * parameter, so it relies on initializeAdapter having run first. doCreate calls setup, setTheme
 * and initView in that order before attaching the listener.
 */
package com.evlevio.pim.activity.found;

import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.adapter.found.AppInfoViewAdapter;

public class AppInfoActivity extends ActivityView<AppInfoViewAdapter> {


    private AppInfoViewAdapter adapter;

    @Override
    protected AppInfoViewAdapter initializeAdapter() {
        adapter = new AppInfoViewAdapter(this, null);
        return adapter;
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, AppInfoViewAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        adapter.initView();

        setupViewListener();
    }


    @Override
    protected void doResume(AppInfoViewAdapter adapter) {
        super.doResume(adapter);

        // 255 is the largest alpha value, so on every resume the header background is drawn fully
        // opaque whatever alpha it had before.
        adapter.getModel().getHeaderViewPanel().getLayout().getBackground().setAlpha(255);
    }

    private void setupViewListener() {
        adapter.getModel().getHeaderViewPanel().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
