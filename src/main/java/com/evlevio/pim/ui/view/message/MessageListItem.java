/*
 * One row of the message list. setupChildView caches the avatar's image view plus the name,
 * description, count, time, unread and checkbox views for the getters and setters, so it must run
 * before them. The photo setters fall back to the default avatar when no bitmap is given. The
 * highlight setters pass a keyword and text to the inherited setHighlightText for the name or
 * description view.
 */
package com.evlevio.pim.ui.view.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.ui.ListItem;
import com.evlevio.pim.foundation.lang.utils.BitmapUtils;
import com.evlevio.pim.ui.view.AvatarView;
import com.evlevio.pim.ui.view.HighlightLinearLayout;

public class MessageListItem extends HighlightLinearLayout implements ListItem {
    /**
     * Protected so subclasses can bind rows through the same cached views.
     */
    protected ImageView leftCheckBoxView;
    protected ImageView leftImageView;
    protected TextView displayNameView;
    protected TextView descriptionView;
    protected TextView numberView;
    protected TextView timeView;

    protected ImageView unReadView;

    public MessageListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setupChildView() {
        // The image view is taken from inside the AvatarView rather than looked up by id, so
        // setPhoto draws into the avatar's own image.
        AvatarView avatarView = (AvatarView) findViewById(R.id.avatar);
        leftImageView = avatarView.getAvatar();
        displayNameView = (TextView) findViewById(R.id.display_name);
        descriptionView = (TextView) findViewById(R.id.description);
        numberView = (TextView) findViewById(R.id.message_count);
        timeView = (TextView) findViewById(R.id.message_time);
        unReadView = (ImageView) findViewById(R.id.unread_num_view);
        leftCheckBoxView = (ImageView) findViewById(R.id.check_messages);
    }

    /**
     * 设置头像
     *
     * @param bmp 头像
     */
    public void setPhoto(Bitmap bmp) {
        // A null bitmap shows the default avatar resource, so a row reused for a contact without a
        // photo doesn't keep the previous picture.
        if (bmp != null) {
            this.getLeftImageView().setImageBitmap(bmp);
        } else {
            this.getLeftImageView().setImageResource(R.drawable.icon_default_avartar);
        }
    }

    /**
     * Decodes the default avatar when bmp is null and decodes the mark resource on every call. It
     * then draws the mark at the bottom-right corner of the photo and shows the combined bitmap.
     */
    public void setPhoto(int markResId, Bitmap bmp) {
        if (bmp == null) {
            bmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon_default_avartar);
        }
        Bitmap markBitmap = BitmapFactory.decodeResource(getResources(), markResId);
        Bitmap markedPhoto = BitmapUtils.addMarkImage(bmp, markBitmap, BitmapUtils.DrawPosition.RIGHTBOTTOM);
        this.getLeftImageView().setImageBitmap(markedPhoto);
    }

    public void setHighlightTitle(String keyWord, String oldText) {
        setHighlightText(this.getDisplayNameView(), keyWord, oldText);
    }

    public void setHighlightTitle(String patterns, String keyWord, String oldText) {
        setHighlightText(this.getDisplayNameView(), keyWord, oldText);
    }

    public void setHighlightContent(String keyWord, String oldText) {
        setHighlightText(this.getDescriptionView(), keyWord, oldText);
    }

    public ImageView getLeftCheckBoxView() {
        return leftCheckBoxView;
    }

    public ImageView getLeftImageView() {
        return leftImageView;
    }

    public TextView getDisplayNameView() {
        return displayNameView;
    }

    public TextView getNumberView() {
        return numberView;
    }

    public ImageView getUnReadView() {
        return unReadView;
    }

    public TextView getTimeView() {
        return timeView;
    }

    public TextView getDescriptionView() {
        return descriptionView;
    }

    @Override
    public View getView() {
        return this;
    }
}
