/*
 * Builds Android view-state resources in code: ColorStateLists from given colors,
 * StateListDrawables from bitmaps or drawables, and rounded GradientDrawable button shapes. Both
 * kinds of state list pick the first entry whose required states all match the view, so the order
 * in which entries are added decides which color or image wins.
 */
package com.evlevio.pim.foundation.lang.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;

public class WidgetUtils {

    /**
     * create ColorStateList
     * 
     * @param normal
     *            normal color
     * @param pressed
     *            pressed color
     * @param focused
     *            focused color
     * @param unable
     *            unable color
     * @return result ColorStateList
     */
    public static ColorStateList createColorStateList(int normal,
            int pressed, int focused, int unable) {
        // colors[i] pairs with states[i]. Pressed and enabled gives pressed; enabled and focused
        // gives focused; enabled alone gives normal; focused but disabled gives focused; disabled
        // and unfocused with a focused window gives unable; anything else falls to the empty set
        // at index 5 and gives normal.
        int[] colors = new int[] { pressed, focused, normal, focused, unable,
                normal };
        int[][] states = new int[6][];
        states[0] = new int[] { android.R.attr.state_pressed,
                android.R.attr.state_enabled };
        states[1] = new int[] { android.R.attr.state_enabled,
                android.R.attr.state_focused };
        states[2] = new int[] { android.R.attr.state_enabled };
        states[3] = new int[] { android.R.attr.state_focused };
        states[4] = new int[] { android.R.attr.state_window_focused };
        states[5] = new int[] {};
        return new ColorStateList(states, colors);
    }

    /**
     * create ColorStateList
     * 
     * @param normal
     *            normal color
     * @param pressed
     *            pressed color
     * @param focused
     *            focused color
     */
    public static ColorStateList createColorStateList(int normal,
            int pressed, int focused) {
        int[] colors = new int[] { pressed, focused, normal };
        int[][] states = new int[3][];
        // This list has no empty catch-all entry, so a view that is disabled, unpressed and
        // unfocused matches none of the three.
        states[0] = new int[] { android.R.attr.state_pressed };
        states[1] = new int[] { android.R.attr.state_focused };
        states[2] = new int[] { android.R.attr.state_enabled };
        return new ColorStateList(states, colors);
    }

    public static ColorStateList setContactListEditState() {
        		int normal = 0xdd000000;
        		int pressed = 0xdd000000;
        		int focused = 0xdd000000;
        // All three states get the same color, so the resulting list does not change with state.
        return createColorStateList(normal, pressed, focused);
    }

    @TargetApi(Build.VERSION_CODES.DONUT)
    public static StateListDrawable setbgSelector(Context mContext,
            Bitmap normal, Bitmap pressed, Bitmap focused, Bitmap uns) {
        StateListDrawable drawable = new StateListDrawable();
        new ImageLoader();
        // BitmapDrawable is built with the context's Resources so the bitmap is scaled for the
        // screen density; a null bitmap yields no entry for its state.
        BitmapDrawable mnormal = (normal == null) ? null : new BitmapDrawable(
                mContext.getResources(), normal);
        BitmapDrawable mPressed = (pressed == null) ? null : new BitmapDrawable(
                mContext.getResources(), pressed);
        BitmapDrawable mFocused = (focused == null) ? null : new BitmapDrawable(
                mContext.getResources(), focused);
        BitmapDrawable mUnable = (uns == null) ? null : new BitmapDrawable(
                mContext.getResources(), uns);
        if (mPressed != null) {
            // Pressed is added before focused, so a view that is both pressed and focused shows
            // the pressed image.
            drawable.addState(new int[] { android.R.attr.state_pressed },
                    mPressed);
            drawable.addState(new int[] { android.R.attr.state_pressed,
                    -android.R.attr.state_focused }, mPressed);
        }
        if (mFocused != null) {
            drawable.addState(new int[] { android.R.attr.state_focused },
                    mFocused);
        }
        if (mUnable != null) {
            // The fourth image is registered for the selected state.
            drawable.addState(new int[] { android.R.attr.state_selected },
                    mUnable);
        }

        if (mnormal != null) {
            // The empty state set matches every state, so it must come last; added earlier, it
            // would shadow the entries after it. With no normal image, a view matching no other
            // entry shows nothing.
            drawable.addState(new int[0], mnormal);
        }
        return drawable;
    }

    @TargetApi(Build.VERSION_CODES.DONUT)
    public static StateListDrawable setbgSelector(Context mContext,
            Drawable normal, Drawable pressed, Drawable focused, Drawable uns) {
        StateListDrawable drawable = new StateListDrawable();
        if (pressed != null) {
            drawable.addState(new int[] { android.R.attr.state_pressed },
                    pressed);
            drawable.addState(new int[] { android.R.attr.state_pressed,
                    -android.R.attr.state_focused }, pressed);
        }
        if (focused != null) {
            drawable.addState(new int[] { android.R.attr.state_focused },
                    focused);
        }
        if (uns != null) {
            drawable.addState(new int[] { android.R.attr.state_selected }, uns);
        }

        if (normal != null) {
            // Same ordering as the bitmap version: pressed, focused, selected, then the catch-all
            // normal drawable last.
            drawable.addState(new int[0], normal);
        }
        return drawable;
    }

    public static GradientDrawable getButtonShape(int strokeWidth,
            int radius, int lineColor, int shapeColor) {

        GradientDrawable mDrawable = new GradientDrawable();
        mDrawable.setColor(shapeColor);
        // One radius applies to all four corners.
        mDrawable.setCornerRadius(radius);
        // A negative strokeWidth skips the border entirely, leaving a filled shape with no
        // outline.
        if (strokeWidth >= 0) {
            mDrawable.setStroke(strokeWidth, lineColor);
        }
        return mDrawable;

    }

    public static GradientDrawable getButtonShape(int strokeWidth,
            float[] radius, int lineColor, int shapeColor) {

        GradientDrawable mDrawable = new GradientDrawable();
        mDrawable.setColor(shapeColor);
        // The array holds x and y radius pairs for top-left, top-right, bottom-right and
        // bottom-left; for example, {10,10,10,10,0,0,0,0} rounds only the top corners.
        mDrawable.setCornerRadii(radius);
        if (strokeWidth >= 0) {
            mDrawable.setStroke(strokeWidth, lineColor);
        }
        return mDrawable;

    }

}
