/*
 * Copies what the user entered on a name-card edit screen into a Contact and returns that Contact.
 * populateAll runs a fixed sequence of steps, and each step reads one text view or one row of a
 * ControlGroup by its index. Phones, emails, instant messages, websites and addresses are cleared
 * and then rebuilt from the non-empty rows. Most single-value fields get an empty string or null
 * when the input is blank. The order of steps matters: populateQQ clears the instant-message list
 * that the YIXIN and WEIXIN steps then append to.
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
import com.evlevio.pim.foundation.lang.model.contact.Website;
import com.evlevio.pim.foundation.lang.utils.BitmapUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.adapter.setting.NameCardEditViewAdapter;
import com.evlevio.pim.ui.view.contact.ControlGroup;

/**
 * 名片编辑页面实体设置
 */
public class  NameCardPopulater {

    private Context context;

    /**
     * Supplies every view and group read here; each populate step dereferences it, so it must not
     * be null when populateAll runs.
     */
    private NameCardEditViewAdapter.NameCardEditViewModel model;

    /**
     * The object being filled in place; the constructor guarantees it is non-null.
     */
    private Contact contact;

    public NameCardPopulater(NameCardEditViewAdapter.NameCardEditViewModel model, Contact contact, Context context) {
        // A null contact is replaced by a new Contact, so the populate steps always have an object
        // to write into.
        if (contact != null) {
            this.contact = contact;
        } else {
            this.contact = new Contact();
        }
        this.model = model;
        this.context = context;
    }

    /**
     * The order is required: populateQQ must run before populateYIXIN and populateWEIXIN, because
     * only it clears the instant-message list. Returns the same instance held since construction.
     */
    public Contact populateAll() {
        populateName();
        popultatePhoto();
        populatePhone();
        populateEmail();
        populateBirthday();
        populateBloodType();
        populateConstellation();
        populateGender();
        populateEmployeds();
        populateQQ();
        populateYIXIN();
        populateWEIXIN();
        populateWebsite();
        populateAddress();
        populateNote();
        populateNameCardType();
        return contact;
    }
    
    
    private void populateNameCardType(){
    	// Row 3 of the four-row work group holds the name card type; with any other row count the
    	// stored type is left unchanged rather than cleared.
    	if (model.getWorkGroup().getGroupRows().size()==4) {
    		String nameCardTypeStr=model.getWorkGroup().getRowValue(3).value;
    		if(StringUtils.isNotEmpty(nameCardTypeStr)){
    			contact.setNameCardType(nameCardTypeStr);
    		}else{
    			contact.setNameCardType("");//空串为删除标识
    		}
		}
    }

    private void populateName() {
        // The name is written on every call, whatever the group layout, unlike the group-based
        // fields.
        String name = model.getNameView().getText().toString();
        if (StringUtils.isNotEmpty(name)) {
            contact.getName().setDisplayName(name);
        }else{
			contact.getName().setDisplayName("");//空串为删除标识
        }
    }

    private void popultatePhoto() {
        // The chosen image travels as the photo view's tag; with no tag the contact's existing
        // photo bytes are kept, so this step never clears a photo.
        Bitmap bitmap = (Bitmap) model.getPhotoView().getTag();
        if (bitmap != null) {
            contact.setPhotoByte(BitmapUtils.toByteArray(bitmap));
        }
    }

    private void populatePhone() {
        ControlGroup phoneGroup = model.getPhoneGroup();
        // Existing phones are dropped before rebuilding, so the result holds exactly one Phone per
        // non-empty row; with three rows and the second blank, two phones remain.
        contact.getPhones().clear();
        for (int i = 0; i < phoneGroup.getGroupRows().size(); i++) {
            KeyValuePare keyValue = phoneGroup.getRowValue(i);
            if (StringUtils.isNotEmpty(keyValue.value)) {
                Phone phone = new Phone();
                // The row key names a Phone.Type; the category takes that type's description and
                // its sort value.
                phone.setCategory(new Category(Phone.Type.valueof(keyValue.key).getDesc(), Phone.Type.valueof(keyValue.key).getSort()));
                phone.setNumber(keyValue.value);
                contact.getPhones().add(phone);
            }
        }
    }

