/*
 * Builds the contact-import settings screen as one grouped item with two rows. One row imports
 * from the UIM card after a confirmation dialog. The other opens ImportOtherAccountsActivity,
 * where the user picks other accounts. Both rows are attached to the shared group before the group
 * is added to the content layout.
 */
package com.evlevio.pim.ui.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.ui.view.HighlightItem;
import com.evlevio.pim.ui.view.ListItem;
import com.galdador.foundation.ui.DialogFactory;

public class ImportContactsActivity extends BaseSettingActivity {

    private Context context;
    Handler handler = new Handler();

    private LinearLayout layout;
    HighlightItem parent;

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.setting_activity);
        setHeaderTitleView("导入联系人");
        context = this;
        setupView();
    }

    /**
     * Order matters here. The UIM row is attached to the group first, so it appears above the
     * other-accounts row. The group is added to the layout only after both rows exist.
     */
    private void setupView() {
        layout = (LinearLayout) findViewById(R.id.layout_content);
        parent = new HighlightItem(context);
        buildImportUIM();
        buildImportOtherAccounts();
        layout.addView(parent);
    }

    /**
     * 从其他账户导入
     */
    private void buildImportOtherAccounts() {
        // This row only navigates. Account selection and the import itself happen in
        // ImportOtherAccountsActivity.
        new ListItem(context).builder()
                .setLeftImage(R.drawable.ic_other_impt)
                .setDisplayName("其它帐号导入")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(context, ImportOtherAccountsActivity.class));
                    }
                })
                .setRightImage(R.drawable.ic_list_item_child_32)
                .attach(parent, false);
    }

    /**
     * 导入UIM联系人
     */
    private void buildImportUIM() {
        new ListItem(context).builder()
                .setLeftImage(R.drawable.ic_uim_impt)
                .setDisplayName("UIM卡导入")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Nothing is imported until the confirmation dialog's click listener runs.
                        // The import call goes through runOnUiThread and uses the
                        // addressBookManager inherited from the base activity.
                        DialogFactory.createConfirmDialog(context, R.string.uim_import_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addressBookManager.createUIMCardImport(context);
                                    }
                                });
                            }
                        }).show();
                    }
                }).setRightImage(R.drawable.ic_list_item_child_32)
                .attach(parent, false);
    }
}
