/*
 * Declares conversions between a Contact and vCard text in both directions, plus a separate vCard
 * string for QR codes.
 */
package com.evlevio.pim.core.manager;

import com.evlevio.pim.foundation.lang.model.contact.Contact;

public interface VcardManager {
    public String generateVcard(Contact contact);
    public Contact generateContact(String vCard);
    public String generateQrCodeVcard(Contact contact);
}
