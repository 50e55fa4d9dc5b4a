package com.evlevio.pim.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Horizontal row that fills the parent width with no margins or padding, children left-aligned and
 * vertically centred.
 */
public class ActionView extends LinearLayout {

    public ActionView(Context context) {
        super(context);
        setupView(context);
    }

    public ActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    private void setupView(Context context) {
        LayoutParams params = new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        setLayoutParams(params);
        setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        setPadding(0, 0, 0, 0);
    }

    /**
     * Appends a child view to this view
     * 
     * @param v The view to be appended
     * @return Self ( for chaining calls )
     */
    public ActionView appendChild(View v) {
        addView(v);
        return this;
    }
}
