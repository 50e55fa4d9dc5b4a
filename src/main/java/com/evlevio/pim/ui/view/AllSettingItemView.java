/*
 * Wraps an inflated settings row with a left icon, a title and a right icon; the setters return
 * this so calls can be chained. getView gives the inflated group, which the caller must place in a
 * layout. The object itself is a plain View that only holds references, and its click listener is
 * passed through to the inflated group.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.R;

public class AllSettingItemView extends View {

    private static final String TAG = "AllSettingItemView";

    private TextView textView;

    private ImageView imageView_left;

    private ImageView imageView_right;

    private ViewGroup viewGroup;

    public AllSettingItemView(Context context) {
        super(context);
        viewGroup = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.all_setting_item_view, null);
        // Focusable so the row can take focus, e.g. during keyboard or D-pad navigation.
        viewGroup.setFocusable(true);

        imageView_left = (ImageView) viewGroup.findViewById(R.id.item_left_imageview);
        textView = (TextView) viewGroup.findViewById(R.id.item_textview);
        imageView_right = (ImageView) viewGroup.findViewById(R.id.item_right_imageview);

    }

    public AllSettingItemView setLeftImage(int imageViewResourceId) {
        imageView_left.setImageResource(imageViewResourceId);
        return this;
    }

    public AllSettingItemView setText(String textViewText) {
        textView.setText(textViewText);
        return this;
    }

    public AllSettingItemView setRightImage(int image) {
        imageView_right.setImageResource(image);
        return this;
    }

    public View getView() {
        return viewGroup;
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        // The listener goes to the inflated group, since that group is the view added to layouts.
        this.getView().setOnClickListener(onClickListener);
    }

}
