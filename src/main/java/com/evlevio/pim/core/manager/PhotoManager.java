/*
 * Contract for contact photos: set them from a Uri or bytes, load them as Bitmap by id, raw id or
 * Contact, remove them by raw id, and load them all into a map keyed by Long.
 */
package com.evlevio.pim.core.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.evlevio.pim.foundation.lang.model.contact.Contact;

import java.util.Map;

public interface PhotoManager {
    public void setContactPhoto(Long id, Uri path);

    public void setContactPhoto(Long id, byte[] data);

    public Bitmap loadPhoto(Context ctx, long id);

    public Bitmap loadPhtoByContactRawId(long id);

    public Bitmap loadPhoto(Context ctx, Contact c);

    public void removeContactPhoto(Long rawId);

	public Map<Long, Bitmap> loadAllPhotoMaps();

}
