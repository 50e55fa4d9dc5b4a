package com.evlevio.pim.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.widget.TextView;

/**
 * 识别短信内容中的网址、邮箱和电话号码，点击时由 MyURLSpan 弹出对应操作。
 */
public class TXLinkify {

	private Context context;

	private Activity activity;

	public TXLinkify(Context context) {
		this.context = context;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setContext(Activity activity) {
		this.context = activity;
		this.activity = activity;
	}

	/**
	 * @param mask Linkify 的识别类型，如 Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS
	 */
	public boolean addLinks(TextView textView, int mask) {
		boolean found = Linkify.addLinks(textView, mask);
		if (!(textView.getText() instanceof Spannable)) {
			return found;
		}
		Spannable text = (Spannable) textView.getText();
		for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
			int start = text.getSpanStart(span);
			int end = text.getSpanEnd(span);
			text.removeSpan(span);
			text.setSpan(new MyURLSpan(context, activity, span.getURL(), mask), start, end,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return found;
	}
}
