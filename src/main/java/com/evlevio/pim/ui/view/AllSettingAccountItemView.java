/*
 * Wraps an inflated account row layout (left and right text plus a left image) behind chainable
 * setters and getters. The wrapper itself is a bare View, and callers must add the group from
 * getView to their layout. Click listeners are passed on to that group, while other View state set
 * on the wrapper, such as clickability, stays on the wrapper.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.R;

public class AllSettingAccountItemView extends View {
    private TextView textLeft;
    private TextView textRight;
    private ImageView imageLeft;
    private ViewGroup viewGroup;

    public AllSettingAccountItemView(Context context) {
        super(context);
        // With a null parent the attach flag has no effect and the inflated root is returned, so
        // this group has no parent until a caller adds it.
        viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(
                R.layout.all_setting_account_item, null, true);
        viewGroup.setFocusable(true);
        textLeft = (TextView) viewGroup.findViewById(R.id.item_text_left);
        textRight = (TextView) viewGroup.findViewById(R.id.item_text_right);
        imageLeft = (ImageView) viewGroup.findViewById(R.id.item_left_image);
    }

    public AllSettingAccountItemView setLeftImage(int imageViewResourceId) {
        imageLeft.setImageResource(imageViewResourceId);
        return this;
    }

    public ImageView getImageLeft() {
        return imageLeft;
    }

    public AllSettingAccountItemView setTextLeft(String text) {
        textLeft.setText(text);
        return this;
    }

    public TextView getTextLeft() {
        return textLeft;
    }

    public AllSettingAccountItemView setTextRight(String textViewRight) {
        textRight.setText(textViewRight);
        return this;
    }

    public TextView getTextRight() {
        return textRight;
    }

    public View getView() {
        return viewGroup;
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        // Forwarded so that taps on the row that is actually added to layouts reach the listener.
        this.getView().setOnClickListener(onClickListener);
    }

}
