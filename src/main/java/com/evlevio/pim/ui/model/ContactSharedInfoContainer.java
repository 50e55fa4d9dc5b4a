/*
 * Turns one Contact into labeled key/value rows (ContactShareItemView) appended to the model's
 * main list, and fills or hides the model's separate title and company views. buildAll runs
 * phones, then e-mails, then everything else, so rows appear in that order. Every build step only
 * appends, so calling buildAll twice on the same model adds a second set of rows. Phone and e-mail
 * rows are made in the populate method of an anonymous SeparatorTemplate, with labels looked up
 * through DefinitionUtils categories; the rest are made directly with fixed labels.
 */
package com.evlevio.pim.ui.model;

import android.content.Context;
import android.view.View;

import cn.carbs.android.gregorianlunarcalendar.library.data.ChineseCalendar;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.HcodeManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.lang.model.contact.Address;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Email;
import com.evlevio.pim.foundation.lang.model.contact.Employed;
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
import com.evlevio.pim.ui.view.ContactShareItemView;

import java.util.List;

public class ContactSharedInfoContainer {

    private HcodeManager hcodeManager = CoreManagerFactory.getInstance().getHcodeManager();
    private MyCardSharedViewAdapter.MyCardSharedViewModel model;
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private Context context;
    private ToastTool toastTool;
    private Contact contact;
    /**
     * Static, so one value is shared by every instance; buildPhone and buildEmail each reset it to
     * true before building their rows.
     */
    private static boolean isFirstItem;

    /**
     * The contact may be null, in which case buildAll adds nothing.
     */
    public ContactSharedInfoContainer(Context context, MyCardSharedViewAdapter.MyCardSharedViewModel model, Contact contact) {
        this.context = context;
        this.model = model;
        this.contact = contact;
        this.toastTool = ToastTool.getToast(context);
    }



    /**
     * Fills the shared card with all of the contact's details.
     */
    public void buildAll(){
        // buildPhone and buildEmail dereference contact without their own check, so a null contact
        // must be stopped here.
        if(contact != null){
            buildPhone();
            buildEmail();
            buildOther();
        }
    }

    /**
     * Adds one row per phone number.
     */
    private void buildPhone(){
        // Created once outside the template, so every phone row is resolved through this same
        // DefinitionUtils instance.
        final DefinitionUtils definitionUtils = new DefinitionUtils();
        isFirstItem = true;
        // The size check uses getPhones, but the rows are built from getPhonesLaw.
        if(contact.getPhones().size()>0){
            new SeparatorTemplate<Phone>(contact.getPhonesLaw(), false) {
                @Override
                protected void populate(Phone phone, boolean hasSeparator) {
                    String numberResult;
                    ContactShareItemView item;
                    // A phone with an empty number produces no row at all.
                    if(StringUtils.isNotEmpty(phone.getNumber())){
                        item = new ContactShareItemView(context);
                        StringBuilder value = new StringBuilder();
                        int labelId;
                        Category category;
                        Category resultCategory = null;
                        // A phone with no category is looked up with label id 2 instead.
                        if(phone.getCategory() == null){
                            labelId  = 2;
                        }else {
                            labelId = phone.getCategory().getType();
                        }
                        category = DefinitionUtils.getCategory(DefinitionUtils.Type.PHONE, labelId);
                        // VPN numbers take the VPN category and skip the per-type lookup.
                        if(ContactUtils.isVPNPhone(phone)){
                            resultCategory = definitionUtils.findVPNCategory();
                        }else{
                            resultCategory = definitionUtils.findNextCategory(DefinitionUtils.Type.PHONE, category);
                        }
                        // When no category is resolved, the row still appears, with a fixed
                        // fallback label.
                        if(resultCategory != null){
                            item.setLeftKey(resultCategory.getLabel());
                        }else{
                            item.setLeftKey(" \u5176\u4ed6\u7535\u8bdd");
                        }

                        // The builder is new for each phone, so it holds only this number before
                        // phoneReplaceAll processes it.
                        numberResult = DeviceUtils.phoneReplaceAll(value.append(phone.getNumber()).toString());
                        // strip the country prefix
                        if(StringUtils.startsWith(numberResult,"+86")){
                            // Dropping the first three characters removes exactly the prefix, e.g.
                            // "+8613800000000" becomes "13800000000".
                            numberResult = StringUtils.substring(numberResult,3);
                        }
                        item.setRightValue(numberResult);
                        model.getContactMainList().addView(item);
                    }
                }
            }.build();
        }
    }

