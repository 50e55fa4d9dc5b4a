package dalvavex.proto.message;

/**
 * Holder for the lite message types of BackInTimeDelete: GetContactBackupDeleteResponse and
 * GetContactBackupDeleteRequest. It is never instantiated and has no extensions to register.
 */
public final class BackInTimeDeleteProto {
  private BackInTimeDeleteProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface GetContactBackupDeleteResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional int32 code = 1;
    boolean hasCode();
    int getCode();
  }
  /**
   * Protobuf type {@code dalvavex.GetContactBackupDeleteResponse}
   */
  public static final class GetContactBackupDeleteResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements GetContactBackupDeleteResponseOrBuilder {
    // Use GetContactBackupDeleteResponse.newBuilder() to construct.
    private GetContactBackupDeleteResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private GetContactBackupDeleteResponse(boolean noInit) {}

    private static final GetContactBackupDeleteResponse defaultInstance;
    public static GetContactBackupDeleteResponse getDefaultInstance() {
      return defaultInstance;
    }

    public GetContactBackupDeleteResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private GetContactBackupDeleteResponse(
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
    public static com.google.protobuf.Parser<GetContactBackupDeleteResponse> PARSER =
        new com.google.protobuf.AbstractParser<GetContactBackupDeleteResponse>() {
      public GetContactBackupDeleteResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new GetContactBackupDeleteResponse(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<GetContactBackupDeleteResponse> getParserForType() {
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

    private void initFields() {
      code_ = 0;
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
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteResponse parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.GetContactBackupDeleteResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteResponse, Builder>
        implements dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteResponseOrBuilder {
      // Construct using dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteResponse.newBuilder()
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
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteResponse getDefaultInstanceForType() {
        return dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteResponse.getDefaultInstance();
      }

      public dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteResponse build() {
        dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteResponse buildPartial() {
        dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteResponse result = new dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.code_ = code_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteResponse other) {
        if (other == dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteResponse.getDefaultInstance()) return this;
        if (other.hasCode()) {
          setCode(other.getCode());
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
        dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteResponse) e.getUnfinishedMessage();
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

      // @@protoc_insertion_point(builder_scope:dalvavex.GetContactBackupDeleteResponse)
    }

    static {
      defaultInstance = new GetContactBackupDeleteResponse(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.GetContactBackupDeleteResponse)
  }

  public interface GetContactBackupDeleteRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional int64 user_id = 1;
    boolean hasUserId();
    long getUserId();

    // optional int64 backup_id = 2;
    boolean hasBackupId();
    long getBackupId();
  }
  /**
   * Protobuf type {@code dalvavex.GetContactBackupDeleteRequest}
   */
  public static final class GetContactBackupDeleteRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements GetContactBackupDeleteRequestOrBuilder {
    // Use GetContactBackupDeleteRequest.newBuilder() to construct.
    private GetContactBackupDeleteRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private GetContactBackupDeleteRequest(boolean noInit) {}

    private static final GetContactBackupDeleteRequest defaultInstance;
    public static GetContactBackupDeleteRequest getDefaultInstance() {
      return defaultInstance;
    }

    public GetContactBackupDeleteRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private GetContactBackupDeleteRequest(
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
    public static com.google.protobuf.Parser<GetContactBackupDeleteRequest> PARSER =
        new com.google.protobuf.AbstractParser<GetContactBackupDeleteRequest>() {
      public GetContactBackupDeleteRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new GetContactBackupDeleteRequest(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<GetContactBackupDeleteRequest> getParserForType() {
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

    public static dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteRequest parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.GetContactBackupDeleteRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteRequest, Builder>
        implements dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteRequestOrBuilder {
      // Construct using dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteRequest.newBuilder()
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

      public dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteRequest getDefaultInstanceForType() {
        return dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteRequest.getDefaultInstance();
      }

      public dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteRequest build() {
        dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteRequest buildPartial() {
        dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteRequest result = new dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteRequest(this);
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

      public Builder mergeFrom(dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteRequest other) {
        if (other == dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteRequest.getDefaultInstance()) return this;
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
        dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.BackInTimeDeleteProto.GetContactBackupDeleteRequest) e.getUnfinishedMessage();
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

      // @@protoc_insertion_point(builder_scope:dalvavex.GetContactBackupDeleteRequest)
    }

    static {
      defaultInstance = new GetContactBackupDeleteRequest(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.GetContactBackupDeleteRequest)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
