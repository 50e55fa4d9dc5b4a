/*
 * Shows one speed-dial slot as a rounded photo with its slot number drawn in the top-left corner.
 * setupChildView must run before setPhoto, because setPhoto draws into the image view that
 * setupChildView looks up. An empty slot gets a default background and an icon, and slot 1 always
 * gets a voice icon in the centre.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.galdador.foundation.utils.BitmapUtils;

public class FastDialItem extends LinearLayout implements com.galdador.foundation.ui.ListItem {
	
	private ImageView photoView;
	private TextView nameView;

	public FastDialItem(Context context, AttributeSet attr) {
		super(context, attr);
	}

	@Override
	public View getView() {
		return this;
	}

	@Override
	public void setupChildView() {
		photoView = (ImageView) findViewById(R.id.imagePhoto);
		nameView = (TextView) findViewById(R.id.textName);
	}

	public void setPhoto(Bitmap bitmap, int index) {
		// The null test is saved first, because bitmap is replaced with the default background on
		// the next line.
		boolean nullField = bitmap == null?true:false;
		bitmap = nullField?BitmapFactory.decodeResource(getResources(), R.drawable.bg_setting_dial):bitmap;
		// Rounds the corners with radius 10; the four flags are passed as shown to BitmapUtils.
		bitmap = BitmapUtils.getRoundedCornerBitmap(getContext(), bitmap, 10, true, true, false, false);
		Bitmap indexBitmap = getIndexMap(nullField, index);
		bitmap = BitmapUtils.addMarkImage(bitmap, indexBitmap, BitmapUtils.DrawPosition.LEFTTOP);
		// Slot 1 gets the voice icon whether or not it has a photo; only slots other than 1 show
		// the no-person icon when empty.
		if(index==1){
			indexBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_setting_voice);
			bitmap = BitmapUtils.addMarkImage(bitmap, indexBitmap, BitmapUtils.DrawPosition.CENTER);
		} else if(nullField){
			indexBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_setting_fast_noperson);
			bitmap = BitmapUtils.addMarkImage(bitmap, indexBitmap, BitmapUtils.DrawPosition.CENTER);
		}
		getPhotoView().setImageBitmap(bitmap);
	}

	/**
	 * Picks the slot-number badge. For slots 2 to 9 an empty slot gets the plain badge and a
	 * filled slot gets the focus badge; for example, slot 3 with a photo uses
	 * ic_fast_dial_3_focus. Slot 1 and any other number use ic_fast_dial_1.
	 */
	private Bitmap getIndexMap(boolean nullField, int index) {
		int indexResource;
		switch (index) {
		case 1:
			indexResource = R.drawable.ic_fast_dial_1;
			break;
		case 2:
			indexResource = nullField ? R.drawable.ic_fast_dial_2
					: R.drawable.ic_fast_dial_2_focus;
			break;
		case 3:
			indexResource = nullField ? R.drawable.ic_fast_dial_3
					: R.drawable.ic_fast_dial_3_focus;
			break;
		case 4:
			indexResource = nullField ? R.drawable.ic_fast_dial_4
					: R.drawable.ic_fast_dial_4_focus;
			break;
		case 5:
			indexResource = nullField ? R.drawable.ic_fast_dial_5
					: R.drawable.ic_fast_dial_5_focus;
			break;
		case 6:
			indexResource = nullField ? R.drawable.ic_fast_dial_6
					: R.drawable.ic_fast_dial_6_focus;
			break;
		case 7:
			indexResource = nullField ? R.drawable.ic_fast_dial_7
					: R.drawable.ic_fast_dial_7_focus;
			break;
		case 8:
			indexResource = nullField ? R.drawable.ic_fast_dial_8
					: R.drawable.ic_fast_dial_8_focus;
			break;
		case 9:
			indexResource = nullField ? R.drawable.ic_fast_dial_9
					: R.drawable.ic_fast_dial_9_focus;
			break;
		default:
			indexResource = R.drawable.ic_fast_dial_1;
			break;
		}
		return BitmapFactory.decodeResource(getResources(), indexResource);
	}

	public ImageView getPhotoView() {
		return photoView;
	}

	public TextView getNameView() {
		return nameView;
	}
}
