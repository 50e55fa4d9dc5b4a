/*
 * Holds one contact record: scalar details plus lists of phones, emails, addresses, employers,
 * websites, events, socials, instant messages and groups. The constructor creates every list
 * except groupIdList, which is created at its declaration, and sets the text fields to empty
 * strings. This lets the add methods and the loops over phones, emails or groups run on a new
 * object without null checks. getPhonesLaw uses createPhone to rearrange phones into nine fixed
 * type slots. getEmailsString and getPhoneNumbers flatten their lists into arrays without
 * duplicates. The nested enums map between constants and the Chinese labels they carry.
 */
package com.evlevio.pim.foundation.lang.model.contact;

import com.evlevio.pim.foundation.lang.utils.ArrayUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Contact extends SyncItem implements Serializable {
    private static final long serialVersionUID = 4653081949738967449L;

    /**
     * 联系人铃声
     */
    private Ring ring;
    /**
     * 此联系人是否设置用户的名片标志
     */
    private boolean usecard = false;

    private boolean isSame = false;

    /**
     * 是否农历生日
     */
    private boolean isChineseCalendar = false;

    /**
     * 名片类型
     */
    private String nameCardType;

    private int nameCardId;

    /**
     * 分享是否成功
     */
    private boolean isSendShareSuccese;
    /**
     * 分享失败信息
     */
    private String sendPimUserFailedMsg;

    private int version;

    /**
     * 联系人id
     */
    private Long contactId;

    /**
     * This field is public, so callers can read or write it directly as well as through
     * setNameCardIndex and getNameCardIndex.
     */
    public int nameCardIndex;

    /**
     * 本地联系人标识
     */
    private Long rawContactId;

    /**
     * 是否收藏
     */
    private boolean favorite;

    /**
     * 联系人联系方式
     */
    private List<Phone> phones;

    /**
     * 名称 <br>
     * 联系人姓名，一个联系人只有一个name，但name包含多个属性
     * 
     * @see com.evlevio.pim.foundation.lang.model.contact.Name
     */
    private Name name;

    /**
     * 联系人电子邮件地址 <br>
     * 联系人可有多个邮箱
     */
    private List<Email> emails;
    /**
     * 生日
     */
    private String birthday;

    /**
     * 地址
     */
    private List<Address> addresses;

    /**
     * 工作单位
     */
    private List<Employed> employeds;

    /**
     * 网站
     */
    private List<Website> websites;

    /**
     * 日期事件
     */
    private List<Event> events;

    /**
     * 社交联系方式，如QQ，MSN
     */
    private List<Social> socials;

    /**
     * 即时通讯
     */
    private List<InstantMessage> instantMessages;

    /**
     * 备注
     */
    private String note;

    /**
     * 签名
     */
    private String signature;

    private int photoId;

    private PinyinInfo pinyinInfo;

    /**
     * Both default to "" here and again in the constructor, so the SyncItem overrides below return
     * "" rather than null until a value is set.
     */
    private String accountName = "";
    private String accountType = "";

    /**
     * The setter stores the caller's array and the getter hands back that same reference with no
     * copy, so a change made through either one is visible to the other.
     */
    private byte[] photoByte;

    /**
     * 当前联系人所在的分组id集合
     */
    private List<Long> groupIdList = new ArrayList<Long>();

    /**
     * getGroupIdsFromGroup and getGroupNamesFromGroup read from this list. No method here fills
     * groupIdList, groupIds or groupNames from it, so those can hold different values.
     */
    private List<Group> groups;
    private List<GroupMembers> groupMembersesList;

    public byte[] getPhotoByte() {
        return photoByte;
    }

    public void setPhotoByte(byte[] photoByte) {
        this.photoByte = photoByte;
    }

    public boolean isSame() {
        return isSame;
    }

    public void setIsSame(boolean isSame) {
        this.isSame = isSame;
    }

    public void setNameCardIndex(int nameCardIndex) {
        this.nameCardIndex = nameCardIndex;
    }

    public int getNameCardIndex() {
        return nameCardIndex;
    }

    public boolean isChineseCalendar() {
        return isChineseCalendar;
    }

    public void setChineseCalendar(boolean chineseCalendar) {
        this.isChineseCalendar = chineseCalendar;
    }

    public boolean isSendShareSuccese() {
        return isSendShareSuccese;
    }

    public void setSendShareSuccese(boolean isSendShareSuccese) {
        this.isSendShareSuccese = isSendShareSuccese;
    }

    public String getSendPimUserFailedMsg() {
        return sendPimUserFailedMsg;
    }

    public void setSendPimUserFailedMsg(String sendPimUserFailedMsg) {
        this.sendPimUserFailedMsg = sendPimUserFailedMsg;
    }

    public void setUsecard(boolean usecard) {
        this.usecard = usecard;
    }

    public boolean getUsecard() {
        return usecard;
    }

    public List<Long> getGroupIdList() {
        return groupIdList;
    }

    public void setGroupIdList(List<Long> groupIdList) {
        this.groupIdList = groupIdList;
    }

    /**
     * 获取groups
     */
    public List<Group> getGroups() {
        return groups;
    }

    /**
     * 获取nameCardType
     */
    public String getNameCardType() {
        return nameCardType;
    }

    /**
     * 获取nameCardId
     */
    public int getNameCardId() {
        return nameCardId;
    }

    /**
     * 设置nameCardType
     */
    public void setNameCardType(String nameCardType) {
        this.nameCardType = nameCardType;
    }

    /**
     * 设置nameCardId
     */
    public void setNameCardId(int nameCardId) {
        this.nameCardId = nameCardId;
    }

    /**
     * 获取version
     */
    public int getVersion() {
        return version;
    }

    /**
     * 设置version
     */
    public void setVersion(int version) {
        this.version = version;
    }

    public Ring getRing() {
        return ring;
    }

    public void setRing(Ring ring) {
        this.ring = ring;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public Name getName() {
        return name;
    }

    public void setName(Name name) {
        this.name = name;
    }

    /**
     * Gender, bloodType and constellation stay null until set. Nothing here defaults them to
     * UNKNOWN.
     */
    private Gender gender;

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public List<Employed> getEmployeds() {
        return employeds;
    }

    public void setEmployeds(List<Employed> employeds) {
        this.employeds = employeds;
    }

    public List<InstantMessage> getInstantMessages() {
        return instantMessages;
    }

    public void setInstantMessages(List<InstantMessage> instantMessages) {
        this.instantMessages = instantMessages;
    }

    public List<Email> getEmails() {
        return emails;
    }

    public void setEmails(List<Email> emails) {
        this.emails = emails;
    }

    public String[] getEmailsString() {
        // Collects each distinct address in first-seen order, using List.contains to skip repeats.
        // For example, a, b, a gives [a, b]. The check scans the list each time, so the cost grows
        // with the square of the email count. emails must be non-null.
        List<String> emailList = new ArrayList<String>();
        for (Email e : emails) {
            if (!emailList.contains(e.getAddress())) {
                emailList.add(e.getAddress());
            }
        }

        return ArrayUtils.toArray(emailList, String.class);
    }

    public List<Website> getWebsites() {
        return websites;
    }

    public void setWebsites(List<Website> websites) {
        this.websites = websites;
    }

    public List<Phone> getPhones() {
        return phones;
    }

    /** 按类型排序后的电话列表 **/
    public List<Phone> getPhonesLaw() {
        // Builds the result in two arrays. phone0 holds, for each slot 0..8, the first phone whose
        // category type matches that slot's Phone.Type. phoneInherit queues, in input order, every
        // later phone of an already filled type and every phone of an unlisted type. Each phone
        // and its category must be non-null, and phones itself must be non-null.
        List<Phone> phoneListLaw = new ArrayList<Phone>();
        // The slot index equals the Phone.Type sort value: 0 is MOBILE and 8 is WORK_FAX, as the
        // if-chain below assigns.
        Phone[] phone0 = new Phone[9];
        Phone[] phoneInherit = new Phone[9];
        int count = 0;
        for (int i = 0; i < phones.size(); i++) {
            // Reading at most nine phones keeps count below phoneInherit's length of 9, so the
            // queue can never overflow.
            if (i >= 9) {// 最多处理9个号码
                break;
            }
            Phone phone = phones.get(i);

            if (phone.getCategory().getType() == Phone.Type.MOBILE.getValue()) {
                if (null == phone0[0]) {
                    phone0[0] = phone;
                } else {
                    phoneInherit[count] = phone;
                    count++;
                }
            } else if (phone.getCategory().getType() == Phone.Type.WORK_MOBILE.getValue()) {
                if (null == phone0[1]) {
                    phone0[1] = phone;
                } else {
                    phoneInherit[count] = phone;
                    count++;
                }
            } else if (phone.getCategory().getType() == Phone.Type.HOME_MOBILE.getValue()) {
                if (null == phone0[2]) {
                    phone0[2] = phone;
                } else {
                    phoneInherit[count] = phone;
                    count++;
                }
            } else if (phone.getCategory().getType() == Phone.Type.HOME_TELEPHONE.getValue()) {
                if (null == phone0[3]) {
                    phone0[3] = phone;
                } else {
                    phoneInherit[count] = phone;
                    count++;
                }
            } else if (phone.getCategory().getType() == Phone.Type.WORK_TELEPHONE.getValue()) {
                if (null == phone0[4]) {
                    phone0[4] = phone;
                } else {
                    phoneInherit[count] = phone;
                    count++;
                }
            } else if (phone.getCategory().getType() == Phone.Type.OTHER.getValue()) {
                if (null == phone0[5]) {
                    phone0[5] = phone;
                } else {
                    phoneInherit[count] = phone;
                    count++;
                }
            } else if (phone.getCategory().getType() == Phone.Type.OTHER_FAX.getValue()) {
                if (null == phone0[6]) {
                    phone0[6] = phone;
                } else {
                    phoneInherit[count] = phone;
                    count++;
                }
            } else if (phone.getCategory().getType() == Phone.Type.HOME_FAX.getValue()) {
                if (null == phone0[7]) {
                    phone0[7] = phone;
                } else {
                    phoneInherit[count] = phone;
                    count++;
                }
            } else if (phone.getCategory().getType() == Phone.Type.WORK_FAX.getValue()) {
                if (null == phone0[8]) {
                    phone0[8] = phone;
                } else {
                    phoneInherit[count] = phone;
                    count++;
                }
            } else {
                phoneInherit[count] = phone;
                count++;
            }

        }

        // 将多余部分填入无关键字的项目
        for (int i = 0; i < phoneInherit.length; i++) {
            // Each queued phone takes the lowest empty slot and is retyped to that slot's type.
            // Slots filled directly keep the original Phone objects, while queued ones become
            // copies. Filled slots plus queued phones never exceed 9, so every queued phone finds
            // an empty slot. For example, MOBILE a, MOBILE b, HOME_FAX c fill slots 0 and 7 and
            // queue b. b's copy then goes to slot 1 as WORK_MOBILE.
            if (null != phoneInherit[i]) {
                for (int j = 0; j < phone0.length; j++) {
                    if (null == phone0[j]) {

                        // createPhone returns a copy with the slot's type, so the contact's own
                        // phones keep their types.
                        phone0[j] = createPhone(j, phoneInherit[i]);
                        // The break places each queued phone in exactly one slot.
                        break;
                    }
                }
            }
        }

        // 将该对象转换为有序的数列（关键字项目在前，非关键字的顺着塞到空位，其他去掉
        for (int i = 0; i < phone0.length; i++) {
            // Reading slots in index order gives the output in Phone.Type sort order with empty
            // slots skipped. The length equals the number of phones read, capped at 9. In the
            // example above the result is a, b (WORK_MOBILE), c.
            if (null != phone0[i]) {
                phoneListLaw.add(phone0[i]);
            }
        }

        return phoneListLaw;

    }

    private Phone createPhone(int i, Phone phone) {

        // A fresh Category is needed because setType below changes the category object in place.
        // The label is carried over unchanged even though the type is then overwritten.
        Phone copy = new Phone(new Category(phone.getCategory().getType(), phone.getCategory().getLabel()), phone.getNumber());
        copy.setId(phone.getId());
        copy.setNewest(phone.isNewest());
        phone = copy;

        // This slot-to-type table matches the one in getPhonesLaw. Edit both tables together.
        switch (i) {
            case (0):
                phone.getCategory().setType(Phone.Type.MOBILE.getValue());
                break;
            case (1):
                phone.getCategory().setType(Phone.Type.WORK_MOBILE.getValue());
                break;
            case (2):
                phone.getCategory().setType(Phone.Type.HOME_MOBILE.getValue());
                break;
            case (3):
                phone.getCategory().setType(Phone.Type.HOME_TELEPHONE.getValue());
                break;
            case (4):
                phone.getCategory().setType(Phone.Type.WORK_TELEPHONE.getValue());
                break;
            case (5):
                phone.getCategory().setType(Phone.Type.OTHER.getValue());
                break;
            case (6):
                phone.getCategory().setType(Phone.Type.OTHER_FAX.getValue());
                break;
            case (7):
                phone.getCategory().setType(Phone.Type.HOME_FAX.getValue());
                break;
            case (8):
                phone.getCategory().setType(Phone.Type.WORK_FAX.getValue());
                break;
            // An index outside 0..8 leaves the copied type as it was. getPhonesLaw passes only
            // 0..8.
            default:
                break;

        }

        return phone;

    }

    public String[] getPhoneNumbers() {
        // Uses the same first-seen de-duplication as getEmailsString, applied to phone numbers in
        // list order. Three phones where two share a number give two entries. phones must be
        // non-null.
        List<String> phoneNumberList = new ArrayList<String>();
        for (Phone p : phones) {
            if (!phoneNumberList.contains(p.getNumber())) {
                phoneNumberList.add(p.getNumber());
            }
        }
        return ArrayUtils.toArray(phoneNumberList, String.class);
    }

    public void setPhones(List<Phone> phones) {
        this.phones = phones;
    }

    public List<Address> getAddresses() {
        return addresses;

    }

    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }

    public List<Event> getEvents() {
        return events;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }

    public void addAddress(Address address) {
        // This method and the other add methods append to lists the constructor creates. Each one
        // needs its list to be non-null, which holds unless the matching setter was given null.
        this.addresses.add(address);
    }

    public void addEmail(Email email) {
        this.emails.add(email);
    }

    public void addWebsite(Website website) {
        this.websites.add(website);
    }

    public void addInstantMessage(InstantMessage instantMessage) {
        this.instantMessages.add(instantMessage);
    }

    public void addPhone(Phone phone) {
        this.phones.add(phone);
    }

    public void addEmployed(Employed employed) {
        this.employeds.add(employed);
    }

    public void addEvent(Event event) {
        this.events.add(event);
    }

    public void addGroupMembers(Group group) {
        // Builds a GroupMembers link back to this contact and appends it to groupMembersesList.
        // groups, groupIdList and groupIds are not changed.
        GroupMembers gm = new GroupMembers();
        gm.setContact(this);
        gm.setGroup(group);
        this.groupMembersesList.add(gm);
    }

    public Contact() {
        this.name = new Name();
        this.employeds = new ArrayList<Employed>();
        this.instantMessages = new ArrayList<InstantMessage>();
        this.emails = new ArrayList<Email>();
        this.websites = new ArrayList<Website>();
        this.socials = new ArrayList<Social>();
        this.phones = new ArrayList<Phone>();
        this.addresses = new ArrayList<Address>();
        this.events = new ArrayList<Event>();
        // The text fields start as empty strings, not null. The default constructor still leaves
        // ring, gender, bloodType, constellation, pinyinInfo, photoByte, groupNames and groupIds
        // null.
        this.birthday = "";
        this.note = "";
        signature = "";
        this.accountName = "";
        this.accountType = "";
        this.groups = new ArrayList<Group>();
        this.groupMembersesList = new ArrayList<GroupMembers>();
    }

    private BloodType bloodType;
    private Constellation constellation;

    public BloodType getBloodType() {
        return bloodType;
    }

    public void setBloodType(BloodType bloodType) {
        this.bloodType = bloodType;
    }

    public Constellation getConstellation() {
        return constellation;
    }

    public void setConstellation(Constellation constellation) {
        this.constellation = constellation;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    @Override
    public String getAccountName() {
        return accountName;
    }

    @Override
    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    @Override
    public String getAccountType() {
        return accountType;
    }

    @Override
    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getDisplayName() {
        // Returns "" when name is null, which can only happen after setName(null); otherwise the
        // Name object builds the text.
        if (name != null) {
            return name.getDisplayName();
        } else {
            return "";
        }
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getPhotoId() {
        return photoId;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    /**
     * Each constant's toString returns its Chinese label. valueof matches on that label, not on
     * the constant name, so valueof("MALE") returns null.
     */
    public static enum Gender {
        UNKNOWN("未知"),// 未知
        MALE("男"),// 男
        FEMALE("女");// 女

        private String desc;

        Gender(String desc) {
            this.desc = desc;
        }

        @Override
        public String toString() {
            return desc;
        }

        public static Gender valueof(String desc) {
            for (Gender gender : values()) {
                if (gender.toString().equals(desc)) {
                    return gender;
                }
            }
            return null;
        }

        public static String[] typeArray() {
            // Lists the labels in declaration order, UNKNOWN first. Passing any entry to valueof
            // returns the same constant.
            List<String> list = new ArrayList<String>();
            for (Gender t : values()) {
                list.add(t.toString());
            }
            return list.toArray(new String[list.size()]);
        }
    }

    /**
     * toString returns the constant name, except for UNKNOWN, which has a Chinese label. valueof
     * reverses toString and returns null when nothing matches; for example valueof("AB") is AB.
     */
    public static enum BloodType {
        UNKNOWN, A, B, O, AB;

        @Override
        public String toString() {
            if (this == UNKNOWN) {
                return "未知";
            } else {
                return name();
            }
        }

        public static BloodType valueof(String type) {
            for (BloodType bt : values()) {
                if (bt.toString().equals(type)) {
                    return bt;
                }
            }
            return null;
        }

        public static String[] typeArray() {
            List<String> list = new ArrayList<String>();
            for (BloodType t : values()) {
                list.add(t.toString());
            }
            return list.toArray(new String[list.size()]);
        }
    }

    /**
     * 星座
     */
    public static enum Constellation {
        UNKNOWN("未知"), CAPRICORN("魔羯座"), AQUARIUS("水瓶座"), PISCES("双鱼座"), ARIES("牡羊座"), TAURUS("金牛座"), GEMINI(
                "双子座"), CANCER("巨蟹座"), LEO("狮子座"), VIRGO("处女座"), LIBRA("天秤座"), SCORPIO("天蝎座"), SAGITTARIUS("射手座");
        private String desc;

        Constellation(String desc) {
            this.desc = desc;
        }

        public static Constellation valueByDesc(String desc) {
            // Accepts either the constant name or its label, checking both for each constant in
            // declaration order. It returns null when neither matches, so "LEO" and LEO's label
            // both give LEO.
            for (Constellation c : values()) {
                if (c.name().equals(desc)) {
                    return c;
                }
                if (c.toString().equals(desc)) {
                    return c;
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return desc;
        }

        public static String[] typeArray() {
            List<String> list = new ArrayList<String>();
            for (Constellation c : values()) {
                list.add(c.toString());
            }
            return list.toArray(new String[list.size()]);
        }
    }

    public Long getContactId() {
        return contactId;
    }

    public void setContactId(Long contactId) {
        this.contactId = contactId;
    }

    public Long getRawContactId() {
        return rawContactId;
    }

    public void setRawContactId(Long rawContactId) {
        this.rawContactId = rawContactId;
    }

    private String[] groupNames;

    public String[] getGroupNames() {
        return groupNames;
    }

    public void setGroupNames(String[] groupNames) {
        this.groupNames = groupNames;
    }

    private Long[] groupIds;

    public Long[] getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(Long[] groupIds) {
        this.groupIds = groupIds;
    }

    /**
     * 获取groupIdsFromGroup
     */
    public Long[] getGroupIdsFromGroup() {
        // Reads the groups list, not the groupIds field, which the local variable of the same name
        // hides. Output order follows groups, and groups must be non-null.
        List<Long> groupIds = new ArrayList<Long>();
        for (Group g : groups) {
            groupIds.add(g.getGroupId());
        }
        return groupIds.toArray(new Long[groupIds.size()]);
    }

    /**
     * 获取groupNamesFromGroup
     */
    public String[] getGroupNamesFromGroup() {
        // Works the same way as getGroupIdsFromGroup but returns names, in the order of groups.
        List<String> groupNames = new ArrayList<String>();
        for (Group g : groups) {
            groupNames.add(g.getName());
        }
        return groupNames.toArray(new String[groupNames.size()]);
    }

    public PinyinInfo getPinyinInfo() {
        return pinyinInfo;
    }

    public void setPinyinInfo(PinyinInfo pinyinInfo) {
        this.pinyinInfo = pinyinInfo;
    }

    public List<Social> getSocials() {
        return socials;
    }

    public void setSocials(List<Social> socials) {
        this.socials = socials;
    }

    /**
     * Each constant carries a label read through getDesc. Unlike the other enums here it does not
     * override toString, so toString returns the constant name.
     */
    public static enum FieldType {
        GROUP("分组"), RING("铃声"), ACCOUNT("帐户"), PHONE("电话"), MAIL("邮件"), IM("即时通讯"), ADDRESS("地址"), WEBSITE(
                "网站"), EMPLOYED("组织"), EVENT("事件"), NOTE("备注"), OTHER("其他");
        String desc;

        FieldType(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }
    }

}
