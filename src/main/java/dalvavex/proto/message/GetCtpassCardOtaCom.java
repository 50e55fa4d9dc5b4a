/*
 * Defines two protocol-buffer lite message types, a request with three string fields (reqid,
 * random, mobile) that must all be present and a response with an optional int32 result code and
 * an optional string description. Callers fill a mutable Builder through setters that record
 * presence in bitField0_, then call build or buildPartial to copy the values into an immutable
 * message. The message serializes itself with writeTo and getSerializedSize. Bytes come back in
 * through PARSER, which runs the private stream constructor tag by tag. Each string field is held
 * as an Object that switches lazily between a String and its UTF-8 ByteString, depending on which
 * getter was last called.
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
 * Holder for the two message types and their read interfaces; the private constructor keeps it
 * from being instantiated.
 */
public final class GetCtpassCardOtaCom {
    private GetCtpassCardOtaCom() {
    }

    /**
     * No extensions are declared here, so there is nothing to add; the parse methods still accept
     * any registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Once constructed, the request's has-bits and field values are not reassigned except for
     * swaps between String and ByteString that keep the same encoded bytes, which keeps the
     * memoized size and initialization results valid.
     */
    public static final class GetCtpassCardOtaComRequest extends GeneratedMessageLite implements GetCtpassCardOtaComRequestOrBuilder {
        private GetCtpassCardOtaComRequest(Builder builder) {
            super(builder);
        }

        /**
         * Used only for the shared default instance; the fields stay null until the static block
         * calls initFields.
         */
        private GetCtpassCardOtaComRequest(boolean noInit) {
        }

        /**
         * Shifting a field number left by 3 and adding wire type 2 (length-delimited) gives the
         * tags 10, 18 and 26 that the parsing constructor switches on.
         */
        public static final int REQID_FIELD_NUMBER = 1;
        public static final int RANDOM_FIELD_NUMBER = 2;
        public static final int MOBILE_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0L;
        /**
         * Every static parseFrom and parseDelimitedFrom below delegates here. parsePartialFrom
         * does not check required fields, but the library's parseFrom wrappers reject a result
         * whose isInitialized is false, so a request that lacks any of the three fields fails to
         * parse.
         */
        public static Parser<GetCtpassCardOtaComRequest> PARSER = new AbstractParser<GetCtpassCardOtaComRequest>() {
            public GetCtpassCardOtaComRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new GetCtpassCardOtaComRequest(input, extensionRegistry);
            }
        };
        /**
         * Declared after PARSER and finished by the static block, so initFields has run before
         * getDefaultInstance can hand it out.
         */
        private static final GetCtpassCardOtaComRequest defaultInstance = new GetCtpassCardOtaComRequest(true);

        static {
            // Without this the three fields stay null, and getReqid on the default instance would
            // throw a NullPointerException when it decodes null.
            defaultInstance.initFields();
        }

        /**
         * Presence bits: 0x1 is reqid, 0x2 is random and 0x4 is mobile; they are set by parsing or
         * copied by buildPartial.
         */
        private int bitField0_;
        /**
         * Holds either a String or a ByteString; the getters convert and store the other form on
         * demand.
         */
        private Object reqid_;
        private Object random_;
        private Object mobile_;
        /**
         * Three-state cache: -1 not yet computed, 0 false, 1 true.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * -1 means not yet computed; any real size is zero or more.
         */
        private int memoizedSerializedSize = -1;

        private GetCtpassCardOtaComRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // Runs first so that a field absent from the input reads as "" rather than null.
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    // readTag returns 0 at the end of the input, which ends the loop through the
                    // case below.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        default: {
                            // An unrecognized tag is handed to parseUnknownField, which consumes
                            // that field; a false return, which happens on an end-group tag, stops
                            // parsing.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Field 1, wire type 2. Only the raw bytes are stored, and UTF-8 decoding
                        // waits until getReqid; if the field appears twice, the later value
                        // overwrites the earlier one.
                        case 10: {
                            bitField0_ |= 0x00000001;
                            reqid_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x00000002;
                            random_ = input.readBytes();
                            break;
                        }
                        case 26: {
                            bitField0_ |= 0x00000004;
                            mobile_ = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches what was read so far, so Builder.mergeFrom can still keep the fields
                // that preceded the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are rewrapped so callers only ever see
                // InvalidProtocolBufferException, carrying the partial message.
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // In a finally block, so it runs whether parsing finished or threw.
                makeExtensionsImmutable();
            }
        }

        public static GetCtpassCardOtaComRequest getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Copies only the fields whose has-bit is set in the prototype; the others stay "" in the
         * new builder.
         */
        public static Builder newBuilder(GetCtpassCardOtaComRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static GetCtpassCardOtaComRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetCtpassCardOtaComRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetCtpassCardOtaComRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetCtpassCardOtaComRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetCtpassCardOtaComRequest parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static GetCtpassCardOtaComRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, which allows several
         * messages to share one stream; the library returns null when the stream is already at its
         * end.
         */
        public static GetCtpassCardOtaComRequest parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static GetCtpassCardOtaComRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static GetCtpassCardOtaComRequest parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static GetCtpassCardOtaComRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public GetCtpassCardOtaComRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        public Parser<GetCtpassCardOtaComRequest> getParserForType() {
            return PARSER;
        }

        /**
         * True whenever field 1 was read or set, even to "". For example, setReqid("") sets the
         * bit, and writeTo then emits a tag byte and a zero length, two bytes in all.
         */
        public boolean hasReqid() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * A stored ByteString is decoded on each call, and the String replaces it only when the
         * bytes are valid UTF-8. Invalid input therefore keeps its original bytes and serializes
         * back unchanged, at the cost of decoding again on every call.
         */
        public String getReqid() {
            Object ref = reqid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    reqid_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes a stored String once and keeps the result, so getSerializedSize and writeTo
         * reuse the same ByteString instead of encoding twice.
         */
        public ByteString getReqidBytes() {
            Object ref = reqid_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                reqid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Bit 0x2, set only when field 2 was read or set.
         */
        public boolean hasRandom() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Same lazy decoding as getReqid: the String is cached only when the bytes are valid
         * UTF-8.
         */
        public String getRandom() {
            Object ref = random_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    random_ = s;
                }
                return s;
            }
        }

        /**
         * Caches the UTF-8 encoding the same way getReqidBytes does.
         */
        public ByteString getRandomBytes() {
            Object ref = random_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                random_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Bit 0x4, set only when field 3 was read or set.
         */
        public boolean hasMobile() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * Same lazy decoding as getReqid, applied to field 3.
         */
        public String getMobile() {
            Object ref = mobile_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    mobile_ = s;
                }
                return s;
            }
        }

        /**
         * Caches the encoded bytes of field 3 for the size and write steps.
         */
        public ByteString getMobileBytes() {
            Object ref = mobile_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                mobile_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Gives every field the empty-string default; both the default instance and each parsed
         * message start from here.
         */
        private void initFields() {
            reqid_ = "";
            random_ = "";
            mobile_ = "";
        }

        /**
         * All three fields are required. For example, with only reqid and random set the bits are
         * 0x3, hasMobile fails, 0 is cached and false is returned; later calls answer from the
         * cache without checking again.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;
            if (!hasReqid()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasRandom()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasMobile()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Fields are written in field-number order and absent ones are skipped. The
         * getSerializedSize call fills the size cache first, so a later size query reuses it.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getReqidBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getRandomBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getMobileBytes());
            }
        }

        /**
         * Each present field costs one tag byte, a varint length and the bytes themselves. For
         * example, reqid "ab" gives 1+1+2=4, a 3-byte random gives 5 and an 11-byte mobile gives
         * 13, for 22 in total. A field longer than 127 bytes needs a two-byte length.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeBytesSize(1, getReqidBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeBytesSize(2, getRandomBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.computeBytesSize(3, getMobileBytes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Defers Java serialization to the superclass's replacement object.
         */
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * The new builder gets the set fields of this message; the message itself is left
         * unchanged.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * The builder keeps its own has-bits and field slots, each starting as "" with its bit
         * clear, and it stays usable after build.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<GetCtpassCardOtaComRequest, Builder>
                implements GetCtpassCardOtaComRequestOrBuilder {
            private int bitField0_;
            private Object reqid_ = "";
            private Object random_ = "";
            private Object mobile_ = "";

            /**
             * maybeForceBuilderInitialization is an empty hook, so construction only sets up the
             * field initializers.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                Builder builder = new Builder();
                return builder;
            }

            /**
             * Each field goes back to "" and its bit is cleared, so has-checks and build behave as
             * on a fresh builder.
             */
            public Builder clear() {
                super.clear();
                reqid_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                random_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                mobile_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            /**
             * Goes through buildPartial, so cloning works even when required fields are missing;
             * unset fields carry over as "".
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public GetCtpassCardOtaComRequest getDefaultInstanceForType() {
                return GetCtpassCardOtaComRequest.getDefaultInstance();
            }

            /**
             * Throws when any of the three fields is unset. Callers that need an incomplete
             * message use buildPartial instead.
             */
            public GetCtpassCardOtaComRequest build() {
                GetCtpassCardOtaComRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Values are copied whether or not their bit is set, so unset fields carry "" into the
             * message; only the set bits carry over. The message and builder share the same
             * immutable String or ByteString objects, so later setter calls on the builder do not
             * reach the built message.
             */
            public GetCtpassCardOtaComRequest buildPartial() {
                GetCtpassCardOtaComRequest result = new GetCtpassCardOtaComRequest(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.reqid_ = reqid_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.random_ = random_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.mobile_ = mobile_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Returns at once for the default instance. Otherwise only fields set in other
             * overwrite this builder. For example, a builder with reqid "a" merged with a message
             * holding only mobile "m" ends with reqid "a", mobile "m" and bits 0x5.
             */
            public Builder mergeFrom(GetCtpassCardOtaComRequest other) {
                if (other == GetCtpassCardOtaComRequest.getDefaultInstance())
                    return this;
                if (other.hasReqid()) {
                    bitField0_ |= 0x00000001;
                    // Copies the stored object as it is, String or ByteString, with no decoding.
                    reqid_ = other.reqid_;
                }
                if (other.hasRandom()) {
                    bitField0_ |= 0x00000002;
                    random_ = other.random_;
                }
                if (other.hasMobile()) {
                    bitField0_ |= 0x00000004;
                    mobile_ = other.mobile_;
                }
                return this;
            }

            /**
             * Checked afresh on each call with no cache, since setters and clears can change the
             * answer at any time.
             */
            public final boolean isInitialized() {
                if (!hasReqid()) {
                    return false;
                }
                if (!hasRandom()) {
                    return false;
                }
                if (!hasMobile()) {
                    return false;
                }
                return true;
            }

            /**
             * If parsing fails, the finally block still merges the partial message before the
             * exception propagates, so the builder keeps the fields read before the error.
             * Required fields are not checked here.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                GetCtpassCardOtaComRequest parsedMessage = null;
                try {
                    parsedMessage = GetCtpassCardOtaComRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GetCtpassCardOtaComRequest) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean hasReqid() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * Unlike the message's getter, this stores the decoded String without a validity
             * check, so getReqidBytes afterwards encodes that String rather than returning the
             * bytes originally set.
             */
            public String getReqid() {
                Object ref = reqid_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    reqid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Replaces a stored String with its UTF-8 bytes and returns those same bytes on later
             * calls.
             */
            public ByteString getReqidBytes() {
                Object ref = reqid_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    reqid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is rejected with a NullPointerException; "" is accepted and still counts as
             * set.
             */
            public Builder setReqid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                reqid_ = value;

                return this;
            }

            /**
             * Clears the bit and restores "" taken from the default instance, so hasReqid is false
             * and build fails until the field is set again.
             */
            public Builder clearReqid() {
                bitField0_ = (bitField0_ & ~0x00000001);
                reqid_ = getDefaultInstance().getReqid();
                return this;
            }

            /**
             * Stores the bytes without any UTF-8 check; they go through buildPartial and writeTo
             * unchanged unless the builder's getReqid converts them first.
             */
            public Builder setReqidBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                reqid_ = value;

                return this;
            }

            public boolean hasRandom() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * Stores the decoded String unconditionally, just as the builder's getReqid does.
             */
            public String getRandom() {
                Object ref = random_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    random_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getRandomBytes() {
                Object ref = random_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    random_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null; any other String, "" included, sets bit 0x2.
             */
            public Builder setRandom(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                random_ = value;

                return this;
            }

            /**
             * Clears bit 0x2 and restores "", so a later build fails until random is set again.
             */
            public Builder clearRandom() {
                bitField0_ = (bitField0_ & ~0x00000002);
                random_ = getDefaultInstance().getRandom();
                return this;
            }

            /**
             * Stores the raw bytes without validation and sets bit 0x2.
             */
            public Builder setRandomBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                random_ = value;

                return this;
            }

            public boolean hasMobile() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * Stores the decoded String unconditionally, just as the builder's getReqid does.
             */
            public String getMobile() {
                Object ref = mobile_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    mobile_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getMobileBytes() {
                Object ref = mobile_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    mobile_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null; any other String sets bit 0x4.
             */
            public Builder setMobile(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                mobile_ = value;

                return this;
            }

            /**
             * Clears bit 0x4 and restores "", so a later build fails until mobile is set again.
             */
            public Builder clearMobile() {
                bitField0_ = (bitField0_ & ~0x00000004);
                mobile_ = getDefaultInstance().getMobile();
                return this;
            }

            /**
             * Stores the raw bytes without validation and sets bit 0x4.
             */
            public Builder setMobileBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                mobile_ = value;

                return this;
            }

            /**
             * Empty, so the constructor call has no effect.
             */
            private void maybeForceBuilderInitialization() {
            }
        }
    }

    /**
     * Read-only view shared by the request and its builder, so callers can inspect either one the
     * same way.
     */
    public static interface GetCtpassCardOtaComRequestOrBuilder
            extends MessageLiteOrBuilder {
        public abstract boolean hasReqid();

        /**
         * Returns "" when unset, so only hasReqid tells an unset field from one set to "".
         */
        public abstract String getReqid();

        public abstract ByteString getReqidBytes();

        public abstract boolean hasRandom();

        public abstract String getRandom();

        public abstract ByteString getRandomBytes();

        public abstract boolean hasMobile();

        public abstract String getMobile();

        public abstract ByteString getMobileBytes();
    }

    /**
     * Both response fields are optional, so any set of them, including none, is a complete
     * message.
     */
    public static final class GetCtpassCardOtaComResponse extends GeneratedMessageLite implements GetCtpassCardOtaComResponseOrBuilder {
        private GetCtpassCardOtaComResponse(Builder builder) {
            super(builder);
        }

        private GetCtpassCardOtaComResponse(boolean noInit) {
        }

        /**
         * Field 1 uses wire type 0 (varint), giving tag 8; field 2 is length-delimited, giving tag
         * 18.
         */
        public static final int RESULT_CODE_FIELD_NUMBER = 1;
        public static final int RESULT_DESC_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        /**
         * Since isInitialized is always true here, parsing never fails for missing fields; empty
         * input yields a message with both bits clear.
         */
        public static Parser<GetCtpassCardOtaComResponse> PARSER = new AbstractParser<GetCtpassCardOtaComResponse>() {
            public GetCtpassCardOtaComResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new GetCtpassCardOtaComResponse(input, extensionRegistry);
            }
        };
        /**
         * Shared default instance, completed by the static block just as for the request.
         */
        private static final GetCtpassCardOtaComResponse defaultInstance = new GetCtpassCardOtaComResponse(true);

        static {
            defaultInstance.initFields();
        }

        /**
         * Presence bits: 0x1 is resultCode and 0x2 is resultDesc.
         */
        private int bitField0_;
        /**
         * Plain int with a default of 0; hasResultCode is the only way to tell a sent 0 from an
         * absent field.
         */
        private int resultCode_;
        private Object resultDesc_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        private GetCtpassCardOtaComResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            bitField0_ |= 0x00000001;
                            // Reads a varint as int32, so a negative code arrives as a 10-byte
                            // varint and is cut back to 32 bits.
                            resultCode_ = input.readInt32();
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x00000002;
                            // Field 2 keeps its raw bytes until getResultDesc decodes them.
                            resultDesc_ = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // As in the request, the partial message goes with the exception so a builder
                // merge keeps what was read.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static GetCtpassCardOtaComResponse getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(GetCtpassCardOtaComResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static GetCtpassCardOtaComResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetCtpassCardOtaComResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetCtpassCardOtaComResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetCtpassCardOtaComResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetCtpassCardOtaComResponse parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static GetCtpassCardOtaComResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static GetCtpassCardOtaComResponse parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static GetCtpassCardOtaComResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static GetCtpassCardOtaComResponse parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static GetCtpassCardOtaComResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public GetCtpassCardOtaComResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        public Parser<GetCtpassCardOtaComResponse> getParserForType() {
            return PARSER;
        }

        public boolean hasResultCode() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Returns 0 when the field is absent.
         */
        public int getResultCode() {
            return resultCode_;
        }

        public boolean hasResultDesc() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Caches the decoded String only when the bytes are valid UTF-8, so invalid input still
         * round-trips byte for byte.
         */
        public String getResultDesc() {
            Object ref = resultDesc_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    resultDesc_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes a stored String once and keeps the ByteString for the size and write steps.
         */
        public ByteString getResultDescBytes() {
            Object ref = resultDesc_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                resultDesc_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Defaults: 0 for the code and "" for the description.
         */
        private void initFields() {
            resultCode_ = 0;
            resultDesc_ = "";
        }

        /**
         * With no required fields the answer is always true once computed; the cache still avoids
         * repeating the check.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the code first, then the description, each only when its bit is set; a set code
         * of 0 is still written.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, resultCode_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getResultDescBytes());
            }
        }

        /**
         * For example, a code of 0 costs 1 tag byte plus 1 varint byte, 2 in all; a code of -1
         * costs 1+10=11; a description "OK" costs 1+1+2=4.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeInt32Size(1, resultCode_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeBytesSize(2, getResultDescBytes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart of the response; the code starts at 0 and the description at "",
         * both unset.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<GetCtpassCardOtaComResponse, Builder>
                implements GetCtpassCardOtaComResponseOrBuilder {
            private int bitField0_;
            private int resultCode_;
            private Object resultDesc_ = "";

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                Builder builder = new Builder();
                return builder;
            }

            /**
             * Resets both fields to their defaults and clears both bits.
             */
            public Builder clear() {
                super.clear();
                resultCode_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                resultDesc_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            /**
             * Copies every field through buildPartial into a fresh builder.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public GetCtpassCardOtaComResponse getDefaultInstanceForType() {
                return GetCtpassCardOtaComResponse.getDefaultInstance();
            }

            /**
             * The check never fails here, so build and buildPartial return the same kind of
             * result.
             */
            public GetCtpassCardOtaComResponse build() {
                GetCtpassCardOtaComResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies both values and carries over only the bits that are set, so an unset code
             * reaches the message as 0 with hasResultCode false.
             */
            public GetCtpassCardOtaComResponse buildPartial() {
                GetCtpassCardOtaComResponse result = new GetCtpassCardOtaComResponse(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.resultCode_ = resultCode_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.resultDesc_ = resultDesc_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * The code goes through setResultCode, which also sets bit 0x1; the description copies
             * the stored object as it is.
             */
            public Builder mergeFrom(GetCtpassCardOtaComResponse other) {
                if (other == GetCtpassCardOtaComResponse.getDefaultInstance())
                    return this;
                if (other.hasResultCode()) {
                    setResultCode(other.getResultCode());
                }
                if (other.hasResultDesc()) {
                    bitField0_ |= 0x00000002;
                    resultDesc_ = other.resultDesc_;
                }
                return this;
            }

            /**
             * No required fields, so a builder is always ready to build.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * As with the request, a parse error still merges the fields read before it, and the
             * exception is rethrown afterwards.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                GetCtpassCardOtaComResponse parsedMessage = null;
                try {
                    parsedMessage = GetCtpassCardOtaComResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GetCtpassCardOtaComResponse) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean hasResultCode() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public int getResultCode() {
                return resultCode_;
            }

            /**
             * Any int, 0 included, sets bit 0x1 and will be serialized.
             */
            public Builder setResultCode(int value) {
                bitField0_ |= 0x00000001;
                resultCode_ = value;

                return this;
            }

            /**
             * Clears bit 0x1 and restores 0, so the code is left out of the output.
             */
            public Builder clearResultCode() {
                bitField0_ = (bitField0_ & ~0x00000001);
                resultCode_ = 0;
                return this;
            }

            public boolean hasResultDesc() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * Stores the decoded String without a validity check, so later byte reads encode that
             * String.
             */
            public String getResultDesc() {
                Object ref = resultDesc_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    resultDesc_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Replaces a stored String with its UTF-8 bytes and reuses them on later calls.
             */
            public ByteString getResultDescBytes() {
                Object ref = resultDesc_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    resultDesc_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null; "" is accepted and marks the field set.
             */
            public Builder setResultDesc(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                resultDesc_ = value;

                return this;
            }

            /**
             * Clears bit 0x2 and restores "" from the default instance.
             */
            public Builder clearResultDesc() {
                bitField0_ = (bitField0_ & ~0x00000002);
                resultDesc_ = getDefaultInstance().getResultDesc();
                return this;
            }

            /**
             * Keeps the bytes as given, with no UTF-8 check.
             */
            public Builder setResultDescBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                resultDesc_ = value;

                return this;
            }

            /**
             * Empty, so builder construction does nothing beyond the field initializers.
             */
            private void maybeForceBuilderInitialization() {
            }
        }
    }

    /**
     * Read-only view shared by the response and its builder.
     */
    public static interface GetCtpassCardOtaComResponseOrBuilder
            extends MessageLiteOrBuilder {
        public abstract boolean hasResultCode();

        /**
         * Returns 0 when unset; pair it with hasResultCode to tell a sent 0 from an absent field.
         */
        public abstract int getResultCode();

        public abstract boolean hasResultDesc();

        /**
         * Returns "" when unset; hasResultDesc tells the two cases apart.
         */
        public abstract String getResultDesc();

        public abstract ByteString getResultDescBytes();
    }
}
