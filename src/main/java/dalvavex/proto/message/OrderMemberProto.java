package dalvavex.proto.message;

/**
 * Holder for the lite message types of OrderMember: MemberOrder, MemberOrderResponse,
 * MemberOrderRequest and PayOrder. It is never instantiated and has no extensions to register.
 */
public final class OrderMemberProto {
  private OrderMemberProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface MemberOrderOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional int32 price = 1;
    boolean hasPrice();
    int getPrice();

    // optional int32 type = 2;
    boolean hasType();
    int getType();

    // optional int32 period = 3;
    boolean hasPeriod();
    int getPeriod();

    // optional int32 mlevel = 4;
    boolean hasMlevel();
    int getMlevel();

    // optional int64 createtime = 5;
    boolean hasCreatetime();
    long getCreatetime();
  }
  /**
   * Protobuf type {@code dalvavex.MemberOrder}
   */
  public static final class MemberOrder extends
      com.google.protobuf.GeneratedMessageLite
      implements MemberOrderOrBuilder {
    // Use MemberOrder.newBuilder() to construct.
    private MemberOrder(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private MemberOrder(boolean noInit) {}

    private static final MemberOrder defaultInstance;
    public static MemberOrder getDefaultInstance() {
      return defaultInstance;
    }

    public MemberOrder getDefaultInstanceForType() {
      return defaultInstance;
    }

    private MemberOrder(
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
              price_ = input.readInt32();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              type_ = input.readInt32();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              period_ = input.readInt32();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              mlevel_ = input.readInt32();
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              createtime_ = input.readInt64();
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
    public static com.google.protobuf.Parser<MemberOrder> PARSER =
        new com.google.protobuf.AbstractParser<MemberOrder>() {
      public MemberOrder parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new MemberOrder(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<MemberOrder> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int32 price = 1;
    public static final int PRICE_FIELD_NUMBER = 1;
    private int price_;
    public boolean hasPrice() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getPrice() {
      return price_;
    }

    // optional int32 type = 2;
    public static final int TYPE_FIELD_NUMBER = 2;
    private int type_;
    public boolean hasType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getType() {
      return type_;
    }

    // optional int32 period = 3;
    public static final int PERIOD_FIELD_NUMBER = 3;
    private int period_;
    public boolean hasPeriod() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getPeriod() {
      return period_;
    }

    // optional int32 mlevel = 4;
    public static final int MLEVEL_FIELD_NUMBER = 4;
    private int mlevel_;
    public boolean hasMlevel() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getMlevel() {
      return mlevel_;
    }

    // optional int64 createtime = 5;
    public static final int CREATETIME_FIELD_NUMBER = 5;
    private long createtime_;
    public boolean hasCreatetime() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public long getCreatetime() {
      return createtime_;
    }

    private void initFields() {
      price_ = 0;
      type_ = 0;
      period_ = 0;
      mlevel_ = 0;
      createtime_ = 0L;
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
        output.writeInt32(1, price_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, type_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, period_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, mlevel_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt64(5, createtime_);
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, price_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, type_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, period_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, mlevel_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(5, createtime_);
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

    public static dalvavex.proto.message.OrderMemberProto.MemberOrder parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.OrderMemberProto.MemberOrder parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.OrderMemberProto.MemberOrder parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.OrderMemberProto.MemberOrder parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.OrderMemberProto.MemberOrder parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.OrderMemberProto.MemberOrder parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.OrderMemberProto.MemberOrder parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.OrderMemberProto.MemberOrder parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.OrderMemberProto.MemberOrder parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.OrderMemberProto.MemberOrder parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.OrderMemberProto.MemberOrder prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.MemberOrder}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.OrderMemberProto.MemberOrder, Builder>
        implements dalvavex.proto.message.OrderMemberProto.MemberOrderOrBuilder {
      // Construct using dalvavex.proto.message.OrderMemberProto.MemberOrder.newBuilder()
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
        price_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        type_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        period_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        mlevel_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        createtime_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.OrderMemberProto.MemberOrder getDefaultInstanceForType() {
        return dalvavex.proto.message.OrderMemberProto.MemberOrder.getDefaultInstance();
      }

      public dalvavex.proto.message.OrderMemberProto.MemberOrder build() {
        dalvavex.proto.message.OrderMemberProto.MemberOrder result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.OrderMemberProto.MemberOrder buildPartial() {
        dalvavex.proto.message.OrderMemberProto.MemberOrder result = new dalvavex.proto.message.OrderMemberProto.MemberOrder(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.price_ = price_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.type_ = type_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.period_ = period_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.mlevel_ = mlevel_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.createtime_ = createtime_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.OrderMemberProto.MemberOrder other) {
        if (other == dalvavex.proto.message.OrderMemberProto.MemberOrder.getDefaultInstance()) return this;
        if (other.hasPrice()) {
          setPrice(other.getPrice());
        }
        if (other.hasType()) {
          setType(other.getType());
        }
        if (other.hasPeriod()) {
          setPeriod(other.getPeriod());
        }
        if (other.hasMlevel()) {
          setMlevel(other.getMlevel());
        }
        if (other.hasCreatetime()) {
          setCreatetime(other.getCreatetime());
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
        dalvavex.proto.message.OrderMemberProto.MemberOrder parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.OrderMemberProto.MemberOrder) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int32 price = 1;
      private int price_ = 0;
      public boolean hasPrice() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getPrice() {
        return price_;
      }
      public Builder setPrice(int value) {
        bitField0_ |= 0x00000001;
        price_ = value;
        
        return this;
      }
      public Builder clearPrice() {
        bitField0_ = (bitField0_ & ~0x00000001);
        price_ = 0;
        
        return this;
      }

      // optional int32 type = 2;
      private int type_ = 0;
      public boolean hasType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getType() {
        return type_;
      }
      public Builder setType(int value) {
        bitField0_ |= 0x00000002;
        type_ = value;
        
        return this;
      }
      public Builder clearType() {
        bitField0_ = (bitField0_ & ~0x00000002);
        type_ = 0;
        
        return this;
      }

      // optional int32 period = 3;
      private int period_ = 0;
      public boolean hasPeriod() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getPeriod() {
        return period_;
      }
      public Builder setPeriod(int value) {
        bitField0_ |= 0x00000004;
        period_ = value;
        
        return this;
      }
      public Builder clearPeriod() {
        bitField0_ = (bitField0_ & ~0x00000004);
        period_ = 0;
        
        return this;
      }

      // optional int32 mlevel = 4;
      private int mlevel_ = 0;
      public boolean hasMlevel() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getMlevel() {
        return mlevel_;
      }
      public Builder setMlevel(int value) {
        bitField0_ |= 0x00000008;
        mlevel_ = value;
        
        return this;
      }
      public Builder clearMlevel() {
        bitField0_ = (bitField0_ & ~0x00000008);
        mlevel_ = 0;
        
        return this;
      }

      // optional int64 createtime = 5;
      private long createtime_ = 0L;
      public boolean hasCreatetime() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public long getCreatetime() {
        return createtime_;
      }
      public Builder setCreatetime(long value) {
        bitField0_ |= 0x00000010;
        createtime_ = value;
        
        return this;
      }
      public Builder clearCreatetime() {
        bitField0_ = (bitField0_ & ~0x00000010);
        createtime_ = 0L;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.MemberOrder)
    }

    static {
      defaultInstance = new MemberOrder(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.MemberOrder)
  }

  public interface MemberOrderResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional int32 res_code = 1;
    boolean hasResCode();
    int getResCode();

    // optional string res_msg = 2;
    boolean hasResMsg();
    java.lang.String getResMsg();
    com.google.protobuf.ByteString
        getResMsgBytes();

    // optional .dalvavex.OrderMemberProto.MemberOrder member_order = 3;
    boolean hasMemberOrder();
    dalvavex.proto.message.OrderMemberProto.MemberOrder getMemberOrder();
  }
  /**
   * Protobuf type {@code dalvavex.MemberOrderResponse}
   */
  public static final class MemberOrderResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements MemberOrderResponseOrBuilder {
    // Use MemberOrderResponse.newBuilder() to construct.
    private MemberOrderResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private MemberOrderResponse(boolean noInit) {}

    private static final MemberOrderResponse defaultInstance;
    public static MemberOrderResponse getDefaultInstance() {
      return defaultInstance;
    }

    public MemberOrderResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private MemberOrderResponse(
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
            case 18: {
              bitField0_ |= 0x00000002;
              resMsg_ = input.readBytes();
              break;
            }
            case 26: {
              dalvavex.proto.message.OrderMemberProto.MemberOrder.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) == 0x00000004)) {
                subBuilder = memberOrder_.toBuilder();
              }
              memberOrder_ = input.readMessage(dalvavex.proto.message.OrderMemberProto.MemberOrder.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(memberOrder_);
                memberOrder_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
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
    public static com.google.protobuf.Parser<MemberOrderResponse> PARSER =
        new com.google.protobuf.AbstractParser<MemberOrderResponse>() {
      public MemberOrderResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new MemberOrderResponse(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<MemberOrderResponse> getParserForType() {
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

    // optional string res_msg = 2;
    public static final int RES_MSG_FIELD_NUMBER = 2;
    private java.lang.Object resMsg_;
    public boolean hasResMsg() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getResMsg() {
      java.lang.Object ref = resMsg_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          resMsg_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getResMsgBytes() {
      java.lang.Object ref = resMsg_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        resMsg_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional .dalvavex.OrderMemberProto.MemberOrder member_order = 3;
    public static final int MEMBER_ORDER_FIELD_NUMBER = 3;
    private dalvavex.proto.message.OrderMemberProto.MemberOrder memberOrder_;
    public boolean hasMemberOrder() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public dalvavex.proto.message.OrderMemberProto.MemberOrder getMemberOrder() {
      return memberOrder_;
    }

    private void initFields() {
      resCode_ = 0;
      resMsg_ = "";
      memberOrder_ = dalvavex.proto.message.OrderMemberProto.MemberOrder.getDefaultInstance();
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
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getResMsgBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, memberOrder_);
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
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getResMsgBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, memberOrder_);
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

    public static dalvavex.proto.message.OrderMemberProto.MemberOrderResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.OrderMemberProto.MemberOrderResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.OrderMemberProto.MemberOrderResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.OrderMemberProto.MemberOrderResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.OrderMemberProto.MemberOrderResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.OrderMemberProto.MemberOrderResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.OrderMemberProto.MemberOrderResponse parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.OrderMemberProto.MemberOrderResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.OrderMemberProto.MemberOrderResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.OrderMemberProto.MemberOrderResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.OrderMemberProto.MemberOrderResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.MemberOrderResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.OrderMemberProto.MemberOrderResponse, Builder>
        implements dalvavex.proto.message.OrderMemberProto.MemberOrderResponseOrBuilder {
      // Construct using dalvavex.proto.message.OrderMemberProto.MemberOrderResponse.newBuilder()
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
        resMsg_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        memberOrder_ = dalvavex.proto.message.OrderMemberProto.MemberOrder.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.OrderMemberProto.MemberOrderResponse getDefaultInstanceForType() {
        return dalvavex.proto.message.OrderMemberProto.MemberOrderResponse.getDefaultInstance();
      }

      public dalvavex.proto.message.OrderMemberProto.MemberOrderResponse build() {
        dalvavex.proto.message.OrderMemberProto.MemberOrderResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.OrderMemberProto.MemberOrderResponse buildPartial() {
        dalvavex.proto.message.OrderMemberProto.MemberOrderResponse result = new dalvavex.proto.message.OrderMemberProto.MemberOrderResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.resCode_ = resCode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.resMsg_ = resMsg_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.memberOrder_ = memberOrder_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.OrderMemberProto.MemberOrderResponse other) {
        if (other == dalvavex.proto.message.OrderMemberProto.MemberOrderResponse.getDefaultInstance()) return this;
        if (other.hasResCode()) {
          setResCode(other.getResCode());
        }
        if (other.hasResMsg()) {
          bitField0_ |= 0x00000002;
          resMsg_ = other.resMsg_;
          
        }
        if (other.hasMemberOrder()) {
          mergeMemberOrder(other.getMemberOrder());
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
        dalvavex.proto.message.OrderMemberProto.MemberOrderResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.OrderMemberProto.MemberOrderResponse) e.getUnfinishedMessage();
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

      // optional string res_msg = 2;
      private java.lang.Object resMsg_ = "";
      public boolean hasResMsg() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getResMsg() {
        java.lang.Object ref = resMsg_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          resMsg_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getResMsgBytes() {
        java.lang.Object ref = resMsg_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          resMsg_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setResMsg(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        resMsg_ = value;
        
        return this;
      }
      public Builder clearResMsg() {
        bitField0_ = (bitField0_ & ~0x00000002);
        resMsg_ = getDefaultInstance().getResMsg();
        
        return this;
      }
      public Builder setResMsgBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        resMsg_ = value;
        
        return this;
      }

      // optional .dalvavex.OrderMemberProto.MemberOrder member_order = 3;
      private dalvavex.proto.message.OrderMemberProto.MemberOrder memberOrder_ = dalvavex.proto.message.OrderMemberProto.MemberOrder.getDefaultInstance();
      public boolean hasMemberOrder() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public dalvavex.proto.message.OrderMemberProto.MemberOrder getMemberOrder() {
        return memberOrder_;
      }
      public Builder setMemberOrder(dalvavex.proto.message.OrderMemberProto.MemberOrder value) {
        if (value == null) {
          throw new NullPointerException();
        }
        memberOrder_ = value;
      
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder setMemberOrder(
          dalvavex.proto.message.OrderMemberProto.MemberOrder.Builder builderForValue) {
        memberOrder_ = builderForValue.build();
      
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder mergeMemberOrder(dalvavex.proto.message.OrderMemberProto.MemberOrder value) {
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
            memberOrder_ != dalvavex.proto.message.OrderMemberProto.MemberOrder.getDefaultInstance()) {
          memberOrder_ =
            dalvavex.proto.message.OrderMemberProto.MemberOrder.newBuilder(memberOrder_).mergeFrom(value).buildPartial();
        } else {
          memberOrder_ = value;
        }
      
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder clearMemberOrder() {
        memberOrder_ = dalvavex.proto.message.OrderMemberProto.MemberOrder.getDefaultInstance();
      
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.MemberOrderResponse)
    }

    static {
      defaultInstance = new MemberOrderResponse(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.MemberOrderResponse)
  }

  public interface MemberOrderRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional .dalvavex.OrderMemberProto.PayOrder pay_order = 1;
    boolean hasPayOrder();
    dalvavex.proto.message.OrderMemberProto.PayOrder getPayOrder();

    // optional string puserid = 2;
    boolean hasPuserid();
    java.lang.String getPuserid();
    com.google.protobuf.ByteString
        getPuseridBytes();

    // optional .dalvavex.GetMemberInfoProto.MemberType type = 3;
    boolean hasType();
    dalvavex.proto.message.GetMemberInfoProto.MemberType getType();

    // optional int32 userid = 4;
    boolean hasUserid();
    int getUserid();
  }
  /**
   * Protobuf type {@code dalvavex.MemberOrderRequest}
   */
  public static final class MemberOrderRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements MemberOrderRequestOrBuilder {
    // Use MemberOrderRequest.newBuilder() to construct.
    private MemberOrderRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private MemberOrderRequest(boolean noInit) {}

    private static final MemberOrderRequest defaultInstance;
    public static MemberOrderRequest getDefaultInstance() {
      return defaultInstance;
    }

    public MemberOrderRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private MemberOrderRequest(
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
              dalvavex.proto.message.OrderMemberProto.PayOrder.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = payOrder_.toBuilder();
              }
              payOrder_ = input.readMessage(dalvavex.proto.message.OrderMemberProto.PayOrder.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(payOrder_);
                payOrder_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              puserid_ = input.readBytes();
              break;
            }
            case 24: {
              int rawValue = input.readEnum();
              dalvavex.proto.message.GetMemberInfoProto.MemberType value = dalvavex.proto.message.GetMemberInfoProto.MemberType.valueOf(rawValue);
              if (value != null) {
                bitField0_ |= 0x00000004;
                type_ = value;
              }
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              userid_ = input.readInt32();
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
    public static com.google.protobuf.Parser<MemberOrderRequest> PARSER =
        new com.google.protobuf.AbstractParser<MemberOrderRequest>() {
      public MemberOrderRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new MemberOrderRequest(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<MemberOrderRequest> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional .dalvavex.OrderMemberProto.PayOrder pay_order = 1;
    public static final int PAY_ORDER_FIELD_NUMBER = 1;
    private dalvavex.proto.message.OrderMemberProto.PayOrder payOrder_;
    public boolean hasPayOrder() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public dalvavex.proto.message.OrderMemberProto.PayOrder getPayOrder() {
      return payOrder_;
    }

    // optional string puserid = 2;
    public static final int PUSERID_FIELD_NUMBER = 2;
    private java.lang.Object puserid_;
    public boolean hasPuserid() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getPuserid() {
      java.lang.Object ref = puserid_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          puserid_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getPuseridBytes() {
      java.lang.Object ref = puserid_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        puserid_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional .dalvavex.GetMemberInfoProto.MemberType type = 3;
    public static final int TYPE_FIELD_NUMBER = 3;
    private dalvavex.proto.message.GetMemberInfoProto.MemberType type_;
    public boolean hasType() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public dalvavex.proto.message.GetMemberInfoProto.MemberType getType() {
      return type_;
    }

    // optional int32 userid = 4;
    public static final int USERID_FIELD_NUMBER = 4;
    private int userid_;
    public boolean hasUserid() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getUserid() {
      return userid_;
    }

    private void initFields() {
      payOrder_ = dalvavex.proto.message.OrderMemberProto.PayOrder.getDefaultInstance();
      puserid_ = "";
      type_ = dalvavex.proto.message.GetMemberInfoProto.MemberType.FREE;
      userid_ = 0;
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
        output.writeMessage(1, payOrder_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getPuseridBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeEnum(3, type_.getNumber());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, userid_);
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, payOrder_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getPuseridBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(3, type_.getNumber());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, userid_);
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

    public static dalvavex.proto.message.OrderMemberProto.MemberOrderRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.OrderMemberProto.MemberOrderRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.OrderMemberProto.MemberOrderRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.OrderMemberProto.MemberOrderRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.OrderMemberProto.MemberOrderRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.OrderMemberProto.MemberOrderRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.OrderMemberProto.MemberOrderRequest parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.OrderMemberProto.MemberOrderRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.OrderMemberProto.MemberOrderRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.OrderMemberProto.MemberOrderRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.OrderMemberProto.MemberOrderRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.MemberOrderRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.OrderMemberProto.MemberOrderRequest, Builder>
        implements dalvavex.proto.message.OrderMemberProto.MemberOrderRequestOrBuilder {
      // Construct using dalvavex.proto.message.OrderMemberProto.MemberOrderRequest.newBuilder()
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
        payOrder_ = dalvavex.proto.message.OrderMemberProto.PayOrder.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        puserid_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        type_ = dalvavex.proto.message.GetMemberInfoProto.MemberType.FREE;
        bitField0_ = (bitField0_ & ~0x00000004);
        userid_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.OrderMemberProto.MemberOrderRequest getDefaultInstanceForType() {
        return dalvavex.proto.message.OrderMemberProto.MemberOrderRequest.getDefaultInstance();
      }

      public dalvavex.proto.message.OrderMemberProto.MemberOrderRequest build() {
        dalvavex.proto.message.OrderMemberProto.MemberOrderRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.OrderMemberProto.MemberOrderRequest buildPartial() {
        dalvavex.proto.message.OrderMemberProto.MemberOrderRequest result = new dalvavex.proto.message.OrderMemberProto.MemberOrderRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.payOrder_ = payOrder_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.puserid_ = puserid_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.type_ = type_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.userid_ = userid_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.OrderMemberProto.MemberOrderRequest other) {
        if (other == dalvavex.proto.message.OrderMemberProto.MemberOrderRequest.getDefaultInstance()) return this;
        if (other.hasPayOrder()) {
          mergePayOrder(other.getPayOrder());
        }
        if (other.hasPuserid()) {
          bitField0_ |= 0x00000002;
          puserid_ = other.puserid_;
          
        }
        if (other.hasType()) {
          setType(other.getType());
        }
        if (other.hasUserid()) {
          setUserid(other.getUserid());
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
        dalvavex.proto.message.OrderMemberProto.MemberOrderRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.OrderMemberProto.MemberOrderRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional .dalvavex.OrderMemberProto.PayOrder pay_order = 1;
      private dalvavex.proto.message.OrderMemberProto.PayOrder payOrder_ = dalvavex.proto.message.OrderMemberProto.PayOrder.getDefaultInstance();
      public boolean hasPayOrder() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public dalvavex.proto.message.OrderMemberProto.PayOrder getPayOrder() {
        return payOrder_;
      }
      public Builder setPayOrder(dalvavex.proto.message.OrderMemberProto.PayOrder value) {
        if (value == null) {
          throw new NullPointerException();
        }
        payOrder_ = value;
      
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder setPayOrder(
          dalvavex.proto.message.OrderMemberProto.PayOrder.Builder builderForValue) {
        payOrder_ = builderForValue.build();
      
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder mergePayOrder(dalvavex.proto.message.OrderMemberProto.PayOrder value) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            payOrder_ != dalvavex.proto.message.OrderMemberProto.PayOrder.getDefaultInstance()) {
          payOrder_ =
            dalvavex.proto.message.OrderMemberProto.PayOrder.newBuilder(payOrder_).mergeFrom(value).buildPartial();
        } else {
          payOrder_ = value;
        }
      
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder clearPayOrder() {
        payOrder_ = dalvavex.proto.message.OrderMemberProto.PayOrder.getDefaultInstance();
      
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      // optional string puserid = 2;
      private java.lang.Object puserid_ = "";
      public boolean hasPuserid() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getPuserid() {
        java.lang.Object ref = puserid_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          puserid_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getPuseridBytes() {
        java.lang.Object ref = puserid_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          puserid_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setPuserid(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        puserid_ = value;
        
        return this;
      }
      public Builder clearPuserid() {
        bitField0_ = (bitField0_ & ~0x00000002);
        puserid_ = getDefaultInstance().getPuserid();
        
        return this;
      }
      public Builder setPuseridBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        puserid_ = value;
        
        return this;
      }

      // optional .dalvavex.GetMemberInfoProto.MemberType type = 3;
      private dalvavex.proto.message.GetMemberInfoProto.MemberType type_ = dalvavex.proto.message.GetMemberInfoProto.MemberType.FREE;
      public boolean hasType() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public dalvavex.proto.message.GetMemberInfoProto.MemberType getType() {
        return type_;
      }
      public Builder setType(dalvavex.proto.message.GetMemberInfoProto.MemberType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        type_ = value;
        
        return this;
      }
      public Builder clearType() {
        bitField0_ = (bitField0_ & ~0x00000004);
        type_ = dalvavex.proto.message.GetMemberInfoProto.MemberType.FREE;
        
        return this;
      }

      // optional int32 userid = 4;
      private int userid_ = 0;
      public boolean hasUserid() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getUserid() {
        return userid_;
      }
      public Builder setUserid(int value) {
        bitField0_ |= 0x00000008;
        userid_ = value;
        
        return this;
      }
      public Builder clearUserid() {
        bitField0_ = (bitField0_ & ~0x00000008);
        userid_ = 0;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.MemberOrderRequest)
    }

    static {
      defaultInstance = new MemberOrderRequest(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.MemberOrderRequest)
  }

  public interface PayOrderOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional string order_no = 1;
    boolean hasOrderNo();
    java.lang.String getOrderNo();
    com.google.protobuf.ByteString
        getOrderNoBytes();

    // optional string pay_code = 2;
    boolean hasPayCode();
    java.lang.String getPayCode();
    com.google.protobuf.ByteString
        getPayCodeBytes();

    // optional string price = 3;
    boolean hasPrice();
    java.lang.String getPrice();
    com.google.protobuf.ByteString
        getPriceBytes();

    // optional string phone = 4;
    boolean hasPhone();
    java.lang.String getPhone();
    com.google.protobuf.ByteString
        getPhoneBytes();
  }
  /**
   * Protobuf type {@code dalvavex.PayOrder}
   */
  public static final class PayOrder extends
      com.google.protobuf.GeneratedMessageLite
      implements PayOrderOrBuilder {
    // Use PayOrder.newBuilder() to construct.
    private PayOrder(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private PayOrder(boolean noInit) {}

    private static final PayOrder defaultInstance;
    public static PayOrder getDefaultInstance() {
      return defaultInstance;
    }

    public PayOrder getDefaultInstanceForType() {
      return defaultInstance;
    }

    private PayOrder(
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
              orderNo_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              payCode_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              price_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              phone_ = input.readBytes();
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
    public static com.google.protobuf.Parser<PayOrder> PARSER =
        new com.google.protobuf.AbstractParser<PayOrder>() {
      public PayOrder parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new PayOrder(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<PayOrder> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional string order_no = 1;
    public static final int ORDER_NO_FIELD_NUMBER = 1;
    private java.lang.Object orderNo_;
    public boolean hasOrderNo() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getOrderNo() {
      java.lang.Object ref = orderNo_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          orderNo_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getOrderNoBytes() {
      java.lang.Object ref = orderNo_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        orderNo_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string pay_code = 2;
    public static final int PAY_CODE_FIELD_NUMBER = 2;
    private java.lang.Object payCode_;
    public boolean hasPayCode() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getPayCode() {
      java.lang.Object ref = payCode_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          payCode_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getPayCodeBytes() {
      java.lang.Object ref = payCode_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        payCode_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string price = 3;
    public static final int PRICE_FIELD_NUMBER = 3;
    private java.lang.Object price_;
    public boolean hasPrice() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getPrice() {
      java.lang.Object ref = price_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          price_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getPriceBytes() {
      java.lang.Object ref = price_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        price_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string phone = 4;
    public static final int PHONE_FIELD_NUMBER = 4;
    private java.lang.Object phone_;
    public boolean hasPhone() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getPhone() {
      java.lang.Object ref = phone_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          phone_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getPhoneBytes() {
      java.lang.Object ref = phone_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        phone_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      orderNo_ = "";
      payCode_ = "";
      price_ = "";
      phone_ = "";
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
        output.writeBytes(1, getOrderNoBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getPayCodeBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getPriceBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getPhoneBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getOrderNoBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getPayCodeBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getPriceBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getPhoneBytes());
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

    public static dalvavex.proto.message.OrderMemberProto.PayOrder parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.OrderMemberProto.PayOrder parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.OrderMemberProto.PayOrder parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.OrderMemberProto.PayOrder parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.OrderMemberProto.PayOrder parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.OrderMemberProto.PayOrder parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.OrderMemberProto.PayOrder parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.OrderMemberProto.PayOrder parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.OrderMemberProto.PayOrder parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.OrderMemberProto.PayOrder parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.OrderMemberProto.PayOrder prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.PayOrder}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.OrderMemberProto.PayOrder, Builder>
        implements dalvavex.proto.message.OrderMemberProto.PayOrderOrBuilder {
      // Construct using dalvavex.proto.message.OrderMemberProto.PayOrder.newBuilder()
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
        orderNo_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        payCode_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        price_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        phone_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.OrderMemberProto.PayOrder getDefaultInstanceForType() {
        return dalvavex.proto.message.OrderMemberProto.PayOrder.getDefaultInstance();
      }

      public dalvavex.proto.message.OrderMemberProto.PayOrder build() {
        dalvavex.proto.message.OrderMemberProto.PayOrder result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.OrderMemberProto.PayOrder buildPartial() {
        dalvavex.proto.message.OrderMemberProto.PayOrder result = new dalvavex.proto.message.OrderMemberProto.PayOrder(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.orderNo_ = orderNo_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.payCode_ = payCode_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.price_ = price_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.phone_ = phone_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.OrderMemberProto.PayOrder other) {
        if (other == dalvavex.proto.message.OrderMemberProto.PayOrder.getDefaultInstance()) return this;
        if (other.hasOrderNo()) {
          bitField0_ |= 0x00000001;
          orderNo_ = other.orderNo_;
          
        }
        if (other.hasPayCode()) {
          bitField0_ |= 0x00000002;
          payCode_ = other.payCode_;
          
        }
        if (other.hasPrice()) {
          bitField0_ |= 0x00000004;
          price_ = other.price_;
          
        }
        if (other.hasPhone()) {
          bitField0_ |= 0x00000008;
          phone_ = other.phone_;
          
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
        dalvavex.proto.message.OrderMemberProto.PayOrder parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.OrderMemberProto.PayOrder) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional string order_no = 1;
      private java.lang.Object orderNo_ = "";
      public boolean hasOrderNo() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getOrderNo() {
        java.lang.Object ref = orderNo_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          orderNo_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getOrderNoBytes() {
        java.lang.Object ref = orderNo_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          orderNo_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setOrderNo(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        orderNo_ = value;
        
        return this;
      }
      public Builder clearOrderNo() {
        bitField0_ = (bitField0_ & ~0x00000001);
        orderNo_ = getDefaultInstance().getOrderNo();
        
        return this;
      }
      public Builder setOrderNoBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        orderNo_ = value;
        
        return this;
      }

      // optional string pay_code = 2;
      private java.lang.Object payCode_ = "";
      public boolean hasPayCode() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getPayCode() {
        java.lang.Object ref = payCode_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          payCode_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getPayCodeBytes() {
        java.lang.Object ref = payCode_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          payCode_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setPayCode(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        payCode_ = value;
        
        return this;
      }
      public Builder clearPayCode() {
        bitField0_ = (bitField0_ & ~0x00000002);
        payCode_ = getDefaultInstance().getPayCode();
        
        return this;
      }
      public Builder setPayCodeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        payCode_ = value;
        
        return this;
      }

      // optional string price = 3;
      private java.lang.Object price_ = "";
      public boolean hasPrice() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getPrice() {
        java.lang.Object ref = price_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          price_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getPriceBytes() {
        java.lang.Object ref = price_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          price_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setPrice(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        price_ = value;
        
        return this;
      }
      public Builder clearPrice() {
        bitField0_ = (bitField0_ & ~0x00000004);
        price_ = getDefaultInstance().getPrice();
        
        return this;
      }
      public Builder setPriceBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        price_ = value;
        
        return this;
      }

      // optional string phone = 4;
      private java.lang.Object phone_ = "";
      public boolean hasPhone() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getPhone() {
        java.lang.Object ref = phone_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          phone_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getPhoneBytes() {
        java.lang.Object ref = phone_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          phone_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setPhone(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        phone_ = value;
        
        return this;
      }
      public Builder clearPhone() {
        bitField0_ = (bitField0_ & ~0x00000008);
        phone_ = getDefaultInstance().getPhone();
        
        return this;
      }
      public Builder setPhoneBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        phone_ = value;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.PayOrder)
    }

    static {
      defaultInstance = new PayOrder(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.PayOrder)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
