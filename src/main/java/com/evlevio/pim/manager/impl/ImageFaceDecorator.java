/*
 * Turns face codes in text into inline images. Each match of PATTERN, which is ":!-" followed by
 * one digit or lower-case letter, is looked up in ImageFaces, and a known face is covered by an
 * ImageSpan of its drawable. Text without the prefix is returned unchanged, and blank input
 * becomes an empty string.
 */
package com.evlevio.pim.manager.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.evlevio.pim.manager.TextDecorator;
import com.evlevio.pim.ui.model.ImageFaces;
import com.galdador.foundation.apache.lang.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 图片表情修饰器
 * <p/>
 * 将文本(如:!-0)->(如图片)
 * </p>
 *
 */
public class ImageFaceDecorator extends BaseManager implements TextDecorator {

    public static final String PREFIX = ":!-";
    public static final Pattern PATTERN = Pattern.compile(PREFIX + "[0-9a-z]{1}");

    public ImageFaceDecorator(Context context) {
        this.context = context;
    }

    @Override
    public CharSequence decorate(String text) {
        CharSequence sequence = text;
        if (StringUtils.isBlank(text)) {
            text = "";
            sequence = text;
        } else {
            // This quick substring test skips regex matching and span creation for ordinary text.
            if (StringUtils.contains(text, PREFIX)) {
                SpannableString spannable = new SpannableString(text);
                Matcher matcher = PATTERN.matcher(text);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();

                    String face = matcher.group();
                    ImageFaces.ImageFace imageFace = ImageFaces.getInstance().find(face);
                    if (imageFace != null) {
                        Drawable drawable = context.getResources().getDrawable(imageFace.getFaceResouce());
                        drawable.setBounds(3, 4, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                        // The span covers all four characters of the code, so the image is drawn
                        // in place of that text. For example, in "hi:!-a" the span runs from index
                        // 2 to 6. Codes that ImageFaces does not know stay as text.
                        spannable.setSpan(imageSpan, start, end,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }

                }
                sequence = spannable;
            }
        }
        return sequence;
    }
}
