/*
 * Builds a reporting layout with a title, a close image, three column layouts that each get two
 * report-type items attached, text views for phone number, connect time and duration, a submit
 * button and a checkbox. Each constructor runs Container.build, which creates a separate inner
 * Dialog, inflates the layout, fills the columns and sets the layout as that inner dialog's
 * content. getDialog returns the inner dialog, and this outer Dialog receives no content here. No
 * text, listener or state is set on the looked-up views, so callers reach them through
 * getContainer and fill them in.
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

public class CallEndInterceptReportingDialog extends Dialog {

    /**
     * Assigned by Container.build rather than by the constructors themselves; it holds the layout,
     * so it is the dialog to show.
     */
    private Dialog dialog = null;

    private Context context;
    /**
     * Reassigned on each constructor run; the inner dialog and these views come from the latest
     * Container.build.
     */
    private Container container;

    public Dialog getDialog() {
        return dialog;
    }

    public Container getContainer() {
        return container;
    }

    public CallEndInterceptReportingDialog(Context context, int themeResId) {
        super(context, R.style.dialog_translucent);
        this.context = context;
        this.container = new Container().build();
    }

    public CallEndInterceptReportingDialog(Context context) {
        this(context,R.style.dialog_translucent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
        this.container = new Container().build();

    }

    /**
     * Non-static so that build can assign the outer dialog field and read the outer context; it
     * can be created only through an outer instance.
     */
    public class Container{
        private TextView interceptReportingTitleText;
        private ImageView interceptReportingCloseImage;

        private LinearLayout interceptReportingMenuLeftLayout;
        private MarkInterceptTypeItem.ListItemBuilder reportingWinningFraudItem;     // 举报-中奖诈骗
        private MarkInterceptTypeItem.ListItemBuilder reportingPretendLeaderItem;    // 举报-冒充领导

        private LinearLayout interceptReportingMenuMiddleLayout;
        private MarkInterceptTypeItem.ListItemBuilder reportingFinancialFraudItem;   // 举报-金融类欺诈
        private MarkInterceptTypeItem.ListItemBuilder reportingOnlineShoppingFraudItem;  // 举报-网购类诈骗

        private LinearLayout interceptReportingMenuRightLayout;
        private MarkInterceptTypeItem.ListItemBuilder reportingPersonationItem;      // 举报-冒充公检法
        private MarkInterceptTypeItem.ListItemBuilder reportingOtherItem;            // 举报-其他

        private TextView answerPhoneNumberText;
        private TextView callConnectTimeText;
        private TextView callDurationTimeText;
        private Button interceptReportingSubmitButton;
        private CheckBox  interceptReportingCheckBox;

        /**
         * Each call makes a new inner Dialog, new views and new items, so calling it again drops
         * the earlier ones and resets the outer dialog field. It returns itself so the constructor
         * can store it in one expression.
         */
        public Container build(){
            dialog = new Dialog(context, R.style.dialog_translucent);
            // Inflated with no parent; the lookups below work on this detached tree, so
            // setContentView can come last.
            View dialogLayout = LayoutInflater.from(context).inflate(R.layout.call_end_intercept_reporting_dialog, null);




            interceptReportingTitleText = dialogLayout.findViewById(R.id.intercept_reporting_title);
            interceptReportingCloseImage = dialogLayout.findViewById(R.id.intercept_reporting_close);

            interceptReportingMenuLeftLayout = dialogLayout.findViewById(R.id.intercept_reporting_menu_left);
            interceptReportingMenuMiddleLayout = dialogLayout.findViewById(R.id.intercept_reporting_menu_middle);
            interceptReportingMenuRightLayout = dialogLayout.findViewById(R.id.intercept_reporting_menu_right);

            // Each of the six report types gets its own MarkInterceptTypeItem, created with the
            // same context as the layout.
            reportingWinningFraudItem = new MarkInterceptTypeItem(context).builder();
            reportingFinancialFraudItem = new MarkInterceptTypeItem(context).builder();
            reportingPersonationItem = new MarkInterceptTypeItem(context).builder();
            reportingPretendLeaderItem = new MarkInterceptTypeItem(context).builder();
            reportingOnlineShoppingFraudItem = new MarkInterceptTypeItem(context).builder();
            reportingOtherItem = new MarkInterceptTypeItem(context).builder();

            // The columns take two items each: left gets the winning-fraud and pretend-leader
            // items, middle the financial and online-shopping fraud items, right the personation
            // and other items. The fields are declared in this column grouping, not in creation
            // order.
            reportingWinningFraudItem.setIconItemImage(R.drawable.ic_zhongjiang).setIconItemText("中奖诈骗");
            reportingWinningFraudItem.attach(interceptReportingMenuLeftLayout, false);
            reportingPretendLeaderItem.setIconItemImage(R.drawable.ic_lingdao).setIconItemText("冒充领导");
            reportingPretendLeaderItem.attach(interceptReportingMenuLeftLayout, false);

            reportingFinancialFraudItem.setIconItemImage(R.drawable.ic_jinrong).setIconItemText("金融类欺诈");
            reportingFinancialFraudItem.attach(interceptReportingMenuMiddleLayout, false);
            reportingOnlineShoppingFraudItem.setIconItemImage(R.drawable.ic_wanggou).setIconItemText("网购类诈骗");
            reportingOnlineShoppingFraudItem.attach(interceptReportingMenuMiddleLayout, false);

            reportingPersonationItem.setIconItemImage(R.drawable.ic_gongjianfa).setIconItemText("冒充公检法");
            reportingPersonationItem.attach(interceptReportingMenuRightLayout, false);
            reportingOtherItem.setIconItemImage(R.drawable.ic_other).setIconItemText("其他");
            reportingOtherItem.attach(interceptReportingMenuRightLayout, false);

            // The phone number, connect time and duration views are only looked up here; callers
            // set their text.
            answerPhoneNumberText = dialogLayout.findViewById(R.id.answer_phone_number_text);
            callConnectTimeText = dialogLayout.findViewById(R.id.call_connect_time_text);
            callDurationTimeText = dialogLayout.findViewById(R.id.call_duration_time_text);
            interceptReportingSubmitButton = dialogLayout.findViewById(R.id.intercept_reporting_submit_button);
            interceptReportingCheckBox = dialogLayout.findViewById(R.id.intercept_reporting_check_box);


            dialog.setContentView(dialogLayout);

            return this;
        }

        public TextView getInterceptReportingTitleText() {
            return interceptReportingTitleText;
        }

        /**
         * No click handler is set on the close image or the submit button, so closing and
         * submitting need listeners added through these getters.
         */
        public ImageView getInterceptReportingCloseImage() {
            return interceptReportingCloseImage;
        }

        public LinearLayout getInterceptReportingMenuLeftLayout() {
            return interceptReportingMenuLeftLayout;
        }

        public LinearLayout getInterceptReportingMenuMiddleLayout() {
            return interceptReportingMenuMiddleLayout;
        }

        public LinearLayout getInterceptReportingMenuRightLayout() {
            return interceptReportingMenuRightLayout;
        }

        /**
         * These return the item builders, not views; they belong to the items created in the
         * latest build.
         */
        public MarkInterceptTypeItem.ListItemBuilder getReportingWinningFraudItem() {
            return reportingWinningFraudItem;
        }

        public MarkInterceptTypeItem.ListItemBuilder getReportingFinancialFraudItem() {
            return reportingFinancialFraudItem;
        }

        public MarkInterceptTypeItem.ListItemBuilder getReportingPersonationItem() {
            return reportingPersonationItem;
        }

        public MarkInterceptTypeItem.ListItemBuilder getReportingPretendLeaderItem() {
            return reportingPretendLeaderItem;
        }

        public MarkInterceptTypeItem.ListItemBuilder getReportingOnlineShoppingFraudItem() {
            return reportingOnlineShoppingFraudItem;
        }

        public MarkInterceptTypeItem.ListItemBuilder getReportingOtherItem() {
            return reportingOtherItem;
        }

        public TextView getAnswerPhoneNumberText() {
            return answerPhoneNumberText;
        }

        public TextView getCallConnectTimeText() {
            return callConnectTimeText;
        }

        public TextView getCallDurationTimeText() {
            return callDurationTimeText;
        }

        public Button getInterceptReportingSubmitButton() {
            return interceptReportingSubmitButton;
        }

        /**
         * The checkbox's starting state comes from the layout, since build does not set it.
         */
        public CheckBox getInterceptReportingCheckBox() {
            return interceptReportingCheckBox;
        }
    }

}
