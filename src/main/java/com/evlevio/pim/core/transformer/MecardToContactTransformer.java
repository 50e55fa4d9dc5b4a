/*
 * Parses a MECARD text into a Contact. transform accepts only text starting with "MECARD" or
 * "mecard", makes a new Contact in the instance field, then filter rewrites each known key that
 * follows ":" or ";" into a marker-wrapped form. populateAll then runs one method per field. Each
 * method subclasses PopulateTemplate: populate finds the marked key, cuts out its value and calls
 * doPopulate, which writes into the shared contact field.
 */
package com.evlevio.pim.core.transformer;

import com.evlevio.pim.foundation.lang.model.contact.Address;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Email;
import com.evlevio.pim.foundation.lang.model.contact.Employed;
import com.evlevio.pim.foundation.lang.model.contact.Name;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.contact.Website;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

/**
 *         二维码string转Contact对象
 */
public class MecardToContactTransformer {
	
	/**
	 * After filter runs, each key is wrapped in these markers, e.g. ";TEL:" becomes START_STR +
	 * "TEL" + END_STR. populate then searches for the marked form rather than the bare key. Both
	 * are also used as regex patterns in replaceAll and split.
	 */
	private static String START_STR = "t<>Ur32FwF";
	private static String END_STR = "HG9kg2=frF";
	
	/**
	 * Populate methods pick keys by index, e.g. PROPERTY[2] is TEL and PROPERTY[12] is ORG, so
	 * reordering this array changes which field each method reads. Index 1, SOUND, is marked by
	 * filter but no method reads it.
	 */
	private static String[] PROPERTY = { "N", "SOUND", "TEL","TEL-AV", "EMAIL", "NOTE", "BDAY", "ADR", "URL", 
		"NICKNAME", "PHONE", "FAX", "ORG", "TIL" };
	/**
	 * transform returns this field. When the input is rejected it still holds whatever an earlier
	 * call left, which is null on a fresh instance.
	 */
	private Contact contact = null;
	
	public Contact transform(String mecardString) {
		if(StringUtils.isNotBlank(mecardString) && (mecardString.startsWith("MECARD") || mecardString.startsWith("mecard"))){
			contact = new Contact();
			mecardString = filter(mecardString);
			populateAll(mecardString);
		}
		return contact;
	}
	
	private String filter(String mecardString){
		for (String item : PROPERTY) {
			// The separator before a key is consumed along with it. So "MECARD:N:Li;TEL:1;"
			// becomes "MECARD" + marked N + "Li" + marked TEL + "1;", and each value then ends
			// where the next marker begins.
			mecardString = mecardString.replaceAll(":" + item + ":", START_STR + item + END_STR);
			mecardString = mecardString.replaceAll(";" + item + ":", START_STR + item + END_STR);
		}
		return mecardString;
	}
	
