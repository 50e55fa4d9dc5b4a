/*
 * Defines the wire messages for a portrait upload exchange. The request carries two lists of
 * UploadPortraitData entries and one optional PortraitData. The response carries a list of
 * PortraitSummary entries, a list of PortraitCardSummary entries and one optional int32. Each
 * message class reads itself in a private constructor that its static PARSER calls, writes its
 * fields in ascending field-number order, and caches its encoded size and its initialization
 * check. Each nested Builder gathers values, tracks presence and list ownership in a bit mask, and
 * hands its lists to the built message, copying them only if it is edited again later.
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

import dalvavex.proto.BaseTypeProto.PortraitData;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder with a private constructor, so it is never instantiated; it only groups the message
 * classes and their read-only interfaces under one name.
 */
public final class UploadPortraitProto {
    private UploadPortraitProto() {
    }

    /**
     * None of these messages declares extensions, so there is nothing to add. A registry a caller
     * passes to a parse method is still forwarded unchanged into each nested readMessage call.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Read-only view implemented by both UploadPortraitResponse and its Builder. Code that only
     * reads the summaries can accept either a finished message or one still being filled.
     */
    public interface UploadPortraitResponseOrBuilder
            extends MessageLiteOrBuilder {

        /**
         * repeated PortraitSummary portrait_summary = 2;
         */
        List<PortraitSummary> getPortraitSummaryList();

        /**
         * repeated PortraitSummary portrait_summary = 2;
         */
        PortraitSummary getPortraitSummary(int index);

        /**
         * repeated PortraitSummary portrait_summary = 2;
         */
        int getPortraitSummaryCount();

        // optional int32 business_card_portrait_version = 3;
        /**
         * <code>optional int32 business_card_portrait_version = 3;</code>
         */
        boolean hasBusinessCardPortraitVersion();

        /**
         * <code>optional int32 business_card_portrait_version = 3;</code>
         */
        int getBusinessCardPortraitVersion();

        // repeated PortraitCardSummary business_card_portrait_version_summary = 4;
        /**
         * <code>repeated PortraitCardSummary business_card_portrait_version_summary = 4;</code>
         */
        List<PortraitCardSummary> getBusinessCardPortraitVersionSummaryList();

        /**
         * <code>repeated PortraitCardSummary business_card_portrait_version_summary = 4;</code>
         */
        PortraitCardSummary getBusinessCardPortraitVersionSummary(int index);

        /**
         * <code>repeated PortraitCardSummary business_card_portrait_version_summary = 4;</code>
         */
        int getBusinessCardPortraitVersionSummaryCount();
    }

    /**
     * Read-only view implemented by both UploadPortraitRequest and its Builder. A reader of the
     * portrait lists then works the same on a parsed request and on one under construction.
     */
    public interface UploadPortraitRequestOrBuilder
            extends MessageLiteOrBuilder {

        /**
         * repeated UploadPortraitData portrait = 1;
         */
        List<UploadPortraitData> getPortraitList();

        /**
         * repeated UploadPortraitData portrait = 1;
         */
        UploadPortraitData getPortrait(int index);

        /**
         * repeated UploadPortraitData portrait = 1;
         */
        int getPortraitCount();

        // optional PortraitData business_card_portrait = 2;
        /**
         * <code>optional PortraitData business_card_portrait = 2;</code>
         */
        boolean hasBusinessCardPortrait();

        /**
         * <code>optional PortraitData business_card_portrait = 2;</code>
         */
        PortraitData getBusinessCardPortrait();

        // repeated UploadPortraitData business_card_portraits = 3;
        /**
         * <code>repeated UploadPortraitData business_card_portraits = 3;</code>
         */
        List<UploadPortraitData> getBusinessCardPortraitsList();

        /**
         * <code>repeated UploadPortraitData business_card_portraits = 3;</code>
         */
        UploadPortraitData getBusinessCardPortraits(int index);

        /**
         * <code>repeated UploadPortraitData business_card_portraits = 3;</code>
         */
        int getBusinessCardPortraitsCount();
    }

    /**
     * Read access shared by PortraitSummary and its Builder. Each getter has a matching has
     * method, so a stored 0 can be told apart from a field never set.
     */
    public interface PortraitSummaryOrBuilder
            extends MessageLiteOrBuilder {

        // optional int32 sid = 1;
        /**
         * <code>optional int32 sid = 1;</code>
         */
        boolean hasSid();

        /**
         * <code>optional int32 sid = 1;</code>
         */
        int getSid();

        // optional int32 portrait_version = 2;
        /**
         * <code>optional int32 portrait_version = 2;</code>
         */
        boolean hasPortraitVersion();

        /**
         * <code>optional int32 portrait_version = 2;</code>
         */
        int getPortraitVersion();
    }

    /**
     * Read access shared by PortraitCardSummary and its Builder, with the same has/get pairing for
     * both int32 fields.
     */
    public interface PortraitCardSummaryOrBuilder
            extends MessageLiteOrBuilder {

        // optional int32 portrait_sid = 1;
        /**
         * <code>optional int32 portrait_sid = 1;</code>
         */
        boolean hasPortraitSid();

        /**
         * <code>optional int32 portrait_sid = 1;</code>
         */
        int getPortraitSid();

        // optional int32 portrait_version = 2;
        /**
         * <code>optional int32 portrait_version = 2;</code>
         */
        boolean hasPortraitVersion();

        /**
         * <code>optional int32 portrait_version = 2;</code>
         */
        int getPortraitVersion();
    }

    /**
     * Read access shared by UploadPortraitData and its Builder. It covers one nested PortraitData,
     * one int32 and one int64, each paired with a presence check.
     */
    public interface UploadPortraitDataOrBuilder
            extends MessageLiteOrBuilder {

        // optional PortraitData portrait_data = 1;
        /**
         * <code>optional PortraitData portrait_data = 1;</code>
         */
        boolean hasPortraitData();

        /**
         * <code>optional PortraitData portrait_data = 1;</code>
         */
        PortraitData getPortraitData();

        // optional int32 portrait_sid = 2;
        /**
         * <code>optional int32 portrait_sid = 2;</code>
         */
        boolean hasPortraitSid();

        /**
         * <code>optional int32 portrait_sid = 2;</code>
         */
        int getPortraitSid();

        // optional int64 timestamp = 3;
        /**
         * <code>optional int64 timestamp = 3;</code>
         */
        boolean hasTimestamp();

        /**
         * <code>optional int64 timestamp = 3;</code>
         */
        long getTimestamp();
    }

