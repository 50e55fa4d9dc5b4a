/*
 * Builds a vertical list of clickable dropdown rows inside one LinearLayout, which callers fetch
 * through getView. Rows come from one of two inflated layouts: a name-and-description row preceded
 * by a divider image, or an icon-and-name row. Each row carries the caller's click listener, and
 * rows appear in the order they are appended.
 */
package com.galdador.foundation.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;

public class ActionDropdownView {
	private LinearLayout topLayout;
	private boolean showIcon;
	private boolean isFirstChild = true;
	/**
	 * Read only when an icon row is appended, so it must be set before that appendChild call to
	 * affect the row.
	 */
	public void setShowIcon(boolean showIcon) {
		this.showIcon = showIcon;
	}

	private Context context;

	public ActionDropdownView(Context context) {
		this.context = context;
		topLayout = new LinearLayout(context);
		topLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_VERTICAL;
		topLayout.setLayoutParams(params);
		// The minimum width comes from a dimension resource and is rounded to whole pixels.
		int minWidth = Math.round(context.getResources().getDimension(R.dimen.dropdown_min_width));
		topLayout.setMinimumWidth(minWidth);

	}

	private ImageView createSeparator(){
		ImageView image = new ImageView(context);
		image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		image.setBackgroundResource(R.drawable.divider);
		return image;

	}

	public void appendChild(String name, String description,
			View.OnClickListener onClickListener) {
		// The divider goes before every name-and-description row, including the first one.
		topLayout.addView(createSeparator());
		View child = LayoutInflater.from(context).inflate(
				R.layout.quickaction_dropdown, null, false);
		TextView nameView = (TextView) child.findViewById(R.id.dropdown_text);
		TextView descriptionView = (TextView) child
				.findViewById(R.id.dropdown_desc);
		// A colon is appended to the name, so "Phone" shows as "Phone:".
		nameView.setText(name + ":");
		descriptionView.setText(description);
		child.setOnClickListener(onClickListener);
		topLayout.addView(child);
	}

	public void appendChild(int leftImageId, String name,
							View.OnClickListener onClickListener) {

		if(!isFirstChild){
		}
		
		View child = LayoutInflater.from(context).inflate(
				R.layout.quickaction_dropdown2, null, false);
		TextView nameView = (TextView) child.findViewById(R.id.dropdown_text);
		ImageView imageView = (ImageView) child
				.findViewById(R.id.dropdown_image);
		nameView.setText(name);
		imageView.setImageResource(leftImageId);
		child.setOnClickListener(onClickListener);
		topLayout.addView(child);
		isFirstChild = false;
		// This only forces the icon visible. With showIcon false, the visibility stays as the
		// layout declares it.
		if(showIcon){
			imageView.setVisibility(View.VISIBLE);
		}
	}

	public View getView() {
		return this.topLayout;
	}
}
