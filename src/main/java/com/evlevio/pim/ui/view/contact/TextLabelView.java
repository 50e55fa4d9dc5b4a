/*
 * Draws the left-side title of a contact row: a centered 16sp label layered in a RelativeLayout
 * with a 1dp gray underline at the bottom. setTitle and getTitle write and read the label's text.
 * RowItem.Builder sets the title right after creating this view through UnitViewBuilder.
 */
package com.evlevio.pim.ui.view.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.WidgetUtils;

/**
 * 左侧文本控件
 */

class TextLabelView extends LeftPanelUnitView {

    private TextView label;
    private ImageView underLine;
    private RelativeLayout layoutRoot;

    public TextLabelView(Context context) {
        super(context);
    }

    /**
     * UnitViewBuilder calls this two-argument constructor, and it is the one that builds the label
     * and underline.
     */
    public TextLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        setVerticalGravity(Gravity.CENTER_VERTICAL);

        layoutRoot = new RelativeLayout(context);
        layoutRoot.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        addView(layoutRoot);

        label = new TextView(context);
        RelativeLayout.LayoutParams labelLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        labelLp.addRule(RelativeLayout.CENTER_VERTICAL);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        label.setTextColor(WidgetUtils.setContactListEditState());
        label.setHintTextColor(getResources().getColor(R.color.text_gray_f_color));
        // Gravity.CENTER centers the title both horizontally and vertically inside the full-size
        // label.
        label.setGravity(Gravity.CENTER);
        // The label is added to layoutRoot, so it shares the root with the underline.
        layoutRoot.addView(label, labelLp);

        underLine = new ImageView(context);
        underLine.setBackgroundColor(getResources().getColor(R.color.text_gray_g_color));
        RelativeLayout.LayoutParams dvrrLineLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, DensityUtil.dip2px(context, 1));
        // ALIGN_PARENT_BOTTOM keeps the underline on the bottom edge while the label fills the
        // whole root.
        dvrrLineLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutRoot.addView(underLine, dvrrLineLp);
    }

    public String getTitle() {
        return this.label.getText().toString();
    }

    /**
     * A null title shows as empty, because TextView treats null text as an empty string.
     */
    public void setTitle(String title) {
        this.label.setText(title);
    }
}
