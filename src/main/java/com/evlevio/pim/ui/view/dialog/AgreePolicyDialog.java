/*
 * Shows a consent dialog with a prompt whose two policy titles are tappable links, two checkboxes
 * with captions, and confirm and cancel buttons. The dialog's constructor inflates the layout and
 * builds the linked prompt. The nested Builder collects texts, colors, initial checkbox states and
 * listeners, and its build creates a fresh, non-cancelable dialog and wires everything onto it.
 * Link taps in the prompt go through two stored listener fields, which build fills with the same
 * listeners it puts on the caption text views. Confirm reports the checkbox states at tap time to
 * either a two-boolean callback or a plain click listener.
 */
package com.evlevio.pim.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evlevio.pim.R;

public class AgreePolicyDialog extends Dialog {

    private CheckBox cbUserPolicy;
    private CheckBox cbPrivacyPolicy;
    private TextView tvUserPolicy;
    private TextView tvPlicyPrompt;
    private TextView tvPrivacyPolicy;
    private Button btnConfirm;
    private Button btnCancel;

    private Context context;
    /**
     * Called by the link spans when the user-agreement and privacy-policy titles are tapped; they
     * are read at tap time, so they can be set after the spans are built.
     */
    private View.OnClickListener userPolicyListener;
    private View.OnClickListener privacyPolicyListener;

    public AgreePolicyDialog(@NonNull Context context) {
        this(context, R.style.dialog_translucent);
    }

    public AgreePolicyDialog(@NonNull Context context, int themeResId) {
        super(context,themeResId);
        this.context = context;
        setupViews();
    }

    private void setupViews() {
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.agree_policy_dialog_layout, null);
        setContentView(dialogLayout);

        cbUserPolicy = dialogLayout.findViewById(R.id.cb_user_policy);
        cbPrivacyPolicy = dialogLayout.findViewById(R.id.cb_privacy_policy);
        tvUserPolicy = dialogLayout.findViewById(R.id.tv_user_policy);
        tvPlicyPrompt = dialogLayout.findViewById(R.id.tv_policy_prompt);
        tvPrivacyPolicy = dialogLayout.findViewById(R.id.tv_privacy_policy);
        btnConfirm = dialogLayout.findViewById(R.id.btn_confirm);
        btnCancel = dialogLayout.findViewById(R.id.btn_cancel);

