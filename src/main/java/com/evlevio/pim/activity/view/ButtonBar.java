/*
 * A horizontal bar of icon-and-label buttons and separators, with its own background and centred
 * content. Callers add items in the order they should appear.
 */
package com.evlevio.pim.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;

public class ButtonBar extends LinearLayout {
    public ButtonBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.bg_button_bar);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);
        setFocusable(true);
    }

    public View addItem(int imageId, int textId) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without attaching so the weighted layout parameters below can be applied when
        // it is added.
        View view = inflater.inflate(R.layout.button_bar_item, this, false);

        ImageView imageView = (ImageView) view.findViewById(R.id.button_bar_icon);
        imageView.setImageResource(imageId);

        TextView textView = (TextView) view.findViewById(R.id.button_bar_text);
        textView.setText(textId);

        // Zero width with weight 1 makes every item take an equal share of the bar, for example
        // three items on a 600-pixel bar get 200 each.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;

        this.addView(view, layoutParams);
        // Returned so the caller can attach a click listener.
        return view;
    }

    public ButtonBar addSeparator() {
        ImageView imageView = new ImageView(getContext());
        imageView.setBackgroundResource(R.drawable.sep_vertical);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        addView(imageView, layoutParams);

        // Returns the bar so separator and item calls can be chained.
        return this;
    }
}
