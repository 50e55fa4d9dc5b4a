/*
 * Builds a right-panel single-line text input: an EditText in a RelativeLayout with a 1dp grey
 * underline along the bottom. Both constructors keep the context and run init with the caller's
 * input type. No hint is set here, so callers set one through getEt if needed. Text watchers are
 * attached to the inner EditText, and getEt is how rows such as LabelTextItem read the text and
 * hide the keyboard.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.WidgetUtils;

/**
 * 对齐字符串输入
 */
class RightEditInputView extends RightPanelUnitView {

	private EditText et;
	private RelativeLayout layoutRoot;
    private ImageView underLine;
	private Context context;

	public RightEditInputView(Context ctx, int inputType) {
	    super(ctx);
	    this.context = ctx;
	    init(ctx, null, inputType);
	}

	public RightEditInputView(Context ctx, AttributeSet attrs, int inputType) {
		super(ctx, attrs);
		this.context = ctx;
		init(ctx, attrs, inputType);
	}

	private void init(Context context, AttributeSet attrs, int inputType) {
		// 布局参数设置
		this.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 
                LayoutParams.MATCH_PARENT));
		layoutRoot = new RelativeLayout(context);
		// Used both as the root's own params and in addView, so the root fills the panel.
		RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		layoutRoot.setLayoutParams(rootLayoutParams);
		
		et = new EditText(context);
		// Each press clears focus first. Returning false leaves the touch unconsumed, so the
		// EditText still handles it.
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
		et.setTextColor(WidgetUtils.setContactListEditState());
		et.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
		// A 1dp left inset keeps the text off the left edge of the background.
		et.setPadding(DensityUtil.dip2px(context, 1), 0, 0, 0);
		et.setInputType(inputType);
		// Applies to any hint a caller later sets through getEt.
		et.setHintTextColor(getResources().getColor(R.color.text_gray_f_color));
		et.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Passed to addView, these replace the params set on the EditText above: full size with no
		// margins.
		LinearLayout.LayoutParams viewParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
		viewParam.setMargins(DensityUtil.dip2px(context, 0),
		        DensityUtil.dip2px(context, 0),
		        DensityUtil.dip2px(context, 0),
		        DensityUtil.dip2px(context, 0));
		viewParam.gravity = Gravity.CENTER_VERTICAL;
		layoutRoot.addView(et, viewParam);
		this.addView(layoutRoot, rootLayoutParams);
		
		// Added after the EditText, so the line draws over its bottom edge.
		underLine = new ImageView(context);
		underLine.setBackgroundColor(getResources().getColor(R.color.text_gray_g_color));
		RelativeLayout.LayoutParams layoutUnderLine = new RelativeLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, 
                DensityUtil.dip2px(context, 1));
        layoutUnderLine.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutRoot.addView(underLine, layoutUnderLine);
	}

	/**
	 * Adds rather than replaces, so each call stacks another watcher.
	 */
	protected void setOnTextChangeListener(TextWatcher watcher) {
		et.addTextChangedListener(watcher);
	}

	protected EditText getEt() {
		return et;
	}

}
