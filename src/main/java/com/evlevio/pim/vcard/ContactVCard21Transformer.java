/*
 * Converts a Contact to and from a vCard 2.1 property map, with a wider field set than the access
 * variant. That set includes nickname, gender, three email kinds, personal and work URLs,
 * organization with department, messaging IDs, blood type, constellation and group names.
 * Formatting reads everything from the Contact that formatRange returns, and derives phone keys
 * from region and type, including X- keys for extra personal types. Parsing reverses this. It
 * tolerates several address value shapes and splits ORG into organization and department. It calls
 * addPhone for VPN, EPHONE and XPHONE on every parse.
 */
package com.evlevio.pim.vcard;

import com.evlevio.pim.core.utils.StringUtils;
import com.evlevio.pim.model.Address;
import com.evlevio.pim.model.Contact;
import com.evlevio.pim.model.Phone;
import com.evlevio.pim.model.PhoneType;
import com.evlevio.pim.model.Phones;
import com.evlevio.pim.model.Region;

import java.util.Map;
import java.util.Set;

/**
 * {@link Contact}的VCard2.1实现类.
 */
public class ContactVCard21Transformer extends VCard21Transformer<Contact> {

    private static final String KEY_N = "N";
    private static final String KEY_FN = "FN";
    private static final String KEY_NICKNAME = "NICKNAME";
    private static final String KEY_BDAY = "BDAY";
    private static final String KEY_TEL_PERSONAL = "TEL";
    private static final String KEY_TEL_CELL_PERSONAL = "TEL;CELL";
    private static final String KEY_TEL_FAX_PERSONAL = "TEL;FAX";
    private static final String KEY_X_PHONE = "X-Phone";
    private static final String KEY_X_EPHONE = "X-ePhone";
    private static final String KEY_TEL_HOME = "TEL;HOME";
    private static final String KEY_TEL_FAX_HOME = "TEL;FAX;HOME";
    private static final String KEY_TEL_CELL_HOME = "TEL;CELL;HOME";
    private static final String KEY_TEL_WORK = "TEL;WORK";
    /**
     * Work cell numbers are written and read under TEL;VOICE.
     */
    private static final String KEY_TEL_CELL_WORK = "TEL;VOICE";
    private static final String KEY_TEL_FAX_WORK = "TEL;FAX;WORK";
    private static final String KEY_X_VPN = "X-VPN";
    private static final String KEY_ADR = "ADR";
    private static final String KEY_EMAIL = "EMAIL;HOME";
    private static final String KEY_EMAIL_OTHER = "EMAIL;OTHER";
    private static final String KEY_EMAIL_WORK = "EMAIL;WORK";
    private static final String KEY_NOTE = "NOTE";
    private static final String KEY_TEL = "TEL";
    private static final String KEY_ORG = "ORG";
    private static final String KEY_URL = "URL";
    private static final String KEY_URL_WORK = "URL;WORK";
    private static final String KEY_TITLE = "TITLE";
    private static final String KEY_X_MSN = "X-MSN";
    private static final String KEY_X_QQ = "X-QQ";
    private static final String KEY_X_LIVE = "X-eLive";
    private static final String KEY_X_BLOOD_TYPE = "X-bloodType";
    private static final String KEY_X_CONSTELLATION = "X-Constellation";
    private static final String KEY_X_GENDER = "X-Gender";
    private static final String KEY_X_CATEGORIES = "X-CATEGORIES";

    /**
     * isGroup and isContact mark this transformer as handling contacts.
     */
    @Override
    public boolean isGroup() {
        return false;
    }

    @Override
    public boolean isContact() {
        return true;
    }

