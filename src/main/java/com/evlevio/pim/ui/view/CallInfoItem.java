/*
 * Row view for call details that looks up its display name, description and two image children by
 * id and hands them out through getters. getView returns the row itself to satisfy ListItem.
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

public class CallInfoItem extends LinearLayout implements ListItem {

    protected TextView displayNameView;
    protected TextView descriptionView;
    protected ImageView gsmView;
    protected ImageView rightImageView;

    public CallInfoItem(Context context, AttributeSet attr) {
        super(context, attr);
    }

    /**
     * Must run after the row's children exist, and until it does every getter returns null. An id
     * that is not in the layout also yields null rather than an error.
     */
    public void setupChildView() {
        displayNameView = (TextView) findViewById(R.id.display_name);
        descriptionView = (TextView) findViewById(R.id.description);
        gsmView = (ImageView) findViewById(R.id.call_gsm);
        rightImageView = (ImageView) findViewById(R.id.call_type);
    }

    public View getView() {
        return this;
    }

    public TextView getDisplayNameView() {
        return displayNameView;
    }

    public TextView getDescriptionView() {
        return descriptionView;
    }

    public ImageView getGsmView() {
        return gsmView;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }
}
