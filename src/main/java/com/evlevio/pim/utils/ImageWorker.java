package com.evlevio.pim.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.evlevio.pim.foundation.lang.utils.ContactUtils;
import com.evlevio.pim.model.ContactCacheParams;
import com.evlevio.pim.ui.adapter.ContactListViewAdapter;

/**
 * 联系人头像加载: photos are read from the contacts provider off the UI thread and kept in one
 * shared ImageCache under "contactId##rawContactId". The view shows the default image (or the
 * loading bitmap) until the photo arrives; a contact without a photo keeps the default.
 */
public class ImageWorker {

	private static ImageWorker instance;

	private Context context;
	private ImageCache imageCache = new ImageCache();
	private Bitmap loadingBitmap;
	private boolean roundShape;

	private ImageWorker(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized ImageWorker getInstance(Context context) {
		if (instance == null) {
			instance = new ImageWorker(context);
		}
		return instance;
	}

	public ImageCache getImageCache() {
		return imageCache;
	}

	public void clearCaches() {
		imageCache.clearCaches();
	}

	public void setLoadingBitmap(Bitmap loadingBitmap) {
		this.loadingBitmap = loadingBitmap;
	}

	public void setRoundShapeBitmap(boolean roundShape) {
		this.roundShape = roundShape;
	}

	public void loadImage(int defaultResId, final ContactCacheParams params, final ImageView imageView) {
		final String key = params.getContactId() + "##" + params.getRawContactId();
		Bitmap cached = imageCache.getBitmapFromMemCache(key);
		imageView.setTag(key);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		if (loadingBitmap != null) {
			imageView.setImageBitmap(loadingBitmap);
		} else {
			imageView.setImageResource(defaultResId);
		}
		if (params.getPhotoId() <= 0) {
			return;
		}
		new AsyncTask<Void, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Void... voids) {
				Bitmap photo = ContactUtils.loadPhoto(context, params.getContactId());
				if (photo != null && roundShape) {
					photo = ContactListViewAdapter.getRoundedCornerBitmap(photo);
				}
				return photo;
			}

			@Override
			protected void onPostExecute(Bitmap photo) {
				if (photo == null) {
					return;
				}
				imageCache.addBitmapToCache(key, photo);
				// The view may have been reused for another contact meanwhile.
				if (key.equals(imageView.getTag())) {
					imageView.setImageBitmap(photo);
				}
			}
		}.execute();
	}
}
