/*
 * Fills a business-card style LinearLayout with one MyCardDetailItemView per field, in this order:
 * company, company address, preferred mobile, preferred landline, email, one instant-message type
 * and work websites. A field with no value still gets a row, grayed out with fixed placeholder
 * text, so the card keeps its shape. Two cases add no row: the address block when the address list
 * is null, and the email when no next email category is found. buildAll is the entry point and
 * does nothing for a null contact. Rows are added straight to the layout given to the constructor.
 */
package com.evlevio.pim.ui.model;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.evlevio.pim.foundation.lang.model.contact.Address;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Email;
import com.evlevio.pim.foundation.lang.model.contact.InstantMessage;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.contact.Website;
import com.evlevio.pim.foundation.lang.utils.DefinitionUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.view.MyCardDetailItemView;

import java.util.List;

public class MyCardtInfoFragmentContainer {
   private  LinearLayout mainList;
    private Context context;
    private Contact contact;
    private ToastTool toastTool;
   
    public MyCardtInfoFragmentContainer(Context context, LinearLayout mainList, Contact contact) {
        this.context = context;
        this.mainList = mainList;
        this.contact = contact;
        toastTool = ToastTool.getToast(context);
    }
    
    /**
     * The company and company-address rows are built inline here, before the phone, email and
     * other rows are appended.
     */
    public void buildAll() {
        if (contact != null) {
        	
        	MyCardDetailItemView units = new MyCardDetailItemView(context);
        	units.setLeftTypeText("\u5355\u4f4d\u540d\u79f0");
        	
        	boolean isHaveUnit = false;
        	// Only the first Employed entry's company is used.
        	if(contact.getEmployeds() != null && contact.getEmployeds().size()>0){
        		if(!TextUtils.isEmpty(contact.getEmployeds().get(0).getCompany())){
	        		units.setRightDetailText(contact.getEmployeds().get(0).getCompany());
	        		isHaveUnit = true;
        		}
        	}
        	// With no company, the row is grayed and shows a fixed placeholder instead of being
        	// omitted.
        	if(!isHaveUnit){
        		units.setGrayText();
    			units.setRightDetailText("( \u5355\u4f4d\u540d\u79f0 )");
        	}
    			
    		mainList.addView(units);
            
            
            
            boolean isHave = false;
            // Every type-2 address with a value adds its own row, so several can appear. The
            // single placeholder is added only when none matched. A null address list skips this
            // whole block, with no placeholder.
            if(contact.getAddresses() != null){
                for (Address address : contact.getAddresses()) {
                    if (StringUtils.isNotEmpty(address.getValue())&&address.getCategory().getType() == 2) {
                    	
                    	 MyCardDetailItemView unitsAdress = new MyCardDetailItemView(context);
                    	 unitsAdress.setLeftTypeText("\u5355\u4f4d\u5730\u5740");
                    	 unitsAdress.setRightDetailText(address.getValue());
                         mainList.addView(unitsAdress);
                         
                         isHave = true;
                    }
                }
                
                if(!isHave){
                	MyCardDetailItemView unitsAdress = new MyCardDetailItemView(context);
		    		unitsAdress.setGrayText();
		    		unitsAdress.setLeftTypeText("\u5355\u4f4d\u5730\u5740");
		    		unitsAdress.setRightDetailText("( \u5355\u4f4d\u5730\u5740 )");
		    		mainList.addView(unitsAdress);
                }
            }

            buildPhone();
            buildEmail();
            buildOther();
        }
    }

