/*
 * Holds two protobuf lite message types for an SMS login exchange: a request with two required
 * string fields, and a response whose only required field is the token. Each type has an immutable
 * message class, a mutable Builder and a shared PARSER. Incoming bytes pass through the static
 * parseFrom and parseDelimitedFrom overloads to PARSER, whose parsePartialFrom runs the private
 * stream constructor; that constructor reads tags until end of input and records each field it
 * sees in bitField0_. Output goes through writeTo, which uses the same presence bits that
 * getSerializedSize counts. Builders collect values through setters; build refuses a message with
 * a required field absent, while buildPartial skips that check.
 */
package dalvavex.proto.message;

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

/**
 * Serves only as a namespace for the nested types; the private constructor keeps it from being
 * instantiated.
 */
public final class GetAuthSmsLoginProto {

    private GetAuthSmsLoginProto() {
    }

    /**
     * No extensions are declared for these messages, so the registry is left untouched and callers
     * may pass it only for uniformity.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Read-only view shared by the request message and its Builder, so code can inspect either
     * one. The has methods report presence, which a plain getter cannot tell apart from an empty
     * value.
     */
    public interface AuthSMSLoginRequestOrBuilder extends MessageLiteOrBuilder {

        boolean hasEncryMobile();

        String getEncryMobile();

        ByteString getEncryMobileBytes();

        boolean hasEncryVcode();

        String getEncryVcode();

        ByteString getEncryVcodeBytes();
    }

    /**
     * Stays immutable once built or parsed. The only writes after construction are the
     * String/ByteString cache swaps and the memo fields, and none of them changes the encoded
     * bytes.
     */
    public static final class AuthSMSLoginRequest extends GeneratedMessageLite
            implements AuthSMSLoginRequestOrBuilder {

        /**
         * Used only by Builder.buildPartial, which then assigns every field and the presence bits
         * itself.
         */
        private AuthSMSLoginRequest(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        /**
         * Skips initFields; only the static block uses it to make the default instance, and it
         * calls initFields right after.
         */
        private AuthSMSLoginRequest(boolean noInit) {
        }

        /**
         * Shared empty message with no presence bits set. Builder.mergeFrom compares against it by
         * identity to skip merging, and the clear methods read their reset values from it.
         */
        private static final AuthSMSLoginRequest defaultInstance;

        public static AuthSMSLoginRequest getDefaultInstance() {
            return defaultInstance;
        }

        public AuthSMSLoginRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Presence bits: 0x01 marks encryMobile_ and 0x02 marks encryVcode_. A bit is set only
         * when the field was parsed or explicitly set, so an empty string that was set still
         * counts as present and is still written.
         */
        private int bitField0_;

        public static final int ENCRY_MOBILE_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString. Parsing stores the raw ByteString, and the
         * getters convert and cache on demand.
         */
        private Object encryMobile_;

        public boolean hasEncryMobile() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Decodes the stored bytes as UTF-8. The decoded String replaces the bytes only when they
         * are valid UTF-8; otherwise the bytes stay, so getEncryMobileBytes and writeTo still
         * return exactly what was received, and every later call decodes again.
         */
        public String getEncryMobile() {
            Object ref = encryMobile_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    encryMobile_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes a cached String once and keeps the resulting ByteString, so repeated size
         * calculation and writing do not re-encode. For "abc" this stores the three bytes 0x61
         * 0x62 0x63.
         */
        public ByteString
        getEncryMobileBytes() {
            Object ref = encryMobile_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                encryMobile_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int ENCRY_VCODE_FIELD_NUMBER = 2;
        private Object encryVcode_;

        public boolean hasEncryVcode() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Same caching rule as getEncryMobile: bytes that are not valid UTF-8 stay in place and
         * are decoded again on every call.
         */
        public String getEncryVcode() {
            Object ref = encryVcode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    encryVcode_ = s;
                }
                return s;
            }
        }

        public ByteString
        getEncryVcodeBytes() {
            Object ref = encryVcode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                encryVcode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Sets the values for absent fields. Both the parsing constructor and the default instance
         * run it first, so a getter on a field that never appeared returns an empty string instead
         * of null.
         */
        private void initFields() {
            encryMobile_ = "";
            encryVcode_ = "";
        }

        /**
         * Memo for isInitialized: -1 means not yet checked, 0 means a required field is missing,
         * and 1 means complete. Caching holds because the presence bits never change after
         * construction.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Both fields are required. A message parsed from bytes holding only field 1 reports
         * false, which makes PARSER.parseFrom reject it and makes Builder.build throw.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasEncryMobile()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasEncryVcode()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Calling getSerializedSize first fills the size cache before any output; the bytes
         * written here do not depend on it. Fields go out in field-number order and only when
         * their presence bit is set, each as a length-delimited value.
         */
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getEncryMobileBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getEncryVcodeBytes());
            }
        }

