/*
 * Shows an NFC guide screen whose header back button closes it. initializeAdapter builds the view
 * adapter and toast tool, then doCreate sets up the adapter's model, theme and view and wires the
 * header listeners.
 */
package com.evlevio.pim.activity.setting.nfc;

import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.view.nfc.NfcCourseViewAdapter;

public class NfcCourseActivity extends ActivityView<NfcCourseViewAdapter> {

    private static final Log logger = Log.build(NfcCourseActivity.class);

    private NfcCourseViewAdapter adapter;

    private ToastTool toastTool;

    @Override
    protected NfcCourseViewAdapter initializeAdapter() {
        toastTool = ToastTool.getToast(this);
        adapter = new NfcCourseViewAdapter(this, null);
        return adapter;
    }

    @Override
    protected void doCreate(Bundle bundle, NfcCourseViewAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        adapter.setupView(this);

        setupViewListener(adapter);

    }

    @Override
    protected void doResume(NfcCourseViewAdapter adapter) {
        super.doResume(adapter);

    }

    /**
     * Both listeners attach to views from the adapter's model, so setup must have run first, as
     * doCreate ensures.
     */
    private void setupViewListener(NfcCourseViewAdapter adapter) {
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.getModel().getWriteContactToNfcBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected void doDestory(NfcCourseViewAdapter adapter) {
        // Calls finish after the base class's destroy step.
        super.doDestory(adapter);
        finish();
    }
}