    /**
     * Immutable reply message. Fields 2 and 4 are lists of nested summaries and field 3 is a
     * single int32. Field 3's presence is kept apart from its value, so
     * hasBusinessCardPortraitVersion can tell an explicit 0 from an absent field.
     */
    public static final class UploadPortraitResponse extends GeneratedMessageLite
            implements UploadPortraitResponseOrBuilder {
        // Use UploadPortraitResponse.newBuilder() to construct.
        private UploadPortraitResponse(Builder builder) {
            // Leaves every field unset; Builder.buildPartial assigns the lists, the int and the
            // presence mask right after this constructor returns.
            super(builder);
        }

        /**
         * Used only for the default instance. It skips field setup, so the list fields stay null
         * until the static block at the end of the class calls initFields.
         */
        private UploadPortraitResponse(boolean noInit) {
        }

        /**
         * Shared empty message returned by both default-instance getters. Builder.mergeFrom
         * compares against it by identity, so merging the empty message costs nothing.
         */
        private static final UploadPortraitResponse defaultInstance;

        public static UploadPortraitResponse getDefaultInstance() {
            return defaultInstance;
        }

        public UploadPortraitResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Reads tags until the input ends or an end-group tag appears, storing each field as it
         * arrives. Wire order does not matter, and list entries are appended in the order they are
         * read.
         */
        private UploadPortraitResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            // Local ownership flags for lists allocated during this parse: 0x1 for
            // portrait_summary and 0x4 for the card summary list. They decide which lists get
            // wrapped read-only at the end. Bit 0x2 is not used here because field 3 is a scalar.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // Each tag packs the field number and wire type as (field << 3) | type. Field
                    // 2 with the length-delimited type 2 gives 16 + 2 = 18, and field 3 with the
                    // varint type 0 gives 24.
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 once the input or the current nested limit is used up,
                        // which ends this message normally.
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Tags for fields this class does not know go to the base class. A
                            // false return marks an end-group tag, which also ends this message.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 18: {
                            // The list starts as the shared empty list from initFields, which
                            // rejects additions, so the first field-2 entry swaps in a fresh
                            // ArrayList and records that with bit 0x1.
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                portraitSummary_ = new ArrayList<PortraitSummary>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // Each field-2 record adds one entry. readMessage reads the varint
                            // length prefix, limits the input to that many bytes and parses them
                            // with the PortraitSummary parser.
                            portraitSummary_.add(
                                    input.readMessage(PortraitSummary.PARSER, extensionRegistry));
                            break;
                        }
                        case 24: {
                            // Message bit 0x1 marks field 3 as present. If field 3 appears twice,
                            // the second readInt32 overwrites the first, so the last value on the
                            // wire wins.
                            bitField0_ |= 0x00000001;
                            businessCardPortraitVersion_ = input.readInt32();
                            break;
                        }
                        case 34: {
                            // Same lazy allocation as for field 2, tracked by bit 0x4. Tag 34 is
                            // field 4 with the length-delimited type: 4 << 3 = 32, plus 2.
                            if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                                businessCardPortraitVersionSummary_ =
                                        new ArrayList<PortraitCardSummary>();
                                mutable_bitField0_ |= 0x00000004;
                            }
                            businessCardPortraitVersionSummary_.add(
                                    input.readMessage(PortraitCardSummary.PARSER, extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches this partly filled message to the exception, so a builder's stream
                // mergeFrom can still keep the fields read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O failure becomes a parse error that carries the same partial
                // message, which keeps the constructor's declared exception type.
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even a partial message handed out
                // through an exception exposes only read-only lists.
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    portraitSummary_ = Collections.unmodifiableList(portraitSummary_);
                }
                if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                    businessCardPortraitVersionSummary_ =
                            Collections.unmodifiableList(businessCardPortraitVersionSummary_);
                }
                makeExtensionsImmutable();
            }
        }

        /**
         * Every static parseFrom and parseDelimitedFrom below goes through this object, whose only
         * work is to run the parsing constructor. The base parser supplies the input setup and,
         * for the non-partial entry points, the initialization check.
         */
        public static Parser<UploadPortraitResponse> PARSER =
                new AbstractParser<UploadPortraitResponse>() {
                    public UploadPortraitResponse parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new UploadPortraitResponse(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<UploadPortraitResponse> getParserForType() {
            return PARSER;
        }

        /**
         * Presence mask of the built message. Only bit 0x1 is used, for
         * business_card_portrait_version; list fields need no bit because an empty list means
         * absent.
         */
        private int bitField0_;
        // repeated PortraitSummary portrait_summary = 2;
        public static final int PORTRAIT_SUMMARY_FIELD_NUMBER = 2;
        /**
         * Never null after construction: it holds either the shared empty list or an unmodifiable
         * list, so nothing can add to it through a getter.
         */
        private List<PortraitSummary> portraitSummary_;

        /**
         * <code>repeated PortraitSummary portrait_summary = 2;</code>
         */
        public List<PortraitSummary> getPortraitSummaryList() {
            // Returns the stored list itself; since it is read-only, handing it out does not let
            // callers change the message.
            return portraitSummary_;
        }

        /**
         * <code>repeated PortraitSummary portrait_summary = 2;</code>
         */
        public List<? extends PortraitSummaryOrBuilder>
        getPortraitSummaryOrBuilderList() {
            // Same list object, typed through the read-only interface; no copy is made.
            return portraitSummary_;
        }

        /**
         * <code>repeated PortraitSummary portrait_summary = 2;</code>
         */
        public int getPortraitSummaryCount() {
            return portraitSummary_.size();
        }

        /**
         * <code>repeated PortraitSummary portrait_summary = 2;</code>
         */
        public PortraitSummary getPortraitSummary(int index) {
            // An index outside 0 to count - 1 throws IndexOutOfBoundsException from the underlying
            // list, including any index on an empty list.
            return portraitSummary_.get(index);
        }

        /**
         * <code>repeated PortraitSummary portrait_summary = 2;</code>
         */
        public PortraitSummaryOrBuilder getPortraitSummaryOrBuilder(
                int index) {
            return portraitSummary_.get(index);
        }

        // optional int32 business_card_portrait_version = 3;
        public static final int BUSINESS_CARD_PORTRAIT_VERSION_FIELD_NUMBER = 3;
        private int businessCardPortraitVersion_;

        /**
         * <code>optional int32 business_card_portrait_version = 3;</code>
         */
        public boolean hasBusinessCardPortraitVersion() {
            // True only if field 3 was read from the wire or copied from a builder where it was
            // set; getBusinessCardPortraitVersion returns 0 when this is false.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>optional int32 business_card_portrait_version = 3;</code>
         */
        public int getBusinessCardPortraitVersion() {
            return businessCardPortraitVersion_;
        }

        // repeated PortraitCardSummary business_card_portrait_version_summary = 4;
        public static final int BUSINESS_CARD_PORTRAIT_VERSION_SUMMARY_FIELD_NUMBER = 4;
        private List<PortraitCardSummary> businessCardPortraitVersionSummary_;

        /**
         * <code>repeated PortraitCardSummary business_card_portrait_version_summary = 4;</code>
         */
        public List<PortraitCardSummary> getBusinessCardPortraitVersionSummaryList() {
            return businessCardPortraitVersionSummary_;
        }

        /**
         * <code>repeated PortraitCardSummary business_card_portrait_version_summary = 4;</code>
         */
        public List<? extends PortraitCardSummaryOrBuilder>
        getBusinessCardPortraitVersionSummaryOrBuilderList() {
            return businessCardPortraitVersionSummary_;
        }

        /**
         * <code>repeated PortraitCardSummary business_card_portrait_version_summary = 4;</code>
         */
        public int getBusinessCardPortraitVersionSummaryCount() {
            return businessCardPortraitVersionSummary_.size();
        }

        /**
         * <code>repeated PortraitCardSummary business_card_portrait_version_summary = 4;</code>
         */
        public PortraitCardSummary getBusinessCardPortraitVersionSummary(int index) {
            // Bounds follow getBusinessCardPortraitVersionSummaryCount; any index at or past the
            // count throws from the list.
            return businessCardPortraitVersionSummary_.get(index);
        }

        /**
         * <code>repeated PortraitCardSummary business_card_portrait_version_summary = 4;</code>
         */
        public PortraitCardSummaryOrBuilder getBusinessCardPortraitVersionSummaryOrBuilder(
                int index) {
            return businessCardPortraitVersionSummary_.get(index);
        }

        /**
         * Puts every field at its default: shared empty lists and 0. Both the parsing constructor
         * and the default instance call it first, so no getter ever meets a null list.
         */
        private void initFields() {
            portraitSummary_ = Collections.emptyList();
            businessCardPortraitVersion_ = 0;
            businessCardPortraitVersionSummary_ = Collections.emptyList();
        }

        /**
         * Cache for isInitialized: -1 means not yet computed, 1 true, 0 false.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * No field of this message is required, so the check can only succeed. The result is
         * stored on the first call and returned at once on later calls.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fills the size cache of this message and, through computeMessageSize, of each nested
            // entry. The length prefixes written for nested messages then reuse stored sizes
            // instead of recounting each subtree.
            getSerializedSize();
            // Each list entry is written as its own field-2 record in list order, and a reader
            // appends them back in the same order.
            for (int i = 0; i < portraitSummary_.size(); i++) {
                output.writeMessage(2, portraitSummary_.get(i));
            }
            // Field 3 is written only when its presence bit is set. An unset value costs no bytes,
            // while an explicitly set 0 is still written.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(3, businessCardPortraitVersion_);
            }
            for (int i = 0; i < businessCardPortraitVersionSummary_.size(); i++) {
                output.writeMessage(4, businessCardPortraitVersionSummary_.get(i));
            }
        }

        /**
         * Encoded size cache, -1 until the first call. It stays valid for the message's whole life
         * because the message is not changed after construction.
         */
        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Each entry adds one tag byte, a varint length and the entry's own size. For example,
            // a PortraitSummary of 4 bytes adds 1 + 1 + 4 = 6.
            for (int i = 0; i < portraitSummary_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(2, portraitSummary_.get(i));
            }
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // A value of 5 costs 2 bytes: one tag byte and one varint byte. A negative value
                // costs 11, because int32 is sign-extended to a 10-byte varint.
                size += CodedOutputStream
                        .computeInt32Size(3, businessCardPortraitVersion_);
            }
            for (int i = 0; i < businessCardPortraitVersionSummary_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(4, businessCardPortraitVersionSummary_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Java serialization writes the object supplied by the base class in place of these
         * fields.
         */
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses one complete message from the whole ByteString. Unlike parsePartialFrom, the base
         * parser also runs the initialization check, which cannot fail for this message.
         */
        public static UploadPortraitResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UploadPortraitResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UploadPortraitResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UploadPortraitResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UploadPortraitResponse parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static UploadPortraitResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages
         * written one after another can be read from one stream in turn.
         */
        public static UploadPortraitResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static UploadPortraitResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static UploadPortraitResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static UploadPortraitResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() { return Builder.create(); }

        public Builder newBuilderForType() { return newBuilder(); }

        /**
         * Starts a builder holding the prototype's values. Its lists are shared with the prototype
         * and copied only when the builder first changes them.
         */
        public static Builder newBuilder(UploadPortraitResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Gives a builder preloaded with this message; edits to that builder never reach this
         * message.
         */
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Mutable collector for UploadPortraitResponse. In its bitField0_, 0x1 and 0x4 mean that a
         * list is a private ArrayList this builder may edit in place, and 0x2 means field 3 is
         * set. buildPartial turns 0x2 into the message's 0x1.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<UploadPortraitResponse, Builder>
                implements UploadPortraitResponseOrBuilder {
            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Does nothing, because no field here keeps a nested builder; the constructor calls it
             * but it sets nothing up.
             */
            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets every field to its default and clears all three bits, so both lists return to
             * the shared empty list and field 3 becomes absent.
             */
            public Builder clear() {
                super.clear();
                portraitSummary_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                businessCardPortraitVersion_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                businessCardPortraitVersionSummary_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            /**
             * buildPartial freezes the current lists and the new builder shares them. Each builder
             * then copies on its own next edit, so neither sees the other's changes.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public UploadPortraitResponse getDefaultInstanceForType() {
                return UploadPortraitResponse.getDefaultInstance();
            }

            /**
             * Because isInitialized always passes for this message, build returns the same result
             * as buildPartial and never throws here.
             */
            public UploadPortraitResponse build() {
                UploadPortraitResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Moves the builder's state into a new message without copying lists. The builder
             * stays usable: any later edit copies the list first, so the message just returned is
             * left untouched.
             */
            public UploadPortraitResponse buildPartial() {
                UploadPortraitResponse result = new UploadPortraitResponse(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                // A list this builder owns is wrapped read-only and handed over, and its ownership
                // bit is cleared. The next edit here then copies the list instead of changing the
                // message's list.
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    portraitSummary_ = Collections.unmodifiableList(portraitSummary_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.portraitSummary_ = portraitSummary_;
                // Builder bit 0x2 (field 3 set) becomes message bit 0x1. For example, a builder
                // mask of 0x6 yields a message mask of 0x1.
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.businessCardPortraitVersion_ = businessCardPortraitVersion_;
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    businessCardPortraitVersionSummary_ = Collections.unmodifiableList(businessCardPortraitVersionSummary_);
                    bitField0_ = (bitField0_ & ~0x00000004);
                }
                result.businessCardPortraitVersionSummary_ = businessCardPortraitVersionSummary_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Folds another message into this builder: list entries are appended after the
             * existing ones, and a set field 3 overwrites ours.
             */
            public Builder mergeFrom(UploadPortraitResponse other) {
                // Merging the default instance adds nothing, so the method returns before touching
                // the lists or the ownership bits.
                if (other == UploadPortraitResponse.getDefaultInstance()) return this;
                if (!other.portraitSummary_.isEmpty()) {
                    // When we hold nothing, the other message's read-only list is shared rather
                    // than copied. Clearing bit 0x1 marks it as not ours, so the next edit makes a
                    // private copy.
                    if (portraitSummary_.isEmpty()) {
                        portraitSummary_ = other.portraitSummary_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensurePortraitSummaryIsMutable();
                        portraitSummary_.addAll(other.portraitSummary_);
                    }

                }
                // Only a field 3 that the other message actually has replaces ours; an unset field
                // 3 there leaves our value alone.
                if (other.hasBusinessCardPortraitVersion()) {
                    setBusinessCardPortraitVersion(other.getBusinessCardPortraitVersion());
                }
                if (!other.businessCardPortraitVersionSummary_.isEmpty()) {
                    if (businessCardPortraitVersionSummary_.isEmpty()) {
                        businessCardPortraitVersionSummary_ = other.businessCardPortraitVersionSummary_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                    } else {
                        ensureBusinessCardPortraitVersionSummaryIsMutable();
                        businessCardPortraitVersionSummary_.addAll(other.businessCardPortraitVersionSummary_);
                    }

                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a whole message from the stream and merges it in. If parsing fails, the
             * partial message carried by the exception is still merged before the exception is
             * rethrown, so the fields read before the error stay in this builder.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                UploadPortraitResponse parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (UploadPortraitResponse) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder-side mask: 0x1 portrait_summary list owned, 0x2 field 3 set, 0x4 card
             * summary list owned.
             */
            private int bitField0_;

            // repeated PortraitSummary portrait_summary = 2;
            private List<PortraitSummary> portraitSummary_ = Collections.emptyList();
            /**
             * Copies the list into a new ArrayList the first time it must change; later edits
             * reuse that copy while bit 0x1 stays set. Every editing method below calls this
             * before touching the list.
             */
            private void ensurePortraitSummaryIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    portraitSummary_ = new ArrayList<PortraitSummary>(portraitSummary_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * <code>repeated PortraitSummary portrait_summary = 2;</code>
             */
            public List<PortraitSummary> getPortraitSummaryList() {
                // Returns a read-only view over the live list, so later edits to this builder show
                // through a view taken earlier.
                return Collections.unmodifiableList(portraitSummary_);
            }

            /**
             * <code>repeated PortraitSummary portrait_summary = 2;</code>
             */
            public int getPortraitSummaryCount() {
                return portraitSummary_.size();
            }

            /**
             * <code>repeated PortraitSummary portrait_summary = 2;</code>
             */
            public PortraitSummary getPortraitSummary(int index) {
                return portraitSummary_.get(index);
            }

            /**
             * <code>repeated PortraitSummary portrait_summary = 2;</code>
             */
            public Builder setPortraitSummary(
                    int index, PortraitSummary value) {
                // A null is rejected before the list is touched, so a failed call leaves the
                // builder unchanged.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensurePortraitSummaryIsMutable();
                // The index must already exist: set replaces an entry and throws
                // IndexOutOfBoundsException for any index at or past the count.
                portraitSummary_.set(index, value);

                return this;
            }

            /**
             * <code>repeated PortraitSummary portrait_summary = 2;</code>
             */
            public Builder setPortraitSummary(
                    int index, PortraitSummary.Builder builderForValue) {
                ensurePortraitSummaryIsMutable();
                // The nested builder is built now, so later changes to that builder do not reach
                // this list; a null builder fails at build().
                portraitSummary_.set(index, builderForValue.build());

                return this;
            }

            /**
             * <code>repeated PortraitSummary portrait_summary = 2;</code>
             */
            public Builder addPortraitSummary(PortraitSummary value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensurePortraitSummaryIsMutable();
                portraitSummary_.add(value);

                return this;
            }

            /**
             * <code>repeated PortraitSummary portrait_summary = 2;</code>
             */
            public Builder addPortraitSummary(
                    int index, PortraitSummary value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensurePortraitSummaryIsMutable();
                // Inserts before the element now at index; an index equal to the count appends,
                // and a larger one throws.
                portraitSummary_.add(index, value);

                return this;
            }

            /**
             * <code>repeated PortraitSummary portrait_summary = 2;</code>
             */
            public Builder addPortraitSummary(
                    PortraitSummary.Builder builderForValue) {
                ensurePortraitSummaryIsMutable();
                portraitSummary_.add(builderForValue.build());

                return this;
            }

            /**
             * <code>repeated PortraitSummary portrait_summary = 2;</code>
             */
            public Builder addPortraitSummary(
                    int index, PortraitSummary.Builder builderForValue) {
                ensurePortraitSummaryIsMutable();
                portraitSummary_.add(index, builderForValue.build());

                return this;
            }

            /**
             * <code>repeated PortraitSummary portrait_summary = 2;</code>
             */
            public Builder addAllPortraitSummary(
                    Iterable<? extends PortraitSummary> values) {
                ensurePortraitSummaryIsMutable();
                // Appends each element of values, in iteration order, to the list made mutable
                // just before, using the base class helper.
                super.addAll(values, portraitSummary_);

                return this;
            }

            /**
             * <code>repeated PortraitSummary portrait_summary = 2;</code>
             */
            public Builder clearPortraitSummary() {
                // Points back at the shared empty list instead of clearing in place, since the
                // current list may also belong to a message already built.
                portraitSummary_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);

                return this;
            }

            /**
             * <code>repeated PortraitSummary portrait_summary = 2;</code>
             */
            public Builder removePortraitSummary(int index) {
                ensurePortraitSummaryIsMutable();
                // Removal shifts later entries down by one; an index outside the list throws.
                portraitSummary_.remove(index);

                return this;
            }

            // optional int32 business_card_portrait_version = 3;
            private int businessCardPortraitVersion_;

            /**
             * <code>optional int32 business_card_portrait_version = 3;</code>
             */
            public boolean hasBusinessCardPortraitVersion() {
                // Builder bit 0x2, not 0x1, marks field 3 as set, because 0x1 already serves as
                // the portrait_summary ownership flag.
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <code>optional int32 business_card_portrait_version = 3;</code>
             */
            public int getBusinessCardPortraitVersion() {
                return businessCardPortraitVersion_;
            }

            /**
             * <code>optional int32 business_card_portrait_version = 3;</code>
             */
            public Builder setBusinessCardPortraitVersion(int value) {
                // Setting any value, 0 included, marks field 3 present, so it will be written on
                // output.
                bitField0_ |= 0x00000002;
                businessCardPortraitVersion_ = value;

                return this;
            }

            /**
             * <code>optional int32 business_card_portrait_version = 3;</code>
             */
            public Builder clearBusinessCardPortraitVersion() {
                // Clearing drops the presence bit and restores 0, so the built message reports the
                // field as absent.
                bitField0_ = (bitField0_ & ~0x00000002);
                businessCardPortraitVersion_ = 0;

                return this;
            }

            // repeated PortraitCardSummary business_card_portrait_version_summary = 4;
            private List<PortraitCardSummary> businessCardPortraitVersionSummary_ = Collections.emptyList();
            /**
             * Copy-on-first-edit for the card summary list, driven by bit 0x4 in the same way that
             * bit 0x1 drives portrait_summary.
             */
            private void ensureBusinessCardPortraitVersionSummaryIsMutable() {
                if (!((bitField0_ & 0x00000004) == 0x00000004)) {
                    businessCardPortraitVersionSummary_ = new ArrayList<PortraitCardSummary>(businessCardPortraitVersionSummary_);
                    bitField0_ |= 0x00000004;
                }
            }

            /**
             * <code>repeated PortraitCardSummary business_card_portrait_version_summary = 4;</code>
             */
            public List<PortraitCardSummary> getBusinessCardPortraitVersionSummaryList() {
                return Collections.unmodifiableList(businessCardPortraitVersionSummary_);
            }

            /**
             * <code>repeated PortraitCardSummary business_card_portrait_version_summary = 4;</code>
             */
            public int getBusinessCardPortraitVersionSummaryCount() {
                return businessCardPortraitVersionSummary_.size();
            }

            /**
             * <code>repeated PortraitCardSummary business_card_portrait_version_summary = 4;</code>
             */
            public PortraitCardSummary getBusinessCardPortraitVersionSummary(int index) {
                return businessCardPortraitVersionSummary_.get(index);
            }

            /**
             * <code>repeated PortraitCardSummary business_card_portrait_version_summary = 4;</code>
             */
            public Builder setBusinessCardPortraitVersionSummary(
                    int index, PortraitCardSummary value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureBusinessCardPortraitVersionSummaryIsMutable();
                // Replaces an existing entry; the preceding null check keeps the list free of
                // nulls.
                businessCardPortraitVersionSummary_.set(index, value);

                return this;
            }

            /**
             * <code>repeated PortraitCardSummary business_card_portrait_version_summary = 4;</code>
             */
            public Builder setBusinessCardPortraitVersionSummary(
                    int index, PortraitCardSummary.Builder builderForValue) {
                ensureBusinessCardPortraitVersionSummaryIsMutable();
                businessCardPortraitVersionSummary_.set(index, builderForValue.build());

                return this;
            }

            /**
             * <code>repeated PortraitCardSummary business_card_portrait_version_summary = 4;</code>
             */
            public Builder addBusinessCardPortraitVersionSummary(PortraitCardSummary value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureBusinessCardPortraitVersionSummaryIsMutable();
                businessCardPortraitVersionSummary_.add(value);

                return this;
            }

            /**
             * <code>repeated PortraitCardSummary business_card_portrait_version_summary = 4;</code>
             */
            public Builder addBusinessCardPortraitVersionSummary(
                    int index, PortraitCardSummary value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureBusinessCardPortraitVersionSummaryIsMutable();
                businessCardPortraitVersionSummary_.add(index, value);

                return this;
            }

            /**
             * <code>repeated PortraitCardSummary business_card_portrait_version_summary = 4;</code>
             */
            public Builder addBusinessCardPortraitVersionSummary(
                    PortraitCardSummary.Builder builderForValue) {
                ensureBusinessCardPortraitVersionSummaryIsMutable();
                businessCardPortraitVersionSummary_.add(builderForValue.build());

                return this;
            }

            /**
             * <code>repeated PortraitCardSummary business_card_portrait_version_summary = 4;</code>
             */
            public Builder addBusinessCardPortraitVersionSummary(
                    int index, PortraitCardSummary.Builder builderForValue) {
                ensureBusinessCardPortraitVersionSummaryIsMutable();
                businessCardPortraitVersionSummary_.add(index, builderForValue.build());

                return this;
            }

            /**
             * <code>repeated PortraitCardSummary business_card_portrait_version_summary = 4;</code>
             */
            public Builder addAllBusinessCardPortraitVersionSummary(
                    Iterable<? extends PortraitCardSummary> values) {
                ensureBusinessCardPortraitVersionSummaryIsMutable();
                super.addAll(values, businessCardPortraitVersionSummary_);

                return this;
            }

            /**
             * <code>repeated PortraitCardSummary business_card_portrait_version_summary = 4;</code>
             */
            public Builder clearBusinessCardPortraitVersionSummary() {
                // Reassigns to the shared empty list rather than emptying a list that a built
                // message may still hold.
                businessCardPortraitVersionSummary_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);

                return this;
            }

            /**
             * <code>repeated PortraitCardSummary business_card_portrait_version_summary = 4;</code>
             */
            public Builder removeBusinessCardPortraitVersionSummary(int index) {
                ensureBusinessCardPortraitVersionSummaryIsMutable();
                businessCardPortraitVersionSummary_.remove(index);

                return this;
            }
        }

        static {
            // Runs during class initialization, after PARSER and the other static fields above are
            // set. The noInit constructor plus initFields yield an instance with empty lists and
            // no fields present.
            defaultInstance = new UploadPortraitResponse(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Immutable upload message holding two lists of UploadPortraitData entries, in fields 1 and 3,
     * and one optional PortraitData in field 2. Field 2 defaults to the PortraitData default
     * instance rather than null.
     */
    public static final class UploadPortraitRequest extends GeneratedMessageLite
            implements UploadPortraitRequestOrBuilder {
        // Use UploadPortraitRequest.newBuilder() to construct.
        private UploadPortraitRequest(Builder builder) {
            super(builder);
        }

        private UploadPortraitRequest(boolean noInit) {
        }

        private static final UploadPortraitRequest defaultInstance;

        public static UploadPortraitRequest getDefaultInstance() {
            return defaultInstance;
        }

        public UploadPortraitRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        private UploadPortraitRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Starts from the defaults, so fields missing from the input read as empty lists and
            // the PortraitData default instance.
            initFields();
            // Local ownership flags: 0x1 for the field-1 list and 0x4 for the field-3 list. Field
            // 2 is a single message and needs no flag here.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // Tag values follow (field << 3) | type: 10 is field 1 and 26 is field 3, both
                    // length-delimited; 18 is field 2.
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
                        // Each field-1 record appends one UploadPortraitData, parsed by that
                        // class's PARSER inside the length limit read from the prefix.
                        case 10: {
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                portrait_ = new ArrayList<UploadPortraitData>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            portrait_.add(
                                    input.readMessage(UploadPortraitData.PARSER, extensionRegistry));
                            break;
                        }
                        case 18: {
                            PortraitData.Builder subBuilder = null;
                            // If field 2 already appeared earlier in this input, the copy read now
                            // is merged into the earlier one field by field instead of replacing
                            // it.
                            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                subBuilder = businessCardPortrait_.toBuilder();
                            }
                            // Parses the new occurrence; when there was no earlier one, it becomes
                            // the field value as it stands.
                            businessCardPortrait_ = input.readMessage(PortraitData.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(businessCardPortrait_);
                                // buildPartial is used because a nested message here has no
                                // required fields to check; the merged value takes the field's
                                // place.
                                businessCardPortrait_ = subBuilder.buildPartial();
                            }
                            // Message bit 0x1 records that field 2 came from the wire, even if its
                            // contents match the default.
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        // Tag 26 is field 3 with the length-delimited type: 3 << 3 = 24, plus 2.
                        // Its list grows lazily, just like field 1's.
                        case 26: {
                            if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                                businessCardPortraits_ = new ArrayList<UploadPortraitData>();
                                mutable_bitField0_ |= 0x00000004;
                            }
                            businessCardPortraits_.add(
                                    input.readMessage(UploadPortraitData.PARSER, extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Hands the partial request to the caller through the exception so a builder can
                // keep what was read.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Freezes both lists in every exit path, including failure, so a partial request
                // cannot be changed through its lists.
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    portrait_ = Collections.unmodifiableList(portrait_);
                }
                if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                    businessCardPortraits_ = Collections.unmodifiableList(businessCardPortraits_);
                }
                makeExtensionsImmutable();
            }
        }

        /**
         * Entry point for all static parse methods of this class, and for nested fields of this
         * type wherever another message embeds one.
         */
        public static Parser<UploadPortraitRequest> PARSER =
                new AbstractParser<UploadPortraitRequest>() {
                    public UploadPortraitRequest parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new UploadPortraitRequest(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<UploadPortraitRequest> getParserForType() {
            return PARSER;
        }

        /**
         * Message presence mask; bit 0x1 is field 2, business_card_portrait. The two lists use
         * emptiness instead of a bit.
         */
        private int bitField0_;
        // repeated UploadPortraitData portrait = 1;
        public static final int PORTRAIT_FIELD_NUMBER = 1;
        /**
         * Holds the shared empty list or a read-only list, never null after construction.
         */
        private List<UploadPortraitData> portrait_;

        /**
         * <code>repeated UploadPortraitData portrait = 1;</code>
         */
        public List<UploadPortraitData> getPortraitList() {
            return portrait_;
        }

        /**
         * <code>repeated UploadPortraitData portrait = 1;</code>
         */
        public List<? extends UploadPortraitDataOrBuilder>
        getPortraitOrBuilderList() {
            // The same list, exposed through the read-only interface type without copying.
            return portrait_;
        }

        /**
         * <code>repeated UploadPortraitData portrait = 1;</code>
         */
        public int getPortraitCount() {
            return portrait_.size();
        }

        /**
         * <code>repeated UploadPortraitData portrait = 1;</code>
         */
        public UploadPortraitData getPortrait(int index) {
            // Index bounds follow getPortraitCount; an index at or past the count throws from the
            // list.
            return portrait_.get(index);
        }

        /**
         * <code>repeated UploadPortraitData portrait = 1;</code>
         */
        public UploadPortraitDataOrBuilder getPortraitOrBuilder(
                int index) {
            return portrait_.get(index);
        }

        // optional PortraitData business_card_portrait = 2;
        public static final int BUSINESS_CARD_PORTRAIT_FIELD_NUMBER = 2;
        /**
         * Never null: holds the PortraitData default instance until field 2 is read or set, so
         * getBusinessCardPortrait returns that instance when hasBusinessCardPortrait is false.
         */
        private PortraitData businessCardPortrait_;

        /**
         * <code>optional PortraitData business_card_portrait = 2;</code>
         */
        public boolean hasBusinessCardPortrait() {
            // Tests message bit 0x1; the builder keeps the same fact in its bit 0x2.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>optional PortraitData business_card_portrait = 2;</code>
         */
        public PortraitData getBusinessCardPortrait() {
            return businessCardPortrait_;
        }

        // repeated UploadPortraitData business_card_portraits = 3;
        public static final int BUSINESS_CARD_PORTRAITS_FIELD_NUMBER = 3;
        private List<UploadPortraitData> businessCardPortraits_;

        /**
         * <code>repeated UploadPortraitData business_card_portraits = 3;</code>
         */
        public List<UploadPortraitData> getBusinessCardPortraitsList() {
            return businessCardPortraits_;
        }

        /**
         * <code>repeated UploadPortraitData business_card_portraits = 3;</code>
         */
        public List<? extends UploadPortraitDataOrBuilder>
        getBusinessCardPortraitsOrBuilderList() {
            return businessCardPortraits_;
        }

        /**
         * <code>repeated UploadPortraitData business_card_portraits = 3;</code>
         */
        public int getBusinessCardPortraitsCount() {
            // Counts entries of field 3 only; field 1 entries are counted separately by
            // getPortraitCount.
            return businessCardPortraits_.size();
        }

        /**
         * <code>repeated UploadPortraitData business_card_portraits = 3;</code>
         */
        public UploadPortraitData getBusinessCardPortraits(int index) {
            return businessCardPortraits_.get(index);
        }

        /**
         * <code>repeated UploadPortraitData business_card_portraits = 3;</code>
         */
        public UploadPortraitDataOrBuilder getBusinessCardPortraitsOrBuilder(
                int index) {
            return businessCardPortraits_.get(index);
        }

        /**
         * Sets defaults for the parsing constructor and the default instance; field 2 gets
         * PortraitData's shared default instance, not a new object.
         */
        private void initFields() {
            portrait_ = Collections.emptyList();
            businessCardPortrait_ = PortraitData.getDefaultInstance();
            businessCardPortraits_ = Collections.emptyList();
        }

        private byte memoizedIsInitialized = -1;

        /**
         * No required fields exist here or in the types this message holds, so the cached answer
         * is 1 after the first call.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fills the size caches before writing, so the length prefixes written for nested
            // messages reuse stored values.
            getSerializedSize();
            for (int i = 0; i < portrait_.size(); i++) {
                output.writeMessage(1, portrait_.get(i));
            }
            // Field 2 is written only when its bit is set; a default PortraitData that was never
            // assigned produces no bytes.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(2, businessCardPortrait_);
            }
            // Field 3 entries are written after field 2, each as a separate length-delimited
            // record, in list order.
            for (int i = 0; i < businessCardPortraits_.size(); i++) {
                output.writeMessage(3, businessCardPortraits_.get(i));
            }
        }

        /**
         * Size cache for the whole request, -1 until first computed; the request never changes
         * afterwards, so the value stays correct.
         */
        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < portrait_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, portrait_.get(i));
            }
            // computeMessageSize counts the tag, the length prefix and the body. A PortraitData of
            // 300 bytes costs 1 + 2 + 300 = 303, since 300 needs a 2-byte varint.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeMessageSize(2, businessCardPortrait_);
            }
            for (int i = 0; i < businessCardPortraits_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(3, businessCardPortraits_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Java serialization is routed through the base class's replacement object.
         */
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static UploadPortraitRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Parses exactly the bytes given as one request; trailing bytes are read as further
            // fields, not as a second message.
            return PARSER.parseFrom(data);
        }

        public static UploadPortraitRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UploadPortraitRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UploadPortraitRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UploadPortraitRequest parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static UploadPortraitRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static UploadPortraitRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            // Expects a varint length prefix before the message bytes, as used when several
            // requests share one stream.
            return PARSER.parseDelimitedFrom(input);
        }

        public static UploadPortraitRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static UploadPortraitRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static UploadPortraitRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() { return Builder.create(); }

        public Builder newBuilderForType() { return newBuilder(); }

        /**
         * Copies the prototype's state into a fresh builder by merging; lists are shared until
         * first edited.
         */
        public static Builder newBuilder(UploadPortraitRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Mutable collector for UploadPortraitRequest. In its bitField0_, 0x1 and 0x4 mark owned
         * mutable lists for fields 1 and 3, and 0x2 marks field 2 as set. buildPartial maps 0x2 to
         * the message's 0x1.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<UploadPortraitRequest, Builder>
                implements UploadPortraitRequestOrBuilder {
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Returns all three fields to their defaults and clears every bit, so field 2 reads as
             * absent and both lists become the shared empty list.
             */
            public Builder clear() {
                super.clear();
                portrait_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                businessCardPortrait_ = PortraitData.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000002);
                businessCardPortraits_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            /**
             * The original and the clone end up sharing frozen lists, and each copies before its
             * own next edit.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public UploadPortraitRequest getDefaultInstanceForType() {
                return UploadPortraitRequest.getDefaultInstance();
            }

            /**
             * Fails only if isInitialized reports false, which this message never does.
             */
            public UploadPortraitRequest build() {
                UploadPortraitRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Builds a request from the current state without copying lists; the builder gives up
             * ownership of the lists it passes on.
             */
            public UploadPortraitRequest buildPartial() {
                UploadPortraitRequest result = new UploadPortraitRequest(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                // An owned list is wrapped read-only and passed to the request, and bit 0x1 is
                // cleared, so the next edit here copies it first.
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    portrait_ = Collections.unmodifiableList(portrait_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.portrait_ = portrait_;
                // Builder bit 0x2 becomes message bit 0x1. For example, a builder mask of 0x3
                // gives the request a mask of 0x1.
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000001;
                }
                // The PortraitData object is shared with the result as it is; no copy is made.
                result.businessCardPortrait_ = businessCardPortrait_;
                // Same hand-over for the field-3 list, controlled by bit 0x4.
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    businessCardPortraits_ = Collections.unmodifiableList(businessCardPortraits_);
                    bitField0_ = (bitField0_ & ~0x00000004);
                }
                result.businessCardPortraits_ = businessCardPortraits_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Merges another request into this builder: both lists are appended to, and a present
             * field 2 is merged into ours rather than replacing it.
             */
            public Builder mergeFrom(UploadPortraitRequest other) {
                // The default instance holds nothing, so merging it returns at once.
                if (other == UploadPortraitRequest.getDefaultInstance()) return this;
                if (!other.portrait_.isEmpty()) {
                    // An empty list of ours simply takes the other request's read-only list, with
                    // bit 0x1 cleared so the next edit copies it.
                    if (portrait_.isEmpty()) {
                        portrait_ = other.portrait_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensurePortraitIsMutable();
                        portrait_.addAll(other.portrait_);
                    }

                }
                // Goes through mergeBusinessCardPortrait, so the subfields of the two PortraitData
                // values combine instead of one value winning outright.
                if (other.hasBusinessCardPortrait()) {
                    mergeBusinessCardPortrait(other.getBusinessCardPortrait());
                }
                if (!other.businessCardPortraits_.isEmpty()) {
                    // Same share-or-append rule for field 3, tracked by bit 0x4.
                    if (businessCardPortraits_.isEmpty()) {
                        businessCardPortraits_ = other.businessCardPortraits_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                    } else {
                        ensureBusinessCardPortraitsIsMutable();
                        businessCardPortraits_.addAll(other.businessCardPortraits_);
                    }

                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * On a parse error, the partial request from the exception is merged before the
             * exception propagates, so fields read up to the failure are kept.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                UploadPortraitRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (UploadPortraitRequest) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder mask: 0x1 field-1 list owned, 0x2 field 2 set, 0x4 field-3 list owned.
             */
            private int bitField0_;

            // repeated UploadPortraitData portrait = 1;
            private List<UploadPortraitData> portrait_ = Collections.emptyList();
            /**
             * Turns the shared list into a private ArrayList on first edit; all editing methods
             * for field 1 call this first.
             */
            private void ensurePortraitIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    portrait_ = new ArrayList<UploadPortraitData>(portrait_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * <code>repeated UploadPortraitData portrait = 1;</code>
             */
            public List<UploadPortraitData> getPortraitList() {
                // A read-only view that tracks later edits to the builder's list.
                return Collections.unmodifiableList(portrait_);
            }

            /**
             * <code>repeated UploadPortraitData portrait = 1;</code>
             */
            public int getPortraitCount() {
                return portrait_.size();
            }

            /**
             * <code>repeated UploadPortraitData portrait = 1;</code>
             */
            public UploadPortraitData getPortrait(int index) {
                return portrait_.get(index);
            }

            /**
             * <code>repeated UploadPortraitData portrait = 1;</code>
             */
            public Builder setPortrait(
                    int index, UploadPortraitData value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensurePortraitIsMutable();
                // Replaces an existing entry; the index must be below the current count.
                portrait_.set(index, value);

                return this;
            }

            /**
             * <code>repeated UploadPortraitData portrait = 1;</code>
             */
            public Builder setPortrait(
                    int index, UploadPortraitData.Builder builderForValue) {
                ensurePortraitIsMutable();
                // Builds the given builder right away and stores the resulting message, not the
                // builder.
                portrait_.set(index, builderForValue.build());

                return this;
            }

            /**
             * <code>repeated UploadPortraitData portrait = 1;</code>
             */
            public Builder addPortrait(UploadPortraitData value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensurePortraitIsMutable();
                portrait_.add(value);

                return this;
            }

            /**
             * <code>repeated UploadPortraitData portrait = 1;</code>
             */
            public Builder addPortrait(
                    int index, UploadPortraitData value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensurePortraitIsMutable();
                // Inserts at index; index equal to the count appends, and a larger one throws
                // IndexOutOfBoundsException.
                portrait_.add(index, value);

                return this;
            }

            /**
             * <code>repeated UploadPortraitData portrait = 1;</code>
             */
            public Builder addPortrait(
                    UploadPortraitData.Builder builderForValue) {
                ensurePortraitIsMutable();
                portrait_.add(builderForValue.build());

                return this;
            }

            /**
             * <code>repeated UploadPortraitData portrait = 1;</code>
             */
            public Builder addPortrait(
                    int index, UploadPortraitData.Builder builderForValue) {
                ensurePortraitIsMutable();
                portrait_.add(index, builderForValue.build());

                return this;
            }

            /**
             * <code>repeated UploadPortraitData portrait = 1;</code>
             */
            public Builder addAllPortrait(
                    Iterable<? extends UploadPortraitData> values) {
                ensurePortraitIsMutable();
                // Bulk-appends through the base class helper after ownership of the list is
                // secured.
                super.addAll(values, portrait_);

                return this;
            }

            /**
             * <code>repeated UploadPortraitData portrait = 1;</code>
             */
            public Builder clearPortrait() {
                // Reassigns rather than clearing in place, because the current list may already
                // belong to a built request.
                portrait_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);

                return this;
            }

            /**
             * <code>repeated UploadPortraitData portrait = 1;</code>
             */
            public Builder removePortrait(int index) {
                ensurePortraitIsMutable();
                // Removes one entry and shifts later ones down; a bad index throws.
                portrait_.remove(index);

                return this;
            }

            // optional PortraitData business_card_portrait = 2;
            private PortraitData businessCardPortrait_ = PortraitData.getDefaultInstance();

            /**
             * <code>optional PortraitData business_card_portrait = 2;</code>
             */
            public boolean hasBusinessCardPortrait() {
                // Builder bit 0x2 marks field 2 as set; bit 0x1 is taken by the field-1 ownership
                // flag.
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <code>optional PortraitData business_card_portrait = 2;</code>
             */
            public PortraitData getBusinessCardPortrait() {
                return businessCardPortrait_;
            }

            /**
             * <code>optional PortraitData business_card_portrait = 2;</code>
             */
            public Builder setBusinessCardPortrait(PortraitData value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Replaces any earlier value outright; use mergeBusinessCardPortrait to combine
                // subfields instead.
                businessCardPortrait_ = value;

                // Presence is set after the value is stored, so a rejected null leaves the bit
                // unchanged.
                bitField0_ |= 0x00000002;
                return this;
            }

            /**
             * <code>optional PortraitData business_card_portrait = 2;</code>
             */
            public Builder setBusinessCardPortrait(
                    PortraitData.Builder builderForValue) {
                // builderForValue.build() runs immediately; a null builder fails there, before the
                // presence bit is set.
                businessCardPortrait_ = builderForValue.build();

                bitField0_ |= 0x00000002;
                return this;
            }

            /**
             * <code>optional PortraitData business_card_portrait = 2;</code>
             */
            public Builder mergeBusinessCardPortrait(PortraitData value) {
                // Combines only when a real value is already held. If the bit is clear, or the
                // field still points at the default instance, the incoming value is taken as it
                // is.
                if (((bitField0_ & 0x00000002) == 0x00000002) &&
                        businessCardPortrait_ != PortraitData.getDefaultInstance()) {
                    // Builds a new PortraitData from ours with the incoming fields merged over it;
                    // the old value stays unchanged for anyone still holding it.
                    businessCardPortrait_ =
                            PortraitData.newBuilder(businessCardPortrait_).mergeFrom(value).buildPartial();
                } else {
                    businessCardPortrait_ = value;
                }

                // After a merge the field counts as set, even if the combined value equals the
                // default.
                bitField0_ |= 0x00000002;
                return this;
            }

            /**
             * <code>optional PortraitData business_card_portrait = 2;</code>
             */
            public Builder clearBusinessCardPortrait() {
                // Restores the default instance and clears bit 0x2, so the field is not written
                // when built.
                businessCardPortrait_ = PortraitData.getDefaultInstance();

                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            // repeated UploadPortraitData business_card_portraits = 3;
            private List<UploadPortraitData> businessCardPortraits_ = Collections.emptyList();
            /**
             * Copy-on-first-edit for the field-3 list, driven by bit 0x4.
             */
            private void ensureBusinessCardPortraitsIsMutable() {
                if (!((bitField0_ & 0x00000004) == 0x00000004)) {
                    businessCardPortraits_ = new ArrayList<UploadPortraitData>(businessCardPortraits_);
                    bitField0_ |= 0x00000004;
                }
            }

            /**
             * <code>repeated UploadPortraitData business_card_portraits = 3;</code>
             */
            public List<UploadPortraitData> getBusinessCardPortraitsList() {
                return Collections.unmodifiableList(businessCardPortraits_);
            }

            /**
             * <code>repeated UploadPortraitData business_card_portraits = 3;</code>
             */
            public int getBusinessCardPortraitsCount() {
                return businessCardPortraits_.size();
            }

            /**
             * <code>repeated UploadPortraitData business_card_portraits = 3;</code>
             */
            public UploadPortraitData getBusinessCardPortraits(int index) {
                return businessCardPortraits_.get(index);
            }

            /**
             * <code>repeated UploadPortraitData business_card_portraits = 3;</code>
             */
            public Builder setBusinessCardPortraits(
                    int index, UploadPortraitData value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureBusinessCardPortraitsIsMutable();
                // Replaces one existing field-3 entry after the null check.
                businessCardPortraits_.set(index, value);

                return this;
            }

            /**
             * <code>repeated UploadPortraitData business_card_portraits = 3;</code>
             */
            public Builder setBusinessCardPortraits(
                    int index, UploadPortraitData.Builder builderForValue) {
                ensureBusinessCardPortraitsIsMutable();
                businessCardPortraits_.set(index, builderForValue.build());

                return this;
            }

            /**
             * <code>repeated UploadPortraitData business_card_portraits = 3;</code>
             */
            public Builder addBusinessCardPortraits(UploadPortraitData value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureBusinessCardPortraitsIsMutable();
                businessCardPortraits_.add(value);

                return this;
            }

            /**
             * <code>repeated UploadPortraitData business_card_portraits = 3;</code>
             */
            public Builder addBusinessCardPortraits(
                    int index, UploadPortraitData value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureBusinessCardPortraitsIsMutable();
                // Inserts into field 3 at index, with the same bounds rule as field 1.
                businessCardPortraits_.add(index, value);

                return this;
            }

            /**
             * <code>repeated UploadPortraitData business_card_portraits = 3;</code>
             */
            public Builder addBusinessCardPortraits(
                    UploadPortraitData.Builder builderForValue) {
                ensureBusinessCardPortraitsIsMutable();
                businessCardPortraits_.add(builderForValue.build());

                return this;
            }

            /**
             * <code>repeated UploadPortraitData business_card_portraits = 3;</code>
             */
            public Builder addBusinessCardPortraits(
                    int index, UploadPortraitData.Builder builderForValue) {
                ensureBusinessCardPortraitsIsMutable();
                businessCardPortraits_.add(index, builderForValue.build());

                return this;
            }

            /**
             * <code>repeated UploadPortraitData business_card_portraits = 3;</code>
             */
            public Builder addAllBusinessCardPortraits(
                    Iterable<? extends UploadPortraitData> values) {
                ensureBusinessCardPortraitsIsMutable();
                // Appends every element from values into the now-private field-3 list.
                super.addAll(values, businessCardPortraits_);

                return this;
            }

            /**
             * <code>repeated UploadPortraitData business_card_portraits = 3;</code>
             */
            public Builder clearBusinessCardPortraits() {
                // Drops the field-3 list back to the shared empty list and releases ownership.
                businessCardPortraits_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);

                return this;
            }

            /**
             * <code>repeated UploadPortraitData business_card_portraits = 3;</code>
             */
            public Builder removeBusinessCardPortraits(int index) {
                ensureBusinessCardPortraitsIsMutable();
                // Removes one field-3 entry; an out-of-range index throws.
                businessCardPortraits_.remove(index);

                return this;
            }
        }

        static {
            // Runs once at class load: the noInit constructor followed by initFields gives a
            // request with empty lists and the default PortraitData, with no field present.
            defaultInstance = new UploadPortraitRequest(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Immutable pair of optional int32 values, sid in field 1 and portrait_version in field 2.
     * Each has its own presence bit, so 0 and absent differ.
     */
    public static final class PortraitSummary extends GeneratedMessageLite
            implements PortraitSummaryOrBuilder {
        // Use PortraitSummary.newBuilder() to construct.
        private PortraitSummary(Builder builder) {
            super(builder);
        }

        private PortraitSummary(boolean noInit) {
        }

        private static final PortraitSummary defaultInstance;

        public static PortraitSummary getDefaultInstance() {
            return defaultInstance;
        }

        public PortraitSummary getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Reads varint fields until the input ends. There are no lists, so no ownership tracking
         * is needed and the finally block only completes the base class's post-parse step.
         */
        private PortraitSummary(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            try {
                boolean done = false;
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
                        // Tag 8 is field 1 with the varint type: 1 << 3 = 8, plus 0. The presence
                        // bit is set before the value is read.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            // A repeated field 1 overwrites the earlier value, so the last
                            // occurrence wins.
                            sid_ = input.readInt32();
                            break;
                        }
                        // Tag 16 is field 2 with the varint type, stored under bit 0x2.
                        case 16: {
                            bitField0_ |= 0x00000002;
                            portraitVersion_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Passes the partly read summary out with the exception so a builder can merge
                // what was read.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        /**
         * Used directly by the static parse methods and by UploadPortraitResponse for every
         * field-2 entry it reads.
         */
        public static Parser<PortraitSummary> PARSER =
                new AbstractParser<PortraitSummary>() {
                    public PortraitSummary parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new PortraitSummary(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<PortraitSummary> getParserForType() {
            return PARSER;
        }

        /**
         * Bit 0x1 marks sid present and bit 0x2 portrait_version; the builder uses the same
         * layout.
         */
        private int bitField0_;
        // optional int32 sid = 1;
        public static final int SID_FIELD_NUMBER = 1;
        private int sid_;

        /**
         * <code>optional int32 sid = 1;</code>
         */
        public boolean hasSid() {
            // False means sid was never read or set; getSid then returns 0.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>optional int32 sid = 1;</code>
         */
        public int getSid() {
            return sid_;
        }

        // optional int32 portrait_version = 2;
        public static final int PORTRAIT_VERSION_FIELD_NUMBER = 2;
        private int portraitVersion_;

        /**
         * <code>optional int32 portrait_version = 2;</code>
         */
        public boolean hasPortraitVersion() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <code>optional int32 portrait_version = 2;</code>
         */
        public int getPortraitVersion() {
            return portraitVersion_;
        }

        /**
         * Both values start at 0 with no presence bits set, which is exactly the state of the
         * default instance.
         */
        private void initFields() {
            sid_ = 0;
            portraitVersion_ = 0;
        }

        private byte memoizedIsInitialized = -1;

        /**
         * No required fields, so the cached result becomes 1 on the first call.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            // Each field is written only if present, so a summary with neither field set encodes
            // to zero bytes.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, sid_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt32(2, portraitVersion_);
            }
        }

        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // A sid of 150 costs 3 bytes: one tag byte plus a 2-byte varint, since 150 exceeds
            // 127.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt32Size(1, sid_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeInt32Size(2, portraitVersion_);
            }
            // Stored so repeated size queries, such as those from an enclosing response, do not
            // recount.
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Java serialization goes through the base class's replacement object.
         */
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static PortraitSummary parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PortraitSummary parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PortraitSummary parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PortraitSummary parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PortraitSummary parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static PortraitSummary parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static PortraitSummary parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads the length prefix first, so each summary in a stream is bounded by its own
            // prefix.
            return PARSER.parseDelimitedFrom(input);
        }

        public static PortraitSummary parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static PortraitSummary parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static PortraitSummary parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() { return Builder.create(); }

        public Builder newBuilderForType() { return newBuilder(); }

        public static Builder newBuilder(PortraitSummary prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Mutable collector for PortraitSummary. Its bits match the message's one for one: 0x1 for
         * sid, 0x2 for portrait_version.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<PortraitSummary, Builder>
                implements PortraitSummaryOrBuilder {
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Zeroes both values and clears both bits, leaving the same state as a new builder.
             */
            public Builder clear() {
                super.clear();
                sid_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                portraitVersion_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            public Builder clone() {
                // buildPartial holds only ints here, so the clone shares no mutable state with
                // this builder.
                return create().mergeFrom(buildPartial());
            }

            public PortraitSummary getDefaultInstanceForType() {
                return PortraitSummary.getDefaultInstance();
            }

            public PortraitSummary build() {
                PortraitSummary result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies both values and their presence bits straight across; with no lists, nothing
             * needs freezing.
             */
            public PortraitSummary buildPartial() {
                PortraitSummary result = new PortraitSummary(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.sid_ = sid_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.portraitVersion_ = portraitVersion_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Fields present in the other summary overwrite ours; fields it lacks leave ours as
             * they are.
             */
            public Builder mergeFrom(PortraitSummary other) {
                // Identity check against the default instance skips a merge that would change
                // nothing.
                if (other == PortraitSummary.getDefaultInstance()) return this;
                if (other.hasSid()) {
                    setSid(other.getSid());
                }
                if (other.hasPortraitVersion()) {
                    setPortraitVersion(other.getPortraitVersion());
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
                // A failed parse still merges whatever the exception's partial summary holds
                // before the error is rethrown.
                PortraitSummary parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PortraitSummary) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            // optional int32 sid = 1;
            private int sid_;

            /**
             * <code>optional int32 sid = 1;</code>
             */
            public boolean hasSid() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>optional int32 sid = 1;</code>
             */
            public int getSid() {
                return sid_;
            }

            /**
             * <code>optional int32 sid = 1;</code>
             */
            public Builder setSid(int value) {
                // Setting any value, 0 included, marks sid present so that it is written on
                // output.
                bitField0_ |= 0x00000001;
                sid_ = value;

                return this;
            }

            /**
             * <code>optional int32 sid = 1;</code>
             */
            public Builder clearSid() {
                // Clears presence and resets to 0; the built summary then omits field 1.
                bitField0_ = (bitField0_ & ~0x00000001);
                sid_ = 0;

                return this;
            }

            // optional int32 portrait_version = 2;
            private int portraitVersion_;

            /**
             * <code>optional int32 portrait_version = 2;</code>
             */
            public boolean hasPortraitVersion() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <code>optional int32 portrait_version = 2;</code>
             */
            public int getPortraitVersion() {
                return portraitVersion_;
            }

            /**
             * <code>optional int32 portrait_version = 2;</code>
             */
            public Builder setPortraitVersion(int value) {
                // Marks portrait_version present and stores the value; a later call overwrites it.
                bitField0_ |= 0x00000002;
                portraitVersion_ = value;

                return this;
            }

            /**
             * <code>optional int32 portrait_version = 2;</code>
             */
            public Builder clearPortraitVersion() {
                // Removes portrait_version from the output by clearing bit 0x2 and resetting the
                // value.
                bitField0_ = (bitField0_ & ~0x00000002);
                portraitVersion_ = 0;

                return this;
            }
        }

        static {
            // Default instance with both values 0 and no presence bits, created once when the
            // class loads.
            defaultInstance = new PortraitSummary(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Immutable pair of optional int32 values, portrait_sid in field 1 and portrait_version in
     * field 2. It has the same shape as PortraitSummary but is a distinct wire type used in the
     * response's field 4.
     */
    public static final class PortraitCardSummary extends GeneratedMessageLite
            implements PortraitCardSummaryOrBuilder {
        // Use PortraitCardSummary.newBuilder() to construct.
        private PortraitCardSummary(Builder builder) {
            super(builder);
        }

        private PortraitCardSummary(boolean noInit) {
        }

        private static final PortraitCardSummary defaultInstance;

        public static PortraitCardSummary getDefaultInstance() {
            return defaultInstance;
        }

        public PortraitCardSummary getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Fills the two int fields from the input until tag 0 or an end-group tag stops the loop.
         */
        private PortraitCardSummary(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            try {
                boolean done = false;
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
                        // Tag 8: field 1 with varint type. The value is stored under presence bit
                        // 0x1, and a later occurrence replaces it.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            portraitSid_ = input.readInt32();
                            break;
                        }
                        // Tag 16: field 2 with varint type, stored under bit 0x2.
                        case 16: {
                            bitField0_ |= 0x00000002;
                            portraitVersion_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial card summary travels with the exception so a builder can keep it.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        /**
         * Parses each card summary, both through the static methods here and for every field-4
         * entry of UploadPortraitResponse.
         */
        public static Parser<PortraitCardSummary> PARSER =
                new AbstractParser<PortraitCardSummary>() {
                    public PortraitCardSummary parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new PortraitCardSummary(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<PortraitCardSummary> getParserForType() {
            return PARSER;
        }

        /**
         * Bit 0x1 tracks portrait_sid and bit 0x2 portrait_version, in both the message and its
         * builder.
         */
        private int bitField0_;
        // optional int32 portrait_sid = 1;
        public static final int PORTRAIT_SID_FIELD_NUMBER = 1;
        private int portraitSid_;

        /**
         * <code>optional int32 portrait_sid = 1;</code>
         */
        public boolean hasPortraitSid() {
            // Reports whether portrait_sid was on the wire or set; when false, getPortraitSid
            // returns 0.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>optional int32 portrait_sid = 1;</code>
         */
        public int getPortraitSid() {
            return portraitSid_;
        }

        // optional int32 portrait_version = 2;
        public static final int PORTRAIT_VERSION_FIELD_NUMBER = 2;
        private int portraitVersion_;

        /**
         * <code>optional int32 portrait_version = 2;</code>
         */
        public boolean hasPortraitVersion() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <code>optional int32 portrait_version = 2;</code>
         */
        public int getPortraitVersion() {
            return portraitVersion_;
        }

        /**
         * Starts both values at 0 so absent fields read as 0.
         */
        private void initFields() {
            portraitSid_ = 0;
            portraitVersion_ = 0;
        }

        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            // Writes field 1 then field 2, each only if its presence bit is set.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, portraitSid_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt32(2, portraitVersion_);
            }
        }

        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // A portrait_sid of 1 costs 2 bytes: one tag byte and one varint byte. A value of -1
            // costs 11, since int32 is sign-extended to 10 varint bytes.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt32Size(1, portraitSid_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeInt32Size(2, portraitVersion_);
            }
            // Cached because the message never changes after it is built.
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static PortraitCardSummary parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PortraitCardSummary parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PortraitCardSummary parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PortraitCardSummary parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PortraitCardSummary parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static PortraitCardSummary parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static PortraitCardSummary parseDelimitedFrom(InputStream input)
                throws IOException {
            // Expects a varint length before the message body, for streams that hold several card
            // summaries.
            return PARSER.parseDelimitedFrom(input);
        }

        public static PortraitCardSummary parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static PortraitCardSummary parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static PortraitCardSummary parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() { return Builder.create(); }

        public Builder newBuilderForType() { return newBuilder(); }

        public static Builder newBuilder(PortraitCardSummary prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Mutable collector for PortraitCardSummary; bit 0x1 marks portrait_sid set and 0x2 marks
         * portrait_version set, matching the message.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<PortraitCardSummary, Builder>
                implements PortraitCardSummaryOrBuilder {
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Returns both values to 0 and both fields to absent.
             */
            public Builder clear() {
                super.clear();
                portraitSid_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                portraitVersion_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public PortraitCardSummary getDefaultInstanceForType() {
                return PortraitCardSummary.getDefaultInstance();
            }

            public PortraitCardSummary build() {
                PortraitCardSummary result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the presence bits one to one and the values directly; nothing is shared that
             * could change later.
             */
            public PortraitCardSummary buildPartial() {
                PortraitCardSummary result = new PortraitCardSummary(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.portraitSid_ = portraitSid_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.portraitVersion_ = portraitVersion_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Copies only the fields the other card summary has; absent ones leave this builder's
             * values untouched.
             */
            public Builder mergeFrom(PortraitCardSummary other) {
                if (other == PortraitCardSummary.getDefaultInstance()) return this;
                if (other.hasPortraitSid()) {
                    setPortraitSid(other.getPortraitSid());
                }
                if (other.hasPortraitVersion()) {
                    setPortraitVersion(other.getPortraitVersion());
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
                // Partial results from a failed parse are merged in before the exception is
                // rethrown.
                PortraitCardSummary parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PortraitCardSummary) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            // optional int32 portrait_sid = 1;
            private int portraitSid_;

            /**
             * <code>optional int32 portrait_sid = 1;</code>
             */
            public boolean hasPortraitSid() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>optional int32 portrait_sid = 1;</code>
             */
            public int getPortraitSid() {
                return portraitSid_;
            }

            /**
             * <code>optional int32 portrait_sid = 1;</code>
             */
            public Builder setPortraitSid(int value) {
                // Any value, 0 included, marks portrait_sid present.
                bitField0_ |= 0x00000001;
                portraitSid_ = value;

                return this;
            }

            /**
             * <code>optional int32 portrait_sid = 1;</code>
             */
            public Builder clearPortraitSid() {
                // Clearing removes portrait_sid from the built message's output.
                bitField0_ = (bitField0_ & ~0x00000001);
                portraitSid_ = 0;

                return this;
            }

            // optional int32 portrait_version = 2;
            private int portraitVersion_;

            /**
             * <code>optional int32 portrait_version = 2;</code>
             */
            public boolean hasPortraitVersion() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <code>optional int32 portrait_version = 2;</code>
             */
            public int getPortraitVersion() {
                return portraitVersion_;
            }

            /**
             * <code>optional int32 portrait_version = 2;</code>
             */
            public Builder setPortraitVersion(int value) {
                // Records portrait_version and marks it present; repeated calls keep the last
                // value.
                bitField0_ |= 0x00000002;
                portraitVersion_ = value;

                return this;
            }

            /**
             * <code>optional int32 portrait_version = 2;</code>
             */
            public Builder clearPortraitVersion() {
                // Drops portrait_version back to absent and 0.
                bitField0_ = (bitField0_ & ~0x00000002);
                portraitVersion_ = 0;

                return this;
            }
        }

        static {
            // Class-load default: both fields absent and both values 0.
            defaultInstance = new PortraitCardSummary(true);
            defaultInstance.initFields();
        }
    }

    /**
     * One upload entry: an optional PortraitData in field 1, an optional int32 portrait_sid in
     * field 2 and an optional int64 timestamp in field 3. The request keeps lists of these in its
     * fields 1 and 3.
     */
    public static final class UploadPortraitData extends GeneratedMessageLite
            implements UploadPortraitDataOrBuilder {
        // Use UploadPortraitData.newBuilder() to construct.
        private UploadPortraitData(Builder builder) {
            super(builder);
        }

        private UploadPortraitData(boolean noInit) {
        }

        private static final UploadPortraitData defaultInstance;

        public static UploadPortraitData getDefaultInstance() {
            return defaultInstance;
        }

        public UploadPortraitData getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Reads the three fields in whatever order they arrive, until tag 0 or an end-group tag.
         */
        private UploadPortraitData(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            try {
                boolean done = false;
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
                        // Tag 10 is field 1 with the length-delimited type. If field 1 was already
                        // read in this input, the new occurrence is merged into the earlier one
                        // field by field.
                        case 10: {
                            PortraitData.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                subBuilder = portraitData_.toBuilder();
                            }
                            // Parses the nested PortraitData inside the length limit read from its
                            // prefix.
                            portraitData_ = input.readMessage(PortraitData.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(portraitData_);
                                // The merged result replaces the field, combining subfields from
                                // both occurrences.
                                portraitData_ = subBuilder.buildPartial();
                            }
                            // Bit 0x1 is set once field 1 has been read at least once.
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        // Tag 16 is field 2 with the varint type; the last occurrence wins.
                        case 16: {
                            bitField0_ |= 0x00000002;
                            portraitSid_ = input.readInt32();
                            break;
                        }
                        // Tag 24 is field 3 with the varint type, read as a 64-bit value into
                        // timestamp_.
                        case 24: {
                            bitField0_ |= 0x00000004;
                            timestamp_ = input.readInt64();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial entry is attached to the exception for merging by a builder.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        /**
         * Parser used for every UploadPortraitData entry of a request, and for the static parse
         * methods here.
         */
        public static Parser<UploadPortraitData> PARSER =
                new AbstractParser<UploadPortraitData>() {
                    public UploadPortraitData parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new UploadPortraitData(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<UploadPortraitData> getParserForType() {
            return PARSER;
        }

        /**
         * Bit 0x1 portrait_data, 0x2 portrait_sid, 0x4 timestamp; the builder uses the same bits.
         */
        private int bitField0_;
        // optional PortraitData portrait_data = 1;
        public static final int PORTRAIT_DATA_FIELD_NUMBER = 1;
        /**
         * Never null: the PortraitData default instance stands in until field 1 is read or set.
         */
        private PortraitData portraitData_;

        /**
         * <code>optional PortraitData portrait_data = 1;</code>
         */
        public boolean hasPortraitData() {
            // True only if field 1 was read or set, even when its contents equal the default.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>optional PortraitData portrait_data = 1;</code>
         */
        public PortraitData getPortraitData() {
            return portraitData_;
        }

        // optional int32 portrait_sid = 2;
        public static final int PORTRAIT_SID_FIELD_NUMBER = 2;
        private int portraitSid_;

        /**
         * <code>optional int32 portrait_sid = 2;</code>
         */
        public boolean hasPortraitSid() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <code>optional int32 portrait_sid = 2;</code>
         */
        public int getPortraitSid() {
            return portraitSid_;
        }

        // optional int64 timestamp = 3;
        public static final int TIMESTAMP_FIELD_NUMBER = 3;
        private long timestamp_;

        /**
         * <code>optional int64 timestamp = 3;</code>
         */
        public boolean hasTimestamp() {
            // Presence of timestamp; getTimestamp returns 0L when this is false.
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * <code>optional int64 timestamp = 3;</code>
         */
        public long getTimestamp() {
            return timestamp_;
        }

        /**
         * Sets the defaults that the parsing constructor and the default instance start from.
         */
        private void initFields() {
            portraitData_ = PortraitData.getDefaultInstance();
            portraitSid_ = 0;
            timestamp_ = 0L;
        }

        private byte memoizedIsInitialized = -1;

        /**
         * No required fields, so the check can only pass, and it is cached after the first call.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            // The nested PortraitData is written with a length prefix, and only when bit 0x1 is
            // set.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, portraitData_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt32(2, portraitSid_);
            }
            // Field 3 is written as a 64-bit varint, only when present.
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt64(3, timestamp_);
            }
        }

        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // computeMessageSize counts tag, length prefix and body; a 10-byte PortraitData adds 1
            // + 1 + 10 = 12.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeMessageSize(1, portraitData_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeInt32Size(2, portraitSid_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                // A timestamp of 1000000000000 needs 40 bits, so 6 varint bytes, plus one tag
                // byte: 7 bytes in all.
                size += CodedOutputStream
                        .computeInt64Size(3, timestamp_);
            }
            // The cached size stays valid because the entry is not changed after construction.
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Java serialization uses the base class's replacement object rather than these fields.
         */
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static UploadPortraitData parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UploadPortraitData parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UploadPortraitData parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UploadPortraitData parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UploadPortraitData parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static UploadPortraitData parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static UploadPortraitData parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a length prefix and then one entry, leaving the stream positioned at the next
            // one.
            return PARSER.parseDelimitedFrom(input);
        }

        public static UploadPortraitData parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static UploadPortraitData parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static UploadPortraitData parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() { return Builder.create(); }

        public Builder newBuilderForType() { return newBuilder(); }

        public static Builder newBuilder(UploadPortraitData prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Mutable collector for UploadPortraitData; its bits match the message's: 0x1
         * portrait_data, 0x2 portrait_sid, 0x4 timestamp.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<UploadPortraitData, Builder>
                implements UploadPortraitDataOrBuilder {
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets all three fields and clears all three bits; portrait_data returns to the
             * PortraitData default instance.
             */
            public Builder clear() {
                super.clear();
                portraitData_ = PortraitData.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000001);
                portraitSid_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                timestamp_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            public Builder clone() {
                // The clone shares the current PortraitData object, which is immutable, and copies
                // the scalar values.
                return create().mergeFrom(buildPartial());
            }

            public UploadPortraitData getDefaultInstanceForType() {
                return UploadPortraitData.getDefaultInstance();
            }

            public UploadPortraitData build() {
                UploadPortraitData result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the three presence bits one to one; the PortraitData reference passes
             * unchanged to the result.
             */
            public UploadPortraitData buildPartial() {
                UploadPortraitData result = new UploadPortraitData(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.portraitData_ = portraitData_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.portraitSid_ = portraitSid_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.timestamp_ = timestamp_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Merges another entry: a present portrait_data is combined with ours, and present
             * scalars overwrite ours.
             */
            public Builder mergeFrom(UploadPortraitData other) {
                if (other == UploadPortraitData.getDefaultInstance()) return this;
                if (other.hasPortraitData()) {
                    // Goes through mergePortraitData, so subfields of two PortraitData values
                    // combine rather than one replacing the other.
                    mergePortraitData(other.getPortraitData());
                }
                if (other.hasPortraitSid()) {
                    setPortraitSid(other.getPortraitSid());
                }
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * A parse failure still merges the partial entry before rethrowing, so fields read
             * before the error are kept.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                UploadPortraitData parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (UploadPortraitData) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder mask: 0x1 portrait_data set, 0x2 portrait_sid set, 0x4 timestamp set.
             */
            private int bitField0_;

            // optional PortraitData portrait_data = 1;
            private PortraitData portraitData_ = PortraitData.getDefaultInstance();

            /**
             * <code>optional PortraitData portrait_data = 1;</code>
             */
            public boolean hasPortraitData() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>optional PortraitData portrait_data = 1;</code>
             */
            public PortraitData getPortraitData() {
                return portraitData_;
            }

            /**
             * <code>optional PortraitData portrait_data = 1;</code>
             */
            public Builder setPortraitData(PortraitData value) {
                // Null is refused before any state changes, so the presence bit stays as it was.
                if (value == null) {
                    throw new NullPointerException();
                }
                portraitData_ = value;

                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * <code>optional PortraitData portrait_data = 1;</code>
             */
            public Builder setPortraitData(
                    PortraitData.Builder builderForValue) {
                // Builds the given builder now; a null builder fails here before the bit is set.
                portraitData_ = builderForValue.build();

                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * <code>optional PortraitData portrait_data = 1;</code>
             */
            public Builder mergePortraitData(PortraitData value) {
                // Combines only when a real value is already held. With the bit clear, or the
                // field still at the default instance, the incoming value is taken directly.
                if (((bitField0_ & 0x00000001) == 0x00000001) &&
                        portraitData_ != PortraitData.getDefaultInstance()) {
                    // Merges the incoming fields over a copy of ours, leaving the earlier
                    // PortraitData object unchanged.
                    portraitData_ =
                            PortraitData.newBuilder(portraitData_).mergeFrom(value).buildPartial();
                } else {
                    portraitData_ = value;
                }

                // The field counts as present after any merge.
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * <code>optional PortraitData portrait_data = 1;</code>
             */
            public Builder clearPortraitData() {
                // Restores the default instance and clears bit 0x1, so portrait_data is left out
                // of the built entry.
                portraitData_ = PortraitData.getDefaultInstance();

                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            // optional int32 portrait_sid = 2;
            private int portraitSid_;

            /**
             * <code>optional int32 portrait_sid = 2;</code>
             */
            public boolean hasPortraitSid() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <code>optional int32 portrait_sid = 2;</code>
             */
            public int getPortraitSid() {
                return portraitSid_;
            }

            /**
             * <code>optional int32 portrait_sid = 2;</code>
             */
            public Builder setPortraitSid(int value) {
                // Any value, 0 included, marks portrait_sid present.
                bitField0_ |= 0x00000002;
                portraitSid_ = value;

                return this;
            }

            /**
             * <code>optional int32 portrait_sid = 2;</code>
             */
            public Builder clearPortraitSid() {
                // Clears portrait_sid's bit and value so it is not written.
                bitField0_ = (bitField0_ & ~0x00000002);
                portraitSid_ = 0;

                return this;
            }

            // optional int64 timestamp = 3;
            private long timestamp_;

            /**
             * <code>optional int64 timestamp = 3;</code>
             */
            public boolean hasTimestamp() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * <code>optional int64 timestamp = 3;</code>
             */
            public long getTimestamp() {
                return timestamp_;
            }

            /**
             * <code>optional int64 timestamp = 3;</code>
             */
            public Builder setTimestamp(long value) {
                // Stores the timestamp and marks field 3 present; negative values still encode as
                // 10-byte varints.
                bitField0_ |= 0x00000004;
                timestamp_ = value;

                return this;
            }

            /**
             * <code>optional int64 timestamp = 3;</code>
             */
            public Builder clearTimestamp() {
                // Drops the timestamp back to absent and 0L.
                bitField0_ = (bitField0_ & ~0x00000004);
                timestamp_ = 0L;

                return this;
            }
        }

        static {
            // Created once at class load: all three fields absent, portrait_data pointing at the
            // PortraitData default instance.
            defaultInstance = new UploadPortraitData(true);
            defaultInstance.initFields();
        }
    }
}
