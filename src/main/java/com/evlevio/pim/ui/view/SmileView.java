/*
 * Emoticon panel. Each ImageView anywhere below it, on click, inserts its tag text into a given
 * EditText at the cursor, draws that text as the image through an ImageSpan, and hides the panel.
 * setupView walks the tree only once, so images added later get no listener. The show flag, not
 * the view visibility, is what isShown and toggle use.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class SmileView extends LinearLayout {

    /**
     * Tracks whether the panel is meant to be open; show and hide set it, and toggle flips it.
     */
    private boolean show = false;

    private OnClickListener itemClickListener;

    public SmileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupView(final EditText messageEditTextView) {
        itemClickListener = new OnClickListener() {
            public void onClick(View view) {
                ImageView imageView = (ImageView) view;
                // Each image must carry a tag; its toString is the text inserted and covered by
                // the span.
                String emotionText = imageView.getTag().toString(); // 获取表情文本
                // 获取光标所在位置
                int cursor = messageEditTextView.getSelectionEnd();
                messageEditTextView.getText().insert(cursor, emotionText);// 插入文本
                // 将插入的文本标识为表情
                SpannableString spannableString = new SpannableString(messageEditTextView.getText());
                Drawable drawable = imageView.getDrawable();
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                spannableString.setSpan(imageSpan, cursor, cursor + emotionText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                messageEditTextView.setText(spannableString); // 显示插入表情后的文本
                messageEditTextView.setSelection(cursor + emotionText.length()); // 设置光标在表情后面
                hide();
            }
        };
        initializeView(this);
    }

    private void initializeView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view instanceof ImageView) {
                view.setOnClickListener(itemClickListener);
            } else if (view instanceof ViewGroup) {
                // Recurses into nested groups so that images inside inner layouts are wired too.
                initializeView((ViewGroup) view);
            }
        }
    }

    public View getView() {
        return this;
    }

    public void hidePanel() {
        MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        // A negative bottom margin equal to the height pushes the panel out of view; this needs
        // the layout params to hold an explicit pixel height.
        layoutParams.bottomMargin = -layoutParams.height;
        setLayoutParams(layoutParams);
    }


    /**
     * 切换显示表情面板
     */
    public void toggle() {
        this.show = !this.show;
        if (this.show) {
            show();
        } else {
            hide();
        }
    }

    /**
     * 当前表情面板是否可见
     */
    @Override
    public boolean isShown() {
        // Overrides View.isShown to report the flag rather than the visibility of the view
        // hierarchy.
        return this.show;
    }

    public void show() {
        this.show = true;
        ToggleView toggleView = new ToggleView(this, false);
        setVisibility(View.VISIBLE);
        bringToFront();
        toggleView.show();
    }

    public void hide() {
        this.show = false;
        ToggleView toggleView = new ToggleView(this, false);
        setVisibility(View.GONE);
        toggleView.hide();
    }
}
