/*
 * Runs a login screen. The login button only looks active while both the account and password
 * fields have text. On tap it checks the terms box and both fields, then opens a loading dialog.
 * The dialog's onShow stores the login call's status code and onDismiss branches on it. Code 200
 * either opens the sync home screen or sets normal login mode and clears sync mappings, then
 * notifies account listeners, sets the result, records the last account, fetches member info and
 * finishes. Any other code sets the result and shows an error message. A static helper downloads
 * name cards and portraits into the shared wallet.
 */
package com.evlevio.pim.activity.setting;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.sync.SyncHomeActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MediaFileManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.transformer.ProtoToContactTransformer;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.LoginMode;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.namecard.NameCardWallet;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.AccountLoginViewAdapter;
import com.evlevio.pim.ui.view.dialog.CustomLoadingDialog;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import dalvavex.proto.ContactProto;
import dalvavex.proto.message.ContactMycardProto;
import dalvavex.proto.message.DownloadPortraitProto;

import java.util.ArrayList;
import java.util.List;

public class AccountLoginActivity extends ActivityView<AccountLoginViewAdapter> {
    private static final Log logger = Log.build(AccountLoginActivity.class);

    private MediaFileManager mediaFileManager = CoreManagerFactory.getInstance().getMediaFileManager();
    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private Dialog dialog;
    public Bitmap mediaFile;
    /**
     * syncType, syncing, redirectUrl and webTitle are filled from the launching intent in
     * doCreate. syncType goes to the sync home screen, syncing picks that path after a successful
     * login, and redirectUrl and webTitle are copied into the result intent.
     */
    private int syncType;
    private boolean syncing;
    /**
     * Set to true only on a 200 result, just before addResult, so the result carries 445 after a
     * successful login and 0 otherwise.
     */
    private boolean isAccountLogin = false;
    private String redirectUrl;
    private String webTitle;
    ToastTool toast;


    @Override
    protected AccountLoginViewAdapter initializeAdapter() {
        // Created here so the login listeners below can show messages through it.
        toast = ToastTool.getToast(this);
        return new AccountLoginViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, AccountLoginViewAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        // Without extras the fields keep their defaults: syncType 0, syncing false, and a null
        // redirect URL and title.
        if (getIntent().getExtras() != null) {
            syncType = getIntent().getExtras().getInt(".EXTRA_SYNC_TYPE", 0);
            syncing = getIntent().getExtras().getBoolean(".EXTRA_SYNCING", false);
            redirectUrl = getIntent().getExtras().getString("redirect_url");
            webTitle = getIntent().getExtras().getString("web_title");
        }
        adapter.setupView(this);
        setupViewListener(adapter);
    }

    @Override
    protected void doResume(AccountLoginViewAdapter adapter) {
        super.doResume(adapter);
        // Sets the header background to full opacity (alpha 255) on every resume.
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
    }

