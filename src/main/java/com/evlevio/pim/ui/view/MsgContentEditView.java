package com.evlevio.pim.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.evlevio.pim.foundation.lang.Closure;

/**
 * 短信内容输入框，输入法打开时按返回键先通知监听者。
 */
public class MsgContentEditView extends EditText {

	private Closure<Object> onBackEventListener;

	public MsgContentEditView(Context context) {
		super(context);
	}

	public MsgContentEditView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 返回 true 时返回键不再向下传递。 */
	@SuppressWarnings("unchecked")
	public void setOnBackEventListener(Closure onBackEventListener) {
		this.onBackEventListener = onBackEventListener;
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
				&& onBackEventListener != null && onBackEventListener.execute(this)) {
			return true;
		}
		return super.onKeyPreIme(keyCode, event);
	}
}
