/*
 * Declares the operations for building, loading, saving and deleting image files under the app's
 * storage folders, and for reading, replacing and removing a raw contact's photo row in the system
 * contacts store.
 */
package com.evlevio.pim.media.manager;

import android.graphics.Bitmap;

import java.io.File;

public interface MediaFileManager {

	/**
	 * 生成一个File用于保存拍照图片。<br>
	 * 不会创建物理文件。
	 */
	public File generateCaptureImageFile();

	/**
	 * 生成一个File用于保存剪切图片。<br>
	 * 不会创建物理文件。
	 */
	public File generateCropImageFile();
	
	/**
	 * 生成一个可以进行剪切的图片File
	 */
	public File generateCropImageFile(String Id);

	/**
	 * 加载指定帐号的Bitmap
	 */
	public Bitmap loadPhoto(String idString);

	/**
	 * 加载指定帐号剪切过的Bitmap
	 */
	public Bitmap loadCropPhoto(String idString);

	/**
	 * 保存截取后的图片
	 */
	public void saveBitmap(String idString,Bitmap bitmap);

	/**
	 * 删除缓存图片文件
	 */
	public void deletePhoto(File file);

	/*
	 * 生产一个空的File对象
	 * @param folderName folderName 相对于系统自定义的机身和sd卡的根目录的名字
	 * @param fileName 要生产的File的名字
	 */
	public File generateEmptyFile(String folderName,String fileName);
	
	public void removeContactPhoto(Long rawContactId);

    /**
     * The byte array is stored as the photo data itself; the implementation clears existing photo
     * rows first.
     */
    public void setContactPhoto(Long rawContactId, byte[] img);

    public long getPhotoIdByRawContactId(Long rawContactId);
    
}
