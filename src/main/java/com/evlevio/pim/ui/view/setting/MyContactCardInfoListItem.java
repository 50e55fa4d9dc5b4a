/*
 * Shows one labelled line of a contact card: label, detail and number text, plus two optional
 * right-hand icons. builder() returns a fluent setter object, and its appendTo adds the row to a
 * parent with an optional separator. The row content lives in an inflated delegate view rather
 * than inside this RelativeLayout itself, and the builder writes to and appends that delegate.
 * Every builder from the same item edits the same views, so settings from separate builders
 * accumulate.
 */
package com.evlevio.pim.ui.view.setting;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;

public class MyContactCardInfoListItem extends RelativeLayout {
    private View delegate;
    private TextView textLabel;
    private TextView textDetail;
    private TextView textNumber;
    private RelativeLayout layout_info;
    private ImageView rightImageView;
    private ImageView rightSecondImageView;

    public MyContactCardInfoListItem(Context context) {
        super(context);
        setupView(context);
    }

    /**
     * Inflated with no parent and attachToRoot false, so the delegate stays standalone and this
     * layout keeps no children. appendTo is what places the delegate on screen.
     */
    private void setupView(Context context) {
        delegate = LayoutInflater.from(context).inflate(R.layout.my_contact_card_info_list_item, null, false);
        layout_info = (RelativeLayout) delegate.findViewById(R.id.layout_info);
        textLabel = (TextView) delegate.findViewById(R.id.text_item_label);
        textDetail = (TextView) delegate.findViewById(R.id.text_item_detail);
        textNumber = (TextView) delegate.findViewById(R.id.text_item_number);
        rightImageView = (ImageView) delegate.findViewById(R.id.image_info_message);
        rightSecondImageView = (ImageView) delegate.findViewById(R.id.image_info_phone);
    }

    public ContactItemBuilder builder() {
        return new ContactItemBuilder();
    }

    /**
     * Non-static inner class, so every setter reaches the outer item's views and getResources.
     * Each setter returns this for chaining.
     */
    public class ContactItemBuilder {

        public ContactItemBuilder withTextLabel(String textLabel) {
            MyContactCardInfoListItem.this.textLabel.setText(textLabel);
            return this;
        }

        public ContactItemBuilder setTextDetailVisibility(int visibility) {
            MyContactCardInfoListItem.this.textDetail.setVisibility(visibility);
            return this;
        }
        public ContactItemBuilder setTextLabelVisibility(int visibility) {
            MyContactCardInfoListItem.this.textLabel.setVisibility(visibility);
            return this;
        }
        public ContactItemBuilder setTextNumberVisibility(int visibility) {
            MyContactCardInfoListItem.this.textNumber.setVisibility(visibility);
            return this;
        }
        /**
         * Takes a color value directly, unlike setTextLabelColor and setTextDetailColor, which
         * take a color resource id.
         */
        public ContactItemBuilder setBackGround(int color) {
            MyContactCardInfoListItem.this.layout_info.setBackgroundColor(color);
            return this;
        }
        public ContactItemBuilder setTextLabelSize(int size) {
            MyContactCardInfoListItem.this.textLabel.setTextSize(size);
            return this;
        }
        /**
         * color is a resource id resolved through getResources().getColor, not an ARGB value.
         */
        public ContactItemBuilder setTextLabelColor(int color) {
            MyContactCardInfoListItem.this.textLabel.setTextColor(getResources().getColor(color));
            return this;
        }

        /**
         * Applies padTop to both top and bottom and resets left and right padding to 0.
         */
        public ContactItemBuilder setTextLabelPadTop(int padTop) {
            MyContactCardInfoListItem.this.textLabel.setPadding(0,padTop,0,padTop);
            return this;
        }
        public ContactItemBuilder withTextDetail(String textDetail) {
            MyContactCardInfoListItem.this.textDetail.setText(textDetail);
            return this;
        }

