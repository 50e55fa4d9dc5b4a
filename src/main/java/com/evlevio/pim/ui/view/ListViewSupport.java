/*
 * Base for list rows that keeps the construction context for subclasses and requires getView,
 * which in the subclasses shown returns an inflated group instead of this View.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evlevio.pim.R;

/**
 * 列表相关的基类.
 * 
 */
public abstract class ListViewSupport extends View {

    protected Context context;

    public ListViewSupport(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 创建分隔线
     * 
     * @return
     */
    protected ImageView createSeparator() {
        // Each call builds a new full-width divider view, since one view cannot be added to two
        // parents.
        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(linearParams);
        imageView.setBackgroundResource(R.drawable.divider);
        return imageView;
    }

    public abstract View getView();
}
