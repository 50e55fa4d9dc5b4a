/*
 * Builds a vertical group container that can start with a title bar showing a group label and an
 * add button. It keeps one separator view in the container once it holds more than one child. The
 * constructor resolves the theme's list item height and caches the input method service, then
 * calls setupView, so a subclass override of setupView runs before the subclass's own field
 * initializers. Subclasses implement addView, which the add button calls on click, and call
 * onAppendView and onRemoveView around their own child changes to keep the separator in place.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;

public abstract class ShapeViewSupport extends ListViewSupport {

    //父容器View
    protected LinearLayout delegate;
    /**
     * A single separator instance with a 10-pixel bottom margin, created in setupView; as one view
     * it can sit in the container at most once.
     */
    protected ImageView separatorView;
    /**
     * Only assigned when a title bar is built; stays null for groups without a title.
     */
    protected ImageView addView;
    /**
     * The theme's list item height in pixels; the title bar uses two thirds of it.
     */
    protected int preferHeight;
    protected InputMethodManager inputMethodManager;

    public ShapeViewSupport(Context context, String text) {
        super(context);
        preferHeight = getPreferItemHeight(context);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        setupView(text);
    }

    /**
     * The theme's preferred list item height, in pixels.
     */
    private static int getPreferItemHeight(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.listPreferredItemHeight, value, true);
        // getDimension converts the attribute to pixels with the display metrics, and the cast
        // truncates any fraction.
        return (int) value.getDimension(context.getResources().getDisplayMetrics());
    }

    protected void setupView(String groupTitle) {
        separatorView = createSeparator();

        delegate = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins here are raw pixels, not density-independent units.
        layoutParams.topMargin = 15;
        delegate.setLayoutParams(layoutParams);
        delegate.setOrientation(LinearLayout.VERTICAL);

        //若存在组名的情况下，追加组名
        if (groupTitle != null) {
            delegate.addView(createTitleView(groupTitle));
        }
    }

    protected RelativeLayout createTitleView(String groupTitle) {
        RelativeLayout titleLayout = new RelativeLayout(context);
        titleLayout.setBackgroundColor(getResources().getColor(R.color.column_gray));
        titleLayout.setBackgroundResource(R.drawable.bg_column_high_selector);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // preferHeight * 2 / 3 is integer arithmetic, so Math.round gets an already truncated
        // value: 72 gives 48, and 100 gives 66, not 67.
        layoutParams.height = Math.round(preferHeight * 2 / 3);
        titleLayout.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        textParams.addRule(RelativeLayout.CENTER_VERTICAL);
        textParams.setMargins(15, 10, 0, 0);
        TextView textTitle = new TextView(context);
        textTitle.setText(groupTitle);
        textTitle.setTextSize(18);
        textTitle.setLayoutParams(textParams);
        titleLayout.addView(textTitle);

        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        buttonParams.addRule(RelativeLayout.CENTER_VERTICAL);
        buttonParams.setMargins(0, 10, 5, 0);
        addView = new ImageView(context);
        addView.setImageResource(R.drawable.ic_add_item_48);
        addView.setBackgroundResource(R.drawable.bg_image_selector);
        addView.setLayoutParams(buttonParams);
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resolves to the abstract no-argument addView of this class, so each subclass
                // decides what a click adds.
                addView();
            }
        });
        addView.setFocusable(true);
        titleLayout.addView(addView);
        return titleLayout;
    }

    protected void onAppendView() {
        //如果添加第二个View时，需要再添加分隔符
        if (delegate.getChildCount() == 1) {
            delegate.addView(separatorView);
        }
    }

    protected void onRemoveView() {
        //当视图页面View数量由2个变成1个以后，删除View时要把分隔符也删除
        if (delegate.getChildCount() == 2) {
            delegate.removeView(separatorView);
        }
    }

    @Override
    protected ImageView createSeparator() {
        // Gives the separator made in setupView its 10-pixel bottom margin.
        return createSeparator(10);
    }

    protected ImageView createSeparator(int bottomMargin) {
        ImageView separator = super.createSeparator();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) separator.getLayoutParams();

        // A zero or negative value keeps whatever bottom margin the base separator already has.
        if (bottomMargin > 0) {
            layoutParams.bottomMargin = bottomMargin;
        }
        separator.setLayoutParams(layoutParams);

        return separator;
    }

    @Override
    public View getView() {
        return delegate;
    }

    /**
     * 增加一个子View
     */
    protected abstract void addView();
}
