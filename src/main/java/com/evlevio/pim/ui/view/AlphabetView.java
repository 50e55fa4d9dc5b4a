package com.evlevio.pim.ui.view;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 联系人列表右侧的字母索引条，按住滑动时通知当前字母。
 */
public class AlphabetView extends View {

	private static final String FAVORITE = "★";

	private static final String OTHER = "#";

	private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	public interface AlphabetListener {
		void onChange(String alphabet);

		void onUp();
	}

	private final List<String> alphabets = new ArrayList<String>();

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private AlphabetListener alphabetListener;

	private int currentIndex = -1;

	public AlphabetView(Context context) {
		this(context, null);
	}

	public AlphabetView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.GRAY);
		paint.setTextAlign(Paint.Align.CENTER);
		initAlphabets();
	}

	/** 显示全部字母 A-Z 和 #。 */
	public void initAlphabets() {
		alphabets.clear();
		for (int i = 0; i < LETTERS.length(); i++) {
			alphabets.add(String.valueOf(LETTERS.charAt(i)));
		}
		alphabets.add(OTHER);
		invalidate();
	}

	/** 只显示列表中出现的字母，按 ★、A-Z、# 排序；hasFave 为真时显示 ★。 */
	public void setCandidateAlphabets(List<String> candidates, boolean hasFave) {
		alphabets.clear();
		if (hasFave) {
			alphabets.add(FAVORITE);
		}
		for (int i = 0; i < LETTERS.length(); i++) {
			String letter = String.valueOf(LETTERS.charAt(i));
			if (candidates.contains(letter)) {
				alphabets.add(letter);
			}
		}
		if (candidates.contains(OTHER)) {
			alphabets.add(OTHER);
		}
		invalidate();
	}

	public void setCandidateAlphabets(List<String> candidates) {
		setCandidateAlphabets(candidates, candidates.contains(FAVORITE));
	}

	public void setPreviewCandidateAlphabets(List<String> candidates) {
		setCandidateAlphabets(candidates);
	}

	public void setAlphabetListener(AlphabetListener alphabetListener) {
		this.alphabetListener = alphabetListener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (alphabets.isEmpty()) {
			return;
		}
		float itemHeight = (float) getHeight() / alphabets.size();
		paint.setTextSize(Math.min(itemHeight * 0.8f, getWidth() * 0.8f));
		float x = getWidth() / 2f;
		for (int i = 0; i < alphabets.size(); i++) {
			float y = itemHeight * i + (itemHeight - paint.ascent() - paint.descent()) / 2f;
			canvas.drawText(alphabets.get(i), x, y, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (alphabets.isEmpty()) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			int index = (int) (event.getY() * alphabets.size() / getHeight());
			index = Math.max(0, Math.min(alphabets.size() - 1, index));
			if (index != currentIndex) {
				currentIndex = index;
				if (alphabetListener != null) {
					alphabetListener.onChange(alphabets.get(index));
				}
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			currentIndex = -1;
			if (alphabetListener != null) {
				alphabetListener.onUp();
			}
			return true;
		default:
			return true;
		}
	}
}
