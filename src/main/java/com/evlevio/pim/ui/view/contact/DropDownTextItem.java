package com.evlevio.pim.ui.view.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;

/**
 * The DropDownTextItem is used for to replace the "category/phone" contact input rows
 * with a selector.
 */
class DropDownTextItem extends RowItem{

	/**
	 * A fixed id so that the input view can be placed RIGHT_OF the remove icon inside leftLayout.
	 */
	private static int LEFT_REMOVE_ICON_ID = 8;
	private DropDownSelectView dropDownSelector;
	private LeftEditInputView txtInput;
	private ImageView icon;
	private ImageView leftRemoveIcon;
	private ImageView underLine;

	public DropDownTextItem(Context context, DropDownSelectView dropDownSelector,
			LeftEditInputView txtInput, ImageView leftRemoveIcon) {
		super(context);
		this.context = context;
		this.dropDownSelector = dropDownSelector;
		this.txtInput = txtInput;
		// Each child is tagged with this row, so a click handler on any child can find the row it
		// belongs to.
		this.dropDownSelector.setTag(this);
		this.txtInput.setTag(this);
		this.leftRemoveIcon = leftRemoveIcon;
		this.leftRemoveIcon.setTag(this);
		setView(context);
	}

	public DropDownTextItem(Context context, AttributeSet attrs,
			DropDownSelectView dropDownSelector, LeftEditInputView txtInput,ImageView leftRemoveIcon) {
		super(context, attrs);
		this.context = context;
		this.dropDownSelector = dropDownSelector;
		this.txtInput = txtInput;
		this.leftRemoveIcon = leftRemoveIcon;
		this.dropDownSelector.setTag(this);
		this.txtInput.setTag(this);
		this.leftRemoveIcon.setTag(this);
		setView(context);
	}

	/**
	 * setView is used for to rebuild the selector of the corresponding contact item.
	 * @param context used for the new view.
	 */
	@Override
	public void setView(Context context) {
		// Existing children are cleared first, so calling setView again rebuilds the row rather
		// than adding duplicate views.
		this.removeAllViews();
		super.setView(context);
		buildLeft(txtInput);
		super.buildRight(dropDownSelector);
	}

	/**
	 * The buildLeft method is used to build the left panel view for every contact item. 
	 * @param v the view is attach to the {@linkplain #leftLayout}.
	 */
	@Override
	protected void buildLeft(LeftPanelUnitView v) {
		// leftLayout is emptied before building, so the fixed icon id appears only once within it.
		this.leftLayout.removeAllViews();
		leftLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
		leftLayout.setPadding(DensityUtil.dip2px(context, 0), DensityUtil.dip2px(context, 0), 
				DensityUtil.dip2px(context, 0), DensityUtil.dip2px(context, 0));
		leftRemoveIcon.setId(LEFT_REMOVE_ICON_ID);
		leftRemoveIcon.setImageResource(R.drawable.contact_list_delete);
		RelativeLayout.LayoutParams icLp = new RelativeLayout.LayoutParams(
				DensityUtil.dip2px(context, 24), DensityUtil.dip2px(context, 24));
		icLp.addRule(RelativeLayout.CENTER_VERTICAL);
		icLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		leftRemoveIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
		leftLayout.addView(leftRemoveIcon, icLp);
		
		RelativeLayout.LayoutParams contentLp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		v.setPadding(DensityUtil.dip2px(context, 0),DensityUtil.dip2px(context, 0),
				DensityUtil.dip2px(context, 8),DensityUtil.dip2px(context, 0));
		v.setBackgroundColor(context.getResources().getColor(R.color.white));
		contentLp.addRule(RelativeLayout.CENTER_VERTICAL);
		// This rule only works if leftRemoveIcon is added to the same RelativeLayout with id
		// LEFT_REMOVE_ICON_ID, as done above.
		contentLp.addRule(RelativeLayout.RIGHT_OF, LEFT_REMOVE_ICON_ID);
		leftLayout.addView(v, contentLp);
		
		underLine = new ImageView(context);
		underLine.setBackgroundColor(getResources().getColor(R.color.text_gray_g_color));
		RelativeLayout.LayoutParams roundLp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 1));
		roundLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// The 8dp right margin matches the 8dp right padding given to the input view, so the
		// underline ends where the input ends.
		roundLp.setMargins(DensityUtil.dip2px(context, 0), DensityUtil.dip2px(context, 0),
				DensityUtil.dip2px(context, 8), DensityUtil.dip2px(context, 0));
		
		leftLayout.addView(underLine, roundLp);
		leftLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
		
	}
	
	/**
	 * get the pair value of current rows.
	 * @return KeyValuePare type of the current view.
	 * @exception NullPointerException will be thrown if txtInput is null.
	 */
	@Override
	public KeyValuePare getRowValue() {
		// The key is the label currently shown on the selector button, and the value is the raw
		// text typed in, which may be empty.
		final String key = getChosedType();
		final String value = getText();
		return new KeyValuePare(key, value);
	}

	/**
	 * get the select button according to the input dropDownSelector.
	 * @return the dropDownSelector.
	 */
	public DropDownSelectView getDropDownSelector() {
		return dropDownSelector;
	}

	/**
	 * get the selected button of the corresponding operation.
	 * @return getSelector is the select part from the {@linkplain #dropDownSelector},
	 * 			in which, we know what is selected.
	 */
	public String getChosedType() {
		return dropDownSelector.getSelector().getText().toString();
	}

	/**
	 * get the input various
	 * @return txtInput name or phone.
	 */
	public LeftEditInputView getTxtInput() {
		return txtInput;
	}

	public ImageView getIcon() {
		return icon;
	}

	/**
	 * get the inputText is on focus. 
	 * @return the focus of the inputText.
	 */
	@Override
	public boolean isFocused() {
		return this.getTxtInput().getEt().isFocused();
	}

	/**
	 * The getText method is used to obtain the content of input text in the row.
	 * @return the text of the inputText.
	 * @exception NullPointerException will be thrown if txtInput is null.
	 */
	public String getText() {
		return this.getTxtInput().getEt().getText().toString();
	}

	public void setInputType(int type) {
		getTxtInput().getEt().setInputType(type);
	}

	/**
	 * The hideSoftInput method is used to hide the soft keyboard of the {@linkplain #txtInput}
	 */
	@Override
	protected void hideSoftInput() {
		DeviceUtils.hideKeyBoard(context, this.txtInput.getEt());
	}

	public ImageView getLeftRemoveIcon() {
		return leftRemoveIcon;
	}

}
