/*
 * Provides a right-side text area: a full-size container holding one EditText. It uses 16sp text,
 * a gray hint and the edit_input_bg_selector background, matching the other contact fields.
 * Builders fill it through getDisplayTxt, which returns the EditText itself, so callers read and
 * write its text directly.
 */
package com.evlevio.pim.ui.view.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.utils.WidgetUtils;

/**
 * 右侧文本区域
 */

class TextAreaView extends RightPanelUnitView {
    private EditText et;

    public TextAreaView(Context context) {
        super(context);
    }

    public TextAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

        et = new EditText(context);
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        et.setLayoutParams(lparams);
        et.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        et.setHintTextColor(getResources().getColor(R.color.text_gray_f_color));
        et.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        et.setBackgroundResource(R.drawable.edit_input_bg_selector);
        et.setTextColor(WidgetUtils.setContactListEditState());
        et.setHintTextColor(getResources().getColor(R.color.text_gray_f_color));
        addView(et);
    }

    /**
     * Returns the live EditText, so setText on the result changes the field on screen.
     */
    protected EditText getDisplayTxt() {
        return et;
    }
}
