/*
 * Defines three immutable wire messages on the protobuf lite runtime. DownloadPortraitRequest
 * holds a packed list of int32 sid values and two optional booleans. DownloadPortraitResponse
 * holds two repeated lists and one optional single entry, all of type DownloadPortraitData.
 * DownloadPortraitData wraps a BaseTypeProto.PortraitData and two optional int32 values. Each
 * message is read by a private parsing constructor reached through its static PARSER, and written
 * by writeTo once getSerializedSize has cached the sizes. Each Builder records which fields are
 * set in a bit field and shares its lists with built messages, copying a list before its next
 * edit.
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

import dalvavex.proto.BaseTypeProto;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the three message types and their read-only interfaces; the private constructor below
 * keeps the holder itself from being instantiated.
 */
public final class DownloadPortraitProto {
    private DownloadPortraitProto() { }
    /**
     * The body is empty, so calling this leaves the given registry exactly as it was.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
    /**
     * Read-only view implemented by both DownloadPortraitResponse and its Builder, so callers can
     * read fields from either one through the same methods.
     */
    public interface DownloadPortraitResponseOrBuilder
            extends MessageLiteOrBuilder {
        
        List<DownloadPortraitData> 
        getPortraitList();
        DownloadPortraitData getPortrait(int index);
        int getPortraitCount();
        
        /**
         * Only the single entry has a presence test; the two repeated lists are checked through
         * their counts instead.
         */
        boolean hasBusinessCardPortrait();
        DownloadPortraitData getBusinessCardPortrait();
        
        /**
         * Same element type as field 1, but stored in a separate list with its own field number 3
         * on the wire.
         */
        List<DownloadPortraitData> 
        getBusinessCardPortraitsList();
        DownloadPortraitData getBusinessCardPortraits(int index);
        int getBusinessCardPortraitsCount();
    }
    /**
     * Immutable response holding repeated field 1, singular field 2 and repeated field 3, all
     * DownloadPortraitData. Only field 2 tracks presence, in bit 0x1 of bitField0_, while the
     * lists are simply empty when absent.
     */
    public static final class DownloadPortraitResponse extends
            GeneratedMessageLite
            implements DownloadPortraitResponseOrBuilder {
        
        /**
         * Reads one tag after another until readTag returns 0 at end of input or parseUnknownField
         * returns false. Each list starts as the shared empty list and is replaced by a fresh
         * ArrayList the first time its field appears. The local bits record which lists were
         * allocated here, so the finally block knows which ones to seal.
         */
        private DownloadPortraitResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Must run before the loop so that any field missing from the input reads as an empty
            // list or the default entry rather than null.
            initFields();
            // Tracks which lists this constructor allocated: 0x1 for portrait_ and 0x4 for
            // businessCardPortraits_. Bit 0x2 stays unused because field 2 is not a list.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // A tag is the field number shifted left three bits, ORed with the wire type.
                    // So 10 is field 1, 18 is field 2 and 26 is field 3, all with wire type 2,
                    // which means length-delimited.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Any tag not matched by the cases below goes to parseUnknownField, and a
                        // false result ends the loop as if the input had run out.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        // Each occurrence of tag 10 appends one entry, so the list keeps the order
                        // the entries had on the wire, duplicates included.
                        case 10:
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                portrait_ = new ArrayList<DownloadPortraitData>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // readMessage reads the length prefix and then parses the nested bytes
                            // with the entry's own parser, confined to that length.
                            portrait_.add(input.readMessage(DownloadPortraitData.PARSER, extensionRegistry));
                            break;
                        // Field 2 may occur more than once. If it was already read, the new entry
                        // is merged into the earlier one instead of replacing it. For example, a
                        // first occurrence with only portraitVersion 3 and a second with only
                        // portraitSid 7 end up as one entry holding both.
                        case 18:
                            DownloadPortraitData.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                subBuilder = businessCardPortrait_.toBuilder();
                            }
                            // The fresh entry is read on its own first; it is then merged into the
                            // earlier one, with its set fields winning over that entry's fields.
                            businessCardPortrait_ = input.readMessage(DownloadPortraitData.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(businessCardPortrait_);
                                businessCardPortrait_ = subBuilder.buildPartial();
                            }
                            // Presence is recorded only after the read succeeds; if readMessage
                            // throws, the bit keeps its earlier value.
                            bitField0_ |= 0x00000001;
                            break;
                        case 26:
                            if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                                businessCardPortraits_ = new ArrayList<DownloadPortraitData>();
                                mutable_bitField0_ |= 0x00000004;
                            }
                            businessCardPortraits_.add(input.readMessage(DownloadPortraitData.PARSER, extensionRegistry));
                            break;
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so that Builder.mergeFrom can still merge the
                // fields read before the failure.
                throw e
                        .setUnfinishedMessage(this);
            }
            catch (IOException e) {
                // Other I/O errors are rewrapped with the same text, so the constructor's single
                // declared exception type covers them and still carries the unfinished message.
                throw new InvalidProtocolBufferException(
                        e
                                .getMessage()).setUnfinishedMessage(this);
            }
            finally {
                // Runs on success and on failure alike. Lists allocated here are wrapped
                // unmodifiable, so neither a finished message nor an unfinished one attached to an
                // exception can be changed through its getters.
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    portrait_ = Collections
                            .unmodifiableList(portrait_);
                }
                if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                    businessCardPortraits_ = Collections
                            .unmodifiableList(businessCardPortraits_);
                }
                this.makeExtensionsImmutable();
            }
        }
        /**
         * These field numbers match the tags read above: the number shifted left three bits, ORed
         * with wire type 2, gives 1 → 10.
         */
        public static final int PORTRAIT_FIELD_NUMBER = 1;
        private List<DownloadPortraitData> portrait_;
        
        /**
         * Returns the stored list directly. Every path in this class that fills it either wraps it
         * unmodifiable or leaves the shared empty list.
         */
        public List<DownloadPortraitData> 
            getPortraitList() {
            return portrait_;
        }
        
        /**
         * The same list object, typed as the read-only interface.
         */
        public List<? extends DownloadPortraitDataOrBuilder> 
            getPortraitOrBuilderList() {
            return portrait_;
        }
        
        public int getPortraitCount() {
            return portrait_.size();
        }
        
        /**
         * An index outside 0 to count − 1 throws IndexOutOfBoundsException from the underlying
         * list.
         */
        public DownloadPortraitData getPortrait(int index) {
            return portrait_.get(index);
        }
        
        public DownloadPortraitDataOrBuilder getPortraitOrBuilder(
                int index) {
            return portrait_.get(index);
        }
        public static final int BUSINESS_CARD_PORTRAIT_FIELD_NUMBER = 2;
        private DownloadPortraitData businessCardPortrait_;
        
        /**
         * Uses message bit 0x1. In the Builder the same field uses bit 0x2, and buildPartial
         * translates one into the other.
         */
        public boolean hasBusinessCardPortrait() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        
        /**
         * When the field is absent this returns the shared default entry, not null.
         */
        public DownloadPortraitData getBusinessCardPortrait() {
            return businessCardPortrait_;
        }
        /**
         * Field 3 is written after field 2, matching the order that writeTo and getSerializedSize
         * follow.
         */
        public static final int BUSINESS_CARD_PORTRAITS_FIELD_NUMBER = 3;
        private List<DownloadPortraitData> businessCardPortraits_;
        
        /**
         * Returns the stored list itself, under the same unmodifiable rule as getPortraitList.
         */
        public List<DownloadPortraitData> 
            getBusinessCardPortraitsList() {
            return businessCardPortraits_;
        }
        
        public List<? extends DownloadPortraitDataOrBuilder> 
            getBusinessCardPortraitsOrBuilderList() {
            return businessCardPortraits_;
        }
        
        public int getBusinessCardPortraitsCount() {
            return businessCardPortraits_.size();
        }
        
        public DownloadPortraitData getBusinessCardPortraits(int index) {
            return businessCardPortraits_.get(index);
        }
        
        public DownloadPortraitDataOrBuilder getBusinessCardPortraitsOrBuilder(
                int index) {
            return businessCardPortraits_.get(index);
        }
        
        /**
         * Shared by the parsing constructor and the static default instance: the immutable empty
         * lists and the default entry are the values of an unset field.
         */
        private void initFields() {
            portrait_ = Collections.emptyList();
            businessCardPortrait_ = DownloadPortraitData
                .getDefaultInstance();
            businessCardPortraits_ = Collections.emptyList();
        }
        /**
         * A value of −1 means not yet computed. isInitialized stores 1 on its first call and has
         * no checks to run, so it returns true every time.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            // Reads the cached value once into a local, so the check and the return see the same
            // value.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1)
                return isInitialized == 1;
            memoizedIsInitialized = 1;
            return true;
        }
        /**
         * Writes fields in number order 1, 2, 3. Each list element is written as its own tagged,
         * length-prefixed message, and field 2 is written only when its presence bit is set.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fills the cached sizes before any bytes are written; writeMessage then asks each
            // nested entry for its own size when it writes that entry's length prefix.
            getSerializedSize();
            for (int i = 0; i < portrait_.size(); i++) {
                output.writeMessage(1, portrait_.get(i));
            }
            // An entry equal to the default is still written if the bit is set, because output
            // depends on the bit and not on the value.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(2, businessCardPortrait_);
            }
            for (int i = 0; i < businessCardPortraits_.size(); i++) {
                output.writeMessage(3, businessCardPortraits_.get(i));
            }
        }
        /**
         * Stays −1 until first computed. Caching is valid because the fields cannot change once
         * the constructor or buildPartial has returned.
         */
        private int memoizedSerializedSize = -1;
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1)
                return size;
            size = 0;
            for (int i = 0; i < portrait_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, portrait_.get(i));
            }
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
         * Passes Java serialization's replacement hook straight to the base class.
         */
        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }
        /**
         * One parser shared by every parseFrom overload. parsePartialFrom runs the parsing
         * constructor, and AbstractParser's parseFrom methods then check isInitialized, which
         * never fails here.
         */
        public static Parser<DownloadPortraitResponse> PARSER = new AbstractParser<DownloadPortraitResponse>() {
            public DownloadPortraitResponse parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new DownloadPortraitResponse(input, extensionRegistry);
            }
        };
        
        /**
         * Lets generic library code reach the same shared parser from any instance.
         */
        @Override
        public Parser<DownloadPortraitResponse> getParserForType() {
            return PARSER;
        }
        
        /**
         * Presence bits of the built message; only 0x1, for field 2, is ever set.
         */
        private int bitField0_;
        
        /**
         * Used only by Builder.buildPartial, which assigns every field directly after this
         * constructor returns.
         */
        private DownloadPortraitResponse(GeneratedMessageLite.Builder builder) {
            super(builder);
        }
        /**
         * Leaves all fields null. The static block uses it and calls initFields right afterwards.
         */
        private DownloadPortraitResponse(boolean noInit) {}
        
        /**
         * Shared empty message, which Builder.mergeFrom compares against by identity to skip work.
         */
        private static final DownloadPortraitResponse defaultInstance;
        
        /**
         * Every call returns the same object, so it can be compared with == as mergeFrom does.
         */
        public static DownloadPortraitResponse getDefaultInstance() {
            return defaultInstance;
        }
        
        @Override
        public DownloadPortraitResponse getDefaultInstanceForType() {
            return defaultInstance;
        }
        static {
            // initFields must follow the no-init constructor, or the default instance would hold
            // null lists.
            defaultInstance = new DownloadPortraitResponse(true);
            defaultInstance.initFields();
        }
        
        /**
         * The parseFrom overloads differ only in where the bytes come from. Each delegates to
         * PARSER and treats the whole input as one message.
         */
        public static DownloadPortraitResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        
        public static DownloadPortraitResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        
        /**
         * The byte array is parsed as one message from start to end.
         */
        public static DownloadPortraitResponse parseFrom(
                byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        
        public static DownloadPortraitResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        
        /**
         * Reads the stream to its end, so it cannot separate several messages on one stream;
         * parseDelimitedFrom below handles that case.
         */
        public static DownloadPortraitResponse parseFrom(
                InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }
        
        public static DownloadPortraitResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        
        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can be read one after another from one stream.
         */
        public static DownloadPortraitResponse parseDelimitedFrom(
                InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }
        
        public static DownloadPortraitResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        
        public static DownloadPortraitResponse parseFrom(
                CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }
        
        public static DownloadPortraitResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        
        /**
         * Returns a builder in which no field is set and both lists are the shared empty list.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }
        
        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        
        /**
         * Copies the prototype by merging. Its lists are adopted as they are, and this builder
         * copies them only when it first edits them.
         */
        public static Builder newBuilder(DownloadPortraitResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        
        /**
         * Equivalent to newBuilder(this), so the new builder starts with this message's values and
         * lists.
         */
        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }
        
        /**
         * Mutable counterpart of the response. Its bitField0_ mixes two meanings: 0x1 and 0x4 mark
         * that portrait_ and businessCardPortraits_ are ArrayLists owned by this builder, and 0x2
         * marks that businessCardPortrait_ was set.
         */
        public static final class Builder
                extends GeneratedMessageLite.Builder<DownloadPortraitResponse, Builder>
                implements DownloadPortraitResponseOrBuilder {
            
            /**
             * Unlike the message's field, bits 0x1 and 0x4 here mean list ownership, not presence.
             */
            private int bitField0_;
            
            /**
             * The method called here has an empty body, so construction only runs the field
             * initializers.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }
            
            private static Builder create() {
                return new Builder();
            }
            
            /**
             * Resets each field and drops its bit. Replacing the lists instead of clearing them
             * leaves any list already shared with a built message untouched.
             */
            @Override
            public Builder clear() {
                super.clear();
                portrait_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                businessCardPortrait_ = DownloadPortraitData.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000002);
                businessCardPortraits_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }
            
            /**
             * Builds a snapshot and merges it into a fresh builder. Both builders then share the
             * sealed lists, and each one copies a list on its next edit.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }
            
            public DownloadPortraitResponse getDefaultInstanceForType() {
                return DownloadPortraitResponse.getDefaultInstance();
            }
            
            /**
             * isInitialized always returns true for this type, so build never throws and behaves
             * like buildPartial.
             */
            public DownloadPortraitResponse build() {
                DownloadPortraitResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }
            
            /**
             * Seals the builder's lists, gives them to the new message and translates builder bit
             * 0x2 to message bit 0x1. For example, with bitField0_ 0x7 both lists are wrapped, the
             * builder is left at 0x2 and the message gets 0x1.
             */
            public DownloadPortraitResponse buildPartial() {
                DownloadPortraitResponse result = new DownloadPortraitResponse(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                // Only a list this builder owns needs sealing; an unowned list is already the
                // empty list or one taken from a message.
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    portrait_ = Collections.unmodifiableList(portrait_);
                    // Clearing the bit protects the built message: the next edit on this builder
                    // goes through ensurePortraitIsMutable, which copies the list instead of
                    // changing the one the message now holds.
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.portrait_ = portrait_;
                // Builder bits 0x1 and 0x4 are ownership flags and are not copied; only field 2's
                // presence reaches the message.
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000001;
                }
                // The entry is handed over as the same object. An unset field passes the default
                // entry, with the message bit left clear.
                result.businessCardPortrait_ = businessCardPortrait_;
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    businessCardPortraits_ = Collections.unmodifiableList(businessCardPortraits_);
                    bitField0_ = (bitField0_ & ~0x00000004);
                }
                result.businessCardPortraits_ = businessCardPortraits_;
                result.bitField0_ = to_bitField0_;
                return result;
            }
            
            /**
             * Appends other's list entries after this builder's own, merges field 2 into any value
             * already set, and returns at once for the default instance.
             */
            public Builder mergeFrom(DownloadPortraitResponse other) {
                // Skipping the shared default by identity is correct because it has no lists or
                // set fields to contribute.
                if (other == DownloadPortraitResponse.getDefaultInstance())
                    return this;
                if (!other.portrait_.isEmpty()) {
                    // When this side is empty it adopts other's list without copying. Clearing the
                    // bit marks the list as not owned, so a later edit copies it first.
                    if (portrait_.isEmpty()) {
                        portrait_ = other.portrait_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        // With entries on both sides, the list is copied into an owned ArrayList
                        // if needed, then other's entries are added at the end with duplicates
                        // kept.
                        ensurePortraitIsMutable();
                        portrait_.addAll(other.portrait_);
                    }
                    
                }
                // Field 2 merges rather than overwrites; see mergeBusinessCardPortrait for how the
                // two entries combine.
                if (other.hasBusinessCardPortrait()) {
                    mergeBusinessCardPortrait(other.getBusinessCardPortrait());
                }
                // Same adopt-or-append rule as the portrait list, keyed on bit 0x4.
                if (!other.businessCardPortraits_.isEmpty()) {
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
            
            /**
             * Parses one message from input and merges it into this builder. If parsing fails, the
             * fields read before the failure are still merged from the unfinished message before
             * the exception propagates.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                DownloadPortraitResponse parsedMessage = null;
                try {
                    // A partial parse is enough here, since the merge adds fields and does not
                    // need a complete message.
                    parsedMessage = PARSER.parsePartialFrom(
                            input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    // The cast matches what the parsing constructor attached with
                    // setUnfinishedMessage.
                    parsedMessage = (DownloadPortraitResponse) e.getUnfinishedMessage();
                    throw e;
                }
                finally {
                    // Runs after both success and failure. It is null only when no message,
                    // complete or partial, came back from the parser.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            
            /**
             * Starts as the shared empty list and is only ever replaced, never edited, until
             * ensurePortraitIsMutable gives this builder its own copy.
             */
            private List<DownloadPortraitData> portrait_ = Collections.emptyList();
            
            /**
             * Copy-on-write: while bit 0x1 is clear the list may be the empty list or one shared
             * with a message, so it is copied into a new ArrayList owned by this builder. Once the
             * bit is set this does nothing, so a run of adds copies at most once.
             */
            private void ensurePortraitIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    portrait_ = new ArrayList<DownloadPortraitData>(
                            portrait_);
                    bitField0_ |= 0x00000001;
                }
            }
            
            /**
             * Wrapped so callers cannot edit the builder's list behind the ownership bit.
             */
            public List<DownloadPortraitData> 
                getPortraitList() {
                return Collections.unmodifiableList(portrait_);
            }
            
            public int getPortraitCount() {
                return portrait_.size();
            }
            
            public DownloadPortraitData getPortrait(int index) {
                return portrait_.get(index);
            }
            
            /**
             * Replaces the entry at index. An index outside 0 to count − 1 throws
             * IndexOutOfBoundsException after the list has already been copied.
             */
            public Builder setPortrait(
                    int index,
                    DownloadPortraitData value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensurePortraitIsMutable();
                portrait_.set(index, value);
                
                return this;
            }
            
            /**
             * The entry comes from builderForValue.build(), which for DownloadPortraitData never
             * fails its initialization check.
             */
            public Builder setPortrait(
                    int index,
                    DownloadPortraitData.Builder builderForValue) {
                ensurePortraitIsMutable();
                portrait_.set(index, builderForValue.build());
                
                return this;
            }
            
            public Builder addPortrait(
                    DownloadPortraitData value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensurePortraitIsMutable();
                portrait_.add(value);
                
                return this;
            }
            
            /**
             * Inserts at index and shifts later entries up one; an index equal to the count
             * appends.
             */
            public Builder addPortrait(
                    int index,
                    DownloadPortraitData value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensurePortraitIsMutable();
                portrait_.add(index, value);
                
                return this;
            }
            
            public Builder addPortrait(
                    DownloadPortraitData.Builder builderForValue) {
                ensurePortraitIsMutable();
                portrait_.add(builderForValue.build());
                
                return this;
            }
            
            public Builder addPortrait(
                    int index,
                    DownloadPortraitData.Builder builderForValue) {
                ensurePortraitIsMutable();
                portrait_.add(index, builderForValue.build());
                
                return this;
            }
            
            /**
             * Copies the list if needed, then appends each element of values in iteration order
             * through the library helper.
             */
            public Builder addAllPortrait(
                    Iterable<? extends DownloadPortraitData> values) {
                ensurePortraitIsMutable();
                GeneratedMessageLite.Builder.addAll(
                        values, portrait_);
                
                return this;
            }
            
            /**
             * Swaps in the empty list rather than clearing it, so a list shared with a built
             * message keeps its entries.
             */
            public Builder clearPortrait() {
                portrait_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                
                return this;
            }
            
            /**
             * Later entries shift down one; an out-of-range index throws
             * IndexOutOfBoundsException.
             */
            public Builder removePortrait(int index) {
                ensurePortraitIsMutable();
                portrait_.remove(index);
                
                return this;
            }
            
            /**
             * Holds the default entry while the field is unset, so the getter returns that entry
             * instead of null.
             */
            private DownloadPortraitData businessCardPortrait_ = DownloadPortraitData
                .getDefaultInstance();
            
            /**
             * Uses builder bit 0x2, which buildPartial maps to message bit 0x1.
             */
            public boolean hasBusinessCardPortrait() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            
            public DownloadPortraitData getBusinessCardPortrait() {
                return businessCardPortrait_;
            }
            
            /**
             * Replaces any earlier value outright; mergeBusinessCardPortrait combines the two
             * field by field instead.
             */
            public Builder setBusinessCardPortrait(
                    DownloadPortraitData value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                businessCardPortrait_ = value;
                
                bitField0_ |= 0x00000002;
                return this;
            }
            
            public Builder setBusinessCardPortrait(
                    DownloadPortraitData.Builder builderForValue) {
                businessCardPortrait_ = builderForValue.build();
                
                bitField0_ |= 0x00000002;
                return this;
            }
            
            /**
             * Combines value into the current entry only when one was set and is not the shared
             * default; otherwise value simply becomes the entry. For example, current
             * {portraitVersion 3} merged with {portraitSid 7} gives {portraitVersion 3,
             * portraitSid 7}, while a value carrying portraitVersion 5 would overwrite the 3.
             */
            public Builder mergeBusinessCardPortrait(
                    DownloadPortraitData value) {
                // Comparing against the default by identity avoids a needless merge into an empty
                // entry.
                if (((bitField0_ & 0x00000002) == 0x00000002)
                        && businessCardPortrait_ != DownloadPortraitData
                            .getDefaultInstance()) {
                    businessCardPortrait_ = DownloadPortraitData
                        .newBuilder(businessCardPortrait_).mergeFrom(value)
                        .buildPartial();
                } else {
                    // Here the incoming entry is stored as the same object, with no copy made.
                    businessCardPortrait_ = value;
                }
                
                bitField0_ |= 0x00000002;
                return this;
            }
            
            /**
             * Restores the default entry and drops bit 0x2, so writeTo on a later built message
             * skips field 2.
             */
            public Builder clearBusinessCardPortrait() {
                businessCardPortrait_ = DownloadPortraitData
                    .getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000002);
                
                return this;
            }
            
            /**
             * Has the same copy-on-write lifecycle as portrait_, but uses bit 0x4.
             */
            private List<DownloadPortraitData> businessCardPortraits_ = Collections.emptyList();
            
            /**
             * Same rule as ensurePortraitIsMutable, keyed on bit 0x4.
             */
            private void ensureBusinessCardPortraitsIsMutable() {
                if (!((bitField0_ & 0x00000004) == 0x00000004)) {
                    businessCardPortraits_ = new ArrayList<DownloadPortraitData>(
                            businessCardPortraits_);
                    bitField0_ |= 0x00000004;
                }
            }
            
            /**
             * Wrapped for the same reason as getPortraitList.
             */
            public List<DownloadPortraitData> 
                getBusinessCardPortraitsList() {
                return Collections.unmodifiableList(businessCardPortraits_);
            }
            
            public int getBusinessCardPortraitsCount() {
                return businessCardPortraits_.size();
            }
            
            public DownloadPortraitData getBusinessCardPortraits(int index) {
                return businessCardPortraits_.get(index);
            }
            
            /**
             * Replaces one entry; a null value throws before the list is copied, while a bad index
             * throws after.
             */
            public Builder setBusinessCardPortraits(
                    int index,
                    DownloadPortraitData value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureBusinessCardPortraitsIsMutable();
                businessCardPortraits_.set(index, value);
                
                return this;
            }
            
            /**
             * Builds the entry first and copies the list on the first edit, as for field 1.
             */
            public Builder setBusinessCardPortraits(
                    int index,
                    DownloadPortraitData.Builder builderForValue) {
                ensureBusinessCardPortraitsIsMutable();
                businessCardPortraits_.set(index,
                        builderForValue.build());
                
                return this;
            }
            
            public Builder addBusinessCardPortraits(
                    DownloadPortraitData value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureBusinessCardPortraitsIsMutable();
                businessCardPortraits_.add(value);
                
                return this;
            }
            
            /**
             * Inserts at index, shifting later entries; an index equal to the count appends.
             */
            public Builder addBusinessCardPortraits(
                    int index,
                    DownloadPortraitData value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureBusinessCardPortraitsIsMutable();
                businessCardPortraits_.add(index, value);
                
                return this;
            }
            
            public Builder addBusinessCardPortraits(
                    DownloadPortraitData.Builder builderForValue) {
                ensureBusinessCardPortraitsIsMutable();
                businessCardPortraits_.add(builderForValue.build());
                
                return this;
            }
            
            public Builder addBusinessCardPortraits(
                    int index,
                    DownloadPortraitData.Builder builderForValue) {
                ensureBusinessCardPortraitsIsMutable();
                businessCardPortraits_.add(index, builderForValue.build());
                
                return this;
            }
            
            /**
             * Copies the list if needed, then appends every element of values in order.
             */
            public Builder addAllBusinessCardPortraits(
                    Iterable<? extends DownloadPortraitData> values) {
                ensureBusinessCardPortraitsIsMutable();
                GeneratedMessageLite.Builder.addAll(
                        values, businessCardPortraits_);
                
                return this;
            }
            
            /**
             * Replaces rather than clears, so a list held by a built message is left intact.
             */
            public Builder clearBusinessCardPortraits() {
                businessCardPortraits_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
                
                return this;
            }
            
            /**
             * Copies the list first if needed, then removes the entry and shifts later ones down.
             */
            public Builder removeBusinessCardPortraits(int index) {
                ensureBusinessCardPortraitsIsMutable();
                businessCardPortraits_.remove(index);
                
                return this;
            }
            /**
             * Empty body; the constructor's call to it has no effect.
             */
            private void maybeForceBuilderInitialization() {}
            /**
             * The builder reports itself ready at every point, matching the message's own check.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }
    /**
     * Read-only view of one entry: an embedded BaseTypeProto.PortraitData and two int32 values,
     * each with its own presence test.
     */
    public interface DownloadPortraitDataOrBuilder
            extends MessageLiteOrBuilder {
        
        boolean hasPortraitData();
        BaseTypeProto.PortraitData getPortraitData();
        
        boolean hasPortraitVersion();
        int getPortraitVersion();
        
        boolean hasPortraitSid();
        int getPortraitSid();
    }
    /**
     * Immutable entry whose three fields all track presence, in bits 0x1, 0x2 and 0x4 of
     * bitField0_; its Builder uses the same layout.
     */
    public static final class DownloadPortraitData extends
            GeneratedMessageLite
            implements DownloadPortraitDataOrBuilder {
        
        /**
         * Runs the same tag loop as the response but has no lists to seal. Tag 10 is field 1 as a
         * length-delimited message, while tags 16 and 24 are fields 2 and 3 as varints, which use
         * wire type 0.
         */
        private DownloadPortraitData(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Sets the unset values first, so a missing field reads as the default PortraitData or
            // 0.
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        case 10:
                            BaseTypeProto.PortraitData.Builder subBuilder = null;
                            // A repeated field 1 is merged into the earlier value rather than
                            // replacing it, as with field 2 of the response.
                            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                subBuilder = portraitData_.toBuilder();
                            }
                            portraitData_ = input.readMessage(BaseTypeProto.PortraitData.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(portraitData_);
                                portraitData_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000001;
                            break;
                        // For the scalar fields the last occurrence wins, so a second tag 16
                        // overwrites portraitVersion_.
                        case 16:
                            bitField0_ |= 0x00000002;
                            // readInt32 reads a varint and keeps its low 32 bits, so a negative
                            // value arrives as a ten-byte varint.
                            portraitVersion_ = input.readInt32();
                            break;
                        // Tag 24 is field 3 with wire type 0, read the same way as field 2.
                        case 24:
                            bitField0_ |= 0x00000004;
                            portraitSid_ = input.readInt32();
                            break;
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                throw e
                        .setUnfinishedMessage(this);
            }
            catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e
                                .getMessage()).setUnfinishedMessage(this);
            }
            finally {
                // There are no lists here, so the finally block only freezes extension state.
                this.makeExtensionsImmutable();
            }
        }
        /**
         * Field numbers 1, 2 and 3 match tags 10, 16 and 24 in the parsing constructor.
         */
        public static final int PORTRAIT_DATA_FIELD_NUMBER = 1;
        private BaseTypeProto.PortraitData portraitData_;
        
        /**
         * Uses bit 0x1, set only by the parsing constructor or copied over by buildPartial.
         */
        public boolean hasPortraitData() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        
        /**
         * When absent this returns the default PortraitData rather than null.
         */
        public BaseTypeProto.PortraitData getPortraitData() {
            return portraitData_;
        }
        public static final int PORTRAIT_VERSION_FIELD_NUMBER = 2;
        private int portraitVersion_;
        
        public boolean hasPortraitVersion() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        
        /**
         * Returns 0 when absent; hasPortraitVersion tells an explicit 0 apart from a missing
         * field.
         */
        public int getPortraitVersion() {
            return portraitVersion_;
        }
        public static final int PORTRAIT_SID_FIELD_NUMBER = 3;
        private int portraitSid_;
        
        public boolean hasPortraitSid() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        
        /**
         * Returns 0 when absent; check hasPortraitSid first when 0 could be a real value.
         */
        public int getPortraitSid() {
            return portraitSid_;
        }
        
        /**
         * Default values shared by parsing and the static default instance.
         */
        private void initFields() {
            portraitData_ = BaseTypeProto.PortraitData
                .getDefaultInstance();
            portraitVersion_ = 0;
            portraitSid_ = 0;
        }
        /**
         * Cached the same way as in the response; it returns true every time.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1)
                return isInitialized == 1;
            memoizedIsInitialized = 1;
            return true;
        }
        /**
         * Writes each field only when its presence bit is set. An explicit 0 set through the
         * Builder is still written, because output depends on the bit and not on the value.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fills the cached size first, so the nested PortraitData size is ready when its
            // length prefix is written.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, portraitData_);
            }
            // Field 2 is written with its tag as a plain varint.
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt32(2, portraitVersion_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt32(3, portraitSid_);
            }
        }
        /**
         * Stays −1 until getSerializedSize runs; the message cannot change afterwards.
         */
        private int memoizedSerializedSize = -1;
        /**
         * Adds one tag byte plus the varint body for each present field. For example, with
         * portraitVersion 5 and portraitSid 300 present and portraitData absent, field 2 costs 1 +
         * 1 and field 3 costs 1 + 2, for a total of 5.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1)
                return size;
            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeMessageSize(1, portraitData_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeInt32Size(2, portraitVersion_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeInt32Size(3, portraitSid_);
            }
            memoizedSerializedSize = size;
            return size;
        }
        private static final long serialVersionUID = 0L;
        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }
        /**
         * Used by the response's parsing constructor for every nested entry, as well as by the
         * parseFrom overloads below.
         */
        public static Parser<DownloadPortraitData> PARSER = new AbstractParser<DownloadPortraitData>() {
            public DownloadPortraitData parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new DownloadPortraitData(input, extensionRegistry);
            }
        };
        
        @Override
        public Parser<DownloadPortraitData> getParserForType() {
            return PARSER;
        }
        
        /**
         * Bits 0x1, 0x2 and 0x4 mark portraitData, portraitVersion and portraitSid as present.
         */
        private int bitField0_;
        
        /**
         * Used only by buildPartial, which then copies every field in.
         */
        private DownloadPortraitData(GeneratedMessageLite.Builder builder) {
            super(builder);
        }
        /**
         * Leaves fields unset until the static block calls initFields.
         */
        private DownloadPortraitData(boolean noInit) {}
        
        /**
         * Serves as the unset value of both of the response's entry fields, and as the identity
         * that mergeFrom and mergeBusinessCardPortrait check for.
         */
        private static final DownloadPortraitData defaultInstance;
        
        public static DownloadPortraitData getDefaultInstance() {
            return defaultInstance;
        }
        
        @Override
        public DownloadPortraitData getDefaultInstanceForType() {
            return defaultInstance;
        }
        static {
            // The default instance is filled immediately after construction, so its PortraitData
            // field is never null.
            defaultInstance = new DownloadPortraitData(true);
            defaultInstance.initFields();
        }
        
        public static DownloadPortraitData parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        
        public static DownloadPortraitData parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static DownloadPortraitData parseFrom(
                byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        
        public static DownloadPortraitData parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static DownloadPortraitData parseFrom(
                InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }
        
        public static DownloadPortraitData parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        
        public static DownloadPortraitData parseDelimitedFrom(
                InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }
        
        public static DownloadPortraitData parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        
        public static DownloadPortraitData parseFrom(
                CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }
        
        public static DownloadPortraitData parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        
        /**
         * Returns an empty builder with all three bits clear.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }
        
        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        
        /**
         * Copies the prototype field by field through mergeFrom.
         */
        public static Builder newBuilder(DownloadPortraitData prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        
        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }
        
        /**
         * Builder bits line up one to one with the message bits, so buildPartial copies them
         * across unchanged.
         */
        public static final class Builder
                extends GeneratedMessageLite.Builder<DownloadPortraitData, Builder>
                implements DownloadPortraitDataOrBuilder {
            
            /**
             * The same layout as the message: 0x1, 0x2 and 0x4 for fields 1, 2 and 3.
             */
            private int bitField0_;
            
            private Builder() {
                maybeForceBuilderInitialization();
            }
            
            private static Builder create() {
                return new Builder();
            }
            
            /**
             * Resets all three fields and clears every bit, so a later build writes nothing.
             */
            @Override
            public Builder clear() {
                super.clear();
                portraitData_ = BaseTypeProto.PortraitData
                    .getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000001);
                portraitVersion_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                portraitSid_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }
            
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }
            
            public DownloadPortraitData getDefaultInstanceForType() {
                return DownloadPortraitData.getDefaultInstance();
            }
            
            /**
             * Since isInitialized always returns true here, build behaves like buildPartial.
             */
            public DownloadPortraitData build() {
                DownloadPortraitData result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }
            
            /**
             * Copies the three values and rebuilds bitField0_ from the same bit positions, so
             * builder bits 0x5 give message bits 0x5.
             */
            public DownloadPortraitData buildPartial() {
                DownloadPortraitData result = new DownloadPortraitData(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                // The bits are copied one by one, so any bit outside 0x7 would not reach the
                // message.
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.portraitData_ = portraitData_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.portraitVersion_ = portraitVersion_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.portraitSid_ = portraitSid_;
                result.bitField0_ = to_bitField0_;
                return result;
            }
            
            /**
             * Fields set in other overwrite the scalars here and merge into portraitData. Fields
             * not set in other leave this builder unchanged, and the shared default is skipped by
             * identity.
             */
            public Builder mergeFrom(DownloadPortraitData other) {
                if (other == DownloadPortraitData.getDefaultInstance())
                    return this;
                if (other.hasPortraitData()) {
                    mergePortraitData(other.getPortraitData());
                }
                // Presence is taken from other's bit, so an explicit 0 in other still overwrites a
                // value here.
                if (other.hasPortraitVersion()) {
                    setPortraitVersion(other.getPortraitVersion());
                }
                if (other.hasPortraitSid()) {
                    setPortraitSid(other.getPortraitSid());
                }
                return this;
            }
            
            /**
             * Parses and merges as in the response's Builder, merging partial fields on failure
             * before rethrowing.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                DownloadPortraitData parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(
                            input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    // The cast matches the message that the parsing constructor attached.
                    parsedMessage = (DownloadPortraitData) e.getUnfinishedMessage();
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
             * Holds the default PortraitData while unset.
             */
            private BaseTypeProto.PortraitData portraitData_ = BaseTypeProto.PortraitData
                .getDefaultInstance();
            
            public boolean hasPortraitData() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            
            public BaseTypeProto.PortraitData getPortraitData() {
                return portraitData_;
            }
            
            /**
             * Replaces any earlier value; a null value throws before anything changes.
             */
            public Builder setPortraitData(
                    BaseTypeProto.PortraitData value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                portraitData_ = value;
                
                bitField0_ |= 0x00000001;
                return this;
            }
            
            public Builder setPortraitData(
                    BaseTypeProto.PortraitData.Builder builderForValue) {
                portraitData_ = builderForValue.build();
                
                bitField0_ |= 0x00000001;
                return this;
            }
            
            /**
             * Merges into the current value only when one was set and is not the shared default;
             * otherwise value becomes the field directly.
             */
            public Builder mergePortraitData(
                    BaseTypeProto.PortraitData value) {
                // The identity check against the default avoids building a merge copy of an empty
                // value.
                if (((bitField0_ & 0x00000001) == 0x00000001)
                        && portraitData_ != BaseTypeProto.PortraitData
                            .getDefaultInstance()) {
                    portraitData_ = BaseTypeProto.PortraitData
                        .newBuilder(portraitData_).mergeFrom(value)
                        .buildPartial();
                } else {
                    portraitData_ = value;
                }
                
                bitField0_ |= 0x00000001;
                return this;
            }
            
            /**
             * Restores the default and clears bit 0x1, so the field is not written.
             */
            public Builder clearPortraitData() {
                portraitData_ = BaseTypeProto.PortraitData
                    .getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000001);
                
                return this;
            }
            
            /**
             * Reads as 0 while bit 0x2 is clear.
             */
            private int portraitVersion_;
            
            public boolean hasPortraitVersion() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            
            public int getPortraitVersion() {
                return portraitVersion_;
            }
            
            /**
             * Marks presence even for 0, so the value is still written.
             */
            public Builder setPortraitVersion(int value) {
                bitField0_ |= 0x00000002;
                portraitVersion_ = value;
                
                return this;
            }
            
            /**
             * Clears the bit and restores 0, so the field is neither written nor reported as set.
             */
            public Builder clearPortraitVersion() {
                bitField0_ = (bitField0_ & ~0x00000002);
                portraitVersion_ = 0;
                
                return this;
            }
            
            /**
             * Reads as 0 while bit 0x4 is clear.
             */
            private int portraitSid_;
            
            public boolean hasPortraitSid() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            
            public int getPortraitSid() {
                return portraitSid_;
            }
            
            /**
             * As with setPortraitVersion, presence is recorded whatever the value.
             */
            public Builder setPortraitSid(int value) {
                bitField0_ |= 0x00000004;
                portraitSid_ = value;
                
                return this;
            }
            
            /**
             * Clears bit 0x4 and resets the value to 0.
             */
            public Builder clearPortraitSid() {
                bitField0_ = (bitField0_ & ~0x00000004);
                portraitSid_ = 0;
                
                return this;
            }
            /**
             * Empty body; the constructor's call to it has no effect.
             */
            private void maybeForceBuilderInitialization() {}
            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }
    /**
     * Read-only view of the request: a list of int32 sid values and two optional booleans with
     * presence tests.
     */
    public interface DownloadPortraitRequestOrBuilder
            extends MessageLiteOrBuilder {
        
        /**
         * The list holds boxed Integer values; getSid unboxes one at a time.
         */
        List<Integer> getSidList();
        int getSidCount();
        int getSid(int index);
        
        /**
         * Field 2's presence test, answered by message bit 0x1 or builder bit 0x2 depending on
         * which side implements it.
         */
        boolean hasIsRequestBusinessCardPortrait();
        boolean getIsRequestBusinessCardPortrait();
        
        boolean hasIsRequestMoreBussinessPortrait();
        boolean getIsRequestMoreBussinessPortrait();
    }
    /**
     * Immutable request with repeated int32 field 1 (sid_), written packed, and optional booleans
     * in fields 2 and 3, whose presence is tracked by message bits 0x1 and 0x2.
     */
    public static final class DownloadPortraitRequest extends
            GeneratedMessageLite
            implements DownloadPortraitRequestOrBuilder {
        
        /**
         * Accepts field 1 both unpacked (tag 8) and packed (tag 10), and the two forms may be
         * mixed in one input. Booleans arrive under tags 16 and 24.
         */
        private DownloadPortraitRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            // Only bit 0x1 is used here, to record that sid_ was allocated by this constructor.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        // Unpacked form: each tag carries a single varint, which is appended.
                        case 8:
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                sid_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            sid_.add(input.readInt32());
                            break;
                        // Packed form: a varint byte length, then varints until that many bytes
                        // are used. For example, the bytes 0A 03 01 AC 02 give a length of 3 and
                        // the values 1 and 300.
                        case 10:
                            // pushLimit confines the reads below to the packed block and returns
                            // the outer limit for popLimit to restore.
                            int limit = input.pushLimit(input.readRawVarint32());
                            // The list is allocated only when the block is non-empty, so an empty
                            // packed block leaves the shared empty list in place.
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001) && input.getBytesUntilLimit() > 0) {
                                sid_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // Stops exactly at the end of the block; values are appended after any
                            // already read.
                            while (input.getBytesUntilLimit() > 0) {
                                sid_.add(input.readInt32());
                            }
                            // Restoring the outer limit lets later tags be read past the block.
                            input.popLimit(limit);
                            break;
                        // The last occurrence of either boolean wins.
                        case 16:
                            bitField0_ |= 0x00000001;
                            isRequestBusinessCardPortrait_ = input.readBool();
                            break;
                        // Tag 24 is field 3 with wire type 0, read as a varint boolean.
                        case 24:
                            bitField0_ |= 0x00000002;
                            isRequestMoreBussinessPortrait_ = input.readBool();
                            break;
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                throw e
                        .setUnfinishedMessage(this);
            }
            catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e
                                .getMessage()).setUnfinishedMessage(this);
            }
            finally {
                // Seals sid_ on success or failure, so no message can change it afterwards.
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    sid_ = Collections.unmodifiableList(sid_);
                }
                this.makeExtensionsImmutable();
            }
        }
        /**
         * Field 1 is written packed under tag 10, which is 1 shifted left three bits, ORed with
         * wire type 2.
         */
        public static final int SID_FIELD_NUMBER = 1;
        private List<Integer> sid_;
        
        /**
         * The stored list is unmodifiable or the shared empty list.
         */
        public List<Integer> getSidList() {
            return sid_;
        }
        
        public int getSidCount() {
            return sid_.size();
        }
        
        /**
         * Unboxes the stored Integer; an out-of-range index throws IndexOutOfBoundsException.
         */
        public int getSid(int index) {
            return sid_.get(index);
        }
        /**
         * Byte length of the packed sid payload. getSerializedSize fills it and writeTo reads it
         * for the length prefix; it is −1 until then.
         */
        private int sidMemoizedSerializedSize = -1;
        public static final int IS_REQUEST_BUSINESS_CARD_PORTRAIT_FIELD_NUMBER = 2;
        /**
         * Reads false while its presence bit is clear.
         */
        private boolean isRequestBusinessCardPortrait_;
        
        public boolean hasIsRequestBusinessCardPortrait() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        
        public boolean getIsRequestBusinessCardPortrait() {
            return isRequestBusinessCardPortrait_;
        }
        public static final int IS_REQUEST_MORE_BUSSINESS_PORTRAIT_FIELD_NUMBER = 3;
        private boolean isRequestMoreBussinessPortrait_;
        
        public boolean hasIsRequestMoreBussinessPortrait() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        
        public boolean getIsRequestMoreBussinessPortrait() {
            return isRequestMoreBussinessPortrait_;
        }
        
        /**
         * Defaults used by parsing and by the static default instance.
         */
        private void initFields() {
            sid_ = Collections.emptyList();
            isRequestBusinessCardPortrait_ = false;
            isRequestMoreBussinessPortrait_ = false;
        }
        /**
         * Cached as in the other messages; it returns true every time.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1)
                return isInitialized == 1;
            memoizedIsInitialized = 1;
            return true;
        }
        /**
         * Writes sid as one packed block, made of tag 10, the byte length and then each value
         * without a tag, followed by the two booleans.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Needed here, not just as a warm-up: it fills sidMemoizedSerializedSize, which the
            // length prefix below reads. Without it the prefix would be the initial −1.
            getSerializedSize();
            // Nothing is written for an empty list, so an empty sid list costs no bytes.
            if (getSidList().size() > 0) {
                output.writeRawVarint32(10);
                output.writeRawVarint32(sidMemoizedSerializedSize);
            }
            // Values are written in list order without tags, and the packed parse case reads them
            // back in the same order.
            for (int i = 0; i < sid_.size(); i++) {
                output.writeInt32NoTag(sid_.get(i));
            }
            // An explicit false is still written when the bit is set.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBool(2, isRequestBusinessCardPortrait_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBool(3, isRequestMoreBussinessPortrait_);
            }
        }
        /**
         * Caches the total, which writeTo relies on indirectly through the packed length.
         */
        private int memoizedSerializedSize = -1;
        /**
         * For example, sid [1, 300] gives a data size of 1 + 2 = 3; adding 1 tag byte and 1 length
         * byte makes 5, plus 2 bytes for each boolean field present.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1)
                return size;
            size = 0;
            {
                // Each value costs its varint width; a negative value takes 10 bytes.
                int dataSize = 0;
                for (int i = 0; i < sid_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeInt32SizeNoTag(sid_.get(i));
                }
                size += dataSize;
                if (!getSidList().isEmpty()) {
                    // Tag 10 fits in one byte, so 1 is added directly before the varint width of
                    // the length.
                    size += 1;
                    size += CodedOutputStream
                            .computeInt32SizeNoTag(dataSize);
                }
                // Stored even when the list is empty; it is then 0, and writeTo writes no prefix.
                sidMemoizedSerializedSize = dataSize;
            }
            // Each present boolean costs one tag byte and one value byte.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBoolSize(2, isRequestBusinessCardPortrait_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBoolSize(3,
                                isRequestMoreBussinessPortrait_);
            }
            memoizedSerializedSize = size;
            return size;
        }
        private static final long serialVersionUID = 0L;
        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }
        /**
         * Shared parser used by every parseFrom and parseDelimitedFrom overload of the request.
         */
        public static Parser<DownloadPortraitRequest> PARSER = new AbstractParser<DownloadPortraitRequest>() {
            public DownloadPortraitRequest parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new DownloadPortraitRequest(input, extensionRegistry);
            }
        };
        
        @Override
        public Parser<DownloadPortraitRequest> getParserForType() {
            return PARSER;
        }
        
        /**
         * Message bits: 0x1 for field 2 and 0x2 for field 3. The Builder uses 0x2 and 0x4 for
         * these, because its 0x1 flags sid_ ownership.
         */
        private int bitField0_;
        
        /**
         * Used only by buildPartial, which assigns every field afterwards.
         */
        private DownloadPortraitRequest(GeneratedMessageLite.Builder builder) {
            super(builder);
        }
        private DownloadPortraitRequest(boolean noInit) {}
        
        /**
         * Shared empty request; Builder.mergeFrom skips it by identity.
         */
        private static final DownloadPortraitRequest defaultInstance;
        
        public static DownloadPortraitRequest getDefaultInstance() {
            return defaultInstance;
        }
        
        @Override
        public DownloadPortraitRequest getDefaultInstanceForType() {
            return defaultInstance;
        }
        static {
            // initFields must follow, or sid_ would be null in the default instance.
            defaultInstance = new DownloadPortraitRequest(true);
            defaultInstance.initFields();
        }
        
        public static DownloadPortraitRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        
        public static DownloadPortraitRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static DownloadPortraitRequest parseFrom(
                byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        
        public static DownloadPortraitRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static DownloadPortraitRequest parseFrom(
                InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }
        
        public static DownloadPortraitRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        
        /**
         * Reads a varint length prefix before the message, allowing several requests on one
         * stream.
         */
        public static DownloadPortraitRequest parseDelimitedFrom(
                InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }
        
        public static DownloadPortraitRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        
        public static DownloadPortraitRequest parseFrom(
                CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }
        
        public static DownloadPortraitRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        
        /**
         * Starts with an empty sid list and both flags unset.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }
        
        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        
        /**
         * Copies the prototype by merging, adopting its sid list until the first edit.
         */
        public static Builder newBuilder(DownloadPortraitRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        
        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }
        
        /**
         * Builder bits: 0x1 marks sid_ as an ArrayList owned by this builder, and 0x2 and 0x4 mark
         * the two booleans as set.
         */
        public static final class Builder
                extends GeneratedMessageLite.Builder<DownloadPortraitRequest, Builder>
                implements DownloadPortraitRequestOrBuilder {
            
            /**
             * Bit layout differs from the message's; buildPartial shifts the boolean bits down by
             * one position.
             */
            private int bitField0_;
            
            private Builder() {
                maybeForceBuilderInitialization();
            }
            
            private static Builder create() {
                return new Builder();
            }
            
            /**
             * Replaces the list instead of clearing it, and clears all three bits.
             */
            @Override
            public Builder clear() {
                super.clear();
                sid_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                isRequestBusinessCardPortrait_ = false;
                bitField0_ = (bitField0_ & ~0x00000002);
                isRequestMoreBussinessPortrait_ = false;
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }
            
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }
            
            public DownloadPortraitRequest getDefaultInstanceForType() {
                return DownloadPortraitRequest.getDefaultInstance();
            }
            
            /**
             * Since isInitialized always returns true here, build behaves like buildPartial.
             */
            public DownloadPortraitRequest build() {
                DownloadPortraitRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }
            
            /**
             * Seals sid_ and translates the boolean bits. For example, builder bits 0x7 seal the
             * list, leave the builder at 0x6 and give the message 0x3, since builder bits 0x2 and
             * 0x4 shift down to 0x1 and 0x2.
             */
            public DownloadPortraitRequest buildPartial() {
                DownloadPortraitRequest result = new DownloadPortraitRequest(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                // Clearing the ownership bit after sealing makes the next edit copy the list, so
                // the built message keeps its values.
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    sid_ = Collections.unmodifiableList(sid_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.sid_ = sid_;
                // Builder bit 0x2 becomes message bit 0x1.
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.isRequestBusinessCardPortrait_ = isRequestBusinessCardPortrait_;
                // Builder bit 0x4 becomes message bit 0x2.
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.isRequestMoreBussinessPortrait_ = isRequestMoreBussinessPortrait_;
                result.bitField0_ = to_bitField0_;
                return result;
            }
            
            /**
             * Sid values from other are appended after the current ones, with duplicates kept.
             * Booleans set in other overwrite the ones here.
             */
            public Builder mergeFrom(DownloadPortraitRequest other) {
                if (other == DownloadPortraitRequest.getDefaultInstance())
                    return this;
                // An empty builder list adopts other's list unowned; otherwise the list is copied
                // if needed and appended to.
                if (!other.sid_.isEmpty()) {
                    if (sid_.isEmpty()) {
                        sid_ = other.sid_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureSidIsMutable();
                        sid_.addAll(other.sid_);
                    }
                    
                }
                // The flag's presence comes from other's bit, so an explicit false in other
                // overwrites a true here.
                if (other.hasIsRequestBusinessCardPortrait()) {
                    setIsRequestBusinessCardPortrait(other.getIsRequestBusinessCardPortrait());
                }
                if (other.hasIsRequestMoreBussinessPortrait()) {
                    setIsRequestMoreBussinessPortrait(other.getIsRequestMoreBussinessPortrait());
                }
                return this;
            }
            
            /**
             * Parses and merges as in the other builders, keeping partial fields when parsing
             * fails.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                DownloadPortraitRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(
                            input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (DownloadPortraitRequest) e.getUnfinishedMessage();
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
             * Starts as the shared empty list and is replaced rather than edited until
             * ensureSidIsMutable copies it.
             */
            private List<Integer> sid_ = Collections.emptyList();
            
            /**
             * Copy-on-write for sid_, keyed on bit 0x1, so a run of edits copies at most once.
             */
            private void ensureSidIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    sid_ = new ArrayList<Integer>(sid_);
                    bitField0_ |= 0x00000001;
                }
            }
            
            /**
             * Wrapped so callers cannot edit the builder's list behind the ownership bit.
             */
            public List<Integer> getSidList() {
                return Collections.unmodifiableList(sid_);
            }
            
            public int getSidCount() {
                return sid_.size();
            }
            
            public int getSid(int index) {
                return sid_.get(index);
            }
            
            /**
             * Autoboxes value; an index outside the list throws IndexOutOfBoundsException after
             * the copy.
             */
            public Builder setSid(int index, int value) {
                ensureSidIsMutable();
                sid_.set(index, value);
                
                return this;
            }
            
            /**
             * Copies the list on first use, then appends the value.
             */
            public Builder addSid(int value) {
                ensureSidIsMutable();
                sid_.add(value);
                
                return this;
            }
            
            /**
             * Appends every element of values in iteration order after the list is made owned.
             */
            public Builder addAllSid(Iterable<? extends Integer> values) {
                ensureSidIsMutable();
                GeneratedMessageLite.Builder.addAll(
                        values, sid_);
                
                return this;
            }
            
            /**
             * Replaces rather than clears, leaving any list held by a built message intact.
             */
            public Builder clearSid() {
                sid_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                
                return this;
            }
            
            /**
             * Reads false while builder bit 0x2 is clear.
             */
            private boolean isRequestBusinessCardPortrait_ ;
            
            public boolean hasIsRequestBusinessCardPortrait() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            
            public boolean getIsRequestBusinessCardPortrait() {
                return isRequestBusinessCardPortrait_;
            }
            
            /**
             * Marks presence even for false, so an explicit false is still written.
             */
            public Builder setIsRequestBusinessCardPortrait(boolean value) {
                bitField0_ |= 0x00000002;
                isRequestBusinessCardPortrait_ = value;
                
                return this;
            }
            
            /**
             * Clears bit 0x2 and resets the flag, so field 2 is not written.
             */
            public Builder clearIsRequestBusinessCardPortrait() {
                bitField0_ = (bitField0_ & ~0x00000002);
                isRequestBusinessCardPortrait_ = false;
                
                return this;
            }
            
            /**
             * Reads false while builder bit 0x4 is clear.
             */
            private boolean isRequestMoreBussinessPortrait_ ;
            
            public boolean hasIsRequestMoreBussinessPortrait() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            
            public boolean getIsRequestMoreBussinessPortrait() {
                return isRequestMoreBussinessPortrait_;
            }
            
            /**
             * Marks presence through bit 0x4 whatever the value.
             */
            public Builder setIsRequestMoreBussinessPortrait(boolean value) {
                bitField0_ |= 0x00000004;
                isRequestMoreBussinessPortrait_ = value;
                
                return this;
            }
            
            /**
             * Clears bit 0x4 and resets the flag to false.
             */
            public Builder clearIsRequestMoreBussinessPortrait() {
                bitField0_ = (bitField0_ & ~0x00000004);
                isRequestMoreBussinessPortrait_ = false;
                
                return this;
            }
            /**
             * Empty body; the constructor's call to it has no effect.
             */
            private void maybeForceBuilderInitialization() {}
            /**
             * The builder is reported as ready at every point, matching the request's own check.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }
}
