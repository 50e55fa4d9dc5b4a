/*
 * Builds one contact-detail row with a left icon and a right single-line text input, and reports
 * the label title with the typed text. Both constructors store the parts and call setView. setView
 * clears the row, lets RowItem build its base layout, adds the icon and puts the input on the
 * right.
 */
package com.evlevio.pim.ui.view.contact;

import android.content.Context;
import android.util.AttributeSet;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;

/**
 * 一行列表样式(左标签--字符串--右输入框)，用于修改联系人详情
 */
class LabelTextItem extends RowItem {
    
    private TextLabelView label;
    private RightEditInputView txtInput; 
    private int icon;
    
    public LabelTextItem(Context context, TextLabelView label,
            RightEditInputView txtInput, int icon) {
        super(context);
        this.label = label;
        this.txtInput = txtInput;
        this.icon = icon;
        setView(context);
    }
    
    public LabelTextItem(Context context, AttributeSet attrs, 
            TextLabelView label, RightEditInputView txtInput) {
        super(context,attrs);
        this.label = label;
        this.txtInput = txtInput;
        this.icon = icon;
        setView(context);
    }
    
    /**
     * 加入左侧图标
     * 重置当前行的布局
     */
    @Override
    public void setView(Context context) {
        // Clearing first keeps a repeated setView from adding the input a second time, which
        // addView would reject because it already has this parent.
        removeAllViews();
        super.setView(context);
        // An icon of -1 selects the contact_list_department drawable as a default; any other value
        // is used as the icon's drawable id.
        if (icon != -1) {
            buildLeftIcon(context, icon);
        } else {
            buildLeftIcon(context, R.drawable.contact_list_department);
        }
        buildRight(txtInput);
    }
    
    /**
     * 获取当前行的值,key是标签字符，value是输入框的值
     */
    @Override
    public KeyValuePare getRowValue() {
        String key = label.getTitle();
        // Value is the EditText's text at call time, an empty string when nothing has been typed.
        String value = txtInput.getEt().getText().toString();
        return new KeyValuePare(key, value);
    }
    
    /**
     * Lable的getter/setter
     */
    public TextLabelView getLabel() {
        return label;
    }
    public void setLabel(TextLabelView label) {
        this.label = label;
    }
    
    /**
     * 右侧输入框控件的setter/getter
     */
    public RightEditInputView getTxtInput() {
        return txtInput;
    }
    public void setTxtInput(RightEditInputView txtInput) {
        // Changes only the field: the row still shows the old input until setView is called again,
        // while getRowValue and hideSoftInput read the new one at once.
        this.txtInput = txtInput;
    }

    /**
     * 隐藏输入法
     */
    @Override
    protected void hideSoftInput() {
        DeviceUtils.hideKeyBoard(context, getTxtInput().getEt());
    }

}
