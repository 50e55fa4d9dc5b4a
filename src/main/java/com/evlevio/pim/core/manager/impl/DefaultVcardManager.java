/*
 * Converts between contacts and vCard text. The two generators turn a Contact into a cardme VCard
 * through ContactToContactStructTransformer, then write it as vCard 3.0 with MIME-DIR folding in
 * RFC 2426 compatibility mode. The parser picks a MeCard or vCard transformer by the text's
 * prefix. The generators differ only in the boolean passed to the transformer and in the QR
 * variant cutting the name entry out of the output. Each call builds its own transformer and
 * writer, so calls share no state.
 */
package com.evlevio.pim.core.manager.impl;

import com.evlevio.pim.core.manager.VcardManager;
import com.evlevio.pim.core.transformer.ContactToContactStructTransformer;
import com.evlevio.pim.core.transformer.MecardToContactTransformer;
import com.evlevio.pim.core.transformer.VcardToContactTransformer;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import net.sourceforge.cardme.io.BinaryFoldingScheme;
import net.sourceforge.cardme.io.CompatibilityMode;
import net.sourceforge.cardme.io.FoldingScheme;
import net.sourceforge.cardme.io.VCardWriter;
import net.sourceforge.cardme.vcard.VCard;
import net.sourceforge.cardme.vcard.arch.VCardVersion;
import net.sourceforge.cardme.vcard.exceptions.VCardBuildException;

/**
 * 名片业务管理接口的默认实现
 */
public class DefaultVcardManager extends BaseManager implements VcardManager {
    /**
     * Returns null for a null contact and also when the writer fails to build the string. The
     * failure is only printed, not thrown, so callers get the same null in both cases.
     */
    public String generateVcard(Contact contact) {
        if (contact != null) {
            ContactToContactStructTransformer contact2ContactStructTransformer = new ContactToContactStructTransformer();
            // Passing false asks the transformer for its ordinary card; the QR variant below
            // passes true for the same contact.
            VCard card = contact2ContactStructTransformer.transform(contact, false);
            VCardWriter cardWriter = new VCardWriter();
            cardWriter.setOutputVersion(VCardVersion.V3_0);
            cardWriter.setFoldingScheme(FoldingScheme.MIME_DIR);
            cardWriter.setCompatibilityMode(CompatibilityMode.RFC2426);
            cardWriter.setBinaryfoldingScheme(BinaryFoldingScheme.MIME_DIR);
            cardWriter.setVCard(card);
            try {
                return cardWriter.buildVCardString();
            } catch (VCardBuildException e) {
                e.printStackTrace();
                return null;
            }
        }

        return null;
    }

    public String generateQrCodeVcard(Contact contact) {
        // temp stays null and is returned as is when the contact is null or the build throws.
        String temp = null;
        if (contact != null) {
            ContactToContactStructTransformer contact2ContactStructTransformer = new ContactToContactStructTransformer();
            VCard card = contact2ContactStructTransformer.transform(contact, true);
            VCardWriter cardWriter = new VCardWriter();
            cardWriter.setOutputVersion(VCardVersion.V3_0);
            cardWriter.setFoldingScheme(FoldingScheme.MIME_DIR);
            cardWriter.setCompatibilityMode(CompatibilityMode.RFC2426);
            cardWriter.setBinaryfoldingScheme(BinaryFoldingScheme.MIME_DIR);
            cardWriter.setVCard(card);
            try {
                temp = cardWriter.buildVCardString();

                // Cuts out the exact substring "N:;" + display name + ";;;". For display name
                // "Ann" that is "N:;Ann;;;". Any other N value, or a name written differently,
                // leaves the text unchanged.
                if (temp.contains("N:")) {
                    temp = temp.replace("N:;" + contact.getDisplayName() + ";;;", "");
                }
            } catch (VCardBuildException e) {
                e.printStackTrace();
            }

            return temp;
        }

        return temp;
    }

    @Override
    public Contact generateContact(String vcard) {
        if (StringUtils.isNotBlank(vcard)) {
            // Only the all-upper or all-lower "MECARD" prefix goes to the MeCard parser, so
            // "MeCard…" is handed to the vCard parser. Blank or null input returns null.
            if (vcard.startsWith("MECARD") || vcard.startsWith("mecard")) {
                MecardToContactTransformer mecardToContactTransformer = new MecardToContactTransformer();
                return mecardToContactTransformer.transform(vcard);
            } else {
                VcardToContactTransformer vcardToContactTransformer = new VcardToContactTransformer();
                return vcardToContactTransformer.transform(vcard);

            }
        }

        return null;
    }
}
