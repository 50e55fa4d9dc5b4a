/*
 * Defines two protocol-buffer lite messages, Contact and Group. Each has an immutable message
 * class, a mutable Builder, and an OrBuilder read interface that both of them implement. Incoming
 * bytes go through the static PARSER into a private stream constructor, which stores each
 * recognised field and sets a bit recording that the field is present. A Builder gathers values
 * under its own presence bits, and buildPartial copies them into a fresh message, translating bit
 * positions where the two layouts differ. Encoding calls getSerializedSize before writeTo, because
 * writeTo reads the packed group_id length that getSerializedSize caches. String fields hold
 * either a String or a ByteString and convert lazily when read.
 */
package dalvavex.proto;

import dalvavex.proto.BaseTypeProto.Address;
import dalvavex.proto.BaseTypeProto.BloodType;
import dalvavex.proto.BaseTypeProto.Constellation;
import dalvavex.proto.BaseTypeProto.Email;
import dalvavex.proto.BaseTypeProto.Employed;
import dalvavex.proto.BaseTypeProto.Gender;
import dalvavex.proto.BaseTypeProto.InstantMessage;
import dalvavex.proto.BaseTypeProto.Name;
import dalvavex.proto.BaseTypeProto.Phone;
import dalvavex.proto.BaseTypeProto.Website;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder class only: every type in it is a nested static member, and the private constructor below
 * keeps the class itself from being instantiated.
 */
public final class ContactProto {
    private ContactProto() {
    }

    /**
     * Adds nothing to the registry, because no extensions are declared for these messages; the
     * body is empty and the registry passed in is left unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Immutable contact record with 38 singular optional fields and the repeated group_id list.
     * Presence for the singular fields sits in bitField0_ and bitField1_ in ascending field-number
     * order, skipping group_id. Instances come from the parse constructor, Builder.buildPartial,
     * or the shared default instance, and no shown method changes a field's value after that.
     */
    public static final class Contact extends GeneratedMessageLite implements ContactOrBuilder {
        /**
         * Field numbers as they appear on the wire. A tag is the number shifted left by three,
         * plus the wire type. For example, BIRTHDAY 8 with length-delimited type 2 gives the tag
         * 66 tested in the parse constructor, and SERVER_ID 1 with varint type 0 gives tag 8.
         */
        public static final int BIRTHDAY_FIELD_NUMBER = 8;
        public static final int BLOOD_TYPE_FIELD_NUMBER = 9;
        public static final int CARD_NAME_FIELD_NUMBER = 38;
        public static final int CARD_SID_FIELD_NUMBER = 37;
        public static final int COMMENT_FIELD_NUMBER = 11;
        public static final int COM_EMAIL_FIELD_NUMBER = 24;
        public static final int COM_PAGE_FIELD_NUMBER = 30;
        public static final int CONSTELLATION_FIELD_NUMBER = 10;
        public static final int EMAIL_FIELD_NUMBER = 22;
        public static final int EMPLOYED_FIELD_NUMBER = 7;
        public static final int E_PHONE_FIELD_NUMBER = 31;
        public static final int FAVORITE_FIELD_NUMBER = 3;
        public static final int FAX_FIELD_NUMBER = 18;
        public static final int GENDER_FIELD_NUMBER = 6;
        public static final int GROUP_ID_FIELD_NUMBER = 12;
        public static final int HOME_ADDR_FIELD_NUMBER = 26;
        public static final int HOME_FAX_FIELD_NUMBER = 19;
        public static final int HOME_TELEPHONE_FIELD_NUMBER = 17;
        public static final int LAST_SOURCE_FIELD_NUMBER = 33;
        public static final int LUNAR_BIRTHDAY_FIELD_NUMBER = 34;
        public static final int MOBILE_PHONE_FIELD_NUMBER = 13;
        public static final int MSN_FIELD_NUMBER = 28;
        public static final int NAME_FIELD_NUMBER = 5;
        public static final int PERSON_PAGE_FIELD_NUMBER = 29;
        public static final int PIM_CONTACT_ID_FIELD_NUMBER = 32;
        public static final int QQ_FIELD_NUMBER = 27;
        public static final int SERVER_ID_FIELD_NUMBER = 1;
        public static final int TELEPHONE_FIELD_NUMBER = 15;
        public static final int TIMESTAMP_FIELD_NUMBER = 39;
        public static final int USECARD_FIELD_NUMBER = 40;
        public static final int VERSION_FIELD_NUMBER = 2;
        public static final int VPN_FIELD_NUMBER = 21;
        public static final int WEIXIN_FIELD_NUMBER = 36;
        public static final int WORK_ADDR_FIELD_NUMBER = 25;
        public static final int WORK_EMAIL_FIELD_NUMBER = 23;
        public static final int WORK_FAX_FIELD_NUMBER = 20;
        public static final int WORK_MOBILE_PHONE_FIELD_NUMBER = 14;
        public static final int WORK_TELEPHONE_FIELD_NUMBER = 16;
        public static final int YIXIN_FIELD_NUMBER = 35;
        private static final long serialVersionUID = 0;
        /**
         * The parse entry points shown here all reach this parser: the static parseFrom overloads,
         * parseDelimitedFrom and Builder.mergeFrom(CodedInputStream). parsePartialFrom simply runs
         * the stream constructor, which attaches the partly read message to any
         * InvalidProtocolBufferException it throws.
         */
        public static Parser<Contact> PARSER = new AbstractParser<Contact>() {
            @Override
            public Contact parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new Contact(codedInputStream, extensionRegistryLite);
            }
        };
        /**
         * Shared empty message. It is built with the constructor that skips field setup, then
         * filled with defaults by the static block further down. Builder.mergeFrom(Contact)
         * compares against it by identity to return early.
         */
        private static final Contact defaultInstance = new Contact(true);
        /**
         * Presence bits for the first 32 singular fields: 1 serverId, 2 version, 4 favorite, 8
         * name, and so on, with 1024 mobilePhone up to Integer.MIN_VALUE for lunarBirthday.
         * group_id has no bit here because an empty list already means absent.
         */
        private int bitField0_;
        /**
         * Presence bits for the six highest-numbered fields: 1 yixin, 2 weixin, 4 cardSid, 8
         * cardName, 16 timestamp, 32 usecard.
         */
        private int bitField1_;
        /**
         * Holds either a String or a ByteString. Parsing stores raw bytes; getBirthday replaces
         * them with the decoded String once the bytes prove valid UTF-8, and getBirthdayBytes
         * swaps a String back to bytes.
         */
        private Object birthday_;
        private BloodType bloodType_;
        /**
         * Same String-or-ByteString storage as birthday_, converted by getCardName and
         * getCardNameBytes.
         */
        private Object cardName_;
        private int cardSid_;
        private Email comEmail_;
        private Website comPage_;
        /**
         * Same String-or-ByteString storage as birthday_, converted by getComment and
         * getCommentBytes.
         */
        private Object comment_;
        private Constellation constellation_;
        private Phone ePhone_;
        private Email email_;
        private Employed employed_;
        private boolean favorite_;
        private Phone fax_;
        private Gender gender_;
        private Address homeAddr_;
        private Phone homeFax_;
        private Phone homeTelephone_;
        private int lastSource_;
        /**
         * Same String-or-ByteString storage as birthday_, converted by getLunarBirthday and
         * getLunarBirthdayBytes.
         */
        private Object lunarBirthday_;
        private Phone mobilePhone_;
        private InstantMessage msn_;
        private Name name_;
        private Website personPage_;
        /**
         * Same String-or-ByteString storage as birthday_, converted by getPimContactId and
         * getPimContactIdBytes.
         */
        private Object pimContactId_;
        private InstantMessage qq_;
        private int serverId_;
        private Phone telephone_;
        private long timestamp_;
        private boolean usecard_;
        private int version_;
        private Phone vpn_;
        private InstantMessage weixin_;
        private Address workAddr_;
        private Email workEmail_;
        private Phone workFax_;
        private Phone workMobilePhone_;
        private Phone workTelephone_;
        private InstantMessage yixin_;
        /**
         * Values of the repeated field. It is the immutable empty list from initFields until
         * parsing or buildPartial replaces it; in both cases the list the message ends up holding
         * is wrapped unmodifiable before it is exposed.
         */
        private List<Integer> groupId_;
        /**
         * Byte length of the packed group_id payload, excluding the tag and the length prefix.
         * getSerializedSize sets it and writeTo reads it to write the prefix; it stays -1 until
         * the first size computation.
         */
        private int groupIdMemoizedSerializedSize = -1;
        /**
         * Cached result of isInitialized: -1 means not yet checked and 1 means initialized. The
         * shown code stores no other value.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Total encoded size, -1 until getSerializedSize first runs; after that the cached value
         * is returned without recounting.
         */
        private int memoizedSerializedSize = -1;

        static {
            // Static initialisers run in textual order, so PARSER and defaultInstance already
            // exist here, and this block gives the shared empty message its default field values.
            defaultInstance.initFields();
        }