	private void populateAll(String mecardString){
		// A single try covers all fields: an exception in one field skips the fields after it, and
		// the partly filled contact is still returned.
		try {
			populateName(mecardString);
			populateTelephone(mecardString);
			populateTelAV(mecardString);
			populateEmail(mecardString);
			populateNote(mecardString);
			populateBirthday(mecardString);
			populateAddress(mecardString);
			populateUrl(mecardString);
			populateNickName(mecardString);
			populateMobile(mecardString);
			populateFax(mecardString);
			populateEmploy(mecardString);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void populateName(String mecardString) {
		new PopulateTemplate(){

			@Override
			public void doPopulate(String value) {
				// The whole N value, including any comma, becomes the Name text; it is not split
				// into family and given parts.
				contact.setName(new Name(value));
			}
			
		}.populate(mecardString, PROPERTY[0]);
	}
	
	private void populateTelephone(String mecardString){
		new PopulateTemplate(){

			@Override
			public void doPopulate(String value) {
				if(StringUtils.isNotBlank(value)){
					// TEL, TEL-AV and PHONE all produce a phone in the same category, code 2 with
					// text "常用手机".
					Category category = new Category(2,"常用手机");
					Phone phone = new Phone();
					phone.setCategory(category);
					phone.setNumber(value);
					contact.getPhones().add(phone);
				}
			}
		}.populate(mecardString, PROPERTY[2]);
	}
	
	private void populateTelAV(String mecardString){
		new PopulateTemplate(){

			@Override
			public void doPopulate(String value) {
				if(StringUtils.isNotBlank(value)){
					Category category = new Category(2,"常用手机");
					Phone phone = new Phone();
					phone.setCategory(category);
					phone.setNumber(value);
					contact.getPhones().add(phone);
				}
			}
		}.populate(mecardString, PROPERTY[3]);
	}
	
	private void populateEmail(String mecardString){
		new PopulateTemplate() {

			@Override
			public void doPopulate(String value) {
				if(StringUtils.isNotBlank(value)){
					Email email = new Email();
					email.setAddress(value);
					email.setCategory(new Category(Email.Type.EMAIL.getValue(), "常用邮箱"));
					contact.addEmail(email);
				}
			}
		}.populate(mecardString, PROPERTY[4]);
	}
	
	private void populateNote(String mecardString){
		new PopulateTemplate() {

			@Override
			public void doPopulate(String value) {
				if(StringUtils.isNotBlank(value)){
					contact.setNote(value);
				}
			}
		}.populate(mecardString, PROPERTY[5]);
	}
	
	private void populateBirthday(String mecardString){
		new PopulateTemplate() {

			@Override
			public void doPopulate(String value) {
				if(StringUtils.isNotBlank(value)){
					contact.setBirthday(value);
				}
			}
		}.populate(mecardString, PROPERTY[6]);
	}
	
	private void populateAddress(String mecardString){
		new PopulateTemplate() {

			@Override
			public void doPopulate(String value) {
				if(StringUtils.isNotBlank(value)){
					// With two or more comma parts, the first becomes the postal code and the
					// second the address text; later parts are dropped. Example:
					// "518000,Shenzhen,CN" gives postcode "518000" and address "Shenzhen". With no
					// comma, the whole value is the address.
					String[] addresses = value.split(",");
					String postalCode = "";
					if(addresses.length >= 2){
						postalCode = addresses[0];
						value = addresses[1];
					}
					Address address = new Address();
					address.setValue(value.replaceAll(";", ""));
					if (StringUtils.isNotBlank(postalCode)) {
						address.setPostalCode(postalCode);
					}
					address.setCategory(new Category(
							Address.Type.WORK.getValue(), "公司地址"));
					contact.addAddress(address);
				}
			}
		}.populate(mecardString, PROPERTY[7]);
	}
	
	private void populateUrl(String mecardString){
		new PopulateTemplate() {

			@Override
			public void doPopulate(String value) {
				if(StringUtils.isNotBlank(value)){
					Website website = new Website(new Category(Website.Type.HOME.getValue(), "个人网页"), value);
					contact.addWebsite(website);
				}
			}
		}.populate(mecardString, PROPERTY[8]);
	}
	
	private void populateNickName(String mecardString){
		new PopulateTemplate() {

			@Override
			public void doPopulate(String nickName) {
				if(StringUtils.isNotBlank(nickName)){
				}
			}
		}.populate(mecardString, PROPERTY[9]);
	}
	
	private void populateMobile(String mecardString){
		new PopulateTemplate() {

			@Override
			public void doPopulate(String value) {
				if(StringUtils.isNotBlank(value)){
					Category category = new Category(2,"常用手机");
					Phone phone = new Phone();
					phone.setCategory(category);
					phone.setNumber(value);
					contact.getPhones().add(phone);
				}
			}
		}.populate(mecardString, PROPERTY[10]);
	}
	
	private void populateFax(String mecardString){
		new PopulateTemplate() {

			@Override
			public void doPopulate(String value) {
				if(StringUtils.isNotBlank(value)){
					Category category = new Category(13,"常用传真");
					Phone phone = new Phone();
					phone.setCategory(category);
					phone.setNumber(value);
					contact.getPhones().add(phone);
				}
			}
		}.populate(mecardString, PROPERTY[11]);
	}
	
	private void populateEmploy(String mecardString){
		// ORG and TIL fill this one Employed, and it is added only when the company or the title
		// is non-blank.
		final Employed employed = new Employed();
		new PopulateTemplate() {

			@Override
			public void doPopulate(String value) {
				if(StringUtils.isNotBlank(value)){
					employed.setCompany(value);
				}
			}
		}.populate(mecardString, PROPERTY[12]);
		new PopulateTemplate() {

			@Override
			public void doPopulate(String value) {
				if(StringUtils.isNotBlank(value)){
					employed.setTitle(value);
				}
			}
		}.populate(mecardString, PROPERTY[13]);
		if(StringUtils.isNotBlank(employed.getCompany()) || StringUtils.isNotBlank(employed.getTitle())){
			contact.addEmployed(employed);
		}
	}
	
	public static void main(String [] args){
		// Runs transform on a sample card and discards the result.
		String mecardString = "MECARD:N:陈某某;ORG:某某有限公司;TIL:人事经理;TEL:13800138000;URL:weibo.com/demouser;DIV:demouser;EMAIL:xxx@163.com;ADR:中国深圳;NOTE:QQ :123456;;";
		MecardToContactTransformer transformer = new MecardToContactTransformer();
		transformer.transform(mecardString);
	}

	private abstract class PopulateTemplate {

		public abstract void doPopulate(String value);
		
		/**
		 * Only the first occurrence of a key is read. The value runs to the first ";" after the key,
		 * so MECARD separators and any unknown fields after it are not kept.
		 */
		public void populate(String mecardString, String matchItem) {
			int startPos = mecardString.indexOf(START_STR + matchItem + END_STR);
			if(startPos != -1){
				mecardString = mecardString.substring(startPos);
				// The text now starts with START_STR, so split gives "" at index 0, and index 1
				// holds the key, END_STR and the value, up to the next marker.
				String[] findStrings = mecardString.split(START_STR);
				if(findStrings.length >= 2){
					String target = findStrings[1];
					String prefix = matchItem + END_STR;
					// Guards the substring. A segment shorter than key plus END_STR is skipped,
					// and doPopulate is not called.
					if(target.length() >= prefix.length()){
						String value = target.substring(prefix.length());
						int endPos = value.indexOf(';');
						if(endPos != -1){
							value = value.substring(0, endPos);
						}
						doPopulate(value);
					}
				}
			}
		}

	}
}