    /**
     * Adds exactly one mobile row and one landline row. Each row shows either the best available
     * number or a grayed placeholder.
     */
    private void buildPhone() {
        final DefinitionUtils definitionUtils = new DefinitionUtils();
        MyCardDetailItemView phone = new MyCardDetailItemView(context);
    	phone.setLeftTypeText("\u5e38\u7528\u624b\u673a");
    	
    	MyCardDetailItemView homePhone = new MyCardDetailItemView(context);
		homePhone.setLeftTypeText("\u5e38\u7528\u7535\u8bdd");
		
        if (contact.getPhones() != null && contact.getPhones().size() > 0) {
        	// candidates in order of preference: mobile, work mobile, home mobile
        	String[] mobile = new String[3];
        	// candidates in order of preference: home, work, other
			String[] telephone = new String[3];
			// A later phone of the same type overwrites the earlier one in its slot, so the last
			// match wins. For example, two MOBILE entries, first then second, leave the second in
			// mobile[0].
			for (Phone mPhone:contact.getPhones()) {
				// Phone types are compared against each type's getSort() value. Every phone must
				// have a non-null category here.
				Category range = mPhone.getCategory();
				String formatNumton = DeviceUtils.phoneReplaceAll(mPhone.getNumber());
				// Same prefix stripping as the detail screen, so both show numbers the same way.
				String number= StringUtils.startsWith(formatNumton, "+86") ? StringUtils.substring(formatNumton, 3) : formatNumton;
				if(!TextUtils.isEmpty(number) && range.getType() == Phone.Type.MOBILE.getSort()){
					mobile[0] = number;
				}else if(!TextUtils.isEmpty(number) && range.getType() == Phone.Type.WORK_MOBILE.getSort()){
					mobile[1] = number;
				}else if(!TextUtils.isEmpty(number) && range.getType() == Phone.Type.HOME_MOBILE.getSort()){
					mobile[2] = number;
				}
				
				if(!TextUtils.isEmpty(number) && range.getType() == Phone.Type.HOME_TELEPHONE.getSort()){
					telephone[0] = number;
				}else if(!TextUtils.isEmpty(number) && range.getType() == Phone.Type.WORK_TELEPHONE.getSort()){
					telephone[1] = number;
				}else if(!TextUtils.isEmpty(number) && range.getType() == Phone.Type.OTHER.getSort()){
					telephone[2] = number;
				}
			}
			
			// Slots are tried in index order, so a filled slot 0 always wins. For example, a
			// contact with only a WORK_MOBILE and an OTHER number shows the work mobile in the
			// mobile row and the OTHER number in the landline row.
			if (!TextUtils.isEmpty(mobile[0])) {
				phone.setRightDetailText(mobile[0]);
				mainList.addView(phone);
			} else if (!TextUtils.isEmpty(mobile[1])){
				phone.setRightDetailText(mobile[1]);
				mainList.addView(phone);
			} else if (!TextUtils.isEmpty(mobile[2])){
				phone.setRightDetailText(mobile[2]);
				mainList.addView(phone);
			} else {
				phone.setGrayText();
				phone.setRightDetailText("( \u5e38\u7528\u624b\u673a )");
				mainList.addView(phone);
			}
			
			if (!TextUtils.isEmpty(telephone[0])) {
				homePhone.setRightDetailText(telephone[0]);
				mainList.addView(homePhone);
			} else if (!TextUtils.isEmpty(telephone[1])){
				homePhone.setRightDetailText(telephone[1]);
				mainList.addView(homePhone);
			} else if (!TextUtils.isEmpty(telephone[2])){
				homePhone.setRightDetailText(telephone[2]);
				mainList.addView(homePhone);
			} else {
				homePhone.setGrayText();
				homePhone.setRightDetailText("( \u5e38\u7528\u7535\u8bdd )");
				mainList.addView(homePhone);
			}
			
        }else{
        	phone.setGrayText();
			phone.setRightDetailText("( \u5e38\u7528\u624b\u673a )");
			mainList.addView(phone);
			
			homePhone.setGrayText();
			homePhone.setRightDetailText("( \u5e38\u7528\u7535\u8bdd )");
			mainList.addView(homePhone);
        }
        
    }

