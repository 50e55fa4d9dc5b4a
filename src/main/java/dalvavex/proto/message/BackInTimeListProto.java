package dalvavex.proto.message;

/**
 * Holder for the lite message types of BackInTimeList: GetContactBackupListRequest,
 * GetContactBackupListResponse and ContactBackupInfo. It is never instantiated and has no
 * extensions to register.
 */
public final class BackInTimeListProto {
  private BackInTimeListProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface GetContactBackupListRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional int64 user_id = 1;
    boolean hasUserId();
    long getUserId();
  }
  /**
   * Protobuf type {@code dalvavex.GetContactBackupListRequest}
   */
  public static final class GetContactBackupListRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements GetContactBackupListRequestOrBuilder {
    // Use GetContactBackupListRequest.newBuilder() to construct.
    private GetContactBackupListRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private GetContactBackupListRequest(boolean noInit) {}

    private static final GetContactBackupListRequest defaultInstance;
    public static GetContactBackupListRequest getDefaultInstance() {
      return defaultInstance;
    }

    public GetContactBackupListRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private GetContactBackupListRequest(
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
    public static com.google.protobuf.Parser<GetContactBackupListRequest> PARSER =
        new com.google.protobuf.AbstractParser<GetContactBackupListRequest>() {
      public GetContactBackupListRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new GetContactBackupListRequest(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<GetContactBackupListRequest> getParserForType() {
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

    private void initFields() {
      userId_ = 0L;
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
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static dalvavex.proto.message.BackInTimeListProto.GetContactBackupListRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.BackInTimeListProto.GetContactBackupListRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeListProto.GetContactBackupListRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.BackInTimeListProto.GetContactBackupListRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeListProto.GetContactBackupListRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.BackInTimeListProto.GetContactBackupListRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeListProto.GetContactBackupListRequest parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.BackInTimeListProto.GetContactBackupListRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeListProto.GetContactBackupListRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.BackInTimeListProto.GetContactBackupListRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.BackInTimeListProto.GetContactBackupListRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.GetContactBackupListRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.BackInTimeListProto.GetContactBackupListRequest, Builder>
        implements dalvavex.proto.message.BackInTimeListProto.GetContactBackupListRequestOrBuilder {
      // Construct using dalvavex.proto.message.BackInTimeListProto.GetContactBackupListRequest.newBuilder()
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
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.BackInTimeListProto.GetContactBackupListRequest getDefaultInstanceForType() {
        return dalvavex.proto.message.BackInTimeListProto.GetContactBackupListRequest.getDefaultInstance();
      }

      public dalvavex.proto.message.BackInTimeListProto.GetContactBackupListRequest build() {
        dalvavex.proto.message.BackInTimeListProto.GetContactBackupListRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.BackInTimeListProto.GetContactBackupListRequest buildPartial() {
        dalvavex.proto.message.BackInTimeListProto.GetContactBackupListRequest result = new dalvavex.proto.message.BackInTimeListProto.GetContactBackupListRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.userId_ = userId_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.BackInTimeListProto.GetContactBackupListRequest other) {
        if (other == dalvavex.proto.message.BackInTimeListProto.GetContactBackupListRequest.getDefaultInstance()) return this;
        if (other.hasUserId()) {
          setUserId(other.getUserId());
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
        dalvavex.proto.message.BackInTimeListProto.GetContactBackupListRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.BackInTimeListProto.GetContactBackupListRequest) e.getUnfinishedMessage();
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

      // @@protoc_insertion_point(builder_scope:dalvavex.GetContactBackupListRequest)
    }

    static {
      defaultInstance = new GetContactBackupListRequest(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.GetContactBackupListRequest)
  }

  public interface GetContactBackupListResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional int32 code = 1;
    boolean hasCode();
    int getCode();

    // repeated .dalvavex.BackInTimeListProto.ContactBackupInfo backup_list = 2;
    java.util.List<dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo> getBackupListList();
    dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo getBackupList(int index);
    int getBackupListCount();
  }
  /**
   * Protobuf type {@code dalvavex.GetContactBackupListResponse}
   */
  public static final class GetContactBackupListResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements GetContactBackupListResponseOrBuilder {
    // Use GetContactBackupListResponse.newBuilder() to construct.
    private GetContactBackupListResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private GetContactBackupListResponse(boolean noInit) {}

    private static final GetContactBackupListResponse defaultInstance;
    public static GetContactBackupListResponse getDefaultInstance() {
      return defaultInstance;
    }

    public GetContactBackupListResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private GetContactBackupListResponse(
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
              bitField0_ |= 0x00000001;
              code_ = input.readInt32();
              break;
            }
            case 18: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                backupList_ = new java.util.ArrayList<dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo>();
                mutable_bitField0_ |= 0x00000002;
              }
              backupList_.add(input.readMessage(dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo.PARSER, extensionRegistry));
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
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          backupList_ = java.util.Collections.unmodifiableList(backupList_);
        }
        makeExtensionsImmutable();
      }
    }
    public static com.google.protobuf.Parser<GetContactBackupListResponse> PARSER =
        new com.google.protobuf.AbstractParser<GetContactBackupListResponse>() {
      public GetContactBackupListResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new GetContactBackupListResponse(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<GetContactBackupListResponse> getParserForType() {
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

    // repeated .dalvavex.BackInTimeListProto.ContactBackupInfo backup_list = 2;
    public static final int BACKUP_LIST_FIELD_NUMBER = 2;
    private java.util.List<dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo> backupList_;
    public java.util.List<dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo> getBackupListList() {
      return backupList_;
    }
    public java.util.List<? extends dalvavex.proto.message.BackInTimeListProto.ContactBackupInfoOrBuilder> 
        getBackupListOrBuilderList() {
      return backupList_;
    }
    public int getBackupListCount() {
      return backupList_.size();
    }
    public dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo getBackupList(int index) {
      return backupList_.get(index);
    }
    public dalvavex.proto.message.BackInTimeListProto.ContactBackupInfoOrBuilder getBackupListOrBuilder(
        int index) {
      return backupList_.get(index);
    }

    private void initFields() {
      code_ = 0;
      backupList_ = java.util.Collections.emptyList();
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
      for (int i = 0; i < backupList_.size(); i++) {
        output.writeMessage(2, backupList_.get(i));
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
      for (int i = 0; i < backupList_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, backupList_.get(i));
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

    public static dalvavex.proto.message.BackInTimeListProto.GetContactBackupListResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.BackInTimeListProto.GetContactBackupListResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeListProto.GetContactBackupListResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.BackInTimeListProto.GetContactBackupListResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeListProto.GetContactBackupListResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.BackInTimeListProto.GetContactBackupListResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeListProto.GetContactBackupListResponse parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.BackInTimeListProto.GetContactBackupListResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeListProto.GetContactBackupListResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.BackInTimeListProto.GetContactBackupListResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.BackInTimeListProto.GetContactBackupListResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.GetContactBackupListResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.BackInTimeListProto.GetContactBackupListResponse, Builder>
        implements dalvavex.proto.message.BackInTimeListProto.GetContactBackupListResponseOrBuilder {
      // Construct using dalvavex.proto.message.BackInTimeListProto.GetContactBackupListResponse.newBuilder()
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
        backupList_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.BackInTimeListProto.GetContactBackupListResponse getDefaultInstanceForType() {
        return dalvavex.proto.message.BackInTimeListProto.GetContactBackupListResponse.getDefaultInstance();
      }

      public dalvavex.proto.message.BackInTimeListProto.GetContactBackupListResponse build() {
        dalvavex.proto.message.BackInTimeListProto.GetContactBackupListResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.BackInTimeListProto.GetContactBackupListResponse buildPartial() {
        dalvavex.proto.message.BackInTimeListProto.GetContactBackupListResponse result = new dalvavex.proto.message.BackInTimeListProto.GetContactBackupListResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.code_ = code_;
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          backupList_ = java.util.Collections.unmodifiableList(backupList_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.backupList_ = backupList_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.BackInTimeListProto.GetContactBackupListResponse other) {
        if (other == dalvavex.proto.message.BackInTimeListProto.GetContactBackupListResponse.getDefaultInstance()) return this;
        if (other.hasCode()) {
          setCode(other.getCode());
        }
        if (!other.backupList_.isEmpty()) {
          if (backupList_.isEmpty()) {
            backupList_ = other.backupList_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureBackupListIsMutable();
            backupList_.addAll(other.backupList_);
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
        dalvavex.proto.message.BackInTimeListProto.GetContactBackupListResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.BackInTimeListProto.GetContactBackupListResponse) e.getUnfinishedMessage();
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

      // repeated .dalvavex.BackInTimeListProto.ContactBackupInfo backup_list = 2;
      private java.util.List<dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo> backupList_ =
        java.util.Collections.emptyList();
      private void ensureBackupListIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          backupList_ = new java.util.ArrayList<dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo>(backupList_);
          bitField0_ |= 0x00000002;
         }
      }

      public java.util.List<dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo> getBackupListList() {
        return java.util.Collections.unmodifiableList(backupList_);
      }
      public int getBackupListCount() {
        return backupList_.size();
      }
      public dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo getBackupList(int index) {
        return backupList_.get(index);
      }
      public Builder setBackupList(
          int index, dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureBackupListIsMutable();
        backupList_.set(index, value);
      
        return this;
      }
      public Builder setBackupList(
          int index, dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo.Builder builderForValue) {
        ensureBackupListIsMutable();
        backupList_.set(index, builderForValue.build());
      
        return this;
      }
      public Builder addBackupList(dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureBackupListIsMutable();
        backupList_.add(value);
      
        return this;
      }
      public Builder addBackupList(
          int index, dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureBackupListIsMutable();
        backupList_.add(index, value);
      
        return this;
      }
      public Builder addBackupList(
          dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo.Builder builderForValue) {
        ensureBackupListIsMutable();
        backupList_.add(builderForValue.build());
      
        return this;
      }
      public Builder addBackupList(
          int index, dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo.Builder builderForValue) {
        ensureBackupListIsMutable();
        backupList_.add(index, builderForValue.build());
      
        return this;
      }
      public Builder addAllBackupList(
          java.lang.Iterable<? extends dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo> values) {
        ensureBackupListIsMutable();
        super.addAll(values, backupList_);
      
        return this;
      }
      public Builder clearBackupList() {
        backupList_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
      
        return this;
      }
      public Builder removeBackupList(int index) {
        ensureBackupListIsMutable();
        backupList_.remove(index);
      
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.GetContactBackupListResponse)
    }

    static {
      defaultInstance = new GetContactBackupListResponse(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.GetContactBackupListResponse)
  }

  public interface ContactBackupInfoOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional int64 backup_id = 1;
    boolean hasBackupId();
    long getBackupId();

    // optional int64 backup_time = 2;
    boolean hasBackupTime();
    long getBackupTime();

    // optional int64 version = 3;
    boolean hasVersion();
    long getVersion();

    // optional int32 contact_count = 4;
    boolean hasContactCount();
    int getContactCount();

    // optional string backup_time_str = 5;
    boolean hasBackupTimeStr();
    java.lang.String getBackupTimeStr();
    com.google.protobuf.ByteString
        getBackupTimeStrBytes();

    // optional int32 group_count = 6;
    boolean hasGroupCount();
    int getGroupCount();
  }
  /**
   * Protobuf type {@code dalvavex.ContactBackupInfo}
   */
  public static final class ContactBackupInfo extends
      com.google.protobuf.GeneratedMessageLite
      implements ContactBackupInfoOrBuilder {
    // Use ContactBackupInfo.newBuilder() to construct.
    private ContactBackupInfo(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private ContactBackupInfo(boolean noInit) {}

    private static final ContactBackupInfo defaultInstance;
    public static ContactBackupInfo getDefaultInstance() {
      return defaultInstance;
    }

    public ContactBackupInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    private ContactBackupInfo(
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
              backupId_ = input.readInt64();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              backupTime_ = input.readInt64();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              version_ = input.readInt64();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              contactCount_ = input.readInt32();
              break;
            }
            case 42: {
              bitField0_ |= 0x00000010;
              backupTimeStr_ = input.readBytes();
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              groupCount_ = input.readInt32();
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
    public static com.google.protobuf.Parser<ContactBackupInfo> PARSER =
        new com.google.protobuf.AbstractParser<ContactBackupInfo>() {
      public ContactBackupInfo parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ContactBackupInfo(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ContactBackupInfo> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int64 backup_id = 1;
    public static final int BACKUP_ID_FIELD_NUMBER = 1;
    private long backupId_;
    public boolean hasBackupId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getBackupId() {
      return backupId_;
    }

    // optional int64 backup_time = 2;
    public static final int BACKUP_TIME_FIELD_NUMBER = 2;
    private long backupTime_;
    public boolean hasBackupTime() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getBackupTime() {
      return backupTime_;
    }

    // optional int64 version = 3;
    public static final int VERSION_FIELD_NUMBER = 3;
    private long version_;
    public boolean hasVersion() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public long getVersion() {
      return version_;
    }

    // optional int32 contact_count = 4;
    public static final int CONTACT_COUNT_FIELD_NUMBER = 4;
    private int contactCount_;
    public boolean hasContactCount() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getContactCount() {
      return contactCount_;
    }

    // optional string backup_time_str = 5;
    public static final int BACKUP_TIME_STR_FIELD_NUMBER = 5;
    private java.lang.Object backupTimeStr_;
    public boolean hasBackupTimeStr() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getBackupTimeStr() {
      java.lang.Object ref = backupTimeStr_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          backupTimeStr_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getBackupTimeStrBytes() {
      java.lang.Object ref = backupTimeStr_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        backupTimeStr_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional int32 group_count = 6;
    public static final int GROUP_COUNT_FIELD_NUMBER = 6;
    private int groupCount_;
    public boolean hasGroupCount() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getGroupCount() {
      return groupCount_;
    }

    private void initFields() {
      backupId_ = 0L;
      backupTime_ = 0L;
      version_ = 0L;
      contactCount_ = 0;
      backupTimeStr_ = "";
      groupCount_ = 0;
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
        output.writeInt64(1, backupId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, backupTime_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt64(3, version_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, contactCount_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getBackupTimeStrBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, groupCount_);
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, backupId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, backupTime_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(3, version_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, contactCount_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getBackupTimeStrBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, groupCount_);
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

    public static dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.ContactBackupInfo}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo, Builder>
        implements dalvavex.proto.message.BackInTimeListProto.ContactBackupInfoOrBuilder {
      // Construct using dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo.newBuilder()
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
        backupId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        backupTime_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        version_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000004);
        contactCount_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        backupTimeStr_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        groupCount_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo getDefaultInstanceForType() {
        return dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo.getDefaultInstance();
      }

      public dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo build() {
        dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo buildPartial() {
        dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo result = new dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.backupId_ = backupId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.backupTime_ = backupTime_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.version_ = version_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.contactCount_ = contactCount_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.backupTimeStr_ = backupTimeStr_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.groupCount_ = groupCount_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo other) {
        if (other == dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo.getDefaultInstance()) return this;
        if (other.hasBackupId()) {
          setBackupId(other.getBackupId());
        }
        if (other.hasBackupTime()) {
          setBackupTime(other.getBackupTime());
        }
        if (other.hasVersion()) {
          setVersion(other.getVersion());
        }
        if (other.hasContactCount()) {
          setContactCount(other.getContactCount());
        }
        if (other.hasBackupTimeStr()) {
          bitField0_ |= 0x00000010;
          backupTimeStr_ = other.backupTimeStr_;
          
        }
        if (other.hasGroupCount()) {
          setGroupCount(other.getGroupCount());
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
        dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.BackInTimeListProto.ContactBackupInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int64 backup_id = 1;
      private long backupId_ = 0L;
      public boolean hasBackupId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public long getBackupId() {
        return backupId_;
      }
      public Builder setBackupId(long value) {
        bitField0_ |= 0x00000001;
        backupId_ = value;
        
        return this;
      }
      public Builder clearBackupId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        backupId_ = 0L;
        
        return this;
      }

      // optional int64 backup_time = 2;
      private long backupTime_ = 0L;
      public boolean hasBackupTime() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public long getBackupTime() {
        return backupTime_;
      }
      public Builder setBackupTime(long value) {
        bitField0_ |= 0x00000002;
        backupTime_ = value;
        
        return this;
      }
      public Builder clearBackupTime() {
        bitField0_ = (bitField0_ & ~0x00000002);
        backupTime_ = 0L;
        
        return this;
      }

      // optional int64 version = 3;
      private long version_ = 0L;
      public boolean hasVersion() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public long getVersion() {
        return version_;
      }
      public Builder setVersion(long value) {
        bitField0_ |= 0x00000004;
        version_ = value;
        
        return this;
      }
      public Builder clearVersion() {
        bitField0_ = (bitField0_ & ~0x00000004);
        version_ = 0L;
        
        return this;
      }

      // optional int32 contact_count = 4;
      private int contactCount_ = 0;
      public boolean hasContactCount() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getContactCount() {
        return contactCount_;
      }
      public Builder setContactCount(int value) {
        bitField0_ |= 0x00000008;
        contactCount_ = value;
        
        return this;
      }
      public Builder clearContactCount() {
        bitField0_ = (bitField0_ & ~0x00000008);
        contactCount_ = 0;
        
        return this;
      }

      // optional string backup_time_str = 5;
      private java.lang.Object backupTimeStr_ = "";
      public boolean hasBackupTimeStr() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public java.lang.String getBackupTimeStr() {
        java.lang.Object ref = backupTimeStr_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          backupTimeStr_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getBackupTimeStrBytes() {
        java.lang.Object ref = backupTimeStr_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          backupTimeStr_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setBackupTimeStr(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        backupTimeStr_ = value;
        
        return this;
      }
      public Builder clearBackupTimeStr() {
        bitField0_ = (bitField0_ & ~0x00000010);
        backupTimeStr_ = getDefaultInstance().getBackupTimeStr();
        
        return this;
      }
      public Builder setBackupTimeStrBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        backupTimeStr_ = value;
        
        return this;
      }

      // optional int32 group_count = 6;
      private int groupCount_ = 0;
      public boolean hasGroupCount() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public int getGroupCount() {
        return groupCount_;
      }
      public Builder setGroupCount(int value) {
        bitField0_ |= 0x00000020;
        groupCount_ = value;
        
        return this;
      }
      public Builder clearGroupCount() {
        bitField0_ = (bitField0_ & ~0x00000020);
        groupCount_ = 0;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.ContactBackupInfo)
    }

    static {
      defaultInstance = new ContactBackupInfo(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.ContactBackupInfo)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
