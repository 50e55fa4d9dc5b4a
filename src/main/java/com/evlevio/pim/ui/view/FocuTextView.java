/*
 * A TextView that always reports itself focused, so TextView behaviour that depends on focus, such
 * as marquee scrolling, acts as if it had focus.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FocuTextView extends TextView {

    public FocuTextView(Context context, AttributeSet atts) {
        super(context, atts);
    }

    @Override
    public boolean isFocused() {
        return true;
    }

}
