/*
 * Builds a single-line text input that fills its parent: an EditText inside a horizontal
 * LinearLayout, which is then added to this view. Both constructors store the context and pass the
 * caller's input type to init, which creates and lays out the views once. Code in the same package
 * reaches the field through getEt and attaches TextWatchers through setOnTextChangeListener.
 */
package com.evlevio.pim.ui.view.contact;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.WidgetUtils;
import com.evlevio.pim.ui.R;

class EditInputView extends RightPanelUnitView {

    private EditText et;
    private LinearLayout layoutRoot;
    private Context context;

    public EditInputView(Context context,int inputType) {
        super(context);
        this.context = context;
        init(context, null,inputType);
    }

    public EditInputView(Context context, AttributeSet attrs, int inputType) {
        super(context, attrs);
        this.context = context;
        init(context, attrs, inputType);
    }

    /**
     * et is created only here, so getEt and setOnTextChangeListener depend on init having run from
     * a constructor. The inputType value is applied unchanged, so android.text.InputType flags
     * combine exactly as the caller passes them.
     */
    private void init(Context context, AttributeSet attrs, int inputType) {
        // 设置自身布局
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);
        // root布局
        layoutRoot = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParamsRoot = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParamsRoot.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(layoutParamsRoot);
        layoutRoot.setOrientation(LinearLayout.HORIZONTAL);

        // 输入框
        et = new EditText(context);
        // Each press first drops the field's focus. Returning false leaves the event unconsumed,
        // so EditText's own touch handling still runs after this.
        et.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    et.clearFocus();
                }
                return false;
            }
        });
        et.setBackgroundResource(R.drawable.edit_input_bg_selector);
        // The field's layout params are set three times: editParams with a dip2px(38) height, then
        // a match-parent pair, and finally etParams. addView takes etParams, so that is the set
        // the field keeps.
        LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(context, 38));
        et.setLayoutParams(editParams);
        et.setGravity(Gravity.CENTER_VERTICAL);
        et.setSingleLine();
        // Text colour follows the field's state through a ColorStateList built from the normal,
        // pressed and focused colour resources.
        et.setTextColor(WidgetUtils.createColorStateList(getResources().getColor(R.color.edit_text_normal_color),
                getResources().getColor(R.color.edit_text_pressed_color), getResources()
                        .getColor(R.color.edit_text_focused_color)));
        et.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        et.setPadding(0, 0, 0, 0);
        et.setInputType(inputType);
        et.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        LinearLayout.LayoutParams etParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        etParams.setMargins(DensityUtil.dip2px(context, 0F), DensityUtil.dip2px(context, 0F),
                DensityUtil.dip2px(context, 0F), DensityUtil.dip2px(context, 0F));
        etParams.gravity = Gravity.CENTER_VERTICAL;
        layoutRoot.addView(et, etParams);
        addView(layoutRoot, layoutParamsRoot);
    }

    protected void setOnTextChangeListener(TextWatcher watcher) {
        // addTextChangedListener appends, so registering the same watcher twice makes it fire
        // twice per edit.
        this.et.addTextChangedListener(watcher);
    }

    protected EditText getEt() {
        return et;
    }
}
