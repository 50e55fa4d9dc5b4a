/*
 * Builds a general list row from the list_item layout: the constructor inflates it and caches the
 * left and right images, three name text views and a description, and the inner ListItemBuilder
 * changes those widgets through chained setters before build or attach hands the inflated group to
 * a parent. ListItem extends View through ListViewSupport, which supplies context and
 * createSeparator, but what is displayed is the group returned by getView. Setters for
 * displayName2, displayName3 and the description also make those views visible, and the name color
 * methods also switch whether the row accepts clicks and focus.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;

/**
 * 列表的子项.
 * 
 */
public class ListItem extends ListViewSupport {

    private ViewGroup viewGroup;

    // 左侧图
    private ImageView leftImage;

    // 右侧图
    private ImageView rightImage;

    // 数据名称
    private TextView displayName;

    private TextView displayName2;

    private TextView displayName3;

    // 描述
    private TextView description;


    private Object tag;

    public ListItem(Context context) {
        this(context, null);
    }

    public ListItem(Context context, Object tag) {
        super(context);
        // With a null root the layout's root layout_ attributes are dropped, so setHeight or the
        // parent's defaults decide the row's size.
        viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.list_item, null, true);
        viewGroup.setBackgroundResource(android.R.drawable.list_selector_background);
        viewGroup.setFocusable(true);

