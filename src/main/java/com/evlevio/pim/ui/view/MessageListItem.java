/*
 * Binds the child views of an inflated message row (avatar image, selection checkbox, name,
 * preview, count, time and unread badge) and offers setters for the avatar and for highlighted
 * text. setupChildView, an override from HighlightLinearLayout, is the only place the view fields
 * are assigned, so every getter returns null until it has run. Highlighting goes through the
 * inherited setHighlightText.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.galdador.foundation.ui.ListItem;
import com.galdador.foundation.utils.BitmapUtils;

public class MessageListItem extends HighlightLinearLayout implements ListItem {
    protected ImageView leftImageView;
    protected ImageView leftCheckBoxView;
    protected TextView  displayNameView;
    protected TextView  descriptionView;
    protected TextView  numberView;
    protected TextView  timeView;
    protected TextView  unReadView;
    
    public MessageListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setupChildView() {
        // The avatar's ImageView is taken from the Avatar widget rather than found directly in the
        // layout.
        Avatar avatar = (Avatar) findViewById(R.id.avatar);
        leftImageView = avatar.getAvatar();
        displayNameView = (TextView) findViewById(R.id.display_name);
        descriptionView = (TextView) findViewById(R.id.description);
        numberView = (TextView) findViewById(R.id.message_count);
        timeView = (TextView) findViewById(R.id.message_time);
        unReadView = (TextView) findViewById(R.id.unread_num_view);
        leftCheckBoxView = (ImageView) findViewById(R.id.check_messages);
    }

    public View getView() {
        return this;
    }

    /**
     * A null photo falls back to the default avatar drawable.
     */
    public void setPhoto(Bitmap photo){
        if(photo != null) {
            getLeftImageView().setImageBitmap(photo);
        }else{
            getLeftImageView().setImageResource(R.drawable.default_avatar2);
        }
    }
    
    /**
     * Overlays the resId image on the photo's bottom-right corner with BitmapUtils.addMarkImage,
     * first replacing a null photo with the decoded default avatar. Both bitmaps are decoded from
     * resources on every call.
     */
    public void setPhoto(int resId, Bitmap photo){
    	Bitmap myBitmap ;
    	if(photo != null) {
            myBitmap = photo ;
        }else{
        	myBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.default_avatar2);
        }
    	
    	Bitmap markBitmap = BitmapFactory.decodeResource(this.getResources(), resId);
    	myBitmap = BitmapUtils.addMarkImage(myBitmap, markBitmap, BitmapUtils.DrawPosition.RIGHTBOTTOM);
    	getLeftImageView().setImageBitmap(myBitmap);
    }

    public void setHighlightTitle(String title, String word) {
        setHighlightText(getDisplayNameView(), title, word);
    }

    public void setHighlightTitle(String prefix, String title, String word) {
    	TextView nameView = getDisplayNameView();
        setHighlightText(nameView, title, word);
    }

    
    public void setHighlightContent(String title, String word) {
        setHighlightText(getDescriptionView(), title, word);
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

    public TextView getUnReadView() {
        return unReadView;
    }

    public TextView getTimeView() {
        return timeView;
    }

    public TextView getDescriptionView() {
        return descriptionView;
    }
    
}
