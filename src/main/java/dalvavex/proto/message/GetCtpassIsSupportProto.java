package dalvavex.proto.message;

/**
 * Holder for the lite message types of GetCtpassIsSupport: CtpassIsSupportRequest and
 * CtpassIsSupportResponse. It is never instantiated and has no extensions to register.
 */
public final class GetCtpassIsSupportProto {
  private GetCtpassIsSupportProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface CtpassIsSupportRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
  }
  /**
   * Protobuf type {@code dalvavex.CtpassIsSupportRequest}
   */
  public static final class CtpassIsSupportRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements CtpassIsSupportRequestOrBuilder {
    // Use CtpassIsSupportRequest.newBuilder() to construct.
    private CtpassIsSupportRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private CtpassIsSupportRequest(boolean noInit) {}

    private static final CtpassIsSupportRequest defaultInstance;
    public static CtpassIsSupportRequest getDefaultInstance() {
      return defaultInstance;
    }

    public CtpassIsSupportRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private CtpassIsSupportRequest(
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
    public static com.google.protobuf.Parser<CtpassIsSupportRequest> PARSER =
        new com.google.protobuf.AbstractParser<CtpassIsSupportRequest>() {
      public CtpassIsSupportRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new CtpassIsSupportRequest(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<CtpassIsSupportRequest> getParserForType() {
      return PARSER;
    }

    private void initFields() {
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
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportRequest parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.CtpassIsSupportRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportRequest, Builder>
        implements dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportRequestOrBuilder {
      // Construct using dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportRequest.newBuilder()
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
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportRequest getDefaultInstanceForType() {
        return dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportRequest.getDefaultInstance();
      }

      public dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportRequest build() {
        dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportRequest buildPartial() {
        dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportRequest result = new dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportRequest(this);
        int from_bitField0_ = bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportRequest other) {
        if (other == dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportRequest.getDefaultInstance()) return this;
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // @@protoc_insertion_point(builder_scope:dalvavex.CtpassIsSupportRequest)
    }

    static {
      defaultInstance = new CtpassIsSupportRequest(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.CtpassIsSupportRequest)
  }

  public interface CtpassIsSupportResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional int32 result_code = 1;
    boolean hasResultCode();
    int getResultCode();

    // optional string result_desc = 2;
    boolean hasResultDesc();
    java.lang.String getResultDesc();
    com.google.protobuf.ByteString
        getResultDescBytes();
  }
  /**
   * Protobuf type {@code dalvavex.CtpassIsSupportResponse}
   */
  public static final class CtpassIsSupportResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements CtpassIsSupportResponseOrBuilder {
    // Use CtpassIsSupportResponse.newBuilder() to construct.
    private CtpassIsSupportResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private CtpassIsSupportResponse(boolean noInit) {}

    private static final CtpassIsSupportResponse defaultInstance;
    public static CtpassIsSupportResponse getDefaultInstance() {
      return defaultInstance;
    }

    public CtpassIsSupportResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private CtpassIsSupportResponse(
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
              resultCode_ = input.readInt32();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              resultDesc_ = input.readBytes();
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
    public static com.google.protobuf.Parser<CtpassIsSupportResponse> PARSER =
        new com.google.protobuf.AbstractParser<CtpassIsSupportResponse>() {
      public CtpassIsSupportResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new CtpassIsSupportResponse(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<CtpassIsSupportResponse> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int32 result_code = 1;
    public static final int RESULT_CODE_FIELD_NUMBER = 1;
    private int resultCode_;
    public boolean hasResultCode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getResultCode() {
      return resultCode_;
    }

    // optional string result_desc = 2;
    public static final int RESULT_DESC_FIELD_NUMBER = 2;
    private java.lang.Object resultDesc_;
    public boolean hasResultDesc() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getResultDesc() {
      java.lang.Object ref = resultDesc_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          resultDesc_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getResultDescBytes() {
      java.lang.Object ref = resultDesc_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        resultDesc_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      resultCode_ = 0;
      resultDesc_ = "";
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
        output.writeInt32(1, resultCode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getResultDescBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, resultCode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getResultDescBytes());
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

    public static dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportResponse parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.CtpassIsSupportResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportResponse, Builder>
        implements dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportResponseOrBuilder {
      // Construct using dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportResponse.newBuilder()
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
        resultCode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        resultDesc_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportResponse getDefaultInstanceForType() {
        return dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportResponse.getDefaultInstance();
      }

      public dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportResponse build() {
        dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportResponse buildPartial() {
        dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportResponse result = new dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.resultCode_ = resultCode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.resultDesc_ = resultDesc_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportResponse other) {
        if (other == dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportResponse.getDefaultInstance()) return this;
        if (other.hasResultCode()) {
          setResultCode(other.getResultCode());
        }
        if (other.hasResultDesc()) {
          bitField0_ |= 0x00000002;
          resultDesc_ = other.resultDesc_;
          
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
        dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.GetCtpassIsSupportProto.CtpassIsSupportResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int32 result_code = 1;
      private int resultCode_ = 0;
      public boolean hasResultCode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getResultCode() {
        return resultCode_;
      }
      public Builder setResultCode(int value) {
        bitField0_ |= 0x00000001;
        resultCode_ = value;
        
        return this;
      }
      public Builder clearResultCode() {
        bitField0_ = (bitField0_ & ~0x00000001);
        resultCode_ = 0;
        
        return this;
      }

      // optional string result_desc = 2;
      private java.lang.Object resultDesc_ = "";
      public boolean hasResultDesc() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getResultDesc() {
        java.lang.Object ref = resultDesc_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          resultDesc_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getResultDescBytes() {
        java.lang.Object ref = resultDesc_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          resultDesc_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setResultDesc(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        resultDesc_ = value;
        
        return this;
      }
      public Builder clearResultDesc() {
        bitField0_ = (bitField0_ & ~0x00000002);
        resultDesc_ = getDefaultInstance().getResultDesc();
        
        return this;
      }
      public Builder setResultDescBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        resultDesc_ = value;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.CtpassIsSupportResponse)
    }

    static {
      defaultInstance = new CtpassIsSupportResponse(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.CtpassIsSupportResponse)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
