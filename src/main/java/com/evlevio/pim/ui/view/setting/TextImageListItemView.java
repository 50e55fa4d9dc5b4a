/*
 * Models one selectable settings row holding a label, an icon resource and two tag strings, and
 * builds that row's view on demand. getView inflates the row, fills in the label and icon, shows
 * the unchecked box, and attaches a click listener that flips a checked flag and swaps the box
 * image. Callers read the user's choice back later through isChecked, together with the tag name
 * and type.
 */
package com.evlevio.pim.ui.view.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;

public class TextImageListItemView {

    private static final String TAG = TextImageListItemView.class.getSimpleName();

    /**
     * One flag per object, shared by every view getView returns; a second getView call shows an
     * unchecked box even when the flag is already true.
     */
    private boolean checked;

    /**
     * Index 0 is the checked image and index 1 the unchecked one; getView and the click handler
     * both rely on this order.
     */
    private int[] checkView = new int[] { R.drawable.ic_checkbox_checked,
            R.drawable.ic_checkbox_unchecked };

    private Context context;

    public String text;

    public String tagName;

    public String tagType;

    public int imageResourceId;

    public TextImageListItemView(Context context, String text, String tagName, String tagType,
            int imageResourceId) {
        this.context = context;
        this.text = text;
        this.tagName = tagName;
        this.tagType = tagType;
        this.imageResourceId = imageResourceId;
    }

    public LinearLayout getView() {
        // Inflated with no parent, so the root's layout parameters from the XML are not applied
        // until the caller adds the view to a container.
        LinearLayout v = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.text_image_list_item_layout, null);
        TextView textView = (TextView) v.findViewById(R.id.text_account);
        textView.setTextColor(context.getResources().getColor(R.color.content_edit_title_text));

        final ImageView leftImageView = (ImageView) v.findViewById(R.id.left_image);
        ImageView iconImageView = (ImageView) v.findViewById(R.id.icon_image);
        textView.setText(text);
        iconImageView.setImageResource(imageResourceId);
        leftImageView.setImageResource(checkView[1]);

        // Toggle the check state and swap the checkbox image on each click
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click flips the state, so two clicks return the flag to where it started.
                checked = !checked;
                leftImageView.setImageResource(checked ? checkView[0] : checkView[1]);
            }
        });

        return v;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTagType() {
        return tagType;
    }
}
