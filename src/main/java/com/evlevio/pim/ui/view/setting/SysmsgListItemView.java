/*
 * Holds one system-message row from the sysmsg_list_item_view layout inside a RelativeLayout.
 * setupView inflates the layout and finds the delete text, upper container, check box, time and
 * content views, which callers then fill through the getters. The constructor adds the inflated
 * root as the single child.
 */
package com.evlevio.pim.ui.view.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.log.Log;

public class SysmsgListItemView extends RelativeLayout{

    private static final Log logger = Log.build(SysmsgListItemView.class);
    
    private View view;

    private TextView deleteText;
    
    private ImageView checkBox;
    
    private TextView timeText;

    private TextView contentText;
    
    private LinearLayout upLinear;
    
    private Context context;

    public SysmsgListItemView(Context context) {
    
        super(context);
        this.context = context;
        // setupView has to run before addView, since view stays null until the layout is inflated.
        setupView();
        this.addView(view);
        
    }

    private void setupView() {
        
        // Inflated without a parent, so the root's own layout attributes are dropped and addView
        // gives it this RelativeLayout's default params.
        view = LayoutInflater.from(context).inflate(R.layout.sysmsg_list_item_view, null);
        
        deleteText = (TextView) view.findViewById(R.id.list_item_delete_text);
        
        upLinear = (LinearLayout) view.findViewById(R.id.list_item_up_linear);
        
        checkBox = (ImageView) view.findViewById(R.id.item_checkbox);
        
        timeText = (TextView) view.findViewById(R.id.item_time);
        
        contentText = (TextView) view.findViewById(R.id.item_content);
        
    }

    public TextView getDeleteText() {
    
        return deleteText;
    }

    public LinearLayout getUpLinear() {
    
        return upLinear;
    }

    public ImageView getCheckBox() {
    
        return checkBox;
    }

    public TextView getTimeText() {
    
        return timeText;
    }

    public TextView getContentText() {
    
        return contentText;
    }

    
}
