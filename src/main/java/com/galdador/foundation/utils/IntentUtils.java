package com.galdador.foundation.utils;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * The app's media intents (pick, capture, crop) under this library's package name, with a video
 * pick and a crop written to a file.
 */
public class IntentUtils extends com.evlevio.pim.utils.IntentFactory {

	public static Intent createPickVideoIntent() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("video/*");
		return intent;
	}

	/**
	 * A square crop of the image, written to the given file instead of returned inline.
	 */
	public static Intent createCropImageIntent(Uri data, File cropImageFile) {
		Intent intent = createCropImageIntent(data);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropImageFile));
		return intent;
	}
}