        /**
         * Used by Builder.buildPartial, which then assigns every field and both presence words
         * directly on the new object.
         */
        private Contact(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        /**
         * Leaves every field at its Java default: null references, zero numbers and zero presence
         * bits. Only defaultInstance is made this way, and the static block completes it through
         * initFields.
         */
        private Contact(boolean noInit) {
        }

        public static Contact getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Reads tags until the input ends, storing each recognised field and setting its presence
         * bit. A scalar seen twice keeps the last value, while a sub-message seen twice is merged
         * into the earlier one through its builder. mutableBitField0_ is local bookkeeping: its
         * bit 1024 means groupId_ has been replaced by a private ArrayList that must be frozen
         * before this message is exposed.
         */
        private Contact(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            initFields();
            boolean done = false;
            int mutableBitField0_ = 0;
            while (!done) {
                try {
                    try {
                        // readTag returns the field number shifted left three plus the wire type,
                        // so 8 is field 1 as a varint and 42 is field 5 length-delimited. It
                        // returns 0 at the end of the input, which ends the loop.
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 8) {
                            // Scalars set their presence bit before reading. If readInt32 throws,
                            // the partial message attached to the exception reports serverId as
                            // present while the value is still the default 0.
                            this.bitField0_ |= 1;
                            this.serverId_ = codedInputStream.readInt32();
                        } else if (readTag == 16) {
                            this.bitField0_ |= 2;
                            this.version_ = codedInputStream.readInt32();
                        } else if (readTag == 24) {
                            this.bitField0_ |= 4;
                            this.favorite_ = codedInputStream.readBool();
                        } else if (readTag == 42) {
                            // If name already arrived earlier in the stream, the earlier value
                            // becomes a builder so the new occurrence merges into it field by
                            // field instead of replacing it. On the first occurrence subBuilder
                            // stays null and the parsed value is stored as is.
                            Name.Builder subBuilder = (this.bitField0_ & 8) == 8 ? this.name_.toBuilder() : null;
                            this.name_ = codedInputStream.readMessage(Name.PARSER, extensionRegistryLite);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.name_);
                                this.name_ = subBuilder.buildPartial();
                            }
                            // Sub-messages set their presence bit only after a successful read,
                            // unlike the scalar branches.
                            this.bitField0_ |= 8;
                        } else if (readTag == 48) {
                            // When Gender.valueOf yields null for the number read, gender stays at
                            // UNKNOWN_GENDER with its presence bit clear, and the number is not
                            // kept anywhere.
                            Gender gender = Gender.valueOf(codedInputStream.readEnum());
                            if (gender != null) {
                                this.bitField0_ |= 16;
                                this.gender_ = gender;
                            }
                        } else if (readTag == 58) {
                            Employed.Builder subBuilder = (this.bitField0_ & 32) == 32 ? this.employed_.toBuilder() : null;
                            this.employed_ = codedInputStream.readMessage(Employed.PARSER, extensionRegistryLite);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.employed_);
                                this.employed_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 32;
                        } else if (readTag == 66) {
                            this.bitField0_ |= 64;
                            // Stored as the raw ByteString; UTF-8 decoding waits until getBirthday
                            // is called.
                            this.birthday_ = codedInputStream.readBytes();
                        } else if (readTag == 72) {
                            BloodType bloodType = BloodType.valueOf(codedInputStream.readEnum());
                            if (bloodType != null) {
                                this.bitField0_ |= 128;
                                this.bloodType_ = bloodType;
                            }
                        } else if (readTag == 80) {
                            Constellation constellation = Constellation.valueOf(codedInputStream.readEnum());
                            if (constellation != null) {
                                this.bitField0_ |= 256;
                                this.constellation_ = constellation;
                            }
                        } else if (readTag == 90) {
                            this.bitField0_ |= 512;
                            this.comment_ = codedInputStream.readBytes();
                        } else if (readTag == 96) {
                            // Tag 96 is field 12 in unpacked form, one int32 per tag. The first
                            // value swaps the immutable empty list for an ArrayList, and later
                            // values, whether packed or unpacked, append to that same list.
                            if ((mutableBitField0_ & 1024) != 1024) {
                                this.groupId_ = new ArrayList<>();
                                mutableBitField0_ |= 1024;
                            }
                            // Boxed with Integer.valueOf because the list holds Integer objects;
                            // getGroupId unboxes them again.
                            this.groupId_.add(Integer.valueOf(codedInputStream.readInt32()));
                        } else if (readTag == 98) {
                            // packed encoding of group_id
                            int pushLimit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                            // The list is created only when the packed block has bytes, so a
                            // zero-length block leaves the empty list in place. Example: a payload
                            // of bytes 03 AC 02 sets a limit of 3 and adds the values 3 and 300.
                            if ((mutableBitField0_ & 1024) != 1024 && codedInputStream.getBytesUntilLimit() > 0) {
                                this.groupId_ = new ArrayList<>();
                                mutableBitField0_ |= 1024;
                            }
                            while (codedInputStream.getBytesUntilLimit() > 0) {
                                this.groupId_.add(Integer.valueOf(codedInputStream.readInt32()));
                            }
                            // Restores the enclosing limit so reading continues with the tag after
                            // the packed block.
                            codedInputStream.popLimit(pushLimit);
                        } else if (readTag == 106) {
                            // Bit 1024 here is mobilePhone's presence bit in bitField0_. The same
                            // number in mutableBitField0_ refers to groupId_ and is unrelated.
                            Phone.Builder subBuilder = (this.bitField0_ & 1024) == 1024 ? this.mobilePhone_.toBuilder() : null;
                            this.mobilePhone_ = codedInputStream.readMessage(Phone.PARSER, extensionRegistryLite);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.mobilePhone_);
                                this.mobilePhone_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 1024;
                        } else if (readTag == 114) {
                            Phone.Builder subBuilder = (this.bitField0_ & 2048) == 2048 ? this.workMobilePhone_.toBuilder() : null;
                            this.workMobilePhone_ = codedInputStream.readMessage(Phone.PARSER, extensionRegistryLite);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.workMobilePhone_);
                                this.workMobilePhone_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 2048;
                        } else if (readTag == 122) {
                            Phone.Builder subBuilder = (this.bitField0_ & 4096) == 4096 ? this.telephone_.toBuilder() : null;
                            this.telephone_ = codedInputStream.readMessage(Phone.PARSER, extensionRegistryLite);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.telephone_);
                                this.telephone_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 4096;
                        } else if (readTag == 130) {
                            // Tag 130 is 16 shifted left three plus 2, the first tag that takes
                            // two bytes on the wire. readTag returns the decoded number, so the
                            // comparison looks the same as for one-byte tags.
                            Phone.Builder subBuilder = (this.bitField0_ & 8192) == 8192 ? this.workTelephone_.toBuilder() : null;
                            this.workTelephone_ = codedInputStream.readMessage(Phone.PARSER, extensionRegistryLite);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.workTelephone_);
                                this.workTelephone_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 8192;
                        } else if (readTag == 138) {
                            Phone.Builder subBuilder = (this.bitField0_ & 16384) == 16384 ? this.homeTelephone_.toBuilder() : null;
                            this.homeTelephone_ = codedInputStream.readMessage(Phone.PARSER, extensionRegistryLite);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.homeTelephone_);
                                this.homeTelephone_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 16384;
                        } else if (readTag == 146) {
                            Phone.Builder subBuilder = (this.bitField0_ & 32768) == 32768 ? this.fax_.toBuilder() : null;
                            this.fax_ = codedInputStream.readMessage(Phone.PARSER, extensionRegistryLite);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.fax_);
                                this.fax_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 32768;
                        } else if (readTag == 154) {
                            Phone.Builder subBuilder = (this.bitField0_ & 65536) == 65536 ? this.homeFax_.toBuilder() : null;
                            this.homeFax_ = codedInputStream.readMessage(Phone.PARSER, extensionRegistryLite);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.homeFax_);
                                this.homeFax_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 65536;
                        } else if (readTag == 162) {
                            Phone.Builder subBuilder = (this.bitField0_ & 131072) == 131072 ? this.workFax_.toBuilder() : null;
                            this.workFax_ = codedInputStream.readMessage(Phone.PARSER, extensionRegistryLite);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.workFax_);
                                this.workFax_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 131072;
                        } else if (readTag == 170) {
                            Phone.Builder subBuilder = (this.bitField0_ & 262144) == 262144 ? this.vpn_.toBuilder() : null;
                            this.vpn_ = codedInputStream.readMessage(Phone.PARSER, extensionRegistryLite);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.vpn_);
                                this.vpn_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 262144;
                        } else if (readTag == 178) {
                            // Email, Address, InstantMessage and Website fields below use the same
                            // merge-on-repeat rule as the Phone fields; only the parser passed in
                            // and the presence bit change.
                            Email.Builder subBuilder = (this.bitField0_ & 524288) == 524288 ? this.email_.toBuilder() : null;
                            this.email_ = codedInputStream.readMessage(Email.PARSER, extensionRegistryLite);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.email_);
                                this.email_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 524288;
                        } else if (readTag == 186) {
                            Email.Builder subBuilder = (this.bitField0_ & 1048576) == 1048576 ? this.workEmail_.toBuilder() : null;
                            this.workEmail_ = codedInputStream.readMessage(Email.PARSER, extensionRegistryLite);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.workEmail_);
                                this.workEmail_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 1048576;
                        } else if (readTag == 194) {
                            Email.Builder subBuilder = (this.bitField0_ & 2097152) == 2097152 ? this.comEmail_.toBuilder() : null;
                            this.comEmail_ = codedInputStream.readMessage(Email.PARSER, extensionRegistryLite);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.comEmail_);
                                this.comEmail_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 2097152;
                        } else if (readTag == 202) {
                            Address.Builder subBuilder = (this.bitField0_ & 4194304) == 4194304 ? this.workAddr_.toBuilder() : null;
                            this.workAddr_ = codedInputStream.readMessage(Address.PARSER, extensionRegistryLite);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.workAddr_);
                                this.workAddr_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 4194304;
                        } else if (readTag == 210) {
                            Address.Builder subBuilder = (this.bitField0_ & 8388608) == 8388608 ? this.homeAddr_.toBuilder() : null;
                            this.homeAddr_ = codedInputStream.readMessage(Address.PARSER, extensionRegistryLite);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.homeAddr_);
                                this.homeAddr_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 8388608;
                        } else if (readTag == 218) {
                            InstantMessage.Builder subBuilder = (this.bitField0_ & 16777216) == 16777216 ? this.qq_.toBuilder() : null;
                            this.qq_ = codedInputStream.readMessage(InstantMessage.PARSER, extensionRegistryLite);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.qq_);
                                this.qq_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 16777216;
                        } else if (readTag == 226) {
                            InstantMessage.Builder subBuilder = (this.bitField0_ & 33554432) == 33554432 ? this.msn_.toBuilder() : null;
                            this.msn_ = codedInputStream.readMessage(InstantMessage.PARSER, extensionRegistryLite);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.msn_);
                                this.msn_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 33554432;
                        } else if (readTag == 234) {
                            Website.Builder subBuilder = (this.bitField0_ & 67108864) == 67108864 ? this.personPage_.toBuilder() : null;
                            this.personPage_ = codedInputStream.readMessage(Website.PARSER, extensionRegistryLite);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.personPage_);
                                this.personPage_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 67108864;
                        } else if (readTag == 242) {
                            Website.Builder subBuilder = (this.bitField0_ & 134217728) == 134217728 ? this.comPage_.toBuilder() : null;
                            this.comPage_ = codedInputStream.readMessage(Website.PARSER, extensionRegistryLite);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.comPage_);
                                this.comPage_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 134217728;
                        } else if (readTag == 250) {
                            Phone.Builder subBuilder = (this.bitField0_ & 268435456) == 268435456 ? this.ePhone_.toBuilder() : null;
                            this.ePhone_ = codedInputStream.readMessage(Phone.PARSER, extensionRegistryLite);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.ePhone_);
                                this.ePhone_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 268435456;
                        } else if (readTag == 258) {
                            this.bitField0_ |= 536870912;
                            this.pimContactId_ = codedInputStream.readBytes();
                        } else if (readTag == 264) {
                            this.bitField0_ |= 1073741824;
                            this.lastSource_ = codedInputStream.readInt32();
                        } else if (readTag == 274) {
                            // Integer.MIN_VALUE is bit 31, the last slot of bitField0_, so
                            // lunarBirthday's presence is the sign bit of the word.
                            this.bitField0_ |= Integer.MIN_VALUE;
                            this.lunarBirthday_ = codedInputStream.readBytes();
                        } else if (readTag == 282) {
                            // From field 35 on, presence moves into bitField1_, starting again at
                            // bit 1.
                            InstantMessage.Builder subBuilder = (this.bitField1_ & 1) == 1 ? this.yixin_.toBuilder() : null;
                            this.yixin_ = codedInputStream.readMessage(InstantMessage.PARSER, extensionRegistryLite);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.yixin_);
                                this.yixin_ = subBuilder.buildPartial();
                            }
                            this.bitField1_ |= 1;
                        } else if (readTag == 290) {
                            InstantMessage.Builder subBuilder = (this.bitField1_ & 2) == 2 ? this.weixin_.toBuilder() : null;
                            this.weixin_ = codedInputStream.readMessage(InstantMessage.PARSER, extensionRegistryLite);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.weixin_);
                                this.weixin_ = subBuilder.buildPartial();
                            }
                            this.bitField1_ |= 2;
                        } else if (readTag == 296) {
                            // Tag 296 is field 37 as a varint, read as a 32-bit int. Tag 312 just
                            // below reads field 39 as a 64-bit varint into timestamp_.
                            this.bitField1_ |= 4;
                            this.cardSid_ = codedInputStream.readInt32();
                        } else if (readTag == 306) {
                            this.bitField1_ |= 8;
                            this.cardName_ = codedInputStream.readBytes();
                        } else if (readTag == 312) {
                            this.bitField1_ |= 16;
                            this.timestamp_ = codedInputStream.readInt64();
                        } else if (readTag == 320) {
                            this.bitField1_ |= 32;
                            this.usecard_ = codedInputStream.readBool();
                        } else if (!parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches this partly filled message so that
                        // Builder.mergeFrom(CodedInputStream) can keep what was read before the
                        // failure.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        // Other I/O failures are rewrapped as InvalidProtocolBufferException,
                        // still carrying the partial message, so the outer handler and callers
                        // deal with one exception type.
                        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable t) {
                    // Runs on every failure path before rethrowing. The partial message handed out
                    // through the exception is this same object, so its groupId_ is frozen too.
                    if ((mutableBitField0_ & 1024) == 1024) {
                        this.groupId_ = Collections.unmodifiableList(this.groupId_);
                    }
                    makeExtensionsImmutable();
                    throw t;
                }
            }
            // Normal exit: the same freeze as on the failure path, so getGroupIdList never returns
            // a list callers can modify.
            if ((mutableBitField0_ & 1024) == 1024) {
                this.groupId_ = Collections.unmodifiableList(this.groupId_);
            }
            makeExtensionsImmutable();
        }

        /**
         * The message and its builder both report the same shared empty instance as their default.
         */
        @Override
        public Contact getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Parser<Contact> getParserForType() {
            return PARSER;
        }

        /**
         * Each has method on the message tests one presence bit. The getter next to it returns the
         * stored value, which is the initFields default whenever the bit is clear.
         */
        @Override
        public boolean hasServerId() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public int getServerId() {
            return this.serverId_;
        }

        @Override
        public boolean hasVersion() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public int getVersion() {
            return this.version_;
        }

        @Override
        public boolean hasFavorite() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public boolean getFavorite() {
            return this.favorite_;
        }

        @Override
        public boolean hasName() {
            return (this.bitField0_ & 8) == 8;
        }

        /**
         * Never null: an unset name is Name's shared default instance, placed there by initFields.
         */
        @Override
        public Name getName() {
            return this.name_;
        }

        @Override
        public boolean hasGender() {
            return (this.bitField0_ & 16) == 16;
        }

        /**
         * Returns UNKNOWN_GENDER when the field was absent or its number was not recognised during
         * parsing.
         */
        @Override
        public Gender getGender() {
            return this.gender_;
        }

        @Override
        public boolean hasEmployed() {
            return (this.bitField0_ & 32) == 32;
        }

        @Override
        public Employed getEmployed() {
            return this.employed_;
        }

        @Override
        public boolean hasBirthday() {
            return (this.bitField0_ & 64) == 64;
        }

        /**
         * Returns a cached String directly. Otherwise it decodes the bytes and caches the String
         * only when isValidUtf8 confirms the bytes round-trip, so malformed bytes are decoded
         * afresh on each call and getBirthdayBytes still returns the original bytes.
         */
        @Override
        public String getBirthday() {
            Object ref = this.birthday_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString byteString = (ByteString) ref;
            String s = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.birthday_ = s;
            }
            return s;
        }

        /**
         * Turns a String into UTF-8 bytes once and caches the ByteString, so alternate calls with
         * getBirthday may switch the stored form back and forth. writeTo and getSerializedSize
         * read the field through this method.
         */
        @Override
        public ByteString getBirthdayBytes() {
            Object ref = this.birthday_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) ref);
            this.birthday_ = bytes;
            return bytes;
        }

        @Override
        public boolean hasBloodType() {
            return (this.bitField0_ & 128) == 128;
        }

        @Override
        public BloodType getBloodType() {
            return this.bloodType_;
        }

        @Override
        public boolean hasConstellation() {
            return (this.bitField0_ & 256) == 256;
        }

        @Override
        public Constellation getConstellation() {
            return this.constellation_;
        }

        @Override
        public boolean hasComment() {
            return (this.bitField0_ & 512) == 512;
        }

        /**
         * Same lazy decode-and-cache rule as getBirthday, applied to comment_.
         */
        @Override
        public String getComment() {
            Object ref = this.comment_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString byteString = (ByteString) ref;
            String s = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.comment_ = s;
            }
            return s;
        }

        /**
         * Same encode-and-cache rule as getBirthdayBytes, used by writeTo for field 11.
         */
        @Override
        public ByteString getCommentBytes() {
            Object ref = this.comment_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) ref);
            this.comment_ = bytes;
            return bytes;
        }

        /**
         * Returns the stored list itself: the frozen list from parsing or buildPartial, or the
         * shared empty list. Callers cannot add to it.
         */
        @Override
        public List<Integer> getGroupIdList() {
            return this.groupId_;
        }

        @Override
        public int getGroupIdCount() {
            // Zero when the field was absent or arrived as an empty packed block.
            return this.groupId_.size();
        }

        /**
         * Unboxes one element; an index outside 0 to getGroupIdCount() minus 1 throws from
         * List.get.
         */
        @Override
        public int getGroupId(int index) {
            return this.groupId_.get(index).intValue();
        }

        /**
         * From mobilePhone on, a field's message bit is one position lower than its builder bit,
         * because the builder spends bit 1024 on group_id's list ownership.
         */
        @Override
        public boolean hasMobilePhone() {
            return (this.bitField0_ & 1024) == 1024;
        }

        @Override
        public Phone getMobilePhone() {
            return this.mobilePhone_;
        }

        @Override
        public boolean hasWorkMobilePhone() {
            return (this.bitField0_ & 2048) == 2048;
        }

        @Override
        public Phone getWorkMobilePhone() {
            return this.workMobilePhone_;
        }

        @Override
        public boolean hasTelephone() {
            return (this.bitField0_ & 4096) == 4096;
        }

        @Override
        public Phone getTelephone() {
            return this.telephone_;
        }

        @Override
        public boolean hasWorkTelephone() {
            return (this.bitField0_ & 8192) == 8192;
        }

        @Override
        public Phone getWorkTelephone() {
            return this.workTelephone_;
        }

        @Override
        public boolean hasHomeTelephone() {
            return (this.bitField0_ & 16384) == 16384;
        }

        @Override
        public Phone getHomeTelephone() {
            return this.homeTelephone_;
        }

        @Override
        public boolean hasFax() {
            return (this.bitField0_ & 32768) == 32768;
        }

        @Override
        public Phone getFax() {
            return this.fax_;
        }

        @Override
        public boolean hasHomeFax() {
            return (this.bitField0_ & 65536) == 65536;
        }

        @Override
        public Phone getHomeFax() {
            return this.homeFax_;
        }

        @Override
        public boolean hasWorkFax() {
            return (this.bitField0_ & 131072) == 131072;
        }

        @Override
        public Phone getWorkFax() {
            return this.workFax_;
        }

        @Override
        public boolean hasVpn() {
            return (this.bitField0_ & 262144) == 262144;
        }

        @Override
        public Phone getVpn() {
            return this.vpn_;
        }

        @Override
        public boolean hasEmail() {
            return (this.bitField0_ & 524288) == 524288;
        }

        @Override
        public Email getEmail() {
            return this.email_;
        }

        @Override
        public boolean hasWorkEmail() {
            return (this.bitField0_ & 1048576) == 1048576;
        }

        @Override
        public Email getWorkEmail() {
            return this.workEmail_;
        }

        @Override
        public boolean hasComEmail() {
            return (this.bitField0_ & 2097152) == 2097152;
        }

        @Override
        public Email getComEmail() {
            return this.comEmail_;
        }

        @Override
        public boolean hasWorkAddr() {
            return (this.bitField0_ & 4194304) == 4194304;
        }

        @Override
        public Address getWorkAddr() {
            return this.workAddr_;
        }

        @Override
        public boolean hasHomeAddr() {
            return (this.bitField0_ & 8388608) == 8388608;
        }

        @Override
        public Address getHomeAddr() {
            return this.homeAddr_;
        }

        @Override
        public boolean hasQq() {
            return (this.bitField0_ & 16777216) == 16777216;
        }

        @Override
        public InstantMessage getQq() {
            return this.qq_;
        }

        @Override
        public boolean hasMsn() {
            return (this.bitField0_ & 33554432) == 33554432;
        }

        @Override
        public InstantMessage getMsn() {
            return this.msn_;
        }

        @Override
        public boolean hasPersonPage() {
            return (this.bitField0_ & 67108864) == 67108864;
        }

        @Override
        public Website getPersonPage() {
            return this.personPage_;
        }

        @Override
        public boolean hasComPage() {
            return (this.bitField0_ & 134217728) == 134217728;
        }

        @Override
        public Website getComPage() {
            return this.comPage_;
        }

        @Override
        public boolean hasEPhone() {
            return (this.bitField0_ & 268435456) == 268435456;
        }

        @Override
        public Phone getEPhone() {
            return this.ePhone_;
        }

        @Override
        public boolean hasPimContactId() {
            return (this.bitField0_ & 536870912) == 536870912;
        }

        /**
         * Same lazy decode-and-cache rule as getBirthday, applied to pimContactId_.
         */
        @Override
        public String getPimContactId() {
            Object ref = this.pimContactId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString byteString = (ByteString) ref;
            String s = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.pimContactId_ = s;
            }
            return s;
        }

        @Override
        public ByteString getPimContactIdBytes() {
            Object ref = this.pimContactId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) ref);
            this.pimContactId_ = bytes;
            return bytes;
        }

        @Override
        public boolean hasLastSource() {
            return (this.bitField0_ & 1073741824) == 1073741824;
        }

        @Override
        public int getLastSource() {
            return this.lastSource_;
        }

        /**
         * Tests the sign bit of bitField0_. The comparison with Integer.MIN_VALUE works because
         * the AND keeps only that bit.
         */
        @Override
        public boolean hasLunarBirthday() {
            return (this.bitField0_ & Integer.MIN_VALUE) == Integer.MIN_VALUE;
        }

        @Override
        public String getLunarBirthday() {
            Object ref = this.lunarBirthday_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString byteString = (ByteString) ref;
            String s = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.lunarBirthday_ = s;
            }
            return s;
        }

        @Override
        public ByteString getLunarBirthdayBytes() {
            Object ref = this.lunarBirthday_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) ref);
            this.lunarBirthday_ = bytes;
            return bytes;
        }

        /**
         * First field kept in bitField1_; the message numbers these bits from 1 while the builder
         * numbers them from 2.
         */
        @Override
        public boolean hasYixin() {
            return (this.bitField1_ & 1) == 1;
        }

        @Override
        public InstantMessage getYixin() {
            return this.yixin_;
        }

        @Override
        public boolean hasWeixin() {
            return (this.bitField1_ & 2) == 2;
        }

        @Override
        public InstantMessage getWeixin() {
            return this.weixin_;
        }

        @Override
        public boolean hasCardSid() {
            return (this.bitField1_ & 4) == 4;
        }

        @Override
        public int getCardSid() {
            return this.cardSid_;
        }

        @Override
        public boolean hasCardName() {
            return (this.bitField1_ & 8) == 8;
        }

        /**
         * Same lazy decode-and-cache rule as getBirthday, applied to cardName_.
         */
        @Override
        public String getCardName() {
            Object ref = this.cardName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString byteString = (ByteString) ref;
            String s = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.cardName_ = s;
            }
            return s;
        }

        @Override
        public ByteString getCardNameBytes() {
            Object ref = this.cardName_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) ref);
            this.cardName_ = bytes;
            return bytes;
        }

        @Override
        public boolean hasTimestamp() {
            return (this.bitField1_ & 16) == 16;
        }

        @Override
        public long getTimestamp() {
            return this.timestamp_;
        }

        @Override
        public boolean hasUsecard() {
            return (this.bitField1_ & 32) == 32;
        }

        @Override
        public boolean getUsecard() {
            return this.usecard_;
        }

        /**
         * Sets each field to its proto default: zero numbers, false booleans, empty strings, the
         * UNKNOWN enum constants, each sub-message type's shared default instance and the empty
         * list. Presence bits stay zero, so the has methods report false even though the getters
         * return these values.
         */
        private void initFields() {
            this.serverId_ = 0;
            this.version_ = 0;
            this.favorite_ = false;
            this.name_ = Name.getDefaultInstance();
            // Default enum values are the UNKNOWN constants, and writeTo emits them only when the
            // presence bit is set.
            this.gender_ = Gender.UNKNOWN_GENDER;
            this.employed_ = Employed.getDefaultInstance();
            this.birthday_ = "";
            this.bloodType_ = BloodType.UNKNOWN_BLOOD_TYPE;
            this.constellation_ = Constellation.UNKNOWN_CONSTELLATION;
            this.comment_ = "";
            // The shared immutable empty list; parsing replaces it before adding, so nothing is
            // ever added to this instance.
            this.groupId_ = Collections.emptyList();
            this.mobilePhone_ = Phone.getDefaultInstance();
            this.workMobilePhone_ = Phone.getDefaultInstance();
            this.telephone_ = Phone.getDefaultInstance();
            this.workTelephone_ = Phone.getDefaultInstance();
            this.homeTelephone_ = Phone.getDefaultInstance();
            this.fax_ = Phone.getDefaultInstance();
            this.homeFax_ = Phone.getDefaultInstance();
            this.workFax_ = Phone.getDefaultInstance();
            this.vpn_ = Phone.getDefaultInstance();
            this.email_ = Email.getDefaultInstance();
            this.workEmail_ = Email.getDefaultInstance();
            this.comEmail_ = Email.getDefaultInstance();
            this.workAddr_ = Address.getDefaultInstance();
            this.homeAddr_ = Address.getDefaultInstance();
            this.qq_ = InstantMessage.getDefaultInstance();
            this.msn_ = InstantMessage.getDefaultInstance();
            this.personPage_ = Website.getDefaultInstance();
            this.comPage_ = Website.getDefaultInstance();
            this.ePhone_ = Phone.getDefaultInstance();
            this.pimContactId_ = "";
            this.lastSource_ = 0;
            this.lunarBirthday_ = "";
            this.yixin_ = InstantMessage.getDefaultInstance();
            this.weixin_ = InstantMessage.getDefaultInstance();
            this.cardSid_ = 0;
            this.cardName_ = "";
            this.timestamp_ = 0;
            this.usecard_ = false;
        }

        /**
         * No field is required, so the first call records 1 and returns true, and later calls
         * return at the first test.
         */
        @Override
        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1) {
                return true;
            }
            if (memoized != -1) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Called first because it stores groupIdMemoizedSerializedSize, which the packed
            // group_id prefix below writes. Without this call a first writeTo would emit the
            // initial -1 as the payload length.
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeInt32(1, this.serverId_);
            }
            if ((this.bitField0_ & 2) == 2) {
                codedOutputStream.writeInt32(2, this.version_);
            }
            if ((this.bitField0_ & 4) == 4) {
                codedOutputStream.writeBool(3, this.favorite_);
            }
            if ((this.bitField0_ & 8) == 8) {
                codedOutputStream.writeMessage(5, this.name_);
            }
            if ((this.bitField0_ & 16) == 16) {
                // Enums go out as the number from getNumber, written as a varint under the field's
                // tag.
                codedOutputStream.writeEnum(6, this.gender_.getNumber());
            }
            if ((this.bitField0_ & 32) == 32) {
                codedOutputStream.writeMessage(7, this.employed_);
            }
            if ((this.bitField0_ & 64) == 64) {
                // Strings are written through their Bytes accessor, which may convert a cached
                // String to a ByteString and keep it.
                codedOutputStream.writeBytes(8, getBirthdayBytes());
            }
            if ((this.bitField0_ & 128) == 128) {
                codedOutputStream.writeEnum(9, this.bloodType_.getNumber());
            }
            if ((this.bitField0_ & 256) == 256) {
                codedOutputStream.writeEnum(10, this.constellation_.getNumber());
            }
            if ((this.bitField0_ & 512) == 512) {
                codedOutputStream.writeBytes(11, getCommentBytes());
            }
            // group_id is written packed: tag 98 is field 12 with a length prefix
            if (getGroupIdList().size() > 0) {
                // Raw tag 98 and the payload byte count come before the values. An empty list
                // writes nothing here, and the loop below then makes no iterations.
                codedOutputStream.writeRawVarint32(98);
                codedOutputStream.writeRawVarint32(this.groupIdMemoizedSerializedSize);
            }
            // Each value is a bare varint with no tag of its own. A negative int32 is
            // sign-extended, so it takes ten bytes.
            for (int index = 0; index < this.groupId_.size(); index++) {
                codedOutputStream.writeInt32NoTag(this.groupId_.get(index).intValue());
            }
            // Fields from 13 on follow the packed block, keeping the output in ascending
            // field-number order.
            if ((this.bitField0_ & 1024) == 1024) {
                codedOutputStream.writeMessage(13, this.mobilePhone_);
            }
            if ((this.bitField0_ & 2048) == 2048) {
                codedOutputStream.writeMessage(14, this.workMobilePhone_);
            }
            if ((this.bitField0_ & 4096) == 4096) {
                codedOutputStream.writeMessage(15, this.telephone_);
            }
            if ((this.bitField0_ & 8192) == 8192) {
                codedOutputStream.writeMessage(16, this.workTelephone_);
            }
            if ((this.bitField0_ & 16384) == 16384) {
                codedOutputStream.writeMessage(17, this.homeTelephone_);
            }
            if ((this.bitField0_ & 32768) == 32768) {
                codedOutputStream.writeMessage(18, this.fax_);
            }
            if ((this.bitField0_ & 65536) == 65536) {
                codedOutputStream.writeMessage(19, this.homeFax_);
            }
            if ((this.bitField0_ & 131072) == 131072) {
                codedOutputStream.writeMessage(20, this.workFax_);
            }
            if ((this.bitField0_ & 262144) == 262144) {
                codedOutputStream.writeMessage(21, this.vpn_);
            }
            if ((this.bitField0_ & 524288) == 524288) {
                codedOutputStream.writeMessage(22, this.email_);
            }
            if ((this.bitField0_ & 1048576) == 1048576) {
                codedOutputStream.writeMessage(23, this.workEmail_);
            }
            if ((this.bitField0_ & 2097152) == 2097152) {
                codedOutputStream.writeMessage(24, this.comEmail_);
            }
            if ((this.bitField0_ & 4194304) == 4194304) {
                codedOutputStream.writeMessage(25, this.workAddr_);
            }
            if ((this.bitField0_ & 8388608) == 8388608) {
                codedOutputStream.writeMessage(26, this.homeAddr_);
            }
            if ((this.bitField0_ & 16777216) == 16777216) {
                codedOutputStream.writeMessage(27, this.qq_);
            }
            if ((this.bitField0_ & 33554432) == 33554432) {
                codedOutputStream.writeMessage(28, this.msn_);
            }
            if ((this.bitField0_ & 67108864) == 67108864) {
                codedOutputStream.writeMessage(29, this.personPage_);
            }
            if ((this.bitField0_ & 134217728) == 134217728) {
                codedOutputStream.writeMessage(30, this.comPage_);
            }
            if ((this.bitField0_ & 268435456) == 268435456) {
                codedOutputStream.writeMessage(31, this.ePhone_);
            }
            if ((this.bitField0_ & 536870912) == 536870912) {
                codedOutputStream.writeBytes(32, getPimContactIdBytes());
            }
            if ((this.bitField0_ & 1073741824) == 1073741824) {
                codedOutputStream.writeInt32(33, this.lastSource_);
            }
            // Sign-bit test for lunarBirthday, the last field whose presence lives in bitField0_.
            if ((this.bitField0_ & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                codedOutputStream.writeBytes(34, getLunarBirthdayBytes());
            }
            // The last six fields take their presence from bitField1_, written in the order 35 to
            // 40.
            if ((this.bitField1_ & 1) == 1) {
                codedOutputStream.writeMessage(35, this.yixin_);
            }
            if ((this.bitField1_ & 2) == 2) {
                codedOutputStream.writeMessage(36, this.weixin_);
            }
            if ((this.bitField1_ & 4) == 4) {
                codedOutputStream.writeInt32(37, this.cardSid_);
            }
            if ((this.bitField1_ & 8) == 8) {
                codedOutputStream.writeBytes(38, getCardNameBytes());
            }
            if ((this.bitField1_ & 16) == 16) {
                codedOutputStream.writeInt64(39, this.timestamp_);
            }
            if ((this.bitField1_ & 32) == 32) {
                codedOutputStream.writeBool(40, this.usecard_);
            }
        }

        /**
         * Sums the encoded size of every present field and caches the result. Fields before
         * group_id add into size; the packed block and everything after it add into totalSize.
         */
        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            // Starts from serverId's tag byte plus its varint length when present, otherwise zero.
            int size = (this.bitField0_ & 1) == 1 ? CodedOutputStream.computeInt32Size(1, this.serverId_) + 0 : 0;
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeInt32Size(2, this.version_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeBoolSize(3, this.favorite_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeMessageSize(5, this.name_);
            }
            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeEnumSize(6, this.gender_.getNumber());
            }
            if ((this.bitField0_ & 32) == 32) {
                size += CodedOutputStream.computeMessageSize(7, this.employed_);
            }
            if ((this.bitField0_ & 64) == 64) {
                size += CodedOutputStream.computeBytesSize(8, getBirthdayBytes());
            }
            if ((this.bitField0_ & 128) == 128) {
                size += CodedOutputStream.computeEnumSize(9, this.bloodType_.getNumber());
            }
            if ((this.bitField0_ & 256) == 256) {
                size += CodedOutputStream.computeEnumSize(10, this.constellation_.getNumber());
            }
            if ((this.bitField0_ & 512) == 512) {
                size += CodedOutputStream.computeBytesSize(11, getCommentBytes());
            }
            // Adds up each value's varint length without tags. Example: ids 3 and 300 take 1 and 2
            // bytes, so groupIdDataSize is 3.
            int groupIdDataSize = 0;
            for (int index = 0; index < this.groupId_.size(); index++) {
                groupIdDataSize += CodedOutputStream.computeInt32SizeNoTag(this.groupId_.get(index).intValue());
            }
            int totalSize = size + groupIdDataSize;
            if (!getGroupIdList().isEmpty()) {
                // Adds one byte for tag 98 and the varint length of the payload size. For the
                // 3-byte payload above that is 1 + 1 more, so the packed block costs 5 bytes in
                // total.
                totalSize = totalSize + 1 + CodedOutputStream.computeInt32SizeNoTag(groupIdDataSize);
            }
            // Stored even for an empty list, where it is 0; writeTo reads it only when the list
            // has elements.
            this.groupIdMemoizedSerializedSize = groupIdDataSize;
            if ((this.bitField0_ & 1024) == 1024) {
                totalSize += CodedOutputStream.computeMessageSize(13, this.mobilePhone_);
            }
            if ((this.bitField0_ & 2048) == 2048) {
                totalSize += CodedOutputStream.computeMessageSize(14, this.workMobilePhone_);
            }
            if ((this.bitField0_ & 4096) == 4096) {
                totalSize += CodedOutputStream.computeMessageSize(15, this.telephone_);
            }
            if ((this.bitField0_ & 8192) == 8192) {
                totalSize += CodedOutputStream.computeMessageSize(16, this.workTelephone_);
            }
            if ((this.bitField0_ & 16384) == 16384) {
                totalSize += CodedOutputStream.computeMessageSize(17, this.homeTelephone_);
            }
            if ((this.bitField0_ & 32768) == 32768) {
                totalSize += CodedOutputStream.computeMessageSize(18, this.fax_);
            }
            if ((this.bitField0_ & 65536) == 65536) {
                totalSize += CodedOutputStream.computeMessageSize(19, this.homeFax_);
            }
            if ((this.bitField0_ & 131072) == 131072) {
                totalSize += CodedOutputStream.computeMessageSize(20, this.workFax_);
            }
            if ((this.bitField0_ & 262144) == 262144) {
                totalSize += CodedOutputStream.computeMessageSize(21, this.vpn_);
            }
            if ((this.bitField0_ & 524288) == 524288) {
                totalSize += CodedOutputStream.computeMessageSize(22, this.email_);
            }
            if ((this.bitField0_ & 1048576) == 1048576) {
                totalSize += CodedOutputStream.computeMessageSize(23, this.workEmail_);
            }
            if ((this.bitField0_ & 2097152) == 2097152) {
                totalSize += CodedOutputStream.computeMessageSize(24, this.comEmail_);
            }
            if ((this.bitField0_ & 4194304) == 4194304) {
                totalSize += CodedOutputStream.computeMessageSize(25, this.workAddr_);
            }
            if ((this.bitField0_ & 8388608) == 8388608) {
                totalSize += CodedOutputStream.computeMessageSize(26, this.homeAddr_);
            }
            if ((this.bitField0_ & 16777216) == 16777216) {
                totalSize += CodedOutputStream.computeMessageSize(27, this.qq_);
            }
            if ((this.bitField0_ & 33554432) == 33554432) {
                totalSize += CodedOutputStream.computeMessageSize(28, this.msn_);
            }
            if ((this.bitField0_ & 67108864) == 67108864) {
                totalSize += CodedOutputStream.computeMessageSize(29, this.personPage_);
            }
            if ((this.bitField0_ & 134217728) == 134217728) {
                totalSize += CodedOutputStream.computeMessageSize(30, this.comPage_);
            }
            if ((this.bitField0_ & 268435456) == 268435456) {
                totalSize += CodedOutputStream.computeMessageSize(31, this.ePhone_);
            }
            if ((this.bitField0_ & 536870912) == 536870912) {
                totalSize += CodedOutputStream.computeBytesSize(32, getPimContactIdBytes());
            }
            if ((this.bitField0_ & 1073741824) == 1073741824) {
                totalSize += CodedOutputStream.computeInt32Size(33, this.lastSource_);
            }
            if ((this.bitField0_ & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                totalSize += CodedOutputStream.computeBytesSize(34, getLunarBirthdayBytes());
            }
            if ((this.bitField1_ & 1) == 1) {
                totalSize += CodedOutputStream.computeMessageSize(35, this.yixin_);
            }
            if ((this.bitField1_ & 2) == 2) {
                totalSize += CodedOutputStream.computeMessageSize(36, this.weixin_);
            }
            if ((this.bitField1_ & 4) == 4) {
                totalSize += CodedOutputStream.computeInt32Size(37, this.cardSid_);
            }
            if ((this.bitField1_ & 8) == 8) {
                totalSize += CodedOutputStream.computeBytesSize(38, getCardNameBytes());
            }
            if ((this.bitField1_ & 16) == 16) {
                totalSize += CodedOutputStream.computeInt64Size(39, this.timestamp_);
            }
            if ((this.bitField1_ & 32) == 32) {
                totalSize += CodedOutputStream.computeBoolSize(40, this.usecard_);
            }
            // Cached for the life of the message. The lazy String/ByteString swaps do not change
            // the encoded bytes, because a String is cached only when the bytes round-trip.
            this.memoizedSerializedSize = totalSize;
            return totalSize;
        }

        /**
         * Hands Java serialisation's replacement hook to GeneratedMessageLite unchanged.
         */
        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a complete message through PARSER; malformed input throws
         * InvalidProtocolBufferException. Any completeness check passes, because isInitialized
         * returns true.
         */
        public static Contact parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static Contact parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        /**
         * Byte-array form of the same parse; the whole array is read as one message.
         */
        public static Contact parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Contact parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        /**
         * Reads the stream to its end as one message; use parseDelimitedFrom when several messages
         * share one stream.
         */
        public static Contact parseFrom(InputStream inputStream) throws IOException {
            return PARSER.parseFrom(inputStream);
        }

        public static Contact parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes as one message, so several
         * messages written with length prefixes can follow one another on one stream.
         */
        public static Contact parseDelimitedFrom(InputStream inputStream) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream);
        }

        public static Contact parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        /**
         * Parses from an already open CodedInputStream up to its end or current limit.
         */
        public static Contact parseFrom(CodedInputStream codedInputStream) throws IOException {
            return PARSER.parseFrom(codedInputStream);
        }

        public static Contact parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Every Contact builder starts here, with all fields at their defaults and no presence
         * bits set.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Starts from an empty builder and merges the message in, so only fields whose presence
         * bits are set are copied.
         */
        public static Builder newBuilder(Contact contact) {
            return newBuilder().mergeFrom(contact);
        }

        /**
         * Gives an independent builder seeded with this message's present fields; changes to the
         * builder do not touch this message.
         */
        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable staging area for a Contact. Its bitField0_ bit 1024 marks that groupId_ is a
         * private ArrayList, so each later field sits one bit higher than in the message.
         * lastSource lands on the sign bit, and lunarBirthday spills into bitField1_ bit 1,
         * pushing yixin to usecard up to bits 2 to 64.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Contact, Builder> implements ContactOrBuilder {
            /**
             * Builder layout: 1 to 512 for serverId through comment, 1024 for group_id list
             * ownership, 2048 for mobilePhone up to 1073741824 for pimContactId, and
             * Integer.MIN_VALUE for lastSource.
             */
            private int bitField0_;
            /**
             * Builder layout: 1 lunarBirthday, 2 yixin, 4 weixin, 8 cardSid, 16 cardName, 32
             * timestamp, 64 usecard.
             */
            private int bitField1_;
            private int cardSid_;
            private int lastSource_;
            private int serverId_;
            private long timestamp_;
            private int version_;
            private boolean favorite_;
            private boolean usecard_;
            private Name name_ = Name.getDefaultInstance();
            private Gender gender_ = Gender.UNKNOWN_GENDER;
            private Employed employed_ = Employed.getDefaultInstance();
            private Object birthday_ = "";
            private BloodType bloodType_ = BloodType.UNKNOWN_BLOOD_TYPE;
            private Constellation constellation_ = Constellation.UNKNOWN_CONSTELLATION;
            private Object comment_ = "";
            /**
             * Starts as the shared immutable empty list; ensureGroupIdIsMutable copies it into an
             * ArrayList before any change.
             */
            private List<Integer> groupId_ = Collections.emptyList();
            private Phone mobilePhone_ = Phone.getDefaultInstance();
            private Phone workMobilePhone_ = Phone.getDefaultInstance();
            private Phone telephone_ = Phone.getDefaultInstance();
            private Phone workTelephone_ = Phone.getDefaultInstance();
            private Phone homeTelephone_ = Phone.getDefaultInstance();
            private Phone fax_ = Phone.getDefaultInstance();
            private Phone homeFax_ = Phone.getDefaultInstance();
            private Phone workFax_ = Phone.getDefaultInstance();
            private Phone vpn_ = Phone.getDefaultInstance();
            private Email email_ = Email.getDefaultInstance();
            private Email workEmail_ = Email.getDefaultInstance();
            private Email comEmail_ = Email.getDefaultInstance();
            private Address workAddr_ = Address.getDefaultInstance();
            private Address homeAddr_ = Address.getDefaultInstance();
            private InstantMessage qq_ = InstantMessage.getDefaultInstance();
            private InstantMessage msn_ = InstantMessage.getDefaultInstance();
            private Website personPage_ = Website.getDefaultInstance();
            private Website comPage_ = Website.getDefaultInstance();
            private Phone ePhone_ = Phone.getDefaultInstance();
            private Object pimContactId_ = "";
            private Object lunarBirthday_ = "";
            private InstantMessage yixin_ = InstantMessage.getDefaultInstance();
            private InstantMessage weixin_ = InstantMessage.getDefaultInstance();
            private Object cardName_ = "";

            /**
             * Field initialisers have already set every default, so a new builder has no presence
             * bits and an empty group_id.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Empty: this builder keeps no nested field builders, so there is nothing to create
             * eagerly.
             */
            private void maybeForceBuilderInitialization() {
            }

            /**
             * Contact.newBuilder and clone obtain builders here.
             */
            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets each field to its default and clears its presence bit, including the group_id
             * ownership bit, so the next group_id change copies the empty list first. Masks such
             * as -2 and -1025 are the bitwise complements of 1 and 1024.
             */
            @Override
            public Builder clear() {
                super.clear();
                this.serverId_ = 0;
                // Clears bit 1 (serverId); each following mask clears the bit for the field just
                // reset.
                this.bitField0_ &= -2;
                this.version_ = 0;
                this.bitField0_ &= -3;
                this.favorite_ = false;
                this.bitField0_ &= -5;
                this.name_ = Name.getDefaultInstance();
                this.bitField0_ &= -9;
                this.gender_ = Gender.UNKNOWN_GENDER;
                this.bitField0_ &= -17;
                this.employed_ = Employed.getDefaultInstance();
                this.bitField0_ &= -33;
                this.birthday_ = "";
                this.bitField0_ &= -65;
                this.bloodType_ = BloodType.UNKNOWN_BLOOD_TYPE;
                this.bitField0_ &= -129;
                this.constellation_ = Constellation.UNKNOWN_CONSTELLATION;
                this.bitField0_ &= -257;
                this.comment_ = "";
                this.bitField0_ &= -513;
                this.groupId_ = Collections.emptyList();
                // Drops ownership along with the list, so a list earlier shared with a built
                // message is never written again.
                this.bitField0_ &= -1025;
                this.mobilePhone_ = Phone.getDefaultInstance();
                this.bitField0_ &= -2049;
                this.workMobilePhone_ = Phone.getDefaultInstance();
                this.bitField0_ &= -4097;
                this.telephone_ = Phone.getDefaultInstance();
                this.bitField0_ &= -8193;
                this.workTelephone_ = Phone.getDefaultInstance();
                this.bitField0_ &= -16385;
                this.homeTelephone_ = Phone.getDefaultInstance();
                this.bitField0_ &= -32769;
                this.fax_ = Phone.getDefaultInstance();
                this.bitField0_ &= -65537;
                this.homeFax_ = Phone.getDefaultInstance();
                this.bitField0_ &= -131073;
                this.workFax_ = Phone.getDefaultInstance();
                this.bitField0_ &= -262145;
                this.vpn_ = Phone.getDefaultInstance();
                this.bitField0_ &= -524289;
                this.email_ = Email.getDefaultInstance();
                this.bitField0_ &= -1048577;
                this.workEmail_ = Email.getDefaultInstance();
                this.bitField0_ &= -2097153;
                this.comEmail_ = Email.getDefaultInstance();
                this.bitField0_ &= -4194305;
                this.workAddr_ = Address.getDefaultInstance();
                this.bitField0_ &= -8388609;
                this.homeAddr_ = Address.getDefaultInstance();
                this.bitField0_ &= -16777217;
                this.qq_ = InstantMessage.getDefaultInstance();
                this.bitField0_ &= -33554433;
                this.msn_ = InstantMessage.getDefaultInstance();
                this.bitField0_ &= -67108865;
                this.personPage_ = Website.getDefaultInstance();
                this.bitField0_ &= -134217729;
                this.comPage_ = Website.getDefaultInstance();
                this.bitField0_ &= -268435457;
                this.ePhone_ = Phone.getDefaultInstance();
                this.bitField0_ &= -536870913;
                this.pimContactId_ = "";
                this.bitField0_ &= -1073741825;
                this.lastSource_ = 0;
                // Integer.MAX_VALUE as a mask clears only the sign bit, which is lastSource in the
                // builder layout.
                this.bitField0_ &= Integer.MAX_VALUE;
                this.lunarBirthday_ = "";
                // lunarBirthday's builder bit is bitField1_ 1, even though the message keeps it in
                // bitField0_'s sign bit.
                this.bitField1_ &= -2;
                this.yixin_ = InstantMessage.getDefaultInstance();
                this.bitField1_ &= -3;
                this.weixin_ = InstantMessage.getDefaultInstance();
                this.bitField1_ &= -5;
                this.cardSid_ = 0;
                this.bitField1_ &= -9;
                this.cardName_ = "";
                this.bitField1_ &= -17;
                this.timestamp_ = 0;
                this.bitField1_ &= -33;
                this.usecard_ = false;
                // -65 clears bit 64, usecard's builder bit; in the message the same field uses bit
                // 32.
                this.bitField1_ &= -65;
                return this;
            }

            /**
             * Snapshots the current state with buildPartial and merges it into a fresh builder.
             * buildPartial freezes groupId_, so both builders copy the list before their next
             * change to it.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Contact getDefaultInstanceForType() {
                return Contact.getDefaultInstance();
            }

            /**
             * Returns buildPartial's result after the initialisation check, which passes because
             * Contact has no required fields.
             */
            @Override
            public Contact build() {
                Contact result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Copies every value into a new Contact, set or not, and translates presence bits from
             * the builder layout to the message layout. The message takes references to the
             * builder's objects, so groupId_ is frozen and its ownership bit cleared first; later
             * builder edits then copy the list instead of changing the one the message holds.
             */
            @Override
            public Contact buildPartial() {
                Contact contact = new Contact(this);
                // Snapshots of both words, taken before groupId_'s ownership bit is cleared below,
                // so the translation reads a stable copy.
                int fromBitField0_ = this.bitField0_;
                int fromBitField1_ = this.bitField1_;
                // the builder keeps group_id's mutability in bit 0x400, so the message bits after it shift down by one
                int toBitField0_ = (fromBitField0_ & 1) != 1 ? 0 : 1;
                contact.serverId_ = this.serverId_;
                // serverId through comment use bits 1 to 512 in both layouts, so these checks copy
                // each bit to the same position.
                if ((fromBitField0_ & 2) == 2) {
                    toBitField0_ |= 2;
                }
                contact.version_ = this.version_;
                if ((fromBitField0_ & 4) == 4) {
                    toBitField0_ |= 4;
                }
                contact.favorite_ = this.favorite_;
                if ((fromBitField0_ & 8) == 8) {
                    toBitField0_ |= 8;
                }
                contact.name_ = this.name_;
                if ((fromBitField0_ & 16) == 16) {
                    toBitField0_ |= 16;
                }
                contact.gender_ = this.gender_;
                if ((fromBitField0_ & 32) == 32) {
                    toBitField0_ |= 32;
                }
                contact.employed_ = this.employed_;
                if ((fromBitField0_ & 64) == 64) {
                    toBitField0_ |= 64;
                }
                contact.birthday_ = this.birthday_;
                if ((fromBitField0_ & 128) == 128) {
                    toBitField0_ |= 128;
                }
                contact.bloodType_ = this.bloodType_;
                if ((fromBitField0_ & 256) == 256) {
                    toBitField0_ |= 256;
                }
                contact.constellation_ = this.constellation_;
                if ((fromBitField0_ & 512) == 512) {
                    toBitField0_ |= 512;
                }
                contact.comment_ = this.comment_;
                // Reads and writes this.bitField0_ rather than the snapshot, because the ownership
                // bit has to be cleared on the builder itself.
                if ((this.bitField0_ & 1024) == 1024) {
                    this.groupId_ = Collections.unmodifiableList(this.groupId_);
                    this.bitField0_ &= -1025;
                }
                contact.groupId_ = this.groupId_;
                // Builder bit 2048 (mobilePhone) becomes message bit 1024. Each check from here
                // down to pimContactId moves a bit one place lower.
                if ((fromBitField0_ & 2048) == 2048) {
                    toBitField0_ |= 1024;
                }
                contact.mobilePhone_ = this.mobilePhone_;
                if ((fromBitField0_ & 4096) == 4096) {
                    toBitField0_ |= 2048;
                }
                contact.workMobilePhone_ = this.workMobilePhone_;
                if ((fromBitField0_ & 8192) == 8192) {
                    toBitField0_ |= 4096;
                }
                contact.telephone_ = this.telephone_;
                if ((fromBitField0_ & 16384) == 16384) {
                    toBitField0_ |= 8192;
                }
                contact.workTelephone_ = this.workTelephone_;
                if ((fromBitField0_ & 32768) == 32768) {
                    toBitField0_ |= 16384;
                }
                contact.homeTelephone_ = this.homeTelephone_;
                if ((fromBitField0_ & 65536) == 65536) {
                    toBitField0_ |= 32768;
                }
                contact.fax_ = this.fax_;
                if ((fromBitField0_ & 131072) == 131072) {
                    toBitField0_ |= 65536;
                }
                contact.homeFax_ = this.homeFax_;
                if ((fromBitField0_ & 262144) == 262144) {
                    toBitField0_ |= 131072;
                }
                contact.workFax_ = this.workFax_;
                if ((fromBitField0_ & 524288) == 524288) {
                    toBitField0_ |= 262144;
                }
                contact.vpn_ = this.vpn_;
                if ((fromBitField0_ & 1048576) == 1048576) {
                    toBitField0_ |= 524288;
                }
                contact.email_ = this.email_;
                if ((fromBitField0_ & 2097152) == 2097152) {
                    toBitField0_ |= 1048576;
                }
                contact.workEmail_ = this.workEmail_;
                if ((fromBitField0_ & 4194304) == 4194304) {
                    toBitField0_ |= 2097152;
                }
                contact.comEmail_ = this.comEmail_;
                if ((fromBitField0_ & 8388608) == 8388608) {
                    toBitField0_ |= 4194304;
                }
                contact.workAddr_ = this.workAddr_;
                // Example of the shift: builder 16777216 (homeAddr) becomes message 8388608.
                if ((16777216 & fromBitField0_) == 16777216) {
                    toBitField0_ |= 8388608;
                }
                contact.homeAddr_ = this.homeAddr_;
                if ((33554432 & fromBitField0_) == 33554432) {
                    toBitField0_ |= 16777216;
                }
                contact.qq_ = this.qq_;
                if ((67108864 & fromBitField0_) == 67108864) {
                    toBitField0_ |= 33554432;
                }
                contact.msn_ = this.msn_;
                if ((134217728 & fromBitField0_) == 134217728) {
                    toBitField0_ |= 67108864;
                }
                contact.personPage_ = this.personPage_;
                if ((268435456 & fromBitField0_) == 268435456) {
                    toBitField0_ |= 134217728;
                }
                contact.comPage_ = this.comPage_;
                if ((536870912 & fromBitField0_) == 536870912) {
                    toBitField0_ |= 268435456;
                }
                contact.ePhone_ = this.ePhone_;
                if ((1073741824 & fromBitField0_) == 1073741824) {
                    toBitField0_ |= 536870912;
                }
                contact.pimContactId_ = this.pimContactId_;
                // Builder sign bit (lastSource) becomes message bit 1073741824.
                if ((fromBitField0_ & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                    toBitField0_ |= 1073741824;
                }
                contact.lastSource_ = this.lastSource_;
                // Builder bitField1_ bit 1 (lunarBirthday) moves into the message's bitField0_
                // sign bit, filling the last slot of that word.
                if ((fromBitField1_ & 1) == 1) {
                    toBitField0_ |= Integer.MIN_VALUE;
                }
                contact.lunarBirthday_ = this.lunarBirthday_;
                // Builder bitField1_ bit 2 (yixin) becomes message bitField1_ bit 1, and the rest
                // shift down the same way; for example, builder 64 for usecard becomes message 32.
                int toBitField1_ = (fromBitField1_ & 2) != 2 ? 0 : 1;
                contact.yixin_ = this.yixin_;
                if ((fromBitField1_ & 4) == 4) {
                    toBitField1_ |= 2;
                }
                contact.weixin_ = this.weixin_;
                if ((fromBitField1_ & 8) == 8) {
                    toBitField1_ |= 4;
                }
                contact.cardSid_ = this.cardSid_;
                if ((fromBitField1_ & 16) == 16) {
                    toBitField1_ |= 8;
                }
                contact.cardName_ = this.cardName_;
                if ((fromBitField1_ & 32) == 32) {
                    toBitField1_ |= 16;
                }
                contact.timestamp_ = this.timestamp_;
                if ((fromBitField1_ & 64) == 64) {
                    toBitField1_ |= 32;
                }
                contact.usecard_ = this.usecard_;
                // Both words are assigned only after every value is copied.
                contact.bitField0_ = toBitField0_;
                contact.bitField1_ = toBitField1_;
                return contact;
            }

            /**
             * Copies each field that is set in the given message. Scalars, enums and strings
             * overwrite; sub-messages merge through the merge methods; group_id values are
             * appended. Presence is read through the message's has methods, so the bit-layout
             * difference between message and builder does not matter here.
             */
            @Override
            public Builder mergeFrom(Contact contact) {
                // Merging the shared empty instance changes nothing, so that case is detected by
                // identity and returns at once.
                if (contact == Contact.getDefaultInstance()) {
                    return this;
                }
                if (contact.hasServerId()) {
                    setServerId(contact.getServerId());
                }
                if (contact.hasVersion()) {
                    setVersion(contact.getVersion());
                }
                if (contact.hasFavorite()) {
                    setFavorite(contact.getFavorite());
                }
                if (contact.hasName()) {
                    mergeName(contact.getName());
                }
                if (contact.hasGender()) {
                    setGender(contact.getGender());
                }
                if (contact.hasEmployed()) {
                    mergeEmployed(contact.getEmployed());
                }
                if (contact.hasBirthday()) {
                    // Copies the raw String-or-ByteString reference without decoding it.
                    // Birthday's bit is 64 in both layouts.
                    this.bitField0_ |= 64;
                    this.birthday_ = contact.birthday_;
                }
                if (contact.hasBloodType()) {
                    setBloodType(contact.getBloodType());
                }
                if (contact.hasConstellation()) {
                    setConstellation(contact.getConstellation());
                }
                if (contact.hasComment()) {
                    this.bitField0_ |= 512;
                    this.comment_ = contact.comment_;
                }
                // Example: a builder holding [1] merged with a message holding [2, 3] ends with
                // [1, 2, 3]. An empty builder adopts the message's frozen list and clears its
                // ownership bit, so a later add copies rather than alters the message's list.
                if (!contact.groupId_.isEmpty()) {
                    if (this.groupId_.isEmpty()) {
                        this.groupId_ = contact.groupId_;
                        this.bitField0_ &= -1025;
                    } else {
                        ensureGroupIdIsMutable();
                        this.groupId_.addAll(contact.groupId_);
                    }
                }
                if (contact.hasMobilePhone()) {
                    mergeMobilePhone(contact.getMobilePhone());
                }
                if (contact.hasWorkMobilePhone()) {
                    mergeWorkMobilePhone(contact.getWorkMobilePhone());
                }
                if (contact.hasTelephone()) {
                    mergeTelephone(contact.getTelephone());
                }
                if (contact.hasWorkTelephone()) {
                    mergeWorkTelephone(contact.getWorkTelephone());
                }
                if (contact.hasHomeTelephone()) {
                    mergeHomeTelephone(contact.getHomeTelephone());
                }
                if (contact.hasFax()) {
                    mergeFax(contact.getFax());
                }
                if (contact.hasHomeFax()) {
                    mergeHomeFax(contact.getHomeFax());
                }
                if (contact.hasWorkFax()) {
                    mergeWorkFax(contact.getWorkFax());
                }
                if (contact.hasVpn()) {
                    mergeVpn(contact.getVpn());
                }
                if (contact.hasEmail()) {
                    mergeEmail(contact.getEmail());
                }
                if (contact.hasWorkEmail()) {
                    mergeWorkEmail(contact.getWorkEmail());
                }
                if (contact.hasComEmail()) {
                    mergeComEmail(contact.getComEmail());
                }
                if (contact.hasWorkAddr()) {
                    mergeWorkAddr(contact.getWorkAddr());
                }
                if (contact.hasHomeAddr()) {
                    mergeHomeAddr(contact.getHomeAddr());
                }
                if (contact.hasQq()) {
                    mergeQq(contact.getQq());
                }
                if (contact.hasMsn()) {
                    mergeMsn(contact.getMsn());
                }
                if (contact.hasPersonPage()) {
                    mergePersonPage(contact.getPersonPage());
                }
                if (contact.hasComPage()) {
                    mergeComPage(contact.getComPage());
                }
                if (contact.hasEPhone()) {
                    mergeEPhone(contact.getEPhone());
                }
                if (contact.hasPimContactId()) {
                    // 1073741824 is pimContactId's builder bit; the message keeps the same field
                    // at 536870912.
                    this.bitField0_ |= 1073741824;
                    this.pimContactId_ = contact.pimContactId_;
                }
                if (contact.hasLastSource()) {
                    setLastSource(contact.getLastSource());
                }
                if (contact.hasLunarBirthday()) {
                    // lunarBirthday goes into bitField1_ bit 1 here, while the message keeps it in
                    // its sign bit.
                    this.bitField1_ |= 1;
                    this.lunarBirthday_ = contact.lunarBirthday_;
                }
                if (contact.hasYixin()) {
                    mergeYixin(contact.getYixin());
                }
                if (contact.hasWeixin()) {
                    mergeWeixin(contact.getWeixin());
                }
                if (contact.hasCardSid()) {
                    setCardSid(contact.getCardSid());
                }
                if (contact.hasCardName()) {
                    this.bitField1_ |= 16;
                    this.cardName_ = contact.cardName_;
                }
                if (contact.hasTimestamp()) {
                    setTimestamp(contact.getTimestamp());
                }
                if (contact.hasUsecard()) {
                    setUsecard(contact.getUsecard());
                }
                return this;
            }

            /**
             * No field is required, so a builder in any state counts as initialised.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a whole message from the stream and merges it into this builder. On a parse
             * failure, the partial message attached to the exception is merged first and the
             * exception rethrown, so fields read before the error still reach the builder.
             */
            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Contact contact;
                Contact unfinished = null;
                try {
                    try {
                        contact = Contact.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        // The stream constructor attached itself as the unfinished message, so
                        // this cast holds for failures coming from Contact.PARSER.
                        unfinished = (Contact) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable t) {
                    if (unfinished != null) {
                        // Merging before rethrowing leaves the builder holding everything parsed
                        // up to the failure, so a caller that catches the exception can still
                        // build from it.
                        mergeFrom(unfinished);
                    }
                    throw t;
                }
                // contact is assigned only when parsePartialFrom returns normally; failures left
                // through the handler above.
                if (contact != null) {
                    mergeFrom(contact);
                }
                return this;
            }

            @Override
            public boolean hasServerId() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public int getServerId() {
                return this.serverId_;
            }

            /**
             * Scalar setters store the value and set the presence bit, so even setting 0 marks the
             * field present and writeTo emits it.
             */
            public Builder setServerId(int value) {
                this.bitField0_ |= 1;
                this.serverId_ = value;
                return this;
            }

            /**
             * -2 clears only bit 1; the value goes back to the proto default 0.
             */
            public Builder clearServerId() {
                this.bitField0_ &= -2;
                this.serverId_ = 0;
                return this;
            }

            @Override
            public boolean hasVersion() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public int getVersion() {
                return this.version_;
            }

            public Builder setVersion(int value) {
                this.bitField0_ |= 2;
                this.version_ = value;
                return this;
            }

            public Builder clearVersion() {
                this.bitField0_ &= -3;
                this.version_ = 0;
                return this;
            }

            @Override
            public boolean hasFavorite() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public boolean getFavorite() {
                return this.favorite_;
            }

            public Builder setFavorite(boolean value) {
                this.bitField0_ |= 4;
                this.favorite_ = value;
                return this;
            }

            public Builder clearFavorite() {
                this.bitField0_ &= -5;
                this.favorite_ = false;
                return this;
            }

            @Override
            public boolean hasName() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override
            public Name getName() {
                return this.name_;
            }

            /**
             * Null is rejected with NullPointerException before anything changes, so getName does
             * not return null after a set.
             */
            public Builder setName(Name name) {
                if (name != null) {
                    this.name_ = name;
                    this.bitField0_ |= 8;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Stores the result of builder.build(); the passed builder itself is not kept.
             */
            public Builder setName(Name.Builder builder) {
                this.name_ = builder.build();
                this.bitField0_ |= 8;
                return this;
            }

            /**
             * If name is unset here or still Name's shared default, the incoming value replaces
             * it. Otherwise a Name builder seeded with the current value merges the incoming
             * fields on top, and buildPartial produces the result. In both cases the presence bit
             * ends up set.
             */
            public Builder mergeName(Name name) {
                if ((this.bitField0_ & 8) != 8 || this.name_ == Name.getDefaultInstance()) {
                    this.name_ = name;
                } else {
                    this.name_ = Name.newBuilder(this.name_).mergeFrom(name).buildPartial();
                }
                this.bitField0_ |= 8;
                return this;
            }

            /**
             * Restores Name's shared default and clears bit 8, so hasName turns false and getName
             * stays non-null.
             */
            public Builder clearName() {
                this.name_ = Name.getDefaultInstance();
                this.bitField0_ &= -9;
                return this;
            }

            @Override
            public boolean hasGender() {
                return (this.bitField0_ & 16) == 16;
            }

            @Override
            public Gender getGender() {
                return this.gender_;
            }

            /**
             * Enum setters reject null the same way sub-message setters do; UNKNOWN_GENDER is
             * accepted and marks the field present.
             */
            public Builder setGender(Gender gender) {
                if (gender != null) {
                    this.bitField0_ |= 16;
                    this.gender_ = gender;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Clears bit 16 and restores UNKNOWN_GENDER, the same default initFields gives the
             * message.
             */
            public Builder clearGender() {
                this.bitField0_ &= -17;
                this.gender_ = Gender.UNKNOWN_GENDER;
                return this;
            }

            @Override
            public boolean hasEmployed() {
                return (this.bitField0_ & 32) == 32;
            }

            @Override
            public Employed getEmployed() {
                return this.employed_;
            }

            public Builder setEmployed(Employed employed) {
                if (employed != null) {
                    this.employed_ = employed;
                    this.bitField0_ |= 32;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setEmployed(Employed.Builder builder) {
                this.employed_ = builder.build();
                this.bitField0_ |= 32;
                return this;
            }

            /**
             * Same replace-or-merge rule as mergeName, using employed's bit 32.
             */
            public Builder mergeEmployed(Employed employed) {
                if ((this.bitField0_ & 32) != 32 || this.employed_ == Employed.getDefaultInstance()) {
                    this.employed_ = employed;
                } else {
                    this.employed_ = Employed.newBuilder(this.employed_).mergeFrom(employed).buildPartial();
                }
                this.bitField0_ |= 32;
                return this;
            }

            public Builder clearEmployed() {
                this.employed_ = Employed.getDefaultInstance();
                this.bitField0_ &= -33;
                return this;
            }

            @Override
            public boolean hasBirthday() {
                return (this.bitField0_ & 64) == 64;
            }

            /**
             * Unlike the message's getter, this one caches the decoded String even when the bytes
             * are not valid UTF-8. A later getBirthdayBytes then re-encodes that String instead of
             * returning the original bytes.
             */
            @Override
            public String getBirthday() {
                Object ref = this.birthday_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.birthday_ = s;
                return s;
            }

            /**
             * Returns cached bytes as is, or encodes the String once and caches the result;
             * buildPartial passes whichever form is stored to the message.
             */
            @Override
            public ByteString getBirthdayBytes() {
                Object ref = this.birthday_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                this.birthday_ = bytes;
                return bytes;
            }

            /**
             * Stores the String without encoding it; conversion to bytes happens when the field is
             * serialised or read as bytes.
             */
            public Builder setBirthday(String value) {
                if (value != null) {
                    this.bitField0_ |= 64;
                    this.birthday_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Takes the default from the shared instance's getBirthday, which is the empty string
             * that initFields set.
             */
            public Builder clearBirthday() {
                this.bitField0_ &= -65;
                this.birthday_ = Contact.getDefaultInstance().getBirthday();
                return this;
            }

            /**
             * Stores the bytes without checking UTF-8; decoding happens only when getBirthday is
             * called.
             */
            public Builder setBirthdayBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 64;
                    this.birthday_ = byteString;
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public boolean hasBloodType() {
                return (this.bitField0_ & 128) == 128;
            }

            @Override
            public BloodType getBloodType() {
                return this.bloodType_;
            }

            public Builder setBloodType(BloodType bloodType) {
                if (bloodType != null) {
                    this.bitField0_ |= 128;
                    this.bloodType_ = bloodType;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearBloodType() {
                this.bitField0_ &= -129;
                this.bloodType_ = BloodType.UNKNOWN_BLOOD_TYPE;
                return this;
            }

            @Override
            public boolean hasConstellation() {
                return (this.bitField0_ & 256) == 256;
            }

            @Override
            public Constellation getConstellation() {
                return this.constellation_;
            }

            public Builder setConstellation(Constellation constellation) {
                if (constellation != null) {
                    this.bitField0_ |= 256;
                    this.constellation_ = constellation;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearConstellation() {
                this.bitField0_ &= -257;
                this.constellation_ = Constellation.UNKNOWN_CONSTELLATION;
                return this;
            }

            @Override
            public boolean hasComment() {
                return (this.bitField0_ & 512) == 512;
            }

            /**
             * Same decode-and-cache rule as the builder's getBirthday, so malformed bytes are
             * replaced by their decoded String.
             */
            @Override
            public String getComment() {
                Object ref = this.comment_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.comment_ = s;
                return s;
            }

            @Override
            public ByteString getCommentBytes() {
                Object ref = this.comment_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                this.comment_ = bytes;
                return bytes;
            }

            /**
             * Same null rule and presence bit 512 as setCommentBytes below.
             */
            public Builder setComment(String value) {
                if (value != null) {
                    this.bitField0_ |= 512;
                    this.comment_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Clears bit 512 and restores the empty string taken from the shared default instance.
             */
            public Builder clearComment() {
                this.bitField0_ &= -513;
                this.comment_ = Contact.getDefaultInstance().getComment();
                return this;
            }

            public Builder setCommentBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 512;
                    this.comment_ = byteString;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Copy-on-write for group_id. While bit 1024 is clear, the current list may be the
             * shared empty list, one frozen by buildPartial, or one taken from a message, so it is
             * copied into a new ArrayList and the bit set; after that, edits go straight to the
             * copy.
             */
            private void ensureGroupIdIsMutable() {
                if ((this.bitField0_ & 1024) != 1024) {
                    this.groupId_ = new ArrayList<>(this.groupId_);
                    this.bitField0_ |= 1024;
                }
            }

            /**
             * Wraps the list as read-only so callers cannot get round the ownership bit; the view
             * still shows later adds made through this builder until the list is replaced.
             */
            @Override
            public List<Integer> getGroupIdList() {
                return Collections.unmodifiableList(this.groupId_);
            }

            @Override
            public int getGroupIdCount() {
                return this.groupId_.size();
            }

            @Override
            public int getGroupId(int index) {
                return this.groupId_.get(index).intValue();
            }

            /**
             * Copies first if needed, then replaces one element; an index outside 0 to
             * getGroupIdCount() minus 1 throws from List.set.
             */
            public Builder setGroupId(int index, int value) {
                ensureGroupIdIsMutable();
                this.groupId_.set(index, Integer.valueOf(value));
                return this;
            }

            /**
             * Appends one value to the end of the owned list, copying the current list first if
             * this builder does not yet own it.
             */
            public Builder addGroupId(int value) {
                ensureGroupIdIsMutable();
                this.groupId_.add(Integer.valueOf(value));
                return this;
            }

            /**
             * Takes ownership first, then appends the elements of the iterable through the base
             * builder's addAll helper.
             */
            public Builder addAllGroupId(Iterable<? extends Integer> iterable) {
                ensureGroupIdIsMutable();
                com.google.protobuf.GeneratedMessageLite.Builder.addAll(iterable, this.groupId_);
                return this;
            }

            /**
             * Drops the reference instead of clearing in place, so a message built earlier keeps
             * its values.
             */
            public Builder clearGroupId() {
                this.groupId_ = Collections.emptyList();
                this.bitField0_ &= -1025;
                return this;
            }

            /**
             * Bit 2048 in the builder marks mobilePhone, which the message records at 1024.
             */
            @Override
            public boolean hasMobilePhone() {
                return (this.bitField0_ & 2048) == 2048;
            }

            @Override
            public Phone getMobilePhone() {
                return this.mobilePhone_;
            }

            public Builder setMobilePhone(Phone phone) {
                if (phone != null) {
                    this.mobilePhone_ = phone;
                    this.bitField0_ |= 2048;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setMobilePhone(Phone.Builder builder) {
                this.mobilePhone_ = builder.build();
                this.bitField0_ |= 2048;
                return this;
            }

            /**
             * Same replace-or-merge rule as mergeName, using mobilePhone's builder bit 2048.
             */
            public Builder mergeMobilePhone(Phone phone) {
                if ((this.bitField0_ & 2048) != 2048 || this.mobilePhone_ == Phone.getDefaultInstance()) {
                    this.mobilePhone_ = phone;
                } else {
                    this.mobilePhone_ = Phone.newBuilder(this.mobilePhone_).mergeFrom(phone).buildPartial();
                }
                this.bitField0_ |= 2048;
                return this;
            }

            /**
             * Restores Phone's shared default and clears bit 2048 with the complement mask -2049.
             */
            public Builder clearMobilePhone() {
                this.mobilePhone_ = Phone.getDefaultInstance();
                this.bitField0_ &= -2049;
                return this;
            }

            @Override
            public boolean hasWorkMobilePhone() {
                return (this.bitField0_ & 4096) == 4096;
            }

            @Override
            public Phone getWorkMobilePhone() {
                return this.workMobilePhone_;
            }

            public Builder setWorkMobilePhone(Phone phone) {
                if (phone != null) {
                    this.workMobilePhone_ = phone;
                    this.bitField0_ |= 4096;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setWorkMobilePhone(Phone.Builder builder) {
                this.workMobilePhone_ = builder.build();
                this.bitField0_ |= 4096;
                return this;
            }

            /**
             * Same replace-or-merge rule, using workMobilePhone's builder bit 4096 (message bit
             * 2048).
             */
            public Builder mergeWorkMobilePhone(Phone phone) {
                if ((this.bitField0_ & 4096) != 4096 || this.workMobilePhone_ == Phone.getDefaultInstance()) {
                    this.workMobilePhone_ = phone;
                } else {
                    this.workMobilePhone_ = Phone.newBuilder(this.workMobilePhone_).mergeFrom(phone).buildPartial();
                }
                this.bitField0_ |= 4096;
                return this;
            }

            public Builder clearWorkMobilePhone() {
                this.workMobilePhone_ = Phone.getDefaultInstance();
                this.bitField0_ &= -4097;
                return this;
            }

            @Override
            public boolean hasTelephone() {
                return (this.bitField0_ & 8192) == 8192;
            }

            @Override
            public Phone getTelephone() {
                return this.telephone_;
            }

            public Builder setTelephone(Phone phone) {
                if (phone != null) {
                    this.telephone_ = phone;
                    this.bitField0_ |= 8192;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setTelephone(Phone.Builder builder) {
                this.telephone_ = builder.build();
                this.bitField0_ |= 8192;
                return this;
            }

            /**
             * Same replace-or-merge rule, using telephone's builder bit 8192 (message bit 4096).
             */
            public Builder mergeTelephone(Phone phone) {
                if ((this.bitField0_ & 8192) != 8192 || this.telephone_ == Phone.getDefaultInstance()) {
                    this.telephone_ = phone;
                } else {
                    this.telephone_ = Phone.newBuilder(this.telephone_).mergeFrom(phone).buildPartial();
                }
                this.bitField0_ |= 8192;
                return this;
            }

            public Builder clearTelephone() {
                this.telephone_ = Phone.getDefaultInstance();
                this.bitField0_ &= -8193;
                return this;
            }

            @Override
            public boolean hasWorkTelephone() {
                return (this.bitField0_ & 16384) == 16384;
            }

            @Override
            public Phone getWorkTelephone() {
                return this.workTelephone_;
            }

            public Builder setWorkTelephone(Phone phone) {
                if (phone != null) {
                    this.workTelephone_ = phone;
                    this.bitField0_ |= 16384;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setWorkTelephone(Phone.Builder builder) {
                this.workTelephone_ = builder.build();
                this.bitField0_ |= 16384;
                return this;
            }

            /**
             * Same replace-or-merge rule, using workTelephone's builder bit 16384 (message bit
             * 8192).
             */
            public Builder mergeWorkTelephone(Phone phone) {
                if ((this.bitField0_ & 16384) != 16384 || this.workTelephone_ == Phone.getDefaultInstance()) {
                    this.workTelephone_ = phone;
                } else {
                    this.workTelephone_ = Phone.newBuilder(this.workTelephone_).mergeFrom(phone).buildPartial();
                }
                this.bitField0_ |= 16384;
                return this;
            }

            public Builder clearWorkTelephone() {
                this.workTelephone_ = Phone.getDefaultInstance();
                this.bitField0_ &= -16385;
                return this;
            }

            @Override
            public boolean hasHomeTelephone() {
                return (this.bitField0_ & 32768) == 32768;
            }

            @Override
            public Phone getHomeTelephone() {
                return this.homeTelephone_;
            }

            public Builder setHomeTelephone(Phone phone) {
                if (phone != null) {
                    this.homeTelephone_ = phone;
                    this.bitField0_ |= 32768;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setHomeTelephone(Phone.Builder builder) {
                this.homeTelephone_ = builder.build();
                this.bitField0_ |= 32768;
                return this;
            }

            /**
             * Same replace-or-merge rule, using homeTelephone's builder bit 32768 (message bit
             * 16384).
             */
            public Builder mergeHomeTelephone(Phone phone) {
                if ((this.bitField0_ & 32768) != 32768 || this.homeTelephone_ == Phone.getDefaultInstance()) {
                    this.homeTelephone_ = phone;
                } else {
                    this.homeTelephone_ = Phone.newBuilder(this.homeTelephone_).mergeFrom(phone).buildPartial();
                }
                this.bitField0_ |= 32768;
                return this;
            }

            public Builder clearHomeTelephone() {
                this.homeTelephone_ = Phone.getDefaultInstance();
                this.bitField0_ &= -32769;
                return this;
            }

            @Override
            public boolean hasFax() {
                return (this.bitField0_ & 65536) == 65536;
            }

            @Override
            public Phone getFax() {
                return this.fax_;
            }

            public Builder setFax(Phone phone) {
                if (phone != null) {
                    this.fax_ = phone;
                    this.bitField0_ |= 65536;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setFax(Phone.Builder builder) {
                this.fax_ = builder.build();
                this.bitField0_ |= 65536;
                return this;
            }

            /**
             * Same replace-or-merge rule, using fax's builder bit 65536 (message bit 32768).
             */
            public Builder mergeFax(Phone phone) {
                if ((this.bitField0_ & 65536) != 65536 || this.fax_ == Phone.getDefaultInstance()) {
                    this.fax_ = phone;
                } else {
                    this.fax_ = Phone.newBuilder(this.fax_).mergeFrom(phone).buildPartial();
                }
                this.bitField0_ |= 65536;
                return this;
            }

            public Builder clearFax() {
                this.fax_ = Phone.getDefaultInstance();
                this.bitField0_ &= -65537;
                return this;
            }

            @Override
            public boolean hasHomeFax() {
                return (this.bitField0_ & 131072) == 131072;
            }

            @Override
            public Phone getHomeFax() {
                return this.homeFax_;
            }

            public Builder setHomeFax(Phone phone) {
                if (phone != null) {
                    this.homeFax_ = phone;
                    this.bitField0_ |= 131072;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setHomeFax(Phone.Builder builder) {
                this.homeFax_ = builder.build();
                this.bitField0_ |= 131072;
                return this;
            }

            /**
             * Same replace-or-merge rule, using homeFax's builder bit 131072 (message bit 65536).
             */
            public Builder mergeHomeFax(Phone phone) {
                if ((this.bitField0_ & 131072) != 131072 || this.homeFax_ == Phone.getDefaultInstance()) {
                    this.homeFax_ = phone;
                } else {
                    this.homeFax_ = Phone.newBuilder(this.homeFax_).mergeFrom(phone).buildPartial();
                }
                this.bitField0_ |= 131072;
                return this;
            }

            public Builder clearHomeFax() {
                this.homeFax_ = Phone.getDefaultInstance();
                this.bitField0_ &= -131073;
                return this;
            }

            @Override
            public boolean hasWorkFax() {
                return (this.bitField0_ & 262144) == 262144;
            }

            @Override
            public Phone getWorkFax() {
                return this.workFax_;
            }

            public Builder setWorkFax(Phone phone) {
                if (phone != null) {
                    this.workFax_ = phone;
                    this.bitField0_ |= 262144;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setWorkFax(Phone.Builder builder) {
                this.workFax_ = builder.build();
                this.bitField0_ |= 262144;
                return this;
            }

            /**
             * Same replace-or-merge rule, using workFax's builder bit 262144 (message bit 131072).
             */
            public Builder mergeWorkFax(Phone phone) {
                if ((this.bitField0_ & 262144) != 262144 || this.workFax_ == Phone.getDefaultInstance()) {
                    this.workFax_ = phone;
                } else {
                    this.workFax_ = Phone.newBuilder(this.workFax_).mergeFrom(phone).buildPartial();
                }
                this.bitField0_ |= 262144;
                return this;
            }

            public Builder clearWorkFax() {
                this.workFax_ = Phone.getDefaultInstance();
                this.bitField0_ &= -262145;
                return this;
            }

            @Override
            public boolean hasVpn() {
                return (this.bitField0_ & 524288) == 524288;
            }

            @Override
            public Phone getVpn() {
                return this.vpn_;
            }

            public Builder setVpn(Phone phone) {
                if (phone != null) {
                    this.vpn_ = phone;
                    this.bitField0_ |= 524288;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setVpn(Phone.Builder builder) {
                this.vpn_ = builder.build();
                this.bitField0_ |= 524288;
                return this;
            }

            /**
             * Same replace-or-merge rule, using vpn's builder bit 524288 (message bit 262144).
             */
            public Builder mergeVpn(Phone phone) {
                if ((this.bitField0_ & 524288) != 524288 || this.vpn_ == Phone.getDefaultInstance()) {
                    this.vpn_ = phone;
                } else {
                    this.vpn_ = Phone.newBuilder(this.vpn_).mergeFrom(phone).buildPartial();
                }
                this.bitField0_ |= 524288;
                return this;
            }

            public Builder clearVpn() {
                this.vpn_ = Phone.getDefaultInstance();
                this.bitField0_ &= -524289;
                return this;
            }

            @Override
            public boolean hasEmail() {
                return (this.bitField0_ & 1048576) == 1048576;
            }

            @Override
            public Email getEmail() {
                return this.email_;
            }

            public Builder setEmail(Email email) {
                if (email != null) {
                    this.email_ = email;
                    this.bitField0_ |= 1048576;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setEmail(Email.Builder builder) {
                this.email_ = builder.build();
                this.bitField0_ |= 1048576;
                return this;
            }

            /**
             * Same replace-or-merge rule for an Email, using builder bit 1048576 (message bit
             * 524288).
             */
            public Builder mergeEmail(Email email) {
                if ((this.bitField0_ & 1048576) != 1048576 || this.email_ == Email.getDefaultInstance()) {
                    this.email_ = email;
                } else {
                    this.email_ = Email.newBuilder(this.email_).mergeFrom(email).buildPartial();
                }
                this.bitField0_ |= 1048576;
                return this;
            }

            public Builder clearEmail() {
                this.email_ = Email.getDefaultInstance();
                this.bitField0_ &= -1048577;
                return this;
            }

            @Override
            public boolean hasWorkEmail() {
                return (this.bitField0_ & 2097152) == 2097152;
            }

            @Override
            public Email getWorkEmail() {
                return this.workEmail_;
            }

            public Builder setWorkEmail(Email email) {
                if (email != null) {
                    this.workEmail_ = email;
                    this.bitField0_ |= 2097152;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setWorkEmail(Email.Builder builder) {
                this.workEmail_ = builder.build();
                this.bitField0_ |= 2097152;
                return this;
            }

            /**
             * Same replace-or-merge rule, using workEmail's builder bit 2097152 (message bit
             * 1048576).
             */
            public Builder mergeWorkEmail(Email email) {
                if ((this.bitField0_ & 2097152) != 2097152 || this.workEmail_ == Email.getDefaultInstance()) {
                    this.workEmail_ = email;
                } else {
                    this.workEmail_ = Email.newBuilder(this.workEmail_).mergeFrom(email).buildPartial();
                }
                this.bitField0_ |= 2097152;
                return this;
            }

            public Builder clearWorkEmail() {
                this.workEmail_ = Email.getDefaultInstance();
                this.bitField0_ &= -2097153;
                return this;
            }

            @Override
            public boolean hasComEmail() {
                return (this.bitField0_ & 4194304) == 4194304;
            }

            @Override
            public Email getComEmail() {
                return this.comEmail_;
            }

            public Builder setComEmail(Email email) {
                if (email != null) {
                    this.comEmail_ = email;
                    this.bitField0_ |= 4194304;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setComEmail(Email.Builder builder) {
                this.comEmail_ = builder.build();
                this.bitField0_ |= 4194304;
                return this;
            }

            /**
             * Same replace-or-merge rule, using comEmail's builder bit 4194304 (message bit
             * 2097152).
             */
            public Builder mergeComEmail(Email email) {
                if ((this.bitField0_ & 4194304) != 4194304 || this.comEmail_ == Email.getDefaultInstance()) {
                    this.comEmail_ = email;
                } else {
                    this.comEmail_ = Email.newBuilder(this.comEmail_).mergeFrom(email).buildPartial();
                }
                this.bitField0_ |= 4194304;
                return this;
            }

            public Builder clearComEmail() {
                this.comEmail_ = Email.getDefaultInstance();
                this.bitField0_ &= -4194305;
                return this;
            }

            @Override
            public boolean hasWorkAddr() {
                return (this.bitField0_ & 8388608) == 8388608;
            }

            @Override
            public Address getWorkAddr() {
                return this.workAddr_;
            }

            public Builder setWorkAddr(Address address) {
                if (address != null) {
                    this.workAddr_ = address;
                    this.bitField0_ |= 8388608;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setWorkAddr(Address.Builder builder) {
                this.workAddr_ = builder.build();
                this.bitField0_ |= 8388608;
                return this;
            }

            /**
             * Same replace-or-merge rule for an Address, using workAddr's builder bit 8388608
             * (message bit 4194304).
             */
            public Builder mergeWorkAddr(Address address) {
                if ((this.bitField0_ & 8388608) != 8388608 || this.workAddr_ == Address.getDefaultInstance()) {
                    this.workAddr_ = address;
                } else {
                    this.workAddr_ = Address.newBuilder(this.workAddr_).mergeFrom(address).buildPartial();
                }
                this.bitField0_ |= 8388608;
                return this;
            }

            public Builder clearWorkAddr() {
                this.workAddr_ = Address.getDefaultInstance();
                this.bitField0_ &= -8388609;
                return this;
            }

            @Override
            public boolean hasHomeAddr() {
                return (this.bitField0_ & 16777216) == 16777216;
            }

            @Override
            public Address getHomeAddr() {
                return this.homeAddr_;
            }

            public Builder setHomeAddr(Address address) {
                if (address != null) {
                    this.homeAddr_ = address;
                    this.bitField0_ |= 16777216;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setHomeAddr(Address.Builder builder) {
                this.homeAddr_ = builder.build();
                this.bitField0_ |= 16777216;
                return this;
            }

            /**
             * Same replace-or-merge rule, using homeAddr's builder bit 16777216 (message bit
             * 8388608).
             */
            public Builder mergeHomeAddr(Address address) {
                if ((this.bitField0_ & 16777216) != 16777216 || this.homeAddr_ == Address.getDefaultInstance()) {
                    this.homeAddr_ = address;
                } else {
                    this.homeAddr_ = Address.newBuilder(this.homeAddr_).mergeFrom(address).buildPartial();
                }
                this.bitField0_ |= 16777216;
                return this;
            }

            public Builder clearHomeAddr() {
                this.homeAddr_ = Address.getDefaultInstance();
                this.bitField0_ &= -16777217;
                return this;
            }

            @Override
            public boolean hasQq() {
                return (this.bitField0_ & 33554432) == 33554432;
            }

            @Override
            public InstantMessage getQq() {
                return this.qq_;
            }

            public Builder setQq(InstantMessage instantMessage) {
                if (instantMessage != null) {
                    this.qq_ = instantMessage;
                    this.bitField0_ |= 33554432;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setQq(InstantMessage.Builder builder) {
                this.qq_ = builder.build();
                this.bitField0_ |= 33554432;
                return this;
            }

            /**
             * Same replace-or-merge rule for an InstantMessage, using qq's builder bit 33554432
             * (message bit 16777216).
             */
            public Builder mergeQq(InstantMessage instantMessage) {
                if ((this.bitField0_ & 33554432) != 33554432 || this.qq_ == InstantMessage.getDefaultInstance()) {
                    this.qq_ = instantMessage;
                } else {
                    this.qq_ = InstantMessage.newBuilder(this.qq_).mergeFrom(instantMessage).buildPartial();
                }
                this.bitField0_ |= 33554432;
                return this;
            }

            public Builder clearQq() {
                this.qq_ = InstantMessage.getDefaultInstance();
                this.bitField0_ &= -33554433;
                return this;
            }

            @Override
            public boolean hasMsn() {
                return (this.bitField0_ & 67108864) == 67108864;
            }

            @Override
            public InstantMessage getMsn() {
                return this.msn_;
            }

            public Builder setMsn(InstantMessage instantMessage) {
                if (instantMessage != null) {
                    this.msn_ = instantMessage;
                    this.bitField0_ |= 67108864;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setMsn(InstantMessage.Builder builder) {
                this.msn_ = builder.build();
                this.bitField0_ |= 67108864;
                return this;
            }

            /**
             * Same replace-or-merge rule, using msn's builder bit 67108864 (message bit 33554432).
             */
            public Builder mergeMsn(InstantMessage instantMessage) {
                if ((this.bitField0_ & 67108864) != 67108864 || this.msn_ == InstantMessage.getDefaultInstance()) {
                    this.msn_ = instantMessage;
                } else {
                    this.msn_ = InstantMessage.newBuilder(this.msn_).mergeFrom(instantMessage).buildPartial();
                }
                this.bitField0_ |= 67108864;
                return this;
            }

            public Builder clearMsn() {
                this.msn_ = InstantMessage.getDefaultInstance();
                this.bitField0_ &= -67108865;
                return this;
            }

            @Override
            public boolean hasPersonPage() {
                return (this.bitField0_ & 134217728) == 134217728;
            }

            @Override
            public Website getPersonPage() {
                return this.personPage_;
            }

            public Builder setPersonPage(Website website) {
                if (website != null) {
                    this.personPage_ = website;
                    this.bitField0_ |= 134217728;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setPersonPage(Website.Builder builder) {
                this.personPage_ = builder.build();
                this.bitField0_ |= 134217728;
                return this;
            }

            /**
             * Same replace-or-merge rule for a Website, using personPage's builder bit 134217728
             * (message bit 67108864).
             */
            public Builder mergePersonPage(Website website) {
                if ((this.bitField0_ & 134217728) != 134217728 || this.personPage_ == Website.getDefaultInstance()) {
                    this.personPage_ = website;
                } else {
                    this.personPage_ = Website.newBuilder(this.personPage_).mergeFrom(website).buildPartial();
                }
                this.bitField0_ |= 134217728;
                return this;
            }

            public Builder clearPersonPage() {
                this.personPage_ = Website.getDefaultInstance();
                this.bitField0_ &= -134217729;
                return this;
            }

            @Override
            public boolean hasComPage() {
                return (this.bitField0_ & 268435456) == 268435456;
            }

            @Override
            public Website getComPage() {
                return this.comPage_;
            }

            public Builder setComPage(Website website) {
                if (website != null) {
                    this.comPage_ = website;
                    this.bitField0_ |= 268435456;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setComPage(Website.Builder builder) {
                this.comPage_ = builder.build();
                this.bitField0_ |= 268435456;
                return this;
            }

            /**
             * Same replace-or-merge rule, using comPage's builder bit 268435456 (message bit
             * 134217728).
             */
            public Builder mergeComPage(Website website) {
                if ((this.bitField0_ & 268435456) != 268435456 || this.comPage_ == Website.getDefaultInstance()) {
                    this.comPage_ = website;
                } else {
                    this.comPage_ = Website.newBuilder(this.comPage_).mergeFrom(website).buildPartial();
                }
                this.bitField0_ |= 268435456;
                return this;
            }

            public Builder clearComPage() {
                this.comPage_ = Website.getDefaultInstance();
                this.bitField0_ &= -268435457;
                return this;
            }

            @Override
            public boolean hasEPhone() {
                return (this.bitField0_ & 536870912) == 536870912;
            }

            @Override
            public Phone getEPhone() {
                return this.ePhone_;
            }

            public Builder setEPhone(Phone phone) {
                if (phone != null) {
                    this.ePhone_ = phone;
                    this.bitField0_ |= 536870912;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setEPhone(Phone.Builder builder) {
                this.ePhone_ = builder.build();
                this.bitField0_ |= 536870912;
                return this;
            }

            /**
             * Same replace-or-merge rule, using ePhone's builder bit 536870912 (message bit
             * 268435456).
             */
            public Builder mergeEPhone(Phone phone) {
                if ((this.bitField0_ & 536870912) != 536870912 || this.ePhone_ == Phone.getDefaultInstance()) {
                    this.ePhone_ = phone;
                } else {
                    this.ePhone_ = Phone.newBuilder(this.ePhone_).mergeFrom(phone).buildPartial();
                }
                this.bitField0_ |= 536870912;
                return this;
            }

            public Builder clearEPhone() {
                this.ePhone_ = Phone.getDefaultInstance();
                this.bitField0_ &= -536870913;
                return this;
            }

            /**
             * pimContactId is the highest positive bit of the builder's bitField0_, 1073741824;
             * the message stores it one place lower.
             */
            @Override
            public boolean hasPimContactId() {
                return (this.bitField0_ & 1073741824) == 1073741824;
            }

            /**
             * Same decode-and-cache rule as the builder's getBirthday, applied to pimContactId_.
             */
            @Override
            public String getPimContactId() {
                Object ref = this.pimContactId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.pimContactId_ = s;
                return s;
            }

            @Override
            public ByteString getPimContactIdBytes() {
                Object ref = this.pimContactId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                this.pimContactId_ = bytes;
                return bytes;
            }

            /**
             * Sets bit 1073741824; setPimContactIdBytes below sets the same bit with raw bytes.
             */
            public Builder setPimContactId(String value) {
                if (value != null) {
                    this.bitField0_ |= 1073741824;
                    this.pimContactId_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * -1073741825 is the complement of 1073741824, so only pimContactId's bit is cleared.
             */
            public Builder clearPimContactId() {
                this.bitField0_ &= -1073741825;
                this.pimContactId_ = Contact.getDefaultInstance().getPimContactId();
                return this;
            }

            public Builder setPimContactIdBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 1073741824;
                    this.pimContactId_ = byteString;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * lastSource is the builder's sign bit, while the message keeps it at 1073741824.
             */
            @Override
            public boolean hasLastSource() {
                return (this.bitField0_ & Integer.MIN_VALUE) == Integer.MIN_VALUE;
            }

            @Override
            public int getLastSource() {
                return this.lastSource_;
            }

            /**
             * OR with Integer.MIN_VALUE sets only the sign bit, leaving the other 31 presence bits
             * alone.
             */
            public Builder setLastSource(int value) {
                this.bitField0_ |= Integer.MIN_VALUE;
                this.lastSource_ = value;
                return this;
            }

            /**
             * Integer.MAX_VALUE has every bit but the sign bit set, so the AND clears lastSource
             * alone.
             */
            public Builder clearLastSource() {
                this.bitField0_ &= Integer.MAX_VALUE;
                this.lastSource_ = 0;
                return this;
            }

            /**
             * Builder bitField1_ bit 1; buildPartial moves it into the message's bitField0_ sign
             * bit.
             */
            @Override
            public boolean hasLunarBirthday() {
                return (this.bitField1_ & 1) == 1;
            }

            @Override
            public String getLunarBirthday() {
                Object ref = this.lunarBirthday_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.lunarBirthday_ = s;
                return s;
            }

            @Override
            public ByteString getLunarBirthdayBytes() {
                Object ref = this.lunarBirthday_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                this.lunarBirthday_ = bytes;
                return bytes;
            }

            /**
             * Sets bitField1_ bit 1 and stores the String without encoding it.
             */
            public Builder setLunarBirthday(String value) {
                if (value != null) {
                    this.bitField1_ |= 1;
                    this.lunarBirthday_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Restores the empty default taken from the shared message and clears bitField1_ bit
             * 1.
             */
            public Builder clearLunarBirthday() {
                this.bitField1_ &= -2;
                this.lunarBirthday_ = Contact.getDefaultInstance().getLunarBirthday();
                return this;
            }

            /**
             * Stores the bytes without UTF-8 checking, under the same bitField1_ bit 1.
             */
            public Builder setLunarBirthdayBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField1_ |= 1;
                    this.lunarBirthday_ = byteString;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * yixin sits at bitField1_ bit 2 here and bit 1 in the message.
             */
            @Override
            public boolean hasYixin() {
                return (this.bitField1_ & 2) == 2;
            }

            @Override
            public InstantMessage getYixin() {
                return this.yixin_;
            }

            public Builder setYixin(InstantMessage instantMessage) {
                if (instantMessage != null) {
                    this.yixin_ = instantMessage;
                    this.bitField1_ |= 2;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setYixin(InstantMessage.Builder builder) {
                this.yixin_ = builder.build();
                this.bitField1_ |= 2;
                return this;
            }

            /**
             * Same replace-or-merge rule, using bitField1_ bit 2 instead of a bitField0_ bit.
             */
            public Builder mergeYixin(InstantMessage instantMessage) {
                if ((this.bitField1_ & 2) != 2 || this.yixin_ == InstantMessage.getDefaultInstance()) {
                    this.yixin_ = instantMessage;
                } else {
                    this.yixin_ = InstantMessage.newBuilder(this.yixin_).mergeFrom(instantMessage).buildPartial();
                }
                this.bitField1_ |= 2;
                return this;
            }

            public Builder clearYixin() {
                this.yixin_ = InstantMessage.getDefaultInstance();
                this.bitField1_ &= -3;
                return this;
            }

            @Override
            public boolean hasWeixin() {
                return (this.bitField1_ & 4) == 4;
            }

            @Override
            public InstantMessage getWeixin() {
                return this.weixin_;
            }

            public Builder setWeixin(InstantMessage instantMessage) {
                if (instantMessage != null) {
                    this.weixin_ = instantMessage;
                    this.bitField1_ |= 4;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setWeixin(InstantMessage.Builder builder) {
                this.weixin_ = builder.build();
                this.bitField1_ |= 4;
                return this;
            }

            /**
             * Same replace-or-merge rule, using weixin's bitField1_ bit 4 (message bit 2).
             */
            public Builder mergeWeixin(InstantMessage instantMessage) {
                if ((this.bitField1_ & 4) != 4 || this.weixin_ == InstantMessage.getDefaultInstance()) {
                    this.weixin_ = instantMessage;
                } else {
                    this.weixin_ = InstantMessage.newBuilder(this.weixin_).mergeFrom(instantMessage).buildPartial();
                }
                this.bitField1_ |= 4;
                return this;
            }

            public Builder clearWeixin() {
                this.weixin_ = InstantMessage.getDefaultInstance();
                this.bitField1_ &= -5;
                return this;
            }

            /**
             * cardSid sits at bitField1_ bit 8 here and bit 4 in the message.
             */
            @Override
            public boolean hasCardSid() {
                return (this.bitField1_ & 8) == 8;
            }

            @Override
            public int getCardSid() {
                return this.cardSid_;
            }

            /**
             * Sets bitField1_ bit 8 even for 0, so writeTo emits field 37.
             */
            public Builder setCardSid(int value) {
                this.bitField1_ |= 8;
                this.cardSid_ = value;
                return this;
            }

            public Builder clearCardSid() {
                this.bitField1_ &= -9;
                this.cardSid_ = 0;
                return this;
            }

            /**
             * cardName sits at bitField1_ bit 16 here and bit 8 in the message.
             */
            @Override
            public boolean hasCardName() {
                return (this.bitField1_ & 16) == 16;
            }

            @Override
            public String getCardName() {
                Object ref = this.cardName_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.cardName_ = s;
                return s;
            }

            @Override
            public ByteString getCardNameBytes() {
                Object ref = this.cardName_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                this.cardName_ = bytes;
                return bytes;
            }

            /**
             * Sets bitField1_ bit 16 and stores the String as is.
             */
            public Builder setCardName(String value) {
                if (value != null) {
                    this.bitField1_ |= 16;
                    this.cardName_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * -17 clears bitField1_ bit 16; the value returns to the shared default's empty
             * string.
             */
            public Builder clearCardName() {
                this.bitField1_ &= -17;
                this.cardName_ = Contact.getDefaultInstance().getCardName();
                return this;
            }

            public Builder setCardNameBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField1_ |= 16;
                    this.cardName_ = byteString;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * timestamp sits at bitField1_ bit 32 here and bit 16 in the message.
             */
            @Override
            public boolean hasTimestamp() {
                return (this.bitField1_ & 32) == 32;
            }

            @Override
            public long getTimestamp() {
                return this.timestamp_;
            }

            /**
             * Stores a 64-bit value, which writeTo emits under field 39 as an int64 varint.
             */
            public Builder setTimestamp(long value) {
                this.bitField1_ |= 32;
                this.timestamp_ = value;
                return this;
            }

            public Builder clearTimestamp() {
                this.bitField1_ &= -33;
                this.timestamp_ = 0;
                return this;
            }

            /**
             * usecard is the highest builder bit, 64 in bitField1_, which becomes 32 in the
             * message.
             */
            @Override
            public boolean hasUsecard() {
                return (this.bitField1_ & 64) == 64;
            }

            @Override
            public boolean getUsecard() {
                return this.usecard_;
            }

            /**
             * Sets bitField1_ bit 64 even for false, so the field counts as present.
             */
            public Builder setUsecard(boolean value) {
                this.bitField1_ |= 64;
                this.usecard_ = value;
                return this;
            }

            /**
             * -65 clears only bitField1_ bit 64; the value returns to false.
             */
            public Builder clearUsecard() {
                this.bitField1_ &= -65;
                this.usecard_ = false;
                return this;
            }
        }
    }

    /**
     * Read-only view implemented by both Contact and Contact.Builder, so code that only reads
     * fields can accept either one. Each has method reports presence, and each getter returns the
     * stored value or its default.
     */
    public interface ContactOrBuilder extends MessageLiteOrBuilder {
        String getBirthday();

        ByteString getBirthdayBytes();

        BloodType getBloodType();

        String getCardName();

        ByteString getCardNameBytes();

        int getCardSid();

        Email getComEmail();

        Website getComPage();

        String getComment();

        ByteString getCommentBytes();

        Constellation getConstellation();

        Phone getEPhone();

        Email getEmail();

        Employed getEmployed();

        boolean getFavorite();

        Phone getFax();

        Gender getGender();

        int getGroupId(int index);

        int getGroupIdCount();

        List<Integer> getGroupIdList();

        Address getHomeAddr();

        Phone getHomeFax();

        Phone getHomeTelephone();

        int getLastSource();

        String getLunarBirthday();

        ByteString getLunarBirthdayBytes();

        Phone getMobilePhone();

        InstantMessage getMsn();

        Name getName();

        Website getPersonPage();

        String getPimContactId();

        ByteString getPimContactIdBytes();

        InstantMessage getQq();

        int getServerId();

        Phone getTelephone();

        long getTimestamp();

        boolean getUsecard();

        int getVersion();

        Phone getVpn();

        InstantMessage getWeixin();

        Address getWorkAddr();

        Email getWorkEmail();

        Phone getWorkFax();

        Phone getWorkMobilePhone();

        Phone getWorkTelephone();

        InstantMessage getYixin();

        boolean hasBirthday();

        boolean hasBloodType();

        boolean hasCardName();

        boolean hasCardSid();

        boolean hasComEmail();

        boolean hasComPage();

        boolean hasComment();

        boolean hasConstellation();

        boolean hasEPhone();

        boolean hasEmail();

        boolean hasEmployed();

        boolean hasFavorite();

        boolean hasFax();

        boolean hasGender();

        boolean hasHomeAddr();

        boolean hasHomeFax();

        boolean hasHomeTelephone();

        boolean hasLastSource();

        boolean hasLunarBirthday();

        boolean hasMobilePhone();

        boolean hasMsn();

        boolean hasName();

        boolean hasPersonPage();

        boolean hasPimContactId();

        boolean hasQq();

        boolean hasServerId();

        boolean hasTelephone();

        boolean hasTimestamp();

        boolean hasUsecard();

        boolean hasVersion();

        boolean hasVpn();

        boolean hasWeixin();

        boolean hasWorkAddr();

        boolean hasWorkEmail();

        boolean hasWorkFax();

        boolean hasWorkMobilePhone();

        boolean hasWorkTelephone();

        boolean hasYixin();
    }

    /**
     * Five-field group record whose presence bits 1 to 16 follow field numbers 1 to 5 in both the
     * message and its builder, so buildPartial copies the bits one to one. It uses the same
     * parsing, lazy-string and size-caching scheme as Contact, without any repeated or sub-message
     * field.
     */
    public static final class Group extends GeneratedMessageLite implements GroupOrBuilder {
        public static final int LAST_SOURCE_FIELD_NUMBER = 5;
        public static final int NAME_FIELD_NUMBER = 3;
        public static final int PIM_GROUP_ID_FIELD_NUMBER = 4;
        public static final int SERVER_ID_FIELD_NUMBER = 1;
        public static final int VERSION_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        /**
         * Group's parse entry points shown here reach this parser, which runs the stream
         * constructor and attaches partial results to any parse exception.
         */
        public static Parser<Group> PARSER = new AbstractParser<Group>() {
            @Override
            public Group parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new Group(codedInputStream, extensionRegistryLite);
            }
        };
        /**
         * Shared empty group, completed by the static initFields call below;
         * Builder.mergeFrom(Group) compares against it by identity.
         */
        private static final Group defaultInstance = new Group(true);
        /**
         * Presence bits: 1 serverId, 2 version, 4 name, 8 pimGroupId, 16 lastSource.
         */
        private int bitField0_;
        private int lastSource_;
        /**
         * Holds a String or a ByteString, converted lazily by getName and getNameBytes.
         */
        private Object name_;
        private Object pimGroupId_;
        private int serverId_;
        private int version_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            // Runs after defaultInstance is built by the constructor that skips field setup,
            // giving it its default values.
            defaultInstance.initFields();
        }

        private Group(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        /**
         * Leaves fields at Java defaults; only defaultInstance is created this way.
         */
        private Group(boolean noInit) {
        }

        public static Group getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Tags 8, 16 and 40 are varints for fields 1, 2 and 5; tags 26 and 34 are length-delimited
         * fields 3 and 4. A field seen twice keeps its last value, and there is no list to freeze,
         * so the failure path only finishes extensions before rethrowing.
         */
        private Group(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            initFields();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 8) {
                            this.bitField0_ |= 1;
                            this.serverId_ = codedInputStream.readInt32();
                        } else if (readTag == 16) {
                            this.bitField0_ |= 2;
                            this.version_ = codedInputStream.readInt32();
                        } else if (readTag == 26) {
                            // Stored as raw bytes, with the presence bit set before the read, so a
                            // failed read leaves the bit on with the default empty string.
                            this.bitField0_ |= 4;
                            this.name_ = codedInputStream.readBytes();
                        } else if (readTag == 34) {
                            this.bitField0_ |= 8;
                            this.pimGroupId_ = codedInputStream.readBytes();
                        } else if (readTag == 40) {
                            this.bitField0_ |= 16;
                            this.lastSource_ = codedInputStream.readInt32();
                        } else if (!parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable t) {
                    // Runs before rethrowing so the partial group attached to the exception is
                    // finished the same way as a complete one.
                    makeExtensionsImmutable();
                    throw t;
                }
            }
            makeExtensionsImmutable();
        }

        @Override
        public Group getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Parser<Group> getParserForType() {
            return PARSER;
        }

        @Override
        public boolean hasServerId() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public int getServerId() {
            return this.serverId_;
        }

        @Override
        public boolean hasVersion() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public int getVersion() {
            return this.version_;
        }

        /**
         * Each has method tests one presence bit in bitField0_; the getter returns the initFields
         * default while the bit is clear.
         */
        @Override
        public boolean hasName() {
            return (this.bitField0_ & 4) == 4;
        }

        /**
         * Caches the decoded String only when isValidUtf8 confirms it, so malformed bytes are
         * decoded again on each call.
         */
        @Override
        public String getName() {
            Object ref = this.name_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString byteString = (ByteString) ref;
            String s = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.name_ = s;
            }
            return s;
        }

        /**
         * Encodes a String once and caches the bytes; writeTo and getSerializedSize read field 3
         * through here.
         */
        @Override
        public ByteString getNameBytes() {
            Object ref = this.name_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) ref);
            this.name_ = bytes;
            return bytes;
        }

        @Override
        public boolean hasPimGroupId() {
            return (this.bitField0_ & 8) == 8;
        }

        /**
         * Same lazy decode-and-cache rule as getName, applied to pimGroupId_.
         */
        @Override
        public String getPimGroupId() {
            Object ref = this.pimGroupId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString byteString = (ByteString) ref;
            String s = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.pimGroupId_ = s;
            }
            return s;
        }

        @Override
        public ByteString getPimGroupIdBytes() {
            Object ref = this.pimGroupId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) ref);
            this.pimGroupId_ = bytes;
            return bytes;
        }

        @Override
        public boolean hasLastSource() {
            return (this.bitField0_ & 16) == 16;
        }

        @Override
        public int getLastSource() {
            return this.lastSource_;
        }

        /**
         * Zero numbers and empty strings, with no presence bits set.
         */
        private void initFields() {
            this.serverId_ = 0;
            this.version_ = 0;
            this.name_ = "";
            this.pimGroupId_ = "";
            this.lastSource_ = 0;
        }

        /**
         * No field is required, so the first call records 1 and every call returns true.
         */
        @Override
        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1) {
                return true;
            }
            if (memoized != -1) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Writes present fields in field-number order 1 to 5, strings through their Bytes
         * accessors.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Fills memoizedSerializedSize before writing, matching Contact's write order.
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeInt32(1, this.serverId_);
            }
            if ((this.bitField0_ & 2) == 2) {
                codedOutputStream.writeInt32(2, this.version_);
            }
            if ((this.bitField0_ & 4) == 4) {
                codedOutputStream.writeBytes(3, getNameBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                codedOutputStream.writeBytes(4, getPimGroupIdBytes());
            }
            if ((this.bitField0_ & 16) == 16) {
                codedOutputStream.writeInt32(5, this.lastSource_);
            }
        }

        /**
         * Adds up each present field's tag plus payload size. Example: serverId 1 costs 1 tag byte
         * + 1 varint byte = 2, and name "ab" costs 1 + 1 length byte + 2 = 4, giving 6.
         */
        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            // Starts from serverId's encoded size when present, otherwise zero.
            int size = (this.bitField0_ & 1) == 1 ? CodedOutputStream.computeInt32Size(1, this.serverId_) + 0 : 0;
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeInt32Size(2, this.version_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeBytesSize(3, getNameBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeBytesSize(4, getPimGroupIdBytes());
            }
            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeInt32Size(5, this.lastSource_);
            }
            // Cached for the life of the message; later calls return the stored total.
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Hands Java serialisation's replacement hook to GeneratedMessageLite unchanged.
         */
        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a complete group through PARSER; malformed input throws
         * InvalidProtocolBufferException.
         */
        public static Group parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static Group parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static Group parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Group parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static Group parseFrom(InputStream inputStream) throws IOException {
            return PARSER.parseFrom(inputStream);
        }

        public static Group parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        /**
         * Reads a varint length prefix, then that many bytes as one group.
         */
        public static Group parseDelimitedFrom(InputStream inputStream) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream);
        }

        public static Group parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        public static Group parseFrom(CodedInputStream codedInputStream) throws IOException {
            return PARSER.parseFrom(codedInputStream);
        }

        public static Group parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        /**
         * Returns an empty builder; toBuilder seeds one from this group.
         */
        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Merges the given group into a new builder, copying only fields whose presence bits are
         * set.
         */
        public static Builder newBuilder(Group group) {
            return newBuilder().mergeFrom(group);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable staging area for a Group; its presence bits match the message's one for one.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Group, Builder> implements GroupOrBuilder {
            /**
             * Same layout as the message: 1 serverId, 2 version, 4 name, 8 pimGroupId, 16
             * lastSource.
             */
            private int bitField0_;
            private int lastSource_;
            private int serverId_;
            private int version_;
            private Object name_ = "";
            private Object pimGroupId_ = "";

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets each field and clears its bit; -2 through -17 are the complements of bits 1
             * through 16.
             */
            @Override
            public Builder clear() {
                super.clear();
                this.serverId_ = 0;
                this.bitField0_ &= -2;
                this.version_ = 0;
                this.bitField0_ &= -3;
                this.name_ = "";
                this.bitField0_ &= -5;
                this.pimGroupId_ = "";
                this.bitField0_ &= -9;
                this.lastSource_ = 0;
                this.bitField0_ &= -17;
                return this;
            }

            /**
             * Snapshots with buildPartial and merges the snapshot into a fresh builder.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Group getDefaultInstanceForType() {
                return Group.getDefaultInstance();
            }

            /**
             * Returns buildPartial's result, since Group has no required fields to check.
             */
            @Override
            public Group build() {
                Group result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Copies every value and translates presence bits. Because the layouts match, each
             * check sets the same bit it reads.
             */
            @Override
            public Group buildPartial() {
                Group group = new Group(this);
                int fromBitField0_ = this.bitField0_;
                // Starts the translated word with serverId's bit 1, or 0 when serverId is unset.
                int toBitField0_ = (fromBitField0_ & 1) != 1 ? 0 : 1;
                group.serverId_ = this.serverId_;
                if ((fromBitField0_ & 2) == 2) {
                    toBitField0_ |= 2;
                }
                group.version_ = this.version_;
                if ((fromBitField0_ & 4) == 4) {
                    toBitField0_ |= 4;
                }
                group.name_ = this.name_;
                if ((fromBitField0_ & 8) == 8) {
                    toBitField0_ |= 8;
                }
                group.pimGroupId_ = this.pimGroupId_;
                if ((fromBitField0_ & 16) == 16) {
                    toBitField0_ |= 16;
                }
                group.lastSource_ = this.lastSource_;
                // Presence is assigned last, after every value has been copied.
                group.bitField0_ = toBitField0_;
                return group;
            }

            /**
             * Copies each field set in the given group. Numbers overwrite through their setters,
             * and strings copy the raw String-or-ByteString reference.
             */
            @Override
            public Builder mergeFrom(Group group) {
                // Merging the shared empty group changes nothing, so it returns at once.
                if (group == Group.getDefaultInstance()) {
                    return this;
                }
                if (group.hasServerId()) {
                    setServerId(group.getServerId());
                }
                if (group.hasVersion()) {
                    setVersion(group.getVersion());
                }
                if (group.hasName()) {
                    // Copies the stored reference without decoding; name's bit is 4 in both
                    // layouts.
                    this.bitField0_ |= 4;
                    this.name_ = group.name_;
                }
                if (group.hasPimGroupId()) {
                    // Same raw-reference copy for pimGroupId under bit 8.
                    this.bitField0_ |= 8;
                    this.pimGroupId_ = group.pimGroupId_;
                }
                if (group.hasLastSource()) {
                    setLastSource(group.getLastSource());
                }
                return this;
            }

            /**
             * No field is required, so a builder in any state counts as initialised.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a whole group and merges it into this builder. On failure, it merges the
             * partial group from the exception before rethrowing.
             */
            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Group group;
                Group unfinished = null;
                try {
                    try {
                        group = Group.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        unfinished = (Group) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable t) {
                    // Keeps the fields read before the error in this builder, so a caller that
                    // catches the exception can still build from them.
                    if (unfinished != null) {
                        mergeFrom(unfinished);
                    }
                    throw t;
                }
                if (group != null) {
                    mergeFrom(group);
                }
                return this;
            }

            @Override
            public boolean hasServerId() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public int getServerId() {
                return this.serverId_;
            }

            /**
             * Sets bit 1 even for 0, so the field is present and written.
             */
            public Builder setServerId(int value) {
                this.bitField0_ |= 1;
                this.serverId_ = value;
                return this;
            }

            /**
             * -2 clears bit 1 and the value returns to 0.
             */
            public Builder clearServerId() {
                this.bitField0_ &= -2;
                this.serverId_ = 0;
                return this;
            }

            @Override
            public boolean hasVersion() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public int getVersion() {
                return this.version_;
            }

            public Builder setVersion(int value) {
                this.bitField0_ |= 2;
                this.version_ = value;
                return this;
            }

            public Builder clearVersion() {
                this.bitField0_ &= -3;
                this.version_ = 0;
                return this;
            }

            @Override
            public boolean hasName() {
                return (this.bitField0_ & 4) == 4;
            }

            /**
             * Caches the decoded String whatever the byte validity, unlike the message's getName.
             */
            @Override
            public String getName() {
                Object ref = this.name_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.name_ = s;
                return s;
            }

            /**
             * Returns stored bytes, or encodes the String once and caches the result.
             */
            @Override
            public ByteString getNameBytes() {
                Object ref = this.name_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                this.name_ = bytes;
                return bytes;
            }

            /**
             * Null is rejected with NullPointerException; otherwise it sets bit 4 and stores the
             * String.
             */
            public Builder setName(String value) {
                if (value != null) {
                    this.bitField0_ |= 4;
                    this.name_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Clears bit 4 and restores the empty string taken from the shared default group.
             */
            public Builder clearName() {
                this.bitField0_ &= -5;
                this.name_ = Group.getDefaultInstance().getName();
                return this;
            }

            /**
             * Stores bytes under bit 4 without checking UTF-8.
             */
            public Builder setNameBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 4;
                    this.name_ = byteString;
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public boolean hasPimGroupId() {
                return (this.bitField0_ & 8) == 8;
            }

            /**
             * Same decode-and-cache rule as the builder's getName, applied to pimGroupId_.
             */
            @Override
            public String getPimGroupId() {
                Object ref = this.pimGroupId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.pimGroupId_ = s;
                return s;
            }

            @Override
            public ByteString getPimGroupIdBytes() {
                Object ref = this.pimGroupId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                this.pimGroupId_ = bytes;
                return bytes;
            }

            /**
             * Null is rejected; otherwise it sets bit 8 and stores the String.
             */
            public Builder setPimGroupId(String value) {
                if (value != null) {
                    this.bitField0_ |= 8;
                    this.pimGroupId_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Clears bit 8 and restores the shared default's empty string.
             */
            public Builder clearPimGroupId() {
                this.bitField0_ &= -9;
                this.pimGroupId_ = Group.getDefaultInstance().getPimGroupId();
                return this;
            }

            /**
             * Stores bytes under bit 8 without checking UTF-8.
             */
            public Builder setPimGroupIdBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 8;
                    this.pimGroupId_ = byteString;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * lastSource uses bit 16 in both the builder and the message.
             */
            @Override
            public boolean hasLastSource() {
                return (this.bitField0_ & 16) == 16;
            }

            @Override
            public int getLastSource() {
                return this.lastSource_;
            }

            /**
             * Sets bit 16 even for 0, so field 5 is written.
             */
            public Builder setLastSource(int value) {
                this.bitField0_ |= 16;
                this.lastSource_ = value;
                return this;
            }

            /**
             * -17 clears bit 16 and the value returns to 0.
             */
            public Builder clearLastSource() {
                this.bitField0_ &= -17;
                this.lastSource_ = 0;
                return this;
            }
        }
    }

    /**
     * Read-only view implemented by both Group and Group.Builder; each has method reports
     * presence, and each getter returns the stored value or its default.
     */
    public interface GroupOrBuilder extends MessageLiteOrBuilder {
        int getLastSource();

        String getName();

        ByteString getNameBytes();

        String getPimGroupId();

        ByteString getPimGroupIdBytes();

        int getServerId();

        int getVersion();

        boolean hasLastSource();

        boolean hasName();

        boolean hasPimGroupId();

        boolean hasServerId();

        boolean hasVersion();
    }
}
