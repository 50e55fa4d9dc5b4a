/*
 * Lays out one row of contact details in code. A text block holds a grey label, a detail text to
 * the label's right, and a number text under the label. An image sits vertically centred at the
 * right edge. setupView creates and positions every child once, and callers fill in text and
 * images through the getters. The numeric ids link children through RelativeLayout rules, so each
 * rule's target must be a view that is placed in the same parent.
 */
package com.evlevio.pim.ui.view.plugin;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.foundation.lang.utils.DensityUtil;

public class ContactInfoPhoneView extends RelativeLayout {

    private Context context;
    /**
     * The ids only need to be distinct among the views that reference each other. The label, 31,
     * is the anchor for both the detail and the number views.
     */
    private static final int TEXT_ITEM_LABEL = 31;
    private TextView text_item_label;

    private static final int TEXT_ITEM_NUMBER = 33;
    private TextView text_item_number;

    private static final int TEXT_ITEM_DETAIL = 32;
    private TextView text_item_detail;


    private static final int IMAGE_INFO_MESSAGE = 10;
    private ImageView image_info_message;

    private static final int IMAGE_INFO_PHONE = 20;
    private ImageView image_info_phone;

    private static final int LAYOUT_PHONE_MSG=30;
    private RelativeLayout layout_phone_message;

    public ContactInfoPhoneView(Context context) {
        super(context);
        this.context = context;
        setupView();
    }

    public ContactInfoPhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupView();
    }

    public ContactInfoPhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setupView();
    }

    private void setupView() {
        setGravity(Gravity.CENTER_VERTICAL);
        // Left padding is 15dp, while the other three sides are 5dp.
        setPadding(DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 5), DensityUtil.dip2px(context, 5), DensityUtil.dip2px(context, 5));
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        image_info_message = new ImageView(context);
        image_info_message.setId(IMAGE_INFO_MESSAGE);
        LayoutParams imageMessageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // This image is centred vertically and pinned to the right edge, with no size given, so it
        // takes the size of whatever drawable a caller sets.
        imageMessageParams.addRule(CENTER_VERTICAL);
        imageMessageParams.addRule(ALIGN_PARENT_RIGHT);
        addView(image_info_message, imageMessageParams);

        // the phone image is created but not attached to the layout
        image_info_phone = new ImageView(context);
        image_info_phone.setId(IMAGE_INFO_PHONE);
        LayoutParams photoPhoneParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Only a 1dp right margin is set, and the image is placed to the right of the message
        // image.
        photoPhoneParams.setMargins(0, 0, DensityUtil.dip2px(context, 1), 0);
        photoPhoneParams.addRule(CENTER_VERTICAL);
        photoPhoneParams.addRule(RIGHT_OF, IMAGE_INFO_MESSAGE);

        // This inner RelativeLayout owns the label, detail and number views, so their id-based
        // rules resolve within it and not within the outer row.
        layout_phone_message = new RelativeLayout(context);
        layout_phone_message.setId(LAYOUT_PHONE_MSG);
        LayoutParams layout_phone_messageParams =  new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layout_phone_messageParams.addRule(ALIGN_PARENT_LEFT);
        layout_phone_messageParams.addRule(CENTER_VERTICAL);
        layout_phone_messageParams.addRule(LEFT_OF  , IMAGE_INFO_PHONE);
        addView(layout_phone_message, layout_phone_messageParams);

            text_item_label = new TextView(context);
            text_item_label.setId(TEXT_ITEM_LABEL);
            // Plain ViewGroup params give no position rule, so the label sits at the top-left of
            // the inner block.
            text_item_label.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            text_item_label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            text_item_label.setTextColor(Color.parseColor("#9D9D9D"));
            layout_phone_message.addView(text_item_label);

            text_item_detail = new TextView(context);
            text_item_detail.setTextColor(Color.parseColor("#ff666666"));
            text_item_detail.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            text_item_detail.setGravity(Gravity.LEFT);
            // Limits the detail text to 140dp of width so that long text wraps instead of pushing
            // past the row.
            text_item_detail.setMaxWidth(DensityUtil.dip2px(context, 140));
            RelativeLayout.LayoutParams text_item_detailLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            text_item_detailLayoutParams.setMargins(DensityUtil.dip2px(context, 10), 0, 0, 0);
            // Places the detail text right of the label with a 10dp gap.
            text_item_detailLayoutParams.addRule(RelativeLayout.RIGHT_OF, TEXT_ITEM_LABEL);
            layout_phone_message.addView(text_item_detail, text_item_detailLayoutParams);


            text_item_number = new TextView(context);
            text_item_number.setTextColor(Color.parseColor("#ff666666"));
            // This size is given in dip, matching the label and detail text.
            text_item_number.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            LayoutParams number = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Stacks the number under the label. The detail text has no vertical rule, so it
            // shares the label's line.
            number.addRule(RelativeLayout.BELOW, TEXT_ITEM_LABEL);
            layout_phone_message.addView(text_item_number, number);
    }

    /**
     * The getters return the same child instances created in setupView, so any change a caller
     * makes applies directly to the displayed row.
     */
    public TextView getTextItemLabel() {
        return this.text_item_label;
    }

    public TextView getTextItemDetail() {
        return this.text_item_detail;
    }

    public TextView getTextItemNumber(){
        return this.text_item_number;
    }

    public ImageView getImageInfoMessage() {
        return image_info_message;
    }

    public ImageView getImageInfoPhone() {
        return image_info_phone;
    }
}
