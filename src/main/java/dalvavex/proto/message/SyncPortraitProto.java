/*
 * Defines two protobuf-lite messages for a portrait sync exchange, each with a stream parser, a
 * wire writer and a copy-on-write Builder. SyncPortraitRequest carries a repeated list of
 * UploadPortraitProto.PortraitSummary (field 1) and an optional int32 version (field 2).
 * SyncPortraitResponse carries two packed repeated int32 id lists (fields 1 and 2) and an optional
 * bool flag (field 3). In each message, parsing runs through the private CodedInputStream
 * constructor, reached via PARSER. Builders build immutable messages, which cache their encoded
 * size. writeTo depends on getSerializedSize running first.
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
 * Holds the nested message types and their read interfaces; it has no state of its own.
 */
public final class SyncPortraitProto {

    /**
     * Private so the holder is never instantiated; every member is static or nested.
     */
    private SyncPortraitProto() {
    }

    /**
     * Empty because neither message declares extensions; the registry passed in is left unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }


    /**
     * Immutable once constructed: lists are frozen in the parsing constructor or by
     * Builder.buildPartial, which lets the cached size and validity values stay correct.
     */
    public static final class SyncPortraitRequest extends GeneratedMessageLite
            implements SyncPortraitRequestOrBuilder {
        /**
         * These numbers form the wire tags as (number << 3) | wireType, which gives tag 10 for
         * field 1 (length-delimited) and tag 16 for field 2 (varint), the case labels used by the
         * parsing constructor.
         */
        public static final int BUSINESS_CARD_PORTRAIT_VERSION_FIELD_NUMBER = 2;
        public static final int PORTRAIT_SUMMARY_FIELD_NUMBER = 1;

        /**
         * Every static parseFrom overload and Builder.mergeFrom(CodedInputStream) goes through
         * this parser, which simply runs the stream constructor.
         */
        public static Parser<SyncPortraitRequest> PARSER = new AbstractParser<SyncPortraitRequest>() {
            public SyncPortraitRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new SyncPortraitRequest(input, extensionRegistry);
            }
        };
        /**
         * Built with the no-init constructor, so its fields stay null until the static block below
         * calls initFields.
         */
        private static final SyncPortraitRequest defaultInstance = new SyncPortraitRequest(true);
        private static final long serialVersionUID = 0L;
        /**
         * Three-state cache: -1 means not yet checked, 1 means initialized; isInitialized below
         * only ever stores 1.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * -1 means the size has not been computed yet; once set it is reused, which is only
         * correct because the message never changes after construction.
         */
        private int memoizedSerializedSize = -1;
        private List<UploadPortraitProto.PortraitSummary> portraitSummary_;

        static {
            defaultInstance.initFields();
        }

        /**
         * Leaves every field unset; Builder.buildPartial assigns the list, the version and the
         * presence bits right after calling this.
         */
        private SyncPortraitRequest(Builder builder) {
            super(builder);
        }

        /**
         * Skips initFields so the static default instance can be created before its static block
         * fills in the defaults.
         */
        private SyncPortraitRequest(boolean noInit) {
        }

        public static SyncPortraitRequest getDefaultInstance() {
            return defaultInstance;
        }

