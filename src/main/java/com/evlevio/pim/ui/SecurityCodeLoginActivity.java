/*
 * Runs the SMS verification-code login screen. It takes the phone number from the launching intent
 * or, failing that, from a server lookup by the SIM's IMSI, requests a code automatically, and
 * submits the typed code to sign in. Code requests pass through getSmsCodeMethod, which keeps a
 * 24-hour window and a remaining-use counter in account preferences, then getSmsCaptcha, which
 * starts the 60-second resend countdown, then getSmsAuthCode, which calls the server. Each network
 * call runs in a Runner BackgroundJob: its run step makes the request and its onComplete step
 * reacts with views, toasts and preferences. A local broadcast receiver, registered in doCreate
 * and unregistered in doDestory, pastes a delivered code into the input field.
 */
package com.evlevio.pim.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.AccountLoginActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.NameCardManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.transformer.ProtoToContactTransformer;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.namecard.NameCardWallet;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.utils.ClickUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.SecurityCodeLoginViewAdapter;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import dalvavex.proto.ContactProto;
import dalvavex.proto.message.DownloadPortraitProto;
import dalvavex.proto.message.GetAuthSmsLoginProto;
import dalvavex.proto.message.GetAuthSmsVcodeProto;
import dalvavex.proto.message.GetMobileByImsiProto;

import java.util.ArrayList;
import java.util.List;

/**
 * Lifecycle work goes through the ActivityView hooks initializeAdapter, doCreate, doResume,
 * doPause and doDestory, and every view is reached through the adapter's model.
 */
public class SecurityCodeLoginActivity extends ActivityView<SecurityCodeLoginViewAdapter> {

    /**
     * Kept in a field because the handler, the listeners and the background-job callbacks all need
     * the adapter after doCreate returns.
     */
    private SecurityCodeLoginViewAdapter adapter;

    private Button submit;

    private TextView loginBack;

    private Button commitLogin;

    private EditText loginEditText;

    /**
     * A single countdown, created in initView, that drives the get-code button's label and
     * clickability.
     */
    private TimeCount time;

    /**
     * Shared state: set from the intent, replaced by the IMSI lookup, and read back from the
     * number field before each code request and each login attempt.
     */
    private String phoneNumber;

    private String redirectUrl;

    private String webTitle;

    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();

    /**
     * Holds the loading dialog from the latest login click so that the login job's onComplete can
     * dismiss it.
     */
    private Dialog dialog;

    private boolean isTrue = false;

    /**
     * Becomes true only after a successful login, and addResult turns it into the
     * is_account_login_code extra.
     */
    private boolean isAccountLogin = false;

    private SecurityCodeReceiver securityCodeReceiver;

    public static final int MSG_RECEIVER_CODE = 1;

    public PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

    /**
     * A Handler built with no arguments binds to the looper of the thread that creates it, which
     * here is the one that constructs the activity, so handleMessage can touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RECEIVER_CODE:
                    String code = (String) msg.getData().get("code");
                    String address = (String) msg.getData().get("address");
                    // Only the hint text changes; the code and address read from the message do
                    // not reach any view.
                    adapter.getModel().getLoginHint().setText("您本次登录号簿助手的【验证码】已经下发到" + phoneNumber + "的手机，请输入验证：");
                    break;
            }
        }

    };

    private NameCardManager nameCardManager = CoreManagerFactory.getInstance().getNameCardManager();

    /**
     * Receives the cards built by saveNameCard, which replaces its whole item list on each call.
     */
    private NameCardWallet nameCardWallet = NameCardWallet.newInstance();

    private ProtoToContactTransformer transformer = new ProtoToContactTransformer();

    @Override
    protected SecurityCodeLoginViewAdapter initializeAdapter() {
        return new SecurityCodeLoginViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, SecurityCodeLoginViewAdapter adapter) {
        // setup and setTheme run before the model's views are read in initView.
        adapter.setup();
        adapter.setTheme(new Theme());
        this.adapter = adapter;
        securityCodeReceiver = new SecurityCodeReceiver();
        LocalBroadcastManager.getInstance(adapter.getActivity()).registerReceiver(securityCodeReceiver,
                new IntentFilter("com.evlevio.pim.intent_receive_logincode"));
        // The order matters: initView must fill time, submit and phoneNumber before
        // setupReceivePhoneNumber, because that call may go straight into getSmsCodeMethod, which
        // starts the countdown and reads those fields.
        initView(adapter);
        setupViewListener(adapter);
        setupReceivePhoneNumber();
    }

