/*
 * Draws a horizontal row of page-indicator dots, one ImageView per page, with one dot drawn in the
 * focused drawable. setupView rebuilds the dot list from a count and a 1-based focus. changeIndex
 * keeps the same dots and only swaps their drawables, using a 0-based index. Both then re-add the
 * dots to the layout in reverse list order.
 */
package com.evlevio.pim.ui.view.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PointView extends LinearLayout {

    private List<ImageView> points;
    /**
     * Defaults used by the XML constructor: two dots with the first one focused.
     */
    private int totalPoints = 2;
    private int focusedPoint = 1;
    private Context context;
    private ImageLoader imageLoader = new ImageLoader();

    /**
     * The first dot is focused here, because focusedPoint keeps its default of 1.
     */
    public PointView(Context context, int totalPoints) {
        super(context);
        this.context = context;
        this.totalPoints = totalPoints;
        setupView(totalPoints, focusedPoint);
    }


    public PointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupView(totalPoints, focusedPoint);
    }

    /**
     * The new count lives only in the rebuilt points list; the totalPoints field keeps the value
     * it had.
     */
    public void setPoints(int totalPoints, int focusedPoint){
        setupView(totalPoints, focusedPoint);
    }

    private void setupView(int totalPoints, int focusedPoint) {
        // Clearing first lets setPoints run repeatedly without stacking old dots beside new ones.
        removeAllViews();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        points = new ArrayList<ImageView>();
        for(int i = 0; i < totalPoints; i++){
            ImageView myImageView = new ImageView(context);
            myImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // 15dp of padding on every side, converted to pixels, sets the touch area and spacing
            // of each dot.
            myImageView.setPadding(DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 15));
            // focusedPoint is 1-based
            if(i + 1 == focusedPoint)
                myImageView.setImageDrawable(getResources().getDrawable(R.drawable.page_indicator_focused));
            else
                myImageView.setImageDrawable(getResources().getDrawable(R.drawable.page_indicator));
            points.add(myImageView);
        }
        addPointView();
    }

    /**
     * The index here is 0-based, unlike setupView. changeIndex(1) highlights list entry 1, the
     * second dot, while setPoints(n, 1) highlights entry 0. A value outside the list leaves every
     * dot unfocused.
     */
    public void changeIndex(int focusedPoint){
        removeAllViews();
        for( int i = 0; i < points.size(); i++){
            if(i == focusedPoint){
                points.get(i).setImageDrawable(getResources().getDrawable(R.drawable.page_indicator_focused));
            }else{
                points.get(i).setImageDrawable(getResources().getDrawable(R.drawable.page_indicator));
            }
        }
        addPointView();
    }

    // Points are added in reverse order
    private void addPointView(){
        // Adding from last to first puts list entry 0 at the right end. With 3 dots the children
        // from left to right are points[2], points[1], points[0].
        for(int i = points.size(); i > 0; i--){
            addView(points.get(i-1));
        }
    }


}