    // 设置电话Key
    private String getPhoneKey(Region region, PhoneType phoneType) {
        // personal
        if (region == Region.PERSONAL) {
            if (phoneType == PhoneType.VOICE) {
                return KEY_TEL_PERSONAL;
            }

            if (phoneType == PhoneType.CELL) {
                return KEY_TEL_CELL_PERSONAL;
            }

            if (phoneType == PhoneType.FAX) {
                return KEY_TEL_FAX_PERSONAL;
            }

            // The extra personal types XPHONE, EPHONE and VPN map to custom X- keys instead of TEL
            // keys.
            if (phoneType == PhoneType.XPHONE) {
                return KEY_X_PHONE;
            }

            if (phoneType == PhoneType.EPHONE) {
                return KEY_X_EPHONE;
            }

            if (phoneType == PhoneType.VPN) {
                return KEY_X_VPN;
            }
        }

        // home
        else if (region == Region.HOME) {
            if (phoneType == PhoneType.VOICE) {
                return KEY_TEL_HOME;
            }

            if (phoneType == PhoneType.FAX) {
                return KEY_TEL_FAX_HOME;
            }

            if (phoneType == PhoneType.CELL) {
                return KEY_TEL_CELL_HOME;
            }
        }

        // work
        else if (region == Region.WORK) {
            if (phoneType == PhoneType.VOICE) {
                return KEY_TEL_WORK;
            }

            // 工作手机
            if (phoneType == PhoneType.CELL) {
                return KEY_TEL_CELL_WORK;
            }

            if (phoneType == PhoneType.FAX) {
                return KEY_TEL_FAX_WORK;
            }
        }

        // Pairs with no key above, such as HOME with VPN or WORK with XPHONE, return an empty key.
        return "";
    }

    @Override
    protected Map<String, String> executeFormat(Contact contact) {

        VCard21Map content = new VCard21Map();
        
        // Every field below is read from the Contact returned by formatRange, not from the
        // argument directly.
        Contact contactTmp = contact.formatRange();
        
        // 名字
        content.put(KEY_N, contactTmp.getDisplayName(), null, null, null, null);

        // 昵称
        content.put(KEY_NICKNAME, contactTmp.getNickName());

        // 出生日期
        content.put(KEY_BDAY, contactTmp.getBirthday());

        // 电话
        Map<Region, Set<Phone>> phones = contactTmp.getPhones().getPhones();
        for (Map.Entry<Region, Set<Phone>> entry : phones.entrySet()) {

            Region region = entry.getKey();
            Set<Phone> sum = entry.getValue();
            for (Phone phone : sum) {
                content.put(getPhoneKey(region, phone.getType()), phone.getNumber());
            }
        }
        // X-VPN may already have been put by the phone loop. It is put again here with the value
        // from findVPNPhone, where "0" is written as an empty string.
        String vpnNumber = contactTmp.getPhones().findVPNPhone();
        if (StringUtils.equals(vpnNumber, "0")) {
            vpnNumber = "";
        }
        content.put(KEY_X_VPN, vpnNumber);

        // 地址
        Map<Region, Address> addesses = contactTmp.getAddresses().getAddesses();
        for (Map.Entry<Region, Address> entry : addesses.entrySet()) {
            Region region = entry.getKey();
            Address address = entry.getValue();
            String key = KEY_ADR + ";" + region.name();
            // The layout differs from the access variant: the address is in field 1 and the postal
            // code in field 5. For example, "Main St" with "100000" becomes ";Main St;;;;100000;".
            String value = StringUtils.join(new String[] {"", address.getValue(), "", "", "", address.getPostalCode(), ""}, ';');
            content.put(key, value);
        }

        // 性别
        content.put(KEY_X_GENDER, contactTmp.getGender() == null ? "" : contactTmp.getGender().getDescription());

        // 邮箱
        content.put(KEY_EMAIL, contactTmp.getEmail());
        content.put(KEY_EMAIL_OTHER, contactTmp.getEmailOther());
        content.put(KEY_EMAIL_WORK, contactTmp.getWorkEmail());

        // 关注的个人网页
        content.put(KEY_URL, contactTmp.getUrl());
        content.put(KEY_URL_WORK, contactTmp.getWorkUrl());

        // 称谓
        content.put(KEY_TITLE, contactTmp.getTitle());

        // 便签信息
        content.put(KEY_NOTE, contactTmp.getNote());

        // 公司名称和部门名称
        content.put(KEY_ORG, contactTmp.getOrganization(), contactTmp.getDepartment());

        content.put(KEY_X_MSN, contactTmp.getMsn());
        content.put(KEY_X_QQ, contactTmp.getQQ());
        content.put(KEY_X_LIVE, contactTmp.getElive());
        content.put(KEY_X_BLOOD_TYPE, contactTmp.getBloodType());
        content.put(KEY_X_CONSTELLATION, contactTmp.getConstellation());
        
        // Group names are joined with commas, and parsing splits X-CATEGORIES on the same
        // character.
        content.put(KEY_X_CATEGORIES, StringUtils.join(contactTmp.getGroupNames(), ','));

        return content;
    }

