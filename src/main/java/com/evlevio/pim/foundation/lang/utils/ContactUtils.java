/*
 * Helpers for the contact model: choosing a contact's primary phone and display name, loading
 * contact photos from the Android contacts provider, and assorted string, enum and group-name
 * conversions. getName falls back through display name, then nickname, then getPrimaryPhone, which
 * builds on hasPhone, hasExactlyOnePhone and getPhone. The photo loaders build a contacts content
 * URI from the contact id and decode whatever stream the provider returns. The static
 * systemGroupNames map is filled once in the class initializer and read by getGroupNameTranslate.
 */
package com.evlevio.pim.foundation.lang.utils;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;

import com.evlevio.pim.foundation.lang.Predicate;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.message.MessageThread;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ContactUtils {

	/**
	 * True only for a non-null phone collection holding exactly one entry; a null collection
	 * counts as "no phone" rather than throwing.
	 */
	public static boolean hasExactlyOnePhone(Contact contact) {
		return contact.getPhones() != null && contact.getPhones().size() == 1;
	}

	public static boolean hasPhone(Contact contact) {
		return contact.getPhones() != null && contact.getPhones().size() > 0;
	}

	/**
	 * Selects, through CollectionUtils.one, a phone whose category type equals the argument; each
	 * phone must have a non-null category because getCategory() is called on it.
	 */
	public static Phone getPhone(Contact contact,
			final int phoneSavingTypePhoneType) {
		return CollectionUtils.one(contact.getPhones(), new Predicate<Phone>() {

			@Override
			public boolean eval(Phone it) {
				return it.getCategory().getType() == phoneSavingTypePhoneType;
			}
		});
	}

	/**
	 * With several phones the search tries category type 2, then 1, then 3, and finally takes the
	 * first phone the collection's iterator yields. For example, phones of types 7 and 1 give the
	 * type-1 phone. Returns null only when the contact has no phones.
	 */
	public static Phone getPrimaryPhone(Contact contact) {
		Phone phone = null;

		if (hasPhone(contact)) {
			if (hasExactlyOnePhone(contact)) {
				// A single phone is returned whatever its category.
				phone = contact.getPhones().iterator().next();
			} else {
				phone = getPhone(contact, 2);

				if (phone == null) {
					phone = getPhone(contact, 1);
				}

				if (phone == null) {
					phone = getPhone(contact, 3);
				}

				if (phone == null) {
					phone = contact.getPhones().iterator().next();
				}
			}
		}

		return phone;

	}

	/**
	 * Returns the first recipient, or an empty string when the thread, its recipient array, or
	 * that array's contents are missing.
	 */
	public static String getPhoneNumber(MessageThread m) {
		if (m == null || m.getRecipient() == null || m.getRecipient().length <= 0) {
			return "";
		} else {
			return m.getRecipient()[0];
		}
	}
	
	
	/**
	 * Returns null without querying the provider when the contact id is missing or the photo id is
	 * negative; otherwise the boxed contact id is unboxed for the lookup.
	 */
	public static Bitmap loadPhoto(Context context, Contact contact) {
		if(contact == null || contact.getContactId()==null ||contact.getPhotoId()<0){
			return null;
		}
		return loadPhoto(context, contact.getPhotoId(), contact.getContactId());
	}

	/**
	 * Photo lookup is keyed by the contact id; photoId only acts as a gate.
	 */
	public static Bitmap loadPhoto(Context context, int photoId, long contactID) {
		if (photoId < 0) {
			return null;
		}
		Bitmap bm = null;
		// Builds a contacts/<id> URI; openContactPhotoInputStream returns null when the contact
		// has no photo, which leaves the bitmap null.
		Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactID);
		InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(
				context.getContentResolver(), uri);
		if (input != null) {
			bm = BitmapFactory.decodeStream(input);
			// The stream is closed once decoding finishes; a stream that cannot be decoded still
			// yields a null bitmap.
			IOUtils.closeQuietly(input);
		}
		return bm;
	}

	/**
	 * Fallback order: display name, then nickname, then primary phone number, then "". For
	 * example, a blank display name with nickname "Bo" gives "Bo". getPrimaryPhone cannot return
	 * null here because hasPhone has already passed.
	 */
	public static String getName(Contact contact) {
		if (StringUtils.isNotBlank(contact.getDisplayName())) {
			return contact.getDisplayName();
		}
		if (contact.getName() != null
				&& StringUtils.isNotBlank(contact.getName().getNickName())) {
			return contact.getName().getNickName();
		}

		if (hasPhone(contact)) {
			return getPrimaryPhone(contact).getNumber();
		}

		return "";
	}

	/**
	 * Uses name(), so the result ignores any toString() override; enumToArrayString below uses
	 * toString() instead. Both return null, not an empty array, for null or empty input.
	 */
	public static String[] enumNameToArrayString(Enum[] list) {

		if (list == null || list.length <= 0) {
			return null;
		}
		String[] temp = new String[list.length];
		for (int i = 0; i < list.length; i++) {
			temp[i] = list[i].name();
		}
		return temp;
	}

	public static String[] enumToArrayString(Enum[] list) {
		if (list == null || list.length <= 0) {
			return null;
		}
		String[] temp = new String[list.length];
		for (int i = 0; i < list.length; i++) {
			temp[i] = list[i].toString();
		}
		return temp;
	}

	/**
	 * Only the ASCII space is removed; tabs and other whitespace stay.
	 */
	public static String replaceBlank(String str) {
		return str.replace(" ", "");
	}

	public static String replaceComma(String str) {
		return StringUtils.replace(str, ",", "");
	}

	/**
	 * Bitmap转byte[]
	 */
	public static byte[] BitmapToBytes(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 has no effect on the output.
		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}

	/**
	 * Returns the first charset, in the order GB2312, ISO-8859-1, UTF-8, GBK, whose
	 * encode-then-decode round trip reproduces str exactly. An exception for a charset is
	 * swallowed and the next one is tried, and the result is "" if none matches. Plain ASCII such
	 * as "abc" always gives "GB2312" because it is checked first.
	 */
	public static String getEncoding(String str) {
		try {
			if (str.equals(new String(str.getBytes("GB2312"), "GB2312"))) {
				return "GB2312";
			}

		} catch (Exception exception) {
		}
		try {
			if (str.equals(new String(str.getBytes("ISO-8859-1"),
					"ISO-8859-1"))) {
				return "ISO-8859-1";
			}

		} catch (Exception exception1) {
		}
		try {
			if (str.equals(new String(str.getBytes("UTF-8"), "UTF-8"))) {
				return "UTF-8";
			}

		} catch (Exception exception2) {
		}
		try {
			if (str.equals(new String(str.getBytes("GBK"), "GBK"))) {
				return "GBK";
			}

		} catch (Exception exception3) {
		}
		return "";

	}

	/**
	 * Keeps only the digits 0-9 and spaces. For example, "+86 (10) 123-4" becomes "86 10 1234".
	 * Blank input gives "".
	 */
	public static String replaceSpecialChar(String str) {
		if (StringUtils.isBlank(str)) {
			return "";
		}
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < str.length(); i++) {
			char ch = str.charAt(i);
			if ("0123456789 ".indexOf(ch) > -1) {
				result.append(ch);
			}
		}
		return result.toString();
	}

	/**
	 * 根据A字符串B，分割成C数组
	 * 
	 * @param pSrc
	 *            源字符串
	 * @param pSep
	 *            分隔字符串
	 * @return C数组
	 * 
	 * */
	public static String[] splitStr(String pSrc, String pSep) {

		// Each character is compared with pSep as a one-character string, so only a
		// single-character separator can ever match. Traces: "a,b," gives [a, b]; "a,,b" gives [a,
		// "", b]; ",a" gives ["", a]; "," gives [""]; an empty pSrc gives an empty array.
		List<Object> reList = new ArrayList<Object>();

		int n = 0;

		int start = 0;

		for (int i = 0; i < pSrc.length(); i++) {

			// The last character is handled separately so the final segment is flushed; a trailing
			// separator closes the segment without adding an empty element after it.
			if (i == pSrc.length() - 1) {
				if (!pSep.equals(pSrc.charAt(i) + "")) {
					reList.add(pSrc.substring(start, i + 1));

				} else {

					reList.add(pSrc.substring(start, i));
				}
			} else {
				if (pSep.equals(pSrc.charAt(i) + "")) {

					reList.add(pSrc.substring(start, i));
					start = i + 1;

				}
			}

		}

		String[] rArray = new String[reList.size()];

		for (int j = 0; j < reList.size(); j++) {

			rArray[j] = (String) reList.get(j);

		}

		return rArray;

	}

	/**
	 * Each entry is cleaned by replaceSpecialChar, and entries left empty are dropped. For
	 * example, "--" disappears while "1-2" becomes "12".
	 */
	public static List<String> replaceNULLNumber(List<String> noReplaceNumbers) {
		List<String> replaceNumbers = new ArrayList<String>();
		for (String number : noReplaceNumbers) {
			String temp = replaceSpecialChar(number);
			if (StringUtils.isNotEmpty(temp)) {
				replaceNumbers.add(temp);
			}

		}
		return replaceNumbers;
	}

	/**
	 * Unlike hasPhone, this requires a non-null phone collection. It stops at the first phone
	 * whose label matches.
	 */
	public static boolean isVPNPhone(Contact contact) {
		Iterator<Phone> phoneItr = contact.getPhones().iterator();
		while (phoneItr.hasNext()) {
			Phone phone = phoneItr.next();
			if (isVPNPhone(phone)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Exact label equality with the label that DefinitionUtils.findVPNCategory assigns.
	 */
	public static boolean isVPNPhone(Phone phone) {
		return StringUtils.equals(phone.getCategory().getLabel(),
				"个人手机");
	}

	public static boolean refreshUI = false;

	/**
	 * Keys are lowercase and cover both "system group: x" forms and bare names. coworkers,
	 * colleagues and work share one value, as do classmate and classmates.
	 */
	public static HashMap<String, String> systemGroupNames = new HashMap<String, String>();

	static {
		systemGroupNames.put(
				"system group: frequent contacts",
				"经常联系(系统)");
		systemGroupNames.put(
				"system group: partners", "合作伙伴(系统)");
		systemGroupNames.put("system group: favorite",
				"收藏夹(系统)");
		systemGroupNames.put(
				"system group: coworkers", "同事(系统)");
		systemGroupNames.put(
				"system group: colleagues", "同事(系统)");
		systemGroupNames.put("system group: family",
				"家人(系统)");
		systemGroupNames.put("system group: friends",
				"朋友(系统)");
		systemGroupNames.put(
				"system group: classmate", "同学(系统)");

		systemGroupNames.put(
				"system group: my contacts",
				"我的联系人(系统)");

		systemGroupNames.put("frequent contacts", "经常联系");
		systemGroupNames.put("partners", "合作伙伴");
		systemGroupNames.put("favorite", "收藏夹");
		systemGroupNames.put("coworkers", "同事");
		systemGroupNames.put("colleagues", "同事");
		systemGroupNames.put("work", "同事");
		systemGroupNames.put("family", "家人");
		systemGroupNames.put("friends", "朋友");
		systemGroupNames.put("classmate", "同学");
		systemGroupNames.put("classmates", "同学");
		systemGroupNames.put("vip", "重要人士");
	}

	/**
	 * Lowercases the input and compares it with each key in turn, which amounts to a map lookup on
	 * the lowercased name. "Family" maps to the value stored under "family". An unmatched name
	 * comes back unchanged in its original case, and blank input gives "".
	 */
	public static String getGroupNameTranslate(String originalGroupName) {
		if (StringUtils.isBlank(originalGroupName)) {
			return "";
		}
		Set<String> keys = systemGroupNames.keySet();
		for (Iterator<String> it = keys.iterator(); it.hasNext();) {
			String subKey = it.next();
			if (originalGroupName.toLowerCase().equals(subKey)) {
				originalGroupName = systemGroupNames.get(subKey);
				return originalGroupName;
			}
		}
		return originalGroupName;
	}

	/**
	 * Reads the full-size display photo through contacts/<id>/display_photo. inSampleSize 1
	 * decodes at full resolution. When no display photo exists, openAssetFileDescriptor throws
	 * FileNotFoundException, an IOException, so the method prints it and returns null.
	 */
	@TargetApi(Build.VERSION_CODES.ECLAIR)
	public static Bitmap loadPhoto(Context context, long contactId) {
		Uri contactUri = ContentUris.withAppendedId(
				ContactsContract.Contacts.CONTENT_URI, contactId);
		Uri photoUri = Uri.withAppendedPath(contactUri,
				ContactsContract.Contacts.Photo.DISPLAY_PHOTO);
		try {
			InputStream iStream = context.getContentResolver()
					.openAssetFileDescriptor(photoUri, "r").createInputStream();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 1;
			InputStream input = ContactsContract.Contacts
					.openContactPhotoInputStream(context.getContentResolver(),
							contactUri);
			return iStream == null ? null : BitmapFactory.decodeStream(
					iStream, null, options);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
}
