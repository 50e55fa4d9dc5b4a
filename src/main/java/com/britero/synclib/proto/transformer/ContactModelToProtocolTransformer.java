/*
 * Converts a contact model into a protobuf contact builder for network transfer. transform reads
 * each part of the model in turn (version, birthday, phones, emails, websites, note, employment,
 * gender, instant messages, name and addresses) and copies it into single-valued proto fields. It
 * picks the target field from each entry's category label or type code. Because each target field
 * holds one value, a later entry of the same category replaces an earlier one. The builder is
 * returned unbuilt, so callers can add fields before building.
 */
package com.britero.synclib.proto.transformer;

import com.britero.foundation.share.contact.model.Address;
import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.contact.model.Email;
import com.britero.foundation.share.contact.model.InstantMessage;
import com.britero.foundation.share.contact.model.Phone;
import com.britero.foundation.share.contact.model.Website;
import com.britero.foundation.utils.ProtoContactUtils;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Transformer;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.ContactProto;

/**
 * 联系人模型转网络传输协议联系人结构转换器
 */
public class ContactModelToProtocolTransformer implements Transformer<Contact, ContactProto.Contact.Builder> {

	@Override
	public ContactProto.Contact.Builder transform(final Contact model) {
		final ContactProto.Contact.Builder builder = ContactProto.Contact.newBuilder();
		// Version is copied unconditionally, while birthday and the other object values below are
		// null-checked first, since generated protobuf setters reject null.
		builder.setVersion(model.getVersion());
		if (null != model.getBirthday()) {
			builder.setBirthday(model.getBirthday());
		}
		//处理手机号
			if (!model.getPhones().isEmpty()) {
				for (final Phone phone : model.getPhones()) {
					// Each phone goes to the first category it matches, by label or by type code,
					// and continue stops it from reaching later checks. A phone matching no
					// category is dropped. With two phones of type 2, the second number ends up as
					// the mobile phone.
					if (StringUtils.equals(phone.getCategory().getLabel(), "常用手机") || (phone.getCategory().getType() == 2)) {
						builder.setMobilePhone(BaseTypeProto.Phone.newBuilder().setPhoneValue(phone.getNumber()));
						continue;
					}
					if (StringUtils.equals(phone.getCategory().getLabel(), "商务手机") || (phone.getCategory().getType() == 17)) {
						builder.setWorkMobilePhone(BaseTypeProto.Phone.newBuilder().setPhoneValue(phone.getNumber()));
						continue;
					}
					if (StringUtils.equals(phone.getCategory().getLabel(), "商务固话") || (phone.getCategory().getType() == 3)) {
						builder.setWorkTelephone(BaseTypeProto.Phone.newBuilder().setPhoneValue(phone.getNumber()));
						continue;
					}
					if (StringUtils.equals(phone.getCategory().getLabel(), "家庭固话") || (phone.getCategory().getType() == 7)) {
						builder.setHomeTelephone(BaseTypeProto.Phone.newBuilder().setPhoneValue(phone.getNumber()));
						continue;
					}
					if (StringUtils.equals(phone.getCategory().getLabel(), "常用传真") || (phone.getCategory().getType() == 4)) {
						builder.setFax(BaseTypeProto.Phone.newBuilder().setPhoneValue(phone.getNumber()));
						continue;
					}
					if (StringUtils.equals(phone.getCategory().getLabel(), "家庭传真") || (phone.getCategory().getType() == 5)) {
						builder.setHomeFax(BaseTypeProto.Phone.newBuilder().setPhoneValue(phone.getNumber()));
						continue;
					}
					if (StringUtils.equals(phone.getCategory().getLabel(), "常用固话") || (phone.getCategory().getType() == 1)) {
						builder.setTelephone(BaseTypeProto.Phone.newBuilder().setPhoneValue(phone.getNumber()));
						continue;
					}
					// This category is matched by label only, with no type code fallback.
					if (StringUtils.equals(phone.getCategory().getLabel(), "E家电话")) {
						builder.setEPhone(BaseTypeProto.Phone.newBuilder().setPhoneValue(phone.getNumber()));
					}
				}
			}
		//处理email
			if (!model.getEmails().isEmpty()) {
				for (final Email email : model.getEmails()) {
					// Emails follow the same first-match rule as phones, and an email matching
					// none of the three categories is ignored.
					if (StringUtils.equals(email.getCategory().getLabel(), "常用邮箱") || (email.getCategory().getType() == 1)) {
						builder.setEmail(BaseTypeProto.Email.newBuilder().setEmailValue(email.getAddress()));
						continue;
					}
					if (StringUtils.equals(email.getCategory().getLabel(), "商务邮箱") || (email.getCategory().getType() == 3)) {
						builder.setWorkEmail(BaseTypeProto.Email.newBuilder().setEmailValue(email.getAddress()));
						continue;
					}
					if (StringUtils.equals(email.getCategory().getLabel(), "公司邮箱") || (email.getCategory().getType() == 2)) {
						builder.setComEmail(BaseTypeProto.Email.newBuilder().setEmailValue(email.getAddress()));
					}
				}
			}
		//处理网站
			if (!model.getWebsites().isEmpty()) {
				for (final Website pages : model.getWebsites()) {
					// Websites are matched by type code alone, so only types 4 and 5 are kept and
					// all others are skipped.
					if (pages.getCategory().getType() == 4) {
						builder.setComPage(BaseTypeProto.Website.newBuilder().setPageValue(pages.getUrl()));
						continue;
					}
					if (pages.getCategory().getType() == 5) {
						builder.setPersonPage(BaseTypeProto.Website.newBuilder().setPageValue(pages.getUrl()));
					}
				}
			}
		//处理备注
			if (null != model.getNote()) {
				builder.setComment(model.getNote());
			}
		//处理公司、职位、部门
			if (null != model.getEmployed()) {
				// The employment message is set even when company, department and title are all
				// null, in which case it is sent empty.
				final BaseTypeProto.Employed.Builder employed = BaseTypeProto.Employed.newBuilder();
				if (null != model.getEmployed().getCompany()) {
					employed.setEmpCompany(model.getEmployed().getCompany());
				}
				if (null != model.getEmployed().getDepartment()) {
					employed.setEmpDept(model.getEmployed().getDepartment());
				}
				if (null != model.getEmployed().getTitle()) {
					employed.setEmpTitle(model.getEmployed().getTitle());
				}
				builder.setEmployed(employed);
			}
		//处理性别
			if ((null != model.getGender())&&(null != model.getGender().name())) {
				// Mapping the model's gender onto the proto gender value is delegated to
				// ProtoContactUtils.
				builder.setGender(ProtoContactUtils.convertToProtoGender(model.getGender()));
			}
		//处理联系人IM
			if(!model.getInstantMessages().isEmpty()){
				for(final InstantMessage ims : model.getInstantMessages()){
					// These two checks have no continue, but their type codes differ, so an entry
					// fills at most one field.
					if(ims.getCategory().getType() == 4){
						builder.setQq(BaseTypeProto.InstantMessage.newBuilder().setImValue(ims.getAccount()));
					}
					if(ims.getCategory().getType() == 1){
						builder.setMsn(BaseTypeProto.InstantMessage.newBuilder().setImValue(ims.getAccount()));
					}
				}
			}
		//处理联系人名姓、名、昵称
			if (null != model.getDisplayName()) {
				// The display name is stored in the family-name field. Each step copies the
				// current name message, changes one field and sets it back, so the three fields
				// accumulate. On a fresh builder getName returns an empty name, so the first copy
				// starts from blank.
				builder.setName(builder.getName().toBuilder().setFamilyName(model.getDisplayName()).build());
			}
			if (null != model.getName().getGivenName()) {
				builder.setName(builder.getName().toBuilder().setGivenName(model.getName().getGivenName()).build());
			}
			if (null != model.getName().getNickName()) {
				builder.setName(builder.getName().toBuilder().setNickName(model.getName().getNickName()).build());
			}
		//处理联系人地址
			if (!model.getAddresses().isEmpty()) {
				for (final Address addr : model.getAddresses()) {
					// Type 1 is sent as the home address and type 2 as the work address; postal
					// code, when present, travels with the value.
					if (addr.getCategory().getType() == 1) {
						final BaseTypeProto.Address.Builder home = BaseTypeProto.Address.newBuilder().setAddrValue(addr.getValue());
						if (null != addr.getPostalCode()) {
							home.setAddrPostal(addr.getPostalCode());
						}
						// As with phones, a later address of the same type replaces this one in
						// the builder.
						builder.setHomeAddr(home);
						continue;
					}
					if (addr.getCategory().getType() == 2) {
						final BaseTypeProto.Address.Builder work = BaseTypeProto.Address.newBuilder().setAddrValue(addr.getValue());
						if (null != addr.getPostalCode()) {
							work.setAddrPostal(addr.getPostalCode());
						}
						builder.setWorkAddr(work);
					}
				}
			}

		return builder;
	}

}
