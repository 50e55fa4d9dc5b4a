/*
 * Builds a vCard 3.0 object from a Contact in one of two modes. The full card covers name, phones,
 * emails, websites, birthday, organization and addresses; the reduced QR code card covers name,
 * selected phones and emails, and organization. Each populate step reads one part of the contact
 * and writes into the single VCard field, so one instance gathers everything into the same card.
 * The QR path filters phones and emails by category code and writes the filtered lists back into
 * the contact before reusing the full-card phone and email writers, so it changes the caller's
 * contact. Switch methods map numeric category codes to vCard parameter types, and unlisted codes
 * fall to a default.
 */
package com.evlevio.pim.core.transformer;

import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.contact.Address;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Email;
import com.evlevio.pim.foundation.lang.model.contact.Employed;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.contact.Website;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sourceforge.cardme.vcard.VCard;
import net.sourceforge.cardme.vcard.VCardImpl;
import net.sourceforge.cardme.vcard.arch.ParameterTypeStyle;
import net.sourceforge.cardme.vcard.arch.VCardVersion;
import net.sourceforge.cardme.vcard.types.AdrType;
import net.sourceforge.cardme.vcard.types.BDayType;
import net.sourceforge.cardme.vcard.types.EmailType;
import net.sourceforge.cardme.vcard.types.FNType;
import net.sourceforge.cardme.vcard.types.NType;
import net.sourceforge.cardme.vcard.types.NameType;
import net.sourceforge.cardme.vcard.types.NicknameType;
import net.sourceforge.cardme.vcard.types.NoteType;
import net.sourceforge.cardme.vcard.types.OrgType;
import net.sourceforge.cardme.vcard.types.TelType;
import net.sourceforge.cardme.vcard.types.TitleType;
import net.sourceforge.cardme.vcard.types.UrlType;
import net.sourceforge.cardme.vcard.types.VersionType;
import net.sourceforge.cardme.vcard.types.params.AdrParamType;
import net.sourceforge.cardme.vcard.types.params.EmailParamType;
import net.sourceforge.cardme.vcard.types.params.TelParamType;
import net.sourceforge.cardme.vcard.types.params.UrlParamType;

public class ContactToContactStructTransformer {

    /**
     * Created once per instance and returned by every transform call. A second call on the same
     * instance adds more TEL, EMAIL and ADR entries to this same card.
     */
    private VCard vcard = new VCardImpl();
    Log logger = Log.build(ContactToContactStructTransformer.class);
    
    /**
     * A null contact returns the card unchanged, without setting a version.
     */
    public VCard transform(Contact contact, boolean isQRCodeVcard) {
        logger.debug("input.getnote============" + (contact != null ? contact.getNote() : null));
        if (contact != null) {
            vcard.setVersion(new VersionType(VCardVersion.V3_0));
            if (!isQRCodeVcard) {
                populate(contact);
            } else {
                populateQrcodeVcard(contact);
            }
        }
        return vcard;
    }

    private void populateQrcodeVcard(Contact contact) {
        populateName(contact);
        populateQrcodeVcardPhone(contact);
        populateQrcodeVcardEmail(contact);
        populateEmployed(contact);
    }

    private void populate(Contact contact) {
        populateName(contact);
        populatePhone(contact);
        populateEmail(contact);
        populateWebsite(contact);
        populateBirthday(contact);
        populateEmployed(contact);
        populateAddressAndPostCode(contact);
        populateEmployed(contact);
    }

    /**
     * NAME, the N given name and FN all receive the same display name. The nickname check requires
     * contact.getName() to be non-null.
     */
    private void populateName(Contact contact) {
        if (StringUtils.isNotBlank(contact.getDisplayName())) {
        	NameType nameType = new NameType();
			nameType.setName(contact.getDisplayName());
			vcard.setName(nameType);
		
            NType nType =  new NType();
            nType.setGivenName(contact.getDisplayName());
            vcard.setN(nType);
            FNType fn = new FNType();
            fn.setFormattedName(contact.getDisplayName());
            vcard.setFN(fn);
        }
        if (StringUtils.isNotBlank(contact.getName().getNickName())) {
            NicknameType nickType =  new NicknameType();
            nickType.addNickname(contact.getName().getNickName());
            vcard.setNickname(nickType);
        }
    }

    /**
     * Only the listed codes are mapped: 0, 2 and 17 give CELL; 1 gives HOME; 3 gives WORK; 4, 5
     * and 13 give FAX; any other code, such as 7, gives OTHER. The category must be non-null
     * because getType is called on it directly.
     */
    private TelParamType phoneTypeTransfer(Category cate) {
    	switch(cate.getType()) {
    		case 0:
    			return TelParamType.CELL;
    		case 1:
    			return TelParamType.HOME;
    		case 2:
    			return TelParamType.CELL;
    		case 3:
    			return TelParamType.WORK;
    		case 4:
    			return TelParamType.FAX;
    		case 5:
    			return TelParamType.FAX;
    		case 13:
    			return TelParamType.FAX;
    		case 17:
    			return TelParamType.CELL;
			default:
				return TelParamType.OTHER;
    	}
    }
   
   
    /**
     * Code 1 gives HOME, 2 or 3 give WORK, and every other code gives OTHER.
     */
    private EmailParamType emailTypeTransfer(Category cate) {
    	switch(cate.getType()) {
    		case 1:
    			return EmailParamType.HOME;
    		case 2:
    			return EmailParamType.WORK;
    		case 3:
    			return EmailParamType.WORK;
			case 4:
    			return EmailParamType.OTHER;
    		case 5:
    			return EmailParamType.OTHER;
    		default:
    			return EmailParamType.OTHER;
    	}
    }
    
