package dalvavex.proto.message;

/**
 * Holder for the lite message types of BackInTimeInfo: GetContactBackupResponse, ContactBackup and
 * GetContactBackupRequest. It is never instantiated and has no extensions to register.
 */
public final class BackInTimeInfoProto {
  private BackInTimeInfoProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface GetContactBackupResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional int32 code = 1;
    boolean hasCode();
    int getCode();

    // optional .dalvavex.BackInTimeInfoProto.ContactBackup contact_backup = 2;
    boolean hasContactBackup();
    dalvavex.proto.message.BackInTimeInfoProto.ContactBackup getContactBackup();
  }
  /**
   * Protobuf type {@code dalvavex.GetContactBackupResponse}
   */
  public static final class GetContactBackupResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements GetContactBackupResponseOrBuilder {
    // Use GetContactBackupResponse.newBuilder() to construct.
    private GetContactBackupResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private GetContactBackupResponse(boolean noInit) {}

    private static final GetContactBackupResponse defaultInstance;
    public static GetContactBackupResponse getDefaultInstance() {
      return defaultInstance;
    }

    public GetContactBackupResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private GetContactBackupResponse(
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
            case 8: {
              bitField0_ |= 0x00000001;
              code_ = input.readInt32();
              break;
            }
            case 18: {
              dalvavex.proto.message.BackInTimeInfoProto.ContactBackup.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = contactBackup_.toBuilder();
              }
              contactBackup_ = input.readMessage(dalvavex.proto.message.BackInTimeInfoProto.ContactBackup.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(contactBackup_);
                contactBackup_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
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
    public static com.google.protobuf.Parser<GetContactBackupResponse> PARSER =
        new com.google.protobuf.AbstractParser<GetContactBackupResponse>() {
      public GetContactBackupResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new GetContactBackupResponse(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<GetContactBackupResponse> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int32 code = 1;
    public static final int CODE_FIELD_NUMBER = 1;
    private int code_;
    public boolean hasCode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getCode() {
      return code_;
    }

    // optional .dalvavex.BackInTimeInfoProto.ContactBackup contact_backup = 2;
    public static final int CONTACT_BACKUP_FIELD_NUMBER = 2;
    private dalvavex.proto.message.BackInTimeInfoProto.ContactBackup contactBackup_;
    public boolean hasContactBackup() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public dalvavex.proto.message.BackInTimeInfoProto.ContactBackup getContactBackup() {
      return contactBackup_;
    }

    private void initFields() {
      code_ = 0;
      contactBackup_ = dalvavex.proto.message.BackInTimeInfoProto.ContactBackup.getDefaultInstance();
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
        output.writeInt32(1, code_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, contactBackup_);
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, code_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, contactBackup_);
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

    public static dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupResponse parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.GetContactBackupResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupResponse, Builder>
        implements dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupResponseOrBuilder {
      // Construct using dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupResponse.newBuilder()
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
        code_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        contactBackup_ = dalvavex.proto.message.BackInTimeInfoProto.ContactBackup.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupResponse getDefaultInstanceForType() {
        return dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupResponse.getDefaultInstance();
      }

      public dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupResponse build() {
        dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupResponse buildPartial() {
        dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupResponse result = new dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.code_ = code_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.contactBackup_ = contactBackup_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupResponse other) {
        if (other == dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupResponse.getDefaultInstance()) return this;
        if (other.hasCode()) {
          setCode(other.getCode());
        }
        if (other.hasContactBackup()) {
          mergeContactBackup(other.getContactBackup());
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
        dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int32 code = 1;
      private int code_ = 0;
      public boolean hasCode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getCode() {
        return code_;
      }
      public Builder setCode(int value) {
        bitField0_ |= 0x00000001;
        code_ = value;
        
        return this;
      }
      public Builder clearCode() {
        bitField0_ = (bitField0_ & ~0x00000001);
        code_ = 0;
        
        return this;
      }

      // optional .dalvavex.BackInTimeInfoProto.ContactBackup contact_backup = 2;
      private dalvavex.proto.message.BackInTimeInfoProto.ContactBackup contactBackup_ = dalvavex.proto.message.BackInTimeInfoProto.ContactBackup.getDefaultInstance();
      public boolean hasContactBackup() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public dalvavex.proto.message.BackInTimeInfoProto.ContactBackup getContactBackup() {
        return contactBackup_;
      }
      public Builder setContactBackup(dalvavex.proto.message.BackInTimeInfoProto.ContactBackup value) {
        if (value == null) {
          throw new NullPointerException();
        }
        contactBackup_ = value;
      
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder setContactBackup(
          dalvavex.proto.message.BackInTimeInfoProto.ContactBackup.Builder builderForValue) {
        contactBackup_ = builderForValue.build();
      
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder mergeContactBackup(dalvavex.proto.message.BackInTimeInfoProto.ContactBackup value) {
        if (((bitField0_ & 0x00000002) == 0x00000002) &&
            contactBackup_ != dalvavex.proto.message.BackInTimeInfoProto.ContactBackup.getDefaultInstance()) {
          contactBackup_ =
            dalvavex.proto.message.BackInTimeInfoProto.ContactBackup.newBuilder(contactBackup_).mergeFrom(value).buildPartial();
        } else {
          contactBackup_ = value;
        }
      
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder clearContactBackup() {
        contactBackup_ = dalvavex.proto.message.BackInTimeInfoProto.ContactBackup.getDefaultInstance();
      
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.GetContactBackupResponse)
    }

    static {
      defaultInstance = new GetContactBackupResponse(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.GetContactBackupResponse)
  }

  public interface ContactBackupOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // repeated .dalvavex.ContactProto.Contact backup_contact = 1;
    java.util.List<dalvavex.proto.ContactProto.Contact> getBackupContactList();
    dalvavex.proto.ContactProto.Contact getBackupContact(int index);
    int getBackupContactCount();
  }
  /**
   * Protobuf type {@code dalvavex.ContactBackup}
   */
  public static final class ContactBackup extends
      com.google.protobuf.GeneratedMessageLite
      implements ContactBackupOrBuilder {
    // Use ContactBackup.newBuilder() to construct.
    private ContactBackup(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private ContactBackup(boolean noInit) {}

    private static final ContactBackup defaultInstance;
    public static ContactBackup getDefaultInstance() {
      return defaultInstance;
    }

    public ContactBackup getDefaultInstanceForType() {
      return defaultInstance;
    }

    private ContactBackup(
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
                backupContact_ = new java.util.ArrayList<dalvavex.proto.ContactProto.Contact>();
                mutable_bitField0_ |= 0x00000001;
              }
              backupContact_.add(input.readMessage(dalvavex.proto.ContactProto.Contact.PARSER, extensionRegistry));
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
          backupContact_ = java.util.Collections.unmodifiableList(backupContact_);
        }
        makeExtensionsImmutable();
      }
    }
    public static com.google.protobuf.Parser<ContactBackup> PARSER =
        new com.google.protobuf.AbstractParser<ContactBackup>() {
      public ContactBackup parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ContactBackup(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ContactBackup> getParserForType() {
      return PARSER;
    }

    // repeated .dalvavex.ContactProto.Contact backup_contact = 1;
    public static final int BACKUP_CONTACT_FIELD_NUMBER = 1;
    private java.util.List<dalvavex.proto.ContactProto.Contact> backupContact_;
    public java.util.List<dalvavex.proto.ContactProto.Contact> getBackupContactList() {
      return backupContact_;
    }
    public java.util.List<? extends dalvavex.proto.ContactProto.ContactOrBuilder> 
        getBackupContactOrBuilderList() {
      return backupContact_;
    }
    public int getBackupContactCount() {
      return backupContact_.size();
    }
    public dalvavex.proto.ContactProto.Contact getBackupContact(int index) {
      return backupContact_.get(index);
    }
    public dalvavex.proto.ContactProto.ContactOrBuilder getBackupContactOrBuilder(
        int index) {
      return backupContact_.get(index);
    }

    private void initFields() {
      backupContact_ = java.util.Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      for (int i = 0; i < getBackupContactCount(); i++) {
        if (!getBackupContact(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      for (int i = 0; i < backupContact_.size(); i++) {
        output.writeMessage(1, backupContact_.get(i));
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < backupContact_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, backupContact_.get(i));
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

    public static dalvavex.proto.message.BackInTimeInfoProto.ContactBackup parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.BackInTimeInfoProto.ContactBackup parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeInfoProto.ContactBackup parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.BackInTimeInfoProto.ContactBackup parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeInfoProto.ContactBackup parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.BackInTimeInfoProto.ContactBackup parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeInfoProto.ContactBackup parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.BackInTimeInfoProto.ContactBackup parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeInfoProto.ContactBackup parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.BackInTimeInfoProto.ContactBackup parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.BackInTimeInfoProto.ContactBackup prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.ContactBackup}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.BackInTimeInfoProto.ContactBackup, Builder>
        implements dalvavex.proto.message.BackInTimeInfoProto.ContactBackupOrBuilder {
      // Construct using dalvavex.proto.message.BackInTimeInfoProto.ContactBackup.newBuilder()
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
        backupContact_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.BackInTimeInfoProto.ContactBackup getDefaultInstanceForType() {
        return dalvavex.proto.message.BackInTimeInfoProto.ContactBackup.getDefaultInstance();
      }

      public dalvavex.proto.message.BackInTimeInfoProto.ContactBackup build() {
        dalvavex.proto.message.BackInTimeInfoProto.ContactBackup result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.BackInTimeInfoProto.ContactBackup buildPartial() {
        dalvavex.proto.message.BackInTimeInfoProto.ContactBackup result = new dalvavex.proto.message.BackInTimeInfoProto.ContactBackup(this);
        int from_bitField0_ = bitField0_;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          backupContact_ = java.util.Collections.unmodifiableList(backupContact_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.backupContact_ = backupContact_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.BackInTimeInfoProto.ContactBackup other) {
        if (other == dalvavex.proto.message.BackInTimeInfoProto.ContactBackup.getDefaultInstance()) return this;
        if (!other.backupContact_.isEmpty()) {
          if (backupContact_.isEmpty()) {
            backupContact_ = other.backupContact_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureBackupContactIsMutable();
            backupContact_.addAll(other.backupContact_);
          }
          
        }
        return this;
      }

      public final boolean isInitialized() {
        for (int i = 0; i < getBackupContactCount(); i++) {
          if (!getBackupContact(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        dalvavex.proto.message.BackInTimeInfoProto.ContactBackup parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.BackInTimeInfoProto.ContactBackup) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // repeated .dalvavex.ContactProto.Contact backup_contact = 1;
      private java.util.List<dalvavex.proto.ContactProto.Contact> backupContact_ =
        java.util.Collections.emptyList();
      private void ensureBackupContactIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          backupContact_ = new java.util.ArrayList<dalvavex.proto.ContactProto.Contact>(backupContact_);
          bitField0_ |= 0x00000001;
         }
      }

      public java.util.List<dalvavex.proto.ContactProto.Contact> getBackupContactList() {
        return java.util.Collections.unmodifiableList(backupContact_);
      }
      public int getBackupContactCount() {
        return backupContact_.size();
      }
      public dalvavex.proto.ContactProto.Contact getBackupContact(int index) {
        return backupContact_.get(index);
      }
      public Builder setBackupContact(
          int index, dalvavex.proto.ContactProto.Contact value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureBackupContactIsMutable();
        backupContact_.set(index, value);
      
        return this;
      }
      public Builder setBackupContact(
          int index, dalvavex.proto.ContactProto.Contact.Builder builderForValue) {
        ensureBackupContactIsMutable();
        backupContact_.set(index, builderForValue.build());
      
        return this;
      }
      public Builder addBackupContact(dalvavex.proto.ContactProto.Contact value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureBackupContactIsMutable();
        backupContact_.add(value);
      
        return this;
      }
      public Builder addBackupContact(
          int index, dalvavex.proto.ContactProto.Contact value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureBackupContactIsMutable();
        backupContact_.add(index, value);
      
        return this;
      }
      public Builder addBackupContact(
          dalvavex.proto.ContactProto.Contact.Builder builderForValue) {
        ensureBackupContactIsMutable();
        backupContact_.add(builderForValue.build());
      
        return this;
      }
      public Builder addBackupContact(
          int index, dalvavex.proto.ContactProto.Contact.Builder builderForValue) {
        ensureBackupContactIsMutable();
        backupContact_.add(index, builderForValue.build());
      
        return this;
      }
      public Builder addAllBackupContact(
          java.lang.Iterable<? extends dalvavex.proto.ContactProto.Contact> values) {
        ensureBackupContactIsMutable();
        super.addAll(values, backupContact_);
      
        return this;
      }
      public Builder clearBackupContact() {
        backupContact_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      
        return this;
      }
      public Builder removeBackupContact(int index) {
        ensureBackupContactIsMutable();
        backupContact_.remove(index);
      
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.ContactBackup)
    }

    static {
      defaultInstance = new ContactBackup(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.ContactBackup)
  }

  public interface GetContactBackupRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional int64 user_id = 1;
    boolean hasUserId();
    long getUserId();

    // optional int64 backup_id = 2;
    boolean hasBackupId();
    long getBackupId();
  }
  /**
   * Protobuf type {@code dalvavex.GetContactBackupRequest}
   */
  public static final class GetContactBackupRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements GetContactBackupRequestOrBuilder {
    // Use GetContactBackupRequest.newBuilder() to construct.
    private GetContactBackupRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private GetContactBackupRequest(boolean noInit) {}

    private static final GetContactBackupRequest defaultInstance;
    public static GetContactBackupRequest getDefaultInstance() {
      return defaultInstance;
    }

    public GetContactBackupRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private GetContactBackupRequest(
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
            case 8: {
              bitField0_ |= 0x00000001;
              userId_ = input.readInt64();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              backupId_ = input.readInt64();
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
    public static com.google.protobuf.Parser<GetContactBackupRequest> PARSER =
        new com.google.protobuf.AbstractParser<GetContactBackupRequest>() {
      public GetContactBackupRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new GetContactBackupRequest(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<GetContactBackupRequest> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int64 user_id = 1;
    public static final int USER_ID_FIELD_NUMBER = 1;
    private long userId_;
    public boolean hasUserId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getUserId() {
      return userId_;
    }

    // optional int64 backup_id = 2;
    public static final int BACKUP_ID_FIELD_NUMBER = 2;
    private long backupId_;
    public boolean hasBackupId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getBackupId() {
      return backupId_;
    }

    private void initFields() {
      userId_ = 0L;
      backupId_ = 0L;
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
        output.writeInt64(1, userId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, backupId_);
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, userId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, backupId_);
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

    public static dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupRequest parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.GetContactBackupRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupRequest, Builder>
        implements dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupRequestOrBuilder {
      // Construct using dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupRequest.newBuilder()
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
        userId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        backupId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupRequest getDefaultInstanceForType() {
        return dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupRequest.getDefaultInstance();
      }

      public dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupRequest build() {
        dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupRequest buildPartial() {
        dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupRequest result = new dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.userId_ = userId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.backupId_ = backupId_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupRequest other) {
        if (other == dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupRequest.getDefaultInstance()) return this;
        if (other.hasUserId()) {
          setUserId(other.getUserId());
        }
        if (other.hasBackupId()) {
          setBackupId(other.getBackupId());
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
        dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.BackInTimeInfoProto.GetContactBackupRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int64 user_id = 1;
      private long userId_ = 0L;
      public boolean hasUserId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public long getUserId() {
        return userId_;
      }
      public Builder setUserId(long value) {
        bitField0_ |= 0x00000001;
        userId_ = value;
        
        return this;
      }
      public Builder clearUserId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        userId_ = 0L;
        
        return this;
      }

      // optional int64 backup_id = 2;
      private long backupId_ = 0L;
      public boolean hasBackupId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public long getBackupId() {
        return backupId_;
      }
      public Builder setBackupId(long value) {
        bitField0_ |= 0x00000002;
        backupId_ = value;
        
        return this;
      }
      public Builder clearBackupId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        backupId_ = 0L;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.GetContactBackupRequest)
    }

    static {
      defaultInstance = new GetContactBackupRequest(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.GetContactBackupRequest)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
