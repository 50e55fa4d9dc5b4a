/*
 * Builds a popup window for choosing a sync reminder interval from an inflated layout that offers
 * day, week, month and none options. Both constructors run the same setup, which keeps the four
 * option text views and wraps the content in a focusable popup 120 dp wide. Callers reach the
 * popup and option views through the getters to attach listeners and show it. The reminder image
 * comes from outside and must be set before its image overloads are used.
 */
package com.evlevio.pim.ui.view.setting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;

public class PopWindowView extends LinearLayout {

    /*
     *
     * 同步提醒 弹出框选择 view
     * */

    private static final Log logger = Log.build(PopWindowView.class);

    private int pwidth;
    View view;

    private ImageView syncRemindImg;
    private PopupWindow selectPopupWindow = null;
    private TextView textViewDay, textViewWeek, textViewMonth, textViewNot;

    public PopWindowView(Context context) {
        super(context);
        setupView(context);
    }

    public PopWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    private void setupView(Context context) {
        // Width in pixels for the popup, converted from 120 dp through DensityUtil; the height is
        // left to the content.
        pwidth = DensityUtil.dip2px(context, 120.0F);

        // Inflated without a parent, so the root's own layout params are dropped and the popup's
        // size comes from the constructor call below.
        view = LayoutInflater.from(context).inflate(R.layout.sync_alert_setting_pop_view, null);

        textViewDay = (TextView) view.findViewById(R.id.remind_day);
        textViewWeek = (TextView) view.findViewById(R.id.remind_week);
        textViewMonth = (TextView) view.findViewById(R.id.remind_month);
        textViewNot = (TextView) view.findViewById(R.id.remind_not);

        // The last argument makes the popup focusable, so it takes key input such as back while it
        // is open.
        selectPopupWindow = new PopupWindow(view, pwidth, LayoutParams.WRAP_CONTENT, true);
        selectPopupWindow.setOutsideTouchable(true);
        // An empty background drawable is what lets outside touches and the back key dismiss the
        // popup on older platform versions.
        selectPopupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    public ImageView getSyncRemindImg() {
        return syncRemindImg;
    }

    public void setSyncRemindImg(ImageView syncRemindImg) {
        this.syncRemindImg = syncRemindImg;
    }

    public void setSyncRemindImg(int resid) {
        // Requires setSyncRemindImg(ImageView) first, because the field stays null until then.
        syncRemindImg.setImageResource(resid);
    }

    public void setSyncRemindImg(Bitmap btp) {
        syncRemindImg.setImageBitmap(btp);
    }

    public PopupWindow getSelectPopupWindow() {
        return selectPopupWindow;
    }

    public void setSelectPopupWindow(PopupWindow selectPopupWindow) {
        this.selectPopupWindow = selectPopupWindow;
    }

    public TextView getTextViewDay() {
        return textViewDay;
    }

    public void setTextViewDay(TextView textViewDay) {
        this.textViewDay = textViewDay;
    }

    public TextView getTextViewWeek() {
        return textViewWeek;
    }

    public void setTextViewWeek(TextView textViewWeek) {
        this.textViewWeek = textViewWeek;
    }

    public TextView getTextViewMonth() {
        return textViewMonth;
    }

    public void setTextViewMonth(TextView textViewMonth) {
        this.textViewMonth = textViewMonth;
    }

    public TextView getTextViewNot() {
        return textViewNot;
    }

    public void setTextViewNot(TextView textViewNot) {
        this.textViewNot = textViewNot;
    }
}
