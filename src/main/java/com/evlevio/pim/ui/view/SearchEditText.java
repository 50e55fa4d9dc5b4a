/*
 * A single-line search field with a left search icon whose trimmed text is read through
 * getEditText. A touch-down within DIFFY pixels of the top-right corner calls the stored click
 * listener.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.evlevio.pim.R;
import com.galdador.foundation.apache.lang.StringUtils;

public class SearchEditText extends EditText {

	private OnClickListener onClickListener;

	public SearchEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupView();
	}

	private void setupView() {
		setBackgroundResource(R.drawable.bg_message_search);
		setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_search),
				null, null, null);
		setPadding(5, 0, 0, 0);
		setSingleLine(true);
	}

	public String getEditText() {
		return StringUtils.trimToEmpty(getText().toString());
	}

	/**
	 * Keeps the listener in a field without passing it to the superclass, so it runs only from
	 * onTouchEvent.
	 */
	public void setOnClickListener(OnClickListener l) {
		onClickListener = l;
	}

	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			int x = (int) event.getX();
			int y = (int) event.getY();

			// Both distances are compared with the same 40-pixel limit; the event still goes to
			// the superclass afterward.
			if (Math.abs(getWidth() - x) < DIFFY && Math.abs(y) < DIFFY) {
				if (onClickListener != null) {
					onClickListener.onClick(this);
				}
			}
		}
		return super.onTouchEvent(event);
	}

	private static final int DIFFY = 40;
}
