/*
 * Fills the list container held by an NfcReadDetailAdapter.MyCardInfoViewModel with one
 * ContactDetailItemView row per non-empty field of a Contact. buildAll adds phone rows first, then
 * email rows, then company, department, title, nickname, instant-message accounts, websites and
 * addresses, so rows appear in that order. Phone and email rows are built by anonymous
 * SeparatorTemplate subclasses whose populate turns one item into one row; the other fields are
 * added directly. The static isFirstItem flag is reset at the start of the phone and email groups
 * so that only the first row of each group gets the left icon. Phone rows carry click handlers
 * that start call and SMS intents.
 */
package com.evlevio.pim.ui.model;

import android.content.Context;
import android.view.View;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.HcodeManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.foundation.lang.model.contact.Address;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Email;
import com.evlevio.pim.foundation.lang.model.contact.Employed;
import com.evlevio.pim.foundation.lang.model.contact.InstantMessage;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.contact.Website;
import com.evlevio.pim.foundation.lang.utils.ClickUtils;
import com.evlevio.pim.foundation.lang.utils.ContactUtils;
import com.evlevio.pim.foundation.lang.utils.DefinitionUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.NumberUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.nfc.NfcReadDetailAdapter;
import com.evlevio.pim.ui.utils.SeparatorTemplate;
import com.evlevio.pim.ui.view.ContactDetailItemView;

import java.util.List;

/**
 * Rows are only ever appended with addView and never removed, so calling buildAll twice on the
 * same model shows every row twice.
 */
public class NfcReadInfoContainer {
    private Context context;
    private NfcReadDetailAdapter.MyCardInfoViewModel model;
    /**
     * Static, so one flag is shared by every instance; buildPhone and buildEmail each set it to
     * true before their rows, and the first populated row clears it.
     */
    private static boolean isFirstItem;
    private Contact contact;
    private ToastTool toastTool;
    /**
     * Both managers are taken from the CoreManagerFactory singleton when the object is created and
     * are used only by the phone rows: preferenceKeyManager decides whether a number's attribution
     * is looked up, and hcodeManager supplies it.
     */
    private HcodeManager hcodeManager = CoreManagerFactory.getInstance().getHcodeManager();
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

    public NfcReadInfoContainer(Context context, NfcReadDetailAdapter.MyCardInfoViewModel model, Contact contact) {
        this.context = context;
        this.model = model;
        this.contact = contact;
        // ToastTool.getToast is called once here; the SMS button reuses this instance to report an
        // unusable number.
        this.toastTool = ToastTool.getToast(context);
    }

    /**
     * Does nothing when contact is null; otherwise the call order fixes the on-screen order:
     * phones, then emails, then the remaining fields.
     */
    public void buildAll() {
        if (contact != null) {
            buildPhone();
            buildEmail();
            buildOther();
        }
    }

