/*
 * Provides an emoji panel for a message editor. setupView gives every ImageView in the panel's
 * subtree a listener that inserts that image's tag text at the editor's cursor and draws the image
 * over it, then hides the panel. The show flag records panel state apart from visibility; toggle,
 * show and hide keep it in step, and isShown reports it.
 */
package com.evlevio.pim.ui.view.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evlevio.pim.ui.view.ToggleView;

public class SmileView extends LinearLayout {

	private boolean show = false;
	private View.OnClickListener itemClickListener;

	public SmileView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	
	public void setupView(final EditText messageEditTextView){
		itemClickListener = new View.OnClickListener() {

            public void onClick(View v) {
                ImageView img = (ImageView) v;
                // Each image's tag supplies the text written into the editor, so every tappable
                // image needs a tag.
                String text = img.getTag().toString();
                int cursor = messageEditTextView.getSelectionEnd();
                messageEditTextView.getText().insert(cursor, text);
                // The whole text is copied into a SpannableString so the image span can cover the
                // inserted range; e.g. cursor 3 with a 4-character tag spans 3 to 7 and leaves the
                // cursor at 7.
                SpannableString spannable = new SpannableString(messageEditTextView.getText());
                Drawable drawable = img.getDrawable();
                spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), cursor, cursor + text.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                messageEditTextView.setText(spannable);
                messageEditTextView.setSelection(cursor + text.length());
                // The panel closes after each pick.
                hide();
            }
        };
        
        initializeView(this);
	}
	
    private void initializeView(ViewGroup vg) {
        // Walks nested ViewGroups at any depth, so images inside inner rows get the listener too.
        for (int i = 0; i < vg.getChildCount(); i++) {
            View view = vg.getChildAt(i);
            if (view instanceof ImageView) {
            	view.setOnClickListener(itemClickListener);
            } else if (view instanceof ViewGroup) {
                initializeView((ViewGroup)view);
            }
        }
    }
    
	
	public void hidePanel() {
		MarginLayoutParams params = (MarginLayoutParams)getLayoutParams();
		// A negative bottom margin equal to the height shifts the panel out of its slot; it needs
		// MarginLayoutParams and does not change the show flag.
		params.bottomMargin = -params.height;
		setLayoutParams(params);
	}
	
	
	public void toggle(){
		show = !show;
		if(show){
			show();
		}
		else{
			hide();
		}	
	}
	
	@Override
	public boolean isShown() {
		return show;
	}
	
	
	public void show(){
		show = true;
    	ToggleView mToggleView = new ToggleView(this,false);
    	setVisibility(View.VISIBLE);
    	// bringToFront raises the panel above its siblings.
    	bringToFront();
    	mToggleView.show();
	}
	
	
	public void hide(){
		show = false;
    	ToggleView mToggleView = new ToggleView(this,false);
    	setVisibility(View.GONE);
    	mToggleView.hide();
	}
	

	public View getView() {
		return this;
	}

	
}
