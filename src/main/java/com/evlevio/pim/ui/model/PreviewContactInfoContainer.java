/*
 * Fills a contact preview's detail list with rows for the contact's phone numbers, email addresses
 * and other fields. Each row is a ContactDetailItemView appended to the container the view model
 * exposes, and the job title and company are written into the model's header views. The
 * constructor captures the context, model and contact. buildAll then runs the phone, email and
 * other-field builders in that order, which fixes the order of the rows. Phone and email rows
 * start call, SMS or email intents built by IntentFactory, and every click handler first drops
 * fast repeat taps. Nothing is built when the contact is null.
 */
package com.evlevio.pim.ui.model;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.carbs.android.gregorianlunarcalendar.library.data.ChineseCalendar;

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
import com.evlevio.pim.ui.adapter.SyncPreviewDetailViewAdapter;
import com.evlevio.pim.ui.utils.SeparatorTemplate;
import com.evlevio.pim.ui.view.ContactDetailItemView;

import java.util.List;

public class PreviewContactInfoContainer {
    
    /**
     * Contact whose fields are rendered; when null, buildAll adds nothing.
     */
    private Contact                            contact;
    
    /**
     * Shows the '无效收件人' (invalid recipient) message when the SMS or email handlers find no usable
     * address.
     */
    private ToastTool                          toastTool;
    
    /**
     * Supplies the list container from getContactMainLists and the title and company header views
     * that buildOther shows or hides.
     */
    private SyncPreviewDetailViewAdapter.ContactDetailViewModel model;
    
    private static boolean   isFirstItem;
    
    private Context                            context;
    
    /**
     * Used only to look up a phone number's attribution, and only while the attribution display
     * setting is on.
     */
    private HcodeManager                       hcodeManager = CoreManagerFactory.getInstance().getHcodeManager();                           
    /**
     * Its displayAttribution setting is read once for each phone row.
     */
    private PreferenceKeyManager               preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    
    public PreviewContactInfoContainer(Context context, SyncPreviewDetailViewAdapter.ContactDetailViewModel model, Contact contact) {
        super();
        this.context = context;
        this.model = model;
        this.contact = contact;
        toastTool = ToastTool.getToast(context);
    }
    
    /**
     * The call order fixes the row order: phones, then emails, then the other fields. Nothing here
     * clears the container, so a second call appends a second set of rows.
     */
    public void buildAll() {
        if (contact != null) {
            buildPhone();
            buildEmail();
            buildOther();
        }
    }

