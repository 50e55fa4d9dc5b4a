/*
 * Builds a dialog for tagging a number with one of eight categories: crank call, suspected fraud,
 * sales, recruiting, agent, taxi driver, delivery, or a custom tag. Construction runs
 * Container.build, which inflates the layout into a separate Dialog kept in the dialog field, so
 * callers show getDialog() rather than this instance. Callers reach the titles, close image and
 * item builders through getContainer(). Container is an inner class that reads the outer context
 * and writes the outer dialog, so context is set before each build.
 */
package com.evlevio.pim.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;

public class CallListInterceptReportingDialog extends Dialog{

    /**
     * Set by Container.build to the Dialog that carries the inflated layout; it stays null until
     * the first build completes.
     */
    private Dialog dialog = null;
    /**
     * Must be assigned before Container.build, which uses it for the inflater and for every item
     * it creates.
     */
    private Context context;
    private Container container;

    /**
     * Applies the translucent style to this outer Dialog, stores context, then builds the
     * container that creates the inner dialog.
     */
    public CallListInterceptReportingDialog(Context context, int themeResId) {
        super(context, R.style.dialog_translucent);
        this.context = context;
        container = new Container().build();
    }

    /**
     * After delegating, which already builds once, it requests no title bar on this outer Dialog
     * and builds again, so the getters return the second container and its Dialog.
     */
    public CallListInterceptReportingDialog(Context context) {
        this(context, R.style.dialog_translucent);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
        container = new Container().build();
    }

    /**
     * The returned Dialog is the one holding the content; this outer Dialog gets no content view
     * in this class.
     */
    public Dialog getDialog() {
        return dialog;
    }

    public Container getContainer() {
        return container;
    }

    /**
     * Holds the views found in the layout and one builder per category. Setters only change stored
     * references, so they do not alter what the dialog shows.
     */
    public class Container {

        /** 对话框标题 */
        private TextView interceptMarkTitleText;

        /** 对话框标题 */
        private TextView interceptReportingTitleText;

        /** 关闭 */
        private ImageView interceptReportingCloseImage;

        /** 标记骚扰 */
        private MarkInterceptTypeItem.ListItemBuilder markCrankCallItem;

        /** 标记疑似诈骗 */
        private MarkInterceptTypeItem.ListItemBuilder markSuspectedFraudItem;

        /** 标记推销 */
        private MarkInterceptTypeItem.ListItemBuilder markMarketItem;

        /** 标记招聘猎头 */
        private MarkInterceptTypeItem.ListItemBuilder markExecutiveRecruiterItem;

        /** 标记快递送餐 */
        private MarkInterceptTypeItem.ListItemBuilder markExpressOrMealsItem;

        /** 标记出租司机 */
        private MarkInterceptTypeItem.ListItemBuilder markTaxiItem;

        /** 标记中介 */
        private MarkInterceptTypeItem.ListItemBuilder markAgentItem;

        /** 标记自定义 */
        private MarkInterceptTypeItem.ListItemBuilder markCustomTagItem;

        /** 第一排的收纳容器 */
        private LinearLayout interceptMarkMenuLeftLayout;

        /** 第二排的收纳容器 中 左 */
        private LinearLayout interceptMarkMenuMiddleLeftLayout;

        /** 第二排的收纳容器 中 右 */
        private LinearLayout interceptMarkMenuMiddleRightLayout;

        /** 第二排的收纳容器 右 */
        private LinearLayout interceptMarkMenuRightLayout;

        private LinearLayout interceptReportingMenuLeftLayout;
        private LinearLayout interceptReportingMenuMiddleLeftLayout;
        private LinearLayout interceptReportingMenuMiddleRightLayout;
        private LinearLayout interceptReportingMenuRightLayout;

        /**
         * Inflates the layout with no parent, looks up two titles, the close image and four column
         * containers, then creates eight builders and attaches two to each column before making
         * the layout the dialog's content.
         */
        public Container build() {

            dialog = new Dialog(context, R.style.dialog_translucent);
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.call_list_lntercept_reporting_dialog, null);

            // A view whose id is missing leaves its field null, and a view of another type makes
            // the cast throw ClassCastException.
            interceptMarkTitleText = (TextView)layout.findViewById(R.id.intercept_mark_title);
            interceptReportingTitleText = (TextView)layout.findViewById(R.id.intercept_reporting_title);
            interceptReportingCloseImage = (ImageView)layout.findViewById(R.id.intercept_reporting_close);

            // Four columns split the eight items: left, middle-left, middle-right and right, with
            // two items each.
            interceptMarkMenuLeftLayout = (LinearLayout)layout.findViewById(R.id.intercept_mark_menu_left);
            interceptMarkMenuMiddleLeftLayout = (LinearLayout)layout.findViewById(R.id.intercept_mark_menu_middle_left);
            interceptMarkMenuMiddleRightLayout = (LinearLayout)layout.findViewById(R.id.intercept_mark_menu_middle_right);

            interceptMarkMenuRightLayout = (LinearLayout)layout.findViewById(R.id.intercept_mark_menu_right);

            // The builders are created in one order and attached in another; only the attach calls
            // below decide which column each item goes into and in what sequence.
            markCrankCallItem = new MarkInterceptTypeItem(context).builder();
            markMarketItem = new MarkInterceptTypeItem(context).builder();
            markAgentItem = new MarkInterceptTypeItem(context).builder();
            markExpressOrMealsItem = new MarkInterceptTypeItem(context).builder();
            markSuspectedFraudItem = new MarkInterceptTypeItem(context).builder();
            markExecutiveRecruiterItem = new MarkInterceptTypeItem(context).builder();
            markTaxiItem = new MarkInterceptTypeItem(context).builder();
            markCustomTagItem = new MarkInterceptTypeItem(context).builder();

