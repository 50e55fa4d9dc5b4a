/*
 * Builds a phone row for a contact details screen. The constructor inflates a layout into a
 * detached delegate view. A builder from builder() sets the label, detail, number and two optional
 * action icons on that delegate. appendTo then adds the delegate to a container the caller
 * supplies, with an optional thin separator before it. ContactItem itself never gets the delegate
 * as a child, so the container is what actually shows the row.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;

public class ContactItem extends RelativeLayout {
    private View delegate;

    private TextView textLabel;   // 标签
    private TextView textDetail;  // 类型
    private TextView textNumber;  // 号码

    private ImageView rightImageView; // 第一个添加图标
    private ImageView rightSecondImageView;// 第二个添加图标

    public ContactItem(Context context) {
        super(context);

        setupView(context);
    }

    private void setupView(Context context) {
        // Inflated with no parent, so the delegate has none until appendTo adds it.
        delegate = LayoutInflater.from(context).inflate(R.layout.contact_info_phone, null, false);

        textLabel = (TextView) delegate.findViewById(R.id.text_item_label);
        textDetail = (TextView) delegate.findViewById(R.id.text_item_detail);
        textNumber = (TextView) delegate.findViewById(R.id.text_item_number);
        rightImageView = (ImageView) delegate.findViewById(R.id.image_info_message);
        rightSecondImageView = (ImageView) delegate.findViewById(R.id.image_info_phone);
    }

    /**
     * Each call returns a new builder, but all builders write to the same delegate views.
     */
    public ContactItemBuilder builder() {
        return new ContactItemBuilder();
    }

    /**
     * 模拟Builder模式，适用联系人详细信息界面
     * 
     */
    public class ContactItemBuilder {

        public ContactItemBuilder withTextLabel(String label) {
            textLabel.setText(label);
            return this;
        }
        
        public ContactItemBuilder withTextDetail(String detail) {
            textDetail.setText(detail);
            return this;
        }

        public ContactItemBuilder widthTextNumber(String value) {
            textNumber.setText(value);
            return this;
        }

        /**
         * Sets the icon and the bg_image_selector background without attaching a click listener.
         */
        public ContactItemBuilder withRightImageView(int resId) {
            return withRightImageView(resId, null);
        }
        
        public ContactItemBuilder withRightImageView(int resId, OnClickListener listener) {
            rightImageView.setImageResource(resId);
            rightImageView.setBackgroundResource(R.drawable.bg_image_selector);
            // A null listener leaves in place any listener set earlier.
            if (listener != null) {
                rightImageView.setOnClickListener(listener);
            }
            return this;
        }
        
        public ContactItemBuilder withRightSecondImageView(int resId) {
            return withRightSecondImageView(resId, null);
        }
        
        public ContactItemBuilder withRightSecondImageView(int resId, OnClickListener listener) {
            rightSecondImageView.setImageResource(resId);
            rightSecondImageView.setBackgroundResource(R.drawable.bg_image_selector);
            if (listener != null) {
                rightSecondImageView.setOnClickListener(listener);
            }
            return this;
        }
        
        /**
         * Replaces all padding of the number text with zero, except on the right side.
         */
        public ContactItemBuilder withPaddingToRight(int padding) {
            textNumber.setPadding(0, 0, padding, 0);
            return this;
        }
        
        public void appendTo(ViewGroup group) {
            appendTo(group, true);
        }
        
        /**
         * The delegate is a single view, so appendTo can succeed only once. Adding a view that
         * already has a parent throws IllegalStateException.
         */
        public void appendTo(ViewGroup group, boolean appendSeparator) {
            /** 判断是否需要分割线 */
            if (appendSeparator) {
                group.addView(createSeparator());
            }

            group.addView(delegate);
        }
        
        public ImageView createSeparator() {
            ImageView separator = new ImageView(getContext());
            // Full width and 1 pixel high; the height is a raw pixel value, not dp.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            separator.setLayoutParams(params);
            separator.setBackgroundColor(getResources().getColor(R.color.smart_gray));
            
            return separator;
        }
    }

}
