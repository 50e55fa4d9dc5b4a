/*
 * Contract for the user's own name card: saving and finding it, building it from a Contact,
 * deleting it, handling its photo, and keeping client versions of the card and its portrait in
 * step.
 */
package com.evlevio.pim.core.manager;

import android.graphics.Bitmap;

import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.contact.Contact;

public interface NameCardManager {

    public void saveNameCardFile(NameCard nameCard);

    public NameCard findNameCard();

    public void generateAndSaveNameCard(Contact contact);

    public void upgradeMyNamecardClientVersion();

    public void deleteMycard();

    /**
     * The photo setter is overloaded for raw bytes and for a Bitmap; getMycardPhotoDate and
     * getMycardPhoto are the matching readers.
     */
    public void setMycardPhoto(byte[] data);

    public byte[] getMycardPhotoDate();

    public Bitmap getMycardPhoto();
    
    public void setMycardPhoto(Bitmap photo);

    public void syncNamecardVersion(final int code);
    
	public void makeNameCardVersionEqual();
	
	public void makeNameCardPortraitVersionEqual();
	
	public void upgradeNamecardPortraitClientVersion();

	public void deleteMycardPortrait();
}
