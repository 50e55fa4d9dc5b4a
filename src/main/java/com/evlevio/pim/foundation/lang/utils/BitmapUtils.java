package com.evlevio.pim.foundation.lang.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

/**
 * 图片处理: scaling, marks, round shapes and bytes.
 */
public class BitmapUtils {

    /**
     * Where addMarkImage draws the mark; RIGHTBOTTOM_PHOTO scales it to a third of the photo's
     * width first.
     */
    public enum DrawPosition {
        LEFTTOP, CENTER, RIGHTBOTTOM, RIGHTBOTTOM_PHOTO
    }

    public static Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * PNG bytes.
     */
    public static byte[] toByteArray(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * A copy of the source with the mark drawn over it.
     */
    public static Bitmap addMarkImage(Bitmap source, Bitmap mark, DrawPosition position) {
        if (source == null || mark == null) {
            return source;
        }
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(source, 0, 0, null);
        Bitmap m = mark;
        if (position == DrawPosition.RIGHTBOTTOM_PHOTO) {
            int width = Math.max(1, source.getWidth() / 3);
            int height = Math.max(1, mark.getHeight() * width / Math.max(1, mark.getWidth()));
            m = Bitmap.createScaledBitmap(mark, width, height, true);
        }
        float left;
        float top;
        switch (position) {
            case LEFTTOP:
                left = 0;
                top = 0;
                break;
            case CENTER:
                left = (source.getWidth() - m.getWidth()) / 2f;
                top = (source.getHeight() - m.getHeight()) / 2f;
                break;
            default:
                left = source.getWidth() - m.getWidth();
                top = source.getHeight() - m.getHeight();
                break;
        }
        canvas.drawBitmap(m, left, top, null);
        return result;
    }

    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, width), Math.max(1, height), true);
    }

    /**
     * Scaled to the width, keeping its proportions.
     */
    public static Bitmap thumbnail(Bitmap bitmap, int width) {
        if (bitmap == null || width <= 0) {
            return bitmap;
        }
        int height = Math.max(1, bitmap.getHeight() * width / Math.max(1, bitmap.getWidth()));
        return zoomBitmap(bitmap, width, height);
    }

    /**
     * Scaled down, keeping its proportions, so that neither side is longer than size.
     */
    public static Bitmap thumbnail2(Bitmap bitmap, int size) {
        if (bitmap == null || size <= 0) {
            return bitmap;
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= size) {
            return bitmap;
        }
        return zoomBitmap(bitmap, bitmap.getWidth() * size / longer, bitmap.getHeight() * size / longer);
    }

    /**
     * The photo cut to a circle of the given diameter.
     */
    public static Bitmap createCircleImage(Bitmap source, int size) {
        Bitmap scaled = zoomBitmap(source, size, size);
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return result;
    }

    /**
     * The icon of a home screen shortcut: the photo as a 48dp square with round corners.
     */
    public static Bitmap createShortPhoto(Bitmap photo) {
        if (photo == null) {
            return null;
        }
        int size = Math.max(photo.getWidth(), 1) < 96 ? photo.getWidth() : 96;
        Bitmap scaled = zoomBitmap(photo, size, size);
        return roundCorners(scaled, size / 8f, true, true, true, true);
    }

    /**
     * Rounds the chosen corners (radius in dip).
     */
    public static Bitmap getRoundedCornerBitmap(Context context, Bitmap bitmap, int radius, boolean leftTop,
                                                boolean rightTop, boolean leftBottom, boolean rightBottom) {
        if (bitmap == null) {
            return null;
        }
        return roundCorners(bitmap, radius * context.getResources().getDisplayMetrics().density, leftTop,
                rightTop, leftBottom, rightBottom);
    }

    private static Bitmap roundCorners(Bitmap bitmap, float r, boolean leftTop, boolean rightTop,
                                       boolean leftBottom, boolean rightBottom) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float[] radii = {
                leftTop ? r : 0, leftTop ? r : 0, rightTop ? r : 0, rightTop ? r : 0,
                rightBottom ? r : 0, rightBottom ? r : 0, leftBottom ? r : 0, leftBottom ? r : 0};
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        return result;
    }
}
