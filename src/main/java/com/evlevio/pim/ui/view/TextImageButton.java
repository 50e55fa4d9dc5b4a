/*
 * Holds the text, image resource and click listener for an icon button, and builds a fresh
 * LinearLayout from text_image_layout on every getView call. Empty text makes the inner item
 * invisible while the slot keeps its space. The layout field keeps only the most recently built
 * view; isFocused reads it, so getView must run first.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

/**
 * 带图标的按钮
 *
 *
 */

public class TextImageButton {
    /**
     * The public fields are read when getView runs, so later changes only affect views built
     * afterwards.
     */
    public String text;
    public int imageResourceId;
    public View.OnClickListener onClickListener;

    LinearLayout layout;

    public TextImageButton(String text, int imageResourceId, View.OnClickListener clickListener) {
        this.text = text;
        this.imageResourceId = imageResourceId;
        this.onClickListener = clickListener;
    }

    public LinearLayout getView(Context context) {
        // Null parent, so the layout root's own layout attributes are dropped; params are set
        // explicitly below.
        layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.text_image_layout, null);

        // INVISIBLE rather than GONE, so the empty slot still takes its share of the row and the
        // other buttons keep their positions.
        if (StringUtils.isEmpty(text)) {  // 无文字时隐藏且不显示点击效果
            LinearLayout textImageItem = (LinearLayout) layout.findViewById(R.id.text_image_item);
            textImageItem.setFocusable(false);
            textImageItem.setVisibility(View.INVISIBLE);
        }

        TextView textView = (TextView) layout.findViewById(R.id.text);
        ImageView imageView = (ImageView) layout.findViewById(R.id.image);
        textView.setText(text);
        imageView.setImageResource(imageResourceId);
        if (onClickListener != null) {
            // The listener sits on the outer layout, which stays visible even when the inner item
            // is hidden.
            layout.setOnClickListener(onClickListener);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        // Weight 1 with MATCH_PARENT width lets buttons in one horizontal LinearLayout share the
        // width evenly.
        params.weight = 1f;
        layout.setLayoutParams(params);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        return layout;
    }

    /**
     * Reflects the view from the last getView call; before any call, layout is null and this
     * throws.
     */
    public boolean isFocused() {  // 返回是否聚焦
        return layout.isFocused();
    }
}
