/*
 * Shows the NFC operation explanation screen. The adapter is created with this activity, then
 * `doCreate` sets it up, applies a default theme and wires the header's left view to close the
 * screen. A nested clickable span opens the in-app web view with the customer service address from
 * `Device`, not the link's own address.
 */
package com.evlevio.pim.activity.setting.nfc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.evlevio.pim.activity.setting.WebViewActivity;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.adapter.setting.nfc.NfcOperationExplainViewAdapter;

public class NfcOperationExplainActivity extends ActivityView<NfcOperationExplainViewAdapter> {

    boolean isNfcOperationExplainJump = false;

    @Override
    protected NfcOperationExplainViewAdapter initializeAdapter() {
        return new NfcOperationExplainViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedState, NfcOperationExplainViewAdapter viewAdapter) {
        // Order here is setup, then theme, then the header listener, which reaches the header view
        // through the adapter's model.
        viewAdapter.setup();
        viewAdapter.setTheme(new Theme());
        setHeaderViewListener(viewAdapter);

    }

    private void setHeaderViewListener(NfcOperationExplainViewAdapter viewAdapter) {

        viewAdapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this activity, so the user returns to the previous screen.
                finish();
            }
        });
    }

    String htmlLinkText = "若仍无法解决，请联系<u><i><font color=#0050BA><a href='http://kefu.com'>在线客服</a></font></i></u>，把问题反馈给我们，我们将尽快给您答复。";

    // Opens the online customer service page in a web view instead of following the link target
    private static class MyURLSpan extends ClickableSpan {

        private String mUrl;

        private Context context;

        MyURLSpan(Context context, String url) {
            mUrl = url;
            this.context = context;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Keeps the paint's link color but turns off the underline.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            if (mUrl.startsWith("http://")) {
                Intent intent = new Intent(context, WebViewActivity.class);
                // The web view gets `Device.getWebIMParam()` as its address, so `mUrl` only
                // decides whether to open it.
                intent.putExtra("intent_web_url", Device.getWebIMParam());
                intent.putExtra("intent_web_title", "在线客服");
                context.startActivity(intent);
            }
        }


    }
}
