/*
 * Builds a contact-style row in code. A left column holds a 60dp avatar over an optional star
 * line. A right column holds a name/time line above a telephone line. builder() returns an inner
 * builder whose setters change this row's views and return themselves for chaining. appendTo then
 * adds the row, optionally after a 1px separator, to a parent. The star and time views start GONE
 * and become visible only when their setters are called.
 */
package com.evlevio.pim.ui.view.plugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.ImageLoader;

public class PublicInfoItem extends RelativeLayout {

	private TextView textName;
	private TextView textTel;
	private TextView textTime;
	private ImageView pic;
	private TextView stars;
	/**
	 * View id of the picture column. The text column's RIGHT_OF rule refers to it, so the two must
	 * stay equal.
	 */
	private static final int LAYOUT_PIC = 10;
	private static final int LAYOUT_NAME = 20;
	private Context context;
	private ImageLoader imageLoader = new ImageLoader();
	

	/**
	 * Used when the row is inflated from a layout file; it stores context and builds the same views.
	 */
	public PublicInfoItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setupView(context);
	}

	public PublicInfoItem(Context context) {
		super(context);
		this.context = context;
		setupView(context);
	}

	private void setupView(Context context) {
		// AbsListView params let the row serve directly as an item view inside a list adapter.
		setLayoutParams(new AbsListView.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setBackgroundColor(Color.parseColor("#FFFFFF"));
		// 5dp padding on all sides; every size here goes through getPx so it scales with screen
		// density.
		setPadding(getPx(5), getPx(5), getPx(5), getPx(5));
		LinearLayout picLayout = new LinearLayout(context);
		picLayout.setOrientation(LinearLayout.VERTICAL);
		picLayout.setGravity(Gravity.CENTER);
		picLayout.setId(LAYOUT_PIC);
		LayoutParams picParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		picParams.setMargins(getPx(10), 0, 0, 0);
		picParams.addRule(RelativeLayout.CENTER_VERTICAL);
		picParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		addView(picLayout, picParams);
		pic = new ImageView(context);
		// A fixed 60x60dp square cropped to fill, starting with the default avatar drawable until
		// a picture is set.
		pic.setLayoutParams(new ViewGroup.LayoutParams(getPx(60), getPx(60)));
		pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
		pic.setImageDrawable(getResources().getDrawable(
				R.drawable.icon_default_avartar));
		pic.setClickable(true);
		picLayout.addView(pic);
		stars = new TextView(context);
		LinearLayout.LayoutParams starParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		starParams.setMargins(0, getPx(5), 0, 0);
		stars.setLayoutParams(starParams);
		stars.setTextColor(Color.parseColor("#ffff3333"));
		stars.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		// Hidden until setTextStar is called, so rows without a star text take no space under the
		// avatar.
		stars.setVisibility(View.GONE);
		picLayout.addView(stars);
		LinearLayout textLayout = new LinearLayout(context);
		textLayout.setOrientation(LinearLayout.VERTICAL);
		LayoutParams textParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The text column sits right of whatever view has id LAYOUT_PIC, which is picLayout, set
		// above.
		textParams.addRule(RelativeLayout.RIGHT_OF, LAYOUT_PIC);
		textParams.addRule(RelativeLayout.CENTER_VERTICAL);
		textParams.setMargins(getPx(10), getPx(5), 0, getPx(10));
		addView(textLayout, textParams);
		// nameLayout is added before textTel, so inside the vertical text column the name/time
		// line sits above the telephone line.
		RelativeLayout nameLayout = new RelativeLayout(context);
		LayoutParams nameParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		nameParams.setMargins(0, 0, 0, getPx(10));
		nameLayout.setLayoutParams(nameParams);
		textLayout.addView(nameLayout);
		textTel = new TextView(context);
		textTel.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		textTel.setTextColor(Color.parseColor("#ff666666"));
		textTel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0f);
		textLayout.addView(textTel);
		textName = new TextView(context);
		RelativeLayout.LayoutParams textNameParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The name is pinned to the left of nameLayout and the time to its right, so both share
		// one line.
		textNameParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		textName.setTextColor(Color.parseColor("#ff666666"));
		textName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0f);
		nameLayout.addView(textName, textNameParams);
		textTime =new TextView(context);
		RelativeLayout.LayoutParams textTimeParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textTimeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		textTimeParams.setMargins(0, 0, getPx(10), 0);
		textTime.setTextColor(Color.parseColor("#ff666666"));
		textTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
		// The time stays GONE until setTextTime, leaving the name alone on its line.
		textTime.setVisibility(View.GONE);
		nameLayout.addView(textTime, textTimeParams);
	}

	/**
	 * Turns a dp size into pixels for this row's context; getPx(60) gives the avatar's side
	 * length.
	 */
	private int getPx(int size) {
		return DensityUtil.dip2px(context, size);
	}

	public PublicInfoBuilder builder() {
		return new PublicInfoBuilder();
	}

	/**
	 * A non-static inner class, so each setter acts on the PublicInfoItem whose builder() created
	 * it.
	 */
	public class PublicInfoBuilder {
		public PublicInfoBuilder setPicImage(Bitmap bitmap) {
			// A null bitmap shows the no-picture drawable, not the default avatar the row starts
			// with.
			if (bitmap != null)
				pic.setImageBitmap(bitmap);
			else
				pic.setImageDrawable(getResources().getDrawable(
						R.drawable.ic_no_picture));
			return this;
		}

		/**
		 * true shows the picture and false sets it GONE, so the left column shrinks to the star
		 * line.
		 */
		public PublicInfoBuilder setPicImageINVisible(boolean visible) {
			pic.setVisibility(visible ? View.VISIBLE : GONE);
			return this;
		}

		public PublicInfoBuilder setTextName(String text) {
			textName.setText(text);
			return this;
		}
		
		/**
		 * This turns the star line visible, and nothing in this class hides it again afterwards.
		 */
		public PublicInfoBuilder setTextStar(String text){
			stars.setVisibility(View.VISIBLE);
			stars.setText(text);
			return this;
		}
		
		public PublicInfoBuilder setTextTime(String text){
			textTime.setVisibility(View.VISIBLE);
			textTime.setText(text);
			return this;
		}

		public PublicInfoBuilder setTextTel(String text) {
			textTel.setText(text);
			return this;
		}

		public PublicInfoBuilder setPicOnClickListener(OnClickListener listener) {
			pic.setOnClickListener(listener);
			return this;
		}

		public PublicInfoBuilder setTextNameOnClickListener(
				OnClickListener listener) {
			textName.setOnClickListener(listener);
			return this;
		}

		public PublicInfoBuilder setTextTelOnClickListener(
				OnClickListener listener) {
			textTel.setOnClickListener(listener);
			return this;
		}

		/**
		 * The separator goes before the row. Passing true for every row but the first draws lines
		 * only between rows. The row can be added to only one parent.
		 */
		public void appendTo(final ViewGroup baseLayout, boolean separator) {
			if (separator) {
				baseLayout.addView(createSeparator());
			}
			baseLayout.addView(PublicInfoItem.this);
		}

	}

	/**
	 * A new full-width, 1px-tall view in the smart_gray color is made on each call.
	 */
	public ImageView createSeparator() {
		ImageView separattor = new ImageView(getContext());
		separattor.setLayoutParams(new ViewGroup.LayoutParams(
				LayoutParams.MATCH_PARENT, 1));
		separattor.setBackgroundColor(getResources().getColor(
				R.color.smart_gray));
		return separattor;
	}

	public ImageView getPic() {
		return pic;
	}

	/**
	 * Same null fallback as the builder's setPicImage, for use after the row is already built.
	 */
	public void setImagePic(Bitmap bitmap) {
		if (bitmap != null)
			pic.setImageBitmap(bitmap);
		else
			pic.setImageDrawable(getResources().getDrawable(
					R.drawable.ic_no_picture));
	}

	public TextView getTextName() {
		return textName;
	}

	public TextView getTextTel() {
		return textTel;
	}

}