        public ContactItemBuilder withTextDetailOnClickListener(View.OnClickListener onClickListener) {
            MyContactCardInfoListItem.this.textDetail.setOnClickListener(onClickListener);
            return this;
        }

        public ContactItemBuilder setTextDetailColor(int color) {
            MyContactCardInfoListItem.this.textDetail.setTextColor(getResources().getColor(color));
            return this;
        }


        /**
         * Plain-text variant. The SpannableString overload below keeps styling such as highlighted
         * digits.
         */
        public ContactItemBuilder widthTextNumber(String textNumber) {
            MyContactCardInfoListItem.this.textNumber.setText(textNumber);
            return this;
        }

        /**
         * Makes the whole row clickable and swaps its background for the pressed-state selector,
         * replacing any background the layout gave it.
         */
        public ContactItemBuilder setOnClickListener(View.OnClickListener onClickListener) {
            MyContactCardInfoListItem.this.delegate.setClickable(true);
            MyContactCardInfoListItem.this.delegate.setBackgroundResource(R.drawable.shape_no_corner_selector);
            MyContactCardInfoListItem.this.delegate.setOnClickListener(onClickListener);
            return this;
        }

        public ContactItemBuilder widthTextNumber(SpannableString spannableStringBuilder) {
            MyContactCardInfoListItem.this.textNumber.setText(spannableStringBuilder);
            return this;
        }
        public ContactItemBuilder widthTextNumberSingle(boolean single) {
            MyContactCardInfoListItem.this.textNumber.setSingleLine(single);
            return this;
        }
        public ContactItemBuilder withRightImageView(int rightResourceId) {
            return withRightImageView(rightResourceId, null);
        }

        /**
         * The listener is only set when non-null, so the one-argument overload changes the icon
         * but leaves any earlier listener in place.
         */
        public ContactItemBuilder withRightImageView(int rightResourceId, OnClickListener onClickListener) {
            MyContactCardInfoListItem.this.rightImageView.setImageResource(rightResourceId);
            MyContactCardInfoListItem.this.rightImageView.setBackgroundResource(R.drawable.bg_image_selector);
            if (onClickListener != null) {
                MyContactCardInfoListItem.this.rightImageView.setOnClickListener(onClickListener);
            }
            return this;
        }

        public ContactItemBuilder withRightSecondImageView(int rightResourceId) {
            return withRightSecondImageView(rightResourceId, null);
        }

        public ContactItemBuilder withRightSecondImageView(int rightResourceId, OnClickListener onClickListener) {
            MyContactCardInfoListItem.this.rightSecondImageView.setImageResource(rightResourceId);
            MyContactCardInfoListItem.this.rightSecondImageView.setBackgroundResource(R.drawable.bg_image_selector);
            if (onClickListener != null) {
                MyContactCardInfoListItem.this.rightSecondImageView.setOnClickListener(onClickListener);
            }
            return this;
        }

        /**
         * Sets only the right padding of the number text. Left, top and bottom are reset to 0.
         */
        public ContactItemBuilder withPaddingToRight(int padding) {
            MyContactCardInfoListItem.this.textNumber.setPadding(0,0,padding,0);
            return this;
        }
        public void appendTo(ViewGroup parent) {
            appendTo(parent, true);
        }

        /**
         * The separator is added before the row, so the divider sits above it. The one-argument
         * form always adds it.
         */
        public void appendTo(ViewGroup parent, boolean showDivider) {
            if (showDivider) {
                parent.addView(createSeparator());
            }
            parent.addView(MyContactCardInfoListItem.this.delegate);
        }

        /**
         * Each call makes a new full-width, 1-pixel-high line colored from the text_link_selector
         * resource.
         */
        public ImageView createSeparator() {
            ImageView separator = new ImageView(getContext());
            separator.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            separator.setBackgroundColor(getResources().getColor(R.color.text_link_selector));
            return separator;
        }
    }
}
