/*
 * Copies the values from the edit screen bound to MyContactEditViewModel onto a Contact, following
 * the same pattern of one private step per field run by populateAll. It differs from the
 * mixed-group flow. It has no nickname, group-id or ring steps. The personal group is expected to
 * have four rows that include gender, and the work group four rows whose last row is the name card
 * type. The personal and remind groups are null-checked before use. Lists are cleared and rebuilt
 * from non-empty rows. Scalar fields are overwritten, or left alone when a group's row count does
 * not match.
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
import com.evlevio.pim.ui.adapter.setting.MyContactEditViewAdapter;
import com.evlevio.pim.ui.view.contact.ControlGroup;

public class MyContactPopulater {

    private Contact contact;
    private MyContactEditViewAdapter.MyContactEditViewModel model;
    private Context context;


    /**
     * A null contact becomes a new Contact. Otherwise the given object is changed in place and
     * returned by populateAll.
     */
    public MyContactPopulater(MyContactEditViewAdapter.MyContactEditViewModel model, Contact contact,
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
     * populateQQ clears the instant-message list and must precede populateYIXIN and
     * populateWEIXIN, which only append. populateNameCardType runs last and reads row 3 of the
     * same work group used by populateWebsite and populateAddress.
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

    private void populateNameCardType() {
        // Only a four-row work group has a name card type row. With any other count, the existing
        // type is kept.
        if (model.getWorkGroup().getGroupRows().size() == 4) {
            String kvp = model.getWorkGroup().getRowValue(3).value;
            // An empty row value stores "" instead of keeping the previous name card type.
            if (StringUtils.isNotEmpty(kvp)) {
                contact.setNameCardType(kvp);
            } else {
                contact.setNameCardType("");
            }
        }
    }

    private void populateName() {
        // An emptied name field sets the display name to "", so the old name is not retained.
        String name = model.getNameView().getText().toString();
        if (StringUtils.isNotEmpty(name)) {
            contact.getName().setDisplayName(name);
        } else {
            contact.getName().setDisplayName("");
        }
    }

    private void popultatePhoto() {
        // The photo is read from the view's tag. Without a tag, the stored photo bytes stay as
        // they were.
        Bitmap photo = (Bitmap) model.getPhotoView().getTag();
        if (photo != null) {
            contact.setPhotoByte(BitmapUtils.toByteArray(photo));
        }
    }

    private void populatePhone() {
        ControlGroup group = model.getPhoneGroup();
        // Phones are rebuilt on every call. Rows whose value is empty are dropped, and each kept
        // row gets its category from Phone.Type.valueof on the row key.
        contact.getPhones().clear();
        for (int i = 0; i < group.getGroupRows().size(); i++) {
            KeyValuePare kvp = group.getRowValue(i);
            if (StringUtils.isNotEmpty(kvp.value)) {
                Phone phone = new Phone();
                phone.setCategory(new Category(Phone.Type.valueof(kvp.key).getValue(),
                        ""));
                phone.setNumber(kvp.value);
                contact.getPhones().add(phone);
            }
        }

    }

    private void populateEmail() {
        // Emails follow the phone rule: clear the list, then add one Email per row with a
        // non-empty address.
        contact.getEmails().clear();
        ControlGroup group = model.getEmailGroup();

        for (int i = 0; i < group.getGroupRows().size(); i++) {
            KeyValuePare kvp = group.getRowValue(i);
            if (StringUtils.isNotEmpty(kvp.value)) {
                Email email = new Email();
                email.setCategory(new Category(Email.Type
                        .valueof(kvp.key).getValue(), ""));
                email.setAddress(kvp.value);
                contact.getEmails().add(email);
            }
        }
    }

    private void populateBirthday() {
        ControlGroup group = model.getPersonalGroup();
        // The personal group may be null on this screen, in which case the birthday is untouched.
        // This step never sets the Chinese-calendar flag, so whatever value the contact already
        // had is kept.
        if (group != null && group.getGroupRows().size() == 4) {
            KeyValuePare kvp = group.getRowValue(0);
            if (StringUtils.isNotEmpty(kvp.value)) {
                contact.setBirthday(kvp.value);
            } else {
                contact.setBirthday("");
            }
        }
    }

    private void populateBloodType() {
        ControlGroup group = model.getPersonalGroup();
        if (group != null && group.getGroupRows().size() == 4) {
            KeyValuePare kvp = group.getRowValue(1);
            // An empty blood-type value leaves the earlier blood type, while the birthday step
            // above clears an empty birthday.
            if (StringUtils.isNotEmpty(kvp.value)) {
                Contact.BloodType bloodType = Contact.BloodType.valueof(kvp.value);
                contact.setBloodType(bloodType);
            }
        }
    }

    private void populateConstellation() {
        ControlGroup group = model.getPersonalGroup();
        if (group != null && group.getGroupRows().size() == 4) {
            KeyValuePare kvp = group.getRowValue(2);
            if (StringUtils.isNotEmpty(kvp.value)) {
                // The row holds the constellation's description text, which valueByDesc maps back
                // to the enum.
                Contact.Constellation constellation = Contact.Constellation.valueByDesc(kvp.value);
                contact.setConstellation(constellation);
            }
        }
    }

    private void populateGender() {
        ControlGroup group = model.getPersonalGroup();
        // Row 3 is the fourth personal row. An empty value sets the gender to null rather than
        // keeping it.
        if (group != null && group.getGroupRows().size() == 4) {
            KeyValuePare kvp = group.getRowValue(3);
            if (StringUtils.isNotEmpty(kvp.value)) {
                Contact.Gender geder = Contact.Gender.valueof(kvp.value);
                contact.setGender(geder);
            } else {
                contact.setGender(null);
            }
        }
    }

    private void populateEmployeds() {
        // Only get(0) is written. An empty list first receives a WORK-category entry so that there
        // is an entry to update.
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
        // The list is emptied before the row-count check, so a group without exactly four rows
        // leaves no instant messages at all.
        contact.getInstantMessages().clear();
        if (group.getGroupRows().size() == 4) {
            KeyValuePare kvp = group.getRowValue(0);
            if (StringUtils.isNotEmpty(kvp.value)) {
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
            if (StringUtils.isNotEmpty(kvp.value)) {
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
            if (StringUtils.isNotEmpty(kvp.value)) {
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
        // Websites are cleared once here. The home site comes from instant-message row 3 and is
        // added before the work site from work-group row 0.
        contact.getWebsites().clear();
        if (group.getGroupRows().size() == 4) {
            KeyValuePare kvp = group.getRowValue(3);
            if (StringUtils.isNotEmpty(kvp.value)) {
                Website website = new Website(new Category(
                        Website.Type.HOME
                                .getValue(), ""), kvp.value);
                contact.getWebsites().add(website);
            }
        }

        group = model.getWorkGroup();
        // This check requires four rows, matching the work-group layout that populateNameCardType
        // relies on.
        if (group.getGroupRows().size() == 4) {
            KeyValuePare kvp = group.getRowValue(0);
            if (StringUtils.isNotEmpty(kvp.value)) {
                Website webpage = new Website(new Category(
                        Website.Type.WORK
                                .getValue(), ""), kvp.value);
                contact.getWebsites().add(webpage);
            }
        }
    }

    private void populateAddress() {
        ControlGroup group = model.getWorkGroup();
        contact.getAddresses().clear();
        // The home address is read from row 2 and added before the work address from row 1. The
        // rows are taken out of position order, so the resulting list order is home then work.
        if (group.getGroupRows().size() == 4) {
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
        // A null remind group or one with no rows leaves the note unchanged. An empty first row
        // clears it.
        if (group != null && group.getGroupRows().size() > 0) {
            KeyValuePare kvp = group.getRowValue(0);
            if (StringUtils.isNotEmpty(kvp.value)) {
                contact.setNote(kvp.value);
            } else {
                contact.setNote("");
            }
        }
    }

}
