/*
 * Inflates a focusable list row with left and right images, a title and a description. The inner
 * builder fills those views and wires click handlers on the outer instance, then returns the row
 * directly or adds it to a container followed by the inherited separator. Getters expose the views
 * so callers can update a row after it is attached.
 */
package com.evlevio.pim.activity.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.R;

/**
 * The List Item
 * 
 * 
 */
public class ListItem extends ListViewSupport {

    private ViewGroup viewGroup;
    private ImageView leftImage;
    private ImageView rightImage;
    private TextView displayName;
    private TextView description;

    public ListItem(Activity context) {
        super(context);
        viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.list_item, null, true);
        viewGroup.setBackgroundResource(android.R.drawable.list_selector_background);
        viewGroup.setFocusable(true);
        leftImage = (ImageView) viewGroup.findViewById(R.id.item_left_image);
        rightImage = (ImageView) viewGroup.findViewById(R.id.item_right_image);
        displayName = (TextView) viewGroup.findViewById(R.id.item_display_name);
        description = (TextView) viewGroup.findViewById(R.id.item_description);
    }

    public ListItemBuilder builder() {
        return new ListItemBuilder();
    }

    public ImageView getLeftImage() {
        return leftImage;
    }

    public ImageView getRightImage() {
        return rightImage;
    }

    public TextView getDisplayName() {
        return displayName;
    }

    public TextView getDescription() {
        return description;
    }

    public ViewGroup getViewGroup() {
        return viewGroup;
    }

    public class ListItemBuilder {

        /**
         * All setters act on the outer ListItem's views and return the builder for chaining.
         */
        public ListItemBuilder setLeftImage(int resourceId) {
            leftImage.setImageResource(resourceId);
            return this;
        }

        /**
         * Sets the image content; setRightImageBackgroundResource sets the background instead, and
         * the two can be shown at once.
         */
        public ListItemBuilder setRightImage(int resourceId) {
            rightImage.setImageResource(resourceId);
            return this;
        }

        public ListItemBuilder setRightImageBackgroundResource(int resourceId) {
            rightImage.setBackgroundResource(resourceId);
            return this;
        }

        public ListItemBuilder setDisplayName(int resourceId) {
            displayName.setText(resourceId);
            return this;
        }
        
        /**
         * GONE removes the left image from layout, so the text shifts left rather than leaving a
         * blank gap.
         */
        public ListItemBuilder setImageDisplay(boolean canDiaplay) {
            if (canDiaplay == true)
                leftImage.setVisibility(View.VISIBLE);
            else
                leftImage.setVisibility(View.GONE);
            return this;
        }

        public ListItemBuilder setDisplayName(String s) {
            displayName.setText(s);
            return this;
        }

        public ListItemBuilder setDescription(int resourceId) {
            description.setText(resourceId);
            return this;
        }

        /**
         * Red is applied only when veryImportant is true. A false value leaves the current color,
         * so it does not reset a color set earlier.
         */
        public ListItemBuilder setDescription(int resourceId, boolean veryImportant) {
            description.setText(resourceId);
            if (veryImportant) {
                description.setTextColor(Color.RED);
            }
            return this;
        }

        public ListItemBuilder setDescription(String s) {
            description.setText(s);
            return this;
        }

        /**
         * The listener sits on the right image alone, so taps there are handled apart from taps on
         * the row.
         */
        public ListItemBuilder setRightImageOnClickListener(OnClickListener clickListener) {
            if (clickListener != null) {
                rightImage.setOnClickListener(clickListener);
            }
            return this;
        }

        /**
         * Null listeners are skipped here and in the long-click setter, leaving any earlier
         * listener in place.
         */
        public ListItemBuilder setOnClickListener(OnClickListener clickListener) {
            if (clickListener != null) {
                viewGroup.setOnClickListener(clickListener);
            }
            return this;
        }

        public ListItemBuilder setOnLongClickListener(OnLongClickListener longClickListener) {
            if (longClickListener != null) {
                viewGroup.setOnLongClickListener(longClickListener);
            }
            return this;
        }

        /**
         * Returns the row without adding it anywhere, so the caller controls placement and
         * separators.
         */
        public ViewGroup build() {
            return viewGroup;
        }

        /**
         * Adds only a separator to the container; the row itself is not added, though it is still
         * returned.
         */
        public ViewGroup createSeparatorLine(ViewGroup container) {
            container.addView(createSeparator());
            return viewGroup;
        }

        /**
         * Always appends a separator after the row; use build to skip it.
         */
        public ViewGroup attach(ViewGroup container) {
            container.addView(build());
            container.addView(createSeparator());
            return viewGroup;
        }
    }
}
