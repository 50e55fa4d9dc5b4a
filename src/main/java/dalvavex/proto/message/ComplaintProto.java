package dalvavex.proto.message;

/**
 * Holder for the lite message types of Complaint: ComplaintRequest and ComplaintResponse. It is
 * never instantiated and has no extensions to register.
 */
public final class ComplaintProto {
  private ComplaintProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface ComplaintRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional string becom_phone = 1;
    boolean hasBecomPhone();
    java.lang.String getBecomPhone();
    com.google.protobuf.ByteString
        getBecomPhoneBytes();

    // optional int32 calldur = 2;
    boolean hasCalldur();
    int getCalldur();

    // optional string call_time = 3;
    boolean hasCallTime();
    java.lang.String getCallTime();
    com.google.protobuf.ByteString
        getCallTimeBytes();

    // optional string com_content = 4;
    boolean hasComContent();
    java.lang.String getComContent();
    com.google.protobuf.ByteString
        getComContentBytes();

    // optional string com_phone = 5;
    boolean hasComPhone();
    java.lang.String getComPhone();
    com.google.protobuf.ByteString
        getComPhoneBytes();

    // optional string com_time = 6;
    boolean hasComTime();
    java.lang.String getComTime();
    com.google.protobuf.ByteString
        getComTimeBytes();

    // optional int32 call_type = 7;
    boolean hasCallType();
    int getCallType();

    // optional int32 con_type = 8;
    boolean hasConType();
    int getConType();

    // optional string times = 9;
    boolean hasTimes();
    java.lang.String getTimes();
    com.google.protobuf.ByteString
        getTimesBytes();

