/*
 * Plain View used as a holder for a permission-denied screen: each constructor inflates that
 * layout and looks up its settings button and message text. The inflated tree is not attached to
 * this view, so callers must add getView() to a parent themselves and can wire the button and set
 * the text through the accessors.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evlevio.pim.R;

/**
 * Permission is denied View
 * properties
 * 1.settingBtn -> button to go to phone settings
 * 2.permissionDenyTxt-> permission deny text to show
 */

public class PermissionConstrainView extends View {

    private View view;
    private Button settingBtn;
    private TextView permissionDenyTxt;
    

    public PermissionConstrainView(Context context) {
        super(context);
        setupViews(context);
    }

    public PermissionConstrainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    private void setupViews(Context context) {
        // With a null root, the attachToRoot flag has no effect, so the inflated tree has no
        // parent.
        view = (LayoutInflater.from(context)).inflate(R.layout.permission_constraint_layout, null, true);
        settingBtn = (Button) view.findViewById(R.id.goto_setting_btn);
        permissionDenyTxt=(TextView)view.findViewById(R.id.permission_constrain_text2);
    }

    public View getView() {
        return view;
    }

    public Button getSettingBtn() {
        return settingBtn;
    }
    /**
     * Relies on setupViews having run, which both constructors do.
     */
    public void setPermissionDenyTxt(String txt){
        permissionDenyTxt.setText(txt);
    }
   
}
