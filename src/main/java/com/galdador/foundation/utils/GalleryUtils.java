package com.galdador.foundation.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * The files behind images and videos picked from the gallery.
 */
public class GalleryUtils {

	public static File retrieveImage(ContentResolver resolver, Uri uri) {
		return retrieve(resolver, uri, MediaStore.Images.Media.DATA);
	}

	public static File retrieveVideo(ContentResolver resolver, Uri uri) {
		return retrieve(resolver, uri, MediaStore.Video.Media.DATA);
	}

	/**
	 * A file URI gives its path; a content URI the path in its data column; otherwise null.
	 */
	private static File retrieve(ContentResolver resolver, Uri uri, String dataColumn) {
		if (uri == null) {
			return null;
		}
		if ("file".equals(uri.getScheme())) {
			return new File(uri.getPath());
		}
		Cursor cursor = resolver.query(uri, new String[] {dataColumn}, null, null, null);
		if (cursor == null) {
			return null;
		}
		try {
			return cursor.moveToFirst() && cursor.getString(0) != null ? new File(cursor.getString(0)) : null;
		} finally {
			cursor.close();
		}
	}
}
