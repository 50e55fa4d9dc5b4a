package com.evlevio.pim.ui.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 面板的滑入、滑出动画：显示时从底部（或顶部）滑入，隐藏时滑出后隐藏，结束后通知监听者。
 */
public class ToggleView {

	private static final long DURATION = 200;

	public interface onCompleteListener {
		void onComplete();
	}

	private final View view;

	private final boolean fromTop;

	private onCompleteListener completeListener;

	public ToggleView(View view, boolean fromTop) {
		this.view = view;
		this.fromTop = fromTop;
	}

	public void setCompleteListener(onCompleteListener completeListener) {
		this.completeListener = completeListener;
	}

	public void show() {
		view.setVisibility(View.VISIBLE);
		start(fromTop ? -1f : 1f, 0f, false);
	}

	public void hide() {
		start(0f, fromTop ? -1f : 1f, true);
	}

	private void start(float fromY, float toY, final boolean hideAtEnd) {
		TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
		animation.setDuration(DURATION);
		animation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				if (hideAtEnd) {
					view.setVisibility(View.GONE);
				}
				if (completeListener != null) {
					completeListener.onComplete();
				}
			}
		});
		view.startAnimation(animation);
	}
}