    // optional string md = 10;
    boolean hasMd();
    java.lang.String getMd();
    com.google.protobuf.ByteString
        getMdBytes();
  }
  /**
   * Protobuf type {@code dalvavex.ComplaintRequest}
   */
  public static final class ComplaintRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements ComplaintRequestOrBuilder {
    // Use ComplaintRequest.newBuilder() to construct.
    private ComplaintRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private ComplaintRequest(boolean noInit) {}

    private static final ComplaintRequest defaultInstance;
    public static ComplaintRequest getDefaultInstance() {
      return defaultInstance;
    }

    public ComplaintRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private ComplaintRequest(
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
              becomPhone_ = input.readBytes();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              calldur_ = input.readInt32();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              callTime_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              comContent_ = input.readBytes();
              break;
            }
            case 42: {
              bitField0_ |= 0x00000010;
              comPhone_ = input.readBytes();
              break;
            }
            case 50: {
              bitField0_ |= 0x00000020;
              comTime_ = input.readBytes();
              break;
            }
            case 56: {
              bitField0_ |= 0x00000040;
              callType_ = input.readInt32();
              break;
            }
            case 64: {
              bitField0_ |= 0x00000080;
              conType_ = input.readInt32();
              break;
            }
            case 74: {
              bitField0_ |= 0x00000100;
              times_ = input.readBytes();
              break;
            }
            case 82: {
              bitField0_ |= 0x00000200;
              md_ = input.readBytes();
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
    public static com.google.protobuf.Parser<ComplaintRequest> PARSER =
        new com.google.protobuf.AbstractParser<ComplaintRequest>() {
      public ComplaintRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ComplaintRequest(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ComplaintRequest> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional string becom_phone = 1;
    public static final int BECOM_PHONE_FIELD_NUMBER = 1;
    private java.lang.Object becomPhone_;
    public boolean hasBecomPhone() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getBecomPhone() {
      java.lang.Object ref = becomPhone_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          becomPhone_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getBecomPhoneBytes() {
      java.lang.Object ref = becomPhone_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        becomPhone_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional int32 calldur = 2;
    public static final int CALLDUR_FIELD_NUMBER = 2;
    private int calldur_;
    public boolean hasCalldur() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getCalldur() {
      return calldur_;
    }

    // optional string call_time = 3;
    public static final int CALL_TIME_FIELD_NUMBER = 3;
    private java.lang.Object callTime_;
    public boolean hasCallTime() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getCallTime() {
      java.lang.Object ref = callTime_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          callTime_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getCallTimeBytes() {
      java.lang.Object ref = callTime_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        callTime_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string com_content = 4;
    public static final int COM_CONTENT_FIELD_NUMBER = 4;
    private java.lang.Object comContent_;
    public boolean hasComContent() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getComContent() {
      java.lang.Object ref = comContent_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          comContent_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getComContentBytes() {
      java.lang.Object ref = comContent_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        comContent_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string com_phone = 5;
    public static final int COM_PHONE_FIELD_NUMBER = 5;
    private java.lang.Object comPhone_;
    public boolean hasComPhone() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getComPhone() {
      java.lang.Object ref = comPhone_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          comPhone_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getComPhoneBytes() {
      java.lang.Object ref = comPhone_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        comPhone_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string com_time = 6;
    public static final int COM_TIME_FIELD_NUMBER = 6;
    private java.lang.Object comTime_;
    public boolean hasComTime() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getComTime() {
      java.lang.Object ref = comTime_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          comTime_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getComTimeBytes() {
      java.lang.Object ref = comTime_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        comTime_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional int32 call_type = 7;
    public static final int CALL_TYPE_FIELD_NUMBER = 7;
    private int callType_;
    public boolean hasCallType() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getCallType() {
      return callType_;
    }

    // optional int32 con_type = 8;
    public static final int CON_TYPE_FIELD_NUMBER = 8;
    private int conType_;
    public boolean hasConType() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public int getConType() {
      return conType_;
    }

    // optional string times = 9;
    public static final int TIMES_FIELD_NUMBER = 9;
    private java.lang.Object times_;
    public boolean hasTimes() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public java.lang.String getTimes() {
      java.lang.Object ref = times_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          times_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getTimesBytes() {
      java.lang.Object ref = times_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        times_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string md = 10;
    public static final int MD_FIELD_NUMBER = 10;
    private java.lang.Object md_;
    public boolean hasMd() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public java.lang.String getMd() {
      java.lang.Object ref = md_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          md_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getMdBytes() {
      java.lang.Object ref = md_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        md_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      becomPhone_ = "";
      calldur_ = 0;
      callTime_ = "";
      comContent_ = "";
      comPhone_ = "";
      comTime_ = "";
      callType_ = 0;
      conType_ = 0;
      times_ = "";
      md_ = "";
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
        output.writeBytes(1, getBecomPhoneBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, calldur_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getCallTimeBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getComContentBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getComPhoneBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getComTimeBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(7, callType_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt32(8, conType_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(9, getTimesBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(10, getMdBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getBecomPhoneBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, calldur_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getCallTimeBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getComContentBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getComPhoneBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getComTimeBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(7, callType_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(8, conType_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(9, getTimesBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(10, getMdBytes());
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

    public static dalvavex.proto.message.ComplaintProto.ComplaintRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.ComplaintProto.ComplaintRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.ComplaintProto.ComplaintRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.ComplaintProto.ComplaintRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.ComplaintProto.ComplaintRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.ComplaintProto.ComplaintRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.ComplaintProto.ComplaintRequest parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.ComplaintProto.ComplaintRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.ComplaintProto.ComplaintRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.ComplaintProto.ComplaintRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.ComplaintProto.ComplaintRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.ComplaintRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.ComplaintProto.ComplaintRequest, Builder>
        implements dalvavex.proto.message.ComplaintProto.ComplaintRequestOrBuilder {
      // Construct using dalvavex.proto.message.ComplaintProto.ComplaintRequest.newBuilder()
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
        becomPhone_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        calldur_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        callTime_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        comContent_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        comPhone_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        comTime_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        callType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        conType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        times_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        md_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.ComplaintProto.ComplaintRequest getDefaultInstanceForType() {
        return dalvavex.proto.message.ComplaintProto.ComplaintRequest.getDefaultInstance();
      }

      public dalvavex.proto.message.ComplaintProto.ComplaintRequest build() {
        dalvavex.proto.message.ComplaintProto.ComplaintRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.ComplaintProto.ComplaintRequest buildPartial() {
        dalvavex.proto.message.ComplaintProto.ComplaintRequest result = new dalvavex.proto.message.ComplaintProto.ComplaintRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.becomPhone_ = becomPhone_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.calldur_ = calldur_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.callTime_ = callTime_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.comContent_ = comContent_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.comPhone_ = comPhone_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.comTime_ = comTime_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.callType_ = callType_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.conType_ = conType_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.times_ = times_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.md_ = md_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.ComplaintProto.ComplaintRequest other) {
        if (other == dalvavex.proto.message.ComplaintProto.ComplaintRequest.getDefaultInstance()) return this;
        if (other.hasBecomPhone()) {
          bitField0_ |= 0x00000001;
          becomPhone_ = other.becomPhone_;
          
        }
        if (other.hasCalldur()) {
          setCalldur(other.getCalldur());
        }
        if (other.hasCallTime()) {
          bitField0_ |= 0x00000004;
          callTime_ = other.callTime_;
          
        }
        if (other.hasComContent()) {
          bitField0_ |= 0x00000008;
          comContent_ = other.comContent_;
          
        }
        if (other.hasComPhone()) {
          bitField0_ |= 0x00000010;
          comPhone_ = other.comPhone_;
          
        }
        if (other.hasComTime()) {
          bitField0_ |= 0x00000020;
          comTime_ = other.comTime_;
          
        }
        if (other.hasCallType()) {
          setCallType(other.getCallType());
        }
        if (other.hasConType()) {
          setConType(other.getConType());
        }
        if (other.hasTimes()) {
          bitField0_ |= 0x00000100;
          times_ = other.times_;
          
        }
        if (other.hasMd()) {
          bitField0_ |= 0x00000200;
          md_ = other.md_;
          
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
        dalvavex.proto.message.ComplaintProto.ComplaintRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.ComplaintProto.ComplaintRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional string becom_phone = 1;
      private java.lang.Object becomPhone_ = "";
      public boolean hasBecomPhone() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getBecomPhone() {
        java.lang.Object ref = becomPhone_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          becomPhone_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getBecomPhoneBytes() {
        java.lang.Object ref = becomPhone_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          becomPhone_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setBecomPhone(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        becomPhone_ = value;
        
        return this;
      }
      public Builder clearBecomPhone() {
        bitField0_ = (bitField0_ & ~0x00000001);
        becomPhone_ = getDefaultInstance().getBecomPhone();
        
        return this;
      }
      public Builder setBecomPhoneBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        becomPhone_ = value;
        
        return this;
      }

      // optional int32 calldur = 2;
      private int calldur_ = 0;
      public boolean hasCalldur() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getCalldur() {
        return calldur_;
      }
      public Builder setCalldur(int value) {
        bitField0_ |= 0x00000002;
        calldur_ = value;
        
        return this;
      }
      public Builder clearCalldur() {
        bitField0_ = (bitField0_ & ~0x00000002);
        calldur_ = 0;
        
        return this;
      }

      // optional string call_time = 3;
      private java.lang.Object callTime_ = "";
      public boolean hasCallTime() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getCallTime() {
        java.lang.Object ref = callTime_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          callTime_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getCallTimeBytes() {
        java.lang.Object ref = callTime_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          callTime_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setCallTime(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        callTime_ = value;
        
        return this;
      }
      public Builder clearCallTime() {
        bitField0_ = (bitField0_ & ~0x00000004);
        callTime_ = getDefaultInstance().getCallTime();
        
        return this;
      }
      public Builder setCallTimeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        callTime_ = value;
        
        return this;
      }

      // optional string com_content = 4;
      private java.lang.Object comContent_ = "";
      public boolean hasComContent() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getComContent() {
        java.lang.Object ref = comContent_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          comContent_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getComContentBytes() {
        java.lang.Object ref = comContent_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          comContent_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setComContent(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        comContent_ = value;
        
        return this;
      }
      public Builder clearComContent() {
        bitField0_ = (bitField0_ & ~0x00000008);
        comContent_ = getDefaultInstance().getComContent();
        
        return this;
      }
      public Builder setComContentBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        comContent_ = value;
        
        return this;
      }

      // optional string com_phone = 5;
      private java.lang.Object comPhone_ = "";
      public boolean hasComPhone() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public java.lang.String getComPhone() {
        java.lang.Object ref = comPhone_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          comPhone_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getComPhoneBytes() {
        java.lang.Object ref = comPhone_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          comPhone_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setComPhone(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        comPhone_ = value;
        
        return this;
      }
      public Builder clearComPhone() {
        bitField0_ = (bitField0_ & ~0x00000010);
        comPhone_ = getDefaultInstance().getComPhone();
        
        return this;
      }
      public Builder setComPhoneBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        comPhone_ = value;
        
        return this;
      }

      // optional string com_time = 6;
      private java.lang.Object comTime_ = "";
      public boolean hasComTime() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public java.lang.String getComTime() {
        java.lang.Object ref = comTime_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          comTime_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getComTimeBytes() {
        java.lang.Object ref = comTime_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          comTime_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setComTime(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        comTime_ = value;
        
        return this;
      }
      public Builder clearComTime() {
        bitField0_ = (bitField0_ & ~0x00000020);
        comTime_ = getDefaultInstance().getComTime();
        
        return this;
      }
      public Builder setComTimeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        comTime_ = value;
        
        return this;
      }

      // optional int32 call_type = 7;
      private int callType_ = 0;
      public boolean hasCallType() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public int getCallType() {
        return callType_;
      }
      public Builder setCallType(int value) {
        bitField0_ |= 0x00000040;
        callType_ = value;
        
        return this;
      }
      public Builder clearCallType() {
        bitField0_ = (bitField0_ & ~0x00000040);
        callType_ = 0;
        
        return this;
      }

      // optional int32 con_type = 8;
      private int conType_ = 0;
      public boolean hasConType() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public int getConType() {
        return conType_;
      }
      public Builder setConType(int value) {
        bitField0_ |= 0x00000080;
        conType_ = value;
        
        return this;
      }
      public Builder clearConType() {
        bitField0_ = (bitField0_ & ~0x00000080);
        conType_ = 0;
        
        return this;
      }

      // optional string times = 9;
      private java.lang.Object times_ = "";
      public boolean hasTimes() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public java.lang.String getTimes() {
        java.lang.Object ref = times_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          times_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getTimesBytes() {
        java.lang.Object ref = times_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          times_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setTimes(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000100;
        times_ = value;
        
        return this;
      }
      public Builder clearTimes() {
        bitField0_ = (bitField0_ & ~0x00000100);
        times_ = getDefaultInstance().getTimes();
        
        return this;
      }
      public Builder setTimesBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000100;
        times_ = value;
        
        return this;
      }

      // optional string md = 10;
      private java.lang.Object md_ = "";
      public boolean hasMd() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public java.lang.String getMd() {
        java.lang.Object ref = md_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          md_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getMdBytes() {
        java.lang.Object ref = md_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          md_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setMd(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000200;
        md_ = value;
        
        return this;
      }
      public Builder clearMd() {
        bitField0_ = (bitField0_ & ~0x00000200);
        md_ = getDefaultInstance().getMd();
        
        return this;
      }
      public Builder setMdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000200;
        md_ = value;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.ComplaintRequest)
    }

    static {
      defaultInstance = new ComplaintRequest(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.ComplaintRequest)
  }

  public interface ComplaintResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional string rec_desc = 1;
    boolean hasRecDesc();
    java.lang.String getRecDesc();
    com.google.protobuf.ByteString
        getRecDescBytes();

    // optional string rec_code = 2;
    boolean hasRecCode();
    java.lang.String getRecCode();
    com.google.protobuf.ByteString
        getRecCodeBytes();
  }
  /**
   * Protobuf type {@code dalvavex.ComplaintResponse}
   */
  public static final class ComplaintResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements ComplaintResponseOrBuilder {
    // Use ComplaintResponse.newBuilder() to construct.
    private ComplaintResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private ComplaintResponse(boolean noInit) {}

    private static final ComplaintResponse defaultInstance;
    public static ComplaintResponse getDefaultInstance() {
      return defaultInstance;
    }

    public ComplaintResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private ComplaintResponse(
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
              recDesc_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              recCode_ = input.readBytes();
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
    public static com.google.protobuf.Parser<ComplaintResponse> PARSER =
        new com.google.protobuf.AbstractParser<ComplaintResponse>() {
      public ComplaintResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ComplaintResponse(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ComplaintResponse> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional string rec_desc = 1;
    public static final int REC_DESC_FIELD_NUMBER = 1;
    private java.lang.Object recDesc_;
    public boolean hasRecDesc() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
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

    // optional string rec_code = 2;
    public static final int REC_CODE_FIELD_NUMBER = 2;
    private java.lang.Object recCode_;
    public boolean hasRecCode() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getRecCode() {
      java.lang.Object ref = recCode_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          recCode_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getRecCodeBytes() {
      java.lang.Object ref = recCode_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        recCode_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      recDesc_ = "";
      recCode_ = "";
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
        output.writeBytes(1, getRecDescBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getRecCodeBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getRecDescBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getRecCodeBytes());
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

    public static dalvavex.proto.message.ComplaintProto.ComplaintResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.ComplaintProto.ComplaintResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.ComplaintProto.ComplaintResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.ComplaintProto.ComplaintResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.ComplaintProto.ComplaintResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.ComplaintProto.ComplaintResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.ComplaintProto.ComplaintResponse parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.ComplaintProto.ComplaintResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.ComplaintProto.ComplaintResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.ComplaintProto.ComplaintResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.ComplaintProto.ComplaintResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.ComplaintResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.ComplaintProto.ComplaintResponse, Builder>
        implements dalvavex.proto.message.ComplaintProto.ComplaintResponseOrBuilder {
      // Construct using dalvavex.proto.message.ComplaintProto.ComplaintResponse.newBuilder()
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
        recDesc_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        recCode_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.ComplaintProto.ComplaintResponse getDefaultInstanceForType() {
        return dalvavex.proto.message.ComplaintProto.ComplaintResponse.getDefaultInstance();
      }

      public dalvavex.proto.message.ComplaintProto.ComplaintResponse build() {
        dalvavex.proto.message.ComplaintProto.ComplaintResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.ComplaintProto.ComplaintResponse buildPartial() {
        dalvavex.proto.message.ComplaintProto.ComplaintResponse result = new dalvavex.proto.message.ComplaintProto.ComplaintResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.recDesc_ = recDesc_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.recCode_ = recCode_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.ComplaintProto.ComplaintResponse other) {
        if (other == dalvavex.proto.message.ComplaintProto.ComplaintResponse.getDefaultInstance()) return this;
        if (other.hasRecDesc()) {
          bitField0_ |= 0x00000001;
          recDesc_ = other.recDesc_;
          
        }
        if (other.hasRecCode()) {
          bitField0_ |= 0x00000002;
          recCode_ = other.recCode_;
          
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
        dalvavex.proto.message.ComplaintProto.ComplaintResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.ComplaintProto.ComplaintResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional string rec_desc = 1;
      private java.lang.Object recDesc_ = "";
      public boolean hasRecDesc() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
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
        bitField0_ |= 0x00000001;
        recDesc_ = value;
        
        return this;
      }
      public Builder clearRecDesc() {
        bitField0_ = (bitField0_ & ~0x00000001);
        recDesc_ = getDefaultInstance().getRecDesc();
        
        return this;
      }
      public Builder setRecDescBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        recDesc_ = value;
        
        return this;
      }

      // optional string rec_code = 2;
      private java.lang.Object recCode_ = "";
      public boolean hasRecCode() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getRecCode() {
        java.lang.Object ref = recCode_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          recCode_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getRecCodeBytes() {
        java.lang.Object ref = recCode_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          recCode_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setRecCode(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        recCode_ = value;
        
        return this;
      }
      public Builder clearRecCode() {
        bitField0_ = (bitField0_ & ~0x00000002);
        recCode_ = getDefaultInstance().getRecCode();
        
        return this;
      }
      public Builder setRecCodeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        recCode_ = value;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.ComplaintResponse)
    }

    static {
      defaultInstance = new ComplaintResponse(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.ComplaintResponse)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
