/*
 * Converts a Contact to and from a map of vCard 2.1 property keys and values, filling the format
 * and parse hooks of VCard21Transformer. Formatting writes the name, birthday, phones, addresses,
 * email, URL, title, note and organization. Phone keys are derived from each phone's region and
 * type, and each address is written under ADR;<REGION> as seven semicolon-separated fields.
 * Parsing walks every entry to pick out TEL, ADR and EMAIL keys by prefix and reads the remaining
 * fields by exact key. It also accepts two extra cell variants that formatting never produces.
 */
package com.evlevio.pim.vcard;

import com.evlevio.pim.core.utils.StringUtils;
import com.evlevio.pim.model.Address;
import com.evlevio.pim.model.Contact;
import com.evlevio.pim.model.Phone;
import com.evlevio.pim.model.PhoneType;
import com.evlevio.pim.model.Region;

import java.util.Map;
import java.util.Set;

/**
 * {@link Contact}的VCard2.1实现类.
 */

public class AccessContactVCard21Transformer extends VCard21Transformer<Contact> {

    private static final String KEY_N = "N";
    private static final String KEY_FN = "FN";
    private static final String KEY_BDAY = "BDAY";
    public static final String KEY_TEL_CELL = "TEL;CELL";
    public static final String KEY_TEL_HOME = "TEL;HOME";
    public static final String KEY_TEL_FAX = "TEL;FAX";
    public static final String KEY_TEL_CELL_HOME = "TEL;HOME;CELL";
    public static final String KEY_TEL_WORK = "TEL;WORK";
    public static final String KEY_TEL_CELL_WORK = "TEL;CELL;WORK";
    /**
     * The pref and VOICE cell keys are only matched when parsing; getPhoneKey never returns them,
     * so they read back as a personal cell number.
     */
    public static final String KEY_TEL_CELL_PREF = "TEL;CELL;pref";
    public static final String KEY_TEL_CELL_VOICE = "TEL;CELL;VOICE";
    private static final String KEY_ADR = "ADR";
    private static final String KEY_EMAIL = "EMAIL";
    private static final String KEY_NOTE = "NOTE";
    private static final String KEY_TEL = "TEL";
    private static final String KEY_ORG = "ORG";
    private static final String KEY_URL = "URL";
    private static final String KEY_TITLE = "TITLE";

    // 设置电话Key
    private String getPhoneKey(Region region, PhoneType phoneType) {

        //personal
        if (region == Region.PERSONAL) {
            if (phoneType == PhoneType.CELL) {
                return KEY_TEL_CELL;
            }

            if (phoneType == PhoneType.FAX) {
                return KEY_TEL_FAX;
            }
        }

        //home
        else if (region == Region.HOME) {
            if (phoneType == PhoneType.VOICE) {
                return KEY_TEL_HOME;
            }

            if (phoneType == PhoneType.CELL) {
                return KEY_TEL_CELL_HOME;
            }
        }

        //work
        else if (region == Region.WORK) {
            if (phoneType == PhoneType.VOICE) {
                return KEY_TEL_WORK;
            }

            //工作手机
            if (phoneType == PhoneType.CELL) {
                return KEY_TEL_CELL_WORK;
            }
        }

        // Any region and type pair not matched above yields an empty key, for example PERSONAL
        // with VOICE or HOME with FAX. executeFormat still puts the number under that empty key.
        return "";
    }

    @Override
    protected Map<String, String> executeFormat(Contact contact) {

        VCard21Map content = new VCard21Map();

        //名字
        content.put(KEY_N, contact.getDisplayName(), null, null, null, null);

        //出生日期
        content.put(KEY_BDAY, contact.getBirthday());

        //电话
        Map<Region, Set<Phone>> phones = contact.getPhones().getPhones();
        for (Map.Entry<Region, Set<Phone>> entry : phones.entrySet()) {

            Region region = entry.getKey();
            Set<Phone> sum = entry.getValue();
            for (Phone phone : sum) {
                // Two phones with the same region and type map to the same key.
                content.put(getPhoneKey(region, phone.getType()), phone.getNumber());
            }
        }

        //地址
        Map<Region, Address> addesses = contact.getAddresses().getAddesses();
        for (Map.Entry<Region, Address> entry : addesses.entrySet()) {
            Region region = entry.getKey();
            Address address = entry.getValue();
            // The region enum name becomes the key suffix, e.g. ADR;HOME. Parsing turns it back
            // into a Region with valueOf.
            String key = KEY_ADR + ";" + region.name();
            // The address goes in field 2 and the postal code in field 5. For example, "Main St"
            // with "100000" becomes ";;Main St;;;100000;".
            String value = StringUtils.join(new String[] {"", "", address.getValue(), "", "", address.getPostalCode(), ""}, ';');
            content.put(key, value);
        }
        //邮箱
        content.put(KEY_EMAIL, contact.getEmail());

        //关注的个人网页
        content.put(KEY_URL, contact.getUrl());

        //称谓
        content.put(KEY_TITLE, contact.getTitle());

        //便签信息
        content.put(KEY_NOTE, contact.getNote());

        //公司名称
        content.put(KEY_ORG, contact.getOrganization());

        return content;
    }

