/*
 * Static helpers over the shared Contact model: they pick a contact's primary phone, display name
 * and typed address or website, load its photo from the Android contacts provider, translate group
 * names through a lookup table, and convert bitmaps, enums and strings. The type codes passed to
 * getAddress and getWebsite (1, 2, 4, 5) and the phone codes tried by getPrimaryPhone are numbers
 * that DefinitionUtils.findCategoriesByType also lists. systemGroupNames is filled by the static
 * block when the class loads and is then read by getGroupNameTranslate.
 */
package com.britero.foundation.utils;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;

import com.britero.foundation.adapter.Device;
import com.britero.foundation.share.contact.model.Address;
import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.contact.model.Phone;
import com.britero.foundation.share.contact.model.Website;
import com.britero.foundation.share.model.IdAndVersion;
import com.galdador.foundation.apache.lang.CollectionUtils;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Predicate;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class ContactUtils {
	/**
	 * Keys are all lower case because getGroupNameTranslate lower-cases the incoming name before
	 * comparing; several English names share one Chinese label, e.g. coworkers, colleagues and
	 * work.
	 */
	public static HashMap<String,String> systemGroupNames = new HashMap<String, String>(); 
	public static boolean refreshUI = false;
	
	public static boolean hasExactlyOnePhone(Contact contact){
		return contact.getPhones() != null && contact.getPhones().size() == 1;
	}
	
	public static boolean hasPhone(Contact contact){
		return contact.getPhones() != null && contact.getPhones().size() > 0;
	}
	
	/**
	 * Hands the search to CollectionUtils.one with a predicate on the category type;
	 * getPrimaryPhone treats a null result as no phone of that type.
	 */
	public static Phone getPhone(Contact contact, final int type) {
		return CollectionUtils.one(contact.getPhones(), new Predicate<Phone>() {
			@Override
			public boolean eval(Phone input) {
				return input.getCategory().getType() == type;
			}
		});
	}
	
	/**
	 * Picks the phone to show: the only phone if there is exactly one, else the first found of
	 * type 2, then 1, then 3, and finally whatever the collection's iterator yields first.
	 * Example: phones of types 3 and 1 give the type-1 phone. Returns null when the contact has no
	 * phones.
	 */
	public static Phone getPrimaryPhone(Contact contact){
		Phone primay = null;
		if(hasPhone(contact)){
			if(hasExactlyOnePhone(contact)){
				primay = contact.getPhones().iterator().next();
			}else{
				primay = getPhone(contact, 2);
				if(primay == null){
					primay = getPhone(contact, 1);
					if(primay == null){
						primay = getPhone(contact, 3);
						if(primay == null){
							primay = contact.getPhones().iterator().next();
						}
					}
				}
			}
		}
		return primay;
	}
	
	public static Bitmap loadPhoto(Context context, Contact contact){
		// A missing contact id or a negative photo id means no photo, so the provider is not
		// queried.
		if(contact == null || contact.getContactId() == null || contact.getPhotoId() < 0){
			return null;
		}
		return loadPhoto(context, contact.getPhotoId(), contact.getContactId());
	}
	
	/**
	 * Loads the photo without checking any photo id.
	 */
	public static Bitmap loadPhoto(Context context, long contactId){
		// Builds the contact's content URI from its id and asks the provider for the photo stream;
		// a null stream means no photo and yields a null bitmap without a decode attempt.
		Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
		InputStream is = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), uri);
		Bitmap bitmap = is == null ? null :BitmapFactory.decodeStream(is);
		// Closed whether or not decoding produced a bitmap.
		IOUtils.closeQuietly(is);
		return bitmap;
	}
	
	public static Bitmap loadPhoto(Context context, int photoId, long contactId){
		// A positive photo id always loads; id 0 loads only when Device.isPhotoIdErr() is true; a
		// negative id never loads. Example: photoId 0 with isPhotoIdErr() false returns null
		// without touching the provider.
		if((Device.isPhotoIdErr() || photoId > 0)&&photoId >= 0){
			Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
			InputStream is = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), uri);
			Bitmap bitmap = is == null ? null : BitmapFactory.decodeStream(is);
			IOUtils.closeQuietly(is);
			return bitmap;
		}
		return null;
	}
	
	/**
	 * 根据Name获取显示的名字，先显示DisplayName,没有的话去nickName,再没有取主号码
	 */
	public static String getName(Contact cot){
		// hasPhone is checked before getPrimaryPhone, so the third branch always has a phone to
		// read the number from.
		if (StringUtils.isNotBlank(cot.getDisplayName())) {
			return cot.getDisplayName();
		} else if(cot.getName() != null && StringUtils.isNotBlank(cot.getName().getNickName())){
			return cot.getName().getNickName();
		} else if(ContactUtils.hasPhone(cot)){
			return ContactUtils.getPrimaryPhone(cot).getNumber();
		}else{
			return "";
		}
	}
	
	/**
	 * 根据地址类型得到地址
	 */
	public static Address getAddress(Contact contact,int addressType){
		// Returns the first address in collection order whose category type matches; the
		// collection is iterated directly, so it must not be null.
		for (Address address : contact.getAddresses()) {
			if(address.getCategory().getType() == addressType){
				return address;
			}
		}
		return null;
	}
	
	/**
	 * 获取家庭地址
	 */
	public static Address getHomeAddress(Contact contact){
		return getAddress(contact,1);
	}
	
	/**
	 * 获取工作地址
	 */
	public static Address getWorkAddress(Contact contact){
		return getAddress(contact,2);
	}

	/**
	 * 根据主页类型得到主页
	 */
	public static Website getWebsite(Contact contact,int websiteType){
		// Same first-match scan as getAddress, over the websites.
		for (Website website : contact.getWebsites()) {
			if(website.getCategory().getType() == websiteType){
				return website;
			}
		}
		return null;
	}

	/**
	 * 获取个人主页
	 */
	public static Website getHomeWebsite(Contact contact){
		return getWebsite(contact,4);
	}

	/**
	 * 获取公司主页
	 */
	public static Website getWorkWebsite(Contact contact){
		return getWebsite(contact,5);
	}

	/**
	 * Returns null, not an empty array, for null or empty input; uses name(), so the result holds
	 * the declared constant names.
	 */
	public static String[] enumNameToArrayString(Enum[] constellation) {
		String[] resContellation = constellation != null && constellation.length > 0? new String[constellation.length] : null;
		if(resContellation != null){
			for(int i = 0; i < constellation.length; i++){
				resContellation[i] = constellation[i].name();
			}
		}
		return resContellation;
	}

	/**
	 * Same shape as enumNameToArrayString but calls toString(), which an enum may override to
	 * return other text.
	 */
	public static String[] enumToArrayString(Enum[] constellation) {
		String[] resContellation = constellation != null && constellation.length > 0? new String[constellation.length] : null;
		if(resContellation != null){
			for(int i = 0; i < constellation.length; i++){
				resContellation[i] = constellation[i].toString();
			}
		}
		return resContellation;
	}
	
	static {
		// System groups appear with the provider's "system group: " prefix and get a (系统) suffix;
		// the bare names below map to the plain labels.
		systemGroupNames.put("system group: frequent contacts", "经常联系(系统)");
		systemGroupNames.put("system group: partners", "合作伙伴(系统)");
		systemGroupNames.put("system group: favorite", "收藏夹(系统)");
		systemGroupNames.put("system group: coworkers", "同事(系统)");
		systemGroupNames.put("system group: colleagues", "同事(系统)");
		systemGroupNames.put("system group: family", "家人(系统)");
		systemGroupNames.put("system group: friends", "朋友(系统)");
		systemGroupNames.put("system group: classmate", "同学(系统)");
		systemGroupNames.put("system group: my contacts", "我的联系人(系统)");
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

	public static String getGroupNameTranslate(String groupName){
		// Blank input gives an empty string, a lower-cased exact match gives its translation, and
		// anything else is returned unchanged. Example: "Family" becomes "family" and maps to 家人,
		// while "Family " with a trailing space is returned as is.
		if(!StringUtils.isBlank(groupName)) {
			for (String key : systemGroupNames.keySet()) {
				if (groupName.toLowerCase().equals(key)) {
					return systemGroupNames.get(key);
				}
			}
		}else{
			return "";
		}
		return groupName;
	}
	
	/**
	 * Reverse lookup: scans the entries and returns the key of the first one, in the map's
	 * iteration order, whose IdAndVersion id equals serverId; null when none matches or the map is
	 * empty.
	 */
	public static Long getIdByValueId(Map<Long, IdAndVersion> idMaps, String serverId) {  
        Long key = null;
        for (Map.Entry<Long, IdAndVersion> entry : idMaps.entrySet()) {  
        	IdAndVersion idAndVersion = entry.getValue();
            if(StringUtils.equals(idAndVersion.getId(), serverId)){
            	key = entry.getKey();
            	return key;
            }
        }  
        return key;  
    }

	public static boolean isSamsungGroups(String groupName){
		// True only on Samsung devices and only for these four exact, case-sensitive names.
		return Device.isSamsung() && (StringUtils.equals(groupName,"ICE") || StringUtils.equals(groupName,"Family") || StringUtils.equals(groupName,"Coworkers") || StringUtils.equals(groupName,"Friends"));
	}
	
	public static boolean isVPNPhone(Contact contact) {
		// True when any phone carries the 好友圈电话 label, the same label
		// DefinitionUtils.findVPNCategory builds; the phone collection is iterated directly, so it
		// must not be null.
		for (Phone phone : contact.getPhones()) {
			if(isVPNPhone(phone))
				return true;
		}
		return false;
	}

	public static boolean isVPNPhone(Phone phone) {
		return StringUtils.equals(phone.getCategory().getLabel(), "好友圈电话");
	}
	
	/** 
     * 去除字符串中空格 
     */  
    public static String replaceBlank(String str) {  

        // Removes only the ASCII space character; tabs, newlines and other whitespace stay.
        return str.replace(" ", "");  

    }  
    /** 
     * bitmap转换为byte数组 
     */  
    public static byte[] BitmapToBytes(Bitmap bm) {    
         ByteArrayOutputStream baos = new ByteArrayOutputStream();     
         // PNG is lossless, so the quality argument of 100 does not change the output.
         bm.compress(Bitmap.CompressFormat.PNG, 100, baos);     
         return baos.toByteArray();   
    }  
    
    /**
     * Returns the first charset, in the order GB2312, ISO-8859-1, UTF-8, GBK, under which encoding
     * the string and decoding the bytes gives back an equal string; characters a charset cannot
     * encode are replaced, so the round trip fails for it. Pure ASCII such as "abc" returns GB2312
     * on the first test. Exceptions move on to the next charset; an empty string means none fit.
     */
    public static String getEncoding(String str) {  
        String encode = "GB2312";  
        try {  
            if (str.equals(new String(str.getBytes(encode), encode))) {  
                return encode;  
            }  
        } catch (Exception exception) {  
        }  
        encode = "ISO-8859-1";  
        try {  
            if (str.equals(new String(str.getBytes(encode), encode))) {  
                return encode;  
            }  
        } catch (Exception exception1) {  
        }  
        encode = "UTF-8";  
        try {  
            if (str.equals(new String(str.getBytes(encode), encode))) {  
                return encode;  
            }  
        } catch (Exception exception2) {  
        }  
        encode = "GBK";  
        try {  
            if (str.equals(new String(str.getBytes(encode), encode))) {  
                return encode;  
            }  
        } catch (Exception exception3) {  
        }  
        return "";  
    }
    
}
