/*
 * Shows the QR code screen. initializeAdapter creates and keeps the adapter and toast helper, and
 * doCreate then sets up the adapter, applies a default theme and initializes its web view. Finally
 * it wires the header's left button to close the screen.
 */
package com.evlevio.pim.activity.setting;

import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.AboveQRCodeAdapter;

public class AboveQRCodeActivity extends ActivityView<AboveQRCodeAdapter> {

    private AboveQRCodeAdapter adapter;
    private ToastTool toastTool;

    @Override
    protected AboveQRCodeAdapter initializeAdapter() {
        // Stored in a field and also returned, so this class and the base class share one adapter
        // instance.
        adapter = new AboveQRCodeAdapter(this, null);
        toastTool = ToastTool.getToast(this);
        return adapter;
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, AboveQRCodeAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        adapter.initWebView();
        initListener(adapter);
    }

    private void initListener(final AboveQRCodeAdapter adapter) {
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboveQRCodeActivity.this.finish();
            }
        });
    }
}
