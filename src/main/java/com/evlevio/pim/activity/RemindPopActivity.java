/*
 * Shows a popup asking whether to call back the number passed in the "CONTACT" intent extra.
 * Cancel just closes the screen, while the call button hands that number to
 * IntentFactory.createCallIntent and then closes it too.
 */
package com.evlevio.pim.activity;

import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.adapter.RemindPopViewAdapter;

public class RemindPopActivity extends ActivityView<RemindPopViewAdapter> {
    @Override
    protected RemindPopViewAdapter initializeAdapter() {
        return new RemindPopViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, RemindPopViewAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        setupAllView(adapter.getModel());
    }

    private void setupAllView(RemindPopViewAdapter.PopViewModel model) {
        // The extra is read once and both the prompt and the call listener use it. If the extra is
        // missing, the concatenation shows the text "null" in the prompt.
        final String number = getIntent().getStringExtra("CONTACT");
        model.getDisplayText().setText("是否给 " + number + "回拨电话?");
        model.getCancelBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        model.getCallBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() runs after the factory call, so the popup closes only once the call
                // intent has been handled.
                IntentFactory.createCallIntent(RemindPopActivity.this, number);
                finish();
            }
        });
    }
}
