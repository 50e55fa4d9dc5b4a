/*
 * Builds the detail rows for one contact and appends them to the list container held by the view
 * model. It also shows or hides the model's title and company text views. buildAll is the entry
 * point and does nothing for a null contact. Otherwise it runs phones, then emails, then the
 * remaining fields, so rows appear in that order. Phone and email rows are made in the populate
 * callback of an anonymous SeparatorTemplate, which is given the contact's list and started with
 * build; the other rows come from plain loops. Phone rows start a call or an SMS when tapped, and
 * email rows open a send-email intent.
 */
package com.evlevio.pim.ui.model;

import android.content.Context;
import android.content.Intent;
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
import com.evlevio.pim.ui.adapter.setting.MyCardDetailAdapter;
import com.evlevio.pim.ui.utils.SeparatorTemplate;
import com.evlevio.pim.ui.view.ContactDetailItemView;

import java.util.List;

/**
 * Holds only references passed in or fetched at construction. Each buildAll call appends new rows
 * without clearing existing ones.
 */
public class MyCardtInfoContainer {
    private Context context;
    private MyCardDetailAdapter.MyCardInfoViewModel model;
    private Contact contact;
    private ToastTool toastTool;
    /**
     * Both managers come from the CoreManagerFactory singleton when the object is created.
     * hcodeManager supplies the attribution text for a number; preferenceKeyManager decides
     * whether that lookup runs at all.
     */
    private HcodeManager hcodeManager = CoreManagerFactory.getInstance().getHcodeManager();
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

    /**
     * Static, so it is shared by every instance. buildPhone and buildEmail each reset it to true
     * before building.
     */
    private static boolean isFirstItem;

    /**
     * Only stores the arguments and gets a ToastTool for the context; no views are touched until
     * buildAll.
     */
    public MyCardtInfoContainer(Context context, MyCardDetailAdapter.MyCardInfoViewModel model, Contact contact) {
        this.context = context;
        this.model = model;
        this.contact = contact;
        toastTool = ToastTool.getToast(context);
    }

    /**
     * The three builders assume a non-null contact. buildPhone and buildEmail also call size() on
     * getPhones() and getEmails(), so those lists must not be null.
     */
    public void buildAll() {
        if (contact != null) {
            buildPhone();
            buildEmail();
            buildOther();
        }
    }


