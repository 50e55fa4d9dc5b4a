/*
 * Wraps an inflated image-and-text layout as a focusable button. Its inner builder sets the icon,
 * text and click listener on the outer instance's views, then attaches the view to a container
 * with equal-weight layout params and an optional vertical separator.
 */
package com.evlevio.pim.activity.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.evlevio.pim.R;

/**
 * Clickable button with image and text.
 * 
 */
public class ImageTextButton {
    private Context context;
    private View imageTextButtonView;
    private ImageView icon;
    private TextView text;

    public ImageTextButton(Context context) {
        this.context = context;
        // With a null root, inflate ignores the attach flag and returns the unattached layout,
        // which attach later adds itself.
        imageTextButtonView = LayoutInflater.from(context).inflate(R.layout.image_text_button, null, true);
        icon = (ImageView) imageTextButtonView.findViewById(R.id.button_icon);
        text = (TextView) imageTextButtonView.findViewById(R.id.button_text);
        imageTextButtonView.setFocusable(true);
    }

    public ImageTextButtonBuilder builder() {
        return new ImageTextButtonBuilder();
    }

    protected ImageView createSeparator() {
        ImageView separator = new ImageView(context);
        separator.setBackgroundResource(R.drawable.sep_vertical);
        // The separator fills the container's height; the 4-pixel top margin matches the one
        // createLayoutParams can add.
        LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
        param.topMargin = 4;
        separator.setLayoutParams(param);
        return separator;
    }

    /**
     * Weight 1.0 makes each button take an equal share of a horizontal LinearLayout; with three
     * buttons, each gets a third of the width.
     */
    protected LayoutParams createLayoutParams(boolean marginTop) {
        LayoutParams param = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        if (marginTop) {
            param.topMargin = 4;
        }
        param.weight = 1.0f;
        return param;
    }

    public class ImageTextButtonBuilder {

        public ImageTextButtonBuilder setIcon(int resourceId) {
            icon.setImageResource(resourceId);
            return this;
        }

        public ImageTextButtonBuilder setText(int resourceId) {
            text.setText(resourceId);
            return this;
        }

        public String getText() {
            return text.getText().toString();
        }

        public ImageTextButtonBuilder setText(String s) {
            text.setText(s);
            return this;
        }

        /**
         * A null listener is ignored, so an earlier listener stays in place.
         */
        public ImageTextButtonBuilder setOnClickListener(OnClickListener clickListener) {
            if (clickListener != null) {
                imageTextButtonView.setOnClickListener(clickListener);
            }
            return this;
        }

        /**
         * The separator is added after the button, so passing divide for every button but the last
         * puts one separator between each pair.
         */
        public View attach(ViewGroup container, boolean divide, boolean marginTop) {
            container.addView(imageTextButtonView, createLayoutParams(marginTop));
            if (divide) {
                container.addView(createSeparator());
            }
            return imageTextButtonView;
        }
    }
}
