/*
 * Provides a base for screens that let the user set a photo from the camera or the gallery, with
 * both routes ending in a crop step. The item listener calls captureImage or pickImage. The camera
 * or gallery result reaches onActivityResult, which starts the crop activity, and the crop result
 * is passed to the subclass through onMedia. captureImageFile is shared across these steps and is
 * saved with the instance state, so the camera result can still be found if the activity is
 * recreated while the camera is open.
 */
package com.evlevio.pim.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.utils.DropDownDialog;
import com.evlevio.pim.utils.IntentFactory;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class MediaSupportActivity extends BasePimActivity {

	protected static final int REQ_TAKE_IMAGE = 1;
	protected static final int REQ_PICK_IMAGE = 2;
	protected static final int REQ_CROP_IMAGE = 3;
	
	public static final String SAVED_CAPTURE_IMAGE_FILE_PATH = "SAVED_CAPTURE_IMAGE_FILE_PATH";
	
	public static final String SAVED_CROP_IMAGE_FILE_PATH = "SAVED_CROP_IMAGE_FILE_PATH";
	
	public static final DropDownDialog.Item TAKE_PHOTO_ITEM = new DropDownDialog.Item(0, R.drawable.take_image, "拍照");
	public static final DropDownDialog.Item PICK_PHOTO_ITEM = new DropDownDialog.Item(1, R.drawable.pick_image, "选择图片");

	public static final DropDownDialog.Item DELETE_PHOTO = new DropDownDialog.Item(5, R.drawable.delete, "删除");
	
	/**
	 * Temporary file the camera writes to. It is set in captureImage, kept across recreation
	 * through the saved instance state, and deleted once a crop completes.
	 */
	protected File captureImageFile;
	
	
	/**
	 * The shown code calls this only from the crop branch, so requestCode is always REQ_CROP_IMAGE
	 * and bitmap is the crop result.
	 */
	protected abstract void onMedia(int requestCode, Bitmap bitmap);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored, so no crop starts and the captured file is not
		// deleted.
		if(resultCode == RESULT_OK) {
			switch(requestCode) {
				case REQ_TAKE_IMAGE:
					// The camera writes to the file chosen in captureImage, so the image is read
					// from that file rather than from data.
					startCropActivity(Uri.fromFile(captureImageFile));
					break;
				case REQ_PICK_IMAGE:
					startCropActivity(data.getData());
					break;
				case REQ_CROP_IMAGE:
					// The cropped bitmap arrives inline, so the camera's temporary file is no
					// longer needed.
					mediaFileManager.deletePhoto(captureImageFile);
					Bundle extras = data.getExtras();
					// The crop activity returns the bitmap as a Parcelable under the "data" key of
					// its result extras.
					Bitmap bitmap = extras.getParcelable("data");
					onMedia(requestCode, bitmap);
					break;
			}
		}
	}

	private void startCropActivity(Uri filePath) {
		// If building or launching the crop intent throws, the exception is only printed, so
		// onMedia is never called for that image.
		try {
			Intent intent = IntentFactory.createCropImageIntent(filePath);
			startActivityForResult(intent, REQ_CROP_IMAGE);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	protected void pickImage() {
		try {
			Intent intent = IntentFactory.createPickImageIntent();
			startActivityForResult(intent, REQ_PICK_IMAGE);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	protected void captureImage() {
		// Fixes the orientation to portrait before the camera opens.
		lockPortrait();
		captureImageFile = mediaFileManager.generateCaptureImageFile();
		Intent intent = IntentFactory.createCaptureImageIntent(captureImageFile);
		startActivityForResult(intent, REQ_TAKE_IMAGE);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The path is saved so that onRestoreInstanceState can rebuild captureImageFile if the
		// activity is destroyed while the camera is running.
		if(captureImageFile != null)
			outState.putString(SAVED_CAPTURE_IMAGE_FILE_PATH, captureImageFile.getAbsolutePath());
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		String filePath = savedInstanceState.getString(SAVED_CAPTURE_IMAGE_FILE_PATH);
		// A missing or blank path leaves captureImageFile as it was.
		if(StringUtils.isNotBlank(filePath)) {
			captureImageFile = new File(filePath);
		}
		super.onRestoreInstanceState(savedInstanceState);
	}

	/**
	 * Returns a new list each time, so subclasses can add entries such as DELETE_PHOTO without
	 * changing the shared constants.
	 */
	protected List<DropDownDialog.Item> createDropDownDialogItems() {
		List<DropDownDialog.Item> items = new ArrayList<DropDownDialog.Item>();
		items.add(TAKE_PHOTO_ITEM);
		items.add(PICK_PHOTO_ITEM);
		return items;
	}
	
	public class DefaultDropDownDialogItemSelectedListener implements DropDownDialog.ItemSelectedListener {
		
		@Override
		public void onSelected(DropDownDialog.Item item) {
			// Both photo options need a mounted SD card, so a toast is shown and nothing starts
			// without one. Other item types, such as DELETE_PHOTO with type 5, fall through and do
			// nothing here.
			if((item.type == TAKE_PHOTO_ITEM.type || item.type == PICK_PHOTO_ITEM.type) &&  !FileUtils.isCardMounted()) {
				Toast.makeText(MediaSupportActivity.this, "sd卡未加载", Toast.LENGTH_SHORT).show();
				return ;
			}
			if(item.type == TAKE_PHOTO_ITEM.type)
				captureImage();
			else if(item.type == PICK_PHOTO_ITEM.type)
				pickImage();
		}
	}
	
	protected void lockPortrait() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
	}
}
