/*
 * A contact row that places a MultiChoiceView beside a left icon. It reports every selected entry
 * as one comma-joined value under the label's title. setView rebuilds the row from scratch each
 * time, and getRowValue reads the selection afresh on each call.
 */
package com.evlevio.pim.ui.view.contact;

import android.content.Context;
import android.util.AttributeSet;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

class LabelMultiChoiceItem extends RowItem {

	private TextLabelView label;
	private MultiChoiceView multiChoice;
	private int iconDrawabel;
	public LabelMultiChoiceItem(Context context, TextLabelView label, MultiChoiceView multiChoice,int iconDrawabel) {
		super(context);
		this.context = context;
		this.label = label;
		this.multiChoice = multiChoice;
		this.iconDrawabel = iconDrawabel;
		setView();
	}

	public LabelMultiChoiceItem(Context context, AttributeSet attrs,
			TextLabelView label, MultiChoiceView multiChoice,int iconDrawabel) {
		super(context, attrs);
		this.context = context;
		this.label = label;
		this.multiChoice = multiChoice;
		this.iconDrawabel = iconDrawabel;
		setView();
	}

	public void setView() {
		this.removeAllViews();
		super.setView(context);
		// -1 stands for no icon given, and the department drawable is used instead.
		if(iconDrawabel!=-1)
		super.buildLeftIcon(context, iconDrawabel);
		else
		super.buildLeftIcon(context, R.drawable.contact_list_department);
		super.buildRight(multiChoice);
	}


	public TextLabelView getLabel() {
		return label;
	}

	public void setLabel(TextLabelView label) {
		this.label = label;
	}

	public MultiChoiceView getMultiChoice() {
		return multiChoice;
	}

	public void setMultiChoice(MultiChoiceView multiChoice) {
		this.multiChoice = multiChoice;
	}
	

	@Override
	public KeyValuePare getRowValue() {
		String key = label.getTitle();
		// Only the value half of each selected pair is kept. Keys are dropped.
		KeyValuePare[] pairValues = multiChoice.getSelectedChoices();
		String[] strings = new String[pairValues.length];
		for (int i = 0; i < pairValues.length; i++) {
			strings[i] = pairValues[i].value; 
		}
		// Joined in the order getSelectedChoices returns, so selected values "A" and "B" give
		// "A,B".
		String value = StringUtils.join(strings, ",");
		return new KeyValuePare(key,value);
	}
	
}
