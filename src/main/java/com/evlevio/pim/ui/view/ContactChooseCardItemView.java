/*
 * Shows a selectable card: setupChildView looks up the card_photo layout and the checkbox image by
 * id in this view's inflated hierarchy. The two setters then swap the card's background and the
 * checkbox's image by resource id, and both need setupChildView to have run first.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.ui.FoundationListItem;

public class ContactChooseCardItemView extends LinearLayout implements FoundationListItem{

    private RelativeLayout card_photo;
    private ImageView image_checkbox;
	
    public ContactChooseCardItemView(Context context) {
		super(context);
	}
	
	public ContactChooseCardItemView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

	@Override
	public void setupChildView() {
		card_photo = (RelativeLayout)findViewById(R.id.card_photo);
		image_checkbox = (ImageView)findViewById(R.id.image_checkbox);
	}

	public void setCard_photo(int resId) {
		card_photo.setBackgroundResource(resId);
	}

	public void setImage_checkbox(int resId) {
		image_checkbox.setImageResource(resId);
	}

	@Override
	public View getView() {
		return this;
	}

}
