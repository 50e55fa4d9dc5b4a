/*
 * Stores a Contact on an NFC tag and reads it back in one of two formats: a compact JSON record
 * built by transToJson and read by parseJson, or a vCard produced and parsed by the VcardManager
 * from CoreManagerFactory. Both write paths build an NdefMessage and ask NTagTech for the tag
 * version. For tags whose version description ends with "NTAG_21X", the write is wrapped between
 * two NTag21xTech.changeProtectAddr calls that use the caller's password. The JSON keys live in
 * showTitles and are addressed by position, so the writer and the reader stay aligned only while
 * that array keeps its order.
 */
package com.evlevio.pim.core.manager.impl;

import android.content.Context;
import android.nfc.NdefMessage;
import android.nfc.Tag;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.NfcNameCardManager;
import com.evlevio.pim.core.nfc.NTag21xTech;
import com.evlevio.pim.core.nfc.NTagTech;
import com.evlevio.pim.core.nfc.NTagVersion;
import com.evlevio.pim.core.nfc.NdefTech;
import com.evlevio.pim.foundation.lang.model.contact.Address;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Email;
import com.evlevio.pim.foundation.lang.model.contact.Employed;
import com.evlevio.pim.foundation.lang.model.contact.InstantMessage;
import com.evlevio.pim.foundation.lang.model.contact.Name;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.contact.Website;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * NFC名片管理
 */
public class DefaultNfcNameCardManager extends BaseManager implements NfcNameCardManager {

    /**
     * JSON keys read by index: 0 is the name, 1 to 3 the first three phones, 4 the email, 5 the
     * instant message, 6 the address, 7 to 9 birthday, constellation and blood type, 10 and 11 the
     * websites, 12 to 14 the employment fields, and 15 the note. Writer and reader use these exact
     * strings, so renaming one (including "emial") makes readData return an empty value for that
     * field on tags written with the old key.
     */
    private static final String[] showTitles = {"name", "mobile", "telephone", "fax", "emial", "qq", "address",
            "birthday", "constellation", "blood", "personalWebsite", "companyWebsite", "company", "department", "title",
            "note"};

    /**
     * Writes the JSON form of the contact under the record type "com.evlevio.pim". A null version
     * from getTagVersion skips the 21x branch and writes directly.
     */
    @Override
    public boolean writeData(Context context, Tag tag, Contact contact, final String pwd) {
        String str = transToJson(contact);
        // NFC标签版本信息
        NTagVersion version = NTagTech.getTagVersion(tag);
        // NFC 写数据
        NdefMessage msg = NdefTech.createNdefMessage(str, "com.evlevio.pim");

        // 如果标签是21x，则先修改保护区地址再写入数据，写完后恢复
        if (version != null && version.getVersionDescribe().endsWith("NTAG_21X")) {
            // The protection address is set to -31 and writeAddMessage runs, both before the NDEF
            // write; the results of these two calls are not used.
            NTag21xTech.changeProtectAddr(tag, (byte) -31, pwd);
            NTag21xTech.writeAddMessage(tag);
            boolean success = NdefTech.writeTag(context, msg, tag);
            // Sets the address to 4 after the write, whether writeTag returned true or false; only
            // writeTag's result is returned.
            NTag21xTech.changeProtectAddr(tag, (byte) 4, pwd);
            return success;
        }
        return NdefTech.writeTag(context, msg, tag);
    }

    @Override
    public boolean writeVcardData(Context context, Tag tag, Contact contact, final String pwd) {
        // Uses the same tag handling as writeData, but the payload is the vCard text from the
        // VcardManager, packed by createNdefVcardMessage rather than under the app record type.
        String vcardData = CoreManagerFactory.getInstance().getVcardManager().generateVcard(contact);
        logger.debug("vcardData123 :%s", vcardData);

        // NFC标签版本信息
        NTagVersion version = NTagTech.getTagVersion(tag);
        // NFC 写数据
        NdefMessage msg = NdefTech.createNdefVcardMessage(vcardData);

        // 如果标签是21x，则先修改保护区地址再写入数据，写完后恢复
        if (version != null && version.getVersionDescribe().endsWith("NTAG_21X")) {
            NTag21xTech.changeProtectAddr(tag, (byte) -31, pwd);
            NTag21xTech.writeAddMessage(tag);
            boolean success = NdefTech.writeTag(context, msg, tag);
            NTag21xTech.changeProtectAddr(tag, (byte) 4, pwd);
            return success;
        }
        return NdefTech.writeTag(context, msg, tag);
    }

    /**
     * Reads the tag text with retriveData's default decoding, unlike readData, which asks for GBK,
     * then lets the VcardManager build the Contact.
     */
    @Override
    public Contact readVcardData(Context context, Tag tag) {
        // 读vc数据
        String NdefData = NdefTech.retriveData(context, tag);
        System.out.println("readVcardData   NdefData=" + NdefData);
        return CoreManagerFactory.getInstance().getVcardManager().generateContact(NdefData);
    }

    /**
     * Parses vCard text that was already taken from a tag, without touching NFC.
     */
    @Override
    public Contact readVcardData(String NdefData) {

        System.out.println("readVcardData   NdefData=" + NdefData);
        return CoreManagerFactory.getInstance().getVcardManager().generateContact(NdefData);
    }

