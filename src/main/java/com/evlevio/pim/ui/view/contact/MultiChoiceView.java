/*
 * Shows the groups picked in a multi-choice dialog and keeps the matching KeyValuePare entries for
 * retrieval. populateList takes parallel arrays: each entry's key becomes a dialog label, and the
 * boolean array holds the ticks. Confirm rebuilds both the shown text and selectedChoices from the
 * ticks; toggles alone change neither. As with ListSelectView, only the constructor taking an
 * AttributeSet builds the text and underline.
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
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.WidgetUtils;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.util.ArrayList;
import java.util.List;

class MultiChoiceView extends RightPanelUnitView {

    /**
     * Confirmed picks in list order. Empty until populateList or a confirm fills it, and read by
     * getSelectedChoices.
     */
    private List<KeyValuePare> selectedChoices = new ArrayList<KeyValuePare>();
    private RelativeLayout layoutRoot;
    private TextView displayTxt;
    private ImageView underLine;
    public MultiChoiceView(Context context) {
        super(context);
    }
    public MultiChoiceView(Context context, AttributeSet attr) {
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
        
        underLine = new ImageView(context);
        underLine.setBackgroundColor(getResources().getColor(R.color.text_gray_g_color));
        RelativeLayout.LayoutParams layoutUnderLine = new RelativeLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, 
                DensityUtil.dip2px(context, 1));
        layoutUnderLine.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutRoot.addView(underLine, layoutUnderLine);
    }
    
    protected TextView getDisplayTxt() {
        return displayTxt;
    }
    /**
     * Sets only the text and leaves selectedChoices untouched, so afterwards the display and
     * getSelectedChoices can disagree.
     */
    protected void setDisplayTxt(String str) {
        displayTxt.setText(str);
    }
    
    /**
     * Seeds the picks from the initial ticks, keeping list order: list {A,B,C} with
     * {true,false,true} gives {A,C}. When the lengths differ nothing changes and earlier picks
     * stay.
     */
    private void initSelectedChoices(KeyValuePare[] list, boolean[] selected) {
        if(list.length == selected.length) {
            selectedChoices.clear();
            for(int i = 0; i < list.length; i++) {
                if(selected[i])
                    selectedChoices.add(list[i]);
            }
        }
    }
    
    /**
     * The selected array is shared with the dialog and changed in place by each check toggle.
     * Cancel puts back the ticks the dialog opened with.
     */
    protected void populateList(final KeyValuePare[] list, final boolean[] selected) {
        // Labels come from each entry's key in list order, so index i in the dialog maps back to
        // list[i].
        final String groupNames[] = new String[list.length];  // 用于显示的列表名
        for(int i = 0; i < list.length; i++)
            groupNames[i] = list[i].key;
        initSelectedChoices(list, selected);
        this.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // A snapshot is taken on each opening, so cancel returns to the ticks of this
                // opening rather than those first passed to populateList.
                final boolean[] before = selected.clone();
                DialogFactory.createMultiChoiceDialog(
                        context, 
                        0, 
                        "请选择群组", 
                        "确定", 
                        "取消", 
                        (CharSequence[])groupNames,
                        selected,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Rebuilt from scratch on every confirm, so entries unticked since
                                // the last confirm drop out.
                                selectedChoices.clear();
                                String value = "";
                                for(int i = 0; i < selected.length; i++) {
                                    if(selected[i]) {
                                        // Each name gets a leading space: ticks on Work and Family
                                        // give " Work Family". No ticks give an empty string,
                                        // which clears the display.
                                        value += " " + groupNames[i];
                                        selectedChoices.add(list[i]);
                                    }
                                }
                                displayTxt.setText(value);
                                dialog.dismiss();  
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Copies in place because the dialog and later openings hold this
                                // same array; assigning a new one would not reach them.
                                System.arraycopy(before, 0, selected, 0, selected.length);
                                dialog.dismiss();
                            }
                        }, 
                        new DialogInterface.OnMultiChoiceClickListener(){

                            @Override
                            public void onClick(DialogInterface dialog,
                                    int which, boolean isChecked) {
                                // Writes straight into the shared array, so confirm reads the
                                // latest ticks.
                                selected[which] = isChecked;
                            }})
                    .show();  
            }});
        
    }
    
    public KeyValuePare[] getSelectedChoices() {
        // Sized to the list so toArray fills it. Each call returns a new array holding the same
        // entry objects, of zero length when nothing is picked.
        KeyValuePare result[] = new KeyValuePare[selectedChoices.size()]; 
        return selectedChoices.toArray(result);
    }
}
