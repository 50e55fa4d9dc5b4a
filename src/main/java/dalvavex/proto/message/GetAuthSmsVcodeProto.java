package dalvavex.proto.message;

/**
 * Holder for the lite message types of GetAuthSmsVcode: GetAuthSMSVCodeResponse and
 * GetAuthSMSVCodeRequest. It is never instantiated and has no extensions to register.
 */
public final class GetAuthSmsVcodeProto {
  private GetAuthSmsVcodeProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface GetAuthSMSVCodeResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional int32 code = 1;
    boolean hasCode();
    int getCode();
  }
  /**
   * Protobuf type {@code dalvavex.GetAuthSMSVCodeResponse}
   */
  public static final class GetAuthSMSVCodeResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements GetAuthSMSVCodeResponseOrBuilder {
    // Use GetAuthSMSVCodeResponse.newBuilder() to construct.
    private GetAuthSMSVCodeResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private GetAuthSMSVCodeResponse(boolean noInit) {}

    private static final GetAuthSMSVCodeResponse defaultInstance;
    public static GetAuthSMSVCodeResponse getDefaultInstance() {
      return defaultInstance;
    }

    public GetAuthSMSVCodeResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private GetAuthSMSVCodeResponse(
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
    public static com.google.protobuf.Parser<GetAuthSMSVCodeResponse> PARSER =
        new com.google.protobuf.AbstractParser<GetAuthSMSVCodeResponse>() {
      public GetAuthSMSVCodeResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new GetAuthSMSVCodeResponse(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<GetAuthSMSVCodeResponse> getParserForType() {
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

    public static dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.GetAuthSMSVCodeResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse, Builder>
        implements dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeResponseOrBuilder {
      // Construct using dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse.newBuilder()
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

      public dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse getDefaultInstanceForType() {
        return dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse.getDefaultInstance();
      }

      public dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse build() {
        dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse buildPartial() {
        dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse result = new dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.code_ = code_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse other) {
        if (other == dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse.getDefaultInstance()) return this;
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
        dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse) e.getUnfinishedMessage();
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

      // @@protoc_insertion_point(builder_scope:dalvavex.GetAuthSMSVCodeResponse)
    }

    static {
      defaultInstance = new GetAuthSMSVCodeResponse(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.GetAuthSMSVCodeResponse)
  }

  public interface GetAuthSMSVCodeRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional string encry_mobile = 1;
    boolean hasEncryMobile();
    java.lang.String getEncryMobile();
    com.google.protobuf.ByteString
        getEncryMobileBytes();

    // optional int64 timestamp = 2;
    boolean hasTimestamp();
    long getTimestamp();
  }
  /**
   * Protobuf type {@code dalvavex.GetAuthSMSVCodeRequest}
   */
  public static final class GetAuthSMSVCodeRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements GetAuthSMSVCodeRequestOrBuilder {
    // Use GetAuthSMSVCodeRequest.newBuilder() to construct.
    private GetAuthSMSVCodeRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private GetAuthSMSVCodeRequest(boolean noInit) {}

    private static final GetAuthSMSVCodeRequest defaultInstance;
    public static GetAuthSMSVCodeRequest getDefaultInstance() {
      return defaultInstance;
    }

    public GetAuthSMSVCodeRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private GetAuthSMSVCodeRequest(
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
              encryMobile_ = input.readBytes();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              timestamp_ = input.readInt64();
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
    public static com.google.protobuf.Parser<GetAuthSMSVCodeRequest> PARSER =
        new com.google.protobuf.AbstractParser<GetAuthSMSVCodeRequest>() {
      public GetAuthSMSVCodeRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new GetAuthSMSVCodeRequest(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<GetAuthSMSVCodeRequest> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional string encry_mobile = 1;
    public static final int ENCRY_MOBILE_FIELD_NUMBER = 1;
    private java.lang.Object encryMobile_;
    public boolean hasEncryMobile() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getEncryMobile() {
      java.lang.Object ref = encryMobile_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          encryMobile_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getEncryMobileBytes() {
      java.lang.Object ref = encryMobile_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        encryMobile_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional int64 timestamp = 2;
    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private long timestamp_;
    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getTimestamp() {
      return timestamp_;
    }

    private void initFields() {
      encryMobile_ = "";
      timestamp_ = 0L;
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
        output.writeBytes(1, getEncryMobileBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, timestamp_);
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getEncryMobileBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, timestamp_);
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

    public static dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeRequest parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.GetAuthSMSVCodeRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeRequest, Builder>
        implements dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeRequestOrBuilder {
      // Construct using dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeRequest.newBuilder()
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
        encryMobile_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        timestamp_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeRequest getDefaultInstanceForType() {
        return dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeRequest.getDefaultInstance();
      }

      public dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeRequest build() {
        dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeRequest buildPartial() {
        dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeRequest result = new dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.encryMobile_ = encryMobile_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.timestamp_ = timestamp_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeRequest other) {
        if (other == dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeRequest.getDefaultInstance()) return this;
        if (other.hasEncryMobile()) {
          bitField0_ |= 0x00000001;
          encryMobile_ = other.encryMobile_;
          
        }
        if (other.hasTimestamp()) {
          setTimestamp(other.getTimestamp());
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
        dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.GetAuthSmsVcodeProto.GetAuthSMSVCodeRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional string encry_mobile = 1;
      private java.lang.Object encryMobile_ = "";
      public boolean hasEncryMobile() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getEncryMobile() {
        java.lang.Object ref = encryMobile_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          encryMobile_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getEncryMobileBytes() {
        java.lang.Object ref = encryMobile_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          encryMobile_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setEncryMobile(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        encryMobile_ = value;
        
        return this;
      }
      public Builder clearEncryMobile() {
        bitField0_ = (bitField0_ & ~0x00000001);
        encryMobile_ = getDefaultInstance().getEncryMobile();
        
        return this;
      }
      public Builder setEncryMobileBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        encryMobile_ = value;
        
        return this;
      }

      // optional int64 timestamp = 2;
      private long timestamp_ = 0L;
      public boolean hasTimestamp() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public long getTimestamp() {
        return timestamp_;
      }
      public Builder setTimestamp(long value) {
        bitField0_ |= 0x00000002;
        timestamp_ = value;
        
        return this;
      }
      public Builder clearTimestamp() {
        bitField0_ = (bitField0_ & ~0x00000002);
        timestamp_ = 0L;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.GetAuthSMSVCodeRequest)
    }

    static {
      defaultInstance = new GetAuthSMSVCodeRequest(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.GetAuthSMSVCodeRequest)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
