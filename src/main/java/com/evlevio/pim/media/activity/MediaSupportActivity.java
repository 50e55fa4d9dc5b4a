/*
 * Runs camera, gallery, crop and video-pick requests through startActivityForResult and sends each
 * successful result to onMedia. A taken photo is first passed through the media scanner to get its
 * Uri. When crop() is true, taken and picked images go to a crop activity and come back as
 * REQ_CROP_IMAGE. captureImageFile and cropImageFile are set before launching and read when the
 * result arrives, so they are saved to and restored from instance state. A drop-down listener and
 * item list expose the take and pick actions.
 */
package com.evlevio.pim.media.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.BaseSyncPimActivity;
import com.evlevio.pim.media.manager.MediaFileManager;
import com.google.inject.Inject;
import com.galdador.foundation.ui.DropDownDialog;
import com.galdador.foundation.utils.FileUtils;
import com.galdador.foundation.utils.GalleryUtils;
import com.galdador.foundation.utils.IntentUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public abstract class MediaSupportActivity extends BaseSyncPimActivity {

    /**
     * 拍照
     */
    protected static final int REQ_TAKE_IMAGE = 1;

    /**
     * 选择图片
     */
    protected static final int REQ_PICK_IMAGE = 2;

    /**
     * 裁剪图片
     */
    protected static final int REQ_CROP_IMAGE = 3;

    /**
     * 选择视频
     */
    protected static final int REQ_PICK_VIDEO = 4;


    /**
     * saveInstanceState key -- capture image file path.
     */
    public static final String SAVED_CAPTURE_IMAGE_FILE_PATH = "SAVED_CAPTURE_IMAGE_FILE_PATH";

    public static final String SAVED_CROP_IMAGE_FILE_PATH = "SAVED_CROP_IMAGE_FILE_PATH";


    /**
     * Items are matched by their type number in the listener, not by identity, so these numbers
     * must stay distinct.
     */
    public static final DropDownDialog.Item TAKE_PHOTO_ITEM = new DropDownDialog.Item(0, R.drawable.take_image, "拍照");

    public static final DropDownDialog.Item PICK_PHOTO_ITEM = new DropDownDialog.Item(1, R.drawable.pick_image, "选择图片");

    public static final DropDownDialog.Item DELETE_PHOTO =
            new DropDownDialog.Item(5, R.drawable.delete, "删除");


    @Inject
    protected MediaFileManager mediaFileManager;

    /**
     * Set by captureImage before the camera starts; the REQ_TAKE_IMAGE branch reads this field,
     * not the intent, to find the photo.
     */
    protected File captureImageFile;

    /**
     * Set by startCropActivity before the crop starts and read on the REQ_CROP_IMAGE result.
     */
    protected File cropImageFile;

    /**
     * Kept in a field so the client callbacks can call scanFile and disconnect on the same
     * connection.
     */
    private MediaScannerConnection mediaScannerConnection;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results never reach onMedia, and the file fields keep their earlier
        // values.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQ_TAKE_IMAGE:
                // Connection leads to scanning the captured file, and completion gives the content
                // Uri that the crop intent needs.
                mediaScannerConnection = new MediaScannerConnection(this,
                        new MediaScannerConnection.MediaScannerConnectionClient() {

                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                if (!crop()) {
                                    // requestCode here is REQ_TAKE_IMAGE, and the file passed is
                                    // the one captureImage generated.
                                    onMedia(requestCode, captureImageFile, data);
                                } else {
                                    startCropActivity(uri);
                                }
                                // Disconnects after handling, so each capture uses its own
                                // connection.
                                mediaScannerConnection.disconnect();
                            }

                            @Override
                            public void onMediaScannerConnected() {
                                mediaScannerConnection.scanFile(
                                        captureImageFile.getAbsolutePath(), null);
                            }
                        });

                mediaScannerConnection.connect();
                break;

            case REQ_PICK_IMAGE:
                if (!crop()) {
                    // The content Uri is turned into a File only without cropping; the crop path
                    // passes the Uri on directly.
                    File imageFile = GalleryUtils.retrieveImage(getContentResolver(), data.getData());
                    onMedia(requestCode, imageFile, data);
                } else {
                    startCropActivity(data.getData());
                }
                break;

            case REQ_CROP_IMAGE:
                // cropImageFile comes from startCropActivity, or from restored state if the
                // activity was recreated meanwhile.
                onMedia(requestCode, cropImageFile, data);
                break;

            case REQ_PICK_VIDEO:
                File videoFile = GalleryUtils.retrieveVideo(getContentResolver(), data.getData());
                onMedia(requestCode, videoFile, data);
                break;
        }

    }


    /**
     * A new target file is generated for each crop and stored before launching, so the later
     * result can be matched to it.
     */
    private void startCropActivity(Uri imageUri) {
        cropImageFile = mediaFileManager.generateCropImageFile();
        startActivityForResult(IntentUtils.createCropImageIntent(imageUri, cropImageFile), REQ_CROP_IMAGE);
    }


    protected abstract boolean crop();

    protected abstract void onMedia(int requestCode, File image, Intent data);

    protected void pickImage() {
        startActivityForResult(IntentUtils.createPickImageIntent(), REQ_PICK_IMAGE);
    }

    protected void pickVideo() {
        startActivityForResult(IntentUtils.createPickVideoIntent(), REQ_PICK_VIDEO);
    }


    /**
     * Locks portrait, then generates the target file and keeps it in captureImageFile before
     * launching the camera.
     */
    protected void captureImage() {
        lockPortrait();
        captureImageFile = mediaFileManager.generateCaptureImageFile();
        Intent intent = IntentUtils.createCaptureImageIntent(captureImageFile);
        startActivityForResult(intent, REQ_TAKE_IMAGE);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // Only non-null paths are saved, so a missing key on restore means no file was pending.
        if (captureImageFile != null) {
            outState.putString(SAVED_CAPTURE_IMAGE_FILE_PATH, captureImageFile.getAbsolutePath());
        }

        if (cropImageFile != null) {
            outState.putString(SAVED_CROP_IMAGE_FILE_PATH, cropImageFile.getAbsolutePath());
        }

        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        String capturedImageFilePath = savedInstanceState.getString(SAVED_CAPTURE_IMAGE_FILE_PATH);
        // Null or blank paths leave the field unchanged instead of creating a File with an empty
        // path.
        if (StringUtils.isNotBlank(capturedImageFilePath)) {
            captureImageFile = new File(capturedImageFilePath);
        }

        String croppedImageFilePath = savedInstanceState.getString(SAVED_CROP_IMAGE_FILE_PATH);
        if (StringUtils.isNotBlank(croppedImageFilePath)) {
            cropImageFile = new File(croppedImageFilePath);
        }

        super.onRestoreInstanceState(savedInstanceState);
    }


    /**
     * Taking or picking a photo needs a mounted card; otherwise a toast is shown and nothing
     * starts. Any other item type, such as DELETE_PHOTO, does nothing here.
     */
    public class DefaultDropDownDialogItemSelectedListener implements DropDownDialog.ItemSelectedListener {

        @Override
        public void onSelected(DropDownDialog.Item item) {

            if ((item.type == TAKE_PHOTO_ITEM.type || item.type == PICK_PHOTO_ITEM.type)
                    && !FileUtils.isCardMounted()) {
                Toast.makeText(MediaSupportActivity.this, "sd卡未加载", Toast.LENGTH_SHORT).show();
                return;
            }
            if (item.type == TAKE_PHOTO_ITEM.type) {
                captureImage();
                return;
            }
            if (item.type == PICK_PHOTO_ITEM.type) {
                pickImage();
                return;
            }
        }
    }


    /**
     * Returns a new mutable list on each call, holding only take and pick, so a caller can add
     * further items such as DELETE_PHOTO.
     */
    protected List<DropDownDialog.Item> createDropDownDialogItems() {
        ArrayList<DropDownDialog.Item> items = new ArrayList<DropDownDialog.Item>();
        items.add(TAKE_PHOTO_ITEM);
        items.add(PICK_PHOTO_ITEM);
        return items;

    }

    protected void lockPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

}
