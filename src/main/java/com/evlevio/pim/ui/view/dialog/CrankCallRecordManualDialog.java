/*
 * Builds a crank-call report form with two categories, recorded call and manual harassment. It
 * inflates call_list_crank_call_dialog2 but places only two items in the first row, each with an
 * explicit left margin. Construction runs Container.build, which inflates into a separate Dialog
 * stored in the dialog field; callers show getDialog() and use getContainer() for the number,
 * time, duration, submit and checkbox views. Container is an inner class that reads the outer
 * context, so context is assigned before build.
 */
package com.evlevio.pim.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;

public class CrankCallRecordManualDialog extends Dialog {

    /**
     * Assigned by Container.build; this field, not the outer instance, carries the inflated
     * content.
     */
    private Dialog dialog = null;
    private Context context;
    private Container container;

    /**
     * Stores context before building, because build uses it for inflation, margins and item
     * creation.
     */
    public CrankCallRecordManualDialog(Context context, int themeResId) {
        super(context, R.style.dialog_translucent);
        this.context = context;
        container = new Container().build();
    }

    /**
     * Requests no title bar on the outer Dialog after the delegated constructor has built once,
     * then builds again; the getters return the second build.
     */
    public CrankCallRecordManualDialog(Context context) {
        this(context, R.style.dialog_translucent);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
        container = new Container().build();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public Container getContainer() {
        return container;
    }

    /**
     * Holds the form's views and two item builders; setters swap references only and leave the
     * displayed layout unchanged.
     */
    public class Container {

        /** 对话框标题 */
        private TextView crankCallReportingTitleText;

        /** 关闭 */
        private ImageView crankCallReportingCloseImage;

        /** 录音电话 */
        private MarkInterceptTypeItem.ListItemBuilder recordCallItem;

        /** 人工骚扰 */
        private MarkInterceptTypeItem.ListItemBuilder manualCrankItem;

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

        /**
         * Creates the inner Dialog, inflates the layout, sizes and spaces the two items, attaches
         * them to the first-row container, looks up the detail views and sets the content last.
         */
        public Container build() {

            dialog = new Dialog(context, R.style.dialog_translucent);
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.call_list_crank_call_dialog2, null);
            crankCallReportingTitleText = (TextView)layout.findViewById(R.id.intercept_reporting_title);
            crankCallReportingCloseImage = (ImageView)layout.findViewById(R.id.intercept_reporting_close);
            // Only the first-row container is looked up here, and both items go into it.
            crankCallReportingMenuLeftLayout = (LinearLayout)layout.findViewById(R.id.intercept_reporting_menu_left);

            recordCallItem = new MarkInterceptTypeItem(context).builder();
            manualCrankItem = new MarkInterceptTypeItem(context).builder();

            // Each item gets its own LayoutParams object, so the two margins stay independent; one
            // shared object would give both items the same margin.
            LinearLayout.LayoutParams layoutParams0 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                                                                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The margins are converted by DeviceUtils.getPx for this context: 5 for the first
            // item and 25 for the second, so the second sits further from its neighbour.
            layoutParams0.leftMargin = DeviceUtils.getPx(context, 5);
            // The params are set on the object returned by build() before attach, so they are
            // already in place when the item is added to the row.
            recordCallItem.build().setLayoutParams(layoutParams0);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                                                                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1.leftMargin = DeviceUtils.getPx(context, 25);
            manualCrankItem.build().setLayoutParams(layoutParams1);
            // Left gravity packs the two items from the start of the row, overriding any gravity
            // the layout gives this container.
            crankCallReportingMenuLeftLayout.setGravity(Gravity.LEFT);

            // Recorded call is attached first and manual harassment second, so that is their
            // sequence in the row.
            recordCallItem.setIconItemImage(R.drawable.ic_frank_record).setIconItemText("录音电话");
            recordCallItem.attach(crankCallReportingMenuLeftLayout, false);

            manualCrankItem.setIconItemImage(R.drawable.ic_frank_manual).setIconItemText("人工骚扰");
            manualCrankItem.attach(crankCallReportingMenuLeftLayout, false);

            // A missing id leaves the field null, and a view of another type makes the cast throw.
            answerPhoneNumberText = (TextView)layout.findViewById(R.id.answer_phone_number_text);
            callConnectTimeText = (TextView)layout.findViewById(R.id.call_connect_time_text);
            callDurationTimeText = (TextView)layout.findViewById(R.id.call_duration_time_text);
            changePhoneNumberText = (TextView)layout.findViewById(R.id.change_phone_number_text);
            crankCallReportingSubmitButton = (Button)layout.findViewById(R.id.intercept_reporting_submit_button);
            interceptReportingCheckBox = (CheckBox)layout.findViewById(R.id.intercept_reporting_check_box);

            // The content is set after both items are attached and all views are found.
            dialog.setContentView(layout);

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

        /**
         * Returns the builder made in build unless setRecordCallItem replaced it; a replacement is
         * not attached to the row.
         */
        public MarkInterceptTypeItem.ListItemBuilder getRecordCallItem() {
            return recordCallItem;
        }

        public void setRecordCallItem(MarkInterceptTypeItem.ListItemBuilder recordCallItem) {
            this.recordCallItem = recordCallItem;
        }

        public MarkInterceptTypeItem.ListItemBuilder getManualCrankItem() {
            return manualCrankItem;
        }

        public void setManualCrankItem(MarkInterceptTypeItem.ListItemBuilder manualCrankItem) {
            this.manualCrankItem = manualCrankItem;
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

        /**
         * Returns the checkbox found in build; this class sets no listener or initial state on it.
         */
        public CheckBox getInterceptReportingCheckBox() {
            return interceptReportingCheckBox;
        }

        public void setInterceptReportingCheckBox(CheckBox interceptReportingCheckBox) {
            this.interceptReportingCheckBox = interceptReportingCheckBox;
        }
    }
}
