/*
 * Copies the values entered on a contact edit screen back onto a Contact object. The constructor
 * binds a view model and either the given contact or a new Contact. populateAll then runs one
 * private step per field in a fixed order. Each step reads a text view or a ControlGroup row and
 * writes the matching Contact property, so a single instance is changed and returned. List fields
 * (phones, emails, instant messages, websites, addresses) are cleared and rebuilt from rows that
 * have a value. Steps that read fixed row positions only write when the group has the row count
 * they expect.
 */
package com.evlevio.pim.ui.build;

import android.content.Context;
import android.graphics.Bitmap;

import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.contact.Address;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Email;
import com.evlevio.pim.foundation.lang.model.contact.Employed;
import com.evlevio.pim.foundation.lang.model.contact.InstantMessage;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.contact.Ring;
import com.evlevio.pim.foundation.lang.model.contact.Website;
import com.evlevio.pim.foundation.lang.utils.BitmapUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.adapter.ContactEditViewAdapter;
import com.evlevio.pim.ui.view.contact.ControlGroup;

public class ContactPopulater {

	private Contact contact;
	private ContactEditViewAdapter.ContactEditViewModel model;
	private Context context;

	
	/**
	 * A null contact is replaced with a new Contact, so populateAll always has an object to fill.
	 * A given contact is edited in place, and that same instance is returned.
	 */
	public ContactPopulater(ContactEditViewAdapter.ContactEditViewModel model, Contact contact,
			Context context) {
		if (contact != null) {
			this.contact = contact;
		} else {
			this.contact = new Contact();
		}
		this.model = model;
		this.context = context;
	}

	/**
	 * Order matters here. populateQQ is the only instant-message step that clears the list, so it
	 * must run before populateYIXIN and populateWEIXIN, which only append. The steps between
	 * populateNickName and populateRing all read the same three-row mixed group.
	 */
	public Contact populateAll() {
	    
		populateName();

		popultatePhoto();

		populatePhone();

		populateEmail();
		
		// group
		populateNickName();
		populatePhoneGroup();
		populateRing();
		
		populateBirthday();

		populateBloodType();

		populateConstellation();
		
		populateEmployeds();
		populateQQ();
		populateYIXIN();
		populateWEIXIN();
		populateWebsite();
		populateAddress();

		populateNote();

		return contact;
	}
	private void populateName() {
		// Both branches overwrite the display name, so an emptied field clears the stored name
		// rather than keeping the old one.
		String name = model.getNameView().getText().toString();
		if (StringUtils.isNotEmpty(name)) {
			contact.getName().setDisplayName(name);
		} else {
			contact.getName().setDisplayName("");
		}
	}

	private void popultatePhoto() {
		// The bitmap travels as the photo view's tag. A null tag leaves the existing photo bytes
		// untouched, so nothing here removes a photo.
		Bitmap photo = (Bitmap) model.getPhotoView().getTag();
		if (photo != null) {
			contact.setPhotoByte(BitmapUtils.toByteArray(photo));
		}
	}

	private void populatePhone() {
		ControlGroup group = model.getPhoneGroup();
		// The list is rebuilt from scratch and rows with an empty value are skipped. For example,
		// rows (mobile, "123") and (home, "") produce one Phone. The row key is mapped through
		// Phone.Type.valueof to a category value, and the label is always "".
		contact.getPhones().clear();
		for (int i = 0; i < group.getGroupRows().size(); i++) {
			KeyValuePare kvp = group.getRowValue(i);
			if(StringUtils.isNotEmpty(kvp.value)){
				Phone phone = new Phone();
				phone.setCategory(new Category(Phone.Type.valueof(kvp.key).getValue(),
						""));
				phone.setNumber(kvp.value);
				contact.getPhones().add(phone);
			}
		}

	}

	private void populateEmail() {
		// Same rebuild rule as phones: clear the list, then add one Email per non-empty row, with
		// the category taken from the row key through Email.Type.valueof.
		contact.getEmails().clear();
		ControlGroup group = model.getEmailGroup();

		for (int i = 0; i < group.getGroupRows().size(); i++) {
			KeyValuePare kvp = group.getRowValue(i);
			if(StringUtils.isNotEmpty(kvp.value)){
				Email email = new Email();
				email.setCategory(new Category(Email.Type
						.valueof(kvp.key).getValue(), ""));
				email.setAddress(kvp.value);
				contact.getEmails().add(email);
			}
		}
	}

