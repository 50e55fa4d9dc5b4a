/*
 * Loads bitmaps from classpath resources or URLs, and turns a classpath image into a drawable.
 * Resource names are resolved from the classpath root by prefixing "/". The drawable is a
 * nine-patch when the decoded bitmap carries a valid nine-patch chunk and a plain bitmap drawable
 * otherwise.
 */
package com.evlevio.pim.foundation.lang.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import com.evlevio.pim.foundation.lang.log.Log;

import java.io.InputStream;
import java.net.URL;

public class ImageLoader {
	private com.evlevio.pim.foundation.lang.log.Log logger =
			com.evlevio.pim.foundation.lang.log.Log.build(ImageLoader.class);
	@TargetApi(12)
	public Bitmap getIcon(String iconName) {
		Bitmap bmp = null;
		try {
			bmp = BitmapFactory.decodeStream(this.getClass().getResourceAsStream("/" + iconName));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bmp;
	}

	/**
	 * Opens the URL and decodes on the calling thread, so a network URL blocks the caller; any
	 * failure is printed and yields null.
	 */
	public Bitmap getIconFromUrl(String pictureURL) {
		Bitmap bmp = null;
		try {
			URL url = new URL(pictureURL);
			InputStream inputStream = url.openStream();
			bmp = BitmapFactory.decodeStream(inputStream);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bmp;
	}

	@TargetApi(4)
	public Drawable displayNinePatch(String imageName, Context context) {
		Bitmap bitmap = BitmapFactory
				.decodeStream(this.getClass().getResourceAsStream("/" + imageName));

		byte[] chunk = bitmap.getNinePatchChunk();
		// Ordinary images have no chunk; isNinePatchChunk then reports false, which selects the
		// plain BitmapDrawable branch.
		final boolean result = NinePatch.isNinePatchChunk(chunk);

		Drawable mDrawable = null;
		if (result) {
			// An empty Rect gives the nine-patch zero padding.
			mDrawable = new NinePatchDrawable(context.getResources(), bitmap, chunk, new Rect(),
					null);

		} else {
			mDrawable = new BitmapDrawable(bitmap);
		}
		return mDrawable;
	}
}