    /**
     * Each phone becomes one TEL with a single type parameter written in value-list style. Every
     * phone needs a non-null category.
     */
    private void populatePhone(Contact contact) {
        if (contact.getPhones() == null) {
            return;
        }

        if (contact.getPhones().size() > 0) {
            for (Phone phone : contact.getPhones()) {
                TelParamType type = phoneTypeTransfer(phone.getCategory());
                TelType telType = new TelType();
                telType.setTelephone(phone.getNumber());
                telType.addParam(type).setParameterTypeStyle(ParameterTypeStyle.PARAMETER_VALUE_LIST);
                vcard.addTel(telType);
            }
        }
    }
    

    private void populateNote(Contact contact) {
        if (StringUtils.isNotBlank(contact.getNote())) {
            NoteType note = new NoteType();  
            note.setNote(contact.getNote());
            logger.debug("populateNote===============" + note.getNote());
            vcard.addNote(note);
        }
    }

    /**
     * Each email becomes one EMAIL with a single type parameter. Every email needs a non-null
     * category.
     */
    private void populateEmail(Contact contact) {
        if (contact.getEmails() == null) {
            return;
        }

        if (contact.getEmails().size() > 0) {
        	for(Email email : contact.getEmails()) {
        		EmailType emailType = new EmailType();
        		 EmailParamType type = emailTypeTransfer(email.getCategory());        		
        		emailType.setEmail(email.getAddress());
                emailType.addParam(type);
                vcard.addEmail(emailType);
        	}
        }
    }

