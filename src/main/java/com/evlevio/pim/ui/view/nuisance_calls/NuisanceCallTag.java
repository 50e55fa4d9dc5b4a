/*
 * A checkbox that is drawn without its check mark, so only its text and background show it.
 * Callers style it through the two background setters, which pass the value straight to the view's
 * own background methods.
 */
package com.evlevio.pim.ui.view.nuisance_calls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

public class NuisanceCallTag extends AppCompatCheckBox {


    private int backColor = 0x00000000;
    private int backColorSelected = 0x00000000;
    private boolean labelSelected = false;

    public NuisanceCallTag(Context context) {
        this(context, null);
    }

    public NuisanceCallTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    private void setupViews() {
        // Passing null removes the compound button drawable, so no box or tick is drawn beside the
        // text.
        setButtonDrawable(null);
    }

    public void setBgColor(int color) {
        setBackgroundColor(color);

    }

    public void setBgDrawable(Drawable drawable) {
        setBackground(drawable);
    }

}
