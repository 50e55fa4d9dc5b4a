/*
 * Callback passed a tapped row's View and its position index.
 */
package com.evlevio.pim.ui.view.corner_widget;

import android.view.View;

public interface OnCornerRowClickListener {
    void onCornerRowClick(View view,int position);
}
