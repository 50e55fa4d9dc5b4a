package com.evlevio.pim.ui.view.contact;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

/**
 * DropDownSelectView is used to support user select from a drop down list. 
 */
class DropDownSelectView extends RightPanelUnitView {

	private Context context;
	private RelativeLayout layoutRoot;
	private Button selector;
	private ImageView rightDropdownIcon;
	private ImageView underLine;

	public DropDownSelectView(Context context) {
		super(context);
		initView(context);
	}

	public DropDownSelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	/**
	 * Both constructors share this layout: a fixed 105dp-wide box holding the text button, a
	 * right-aligned 24dp arrow and a 1dp underline at the bottom.
	 */
	private void initView(Context context){
		this.context = context;
		layoutRoot = new RelativeLayout(context);
		RelativeLayout.LayoutParams rlLayout = new RelativeLayout.LayoutParams(
				DensityUtil.dip2px(context, 105f), LayoutParams.MATCH_PARENT);
		layoutRoot.setLayoutParams(rlLayout);
		
		selector = new Button(context);
		selector.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		selector.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		selector.setBackgroundResource(R.color.white);
		selector.setPadding(0, 0, 0, 0);
		selector.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
		selector.setTextColor(getResources().getColor(R.color.text_green_i_color));

		addView(layoutRoot);
		layoutRoot.addView(selector);
		rightDropdownIcon = new ImageView(context);
		ViewGroup.LayoutParams vg = new  ViewGroup.LayoutParams(DensityUtil.dip2px(context, 24), DensityUtil.dip2px(context, 24));
		rightDropdownIcon.setLayoutParams(vg);
		rightDropdownIcon.setImageResource(R.drawable.contact_list_down_arrow);
		rightDropdownIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
		RelativeLayout.LayoutParams iconLp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		iconLp.setMargins(DensityUtil.dip2px(context, 0), DensityUtil.dip2px(context, 0),
				DensityUtil.dip2px(context, 0), DensityUtil.dip2px(context, 0));
		iconLp.addRule(RelativeLayout.CENTER_VERTICAL);
		iconLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutRoot.addView(rightDropdownIcon, iconLp);
		
		underLine = new ImageView(context);
		underLine.setBackgroundColor(getResources().getColor(R.color.text_gray_g_color));
		RelativeLayout.LayoutParams roundLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				DensityUtil.dip2px(context, 1));
		roundLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutRoot.addView(underLine, roundLp);
	}

	/**
	 * The populateList is the Popup menu, according to select depend on the input items.
	 * 
	 * @param list it is use to populate input items.
	 * @param isReset if the populate has reset the view.
	 * @param controlGroup it indicates the selected state of the corresponding 
	 * 			drop down list contact item to view.
	 * @exception NullPointerException
	 *                will be thrown if list is null.
	 */
	protected void populateList(final String[] list, boolean isReset, final ControlGroup controlGroup) {
		final String[] phoneTypes = list;
		// On a reset the current label is kept, so only the first population selects the first
		// entry.
		if(phoneTypes.length > 0 && !isReset)
			selector.setText(phoneTypes[0]);
		
		selector.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DialogFactory.createListDialog(context,
						0,
						"请选择:", "", "取消", phoneTypes, null,
							new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							}, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(final DialogInterface dialog, final int which) {
										// The replaced label is captured before the text changes,
										// so controlGroup can put it back into the list of types
										// still available.
										final String oldText = selector.getText().toString();
										selector.setText(phoneTypes[which]);
										if(controlGroup.getGroupType()==ControlGroup.GroupType.PhoneGroup){
											// This walks four parents up to reach the row; it
											// depends on the selector staying nested exactly this
											// deep inside a DropDownTextItem.
											final EditText et = ((DropDownTextItem)selector.getParent().getParent().getParent().getParent()).getTxtInput().getEt();
											DeviceUtils.hideKeyBoard(context, et);
											// which indexes phoneTypes, so the array given to the
											// dialog must be the same array controlGroup is
											// updating.
											controlGroup.phoneTypes = controlGroup.replace(controlGroup.phoneTypes,which,oldText);
											controlGroup.getOperator().updateDropDownButton(controlGroup.phoneTypes);
										}else if(controlGroup.getGroupType()==ControlGroup.GroupType.EmailGroup){
											controlGroup.emailTypes = controlGroup.replace(controlGroup.emailTypes,which,oldText);
											controlGroup.getOperator().updateDropDownButton(controlGroup.emailTypes);
										}

										dialog.dismiss();
									}
							}).show();
			}
		});
	}

	/**
	 * get the select button according to the input items.
	 * 
	 * @return the selector.
	 */
	public Button getSelector() {
		return selector;
	}

	/**
	 * The ResetDropDownDialog is use to update the select items according type groups.
	 * 
	 * @param finaltypes it is use to populate input final types items.
	 * @param controlGroup it indicates the selected state of the corresponding 
	 * 			drop down list contact item to view.
	 * @exception NullPointerException
	 *                will be thrown if finaltypes is null.
	 */
	public void ResetDropDownDialog(String[] finaltypes,final ControlGroup controlGroup) {
		// All children are removed and layoutRoot is added back, so the row ends up with a single
		// child even after repeated resets.
		this.removeAllViews();
		this.populateList(finaltypes, true, controlGroup);
		this.addView(layoutRoot);
	}
	


}