    private void buildPhone() {
        // One DefinitionUtils instance serves every phone in this pass, because findVPNCategory
        // and findNextCategory are instance methods, while getCategory is called statically.
        final DefinitionUtils definitionUtils = new DefinitionUtils();
        isFirstItem = true;
        // An empty phone list adds no rows; the rows themselves come from the getPhonesLaw list
        // handed to the template.
        if (contact.getPhones().size() > 0) {
            new SeparatorTemplate<Phone>(contact.getPhonesLaw(), false) {

                @Override
                protected void populate(final Phone object, boolean isEnd) {
                    // A phone with an empty number produces no row and does not use up the
                    // first-row icon.
                    if (StringUtils.isNotEmpty(object.getNumber())) {
                        ContactDetailItemView contactDetailItemView = new ContactDetailItemView(context);
                        // A missing category is treated as type 2 before the label lookup.
                        int categoryType = object.getCategory() == null ? 2 : object.getCategory().getType();
                        Category category = DefinitionUtils.getCategory(DefinitionUtils.Type.PHONE, categoryType);
                        Category cate;
                        // Numbers that ContactUtils.isVPNPhone accepts take their label from
                        // findVPNCategory instead of from findNextCategory.
                        if (ContactUtils.isVPNPhone(object)) {
                            cate = definitionUtils.findVPNCategory();
                        } else {
                            cate = definitionUtils.findNextCategory(DefinitionUtils.Type.PHONE, category);
                        }

                        String attribution = "";
                        // The attribution lookup runs only when the displayAttribution contact
                        // setting is on; otherwise the city text is set to the empty string.
                        if (preferenceKeyManager.getContactSettings().displayAttribution().get()) {
                            attribution = hcodeManager.getAttributionOfNumber(object.getNumber());
                        }
                        if (cate != null) {
                            contactDetailItemView.setTypeNameText(cate.getLabel());
                        } else {
                            // Fallback label, used when neither lookup returned a category.
                            contactDetailItemView.setTypeNameText(" 其他电话");
                        }

                        String normalizedNumber = object.getNumber();
                        normalizedNumber = DeviceUtils.phoneReplaceAll(normalizedNumber);
                        // A leading +86 is removed after phoneReplaceAll, so +8613800000000 is
                        // shown as 13800000000. The stored number is not changed, and it is still
                        // what the call and SMS intents receive.
                        if (StringUtils.startsWith(normalizedNumber, "+86")) {
                            normalizedNumber = StringUtils.substring(normalizedNumber, 3);
                        }
                        contactDetailItemView.setContactText(normalizedNumber);
                        contactDetailItemView.getContactText().setTextColor(context.getResources().getColor(R.color.text_green_i_color));
                        contactDetailItemView.getContactText().setSingleLine();
                        contactDetailItemView.setContactTextCity(attribution);
                        // Only the first phone row drawn in this pass gets the phone icon.
                        if (isFirstItem) {
                            contactDetailItemView.setListLeftIcon(R.drawable.contact_list_phone);
                            isFirstItem = false;
                        }
                        contactDetailItemView.getContactDodyLayout().setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // A click that ClickUtils.isFastClick flags is ignored, so a quick
                                // repeat does not start a second call.
                                if (ClickUtils.isFastClick(v)) {
                                    return;
                                }

                                // Dials the stored number as it is, not the display form with +86
                                // removed.
                                context.startActivity(IntentFactory.createCallIntent(object.getNumber()));
                            }
                        });
                        contactDetailItemView.setListRightIcon(R.drawable.ic_call_no_found_sendmsg);
                        contactDetailItemView.getListRightIcon().setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (ClickUtils.isFastClick(v)) {
                                    return;
                                }

                                String number = object.getNumber();
                                if (StringUtils.isNotEmpty(number)) {
                                    number = DeviceUtils.phoneReplaceAll(number);
                                    // The number is checked the same way it is displayed:
                                    // phoneReplaceAll, then drop a leading +86, then require
                                    // digits only. For example, +8613800000000 becomes 13800000000
                                    // and passes, while 1380000abcd fails and shows the toast.
                                    if (!NumberUtils.isDigits(DeviceUtils.phoneReplaceAll(StringUtils.startsWith(number, "+86") ? StringUtils.substring(number, 3)
                                            : number))) {
                                        toastTool.showMessage("无效收件人");
                                        return;
                                    } else {
                                        // The SMS intent gets the original number, the contact's
                                        // name from ContactUtils.getName and an empty message
                                        // body.
                                        context.startActivity(IntentFactory.createSendSMSIntentByName(object.getNumber(), ContactUtils.getName(contact), ""));
                                    }
                                } else {
                                    // An empty or null number gets the same toast as a number that
                                    // is not all digits.
                                    toastTool.showMessage("无效收件人");
                                    return;
                                }
                            }
                        });
                        // A row is dropped silently when the model has no container view.
                        if (model.getContactMainLists() != null) {
                            model.getContactMainLists().addView(contactDetailItemView);
                        }
                    }
                }
            }.build();
        }
    }

    private void buildEmail() {
        final DefinitionUtils definitionUtils = new DefinitionUtils();
        // Reset here so the first email row gets the mail icon, whatever the phone group left in
        // the shared flag.
        isFirstItem = true;
        if (contact.getEmails().size() > 0) {
            new SeparatorTemplate<Email>(contact.getEmails(), false) {

                @Override
                protected void populate(Email object, boolean isEnd) {
                    if (StringUtils.isNotEmpty(object.getAddress())) {
                        ContactDetailItemView contactDetailItemView = new ContactDetailItemView(context);
                        // A category type of 0 is mapped to 1 before the lookup. getCategory() is
                        // dereferenced with no null check, so each email is expected to have a
                        // category.
                        int categoryType = object.getCategory().getType() == 0 ? 1 : object.getCategory().getType();
                        Category curCategory = DefinitionUtils.getCategory(DefinitionUtils.Type.EMAIL, categoryType);
                        Category nextCategory = definitionUtils.findNextCategory(DefinitionUtils.Type.EMAIL, curCategory);
                        // Unlike phones, which fall back to a fixed label, an email whose next
                        // category is null gets no row at all. The return ends populate for this
                        // item only, before isFirstItem is checked, so a skipped email never takes
                        // the mail icon.
                        if (nextCategory == null) {
                            return;
                        }
                        contactDetailItemView.setContactText(object.getAddress());
                        contactDetailItemView.getContactText().setTextColor(context.getResources().getColor(R.color.text_green_i_color));
                        contactDetailItemView.setTypeNameText(nextCategory.getLabel());

                        if (isFirstItem) {
                            contactDetailItemView.setListLeftIcon(R.drawable.contact_list_mail);
                            isFirstItem = false;
                        }

                        if (model.getContactMainLists() != null) {
                            model.getContactMainLists().addView(contactDetailItemView);
                        }
                    }
                }
            }.build();
        }
    }

    /**
     * Returns early on a null contact, the same guard that buildAll applies. Each row built here
     * sets its own left icon, so the isFirstItem flag is not used.
     */
    private void buildOther() {
        if (contact == null) {
            return;
        }
        List<Employed> employeds = contact.getEmployeds();
        // Only the first Employed entry is read. Its company, department and title each become a
        // row when they are not blank, in that order.
        if (employeds.size() > 0 && (employeds.get(0) != null)) {
            String company;
            String department;
            String title;

            // 公司
            if (StringUtils.isNotBlank(employeds.get(0).getCompany())) {
                ContactDetailItemView contactDetailItemView = new ContactDetailItemView(context);
                contactDetailItemView.setListLeftIcon(R.drawable.contact_list_company_address);
                company = employeds.get(0).getCompany();
                contactDetailItemView.setContactText(company);
                model.getContactMainLists().addView(contactDetailItemView);
            }

            // 部门
            if (StringUtils.isNotBlank(employeds.get(0).getDepartment())) {
                ContactDetailItemView contactDetailItemView = new ContactDetailItemView(context);
                contactDetailItemView.setListLeftIcon(R.drawable.contact_list_department);
                department = employeds.get(0).getDepartment();
                contactDetailItemView.setContactText(department);
                model.getContactMainLists().addView(contactDetailItemView);
            }

            // 职位
            if (StringUtils.isNotBlank(employeds.get(0).getTitle())) {

                ContactDetailItemView contactDetailItemView = new ContactDetailItemView(context);
                contactDetailItemView.setListLeftIcon(R.drawable.contact_list_post);
                title = employeds.get(0).getTitle();
                contactDetailItemView.setContactText(title);
                model.getContactMainLists().addView(contactDetailItemView);
            }
        }

        // 昵称
        if (contact.getName() != null && StringUtils.isNotBlank(contact.getName().getNickName())) {
            ContactDetailItemView contactDetailItemView = new ContactDetailItemView(context);
            contactDetailItemView.setListLeftIcon(R.drawable.contact_list_nick_name);
            String nickName = contact.getName().getNickName();
            contactDetailItemView.setContactText(nickName);
            model.getContactMainLists().addView(contactDetailItemView);
        }

        // 社交帐号
        if (contact.getInstantMessages() != null && contact.getInstantMessages().size() > 0) {
            String qqNumber;
            // Each account is tested against category types 4, 10 and 11, each with its own icon;
            // a type can equal at most one of them. Accounts of any other type, or with an empty
            // account string, are skipped.
            for (InstantMessage object : contact.getInstantMessages()) {
                // QQ
                if (StringUtils.isNotEmpty(object.getAccount()) && (object.getCategory().getType() == 4)) {
                    ContactDetailItemView contactDetailItemView = new ContactDetailItemView(context);
                    contactDetailItemView.setListLeftIcon(R.drawable.contact_list_qq);
                    qqNumber = object.getAccount();
                    contactDetailItemView.setContactText(qqNumber);
                    model.getContactMainLists().addView(contactDetailItemView);
                }
                // 易信
                if (StringUtils.isNotEmpty(object.getAccount()) && (object.getCategory().getType() == 10)) {
                    ContactDetailItemView contactDetailItemView = new ContactDetailItemView(context);
                    contactDetailItemView.setListLeftIcon(R.drawable.contact_list_yixin);
                    qqNumber = object.getAccount();
                    contactDetailItemView.setContactText(qqNumber);
                    model.getContactMainLists().addView(contactDetailItemView);
                }
                // 微信
                if (StringUtils.isNotEmpty(object.getAccount()) && (object.getCategory().getType() == 11)) {
                    ContactDetailItemView contactDetailItemView = new ContactDetailItemView(context);
                    contactDetailItemView.setListLeftIcon(R.drawable.contact_list_weixin);
                    qqNumber = object.getAccount();
                    contactDetailItemView.setContactText(qqNumber);
                    model.getContactMainLists().addView(contactDetailItemView);
                }

            }
        }
        // 网址
        if (contact.getWebsites() != null) {
            for (Website object : contact.getWebsites()) {
                if (StringUtils.isNotEmpty(object.getUrl())) {
                    if (object.getCategory().getType() == Website.Type.HOME.getValue()) {
                        ContactDetailItemView contactDetailItemView = new ContactDetailItemView(context);
                        contactDetailItemView.setListLeftIcon(R.drawable.contact_list_web_me);
                        String webSite = object.getUrl();
                        contactDetailItemView.setContactText(webSite);
                        model.getContactMainLists().addView(contactDetailItemView);
                    } else if (object.getCategory().getType() == Website.Type.WORK.getValue()) {
                        ContactDetailItemView contactDetailItemView = new ContactDetailItemView(context);
                        contactDetailItemView.setListLeftIcon(R.drawable.contact_list_web);
                        String webSite = object.getUrl();
                        contactDetailItemView.setContactText(webSite);
                        model.getContactMainLists().addView(contactDetailItemView);
                    }
                }
            }
        }

        // 地址
        if (contact.getAddresses() != null) {
            for (Address object : contact.getAddresses()) {
                if (StringUtils.isNotEmpty(object.getValue())) {
                    // Type 2 addresses reuse the icon of the company row, and type 1 addresses get
                    // the home icon; addresses of other types are skipped.
                    if (object.getCategory().getType() == 2) {
                        ContactDetailItemView contactDetailItemView = new ContactDetailItemView(context);
                        contactDetailItemView.setListLeftIcon(R.drawable.contact_list_company_address);
                        String address = object.getValue();
                        contactDetailItemView.setContactText(address);
                        model.getContactMainLists().addView(contactDetailItemView);
                    } else if (object.getCategory().getType() == 1) {
                        ContactDetailItemView contactDetailItemView = new ContactDetailItemView(context);
                        contactDetailItemView.setListLeftIcon(R.drawable.contact_list_home_address);
                        String address = object.getValue();
                        contactDetailItemView.setContactText(address);
                        model.getContactMainLists().addView(contactDetailItemView);
                    }
                }
            }
        }
    }
}
