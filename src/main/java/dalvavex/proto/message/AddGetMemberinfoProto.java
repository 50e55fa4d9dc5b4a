/*
 * Defines two protocol buffer lite message types, each with a builder, a parser and a shared
 * default instance: a request carrying two string fields (numbers 1 and 2, both required), and a
 * response carrying an int32 field 1 (required) plus string fields 2 and 3. Values flow from
 * builder setters, which record a value and a presence bit, through build or buildPartial into an
 * immutable message. writeTo and getSerializedSize then encode only the fields whose bits are set.
 * Every static parseFrom routes through PARSER into a private stream-reading constructor. String
 * fields are held as Object so that each can switch lazily between a String and a UTF-8
 * ByteString.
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
import java.io.ObjectStreamException;

/**
 * Outer holder class with a private constructor, so it is never instantiated; it only groups the
 * message types, their builders and their read-only views.
 */
public final class AddGetMemberinfoProto {
    private AddGetMemberinfoProto(){
    }
    /**
     * No extensions are declared for these messages, so there is nothing to add to the registry.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry){
    }

    /**
     * Read-only view that both the request message and its builder implement, so callers can read
     * fields without caring which one they hold; each has method reports presence, which is
     * separate from the value being empty.
     */
    public interface AddGetMemberInfoRequestOrBuilder
            extends MessageLiteOrBuilder {

        boolean hasUserid();

        String getUserid();

        ByteString getUseridBytes();

        boolean hasReqtype();

        String getReqtype();

        ByteString getReqtypeBytes();
    }

