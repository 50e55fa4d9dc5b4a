/*
 * A search-result row showing an avatar, a display name and a phone number. It can highlight
 * keyword matches through setHighlightText, inherited from HighlightLinearLayout. setupChildView
 * must run before any setter, because it assigns all three view fields.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.foundation.lang.ui.FoundationListItem;
import com.evlevio.pim.ui.R;
import com.galdador.foundation.ui.ListItem;

public class MessageSearchItem extends HighlightLinearLayout implements FoundationListItem, ListItem {

    protected TextView displayNameView;
    protected ImageView leftImageView;
    protected TextView phoneView;

    public MessageSearchItem(Context context, AttributeSet attr) {
	super(context, attr);
    }

    @Override
    public void setupChildView() {
	// The image view comes from inside the AvatarView child, so photos go to that avatar's image.
	AvatarView avatar = (AvatarView) findViewById(R.id.avatar);
	leftImageView = avatar.getAvatar();
	displayNameView = (TextView) findViewById(R.id.display_name);
	phoneView = (TextView) findViewById(R.id.phoneNumber);
    }

    @Override
    public View getView() {
	return this;
    }

    /**
     * A null bitmap falls back to the default avatar drawable. A reused row therefore never keeps
     * the previous contact's photo.
     */
    public void setPhoto(Bitmap photo) {
	if(photo!=null)
	    getLeftImageView().setImageBitmap(photo);
	else
	    getLeftImageView().setImageResource(R.drawable.default_avatar);
    }

    public void setDisplayText(String text) {
	getDisplayNameView().setText(text);
    }

    /**
     * Hands the text and keywords to the inherited highlighting, in place of setting the text
     * plainly.
     */
    public void setDisplayText(String text, String keywords) {
	setHighlightText(getDisplayNameView(), text, keywords);
    }

    public void setDisplayPhoneNumber(String text, String keywords) {
	setHighlightText(getPhoneView(), text, keywords);
    }

    public ImageView getLeftImageView() {
	return leftImageView;
    }

    public TextView getDisplayNameView() {
	return displayNameView;
    }

    public TextView getPhoneView() {
	return phoneView;
    }
}
