/*
 * Defines the protocol-buffer lite messages for a contact download sync: a request carrying lists
 * of int32 contact and group ids plus an optional flag, and a response carrying Contact and Group
 * messages plus an optional business-card Contact. Each message is immutable once built and is
 * made either by its PARSER, which reads wire tags in a loop, or by its Builder, whose
 * buildPartial hands its lists to the new message. The builders use copy-on-write lists: a
 * per-field bit says whether the builder owns a private ArrayList, and any edit first copies a
 * shared list. Serialization needs getSerializedSize to run before writeTo, because the request's
 * packed lengths are cached there.
 */
package dalvavex.proto.message;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import dalvavex.proto.ContactProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Holder for the two message types, their builders and their read-only interfaces; it has no state
 * of its own.
 */
public final class SyncDownloadContactProto {
  /**
   * Private so the holder is never instantiated; only its nested types are used.
   */
  private SyncDownloadContactProto() {}
  /**
   * Has an empty body because neither message declares extensions, so the given registry is left
   * unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Immutable request with two repeated int32 fields and one optional bool. The parse constructor
   * or Builder.buildPartial fills its fields once, and bitField0_ records whether the bool was
   * present.
   */
  public static final class SyncDownloadContactRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements SyncDownloadContactRequestOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use SyncDownloadContactRequest.newBuilder() to construct.
    private SyncDownloadContactRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      // The base class copies only its own state here; Builder.buildPartial assigns this message's
      // fields right after this call returns.
      super(builder);
    }
    /**
     * Leaves every field unset; the static block at the end of the class uses it once and then
     * runs initFields to build the default instance.
     */
    private SyncDownloadContactRequest(boolean noInit) {}

    /**
     * Shared empty message with empty lists and the flag absent; Builder.mergeFrom checks identity
     * against it to skip merging an empty message.
     */
    private static final SyncDownloadContactRequest defaultInstance;
    public static SyncDownloadContactRequest getDefaultInstance() {
      return defaultInstance;
    }

    public SyncDownloadContactRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Reads one message from the stream until tag 0 or a stop signal from parseUnknownField. A
     * field number seen more than once appends for the lists and overwrites for the bool, so later
     * values win.
     */
    private SyncDownloadContactRequest(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Fills the defaults first so a field missing from the input keeps an empty list or false
      // instead of null.
      initFields();
      // Local bits for lists already replaced by a private ArrayList during this parse: 0x1 for
      // contactId_, 0x2 for groupId_; the finally block reads them to freeze only the lists it
      // created.
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          // Each tag is field number shifted left by three, OR the wire type; readTag returns 0 at
          // the end of the input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Unknown tags are skipped here; a false result means the input signalled the end of
              // the message, which stops the loop.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 with varint wire type, one unpacked contact id; the first such
            // value swaps the shared empty list for a private ArrayList.
            case 8: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                contactId_ = new ArrayList<java.lang.Integer>();
                mutable_bitField0_ |= 0x00000001;
              }
              contactId_.add(input.readInt32());
              break;
            }
            // Tag 10 is field 1 as a length-delimited block holding back-to-back varints. For
            // example, the bytes 10, 3, 1, 172, 2 decode to ids 1 and 300.
            case 10: {
              // packed encoding
              int length = input.readRawVarint32();
              // Limits reads to the block's length so the inner loop stops at its end rather than
              // running into the next field.
              int limit = input.pushLimit(length);
              // A zero-length block allocates no list, so contactId_ stays the shared empty list.
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001) && input.getBytesUntilLimit() > 0) {
                contactId_ = new ArrayList<java.lang.Integer>();
                mutable_bitField0_ |= 0x00000001;
              }
              while (input.getBytesUntilLimit() > 0) {
                contactId_.add(input.readInt32());
              }
              // Restores the outer limit so parsing continues with the rest of the message.
              input.popLimit(limit);
              break;
            }
            // Tag 16 is field 2 with varint wire type; it mirrors tag 8 but fills groupId_ and
            // uses mutable bit 0x2.
            case 16: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                groupId_ = new ArrayList<java.lang.Integer>();
                mutable_bitField0_ |= 0x00000002;
              }
              groupId_.add(input.readInt32());
              break;
            }
            // Tag 18 is field 2 in packed form; it follows the same limit handling as tag 10.
            case 18: {
              // packed encoding
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002) && input.getBytesUntilLimit() > 0) {
                groupId_ = new ArrayList<java.lang.Integer>();
                mutable_bitField0_ |= 0x00000002;
              }
              while (input.getBytesUntilLimit() > 0) {
                groupId_.add(input.readInt32());
              }
              input.popLimit(limit);
              break;
            }
            // Tag 24 is field 3 as a varint; the presence bit is set even when the value read is
            // false, so hasIsRequestBusinessCard stays true for an explicit false.
            case 24: {
              bitField0_ |= 0x00000001;
              isRequestBusinessCard_ = input.readBool();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the fields read so far, so a caller such as Builder.mergeFrom can still use the
        // partial message.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Any other I/O failure is turned into the protocol exception type so callers handle a
        // single kind of error, again with the partial message attached.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on both success and failure, so even a partial message attached to an exception
        // holds only unmodifiable lists.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          contactId_ = Collections.unmodifiableList(contactId_);
        }
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          groupId_ = Collections.unmodifiableList(groupId_);
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Stream entry point used by every static parseFrom overload and by Builder.mergeFrom; each
     * call runs the parse constructor once.
     */
    public static Parser<SyncDownloadContactRequest> PARSER =
        new AbstractParser<SyncDownloadContactRequest>() {
      public SyncDownloadContactRequest parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new SyncDownloadContactRequest(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public Parser<SyncDownloadContactRequest> getParserForType() {
      return PARSER;
    }

    /**
     * Bit 0x1 records that is_request_business_card was present; the lists need no bit because an
     * empty list means absent.
     */
    private int bitField0_;
    // repeated int32 contact_id = 1;
    public static final int CONTACT_ID_FIELD_NUMBER = 1;
    /**
     * Always an unmodifiable list: the shared empty list, a list frozen by the parse constructor,
     * or one wrapped by Builder.buildPartial.
     */
    private java.util.List<java.lang.Integer> contactId_;
    /**
     * <code>repeated int32 contact_id = 1;</code>
     */
    public java.util.List<java.lang.Integer>
        getContactIdList() {
      // Returns the stored list itself; it is unmodifiable, so callers cannot change the message
      // through it.
      return contactId_;
    }
    /**
     * <code>repeated int32 contact_id = 1;</code>
     */
    public int getContactIdCount() {
      return contactId_.size();
    }
    /**
     * <code>repeated int32 contact_id = 1;</code>
     */
    public int getContactId(int index) {
      // Unboxes the stored Integer; an index outside 0 to count minus 1 throws from List.get.
      return contactId_.get(index);
    }
    /**
     * Byte length of the packed contact-id payload, without tag or length prefix; set by
     * getSerializedSize and read by writeTo, and -1 until computed.
     */
    private int contactIdMemoizedSerializedSize = -1;

    // repeated int32 group_id = 2;
    public static final int GROUP_ID_FIELD_NUMBER = 2;
    private java.util.List<java.lang.Integer> groupId_;
    /**
     * <code>repeated int32 group_id = 2;</code>
     */
    public java.util.List<java.lang.Integer>
        getGroupIdList() {
      return groupId_;
    }
    /**
     * <code>repeated int32 group_id = 2;</code>
     */
    public int getGroupIdCount() {
      return groupId_.size();
    }
    /**
     * <code>repeated int32 group_id = 2;</code>
     */
    public int getGroupId(int index) {
      return groupId_.get(index);
    }
    /**
     * Same role as contactIdMemoizedSerializedSize for the group-id block.
     */
    private int groupIdMemoizedSerializedSize = -1;

    // optional bool is_request_business_card = 3;
    public static final int IS_REQUEST_BUSINESS_CARD_FIELD_NUMBER = 3;
    private boolean isRequestBusinessCard_;
    /**
     * <code>optional bool is_request_business_card = 3;</code>
     */
    public boolean hasIsRequestBusinessCard() {
      // Reads presence rather than the value, so an explicit false and an absent field can be told
      // apart.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional bool is_request_business_card = 3;</code>
     */
    public boolean getIsRequestBusinessCard() {
      return isRequestBusinessCard_;
    }

    /**
     * Sets every field to its default; used at the start of parsing and to build the default
     * instance.
     */
    private void initFields() {
      contactId_ = java.util.Collections.emptyList();
      groupId_ = java.util.Collections.emptyList();
      isRequestBusinessCard_ = false;
    }
    /**
     * Cache of isInitialized: -1 unknown, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // With no required fields, the first call has nothing to check, caches 1 and returns true;
      // later calls return early.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in number order. Both int32 lists always go out in packed form, whatever form
     * they were parsed from.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Called for its side effect: it fills the two memoized payload sizes that the length
      // prefixes below use. Without it a fresh message would write -1 as a length.
      getSerializedSize();
      // An empty list writes nothing at all, not even a zero-length block, which matches the size
      // computation.
      if (getContactIdList().size() > 0) {
        // 10 is the packed tag for field 1; the length written after it counts only the value
        // bytes that follow.
        output.writeRawVarint32(10);
        output.writeRawVarint32(contactIdMemoizedSerializedSize);
      }
      for (int i = 0; i < contactId_.size(); i++) {
        // Values are written without tags because they sit inside the length-delimited block.
        output.writeInt32NoTag(contactId_.get(i));
      }
      if (getGroupIdList().size() > 0) {
        // 18 is the packed tag for field 2, followed by the group block's byte length.
        output.writeRawVarint32(18);
        output.writeRawVarint32(groupIdMemoizedSerializedSize);
      }
      for (int i = 0; i < groupId_.size(); i++) {
        output.writeInt32NoTag(groupId_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Writes tag 24 and then one byte; it is skipped when the flag was never set.
        output.writeBool(3, isRequestBusinessCard_);
      }
    }

    /**
     * Total encoded size, cached after the first computation because the message never changes; -1
     * means not computed yet.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Example: contact ids 1 and 300, no groups, flag set: the contact payload is 1 plus 2
      // bytes, so 3; adding 1 tag byte and 1 length byte gives 5; the bool adds 2, for a total of
      // 7.
      size = 0;
      {
        int dataSize = 0;
        for (int i = 0; i < contactId_.size(); i++) {
          // Each value is sized as a varint; a negative int32 is sign-extended and always takes 10
          // bytes.
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(contactId_.get(i));
        }
        size += dataSize;
        if (!getContactIdList().isEmpty()) {
          // One byte covers tag 10, since field numbers up to 15 fit in a single tag byte.
          size += 1;
          // Adds the size of the length prefix, which is a varint of the payload length.
          size += com.google.protobuf.CodedOutputStream
              .computeInt32SizeNoTag(dataSize);
        }
        // Stored even when zero, so writeTo always finds a current value for the list.
        contactIdMemoizedSerializedSize = dataSize;
      }
      {
        int dataSize = 0;
        for (int i = 0; i < groupId_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(groupId_.get(i));
        }
        size += dataSize;
        if (!getGroupIdList().isEmpty()) {
          // One byte for tag 18, then the length-prefix size on the next line.
          size += 1;
          size += com.google.protobuf.CodedOutputStream
              .computeInt32SizeNoTag(dataSize);
        }
        groupIdMemoizedSerializedSize = dataSize;
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(3, isRequestBusinessCard_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      // Uses the base class's replacement object for Java serialization, which stands in for the
      // message during serialization.
      return super.writeReplace();
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload passes its input unchanged to PARSER, and
     * parse failures come out as InvalidProtocolBufferException.
     */
    public static dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes as one message, so
     * several messages can share one stream.
     */
    public static dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Each builder starts with empty lists and the flag absent.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactRequest prototype) {
      // Copies the prototype's values into a fresh builder; the lists are shared until the builder
      // first edits them.
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Yields a builder seeded from this message; the message itself is left unchanged.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable companion that collects values and produces messages through build or buildPartial.
     * The builder can be used again after building: its lists are copied before any later edit.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactRequest, Builder>
        implements dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactRequestOrBuilder {
      // Construct using dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactRequest.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * Has an empty body because no field needs a nested field builder set up in advance.
       */
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets every field and clears all three builder bits, so the next list edit starts from a
       * fresh private list.
       */
      public Builder clear() {
        super.clear();
        contactId_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        groupId_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        isRequestBusinessCard_ = false;
        // Bit 0x4 here is the builder's presence bit for the flag; buildPartial maps it to bit 0x1
        // in the message.
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        // buildPartial first freezes the lists and clears their ownership bits, so the clone and
        // this builder share them and each copies before its next edit.
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactRequest getDefaultInstanceForType() {
        return dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactRequest.getDefaultInstance();
      }

      /**
       * isInitialized always returns true for this message, so in practice this returns the same
       * result as buildPartial.
       */
      public dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactRequest build() {
        dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Hands the builder's lists to the new message without copying them. Clearing the ownership
       * bits right after makes the builder copy before any later change, so the built message
       * never sees edits.
       */
      public dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactRequest buildPartial() {
        dalvavex.proto.message.SyncDownloadContactProto
            .SyncDownloadContactRequest result =
                new dalvavex.proto.message.SyncDownloadContactProto
                    .SyncDownloadContactRequest(this);
        // The flag's presence is taken from a copy of the bits made before the list bits below are
        // cleared.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          // Wraps the builder's private ArrayList as read-only before sharing it with the message.
          contactId_ = java.util.Collections.unmodifiableList(contactId_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.contactId_ = contactId_;
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          groupId_ = java.util.Collections.unmodifiableList(groupId_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.groupId_ = groupId_;
        // Moves the flag's presence from builder bit 0x4 to message bit 0x1.
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000001;
        }
        result.isRequestBusinessCard_ = isRequestBusinessCard_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Appends other's list entries after this builder's entries and copies the flag only when
       * other has it, so an absent flag in other never clears a value set here.
       */
      public Builder mergeFrom(dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactRequest other) {
        // Merging the shared default instance would change nothing, so it returns at once.
        if (other == dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactRequest.getDefaultInstance()) return this;
        if (!other.contactId_.isEmpty()) {
          if (contactId_.isEmpty()) {
            // With nothing of its own, the builder takes other's unmodifiable list as it is and
            // avoids a copy.
            contactId_ = other.contactId_;
            // Clearing the ownership bit marks the list as shared, so a later add copies it
            // instead of changing other's list.
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            // Copies into a private list first when this builder does not already own one.
            ensureContactIdIsMutable();
            contactId_.addAll(other.contactId_);
          }

        }
        if (!other.groupId_.isEmpty()) {
          if (groupId_.isEmpty()) {
            groupId_ = other.groupId_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureGroupIdIsMutable();
            groupId_.addAll(other.groupId_);
          }

        }
        // Presence decides, not the value, so an explicit false from other overwrites a true set
        // here.
        if (other.hasIsRequestBusinessCard()) {
          setIsRequestBusinessCard(other.getIsRequestBusinessCard());
        }
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a whole message and merges it in. On a parse error the partial message is still
       * merged in the finally block before the exception reaches the caller.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // The parse constructor attached what it had read to the exception; this recovers it so
          // the finally block can merge it.
          parsedMessage = (dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Ownership and presence bits: 0x1 means contactId_ is a private ArrayList, 0x2 the same for
       * groupId_, and 0x4 means the flag was set.
       */
      private int bitField0_;

      // repeated int32 contact_id = 1;
      private java.util.List<java.lang.Integer> contactId_ = java.util.Collections.emptyList();
      /**
       * Copy-on-write guard that runs before every list change; it copies the current contents
       * into a new ArrayList when the list may be shared or immutable.
       */
      private void ensureContactIdIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          contactId_ = new java.util.ArrayList<java.lang.Integer>(contactId_);
          bitField0_ |= 0x00000001;
         }
      }
      /**
       * <code>repeated int32 contact_id = 1;</code>
       */
      public java.util.List<java.lang.Integer>
          getContactIdList() {
        // Returns a read-only view over the current list; while the builder owns the list, the
        // view shows later additions made through the builder.
        return java.util.Collections.unmodifiableList(contactId_);
      }
      /**
       * <code>repeated int32 contact_id = 1;</code>
       */
      public int getContactIdCount() {
        return contactId_.size();
      }
      /**
       * <code>repeated int32 contact_id = 1;</code>
       */
      public int getContactId(int index) {
        return contactId_.get(index);
      }
      /**
       * <code>repeated int32 contact_id = 1;</code>
       */
      public Builder setContactId(
          int index, int value) {
        ensureContactIdIsMutable();
        // Replaces one entry; an index outside the current list throws from List.set after the
        // list has already been made private.
        contactId_.set(index, value);
        return this;
      }
      /**
       * <code>repeated int32 contact_id = 1;</code>
       */
      public Builder addContactId(int value) {
        ensureContactIdIsMutable();
        contactId_.add(value);
        return this;
      }
      /**
       * <code>repeated int32 contact_id = 1;</code>
       */
      public Builder addAllContactId(
          java.lang.Iterable<? extends java.lang.Integer> values) {
        ensureContactIdIsMutable();
        // The list is made mutable first because the base-class helper appends straight into the
        // list it is given.
        super.addAll(values, contactId_);
        return this;
      }
      /**
       * <code>repeated int32 contact_id = 1;</code>
       */
      public Builder clearContactId() {
        // Goes back to the shared empty list instead of emptying a list the built message may
        // share.
        contactId_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      // repeated int32 group_id = 2;
      private java.util.List<java.lang.Integer> groupId_ = java.util.Collections.emptyList();
      /**
       * Same copy-on-write guard as ensureContactIdIsMutable, for groupId_ with bit 0x2.
       */
      private void ensureGroupIdIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          groupId_ = new java.util.ArrayList<java.lang.Integer>(groupId_);
          bitField0_ |= 0x00000002;
         }
      }
      /**
       * <code>repeated int32 group_id = 2;</code>
       */
      public java.util.List<java.lang.Integer>
          getGroupIdList() {
        return java.util.Collections.unmodifiableList(groupId_);
      }
      /**
       * <code>repeated int32 group_id = 2;</code>
       */
      public int getGroupIdCount() {
        return groupId_.size();
      }
      /**
       * <code>repeated int32 group_id = 2;</code>
       */
      public int getGroupId(int index) {
        return groupId_.get(index);
      }
      /**
       * <code>repeated int32 group_id = 2;</code>
       */
      public Builder setGroupId(
          int index, int value) {
        ensureGroupIdIsMutable();
        groupId_.set(index, value);
        return this;
      }
      /**
       * <code>repeated int32 group_id = 2;</code>
       */
      public Builder addGroupId(int value) {
        ensureGroupIdIsMutable();
        groupId_.add(value);
        return this;
      }
      /**
       * <code>repeated int32 group_id = 2;</code>
       */
      public Builder addAllGroupId(
          java.lang.Iterable<? extends java.lang.Integer> values) {
        ensureGroupIdIsMutable();
        super.addAll(values, groupId_);
        return this;
      }
      /**
       * <code>repeated int32 group_id = 2;</code>
       */
      public Builder clearGroupId() {
        // Same reset as clearContactId, applied to group ids and bit 0x2.
        groupId_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      // optional bool is_request_business_card = 3;
      private boolean isRequestBusinessCard_ ;
      /**
       * <code>optional bool is_request_business_card = 3;</code>
       */
      public boolean hasIsRequestBusinessCard() {
        // The builder tracks the flag's presence in bit 0x4, unlike the message, which uses bit
        // 0x1.
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional bool is_request_business_card = 3;</code>
       */
      public boolean getIsRequestBusinessCard() {
        return isRequestBusinessCard_;
      }
      /**
       * <code>optional bool is_request_business_card = 3;</code>
       */
      public Builder setIsRequestBusinessCard(boolean value) {
        // Marks presence even for false, so the built message reports the field as present.
        bitField0_ |= 0x00000004;
        isRequestBusinessCard_ = value;
        return this;
      }
      /**
       * <code>optional bool is_request_business_card = 3;</code>
       */
      public Builder clearIsRequestBusinessCard() {
        // Clears presence and resets the value, so a later build leaves field 3 out of the output.
        bitField0_ = (bitField0_ & ~0x00000004);
        isRequestBusinessCard_ = false;
        return this;
      }
    }

    static {
      // Creates the default instance through the constructor that sets nothing, then fills its
      // defaults; this runs once when the class loads.
      defaultInstance = new SyncDownloadContactRequest(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view shared by the request and its builder, so code can read values without caring
   * which one it holds.
   */
  public interface SyncDownloadContactRequestOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

    // repeated int32 contact_id = 1;
    /**
     * <code>repeated int32 contact_id = 1;</code>
     */
    java.util.List<java.lang.Integer> getContactIdList();
    /**
     * <code>repeated int32 contact_id = 1;</code>
     */
    int getContactIdCount();
    /**
     * <code>repeated int32 contact_id = 1;</code>
     */
    int getContactId(int index);

    // repeated int32 group_id = 2;
    /**
     * <code>repeated int32 group_id = 2;</code>
     */
    java.util.List<java.lang.Integer> getGroupIdList();
    /**
     * <code>repeated int32 group_id = 2;</code>
     */
    int getGroupIdCount();
    /**
     * <code>repeated int32 group_id = 2;</code>
     */
    int getGroupId(int index);

    // optional bool is_request_business_card = 3;
    /**
     * <code>optional bool is_request_business_card = 3;</code>
     */
    boolean hasIsRequestBusinessCard();
    /**
     * <code>optional bool is_request_business_card = 3;</code>
     */
    boolean getIsRequestBusinessCard();
  }
  /**
   * Immutable response with two repeated message fields and one optional Contact. Its parse and
   * build paths match the request's, except that nested messages replace int32 values and each
   * list element carries its own tag.
   */
  public static final class SyncDownloadContactResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements SyncDownloadContactResponseOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use SyncDownloadContactResponse.newBuilder() to construct.
    private SyncDownloadContactResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    private SyncDownloadContactResponse(boolean noInit) {}

    private static final SyncDownloadContactResponse defaultInstance;
    public static SyncDownloadContactResponse getDefaultInstance() {
      return defaultInstance;
    }

    public SyncDownloadContactResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Reads tags until the end of the input. Repeated contact and group entries append in order,
     * and business_card may appear more than once, in which case the occurrences are merged.
     */
    private SyncDownloadContactResponse(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      // Bit 0x1 marks that contact_ became a private ArrayList in this parse and bit 0x2 the same
      // for group_, so the finally block freezes only lists it created.
      int mutable_bitField0_ = 0;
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
            // Tag 10 is field 1 as a length-delimited nested message; each occurrence adds one
            // Contact.
            case 10: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                contact_ = new ArrayList<ContactProto.Contact>();
                mutable_bitField0_ |= 0x00000001;
              }
              // readMessage reads the length prefix and parses exactly that many bytes with the
              // Contact parser, passing the same extension registry on.
              contact_.add(input.readMessage(ContactProto.Contact.PARSER, extensionRegistry));
              break;
            }
            // Tag 18 is field 2, one nested Group per occurrence, kept in arrival order.
            case 18: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                group_ = new ArrayList<ContactProto.Group>();
                mutable_bitField0_ |= 0x00000002;
              }
              group_.add(input.readMessage(ContactProto.Group.PARSER, extensionRegistry));
              break;
            }
            // Tag 26 is field 3. A later occurrence is merged into an earlier one rather than
            // replacing it.
            case 26: {
              ContactProto.Contact.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // A builder is made only when an earlier occurrence set the presence bit; for the
                // first occurrence the parsed value is stored directly.
                subBuilder = businessCard_.toBuilder();
              }
              businessCard_ = input.readMessage(ContactProto.Contact.PARSER, extensionRegistry);
              if (subBuilder != null) {
                // Merges the new occurrence on top of the earlier one, so its set fields override
                // and its repeated fields are appended.
                subBuilder.mergeFrom(businessCard_);
                businessCard_ = subBuilder.buildPartial();
              }
              // Set after the value is stored, so the check above sees the field only from the
              // second occurrence on.
              bitField0_ |= 0x00000001;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches whatever was parsed so callers can recover the partial response.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Freezes only lists created in this parse, on success or failure alike.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          contact_ = Collections.unmodifiableList(contact_);
        }
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          group_ = Collections.unmodifiableList(group_);
        }
        makeExtensionsImmutable();
      }
    }
    public static Parser<SyncDownloadContactResponse> PARSER =
        new AbstractParser<SyncDownloadContactResponse>() {
      public SyncDownloadContactResponse parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new SyncDownloadContactResponse(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public Parser<SyncDownloadContactResponse> getParserForType() {
      return PARSER;
    }

    // repeated Contact contact = 1;
    public static final int CONTACT_FIELD_NUMBER = 1;
    /**
     * Always unmodifiable, as with the request's lists; the same list backs getContactList and
     * getContactOrBuilderList.
     */
    private java.util.List<dalvavex.proto.ContactProto.Contact> contact_;
    /**
     * <code>repeated Contact contact = 1;</code>
     */
    public java.util.List<dalvavex.proto.ContactProto.Contact> getContactList() {
      return contact_;
    }
    /**
     * <code>repeated Contact contact = 1;</code>
     */
    public java.util.List<? extends dalvavex.proto.ContactProto.ContactOrBuilder>
        getContactOrBuilderList() {
      // Returns the same list under the read-only interface type, so no copy is made.
      return contact_;
    }
    /**
     * <code>repeated Contact contact = 1;</code>
     */
    public int getContactCount() {
      return contact_.size();
    }
    /**
     * <code>repeated Contact contact = 1;</code>
     */
    public dalvavex.proto.ContactProto.Contact getContact(int index) {
      return contact_.get(index);
    }
    /**
     * <code>repeated Contact contact = 1;</code>
     */
    public dalvavex.proto.ContactProto.ContactOrBuilder getContactOrBuilder(
        int index) {
      return contact_.get(index);
    }

    // repeated Group group = 2;
    public static final int GROUP_FIELD_NUMBER = 2;
    private java.util.List<dalvavex.proto.ContactProto.Group> group_;
    /**
     * <code>repeated Group group = 2;</code>
     */
    public java.util.List<dalvavex.proto.ContactProto.Group> getGroupList() {
      return group_;
    }
    /**
     * <code>repeated Group group = 2;</code>
     */
    public java.util.List<? extends dalvavex.proto.ContactProto.GroupOrBuilder>
        getGroupOrBuilderList() {
      return group_;
    }
    /**
     * <code>repeated Group group = 2;</code>
     */
    public int getGroupCount() {
      return group_.size();
    }
    /**
     * <code>repeated Group group = 2;</code>
     */
    public dalvavex.proto.ContactProto.Group getGroup(int index) {
      return group_.get(index);
    }
    /**
     * <code>repeated Group group = 2;</code>
     */
    public dalvavex.proto.ContactProto.GroupOrBuilder getGroupOrBuilder(
        int index) {
      return group_.get(index);
    }

    // optional Contact business_card = 3;
    public static final int BUSINESS_CARD_FIELD_NUMBER = 3;
    /**
     * Holds Contact's default instance when absent; use hasBusinessCard, since the getter never
     * returns null here.
     */
    private dalvavex.proto.ContactProto.Contact businessCard_;
    /**
     * <code>optional Contact business_card = 3;</code>
     */
    public boolean hasBusinessCard() {
      // Message bit 0x1 is business_card's presence; the builder tracks it as 0x4.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional Contact business_card = 3;</code>
     */
    public dalvavex.proto.ContactProto.Contact getBusinessCard() {
      return businessCard_;
    }

    private int bitField0_;
    private void initFields() {
      contact_ = java.util.Collections.emptyList();
      group_ = java.util.Collections.emptyList();
      // The default is Contact's shared default instance, not null, so getBusinessCard is always
      // safe to dereference.
      businessCard_ = dalvavex.proto.ContactProto.Contact.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Cached the same way as the request's isInitialized; with no required fields it always ends
     * up true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes contacts, then groups, then the business card, each with its own tag and length
     * prefix, so the output has one entry per element.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Called so every nested message's size is cached before writing; writeMessage needs each
      // element's length for its prefix.
      getSerializedSize();
      for (int i = 0; i < contact_.size(); i++) {
        output.writeMessage(1, contact_.get(i));
      }
      for (int i = 0; i < group_.size(); i++) {
        output.writeMessage(2, group_.get(i));
      }
      // An absent business card is left out entirely rather than written as an empty Contact.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(3, businessCard_);
      }
    }

    private int memoizedSerializedSize = -1;
    /**
     * Sum of each element's full encoded size, cached because the message is immutable.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < contact_.size(); i++) {
        // computeMessageSize adds the tag byte and the length-prefix varint to the element's own
        // size; a Contact of 20 bytes costs 1 + 1 + 20 = 22.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, contact_.get(i));
      }
      for (int i = 0; i < group_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, group_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Counted only when present, which matches the condition used by writeTo.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, businessCard_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * All overloads delegate to PARSER unchanged, as in the request type.
     */
    public static dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactResponse, Builder>
        implements dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactResponseOrBuilder {
      // Construct using dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactResponse.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        contact_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        group_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        businessCard_ = dalvavex.proto.ContactProto.Contact.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      /**
       * buildPartial clears the list ownership bits, so the clone and this builder share the lists
       * until either one edits them.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactResponse getDefaultInstanceForType() {
        return dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactResponse.getDefaultInstance();
      }

      /**
       * Because isInitialized always returns true here, this never throws and gives the same
       * result as buildPartial.
       */
      public dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactResponse build() {
        dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Shares the builder's lists with the new message without copying them, then clears the
       * ownership bits so later builder edits copy first.
       */
      public dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactResponse buildPartial() {
        dalvavex.proto.message.SyncDownloadContactProto
            .SyncDownloadContactResponse result =
                new dalvavex.proto.message.SyncDownloadContactProto
                    .SyncDownloadContactResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          contact_ = java.util.Collections.unmodifiableList(contact_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.contact_ = contact_;
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          group_ = java.util.Collections.unmodifiableList(group_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.group_ = group_;
        // Moves business-card presence from builder bit 0x4 to message bit 0x1; the Contact
        // reference itself is shared.
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000001;
        }
        result.businessCard_ = businessCard_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Appends contacts and groups after this builder's own entries; the business card is merged
       * field by field through mergeBusinessCard rather than replaced.
       */
      public Builder mergeFrom(dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactResponse other) {
        if (other == dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactResponse.getDefaultInstance()) return this;
        if (!other.contact_.isEmpty()) {
          if (contact_.isEmpty()) {
            // Takes other's unmodifiable list as it is when this builder has none, and clears the
            // ownership bit so an edit copies it first.
            contact_ = other.contact_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureContactIsMutable();
            contact_.addAll(other.contact_);
          }

        }
        if (!other.group_.isEmpty()) {
          if (group_.isEmpty()) {
            group_ = other.group_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureGroupIsMutable();
            group_.addAll(other.group_);
          }

        }
        if (other.hasBusinessCard()) {
          // Merging keeps this builder's card fields that other's card leaves unset.
          mergeBusinessCard(other.getBusinessCard());
        }
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses one message from the stream and merges it in; partial data read before an error is
       * still merged before the exception is rethrown.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bits: 0x1 means contact_ is privately owned, 0x2 the same for group_, and 0x4 means the
       * business card was set.
       */
      private int bitField0_;

      // repeated Contact contact = 1;
      private java.util.List<dalvavex.proto.ContactProto.Contact> contact_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write guard called before any change to contact_, so a list shared with a built
       * message or with another builder is never altered.
       */
      private void ensureContactIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          contact_ = new java.util.ArrayList<dalvavex.proto.ContactProto.Contact>(contact_);
          bitField0_ |= 0x00000001;
         }
      }
      /**
       * <code>repeated Contact contact = 1;</code>
       */
      public java.util.List<dalvavex.proto.ContactProto.Contact> getContactList() {
        return java.util.Collections.unmodifiableList(contact_);
      }
      /**
       * <code>repeated Contact contact = 1;</code>
       */
      public int getContactCount() {
        return contact_.size();
      }
      /**
       * <code>repeated Contact contact = 1;</code>
       */
      public dalvavex.proto.ContactProto.Contact getContact(int index) {
        return contact_.get(index);
      }
      /**
       * <code>repeated Contact contact = 1;</code>
       */
      public Builder setContact(
          int index, dalvavex.proto.ContactProto.Contact value) {
        // Null is rejected before the list is touched, so a failed call leaves the list unchanged
        // and unshared.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactIsMutable();
        contact_.set(index, value);

        return this;
      }
      /**
       * <code>repeated Contact contact = 1;</code>
       */
      public Builder setContact(
          int index, dalvavex.proto.ContactProto.Contact.Builder builderForValue) {
        ensureContactIsMutable();
        // Builds the nested Contact now; later changes to builderForValue do not reach this list.
        contact_.set(index, builderForValue.build());

        return this;
      }
      /**
       * <code>repeated Contact contact = 1;</code>
       */
      public Builder addContact(dalvavex.proto.ContactProto.Contact value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactIsMutable();
        contact_.add(value);

        return this;
      }
      /**
       * <code>repeated Contact contact = 1;</code>
       */
      public Builder addContact(
          int index, dalvavex.proto.ContactProto.Contact value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactIsMutable();
        // Inserts before the given position; an index greater than the current size throws from
        // List.add.
        contact_.add(index, value);

        return this;
      }
      /**
       * <code>repeated Contact contact = 1;</code>
       */
      public Builder addContact(
          dalvavex.proto.ContactProto.Contact.Builder builderForValue) {
        ensureContactIsMutable();
        contact_.add(builderForValue.build());

        return this;
      }
      /**
       * <code>repeated Contact contact = 1;</code>
       */
      public Builder addContact(
          int index, dalvavex.proto.ContactProto.Contact.Builder builderForValue) {
        ensureContactIsMutable();
        contact_.add(index, builderForValue.build());

        return this;
      }
      /**
       * <code>repeated Contact contact = 1;</code>
       */
      public Builder addAllContact(
          java.lang.Iterable<? extends dalvavex.proto.ContactProto.Contact> values) {
        ensureContactIsMutable();
        // The base-class helper appends straight into contact_, which was made private just above.
        super.addAll(values, contact_);

        return this;
      }
      /**
       * <code>repeated Contact contact = 1;</code>
       */
      public Builder clearContact() {
        // Goes back to the shared empty list instead of emptying a list a built message may still
        // hold.
        contact_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);

        return this;
      }
      /**
       * <code>repeated Contact contact = 1;</code>
       */
      public Builder removeContact(int index) {
        ensureContactIsMutable();
        // Removes by position and shifts the later entries down; a bad index throws after the list
        // has been copied.
        contact_.remove(index);

        return this;
      }

      // repeated Group group = 2;
      private java.util.List<dalvavex.proto.ContactProto.Group> group_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write guard for group_, using bit 0x2.
       */
      private void ensureGroupIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          group_ = new java.util.ArrayList<dalvavex.proto.ContactProto.Group>(group_);
          bitField0_ |= 0x00000002;
         }
      }
      /**
       * <code>repeated Group group = 2;</code>
       */
      public java.util.List<dalvavex.proto.ContactProto.Group> getGroupList() {
        return java.util.Collections.unmodifiableList(group_);
      }
      /**
       * <code>repeated Group group = 2;</code>
       */
      public int getGroupCount() {
        return group_.size();
      }
      /**
       * <code>repeated Group group = 2;</code>
       */
      public dalvavex.proto.ContactProto.Group getGroup(int index) {
        return group_.get(index);
      }
      /**
       * <code>repeated Group group = 2;</code>
       */
      public Builder setGroup(
          int index, dalvavex.proto.ContactProto.Group value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureGroupIsMutable();
        group_.set(index, value);

        return this;
      }
      /**
       * <code>repeated Group group = 2;</code>
       */
      public Builder setGroup(
          int index, dalvavex.proto.ContactProto.Group.Builder builderForValue) {
        ensureGroupIsMutable();
        group_.set(index, builderForValue.build());

        return this;
      }
      /**
       * <code>repeated Group group = 2;</code>
       */
      public Builder addGroup(dalvavex.proto.ContactProto.Group value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureGroupIsMutable();
        group_.add(value);

        return this;
      }
      /**
       * <code>repeated Group group = 2;</code>
       */
      public Builder addGroup(
          int index, dalvavex.proto.ContactProto.Group value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureGroupIsMutable();
        group_.add(index, value);

        return this;
      }
      /**
       * <code>repeated Group group = 2;</code>
       */
      public Builder addGroup(
          dalvavex.proto.ContactProto.Group.Builder builderForValue) {
        ensureGroupIsMutable();
        group_.add(builderForValue.build());

        return this;
      }
      /**
       * <code>repeated Group group = 2;</code>
       */
      public Builder addGroup(
          int index, dalvavex.proto.ContactProto.Group.Builder builderForValue) {
        ensureGroupIsMutable();
        group_.add(index, builderForValue.build());

        return this;
      }
      /**
       * <code>repeated Group group = 2;</code>
       */
      public Builder addAllGroup(
          java.lang.Iterable<? extends dalvavex.proto.ContactProto.Group> values) {
        ensureGroupIsMutable();
        super.addAll(values, group_);

        return this;
      }
      /**
       * <code>repeated Group group = 2;</code>
       */
      public Builder clearGroup() {
        group_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);

        return this;
      }
      /**
       * <code>repeated Group group = 2;</code>
       */
      public Builder removeGroup(int index) {
        ensureGroupIsMutable();
        group_.remove(index);

        return this;
      }

      // optional Contact business_card = 3;
      private dalvavex.proto.ContactProto.Contact businessCard_ = dalvavex.proto.ContactProto.Contact.getDefaultInstance();
      /**
       * <code>optional Contact business_card = 3;</code>
       */
      public boolean hasBusinessCard() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional Contact business_card = 3;</code>
       */
      public dalvavex.proto.ContactProto.Contact getBusinessCard() {
        return businessCard_;
      }
      /**
       * <code>optional Contact business_card = 3;</code>
       */
      public Builder setBusinessCard(dalvavex.proto.ContactProto.Contact value) {
        // Null is rejected so getBusinessCard never returns null.
        if (value == null) {
          throw new NullPointerException();
        }
        businessCard_ = value;

        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>optional Contact business_card = 3;</code>
       */
      public Builder setBusinessCard(
          dalvavex.proto.ContactProto.Contact.Builder builderForValue) {
        // Stores a built snapshot, so later changes to builderForValue are not seen.
        businessCard_ = builderForValue.build();

        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>optional Contact business_card = 3;</code>
       */
      public Builder mergeBusinessCard(dalvavex.proto.ContactProto.Contact value) {
        // Merges only when a real card is already held. If the field is absent or still the shared
        // default, there is nothing to merge into and the value is simply stored.
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
            businessCard_ != dalvavex.proto.ContactProto.Contact.getDefaultInstance()) {
          // Fields set in value override the held card's fields and repeated fields are appended,
          // giving a new Contact.
          businessCard_ =
            dalvavex.proto.ContactProto.Contact.newBuilder(businessCard_).mergeFrom(value).buildPartial();
        } else {
          businessCard_ = value;
        }

        // Presence is set on both paths, even when value is Contact's default instance.
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>optional Contact business_card = 3;</code>
       */
      public Builder clearBusinessCard() {
        // Resets to the default instance and clears presence, so the built message will report no
        // business card.
        businessCard_ = dalvavex.proto.ContactProto.Contact.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
    }

    static {
      // Builds the shared empty response once at class load; its lists are empty and its card is
      // Contact's default.
      defaultInstance = new SyncDownloadContactResponse(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view of the response and its builder; like the response's own getters, its list
   * getters return unmodifiable lists.
   */
  public interface SyncDownloadContactResponseOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

    // repeated Contact contact = 1;
    /**
     * <code>repeated Contact contact = 1;</code>
     */
    java.util.List<dalvavex.proto.ContactProto.Contact> getContactList();
    /**
     * <code>repeated Contact contact = 1;</code>
     */
    dalvavex.proto.ContactProto.Contact getContact(int index);
    /**
     * <code>repeated Contact contact = 1;</code>
     */
    int getContactCount();

    // repeated Group group = 2;
    /**
     * <code>repeated Group group = 2;</code>
     */
    java.util.List<dalvavex.proto.ContactProto.Group> getGroupList();
    /**
     * <code>repeated Group group = 2;</code>
     */
    dalvavex.proto.ContactProto.Group getGroup(int index);
    /**
     * <code>repeated Group group = 2;</code>
     */
    int getGroupCount();

    // optional Contact business_card = 3;
    /**
     * <code>optional Contact business_card = 3;</code>
     */
    boolean hasBusinessCard();
    /**
     * <code>optional Contact business_card = 3;</code>
     */
    dalvavex.proto.ContactProto.Contact getBusinessCard();
  }
}
