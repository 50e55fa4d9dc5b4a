package com.evlevio.pim.activity.setting.nfc;

import android.os.Bundle;

import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.ui.adapter.setting.nfc.NfcWriteResultViewAdapter;

/**
 * initializeAdapter returns null and doCreate does nothing, so this activity has no adapter and no
 * view setup.
 */
public class NfcWriteResultActivity extends ActivityView<NfcWriteResultViewAdapter> {

    @Override
    protected NfcWriteResultViewAdapter initializeAdapter() {
        return null;
    }

    @Override
    protected void doCreate(Bundle bundle, NfcWriteResultViewAdapter adapter) {

    }
}
