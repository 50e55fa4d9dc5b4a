/*
 * Exports the cached address book to an XML file under PATH on external storage, and reads such a
 * file back into Contact objects. reFlashContactList must run first: it loads contactList, the
 * group count and the login number from the core managers, and saveNativeContact writes nothing
 * while contactList is null. Every text value in the file is stored as the bracketed list of its
 * bytes XORed with 3, and decodeString reverses this when pullNativeContact parses the file.
 * getInstance hands out a single shared instance, while the saving flag is static and so is shared
 * by all instances.
 */
package com.evlevio.pim.activity.setting;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Xml;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.flow.listener.Callback;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.PhotoDataManager;
import com.evlevio.pim.foundation.lang.model.contact.Address;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Email;
import com.evlevio.pim.foundation.lang.model.contact.Employed;
import com.evlevio.pim.foundation.lang.model.contact.Name;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class LocalContactsInfo {
	
	/**
	 * Created lazily by getInstance under _lock; reFlashContactList does nothing while this is
	 * still null.
	 */
	private static LocalContactsInfo instance;
	/**
	 * Static, so a save started through one instance is visible through every instance; it is set
	 * at the start of a save and cleared at every exit of saveNativeContact.
	 */
	private static boolean isSaving;
	private AddressBookManager addressBookManager;
	/**
	 * Snapshot taken by reFlashContactList; it stays null until then, which makes
	 * saveNativeContact return 0.
	 */
	private List<Contact> contactList;
	private int goupCount;
	private String userId;
	/**
	 * Set true only after the whole document has been written and the stream closed;
	 * isSerializerEnd resets it.
	 */
	private boolean isSerializer = false;
	private boolean isPullParser = false;
	/**
	 * Called with false when saveNativeContact finishes while the saving flag is set; null means
	 * no one is notified.
	 */
	private Callback<Boolean> callback = null;
	private static Object _lock = new Object();
	private static final String CTPIM = "ctpim";
	private static final String LOCATION_CONTACTS = "location_contacts";
	/**
	 * Directory for exported files, computed once when the class loads from the external storage
	 * root, e.g. <root>/ctpim/location_contacts.
	 */
	public static final String PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
			+ CTPIM + "/" + LOCATION_CONTACTS;
	
	/**
	 * Takes the address book manager from the core factory once; reFlashContactList reuses it for
	 * every reload.
	 */
	public LocalContactsInfo(){
		addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
	}
	
	/**
	 * The check and the creation both run inside the _lock block, so concurrent first calls build
	 * a single instance.
	 */
	public static LocalContactsInfo getInstance(){
		synchronized (_lock) {
			if (instance == null) {
				instance = new LocalContactsInfo();
			}
		}

		return instance;
		
	}
	
	public void reFlashContactList(){
		// Checks the static singleton, not this object, so the reload is skipped until getInstance
		// has been called at least once.
		if(instance == null) return;
		
		// Replaces the whole list; a later saveNativeContact exports exactly this snapshot.
		contactList= addressBookManager.contactsToListCursorFull();
		goupCount = CoreManagerFactory.getInstance().getGroupManager().findAllGroupList().size();
		userId = CoreManagerFactory.getInstance().getAccountManager().getLoginNumber();
		
	}
	
    private boolean createFolder() {
        // Without a mounted card no directory is attempted, and the save is abandoned.
        if (!FileUtils.isCardMounted()) {
            return false;
        }

        File ctpim = new File(Environment.getExternalStorageDirectory() + "/" + CTPIM);
        File localContacts = new File(PATH);

        if (!ctpim.exists()) {
            ctpim.mkdirs();
        }

        if (!localContacts.exists()) {
            localContacts.mkdirs();
        }

        // True reports only that the card was mounted, whatever mkdirs did.
        return true;
    }
    
    /**
     * Masks each byte of the platform-default encoding with XOR 3 and returns Arrays.toString of
     * the result; for example "12" gives bytes 49, 50, which become 50, 49 and the text "[50,
     * 49]". plainText must not be null.
     */
    private String encryptString(String plainText) { //加密字符串

    	byte[] data = plainText.getBytes(); 
    	for (int i = 0; i < data.length; i++) {  

    		data[i] ^= 3;  
    		} 

    	return Arrays.toString(data);
    }  
    
    /**
     * Reverses encryptString: it strips the brackets, returns null for an empty body such as "[]",
     * parses each comma-separated signed byte and XORs it with 3 again, so "[50, 49]" yields "12".
     * A token that is not a byte throws NumberFormatException.
     */
    private String decodeString(String pinput) { //解密字符串
    	String resultString;
    	pinput = pinput.replace("[", "").replace("]", "");

    	// discard blank
    	if (TextUtils.isEmpty(pinput)) {	    
    		return null;
    	}
    	byte[] encryptData = null ;
    	String[] dataStrings = pinput.split(",");
    	encryptData = new byte[dataStrings.length];
    	
    	for (int i = 0; i < encryptData.length; i++) {
                encryptData[i] = Byte.parseByte(dataStrings[i].trim());
        	}
    	// decrypt
    	byte[] data = new byte[encryptData.length];
    	for (int j = 0; j < encryptData.length; j++) {  
    		data[j] = (byte) (encryptData[j] ^ 3);
    	} 

    	// Decodes with the platform default charset, which matches getBytes in encryptString only
    	// when both sides share the same default.
    	resultString = new String(data, 0, data.length);
    	return resultString;

    }
	
	/**
	 * Writes contactList to PATH/<path>.db and returns how many contacts were started. It returns
	 * 0 when the card is missing, no list is loaded or the folder check fails. Whatever the
	 * outcome, a set saving flag together with a callback leads to callback.call(false) before the
	 * flag is cleared.
	 */
	public int saveNativeContact(String path){
		if (!FileUtils.isCardMounted()
			|| contactList == null || !createFolder()) {
			if (isSaving() && callback != null) {
				callback.call(false);
			}
			setIsSaving(false);
			return 0;
		}
		
		// Set before any I/O so that isSaving() reports true while the file is being written.
		setIsSaving(true);
		
		int count = 0;
		
		// The .db suffix is added here, but pullNativeContact uses its argument as the full file
		// name, so a reader must pass path + ".db".
		File file = new File(PATH, path + ".db");
		try {

			FileOutputStream os = new FileOutputStream(file);
			XmlSerializer serializer = Xml.newSerializer();

			serializer.setOutput(os, "utf-8");
			serializer.startDocument("utf-8", true);

			serializer.startTag(null, "contacts");
			// The size attribute records the list length up front; pullNativeContact does not read
			// it.
			serializer.attribute(null, "size", String.valueOf(contactList.size()));
			
			PhotoDataManager photoDataManager = CoreManagerFactory.getInstance().getPhotoDataManager();
			// wait for the running photo update to finish before reading photos
			int i = 0;
			// Polls once a second with no upper bound. i counts the seconds, so a stack trace is
			// logged at 10, 20, ... 100 seconds and not after. An interrupt is swallowed and
			// polling continues.
			while (photoDataManager.updateIsRunning()) {
				try {
					Thread.sleep(1000);
					i++;
					if (i <= 100 && i % 10 == 0) {
						FileUtils.printStack("LocalContactsInfo#saveNativeContact is in whilling");
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			
			for (Contact contact : contactList) {
				// Counted before the contact is written, so if an IOException stops the export
				// partway through a contact, the returned count includes that contact.
				count++;
				
				// Child order matters: pullNativeContact builds each phone, email and job from
				// consecutive tags and attaches it only when the last tag of its group arrives.
				serializer.startTag(null, "contact");
				
				serializer.startTag(null, "RawContactId");
				String text = Long.toString(contact.getRawContactId());
				if (text != null) {
					serializer.text(encryptString(text));
				}
				serializer.endTag(null, "RawContactId");
				
				serializer.startTag(null, "ContactId");
				text = Long.toString(contact.getContactId());
				if (text != null) {
					serializer.text(encryptString(text));
				}
				serializer.endTag(null, "ContactId");
				
				serializer.startTag(null, "contactsName");
				text = contact.getDisplayName();
				if (text != null) {
					serializer.text(encryptString(text));
				}
				serializer.endTag(null, "contactsName");
				
				serializer.startTag(null, "contactsPhones");
				// Each phone is written as three sibling tags, number then label then type, with
				// no wrapper element per phone.
				if (contact.getPhones().size() > 0) {
					for (Phone phone : contact.getPhones()) {
						serializer.startTag(null, "contactsPhone");
						// The number goes to encryptString unchecked, so it must be non-null here;
						// the same holds for email addresses below.
						serializer.text(encryptString(phone.getNumber()));
						serializer.endTag(null, "contactsPhone");
						
						serializer.startTag(null, "categoryLablePhone");
						text = phone.getCategory().getLabel();
						if (text != null) {
							serializer.text(encryptString(text));
						}
						serializer.endTag(null, "categoryLablePhone");
						
						serializer.startTag(null, "categoryTypePhone");
						text = Integer.toString(phone.getCategory().getType());
						if (text != null) {
							serializer.text(encryptString(text));
						}
						serializer.endTag(null, "categoryTypePhone");
						
					}
				}
				serializer.endTag(null, "contactsPhones");
				
				serializer.startTag(null, "emails");
				if (contact.getEmails().size() > 0) {
					for (Email email : contact.getEmails()) {
						serializer.startTag(null, "email");
						serializer.text(encryptString(email.getAddress()));
						serializer.endTag(null, "email");
						
						serializer.startTag(null, "categoryLableEmail");
						text = email.getCategory().getLabel();
						if (text != null) {
							serializer.text(encryptString(text));
						}
						serializer.endTag(null, "categoryLableEmail");
						
						serializer.startTag(null, "categoryTypeEmail");
						text = Integer.toString(email.getCategory().getType());
						if (text != null) {
							serializer.text(encryptString(text));
						}
						serializer.endTag(null, "categoryTypeEmail");
						
					}
				}
				serializer.endTag(null, "emails");
				
				serializer.startTag(null, "companys");
				// Company, department and title are written as a triple for each job; the reader
				// adds the job when it reaches title.
				if (contact.getEmployeds().size() > 0) {
					for (Employed employed : contact.getEmployeds()) {
						
						serializer.startTag(null, "companyName");
						text = employed.getCompany();
						if (text != null) {
							serializer.text(encryptString(text));
						}
						serializer.endTag(null, "companyName");
						
						serializer.startTag(null, "department");
						text = employed.getDepartment();
						if (text != null) {
							serializer.text(encryptString(text));
						}
						serializer.endTag(null, "department");
						
						serializer.startTag(null, "title");
						text = employed.getTitle();
						if (text != null) {
							serializer.text(encryptString(text));
						}
						serializer.endTag(null, "title");
					}
				}
				serializer.endTag(null, "companys");
				
				serializer.startTag(null, "birthday");
				text = contact.getBirthday();
				if (text != null) {
					serializer.text(encryptString(text));
				}
				serializer.endTag(null, "birthday");
				
				serializer.startTag(null, "note");
				text = contact.getNote();
				if (text != null) {
					serializer.text(encryptString(text));
				}
				serializer.endTag(null, "note");
				
				serializer.startTag(null, "signature");
				text = contact.getSignature();
				if (text != null) {
					serializer.text(encryptString(text));
				}
				serializer.endTag(null, "signature");
				
				serializer.startTag(null, "BloodType");
				Contact.BloodType bloodType = contact.getBloodType();
				if (bloodType != null) {
					// Enum constants are stored by name, so the stored value does not depend on
					// ordinal order.
					serializer.text(encryptString(bloodType.name()));
				}
				serializer.endTag(null, "BloodType");
				
				serializer.startTag(null, "constellation");
				Contact.Constellation constellation = contact.getConstellation();
				if (constellation != null) {
					serializer.text(encryptString(constellation.name()));
				}
				serializer.endTag(null, "constellation");
				
				// Each address becomes four sibling tags: category label, category type, postal
				// code and value.
				serializer.startTag(null, "addresses");
				if (contact.getAddresses().size() > 0) {
					for (Address address : contact.getAddresses()) {
						serializer.startTag(null, "addressesCategoryLable");
						text = address.getCategory().getLabel();
						if (text != null) {
							serializer.text(encryptString(text));
						}
						serializer.endTag(null, "addressesCategoryLable");
						
						serializer.startTag(null, "addressesCategoryType");
						text = Integer.toString(address.getCategory().getType());
						if (text != null) {
							serializer.text(encryptString(text));
						}
						serializer.endTag(null, "addressesCategoryType");
						
						serializer.startTag(null, "addressesPostalCode");
						text = address.getPostalCode();
						if (text != null) {
							serializer.text(encryptString(text));
						}
						serializer.endTag(null, "addressesPostalCode");
						
						serializer.startTag(null, "addressesValue");
						text = address.getValue();
						if (text != null) {
							serializer.text(encryptString(text));
						}
						
						serializer.endTag(null, "addressesValue");
					}
				}
				serializer.endTag(null, "addresses");
				
				// The photo is compressed to PNG, Base64-encoded and then masked, so the stored
				// text is the byte list of the Base64 characters; a missing photo leaves the tag
				// empty.
				Bitmap bitmap = photoDataManager.queryBitmapByRawContactId(contact.getRawContactId());
				serializer.startTag(null, "bitmap");
 				if (bitmap != null) {
 					serializer.text(encryptString(bitmapToString(bitmap)));
				}
				
				serializer.endTag(null, "bitmap");
				
				serializer.endTag(null, "contact");
				
			}
			
			serializer.endTag(null, "contacts");
			serializer.endDocument();

			os.flush();
			os.close();

			isSerializer = true;

		} catch (FileNotFoundException e) {
			e.printStackTrace();

		} catch (IOException e) {
			e.printStackTrace();

		}
		
		// The saving flag was set before writing, so a registered callback is normally called with
		// false here, both after a full write and after a caught IOException.
		if (isSaving() && callback != null) {
			callback.call(false);
		
		}

		setIsSaving(false);
		return count;
	}
	
	/**
	 * Clears isSerializer and returns the cleared value, so callers receive false.
	 */
	public boolean isSerializerEnd() {
		isSerializer = false;
		return isSerializer;
	}
	
	/**
	 * Parses the file PATH/<path>, with no suffix added, into a new list of Contacts. Any
	 * exception, including a missing file, a malformed masked value or a field tag outside a
	 * contact element, makes it return null.
	 */
	public List<Contact> pullNativeContact(String path) {
		File file = new File(PATH, path);
		List<Contact> contacts = null;
		Contact contact = null;

		try {
			FileInputStream is = new FileInputStream(file);
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(is, "UTF-8");

			Name name = null;
			Phone con_phone = null;
			Category phoneCategory = null;
			Email email = null;
			Category emailCategory = null;
			Employed employed = null;
			Category addressCategory = null;

			int event = parser.getEventType();

			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				case XmlPullParser.START_DOCUMENT:
					// The list is created only when the document start is seen, which is the first
					// event of a fresh parser.
					contacts = new ArrayList<Contact>();
					break;
				case XmlPullParser.START_TAG:
					if (parser.getName().equals("contact")) {
						// The field tags that follow are written into this contact until its end
						// tag adds it to the list.
						contact = new Contact();
					}else if ("RawContactId".equals(parser.getName())) {
						// nextText reads the element's text and moves to its end tag; decodeString
						// gives null for an empty element, so that field is left unset.
						String text = decodeString(parser.nextText());
						if (text != null) {
							contact.setRawContactId(Long.parseLong(text));
						}
					} else if ("ContactId".equals(parser.getName())) {
						String text = decodeString(parser.nextText());
						if (text != null) {
							contact.setContactId(Long.parseLong(text));
						}
					} else if ("contactsName".equals(parser.getName())) {
						String text = decodeString(parser.nextText());
						if (text != null) {
							name = new Name();
							name.setDisplayName(text);
							contact.setName(name);
						}
					} else if (parser.getName().equals("contactsPhones")) {
					} else if ("contactsPhone".equals(parser.getName())) {
						// A new phone and a new category start at the number tag; the label and
						// type tags that follow fill these same objects.
						con_phone = new Phone();
						phoneCategory = new Category();
						String text = decodeString(parser.nextText());
						if (text != null) {
							con_phone.setNumber(text);
						}
					} else if ("categoryLablePhone".equals(parser.getName())) {
						String text = decodeString(parser.nextText());
						if (text != null) {
							phoneCategory.setLabel(text);
						}
					} else if ("categoryTypePhone".equals(parser.getName())) {
						String text = decodeString(parser.nextText());
						if (text != null) {
							phoneCategory.setType(Integer.parseInt(text));
						}
						// The phone is added only at its type tag, so a group that lacks that tag
						// is dropped.
						con_phone.setCategory(phoneCategory);
						contact.getPhones().add(con_phone);
					} else if (parser.getName().equals("emails")) {
					} else if ("email".equals(parser.getName())) {
						email = new Email();
						emailCategory = new Category();
						String text = decodeString(parser.nextText());
						if (text != null) {
							email.setAddress(text);
						}
					} else if ("categoryLableEmail".equals(parser.getName())) {
						String text = decodeString(parser.nextText());
						if (text != null) {
							emailCategory.setLabel(text);
						}
					} else if ("categoryTypeEmail".equals(parser.getName())) {
						String text = decodeString(parser.nextText());
						if (text != null) {
							emailCategory.setType(Integer.parseInt(text));
						}
						// As with phones, the email is added only when its type tag is read.
						email.setCategory(emailCategory);
						contact.getEmails().add(email);
						
					} else if ("companys".equals(parser.getName())) {
					} else if ("companyName".equals(parser.getName())) {
						// The department and title tags that follow fill this job; it is added to
						// the contact at the title tag.
						employed = new Employed();
						String text = decodeString(parser.nextText());
						if (text != null) {
							employed.setCompany(text);
						}
					} else if ("department".equals(parser.getName())) {
						String text = decodeString(parser.nextText());
						if (text != null) {
							employed.setDepartment(text);
						}
					} else if ("title".equals(parser.getName())) {
						String text = decodeString(parser.nextText());
						if (text != null) {
							employed.setTitle(text);
						}
						contact.getEmployeds().add(employed);
					} else if ("birthday".equals(parser.getName())) {
						String text = decodeString(parser.nextText());
						if (text != null) {
							contact.setBirthday(text);
						}
					} else if ("note".equals(parser.getName())) {
						String text = decodeString(parser.nextText());
						if (text != null) {
							contact.setNote(text);
						}
					} else if ("signature".equals(parser.getName())) {
						String text = decodeString(parser.nextText());
						if (text != null) {
							contact.setSignature(text);
						}
					} else if ("bloodType".equals(parser.getName())) {
						String text = decodeString(parser.nextText());
						if (text != null) {
							contact.setSignature(text);
						}
					} else if ("constellation".equals(parser.getName())) {
						String text = decodeString(parser.nextText());
						if (text != null) {
							contact.setSignature(text);
						}
					} else if ("addressesCategoryLable".equals(parser.getName())) {
						String label = decodeString(parser.nextText());

						if (label != null) {
							// Each non-empty label tag adds a new Address carrying a fresh
							// category with that label.
							Address address = new Address();
							addressCategory = new Category();
							addressCategory.setLabel(label);

							if ("addressesCategoryType".equals(parser.getName())) {
								String text = decodeString(parser.nextText());
								if (text != null) {
									addressCategory.setType(Integer.parseInt(text));
								}
							} else if ("addressesPostalCode".equals(parser.getName())) {
								String text = decodeString(parser.nextText());
								if (text != null) {
									address.setPostalCode(text);
								}
							} else if ("addressesValue".equals(parser.getName())) {
								String text = decodeString(parser.nextText());
								if (text != null) {
									address.setValue(text);
								}
							}

							address.setCategory(addressCategory);
							contact.getAddresses().add(address);
						}
					} else if ("bitmap".equals(parser.getName())) {
						String text = decodeString(parser.nextText());
						if (text != null) {
							// The text is the Base64 form of a PNG; stringToByte turns invalid
							// Base64 into null, and that null is stored as the photo bytes.
							contact.setPhotoByte(stringToByte(text));
						}
					}
					break;
				case XmlPullParser.END_TAG:
					// Closing a contact element appends the finished contact and clears the
					// reference, so a field tag that appears before the next contact element
					// fails.
					if (parser.getName().equals("contact")) {
						contacts.add(contact);
						contact = null;
					}
					break;
				}

				event = parser.next();
			}

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return contacts;
	}
	
	public boolean isPullParserEnd() {
		return isPullParser;
	}

	/**
	 * PNG is lossless, so the quality argument of 100 does not change the bytes.
	 */
	public byte[] Bitmap2Bytes(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}
	
	/**
	 * Uses the same PNG encoding as Bitmap2Bytes, then Base64 with DEFAULT flags, which wraps
	 * lines and pads; stringToByte reverses it.
	 */
	public String bitmapToString(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] bytes = baos.toByteArray();
		return Base64.encodeToString(bytes, Base64.DEFAULT);
	}

	/**
	 * Returns null instead of throwing when the text is not valid Base64, so a damaged photo does
	 * not stop parsing.
	 */
	public static byte[] stringToByte(String ibuffer) {
		try {
			return Base64.decode(ibuffer, Base64.DEFAULT);
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Group count from the last reFlashContactList; 0 before the first reload.
	 */
	public int getGoupCount() {
		return goupCount;
	}
	
	/**
	 * Login number from the last reload; null before it.
	 */
	public String getUserId() {
		return userId;
	}

	public boolean isSaving() {
		return isSaving;
	}

	/**
	 * Writes the static flag, so the change is seen through every instance.
	 */
	public void setIsSaving(boolean isSaving) {
		LocalContactsInfo.isSaving = isSaving;
	}

	/**
	 * Replaces any earlier callback; passing null stops notifications.
	 */
	public void setCallback(Callback<Boolean> callback) {
		this.callback = callback;
	}

}