    private void populateEmail() {
		// Rebuilt the same way as phones, but the category carries only the type value and an
		// empty second argument.
		contact.getEmails().clear();
        ControlGroup emailGroup = model.getEmailGroup();
        for (int i = 0; i < emailGroup.getGroupRows().size(); i++) {
            KeyValuePare keyValue = emailGroup.getRowValue(i);
            if (StringUtils.isNotEmpty(keyValue.value)) {
                Email email = new Email();
                email.setCategory(new Category(Email.Type.valueof(keyValue.key).getValue(),""));
                email.setAddress(keyValue.value);
                contact.getEmails().add(email);
            }
        }
    }

    private void populateBirthday() {
        ControlGroup ginfoGroup = model.getPersonalGroup();
        // The personal group is read only when it has exactly four rows: 0 birthday, 1 blood type,
        // 2 constellation, 3 gender.
        if (ginfoGroup != null && ginfoGroup.getGroupRows().size() == 4) {
            KeyValuePare keyValue = ginfoGroup.getRowValue(0);
            if (StringUtils.isNotEmpty(keyValue.value)) {
                contact.setBirthday(keyValue.value);
            }else{
				contact.setBirthday("");//空串为删除标识
            }
        }
    }

    private void populateBloodType() {
        ControlGroup ginfoGroup = model.getPersonalGroup();
        if (ginfoGroup != null && ginfoGroup.getGroupRows().size() == 4) {
            KeyValuePare keyValue = ginfoGroup.getRowValue(1);
            // A blank blood type keeps the previous value, whereas a blank birthday or gender is
            // cleared.
            if (StringUtils.isNotEmpty(keyValue.value)) {
                Contact.BloodType bloodType = Contact.BloodType.valueof(keyValue.value);
                contact.setBloodType(bloodType);
            }
        }
    }

    private void populateConstellation() {
        ControlGroup ginfoGroup = model.getPersonalGroup();
        if (ginfoGroup != null && ginfoGroup.getGroupRows().size() == 4) {
            KeyValuePare keyValue = ginfoGroup.getRowValue(2);
            if (StringUtils.isNotEmpty(keyValue.value)) {
                // The constellation is matched by its description text, while blood type and
                // gender go through valueof.
                Contact.Constellation constellation = Contact.Constellation.valueByDesc(keyValue.value);
                contact.setConstellation(constellation);
            }
        }
    }

    private void populateGender() {
        ControlGroup ginfoGroup = model.getPersonalGroup();
        if (ginfoGroup != null && ginfoGroup.getGroupRows().size() == 4) {
            KeyValuePare keyValue = ginfoGroup.getRowValue(3);
            if (StringUtils.isNotEmpty(keyValue.value)) {
                Contact.Gender gender = Contact.Gender.valueof(keyValue.value);
                contact.setGender(gender);
            } else {
				contact.setGender(null);//null为删除标识
			}
        }
    }

    private void populateEmployeds() {
        // Only the first Employed entry is edited; one with the WORK category is created when the
        // list is empty, so the get(0) calls below always find an entry. Any further entries are
        // left untouched.
        if (contact.getEmployeds().size() == 0) {
            Employed employed = new Employed();
            employed.setCategory(new Category(Employed.Type.WORK.getValue(), ""));
            contact.getEmployeds().add(employed);
        }

        String company = model.getCompanyView().getText().toString();
        if (StringUtils.isNotEmpty(company)) {
            contact.getEmployeds().get(0).setCompany(company);
        }else{
			contact.getEmployeds().get(0).setCompany("");//空串为删除标识
		}

        String title = model.getPostView().getText().toString();
        if (StringUtils.isNotEmpty(title)) {
            contact.getEmployeds().get(0).setTitle(title);
        }else{
			contact.getEmployeds().get(0).setTitle("");//空串为删除标识
		}

        String department = model.getDepartView().getText().toString();
        if (StringUtils.isNotEmpty(department)) {
            contact.getEmployeds().get(0).setDepartment(department);
        }else{
			contact.getEmployeds().get(0).setDepartment("");//空串为删除标识
		}
    }

