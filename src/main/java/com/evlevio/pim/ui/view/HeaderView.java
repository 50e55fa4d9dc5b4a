package com.evlevio.pim.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;

/**
 * 页面顶部标题栏：左侧返回，中间标题，右侧按钮（图片或文字），旧版还可展开收藏联系人抽屉。
 */
public class HeaderView extends LinearLayout {

	private ImageView leftView;
	private TextView leftTextView;
	private LinearLayout middleView;
	private TextView middleTextView;
	private ImageView middleImage;
	private ImageView rightView;
	private TextView rightTextView;
	private ImageView rightNextView;
	private TextView rightNextTextView;
	private ImageView rightThreeView;
	private TextView rightThreeTextView;
	private LinearLayout rightImageBg;
	private ImageView rightImage;
	private ImageView sharedView;
	private ImageView callLogListGifAnim;
	private TextView defaultSmsTip;
	private FrameLayout sliderDrawer;
	private View sliderDrawerView;
	private ScrollEventListener scrollEventListener;
	/** 布局给的标题（headerTitle），代码设空标题时仍显示它。 */
	private String defaultTitle;
	/** header_view.xml 给标题的最大宽度。 */
	private int middleMaxWidth;

	public interface ScrollEventListener {
		void onScrollStart();

		void onScrollEnd();
	}

	public HeaderView(Context context) {
		this(context, null);
	}

