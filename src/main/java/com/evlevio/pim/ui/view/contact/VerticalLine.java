/*
 * Draws a 1dp-wide gray divider that fills the parent's height, centered vertically with 2dp
 * margins on the left and right. Both constructors run the same init, so the divider is built
 * whether the view comes from code or from XML.
 */
package com.evlevio.pim.ui.view.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;

/**
 * 竖直分隔线
 */

public class VerticalLine extends LinearLayout {
    private Context context;

    public VerticalLine(Context context) {
        super(context);
        init(context, null);
    }

    public VerticalLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // LayoutParams here is LinearLayout.LayoutParams, which carries both the side margins and
        // the child gravity.
        LayoutParams verticalLp = new LayoutParams(DensityUtil.dip2px(context, 1), ViewGroup.LayoutParams.FILL_PARENT);
        verticalLp.setMargins(DensityUtil.dip2px(context, 2), DensityUtil.dip2px(context, 0), DensityUtil.dip2px(context, 2), DensityUtil.dip2px(context, 0));
        verticalLp.gravity = Gravity.CENTER_VERTICAL;
        ImageView divver = new ImageView(context);
        divver.setBackgroundColor(getResources().getColor(R.color.text_gray_g_color));
        this.addView(divver, verticalLp);
    }
}