        /**
         * -1 means not yet computed; 0 is a legitimate size for a message with no fields present.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Each present string costs one tag byte, a varint length and its UTF-8 bytes. With
         * encryMobile "abcde" (5 bytes) and encryVcode "wxyz" (4 bytes), the total is (1+1+5) +
         * (1+1+4) = 13. A string of 128 bytes or more needs a two-byte length.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getEncryMobileBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getEncryVcodeBytes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Java serialization uses whatever replacement object the superclass returns rather than
         * writing these fields directly.
         */
        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * All parseFrom overloads go through PARSER. PARSER runs the stream constructor and then
         * rejects a result missing either required field with InvalidProtocolBufferException.
         */
        public static AuthSMSLoginRequest parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AuthSMSLoginRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AuthSMSLoginRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AuthSMSLoginRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AuthSMSLoginRequest parseFrom(InputStream input) throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static AuthSMSLoginRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * follow one another in one stream. At end of stream, before any byte is read, it returns
         * null instead of throwing.
         */
        public static AuthSMSLoginRequest parseDelimitedFrom(InputStream input) throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static AuthSMSLoginRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static AuthSMSLoginRequest parseFrom(CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static AuthSMSLoginRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * parsePartialFrom itself performs no required-field check; the checking entry points
         * inherited from AbstractParser add that check on top of it.
         */
        public static Parser<AuthSMSLoginRequest> PARSER =
                new AbstractParser<AuthSMSLoginRequest>() {
                    public AuthSMSLoginRequest parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new AuthSMSLoginRequest(input, extensionRegistry);
                    }
                };

        static {
            // Creates the shared default instance once, at class load. initFields must run here
            // because the noInit constructor leaves both string fields null.
            defaultInstance = new AuthSMSLoginRequest(true);
            defaultInstance.initFields();
        }

