/*
 * Builds a crank-call report form: an icon menu of four call categories, text views for the
 * answering number, connect time and call duration, a submit button and an intercept checkbox. The
 * constructor runs Container.build, which inflates the layout into a separate Dialog held in the
 * dialog field rather than into this Dialog, so callers show getDialog() and reach each view
 * through getContainer(). Container is an inner class that reads the outer context and writes the
 * outer dialog, so context has to be set before build runs.
 */
package com.evlevio.pim.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;

public class CallListCrankCallDialog extends Dialog {

    /**
     * Holds the Dialog that actually displays the inflated layout; it is null until
     * Container.build assigns it and is replaced each time build runs.
     */
    private Dialog dialog = null;
    /**
     * Read by Container.build for inflation and for creating each item, so it is assigned before
     * the container is built.
     */
    private Context context;
    private Container container;

    /**
     * Passes the translucent dialog style to super, then stores context before building the
     * container, because build reads it.
     */
    public CallListCrankCallDialog(Context context, int themeResId) {
        super(context, R.style.dialog_translucent);
        this.context = context;
        container = new Container().build();
    }

    /**
     * Delegates to the two-argument constructor, which already builds a container. It then asks
     * for no title bar on this outer Dialog and builds the container again, so getContainer and
     * getDialog return the objects from this second build.
     */
    public CallListCrankCallDialog(Context context) {
        this(context, R.style.dialog_translucent);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
        container = new Container().build();
    }

    /**
     * Returns the Dialog to show; its content is the layout set in build, and it is a different
     * object from this instance.
     */
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Each view in the returned container is null if the layout has no view with its id, since
     * findViewById returns null in that case.
     */
    public Container getContainer() {
        return container;
    }

    /**
     * Keeps references to the form's views. Its setters only swap the stored reference: the
     * displayed content is fixed when build calls setContentView, so a replacement view is not
     * shown.
     */
    public class Container {

        /** 对话框标题 */
        private TextView crankCallReportingTitleText;

        /** 关闭 */
        private ImageView crankCallReportingCloseImage;

        /** 响一声 */
        private MarkInterceptTypeItem.ListItemBuilder ringOutItem;

        /** 呼死你 */
        private MarkInterceptTypeItem.ListItemBuilder callDeathItem;

        /** 频繁骚扰 */
        private MarkInterceptTypeItem.ListItemBuilder requentHarassingItem;

        /** 其他 */
        private MarkInterceptTypeItem.ListItemBuilder crankCallOtherItem;

        /** 应答号码 */
        private TextView answerPhoneNumberText;

        /** 改变号码 */
        private TextView changePhoneNumberText;

        /** 接通时间 */
        private TextView callConnectTimeText;

        /** 通话时长 */
        private TextView callDurationTimeText;

        /** 提交 */
        private Button crankCallReportingSubmitButton;

        /** 开启拦截 */
        private CheckBox interceptReportingCheckBox;

        /** 第一排的收纳容器 */
        private LinearLayout crankCallReportingMenuLeftLayout;

        /** 第二排的收纳容器 左 */
        private LinearLayout crankCallReportingMenuMiddleLayout;

        /** 第二排的收纳容器 右 */
        private LinearLayout crankCallReportingMenuRightLayout;

        /**
         * Creates a new translucent Dialog, inflates the layout with no parent, finds the views by
         * id, fills the first-row container with the four category items and sets the layout as
         * the dialog's content. With a null root, the root element's layout attributes are not
         * resolved against a parent.
         */
        public Container build() {

            dialog = new Dialog(context, R.style.dialog_translucent);
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.call_list_crank_call_dialog2, null);
            // Each cast assumes that the view with that id has the named type; a mismatch throws
            // ClassCastException.
            crankCallReportingTitleText = (TextView)layout.findViewById(R.id.intercept_reporting_title);
            crankCallReportingCloseImage = (ImageView)layout.findViewById(R.id.intercept_reporting_close);
            crankCallReportingMenuLeftLayout = (LinearLayout)layout.findViewById(R.id.intercept_reporting_menu_left);
            crankCallReportingMenuMiddleLayout = (LinearLayout)layout.findViewById(R.id.intercept_reporting_menu_middle);
            crankCallReportingMenuRightLayout = (LinearLayout)layout.findViewById(R.id.intercept_reporting_menu_right);

            // Each category gets its own MarkInterceptTypeItem, so each item has its own builder
            // and can be configured separately.
            ringOutItem = new MarkInterceptTypeItem(context).builder();
            callDeathItem = new MarkInterceptTypeItem(context).builder();
            requentHarassingItem = new MarkInterceptTypeItem(context).builder();
            crankCallOtherItem = new MarkInterceptTypeItem(context).builder();

            // All four items go into the first-row container, attached in the order ring-once,
            // frequent harassment, call-bombing, other, which differs from the order they were
            // created in.
            ringOutItem.setIconItemImage(R.drawable.ic_xiangyisheng).setIconItemText("响一声");
            ringOutItem.attach(crankCallReportingMenuLeftLayout, false);