    /**
     * Flattens the contact into JSON with at most one value per key. Only the first email, instant
     * message, address and employment entry are kept, and phones after the third are dropped. Any
     * exception while building is printed and yields an empty string rather than null.
     */
    @Override
    public String transToJson(Contact contact) {
        JSONObject jsonObject = null;
        String result = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put(showTitles[0], contact.getDisplayName());// 姓名

            // 循环拼接 电话
            for (int i = 0; i < contact.getPhones().size() && i < 3; i++) {
                // Phones fill keys by list position, not by phone type. With two phones, the first
                // goes under "mobile", the second under "telephone", and "fax" is left out.
                jsonObject.put(showTitles[i + 1], contact.getPhones().get(i).getNumber());
            }

            if (contact.getEmails().size() > 0) {
                jsonObject.put(showTitles[4], contact.getEmails().get(0).getAddress());
            }

            if (contact.getInstantMessages().size() > 0) {
                jsonObject.put(showTitles[5], contact.getInstantMessages().get(0).getAccount());
            }

            if (contact.getAddresses().size() > 0) {
                jsonObject.put(showTitles[6], contact.getAddresses().get(0).getValue());
            }
            // org.json's put removes the key when the value is null, so a null birthday or note
            // leaves the key absent, and parseJson later reads it as an empty string.
            jsonObject.put(showTitles[7], contact.getBirthday());
            if (contact.getConstellation() != null) {
                jsonObject.put(showTitles[8], contact.getConstellation().toString());
            }

            if (contact.getBloodType() != null) {
                jsonObject.put(showTitles[9], contact.getBloodType().toString());
            }

            // 循环获取个人网站，公司网站
            for (int i = 0; i < contact.getWebsites().size(); i++) {
                // Websites map by position: the first goes under "personalWebsite" and the second
                // under "companyWebsite".
                jsonObject.put(showTitles[10 + i], contact.getWebsites().get(i).getUrl());
            }

            if (contact.getEmployeds().size() > 0) {
                jsonObject.put(showTitles[12], contact.getEmployeds().get(0).getCompany());
                jsonObject.put(showTitles[13], contact.getEmployeds().get(0).getDepartment());
                jsonObject.put(showTitles[14], contact.getEmployeds().get(0).getTitle());
            }
            jsonObject.put(showTitles[15], contact.getNote());

            System.out.println("transtojson  jsonObject.toString()====" + jsonObject.toString());
            result = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }

        return result;
    }

    /**
     * Decodes the tag text as GBK and parses it as the JSON record written by writeData.
     */
    @Override
    public Contact readData(Context context, Tag tag) {
        String NdefData = NdefTech.retriveData(context, tag, "GBK");
        System.out.println("readData   NdefData=" + NdefData);
        return parseJson(NdefData);
    }

    /**
     * If the text cannot be parsed, the exception is printed and the freshly constructed Contact
     * is returned. Fields set before a later failure are kept.
     */
    private Contact parseJson(String jsonData) {
        Contact cardUser = new Contact();
        try {
            JSONObject jsonObject = new JSONObject(jsonData);

            cardUser.setName(new Name(getJsonItemData(jsonObject, showTitles[0])));

            // Three phones, one email, one instant message, one address, two websites and one
            // employment entry are added with fixed categories even when their keys were absent. A
            // record holding only a name therefore still yields all of these entries, with empty
            // values.
            cardUser.getPhones().add(new Phone(new Category(Phone.Type.MOBILE.getValue(), "手机"), getJsonItemData(jsonObject, showTitles[1])));

            cardUser.getPhones().add(new Phone(new Category(Phone.Type.WORK_TELEPHONE.getValue(), "电话"), getJsonItemData(jsonObject, showTitles[2])));

            cardUser.getPhones().add(new Phone(new Category(Phone.Type.OTHER_FAX.getValue(), "传真"), getJsonItemData(jsonObject, showTitles[3])));

            cardUser.getEmails().add(new Email(new Category(Email.Type.EMAIL.getValue(), "常用邮箱"), getJsonItemData(jsonObject, showTitles[4])));
            cardUser.getInstantMessages().add(new InstantMessage(new Category(InstantMessage.Type.QQ.getValue(), ""), getJsonItemData(jsonObject, showTitles[5])));
            cardUser.getAddresses().add(new Address(new Category(Address.Type.WORK.getValue(), "地址"), getJsonItemData(jsonObject, showTitles[6])));
            cardUser.setBirthday(getJsonItemData(jsonObject, showTitles[7]));
            cardUser.setConstellation(Contact.Constellation.valueByDesc(getJsonItemData(jsonObject, showTitles[8])));
            cardUser.setBloodType(Contact.BloodType.valueof(getJsonItemData(jsonObject, showTitles[9])));

            cardUser.getWebsites().add(new Website(new Category(Website.Type.HOME.getValue(), "个人主页"), getJsonItemData(jsonObject, showTitles[10])));
            cardUser.getWebsites().add(new Website(new Category(Website.Type.HOME.getValue(), "公司主页"), getJsonItemData(jsonObject, showTitles[11])));

            Employed employed = new Employed();
            employed.setCompany(getJsonItemData(jsonObject, showTitles[12]));
            employed.setDepartment(getJsonItemData(jsonObject, showTitles[13]));
            employed.setTitle(getJsonItemData(jsonObject, showTitles[14]));
            cardUser.getEmployeds().add(employed);

            cardUser.setNote(getJsonItemData(jsonObject, showTitles[15]));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cardUser;
    }

    /**
     * Returns the value under itemTitle, or the empty string when getString throws JSONException,
     * for example for a missing key.
     */
    private String getJsonItemData(JSONObject jsonObject, String itemTitle) {
        String itemData = "";
        try {
            itemData = jsonObject.getString(itemTitle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return itemData;
    }

}
