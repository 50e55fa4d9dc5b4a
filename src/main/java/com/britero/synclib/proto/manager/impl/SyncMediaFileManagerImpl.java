/*
 * Stores the user's own card portrait and serialized name card as private app files, and manages a
 * raw contact's photo row in the contacts provider. The portrait methods share one file name,
 * MYCARD_PHOTO plus ".jpg". The name card methods share MY_NAMECARD_FILE. All of these files are
 * opened through the context field. Contact photos go through the ContactsContract Data table,
 * where setting a photo first deletes any existing photo row so that one remains per raw contact.
 */
package com.britero.synclib.proto.manager.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.ContactsContract;

import com.britero.foundation.share.model.NameCard;
import com.britero.foundation.sqlite.CursorTemplate;
import com.britero.foundation.sqlite.CursorUtils;
import com.britero.foundation.utils.IOUtils;
import com.britero.synclib.manager.BaseManager;
import com.britero.synclib.proto.manager.SyncMediaFileManager;
import com.galdador.foundation.apache.lang.SerializationUtils;
import com.galdador.foundation.lang.Transformer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Class Description<br>
 * 同步多媒体文件实现
 */
public class SyncMediaFileManagerImpl extends BaseManager implements SyncMediaFileManager {

    /**
     * 名片头像文件名
     */
    public static final String MYCARD_PHOTO = "myCardPhoto";
    /**
     * 名片文件名
     */
    public static final String MY_NAMECARD_FILE = "mynamecard";
    /**
     * 多媒体文件存放路径
     */
    public static final String ROOT_DIRECTORY = "ctpim";

    @Override
    public void setMycardPhoto(Bitmap bitmap) {
        try {
            // Opening in MODE_PRIVATE replaces any existing file before the null check, so a null
            // bitmap leaves an empty file, which getMycardPhoto then decodes to null.
            OutputStream os = context.openFileOutput(MYCARD_PHOTO + ".jpg", Context.MODE_PRIVATE);
            if (bitmap != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The bitmap is encoded at quality 100 into memory, then copied byte for byte into
                // the file stream.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                InputStream input = new ByteArrayInputStream(baos.toByteArray());

                IOUtils.copy(input, os);
                os.flush();
                os.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Bitmap getMycardPhoto() {
        Bitmap bitmapOrg = null;
        InputStream inputStream;
        try {
            // A missing file makes openFileInput throw FileNotFoundException, which the
            // IOException catch swallows, so the method returns null.
            inputStream = context.openFileInput(MYCARD_PHOTO + ".jpg");
            if (inputStream == null) {
                return bitmapOrg;
            }
            // decodeStream also yields null when the stored bytes are not a decodable image.
            bitmapOrg = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {

        }
        return bitmapOrg;
    }

    @Override
    public void setContactPhoto(Long rawContactId, byte[] bytes) {
        // Deleting first keeps a single photo data row for the raw contact instead of adding
        // another one on each call.
        removeContactPhoto(rawContactId);

        ContentValues values = new ContentValues();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        // IS_SUPER_PRIMARY set to 1 marks this row as the default photo.
        values.put(ContactsContract.Data.IS_SUPER_PRIMARY, 1);
        values.put(ContactsContract.CommonDataKinds.Photo.PHOTO, bytes);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);

        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);

    }

    @Override
    public void removeContactPhoto(Long rawContactId) {
        // Matches only rows of the photo mimetype for this raw contact, leaving its other data
        // rows in place.
        context.getContentResolver().delete(ContactsContract.Data.CONTENT_URI, ContactsContract.Data.RAW_CONTACT_ID + "=? AND " + ContactsContract.Data.MIMETYPE
                + "= ?", new String[]{String.valueOf(rawContactId), ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE});
    }

    @Override
    public Long getPhotoIdByRawContactId(Long rawContactId) {
        Cursor cursor = context.getContentResolver().query(
                ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.PHOTO_ID},
                ContactsContract.Data.RAW_CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + "= ?",
                new String[]{String.valueOf(rawContactId), ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE}, null);
        // The transformer reads PHOTO_ID from the cursor row, and CursorTemplate.one turns the
        // query result into the returned Long.
        return CursorTemplate.one(cursor, new Transformer<Cursor, Long>() {
            @Override
            public Long transform(Cursor cursor) {
                return CursorUtils.getLong(cursor, ContactsContract.CommonDataKinds.Phone.PHOTO_ID);
            }
        });
    }

    @Override
    public void deleteMycard() {
        // Removes the serialized card first, then the portrait file; deleteFile returns false for
        // a missing name, and that result is ignored.
        context.deleteFile(MY_NAMECARD_FILE);
        deleteMycardPortrait();
    }

    @Override
    public void deleteMycardPortrait() {
        context.deleteFile(MYCARD_PHOTO + ".jpg");
    }

    @Override
    public void saveNameCardFile(NameCard myNameCard) {
        try {
            OutputStream os = context.openFileOutput(MY_NAMECARD_FILE, Context.MODE_PRIVATE);
            // The whole card is serialized into a byte array and then copied into the private
            // file, overwriting any earlier card.
            InputStream is = new ByteArrayInputStream(SerializationUtils.serialize(myNameCard));
            IOUtils.copy(is, os);
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public NameCard findNameCard() {
        NameCard myNamecard = null;
        try {
            InputStream fis = context.openFileInput(MY_NAMECARD_FILE);
            // Any failure, such as a missing file or bytes that do not deserialize to a NameCard,
            // is caught and leaves the result null.
            myNamecard = (NameCard) SerializationUtils.deserialize(fis);
        } catch (Exception e) {

        }
        return myNamecard;
    }
}
