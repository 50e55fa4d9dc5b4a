/*
 * Button for bottom bars, built entirely in the constructor. It gets a selector background, a 50dp
 * height, text size 18sp, a text colour resource and an optional click listener. Its LinearLayout
 * params give width MATCH_PARENT with weight 1, so several of these in one horizontal LinearLayout
 * split its width evenly.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;

/**
 * 适用于bar 等下部工作区的按钮
 * 平均分配区域大小
 *
 * */

public class TextButton extends Button {
    /**
     * Kept for the dp conversion in setupView.
     */
    Context context;

    public TextButton(Context context, String text, View.OnClickListener clickListener) {
        super(context);
        this.context = context;
        setupView(text, clickListener);
    }

    private void setupView(String text, View.OnClickListener clickListener) {
        this.setBackgroundResource(R.drawable.bg_button_shap_selector);
        // 50dp tall; weight 1F is the share of the row this button claims.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 50), 1F);
        params.setMargins(0, 0, 0, 0);
        this.setLayoutParams(params);
        this.setPadding(0, 0, 0, 0);
        this.setText(text);
        this.setTextColor(getResources().getColor(R.color.contact_select_bottom_button_text_color));
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // A null listener leaves the button with no click handler.
        if (clickListener != null) {
            this.setOnClickListener(clickListener);
        }
    }
}
