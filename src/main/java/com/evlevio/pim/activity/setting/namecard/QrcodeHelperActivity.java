/*
 * Shows a fixed explanation screen for the QR name card. The adapter is built with no extra data,
 * and the only behaviour is closing the screen from the header's left view.
 */
package com.evlevio.pim.activity.setting.namecard;

import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.ui.adapter.setting.QrcodeHelperAdapter;

/**
 * 二维码名片说明界面
 */
public class QrcodeHelperActivity extends ActivityView<QrcodeHelperAdapter> {
    @Override
    protected QrcodeHelperAdapter initializeAdapter() {
        return new QrcodeHelperAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, QrcodeHelperAdapter adapter) {
        adapter.setup();
        adapter.getTheme();
        setupListener(adapter.getModel());
    }

    @Override
    protected void doResume(QrcodeHelperAdapter adapter) {
        super.doResume(adapter);
        // Alpha 255 is full opacity. It is applied again on every resume so the header background
        // is solid whenever the screen returns.
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
    }

    private void setupListener(final QrcodeHelperAdapter.QrcodeHelperModel model) {
        model.getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QrcodeHelperActivity.this.finish();
            }
        });
    }
}
