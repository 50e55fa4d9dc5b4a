/*
 * Builds a full-size left-panel input: a horizontal LinearLayout holding one single-line EditText
 * whose input type and hint are fixed at construction. Both constructors keep the context and run
 * init, which styles the EditText and nests it in the layout. Text watchers and focus listeners
 * are attached to the inner EditText instead of the panel. getEt exposes that EditText for reading
 * its text.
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
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.WidgetUtils;

public class LeftEditInputView extends LeftPanelUnitView {
    private EditText et;
    private LinearLayout layoutRoot;
    private Log logger = Log.build(LeftEditInputView.class);
    private Context context;

    public LeftEditInputView(Context ctx, int inputType, String hint) {
        super(ctx);
        this.context = ctx;
        init(ctx, null, inputType, hint);
    }

    public LeftEditInputView(Context ctx, AttributeSet attrs, int inputType, String hint) {
        super(ctx, attrs);
        this.context = ctx;
        init(ctx, attrs, inputType, hint);
    }

    private void init(Context context, AttributeSet attrs, int inputType, String hint) {
        // 布局参数设置
        this.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        
        layoutRoot = new LinearLayout(context);
        LinearLayout.LayoutParams viewParta = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        viewParta.gravity = Gravity.CENTER_VERTICAL;
        layoutRoot.setLayoutParams(viewParta);
        layoutRoot.setOrientation(LinearLayout.HORIZONTAL);

        et = new EditText(context);
        // Each press clears focus first. Returning false leaves the touch unconsumed, so the
        // EditText's own handling still runs afterwards.
        et.setOnTouchListener(new View.OnTouchListener() {
            
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    et.clearFocus();
                }
                return false;
            }
        });
        et.setBackgroundResource(R.drawable.edit_input_bg_selector);
        et.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 40)));
        et.setGravity(Gravity.CENTER_VERTICAL);
        et.setSingleLine();
        et.setHint(hint);
        et.setTextColor(WidgetUtils.setContactListEditState());
        et.setHintTextColor(getResources().getColor(R.color.text_gray_f_color));
        et.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        // Zero padding puts the text flush against the background edges.
        et.setPadding(0, 0, 0, 0);
        et.setInputType(inputType);
        et.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // These are the params the EditText ends up with, since addView applies them over any set
        // on it earlier: full size with no margins.
        LinearLayout.LayoutParams viewParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        viewParam.setMargins(DensityUtil.dip2px(context, 0),
                DensityUtil.dip2px(context, 0),
                DensityUtil.dip2px(context, 0),
                DensityUtil.dip2px(context, 0));
        viewParam.gravity = Gravity.CENTER_VERTICAL;
        layoutRoot.addView(et, viewParam);
        // viewParta serves both as the root's own params and as the ones passed here, so the root
        // fills the panel and is centred vertically.
        this.addView(layoutRoot, viewParta);
    }

    /**
     * Adds rather than replaces, so each call stacks another watcher on the EditText.
     */
    protected void setOnTextChangeListener(TextWatcher watcher) {
        et.addTextChangedListener(watcher);
    }

    /**
     * Overridden so a focus listener tracks the EditText; the panel itself gets no listener
     * through this method.
     */
    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        et.setOnFocusChangeListener(listener);
    }

    protected EditText getEt() {
        return et;
    }

}
