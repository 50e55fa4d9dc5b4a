/*
 * Defines two protobuf-lite message types, each with its own builder and read-only accessor
 * interface. The response type holds an optional string, two optional int32 values and two
 * repeated lists of SyncMappingInfo messages. The request type holds a repeated Contact list, a
 * repeated Group list and one optional Contact. Bytes come in through the static parseFrom
 * overloads, which go to PARSER and then to a private constructor that reads tag by tag. Builders
 * collect values and hand them to an immutable message in buildPartial. Each message records field
 * presence in a bitField0_ word and caches its serialized size and initialization result.
 */
package dalvavex.proto.message;

import dalvavex.proto.ContactProto;

public final class UploadContactInfoProto {
  /**
   * Private constructor, so this outer type only groups the nested message, builder and interface
   * types and is never instantiated.
   */
  private UploadContactInfoProto() {}
  /**
   * Has an empty body: neither message declares extensions, so the registry passed in is left
   * unchanged. Calling it is harmless.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf type {@code UploadContactInfoResponse}
   */
  public  static final class UploadContactInfoResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements UploadContactInfoResponseOrBuilder {
    // Use UploadContactInfoResponse.newBuilder() to construct.
    private UploadContactInfoResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      // Hands the builder to the superclass only. Every field is assigned afterwards by
      // Builder.buildPartial, which writes straight into the new instance.
      super(builder);
    }
    /**
     * Used only by the static initializer to make the default instance. The flag is ignored, and
     * fields stay null until that initializer calls initFields.
     */
    private UploadContactInfoResponse(boolean noInit) {}

    /**
     * Shared empty message returned by both default-instance getters. Builder.mergeFrom compares
     * against it by identity so that merging an empty message costs nothing.
     */
    private static final UploadContactInfoResponse defaultInstance;
    public static UploadContactInfoResponse getDefaultInstance() {
      return defaultInstance;
    }

