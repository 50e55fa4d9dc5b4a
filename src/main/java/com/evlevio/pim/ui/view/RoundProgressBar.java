package com.evlevio.pim.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条，中间显示百分比，进度 0-100。
 */
public class RoundProgressBar extends View {

	private static final int MAX = 100;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final RectF oval = new RectF();

	private int progress;

	public RoundProgressBar(Context context) {
		this(context, null);
	}

	public RoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public synchronized void setProgress(int progress) {
		this.progress = Math.max(0, Math.min(MAX, progress));
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float stroke = Math.max(4f, Math.min(getWidth(), getHeight()) / 12f);
		float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stroke);
		paint.setColor(Color.LTGRAY);
		canvas.drawCircle(cx, cy, radius, paint);
		paint.setColor(Color.rgb(0xFF, 0x8A, 0x00));
		oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
		canvas.drawArc(oval, -90, 360f * progress / MAX, false, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(0);
		paint.setColor(Color.DKGRAY);
		paint.setTextSize(radius / 2f);
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(progress + "%", cx, cy - (paint.ascent() + paint.descent()) / 2f, paint);
	}
}