	private void populateNickName() {
		ControlGroup group = model.getMixedGroup();
		// The mixed group is read by position. Row 0 holds the nickname, row 1 the group ids and
		// row 2 the ring. Any other row count leaves all three untouched.
		if (group.getGroupRows().size() == 3) {
			KeyValuePare kvp = group.getRowValue(0);
			if (StringUtils.isNotEmpty(kvp.value)) {
				contact.getName().setNickName(kvp.value);
			} else {
				contact.getName().setNickName("");
			}
		}
	}

	private void populatePhoneGroup() {
		ControlGroup group = model.getMixedGroup();
		if (group.getGroupRows().size() == 3) {
			KeyValuePare kvp = group.getRowValue(1);
			if (StringUtils.isNotEmpty(kvp.value)) {
				// The value is a comma-separated list of ids. For example, "3,12" becomes {3L,
				// 12L}. A piece that is not a plain number makes Long.parseLong throw
				// NumberFormatException. An empty value sets the group ids to null.
				String[] rings= kvp.value.split(",");
				Long[] ringIds = new Long[rings.length];
				for(int i=0;i<rings.length;i++){
				    ringIds[i] = Long.parseLong(rings[i]);
				}
				contact.setGroupIds(ringIds);
			} else {
				contact.setGroupIds(null);
			}
		}
	}

	private void populateRing() {
		ControlGroup group = model.getMixedGroup();
		if (group.getGroupRows().size() == 3) {
			KeyValuePare kvp = group.getRowValue(2);
			if (StringUtils.isNotEmpty(kvp.value)) {
				// The ring is built from both the key and the value of row 2. An empty value
				// clears the ring.
				contact.setRing(new Ring(kvp.key, kvp.value));
			} else {
				contact.setRing(null);
			}
		}
	}

	private void populateBirthday() {
		ControlGroup group = model.getPersonalGroup();
		if (group.getGroupRows().size() == 3) {
			KeyValuePare kvp = group.getRowValue(0);
			// A key of "1" marks the birthday as a Chinese-calendar date, and any other key sets
			// the flag to false. When the value is empty, the birthday is cleared but the flag
			// keeps its previous setting.
			if (StringUtils.isNotEmpty(kvp.value)) {
				contact.setBirthday(kvp.value);
				contact.setChineseCalendar("1".equals(kvp.key));
			} else {
				contact.setBirthday("");
			}
		}
	}

	private void populateBloodType() {
		ControlGroup group = model.getPersonalGroup();
		if (group.getGroupRows().size() == 3) {
			KeyValuePare kvp = group.getRowValue(1);
			// Unlike birthday, an empty value leaves the previous blood type in place instead of
			// clearing it.
			if (StringUtils.isNotEmpty(kvp.value)) {
				Contact.BloodType bloodType =  Contact.BloodType.valueof(kvp.value);
				contact.setBloodType(bloodType);
			}
		}
	}

	private void populateConstellation() {
		ControlGroup group = model.getPersonalGroup();
		if (group.getGroupRows().size() == 3) {
			KeyValuePare kvp = group.getRowValue(2);
			if (StringUtils.isNotEmpty(kvp.value)) {
				// The constellation is looked up by its description text through valueByDesc, not
				// by a code.
				Contact.Constellation constellation = Contact.Constellation.valueByDesc(kvp.value);
				contact.setConstellation(constellation);		
			}
		}
	}
	
	private void populateGender() {
		ControlGroup group = model.getPersonalGroup();
		if (group.getGroupRows().size() == 3) {
			KeyValuePare kvp = group.getRowValue(3);
			if (StringUtils.isNotEmpty(kvp.value)) {
				Contact.Gender geder =  Contact.Gender.valueof(kvp.value);
				contact.setGender(geder);
			}else{
				contact.setGender(null);
			}
		}
	}

	private void populateEmployeds() {
		// Only the first Employed entry is edited. When the list is empty, a WORK-category entry
		// is created first so that the get(0) calls below have an entry to write to.
		if (contact.getEmployeds().size() == 0) {
			Employed employed = new Employed();
			employed.setCategory(new Category(Employed.Type.WORK.getValue(),
					""));
			contact.getEmployeds().add(employed);
		}

		String company = model.getCompanyView().getText().toString();
		if (StringUtils.isNotEmpty(company)) {
			contact.getEmployeds().get(0).setCompany(company);
		} else {
			contact.getEmployeds().get(0).setCompany("");
		}		

		String title = model.getPostView().getText().toString();
		if (StringUtils.isNotEmpty(title)) {
			contact.getEmployeds().get(0).setTitle(title);
		} else {
			contact.getEmployeds().get(0).setTitle("");
		}

		String depart = model.getDepartView().getText().toString();
		if (StringUtils.isNotEmpty(depart)) {
			contact.getEmployeds().get(0).setDepartment(depart);
		} else {
			contact.getEmployeds().get(0).setDepartment("");
		}
	}

