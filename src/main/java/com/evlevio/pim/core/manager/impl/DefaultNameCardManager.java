/*
 * Keeps the user's own name card and its photo as files in app-private storage, and maintains two
 * "a#b" version strings in sync preferences. generateAndSaveNameCard writes the serialized card,
 * removes the old photo, then copies the contact's photo by raw contact id. findNameCard reads the
 * card back and rebuilds phone labels and emails from their stored types. The upgrade methods
 * raise the first number of a version string, the make-equal methods copy the second number over
 * the first, and syncNamecardVersion sets both numbers at once.
 */
package com.evlevio.pim.core.manager.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.NameCardManager;
import com.evlevio.pim.core.manager.PhotoManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Email;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.utils.BitmapUtils;
import com.evlevio.pim.foundation.lang.utils.IOUtils;
import com.evlevio.pim.foundation.lang.utils.ImageUtils;
import com.evlevio.pim.foundation.lang.utils.SerializationUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DefaultNameCardManager extends BaseManager implements NameCardManager {
    public static final String ROOT_DIRECTORY = "ctpim";
    public static final String MY_NAMECARD_FILE = "mynamecard";
    public static final String MYCARD_PHOTO = "myCardPhoto";
    public static final String SPLASH_ITEM = "splash_item";
    private static final String ROOT = "/ctpim/";
    private static final String NAME = "myphotodate.txt";
    /**
     * Taken from the factory when the object is built; every version method reads and writes
     * through it.
     */
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

    private static File sdcard = Environment.getExternalStorageDirectory();

    @Override
    public Bitmap getMycardPhoto() {
        // The photo bytes are read from the file up to three times. The result is null when the
        // file is missing or empty.
        if (getMycardPhotoDate() != null && getMycardPhotoDate().length > 0) {
            return BitmapFactory.decodeByteArray(getMycardPhotoDate(), 0, getMycardPhotoDate().length);
        }
        return null;
    }

    @Override
    public byte[] getMycardPhotoDate() {
        // Reads the whole file in 1024-byte chunks. A missing file raises FileNotFoundException,
        // an IOException, so the method returns null.
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        InputStream in = null;
        try {
            in = this.context.openFileInput(MYCARD_PHOTO + ".jpg");
            byte[] buffer = new byte[1024];

            int length;
            while (-1 != (length = in.read(buffer, 0, buffer.length)))
                o.write(buffer, 0, length);
            return o.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }

            if (o != null) {
                try {
                    o.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    public void deleteMycard() {
        // Removes both the card file and its photo.
        this.context.deleteFile(MY_NAMECARD_FILE);
        this.deleteMycardPortrait();
    }

    @Override
    public void deleteMycardPortrait() {
        this.context.deleteFile(MYCARD_PHOTO + ".jpg");
    }

    @Override
    public void saveNameCardFile(NameCard nameCard) {
        try {
            // Overwrites the card file; IOException is printed and swallowed.
            FileOutputStream fos = this.context.openFileOutput(MY_NAMECARD_FILE, Context.MODE_PRIVATE);
            ByteArrayInputStream bais = new ByteArrayInputStream(SerializationUtils.serialize(nameCard));
            IOUtils.copy(bais, fos);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void upgradeMyNamecardClientVersion() {
        // For example, "3#5" becomes "4#5", and a blank value becomes "1#0". Text without two
        // numeric parts makes parseInt or the array access throw, and the exception is not caught.
        String syncNameCardVersion = preferenceKeyManager.getSyncSetting().syncNameCardVersion().get();
        if (StringUtils.isNotBlank(syncNameCardVersion)) {
            String[] strs = syncNameCardVersion.split("#");
            int mycardCversion = Integer.parseInt(strs[0]);
            int mycarkversion = Integer.parseInt(strs[1]);
            logger.debug("==syncNameCardVersion==version=%s,===mycardVersionC=%s==mycarkversions=%s==========",
                    syncNameCardVersion, mycardCversion, mycarkversion);
            preferenceKeyManager.getSyncSetting().syncNameCardVersion().set((mycardCversion + 1) + "#"
                    + mycarkversion);
        } else {
            logger.debug("=syncNameCardVersion=set 1#0==");
            preferenceKeyManager.getSyncSetting().syncNameCardVersion().set("1#" + 0);
        }

    }

    @Override
    public void makeNameCardVersionEqual() {
        // For example, "4#5" becomes "5#5". A value that does not split into exactly two parts is
        // left as it is, and a blank one becomes "0#0".
        String syncNameCardVersion = preferenceKeyManager.getSyncSetting().syncNameCardVersion().get();
        if (StringUtils.isNotBlank(syncNameCardVersion)) {
            String[] strs = syncNameCardVersion.split("#");
            if (strs.length == 2) {
                preferenceKeyManager.getSyncSetting().syncNameCardVersion().set(strs[1] + "#"
                        + strs[1]);
            }

        } else {
            logger.debug("=syncNameCardVersion=set 0#0==");
            preferenceKeyManager.getSyncSetting().syncNameCardVersion().set("0#" + 0);
        }

    }

    @Override
    public void makeNameCardPortraitVersionEqual() {
        // Same rule as makeNameCardVersionEqual, applied to the portrait version string.
        String syncNameCardPortraitVersion = preferenceKeyManager.getSyncSetting().syncNameCardPortraitVersion().get();
        if (StringUtils.isNotBlank(syncNameCardPortraitVersion)) {
            String[] strs = syncNameCardPortraitVersion.split("#");
            if (strs.length == 2) {
                preferenceKeyManager.getSyncSetting().syncNameCardPortraitVersion().set(strs[1] + "#"
                        + strs[1]);
            }

        } else {
            logger.debug("=syncNameCardVersion=set 0#0==");
            preferenceKeyManager.getSyncSetting().syncNameCardPortraitVersion().set("0#" + 0);
        }

    }


    @Override
    public void upgradeNamecardPortraitClientVersion() {
        // Same increment as the card version: "2#2" becomes "3#2", and blank becomes "1#0".
        String syncNameCardPortraitVersion = preferenceKeyManager.getSyncSetting().syncNameCardPortraitVersion().get();
        if (StringUtils.isNotBlank(syncNameCardPortraitVersion)) {
            String[] strs = syncNameCardPortraitVersion.split("#");
            int mycardCversion = Integer.parseInt(strs[0]);
            int mycarkversion = Integer.parseInt(strs[1]);
            preferenceKeyManager.getSyncSetting().syncNameCardPortraitVersion().set((mycardCversion + 1) + "#" + mycarkversion);

        } else {
            preferenceKeyManager.getSyncSetting().syncNameCardPortraitVersion().set("1"
                    + "#" + 0);
        }
    }

    @Override
    public void syncNamecardVersion(int nameCardVersion) {
        // For example, 7 is stored as "7#7".
        preferenceKeyManager.getSyncSetting().syncNameCardVersion().set(nameCardVersion + "#" + nameCardVersion);
    }

    @Override
    public void generateAndSaveNameCard(Contact contact) {
        NameCard nameCard = new NameCard();
        nameCard.setContact(contact);
        this.saveNameCardFile(nameCard);
        // The old photo is removed first, so a contact with no raw id or no photo leaves no photo
        // behind.
        this.deleteMycardPortrait();
        PhotoManager photoManager = CoreManagerFactory.getInstance().getPhotoManager();
        // The photo is loaded only for a positive raw contact id.
        if (contact.getRawContactId() != null && contact.getRawContactId() > 0) {
            Bitmap photo = photoManager.loadPhtoByContactRawId(contact.getRawContactId());
            if (photo != null) {
                this.setMycardPhoto(BitmapUtils.toByteArray(photo));
            }
        }
    }

    @Override
    public void setMycardPhoto(Bitmap photo) {
        // This overload writes through the byte array overload under MYCARD_PHOTO + ".jpg", so
        // getMycardPhoto reads what it stores.
        this.setMycardPhoto(BitmapUtils.toByteArray(photo));

    }

    @Override
    public void setMycardPhoto(byte[] photo) {
        FileOutputStream out = null;
        try {

            try {
                // MODE_PRIVATE overwrites any earlier photo. A null array makes photo.length throw
                // NullPointerException, which the two catches do not cover.
                out = this.context.openFileOutput(MYCARD_PHOTO + ".jpg", Context.MODE_PRIVATE);
                out.write(photo, 0, photo.length);
                out.flush();
            } catch (FileNotFoundException notFound) {
                notFound.printStackTrace();
            } catch (IOException ioError) {
                ioError.printStackTrace();
            }

        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public NameCard findNameCard() {
        NameCard object = null;

        try {
            // Any failure, such as a missing file, a wrong class or a null list, is caught below
            // and turns into a null result.
            FileInputStream fis = this.context.openFileInput(MY_NAMECARD_FILE);
            object = (NameCard) SerializationUtils.deserialize(fis);
            if (object.getContact() != null) {

                List<Phone> phones = object.getContact().getPhones();
                for (Phone phone : phones) {
                    // Each phone's label is recomputed from its stored type.
                    phone.getCategory().setLabel(Phone.Type.valueof(phone.getCategory().getType()));
                }

                List<Email> emails = new ArrayList<Email>();
                for (Email e : object.getContact().getEmails()) {
                    // Emails are rebuilt into a new list so each label follows the current
                    // Email.Type descriptions.
                    emails.add(buildEmail(e.getCategory().getType(), e.getCategory().getLabel(), e.getAddress()));
                }
                object.getContact().setEmails(emails);
            }


        } catch (Exception e) {
            logger.debug("nameCard not exist!!!");
            return null;
        }

        return object;
    }

    /**
     * Uses the description of the first Email.Type with a matching value. Otherwise it keeps the
     * stored label, or a fixed fallback label when the stored one is blank.
     */
    private Email buildEmail(int type, String label, String address) {
        for (Email.Type tt : Email.Type.values()) {
            if (tt.getValue() == type) {
                return new Email(new Category(type, tt.getDesc()), address);
            }
        }
        return new Email(new Category(type, StringUtils.isBlank(label) ? "其他邮箱" : label), address);
    }
}