    /**
     * Immutable request message with string fields 1 and 2. Instances come from the builder, from
     * PARSER reading bytes, or from the shared default instance; isInitialized is false unless
     * both fields are present.
     */
    public static final class AddGetMemberInfoRequest extends
            GeneratedMessageLite implements AddGetMemberInfoRequestOrBuilder {
        // Use AddGetMemberInfoRequest.newBuilder() to construct.
        private AddGetMemberInfoRequest(GeneratedMessageLite.Builder builder) {
            // Used only by Builder.buildPartial, which then fills the fields and the presence bits
            // directly.
            super(builder);
        }

        /**
         * Bypasses initFields so the static initializer can create the default instance first and
         * then call initFields on it explicitly.
         */
        private AddGetMemberInfoRequest(boolean noInit) {
        }

        /**
         * Shared empty message with both strings set to "" and no presence bits set; assigned once
         * in the static block below.
         */
        private static final AddGetMemberInfoRequest defaultInstance;

        public static AddGetMemberInfoRequest getDefaultInstance() {
            return defaultInstance;
        }

        public AddGetMemberInfoRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Presence bits, where 0x1 means userid was set or parsed and 0x2 means reqtype was; a
         * field set to "" still counts as present.
         */
        private int bitField0_;
        /**
         * Field number used on the wire; on the wire it is combined with wire type 2
         * (length-delimited) into tag 10.
         */
        public static final int USERID_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString; the accessors below swap one form for the other
         * and cache the result.
         */
        private Object userid_;

        public boolean hasUserid() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Returns the cached String directly; otherwise decodes the stored bytes as UTF-8 on each
         * call until a decode succeeds on valid input.
         */
        public String getUserid() {
            Object ref = userid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                // The decoded String replaces the bytes only when they are valid UTF-8, so invalid
                // input keeps its original bytes for getUseridBytes and re-serialization instead
                // of a lossy replacement-character version.
                if (bs.isValidUtf8()) {
                    userid_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes a held String to UTF-8 once and stores the ByteString in its place, so repeated
         * size and write calls reuse the same bytes.
         */
        public ByteString getUseridBytes() {
            Object ref = userid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                userid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Wire tag for this field is 18, that is (2 << 3) | 2 for a length-delimited field 2.
         */
        public static final int REQTYPE_FIELD_NUMBER = 2;
        private Object reqtype_;

        public boolean hasReqtype() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Same String/ByteString caching rule as getUserid: the decoded String is kept only when
         * the bytes are valid UTF-8.
         */
        public String getReqtype() {
            Object ref = reqtype_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    reqtype_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes and caches the UTF-8 bytes of reqtype; used by writeTo and getSerializedSize.
         */
        public ByteString getReqtypeBytes() {
            Object ref = reqtype_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                reqtype_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Sets both strings to "" without touching bitField0_, so the fields read as empty but not
         * present; called before parsing and on the default instance.
         */
        private void initFields() {
            userid_ = "";
            reqtype_ = "";
        }

        /**
         * Tri-state cache for isInitialized: -1 not yet computed, 0 false, 1 true; this is valid
         * because the message does not change after construction.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Requires both userid and reqtype to be present; for example a message built with only
         * setUserid("a") returns false, and Builder.build would throw.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasUserid()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasReqtype()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes only fields whose presence bits are set, in field-number order; absent fields
         * produce no bytes at all, not an empty string.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Computes and caches the total size before any bytes are written; the returned value
            // is not used here.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getUseridBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getReqtypeBytes());
            }
        }

        /**
         * -1 marks the size as not yet computed; any real size is zero or more.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Sums the encoded length of each present field. For userid "abc": one tag byte, one
         * length byte and three data bytes, giving 5. An empty message yields 0.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getUseridBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getReqtypeBytes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Defers Java serialization to the library base class, which replaces the object with a
         * serialized-form holder instead of writing these fields directly.
         */
        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a complete message from bytes; the library throws InvalidProtocolBufferException
         * when the required fields are missing or the bytes are malformed.
         */
        public static AddGetMemberInfoRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AddGetMemberInfoRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AddGetMemberInfoRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AddGetMemberInfoRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AddGetMemberInfoRequest parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static AddGetMemberInfoRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first, then exactly that many bytes as one message, so
         * several messages can follow one another on the same stream.
         */
        public static AddGetMemberInfoRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static AddGetMemberInfoRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static AddGetMemberInfoRequest parseFrom(CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static AddGetMemberInfoRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Shared parser that every static parse method uses; parsePartialFrom builds the message
         * with the stream constructor, and the library's parseFrom variants add the required-field
         * check on top of it.
         */
        public static Parser<AddGetMemberInfoRequest> PARSER =
                new AbstractParser<AddGetMemberInfoRequest>() {
                    public AddGetMemberInfoRequest parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new AddGetMemberInfoRequest(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<AddGetMemberInfoRequest> getParserForType() {
            return PARSER;
        }

        /**
         * Reads tag after tag until the input ends, filling fields and presence bits. When a field
         * appears twice, the later value overwrites the earlier one.
         */
        private AddGetMemberInfoRequest(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Establishes "" defaults first, so fields absent from the input read as empty strings
            // rather than null.
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input, which the case below uses to stop the
                    // loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tags that are not 10 or 18 go to parseUnknownField, which returns false
                        // when it meets an end-group tag; that also ends this message.
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2; the raw bytes are stored and decoded
                        // to a String only when first read.
                        case 10: {
                            bitField0_ |= 0x00000001;
                            userid_ = input.readBytes();
                            break;
                        }
                        // Tag 18 is field 2 with wire type 2; as with userid, the bytes are kept
                        // undecoded.
                        case 18: {
                            bitField0_ |= 0x00000002;
                            reqtype_ = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches this partly filled message to the exception, so Builder.mergeFrom can
                // still merge the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are rewrapped as a protocol exception that carries the
                // partial message in the same way.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike; the base class makes any extension data
                // immutable.
                makeExtensionsImmutable();
            }
        }

        static {
            // The static block creates the default instance without a builder, then sets the empty
            // field values.
            defaultInstance = new AddGetMemberInfoRequest(true);
            defaultInstance.initFields();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts a builder that holds a copy of the prototype's present fields; its absent fields
         * keep the builder defaults.
         */
        public static Builder newBuilder(AddGetMemberInfoRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable builder for the request. It keeps its own presence bits and String/ByteString
         * fields, which buildPartial copies into a new message.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        AddGetMemberInfoRequest, Builder>
                implements AddGetMemberInfoRequestOrBuilder {
            // Construct using AddGetMemberInfoRequest.newBuilder()
            private Builder() {
                // Empty hook, as there are no nested message fields that need builders.
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets both fields to "" and clears both presence bits, after the base class reset.
             */
            public Builder clear() {
                super.clear();
                userid_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                reqtype_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            /**
             * Copies state by building a partial message and merging it into a fresh builder, so a
             * clone of an incomplete builder does not throw.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public AddGetMemberInfoRequest getDefaultInstanceForType() {
                return AddGetMemberInfoRequest.getDefaultInstance();
            }

            /**
             * Throws an uninitialized-message exception unless both fields are present;
             * buildPartial is the variant that skips this check.
             */
            public AddGetMemberInfoRequest build() {
                AddGetMemberInfoRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies each presence bit only when it is set and always copies the values; the
             * stored String or ByteString objects are shared between builder and message rather
             * than re-encoded.
             */
            public AddGetMemberInfoRequest buildPartial() {
                AddGetMemberInfoRequest result =
                        new AddGetMemberInfoRequest(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.userid_ = userid_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.reqtype_ = reqtype_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            public Builder mergeFrom(AddGetMemberInfoRequest other) {
                // Merging the default instance is a no-op, because none of its fields are present.
                if (other == AddGetMemberInfoRequest.getDefaultInstance()) return this;
                // Copies only fields present in other, so absent fields in other never overwrite
                // values already in this builder.
                if (other.hasUserid()) {
                    bitField0_ |= 0x00000001;
                    userid_ = other.userid_;
                }
                if (other.hasReqtype()) {
                    bitField0_ |= 0x00000002;
                    reqtype_ = other.reqtype_;
                }
                return this;
            }

            /**
             * Same rule as the message's isInitialized, but recomputed on every call since the
             * builder can change.
             */
            public final boolean isInitialized() {
                if (!hasUserid()) {

                    return false;
                }
                if (!hasReqtype()) {

                    return false;
                }
                return true;
            }

            /**
             * Parses from the stream and merges the result. On a parse error the partial message
             * taken from the exception is still merged in the finally block before the exception
             * propagates.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                AddGetMemberInfoRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AddGetMemberInfoRequest) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Presence bits of the builder, with the same layout as the message: 0x1 for userid
             * and 0x2 for reqtype.
             */
            private int bitField0_;

            private Object userid_ = "";

            public boolean hasUserid() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * Unlike the message accessor, this caches the decoded String even when the bytes are
             * not valid UTF-8.
             */
            public String getUserid() {
                Object ref = userid_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    userid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Converts a held String to UTF-8 bytes and caches them, replacing the String form.
             */
            public ByteString getUseridBytes() {
                Object ref = userid_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    userid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * A null value throws NullPointerException; an empty string is accepted and still
             * marks the field present.
             */
            public Builder setUserid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                userid_ = value;
                return this;
            }

            /**
             * Clears the presence bit and restores the default value "" taken from the default
             * instance.
             */
            public Builder clearUserid() {
                bitField0_ = (bitField0_ & ~0x00000001);
                userid_ = getDefaultInstance().getUserid();
                return this;
            }

            /**
             * Stores the bytes as given, without checking them as UTF-8; getUserid decodes them
             * later.
             */
            public Builder setUseridBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                userid_ = value;
                return this;
            }

            private Object reqtype_ = "";

            public boolean hasReqtype() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public String getReqtype() {
                Object ref = reqtype_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    reqtype_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getReqtypeBytes() {
                Object ref = reqtype_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    reqtype_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null throws; any other value, including "", sets presence bit 0x2.
             */
            public Builder setReqtype(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                reqtype_ = value;
                return this;
            }

            /**
             * Clears bit 0x2 and puts back the default "" from the default instance.
             */
            public Builder clearReqtype() {
                bitField0_ = (bitField0_ & ~0x00000002);
                reqtype_ = getDefaultInstance().getReqtype();
                return this;
            }

            /**
             * Stores raw bytes with no UTF-8 check and marks reqtype present.
             */
            public Builder setReqtypeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                reqtype_ = value;
                return this;
            }
        }
    }

    /**
     * Read-only view shared by the response and its builder; field 1 is an int, while fields 2 and
     * 3 are strings with both String and ByteString access.
     */
    public interface AddGetMemberInfoResponseOrBuilder
            extends MessageLiteOrBuilder {
        boolean hasResultCode();

        int getResultCode();

        boolean hasResultMsg();

        String getResultMsg();

        ByteString getResultMsgBytes();

        boolean hasStartdate();

        String getStartdate();

        ByteString getStartdateBytes();
    }

    /**
     * Immutable response: an int32 result code in field 1, which isInitialized requires, plus
     * optional string fields 2 and 3.
     */
    public static final class AddGetMemberInfoResponse extends
            GeneratedMessageLite implements AddGetMemberInfoResponseOrBuilder {
        // Use AddGetMemberInfoResponse.newBuilder() to construct.
        private AddGetMemberInfoResponse(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        /**
         * Skips initFields so the static block can create the default instance and initialize it
         * afterwards.
         */
        private AddGetMemberInfoResponse(boolean noInit) {
        }

        /**
         * Shared empty response: code 0, two empty strings and no presence bits, so hasResultCode
         * is false on it.
         */
        private static final AddGetMemberInfoResponse defaultInstance;

        public static AddGetMemberInfoResponse getDefaultInstance() {
            return defaultInstance;
        }

        public AddGetMemberInfoResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Presence bits: 0x1 resultCode, 0x2 resultMsg and 0x4 startdate.
         */
        private int bitField0_;
        public static final int RESULT_CODE_FIELD_NUMBER = 1;
        /**
         * Its value is 0 when absent, so only hasResultCode can tell an explicit 0 apart from a
         * missing code.
         */
        private int resultCode_;

        public boolean hasResultCode() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public int getResultCode() {
            return resultCode_;
        }

        public static final int RESULT_MSG_FIELD_NUMBER = 2;
        private Object resultMsg_;

        public boolean hasResultMsg() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Decodes stored bytes and caches the String only if they are valid UTF-8; otherwise it
         * decodes again on each call and keeps the bytes.
         */
        public String getResultMsg() {
            Object ref = resultMsg_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    resultMsg_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes a held String once and caches the UTF-8 bytes for writing and sizing.
         */
        public ByteString getResultMsgBytes() {
            Object ref = resultMsg_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                resultMsg_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Wire tag is 26, that is (3 << 3) | 2 for a length-delimited field 3.
         */
        public static final int STARTDATE_FIELD_NUMBER = 3;
        private Object startdate_;

        public boolean hasStartdate() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * Same lazy decode rule as getResultMsg: the String is cached only for valid UTF-8.
         */
        public String getStartdate() {
            Object ref = startdate_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    startdate_ = s;
                }
                return s;
            }
        }

        public ByteString getStartdateBytes() {
            Object ref = startdate_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                startdate_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Sets code 0 and empty strings without setting presence bits.
         */
        private void initFields() {
            resultCode_ = 0;
            resultMsg_ = "";
            startdate_ = "";
        }

        private byte memoizedIsInitialized = -1;

        /**
         * Only the result code is required; a response carrying only resultMsg fails this check,
         * while resultMsg and startdate may be absent.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasResultCode()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes present fields in the order 1, 2, 3; an absent result code writes nothing, not a
         * 0.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Primes the memoized size before writing; the value is not used here.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Written as a varint. Negative codes are sign-extended, so for example -1 takes
                // ten bytes after the tag.
                output.writeInt32(1, resultCode_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getResultMsgBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getStartdateBytes());
            }
        }

        private int memoizedSerializedSize = -1;

        /**
         * Memoized sum of the encoded field sizes. For example code 200 needs a tag byte plus a
         * two-byte varint, which is 3, and a resultMsg "ok" adds 1 + 1 + 2 = 4, for a total of 7.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt32Size(1, resultCode_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getResultMsgBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBytesSize(3, getStartdateBytes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Hands Java serialization to the library base class, which writes a replacement object in
         * place of this one.
         */
        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a full response; the library rejects input that lacks field 1 or is malformed.
         */
        public static AddGetMemberInfoResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AddGetMemberInfoResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AddGetMemberInfoResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AddGetMemberInfoResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AddGetMemberInfoResponse parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static AddGetMemberInfoResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then one response of that length from the stream.
         */
        public static AddGetMemberInfoResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static AddGetMemberInfoResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static AddGetMemberInfoResponse parseFrom(CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static AddGetMemberInfoResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Parser behind every static parse method; parsePartialFrom returns the message from the
         * stream constructor without the required-field check.
         */
        public static Parser<AddGetMemberInfoResponse> PARSER =
                new AbstractParser<AddGetMemberInfoResponse>() {
                    public AddGetMemberInfoResponse parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new AddGetMemberInfoResponse(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<AddGetMemberInfoResponse> getParserForType() {
            return PARSER;
        }

        /**
         * Reads tags until 0 or an end-group tag. Repeated fields overwrite earlier values, and
         * errors carry the partial message.
         */
        private AddGetMemberInfoResponse(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Starts from code 0 and empty strings, so absent fields are never null.
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tags not handled below go to parseUnknownField; a false return, as for
                        // an end-group tag, stops the loop.
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 8 is field 1 with wire type 0, a varint read as int32.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            resultCode_ = input.readInt32();
                            break;
                        }
                        // Tag 18 is field 2 with length-delimited bytes, stored undecoded until
                        // first read.
                        case 18: {
                            bitField0_ |= 0x00000002;
                            resultMsg_ = input.readBytes();
                            break;
                        }
                        // Tag 26 is field 3, stored as raw bytes in the same way.
                        case 26: {
                            bitField0_ |= 0x00000004;
                            startdate_ = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Keeps what was parsed so far on the exception, for Builder.mergeFrom to merge.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Rewraps a plain I/O error as a protocol exception with the same partial message.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        static {
            // Builds the default instance without a builder, then fills in its empty values.
            defaultInstance = new AddGetMemberInfoResponse(true);
            defaultInstance.initFields();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * New builder that holds a copy of the prototype's present fields.
         */
        public static Builder newBuilder(AddGetMemberInfoResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable builder for the response; buildPartial copies its bits and values into a new
         * immutable message.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        AddGetMemberInfoResponse, Builder>
                implements AddGetMemberInfoResponseOrBuilder {
            // Construct using AddGetMemberInfoResponse.newBuilder()
            private Builder() {
                // Empty hook, as no nested message builders exist for this message.
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets all three fields to their defaults and clears all three presence bits, after
             * the base class reset.
             */
            public Builder clear() {
                super.clear();
                resultCode_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                resultMsg_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                startdate_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            /**
             * Clones through buildPartial and mergeFrom, which works even while resultCode is
             * unset.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public AddGetMemberInfoResponse getDefaultInstanceForType() {
                return AddGetMemberInfoResponse.getDefaultInstance();
            }

            /**
             * Throws when resultCode is absent; buildPartial returns the message without checking.
             */
            public AddGetMemberInfoResponse build() {
                AddGetMemberInfoResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Presence bits are copied one by one when set, and all values are always copied;
             * strings are shared by reference.
             */
            public AddGetMemberInfoResponse buildPartial() {
                AddGetMemberInfoResponse result =
                        new AddGetMemberInfoResponse(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.resultCode_ = resultCode_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.resultMsg_ = resultMsg_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.startdate_ = startdate_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            public Builder mergeFrom(AddGetMemberInfoResponse other) {
                // Returns at once for the default instance, since it has no present fields.
                if (other == AddGetMemberInfoResponse.getDefaultInstance()) return this;
                // Copies only present fields from other; the code goes through setResultCode,
                // which also sets bit 0x1.
                if (other.hasResultCode()) {
                    setResultCode(other.getResultCode());
                }
                if (other.hasResultMsg()) {
                    bitField0_ |= 0x00000002;
                    resultMsg_ = other.resultMsg_;
                }
                if (other.hasStartdate()) {
                    bitField0_ |= 0x00000004;
                    startdate_ = other.startdate_;
                }
                return this;
            }

            /**
             * Recomputed on each call; it only checks that the result code is present.
             */
            public final boolean isInitialized() {
                if (!hasResultCode()) {

                    return false;
                }
                return true;
            }

            /**
             * Merges the parsed response into this builder. On failure the partial message from
             * the exception is merged in the finally block, and then the exception is rethrown.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                AddGetMemberInfoResponse parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AddGetMemberInfoResponse) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder presence bits with the message's layout: 0x1, 0x2 and 0x4.
             */
            private int bitField0_;

            private int resultCode_;

            public boolean hasResultCode() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public int getResultCode() {
                return resultCode_;
            }

            /**
             * Any int, including 0, marks the code present.
             */
            public Builder setResultCode(int value) {
                bitField0_ |= 0x00000001;
                resultCode_ = value;
                return this;
            }

            /**
             * Clears presence and resets the value to 0, so a later buildPartial yields a message
             * that fails isInitialized.
             */
            public Builder clearResultCode() {
                bitField0_ = (bitField0_ & ~0x00000001);
                resultCode_ = 0;
                return this;
            }

            private Object resultMsg_ = "";

            public boolean hasResultMsg() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * Decodes bytes to a String and caches it without any UTF-8 validity check.
             */
            public String getResultMsg() {
                Object ref = resultMsg_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    resultMsg_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Caches the UTF-8 encoding of a held String in place of the String.
             */
            public ByteString getResultMsgBytes() {
                Object ref = resultMsg_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    resultMsg_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null throws NullPointerException; "" is stored and counts as present.
             */
            public Builder setResultMsg(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                resultMsg_ = value;
                return this;
            }

            /**
             * Clears bit 0x2 and restores "" from the default instance.
             */
            public Builder clearResultMsg() {
                bitField0_ = (bitField0_ & ~0x00000002);
                resultMsg_ = getDefaultInstance().getResultMsg();
                return this;
            }

            /**
             * Stores raw bytes without validation and marks resultMsg present.
             */
            public Builder setResultMsgBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                resultMsg_ = value;
                return this;
            }

            /**
             * Starts as ""; it can later hold a String or a ByteString, depending on the last
             * setter or accessor called.
             */
            private Object startdate_ = "";

            public boolean hasStartdate() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * Caches the decoded String unconditionally, just as getResultMsg does on the builder.
             */
            public String getStartdate() {
                Object ref = startdate_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    startdate_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getStartdateBytes() {
                Object ref = startdate_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    startdate_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null; an empty string still sets presence bit 0x4.
             */
            public Builder setStartdate(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                startdate_ = value;
                return this;
            }

            /**
             * Clears bit 0x4 and puts back the default "".
             */
            public Builder clearStartdate() {
                bitField0_ = (bitField0_ & ~0x00000004);
                startdate_ = getDefaultInstance().getStartdate();
                return this;
            }

            /**
             * Accepts any bytes, unchecked as UTF-8, and marks startdate present.
             */
            public Builder setStartdateBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                startdate_ = value;
                return this;
            }
        }
    }
}
