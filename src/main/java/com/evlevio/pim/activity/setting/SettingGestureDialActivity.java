/*
 * Records a gesture to link with the phone number passed in the NUMBER extra. GesturesProcessor
 * keeps the last finished stroke in mGesture and drops it when a new stroke starts. The header's
 * right button stores that gesture under the number in the library from
 * GestureDialSettingActivity.getStore(), saves the library and finishes with RESULT_OK. Without a
 * gesture or a number it sets RESULT_CANCELED and the screen stays open. The gesture also travels
 * through instance-state saving as a parcelable.
 */
package com.evlevio.pim.activity.setting;

import android.gesture.Gesture;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.SettingGestureDialAdapter;

import java.io.File;

public class SettingGestureDialActivity extends ActivityView<SettingGestureDialAdapter> {

	private static final float LENGTH_THRESHOLD = 120.0f;

	private ToastTool toastTool;

	private String phoneStr;

	private Gesture mGesture;

	@Override
	protected SettingGestureDialAdapter initializeAdapter() {
		toastTool = ToastTool.getToast(this);
		return new SettingGestureDialAdapter(this, null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState, SettingGestureDialAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		// May be null or empty, and in that case the save button refuses to store any gesture.
		phoneStr = getIntent().getStringExtra("NUMBER");
		adapter.getModel().getGesturesOverlay().addOnGestureListener(new GesturesProcessor());
		setViewListener(adapter);
	}

	@Override
	protected void doResume(SettingGestureDialAdapter adapter) {
		super.doResume(adapter);
		adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		doOnSaveInstanceState(outState, new SettingGestureDialAdapter(this, new Theme()));
	}

	private void doOnSaveInstanceState(Bundle outState, SettingGestureDialAdapter adapter) {
		if (mGesture != null) {
			// Written only when a gesture exists, so a restore without one reads null and leaves
			// the overlay alone.
			outState.putParcelable("gesture", mGesture);
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		doOnRestoreInstanceState(savedInstanceState, new SettingGestureDialAdapter(this, new Theme()));
	}

	private void doOnRestoreInstanceState(Bundle savedInstanceState, SettingGestureDialAdapter adapter) {
		mGesture = savedInstanceState.getParcelable("gesture");
		if (mGesture != null) {
			final GestureOverlayView overlay = adapter.getModel().getGesturesOverlay();
			// Posted to the overlay's message queue instead of being set at once.
			overlay.post(new Runnable() {
				@Override
				public void run() {
					overlay.setGesture(mGesture);
				}
			});
			// Enables the save button, because a restored gesture is ready to be stored.
			adapter.getModel().getHeaderView().getRightView().setEnabled(true);
		}
	}

	private void setViewListener(final SettingGestureDialAdapter adapter) {
		adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		adapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mGesture != null && StringUtils.isNotEmpty(phoneStr)){
					final GestureLibrary store = GestureDialSettingActivity.getStore();
					// The phone number is the name the gesture is stored under, and save() then
					// writes the whole library out.
					store.addGesture(phoneStr, mGesture);
					store.save();
					setResult(RESULT_OK);
					new File(Environment.getExternalStorageDirectory(), "gestures").getAbsolutePath();
					toastTool.showMessage("手势保存成功！");
					finish();
				}else{
					setResult(RESULT_CANCELED);
					toastTool.showMessage("您还没有设置手势！");
				}
			}
		});
	}

	private class GesturesProcessor implements GestureOverlayView.OnGestureListener {
		@Override
		public void onGestureStarted(GestureOverlayView overlay, MotionEvent event) {
			// Starting a stroke drops the previous gesture, so only the stroke that most recently
			// ended is kept.
			mGesture = null;
		}

		@Override
		public void onGesture(GestureOverlayView overlay, MotionEvent event) {

		}

		@Override
		public void onGestureEnded(GestureOverlayView overlay, MotionEvent event) {
			mGesture = overlay.getGesture();
			// Strokes shorter than the threshold are cleared from the overlay
			if (mGesture.getLength() < LENGTH_THRESHOLD) {
				// clear(false) removes the drawn stroke at once, without the fade-out animation.
				overlay.clear(false);
			}
		}

		@Override
		public void onGestureCancelled(GestureOverlayView overlay, MotionEvent event) {

		}
	}
}
