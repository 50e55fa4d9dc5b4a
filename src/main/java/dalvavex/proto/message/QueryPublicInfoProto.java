/*
 * Defines the protocol buffer lite messages for a public-info query: a request that carries
 * filters, paging values, company ids and device strings, and a response that carries a status, a
 * found count and lists of city, category and company records. Each message keeps a presence
 * bitmask, reads the wire format in a private stream constructor reached through its static
 * PARSER, and writes it back with writeTo after getSerializedSize has cached the encoded length.
 * Messages are made through a nested Builder whose buildPartial copies values and presence bits
 * into a fresh message, freezing any list the builder had made mutable. String fields sit in
 * Object slots that hold either a String or a ByteString and switch form lazily on access, and
 * each message type shares a read interface with its builder.
 */
package dalvavex.proto.message;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves only as a namespace for the nested message, builder and interface types; the private
 * constructor below keeps it from being instantiated.
 */
public final class QueryPublicInfoProto {

    private QueryPublicInfoProto() {
    }

    /**
     * Immutable city record with four required fields: int cityID (field 1), string cityName
     * (field 2), bool isHot (field 3) and string firstWord (field 4); build() and the checked
     * parseFrom overloads reject a city missing any of them.
     */
    public static final class QCity extends GeneratedMessageLite implements QCityOrBuilder {
        /**
         * Used only by Builder.buildPartial, which passes itself here and then assigns every field
         * and the presence bits directly on the new instance.
         */
        private QCity(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        /**
         * Creates the shared default instance without setting fields, so its string slots stay
         * null until the static block at the end of the class runs initFields.
         */
        private QCity(boolean noInit) {
        }

        /**
         * Shared empty instance returned by getDefaultInstance; Builder.mergeFrom compares against
         * it by reference to return at once, and clearCityName reads its values to reset a field.
         */
        private static final QCity defaultInstance = new QCity(true);

        public static QCity getDefaultInstance() {
            return defaultInstance;
        }

        public QCity getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Field numbers used in the wire tags, where a tag is the number shifted left three bits
         * plus a wire type: cityID gives 1<<3|0 = 8 and cityName gives 2<<3|2 = 18, the values the
         * parse loop matches.
         */
        public static final int CITYID_FIELD_NUMBER = 1;
        public static final int CITYNAME_FIELD_NUMBER = 2;
        public static final int ISHOT_FIELD_NUMBER = 3;
        public static final int FIRSTWORD_FIELD_NUMBER = 4;
        private static final long serialVersionUID = 0L;

        /**
         * Presence bits for the parsed or built message: 0x1 cityID, 0x2 cityName, 0x4 isHot, 0x8
         * firstWord. writeTo and getSerializedSize emit a field only when its bit is on, so a
         * cityID explicitly set to 0 is still written while an unset one is not.
         */
        private int bitField0_;
        private int cityID_;
        /**
         * Holds a String or a ByteString; parsing stores the raw ByteString and the getters swap
         * in the other form on demand, so both forms must stand for the same text.
         */
        private Object cityName_;
        private boolean isHot_;
        private Object firstWord_;

        /**
         * Fills a message from the stream: initFields first sets defaults so absent fields read as
         * zero or empty, then each tag read selects a field, sets its presence bit and stores the
         * value, until the stream ends or an end-group tag is met.
         */
        private QCity(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    // readTag returns 0 once the input is exhausted, which the case below turns
                    // into the loop exit.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unrecognised tags are handed to parseUnknownField, which skips over
                            // the value; a false return signals an end-group tag and stops the
                            // loop.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 8 is field 1 with varint wire type; a repeated occurrence overwrites
                        // the earlier cityID, so the last value in the stream wins.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            cityID_ = input.readInt32();
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x00000002;
                            // Keeps the raw bytes; UTF-8 decoding is deferred until getCityName is
                            // called, so invalid bytes do not fail the parse.
                            cityName_ = input.readBytes();
                            break;
                        }
                        // Tag 24 is field 3, a varint read as a boolean where any non-zero value
                        // means true.
                        case 24: {
                            bitField0_ |= 0x00000004;
                            isHot_ = input.readBool();
                            break;
                        }
                        // Tag 34 is field 4 with length-delimited wire type; like cityName the
                        // value stays as bytes until read.
                        case 34: {
                            bitField0_ |= 0x00000008;
                            firstWord_ = input.readBytes();
                            break;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                // Attaches this partly filled message to the exception so
                // Builder.mergeFrom(CodedInputStream) can still merge whatever fields were read
                // before the error.
                throw e.setUnfinishedMessage(this);
            }
            catch (java.io.IOException e) {
                // Any other I/O failure is rewrapped as an InvalidProtocolBufferException carrying
                // the same text and the partial result, so callers of the parser see one exception
                // type.
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            }
            finally {
                // Runs on success and failure alike, so the unfinished message attached to an
                // exception is finished the same way as a complete one.
                this.makeExtensionsImmutable();
            }
        }

        /**
         * Single entry point for every parseFrom overload; parsePartialFrom builds the message
         * without checking required fields, while AbstractParser's parseFrom methods check
         * isInitialized afterwards and throw when a required field is missing.
         */
        public static Parser<QCity> PARSER = new AbstractParser<QCity>() {
            public QCity parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new QCity(input, extensionRegistry);
            }
        };

        public Parser<QCity> getParserForType() {
            return PARSER;
        }

