/*
 * Vertical LinearLayout that, when alternation is on, gives children added through the
 * one-argument addView alternating backgrounds: the first gets content_edit_title_bg, the second
 * white, the third content_edit_title_bg again.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.evlevio.pim.R;

/**
 * List item背景色高亮容器的容器.
 * 
 * 增加的子view的背景色会轮换高亮（用于部分页面）
 */
public class HighlightItem extends LinearLayout {

    // 是否做轮流高亮色
    private boolean changeColor = true;

    private boolean highColor;

    public HighlightItem(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    public HighlightItem(Context context, boolean changeColor) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        this.changeColor = changeColor;
    }

    @Override
    public void addView(View child) {
        // Other addView overloads bypass this override, so their children neither get a background
        // nor flip highColor.
        super.addView(child);
        if (changeColor) {
            highColor = !highColor;
            child.setBackgroundResource(highColor ? R.color.content_edit_title_bg : R.color.white);
        }
    }
}
