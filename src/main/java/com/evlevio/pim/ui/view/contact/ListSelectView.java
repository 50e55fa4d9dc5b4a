/*
 * Shows one chosen string on the right of a row, with a 1dp grey line at the bottom. After
 * populateList, a click opens a list dialog and the pick is written into the text. Only the
 * constructor taking an AttributeSet builds the RelativeLayout, text and line; the one-argument
 * constructor builds none of them, so displayTxt stays null for views made that way. The chosen
 * value lives only in displayTxt, which callers read through getDisplayTxt.
 */
package com.evlevio.pim.ui.view.contact;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.WidgetUtils;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

/**
 * 右边单选列表控件
 * 做选择列表对话框，用于字符串的选择
 *
 */
class ListSelectView extends RightPanelUnitView {

    private RelativeLayout layoutRoot;
    private TextView displayTxt;
    private ImageView underLine;
    
    public ListSelectView(Context context) {
        super(context);
    }
    public ListSelectView(Context context, AttributeSet attr) {
        super(context, attr);
        
        this.setOrientation(HORIZONTAL);
        this.setLayoutParams(new ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, 
                android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        this.setVerticalGravity(Gravity.CENTER_VERTICAL);
        
        layoutRoot = new RelativeLayout(context);
        
        layoutRoot.setLayoutParams(new RelativeLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, 
                android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        this.addView(layoutRoot);
        
        // The text fills the root on one line, left-aligned and centred vertically.
        displayTxt = new TextView(context);
        RelativeLayout.LayoutParams displayParam = new RelativeLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, 
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        displayParam.addRule(RelativeLayout.CENTER_VERTICAL);
        displayTxt.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        displayTxt.setSingleLine();
        displayTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        displayTxt.setTextColor(WidgetUtils.setContactListEditState());
        displayTxt.setHintTextColor(getResources().getColor(R.color.text_gray_f_color));
        layoutRoot.addView(displayTxt, displayParam);
        
        // Added after the text, so it draws over the text's bottom edge at the foot of the root.
        underLine = new ImageView(context);
        underLine.setBackgroundColor(getResources().getColor(R.color.text_gray_g_color));
        RelativeLayout.LayoutParams layoutUnderLine = new RelativeLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, 
                DensityUtil.dip2px(context, 1));
        layoutUnderLine.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutRoot.addView(underLine, layoutUnderLine);
    }
    
    /**
     * 设置列表
     * @param strs 列表key组
     * @param dialogTitle 选择对话框标题
     */
    protected void populateList(final String[] strs, final String dialogTitle) {
        // Each call replaces the click listener, so only the last list given is shown. strs is
        // held by reference, so later changes to the caller's array show up in the next dialog.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory.createListDialog(
                        context, 
                        0,
                        dialogTitle, 
                        "",
                        "取消", 
                        strs, 
                        null, 
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel only closes the dialog; the text keeps its previous
                                // value.
                                dialog.dismiss();
                            }
                        }, 
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the tapped row's index in strs: for {Home, Work}, a tap
                                // on the second row writes Work.
                                displayTxt.setText(strs[which]);
                                dialog.dismiss(); 
                            }
                        }
                 ).show();
            }
        });
    }
    
    /**
     * 显示字符控件的getter
     */
    public TextView getDisplayTxt() {
        return displayTxt;
    }
    
}
