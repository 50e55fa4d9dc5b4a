/*
 * Defines five protobuf-lite message types for a splash-screen exchange: a request that carries
 * device details and a repeated JobItem list, a response that carries repeated Splash and
 * NewSplash entries, a NewSplash that wraps one Splash, a Splash that holds image bytes and two
 * repeated URL lists, and a JobItem that holds a server id and a timestamp. Each type has an
 * immutable message class, a mutable Builder and a read-only OrBuilder interface that both of them
 * implement. Data comes in through the static PARSER, whose private stream constructor reads
 * tagged fields, or through a Builder, whose buildPartial copies its values and a remapped
 * presence mask into a new message. Builders share list objects with the messages they build or
 * merge, and copy a list before they first change it.
 */
package dalvavex.proto.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import dalvavex.proto.BaseTypeProto;

/**
 * 获取闪屏信息
 *
 */
public final class GetSplashProto {
    /**
     * The private constructor keeps the outer holder from being instantiated from outside. It only
     * groups the nested message, builder and interface types.
     */
    private GetSplashProto() {}
    /**
     * The body is empty, so this call adds nothing to the registry it is given. The parsing
     * constructors below still take a registry and forward it to parseUnknownField and to nested
     * readMessage calls.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
    /**
     * <pre>
     * 获取闪屏请求参数（除已有其他请求结构中的部分）
     * </pre>
     *
     * Protobuf type {@code dalvavex.GetSplashRequest}
     */
    public static final class GetSplashRequest extends
            GeneratedMessageLite implements
            GetSplashRequestOrBuilder {
        // Use GetSplashRequest.newBuilder() to construct.
        private GetSplashRequest(GeneratedMessageLite.Builder builder) {
            // Only Builder.buildPartial calls this constructor. buildPartial assigns every field
            // directly after the constructor returns, so no builder state is copied here.
            super(builder);

        }
        /**
         * Leaves every field at its Java default, so references are null. The static initializer
         * calls initFields right after, which turns this object into the shared default instance.
         */
        private GetSplashRequest(boolean noInit) {
        }

        /**
         * The shared empty request. Builder.mergeFrom compares against it by identity to skip
         * work, and the Builder's clear methods for string fields read their empty defaults from
         * it.
         */
        private static final GetSplashRequest defaultInstance;
        public static GetSplashRequest getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Returns the same shared instance as getDefaultInstance. The protobuf runtime uses it
         * when it needs an empty value of this type.
         */
        public GetSplashRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        // Reads the message fields from the wire format.
        private GetSplashRequest(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Defaults are set first. A field that is missing from the stream then reads as an
            // empty string, zero, false, ANDROID or an empty list, not null.
            initFields();
            // Records which repeated lists this constructor has replaced with its own ArrayList.
            // It is kept apart from bitField0_ because the finally block needs it to decide
            // whether to wrap the list, and in bitField0_ the bit 0x400 already means requestFlag
            // is present.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns (fieldNumber << 3) | wireType, or 0 at the end of input. For
                    // example, mobileNum is field 1 with wire type 2 (length-delimited), giving
                    // 1*8+2 = 10, and jobServerId is field 5 with wire type 0 (varint), giving 40.
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 means the input is exhausted, so the loop stops and the message
                        // keeps whatever was read.
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // The presence bit is set before the value is stored. hasMobileNum
                            // then reports true even when the sender wrote an empty string.
                            bitField0_ |= 0x00000001;
                            // The string is kept as the raw ByteString it was read as.
                            // getMobileNum decodes it on first use and caches the result only when
                            // the bytes are valid UTF-8.
                            mobileNum_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            // Tag 18 is field 2 (imsi), length-delimited: 2*8+2. Like the other
                            // string fields, it is stored undecoded.
                            bitField0_ |= 0x00000002;
                            imsi_ = input.readBytes();
                            break;
                        }
                        case 26: {
                            // Tag 26 is field 3: 3*8+2. The value is stored as bytes with presence
                            // bit 0x4.
                            bitField0_ |= 0x00000004;
                            mobileManufacturer_ = input.readBytes();
                            break;
                        }
                        case 34: {
                            // Tag 34 is field 4: 4*8+2. The value is stored as bytes with presence
                            // bit 0x8.
                            bitField0_ |= 0x00000008;
                            mobileType_ = input.readBytes();
                            break;
                        }
                        case 40: {
                            bitField0_ |= 0x00000010;
                            // readInt32 reads a varint and keeps its low 32 bits, so a negative
                            // number written as a 10-byte varint comes back as the same negative
                            // int.
                            jobServerId_ = input.readInt32();
                            break;
                        }
                        case 48: {
                            bitField0_ |= 0x00000020;
                            // Tag 48 is field 6 with varint wire type (6*8+0). The full 64-bit
                            // value is kept.
                            timestamp_ = input.readInt64();
                            break;
                        }
                        case 56: {
                            bitField0_ |= 0x00000040;
                            // Tags 56 and 64 are fields 7 and 8 as varints. Each screen dimension
                            // gets its own presence bit, so width can be present without height.
                            screenWidth_ = input.readInt32();
                            break;
                        }
                        case 64: {
                            bitField0_ |= 0x00000080;
                            screenHeight_ = input.readInt32();
                            break;
                        }
                        case 72: {
                            // readEnum yields the wire number, and Platform.valueOf maps it to a
                            // constant. When valueOf returns null the value is dropped: platform_
                            // keeps ANDROID from initFields and bit 0x100 stays clear, so
                            // hasPlatform is false.
                            BaseTypeProto.Platform value = BaseTypeProto.Platform.valueOf(input.readEnum());
                            if (value != null) {
                                bitField0_ |= 0x00000100;
                                platform_ = value;
                            }
                            break;
                        }
                        case 80: {
                            bitField0_ |= 0x00000200;
                            // Tag 80 is field 10 as a varint. readBool treats any non-zero varint
                            // as true.
                            needResize_ = input.readBool();
                            break;
                        }
                        case 90: {
                            // The first jobItems entry replaces the immutable empty list set by
                            // initFields with a private ArrayList. The bit in mutable_bitField0_
                            // stops later entries from replacing the list again.
                            if (!((mutable_bitField0_ & 0x00000400) == 0x00000400)) {
                                jobItems_ = new java.util.ArrayList<JobItem>();
                                mutable_bitField0_ |= 0x00000400;
                            }
                            // Each tag-90 record (field 11, length-delimited) holds one nested
                            // JobItem, parsed by JobItem.PARSER with the same registry. Repeated
                            // tags append in stream order.
                            jobItems_.add(input.readMessage(JobItem.PARSER, extensionRegistry));
                            break;
                        }
                        case 96: {
                            // requestFlag is field 12 but uses bit 0x400 in the message mask, the
                            // next free bit after needResize, because the repeated jobItems field
                            // has no presence bit in the message.
                            bitField0_ |= 0x00000400;
                            requestFlag_ = input.readInt32();
                            break;
                        }
                        default: {
                            // Unknown tags go to parseUnknownField. A false return, for example
                            // for an end-group tag, ends the loop the same way tag 0 does.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // The partly filled message is attached to the exception. Builder.mergeFrom can
                // then still merge the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Any other I/O failure is rethrown as the protobuf exception type, again carrying
                // the partial message, so callers handle a single exception type.
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // This runs on success and on failure, so any list this constructor built is
                // wrapped read-only before the message can be seen from outside.
                if (((mutable_bitField0_ & 0x00000400) == 0x00000400)) {
                    jobItems_ = java.util.Collections.unmodifiableList(jobItems_);
                }
                // The base-class step that freezes extension state. It runs on every exit path,
                // together with the list wrapping above.
                makeExtensionsImmutable();
            }
        }