    @Override
    protected Contact executeParse(Map<String, String> content) {

        Contact contact = new Contact();

        //名字
        String[] str = StringUtils.splitPreserveAllTokens(content.get(KEY_N), ";");
        // A value such as "A;B" gives given name "A" and family name "B". If N is missing or has
        // fewer than two parts, FN is used as the given name instead.
        if (str != null && str.length >= 2) {
            // 取前面的两部分数据;
            contact.setFamilyName(str[1]);
            contact.setGivenName(str[0]);
        } else {
            contact.setGivenName(content.get(KEY_FN));
        }

        //出生日期
        contact.setBirthday(content.get(KEY_BDAY));

        //电话
        for (Map.Entry<String, String> entry : content.entrySet()) {
            String key = entry.getKey();
            // Only exact key matches are mapped. Other TEL-prefixed keys, such as TEL;VOICE, are
            // skipped.
            if (key.startsWith(KEY_TEL)) {
                String value = entry.getValue();
                if (StringUtils.equals(KEY_TEL_CELL_WORK, key)) {
                    contact.getPhones().addPhone(Region.WORK, PhoneType.CELL, value);
                } else if (StringUtils.equals(KEY_TEL_WORK, key)) {
                    contact.getPhones().addPhone(Region.WORK, PhoneType.VOICE, value);
                } else if (StringUtils.equals(KEY_TEL_CELL, key) || StringUtils.equals(KEY_TEL_CELL_PREF, key) || StringUtils.equals(KEY_TEL_CELL_VOICE, key)) {
                    contact.getPhones().addPhone(Region.PERSONAL, PhoneType.CELL, value);
                } else if (StringUtils.equals(KEY_TEL_FAX, key)) {
                    contact.getPhones().addPhone(Region.PERSONAL, PhoneType.FAX, value);
                } else if (StringUtils.equals(KEY_TEL_CELL_HOME, key)) {
                    contact.getPhones().addPhone(Region.HOME, PhoneType.CELL, value);
                } else if (StringUtils.equals(KEY_TEL_HOME, key)) {
                    contact.getPhones().addPhone(Region.HOME, PhoneType.VOICE, value);
                }
            } else if (key.startsWith(KEY_ADR)) {
                String value = entry.getValue();
                String[] array = StringUtils.split(key, ";");
                // Only keys with exactly two segments, such as ADR;WORK, are handled. If the
                // second segment is not a Region constant name, valueOf throws
                // IllegalArgumentException.
                if (array.length == 2) {
                    Region region = Region.valueOf(array[1]);
                    String[] values = StringUtils.splitPreserveAllTokens(value, ";");
                    String postalCode = "";
                    String address = "";
                    if (values == null || values.length == 0) {
                        continue;
                    } else {
                        // 0 1租名区 2地址 3 4 5邮政编码
                        postalCode = values[5];
                        address = values[2];
                    }
                    contact.getAddresses().addAddress(region, address, postalCode);
                }
            } else if (key.startsWith(KEY_EMAIL)) {
                // Any EMAIL-prefixed key sets the single email field, so when several are present
                // the last one iterated wins.
                contact.setEmail(entry.getValue());
            }
        }

        //关注的个人网页
        contact.setUrl(content.get(KEY_URL));

        contact.setTitle(content.get(KEY_TITLE));

        contact.setNote(content.get(KEY_NOTE));

        //公司名称
        String[] organizations = StringUtils.split(content.get(KEY_ORG), ";");
        if (organizations != null && organizations.length >= 1) {
            // Only the first semicolon part of ORG is kept; any department part is dropped.
            contact.setOrganization(organizations[0]);
        }
        return contact;
    }

    /**
     * isGroup and isContact mark this transformer as handling contacts, not groups.
     */
    @Override
    public boolean isGroup() {
        return false;
    }
    @Override
    public boolean isContact() {
        return true;
    }

}