        public boolean hasCityID() {
            // Tests the presence bit rather than the value, since a cityID of 0 and an absent
            // cityID hold the same int.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Returns 0 when the field was never set, because initFields assigned that default; pair
         * with hasCityID to tell the cases apart.
         */
        public int getCityID() {
            return cityID_;
        }

        public boolean hasCityName() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Decodes the stored bytes on first call and caches the String only when the bytes are
         * valid UTF-8; invalid bytes stay cached as bytes so getCityNameBytes and writeTo still
         * emit the original bytes, while this method keeps returning the lossy decoded text with
         * replacement characters.
         */
        public String getCityName() {
            Object ref = cityName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    cityName_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes a cached String as UTF-8 once and stores the ByteString, so the repeated calls
         * made by getSerializedSize and writeTo reuse the same bytes instead of encoding again.
         */
        public ByteString getCityNameBytes() {
            Object ref = cityName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                cityName_ = b;
                return b;
            }
            else {
                return (ByteString) ref;
            }
        }

        public boolean hasIsHot() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * Returns false both when isHot was sent as false and when it was absent; hasIsHot
         * separates the two.
         */
        public boolean getIsHot() {
            return isHot_;
        }

        public boolean hasFirstWord() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * Same lazy decoding as getCityName, applied to firstWord: valid UTF-8 is cached as a
         * String, invalid bytes are left in place and decoded afresh on each call.
         */
        public String getFirstWord() {
            Object ref = firstWord_;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    firstWord_ = s;
                }
                return s;
            }
        }

        public ByteString getFirstWordBytes() {
            Object ref = firstWord_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                firstWord_ = b;
                return b;
            }
            else {
                return (ByteString) ref;
            }
        }

        /**
         * Sets every field to its default; called by the parse constructor before reading and by
         * the static block for the default instance, and it leaves bitField0_ untouched, so
         * defaults never count as present.
         */
        private void initFields() {
            cityID_ = 0;
            cityName_ = "";
            isHot_ = false;
            firstWord_ = "";
        }

        /**
         * Caches the required-field check: -1 not yet computed, 0 missing a field, 1 complete. The
         * cache holds because a built or parsed message is never modified afterwards.
         */
        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            // Checks the required fields in field order and records failure at the first one
            // absent; for example a message with only cityID and cityName set stops at hasIsHot
            // and caches 0.
            if (!hasCityID()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasCityName()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasIsHot()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasFirstWord()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Calls getSerializedSize first so the length is cached before any bytes go out; an outer
         * message writing this one as a nested field needs that length for the prefix, and the
         * cache keeps it from being recomputed.
         */
        public void writeTo(CodedOutputStream output) throws java.io.IOException {
            getSerializedSize();
            // Fields are written in ascending field number and only when present, so a message
            // with no fields set writes no bytes at all.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, cityID_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getCityNameBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBool(3, isHot_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(4, getFirstWordBytes());
            }
        }

        /**
         * Cached encoded length, -1 until getSerializedSize first runs; valid for the life of the
         * message since its fields never change.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Sums tag plus payload sizes of the present fields. For cityID 5, cityName "ab", isHot
         * true and firstWord "x": 2 (tag, one-byte varint) + 4 (tag, length, two bytes) + 2 (tag,
         * bool byte) + 3 (tag, length, one byte) = 11 bytes.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeInt32Size(1, cityID_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // getCityNameBytes is used for the size so the count matches the exact bytes
                // writeTo emits, including invalid UTF-8 kept from parsing.
                size += CodedOutputStream.computeBytesSize(2, getCityNameBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.computeBoolSize(3, isHot_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream.computeBytesSize(4, getFirstWordBytes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Hands Java serialization the replacement object supplied by the lite base class instead
         * of this instance's fields.
         */
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a complete city from the bytes; throws InvalidProtocolBufferException if the
         * input is malformed or any of the four required fields is missing.
         */
        public static QCity parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static QCity parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static QCity parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static QCity parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads the stream to its end, so the city must be the last thing in it; use
         * parseDelimitedFrom when several messages follow one another.
         */
        public static QCity parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static QCity parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several cities can be
         * read one after another from one stream; returns null when the stream is already at its
         * end.
         */
        public static QCity parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static QCity parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static QCity parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static QCity parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Returns a fresh empty builder; every field starts unset with the same defaults
         * initFields assigns.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts a builder holding the prototype's present fields, with their presence bits;
         * absent fields stay unset.
         */
        public static Builder newBuilder(QCity prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Shortcut for newBuilder(this): changes made to the returned builder never touch this
         * message.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart of QCity, using the same four presence bits as the message, so
         * buildPartial can copy them one for one.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<QCity, Builder>
                implements QCityOrBuilder {

            /**
             * Resets each value to its default and clears its presence bit, returning the builder
             * to the state newBuilder gives.
             */
            public Builder clear() {
                super.clear();
                cityID_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                cityName_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                isHot_ = false;
                bitField0_ = (bitField0_ & ~0x00000004);
                firstWord_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }

            /**
             * Copies via buildPartial and a merge into a new builder, so the copy carries exactly
             * the fields set here and skips the required-field check.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public QCity getDefaultInstanceForType() {
                return QCity.getDefaultInstance();
            }

            /**
             * Throws UninitializedMessageException when any of the four required fields is unset;
             * use buildPartial to get the incomplete message instead.
             */
            public QCity build() {
                QCity result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies every value into a new message but sets a result bit only for fields set
             * here; unset fields carry their defaults, so the result reads the same as a parsed
             * message lacking them.
             */
            public QCity buildPartial() {
                QCity result = new QCity(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.cityID_ = cityID_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                // The string slot is shared as stored, String or ByteString, between builder and
                // message; a later setter replaces the builder's reference and never alters the
                // built message.
                result.cityName_ = cityName_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.isHot_ = isHot_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.firstWord_ = firstWord_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Overwrites this builder's values with each field present in other and leaves the
             * rest; merging the default instance returns immediately since it has no present
             * fields.
             */
            public Builder mergeFrom(QCity other) {
                if (other == QCity.getDefaultInstance()) {
                    return this;
                }
                if (other.hasCityID()) {
                    setCityID(other.getCityID());
                }
                if (other.hasCityName()) {
                    // String fields are copied as the raw stored object with the bit set directly,
                    // which avoids the decoding or encoding that going through a getter and setter
                    // would cost.
                    bitField0_ |= 0x00000002;
                    cityName_ = other.cityName_;

                }
                if (other.hasIsHot()) {
                    setIsHot(other.getIsHot());
                }
                if (other.hasFirstWord()) {
                    bitField0_ |= 0x00000008;
                    firstWord_ = other.firstWord_;

                }
                return this;
            }

            /**
             * Same check as the message's isInitialized but computed each time, since the
             * builder's fields can change between calls.
             */
            public final boolean isInitialized() {
                if (!hasCityID()) {

                    return false;
                }
                if (!hasCityName()) {

                    return false;
                }
                if (!hasIsHot()) {

                    return false;
                }
                if (!hasFirstWord()) {

                    return false;
                }
                return true;
            }

            /**
             * Parses a QCity from the stream and merges it; if parsing fails, the finally block
             * still merges the partial message attached to the exception before rethrowing, so
             * fields read before the error end up in this builder.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                QCity parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (QCity) e.getUnfinishedMessage();
                    throw e;
                }
                finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder presence bits, laid out like the message's: 0x1 cityID, 0x2 cityName, 0x4
             * isHot, 0x8 firstWord.
             */
            private int bitField0_;

            private int cityID_;

            public boolean hasCityID() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public int getCityID() {
                return cityID_;
            }

            /**
             * Sets the bit even for 0, so hasCityID turns true and writeTo will emit the value.
             */
            public Builder setCityID(int value) {
                bitField0_ |= 0x00000001;
                cityID_ = value;

                return this;
            }

            /**
             * Clears the bit and restores 0, so a later build leaves cityID absent and fails the
             * required check.
             */
            public Builder clearCityID() {
                bitField0_ = (bitField0_ & ~0x00000001);
                cityID_ = 0;

                return this;
            }

            private Object cityName_ = "";

            public boolean hasCityName() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * Unlike the message getter, caches the decoded String even when the bytes are not
             * valid UTF-8, so after this call getCityNameBytes re-encodes the decoded text rather
             * than returning the original bytes.
             */
            public String getCityName() {
                Object ref = cityName_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    cityName_ = s;
                    return s;
                }
                else {
                    return (String) ref;
                }
            }

            /**
             * Caches the encoded bytes in place of the String; the slot flips between forms as the
             * two getters are called in turn.
             */
            public ByteString getCityNameBytes() {
                Object ref = cityName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    cityName_ = b;
                    return b;
                }
                else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null with a NullPointerException before touching any state, so a failed call
             * leaves the builder unchanged.
             */
            public Builder setCityName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                cityName_ = value;

                return this;
            }

            /**
             * Clears the bit and copies the default instance's cityName, which is the same value
             * initFields gives.
             */
            public Builder clearCityName() {
                bitField0_ = (bitField0_ & ~0x00000002);
                cityName_ = getDefaultInstance().getCityName();

                return this;
            }

            /**
             * Stores the bytes without checking that they are valid UTF-8; the message getter
             * later leaves invalid bytes in byte form.
             */
            public Builder setCityNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                cityName_ = value;

                return this;
            }

            /**
             * The Java default false matches the message default, so no initializer is needed.
             */
            private boolean isHot_;

            public boolean hasIsHot() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public boolean getIsHot() {
                return isHot_;
            }

            /**
             * Sets bit 0x4 even for false, so an explicit false is serialized and satisfies the
             * required check.
             */
            public Builder setIsHot(boolean value) {
                bitField0_ |= 0x00000004;
                isHot_ = value;

                return this;
            }

            /**
             * Clears bit 0x4 and restores false; a build after this fails because isHot is
             * required.
             */
            public Builder clearIsHot() {
                bitField0_ = (bitField0_ & ~0x00000004);
                isHot_ = false;

                return this;
            }

            private Object firstWord_ = "";

            public boolean hasFirstWord() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            public String getFirstWord() {
                Object ref = firstWord_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    firstWord_ = s;
                    return s;
                }
                else {
                    return (String) ref;
                }
            }

            public ByteString getFirstWordBytes() {
                Object ref = firstWord_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    firstWord_ = b;
                    return b;
                }
                else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null rejected before any change; a valid value sets bit 0x8 and is stored as a
             * String until bytes are requested.
             */
            public Builder setFirstWord(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                firstWord_ = value;

                return this;
            }

            /**
             * Clears bit 0x8 and copies the default instance's firstWord back into the slot.
             */
            public Builder clearFirstWord() {
                bitField0_ = (bitField0_ & ~0x00000008);
                firstWord_ = getDefaultInstance().getFirstWord();

                return this;
            }

            public Builder setFirstWordBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                firstWord_ = value;

                return this;
            }


            /**
             * Private: builders are obtained through newBuilder, toBuilder or newBuilderForType.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Empty hook; these lite builders have no nested builders to create up front.
             */
            private void maybeForceBuilderInitialization() {
            }
        }

        static {
            // Runs after defaultInstance is constructed by the no-init constructor, giving its
            // string fields their defaults; without it getDefaultInstance().getCityName() would
            // dereference a null slot and throw.
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only view shared by QCity and its Builder, so code that only reads a city can accept
     * either.
     */
    public interface QCityOrBuilder extends
            MessageLiteOrBuilder {


        boolean hasCityID();

        int getCityID();


        boolean hasCityName();

        String getCityName();

        ByteString getCityNameBytes();


        boolean hasIsHot();

        boolean getIsHot();


        boolean hasFirstWord();

        String getFirstWord();

        ByteString getFirstWordBytes();
    }

    /**
     * Category record with two optional fields, int categoryID (field 1) and string categoryName
     * (field 2); it has no required fields, so build() never throws for it and the response's
     * completeness check skips its categories.
     */
    public static final class QCategory extends GeneratedMessageLite implements QCategoryOrBuilder {
        private QCategory(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private QCategory(boolean noInit) {
        }

        /**
         * Shared empty category; Builder.mergeFrom returns at once when handed this exact
         * instance.
         */
        private static final QCategory defaultInstance = new QCategory(true);

        public static QCategory getDefaultInstance() {
            return defaultInstance;
        }

        public QCategory getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final int CATEGORYID_FIELD_NUMBER = 1;
        public static final int CATEGORYNAME_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;

        /**
         * Presence bits: 0x1 categoryID, 0x2 categoryName, used by writeTo and getSerializedSize
         * to decide what to emit.
         */
        private int bitField0_;
        private int categoryID_;
        private Object categoryName_;

        /**
         * Same parse loop as QCity: defaults first, then tags 8 (categoryID varint) and 18
         * (categoryName bytes) set their fields and bits until input ends.
         */
        private QCategory(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            bitField0_ |= 0x00000001;
                            categoryID_ = input.readInt32();
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x00000002;
                            // Bytes are stored raw and decoded only when getCategoryName is
                            // called.
                            categoryName_ = input.readBytes();
                            break;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            }
            catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            }
            finally {
                this.makeExtensionsImmutable();
            }
        }

        public static Parser<QCategory> PARSER = new AbstractParser<QCategory>() {
            public QCategory parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new QCategory(input, extensionRegistry);
            }
        };

        public Parser<QCategory> getParserForType() {
            return PARSER;
        }

        public boolean hasCategoryID() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public int getCategoryID() {
            return categoryID_;
        }

        public boolean hasCategoryName() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Decodes stored bytes and caches the String only when they are valid UTF-8, leaving
         * invalid bytes intact for getCategoryNameBytes and re-serialization.
         */
        public String getCategoryName() {
            Object ref = categoryName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    categoryName_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes and caches the String once, so size computation and writing reuse one
         * ByteString.
         */
        public ByteString getCategoryNameBytes() {
            Object ref = categoryName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                categoryName_ = b;
                return b;
            }
            else {
                return (ByteString) ref;
            }
        }

        private void initFields() {
            categoryID_ = 0;
            categoryName_ = "";
        }

        private byte memoizedIsInitialized = -1;

        /**
         * With no required fields the result is always true; the first call only moves the cache
         * from -1 to 1.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Makes sure the size is cached, then writes categoryID and categoryName in field order
         * when present.
         */
        public void writeTo(CodedOutputStream output) throws java.io.IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, categoryID_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getCategoryNameBytes());
            }
        }

        private int memoizedSerializedSize = -1;

        /**
         * Sum of present fields; categoryID 300 costs 1 tag byte plus a 2-byte varint = 3, and
         * categoryName "ab" costs 1 + 1 + 2 = 4, for 7 in total.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeInt32Size(1, categoryID_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeBytesSize(2, getCategoryNameBytes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a category; since nothing is required, only malformed input makes this throw.
         */
        public static QCategory parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static QCategory parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static QCategory parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static QCategory parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static QCategory parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static QCategory parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Length-prefixed read for a stream of consecutive categories; null when the stream is at
         * its end.
         */
        public static QCategory parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static QCategory parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static QCategory parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static QCategory parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(QCategory prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart of QCategory, with the same two presence bits as the message.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<QCategory, Builder>
                implements QCategoryOrBuilder {

            public Builder clear() {
                super.clear();
                categoryID_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                categoryName_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public QCategory getDefaultInstanceForType() {
                return QCategory.getDefaultInstance();
            }

            /**
             * Cannot fail the completeness check, since isInitialized always returns true for
             * categories.
             */
            public QCategory build() {
                QCategory result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies both values and the set bits into a new message; an unset categoryName
             * carries the builder's default.
             */
            public QCategory buildPartial() {
                QCategory result = new QCategory(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.categoryID_ = categoryID_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.categoryName_ = categoryName_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Copies categoryID through its setter and categoryName as the raw stored object,
             * overwriting only fields present in other.
             */
            public Builder mergeFrom(QCategory other) {
                if (other == QCategory.getDefaultInstance()) {
                    return this;
                }
                if (other.hasCategoryID()) {
                    setCategoryID(other.getCategoryID());
                }
                if (other.hasCategoryName()) {
                    bitField0_ |= 0x00000002;
                    categoryName_ = other.categoryName_;

                }
                return this;
            }

            /**
             * No required fields, so always true.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Merges what was parsed, including the partial category when parsing fails, before
             * the exception propagates.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                QCategory parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (QCategory) e.getUnfinishedMessage();
                    throw e;
                }
                finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private int categoryID_;

            public boolean hasCategoryID() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public int getCategoryID() {
                return categoryID_;
            }

            /**
             * Sets bit 0x1 for any value, 0 included, so the id is written.
             */
            public Builder setCategoryID(int value) {
                bitField0_ |= 0x00000001;
                categoryID_ = value;

                return this;
            }

            /**
             * Clears bit 0x1 and resets the id to 0, so the built category omits field 1.
             */
            public Builder clearCategoryID() {
                bitField0_ = (bitField0_ & ~0x00000001);
                categoryID_ = 0;

                return this;
            }

            private Object categoryName_ = "";

            public boolean hasCategoryName() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * Caches the decoded String whether or not the bytes were valid UTF-8, replacing the
             * original bytes.
             */
            public String getCategoryName() {
                Object ref = categoryName_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    categoryName_ = s;
                    return s;
                }
                else {
                    return (String) ref;
                }
            }

            public ByteString getCategoryNameBytes() {
                Object ref = categoryName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    categoryName_ = b;
                    return b;
                }
                else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null rejected before any state change; a valid name sets bit 0x2.
             */
            public Builder setCategoryName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                categoryName_ = value;

                return this;
            }

            /**
             * Restores the default instance's categoryName and clears bit 0x2.
             */
            public Builder clearCategoryName() {
                bitField0_ = (bitField0_ & ~0x00000002);
                categoryName_ = getDefaultInstance().getCategoryName();

                return this;
            }

            /**
             * Stores raw bytes without checking their UTF-8 validity.
             */
            public Builder setCategoryNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                categoryName_ = value;

                return this;
            }


            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }
        }

        static {
            // Gives the default instance its field defaults after construction, since the no-init
            // constructor skipped initFields.
            defaultInstance.initFields();
        }
    }

    /**
     * Read interface shared by QCategory and its Builder.
     */
    public interface QCategoryOrBuilder extends
            MessageLiteOrBuilder {


        boolean hasCategoryID();

        int getCategoryID();


        boolean hasCategoryName();

        String getCategoryName();

        ByteString getCategoryNameBytes();
    }

    /**
     * Company record with eight required fields: six strings (companyID, companyName, compamyTel,
     * companyAdd, companyDescription, companyPicUrl, fields 1 to 6) and two floats gPSX and gPSY
     * (fields 7 and 8); the response rejects a company missing any of them.
     */
    public static final class QCompany extends GeneratedMessageLite implements QCompanyOrBuilder {
        private QCompany(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private QCompany(boolean noInit) {
        }

        /**
         * Shared default company; its fields get defaults in the static block at the end of the
         * class.
         */
        private static final QCompany defaultInstance = new QCompany(true);

        public static QCompany getDefaultInstance() {
            return defaultInstance;
        }

        public QCompany getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Tag values follow from these numbers: strings use wire type 2, giving tags 10, 18, 26,
         * 34, 42 and 50, and the floats use wire type 5, giving 7<<3|5 = 61 and 8<<3|5 = 69.
         */
        public static final int COMPANYID_FIELD_NUMBER = 1;
        public static final int COMPANYNAME_FIELD_NUMBER = 2;
        public static final int COMPAMYTEL_FIELD_NUMBER = 3;
        public static final int COMPANYADD_FIELD_NUMBER = 4;
        public static final int COMPANYDESCRIPTION_FIELD_NUMBER = 5;
        public static final int COMPANYPICURL_FIELD_NUMBER = 6;
        public static final int GPSX_FIELD_NUMBER = 7;
        public static final int GPSY_FIELD_NUMBER = 8;
        private static final long serialVersionUID = 0L;

        /**
         * Presence bits 0x1 through 0x80 in field order: companyID, companyName, compamyTel,
         * companyAdd, companyDescription, companyPicUrl, gPSX, gPSY.
         */
        private int bitField0_;
        /**
         * companyID is a string here, unlike the int ids of cities and categories; like the other
         * string slots it holds either a String or a ByteString.
         */
        private Object companyID_;
        private Object companyName_;
        private Object compamyTel_;
        private Object companyAdd_;
        private Object companyDescription_;
        private Object companyPicUrl_;
        /**
         * Floats parsed from fixed 32-bit values; absent ones read as 0.
         */
        private float gPSX_;
        private float gPSY_;

        /**
         * Parse loop: defaults first, then each recognised tag sets its bit and value; string
         * fields stay as raw bytes and floats are read as four fixed bytes.
         */
        private QCompany(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with length-delimited type; companyID bytes are kept
                        // undecoded.
                        case 10: {
                            bitField0_ |= 0x00000001;
                            companyID_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x00000002;
                            companyName_ = input.readBytes();
                            break;
                        }
                        case 26: {
                            bitField0_ |= 0x00000004;
                            compamyTel_ = input.readBytes();
                            break;
                        }
                        case 34: {
                            bitField0_ |= 0x00000008;
                            companyAdd_ = input.readBytes();
                            break;
                        }
                        case 42: {
                            bitField0_ |= 0x00000010;
                            companyDescription_ = input.readBytes();
                            break;
                        }
                        case 50: {
                            bitField0_ |= 0x00000020;
                            companyPicUrl_ = input.readBytes();
                            break;
                        }
                        // Tag 61 is field 7 with fixed 32-bit type, so readFloat consumes exactly
                        // four bytes.
                        case 61: {
                            bitField0_ |= 0x00000040;
                            gPSX_ = input.readFloat();
                            break;
                        }
                        case 69: {
                            bitField0_ |= 0x00000080;
                            gPSY_ = input.readFloat();
                            break;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                // Exposes the fields read so far through the exception for Builder.mergeFrom.
                throw e.setUnfinishedMessage(this);
            }
            catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            }
            finally {
                this.makeExtensionsImmutable();
            }
        }

        /**
         * Parser used by the parseFrom overloads and by the response when reading each nested
         * company.
         */
        public static Parser<QCompany> PARSER = new AbstractParser<QCompany>() {
            public QCompany parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new QCompany(input, extensionRegistry);
            }
        };

        public Parser<QCompany> getParserForType() {
            return PARSER;
        }

        public boolean hasCompanyID() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Lazy decode of companyID: valid UTF-8 is cached as a String, invalid bytes stay cached
         * as bytes so writeTo re-emits them unchanged.
         */
        public String getCompanyID() {
            Object ref = companyID_;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    companyID_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes once and caches the bytes, which writeTo and getSerializedSize both call.
         */
        public ByteString getCompanyIDBytes() {
            Object ref = companyID_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                companyID_ = b;
                return b;
            }
            else {
                return (ByteString) ref;
            }
        }

        public boolean hasCompanyName() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public String getCompanyName() {
            Object ref = companyName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    companyName_ = s;
                }
                return s;
            }
        }

        public ByteString getCompanyNameBytes() {
            Object ref = companyName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                companyName_ = b;
                return b;
            }
            else {
                return (ByteString) ref;
            }
        }

        public boolean hasCompamyTel() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * Same lazy conversion as the other string fields, applied to compamyTel.
         */
        public String getCompamyTel() {
            Object ref = compamyTel_;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    compamyTel_ = s;
                }
                return s;
            }
        }

        public ByteString getCompamyTelBytes() {
            Object ref = compamyTel_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                compamyTel_ = b;
                return b;
            }
            else {
                return (ByteString) ref;
            }
        }

        public boolean hasCompanyAdd() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public String getCompanyAdd() {
            Object ref = companyAdd_;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    companyAdd_ = s;
                }
                return s;
            }
        }

        public ByteString getCompanyAddBytes() {
            Object ref = companyAdd_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                companyAdd_ = b;
                return b;
            }
            else {
                return (ByteString) ref;
            }
        }

        public boolean hasCompanyDescription() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        public String getCompanyDescription() {
            Object ref = companyDescription_;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    companyDescription_ = s;
                }
                return s;
            }
        }

        public ByteString getCompanyDescriptionBytes() {
            Object ref = companyDescription_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                companyDescription_ = b;
                return b;
            }
            else {
                return (ByteString) ref;
            }
        }

        public boolean hasCompanyPicUrl() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        /**
         * companyPicUrl is decoded the same way; the text is returned as stored, with no check of
         * its format.
         */
        public String getCompanyPicUrl() {
            Object ref = companyPicUrl_;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    companyPicUrl_ = s;
                }
                return s;
            }
        }

        public ByteString getCompanyPicUrlBytes() {
            Object ref = companyPicUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                companyPicUrl_ = b;
                return b;
            }
            else {
                return (ByteString) ref;
            }
        }

        public boolean hasGPSX() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        /**
         * Returns 0 when gPSX is absent; hasGPSX separates that from a real 0.
         */
        public float getGPSX() {
            return gPSX_;
        }

        public boolean hasGPSY() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        public float getGPSY() {
            return gPSY_;
        }

        /**
         * Defaults applied before parsing and to the default instance; presence bits stay clear.
         */
        private void initFields() {
            companyID_ = "";
            companyName_ = "";
            compamyTel_ = "";
            companyAdd_ = "";
            companyDescription_ = "";
            companyPicUrl_ = "";
            gPSX_ = 0F;
            gPSY_ = 0F;
        }

        private byte memoizedIsInitialized = -1;

        /**
         * Checks the eight required fields in field order and caches failure at the first missing
         * one; a company lacking only gPSY passes all seven earlier checks before caching 0.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            if (!hasCompanyID()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasCompanyName()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasCompamyTel()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasCompanyAdd()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasCompanyDescription()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasCompanyPicUrl()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasGPSX()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasGPSY()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Caches the size, then writes each present field in field-number order.
         */
        public void writeTo(CodedOutputStream output) throws java.io.IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getCompanyIDBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getCompanyNameBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getCompamyTelBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(4, getCompanyAddBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBytes(5, getCompanyDescriptionBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeBytes(6, getCompanyPicUrlBytes());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeFloat(7, gPSX_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeFloat(8, gPSY_);
            }
        }

        private int memoizedSerializedSize = -1;

        /**
         * Each present float adds 5 bytes (1 tag byte plus 4 data bytes) whatever its value; with
         * companyID "c1" (1 + 1 + 2 = 4) and both floats set, the sum so far is 4 + 5 + 5 = 14.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeBytesSize(1, getCompanyIDBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeBytesSize(2, getCompanyNameBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.computeBytesSize(3, getCompamyTelBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream.computeBytesSize(4, getCompanyAddBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream.computeBytesSize(5, getCompanyDescriptionBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream.computeBytesSize(6, getCompanyPicUrlBytes());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream.computeFloatSize(7, gPSX_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream.computeFloatSize(8, gPSY_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Throws InvalidProtocolBufferException for malformed input or when any of the eight
         * required fields is absent.
         */
        public static QCompany parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static QCompany parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static QCompany parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static QCompany parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static QCompany parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static QCompany parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed company and leaves the stream just after it; null at end of
         * stream.
         */
        public static QCompany parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static QCompany parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static QCompany parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static QCompany parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(QCompany prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable company builder; its presence bits match the message's eight bits one for one.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<QCompany, Builder>
                implements QCompanyOrBuilder {

            /**
             * Clears all eight values and their bits, the state a new builder starts from.
             */
            public Builder clear() {
                super.clear();
                companyID_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                companyName_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                compamyTel_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                companyAdd_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                companyDescription_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                companyPicUrl_ = "";
                bitField0_ = (bitField0_ & ~0x00000020);
                gPSX_ = 0F;
                bitField0_ = (bitField0_ & ~0x00000040);
                gPSY_ = 0F;
                bitField0_ = (bitField0_ & ~0x00000080);
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public QCompany getDefaultInstanceForType() {
                return QCompany.getDefaultInstance();
            }

            /**
             * Throws UninitializedMessageException if any of the eight required fields is unset.
             */
            public QCompany build() {
                QCompany result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies every value and only the set bits into a new company; strings are passed as
             * stored objects, floats by value.
             */
            public QCompany buildPartial() {
                QCompany result = new QCompany(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.companyID_ = companyID_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.companyName_ = companyName_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.compamyTel_ = compamyTel_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.companyAdd_ = companyAdd_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.companyDescription_ = companyDescription_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.companyPicUrl_ = companyPicUrl_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.gPSX_ = gPSX_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.gPSY_ = gPSY_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Each present field of other overwrites this builder's value; string slots are copied
             * without conversion, the floats through their setters.
             */
            public Builder mergeFrom(QCompany other) {
                if (other == QCompany.getDefaultInstance()) {
                    return this;
                }
                if (other.hasCompanyID()) {
                    bitField0_ |= 0x00000001;
                    companyID_ = other.companyID_;

                }
                if (other.hasCompanyName()) {
                    bitField0_ |= 0x00000002;
                    companyName_ = other.companyName_;

                }
                if (other.hasCompamyTel()) {
                    bitField0_ |= 0x00000004;
                    compamyTel_ = other.compamyTel_;

                }
                if (other.hasCompanyAdd()) {
                    bitField0_ |= 0x00000008;
                    companyAdd_ = other.companyAdd_;

                }
                if (other.hasCompanyDescription()) {
                    bitField0_ |= 0x00000010;
                    companyDescription_ = other.companyDescription_;

                }
                if (other.hasCompanyPicUrl()) {
                    bitField0_ |= 0x00000020;
                    companyPicUrl_ = other.companyPicUrl_;

                }
                if (other.hasGPSX()) {
                    setGPSX(other.getGPSX());
                }
                if (other.hasGPSY()) {
                    setGPSY(other.getGPSY());
                }
                return this;
            }

            /**
             * Recomputed on each call, since builder fields can still change.
             */
            public final boolean isInitialized() {
                if (!hasCompanyID()) {

                    return false;
                }
                if (!hasCompanyName()) {

                    return false;
                }
                if (!hasCompamyTel()) {

                    return false;
                }
                if (!hasCompanyAdd()) {

                    return false;
                }
                if (!hasCompanyDescription()) {

                    return false;
                }
                if (!hasCompanyPicUrl()) {

                    return false;
                }
                if (!hasGPSX()) {

                    return false;
                }
                if (!hasGPSY()) {

                    return false;
                }
                return true;
            }

            /**
             * On a parse error, the partial company from the exception is merged before the
             * exception leaves, so earlier fields are kept.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                QCompany parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (QCompany) e.getUnfinishedMessage();
                    throw e;
                }
                finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private Object companyID_ = "";

            public boolean hasCompanyID() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * Caches the decoded String unconditionally, replacing any invalid bytes with the
             * decoded text.
             */
            public String getCompanyID() {
                Object ref = companyID_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    companyID_ = s;
                    return s;
                }
                else {
                    return (String) ref;
                }
            }

            public ByteString getCompanyIDBytes() {
                Object ref = companyID_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    companyID_ = b;
                    return b;
                }
                else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null before any change; a valid id sets bit 0x1.
             */
            public Builder setCompanyID(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                companyID_ = value;

                return this;
            }

            /**
             * Clears bit 0x1 and copies the default instance's companyID.
             */
            public Builder clearCompanyID() {
                bitField0_ = (bitField0_ & ~0x00000001);
                companyID_ = getDefaultInstance().getCompanyID();

                return this;
            }

            /**
             * Stores the bytes without checking UTF-8 validity.
             */
            public Builder setCompanyIDBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                companyID_ = value;

                return this;
            }

            private Object companyName_ = "";

            public boolean hasCompanyName() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public String getCompanyName() {
                Object ref = companyName_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    companyName_ = s;
                    return s;
                }
                else {
                    return (String) ref;
                }
            }

            public ByteString getCompanyNameBytes() {
                Object ref = companyName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    companyName_ = b;
                    return b;
                }
                else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null rejected before any change; a valid name sets bit 0x2.
             */
            public Builder setCompanyName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                companyName_ = value;

                return this;
            }

            public Builder clearCompanyName() {
                bitField0_ = (bitField0_ & ~0x00000002);
                companyName_ = getDefaultInstance().getCompanyName();

                return this;
            }

            public Builder setCompanyNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                companyName_ = value;

                return this;
            }

            private Object compamyTel_ = "";

            public boolean hasCompamyTel() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public String getCompamyTel() {
                Object ref = compamyTel_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    compamyTel_ = s;
                    return s;
                }
                else {
                    return (String) ref;
                }
            }

            public ByteString getCompamyTelBytes() {
                Object ref = compamyTel_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    compamyTel_ = b;
                    return b;
                }
                else {
                    return (ByteString) ref;
                }
            }

            /**
             * Sets compamyTel and bit 0x4; null throws without changing the builder.
             */
            public Builder setCompamyTel(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                compamyTel_ = value;

                return this;
            }

            public Builder clearCompamyTel() {
                bitField0_ = (bitField0_ & ~0x00000004);
                compamyTel_ = getDefaultInstance().getCompamyTel();

                return this;
            }

            public Builder setCompamyTelBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                compamyTel_ = value;

                return this;
            }

            private Object companyAdd_ = "";

            public boolean hasCompanyAdd() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            public String getCompanyAdd() {
                Object ref = companyAdd_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    companyAdd_ = s;
                    return s;
                }
                else {
                    return (String) ref;
                }
            }

            public ByteString getCompanyAddBytes() {
                Object ref = companyAdd_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    companyAdd_ = b;
                    return b;
                }
                else {
                    return (ByteString) ref;
                }
            }

            public Builder setCompanyAdd(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                companyAdd_ = value;

                return this;
            }

            /**
             * Clears bit 0x8 and copies the default instance's companyAdd, so build() fails until
             * it is set again.
             */
            public Builder clearCompanyAdd() {
                bitField0_ = (bitField0_ & ~0x00000008);
                companyAdd_ = getDefaultInstance().getCompanyAdd();

                return this;
            }

            public Builder setCompanyAddBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                companyAdd_ = value;

                return this;
            }

            private Object companyDescription_ = "";

            public boolean hasCompanyDescription() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            public String getCompanyDescription() {
                Object ref = companyDescription_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    companyDescription_ = s;
                    return s;
                }
                else {
                    return (String) ref;
                }
            }

            public ByteString getCompanyDescriptionBytes() {
                Object ref = companyDescription_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    companyDescription_ = b;
                    return b;
                }
                else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null rejected, bit 0x10 set, value stored as given.
             */
            public Builder setCompanyDescription(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                companyDescription_ = value;

                return this;
            }

            public Builder clearCompanyDescription() {
                bitField0_ = (bitField0_ & ~0x00000010);
                companyDescription_ = getDefaultInstance().getCompanyDescription();

                return this;
            }

            public Builder setCompanyDescriptionBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                companyDescription_ = value;

                return this;
            }

            private Object companyPicUrl_ = "";

            public boolean hasCompanyPicUrl() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            public String getCompanyPicUrl() {
                Object ref = companyPicUrl_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    companyPicUrl_ = s;
                    return s;
                }
                else {
                    return (String) ref;
                }
            }

            public ByteString getCompanyPicUrlBytes() {
                Object ref = companyPicUrl_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    companyPicUrl_ = b;
                    return b;
                }
                else {
                    return (ByteString) ref;
                }
            }

            public Builder setCompanyPicUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                companyPicUrl_ = value;

                return this;
            }

            /**
             * Clears bit 0x20 and restores the default companyPicUrl.
             */
            public Builder clearCompanyPicUrl() {
                bitField0_ = (bitField0_ & ~0x00000020);
                companyPicUrl_ = getDefaultInstance().getCompanyPicUrl();

                return this;
            }

            /**
             * Sets bit 0x20 and stores the raw bytes without a UTF-8 check.
             */
            public Builder setCompanyPicUrlBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                companyPicUrl_ = value;

                return this;
            }

            private float gPSX_;

            public boolean hasGPSX() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }

            public float getGPSX() {
                return gPSX_;
            }

            /**
             * Sets bit 0x40 even for 0F, so the value is serialized and hasGPSX turns true.
             */
            public Builder setGPSX(float value) {
                bitField0_ |= 0x00000040;
                gPSX_ = value;

                return this;
            }

            /**
             * Clears bit 0x40 and restores 0F, so a later build() fails the required check for
             * gPSX.
             */
            public Builder clearGPSX() {
                bitField0_ = (bitField0_ & ~0x00000040);
                gPSX_ = 0F;

                return this;
            }

            private float gPSY_;

            public boolean hasGPSY() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }

            public float getGPSY() {
                return gPSY_;
            }

            /**
             * Sets bit 0x80 whatever the value, 0F included, so gPSY is always written once set.
             */
            public Builder setGPSY(float value) {
                bitField0_ |= 0x00000080;
                gPSY_ = value;

                return this;
            }

            public Builder clearGPSY() {
                bitField0_ = (bitField0_ & ~0x00000080);
                gPSY_ = 0F;

                return this;
            }


            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }
        }

        static {
            // Applies defaults to the default company after construction.
            defaultInstance.initFields();
        }
    }

    /**
     * Read interface shared by QCompany and its Builder.
     */
    public interface QCompanyOrBuilder extends
            MessageLiteOrBuilder {


        boolean hasCompanyID();

        String getCompanyID();

        ByteString getCompanyIDBytes();


        boolean hasCompanyName();

        String getCompanyName();

        ByteString getCompanyNameBytes();


        boolean hasCompamyTel();

        String getCompamyTel();

        ByteString getCompamyTelBytes();


        boolean hasCompanyAdd();

        String getCompanyAdd();

        ByteString getCompanyAddBytes();


        boolean hasCompanyDescription();

        String getCompanyDescription();

        ByteString getCompanyDescriptionBytes();


        boolean hasCompanyPicUrl();

        String getCompanyPicUrl();

        ByteString getCompanyPicUrlBytes();


        boolean hasGPSX();

        float getGPSX();


        boolean hasGPSY();

        float getGPSY();
    }

    /**
     * Response holding a required int status (field 1), a required int64 numfound (field 2) and
     * repeated cities, categories and companies (fields 3 to 5); it counts as initialized only
     * when both scalars are present and every nested city and company is itself complete.
     */
    public static final class QueryPublicInfoResponse extends GeneratedMessageLite implements QueryPublicInfoResponseOrBuilder {
        private QueryPublicInfoResponse(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private QueryPublicInfoResponse(boolean noInit) {
        }

        /**
         * Shared empty response; its lists are the immutable empty list once the static block
         * runs.
         */
        private static final QueryPublicInfoResponse defaultInstance = new QueryPublicInfoResponse(true);

        public static QueryPublicInfoResponse getDefaultInstance() {
            return defaultInstance;
        }

        public QueryPublicInfoResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Parses the response; scalar fields set presence bits, while each nested record is read
         * as a length-delimited sub-message and appended to its list.
         */
        private QueryPublicInfoResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            // Local record of which lists this parse has replaced with its own ArrayList: 0x4
            // cities, 0x8 categories, 0x10 companies; it is separate from bitField0_, which has no
            // bits for lists.
            int mutable_bitField0_ = 0;
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            bitField0_ |= 0x00000001;
                            status_ = input.readInt32();
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x00000002;
                            // Tag 16 is field 2 as a varint, read into a long.
                            numfound_ = input.readInt64();
                            break;
                        }
                        case 26: {
                            // The first city replaces the shared empty list from initFields with a
                            // new ArrayList; later cities reuse it because the bit is then set.
                            if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                                cities_ = new ArrayList<QCity>();
                                mutable_bitField0_ |= 0x00000004;
                            }
                            // readMessage reads a length prefix and parses the bytes with
                            // QCity.PARSER's partial parse, so a city missing required fields is
                            // accepted here and only caught later by isInitialized.
                            cities_.add(input.readMessage(QCity.PARSER, extensionRegistry));
                            break;
                        }
                        case 34: {
                            if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                                categories_ = new ArrayList<QCategory>();
                                mutable_bitField0_ |= 0x00000008;
                            }
                            categories_.add(input.readMessage(QCategory.PARSER, extensionRegistry));
                            break;
                        }
                        case 42: {
                            if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                                companies_ = new ArrayList<QCompany>();
                                mutable_bitField0_ |= 0x00000010;
                            }
                            // Companies are read the same way; each nested company keeps its
                            // string fields as bytes until they are read.
                            companies_.add(input.readMessage(QCompany.PARSER, extensionRegistry));
                            break;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            }
            catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            }
            finally {
                // Wraps each list this parse allocated as unmodifiable, even when parsing failed,
                // so neither a finished nor an unfinished message exposes a mutable list.
                if ((mutable_bitField0_ & 0x00000004) == 0x00000004) {
                    cities_ = Collections.unmodifiableList(cities_);
                }
                if ((mutable_bitField0_ & 0x00000008) == 0x00000008) {
                    categories_ = Collections.unmodifiableList(categories_);
                }
                if ((mutable_bitField0_ & 0x00000010) == 0x00000010) {
                    companies_ = Collections.unmodifiableList(companies_);
                }
                this.makeExtensionsImmutable();
            }
        }

        /**
         * Parser for whole responses; its parseFrom overloads check isInitialized, which also
         * walks the nested cities and companies.
         */
        public static Parser<QueryPublicInfoResponse> PARSER = new AbstractParser<QueryPublicInfoResponse>() {
            public QueryPublicInfoResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new QueryPublicInfoResponse(input, extensionRegistry);
            }
        };

        public Parser<QueryPublicInfoResponse> getParserForType() {
            return PARSER;
        }

        /**
         * Presence bits for the scalars only: 0x1 status, 0x2 numfound; lists report presence
         * through their size.
         */
        private int bitField0_;
        public static final int STATUS_FIELD_NUMBER = 1;
        private int status_;

        public boolean hasStatus() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public int getStatus() {
            return status_;
        }

        public static final int NUMFOUND_FIELD_NUMBER = 2;
        private long numfound_;

        public boolean hasNumfound() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public long getNumfound() {
            return numfound_;
        }

        public static final int CITIES_FIELD_NUMBER = 3;
        private List<QCity> cities_;

        /**
         * Returns the stored list itself, which is unmodifiable after parsing or building, so
         * callers cannot add to it.
         */
        public List<QCity> getCitiesList() {
            return cities_;
        }

        /**
         * Same list, typed by the read interface so code written against QCityOrBuilder can
         * iterate it.
         */
        public List<? extends QCityOrBuilder> getCitiesOrBuilderList() {
            return cities_;
        }

        public int getCitiesCount() {
            return cities_.size();
        }

        /**
         * Throws IndexOutOfBoundsException from the list for an index outside 0 to
         * getCitiesCount()-1.
         */
        public QCity getCities(int index) {
            return cities_.get(index);
        }

        public QCityOrBuilder getCitiesOrBuilder(
                int index) {
            return cities_.get(index);
        }

        public static final int CATEGORIES_FIELD_NUMBER = 4;
        private List<QCategory> categories_;

        public List<QCategory> getCategoriesList() {
            return categories_;
        }

        public List<? extends QCategoryOrBuilder> getCategoriesOrBuilderList() {
            return categories_;
        }

        public int getCategoriesCount() {
            return categories_.size();
        }

        /**
         * Returns the category at index from the stored list; an index outside the list throws.
         */
        public QCategory getCategories(int index) {
            return categories_.get(index);
        }

        public QCategoryOrBuilder getCategoriesOrBuilder(
                int index) {
            return categories_.get(index);
        }

        public static final int COMPANIES_FIELD_NUMBER = 5;
        private List<QCompany> companies_;

        public List<QCompany> getCompaniesList() {
            return companies_;
        }

        public List<? extends QCompanyOrBuilder> getCompaniesOrBuilderList() {
            return companies_;
        }

        public int getCompaniesCount() {
            return companies_.size();
        }

        /**
         * Returns the company at index; its string fields may still be bytes and are decoded when
         * its getters run.
         */
        public QCompany getCompanies(int index) {
            return companies_.get(index);
        }

        public QCompanyOrBuilder getCompaniesOrBuilder(
                int index) {
            return companies_.get(index);
        }

        /**
         * Starts every list as the shared immutable empty list; parsing or building replaces it
         * only when elements exist.
         */
        private void initFields() {
            status_ = 0;
            numfound_ = 0L;
            cities_ = Collections.emptyList();
            categories_ = Collections.emptyList();
            companies_ = Collections.emptyList();
        }

        private byte memoizedIsInitialized = -1;

        /**
         * Checks status, then numfound, then every city and every company in list order;
         * categories are not visited because QCategory has no required fields. A response holding
         * one city that lacks isHot caches 0.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            if (!hasStatus()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasNumfound()) {
                memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < getCitiesCount(); i++) {
                if (!getCities(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int i = 0; i < getCompaniesCount(); i++) {
                if (!getCompanies(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes status and numfound when present, then every city, category and company as a
         * separate length-delimited field in list order; repeated elements are not packed.
         */
        public void writeTo(CodedOutputStream output) throws java.io.IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, status_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt64(2, numfound_);
            }
            for (int i = 0; i < cities_.size(); i++) {
                output.writeMessage(3, cities_.get(i));
            }
            for (int i = 0; i < categories_.size(); i++) {
                output.writeMessage(4, categories_.get(i));
            }
            for (int i = 0; i < companies_.size(); i++) {
                output.writeMessage(5, companies_.get(i));
            }
        }

        private int memoizedSerializedSize = -1;

        /**
         * computeMessageSize counts the tag, the length varint and the child's own size; a city of
         * 11 bytes adds 1 + 1 + 11 = 13, so with status 0 (2 bytes) and numfound 3 (2 bytes) a
         * response of one such city totals 17.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeInt32Size(1, status_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeInt64Size(2, numfound_);
            }
            for (int i = 0; i < cities_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(3, cities_.get(i));
            }
            for (int i = 0; i < categories_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(4, categories_.get(i));
            }
            for (int i = 0; i < companies_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(5, companies_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a response and throws when input is malformed, status or numfound is absent, or
         * any nested city or company lacks a required field.
         */
        public static QueryPublicInfoResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static QueryPublicInfoResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static QueryPublicInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static QueryPublicInfoResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static QueryPublicInfoResponse parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static QueryPublicInfoResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed response, letting several be read from one stream; null at end
         * of stream.
         */
        public static QueryPublicInfoResponse parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static QueryPublicInfoResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static QueryPublicInfoResponse parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static QueryPublicInfoResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(QueryPublicInfoResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable response builder. Its bits 0x1 and 0x2 mark status and numfound; bits 0x4, 0x8
         * and 0x10 mean the cities, categories or companies list is a private ArrayList that may
         * be changed in place, not that the field is present.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<QueryPublicInfoResponse, Builder>
                implements QueryPublicInfoResponseOrBuilder {

            /**
             * Resets the scalars and points every list back at the shared empty list, clearing the
             * ownership bits so the next add allocates afresh.
             */
            public Builder clear() {
                super.clear();
                status_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                numfound_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000002);
                cities_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
                categories_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000008);
                companies_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000010);
                return this;
            }

            /**
             * The copy takes its lists from buildPartial, which freezes this builder's lists; both
             * builders then copy before their next change, so neither sees the other's later
             * edits.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public QueryPublicInfoResponse getDefaultInstanceForType() {
                return QueryPublicInfoResponse.getDefaultInstance();
            }

            /**
             * Throws when status or numfound is unset or any added city or company is incomplete.
             */
            public QueryPublicInfoResponse build() {
                QueryPublicInfoResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Builds a response from the current values. Each owned list is wrapped unmodifiable
             * and its ownership bit cleared before being handed over, so after adding two cities
             * and building, a third addCities copies the two into a new ArrayList and the built
             * message still holds two.
             */
            public QueryPublicInfoResponse buildPartial() {
                QueryPublicInfoResponse result = new QueryPublicInfoResponse(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.status_ = status_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.numfound_ = numfound_;
                // Reads the live bitField0_ because the ownership bit is cleared here as part of
                // handing the list over.
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    cities_ = Collections.unmodifiableList(cities_);
                    bitField0_ = (bitField0_ & ~0x00000004);
                }
                result.cities_ = cities_;
                if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    categories_ = Collections.unmodifiableList(categories_);
                    bitField0_ = (bitField0_ & ~0x00000008);
                }
                result.categories_ = categories_;
                if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    companies_ = Collections.unmodifiableList(companies_);
                    bitField0_ = (bitField0_ & ~0x00000010);
                }
                result.companies_ = companies_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Scalars present in other overwrite this builder's; lists are appended, never
             * replaced.
             */
            public Builder mergeFrom(QueryPublicInfoResponse other) {
                if (other == QueryPublicInfoResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.hasStatus()) {
                    setStatus(other.getStatus());
                }
                if (other.hasNumfound()) {
                    setNumfound(other.getNumfound());
                }
                if (!other.cities_.isEmpty()) {
                    // When this list is empty, adopts other's unmodifiable list by reference and
                    // clears the ownership bit, copying nothing; otherwise the list is made owned
                    // and other's elements follow the existing ones, so 2 cities here plus 3 in
                    // other give 5 in that order.
                    if (cities_.isEmpty()) {
                        cities_ = other.cities_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                    } else {
                        ensureCitiesIsMutable();
                        cities_.addAll(other.cities_);
                    }

                }
                if (!other.categories_.isEmpty()) {
                    if (categories_.isEmpty()) {
                        categories_ = other.categories_;
                        bitField0_ = (bitField0_ & ~0x00000008);
                    } else {
                        ensureCategoriesIsMutable();
                        categories_.addAll(other.categories_);
                    }

                }
                if (!other.companies_.isEmpty()) {
                    if (companies_.isEmpty()) {
                        companies_ = other.companies_;
                        bitField0_ = (bitField0_ & ~0x00000010);
                    } else {
                        ensureCompaniesIsMutable();
                        companies_.addAll(other.companies_);
                    }

                }
                return this;
            }

            /**
             * Same checks as the message's isInitialized, recomputed on every call.
             */
            public final boolean isInitialized() {
                if (!hasStatus()) {

                    return false;
                }
                if (!hasNumfound()) {

                    return false;
                }
                for (int i = 0; i < getCitiesCount(); i++) {
                    if (!getCities(i).isInitialized()) {

                        return false;
                    }
                }
                for (int i = 0; i < getCompaniesCount(); i++) {
                    if (!getCompanies(i).isInitialized()) {

                        return false;
                    }
                }
                return true;
            }

            /**
             * Merges the parsed response into this one, appending its lists; a parse error still
             * merges the partial response before the exception propagates.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                QueryPublicInfoResponse parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (QueryPublicInfoResponse) e.getUnfinishedMessage();
                    throw e;
                }
                finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private int status_;

            public boolean hasStatus() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public int getStatus() {
                return status_;
            }

            /**
             * Sets bit 0x1 for any value, 0 included, so status is written and the required check
             * passes.
             */
            public Builder setStatus(int value) {
                bitField0_ |= 0x00000001;
                status_ = value;

                return this;
            }

            public Builder clearStatus() {
                bitField0_ = (bitField0_ & ~0x00000001);
                status_ = 0;

                return this;
            }

            private long numfound_;

            public boolean hasNumfound() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public long getNumfound() {
                return numfound_;
            }

            /**
             * numfound is a long, written as an int64 varint; setting it marks bit 0x2.
             */
            public Builder setNumfound(long value) {
                bitField0_ |= 0x00000002;
                numfound_ = value;

                return this;
            }

            public Builder clearNumfound() {
                bitField0_ = (bitField0_ & ~0x00000002);
                numfound_ = 0L;

                return this;
            }

            private List<QCity> cities_ = Collections.emptyList();

            /**
             * Copies the current list into a new ArrayList the first time a change is made and
             * sets bit 0x4; later calls do nothing while the builder owns the list.
             */
            private void ensureCitiesIsMutable() {
                if (!((bitField0_ & 0x00000004) == 0x00000004)) {
                    cities_ = new ArrayList<QCity>(cities_);
                    bitField0_ |= 0x00000004;
                }
            }

            /**
             * Returns a read-only view of the list object held at the time of the call; if
             * ensureCitiesIsMutable later swaps in a copy, the view keeps showing the older list.
             */
            public List<QCity> getCitiesList() {
                return Collections.unmodifiableList(cities_);
            }

            public int getCitiesCount() {
                return cities_.size();
            }

            public QCity getCities(int index) {
                return cities_.get(index);
            }

            /**
             * Replaces the city at index; null throws before the list is copied, and an
             * out-of-range index throws from ArrayList.set.
             */
            public Builder setCities(
                    int index, QCity value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCitiesIsMutable();
                cities_.set(index, value);

                return this;
            }

            /**
             * Calls build() on the given builder, so an incomplete city throws
             * UninitializedMessageException and the list keeps its previous element.
             */
            public Builder setCities(
                    int index, QCity.Builder builderForValue) {
                ensureCitiesIsMutable();
                cities_.set(index, builderForValue.build());

                return this;
            }

            /**
             * Appends a built city; null throws without copying the list.
             */
            public Builder addCities(QCity value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCitiesIsMutable();
                cities_.add(value);

                return this;
            }

            /**
             * Inserts at index, shifting later cities up by one; an index equal to the count
             * appends.
             */
            public Builder addCities(
                    int index, QCity value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCitiesIsMutable();
                cities_.add(index, value);

                return this;
            }

            public Builder addCities(
                    QCity.Builder builderForValue) {
                ensureCitiesIsMutable();
                cities_.add(builderForValue.build());

                return this;
            }

            public Builder addCities(
                    int index, QCity.Builder builderForValue) {
                ensureCitiesIsMutable();
                cities_.add(index, builderForValue.build());

                return this;
            }

            /**
             * Makes the list owned, then appends each element of values through the base builder's
             * addAll.
             */
            public Builder addAllCities(
                    Iterable<? extends QCity> values) {
                ensureCitiesIsMutable();
                super.addAll(values, cities_);

                return this;
            }

            /**
             * Drops all cities by returning to the shared empty list rather than clearing in
             * place, so any message built earlier keeps its cities.
             */
            public Builder clearCities() {
                cities_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);

                return this;
            }

            /**
             * Removes and shifts later cities down; an out-of-range index throws from
             * ArrayList.remove.
             */
            public Builder removeCities(int index) {
                ensureCitiesIsMutable();
                cities_.remove(index);

                return this;
            }

            private List<QCategory> categories_ = Collections.emptyList();

            /**
             * Ownership bit 0x8 for categories; the first change copies the list.
             */
            private void ensureCategoriesIsMutable() {
                if (!((bitField0_ & 0x00000008) == 0x00000008)) {
                    categories_ = new ArrayList<QCategory>(categories_);
                    bitField0_ |= 0x00000008;
                }
            }

            public List<QCategory> getCategoriesList() {
                return Collections.unmodifiableList(categories_);
            }

            public int getCategoriesCount() {
                return categories_.size();
            }

            public QCategory getCategories(int index) {
                return categories_.get(index);
            }

            public Builder setCategories(
                    int index, QCategory value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCategoriesIsMutable();
                categories_.set(index, value);

                return this;
            }

            /**
             * Builds the category from its builder; since QCategory has no required fields, this
             * build cannot fail for missing values.
             */
            public Builder setCategories(
                    int index, QCategory.Builder builderForValue) {
                ensureCategoriesIsMutable();
                categories_.set(index, builderForValue.build());

                return this;
            }

            public Builder addCategories(QCategory value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCategoriesIsMutable();
                categories_.add(value);

                return this;
            }

            public Builder addCategories(
                    int index, QCategory value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCategoriesIsMutable();
                categories_.add(index, value);

                return this;
            }

            public Builder addCategories(
                    QCategory.Builder builderForValue) {
                ensureCategoriesIsMutable();
                categories_.add(builderForValue.build());

                return this;
            }

            public Builder addCategories(
                    int index, QCategory.Builder builderForValue) {
                ensureCategoriesIsMutable();
                categories_.add(index, builderForValue.build());

                return this;
            }

            public Builder addAllCategories(
                    Iterable<? extends QCategory> values) {
                ensureCategoriesIsMutable();
                super.addAll(values, categories_);

                return this;
            }

            /**
             * Resets to the shared empty list and clears bit 0x8.
             */
            public Builder clearCategories() {
                categories_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000008);

                return this;
            }

            public Builder removeCategories(int index) {
                ensureCategoriesIsMutable();
                categories_.remove(index);

                return this;
            }

            private List<QCompany> companies_ = Collections.emptyList();

            /**
             * Ownership bit 0x10 for companies; the first change copies the list.
             */
            private void ensureCompaniesIsMutable() {
                if (!((bitField0_ & 0x00000010) == 0x00000010)) {
                    companies_ = new ArrayList<QCompany>(companies_);
                    bitField0_ |= 0x00000010;
                }
            }

            public List<QCompany> getCompaniesList() {
                return Collections.unmodifiableList(companies_);
            }

            public int getCompaniesCount() {
                return companies_.size();
            }

            public QCompany getCompanies(int index) {
                return companies_.get(index);
            }

            public Builder setCompanies(
                    int index, QCompany value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCompaniesIsMutable();
                companies_.set(index, value);

                return this;
            }

            /**
             * build() on the given builder throws when any of the company's eight required fields
             * is unset.
             */
            public Builder setCompanies(
                    int index, QCompany.Builder builderForValue) {
                ensureCompaniesIsMutable();
                companies_.set(index, builderForValue.build());

                return this;
            }

            public Builder addCompanies(QCompany value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCompaniesIsMutable();
                companies_.add(value);

                return this;
            }

            public Builder addCompanies(
                    int index, QCompany value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCompaniesIsMutable();
                companies_.add(index, value);

                return this;
            }

            public Builder addCompanies(
                    QCompany.Builder builderForValue) {
                ensureCompaniesIsMutable();
                companies_.add(builderForValue.build());

                return this;
            }

            public Builder addCompanies(
                    int index, QCompany.Builder builderForValue) {
                ensureCompaniesIsMutable();
                companies_.add(index, builderForValue.build());

                return this;
            }

            /**
             * Owns the list, then appends every given company through the base builder's addAll.
             */
            public Builder addAllCompanies(
                    Iterable<? extends QCompany> values) {
                ensureCompaniesIsMutable();
                super.addAll(values, companies_);

                return this;
            }

            /**
             * Resets to the shared empty list; messages built earlier keep their companies.
             */
            public Builder clearCompanies() {
                companies_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000010);

                return this;
            }

            public Builder removeCompanies(int index) {
                ensureCompaniesIsMutable();
                companies_.remove(index);

                return this;
            }


            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }
        }

        static {
            // Gives the default response its empty lists and zero scalars.
            defaultInstance.initFields();
        }
    }

    /**
     * Read interface shared by QueryPublicInfoResponse and its Builder.
     */
    public interface QueryPublicInfoResponseOrBuilder extends
            MessageLiteOrBuilder {


        boolean hasStatus();

        int getStatus();


        boolean hasNumfound();

        long getNumfound();


        List<QCity>
                getCitiesList();

        QCity getCities(int index);

        int getCitiesCount();


        List<QCategory>
                getCategoriesList();

        QCategory getCategories(int index);

        int getCategoriesCount();


        List<QCompany>
                getCompaniesList();

        QCompany getCompanies(int index);

        int getCompaniesCount();
    }

    /**
     * Query request with two required ints, type (field 1) and cityId (field 2), and optional
     * filters: repeated int categoryIds (3), keyword (4), paging start (5) and rows (6, default
     * 10), repeated string companyIds (7), and strings mobileNum, imsi, mobileManufacturer and
     * mobileType (8 to 11).
     */
    public static final class QueryPublicInfoRequest extends GeneratedMessageLite implements QueryPublicInfoRequestOrBuilder {
        private QueryPublicInfoRequest(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private QueryPublicInfoRequest(boolean noInit) {
        }

        private static final QueryPublicInfoRequest defaultInstance = new QueryPublicInfoRequest(true);

        public static QueryPublicInfoRequest getDefaultInstance() {
            return defaultInstance;
        }

        public QueryPublicInfoRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Parses a request; scalars set presence bits while the two repeated fields grow lists,
         * and categoryIds accepts both one value per tag and a run of values under one tag.
         */
        private QueryPublicInfoRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            // Local record of lists allocated during this parse: 0x4 categoryIds, 0x40 companyIds.
            // It lives apart from bitField0_, where 0x40 instead marks imsi.
            int mutable_bitField0_ = 0;
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 8 sets type; a later occurrence overwrites an earlier one.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            type_ = input.readInt32();
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x00000002;
                            cityId_ = input.readInt32();
                            break;
                        }
                        case 24: {
                            // Tag 24 is field 3 as a single varint; the first such value replaces
                            // the shared empty list with a new ArrayList.
                            if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                                categoryIds_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x00000004;
                            }
                            categoryIds_.add(input.readInt32());
                            break;
                        }
                        // Tag 26 is field 3 with length-delimited wire type: a length varint
                        // follows, then the values.
                        case 26: {
                            // packed encoding of categoryIds
                            int length = input.readRawVarint32();
                            // pushLimit stops reads at the end of the run; for bytes 26 3 1 2 3
                            // the length is 3, the loop below adds 1, 2 and 3, and popLimit
                            // restores the outer limit.
                            int limit = input.pushLimit(length);
                            // Allocates only when the run has bytes, so a zero-length run leaves
                            // the shared empty list in place; values from both tag forms
                            // accumulate in one list in stream order.
                            if (!((mutable_bitField0_ & 0x00000004) == 0x00000004) && input.getBytesUntilLimit() > 0) {
                                categoryIds_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x00000004;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                categoryIds_.add(input.readInt32());
                            }
                            input.popLimit(limit);
                            break;
                        }
                        case 34: {
                            bitField0_ |= 0x00000004;
                            keyword_ = input.readBytes();
                            break;
                        }
                        case 40: {
                            bitField0_ |= 0x00000008;
                            start_ = input.readInt32();
                            break;
                        }
                        case 48: {
                            bitField0_ |= 0x00000010;
                            rows_ = input.readInt32();
                            break;
                        }
                        case 58: {
                            if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                                // Tag 58 is field 7; the first company id replaces
                                // LazyStringArrayList.EMPTY with a new lazy list, and each id is
                                // appended as raw bytes that the list decodes when read as a
                                // String.
                                companyIds_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 0x00000040;
                            }
                            companyIds_.add(input.readBytes());
                            break;
                        }
                        // Tags 66, 74, 82 and 90 are fields 8 to 11, each a length-delimited
                        // string kept as bytes until read.
                        case 66: {
                            bitField0_ |= 0x00000020;
                            mobileNum_ = input.readBytes();
                            break;
                        }
                        case 74: {
                            bitField0_ |= 0x00000040;
                            imsi_ = input.readBytes();
                            break;
                        }
                        case 82: {
                            bitField0_ |= 0x00000080;
                            mobileManufacturer_ = input.readBytes();
                            break;
                        }
                        case 90: {
                            bitField0_ |= 0x00000100;
                            mobileType_ = input.readBytes();
                            break;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            }
            catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            }
            finally {
                if ((mutable_bitField0_ & 0x00000004) == 0x00000004) {
                    categoryIds_ = Collections.unmodifiableList(categoryIds_);
                }
                if ((mutable_bitField0_ & 0x00000040) == 0x00000040) {
                    // Wraps the lazy list so callers can read ids as Strings or bytes but cannot
                    // change it.
                    companyIds_ = new UnmodifiableLazyStringList(companyIds_);
                }
                this.makeExtensionsImmutable();
            }
        }

        public static Parser<QueryPublicInfoRequest> PARSER = new AbstractParser<QueryPublicInfoRequest>() {
            public QueryPublicInfoRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new QueryPublicInfoRequest(input, extensionRegistry);
            }
        };

        public Parser<QueryPublicInfoRequest> getParserForType() {
            return PARSER;
        }

        /**
         * Message presence bits: 0x1 type, 0x2 cityId, 0x4 keyword, 0x8 start, 0x10 rows, 0x20
         * mobileNum, 0x40 imsi, 0x80 mobileManufacturer, 0x100 mobileType. The two lists take no
         * bits, so this layout differs from the builder's.
         */
        private int bitField0_;
        public static final int TYPE_FIELD_NUMBER = 1;
        private int type_;

        public boolean hasType() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public int getType() {
            return type_;
        }

        public static final int CITY_ID_FIELD_NUMBER = 2;
        private int cityId_;

        public boolean hasCityId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public int getCityId() {
            return cityId_;
        }

        public static final int CATEGORY_IDS_FIELD_NUMBER = 3;
        private List<Integer> categoryIds_;

        /**
         * Returns the stored list, which is unmodifiable after parsing or building.
         */
        public List<Integer>
        getCategoryIdsList() {
            return categoryIds_;
        }

        /**
         * Counts category ids from both tag forms together.
         */
        public int getCategoryIdsCount() {
            return categoryIds_.size();
        }

        /**
         * Unboxes the stored Integer; an index outside the list throws IndexOutOfBoundsException.
         */
        public int getCategoryIds(int index) {
            return categoryIds_.get(index);
        }

        public static final int KEYWORD_FIELD_NUMBER = 4;
        private Object keyword_;

        public boolean hasKeyword() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * Decodes keyword bytes on first access and caches the String only for valid UTF-8.
         */
        public String getKeyword() {
            Object ref = keyword_;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    keyword_ = s;
                }
                return s;
            }
        }

        public ByteString getKeywordBytes() {
            Object ref = keyword_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                keyword_ = b;
                return b;
            }
            else {
                return (ByteString) ref;
            }
        }

        public static final int START_FIELD_NUMBER = 5;
        private int start_;

        public boolean hasStart() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public int getStart() {
            return start_;
        }

        public static final int ROWS_FIELD_NUMBER = 6;
        private int rows_;

        public boolean hasRows() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * Returns 10 when rows was never set, since initFields assigns 10; hasRows tells whether
         * the value was sent.
         */
        public int getRows() {
            return rows_;
        }

        public static final int COMPANY_IDS_FIELD_NUMBER = 7;
        private LazyStringList companyIds_;

        /**
         * Exposes the lazy list as Strings; entries still stored as bytes are decoded when read.
         */
        public List<String>
        getCompanyIdsList() {
            return companyIds_;
        }

        /**
         * 0 when field 7 never appeared, since the shared empty lazy list then stays in place.
         */
        public int getCompanyIdsCount() {
            return companyIds_.size();
        }

        public String getCompanyIds(int index) {
            return companyIds_.get(index);
        }

        /**
         * Returns the entry as bytes from the lazy list without decoding it.
         */
        public ByteString
        getCompanyIdsBytes(int index) {
            return companyIds_.getByteString(index);
        }

        public static final int MOBILE_NUM_FIELD_NUMBER = 8;
        private Object mobileNum_;

        public boolean hasMobileNum() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        /**
         * mobileNum uses the same lazy String/ByteString swap as keyword.
         */
        public String getMobileNum() {
            Object ref = mobileNum_;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    mobileNum_ = s;
                }
                return s;
            }
        }

        public ByteString getMobileNumBytes() {
            Object ref = mobileNum_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                mobileNum_ = b;
                return b;
            }
            else {
                return (ByteString) ref;
            }
        }

        public static final int IMSI_FIELD_NUMBER = 9;
        private Object imsi_;

        public boolean hasImsi() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        /**
         * imsi is returned as text exactly as received, with the same lazy decoding.
         */
        public String getImsi() {
            Object ref = imsi_;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    imsi_ = s;
                }
                return s;
            }
        }

        public ByteString getImsiBytes() {
            Object ref = imsi_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                imsi_ = b;
                return b;
            }
            else {
                return (ByteString) ref;
            }
        }

        public static final int MOBILE_MANUFACTURER_FIELD_NUMBER = 10;
        private Object mobileManufacturer_;

        public boolean hasMobileManufacturer() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        public String getMobileManufacturer() {
            Object ref = mobileManufacturer_;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    mobileManufacturer_ = s;
                }
                return s;
            }
        }

        public ByteString getMobileManufacturerBytes() {
            Object ref = mobileManufacturer_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                mobileManufacturer_ = b;
                return b;
            }
            else {
                return (ByteString) ref;
            }
        }

        public static final int MOBILE_TYPE_FIELD_NUMBER = 11;
        private Object mobileType_;

        public boolean hasMobileType() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        public String getMobileType() {
            Object ref = mobileType_;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    mobileType_ = s;
                }
                return s;
            }
        }

        public ByteString getMobileTypeBytes() {
            Object ref = mobileType_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                mobileType_ = b;
                return b;
            }
            else {
                return (ByteString) ref;
            }
        }

        /**
         * Defaults before parsing and for the default instance; rows is the only field in these
         * messages with a non-zero default. Presence bits stay clear, so hasRows is false even
         * though getRows returns 10.
         */
        private void initFields() {
            type_ = 0;
            cityId_ = 0;
            categoryIds_ = Collections.emptyList();
            keyword_ = "";
            start_ = 0;
            rows_ = 10;
            companyIds_ = LazyStringArrayList.EMPTY;
            mobileNum_ = "";
            imsi_ = "";
            mobileManufacturer_ = "";
            mobileType_ = "";
        }

        private byte memoizedIsInitialized = -1;

        /**
         * Only type and cityId are required; every filter and device field may be absent.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            if (!hasType()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasCityId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Caches the size, then writes fields in field-number order; each category id goes out
         * under its own tag even though the parser also accepts the run form.
         */
        public void writeTo(CodedOutputStream output) throws java.io.IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, type_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt32(2, cityId_);
            }
            for (int i = 0; i < categoryIds_.size(); i++) {
                // Unboxes each Integer and writes it as field 3 with varint wire type, so a
                // negative id takes ten bytes.
                output.writeInt32(3, categoryIds_.get(i));
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(4, getKeywordBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeInt32(5, start_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeInt32(6, rows_);
            }
            for (int i = 0; i < companyIds_.size(); i++) {
                // Writes each company id as field 7 from its byte form, which the lazy list
                // returns directly when the entry is already bytes.
                output.writeBytes(7, companyIds_.getByteString(i));
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeBytes(8, getMobileNumBytes());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeBytes(9, getImsiBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeBytes(10, getMobileManufacturerBytes());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeBytes(11, getMobileTypeBytes());
            }
        }

        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeInt32Size(1, type_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeInt32Size(2, cityId_);
            }
            {
                // Sums the varint sizes of the category ids, then adds one tag byte each since tag
                // 24 fits in a single byte; ids [1, 300] give 1 + 2 data bytes plus 2 tag bytes =
                // 5, and [-1] gives 10 + 1 = 11.
                int dataSize = 0;
                for (int i = 0; i < categoryIds_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeInt32SizeNoTag(categoryIds_.get(i));
                }
                size += dataSize;
                size += 1 * getCategoryIdsList().size();
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.computeBytesSize(4, getKeywordBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream.computeInt32Size(5, start_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream.computeInt32Size(6, rows_);
            }
            {
                // Each company id costs its length varint plus its bytes, plus one byte for tag
                // 58; the id "ab" adds 1 + 2 + 1 = 4.
                int dataSize = 0;
                for (int i = 0; i < companyIds_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeBytesSizeNoTag(companyIds_.getByteString(i));
                }
                size += dataSize;
                size += 1 * getCompanyIdsList().size();
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream.computeBytesSize(8, getMobileNumBytes());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream.computeBytesSize(9, getImsiBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream.computeBytesSize(10, getMobileManufacturerBytes());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream.computeBytesSize(11, getMobileTypeBytes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Throws InvalidProtocolBufferException for malformed input or when type or cityId is
         * missing.
         */
        public static QueryPublicInfoRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static QueryPublicInfoRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static QueryPublicInfoRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static QueryPublicInfoRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static QueryPublicInfoRequest parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static QueryPublicInfoRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed request; null when the stream is at its end.
         */
        public static QueryPublicInfoRequest parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static QueryPublicInfoRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static QueryPublicInfoRequest parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static QueryPublicInfoRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(QueryPublicInfoRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable request builder with its own bit layout: 0x1 type, 0x2 cityId, 0x4 categoryIds
         * owned, 0x8 keyword, 0x10 start, 0x20 rows, 0x40 companyIds owned, 0x80 mobileNum, 0x100
         * imsi, 0x200 mobileManufacturer, 0x400 mobileType. Bits 0x4 and 0x40 mark list ownership,
         * not presence.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<QueryPublicInfoRequest, Builder>
                implements QueryPublicInfoRequestOrBuilder {

            /**
             * Restores every default, rows back to 10 and both lists to their shared empty
             * instances, and clears all eleven bits.
             */
            public Builder clear() {
                super.clear();
                type_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                cityId_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                categoryIds_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
                keyword_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                start_ = 0;
                bitField0_ = (bitField0_ & ~0x00000010);
                rows_ = 10;
                bitField0_ = (bitField0_ & ~0x00000020);
                companyIds_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000040);
                mobileNum_ = "";
                bitField0_ = (bitField0_ & ~0x00000080);
                imsi_ = "";
                bitField0_ = (bitField0_ & ~0x00000100);
                mobileManufacturer_ = "";
                bitField0_ = (bitField0_ & ~0x00000200);
                mobileType_ = "";
                bitField0_ = (bitField0_ & ~0x00000400);
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public QueryPublicInfoRequest getDefaultInstanceForType() {
                return QueryPublicInfoRequest.getDefaultInstance();
            }

            /**
             * Throws when type or cityId is unset; nothing else is required.
             */
            public QueryPublicInfoRequest build() {
                QueryPublicInfoRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Builds the message and remaps each presence bit from the builder layout to the
             * message layout, skipping the two list-ownership bits. A builder with type, keyword
             * and rows set has bits 0x1|0x8|0x20 = 0x29, and the message receives 0x1|0x4|0x10 =
             * 0x15.
             */
            public QueryPublicInfoRequest buildPartial() {
                QueryPublicInfoRequest result = new QueryPublicInfoRequest(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.type_ = type_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.cityId_ = cityId_;
                // Freezes the owned categoryIds list and gives up ownership, so message and
                // builder share it and the builder copies it before its next change.
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    categoryIds_ = Collections.unmodifiableList(categoryIds_);
                    bitField0_ = (bitField0_ & ~0x00000004);
                }
                result.categoryIds_ = categoryIds_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.keyword_ = keyword_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.start_ = start_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.rows_ = rows_;
                // Same freezing for companyIds, wrapping the lazy list unmodifiable before sharing
                // it.
                if (((bitField0_ & 0x00000040) == 0x00000040)) {
                    companyIds_ = new UnmodifiableLazyStringList(companyIds_);
                    bitField0_ = (bitField0_ & ~0x00000040);
                }
                result.companyIds_ = companyIds_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.mobileNum_ = mobileNum_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.imsi_ = imsi_;
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.mobileManufacturer_ = mobileManufacturer_;
                if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.mobileType_ = mobileType_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Reads other's fields through has* on the message layout and writes them under the
             * builder layout; keyword present in other sets builder bit 0x8, not 0x4.
             */
            public Builder mergeFrom(QueryPublicInfoRequest other) {
                if (other == QueryPublicInfoRequest.getDefaultInstance()) {
                    return this;
                }
                if (other.hasType()) {
                    setType(other.getType());
                }
                if (other.hasCityId()) {
                    setCityId(other.getCityId());
                }
                if (!other.categoryIds_.isEmpty()) {
                    // When this builder has no category ids, adopts other's frozen list without
                    // copying and clears ownership; otherwise copies and appends, so [1] here
                    // merged with [2, 3] gives [1, 2, 3].
                    if (categoryIds_.isEmpty()) {
                        categoryIds_ = other.categoryIds_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                    } else {
                        ensureCategoryIdsIsMutable();
                        categoryIds_.addAll(other.categoryIds_);
                    }

                }
                if (other.hasKeyword()) {
                    bitField0_ |= 0x00000008;
                    keyword_ = other.keyword_;

                }
                if (other.hasStart()) {
                    setStart(other.getStart());
                }
                if (other.hasRows()) {
                    setRows(other.getRows());
                }
                if (!other.companyIds_.isEmpty()) {
                    // Company ids follow the same rule: adopt other's list when this one is empty,
                    // append after the existing ids otherwise.
                    if (companyIds_.isEmpty()) {
                        companyIds_ = other.companyIds_;
                        bitField0_ = (bitField0_ & ~0x00000040);
                    } else {
                        ensureCompanyIdsIsMutable();
                        companyIds_.addAll(other.companyIds_);
                    }

                }
                if (other.hasMobileNum()) {
                    bitField0_ |= 0x00000080;
                    mobileNum_ = other.mobileNum_;

                }
                if (other.hasImsi()) {
                    bitField0_ |= 0x00000100;
                    imsi_ = other.imsi_;

                }
                if (other.hasMobileManufacturer()) {
                    bitField0_ |= 0x00000200;
                    mobileManufacturer_ = other.mobileManufacturer_;

                }
                if (other.hasMobileType()) {
                    bitField0_ |= 0x00000400;
                    mobileType_ = other.mobileType_;

                }
                return this;
            }

            public final boolean isInitialized() {
                if (!hasType()) {

                    return false;
                }
                if (!hasCityId()) {

                    return false;
                }
                return true;
            }

            /**
             * Merges a parsed request; repeated fields append to what the builder already has, and
             * a failed parse still merges the partial request before rethrowing.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                QueryPublicInfoRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (QueryPublicInfoRequest) e.getUnfinishedMessage();
                    throw e;
                }
                finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private int type_;

            public boolean hasType() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public int getType() {
                return type_;
            }

            public Builder setType(int value) {
                bitField0_ |= 0x00000001;
                type_ = value;

                return this;
            }

            public Builder clearType() {
                bitField0_ = (bitField0_ & ~0x00000001);
                type_ = 0;

                return this;
            }

            private int cityId_;

            public boolean hasCityId() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public int getCityId() {
                return cityId_;
            }

            /**
             * Sets bit 0x2 for any value, so 0 counts as a provided cityId and satisfies the
             * required check.
             */
            public Builder setCityId(int value) {
                bitField0_ |= 0x00000002;
                cityId_ = value;

                return this;
            }

            public Builder clearCityId() {
                bitField0_ = (bitField0_ & ~0x00000002);
                cityId_ = 0;

                return this;
            }

            private List<Integer> categoryIds_ = Collections.emptyList();

            /**
             * Copies categoryIds into a new ArrayList the first time a change is made and sets bit
             * 0x4; messages built before keep the old list.
             */
            private void ensureCategoryIdsIsMutable() {
                if (!((bitField0_ & 0x00000004) == 0x00000004)) {
                    categoryIds_ = new ArrayList<Integer>(categoryIds_);
                    bitField0_ |= 0x00000004;
                }
            }

            public List<Integer>
            getCategoryIdsList() {
                return Collections.unmodifiableList(categoryIds_);
            }

            public int getCategoryIdsCount() {
                return categoryIds_.size();
            }

            public int getCategoryIds(int index) {
                return categoryIds_.get(index);
            }

            /**
             * Replaces the id at index after making the list owned; an out-of-range index throws
             * from ArrayList.set.
             */
            public Builder setCategoryIds(
                    int index, int value) {
                ensureCategoryIdsIsMutable();
                categoryIds_.set(index, value);

                return this;
            }

            /**
             * The int is boxed into the list; a primitive argument needs no null check.
             */
            public Builder addCategoryIds(int value) {
                ensureCategoryIdsIsMutable();
                categoryIds_.add(value);

                return this;
            }

            public Builder addAllCategoryIds(
                    Iterable<? extends Integer> values) {
                ensureCategoryIdsIsMutable();
                super.addAll(values, categoryIds_);

                return this;
            }

            /**
             * Returns to the shared empty list and clears ownership, leaving lists already given
             * to built messages intact.
             */
            public Builder clearCategoryIds() {
                categoryIds_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);

                return this;
            }

            private Object keyword_ = "";

            public boolean hasKeyword() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            /**
             * Caches the decoded String even for invalid UTF-8, so afterwards getKeywordBytes
             * re-encodes the decoded text.
             */
            public String getKeyword() {
                Object ref = keyword_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    keyword_ = s;
                    return s;
                }
                else {
                    return (String) ref;
                }
            }

            /**
             * Encodes a String keyword once and caches the bytes in its place.
             */
            public ByteString getKeywordBytes() {
                Object ref = keyword_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    keyword_ = b;
                    return b;
                }
                else {
                    return (ByteString) ref;
                }
            }

            /**
             * Sets builder bit 0x8, which buildPartial turns into message bit 0x4.
             */
            public Builder setKeyword(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                keyword_ = value;

                return this;
            }

            public Builder clearKeyword() {
                bitField0_ = (bitField0_ & ~0x00000008);
                keyword_ = getDefaultInstance().getKeyword();

                return this;
            }

            public Builder setKeywordBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                keyword_ = value;

                return this;
            }

            private int start_;

            public boolean hasStart() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            public int getStart() {
                return start_;
            }

            /**
             * Sets builder bit 0x10; buildPartial maps it to message bit 0x8.
             */
            public Builder setStart(int value) {
                bitField0_ |= 0x00000010;
                start_ = value;

                return this;
            }

            public Builder clearStart() {
                bitField0_ = (bitField0_ & ~0x00000010);
                start_ = 0;

                return this;
            }

            /**
             * Starts at 10 like the message default, so getRows on a fresh builder returns 10
             * while hasRows is false.
             */
            private int rows_ = 10;

            public boolean hasRows() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            public int getRows() {
                return rows_;
            }

            /**
             * Builder bit 0x20 becomes message bit 0x10; once set, rows is written even when it
             * equals 10.
             */
            public Builder setRows(int value) {
                bitField0_ |= 0x00000020;
                rows_ = value;

                return this;
            }

            /**
             * Clears the bit and restores 10, so the built request omits rows and readers see the
             * default.
             */
            public Builder clearRows() {
                bitField0_ = (bitField0_ & ~0x00000020);
                rows_ = 10;

                return this;
            }

            private LazyStringList companyIds_ = LazyStringArrayList.EMPTY;

            /**
             * Copies companyIds into a new LazyStringArrayList the first time a change is made and
             * sets bit 0x40.
             */
            private void ensureCompanyIdsIsMutable() {
                if (!((bitField0_ & 0x00000040) == 0x00000040)) {
                    companyIds_ = new LazyStringArrayList(companyIds_);
                    bitField0_ |= 0x00000040;
                }
            }

            /**
             * Read-only view of the lazy list held now; a later ownership copy is not reflected in
             * it.
             */
            public List<String>
            getCompanyIdsList() {
                return Collections.unmodifiableList(companyIds_);
            }

            public int getCompanyIdsCount() {
                return companyIds_.size();
            }

            /**
             * Decodes the entry when it is held as bytes.
             */
            public String getCompanyIds(int index) {
                return companyIds_.get(index);
            }

            public ByteString
            getCompanyIdsBytes(int index) {
                return companyIds_.getByteString(index);
            }

            /**
             * Null rejected before the list is copied; replaces the id at index.
             */
            public Builder setCompanyIds(
                    int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCompanyIdsIsMutable();
                companyIds_.set(index, value);

                return this;
            }

            public Builder addCompanyIds(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCompanyIdsIsMutable();
                companyIds_.add(value);

                return this;
            }

            /**
             * Makes the list owned, then appends every value through the base builder's addAll.
             */
            public Builder addAllCompanyIds(
                    Iterable<String> values) {
                ensureCompanyIdsIsMutable();
                super.addAll(values, companyIds_);

                return this;
            }

            /**
             * Returns to LazyStringArrayList.EMPTY and clears bit 0x40.
             */
            public Builder clearCompanyIds() {
                companyIds_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000040);

                return this;
            }

            /**
             * Appends raw bytes without a UTF-8 check; they are decoded only when read as a
             * String.
             */
            public Builder addCompanyIdsBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCompanyIdsIsMutable();
                companyIds_.add(value);

                return this;
            }

            private Object mobileNum_ = "";

            public boolean hasMobileNum() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }

            public String getMobileNum() {
                Object ref = mobileNum_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    mobileNum_ = s;
                    return s;
                }
                else {
                    return (String) ref;
                }
            }

            public ByteString getMobileNumBytes() {
                Object ref = mobileNum_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    mobileNum_ = b;
                    return b;
                }
                else {
                    return (ByteString) ref;
                }
            }

            /**
             * Builder bit 0x80 for mobileNum becomes message bit 0x20 in buildPartial.
             */
            public Builder setMobileNum(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                mobileNum_ = value;

                return this;
            }

            public Builder clearMobileNum() {
                bitField0_ = (bitField0_ & ~0x00000080);
                mobileNum_ = getDefaultInstance().getMobileNum();

                return this;
            }

            public Builder setMobileNumBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                mobileNum_ = value;

                return this;
            }

            private Object imsi_ = "";

            public boolean hasImsi() {
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }

            public String getImsi() {
                Object ref = imsi_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    imsi_ = s;
                    return s;
                }
                else {
                    return (String) ref;
                }
            }

            public ByteString getImsiBytes() {
                Object ref = imsi_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    imsi_ = b;
                    return b;
                }
                else {
                    return (ByteString) ref;
                }
            }

            /**
             * Builder bit 0x100 for imsi maps to message bit 0x40.
             */
            public Builder setImsi(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                imsi_ = value;

                return this;
            }

            public Builder clearImsi() {
                bitField0_ = (bitField0_ & ~0x00000100);
                imsi_ = getDefaultInstance().getImsi();

                return this;
            }

            public Builder setImsiBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                imsi_ = value;

                return this;
            }

            private Object mobileManufacturer_ = "";

            public boolean hasMobileManufacturer() {
                return ((bitField0_ & 0x00000200) == 0x00000200);
            }

            public String getMobileManufacturer() {
                Object ref = mobileManufacturer_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    mobileManufacturer_ = s;
                    return s;
                }
                else {
                    return (String) ref;
                }
            }

            public ByteString getMobileManufacturerBytes() {
                Object ref = mobileManufacturer_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    mobileManufacturer_ = b;
                    return b;
                }
                else {
                    return (ByteString) ref;
                }
            }

            /**
             * Builder bit 0x200 maps to message bit 0x80.
             */
            public Builder setMobileManufacturer(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000200;
                mobileManufacturer_ = value;

                return this;
            }

            public Builder clearMobileManufacturer() {
                bitField0_ = (bitField0_ & ~0x00000200);
                mobileManufacturer_ = getDefaultInstance().getMobileManufacturer();

                return this;
            }

            public Builder setMobileManufacturerBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000200;
                mobileManufacturer_ = value;

                return this;
            }

            private Object mobileType_ = "";

            public boolean hasMobileType() {
                return ((bitField0_ & 0x00000400) == 0x00000400);
            }

            public String getMobileType() {
                Object ref = mobileType_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    mobileType_ = s;
                    return s;
                }
                else {
                    return (String) ref;
                }
            }

            public ByteString getMobileTypeBytes() {
                Object ref = mobileType_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    mobileType_ = b;
                    return b;
                }
                else {
                    return (ByteString) ref;
                }
            }

            /**
             * Builder bit 0x400 maps to message bit 0x100, the highest bit either layout uses.
             */
            public Builder setMobileType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000400;
                mobileType_ = value;

                return this;
            }

            public Builder clearMobileType() {
                bitField0_ = (bitField0_ & ~0x00000400);
                mobileType_ = getDefaultInstance().getMobileType();

                return this;
            }

            public Builder setMobileTypeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000400;
                mobileType_ = value;

                return this;
            }


            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }
        }

        static {
            // Gives the default request its defaults, including rows 10, after construction.
            defaultInstance.initFields();
        }
    }

    /**
     * Read interface shared by QueryPublicInfoRequest and its Builder.
     */
    public interface QueryPublicInfoRequestOrBuilder extends
            MessageLiteOrBuilder {


        boolean hasType();

        int getType();


        boolean hasCityId();

        int getCityId();


        List<Integer> getCategoryIdsList();

        int getCategoryIdsCount();

        int getCategoryIds(int index);


        boolean hasKeyword();

        String getKeyword();

        ByteString getKeywordBytes();


        boolean hasStart();

        int getStart();


        boolean hasRows();

        int getRows();


        List<String>
        getCompanyIdsList();

        int getCompanyIdsCount();

        String getCompanyIds(int index);

        ByteString
        getCompanyIdsBytes(int index);


        boolean hasMobileNum();

        String getMobileNum();

        ByteString getMobileNumBytes();


        boolean hasImsi();

        String getImsi();

        ByteString getImsiBytes();


        boolean hasMobileManufacturer();

        String getMobileManufacturer();

        ByteString getMobileManufacturerBytes();


        boolean hasMobileType();

        String getMobileType();

        ByteString getMobileTypeBytes();
    }

    /**
     * Adds nothing to the registry; none of the messages here declares an extension.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