    private void buildPhone() {
        final DefinitionUtils definitionUtils = new DefinitionUtils();
        isFirstItem = true;
        // The emptiness test uses getPhones(), while the rows are built from getPhonesLaw().
        if (contact.getPhones().size() > 0) {
            new SeparatorTemplate<Phone>(contact.getPhonesLaw(), false) {

                @Override
                protected void populate(final Phone phone, boolean isBottomSeparator) {
                    // A phone with an empty number produces no row at all, not a placeholder.
                    if (StringUtils.isNotEmpty(phone.getNumber())) {
                        ContactDetailItemView contactDetailItemView = new ContactDetailItemView(context);
                        contactDetailItemView.getContactBodyContentLayout().setBackgroundResource(R.drawable.message_list_item_selector);
                        // A phone with no category is treated as type 2 before the category
                        // lookup.
                        int phoneType = phone.getCategory() == null ? 2 : phone.getCategory().getType();
                        Category currentCategory = DefinitionUtils.getCategory(DefinitionUtils.Type.PHONE, phoneType);
                        // The label shown comes from nextCategory, not currentCategory. Numbers
                        // that ContactUtils reports as VPN numbers always get findVPNCategory; all
                        // others get findNextCategory for their current phone category.
                        Category nextCategory = ContactUtils.isVPNPhone(phone) ? definitionUtils.findVPNCategory() :
                                definitionUtils.findNextCategory(DefinitionUtils.Type.PHONE, currentCategory);

                        String attribution = "";
                        // The attribution lookup runs only when the contact setting is enabled.
                        // Otherwise the empty string is passed to setContactTextCity below.
                        if (preferenceKeyManager.getContactSettings().displayAttribution().get()) {
                            attribution = hcodeManager.getAttributionOfNumber(phone.getNumber());
                        }
                        if (nextCategory != null) {
                            contactDetailItemView.setTypeNameText(nextCategory.getLabel());
                        } else {
                            // Fixed label used when no category could be resolved for the number.
                            contactDetailItemView.setTypeNameText(" \u5176\u4ed6\u7535\u8bdd");
                        }
                        String formatNumton = DeviceUtils.phoneReplaceAll(phone.getNumber());
                        // drop the +86 country prefix for display
                        final String phoneNumFormat = StringUtils.startsWith(formatNumton, "+86") ? StringUtils.substring(formatNumton, 3) : formatNumton;
                        // Only the displayed text has the prefix removed; the click handlers below
                        // still dial and message phone.getNumber() unchanged.
                        contactDetailItemView.setContactText(phoneNumFormat);
                        contactDetailItemView.getContactText().setTextColor(context.getResources().getColor(R.color.text_green_i_color));
                        contactDetailItemView.getContactText().setSingleLine();
                        contactDetailItemView.setContactTextCity(attribution);
                        contactDetailItemView.setListLeftIcon(R.drawable.contact_list_phone);
                        // The left icon and the row body (next listener) both start a call with
                        // the raw number. isFastClick swallows rapid repeat taps so that a double
                        // tap starts only one call.
                        contactDetailItemView.getListLeftIcon().setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (ClickUtils.isFastClick(v)) {
                                    return;
                                }
                                IntentFactory.createCallIntent(context, phone.getNumber());
                            }
                        });
                        contactDetailItemView.getContactDodyLayout().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ClickUtils.isFastClick(v)) {
                                    return;
                                }
                                IntentFactory.createCallIntent(context, phone.getNumber());
                            }
                        });

                        // The right icon opens an SMS composer for this number instead of calling
                        // it.
                        contactDetailItemView.setListRightIcon(R.drawable.ic_call_no_found_sendmsg);
                        contactDetailItemView.getListRightIcon().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ClickUtils.isFastClick(v)) {
                                    return;
                                }
                                
                                // The number is re-normalised and stripped of the prefix, then
                                // checked to be all digits. Any other character, or an empty
                                // number, shows the toast and opens nothing.
                                String number = phone.getNumber();
                                if(StringUtils.isNotEmpty(number)){
                                	String formatNumton = DeviceUtils.phoneReplaceAll(number);
                                	String finalPhoneNumber = StringUtils.startsWith(formatNumton, "+86") ? StringUtils.substring(formatNumton, 3) : formatNumton;
                                	if (!NumberUtils.isDigits(DeviceUtils.phoneReplaceAll(finalPhoneNumber))) {
                                		toastTool.showMessage("\u65e0\u6548\u6536\u4ef6\u4eba");
                                		return;
                                	}
                                	Intent intent;
                                    // The intent carries the raw number and the contact's name.
                                    // The "focus" extra is set to true before the activity starts.
                                    intent = IntentFactory.createSendSMSIntentByName(phone.getNumber(), ContactUtils.getName(contact), "");
                                    intent.putExtra("focus", true);
                                	
                                    context.startActivity(intent);
                                }else{
                                	toastTool.showMessage("\u65e0\u6548\u6536\u4ef6\u4eba");
                                }
                            }
                        });


                        // If the model has no list container, the row is built but never shown.
                        if(model.getContactMainLists() != null) {
                            model.getContactMainLists().addView(contactDetailItemView);
                        }

                    }
                }
            }.build();
        }

    }

    private void buildEmail() {
        final DefinitionUtils definitionUtils = new DefinitionUtils();
        isFirstItem = true;
        // Email rows are built from getEmails(), the same list checked for emptiness.
        if (contact.getEmails().size() > 0) {
            new SeparatorTemplate<Email>(contact.getEmails(), false) {
                @Override
                protected void populate(final Email email, boolean isBottomSeparator) {
                    // Empty addresses are skipped with no row.
                    if (StringUtils.isNotEmpty(email.getAddress())) {
                        ContactDetailItemView contactDetailItemView = new ContactDetailItemView(context);
                        contactDetailItemView.getContactBodyContentLayout().setBackgroundResource(R.drawable.message_list_item_selector);

                        // Category type 0 is mapped to 1 before the lookup. This line also calls
                        // getCategory() without a null check, so each email needs a category.
                        int emailType = email.getCategory().getType() == 0 ? 1 : email.getCategory().getType();
                        Category currentCategory = DefinitionUtils.getCategory(DefinitionUtils.Type.EMAIL,emailType);
                        Category nextCategory = definitionUtils.findNextCategory(DefinitionUtils.Type.EMAIL, currentCategory);
                        // When no next category exists, this email gets no row at all.
                        if (nextCategory == null) {
                            return;
                        }
                        contactDetailItemView.setContactText(email.getAddress());
                        contactDetailItemView.getContactText().setTextColor(context.getResources().getColor(R.color.text_green_i_color));
                        contactDetailItemView.setTypeNameText(nextCategory.getLabel());
                        contactDetailItemView.setListLeftIcon(R.drawable.contact_list_mail);
                        // Click listeners are attached only when the list container exists, which
                        // is also the only case where the row is added.
                        if(model.getContactMainLists() != null) {
                            contactDetailItemView.getListLeftIcon().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (ClickUtils.isFastClick(v)) {
                                        return;
                                    }
                                    String emailText = email.getAddress();
                                    if (StringUtils.isNotEmpty(emailText)) {
                                        // Opens a send-email intent addressed to this single
                                        // address; the other two arguments are passed as null. The
                                        // emptiness check repeats because the address is read
                                        // again at click time.
                                        Intent intent = IntentFactory.createSendEmailIntent(new String[]{emailText}, null, null);
                                        context.startActivity(intent);
                                    } else {
                                        toastTool.showMessage("\u65e0\u6548\u6536\u4ef6\u4eba");
                                    }
                                }
                            });
                            contactDetailItemView.getContactBodyContentLayout().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (ClickUtils.isFastClick(v)) {
                                        return;
                                    }
                                    String emailText = email.getAddress();
                                    if (StringUtils.isNotEmpty(emailText)) {
                                        Intent intent = IntentFactory.createSendEmailIntent(new String[]{emailText}, null, null);
                                        context.startActivity(intent);
                                    } else {
                                        toastTool.showMessage("\u65e0\u6548\u6536\u4ef6\u4eba");
                                    }
                                }
                            });

                        }
                        if(model.getContactMainLists() != null) {
                            model.getContactMainLists().addView(contactDetailItemView);
                        }
                    }
                }
            }.build();
        }
    }

    private void buildOther() {
        // Repeats the null check from buildAll, so this method can also be called on its own.
        if (contact == null) {
            return;
        }
        List<Employed> employeds = contact.getEmployeds();
        // Only the first Employed entry is read; any further entries are ignored.
        if (employeds.size() > 0){
            if (employeds.get(0) != null){
                // The department row is added without the null check on getContactMainLists() that
                // the phone and email builders use.
                if (StringUtils.isNotBlank(employeds.get(0).getDepartment())){
                    ContactDetailItemView contactFurtherView = new ContactDetailItemView(context);
                    contactFurtherView.setListLeftIcon(R.drawable.contact_list_department);
                    contactFurtherView.setContactText(employeds.get(0).getDepartment());
                    model.getContactMainLists().addView(contactFurtherView);
                }

                // Title and company go to their own text views rather than to the list. GONE
                // removes each view from the layout when its value is blank.
                if (StringUtils.isNotBlank(employeds.get(0).getTitle())){
                    model.getContactPositionTitle().setVisibility(View.VISIBLE);
                    model.getContactPositionTitle().setText(employeds.get(0).getTitle());
                }else {
                    model.getContactPositionTitle().setVisibility(View.GONE);
                }

                if (StringUtils.isNotBlank(employeds.get(0).getCompany())){
                    model.getContactCompanyName().setVisibility(View.VISIBLE);
                    model.getContactCompanyName().setText(employeds.get(0).getCompany());
                }else {
                	model.getContactCompanyName().setVisibility(View.GONE);
                }
                
            }
        }


        // Each account produces at most one row. Only category types 4, 10 and 11 are shown, each
        // with its own icon; entries of any other type are skipped. getCategory() must be non-null
        // for every entry.
        List<InstantMessage> instantMessages = contact.getInstantMessages();
        if (instantMessages != null && contact.getInstantMessages().size() > 0) {
            for (InstantMessage instantMessage : contact.getInstantMessages()) {

                if (StringUtils.isNotEmpty(instantMessage.getAccount()) && instantMessage.getCategory().getType() == 4) {
                    ContactDetailItemView contactDetailItemView = new ContactDetailItemView(context);
                    contactDetailItemView.setListLeftIcon(R.drawable.contact_list_qq);
                    contactDetailItemView.setContactText(instantMessage.getAccount());
                    model.getContactMainLists().addView(contactDetailItemView);
                }
                if (StringUtils.isNotEmpty(instantMessage.getAccount()) && instantMessage.getCategory().getType() == 10) {
                    ContactDetailItemView contactDetailItemView = new ContactDetailItemView(context);
                    contactDetailItemView.setListLeftIcon(R.drawable.contact_list_yixin);
                    contactDetailItemView.setContactText(instantMessage.getAccount());
                    model.getContactMainLists().addView(contactDetailItemView);
                }
                if (StringUtils.isNotEmpty(instantMessage.getAccount()) && instantMessage.getCategory().getType() == 11) {
                    ContactDetailItemView contactDetailItemView = new ContactDetailItemView(context);
                    contactDetailItemView.setListLeftIcon(R.drawable.contact_list_weixin);
                    contactDetailItemView.setContactText(instantMessage.getAccount());
                    model.getContactMainLists().addView(contactDetailItemView);
                }
            }
        }

        // Only HOME and WORK websites are shown, each with a different icon. Other types and empty
        // URLs are skipped, and rows follow the list's order.
        if (contact.getWebsites() != null) {
            List<Website> websites = contact.getWebsites();
            for (Website website : websites) {
                if (StringUtils.isNotEmpty(website.getUrl())) {
                    if (website.getCategory().getType() == Website.Type.HOME.getValue()) {
                        ContactDetailItemView contactDetailItemView = new ContactDetailItemView(context);
                        contactDetailItemView.setListLeftIcon(R.drawable.contact_list_web_me);
                        contactDetailItemView.setContactText(website.getUrl());
                        model.getContactMainLists().addView(contactDetailItemView);
                    } else if (website.getCategory().getType() == Website.Type.WORK.getValue()) {
                        ContactDetailItemView contactDetailItemView = new ContactDetailItemView(context);
                        contactDetailItemView.setListLeftIcon(R.drawable.contact_list_web);
                        contactDetailItemView.setContactText(website.getUrl());
                        model.getContactMainLists().addView(contactDetailItemView);
                    }
                }
            }
        }

        // Addresses of type 2 and type 1 get different icons. Other types and empty values are
        // skipped.
        if (contact.getAddresses() != null) {
            List<Address> addresses = contact.getAddresses();
            for (Address address : addresses) {
                if (StringUtils.isNotEmpty(address.getValue())) {
                    if (address.getCategory().getType() == 2) {
                        ContactDetailItemView contactDetailItemView = new ContactDetailItemView(context);
                        contactDetailItemView.setListLeftIcon(R.drawable.contact_list_company_address);
                        contactDetailItemView.setContactText(address.getValue());
                        model.getContactMainLists().addView(contactDetailItemView);
                    } else if (address.getCategory().getType() == 1) {
                        ContactDetailItemView contactDetailItemView = new ContactDetailItemView(context);
                        contactDetailItemView.setListLeftIcon(R.drawable.contact_list_home_address);
                        contactDetailItemView.setContactText(address.getValue());
                        model.getContactMainLists().addView(contactDetailItemView);
                    }
                }
            }
        }

    }
}
