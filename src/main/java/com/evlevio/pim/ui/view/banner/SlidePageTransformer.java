/*
 * Scales banner pages horizontally as the ViewPager scrolls, squeezing each off-centre page toward
 * its outer edge.
 */
package com.evlevio.pim.ui.view.banner;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * banner 滑动时的横向缩放效果
 */
public class SlidePageTransformer implements ViewPager.PageTransformer
{
    @Override
    public void transformPage(@NonNull View page, float position) {

        // Example: position 0.25 gives scale 0.75 pinned at the left edge. Pages further than one
        // page away are reset.
        if (position > 0.0f && position <= 1.0f) {
            page.setPivotX(0.0f);
            page.setScaleX(1.0f - position);
        } else if (position < 0.0f && position >= -1.0f) {
            page.setPivotX(page.getWidth());
            page.setScaleX(1.0f + position);
        } else {
            page.setScaleX(1.0f);
        }
    }
}
