/*
 * Parses a vCard string with the cardme engine and copies its fields into a new Contact. transform
 * parses the text into the shared vCard field, then populate runs one helper per field group, and
 * each helper reads vCard and writes into the shared contact field. Because both fields live on
 * the instance, transform must assign them before any helper runs. A null source, an unparsable
 * card, or a card the engine returns as null yields an empty Contact. The four helpers at the end
 * turn a vCard parameter type into a Category, and a Category's number and label are whatever
 * those mappings hardcode.
 */
package com.evlevio.pim.core.transformer;

import com.evlevio.pim.foundation.lang.Transformer;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.contact.Address;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Email;
import com.evlevio.pim.foundation.lang.model.contact.Employed;
import com.evlevio.pim.foundation.lang.model.contact.Name;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.contact.Website;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.sourceforge.cardme.engine.VCardEngine;
import net.sourceforge.cardme.io.CompatibilityMode;
import net.sourceforge.cardme.vcard.VCard;
import net.sourceforge.cardme.vcard.VCardImpl;
import net.sourceforge.cardme.vcard.types.AdrType;
import net.sourceforge.cardme.vcard.types.EmailType;
import net.sourceforge.cardme.vcard.types.NameType;
import net.sourceforge.cardme.vcard.types.NoteType;
import net.sourceforge.cardme.vcard.types.OrgType;
import net.sourceforge.cardme.vcard.types.TelType;
import net.sourceforge.cardme.vcard.types.TitleType;
import net.sourceforge.cardme.vcard.types.UrlType;
import net.sourceforge.cardme.vcard.types.params.AdrParamType;
import net.sourceforge.cardme.vcard.types.params.EmailParamType;
import net.sourceforge.cardme.vcard.types.params.TelParamType;
import net.sourceforge.cardme.vcard.types.params.UrlParamType;

/**
 * 将vcard格式的字符串转换为对应的联系人对象
 * vcard格式字符串到联系人对象的转换
 */
public class VcardToContactTransformer implements Transformer<String, Contact> {
    /**
     * Replaced with a new Contact at the start of every transform call, so a Contact returned
     * earlier is not written to by later calls.
     */
    private Contact contact = new Contact();
    /**
     * Holds the card parsed by the latest transform call; the populate helpers read it and have no
     * meaning before transform has assigned it.
     */
    private VCard vCard = new VCardImpl();
    Log logger = Log.build(VcardToContactTransformer.class);

