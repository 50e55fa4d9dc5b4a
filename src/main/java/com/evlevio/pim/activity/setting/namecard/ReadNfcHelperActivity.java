/*
 * Shows the card-reading help screen and turns its feedback sentence into a support link. Part of
 * the text is coloured blue, and tapping the text view opens an in-app web page titled for online
 * support. The adapter is set up first because the back listener and the link both use views from
 * its model.
 */
package com.evlevio.pim.activity.setting.namecard;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.evlevio.pim.activity.setting.WebViewActivity;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.ui.adapter.setting.ReadNfcHelperAdapter;

/**
 * 扫描卡片帮助界面
 */
public class ReadNfcHelperActivity extends ActivityView<ReadNfcHelperAdapter> {
    @Override
    protected ReadNfcHelperAdapter initializeAdapter() {
        return new ReadNfcHelperAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, ReadNfcHelperAdapter adapter) {
        adapter.setup();
        adapter.getTheme();
        setupListener(adapter.getModel());
        setFeedBackLink(adapter);

    }

    @Override
    protected void doResume(ReadNfcHelperAdapter adapter) {
        super.doResume(adapter);
        // The header background is reset to full opacity on every resume.
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
    }

    private void setupListener(final ReadNfcHelperAdapter.ReadNfcHelperModel model) {
        model.getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadNfcHelperActivity.this.finish();
            }
        });
    }

    /**
     * 设置"在线客服"
     */
    private void setFeedBackLink(ReadNfcHelperAdapter adapter) {
        String onlineCustomerService = "若仍无法解决，请联系在线客服,把问题反馈给我们，我们将尽快给您答复。";
        SpannableStringBuilder stylesBuilder = new SpannableStringBuilder(onlineCustomerService);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.BLUE);
        // The span covers offsets 8 up to but not including 14, which are the six characters
        // 联系在线客服. If the sentence is edited, these offsets must be recounted or the wrong words
        // turn blue. The colour is only a visual cue, because the click listener covers the whole
        // text view.
        stylesBuilder.setSpan(blueSpan, 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        adapter.getModel().getFeedbackText().setText(stylesBuilder);
        adapter.getModel().getFeedbackText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到WebView
                Intent intent = new Intent(ReadNfcHelperActivity.this, WebViewActivity.class);
                // The page address comes from Device.getWebIMParam each time the text is tapped.
                intent.putExtra("intent_web_url", Device.getWebIMParam());
                intent.putExtra("intent_web_title", "在线客服");
                ReadNfcHelperActivity.this.startActivity(intent);
            }
        });
    }
}