    /**
     * Only the first email in the list is considered. getEmails() must be non-null because size()
     * is called on it directly.
     */
    private void buildEmail() {
        final DefinitionUtils definitionUtils = new DefinitionUtils();
        MyCardDetailItemView email = new MyCardDetailItemView(context);
        
        if (contact.getEmails().size() > 0) {
            int i = 0;
            if (contact.getEmails().get(i) != null){
                final Email emails = contact.getEmails().get(i);
                if (StringUtils.isNotEmpty(emails.getAddress())) {
                    // Category type 0 is mapped to 1 before the lookup, as in the detail screen.
                    int emailType = emails.getCategory().getType() == 0 ? 1 : emails.getCategory().getType();
                    Category currentCategory = DefinitionUtils.getCategory(DefinitionUtils.Type.EMAIL, emailType);
                    Category nextCategory = definitionUtils.findNextCategory(DefinitionUtils.Type.EMAIL, currentCategory);
                    // Returning here leaves the card with no email row and no placeholder.
                    if (nextCategory == null) {
                        return;
                    }
                    email.setRightDetailText(emails.getAddress());
                    email.setLeftTypeText("\u90ae\u7bb1");
                    // Only this branch checks mainList for null; the placeholder branches add to
                    // it directly.
                    if(mainList != null) {
                    	mainList.addView(email);
                    }
                }else{
                	email.setGrayText();
                	email.setLeftTypeText("\u90ae\u7bb1");
                	email.setRightDetailText("( \u90ae\u7bb1 )");
                	mainList.addView(email);
                }
            }else{
            	email.setGrayText();
            	email.setLeftTypeText("\u90ae\u7bb1");
            	email.setRightDetailText("( \u90ae\u7bb1 )");
            	mainList.addView(email);
            }
        }else{
        	email.setGrayText();
        	email.setLeftTypeText("\u90ae\u7bb1");
        	email.setRightDetailText("( \u90ae\u7bb1 )");
        	mainList.addView(email);
        }
        
    }
    
    /**
     * Returns early for a null contact, so it can also be called outside buildAll.
     */
    private void buildOther() {
        if (contact == null) {
            return;
        }

        // Records whether any matching account row was added, so that the placeholder below
        // appears only when none was.
        boolean  is = false;
        List<InstantMessage> instantMessages = contact.getInstantMessages();
        if (instantMessages != null && contact.getInstantMessages().size() > 0) {
            for (InstantMessage instantMessage : contact.getInstantMessages()) {

                // Only category type 11 is shown here. Each matching account with a value adds its
                // own row, so several can appear.
                if (StringUtils.isNotEmpty(instantMessage.getAccount()) && instantMessage.getCategory().getType() == 11) {
                	MyCardDetailItemView WX = new MyCardDetailItemView(context);
                	WX.setLeftTypeText("\u5fae\u4fe1");
                	WX.setRightDetailText(instantMessage.getAccount());
                	mainList.addView(WX);
                	is = true;
                }
            }
        }
        if(!is) {
        	MyCardDetailItemView WX = new MyCardDetailItemView(context);
        	WX.setGrayText();
        	WX.setLeftTypeText("\u5fae\u4fe1");
        	WX.setRightDetailText("( \u5fae\u4fe1 )");
    		mainList.addView(WX);
        }
        
        // Set when at least one work website row is added, which suppresses the placeholder.
        boolean nis = false;
        if (contact.getWebsites() != null) {
            List<Website> websites = contact.getWebsites();
            for (Website website : websites) {
                if (StringUtils.isNotEmpty(website.getUrl())) {
                    // Only WORK websites are listed; HOME and other types are ignored on this
                    // card.
                    if (website.getCategory().getType() == Website.Type.WORK.getValue()) {
                    	MyCardDetailItemView NetAdd = new MyCardDetailItemView(context);
                    	NetAdd.setLeftTypeText("\u7f51\u5740");
                    	NetAdd.setRightDetailText(website.getUrl());
                    	mainList.addView(NetAdd);
                    	nis = true;
                    }
                }
            }
        }
    	if(!nis) {
    		MyCardDetailItemView NetAdd = new MyCardDetailItemView(context);
    		NetAdd.setGrayText();
    		NetAdd.setLeftTypeText("\u7f51\u5740");
    		NetAdd.setRightDetailText("( \u7f51\u5740 )");
    		mainList.addView(NetAdd);
        }
    }
}
