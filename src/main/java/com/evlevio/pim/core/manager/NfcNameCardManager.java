/*
 * Contract for moving a Contact to and from an NFC Tag through two read/write pairs, one of them
 * vCard-based, plus parsing a vCard string and turning a Contact into JSON.
 */
package com.evlevio.pim.core.manager;

import android.content.Context;
import android.nfc.Tag;

import com.evlevio.pim.foundation.lang.model.contact.Contact;

public interface NfcNameCardManager {

	public boolean writeData(Context ctx, Tag tag, Contact contact, String file);
	
	public Contact readData(Context ctx, Tag tag);
	
	public boolean writeVcardData(Context ctx, Tag tag, Contact contact, String file);
	
	public Contact readVcardData(Context ctx, Tag tag);
	
	public Contact readVcardData(String vcard);
	
	public String transToJson(Contact contact); 
}
