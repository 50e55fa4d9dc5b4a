package com.evlevio.pim;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evlevio.pim.activity.SmsObserver;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.utils.ClickUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.SMSVerificationViewAdapter;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import dalvavex.proto.message.GetAuthSmsLoginProto;
import dalvavex.proto.message.GetAuthSmsVcodeProto;

/**
 * 短信验证码登录页面
 */
public class SMSVerificationActivity extends ActivityView<SMSVerificationViewAdapter> {

    private String webTitle;
    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
    public PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    /**
     * Created in initView and started on every code request.
     */
    private TimeCount time;
    private EditText loginEditText;
    private Button submit;
    private Button commitLogin;
    /**
     * True while smsObserver is registered. It stops a second registration on repeated requests
     * and tells doPause whether there is anything to unregister.
     */
    private boolean isTrue = false;
    private SmsObserver smsObserver;
    /**
     * The Message.what value that handler treats as a received code, with code and address in the
     * message's data bundle.
     */
    public static final int MSG_RECEIVER_CODE = 1;
    private SMSVerificationViewAdapter adapter;
    private Dialog dialog;
    private String redirectUrl;

    /**
     * 处理短信验证码监听，并自动填写
     */
    private Handler handler = new Handler() {

        // The no-argument Handler binds to the looper of the thread that creates the activity, the
        // main thread, so it may update views.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //收到短信
                case MSG_RECEIVER_CODE:
                    String code = (String) msg.getData().get("code");
                    String address = (String) msg.getData().get("address");
                    //vivo设备不自动填写验证码
                    if (Device.isVivo() == false) {
                        loginEditText.setText(code);
                    }
                    // The hint is rewritten after every received code, whether or not the field
                    // was filled, and reads the number from tag5 again.
                    adapter.getModel().getLoginHint().setText("您本次登录号簿助手的【验证码】已经下发到" + preferenceKeyManager.getAccountSettings().syncAccount().get().tag5.toString() + "的手机，请输入验证：");
                    break;
            }
        }
    };

    @Override
    protected SMSVerificationViewAdapter initializeAdapter() {
        return new SMSVerificationViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, final SMSVerificationViewAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        // Kept in a field because handler, getSmsCodeMethod and the background jobs read the model
        // outside doCreate.
        this.adapter = adapter;
        initView(adapter);
        setupViewListener(adapter);

    }

    private void initView(SMSVerificationViewAdapter adapter) {
        //时间倒计时
        time = new TimeCount(60000, 1000);
        loginEditText = adapter.getModel().getLoginEditText();
        submit = adapter.getModel().getLoginSubmit();
        commitLogin = adapter.getModel().getCommitLogin();
        // When tag5 yields a number, it is put in the number field and a code is requested at
        // once, without the user pressing submit.
        if(preferenceKeyManager.getAccountSettings().syncAccount().get().tag5.toString()!=null){
            adapter.getModel().getLoginHint().setText("您本次阅读加密短信的【验证码】将会下发到" + preferenceKeyManager.getAccountSettings().syncAccount().get().tag5.toString() + "的手机号上，请点击获取：");
            adapter.getModel().getShowSearchNum().setText(preferenceKeyManager.getAccountSettings().syncAccount().get().tag5.toString());
            getSmsCodeMethod();
        }else {
            adapter.getModel().getLoginHint().setText("请输入您的中国电信手机号码，点击获取验证码：");
        }

        // The watcher warns when the trimmed number is longer than 11 characters.
        adapter.getModel().getShowSearchNum().addTextChangedListener(new EditChangedListener());
    }

    /**
     * 恢复标题栏背景不透明
     *
     * @param adapter
     */
    @Override
    protected void doResume(SMSVerificationViewAdapter adapter) {
        super.doResume(adapter);
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
    }


    @Override
    protected void doPause(SMSVerificationViewAdapter adapter) {
        super.doPause(adapter);
        // After a pause the observer is not restored on resume; it is registered again only when
        // another code is requested. A code that arrives in between is not filled in.
        if (isTrue) {
            getContentResolver().unregisterContentObserver(smsObserver);
            isTrue = false;
        }
    }

    /**
     * 界面控件监听
     * 设置监听
     *
     * @param adapter
     */
    private void setupViewListener(final SMSVerificationViewAdapter adapter) {

        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loginEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Switches to a numeric keyboard on touch. Returning false leaves the event
                // unconsumed, so the field still takes focus and places the cursor.
                loginEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                return false;
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSmsCodeMethod();
            }
        });

        setLoginButtonListener(adapter);
        commitLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickUtils.isFastClick reports a quick repeat tap, the tap is dropped
                // before any dialog is made.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // A dialog is created on every accepted tap but shown only when a code is present.
                // commitAuthLogin dismisses it on failure.
                dialog = DialogFactory.createLoadingDialog(SMSVerificationActivity.this, "正在认证信息...");
                DeviceUtils.hideKeyBoard(getApplicationContext(), loginEditText);
                String code = loginEditText.getText().toString();
                // An empty code shows a toast and nothing is sent.
                if (!StringUtils.isNotEmpty(code)) {
                    ToastTool.getToast(getApplicationContext()).showMessage("验证不能为空");
                } else {
                    dialog.show();
                    commitAuthLogin(code);
                }
            }
        });
    }

    private void getSmsCodeMethod() {
        // Without a connection nothing starts: no countdown, no request and no observer.
        if (!Connection.checkConnection(this)) {
            ToastTool.getToast(this).showMessage("请检查网络");
        } else {
            // Clears the previous entry before a new code is requested.
            adapter.getModel().getLoginEditText().setText("");
            // Locks the request button for 60 s; onTick keeps it unclickable while the countdown
            // runs.
            time.start();

            // The number is trimmed from the visible field, so edits to that field change which
            // number gets the code.
            getSmsAuthCode(adapter.getModel().getShowSearchNum().getText().toString().trim());
            if (!isTrue) {
                smsObserver = new SmsObserver(SMSVerificationActivity.this, handler);
                Uri uri = Uri.parse("content://sms");
                getContentResolver().registerContentObserver(uri, true, smsObserver);
                isTrue = true;
            }

        }
    }

    /**
     * 点击登录，提交信息
     */
    private void commitAuthLogin(final String code) {
        // run stores the server reply in the job's response field, and onComplete reads it back.
        // Nothing travels through the return value or the attachment.
        new Runner<>(new BackgroundJob<Object>() {
            SyncResponse<GetAuthSmsLoginProto.AuthSMSLoginResponse> response;

            @Override
            public void prepare(Runner.Info context) {

            }

            @Override
            public Object run(Runner.Info info) {
                response = syncAndroidDeviceManager.useAuthSmsCodeLogin(adapter.getModel().getShowSearchNum().getText().toString().trim(), code);
                return null;
            }

            @Override
            public void onComplete(Runner.Info context, Object attachment) {
                // Only body code 0 counts as success. A non-zero code shows the server's desc, and
                // a null response or body is reported as a wrong code.
                if (response != null && response.getBody() != null) {
                    if (response.getBody().getCode() == 0) {
                        // Sets the application-wide success flag before closing the screen. The
                        // dialog is dismissed only on the failure paths.
                        PimApplication.authenticationIsSucceed = true;
                        SMSVerificationActivity.this.finish();
                    } else {
                        dialog.dismiss();
                        String desc = response.getBody().getDesc();
                        ToastTool.getToast(getApplicationContext()).showMessage(desc);
                    }
                } else {
                    dialog.dismiss();
                    ToastTool.getToast(SMSVerificationActivity.this).showMessage("验证码错误");
                }

            }
        }).execute();

    }

    /**
     * 获取短信验证码
     */
    private void getSmsAuthCode(final String phone) {
        new Runner<>(new BackgroundJob<Object>() {
            SyncResponse<GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse> authSmsCode;
            @Override
            public void prepare(Runner.Info context) {
            }

            @Override
            public Object run(Runner.Info info) {
                // As in commitAuthLogin, the result is passed to onComplete through the
                // authSmsCode field.
                authSmsCode = syncAndroidDeviceManager.getAuthSmsCode(phone);
                return null;
            }

            @Override
            public void onComplete(Runner.Info context, Object attachment) {
                if(authSmsCode!=null&&authSmsCode.getBody() != null){
                    int code = authSmsCode.getBody().getCode();
                    // Only codes 0 and 3 show a toast. Any other code, or a null response or body,
                    // shows nothing, and the countdown runs on in every case.
                    if(code == 0){
                        ToastTool.getToast(getApplicationContext()).showMessage("请稍等");
                    }else if(code == 3){
                        ToastTool.getToast(getApplicationContext()).showMessage("请检查您手机当前时间是否正确");
                    }
                }
            }
        }).execute();
    }

    /**
     * 监测登录按钮是否可用
     */
    private void setLoginButtonListener(SMSVerificationViewAdapter adapter) {
        // Only the button background follows whether the code field is empty. commitLogin stays
        // clickable, and its click handler does its own empty check.
        loginEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isNotEmpty(loginEditText.getText().toString())) {
                    commitLogin.setBackgroundResource(R.drawable.btn_blue_bg_selector);
                } else {
                    commitLogin.setBackgroundResource(R.drawable.icon_login_btn_no_click);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 时间倒计时
     */

    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Runs once 60 s have passed and restores the button's label and clickability.
            submit.setText("获取验证码");
            submit.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            submit.setClickable(false);
            // Integer division drops the fraction, so 59999 ms left shows "59s" and 999 ms shows
            // "0s".
            submit.setText(millisUntilFinished / 1000 + "s");
        }
    }

    /**
     * 手机号超过11位时提示格式不正确
     */
    class EditChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            String contents = charSequence.toString().trim();
            // A trimmed length of 12 or more shows the warning on every change. For example,
            // typing a twelfth and then a thirteenth digit shows it twice, while shorter numbers
            // are never checked.
            if (contents.length() != 3) {
                if (contents.length() > 11) {
                    ToastTool.getToast(SMSVerificationActivity.this).showMessage("手机号格式不正确");
                }
            }

        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }
}