            requentHarassingItem.setIconItemImage(R.drawable.ic_pinfansaorao).setIconItemText("频繁骚扰");
            requentHarassingItem.attach(crankCallReportingMenuLeftLayout, false);

            callDeathItem.setIconItemImage(R.drawable.ic_husini).setIconItemText("呼死你");
            callDeathItem.attach(crankCallReportingMenuLeftLayout, false);

            crankCallOtherItem.setIconItemImage(R.drawable.ic_other).setIconItemText("其他");
            crankCallOtherItem.attach(crankCallReportingMenuLeftLayout, false);

            answerPhoneNumberText = (TextView)layout.findViewById(R.id.answer_phone_number_text);
            callConnectTimeText = (TextView)layout.findViewById(R.id.call_connect_time_text);
            callDurationTimeText = (TextView)layout.findViewById(R.id.call_duration_time_text);
            changePhoneNumberText = (TextView)layout.findViewById(R.id.change_phone_number_text);
            crankCallReportingSubmitButton = (Button)layout.findViewById(R.id.intercept_reporting_submit_button);
            interceptReportingCheckBox = (CheckBox)layout.findViewById(R.id.intercept_reporting_check_box);

            // The content is set last, so the dialog receives the fully populated view tree, and
            // getDialog is usable once build returns.
            dialog.setContentView(layout);

            // Returning this lets each constructor create and assign the container in one
            // expression.
            return this;
        }


        public TextView getCrankCallReportingTitleText() {
            return crankCallReportingTitleText;
        }

        public void setCrankCallReportingTitleText(TextView crankCallReportingTitleText) {
            this.crankCallReportingTitleText = crankCallReportingTitleText;
        }

        public ImageView getCrankCallReportingCloseImage() {
            return crankCallReportingCloseImage;
        }

        public void setCrankCallReportingCloseImage(ImageView crankCallReportingCloseImage) {
            this.crankCallReportingCloseImage = crankCallReportingCloseImage;
        }

        public MarkInterceptTypeItem.ListItemBuilder getRingOutItem() {
            return ringOutItem;
        }

        /**
         * Replacing the builder does not detach the item already added to the first-row container
         * in build.
         */
        public void setRingOutItem(MarkInterceptTypeItem.ListItemBuilder ringOutItem) {
            this.ringOutItem = ringOutItem;
        }

        public MarkInterceptTypeItem.ListItemBuilder getCallDeathItem() {
            return callDeathItem;
        }

        public void setCallDeathItem(MarkInterceptTypeItem.ListItemBuilder callDeathItem) {
            this.callDeathItem = callDeathItem;
        }

        public MarkInterceptTypeItem.ListItemBuilder getRequentHarassingItem() {
            return requentHarassingItem;
        }

        public void setRequentHarassingItem(MarkInterceptTypeItem.ListItemBuilder requentHarassingItem) {
            this.requentHarassingItem = requentHarassingItem;
        }

        public MarkInterceptTypeItem.ListItemBuilder getCrankCallOtherItem() {
            return crankCallOtherItem;
        }

        public void setCrankCallOtherItem(MarkInterceptTypeItem.ListItemBuilder crankCallOtherItem) {
            this.crankCallOtherItem = crankCallOtherItem;
        }

        public TextView getAnswerPhoneNumberText() {
            return answerPhoneNumberText;
        }

        public void setAnswerPhoneNumberText(TextView answerPhoneNumberText) {
            this.answerPhoneNumberText = answerPhoneNumberText;
        }

        public TextView getChangePhoneNumberText() {
            return changePhoneNumberText;
        }

        public void setChangePhoneNumberText(TextView changePhoneNumberText) {
            this.changePhoneNumberText = changePhoneNumberText;
        }

        public TextView getCallConnectTimeText() {
            return callConnectTimeText;
        }

        public void setCallConnectTimeText(TextView callConnectTimeText) {
            this.callConnectTimeText = callConnectTimeText;
        }

        public TextView getCallDurationTimeText() {
            return callDurationTimeText;
        }

        public void setCallDurationTimeText(TextView callDurationTimeText) {
            this.callDurationTimeText = callDurationTimeText;
        }

        public Button getCrankCallReportingSubmitButton() {
            return crankCallReportingSubmitButton;
        }

        public void setCrankCallReportingSubmitButton(Button crankCallReportingSubmitButton) {
            this.crankCallReportingSubmitButton = crankCallReportingSubmitButton;
        }

        public CheckBox getInterceptReportingCheckBox() {
            return interceptReportingCheckBox;
        }

        public void setInterceptReportingCheckBox(CheckBox interceptReportingCheckBox) {
            this.interceptReportingCheckBox = interceptReportingCheckBox;
        }

        /**
         * Writes through the stored button reference, so it needs build to have run with a button
         * found. After setCrankCallReportingSubmitButton, the text goes to the replacement
         * instead.
         */
        public void setSubmitTxt(String submitTxt) {
            crankCallReportingSubmitButton.setText(submitTxt);
        }
    }
}
