/*
 * Manages image and name-card files for the contacts app. Captured and cropped images live under a
 * ctpim/images folder on external storage, while the user's own card and its portrait are kept in
 * app-private files. The directory helpers create folders on demand and throw
 * MediaFileOperationException when external storage is not mounted, so any method that uses them
 * can fail that way. Contact photos are stored in the contacts provider's data table rather than
 * on disk. Most I/O errors are printed and swallowed, and the readers return null when a file is
 * missing or cannot be read.
 */
package com.evlevio.pim.manager.impl;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.ContactsContract;

import com.evlevio.pim.exception.MediaFileOperationException;
import com.evlevio.pim.manager.MediaFileManager;
import com.britero.foundation.share.model.NameCard;
import com.britero.foundation.utils.IOUtils;
import com.galdador.foundation.apache.lang.SerializationUtils;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.utils.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MediaFileManagerImpl extends BaseManager implements MediaFileManager {
    /**
     * 根目录名称
     */
    public static final String ROOT_DIRECTORY = "ctpim";
    /**
     * 我的名片文件
     */
    public static final String MY_NAMECARD_FILE = "mynamecard";
    /**
     * 我的名片头像
     */
    public static final String MYCARD_PHOTO = "myCardPhoto";

    public MediaFileManagerImpl() {
    }

    @Override
    public File generateCaptureImageFile() {
        // The name comes from the current millisecond time, so two captures in the same
        // millisecond map to the same file.
        String imageName = System.currentTimeMillis() + ".jpg";
        return new File(getImagesDirectory(), imageName);
    }

    @Override
    public void saveBitmap(String imageId, Bitmap bitmap) {
        File imgFile = new File(getCropDirectory(), imageId + ".jpg");
        FileOutputStream out = null;
        try {
            // Any older file for this id is replaced. If deleting, creating or opening the file
            // fails, the method returns without writing.
            if (imgFile.exists()) {
                imgFile.delete();
            }
            imgFile.createNewFile();
            out = new FileOutputStream(imgFile);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // JPEG at quality 100.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        try {
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setMycardPhoto(Bitmap bitmap) {
        try {
            // The bytes written are PNG data even though the file name ends in .jpg. BitmapFactory
            // in getMycardPhoto detects the format from the content.
            OutputStream outputStream = context.openFileOutput(MYCARD_PHOTO + ".jpg",
                    Context.MODE_PRIVATE);
            if (bitmap != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                InputStream inputStream = new ByteArrayInputStream(baos.toByteArray());
                IOUtils.copy(inputStream, outputStream);
                outputStream.flush();
                outputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Bitmap getMycardPhoto() {
        Bitmap bitmap = null;
        InputStream inputStream;
        try {
            inputStream = context.openFileInput(MYCARD_PHOTO + ".jpg");
            // A missing file raises FileNotFoundException, which yields null. decodeStream also
            // returns null for data it cannot decode.
            if (inputStream == null) {
                return bitmap;
            }
        } catch (FileNotFoundException e) {
            return bitmap;
        }
        bitmap = BitmapFactory.decodeStream(inputStream);
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private Bitmap loadPhoto(String idImage, File photoFile) {
        Bitmap bitmap = null;
        // A blank id returns null without touching the file. A missing file is printed and also
        // yields null.
        if (!StringUtils.isBlank(idImage)) {
            InputStream input = null;
            try {
                input = new FileInputStream(photoFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            if (input != null) {
                bitmap = BitmapFactory.decodeStream(input);
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    private File generateImageFile(String idImage) {
        String imageName = idImage + ".jpg";
        return new File(getImagesDirectory(), imageName);
    }

    @Override
    public File generateCropImageFile(String idImage) {
        String imageName = idImage + ".jpg";
        return new File(getCropDirectory(), imageName);
    }

    private File getImagesDirectory() {
        // The path is resolved against the external storage root.
        File imagesDirectory = new File(Environment.getExternalStorageDirectory(), ROOT_DIRECTORY + File.separator
                + "images");
        return mkdirs(imagesDirectory);
    }

    private File getCropDirectory() {
        // Crop images go in a crop subfolder of the images folder. Both directory helpers call
        // mkdirs on every use.
        File imagesDirectory = new File(Environment.getExternalStorageDirectory(), ROOT_DIRECTORY + File.separatorChar
                + "images" + File.separatorChar + "crop");
        return mkdirs(imagesDirectory);
    }

    private File mkdirs(File imagesDirectory) {
        if (!imagesDirectory.exists()) {
            // Creation is tried only when the card is mounted. An existing directory is returned
            // without checking the mount.
            if (FileUtils.isCardMounted()) {
                imagesDirectory = FileUtils.createFolder(imagesDirectory
                        .getAbsolutePath());
            } else {
                throw new MediaFileOperationException("SD卡未装载");
            }
        }
        return imagesDirectory;
    }

    @Override
    public void deletePhoto(File photoFile) {
        if (photoFile != null && photoFile.exists()) {
            photoFile.delete();
        }
    }


    @Override
    public void setContactPhoto(Long contactId, byte[] data) {
        //在更新图片之前，删除原图片
        removeContactPhoto(contactId);
        // Inserts a new photo data row that holds the image bytes in DATA15 and is marked
        // super-primary. Removing the old photo first means repeated calls do not pile up photo
        // rows for the same id.
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, contactId);
        values.put(ContactsContract.Data.IS_SUPER_PRIMARY, 1);
        values.put(ContactsContract.Data.DATA15, data);
        values.put(ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
    }

    @Override
    public void removeContactPhoto(Long contactId) {
        // Deletes only the photo-type data rows of the given raw contact id; other kinds of data
        // are left alone.
        context.getContentResolver().delete(ContactsContract.Data.CONTENT_URI,
                ContactsContract.Data.RAW_CONTACT_ID + "=? AND "
                        + ContactsContract.Data.MIMETYPE + "= ?",
                new String[]{String.valueOf(contactId),
                        ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE});

    }

    @Override
    public void saveNameCardFile(NameCard myNameCard) {
        try {
            OutputStream outputStream = context.openFileOutput(MY_NAMECARD_FILE, Context.MODE_PRIVATE);
            // The card is written as Java serialization bytes, which findNameCard reads back with
            // the matching deserialize.
            InputStream inputStream = new ByteArrayInputStream(SerializationUtils.serialize(myNameCard));
            IOUtils.copy(inputStream, outputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteMycard() {
        // Removes both the card file and its portrait. Context.deleteFile returns false when a
        // file is absent, so deleting a missing card is harmless.
        context.deleteFile(MY_NAMECARD_FILE);
        deleteMycardPortrait();
    }

    @Override
    public void deleteMycardPortrait() {
        context.deleteFile(MYCARD_PHOTO + ".jpg");
    }

    @Override
    public NameCard findNameCard() {
        NameCard myNameCard = null;
        try {
            // Any failure, including a missing file or a class mismatch, is swallowed and returns
            // null.
            InputStream inputStream = context.openFileInput(MY_NAMECARD_FILE);
            myNameCard = (NameCard) SerializationUtils.deserialize(inputStream);
        } catch (Exception e) {
        }
        return myNameCard;
    }

}