    /**
     * Adds one row per e-mail address.
     */
    private void buildEmail() {
        final DefinitionUtils definitionUtils = new DefinitionUtils();
        isFirstItem = true;
        // The contact is dereferenced directly here; the null check in buildAll covers it.
        if (this.contact.getEmails().size() > 0) {
            new SeparatorTemplate<Email>(this.contact.getEmails(), false) {
                @Override
                protected void populate(Email email, boolean hasSeparator) {
                    if (StringUtils.isNotEmpty(email.getAddress())) {
                        ContactShareItemView emailItem = new ContactShareItemView(ContactSharedInfoContainer.this.context);
                        // Category type 0 is looked up as 1; any other type is used as is, e.g.
                        // type 3 stays 3.
                        int emailResourceId = email.getCategory().getType() == 0 ? 1 : email.getCategory().getType();
                        Category resultCategory = DefinitionUtils.getCategory(DefinitionUtils.Type.EMAIL, emailResourceId);
                        resultCategory = definitionUtils.findNextCategory(DefinitionUtils.Type.EMAIL, resultCategory);
                        // Returning leaves only this address out; the other e-mails still get
                        // rows.
                        if (resultCategory == null) {
                            return;
                        }
                        emailItem.setRightValue(email.getAddress());
                        emailItem.setLeftKey(resultCategory.getLabel());
                        if (ContactSharedInfoContainer.this.model.getContactMainList() != null) {
                            ContactSharedInfoContainer.this.model.getContactMainList().addView(emailItem);
                        }
                    }
                }
            }.build();
        }
    }

