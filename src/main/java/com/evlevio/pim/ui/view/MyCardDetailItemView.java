/*
 * Shows one row of a left label, a colon and a right detail text inflated from a layout, each set
 * or hidden through its own setter. Blank values hide their text view, and setCompanyName turns
 * the row into a label-only line.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

public class MyCardDetailItemView extends LinearLayout{
	
	private Context context;
	private View parent;
	private TextView leftType;
	private TextView rightDetail;
	private TextView colon;
	
	public MyCardDetailItemView(Context context) {		
		super(context);
		this.context = context;
		setupView();
		// The layout is inflated with no root, so its size comes from these params.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		addView(parent, params);
	}
	
	private void setupView() {
		LayoutInflater inflater = LayoutInflater.from(context);
		parent = inflater.inflate(R.layout.mycard_detail_item_view, null);
		leftType = (TextView)parent.findViewById(R.id.left_type);
		rightDetail = (TextView)parent.findViewById(R.id.right_detail);
		colon = (TextView)parent.findViewById(R.id.colon);
	}
	
	/**
	 * Detail and colon are hidden; the detail returns only through a non-blank setRightDetailText,
	 * and nothing here shows the colon again.
	 */
	public void setCompanyName(String CompanyName){
		rightDetail.setVisibility(View.GONE);
		colon.setVisibility(View.GONE);
		leftType.setText(CompanyName);
	}
	
	public void setLeftTypeText(String value ){
		if(StringUtils.isNotBlank(value)){
			leftType.setVisibility(View.VISIBLE);
			leftType.setText(value);
		}else{
			leftType.setVisibility(View.GONE);			
		}
	}
	
	public void setRightDetailText(String value){
		if(StringUtils.isNotBlank(value)){
			rightDetail.setVisibility(View.VISIBLE);
			rightDetail.setText(value);
		}else{
			rightDetail.setVisibility(View.GONE);			
		}
	}
	
	/**
	 * Same behavior as setRightDetailText, blank values included.
	 */
	public void setRightNumberText(String value){
		setRightDetailText(value);
	}

	public void setGrayText(){
		rightDetail.setTextColor(Color.parseColor("#999999"));
		leftType.setTextColor(Color.parseColor("#999999"));
		colon.setTextColor(Color.parseColor("#999999"));
	}	

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
