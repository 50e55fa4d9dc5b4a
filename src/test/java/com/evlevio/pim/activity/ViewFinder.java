package com.evlevio.pim.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

/** Test helper: finds a shown text in a view tree, taps the nearest clickable view holding it, and
    tells whether it lies on a 720x1280 px phone screen (tests with qualifiers w360dp-h640dp-xhdpi). */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void tap(View root, String text) {
        View item = findText(root, text);
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
    }

    /** Lays ROOT out at 720x1280 px; true when TEXT is shown with a size, and it or the list or
        scroll view holding it starts on the screen. */
    public static boolean onScreen(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        View view = findText(root, text);
        if (view == null || !view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        for (View parent = view; parent != root; parent = (View) parent.getParent()) {
            String type = parent.getClass().getName();
            if (parent instanceof ScrollView || parent instanceof AbsListView || type.contains("RecyclerView")
                    || type.contains("ViewPager") || type.contains("ScrollView")) {
                view = parent;
            }
        }
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[0] >= 0 && at[0] < 720 && at[1] >= 0 && at[1] < 1280;
    }
}
