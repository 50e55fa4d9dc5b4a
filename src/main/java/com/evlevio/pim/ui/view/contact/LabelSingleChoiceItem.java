/*
 * Builds one contact-detail row with a left icon and a right single-choice control, and reports
 * the chosen ring tone keyed by the label's title. Both constructors store the parts and then call
 * setView. setView clears the row, lets RowItem lay out its base, adds the icon and places the
 * choice control on the right.
 */
package com.evlevio.pim.ui.view.contact;

import android.content.Context;
import android.util.AttributeSet;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.KeyValuePare;

/**
 * 左标签--单选组--右单选控件
 * 用于修改联系人详情 -- 铃声
 */
class LabelSingleChoiceItem extends RowItem {
    
    private TextLabelView label;
    private SingleChoiceView singleChoice; 
    private int icon;
    
    public LabelSingleChoiceItem(Context context, TextLabelView label, SingleChoiceView singleChoice, int icon) {
        super(context);
        this.context = context;
        this.label = label;
        this.singleChoice = singleChoice;
        this.icon = icon;
        setView();
    }
    
    public LabelSingleChoiceItem(Context context, AttributeSet attrs, 
            TextLabelView label, SingleChoiceView singleChoice, int icon) {
        super(context, attrs);
        this.context = context;
        this.label = label;
        this.singleChoice = singleChoice;
        this.icon = icon;
        setView();
    }
    
    /**
     * 重置本行内容，判断是否有图标设置不同的布局
     */
    public void setView() {
        // Clearing first lets setView run again without stacking a second icon and control onto
        // the row.
        removeAllViews();
        super.setView(context);
        // An icon of -1 means none was given, so the row falls back to the contact_list_department
        // drawable; any other value is used as the drawable id.
        if (icon != -1) {
            buildLeftIcon(context, icon);
        } else {
            buildLeftIcon(context, R.drawable.contact_list_department);
        }
        buildRight(singleChoice);
    }
    
    /**
     * 标签字符控件的setter/getter
     */
    public TextLabelView getLabel() {
        return label;
    }

    public void setLabel(TextLabelView label) {
        this.label = label;
    }
    
    /**
     * 单选按钮控件的setter/getter
     */
    public SingleChoiceView getSingleChoice() {
        return singleChoice;
    }

    /**
     * Only replaces the field; the control already in the row stays until setView runs again.
     */
    public void setSingleChoice(SingleChoiceView singleChoice) {
        this.singleChoice = singleChoice;
    }

    /**
     * 获取铃声Pare
     */
    @Override
    public KeyValuePare getRowValue() {
        // Key is the label's title and value is the value field of the ring tone now selected in
        // the choice control.
        String key = label.getTitle();
        String value = singleChoice.getSelectedRingTone().value;
        return new KeyValuePare(key, value);
    }

}
