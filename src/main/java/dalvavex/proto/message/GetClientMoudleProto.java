package dalvavex.proto.message;

/**
 * Holder for the lite message types of GetClientMoudle: GetClientMoudleRequest,
 * GetClientMoudleResponse and ClientMoudle. It is never instantiated and has no extensions to
 * register.
 */
public final class GetClientMoudleProto {
  private GetClientMoudleProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface GetClientMoudleRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional int32 plart_form = 1;
    boolean hasPlartForm();
    int getPlartForm();
  }
  /**
   * Protobuf type {@code dalvavex.GetClientMoudleRequest}
   */
  public static final class GetClientMoudleRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements GetClientMoudleRequestOrBuilder {
    // Use GetClientMoudleRequest.newBuilder() to construct.
    private GetClientMoudleRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private GetClientMoudleRequest(boolean noInit) {}

    private static final GetClientMoudleRequest defaultInstance;
    public static GetClientMoudleRequest getDefaultInstance() {
      return defaultInstance;
    }

    public GetClientMoudleRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private GetClientMoudleRequest(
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
              plartForm_ = input.readInt32();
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
    public static com.google.protobuf.Parser<GetClientMoudleRequest> PARSER =
        new com.google.protobuf.AbstractParser<GetClientMoudleRequest>() {
      public GetClientMoudleRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new GetClientMoudleRequest(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<GetClientMoudleRequest> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int32 plart_form = 1;
    public static final int PLART_FORM_FIELD_NUMBER = 1;
    private int plartForm_;
    public boolean hasPlartForm() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getPlartForm() {
      return plartForm_;
    }

    private void initFields() {
      plartForm_ = 0;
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
        output.writeInt32(1, plartForm_);
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, plartForm_);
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

    public static dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleRequest parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.GetClientMoudleRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleRequest, Builder>
        implements dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleRequestOrBuilder {
      // Construct using dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleRequest.newBuilder()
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
        plartForm_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleRequest getDefaultInstanceForType() {
        return dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleRequest.getDefaultInstance();
      }

      public dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleRequest build() {
        dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleRequest buildPartial() {
        dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleRequest result = new dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.plartForm_ = plartForm_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleRequest other) {
        if (other == dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleRequest.getDefaultInstance()) return this;
        if (other.hasPlartForm()) {
          setPlartForm(other.getPlartForm());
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
        dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int32 plart_form = 1;
      private int plartForm_ = 0;
      public boolean hasPlartForm() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getPlartForm() {
        return plartForm_;
      }
      public Builder setPlartForm(int value) {
        bitField0_ |= 0x00000001;
        plartForm_ = value;
        
        return this;
      }
      public Builder clearPlartForm() {
        bitField0_ = (bitField0_ & ~0x00000001);
        plartForm_ = 0;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.GetClientMoudleRequest)
    }

    static {
      defaultInstance = new GetClientMoudleRequest(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.GetClientMoudleRequest)
  }

  public interface GetClientMoudleResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional int32 res_code = 1;
    boolean hasResCode();
    int getResCode();

    // repeated .dalvavex.GetClientMoudleProto.ClientMoudle client_moudle = 2;
    java.util.List<dalvavex.proto.message.GetClientMoudleProto.ClientMoudle> getClientMoudleList();
    dalvavex.proto.message.GetClientMoudleProto.ClientMoudle getClientMoudle(int index);
    int getClientMoudleCount();

    // optional string res_desc = 3;
    boolean hasResDesc();
    java.lang.String getResDesc();
    com.google.protobuf.ByteString
        getResDescBytes();
  }
  /**
   * Protobuf type {@code dalvavex.GetClientMoudleResponse}
   */
  public static final class GetClientMoudleResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements GetClientMoudleResponseOrBuilder {
    // Use GetClientMoudleResponse.newBuilder() to construct.
    private GetClientMoudleResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private GetClientMoudleResponse(boolean noInit) {}

    private static final GetClientMoudleResponse defaultInstance;
    public static GetClientMoudleResponse getDefaultInstance() {
      return defaultInstance;
    }

    public GetClientMoudleResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private GetClientMoudleResponse(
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
              resCode_ = input.readInt32();
              break;
            }
            case 18: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                clientMoudle_ = new java.util.ArrayList<dalvavex.proto.message.GetClientMoudleProto.ClientMoudle>();
                mutable_bitField0_ |= 0x00000002;
              }
              clientMoudle_.add(input.readMessage(dalvavex.proto.message.GetClientMoudleProto.ClientMoudle.PARSER, extensionRegistry));
              break;
            }
            case 26: {
              bitField0_ |= 0x00000002;
              resDesc_ = input.readBytes();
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
          clientMoudle_ = java.util.Collections.unmodifiableList(clientMoudle_);
        }
        makeExtensionsImmutable();
      }
    }
    public static com.google.protobuf.Parser<GetClientMoudleResponse> PARSER =
        new com.google.protobuf.AbstractParser<GetClientMoudleResponse>() {
      public GetClientMoudleResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new GetClientMoudleResponse(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<GetClientMoudleResponse> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int32 res_code = 1;
    public static final int RES_CODE_FIELD_NUMBER = 1;
    private int resCode_;
    public boolean hasResCode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getResCode() {
      return resCode_;
    }

    // repeated .dalvavex.GetClientMoudleProto.ClientMoudle client_moudle = 2;
    public static final int CLIENT_MOUDLE_FIELD_NUMBER = 2;
    private java.util.List<dalvavex.proto.message.GetClientMoudleProto.ClientMoudle> clientMoudle_;
    public java.util.List<dalvavex.proto.message.GetClientMoudleProto.ClientMoudle> getClientMoudleList() {
      return clientMoudle_;
    }
    public java.util.List<? extends dalvavex.proto.message.GetClientMoudleProto.ClientMoudleOrBuilder> 
        getClientMoudleOrBuilderList() {
      return clientMoudle_;
    }
    public int getClientMoudleCount() {
      return clientMoudle_.size();
    }
    public dalvavex.proto.message.GetClientMoudleProto.ClientMoudle getClientMoudle(int index) {
      return clientMoudle_.get(index);
    }
    public dalvavex.proto.message.GetClientMoudleProto.ClientMoudleOrBuilder getClientMoudleOrBuilder(
        int index) {
      return clientMoudle_.get(index);
    }

    // optional string res_desc = 3;
    public static final int RES_DESC_FIELD_NUMBER = 3;
    private java.lang.Object resDesc_;
    public boolean hasResDesc() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getResDesc() {
      java.lang.Object ref = resDesc_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          resDesc_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getResDescBytes() {
      java.lang.Object ref = resDesc_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        resDesc_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      resCode_ = 0;
      clientMoudle_ = java.util.Collections.emptyList();
      resDesc_ = "";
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
        output.writeInt32(1, resCode_);
      }
      for (int i = 0; i < clientMoudle_.size(); i++) {
        output.writeMessage(2, clientMoudle_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(3, getResDescBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, resCode_);
      }
      for (int i = 0; i < clientMoudle_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, clientMoudle_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getResDescBytes());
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

    public static dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleResponse parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.GetClientMoudleResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleResponse, Builder>
        implements dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleResponseOrBuilder {
      // Construct using dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleResponse.newBuilder()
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
        resCode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        clientMoudle_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        resDesc_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleResponse getDefaultInstanceForType() {
        return dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleResponse.getDefaultInstance();
      }

      public dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleResponse build() {
        dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleResponse buildPartial() {
        dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleResponse result = new dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.resCode_ = resCode_;
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          clientMoudle_ = java.util.Collections.unmodifiableList(clientMoudle_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.clientMoudle_ = clientMoudle_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        result.resDesc_ = resDesc_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleResponse other) {
        if (other == dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleResponse.getDefaultInstance()) return this;
        if (other.hasResCode()) {
          setResCode(other.getResCode());
        }
        if (!other.clientMoudle_.isEmpty()) {
          if (clientMoudle_.isEmpty()) {
            clientMoudle_ = other.clientMoudle_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureClientMoudleIsMutable();
            clientMoudle_.addAll(other.clientMoudle_);
          }
          
        }
        if (other.hasResDesc()) {
          bitField0_ |= 0x00000004;
          resDesc_ = other.resDesc_;
          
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
        dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int32 res_code = 1;
      private int resCode_ = 0;
      public boolean hasResCode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getResCode() {
        return resCode_;
      }
      public Builder setResCode(int value) {
        bitField0_ |= 0x00000001;
        resCode_ = value;
        
        return this;
      }
      public Builder clearResCode() {
        bitField0_ = (bitField0_ & ~0x00000001);
        resCode_ = 0;
        
        return this;
      }

      // repeated .dalvavex.GetClientMoudleProto.ClientMoudle client_moudle = 2;
      private java.util.List<dalvavex.proto.message.GetClientMoudleProto.ClientMoudle> clientMoudle_ =
        java.util.Collections.emptyList();
      private void ensureClientMoudleIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          clientMoudle_ = new java.util.ArrayList<dalvavex.proto.message.GetClientMoudleProto.ClientMoudle>(clientMoudle_);
          bitField0_ |= 0x00000002;
         }
      }

      public java.util.List<dalvavex.proto.message.GetClientMoudleProto.ClientMoudle> getClientMoudleList() {
        return java.util.Collections.unmodifiableList(clientMoudle_);
      }
      public int getClientMoudleCount() {
        return clientMoudle_.size();
      }
      public dalvavex.proto.message.GetClientMoudleProto.ClientMoudle getClientMoudle(int index) {
        return clientMoudle_.get(index);
      }
      public Builder setClientMoudle(
          int index, dalvavex.proto.message.GetClientMoudleProto.ClientMoudle value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureClientMoudleIsMutable();
        clientMoudle_.set(index, value);
      
        return this;
      }
      public Builder setClientMoudle(
          int index, dalvavex.proto.message.GetClientMoudleProto.ClientMoudle.Builder builderForValue) {
        ensureClientMoudleIsMutable();
        clientMoudle_.set(index, builderForValue.build());
      
        return this;
      }
      public Builder addClientMoudle(dalvavex.proto.message.GetClientMoudleProto.ClientMoudle value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureClientMoudleIsMutable();
        clientMoudle_.add(value);
      
        return this;
      }
      public Builder addClientMoudle(
          int index, dalvavex.proto.message.GetClientMoudleProto.ClientMoudle value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureClientMoudleIsMutable();
        clientMoudle_.add(index, value);
      
        return this;
      }
      public Builder addClientMoudle(
          dalvavex.proto.message.GetClientMoudleProto.ClientMoudle.Builder builderForValue) {
        ensureClientMoudleIsMutable();
        clientMoudle_.add(builderForValue.build());
      
        return this;
      }
      public Builder addClientMoudle(
          int index, dalvavex.proto.message.GetClientMoudleProto.ClientMoudle.Builder builderForValue) {
        ensureClientMoudleIsMutable();
        clientMoudle_.add(index, builderForValue.build());
      
        return this;
      }
      public Builder addAllClientMoudle(
          java.lang.Iterable<? extends dalvavex.proto.message.GetClientMoudleProto.ClientMoudle> values) {
        ensureClientMoudleIsMutable();
        super.addAll(values, clientMoudle_);
      
        return this;
      }
      public Builder clearClientMoudle() {
        clientMoudle_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
      
        return this;
      }
      public Builder removeClientMoudle(int index) {
        ensureClientMoudleIsMutable();
        clientMoudle_.remove(index);
      
        return this;
      }

      // optional string res_desc = 3;
      private java.lang.Object resDesc_ = "";
      public boolean hasResDesc() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getResDesc() {
        java.lang.Object ref = resDesc_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          resDesc_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getResDescBytes() {
        java.lang.Object ref = resDesc_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          resDesc_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setResDesc(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        resDesc_ = value;
        
        return this;
      }
      public Builder clearResDesc() {
        bitField0_ = (bitField0_ & ~0x00000004);
        resDesc_ = getDefaultInstance().getResDesc();
        
        return this;
      }
      public Builder setResDescBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        resDesc_ = value;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.GetClientMoudleResponse)
    }

    static {
      defaultInstance = new GetClientMoudleResponse(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.GetClientMoudleResponse)
  }

  public interface ClientMoudleOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional int32 status = 1;
    boolean hasStatus();
    int getStatus();

    // optional int32 channel = 2;
    boolean hasChannel();
    int getChannel();

    // optional string moudle_name = 3;
    boolean hasMoudleName();
    java.lang.String getMoudleName();
    com.google.protobuf.ByteString
        getMoudleNameBytes();

    // optional int32 sort = 4;
    boolean hasSort();
    int getSort();
  }
  /**
   * Protobuf type {@code dalvavex.ClientMoudle}
   */
  public static final class ClientMoudle extends
      com.google.protobuf.GeneratedMessageLite
      implements ClientMoudleOrBuilder {
    // Use ClientMoudle.newBuilder() to construct.
    private ClientMoudle(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private ClientMoudle(boolean noInit) {}

    private static final ClientMoudle defaultInstance;
    public static ClientMoudle getDefaultInstance() {
      return defaultInstance;
    }

    public ClientMoudle getDefaultInstanceForType() {
      return defaultInstance;
    }

    private ClientMoudle(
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
              status_ = input.readInt32();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              channel_ = input.readInt32();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              moudleName_ = input.readBytes();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              sort_ = input.readInt32();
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
    public static com.google.protobuf.Parser<ClientMoudle> PARSER =
        new com.google.protobuf.AbstractParser<ClientMoudle>() {
      public ClientMoudle parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ClientMoudle(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ClientMoudle> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int32 status = 1;
    public static final int STATUS_FIELD_NUMBER = 1;
    private int status_;
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getStatus() {
      return status_;
    }

    // optional int32 channel = 2;
    public static final int CHANNEL_FIELD_NUMBER = 2;
    private int channel_;
    public boolean hasChannel() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getChannel() {
      return channel_;
    }

    // optional string moudle_name = 3;
    public static final int MOUDLE_NAME_FIELD_NUMBER = 3;
    private java.lang.Object moudleName_;
    public boolean hasMoudleName() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getMoudleName() {
      java.lang.Object ref = moudleName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          moudleName_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getMoudleNameBytes() {
      java.lang.Object ref = moudleName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        moudleName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional int32 sort = 4;
    public static final int SORT_FIELD_NUMBER = 4;
    private int sort_;
    public boolean hasSort() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getSort() {
      return sort_;
    }

    private void initFields() {
      status_ = 0;
      channel_ = 0;
      moudleName_ = "";
      sort_ = 0;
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
        output.writeInt32(1, status_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, channel_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getMoudleNameBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, sort_);
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, status_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, channel_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getMoudleNameBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, sort_);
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

    public static dalvavex.proto.message.GetClientMoudleProto.ClientMoudle parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetClientMoudleProto.ClientMoudle parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetClientMoudleProto.ClientMoudle parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetClientMoudleProto.ClientMoudle parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetClientMoudleProto.ClientMoudle parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetClientMoudleProto.ClientMoudle parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetClientMoudleProto.ClientMoudle parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.GetClientMoudleProto.ClientMoudle parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetClientMoudleProto.ClientMoudle parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetClientMoudleProto.ClientMoudle parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.GetClientMoudleProto.ClientMoudle prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.ClientMoudle}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.GetClientMoudleProto.ClientMoudle, Builder>
        implements dalvavex.proto.message.GetClientMoudleProto.ClientMoudleOrBuilder {
      // Construct using dalvavex.proto.message.GetClientMoudleProto.ClientMoudle.newBuilder()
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
        status_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        channel_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        moudleName_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        sort_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.GetClientMoudleProto.ClientMoudle getDefaultInstanceForType() {
        return dalvavex.proto.message.GetClientMoudleProto.ClientMoudle.getDefaultInstance();
      }

      public dalvavex.proto.message.GetClientMoudleProto.ClientMoudle build() {
        dalvavex.proto.message.GetClientMoudleProto.ClientMoudle result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.GetClientMoudleProto.ClientMoudle buildPartial() {
        dalvavex.proto.message.GetClientMoudleProto.ClientMoudle result = new dalvavex.proto.message.GetClientMoudleProto.ClientMoudle(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.status_ = status_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.channel_ = channel_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.moudleName_ = moudleName_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.sort_ = sort_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.GetClientMoudleProto.ClientMoudle other) {
        if (other == dalvavex.proto.message.GetClientMoudleProto.ClientMoudle.getDefaultInstance()) return this;
        if (other.hasStatus()) {
          setStatus(other.getStatus());
        }
        if (other.hasChannel()) {
          setChannel(other.getChannel());
        }
        if (other.hasMoudleName()) {
          bitField0_ |= 0x00000004;
          moudleName_ = other.moudleName_;
          
        }
        if (other.hasSort()) {
          setSort(other.getSort());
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
        dalvavex.proto.message.GetClientMoudleProto.ClientMoudle parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.GetClientMoudleProto.ClientMoudle) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int32 status = 1;
      private int status_ = 0;
      public boolean hasStatus() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getStatus() {
        return status_;
      }
      public Builder setStatus(int value) {
        bitField0_ |= 0x00000001;
        status_ = value;
        
        return this;
      }
      public Builder clearStatus() {
        bitField0_ = (bitField0_ & ~0x00000001);
        status_ = 0;
        
        return this;
      }

      // optional int32 channel = 2;
      private int channel_ = 0;
      public boolean hasChannel() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getChannel() {
        return channel_;
      }
      public Builder setChannel(int value) {
        bitField0_ |= 0x00000002;
        channel_ = value;
        
        return this;
      }
      public Builder clearChannel() {
        bitField0_ = (bitField0_ & ~0x00000002);
        channel_ = 0;
        
        return this;
      }

      // optional string moudle_name = 3;
      private java.lang.Object moudleName_ = "";
      public boolean hasMoudleName() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getMoudleName() {
        java.lang.Object ref = moudleName_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          moudleName_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getMoudleNameBytes() {
        java.lang.Object ref = moudleName_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          moudleName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setMoudleName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        moudleName_ = value;
        
        return this;
      }
      public Builder clearMoudleName() {
        bitField0_ = (bitField0_ & ~0x00000004);
        moudleName_ = getDefaultInstance().getMoudleName();
        
        return this;
      }
      public Builder setMoudleNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        moudleName_ = value;
        
        return this;
      }

      // optional int32 sort = 4;
      private int sort_ = 0;
      public boolean hasSort() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getSort() {
        return sort_;
      }
      public Builder setSort(int value) {
        bitField0_ |= 0x00000008;
        sort_ = value;
        
        return this;
      }
      public Builder clearSort() {
        bitField0_ = (bitField0_ & ~0x00000008);
        sort_ = 0;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.ClientMoudle)
    }

    static {
      defaultInstance = new ClientMoudle(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.ClientMoudle)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