        leftImage = (ImageView) viewGroup.findViewById(R.id.item_left_image);
        rightImage = (ImageView) viewGroup.findViewById(R.id.item_right_image);
        displayName = (TextView) viewGroup.findViewById(R.id.item_display_name);
        displayName2=(TextView)viewGroup.findViewById(R.id.item_display_name2);
        displayName3=(TextView)viewGroup.findViewById(R.id.item_display_name3);
        description = (TextView) viewGroup.findViewById(R.id.item_description);
        this.tag = tag;
    }

    public ListItemBuilder builder() {
        return new ListItemBuilder();
    }

    /**
     * Dark sets displayName and displayName3 to opaque black and makes the row clickable and
     * focusable; otherwise they turn grey 0xFF888888 and the row stops taking clicks and focus.
     * View.setOnClickListener marks a view clickable again, so calling a click setter after
     * setDisplayNameColor(false) re-enables clicks.
     */
    public void setDisplayNameColor(boolean dark) {
        if (dark) {
            displayName.setTextColor(0xFF000000);
            displayName3.setTextColor(0xFF000000);
        } else {
            displayName.setTextColor(0xFF888888);
            displayName3.setTextColor(0xFF888888);
        }
        viewGroup.setClickable(dark);
        viewGroup.setFocusable(dark);
    }


	public ImageView getLeftImage() {
        return leftImage;
    }
	
	public ImageView getRightImage(){
		return rightImage;
	}

	public TextView getDisplayName() {
		return displayName;
	}
	
	public TextView getDisplayName3() {
        return displayName3;
    }

	public TextView getDescription(){
		return description;
	}
	
	/**
	 * Unlike the builder's version, this passes null through, which clears the row's click
	 * listener.
	 */
	public void setOnClickListener(OnClickListener listener)  {
		getView().setOnClickListener(listener);
	}
	
	@Override
	public View getView() {
		return viewGroup;
    }

    /**
     * Converts dips to pixels by multiplying by the display density and truncating: 3 dips at
     * density 1.5 gives 4.5, returned as 4.
     */
    public int getPx(int dips) {
        return (int) (DeviceUtils.getDisplayDensity(context) * dips);
    }


    public class ListItemBuilder {

		public ListItemBuilder setPadding(int paddingLeft, int top, int right, int bottom) {
            viewGroup.setPadding(paddingLeft, top, right, bottom);
            return this;
        }

        /**
         * Changes displayName2's existing params, so its parent in list_item must be a
         * RelativeLayout or the cast fails. The argument is in dips: at density 2, 10 becomes a
         * 20px left margin, with a fixed 5-dip top margin, and displayName2 is placed right of
         * displayName.
         */
        public ListItemBuilder setTimeToRight(int paddingLeft) {
        	RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) displayName2.getLayoutParams();
        	layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.item_display_name);
            layoutParams.setMargins(getPx(paddingLeft), getPx(5), 0, 0);
            return this;
        }
		
		/**
		 * 设置左侧图
		 * 
		 * @param resId
		 * @return
		 */
		public ListItemBuilder setLeftImage(int resId) {
			leftImage.setImageResource(resId);
			return this;
		}

        public ListItemBuilder setLeftImage(Bitmap bitmap) {
            leftImage.setImageBitmap(bitmap);
            return this;
        }

		public ListItemBuilder setBackgroundResource(int resId) {
			viewGroup.setBackgroundResource(resId);
			return this;
		}

		/**
		 * The argument is used as a color value, not a resource id.
		 */
		public ListItemBuilder setBackgroundColor(int color) {
            viewGroup.setBackgroundColor(color);
            return this;
        }

		public ListItemBuilder setHeight(int height) {
            // Replaces the row's layout params with new MarginLayoutParams of width MATCH_PARENT
            // and the given height in pixels; margins set earlier on the row are lost.
            ViewGroup.LayoutParams linearParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            linearParams.height = height;
            viewGroup.setLayoutParams(linearParams);
            return this;
		}

		public ListItemBuilder setRightImage(int resId) {
			rightImage.setImageResource(resId);
			return this;
		}

		public ListItemBuilder setRightImageBackgroundResource(int resId) {
			rightImage.setBackgroundResource(resId);
			return this;
		}

		/**
		 * Only horizontal padding is set; top and bottom padding become 0.
		 */
		public ListItemBuilder setRightImage(int resId, int paddingLeft, int right) {
			rightImage.setImageResource(resId);
			rightImage.setPadding(paddingLeft, 0, right, 0);
			return this;
		}

        public ListItemBuilder setRightImageBackgroundResource(int resId, Object tag) {
            return setRightImageBackgroundResource(resId, tag, true);
        }

        /**
         * When visible is false the call is a no-op; the right image keeps its earlier background
         * and tag.
         */
        public ListItemBuilder setRightImageBackgroundResource(int resId, Object tag, boolean visible) {
            //不显示，返回
            if (!visible) {
                return this;
            }
            rightImage.setBackgroundResource(resId);
            rightImage.setTag(tag);
            return this;
        }

		public ListItemBuilder setDisplayName(int resId) {
			displayName.setText(resId);
			return this;
		}

        public ListItemBuilder setDisplayName(String text) {
            // Resolves to the (String, Integer) overload, which leaves the color and size
            // unchanged.
            return setDisplayName(text, null);
        }

        /**
         * The span bounds must satisfy 0 <= centerStart <= centerEnd <= text length or setSpan
         * throws. For "Alice" with 0 and 2, "Al" is coloured with content_edit_exist.
         */
        public ListItemBuilder setDisplayName(String text, int centerStart, int centerEnd) {
            // 字体高亮
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(
                    text);
            ForegroundColorSpan yellowSpan = new ForegroundColorSpan(
                    getResources().getColor(R.color.content_edit_exist));
            spannableBuilder.setSpan(yellowSpan, centerStart, centerEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            displayName.setText(spannableBuilder);
            return this;
        }

		/**
		 * Writes to displayName2 and shows it, with the same highlight as the three-argument
		 * setDisplayName.
		 */
		public ListItemBuilder setDisplayName2(String display, int centerStart, int centerEnd) {
			// 字体高亮
			SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(
					display);
			ForegroundColorSpan yellowSpan = new ForegroundColorSpan(
					getResources().getColor(R.color.content_edit_exist));
			spannableBuilder.setSpan(yellowSpan, centerStart, centerEnd,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			displayName2.setVisibility(View.VISIBLE);
			displayName2.setText(spannableBuilder);
			return this;
		}

		public ListItemBuilder setDisplayName(String text, Integer resColor) {
			return setDisplayName(text, resColor, null);
		}

        public ListItemBuilder setDisplayNameColor2(Integer resColor) {
            if (resColor != null) {
                displayName.setTextColor(resColor);
            }
            return this;
        }

		/**
		 * color is required here: it is applied without a null check, and TextView rejects a null
		 * ColorStateList.
		 */
		public ListItemBuilder setDisplayName(String text, ColorStateList color, Integer sp) {
			displayName.setText(text);
			displayName.setTextColor(color);
			if (sp != null) {
				displayName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sp);
			}
			return this;
		}

        public ListItemBuilder setDisplayNameSize(String text, Integer sp) {
            displayName.setText(text);
            if (sp != null) {
                displayName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sp);
            }
            return this;
        }

        /**
         * A null resColor or sp leaves that property unchanged. resColor is passed to setTextColor
         * as an ARGB value, not a resource id, and sp is applied in dip units, so it ignores the
         * user's font-scale setting.
         */
        public ListItemBuilder setDisplayName(String text, Integer resColor, Integer sp) {
            displayName.setText(text);
            if (resColor != null) {
                displayName.setTextColor(resColor);
            }
            if (sp != null) {
                displayName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sp);
            }
            return this;
        }

		/**
		 * 设置右侧描述
		 * @param displayName
		 * @return
		 */
		public ListItemBuilder setDisplayName2(String displayName) {
			displayName2.setVisibility(View.VISIBLE);
			displayName2.setText(displayName);
			return this;
		}

		/**
		 * 设置右侧描述
		 * @param displayName
		 * @return
		 */
		public ListItemBuilder setDisplayName3(String displayName) {
		    displayName3.setVisibility(View.VISIBLE);
			displayName3.setText(displayName);
			return this;
		}

		/**
		 * 设置右侧描述
		 * @param displayName
		 * @return
		 */
		public ListItemBuilder setDisplayName3(String displayName, Integer resColor) {
		    displayName3.setVisibility(View.VISIBLE);
		    displayName3.setText(displayName);
		    if (resColor != null) {
		        displayName3.setTextColor(resColor);
            }
            return this;
        }


		public ListItemBuilder setDisplayNameDark(boolean dark) {
			setDisplayNameColor(dark);
			return this;
		}

		public ListItemBuilder setDescription(int resId) {
            return setDescription(resId, false);
        }

        /**
         * isError only ever sets red; false does not restore an earlier color.
         */
        public ListItemBuilder setDescription(int resId, boolean isError) {
            description.setText(resId);
            if (isError) {
                description.setTextColor(Color.RED);
            }
            description.setVisibility(View.VISIBLE);
            return this;
        }

        public ListItemBuilder setDescription(String desc) {
            return setDescription(desc, null);
        }

		public ListItemBuilder setDescription(String desc, Integer resColor) {
			description.setText(desc);
            if (resColor != null) {
                description.setTextColor(resColor);
            }
            description.setVisibility(View.VISIBLE);
            return this;
		}

		/**
		 * A null listener is ignored rather than clearing an existing one; the click and
		 * long-click setters below behave the same way.
		 */
		public ListItemBuilder setRightImageOnClickListener(OnClickListener clickListener) {
		    if(clickListener != null) {
		    	rightImage.setOnClickListener(clickListener);
		    }
			return this;
		}

		public ListItemBuilder setOnClickListener(OnClickListener onClickListener) {
		    if (onClickListener != null) {
		    	viewGroup.setOnClickListener(onClickListener);
		    }
			return this;
		}

        public ListItemBuilder setOnLongClickListener(OnLongClickListener onLongClickListener) {
            if (onLongClickListener != null) {
                viewGroup.setOnLongClickListener(onLongClickListener);
            }
            return this;
        }

        public ViewGroup build() {
            return viewGroup;
        }

		/**
		 * Adds a separator to the given parent, which shadows the field of the same name, and
		 * returns this item's own row rather than that parent.
		 */
		public ViewGroup createSeparatorLine(ViewGroup viewGroup) {
			viewGroup.addView(createSeparator());
			return ListItem.this.viewGroup;
		}

		public ListItem attach(ViewGroup viewGroup) {
            return attach(viewGroup, true);
        }

        /**
         * The row is added before the separator so the divider sits below it. Each row can have
         * only one parent, so attaching the same ListItem twice makes addView throw
         * IllegalStateException.
         */
        public ListItem attach(ViewGroup viewGroup, boolean createSeparatorLine) {
            viewGroup.addView(build());
            if(createSeparatorLine) {
                viewGroup.addView(createSeparator());
            }
            return ListItem.this;
        }

	}
}
