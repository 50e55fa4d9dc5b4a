package dalvavex.proto.message;

/**
 * Holder for the lite message types of GetPublicTelephone: GetPublicTelephoneResponse and
 * GetPublicTelephoneRequest. It is never instantiated and has no extensions to register.
 */
public final class GetPublicTelephoneProto {
  private GetPublicTelephoneProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface GetPublicTelephoneResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional bytes data = 1;
    boolean hasData();
    com.google.protobuf.ByteString getData();

    // optional int32 server_version_num = 2;
    boolean hasServerVersionNum();
    int getServerVersionNum();
  }
  /**
   * Protobuf type {@code dalvavex.GetPublicTelephoneResponse}
   */
  public static final class GetPublicTelephoneResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements GetPublicTelephoneResponseOrBuilder {
    // Use GetPublicTelephoneResponse.newBuilder() to construct.
    private GetPublicTelephoneResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private GetPublicTelephoneResponse(boolean noInit) {}

    private static final GetPublicTelephoneResponse defaultInstance;
    public static GetPublicTelephoneResponse getDefaultInstance() {
      return defaultInstance;
    }

    public GetPublicTelephoneResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private GetPublicTelephoneResponse(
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
              data_ = input.readBytes();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              serverVersionNum_ = input.readInt32();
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
    public static com.google.protobuf.Parser<GetPublicTelephoneResponse> PARSER =
        new com.google.protobuf.AbstractParser<GetPublicTelephoneResponse>() {
      public GetPublicTelephoneResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new GetPublicTelephoneResponse(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<GetPublicTelephoneResponse> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional bytes data = 1;
    public static final int DATA_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString data_;
    public boolean hasData() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public com.google.protobuf.ByteString getData() {
      return data_;
    }

    // optional int32 server_version_num = 2;
    public static final int SERVER_VERSION_NUM_FIELD_NUMBER = 2;
    private int serverVersionNum_;
    public boolean hasServerVersionNum() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getServerVersionNum() {
      return serverVersionNum_;
    }

    private void initFields() {
      data_ = com.google.protobuf.ByteString.EMPTY;
      serverVersionNum_ = 0;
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
        output.writeBytes(1, data_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, serverVersionNum_);
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, data_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, serverVersionNum_);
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

    public static dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneResponse parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.GetPublicTelephoneResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneResponse, Builder>
        implements dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneResponseOrBuilder {
      // Construct using dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneResponse.newBuilder()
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
        data_ = com.google.protobuf.ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000001);
        serverVersionNum_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneResponse getDefaultInstanceForType() {
        return dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneResponse.getDefaultInstance();
      }

      public dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneResponse build() {
        dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneResponse buildPartial() {
        dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneResponse result = new dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.data_ = data_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.serverVersionNum_ = serverVersionNum_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneResponse other) {
        if (other == dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneResponse.getDefaultInstance()) return this;
        if (other.hasData()) {
          setData(other.getData());
        }
        if (other.hasServerVersionNum()) {
          setServerVersionNum(other.getServerVersionNum());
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
        dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional bytes data = 1;
      private com.google.protobuf.ByteString data_ = com.google.protobuf.ByteString.EMPTY;
      public boolean hasData() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public com.google.protobuf.ByteString getData() {
        return data_;
      }
      public Builder setData(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        data_ = value;
        
        return this;
      }
      public Builder clearData() {
        bitField0_ = (bitField0_ & ~0x00000001);
        data_ = getDefaultInstance().getData();
        
        return this;
      }

      // optional int32 server_version_num = 2;
      private int serverVersionNum_ = 0;
      public boolean hasServerVersionNum() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getServerVersionNum() {
        return serverVersionNum_;
      }
      public Builder setServerVersionNum(int value) {
        bitField0_ |= 0x00000002;
        serverVersionNum_ = value;
        
        return this;
      }
      public Builder clearServerVersionNum() {
        bitField0_ = (bitField0_ & ~0x00000002);
        serverVersionNum_ = 0;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.GetPublicTelephoneResponse)
    }

    static {
      defaultInstance = new GetPublicTelephoneResponse(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.GetPublicTelephoneResponse)
  }

  public interface GetPublicTelephoneRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional bool only_query_version = 1;
    boolean hasOnlyQueryVersion();
    boolean getOnlyQueryVersion();

    // optional string mobile_num = 2;
    boolean hasMobileNum();
    java.lang.String getMobileNum();
    com.google.protobuf.ByteString
        getMobileNumBytes();

    // optional int32 version_num = 3;
    boolean hasVersionNum();
    int getVersionNum();
  }
  /**
   * Protobuf type {@code dalvavex.GetPublicTelephoneRequest}
   */
  public static final class GetPublicTelephoneRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements GetPublicTelephoneRequestOrBuilder {
    // Use GetPublicTelephoneRequest.newBuilder() to construct.
    private GetPublicTelephoneRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private GetPublicTelephoneRequest(boolean noInit) {}

    private static final GetPublicTelephoneRequest defaultInstance;
    public static GetPublicTelephoneRequest getDefaultInstance() {
      return defaultInstance;
    }

    public GetPublicTelephoneRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private GetPublicTelephoneRequest(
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
              onlyQueryVersion_ = input.readBool();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              mobileNum_ = input.readBytes();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              versionNum_ = input.readInt32();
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
    public static com.google.protobuf.Parser<GetPublicTelephoneRequest> PARSER =
        new com.google.protobuf.AbstractParser<GetPublicTelephoneRequest>() {
      public GetPublicTelephoneRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new GetPublicTelephoneRequest(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<GetPublicTelephoneRequest> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional bool only_query_version = 1;
    public static final int ONLY_QUERY_VERSION_FIELD_NUMBER = 1;
    private boolean onlyQueryVersion_;
    public boolean hasOnlyQueryVersion() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public boolean getOnlyQueryVersion() {
      return onlyQueryVersion_;
    }

    // optional string mobile_num = 2;
    public static final int MOBILE_NUM_FIELD_NUMBER = 2;
    private java.lang.Object mobileNum_;
    public boolean hasMobileNum() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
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

    // optional int32 version_num = 3;
    public static final int VERSION_NUM_FIELD_NUMBER = 3;
    private int versionNum_;
    public boolean hasVersionNum() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getVersionNum() {
      return versionNum_;
    }

    private void initFields() {
      onlyQueryVersion_ = false;
      mobileNum_ = "";
      versionNum_ = 0;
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
        output.writeBool(1, onlyQueryVersion_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getMobileNumBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, versionNum_);
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(1, onlyQueryVersion_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getMobileNumBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, versionNum_);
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

    public static dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneRequest parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.GetPublicTelephoneRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneRequest, Builder>
        implements dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneRequestOrBuilder {
      // Construct using dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneRequest.newBuilder()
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
        onlyQueryVersion_ = false;
        bitField0_ = (bitField0_ & ~0x00000001);
        mobileNum_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        versionNum_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneRequest getDefaultInstanceForType() {
        return dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneRequest.getDefaultInstance();
      }

      public dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneRequest build() {
        dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneRequest buildPartial() {
        dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneRequest result = new dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.onlyQueryVersion_ = onlyQueryVersion_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.mobileNum_ = mobileNum_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.versionNum_ = versionNum_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneRequest other) {
        if (other == dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneRequest.getDefaultInstance()) return this;
        if (other.hasOnlyQueryVersion()) {
          setOnlyQueryVersion(other.getOnlyQueryVersion());
        }
        if (other.hasMobileNum()) {
          bitField0_ |= 0x00000002;
          mobileNum_ = other.mobileNum_;
          
        }
        if (other.hasVersionNum()) {
          setVersionNum(other.getVersionNum());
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
        dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional bool only_query_version = 1;
      private boolean onlyQueryVersion_ = false;
      public boolean hasOnlyQueryVersion() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public boolean getOnlyQueryVersion() {
        return onlyQueryVersion_;
      }
      public Builder setOnlyQueryVersion(boolean value) {
        bitField0_ |= 0x00000001;
        onlyQueryVersion_ = value;
        
        return this;
      }
      public Builder clearOnlyQueryVersion() {
        bitField0_ = (bitField0_ & ~0x00000001);
        onlyQueryVersion_ = false;
        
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

      // optional int32 version_num = 3;
      private int versionNum_ = 0;
      public boolean hasVersionNum() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getVersionNum() {
        return versionNum_;
      }
      public Builder setVersionNum(int value) {
        bitField0_ |= 0x00000004;
        versionNum_ = value;
        
        return this;
      }
      public Builder clearVersionNum() {
        bitField0_ = (bitField0_ & ~0x00000004);
        versionNum_ = 0;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.GetPublicTelephoneRequest)
    }

    static {
      defaultInstance = new GetPublicTelephoneRequest(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.GetPublicTelephoneRequest)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
