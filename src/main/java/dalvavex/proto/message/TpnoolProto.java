/*
 * Defines two protobuf-lite message types, each with a mutable Builder. TpnoolData carries three
 * optional strings: a number segment, a province name and a city name. GetTpnoolResponse carries
 * an optional int32 version plus two repeated lists of TpnoolData. Bytes enter through each
 * class's static PARSER, whose private stream constructor reads tags one by one into a fresh
 * message; programs instead fill a Builder and call build or buildPartial, which copy builder
 * state into a new immutable message. Output goes through writeTo, which fills the memoized size
 * first; each object records field presence in its own bitField0_.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves only as a namespace for the two message classes and their read interfaces; it holds no
 * state of its own.
 */
public final class TpnoolProto {
    /**
     * Private so the holder class is never instantiated.
     */
    private TpnoolProto() {
    }

    /**
     * No extensions are declared for these messages, so there is nothing to register and the body
     * stays empty.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    /**
     * Immutable once built or parsed. Each string field is stored as either a String or a
     * ByteString and converted lazily by its getters, and bits 0x1, 0x2 and 0x4 of bitField0_ mark
     * fields 1, 2 and 3 as present.
     */
    public static final class TpnoolData extends
            GeneratedMessageLite
            implements TpnoolDataOrBuilder {
        // Use TpnoolData.newBuilder() to construct.
        private TpnoolData(GeneratedMessageLite.Builder builder) {
            // Fields are not set here; Builder.buildPartial assigns every value and the presence
            // bits right after calling this constructor.
            super(builder);

        }
        /**
         * Used only by the static block to build the default instance, whose fields stay null
         * until initFields runs there.
         */
        private TpnoolData(boolean noInit) {}

        /**
         * Shared empty message assigned in the static block at the end of the class;
         * Builder.mergeFrom compares against it by identity to skip merging.
         */
        private static final TpnoolData defaultInstance;
        public static TpnoolData getDefaultInstance() {
            return defaultInstance;
        }

        public TpnoolData getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Parses one message from the stream by reading tags until the input ends or an end-group
         * tag is met. Known tags set their presence bit and keep the raw bytes, with no UTF-8
         * check, so decoding waits until a String getter is called.
         */
        private TpnoolData(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Sets every field to "" first, so a field absent from the input reads as "" rather
            // than null.
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    // A tag packs the field number and wire type as (number << 3) | type.
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of the input, which ends the loop normally.
                        case 0:
                            done = true;
                            break;
                        // 10 = (1 << 3) | 2, field 1 with the length-delimited wire type. If the
                        // tag appears twice, the later value overwrites the earlier one, so the
                        // last occurrence wins.
                        case 10: {
                            bitField0_ |= 0x00000001;
                            numberSegment_ = input.readBytes();
                            break;
                        }
                        // 18 = (2 << 3) | 2, field 2 length-delimited.
                        case 18: {
                            bitField0_ |= 0x00000002;
                            provinceName_ = input.readBytes();
                            break;
                        }
                        // 26 = (3 << 3) | 2, field 3 length-delimited.
                        case 26: {
                            bitField0_ |= 0x00000004;
                            cityName_ = input.readBytes();
                            break;
                        }
                        default: {
                            // Unknown fields are skipped here. The call returns false for an
                            // end-group tag, which also stops parsing.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching the partly filled message lets a caller such as Builder.mergeFrom keep
                // the fields read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are rewrapped, so the constructor throws only
                // InvalidProtocolBufferException, the one checked exception parsePartialFrom
                // declares.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so a partial message is frozen too.
                makeExtensionsImmutable();
            }
        }

        /**
         * Every static parseFrom and parseDelimitedFrom below routes through this parser.
         * parsePartialFrom builds the message with the stream constructor, and the AbstractParser
         * methods wrap it with their input handling and initialization check.
         */
        public static Parser<TpnoolData> PARSER =
                new AbstractParser<TpnoolData>() {
            public TpnoolData parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new TpnoolData(input, extensionRegistry);
            }
        };

        @Override
        public Parser<TpnoolData> getParserForType() {
            return PARSER;
        }

