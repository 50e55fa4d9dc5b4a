/*
 * Declares name card operations: sending a NameCard from an Activity, checking whether one exists,
 * and producing a vCard string from a Contact.
 */
package com.evlevio.pim.core.manager;

import android.app.Activity;

import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.contact.Contact;

public interface UserManager {

    void sendNameCard(Activity activity, NameCard myNameCard);

    boolean isNameCardExist();

    String createContactVcard(Contact contact);
}
