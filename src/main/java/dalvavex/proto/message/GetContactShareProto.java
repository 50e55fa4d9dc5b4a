package dalvavex.proto.message;

/**
 * Holder for the lite message types of GetContactShare: contactShareUserResponse,
 * ContactShareUser, contactShareUserRequest and ContactShareUserStatus. It is never instantiated
 * and has no extensions to register.
 */
public final class GetContactShareProto {
  private GetContactShareProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface contactShareUserResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // repeated .dalvavex.GetContactShareProto.ContactShareUser contact_share_user = 1;
    java.util.List<dalvavex.proto.message.GetContactShareProto.ContactShareUser> getContactShareUserList();
    dalvavex.proto.message.GetContactShareProto.ContactShareUser getContactShareUser(int index);
    int getContactShareUserCount();

    // repeated .dalvavex.GetContactShareProto.ContactShareUserStatus contact_share_user_status = 2;
    java.util.List<dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus> getContactShareUserStatusList();
    dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus getContactShareUserStatus(int index);
    int getContactShareUserStatusCount();
  }
  /**
   * Protobuf type {@code dalvavex.contactShareUserResponse}
   */
  public static final class contactShareUserResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements contactShareUserResponseOrBuilder {
    // Use contactShareUserResponse.newBuilder() to construct.
    private contactShareUserResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private contactShareUserResponse(boolean noInit) {}

    private static final contactShareUserResponse defaultInstance;
    public static contactShareUserResponse getDefaultInstance() {
      return defaultInstance;
    }

    public contactShareUserResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private contactShareUserResponse(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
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
              if (!parseUnknownField(input,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                contactShareUser_ = new java.util.ArrayList<dalvavex.proto.message.GetContactShareProto.ContactShareUser>();
                mutable_bitField0_ |= 0x00000001;
              }
              contactShareUser_.add(input.readMessage(dalvavex.proto.message.GetContactShareProto.ContactShareUser.PARSER, extensionRegistry));
              break;
            }
            case 18: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                contactShareUserStatus_ = new java.util.ArrayList<dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus>();
                mutable_bitField0_ |= 0x00000002;
              }
              contactShareUserStatus_.add(input.readMessage(dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          contactShareUser_ = java.util.Collections.unmodifiableList(contactShareUser_);
        }
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          contactShareUserStatus_ = java.util.Collections.unmodifiableList(contactShareUserStatus_);
        }
        makeExtensionsImmutable();
      }
    }
    public static com.google.protobuf.Parser<contactShareUserResponse> PARSER =
        new com.google.protobuf.AbstractParser<contactShareUserResponse>() {
      public contactShareUserResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new contactShareUserResponse(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<contactShareUserResponse> getParserForType() {
      return PARSER;
    }

    // repeated .dalvavex.GetContactShareProto.ContactShareUser contact_share_user = 1;
    public static final int CONTACT_SHARE_USER_FIELD_NUMBER = 1;
    private java.util.List<dalvavex.proto.message.GetContactShareProto.ContactShareUser> contactShareUser_;
    public java.util.List<dalvavex.proto.message.GetContactShareProto.ContactShareUser> getContactShareUserList() {
      return contactShareUser_;
    }
    public java.util.List<? extends dalvavex.proto.message.GetContactShareProto.ContactShareUserOrBuilder> 
        getContactShareUserOrBuilderList() {
      return contactShareUser_;
    }
    public int getContactShareUserCount() {
      return contactShareUser_.size();
    }
    public dalvavex.proto.message.GetContactShareProto.ContactShareUser getContactShareUser(int index) {
      return contactShareUser_.get(index);
    }
    public dalvavex.proto.message.GetContactShareProto.ContactShareUserOrBuilder getContactShareUserOrBuilder(
        int index) {
      return contactShareUser_.get(index);
    }

    // repeated .dalvavex.GetContactShareProto.ContactShareUserStatus contact_share_user_status = 2;
    public static final int CONTACT_SHARE_USER_STATUS_FIELD_NUMBER = 2;
    private java.util.List<dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus> contactShareUserStatus_;
    public java.util.List<dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus> getContactShareUserStatusList() {
      return contactShareUserStatus_;
    }
    public java.util.List<? extends dalvavex.proto.message.GetContactShareProto.ContactShareUserStatusOrBuilder> 
        getContactShareUserStatusOrBuilderList() {
      return contactShareUserStatus_;
    }
    public int getContactShareUserStatusCount() {
      return contactShareUserStatus_.size();
    }
    public dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus getContactShareUserStatus(int index) {
      return contactShareUserStatus_.get(index);
    }
    public dalvavex.proto.message.GetContactShareProto.ContactShareUserStatusOrBuilder getContactShareUserStatusOrBuilder(
        int index) {
      return contactShareUserStatus_.get(index);
    }

    private void initFields() {
      contactShareUser_ = java.util.Collections.emptyList();
      contactShareUserStatus_ = java.util.Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      for (int i = 0; i < contactShareUser_.size(); i++) {
        output.writeMessage(1, contactShareUser_.get(i));
      }
      for (int i = 0; i < contactShareUserStatus_.size(); i++) {
        output.writeMessage(2, contactShareUserStatus_.get(i));
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < contactShareUser_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, contactShareUser_.get(i));
      }
      for (int i = 0; i < contactShareUserStatus_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, contactShareUserStatus_.get(i));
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

    public static dalvavex.proto.message.GetContactShareProto.contactShareUserResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetContactShareProto.contactShareUserResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactShareProto.contactShareUserResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetContactShareProto.contactShareUserResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactShareProto.contactShareUserResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetContactShareProto.contactShareUserResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactShareProto.contactShareUserResponse parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.GetContactShareProto.contactShareUserResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactShareProto.contactShareUserResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetContactShareProto.contactShareUserResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.GetContactShareProto.contactShareUserResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.contactShareUserResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.GetContactShareProto.contactShareUserResponse, Builder>
        implements dalvavex.proto.message.GetContactShareProto.contactShareUserResponseOrBuilder {
      // Construct using dalvavex.proto.message.GetContactShareProto.contactShareUserResponse.newBuilder()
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
        contactShareUser_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        contactShareUserStatus_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.GetContactShareProto.contactShareUserResponse getDefaultInstanceForType() {
        return dalvavex.proto.message.GetContactShareProto.contactShareUserResponse.getDefaultInstance();
      }

      public dalvavex.proto.message.GetContactShareProto.contactShareUserResponse build() {
        dalvavex.proto.message.GetContactShareProto.contactShareUserResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.GetContactShareProto.contactShareUserResponse buildPartial() {
        dalvavex.proto.message.GetContactShareProto.contactShareUserResponse result = new dalvavex.proto.message.GetContactShareProto.contactShareUserResponse(this);
        int from_bitField0_ = bitField0_;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          contactShareUser_ = java.util.Collections.unmodifiableList(contactShareUser_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.contactShareUser_ = contactShareUser_;
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          contactShareUserStatus_ = java.util.Collections.unmodifiableList(contactShareUserStatus_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.contactShareUserStatus_ = contactShareUserStatus_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.GetContactShareProto.contactShareUserResponse other) {
        if (other == dalvavex.proto.message.GetContactShareProto.contactShareUserResponse.getDefaultInstance()) return this;
        if (!other.contactShareUser_.isEmpty()) {
          if (contactShareUser_.isEmpty()) {
            contactShareUser_ = other.contactShareUser_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureContactShareUserIsMutable();
            contactShareUser_.addAll(other.contactShareUser_);
          }
          
        }
        if (!other.contactShareUserStatus_.isEmpty()) {
          if (contactShareUserStatus_.isEmpty()) {
            contactShareUserStatus_ = other.contactShareUserStatus_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureContactShareUserStatusIsMutable();
            contactShareUserStatus_.addAll(other.contactShareUserStatus_);
          }
          
        }
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        dalvavex.proto.message.GetContactShareProto.contactShareUserResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.GetContactShareProto.contactShareUserResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // repeated .dalvavex.GetContactShareProto.ContactShareUser contact_share_user = 1;
      private java.util.List<dalvavex.proto.message.GetContactShareProto.ContactShareUser> contactShareUser_ =
        java.util.Collections.emptyList();
      private void ensureContactShareUserIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          contactShareUser_ = new java.util.ArrayList<dalvavex.proto.message.GetContactShareProto.ContactShareUser>(contactShareUser_);
          bitField0_ |= 0x00000001;
         }
      }

      public java.util.List<dalvavex.proto.message.GetContactShareProto.ContactShareUser> getContactShareUserList() {
        return java.util.Collections.unmodifiableList(contactShareUser_);
      }
      public int getContactShareUserCount() {
        return contactShareUser_.size();
      }
      public dalvavex.proto.message.GetContactShareProto.ContactShareUser getContactShareUser(int index) {
        return contactShareUser_.get(index);
      }
      public Builder setContactShareUser(
          int index, dalvavex.proto.message.GetContactShareProto.ContactShareUser value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactShareUserIsMutable();
        contactShareUser_.set(index, value);
      
        return this;
      }
      public Builder setContactShareUser(
          int index, dalvavex.proto.message.GetContactShareProto.ContactShareUser.Builder builderForValue) {
        ensureContactShareUserIsMutable();
        contactShareUser_.set(index, builderForValue.build());
      
        return this;
      }
      public Builder addContactShareUser(dalvavex.proto.message.GetContactShareProto.ContactShareUser value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactShareUserIsMutable();
        contactShareUser_.add(value);
      
        return this;
      }
      public Builder addContactShareUser(
          int index, dalvavex.proto.message.GetContactShareProto.ContactShareUser value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactShareUserIsMutable();
        contactShareUser_.add(index, value);
      
        return this;
      }
      public Builder addContactShareUser(
          dalvavex.proto.message.GetContactShareProto.ContactShareUser.Builder builderForValue) {
        ensureContactShareUserIsMutable();
        contactShareUser_.add(builderForValue.build());
      
        return this;
      }
      public Builder addContactShareUser(
          int index, dalvavex.proto.message.GetContactShareProto.ContactShareUser.Builder builderForValue) {
        ensureContactShareUserIsMutable();
        contactShareUser_.add(index, builderForValue.build());
      
        return this;
      }
      public Builder addAllContactShareUser(
          java.lang.Iterable<? extends dalvavex.proto.message.GetContactShareProto.ContactShareUser> values) {
        ensureContactShareUserIsMutable();
        super.addAll(values, contactShareUser_);
      
        return this;
      }
      public Builder clearContactShareUser() {
        contactShareUser_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      
        return this;
      }
      public Builder removeContactShareUser(int index) {
        ensureContactShareUserIsMutable();
        contactShareUser_.remove(index);
      
        return this;
      }

      // repeated .dalvavex.GetContactShareProto.ContactShareUserStatus contact_share_user_status = 2;
      private java.util.List<dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus> contactShareUserStatus_ =
        java.util.Collections.emptyList();
      private void ensureContactShareUserStatusIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          contactShareUserStatus_ = new java.util.ArrayList<dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus>(contactShareUserStatus_);
          bitField0_ |= 0x00000002;
         }
      }

      public java.util.List<dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus> getContactShareUserStatusList() {
        return java.util.Collections.unmodifiableList(contactShareUserStatus_);
      }
      public int getContactShareUserStatusCount() {
        return contactShareUserStatus_.size();
      }
      public dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus getContactShareUserStatus(int index) {
        return contactShareUserStatus_.get(index);
      }
      public Builder setContactShareUserStatus(
          int index, dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactShareUserStatusIsMutable();
        contactShareUserStatus_.set(index, value);
      
        return this;
      }
      public Builder setContactShareUserStatus(
          int index, dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus.Builder builderForValue) {
        ensureContactShareUserStatusIsMutable();
        contactShareUserStatus_.set(index, builderForValue.build());
      
        return this;
      }
      public Builder addContactShareUserStatus(dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactShareUserStatusIsMutable();
        contactShareUserStatus_.add(value);
      
        return this;
      }
      public Builder addContactShareUserStatus(
          int index, dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactShareUserStatusIsMutable();
        contactShareUserStatus_.add(index, value);
      
        return this;
      }
      public Builder addContactShareUserStatus(
          dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus.Builder builderForValue) {
        ensureContactShareUserStatusIsMutable();
        contactShareUserStatus_.add(builderForValue.build());
      
        return this;
      }
      public Builder addContactShareUserStatus(
          int index, dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus.Builder builderForValue) {
        ensureContactShareUserStatusIsMutable();
        contactShareUserStatus_.add(index, builderForValue.build());
      
        return this;
      }
      public Builder addAllContactShareUserStatus(
          java.lang.Iterable<? extends dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus> values) {
        ensureContactShareUserStatusIsMutable();
        super.addAll(values, contactShareUserStatus_);
      
        return this;
      }
      public Builder clearContactShareUserStatus() {
        contactShareUserStatus_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
      
        return this;
      }
      public Builder removeContactShareUserStatus(int index) {
        ensureContactShareUserStatusIsMutable();
        contactShareUserStatus_.remove(index);
      
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.contactShareUserResponse)
    }

    static {
      defaultInstance = new contactShareUserResponse(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.contactShareUserResponse)
  }

  public interface ContactShareUserOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional string frommobilenum = 1;
    boolean hasFrommobilenum();
    java.lang.String getFrommobilenum();
    com.google.protobuf.ByteString
        getFrommobilenumBytes();

    // optional string shareurl = 2;
    boolean hasShareurl();
    java.lang.String getShareurl();
    com.google.protobuf.ByteString
        getShareurlBytes();

    // optional string extractcode = 3;
    boolean hasExtractcode();
    java.lang.String getExtractcode();
    com.google.protobuf.ByteString
        getExtractcodeBytes();

    // optional int64 crdt = 4;
    boolean hasCrdt();
    long getCrdt();

    // optional int64 id = 5;
    boolean hasId();
    long getId();

    // optional int64 userid = 6;
    boolean hasUserid();
    long getUserid();

    // optional string status = 7;
    boolean hasStatus();
    java.lang.String getStatus();
    com.google.protobuf.ByteString
        getStatusBytes();
  }
  /**
   * Protobuf type {@code dalvavex.ContactShareUser}
   */
  public static final class ContactShareUser extends
      com.google.protobuf.GeneratedMessageLite
      implements ContactShareUserOrBuilder {
    // Use ContactShareUser.newBuilder() to construct.
    private ContactShareUser(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private ContactShareUser(boolean noInit) {}

    private static final ContactShareUser defaultInstance;
    public static ContactShareUser getDefaultInstance() {
      return defaultInstance;
    }

    public ContactShareUser getDefaultInstanceForType() {
      return defaultInstance;
    }

    private ContactShareUser(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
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
              if (!parseUnknownField(input,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              bitField0_ |= 0x00000001;
              frommobilenum_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              shareurl_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              extractcode_ = input.readBytes();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              crdt_ = input.readInt64();
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              id_ = input.readInt64();
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              userid_ = input.readInt64();
              break;
            }
            case 58: {
              bitField0_ |= 0x00000040;
              status_ = input.readBytes();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        makeExtensionsImmutable();
      }
    }
    public static com.google.protobuf.Parser<ContactShareUser> PARSER =
        new com.google.protobuf.AbstractParser<ContactShareUser>() {
      public ContactShareUser parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ContactShareUser(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ContactShareUser> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional string frommobilenum = 1;
    public static final int FROMMOBILENUM_FIELD_NUMBER = 1;
    private java.lang.Object frommobilenum_;
    public boolean hasFrommobilenum() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getFrommobilenum() {
      java.lang.Object ref = frommobilenum_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          frommobilenum_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getFrommobilenumBytes() {
      java.lang.Object ref = frommobilenum_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        frommobilenum_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string shareurl = 2;
    public static final int SHAREURL_FIELD_NUMBER = 2;
    private java.lang.Object shareurl_;
    public boolean hasShareurl() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getShareurl() {
      java.lang.Object ref = shareurl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          shareurl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getShareurlBytes() {
      java.lang.Object ref = shareurl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        shareurl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string extractcode = 3;
    public static final int EXTRACTCODE_FIELD_NUMBER = 3;
    private java.lang.Object extractcode_;
    public boolean hasExtractcode() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getExtractcode() {
      java.lang.Object ref = extractcode_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          extractcode_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getExtractcodeBytes() {
      java.lang.Object ref = extractcode_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        extractcode_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional int64 crdt = 4;
    public static final int CRDT_FIELD_NUMBER = 4;
    private long crdt_;
    public boolean hasCrdt() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public long getCrdt() {
      return crdt_;
    }

    // optional int64 id = 5;
    public static final int ID_FIELD_NUMBER = 5;
    private long id_;
    public boolean hasId() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public long getId() {
      return id_;
    }

    // optional int64 userid = 6;
    public static final int USERID_FIELD_NUMBER = 6;
    private long userid_;
    public boolean hasUserid() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public long getUserid() {
      return userid_;
    }

    // optional string status = 7;
    public static final int STATUS_FIELD_NUMBER = 7;
    private java.lang.Object status_;
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public java.lang.String getStatus() {
      java.lang.Object ref = status_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          status_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getStatusBytes() {
      java.lang.Object ref = status_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        status_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      frommobilenum_ = "";
      shareurl_ = "";
      extractcode_ = "";
      crdt_ = 0L;
      id_ = 0L;
      userid_ = 0L;
      status_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getFrommobilenumBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getShareurlBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getExtractcodeBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt64(4, crdt_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt64(5, id_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt64(6, userid_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getStatusBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getFrommobilenumBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getShareurlBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getExtractcodeBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(4, crdt_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(5, id_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(6, userid_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getStatusBytes());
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

    public static dalvavex.proto.message.GetContactShareProto.ContactShareUser parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetContactShareProto.ContactShareUser parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactShareProto.ContactShareUser parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetContactShareProto.ContactShareUser parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactShareProto.ContactShareUser parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetContactShareProto.ContactShareUser parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactShareProto.ContactShareUser parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.GetContactShareProto.ContactShareUser parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactShareProto.ContactShareUser parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetContactShareProto.ContactShareUser parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.GetContactShareProto.ContactShareUser prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.ContactShareUser}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.GetContactShareProto.ContactShareUser, Builder>
        implements dalvavex.proto.message.GetContactShareProto.ContactShareUserOrBuilder {
      // Construct using dalvavex.proto.message.GetContactShareProto.ContactShareUser.newBuilder()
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
        frommobilenum_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        shareurl_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        extractcode_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        crdt_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000008);
        id_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000010);
        userid_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000020);
        status_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.GetContactShareProto.ContactShareUser getDefaultInstanceForType() {
        return dalvavex.proto.message.GetContactShareProto.ContactShareUser.getDefaultInstance();
      }

      public dalvavex.proto.message.GetContactShareProto.ContactShareUser build() {
        dalvavex.proto.message.GetContactShareProto.ContactShareUser result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.GetContactShareProto.ContactShareUser buildPartial() {
        dalvavex.proto.message.GetContactShareProto.ContactShareUser result = new dalvavex.proto.message.GetContactShareProto.ContactShareUser(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.frommobilenum_ = frommobilenum_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.shareurl_ = shareurl_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.extractcode_ = extractcode_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.crdt_ = crdt_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.userid_ = userid_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.status_ = status_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.GetContactShareProto.ContactShareUser other) {
        if (other == dalvavex.proto.message.GetContactShareProto.ContactShareUser.getDefaultInstance()) return this;
        if (other.hasFrommobilenum()) {
          bitField0_ |= 0x00000001;
          frommobilenum_ = other.frommobilenum_;
          
        }
        if (other.hasShareurl()) {
          bitField0_ |= 0x00000002;
          shareurl_ = other.shareurl_;
          
        }
        if (other.hasExtractcode()) {
          bitField0_ |= 0x00000004;
          extractcode_ = other.extractcode_;
          
        }
        if (other.hasCrdt()) {
          setCrdt(other.getCrdt());
        }
        if (other.hasId()) {
          setId(other.getId());
        }
        if (other.hasUserid()) {
          setUserid(other.getUserid());
        }
        if (other.hasStatus()) {
          bitField0_ |= 0x00000040;
          status_ = other.status_;
          
        }
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        dalvavex.proto.message.GetContactShareProto.ContactShareUser parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.GetContactShareProto.ContactShareUser) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional string frommobilenum = 1;
      private java.lang.Object frommobilenum_ = "";
      public boolean hasFrommobilenum() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getFrommobilenum() {
        java.lang.Object ref = frommobilenum_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          frommobilenum_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getFrommobilenumBytes() {
        java.lang.Object ref = frommobilenum_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          frommobilenum_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setFrommobilenum(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        frommobilenum_ = value;
        
        return this;
      }
      public Builder clearFrommobilenum() {
        bitField0_ = (bitField0_ & ~0x00000001);
        frommobilenum_ = getDefaultInstance().getFrommobilenum();
        
        return this;
      }
      public Builder setFrommobilenumBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        frommobilenum_ = value;
        
        return this;
      }

      // optional string shareurl = 2;
      private java.lang.Object shareurl_ = "";
      public boolean hasShareurl() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getShareurl() {
        java.lang.Object ref = shareurl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          shareurl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getShareurlBytes() {
        java.lang.Object ref = shareurl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          shareurl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setShareurl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        shareurl_ = value;
        
        return this;
      }
      public Builder clearShareurl() {
        bitField0_ = (bitField0_ & ~0x00000002);
        shareurl_ = getDefaultInstance().getShareurl();
        
        return this;
      }
      public Builder setShareurlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        shareurl_ = value;
        
        return this;
      }

      // optional string extractcode = 3;
      private java.lang.Object extractcode_ = "";
      public boolean hasExtractcode() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getExtractcode() {
        java.lang.Object ref = extractcode_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          extractcode_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getExtractcodeBytes() {
        java.lang.Object ref = extractcode_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          extractcode_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setExtractcode(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        extractcode_ = value;
        
        return this;
      }
      public Builder clearExtractcode() {
        bitField0_ = (bitField0_ & ~0x00000004);
        extractcode_ = getDefaultInstance().getExtractcode();
        
        return this;
      }
      public Builder setExtractcodeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        extractcode_ = value;
        
        return this;
      }

      // optional int64 crdt = 4;
      private long crdt_ = 0L;
      public boolean hasCrdt() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public long getCrdt() {
        return crdt_;
      }
      public Builder setCrdt(long value) {
        bitField0_ |= 0x00000008;
        crdt_ = value;
        
        return this;
      }
      public Builder clearCrdt() {
        bitField0_ = (bitField0_ & ~0x00000008);
        crdt_ = 0L;
        
        return this;
      }

      // optional int64 id = 5;
      private long id_ = 0L;
      public boolean hasId() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public long getId() {
        return id_;
      }
      public Builder setId(long value) {
        bitField0_ |= 0x00000010;
        id_ = value;
        
        return this;
      }
      public Builder clearId() {
        bitField0_ = (bitField0_ & ~0x00000010);
        id_ = 0L;
        
        return this;
      }

      // optional int64 userid = 6;
      private long userid_ = 0L;
      public boolean hasUserid() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public long getUserid() {
        return userid_;
      }
      public Builder setUserid(long value) {
        bitField0_ |= 0x00000020;
        userid_ = value;
        
        return this;
      }
      public Builder clearUserid() {
        bitField0_ = (bitField0_ & ~0x00000020);
        userid_ = 0L;
        
        return this;
      }

      // optional string status = 7;
      private java.lang.Object status_ = "";
      public boolean hasStatus() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public java.lang.String getStatus() {
        java.lang.Object ref = status_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          status_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getStatusBytes() {
        java.lang.Object ref = status_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          status_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setStatus(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        status_ = value;
        
        return this;
      }
      public Builder clearStatus() {
        bitField0_ = (bitField0_ & ~0x00000040);
        status_ = getDefaultInstance().getStatus();
        
        return this;
      }
      public Builder setStatusBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        status_ = value;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.ContactShareUser)
    }

    static {
      defaultInstance = new ContactShareUser(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.ContactShareUser)
  }

  public interface contactShareUserRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // repeated int64 id = 1;
    java.util.List<java.lang.Long> getIdList();
    long getId(int index);
    int getIdCount();

    // optional string mobile_num = 2;
    boolean hasMobileNum();
    java.lang.String getMobileNum();
    com.google.protobuf.ByteString
        getMobileNumBytes();

    // optional string puserid = 3;
    boolean hasPuserid();
    java.lang.String getPuserid();
    com.google.protobuf.ByteString
        getPuseridBytes();
  }
  /**
   * Protobuf type {@code dalvavex.contactShareUserRequest}
   */
  public static final class contactShareUserRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements contactShareUserRequestOrBuilder {
    // Use contactShareUserRequest.newBuilder() to construct.
    private contactShareUserRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private contactShareUserRequest(boolean noInit) {}

    private static final contactShareUserRequest defaultInstance;
    public static contactShareUserRequest getDefaultInstance() {
      return defaultInstance;
    }

    public contactShareUserRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private contactShareUserRequest(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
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
              if (!parseUnknownField(input,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                id_ = new java.util.ArrayList<java.lang.Long>();
                mutable_bitField0_ |= 0x00000001;
              }
              id_.add(input.readInt64());
              break;
            }
            case 10: {
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001) && input.getBytesUntilLimit() > 0) {
                id_ = new java.util.ArrayList<java.lang.Long>();
                mutable_bitField0_ |= 0x00000001;
              }
              while (input.getBytesUntilLimit() > 0) {
                id_.add(input.readInt64());
              }
              input.popLimit(limit);
              break;
            }
            case 18: {
              bitField0_ |= 0x00000001;
              mobileNum_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000002;
              puserid_ = input.readBytes();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          id_ = java.util.Collections.unmodifiableList(id_);
        }
        makeExtensionsImmutable();
      }
    }
    public static com.google.protobuf.Parser<contactShareUserRequest> PARSER =
        new com.google.protobuf.AbstractParser<contactShareUserRequest>() {
      public contactShareUserRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new contactShareUserRequest(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<contactShareUserRequest> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // repeated int64 id = 1;
    public static final int ID_FIELD_NUMBER = 1;
    private java.util.List<java.lang.Long> id_;
    public java.util.List<java.lang.Long> getIdList() {
      return id_;
    }
    public int getIdCount() {
      return id_.size();
    }
    public long getId(int index) {
      return id_.get(index);
    }

    // optional string mobile_num = 2;
    public static final int MOBILE_NUM_FIELD_NUMBER = 2;
    private java.lang.Object mobileNum_;
    public boolean hasMobileNum() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getMobileNum() {
      java.lang.Object ref = mobileNum_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          mobileNum_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getMobileNumBytes() {
      java.lang.Object ref = mobileNum_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        mobileNum_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string puserid = 3;
    public static final int PUSERID_FIELD_NUMBER = 3;
    private java.lang.Object puserid_;
    public boolean hasPuserid() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getPuserid() {
      java.lang.Object ref = puserid_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          puserid_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getPuseridBytes() {
      java.lang.Object ref = puserid_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        puserid_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      id_ = java.util.Collections.emptyList();
      mobileNum_ = "";
      puserid_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      for (int i = 0; i < id_.size(); i++) {
        output.writeInt64(1, id_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(2, getMobileNumBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(3, getPuseridBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      {
        int dataSize = 0;
        for (int i = 0; i < id_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt64SizeNoTag(id_.get(i));
        }
        size += dataSize;
        size += 1 * id_.size();
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getMobileNumBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getPuseridBytes());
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

    public static dalvavex.proto.message.GetContactShareProto.contactShareUserRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetContactShareProto.contactShareUserRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactShareProto.contactShareUserRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetContactShareProto.contactShareUserRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactShareProto.contactShareUserRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetContactShareProto.contactShareUserRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactShareProto.contactShareUserRequest parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.GetContactShareProto.contactShareUserRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactShareProto.contactShareUserRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetContactShareProto.contactShareUserRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.GetContactShareProto.contactShareUserRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.contactShareUserRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.GetContactShareProto.contactShareUserRequest, Builder>
        implements dalvavex.proto.message.GetContactShareProto.contactShareUserRequestOrBuilder {
      // Construct using dalvavex.proto.message.GetContactShareProto.contactShareUserRequest.newBuilder()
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
        id_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        mobileNum_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        puserid_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.GetContactShareProto.contactShareUserRequest getDefaultInstanceForType() {
        return dalvavex.proto.message.GetContactShareProto.contactShareUserRequest.getDefaultInstance();
      }

      public dalvavex.proto.message.GetContactShareProto.contactShareUserRequest build() {
        dalvavex.proto.message.GetContactShareProto.contactShareUserRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.GetContactShareProto.contactShareUserRequest buildPartial() {
        dalvavex.proto.message.GetContactShareProto.contactShareUserRequest result = new dalvavex.proto.message.GetContactShareProto.contactShareUserRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          id_ = java.util.Collections.unmodifiableList(id_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000001;
        }
        result.mobileNum_ = mobileNum_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        result.puserid_ = puserid_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.GetContactShareProto.contactShareUserRequest other) {
        if (other == dalvavex.proto.message.GetContactShareProto.contactShareUserRequest.getDefaultInstance()) return this;
        if (!other.id_.isEmpty()) {
          if (id_.isEmpty()) {
            id_ = other.id_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureIdIsMutable();
            id_.addAll(other.id_);
          }
          
        }
        if (other.hasMobileNum()) {
          bitField0_ |= 0x00000002;
          mobileNum_ = other.mobileNum_;
          
        }
        if (other.hasPuserid()) {
          bitField0_ |= 0x00000004;
          puserid_ = other.puserid_;
          
        }
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        dalvavex.proto.message.GetContactShareProto.contactShareUserRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.GetContactShareProto.contactShareUserRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // repeated int64 id = 1;
      private java.util.List<java.lang.Long> id_ =
        java.util.Collections.emptyList();
      private void ensureIdIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          id_ = new java.util.ArrayList<java.lang.Long>(id_);
          bitField0_ |= 0x00000001;
         }
      }

      public java.util.List<java.lang.Long> getIdList() {
        return java.util.Collections.unmodifiableList(id_);
      }
      public int getIdCount() {
        return id_.size();
      }
      public long getId(int index) {
        return id_.get(index);
      }
      public Builder setId(
          int index, long value) {
        ensureIdIsMutable();
        id_.set(index, value);
      
        return this;
      }
      public Builder addId(long value) {
        ensureIdIsMutable();
        id_.add(value);
      
        return this;
      }
      public Builder addAllId(
          java.lang.Iterable<? extends java.lang.Long> values) {
        ensureIdIsMutable();
        super.addAll(values, id_);
      
        return this;
      }
      public Builder clearId() {
        id_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      
        return this;
      }

      // optional string mobile_num = 2;
      private java.lang.Object mobileNum_ = "";
      public boolean hasMobileNum() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getMobileNum() {
        java.lang.Object ref = mobileNum_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          mobileNum_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getMobileNumBytes() {
        java.lang.Object ref = mobileNum_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          mobileNum_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setMobileNum(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        mobileNum_ = value;
        
        return this;
      }
      public Builder clearMobileNum() {
        bitField0_ = (bitField0_ & ~0x00000002);
        mobileNum_ = getDefaultInstance().getMobileNum();
        
        return this;
      }
      public Builder setMobileNumBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        mobileNum_ = value;
        
        return this;
      }

      // optional string puserid = 3;
      private java.lang.Object puserid_ = "";
      public boolean hasPuserid() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getPuserid() {
        java.lang.Object ref = puserid_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          puserid_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getPuseridBytes() {
        java.lang.Object ref = puserid_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          puserid_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setPuserid(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        puserid_ = value;
        
        return this;
      }
      public Builder clearPuserid() {
        bitField0_ = (bitField0_ & ~0x00000004);
        puserid_ = getDefaultInstance().getPuserid();
        
        return this;
      }
      public Builder setPuseridBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        puserid_ = value;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.contactShareUserRequest)
    }

    static {
      defaultInstance = new contactShareUserRequest(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.contactShareUserRequest)
  }

  public interface ContactShareUserStatusOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional string status = 1;
    boolean hasStatus();
    java.lang.String getStatus();
    com.google.protobuf.ByteString
        getStatusBytes();

    // optional int64 id = 2;
    boolean hasId();
    long getId();
  }
  /**
   * Protobuf type {@code dalvavex.ContactShareUserStatus}
   */
  public static final class ContactShareUserStatus extends
      com.google.protobuf.GeneratedMessageLite
      implements ContactShareUserStatusOrBuilder {
    // Use ContactShareUserStatus.newBuilder() to construct.
    private ContactShareUserStatus(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private ContactShareUserStatus(boolean noInit) {}

    private static final ContactShareUserStatus defaultInstance;
    public static ContactShareUserStatus getDefaultInstance() {
      return defaultInstance;
    }

    public ContactShareUserStatus getDefaultInstanceForType() {
      return defaultInstance;
    }

    private ContactShareUserStatus(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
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
              if (!parseUnknownField(input,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              bitField0_ |= 0x00000001;
              status_ = input.readBytes();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              id_ = input.readInt64();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        makeExtensionsImmutable();
      }
    }
    public static com.google.protobuf.Parser<ContactShareUserStatus> PARSER =
        new com.google.protobuf.AbstractParser<ContactShareUserStatus>() {
      public ContactShareUserStatus parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ContactShareUserStatus(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ContactShareUserStatus> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional string status = 1;
    public static final int STATUS_FIELD_NUMBER = 1;
    private java.lang.Object status_;
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getStatus() {
      java.lang.Object ref = status_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          status_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getStatusBytes() {
      java.lang.Object ref = status_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        status_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional int64 id = 2;
    public static final int ID_FIELD_NUMBER = 2;
    private long id_;
    public boolean hasId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getId() {
      return id_;
    }

    private void initFields() {
      status_ = "";
      id_ = 0L;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getStatusBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, id_);
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getStatusBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, id_);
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

    public static dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.ContactShareUserStatus}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus, Builder>
        implements dalvavex.proto.message.GetContactShareProto.ContactShareUserStatusOrBuilder {
      // Construct using dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus.newBuilder()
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
        status_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        id_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus getDefaultInstanceForType() {
        return dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus.getDefaultInstance();
      }

      public dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus build() {
        dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus buildPartial() {
        dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus result = new dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.status_ = status_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.id_ = id_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus other) {
        if (other == dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus.getDefaultInstance()) return this;
        if (other.hasStatus()) {
          bitField0_ |= 0x00000001;
          status_ = other.status_;
          
        }
        if (other.hasId()) {
          setId(other.getId());
        }
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.GetContactShareProto.ContactShareUserStatus) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional string status = 1;
      private java.lang.Object status_ = "";
      public boolean hasStatus() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getStatus() {
        java.lang.Object ref = status_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          status_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getStatusBytes() {
        java.lang.Object ref = status_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          status_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setStatus(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        status_ = value;
        
        return this;
      }
      public Builder clearStatus() {
        bitField0_ = (bitField0_ & ~0x00000001);
        status_ = getDefaultInstance().getStatus();
        
        return this;
      }
      public Builder setStatusBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        status_ = value;
        
        return this;
      }

      // optional int64 id = 2;
      private long id_ = 0L;
      public boolean hasId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public long getId() {
        return id_;
      }
      public Builder setId(long value) {
        bitField0_ |= 0x00000002;
        id_ = value;
        
        return this;
      }
      public Builder clearId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        id_ = 0L;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.ContactShareUserStatus)
    }

    static {
      defaultInstance = new ContactShareUserStatus(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.ContactShareUserStatus)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