    private void initView(SecurityCodeLoginViewAdapter adapter) {
        // Sixty-second total with one-second ticks, so the get-code button stays disabled for
        // about a minute after each request.
        time = new TimeCount(60000, 1000);
        loginEditText = adapter.getModel().getLoginEditText();
        submit = adapter.getModel().getLoginSubmit();
        commitLogin = adapter.getModel().getCommitLogin();
        loginBack = adapter.getModel().getLoginBack();
        // May be null or blank when the caller passes no "phone" extra, which sends
        // setupReceivePhoneNumber to the IMSI lookup.
        phoneNumber = getIntent().getStringExtra("phone");
        adapter.getModel().getShowSearchNum().addTextChangedListener(new EditChangedListener());
    }

    @Override
    protected void doResume(SecurityCodeLoginViewAdapter adapter) {
        super.doResume(adapter);

        // Alpha 255 makes the header background fully opaque again on every resume.
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
    }

    @Override
    protected void doPause(SecurityCodeLoginViewAdapter adapter) {
        super.doPause(adapter);
    }

    @Override
    protected void doDestory(SecurityCodeLoginViewAdapter adapter) {
        super.doDestory(adapter);
        // Announces the teardown to local listeners of this action before the code receiver is
        // removed.
        Intent intent = new Intent("com.evlevio.pim.CallLogDialActivity");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        LocalBroadcastManager.getInstance(adapter.getActivity()).unregisterReceiver(securityCodeReceiver);
    }