        /**
         * Reads tags until readTag returns 0 at end of input. Field 1 arrives as tag 10, that is
         * (1 << 3) | 2 for length-delimited, and field 2 as tag 18, (2 << 3) | 2. A repeated tag
         * overwrites the earlier value, so the last occurrence wins.
         */
        private AuthSMSLoginRequest(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // The position of default inside the switch does not matter; it runs only
                        // for tags not listed. Unrecognized tags go to parseUnknownField, and a
                        // false return ends the loop.
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            bitField0_ |= 0x00000001;
                            // Stored as raw bytes with no UTF-8 check; getEncryMobile decides
                            // later whether to cache a String.
                            encryMobile_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x00000002;
                            encryVcode_ = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the fields read so far, so Builder.mergeFrom can recover them from the
                // exception.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Any other I/O failure is rewrapped, so callers see only
                // InvalidProtocolBufferException, still carrying the partial message.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike.
                makeExtensionsImmutable();
            }
        }

        public Parser<AuthSMSLoginRequest> getParserForType() {
            return PARSER;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts from a fresh builder and copies only the fields present in prototype, so the
         * presence bits carry over unchanged.
         */
        public static Builder newBuilder(AuthSMSLoginRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart with its own field storage and presence bits. It shares nothing with
         * a built message except references to the immutable String or ByteString values.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<AuthSMSLoginRequest, Builder>
                implements AuthSMSLoginRequestOrBuilder {
            private int bitField0_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets every field to its default and drops its presence bit, leaving the builder as
             * if newly created.
             */
            public Builder clear() {
                super.clear();
                encryMobile_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                encryVcode_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            /**
             * Snapshots the current state through buildPartial and merges it into a fresh builder.
             * A builder that lacks required fields therefore still clones without error.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public AuthSMSLoginRequest getDefaultInstanceForType() {
                return AuthSMSLoginRequest.getDefaultInstance();
            }

            /**
             * Throws when either required field is missing, for example after only setEncryMobile
             * was called. Use buildPartial to get the incomplete message anyway.
             */
            public AuthSMSLoginRequest build() {
                AuthSMSLoginRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies every stored value even when its bit is clear, since a cleared field already
             * holds its default. Only the set bits are carried into result.bitField0_, so presence
             * on the message matches the builder exactly.
             */
            public AuthSMSLoginRequest buildPartial() {
                AuthSMSLoginRequest result = new AuthSMSLoginRequest(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.encryMobile_ = encryMobile_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.encryVcode_ = encryVcode_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Fields present in other overwrite this builder's values, and absent ones leave them
             * alone. The raw String or ByteString reference is copied as is, which avoids a decode
             * or encode. Merging the default instance returns at once because it has no fields
             * present.
             */
            public Builder mergeFrom(AuthSMSLoginRequest other) {
                if (other == AuthSMSLoginRequest.getDefaultInstance()) return this;
                if (other.hasEncryMobile()) {
                    bitField0_ |= 0x00000001;
                    encryMobile_ = other.encryMobile_;

                }
                if (other.hasEncryVcode()) {
                    bitField0_ |= 0x00000002;
                    encryVcode_ = other.encryVcode_;

                }
                return this;
            }

            /**
             * Unlike the message version, this is not memoized, because setters and clear methods
             * can change the answer at any time.
             */
            public final boolean isInitialized() {
                if (!hasEncryMobile()) {

                    return false;
                }
                if (!hasEncryVcode()) {

                    return false;
                }
                return true;
            }

            /**
             * Parses a whole message from the stream and merges it. If parsing fails, the finally
             * block still merges whatever fields were read before the error and then the exception
             * is rethrown, so the builder can end up holding a partial update.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                AuthSMSLoginRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AuthSMSLoginRequest) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Starts as an empty String, so the getters never see null.
             */
            private Object encryMobile_ = "";

            public boolean hasEncryMobile() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * Unlike the message getter, this replaces the stored bytes with the decoded String
             * whether or not they were valid UTF-8.
             */
            public String getEncryMobile() {
                Object ref = encryMobile_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    encryMobile_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getEncryMobileBytes() {
                Object ref = encryMobile_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    encryMobile_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null with NullPointerException. An empty string is accepted and still marks
             * the field present.
             */
            public Builder setEncryMobile(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                encryMobile_ = value;

                return this;
            }

            /**
             * Drops the presence bit and restores the default instance's empty value, so build
             * fails again until the field is set.
             */
            public Builder clearEncryMobile() {
                bitField0_ = (bitField0_ & ~0x00000001);
                encryMobile_ = getDefaultInstance().getEncryMobile();

                return this;
            }

            /**
             * Stores the bytes without a UTF-8 check; writeTo later emits them unchanged.
             */
            public Builder setEncryMobileBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                encryMobile_ = value;

                return this;
            }

            private Object encryVcode_ = "";

            public boolean hasEncryVcode() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * Same conversion as the builder's getEncryMobile: the decoded String always replaces
             * the stored bytes.
             */
            public String getEncryVcode() {
                Object ref = encryVcode_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    encryVcode_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getEncryVcodeBytes() {
                Object ref = encryVcode_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    encryVcode_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null throws NullPointerException. Together with setEncryMobile, this satisfies both
             * required fields for build.
             */
            public Builder setEncryVcode(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                encryVcode_ = value;

                return this;
            }

            /**
             * Clears the presence bit and resets the value to the default instance's empty string.
             */
            public Builder clearEncryVcode() {
                bitField0_ = (bitField0_ & ~0x00000002);
                encryVcode_ = getDefaultInstance().getEncryVcode();

                return this;
            }

            /**
             * Marks the field present with raw bytes, which are not checked as UTF-8.
             */
            public Builder setEncryVcodeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                encryVcode_ = value;

                return this;
            }

            /**
             * Does nothing; the constructor calls it anyway.
             */
            private void maybeForceBuilderInitialization() {
            }

        }

    }

    /**
     * Read-only view of the seven response fields, shared by the message and its Builder. The
     * numeric fields need their has methods because an absent value reads as 0.
     */
    public interface AuthSMSLoginResponseOrBuilder extends MessageLiteOrBuilder {

        boolean hasCode();

        int getCode();

        boolean hasDesc();

        String getDesc();

        ByteString getDescBytes();

        boolean hasToken();

        String getToken();

        ByteString getTokenBytes();

        boolean hasTokenExpires();

        int getTokenExpires();

        boolean hasPUserId();

        String getPUserId();

        ByteString getPUserIdBytes();

        boolean hasSyncUserId();

        long getSyncUserId();

        boolean hasMobileNum();

        String getMobileNum();

        ByteString getMobileNumBytes();
    }

    /**
     * Immutable response. Only the token is required, so a response carrying a code and desc but
     * no token fails isInitialized.
     */
    public static final class AuthSMSLoginResponse extends GeneratedMessageLite
            implements AuthSMSLoginResponseOrBuilder {

        private AuthSMSLoginResponse(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private AuthSMSLoginResponse(boolean noInit) {
        }

        /**
         * Shared empty response with no presence bits set. Builder.mergeFrom checks against it by
         * identity, and the clear methods take their defaults from it.
         */
        private static final AuthSMSLoginResponse defaultInstance;

        public static AuthSMSLoginResponse getDefaultInstance() {
            return defaultInstance;
        }

        public AuthSMSLoginResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Presence bits in field-number order: 0x01 code, 0x02 desc, 0x04 token, 0x08
         * tokenExpires, 0x10 pUserId, 0x20 syncUserId, 0x40 mobileNum.
         */
        private int bitField0_;

        public static final int CODE_FIELD_NUMBER = 1;
        /**
         * Encoded as a signed int32 varint, so a negative value takes ten bytes on the wire.
         */
        private int code_;

        public boolean hasCode() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public int getCode() {
            return code_;
        }

        public static final int DESC_FIELD_NUMBER = 2;
        private Object desc_;

        public boolean hasDesc() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Caches the decoded String only for valid UTF-8 bytes, keeping invalid bytes so they
         * round-trip exactly.
         */
        public String getDesc() {
            Object ref = desc_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    desc_ = s;
                }
                return s;
            }
        }

        public ByteString
        getDescBytes() {
            Object ref = desc_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                desc_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int TOKEN_FIELD_NUMBER = 3;
        private Object token_;

        public boolean hasToken() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * Same rule as getDesc: bytes that are not valid UTF-8 are kept and decoded again on each
         * call.
         */
        public String getToken() {
            Object ref = token_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    token_ = s;
                }
                return s;
            }
        }

        public ByteString
        getTokenBytes() {
            Object ref = token_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                token_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int TOKEN_EXPIRES_FIELD_NUMBER = 4;
        /**
         * Read and written as uint32 but held in a Java int. A wire value above 2147483647, such
         * as 4294967295, reads back as -1, and writing -1 emits that same five-byte varint.
         */
        private int tokenExpires_;

        public boolean hasTokenExpires() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public int getTokenExpires() {
            return tokenExpires_;
        }

        public static final int P_USER_ID_FIELD_NUMBER = 5;
        private Object pUserId_;

        public boolean hasPUserId() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * Same caching rule as getDesc.
         */
        public String getPUserId() {
            Object ref = pUserId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    pUserId_ = s;
                }
                return s;
            }
        }

        public ByteString
        getPUserIdBytes() {
            Object ref = pUserId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                pUserId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int SYNC_USER_ID_FIELD_NUMBER = 6;
        /**
         * Written as int64. The value 1 costs one tag byte plus one value byte, while any negative
         * value takes ten value bytes.
         */
        private long syncUserId_;

        public boolean hasSyncUserId() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        public long getSyncUserId() {
            return syncUserId_;
        }

        public static final int MOBILE_NUM_FIELD_NUMBER = 7;
        private Object mobileNum_;

        public boolean hasMobileNum() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        /**
         * Same caching rule as getDesc.
         */
        public String getMobileNum() {
            Object ref = mobileNum_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    mobileNum_ = s;
                }
                return s;
            }
        }

        public ByteString
        getMobileNumBytes() {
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
         * Values for absent fields: 0 for the numbers and empty strings for the text, so the
         * getters never return null.
         */
        private void initFields() {
            code_ = 0;
            desc_ = "";
            token_ = "";
            tokenExpires_ = 0;
            pUserId_ = "";
            syncUserId_ = 0L;
            mobileNum_ = "";
        }

        /**
         * Memo of the required-field check: -1 not checked, 0 token missing, 1 complete.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Checks only the token; every other field may be absent.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasToken()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes present fields in field-number order, using the same encodings that
         * getSerializedSize counts, so the two methods must change together.
         */
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, code_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getDescBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getTokenBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeUInt32(4, tokenExpires_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBytes(5, getPUserIdBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeInt64(6, syncUserId_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeBytes(7, getMobileNumBytes());
            }
        }

        private int memoizedSerializedSize = -1;

        /**
         * Worked example: code 0 costs 2 (1 tag + 1 value), token "abc" costs 5 (1 + 1 + 3), and
         * tokenExpires 3600 costs 3 (1 tag + a 2-byte varint), for a total of 10. A negative code
         * would add 9 more bytes, because int32 varints sign-extend to ten bytes.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt32Size(1, code_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getDescBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBytesSize(3, getTokenBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeUInt32Size(4, tokenExpires_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeBytesSize(5, getPUserIdBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeInt64Size(6, syncUserId_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .computeBytesSize(7, getMobileNumBytes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Java serialization uses the replacement object the superclass returns.
         */
        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Every parseFrom overload delegates to PARSER and rejects input that lacks a token.
         */
        public static AuthSMSLoginResponse parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AuthSMSLoginResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AuthSMSLoginResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AuthSMSLoginResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AuthSMSLoginResponse parseFrom(InputStream input) throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static AuthSMSLoginResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then that many bytes; it returns null when the stream
         * is already at its end.
         */
        public static AuthSMSLoginResponse parseDelimitedFrom(InputStream input) throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static AuthSMSLoginResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static AuthSMSLoginResponse parseFrom(CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static AuthSMSLoginResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Builds the message without checking required fields; the AbstractParser entry points add
         * that check.
         */
        public static Parser<AuthSMSLoginResponse> PARSER =
                new AbstractParser<AuthSMSLoginResponse>() {
                    public AuthSMSLoginResponse parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new AuthSMSLoginResponse(input, extensionRegistry);
                    }
                };

        static {
            // Built once at class load; initFields fills in the defaults that the noInit
            // constructor skips.
            defaultInstance = new AuthSMSLoginResponse(true);
            defaultInstance.initFields();
        }

        /**
         * Tags combine field number and wire type as (number << 3) | type. Tags 8, 32 and 48 are
         * varints for fields 1, 4 and 6; tags 18, 26, 42 and 58 are length-delimited values for
         * fields 2, 3, 5 and 7. A field that appears twice keeps its last value.
         */
        private AuthSMSLoginResponse(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Runs only for tags not listed below. A false return from
                        // parseUnknownField ends the loop.
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            bitField0_ |= 0x00000001;
                            code_ = input.readInt32();
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x00000002;
                            desc_ = input.readBytes();
                            break;
                        }
                        case 26: {
                            bitField0_ |= 0x00000004;
                            token_ = input.readBytes();
                            break;
                        }
                        case 32: {
                            bitField0_ |= 0x00000008;
                            // readUInt32 returns the low 32 bits in an int, so large values appear
                            // negative.
                            tokenExpires_ = input.readUInt32();
                            break;
                        }
                        case 42: {
                            bitField0_ |= 0x00000010;
                            pUserId_ = input.readBytes();
                            break;
                        }
                        case 48: {
                            bitField0_ |= 0x00000020;
                            syncUserId_ = input.readInt64();
                            break;
                        }
                        case 58: {
                            bitField0_ |= 0x00000040;
                            mobileNum_ = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Carries the fields parsed so far, for Builder.mergeFrom to recover.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Turns any other I/O failure into InvalidProtocolBufferException, still carrying
                // the partial message.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs whether parsing succeeded or not.
                makeExtensionsImmutable();
            }
        }

        public Parser<AuthSMSLoginResponse> getParserForType() {
            return PARSER;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies only the prototype's present fields into a new builder, keeping its presence
         * bits.
         */
        public static Builder newBuilder(AuthSMSLoginResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable builder holding its own copy of all seven fields and their presence bits.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<AuthSMSLoginResponse, Builder>
                implements AuthSMSLoginResponseOrBuilder {
            private int bitField0_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets all seven fields to their defaults and clears every presence bit.
             */
            public Builder clear() {
                super.clear();
                code_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                desc_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                token_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                tokenExpires_ = 0;
                bitField0_ = (bitField0_ & ~0x00000008);
                pUserId_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                syncUserId_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000020);
                mobileNum_ = "";
                bitField0_ = (bitField0_ & ~0x00000040);
                return this;
            }

            /**
             * Clones through buildPartial, so a builder without a token can still be cloned.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public AuthSMSLoginResponse getDefaultInstanceForType() {
                return AuthSMSLoginResponse.getDefaultInstance();
            }

            /**
             * Throws when no token was set, even if every other field was set.
             */
            public AuthSMSLoginResponse build() {
                AuthSMSLoginResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies all values unconditionally but carries over only the presence bits that are
             * set, so a field cleared in the builder stays absent on the message.
             */
            public AuthSMSLoginResponse buildPartial() {
                AuthSMSLoginResponse result = new AuthSMSLoginResponse(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.code_ = code_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.desc_ = desc_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.token_ = token_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.tokenExpires_ = tokenExpires_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.pUserId_ = pUserId_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.syncUserId_ = syncUserId_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.mobileNum_ = mobileNum_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Numeric fields are merged through their setters and string fields by copying the
             * stored reference; both paths set the matching presence bit. For example, merging a
             * message with only code 5 into a builder holding token "t" yields code 5 and token
             * "t".
             */
            public Builder mergeFrom(AuthSMSLoginResponse other) {
                if (other == AuthSMSLoginResponse.getDefaultInstance()) return this;
                if (other.hasCode()) {
                    setCode(other.getCode());
                }
                if (other.hasDesc()) {
                    bitField0_ |= 0x00000002;
                    desc_ = other.desc_;

                }
                if (other.hasToken()) {
                    bitField0_ |= 0x00000004;
                    token_ = other.token_;

                }
                if (other.hasTokenExpires()) {
                    setTokenExpires(other.getTokenExpires());
                }
                if (other.hasPUserId()) {
                    bitField0_ |= 0x00000010;
                    pUserId_ = other.pUserId_;

                }
                if (other.hasSyncUserId()) {
                    setSyncUserId(other.getSyncUserId());
                }
                if (other.hasMobileNum()) {
                    bitField0_ |= 0x00000040;
                    mobileNum_ = other.mobileNum_;

                }
                return this;
            }

            /**
             * Not memoized, since the token's presence can change through setToken or clearToken.
             */
            public final boolean isInitialized() {
                if (!hasToken()) {

                    return false;
                }
                return true;
            }

            /**
             * On a parse error, the finally block merges the partially read response before the
             * exception propagates, so the fields read before the failure stay in this builder.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                AuthSMSLoginResponse parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AuthSMSLoginResponse) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int code_;

            public boolean hasCode() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public int getCode() {
                return code_;
            }

            /**
             * Accepts any int and marks the field present, including 0, which is then written even
             * though it equals the default.
             */
            public Builder setCode(int value) {
                bitField0_ |= 0x00000001;
                code_ = value;

                return this;
            }

            /**
             * Drops presence and resets the value to 0, so writeTo omits the field.
             */
            public Builder clearCode() {
                bitField0_ = (bitField0_ & ~0x00000001);
                code_ = 0;

                return this;
            }

            private Object desc_ = "";

            public boolean hasDesc() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public String getDesc() {
                Object ref = desc_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    desc_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getDescBytes() {
                Object ref = desc_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    desc_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null throws NullPointerException; an empty string still marks the field present.
             */
            public Builder setDesc(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                desc_ = value;

                return this;
            }

            /**
             * Clears presence and restores the default instance's empty string.
             */
            public Builder clearDesc() {
                bitField0_ = (bitField0_ & ~0x00000002);
                desc_ = getDefaultInstance().getDesc();

                return this;
            }

            /**
             * Stores raw bytes without a UTF-8 check.
             */
            public Builder setDescBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                desc_ = value;

                return this;
            }

            private Object token_ = "";

            public boolean hasToken() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * Replaces stored bytes with the decoded String on first read, whether or not they
             * were valid UTF-8.
             */
            public String getToken() {
                Object ref = token_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    token_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getTokenBytes() {
                Object ref = token_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    token_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * The only setter that build needs; null throws NullPointerException.
             */
            public Builder setToken(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                token_ = value;

                return this;
            }

            /**
             * After this, build throws again until a token is set.
             */
            public Builder clearToken() {
                bitField0_ = (bitField0_ & ~0x00000004);
                token_ = getDefaultInstance().getToken();

                return this;
            }

            public Builder setTokenBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                token_ = value;

                return this;
            }

            private int tokenExpires_;

            public boolean hasTokenExpires() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            public int getTokenExpires() {
                return tokenExpires_;
            }

            /**
             * Takes a Java int but is written as uint32, so -1 travels as 4294967295.
             */
            public Builder setTokenExpires(int value) {
                bitField0_ |= 0x00000008;
                tokenExpires_ = value;

                return this;
            }

            public Builder clearTokenExpires() {
                bitField0_ = (bitField0_ & ~0x00000008);
                tokenExpires_ = 0;

                return this;
            }

            private Object pUserId_ = "";

            public boolean hasPUserId() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            public String getPUserId() {
                Object ref = pUserId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    pUserId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getPUserIdBytes() {
                Object ref = pUserId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    pUserId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setPUserId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                pUserId_ = value;

                return this;
            }

            public Builder clearPUserId() {
                bitField0_ = (bitField0_ & ~0x00000010);
                pUserId_ = getDefaultInstance().getPUserId();

                return this;
            }

            public Builder setPUserIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                pUserId_ = value;

                return this;
            }

            private long syncUserId_;

            public boolean hasSyncUserId() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            public long getSyncUserId() {
                return syncUserId_;
            }

            /**
             * Any long is accepted; negative values encode as ten-byte varints.
             */
            public Builder setSyncUserId(long value) {
                bitField0_ |= 0x00000020;
                syncUserId_ = value;

                return this;
            }

            public Builder clearSyncUserId() {
                bitField0_ = (bitField0_ & ~0x00000020);
                syncUserId_ = 0L;

                return this;
            }

            private Object mobileNum_ = "";

            public boolean hasMobileNum() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }

            public String getMobileNum() {
                Object ref = mobileNum_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    mobileNum_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getMobileNumBytes() {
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
             * Null throws NullPointerException; setting marks the field present.
             */
            public Builder setMobileNum(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                mobileNum_ = value;

                return this;
            }

            /**
             * Clears presence and restores the empty default.
             */
            public Builder clearMobileNum() {
                bitField0_ = (bitField0_ & ~0x00000040);
                mobileNum_ = getDefaultInstance().getMobileNum();

                return this;
            }

            /**
             * Stores raw bytes without a UTF-8 check.
             */
            public Builder setMobileNumBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                mobileNum_ = value;

                return this;
            }

            /**
             * Does nothing; the constructor calls it anyway.
             */
            private void maybeForceBuilderInitialization() {
            }

        }

    }

}
