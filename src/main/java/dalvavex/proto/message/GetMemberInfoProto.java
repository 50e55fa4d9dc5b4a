package dalvavex.proto.message;

/**
 * Holder for the lite message types of GetMemberInfo: MemberInfoResponse, MemberType, MemberLevel
 * and MemberInfoRequest. It is never instantiated and has no extensions to register.
 */
public final class GetMemberInfoProto {
  private GetMemberInfoProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface MemberInfoResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional int32 share_count = 1;
    boolean hasShareCount();
    int getShareCount();

    // optional bool sim_card_auth = 2;
    boolean hasSimCardAuth();
    boolean getSimCardAuth();

    // optional string end_time = 3;
    boolean hasEndTime();
    java.lang.String getEndTime();
    com.google.protobuf.ByteString
        getEndTimeBytes();

    // optional .dalvavex.GetMemberInfoProto.MemberLevel member_level = 4;
    boolean hasMemberLevel();
    dalvavex.proto.message.GetMemberInfoProto.MemberLevel getMemberLevel();

    // optional string create_time = 5;
    boolean hasCreateTime();
    java.lang.String getCreateTime();
    com.google.protobuf.ByteString
        getCreateTimeBytes();

    // optional string quit_order_time = 6;
    boolean hasQuitOrderTime();
    java.lang.String getQuitOrderTime();
    com.google.protobuf.ByteString
        getQuitOrderTimeBytes();

    // optional bool is_experience = 7;
    boolean hasIsExperience();
    boolean getIsExperience();