            // setIconItemImage and setIconItemText return the builder, so the chain ends with
            // attach on the same item; the left column gets crank call, then suspected fraud.
            markCrankCallItem.setIconItemImage(R.drawable.ic_saorao).setIconItemText("骚扰电话")
                             .attach(interceptMarkMenuLeftLayout, false);

            markSuspectedFraudItem.setIconItemImage(R.drawable.ic_qizha).setIconItemText("疑似欺诈")
                                  .attach(interceptMarkMenuLeftLayout, false);

            // The middle-left column gets sales, then recruiting.
            markMarketItem.setIconItemImage(R.drawable.ic_tuixiao).setIconItemText("推销")
                          .attach(interceptMarkMenuMiddleLeftLayout, false);

            markExecutiveRecruiterItem.setIconItemImage(R.drawable.ic_zhaopin).setIconItemText("招聘猎头")
                                      .attach(interceptMarkMenuMiddleLeftLayout, false);

            // The middle-right column gets agent, then taxi driver.
            markAgentItem.setIconItemImage(R.drawable.ic_zhongjie).setIconItemText("中介")
                         .attach(interceptMarkMenuMiddleRightLayout, false);

            markTaxiItem.setIconItemImage(R.drawable.ic_chuzuche).setIconItemText("出租司机")
                        .attach(interceptMarkMenuMiddleRightLayout, false);

            // The right column gets delivery, then the custom tag.
            markExpressOrMealsItem.setIconItemImage(R.drawable.ic_songcan).setIconItemText("快递送餐")
                                  .attach(interceptMarkMenuRightLayout, false);

            markCustomTagItem.setIconItemImage(R.drawable.ic_zidingyi).setIconItemText("自定义")
                             .attach(interceptMarkMenuRightLayout, false);

            // The content is set after every item is attached, so the dialog starts with all eight
            // in place.
            dialog.setContentView(layout);

            return this;
        }

        /**
         * This title comes from intercept_mark_title, while the other title comes from
         * intercept_reporting_title; they are separate views.
         */
        public TextView getInterceptMarkTitleText() {
            return interceptMarkTitleText;
        }

        public void setInterceptMarkTitleText(TextView interceptMarkTitleText) {
            this.interceptMarkTitleText = interceptMarkTitleText;
        }

        public TextView getInterceptReportingTitleText() {
            return interceptReportingTitleText;
        }

        public void setInterceptReportingTitleText(TextView interceptReportingTitleText) {
            this.interceptReportingTitleText = interceptReportingTitleText;
        }

        /**
         * This class sets no click listener on the close image, so dismissing the dialog is left
         * to the caller.
         */
        public ImageView getInterceptReportingCloseImage() {
            return interceptReportingCloseImage;
        }

        public void setInterceptReportingCloseImage(ImageView interceptReportingCloseImage) {
            this.interceptReportingCloseImage = interceptReportingCloseImage;
        }

        /**
         * Each item getter returns the builder created in build unless a setter replaced it. A
         * replacement builder is not attached, and the original item stays in its column.
         */
        public MarkInterceptTypeItem.ListItemBuilder getMarkCrankCallItem() {
            return markCrankCallItem;
        }

        public void setMarkCrankCallItem(MarkInterceptTypeItem.ListItemBuilder markCrankCallItem) {
            this.markCrankCallItem = markCrankCallItem;
        }

        public MarkInterceptTypeItem.ListItemBuilder getMarkMarketItem() {
            return markMarketItem;
        }

        public void setMarkMarketItem(MarkInterceptTypeItem.ListItemBuilder markMarketItem) {
            this.markMarketItem = markMarketItem;
        }

        public MarkInterceptTypeItem.ListItemBuilder getMarkAgentItem() {
            return markAgentItem;
        }

        public void setMarkAgentItem(MarkInterceptTypeItem.ListItemBuilder markAgentItem) {
            this.markAgentItem = markAgentItem;
        }


        public MarkInterceptTypeItem.ListItemBuilder getMarkExpressOrMealsItem() {
            return markExpressOrMealsItem;
        }

        public void setMarkExpressOrMealsItem(MarkInterceptTypeItem.ListItemBuilder markExpressOrMealsItem) {
            this.markExpressOrMealsItem = markExpressOrMealsItem;
        }

        public MarkInterceptTypeItem.ListItemBuilder getMarkSuspectedFraudItem() {
            return markSuspectedFraudItem;
        }

        public void setMarkSuspectedFraudItem(MarkInterceptTypeItem.ListItemBuilder markSuspectedFraudItem) {
            this.markSuspectedFraudItem = markSuspectedFraudItem;
        }

        public MarkInterceptTypeItem.ListItemBuilder getMarkExecutiveRecruiterItem() {
            return markExecutiveRecruiterItem;
        }

        public void setMarkExecutiveRecruiterItem(MarkInterceptTypeItem.ListItemBuilder markExecutiveRecruiterItem) {
            this.markExecutiveRecruiterItem = markExecutiveRecruiterItem;
        }

        public MarkInterceptTypeItem.ListItemBuilder getMarkTaxiItem() {
            return markTaxiItem;
        }

        public void setMarkTaxiItem(MarkInterceptTypeItem.ListItemBuilder markTaxiItem) {
            this.markTaxiItem = markTaxiItem;
        }

        /**
         * The custom tag builder is the second item attached to the right column.
         */
        public MarkInterceptTypeItem.ListItemBuilder getMarkCustomTagItem() {
            return markCustomTagItem;
        }

        public void setMarkCustomTagItem(MarkInterceptTypeItem.ListItemBuilder markCustomTagItem) {
            this.markCustomTagItem = markCustomTagItem;
        }
    }
}
