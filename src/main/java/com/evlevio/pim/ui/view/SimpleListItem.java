/*
 * A LinearLayout row, built from XML, with a name text view and a right-hand image used as a
 * checkbox. setupChildView must run after the children exist, or setChecked will hit a null field.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.galdador.foundation.ui.ListItem;

public class SimpleListItem extends LinearLayout implements ListItem {

    protected TextView displayNameView;
    protected ImageView rightCheckbox;
    /**
     * Index 0 is the checked drawable and index 1 the unchecked one; setChecked relies on that
     * order.
     */
    protected int[] checkView = {R.drawable.ic_checkbox_checked, R.drawable.ic_checkbox_unchecked};


    public SimpleListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void setupChildView() {
        displayNameView = (TextView) findViewById(R.id.display_name);
        rightCheckbox = (ImageView) findViewById(R.id.rightView);
    }


    @Override
    public View getView() {
        return this;
    }


    public void setChecked(boolean isCheck) {
        // Sets the image's background, not its image content, so a source image on rightView would
        // draw over it.
        rightCheckbox.setBackgroundResource(isCheck ? checkView[0] : checkView[1]);
    }

    public TextView getDisplayNameView() {
        return displayNameView;
    }

    public void setDisplayNameView(TextView displayNameView) {
        this.displayNameView = displayNameView;
    }

    public ImageView getRightCheckbox() {
        return rightCheckbox;
    }

    public void setRightCheckbox(ImageView rightCheckbox) {
        this.rightCheckbox = rightCheckbox;
    }
}