        /**
         * Presence bits of the request: 0x1 mobileNum, 0x2 imsi, 0x4 mobileManufacturer, 0x8
         * mobileType, 0x10 jobServerId, 0x20 timestamp, 0x40 screenWidth, 0x80 screenHeight, 0x100
         * platform, 0x200 needResize, 0x400 requestFlag. writeTo and getSerializedSize test these
         * bits, not the field values.
         */
        private int bitField0_;
        // optional string mobileNum = 1;
        public static final int MOBILE_NUM_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString. The two getters below swap the stored form so
         * each view is computed at most once per swap.
         */
        private Object mobileNum_;
        /**
         * <pre>
         * 用户手机
         * </pre>
         *
         * <code>optional string mobileNum = 1;</code>
         */
        public boolean hasMobileNum() {
            // Reports whether the field was on the wire or set on the builder. An explicitly set
            // empty string still counts as present.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <pre>
         * 用户手机
         * </pre>
         *
         * <code>optional string mobileNum = 1;</code>
         */
        public String getMobileNum() {
            // The fast path returns a String that is already cached. Otherwise the bytes from
            // parsing are decoded.
            Object ref = mobileNum_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                // The decoded String replaces the bytes only when they are valid UTF-8. Invalid
                // bytes are decoded again on every call but keep their exact form for
                // getMobileNumBytes and writeTo.
                if (bs.isValidUtf8()) {
                    mobileNum_ = s;
                }
                return s;
            }
        }
        /**
         * <pre>
         * 用户手机
         * </pre>
         *
         * <code>optional string mobileNum = 1;</code>
         */
        public ByteString
        getMobileNumBytes() {
            // writeTo and getSerializedSize call this. A String value is encoded once and the
            // ByteString is stored back, so later size and write passes reuse the same bytes.
            Object ref = mobileNum_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                mobileNum_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string imsi = 2;
        public static final int IMSI_FIELD_NUMBER = 2;
        private Object imsi_;
        /**
         * <code>optional string imsi = 2;</code>
         */
        public boolean hasImsi() {
            // Tests bit 0x2, which parsing sets for tag 18 and buildPartial copies from the
            // builder's setImsi or setImsiBytes.
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional string imsi = 2;</code>
         */
        public String getImsi() {
            // The cache rules are the same as for mobileNum. A ByteString from the wire becomes a
            // String here only if it decodes as valid UTF-8.
            Object ref = imsi_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    imsi_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string imsi = 2;</code>
         */
        public ByteString
        getImsiBytes() {
            // When the field currently holds a String, it is encoded to UTF-8 once and stored
            // back. Later calls return that ByteString directly.
            Object ref = imsi_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                imsi_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string mobileManufacturer = 3;
        public static final int MOBILE_MANUFACTURER_FIELD_NUMBER = 3;
        private Object mobileManufacturer_;
        /**
         * <pre>
         * 手机制造商名称
         * </pre>
         *
         * <code>optional string mobileManufacturer = 3;</code>
         */
        public boolean hasMobileManufacturer() {
            // Tests bit 0x4. An absent field still returns the empty string from
            // getMobileManufacturer, so use this check to tell absent from empty.
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <pre>
         * 手机制造商名称
         * </pre>
         *
         * <code>optional string mobileManufacturer = 3;</code>
         */
        public String getMobileManufacturer() {
            // Decoding is lazy: parsing leaves a ByteString, and the first call here turns it into
            // a String. The String is cached only for valid UTF-8.
            Object ref = mobileManufacturer_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    mobileManufacturer_ = s;
                }
                return s;
            }
        }
        /**
         * <pre>
         * 手机制造商名称
         * </pre>
         *
         * <code>optional string mobileManufacturer = 3;</code>
         */
        public ByteString
        getMobileManufacturerBytes() {
            // This is the byte view that serialization uses. It caches the UTF-8 encoding of a
            // String value in place of the String.
            Object ref = mobileManufacturer_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                mobileManufacturer_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string mobileType = 4;
        public static final int MOBILE_TYPE_FIELD_NUMBER = 4;
        private Object mobileType_;
        /**
         * <code>optional string mobileType = 4;</code>
         */
        public boolean hasMobileType() {
            // Tests bit 0x8, set by tag 34 when parsing or copied from the builder.
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         * <code>optional string mobileType = 4;</code>
         */
        public String getMobileType() {
            // A String is returned as is. A ByteString is decoded, and the field keeps the String
            // only when the bytes are valid UTF-8.
            Object ref = mobileType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    mobileType_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string mobileType = 4;</code>
         */
        public ByteString
        getMobileTypeBytes() {
            // Converts a String value to bytes once and caches them for later writeTo calls.
            Object ref = mobileType_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                mobileType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional int32 jobServerId = 5;
        public static final int JOB_SERVER_ID_FIELD_NUMBER = 5;
        private int jobServerId_;
        /**
         * <pre>
         * 获取闪屏请求处理的jobserverid
         * </pre>
         *
         * <code>optional int32 jobServerId = 5;</code>
         */
        public boolean hasJobServerId() {
            // Tests bit 0x10. getJobServerId returns 0 both when the field is absent and when 0
            // was sent, and this check tells the two apart.
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        /**
         * <pre>
         * 获取闪屏请求处理的jobserverid
         * </pre>
         *
         * <code>optional int32 jobServerId = 5;</code>
         */
        public int getJobServerId() {
            return jobServerId_;
        }

        // optional int64 timestamp = 6;
        public static final int TIMESTAMP_FIELD_NUMBER = 6;
        private long timestamp_;
        /**
         * <pre>
         * 获取闪屏请求处理的时间戳
         * </pre>
         *
         * <code>optional int64 timestamp = 6;</code>
         */
        public boolean hasTimestamp() {
            // Tests bit 0x20, set for tag 48 or by Builder.setTimestamp.
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        /**
         * <pre>
         * 获取闪屏请求处理的时间戳
         * </pre>
         *
         * <code>optional int64 timestamp = 6;</code>
         */
        public long getTimestamp() {
            return timestamp_;
        }

        // optional int32 screenWidth = 7;
        public static final int SCREEN_WIDTH_FIELD_NUMBER = 7;
        private int screenWidth_;
        /**
         * <pre>
         * 屏幕宽度
         * </pre>
         *
         * <code>optional int32 screenWidth = 7;</code>
         */
        public boolean hasScreenWidth() {
            // Tests bit 0x40. An unset width reads as 0 from getScreenWidth.
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        /**
         * <pre>
         * 屏幕宽度
         * </pre>
         *
         * <code>optional int32 screenWidth = 7;</code>
         */
        public int getScreenWidth() {
            return screenWidth_;
        }

        // optional int32 screenHeight = 8;
        public static final int SCREEN_HEIGHT_FIELD_NUMBER = 8;
        private int screenHeight_;
        /**
         * <pre>
         * 屏幕高度
         * </pre>
         *
         * <code>optional int32 screenHeight = 8;</code>
         */
        public boolean hasScreenHeight() {
            // Tests bit 0x80. It is independent of screenWidth's bit, so either dimension can be
            // present alone.
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }
        /**
         * <pre>
         * 屏幕高度
         * </pre>
         *
         * <code>optional int32 screenHeight = 8;</code>
         */
        public int getScreenHeight() {
            return screenHeight_;
        }

        // optional .dalvavex.Platform platform = 9;
        public static final int PLATFORM_FIELD_NUMBER = 9;
        private BaseTypeProto.Platform platform_;
        /**
         * <code>optional .dalvavex.Platform platform = 9;</code>
         */
        public boolean hasPlatform() {
            // Tests bit 0x100. It is false both when the field is missing and when the wire
            // carried an enum number that valueOf did not recognize.
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }
        /**
         * <code>optional .dalvavex.Platform platform = 9;</code>
         */
        public BaseTypeProto.Platform getPlatform() {
            // Returns ANDROID when the field is absent, because initFields and
            // Builder.clearPlatform both use that default.
            return platform_;
        }

        // optional bool needResize = 10;
        public static final int NEED_RESIZE_FIELD_NUMBER = 10;
        private boolean needResize_;
        /**
         * <pre>
         * 是否需要调整
         * </pre>
         *
         * <code>optional bool needResize = 10;</code>
         */
        public boolean hasNeedResize() {
            // Tests bit 0x200. getNeedResize returns false for an absent field and for an explicit
            // false.
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }
        /**
         * <pre>
         * 是否需要调整
         * </pre>
         *
         * <code>optional bool needResize = 10;</code>
         */
        public boolean getNeedResize() {
            return needResize_;
        }

        // repeated .dalvavex.JobItem jobItems = 11;
        public static final int JOB_ITEMS_FIELD_NUMBER = 11;
        /**
         * Either Collections.emptyList, an unmodifiable wrapper made by the parsing constructor or
         * by buildPartial, or a list adopted from another message by Builder.mergeFrom.
         */
        private java.util.List<JobItem> jobItems_;
        /**
         * <pre>
         * 该见面闪屏的jobItem信息
         * </pre>
         *
         * <code>repeated .dalvavex.JobItem jobItems = 11;</code>
         */
        public java.util.List<JobItem> getJobItemsList() {
            // Returns the stored list itself, not a copy. Every path shown stores either an
            // unmodifiable wrapper or an empty list, so callers cannot add to it.
            return jobItems_;
        }
        /**
         * <pre>
         * 该见面闪屏的jobItem信息
         * </pre>
         *
         * <code>repeated .dalvavex.JobItem jobItems = 11;</code>
         */
        public java.util.List<? extends JobItemOrBuilder>
        getJobItemsOrBuilderList() {
            // Returns the same list object typed by the read-only interface. This works because
            // JobItem implements JobItemOrBuilder.
            return jobItems_;
        }
        /**
         * <pre>
         * 该见面闪屏的jobItem信息
         * </pre>
         *
         * <code>repeated .dalvavex.JobItem jobItems = 11;</code>
         */
        public int getJobItemsCount() {
            // The count is 0 for a message with no tag-90 records, because initFields installs an
            // empty list.
            return jobItems_.size();
        }
        /**
         * <pre>
         * 该见面闪屏的jobItem信息
         * </pre>
         *
         * <code>repeated .dalvavex.JobItem jobItems = 11;</code>
         */
        public JobItem getJobItems(int index) {
            // Indexes into the stored list. An index below 0 or at getJobItemsCount() or above
            // throws IndexOutOfBoundsException.
            return jobItems_.get(index);
        }
        /**
         * <pre>
         * 该见面闪屏的jobItem信息
         * </pre>
         *
         * <code>repeated .dalvavex.JobItem jobItems = 11;</code>
         */
        public JobItemOrBuilder getJobItemsOrBuilder(
                int index) {
            // Same element as getJobItems, typed as the read-only interface.
            return jobItems_.get(index);
        }

        // optional int32 requestFlag = 12;
        public static final int REQUEST_FLAG_FIELD_NUMBER = 12;
        private int requestFlag_;
        /**
         * <pre>
         * 请求标志
         * </pre>
         *
         * <code>optional int32 requestFlag = 12;</code>
         */
        public boolean hasRequestFlag() {
            // Tests message bit 0x400. The builder keeps this flag in bit 0x800, and buildPartial
            // maps it across.
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }
        /**
         * <pre>
         * 请求标志
         * </pre>
         *
         * <code>optional int32 requestFlag = 12;</code>
         */
        public int getRequestFlag() {
            return requestFlag_;
        }

        /**
         * Sets the value each field reads as when absent. The stream constructor and the default
         * instance's static initializer both run this, and the default instance's string defaults
         * are what the Builder's clear methods copy back.
         */
        private void initFields() {
            mobileNum_ = "";
            imsi_ = "";
            mobileManufacturer_ = "";
            mobileType_ = "";
            jobServerId_ = 0;
            timestamp_ = 0L;
            screenWidth_ = 0;
            screenHeight_ = 0;
            // The enum default is the constant ANDROID, not null. Serialization still skips the
            // field unless bit 0x100 is set.
            platform_ = BaseTypeProto.Platform.ANDROID;
            needResize_ = false;
            // The shared immutable empty list. Any add goes through the parsing constructor or the
            // Builder, and both replace it with their own ArrayList first.
            jobItems_ = java.util.Collections.emptyList();
            requestFlag_ = 0;
        }
        /**
         * -1 means not computed yet, 0 means false, 1 means true. Caching is valid because a built
         * message does not change.
         */
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            // No field is checked, so the first call stores 1 and every call returns true.
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Computes and caches this message's size first. Through computeMessageSize, this also
            // computes and caches each JobItem's size, which writeMessage then reuses for the
            // length prefixes.
            getSerializedSize();
            // Fields are emitted in field-number order, each only when its presence bit is set. A
            // field that was never set adds no bytes, even if its value is non-default.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getMobileNumBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getImsiBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getMobileManufacturerBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(4, getMobileTypeBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeInt32(5, jobServerId_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeInt64(6, timestamp_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeInt32(7, screenWidth_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeInt32(8, screenHeight_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                // The enum is written by its protocol number (getNumber), not by its Java ordinal.
                output.writeEnum(9, platform_.getNumber());
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeBool(10, needResize_);
            }
            // The repeated field has no presence bit: each element is written as its own tag-11
            // length-delimited record, and an empty list writes nothing.
            for (int i = 0; i < jobItems_.size(); i++) {
                output.writeMessage(11, jobItems_.get(i));
            }
            // requestFlag is written last because it is field 12. Its presence uses message bit
            // 0x400.
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.writeInt32(12, requestFlag_);
            }
        }

        /**
         * -1 until the first call. After that the stored total is returned, which is valid because
         * the fields of a built message do not change.
         */
        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Sizes are summed from zero in the same order and under the same bit tests as
            // writeTo, so the two must be changed together.
            size = 0;
            // Example: mobileNum set to the three bytes "abc" costs 1 tag byte + 1 length byte + 3
            // data bytes = 5, so a message with only that field reports 5.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(1, getMobileNumBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(2, getImsiBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(3, getMobileManufacturerBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(4, getMobileTypeBytes());
            }
            // computeInt32Size counts the tag plus the varint. Negative values are sign-extended
            // to 10 varint bytes, so jobServerId = -1 adds 11 bytes, while 5 adds 2.
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(5, jobServerId_);
            }
            // A 64-bit varint takes 1 to 10 bytes. For example, timestamp 300 needs 2 varint bytes
            // plus 1 tag byte, so it adds 3.
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(6, timestamp_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(7, screenWidth_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(8, screenHeight_);
            }
            // Sized by the enum's wire number, matching the value that writeTo emits.
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(9, platform_.getNumber());
            }
            // A bool always costs 2 bytes when present: 1 tag byte and 1 value byte.
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBoolSize(10, needResize_);
            }
            // Each element adds its tag, its length prefix and its own size. Example: two JobItems
            // with no fields set each cost 1 + 1 + 0 = 2, so the list adds 4.
            for (int i = 0; i < jobItems_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(11, jobItems_.get(i));
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(12, requestFlag_);
            }
            // Stored before returning, so the call at the start of writeTo and later callers skip
            // the recomputation.
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            // Delegates the serialization-replacement hook to the base class without any change of
            // its own.
            return super.writeReplace();
        }

        public static GetSplashRequest parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Each parseFrom variant delegates to PARSER. The inherited parser methods run the
            // stream constructor and then check isInitialized, which always passes for this type.
            return PARSER.parseFrom(data);
        }
        public static GetSplashRequest parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Same as the ByteString form, but forwards the registry to parseUnknownField and to
            // the nested JobItem parsing.
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static GetSplashRequest parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Parses a whole byte array as one request. Trailing bytes are not allowed to belong
            // to another message.
            return PARSER.parseFrom(data);
        }
        public static GetSplashRequest parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static GetSplashRequest parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Reads the stream to its end as a single message. Use parseDelimitedFrom when several
            // messages share one stream.
            return PARSER.parseFrom(input);
        }
        public static GetSplashRequest parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        public static GetSplashRequest parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Reads a varint length prefix, then parses exactly that many bytes. If the stream is
            // already at its end, the result is null.
            return PARSER.parseDelimitedFrom(input);
        }
        public static GetSplashRequest parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        public static GetSplashRequest parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            // Parses from a CodedInputStream the caller already holds, continuing from its current
            // position.
            return PARSER.parseFrom(input);
        }
        public static GetSplashRequest parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Returns a fresh Builder with every field at its declared default and every presence bit
         * clear.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Creates a builder and merges the prototype into it. Only the prototype's present fields
         * and non-empty lists are carried over.
         */
        public static Builder newBuilder(GetSplashRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        /**
         * The builder starts sharing this message's string objects and lists. The lists are copied
         * only when the builder changes them, so this message is left untouched.
         */
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * <pre>
         * 获取闪屏请求参数（除已有其他请求结构中的部分）
         * </pre>
         *
         * Protobuf type {@code dalvavex.GetSplashRequest}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        GetSplashRequest, Builder>
                implements
                GetSplashRequestOrBuilder {
            // Construct using GetSplashProto.GetSplashRequest.newBuilder()
            private Builder() {
                // The hook is empty for this lite type. All builder fields take their initializer
                // values.
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }
            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets each field to the value initFields uses and clears its bit. requestFlag
             * clears builder bit 0x800, because 0x400 in the builder marks jobItems_ as a list
             * this builder owns.
             */
            public Builder clear() {
                super.clear();
                mobileNum_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                imsi_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                mobileManufacturer_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                mobileType_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                jobServerId_ = 0;
                bitField0_ = (bitField0_ & ~0x00000010);
                timestamp_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000020);
                screenWidth_ = 0;
                bitField0_ = (bitField0_ & ~0x00000040);
                screenHeight_ = 0;
                bitField0_ = (bitField0_ & ~0x00000080);
                platform_ = BaseTypeProto.Platform.ANDROID;
                bitField0_ = (bitField0_ & ~0x00000100);
                needResize_ = false;
                bitField0_ = (bitField0_ & ~0x00000200);
                jobItems_ = java.util.Collections.emptyList();
                // With bit 0x400 cleared, the next jobItems change copies the empty list into a
                // new ArrayList instead of writing into Collections.emptyList.
                bitField0_ = (bitField0_ & ~0x00000400);
                requestFlag_ = 0;
                bitField0_ = (bitField0_ & ~0x00000800);
                return this;
            }

            public Builder clone() {
                // Builds a partial message and merges it into a new builder. buildPartial gives up
                // list ownership first, so the clone and this builder share lists until one of
                // them changes its list.
                return create().mergeFrom(buildPartial());
            }

            public GetSplashRequest getDefaultInstanceForType() {
                // The Builder reports the shared default request, the same instance the message
                // class returns.
                return GetSplashRequest.getDefaultInstance();
            }

            public GetSplashRequest build() {
                // build differs from buildPartial only by the isInitialized check. For this type
                // the check passes, so build never throws here.
                GetSplashRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies every field value into a new message whether or not it is present. The
             * message's presence mask is then rebuilt one bit at a time from the builder's mask.
             */
            public GetSplashRequest buildPartial() {
                GetSplashRequest result = new GetSplashRequest(this);
                // Snapshot of the builder mask taken before the list step below clears bit 0x400
                // in the live bitField0_.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // The stored object is shared, whether String or ByteString. Strings and
                // ByteStrings are immutable, so no copy is needed.
                result.mobileNum_ = mobileNum_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.imsi_ = imsi_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.mobileManufacturer_ = mobileManufacturer_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.mobileType_ = mobileType_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.jobServerId_ = jobServerId_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.timestamp_ = timestamp_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.screenWidth_ = screenWidth_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.screenHeight_ = screenHeight_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.platform_ = platform_;
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000200;
                }
                result.needResize_ = needResize_;
                // If this builder owns its list, the list is wrapped read-only and ownership is
                // dropped. The next addJobItems then copies the list instead of changing the one
                // the new message holds.
                if (((bitField0_ & 0x00000400) == 0x00000400)) {
                    jobItems_ = java.util.Collections.unmodifiableList(jobItems_);
                    bitField0_ = (bitField0_ & ~0x00000400);
                }
                // The message gets either that wrapper or the empty or adopted list this builder
                // already held. None of these can be changed through the message.
                result.jobItems_ = jobItems_;
                // Builder bit 0x800 (requestFlag) becomes message bit 0x400. For example, a
                // builder mask of 0x801, meaning mobileNum and requestFlag are set, yields a
                // message mask of 0x401.
                if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
                    to_bitField0_ |= 0x00000400;
                }
                result.requestFlag_ = requestFlag_;
                // The remapped mask is stored last. Fields whose bits are clear still hold copied
                // values, but writeTo skips them.
                result.bitField0_ = to_bitField0_;
                return result;
            }

            public Builder mergeFrom(GetSplashRequest other) {
                // Merging the shared default instance changes nothing, so it returns early on an
                // identity match.
                if (other == GetSplashRequest.getDefaultInstance()) return this;
                // Each present field of other overwrites this builder's value. Absent fields leave
                // this builder's value untouched.
                if (other.hasMobileNum()) {
                    bitField0_ |= 0x00000001;
                    // Copies other's internal field directly, so a ByteString that was never
                    // decoded stays undecoded and getMobileNum does not run during a merge.
                    mobileNum_ = other.mobileNum_;

                }
                if (other.hasImsi()) {
                    bitField0_ |= 0x00000002;
                    imsi_ = other.imsi_;

                }
                if (other.hasMobileManufacturer()) {
                    bitField0_ |= 0x00000004;
                    mobileManufacturer_ = other.mobileManufacturer_;

                }
                if (other.hasMobileType()) {
                    bitField0_ |= 0x00000008;
                    mobileType_ = other.mobileType_;

                }
                if (other.hasJobServerId()) {
                    // Scalar fields go through their setters, which also set the matching builder
                    // bit.
                    setJobServerId(other.getJobServerId());
                }
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                if (other.hasScreenWidth()) {
                    setScreenWidth(other.getScreenWidth());
                }
                if (other.hasScreenHeight()) {
                    setScreenHeight(other.getScreenHeight());
                }
                if (other.hasPlatform()) {
                    // Only reached when other.hasPlatform() is true, so getPlatform returns a
                    // non-null constant and setPlatform's null check passes.
                    setPlatform(other.getPlatform());
                }
                if (other.hasNeedResize()) {
                    setNeedResize(other.getNeedResize());
                }
                // Lists append rather than replace. When this list is empty it adopts other's list
                // object and drops ownership, so the first later change copies it. Merging a
                // message with two items into an empty builder gives two; merging it again copies
                // and gives four.
                if (!other.jobItems_.isEmpty()) {
                    if (jobItems_.isEmpty()) {
                        jobItems_ = other.jobItems_;
                        bitField0_ = (bitField0_ & ~0x00000400);
                    } else {
                        ensureJobItemsIsMutable();
                        jobItems_.addAll(other.jobItems_);
                    }

                }
                // requestFlag is merged after the list. Its setter sets builder bit 0x800.
                if (other.hasRequestFlag()) {
                    setRequestFlag(other.getRequestFlag());
                }
                return this;
            }

            /**
             * There are no required fields, so the builder check returns true without looking at
             * any field.
             */
            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // null means nothing was parsed. It stays null if parsePartialFrom throws an
                // exception that carries no partial message.
                GetSplashRequest parsedMessage = null;
                try {
                    // parsePartialFrom skips the initialization check that parseFrom applies.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // On a parse error the partial message from the exception is kept, so the
                    // finally block merges the fields read before the failure, and the exception
                    // is then rethrown.
                    parsedMessage = (GetSplashRequest) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        // Merging happens in finally, so it covers both the success and the error
                        // path.
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Builder mask: 0x1 to 0x200 mean the same fields as in the message, 0x400 means
             * jobItems_ is an ArrayList this builder owns, and 0x800 means requestFlag is set.
             */
            private int bitField0_;

            // optional string mobileNum = 1;
            private Object mobileNum_ = "";
            /**
             * <pre>
             * 用户手机
             * </pre>
             *
             * <code>optional string mobileNum = 1;</code>
             */
            public boolean hasMobileNum() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <pre>
             * 用户手机
             * </pre>
             *
             * <code>optional string mobileNum = 1;</code>
             */
            public String getMobileNum() {
                // Unlike the message getter, this caches the decoded String whether or not the
                // bytes were valid UTF-8.
                Object ref = mobileNum_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    mobileNum_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <pre>
             * 用户手机
             * </pre>
             *
             * <code>optional string mobileNum = 1;</code>
             */
            public ByteString
            getMobileNumBytes() {
                // Encodes a String value once and stores the ByteString. buildPartial then passes
                // the bytes on to the message.
                Object ref = mobileNum_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    mobileNum_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <pre>
             * 用户手机
             * </pre>
             *
             * <code>optional string mobileNum = 1;</code>
             */
            public Builder setMobileNum(
                    String value) {
                // Null is rejected. To unset the field, call clearMobileNum, which also clears bit
                // 0x1.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                mobileNum_ = value;

                return this;
            }
            /**
             * <pre>
             * 用户手机
             * </pre>
             *
             * <code>optional string mobileNum = 1;</code>
             */
            public Builder clearMobileNum() {
                bitField0_ = (bitField0_ & ~0x00000001);
                // Restores the empty-string default read from the default instance and clears the
                // presence bit, so the field is no longer written.
                mobileNum_ = getDefaultInstance().getMobileNum();

                return this;
            }
            /**
             * <pre>
             * 用户手机
             * </pre>
             *
             * <code>optional string mobileNum = 1;</code>
             */
            public Builder setMobileNumBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                // Stores the bytes without checking UTF-8. They are decoded when a String getter
                // is first called.
                mobileNum_ = value;

                return this;
            }

            // optional string imsi = 2;
            private Object imsi_ = "";
            /**
             * <code>optional string imsi = 2;</code>
             */
            public boolean hasImsi() {
                // Reads builder bit 0x2, which setImsi, setImsiBytes and mergeFrom set and
                // clearImsi and clear reset.
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            /**
             * <code>optional string imsi = 2;</code>
             */
            public String getImsi() {
                Object ref = imsi_;
                if (!(ref instanceof String)) {
                    // Replaces a ByteString with its decoded String on first read, so later reads
                    // skip decoding.
                    String s = ((ByteString) ref).toStringUtf8();
                    imsi_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string imsi = 2;</code>
             */
            public ByteString
            getImsiBytes() {
                Object ref = imsi_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    // Caches the encoded bytes in place of a String value.
                    imsi_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string imsi = 2;</code>
             */
            public Builder setImsi(
                    String value) {
                // Setting a null imsi throws before either the bit or the value changes, so the
                // builder is left as it was.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                imsi_ = value;

                return this;
            }
            /**
             * <code>optional string imsi = 2;</code>
             */
            public Builder clearImsi() {
                bitField0_ = (bitField0_ & ~0x00000002);
                // Reads the empty string from the default instance and clears bit 0x2.
                imsi_ = getDefaultInstance().getImsi();

                return this;
            }
            /**
             * <code>optional string imsi = 2;</code>
             */
            public Builder setImsiBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                // Accepts raw bytes and marks the field present.
                imsi_ = value;

                return this;
            }

            // optional string mobileManufacturer = 3;
            private Object mobileManufacturer_ = "";
            /**
             * <pre>
             * 手机制造商名称
             * </pre>
             *
             * <code>optional string mobileManufacturer = 3;</code>
             */
            public boolean hasMobileManufacturer() {
                // Reads builder bit 0x4. It becomes message bit 0x4 unchanged in buildPartial.
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            /**
             * <pre>
             * 手机制造商名称
             * </pre>
             *
             * <code>optional string mobileManufacturer = 3;</code>
             */
            public String getMobileManufacturer() {
                Object ref = mobileManufacturer_;
                if (!(ref instanceof String)) {
                    // Decodes once and keeps the String. Later getMobileManufacturerBytes calls
                    // encode it back if asked.
                    String s = ((ByteString) ref).toStringUtf8();
                    mobileManufacturer_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <pre>
             * 手机制造商名称
             * </pre>
             *
             * <code>optional string mobileManufacturer = 3;</code>
             */
            public ByteString
            getMobileManufacturerBytes() {
                Object ref = mobileManufacturer_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    // A String value becomes a cached ByteString here. Either form is accepted by
                    // buildPartial.
                    mobileManufacturer_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <pre>
             * 手机制造商名称
             * </pre>
             *
             * <code>optional string mobileManufacturer = 3;</code>
             */
            public Builder setMobileManufacturer(
                    String value) {
                // Rejects null so the field always holds a String or a ByteString.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                mobileManufacturer_ = value;

                return this;
            }
            /**
             * <pre>
             * 手机制造商名称
             * </pre>
             *
             * <code>optional string mobileManufacturer = 3;</code>
             */
            public Builder clearMobileManufacturer() {
                bitField0_ = (bitField0_ & ~0x00000004);
                // Resets to the empty default and clears bit 0x4. Merging later can set the field
                // again.
                mobileManufacturer_ = getDefaultInstance().getMobileManufacturer();

                return this;
            }
            /**
             * <pre>
             * 手机制造商名称
             * </pre>
             *
             * <code>optional string mobileManufacturer = 3;</code>
             */
            public Builder setMobileManufacturerBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                // Stores bytes as given, which lets callers pass through bytes that were already
                // encoded.
                mobileManufacturer_ = value;

                return this;
            }

            // optional string mobileType = 4;
            private Object mobileType_ = "";
            /**
             * <code>optional string mobileType = 4;</code>
             */
            public boolean hasMobileType() {
                // Reads builder bit 0x8, set by the two setters and by mergeFrom.
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }
            /**
             * <code>optional string mobileType = 4;</code>
             */
            public String getMobileType() {
                Object ref = mobileType_;
                if (!(ref instanceof String)) {
                    // Lazy decode with caching, as for the other string fields of this builder.
                    String s = ((ByteString) ref).toStringUtf8();
                    mobileType_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string mobileType = 4;</code>
             */
            public ByteString
            getMobileTypeBytes() {
                Object ref = mobileType_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    // Stores the UTF-8 form so buildPartial and later writes do not encode it
                    // again.
                    mobileType_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string mobileType = 4;</code>
             */
            public Builder setMobileType(
                    String value) {
                // Null check before any state change.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                mobileType_ = value;

                return this;
            }
            /**
             * <code>optional string mobileType = 4;</code>
             */
            public Builder clearMobileType() {
                bitField0_ = (bitField0_ & ~0x00000008);
                // Empty default from the default instance, with bit 0x8 cleared.
                mobileType_ = getDefaultInstance().getMobileType();

                return this;
            }
            /**
             * <code>optional string mobileType = 4;</code>
             */
            public Builder setMobileTypeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                // Raw bytes are stored as given and the field is marked present.
                mobileType_ = value;

                return this;
            }

            // optional int32 jobServerId = 5;
            private int jobServerId_ ;
            /**
             * <pre>
             * 获取闪屏请求处理的jobserverid
             * </pre>
             *
             * <code>optional int32 jobServerId = 5;</code>
             */
            public boolean hasJobServerId() {
                // Reads builder bit 0x10.
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }
            /**
             * <pre>
             * 获取闪屏请求处理的jobserverid
             * </pre>
             *
             * <code>optional int32 jobServerId = 5;</code>
             */
            public int getJobServerId() {
                return jobServerId_;
            }
            /**
             * <pre>
             * 获取闪屏请求处理的jobserverid
             * </pre>
             *
             * <code>optional int32 jobServerId = 5;</code>
             */
            public Builder setJobServerId(int value) {
                // Any int is accepted, including 0, and the field is marked present, so an
                // explicit 0 is still written.
                bitField0_ |= 0x00000010;
                jobServerId_ = value;

                return this;
            }
            /**
             * <pre>
             * 获取闪屏请求处理的jobserverid
             * </pre>
             *
             * <code>optional int32 jobServerId = 5;</code>
             */
            public Builder clearJobServerId() {
                bitField0_ = (bitField0_ & ~0x00000010);
                // Clears the bit first, then resets the value to 0. Both steps are needed: a
                // cleared bit alone would keep an old value readable through getJobServerId.
                jobServerId_ = 0;

                return this;
            }

            // optional int64 timestamp = 6;
            private long timestamp_ ;
            /**
             * <pre>
             * 获取闪屏请求处理的时间戳
             * </pre>
             *
             * <code>optional int64 timestamp = 6;</code>
             */
            public boolean hasTimestamp() {
                // Reads builder bit 0x20.
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }
            /**
             * <pre>
             * 获取闪屏请求处理的时间戳
             * </pre>
             *
             * <code>optional int64 timestamp = 6;</code>
             */
            public long getTimestamp() {
                return timestamp_;
            }
            /**
             * <pre>
             * 获取闪屏请求处理的时间戳
             * </pre>
             *
             * <code>optional int64 timestamp = 6;</code>
             */
            public Builder setTimestamp(long value) {
                // Accepts any long. Whether it is epoch seconds or milliseconds is up to the
                // caller; this code does not interpret it.
                bitField0_ |= 0x00000020;
                timestamp_ = value;

                return this;
            }
            /**
             * <pre>
             * 获取闪屏请求处理的时间戳
             * </pre>
             *
             * <code>optional int64 timestamp = 6;</code>
             */
            public Builder clearTimestamp() {
                bitField0_ = (bitField0_ & ~0x00000020);
                // Resets to 0L and marks the field absent.
                timestamp_ = 0L;

                return this;
            }

            // optional int32 screenWidth = 7;
            private int screenWidth_ ;
            /**
             * <pre>
             * 屏幕宽度
             * </pre>
             *
             * <code>optional int32 screenWidth = 7;</code>
             */
            public boolean hasScreenWidth() {
                // Reads builder bit 0x40.
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }
            /**
             * <pre>
             * 屏幕宽度
             * </pre>
             *
             * <code>optional int32 screenWidth = 7;</code>
             */
            public int getScreenWidth() {
                return screenWidth_;
            }
            /**
             * <pre>
             * 屏幕宽度
             * </pre>
             *
             * <code>optional int32 screenWidth = 7;</code>
             */
            public Builder setScreenWidth(int value) {
                // Any int, including negative values, is stored and marked present. Nothing checks
                // the range.
                bitField0_ |= 0x00000040;
                screenWidth_ = value;

                return this;
            }
            /**
             * <pre>
             * 屏幕宽度
             * </pre>
             *
             * <code>optional int32 screenWidth = 7;</code>
             */
            public Builder clearScreenWidth() {
                bitField0_ = (bitField0_ & ~0x00000040);
                // Resets the width to 0 and clears bit 0x40.
                screenWidth_ = 0;

                return this;
            }

            // optional int32 screenHeight = 8;
            private int screenHeight_ ;
            /**
             * <pre>
             * 屏幕高度
             * </pre>
             *
             * <code>optional int32 screenHeight = 8;</code>
             */
            public boolean hasScreenHeight() {
                // Reads builder bit 0x80.
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }
            /**
             * <pre>
             * 屏幕高度
             * </pre>
             *
             * <code>optional int32 screenHeight = 8;</code>
             */
            public int getScreenHeight() {
                return screenHeight_;
            }
            /**
             * <pre>
             * 屏幕高度
             * </pre>
             *
             * <code>optional int32 screenHeight = 8;</code>
             */
            public Builder setScreenHeight(int value) {
                bitField0_ |= 0x00000080;
                // Stored independently of width. A message may carry either one alone.
                screenHeight_ = value;

                return this;
            }
            /**
             * <pre>
             * 屏幕高度
             * </pre>
             *
             * <code>optional int32 screenHeight = 8;</code>
             */
            public Builder clearScreenHeight() {
                bitField0_ = (bitField0_ & ~0x00000080);
                // Resets the height to 0 and clears bit 0x80.
                screenHeight_ = 0;

                return this;
            }

            // optional .dalvavex.Platform platform = 9;
            private BaseTypeProto.Platform platform_ = BaseTypeProto.Platform.ANDROID;
            /**
             * <code>optional .dalvavex.Platform platform = 9;</code>
             */
            public boolean hasPlatform() {
                // Reads builder bit 0x100.
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }
            /**
             * <code>optional .dalvavex.Platform platform = 9;</code>
             */
            public BaseTypeProto.Platform getPlatform() {
                // Returns ANDROID until a value is set or merged, because the field is initialized
                // to that constant.
                return platform_;
            }
            /**
             * <code>optional .dalvavex.Platform platform = 9;</code>
             */
            public Builder setPlatform(BaseTypeProto.Platform value) {
                // Null is rejected. Only real constants reach the message, so writeTo can call
                // getNumber without a null check.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                platform_ = value;

                return this;
            }
            /**
             * <code>optional .dalvavex.Platform platform = 9;</code>
             */
            public Builder clearPlatform() {
                bitField0_ = (bitField0_ & ~0x00000100);
                // Restores the ANDROID default and clears the bit, so the field is no longer sent.
                platform_ = BaseTypeProto.Platform.ANDROID;

                return this;
            }

            // optional bool needResize = 10;
            private boolean needResize_ ;
            /**
             * <pre>
             * 是否需要调整
             * </pre>
             *
             * <code>optional bool needResize = 10;</code>
             */
            public boolean hasNeedResize() {
                // Reads builder bit 0x200.
                return ((bitField0_ & 0x00000200) == 0x00000200);
            }
            /**
             * <pre>
             * 是否需要调整
             * </pre>
             *
             * <code>optional bool needResize = 10;</code>
             */
            public boolean getNeedResize() {
                return needResize_;
            }
            /**
             * <pre>
             * 是否需要调整
             * </pre>
             *
             * <code>optional bool needResize = 10;</code>
             */
            public Builder setNeedResize(boolean value) {
                bitField0_ |= 0x00000200;
                // Marks the field present even for false, so false is then sent explicitly.
                needResize_ = value;

                return this;
            }
            /**
             * <pre>
             * 是否需要调整
             * </pre>
             *
             * <code>optional bool needResize = 10;</code>
             */
            public Builder clearNeedResize() {
                bitField0_ = (bitField0_ & ~0x00000200);
                // Resets to false and clears the bit, so the field is omitted from output.
                needResize_ = false;

                return this;
            }

            // repeated .dalvavex.JobItem jobItems = 11;
            private java.util.List<JobItem> jobItems_ =
                    java.util.Collections.emptyList();
            /**
             * Copy on write: if this builder does not own its list (the list is the empty default,
             * was adopted by mergeFrom, or was handed to a message by buildPartial), the list is
             * copied into a new ArrayList and bit 0x400 is set. Later changes reuse that copy.
             */
            private void ensureJobItemsIsMutable() {
                if (!((bitField0_ & 0x00000400) == 0x00000400)) {
                    jobItems_ = new java.util.ArrayList<JobItem>(jobItems_);
                    bitField0_ |= 0x00000400;
                }
            }
            /**
             * <pre>
             * 该见面闪屏的jobItem信息
             * </pre>
             *
             * <code>repeated .dalvavex.JobItem jobItems = 11;</code>
             */
            public java.util.List<JobItem> getJobItemsList() {
                // Returns a read-only view of the list object this builder holds now. A view taken
                // before a copy-on-write keeps showing the old list.
                return java.util.Collections.unmodifiableList(jobItems_);
            }
            /**
             * <pre>
             * 该见面闪屏的jobItem信息
             * </pre>
             *
             * <code>repeated .dalvavex.JobItem jobItems = 11;</code>
             */
            public int getJobItemsCount() {
                // Size of the current list. It is 0 before any add and after clearJobItems.
                return jobItems_.size();
            }
            /**
             * <pre>
             * 该见面闪屏的jobItem信息
             * </pre>
             *
             * <code>repeated .dalvavex.JobItem jobItems = 11;</code>
             */
            public JobItem getJobItems(int index) {
                // Bounds follow List.get: an index outside 0 to count-1 throws.
                return jobItems_.get(index);
            }
            /**
             * <pre>
             * 该见面闪屏的jobItem信息
             * </pre>
             *
             * <code>repeated .dalvavex.JobItem jobItems = 11;</code>
             */
            public Builder setJobItems(
                    int index, JobItem value) {
                // Null elements are rejected here, so writeTo and the size loop can call each
                // element without a null check.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureJobItemsIsMutable();
                // Replaces the element in place. The index must lie within the current count.
                jobItems_.set(index, value);

                return this;
            }
            /**
             * <pre>
             * 该见面闪屏的jobItem信息
             * </pre>
             *
             * <code>repeated .dalvavex.JobItem jobItems = 11;</code>
             */
            public Builder setJobItems(
                    int index, JobItem.Builder builderForValue) {
                ensureJobItemsIsMutable();
                // The nested builder is built at this moment. Later changes to that builder do not
                // reach this list.
                jobItems_.set(index, builderForValue.build());

                return this;
            }
            /**
             * <pre>
             * 该见面闪屏的jobItem信息
             * </pre>
             *
             * <code>repeated .dalvavex.JobItem jobItems = 11;</code>
             */
            public Builder addJobItems(JobItem value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureJobItemsIsMutable();
                // Appends at the end, so element order is kept through buildPartial and writeTo.
                jobItems_.add(value);

                return this;
            }
            /**
             * <pre>
             * 该见面闪屏的jobItem信息
             * </pre>
             *
             * <code>repeated .dalvavex.JobItem jobItems = 11;</code>
             */
            public Builder addJobItems(
                    int index, JobItem value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureJobItemsIsMutable();
                // Inserts before the given position. An index of count appends, and a larger index
                // throws.
                jobItems_.add(index, value);

                return this;
            }
            /**
             * <pre>
             * 该见面闪屏的jobItem信息
             * </pre>
             *
             * <code>repeated .dalvavex.JobItem jobItems = 11;</code>
             */
            public Builder addJobItems(
                    JobItem.Builder builderForValue) {
                ensureJobItemsIsMutable();
                // Stores a snapshot built from the nested builder, not the builder itself.
                jobItems_.add(builderForValue.build());

                return this;
            }
            /**
             * <pre>
             * 该见面闪屏的jobItem信息
             * </pre>
             *
             * <code>repeated .dalvavex.JobItem jobItems = 11;</code>
             */
            public Builder addJobItems(
                    int index, JobItem.Builder builderForValue) {
                ensureJobItemsIsMutable();
                // Builds the element, then inserts it at the given position.
                jobItems_.add(index, builderForValue.build());

                return this;
            }
            /**
             * <pre>
             * 该见面闪屏的jobItem信息
             * </pre>
             *
             * <code>repeated .dalvavex.JobItem jobItems = 11;</code>
             */
            public Builder addAllJobItems(
                    Iterable<? extends JobItem> values) {
                ensureJobItemsIsMutable();
                // Ensures this builder owns its list, then adds each element of values to it, in
                // iteration order.
                GeneratedMessageLite.Builder.addAll(
                        values, jobItems_);

                return this;
            }
            /**
             * <pre>
             * 该见面闪屏的jobItem信息
             * </pre>
             *
             * <code>repeated .dalvavex.JobItem jobItems = 11;</code>
             */
            public Builder clearJobItems() {
                // Swaps in the shared empty list instead of clearing in place. A list already
                // handed to a built message is not touched.
                jobItems_ = java.util.Collections.emptyList();
                // Drops ownership, so the next add copies the empty list first.
                bitField0_ = (bitField0_ & ~0x00000400);

                return this;
            }
            /**
             * <pre>
             * 该见面闪屏的jobItem信息
             * </pre>
             *
             * <code>repeated .dalvavex.JobItem jobItems = 11;</code>
             */
            public Builder removeJobItems(int index) {
                ensureJobItemsIsMutable();
                // Removes the element at the index and shifts later ones down. The index must be
                // in range.
                jobItems_.remove(index);

                return this;
            }

            // optional int32 requestFlag = 12;
            private int requestFlag_ ;
            /**
             * <pre>
             * 请求标志
             * </pre>
             *
             * <code>optional int32 requestFlag = 12;</code>
             */
            public boolean hasRequestFlag() {
                // requestFlag's builder bit is 0x800, one above the message's 0x400, because 0x400
                // here is jobItems ownership.
                return ((bitField0_ & 0x00000800) == 0x00000800);
            }
            /**
             * <pre>
             * 请求标志
             * </pre>
             *
             * <code>optional int32 requestFlag = 12;</code>
             */
            public int getRequestFlag() {
                return requestFlag_;
            }
            /**
             * <pre>
             * 请求标志
             * </pre>
             *
             * <code>optional int32 requestFlag = 12;</code>
             */
            public Builder setRequestFlag(int value) {
                bitField0_ |= 0x00000800;
                // Marks the flag present, so any value, including 0, is written after
                // buildPartial.
                requestFlag_ = value;

                return this;
            }
            /**
             * <pre>
             * 请求标志
             * </pre>
             *
             * <code>optional int32 requestFlag = 12;</code>
             */
            public Builder clearRequestFlag() {
                bitField0_ = (bitField0_ & ~0x00000800);
                // Clears bit 0x800 and resets to 0.
                requestFlag_ = 0;

                return this;
            }
        }

        /**
         * Shared parser instance. parsePartialFrom runs the private stream constructor, and the
         * inherited parse methods add the initialization check and stream setup.
         */
        public static com.google.protobuf.Parser<GetSplashRequest> PARSER =
                new com.google.protobuf.AbstractParser<GetSplashRequest>() {
                    public GetSplashRequest parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        // The constructor throws InvalidProtocolBufferException with the partial
                        // message attached when the input is malformed.
                        return new GetSplashRequest(input, extensionRegistry);
                    }
                };

        @Override
        public com.google.protobuf.Parser<GetSplashRequest> getParserForType() {
            // Returns the same shared PARSER, so generic runtime code parses this type the same
            // way as the static helpers.
            return PARSER;
        }

        static {
            // The noInit constructor leaves fields null, and initFields fills them.
            // getDefaultInstance and mergeFrom depend on this being done once, when the class
            // loads.
            defaultInstance = new GetSplashRequest(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only accessors shared by the immutable request and its Builder, so code that only reads
     * can accept either one.
     */
    public interface GetSplashRequestOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         * 用户手机
         * </pre>
         *
         * <code>optional string mobileNum = 1;</code>
         */
        boolean hasMobileNum();
        /**
         * <pre>
         * 用户手机
         * </pre>
         *
         * <code>optional string mobileNum = 1;</code>
         */
        String getMobileNum();
        /**
         * <pre>
         * 用户手机
         * </pre>
         *
         * <code>optional string mobileNum = 1;</code>
         */
        ByteString
        getMobileNumBytes();

        /**
         * <code>optional string imsi = 2;</code>
         */
        boolean hasImsi();
        /**
         * <code>optional string imsi = 2;</code>
         */
        String getImsi();
        /**
         * <code>optional string imsi = 2;</code>
         */
        ByteString
        getImsiBytes();

        /**
         * <pre>
         * 手机制造商名称
         * </pre>
         *
         * <code>optional string mobileManufacturer = 3;</code>
         */
        boolean hasMobileManufacturer();
        /**
         * <pre>
         * 手机制造商名称
         * </pre>
         *
         * <code>optional string mobileManufacturer = 3;</code>
         */
        String getMobileManufacturer();
        /**
         * <pre>
         * 手机制造商名称
         * </pre>
         *
         * <code>optional string mobileManufacturer = 3;</code>
         */
        ByteString
        getMobileManufacturerBytes();

        /**
         * <code>optional string mobileType = 4;</code>
         */
        boolean hasMobileType();
        /**
         * <code>optional string mobileType = 4;</code>
         */
        String getMobileType();
        /**
         * <code>optional string mobileType = 4;</code>
         */
        ByteString
        getMobileTypeBytes();

        /**
         * <pre>
         * 获取闪屏请求处理的jobserverid
         * </pre>
         *
         * <code>optional int32 jobServerId = 5;</code>
         */
        boolean hasJobServerId();
        /**
         * <pre>
         * 获取闪屏请求处理的jobserverid
         * </pre>
         *
         * <code>optional int32 jobServerId = 5;</code>
         */
        int getJobServerId();

        /**
         * <pre>
         * 获取闪屏请求处理的时间戳
         * </pre>
         *
         * <code>optional int64 timestamp = 6;</code>
         */
        boolean hasTimestamp();
        /**
         * <pre>
         * 获取闪屏请求处理的时间戳
         * </pre>
         *
         * <code>optional int64 timestamp = 6;</code>
         */
        long getTimestamp();

        /**
         * <pre>
         * 屏幕宽度
         * </pre>
         *
         * <code>optional int32 screenWidth = 7;</code>
         */
        boolean hasScreenWidth();
        /**
         * <pre>
         * 屏幕宽度
         * </pre>
         *
         * <code>optional int32 screenWidth = 7;</code>
         */
        int getScreenWidth();

        /**
         * <pre>
         * 屏幕高度
         * </pre>
         *
         * <code>optional int32 screenHeight = 8;</code>
         */
        boolean hasScreenHeight();
        /**
         * <pre>
         * 屏幕高度
         * </pre>
         *
         * <code>optional int32 screenHeight = 8;</code>
         */
        int getScreenHeight();

        /**
         * <code>optional .dalvavex.Platform platform = 9;</code>
         */
        boolean hasPlatform();
        /**
         * <code>optional .dalvavex.Platform platform = 9;</code>
         */
        BaseTypeProto.Platform getPlatform();

        /**
         * <pre>
         * 是否需要调整
         * </pre>
         *
         * <code>optional bool needResize = 10;</code>
         */
        boolean hasNeedResize();
        /**
         * <pre>
         * 是否需要调整
         * </pre>
         *
         * <code>optional bool needResize = 10;</code>
         */
        boolean getNeedResize();

        /**
         * <pre>
         * 该见面闪屏的jobItem信息
         * </pre>
         *
         * <code>repeated .dalvavex.JobItem jobItems = 11;</code>
         */
        java.util.List<JobItem>
        getJobItemsList();
        /**
         * <pre>
         * 该见面闪屏的jobItem信息
         * </pre>
         *
         * <code>repeated .dalvavex.JobItem jobItems = 11;</code>
         */
        JobItem getJobItems(int index);
        /**
         * <pre>
         * 该见面闪屏的jobItem信息
         * </pre>
         *
         * <code>repeated .dalvavex.JobItem jobItems = 11;</code>
         */
        int getJobItemsCount();

        /**
         * <pre>
         * 请求标志
         * </pre>
         *
         * <code>optional int32 requestFlag = 12;</code>
         */
        boolean hasRequestFlag();
        /**
         * <pre>
         * 请求标志
         * </pre>
         *
         * <code>optional int32 requestFlag = 12;</code>
         */
        int getRequestFlag();
    }

    /**
     * <pre>
     * 获取闪屏返回
     * </pre>
     *
     * Protobuf type {@code dalvavex.GetSplashResponse}
     */
    public static final class GetSplashResponse extends
            GeneratedMessageLite implements
            GetSplashResponseOrBuilder {
        // Use GetSplashResponse.newBuilder() to construct.
        private GetSplashResponse(GeneratedMessageLite.Builder builder) {
            // Called only by the response Builder's buildPartial, which then assigns each field
            // and the remapped mask.
            super(builder);

        }
        /**
         * Fields stay null until the static initializer runs initFields on this instance.
         */
        private GetSplashResponse(boolean noInit) {
        }

        /**
         * Shared empty response, compared by identity in mergeFrom and used for the string
         * defaults in the Builder's clear methods.
         */
        private static final GetSplashResponse defaultInstance;
        public static GetSplashResponse getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Returns the same shared empty response as getDefaultInstance.
         */
        public GetSplashResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        // Reads the message fields from the wire format.
        private GetSplashResponse(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Defaults first, so an absent startDate, title or list reads as empty rather than
            // null.
            initFields();
            // Bit 0x40 records that splash_ was replaced with a private ArrayList, and 0x400 does
            // the same for newSplashs_. These bits are separate from the presence mask, where 0x40
            // means frequency.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is field 1 as a varint (1*8+0). Unlike the request, jobServerId is
                        // the first field here.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            jobServerId_ = input.readInt32();
                            break;
                        }
                        // Tag 16 is field 2 as a varint, so timestamp takes bit 0x2.
                        case 16: {
                            bitField0_ |= 0x00000002;
                            timestamp_ = input.readInt64();
                            break;
                        }
                        // Tags 26, 34 and 42 are fields 3, 4 and 5, length-delimited. Each is
                        // stored as an undecoded ByteString.
                        case 26: {
                            bitField0_ |= 0x00000004;
                            startDate_ = input.readBytes();
                            break;
                        }
                        case 34: {
                            bitField0_ |= 0x00000008;
                            endDate_ = input.readBytes();
                            break;
                        }
                        case 42: {
                            bitField0_ |= 0x00000010;
                            backgroundColor_ = input.readBytes();
                            break;
                        }
                        // Tag 48 is field 6 as a varint. displayTime takes bit 0x20.
                        case 48: {
                            bitField0_ |= 0x00000020;
                            displayTime_ = input.readInt32();
                            break;
                        }
                        case 58: {
                            // The first Splash record swaps the immutable empty list for an
                            // ArrayList this constructor owns. Later records only append.
                            if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                                splash_ = new java.util.ArrayList<Splash>();
                                mutable_bitField0_ |= 0x00000040;
                            }
                            // Each tag-58 record is one nested Splash, parsed with Splash.PARSER.
                            // Its own required data field is not checked here but later, in
                            // isInitialized.
                            splash_.add(input.readMessage(Splash.PARSER, extensionRegistry));
                            break;
                        }
                        case 64: {
                            // frequency is field 8 but takes presence bit 0x40, the seventh bit,
                            // because repeated splash has no presence bit in the message.
                            bitField0_ |= 0x00000040;
                            frequency_ = input.readInt32();
                            break;
                        }
                        case 74: {
                            // title is field 9 and takes bit 0x80, one position lower than its
                            // field number, for the same reason.
                            bitField0_ |= 0x00000080;
                            title_ = input.readBytes();
                            break;
                        }
                        case 82: {
                            // loginfo is field 10 and takes bit 0x100.
                            bitField0_ |= 0x00000100;
                            loginfo_ = input.readBytes();
                            break;
                        }
                        case 90: {
                            // newSplashs is field 11, length-delimited, tag 90. Its ownership bit
                            // is 0x400 in mutable_bitField0_.
                            if (!((mutable_bitField0_ & 0x00000400) == 0x00000400)) {
                                newSplashs_ = new java.util.ArrayList<NewSplash>();
                                mutable_bitField0_ |= 0x00000400;
                            }
                            // Each record is parsed with NewSplash.PARSER, which may in turn parse
                            // a nested Splash.
                            newSplashs_.add(input.readMessage(NewSplash.PARSER, extensionRegistry));
                            break;
                        }
                        default: {
                            // A false result from parseUnknownField ends parsing, as tag 0 does.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // The partly read response travels with the exception for Builder.mergeFrom.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Wraps other I/O errors and attaches the partial message as well.
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Freezes each list this constructor created, on success and on failure, so the
                // lists exposed by the getters are read-only.
                if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                    splash_ = java.util.Collections.unmodifiableList(splash_);
                }
                if (((mutable_bitField0_ & 0x00000400) == 0x00000400)) {
                    newSplashs_ = java.util.Collections.unmodifiableList(newSplashs_);
                }
                // Freezes extension state, on every exit path.
                makeExtensionsImmutable();
            }
        }

        /**
         * Response presence bits: 0x1 jobServerId, 0x2 timestamp, 0x4 startDate, 0x8 endDate, 0x10
         * backgroundColor, 0x20 displayTime, 0x40 frequency, 0x80 title, 0x100 loginfo.
         */
        private int bitField0_;
        // optional int32 jobServerId = 1;
        public static final int JOB_SERVER_ID_FIELD_NUMBER = 1;
        private int jobServerId_;
        /**
         * <pre>
         * 闪屏响应请求处理的jobserverid
         * </pre>
         *
         * <code>optional int32 jobServerId = 1;</code>
         */
        public boolean hasJobServerId() {
            // Tests bit 0x1, which tag 8 or the Builder sets.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <pre>
         * 闪屏响应请求处理的jobserverid
         * </pre>
         *
         * <code>optional int32 jobServerId = 1;</code>
         */
        public int getJobServerId() {
            return jobServerId_;
        }

        // optional int64 timestamp = 2;
        public static final int TIMESTAMP_FIELD_NUMBER = 2;
        private long timestamp_;
        /**
         * <pre>
         * 闪屏响应请求处理的时间戳
         * </pre>
         *
         * <code>optional int64 timestamp = 2;</code>
         */
        public boolean hasTimestamp() {
            // Tests bit 0x2. Absent and zero timestamps both read as 0L from getTimestamp.
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <pre>
         * 闪屏响应请求处理的时间戳
         * </pre>
         *
         * <code>optional int64 timestamp = 2;</code>
         */
        public long getTimestamp() {
            return timestamp_;
        }

        // optional string startDate = 3;
        public static final int START_DATE_FIELD_NUMBER = 3;
        /**
         * String or ByteString, swapped by the two getters below.
         */
        private Object startDate_;
        /**
         * <pre>
         * 开始时间
         * </pre>
         *
         * <code>optional string startDate = 3;</code>
         */
        public boolean hasStartDate() {
            // Tests bit 0x4. Use it to tell an absent start date from an empty one.
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <pre>
         * 开始时间
         * </pre>
         *
         * <code>optional string startDate = 3;</code>
         */
        public String getStartDate() {
            // The string is returned as stored. The code does not parse it as a date or check its
            // format.
            Object ref = startDate_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                // The decoded String is cached only for valid UTF-8. Invalid bytes are kept so
                // they are written back unchanged.
                if (bs.isValidUtf8()) {
                    startDate_ = s;
                }
                return s;
            }
        }
        /**
         * <pre>
         * 开始时间
         * </pre>
         *
         * <code>optional string startDate = 3;</code>
         */
        public ByteString
        getStartDateBytes() {
            // Encodes a String once and caches the bytes, which writeTo and getSerializedSize then
            // share.
            Object ref = startDate_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                startDate_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string endDate = 4;
        public static final int END_DATE_FIELD_NUMBER = 4;
        private Object endDate_;
        /**
         * <pre>
         * 结束时间
         * </pre>
         *
         * <code>optional string endDate = 4;</code>
         */
        public boolean hasEndDate() {
            // Tests bit 0x8. Nothing checks the end date against the start date.
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         * <pre>
         * 结束时间
         * </pre>
         *
         * <code>optional string endDate = 4;</code>
         */
        public String getEndDate() {
            // Lazy UTF-8 decode of the end date, with the same validity rule for caching.
            Object ref = endDate_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    endDate_ = s;
                }
                return s;
            }
        }
        /**
         * <pre>
         * 结束时间
         * </pre>
         *
         * <code>optional string endDate = 4;</code>
         */
        public ByteString
        getEndDateBytes() {
            // Byte view used for sizing and writing. A String value is encoded once and cached.
            Object ref = endDate_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                endDate_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string backgroundColor = 5;
        public static final int BACKGROUND_COLOR_FIELD_NUMBER = 5;
        private Object backgroundColor_;
        /**
         * <pre>
         * 背景颜色
         * </pre>
         *
         * <code>optional string backgroundColor = 5;</code>
         */
        public boolean hasBackgroundColor() {
            // Tests bit 0x10.
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        /**
         * <pre>
         * 背景颜色
         * </pre>
         *
         * <code>optional string backgroundColor = 5;</code>
         */
        public String getBackgroundColor() {
            // Returns the colour text as received. This code does not parse or validate it.
            Object ref = backgroundColor_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    backgroundColor_ = s;
                }
                return s;
            }
        }
        /**
         * <pre>
         * 背景颜色
         * </pre>
         *
         * <code>optional string backgroundColor = 5;</code>
         */
        public ByteString
        getBackgroundColorBytes() {
            // Caches the UTF-8 bytes of a String value.
            Object ref = backgroundColor_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                backgroundColor_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional int32 displayTime = 6;
        public static final int DISPLAY_TIME_FIELD_NUMBER = 6;
        private int displayTime_;
        /**
         * <pre>
         * 显示时间
         * </pre>
         *
         * <code>optional int32 displayTime = 6;</code>
         */
        public boolean hasDisplayTime() {
            // Tests bit 0x20. An absent display time reads as 0.
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        /**
         * <pre>
         * 显示时间
         * </pre>
         *
         * <code>optional int32 displayTime = 6;</code>
         */
        public int getDisplayTime() {
            return displayTime_;
        }

        // repeated .dalvavex.Splash splash = 7;
        public static final int SPLASH_FIELD_NUMBER = 7;
        /**
         * Empty by default. The parsing constructor or buildPartial wraps it read-only, or it is
         * adopted from another response by mergeFrom.
         */
        private java.util.List<Splash> splash_;
        /**
         * <pre>
         * 内容结构
         * </pre>
         *
         * <code>repeated .dalvavex.Splash splash = 7;</code>
         */
        public java.util.List<Splash> getSplashList() {
            // Returns the stored list itself. All paths shown make it read-only or the immutable
            // empty list.
            return splash_;
        }
        /**
         * <pre>
         * 内容结构
         * </pre>
         *
         * <code>repeated .dalvavex.Splash splash = 7;</code>
         */
        public java.util.List<? extends SplashOrBuilder>
        getSplashOrBuilderList() {
            // The same list typed by the read-only interface.
            return splash_;
        }
        /**
         * <pre>
         * 内容结构
         * </pre>
         *
         * <code>repeated .dalvavex.Splash splash = 7;</code>
         */
        public int getSplashCount() {
            // 0 when no tag-58 record was read.
            return splash_.size();
        }
        /**
         * <pre>
         * 内容结构
         * </pre>
         *
         * <code>repeated .dalvavex.Splash splash = 7;</code>
         */
        public Splash getSplash(int index) {
            // A bad index throws IndexOutOfBoundsException.
            return splash_.get(index);
        }
        /**
         * <pre>
         * 内容结构
         * </pre>
         *
         * <code>repeated .dalvavex.Splash splash = 7;</code>
         */
        public SplashOrBuilder getSplashOrBuilder(
                int index) {
            // Same element as getSplash, typed as SplashOrBuilder.
            return splash_.get(index);
        }

        // optional int32 frequency = 8;
        public static final int FREQUENCY_FIELD_NUMBER = 8;
        private int frequency_;
        /**
         * <pre>
         * 频率
         * </pre>
         *
         * <code>optional int32 frequency = 8;</code>
         */
        public boolean hasFrequency() {
            // Tests message bit 0x40. In the Builder, frequency is bit 0x80.
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        /**
         * <pre>
         * 频率
         * </pre>
         *
         * <code>optional int32 frequency = 8;</code>
         */
        public int getFrequency() {
            return frequency_;
        }

        // optional string title = 9;
        public static final int TITLE_FIELD_NUMBER = 9;
        private Object title_;
        /**
         * <pre>
         * 标题
         * </pre>
         *
         * <code>optional string title = 9;</code>
         */
        public boolean hasTitle() {
            // Tests message bit 0x80. In the Builder, title is bit 0x100.
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }
        /**
         * <pre>
         * 标题
         * </pre>
         *
         * <code>optional string title = 9;</code>
         */
        public String getTitle() {
            // A cached String is returned directly. Otherwise the ByteString is decoded.
            Object ref = title_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                // Only valid UTF-8 is cached as a String. Other bytes are decoded again on each
                // call.
                if (bs.isValidUtf8()) {
                    title_ = s;
                }
                return s;
            }
        }
        /**
         * <pre>
         * 标题
         * </pre>
         *
         * <code>optional string title = 9;</code>
         */
        public ByteString
        getTitleBytes() {
            // Converts a String title to bytes once for serialization.
            Object ref = title_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                title_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string loginfo = 10;
        public static final int LOGINFO_FIELD_NUMBER = 10;
        private Object loginfo_;
        /**
         * <pre>
         * 日志信息
         * </pre>
         *
         * <code>optional string loginfo = 10;</code>
         */
        public boolean hasLoginfo() {
            // Tests message bit 0x100. In the Builder, loginfo is bit 0x200.
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }
        /**
         * <pre>
         * 日志信息
         * </pre>
         *
         * <code>optional string loginfo = 10;</code>
         */
        public String getLoginfo() {
            // Returns the text as stored, with the same lazy decode as the other string fields.
            Object ref = loginfo_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    loginfo_ = s;
                }
                return s;
            }
        }
        /**
         * <pre>
         * 日志信息
         * </pre>
         *
         * <code>optional string loginfo = 10;</code>
         */
        public ByteString
        getLoginfoBytes() {
            // Encodes and caches the bytes for the log text.
            Object ref = loginfo_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                loginfo_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // repeated .dalvavex.NewSplash newSplashs = 11;
        public static final int NEW_SPLASHS_FIELD_NUMBER = 11;
        /**
         * Empty by default and frozen after parsing, as with splash_.
         */
        private java.util.List<NewSplash> newSplashs_;
        /**
         * <pre>
         * 新闪屏内容数组
         * </pre>
         *
         * <code>repeated .dalvavex.NewSplash newSplashs = 11;</code>
         */
        public java.util.List<NewSplash> getNewSplashsList() {
            // Returns the stored list, not a copy.
            return newSplashs_;
        }
        /**
         * <pre>
         * 新闪屏内容数组
         * </pre>
         *
         * <code>repeated .dalvavex.NewSplash newSplashs = 11;</code>
         */
        public java.util.List<? extends NewSplashOrBuilder>
        getNewSplashsOrBuilderList() {
            // The same list typed by NewSplashOrBuilder.
            return newSplashs_;
        }
        /**
         * <pre>
         * 新闪屏内容数组
         * </pre>
         *
         * <code>repeated .dalvavex.NewSplash newSplashs = 11;</code>
         */
        public int getNewSplashsCount() {
            // Number of tag-90 records read or entries built.
            return newSplashs_.size();
        }
        /**
         * <pre>
         * 新闪屏内容数组
         * </pre>
         *
         * <code>repeated .dalvavex.NewSplash newSplashs = 11;</code>
         */
        public NewSplash getNewSplashs(int index) {
            // Bounds are checked by List.get.
            return newSplashs_.get(index);
        }
        /**
         * <pre>
         * 新闪屏内容数组
         * </pre>
         *
         * <code>repeated .dalvavex.NewSplash newSplashs = 11;</code>
         */
        public NewSplashOrBuilder getNewSplashsOrBuilder(
                int index) {
            // The element typed by the read-only interface.
            return newSplashs_.get(index);
        }

        /**
         * Defaults used both for a freshly parsed response and for the shared default instance.
         * Both lists start as the immutable empty list.
         */
        private void initFields() {
            jobServerId_ = 0;
            timestamp_ = 0L;
            startDate_ = "";
            endDate_ = "";
            backgroundColor_ = "";
            displayTime_ = 0;
            splash_ = java.util.Collections.emptyList();
            frequency_ = 0;
            title_ = "";
            loginfo_ = "";
            newSplashs_ = java.util.Collections.emptyList();
        }
        /**
         * Cache for isInitialized: -1 means unknown, 0 false, 1 true.
         */
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            // Each nested Splash must pass its own check, which requires its data field. The first
            // failure stores 0 and returns false.
            for (int i = 0; i < getSplashCount(); i++) {
                if (!getSplash(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            // Each NewSplash is checked too. Its check fails only when it holds a Splash without
            // data. For example, one such entry makes parseFrom throw and build throw
            // UninitializedMessageException.
            for (int i = 0; i < getNewSplashsCount(); i++) {
                if (!getNewSplashs(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            // Reached only when every nested element passed, so true is cached.
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Sizing first also caches the sizes of every nested Splash and NewSplash, which
            // writeMessage needs for their length prefixes.
            getSerializedSize();
            // Fields go out in field-number order, and optional ones only when their presence bit
            // is set.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, jobServerId_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt64(2, timestamp_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getStartDateBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(4, getEndDateBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBytes(5, getBackgroundColorBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeInt32(6, displayTime_);
            }
            // Every Splash is written as a tag-58 record, whatever its content. An empty list
            // writes nothing.
            for (int i = 0; i < splash_.size(); i++) {
                output.writeMessage(7, splash_.get(i));
            }
            // frequency is field 8 on the wire but is tested against bit 0x40.
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeInt32(8, frequency_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeBytes(9, getTitleBytes());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeBytes(10, getLoginfoBytes());
            }
            // Each NewSplash is written as a tag-90 record, after all the scalar and string
            // fields.
            for (int i = 0; i < newSplashs_.size(); i++) {
                output.writeMessage(11, newSplashs_.get(i));
            }
        }

        /**
         * -1 until first computed, then reused. A built response does not change.
         */
        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Must follow the same order and bit tests as writeTo.
            size = 0;
            // Example: jobServerId 7 costs 1 tag byte + 1 varint byte = 2.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(1, jobServerId_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(2, timestamp_);
            }
            // Length-delimited: tag, length varint and UTF-8 bytes. A 10-character ASCII date
            // string adds 1 + 1 + 10 = 12.
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(3, getStartDateBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(4, getEndDateBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(5, getBackgroundColorBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(6, displayTime_);
            }
            // Each element adds its tag, its length prefix and its own cached size. A Splash whose
            // data is 3 bytes has size 1 + 1 + 3 = 5, so it adds 1 + 1 + 5 = 7 here.
            for (int i = 0; i < splash_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(7, splash_.get(i));
            }
            // The frequency bit is 0x40 here, matching writeTo.
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(8, frequency_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(9, getTitleBytes());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(10, getLoginfoBytes());
            }
            // NewSplash elements are sized the same way as Splash elements, using tag 11.
            for (int i = 0; i < newSplashs_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(11, newSplashs_.get(i));
            }
            // Cached so the call at the start of writeTo and later calls skip the recomputation.
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            // Hands Java serialization replacement to the base class unchanged.
            return super.writeReplace();
        }

        public static GetSplashResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // All parse helpers go through PARSER. parseFrom rejects a response whose nested
            // Splash lacks data.
            return PARSER.parseFrom(data);
        }
        public static GetSplashResponse parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Forwards the registry to unknown-field handling and to nested message parsing.
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static GetSplashResponse parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Parses a whole byte array as one response.
            return PARSER.parseFrom(data);
        }
        public static GetSplashResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static GetSplashResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Consumes the stream up to its end as one message.
            return PARSER.parseFrom(input);
        }
        public static GetSplashResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        public static GetSplashResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Reads a length prefix first. Returns null if the stream is already at its end.
            return PARSER.parseDelimitedFrom(input);
        }
        public static GetSplashResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        public static GetSplashResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            // Continues from the coded stream's current position.
            return PARSER.parseFrom(input);
        }
        public static GetSplashResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Fresh builder with all fields at their defaults.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(GetSplashResponse prototype) {
            // Copies only the prototype's present fields and non-empty lists.
            return newBuilder().mergeFrom(prototype);
        }
        /**
         * Starts a builder that shares this response's lists. They are copied on the builder's
         * first change.
         */
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * <pre>
         * 获取闪屏返回
         * </pre>
         *
         * Protobuf type {@code dalvavex.GetSplashResponse}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        GetSplashResponse, Builder>
                implements
                GetSplashResponseOrBuilder {
            // Construct using GetSplashProto.GetSplashResponse.newBuilder()
            private Builder() {
                // Empty hook, and the builder fields use their initializers.
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }
            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets every field and clears its bit. Builder bits sit one step above the message's
             * from splash on: 0x40 splash ownership, 0x80 frequency, 0x100 title, 0x200 loginfo,
             * 0x400 newSplashs ownership.
             */
            public Builder clear() {
                super.clear();
                jobServerId_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                timestamp_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000002);
                startDate_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                endDate_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                backgroundColor_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                displayTime_ = 0;
                bitField0_ = (bitField0_ & ~0x00000020);
                splash_ = java.util.Collections.emptyList();
                // Clearing splash ownership makes the next addSplash copy the empty list first.
                bitField0_ = (bitField0_ & ~0x00000040);
                frequency_ = 0;
                bitField0_ = (bitField0_ & ~0x00000080);
                title_ = "";
                bitField0_ = (bitField0_ & ~0x00000100);
                loginfo_ = "";
                bitField0_ = (bitField0_ & ~0x00000200);
                newSplashs_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000400);
                return this;
            }

            public Builder clone() {
                // Clone through buildPartial plus mergeFrom. The lists end up shared and are
                // copied on the first change.
                return create().mergeFrom(buildPartial());
            }

            public GetSplashResponse getDefaultInstanceForType() {
                // Returns the shared default response.
                return GetSplashResponse.getDefaultInstance();
            }

            public GetSplashResponse build() {
                // buildPartial followed by the nested checks. A Splash without data makes this
                // throw.
                GetSplashResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies every value whether or not it is present. The mask is rebuilt so that builder
             * bits 0x80, 0x100 and 0x200 move down to message bits 0x40, 0x80 and 0x100.
             */
            public GetSplashResponse buildPartial() {
                GetSplashResponse result = new GetSplashResponse(this);
                // Snapshot taken before the list steps below clear ownership bits in the live
                // bitField0_.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.jobServerId_ = jobServerId_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.timestamp_ = timestamp_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.startDate_ = startDate_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.endDate_ = endDate_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.backgroundColor_ = backgroundColor_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.displayTime_ = displayTime_;
                // Freezes the owned splash list and drops ownership, so later builder edits copy
                // it instead of changing the new message.
                if (((bitField0_ & 0x00000040) == 0x00000040)) {
                    splash_ = java.util.Collections.unmodifiableList(splash_);
                    bitField0_ = (bitField0_ & ~0x00000040);
                }
                result.splash_ = splash_;
                // Builder bit 0x80 becomes message bit 0x40. For example, a builder mask of 0x284
                // (startDate, frequency and loginfo) gives a message mask of 0x004 | 0x040 | 0x100
                // = 0x144.
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.frequency_ = frequency_;
                // Builder bit 0x100 (title) becomes message bit 0x80.
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.title_ = title_;
                // Builder bit 0x200 (loginfo) becomes message bit 0x100.
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.loginfo_ = loginfo_;
                // Freezes and releases the newSplashs list, as was done for splash.
                if (((bitField0_ & 0x00000400) == 0x00000400)) {
                    newSplashs_ = java.util.Collections.unmodifiableList(newSplashs_);
                    bitField0_ = (bitField0_ & ~0x00000400);
                }
                result.newSplashs_ = newSplashs_;
                // The message mask is stored last. Fields without a bit are skipped by writeTo.
                result.bitField0_ = to_bitField0_;
                return result;
            }

            public Builder mergeFrom(GetSplashResponse other) {
                // Merging the shared default is a no-op, checked by identity.
                if (other == GetSplashResponse.getDefaultInstance()) return this;
                if (other.hasJobServerId()) {
                    // Present scalars overwrite through the setters, which also set the builder
                    // bits.
                    setJobServerId(other.getJobServerId());
                }
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                if (other.hasStartDate()) {
                    bitField0_ |= 0x00000004;
                    // Copies the internal field directly, so undecoded bytes are not decoded
                    // during the merge.
                    startDate_ = other.startDate_;

                }
                if (other.hasEndDate()) {
                    bitField0_ |= 0x00000008;
                    endDate_ = other.endDate_;

                }
                if (other.hasBackgroundColor()) {
                    bitField0_ |= 0x00000010;
                    backgroundColor_ = other.backgroundColor_;

                }
                if (other.hasDisplayTime()) {
                    setDisplayTime(other.getDisplayTime());
                }
                // Non-empty lists are appended. An empty list here adopts other's list object
                // without a copy and drops ownership, so the first later change copies it.
                if (!other.splash_.isEmpty()) {
                    if (splash_.isEmpty()) {
                        splash_ = other.splash_;
                        bitField0_ = (bitField0_ & ~0x00000040);
                    } else {
                        ensureSplashIsMutable();
                        splash_.addAll(other.splash_);
                    }

                }
                if (other.hasFrequency()) {
                    // frequency is merged through setFrequency, which sets builder bit 0x80.
                    setFrequency(other.getFrequency());
                }
                if (other.hasTitle()) {
                    // Builder bit 0x100 is title here. The message uses 0x80 for the same field.
                    bitField0_ |= 0x00000100;
                    title_ = other.title_;

                }
                if (other.hasLoginfo()) {
                    // Builder bit 0x200 marks loginfo present.
                    bitField0_ |= 0x00000200;
                    loginfo_ = other.loginfo_;

                }
                // Same append-or-adopt rule as splash, using ownership bit 0x400.
                if (!other.newSplashs_.isEmpty()) {
                    if (newSplashs_.isEmpty()) {
                        newSplashs_ = other.newSplashs_;
                        bitField0_ = (bitField0_ & ~0x00000400);
                    } else {
                        ensureNewSplashsIsMutable();
                        newSplashs_.addAll(other.newSplashs_);
                    }

                }
                return this;
            }

            public final boolean isInitialized() {
                // Each Splash already in the builder must have data. Unlike the message, the
                // builder does not cache this answer, because its lists can change.
                for (int i = 0; i < getSplashCount(); i++) {
                    if (!getSplash(i).isInitialized()) {

                        return false;
                    }
                }
                // Each NewSplash must pass its own check. The first failure returns false.
                for (int i = 0; i < getNewSplashsCount(); i++) {
                    if (!getNewSplashs(i).isInitialized()) {

                        return false;
                    }
                }
                return true;
            }

            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // Stays null only if parsing throws without a partial message.
                GetSplashResponse parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // The partial response from the exception is merged in finally before the
                    // exception propagates, so any fields already read stay in this builder.
                    parsedMessage = (GetSplashResponse) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Builder mask as laid out in clear(): presence bits for the scalars and strings, plus
             * ownership bits 0x40 and 0x400 for the two lists.
             */
            private int bitField0_;

            // optional int32 jobServerId = 1;
            private int jobServerId_ ;
            /**
             * <pre>
             * 闪屏响应请求处理的jobserverid
             * </pre>
             *
             * <code>optional int32 jobServerId = 1;</code>
             */
            public boolean hasJobServerId() {
                // Reads builder bit 0x1.
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <pre>
             * 闪屏响应请求处理的jobserverid
             * </pre>
             *
             * <code>optional int32 jobServerId = 1;</code>
             */
            public int getJobServerId() {
                return jobServerId_;
            }
            /**
             * <pre>
             * 闪屏响应请求处理的jobserverid
             * </pre>
             *
             * <code>optional int32 jobServerId = 1;</code>
             */
            public Builder setJobServerId(int value) {
                // Any int is stored and marked present.
                bitField0_ |= 0x00000001;
                jobServerId_ = value;

                return this;
            }
            /**
             * <pre>
             * 闪屏响应请求处理的jobserverid
             * </pre>
             *
             * <code>optional int32 jobServerId = 1;</code>
             */
            public Builder clearJobServerId() {
                // Clears the bit and resets the value to 0.
                bitField0_ = (bitField0_ & ~0x00000001);
                jobServerId_ = 0;

                return this;
            }

            // optional int64 timestamp = 2;
            private long timestamp_ ;
            /**
             * <pre>
             * 闪屏响应请求处理的时间戳
             * </pre>
             *
             * <code>optional int64 timestamp = 2;</code>
             */
            public boolean hasTimestamp() {
                // Reads builder bit 0x2.
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            /**
             * <pre>
             * 闪屏响应请求处理的时间戳
             * </pre>
             *
             * <code>optional int64 timestamp = 2;</code>
             */
            public long getTimestamp() {
                return timestamp_;
            }
            /**
             * <pre>
             * 闪屏响应请求处理的时间戳
             * </pre>
             *
             * <code>optional int64 timestamp = 2;</code>
             */
            public Builder setTimestamp(long value) {
                // Stores any long and marks it present.
                bitField0_ |= 0x00000002;
                timestamp_ = value;

                return this;
            }
            /**
             * <pre>
             * 闪屏响应请求处理的时间戳
             * </pre>
             *
             * <code>optional int64 timestamp = 2;</code>
             */
            public Builder clearTimestamp() {
                // Resets to 0L and clears the presence bit.
                bitField0_ = (bitField0_ & ~0x00000002);
                timestamp_ = 0L;

                return this;
            }

            // optional string startDate = 3;
            private Object startDate_ = "";
            /**
             * <pre>
             * 开始时间
             * </pre>
             *
             * <code>optional string startDate = 3;</code>
             */
            public boolean hasStartDate() {
                // Reads builder bit 0x4.
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            /**
             * <pre>
             * 开始时间
             * </pre>
             *
             * <code>optional string startDate = 3;</code>
             */
            public String getStartDate() {
                Object ref = startDate_;
                // Decodes and always caches the String, without a UTF-8 validity check.
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    startDate_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <pre>
             * 开始时间
             * </pre>
             *
             * <code>optional string startDate = 3;</code>
             */
            public ByteString
            getStartDateBytes() {
                // Encodes a String value once and stores the bytes.
                Object ref = startDate_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    startDate_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <pre>
             * 开始时间
             * </pre>
             *
             * <code>optional string startDate = 3;</code>
             */
            public Builder setStartDate(
                    String value) {
                // Rejects null before any state change.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                startDate_ = value;

                return this;
            }
            /**
             * <pre>
             * 开始时间
             * </pre>
             *
             * <code>optional string startDate = 3;</code>
             */
            public Builder clearStartDate() {
                bitField0_ = (bitField0_ & ~0x00000004);
                // Empty default from the default instance, with bit 0x4 cleared.
                startDate_ = getDefaultInstance().getStartDate();

                return this;
            }
            /**
             * <pre>
             * 开始时间
             * </pre>
             *
             * <code>optional string startDate = 3;</code>
             */
            public Builder setStartDateBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Raw bytes are accepted as given and decoded on demand.
                bitField0_ |= 0x00000004;
                startDate_ = value;

                return this;
            }

            // optional string endDate = 4;
            private Object endDate_ = "";
            /**
             * <pre>
             * 结束时间
             * </pre>
             *
             * <code>optional string endDate = 4;</code>
             */
            public boolean hasEndDate() {
                // Reads builder bit 0x8.
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }
            /**
             * <pre>
             * 结束时间
             * </pre>
             *
             * <code>optional string endDate = 4;</code>
             */
            public String getEndDate() {
                Object ref = endDate_;
                // Lazy decode that caches the result unconditionally.
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    endDate_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <pre>
             * 结束时间
             * </pre>
             *
             * <code>optional string endDate = 4;</code>
             */
            public ByteString
            getEndDateBytes() {
                // Caches the UTF-8 bytes in place of a String.
                Object ref = endDate_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    endDate_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <pre>
             * 结束时间
             * </pre>
             *
             * <code>optional string endDate = 4;</code>
             */
            public Builder setEndDate(
                    String value) {
                // Null is rejected. Use clearEndDate to unset the field.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                endDate_ = value;

                return this;
            }
            /**
             * <pre>
             * 结束时间
             * </pre>
             *
             * <code>optional string endDate = 4;</code>
             */
            public Builder clearEndDate() {
                bitField0_ = (bitField0_ & ~0x00000008);
                // Restores the empty default and clears bit 0x8.
                endDate_ = getDefaultInstance().getEndDate();

                return this;
            }
            /**
             * <pre>
             * 结束时间
             * </pre>
             *
             * <code>optional string endDate = 4;</code>
             */
            public Builder setEndDateBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Stores bytes without checking them.
                bitField0_ |= 0x00000008;
                endDate_ = value;

                return this;
            }

            // optional string backgroundColor = 5;
            private Object backgroundColor_ = "";
            /**
             * <pre>
             * 背景颜色
             * </pre>
             *
             * <code>optional string backgroundColor = 5;</code>
             */
            public boolean hasBackgroundColor() {
                // Reads builder bit 0x10.
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }
            /**
             * <pre>
             * 背景颜色
             * </pre>
             *
             * <code>optional string backgroundColor = 5;</code>
             */
            public String getBackgroundColor() {
                Object ref = backgroundColor_;
                // Decodes stored bytes into a String and keeps it.
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    backgroundColor_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <pre>
             * 背景颜色
             * </pre>
             *
             * <code>optional string backgroundColor = 5;</code>
             */
            public ByteString
            getBackgroundColorBytes() {
                // Encodes a String once for serialization.
                Object ref = backgroundColor_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    backgroundColor_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <pre>
             * 背景颜色
             * </pre>
             *
             * <code>optional string backgroundColor = 5;</code>
             */
            public Builder setBackgroundColor(
                    String value) {
                // Null check first, so a failed call leaves the builder unchanged.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                backgroundColor_ = value;

                return this;
            }
            /**
             * <pre>
             * 背景颜色
             * </pre>
             *
             * <code>optional string backgroundColor = 5;</code>
             */
            public Builder clearBackgroundColor() {
                bitField0_ = (bitField0_ & ~0x00000010);
                // Restores the empty default and clears bit 0x10.
                backgroundColor_ = getDefaultInstance().getBackgroundColor();

                return this;
            }
            /**
             * <pre>
             * 背景颜色
             * </pre>
             *
             * <code>optional string backgroundColor = 5;</code>
             */
            public Builder setBackgroundColorBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Accepts pre-encoded bytes.
                bitField0_ |= 0x00000010;
                backgroundColor_ = value;

                return this;
            }

            // optional int32 displayTime = 6;
            private int displayTime_ ;
            /**
             * <pre>
             * 显示时间
             * </pre>
             *
             * <code>optional int32 displayTime = 6;</code>
             */
            public boolean hasDisplayTime() {
                // Reads builder bit 0x20.
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }
            /**
             * <pre>
             * 显示时间
             * </pre>
             *
             * <code>optional int32 displayTime = 6;</code>
             */
            public int getDisplayTime() {
                return displayTime_;
            }
            /**
             * <pre>
             * 显示时间
             * </pre>
             *
             * <code>optional int32 displayTime = 6;</code>
             */
            public Builder setDisplayTime(int value) {
                // Any int is stored. Nothing checks the range, so negative display times pass
                // through.
                bitField0_ |= 0x00000020;
                displayTime_ = value;

                return this;
            }
            /**
             * <pre>
             * 显示时间
             * </pre>
             *
             * <code>optional int32 displayTime = 6;</code>
             */
            public Builder clearDisplayTime() {
                // Resets to 0 and clears the bit.
                bitField0_ = (bitField0_ & ~0x00000020);
                displayTime_ = 0;

                return this;
            }

            // repeated .dalvavex.Splash splash = 7;
            private java.util.List<Splash> splash_ =
                    java.util.Collections.emptyList();
            /**
             * Copy on write for splash: the first change after construction, adoption, clear or
             * buildPartial copies into a new ArrayList and sets ownership bit 0x40.
             */
            private void ensureSplashIsMutable() {
                if (!((bitField0_ & 0x00000040) == 0x00000040)) {
                    splash_ = new java.util.ArrayList<Splash>(splash_);
                    bitField0_ |= 0x00000040;
                }
            }
            /**
             * <pre>
             * 内容结构
             * </pre>
             *
             * <code>repeated .dalvavex.Splash splash = 7;</code>
             */
            public java.util.List<Splash> getSplashList() {
                // Read-only view of the current list object. It does not follow a later
                // copy-on-write swap.
                return java.util.Collections.unmodifiableList(splash_);
            }
            /**
             * <pre>
             * 内容结构
             * </pre>
             *
             * <code>repeated .dalvavex.Splash splash = 7;</code>
             */
            public int getSplashCount() {
                // Current count of splash entries in the builder.
                return splash_.size();
            }
            /**
             * <pre>
             * 内容结构
             * </pre>
             *
             * <code>repeated .dalvavex.Splash splash = 7;</code>
             */
            public Splash getSplash(int index) {
                // Bounds follow List.get.
                return splash_.get(index);
            }
            /**
             * <pre>
             * 内容结构
             * </pre>
             *
             * <code>repeated .dalvavex.Splash splash = 7;</code>
             */
            public Builder setSplash(
                    int index, Splash value) {
                // Null elements are rejected so writeTo and the checks can use each element
                // directly.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSplashIsMutable();
                // Replaces the element in place, after making sure the list is owned.
                splash_.set(index, value);

                return this;
            }
            /**
             * <pre>
             * 内容结构
             * </pre>
             *
             * <code>repeated .dalvavex.Splash splash = 7;</code>
             */
            public Builder setSplash(
                    int index, Splash.Builder builderForValue) {
                ensureSplashIsMutable();
                // build() runs here, so a nested builder without data throws
                // UninitializedMessageException. The list has already been copied by then but is
                // unchanged.
                splash_.set(index, builderForValue.build());

                return this;
            }
            /**
             * <pre>
             * 内容结构
             * </pre>
             *
             * <code>repeated .dalvavex.Splash splash = 7;</code>
             */
            public Builder addSplash(Splash value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSplashIsMutable();
                // Appends at the end, so order is kept on the wire.
                splash_.add(value);

                return this;
            }
            /**
             * <pre>
             * 内容结构
             * </pre>
             *
             * <code>repeated .dalvavex.Splash splash = 7;</code>
             */
            public Builder addSplash(
                    int index, Splash value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSplashIsMutable();
                // Inserts at the index. An index of count appends, and a larger one throws.
                splash_.add(index, value);

                return this;
            }
            /**
             * <pre>
             * 内容结构
             * </pre>
             *
             * <code>repeated .dalvavex.Splash splash = 7;</code>
             */
            public Builder addSplash(
                    Splash.Builder builderForValue) {
                ensureSplashIsMutable();
                // Builds the nested Splash now. A Splash builder without data throws.
                splash_.add(builderForValue.build());

                return this;
            }
            /**
             * <pre>
             * 内容结构
             * </pre>
             *
             * <code>repeated .dalvavex.Splash splash = 7;</code>
             */
            public Builder addSplash(
                    int index, Splash.Builder builderForValue) {
                ensureSplashIsMutable();
                // Builds, then inserts at the position.
                splash_.add(index, builderForValue.build());

                return this;
            }
            /**
             * <pre>
             * 内容结构
             * </pre>
             *
             * <code>repeated .dalvavex.Splash splash = 7;</code>
             */
            public Builder addAllSplash(
                    Iterable<? extends Splash> values) {
                ensureSplashIsMutable();
                // Adds each element of values, in order, to this builder's own list.
                GeneratedMessageLite.Builder.addAll(
                        values, splash_);

                return this;
            }
            /**
             * <pre>
             * 内容结构
             * </pre>
             *
             * <code>repeated .dalvavex.Splash splash = 7;</code>
             */
            public Builder clearSplash() {
                // Swaps in the shared empty list, so any list already in a built message is left
                // alone.
                splash_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000040);

                return this;
            }
            /**
             * <pre>
             * 内容结构
             * </pre>
             *
             * <code>repeated .dalvavex.Splash splash = 7;</code>
             */
            public Builder removeSplash(int index) {
                ensureSplashIsMutable();
                // Removes by index and shifts the rest down.
                splash_.remove(index);

                return this;
            }

            // optional int32 frequency = 8;
            private int frequency_ ;
            /**
             * <pre>
             * 频率
             * </pre>
             *
             * <code>optional int32 frequency = 8;</code>
             */
            public boolean hasFrequency() {
                // Reads builder bit 0x80, which buildPartial moves to message bit 0x40.
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }
            /**
             * <pre>
             * 频率
             * </pre>
             *
             * <code>optional int32 frequency = 8;</code>
             */
            public int getFrequency() {
                return frequency_;
            }
            /**
             * <pre>
             * 频率
             * </pre>
             *
             * <code>optional int32 frequency = 8;</code>
             */
            public Builder setFrequency(int value) {
                // Stores the value and sets bit 0x80.
                bitField0_ |= 0x00000080;
                frequency_ = value;

                return this;
            }
            /**
             * <pre>
             * 频率
             * </pre>
             *
             * <code>optional int32 frequency = 8;</code>
             */
            public Builder clearFrequency() {
                // Clears bit 0x80 and resets to 0.
                bitField0_ = (bitField0_ & ~0x00000080);
                frequency_ = 0;

                return this;
            }

            // optional string title = 9;
            private Object title_ = "";
            /**
             * <pre>
             * 标题
             * </pre>
             *
             * <code>optional string title = 9;</code>
             */
            public boolean hasTitle() {
                // Reads builder bit 0x100 (message bit 0x80).
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }
            /**
             * <pre>
             * 标题
             * </pre>
             *
             * <code>optional string title = 9;</code>
             */
            public String getTitle() {
                Object ref = title_;
                // Decodes bytes and caches the String unconditionally.
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    title_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <pre>
             * 标题
             * </pre>
             *
             * <code>optional string title = 9;</code>
             */
            public ByteString
            getTitleBytes() {
                // Caches the encoded form of a String title.
                Object ref = title_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    title_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <pre>
             * 标题
             * </pre>
             *
             * <code>optional string title = 9;</code>
             */
            public Builder setTitle(
                    String value) {
                // Rejects null before setting bit 0x100.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                title_ = value;

                return this;
            }
            /**
             * <pre>
             * 标题
             * </pre>
             *
             * <code>optional string title = 9;</code>
             */
            public Builder clearTitle() {
                bitField0_ = (bitField0_ & ~0x00000100);
                // Empty default from the default instance, with bit 0x100 cleared.
                title_ = getDefaultInstance().getTitle();

                return this;
            }
            /**
             * <pre>
             * 标题
             * </pre>
             *
             * <code>optional string title = 9;</code>
             */
            public Builder setTitleBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Stores the bytes as given and sets bit 0x100.
                bitField0_ |= 0x00000100;
                title_ = value;

                return this;
            }

            // optional string loginfo = 10;
            private Object loginfo_ = "";
            /**
             * <pre>
             * 日志信息
             * </pre>
             *
             * <code>optional string loginfo = 10;</code>
             */
            public boolean hasLoginfo() {
                // Reads builder bit 0x200 (message bit 0x100).
                return ((bitField0_ & 0x00000200) == 0x00000200);
            }
            /**
             * <pre>
             * 日志信息
             * </pre>
             *
             * <code>optional string loginfo = 10;</code>
             */
            public String getLoginfo() {
                Object ref = loginfo_;
                // Lazy decode with unconditional caching.
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    loginfo_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <pre>
             * 日志信息
             * </pre>
             *
             * <code>optional string loginfo = 10;</code>
             */
            public ByteString
            getLoginfoBytes() {
                // Caches UTF-8 bytes for a String value.
                Object ref = loginfo_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    loginfo_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <pre>
             * 日志信息
             * </pre>
             *
             * <code>optional string loginfo = 10;</code>
             */
            public Builder setLoginfo(
                    String value) {
                // Null is rejected.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000200;
                loginfo_ = value;

                return this;
            }
            /**
             * <pre>
             * 日志信息
             * </pre>
             *
             * <code>optional string loginfo = 10;</code>
             */
            public Builder clearLoginfo() {
                bitField0_ = (bitField0_ & ~0x00000200);
                // Resets to the empty default and clears bit 0x200.
                loginfo_ = getDefaultInstance().getLoginfo();

                return this;
            }
            /**
             * <pre>
             * 日志信息
             * </pre>
             *
             * <code>optional string loginfo = 10;</code>
             */
            public Builder setLoginfoBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Stores raw bytes and sets bit 0x200.
                bitField0_ |= 0x00000200;
                loginfo_ = value;

                return this;
            }

            // repeated .dalvavex.NewSplash newSplashs = 11;
            private java.util.List<NewSplash> newSplashs_ =
                    java.util.Collections.emptyList();
            /**
             * Copy on write for newSplashs, using ownership bit 0x400.
             */
            private void ensureNewSplashsIsMutable() {
                if (!((bitField0_ & 0x00000400) == 0x00000400)) {
                    newSplashs_ = new java.util.ArrayList<NewSplash>(newSplashs_);
                    bitField0_ |= 0x00000400;
                }
            }
            /**
             * <pre>
             * 新闪屏内容数组
             * </pre>
             *
             * <code>repeated .dalvavex.NewSplash newSplashs = 11;</code>
             */
            public java.util.List<NewSplash> getNewSplashsList() {
                // Read-only view of the current list object.
                return java.util.Collections.unmodifiableList(newSplashs_);
            }
            /**
             * <pre>
             * 新闪屏内容数组
             * </pre>
             *
             * <code>repeated .dalvavex.NewSplash newSplashs = 11;</code>
             */
            public int getNewSplashsCount() {
                // Count of NewSplash entries held.
                return newSplashs_.size();
            }
            /**
             * <pre>
             * 新闪屏内容数组
             * </pre>
             *
             * <code>repeated .dalvavex.NewSplash newSplashs = 11;</code>
             */
            public NewSplash getNewSplashs(int index) {
                // A bad index throws.
                return newSplashs_.get(index);
            }
            /**
             * <pre>
             * 新闪屏内容数组
             * </pre>
             *
             * <code>repeated .dalvavex.NewSplash newSplashs = 11;</code>
             */
            public Builder setNewSplashs(
                    int index, NewSplash value) {
                // Null is rejected so every element can be written.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureNewSplashsIsMutable();
                // Replaces the element at the index in the owned list.
                newSplashs_.set(index, value);

                return this;
            }
            /**
             * <pre>
             * 新闪屏内容数组
             * </pre>
             *
             * <code>repeated .dalvavex.NewSplash newSplashs = 11;</code>
             */
            public Builder setNewSplashs(
                    int index, NewSplash.Builder builderForValue) {
                ensureNewSplashsIsMutable();
                // Builds the nested NewSplash now. It fails only if that builder holds a Splash
                // without data.
                newSplashs_.set(index, builderForValue.build());

                return this;
            }
            /**
             * <pre>
             * 新闪屏内容数组
             * </pre>
             *
             * <code>repeated .dalvavex.NewSplash newSplashs = 11;</code>
             */
            public Builder addNewSplashs(NewSplash value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureNewSplashsIsMutable();
                // Appends at the end.
                newSplashs_.add(value);

                return this;
            }
            /**
             * <pre>
             * 新闪屏内容数组
             * </pre>
             *
             * <code>repeated .dalvavex.NewSplash newSplashs = 11;</code>
             */
            public Builder addNewSplashs(
                    int index, NewSplash value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureNewSplashsIsMutable();
                // Inserts at the index, shifting later entries.
                newSplashs_.add(index, value);

                return this;
            }
            /**
             * <pre>
             * 新闪屏内容数组
             * </pre>
             *
             * <code>repeated .dalvavex.NewSplash newSplashs = 11;</code>
             */
            public Builder addNewSplashs(
                    NewSplash.Builder builderForValue) {
                ensureNewSplashsIsMutable();
                // Stores a built snapshot. Later changes to the nested builder are not seen here.
                newSplashs_.add(builderForValue.build());

                return this;
            }
            /**
             * <pre>
             * 新闪屏内容数组
             * </pre>
             *
             * <code>repeated .dalvavex.NewSplash newSplashs = 11;</code>
             */
            public Builder addNewSplashs(
                    int index, NewSplash.Builder builderForValue) {
                ensureNewSplashsIsMutable();
                // Builds, then inserts at the index.
                newSplashs_.add(index, builderForValue.build());

                return this;
            }
            /**
             * <pre>
             * 新闪屏内容数组
             * </pre>
             *
             * <code>repeated .dalvavex.NewSplash newSplashs = 11;</code>
             */
            public Builder addAllNewSplashs(
                    Iterable<? extends NewSplash> values) {
                ensureNewSplashsIsMutable();
                // Adds every element of values to the owned list.
                GeneratedMessageLite.Builder.addAll(
                        values, newSplashs_);

                return this;
            }
            /**
             * <pre>
             * 新闪屏内容数组
             * </pre>
             *
             * <code>repeated .dalvavex.NewSplash newSplashs = 11;</code>
             */
            public Builder clearNewSplashs() {
                // Replaces the list with the shared empty one instead of clearing in place.
                newSplashs_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000400);

                return this;
            }
            /**
             * <pre>
             * 新闪屏内容数组
             * </pre>
             *
             * <code>repeated .dalvavex.NewSplash newSplashs = 11;</code>
             */
            public Builder removeNewSplashs(int index) {
                ensureNewSplashsIsMutable();
                // Removes the entry at the index.
                newSplashs_.remove(index);

                return this;
            }
        }

        /**
         * Shared parser for responses. The stream constructor does the reading, and the inherited
         * parseFrom methods add the nested initialization check.
         */
        public static com.google.protobuf.Parser<GetSplashResponse> PARSER =
                new com.google.protobuf.AbstractParser<GetSplashResponse>() {
                    public GetSplashResponse parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        // Malformed input throws with the partial response attached.
                        return new GetSplashResponse(input, extensionRegistry);
                    }
                };

        @Override
        public com.google.protobuf.Parser<GetSplashResponse> getParserForType() {
            // Same shared PARSER for generic runtime use.
            return PARSER;
        }

        static {
            // Builds the shared empty response when the class loads, and initFields replaces the
            // null fields.
            defaultInstance = new GetSplashResponse(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only view shared by the response and its Builder.
     */
    public interface GetSplashResponseOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         * 闪屏响应请求处理的jobserverid
         * </pre>
         *
         * <code>optional int32 jobServerId = 1;</code>
         */
        boolean hasJobServerId();
        /**
         * <pre>
         * 闪屏响应请求处理的jobserverid
         * </pre>
         *
         * <code>optional int32 jobServerId = 1;</code>
         */
        int getJobServerId();

        /**
         * <pre>
         * 闪屏响应请求处理的时间戳
         * </pre>
         *
         * <code>optional int64 timestamp = 2;</code>
         */
        boolean hasTimestamp();
        /**
         * <pre>
         * 闪屏响应请求处理的时间戳
         * </pre>
         *
         * <code>optional int64 timestamp = 2;</code>
         */
        long getTimestamp();

        /**
         * <pre>
         * 开始时间
         * </pre>
         *
         * <code>optional string startDate = 3;</code>
         */
        boolean hasStartDate();
        /**
         * <pre>
         * 开始时间
         * </pre>
         *
         * <code>optional string startDate = 3;</code>
         */
        String getStartDate();
        /**
         * <pre>
         * 开始时间
         * </pre>
         *
         * <code>optional string startDate = 3;</code>
         */
        ByteString
        getStartDateBytes();

        /**
         * <pre>
         * 结束时间
         * </pre>
         *
         * <code>optional string endDate = 4;</code>
         */
        boolean hasEndDate();
        /**
         * <pre>
         * 结束时间
         * </pre>
         *
         * <code>optional string endDate = 4;</code>
         */
        String getEndDate();
        /**
         * <pre>
         * 结束时间
         * </pre>
         *
         * <code>optional string endDate = 4;</code>
         */
        ByteString
        getEndDateBytes();

        /**
         * <pre>
         * 背景颜色
         * </pre>
         *
         * <code>optional string backgroundColor = 5;</code>
         */
        boolean hasBackgroundColor();
        /**
         * <pre>
         * 背景颜色
         * </pre>
         *
         * <code>optional string backgroundColor = 5;</code>
         */
        String getBackgroundColor();
        /**
         * <pre>
         * 背景颜色
         * </pre>
         *
         * <code>optional string backgroundColor = 5;</code>
         */
        ByteString
        getBackgroundColorBytes();

        /**
         * <pre>
         * 显示时间
         * </pre>
         *
         * <code>optional int32 displayTime = 6;</code>
         */
        boolean hasDisplayTime();
        /**
         * <pre>
         * 显示时间
         * </pre>
         *
         * <code>optional int32 displayTime = 6;</code>
         */
        int getDisplayTime();

        /**
         * <pre>
         * 内容结构
         * </pre>
         *
         * <code>repeated .dalvavex.Splash splash = 7;</code>
         */
        java.util.List<Splash>
        getSplashList();
        /**
         * <pre>
         * 内容结构
         * </pre>
         *
         * <code>repeated .dalvavex.Splash splash = 7;</code>
         */
        Splash getSplash(int index);
        /**
         * <pre>
         * 内容结构
         * </pre>
         *
         * <code>repeated .dalvavex.Splash splash = 7;</code>
         */
        int getSplashCount();

        /**
         * <pre>
         * 频率
         * </pre>
         *
         * <code>optional int32 frequency = 8;</code>
         */
        boolean hasFrequency();
        /**
         * <pre>
         * 频率
         * </pre>
         *
         * <code>optional int32 frequency = 8;</code>
         */
        int getFrequency();

        /**
         * <pre>
         * 标题
         * </pre>
         *
         * <code>optional string title = 9;</code>
         */
        boolean hasTitle();
        /**
         * <pre>
         * 标题
         * </pre>
         *
         * <code>optional string title = 9;</code>
         */
        String getTitle();
        /**
         * <pre>
         * 标题
         * </pre>
         *
         * <code>optional string title = 9;</code>
         */
        ByteString
        getTitleBytes();

        /**
         * <pre>
         * 日志信息
         * </pre>
         *
         * <code>optional string loginfo = 10;</code>
         */
        boolean hasLoginfo();
        /**
         * <pre>
         * 日志信息
         * </pre>
         *
         * <code>optional string loginfo = 10;</code>
         */
        String getLoginfo();
        /**
         * <pre>
         * 日志信息
         * </pre>
         *
         * <code>optional string loginfo = 10;</code>
         */
        ByteString
        getLoginfoBytes();

        /**
         * <pre>
         * 新闪屏内容数组
         * </pre>
         *
         * <code>repeated .dalvavex.NewSplash newSplashs = 11;</code>
         */
        java.util.List<NewSplash>
        getNewSplashsList();
        /**
         * <pre>
         * 新闪屏内容数组
         * </pre>
         *
         * <code>repeated .dalvavex.NewSplash newSplashs = 11;</code>
         */
        NewSplash getNewSplashs(int index);
        /**
         * <pre>
         * 新闪屏内容数组
         * </pre>
         *
         * <code>repeated .dalvavex.NewSplash newSplashs = 11;</code>
         */
        int getNewSplashsCount();
    }

    /**
     * Protobuf type {@code dalvavex.NewSplash}
     */
    public static final class NewSplash extends
            GeneratedMessageLite implements
            NewSplashOrBuilder {
        // Use NewSplash.newBuilder() to construct.
        private NewSplash(GeneratedMessageLite.Builder builder) {
            // Used by the NewSplash Builder's buildPartial, which fills the fields afterwards.
            super(builder);

        }
        /**
         * Leaves fields null until the static initializer calls initFields.
         */
        private NewSplash(boolean noInit) {
        }

        /**
         * Shared empty NewSplash, used for identity checks in mergeFrom and for string defaults in
         * the Builder's clear methods.
         */
        private static final NewSplash defaultInstance;
        public static NewSplash getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Returns the shared empty NewSplash.
         */
        public NewSplash getDefaultInstanceForType() {
            return defaultInstance;
        }

        // Reads the message fields from the wire format.
        private NewSplash(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Defaults first: splash_ becomes Splash's default instance, not null, so getSplash
            // never returns null here.
            initFields();
            // Unlike the request and the response, this type has no repeated field, so it needs no
            // mutable_bitField0_.
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8: field 1, varint.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            jobServerId_ = input.readInt32();
                            break;
                        }
                        // Tag 16: field 2, varint, with the full 64 bits kept.
                        case 16: {
                            bitField0_ |= 0x00000002;
                            timestamp_ = input.readInt64();
                            break;
                        }
                        // Tags 26, 34 and 42 store startDate, endDate and backgroundColor as
                        // undecoded bytes.
                        case 26: {
                            bitField0_ |= 0x00000004;
                            startDate_ = input.readBytes();
                            break;
                        }
                        case 34: {
                            bitField0_ |= 0x00000008;
                            endDate_ = input.readBytes();
                            break;
                        }
                        case 42: {
                            bitField0_ |= 0x00000010;
                            backgroundColor_ = input.readBytes();
                            break;
                        }
                        // Tag 48: field 6, varint.
                        case 48: {
                            bitField0_ |= 0x00000020;
                            displayTime_ = input.readInt32();
                            break;
                        }
                        case 58: {
                            Splash.Builder subBuilder = null;
                            // A second tag-58 record for the same singular field is merged into
                            // the first, not substituted for it. This builder captures the earlier
                            // value.
                            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                                subBuilder = splash_.toBuilder();
                            }
                            // Reads the new occurrence as a whole Splash.
                            splash_ = input.readMessage(Splash.PARSER, extensionRegistry);
                            // When an earlier Splash existed, the new one is merged over it.
                            // Present fields overwrite and repeated URL lists are appended. For
                            // example, two records each with one display URL give a Splash with
                            // two.
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(splash_);
                                // buildPartial skips the data check, so a merged Splash without
                                // data can still be stored. isInitialized catches it later.
                                splash_ = subBuilder.buildPartial();
                            }
                            // Set after the merge, so the check above only sees earlier
                            // occurrences.
                            bitField0_ |= 0x00000040;
                            break;
                        }
                        case 64: {
                            // Tag 64: field 8. In this type the presence bit matches the field
                            // order (0x80), because splash keeps its own bit 0x40.
                            bitField0_ |= 0x00000080;
                            frequency_ = input.readInt32();
                            break;
                        }
                        case 74: {
                            // Tag 74: field 9, title, bit 0x100.
                            bitField0_ |= 0x00000100;
                            title_ = input.readBytes();
                            break;
                        }
                        case 80: {
                            // Tag 80 is field 10, varint. power takes bit 0x200.
                            bitField0_ |= 0x00000200;
                            power_ = input.readInt32();
                            break;
                        }
                        default: {
                            // Unknown fields are handed to parseUnknownField. A false return ends
                            // parsing.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // The partial NewSplash goes along with the exception.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Other I/O errors are rewrapped with the partial message.
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Freezes extension state, on every exit path. There are no lists to freeze here.
                makeExtensionsImmutable();
            }
        }

        /**
         * Presence bits: 0x1 jobServerId, 0x2 timestamp, 0x4 startDate, 0x8 endDate, 0x10
         * backgroundColor, 0x20 displayTime, 0x40 splash, 0x80 frequency, 0x100 title, 0x200
         * power. The Builder uses the same layout.
         */
        private int bitField0_;
        // optional int32 jobServerId = 1;
        public static final int JOB_SERVER_ID_FIELD_NUMBER = 1;
        private int jobServerId_;
        /**
         * <pre>
         * 闪屏响应请求处理的jobserverid
         * </pre>
         *
         * <code>optional int32 jobServerId = 1;</code>
         */
        public boolean hasJobServerId() {
            // Tests bit 0x1.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <pre>
         * 闪屏响应请求处理的jobserverid
         * </pre>
         *
         * <code>optional int32 jobServerId = 1;</code>
         */
        public int getJobServerId() {
            return jobServerId_;
        }

        // optional int64 timestamp = 2;
        public static final int TIMESTAMP_FIELD_NUMBER = 2;
        private long timestamp_;
        /**
         * <pre>
         * 闪屏响应请求处理的时间戳
         * </pre>
         *
         * <code>optional int64 timestamp = 2;</code>
         */
        public boolean hasTimestamp() {
            // Tests bit 0x2.
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <pre>
         * 闪屏响应请求处理的时间戳
         * </pre>
         *
         * <code>optional int64 timestamp = 2;</code>
         */
        public long getTimestamp() {
            return timestamp_;
        }

        // optional string startDate = 3;
        public static final int START_DATE_FIELD_NUMBER = 3;
        private Object startDate_;
        /**
         * <pre>
         * 开始时间
         * </pre>
         *
         * <code>optional string startDate = 3;</code>
         */
        public boolean hasStartDate() {
            // Tests bit 0x4.
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <pre>
         * 开始时间
         * </pre>
         *
         * <code>optional string startDate = 3;</code>
         */
        public String getStartDate() {
            // Returns the cached String, or decodes the bytes.
            Object ref = startDate_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                // Only valid UTF-8 is cached as a String. Invalid bytes stay as they are for
                // output.
                if (bs.isValidUtf8()) {
                    startDate_ = s;
                }
                return s;
            }
        }
        /**
         * <pre>
         * 开始时间
         * </pre>
         *
         * <code>optional string startDate = 3;</code>
         */
        public ByteString
        getStartDateBytes() {
            // Encodes a String once and caches the bytes for serialization.
            Object ref = startDate_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                startDate_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string endDate = 4;
        public static final int END_DATE_FIELD_NUMBER = 4;
        private Object endDate_;
        /**
         * <pre>
         * 结束时间
         * </pre>
         *
         * <code>optional string endDate = 4;</code>
         */
        public boolean hasEndDate() {
            // Tests bit 0x8.
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         * <pre>
         * 结束时间
         * </pre>
         *
         * <code>optional string endDate = 4;</code>
         */
        public String getEndDate() {
            // Lazy decode, cached only when valid.
            Object ref = endDate_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    endDate_ = s;
                }
                return s;
            }
        }
        /**
         * <pre>
         * 结束时间
         * </pre>
         *
         * <code>optional string endDate = 4;</code>
         */
        public ByteString
        getEndDateBytes() {
            // Caches the byte form of a String value.
            Object ref = endDate_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                endDate_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string backgroundColor = 5;
        public static final int BACKGROUND_COLOR_FIELD_NUMBER = 5;
        private Object backgroundColor_;
        /**
         * <pre>
         * 背景颜色
         * </pre>
         *
         * <code>optional string backgroundColor = 5;</code>
         */
        public boolean hasBackgroundColor() {
            // Tests bit 0x10.
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        /**
         * <pre>
         * 背景颜色
         * </pre>
         *
         * <code>optional string backgroundColor = 5;</code>
         */
        public String getBackgroundColor() {
            // Returns the colour text as stored. Nothing validates it.
            Object ref = backgroundColor_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    backgroundColor_ = s;
                }
                return s;
            }
        }
        /**
         * <pre>
         * 背景颜色
         * </pre>
         *
         * <code>optional string backgroundColor = 5;</code>
         */
        public ByteString
        getBackgroundColorBytes() {
            // Encodes once and caches the bytes.
            Object ref = backgroundColor_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                backgroundColor_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional int32 displayTime = 6;
        public static final int DISPLAY_TIME_FIELD_NUMBER = 6;
        private int displayTime_;
        /**
         * <pre>
         * 显示时间
         * </pre>
         *
         * <code>optional int32 displayTime = 6;</code>
         */
        public boolean hasDisplayTime() {
            // Tests bit 0x20.
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        /**
         * <pre>
         * 显示时间
         * </pre>
         *
         * <code>optional int32 displayTime = 6;</code>
         */
        public int getDisplayTime() {
            return displayTime_;
        }

        // optional .dalvavex.Splash splash = 7;
        public static final int SPLASH_FIELD_NUMBER = 7;
        private Splash splash_;
        /**
         * <pre>
         * 内容结构
         * </pre>
         *
         * <code>optional .dalvavex.Splash splash = 7;</code>
         */
        public boolean hasSplash() {
            // Tests bit 0x40. getSplash returns the default instance when this is false, so check
            // it before trusting the content.
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        /**
         * <pre>
         * 内容结构
         * </pre>
         *
         * <code>optional .dalvavex.Splash splash = 7;</code>
         */
        public Splash getSplash() {
            // Never null: either a parsed or built Splash, or Splash's default instance from
            // initFields.
            return splash_;
        }

        // optional int32 frequency = 8;
        public static final int FREQUENCY_FIELD_NUMBER = 8;
        private int frequency_;
        /**
         * <pre>
         * 频率
         * </pre>
         *
         * <code>optional int32 frequency = 8;</code>
         */
        public boolean hasFrequency() {
            // Tests bit 0x80.
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }
        /**
         * <pre>
         * 频率
         * </pre>
         *
         * <code>optional int32 frequency = 8;</code>
         */
        public int getFrequency() {
            return frequency_;
        }

        // optional string title = 9;
        public static final int TITLE_FIELD_NUMBER = 9;
        private Object title_;
        /**
         * <pre>
         * 标题
         * </pre>
         *
         * <code>optional string title = 9;</code>
         */
        public boolean hasTitle() {
            // Tests bit 0x100.
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }
        /**
         * <pre>
         * 标题
         * </pre>
         *
         * <code>optional string title = 9;</code>
         */
        public String getTitle() {
            // Returns the cached String, or decodes the bytes.
            Object ref = title_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                // Caches the String only when the bytes are valid UTF-8.
                if (bs.isValidUtf8()) {
                    title_ = s;
                }
                return s;
            }
        }
        /**
         * <pre>
         * 标题
         * </pre>
         *
         * <code>optional string title = 9;</code>
         */
        public ByteString
        getTitleBytes() {
            // Byte view used by writeTo, cached after the first encoding.
            Object ref = title_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                title_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional int32 power = 10;
        public static final int POWER_FIELD_NUMBER = 10;
        private int power_;
        /**
         * <code>optional int32 power = 10;</code>
         */
        public boolean hasPower() {
            // Tests bit 0x200.
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }
        /**
         * <code>optional int32 power = 10;</code>
         */
        public int getPower() {
            // Returns 0 when absent. Use hasPower to tell absent from 0.
            return power_;
        }

        /**
         * Defaults for an absent field. splash_ points at Splash's shared default instance rather
         * than null.
         */
        private void initFields() {
            jobServerId_ = 0;
            timestamp_ = 0L;
            startDate_ = "";
            endDate_ = "";
            backgroundColor_ = "";
            displayTime_ = 0;
            splash_ = Splash.getDefaultInstance();
            frequency_ = 0;
            title_ = "";
            power_ = 0;
        }
        /**
         * -1 means unknown, 0 false, 1 true.
         */
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            // The nested Splash is checked only when present. An absent splash is fine, but a
            // present one must carry data, so a NewSplash holding a Splash without data fails.
            if (hasSplash()) {
                if (!getSplash().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            // Cached as true once the nested check passes or is skipped.
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Sizing first caches the nested Splash size for its length prefix.
            getSerializedSize();
            // Fields are written in field-number order, each gated by its presence bit.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, jobServerId_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt64(2, timestamp_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getStartDateBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(4, getEndDateBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBytes(5, getBackgroundColorBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeInt32(6, displayTime_);
            }
            // The nested Splash is written only when bit 0x40 is set, so the default instance is
            // never sent by mistake.
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeMessage(7, splash_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeInt32(8, frequency_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeBytes(9, getTitleBytes());
            }
            // power is written last, as field 10.
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeInt32(10, power_);
            }
        }

        /**
         * -1 until computed, then reused.
         */
        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Must follow the same order and bit tests as writeTo.
            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(1, jobServerId_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(2, timestamp_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(3, getStartDateBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(4, getEndDateBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(5, getBackgroundColorBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(6, displayTime_);
            }
            // The nested size plus tag and length prefix. A Splash of size 5 adds 1 + 1 + 5 = 7.
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(7, splash_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(8, frequency_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(9, getTitleBytes());
            }
            // power = 100 adds 1 tag byte + 1 varint byte = 2.
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(10, power_);
            }
            // Cached before returning, so writeTo and later callers reuse it.
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            // Serialization replacement is left to the base class.
            return super.writeReplace();
        }

        public static NewSplash parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Parses through PARSER. A nested Splash without data makes parseFrom throw.
            return PARSER.parseFrom(data);
        }
        public static NewSplash parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Forwards the registry to unknown-field handling and to nested Splash parsing.
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static NewSplash parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Parses a whole byte array as one NewSplash.
            return PARSER.parseFrom(data);
        }
        public static NewSplash parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static NewSplash parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Reads the stream to its end as one message.
            return PARSER.parseFrom(input);
        }
        public static NewSplash parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        public static NewSplash parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Length-prefixed read. Returns null at the end of the stream.
            return PARSER.parseDelimitedFrom(input);
        }
        public static NewSplash parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        public static NewSplash parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            // Parses from the coded stream's current position.
            return PARSER.parseFrom(input);
        }
        public static NewSplash parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Fresh builder with defaults and no bits set.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(NewSplash prototype) {
            // Merges the prototype's present fields into a fresh builder.
            return newBuilder().mergeFrom(prototype);
        }
        /**
         * Starts a builder sharing this message's field objects. Everything in this type is
         * immutable, so nothing needs copying.
         */
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Protobuf type {@code dalvavex.NewSplash}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        NewSplash, Builder>
                implements
                NewSplashOrBuilder {
            // Construct using GetSplashProto.NewSplash.newBuilder()
            private Builder() {
                // Empty hook for the lite runtime.
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }
            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets each field and clears its bit. The builder and message masks share one layout
             * here.
             */
            public Builder clear() {
                super.clear();
                jobServerId_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                timestamp_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000002);
                startDate_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                endDate_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                backgroundColor_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                displayTime_ = 0;
                bitField0_ = (bitField0_ & ~0x00000020);
                // Resets the nested Splash to its shared default and clears bit 0x40.
                splash_ = Splash.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000040);
                frequency_ = 0;
                bitField0_ = (bitField0_ & ~0x00000080);
                title_ = "";
                bitField0_ = (bitField0_ & ~0x00000100);
                power_ = 0;
                bitField0_ = (bitField0_ & ~0x00000200);
                return this;
            }

            public Builder clone() {
                // Clone through buildPartial and mergeFrom. mergeSplash makes the clone share the
                // same Splash object.
                return create().mergeFrom(buildPartial());
            }

            public NewSplash getDefaultInstanceForType() {
                // Returns the shared empty NewSplash.
                return NewSplash.getDefaultInstance();
            }

            public NewSplash build() {
                // The check fails when a present Splash lacks data, and build then throws.
                NewSplash result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies all values. Because the masks match, each builder bit carries over to the
             * same message bit.
             */
            public NewSplash buildPartial() {
                NewSplash result = new NewSplash(this);
                // Snapshot of the builder mask used for the bit-by-bit copy.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.jobServerId_ = jobServerId_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.timestamp_ = timestamp_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.startDate_ = startDate_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.endDate_ = endDate_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.backgroundColor_ = backgroundColor_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.displayTime_ = displayTime_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                // Passes the Splash reference as is. It is immutable, so sharing it is sound.
                result.splash_ = splash_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.frequency_ = frequency_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.title_ = title_;
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000200;
                }
                result.power_ = power_;
                // Stores the mask. The values of absent fields are still copied, but they are not
                // written.
                result.bitField0_ = to_bitField0_;
                return result;
            }

            public Builder mergeFrom(NewSplash other) {
                // Merging the shared default does nothing.
                if (other == NewSplash.getDefaultInstance()) return this;
                if (other.hasJobServerId()) {
                    // Present scalars overwrite through the setters.
                    setJobServerId(other.getJobServerId());
                }
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                if (other.hasStartDate()) {
                    bitField0_ |= 0x00000004;
                    // Copies the raw field object, so undecoded bytes stay undecoded.
                    startDate_ = other.startDate_;

                }
                if (other.hasEndDate()) {
                    bitField0_ |= 0x00000008;
                    endDate_ = other.endDate_;

                }
                if (other.hasBackgroundColor()) {
                    bitField0_ |= 0x00000010;
                    backgroundColor_ = other.backgroundColor_;

                }
                if (other.hasDisplayTime()) {
                    setDisplayTime(other.getDisplayTime());
                }
                if (other.hasSplash()) {
                    // The nested Splash is merged, not replaced, through mergeSplash.
                    mergeSplash(other.getSplash());
                }
                if (other.hasFrequency()) {
                    setFrequency(other.getFrequency());
                }
                if (other.hasTitle()) {
                    bitField0_ |= 0x00000100;
                    title_ = other.title_;

                }
                if (other.hasPower()) {
                    // power is merged through setPower, which sets bit 0x200.
                    setPower(other.getPower());
                }
                return this;
            }

            public final boolean isInitialized() {
                // The builder checks the nested Splash only when present, and does not cache the
                // result.
                if (hasSplash()) {
                    if (!getSplash().isInitialized()) {

                        return false;
                    }
                }
                return true;
            }

            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // Stays null unless parsing produced at least a partial message.
                NewSplash parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // The partial message is merged in finally, then the error propagates.
                    parsedMessage = (NewSplash) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Builder mask with the same layout as the message, 0x1 to 0x200.
             */
            private int bitField0_;

            // optional int32 jobServerId = 1;
            private int jobServerId_ ;
            /**
             * <pre>
             * 闪屏响应请求处理的jobserverid
             * </pre>
             *
             * <code>optional int32 jobServerId = 1;</code>
             */
            public boolean hasJobServerId() {
                // Reads bit 0x1.
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <pre>
             * 闪屏响应请求处理的jobserverid
             * </pre>
             *
             * <code>optional int32 jobServerId = 1;</code>
             */
            public int getJobServerId() {
                return jobServerId_;
            }
            /**
             * <pre>
             * 闪屏响应请求处理的jobserverid
             * </pre>
             *
             * <code>optional int32 jobServerId = 1;</code>
             */
            public Builder setJobServerId(int value) {
                // Stores any int and marks it present.
                bitField0_ |= 0x00000001;
                jobServerId_ = value;

                return this;
            }
            /**
             * <pre>
             * 闪屏响应请求处理的jobserverid
             * </pre>
             *
             * <code>optional int32 jobServerId = 1;</code>
             */
            public Builder clearJobServerId() {
                // Clears bit 0x1 and resets to 0.
                bitField0_ = (bitField0_ & ~0x00000001);
                jobServerId_ = 0;

                return this;
            }

            // optional int64 timestamp = 2;
            private long timestamp_ ;
            /**
             * <pre>
             * 闪屏响应请求处理的时间戳
             * </pre>
             *
             * <code>optional int64 timestamp = 2;</code>
             */
            public boolean hasTimestamp() {
                // Reads bit 0x2.
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            /**
             * <pre>
             * 闪屏响应请求处理的时间戳
             * </pre>
             *
             * <code>optional int64 timestamp = 2;</code>
             */
            public long getTimestamp() {
                return timestamp_;
            }
            /**
             * <pre>
             * 闪屏响应请求处理的时间戳
             * </pre>
             *
             * <code>optional int64 timestamp = 2;</code>
             */
            public Builder setTimestamp(long value) {
                // Stores any long as present.
                bitField0_ |= 0x00000002;
                timestamp_ = value;

                return this;
            }
            /**
             * <pre>
             * 闪屏响应请求处理的时间戳
             * </pre>
             *
             * <code>optional int64 timestamp = 2;</code>
             */
            public Builder clearTimestamp() {
                // Resets to 0L and marks it absent.
                bitField0_ = (bitField0_ & ~0x00000002);
                timestamp_ = 0L;

                return this;
            }

            // optional string startDate = 3;
            private Object startDate_ = "";
            /**
             * <pre>
             * 开始时间
             * </pre>
             *
             * <code>optional string startDate = 3;</code>
             */
            public boolean hasStartDate() {
                // Reads bit 0x4.
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            /**
             * <pre>
             * 开始时间
             * </pre>
             *
             * <code>optional string startDate = 3;</code>
             */
            public String getStartDate() {
                Object ref = startDate_;
                // Decodes and caches unconditionally.
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    startDate_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <pre>
             * 开始时间
             * </pre>
             *
             * <code>optional string startDate = 3;</code>
             */
            public ByteString
            getStartDateBytes() {
                // Encodes a String once and stores the bytes.
                Object ref = startDate_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    startDate_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <pre>
             * 开始时间
             * </pre>
             *
             * <code>optional string startDate = 3;</code>
             */
            public Builder setStartDate(
                    String value) {
                // Null is rejected before anything changes.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                startDate_ = value;

                return this;
            }
            /**
             * <pre>
             * 开始时间
             * </pre>
             *
             * <code>optional string startDate = 3;</code>
             */
            public Builder clearStartDate() {
                bitField0_ = (bitField0_ & ~0x00000004);
                // Restores the empty default and clears bit 0x4.
                startDate_ = getDefaultInstance().getStartDate();

                return this;
            }
            /**
             * <pre>
             * 开始时间
             * </pre>
             *
             * <code>optional string startDate = 3;</code>
             */
            public Builder setStartDateBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Stores bytes as given.
                bitField0_ |= 0x00000004;
                startDate_ = value;

                return this;
            }

            // optional string endDate = 4;
            private Object endDate_ = "";
            /**
             * <pre>
             * 结束时间
             * </pre>
             *
             * <code>optional string endDate = 4;</code>
             */
            public boolean hasEndDate() {
                // Reads bit 0x8.
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }
            /**
             * <pre>
             * 结束时间
             * </pre>
             *
             * <code>optional string endDate = 4;</code>
             */
            public String getEndDate() {
                Object ref = endDate_;
                // Lazy decode with caching.
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    endDate_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <pre>
             * 结束时间
             * </pre>
             *
             * <code>optional string endDate = 4;</code>
             */
            public ByteString
            getEndDateBytes() {
                // Caches the UTF-8 form.
                Object ref = endDate_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    endDate_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <pre>
             * 结束时间
             * </pre>
             *
             * <code>optional string endDate = 4;</code>
             */
            public Builder setEndDate(
                    String value) {
                // Null is rejected.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                endDate_ = value;

                return this;
            }
            /**
             * <pre>
             * 结束时间
             * </pre>
             *
             * <code>optional string endDate = 4;</code>
             */
            public Builder clearEndDate() {
                bitField0_ = (bitField0_ & ~0x00000008);
                // Restores the empty default from the default instance.
                endDate_ = getDefaultInstance().getEndDate();

                return this;
            }
            /**
             * <pre>
             * 结束时间
             * </pre>
             *
             * <code>optional string endDate = 4;</code>
             */
            public Builder setEndDateBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Raw bytes, decoded on demand.
                bitField0_ |= 0x00000008;
                endDate_ = value;

                return this;
            }

            // optional string backgroundColor = 5;
            private Object backgroundColor_ = "";
            /**
             * <pre>
             * 背景颜色
             * </pre>
             *
             * <code>optional string backgroundColor = 5;</code>
             */
            public boolean hasBackgroundColor() {
                // Reads bit 0x10.
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }
            /**
             * <pre>
             * 背景颜色
             * </pre>
             *
             * <code>optional string backgroundColor = 5;</code>
             */
            public String getBackgroundColor() {
                Object ref = backgroundColor_;
                // Decodes and keeps the String.
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    backgroundColor_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <pre>
             * 背景颜色
             * </pre>
             *
             * <code>optional string backgroundColor = 5;</code>
             */
            public ByteString
            getBackgroundColorBytes() {
                // Encodes once and caches.
                Object ref = backgroundColor_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    backgroundColor_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <pre>
             * 背景颜色
             * </pre>
             *
             * <code>optional string backgroundColor = 5;</code>
             */
            public Builder setBackgroundColor(
                    String value) {
                // Null is rejected, leaving the builder unchanged.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                backgroundColor_ = value;

                return this;
            }
            /**
             * <pre>
             * 背景颜色
             * </pre>
             *
             * <code>optional string backgroundColor = 5;</code>
             */
            public Builder clearBackgroundColor() {
                bitField0_ = (bitField0_ & ~0x00000010);
                // Empty default with bit 0x10 cleared.
                backgroundColor_ = getDefaultInstance().getBackgroundColor();

                return this;
            }
            /**
             * <pre>
             * 背景颜色
             * </pre>
             *
             * <code>optional string backgroundColor = 5;</code>
             */
            public Builder setBackgroundColorBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Stores the bytes and sets bit 0x10.
                bitField0_ |= 0x00000010;
                backgroundColor_ = value;

                return this;
            }

            // optional int32 displayTime = 6;
            private int displayTime_ ;
            /**
             * <pre>
             * 显示时间
             * </pre>
             *
             * <code>optional int32 displayTime = 6;</code>
             */
            public boolean hasDisplayTime() {
                // Reads bit 0x20.
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }
            /**
             * <pre>
             * 显示时间
             * </pre>
             *
             * <code>optional int32 displayTime = 6;</code>
             */
            public int getDisplayTime() {
                return displayTime_;
            }
            /**
             * <pre>
             * 显示时间
             * </pre>
             *
             * <code>optional int32 displayTime = 6;</code>
             */
            public Builder setDisplayTime(int value) {
                // Stores any int as present.
                bitField0_ |= 0x00000020;
                displayTime_ = value;

                return this;
            }
            /**
             * <pre>
             * 显示时间
             * </pre>
             *
             * <code>optional int32 displayTime = 6;</code>
             */
            public Builder clearDisplayTime() {
                // Resets to 0 and clears the bit.
                bitField0_ = (bitField0_ & ~0x00000020);
                displayTime_ = 0;

                return this;
            }

            // optional .dalvavex.Splash splash = 7;
            private Splash splash_ = Splash.getDefaultInstance();
            /**
             * <pre>
             * 内容结构
             * </pre>
             *
             * <code>optional .dalvavex.Splash splash = 7;</code>
             */
            public boolean hasSplash() {
                // Reads bit 0x40. This is false while splash_ still holds the default instance
                // from the initializer.
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }
            /**
             * <pre>
             * 内容结构
             * </pre>
             *
             * <code>optional .dalvavex.Splash splash = 7;</code>
             */
            public Splash getSplash() {
                // Never null: the default instance until a value is set or merged.
                return splash_;
            }
            /**
             * <pre>
             * 内容结构
             * </pre>
             *
             * <code>optional .dalvavex.Splash splash = 7;</code>
             */
            public Builder setSplash(Splash value) {
                // Null is rejected. The value replaces any earlier Splash instead of merging with
                // it.
                if (value == null) {
                    throw new NullPointerException();
                }
                splash_ = value;

                // Unlike the scalar setters, this sets the bit after storing the value. Either
                // order gives the same end state.
                bitField0_ |= 0x00000040;
                return this;
            }
            /**
             * <pre>
             * 内容结构
             * </pre>
             *
             * <code>optional .dalvavex.Splash splash = 7;</code>
             */
            public Builder setSplash(
                    Splash.Builder b) {
                // Builds the nested Splash now, so a Splash builder without data throws before
                // this builder changes.
                splash_ = b.build();

                bitField0_ |= 0x00000040;
                return this;
            }
            /**
             * <pre>
             * 内容结构
             * </pre>
             *
             * <code>optional .dalvavex.Splash splash = 7;</code>
             */
            public Builder mergeSplash(Splash value) {
                // Merges only when a real Splash is already held. Otherwise it simply takes value.
                // For example, merging {url A} into an empty field stores it directly, and merging
                // {url B} afterwards gives url B with both lists combined.
                if (((bitField0_ & 0x00000040) == 0x00000040) &&
                        splash_ != Splash.getDefaultInstance()) {
                    // Builds through buildPartial, so a merged Splash without data is accepted
                    // here and caught by isInitialized later.
                    splash_ =
                            Splash.newBuilder(splash_).mergeFrom(value).buildPartial();
                } else {
                    splash_ = value;
                }

                // Marks the field present, even when value was Splash's default instance.
                bitField0_ |= 0x00000040;
                return this;
            }
            /**
             * <pre>
             * 内容结构
             * </pre>
             *
             * <code>optional .dalvavex.Splash splash = 7;</code>
             */
            public Builder clearSplash() {
                // Resets to Splash's shared default rather than null.
                splash_ = Splash.getDefaultInstance();

                bitField0_ = (bitField0_ & ~0x00000040);
                return this;
            }

            // optional int32 frequency = 8;
            private int frequency_ ;
            /**
             * <pre>
             * 频率
             * </pre>
             *
             * <code>optional int32 frequency = 8;</code>
             */
            public boolean hasFrequency() {
                // Reads bit 0x80.
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }
            /**
             * <pre>
             * 频率
             * </pre>
             *
             * <code>optional int32 frequency = 8;</code>
             */
            public int getFrequency() {
                return frequency_;
            }
            /**
             * <pre>
             * 频率
             * </pre>
             *
             * <code>optional int32 frequency = 8;</code>
             */
            public Builder setFrequency(int value) {
                // Stores any int as present.
                bitField0_ |= 0x00000080;
                frequency_ = value;

                return this;
            }
            /**
             * <pre>
             * 频率
             * </pre>
             *
             * <code>optional int32 frequency = 8;</code>
             */
            public Builder clearFrequency() {
                // Resets to 0 and clears the bit.
                bitField0_ = (bitField0_ & ~0x00000080);
                frequency_ = 0;

                return this;
            }

            // optional string title = 9;
            private Object title_ = "";
            /**
             * <pre>
             * 标题
             * </pre>
             *
             * <code>optional string title = 9;</code>
             */
            public boolean hasTitle() {
                // Reads bit 0x100.
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }
            /**
             * <pre>
             * 标题
             * </pre>
             *
             * <code>optional string title = 9;</code>
             */
            public String getTitle() {
                Object ref = title_;
                // Decodes and caches the String.
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    title_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <pre>
             * 标题
             * </pre>
             *
             * <code>optional string title = 9;</code>
             */
            public ByteString
            getTitleBytes() {
                // Encodes once and caches.
                Object ref = title_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    title_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <pre>
             * 标题
             * </pre>
             *
             * <code>optional string title = 9;</code>
             */
            public Builder setTitle(
                    String value) {
                // Null is rejected.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                title_ = value;

                return this;
            }
            /**
             * <pre>
             * 标题
             * </pre>
             *
             * <code>optional string title = 9;</code>
             */
            public Builder clearTitle() {
                bitField0_ = (bitField0_ & ~0x00000100);
                // Empty default with bit 0x100 cleared.
                title_ = getDefaultInstance().getTitle();

                return this;
            }
            /**
             * <pre>
             * 标题
             * </pre>
             *
             * <code>optional string title = 9;</code>
             */
            public Builder setTitleBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Stores raw bytes and sets bit 0x100.
                bitField0_ |= 0x00000100;
                title_ = value;

                return this;
            }

            // optional int32 power = 10;
            private int power_ ;
            /**
             * <code>optional int32 power = 10;</code>
             */
            public boolean hasPower() {
                // Reads bit 0x200.
                return ((bitField0_ & 0x00000200) == 0x00000200);
            }
            /**
             * <code>optional int32 power = 10;</code>
             */
            public int getPower() {
                return power_;
            }
            /**
             * <code>optional int32 power = 10;</code>
             */
            public Builder setPower(int value) {
                // Stores any int and marks it present.
                bitField0_ |= 0x00000200;
                power_ = value;

                return this;
            }
            /**
             * <code>optional int32 power = 10;</code>
             */
            public Builder clearPower() {
                // Resets to 0 and clears bit 0x200.
                bitField0_ = (bitField0_ & ~0x00000200);
                power_ = 0;

                return this;
            }
        }

        /**
         * Shared parser for NewSplash. NewSplash.PARSER is also what GetSplashResponse's
         * constructor uses for each tag-90 record.
         */
        public static com.google.protobuf.Parser<NewSplash> PARSER =
                new com.google.protobuf.AbstractParser<NewSplash>() {
                    public NewSplash parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        // Malformed input throws with the partial message attached.
                        return new NewSplash(input, extensionRegistry);
                    }
                };

        @Override
        public com.google.protobuf.Parser<NewSplash> getParserForType() {
            // Returns the shared parser.
            return PARSER;
        }

        static {
            // Builds the shared empty NewSplash when the class loads. initFields sets splash_ to
            // Splash's default instance.
            defaultInstance = new NewSplash(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only view shared by NewSplash and its Builder.
     */
    public interface NewSplashOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         * 闪屏响应请求处理的jobserverid
         * </pre>
         *
         * <code>optional int32 jobServerId = 1;</code>
         */
        boolean hasJobServerId();
        /**
         * <pre>
         * 闪屏响应请求处理的jobserverid
         * </pre>
         *
         * <code>optional int32 jobServerId = 1;</code>
         */
        int getJobServerId();

        /**
         * <pre>
         * 闪屏响应请求处理的时间戳
         * </pre>
         *
         * <code>optional int64 timestamp = 2;</code>
         */
        boolean hasTimestamp();
        /**
         * <pre>
         * 闪屏响应请求处理的时间戳
         * </pre>
         *
         * <code>optional int64 timestamp = 2;</code>
         */
        long getTimestamp();

        /**
         * <pre>
         * 开始时间
         * </pre>
         *
         * <code>optional string startDate = 3;</code>
         */
        boolean hasStartDate();
        /**
         * <pre>
         * 开始时间
         * </pre>
         *
         * <code>optional string startDate = 3;</code>
         */
        String getStartDate();
        /**
         * <pre>
         * 开始时间
         * </pre>
         *
         * <code>optional string startDate = 3;</code>
         */
        ByteString
        getStartDateBytes();

        /**
         * <pre>
         * 结束时间
         * </pre>
         *
         * <code>optional string endDate = 4;</code>
         */
        boolean hasEndDate();
        /**
         * <pre>
         * 结束时间
         * </pre>
         *
         * <code>optional string endDate = 4;</code>
         */
        String getEndDate();
        /**
         * <pre>
         * 结束时间
         * </pre>
         *
         * <code>optional string endDate = 4;</code>
         */
        ByteString
        getEndDateBytes();

        /**
         * <pre>
         * 背景颜色
         * </pre>
         *
         * <code>optional string backgroundColor = 5;</code>
         */
        boolean hasBackgroundColor();
        /**
         * <pre>
         * 背景颜色
         * </pre>
         *
         * <code>optional string backgroundColor = 5;</code>
         */
        String getBackgroundColor();
        /**
         * <pre>
         * 背景颜色
         * </pre>
         *
         * <code>optional string backgroundColor = 5;</code>
         */
        ByteString
        getBackgroundColorBytes();

        /**
         * <pre>
         * 显示时间
         * </pre>
         *
         * <code>optional int32 displayTime = 6;</code>
         */
        boolean hasDisplayTime();
        /**
         * <pre>
         * 显示时间
         * </pre>
         *
         * <code>optional int32 displayTime = 6;</code>
         */
        int getDisplayTime();

        /**
         * <pre>
         * 内容结构
         * </pre>
         *
         * <code>optional .dalvavex.Splash splash = 7;</code>
         */
        boolean hasSplash();
        /**
         * <pre>
         * 内容结构
         * </pre>
         *
         * <code>optional .dalvavex.Splash splash = 7;</code>
         */
        Splash getSplash();

        /**
         * <pre>
         * 频率
         * </pre>
         *
         * <code>optional int32 frequency = 8;</code>
         */
        boolean hasFrequency();
        /**
         * <pre>
         * 频率
         * </pre>
         *
         * <code>optional int32 frequency = 8;</code>
         */
        int getFrequency();

        /**
         * <pre>
         * 标题
         * </pre>
         *
         * <code>optional string title = 9;</code>
         */
        boolean hasTitle();
        /**
         * <pre>
         * 标题
         * </pre>
         *
         * <code>optional string title = 9;</code>
         */
        String getTitle();
        /**
         * <pre>
         * 标题
         * </pre>
         *
         * <code>optional string title = 9;</code>
         */
        ByteString
        getTitleBytes();

        /**
         * <code>optional int32 power = 10;</code>
         */
        boolean hasPower();
        /**
         * <code>optional int32 power = 10;</code>
         */
        int getPower();
    }

    /**
     * <pre>
     * 见面闪屏灯箱
     * </pre>
     *
     * Protobuf type {@code dalvavex.Splash}
     */
    public static final class Splash extends
            GeneratedMessageLite implements
            SplashOrBuilder {
        // Use Splash.newBuilder() to construct.
        private Splash(GeneratedMessageLite.Builder builder) {
            // Called by the Splash Builder's buildPartial, which assigns the fields afterwards.
            super(builder);

        }
        /**
         * Fields stay null until initFields runs in the static initializer.
         */
        private Splash(boolean noInit) {
        }

        /**
         * Shared empty Splash. It has no data, so its own isInitialized check is false.
         */
        private static final Splash defaultInstance;
        public static Splash getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Returns the shared empty Splash.
         */
        public Splash getDefaultInstanceForType() {
            return defaultInstance;
        }

        // Reads the message fields from the wire format.
        private Splash(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Defaults first: empty bytes, empty strings and the shared empty lazy string lists.
            initFields();
            // Bit 0x8 records ownership of a new displayTrackUrls list and 0x10 of a new
            // clickTrackUrls list. Only the finally block reads these.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10: field 1, length-delimited. The image bytes are kept as a
                        // ByteString and never decoded.
                        case 10: {
                            bitField0_ |= 0x00000001;
                            data_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            // Tag 18: field 2, url, stored undecoded.
                            bitField0_ |= 0x00000002;
                            url_ = input.readBytes();
                            break;
                        }
                        case 26: {
                            // Tag 26: field 3, imageType, stored undecoded.
                            bitField0_ |= 0x00000004;
                            imageType_ = input.readBytes();
                            break;
                        }
                        case 34: {
                            // The first display URL replaces the immutable empty list with a new
                            // LazyStringArrayList. Later URLs append.
                            if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                                displayTrackUrls_ = new com.google.protobuf.LazyStringArrayList();
                                mutable_bitField0_ |= 0x00000008;
                            }
                            // Adds the raw bytes. The lazy list decodes an element only when it is
                            // read as a String.
                            displayTrackUrls_.add(input.readBytes());
                            break;
                        }
                        case 42: {
                            // Same set-up for the click URL list, with ownership bit 0x10.
                            if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                                clickTrackUrls_ = new com.google.protobuf.LazyStringArrayList();
                                mutable_bitField0_ |= 0x00000010;
                            }
                            // Each tag-42 record adds one click URL in stream order.
                            clickTrackUrls_.add(input.readBytes());
                            break;
                        }
                        default: {
                            // A false result from parseUnknownField stops the loop.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // The partial Splash travels with the exception.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Wraps other I/O errors with the partial message.
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Wraps each list this constructor built in a read-only lazy list, on success or
                // failure.
                if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                    displayTrackUrls_ = new com.google.protobuf.UnmodifiableLazyStringList(displayTrackUrls_);
                }
                if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                    clickTrackUrls_ = new com.google.protobuf.UnmodifiableLazyStringList(clickTrackUrls_);
                }
                // Freezes extension state, on every exit path.
                makeExtensionsImmutable();
            }
        }

        /**
         * Presence bits: 0x1 data, 0x2 url, 0x4 imageType. The two repeated URL lists have no
         * presence bits.
         */
        private int bitField0_;
        // optional bytes data = 1;
        public static final int DATA_FIELD_NUMBER = 1;
        /**
         * A ByteString is immutable, so this field needs no String/ByteString swapping.
         */
        private ByteString data_;
        /**
         * <pre>
         * 图片内容
         * </pre>
         *
         * <code>optional bytes data = 1;</code>
         */
        public boolean hasData() {
            // Tests bit 0x1. isInitialized requires it, so a Splash without data fails validation.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <pre>
         * 图片内容
         * </pre>
         *
         * <code>optional bytes data = 1;</code>
         */
        public ByteString getData() {
            // Returns ByteString.EMPTY when absent.
            return data_;
        }

        // optional string url = 2;
        public static final int URL_FIELD_NUMBER = 2;
        /**
         * Holds either a String or a ByteString.
         */
        private Object url_;
        /**
         * <pre>
         * 图片地址
         * </pre>
         *
         * <code>optional string url = 2;</code>
         */
        public boolean hasUrl() {
            // Tests bit 0x2.
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <pre>
         * 图片地址
         * </pre>
         *
         * <code>optional string url = 2;</code>
         */
        public String getUrl() {
            // Returns the cached String, or decodes the bytes.
            Object ref = url_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                // Caches the String only for valid UTF-8.
                if (bs.isValidUtf8()) {
                    url_ = s;
                }
                return s;
            }
        }
        /**
         * <pre>
         * 图片地址
         * </pre>
         *
         * <code>optional string url = 2;</code>
         */
        public ByteString
        getUrlBytes() {
            // Encodes a String once for serialization and caches the bytes.
            Object ref = url_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                url_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string imageType = 3;
        public static final int IMAGE_TYPE_FIELD_NUMBER = 3;
        private Object imageType_;
        /**
         * <pre>
         * 图片类型
         * </pre>
         *
         * <code>optional string imageType = 3;</code>
         */
        public boolean hasImageType() {
            // Tests bit 0x4.
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <pre>
         * 图片类型
         * </pre>
         *
         * <code>optional string imageType = 3;</code>
         */
        public String getImageType() {
            // Lazy decode of the image type text.
            Object ref = imageType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                // The same validity rule applies before caching.
                if (bs.isValidUtf8()) {
                    imageType_ = s;
                }
                return s;
            }
        }
        /**
         * <pre>
         * 图片类型
         * </pre>
         *
         * <code>optional string imageType = 3;</code>
         */
        public ByteString
        getImageTypeBytes() {
            // Caches the encoded form.
            Object ref = imageType_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                imageType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // repeated string displayTrackUrls = 4;
        public static final int DISPLAY_TRACK_URLS_FIELD_NUMBER = 4;
        /**
         * A lazy string list holds a String or ByteString for each element and converts when
         * asked.
         */
        private com.google.protobuf.LazyStringList displayTrackUrls_;
        /**
         * <pre>
         * 展示第三方检测
         * </pre>
         *
         * <code>repeated string displayTrackUrls = 4;</code>
         */
        public java.util.List<String>
        getDisplayTrackUrlsList() {
            // Returns the stored list. Every path shown leaves it read-only or the shared empty
            // list.
            return displayTrackUrls_;
        }
        /**
         * <pre>
         * 展示第三方检测
         * </pre>
         *
         * <code>repeated string displayTrackUrls = 4;</code>
         */
        public int getDisplayTrackUrlsCount() {
            // 0 when no tag-34 record was read.
            return displayTrackUrls_.size();
        }
        /**
         * <pre>
         * 展示第三方检测
         * </pre>
         *
         * <code>repeated string displayTrackUrls = 4;</code>
         */
        public String getDisplayTrackUrls(int index) {
            // Decodes the element to a String if needed. A bad index throws.
            return displayTrackUrls_.get(index);
        }
        /**
         * <pre>
         * 展示第三方检测
         * </pre>
         *
         * <code>repeated string displayTrackUrls = 4;</code>
         */
        public ByteString
        getDisplayTrackUrlsBytes(int index) {
            // Returns the element's bytes, which writeTo uses to avoid encoding again.
            return displayTrackUrls_.getByteString(index);
        }

        // repeated string clickTrackUrls = 5;
        public static final int CLICK_TRACK_URLS_FIELD_NUMBER = 5;
        /**
         * Lazy list of click URLs, with the same rules as the display list.
         */
        private com.google.protobuf.LazyStringList clickTrackUrls_;
        /**
         * <pre>
         * 点击三方检测
         * </pre>
         *
         * <code>repeated string clickTrackUrls = 5;</code>
         */
        public java.util.List<String>
        getClickTrackUrlsList() {
            // Returns the stored list, not a copy.
            return clickTrackUrls_;
        }
        /**
         * <pre>
         * 点击三方检测
         * </pre>
         *
         * <code>repeated string clickTrackUrls = 5;</code>
         */
        public int getClickTrackUrlsCount() {
            // Number of tag-42 records.
            return clickTrackUrls_.size();
        }
        /**
         * <pre>
         * 点击三方检测
         * </pre>
         *
         * <code>repeated string clickTrackUrls = 5;</code>
         */
        public String getClickTrackUrls(int index) {
            // The String form of one click URL.
            return clickTrackUrls_.get(index);
        }
        /**
         * <pre>
         * 点击三方检测
         * </pre>
         *
         * <code>repeated string clickTrackUrls = 5;</code>
         */
        public ByteString
        getClickTrackUrlsBytes(int index) {
            // The byte form of one click URL.
            return clickTrackUrls_.getByteString(index);
        }

        /**
         * Defaults: empty bytes, empty strings and the shared empty lazy lists. Run for parsed
         * messages and for the default instance.
         */
        private void initFields() {
            data_ = ByteString.EMPTY;
            url_ = "";
            imageType_ = "";
            displayTrackUrls_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            clickTrackUrls_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        }
        /**
         * -1 means unknown, 0 false, 1 true.
         */
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            // data is the only required field. Without it the answer is false and cached, which
            // makes parseFrom and build reject the message.
            if (!hasData()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // Cached as true once data is present.
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Computes and caches the size before writing, the same step the other types take.
            getSerializedSize();
            // data is written as bytes from the stored ByteString, with no string conversion.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, data_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getUrlBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getImageTypeBytes());
            }
            // Each display URL is written as its own tag-34 record, in list order.
            for (int i = 0; i < displayTrackUrls_.size(); i++) {
                output.writeBytes(4, displayTrackUrls_.getByteString(i));
            }
            // Each click URL is written as a tag-42 record.
            for (int i = 0; i < clickTrackUrls_.size(); i++) {
                output.writeBytes(5, clickTrackUrls_.getByteString(i));
            }
        }

        /**
         * -1 until computed, then reused.
         */
        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Example: 3 bytes of data add 1 + 1 + 3 = 5.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(1, data_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(2, getUrlBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(3, getImageTypeBytes());
            }
            {
                // Sums each URL's length prefix plus bytes, without tags.
                int dataSize = 0;
                for (int i = 0; i < displayTrackUrls_.size(); i++) {
                    dataSize += com.google.protobuf.CodedOutputStream
                            .computeBytesSizeNoTag(displayTrackUrls_.getByteString(i));
                }
                size += dataSize;
                // Adds one tag byte per element, because tag 34 fits in one varint byte. Two
                // 10-byte URLs give 2*(1+10) + 2 = 24.
                size += 1 * getDisplayTrackUrlsList().size();
            }
            {
                // The same sum for click URLs.
                int dataSize = 0;
                for (int i = 0; i < clickTrackUrls_.size(); i++) {
                    dataSize += com.google.protobuf.CodedOutputStream
                            .computeBytesSizeNoTag(clickTrackUrls_.getByteString(i));
                }
                size += dataSize;
                // One byte per element for tag 42.
                size += 1 * getClickTrackUrlsList().size();
            }
            // Cached before returning.
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            // Serialization replacement is left to the base class.
            return super.writeReplace();
        }

        public static Splash parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Parses via PARSER and rejects a Splash without data.
            return PARSER.parseFrom(data);
        }
        public static Splash parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Forwards the registry to unknown-field handling.
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Splash parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Parses a whole byte array as one Splash.
            return PARSER.parseFrom(data);
        }
        public static Splash parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Splash parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Reads the stream to its end as one message.
            return PARSER.parseFrom(input);
        }
        public static Splash parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        public static Splash parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Length-prefixed read. Returns null at the end of the stream.
            return PARSER.parseDelimitedFrom(input);
        }
        public static Splash parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        public static Splash parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            // Continues from the coded stream's current position.
            return PARSER.parseFrom(input);
        }
        public static Splash parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Fresh builder with defaults and no bits.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(Splash prototype) {
            // Merges the prototype's present fields and non-empty lists.
            return newBuilder().mergeFrom(prototype);
        }
        /**
         * Shares this Splash's values and lists until the builder changes a list.
         */
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * <pre>
         * 见面闪屏灯箱
         * </pre>
         *
         * Protobuf type {@code dalvavex.Splash}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Splash, Builder>
                implements
                SplashOrBuilder {
            // Construct using GetSplashProto.Splash.newBuilder()
            private Builder() {
                // Empty hook.
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }
            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets each field. Bits 0x8 and 0x10 in the builder mean list ownership, not
             * presence.
             */
            public Builder clear() {
                super.clear();
                data_ = ByteString.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000001);
                url_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                imageType_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                displayTrackUrls_ = com.google.protobuf.LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000008);
                // Clearing ownership makes the next add copy the empty list.
                clickTrackUrls_ = com.google.protobuf.LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000010);
                return this;
            }

            public Builder clone() {
                // Clone through buildPartial and mergeFrom. The URL lists end up shared until
                // either side changes them.
                return create().mergeFrom(buildPartial());
            }

            public Splash getDefaultInstanceForType() {
                // Returns the shared empty Splash.
                return Splash.getDefaultInstance();
            }

            public Splash build() {
                // Throws UninitializedMessageException when data was never set.
                Splash result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies all values. The three presence bits map across unchanged, and the ownership
             * bits are dropped.
             */
            public Splash buildPartial() {
                Splash result = new Splash(this);
                // Snapshot taken before the list steps clear ownership bits.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // ByteString is immutable, so the reference is shared.
                result.data_ = data_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.url_ = url_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.imageType_ = imageType_;
                // Wraps the owned display list read-only and releases it, so later builder edits
                // copy it.
                if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    displayTrackUrls_ = new com.google.protobuf.UnmodifiableLazyStringList(
                            displayTrackUrls_);
                    bitField0_ = (bitField0_ & ~0x00000008);
                }
                // The message gets either the wrapper, an adopted list or the shared empty list.
                result.displayTrackUrls_ = displayTrackUrls_;
                // The same freeze-and-release step for the click list.
                if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    clickTrackUrls_ = new com.google.protobuf.UnmodifiableLazyStringList(
                            clickTrackUrls_);
                    bitField0_ = (bitField0_ & ~0x00000010);
                }
                result.clickTrackUrls_ = clickTrackUrls_;
                // The mask holds only bits 0x1, 0x2 and 0x4.
                result.bitField0_ = to_bitField0_;
                return result;
            }

            public Builder mergeFrom(Splash other) {
                // Merging the shared default does nothing.
                if (other == Splash.getDefaultInstance()) return this;
                if (other.hasData()) {
                    // Present data from other replaces this builder's data through setData.
                    setData(other.getData());
                }
                if (other.hasUrl()) {
                    bitField0_ |= 0x00000002;
                    // Copies the raw field object, without decoding.
                    url_ = other.url_;

                }
                if (other.hasImageType()) {
                    bitField0_ |= 0x00000004;
                    imageType_ = other.imageType_;

                }
                // Appends URLs. An empty list here adopts other's list and releases ownership, so
                // the first later change copies it.
                if (!other.displayTrackUrls_.isEmpty()) {
                    if (displayTrackUrls_.isEmpty()) {
                        displayTrackUrls_ = other.displayTrackUrls_;
                        bitField0_ = (bitField0_ & ~0x00000008);
                    } else {
                        ensureDisplayTrackUrlsIsMutable();
                        displayTrackUrls_.addAll(other.displayTrackUrls_);
                    }

                }
                // Same append-or-adopt rule for click URLs.
                if (!other.clickTrackUrls_.isEmpty()) {
                    if (clickTrackUrls_.isEmpty()) {
                        clickTrackUrls_ = other.clickTrackUrls_;
                        bitField0_ = (bitField0_ & ~0x00000010);
                    } else {
                        ensureClickTrackUrlsIsMutable();
                        clickTrackUrls_.addAll(other.clickTrackUrls_);
                    }

                }
                return this;
            }

            public final boolean isInitialized() {
                // The builder check needs data and is not cached, because the builder can change.
                if (!hasData()) {

                    return false;
                }
                return true;
            }

            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // Stays null unless at least a partial Splash was produced.
                Splash parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // The partial Splash is merged in finally before the error propagates.
                    parsedMessage = (Splash) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Builder mask: 0x1 data, 0x2 url, 0x4 imageType present; 0x8 and 0x10 mark the URL
             * lists as owned.
             */
            private int bitField0_;

            // optional bytes data = 1;
            private ByteString data_ = ByteString.EMPTY;
            /**
             * <pre>
             * 图片内容
             * </pre>
             *
             * <code>optional bytes data = 1;</code>
             */
            public boolean hasData() {
                // Reads bit 0x1.
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <pre>
             * 图片内容
             * </pre>
             *
             * <code>optional bytes data = 1;</code>
             */
            public ByteString getData() {
                // Returns ByteString.EMPTY until set.
                return data_;
            }
            /**
             * <pre>
             * 图片内容
             * </pre>
             *
             * <code>optional bytes data = 1;</code>
             */
            public Builder setData(ByteString value) {
                // Null is rejected. An empty ByteString is accepted and counts as present, so it
                // passes the check.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                data_ = value;

                return this;
            }
            /**
             * <pre>
             * 图片内容
             * </pre>
             *
             * <code>optional bytes data = 1;</code>
             */
            public Builder clearData() {
                bitField0_ = (bitField0_ & ~0x00000001);
                // Restores EMPTY from the default instance and clears bit 0x1, so build fails
                // again until data is set.
                data_ = getDefaultInstance().getData();

                return this;
            }

            // optional string url = 2;
            private Object url_ = "";
            /**
             * <pre>
             * 图片地址
             * </pre>
             *
             * <code>optional string url = 2;</code>
             */
            public boolean hasUrl() {
                // Reads bit 0x2.
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            /**
             * <pre>
             * 图片地址
             * </pre>
             *
             * <code>optional string url = 2;</code>
             */
            public String getUrl() {
                Object ref = url_;
                // Decodes and always caches the String.
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    url_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <pre>
             * 图片地址
             * </pre>
             *
             * <code>optional string url = 2;</code>
             */
            public ByteString
            getUrlBytes() {
                // Encodes once and stores the bytes.
                Object ref = url_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    url_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <pre>
             * 图片地址
             * </pre>
             *
             * <code>optional string url = 2;</code>
             */
            public Builder setUrl(
                    String value) {
                // Null is rejected.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                url_ = value;

                return this;
            }
            /**
             * <pre>
             * 图片地址
             * </pre>
             *
             * <code>optional string url = 2;</code>
             */
            public Builder clearUrl() {
                bitField0_ = (bitField0_ & ~0x00000002);
                // Restores the empty default and clears bit 0x2.
                url_ = getDefaultInstance().getUrl();

                return this;
            }
            /**
             * <pre>
             * 图片地址
             * </pre>
             *
             * <code>optional string url = 2;</code>
             */
            public Builder setUrlBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Raw bytes, accepted without checks.
                bitField0_ |= 0x00000002;
                url_ = value;

                return this;
            }

            // optional string imageType = 3;
            private Object imageType_ = "";
            /**
             * <pre>
             * 图片类型
             * </pre>
             *
             * <code>optional string imageType = 3;</code>
             */
            public boolean hasImageType() {
                // Reads bit 0x4.
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            /**
             * <pre>
             * 图片类型
             * </pre>
             *
             * <code>optional string imageType = 3;</code>
             */
            public String getImageType() {
                Object ref = imageType_;
                // Decodes and caches the String.
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    imageType_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <pre>
             * 图片类型
             * </pre>
             *
             * <code>optional string imageType = 3;</code>
             */
            public ByteString
            getImageTypeBytes() {
                // Caches the encoded bytes.
                Object ref = imageType_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    imageType_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <pre>
             * 图片类型
             * </pre>
             *
             * <code>optional string imageType = 3;</code>
             */
            public Builder setImageType(
                    String value) {
                // Null is rejected.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                imageType_ = value;

                return this;
            }
            /**
             * <pre>
             * 图片类型
             * </pre>
             *
             * <code>optional string imageType = 3;</code>
             */
            public Builder clearImageType() {
                bitField0_ = (bitField0_ & ~0x00000004);
                // Empty default with bit 0x4 cleared.
                imageType_ = getDefaultInstance().getImageType();

                return this;
            }
            /**
             * <pre>
             * 图片类型
             * </pre>
             *
             * <code>optional string imageType = 3;</code>
             */
            public Builder setImageTypeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Stores the bytes and sets bit 0x4.
                bitField0_ |= 0x00000004;
                imageType_ = value;

                return this;
            }

            // repeated string displayTrackUrls = 4;
            private com.google.protobuf.LazyStringList displayTrackUrls_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            /**
             * Copy on write: a list not owned by this builder is copied into a new
             * LazyStringArrayList and bit 0x8 is set.
             */
            private void ensureDisplayTrackUrlsIsMutable() {
                if (!((bitField0_ & 0x00000008) == 0x00000008)) {
                    displayTrackUrls_ = new com.google.protobuf.LazyStringArrayList(displayTrackUrls_);
                    bitField0_ |= 0x00000008;
                }
            }
            /**
             * <pre>
             * 展示第三方检测
             * </pre>
             *
             * <code>repeated string displayTrackUrls = 4;</code>
             */
            public java.util.List<String>
            getDisplayTrackUrlsList() {
                // Read-only view of the current list object.
                return java.util.Collections.unmodifiableList(displayTrackUrls_);
            }
            /**
             * <pre>
             * 展示第三方检测
             * </pre>
             *
             * <code>repeated string displayTrackUrls = 4;</code>
             */
            public int getDisplayTrackUrlsCount() {
                // Count of display URLs held.
                return displayTrackUrls_.size();
            }
            /**
             * <pre>
             * 展示第三方检测
             * </pre>
             *
             * <code>repeated string displayTrackUrls = 4;</code>
             */
            public String getDisplayTrackUrls(int index) {
                // String form of one element. A bad index throws.
                return displayTrackUrls_.get(index);
            }
            /**
             * <pre>
             * 展示第三方检测
             * </pre>
             *
             * <code>repeated string displayTrackUrls = 4;</code>
             */
            public ByteString
            getDisplayTrackUrlsBytes(int index) {
                // Byte form of one element.
                return displayTrackUrls_.getByteString(index);
            }
            /**
             * <pre>
             * 展示第三方检测
             * </pre>
             *
             * <code>repeated string displayTrackUrls = 4;</code>
             */
            public Builder setDisplayTrackUrls(
                    int index, String value) {
                // Null is rejected before the list is copied.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDisplayTrackUrlsIsMutable();
                // Replaces the element in the owned list.
                displayTrackUrls_.set(index, value);

                return this;
            }
            /**
             * <pre>
             * 展示第三方检测
             * </pre>
             *
             * <code>repeated string displayTrackUrls = 4;</code>
             */
            public Builder addDisplayTrackUrls(
                    String value) {
                // Null is rejected.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDisplayTrackUrlsIsMutable();
                // Appends at the end, keeping wire order.
                displayTrackUrls_.add(value);

                return this;
            }
            /**
             * <pre>
             * 展示第三方检测
             * </pre>
             *
             * <code>repeated string displayTrackUrls = 4;</code>
             */
            public Builder addAllDisplayTrackUrls(
                    Iterable<String> values) {
                ensureDisplayTrackUrlsIsMutable();
                // Adds each URL of values to the owned list.
                GeneratedMessageLite.Builder.addAll(
                        values, displayTrackUrls_);

                return this;
            }
            /**
             * <pre>
             * 展示第三方检测
             * </pre>
             *
             * <code>repeated string displayTrackUrls = 4;</code>
             */
            public Builder clearDisplayTrackUrls() {
                // Swaps in the shared empty list and releases ownership.
                displayTrackUrls_ = com.google.protobuf.LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000008);

                return this;
            }
            /**
             * <pre>
             * 展示第三方检测
             * </pre>
             *
             * <code>repeated string displayTrackUrls = 4;</code>
             */
            public Builder addDisplayTrackUrlsBytes(
                    ByteString value) {
                // Null bytes are rejected.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDisplayTrackUrlsIsMutable();
                // Stores the bytes in the lazy list. They are decoded when read as a String.
                displayTrackUrls_.add(value);

                return this;
            }

            // repeated string clickTrackUrls = 5;
            private com.google.protobuf.LazyStringList clickTrackUrls_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            /**
             * Copy on write for click URLs, using bit 0x10.
             */
            private void ensureClickTrackUrlsIsMutable() {
                if (!((bitField0_ & 0x00000010) == 0x00000010)) {
                    clickTrackUrls_ = new com.google.protobuf.LazyStringArrayList(clickTrackUrls_);
                    bitField0_ |= 0x00000010;
                }
            }
            /**
             * <pre>
             * 点击三方检测
             * </pre>
             *
             * <code>repeated string clickTrackUrls = 5;</code>
             */
            public java.util.List<String>
            getClickTrackUrlsList() {
                // Read-only view of the current click list.
                return java.util.Collections.unmodifiableList(clickTrackUrls_);
            }
            /**
             * <pre>
             * 点击三方检测
             * </pre>
             *
             * <code>repeated string clickTrackUrls = 5;</code>
             */
            public int getClickTrackUrlsCount() {
                // Count of click URLs held.
                return clickTrackUrls_.size();
            }
            /**
             * <pre>
             * 点击三方检测
             * </pre>
             *
             * <code>repeated string clickTrackUrls = 5;</code>
             */
            public String getClickTrackUrls(int index) {
                // String form of one click URL.
                return clickTrackUrls_.get(index);
            }
            /**
             * <pre>
             * 点击三方检测
             * </pre>
             *
             * <code>repeated string clickTrackUrls = 5;</code>
             */
            public ByteString
            getClickTrackUrlsBytes(int index) {
                // Byte form of one click URL.
                return clickTrackUrls_.getByteString(index);
            }
            /**
             * <pre>
             * 点击三方检测
             * </pre>
             *
             * <code>repeated string clickTrackUrls = 5;</code>
             */
            public Builder setClickTrackUrls(
                    int index, String value) {
                // Null is rejected.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureClickTrackUrlsIsMutable();
                // Replaces the element in place, in the owned list.
                clickTrackUrls_.set(index, value);

                return this;
            }
            /**
             * <pre>
             * 点击三方检测
             * </pre>
             *
             * <code>repeated string clickTrackUrls = 5;</code>
             */
            public Builder addClickTrackUrls(
                    String value) {
                // Null is rejected.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureClickTrackUrlsIsMutable();
                // Appends the URL.
                clickTrackUrls_.add(value);

                return this;
            }
            /**
             * <pre>
             * 点击三方检测
             * </pre>
             *
             * <code>repeated string clickTrackUrls = 5;</code>
             */
            public Builder addAllClickTrackUrls(
                    Iterable<String> values) {
                ensureClickTrackUrlsIsMutable();
                // Adds every element of values.
                GeneratedMessageLite.Builder.addAll(
                        values, clickTrackUrls_);

                return this;
            }
            /**
             * <pre>
             * 点击三方检测
             * </pre>
             *
             * <code>repeated string clickTrackUrls = 5;</code>
             */
            public Builder clearClickTrackUrls() {
                // Shared empty list, with ownership released.
                clickTrackUrls_ = com.google.protobuf.LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000010);

                return this;
            }
            /**
             * <pre>
             * 点击三方检测
             * </pre>
             *
             * <code>repeated string clickTrackUrls = 5;</code>
             */
            public Builder addClickTrackUrlsBytes(
                    ByteString value) {
                // Null is rejected.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureClickTrackUrlsIsMutable();
                // Adds raw bytes to the lazy list.
                clickTrackUrls_.add(value);

                return this;
            }
        }

        /**
         * Shared parser for Splash, also used by GetSplashResponse and NewSplash for their nested
         * records.
         */
        public static com.google.protobuf.Parser<Splash> PARSER =
                new com.google.protobuf.AbstractParser<Splash>() {
                    public Splash parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        // Malformed input throws with the partial message attached.
                        return new Splash(input, extensionRegistry);
                    }
                };

        @Override
        public com.google.protobuf.Parser<Splash> getParserForType() {
            // Returns the shared parser.
            return PARSER;
        }

        static {
            // Builds the shared empty Splash when the class loads.
            defaultInstance = new Splash(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only view shared by Splash and its Builder.
     */
    public interface SplashOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         * 图片内容
         * </pre>
         *
         * <code>optional bytes data = 1;</code>
         */
        boolean hasData();
        /**
         * <pre>
         * 图片内容
         * </pre>
         *
         * <code>optional bytes data = 1;</code>
         */
        ByteString getData();

        /**
         * <pre>
         * 图片地址
         * </pre>
         *
         * <code>optional string url = 2;</code>
         */
        boolean hasUrl();
        /**
         * <pre>
         * 图片地址
         * </pre>
         *
         * <code>optional string url = 2;</code>
         */
        String getUrl();
        /**
         * <pre>
         * 图片地址
         * </pre>
         *
         * <code>optional string url = 2;</code>
         */
        ByteString
        getUrlBytes();

        /**
         * <pre>
         * 图片类型
         * </pre>
         *
         * <code>optional string imageType = 3;</code>
         */
        boolean hasImageType();
        /**
         * <pre>
         * 图片类型
         * </pre>
         *
         * <code>optional string imageType = 3;</code>
         */
        String getImageType();
        /**
         * <pre>
         * 图片类型
         * </pre>
         *
         * <code>optional string imageType = 3;</code>
         */
        ByteString
        getImageTypeBytes();

        /**
         * <pre>
         * 展示第三方检测
         * </pre>
         *
         * <code>repeated string displayTrackUrls = 4;</code>
         */
        java.util.List<String>
        getDisplayTrackUrlsList();
        /**
         * <pre>
         * 展示第三方检测
         * </pre>
         *
         * <code>repeated string displayTrackUrls = 4;</code>
         */
        int getDisplayTrackUrlsCount();
        /**
         * <pre>
         * 展示第三方检测
         * </pre>
         *
         * <code>repeated string displayTrackUrls = 4;</code>
         */
        String getDisplayTrackUrls(int index);
        /**
         * <pre>
         * 展示第三方检测
         * </pre>
         *
         * <code>repeated string displayTrackUrls = 4;</code>
         */
        ByteString
        getDisplayTrackUrlsBytes(int index);

        /**
         * <pre>
         * 点击三方检测
         * </pre>
         *
         * <code>repeated string clickTrackUrls = 5;</code>
         */
        java.util.List<String>
        getClickTrackUrlsList();
        /**
         * <pre>
         * 点击三方检测
         * </pre>
         *
         * <code>repeated string clickTrackUrls = 5;</code>
         */
        int getClickTrackUrlsCount();
        /**
         * <pre>
         * 点击三方检测
         * </pre>
         *
         * <code>repeated string clickTrackUrls = 5;</code>
         */
        String getClickTrackUrls(int index);
        /**
         * <pre>
         * 点击三方检测
         * </pre>
         *
         * <code>repeated string clickTrackUrls = 5;</code>
         */
        ByteString
        getClickTrackUrlsBytes(int index);
    }

    /**
     * Protobuf type {@code dalvavex.JobItem}
     */
    public static final class JobItem extends
            GeneratedMessageLite implements
            JobItemOrBuilder {
        // Use JobItem.newBuilder() to construct.
        private JobItem(GeneratedMessageLite.Builder builder) {
            // Called by the JobItem Builder's buildPartial.
            super(builder);

        }
        /**
         * Fields stay at their Java defaults until initFields.
         */
        private JobItem(boolean noInit) {
        }

        /**
         * Shared empty JobItem, used for identity checks in mergeFrom.
         */
        private static final JobItem defaultInstance;
        public static JobItem getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Returns the shared empty JobItem.
         */
        public JobItem getDefaultInstanceForType() {
            return defaultInstance;
        }

        // Reads the message fields from the wire format.
        private JobItem(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Sets zero defaults before reading.
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8: field 1, varint, bit 0x1.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            jobServerId_ = input.readInt32();
                            break;
                        }
                        // Tag 16: field 2, varint, bit 0x2.
                        case 16: {
                            bitField0_ |= 0x00000002;
                            timestamp_ = input.readInt64();
                            break;
                        }
                        default: {
                            // Unknown tags are handed on. A false result ends parsing.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // The partial JobItem travels with the exception.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Other I/O errors are rewrapped with the partial message.
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Freezes extension state, on every exit path.
                makeExtensionsImmutable();
            }
        }

        /**
         * Presence bits: 0x1 jobServerId, 0x2 timestamp. The Builder uses the same layout.
         */
        private int bitField0_;
        // optional int32 jobServerId = 1;
        public static final int JOB_SERVER_ID_FIELD_NUMBER = 1;
        private int jobServerId_;
        /**
         * <pre>
         * 闪屏响应请求处理的jobserverid
         * </pre>
         *
         * <code>optional int32 jobServerId = 1;</code>
         */
        public boolean hasJobServerId() {
            // Tests bit 0x1.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <pre>
         * 闪屏响应请求处理的jobserverid
         * </pre>
         *
         * <code>optional int32 jobServerId = 1;</code>
         */
        public int getJobServerId() {
            // Returns 0 when absent.
            return jobServerId_;
        }

        // optional int64 timestamp = 2;
        public static final int TIMESTAMP_FIELD_NUMBER = 2;
        private long timestamp_;
        /**
         * <pre>
         * 闪屏响应请求处理的时间戳
         * </pre>
         *
         * <code>optional int64 timestamp = 2;</code>
         */
        public boolean hasTimestamp() {
            // Tests bit 0x2.
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <pre>
         * 闪屏响应请求处理的时间戳
         * </pre>
         *
         * <code>optional int64 timestamp = 2;</code>
         */
        public long getTimestamp() {
            // Returns 0L when absent.
            return timestamp_;
        }

        /**
         * Defaults of 0 for both fields.
         */
        private void initFields() {
            jobServerId_ = 0;
            timestamp_ = 0L;
        }
        /**
         * -1 means unknown, 1 true.
         */
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            // No required fields, so the check is always true.
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Caches the size before writing, as the other types do.
            getSerializedSize();
            // Each field is written only when its bit is set, so an empty JobItem writes zero
            // bytes.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, jobServerId_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt64(2, timestamp_);
            }
        }

        /**
         * -1 until computed.
         */
        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Example: jobServerId 3 and timestamp 1000 give (1+1) + (1+2) = 5 bytes.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(1, jobServerId_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(2, timestamp_);
            }
            // Cached before returning.
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            // Serialization replacement is left to the base class.
            return super.writeReplace();
        }

        public static JobItem parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Parses via PARSER. The check always passes for this type.
            return PARSER.parseFrom(data);
        }
        public static JobItem parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Forwards the registry to unknown-field handling.
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static JobItem parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Parses a whole byte array as one JobItem.
            return PARSER.parseFrom(data);
        }
        public static JobItem parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static JobItem parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Reads the stream to its end as one message.
            return PARSER.parseFrom(input);
        }
        public static JobItem parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        public static JobItem parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Length-prefixed read. Returns null at the end of the stream.
            return PARSER.parseDelimitedFrom(input);
        }
        public static JobItem parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        public static JobItem parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            // Continues from the coded stream's current position.
            return PARSER.parseFrom(input);
        }
        public static JobItem parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Fresh builder with zero fields.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(JobItem prototype) {
            // Copies the prototype's present fields.
            return newBuilder().mergeFrom(prototype);
        }
        /**
         * Starts a builder holding this item's values.
         */
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Protobuf type {@code dalvavex.JobItem}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        JobItem, Builder>
                implements
                JobItemOrBuilder {
            // Construct using GetSplashProto.JobItem.newBuilder()
            private Builder() {
                // Empty hook.
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }
            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                // Resets both fields to 0 and clears their bits.
                super.clear();
                jobServerId_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                timestamp_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            public Builder clone() {
                // Clone through buildPartial and mergeFrom.
                return create().mergeFrom(buildPartial());
            }

            public JobItem getDefaultInstanceForType() {
                // Returns the shared empty JobItem.
                return JobItem.getDefaultInstance();
            }

            public JobItem build() {
                // The check always passes, so build returns buildPartial's result.
                JobItem result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies both values and maps the bits one to one.
             */
            public JobItem buildPartial() {
                JobItem result = new JobItem(this);
                // Snapshot of the builder mask.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.jobServerId_ = jobServerId_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.timestamp_ = timestamp_;
                // Stores the message mask.
                result.bitField0_ = to_bitField0_;
                return result;
            }

            public Builder mergeFrom(JobItem other) {
                // Merging the shared default is a no-op.
                if (other == JobItem.getDefaultInstance()) return this;
                if (other.hasJobServerId()) {
                    // Present fields overwrite through the setters.
                    setJobServerId(other.getJobServerId());
                }
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                return this;
            }

            public final boolean isInitialized() {
                // No required fields.
                return true;
            }

            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // Stays null unless at least a partial message was produced.
                JobItem parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // The partial item is merged in finally, then the error propagates.
                    parsedMessage = (JobItem) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Builder mask: 0x1 jobServerId, 0x2 timestamp.
             */
            private int bitField0_;

            // optional int32 jobServerId = 1;
            private int jobServerId_ ;
            /**
             * <pre>
             * 闪屏响应请求处理的jobserverid
             * </pre>
             *
             * <code>optional int32 jobServerId = 1;</code>
             */
            public boolean hasJobServerId() {
                // Reads bit 0x1.
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <pre>
             * 闪屏响应请求处理的jobserverid
             * </pre>
             *
             * <code>optional int32 jobServerId = 1;</code>
             */
            public int getJobServerId() {
                return jobServerId_;
            }
            /**
             * <pre>
             * 闪屏响应请求处理的jobserverid
             * </pre>
             *
             * <code>optional int32 jobServerId = 1;</code>
             */
            public Builder setJobServerId(int value) {
                // Stores any int and marks it present.
                bitField0_ |= 0x00000001;
                jobServerId_ = value;

                return this;
            }
            /**
             * <pre>
             * 闪屏响应请求处理的jobserverid
             * </pre>
             *
             * <code>optional int32 jobServerId = 1;</code>
             */
            public Builder clearJobServerId() {
                // Clears bit 0x1 and resets to 0.
                bitField0_ = (bitField0_ & ~0x00000001);
                jobServerId_ = 0;

                return this;
            }

            // optional int64 timestamp = 2;
            private long timestamp_ ;
            /**
             * <pre>
             * 闪屏响应请求处理的时间戳
             * </pre>
             *
             * <code>optional int64 timestamp = 2;</code>
             */
            public boolean hasTimestamp() {
                // Reads bit 0x2.
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            /**
             * <pre>
             * 闪屏响应请求处理的时间戳
             * </pre>
             *
             * <code>optional int64 timestamp = 2;</code>
             */
            public long getTimestamp() {
                return timestamp_;
            }
            /**
             * <pre>
             * 闪屏响应请求处理的时间戳
             * </pre>
             *
             * <code>optional int64 timestamp = 2;</code>
             */
            public Builder setTimestamp(long value) {
                // Stores any long and marks it present.
                bitField0_ |= 0x00000002;
                timestamp_ = value;

                return this;
            }
            /**
             * <pre>
             * 闪屏响应请求处理的时间戳
             * </pre>
             *
             * <code>optional int64 timestamp = 2;</code>
             */
            public Builder clearTimestamp() {
                // Clears bit 0x2 and resets to 0L.
                bitField0_ = (bitField0_ & ~0x00000002);
                timestamp_ = 0L;

                return this;
            }
        }

        /**
         * Shared parser. GetSplashRequest's constructor uses it for each tag-90 record.
         */
        public static com.google.protobuf.Parser<JobItem> PARSER =
                new com.google.protobuf.AbstractParser<JobItem>() {
                    public JobItem parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        // Malformed input throws with the partial message attached.
                        return new JobItem(input, extensionRegistry);
                    }
                };

        @Override
        public com.google.protobuf.Parser<JobItem> getParserForType() {
            // Returns the shared parser.
            return PARSER;
        }

        static {
            // Builds the shared empty JobItem when the class loads.
            defaultInstance = new JobItem(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only view shared by JobItem and its Builder. GetSplashRequest exposes its list under
     * this type through getJobItemsOrBuilderList.
     */
    public interface JobItemOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         * 闪屏响应请求处理的jobserverid
         * </pre>
         *
         * <code>optional int32 jobServerId = 1;</code>
         */
        boolean hasJobServerId();
        /**
         * <pre>
         * 闪屏响应请求处理的jobserverid
         * </pre>
         *
         * <code>optional int32 jobServerId = 1;</code>
         */
        int getJobServerId();

        /**
         * <pre>
         * 闪屏响应请求处理的时间戳
         * </pre>
         *
         * <code>optional int64 timestamp = 2;</code>
         */
        boolean hasTimestamp();
        /**
         * <pre>
         * 闪屏响应请求处理的时间戳
         * </pre>
         *
         * <code>optional int64 timestamp = 2;</code>
         */
        long getTimestamp();
    }
}
