/*
 * Inflates one settings entry made of an icon, a label, a numeric superscript and a red dot, and
 * lets callers fill it through a fluent inner builder. Every builder returned by builder() edits
 * the same inflated views of this item, and each setter hides its part when given an empty value
 * such as zero, null or blank text. The builder finally adds the inflated root to a parent,
 * optionally followed by a separator, while clicks are handled on the inner layout rather than the
 * root.
 */
package com.evlevio.pim.ui.view.setting;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.view.ListViewSupport;

public class SettingIconButtonItem extends ListViewSupport {

	private ImageView settingIconItemImage;

	private TextView settingIconItemText;

	private LinearLayout settingIconItemLayout;

	private TextView settingIconSuperscriptTipsText;

	private ImageView settingIconTipsImage;

	private ViewGroup viewGroup;

	public SettingIconButtonItem(Context context) {
		this(context, null);
	}

	public SettingIconButtonItem(Context context, Object attrs) {
		super(context);
		viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.setting_icon_button_item, null, true);
		settingIconItemLayout = (LinearLayout) viewGroup.findViewById(R.id.setting_home_icon_item_layout);
		settingIconItemImage = (ImageView) viewGroup.findViewById(R.id.setting_icon_image);
		settingIconSuperscriptTipsText = (TextView) viewGroup.findViewById(R.id.setting_icon_item_superscript_text);
		settingIconTipsImage = (ImageView) viewGroup.findViewById(R.id.setting_icon_item_red_tips);
		settingIconItemText = (TextView) viewGroup.findViewById(R.id.setting_icon_item_label_text);
	}

	/**
	 * Each call returns a fresh builder, but all of them write to this item's views, so later
	 * calls override earlier ones.
	 */
	public ListItemBuilder builder() {
		return new ListItemBuilder();
	}

	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		// Unlike the builder's version, this passes null through, so it can clear a listener.
		this.getView().setOnClickListener(listener);
	}

	@Override
	public View getView() {
		return this.settingIconItemLayout;
	}

	public class ListItemBuilder {

		public ListItemBuilder setPadding(int left, int top, int right, int bottom) {
			viewGroup.setPadding(left, top, right, bottom);
			return this;
		}

		// 设置主图标
		public ListItemBuilder setIconItemImage(int resId) {
			// Zero or a negative id hides the icon instead of loading a resource.
			if (resId > 0) {
				settingIconItemImage.setVisibility(View.VISIBLE);
				settingIconItemImage.setImageResource(resId);
			} else {
				settingIconItemImage.setVisibility(View.GONE);
			}
			return this;
		}

		public ListItemBuilder setIconItemImage(Bitmap bitmap) {
			if (bitmap != null) {
				settingIconItemImage.setVisibility(View.VISIBLE);
				settingIconItemImage.setImageBitmap(bitmap);
			} else {
				settingIconItemImage.setVisibility(View.GONE);
			}
			return this;
		}

		// 显示 主图标上的上标 文字内容
		public ListItemBuilder showIconSuperscriptTipsText(int number) {
			// The number is shown as decimal text rather than looked up as a string resource;
			// zero or negative hides the superscript, for example 3 shows "3".
			if (number > 0) {
				settingIconSuperscriptTipsText.setVisibility(View.VISIBLE);
				settingIconSuperscriptTipsText.setText(number + "");
			} else {
				settingIconSuperscriptTipsText.setVisibility(View.GONE);
			}
			return this;
		}

		// 显示 主图标上的 提示 红点
		public ListItemBuilder showIconRedTipsImage(boolean visible) {
			if (visible) {
				settingIconTipsImage.setVisibility(View.VISIBLE);
			} else {
				settingIconTipsImage.setVisibility(View.GONE);
			}
			return this;
		}

		// 主图标对应的文字
		public ListItemBuilder setIconItemText(String txt) {
			if (StringUtils.isNotEmpty(txt)) {
				settingIconItemText.setVisibility(View.VISIBLE);
				settingIconItemText.setText(txt);
			} else {
				settingIconItemText.setVisibility(View.GONE);
			}
			return this;
		}

		/**
		 * Gives direct access to the label so callers can style it beyond what the builder sets.
		 */
		public TextView getIconItemText() {
			return settingIconItemText;
		}

		public ListItemBuilder setOnClickListener(View.OnClickListener listener) {
			// A null listener is ignored, so an existing listener stays in place.
			if (listener != null) {
				settingIconItemLayout.setOnClickListener(listener);
			}
			return this;
		}

		public ListItemBuilder setOnLongClickListener(View.OnLongClickListener listener) {
			if (listener != null) {
				settingIconItemLayout.setOnLongClickListener(listener);
			}
			return this;
		}

		/**
		 * Returns the inflated root, which holds the padding, not the inner layout that getView
		 * exposes and that takes clicks.
		 */
		public ViewGroup build() {
			return viewGroup;
		}

		public ViewGroup createSeparatorLine(ViewGroup parent) {
			// Adds only a separator to the parent; the returned root is not added.
			parent.addView(createSeparator());
			return viewGroup;
		}

		public ListItemBuilder setBgColor(int color) {
			settingIconItemLayout.setBackgroundColor(color);
			return this;
		}

		public SettingIconButtonItem attach(ViewGroup parent) {
			return attach(parent, true);
		}

		public SettingIconButtonItem attach(ViewGroup parent, boolean separator) {
			// The item goes in before its separator, so the separator sits below it; the same root
			// cannot be attached to a second parent, since a view holds only one parent.
			parent.addView(build());
			if (separator) {
				parent.addView(createSeparator());
			}
			return SettingIconButtonItem.this;
		}
	}
}
