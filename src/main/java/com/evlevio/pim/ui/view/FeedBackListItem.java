/*
 * Shows one feedback entry with an avatar image, a display name, a reply text and a time.
 * setupChildView must run before the getters or setPhoto are used, because it fills the view
 * fields they return.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;

public class FeedBackListItem extends LinearLayout implements com.galdador.foundation.ui.ListItem {
	
	protected ImageView leftImageView;
	protected TextView displayNameView;
	protected TextView replyView;
	protected TextView timeView;
		
	public FeedBackListItem(Context context, AttributeSet attr) {
		super(context, attr);
	}

	@Override
	public void setupChildView() {
		Avatar avatar = (Avatar)findViewById(R.id.avatar);
		// The image view is taken from the Avatar child rather than looked up by its own id.
		leftImageView = avatar.getAvatar();
		displayNameView = (TextView) findViewById(R.id.display_name);
		replyView = (TextView)findViewById(R.id.description);
		timeView = (TextView) findViewById(R.id.time);
	}

	@Override
	public View getView() {
		return this;
	}		
	
	/**
	 * A null bitmap hides the image instead of showing a placeholder, and a later non-null bitmap
	 * makes it visible again.
	 */
	public void setPhoto(Bitmap bitmap) {
		Bitmap photo = bitmap;
		if (photo != null) {
			getLeftImageView().setImageBitmap(photo);
			getLeftImageView().setVisibility(View.VISIBLE);
		} else {
			getLeftImageView().setVisibility(View.GONE);
		}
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
