package com.evlevio.pim.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws an icon with a red count badge in the top-right corner in onDraw.
 */
public class IconNmuberView extends View {

	private Bitmap bitmap;
	private Canvas canvas;
	private String number = "0";

	public IconNmuberView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Outside a draw pass it keeps the count and asks for a redraw; onDraw then draws it. A null
	 * argument throws at the equals check.
	 */
	public void setNumberText(String auditDataCount) {
		this.number = auditDataCount;
		if (canvas == null) {
			invalidate();
			return;
		}

		// Sizes come from the view width; before layout width is 0 and the badge collapses to
		// nothing.
		int inMiddle = this.getWidth() / 2;
		int halfHeight = this.getHeight() / 2;
		Paint paint = new Paint();

		if (bitmap != null) {
			canvas.drawBitmap(bitmap, null, paint);
		}
		// "0" draws only the icon and no badge; any other string, even empty, gets one.
		if (auditDataCount.equals("0")) {
			return;
		}

		// 右上角红色圆形角标
		paint.setColor(0xffff0000);
		// Center sits on the 45-degree point of a circle with radius inMiddle, offset by
		// inMiddle/sqrt(2). Width 100: inMiddle 50, integer 2500/2 = 1250, sqrt about 35.4, center
		// (85.4, 14.6), radius 12.
		canvas.drawCircle(
				(float) (inMiddle + Math.sqrt(inMiddle * inMiddle / 2)),
				(float) (inMiddle - Math.sqrt(inMiddle * inMiddle / 2)),
				(inMiddle / 4), paint);
		paint.setColor(Color.WHITE);
		// Width 100: text size 50/3.5, about 14.3.
		paint.setTextSize((float) ((inMiddle) / 3.5));
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(true);
		Typeface font = Typeface.defaultFromStyle(Typeface.BOLD);
		paint.setTypeface(font);
		paint.setTextAlign(Paint.Align.CENTER);

		// Baseline shifts down by inMiddle/9 (5 for width 100) so the text sits near the circle's
		// vertical center.
		canvas.drawText(auditDataCount,
				(float) (inMiddle + Math.sqrt(inMiddle * inMiddle / 2)),
				(float) (inMiddle - Math.sqrt(inMiddle * inMiddle / 2))
						+ (inMiddle / 9), paint);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The framework canvas is only valid while the draw runs, so it is kept just for this call.
		this.canvas = canvas;
		setNumberText(number);
		this.canvas = null;
	}

	public void setIcon(Bitmap bt) {
		bitmap = bt;
	}

	/**
	 * Stores the value only; it is drawn at the next draw pass.
	 */
	public void setNumber(String number) {
		this.number = number;
	}

}