    // optional .dalvavex.GetMemberInfoProto.MemberType member_type = 8;
    boolean hasMemberType();
    dalvavex.proto.message.GetMemberInfoProto.MemberType getMemberType();
  }
  /**
   * Protobuf type {@code dalvavex.MemberInfoResponse}
   */
  public static final class MemberInfoResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements MemberInfoResponseOrBuilder {
    // Use MemberInfoResponse.newBuilder() to construct.
    private MemberInfoResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private MemberInfoResponse(boolean noInit) {}

    private static final MemberInfoResponse defaultInstance;
    public static MemberInfoResponse getDefaultInstance() {
      return defaultInstance;
    }

    public MemberInfoResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private MemberInfoResponse(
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
              shareCount_ = input.readInt32();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              simCardAuth_ = input.readBool();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              endTime_ = input.readBytes();
              break;
            }
            case 32: {
              int rawValue = input.readEnum();
              dalvavex.proto.message.GetMemberInfoProto.MemberLevel value = dalvavex.proto.message.GetMemberInfoProto.MemberLevel.valueOf(rawValue);
              if (value != null) {
                bitField0_ |= 0x00000008;
                memberLevel_ = value;
              }
              break;
            }
            case 42: {
              bitField0_ |= 0x00000010;
              createTime_ = input.readBytes();
              break;
            }
            case 50: {
              bitField0_ |= 0x00000020;
              quitOrderTime_ = input.readBytes();
              break;
            }
            case 56: {
              bitField0_ |= 0x00000040;
              isExperience_ = input.readBool();
              break;
            }
            case 64: {
              int rawValue = input.readEnum();
              dalvavex.proto.message.GetMemberInfoProto.MemberType value = dalvavex.proto.message.GetMemberInfoProto.MemberType.valueOf(rawValue);
              if (value != null) {
                bitField0_ |= 0x00000080;
                memberType_ = value;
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
    public static com.google.protobuf.Parser<MemberInfoResponse> PARSER =
        new com.google.protobuf.AbstractParser<MemberInfoResponse>() {
      public MemberInfoResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new MemberInfoResponse(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<MemberInfoResponse> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int32 share_count = 1;
    public static final int SHARE_COUNT_FIELD_NUMBER = 1;
    private int shareCount_;
    public boolean hasShareCount() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getShareCount() {
      return shareCount_;
    }

    // optional bool sim_card_auth = 2;
    public static final int SIM_CARD_AUTH_FIELD_NUMBER = 2;
    private boolean simCardAuth_;
    public boolean hasSimCardAuth() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public boolean getSimCardAuth() {
      return simCardAuth_;
    }

    // optional string end_time = 3;
    public static final int END_TIME_FIELD_NUMBER = 3;
    private java.lang.Object endTime_;
    public boolean hasEndTime() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getEndTime() {
      java.lang.Object ref = endTime_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          endTime_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getEndTimeBytes() {
      java.lang.Object ref = endTime_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        endTime_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional .dalvavex.GetMemberInfoProto.MemberLevel member_level = 4;
    public static final int MEMBER_LEVEL_FIELD_NUMBER = 4;
    private dalvavex.proto.message.GetMemberInfoProto.MemberLevel memberLevel_;
    public boolean hasMemberLevel() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public dalvavex.proto.message.GetMemberInfoProto.MemberLevel getMemberLevel() {
      return memberLevel_;
    }

    // optional string create_time = 5;
    public static final int CREATE_TIME_FIELD_NUMBER = 5;
    private java.lang.Object createTime_;
    public boolean hasCreateTime() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getCreateTime() {
      java.lang.Object ref = createTime_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          createTime_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getCreateTimeBytes() {
      java.lang.Object ref = createTime_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        createTime_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string quit_order_time = 6;
    public static final int QUIT_ORDER_TIME_FIELD_NUMBER = 6;
    private java.lang.Object quitOrderTime_;
    public boolean hasQuitOrderTime() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getQuitOrderTime() {
      java.lang.Object ref = quitOrderTime_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          quitOrderTime_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getQuitOrderTimeBytes() {
      java.lang.Object ref = quitOrderTime_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        quitOrderTime_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional bool is_experience = 7;
    public static final int IS_EXPERIENCE_FIELD_NUMBER = 7;
    private boolean isExperience_;
    public boolean hasIsExperience() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public boolean getIsExperience() {
      return isExperience_;
    }

    // optional .dalvavex.GetMemberInfoProto.MemberType member_type = 8;
    public static final int MEMBER_TYPE_FIELD_NUMBER = 8;
    private dalvavex.proto.message.GetMemberInfoProto.MemberType memberType_;
    public boolean hasMemberType() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public dalvavex.proto.message.GetMemberInfoProto.MemberType getMemberType() {
      return memberType_;
    }

    private void initFields() {
      shareCount_ = 0;
      simCardAuth_ = false;
      endTime_ = "";
      memberLevel_ = dalvavex.proto.message.GetMemberInfoProto.MemberLevel.COMMON;
      createTime_ = "";
      quitOrderTime_ = "";
      isExperience_ = false;
      memberType_ = dalvavex.proto.message.GetMemberInfoProto.MemberType.FREE;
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
        output.writeInt32(1, shareCount_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBool(2, simCardAuth_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getEndTimeBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeEnum(4, memberLevel_.getNumber());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getCreateTimeBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getQuitOrderTimeBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBool(7, isExperience_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeEnum(8, memberType_.getNumber());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, shareCount_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(2, simCardAuth_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getEndTimeBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(4, memberLevel_.getNumber());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getCreateTimeBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getQuitOrderTimeBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(7, isExperience_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(8, memberType_.getNumber());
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

    public static dalvavex.proto.message.GetMemberInfoProto.MemberInfoResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetMemberInfoProto.MemberInfoResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetMemberInfoProto.MemberInfoResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetMemberInfoProto.MemberInfoResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetMemberInfoProto.MemberInfoResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetMemberInfoProto.MemberInfoResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetMemberInfoProto.MemberInfoResponse parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.GetMemberInfoProto.MemberInfoResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetMemberInfoProto.MemberInfoResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetMemberInfoProto.MemberInfoResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.GetMemberInfoProto.MemberInfoResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.MemberInfoResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.GetMemberInfoProto.MemberInfoResponse, Builder>
        implements dalvavex.proto.message.GetMemberInfoProto.MemberInfoResponseOrBuilder {
      // Construct using dalvavex.proto.message.GetMemberInfoProto.MemberInfoResponse.newBuilder()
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
        shareCount_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        simCardAuth_ = false;
        bitField0_ = (bitField0_ & ~0x00000002);
        endTime_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        memberLevel_ = dalvavex.proto.message.GetMemberInfoProto.MemberLevel.COMMON;
        bitField0_ = (bitField0_ & ~0x00000008);
        createTime_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        quitOrderTime_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        isExperience_ = false;
        bitField0_ = (bitField0_ & ~0x00000040);
        memberType_ = dalvavex.proto.message.GetMemberInfoProto.MemberType.FREE;
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.GetMemberInfoProto.MemberInfoResponse getDefaultInstanceForType() {
        return dalvavex.proto.message.GetMemberInfoProto.MemberInfoResponse.getDefaultInstance();
      }

      public dalvavex.proto.message.GetMemberInfoProto.MemberInfoResponse build() {
        dalvavex.proto.message.GetMemberInfoProto.MemberInfoResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.GetMemberInfoProto.MemberInfoResponse buildPartial() {
        dalvavex.proto.message.GetMemberInfoProto.MemberInfoResponse result = new dalvavex.proto.message.GetMemberInfoProto.MemberInfoResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.shareCount_ = shareCount_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.simCardAuth_ = simCardAuth_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.endTime_ = endTime_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.memberLevel_ = memberLevel_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.createTime_ = createTime_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.quitOrderTime_ = quitOrderTime_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.isExperience_ = isExperience_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.memberType_ = memberType_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.GetMemberInfoProto.MemberInfoResponse other) {
        if (other == dalvavex.proto.message.GetMemberInfoProto.MemberInfoResponse.getDefaultInstance()) return this;
        if (other.hasShareCount()) {
          setShareCount(other.getShareCount());
        }
        if (other.hasSimCardAuth()) {
          setSimCardAuth(other.getSimCardAuth());
        }
        if (other.hasEndTime()) {
          bitField0_ |= 0x00000004;
          endTime_ = other.endTime_;
          
        }
        if (other.hasMemberLevel()) {
          setMemberLevel(other.getMemberLevel());
        }
        if (other.hasCreateTime()) {
          bitField0_ |= 0x00000010;
          createTime_ = other.createTime_;
          
        }
        if (other.hasQuitOrderTime()) {
          bitField0_ |= 0x00000020;
          quitOrderTime_ = other.quitOrderTime_;
          
        }
        if (other.hasIsExperience()) {
          setIsExperience(other.getIsExperience());
        }
        if (other.hasMemberType()) {
          setMemberType(other.getMemberType());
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
        dalvavex.proto.message.GetMemberInfoProto.MemberInfoResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.GetMemberInfoProto.MemberInfoResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int32 share_count = 1;
      private int shareCount_ = 0;
      public boolean hasShareCount() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getShareCount() {
        return shareCount_;
      }
      public Builder setShareCount(int value) {
        bitField0_ |= 0x00000001;
        shareCount_ = value;
        
        return this;
      }
      public Builder clearShareCount() {
        bitField0_ = (bitField0_ & ~0x00000001);
        shareCount_ = 0;
        
        return this;
      }

      // optional bool sim_card_auth = 2;
      private boolean simCardAuth_ = false;
      public boolean hasSimCardAuth() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public boolean getSimCardAuth() {
        return simCardAuth_;
      }
      public Builder setSimCardAuth(boolean value) {
        bitField0_ |= 0x00000002;
        simCardAuth_ = value;
        
        return this;
      }
      public Builder clearSimCardAuth() {
        bitField0_ = (bitField0_ & ~0x00000002);
        simCardAuth_ = false;
        
        return this;
      }

      // optional string end_time = 3;
      private java.lang.Object endTime_ = "";
      public boolean hasEndTime() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getEndTime() {
        java.lang.Object ref = endTime_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          endTime_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getEndTimeBytes() {
        java.lang.Object ref = endTime_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          endTime_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setEndTime(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        endTime_ = value;
        
        return this;
      }
      public Builder clearEndTime() {
        bitField0_ = (bitField0_ & ~0x00000004);
        endTime_ = getDefaultInstance().getEndTime();
        
        return this;
      }
      public Builder setEndTimeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        endTime_ = value;
        
        return this;
      }

      // optional .dalvavex.GetMemberInfoProto.MemberLevel member_level = 4;
      private dalvavex.proto.message.GetMemberInfoProto.MemberLevel memberLevel_ = dalvavex.proto.message.GetMemberInfoProto.MemberLevel.COMMON;
      public boolean hasMemberLevel() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public dalvavex.proto.message.GetMemberInfoProto.MemberLevel getMemberLevel() {
        return memberLevel_;
      }
      public Builder setMemberLevel(dalvavex.proto.message.GetMemberInfoProto.MemberLevel value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        memberLevel_ = value;
        
        return this;
      }
      public Builder clearMemberLevel() {
        bitField0_ = (bitField0_ & ~0x00000008);
        memberLevel_ = dalvavex.proto.message.GetMemberInfoProto.MemberLevel.COMMON;
        
        return this;
      }

      // optional string create_time = 5;
      private java.lang.Object createTime_ = "";
      public boolean hasCreateTime() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public java.lang.String getCreateTime() {
        java.lang.Object ref = createTime_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          createTime_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getCreateTimeBytes() {
        java.lang.Object ref = createTime_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          createTime_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setCreateTime(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        createTime_ = value;
        
        return this;
      }
      public Builder clearCreateTime() {
        bitField0_ = (bitField0_ & ~0x00000010);
        createTime_ = getDefaultInstance().getCreateTime();
        
        return this;
      }
      public Builder setCreateTimeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        createTime_ = value;
        
        return this;
      }

      // optional string quit_order_time = 6;
      private java.lang.Object quitOrderTime_ = "";
      public boolean hasQuitOrderTime() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public java.lang.String getQuitOrderTime() {
        java.lang.Object ref = quitOrderTime_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          quitOrderTime_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getQuitOrderTimeBytes() {
        java.lang.Object ref = quitOrderTime_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          quitOrderTime_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setQuitOrderTime(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        quitOrderTime_ = value;
        
        return this;
      }
      public Builder clearQuitOrderTime() {
        bitField0_ = (bitField0_ & ~0x00000020);
        quitOrderTime_ = getDefaultInstance().getQuitOrderTime();
        
        return this;
      }
      public Builder setQuitOrderTimeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        quitOrderTime_ = value;
        
        return this;
      }

      // optional bool is_experience = 7;
      private boolean isExperience_ = false;
      public boolean hasIsExperience() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public boolean getIsExperience() {
        return isExperience_;
      }
      public Builder setIsExperience(boolean value) {
        bitField0_ |= 0x00000040;
        isExperience_ = value;
        
        return this;
      }
      public Builder clearIsExperience() {
        bitField0_ = (bitField0_ & ~0x00000040);
        isExperience_ = false;
        
        return this;
      }

      // optional .dalvavex.GetMemberInfoProto.MemberType member_type = 8;
      private dalvavex.proto.message.GetMemberInfoProto.MemberType memberType_ = dalvavex.proto.message.GetMemberInfoProto.MemberType.FREE;
      public boolean hasMemberType() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public dalvavex.proto.message.GetMemberInfoProto.MemberType getMemberType() {
        return memberType_;
      }
      public Builder setMemberType(dalvavex.proto.message.GetMemberInfoProto.MemberType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000080;
        memberType_ = value;
        
        return this;
      }
      public Builder clearMemberType() {
        bitField0_ = (bitField0_ & ~0x00000080);
        memberType_ = dalvavex.proto.message.GetMemberInfoProto.MemberType.FREE;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.MemberInfoResponse)
    }

    static {
      defaultInstance = new MemberInfoResponse(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.MemberInfoResponse)
  }

  /**
   * Protobuf enum {@code dalvavex.MemberType}
   */
  public enum MemberType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>FREE = 0;</code>
     */
    FREE(0, 0),
    /**
     * <code>BUY = 1;</code>
     */
    BUY(1, 1),
    ;

    /**
     * <code>FREE = 0;</code>
     */
    public static final int FREE_VALUE = 0;
    /**
     * <code>BUY = 1;</code>
     */
    public static final int BUY_VALUE = 1;


    public final int getNumber() { return value; }

    public static MemberType valueOf(int value) {
      switch (value) {
        case 0: return FREE;
        case 1: return BUY;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<MemberType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static com.google.protobuf.Internal.EnumLiteMap<MemberType>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<MemberType>() {
            public MemberType findValueByNumber(int number) {
              return MemberType.valueOf(number);
            }
          };

    private final int value;

    private MemberType(int index, int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:dalvavex.MemberType)
  }

  /**
   * Protobuf enum {@code dalvavex.MemberLevel}
   */
  public enum MemberLevel
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>COMMON = 1;</code>
     */
    COMMON(0, 1),
    /**
     * <code>VIP = 2;</code>
     */
    VIP(1, 2),
    ;

    /**
     * <code>COMMON = 1;</code>
     */
    public static final int COMMON_VALUE = 1;
    /**
     * <code>VIP = 2;</code>
     */
    public static final int VIP_VALUE = 2;


    public final int getNumber() { return value; }

    public static MemberLevel valueOf(int value) {
      switch (value) {
        case 1: return COMMON;
        case 2: return VIP;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<MemberLevel>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static com.google.protobuf.Internal.EnumLiteMap<MemberLevel>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<MemberLevel>() {
            public MemberLevel findValueByNumber(int number) {
              return MemberLevel.valueOf(number);
            }
          };

    private final int value;

    private MemberLevel(int index, int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:dalvavex.MemberLevel)
  }

  public interface MemberInfoRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional string user_id = 1;
    boolean hasUserId();
    java.lang.String getUserId();
    com.google.protobuf.ByteString
        getUserIdBytes();
  }
  /**
   * Protobuf type {@code dalvavex.MemberInfoRequest}
   */
  public static final class MemberInfoRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements MemberInfoRequestOrBuilder {
    // Use MemberInfoRequest.newBuilder() to construct.
    private MemberInfoRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private MemberInfoRequest(boolean noInit) {}

    private static final MemberInfoRequest defaultInstance;
    public static MemberInfoRequest getDefaultInstance() {
      return defaultInstance;
    }

    public MemberInfoRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private MemberInfoRequest(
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
              userId_ = input.readBytes();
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
    public static com.google.protobuf.Parser<MemberInfoRequest> PARSER =
        new com.google.protobuf.AbstractParser<MemberInfoRequest>() {
      public MemberInfoRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new MemberInfoRequest(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<MemberInfoRequest> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional string user_id = 1;
    public static final int USER_ID_FIELD_NUMBER = 1;
    private java.lang.Object userId_;
    public boolean hasUserId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getUserId() {
      java.lang.Object ref = userId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          userId_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getUserIdBytes() {
      java.lang.Object ref = userId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        userId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      userId_ = "";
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
        output.writeBytes(1, getUserIdBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getUserIdBytes());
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

    public static dalvavex.proto.message.GetMemberInfoProto.MemberInfoRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetMemberInfoProto.MemberInfoRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetMemberInfoProto.MemberInfoRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetMemberInfoProto.MemberInfoRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetMemberInfoProto.MemberInfoRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetMemberInfoProto.MemberInfoRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetMemberInfoProto.MemberInfoRequest parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.GetMemberInfoProto.MemberInfoRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetMemberInfoProto.MemberInfoRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetMemberInfoProto.MemberInfoRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.GetMemberInfoProto.MemberInfoRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.MemberInfoRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.GetMemberInfoProto.MemberInfoRequest, Builder>
        implements dalvavex.proto.message.GetMemberInfoProto.MemberInfoRequestOrBuilder {
      // Construct using dalvavex.proto.message.GetMemberInfoProto.MemberInfoRequest.newBuilder()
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
        userId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.GetMemberInfoProto.MemberInfoRequest getDefaultInstanceForType() {
        return dalvavex.proto.message.GetMemberInfoProto.MemberInfoRequest.getDefaultInstance();
      }

      public dalvavex.proto.message.GetMemberInfoProto.MemberInfoRequest build() {
        dalvavex.proto.message.GetMemberInfoProto.MemberInfoRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.GetMemberInfoProto.MemberInfoRequest buildPartial() {
        dalvavex.proto.message.GetMemberInfoProto.MemberInfoRequest result = new dalvavex.proto.message.GetMemberInfoProto.MemberInfoRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.userId_ = userId_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.GetMemberInfoProto.MemberInfoRequest other) {
        if (other == dalvavex.proto.message.GetMemberInfoProto.MemberInfoRequest.getDefaultInstance()) return this;
        if (other.hasUserId()) {
          bitField0_ |= 0x00000001;
          userId_ = other.userId_;
          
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
        dalvavex.proto.message.GetMemberInfoProto.MemberInfoRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.GetMemberInfoProto.MemberInfoRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional string user_id = 1;
      private java.lang.Object userId_ = "";
      public boolean hasUserId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getUserId() {
        java.lang.Object ref = userId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          userId_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getUserIdBytes() {
        java.lang.Object ref = userId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          userId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setUserId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        userId_ = value;
        
        return this;
      }
      public Builder clearUserId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        userId_ = getDefaultInstance().getUserId();
        
        return this;
      }
      public Builder setUserIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        userId_ = value;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.MemberInfoRequest)
    }

    static {
      defaultInstance = new MemberInfoRequest(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.MemberInfoRequest)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