    private void setupViewListener(SecurityCodeLoginViewAdapter adapter) {

        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Switches the code field to numeric input on every touch. Returning false lets the normal
        // touch handling (focus, cursor) still run.
        loginEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                loginEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                return false;
            }
        });

        // 获取短信验证码
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSmsCodeMethod();
            }
        });

        setLoginButtonListener(adapter);
        // 验证登录信息
        commitLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps, so a double tap cannot start two login requests.
                if (ClickUtils.isFastClick())
                    return;

                // The dialog is created before the empty check but is shown only when there is
                // text to submit.
                dialog = DialogFactory.createLoadingDialog(SecurityCodeLoginActivity.this, "正在认证信息...");
                DeviceUtils.hideKeyBoard(getApplicationContext(), loginEditText);
                String text = loginEditText.getText().toString();
                if (StringUtils.isNotEmpty(text)) {
                    try {
                        // Any exception from showing the dialog is swallowed so that the login
                        // request is still sent.
                        dialog.show();
                    } catch (Exception e) {
                    }
                    commitAuthLogin(text);
                } else {
                    ToastTool.getToast(getApplicationContext()).showMessage("验证不能为空");
                }

            }
        });

        loginBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳到非动验证码登录界面
                Intent intent = new Intent(getApplicationContext(), AccountLoginActivity.class);
                // The SMS screen is finished after launching the account login screen, so back
                // does not return here.
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * onTick disables the button and shows the whole seconds left. onFinish restores the get-code
     * label and makes the button clickable again.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            submit.setText("获取验证码");
            submit.setClickable(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            submit.setClickable(false);
            // Integer division truncates, e.g. 42500 ms left shows "42s".
            submit.setText(millisUntilFinished / 1000 + "s");
        }

    }

    /**
     * Checks connectivity first, then applies a daily quota kept in preferences: smsCurrentTime,
     * oneDayTime (the window end) and smsUseTimes (requests left). Outside the window it opens a
     * new 24-hour window and resets the counter before asking getSmsCaptcha to send.
     */
    private void getSmsCodeMethod() {
        if (!Connection.checkConnection(SecurityCodeLoginActivity.this)) {
            ToastTool.getToast(SecurityCodeLoginActivity.this).showMessage("请检查网络");
            return;
        }

        Long smsCurrentTime = preferenceKeyManager.getAccountSettings().smsCurrentTime().get();
        // Any nonzero stored start time is replaced by the current time, so the window test below
        // compares now with the stored window end.
        if (smsCurrentTime != 0) {
            smsCurrentTime = System.currentTimeMillis();
        }
        Long oneDayTime = preferenceKeyManager.getAccountSettings().oneDayTime().get();
        // Example: the window opened at T has its end stored as T+86400000. A call at T+1h stays
        // in this branch and reuses the counter, and a call after T+24h takes the else branch and
        // resets it.
        if (smsCurrentTime < oneDayTime) { // 一天中

            // Reached only when the stored start was 0 and oneDayTime is still ahead of 0, in
            // which case the window is opened from now.
            if (smsCurrentTime == 0) {
                //存当前时间
                long smsCurrentTimeTemp = System.currentTimeMillis();
                preferenceKeyManager.getAccountSettings().smsCurrentTime().set(smsCurrentTimeTemp);
                preferenceKeyManager.getAccountSettings().oneDayTime().set(smsCurrentTimeTemp + 24 * 60 * 60 * 1000);
            }

            int smsUseTimes = preferenceKeyManager.getAccountSettings().smsUseTimes().get();
            getSmsCaptcha(smsUseTimes);
        } else {
            //存当前时间
            long smsCurrentTimeTemp = System.currentTimeMillis();
            preferenceKeyManager.getAccountSettings().smsCurrentTime().set(smsCurrentTimeTemp);
            preferenceKeyManager.getAccountSettings().oneDayTime().set(smsCurrentTimeTemp + 24 * 60 * 60 * 1000);
            // A reset to 11 allows ten sends per window: getSmsCaptcha refuses at 1 or below and
            // decrements after each send (11→10 … 2→1).
            preferenceKeyManager.getAccountSettings().smsUseTimes().set(11);
            int smsUseTimes = preferenceKeyManager.getAccountSettings().smsUseTimes().get();

            getSmsCaptcha(smsUseTimes);
        }

    }

    private void getSmsCaptcha(int smsUseTimes) {
        // At one or fewer uses left, no request is made and the user is pointed to
        // account-and-password login.
        if (smsUseTimes <= 1) {
            ToastTool.getToast(SecurityCodeLoginActivity.this).showMessage("次数受限，请返回使用帐号密码登录");

        } else {
            // Rereads the shown number field, so a number the user edited is the one that receives
            // the code.
            phoneNumber = adapter.getModel().getShowSearchNum().getText().toString();
            DeviceUtils.getIsDianxin(phoneNumber);
            adapter.getModel().getLoginEditText().setText("");

            // The counter is decremented before the request goes out, so a send that later fails
            // still uses up one try.
            preferenceKeyManager.getAccountSettings().smsUseTimes().set(smsUseTimes - 1);
            time.start();
            getSmsAuthCode(phoneNumber);

            if (isTrue) {
                return;
            } else {
                isTrue = true;
            }

        }
    }

    /**
     * Sends the phone number and typed code to the server. On code 0 the run step also calls
     * checkClearLocalData and setMumberInfo, then onComplete saves the returned account into
     * preferences, sets the result and finishes. Any other code shows the server's description and
     * an error dialog.
     */
    private void commitAuthLogin(final String text) {
        new Runner<>(new BackgroundJob() {
            SyncResponse<GetAuthSmsLoginProto.AuthSMSLoginResponse> response;

            private Contact contact;

            @Override
            public void prepare(Runner.Info info) {
                // The number is taken from the field in prepare, before run sends it, so the
                // request matches what is on screen.
                phoneNumber = adapter.getModel().getShowSearchNum().getText().toString();
                System.out.println("commitAuthLogin phone:" + phoneNumber);

            }

            @Override
            public Object run(Runner.Info info) {

                response = syncAndroidDeviceManager.useAuthSmsCodeLogin(phoneNumber, text);

                System.out.println("==========commitAuthLogin Response =============");
                if (response != null && response.getBody() != null) {

                    int code = response.getBody().getCode();

                    System.out.println("========== Response Code =============" + code);

                    // On success the account-switch cleanup and the member query run here on the
                    // background thread. useAuthSmsCodeLogin has already saved the new account, so
                    // checkClearLocalData compares it with the last one.
                    if (code == 0) {
                        checkClearLocalData();
                        setMumberInfo();
                    }

                }
                return null;

            }

            @Override
            public void onComplete(Runner.Info info, Object bundle) {

                if (response != null && response.getBody() != null) {
                    if (response.getBody().getCode() == 0) {

                        // The token, user ids, expiry and mobile number all come from the response
                        // body and are packed into one KeyValuePare stored as syncAccount.
                        String token = response.getBody().getToken();
                        String userId = response.getBody().getPUserId();
                        Long syncUserId = response.getBody().getSyncUserId();
                        long validTime = response.getBody().getTokenExpires();
                        String phoneNum = response.getBody().getMobileNum();
                        String phone = response.getBody().getMobileNum();

                        // 登陆成功保存登陆信息
                        KeyValuePare syncAccount = new KeyValuePare(phoneNum, "", token, (Long) validTime, syncUserId, userId, phone);
                        preferenceKeyManager.getAccountSettings().syncAccount().set(syncAccount);
                        // Marks this as a code login and clears the no-password flag, so later
                        // readers of these settings can tell which login method was used.
                        preferenceKeyManager.getAccountSettings().codeLogin().set(true);
                        preferenceKeyManager.getAccountSettings().noPasswd21CnLogin().set(false);
                        // Must be set before addResult so the result carries the nonzero login
                        // flag.
                        isAccountLogin = true;
                        // Called after syncAccount is stored, because addResult's getToken and
                        // getUseID read that preference.
                        addResult();
                        // Tells listeners registered with the notify manager that the account has
                        // changed.
                        CoreManagerFactory.getInstance().getPimNotifyManager().changed(Notify.Event.ACCOUNT_CHANGED, null);
                        ToastTool.getToast(getApplicationContext()).showMessage("登录成功!");
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                        }

                        finish();
                    } else {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                        }
                        String desc = response.getBody().getDesc();
                        ToastTool.getToast(getApplicationContext()).showMessage(desc);
                        // The failure path also sets a result, with isAccountLogin unchanged and
                        // whatever account is currently stored.
                        addResult();
                        // isLogin false means pressing OK only closes the dialog and the user
                        // stays on this screen.
                        promptDialog(adapter.getErrorMessage(android.R.attr.type), false);
                    }

                } else {
                    // Unlike the other branches, this dismiss is not wrapped in a try.
                    dialog.dismiss();
                    ToastTool.getToast(SecurityCodeLoginActivity.this).showMessage("验证码错误");

                }

            }

        }).execute();
    }

    /**
     * The background step does nothing, so onComplete runs the post-login steps at once: set the
     * result, compare and clear account data, query member info, show the success toast and
     * finish.
     */
    private void downLoadNameCard() {
        new Runner<>(new BackgroundJob() {
            private Contact contact;

            @Override
            public void prepare(Runner.Info info) {

            }

            @Override
            public Object run(Runner.Info info) {

                return null;

            }

            @Override
            public void onComplete(Runner.Info info, Object bundle) {

                addResult();
                checkClearLocalData();
                setMumberInfo();
                ToastTool.getToast(getApplicationContext()).showMessage("登录成功!");
                finish();
            }

        }).execute();
    }

    /**
     * Turns each contact proto into a NameCard holding the transformed Contact and replaces the
     * wallet's items with the list. A null or empty contact list stores an empty list.
     */
    public void saveNameCard(List<ContactProto.Contact> contacts, List<DownloadPortraitProto.DownloadPortraitData> dataImages) {

        ArrayList<NameCard> items = new ArrayList<>();

        if (null != contacts && contacts.size() > 0) {

            for (int i = 0; i < contacts.size(); i++) {
                NameCard nameCard = new NameCard();

                Contact contact = transformer.transform(contacts.get(i));

                nameCard.setContact(contact);

                // For each contact every portrait is scanned, so the cost is contacts × portraits.
                if (dataImages != null && dataImages.size() > 0) {

                    for (int j = 0; j < dataImages.size(); j++) {

                        DownloadPortraitProto.DownloadPortraitData dataImag = dataImages.get(j);

                        long imageId = dataImag.getPortraitSid();

                        // A portrait is matched when its portrait id equals the contact's card id.
                        // When several match, the last one in the list wins because the loop does
                        // not stop.
                        if (contact.getNameCardId() == imageId) {

                            byte[] blob = dataImag.getPortraitData().getImageData().toByteArray();

                            nameCard.setPortrait(blob);

                        }
                    }

                }
                items.add(nameCard);
            }

        }

        nameCardWallet.setItems(items);
    }

    /**
     * Asks the server to send a code to phoneNum. onComplete only gives feedback, and a null
     * response or a code other than 0 or 3 shows nothing.
     */
    private void getSmsAuthCode(final String phoneNum) {

        new Runner<>(new BackgroundJob() {

            SyncResponse<GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse> authSmsCode;

            @Override
            public void prepare(Runner.Info info) {

            }

            @Override
            public Object run(Runner.Info info) {

                authSmsCode = syncAndroidDeviceManager.getAuthSmsCode(phoneNum);

                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Object bundle) {
                if (authSmsCode != null && authSmsCode.getBody() != null) {

                    int code = authSmsCode.getBody().getCode();

                    // Code 0 means the request was accepted. Code 3 gets a prompt to check the
                    // phone's clock.
                    if (code == 0) {
                        ToastTool.getToast(getApplicationContext()).showMessage("请稍等");
                    } else if (code == 3) {
                        ToastTool.getToast(getApplicationContext()).showMessage("请检查您手机当前时间是否正确");
                    }
                }
            }

        }).execute();

    }

    /**
     * 根据输入内容切换登录按钮背景
     */
    private void setLoginButtonListener(SecurityCodeLoginViewAdapter adapter) {
        // Switches the login button between its active and inactive backgrounds based on whether
        // the code field has text. This also fires when the receiver fills the field.
        loginEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (StringUtils.isNotEmpty(loginEditText.getText().toString())) {
                    commitLogin.setBackgroundResource(R.drawable.btn_blue_bg_selector);
                } else
                    commitLogin.setBackgroundResource(R.drawable.icon_login_btn_no_click);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

    }

    /**
     * With no number from the intent, the server is asked for the number matching the device IMSI.
     * A usable answer fills the hint and the field and requests a code. A null number asks the
     * user to type one, and a nonzero server code leaves the screen unchanged.
     */
    private void setupReceivePhoneNumber() {
        if (StringUtils.isBlank(phoneNumber)) {
            new Runner<>(new BackgroundJob() {

                SyncResponse<GetMobileByImsiProto.GetMobileByIMSIResponse> response;

                @Override
                public void prepare(Runner.Info info) {
                }

                @Override
                public Object run(Runner.Info info) {
                    response = syncAndroidDeviceManager.getMDNByImsi(DeviceUtils.getIMSI(getApplicationContext()));
                    return null;
                }

                @Override
                public void onComplete(Runner.Info info, Object bundle) {
                    if (response != null && response.getBody() != null && response.getBody().getCode() == 0) {
                        // The number comes back in the description field of the response body.
                        String mobileNum = response.getBody().getDesc();
                        phoneNumber = mobileNum;
                        if (null != phoneNumber) {
                            adapter.getModel().getLoginHint().setText("您本次登录号簿助手的【验证码】将会下发到" + phoneNumber + "的手机号上，请点击获取：");
                            adapter.getModel().getShowSearchNum().setText(phoneNumber);

                            // Calls the quota check directly, so opening the screen sends a code
                            // without a tap when a number is found.
                            getSmsCodeMethod();

                        } else {

                            adapter.getModel().getLoginHint().setText("请输入您的中国电信手机号码，点击获取验证码：");
                        }

                    }
                }
            }).execute();
        } else {
            adapter.getModel().getLoginHint().setText("您本次登录号簿助手的【验证码】将会下发到" + phoneNumber + "的手机号上，请点击获取：");
            adapter.getModel().getShowSearchNum().setText(phoneNumber);
            // With a number supplied by the intent, the code request fires immediately during
            // doCreate.
            getSmsCodeMethod();
        }
    }

    /**
     * Packs redirect, title, the stored token and user id, and the login flag into the activity
     * result.
     */
    private void addResult() {
        Intent intent = new Intent();
        intent.putExtra("redirect_url", redirectUrl);
        intent.putExtra("web_title", webTitle);
        intent.putExtra("account_token", getToken());
        intent.putExtra("user_id", getUseID());
        // Sends the fixed value 0x1bd when login succeeded, otherwise 0.
        intent.putExtra("is_account_login_code", isAccountLogin ? 0x1bd : 0);
        // Result code 78 is set without finishing; the activity finishes separately on success.
        setResult(78, intent);

    }

    /**
     * Compares the key of the stored syncAccount with the last logged-in account and, when they
     * differ, deletes the local own card in a background job. It then records the current key as
     * the last account.
     */
    private void checkClearLocalData() {

        String loginmoblie = preferenceKeyManager.getLoginSettings().loginMode().get();
        KeyValuePare syncAccount = preferenceKeyManager.getAccountSettings().syncAccount().get();

        if (syncAccount != null) {
            // 登录的key
            String account = syncAccount.key;

            String lastAccount = "";
            // 上一次登录成功的账号
            if (preferenceKeyManager.getAccountSettings().lastLogInAccount() != null)
                lastAccount = preferenceKeyManager.getAccountSettings().lastLogInAccount().get();

            // Example: last "A" and current "B" delete the card. On the first login lastAccount is
            // blank, so nothing is deleted, and the same account twice deletes nothing.
            if (StringUtils.isNotBlank(account) && StringUtils.isNotBlank(lastAccount) && !account.equals(lastAccount)) {

                new Runner<>(new BackgroundJob() {

                    @Override
                    public void prepare(Runner.Info info) {

                    }

                    @Override
                    public Object run(Runner.Info info) {
                        // 清除名片数据

                        NameCardManager nameCardManager = CoreManagerFactory.getInstance().getNameCardManager();
                        nameCardManager.deleteMycard();
                        return null;

                    }

                    @Override
                    public void onComplete(Runner.Info info, Object bundle) {

                    }

                }).execute();
            }

            // Saved even when no deletion ran, so the next login compares against this account.
            if (StringUtils.isNotBlank(account)) {
                // 保存本次登录的账号
                preferenceKeyManager.getAccountSettings().lastLogInAccount().set(account);

            }


        }
    }

    /**
     * Shows a single-button notice. When isLogin is true, confirming also finishes the activity.
     */
    private void promptDialog(String message, final boolean isLogin) {
        Dialog dialog = DialogFactory.createMessageDialog(SecurityCodeLoginActivity.this, 0, "注意", message, "确定",
                "", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        if (isLogin) {

                            finish();
                        }
                        dialog.dismiss();

                    }

                }, null);
        dialog.show();
    }

    /**
     * Returns the tag field of the stored syncAccount as a String, or "noLoginInfo" when none is
     * stored or reading the preference throws.
     */
    public String getToken() {

        String loginmoblie = preferenceKeyManager.getLoginSettings().loginMode().get();

        KeyValuePare syncAccount;
        try {
            syncAccount = preferenceKeyManager.getAccountSettings().syncAccount().get();
        } catch (Exception e) {
            e.printStackTrace();
            syncAccount = null;
        }

        if (syncAccount != null) {

            return ((String) syncAccount.tag);
        } else {
            return "noLoginInfo";
        }

    }

    /**
     * Returns tag3 of the stored syncAccount as text, or "noLoginInfo" when the account or that
     * field is null.
     */
    public String getUseID() {

        String loginmoblie = preferenceKeyManager.getLoginSettings().loginMode().get();

        KeyValuePare syncAccount = preferenceKeyManager.getAccountSettings().syncAccount().get();

        if (syncAccount != null && syncAccount.tag3 != null) {
            return String.valueOf(syncAccount.tag3);
        } else {
            return "noLoginInfo";
        }

    }

    /**
     * Queries member info on a background thread and ignores the outcome.
     */
    private void setMumberInfo() {
        new Runner<>(new BackgroundJob() {
            @Override
            public void prepare(Runner.Info info) {
            }

            @Override
            public Object run(Runner.Info info) {
                CoreManagerFactory.getInstance().getMemberInfoManager().queryMemberInfo();
                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Object bundle) {
            }
        }).execute();
    }

    class EditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String input = s.toString().trim();
            // A length over 11 also passes the != 3 test, so the warning appears for any trimmed
            // input longer than 11 characters, e.g. a 12-digit entry.
            if (input.length() != 3 && input.length() > 11) {
                ToastTool.getToast(SecurityCodeLoginActivity.this).showMessage("手机号格式不正确");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Receives the local broadcast filtered in doCreate and copies its "extra_login_smscode" value
     * into the code field.
     */
    private class SecurityCodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getStringExtra("extra_login_smscode_number");
            String code = intent.getStringExtra("extra_login_smscode");
            // Setting the text fires the login-button watcher, so a delivered code also enables
            // the login button's active background.
            loginEditText.setText(code);
        }
    }

}
