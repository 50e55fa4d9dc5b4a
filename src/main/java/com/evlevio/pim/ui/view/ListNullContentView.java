/*
 * Holds an inflated list_null_content_view for empty lists: getView returns it, setTextViewRes
 * sets its message, and setGong and setVisible hide or show the list_null_linear2 container.
 * Though it extends View, this object is not the inflated view and has no children.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;

public class ListNullContentView extends View {

    private View view;
    private  TextView textView;
    private LinearLayout list_null_linear;

    public ListNullContentView(Context context) {
        super(context);
        view = LayoutInflater.from(context).inflate(R.layout.list_null_content_view, null, true);
        textView = (TextView)view.findViewById(R.id.list_null_text);
        list_null_linear=(LinearLayout)view.findViewById(R.id.list_null_linear2);
    }

	public View getView() {
		return view;
	}

	public LinearLayout getList_null_linear() {
		return list_null_linear;
	}

	public TextView getTextView() {
		return textView;
	}
    public void setTextViewRes(String text){
        textView.setText(text);
    }
    
    public void setGong(){
    	// GONE removes the container from layout as well as hiding it.
    	list_null_linear.setVisibility(GONE);
    }
    
    public void setVisible(){
    	list_null_linear.setVisibility(VISIBLE);
    }
	
}
