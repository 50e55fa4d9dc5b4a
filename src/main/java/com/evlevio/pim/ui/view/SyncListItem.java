/*
 * A list row built from sync_list_item, with left and right images, a name, a description and a
 * count badge. The inner ListItemBuilder is a chain of fluent setters over these same views. Most
 * setters return the builder, while setOnClickListener and attach return the owning item and so
 * end the chain. getView and build both return the inflated root, and attach adds it to a
 * container; a view can have only one parent, so attach each item once.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.R;

public class SyncListItem extends ListViewSupport {

    private ViewGroup viewGroup;
    private ImageView leftImage;
    private ImageView rightImage;
    private TextView displayName;
    private TextView description;
    private TextView textCountView;

    private Object tag;

    public SyncListItem(Context context) {
        this(context, null);
    }

    public SyncListItem(Context context, Object tag) {
        super(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With a null root the attach flag has no effect and the layout's own root params are
        // dropped, so the container or setHeight decides the size.
        viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.sync_list_item, (ViewGroup) null, true);
        // The builder's setBackgroundResource later replaces this default selector.
        viewGroup.setBackgroundResource(android.R.drawable.list_selector_background);
        viewGroup.setFocusable(true);

        leftImage = (ImageView) viewGroup.findViewById(R.id.item_left_image);
        rightImage = (ImageView) viewGroup.findViewById(R.id.item_right_image);
        displayName = (TextView) viewGroup.findViewById(R.id.item_display_name);
        description = (TextView) viewGroup.findViewById(R.id.item_description);
        textCountView = (TextView) viewGroup.findViewById(R.id.txtCount);
        this.tag = tag;
    }

    public ListItemBuilder builder() {
        return new ListItemBuilder();
    }

    /**
     * Undoes setSyncCount by hiding the badge, and resets both texts to fixed strings.
     */
    public void clearSyncCount() {
        textCountView.setVisibility(View.GONE);
        description.setText("立即和云端更新变化的联系人");
        displayName.setText("同步");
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

    public TextView getTextCountView() {
        return textCountView;
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Routes the listener to the inflated row, the view callers actually place on screen.
        getView().setOnClickListener(l);
    }

    @Override
    public View getView() {
        return viewGroup;
    }

    public SyncListItem attach(ViewGroup container) {
        return builder().attach(container);
    }


    public class ListItemBuilder {

        public ListItemBuilder setLeftImage(int resourceId) {
            leftImage.setImageResource(resourceId);
            return this;
        }

        public ListItemBuilder setLeftImage(Bitmap bitmap) {
            leftImage.setImageBitmap(bitmap);
            return this;
        }

        public ListItemBuilder setSyncCount(int syncCount) {
            // A zero or negative count leaves the badge as it is; only clearSyncCount hides it.
            if (syncCount > 0) {
                textCountView.setVisibility(View.VISIBLE);
                textCountView.setText(String.valueOf(syncCount));
            }
            return this;
        }

        public ListItemBuilder setBackgroundResource(int resourceId) {
            viewGroup.setBackgroundResource(resourceId);
            return this;
        }

        public ListItemBuilder setHeight(int height) {
            // New params replace any set by a container; the width fills the parent and the height
            // is in pixels, e.g. setHeight(72) gives a 72-pixel row.
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.FILL_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            layoutParams.height = height;
            viewGroup.setLayoutParams(layoutParams);
            return this;
        }

        public ListItemBuilder setRightImage(int resourceId) {
            rightImage.setImageResource(resourceId);
            return this;
        }

        public ListItemBuilder setRightImageBackgroundResource(int resourceId) {
            rightImage.setBackgroundResource(resourceId);
            return this;
        }

        public ListItemBuilder setRightImageBackgroundResource(int resourceId, Object tag) {
            rightImage.setBackgroundResource(resourceId);
            // The tag on the right image lets one shared listener tell which row was clicked.
            rightImage.setTag(tag);
            return this;
        }

        public ListItemBuilder setDisplayName(int resourceId) {
            displayName.setText(resourceId);
            return this;
        }

        public ListItemBuilder setDisplayName(String displayName) {
            return setDisplayName(displayName, null);
        }

        public ListItemBuilder setDisplayName(String displayName, Integer textColor) {
            // textColor is declared Integer, so this resolves to the Integer overload, where a
            // null color keeps the current color.
            return setDisplayName(displayName, textColor, null);
        }

        public ListItemBuilder setDisplayName(String displayName, ColorStateList textColor, Integer size) {
            SyncListItem.this.displayName.setText(displayName);
            SyncListItem.this.displayName.setTextColor(textColor);
            if (size != null) {
                // The size is taken in density-independent pixels.
                SyncListItem.this.displayName.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        size);
            }
            return this;
        }

        public ListItemBuilder setDisplayName(String displayName, Integer textColor, Integer size) {
            SyncListItem.this.displayName.setText(displayName);
            if (textColor != null) {
                SyncListItem.this.displayName.setTextColor(textColor);
            }
            if (size != null) {
                SyncListItem.this.displayName.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        size);
            }
            return this;
        }

        public ListItemBuilder setDescription(int resourceId) {
            return setDescription(resourceId, false);
        }


        public ListItemBuilder setDescription(int resourceId, boolean useStrangeColor) {
            SyncListItem.this.description.setText(resourceId);
            // False leaves the current color as it is rather than resetting it.
            if (useStrangeColor) {
                SyncListItem.this.description.setTextColor(Color.RED);
            }
            // Each description setter makes the description visible.
            SyncListItem.this.description.setVisibility(View.VISIBLE);
            return this;
        }

        public ListItemBuilder setDescription(String description) {
            return setDescription(description, null);
        }

        public ListItemBuilder setDescription(String description, Integer textColor) {
            SyncListItem.this.description.setText(description);
            if (textColor != null) {
                SyncListItem.this.description.setTextColor(textColor);
            }
            SyncListItem.this.description.setVisibility(View.VISIBLE);
            return this;
        }

        public ListItemBuilder setRightImageOnClickListener(View.OnClickListener onClickListener) {
            // A null listener is ignored, so this cannot clear an existing listener.
            if (onClickListener != null) {
                rightImage.setOnClickListener(onClickListener);
            }
            return this;
        }

        public SyncListItem setOnClickListener(View.OnClickListener onClickListener) {
            if (onClickListener != null) {
                viewGroup.setOnClickListener(onClickListener);
            }
            // Returns the item rather than the builder, so the chain ends here.
            return SyncListItem.this;
        }

        public ListItemBuilder setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
            if (onLongClickListener != null) {
                viewGroup.setOnLongClickListener(onLongClickListener);
            }
            return this;
        }

        public ViewGroup build() {
            return viewGroup;
        }

        public ViewGroup createSeparatorLine(ViewGroup viewGroup) {
            // The separator goes into the given group, but the return value is this row's root,
            // not that group.
            ImageView imageView = createSeparator();
            viewGroup.addView(imageView);
            return SyncListItem.this.viewGroup;
        }

        public SyncListItem attach(ViewGroup container) {
            container.addView(build());
            return SyncListItem.this;
        }
    }
}
