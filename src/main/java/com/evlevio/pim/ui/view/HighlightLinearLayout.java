/*
 * Base layout that shows text with the first occurrence of a search term coloured by
 * content_edit_exist, falling back to plain text when there is nothing to highlight.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

public abstract class HighlightLinearLayout extends LinearLayout {

    protected HighlightLinearLayout(Context context) {
        super(context);
    }

    protected HighlightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHighlightText(TextView textView, String content, String centerContent) {
        if (StringUtils.isBlank(centerContent)) {
            textView.setText(content);
            return;
        }
        // content must be non-null once centerContent is non-blank. For content "John Smith" and
        // centerContent "Smi", the index is 5 and the span covers 5 to 8; later matches are not
        // coloured.
        int centerIndex = content.indexOf(centerContent);
        if (centerIndex == -1) {
            textView.setText(content);
            return;
        }
        textView.setText(highlight(content, centerIndex, content.indexOf(centerContent) + centerContent.length()));
    }

    private SpannableStringBuilder highlight(String content, int begin, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the match
        // uncoloured.
        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(this.getResources().getColor(
                R.color.content_edit_exist));
        // 高亮字体
        builder.setSpan(yellowSpan, begin, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
