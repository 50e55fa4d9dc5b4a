/*
 * EditText set up in code for settings forms: it fills the width of a LinearLayout with small side
 * and top margins, uses text size 16, vertical centering and a shared background drawable, and
 * applies an optional hint, input type and length limit. Every constructor chains to the
 * four-argument one. There, 0 for the input type and MAX_LENGTH for the length mean "keep the
 * EditText default".
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

/**
 * 对于设置界面输入框的封装,减少资源的重复
 */
public class ShadowEditText extends EditText {

    /**
     * Sentinel: passing exactly this value installs no length filter at all.
     */
    static public final int MAX_LENGTH = 999999;

    public ShadowEditText(Context context) {
        this(context, null);
    }

    /**
     * The string is used as the hint, not as initial text.
     */
    public ShadowEditText(Context context, String content) {
        this(context, content, 0);
    }

    public ShadowEditText(Context context, String content, int inputType) {
        this(context, content, inputType, MAX_LENGTH);
    }

    public ShadowEditText(Context context, String hint, int inputType, int maxLength) {
        super(context);
        setupView(hint, inputType, maxLength);
    }

    private void setupView(String hint, int inputType, int maxLength) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Margins are raw pixels, not dp, so their visual size changes with screen density.
        params.leftMargin = 10;
        params.topMargin = 6;
        params.rightMargin = 10;

        this.setLayoutParams(params);

        // The single-argument setTextSize uses sp units.
        this.setTextSize(16);
        this.setGravity(Gravity.CENTER_VERTICAL);

        this.setBackgroundResource(R.drawable.bg_edittext);

        // The hint is set only when StringUtils.isNotBlank accepts it; otherwise the field has no
        // hint.
        if (StringUtils.isNotBlank(hint)) {
            this.setHint(hint);
        }
        // 0 keeps the EditText's default input type.
        if (inputType != 0) {
            this.setInputType(inputType);
        }
        if (maxLength != MAX_LENGTH) {
            // With maxLength 11, typing and pasting stop at 11 characters; setFilters replaces any
            // filters already on the view.
            InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
            this.setFilters(filters);
        }
    }

}
