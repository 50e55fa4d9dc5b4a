/*
 * Helpers over the contact model for the Android side: they test for phones, pick one phone by
 * category, load a photo through the contacts content provider, and map known group names to
 * display labels. getPrimaryPhone builds on the three phone helpers. The Contact photo overload
 * checks ids before handing off to the photo-id overload, and both id-based overloads open, decode
 * and close the provider stream the same way.
 */
package com.galdador.foundation.utils;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;

import com.galdador.foundation.lang.Predicate;
import com.galdador.foundation.lang.utils.CollectionUtils;
import com.galdador.foundation.lang.utils.StringUtils;
import com.galdador.pimserver.model.Contact;
import com.galdador.pimserver.model.Phone;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;

public class ContactUtils {

	/**
	 * Keys are kept lower case because getGroupNameTranslate lowercases its input before
	 * comparing, so a key with capitals would never match.
	 */
	public static HashMap<String, String> systemGroupNames = new HashMap<String, String>();

	static {
		systemGroupNames.put("system group: frequent contacts", "经常联系(系统)");
		systemGroupNames.put("system group: partners", "合作伙伴(系统)");
		systemGroupNames.put("system group: favorite", "收藏夹(系统)");
		systemGroupNames.put("system group: coworkers", "同事(系统)");
		systemGroupNames.put("system group: colleagues", "同事(系统)");
		systemGroupNames.put("system group: family", "家人(系统)");
		systemGroupNames.put("system group: friends", "好友(系统)");
		systemGroupNames.put("system group: classmate", "同学(系统)");
		systemGroupNames.put("system group: my contacts", "我的联系人(系统)");
		systemGroupNames.put("frequent contacts", "经常联系");
		systemGroupNames.put("partners", "合作伙伴");
		systemGroupNames.put("favorite", "收藏夹");
		systemGroupNames.put("coworkers", "同事");
		systemGroupNames.put("colleagues", "同事");
		systemGroupNames.put("work", "同事");
		systemGroupNames.put("family", "家人");
		systemGroupNames.put("friends", "好友");
		systemGroupNames.put("classmate", "同学");
		systemGroupNames.put("classmates", "同学");
		systemGroupNames.put("vip", "重要人士");
	}

	public static boolean hasExactlyOnePhone(Contact contact) {
		return contact.getPhones() != null && contact.getPhones().size() == 1;
	}

	public static boolean hasPhone(Contact contact) {
		return contact.getPhones() != null && contact.getPhones().size() > 0;
	}

	/**
	 * Category type ints are compared with ==. CollectionUtils.one decides which phone comes back
	 * when none or several match.
	 */
	public static Phone getPhone(Contact contact, final int type) {
		return CollectionUtils.one(contact.getPhones(), new Predicate<Phone>() {
			@Override
			public boolean eval(Phone entity) {
				return entity.getCategory().getType() == type;
			}
		});
	}

	public static Phone getPrimaryPhone(Contact contact) {
		Phone phone = null;
		if (hasPhone(contact)) {
			// A lone phone is returned without checking its category, and with no phones the
			// method returns null.
			if (hasExactlyOnePhone(contact)) {
				phone = contact.getPhones().iterator().next();
			} else {
				// prefer category type 2, then 1, then 3, else the first phone
				phone = getPhone(contact, 2);
				if (phone == null) {
					phone = getPhone(contact, 1);
					if (phone == null) {
						phone = getPhone(contact, 3);
						if (phone == null) {
							phone = contact.getPhones().iterator().next();
						}
					}
				}
			}
		}
		return phone;
	}

	public static Bitmap loadPhoto(Context context, Contact contact) {
		Bitmap bitmap = null;
		// A negative photo id passes this test but fails the photoId > 0 test in the overload, so
		// -1 also gives null.
		if (contact.getContactId() != null && contact.getPhotoId() != 0) {
			bitmap =
					ContactUtils.loadPhoto(context, contact.getPhotoId(),
							contact.getContactId());
		}
		return bitmap;
	}

	public static Bitmap loadPhoto(Context context, int photoId, long contactId) {
		Bitmap bitmap = null;

		if (photoId > 0) {
			final Uri uri =
					ContentUris.withAppendedId(
							ContactsContract.Contacts.CONTENT_URI, contactId);
			// The stream is found by contact id, and photoId only decides whether to try. The
			// provider gives null when the contact has no photo.
			final InputStream input =
					ContactsContract.Contacts.openContactPhotoInputStream(
							context.getContentResolver(), uri);
			if (input != null) {
				try {
					bitmap = BitmapFactory.decodeStream(input);
				} finally {
					closeQuietly(input);
				}
			}
		}
		return bitmap;
	}

	/**
	 * There is no photo id check here. Null comes back when the provider has no stream or
	 * BitmapFactory cannot decode it.
	 */
	public static Bitmap loadPhoto(final Context context, long contactId) {
		final Uri uri =
				ContentUris.withAppendedId(
						ContactsContract.Contacts.CONTENT_URI, contactId);
		final InputStream input =
				ContactsContract.Contacts.openContactPhotoInputStream(
						context.getContentResolver(), uri);
		if (input == null) {
			return null;
		}
		try {
			return BitmapFactory.decodeStream(input);
		} finally {
			closeQuietly(input);
		}
	}

	/**
	 * Swallowing the close failure keeps it from replacing the decoded bitmap, or a decode
	 * exception, in the callers' finally blocks.
	 */
	private static void closeQuietly(InputStream input) {
		try {
			input.close();
		} catch (IOException e) {
			// ignore
		}
	}

	public static String getGroupNameTranslate(String groupName) {
		if (!StringUtils.isBlank(groupName)) {
			// Matching lowercases with the default locale and then needs an exact key, so 'Family'
			// is translated but ' family' is not. Unmatched names come back unchanged, and blank
			// ones come back as an empty string.
			for (String key : systemGroupNames.keySet()) {
				if (groupName.toLowerCase().equals(key)) {
					return systemGroupNames.get(key);
				}
			}
			return groupName;
		} else {
			return "";
		}
	}
}
