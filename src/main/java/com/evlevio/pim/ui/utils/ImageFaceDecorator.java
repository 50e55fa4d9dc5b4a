/*
 * Turns face codes in a text into inline images. Each occurrence of PREFIX followed by one
 * lowercase letter or digit is looked up in ImageFaces and, when found, covered by an ImageSpan of
 * its drawable.
 */
package com.evlevio.pim.ui.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.evlevio.pim.core.manager.impl.BaseManager;
import com.evlevio.pim.core.utils.TextDecorator;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.model.ImageFaces;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageFaceDecorator extends BaseManager implements TextDecorator {

	public static final String PREFIX = ":!-";
	/**
	 * PREFIX holds no regex metacharacters, so it matches literally; ":!-a" is one code.
	 */
	public static final Pattern PATTERN = Pattern.compile(PREFIX + "[0-9a-z]{1}");

	public ImageFaceDecorator(Context context) {
		this.context = context;
	}

	@Override
	public CharSequence decorate(String text) {
		// Blank input gives an empty string, and input without the prefix is returned unchanged
		// without span work.
		if (StringUtils.isBlank(text)) {
			return "";
		}
		if (!StringUtils.contains(text, PREFIX)) {
			return text;
		}
		SpannableString spannableString = new SpannableString(text);
		Matcher matcher = PATTERN.matcher(text);
		while (matcher.find()) {
			int start = matcher.start();
			int end = matcher.end();
			String code = matcher.group();
			ImageFaces.ImageFace imageFace = ImageFaces.getInstance().find(code);
			// Codes that ImageFaces does not know remain plain text.
			if (imageFace != null) {
				Drawable drawable = context.getResources().getDrawable(imageFace.getFaceResouce());
				// The bounds start at (3, 4) and end at the intrinsic size, so the image is drawn
				// 3 pixels narrower and 4 shorter than the drawable.
				drawable.setBounds(3, 4, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
				spannableString.setSpan(imageSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			}
		}
		return spannableString;
	}

}
