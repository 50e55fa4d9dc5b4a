package dalvavex.proto.message;

/**
 * Holder for the lite message types of CuMycardShare: CuMycardShareResponse and
 * CuMycardShareRequest. It is never instantiated and has no extensions to register.
 */
public final class CuMycardShareProto {
  private CuMycardShareProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface CuMycardShareResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional int32 card_sid = 1;
    boolean hasCardSid();
    int getCardSid();

    // optional int32 rec_code = 2;
    boolean hasRecCode();
    int getRecCode();

    // optional string rec_desc = 3;
    boolean hasRecDesc();
    java.lang.String getRecDesc();
    com.google.protobuf.ByteString
        getRecDescBytes();

    // optional string share_url = 4;
    boolean hasShareUrl();
    java.lang.String getShareUrl();
    com.google.protobuf.ByteString
        getShareUrlBytes();

    // optional int32 result = 5;
    boolean hasResult();
    int getResult();
  }
  /**
   * Protobuf type {@code dalvavex.CuMycardShareResponse}
   */
  public static final class CuMycardShareResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements CuMycardShareResponseOrBuilder {
    // Use CuMycardShareResponse.newBuilder() to construct.
    private CuMycardShareResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private CuMycardShareResponse(boolean noInit) {}

    private static final CuMycardShareResponse defaultInstance;
    public static CuMycardShareResponse getDefaultInstance() {
      return defaultInstance;
    }

    public CuMycardShareResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private CuMycardShareResponse(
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
              cardSid_ = input.readInt32();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              recCode_ = input.readInt32();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              recDesc_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              shareUrl_ = input.readBytes();
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              result_ = input.readInt32();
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
    public static com.google.protobuf.Parser<CuMycardShareResponse> PARSER =
        new com.google.protobuf.AbstractParser<CuMycardShareResponse>() {
      public CuMycardShareResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new CuMycardShareResponse(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<CuMycardShareResponse> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int32 card_sid = 1;
    public static final int CARD_SID_FIELD_NUMBER = 1;
    private int cardSid_;
    public boolean hasCardSid() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getCardSid() {
      return cardSid_;
    }

    // optional int32 rec_code = 2;
    public static final int REC_CODE_FIELD_NUMBER = 2;
    private int recCode_;
    public boolean hasRecCode() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getRecCode() {
      return recCode_;
    }

    // optional string rec_desc = 3;
    public static final int REC_DESC_FIELD_NUMBER = 3;
    private java.lang.Object recDesc_;
    public boolean hasRecDesc() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getRecDesc() {
      java.lang.Object ref = recDesc_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          recDesc_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getRecDescBytes() {
      java.lang.Object ref = recDesc_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        recDesc_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string share_url = 4;
    public static final int SHARE_URL_FIELD_NUMBER = 4;
    private java.lang.Object shareUrl_;
    public boolean hasShareUrl() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getShareUrl() {
      java.lang.Object ref = shareUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          shareUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getShareUrlBytes() {
      java.lang.Object ref = shareUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        shareUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional int32 result = 5;
    public static final int RESULT_FIELD_NUMBER = 5;
    private int result_;
    public boolean hasResult() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getResult() {
      return result_;
    }

    private void initFields() {
      cardSid_ = 0;
      recCode_ = 0;
      recDesc_ = "";
      shareUrl_ = "";
      result_ = 0;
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
        output.writeInt32(1, cardSid_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, recCode_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getRecDescBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getShareUrlBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, result_);
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, cardSid_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, recCode_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getRecDescBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getShareUrlBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, result_);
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

    public static dalvavex.proto.message.CuMycardShareProto.CuMycardShareResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.CuMycardShareProto.CuMycardShareResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.CuMycardShareProto.CuMycardShareResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.CuMycardShareProto.CuMycardShareResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.CuMycardShareProto.CuMycardShareResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.CuMycardShareProto.CuMycardShareResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.CuMycardShareProto.CuMycardShareResponse parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.CuMycardShareProto.CuMycardShareResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.CuMycardShareProto.CuMycardShareResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.CuMycardShareProto.CuMycardShareResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.CuMycardShareProto.CuMycardShareResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.CuMycardShareResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.CuMycardShareProto.CuMycardShareResponse, Builder>
        implements dalvavex.proto.message.CuMycardShareProto.CuMycardShareResponseOrBuilder {
      // Construct using dalvavex.proto.message.CuMycardShareProto.CuMycardShareResponse.newBuilder()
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
        cardSid_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        recCode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        recDesc_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        shareUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        result_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.CuMycardShareProto.CuMycardShareResponse getDefaultInstanceForType() {
        return dalvavex.proto.message.CuMycardShareProto.CuMycardShareResponse.getDefaultInstance();
      }

      public dalvavex.proto.message.CuMycardShareProto.CuMycardShareResponse build() {
        dalvavex.proto.message.CuMycardShareProto.CuMycardShareResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.CuMycardShareProto.CuMycardShareResponse buildPartial() {
        dalvavex.proto.message.CuMycardShareProto.CuMycardShareResponse result = new dalvavex.proto.message.CuMycardShareProto.CuMycardShareResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.cardSid_ = cardSid_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.recCode_ = recCode_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.recDesc_ = recDesc_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.shareUrl_ = shareUrl_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.result_ = result_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.CuMycardShareProto.CuMycardShareResponse other) {
        if (other == dalvavex.proto.message.CuMycardShareProto.CuMycardShareResponse.getDefaultInstance()) return this;
        if (other.hasCardSid()) {
          setCardSid(other.getCardSid());
        }
        if (other.hasRecCode()) {
          setRecCode(other.getRecCode());
        }
        if (other.hasRecDesc()) {
          bitField0_ |= 0x00000004;
          recDesc_ = other.recDesc_;
          
        }
        if (other.hasShareUrl()) {
          bitField0_ |= 0x00000008;
          shareUrl_ = other.shareUrl_;
          
        }
        if (other.hasResult()) {
          setResult(other.getResult());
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
        dalvavex.proto.message.CuMycardShareProto.CuMycardShareResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.CuMycardShareProto.CuMycardShareResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int32 card_sid = 1;
      private int cardSid_ = 0;
      public boolean hasCardSid() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getCardSid() {
        return cardSid_;
      }
      public Builder setCardSid(int value) {
        bitField0_ |= 0x00000001;
        cardSid_ = value;
        
        return this;
      }
      public Builder clearCardSid() {
        bitField0_ = (bitField0_ & ~0x00000001);
        cardSid_ = 0;
        
        return this;
      }

      // optional int32 rec_code = 2;
      private int recCode_ = 0;
      public boolean hasRecCode() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getRecCode() {
        return recCode_;
      }
      public Builder setRecCode(int value) {
        bitField0_ |= 0x00000002;
        recCode_ = value;
        
        return this;
      }
      public Builder clearRecCode() {
        bitField0_ = (bitField0_ & ~0x00000002);
        recCode_ = 0;
        
        return this;
      }

      // optional string rec_desc = 3;
      private java.lang.Object recDesc_ = "";
      public boolean hasRecDesc() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getRecDesc() {
        java.lang.Object ref = recDesc_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          recDesc_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getRecDescBytes() {
        java.lang.Object ref = recDesc_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          recDesc_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setRecDesc(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        recDesc_ = value;
        
        return this;
      }
      public Builder clearRecDesc() {
        bitField0_ = (bitField0_ & ~0x00000004);
        recDesc_ = getDefaultInstance().getRecDesc();
        
        return this;
      }
      public Builder setRecDescBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        recDesc_ = value;
        
        return this;
      }

      // optional string share_url = 4;
      private java.lang.Object shareUrl_ = "";
      public boolean hasShareUrl() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getShareUrl() {
        java.lang.Object ref = shareUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          shareUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getShareUrlBytes() {
        java.lang.Object ref = shareUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          shareUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setShareUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        shareUrl_ = value;
        
        return this;
      }
      public Builder clearShareUrl() {
        bitField0_ = (bitField0_ & ~0x00000008);
        shareUrl_ = getDefaultInstance().getShareUrl();
        
        return this;
      }
      public Builder setShareUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        shareUrl_ = value;
        
        return this;
      }

      // optional int32 result = 5;
      private int result_ = 0;
      public boolean hasResult() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public int getResult() {
        return result_;
      }
      public Builder setResult(int value) {
        bitField0_ |= 0x00000010;
        result_ = value;
        
        return this;
      }
      public Builder clearResult() {
        bitField0_ = (bitField0_ & ~0x00000010);
        result_ = 0;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.CuMycardShareResponse)
    }

    static {
      defaultInstance = new CuMycardShareResponse(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.CuMycardShareResponse)
  }

  public interface CuMycardShareRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional .dalvavex.ContactProto.Contact business_card = 1;
    boolean hasBusinessCard();
    dalvavex.proto.ContactProto.Contact getBusinessCard();

    // optional string optype = 2;
    boolean hasOptype();
    java.lang.String getOptype();
    com.google.protobuf.ByteString
        getOptypeBytes();
  }
  /**
   * Protobuf type {@code dalvavex.CuMycardShareRequest}
   */
  public static final class CuMycardShareRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements CuMycardShareRequestOrBuilder {
    // Use CuMycardShareRequest.newBuilder() to construct.
    private CuMycardShareRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private CuMycardShareRequest(boolean noInit) {}

    private static final CuMycardShareRequest defaultInstance;
    public static CuMycardShareRequest getDefaultInstance() {
      return defaultInstance;
    }

    public CuMycardShareRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private CuMycardShareRequest(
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
              dalvavex.proto.ContactProto.Contact.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = businessCard_.toBuilder();
              }
              businessCard_ = input.readMessage(dalvavex.proto.ContactProto.Contact.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(businessCard_);
                businessCard_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              optype_ = input.readBytes();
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
    public static com.google.protobuf.Parser<CuMycardShareRequest> PARSER =
        new com.google.protobuf.AbstractParser<CuMycardShareRequest>() {
      public CuMycardShareRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new CuMycardShareRequest(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<CuMycardShareRequest> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional .dalvavex.ContactProto.Contact business_card = 1;
    public static final int BUSINESS_CARD_FIELD_NUMBER = 1;
    private dalvavex.proto.ContactProto.Contact businessCard_;
    public boolean hasBusinessCard() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public dalvavex.proto.ContactProto.Contact getBusinessCard() {
      return businessCard_;
    }

    // optional string optype = 2;
    public static final int OPTYPE_FIELD_NUMBER = 2;
    private java.lang.Object optype_;
    public boolean hasOptype() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getOptype() {
      java.lang.Object ref = optype_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          optype_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getOptypeBytes() {
      java.lang.Object ref = optype_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        optype_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      businessCard_ = dalvavex.proto.ContactProto.Contact.getDefaultInstance();
      optype_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (hasBusinessCard()) {
        if (!getBusinessCard().isInitialized()) {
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
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, businessCard_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getOptypeBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, businessCard_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getOptypeBytes());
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

    public static dalvavex.proto.message.CuMycardShareProto.CuMycardShareRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.CuMycardShareProto.CuMycardShareRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.CuMycardShareProto.CuMycardShareRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.CuMycardShareProto.CuMycardShareRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.CuMycardShareProto.CuMycardShareRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.CuMycardShareProto.CuMycardShareRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.CuMycardShareProto.CuMycardShareRequest parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.CuMycardShareProto.CuMycardShareRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.CuMycardShareProto.CuMycardShareRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.CuMycardShareProto.CuMycardShareRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.CuMycardShareProto.CuMycardShareRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.CuMycardShareRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.CuMycardShareProto.CuMycardShareRequest, Builder>
        implements dalvavex.proto.message.CuMycardShareProto.CuMycardShareRequestOrBuilder {
      // Construct using dalvavex.proto.message.CuMycardShareProto.CuMycardShareRequest.newBuilder()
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
        businessCard_ = dalvavex.proto.ContactProto.Contact.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        optype_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.CuMycardShareProto.CuMycardShareRequest getDefaultInstanceForType() {
        return dalvavex.proto.message.CuMycardShareProto.CuMycardShareRequest.getDefaultInstance();
      }

      public dalvavex.proto.message.CuMycardShareProto.CuMycardShareRequest build() {
        dalvavex.proto.message.CuMycardShareProto.CuMycardShareRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.CuMycardShareProto.CuMycardShareRequest buildPartial() {
        dalvavex.proto.message.CuMycardShareProto.CuMycardShareRequest result = new dalvavex.proto.message.CuMycardShareProto.CuMycardShareRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.businessCard_ = businessCard_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.optype_ = optype_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.CuMycardShareProto.CuMycardShareRequest other) {
        if (other == dalvavex.proto.message.CuMycardShareProto.CuMycardShareRequest.getDefaultInstance()) return this;
        if (other.hasBusinessCard()) {
          mergeBusinessCard(other.getBusinessCard());
        }
        if (other.hasOptype()) {
          bitField0_ |= 0x00000002;
          optype_ = other.optype_;
          
        }
        return this;
      }

      public final boolean isInitialized() {
        if (hasBusinessCard()) {
          if (!getBusinessCard().isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        dalvavex.proto.message.CuMycardShareProto.CuMycardShareRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.CuMycardShareProto.CuMycardShareRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional .dalvavex.ContactProto.Contact business_card = 1;
      private dalvavex.proto.ContactProto.Contact businessCard_ = dalvavex.proto.ContactProto.Contact.getDefaultInstance();
      public boolean hasBusinessCard() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public dalvavex.proto.ContactProto.Contact getBusinessCard() {
        return businessCard_;
      }
      public Builder setBusinessCard(dalvavex.proto.ContactProto.Contact value) {
        if (value == null) {
          throw new NullPointerException();
        }
        businessCard_ = value;
      
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder setBusinessCard(
          dalvavex.proto.ContactProto.Contact.Builder builderForValue) {
        businessCard_ = builderForValue.build();
      
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder mergeBusinessCard(dalvavex.proto.ContactProto.Contact value) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            businessCard_ != dalvavex.proto.ContactProto.Contact.getDefaultInstance()) {
          businessCard_ =
            dalvavex.proto.ContactProto.Contact.newBuilder(businessCard_).mergeFrom(value).buildPartial();
        } else {
          businessCard_ = value;
        }
      
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder clearBusinessCard() {
        businessCard_ = dalvavex.proto.ContactProto.Contact.getDefaultInstance();
      
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      // optional string optype = 2;
      private java.lang.Object optype_ = "";
      public boolean hasOptype() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getOptype() {
        java.lang.Object ref = optype_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          optype_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getOptypeBytes() {
        java.lang.Object ref = optype_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          optype_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setOptype(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        optype_ = value;
        
        return this;
      }
      public Builder clearOptype() {
        bitField0_ = (bitField0_ & ~0x00000002);
        optype_ = getDefaultInstance().getOptype();
        
        return this;
      }
      public Builder setOptypeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        optype_ = value;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.CuMycardShareRequest)
    }

    static {
      defaultInstance = new CuMycardShareRequest(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.CuMycardShareRequest)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
