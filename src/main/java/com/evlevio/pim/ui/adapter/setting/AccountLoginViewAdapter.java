/*
 * Builds and prepares the account login screen. doSetup puts the login layout on the activity and
 * gathers the header, the phone and password inputs, the login, register and forget text buttons,
 * the hint text and the upgrade layout into an AccountLoginViewModel. setupView then works on that
 * model: it asks the account manager for a stored account, sets the header title from a string
 * resource, passes both inputs through DeviceUtils, swallows long presses on them and hides the
 * upgrade layout. getErrorMessage is separate and turns a numeric login error code into text for
 * the user.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.ui.view.HeaderView;

public class AccountLoginViewAdapter extends ViewAdapter<AccountLoginViewAdapter.AccountLoginViewModel> {
    private static final Log logger = Log.build(AccountLoginViewAdapter.class);
    public boolean checked = true;
    /**
     * Two drawable ids, with the checked image at index 0 and the unchecked image at index 1.
     */
    protected int[] checkImageView = {
            R.drawable.ic_checkbox_checked,
            R.drawable.ic_checkbox_unchecked
    };
    private boolean serviceReady = false;

    /**
     * Holds whatever accountManager.hasAccount() returned during the last setupView call, and is
     * null before the first call.
     */
    public KeyValuePare keyValuePare;
    /**
     * Both managers come from the shared CoreManagerFactory instance through field initializers,
     * so they are set before the constructor body runs.
     */
    public PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();
    public PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

    public AccountLoginViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected AccountLoginViewModel doSetup() {
        Activity activity = getActivity();
        // The layout must be set before the lookups below, because findViewById on an activity
        // without content returns null.
        activity.setContentView(R.layout.login_activity);

        AccountLoginViewModel model = new AccountLoginViewModel();
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));

        model.setPhoneNumber((EditText) activity.findViewById(R.id.phoneNumber));
        model.setPassword((EditText) activity.findViewById(R.id.password));
        model.setBtnLogin((TextView) activity.findViewById(R.id.text_login));
        model.setBtnRegister((TextView) activity.findViewById(R.id.account_set_login_text));
        model.setBtnForget((TextView) activity.findViewById(R.id.account_set_forget_text));
        model.setLoginHintText((TextView) activity.findViewById(R.id.login_hint_text));

        // This layout is looked up here but setupView hides it.
        model.setLayoutUpgradeToCTPass((LinearLayout) activity.findViewById(R.id.upgrade_to_ctpass_layout));
        return model;
    }

    /**
     * Every step reads views through getModel(), so this needs the model that doSetup builds. The
     * context is used only to resolve the title string.
     */
    public void setupView(Context context) {
        keyValuePare = accountManager.hasAccount();
        getModel().getHeaderView().setMiddleView(context.getResources().getString(R.string.account_login_view_title));
        // The same DeviceUtils call is applied to the phone input here and to the password input
        // below, so both inputs get the same key handling.
        DeviceUtils.setEditTextOnKey(getModel().getPhoneNumber());
        // long clicks are consumed so no text selection menu appears
        getModel().getPhoneNumber().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        DeviceUtils.setEditTextOnKey(getModel().getPassword());
        getModel().getPassword().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // The layout is hidden unconditionally, so the upgrade entry stays hidden after setupView
        // whatever the account state is.
        getModel().getLayoutUpgradeToCTPass().setVisibility(View.GONE);

    }


    /**
     * The lookup is a pure switch with no side effects. -1 has its own message; 1, 3, 4, 5 and 7
     * share one text; 9 through 13 share another; 2 and 72 share a third; and 14 has its own. For
     * example, 11 returns the same string as 9, and 72 returns the same string as 2.
     */
    public String getErrorMessage(int errorCode) {
        // This starting value is what codes 6 and 8, and any code not listed, get back. For
        // example, 0 or 99 go to the default branch and return this text unchanged.
        String welcomeMessage = "未知错误，详情请咨询当地运营商。";
        switch (errorCode) {
            case -1:
                welcomeMessage = "网络异常，请检查网络连接！";
                break;
            case 1:
                welcomeMessage = "天翼帐号状态异常，详情请咨询当地运营商。";
                break;
            case 2:
                welcomeMessage = "密码过于简单或首次登录，请重置密码。";
                break;
            case 3:
                welcomeMessage = "天翼帐号状态异常，详情请咨询当地运营商。";
                break;
            case 4:
                welcomeMessage = "天翼帐号状态异常，详情请咨询当地运营商。";
                break;
            case 5:
                welcomeMessage = "天翼帐号状态异常，详情请咨询当地运营商。";
                break;
            case 6:
                welcomeMessage = "未知错误，详情请咨询当地运营商。";
                break;
            case 7:
                welcomeMessage = "天翼帐号状态异常，详情请咨询当地运营商。";
                break;
            case 8:
                welcomeMessage = "未知错误，详情请咨询当地运营商。";
                break;
            case 9:
                welcomeMessage = "帐号或密码错误，请重新输入。";
                break;
            case 10:
                welcomeMessage = "帐号或密码错误，请重新输入。";
                break;
            case 11:
                welcomeMessage = "帐号或密码错误，请重新输入。";
                break;
            case 12:
                welcomeMessage = "帐号或密码错误，请重新输入。";
                break;
            case 13:
                welcomeMessage = "帐号或密码错误，请重新输入。";
                break;
            case 14:
                welcomeMessage = "您重试的次数过多，请稍后在登录。";
                break;
            case 72:
                welcomeMessage = "密码过于简单或首次登录，请重置密码。";
                break;
            default:
                break;
        }
        return welcomeMessage;
    }

    /**
     * Plain holder of view references that are filled only by doSetup's setters.
     */
    public static class AccountLoginViewModel extends ViewModel {
        private HeaderView headerView;
        private EditText phoneNumber;
        private EditText password;
        private TextView btnLogin;
        private TextView btnRegister;
        private TextView btnForget;
        private TextView loginHintText;
        private LinearLayout layoutUpgradeToCTPass;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public EditText getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(EditText phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public EditText getPassword() {
            return password;
        }

        public void setPassword(EditText password) {
            this.password = password;
        }

        public TextView getBtnLogin() {
            return btnLogin;
        }

        public void setBtnLogin(TextView btnLogin) {
            this.btnLogin = btnLogin;
        }

        public TextView getBtnRegister() {
            return btnRegister;
        }

        public void setBtnRegister(TextView btnRegister) {
            this.btnRegister = btnRegister;
        }

        public TextView getBtnForget() {
            return btnForget;
        }

        public void setBtnForget(TextView btnForget) {
            this.btnForget = btnForget;
        }

        public TextView getLoginHintText() {
            return loginHintText;
        }

        public void setLoginHintText(TextView loginHintText) {
            this.loginHintText = loginHintText;
        }

        public LinearLayout getLayoutUpgradeToCTPass() {
            return layoutUpgradeToCTPass;
        }

        public void setLayoutUpgradeToCTPass(LinearLayout layoutUpgradeToCTPass) {
            this.layoutUpgradeToCTPass = layoutUpgradeToCTPass;
        }
    }

}
