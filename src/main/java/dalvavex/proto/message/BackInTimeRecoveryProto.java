package dalvavex.proto.message;

/**
 * Holder for the lite message types of BackInTimeRecovery: BackupRecoveryResponse and
 * BackupRecoveryRequest. It is never instantiated and has no extensions to register.
 */
public final class BackInTimeRecoveryProto {
  private BackInTimeRecoveryProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface BackupRecoveryResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional int32 code = 1;
    boolean hasCode();
    int getCode();
  }
  /**
   * Protobuf type {@code dalvavex.BackupRecoveryResponse}
   */
  public static final class BackupRecoveryResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements BackupRecoveryResponseOrBuilder {
    // Use BackupRecoveryResponse.newBuilder() to construct.
    private BackupRecoveryResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private BackupRecoveryResponse(boolean noInit) {}

    private static final BackupRecoveryResponse defaultInstance;
    public static BackupRecoveryResponse getDefaultInstance() {
      return defaultInstance;
    }

    public BackupRecoveryResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private BackupRecoveryResponse(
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
    public static com.google.protobuf.Parser<BackupRecoveryResponse> PARSER =
        new com.google.protobuf.AbstractParser<BackupRecoveryResponse>() {
      public BackupRecoveryResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new BackupRecoveryResponse(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<BackupRecoveryResponse> getParserForType() {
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

    public static dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryResponse parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.BackupRecoveryResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryResponse, Builder>
        implements dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryResponseOrBuilder {
      // Construct using dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryResponse.newBuilder()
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

      public dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryResponse getDefaultInstanceForType() {
        return dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryResponse.getDefaultInstance();
      }

      public dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryResponse build() {
        dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryResponse buildPartial() {
        dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryResponse result = new dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.code_ = code_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryResponse other) {
        if (other == dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryResponse.getDefaultInstance()) return this;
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
        dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryResponse) e.getUnfinishedMessage();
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

      // @@protoc_insertion_point(builder_scope:dalvavex.BackupRecoveryResponse)
    }

    static {
      defaultInstance = new BackupRecoveryResponse(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.BackupRecoveryResponse)
  }

  public interface BackupRecoveryRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional int64 userid = 1;
    boolean hasUserid();
    long getUserid();

    // optional int64 backupid = 2;
    boolean hasBackupid();
    long getBackupid();

    // optional int32 version = 3;
    boolean hasVersion();
    int getVersion();
  }
  /**
   * Protobuf type {@code dalvavex.BackupRecoveryRequest}
   */
  public static final class BackupRecoveryRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements BackupRecoveryRequestOrBuilder {
    // Use BackupRecoveryRequest.newBuilder() to construct.
    private BackupRecoveryRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private BackupRecoveryRequest(boolean noInit) {}

    private static final BackupRecoveryRequest defaultInstance;
    public static BackupRecoveryRequest getDefaultInstance() {
      return defaultInstance;
    }

    public BackupRecoveryRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private BackupRecoveryRequest(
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
              userid_ = input.readInt64();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              backupid_ = input.readInt64();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              version_ = input.readInt32();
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
    public static com.google.protobuf.Parser<BackupRecoveryRequest> PARSER =
        new com.google.protobuf.AbstractParser<BackupRecoveryRequest>() {
      public BackupRecoveryRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new BackupRecoveryRequest(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<BackupRecoveryRequest> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int64 userid = 1;
    public static final int USERID_FIELD_NUMBER = 1;
    private long userid_;
    public boolean hasUserid() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getUserid() {
      return userid_;
    }

    // optional int64 backupid = 2;
    public static final int BACKUPID_FIELD_NUMBER = 2;
    private long backupid_;
    public boolean hasBackupid() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getBackupid() {
      return backupid_;
    }

    // optional int32 version = 3;
    public static final int VERSION_FIELD_NUMBER = 3;
    private int version_;
    public boolean hasVersion() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getVersion() {
      return version_;
    }

    private void initFields() {
      userid_ = 0L;
      backupid_ = 0L;
      version_ = 0;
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
        output.writeInt64(1, userid_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, backupid_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, version_);
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, userid_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, backupid_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, version_);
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

    public static dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryRequest parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.BackupRecoveryRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryRequest, Builder>
        implements dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryRequestOrBuilder {
      // Construct using dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryRequest.newBuilder()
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
        userid_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        backupid_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        version_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryRequest getDefaultInstanceForType() {
        return dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryRequest.getDefaultInstance();
      }

      public dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryRequest build() {
        dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryRequest buildPartial() {
        dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryRequest result = new dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.userid_ = userid_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.backupid_ = backupid_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.version_ = version_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryRequest other) {
        if (other == dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryRequest.getDefaultInstance()) return this;
        if (other.hasUserid()) {
          setUserid(other.getUserid());
        }
        if (other.hasBackupid()) {
          setBackupid(other.getBackupid());
        }
        if (other.hasVersion()) {
          setVersion(other.getVersion());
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
        dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.BackInTimeRecoveryProto.BackupRecoveryRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int64 userid = 1;
      private long userid_ = 0L;
      public boolean hasUserid() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public long getUserid() {
        return userid_;
      }
      public Builder setUserid(long value) {
        bitField0_ |= 0x00000001;
        userid_ = value;
        
        return this;
      }
      public Builder clearUserid() {
        bitField0_ = (bitField0_ & ~0x00000001);
        userid_ = 0L;
        
        return this;
      }

      // optional int64 backupid = 2;
      private long backupid_ = 0L;
      public boolean hasBackupid() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public long getBackupid() {
        return backupid_;
      }
      public Builder setBackupid(long value) {
        bitField0_ |= 0x00000002;
        backupid_ = value;
        
        return this;
      }
      public Builder clearBackupid() {
        bitField0_ = (bitField0_ & ~0x00000002);
        backupid_ = 0L;
        
        return this;
      }

      // optional int32 version = 3;
      private int version_ = 0;
      public boolean hasVersion() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getVersion() {
        return version_;
      }
      public Builder setVersion(int value) {
        bitField0_ |= 0x00000004;
        version_ = value;
        
        return this;
      }
      public Builder clearVersion() {
        bitField0_ = (bitField0_ & ~0x00000004);
        version_ = 0;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.BackupRecoveryRequest)
    }

    static {
      defaultInstance = new BackupRecoveryRequest(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.BackupRecoveryRequest)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
