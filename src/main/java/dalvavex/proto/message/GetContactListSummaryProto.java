/*
 * Defines one protobuf lite message, ContactListSummaryResponse, with four repeated int32 lists
 * (fields 1, 2, 4 and 5), two optional int32 values (fields 3 and 6), and its Builder, PARSER and
 * read-only interface. Data enters in one of two ways: through Builder setters and mergeFrom calls
 * that end in build or buildPartial, or through PARSER, which runs the private stream constructor
 * that reads tags until end of input. The finished message is read through its getters and written
 * by writeTo. writeTo first calls getSerializedSize so that the cached byte counts of the packed
 * lists exist before any byte is written. Builder and message use different presence-bit layouts,
 * and buildPartial translates between them.
 */
package dalvavex.proto.message;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GetContactListSummaryProto {
    /**
     * Private and empty, so the holder class is never instantiated; only its nested types are
     * used.
     */
    private GetContactListSummaryProto() {
    }

    /**
     * Empty because no extensions are declared here; calling it leaves the registry unchanged.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Read side of the message. Its fields are assigned only by Builder.buildPartial, by the
     * stream constructor or by initFields, and its getters return them without copying.
     */
    public static final class ContactListSummaryResponse extends
            GeneratedMessageLite implements
            ContactListSummaryResponseOrBuilder {
        // Use ContactListSummaryResponse.newBuilder() to construct.
        private ContactListSummaryResponse(GeneratedMessageLite.Builder builder) {
            // Leaves every field at its Java default; buildPartial assigns each field right after
            // this constructor returns.
            super(builder);

        }

        /**
         * Used by the static initializer below to build the default instance. It leaves the list
         * fields null until initFields runs.
         */
        private ContactListSummaryResponse(boolean noInit) {
        }

        /**
         * Shared empty message. Builder.mergeFrom compares against it by identity and treats it as
         * a no-op.
         */
        private static final ContactListSummaryResponse defaultInstance;

        static {
            defaultInstance = new ContactListSummaryResponse(true);
            // Required after the no-init constructor: without it the list fields stay null, and
            // getContactSummaryCount or writeTo on the default instance would throw
            // NullPointerException.
            defaultInstance.initFields();
        }

        public static ContactListSummaryResponse getDefaultInstance() {
            return defaultInstance;
        }

        public ContactListSummaryResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Presence bits in the message layout: 0x1 means contactListVersion was set and 0x2 means
         * businessCardVersion was set. Repeated fields have no bits here, because an empty list
         * stands for absence.
         */
        private int bitField0_;
        public static final int CONTACT_SUMMARY_FIELD_NUMBER = 1;
        /**
         * Never null once initFields or buildPartial has run. It is an empty list when field 1 was
         * not present.
         */
        private List<Integer> contactSummary_;

        public static final int GROUP_SUMMARY_FIELD_NUMBER = 2;
        private List<Integer> groupSummary_;

        public static final int CONTACT_LIST_VERSION_FIELD_NUMBER = 3;
        /**
         * Holds 0 when the field is absent; hasContactListVersion tells an explicit 0 apart from
         * absence.
         */
        private int contactListVersion_;
        public static final int CONTACT_VERSION_FIELD_NUMBER = 4;
        private List<Integer> contactVersion_;
        public static final int GROUP_VERSION_FIELD_NUMBER = 5;
        private List<Integer> groupVersion_;
        public static final int BUSINESS_CARD_VERSION_FIELD_NUMBER = 6;
        /**
         * Holds 0 when absent; bit 0x2 of bitField0_ records whether it was set.
         */
        private int businessCardVersion_;

        /**
         * Returns the stored list itself, not a copy. After parsing or buildPartial it is a
         * read-only wrapper or an empty list.
         */
        public List<Integer> getContactSummaryList() {
            return contactSummary_;
        }

        public int getContactSummaryCount() {
            return contactSummary_.size();
        }

        /**
         * Unboxes the stored Integer. An index outside 0 to getContactSummaryCount() minus 1
         * throws IndexOutOfBoundsException.
         */
        public int getContactSummary(int index) {
            return contactSummary_.get(index);
        }

        public List<Integer> getGroupSummaryList() {
            return groupSummary_;
        }

        public int getGroupSummaryCount() {
            return groupSummary_.size();
        }

        public int getGroupSummary(int index) {
            return groupSummary_.get(index);
        }

        public boolean hasContactListVersion() {
            // Checks message bit 0x1. This is a different bit from the builder's 0x4 for the same
            // field; buildPartial maps one to the other.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public int getContactListVersion() {
            return contactListVersion_;
        }

        public List<Integer> getContactVersionList() {
            return contactVersion_;
        }

        public int getContactVersionCount() {
            return contactVersion_.size();
        }

        public int getContactVersion(int index) {
            return contactVersion_.get(index);
        }

        public List<Integer> getGroupVersionList() {
            return groupVersion_;
        }

        public int getGroupVersionCount() {
            return groupVersion_.size();
        }

        public int getGroupVersion(int index) {
            return groupVersion_.get(index);
        }

        public boolean hasBusinessCardVersion() {
            // Checks message bit 0x2, which buildPartial sets from builder bit 0x20.
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public int getBusinessCardVersion() {
            return businessCardVersion_;
        }

        /**
         * Resets values to empty lists and zeros but leaves bitField0_ alone, so presence flags
         * stay at their initial 0.
         */
        private void initFields() {
            contactSummary_ = Collections.emptyList();
            groupSummary_ = Collections.emptyList();
            contactListVersion_ = 0;
            contactVersion_ = Collections.emptyList();
            groupVersion_ = Collections.emptyList();
            businessCardVersion_ = 0;
        }

        /**
         * Tri-state cache: -1 means not yet computed, 1 means initialized and 0 means not
         * initialized. No field is required, so the first call stores 1.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Returns true on every call. The first call only fills the cache, because no field is
         * required.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1)
                return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            // Must run first: it fills the four per-list MemoizedSerializedSize fields that are
            // written below as packed length prefixes. On a fresh message they would otherwise
            // still be -1.
            getSerializedSize();
            if (getContactSummaryList().size() > 0) {
                // Tag 10 is field 1 shifted left by 3 with wire type 2 (length-delimited), the
                // packed form. The length that follows counts only the value bytes.
                output.writeRawVarint32(10);
                output.writeRawVarint32(contactSummaryMemoizedSerializedSize);
            }
            // Values are written back to back with no per-element tag. An empty list writes
            // nothing, which matches the header that was skipped above.
            for (int i = 0; i < contactSummary_.size(); i++) {
                output.writeInt32NoTag(contactSummary_.get(i));
            }
            if (getGroupSummaryList().size() > 0) {
                // Tag 18 is field 2 with wire type 2, so group summaries are also packed.
                output.writeRawVarint32(18);
                output.writeRawVarint32(groupSummaryMemoizedSerializedSize);
            }
            for (int i = 0; i < groupSummary_.size(); i++) {
                output.writeInt32NoTag(groupSummary_.get(i));
            }
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // writeInt32 writes both the tag (3 shifted left by 3 gives 24, wire type 0) and
                // the varint value. It runs only when bit 0x1 says the field was set, even if the
                // value is 0.
                output.writeInt32(3, contactListVersion_);
            }
            if (getContactVersionList().size() > 0) {
                // Tag 34 is field 4 with wire type 2. Fields are emitted in ascending field-number
                // order: 1, 2, 3, 4, 5, 6.
                output.writeRawVarint32(34);
                output.writeRawVarint32(contactVersionMemoizedSerializedSize);
            }
            for (int i = 0; i < contactVersion_.size(); i++) {
                output.writeInt32NoTag(contactVersion_.get(i));
            }
            if (getGroupVersionList().size() > 0) {
                // Tag 42 is field 5 with wire type 2. Its length prefix was computed together with
                // the other lists in getSerializedSize.
                output.writeRawVarint32(42);
                output.writeRawVarint32(groupVersionMemoizedSerializedSize);
            }
            for (int i = 0; i < groupVersion_.size(); i++) {
                output.writeInt32NoTag(groupVersion_.get(i));
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // Writes tag 48 (field 6, wire type 0) and the value, only when the message
                // presence bit 0x2 is set.
                output.writeInt32(6, businessCardVersion_);
            }
        }

        /**
         * -1 means the total has not been computed yet. Once computed, the value is reused on
         * every later call.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Sums, for each field, the value bytes plus the tag and length bytes. It also records
         * each packed list's data size for writeTo. The result reflects the fields as they are at
         * the first call.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1)
                return size;

            size = 0;
            {
                // Worked example: for contactSummary [1, 300, -1], the values take 1, 2 and 10
                // bytes (a negative int32 is sign-extended to a 10-byte varint). That gives a
                // dataSize of 13, and the total grows by 13 + 1 + 1 = 15.
                int dataSize = 0;
                for (int i = 0; i < contactSummary_.size(); i++) {
                    dataSize += CodedOutputStream.computeInt32SizeNoTag(contactSummary_.get(i));
                }
                size += dataSize;
                // The tag and length prefix are counted only for a non-empty list, mirroring the
                // check in writeTo.
                if (!getContactSummaryList().isEmpty()) {
                    // One byte for the tag, since each packed tag used here (10, 18, 34, 42) fits
                    // in a single varint byte.
                    size += 1;
                    // Adds the size of the varint length prefix, which holds dataSize. For
                    // example, a dataSize of 13 needs 1 byte and 200 needs 2.
                    size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }
                // Stored so that writeTo can emit the packed length without recomputing it.
                contactSummaryMemoizedSerializedSize = dataSize;
            }
            {
                int dataSize = 0;
                for (int i = 0; i < groupSummary_.size(); i++) {
                    dataSize += CodedOutputStream.computeInt32SizeNoTag(groupSummary_.get(i));
                }
                size += dataSize;
                if (!getGroupSummaryList().isEmpty()) {
                    size += 1;
                    size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }
                groupSummaryMemoizedSerializedSize = dataSize;
            }
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // computeInt32Size includes the one-byte tag. For a value of 0 it returns 2 bytes,
                // so an explicitly set 0 still takes space.
                size += CodedOutputStream
                        .computeInt32Size(3, contactListVersion_);
            }
            {
                int dataSize = 0;
                for (int i = 0; i < contactVersion_.size(); i++) {
                    dataSize += CodedOutputStream.computeInt32SizeNoTag(contactVersion_.get(i));
                }
                size += dataSize;
                if (!getContactVersionList().isEmpty()) {
                    size += 1;
                    size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }
                contactVersionMemoizedSerializedSize = dataSize;
            }
            {
                int dataSize = 0;
                for (int i = 0; i < groupVersion_.size(); i++) {
                    dataSize += CodedOutputStream.computeInt32SizeNoTag(groupVersion_.get(i));
                }
                size += dataSize;
                if (!getGroupVersionList().isEmpty()) {
                    size += 1;
                    size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }
                groupVersionMemoizedSerializedSize = dataSize;
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeInt32Size(6, businessCardVersion_);
            }
            // Cached so that writeTo, which calls this method first, does not repeat the
            // summation.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Data byte counts of the four packed lists, excluding tag and length prefix. Each is -1
         * until getSerializedSize has run.
         */
        private int contactSummaryMemoizedSerializedSize = -1;
        private int groupSummaryMemoizedSerializedSize = -1;
        private int contactVersionMemoizedSerializedSize = -1;
        private int groupVersionMemoizedSerializedSize = -1;
        private static final long serialVersionUID = 0L;

        @java.lang.Override
        protected java.lang.Object writeReplace()
                throws java.io.ObjectStreamException {
            // Hands Java serialization over to the replacement object supplied by
            // GeneratedMessageLite.
            return super.writeReplace();
        }

        /**
         * Every parseFrom overload delegates to PARSER. Malformed input surfaces as
         * InvalidProtocolBufferException.
         */
        public static ContactListSummaryResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ContactListSummaryResponse parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // The extension registry is passed through to PARSER; no extensions are read by this
            // message's parsing code.
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ContactListSummaryResponse parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ContactListSummaryResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ContactListSummaryResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static ContactListSummaryResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static ContactListSummaryResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Reads a varint length prefix first and then exactly that many bytes as one message.
            // The library returns null if the stream is already at its end.
            return PARSER.parseDelimitedFrom(input);
        }

        public static ContactListSummaryResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // Same as the one-argument form, with the registry passed through to PARSER.
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static ContactListSummaryResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static ContactListSummaryResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static ContactListSummaryResponse.Builder newBuilder() {
            // Returns a fresh builder whose lists are shared empty lists and whose presence bits
            // are all clear.
            return Builder.create();
        }

        public ContactListSummaryResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public static ContactListSummaryResponse.Builder newBuilder(
                ContactListSummaryResponse prototype) {
            // Copies the prototype through mergeFrom. The prototype's non-empty lists are adopted
            // without copying until the builder modifies them.
            return newBuilder().mergeFrom(prototype);
        }

        public ContactListSummaryResponse.Builder toBuilder() {
            // Starts a builder seeded with this message's values; changes to the builder do not
            // reach this message.
            return newBuilder(this);
        }

        /**
         * Mutable side of the message. It uses copy-on-write for the lists, so lists shared with
         * built or merged messages are copied before any change.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ContactListSummaryResponse, ContactListSummaryResponse.Builder>
                implements
                ContactListSummaryResponseOrBuilder {
            // Construct using ContactListSummaryResponse.newBuilder()
            private Builder() {
                // The hook is empty, so construction only runs the field initializers.
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static ContactListSummaryResponse.Builder create() {
                return new ContactListSummaryResponse.Builder();
            }

            /**
             * Restores empty lists and zero values and clears every presence and ownership bit, so
             * the next add starts from a new private list.
             */
            public ContactListSummaryResponse.Builder clear() {
                super.clear();
                contactSummary_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                groupSummary_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
                contactListVersion_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                contactVersion_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000008);
                groupVersion_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000010);
                businessCardVersion_ = 0;
                bitField0_ = (bitField0_ & ~0x00000020);
                return this;
            }

            public ContactListSummaryResponse.Builder clone() {
                // buildPartial clears this builder's ownership bits. As a result, both this
                // builder and the clone copy the shared lists before their next write, and they
                // never share a mutable list.
                return create().mergeFrom(buildPartial());
            }

            public ContactListSummaryResponse getDefaultInstanceForType() {
                return ContactListSummaryResponse.getDefaultInstance();
            }

            /**
             * The message has no required fields, so isInitialized returns true and build returns
             * the same object that buildPartial produced.
             */
            public ContactListSummaryResponse build() {
                ContactListSummaryResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Moves the builder's values into a new message and translates presence bits. Lists
             * the builder owned are handed over as read-only wrappers.
             */
            public ContactListSummaryResponse buildPartial() {
                ContactListSummaryResponse result = new ContactListSummaryResponse(this);
                // A snapshot of the builder bits, taken before the list steps below clear some of
                // them; the optional-field checks read from this copy.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    // The list is wrapped read-only and ownership is dropped. The message then
                    // shares the list, while the builder's next mutation makes a fresh copy, so
                    // later builder edits never show up in the built message.
                    contactSummary_ = Collections.unmodifiableList(contactSummary_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.contactSummary_ = contactSummary_;
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    groupSummary_ = Collections.unmodifiableList(groupSummary_);
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                result.groupSummary_ = groupSummary_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    // Builder bit 0x4 becomes message bit 0x1. Example: builder bits 0x25 give
                    // to_bitField0_ 0x3, and the builder keeps 0x24 after the 0x1 ownership bit is
                    // cleared.
                    to_bitField0_ |= 0x00000001;
                }
                result.contactListVersion_ = contactListVersion_;
                if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    contactVersion_ = Collections.unmodifiableList(contactVersion_);
                    bitField0_ = (bitField0_ & ~0x00000008);
                }
                result.contactVersion_ = contactVersion_;
                if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    groupVersion_ = Collections.unmodifiableList(groupVersion_);
                    bitField0_ = (bitField0_ & ~0x00000010);
                }
                result.groupVersion_ = groupVersion_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    // Builder bit 0x20 becomes message bit 0x2.
                    to_bitField0_ |= 0x00000002;
                }
                result.businessCardVersion_ = businessCardVersion_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            public ContactListSummaryResponse.Builder mergeFrom(ContactListSummaryResponse other) {
                // Merging the default instance adds nothing, so the identity check skips all field
                // work.
                if (other == ContactListSummaryResponse.getDefaultInstance())
                    return this;
                if (!other.contactSummary_.isEmpty()) {
                    // If this list is empty, it adopts the other message's list without copying
                    // and clears the ownership bit. The next add then copies it instead of writing
                    // into the other message's list.
                    if (contactSummary_.isEmpty()) {
                        contactSummary_ = other.contactSummary_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        // Otherwise this list is copied if needed and the other's elements are
                        // appended after it. For example, [1, 2] merged with [3] gives [1, 2, 3].
                        ensureContactSummaryIsMutable();
                        contactSummary_.addAll(other.contactSummary_);
                    }

                }
                if (!other.groupSummary_.isEmpty()) {
                    if (groupSummary_.isEmpty()) {
                        groupSummary_ = other.groupSummary_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        ensureGroupSummaryIsMutable();
                        groupSummary_.addAll(other.groupSummary_);
                    }

                }
                // An optional value is overwritten only when the other message has it set; if the
                // other's field is unset, this builder keeps its own value.
                if (other.hasContactListVersion()) {
                    setContactListVersion(other.getContactListVersion());
                }
                if (!other.contactVersion_.isEmpty()) {
                    if (contactVersion_.isEmpty()) {
                        contactVersion_ = other.contactVersion_;
                        bitField0_ = (bitField0_ & ~0x00000008);
                    } else {
                        ensureContactVersionIsMutable();
                        contactVersion_.addAll(other.contactVersion_);
                    }

                }
                if (!other.groupVersion_.isEmpty()) {
                    if (groupVersion_.isEmpty()) {
                        groupVersion_ = other.groupVersion_;
                        bitField0_ = (bitField0_ & ~0x00000010);
                    } else {
                        ensureGroupVersionIsMutable();
                        groupVersion_.addAll(other.groupVersion_);
                    }

                }
                if (other.hasBusinessCardVersion()) {
                    setBusinessCardVersion(other.getBusinessCardVersion());
                }
                return this;
            }

            public final boolean isInitialized() {
                // Always true, because no field of the message is required.
                return true;
            }

            public ContactListSummaryResponse.Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                ContactListSummaryResponse parsedMessage = null;
                try {
                    // The partial parse skips the initialization check; the finally block merges
                    // whatever was read into this builder.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The unfinished message holds the fields read before the error. It is merged
                    // in the finally block, and the exception is still rethrown, so the builder
                    // keeps partial data.
                    parsedMessage = (ContactListSummaryResponse) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder-layout bits. 0x1, 0x2, 0x8 and 0x10 mean the builder owns a private
             * ArrayList for contactSummary, groupSummary, contactVersion or groupVersion. 0x4 and
             * 0x20 mark contactListVersion and businessCardVersion as set.
             */
            private int bitField0_;

            /**
             * Starts as the shared immutable empty list; ensureContactSummaryIsMutable replaces it
             * with a private copy before the first write.
             */
            private List<Integer> contactSummary_ = Collections.emptyList();

            /**
             * Copy-on-write: copies the current elements into a new ArrayList only when bit 0x1 is
             * clear. Every setter and adder calls it before touching the list.
             */
            private void ensureContactSummaryIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    contactSummary_ = new ArrayList<>(contactSummary_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * Wraps the current list so callers cannot change the builder through the returned
             * value.
             */
            public List<Integer> getContactSummaryList() {
                return Collections.unmodifiableList(contactSummary_);
            }

            public int getContactSummaryCount() {
                return contactSummary_.size();
            }

            public int getContactSummary(int index) {
                return contactSummary_.get(index);
            }

            /**
             * Makes the private copy first, then replaces the element. An index not below
             * getContactSummaryCount() throws IndexOutOfBoundsException from ArrayList.set.
             */
            public ContactListSummaryResponse.Builder setContactSummary(
                    int index, int value) {
                ensureContactSummaryIsMutable();
                contactSummary_.set(index, value);

                return this;
            }

            /**
             * Appends after the existing elements; duplicates are kept as separate entries.
             */
            public ContactListSummaryResponse.Builder addContactSummary(int value) {
                ensureContactSummaryIsMutable();
                contactSummary_.add(value);

                return this;
            }

            /**
             * Appends every value from the iterable, in iteration order, to the private copy.
             */
            public ContactListSummaryResponse.Builder addAllContactSummary(
                    Iterable<? extends Integer> values) {
                ensureContactSummaryIsMutable();
                Builder.addAll(
                        values, contactSummary_);

                return this;
            }

            /**
             * Dropping the list and its ownership bit leaves any message that shares the old list
             * unchanged.
             */
            public ContactListSummaryResponse.Builder clearContactSummary() {
                contactSummary_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);

                return this;
            }

            /**
             * Shared empty list until ensureGroupSummaryIsMutable makes a private ArrayList,
             * tracked by bit 0x2.
             */
            private List<Integer> groupSummary_ = Collections.emptyList();

            /**
             * Same copy-on-write rule as the contactSummary list, keyed on bit 0x2.
             */
            private void ensureGroupSummaryIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    groupSummary_ = new ArrayList<>(groupSummary_);
                    bitField0_ |= 0x00000002;
                }
            }

            public List<Integer> getGroupSummaryList() {
                return Collections.unmodifiableList(groupSummary_);
            }

            public int getGroupSummaryCount() {
                return groupSummary_.size();
            }

            public int getGroupSummary(int index) {
                return groupSummary_.get(index);
            }

            /**
             * Copies first if the list is shared. An out-of-range index throws from ArrayList.set.
             */
            public ContactListSummaryResponse.Builder setGroupSummary(
                    int index, int value) {
                ensureGroupSummaryIsMutable();
                groupSummary_.set(index, value);

                return this;
            }

            public ContactListSummaryResponse.Builder addGroupSummary(int value) {
                ensureGroupSummaryIsMutable();
                groupSummary_.add(value);

                return this;
            }

            /**
             * Bulk append in iteration order after the current elements.
             */
            public ContactListSummaryResponse.Builder addAllGroupSummary(
                    Iterable<? extends Integer> values) {
                ensureGroupSummaryIsMutable();
                Builder.addAll(
                        values, groupSummary_);

                return this;
            }

            /**
             * Returns the field to the shared empty list; the next add allocates a new private
             * copy.
             */
            public ContactListSummaryResponse.Builder clearGroupSummary() {
                groupSummary_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);

                return this;
            }

            /**
             * Holds 0 until set; bit 0x4 tells whether it was set.
             */
            private int contactListVersion_;

            public boolean hasContactListVersion() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public int getContactListVersion() {
                return contactListVersion_;
            }

            /**
             * Marks the field present even for 0, so setContactListVersion(0) still makes writeTo
             * emit tag 24 followed by a 0 byte, 2 bytes in all.
             */
            public ContactListSummaryResponse.Builder setContactListVersion(int value) {
                bitField0_ |= 0x00000004;
                contactListVersion_ = value;

                return this;
            }

            /**
             * Clears both the bit and the value, so buildPartial produces a message where
             * hasContactListVersion is false.
             */
            public ContactListSummaryResponse.Builder clearContactListVersion() {
                bitField0_ = (bitField0_ & ~0x00000004);
                contactListVersion_ = 0;

                return this;
            }

            /**
             * Shared empty list until ensureContactVersionIsMutable copies it, tracked by bit 0x8.
             */
            private List<Integer> contactVersion_ = Collections.emptyList();

            /**
             * Copies the list only when bit 0x8 is clear, so repeated adds reuse one ArrayList.
             */
            private void ensureContactVersionIsMutable() {
                if (!((bitField0_ & 0x00000008) == 0x00000008)) {
                    contactVersion_ = new ArrayList<>(contactVersion_);
                    bitField0_ |= 0x00000008;
                }
            }

            public List<Integer> getContactVersionList() {
                return Collections.unmodifiableList(contactVersion_);
            }

            public int getContactVersionCount() {
                return contactVersion_.size();
            }

            public int getContactVersion(int index) {
                return contactVersion_.get(index);
            }

            /**
             * Replaces an existing element after making sure the list is private; the index must
             * be below getContactVersionCount().
             */
            public ContactListSummaryResponse.Builder setContactVersion(
                    int index, int value) {
                ensureContactVersionIsMutable();
                contactVersion_.set(index, value);

                return this;
            }

            public ContactListSummaryResponse.Builder addContactVersion(int value) {
                ensureContactVersionIsMutable();
                contactVersion_.add(value);

                return this;
            }

            /**
             * Appends all values after the current ones.
             */
            public ContactListSummaryResponse.Builder addAllContactVersion(
                    Iterable<? extends Integer> values) {
                ensureContactVersionIsMutable();
                Builder.addAll(
                        values, contactVersion_);

                return this;
            }

            /**
             * Clears the list and bit 0x8 without touching any message that shares the old list.
             */
            public ContactListSummaryResponse.Builder clearContactVersion() {
                contactVersion_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000008);

                return this;
            }

            /**
             * Shared empty list until ensureGroupVersionIsMutable copies it, tracked by bit 0x10.
             */
            private List<Integer> groupVersion_ = Collections.emptyList();

            /**
             * Copy-on-write keyed on bit 0x10, the same rule the other three lists follow.
             */
            private void ensureGroupVersionIsMutable() {
                if (!((bitField0_ & 0x00000010) == 0x00000010)) {
                    groupVersion_ = new ArrayList<>(groupVersion_);
                    bitField0_ |= 0x00000010;
                }
            }

            public List<Integer> getGroupVersionList() {
                return Collections.unmodifiableList(groupVersion_);
            }

            public int getGroupVersionCount() {
                return groupVersion_.size();
            }

            public int getGroupVersion(int index) {
                return groupVersion_.get(index);
            }

            /**
             * Private copy first; an index at or beyond the count throws
             * IndexOutOfBoundsException.
             */
            public ContactListSummaryResponse.Builder setGroupVersion(
                    int index, int value) {
                ensureGroupVersionIsMutable();
                groupVersion_.set(index, value);

                return this;
            }

            public ContactListSummaryResponse.Builder addGroupVersion(int value) {
                ensureGroupVersionIsMutable();
                groupVersion_.add(value);

                return this;
            }

            /**
             * Appends all values in iteration order after the existing group versions.
             */
            public ContactListSummaryResponse.Builder addAllGroupVersion(
                    Iterable<? extends Integer> values) {
                ensureGroupVersionIsMutable();
                Builder.addAll(
                        values, groupVersion_);

                return this;
            }

            /**
             * Drops the list and bit 0x10; the next add starts from a fresh empty private copy.
             */
            public ContactListSummaryResponse.Builder clearGroupVersion() {
                groupVersion_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000010);

                return this;
            }

            /**
             * Holds 0 until set; bit 0x20 records presence and becomes message bit 0x2 in
             * buildPartial.
             */
            private int businessCardVersion_;

            public boolean hasBusinessCardVersion() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            public int getBusinessCardVersion() {
                return businessCardVersion_;
            }

            /**
             * Sets bit 0x20 even for 0, so an explicit 0 is written as tag 48 plus one value byte.
             */
            public ContactListSummaryResponse.Builder setBusinessCardVersion(int value) {
                bitField0_ |= 0x00000020;
                businessCardVersion_ = value;

                return this;
            }

            /**
             * Clears the bit and the value, so the field is left out of the next built message.
             */
            public ContactListSummaryResponse.Builder clearBusinessCardVersion() {
                bitField0_ = (bitField0_ & ~0x00000020);
                businessCardVersion_ = 0;

                return this;
            }

        }

        /**
         * Parses through the stream constructor without an initialization check; build-style
         * checks are left to callers.
         */
        public static Parser<ContactListSummaryResponse> PARSER =
                new AbstractParser<ContactListSummaryResponse>() {
                    public ContactListSummaryResponse parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new ContactListSummaryResponse(input, extensionRegistry);
                    }
                };


        /**
         * Reads tag and value pairs until end of input. List fields accept both the packed form
         * and the one-element form, and later values append.
         */
        private ContactListSummaryResponse(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Runs first so that lists which never appear in the input are empty lists rather than
            // null.
            initFields();
            // Tracks which lists have been replaced by a local ArrayList, using the same bit
            // values as the builder's ownership bits.
            int mutable_bitField0_ = 0;
            boolean done = false;
            try {
                while (!done) {
                    // readTag returns 0 at the end of input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unknown tags are passed to parseUnknownField; a false return ends
                            // the loop.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Packed field 1. Example: bytes 0A 03 01 AC 02 are tag 10 and length 3,
                        // then the varints 1 and 300, read until the pushed limit is reached.
                        case 10: {
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            // Allocates the list only once and only for a non-empty packed record.
                            // A second record for the same field appends to the same list.
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)
                                    && input.getBytesUntilLimit() > 0) {
                                contactSummary_ = new ArrayList<>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                contactSummary_.add(input.readInt32());
                            }
                            // Restores the outer limit so that reading continues after this packed
                            // record.
                            input.popLimit(limit);
                            break;
                        }
                        // Tag 8 is field 1 in one-element varint form. It may be mixed with packed
                        // records, and values append in wire order.
                        case 8: {
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                contactSummary_ = new ArrayList<>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            contactSummary_.add(input.readInt32());
                            break;
                        }
                        // Packed field 2, read the same way as field 1 using bit 0x2.
                        case 18: {
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)
                                    && input.getBytesUntilLimit() > 0) {
                                groupSummary_ = new ArrayList<>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                groupSummary_.add(input.readInt32());
                            }
                            input.popLimit(limit);
                            break;
                        }
                        // One-element form of field 2 (tag 16), appending to the same list as the
                        // packed form.
                        case 16: {
                            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                                groupSummary_ = new ArrayList<>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            groupSummary_.add(input.readInt32());
                            break;
                        }
                        case 24: {
                            // Sets message bit 0x1; if tag 24 appears more than once, the last
                            // value read wins.
                            bitField0_ |= 0x00000001;
                            contactListVersion_ = input.readInt32();
                            break;
                        }
                        // Packed field 4 (tag 34), using bit 0x8.
                        case 34: {
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)
                                    && input.getBytesUntilLimit() > 0) {
                                contactVersion_ = new ArrayList<>();
                                mutable_bitField0_ |= 0x00000008;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                contactVersion_.add(input.readInt32());
                            }
                            input.popLimit(limit);
                            break;
                        }
                        // One-element form of field 4 (tag 32).
                        case 32: {
                            if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                                contactVersion_ = new ArrayList<>();
                                mutable_bitField0_ |= 0x00000008;
                            }
                            contactVersion_.add(input.readInt32());
                            break;
                        }
                        // Packed field 5 (tag 42), using bit 0x10.
                        case 42: {
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)
                                    && input.getBytesUntilLimit() > 0) {
                                groupVersion_ = new ArrayList<>();
                                mutable_bitField0_ |= 0x00000010;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                groupVersion_.add(input.readInt32());
                            }
                            input.popLimit(limit);
                            break;
                        }
                        // One-element form of field 5 (tag 40).
                        case 40: {
                            if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                                groupVersion_ = new ArrayList<>();
                                mutable_bitField0_ |= 0x00000010;
                            }
                            groupVersion_.add(input.readInt32());
                            break;
                        }
                        case 48: {
                            // Sets message bit 0x2; a repeated tag 48 keeps the last value.
                            bitField0_ |= 0x00000002;
                            businessCardVersion_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Attaches this partly filled message so that callers such as Builder.mergeFrom
                // can keep the fields read so far.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Other I/O failures are rethrown as InvalidProtocolBufferException carrying the
                // same message text and the partial object.
                throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs even when parsing fails, so lists built here are wrapped read-only before
                // the message or its partial form is returned.
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    contactSummary_ = Collections.unmodifiableList(contactSummary_);
                }
                if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                    groupSummary_ = Collections.unmodifiableList(groupSummary_);
                }
                if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                    contactVersion_ = Collections.unmodifiableList(contactVersion_);
                }
                if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                    groupVersion_ = Collections.unmodifiableList(groupVersion_);
                }
                makeExtensionsImmutable();
            }
        }

        /**
         * Returns the shared PARSER, the same one the static parseFrom methods use.
         */
        public Parser<ContactListSummaryResponse> getParserForType() {
            return PARSER;
        }

    }

    public interface ContactListSummaryResponseOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        // repeated int32 contactSummary = 1;
        List<Integer> getContactSummaryList();

        /**
         * Number of elements in field 1; it is 0 when the field was absent.
         */
        int getContactSummaryCount();

        /**
         * Element at the given index, which must be below getContactSummaryCount().
         */
        int getContactSummary(int index);

        // repeated int32 groupSummary = 2;
        List<Integer> getGroupSummaryList();

        int getGroupSummaryCount();

        int getGroupSummary(int index);

        // optional int32 contactListVersion = 3;
        boolean hasContactListVersion();

        /**
         * Returns 0 when unset; call hasContactListVersion to tell that apart from an explicit 0.
         */
        int getContactListVersion();

        // repeated int32 contactVersion = 4;
        List<Integer> getContactVersionList();

        /**
         * Number of contact version values; 0 when field 4 was absent.
         */
        int getContactVersionCount();

        int getContactVersion(int index);

        // repeated int32 groupVersion = 5;
        List<Integer> getGroupVersionList();

        int getGroupVersionCount();

        /**
         * Element of field 5 at the given index; an out-of-range index throws.
         */
        int getGroupVersion(int index);

        // optional int32 businessCardVersion = 6;
        boolean hasBusinessCardVersion();

        /**
         * Returns 0 when unset; hasBusinessCardVersion reports whether field 6 was present.
         */
        int getBusinessCardVersion();
    }

}
