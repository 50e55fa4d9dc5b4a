/*
 * Shows a static help-style page built by HelpViewAdapter. The header's left view closes the page.
 * The header's right text opens WebViewActivity with a URL from Device.getWebIMParam and a fixed
 * online-support title.
 */
package com.evlevio.pim.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.activity.ContactDetailActivity;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.adapter.setting.HelpViewAdapter;

/**
 * 隐私协议
 */
public class SecretPolicyActivity extends ActivityView<HelpViewAdapter> {

    private static final Log logger = Log.build(ContactDetailActivity.class);

    @Override
    protected HelpViewAdapter initializeAdapter() {
        return new HelpViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, HelpViewAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        setHeaderViewListener(adapter);
        // Content is built only after setup and theming, using this activity as its context.
        adapter.buildContent(SecretPolicyActivity.this);
    }

    @Override
    protected void doResume(HelpViewAdapter adapter) {
        super.doResume(adapter);
        // Alpha 255 keeps the header background fully opaque on every resume.
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
    }

    private void setHeaderViewListener(final HelpViewAdapter adapter) {
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.getModel().getHeaderView().getRightTextViewView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SecretPolicyActivity.this, WebViewActivity.class);
                // The extra keys "intent_web_url" and "intent_web_title" must match the names
                // WebViewActivity reads.
                intent.putExtra("intent_web_url", Device.getWebIMParam());
                intent.putExtra("intent_web_title", "在线客服");
                startActivity(intent);

            }
        });
    }

    @Override
    protected void doDestory(HelpViewAdapter adapter) {
        super.doDestory(adapter);
        finish();
    }

}
