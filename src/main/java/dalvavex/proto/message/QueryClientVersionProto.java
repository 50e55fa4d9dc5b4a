/*
 * Defines two protocol buffer lite messages for a client version check: a request with the
 * client's current version, device identifiers and a sign type, and a response with the latest
 * version, display name, mandatory-upgrade flag, publish time, update summary and update URL. Each
 * message is immutable once built. A nested Builder holds values plus presence bits, buildPartial
 * copies them into a new message, and build also rejects a message whose required field 1 is
 * unset. Incoming bytes pass through the static PARSER into a private constructor that reads one
 * tag at a time. writeTo and getSerializedSize walk the same presence bits in field-number order.
 */
package dalvavex.proto.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Serves only as a namespace for the two message types and their read-only interfaces; the private
 * constructor keeps it from being instantiated.
 */
public final class QueryClientVersionProto {
    private QueryClientVersionProto() {
    }

    /**
     * Has an empty body, so nothing is added to the registry passed in; neither message declares
     * any extension fields.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    /**
     * Read-only view shared by the request message and its Builder, so code that only reads fields
     * can accept either one. Each string field offers a presence check, a String getter and a
     * ByteString getter, and all three read one stored value per field; signType offers only
     * presence and an int.
     */
    public interface QueryClientVersionRequestOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        /**
         * Presence is tracked apart from the value: a field explicitly set to "" and a field never
         * set both read as "" from the getter, but only the first reports true here.
         */
        boolean hasCurrentVersion();

        String getCurrentVersion();

        ByteString getCurrentVersionBytes();

        boolean hasImsi();

        String getImsi();

        ByteString getImsiBytes();

        boolean hasMobileNum();

        String getMobileNum();

        ByteString getMobileNumBytes();

        boolean hasDeviceType();

        String getDeviceType();

        ByteString getDeviceTypeBytes();

        boolean hasSignType();

