/*
 * A square 80dp cell made for list or grid adapters. It holds an image that fills the cell and a
 * white title pinned along the bottom edge. setupView builds both children once and sets a default
 * icon loaded through ImageLoader. Callers then replace the image and text through the two
 * getters.
 */
package com.evlevio.pim.ui.view.plugin;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.ImageLoader;

public class DrawerItem extends RelativeLayout {

    private static final int ICON_ID = 1;
    private static final int TITLE_ID = 2;

    private ImageLoader imageLoader = new ImageLoader();
    private ImageView icon;
    private TextView title;

    private Context context;

    public DrawerItem(Context context) {
        super(context);
        this.context = context;
        setupView();
    }

    public DrawerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupView();
    }

    private void setupView() {
        // AbsListView params size the cell as an item of a ListView or GridView. Both sides are
        // 80dp, converted to pixels.
        this.setLayoutParams(new AbsListView.LayoutParams(DensityUtil.dip2px(context, 80), DensityUtil.dip2px(context, 80)));
        this.setGravity(Gravity.CENTER);
        this.setBackgroundColor(Color.parseColor("#FFFFFF"));

        icon = new ImageView(context);
        icon.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        // This default image stays until a caller sets another bitmap through getIconImageView.
        icon.setImageBitmap(imageLoader.getIcon("ic_grid_item_default.png"));
        // CENTER_CROP fills the whole square and trims whatever part of the image falls outside
        // it.
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(icon);

        title = new TextView(context);
        title.setTextColor(Color.parseColor("#FFFFFF"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        title.setPadding(0, 0, 0, DensityUtil.dip2px(context, 4));
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams t = new RelativeLayout.LayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        // ALIGN_PARENT_BOTTOM keeps the title at the bottom of the cell, over the lower part of
        // the icon. The 4dp bottom padding lifts the text off the edge.
        t.addRule(ALIGN_PARENT_BOTTOM);
        t.addRule(ALIGN_BOTTOM, ICON_ID);
        addView(title, t);
    }

    public ImageView getIconImageView() {
        return this.icon;
    }

    public TextView getTitle() {
        return this.title;
    }
}
