/*
 * Shows a circular avatar image in one of three layouts picked by a size mode. The mode comes from
 * a constructor argument or from XML attribute index 0, with MODE_SMALL as the default. The image
 * view inside the chosen layout is cast to CircularImage. The setAvatar overloads load it from
 * encoded bytes, a Bitmap or a resource, and each one applies center-crop scaling again.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.ui.view.bitmapUtils.CircularImage;

import java.io.ByteArrayInputStream;

public class AvatarView extends LinearLayout {
	public static final int MODE_LARGE = 1;
	public static final int MODE_SMALL = 2;
	public static final int MODE_XLARGE = 3;
	
	private ImageView avatar;
	
	Context context;
	
	public AvatarView(Context context, int mode) {
		super(context);
		this.context = context;
		setupView(context, mode);
	}

	public AvatarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.com_evlevio_pim_ui_view_Avatar);
		// Index 0 of the styleable array holds the mode; when the attribute is missing the result
		// is MODE_SMALL.
		int mode = a.getInt(0, AvatarView.MODE_SMALL);
		// TypedArray instances are pooled, so it is recycled as soon as the value is read.
		a.recycle();
		setupView(context, mode);
	}

	private void setupView(Context context, int mode) {
		View view;
		// MODE_SMALL and MODE_XLARGE pick their own layouts; any other value, MODE_LARGE included,
		// falls through to the large layout.
		if(mode == MODE_SMALL ) {
			 view = LayoutInflater
					.from(context).inflate(R.layout.avatar_small, null, false);
		}else if(mode == MODE_XLARGE ) {
			view = LayoutInflater.from(context).inflate(R.layout.avatar_xlarge, null, false);
		}else {
			 view = LayoutInflater
					.from(context).inflate(R.layout.avatar_large, null, false);
		}

		// In each of the three layouts, img_avatar must be a CircularImage, or this cast throws
		// ClassCastException.
		avatar = (CircularImage)view.findViewById(R.id.img_avatar);
		avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);

		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		addView(view, params);

	}

	public void setAvatar(byte[] buffer) {
		// Null or empty input leaves the current image unchanged.
		if (null == buffer || buffer.length == 0) {
			return;
		}
		// decodeStream returns null for bytes it cannot decode, and that null then clears the
		// image; unlike the other overloads, this one leaves the background as it is.
		Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(buffer));
		this.avatar.setImageBitmap(bitmap);
		avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
	}
	
	public void setAvatar(Bitmap bitmap) {
		if (null == bitmap) {
			return;
		}
		// The background is set to transparent before the new bitmap is shown.
		avatar.setBackgroundColor(context.getResources().getColor(R.color.transparent));
		this.avatar.setImageBitmap(bitmap);
		avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
	}

	public void setAvatar(int resource) {
		avatar.setBackgroundColor(context.getResources().getColor(R.color.transparent));
		this.avatar.setImageResource(resource);
		avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
	}
	
	public ImageView
	getAvatar() {
		return avatar;
	}
}
