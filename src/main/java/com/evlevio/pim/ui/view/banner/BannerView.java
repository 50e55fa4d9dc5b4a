package com.evlevio.pim.ui.view.banner;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 轮播图：ViewPager 加底部指示圆点，自动循环翻页。
 */
public class BannerView extends FrameLayout {

	private static final long LOOP_INTERVAL = 3000;

	private final BannerViewPager bannerViewPager;

	private final LinearLayout bottomLayout;

	private final List<View> dots = new ArrayList<View>();

	private final Handler handler = new Handler(Looper.getMainLooper());

	private BannerAdapter adapter;

	private int dotShape = GradientDrawable.OVAL;

	private final Runnable loop = new Runnable() {
		public void run() {
			int count = adapter == null ? 0 : adapter.getCount();
			if (count > 1) {
				bannerViewPager.setCurrentItem((bannerViewPager.getCurrentItem() + 1) % count, true);
			}
			handler.postDelayed(this, LOOP_INTERVAL);
		}
	};

	public BannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		bannerViewPager = new BannerViewPager(context);
		addView(bannerViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		bottomLayout = new LinearLayout(context);
		bottomLayout.setGravity(Gravity.CENTER);
		int padding = (int) (6 * getResources().getDisplayMetrics().density);
		bottomLayout.setPadding(padding, padding, padding, padding);
		addView(bottomLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		bannerViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectDot(position);
			}
		});
	}

	public BannerViewPager getBannerViewPager() {
		return bannerViewPager;
	}

	public void setAdapter(final BannerAdapter bannerAdapter) {
		this.adapter = bannerAdapter;
		bannerViewPager.setAdapter(new PagerAdapter() {
			private final List<View> recycled = new ArrayList<View>();

			@Override
			public int getCount() {
				return bannerAdapter.getCount();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View convertView = recycled.isEmpty() ? null : recycled.remove(0);
				View view = bannerAdapter.getView(position, convertView);
				container.addView(view);
				return view;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
				recycled.add((View) object);
			}
		});
		buildDots();
	}

	public void setScrollerDuration(int duration) {
		bannerViewPager.setScrollerDuration(duration);
	}

	/** 0 居中，1 靠左，其它靠右。 */
	public void setDotGravity(int gravity) {
		bottomLayout.setGravity((gravity == 0 ? Gravity.CENTER_HORIZONTAL
				: gravity == 1 ? Gravity.LEFT : Gravity.RIGHT) | Gravity.CENTER_VERTICAL);
	}

	/** 0 方形，其它圆形。 */
	public void setDotShape(int shape) {
		dotShape = shape == 0 ? GradientDrawable.RECTANGLE : GradientDrawable.OVAL;
		buildDots();
	}

	public void setBottomColor(int color) {
		bottomLayout.setBackgroundColor(color);
	}

	public void hideBottom() {
		bottomLayout.setVisibility(View.GONE);
	}

	public void startLoop() {
		handler.removeCallbacks(loop);
		handler.postDelayed(loop, LOOP_INTERVAL);
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeCallbacks(loop);
		super.onDetachedFromWindow();
	}

	private void buildDots() {
		bottomLayout.removeAllViews();
		dots.clear();
		int count = adapter == null ? 0 : adapter.getCount();
		int size = (int) (6 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < count; i++) {
			View dot = new View(getContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.leftMargin = size / 2;
			params.rightMargin = size / 2;
			bottomLayout.addView(dot, params);
			dots.add(dot);
		}
		selectDot(bannerViewPager.getCurrentItem());
	}

	private void selectDot(int position) {
		for (int i = 0; i < dots.size(); i++) {
			GradientDrawable drawable = new GradientDrawable();
			drawable.setShape(dotShape);
			drawable.setColor(i == position ? Color.WHITE : Color.GRAY);
			dots.get(i).setBackgroundDrawable(drawable);
		}
	}
}
