/*
 * Shows a centered tip above a highlighted group of two rows, each of which opens the cloud
 * address book. One row opens the mobile WAP page and the other the PC web page. Each opens
 * through an intent built by IntentFactory from a fixed address. buildTitle runs before
 * buildContent, so the tip sits above the rows.
 */
package com.evlevio.pim.ui.setting.sync;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.ui.setting.BaseSettingActivity;
import com.evlevio.pim.ui.view.HighlightItem;
import com.evlevio.pim.ui.view.ListItem;
import com.evlevio.pim.utils.IntentFactory;

public class ViewNetInfoActivity extends BaseSettingActivity {
    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.setting_activity);
        setHeaderTitleView("查看网络资料");

        setupView();
    }

    private LinearLayout layout;

    private void setupView() {
        layout = (LinearLayout) findViewById(R.id.layout_content);
        buildTitle();
        buildContent();
    }

    private void buildTitle() {
        TextView view = new TextView(this) ;
        // A full-width view with centered gravity centers the text across the whole layout. The
        // bottom margin of 15 is a raw pixel value, while the text size is given in dip and scales
        // with density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = 15;
        params.gravity = Gravity.CENTER_HORIZONTAL;
        view.setLayoutParams(params);
        view.setGravity(Gravity.CENTER);

        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        view.setTextColor(getResources().getColor(R.color.dark_black));
        view.setText(R.string.sync_net_tip);
        layout.addView(view);
    }

    private void buildContent() {
        // Both rows attach to the same highlight item, which is added to the layout only after
        // both are attached.
        HighlightItem highlightItem = new HighlightItem(this);
        new ListItem(this).builder().setLeftImage(R.drawable.ic_sync_wap).setRightImage(R.drawable.ic_list_item_child_32)
                .setDisplayName("WAP通讯录").setDescription("点击立即查看云端的通讯录")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(IntentFactory.createAccessUrlIntent("http://wap.contacts-portal.example"));
                    }
                }).attach(highlightItem, false);

        new ListItem(this).builder().setLeftImage(R.drawable.ic_sync_web).setRightImage(R.drawable.ic_list_item_child_32)
                .setDisplayName("WEB通讯录").setDescription("使用PC访问http://contacts-portal.example")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(IntentFactory.createAccessUrlIntent("http://contacts-portal.example"));
                    }
                }).attach(highlightItem, false);

        layout.addView(highlightItem);
    }
}
