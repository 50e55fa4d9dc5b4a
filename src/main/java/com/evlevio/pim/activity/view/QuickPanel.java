/*
 * Builds a vertical panel with a handle image on top and a hidden container of rows below it.
 * Tapping the handle calls toggle, which shows or hides the container, swaps the handle arrow and
 * tells an optional listener. Rows are made through createRow and newRow, and each row adds itself
 * to the container when constructed, so rows appear in the order they are made. Row height and
 * handle width both come from one styled dimension, which is read before initialize runs.
 */
package com.evlevio.pim.activity.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evlevio.pim.R;

/**
 * Collapsible panel of rows, shown and hidden by tapping its handler.
 * */
public class QuickPanel extends LinearLayout {

    public static final String LOG_TAG = QuickPanel.class.getName();

    private LinearLayout content;

    private ImageView handler;

    private int rowHeight;

    private StateChangedListener stateChangedListener;

    public QuickPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.com_evlevio_pim_view_QuickPanel);
        // Row height is the styled dimension at index 0 minus 10 pixels; for example, 50px gives
        // rows 40px high and a handle 80px wide. It is set before initialize because setupHandler
        // reads it.
        this.rowHeight = ta.getDimensionPixelSize(0, 0);
        this.rowHeight -= 10;
        setOrientation(VERTICAL);
        initialize();

    }

    private void initialize() {
        // The handle is added before the content, so it sits above the rows in this vertical
        // layout.
        setupHandler();
        setupContent();
    }

    /**
     * Removes the rows and also this panel's own children, the handle wrapper and the container,
     * so the panel shows nothing afterwards.
     */
    public void clear() {
        content.removeAllViews();
        removeAllViews();
    }

    private void setupContent() {
        content = new LinearLayout(getContext());
        content.setBackgroundResource(R.drawable.quick_panel_background);
        content.setOrientation(VERTICAL);
        addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        content.setVisibility(GONE);
    }

    public QuickPanelRow createRow() {
        return new QuickPanelRow(getContext());
    }

    private void setupHandler() {
        LinearLayout wrapper = new LinearLayout(getContext());
        wrapper.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        wrapper.setGravity(Gravity.CENTER);
        wrapper.setBackgroundResource(android.R.color.transparent);
        handler = new ImageView(getContext());
        // The handle's own click sound is off because toggle plays the click itself, so a tap
        // sounds once and a call to toggle from code also sounds.
        handler.setSoundEffectsEnabled(false);
        handler.setLayoutParams(new ViewGroup.LayoutParams(rowHeight * 2, ViewGroup.LayoutParams.WRAP_CONTENT));
        handler.setBackgroundResource(R.drawable.bg_quick_panel_handler);
        handler.setImageResource(R.drawable.quick_panel_handler_up);
        wrapper.addView(handler);
        addView(wrapper);
        handler.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void setStateChangedListener(StateChangedListener stateChangedListener) {
        this.stateChangedListener = stateChangedListener;
    }

    public StateChangedListener getStateChangedListener() {
        return stateChangedListener;
    }

    public void hide() {
        // isShown is true only when the container and all its ancestors are visible, so hide does
        // nothing, and notifies no one, while the panel itself is hidden.
        if (content.isShown()) {
            content.setVisibility(GONE);
            handler.setImageResource(R.drawable.quick_panel_handler_up);
            if (stateChangedListener != null) {
                stateChangedListener.onHide();
            }
        }
    }

    /**
     * Reports the container's state, not this layout's, so callers learn whether the rows are
     * open.
     */
    @Override
    public boolean isShown() {
        return content.isShown();
    }

    public void toggle() {
        content.playSoundEffect(SoundEffectConstants.CLICK);
        if (content.isShown()) {
            content.setVisibility(GONE);
            handler.setImageResource(R.drawable.quick_panel_handler_up);
            if (stateChangedListener != null) {
                stateChangedListener.onHide();
            }
        } else {
            content.setVisibility(VISIBLE);
            handler.setImageResource(R.drawable.quick_panel_handler_down);
            if (stateChangedListener != null) {
                stateChangedListener.onShow();
            }
        }
    }

    public interface StateChangedListener {
        public void onShow();

        public void onHide();
    }

    public class QuickPanelRow extends LinearLayout {

        public QuickPanelRow(Context context) {
            super(context);
            setOrientation(LinearLayout.HORIZONTAL);
            // A row joins the container as it is built, at full width and rowHeight tall, so
            // callers do not need to add it.
            content.addView(this, LayoutParams.FILL_PARENT, rowHeight);
        }

        /**
         * Appends a full-width separator and then a new row beneath it. Both go to the end of the
         * container, whichever row this is called on.
         */
        public QuickPanelRow newRow() {
            ImageView separator = new ImageView(getContext());
            separator.setBackgroundResource(R.drawable.sep_horizontal);
            content.addView(separator, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new QuickPanelRow(getContext());
        }

    }

}