    @Override
    protected Contact executeParse(Map<String, String> content) {

        Contact contact = new Contact();

        // 名字
        String[] str = StringUtils.splitPreserveAllTokens(content.get(KEY_N), ";");

        // N needs more than two parts. The first two parts are concatenated with no separator into
        // the given name, e.g. "Zhang;San;;;" gives "ZhangSan", and no family name is set.
        if ((str != null) && (str.length > 2)) {
            contact.setGivenName(str[0] + str[1]);
        }

        // 昵称
        contact.setNickName(content.get(KEY_NICKNAME));

        // 出生日期
        contact.setBirthday(content.get(KEY_BDAY));

        // 性别
        contact.setGender(Contact.Gender.createByDescription(content.get(KEY_X_GENDER)));

        // 电话
        for (Map.Entry<String, String> entry : content.entrySet()) {
            String key = entry.getKey();
            // "TEL" alone is the personal voice key, so every TEL-prefixed key enters this branch.
            if (key.startsWith(KEY_TEL)) {
                String value = entry.getValue();
                if (StringUtils.equals(KEY_TEL_PERSONAL, key)) {
                    contact.getPhones().addPhone(Region.PERSONAL, PhoneType.VOICE, value);
                } else if (StringUtils.equals(KEY_TEL_CELL_PERSONAL, key)) {
                    contact.getPhones().addPhone(Region.PERSONAL, PhoneType.CELL, value);
                } else if (StringUtils.equals(KEY_TEL_FAX_PERSONAL, key)) {
                    contact.getPhones().addPhone(Region.PERSONAL, PhoneType.FAX, value);
                } else if (StringUtils.equals(KEY_TEL_HOME, key)) {
                    contact.getPhones().addPhone(Region.HOME, PhoneType.VOICE, value);
                } else if (StringUtils.equals(KEY_TEL_FAX_HOME, key)) {
                    contact.getPhones().addPhone(Region.HOME, PhoneType.FAX, value);
                } else if (StringUtils.equals(KEY_TEL_CELL_HOME, key)) {
                    contact.getPhones().addPhone(Region.HOME, PhoneType.CELL, value);
                } else if (StringUtils.equals(KEY_TEL_WORK, key)) {
                    contact.getPhones().addPhone(Region.WORK, PhoneType.VOICE, value);
                } else if (StringUtils.equals(KEY_TEL_CELL_WORK, key)) {
                    contact.getPhones().addPhone(Region.WORK, PhoneType.CELL, value);
                } else if (StringUtils.equals(KEY_TEL_FAX_WORK, key)) {
                    contact.getPhones().addPhone(Region.WORK, PhoneType.FAX, value);
                }
            } else if (key.startsWith(KEY_ADR)) {
                String value = entry.getValue();
                String[] array = StringUtils.split(key, ";");
                if (array.length == 2) {
                    Region region = Region.valueOf(array[1]);
                    // The seven-part layout executeFormat writes is read by index from the
                    // token-preserving split; shorter values use the compact split.
                    String[] values = StringUtils.split(value, ";");
                    String[] parts = StringUtils.splitPreserveAllTokens(value, ";");
                    String postalCode = "";
                    String address = "";
                    if (values == null || values.length == 0) {
                        // A value with no non-empty parts, such as ";;;", adds no address for that
                        // region.
                        continue;
                    } else if (parts.length > 5) {
                        // For example, ";Main St;;;;100000;" gives address "Main St" and postal
                        // code "100000".
                        address = parts[1];
                        postalCode = parts[5];
                    } else {
                        if (values.length > 1) {
                            // In this shorter shape the first part is the postal code and the
                            // second the address, e.g. "100000;Main St".
                            postalCode = values[0];
                            address = values[1];
                        } else {
                            // With a single part, the next-to-last character of the raw value
                            // decides whether it is a postal code or an address; a value shorter
                            // than two characters is taken as an address.
                            String tmpStr = value.length() > 1 ? value.substring(value.length() - 2, value.length() - 1) : "";
                            // For example, "100000;;" gives ";" and becomes a postal code, while
                            // "Main St" gives "S" and becomes an address.
                            if (tmpStr.equals(";")) {
                                postalCode = values[0];
                            } else {
                                postalCode = "";
                                address = values[0];
                            }
                        }
                    }
                    contact.getAddresses().addAddress(region, address, postalCode);
                }

            }

        }

        // 邮箱
        contact.setEmail(content.get(KEY_EMAIL));
        contact.setEmailOther(content.get(KEY_EMAIL_OTHER));
        contact.setWorkEmail(content.get(KEY_EMAIL_WORK));

        // 关注的个人网页
        contact.setUrl(content.get(KEY_URL));
        contact.setWorkUrl(content.get(KEY_URL_WORK));

        contact.setTitle(content.get(KEY_TITLE));

        contact.setNote(content.get(KEY_NOTE));

        // 公司名称和部门名称
        String[] organizations = StringUtils.split(content.get(KEY_ORG), ";");
        // Two or more parts give organization and department. With one part, a leading semicolon
        // in the raw value decides: ";R&D" sets only the department, while "Acme" sets only the
        // organization.
        if (organizations != null && organizations.length >= 2) {
            contact.setOrganization(organizations[0]);
            contact.setDepartment(organizations[1]);
        } else if (organizations != null && organizations.length == 1) {
            if (content.get(KEY_ORG).substring(0, 1).equals(";")) {
                contact.setDepartment(organizations[0]);
            } else {
                contact.setOrganization(organizations[0]);
            }
        }

        contact.setMsn(content.get(KEY_X_MSN));
        contact.setQQ(content.get(KEY_X_QQ));
        contact.setElive(content.get(KEY_X_LIVE));
        // 写一个VPN
        String vpn = content.get(KEY_X_VPN);
        // 空值或"0"按空字符串写入
        if(StringUtils.isEmpty(vpn) || StringUtils.equals(vpn, "0")) {
        	vpn = "";
        }
        // addPhone is called for VPN, EPHONE and XPHONE on every parse, whether or not their keys
        // are present.
        Phones phones = contact.getPhones();
        phones.addPhone(Region.PERSONAL, PhoneType.VPN, vpn);
        contact.getPhones().addPhone(Region.PERSONAL, PhoneType.EPHONE, content.get(KEY_X_EPHONE));
        contact.getPhones().addPhone(Region.PERSONAL, PhoneType.XPHONE, content.get(KEY_X_PHONE));
        contact.setBloodType(content.get(KEY_X_BLOOD_TYPE));
        contact.setConstellation(content.get(KEY_X_CONSTELLATION));
        
        contact.setGroupNames(StringUtils.split(content.get(KEY_X_CATEGORIES), ","));
        
        return contact;
    }

    /**
     * Prints the result of the inherited codec's decode on a fixed sample string. Exceptions are
     * printed, not rethrown.
     */
    public static void main(String[] args) {
        String vcard =
            "=E4=B8=8A=E6=B5=B7=E5=A4=A9=E4=BF=A1;=E7=A0=94=E5=8F=91;=E4=B8=8A=E6=B5=B7=E6=9D=BE=E6=B1=9F";

        try {
            System.out.println(new ContactVCard21Transformer().codec.decode(vcard));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
