/*
 * Shows two rows in one rounded group: a full upload that overwrites the contacts on the helper
 * website, and a full download that overwrites the device's contacts. A click on each row starts
 * the matching transfer through startProtocolV2Upload or startProtocolV2Download from
 * BaseSyncActivity.
 */
package com.evlevio.pim.ui.setting.sync;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.ui.view.ListItem;
import com.evlevio.pim.ui.view.RoundShapeItem;

public class SyncOtherActivity extends BaseSyncActivity {

    protected void doOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.setting_activity);
        setHeaderTitleView("其他同步方式");

        setupView();
    }

    private LinearLayout layout;

    private void setupView() {
        layout = (LinearLayout) findViewById(R.id.layout_content);
        RoundShapeItem roundShapeItem = new RoundShapeItem(this);

        new ListItem(this).builder().setLeftImage(R.drawable.ic_sync_upload).setDisplayName("上传").setDescription("上传手机联系人到号簿助手网站\n并覆盖网站的联系人").setRightImage(R.drawable.ic_list_item_child_32)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        startProtocolV2Upload();
                    }
                }).attach((ViewGroup) roundShapeItem.getView());

        // This row uses the two-argument attach with false, unlike the upload row.
        // roundShapeItem.build() runs only after both rows are attached, and its result is what
        // gets added to the layout.
        new ListItem(this).builder().setLeftImage(R.drawable.ic_sync_download).setDisplayName("下载").setDisplayName2("(请谨慎操作)").setDescription("下载号簿助手网站的联系人\n并覆盖本机中的通讯录").setRightImage(R.drawable.ic_list_item_child_32)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        startProtocolV2Download();
                    }
                }).attach((ViewGroup) roundShapeItem.getView(), false);

        layout.addView(roundShapeItem.build());
    }
}
