/*
 * Wraps a Contact with two version counters, one for the card and one for its portrait, and is
 * Serializable so the card can be kept as one object. Both counters start at 0 and change only
 * through their setters. The contact stays null when the no-argument constructor is used until
 * setContact is called.
 */
package com.britero.foundation.share.model;

import com.britero.foundation.share.contact.model.Contact;

import java.io.Serializable;

public class NameCard implements Serializable{
    private static final long serialVersionUID = 4653081955738967449L;

    private Contact contact;
    private int nameCardPortraitVersion;
    private int nameCardVersion;

    public NameCard(){}

    /**
     * Stores the given contact reference, and both version counters remain 0.
     */
    public NameCard(Contact contact){
        this.contact = contact;
    }

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public int getNameCardPortraitVersion() {
        return nameCardPortraitVersion;
    }

    public void setNameCardPortraitVersion(int nameCardPortraitVersion) {
        this.nameCardPortraitVersion = nameCardPortraitVersion;
    }

    public int getNameCardVersion() {
        return nameCardVersion;
    }

    public void setNameCardVersion(int nameCardVersion) {
        this.nameCardVersion = nameCardVersion;
    }
}
