/*
 * Shows the contact settings screen: a title, the account list built by the base activity, and a
 * row that imports SIM contacts. Pressing that row, or releasing the D-pad down key, opens a
 * confirmation dialog. The dialog's text depends on whether a SIM import has already run.
 * Confirming runs the import on a background thread and notifies the facade that contacts changed
 * when the import popup is dismissed. Helper methods map between account objects and spinner
 * labels, showing the local account under a fixed label and storing the chosen account as the
 * default.
 */
package com.evlevio.pim.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.view.DefaultPopupWindowAdapter;
import com.evlevio.pim.activity.view.ListTitle;
import com.evlevio.pim.activity.view.QuickPanel;
import com.evlevio.pim.core.utils.StringUtils;
import com.evlevio.pim.manager.IContactConfigConstant;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.evlevio.pim.manager.pop.IPopupWindow;
import com.evlevio.pim.model.Device;

import java.util.ArrayList;
import java.util.List;

public class ContactSettingActivity extends
        BaseConfigPimActivity {
    private Spinner spinner;
    /**
     * Passed to the popup adapter, so it is tied to the thread that runs doOnCreate.
     */
    private Handler hander;


    @Override
    protected boolean isHintExitDialog() {
        return false;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.contact_settting_layout);
        hander = new Handler();
        LinearLayout accountGroup = (LinearLayout) findViewById(R.id.contact_setting_list_account);
        RelativeLayout defaultSimLayout = (RelativeLayout) findViewById(R.id.contact_setting_default_sim);
        // Set before the title, the account list and the SIM row are built.
        this.popAdapter = new DefaultPopupWindowAdapter(this, hander, pimFacadeManager, accountGroup);
        createTitle((LinearLayout) findViewById(R.id.list_layout));
        createAccountList();
        createImportSimAccount(defaultSimLayout);
    }

    private void createImportSimAccount(RelativeLayout defaultSimLayout)
    {
        defaultSimLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Context context = v.getContext();
                outDialog(context);
            }
        });
    }

    /**
     * Any D-pad down release opens the SIM import dialog, whatever view has focus; the event still
     * goes on to the base class.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_DOWN:
                final RelativeLayout defaultSimLayout = (RelativeLayout) findViewById(R.id.contact_setting_default_sim);
                outDialog(defaultSimLayout.getContext());
                break;
            default:
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * hasImportSIM only picks the prompt text; the confirm action is the same in both cases.
     */
    private void outDialog(final Context context)
    {
        boolean hasImportSIM = PreferenceKeyManager.checkImportSIM(context);
        DialogFactory.createConfirmDialog(context, hasImportSIM ? getString(R.string.contact_setting_account_sim_hasImport): getString(R.string.contact_setting_account_sim_noImport), new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialogInterface, int i) {
                // The import runs off the main thread, and the dialog is dismissed from the
                // background task once the import call returns.
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        ContactSettingActivity.this.createImportSimAccount(new IPopupWindow.CallbackListener() {
                            public void dismiss()
                            {
                                // Runs when the import popup closes, so listeners hear of the
                                // change only after the import has finished.
                                pimFacadeManager.notifyContactChanged();
                            }
                        });
                        dialogInterface.dismiss();
                        return null;
                    }
                }.execute();
            }
        }).show();
    }


    /**
     * Keeps the order of lstAccounts so that a spinner index matches an account index; a null or
     * empty list yields an empty list.
     */
    private List<String> getAccountNames() {
        if (lstAccounts == null || lstAccounts.size() == 0) {
            return new ArrayList<String>();
        }
        List<String> lstAccountNames = new ArrayList<String>();
        for (Device.Account account : lstAccounts) {
            // The local account is shown under a fixed label instead of its raw name.
            lstAccountNames.add(StringUtils.equals(account.getName(), localAccountName)
                    ? "手机"
                    : account.getName());
        }
        return lstAccountNames;
    }


    /**
     * Returns the first account whose name matches, or null when none does.
     */
    private Device.Account getAccountByName(String accountName) {
        for (Device.Account account : lstAccounts) {
            if (StringUtils.equals(account.getName(), accountName)) {
                return account;
            }
        }
        return null;
    }


    private void createDefaultAccount() {
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getAccountNames());
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The fixed label is mapped back to the local account name before the lookup, so
                // the stored default is an account object rather than a label.
                String selectedValue = spinner.getSelectedItem().toString().equals("手机") ? IContactConfigConstant.localAccountName : spinner.getSelectedItem().toString();
                PreferenceKeyManager.setDefaultAccount(ContactSettingActivity.this, getAccountByName(selectedValue));
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Selects the first entry, then moves to the saved default's index in lstAccounts when one
        // is stored; that lookup depends on Device.Account equality.
        spinner.setSelection(0);
        Device.Account defaultAccount = PreferenceKeyManager.getDefaultAccount(this);
        if (defaultAccount != null) {
            spinner.setSelection(lstAccounts.indexOf(defaultAccount));
        }
    }

    /**
     * Builds the header with icon and title and attaches it at index 0 of the list layout.
     */
    private void createTitle(LinearLayout titleGroup) {
        new ListTitle(this).builder().setTitleIcon(R.drawable.ic_sync_setting_48).setTitleText(R.string.more_contact_title)
                .attach(titleGroup, 0);
    }

    /**
     * Returns null, so this screen supplies no quick panel.
     */
    @Override
    protected QuickPanel findQuickPanel() {
        return null;
    }
}
