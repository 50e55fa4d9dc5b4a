/*
 * Builds a settings row with a bold title, an optional grey description and a radio-style on/off
 * image on the right. The checked state is kept in the image's tag as a Boolean. Tapping the row
 * or the image flips that tag, swaps the drawable and reports the new state to the listener.
 * setChecked changes the state and the image without notifying anyone.
 */
package com.evlevio.pim.activity.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;

public class PreferenceItem extends RelativeLayout {

    public static final String LOG_TAG = PreferenceItem.class.getName();

    public void setPreferenceChangedListener(PreferenceChangedListener preferenceChangedListener) {
        this.preferenceChangedListener = preferenceChangedListener;
    }

    private PreferenceChangedListener preferenceChangedListener;

    /**
     * The row and the image share this listener, so a tap anywhere toggles the state. The tag cast
     * relies on the constructor and setChecked always storing a Boolean. Example: if the tag is
     * false, the off image is showing; a tap stores true, shows the checked image and passes true
     * to the listener.
     */
    private OnClickListener listener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            boolean selected = (Boolean) imageView.getTag();
            imageView.setTag(Boolean.valueOf(!selected));
            imageView.setImageDrawable(selected? notChecked : checked);
            if (preferenceChangedListener != null) {
                preferenceChangedListener.onChanged(!selected);
            }
        }
    };

    private ImageView imageView;

    private Drawable checked;

    private Drawable notChecked;

    /**
     * Create preference item
     * @param context
     * @param attrs
     */
    public PreferenceItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.com_evlevio_pim_view_PreferenceItem);

        // Attributes are read by index into the PreferenceItem styleable: 0 is the title text, 1
        // the title style, 2 the title colour (white by default), 3 the initial checked state, 4
        // the description text and 5 the description style.
        int txtColor = a.getColor(2, Color.WHITE);
        int txtStyle = a.getResourceId(1, -1);

        int txtDescriptionId = a.getResourceId(4, -1);
        int txDescriptionStyle = a.getResourceId(5, -1);

        int txtId = a.getResourceId(0, -1);

        boolean isSelected = a.getBoolean(3, false);

        checked = getResources().getDrawable(R.drawable.ic_radio_on);
        notChecked = getResources().getDrawable(R.drawable.ic_radio_off);

        LinearLayout textContainer = new LinearLayout(context);
        textContainer.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(context, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.leftMargin = 15;
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        text.setTextAppearance(context, txtStyle);
        text.setTypeface(Typeface.DEFAULT_BOLD);
        text.setTextColor(txtColor);
        text.setText(txtId);
        text.setLayoutParams(params);
        textContainer.addView(text);

        // The description is added only when index 4 names a resource; -1 is the default returned
        // when that attribute is absent.
        if (txtDescriptionId != -1) {
            TextView textDescription = new TextView(context, null);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.leftMargin = 15;
            params.addRule(RelativeLayout.CENTER_VERTICAL);

            textDescription.setTextAppearance(context, txDescriptionStyle);
            textDescription.setText(txtDescriptionId);
            textDescription.setTextColor(getResources().getColor(R.color.list_secondary_color));
            textDescription.setLayoutParams(params);
            textContainer.addView(textDescription);
        }

        // The text column is left-aligned with a 15px margin and centred vertically, using the
        // params built for the title.
        this.addView(textContainer, params);

        this.imageView = new ImageView(context);
        RelativeLayout.LayoutParams iparams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        iparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iparams.rightMargin = 15;
        iparams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The initial tag and drawable must agree, because the click handler works out the next
        // state from the tag alone.
        if (isSelected) {
            imageView.setImageDrawable(checked);
            imageView.setTag(Boolean.valueOf(true));
        } else {
            imageView.setImageDrawable(notChecked);
            imageView.setTag(Boolean.valueOf(false));
        }
        imageView.setOnClickListener(listener);
        setOnClickListener(listener);
        this.addView(imageView, iparams);
        setFocusable(true);
    }

    /**
     * Sets the tag and the image together without calling the listener, so code can set the state
     * without raising a change event.
     */
    public void setChecked(boolean isSelected) {
        this.imageView.setTag(Boolean.valueOf(isSelected));
        this.imageView.setImageDrawable(isSelected ? checked : notChecked);
    }


    public interface PreferenceChangedListener {
        void onChanged(boolean selected);
    }
}