	public HeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setBackgroundColor(getResources().getColor(R.color.orange_main_normal_color));
		LayoutInflater.from(context).inflate(R.layout.header_view, this, true);
		leftView = (ImageView) findViewById(R.id.header_left_view);
		leftTextView = (TextView) findViewById(R.id.header_left_text);
		middleView = (LinearLayout) findViewById(R.id.header_middle_view);
		middleTextView = (TextView) findViewById(R.id.header_middle_text);
		middleImage = (ImageView) findViewById(R.id.header_middle_image);
		rightView = (ImageView) findViewById(R.id.header_right_view);
		rightTextView = (TextView) findViewById(R.id.header_right_text);
		rightNextView = (ImageView) findViewById(R.id.header_right_next_view);
		rightNextTextView = (TextView) findViewById(R.id.header_right_next_text);
		rightThreeView = (ImageView) findViewById(R.id.header_right_three_view);
		rightThreeTextView = (TextView) findViewById(R.id.header_right_three_text);
		rightImageBg = (LinearLayout) findViewById(R.id.header_right_image_bg);
		rightImage = (ImageView) findViewById(R.id.header_right_image);
		sharedView = (ImageView) findViewById(R.id.header_shared_view);
		callLogListGifAnim = (ImageView) findViewById(R.id.header_gif_anim);
		defaultSmsTip = (TextView) findViewById(R.id.header_default_sms_tip);
		sliderDrawer = (FrameLayout) findViewById(R.id.header_slider_drawer);
		leftView.setImageResource(R.drawable.ic_heard_back);
		middleMaxWidth = middleTextView.getMaxWidth();
		readAttributes(context, attrs);
	}

	/** 布局里给了标题或右侧图标时先显示它们，之后代码的调用照常覆盖。 */
	private void readAttributes(Context context, AttributeSet attrs) {
		if (attrs == null) {
			return;
		}
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeaderView);
		defaultTitle = a.getString(R.styleable.HeaderView_headerTitle);
		if (defaultTitle != null) {
			setMiddleView(defaultTitle);
		}
		int resId = a.getResourceId(R.styleable.HeaderView_rightSrc, 0);
		if (resId != 0) {
			setRightView(resId);
		}
		resId = a.getResourceId(R.styleable.HeaderView_rightNextSrc, 0);
		if (resId != 0) {
			setRightNextView(resId);
		}
		resId = a.getResourceId(R.styleable.HeaderView_rightThreeSrc, 0);
		if (resId != 0) {
			rightThreeTextView.setVisibility(View.GONE);
			rightThreeView.setVisibility(View.VISIBLE);
			rightThreeView.setImageResource(resId);
		}
		a.recycle();
	}

	/** 标题居中，宽度只取两侧按钮中较宽一侧之外的部分，过长时省略，不压在按钮上。 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		View rightGroup = (View) rightView.getParent();
		int left = leftView.getVisibility() == View.GONE ? 0 : leftView.getMeasuredWidth();
		if (leftTextView.getVisibility() != View.GONE) {
			left += leftTextView.getMeasuredWidth();
		}
		int free = getMeasuredWidth() - 2 * Math.max(left, rightGroup.getMeasuredWidth());
		if (middleImage.getVisibility() != View.GONE) {
			free -= middleImage.getMeasuredWidth() + ((MarginLayoutParams) middleImage.getLayoutParams()).leftMargin;
		}
		int maxWidth = Math.max(0, Math.min(free, middleMaxWidth));
		if (middleTextView.getMaxWidth() != maxWidth) {
			middleTextView.setMaxWidth(maxWidth);
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	/** 整个标题栏，背景透明度由调用方调整。 */
	public LinearLayout getLayout() {
		return this;
	}

	public ImageView getLeftView() {
		return leftView;
	}

	public void setLeftView(int resId) {
		leftTextView.setVisibility(View.GONE);
		leftView.setVisibility(View.VISIBLE);
		leftView.setImageResource(resId);
	}

	public void setLeftView(String text) {
		leftView.setVisibility(View.GONE);
		leftTextView.setVisibility(View.VISIBLE);
		leftTextView.setText(text);
	}

	public TextView getLeftTextView() {
		return leftTextView;
	}

	public LinearLayout getMiddleView() {
		return middleView;
	}

	public TextView getMiddleTextView() {
		return middleTextView;
	}

	public ImageView getMiddleImage() {
		return middleImage;
	}

	/** 标题为空时显示布局给的标题（若有）。 */
	public void setMiddleView(String text) {
		middleTextView.setText(TextUtils.isEmpty(text) ? defaultTitle : text);
		middleImage.setVisibility(View.GONE);
	}

	/** 标题右边带一个图标（如下拉箭头）。 */
	public void setMiddleView(String text, int iconResId) {
		middleTextView.setText(TextUtils.isEmpty(text) ? defaultTitle : text);
		middleImage.setImageResource(iconResId);
		middleImage.setVisibility(View.VISIBLE);
	}

	public ImageView getRightView() {
		return rightView;
	}

	public void setRightView(int resId) {
		rightTextView.setVisibility(View.GONE);
		rightView.setVisibility(View.VISIBLE);
		rightView.setImageResource(resId);
	}

	/** 右侧按钮改为文字，点击由 getRightTextView() 处理。 */
	public void setRightView(String text) {
		rightView.setVisibility(View.GONE);
		rightTextView.setVisibility(View.VISIBLE);
		rightTextView.setText(text);
	}

	/** 右侧图片按钮旁显示文字，点击文字等同点击 getRightView()。 */
	public void setRightViewText(String text) {
		rightTextView.setVisibility(View.VISIBLE);
		rightTextView.setText(text);
		rightTextView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				rightView.performClick();
			}
		});
	}

	public TextView getRightTextView() {
		return rightTextView;
	}

	public TextView getRightTextViewView() {
		return rightTextView;
	}

	public ImageView getRightNextView() {
		return rightNextView;
	}

	public void setRightNextView(int resId) {
		rightNextTextView.setVisibility(View.GONE);
		rightNextView.setVisibility(View.VISIBLE);
		rightNextView.setImageResource(resId);
	}

	public void setRightNextView(String text) {
		rightNextView.setVisibility(View.GONE);
		rightNextTextView.setVisibility(View.VISIBLE);
		rightNextTextView.setText(text);
	}

	public TextView getRightNextTextView() {
		return rightNextTextView;
	}

	public ImageView getRightThreeView() {
		return rightThreeView;
	}

	public TextView getRightThreeTextView() {
		return rightThreeTextView;
	}

	/** 网页加载时转动的进度图。 */
	public ImageView getRightImage() {
		return rightImage;
	}

	public LinearLayout getRightImageBg() {
		return rightImageBg;
	}

	public ImageView getSharedView() {
		return sharedView;
	}

	public ImageView getCallLogListGifAnim() {
		return callLogListGifAnim;
	}

	/** 本应用不是默认短信应用时显示提示，点击提示请用户设置。 */
	public void checkDefaultSmsApp() {
		final Context context = getContext();
		if (DeviceUtils.isDefaultMessageApp(context)) {
			defaultSmsTip.setVisibility(View.GONE);
			return;
		}
		defaultSmsTip.setVisibility(View.VISIBLE);
		defaultSmsTip.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				DeviceUtils.setDefaultMessageApp(context);
			}
		});
	}

	/** 有收藏联系人时，点击标题展开或收起收藏抽屉。 */
	public void setupFavoriteView(boolean hasFavorite) {
		if (!hasFavorite) {
			sliderDrawer.setVisibility(View.GONE);
			middleView.setOnClickListener(null);
			return;
		}
		if (sliderDrawerView == null) {
			sliderDrawerView = LayoutInflater.from(getContext()).inflate(R.layout.header_favorite_drawer, sliderDrawer, true);
		}
		middleView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (sliderDrawer.getVisibility() == View.VISIBLE) {
					hiddenFavoriteView();
					return;
				}
				if (scrollEventListener != null) {
					scrollEventListener.onScrollStart();
				}
				sliderDrawer.setVisibility(View.VISIBLE);
				if (scrollEventListener != null) {
					scrollEventListener.onScrollEnd();
				}
			}
		});
	}

	public void hiddenFavoriteView() {
		sliderDrawer.setVisibility(View.GONE);
	}

	public View getSliderDrawerView() {
		return sliderDrawerView;
	}

	public void setOnScrollEventListener(ScrollEventListener scrollEventListener) {
		this.scrollEventListener = scrollEventListener;
	}
}
