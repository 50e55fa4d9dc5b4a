/*
 * Renders a search result row with an avatar image, a name and a phone number. setupChildView
 * binds the views, then the setters fill them; the two-argument setters pass the text and pattern
 * to setHighlightText from HighlightLinearLayout to mark matches.
 */
package com.evlevio.pim.ui.view.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.ui.FoundationListItem;
import com.evlevio.pim.ui.view.AvatarView;
import com.evlevio.pim.ui.view.HighlightLinearLayout;

/**
 * 消息搜索的自定义ListView Item
 */
public class MessageSearchItem extends HighlightLinearLayout implements FoundationListItem {

	protected ImageView leftImageView;
	protected TextView displayNameView;
	protected TextView phoneView;

	public MessageSearchItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setupChildView() {
		// Keeps the ImageView inside the AvatarView, so setPhoto sets the image directly.
		leftImageView = ((AvatarView)findViewById(R.id.avatar)).getAvatar();
		displayNameView = (TextView) findViewById(R.id.display_name);
		phoneView = (TextView) findViewById(R.id.phoneNumber);
    }

    public void setPhoto(Bitmap bitmap) {
        // A null bitmap falls back to the default avatar drawable.
        if (bitmap != null) {
        	getLeftImageView().setImageBitmap(bitmap);
        } else {
        	getLeftImageView().setImageResource(R.drawable.icon_default_avartar);
        }
    }

	public void setDisplayText(String text) {
		getDisplayNameView().setText(text);
	}

	/**
	 * The pattern is passed unchanged to the parent's highlighting.
	 */
	public void setDisplayText(String text, String regex) {
		setHighlightText(getDisplayNameView(), text, regex);
	}

	public void setDisplayPhoneNumber(String number, String regex) {
		setHighlightText(getPhoneView(), number, regex);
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

	@Override
	public View getView() {
		return this;
	}

}
