package com.evlevio.pim.manager;

import android.graphics.Bitmap;

import com.britero.foundation.share.model.NameCard;

import java.io.File;

/**
 * Contract for media files: the user's own card photo and portrait, temporary capture and crop
 * image files, contact photos, bitmap saving and name card storage.
 */
public interface MediaFileManager {

    public void setMycardPhoto(Bitmap headPortrait);

    public void deleteMycardPortrait();

    public Bitmap getMycardPhoto();

    /**
     * Returns a File for a captured image. generateCropImageFile takes a name for its file.
     */
    public File generateCaptureImageFile();

    public File generateCropImageFile(String name);

    public void deleteMycard();

    public void setContactPhoto(Long contactId, byte[] photo);

    public void removeContactPhoto(Long id);

    public NameCard findNameCard();

    public void saveBitmap(String name, Bitmap data);

    /**
     * Deletes the given temporary photo file.
     */
    public void deletePhoto(File tempFile);

    public void saveNameCardFile(NameCard myCardImportInfo);


}
