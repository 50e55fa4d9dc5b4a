/*
 * Fills the main list of the shared "my card" screen with label/value rows taken from one Contact.
 * buildAll does nothing for a null contact; otherwise it runs the phone, email and remaining
 * sections in that order, which is the order their rows are appended. Phone and email rows come
 * from anonymous SeparatorTemplate subclasses. Their populate skips entries with an empty value
 * and picks a display label through DefinitionUtils. The last section adds rows for the nickname,
 * websites, addresses, birthday, blood type, constellation, instant-message accounts and note. A
 * row is only attached when model.getContactMainList() is non-null.
 */
package com.evlevio.pim.ui.model;

import android.content.Context;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.HcodeManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.lang.model.contact.Address;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Email;
import com.evlevio.pim.foundation.lang.model.contact.InstantMessage;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.contact.Website;
import com.evlevio.pim.foundation.lang.utils.ContactUtils;
import com.evlevio.pim.foundation.lang.utils.DefinitionUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.MyCardSharedViewAdapter;
import com.evlevio.pim.ui.utils.SeparatorTemplate;
import com.evlevio.pim.ui.view.MyCardDetailItemView;

/**
 * <p>
 * <strong>MyCardInfoContainer</strong>
 * </p>
 * 
 * 联系人信息容器
 * 
 * 目前只添加 手机、邮件、其它
 */
public class MyCardInfoContainer {

	private Context context;
	private MyCardSharedViewAdapter.MyCardSharedViewModel model;
	private Contact contact;
	private ToastTool toastTool;
	private HcodeManager hcodeManager = CoreManagerFactory.getInstance().getHcodeManager();
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

	/**
	 * contact may be null; buildAll checks for it before any section reads it.
	 */
	public MyCardInfoContainer(Context context, MyCardSharedViewAdapter.MyCardSharedViewModel model, final Contact contact) {
		this.context = context;
		this.model = model;
		this.contact = contact;
		this.toastTool = ToastTool.getToast(context);
	}

	/**
	 * 构建所有项目信息
	 */
	public void buildAll() {
		if (contact == null) {
			return;
		}
		buildPhone();
		buildEmail();
		buildOther();
	}

	/**
	 * 构建电话项布局
	 */
	private void buildPhone() {
		// One DefinitionUtils instance is shared by every populate call in this section. The list
		// being rendered is getPhonesLaw(), while the emptiness check uses getPhones().
		final DefinitionUtils definitionUtils = new DefinitionUtils();

		if (contact.getPhones().size() > 0) {
			new SeparatorTemplate<Phone>(contact.getPhonesLaw(), false) {
				@Override
				protected void populate(Phone item, boolean separator) {
					if (StringUtils.isNotEmpty(item.getNumber())) {
						MyCardDetailItemView place = new MyCardDetailItemView(MyCardInfoContainer.this.context);
						// A phone without a category is treated as type 2 before the label lookup.
						int type = item.getCategory() == null ? 2 : item.getCategory().getType();
						Category category = DefinitionUtils.getCategory(DefinitionUtils.Type.PHONE, type);

						Category tempcategory;

						// VPN numbers take the VPN category's label. Other numbers take the label
						// findNextCategory returns for their mapped category. When neither yields
						// a category, the fixed text " 其他电话" is used, leading space included.
						if(ContactUtils.isVPNPhone(item)){
							tempcategory = definitionUtils.findVPNCategory();
						}else{
							tempcategory = definitionUtils.findNextCategory(DefinitionUtils.Type.PHONE, category);
						}
						
						if (tempcategory != null) {
							place.setLeftTypeText(tempcategory.getLabel());
						}else{
							place.setLeftTypeText(" 其他电话");
						}
						String phone = item.getNumber();

						// The number is first normalised by phoneReplaceAll. If the result then
						// starts with "+86", those three characters are dropped, so
						// "+8613912345678" is shown as "13912345678".
						phone = DeviceUtils.phoneReplaceAll(phone);
						
						if(StringUtils.startsWith(phone, "+86")){
							phone=StringUtils.substring(phone, 3);
						}

						place.setRightNumberText(phone);

						if (model.getContactMainList() != null) {
							model.getContactMainList().addView(place);
						}

					}

				}

			}.build();

		}
	}

	private void buildEmail() {
		final DefinitionUtils definitionUtils = new DefinitionUtils();

		if (contact.getEmails().size() > 0) {
			new SeparatorTemplate<Email>(contact.getEmails(), false) {
				@Override
				protected void populate(Email item, boolean separator) {
					if (StringUtils.isNotEmpty(item.getAddress())) {
						MyCardDetailItemView place = new MyCardDetailItemView(MyCardInfoContainer.this.context);
						// A category type of 0 is shown as type 1. Unlike the phone section,
						// getCategory() is dereferenced without a null check.
						int type = item.getCategory().getType() == 0 ? 1 : item.getCategory().getType();
						Category category = DefinitionUtils.getCategory(DefinitionUtils.Type.EMAIL, type);
						Category nextCategory = definitionUtils.findNextCategory(DefinitionUtils.Type.EMAIL, category);

						// An email whose mapped category yields no next category gets no row at
						// all. Phones instead fall back to a fixed label.
						if (nextCategory != null) {
							place.setRightNumberText(item.getAddress());
							place.setLeftTypeText(nextCategory.getLabel());
							if (model.getContactMainList() != null) {
								model.getContactMainList().addView(place);
							}
						}
					}
				}

			}.build();

		}
	}

