/*
 * Converts a domain Contact into a ContactProto.Contact message, field by field. transform clears
 * one builder that the instance reuses, then populate calls a fixed sequence of helpers that each
 * copy one part of the contact into that builder, and finally builds the message. List-valued data
 * (phones, emails, addresses, instant messages, websites) is routed into fixed single-valued proto
 * fields by the numeric type of each entry's Category. Entries of unmapped types are dropped, and
 * a later entry with the same type replaces an earlier one. A positive timestamp given at
 * construction is stamped on each message built.
 */
package com.evlevio.pim.core.transformer;

import com.evlevio.pim.core.utils.ProtoContactUtils;
import com.evlevio.pim.foundation.lang.Transformer;
import com.evlevio.pim.foundation.lang.model.contact.Address;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Email;
import com.evlevio.pim.foundation.lang.model.contact.Employed;
import com.evlevio.pim.foundation.lang.model.contact.InstantMessage;
import com.evlevio.pim.foundation.lang.model.contact.Name;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.contact.Website;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.ContactProto;

import java.util.List;

public class ContactToProtoTransformer implements Transformer<Contact, ContactProto.Contact> {

	/**
	 * Stays 0 with the no-argument constructor, and 0 or any negative value means no timestamp is
	 * written; a positive value is copied into every message this instance builds.
	 */
	private long timeStamp;

	public ContactToProtoTransformer() {
	}

