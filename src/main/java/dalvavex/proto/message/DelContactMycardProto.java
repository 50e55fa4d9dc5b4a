package dalvavex.proto.message;

/**
 * Holder for the lite message types of DelContactMycard: DelMyCardRequest and DelMyCardResponse.
 * It is never instantiated and has no extensions to register.
 */
public final class DelContactMycardProto {
  private DelContactMycardProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface DelMyCardRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional int32 card_id = 1;
    boolean hasCardId();
    int getCardId();
  }
  /**
   * Protobuf type {@code dalvavex.DelMyCardRequest}
   */
  public static final class DelMyCardRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements DelMyCardRequestOrBuilder {
    // Use DelMyCardRequest.newBuilder() to construct.
    private DelMyCardRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private DelMyCardRequest(boolean noInit) {}

    private static final DelMyCardRequest defaultInstance;
    public static DelMyCardRequest getDefaultInstance() {
      return defaultInstance;
    }

    public DelMyCardRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private DelMyCardRequest(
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
              cardId_ = input.readInt32();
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
    public static com.google.protobuf.Parser<DelMyCardRequest> PARSER =
        new com.google.protobuf.AbstractParser<DelMyCardRequest>() {
      public DelMyCardRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new DelMyCardRequest(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<DelMyCardRequest> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int32 card_id = 1;
    public static final int CARD_ID_FIELD_NUMBER = 1;
    private int cardId_;
    public boolean hasCardId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getCardId() {
      return cardId_;
    }

    private void initFields() {
      cardId_ = 0;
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
        output.writeInt32(1, cardId_);
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, cardId_);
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

    public static dalvavex.proto.message.DelContactMycardProto.DelMyCardRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.DelContactMycardProto.DelMyCardRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.DelContactMycardProto.DelMyCardRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.DelContactMycardProto.DelMyCardRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.DelContactMycardProto.DelMyCardRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.DelContactMycardProto.DelMyCardRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.DelContactMycardProto.DelMyCardRequest parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.DelContactMycardProto.DelMyCardRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.DelContactMycardProto.DelMyCardRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.DelContactMycardProto.DelMyCardRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.DelContactMycardProto.DelMyCardRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.DelMyCardRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.DelContactMycardProto.DelMyCardRequest, Builder>
        implements dalvavex.proto.message.DelContactMycardProto.DelMyCardRequestOrBuilder {
      // Construct using dalvavex.proto.message.DelContactMycardProto.DelMyCardRequest.newBuilder()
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
        cardId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.DelContactMycardProto.DelMyCardRequest getDefaultInstanceForType() {
        return dalvavex.proto.message.DelContactMycardProto.DelMyCardRequest.getDefaultInstance();
      }

      public dalvavex.proto.message.DelContactMycardProto.DelMyCardRequest build() {
        dalvavex.proto.message.DelContactMycardProto.DelMyCardRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.DelContactMycardProto.DelMyCardRequest buildPartial() {
        dalvavex.proto.message.DelContactMycardProto.DelMyCardRequest result = new dalvavex.proto.message.DelContactMycardProto.DelMyCardRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.cardId_ = cardId_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.DelContactMycardProto.DelMyCardRequest other) {
        if (other == dalvavex.proto.message.DelContactMycardProto.DelMyCardRequest.getDefaultInstance()) return this;
        if (other.hasCardId()) {
          setCardId(other.getCardId());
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
        dalvavex.proto.message.DelContactMycardProto.DelMyCardRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.DelContactMycardProto.DelMyCardRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int32 card_id = 1;
      private int cardId_ = 0;
      public boolean hasCardId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getCardId() {
        return cardId_;
      }
      public Builder setCardId(int value) {
        bitField0_ |= 0x00000001;
        cardId_ = value;
        
        return this;
      }
      public Builder clearCardId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        cardId_ = 0;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.DelMyCardRequest)
    }

    static {
      defaultInstance = new DelMyCardRequest(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.DelMyCardRequest)
  }

  public interface DelMyCardResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional int32 res_code = 1;
    boolean hasResCode();
    int getResCode();
  }
  /**
   * Protobuf type {@code dalvavex.DelMyCardResponse}
   */
  public static final class DelMyCardResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements DelMyCardResponseOrBuilder {
    // Use DelMyCardResponse.newBuilder() to construct.
    private DelMyCardResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private DelMyCardResponse(boolean noInit) {}

    private static final DelMyCardResponse defaultInstance;
    public static DelMyCardResponse getDefaultInstance() {
      return defaultInstance;
    }

    public DelMyCardResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private DelMyCardResponse(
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
              resCode_ = input.readInt32();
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
    public static com.google.protobuf.Parser<DelMyCardResponse> PARSER =
        new com.google.protobuf.AbstractParser<DelMyCardResponse>() {
      public DelMyCardResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new DelMyCardResponse(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<DelMyCardResponse> getParserForType() {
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

    private void initFields() {
      resCode_ = 0;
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
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static dalvavex.proto.message.DelContactMycardProto.DelMyCardResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.DelContactMycardProto.DelMyCardResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.DelContactMycardProto.DelMyCardResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.DelContactMycardProto.DelMyCardResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.DelContactMycardProto.DelMyCardResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.DelContactMycardProto.DelMyCardResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.DelContactMycardProto.DelMyCardResponse parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.DelContactMycardProto.DelMyCardResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.DelContactMycardProto.DelMyCardResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.DelContactMycardProto.DelMyCardResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.DelContactMycardProto.DelMyCardResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.DelMyCardResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.DelContactMycardProto.DelMyCardResponse, Builder>
        implements dalvavex.proto.message.DelContactMycardProto.DelMyCardResponseOrBuilder {
      // Construct using dalvavex.proto.message.DelContactMycardProto.DelMyCardResponse.newBuilder()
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
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.DelContactMycardProto.DelMyCardResponse getDefaultInstanceForType() {
        return dalvavex.proto.message.DelContactMycardProto.DelMyCardResponse.getDefaultInstance();
      }

      public dalvavex.proto.message.DelContactMycardProto.DelMyCardResponse build() {
        dalvavex.proto.message.DelContactMycardProto.DelMyCardResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.DelContactMycardProto.DelMyCardResponse buildPartial() {
        dalvavex.proto.message.DelContactMycardProto.DelMyCardResponse result = new dalvavex.proto.message.DelContactMycardProto.DelMyCardResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.resCode_ = resCode_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.DelContactMycardProto.DelMyCardResponse other) {
        if (other == dalvavex.proto.message.DelContactMycardProto.DelMyCardResponse.getDefaultInstance()) return this;
        if (other.hasResCode()) {
          setResCode(other.getResCode());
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
        dalvavex.proto.message.DelContactMycardProto.DelMyCardResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.DelContactMycardProto.DelMyCardResponse) e.getUnfinishedMessage();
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

      // @@protoc_insertion_point(builder_scope:dalvavex.DelMyCardResponse)
    }

    static {
      defaultInstance = new DelMyCardResponse(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.DelMyCardResponse)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
