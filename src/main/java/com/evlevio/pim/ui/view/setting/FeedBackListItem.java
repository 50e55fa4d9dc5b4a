/*
 * List row for a feedback entry. Once its layout is inflated it binds its avatar image, name,
 * reply and time views, and it exposes them through getters for an adapter to fill.
 */
package com.evlevio.pim.ui.view.setting;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.ui.FoundationListItem;
import com.evlevio.pim.ui.view.AvatarView;

public class FeedBackListItem extends LinearLayout implements FoundationListItem {

    protected ImageView leftImageView;
    protected TextView displayNameView;
    protected TextView replyView;
    protected TextView timeView;
    private final static String TAG = "FeedBackListItem";

    public FeedBackListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run once the layout's children exist; until then every getter returns null. The avatar
     * image is taken from inside the AvatarView, so setPhoto shows or hides that inner view, not
     * the wrapper.
     */
    @Override
    public void setupChildView() {
        leftImageView = ((AvatarView) findViewById(R.id.avatar)).getAvatar();
        displayNameView = (TextView) findViewById(R.id.display_name);
        replyView = (TextView) findViewById(R.id.description);
        timeView = (TextView) findViewById(R.id.time);
    }

    /**
     * A null photo hides the avatar rather than clearing it, and a later non-null photo makes it
     * visible again.
     */
    public void setPhoto(Bitmap photo) {
        if (null != photo) {
            getLeftImageView().setImageBitmap(photo);
            getLeftImageView().setVisibility(View.VISIBLE);
        } else {
            getLeftImageView().setVisibility(View.GONE);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    public ImageView getLeftImageView() {
        return leftImageView;
    }

    public TextView getDisplayNameView() {
        return displayNameView;
    }


    public TextView getReplyView() {
        return replyView;
    }

    public TextView getTimeView() {
        return timeView;
    }

}