	public ContactToProtoTransformer(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	/**
	 * One builder is shared by all transform calls on this instance, so its contents only belong
	 * to the contact currently being converted until build() is called at the end of populate.
	 */
	private ContactProto.Contact.Builder builder = ContactProto.Contact.newBuilder();

	@Override
	public ContactProto.Contact transform(Contact source) {
		// The helpers only set fields and never unset them, so clearing first keeps values from
		// the previous contact out of this message.
		builder.clear();

		if (source != null) {
			return populate(source);
		}
		// A null source yields null rather than an empty message.
		return null;
	}

	/**
	 * The order of these calls matters where two helpers write the same field:
	 * populateInstantMessage runs after populateEmail, so an instant message of type 1 replaces an
	 * msn value that populateEmail set from an email of type 4.
	 */
	private ContactProto.Contact populate(Contact source) {
		// 检测处理namecard
		populateNameCardTypeAndId(source);
		// 姓名处理
		populateName(source);
		// 电话号码
		populatePhone(source);
		// 联系人群组
		populateGroup(source);
		// 血型
		populateBloodType(source);
		// 生日
		populateBirthday(source);
		// 星座
		populateConstellation(source);
		// 性别
		populateGender(source);
		// 备注
		populateNote(source);
		// 邮箱
		populateEmail(source);
		// 住址
		populateAddress(source);
		// 即时通讯
		populateInstantMessage(source);
		// 个人网页
		populateWebsite(source);
		// 职业信息

		populateEmployed(source);
		populateRawcontact(source);
		// 用户名片
		builder.setUsecard(source.getUsecard());

		return builder.build();
	}

	private void populateNameCardTypeAndId(Contact source) {
		if (source == null)
			return;
		// Any exception thrown while reading or setting the card fields is swallowed, so those
		// fields may be left partly set while populate carries on with the rest of the contact.
		try {
			// A card id of zero or below leaves the proto card id at its default.
			if (source.getNameCardId() > 0)
				builder.setCardSid(source.getNameCardId());
			if (StringUtils.isNotEmpty(source.getNameCardType()))
				builder.setCardName(source.getNameCardType());
			if (timeStamp > 0)
				builder.setTimestamp(timeStamp);
		} catch (Exception e) {
		}
	}

	private void populateRawcontact(Contact source) {
		// The id is narrowed with intValue, so a value outside int range wraps around instead of
		// failing.
		if (source.getRawContactId() != null)
			builder.setServerId(source.getRawContactId().intValue());
		builder.setFavorite(source.isFavorite());
		builder.setVersion(source.getServerVersion());
	}

	private void populateGroup(Contact source) {
		Long[] groupId = source.getGroupIds();
		if (groupId != null) {
			for (long group : groupId) {
				// Ids of zero or below are skipped, and each kept id is narrowed to int before it
				// is added.
				if (group > 0 && !builder.getGroupIdList().contains(group))
					builder.addGroupId((int) group);
			}
		}
	}

	private void populateEvent(Contact source) {
		builder.setBirthday(source.getBirthday());
	}

	private void populateBloodType(Contact source) {
		// A null blood type leaves the proto field at its default; otherwise ProtoContactUtils
		// maps the domain value to the proto enum.
		if (source.getBloodType() != null) {
			BaseTypeProto.BloodType bloodType = ProtoContactUtils.convertToProtoBloodtype(source.getBloodType());
			builder.setBloodType(bloodType);
		}
	}

	private void populateBirthday(Contact source) {
		if (StringUtils.isNotBlank(source.getBirthday()))
			builder.setBirthday(source.getBirthday());
	}

	private void populateConstellation(Contact source) {
		if (source.getConstellation() != null) {
			BaseTypeProto.Constellation constellation = ProtoContactUtils.convertToProtoConstellation(source.getConstellation());
			builder.setConstellation(constellation);
		}
	}

	private void populateGender(Contact source) {
		if (source.getGender() != null) {
			BaseTypeProto.Gender gender = ProtoContactUtils.convertToProtoGender(source.getGender());
			builder.setGender(gender);
		}
	}

	private void populateNote(Contact source) {
		// Copies the note whenever it is non-null, with no blank check, unlike the neighbouring fields.
		if (source.getNote() != null)
			builder.setComment(source.getNote());
	}

	private void populateEmployed(Contact source) {
		List<Employed> companyList = source.getEmployeds();
		if (companyList == null)
			return;
		// Each entry overwrites the single employed field, so for a list [A, B] only B's company,
		// title and department reach the message; blank parts of an entry are left unset.
		for (Employed company : companyList) {
			BaseTypeProto.Employed.Builder employed = BaseTypeProto.Employed.newBuilder();
			if (StringUtils.isNotBlank(company.getCompany()))
				employed.setEmpCompany(company.getCompany());
			if (StringUtils.isNotBlank(company.getTitle()))
				employed.setEmpTitle(company.getTitle());
			if (StringUtils.isNotBlank(company.getDepartment()))
				employed.setEmpDept(company.getDepartment());
			builder.setEmployed(employed.build());
		}
	}

	private void populatePhone(Contact source) {
		List<Phone> numberList = source.getPhones();
		if (numberList == null)
			return;
		for (Phone number : numberList) {
			Category type = number.getCategory();
			// Blank numbers are skipped before the category is read.
			if (StringUtils.isBlank(number.getNumber()))
				continue;
			int numberType = type.getType();
			// Category type picks the target field, e.g. a number of type 2 becomes mobilePhone
			// and type 13 becomes fax. Types not listed here, such as 6, are dropped, and a second
			// number of the same type replaces the first.
			switch (numberType) {
			case 2:
				builder.setMobilePhone(BaseTypeProto.Phone.newBuilder()
						.setPhoneValue(number.getNumber()).build());
				break;
			case 17:
				builder.setWorkMobilePhone(BaseTypeProto.Phone.newBuilder()
						.setPhoneValue(number.getNumber()).build());
				break;
			case 13:
				builder.setFax(BaseTypeProto.Phone.newBuilder().setPhoneValue(number.getNumber()).build());
				break;
			case 5:
				builder.setHomeFax(BaseTypeProto.Phone.newBuilder().setPhoneValue(number.getNumber())
						.build());
				break;
			case 3:
				builder.setWorkTelephone(BaseTypeProto.Phone.newBuilder().setPhoneValue(number.getNumber())
						.build());
				break;
			case 1:
				builder.setTelephone(BaseTypeProto.Phone.newBuilder().setPhoneValue(number.getNumber())
						.build());
				break;
			case 4:
				builder.setWorkFax(BaseTypeProto.Phone.newBuilder().setPhoneValue(number.getNumber())
						.build());
				break;
			case 0:
				builder.setVpn(BaseTypeProto.Phone.newBuilder().setPhoneValue(number.getNumber()).build());
				break;
			case 7:
				builder.setHomeTelephone(BaseTypeProto.Phone.newBuilder().setPhoneValue(number.getNumber())
						.build());
				break;
			default:
				break;
			}
		}
	}

	private void populateName(Contact source) {
		// Starts from the builder's current name, which is empty after clear(), so the message
		// always carries a name field even when the source has no name.
		BaseTypeProto.Name.Builder nameBuilder = this.builder.getName().toBuilder();
		Name name = source.getName();
		if (name != null) {
			if (StringUtils.isNotBlank(name.getDisplayName())) {
				// The display name is stored in the proto familyName field.
				nameBuilder.setFamilyName(name.getDisplayName());
			}
			if (StringUtils.isNotBlank(name.getNickName())) {
				nameBuilder.setNickName(name.getNickName());
			}
		}
		builder.setName(nameBuilder.build());
	}

	private void populateWebsite(Contact source) {
		if (source.getWebsites() == null)
			return;
		for (Website web : source.getWebsites()) {
			// Null entries and blank URLs are skipped; only type 4 (personal page) and type 5
			// (company page) are kept, and a later URL of either type replaces an earlier one.
			if (web != null && !StringUtils.isBlank(web.getUrl())) {
				String label = web.getCategory().getLabel();
				int type = web.getCategory().getType();
				String urlStr = web.getUrl();
				switch (type) {
				case 4:
					builder.setPersonPage(BaseTypeProto.Website.newBuilder().setPageValue(urlStr).build());
					break;
				case 5:
					builder.setComPage(BaseTypeProto.Website.newBuilder().setPageValue(urlStr).build());
					break;
				default:
					break;
				}
			}
		}
	}

	private void populateInstantMessage(Contact source) {
		if (source.getInstantMessages() == null)
			return;
		for (InstantMessage im : source.getInstantMessages()) {
			if (im != null && !StringUtils.isBlank(im.getAccount())) {
				String label = im.getCategory().getLabel();
				int type = im.getCategory().getType();
				BaseTypeProto.InstantMessage.Builder imBuilder = BaseTypeProto.InstantMessage.newBuilder();
				// Unlike websites, an instant message keeps its category label and type inside the
				// proto entry.
				BaseTypeProto.Category category = BaseTypeProto.Category.newBuilder().setLabel(label).setType(type)
						.build();
				imBuilder.setCategory(category);
				imBuilder.setImValue(im.getAccount());
				switch (type) {
				case 4:
					builder.setQq(imBuilder);
					break;
				case 1:
					builder.setMsn(imBuilder);
					break;
				case 10:
					builder.setYixin(imBuilder);
					break;
				case 11:
					builder.setWeixin(imBuilder);
					break;
				default:
					break;
				}

			}
		}

	}

	private void populateAddress(Contact source) {
		List<Address> addressList = source.getAddresses();
		if (addressList == null)
			return;
		for (Address address : addressList) {
			if (address == null || StringUtils.isBlank(address.getValue()))
				continue;
			Category category = address.getCategory();
			int type = category.getType();

			// Only type 1 (home) and type 2 (work) addresses are kept; other types fall through
			// with no effect.
			switch (type) {
			case 1:
				// Protobuf's generated string setters reject null, so a missing postal code is
				// sent as an empty string.
				builder.setHomeAddr(BaseTypeProto.Address.newBuilder()
						.setAddrPostal(address.getPostalCode() == null ? "" : address.getPostalCode()).setAddrValue(address.getValue()));
				break;
			case 2:
				builder.setWorkAddr(BaseTypeProto.Address.newBuilder()
						.setAddrPostal(address.getPostalCode() == null ? "" : address.getPostalCode()).setAddrValue(address.getValue()));
				;
				break;
			}
		}
	}

	private void populateEmail(Contact source) {
		if (source.getEmails() == null)
			return;
		for (Email email : source.getEmails()) {
			if (email != null && !StringUtils.isBlank(email.getAddress())) {
				String label = email.getCategory().getLabel();
				int type = email.getCategory().getType();
				String address = email.getAddress();
				BaseTypeProto.Email.Builder emailBuilder = BaseTypeProto.Email.newBuilder();
				emailBuilder.setEmailValue(email.getAddress());
				BaseTypeProto.Category category = BaseTypeProto.Category.newBuilder().setType(type).setLabel(label).build();
				emailBuilder.setCategory(category);

				// The type decides where the address goes: 1, 2 and 3 fill the email, company
				// email and work email fields, 4 goes to msn as an instant message, and 5 goes to
				// ePhone as a phone value.
				switch (type) {

				case 4:
					builder.setMsn(BaseTypeProto.InstantMessage.newBuilder().setImValue(address).build());
					break;
				case 1:
					builder.setEmail(BaseTypeProto.Email.newBuilder().setEmailValue(address).build());
					break;
				case 2:
					builder.setComEmail(BaseTypeProto.Email.newBuilder().setEmailValue(address).build());
					break;
				case 3:
					builder.setWorkEmail(BaseTypeProto.Email.newBuilder().setEmailValue(address).build());
					break;
				case 5:
					builder.setEPhone(BaseTypeProto.Phone.newBuilder().setPhoneValue(address).build());
					break;
				default:
					break;
				}

			}
		}

	}
}
