/*
 * A bar of two equal-width buttons laid side by side. The left button shows a category's name and
 * the right button shows a fixed label. The outer view only creates the buttons and an inner
 * horizontal container. The inner builder class styles each button, adds it to the container,
 * wires its clicks, and attaches the container to a parent view. Buttons appear in the container
 * in the order buildLeft and buildRight are called.
 */
package com.evlevio.pim.ui.view.plugin;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evlevio.pim.foundation.lang.model.plugin.Category;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;

public class CategoryBar extends LinearLayout {

    private Button leftBtn;
    private Button rightBtn;
    /**
     * Holds the two buttons. It is never added to this bar itself; the builder's appendTo methods
     * add it to the caller's parent view instead.
     */
    private LinearLayout container;

    private Context context;

    public CategoryBar(Context context) {
        super(context);
        this.context = context;
        setupView();
    }

    public CategoryBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupView();
    }

    public CategoryBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setupView();
    }

    private void setupView() {
        // The container and both buttons are created empty here. Their styling and placement
        // happen later, when the builder methods are called.
        container = new LinearLayout(context);
        container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        container.setOrientation(LinearLayout.HORIZONTAL);

        leftBtn = new Button(context);
        rightBtn = new Button(context);
    }


    public Button getLeftBtn() {
        return leftBtn;
    }

    public Button getRightBtn() {
        return rightBtn;
    }

    /**
     * Each call returns a new builder, but every builder works on this bar's same container and
     * buttons, so calling buildLeft twice adds the same button twice.
     */
    public CategoryBarBuilder builder() {
        return new CategoryBarBuilder();
    }

    public class CategoryBarBuilder {

        public CategoryBarBuilder setId(int id) {
            container.setId(id);
            return this;
        }

        public CategoryBarBuilder buildLeft(Category category) {
            // Both buttons use width MATCH_PARENT with weight 1, so the horizontal container
            // divides the row evenly between them.
            leftBtn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            leftBtn.setGravity(Gravity.CENTER);
            leftBtn.setPadding(0, DensityUtil.dip2px(context, 10), 0, DensityUtil.dip2px(context, 10));
            leftBtn.setBackgroundColor(Color.parseColor("#ffcccccc"));
            leftBtn.setTextColor(Color.parseColor("#FFFFFF"));
            leftBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            // The category must not be null, because its name is read immediately.
            leftBtn.setText(category.getName());
            container.addView(leftBtn);
            return this;
        }


        public CategoryBarBuilder buildRight() {
            rightBtn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            rightBtn.setGravity(Gravity.CENTER);
            rightBtn.setPadding(0, DensityUtil.dip2px(context, 10), 0, DensityUtil.dip2px(context, 10));
            rightBtn.setBackgroundColor(Color.parseColor("#9D9D9D"));
            rightBtn.setTextColor(Color.parseColor("#FFFFFF"));
            rightBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            rightBtn.setText("全部");
            container.addView(rightBtn);
            return this;
        }


        /**
         * Click listeners can be set before or after the build steps, since they act on the button
         * objects that already exist.
         */
        public CategoryBarBuilder setOnLeftClickListener(OnClickListener listener) {
            leftBtn.setOnClickListener(listener);
            return this;
        }

        public CategoryBarBuilder setOnRightClickListener(OnClickListener listener) {
            rightBtn.setOnClickListener(listener);
            return this;
        }

        public Button getLeftButton() {
            return leftBtn;
        }

        public Button getRightButton() {
            return rightBtn;
        }

        /**
         * The parent receives only the inner container and not the CategoryBar view. The second
         * overload applies the given RelativeLayout params to the container.
         */
        public void appendTo(ViewGroup parentView) {
            parentView.addView(container);
        }

        public void appendTo(ViewGroup parentView, RelativeLayout.LayoutParams params) {
            parentView.addView(container, params);
        }

        /**
         * Returns the enclosing bar that this builder configures, not a new view.
         */
        public CategoryBar create() {
            return CategoryBar.this;
        }

    }

}
