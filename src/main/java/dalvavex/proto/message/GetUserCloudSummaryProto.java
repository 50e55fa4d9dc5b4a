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
 * Protocol buffer set of packets for get user cloud summary
 */
public final class GetUserCloudSummaryProto {

    /**
     * Constructor
     */
    private GetUserCloudSummaryProto() {

    }

    /**
     * Registers extensions
     * @param registry Extension registry
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {

    }

    /**
     * Response
     */
    public static final class GetUserCloudSummaryResponse extends GeneratedMessageLite
            implements GetUserCloudSummaryResponseOrBuilder {

        /**
         * Field numbers
         */
        public static final int CONTACTCOUNT_FIELD_NUMBER = 1;
        public static final int MESSAGECOUNT_FIELD_NUMBER = 2;
        public static final int CALLLOGCOUNT_FIELD_NUMBER = 3;

        /**
         * Default instance
         */
        private static final GetUserCloudSummaryResponse defaultInstance;

        /**
         * Serial version UID
         */
        private static final long serialVersionUID = 0L;

        /**
         * Contact count, field 1
         */
        private int contactCount_;

        /**
         * Message count, field 2
         */
        private int messageCount_;

        /**
         * Call log count, field 3
         */
        private int callLogCount_;

        /**
         * Bits marking which fields are set
         */
        private int bitField0_;

        /**
         * Memoized is initialized
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Memoized serialized size
         */
        private int memoizedSerializedSize = -1;

        /**
         * Static constructor
         */
        static {

            // Initialize default instance
            defaultInstance = new GetUserCloudSummaryResponse(true);

            // Init fields
            defaultInstance.initFields();

        }

        /**
         * Constructor for this generated message
         * @param builder Builder
         */
        private GetUserCloudSummaryResponse(GeneratedMessageLite.Builder builder) {

            // Pass it to the super
            super(builder);

        }

        /**
         * Constructor for this generated message
         * @param noInit Not initialize
         */
        private GetUserCloudSummaryResponse(boolean noInit) {

        }

        /**
         * Returns the default instance
         * @return Default instance
         */
        public static GetUserCloudSummaryResponse getDefaultInstance() {
            // One shared instance, built with no bits set, so every has* returns false and every
            // count reads 0. It must never be changed, since mergeFrom compares against it by
            // identity.
            return defaultInstance;
        }

        /**
         * Returns the default instance for type
         * @return Default instance
         */
        public GetUserCloudSummaryResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Constructor for this generated message
         * @param input Coded input stream
         * @param extensionRegistry Extension registry
         * @throws InvalidProtocolBufferException Parsing exception
         */
        private GetUserCloudSummaryResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {

            // Initialize fields
            initFields();

            // Set has var to false
            boolean hasVar = false;

            // Each loop pass reads one tag and handles it, until the stream ends or an end-group
            // tag is met. A field that appears more than once keeps its last value.
            try {

                // While not the end
                while (!hasVar) {

                    // Read the tag
                    int tag = input.readTag();

                    // Switch on the tag
                    switch (tag) {

                        // End
                        case 0: {
                            // readTag returns 0 at the end of input, so a zero tag ends the loop.
                            // A message with no bytes ends here at once, leaving all three counts
                            // at 0 and all presence bits clear.
                            hasVar = true;
                            break;
                        }

                        // Default
                        default: {

                            // If it cannot be parsed
                            if (!parseUnknownField(input, extensionRegistry, tag)) {

                                // End
                                hasVar = true;

                            }

                            // Unknown field numbers are skipped, so newer senders stay readable.
                            // parseUnknownField returns false only on an end-group tag, which ends
                            // this message.
                            break;

                        }
                        // Contact count, field 1
                        case 8: {

                            // The tag is the field number shifted left by 3, ORed with wire type 0
                            // (varint). For field 1 that is (1 << 3) | 0 = 8. Changing
                            // CONTACTCOUNT_FIELD_NUMBER without changing this case would break
                            // decoding.
                            bitField0_ |= 0x00000001;
                            // The presence bit is set before the value is read. If the read
                            // throws, the unfinished message reports the field as present, with
                            // its value still 0.
                            contactCount_ = input.readInt32();
                            break;

                        }

                        // Message count, field 2
                        case 16: {

                            // Field 2 as a varint gives tag (2 << 3) | 0 = 16.
                            bitField0_ |= 0x00000002;
                            messageCount_ = input.readInt32();
                            break;

                        }

                        // Call log count, field 3
                        case 24: {

                            // Field 3 as a varint gives tag (3 << 3) | 0 = 24.
                            bitField0_ |= 0x00000004;
                            callLogCount_ = input.readInt32();
                            break;

                        }

                    }

                }

            }

            // Catch the invalid protocol buffer exception
            catch (InvalidProtocolBufferException e) {
                // Attaching this partly filled message lets Builder.mergeFrom still merge the
                // fields read before the error, and then rethrow.
                throw e.setUnfinishedMessage(this);
            }

            // Catch the io exception
            catch (IOException e) {
                // Any stream failure is turned into InvalidProtocolBufferException, so callers of
                // the parser catch a single type and still get the partial message.
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            }

            finally {

                // Make the extensions immutable
                makeExtensionsImmutable();

            }

        }

        /**
         * Gets the parser
         * @return Parser
         */
        public Parser<GetUserCloudSummaryResponse> getParserForType() {
            // The same parser object serves every instance, so parsing through any instance yields
            // a new message of this type.
            return PARSER;
        }

        /**
         * Parser
         */
        public static Parser<GetUserCloudSummaryResponse> PARSER = new AbstractParser<GetUserCloudSummaryResponse>() {

            /**
             * Parses partial from input stream
             * @param input Coded input stream
             * @param registry Extension registry
             * @return Parsed message
             * @throws InvalidProtocolBufferException Parsing exception
             */
            public GetUserCloudSummaryResponse parsePartialFrom(CodedInputStream input,
                                                                ExtensionRegistryLite registry)
                    throws InvalidProtocolBufferException {

                // Parse a new message from the coded input stream
                return new GetUserCloudSummaryResponse(input, registry);

            }

        };

        /**
         * Checks if the contact count (field 1) is present
         * @return True if present, otherwise, false
         */
        public boolean hasContactCount() {
            // Bit 0x1 tracks field 1, 0x2 field 2 and 0x4 field 3. These masks must match the ones
            // in the parsing constructor, buildPartial, writeTo and getSerializedSize.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Retrieves the contact count (field 1)
         * @return Contact count
         */
        public int getContactCount() {
            // Returns 0 when the field is absent, so use hasContactCount to tell a sent 0 from a
            // missing value.
            return contactCount_;
        }

        /**
         * Checks if the message count (field 2) is present
         * @return True if present, otherwise, false
         */
        public boolean hasMessageCount() {
            // Same mask as the message count case in the parser and the builder.
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Retrieves the message count (field 2)
         * @return Message count
         */
        public int getMessageCount() {
            return messageCount_;
        }

        /**
         * Checks if the call log count (field 3) is present
         * @return True if present, otherwise, false
         */
        public boolean hasCallLogCount() {
            // Same mask as the call log count case in the parser and the builder.
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * Retrieves the call log count (field 3)
         * @return Call log count
         */
        public int getCallLogCount() {
            return callLogCount_;
        }

        /**
         * Initializes all fields to their default values
         */
        private void initFields() {

            // Init
            contactCount_ = 0;

            // Init
            messageCount_ = 0;

            // Init
            callLogCount_ = 0;

        }

        /**
         * Checks that all required fields are present, memoizing the result
         * @return True if initialized, otherwise, false
         */
        public final boolean isInitialized() {

            // If is initialized.
            byte isInitialized = memoizedIsInitialized;

            // Switch the is initialized
            switch (isInitialized) {

                // Not initialized
                case 0: {
                    // memoizedIsInitialized holds -1 for not yet checked, 0 for missing a required
                    // field, and 1 for complete. The cache is valid only because a built message
                    // never changes its bits.
                    return false;
                }

                // Initialized
                case 1: {
                    return true;
                }

            }

            // If the contact count is missing
            if (!hasContactCount()) {

                // Set is initialized to be done
                memoizedIsInitialized = 0;

                // Return false, the required field was not initialized
                return false;

            }

            // If the message count is missing
            if (!hasMessageCount()) {

                // Set is initialized to be done
                memoizedIsInitialized = 0;

                // Return false, the required field was not initialized
                return false;

            }

            // If the call log count is missing
            if (!hasCallLogCount()) {

                // Set is initialized to be done
                memoizedIsInitialized = 0;

                // Return false, the required field was not initialized
                return false;

            }

            // Set is initialized to done
            memoizedIsInitialized = 1;

            // All required fields are present, return true
            return true;

        }

        /**
         * Writes the set fields to the output
         * @param output Coded output stream
         * @throws IOException IOException
         */
        public void writeTo(CodedOutputStream output) throws IOException {

            // Get serialized size
            getSerializedSize();

            // If has a value
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                // Fields are written in ascending field-number order, and only those whose
                // presence bit is set. A count of 0 that was set is still written, while an unset
                // one is left out.
                output.writeInt32(1, contactCount_);
            }

            // If has a value
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                output.writeInt32(2, messageCount_);
            }

            // If has a value
            if ((bitField0_ & 0x00000004) == 0x00000004) {
                output.writeInt32(3, callLogCount_);
            }

        }

        /**
         * Gets serialized size
         * @return Serialized size
         */
        public int getSerializedSize() {

            // Get memoized serialized size
            int memoizedSerializedSize = this.memoizedSerializedSize;

            // If it has already been memoized
            if (memoizedSerializedSize != -1) {

                // Return the memoized serialized size
                return memoizedSerializedSize;

            }

            // New serialized size
            memoizedSerializedSize = 0;

            // If the bit field0 has something set
            if ((bitField0_ & 0x00000001) == 0x00000001) {

                // Add value
                memoizedSerializedSize += CodedOutputStream.computeInt32Size(1, contactCount_);

            }

            // If the bit field0 has something set
            if ((bitField0_ & 0x00000002) == 0x00000002) {

                // Add value
                memoizedSerializedSize += CodedOutputStream.computeInt32Size(2, messageCount_);

            }

            // If the bit field0 has something set
            if ((bitField0_ & 0x00000004) == 0x00000004) {

                // Add value
                memoizedSerializedSize += CodedOutputStream.computeInt32Size(3, callLogCount_);

            }

            // Set the serialized size
            this.memoizedSerializedSize = memoizedSerializedSize;

            // Return the memoized serialized size
            return memoizedSerializedSize;

        }

        /**
         * Serialize
         * @return Serialized
         * @throws ObjectStreamException Object stream exception
         */
        protected Object writeReplace() throws ObjectStreamException {

            // Return the super
            return super.writeReplace();

        }

        /**
         * Parses from byte string
         * @param data Byte string
         * @return Parsed message
         * @throws InvalidProtocolBufferException Parsing exception
         */
        public static GetUserCloudSummaryResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            // The parser throws if any of the three required counts is missing, since all three
            // are checked by isInitialized.
            return PARSER.parseFrom(data);
        }

        /**
         * Parses from bytes string
         * @param data Byte string
         * @param extensionRegistry Extension registry
         * @return Parsed message
         * @throws InvalidProtocolBufferException Parsing exception
         */
        public static GetUserCloudSummaryResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // The registry is passed through, although this message declares no extensions of its
            // own.
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Parses from bytes
         * @param data Byte array
         * @return Parsed message
         * @throws InvalidProtocolBufferException Parsing exception
         */
        public static GetUserCloudSummaryResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * Parses from bytes
         * @param data Byte array
         * @param extensionRegistry Extension registry
         * @return Parsed message
         * @throws InvalidProtocolBufferException Parsing exception
         */
        public static GetUserCloudSummaryResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Parses from input stream
         * @param input Input stream
         * @return Parsed message
         * @throws IOException IOException
         */
        public static GetUserCloudSummaryResponse parseFrom(InputStream input) throws IOException {
            // Reads the input stream to its end as one message. Use parseDelimitedFrom when
            // several messages share a stream.
            return PARSER.parseFrom(input);
        }

        /**
         * Parses from input stream
         * @param input Input stream
         * @param extensionRegistry Extension registry
         * @return  Parsed message
         * @throws IOException IOException
         */
        public static GetUserCloudSummaryResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Parses delimited from
         * @param input Input stream
         * @return  Parsed message
         * @throws IOException IOException
         */
        public static GetUserCloudSummaryResponse parseDelimitedFrom(InputStream input) throws IOException {
            // Reads a varint length prefix first, then exactly that many bytes as one message.
            // This allows several messages in one stream. It returns null when the stream is
            // already at its end.
            return PARSER.parseDelimitedFrom(input);
        }

        /**
         * Parses delimited from input stream
         * @param input Input stream
         * @param extensionRegistry Extension registry
         * @return Parsed message
         * @throws IOException IOException
         */
        public static GetUserCloudSummaryResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Parses from input stream
         * @param input Coded input stream
         * @return Parsed message
         * @throws IOException IOException
         */
        public static GetUserCloudSummaryResponse parseFrom(CodedInputStream input) throws IOException {
            // The caller keeps ownership of the coded stream, and the parse stops at its end or at
            // an end-group tag.
            return PARSER.parseFrom(input);
        }

        /**
         * Parses from input stream
         * @param input Coded input stream
         * @param extensionRegistry Extension registry
         * @return Parsed message
         * @throws IOException IOException
         */
        public static GetUserCloudSummaryResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Creates a builder for the message
         * @return Builder
         */
        public static Builder newBuilder() {
            // A fresh builder starts with all bits clear, so build() fails until all three counts
            // are set.
            return Builder.create();
        }

        /**
         * Creates a new builder for this type
         * @return New builder
         */
        public Builder newBuilderForType() {
            // Returns a new empty builder, not one seeded with this message's values. Use
            // toBuilder for that.
            return newBuilder();
        }

        /**
         * Creates a new builder for prototype
         * @param prototype Prototype
         * @return New builder
         */
        public static Builder newBuilder(GetUserCloudSummaryResponse prototype) {
            // Copies only the fields the prototype has present.
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Converts to a builder
         * @return Builder
         */
        public Builder toBuilder() {
            // The builder copies the present fields, so later setters do not touch this message.
            return newBuilder(this);
        }

        /**
         * Builder
         */
        public static final class Builder extends GeneratedMessageLite.Builder<GetUserCloudSummaryResponse, Builder>
                implements GetUserCloudSummaryResponseOrBuilder {

            /**
             * Contact count, field 1
             */
            private int contactCount_;

            /**
             * Message count, field 2
             */
            private int messageCount_;

            /**
             * Call log count, field 3
             */
            private int callLogCount_;

            /**
             * Bits marking which fields are set
             */
            private int bitField0_;

            /**
             * Constructor for the new builder
             */
            private Builder() {

                // Maybe force builder initialization
                maybeForceBuilderInitialization();

            }

            /**
             * Creates a new builder
             * @return New builder
             */
            private static Builder create() {

                // Create a new builder
                Builder builder = new Builder();

                // Return the builder
                return builder;

            }

            /**
             * Clears the content of the builder
             * @return Cleared builder
             */
            public Builder clear() {

                // Clear the builder
                super.clear();

                // Clear value
                contactCount_ = 0;

                // Set bit field
                bitField0_ = (bitField0_ & ~0x00000001);

                // Clear value
                messageCount_ = 0;

                // Set bit field
                bitField0_ = (bitField0_ & ~0x00000002);

                // Clear value
                callLogCount_ = 0;

                // Set bit field
                bitField0_ = (bitField0_ & ~0x00000004);

                // Return the cleared builder
                return this;

            }

            /**
             * Cloned builder
             * @return Cloned builder
             */
            public Builder clone() {

                // Return the create method
                return create().mergeFrom(buildPartial());

            }

            /**
             * Returns the default instance for the type
             * @return Default instance for type
             */
            public GetUserCloudSummaryResponse getDefaultInstanceForType() {
                // Shares the single default instance of the message class.
                return GetUserCloudSummaryResponse.getDefaultInstance();
            }

            /**
             * Builds the message
             * @return Message
             */
            public GetUserCloudSummaryResponse build() {

                // Get the result
                GetUserCloudSummaryResponse result = buildPartial();

                // If the result is not initialized
                if (!result.isInitialized()) {

                    // Throw new exception
                    throw newUninitializedMessageException(result);

                }

                // Return the result
                return result;

            }

            /**
             * Builds the partial message
             * @return Built message
             */
            public GetUserCloudSummaryResponse buildPartial() {

                // Get data
                GetUserCloudSummaryResponse result = new GetUserCloudSummaryResponse(this);
                // Only the presence bits decide has*(). The values below are copied whether set or
                // not, and an unset field holds 0 from clear or its clear method.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0x00000000;

                // If the bit field has something set
                if ((from_bitField0_ & 0x00000001) == 0x00000001) {
                    to_bitField0_ |= 0x00000001;
                }

                // Set the data
                result.contactCount_ = contactCount_;

                // If the bit field has something set
                if ((from_bitField0_ & 0x00000002) == 0x00000002) {
                    to_bitField0_ |= 0x00000002;
                }

                // Set the data
                result.messageCount_ = messageCount_;

                // If the bit field has something set
                if ((from_bitField0_ & 0x00000004) == 0x00000004) {
                    to_bitField0_ |= 0x00000004;
                }

                // Set the data
                result.callLogCount_ = callLogCount_;

                // Set the bit field
                result.bitField0_ = to_bitField0_;

                // Return the result
                return result;

            }

            /**
             * Merge from
             * @param other Message
             * @return Merged builder
             */
            public Builder mergeFrom(GetUserCloudSummaryResponse other) {

                // If the other is the default instance
                if (other == GetUserCloudSummaryResponse.getDefaultInstance()) {

                    // Return the merged builder
                    return this;

                }

                // If the other has a contact count
                if (other.hasContactCount()) {
                    // Only fields present in other overwrite this builder; absent ones leave the
                    // builder's current values untouched. Merging the shared default instance is
                    // skipped because it has no bits set.
                    setContactCount(other.getContactCount());
                }

                // If the other has a message count
                if (other.hasMessageCount()) {
                    setMessageCount(other.getMessageCount());
                }

                // If the other has a call log count
                if (other.hasCallLogCount()) {
                    setCallLogCount(other.getCallLogCount());
                }

                // Return the merged builder
                return this;

            }

            /**
             * Checks if initialized
             * @return True if initialized, otherwise, false
             */
            public final boolean isInitialized() {

                // If the builder does not have a contact count
                if (!hasContactCount()) {

                    // Return false, it's not initialized
                    return false;

                }

                // If the builder does not have a message count
                if (!hasMessageCount()) {

                    // Return false, it's not initialized
                    return false;

                }

                // If the builder does not have a call log count
                if (!hasCallLogCount()) {

                    // Return false, it's not initialized
                    return false;

                }

                // Everything was initialized, return true
                return true;

            }

            /**
             * Merges partial from
             * @param input Input stream
             * @param extensionRegistry Extension registry
             * @return Merged builder
             * @throws IOException IOException
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {

                // Parsed message
                GetUserCloudSummaryResponse parsedMessage = null;

                // The finally block merges whatever was parsed, including the unfinished message
                // taken from the exception. Fields read before a failure therefore land in this
                // builder even though the exception still propagates.
                try {

                    // Parse the response
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);

                }

                // Catch invalid protocol buffer exception
                catch (InvalidProtocolBufferException e) {

                    // Set the parsed message
                    parsedMessage = (GetUserCloudSummaryResponse) e.getUnfinishedMessage();

                    // Throw the exception
                    throw e;

                }

                finally {

                    // If the parsed message is not null
                    if (parsedMessage != null) {

                        // Merge from the parsed message
                        mergeFrom(parsedMessage);

                    }

                }

                // Return the merged builder
                return this;

            }

            /**
             * Hook for builder initialization
             */
            private void maybeForceBuilderInitialization() {

                // Do nothing

            }

            /**
             * Checks if the contact count (field 1) is present
             * @return True if present, otherwise, false
             */
            public boolean hasContactCount() {
                // Uses the same bit layout as the message, so buildPartial can copy the bits one
                // for one.
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * Retrieves the contact count (field 1)
             * @return Contact count
             */
            public int getContactCount() {
                // Returns 0 until setContactCount or a merge sets the field.
                return contactCount_;
            }

            /**
             * Sets the contact count (field 1)
             * @param value Value
             * @return Builder
             */
            public Builder setContactCount(int value) {

                // Set the bit field
                bitField0_ |= 0x00000001;

                // Set the data
                contactCount_ = value;

                // Return the builder
                return this;

            }

            /**
             * Clears the contact count (field 1)
             * @return Builder
             */
            public Builder clearContactCount() {

                // Set the bit field
                bitField0_ = (bitField0_ & ~0x00000001);

                // Clear the data
                contactCount_ = 0;

                // Return the builder
                return this;

            }

            /**
             * Checks if the message count (field 2) is present
             * @return True if present, otherwise, false
             */
            public boolean hasMessageCount() {
                // Bit 0x2 must stay in step with the message's hasMessageCount.
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * Retrieves the message count (field 2)
             * @return Message count
             */
            public int getMessageCount() {
                // Returns 0 until the field is set.
                return messageCount_;
            }

            /**
             * Sets the message count (field 2)
             * @param value Value
             * @return Builder
             */
            public Builder setMessageCount(int value) {

                // Set the bit field
                bitField0_ |= 0x00000002;

                // Set the data
                messageCount_ = value;

                // Return the builder
                return this;

            }

            /**
             * Clears the message count (field 2)
             * @return Builder
             */
            public Builder clearMessageCount() {

                // Set the bit field
                bitField0_ = (bitField0_ & ~0x00000002);

                // Clear the data
                messageCount_ = 0;

                // Return the builder
                return this;

            }

            /**
             * Checks if the call log count (field 3) is present
             * @return True if present, otherwise, false
             */
            public boolean hasCallLogCount() {
                // Bit 0x4 must stay in step with the message's hasCallLogCount.
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * Retrieves the call log count (field 3)
             * @return Call log count
             */
            public int getCallLogCount() {
                // Returns 0 until the field is set.
                return callLogCount_;
            }

            /**
             * Sets the call log count (field 3)
             * @param value Value
             * @return Builder
             */
            public Builder setCallLogCount(int value) {

                // Set the bit field
                bitField0_ |= 0x00000004;

                // Set the data
                callLogCount_ = value;

                // Return the builder
                return this;

            }

            /**
             * Clears the call log count (field 3)
             * @return Builder
             */
            public Builder clearCallLogCount() {

                // Set the bit field
                bitField0_ = (bitField0_ & ~0x00000004);

                // Clear the data
                callLogCount_ = 0;

                // Return the builder
                return this;

            }

        }
    }

    /**
     * Response or builder
     */
    public interface GetUserCloudSummaryResponseOrBuilder extends MessageLiteOrBuilder {

        /**
         * Contact count, field 1
         * @return True if value is present, otherwise, false
         */
        boolean hasContactCount();

        /**
         * Contact count, field 1
         * @return Contact count
         */
        int getContactCount();

        /**
         * Message count, field 2
         * @return True if present, otherwise, false
         */
        boolean hasMessageCount();

        /**
         * Message count, field 2
         * @return Message count
         */
        int getMessageCount();

        /**
         * Call log count, field 3
         * @return True if present, otherwise, false
         */
        boolean hasCallLogCount();

        /**
         * Call log count, field 3
         * @return Call log count
         */
        int getCallLogCount();

    }

}
