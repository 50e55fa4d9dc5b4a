/*
 * Declares a name-card existence check, building a string from a Contact, and sending a NameCard
 * from an Activity.
 */
package com.evlevio.pim.manager;

import android.app.Activity;

import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.model.NameCard;

public interface UserManager {
    
    public boolean isNameCardExist();
    
    public String createContactVcard(Contact contact);
    
    public void sendNameCard(Activity context, NameCard card);

}
