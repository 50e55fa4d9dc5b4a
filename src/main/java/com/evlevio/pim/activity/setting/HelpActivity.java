/*
 * Help screen: after setup and theme, the adapter builds its content from this activity. The left
 * header button closes the screen. The right text button opens WebViewActivity with the URL from
 * Device.getWebIMParam() and a fixed online-service title.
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

public class HelpActivity extends ActivityView<HelpViewAdapter> {

    private static final Log logger = Log.build(ContactDetailActivity.class);

    @Override
    protected HelpViewAdapter initializeAdapter() {
        return new HelpViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, HelpViewAdapter adapter) {
        adapter.setup();
        Theme theme = new Theme();
        adapter.setTheme(theme);
        setHeaderViewListener(adapter);
        // Content is built once per creation, not on resume, so it is not rebuilt when the user
        // returns to this screen.
        adapter.buildContent(this);
    }

    @Override
    protected void doResume(HelpViewAdapter adapter) {
        super.doResume(adapter);
        // The header background is made fully opaque (alpha 255) on every resume.
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
    }

    private void setHeaderViewListener(HelpViewAdapter adapter) {
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpActivity.this.finish();
            }
        });
        // 打开在线客服
        adapter.getModel().getHeaderView().getRightTextViewView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HelpActivity.this, WebViewActivity.class);
                // The URL comes from Device.getWebIMParam() at click time; the title is fixed
                // text.
                intent.putExtra("intent_web_url", Device.getWebIMParam());
                intent.putExtra("intent_web_title", "在线客服");
                HelpActivity.this.startActivity(intent);

            }
        });
    }

    @Override
    protected void doDestory(HelpViewAdapter adapter) {
        super.doDestory(adapter);

        // finish() runs again after the base class's destroy handling.
        HelpActivity.this.finish();
    }

}