    /**
     * Expects yyyy-MM-dd. SimpleDateFormat is lenient by default, so "1990-13-01" parses as
     * 1991-01-01. Text that cannot be parsed prints a stack trace and leaves BDAY unset.
     */
    private void populateBirthday(Contact contact) {
        logger.debug("birthday:%s",contact.getBirthday());
        if (StringUtils.isNotBlank(contact.getBirthday())) {
            String birthString = contact.getBirthday();
             SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date birthDate = sdf.parse(birthString);
                vcard.setBDay(new BDayType(birthDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
                      
        }
    }

    /**
     * Only the first Employed entry is used.
     */
    private void populateEmployed(Contact contact) {
    	if(contact.getEmployeds() == null) {
    		return;
    	}

        if (contact.getEmployeds().size() > 0) {
            Employed employed = contact.getEmployeds().get(0);
            OrgType org = null;
            // With only a department filled in, the card gets an ORG with no name or unit, because
            // the unit is added only together with a company name.
            if (StringUtils.isNotBlank(employed.getCompany()) || StringUtils.isNotBlank(employed.getDepartment())) {
                org = new OrgType();
                vcard.setOrg(org);
            }
            if (StringUtils.isNotBlank(employed.getCompany())) {
                org.setOrgName(employed.getCompany());
                if (StringUtils.isNotBlank(employed.getDepartment())) {
                    org.addOrgUnit(employed.getDepartment());
                }
            }
            // The title is written whether or not an ORG was created.
            if (StringUtils.isNotBlank(employed.getTitle())) {
                vcard.setTitle(new TitleType(employed.getTitle()));
            }
            logger.debug("employed.getCompany():%s,employed.getDepartment():%s,employed.getTitle():%s",
                              employed.getCompany(),employed.getDepartment(),employed.getTitle());
              
        }
    }

 
    /**
     * Code 1 gives HOME, 2 gives WORK, and every other code gives OTHER.
     */
    private AdrParamType addressTypeTransfer(Category category) {
    	switch(category.getType()) {
    		case 0:
    			return AdrParamType.OTHER ;
    		case 1:
    			return AdrParamType.HOME;
    		case 2:
    			return AdrParamType.WORK;
            case 3:
                return  AdrParamType.OTHER;
    		default:
    			return AdrParamType.OTHER;
    	}
    }
    
    /**
     * The street text comes from getValue. addressTypeTransfer never returns null, so the type
     * parameter is always added, and the postal code is set only when it is not blank.
     */
    private void populateAddressAndPostCode(Contact contact) {
    	if(contact.getAddresses() == null) {
    		return;
    	}
        for (Address address : contact.getAddresses()) {
        	AdrParamType type = addressTypeTransfer(address.getCategory());
        	AdrType adr = new AdrType();
        	adr.setStreetAddress(address.getValue());
            if (type != null) {
            	adr.addParam(type);
            }
            if (StringUtils.isNotBlank(address.getPostalCode())) {
                adr.setPostalCode(address.getPostalCode());
            }
            vcard.addAdr(adr);
        }
    }
    
    /**
     * Codes 1 and 4 give HOME, 5 gives WORK, 7 gives OTHER, and every other code, including 0 and
     * 2, gives PREF.
     */
    private UrlParamType urlParamTypeTransformer(Category category) {
    	switch(category.getType()) {
    		case 0:        		 
    			 return UrlParamType.PREF ; 
    		case 1:
    			return UrlParamType.HOME;
    		case 2:
    			return UrlParamType.PREF;
            case 4:
                return UrlParamType.HOME;
            case 5:
                return UrlParamType.WORK;
            case 7:
            	return UrlParamType.OTHER;
    		default:
    			return UrlParamType.PREF ;  			
    	}
    }
    
    private void populateWebsite(Contact contact) {
    	// Returning here also skips the note replacement below, so a contact with a null website
    	// list keeps the card without the fixed note.
    	if (contact.getWebsites() == null) {
    		return;
    	}
    	logger.debug("website.size:%s", contact.getWebsites().size());
        for (Website web : contact.getWebsites()) {
        	 logger.debug("website:%s" ,web.getUrl());
            // A failure on one URL is printed and the loop moves on to the next website. Blank
            // URLs are skipped without adding anything.
            try{
                if (StringUtils.isNotBlank(web.getUrl())) {
                    UrlParamType type =  urlParamTypeTransformer(web.getCategory());
                    UrlType url = new UrlType(web.getUrl());
                    url.addParam(type);
                    vcard.addUrl(url);
                }
            } catch(Exception e) {
            	e.printStackTrace();
            }
         }
        // replaces any existing notes with a fixed one
        NoteType note = new NoteType();
        note.setNote("\n本名片由号簿助手写入，下载地址：http://app.example/d");
        if (vcard.getNotes() != null) {
        	vcard.getNotes().clear();
        }
        vcard.addNote(note);
	}
    
    /**
     * 将指定类型的电话加入列表
     * @param category
     * @param contact
     * @param list
     */
    private void addPhone(int category, Contact contact, List<Phone> list) {
        // Matches the exact category code and skips phones without a category. It appends without
        // removing duplicates, so calling it twice with the same code adds the same phones twice.
        if(contact.getPhones() == null) {
            return;
        }
            for (Phone phone : contact.getPhones()) {
                logger.debug("=============phone=%s, phone.getType=%s", phone.getNumber(),
                        phone.getCategory() != null ? Integer.valueOf(phone.getCategory().getType()) : null);
                    if (phone.getCategory() != null && phone.getCategory().getType() == category) {
                        list.add(phone) ;
                    }
            }
        
    }
    
    /**
     * Keeps only preferred phone categories for the QR code card; falls back to the first categorized phone.
     * @param contact
     */
    private void populateQrcodeVcardPhone(Contact contact) {
        if(contact.getPhones() != null) {
            List<Phone> list = new ArrayList<Phone>();
            // Picks code 2 first, then 17, then 0. Code 1 is always added, and 3 and then 7 are
            // added while the list holds at most one phone. For example, phones {0:A, 1:B, 3:C}
            // give A from code 0 and B from code 1; the size is then 2, so C is left out.
            addPhone(2, contact, list);
            if(list.size() == 0) {
                addPhone(17, contact, list);
            }
            if(list.size() == 0) {
                addPhone(0, contact, list) ;
            }
            addPhone(1, contact, list);
            if(list.size() <= 1) {
                addPhone(3, contact, list);
            }
            if(list.size() <= 1) {
                addPhone(7, contact, list);
            }
            // Falls back to the first phone that has any category. An empty list stays empty when
            // no phone has a category.
            if(list.size() == 0) {
                for (Phone phone : contact.getPhones()) {
                    if(phone.getCategory() != null) {
                        list.add(phone) ;
                        break ;
                    }
                }
            }
            // Replaces the caller's phone list before writing, so the contact keeps only the
            // selected phones afterwards.
            contact.setPhones(list);
            populatePhone(contact);
        }
    }
    
    private void addEmail(int category, Contact contact, List<Email> list) {
        if(contact.getEmails() == null) {
            return;
        }
        
            for (Email email : contact.getEmails()) {
                    if (email.getCategory() != null && email.getCategory().getType() == category) {
                        list.add(email) ;
                    }
            }
    }
    
    private void populateQrcodeVcardEmail(Contact contact) {
        if(contact.getEmails() != null) {
            List<Email> list = new ArrayList<Email>();
            // Keeps every home (code 1) email. If there is none, it takes only the first email
            // that has a category.
            addEmail(1, contact, list);
            if(list.size() == 0) {
                for (Email email : contact.getEmails()) {
                    if(email.getCategory() != null) {
                        list.add(email) ;
                        break ;
                    }
                }
            }
            // Replaces the caller's email list with the selection, in the same way as the phones.
            contact.setEmails(list);
            populateEmail(contact);
        }
    }
}
