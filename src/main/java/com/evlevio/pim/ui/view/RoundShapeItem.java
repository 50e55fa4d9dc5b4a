/*
 * Builds a group of rows inside the inherited delegate container, adding a separator after each
 * row by default. build gives each visible row a rounded or square background according to its
 * position. The no-argument addView wraps the optional childView in a row with a delete icon and
 * hides the add control, then focuses an empty text field or clicks an unchosen choice. Deleting
 * that row resets its contents and shows the add control again.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.galdador.foundation.apache.lang.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RoundShapeItem extends ShapeViewSupport {

	public static interface ViewClosure {
		public void onAddView(View view);

		public void onRemoveView(View view);
	}

	/**
	 * Exists only while build runs; isLastItem depends on it, so it must not be called outside
	 * build.
	 */
	private List<View> views;

	private View childView;

	public RoundShapeItem(Context context) {
		this(context, (String) null, null);
	}

	public RoundShapeItem(Context context, String title, View childView) {
		super(context, title);
		this.childView = childView;
	}

	public void addView(View v) {
		addView(v, true);
	}

	/**
	 * With addBorder, a separator from createSeparator follows the view in the container.
	 */
	public void addView(View v, boolean addBorder) {
		delegate.addView(v);
		if (addBorder) {
			delegate.addView(createSeparator(0));
		}
	}

	/**
	 * ImageView children and GONE children are skipped, so corners go to the first and last
	 * visible rows; three rows get top, plain and bottom, and one row gets all corners.
	 */
	public View build() {
		views = new ArrayList<View>();
		for (int i = 0; i < delegate.getChildCount(); i++) {
			View child = delegate.getChildAt(i);
			if (!(child instanceof ImageView)) {
				if (child.getVisibility() != View.GONE)
					views.add(child);
			}
		}

		for (int i = 0; i < views.size(); i++) {
			View v = views.get(i);
			if (isFirstItem(i) && isLastItem(i)) {
				v.setBackgroundResource(R.drawable.shape_round_corner_selector);
			} else if (isFirstItem(i)) {
				v.setBackgroundResource(R.drawable.shape_round_corner_top_selector);
			} else if (isLastItem(i)) {
				v.setBackgroundResource(R.drawable.shape_round_corner_bottom_selector);
			} else {
				v.setBackgroundResource(R.drawable.shape_no_corner_selector);
			}
		}
		views.clear();
		views = null;
		return getView();
	}

	public boolean isFirstItem(int index) {
		return index == 0;
	}

	public boolean isLastItem(int index) {
		return index == views.size() - 1;
	}

	@Override
	public void addView() {
		addView(new ViewClosure() {

			final String DEFAULT_CHOICE_TEXT = "请选择";

			@Override
			public void onAddView(View view) {
				appendPerformClick(view);
			}

			@Override
			public void onRemoveView(View view) {
				removeShapeView(view);
			}

			/**
			 * 添加时，空输入框获取焦点并弹出键盘，未选择的项自动触发点击
			 * 
			 * @param view
			 */
			private void appendPerformClick(View view) {
				// Groups are handled by following only their first child; EditText is tested
				// before TextView because it is a subclass of it.
				if (view instanceof ViewGroup) {
					View child = ((ViewGroup) view).getChildAt(0);
					appendPerformClick(child);
				} else if (view instanceof EditText) {
					EditText editText = (EditText) view;
					if (StringUtils.isEmpty(editText.getText().toString())) {
						editText.requestFocus();
						inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
					}
				} else if (view instanceof TextView) {
					TextView textView = (TextView) view;
					if (StringUtils.equals(textView.getText().toString(), DEFAULT_CHOICE_TEXT)) {
						textView.performClick();
					}
				}
			}

			/**
			 * 删除时清空控件内容并恢复默认文字
			 * 
			 * @param listView
			 */
			private void removeShapeView(View listView) {
				// Order matters for the same reason: EditText must be caught before the TextView
				// branch would restore the default choice text.
				listView.setTag(null);
				if (listView instanceof EditText) {
					((EditText) listView).setText("");
					hideSoft((EditText) listView);
				} else if (listView instanceof TextView) {
					((TextView) listView).setText(DEFAULT_CHOICE_TEXT);
				} else if (listView instanceof ViewGroup) {
					ViewGroup viewGroup = (ViewGroup) listView;
					for (int j = 0; j < viewGroup.getChildCount(); j++) {
						View view = viewGroup.getChildAt(j);
						removeShapeView(view);
					}
				}
			}
		});
	}

	/**
	 * Does nothing without a childView; the closure receives the bare childView, not its wrapper
	 * row.
	 */
	private void addView(final ViewClosure viewClosure) {
		if (childView != null) {
			addView.setVisibility(View.INVISIBLE);
			final View child = appendRemoveView(childView, viewClosure);
			onAppendView();
			delegate.addView(child);
			viewClosure.onAddView(childView);
		}
	}

	private View appendRemoveView(final View view, final ViewClosure closure) {
		final LinearLayout layout = new LinearLayout(context);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(15, 2, 5, 10);
		layout.setLayoutParams(layoutParams);

		LinearLayout.LayoutParams viewLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Weight 1 lets the child take the width left beside the delete icon.
		viewLayoutParams.weight = 1;
		view.setLayoutParams(viewLayoutParams);
		layout.addView(view);

		LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		imgLayoutParams.gravity = Gravity.TOP;
		imgLayoutParams.setMargins(10, 0, 0, 0);
		ImageView delete = new ImageView(context);
		delete.setImageResource(R.drawable.ic_delete);
		delete.setBackgroundResource(R.drawable.bg_gray_selector);
		delete.setFocusable(true);
		delete.setLayoutParams(imgLayoutParams);
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears the wrapper before removing it, so childView has no parent and can be
				// added again later.
				closure.onRemoveView(childView);
				layout.removeAllViews();
				delegate.removeView(layout);
				addView.setVisibility(View.VISIBLE);
				onRemoveView();
			}
		});
		layout.addView(delete);
		return layout;
	}

	private void hideSoft(EditText editText) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

}
