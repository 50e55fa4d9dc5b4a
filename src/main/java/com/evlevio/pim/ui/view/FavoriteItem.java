/*
 * Shows one favorite contact as a name with a rounded photo, falling back to a default avatar when
 * there is no photo. Its child views are looked up inside parent, which differs between the two
 * constructors.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.galdador.foundation.utils.BitmapUtils;

public class FavoriteItem extends LinearLayout implements com.galdador.foundation.ui.ListItem {
	
	protected ViewGroup viewGroup;
	protected ImageView photoView;
	protected TextView nameView;	
	/**
	 * The view that setupChildView searches for the child views.
	 */
	protected ViewGroup parent;
	
	public FavoriteItem(Context context) {
		super(context);
		
		LayoutInflater factory = LayoutInflater.from(context);
		// Built in code: the layout is inflated with no root, so it is not attached to this view,
		// and the child views live in that separate tree.
		parent = (ViewGroup)factory.inflate(R.layout.favorite_list_item, null);
	}
	
	public FavoriteItem(Context context, AttributeSet attr) {
		super(context, attr);
		
		// Inflated from XML: the child views are this view's own children.
		parent = this;
	}

	@Override
	public void setupChildView() {
		viewGroup = (ViewGroup) parent.findViewById(R.id.favorite_item);		
		nameView = (TextView)parent.findViewById(R.id.favorite_name);
		photoView = (ImageView)parent.findViewById(R.id.favorite_photo);
	}

	@Override
	public View getView() {
		return this;
	}
	
	public void setPhoto(Bitmap bitmap){
		Bitmap photo = bitmap;
		if(photo == null){
			photo = BitmapFactory.decodeResource(this.getResources(), R.drawable.default_avatar2);
		}
		// Corner radius 8; the four flags are passed as shown to BitmapUtils.
		photo = BitmapUtils.getRoundedCornerBitmap(getContext(), photo, 8, true, true, false, false);
		getPhotoView().setImageBitmap(photo);
	}

	public ImageView getPhotoView() {
		return photoView;
	}

	public TextView getNameView() {
		return nameView;
	}

	public ViewGroup getViewGroup() {
		return viewGroup;
	}
}
