package android.support.rastermill;

import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Stand-in for the frame-sequence drawable (android.support.rastermill), which no registry
 * serves: it plays an animated WebP or GIF read from a stream. Decoding is handed on to the
 * platform's ImageDecoder; a still image shows as it is.
 */
public class FrameSequenceDrawable extends DrawableWrapper {

	/** Plays the frames once. */
	public static final int LOOP_ONCE = 0;
	/** Plays the frames as many times as setLoopCount says; a negative count loops for ever. */
	public static final int LOOP_COUNT = 1;

	public interface OnFinishedListener {
		void onFinished(FrameSequenceDrawable drawable);
	}

	private int loopCount = 1;
	private int loopBehavior = LOOP_COUNT;
	private OnFinishedListener onFinishedListener;

	public FrameSequenceDrawable(InputStream inputStream) throws IOException {
		super(decode(inputStream));
		Drawable frames = getDrawable();
		if (frames instanceof AnimatedImageDrawable) {
			((AnimatedImageDrawable) frames).registerAnimationCallback(new Animatable2.AnimationCallback() {
				@Override
				public void onAnimationEnd(Drawable drawable) {
					if (onFinishedListener != null) {
						onFinishedListener.onFinished(FrameSequenceDrawable.this);
					}
				}
			});
			applyLoops();
			((AnimatedImageDrawable) frames).start();
		}
	}

	private static Drawable decode(InputStream inputStream) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = inputStream.read(buffer)) != -1) {
			bytes.write(buffer, 0, n);
		}
		return ImageDecoder.decodeDrawable(ImageDecoder.createSource(ByteBuffer.wrap(bytes.toByteArray())));
	}

	public void setLoopCount(int loopCount) {
		this.loopCount = loopCount;
		applyLoops();
	}

	public void setLoopBehavior(int loopBehavior) {
		this.loopBehavior = loopBehavior;
		applyLoops();
	}

	public void setOnFinishedListener(OnFinishedListener onFinishedListener) {
		this.onFinishedListener = onFinishedListener;
	}

	/** The platform counts repeats after the first play. */
	private void applyLoops() {
		Drawable frames = getDrawable();
		if (frames instanceof AnimatedImageDrawable) {
			int repeats = 0;
			if (loopBehavior == LOOP_COUNT) {
				repeats = loopCount < 0 ? AnimatedImageDrawable.REPEAT_INFINITE : Math.max(loopCount - 1, 0);
			}
			((AnimatedImageDrawable) frames).setRepeatCount(repeats);
		}
	}
}