    public UploadContactInfoResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private UploadContactInfoResponse(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Sets every field to its default before reading, so a field missing from the input reads as
      // empty string, 0 or an empty list rather than null.
      initFields();
      // Local bits recording which repeated lists this parse has replaced with its own ArrayList:
      // 0x4 for contact mappings and 0x8 for group mappings. They are separate from the bitField0_
      // presence bits, even though the value 0x4 also appears there.
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          // Each tag is the field number shifted left three bits, ORed with the wire type. readTag
          // returns 0 at end of input, which the first case uses to stop the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 is (1 << 3) | 2, so field 1 is length-delimited. The raw ByteString is
            // stored, and UTF-8 decoding waits until getSessionId is first called.
            case 10: {
              bitField0_ |= 0x00000001;
              sessionId_ = input.readBytes();
              break;
            }
            // Tag 16 is (2 << 3) | 0, a varint. If the field occurs twice, the second value
            // overwrites the first while the presence bit stays set.
            case 16: {
              bitField0_ |= 0x00000002;
              contactListVersion_ = input.readInt32();
              break;
            }
            case 26: {
              // On the first element, swaps the shared immutable empty list for a fresh ArrayList.
              // Later elements then append to it; tag 26 is (3 << 3) | 2.
              if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                contactMappingInfo_ = new java.util.ArrayList<SyncUploadContactProto.SyncMappingInfo>();
                mutable_bitField0_ |= 0x00000004;
              }
              contactMappingInfo_.add(input.readMessage(SyncUploadContactProto.SyncMappingInfo.PARSER, extensionRegistry));
              break;
            }
            case 34: {
              // Works like the contact mapping case for tag 34, which is (4 << 3) | 2. Group
              // entries go to their own list, tracked by local bit 0x8.
              if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                groupMappingInfo_ = new java.util.ArrayList<SyncUploadContactProto.SyncMappingInfo>();
                mutable_bitField0_ |= 0x00000008;
              }
              groupMappingInfo_.add(input.readMessage(SyncUploadContactProto.SyncMappingInfo.PARSER, extensionRegistry));
              break;
            }
            case 40: {
              // Tag 40 is (5 << 3) | 0. In the message, presence bit 0x4 belongs to this field.
              // The builder uses 0x10 for the same field, and buildPartial maps one to the other.
              bitField0_ |= 0x00000004;
              businessCardVersion_ = input.readInt32();
              break;
            }
            default: {
              // Unknown tags are skipped by the superclass. It returns false on an end-group tag,
              // and that also ends the loop.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches the half-filled message to the exception. Builder.mergeFrom(CodedInputStream)
        // uses it to keep the fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O failure is rethrown as InvalidProtocolBufferException, so callers of
        // parsePartialFrom only need to handle that one type.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike. The lists held by the message, including an
        // unfinished one carried by an exception, are therefore read-only, and no getter can
        // change them.
        if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
          contactMappingInfo_ = java.util.Collections.unmodifiableList(contactMappingInfo_);
        }
        if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
          groupMappingInfo_ = java.util.Collections.unmodifiableList(groupMappingInfo_);
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Single entry point for every static parseFrom and parseDelimitedFrom overload.
     * parsePartialFrom only constructs the message; the AbstractParser parse methods then add the
     * initialization check on top.
     */
    public static com.google.protobuf.Parser<UploadContactInfoResponse> PARSER =
        new com.google.protobuf.AbstractParser<UploadContactInfoResponse>() {
      public UploadContactInfoResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new UploadContactInfoResponse(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<UploadContactInfoResponse> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits for the optional scalars: 0x1 for session id, 0x2 for contact list version and
     * 0x4 for business card version. The repeated fields have no bit, and only list emptiness
     * tells whether they were sent.
     */
    private int bitField0_;
    public static final int SESSION_ID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. The two getters below convert between them and keep
     * whichever form they last produced.
     */
    private java.lang.Object sessionId_;
    /**
     * <code>optional string session_id = 1;</code>
     */
    public boolean hasSessionId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional string session_id = 1;</code>
     */
    public java.lang.String getSessionId() {
      // After a parse the field holds bytes. The first call decodes them and, if they are valid
      // UTF-8, replaces the field with the String so later calls skip decoding. Invalid bytes are
      // decoded again on each call, and the original bytes are kept for re-serialization.
      java.lang.Object ref = sessionId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          sessionId_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string session_id = 1;</code>
     */
    public com.google.protobuf.ByteString
        getSessionIdBytes() {
      java.lang.Object ref = sessionId_;
      // If the field holds a String, encodes it once and keeps the ByteString. writeTo and
      // getSerializedSize call this method, so serializing twice does not encode twice.
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        sessionId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int CONTACT_LIST_VERSION_FIELD_NUMBER = 2;
    private int contactListVersion_;
    /**
     * <code>optional int32 contact_list_version = 2;</code>
     */
    public boolean hasContactListVersion() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional int32 contact_list_version = 2;</code>
     */
    public int getContactListVersion() {
      return contactListVersion_;
    }

    public static final int CONTACT_MAPPING_INFO_FIELD_NUMBER = 3;
    private java.util.List<SyncUploadContactProto.SyncMappingInfo> contactMappingInfo_;
    public java.util.List<SyncUploadContactProto.SyncMappingInfo> getContactMappingInfoList() {
      // Returns the stored list itself, not a copy. In the paths shown it is either the shared
      // empty list or a list wrapped as unmodifiable, so callers cannot change the message through
      // it.
      return contactMappingInfo_;
    }
    public java.util.List<? extends SyncUploadContactProto.SyncMappingInfoOrBuilder> 
        getContactMappingInfoOrBuilderList() {
      // Same list object, typed as the read-only interface so the message and its builder can be
      // read the same way.
      return contactMappingInfo_;
    }
    public int getContactMappingInfoCount() {
      return contactMappingInfo_.size();
    }
    public SyncUploadContactProto.SyncMappingInfo getContactMappingInfo(int index) {
      // Index must be within 0 to getContactMappingInfoCount() - 1; otherwise the list throws
      // IndexOutOfBoundsException, including on an empty list.
      return contactMappingInfo_.get(index);
    }
    public SyncUploadContactProto.SyncMappingInfoOrBuilder getContactMappingInfoOrBuilder(
        int index) {
      return contactMappingInfo_.get(index);
    }

    public static final int GROUP_MAPPING_INFO_FIELD_NUMBER = 4;
    private java.util.List<SyncUploadContactProto.SyncMappingInfo> groupMappingInfo_;
    public java.util.List<SyncUploadContactProto.SyncMappingInfo> getGroupMappingInfoList() {
      // Group mappings follow the same rules as contact mappings: the stored list is returned
      // directly, and an index out of range throws from the list.
      return groupMappingInfo_;
    }
    public java.util.List<? extends SyncUploadContactProto.SyncMappingInfoOrBuilder> 
        getGroupMappingInfoOrBuilderList() {
      return groupMappingInfo_;
    }
    public int getGroupMappingInfoCount() {
      return groupMappingInfo_.size();
    }
    public SyncUploadContactProto.SyncMappingInfo getGroupMappingInfo(int index) {
      return groupMappingInfo_.get(index);
    }
    public SyncUploadContactProto.SyncMappingInfoOrBuilder getGroupMappingInfoOrBuilder(
        int index) {
      return groupMappingInfo_.get(index);
    }

    public static final int BUSINESS_CARD_VERSION_FIELD_NUMBER = 5;
    private int businessCardVersion_;
    /**
     * <pre>
     * 名片自己的版本号
     * </pre>
     *
     * <code>optional int32 business_card_version = 5;</code>
     */
    public boolean hasBusinessCardVersion() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <pre>
     * 名片自己的版本号
     * </pre>
     *
     * <code>optional int32 business_card_version = 5;</code>
     */
    public int getBusinessCardVersion() {
      return businessCardVersion_;
    }

    private void initFields() {
      // The defaults also decide what an absent field reads as. For example, getContactListVersion
      // returns 0 both when the field was never sent and when it was sent as 0; only
      // hasContactListVersion tells the two apart.
      sessionId_ = "";
      contactListVersion_ = 0;
      contactMappingInfo_ = java.util.Collections.emptyList();
      groupMappingInfo_ = java.util.Collections.emptyList();
      businessCardVersion_ = 0;
    }
    /**
     * Cache of the check result: -1 means not yet computed, 0 means false and 1 means true. The
     * fields never change after construction, so the result is computed at most once.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // Only the nested mapping entries can fail. The message's own fields are all optional, so an
      // empty response counts as initialized.
      for (int i = 0; i < getContactMappingInfoCount(); i++) {
        if (!getContactMappingInfo(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int i = 0; i < getGroupMappingInfoCount(); i++) {
        if (!getGroupMappingInfo(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fills the size cache before any bytes are written; the returned value is not used here.
      getSerializedSize();
      // Fields go out in ascending field-number order, 1 to 5. Optional scalars are written only
      // when their presence bit is set, so an unset field adds no bytes at all.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getSessionIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, contactListVersion_);
      }
      // One tagged, length-prefixed record is written per element, in list order. An empty list
      // writes nothing, and a reader sees it as empty.
      for (int i = 0; i < contactMappingInfo_.size(); i++) {
        output.writeMessage(3, contactMappingInfo_.get(i));
      }
      for (int i = 0; i < groupMappingInfo_.size(); i++) {
        output.writeMessage(4, groupMappingInfo_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(5, businessCardVersion_);
      }
    }

    /**
     * Cache for getSerializedSize: -1 means not computed. Because the fields do not change after
     * construction, the first computed value stays valid.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // For example, session id "ab" costs 1 tag byte, 1 length byte and 2 data bytes, 4 in all.
      // Contact list version 5 adds 2 more. A negative int32 is sign-extended and takes 10 varint
      // bytes plus its tag.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getSessionIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, contactListVersion_);
      }
      // Each element adds its tag, its length varint and its own serialized size, as computed by
      // the nested message.
      for (int i = 0; i < contactMappingInfo_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, contactMappingInfo_.get(i));
      }
      for (int i = 0; i < groupMappingInfo_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, groupMappingInfo_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, businessCardVersion_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      // Delegates Java serialization to the superclass replacement object, so the message travels
      // through ObjectOutputStream as its protobuf bytes.
      return super.writeReplace();
    }

    public static UploadContactInfoResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // The parseFrom overloads differ only in their input source (ByteString, byte array,
      // InputStream or CodedInputStream) and whether an extension registry is passed. All of them
      // delegate to PARSER.
      return PARSER.parseFrom(data);
    }
    public static UploadContactInfoResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static UploadContactInfoResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static UploadContactInfoResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static UploadContactInfoResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static UploadContactInfoResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static UploadContactInfoResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Delimited variants first read a varint length and then parse exactly that many bytes. This
      // lets several messages share one InputStream.
      return PARSER.parseDelimitedFrom(input);
    }
    public static UploadContactInfoResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static UploadContactInfoResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static UploadContactInfoResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Each call returns a new empty builder; builders are not shared.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(UploadContactInfoResponse prototype) {
      // Copies the prototype into a new builder through mergeFrom. Its lists are shared and copied
      // only when the builder first changes them.
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code UploadContactInfoResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          UploadContactInfoResponse, Builder>
        implements UploadContactInfoResponseOrBuilder {
      // Construct using UploadContactInfoResponse.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Clears each value together with its bit. In the builder, 0x1 is session id, 0x2 contact
       * list version, 0x4 and 0x8 mean this builder owns a mutable contact or group mapping list,
       * and 0x10 is business card version.
       */
      public Builder clear() {
        super.clear();
        sessionId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        contactListVersion_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        contactMappingInfo_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        groupMappingInfo_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
        businessCardVersion_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      public Builder clone() {
        // buildPartial freezes the lists held here, so the clone and this builder both copy a list
        // before their next change instead of editing a shared one.
        return create().mergeFrom(buildPartial());
      }

      public UploadContactInfoResponse getDefaultInstanceForType() {
        return UploadContactInfoResponse.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException if any nested mapping entry fails its own check.
       * buildPartial skips that check.
       */
      public UploadContactInfoResponse build() {
        UploadContactInfoResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public UploadContactInfoResponse buildPartial() {
        // Translates builder bits into message bits. For example, builder bits 0x13 (0x10 | 0x2 |
        // 0x1) become message bits 0x4 | 0x2 | 0x1 = 0x7. The list-ownership bits 0x4 and 0x8 are
        // never copied across.
        UploadContactInfoResponse result = new UploadContactInfoResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // The value is copied even when the presence bit is clear, so an unset session id reaches
        // the message as the empty-string default.
        result.sessionId_ = sessionId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.contactListVersion_ = contactListVersion_;
        // Wraps the list and drops this builder's ownership bit before handing the list over. A
        // later add on this builder then copies first and does not change the built message.
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          contactMappingInfo_ = java.util.Collections.unmodifiableList(contactMappingInfo_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.contactMappingInfo_ = contactMappingInfo_;
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          groupMappingInfo_ = java.util.Collections.unmodifiableList(groupMappingInfo_);
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        result.groupMappingInfo_ = groupMappingInfo_;
        // Builder bit 0x10 becomes message bit 0x4 for business card version.
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000004;
        }
        result.businessCardVersion_ = businessCardVersion_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Scalars that are set in the other message overwrite the ones here; lists are appended. For
       * example, 2 contact mappings here plus 3 in the other message gives 5, in that order.
       */
      public Builder mergeFrom(UploadContactInfoResponse other) {
        // Identity check with the shared empty message: nothing can be set in it, so there is
        // nothing to merge.
        if (other == UploadContactInfoResponse.getDefaultInstance()) return this;
        if (other.hasSessionId()) {
          bitField0_ |= 0x00000001;
          // Copies the raw field object, String or ByteString, without converting it, so bytes
          // that are not valid UTF-8 survive the merge unchanged.
          sessionId_ = other.sessionId_;
        }
        if (other.hasContactListVersion()) {
          setContactListVersion(other.getContactListVersion());
        }
        if (!other.contactMappingInfo_.isEmpty()) {
          // If this builder's list is empty, it takes the other message's read-only list and
          // clears its ownership bit. The next edit here then copies that list instead of changing
          // it.
          if (contactMappingInfo_.isEmpty()) {
            contactMappingInfo_ = other.contactMappingInfo_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensureContactMappingInfoIsMutable();
            contactMappingInfo_.addAll(other.contactMappingInfo_);
          }
        }
        if (!other.groupMappingInfo_.isEmpty()) {
          // Same sharing rule for group mappings, using ownership bit 0x8.
          if (groupMappingInfo_.isEmpty()) {
            groupMappingInfo_ = other.groupMappingInfo_;
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            ensureGroupMappingInfoIsMutable();
            groupMappingInfo_.addAll(other.groupMappingInfo_);
          }
        }
        if (other.hasBusinessCardVersion()) {
          setBusinessCardVersion(other.getBusinessCardVersion());
        }
        return this;
      }

      public final boolean isInitialized() {
        // Builds nothing and caches nothing, because the builder's lists can still change. It
        // checks each nested mapping entry every time it is called.
        for (int i = 0; i < getContactMappingInfoCount(); i++) {
          if (!getContactMappingInfo(i).isInitialized()) {
            
            return false;
          }
        }
        for (int i = 0; i < getGroupMappingInfoCount(); i++) {
          if (!getGroupMappingInfo(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Reads a whole message from the stream and then merges it into this builder, so fields
        // already set here stay unless the stream sets them again.
        UploadContactInfoResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // On a parse error, the partly read message is taken from the exception. The finally
          // block merges it before the error is rethrown, so the builder keeps everything read up
          // to that point.
          parsedMessage = (UploadContactInfoResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      /**
       * Starts as the empty-string default. Like the message field, it can hold a String or a
       * ByteString.
       */
      private java.lang.Object sessionId_ = "";
      /**
       * <code>optional string session_id = 1;</code>
       */
      public boolean hasSessionId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional string session_id = 1;</code>
       */
      public java.lang.String getSessionId() {
        // Unlike the message getter, this always stores the decoded String, even when the bytes
        // were not valid UTF-8.
        java.lang.Object ref = sessionId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          sessionId_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string session_id = 1;</code>
       */
      public com.google.protobuf.ByteString
          getSessionIdBytes() {
        java.lang.Object ref = sessionId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          sessionId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string session_id = 1;</code>
       */
      public Builder setSessionId(
          java.lang.String value) {
        // Rejects null. An empty string is accepted and still sets the presence bit, so
        // hasSessionId returns true and the field is serialized.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        sessionId_ = value;

        return this;
      }
      /**
       * <code>optional string session_id = 1;</code>
       */
      public Builder clearSessionId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // Resets to the default instance's value, the empty string, and clears the presence bit.
        sessionId_ = getDefaultInstance().getSessionId();

        return this;
      }
      /**
       * <code>optional string session_id = 1;</code>
       */
      public Builder setSessionIdBytes(
          com.google.protobuf.ByteString value) {
        // Stores the bytes without checking that they are UTF-8. getSessionId decodes them later.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        sessionId_ = value;

        return this;
      }

      private int contactListVersion_ ;
      /**
       * <code>optional int32 contact_list_version = 2;</code>
       */
      public boolean hasContactListVersion() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional int32 contact_list_version = 2;</code>
       */
      public int getContactListVersion() {
        return contactListVersion_;
      }
      /**
       * <code>optional int32 contact_list_version = 2;</code>
       */
      public Builder setContactListVersion(int value) {
        // Setting 0 still marks the field present and writes it out. Only clearContactListVersion
        // removes it.
        bitField0_ |= 0x00000002;
        contactListVersion_ = value;

        return this;
      }
      /**
       * <code>optional int32 contact_list_version = 2;</code>
       */
      public Builder clearContactListVersion() {
        bitField0_ = (bitField0_ & ~0x00000002);
        contactListVersion_ = 0;

        return this;
      }

      /**
       * Starts as the shared immutable empty list, and this builder does not yet own it (bit 0x4
       * is clear).
       */
      private java.util.List<SyncUploadContactProto.SyncMappingInfo> contactMappingInfo_ =
        java.util.Collections.emptyList();
      private void ensureContactMappingInfoIsMutable() {
        // Copy-on-write guard. The first change copies the current contents into a new ArrayList
        // and sets bit 0x4; later changes reuse that list. Every mutator below calls this before
        // touching the list.
        if (!((bitField0_ & 0x00000004) == 0x00000004)) {
          contactMappingInfo_ = new java.util.ArrayList<SyncUploadContactProto.SyncMappingInfo>(contactMappingInfo_);
          bitField0_ |= 0x00000004;
         }
      }

      public java.util.List<SyncUploadContactProto.SyncMappingInfo> getContactMappingInfoList() {
        // Returns a read-only view of the list object held now. If a later change makes the
        // builder copy to a new list, this view does not show that change.
        return java.util.Collections.unmodifiableList(contactMappingInfo_);
      }
      public int getContactMappingInfoCount() {
        return contactMappingInfo_.size();
      }
      public SyncUploadContactProto.SyncMappingInfo getContactMappingInfo(int index) {
        return contactMappingInfo_.get(index);
      }
      public Builder setContactMappingInfo(
          int index, SyncUploadContactProto.SyncMappingInfo value) {
        // Null elements are rejected before the copy is made. A bad index throws from List.set
        // after the list has been copied and made mutable.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactMappingInfoIsMutable();
        contactMappingInfo_.set(index, value);

        return this;
      }
      public Builder setContactMappingInfo(
          int index, SyncUploadContactProto.SyncMappingInfo.Builder builderForValue) {
        ensureContactMappingInfoIsMutable();
        // Calls build() on the nested builder now. Later changes to that nested builder do not
        // reach the stored element.
        contactMappingInfo_.set(index, builderForValue.build());

        return this;
      }
      public Builder addContactMappingInfo(SyncUploadContactProto.SyncMappingInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactMappingInfoIsMutable();
        // Appends at the end. The add methods that take an index insert before that position, and
        // an index greater than the count throws.
        contactMappingInfo_.add(value);

        return this;
      }
      public Builder addContactMappingInfo(
          int index, SyncUploadContactProto.SyncMappingInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactMappingInfoIsMutable();
        contactMappingInfo_.add(index, value);

        return this;
      }
      public Builder addContactMappingInfo(
          SyncUploadContactProto.SyncMappingInfo.Builder builderForValue) {
        ensureContactMappingInfoIsMutable();
        contactMappingInfo_.add(builderForValue.build());

        return this;
      }
      public Builder addContactMappingInfo(
          int index, SyncUploadContactProto.SyncMappingInfo.Builder builderForValue) {
        ensureContactMappingInfoIsMutable();
        contactMappingInfo_.add(index, builderForValue.build());

        return this;
      }
      public Builder addAllContactMappingInfo(
          java.lang.Iterable<? extends SyncUploadContactProto.SyncMappingInfo> values) {
        ensureContactMappingInfoIsMutable();
        // Takes ownership first, so the values are appended to a list this builder owns and not to
        // a list shared with a built message.
        super.addAll(values, contactMappingInfo_);

        return this;
      }
      public Builder clearContactMappingInfo() {
        // Goes back to the shared empty list and drops ownership, so the next add copies again.
        contactMappingInfo_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      public Builder removeContactMappingInfo(int index) {
        ensureContactMappingInfoIsMutable();
        // Removing at a bad index throws from List.remove after the list has been copied and made
        // mutable.
        contactMappingInfo_.remove(index);

        return this;
      }

      private java.util.List<SyncUploadContactProto.SyncMappingInfo> groupMappingInfo_ =
        java.util.Collections.emptyList();
      private void ensureGroupMappingInfoIsMutable() {
        // Copy-on-write guard for the group mapping list. It works like the contact mapping guard
        // but uses bit 0x8.
        if (!((bitField0_ & 0x00000008) == 0x00000008)) {
          groupMappingInfo_ = new java.util.ArrayList<SyncUploadContactProto.SyncMappingInfo>(groupMappingInfo_);
          bitField0_ |= 0x00000008;
         }
      }

      public java.util.List<SyncUploadContactProto.SyncMappingInfo> getGroupMappingInfoList() {
        // Read-only view of the group list held now. A later copy-on-write replaces the list, and
        // this view does not show it.
        return java.util.Collections.unmodifiableList(groupMappingInfo_);
      }
      public int getGroupMappingInfoCount() {
        return groupMappingInfo_.size();
      }
      public SyncUploadContactProto.SyncMappingInfo getGroupMappingInfo(int index) {
        return groupMappingInfo_.get(index);
      }
      public Builder setGroupMappingInfo(
          int index, SyncUploadContactProto.SyncMappingInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureGroupMappingInfoIsMutable();
        groupMappingInfo_.set(index, value);

        return this;
      }
      public Builder setGroupMappingInfo(
          int index, SyncUploadContactProto.SyncMappingInfo.Builder builderForValue) {
        ensureGroupMappingInfoIsMutable();
        // Nested builders are built at call time, and the result is stored at the given index.
        groupMappingInfo_.set(index, builderForValue.build());

        return this;
      }
      public Builder addGroupMappingInfo(SyncUploadContactProto.SyncMappingInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureGroupMappingInfoIsMutable();
        groupMappingInfo_.add(value);

        return this;
      }
      public Builder addGroupMappingInfo(
          int index, SyncUploadContactProto.SyncMappingInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureGroupMappingInfoIsMutable();
        groupMappingInfo_.add(index, value);

        return this;
      }
      public Builder addGroupMappingInfo(
          SyncUploadContactProto.SyncMappingInfo.Builder builderForValue) {
        ensureGroupMappingInfoIsMutable();
        groupMappingInfo_.add(builderForValue.build());

        return this;
      }
      public Builder addGroupMappingInfo(
          int index, SyncUploadContactProto.SyncMappingInfo.Builder builderForValue) {
        ensureGroupMappingInfoIsMutable();
        groupMappingInfo_.add(index, builderForValue.build());

        return this;
      }
      public Builder addAllGroupMappingInfo(
          java.lang.Iterable<? extends SyncUploadContactProto.SyncMappingInfo> values) {
        ensureGroupMappingInfoIsMutable();
        super.addAll(values, groupMappingInfo_);

        return this;
      }
      public Builder clearGroupMappingInfo() {
        // Resets to the shared empty list and clears bit 0x8.
        groupMappingInfo_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
      public Builder removeGroupMappingInfo(int index) {
        ensureGroupMappingInfoIsMutable();
        groupMappingInfo_.remove(index);

        return this;
      }

      private int businessCardVersion_ ;
      /**
       * <pre>
       * 名片自己的版本号
       * </pre>
       *
       * <code>optional int32 business_card_version = 5;</code>
       */
      public boolean hasBusinessCardVersion() {
        // The builder uses bit 0x10 here, whereas the message uses 0x4. The two are kept in step
        // only through buildPartial.
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * <pre>
       * 名片自己的版本号
       * </pre>
       *
       * <code>optional int32 business_card_version = 5;</code>
       */
      public int getBusinessCardVersion() {
        return businessCardVersion_;
      }
      /**
       * <pre>
       * 名片自己的版本号
       * </pre>
       *
       * <code>optional int32 business_card_version = 5;</code>
       */
      public Builder setBusinessCardVersion(int value) {
        bitField0_ |= 0x00000010;
        businessCardVersion_ = value;

        return this;
      }
      /**
       * <pre>
       * 名片自己的版本号
       * </pre>
       *
       * <code>optional int32 business_card_version = 5;</code>
       */
      public Builder clearBusinessCardVersion() {
        bitField0_ = (bitField0_ & ~0x00000010);
        // Clears the value to 0 and drops the bit, so the field is not written.
        businessCardVersion_ = 0;

        return this;
      }
    }

    static {
      // Builds the shared empty instance once, when the class is loaded, with every field set to
      // its default by initFields.
      defaultInstance = new UploadContactInfoResponse(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only accessors that both the message and its builder implement, so code can read either
   * one without knowing which it has.
   */
  public interface UploadContactInfoResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional string session_id = 1;</code>
     */
    boolean hasSessionId();
    /**
     * <code>optional string session_id = 1;</code>
     */
    java.lang.String getSessionId();
    /**
     * <code>optional string session_id = 1;</code>
     */
    com.google.protobuf.ByteString
        getSessionIdBytes();

    /**
     * <code>optional int32 contact_list_version = 2;</code>
     */
    boolean hasContactListVersion();
    /**
     * <code>optional int32 contact_list_version = 2;</code>
     */
    int getContactListVersion();

    java.util.List<SyncUploadContactProto.SyncMappingInfo> 
        getContactMappingInfoList();
    SyncUploadContactProto.SyncMappingInfo getContactMappingInfo(int index);
    int getContactMappingInfoCount();

    java.util.List<SyncUploadContactProto.SyncMappingInfo> 
        getGroupMappingInfoList();
    SyncUploadContactProto.SyncMappingInfo getGroupMappingInfo(int index);
    int getGroupMappingInfoCount();

    /**
     * <pre>
     * 名片自己的版本号
     * </pre>
     *
     * <code>optional int32 business_card_version = 5;</code>
     */
    boolean hasBusinessCardVersion();
    /**
     * <pre>
     * 名片自己的版本号
     * </pre>
     *
     * <code>optional int32 business_card_version = 5;</code>
     */
    int getBusinessCardVersion();
  }
  /**
   * Protobuf type {@code UploadContactInfoRequest}
   */
  public  static final class UploadContactInfoRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements UploadContactInfoRequestOrBuilder {
    // Use UploadContactInfoRequest.newBuilder() to construct.
    private UploadContactInfoRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      // Same construction path as the response: buildPartial fills the fields after this
      // superclass call.
      super(builder);
    }
    /**
     * Used only for the default instance. Fields stay null until the static initializer calls
     * initFields.
     */
    private UploadContactInfoRequest(boolean noInit) {}

    private static final UploadContactInfoRequest defaultInstance;
    public static UploadContactInfoRequest getDefaultInstance() {
      return defaultInstance;
    }

    public UploadContactInfoRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private UploadContactInfoRequest(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Defaults first, so an absent business card reads as the default Contact rather than null.
      initFields();
      // Local ownership bits for this parse: 0x1 for the contact list and 0x2 for the group list.
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 is (1 << 3) | 2. Each occurrence adds one Contact to the repeated list.
            case 10: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                contactInfo_ = new java.util.ArrayList<ContactProto.Contact>();
                mutable_bitField0_ |= 0x00000001;
              }
              contactInfo_.add(input.readMessage(ContactProto.Contact.PARSER, extensionRegistry));
              break;
            }
            // Tag 18 is (2 << 3) | 2, a repeated Group element. On its first occurrence it gets
            // its own ArrayList.
            case 18: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                groupInfo_ = new java.util.ArrayList<ContactProto.Group>();
                mutable_bitField0_ |= 0x00000002;
              }
              groupInfo_.add(input.readMessage(ContactProto.Group.PARSER, extensionRegistry));
              break;
            }
            // Tag 26 is (3 << 3) | 2, the single business card. If it occurs again, the new
            // Contact is merged into the earlier one rather than replacing it, so fields set in
            // the later occurrence win and fields set only earlier remain.
            case 26: {
              ContactProto.Contact.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = businessCard_.toBuilder();
              }
              businessCard_ = input.readMessage(ContactProto.Contact.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(businessCard_);
                businessCard_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            default: {
              // Unknown or end-group tags are handled as in the response: they are skipped, or the
              // loop stops.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches the partial request so a builder can recover what was read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // The lists are made read-only even when the parse failed, so a recovered partial request
        // cannot be changed through its lists.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          contactInfo_ = java.util.Collections.unmodifiableList(contactInfo_);
        }
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          groupInfo_ = java.util.Collections.unmodifiableList(groupInfo_);
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Entry point for every static parse overload of the request, as with the response PARSER.
     */
    public static com.google.protobuf.Parser<UploadContactInfoRequest> PARSER =
        new com.google.protobuf.AbstractParser<UploadContactInfoRequest>() {
      public UploadContactInfoRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new UploadContactInfoRequest(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<UploadContactInfoRequest> getParserForType() {
      return PARSER;
    }

    public static final int CONTACT_INFO_FIELD_NUMBER = 1;
    private java.util.List<ContactProto.Contact> contactInfo_;
    public java.util.List<ContactProto.Contact> getContactInfoList() {
      // Returns the stored list directly; it is either read-only or the shared empty list.
      return contactInfo_;
    }
    public java.util.List<? extends ContactProto.ContactOrBuilder> 
        getContactInfoOrBuilderList() {
      return contactInfo_;
    }
    public int getContactInfoCount() {
      return contactInfo_.size();
    }
    public ContactProto.Contact getContactInfo(int index) {
      // Index must be within 0 to getContactInfoCount() - 1, otherwise the list throws
      // IndexOutOfBoundsException.
      return contactInfo_.get(index);
    }
    public ContactProto.ContactOrBuilder getContactInfoOrBuilder(
        int index) {
      return contactInfo_.get(index);
    }

    public static final int GROUP_INFO_FIELD_NUMBER = 2;
    private java.util.List<ContactProto.Group> groupInfo_;
    public java.util.List<ContactProto.Group> getGroupInfoList() {
      // Same direct-return rule for groups.
      return groupInfo_;
    }
    public java.util.List<? extends ContactProto.GroupOrBuilder> 
        getGroupInfoOrBuilderList() {
      return groupInfo_;
    }
    public int getGroupInfoCount() {
      return groupInfo_.size();
    }
    public ContactProto.Group getGroupInfo(int index) {
      return groupInfo_.get(index);
    }
    public ContactProto.GroupOrBuilder getGroupInfoOrBuilder(
        int index) {
      return groupInfo_.get(index);
    }

    public static final int BUSINESS_CARD_FIELD_NUMBER = 3;
    /**
     * Never null: when absent it holds the default Contact. Only hasBusinessCard tells an empty
     * card that was sent apart from one that was never sent.
     */
    private ContactProto.Contact businessCard_;
    public boolean hasBusinessCard() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public ContactProto.Contact getBusinessCard() {
      return businessCard_;
    }

    /**
     * Only bit 0x1 is used, and it marks business card presence. The two lists carry no presence
     * bit.
     */
    private int bitField0_;
    private void initFields() {
      contactInfo_ = java.util.Collections.emptyList();
      groupInfo_ = java.util.Collections.emptyList();
      businessCard_ = ContactProto.Contact.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * The cached value can only become 1 here. Nested contacts and groups are not checked, so this
     * always returns true and build() never fails for this type.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      // Writes contacts, then groups, then the card, matching field numbers 1, 2 and 3. The card
      // is written only when its presence bit is set, even if it holds non-default content.
      for (int i = 0; i < contactInfo_.size(); i++) {
        output.writeMessage(1, contactInfo_.get(i));
      }
      for (int i = 0; i < groupInfo_.size(); i++) {
        output.writeMessage(2, groupInfo_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(3, businessCard_);
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Computed once and cached, just as in the response.
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < contactInfo_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, contactInfo_.get(i));
      }
      for (int i = 0; i < groupInfo_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, groupInfo_.get(i));
      }
      // A present but empty card still costs 2 bytes: one for the tag and one for a zero length.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, businessCard_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static UploadContactInfoRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // All request parse overloads delegate to PARSER. They differ only in the input source and
      // the optional extension registry.
      return PARSER.parseFrom(data);
    }
    public static UploadContactInfoRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static UploadContactInfoRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static UploadContactInfoRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static UploadContactInfoRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static UploadContactInfoRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static UploadContactInfoRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads a varint length prefix and then exactly that many bytes for one request.
      return PARSER.parseDelimitedFrom(input);
    }
    public static UploadContactInfoRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static UploadContactInfoRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static UploadContactInfoRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(UploadContactInfoRequest prototype) {
      // Starts a builder holding the prototype's values through mergeFrom. The lists are shared
      // until the builder first changes them.
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code UploadContactInfoRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          UploadContactInfoRequest, Builder>
        implements UploadContactInfoRequestOrBuilder {
      // Construct using UploadContactInfoRequest.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        // In the request builder, 0x1 and 0x2 mean this builder owns the contact and group lists,
        // and 0x4 means the business card is present.
        super.clear();
        contactInfo_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        groupInfo_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        businessCard_ = ContactProto.Contact.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        // buildPartial freezes the lists, so both the clone and this builder copy before their
        // next change.
        return create().mergeFrom(buildPartial());
      }

      public UploadContactInfoRequest getDefaultInstanceForType() {
        return UploadContactInfoRequest.getDefaultInstance();
      }

      public UploadContactInfoRequest build() {
        // Never throws for an unset field, because the request's isInitialized always returns
        // true.
        UploadContactInfoRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public UploadContactInfoRequest buildPartial() {
        UploadContactInfoRequest result = new UploadContactInfoRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // Freezes each owned list and drops ownership before passing it to the result, so later
        // builder changes do not reach the built request.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          contactInfo_ = java.util.Collections.unmodifiableList(contactInfo_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.contactInfo_ = contactInfo_;
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          groupInfo_ = java.util.Collections.unmodifiableList(groupInfo_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.groupInfo_ = groupInfo_;
        // Builder card bit 0x4 becomes message bit 0x1. The card object is copied even when
        // absent, so the result holds the default Contact.
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000001;
        }
        result.businessCard_ = businessCard_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Lists are appended, and the other message's list is shared when this one is empty. A
       * present card is merged field by field, not replaced.
       */
      public Builder mergeFrom(UploadContactInfoRequest other) {
        if (other == UploadContactInfoRequest.getDefaultInstance()) return this;
        if (!other.contactInfo_.isEmpty()) {
          if (contactInfo_.isEmpty()) {
            contactInfo_ = other.contactInfo_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureContactInfoIsMutable();
            contactInfo_.addAll(other.contactInfo_);
          }
        }
        if (!other.groupInfo_.isEmpty()) {
          if (groupInfo_.isEmpty()) {
            groupInfo_ = other.groupInfo_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureGroupInfoIsMutable();
            groupInfo_.addAll(other.groupInfo_);
          }
        }
        if (other.hasBusinessCard()) {
          // Merging rather than assigning means a card already set here keeps any fields the other
          // card leaves unset.
          mergeBusinessCard(other.getBusinessCard());
        }
        return this;
      }

      public final boolean isInitialized() {
        // There are no nested checks here, so this always returns true.
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        UploadContactInfoRequest parsedMessage = null;
        try {
          // Reads a whole request from the stream and merges it in. On failure, the partial
          // request from the exception is merged before the error is rethrown.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (UploadContactInfoRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      /**
       * Starts as the shared empty list and is not yet owned by this builder (bit 0x1 clear).
       */
      private java.util.List<ContactProto.Contact> contactInfo_ =
        java.util.Collections.emptyList();
      private void ensureContactInfoIsMutable() {
        // Copy-on-write guard for contacts. The first change copies into a new ArrayList and sets
        // bit 0x1, and every contact mutator calls it first.
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          contactInfo_ = new java.util.ArrayList<ContactProto.Contact>(contactInfo_);
          bitField0_ |= 0x00000001;
         }
      }

      public java.util.List<ContactProto.Contact> getContactInfoList() {
        // Read-only view of the list held now; a later copy-on-write is not shown through it.
        return java.util.Collections.unmodifiableList(contactInfo_);
      }
      public int getContactInfoCount() {
        return contactInfo_.size();
      }
      public ContactProto.Contact getContactInfo(int index) {
        return contactInfo_.get(index);
      }
      public Builder setContactInfo(
          int index, ContactProto.Contact value) {
        // A null Contact is rejected before copying. A bad index throws from List.set after the
        // copy.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactInfoIsMutable();
        contactInfo_.set(index, value);

        return this;
      }
      public Builder setContactInfo(
          int index, ContactProto.Contact.Builder builderForValue) {
        ensureContactInfoIsMutable();
        // The nested builder is built at call time, so later changes to it are not stored.
        contactInfo_.set(index, builderForValue.build());

        return this;
      }
      public Builder addContactInfo(ContactProto.Contact value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactInfoIsMutable();
        // Appends at the end; the indexed overload inserts before the given position.
        contactInfo_.add(value);

        return this;
      }
      public Builder addContactInfo(
          int index, ContactProto.Contact value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactInfoIsMutable();
        contactInfo_.add(index, value);

        return this;
      }
      public Builder addContactInfo(
          ContactProto.Contact.Builder builderForValue) {
        ensureContactInfoIsMutable();
        contactInfo_.add(builderForValue.build());

        return this;
      }
      public Builder addContactInfo(
          int index, ContactProto.Contact.Builder builderForValue) {
        ensureContactInfoIsMutable();
        contactInfo_.add(index, builderForValue.build());

        return this;
      }
      public Builder addAllContactInfo(
          java.lang.Iterable<? extends ContactProto.Contact> values) {
        ensureContactInfoIsMutable();
        // Takes ownership before appending, so a list shared with a built request is never
        // changed.
        super.addAll(values, contactInfo_);

        return this;
      }
      public Builder clearContactInfo() {
        // Goes back to the shared empty list and drops ownership bit 0x1.
        contactInfo_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      public Builder removeContactInfo(int index) {
        ensureContactInfoIsMutable();
        // A bad index throws from List.remove after the list has been copied.
        contactInfo_.remove(index);

        return this;
      }

      private java.util.List<ContactProto.Group> groupInfo_ =
        java.util.Collections.emptyList();
      private void ensureGroupInfoIsMutable() {
        // Copy-on-write guard for groups, using bit 0x2; all group mutators call it before
        // changing the list.
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          groupInfo_ = new java.util.ArrayList<ContactProto.Group>(groupInfo_);
          bitField0_ |= 0x00000002;
         }
      }

      public java.util.List<ContactProto.Group> getGroupInfoList() {
        // Read-only view of the current group list; it is not refreshed after a copy-on-write.
        return java.util.Collections.unmodifiableList(groupInfo_);
      }
      public int getGroupInfoCount() {
        return groupInfo_.size();
      }
      public ContactProto.Group getGroupInfo(int index) {
        return groupInfo_.get(index);
      }
      public Builder setGroupInfo(
          int index, ContactProto.Group value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureGroupInfoIsMutable();
        // Null groups are rejected before the copy. A bad index throws from List.set.
        groupInfo_.set(index, value);

        return this;
      }
      public Builder setGroupInfo(
          int index, ContactProto.Group.Builder builderForValue) {
        ensureGroupInfoIsMutable();
        groupInfo_.set(index, builderForValue.build());

        return this;
      }
      public Builder addGroupInfo(ContactProto.Group value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureGroupInfoIsMutable();
        // Appends one group at the end, after making sure this builder owns the list.
        groupInfo_.add(value);

        return this;
      }
      public Builder addGroupInfo(
          int index, ContactProto.Group value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureGroupInfoIsMutable();
        groupInfo_.add(index, value);

        return this;
      }
      public Builder addGroupInfo(
          ContactProto.Group.Builder builderForValue) {
        ensureGroupInfoIsMutable();
        groupInfo_.add(builderForValue.build());

        return this;
      }
      public Builder addGroupInfo(
          int index, ContactProto.Group.Builder builderForValue) {
        ensureGroupInfoIsMutable();
        groupInfo_.add(index, builderForValue.build());

        return this;
      }
      public Builder addAllGroupInfo(
          java.lang.Iterable<? extends ContactProto.Group> values) {
        ensureGroupInfoIsMutable();
        // Appends every value to the builder-owned group list.
        super.addAll(values, groupInfo_);

        return this;
      }
      public Builder clearGroupInfo() {
        // Resets the group list to the shared empty list and clears bit 0x2.
        groupInfo_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      public Builder removeGroupInfo(int index) {
        ensureGroupInfoIsMutable();
        groupInfo_.remove(index);

        return this;
      }

      /**
       * Starts as the default Contact, not null, so getBusinessCard never returns null.
       */
      private ContactProto.Contact businessCard_ = ContactProto.Contact.getDefaultInstance();
      public boolean hasBusinessCard() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public ContactProto.Contact getBusinessCard() {
        return businessCard_;
      }
      public Builder setBusinessCard(ContactProto.Contact value) {
        // Rejects null, then replaces any earlier card completely and marks it present.
        if (value == null) {
    throw new NullPointerException();
  }
  businessCard_ = value;

        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder setBusinessCard(
          ContactProto.Contact.Builder builderForValue) {
        // Builds the nested builder now and marks the card present. A null builder throws
        // NullPointerException when it is called.
        businessCard_ = builderForValue.build();

        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder mergeBusinessCard(ContactProto.Contact value) {
        // Merges only when a card is already present and is not the shared default object, which
        // is compared by identity. Otherwise the new value is stored as it is. Either way, bit 0x4
        // is set afterwards.
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
            businessCard_ != ContactProto.Contact.getDefaultInstance()) {
          businessCard_ =
            ContactProto.Contact.newBuilder(businessCard_).mergeFrom(value).buildPartial();
        } else {
          businessCard_ = value;
        }

        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder clearBusinessCard() {
        // Resets to the default Contact and clears bit 0x4, so no card is written.
        businessCard_ = ContactProto.Contact.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
    }

    static {
      // Creates the shared empty request once, when the class loads, with empty lists and the
      // default Contact.
      defaultInstance = new UploadContactInfoRequest(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read accessors shared by the request and its builder. The OrBuilder list views are not part of
   * it, so only the message-typed lists are reachable through this interface.
   */
  public interface UploadContactInfoRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<ContactProto.Contact> 
        getContactInfoList();
    ContactProto.Contact getContactInfo(int index);
    int getContactInfoCount();

    java.util.List<ContactProto.Group> 
        getGroupInfoList();
    ContactProto.Group getGroupInfo(int index);
    int getGroupInfoCount();

    boolean hasBusinessCard();
    ContactProto.Contact getBusinessCard();
  }
}