        /**
         * Presence bits for fields 1 to 3; a bit stays clear when the field never appeared in the
         * input and was never set.
         */
        private int bitField0_;
        public static final int NUMBER_SEGMENT_FIELD_NUMBER = 1;
        /**
         * Holds a String or a ByteString; the getters below switch it between the two forms and
         * cache the result.
         */
        private Object numberSegment_;
        public boolean hasNumberSegment() {
            // True once field 1 was parsed or set, even when the value is "", so an explicit empty
            // string can be told apart from an absent one.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public String getNumberSegment() {
            // A parsed value starts as a ByteString. It is decoded here, and the String is cached
            // only when the bytes are valid UTF-8. Invalid bytes stay stored as a ByteString, so a
            // later writeTo emits them unchanged, and each call decodes them again.
            Object ref = numberSegment_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    numberSegment_ = s;
                }
                return s;
            }
        }
        public ByteString
        getNumberSegmentBytes() {
            // A String value is encoded once and the ByteString cached, so getSerializedSize and
            // writeTo reuse the same bytes.
            Object ref = numberSegment_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                numberSegment_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int PROVINCE_NAME_FIELD_NUMBER = 2;
        /**
         * Holds a String or a ByteString, like numberSegment_.
         */
        private Object provinceName_;
        /**
         * <pre>
         *省份名称
         * </pre>
         */
        public boolean hasProvinceName() {
            // Bit 0x2 belongs to field 2.
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <pre>
         *省份名称
         * </pre>
         */
        public String getProvinceName() {
            // Decodes lazily and caches the String only for valid UTF-8, the same rule as
            // getNumberSegment.
            Object ref = provinceName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    provinceName_ = s;
                }
                return s;
            }
        }
        /**
         * <pre>
         *省份名称
         * </pre>
         */
        public ByteString
        getProvinceNameBytes() {
            // Encodes a String value once and caches the resulting ByteString for size and write
            // calls.
            Object ref = provinceName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                provinceName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int CITY_NAME_FIELD_NUMBER = 3;
        /**
         * Holds a String or a ByteString, like numberSegment_.
         */
        private Object cityName_;
        /**
         * <pre>
         *地市名称
         * </pre>
         */
        public boolean hasCityName() {
            // Bit 0x4 belongs to field 3.
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <pre>
         *地市名称
         * </pre>
         */
        public String getCityName() {
            // Decodes lazily and caches the String only for valid UTF-8, the same rule as
            // getNumberSegment.
            Object ref = cityName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    cityName_ = s;
                }
                return s;
            }
        }
        /**
         * <pre>
         *地市名称
         * </pre>
         */
        public ByteString
        getCityNameBytes() {
            // Encodes a String value once and caches the ByteString.
            Object ref = cityName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                cityName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Gives every field "" without touching bitField0_, so these defaults still count as
         * absent to the has methods and to writeTo.
         */
        private void initFields() {
            numberSegment_ = "";
            provinceName_ = "";
            cityName_ = "";
        }
        /**
         * Cache for isInitialized: -1 means not yet computed, 1 means true.
         */
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            // The message has no required fields, so the check always passes and 1 is cached on
            // the first call.
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Computes and caches the size up front; writing the fields below does not read it.
            getSerializedSize();
            // Only present fields are written, in field-number order. For example, a number
            // segment "abc" is written as the tag byte 10, the length byte 3, then the three
            // bytes.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getNumberSegmentBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getProvinceNameBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getCityNameBytes());
            }
        }

        /**
         * -1 means the size is not computed yet. The cached value stays valid because a built
         * message's fields no longer change.
         */
        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Sums the encoded size of each present field. For example, "abc", "de" and "" give 5
            // + 4 + 2 = 11, since each field costs one tag byte, one length byte and its bytes.
            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getNumberSegmentBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getProvinceNameBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBytesSize(3, getCityNameBytes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Fixed serial version for Java serialization.
         */
        private static final long serialVersionUID = 0L;
        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            // Defers to the superclass for the object that Java serialization writes in place of
            // this one.
            return super.writeReplace();
        }

        /**
         * Parses the whole ByteString as one message and throws InvalidProtocolBufferException on
         * malformed input.
         */
        public static TpnoolData parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static TpnoolData parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Same as the ByteString form, for a byte array.
         */
        public static TpnoolData parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static TpnoolData parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Reads the stream to its end as a single message; read failures surface as IOException.
         */
        public static TpnoolData parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }
        public static TpnoolData parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can be read one after another from one stream.
         */
        public static TpnoolData parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static TpnoolData parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        /**
         * Reads from an existing CodedInputStream, so the caller controls its limits and position.
         */
        public static TpnoolData parseFrom(CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }
        public static TpnoolData parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Each call returns a new empty builder.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(TpnoolData prototype) {
            // Copies only the fields present in the prototype into the new builder.
            return newBuilder().mergeFrom(prototype);
        }
        /**
         * Returns a builder seeded with this message's present fields; changing it leaves this
         * message untouched.
         */
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Mutable counterpart of TpnoolData, with the same String or ByteString storage and
         * presence bits. build and buildPartial copy values into a new message, so the builder can
         * be changed and reused afterwards without affecting messages already built.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        TpnoolData, Builder>
                implements TpnoolDataOrBuilder {
            // Construct using TpnoolData.newBuilder()
            private Builder() {
                // Calls an empty hook, because string fields have no nested builders to create.
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }
            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                // Clears the superclass state, then resets each field to "" and clears its
                // presence bit.
                super.clear();
                numberSegment_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                provinceName_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                cityName_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            public Builder clone() {
                // Snapshots the current state with buildPartial and merges it into a new builder.
                // Only present fields carry over, which matches this builder because cleared
                // fields hold "".
                return create().mergeFrom(buildPartial());
            }

            public TpnoolData getDefaultInstanceForType() {
                return TpnoolData.getDefaultInstance();
            }

            public TpnoolData build() {
                // Never throws here: TpnoolData.isInitialized always returns true, since there are
                // no required fields.
                TpnoolData result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public TpnoolData buildPartial() {
                // Values are copied whether or not their bit is set, and bits are copied only
                // where set. Strings and ByteStrings are immutable, so sharing them with the
                // builder cannot leak later changes.
                TpnoolData result = new TpnoolData(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.numberSegment_ = numberSegment_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.provinceName_ = provinceName_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.cityName_ = cityName_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            public Builder mergeFrom(TpnoolData other) {
                // Identity check only; an empty message that is a different object falls through
                // to the field checks and merges nothing.
                if (other == TpnoolData.getDefaultInstance()) return this;
                // A field present in other overwrites this builder's value; absent fields leave it
                // alone. For example, a builder with province "A" merged with a message holding
                // only city "B" ends with both.
                if (other.hasNumberSegment()) {
                    bitField0_ |= 0x00000001;
                    numberSegment_ = other.numberSegment_;

                }
                if (other.hasProvinceName()) {
                    bitField0_ |= 0x00000002;
                    provinceName_ = other.provinceName_;

                }
                if (other.hasCityName()) {
                    bitField0_ |= 0x00000004;
                    cityName_ = other.cityName_;

                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // The stream is parsed into a separate message first, so its present fields
                // overwrite the builder's current ones through mergeFrom.
                TpnoolData parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the partly read message is taken from the exception so its
                    // fields are not lost.
                    parsedMessage = (TpnoolData) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    // Runs before the exception propagates, so the builder keeps every field read
                    // up to the failure.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Presence bits for the builder, with the same layout as the message's bitField0_.
             */
            private int bitField0_;

            /**
             * Starts as "" with its bit clear, matching the default instance.
             */
            private Object numberSegment_ = "";
            public boolean hasNumberSegment() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            public String getNumberSegment() {
                Object ref = numberSegment_;
                // Unlike the message getter, this caches the decoded String whether or not the
                // bytes are valid UTF-8, so after this call the stored value is the decoded text.
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    numberSegment_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            public ByteString
            getNumberSegmentBytes() {
                Object ref = numberSegment_;
                // Encodes a String once and caches the ByteString, replacing the String form.
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    numberSegment_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            public Builder setNumberSegment(
                    String value) {
                // Null is rejected before any state changes, so the builder stays as it was.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                numberSegment_ = value;

                return this;
            }
            public Builder clearNumberSegment() {
                // Clears the bit and restores the default instance's value, which is "".
                bitField0_ = (bitField0_ & ~0x00000001);
                numberSegment_ = getDefaultInstance().getNumberSegment();

                return this;
            }
            public Builder setNumberSegmentBytes(
                    ByteString value) {
                // The bytes are stored as given, with no UTF-8 check.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                numberSegment_ = value;

                return this;
            }

            /**
             * Starts as "" with its bit clear.
             */
            private Object provinceName_ = "";
            /**
             * <pre>
             *省份名称
             * </pre>
             */
            public boolean hasProvinceName() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            /**
             * <pre>
             *省份名称
             * </pre>
             */
            public String getProvinceName() {
                Object ref = provinceName_;
                // Caches the decoded String regardless of UTF-8 validity, as getNumberSegment on
                // the builder does.
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    provinceName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <pre>
             *省份名称
             * </pre>
             */
            public ByteString
            getProvinceNameBytes() {
                Object ref = provinceName_;
                // Encodes a String once and caches the ByteString.
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    provinceName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <pre>
             *省份名称
             * </pre>
             */
            public Builder setProvinceName(
                    String value) {
                // Null is rejected before the bit or the value changes.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                provinceName_ = value;

                return this;
            }
            /**
             * <pre>
             *省份名称
             * </pre>
             */
            public Builder clearProvinceName() {
                bitField0_ = (bitField0_ & ~0x00000002);
                // Restores "" from the default instance after clearing bit 0x2.
                provinceName_ = getDefaultInstance().getProvinceName();

                return this;
            }
            /**
             * <pre>
             *省份名称
             * </pre>
             */
            public Builder setProvinceNameBytes(
                    ByteString value) {
                // Stores the bytes with no UTF-8 check.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                provinceName_ = value;

                return this;
            }

            /**
             * Starts as "" with its bit clear.
             */
            private Object cityName_ = "";
            /**
             * <pre>
             *地市名称
             * </pre>
             */
            public boolean hasCityName() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            /**
             * <pre>
             *地市名称
             * </pre>
             */
            public String getCityName() {
                Object ref = cityName_;
                // Caches the decoded String regardless of UTF-8 validity.
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    cityName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <pre>
             *地市名称
             * </pre>
             */
            public ByteString
            getCityNameBytes() {
                Object ref = cityName_;
                // Encodes a String once and caches the ByteString.
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    cityName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <pre>
             *地市名称
             * </pre>
             */
            public Builder setCityName(
                    String value) {
                // Null is rejected before the bit or the value changes.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                cityName_ = value;

                return this;
            }
            /**
             * <pre>
             *地市名称
             * </pre>
             */
            public Builder clearCityName() {
                bitField0_ = (bitField0_ & ~0x00000004);
                // Restores "" from the default instance after clearing bit 0x4.
                cityName_ = getDefaultInstance().getCityName();

                return this;
            }
            /**
             * <pre>
             *地市名称
             * </pre>
             */
            public Builder setCityNameBytes(
                    ByteString value) {
                // Stores the bytes with no UTF-8 check.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                cityName_ = value;

                return this;
            }
        }

        static {
            // Static initializers run in textual order, so this block runs after PARSER is
            // assigned. The noInit constructor leaves fields null, and initFields then sets them
            // to "".
            defaultInstance = new TpnoolData(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Immutable response holding an optional version and two ordered, read-only lists of
     * TpnoolData. Only the version has a presence bit; an empty list stands for an absent repeated
     * field.
     */
    public static final class GetTpnoolResponse extends
            GeneratedMessageLite
            implements GetTpnoolResponseOrBuilder {
        // Use GetTpnoolResponse.newBuilder() to construct.
        private GetTpnoolResponse(GeneratedMessageLite.Builder builder) {
            // Fields are filled right after this call by Builder.buildPartial.
            super(builder);

        }
        /**
         * Used only by the static block that builds the default instance.
         */
        private GetTpnoolResponse(boolean noInit) {}

        /**
         * Shared empty response assigned in the static block at the end of the class.
         */
        private static final GetTpnoolResponse defaultInstance;
        public static GetTpnoolResponse getDefaultInstance() {
            return defaultInstance;
        }

        public GetTpnoolResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Parses one response. Each occurrence of field 2 or 3 appends one nested TpnoolData, so
         * the order of entries in the input is kept.
         */
        private GetTpnoolResponse(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Starts from version 0 and two shared empty lists, so a response with no entries
            // still has non-null lists.
            initFields();
            // Local flags, at the bit positions of fields 2 and 3, marking which lists this parse
            // has replaced with its own ArrayList.
            int mutable_bitField0_ = 0;
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // 8 = (1 << 3) | 0, field 1 with the varint wire type; a repeated
                        // occurrence overwrites the earlier value.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            tpnoolVer_ = input.readInt32();
                            break;
                        }
                        case 18: {
                            // The shared empty list cannot be added to, so the first entry swaps
                            // in a fresh ArrayList and sets the flag so later entries reuse it.
                            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                                mobileTpnoolData_ = new ArrayList<TpnoolData>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            // Reads one length-delimited nested message with TpnoolData's parser
                            // and appends it.
                            mobileTpnoolData_.add(input.readMessage(TpnoolData.PARSER, extensionRegistry));
                            break;
                        }
                        case 26: {
                            // Same first-use swap for the second list, flagged with bit 0x4.
                            if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                                telTpnoolData_ = new ArrayList<TpnoolData>();
                                mutable_bitField0_ |= 0x00000004;
                            }
                            telTpnoolData_.add(input.readMessage(TpnoolData.PARSER, extensionRegistry));
                            break;
                        }
                        default: {
                            // Unknown fields are skipped, and an end-group tag stops parsing.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial response carries the entries read so far to the caller.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Wraps each list filled by this parse so the getters hand out read-only lists.
                // This also runs after a failure, so a partial message is frozen too.
                if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                    mobileTpnoolData_ = Collections.unmodifiableList(mobileTpnoolData_);
                }
                if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                    telTpnoolData_ = Collections.unmodifiableList(telTpnoolData_);
                }
                makeExtensionsImmutable();
            }
        }

        /**
         * All static parse methods route through this parser.
         */
        public static Parser<GetTpnoolResponse> PARSER =
                new AbstractParser<GetTpnoolResponse>() {
            public GetTpnoolResponse parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new GetTpnoolResponse(input, extensionRegistry);
            }
        };

        @Override
        public Parser<GetTpnoolResponse> getParserForType() {
            return PARSER;
        }

        /**
         * Only bit 0x1, the version, is used in the message; the lists have no presence bits.
         */
        private int bitField0_;
        public static final int TPNOOL_VER_FIELD_NUMBER = 1;
        private int tpnoolVer_;
        /**
         * Tells an explicit 0 apart from an absent version, since getTpnoolVer returns 0 in both
         * cases.
         */
        public boolean hasTpnoolVer() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public int getTpnoolVer() {
            return tpnoolVer_;
        }

        public static final int MOBILE_TPNOOL_DATA_FIELD_NUMBER = 2;
        /**
         * Always non-null: either the shared empty list or a read-only list.
         */
        private List<TpnoolData> mobileTpnoolData_;
        public List<TpnoolData> getMobileTpnoolDataList() {
            // Returns the stored read-only list without copying.
            return mobileTpnoolData_;
        }
        public List<? extends TpnoolDataOrBuilder>
        getMobileTpnoolDataOrBuilderList() {
            return mobileTpnoolData_;
        }
        public int getMobileTpnoolDataCount() {
            // Returns 0 when field 2 never appeared.
            return mobileTpnoolData_.size();
        }
        public TpnoolData getMobileTpnoolData(int index) {
            // Throws IndexOutOfBoundsException for an index outside 0 to count - 1.
            return mobileTpnoolData_.get(index);
        }
        public TpnoolDataOrBuilder getMobileTpnoolDataOrBuilder(
                int index) {
            return mobileTpnoolData_.get(index);
        }

        public static final int TEL_TPNOOL_DATA_FIELD_NUMBER = 3;
        /**
         * Always non-null: either the shared empty list or a read-only list.
         */
        private List<TpnoolData> telTpnoolData_;
        public List<TpnoolData> getTelTpnoolDataList() {
            // Returns the stored read-only list without copying.
            return telTpnoolData_;
        }
        public List<? extends TpnoolDataOrBuilder>
        getTelTpnoolDataOrBuilderList() {
            return telTpnoolData_;
        }
        public int getTelTpnoolDataCount() {
            // Returns 0 when field 3 never appeared.
            return telTpnoolData_.size();
        }
        public TpnoolData getTelTpnoolData(int index) {
            // Throws IndexOutOfBoundsException for an index outside 0 to count - 1.
            return telTpnoolData_.get(index);
        }
        public TpnoolDataOrBuilder getTelTpnoolDataOrBuilder(
                int index) {
            return telTpnoolData_.get(index);
        }

        /**
         * Sets version 0 and the shared empty lists, without touching bitField0_.
         */
        private void initFields() {
            tpnoolVer_ = 0;
            mobileTpnoolData_ = Collections.emptyList();
            telTpnoolData_ = Collections.emptyList();
        }
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            // There are no required fields here, and the nested TpnoolData messages are not
            // checked here either, so the result is always true.
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Sizing first caches each nested entry's size, so the length prefixes written by
            // writeMessage below reuse those values instead of recomputing them.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Written only when present: tag byte 8, then the value as a varint.
                output.writeInt32(1, tpnoolVer_);
            }
            // Each entry becomes its own field-2 record in list order; an empty list writes
            // nothing.
            for (int i = 0; i < mobileTpnoolData_.size(); i++) {
                output.writeMessage(2, mobileTpnoolData_.get(i));
            }
            // Entries of the second list follow as field-3 records, after all field-2 records.
            for (int i = 0; i < telTpnoolData_.size(); i++) {
                output.writeMessage(3, telTpnoolData_.get(i));
            }
        }

        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // The cache stays valid because the message and its nested entries do not change after
            // build.
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // One tag byte plus the varint value. For example, version 300 takes 1 + 2 = 3
                // bytes, and any negative value takes 1 + 10 = 11.
                size += CodedOutputStream
                        .computeInt32Size(1, tpnoolVer_);
            }
            for (int i = 0; i < mobileTpnoolData_.size(); i++) {
                // One tag byte, a varint length, and the nested size. For example, a 5-byte
                // TpnoolData entry adds 1 + 1 + 5 = 7.
                size += CodedOutputStream
                        .computeMessageSize(2, mobileTpnoolData_.get(i));
            }
            for (int i = 0; i < telTpnoolData_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(3, telTpnoolData_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Fixed serial version for Java serialization.
         */
        private static final long serialVersionUID = 0L;
        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            // Defers to the superclass for the object that Java serialization writes in place of
            // this one.
            return super.writeReplace();
        }

        public static GetTpnoolResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Parses the whole ByteString as one response.
            return PARSER.parseFrom(data);
        }
        public static GetTpnoolResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static GetTpnoolResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static GetTpnoolResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static GetTpnoolResponse parseFrom(InputStream input)
                throws IOException {
            // Reads the stream to its end as a single response.
            return PARSER.parseFrom(input);
        }
        public static GetTpnoolResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        public static GetTpnoolResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix, then exactly that many bytes, so several responses can
            // be read in sequence from one stream.
            return PARSER.parseDelimitedFrom(input);
        }
        public static GetTpnoolResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        public static GetTpnoolResponse parseFrom(CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }
        public static GetTpnoolResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Each call returns a new empty builder.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(GetTpnoolResponse prototype) {
            // The new builder adopts the prototype's non-empty lists without copying them, and
            // copies them only when first changed.
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Mutable counterpart of GetTpnoolResponse. Bit 0x1 marks the version as present, while
         * bits 0x2 and 0x4 mean that the list is a private ArrayList this builder may change in
         * place. Any mutation first goes through an ensure method that copies a list it does not
         * own.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        GetTpnoolResponse, Builder>
                implements GetTpnoolResponseOrBuilder {
            // Construct using GetTpnoolResponse.newBuilder()
            private Builder() {
                // Calls an empty hook; the lists hold built messages, not nested builders.
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }
            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                // Resets the version and both lists. Clearing the list bits means the builder no
                // longer owns a list, so any list already handed to a built message is left alone.
                super.clear();
                tpnoolVer_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                mobileTpnoolData_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
                telTpnoolData_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            public Builder clone() {
                // buildPartial hands lists over read-only, and mergeFrom then adopts them; the
                // copy happens when either builder next changes a list.
                return create().mergeFrom(buildPartial());
            }

            public GetTpnoolResponse getDefaultInstanceForType() {
                return GetTpnoolResponse.getDefaultInstance();
            }

            public GetTpnoolResponse build() {
                // Never throws here, because isInitialized is always true.
                GetTpnoolResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public GetTpnoolResponse buildPartial() {
                // The version and its bit are copied over, and the lists are shared with the new
                // message rather than copied.
                GetTpnoolResponse result = new GetTpnoolResponse(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.tpnoolVer_ = tpnoolVer_;
                // Wraps an owned list read-only and clears its bit, so the message and builder
                // share one list. The next builder change then copies it first, and the built
                // message never sees later edits.
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    mobileTpnoolData_ = Collections.unmodifiableList(mobileTpnoolData_);
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                result.mobileTpnoolData_ = mobileTpnoolData_;
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    telTpnoolData_ = Collections.unmodifiableList(telTpnoolData_);
                    bitField0_ = (bitField0_ & ~0x00000004);
                }
                result.telTpnoolData_ = telTpnoolData_;
                // Only the version's presence bit is carried into the message.
                result.bitField0_ = to_bitField0_;
                return result;
            }

            public Builder mergeFrom(GetTpnoolResponse other) {
                if (other == GetTpnoolResponse.getDefaultInstance()) return this;
                if (other.hasTpnoolVer()) {
                    // Uses the setter, so the version's bit gets set as well.
                    setTpnoolVer(other.getTpnoolVer());
                }
                if (!other.mobileTpnoolData_.isEmpty()) {
                    // An empty builder list simply adopts other's read-only list. Its bit is
                    // cleared so the first later change copies the list instead of writing into
                    // other's.
                    if (mobileTpnoolData_.isEmpty()) {
                        mobileTpnoolData_ = other.mobileTpnoolData_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        // Otherwise the list is copied if it is not owned, and other's entries are
                        // appended after the existing ones. For example, 2 existing entries plus 3
                        // from other give 5, in that order.
                        ensureMobileTpnoolDataIsMutable();
                        mobileTpnoolData_.addAll(other.mobileTpnoolData_);
                    }

                }
                if (!other.telTpnoolData_.isEmpty()) {
                    // The same adopt-or-append rule applies to the second list.
                    if (telTpnoolData_.isEmpty()) {
                        telTpnoolData_ = other.telTpnoolData_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                    } else {
                        ensureTelTpnoolDataIsMutable();
                        telTpnoolData_.addAll(other.telTpnoolData_);
                    }

                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                GetTpnoolResponse parsedMessage = null;
                try {
                    // Entries read from the stream are appended to the builder's lists, not
                    // substituted for them, because the merge goes through mergeFrom.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the partly read response is taken from the exception.
                    parsedMessage = (GetTpnoolResponse) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    // Merges what was read before the exception propagates.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Bit 0x1 marks the version as present; bits 0x2 and 0x4 mark owned lists.
             */
            private int bitField0_;

            private int tpnoolVer_ ;
            public boolean hasTpnoolVer() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            public int getTpnoolVer() {
                return tpnoolVer_;
            }
            public Builder setTpnoolVer(int value) {
                // Any int value, including 0, counts as present once set.
                bitField0_ |= 0x00000001;
                tpnoolVer_ = value;

                return this;
            }
            public Builder clearTpnoolVer() {
                // Clears the bit and puts the value back to 0.
                bitField0_ = (bitField0_ & ~0x00000001);
                tpnoolVer_ = 0;

                return this;
            }

            /**
             * Starts as the shared empty list with bit 0x2 clear, so the first change allocates a
             * private copy.
             */
            private List<TpnoolData> mobileTpnoolData_ =
                    Collections.emptyList();
            private void ensureMobileTpnoolDataIsMutable() {
                // Copies the current entries into a new ArrayList only when the list is not yet
                // owned; later calls do nothing while the bit stays set.
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    mobileTpnoolData_ = new ArrayList<TpnoolData>(mobileTpnoolData_);
                    bitField0_ |= 0x00000002;
                }
            }
            public List<TpnoolData> getMobileTpnoolDataList() {
                // Returns a read-only view; the list can only be changed through the builder's
                // methods.
                return Collections.unmodifiableList(mobileTpnoolData_);
            }
            public int getMobileTpnoolDataCount() {
                return mobileTpnoolData_.size();
            }
            public TpnoolData getMobileTpnoolData(int index) {
                // Throws IndexOutOfBoundsException for an index outside 0 to count - 1.
                return mobileTpnoolData_.get(index);
            }
            public Builder setMobileTpnoolData(
                    int index, TpnoolData value) {
                // Null is rejected before the list is copied or changed.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMobileTpnoolDataIsMutable();
                mobileTpnoolData_.set(index, value);

                return this;
            }
            public Builder setMobileTpnoolData(
                    int index, TpnoolData.Builder builderForValue) {
                // The given builder is built right away, so later changes to it do not reach the
                // stored entry.
                ensureMobileTpnoolDataIsMutable();
                mobileTpnoolData_.set(index, builderForValue.build());

                return this;
            }
            /**
             * Appends at the end after rejecting null.
             */
            public Builder addMobileTpnoolData(TpnoolData value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMobileTpnoolDataIsMutable();
                mobileTpnoolData_.add(value);

                return this;
            }
            public Builder addMobileTpnoolData(
                    int index, TpnoolData value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Inserts at an index from 0 to count, shifting later entries up by one.
                ensureMobileTpnoolDataIsMutable();
                mobileTpnoolData_.add(index, value);

                return this;
            }
            public Builder addMobileTpnoolData(
                    TpnoolData.Builder builderForValue) {
                ensureMobileTpnoolDataIsMutable();
                // Builds the given builder now and appends the result.
                mobileTpnoolData_.add(builderForValue.build());

                return this;
            }
            public Builder addMobileTpnoolData(
                    int index, TpnoolData.Builder builderForValue) {
                ensureMobileTpnoolDataIsMutable();
                // Builds now and inserts at the index, shifting later entries.
                mobileTpnoolData_.add(index, builderForValue.build());

                return this;
            }
            public Builder addAllMobileTpnoolData(
                    Iterable<? extends TpnoolData> values) {
                // Appends the values in iteration order after making sure the builder owns the
                // list.
                ensureMobileTpnoolDataIsMutable();
                GeneratedMessageLite.Builder.addAll(
                        values, mobileTpnoolData_);

                return this;
            }
            public Builder clearMobileTpnoolData() {
                // Replaces the list reference instead of clearing it in place, since the old list
                // may be shared with a built message.
                mobileTpnoolData_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);

                return this;
            }
            public Builder removeMobileTpnoolData(int index) {
                // Removes the entry at the index and shifts later entries down by one.
                ensureMobileTpnoolDataIsMutable();
                mobileTpnoolData_.remove(index);

                return this;
            }

            /**
             * Starts as the shared empty list with bit 0x4 clear.
             */
            private List<TpnoolData> telTpnoolData_ =
                    Collections.emptyList();
            private void ensureTelTpnoolDataIsMutable() {
                // Copies into a new ArrayList only when the list is not yet owned.
                if (!((bitField0_ & 0x00000004) == 0x00000004)) {
                    telTpnoolData_ = new ArrayList<TpnoolData>(telTpnoolData_);
                    bitField0_ |= 0x00000004;
                }
            }
            public List<TpnoolData> getTelTpnoolDataList() {
                // Returns a read-only view; changes go through the builder's methods.
                return Collections.unmodifiableList(telTpnoolData_);
            }
            public int getTelTpnoolDataCount() {
                return telTpnoolData_.size();
            }
            public TpnoolData getTelTpnoolData(int index) {
                // Throws IndexOutOfBoundsException for an index outside 0 to count - 1.
                return telTpnoolData_.get(index);
            }
            public Builder setTelTpnoolData(
                    int index, TpnoolData value) {
                // Null is rejected before the list is copied or changed.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTelTpnoolDataIsMutable();
                telTpnoolData_.set(index, value);

                return this;
            }
            public Builder setTelTpnoolData(
                    int index, TpnoolData.Builder builderForValue) {
                // Builds the given builder right away and stores the result at the index.
                ensureTelTpnoolDataIsMutable();
                telTpnoolData_.set(index, builderForValue.build());

                return this;
            }
            /**
             * Appends at the end after rejecting null.
             */
            public Builder addTelTpnoolData(TpnoolData value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTelTpnoolDataIsMutable();
                telTpnoolData_.add(value);

                return this;
            }
            public Builder addTelTpnoolData(
                    int index, TpnoolData value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Inserts at an index from 0 to count, shifting later entries.
                ensureTelTpnoolDataIsMutable();
                telTpnoolData_.add(index, value);

                return this;
            }
            public Builder addTelTpnoolData(
                    TpnoolData.Builder builderForValue) {
                ensureTelTpnoolDataIsMutable();
                // Builds the given builder now and appends the result.
                telTpnoolData_.add(builderForValue.build());

                return this;
            }
            public Builder addTelTpnoolData(
                    int index, TpnoolData.Builder builderForValue) {
                ensureTelTpnoolDataIsMutable();
                telTpnoolData_.add(index, builderForValue.build());

                return this;
            }
            public Builder addAllTelTpnoolData(
                    Iterable<? extends TpnoolData> values) {
                // Appends the values in iteration order.
                ensureTelTpnoolDataIsMutable();
                GeneratedMessageLite.Builder.addAll(
                        values, telTpnoolData_);

                return this;
            }
            public Builder clearTelTpnoolData() {
                // Replaces the list reference, leaving any list shared with a built message
                // untouched.
                telTpnoolData_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);

                return this;
            }
            public Builder removeTelTpnoolData(int index) {
                // Removes the entry at the index and shifts later entries down.
                ensureTelTpnoolDataIsMutable();
                telTpnoolData_.remove(index);

                return this;
            }
        }

        static {
            // Runs after PARSER is assigned. The default instance gets version 0, empty lists and
            // no presence bits.
            defaultInstance = new GetTpnoolResponse(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only view of TpnoolData, implemented by both the message and its Builder, so code that
     * only reads can accept either one.
     */
    public interface TpnoolDataOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasNumberSegment();
        String getNumberSegment();
        ByteString
        getNumberSegmentBytes();

        /**
         * <pre>
         *省份名称
         * </pre>
         */
        boolean hasProvinceName();
        /**
         * <pre>
         *省份名称
         * </pre>
         */
        String getProvinceName();
        /**
         * <pre>
         *省份名称
         * </pre>
         */
        ByteString
        getProvinceNameBytes();

        /**
         * <pre>
         *地市名称
         * </pre>
         */
        boolean hasCityName();
        /**
         * <pre>
         *地市名称
         * </pre>
         */
        String getCityName();
        /**
         * <pre>
         *地市名称
         * </pre>
         */
        ByteString
        getCityNameBytes();
    }
    /**
     * Read-only view of GetTpnoolResponse, implemented by both the message and its Builder. The
     * list getters return read-only lists in both implementations.
     */
    public interface GetTpnoolResponseOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasTpnoolVer();
        int getTpnoolVer();

        List<TpnoolData>
        getMobileTpnoolDataList();
        TpnoolData getMobileTpnoolData(int index);
        int getMobileTpnoolDataCount();

        List<TpnoolData>
        getTelTpnoolDataList();
        TpnoolData getTelTpnoolData(int index);
        int getTelTpnoolDataCount();
    }
}