	/**
	 * Like the phone and email rows, rows here are only built when the main list is present.
	 */
	private void buildOther() {
		if (contact == null || model.getContactMainList() == null) {
			return;
		}

		// The nickname row needs a non-null name with a non-blank nickname.
		if (contact.getName() != null && StringUtils.isNotBlank(contact.getName().getNickName())) {
			MyCardDetailItemView view = new MyCardDetailItemView(context);
			view.setLeftTypeText("昵称");
			view.setRightNumberText(contact.getName().getNickName());
			model.getContactMainList().addView(view);
		}

		// 主页
		if (contact.getWebsites() != null) {
			for (Website website : contact.getWebsites()) {
				if (StringUtils.isNotEmpty(website.getUrl())) {
					// Only home and work website types produce a row; a URL of any other type is
					// skipped.
					if (website.getCategory().getType() == Website.Type.HOME.getValue()) {
						MyCardDetailItemView view = new MyCardDetailItemView(context);
						view.setLeftTypeText("个人主页");
						view.setRightNumberText(website.getUrl());
						model.getContactMainList().addView(view);

					} else if (website.getCategory().getType() == Website.Type.WORK.getValue()) {
						MyCardDetailItemView view = new MyCardDetailItemView(context);
						view.setLeftTypeText("公司主页");
						view.setRightNumberText(website.getUrl());
						model.getContactMainList().addView(view);
					}
				}
			}
		}
		// 地址
		if (contact.getAddresses() != null) {
			for (Address a : contact.getAddresses()) {
				if (StringUtils.isNotEmpty(a.getValue())) {
					// Address type 2 is labelled as a company address and type 1 as a home
					// address. Addresses of any other type are skipped.
					if (a.getCategory().getType() == 2) {
						MyCardDetailItemView view = new MyCardDetailItemView(context);
						view.setLeftTypeText("公司地址");
						view.setRightNumberText(a.getValue());
						model.getContactMainList().addView(view);
					} else if (a.getCategory().getType() == 1) {
						MyCardDetailItemView view = new MyCardDetailItemView(context);
						view.setLeftTypeText("家庭住址");
						view.setRightNumberText(a.getValue());
						model.getContactMainList().addView(view);
					}
				}
			}
		}

		if (StringUtils.isNotBlank(contact.getBirthday())) {
			MyCardDetailItemView view = new MyCardDetailItemView(context);
			view.setLeftTypeText("生日");
			view.setRightNumberText(contact.getBirthday());
			model.getContactMainList().addView(view);
		}

		// Blood type and constellation are shown through their toString(), so the displayed text
		// is whatever those types render.
		if (contact.getBloodType() != null) {
			MyCardDetailItemView view = new MyCardDetailItemView(context);
			view.setLeftTypeText("血型");
			view.setRightNumberText(contact.getBloodType().toString());
			model.getContactMainList().addView(view);
		}

		if (contact.getConstellation() != null) {
			MyCardDetailItemView view = new MyCardDetailItemView(context);
			view.setLeftTypeText("星座");
			view.setRightNumberText(contact.getConstellation().toString());
			model.getContactMainList().addView(view);
		}

		// Only accounts with category type 4, 10 or 11 get a row, labelled QQ, 易信 and 微信
		// respectively. A category holds one type, so each account matches at most one of the
		// three checks. Accounts with an empty value or any other type are skipped.
		if (contact.getInstantMessages() != null && contact.getInstantMessages().size() > 0) {
			for (InstantMessage im : contact.getInstantMessages()) {
				if (StringUtils.isNotEmpty(im.getAccount()) && im.getCategory().getType() == 4) {
					MyCardDetailItemView view = new MyCardDetailItemView(context);
					view.setLeftTypeText("QQ");
					view.setRightNumberText(im.getAccount());
					model.getContactMainList().addView(view);
				}

				if (StringUtils.isNotEmpty(im.getAccount()) && im.getCategory().getType() == 10) {
					MyCardDetailItemView view = new MyCardDetailItemView(context);
					view.setLeftTypeText("易信");
					view.setRightNumberText(im.getAccount());
					model.getContactMainList().addView(view);
				}

				if (StringUtils.isNotEmpty(im.getAccount()) && im.getCategory().getType() == 11) {
					MyCardDetailItemView view = new MyCardDetailItemView(context);
					view.setLeftTypeText("微信");
					view.setRightNumberText(im.getAccount());
					model.getContactMainList().addView(view);
				}
			}

		}

		// The note is shown as a single row only when it is not blank, and it is always the last
		// row added.
		if (StringUtils.isNotBlank(contact.getNote())) {
			MyCardDetailItemView view = new MyCardDetailItemView(context);
			view.setLeftTypeText("备注");
			view.setRightNumberText(contact.getNote());
			model.getContactMainList().addView(view);
		}

	}

}
