/*
 * Lays out one contact-detail row as a label on the left and a text area to its right using
 * RelativeLayout rules, and reports the label title with the typed text as a key-value pair. Both
 * constructors give the row full width and content height, store the two views and call setView to
 * place them. The text area's position depends on the id that setView assigns to the label.
 * hideSoftInput closes the keyboard attached to the text area's display field.
 */
package com.evlevio.pim.ui.view.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;

/**
 * 左标签--右侧文本区域输入框
 */
class LabelTextAreaItem extends RowItem {
    
    private TextLabelView label;
    private TextAreaView textArea;
    
    private LinearLayout leftLayout, rightLayout;
    
    public LabelTextAreaItem(Context ctx, TextLabelView label, TextAreaView textArea) {
        super(ctx);
        this.context = ctx;
        this.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        this.label = label;
        this.textArea = textArea;
        setView();
    }
    
    public LabelTextAreaItem(Context ctx, AttributeSet attrs,
            TextLabelView label, TextAreaView textArea) {
        super(ctx, attrs);
        this.context = ctx; 
        this.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        this.label = label;
        this.textArea = textArea;
        setView();
    }
    
    /**
     * 重置页面布局
     */
    public void setView() {
        // Clearing first means a repeated call re-adds the same two views instead of failing,
        // since addView rejects a child that already has a parent.
        removeAllViews();
        
        // 设置标题Id
        label.setId(R.id.label_id);
        // The label keeps its natural size, pinned to the left edge and centred vertically; the id
        // set just above is what the text area's RIGHT_OF rule points at.
        RelativeLayout.LayoutParams labelParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        labelParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        labelParam.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        // 设置左边标题的整个显示位置
        labelParam.setMargins(DensityUtil.dip2px(context, 3), DensityUtil.dip2px(context, 3), DensityUtil.dip2px(context, 2), DensityUtil.dip2px(context, 0));
        addView(label,labelParam);
        
                
        textArea.setId(R.id.text_area_id);
        // Full width together with the RIGHT_OF rule makes the text area fill whatever width
        // remains to the right of the label.
        RelativeLayout.LayoutParams monoRLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 居中显示
        monoRLayout.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        // 设置右边输入框的位置
        monoRLayout.setMargins(DensityUtil.dip2px(context, 2),  DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 6), DensityUtil.dip2px(context, 0));
        // 位于标题控件右侧
        monoRLayout.addRule(RelativeLayout.RIGHT_OF, R.id.label_id);
        addView(textArea,monoRLayout);
    }
    
    /**
     * 文本区域view的setter/getter
     */
    public TextAreaView getTextArea() {
        return textArea;
    }

    public void setTextArea(TextAreaView textArea) {
        this.textArea = textArea;
    }

    /**
     * 标签展示字符view控件的setter/getter
     */
    public TextLabelView getLabel() {
        return label;
    }

    public void setLabel(TextLabelView label) {
        this.label = label;
    }
    
    /**
     * 返回当前行控件值
     */
    @Override
    public KeyValuePare getRowValue() {
        // Key is the label's title; value is the current text of the text area's display field,
        // read at call time.
        String key = label.getTitle();
        String value = textArea.getDisplayTxt().getText().toString();
        return new KeyValuePare(key, value);
    }

    @Override
    protected void hideSoftInput() {
        // Passes the display field so the keyboard opened for the text area is the one dismissed.
        DeviceUtils.hideKeyBoard(context, textArea.getDisplayTxt());
    }

}
