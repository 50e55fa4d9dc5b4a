/*
 * A vertical LinearLayout that fills its parent and uses the found_bg color resource as its
 * background. setupView runs from every constructor and sets only those properties, so the view
 * adds no children of its own.
 */
package com.evlevio.pim.ui.view.plugin;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evlevio.pim.R;

public class HotApps extends LinearLayout {

    private Context context;

    /**
     * Three shared param objects for wrap, full and full-width sizes. Only layoutMatch is applied,
     * in setupView.
     */
    private ViewGroup.LayoutParams layoutWrap = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private ViewGroup.LayoutParams layoutMatch = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private ViewGroup.LayoutParams layoutHorizontal = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private ListView appList;

    public HotApps(Context context) {
        super(context);
        this.context = context;
        setupView();
    }

    public HotApps(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupView();
    }

    @TargetApi(11)
    public HotApps(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setupView();
    }

    private void setupView() {
        // Uses full-size params on both axes, so this view fills its parent in width and height.
        setLayoutParams(layoutMatch);
        // getColor here takes a color resource id and resolves it through the view's resources.
        setBackgroundColor(getResources().getColor(R.color.found_bg));
        setOrientation(LinearLayout.VERTICAL);
    }

    private void setupHeaderView() {
    }

    private void setAppList() {

    }

}