    /**
     * The instant-message group rows are 0 QQ, 1 YIXIN, 2 WEIXIN and 3 home website.
     */
    private void populateQQ() {
        ControlGroup imGroup = model.getImGroup();

		// The clear happens even when the group does not have four rows, so in that case every
		// instant message is dropped and none is added back.
		contact.getInstantMessages().clear();
        if (imGroup.getGroupRows().size() == 4) {
            KeyValuePare keyValue = imGroup.getRowValue(0);
            if (StringUtils.isNotEmpty(keyValue.value)) {
                InstantMessage im = new InstantMessage();
                im.setAccount(keyValue.value);
                im.setCategory(new Category(InstantMessage.Type.QQ.getValue(),""));
                contact.getInstantMessages().add(im);
            }
        }

    }

    /**
     * Appends to the list that populateQQ cleared; without that earlier clear, accounts left over
     * from the contact's previous state would stay alongside the new ones.
     */
    private void populateYIXIN() {
        ControlGroup imGroup = model.getImGroup();
        if (imGroup.getGroupRows().size() == 4) {
            KeyValuePare keyValue = imGroup.getRowValue(1);
            if (StringUtils.isNotEmpty(keyValue.value)) {
                InstantMessage im = new InstantMessage();
                im.setAccount(keyValue.value);
                im.setCategory(new Category(InstantMessage.Type.YIXIN.getValue(),""));
                contact.getInstantMessages().add(im);
            }
        }
    }

    private void populateWEIXIN() {
        ControlGroup imGroup = model.getImGroup();
        if (imGroup.getGroupRows().size() == 4) {
            KeyValuePare keyValue = imGroup.getRowValue(2);
            if (StringUtils.isNotEmpty(keyValue.value)) {
                InstantMessage im = new InstantMessage();
                im.setAccount(keyValue.value);
                im.setCategory(new Category(InstantMessage.Type.WEIXIN.getValue(),""));
                contact.getInstantMessages().add(im);
            }
        }
    }
    
    /**
     * Websites come from two groups: the home site from instant-message row 3 and the work site
     * from work-group row 0. Each is added only when its group has four rows.
     */
    private void populateWebsite() {
        ControlGroup imGroup = model.getImGroup();
		contact.getWebsites().clear();
        if (imGroup.getGroupRows().size() == 4) {
        	KeyValuePare keyValue = imGroup.getRowValue(3);
            if (StringUtils.isNotEmpty(keyValue.value)) {
                Website blog = new Website(new Category(Website.Type.HOME.getValue(),""),keyValue.value);
                contact.getWebsites().add(blog);
            }
        }
        
        ControlGroup workGroup = model.getWorkGroup();
        if (workGroup.getGroupRows().size() == 4) {
        	KeyValuePare keyValue = workGroup.getRowValue(0);
            if (StringUtils.isNotEmpty(keyValue.value)) {
                Website blog = new Website(new Category(Website.Type.WORK.getValue(),""),keyValue.value);
                contact.getWebsites().add(blog);
            }
        }
    }

    private void populateAddress() {
        ControlGroup workGroup = model.getWorkGroup();
		// The work group rows are 0 work website, 1 work address, 2 home address and 3 name card
		// type.
		contact.getAddresses().clear();
        if (workGroup.getGroupRows().size() == 4) {
            // The home address is appended before the work address, so the rebuilt list holds home
            // first, then work.
            KeyValuePare home = workGroup.getRowValue(2);
            if (StringUtils.isNotEmpty(home.value)) {
                Address addr = new Address(new Category(Address.Type.HOME.getValue(),""),"",home.value);
                contact.getAddresses().add(addr);
            }

            KeyValuePare work = workGroup.getRowValue(1);
            if (StringUtils.isNotEmpty(work.value)) {
                Address addr = new Address(new Category(Address.Type.WORK.getValue(),""),"",work.value);
                contact.getAddresses().add(addr);
            }
        }
    }

    private void populateNote() {
        ControlGroup remind = model.getRemindGroup();
        // Any row count above zero is accepted, and only the first row is read; a null or empty
        // group leaves the note unchanged.
        if (remind != null && remind.getGroupRows().size() > 0) {
            KeyValuePare keyValue = remind.getRowValue(0);
            if (StringUtils.isNotEmpty(keyValue.value)) {
                contact.setNote(keyValue.value);
            } else {
				contact.setNote("");//空串为删除标识
			}
        }
    }
}