        tvPlicyPrompt.setText(getClickableSpan());
        tvPlicyPrompt.setMovementMethod(ScrollingMovementMethod.getInstance());
        // LinkMovementMethod is what delivers taps to the ClickableSpans; as a subclass of
        // ScrollingMovementMethod it also scrolls long text.
        tvPlicyPrompt.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps a tapped link from flashing a colored background.
        tvPlicyPrompt.setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));
    }

    /**
     * Handler for the user-agreement title, the first literal in getClickableSpan; the span calls
     * it without a null check, so it must be set before that link is tapped.
     */
    public void setSpannableString1Listener(View.OnClickListener l){
        this.userPolicyListener = l;
    }

    /**
     * Same rule for the privacy-policy title, the second literal.
     */
    public void setSpannableString2Listener(View.OnClickListener l){
        this.privacyPolicyListener = l;
    }

    /**
     * Builds the prompt and turns each policy title into a colored, non-underlined link. Each
     * range starts where indexOf finds the title in the full text and ends at that start plus the
     * title's length. The privacy title is 10 characters and the user-agreement title 12, so a
     * title found at index s spans [s, s+10) or [s, s+12). indexOf returns only the first
     * occurrence, so a repeated title is linked once. A title missing from the text would give a
     * start of -1, and setSpan would then throw IndexOutOfBoundsException.
     */
    private SpannableString getClickableSpan(){
        String spannableString1 = "《号簿助手用户服务协议》";
        String spannableString2 = "《号簿助手隐私政策》";
        SpannableString spannableString = new SpannableString("      感谢您下载号簿助手！\n      " +
                "请您充分了解在使用本软件过程中我们会如何收集、存储、保护、使用及共享您的个人信息的情形，关于您的个人信息相关问题详见" + spannableString2 +
                "和" + spannableString1 + "。我们会在您授权同意以下权限后才收集必要的信息：\n" +
                "      终端存储空间权限 ：加载H5页面、启动画面、联系人头像、降低流量消耗\n" +
                "      通讯录权限和获得已知账户权限：通讯录展示、备份、骚扰电话一键投诉\n" +
                "      通话记录权限：通话记录备份、骚扰电话一键投诉\n" +
                "      本机摄像头及相册权限：为联系人及个人上传头像，名片扫一扫");
        int color = Color.parseColor("#ff69A932");
        int spannable1StartIndex = spannableString.toString().indexOf(spannableString1);
        int spannable1EndIndex = spannable1StartIndex + spannableString1.length();
        int spannable2StartIndex = spannableString.toString().indexOf(spannableString2);
        int spannable2EndIndex = spannable2StartIndex + spannableString2.length();


        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                AgreePolicyDialog.this.privacyPolicyListener.onClick(view);
            }

            // Skipping super keeps the span from changing the text color and turns off the default
            // underline; the color comes from the ForegroundColorSpan added next.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        },spannable2StartIndex, spannable2EndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color),
                spannable2StartIndex, spannable2EndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                AgreePolicyDialog.this.userPolicyListener.onClick(view);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        },spannable1StartIndex, spannable1EndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color),
                spannable1StartIndex, spannable1EndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Collects settings in plain fields; nothing reaches a dialog until build. Unset colors stay
     * 0, which setTextColor treats as fully transparent, so a caption stays invisible unless a
     * color is given; unset strings show as empty text.
     */
    public static class Builder{
        /**
         * Null until build first runs; getInstance returns it.
         */
        private AgreePolicyDialog instance;
        private Context context;
        private String userPolicyStr;
        private String privacyPolicyStr;
        private int userPolicyColor;
        private int privacyPolicyColor;
        private boolean cbUserPolicyChecked;
        private boolean cbPrivacyPolicyChecked;
        private PolicyConfirmClickListener policyConfirmClickListener;
        private View.OnClickListener confirmClickListener;
        private View.OnClickListener cancelClickListener;
        private View.OnClickListener userPolicyClickListener;
        private View.OnClickListener privacyPolicyClickListener;
        private View.OnClickListener tvUserClickListener;
        private View.OnClickListener tvPrivacyClickListener;

        private View.OnClickListener userPolicyTextLinkListener;
        private View.OnClickListener privacyPolicyTextLinkListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder buildUserPolicyStr(String userPolicyStr) {
            this.userPolicyStr = userPolicyStr;
            return this;
        }

        public Builder buildPrivacyPolicyStr(String privacyPolicyStr) {
            this.privacyPolicyStr = privacyPolicyStr;
            return this;
        }

        /**
         * Takes a packed ARGB color int such as 0xFF000000, not a color resource id.
         */
        public Builder buildUserPolicyTextColor(int userPolicyColor) {
            this.userPolicyColor = userPolicyColor;
            return this;
        }

        public Builder buildPrivacyPolicyColor(int privacyPolicyColor) {
            this.privacyPolicyColor = privacyPolicyColor;
            return this;
        }

        /**
         * Overloaded with the View.OnClickListener version below; this one takes precedence in
         * build(), which reads both checkbox states when confirm is tapped.
         */
        public Builder buildPositiveListener(PolicyConfirmClickListener policyConfirmClickListener) {
            this.policyConfirmClickListener = policyConfirmClickListener;
            return this;
        }

        /**
         * The listener stored here is applied in build() when no PolicyConfirmClickListener is set.
         */
        public Builder buildPositiveListener(View.OnClickListener confirmClickListener) {
            this.confirmClickListener = confirmClickListener;
            return this;
        }

        /**
         * Passed straight to the cancel button; with none set, tapping the button runs no handler.
         */
        public Builder buildNegativeListener(View.OnClickListener cancelClickListener) {
            this.cancelClickListener = cancelClickListener;
            return this;
        }
        /**
         * Listeners for taps on the checkboxes themselves; a checkbox toggles before its click
         * listener runs.
         */
        public Builder buildUserPolicyClickListener(View.OnClickListener userPolicyClickListener) {
            this.userPolicyClickListener = userPolicyClickListener;
            return this;
        }
        public Builder buildPrivacyPolicyClickListener(View.OnClickListener privacyPolicyClickListener) {
            this.privacyPolicyClickListener = privacyPolicyClickListener;
            return this;
        }

       /**
        * One listener serves both the user-agreement caption and the matching link in the prompt.
        */
       public Builder buildTvUserClickListener(View.OnClickListener l) {
           this.tvUserClickListener = l;
           this.userPolicyTextLinkListener = l;
           return  this;
       }

        /**
         * Same pairing for the privacy caption and the privacy link.
         */
        public Builder buildTvPrivacyClickListener(View.OnClickListener l) {
            this.tvPrivacyClickListener = l;
            this.privacyPolicyTextLinkListener = l;
            return  this;
        }


        public boolean isCbUserPolicyChecked() {
            return cbUserPolicyChecked;
        }

        /**
         * Initial checked state for the next build; it does not return the builder, so call it on
         * its own before build.
         */
        public void setCbUserPolicyChecked(boolean cbUserPolicyChecked) {
            this.cbUserPolicyChecked = cbUserPolicyChecked;
        }

        public boolean isCbPrivacyPolicyChecked() {
            return cbPrivacyPolicyChecked;
        }

        public void setCbPrivacyPolicyChecked(boolean cbPrivacyPolicyChecked) {
            this.cbPrivacyPolicyChecked = cbPrivacyPolicyChecked;
        }

        /**
         * Returns the dialog from the latest build, or null if build has not run.
         */
        public AgreePolicyDialog getInstance() {
            return instance;
        }

        /**
         * Builds a new dialog on every call. The confirm handler calls policyConfirmClickListener,
         * or confirmClickListener when it is unset, so one of them must have been set before the
         * user taps confirm.
         */
        public AgreePolicyDialog build(){
            instance = new AgreePolicyDialog(context);
            // Texts, colors and checked states are copied into the views now; later builder
            // changes to them reach only the next build.
            instance.cbPrivacyPolicy.setChecked(cbPrivacyPolicyChecked);
            instance.cbUserPolicy.setChecked(cbUserPolicyChecked);
            instance.tvUserPolicy.setText(userPolicyStr);
            instance.tvUserPolicy.setTextColor(userPolicyColor);
            instance.tvPrivacyPolicy.setText(privacyPolicyStr);
            instance.tvPrivacyPolicy.setTextColor(privacyPolicyColor);
            instance.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // States are read when confirm is tapped, so they reflect the user's toggling.
                    // Example: with only the privacy box ticked, the callback gets onClick(false,
                    // true), user state first.
                    boolean isPrivacyPolicyChecked = instance.cbPrivacyPolicy.isChecked();
                    boolean isUserPolicyChecked = instance.cbUserPolicy.isChecked();
                    if (policyConfirmClickListener != null) {
                        policyConfirmClickListener.onClick(isUserPolicyChecked, isPrivacyPolicyChecked);
                    } else {
                        confirmClickListener.onClick(view);
                    }
                }
            });
            instance.btnCancel.setOnClickListener(cancelClickListener);
            // The prompt links get the same listeners as the caption text views, so a link tap and
            // a caption tap act alike.
            instance.setSpannableString1Listener(tvUserClickListener);
            instance.setSpannableString2Listener(tvPrivacyClickListener);
            instance.tvUserPolicy.setOnClickListener(tvUserClickListener);
            instance.tvPrivacyPolicy.setOnClickListener(tvPrivacyClickListener);
            instance.cbUserPolicy.setOnClickListener(userPolicyClickListener);
            instance.cbPrivacyPolicy.setOnClickListener(privacyPolicyClickListener);
            // The back key and outside taps no longer close the dialog, and nothing wired here
            // dismisses it, so the confirm and cancel listeners given to the builder have to.
            instance.setCancelable(false);
            return instance;
        }
    }

    /**
     * Receives the user-agreement state first and the privacy-policy state second.
     */
    public interface PolicyConfirmClickListener{
        void onClick(boolean isUserPolicyChecked, boolean isPrivacyPolicyChecked);
    }

}