        /**
         * Returns 0 when the field is unset, so a caller that must tell absence from an explicit 0
         * has to call hasSignType first.
         */
        int getSignType();
    }

    /**
     * <pre>
     ** 版本检查请求 **
     * </pre>
     */
    public static final class QueryClientVersionRequest extends
            com.google.protobuf.GeneratedMessageLite implements QueryClientVersionRequestOrBuilder {
        // Use QueryClientVersionRequest.newBuilder() to construct.
        private QueryClientVersionRequest(Builder builder) {
            // No field values are taken here; Builder.buildPartial assigns every field and the
            // presence mask directly on the new object after this constructor returns.
            super(builder);

        }

        /**
         * Used only to create the shared default instance in the static block; its string fields
         * stay null until initFields runs there.
         */
        private QueryClientVersionRequest(boolean noInit) {
        }

        /**
         * One shared instance with every field at its default and no presence bits set;
         * Builder.mergeFrom compares against it by identity to skip merges that would change
         * nothing.
         */
        private static final QueryClientVersionRequest defaultInstance;

        public static QueryClientVersionRequest getDefaultInstance() {
            return defaultInstance;
        }

        public QueryClientVersionRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Reads a message straight from the wire: each tag is dispatched to its field, which sets
         * the matching presence bit and stores the raw value. When a tag occurs more than once,
         * each read overwrites the last, so the final occurrence wins.
         */
        private QueryClientVersionRequest(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Defaults must be in place before the loop, because any field that never appears in
            // the input keeps exactly what is set here.
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    // A tag packs field number and wire type as (number << 3) | type; readTag
                    // returns 0 at the end of the input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Any tag not listed below goes to the library, including a known field
                        // number arriving with another wire type. Example: field 5 sent
                        // length-delimited has tag 5 << 3 | 2 = 42, not 40, so it lands here and
                        // signType stays unset. A false return stops the loop.
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 = 1 << 3 | 2, field 1 as length-delimited bytes. The bytes are
                        // kept as a ByteString and UTF-8 decoding is left to getCurrentVersion, so
                        // malformed text does not fail the parse.
                        case 10: {
                            bitField0_ |= 0x00000001;
                            currentVersion_ = input.readBytes();
                            break;
                        }
                        // Tag 18 = 2 << 3 | 2, field 2 as length-delimited bytes, marked by bit
                        // 0x2.
                        case 18: {
                            bitField0_ |= 0x00000002;
                            imsi_ = input.readBytes();
                            break;
                        }
                        // Tag 26 = 3 << 3 | 2, field 3, marked by bit 0x4.
                        case 26: {
                            bitField0_ |= 0x00000004;
                            mobileNum_ = input.readBytes();
                            break;
                        }
                        // Tag 34 = 4 << 3 | 2, field 4, marked by bit 0x8.
                        case 34: {
                            bitField0_ |= 0x00000008;
                            deviceType_ = input.readBytes();
                            break;
                        }
                        // Tag 40 = 5 << 3 | 0: field 5 is a varint read as a 32-bit int. A
                        // negative value arrives sign-extended as a ten-byte varint.
                        case 40: {
                            bitField0_ |= 0x00000010;
                            signType_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message travels with the exception, so Builder.mergeFrom can
                // still merge the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O failures are rewrapped, so every failure out of this constructor
                // surfaces as InvalidProtocolBufferException carrying the unfinished message.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on both failure paths, so even the unfinished message
                // attached to an exception has been through this step.
                makeExtensionsImmutable();
            }
        }

        static {
            // Built once at class load. initFields must follow the noInit constructor, because
            // with null string fields getCurrentVersion would call toStringUtf8 on a null
            // reference and throw.
            defaultInstance = new QueryClientVersionRequest(true);
            defaultInstance.initFields();
        }

        @java.lang.Override
        public Parser<QueryClientVersionRequest> getParserForType() {
            return PARSER;
        }

        /**
         * Presence bits 0x1, 0x2, 0x4, 0x8 and 0x10 stand for fields 1 to 5 in order. Every
         * has-method, writeTo and getSerializedSize consult this mask, not the field values.
         */
        private int bitField0_;
        public static final int CURRENT_VERSION_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString. Parsing stores a ByteString, the builder may hand
         * over either, and the getters below swap in the other form after converting it.
         */
        private java.lang.Object currentVersion_;

        /**
         * <pre>
         ** 当前版本 **
         * </pre>
         */
        public boolean hasCurrentVersion() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <pre>
         ** 当前版本 **
         * </pre>
         */
        public String getCurrentVersion() {
            java.lang.Object ref = currentVersion_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                // toStringUtf8 always yields a String, but malformed bytes are replaced while
                // decoding. So the String is cached only for valid UTF-8; otherwise the original
                // bytes stay stored, and writeTo and getSerializedSize keep emitting them
                // unchanged.
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    currentVersion_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         ** 当前版本 **
         * </pre>
         */
        public ByteString
        getCurrentVersionBytes() {
            java.lang.Object ref = currentVersion_;
            if (ref instanceof String) {
                // The String is encoded to UTF-8 and the ByteString is stored in its place, so
                // later serialization reuses it; the next getCurrentVersion decodes again. A
                // String reaches this field only from initFields, the builder, or valid bytes
                // cached by the getter.
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                currentVersion_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int IMSI_FIELD_NUMBER = 2;
        private java.lang.Object imsi_;

        /**
         * <pre>
         ** 设备imsi **
         * </pre>
         */
        public boolean hasImsi() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <pre>
         ** 设备imsi **
         * </pre>
         */
        public String getImsi() {
            java.lang.Object ref = imsi_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                // The decoded String replaces the stored bytes only when they are valid UTF-8, so
                // the field's bytes on the wire never change through this getter.
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    imsi_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         ** 设备imsi **
         * </pre>
         */
        public ByteString
        getImsiBytes() {
            java.lang.Object ref = imsi_;
            if (ref instanceof String) {
                // Converting here also changes what getImsi finds next time: it will see a
                // ByteString and decode again.
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                imsi_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int MOBILE_NUM_FIELD_NUMBER = 3;
        private java.lang.Object mobileNum_;

        /**
         * <pre>
         ** 手机号 **
         * </pre>
         */
        public boolean hasMobileNum() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * <pre>
         ** 手机号 **
         * </pre>
         */
        public String getMobileNum() {
            java.lang.Object ref = mobileNum_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                // Malformed bytes still give a usable String, with replacement characters, but
                // that String is not cached.
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    mobileNum_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         ** 手机号 **
         * </pre>
         */
        public ByteString
        getMobileNumBytes() {
            java.lang.Object ref = mobileNum_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                mobileNum_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int DEVICE_TYPE_FIELD_NUMBER = 4;
        private java.lang.Object deviceType_;

        /**
         * <pre>
         **设备型号**
         * </pre>
         */
        public boolean hasDeviceType() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * <pre>
         **设备型号**
         * </pre>
         */
        public String getDeviceType() {
            java.lang.Object ref = deviceType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                // A device type read from malformed bytes is decoded again on every call, because
                // nothing is cached in that case.
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    deviceType_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         **设备型号**
         * </pre>
         */
        public ByteString
        getDeviceTypeBytes() {
            java.lang.Object ref = deviceType_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                deviceType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int SIGNTYPE_FIELD_NUMBER = 5;
        private int signType_;

        public boolean hasSignType() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        public int getSignType() {
            return signType_;
        }

        /**
         * Sets the defaults used by both the default instance and the start of parsing: four empty
         * strings and 0. Presence bits are left alone, so the getters return these values while
         * the has-methods still report false.
         */
        private void initFields() {
            currentVersion_ = "";
            imsi_ = "";
            mobileNum_ = "";
            deviceType_ = "";
            signType_ = 0;
        }

        /**
         * Three states: -1 not yet computed, 0 false, 1 true. Caching holds because a parsed or
         * built message's presence mask is never written after construction.
         */
        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            // Field 1 is the only required field. A message parsed from bytes with no tag 10 fails
            // this check, and Builder.build throws on it.
            if (!hasCurrentVersion()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Computes and caches the total size before any bytes are written; the returned value
            // is not used in this method.
            getSerializedSize();
            // Fields are written in field-number order and only when their bit is set, so an
            // absent field produces no bytes at all rather than an empty value.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getCurrentVersionBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getImsiBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getMobileNumBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(4, getDeviceTypeBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                // Only the presence bit decides: an explicitly set 0 still produces tag 40
                // followed by one zero byte.
                output.writeInt32(5, signType_);
            }
        }

        /**
         * -1 means not yet computed. Once filled it answers every later call, which relies on the
         * fields and the mask never changing after construction.
         */
        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Example: with currentVersion "1.0" and signType 2 set and nothing else, field 1
            // costs 1 tag byte + 1 length byte + 3 data bytes = 5, and field 5 costs 1 tag byte +
            // 1 varint byte = 2, for a total of 7.
            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // The ByteString getter turns a cached String back into bytes and stores them, so
                // the writeTo that follows reuses the same ByteString.
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(1, getCurrentVersionBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(2, getImsiBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(3, getMobileNumBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(4, getDeviceTypeBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(5, signType_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Java serialization goes through the replacement object from the superclass rather than
         * through these fields; this UID is fixed at 0.
         */
        private static final long serialVersionUID = 0L;

        @java.lang.Override
        protected java.lang.Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Every parseFrom and parseDelimitedFrom overload forwards to PARSER. AbstractParser runs
         * the parsing constructor and then rejects a result whose isInitialized is false, so input
         * without field 1 fails in these methods.
         */
        public static QueryClientVersionRequest parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static QueryClientVersionRequest parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static QueryClientVersionRequest parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static QueryClientVersionRequest parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static QueryClientVersionRequest parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static QueryClientVersionRequest parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * share one stream; returns null if the stream is already at its end.
         */
        public static QueryClientVersionRequest parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static QueryClientVersionRequest parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static QueryClientVersionRequest parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static QueryClientVersionRequest parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Each call returns a fresh Builder with every field at its default and no bits set.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies only the fields that are present in the prototype. Passing the default instance
         * returns an empty builder through the identity check in mergeFrom.
         */
        public static Builder newBuilder(QueryClientVersionRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * This message itself is left unchanged; edits go to the returned builder, and a new
         * message needs build or buildPartial.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * <pre>
         ** 版本检查请求 **
         * </pre>
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        QueryClientVersionRequest, Builder>
                implements QueryClientVersionRequestOrBuilder {
            private Builder() {
                // The method called here has an empty body, so construction only runs the field
                // initializers.
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * super.clear runs first. Then each field gets its default and its bit is cleared,
             * leaving the builder in the same state as a new one.
             */
            public Builder clear() {
                super.clear();
                currentVersion_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                imsi_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                mobileNum_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                deviceType_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                signType_ = 0;
                bitField0_ = (bitField0_ & ~0x00000010);
                return this;
            }

            /**
             * Copies through buildPartial, so the required-field check is skipped and a builder
             * lacking field 1 can still be cloned. Only fields with their bits set carry over into
             * the copy.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public QueryClientVersionRequest getDefaultInstanceForType() {
                return QueryClientVersionRequest.getDefaultInstance();
            }

            /**
             * Throws the library's uninitialized-message exception when field 1 was never set;
             * buildPartial returns the same message without that check.
             */
            public QueryClientVersionRequest build() {
                QueryClientVersionRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public QueryClientVersionRequest buildPartial() {
                QueryClientVersionRequest result = new QueryClientVersionRequest(this);
                // Bits are moved one at a time into a fresh mask, while every value is copied
                // whether its bit is set or not. Unset fields still hold their defaults from the
                // initializers, clear or a clear method.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // The reference is shared rather than re-encoded, so the message starts with
                // whichever form, String or ByteString, the builder held.
                result.currentVersion_ = currentVersion_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.imsi_ = imsi_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.mobileNum_ = mobileNum_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.deviceType_ = deviceType_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.signType_ = signType_;
                // The mask is assigned last. Since the message's has-methods read only this mask,
                // the message reports presence exactly as the builder did at this moment.
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Overwrites only the fields that the other message marks present; the rest keep this
             * builder's values. Example: a builder with imsi "A", merged with a message setting
             * imsi "B" and mobileNum "C", ends with imsi "B", mobileNum "C" and its other fields
             * unchanged.
             */
            public Builder mergeFrom(QueryClientVersionRequest other) {
                // The default instance has no bits set, so merging it would change nothing; the
                // identity check returns early.
                if (other == QueryClientVersionRequest.getDefaultInstance()) return this;
                if (other.hasCurrentVersion()) {
                    bitField0_ |= 0x00000001;
                    // The stored object is copied without going through the getters, so no
                    // decoding or encoding happens during a merge.
                    currentVersion_ = other.currentVersion_;

                }
                if (other.hasImsi()) {
                    bitField0_ |= 0x00000002;
                    imsi_ = other.imsi_;

                }
                if (other.hasMobileNum()) {
                    bitField0_ |= 0x00000004;
                    mobileNum_ = other.mobileNum_;

                }
                if (other.hasDeviceType()) {
                    bitField0_ |= 0x00000008;
                    deviceType_ = other.deviceType_;

                }
                if (other.hasSignType()) {
                    // The setter sets bit 0x10 and the value in one step.
                    setSignType(other.getSignType());
                }
                return this;
            }

            /**
             * Applies the same rule as the message, but nothing is cached, because a builder's
             * fields keep changing.
             */
            public final boolean isInitialized() {
                if (!hasCurrentVersion()) {

                    return false;
                }
                return true;
            }

            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // The input is parsed into a separate message first and then merged in. On a parse
                // error the partial message is taken from the exception and merged in the finally
                // block before the exception propagates, so the fields read before the error
                // remain in this builder.
                QueryClientVersionRequest parsedMessage = null;
                try {
                    // parsePartialFrom skips the required-field check, so input without field 1
                    // merges here without error; build reports it later.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (QueryClientVersionRequest) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * The builder's own presence mask, apart from any message's; it is the only record of
             * which fields were set.
             */
            private int bitField0_;

            /**
             * Starts as "" so the getters work before any setter is called.
             */
            private java.lang.Object currentVersion_ = "";

            /**
             * <pre>
             ** 当前版本 **
             * </pre>
             */
            public boolean hasCurrentVersion() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <pre>
             ** 当前版本 **
             * </pre>
             */
            public String getCurrentVersion() {
                java.lang.Object ref = currentVersion_;
                if (!(ref instanceof String)) {
                    // Unlike the message getter, this one stores the decoded String even when the
                    // bytes are not valid UTF-8. A later getCurrentVersionBytes or build then
                    // carries that String, re-encoded, rather than the original bytes.
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    currentVersion_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             ** 当前版本 **
             * </pre>
             */
            public ByteString
            getCurrentVersionBytes() {
                java.lang.Object ref = currentVersion_;
                if (ref instanceof String) {
                    // A held String is encoded and the ByteString kept in its place; buildPartial
                    // hands the value to the message in whichever form it has at that point.
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    currentVersion_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             ** 当前版本 **
             * </pre>
             */
            public Builder setCurrentVersion(
                    String value) {
                // Null is rejected at once, so the stored value is never null; a null stored here
                // would make getters and writeTo throw later.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                currentVersion_ = value;

                return this;
            }

            /**
             * <pre>
             ** 当前版本 **
             * </pre>
             */
            public Builder clearCurrentVersion() {
                // Clears the bit and restores "" from the default instance. Because this is the
                // required field, build fails again until a new value is set.
                bitField0_ = (bitField0_ & ~0x00000001);
                currentVersion_ = getDefaultInstance().getCurrentVersion();

                return this;
            }

            /**
             * <pre>
             ** 当前版本 **
             * </pre>
             */
            public Builder setCurrentVersionBytes(
                    ByteString value) {
                // The bytes are stored as given, with no UTF-8 check; the builder getter later
                // decodes them, with replacement characters if they are malformed.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                currentVersion_ = value;

                return this;
            }

            /**
             * Field 2 with bit 0x2; its accessors convert between String and ByteString lazily,
             * just as field 1's do.
             */
            private java.lang.Object imsi_ = "";

            /**
             * <pre>
             ** 设备imsi **
             * </pre>
             */
            public boolean hasImsi() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <pre>
             ** 设备imsi **
             * </pre>
             */
            public String getImsi() {
                java.lang.Object ref = imsi_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    imsi_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             ** 设备imsi **
             * </pre>
             */
            public ByteString
            getImsiBytes() {
                java.lang.Object ref = imsi_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    imsi_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             ** 设备imsi **
             * </pre>
             */
            public Builder setImsi(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                imsi_ = value;

                return this;
            }

            /**
             * <pre>
             ** 设备imsi **
             * </pre>
             */
            public Builder clearImsi() {
                // Only the bit and the value reset; since this field is optional, clearing it does
                // not affect build.
                bitField0_ = (bitField0_ & ~0x00000002);
                imsi_ = getDefaultInstance().getImsi();

                return this;
            }

            /**
             * <pre>
             ** 设备imsi **
             * </pre>
             */
            public Builder setImsiBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                imsi_ = value;

                return this;
            }

            /**
             * Field 3 with bit 0x4, defaulting to "" until set.
             */
            private java.lang.Object mobileNum_ = "";

            /**
             * <pre>
             ** 手机号 **
             * </pre>
             */
            public boolean hasMobileNum() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * <pre>
             ** 手机号 **
             * </pre>
             */
            public String getMobileNum() {
                java.lang.Object ref = mobileNum_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    mobileNum_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             ** 手机号 **
             * </pre>
             */
            public ByteString
            getMobileNumBytes() {
                java.lang.Object ref = mobileNum_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    mobileNum_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             ** 手机号 **
             * </pre>
             */
            public Builder setMobileNum(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                mobileNum_ = value;

                return this;
            }

            /**
             * <pre>
             ** 手机号 **
             * </pre>
             */
            public Builder clearMobileNum() {
                // After this, writeTo on a message built from this builder emits no tag 26.
                bitField0_ = (bitField0_ & ~0x00000004);
                mobileNum_ = getDefaultInstance().getMobileNum();

                return this;
            }

            /**
             * <pre>
             ** 手机号 **
             * </pre>
             */
            public Builder setMobileNumBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                mobileNum_ = value;

                return this;
            }

            /**
             * Field 4 with bit 0x8, defaulting to "".
             */
            private java.lang.Object deviceType_ = "";

            /**
             * <pre>
             **设备型号**
             * </pre>
             */
            public boolean hasDeviceType() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            /**
             * <pre>
             **设备型号**
             * </pre>
             */
            public String getDeviceType() {
                java.lang.Object ref = deviceType_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    deviceType_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             **设备型号**
             * </pre>
             */
            public ByteString
            getDeviceTypeBytes() {
                java.lang.Object ref = deviceType_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    deviceType_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             **设备型号**
             * </pre>
             */
            public Builder setDeviceType(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                deviceType_ = value;

                return this;
            }

            /**
             * <pre>
             **设备型号**
             * </pre>
             */
            public Builder clearDeviceType() {
                bitField0_ = (bitField0_ & ~0x00000008);
                deviceType_ = getDefaultInstance().getDeviceType();

                return this;
            }

            /**
             * <pre>
             **设备型号**
             * </pre>
             */
            public Builder setDeviceTypeBytes(
                    ByteString value) {
                // As with the other byte setters, the bytes are not checked for UTF-8 here.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                deviceType_ = value;

                return this;
            }

            /**
             * A plain int defaulting to 0; unlike the string fields, no form conversion is
             * involved.
             */
            private int signType_;

            public boolean hasSignType() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            public int getSignType() {
                return signType_;
            }

            public Builder setSignType(int value) {
                // Any int, including 0 and negatives, is accepted and marks the field present.
                bitField0_ |= 0x00000010;
                signType_ = value;

                return this;
            }

            public Builder clearSignType() {
                // Returns the field to the unset state, so messages built afterwards omit tag 40
                // entirely.
                bitField0_ = (bitField0_ & ~0x00000010);
                signType_ = 0;

                return this;
            }
        }

        /**
         * Entry point for every parse overload. parsePartialFrom only calls the parsing
         * constructor, and AbstractParser adds the required-field check and the byte-array, stream
         * and delimited forms.
         */
        public static Parser<QueryClientVersionRequest> PARSER =
                new com.google.protobuf.AbstractParser<QueryClientVersionRequest>() {
                    public QueryClientVersionRequest parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        return new QueryClientVersionRequest(input, extensionRegistry);
                    }
                };
    }

    /**
     * Read-only view of the response shared by the message and its Builder. mandatoryUpgrade is
     * the only non-string field, exposed as a boolean with separate presence.
     */
    public interface QueryClientVersionResponseOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        boolean hasLatestVersion();

        String getLatestVersion();

        ByteString getLatestVersionBytes();

        boolean hasDisplayName();

        String getDisplayName();

        ByteString getDisplayNameBytes();

        boolean hasMandatoryUpgrade();

        /**
         * Also returns false when the field is unset, so only hasMandatoryUpgrade tells an
         * explicit false from absence.
         */
        boolean getMandatoryUpgrade();

        boolean hasPublishTime();

        String getPublishTime();

        ByteString getPublishTimeBytes();

        /**
         * <pre>
         ** 升级摘要 **
         * </pre>
         */
        boolean hasUpdateSummary();

        /**
         * <pre>
         ** 升级摘要 **
         * </pre>
         */
        String getUpdateSummary();

        /**
         * <pre>
         ** 升级摘要 **
         * </pre>
         */
        ByteString
        getUpdateSummaryBytes();

        boolean hasUpdateUrl();

        String getUpdateUrl();

        ByteString getUpdateUrlBytes();
    }

    /**
     * Immutable answer to a version query. It is parsed, built and written the same way as the
     * request, but has six fields, of which field 1 is required.
     */
    public static final class QueryClientVersionResponse extends
            com.google.protobuf.GeneratedMessageLite implements QueryClientVersionResponseOrBuilder {
        // Use QueryClientVersionResponse.newBuilder() to construct.
        private QueryClientVersionResponse(Builder builder) {
            super(builder);

        }

        /**
         * Used only for the default instance; its fields stay unset until initFields runs in the
         * static block.
         */
        private QueryClientVersionResponse(boolean noInit) {
        }

        private static final QueryClientVersionResponse defaultInstance;

        public static QueryClientVersionResponse getDefaultInstance() {
            return defaultInstance;
        }

        public QueryClientVersionResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        private QueryClientVersionResponse(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Fields absent from the input keep these defaults, so they must be set before the
            // loop begins.
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    // Returns 0 at the end of the input; otherwise the tag carries field number
                    // and wire type.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Unknown tags, and known numbers with an unexpected wire type, are handed
                        // to the library; a false return ends parsing.
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 = 1 << 3 | 2, field 1 as raw bytes, decoded only when first read
                        // as a String.
                        case 10: {
                            bitField0_ |= 0x00000001;
                            latestVersion_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x00000002;
                            displayName_ = input.readBytes();
                            break;
                        }
                        // Tag 24 = 3 << 3 | 0: field 3 is a varint read as a boolean, where any
                        // non-zero value reads as true.
                        case 24: {
                            bitField0_ |= 0x00000004;
                            mandatoryUpgrade_ = input.readBool();
                            break;
                        }
                        case 34: {
                            bitField0_ |= 0x00000008;
                            publishTime_ = input.readBytes();
                            break;
                        }
                        // Tag 42 = 5 << 3 | 2. In the response field 5 is length-delimited text,
                        // whereas in the request field 5 is a varint under tag 40.
                        case 42: {
                            bitField0_ |= 0x00000010;
                            updateSummary_ = input.readBytes();
                            break;
                        }
                        // Tag 50 = 6 << 3 | 2, the sixth field, marked by bit 0x20.
                        case 50: {
                            bitField0_ |= 0x00000020;
                            updateUrl_ = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial response goes with the exception, so a builder merging from a stream
                // keeps the fields read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        static {
            // initFields must run right after the noInit constructor; otherwise the string getters
            // on the default instance would meet null and throw.
            defaultInstance = new QueryClientVersionResponse(true);
            defaultInstance.initFields();
        }

        @java.lang.Override
        public Parser<QueryClientVersionResponse> getParserForType() {
            return PARSER;
        }

        /**
         * Bits 0x1 through 0x20 mark fields 1 to 6 in order; writeTo, getSerializedSize and the
         * has-methods read only this mask.
         */
        private int bitField0_;
        public static final int LATEST_VERSION_FIELD_NUMBER = 1;
        private java.lang.Object latestVersion_;

        /**
         * <pre>
         ** 最新版本 **
         * </pre>
         */
        public boolean hasLatestVersion() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <pre>
         ** 最新版本 **
         * </pre>
         */
        public String getLatestVersion() {
            java.lang.Object ref = latestVersion_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                // The decoded String is cached only for valid UTF-8, so malformed bytes are kept
                // and written back unchanged.
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    latestVersion_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         ** 最新版本 **
         * </pre>
         */
        public ByteString
        getLatestVersionBytes() {
            java.lang.Object ref = latestVersion_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                // Stores the encoded bytes so that getSerializedSize and writeTo reuse one
                // ByteString.
                latestVersion_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int DISPLAY_NAME_FIELD_NUMBER = 2;
        private java.lang.Object displayName_;

        /**
         * <pre>
         ** 显示给用户的版本名称 **
         * </pre>
         */
        public boolean hasDisplayName() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <pre>
         ** 显示给用户的版本名称 **
         * </pre>
         */
        public String getDisplayName() {
            java.lang.Object ref = displayName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    displayName_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         ** 显示给用户的版本名称 **
         * </pre>
         */
        public ByteString
        getDisplayNameBytes() {
            java.lang.Object ref = displayName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                displayName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int MANDATORY_UPGRADE_FIELD_NUMBER = 3;
        private boolean mandatoryUpgrade_;

        /**
         * <pre>
         ** 是否强制升级 **
         * </pre>
         */
        public boolean hasMandatoryUpgrade() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * <pre>
         ** 是否强制升级 **
         * </pre>
         */
        public boolean getMandatoryUpgrade() {
            // Holds false when unset, as initFields sets it, so the value alone cannot show
            // whether the server sent the flag.
            return mandatoryUpgrade_;
        }

        public static final int PUBLISH_TIME_FIELD_NUMBER = 4;
        private java.lang.Object publishTime_;

        /**
         * <pre>
         ** 发布时间/时间戳 **
         * </pre>
         */
        public boolean hasPublishTime() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * <pre>
         ** 发布时间/时间戳 **
         * </pre>
         */
        public String getPublishTime() {
            java.lang.Object ref = publishTime_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    // The publish time is handled as text only; no date or number format is
                    // checked anywhere here.
                    publishTime_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         ** 发布时间/时间戳 **
         * </pre>
         */
        public ByteString
        getPublishTimeBytes() {
            java.lang.Object ref = publishTime_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                publishTime_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int UPDATE_SUMMARY_FIELD_NUMBER = 5;
        private java.lang.Object updateSummary_;

        /**
         * <pre>
         ** 升级摘要 **
         * </pre>
         */
        public boolean hasUpdateSummary() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * <pre>
         ** 升级摘要 **
         * </pre>
         */
        public String getUpdateSummary() {
            java.lang.Object ref = updateSummary_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    updateSummary_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         ** 升级摘要 **
         * </pre>
         */
        public ByteString
        getUpdateSummaryBytes() {
            java.lang.Object ref = updateSummary_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                updateSummary_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int UPDATE_URL_FIELD_NUMBER = 6;
        private java.lang.Object updateUrl_;

        /**
         * <pre>
         ** 更新地址 **
         * </pre>
         */
        public boolean hasUpdateUrl() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        /**
         * <pre>
         ** 更新地址 **
         * </pre>
         */
        public String getUpdateUrl() {
            java.lang.Object ref = updateUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    updateUrl_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         ** 更新地址 **
         * </pre>
         */
        public ByteString
        getUpdateUrlBytes() {
            java.lang.Object ref = updateUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                updateUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Five empty strings and false; presence bits are left alone, so has-methods still report
         * false.
         */
        private void initFields() {
            latestVersion_ = "";
            displayName_ = "";
            mandatoryUpgrade_ = false;
            publishTime_ = "";
            updateSummary_ = "";
            updateUrl_ = "";
        }

        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            // latestVersion is the only required response field; a response without tag 10 fails
            // this check and cannot be built.
            if (!hasLatestVersion()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Fills the size cache first; the returned value is not used in this method.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getLatestVersionBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getDisplayNameBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                // A boolean is written as a one-byte varint, 0 or 1, after its tag.
                output.writeBool(3, mandatoryUpgrade_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(4, getPublishTimeBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBytes(5, getUpdateSummaryBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeBytes(6, getUpdateUrlBytes());
            }
        }

        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Example: with latestVersion "2.1.0" (5 bytes) and mandatoryUpgrade true set, field 1
            // costs 1 + 1 + 5 = 7 and field 3 costs 1 + 1 = 2, for a total of 9.
            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(1, getLatestVersionBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(2, getDisplayNameBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBoolSize(3, mandatoryUpgrade_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(4, getPublishTimeBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(5, getUpdateSummaryBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(6, getUpdateUrlBytes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        @java.lang.Override
        protected java.lang.Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        public static QueryClientVersionResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static QueryClientVersionResponse parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static QueryClientVersionResponse parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static QueryClientVersionResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static QueryClientVersionResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static QueryClientVersionResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static QueryClientVersionResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Reads a length prefix and then that many bytes, and returns null if the stream is
            // already at its end.
            return PARSER.parseDelimitedFrom(input);
        }

        public static QueryClientVersionResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static QueryClientVersionResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static QueryClientVersionResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(QueryClientVersionResponse prototype) {
            // Copies only the prototype's present fields, so the new builder's presence matches
            // the prototype's.
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        QueryClientVersionResponse, Builder>
                implements QueryClientVersionResponseOrBuilder {
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                // super.clear runs first; then every field and its bit reset, six pairs in all.
                super.clear();
                latestVersion_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                displayName_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                mandatoryUpgrade_ = false;
                bitField0_ = (bitField0_ & ~0x00000004);
                publishTime_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                updateSummary_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                updateUrl_ = "";
                bitField0_ = (bitField0_ & ~0x00000020);
                return this;
            }

            public Builder clone() {
                // buildPartial skips the check for field 1, so an incomplete builder can still be
                // cloned.
                return create().mergeFrom(buildPartial());
            }

            public QueryClientVersionResponse getDefaultInstanceForType() {
                return QueryClientVersionResponse.getDefaultInstance();
            }

            public QueryClientVersionResponse build() {
                // Throws when latestVersion was never set; use buildPartial to get the message
                // without this check.
                QueryClientVersionResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public QueryClientVersionResponse buildPartial() {
                QueryClientVersionResponse result = new QueryClientVersionResponse(this);
                // Every value is copied whether its bit is set or not; only the mask decides what
                // the new message reports as present.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.latestVersion_ = latestVersion_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.displayName_ = displayName_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.mandatoryUpgrade_ = mandatoryUpgrade_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.publishTime_ = publishTime_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.updateSummary_ = updateSummary_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.updateUrl_ = updateUrl_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            public Builder mergeFrom(QueryClientVersionResponse other) {
                // Merging the default instance would change nothing, since no bits are set on it.
                if (other == QueryClientVersionResponse.getDefaultInstance()) return this;
                if (other.hasLatestVersion()) {
                    bitField0_ |= 0x00000001;
                    latestVersion_ = other.latestVersion_;

                }
                if (other.hasDisplayName()) {
                    bitField0_ |= 0x00000002;
                    displayName_ = other.displayName_;

                }
                if (other.hasMandatoryUpgrade()) {
                    // The boolean goes through its setter, so a present false from the other
                    // message is kept as present.
                    setMandatoryUpgrade(other.getMandatoryUpgrade());
                }
                if (other.hasPublishTime()) {
                    bitField0_ |= 0x00000008;
                    publishTime_ = other.publishTime_;

                }
                if (other.hasUpdateSummary()) {
                    bitField0_ |= 0x00000010;
                    updateSummary_ = other.updateSummary_;

                }
                if (other.hasUpdateUrl()) {
                    bitField0_ |= 0x00000020;
                    updateUrl_ = other.updateUrl_;

                }
                return this;
            }

            public final boolean isInitialized() {
                if (!hasLatestVersion()) {

                    return false;
                }
                return true;
            }

            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // On failure the partial message from the exception is merged in the finally block
                // before the exception is rethrown.
                QueryClientVersionResponse parsedMessage = null;
                try {
                    // No required-field check happens here; a missing latestVersion only surfaces
                    // at build.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (QueryClientVersionResponse) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * The only record of which response fields were set on this builder.
             */
            private int bitField0_;

            private java.lang.Object latestVersion_ = "";

            /**
             * <pre>
             ** 最新版本 **
             * </pre>
             */
            public boolean hasLatestVersion() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <pre>
             ** 最新版本 **
             * </pre>
             */
            public String getLatestVersion() {
                java.lang.Object ref = latestVersion_;
                if (!(ref instanceof String)) {
                    // The builder caches the decoded String even for malformed bytes, so later
                    // serialization uses its re-encoding.
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    latestVersion_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             ** 最新版本 **
             * </pre>
             */
            public ByteString
            getLatestVersionBytes() {
                java.lang.Object ref = latestVersion_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    latestVersion_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             ** 最新版本 **
             * </pre>
             */
            public Builder setLatestVersion(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                latestVersion_ = value;

                return this;
            }

            /**
             * <pre>
             ** 最新版本 **
             * </pre>
             */
            public Builder clearLatestVersion() {
                // Clearing the required field makes build throw again until a new latest version
                // is set.
                bitField0_ = (bitField0_ & ~0x00000001);
                latestVersion_ = getDefaultInstance().getLatestVersion();

                return this;
            }

            /**
             * <pre>
             ** 最新版本 **
             * </pre>
             */
            public Builder setLatestVersionBytes(
                    ByteString value) {
                // No UTF-8 check is done on the bytes given.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                latestVersion_ = value;

                return this;
            }

            private java.lang.Object displayName_ = "";

            /**
             * <pre>
             ** 显示给用户的版本名称 **
             * </pre>
             */
            public boolean hasDisplayName() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <pre>
             ** 显示给用户的版本名称 **
             * </pre>
             */
            public String getDisplayName() {
                java.lang.Object ref = displayName_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    displayName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             ** 显示给用户的版本名称 **
             * </pre>
             */
            public ByteString
            getDisplayNameBytes() {
                java.lang.Object ref = displayName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    displayName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             ** 显示给用户的版本名称 **
             * </pre>
             */
            public Builder setDisplayName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                displayName_ = value;

                return this;
            }

            /**
             * <pre>
             ** 显示给用户的版本名称 **
             * </pre>
             */
            public Builder clearDisplayName() {
                bitField0_ = (bitField0_ & ~0x00000002);
                displayName_ = getDefaultInstance().getDisplayName();

                return this;
            }

            /**
             * <pre>
             ** 显示给用户的版本名称 **
             * </pre>
             */
            public Builder setDisplayNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                displayName_ = value;

                return this;
            }

            /**
             * Defaults to false; only bit 0x4 shows whether it was set.
             */
            private boolean mandatoryUpgrade_;

            /**
             * <pre>
             ** 是否强制升级 **
             * </pre>
             */
            public boolean hasMandatoryUpgrade() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * <pre>
             ** 是否强制升级 **
             * </pre>
             */
            public boolean getMandatoryUpgrade() {
                return mandatoryUpgrade_;
            }

            /**
             * <pre>
             ** 是否强制升级 **
             * </pre>
             */
            public Builder setMandatoryUpgrade(boolean value) {
                // Setting false still marks the field present, so writeTo emits tag 24 followed by
                // a zero byte.
                bitField0_ |= 0x00000004;
                mandatoryUpgrade_ = value;

                return this;
            }

            /**
             * <pre>
             ** 是否强制升级 **
             * </pre>
             */
            public Builder clearMandatoryUpgrade() {
                bitField0_ = (bitField0_ & ~0x00000004);
                // Clears the bit as well, so tag 24 is left out of the output.
                mandatoryUpgrade_ = false;

                return this;
            }

            private java.lang.Object publishTime_ = "";

            /**
             * <pre>
             ** 发布时间/时间戳 **
             * </pre>
             */
            public boolean hasPublishTime() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            /**
             * <pre>
             ** 发布时间/时间戳 **
             * </pre>
             */
            public String getPublishTime() {
                java.lang.Object ref = publishTime_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    publishTime_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             ** 发布时间/时间戳 **
             * </pre>
             */
            public ByteString
            getPublishTimeBytes() {
                java.lang.Object ref = publishTime_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    publishTime_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             ** 发布时间/时间戳 **
             * </pre>
             */
            public Builder setPublishTime(
                    String value) {
                // The value is stored as given; no format is enforced here or when it is written.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                publishTime_ = value;

                return this;
            }

            /**
             * <pre>
             ** 发布时间/时间戳 **
             * </pre>
             */
            public Builder clearPublishTime() {
                bitField0_ = (bitField0_ & ~0x00000008);
                publishTime_ = getDefaultInstance().getPublishTime();

                return this;
            }

            /**
             * <pre>
             ** 发布时间/时间戳 **
             * </pre>
             */
            public Builder setPublishTimeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                publishTime_ = value;

                return this;
            }

            private java.lang.Object updateSummary_ = "";

            /**
             * <pre>
             ** 升级摘要 **
             * </pre>
             */
            public boolean hasUpdateSummary() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            /**
             * <pre>
             ** 升级摘要 **
             * </pre>
             */
            public String getUpdateSummary() {
                java.lang.Object ref = updateSummary_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    updateSummary_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             ** 升级摘要 **
             * </pre>
             */
            public ByteString
            getUpdateSummaryBytes() {
                java.lang.Object ref = updateSummary_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    updateSummary_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             ** 升级摘要 **
             * </pre>
             */
            public Builder setUpdateSummary(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                updateSummary_ = value;

                return this;
            }

            /**
             * <pre>
             ** 升级摘要 **
             * </pre>
             */
            public Builder clearUpdateSummary() {
                bitField0_ = (bitField0_ & ~0x00000010);
                // Restores "" from the default instance and clears bit 0x10.
                updateSummary_ = getDefaultInstance().getUpdateSummary();

                return this;
            }

            /**
             * <pre>
             ** 升级摘要 **
             * </pre>
             */
            public Builder setUpdateSummaryBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                updateSummary_ = value;

                return this;
            }

            private java.lang.Object updateUrl_ = "";

            /**
             * <pre>
             ** 更新地址 **
             * </pre>
             */
            public boolean hasUpdateUrl() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            /**
             * <pre>
             ** 更新地址 **
             * </pre>
             */
            public String getUpdateUrl() {
                java.lang.Object ref = updateUrl_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    updateUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             ** 更新地址 **
             * </pre>
             */
            public ByteString
            getUpdateUrlBytes() {
                java.lang.Object ref = updateUrl_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    updateUrl_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             ** 更新地址 **
             * </pre>
             */
            public Builder setUpdateUrl(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The URL text is stored as given; nothing in this code checks its form.
                bitField0_ |= 0x00000020;
                updateUrl_ = value;

                return this;
            }

            /**
             * <pre>
             ** 更新地址 **
             * </pre>
             */
            public Builder clearUpdateUrl() {
                bitField0_ = (bitField0_ & ~0x00000020);
                // Clears bit 0x20 so tag 50 is no longer written.
                updateUrl_ = getDefaultInstance().getUpdateUrl();

                return this;
            }

            /**
             * <pre>
             ** 更新地址 **
             * </pre>
             */
            public Builder setUpdateUrlBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The bytes are stored as given, and the getter decodes them later.
                bitField0_ |= 0x00000020;
                updateUrl_ = value;

                return this;
            }
        }

        /**
         * Every response parse overload goes through this; AbstractParser checks afterwards that
         * field 1 is present.
         */
        public static Parser<QueryClientVersionResponse> PARSER =
                new com.google.protobuf.AbstractParser<QueryClientVersionResponse>() {
                    public QueryClientVersionResponse parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        return new QueryClientVersionResponse(input, extensionRegistry);
                    }
                };
    }
}
