/*
 * List row for a call entry, built on HighlightLinearLayout so the name and number can be shown
 * with keyword highlighting. setupChildView caches the child views, including the inner ImageView
 * of an Avatar child, and every setter and getter works on those cached references. The setPhoto
 * overloads fill that avatar with a given bitmap, a default drawable, or a bitmap with a mark
 * image drawn in its bottom-right corner.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.galdador.foundation.ui.ListItem;
import com.galdador.foundation.utils.BitmapUtils;

public class CallListItem extends HighlightLinearLayout implements
        ListItem {

    protected ImageView leftImageView;
    protected TextView displayNameView;
    protected TextView descriptionView;
    protected TextView numberView;
    protected ImageView callTypeView;
    protected TextView lastTimeView;
    protected ViewGroup rightViewGroup;

    public CallListItem(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public void setupChildView() {
        // The left image is the ImageView held inside the Avatar child, so setPhoto writes
        // straight into the Avatar's own layout.
        Avatar avatar = ((Avatar) findViewById(R.id.avatar));
        leftImageView = avatar.getAvatar();
        displayNameView = (TextView) findViewById(R.id.display_name);
        descriptionView = (TextView) findViewById(R.id.description);
        numberView = (TextView) findViewById(R.id.call_number);
        callTypeView = (ImageView) findViewById(R.id.call_type);
        lastTimeView = (TextView) findViewById(R.id.last_time);
        rightViewGroup = (ViewGroup) findViewById(R.id.call_layout);
    }

    public View getView() {
        return this;
    }

    /**
     * The title and description setters overwrite the text with no highlighting. The
     * SpannableStringBuilder overloads keep any spans the caller already built.
     */
    public void setTitle(String title) {
        displayNameView.setText(title);
    }

    public void setTitle(SpannableStringBuilder title) {
        displayNameView.setText(title);
    }

    public void setDescription(String description) {
        descriptionView.setText(description);
    }

    public void setDescription(SpannableStringBuilder description) {
        descriptionView.setText(description);
    }

    /**
     * Name and number highlighting both go through the inherited setHighlightText, which targets
     * displayNameView and descriptionView; numberView is not touched here.
     */
    public void setCallName(String callName, String keywords) {
        setHighlightText(displayNameView, callName, keywords);
    }

    public void setCallNumber(String callNumber, String keywords) {
        setHighlightText(descriptionView, callNumber, keywords);
    }

    /**
     * 设置默认大头像（无认证标识）
     * 
     * @param bitmap
     *            大头像
     */
    public void setPhoto(Bitmap bitmap) {
        if (bitmap != null) {
            // 设置大头像
            getLeftImageView().setImageBitmap(bitmap);
        } else {
            // 设置默认大头像
            getLeftImageView().setImageResource(R.drawable.default_avatar2);
        }
    }

    /**
     * 设置大头像(带认证标识)
     * 
     * @param id
     *            认证Id
     * @param bitmap
     *            大头像
     */
    public void setPhoto(Integer id, Bitmap bitmap) {
        // The default is decoded into a Bitmap here, rather than set by resource id as in the
        // one-argument overload, because the mark has to be drawn onto it. A null id below shows
        // the photo or the default without a mark.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.default_avatar2);
        }
        if (id == null) {
            // 设置头像
            getLeftImageView().setImageBitmap(bitmap);
        } else {
            // 设置认证标识
            Bitmap markBitmap = BitmapFactory
                    .decodeResource(getResources(),id);
            Bitmap resultBitmap = BitmapUtils.addMarkImage(bitmap, markBitmap,  BitmapUtils.DrawPosition.RIGHTBOTTOM);
            getLeftImageView().setImageBitmap(resultBitmap);
        }
    }

    public ImageView getLeftImageView() {
        return leftImageView;
    }

    public TextView getDisplayNameView() {
        return displayNameView;
    }

    public TextView getDescriptionView() {
        return descriptionView;
    }

    public TextView getNumberView() {
        return numberView;
    }

    public ImageView getCallTypeView() {
        return callTypeView;
    }

    public TextView getLastTimeView() {
        return lastTimeView;
    }

    public ViewGroup getRightViewGroup() {
        return rightViewGroup;
    }

    /**
     * Needs setupChildView first, since rightViewGroup is null before it runs.
     */
    public void setRightViewClickListener(OnClickListener listener) {
        rightViewGroup.setOnClickListener(listener);
    }
}
