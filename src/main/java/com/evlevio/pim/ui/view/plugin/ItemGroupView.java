/*
 * Wraps an inflated layout that shows a title above a stack of item rows. Call setup once to
 * inflate it and set the title, then addContent appends each ItemView's root, and getRoot hands
 * the group to its parent.
 */
package com.evlevio.pim.ui.view.plugin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;

public class ItemGroupView {

    private LinearLayout contentLayout;

    private Context context;

    private View root;

    private TextView titleView;

    public ItemGroupView(Context theContext){
        this.context = theContext;
    }

    public void setup(String theTitle){
        // Inflated without a parent, so the caller must attach getRoot's view itself. addContent
        // before setup would hit a null contentLayout.
        root = LayoutInflater.from(context).inflate(R.layout.found_item_group_view, null , false);
        titleView = (TextView) root.findViewById(R.id.title_view);
        contentLayout = (LinearLayout) root.findViewById(R.id.content_layout);
        titleView.setText(theTitle);
    }

    public void addContent(ItemView view){
       contentLayout.addView(view.getRoot());
    }

    public View getRoot(){
        return root;
    }
}
