package com.evlevio.pim.activity.view;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evlevio.pim.R;

/**
 * Base for list screens. The context used below comes from ScreenSupport and is the Activity
 * passed to the constructor.
 */
abstract public class ListViewSupport extends ScreenSupport {

    protected ListViewSupport(Activity context) {
        super(context);
    }
    
    /**
     * Creates a view that can be used as the line separator in a list.
     * 
     * @return the separator view
     */
    public ImageView createSeparator(){
        // Returns a new view on each call, because a single separator view cannot be added to more
        // than one parent.
        ImageView list_separator = new ImageView(context);
        list_separator.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        list_separator.setBackgroundResource(R.drawable.sep_list_divider);
        return list_separator;
    }

}
