/*
 * A contact row that shows a left icon next to a ListSelectView. It reports the label's title
 * paired with whatever text the selector currently shows. The label itself is not placed in the
 * layout; it only supplies the key.
 */
package com.evlevio.pim.ui.view.contact;

import android.content.Context;
import android.util.AttributeSet;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.KeyValuePare;

class LabelListItem extends RowItem {

	private TextLabelView label;
	private ListSelectView listSelector;
	private int icon;
	public LabelListItem(Context context, TextLabelView label, ListSelectView datePicker,int icon) {
		super(context);
		this.context = context;
		this.label = label;
		this.listSelector = datePicker;
		this.icon = icon;
		setView();
	}

	public LabelListItem(Context context, AttributeSet attrs,
			TextLabelView label, ListSelectView datePicker,int icon) {
		super(context, attrs);
		this.context = context;
		this.label = label;
		this.listSelector = datePicker;
		this.icon = icon;
		setView();
	}

	public void setView() {
		this.removeAllViews();
		super.setView(context);
		// -1 stands for no icon given, and the department drawable is used instead.
		if(icon!=-1)
		super.buildLeftIcon(context, icon);
		else
		super.buildLeftIcon(context, R.drawable.contact_list_department);
		super.buildRight(listSelector);
	}

	public ListSelectView getListSelector() {
		return listSelector;
	}

	public void setListSelector(ListSelectView datePicker) {
		this.listSelector = datePicker;
	}

	public TextLabelView getLabel() {
		return label;
	}

	public void setLabel(TextLabelView label) {
		this.label = label;
	}

	@Override
	public KeyValuePare getRowValue() {
		// Read at call time, so the value always reflects the selector's latest shown text rather
		// than a cached choice.
		String key = label.getTitle();
		String value = listSelector.getDisplayTxt().getText().toString();
		return new KeyValuePare(key,value);
	}
}