        public SyncPortraitRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        private SyncPortraitRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // Defaults go in first, so a field missing from the input reads as an empty list or 0
            // rather than null.
            initFields();
            // Bit 1 records that portraitSummary_ has been replaced by a private ArrayList, so the
            // shared empty list is swapped out only once and then frozen in the finally block.
            int mutable_bitField0_ = 0;
            boolean done = false;
            try {
                while(!done) {
                    // readTag returns 0 at the end of the input, which ends the loop through case
                    // 0.
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        // Field 1, length-delimited: one nested PortraitSummary per occurrence,
                        // appended in wire order, so repeated tags build up the list.
                        case 10:
                            // The default Collections.emptyList() rejects add, so the first
                            // summary swaps in a fresh ArrayList.
                            if((mutable_bitField0_ & 1) != 1) {
                                this.portraitSummary_ = new ArrayList();
                                mutable_bitField0_ |= 1;
                            }

                            this.portraitSummary_.add(input.readMessage(UploadPortraitProto.PortraitSummary.PARSER, extensionRegistry));
                            break;
                        case 16:
                            // Marks the version as present so a transmitted 0 can be told apart
                            // from an absent field.
                            bitField0_ |= 0x1;
                            businessCardPortraitVersion_ = input.readInt32();
                            break;
                        default:
                            // Unknown tags are skipped; parseUnknownField returns false on an
                            // end-group tag, which also stops the loop.
                            if(!this.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch(InvalidProtocolBufferException e) {
                // The partly filled message travels with the exception so Builder.mergeFrom can
                // merge what was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch(IOException e) {
                // Other I/O failures are rethrown as InvalidProtocolBufferException so callers
                // deal with a single exception type.
                throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even an unfinished message handed out
                // with an exception cannot have its list changed through the getter.
                if((mutable_bitField0_ & 1) == 1) {
                    this.portraitSummary_ = Collections.unmodifiableList(this.portraitSummary_);
                }

                this.makeExtensionsImmutable();
            }
        }

        public Parser<SyncPortraitRequest> getParserForType() {
            return PARSER;
        }

        /**
         * Returns the internal list itself, which is either the unmodifiable wrapper from parsing
         * or a builder's frozen list, so callers cannot change the message through it.
         */
        public List<UploadPortraitProto.PortraitSummary> getPortraitSummaryList() {
            return this.portraitSummary_;
        }

        /**
         * The same list object, typed to the read-only interface; no copy is made.
         */
        public List<? extends UploadPortraitProto.PortraitSummaryOrBuilder> getPortraitSummaryOrBuilderList()
        {
            return this.portraitSummary_;
        }

        public int getPortraitSummaryCount() {
            return this.portraitSummary_.size();
        }

        /**
         * An index outside 0..count-1 throws IndexOutOfBoundsException from the list.
         */
        public UploadPortraitProto.PortraitSummary getPortraitSummary(int index) {
            return portraitSummary_.get(index);
        }

        public UploadPortraitProto.PortraitSummaryOrBuilder getPortraitSummaryOrBuilder(int index) {
            return portraitSummary_.get(index);
        }

        public boolean hasBusinessCardPortraitVersion() {
            // Bit 1 of bitField0_ is set by parsing tag 16 or copied from the builder's bit 2 in
            // buildPartial.
            return (bitField0_ & 1) == 1;
        }

        private int businessCardPortraitVersion_;

        public int getBusinessCardPortraitVersion() {
            return businessCardPortraitVersion_;
        }

        private int bitField0_;

        /**
         * Also called on the default instance, whose version therefore reads 0 and whose list is
         * empty.
         */
        private void initFields() {
            this.portraitSummary_ = Collections.emptyList();
            businessCardPortraitVersion_ = 0;
        }
        /**
         * There are no required fields, so the first call stores 1 and every call returns true.
         */
        public final boolean isInitialized() {
            boolean bool = true;
            byte b = memoizedIsInitialized;
            if(b != -1) {
                if(b != 1) {
                    bool = false;
                }
            } else {
                memoizedIsInitialized = 1;
            }
            return bool;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            // Fills memoizedSerializedSize before writing; the nested summaries' lengths are
            // computed by writeMessage itself.
            getSerializedSize();
            if(this.portraitSummary_.size() > 0) {
                for(int i = 0; i < portraitSummary_.size(); i++) {
                    // Each summary is written as its own field-1 record in list order, which
                    // matches how the parser appends them.
                    output.writeMessage(1, portraitSummary_.get(i));
                }
            }
            // The version is written only when marked present, so an unset version adds no bytes.
            if((bitField0_ & 1) == 1) {
                output.writeInt32(2, businessCardPortraitVersion_);
            }

        }

        /**
         * Example: two summaries that each encode to 3 bytes cost 1 tag + 1 length + 3 = 5 each,
         * and a version of 5 costs 1 tag + 1 value byte, so the total is 12 and is cached for
         * later calls.
         */
        public int getSerializedSize() {
            int count = this.memoizedSerializedSize;
            if(count != -1) {
                return count;
            }
            count = 0;

            for(int i = 0; i < portraitSummary_.size(); i++) {
                count += CodedOutputStream.computeMessageSize(1, portraitSummary_.get(i));
            }

            if((bitField0_ & 1) == 1) {
                count += CodedOutputStream.computeInt32Size(2, businessCardPortraitVersion_);
            }
            memoizedSerializedSize = count;
            return count;
        }

        /**
         * Java serialization is handed to GeneratedMessageLite's replacement logic.
         */
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * All parseFrom overloads delegate to PARSER, which runs the stream constructor and throws
         * InvalidProtocolBufferException on malformed input.
         */
        public static SyncPortraitRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SyncPortraitRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SyncPortraitRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SyncPortraitRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SyncPortraitRequest parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static SyncPortraitRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and parses only that many bytes; AbstractParser
         * returns null if the stream is already at its end.
         */
        public static SyncPortraitRequest parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static SyncPortraitRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static SyncPortraitRequest parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static SyncPortraitRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies the prototype by merging; non-empty lists are shared with the prototype until the
         * builder first changes them.
         */
        public static Builder newBuilder(SyncPortraitRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * bitField0_ bit 1 means portraitSummary_ is a private ArrayList owned by this builder;
         * bit 2 means the version has been set.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<SyncPortraitRequest, Builder>
                implements SyncPortraitRequestOrBuilder {
            private int bitField0_;
            private Builder() {
                // The hook is empty, so construction does nothing beyond the field initializers.
                this.maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                // Drops both ownership and presence bits, so the next list change starts from a
                // new copy and the version reads as unset.
                super.clear();
                this.portraitSummary_ = Collections.emptyList();
                bitField0_ &= ~0x1;
                businessCardPortraitVersion_ = 0;
                bitField0_ &= ~0x2;
                return this;
            }

            public Builder clone() {
                // buildPartial freezes this builder's list, and the clone then adopts that same
                // frozen list; whichever side changes it first makes its own copy.
                return create().mergeFrom(buildPartial());
            }

            public SyncPortraitRequest getDefaultInstanceForType() {
                return SyncPortraitRequest.getDefaultInstance();
            }

            public SyncPortraitRequest build() {
                SyncPortraitRequest result = buildPartial();
                // isInitialized always returns true for this message, so this branch never throws
                // here.
                if(!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public SyncPortraitRequest buildPartial() {
                // Starts out true and becomes false below when builder bit 2 (version set) is
                // clear; the flag decides the message's presence bit.
                boolean from_bitField0_ = true;
                SyncPortraitRequest result = new SyncPortraitRequest(this);
                // The flags are captured before the ownership bit is cleared just below.
                int from_bitField0_1 = this.bitField0_;
                // Wrapping the list and clearing bit 1 lets the message share the list; any later
                // builder change first copies it through ensurePortraitSummaryIsMutable, so the
                // message never sees edits made after building.
                if((this.bitField0_ & 1) == 1) {
                    this.portraitSummary_ = Collections.unmodifiableList(this.portraitSummary_);
                    this.bitField0_ = this.bitField0_ & -2;
                }

                result.portraitSummary_ = this.portraitSummary_;
                int to_bitField0_ = 0;
                // Builder bit 2 maps to message bit 1. Example: builder flags 3 leave the builder
                // at 2 and the result at 1.
                if((from_bitField0_1 & 2) != 2) {
                    from_bitField0_ = false;
                }

                if(from_bitField0_) {
                    to_bitField0_ |= 1;
                }

                result.businessCardPortraitVersion_ = this.businessCardPortraitVersion_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            public Builder mergeFrom(SyncPortraitRequest other) {
                // Merging the default instance adds nothing, so it returns right away.
                if(other == SyncPortraitRequest.getDefaultInstance()) {
                    return this;
                } else {
                    // 处理portraitSummary的合并
                    if(!other.portraitSummary_.isEmpty()) {
                        // An empty target adopts the other message's immutable list without
                        // copying, and clears bit 1 so a later add copies it first.
                        if(this.portraitSummary_.isEmpty()) {
                            this.portraitSummary_ = other.portraitSummary_;
                            this.bitField0_ = this.bitField0_ & -2;
                        } else {
                            // Otherwise the current items are kept, and the other message's items
                            // are appended after them.
                            this.ensurePortraitSummaryIsMutable();
                            this.portraitSummary_.addAll(other.portraitSummary_);
                        }
                    }

                    // 处理businessCardPortraitVersion的合并
                    if(other.hasBusinessCardPortraitVersion()) {
                        // The version is overwritten only when the other message has it set; an
                        // unset version leaves this builder's value alone.
                        setBusinessCardPortraitVersion(other.getBusinessCardPortraitVersion());
                    }
                    return this;
                }
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                SyncPortraitRequest parsedMessage = null;

                try {
                    // Parses a complete message first and merges it afterwards, rather than
                    // writing into this builder field by field.
                    parsedMessage = SyncPortraitRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch(InvalidProtocolBufferException e) {
                    // On malformed input, the finally block still merges whatever was parsed
                    // before the exception is rethrown.
                    parsedMessage = (SyncPortraitRequest) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if(parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }
            private List<UploadPortraitProto.PortraitSummary> portraitSummary_ = Collections.emptyList();

            /**
             * Copy-on-write: the list is copied into a new ArrayList only when the builder does
             * not own it yet, so shared or frozen lists are never changed in place.
             */
            private void ensurePortraitSummaryIsMutable() {
                if((bitField0_ & 1) != 1) {
                    portraitSummary_ = new ArrayList(portraitSummary_);
                    bitField0_ |= 1;
                }
            }

            public List<UploadPortraitProto.PortraitSummary> getPortraitSummaryList() {
                // An unmodifiable view, not a copy, so it shows later changes made through this
                // builder.
                return Collections.unmodifiableList(portraitSummary_);
            }

            public int getPortraitSummaryCount() {
                return portraitSummary_.size();
            }

            public UploadPortraitProto.PortraitSummary getPortraitSummary(int index) {
                return portraitSummary_.get(index);
            }

            public Builder setPortraitSummary(int index, UploadPortraitProto.PortraitSummary value) {
                // Nulls are rejected here, before anything is stored.
                if(value == null) {
                    throw new NullPointerException();
                }
                ensurePortraitSummaryIsMutable();
                // The index must already exist; set never grows the list.
                portraitSummary_.set(index, value);
                return this;
            }

            public Builder setPortraitSummary(int index, UploadPortraitProto.PortraitSummary.Builder builderForValue) {
                ensurePortraitSummaryIsMutable();
                // The value is taken from builderForValue.build() at the time of this call; later
                // changes to that builder do not reach this list.
                portraitSummary_.set(index, builderForValue.build());
                return this;
            }

            public Builder addPortraitSummary(UploadPortraitProto.PortraitSummary value) {
                if(value == null) {
                    throw new NullPointerException();
                }
                ensurePortraitSummaryIsMutable();
                portraitSummary_.add(value);
                return this;
            }

            /**
             * The index may equal the current size, which appends at the end.
             */
            public Builder addPortraitSummary(int index, UploadPortraitProto.PortraitSummary value) {
                if(value == null) {
                    throw new NullPointerException();
                }
                ensurePortraitSummaryIsMutable();
                portraitSummary_.add(index, value);
                return this;
            }

            public Builder addPortraitSummary(UploadPortraitProto.PortraitSummary.Builder builderForValue) {
                ensurePortraitSummaryIsMutable();
                portraitSummary_.add(builderForValue.build());
                return this;
            }

            public Builder addPortraitSummary(int index, UploadPortraitProto.PortraitSummary.Builder builderForValue) {
                ensurePortraitSummaryIsMutable();
                portraitSummary_.add(index, builderForValue.build());
                return this;
            }

            /**
             * Takes ownership of the list first, then appends the values in iteration order
             * through the library helper.
             */
            public Builder addAllPortraitSummary(Iterable<? extends UploadPortraitProto.PortraitSummary> values) {
                ensurePortraitSummaryIsMutable();
                GeneratedMessageLite.Builder.addAll(values, portraitSummary_);
                return this;
            }

            public Builder clearPortraitSummary() {
                // Goes back to the shared empty list without ownership, so the next add makes a
                // fresh ArrayList.
                portraitSummary_ = Collections.emptyList();
                bitField0_ &= ~0x1; // 清除bitField0_的第一个位置
                return this;
            }

            /**
             * Removes the element and shifts the later ones down; a bad index throws
             * IndexOutOfBoundsException.
             */
            public Builder removePortraitSummary(int index) {
                ensurePortraitSummaryIsMutable();
                portraitSummary_.remove(index);
                return this;
            }


            public boolean hasBusinessCardPortraitVersion() {
                // The builder keeps version presence in bit 2; buildPartial moves it to the
                // message's bit 1.
                return (bitField0_ & 2) == 2;
            }
            private int businessCardPortraitVersion_;

            public int getBusinessCardPortraitVersion() {
                return businessCardPortraitVersion_;
            }

            public Builder setBusinessCardPortraitVersion(int value) {
                // Setting even 0 marks the field present, so it is written to the wire.
                bitField0_ |= 2;
                businessCardPortraitVersion_ = value;
                return this;
            }

            public Builder clearBusinessCardPortraitVersion() {
                // Clears the presence bit and resets the value, so build produces a message
                // without field 2.
                bitField0_ &= ~0x2;
                businessCardPortraitVersion_ = 0;
                return this;
            }

            /**
             * Empty hook; lite messages have no nested field builders to create eagerly.
             */
            private void maybeForceBuilderInitialization() {
            }

            /**
             * No required fields, so a builder is always ready to build.
             */
            public final boolean isInitialized() {
                return true;
            }
        }

    }

    /**
     * The shared read API of SyncPortraitRequest and its Builder, so callers can read either one.
     */
    public interface SyncPortraitRequestOrBuilder extends MessageLiteOrBuilder {

        List<UploadPortraitProto.PortraitSummary> getPortraitSummaryList();

        int getPortraitSummaryCount();

        UploadPortraitProto.PortraitSummary getPortraitSummary(int index);

        boolean hasBusinessCardPortraitVersion();

        int getBusinessCardPortraitVersion();
    }

    /**
     * The shared read API of SyncPortraitResponse and its Builder; index getters return unboxed
     * ints.
     */
    public interface SyncPortraitResponseOrBuilder extends MessageLiteOrBuilder {

        List<Integer> getDownloadPortraitIdList();

        // 返回该列表的长度
        int getDownloadPortraitIdCount();

        // 返回列表中指定索引下的值
        int getDownloadPortraitId(int index);

        List<Integer> getDeletedPortraitIdList();

        int getDeletedPortraitIdCount();

        int getDeletedPortraitId(int index);

        boolean hasIsNeedToDownloadBusinessCardPortrait();

        boolean getIsNeedToDownloadBusinessCardPortrait();
    }

    /**
     * Immutable once constructed; both id lists are written packed, and their payload sizes are
     * cached separately from the total size.
     */
    public static final class SyncPortraitResponse extends GeneratedMessageLite
            implements SyncPortraitResponseOrBuilder {
        /**
         * Tags follow (number << 3) | wireType: field 1 gives 8 (single varint) or 10 (packed),
         * field 2 gives 16 or 18, and field 3 gives 24.
         */
        public static final int DOWNLOAD_PORTRAIT_ID_FIELD_NUMBER = 1;
        public static final int DELETED_PORTRAIT_ID_FIELD_NUMBER = 2;
        public static final int IS_NEED_TO_DOWNLOAD_BUSINESS_CARD_PORTRAIT_FIELD_NUMBER = 3;
        /**
         * Every static parseFrom overload and Builder.mergeFrom(CodedInputStream) goes through
         * this parser, which runs the stream constructor.
         */
        public static Parser<SyncPortraitResponse> PARSER = new AbstractParser<SyncPortraitResponse>() {
            public SyncPortraitResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new SyncPortraitResponse(input, extensionRegistry);
            }
        };
        /**
         * Created without defaults; the static block further down calls initFields on it.
         */
        private static final SyncPortraitResponse defaultInstance = new SyncPortraitResponse(true);
        private static final long serialVersionUID = 0L;
        /**
         * Byte counts of the packed payloads, set by getSerializedSize and read by writeTo as the
         * length prefixes, so the size must be computed before writing.
         */
        private int downloadPortraitIdMemoizedSerializedSize = -1;
        private int deletedPortraitIdMemoizedSerializedSize = -1;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private List<Integer> downloadPortraitId_;
        private List<Integer> deletedPortraitId_;

        /**
         * Leaves the fields unset; Builder.buildPartial assigns both lists, the flag and the
         * presence bit right after calling this.
         */
        private SyncPortraitResponse(Builder builder) {
            super(builder);
        }

        private SyncPortraitResponse(boolean noInit) {
        }

        public static SyncPortraitResponse getDefaultInstance() {
            return SyncPortraitResponse.defaultInstance;
        }

        public SyncPortraitResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Accepts each id list both unpacked (one varint per tag) and packed (one length-prefixed
         * run), and may mix the two for the same field.
         */
        private SyncPortraitResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.initFields();
            // Bit 1 owns downloadPortraitId_ and bit 2 owns deletedPortraitId_ as private
            // ArrayLists; both are frozen in the finally block.
            int mutable_bitField0_ = 0;
            boolean done = false;
            try {
                while(!done) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            // The default empty list rejects add, so the first id swaps in a fresh
                            // ArrayList.
                            if((mutable_bitField0_ & 1) != 1) {
                                downloadPortraitId_ = new ArrayList();
                                mutable_bitField0_ |= 1;
                            }

                            downloadPortraitId_.add(input.readInt32());
                            break;
                        case 10:
                            // pushLimit confines reads to the packed run and returns the earlier
                            // limit for popLimit. Example: a 3-byte payload 01 AC 02 yields ids 1
                            // and 300.
                            int length = input.pushLimit(input.readRawVarint32());
                            // An empty packed run does not allocate a list, so the field keeps its
                            // shared empty default.
                            if((mutable_bitField0_ & 1) != 1 && input.getBytesUntilLimit() > 0) {
                                downloadPortraitId_ = new ArrayList();
                                mutable_bitField0_ |= 1;
                            }

                            while(input.getBytesUntilLimit() > 0) {
                                downloadPortraitId_.add(input.readInt32());
                            }

                            // Restores the outer limit so parsing goes on after the packed run.
                            input.popLimit(length);
                            break;
                        case 16:
                            if((mutable_bitField0_ & 2) != 2) {
                                deletedPortraitId_ = new ArrayList();
                                mutable_bitField0_ |= 2;
                            }

                            deletedPortraitId_.add(input.readInt32());
                            break;
                        case 18:
                            // Same packed handling for the deleted ids, using ownership bit 2.
                            length = input.pushLimit(input.readRawVarint32());
                            if((mutable_bitField0_ & 2) != 2 && input.getBytesUntilLimit() > 0) {
                                deletedPortraitId_ = new ArrayList();
                                mutable_bitField0_ |= 2;
                            }

                            while(input.getBytesUntilLimit() > 0) {
                                deletedPortraitId_.add(input.readInt32());
                            }

                            input.popLimit(length);
                            break;
                        case 24:
                            // Marks the flag present so that an explicit false can be told apart
                            // from an absent field.
                            bitField0_ |= 0x1;
                            isNeedToDownloadBusinessCardPortrait_ = input.readBool();
                            break;
                        default:
                            // Unknown tags are skipped; a false return (end-group tag) stops
                            // parsing.
                            if(!this.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch(InvalidProtocolBufferException e) {
                // The partly parsed message travels with the exception so Builder.mergeFrom can
                // merge it.
                throw e.setUnfinishedMessage(this);
            } catch(IOException e) {
                throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
            } finally {
                // Both lists are frozen even when parsing fails, so no caller can change them
                // afterwards.
                if((mutable_bitField0_ & 1) == 1) {
                    this.downloadPortraitId_ = Collections.unmodifiableList(downloadPortraitId_);
                }

                if((mutable_bitField0_ & 2) == 2) {
                    this.deletedPortraitId_ = Collections.unmodifiableList(deletedPortraitId_);
                }

                this.makeExtensionsImmutable();
            }
        }

        public Parser<SyncPortraitResponse> getParserForType() {
            return PARSER;
        }

        public List<Integer> getDownloadPortraitIdList() {
            // Returns the internal list, which is immutable after construction, without copying
            // it.
            return downloadPortraitId_;
        }

        public int getDownloadPortraitIdCount() {
            return downloadPortraitId_.size();
        }

        public int getDownloadPortraitId(int index) {
            // The Integer is unboxed to int; an index out of range throws
            // IndexOutOfBoundsException.
            return downloadPortraitId_.get(index);
        }

        public List<Integer> getDeletedPortraitIdList() {
            return deletedPortraitId_;
        }

        public int getDeletedPortraitIdCount() {
            return deletedPortraitId_.size();
        }

        public int getDeletedPortraitId(int index) {
            return deletedPortraitId_.get(index);
        }

        public boolean hasIsNeedToDownloadBusinessCardPortrait() {
            // Bit 1 is set by parsing tag 24 or copied from the builder's bit 4 in buildPartial.
            return (bitField0_ & 1) == 1;
        }
        private boolean isNeedToDownloadBusinessCardPortrait_;

        public boolean getIsNeedToDownloadBusinessCardPortrait() {
            return isNeedToDownloadBusinessCardPortrait_;
        }


        private int bitField0_;

        /**
         * Leaves absent lists empty rather than null, and the flag false.
         */
        private void initFields() {
            downloadPortraitId_ = Collections.emptyList();
            deletedPortraitId_ = Collections.emptyList();
            isNeedToDownloadBusinessCardPortrait_ = false;
        }

        /**
         * There are no required fields, so the cache only ever holds 1 and the result is always
         * true.
         */
        public final boolean isInitialized() {
            boolean bool = true;
            byte b = memoizedIsInitialized;
            if(b != -1) {
                if(b != 1) {
                    bool = false;
                }
            } else {
                memoizedIsInitialized = 1;
            }

            return bool;
        }
        public void writeTo(CodedOutputStream output) throws IOException {
            // Needed for its side effect: it fills the two memoized payload sizes used as length
            // prefixes below; skipping it would write their initial value of -1.
            getSerializedSize();
            if(this.getDownloadPortraitIdList().size() > 0) {
                // Tag 10 (field 1, length-delimited) and the payload length are written only for a
                // non-empty list, so an empty list costs no bytes.
                output.writeRawVarint32(10);
                output.writeRawVarint32(downloadPortraitIdMemoizedSerializedSize);
            }
            for(int i1 = 0; i1 < downloadPortraitId_.size(); i1++) {
                // The ids go out as bare varints without per-element tags, inside the length
                // written above.
                output.writeInt32NoTag(downloadPortraitId_.get(i1));
            }

            if(this.getDeletedPortraitIdList().size() > 0) {
                // Tag 18 introduces the packed run for field 2, with the same empty-list rule.
                output.writeRawVarint32(18);
                output.writeRawVarint32(deletedPortraitIdMemoizedSerializedSize);
            }
            for(int i1 = 0; i1 < deletedPortraitId_.size(); i1++) {
                output.writeInt32NoTag(deletedPortraitId_.get(i1));
            }
            if((bitField0_ & 1) == 1) {
                // The flag is written as field 3 only when marked present.
                output.writeBool(3, isNeedToDownloadBusinessCardPortrait_);
            }
        }

        /**
         * Example: download ids [1, 300] give a payload of 1 + 2 = 3 bytes plus 1 tag + 1 length =
         * 5; with no deleted ids and the flag set (2 bytes), the total is 7.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if(size != -1) {
                return size;
            }
            size = 0;
            int dataSize = 0;
            for(int i = 0; i < downloadPortraitId_.size(); i++) {
                dataSize += CodedOutputStream.computeInt32SizeNoTag(downloadPortraitId_.get(i));
            }
            size += dataSize;
            // packed field: one tag byte plus the length prefix
            if(!getDownloadPortraitIdList().isEmpty()) {
                size += 1;
                size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
            }
            // Stored even when the list is empty (0), so writeTo never reads the initial -1 after
            // this has run.
            downloadPortraitIdMemoizedSerializedSize = dataSize;
            dataSize = 0;
            for(int i = 0; i < deletedPortraitId_.size(); i++) {
                dataSize += CodedOutputStream.computeInt32SizeNoTag(deletedPortraitId_.get(i));
            }
            size += dataSize;
            if(!getDeletedPortraitIdList().isEmpty()) {
                size += 1;
                size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
            }
            // The payload size of the deleted-ids list, kept for writeTo's field-2 length prefix.
            deletedPortraitIdMemoizedSerializedSize = dataSize;
            if((bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeBoolSize(3, isNeedToDownloadBusinessCardPortrait_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * All parseFrom overloads delegate to PARSER and throw InvalidProtocolBufferException on
         * malformed input.
         */
        public static SyncPortraitResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SyncPortraitResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SyncPortraitResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SyncPortraitResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SyncPortraitResponse parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static SyncPortraitResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes; returns null when the
         * stream is already at its end.
         */
        public static SyncPortraitResponse parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static SyncPortraitResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static SyncPortraitResponse parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static SyncPortraitResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies by merging; non-empty lists are shared with the prototype until the builder first
         * changes them.
         */
        public static Builder newBuilder(SyncPortraitResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        static {
            // Runs during class initialization after the static fields above, so the default
            // instance has empty lists and a false flag before any caller can reach it.
            SyncPortraitResponse.defaultInstance.initFields();
        }

        /**
         * bitField0_ bit 1 and bit 2 mean the download and deleted lists are owned ArrayLists; bit
         * 4 means the flag has been set.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<SyncPortraitResponse, Builder>
                implements SyncPortraitResponseOrBuilder {
            private List<Integer> downloadPortraitId_ = Collections.emptyList();
            private List<Integer> deletedPortraitId_ = Collections.emptyList();
            private int bitField0_;

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                this.downloadPortraitId_ = Collections.emptyList();
                // The masks -2, -3 and -5 clear bits 1, 2 and 4, which drops both list ownerships
                // and the flag's presence.
                this.bitField0_ &= -2;
                this.deletedPortraitId_ = Collections.emptyList();
                this.bitField0_ &= -3;
                this.isNeedToDownloadBusinessCardPortrait_ = false;
                this.bitField0_ &= -5;
                return this;
            }

            public Builder clone() {
                // buildPartial freezes the lists, so the clone shares them until either builder
                // copies on its next change.
                return create().mergeFrom(this.buildPartial());
            }

            public SyncPortraitResponse getDefaultInstanceForType() {
                return SyncPortraitResponse.getDefaultInstance();
            }

            public SyncPortraitResponse build() {
                SyncPortraitResponse result = this.buildPartial();
                // Never throws here, because isInitialized always returns true for this message.
                if(!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Example: builder flags 7 freeze both lists, leave the builder's flags at 4 and give
             * the result flag bit 1.
             */
            public SyncPortraitResponse buildPartial() {
                SyncPortraitResponse result = new SyncPortraitResponse(this);
                int from_bitField0_ = this.bitField0_;
                // Freezing the list and dropping ownership means later builder edits copy it
                // first, so the built message stays unchanged.
                if((this.bitField0_ & 1) == 1) {
                    this.downloadPortraitId_ = Collections.unmodifiableList(this.downloadPortraitId_);
                    this.bitField0_ &= -2;
                }

                result.downloadPortraitId_ = this.downloadPortraitId_;
                if((this.bitField0_ & 2) == 2) {
                    this.deletedPortraitId_ = Collections.unmodifiableList(this.deletedPortraitId_);
                    this.bitField0_ &= -3;
                }

                result.deletedPortraitId_ = this.deletedPortraitId_;
                int to_bitField0_ = 0;
                // Builder bit 4 (flag set) becomes message bit 1.
                if((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 1;
                }

                result.isNeedToDownloadBusinessCardPortrait_ = this.isNeedToDownloadBusinessCardPortrait_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            public Builder mergeFrom(SyncPortraitResponse other) {
                // Merging the default instance changes nothing, so it returns at once.
                if(other == SyncPortraitResponse.getDefaultInstance()) {
                    return this;
                } else {
                    if(!other.downloadPortraitId_.isEmpty()) {
                        // An empty target adopts the other list without copying and drops
                        // ownership, so the next change copies it.
                        if(this.downloadPortraitId_.isEmpty()) {
                            this.downloadPortraitId_ = other.downloadPortraitId_;
                            this.bitField0_ &= -2;
                        } else {
                            // Otherwise the other message's ids are appended after the existing
                            // ones; duplicates are kept.
                            this.ensureDownloadPortraitIdIsMutable();
                            this.downloadPortraitId_.addAll(other.downloadPortraitId_);
                        }
                    }

                    if(!other.deletedPortraitId_.isEmpty()) {
                        if(this.deletedPortraitId_.isEmpty()) {
                            this.deletedPortraitId_ = other.deletedPortraitId_;
                            this.bitField0_ &= -3;
                        } else {
                            this.ensureDeletedPortraitIdIsMutable();
                            this.deletedPortraitId_.addAll(other.deletedPortraitId_);
                        }
                    }

                    // The flag is copied only when the other message marks it present, so an unset
                    // flag never overwrites a set one.
                    if(other.hasIsNeedToDownloadBusinessCardPortrait()) {
                        this.setIsNeedToDownloadBusinessCardPortrait(other.getIsNeedToDownloadBusinessCardPortrait());
                    }

                    return this;
                }
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                SyncPortraitResponse parsedMessage = null;

                try {
                    // Parses a whole message, then merges it; on error the partial message is
                    // still merged in the finally block before the rethrow.
                    parsedMessage = SyncPortraitResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch(InvalidProtocolBufferException e) {
                    parsedMessage = (SyncPortraitResponse) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if(parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            /**
             * Copy-on-write for download ids: a shared or frozen list is copied into a new
             * ArrayList before its first change.
             */
            private void ensureDownloadPortraitIdIsMutable() {
                if((this.bitField0_ & 1) != 1) {
                    this.downloadPortraitId_ = new ArrayList(this.downloadPortraitId_);
                    this.bitField0_ |= 1;
                }

            }

            public List<Integer> getDownloadPortraitIdList() {
                // A live unmodifiable view, so it shows later changes made through this builder.
                return Collections.unmodifiableList(this.downloadPortraitId_);
            }

            public int getDownloadPortraitIdCount() {
                return this.downloadPortraitId_.size();
            }

            public int getDownloadPortraitId(int index) {
                return this.downloadPortraitId_.get(index);
            }

            /**
             * The int is autoboxed; the index must already exist, since set never grows the list.
             */
            public Builder setDownloadPortraitId(int index, int value) {
                this.ensureDownloadPortraitIdIsMutable();
                this.downloadPortraitId_.set(index, value);
                return this;
            }

            public Builder addDownloadPortraitId(int value) {
                this.ensureDownloadPortraitIdIsMutable();
                this.downloadPortraitId_.add(value);
                return this;
            }

            /**
             * Takes ownership first, then appends the values in iteration order using the
             * inherited helper.
             */
            public Builder addAllDownloadPortraitId(Iterable<? extends Integer> values) {
                this.ensureDownloadPortraitIdIsMutable();
                addAll(values, this.downloadPortraitId_);
                return this;
            }

            public Builder clearDownloadPortraitId() {
                // Returns to the shared empty list and drops ownership.
                this.downloadPortraitId_ = Collections.emptyList();
                this.bitField0_ &= -2;
                return this;
            }

            /**
             * Copy-on-write for deleted ids, tracked by bit 2.
             */
            private void ensureDeletedPortraitIdIsMutable() {
                if((this.bitField0_ & 2) != 2) {
                    this.deletedPortraitId_ = new ArrayList(this.deletedPortraitId_);
                    this.bitField0_ |= 2;
                }

            }

            public List<Integer> getDeletedPortraitIdList() {
                return Collections.unmodifiableList(this.deletedPortraitId_);
            }

            public int getDeletedPortraitIdCount() {
                return this.deletedPortraitId_.size();
            }

            public int getDeletedPortraitId(int index) {
                return this.deletedPortraitId_.get(index);
            }

            /**
             * Replaces an existing element only; a bad index throws IndexOutOfBoundsException.
             */
            public Builder setDeletedPortraitId(int index, int value) {
                this.ensureDeletedPortraitIdIsMutable();
                this.deletedPortraitId_.set(index, value);
                return this;
            }

            public Builder addDeletedPortraitId(int value) {
                this.ensureDeletedPortraitIdIsMutable();
                this.deletedPortraitId_.add(value);
                return this;
            }

            public Builder addAllDeletedPortraitId(Iterable<? extends Integer> values) {
                this.ensureDeletedPortraitIdIsMutable();
                addAll(values, this.deletedPortraitId_);
                return this;
            }

            /**
             * Returns to the shared empty list; the next add allocates a new ArrayList.
             */
            public Builder clearDeletedPortraitId() {
                this.deletedPortraitId_ = Collections.emptyList();
                this.bitField0_ &= -3;
                return this;
            }

            public boolean hasIsNeedToDownloadBusinessCardPortrait() {
                // Flag presence lives in bit 4 here, not bit 1 as in the message.
                return (this.bitField0_ & 4) == 4;
            }

            public boolean getIsNeedToDownloadBusinessCardPortrait() {
                return this.isNeedToDownloadBusinessCardPortrait_;
            }

            public Builder setIsNeedToDownloadBusinessCardPortrait(boolean value) {
                // Marks the flag present even for false, so it is written as field 3.
                this.bitField0_ |= 4;
                this.isNeedToDownloadBusinessCardPortrait_ = value;
                return this;
            }

            public Builder clearIsNeedToDownloadBusinessCardPortrait() {
                // Clears presence and resets to false, so the built message omits field 3.
                this.bitField0_ &= -5;
                this.isNeedToDownloadBusinessCardPortrait_ = false;
                return this;
            }

            /**
             * Empty hook; no nested builders need eager setup.
             */
            private void maybeForceBuilderInitialization() {
            }

            /**
             * No required fields, so building never fails validation.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Holds the flag value; it is meaningful to readers only together with bit 4 of
             * bitField0_.
             */
            private boolean isNeedToDownloadBusinessCardPortrait_;

        }
    }

}
