/*
 * Implements the media file operations with fixed folders on external storage and the contacts
 * provider. Each image path is a folder from a helper that creates it on demand plus an id and
 * ".jpg", so saveBitmap, loadCropPhoto and generateCropImageFile(String) all resolve to the same
 * crop-folder file for a given id. Capture and crop temporaries always share one name, so each
 * call returns the path of the previous one. The contact photo methods work on rows of the
 * contacts Data table for one raw contact, and setContactPhoto removes before it inserts.
 */
package com.evlevio.pim.media.manager.impl;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.ContactsContract;

import com.evlevio.pim.core.utils.CursorUtils;
import com.evlevio.pim.manager.BasePimManager;
import com.evlevio.pim.media.exception.MediaFileOperationException;
import com.evlevio.pim.media.manager.MediaFileManager;
import com.galdador.foundation.lang.Transformer;
import com.galdador.foundation.lang.utils.StringUtils;
import com.galdador.foundation.sqlite.CursorTemplate;
import com.galdador.foundation.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MediaFileManagerImpl extends BasePimManager implements MediaFileManager{


	/**
	 * Both image folders sit under this name on external storage, giving pim2/images and
	 * pim2/images/crop.
	 */
	public final static String ROOT_DIRECTORY = "pim2";

	public MediaFileManagerImpl() {
		
	}

	@Override
	public File generateCaptureImageFile() {
		// 返回保存图片的临时文件
		return new File(getImagesDirectory(), generateAccountName() + ".jpg");
	}

	@Override
	public File generateCropImageFile() {
		// Same fixed "temp" name as the capture file but in the crop folder, e.g.
		// <external>/pim2/images/crop/temp.jpg.
		return new File(getCropDirectory(), generateAccountName() + ".jpg");
	}

	@Override
	public Bitmap loadPhoto(String idString) {
		Bitmap bitmap = null;
		// Returns null for a blank id, for a missing file (the stack trace is printed instead of
		// thrown), or when the bytes cannot be decoded.
		if (!StringUtils.isBlank(idString)) {
			InputStream in = null;
			try {
				in = new FileInputStream(generateImageFile(idString));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			if (in != null) {
				bitmap = BitmapFactory.decodeStream(in);
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}

	@Override
	public Bitmap loadCropPhoto(String idString) {
		Bitmap bitmap = null;
		if (!StringUtils.isBlank(idString)) {
			InputStream in = null;
			try {
				in = new FileInputStream(generateCropImageFile(idString));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			if (in != null) {
				bitmap = BitmapFactory.decodeStream(in);
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}
	@Override
	public void saveBitmap(String idString,Bitmap bitmap) {
		// No blank check here, unlike the loaders, so the id is used as given to form the file
		// name.
		File file = new File(getCropDirectory(), idString + ".jpg");
		FileOutputStream out = null;
		try {
			// Deleting and recreating starts from an empty file, so no bytes of an older, longer
			// image remain.
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
			out = new FileOutputStream(file);
		} catch (Exception e) {
			e.printStackTrace();
			// Failure to create or open the file is turned into an unchecked exception, so nothing
			// is compressed.
			throw new MediaFileOperationException("无法创建剪切图片文件");
		}

		// Quality 100 writes the highest JPEG quality; if opening the stream failed above, the
		// method has already thrown before this point.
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

	/**
	 * 根据account生产一个图片文件，用于加载。
	 * 
	 */
	private File generateImageFile(String idString) {
		return new File(getImagesDirectory(), idString + ".jpg");
	}
	
	/**
	 * 根据id生成剪切图片文件
	 */
	public File generateCropImageFile(String Id){
		return new File(getCropDirectory(), Id + ".jpg");
	}
	
	/**
	 * 获取存放图片的外部空间的目录
	 */
	private File getImagesDirectory() {
		// The path is resolved against the external storage root.
		File imagesDirectory = new File(Environment.getExternalStorageDirectory(), ROOT_DIRECTORY + File.separator + "images");
		return mkdirs(imagesDirectory);
	}

	private File getCropDirectory() {
		// The crop folder is nested inside the images folder and is created on demand like it.
		File imagesDirectory = new File(Environment.getExternalStorageDirectory(), ROOT_DIRECTORY + File.separatorChar + "images" + File.separatorChar + "crop");
		return mkdirs(imagesDirectory);
	}

	/**
	 * A constant name means capture and crop temporaries are overwritten by each new one rather
	 * than accumulating.
	 */
	private String generateAccountName() {
		return "temp";
	}

	/**
	 * Only a missing folder is checked: an existing one is returned unchanged, and the mount check
	 * runs only when the folder must be created.
	 */
	private File mkdirs(File file) {
		if (!file.exists()) {
			// 如果sd卡没有装载就无法创建文件了
			if (!FileUtils.isCardMounted()) {
				throw new MediaFileOperationException("SD卡未装载");
			}
			
			file = FileUtils.createFolder(file.getAbsolutePath());
		}
		return file;
	}

	@Override
	public File generateEmptyFile(String folderName, String fileName) {
		// Unlike the image folders, this path is not placed under the external storage root, so it
		// is resolved as a relative path.
		File dir = new File(ROOT_DIRECTORY + File.separatorChar
				+ folderName);
		dir = mkdirs(dir);
		return new File(dir, fileName);
	}

	@Override
	public void deletePhoto(File file) {
		file.delete();
	}
	
	/**
	 * 设置联系人头像
	 */
	@Override
    public void setContactPhoto(Long rawContactId, byte[] img) {
		// Clearing existing photo rows first leaves the raw contact with just the newly inserted
		// photo.
		removeContactPhoto(rawContactId);
		ContentValues values = new ContentValues();
		values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
		// Marks the new row as the contact's default photo.
		values.put(ContactsContract.Data.IS_SUPER_PRIMARY, 1);  
        values.put(ContactsContract.CommonDataKinds.Photo.PHOTO, img);
        values.put(ContactsContract.CommonDataKinds.Photo.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values); 
	}
	
	/**
	 * 删除联系人头像
	 */
	@Override
	public void removeContactPhoto(Long rawContactId) {
		// Matches only photo rows of this raw contact; its other data rows such as phones or
		// emails are left untouched.
		String where = ContactsContract.Data.RAW_CONTACT_ID + "="  + "?" + " AND " +
			   ContactsContract.Data.MIMETYPE + "= " + "?";
		context.getContentResolver().delete(ContactsContract.Data.CONTENT_URI,
				where,
				new String[]{
				String.valueOf(rawContactId),
				ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE
			});
	}

	/**
	 * 获取联系人头像id
	 */
	@Override
	public long getPhotoIdByRawContactId(Long rawContactId) {
		// Reads the PHOTO_ID column from the raw contact's Data rows.
		Cursor cursor = context.getContentResolver().query(
				ContactsContract.Data.CONTENT_URI,
				new String[] { ContactsContract.Data.PHOTO_ID },
				ContactsContract.Data.RAW_CONTACT_ID + " = ?",
				new String[] { String.valueOf(rawContactId) }, null);

		// A single value is taken from the cursor through the helper and unboxed to a primitive
		// long for the caller.
		return CursorTemplate.one(cursor,
				new Transformer<Cursor, Long>() {
					@Override
					public Long transform(Cursor object) {
						return CursorUtils.getLong(object,
								ContactsContract.Data.PHOTO_ID);
					}
				}).longValue();
	}

}