    /**
     * Adds one row for each phone with a non-empty number; phones with an empty number get no row.
     */
    private void buildPhone() {
        DefinitionUtils definitionUtils = new DefinitionUtils();
        isFirstItem = true;
        // The emptiness check reads getPhones, while the rows are built from getPhonesLaw.
        if (contact.getPhones().size() > 0) {
            new SeparatorTemplate<Phone>(contact.getPhonesLaw(), false) {
                @Override
                protected void populate(final Phone phone, boolean needSeparator) {
                    if (StringUtils.isNotEmpty(phone.getNumber())) {
                        ContactDetailItemView view = new ContactDetailItemView(context);
                        view.getContactBodyContentLayout().setBackgroundResource(R.drawable.message_list_item_selector);
                        
                        // A phone with no category is looked up as PHONE type 2; otherwise its own
                        // type number is used.
                        int category = phone.getCategory() == null ? 2 : phone.getCategory().getType();
                        Category category2 = DefinitionUtils.getCategory(DefinitionUtils.Type.PHONE, category);
                        Category findNextCategory;
                        // Numbers that ContactUtils classifies as VPN take their label from
                        // findVPNCategory instead of from the category derived from the type.
                        if (ContactUtils.isVPNPhone(phone)) {
                            findNextCategory = definitionUtils.findVPNCategory();
                        } else {
                            findNextCategory = definitionUtils.findNextCategory(DefinitionUtils.Type.PHONE, category2);
                        }
                        String phoneAttribution = "";
                        // With the setting off, the lookup is skipped and the row's city text is
                        // the empty string.
                        if (preferenceKeyManager.getContactSettings().displayAttribution().get()){
                                                  
                            phoneAttribution = hcodeManager.getAttributionOfNumber(phone.getNumber());
                        }
                        
                        // If no label is resolved, the row uses the fixed ' 其他电话' (other phone)
                        // label, so a phone row is never dropped for lack of a category. Email
                        // rows, by contrast, are dropped.
                        if (findNextCategory != null) {
                            view.setTypeNameText(findNextCategory.getLabel());
                        } else {
                            view.setTypeNameText(" 其他电话");
                        }
                        // The displayed number is cleaned by phoneReplaceAll and then loses a
                        // leading '+86', so '+8613800000000' displays as '13800000000'. Calls and
                        // SMS still use the unmodified phone.getNumber().
                        String number = DeviceUtils.phoneReplaceAll(phone.getNumber());
                        number = StringUtils.startsWith(number, "+86") ? StringUtils.substring(number, 3)	: number;
                        view.setContactText(number);
						view.getContactText().setTextColor(
								context.getResources().getColor(
										R.color.text_green_i_color));
						view.getContactText().setSingleLine();
                        view.setContactTextCity(phoneAttribution);
                        view.setListLeftIcon(R.drawable.contact_list_phone);
                        // The left icon and the row body both start a call to the stored number;
                        // the right icon opens an SMS instead.
                        view.getListLeftIcon().setOnClickListener(new View.OnClickListener() {
                            
                            @Override
                            public void onClick(View v) {
                                // isFastClick discards a tap that comes too soon after an earlier
                                // one, so a double tap does not start two calls.
                                if (ClickUtils.isFastClick(v)) {
                                    return;
                                }
                                IntentFactory.createCallIntent(context, phone.getNumber());
                            }
                        });
                        view.getContactDodyLayout().setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (ClickUtils.isFastClick(v)) {
                                    return;
                                }
                                IntentFactory.createCallIntent(context, phone.getNumber());
                            }
                        });
                        // The right icon is the SMS action; its handler validates the number
                        // before opening the messaging screen.
                        view.setListRightIcon(R.drawable.ic_call_no_found_sendmsg);
                        view.getListRightIcon().setOnClickListener(new View.OnClickListener() {
                            
                            @Override
                            public void onClick(View v) {
                                  if (ClickUtils.isFastClick(v)) {
                                    return;
                                }
                                String phoneNum = phone.getNumber();                               
                                if (StringUtils.isNotEmpty(phoneNum)) {
                                    String number = DeviceUtils.phoneReplaceAll(phoneNum);
									// The recipient is accepted only if the cleaned number, with
									// any '+86' prefix removed, consists of digits alone. For
									// example, '+8613800000000' passes as '13800000000'. Any other
									// character left after cleaning triggers the invalid-recipient
									// toast.
									if (!NumberUtils.isDigits(DeviceUtils.phoneReplaceAll(StringUtils
											.startsWith(number, "+86") ? StringUtils.substring(number, 3) : number)))
									{
                                        toastTool.showMessage("无效收件人");
									} else {
                                        // The intent gets the raw stored number and the contact's
                                        // display name, with an empty string as the third
                                        // argument.
                                        Intent intent = IntentFactory.createSendSMSIntentByName(phone.getNumber(),ContactUtils.getName(contact),"");
										intent.putExtra("focus", true);// 输入区域获取焦点
                                        context.startActivity(intent);
                                    }
                                } else {
                                    toastTool.showMessage("无效收件人");
                                }
                            }
                        });
                        // The row is attached only when the model has a container; otherwise it is
                        // built and then discarded.
                        if (model.getContactMainLists() != null) {
                            model.getContactMainLists().addView(view);
                        }
                    }
                }
            }.build();
        }
    }
    
    /**
     * Adds one row for each email with a non-empty address. An email whose category resolves to no
     * label gets no row at all.
     */
    private void buildEmail() {
        DefinitionUtils definitionUtils = new DefinitionUtils();
        isFirstItem = true;
        if (contact.getEmails().size() > 0) {
            new SeparatorTemplate<Email>(contact.getEmails(), false) {
                @Override
                protected void populate(final Email email, boolean needSeparator) {
                    if (StringUtils.isNotEmpty(email.getAddress())) {
                        ContactDetailItemView view = new ContactDetailItemView(context);
                        view.getContactBodyContentLayout().setBackgroundResource(R.drawable.message_list_item_selector);
                        // A type of 0 is looked up as EMAIL type 1, and any other type is used as
                        // is. The email's category object must be non-null.
                        int category = email.getCategory().getType() == 0 ? 1 : email.getCategory().getType();
                        Category category2 = DefinitionUtils.getCategory(DefinitionUtils.Type.EMAIL, category);
                        Category findNextCategory = definitionUtils.findNextCategory(DefinitionUtils.Type.EMAIL, category2);
                        // Returning here leaves populate before the view is added, so this email
                        // is skipped entirely.
                        if (findNextCategory == null) {
                            return;
                        }
                        view.setContactText(email.getAddress());
						view.getContactText().setTextColor(
								context.getResources().getColor(
										R.color.text_green_i_color));
                        view.setTypeNameText(findNextCategory.getLabel());
                        view.setListLeftIcon(R.drawable.contact_list_mail);
                        // Click handlers are attached only when there is a container to hold the
                        // row.
                        if (model.getContactMainLists() != null) {
                            view.getListLeftIcon().setOnClickListener(new View.OnClickListener() {
                                
                                @Override
                                public void onClick(View v) {
                                    if (ClickUtils.isFastClick(v)) {
                                        return;
                                    }
                                    // The address is read again at click time and checked. It is
                                    // then passed as the only recipient, with null for the other
                                    // two arguments.
                                    String mailAddr = email.getAddress();
                                    if (StringUtils.isNotEmpty(mailAddr)) {
                                        Intent emailIntent = IntentFactory.createSendEmailIntent(new String[]{mailAddr}, null, null);
                                        context.startActivity(emailIntent);
                                    } else {
                                        toastTool.showMessage("无效收件人");
                                    }
                                }
                            });
                            view.getContactBodyContentLayout().setOnClickListener(new View.OnClickListener() {
                                
                                @Override
                                public void onClick(View v) {
                                    if (ClickUtils.isFastClick(v)) {
                                        return;
                                    }
                                    String mailAddr = email.getAddress();
                                    if (StringUtils.isNotEmpty(mailAddr)) {
                                        Intent emailIntent = IntentFactory.createSendEmailIntent(new String[]{mailAddr}, null, null);
                                        context.startActivity(emailIntent);
                                    } else {
                                        toastTool.showMessage("无效收件人");
                                    }
                                }
                            });
                        }
                        if (model.getContactMainLists() != null) {
                            model.getContactMainLists().addView(view);
                        }
                    }
                }
            }.build();
        }
    }

    /**
     * Adds the remaining fields as plain rows in a fixed order: department, nickname, groups,
     * ring, birthday, blood type, constellation, messenger accounts, websites, addresses, note.
     * The group and ring rows are always added; the others appear only when their value is
     * present. Every row here is added without checking the container, so the model must supply a
     * non-null getContactMainLists.
     */
    private void buildOther() {
        if (contact == null) {
            return;
        }
        
        // Only the first employment entry is read. getEmployeds must return a non-null list.
        List<Employed> employeds = contact.getEmployeds();
        if (employeds.size() > 0) {
            if (employeds.get(0) != null) {
                if (StringUtils.isNotBlank(employeds.get(0).getDepartment())) {
                    ContactDetailItemView view = new ContactDetailItemView(context);
                    view.setListLeftIcon(R.drawable.contact_list_department);
                    view.setContactText(employeds.get(0).getDepartment());
                    model.getContactMainLists().addView(view);
                }
                // Title and company go to the model's header views rather than to the list, and
                // each is set to GONE when blank. With no employment entry these header views keep
                // whatever state they already had.
                if (StringUtils.isNotBlank(employeds.get(0).getTitle())) {
                    model.getContactPositionTitle().setVisibility(View.VISIBLE);
                    model.getContactPositionTitle().setText(employeds.get(0).getTitle());
                } else {
                    model.getContactPositionTitle().setVisibility(View.GONE);
                }
                if (StringUtils.isNotBlank(employeds.get(0).getCompany())) {
                    model.getContactCompanyName().setVisibility(View.VISIBLE);
                    model.getContactCompanyName().setText(employeds.get(0).getCompany());
                } else {
                    model.getContactCompanyName().setVisibility(View.GONE);
                }
            }
        }
        // A nickname row needs both a name object and a non-blank nickname.
        if (contact.getName() != null && StringUtils.isNotBlank(contact.getName().getNickName())) {
            ContactDetailItemView view = new ContactDetailItemView(context);
            view.setListLeftIcon(R.drawable.contact_list_nick_name);
            view.setContactText(contact.getName().getNickName());
            model.getContactMainLists().addView(view);
        }
        //group
        StringBuilder groupNames = new StringBuilder(); 
        if (contact.getGroupNames() != null) {
            for(String str:contact.getGroupNames()){
                if (StringUtils.isNotBlank(groupNames.toString())) {
                    groupNames.append(" ");
                }
                groupNames.append(ContactUtils.getGroupNameTranslate(str));
            }
        } else {
            groupNames.append("未分组");
        }
        ContactDetailItemView view = new ContactDetailItemView(context);
        view.setListLeftIcon(R.drawable.contact_list_group);
        view.setContactText(groupNames.toString());
        model.getContactMainLists().addView(view);
        //ring
        String ringTitle;
        // Without a ring the row reads '默认' (default).
        if (contact.getRing() != null) {
            ringTitle = contact.getRing().getTitle();
        } else {
            ringTitle = "默认";
        }
        ContactDetailItemView ringView = new ContactDetailItemView(context);
        ringView.setListLeftIcon(R.drawable.contact_list_ring);
        ringView.setContactText(ringTitle);
        model.getContactMainLists().addView(ringView);
        //birthday       
        if (StringUtils.isNotBlank(contact.getBirthday())) {
            ContactDetailItemView birthdayView = new ContactDetailItemView(context);
            birthdayView.setListLeftIcon(R.drawable.contact_list_birthday);
            // A lunar birthday is converted by ChineseCalendar.getChineseData and suffixed with
            // '(农历)' (lunar calendar); a Gregorian birthday is shown exactly as stored.
            if (contact.isChineseCalendar()) {
                birthdayView.setContactText(ChineseCalendar.getChineseData(contact.getBirthday()) + "(农历)");
            } else {
                birthdayView.setContactText(contact.getBirthday());
            }
            model.getContactMainLists().addView(birthdayView);
        }
        //bloodtype
        if (contact.getBloodType() != null) {
            ContactDetailItemView bloodTypeView = new ContactDetailItemView(context);
            bloodTypeView.setListLeftIcon(R.drawable.contact_list_blood_type);
            // The row text is whatever toString returns for the value; the constellation row below
            // works the same way.
            bloodTypeView.setContactText(contact.getBloodType().toString());
            model.getContactMainLists().addView(bloodTypeView);
        }
        //constellation
        if (contact.getConstellation() != null) {
            ContactDetailItemView constellationView = new ContactDetailItemView(context);
            constellationView.setListLeftIcon(R.drawable.contact_list_constellation);
            constellationView.setContactText(contact.getConstellation().toString());
            model.getContactMainLists().addView(constellationView);
        }
        
        //instantMessage QQ
        if (contact.getInstantMessages()!= null) {
            if (contact.getInstantMessages().size() > 0) {
                // Only accounts of category types 4, 10 and 11 get a row, each type with its own
                // icon. An account has one type, so it matches at most one branch. Empty accounts
                // and all other types are skipped.
                for (InstantMessage instantMessage : contact.getInstantMessages()) {
                    if (StringUtils.isNotEmpty(instantMessage.getAccount()) && instantMessage.getCategory().getType() == 4) {
                        ContactDetailItemView qqView = new ContactDetailItemView(context);
                        qqView.setListLeftIcon(R.drawable.contact_list_qq);
                        qqView.setContactText(instantMessage.getAccount());
                        model.getContactMainLists().addView(qqView);
                    }
                    
                    //易信
                    if (StringUtils.isNotEmpty(instantMessage.getAccount()) && instantMessage.getCategory().getType() == 10) {
                        ContactDetailItemView qqView = new ContactDetailItemView(context);
                        qqView.setListLeftIcon(R.drawable.contact_list_yixin);
                        qqView.setContactText(instantMessage.getAccount());
                        model.getContactMainLists().addView(qqView);
                    }
                    
                    //微信
                    if (StringUtils.isNotEmpty(instantMessage.getAccount()) && instantMessage.getCategory().getType() == 11) {
                        ContactDetailItemView qqView = new ContactDetailItemView(context);
                        qqView.setListLeftIcon(R.drawable.contact_list_weixin);
                        qqView.setContactText(instantMessage.getAccount());
                        model.getContactMainLists().addView(qqView);
                    }                   
                }
            }
        }
        
        //website
        if (contact.getWebsites()!= null) {
            // homeContact and webContact record whether a home-icon or work-icon row exists yet,
            // so websites of other types can fill the first free slot.
            ContactDetailItemView webContact = null;
            ContactDetailItemView homeContact = null;
            for (Website instantMessage : contact.getWebsites()) {
                if (StringUtils.isNotEmpty(instantMessage.getUrl())) {
                    // HOME and WORK websites always add a row, even when a row with that icon
                    // already exists.
                    if(instantMessage.getCategory().getType() == Website.Type.HOME.getValue()){
                        homeContact = new ContactDetailItemView(context);
                        homeContact.setListLeftIcon(R.drawable.contact_list_web_me);
                        homeContact.setContactText(instantMessage.getUrl());
                        model.getContactMainLists().addView(homeContact);
                    }else if (instantMessage.getCategory().getType() == Website.Type.WORK.getValue()) {
                        webContact = new ContactDetailItemView(context);
                        webContact.setListLeftIcon(R.drawable.contact_list_web);
                        webContact.setContactText(instantMessage.getUrl());
                        model.getContactMainLists().addView(webContact);
                    }else{
                        // Websites of any other type take the home icon if no home row exists yet,
                        // then the work icon if no work row exists; otherwise they get no row. For
                        // [HOME a, other b, other c], a gets the home icon, b the work icon, and c
                        // no row.
                        if(null == homeContact){
                            homeContact = new ContactDetailItemView(context);
                            homeContact.setListLeftIcon(R.drawable.contact_list_web_me);
                            homeContact.setContactText(instantMessage.getUrl());
                            model.getContactMainLists().addView(homeContact);
                         }else if(null == webContact){
                             webContact = new ContactDetailItemView(context);
                             webContact.setListLeftIcon(R.drawable.contact_list_web);
                             webContact.setContactText(instantMessage.getUrl());
                             model.getContactMainLists().addView(webContact);
                         }
                    } 
                }
            }
        }
        
        //addresses
        if (contact.getAddresses() != null) {
            for (Address address : contact.getAddresses()) {
                if (StringUtils.isNotEmpty(address.getValue())){
                    // Only address types 2 and 1 are shown, with the company and home address
                    // icons respectively. Other types and empty values add no row.
                    if (address.getCategory().getType() == 2) {
                        ContactDetailItemView companyAddressContact = new ContactDetailItemView(context);
                        companyAddressContact.setListLeftIcon(R.drawable.contact_list_company_address);
                        companyAddressContact.setContactText(address.getValue());
                        model.getContactMainLists().addView(companyAddressContact);
                    } else if (address.getCategory().getType() == 1){
                        ContactDetailItemView homeMAddressContact = new ContactDetailItemView(context);
                        homeMAddressContact.setListLeftIcon(R.drawable.contact_list_home_address);
                        homeMAddressContact.setContactText(address.getValue());
                        model.getContactMainLists().addView(homeMAddressContact);
                    }
                }
            }
        }    
        
        //note
        if (StringUtils.isNotBlank(contact.getNote())) {
            ContactDetailItemView view2 = new ContactDetailItemView(context);
            view2.setListLeftIcon(R.drawable.contact_list_remark);
            view2.setContactText(contact.getNote());
            model.getContactMainLists().addView(view2);
        }
        
    }
    

}