    @Override
    public Contact transform(String source) {
        // Reset here so fields from a previously converted card cannot leak into this result.
        contact = new Contact();
        if (source != null){
            VCardEngine vCardEngine = new VCardEngine();
            // Parses in RFC 2426 (vCard 3.0) compatibility mode.
            vCardEngine.setCompatibilityMode(CompatibilityMode.RFC2426);
            try {
                // Any exception from parsing or from the populate helpers is caught below, so the
                // caller gets whatever contact fields were filled before the failure.
                vCard = vCardEngine.parse(source);
                logger.debug("transform#vacard" + vCard);

                if (vCard != null){
                    populate();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // For a null source this is the freshly created, empty Contact.
        return contact;
    }

	/**
	 * 转换过程
	 */
	private void populate() {
		// Each step reads only vCard and adds to contact, so none depends on another having run
		// first.
		populateName();//姓名
		populatePhone();//电话
		populateNote();//备注信息
		populateEmail();//电子邮件
		populateWebsite();//网址
		populateBirthday();//生日
		populateEmployed();//机构信息
		populateAddress();//地址
	}

	/**
	 * 转换姓名信息
	 */
	private void populateName() {
		// Name precedence is FN when non-blank, then N, then NAME.
		if (vCard.getFN() != null &&
                StringUtils.isNotBlank(vCard.getFN().getFormattedName())){
            contact.setName(new Name(vCard.getFN().getFormattedName()));
        } else if (vCard.getN() != null){
            // Family and given names are joined with no separator, so family "Wang" and given "Li"
            // give "WangLi".
            String name = "";
            String familyName = vCard.getN().getFamilyName();
            if (StringUtils.isNotBlank(familyName)){
                name = familyName;
            }

            String givenName = vCard.getN().getGivenName();
            if (StringUtils.isNotBlank(givenName)){
                name = name + givenName;
            }

            // Set even when both parts are blank, in which case the name is the empty string.
            contact.setName(new Name(name));
        } else {
            NameType nameType = vCard.getName();
            if (nameType != null && StringUtils.isNotBlank(nameType.getName())){
                contact.setName(new Name(nameType.getName()));
            }
        }
	}

	/**
	 * 转换电话信息
	 */
	private void populatePhone() {
		// Every TEL entry becomes one Phone, so a card with three numbers yields three phones.
		if (vCard.getTels() != null){
            for (TelType telType : vCard.getTels()){
                Phone phone = new Phone();
                phone.setNumber(telType.getTelephone());//电话号码
                // Default category, used when the entry has no parameters.
                phone.setCategory(new Category(Phone.Type.MOBILE.getValue(), "常用手机"));//电话类型
                if (telType.getParams() != null && telType.getParams().size() > 0){
                    // Only the first parameter is consulted, and phoneTypeTransfer returns null
                    // for a type it does not list, which replaces the default category with null.
                    phone.setCategory(phoneTypeTransfer(telType.getParams().get(0)));
                }

                contact.addPhone(phone);
            }
        }
	}

	/**
	 * 转换备注信息
	 */
	private void populateNote() {
		// Only the first NOTE is kept, and any later notes are ignored.
		if (vCard.getNotes() != null && vCard.getNotes().size() > 0){
            NoteType noteType = vCard.getNotes().get(0);
            contact.setNote(noteType.getNote());
        }
	}

	/**
	 * 转换电子邮件信息
	 */
	private void populateEmail() {
		if (vCard.getEmails() != null){
            for (EmailType emailType : vCard.getEmails()){
                Email email = new Email();
                email.setAddress(emailType.getEmail());//邮箱地址
                // Default category, used when the entry has no parameters.
                email.setCategory(new Category(Email.Type.EMAIL.getValue(), "常用邮箱"));//邮箱类型
                if (emailType.getParams() != null && emailType.getParams().size() > 0){
                    // Only the first parameter counts, and an unlisted type yields a null category
                    // here.
                    email.setCategory(emailTypeTransfer(emailType.getParams().get(0)));
                }

                contact.addEmail(email);
            }
        }
	}

	/**
	 * 转换网址信息
	 */
	private void populateWebsite() {
		if (vCard.getUrls() != null){
            for (UrlType urlType : vCard.getUrls()){
                // URL entries with a blank raw value are skipped entirely.
                if (StringUtils.isNotBlank(urlType.getRawUrl())){
                    Website website = new Website(new Category(Website.Type.HOME.getValue(), "个人邮箱"),
                            urlType.getRawUrl());
                    contact.addWebsite(website);
                    if (urlType.getParams() != null && urlType.getParams().size() > 0){
                        // Category is replaced after the website has already been added to the
                        // contact.
                        website.setCategory(urlParamTypeTransformer(urlType.getParams().get(0)));
                    }
                }
            }
        }
	}

	/**
	 * 转换生日信息
	 */
	private void populateBirthday() {
		if (vCard.getBDay() != null){
            // The birthday's Calendar is turned into a Date and formatted in the JVM's default
            // time zone, for example 1990-05-03.
            Date date = vCard.getBDay().getBirthday().getTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                String birthday = simpleDateFormat.format(date);
                contact.setBirthday(birthday);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
	}

	/**
	 * 转换机构信息
	 */
	private void populateEmployed() {
		// At most one Employed is created per card, and only when ORG is present.
		if (vCard.getOrg() != null){
            OrgType orgType = vCard.getOrg();

            Employed employed = new Employed();

            contact.addEmployed(employed);

            if (StringUtils.isNotBlank(orgType.getOrgName())){
                employed.setCompany(orgType.getOrgName());
            }

            if (orgType.getOrgUnits() != null && orgType.getOrgUnits().size() > 0){
                // Only the first organizational unit becomes the department.
                employed.setDepartment(orgType.getOrgUnits().get(0));
            }

            // TITLE is read only inside the ORG branch, so a card with a title but no organization
            // gets no title.
            if (vCard.getTitle() != null){
                TitleType titleType = vCard.getTitle();
                if (StringUtils.isNotBlank(titleType.getTitle())){
                    employed.setTitle(titleType.getTitle());
                }
            }
        }
	}

	/**
	 * 转换地址信息
	 */
	private void populateAddress() {
		if (vCard.getAdrs() != null){
            for (AdrType adrType : vCard.getAdrs()){
                // Each ADR contributes at most one Address: the post office box when non-blank,
                // otherwise the street address, and an entry with neither is skipped.
                if (adrType != null && StringUtils.isNotBlank(adrType.getPostOfficeBox())){
                    Address address = new Address();
                    address.setValue(adrType.getPostOfficeBox());
                    // Default category, used when the ADR has no parameters.
                    address.setCategory(new Category(Address.Type.WORK.getValue(), "公司地址"));

                    contact.addAddress(address);

                    if (adrType.getParams() != null && adrType.getParams().size() > 0){
                        address.setCategory(addressTypeTransfer(adrType.getParams().get(0)));
                    }
                } else if (adrType != null && StringUtils.isNotBlank(adrType.getStreetAddress())){
                    Address address = new Address();
                    address.setValue(adrType.getStreetAddress());
                    address.setCategory(new Category(Address.Type.WORK.getValue(), "公司地址"));

                    contact.addAddress(address);

                    if (adrType.getParams() != null && adrType.getParams().size() > 0){
                        address.setCategory(addressTypeTransfer(adrType.getParams().get(0)));
                    }
                }
            }
        }
	}

    /**
     * 标签信息转换
     * @param urlParamType 标签参数
     */
    private Category urlParamTypeTransformer(UrlParamType urlParamType) {
        if (urlParamType != null){
            // Matches by comparing type strings with the cardme constants, and returns null for
            // any other type.
            if (urlParamType.getType().equals(UrlParamType.HOME.getType())){
                return new Category(4, "个人主页");
            } else if (urlParamType.getType().equals(UrlParamType.WORK.getType())){
                return new Category(5, "公司主页");
            } else if (urlParamType.getType().equals(UrlParamType.PREF.getType())){
                return new Category(0, "自定义");
            } else if (urlParamType.getType().equals(UrlParamType.OTHER.getType())){
                return new Category(7, "其他");
            }

            return null;
        } else {
            return null;
        }
    }

    /**
     * 电话信息转换
     * @param telParamType 标签参数
     */
    private Category phoneTypeTransfer(TelParamType telParamType) {
        if (telParamType != null){
            // Compares the type string against cell, home, work, other and fax in that order, and
            // the first match wins.
            if (telParamType.getType().equals(TelParamType.CELL.getType())){
                return new Category(2, "常用手机");
            } else if (telParamType.getType().equals(TelParamType.HOME.getType())){
                return new Category(1, "常用固话");
            } else if (telParamType.getType().equals(TelParamType.WORK.getType())){
                return new Category(3, "商务固话");
            } else if (telParamType.getType().equals(TelParamType.OTHER.getType())){
                return new Category(7, "家庭固话");
            } else if (telParamType.getType().equals(TelParamType.FAX.getType())){
                return new Category(13, "常用传真");
            }

            return null;
        } else {
            return null;
        }
    }

    /**
     * 邮件信息转换
     * @param emailParamType 标签参数
     */
    private Category emailTypeTransfer(EmailParamType emailParamType) {
        // Compares the first email parameter's type string in order, and the first equal constant
        // decides the category.
        if (emailParamType != null){
            if (emailParamType.getType().equals(EmailParamType.HOME.getType())){
                return new Category(1, "常用邮箱");
            } else if (emailParamType.getType().equals(EmailParamType.WORK.getType())){
                return new Category(3, "商务邮箱");
            } else if (emailParamType.getType().equals(EmailParamType.WORK.getType())){
                return new Category(2, "个人邮箱");
            } else if (emailParamType.getType().equals(EmailParamType.INTERNET.getType())){
                return new Category(4, "其它邮箱1");
            } else if (emailParamType.getType().equals(EmailParamType.OTHER.getType())){
                return new Category(5, "其它邮箱2");
            }

            // Reached for any type not listed above, and the caller then stores this null as the
            // category.
            return null;
        } else {
            return null;
        }
    }

    /***
     * 地址信息转换
     * @param adrParamType 标签参数
     */
    private Category addressTypeTransfer(AdrParamType adrParamType) {
        // Only HOME, WORK and OTHER are recognised, and any other type yields null.
        if (adrParamType != null){
            if (adrParamType.getType().equals(AdrParamType.HOME.getType())){
                return new Category(1, "家庭地址");
            } else if (adrParamType.getType().equals(AdrParamType.WORK.getType())){
                return new Category(2, "工作地址");
            } else if (adrParamType.getType().equals(AdrParamType.OTHER.getType())){
                return new Category(1, "其他");
            }

            return null;
        } else {
            return null;
        }
    }
}
