/*
 * Help and feedback menu: after setup, the adapter adds its item rows, and setupListener then
 * wires the header back button and two rows. One row opens HelpActivity; the other opens
 * WebViewActivity with the URL from Device.getWebIMParam() and a fixed online-service title.
 */
package com.evlevio.pim.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.ui.adapter.setting.HelpFeedbackAdapter;

public class HelpFeedbackActivity extends ActivityView<HelpFeedbackAdapter> {

    @Override
    protected HelpFeedbackAdapter initializeAdapter() {
        return new HelpFeedbackAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, HelpFeedbackAdapter adapter) {
        adapter.setup();
        adapter.getTheme();
        // setupListener runs after this and attaches listeners to the views that each row's
        // build() returns.
        adapter.addItemView();
        setupListener(adapter.getModel());
    }

    @Override
    protected void doResume(HelpFeedbackAdapter adapter) {
        super.doResume(adapter);
        // Alpha 255 keeps the header background fully opaque each time the screen resumes.
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);

    }

    private void setupListener(HelpFeedbackAdapter.HelpFeedbackModel model) {
        model.getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpFeedbackActivity.this.finish();
            }
        });

        // The listener is set on the view that build() returns, not on the row object.
        model.getHelperItemRow().build().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HelpFeedbackActivity.this, HelpActivity.class);

                HelpFeedbackActivity.this.startActivity(intent);
            }
        });

        model.getOnlineServiceItemRow().build().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HelpFeedbackActivity.this, WebViewActivity.class);
                // Same target and title as the online-service button in HelpActivity's header.
                intent.putExtra("intent_web_url", Device.getWebIMParam());
                intent.putExtra("intent_web_title", "在线客服");
                HelpFeedbackActivity.this.startActivity(intent);

            }
        });
    }

}
