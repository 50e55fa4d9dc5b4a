/*
 * Colours two character ranges of a text red and returns them as a SpannableString.
 */
package com.evlevio.pim.ui.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class HighlightUtils {

	public static SpannableString highlight(String text, int highlightStart, int highlightStop, int highlightStart2, int highlightStop2) {
		SpannableString spannableString = new SpannableString(text);
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
		// Each range runs from start inclusive to stop exclusive. SPAN_INCLUSIVE_EXCLUSIVE makes
		// text later inserted at a range's start take the colour, while text inserted at its stop
		// does not.
		spannableString.setSpan(foregroundColorSpan, highlightStart, highlightStop, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(Color.RED), highlightStart2, highlightStop2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		return spannableString;
	}
}
