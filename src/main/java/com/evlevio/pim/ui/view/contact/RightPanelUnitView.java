package com.evlevio.pim.ui.view.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 联系人编辑行右侧的控件区域，具体控件由 UnitViewBuilder 创建。
 */
public class RightPanelUnitView extends LinearLayout {

    protected Context context;

    public RightPanelUnitView(Context context) {
        super(context);
        this.context = context;
    }

    public RightPanelUnitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
}
