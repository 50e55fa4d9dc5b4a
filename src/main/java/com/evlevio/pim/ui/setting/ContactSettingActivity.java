/*
 * Lists the device's accounts with their contact counts and lets the user choose which accounts'
 * contacts are shown, plus a toggle for the group list. doOnCreate starts FindAccountAsyncTask,
 * which fetches an account-to-count map off the UI thread; onPostExecute stores it in account and
 * only then calls setupView. ContactAccountBuilder then adds the title to the layout and places
 * the account block and the group toggle inside a HighlightItem. Toggling an account rewrites the
 * stored selection in preferenceKeyManager and sets groupChanged. Both addressBookManager and
 * preferenceKeyManager are used here but not declared in this class.
 */
package com.evlevio.pim.ui.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.evlevio.pim.ui.view.HighlightItem;
import com.evlevio.pim.ui.view.ListItem;
import com.evlevio.pim.utils.AccountUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.britero.foundation.adapter.Device;
import com.britero.foundation.adapter.Device.Account;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.utils.ArrayUtils;
import com.galdador.foundation.ui.DialogFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContactSettingActivity extends BaseSettingActivity {

    /**
     * Label shown in place of the local account's own name.
     */
    private static final String PHONE_ACCOUNT_NAME = "手机";

    private LinearLayout layout;
    private FindAccountAsyncTask findAccount;
    /**
     * Maps each account to its contact count; the empty map made in doOnCreate is replaced by the
     * task result, and onDestroy clears it.
     */
    private Map<Device.Account, Integer> account;
    /**
     * Set to true whenever an account check box is toggled.
     */
    private boolean groupChanged;

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.setting_activity);
        setHeaderTitleView("联系人设置");
        account = new HashMap<Device.Account, Integer>();
        findAccount = new FindAccountAsyncTask();
        // The view is not built here; setupView waits for onPostExecute, because buildAccount
        // reads the fetched map.
        findAccount.execute();
    }


    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        account = null;
        findAccount = null;
    }

    private void setupView() {
        layout = (LinearLayout) findViewById(R.id.layout_content);
        new ContactAccountBuilder().build();
    }

    /**
     * Builds the settings content from the fetched map; the constructor takes one snapshot of the
     * local account and the contact settings, which all rows then use.
     */
    private class ContactAccountBuilder {
        private Device.Account localAccount;
        private PreferenceKeyManager.ContactSettings contactSettings;
        private Context context;
        private HighlightItem parent;
        /**
         * Bound to the thread that builds this object, which is the UI thread, since setupView
         * runs from onPostExecute.
         */
        private Handler handler = new Handler();

        public ContactAccountBuilder() {
            context = ContactSettingActivity.this;
            localAccount = addressBookManager.getAndroidLocalAccount();
            contactSettings = preferenceKeyManager.getContactSettings();
            parent = new HighlightItem(context);
        }

        /**
         * The title goes straight into layout while the account block and the group toggle go into
         * parent, which is added last, so the title appears above them.
         */
        public void build() {
            buildTitle();
            buildAccount();
            buildGroupAccount();
            layout.addView(parent);
        }

        private void buildTitle() {
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            textView.setLayoutParams(params);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            textView.setTextColor(context.getResources().getColor(R.color.dark_black));
            textView.setText("显示这些帐号中的联系人");
            textView.setPadding(10, 0, 0, 10);
            layout.addView(textView);
        }

        //手机帐户专属一方
        private String getDisplayName(String accountName) {
            // With no local account, the comparison is against null, so a null account name
            // becomes the phone label; with a local account, a null name stays null.
            return StringUtils.equals(accountName, localAccount == null ? null :
                    localAccount.getName()) ? PHONE_ACCOUNT_NAME : accountName;
        }

        //获取储存在本地的帐户信息，用来保证选中显示"√"
        private List<Device.Account> initializeAccounts(Set<Account> set) {
            List<Account> accounts = new ArrayList<Account>();
            if (contactSettings.selectedAccountNames().get() != null) {
                accounts.addAll(Arrays.asList(contactSettings.selectedAccountNames().get()));
            } else {
                accounts.add(localAccount);
            }
            return accounts;
        }

        private void buildAccount() {
            float displayDensity = DeviceUtils.getDisplayDensity(context);
            LinearLayout layoutAccount = new LinearLayout(context);
            layoutAccount.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 20);
            layoutAccount.setLayoutParams(layoutParams);

            // Takes the count of the entry whose name matches the local account; it stays 0 when
            // none matches, and if several match, the last one in map order wins.
            int num = 0;
            for (Map.Entry<Account, Integer> entry : account.entrySet()) {
                // With no local account its name is taken as null.
                if (StringUtils.equals(localAccount == null ? null : localAccount.getName(), entry.getKey().getName())) {
                    num = entry.getValue();
                }
            }
            // the local phone account is always shown first, without a check box
            new ListItem(context).builder()
                    .setPadding(Math.round(1 * 6 * displayDensity), 0, 0, 0).setDisplayName(PHONE_ACCOUNT_NAME)
                    .setLeftImage(R.drawable.ic_dropdown_local).setBackgroundResource(R.drawable.bg_column_selector)
                    .setDescription(String.format("(%d个联系人)", num))
                    .attach(layoutAccount, false);

            // One mutable list is shared by every account row's listener, so each toggle edits and
            // saves the whole selection.
            List<Account> selectedAccounts = initializeAccounts(account.keySet());
            for (Map.Entry<Account, Integer> reg : (account.entrySet())) {
                // Uses the fallback label when getDisplayName returns null, which happens only for
                // a null account name while a local account exists.
                final String itemName = getDisplayName(reg.getKey().getName()) == null ? "未知" : getDisplayName(reg.getKey().getName());
                final Map.Entry<Account, Integer> entry = reg;
                // The row starts checked when its account is in the stored selection; the first
                // test compares the local account name with the display name.
                boolean visible = StringUtils.equals(localAccount == null ? null : localAccount.getName(), itemName) || selectedAccounts.contains(reg.getKey());
                int leftResourceId = StringUtils.equals(itemName, PHONE_ACCOUNT_NAME) ? R.drawable.ic_dropdown_local : AccountUtils.findResourceId(reg.getKey());
                // Rows for the local account are skipped here because it is already shown first.
                if (!StringUtils.equals(localAccount == null ? null : localAccount.getName(), reg.getKey().getName())) {
                    new ListItem(context).builder().setPadding(Math.round(1 * 6 * displayDensity), 0, 0, 0)
                            .setDisplayName(itemName).setLeftImage(leftResourceId)
                            .setBackgroundResource(R.drawable.bg_column_selector)
                            .setOnClickListener(new CheckBoxClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Clicks on a row whose label is the phone label do nothing.
                                    if (!StringUtils.equals(itemName, PHONE_ACCOUNT_NAME)) {
                                        // The parent handler toggles the check first, so isChecked
                                        // below returns the new state.
                                        super.onClick(view);
                                        if (super.isChecked()) {
                                            selectedAccounts.add(entry.getKey());
                                        } else {
                                            selectedAccounts.remove(entry.getKey());
                                        }
                                        // Stores the full current selection as an array and also
                                        // sets the device boot flag checkNeverDisplayAccount to
                                        // true.
                                        contactSettings.selectedAccountNames().set(
                                                ArrayUtils.toArray(selectedAccounts, Account.class));
                                        preferenceKeyManager.getDeviceBootSettings().checkNeverDisplayAccount().set(true);
                                        groupChanged = true;
                                    }
                                }
                            }).setDescription(String.format("(%d个联系人)", reg.getValue()))
                            .setRightImageBackgroundResource(getCheckViewResourceId(visible), visible,
                                    !StringUtils.equals(itemName, PHONE_ACCOUNT_NAME))
                            .attach(layoutAccount, false);
                }
            }
            parent.addView(layoutAccount);
        }

        // 暂不启用
        private void buildNoNumberAccount() {
            // The check mark starts from the stored value, and each click writes the toggled state
            // back to this key.
            final PreferenceKeyManager.Key<Boolean> contactKey = contactSettings.displayNoNumberContacts();
            boolean checked = contactKey.get();
            new ListItem(context).builder().setLeftImage(R.drawable.ic_contact_view_nophone)
                    .setOnClickListener(new CheckBoxClickListener() {
                        @Override
                        public void onClick(View v) {
                            super.onClick(v);
                            contactKey.set(super.isChecked());
                        }
                    }).setDisplayName("不显示无号码的联系人")
                    .setRightImageBackgroundResource(getCheckViewResourceId(checked), checked)
                    .attach(parent, false);
        }

        private void buildGroupAccount() {
            // Same pattern as the no-number row, bound to the group-list key.
            final PreferenceKeyManager.Key<Boolean> groupKey = contactSettings.displayGroupList();
            boolean checked = groupKey.get();
            new ListItem(context).builder().setLeftImage(R.drawable.ic_contact_view_group)
                    .setOnClickListener(new CheckBoxClickListener() {
                        @Override
                        public void onClick(View v) {
                            super.onClick(v);
                            groupKey.set(super.isChecked());
                        }
                    }).setDisplayName("默认显示群组列表")
                    .setRightImageBackgroundResource(getCheckViewResourceId(checked), checked)
                    .attach(parent, false);
        }

        /**
         * Adds a row that asks for confirmation and, if confirmed, starts the card import through
         * addressBookManager.
         */
        private void buildImportUIM() {
            new ListItem(context).builder().setLeftImage(R.drawable.ic_contact_import_uim)
                    .setDisplayName("导入UIM卡通讯录")
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogFactory.createConfirmDialog(context, R.string.uim_import_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The dialog callback runs on the UI thread, so the runnable
                                    // runs at once, and handler.post then defers the import to a
                                    // later pass of the message loop.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                	addressBookManager.createUIMCardImport(context);
                                                }
                                            });
                                        }
                                    });
                                }
                            }).show();
                        }
                    }).setRightImage(R.drawable.ic_list_item_child_32).attach(parent, false);
        }

    }

    /**
     * Fetches accounts and their contact counts in the background, then builds the view on the UI
     * thread from the result.
     */
    class FindAccountAsyncTask extends AsyncTask<Void, Void, Map<Device.Account, Integer>> {

        @Override
        protected Map<Device.Account, Integer> doInBackground(Void... url) {
            return addressBookManager.findAndroidAccountAndNumbers(true);
        }

        @Override
        protected void onPostExecute(Map<Account, Integer> result) {
            super.onPostExecute(result);
            // Replaces the map created in doOnCreate before setupView reads it.
            account = result;
            setupView();
        }
    }

}
