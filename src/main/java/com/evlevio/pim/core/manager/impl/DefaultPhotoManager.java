/*
 * Reads and writes contact photos through the Android contacts provider. A write first deletes
 * every photo row of the raw contact, then inserts one new photo row marked super primary. The Uri
 * variant decodes an image through the media store, converts it to bytes and goes down the same
 * path. Readers either query the Data table and decode the photo blob with BitmapFactory, or open
 * a contact's photo stream by contact id.
 */
package com.evlevio.pim.core.manager.impl;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.MediaStore.Images.Media;

import com.evlevio.pim.core.manager.PhotoManager;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.utils.BitmapUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class DefaultPhotoManager extends BaseManager implements PhotoManager {

    /**
     * Removing first leaves a raw contact with one photo row after each call. IS_SUPER_PRIMARY
     * marks the new row as the default of its kind for the aggregated contact.
     */
    @Override
    public void setContactPhoto(Long rawContactId, byte[] data) {
        removeContactPhoto(rawContactId);

        ContentValues values = new ContentValues();
        values.put(Data.RAW_CONTACT_ID, rawContactId);
        values.put(Data.IS_SUPER_PRIMARY, 1);
        values.put(Photo.PHOTO, data);
        values.put(Data.MIMETYPE, Photo.CONTENT_ITEM_TYPE);
        context.getContentResolver().insert(Data.CONTENT_URI, values);
    }

    @Override
    public void removeContactPhoto(Long rawContactId) {
        ContentResolver contentResolver = context.getContentResolver();
        String selection = Data.RAW_CONTACT_ID + "=? AND " + Data.MIMETYPE + "= ?";
        String[] selectionArgs = new String[] { String.valueOf(rawContactId), Photo.CONTENT_ITEM_TYPE };
        contentResolver.delete(Data.CONTENT_URI, selection, selectionArgs);
    }

    /**
     * A failure while loading or converting the image is printed and swallowed before anything is
     * removed, so the existing photo stays.
     */
    @Override
    public void setContactPhoto(Long rawContactId, Uri contactUri) {
        try {
            Bitmap bitmap = Media.getBitmap(contentResolver, contactUri);
            byte[] data = BitmapUtils.toByteArray(bitmap);               
            setContactPhoto(rawContactId, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries every Data row of the raw contact and keeps only the photo rows; when several match,
     * the last one visited wins. Column 1 is Photo.PHOTO from the projection. Returns null when no
     * photo row exists or the bytes do not decode.
     */
    @Override
    public Bitmap loadPhtoByContactRawId(long rawId) {
        ContentResolver resolver = contentResolver;
        final Bitmap[] bitmaps = new Bitmap[1];
        Cursor cursor = resolver.query(Data.CONTENT_URI, 
                new String[] { Data.MIMETYPE, Photo.PHOTO }, Data.RAW_CONTACT_ID+"=?", new String[] { String.valueOf(rawId)}, null);
        
        CursorTemplate.each(cursor, new Closure<Cursor>() {

            @Override
            public boolean execute(Cursor cursor) {
                if (Photo.CONTENT_ITEM_TYPE.equals(CursorUtils.getString(cursor, Data.MIMETYPE))) {
                    byte[] blobBytes = cursor.getBlob(1);
                    ByteArrayInputStream inStream = new ByteArrayInputStream(blobBytes);
                    Bitmap bitmap = BitmapFactory.decodeStream(inStream);
                    bitmaps[0] = bitmap;
                }
                return true;
            }
        });
        return bitmaps[0];
    }

    /**
     * Scans the Data table with no selection and keys the map by column 2, RAW_CONTACT_ID. Rows
     * whose bytes do not decode, or whose id is not positive, are skipped. A later photo row for
     * the same raw contact overwrites an earlier one.
     */
    @Override
    public Map<Long, Bitmap> loadAllPhotoMaps() {
        ContentResolver resolver = contentResolver;
        final Map<Long, Bitmap> dataMap = new HashMap<Long, Bitmap>();
        Cursor cursor = resolver.query(Data.CONTENT_URI, 
                new String[] { Data.MIMETYPE, Photo.PHOTO, Data.RAW_CONTACT_ID }, null, null, null);
        
        CursorTemplate.each(cursor, new Closure<Cursor>() {

            @Override
            public boolean execute(Cursor cursor) {
                if (Photo.CONTENT_ITEM_TYPE.equals(CursorUtils.getString(cursor, Data.MIMETYPE))) {
                    byte[] blobBytes = cursor.getBlob(1);
                    ByteArrayInputStream inStream = new ByteArrayInputStream(blobBytes);
                    Bitmap bitmap = BitmapFactory.decodeStream(inStream);
                    long rawContactId = cursor.getLong(2);
                    if(bitmap == null || rawContactId <= 0){
                        return true;
                    }
                    dataMap.put(rawContactId, bitmap);
                }
                return true;
            }
        });
        return dataMap;
    }

    /**
     * Needs a contact id and photoId >= 0 here, but the overload it calls returns null for photoId
     * 0, so only a positive photo id leads to a lookup. The photo itself is fetched by contact id;
     * photoId only decides whether the call is made.
     */
    @Override
    public Bitmap loadPhoto(Context context, Contact contact) {
        if (contact != null && contact.getContactId() != null && contact.getPhotoId() >= 0){
            return loadPhoto(context, contact.getPhotoId(), contact.getContactId());
        } else {
            return null;
        }
    }

    /**
     * openContactPhotoInputStream returns null when the contact has no photo, which gives a null
     * Bitmap.
     */
    @Override
    public Bitmap loadPhoto(Context context, long contactId) {
        Uri uri = ContentUris.withAppendedId(Contacts.CONTENT_URI, contactId);
        InputStream inputStream = Contacts.openContactPhotoInputStream(context.getContentResolver(), uri);
        return inputStream == null ? null : BitmapFactory.decodeStream(inputStream);
    }

    public Bitmap loadPhoto(Context context, int photoId, long contactId) {
        if (photoId <= 0){
            return null;
        }
        if (photoId < 0){
            return null;
        }
        Uri uri = ContentUris.withAppendedId(Contacts.CONTENT_URI, contactId);
        InputStream inputStream = Contacts.openContactPhotoInputStream(context.getContentResolver(), uri);
        return inputStream == null ? null : BitmapFactory.decodeStream(inputStream);
    }
}
