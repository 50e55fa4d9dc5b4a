/*
 * Image button preset with the bar selector background, focusability, the given image and an
 * optional click listener. Its LinearLayout params carry weight 1, so several of these buttons in
 * one LinearLayout split that layout's spare space equally.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.evlevio.pim.R;

public class ImageButton extends android.widget.ImageButton {

    public ImageButton(Context context, int resId, View.OnClickListener listener) {
        super(context);
        setupView(resId, listener);
    }

    private void setupView(int resId, View.OnClickListener listener) {
        setFocusable(true);
        setBackgroundResource(R.drawable.bg_bar_selector);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        setLayoutParams(params);
        setImageResource(resId);
        if (listener != null) {
            setOnClickListener(listener);
        }
    }
}
