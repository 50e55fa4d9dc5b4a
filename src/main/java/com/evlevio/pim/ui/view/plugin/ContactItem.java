/*
 * Wraps one contact detail row and exposes a fluent builder to fill and style it. setupView
 * creates a row view and keeps references to its label, detail, number and two images. The builder
 * methods change those children directly, and appendTo adds the row view to a parent, by default
 * after a one-pixel separator. The ContactItem view itself is never added anywhere by this code;
 * only the wrapped row is.
 */
package com.evlevio.pim.ui.view.plugin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.foundation.lang.utils.WidgetUtils;

public class ContactItem extends RelativeLayout {

    private Context context;

    /**
     * This wrapped row is the view that appendTo adds to a parent and that receives the background
     * and click settings.
     */
    private ContactInfoPhoneView layout_info;
    private TextView textLabel;
    private TextView textDetail;
    private TextView textNumber;
    private ImageView rightImageView;
    private ImageView rightSecondImageView;

    public ContactItem(Context context) {
        super(context);
        this.context = context;
        setupView(context);
    }

    /**
     * The text and image fields are only references into layout_info, so builder changes show up
     * in the appended row.
     */
    private void setupView(Context context) {
        layout_info = new ContactInfoPhoneView(context);
        textLabel = layout_info.getTextItemLabel();
        textDetail = layout_info.getTextItemDetail();
        textNumber = layout_info.getTextItemNumber();

        rightImageView = layout_info.getImageInfoMessage();
        rightSecondImageView = layout_info.getImageInfoPhone();
    }

    public ContactItemBuilder builder() {
        return new ContactItemBuilder();
    }

    public TextView getTextLabel() {
        return textLabel;
    }

    public class ContactItemBuilder {

        public ContactItemBuilder withTextLabel(String text) {
            textLabel.setText(text);
            return this;
        }

        /**
         * The argument is a View visibility constant such as VISIBLE, GONE or INVISIBLE.
         */
        public ContactItemBuilder setTextDetailVisibility(int visibility) {
            textDetail.setVisibility(visibility);
            return this;
        }

        public ContactItemBuilder setTextLabelVisibility(int visibility) {
            textLabel.setVisibility(visibility);
            return this;
        }

        public ContactItemBuilder setTextNumberVisibility(int visibility) {
            textNumber.setVisibility(visibility);
            return this;
        }

        public ContactItemBuilder setBackGround(int color) {
            layout_info.setBackgroundColor(color);
            return this;
        }

        /**
         * Uses the single-argument setTextSize, so the value is read in scaled pixels.
         */
        public ContactItemBuilder setTextLabelSize(int textsize) {
            textLabel.setTextSize(textsize);
            return this;
        }

        public ContactItemBuilder setTextLabelColor(int color) {
            textLabel.setTextColor(color);
            return this;
        }

        /**
         * The same value pads both the top and the bottom of the label.
         */
        public ContactItemBuilder setTextLabelPadTop(int i) {
            textLabel.setPadding(0, i, 0, i);
            return this;
        }

        public ContactItemBuilder withTextDetail(String text) {
            textDetail.setText(text);
            return this;
        }

        public ContactItemBuilder withTextDetailOnClickListener(OnClickListener listener) {
            textDetail.setOnClickListener(listener);
            return this;
        }

        /**
         * The argument is a color resource id, which is resolved through getResources before it is
         * applied, not a packed ARGB value.
         */
        public ContactItemBuilder setTextDetailColor(int color) {
            textDetail.setTextColor(getResources().getColor(color));
            return this;
        }

        public ContactItemBuilder widthTextNumber(String text) {
            textNumber.setText(text);
            return this;
        }

        /**
         * Marks the row clickable and replaces its background with a selector that is white when
         * normal and green when pressed or focused. Because of this, it overrides any earlier
         * setBackGround color.
         */
        public ContactItemBuilder setOnClickListener(final OnClickListener listener) {
            layout_info.setClickable(true);

            ColorDrawable normalBg = new ColorDrawable(Color.parseColor("#FFFFFF"));
            ColorDrawable pressedBg = new ColorDrawable(Color.parseColor("#47b520"));
            ColorDrawable focusedBg = new ColorDrawable(Color.parseColor("#47b520"));
            layout_info.setBackground(WidgetUtils.setbgSelector(context, normalBg, pressedBg, focusedBg, null));

            layout_info.setOnClickListener(listener);
            return this;
        }

        public ContactItemBuilder widthTextNumber(SpannableString text) {
            textNumber.setText(text);
            return this;
        }

        public ContactItemBuilder widthTextNumberSingle(boolean single) {
            textNumber.setSingleLine(single);
            return this;
        }

        public ContactItemBuilder withPaddingToRight(int padding) {
            // Sets only the right padding of the number text, and clears its other padding to 0.
            textNumber.setPadding(0, 0, padding, 0);
            return this;
        }

        public void appendTo(ViewGroup parentView) {
            // Delegates with addSeparator true, so a separator line is added above the row.
            appendTo(parentView, true);
        }

        /**
         * The separator is added first so that it appears before the row in a vertical parent.
         * Calling this twice would add the same row view to a second parent.
         */
        public void appendTo(ViewGroup parentView, boolean addSeparator) {
            if (addSeparator) {
                parentView.addView(createSeparator());
            }
            parentView.addView(layout_info);
        }

        public ImageView createSeparator() {
            ImageView seperator = new ImageView(getContext());
            // A new separator view is made on every call. It is 1 pixel tall, not 1dp, and fills
            // the width.
            seperator.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, 1));// horizontalLine
            seperator.setBackgroundColor(Color.parseColor("#fff6f4f4"));
            return seperator;
        }
    }
}