    private void setupViewListener(final AccountLoginViewAdapter adapter) {
        setHeaderViewListener(adapter);
        setLoginButtonListener(adapter);
        // The register and forgot-password buttons each open WebViewActivity with a fixed address
        // and title. No result is read back from it.
        adapter.getModel().getBtnRegister().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(AccountLoginActivity.this, WebViewActivity.class);
                mIntent.putExtra("intent_web_url", "http://account.example/SelfS/Touch/reg.aspx");
                mIntent.putExtra("intent_web_title", "注册天翼帐号");
                AccountLoginActivity.this.startActivity(mIntent);
            }
        });

        adapter.getModel().getBtnForget().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(AccountLoginActivity.this, WebViewActivity.class);
                mIntent.putExtra("intent_web_url", "http://account.example/SelfS/Touch/forgotpassword.aspx");
                mIntent.putExtra("intent_web_title", "忘记密码");
                AccountLoginActivity.this.startActivity(mIntent);
            }
        });
    }

    private void setHeaderViewListener(final AccountLoginViewAdapter adapter) {
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard for both fields before finishing, so it does not stay open
                // over the previous screen.
                DeviceUtils.hideKeyBoard(AccountLoginActivity.this, adapter.getModel().getPhoneNumber());
                DeviceUtils.hideKeyBoard(AccountLoginActivity.this, adapter.getModel().getPassword());
                finish();
            }
        });
        // INVISIBLE hides the right header view but keeps its space in the layout.
        adapter.getModel().getHeaderView().getRightView().setVisibility(View.INVISIBLE);
    }

    private void setLoginButtonListener(final AccountLoginViewAdapter adapter){
        // Both watchers re-read both fields on any edit, so typing in either one updates the
        // button. The button gets the active background only when both texts are non-empty. For
        // example, account "123" with an empty password keeps the inactive background. Only the
        // look changes; the click handler still does its own checks.
        adapter.getModel().getPhoneNumber().addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phoneNumber = adapter.getModel().getPhoneNumber().getText().toString();
                String password = adapter.getModel().getPassword().getText().toString();
                if (StringUtils.isNotEmpty(phoneNumber) && StringUtils.isNotEmpty(password)) {
                    adapter.getModel().getBtnLogin().setBackgroundResource(R.drawable.btn_login_button_bg_selector);
                } else {
                    adapter.getModel().getBtnLogin().setBackgroundResource(R.drawable.icon_login_btn_no_click);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        });

        adapter.getModel().getPassword().addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phoneNumber = adapter.getModel().getPhoneNumber().getText().toString();
                String password = adapter.getModel().getPassword().getText().toString();
                if (StringUtils.isNotEmpty(phoneNumber) && StringUtils.isNotEmpty(password)) {
                    adapter.getModel().getBtnLogin().setBackgroundResource(R.drawable.btn_login_button_bg_selector);
                } else {
                    adapter.getModel().getBtnLogin().setBackgroundResource(R.drawable.icon_login_btn_no_click);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        });



        adapter.getModel().getBtnLogin().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceUtils.hideKeyBoard(AccountLoginActivity.this, adapter.getModel().getPhoneNumber());
                DeviceUtils.hideKeyBoard(AccountLoginActivity.this, adapter.getModel().getPassword());
                final String userName = adapter.getModel().getPhoneNumber().getText().toString();
                final String password = adapter.getModel().getPassword().getText().toString();

                // The terms check comes first, so an unticked box stops the login even when both
                // fields are filled.
                if(!adapter.checked){
                    toast.showMessage("请先阅读服务条款和隐私声明！");
                    return ;
                }

                // Only one message is shown per tap, and the account is checked before the
                // password.
                if(StringUtils.isEmpty(userName)){
                    toast.showMessage("帐号不能为空");
                } else if(StringUtils.isEmpty(password)){
                    toast.showMessage("密码不能为空");
                } else {
                    // The dialog is kept in a field. Its callback carries the status code from
                    // onShow to onDismiss.
                    dialog = DialogFactory.createLoadingDialog(AccountLoginActivity.this, "正在认证信息...", new DialogFactory.LoadingDialogCallback.Adapter(){
                        private Contact contact;
                        // Written in onShow and read in onDismiss. Any exception from the login
                        // call sets it to -1, which takes the error branch.
                        int type;
                        @Override
                        public void onShow(CustomLoadingDialog loadingDialog) {
                            try {
                                type = CoreManagerFactory.getInstance().getLoginManager().sendGet(userName, password);
                            } catch (Exception e) {
                                type = -1;
                                e.printStackTrace();
                                FileUtils.printLoginStackTrace(e);
                            }
                        }

                        @Override
                        public void onDismiss(CustomLoadingDialog loadingDialog) {
                            super.onDismiss(loadingDialog);
                            logger.debug("accountSetting  type: %s",type);
                            // 200 is the only success value. Every other code, including -1 from a
                            // failed call, is looked up in the adapter's error messages.
                            if(type == 200){
                                // The syncing path skips the success toast, the login-mode write
                                // and the mapping clean-up. It hands the stored syncType to the
                                // sync home screen.
                                if(syncing){
                                    startLauncherSync();
                                }else{
                                    toast.showMessage("登录成功!");
                                    preferenceKeyManager.getLoginSettings().loginMode().set(LoginMode.Normal.getVal());
                                    cleanSynMapping();
                                }
                                // This must run before addResult so the result intent reports 445
                                // rather than 0.
                                isAccountLogin = true;
                                CoreManagerFactory.getInstance().getPimNotifyManager().changed(Notify.Event.ACCOUNT_CHANGED, null);
                                addResult();
                                // Records the current account key as the last login before the
                                // screen closes.
                                checkClearLocalData();
                                setMumberInfo();
                                finish();
                            }else{
                                // A result is still set on failure. It carries code 0, plus
                                // whatever token and user id the stored account holds, or
                                // "noLoginInfo".
                                addResult();
                                // Passing false makes the OK button clear the password and move
                                // focus to the account field instead of closing the screen.
                                promptDialog(adapter.getErrorMessage(type),false);
                            }
                        }

                        // With displayRegister true, OK finishes the activity; otherwise it resets
                        // the password field. In both cases the message dialog is then dismissed.
                        private void promptDialog(String message, final boolean displayRegister) {
                            DialogInterface.OnClickListener listen = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                   if(displayRegister){
                                       finish();
                                   }else {
                                       adapter.getModel().getPassword().getText().clear();
                                       adapter.getModel().getPhoneNumber().requestFocus();
                                   }
                                   dialog.dismiss();
                                }
                             };

                            // The second button text is empty and its listener is null, so only
                            // the OK action is wired.
                            Dialog dia = DialogFactory.createMessageDialog(AccountLoginActivity.this, 0, "注意", message, "确定", "", listen,null);
                            dia.show();
                        }


                    });
                    dialog.show();
                }
            }
        });

    }
    /**
     * Asks the member-info manager to query member info on a Runner background job. The returned
     * value and completion are ignored.
     */
    private void setMumberInfo(){
        new Runner<Object>(new BackgroundJob<Object>() {
            @Override
            public void prepare(Runner.Info info) {
            }

            @Override
            public Object run(Runner.Info info){
                CoreManagerFactory.getInstance().getMemberInfoManager().queryMemberInfo();
                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Object value){
            }
        }).execute();
    }


    /**
     * 登录时下载名片夹
     */
    public static void requestNameCard() {
        // The stored download code records the outcome: the server's result code when the body is
        // read, or -1 when anything in the block throws.
        try {
            SyncResponse<ContactMycardProto.ContactMyCardResponse> rep =
                    CoreManagerFactory.getInstance().getSyncAndroidDeviceManager().downLoadAllNameCard();
            // rep.getBody() is read here before the null checks below, so a null
            // response or body raises an exception, and the catch block then stores -1.
            CoreManagerFactory.getInstance().getPreferenceKeyManager().getAccountSettings().downLoadAllNameCardCode().set(rep.getBody().getResCode());
            // A nonzero result code returns early, so portraits are not requested and the wallet
            // is left unchanged.
            if (rep.getBody().getResCode() != 0) {
                return;
            }
            // The code is already 0 here, so contacts is null only when the card list is null or
            // empty.
            List<ContactProto.Contact> contacts = (rep != null && rep.getBody() != null
                    && rep.getBody().getResCode() == 0 && rep.getBody().getBusinessCardsList() != null
                    && rep.getBody().getBusinessCardsList().size() > 0) ? rep.getBody().getBusinessCardsList() : null;

            SyncResponse<DownloadPortraitProto.DownloadPortraitResponse> response = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager().downLoadAllNameCardPortrait();
            // Portraits become null when the body or its list is null or empty. saveNameCard then
            // stores cards without images.
            List<DownloadPortraitProto.DownloadPortraitData> portraits = (response.getBody() != null && response.getBody().getBusinessCardPortraitsList() != null
                    && response.getBody().getBusinessCardPortraitsList().size() > 0) ? response.getBody().getBusinessCardPortraitsList() : null;

            //保存名片夹对象
            saveNameCard(contacts, portraits);
        } catch (Exception e) {
            e.printStackTrace();
            CoreManagerFactory.getInstance().getPreferenceKeyManager().getAccountSettings().downLoadAllNameCardCode().set(-1);
        }
    }

    /**
     * Builds one NameCard per contact, converted from its proto form. Each card gets the portrait
     * whose sid equals the contact's name card id, and if several match, the last one wins. Every
     * contact scans every portrait, so 10 contacts and 10 portraits make 100 checks. With no
     * contacts the wallet is given an empty list.
     */
    private static void saveNameCard(List<ContactProto.Contact> contacts, List<DownloadPortraitProto.DownloadPortraitData> portraits) {
        List<NameCard> cards = new ArrayList<NameCard>();
        if (contacts != null && contacts.size() > 0) {
            for (int i = 0; i < contacts.size(); i++) {
                NameCard nameCard = new NameCard();
                ProtoToContactTransformer transformer = new ProtoToContactTransformer();
                Contact contact = transformer.transform(contacts.get(i));
                nameCard.setContact(contact);
                if (portraits != null && portraits.size() > 0) {
                    for (int i2 = 0; i2 < portraits.size(); i2++) {
                        DownloadPortraitProto.DownloadPortraitData data = portraits.get(i2);
                        if (contact.getNameCardId() == data.getPortraitSid()) {
                            nameCard.setPortrait(data.getPortraitData().getImageData().toByteArray());
                        }
                    }
                }
                cards.add(nameCard);
            }
        }
        // The wallet receives a fresh ArrayList holding the built cards.
        NameCardWallet.newInstance().setItems(new ArrayList<NameCard>(cards));
    }

    /**
     * Reads the current account key from the stored sync account. When no account is stored, the
     * key stays null and the blank checks below skip both branches.
     */
    private void checkClearLocalData(){
        String currentAccount = null;
        if (preferenceKeyManager.getAccountSettings().syncAccount().get() != null) {
            currentAccount = (preferenceKeyManager.getAccountSettings().syncAccount().get()).key;
        }
        String lastLogInAccount = preferenceKeyManager.getAccountSettings().lastLogInAccount().get();
        if (StringUtils.isNotBlank(currentAccount) && StringUtils.isNotBlank(lastLogInAccount)) {
            if (!currentAccount.equals(lastLogInAccount)) {
                new Runner<Object>(new BackgroundJob<Object>() {
                    @Override
                    public void prepare(Runner.Info info) {
                    }

                    @Override
                    public Object run(Runner.Info info){
                        return null;
                    }

                    @Override
                    public void onComplete(Runner.Info info, Object value){
                    }
                }).execute();

            }
        }

        // The last-login account is overwritten only by a non-blank key, so a missing sync account
        // keeps the previous value.
        if (StringUtils.isNotBlank(currentAccount)) {
            preferenceKeyManager.getAccountSettings().lastLogInAccount().set(currentAccount);
        }
    }


    @Override
    protected void doDestory(AccountLoginViewAdapter adapter){
        super.doDestory(adapter);
        finish();
    }

    /**
     * Opens the sync home screen and forwards the syncType from the launching intent.
     */
    private void startLauncherSync(){
        Intent intent = new Intent(AccountLoginActivity.this, SyncHomeActivity.class);
        intent.putExtra(".EXTRA_SYNC_TYPE", syncType);
        startActivity(intent);
    }

    /**
     * Builds the result intent from the launch extras, the stored account's token and user id, and
     * the login flag.
     */
    private void addResult(){
        Intent intent = new Intent();
        intent.putExtra("redirect_url", redirectUrl);
        intent.putExtra("web_title", webTitle);
        intent.putExtra("account_token", getToken());
        intent.putExtra("user_id", getUseID());
        intent.putExtra("is_account_login_code", isAccountLogin ? 445 : 0);
        // Result code 78 is used on both success and failure. A later call replaces an earlier
        // result.
        setResult(78, intent);
    }

    /**
     * On a background job, marks slow sync as pending and then cleans the mapping manager. Only
     * the success path without syncing runs this.
     */
    private void cleanSynMapping() {
        new Runner<Object>(new BackgroundJob<Object>() {
            @Override
            public Object run(Runner.Info info) {
                preferenceKeyManager.getSyncSetting().slowSyncState().set(true);
                CoreManagerFactory.getInstance().getMappingManager().clean();
                return null;
            }

            @Override
            public void prepare(Runner.Info info) {
            }

            @Override
            public void onComplete(Runner.Info info, Object value){
            }
        }).execute();
    }

    /**
     * 获取账号AccessToken
     */
    public String getToken() {
        KeyValuePare syncAccount = preferenceKeyManager.getAccountSettings().syncAccount().get();
        // The access token is the stored account's tag, cast to String. The literal "noLoginInfo"
        // is returned when no account is stored.
        return syncAccount != null ? (String) syncAccount.tag : "noLoginInfo";
    }

    /**
     * 获取账号 UserID
     */
    public String getUseID() {
        KeyValuePare syncAccount = preferenceKeyManager.getAccountSettings().syncAccount().get();
        // The user id is tag3 turned into a string. "noLoginInfo" is returned when there is no
        // stored account or tag3 is null.
        return (syncAccount != null && (syncAccount.tag3 != null)) ? String.valueOf(syncAccount.tag3) : "noLoginInfo";
    }

}
