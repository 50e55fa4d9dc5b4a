/*
 * Saves and reads the name card and the Mycard photo as a Bitmap, and deletes the Mycard or its
 * portrait. It also sets or removes a contact's photo bytes by raw contact id.
 */
package com.britero.synclib.proto.manager;

import android.graphics.Bitmap;

import com.britero.foundation.share.model.NameCard;

public interface SyncMediaFileManager {

	void saveNameCardFile(NameCard nameCard) ;
	
	NameCard findNameCard();
	
	Bitmap getMycardPhoto();
	
	void setMycardPhoto(Bitmap bitmap);
	
	void deleteMycard();
	
	void deleteMycardPortrait();
	
	Long getPhotoIdByRawContactId(Long id);
	
	void setContactPhoto(Long rawContactId, byte[] photo);
	
	void removeContactPhoto(Long rawContactId);
}
