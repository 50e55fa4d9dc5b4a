/*
 * Builds one sync list row from the ghost_sync_list_item layout: the constructor inflates it and
 * caches each child widget, and callers fill the title, images and local/server description
 * through setters or the returned widgets. This object is itself a View subclass, but what goes on
 * screen is the inflated group returned by getView. The visibility helpers here only hide widgets,
 * and setLocalTitle only shows the description.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

public class GhostSyncListItemView extends ListViewSupport {

    private ViewGroup viewGroup;

    // 左侧图
    private ImageView leftImage;

    // 右侧图
    private ImageView rightImage;

    // 数据名称
    private TextView displayName;

    // 描述
    private LinearLayout description;

    // 描述 本地数据量
    private TextView localCount;
    // 描述 本地
    private TextView localTitle;

    // 描述 云端数据量
    private TextView serverCount;
    // 描述 云端
    private TextView serverTitle;
    
    //冲变更图标
    private ImageView contactChangeImage;

    public GhostSyncListItemView(Context context) {
        super(context);
        // With a null root the attach flag has no effect and the inflated root is returned as is;
        // its own layout_ attributes are not turned into layout params, so the parent it is later
        // added to supplies defaults.
        viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.ghost_sync_list_item, null, true);
        viewGroup.setBackgroundResource(android.R.drawable.list_selector_background);
        viewGroup.setFocusable(true);

        leftImage = (ImageView) viewGroup.findViewById(R.id.ghost_sync_item_left_image);
        rightImage = (ImageView) viewGroup.findViewById(R.id.ghost_sync_item_right_image);
        displayName = (TextView) viewGroup.findViewById(R.id.ghost_sync_item_title);
        description = (LinearLayout) viewGroup.findViewById(R.id.ghost_sync_item_description);
        localCount = (TextView) viewGroup.findViewById(R.id.ghost_item_local);
        localTitle = (TextView) viewGroup.findViewById(R.id.ghost_item_local_title);
        serverCount = (TextView) viewGroup.findViewById(R.id.ghost_item_server);
        serverTitle = (TextView) viewGroup.findViewById(R.id.ghost_item_server_title);
        contactChangeImage = (ImageView) viewGroup.findViewById(R.id.sync_list_item_change);
    }

    @Override
    public View getView() {
        return viewGroup;
    }

    public void setDisplayName(String displayNameText) {
        displayName.setText(displayNameText);
    }

    public TextView getDisplayName() {
        return displayName;
    }
    
    

    public ImageView getContactChangeImage() {
        return contactChangeImage;
    }

    /**
     * Leaves only the local title of the description visible and also hides the right image; no
     * method in this class makes these widgets visible again.
     */
    public void setDescriptionVisibility() {
        localCount.setVisibility(View.GONE);
        serverCount.setVisibility(View.GONE);
        serverTitle.setVisibility(View.GONE);
        rightImage.setVisibility(View.GONE);
    }

    /**
     * Same as setDescriptionVisibility but leaves the right image as it is.
     */
    public void setDescriptionVisibility2() {
        localCount.setVisibility(View.GONE);
        serverCount.setVisibility(View.GONE);
        serverTitle.setVisibility(View.GONE);
    }

    public TextView getLocalTitle() {
        return localTitle;
    }

    /**
     * A blank title, as StringUtils.isNotBlank judges it, is ignored: the text and the
     * description's visibility stay as they were.
     */
    public void setLocalTitle(String localTitleStr) {
        if (StringUtils.isNotBlank(localTitleStr)) {
            description.setVisibility(View.VISIBLE);
            localTitle.setText(localTitleStr);
        }
    }

    public TextView getLocalCount() {
        return localCount;
    }

    public TextView getServerCount() {
        return serverCount;
    }

    public void setLeftImage(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setRightImage(int resId) {
        rightImage.setImageResource(resId);
    }

    public void setLeftImagePaddingLeft(int paddingLeft, int top, int right, int bottom) {
        leftImage.setPadding(paddingLeft, top, right, bottom);
    }

    /**
     * Passing true does nothing; it does not undo an earlier hide.
     */
    public void setRightImage(boolean visible) {
        if (!visible) {
            rightImage.setVisibility(View.GONE);
        }
    }

    public void createSeparatorLine() {
        viewGroup.addView(createSeparator());
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener is registered on this outer View and, when non-null, on the inflated row
        // that is actually shown; a null listener therefore leaves the row's previous listener in
        // place.
        super.setOnClickListener(l);
        if (l != null) {
            viewGroup.setOnClickListener(l);
        }
    }

    public void setViewGroupBackgroundResource(int resId) {
        viewGroup.setBackgroundResource(resId);
    }

    public LinearLayout getDescription() {
        return description;
    }

}
