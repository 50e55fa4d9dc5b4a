package com.evlevio.pim.core.manager.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.VcardManager;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Email;
import com.evlevio.pim.foundation.lang.model.contact.Employed;
import com.evlevio.pim.foundation.lang.model.contact.Name;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.contact.Website;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** vCard text of contacts (NFC cards, QR cards) written and read through cardme. */
@RunWith(RobolectricTestRunner.class)
public class DefaultVcardManagerTest {

    private final VcardManager vcards = CoreManagerFactory.getInstance().getVcardManager();

    private static Contact card() {
        Contact c = new Contact();
        c.setName(new Name("李四"));
        c.addPhone(new Phone(new Category("常用手机", 2), "13900139000"));
        c.addPhone(new Phone(new Category("常用固话", 1), "010-12345678"));
        c.addEmail(new Email(new Category("常用邮箱", 1), "lisi@mail.example"));
        c.addEmployed(new Employed(new Category("公司", 1), "某某公司", "研发部", "工程师"));
        c.setBirthday("1990-05-21");
        return c;
    }

    /** A full card survives the trip: name, phones with their kinds, email, work and birthday. */
    @Test
    public void fullCardRoundTrips() {
        Contact read = vcards.generateContact(vcards.generateVcard(card()));
        assertEquals("李四", read.getDisplayName());
        assertEquals(2, read.getPhones().size());
        assertEquals("13900139000", read.getPhones().get(0).getNumber());
        assertEquals(2, read.getPhones().get(0).getCategory().getType());
        assertEquals("010-12345678", read.getPhones().get(1).getNumber());
        assertEquals(1, read.getPhones().get(1).getCategory().getType());
        assertEquals("lisi@mail.example", read.getEmails().get(0).getAddress());
        Employed work = read.getEmployeds().get(0);
        assertEquals("某某公司", work.getCompany());
        assertEquals("研发部", work.getDepartment());
        assertEquals("工程师", work.getTitle());
        assertEquals("1990-05-21", read.getBirthday());
    }

    /** The QR card keeps the name and the mobile but leaves out the birthday. */
    @Test
    public void qrCardCarriesTheEssentialsOnly() {
        String text = vcards.generateQrCodeVcard(card());
        assertTrue(text, text.startsWith("BEGIN:VCARD"));
        assertFalse(text, text.contains("BDAY"));
        Contact read = vcards.generateContact(text);
        assertEquals("李四", read.getDisplayName());
        assertEquals("13900139000", read.getPhones().get(0).getNumber());
    }

    /** A work email of another phone's card is read as a business email, an other email as an other one. */
    @Test
    public void workAndOtherEmailsKeepTheirKinds() {
        Contact read = vcards.generateContact("BEGIN:VCARD\r\nVERSION:3.0\r\nFN:王五\r\n"
                + "EMAIL;TYPE=WORK:ww@work.example\r\nEMAIL;TYPE=OTHER:ww@other.example\r\nEND:VCARD\r\n");
        assertEquals(Email.Type.WORK.getValue(), read.getEmails().get(0).getCategory().getType());
        assertEquals(Email.Type.OTHER2.getValue(), read.getEmails().get(1).getCategory().getType());
    }

    /** A card's company page is read as a company page. */
    @Test
    public void companyPageKeepsItsKind() {
        Contact read = vcards.generateContact("BEGIN:VCARD\r\nVERSION:3.0\r\nFN:王五\r\n"
                + "URL;TYPE=WORK:http\\://www.work.example\r\nEND:VCARD\r\n");
        assertEquals(Website.Type.WORK.getValue(), read.getWebsites().get(0).getCategory().getType());
    }

    /** MECARD text, as other apps' codes hold it, is read by its keys. */
    @Test
    public void mecardIsReadByItsKeys() {
        Contact read = vcards.generateContact("MECARD:N:王五;TEL:13700137000;EMAIL:ww@mail.example;;");
        assertEquals("王五", read.getDisplayName());
        assertEquals("13700137000", read.getPhones().get(0).getNumber());
    }

    /** A MECARD value ends at its semicolon; an unknown key after it is not kept. */
    @Test
    public void mecardValueEndsAtItsSemicolon() {
        Contact read = vcards.generateContact("MECARD:N:王五;URL:weibo.com/ww;DIV:ww;EMAIL:ww@mail.example;;");
        assertEquals("weibo.com/ww", read.getWebsites().get(0).getUrl());
        assertEquals("ww@mail.example", read.getEmails().get(0).getAddress());
    }
}