    /**
     * Adds the remaining details: work, nickname, groups, ring, birthday and so on.
     */
    private void buildOther(){
        // Repeats the null guard so this method does not depend on buildAll having checked.
        if(contact == null){
            return;
        }

        List<Employed> employseds = contact.getEmployeds();
        // Only the first Employed entry is shown; any later ones are ignored.
        if(employseds.size() > 0 && employseds.get(0) != null){
            // Department becomes a list row, while title and company go to their own dedicated
            // views below.
            if(StringUtils.isNotBlank(employseds.get(0).getDepartment())){
                ContactShareItemView item = new ContactShareItemView(context);
                item.setLeftKey("\u90e8\u95e8");
                item.setRightValue(employseds.get(0).getDepartment());
                model.getContactMainList().addView(item);
            }

            //contactTitle,contactOrganization
            if(StringUtils.isNotBlank(employseds.get(0).getTitle())){
                // The title and company views are shown or hidden only when an Employed entry
                // exists; with an empty list their visibility is left unchanged.
                model.getContactDuty().setVisibility(View.VISIBLE);
                model.getContactDuty().setText(employseds.get(0).getTitle());
            }else {
                model.getContactDuty().setVisibility(View.GONE);
            }
            if(StringUtils.isNotBlank(employseds.get(0).getCompany())){
                model.getContactCompany().setVisibility(View.VISIBLE);
                model.getContactCompany().setText(employseds.get(0).getCompany());
            }else {
                model.getContactCompany().setVisibility(View.GONE);
            }
        }

        // A nickname row needs both a name object and a non-blank nickname.
        if(contact.getName() != null && StringUtils.isNotBlank(contact.getName().getNickName())){
            ContactShareItemView item = new ContactShareItemView(context);
            item.setLeftKey("\u79f0\u8c13");
            item.setRightValue(contact.getName().getNickName());
            model.getContactMainList().addView(item);
        }

        StringBuilder groupNameSb = new StringBuilder();
        // Names are joined by single spaces; checking the builder's text keeps a space from
        // leading the value, e.g. two groups give "first second" after translation. A null array
        // gets a fixed fallback text, while an empty array leaves the value empty.
        if(contact.getGroupNames() != null){
            String[] realGroupIds = contact.getGroupNames();
            for(String element : realGroupIds) {
                if(StringUtils.isNotBlank(groupNameSb.toString())){
                    groupNameSb.append(" ");
                }
                groupNameSb.append(ContactUtils.getGroupNameTranslate(element));
            }

        }else{
            groupNameSb.append("\u672a\u5206\u7ec4");

        }

        // The group row is added in every case, even when its value is empty.
        ContactShareItemView contactShareItemView = new ContactShareItemView(context);
        contactShareItemView.setLeftKey("\u7fa4\u7ec4");
        contactShareItemView.setRightValue(groupNameSb.toString());
        model.getContactMainList().addView(contactShareItemView);

        String defaultThemeName = "\u9ed8\u8ba4";
        String ringName = "";
        // The ring row is always added; with no ring set it shows a fixed default name.
        if(contact.getRing()!=null){
            ringName  = contact.getRing().getTitle();

        }else {
            ringName  = defaultThemeName;
        }
        ContactShareItemView shareItemViewV_1 = new ContactShareItemView(context);
        shareItemViewV_1.setLeftKey("\u94c3\u58f0");
        shareItemViewV_1.setRightValue(ringName);
        model.getContactMainList().addView(shareItemViewV_1);

        if(StringUtils.isNotBlank(contact.getBirthday())){
            ContactShareItemView ContactShareItemViewV_1 = new ContactShareItemView(context);
            ContactShareItemViewV_1.setLeftKey("\u751f\u65e5");
            // Lunar birthdays are converted with ChineseCalendar.getChineseData and given a fixed
            // suffix; other birthdays show the stored string unchanged.
            if(contact.isChineseCalendar()){
                ContactShareItemViewV_1.setRightValue(ChineseCalendar.getChineseData(contact.getBirthday()) + "(\u519c\u5386)");
            }else{
                ContactShareItemViewV_1.setRightValue(contact.getBirthday());
            }

            model.getContactMainList().addView(ContactShareItemViewV_1);
        }

        // Blood type and constellation are shown through their toString values.
        if(contact.getBloodType() != null){
            ContactShareItemView shareItemView = new ContactShareItemView(context);
            shareItemView.setLeftKey("\u8840\u578b");
            shareItemView.setRightValue(contact.getBloodType().toString());
            model.getContactMainList().addView(shareItemView);
        }

        if(contact.getConstellation() != null){
            ContactShareItemView shareItemView = new ContactShareItemView(context);
            shareItemView.setLeftKey("\u661f\u5ea7");
            shareItemView.setRightValue(contact.getConstellation().toString());
            model.getContactMainList().addView(shareItemView);
        }

        ContactShareItemView shareItemView;

        if(contact.getInstantMessages() != null){
            if(contact.getInstantMessages().size() > 0){
                for(InstantMessage element : contact.getInstantMessages())
                {
                    // Only category types 4, 10 and 11 produce rows, each with its own label (4 is
                    // labeled "QQ"); other types and empty accounts are skipped, and one account
                    // gives at most one row.
                    if(StringUtils.isNotEmpty(element.getAccount()) &&
                            element.getCategory().getType() == 4){
                        shareItemView = new ContactShareItemView(context);
                        shareItemView.setLeftKey("QQ");
                        shareItemView.setRightValue(element.getAccount());
                        model.getContactMainList().addView(shareItemView);
                    }
                    if(StringUtils.isNotEmpty(element.getAccount()) &&
                            element.getCategory().getType() == 10){
                        shareItemView = new ContactShareItemView(context);
                        shareItemView.setLeftKey("\u6613\u4fe1");
                        shareItemView.setRightValue(element.getAccount());
                        model.getContactMainList().addView(shareItemView);
                    }
                    if(StringUtils.isNotEmpty(element.getAccount()) &&
                            element.getCategory().getType() == 11){
                        shareItemView = new ContactShareItemView(context);
                        shareItemView.setLeftKey("\u5fae\u4fe1");
                        shareItemView.setRightValue(element.getAccount());
                        model.getContactMainList().addView(shareItemView);
                    }
                }
            }
        }

        if(contact.getWebsites() != null){
            // other website types fill the personal slot first, then the company slot
            ContactShareItemView homeItem = null;
            ContactShareItemView workItem = null;
            // HOME and WORK always add a row, so two HOME entries give two personal rows. Any
            // other type only fills a slot still empty: three such entries give a personal row,
            // then a company row, and the third is dropped; an other-type entry before a HOME
            // entry takes the personal slot and HOME then adds a second personal row.
            for(Website element : contact.getWebsites())
            {
                if(StringUtils.isNotEmpty(element.getUrl())){
                    if(element.getCategory().getType() == Website.Type.HOME.getValue()){
                        homeItem = new ContactShareItemView(context);
                        homeItem.setLeftKey("\u4e2a\u4eba\u4e3b\u9875");
                        homeItem.setRightValue(element.getUrl());
                        model.getContactMainList().addView(homeItem);
                    }else if(element.getCategory().getType() == Website.Type.WORK.getValue()){
                        workItem = new ContactShareItemView(context);
                        workItem.setLeftKey("\u516c\u53f8\u4e3b\u9875");
                        workItem.setRightValue(element.getUrl());
                        model.getContactMainList().addView(workItem);
                    }else{
                        if(homeItem == null){
                            homeItem = new ContactShareItemView(context);
                            homeItem.setLeftKey("\u4e2a\u4eba\u4e3b\u9875");
                            homeItem.setRightValue(element.getUrl());
                            model.getContactMainList().addView(homeItem);
                        }else if(workItem == null){
                            workItem = new ContactShareItemView(context);
                            workItem.setLeftKey("\u516c\u53f8\u4e3b\u9875");
                            workItem.setRightValue(element.getUrl());
                            model.getContactMainList().addView(workItem);
                        }
                    }
                }
            }
        }

        if(contact.getAddresses() != null){
            for(Address address : contact.getAddresses())
            {
                if(StringUtils.isNotEmpty(address.getValue())){
                    // Type 2 and type 1 addresses each get their own fixed label; addresses of any
                    // other type are not shown.
                    if(address.getCategory().getType() == 2){
                        shareItemView = new ContactShareItemView(context);
                        shareItemView.setLeftKey("\u516c\u53f8\u5730\u5740");
                        shareItemView.setRightValue(address.getValue());
                        model.getContactMainList().addView(shareItemView);

                    }else if(address.getCategory().getType() == 1){
                        shareItemView = new ContactShareItemView(context);
                        shareItemView.setLeftKey("\u5bb6\u5ead\u5730\u5740");
                        shareItemView.setRightValue(address.getValue());
                        model.getContactMainList().addView(shareItemView);

                    }
                }
            }
        }

        // The note, when not blank, is always the last row added.
        if(StringUtils.isNotBlank(contact.getNote())){
            shareItemView = new ContactShareItemView(context);
            shareItemView.setLeftKey("\u5907\u6ce8");
            shareItemView.setRightValue(contact.getNote());
            model.getContactMainList().addView(shareItemView);
        }
    }
}
