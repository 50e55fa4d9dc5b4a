/*
 * Creates a green button with white 16sp text for a LinearLayout row, given the text and an
 * optional click listener.
 */
package com.evlevio.pim.ui.view.setting;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;

public class TextButtonView extends Button{

    public TextButtonView(Context context,String text,View.OnClickListener listener) {
        
        super(context);
        setupView(context, text, listener);
    }

    private void setupView(Context context, String text, View.OnClickListener listener) {
        
        // 设置按钮样式
        this.setBackgroundResource(R.drawable.button_green_bg_selector);
        // Width WRAP_CONTENT with weight 1 lets several such buttons in one horizontal
        // LinearLayout share the spare width. These params only apply when the parent is a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        // Margins are 12dp on the left, right and bottom and none on top, converted to pixels for
        // this display.
        layoutParams.setMargins(DensityUtil.dip2px(context, 12), DensityUtil.dip2px(context, 0), DensityUtil.dip2px(context, 12), DensityUtil.dip2px(context, 12));
        this.setLayoutParams(layoutParams);
        this.setText(text);
        this.setTextColor(getResources().getColor(R.color.white));
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        if(listener != null){
            this.setOnClickListener(listener);
        }
        
    }

}
