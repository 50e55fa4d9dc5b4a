/*
 * Inflates a single fraud-type layout and hands it out through getView. The FraudTypeItem view
 * itself only holds that group and is not the view that gets displayed.
 */
package com.evlevio.pim.ui.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;

public class FraudTypeItem extends View {
	private TextView markInterceptTypeItemText;
	private ViewGroup viewGroup;

	public FraudTypeItem(Context context) {
		super(context);
		viewGroup = (ViewGroup) LayoutInflater
				.from(context).inflate(R.layout.fraud_type_item, null, true);
		markInterceptTypeItemText = (TextView)viewGroup.findViewById(R.id.fraud_test);
		// A weight of 1 lets items placed in the same LinearLayout share its spare space equally.
		viewGroup.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
	}
	
	public View getView() {
		return viewGroup;
	}
	
}