	private void populateQQ() {
		ControlGroup group = model.getImGroup();
		// Clearing happens before the row-count check. With a group that is not four rows, the
		// list therefore ends up empty. Rows 0 to 2 are instant-message accounts and row 3 is the
		// home website.
		contact.getInstantMessages().clear();
		if (group.getGroupRows().size() == 4) {
			KeyValuePare kvp = group.getRowValue(0);
			if(StringUtils.isNotEmpty(kvp.value)){
				InstantMessage im = new InstantMessage();
				im.setAccount(kvp.value);
				im.setCategory(new Category(InstantMessage.Type.QQ
						.getValue(), ""));
				contact.getInstantMessages().add(im);
			}
		}
	}

	private void populateYIXIN() {
		ControlGroup group = model.getImGroup();
		if (group.getGroupRows().size() == 4) {
			KeyValuePare kvp = group.getRowValue(1);
			if(StringUtils.isNotEmpty(kvp.value)){
				InstantMessage im = new InstantMessage();
				im.setAccount(kvp.value);
				im.setCategory(new Category(InstantMessage.Type.YIXIN
						.getValue(), ""));
				contact.getInstantMessages().add(im);
			}
		}
	}

	private void populateWEIXIN() {
		ControlGroup group = model.getImGroup();
		if (group.getGroupRows().size() == 4) {
			KeyValuePare kvp = group.getRowValue(2);
			if(StringUtils.isNotEmpty(kvp.value)){
				InstantMessage im = new InstantMessage();
				im.setAccount(kvp.value);
				im.setCategory(new Category(InstantMessage.Type.WEIXIN
						.getValue(), ""));
				contact.getInstantMessages().add(im);
			}
		}
	}

	private void populateWebsite() {
		ControlGroup group = model.getImGroup();
		// Websites are cleared once. The home site then comes from instant-message row 3 and the
		// work site from work-group row 0, in that order.
		contact.getWebsites().clear();
		if (group.getGroupRows().size() == 4) {
			KeyValuePare kvp = group.getRowValue(3);
			if(StringUtils.isNotEmpty(kvp.value)){
				Website website = new Website(new Category(
						com.evlevio.pim.foundation.lang.model.contact.Website.Type.HOME
								.getValue(), ""), kvp.value);
				contact.getWebsites().add(website);
			}
		}

		group = model.getWorkGroup();
		// The work group is expected to have three rows: 0 is the web page, 1 the work address and
		// 2 the home address.
		if (group.getGroupRows().size() == 3) {
			KeyValuePare kvp = group.getRowValue(0);
			if(StringUtils.isNotEmpty(kvp.value)){
				Website webpage = new Website(new Category(
						com.evlevio.pim.foundation.lang.model.contact.Website.Type.WORK
								.getValue(), ""), kvp.value);
				contact.getWebsites().add(webpage);
			}
		}
	}

	private void populateAddress() {
		ControlGroup group = model.getWorkGroup();
		contact.getAddresses().clear();
		if (group.getGroupRows().size() == 3) {
			// The home address (row 2) is added before the work address (row 1). Both pass "" as
			// the middle constructor argument.
			KeyValuePare kvp2 = group.getRowValue(2);
			if (StringUtils.isNotEmpty(kvp2.value)) {
				Address address = new Address(new Category(Address.Type.HOME
						.getValue(), ""), "", kvp2.value);
				contact.getAddresses().add(address);
			}
			KeyValuePare kvp1 = group.getRowValue(1);
			if (StringUtils.isNotEmpty(kvp1.value)) {
				Address work = new Address(new Category(Address.Type.WORK
						.getValue(), ""), "", kvp1.value);
				contact.getAddresses().add(work);
			}
		}
	}

	private void populateNote() {
		ControlGroup group = model.getRemindGroup();
		// The note comes from the first row of the remind group. An empty value clears it, and a
		// group with no rows leaves it unchanged.
		if (group.getGroupRows().size() > 0) {
			KeyValuePare kvp = group.getRowValue(0);
			if (StringUtils.isNotEmpty(kvp.value)) {
				contact.setNote(kvp.value);
			} else {
				contact.setNote("");
			}
		}
	}

}
