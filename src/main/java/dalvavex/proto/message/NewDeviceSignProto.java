package dalvavex.proto.message;

/**
 * Holder for the lite message types of NewDeviceSign: NewDeviceSignRequest. It is never
 * instantiated and has no extensions to register.
 */
public final class NewDeviceSignProto {
  private NewDeviceSignProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface NewDeviceSignRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional string imei = 1;
    boolean hasImei();
    java.lang.String getImei();
    com.google.protobuf.ByteString
        getImeiBytes();

    // optional string imsi = 2;
    boolean hasImsi();
    java.lang.String getImsi();
    com.google.protobuf.ByteString
        getImsiBytes();

    // optional string inner_version = 3;
    boolean hasInnerVersion();
    java.lang.String getInnerVersion();
    com.google.protobuf.ByteString
        getInnerVersionBytes();

    // optional string mobile_model = 4;
    boolean hasMobileModel();
    java.lang.String getMobileModel();
    com.google.protobuf.ByteString
        getMobileModelBytes();

    // optional string os_version = 5;
    boolean hasOsVersion();
    java.lang.String getOsVersion();
    com.google.protobuf.ByteString
        getOsVersionBytes();
  }
  /**
   * Protobuf type {@code dalvavex.NewDeviceSignRequest}
   */
  public static final class NewDeviceSignRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements NewDeviceSignRequestOrBuilder {
    // Use NewDeviceSignRequest.newBuilder() to construct.
    private NewDeviceSignRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private NewDeviceSignRequest(boolean noInit) {}

    private static final NewDeviceSignRequest defaultInstance;
    public static NewDeviceSignRequest getDefaultInstance() {
      return defaultInstance;
    }

    public NewDeviceSignRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private NewDeviceSignRequest(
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
              imei_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              imsi_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              innerVersion_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              mobileModel_ = input.readBytes();
              break;
            }
            case 42: {
              bitField0_ |= 0x00000010;
              osVersion_ = input.readBytes();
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
    public static com.google.protobuf.Parser<NewDeviceSignRequest> PARSER =
        new com.google.protobuf.AbstractParser<NewDeviceSignRequest>() {
      public NewDeviceSignRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new NewDeviceSignRequest(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<NewDeviceSignRequest> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional string imei = 1;
    public static final int IMEI_FIELD_NUMBER = 1;
    private java.lang.Object imei_;
    public boolean hasImei() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getImei() {
      java.lang.Object ref = imei_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          imei_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getImeiBytes() {
      java.lang.Object ref = imei_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        imei_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string imsi = 2;
    public static final int IMSI_FIELD_NUMBER = 2;
    private java.lang.Object imsi_;
    public boolean hasImsi() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getImsi() {
      java.lang.Object ref = imsi_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          imsi_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getImsiBytes() {
      java.lang.Object ref = imsi_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        imsi_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string inner_version = 3;
    public static final int INNER_VERSION_FIELD_NUMBER = 3;
    private java.lang.Object innerVersion_;
    public boolean hasInnerVersion() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getInnerVersion() {
      java.lang.Object ref = innerVersion_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          innerVersion_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getInnerVersionBytes() {
      java.lang.Object ref = innerVersion_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        innerVersion_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string mobile_model = 4;
    public static final int MOBILE_MODEL_FIELD_NUMBER = 4;
    private java.lang.Object mobileModel_;
    public boolean hasMobileModel() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getMobileModel() {
      java.lang.Object ref = mobileModel_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          mobileModel_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getMobileModelBytes() {
      java.lang.Object ref = mobileModel_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        mobileModel_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string os_version = 5;
    public static final int OS_VERSION_FIELD_NUMBER = 5;
    private java.lang.Object osVersion_;
    public boolean hasOsVersion() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getOsVersion() {
      java.lang.Object ref = osVersion_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          osVersion_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getOsVersionBytes() {
      java.lang.Object ref = osVersion_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        osVersion_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      imei_ = "";
      imsi_ = "";
      innerVersion_ = "";
      mobileModel_ = "";
      osVersion_ = "";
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
        output.writeBytes(1, getImeiBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getImsiBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getInnerVersionBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getMobileModelBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getOsVersionBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getImeiBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getImsiBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getInnerVersionBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getMobileModelBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getOsVersionBytes());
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

    public static dalvavex.proto.message.NewDeviceSignProto.NewDeviceSignRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.NewDeviceSignProto.NewDeviceSignRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.NewDeviceSignProto.NewDeviceSignRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.NewDeviceSignProto.NewDeviceSignRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.NewDeviceSignProto.NewDeviceSignRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.NewDeviceSignProto.NewDeviceSignRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.NewDeviceSignProto.NewDeviceSignRequest parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.NewDeviceSignProto.NewDeviceSignRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.NewDeviceSignProto.NewDeviceSignRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.NewDeviceSignProto.NewDeviceSignRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.NewDeviceSignProto.NewDeviceSignRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.NewDeviceSignRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.NewDeviceSignProto.NewDeviceSignRequest, Builder>
        implements dalvavex.proto.message.NewDeviceSignProto.NewDeviceSignRequestOrBuilder {
      // Construct using dalvavex.proto.message.NewDeviceSignProto.NewDeviceSignRequest.newBuilder()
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
        imei_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        imsi_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        innerVersion_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        mobileModel_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        osVersion_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.NewDeviceSignProto.NewDeviceSignRequest getDefaultInstanceForType() {
        return dalvavex.proto.message.NewDeviceSignProto.NewDeviceSignRequest.getDefaultInstance();
      }

      public dalvavex.proto.message.NewDeviceSignProto.NewDeviceSignRequest build() {
        dalvavex.proto.message.NewDeviceSignProto.NewDeviceSignRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.NewDeviceSignProto.NewDeviceSignRequest buildPartial() {
        dalvavex.proto.message.NewDeviceSignProto.NewDeviceSignRequest result = new dalvavex.proto.message.NewDeviceSignProto.NewDeviceSignRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.imei_ = imei_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.imsi_ = imsi_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.innerVersion_ = innerVersion_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.mobileModel_ = mobileModel_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.osVersion_ = osVersion_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.NewDeviceSignProto.NewDeviceSignRequest other) {
        if (other == dalvavex.proto.message.NewDeviceSignProto.NewDeviceSignRequest.getDefaultInstance()) return this;
        if (other.hasImei()) {
          bitField0_ |= 0x00000001;
          imei_ = other.imei_;
          
        }
        if (other.hasImsi()) {
          bitField0_ |= 0x00000002;
          imsi_ = other.imsi_;
          
        }
        if (other.hasInnerVersion()) {
          bitField0_ |= 0x00000004;
          innerVersion_ = other.innerVersion_;
          
        }
        if (other.hasMobileModel()) {
          bitField0_ |= 0x00000008;
          mobileModel_ = other.mobileModel_;
          
        }
        if (other.hasOsVersion()) {
          bitField0_ |= 0x00000010;
          osVersion_ = other.osVersion_;
          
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
        dalvavex.proto.message.NewDeviceSignProto.NewDeviceSignRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.NewDeviceSignProto.NewDeviceSignRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional string imei = 1;
      private java.lang.Object imei_ = "";
      public boolean hasImei() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getImei() {
        java.lang.Object ref = imei_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          imei_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getImeiBytes() {
        java.lang.Object ref = imei_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          imei_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setImei(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        imei_ = value;
        
        return this;
      }
      public Builder clearImei() {
        bitField0_ = (bitField0_ & ~0x00000001);
        imei_ = getDefaultInstance().getImei();
        
        return this;
      }
      public Builder setImeiBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        imei_ = value;
        
        return this;
      }

      // optional string imsi = 2;
      private java.lang.Object imsi_ = "";
      public boolean hasImsi() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getImsi() {
        java.lang.Object ref = imsi_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          imsi_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getImsiBytes() {
        java.lang.Object ref = imsi_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          imsi_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setImsi(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        imsi_ = value;
        
        return this;
      }
      public Builder clearImsi() {
        bitField0_ = (bitField0_ & ~0x00000002);
        imsi_ = getDefaultInstance().getImsi();
        
        return this;
      }
      public Builder setImsiBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        imsi_ = value;
        
        return this;
      }

      // optional string inner_version = 3;
      private java.lang.Object innerVersion_ = "";
      public boolean hasInnerVersion() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getInnerVersion() {
        java.lang.Object ref = innerVersion_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          innerVersion_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getInnerVersionBytes() {
        java.lang.Object ref = innerVersion_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          innerVersion_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setInnerVersion(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        innerVersion_ = value;
        
        return this;
      }
      public Builder clearInnerVersion() {
        bitField0_ = (bitField0_ & ~0x00000004);
        innerVersion_ = getDefaultInstance().getInnerVersion();
        
        return this;
      }
      public Builder setInnerVersionBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        innerVersion_ = value;
        
        return this;
      }

      // optional string mobile_model = 4;
      private java.lang.Object mobileModel_ = "";
      public boolean hasMobileModel() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getMobileModel() {
        java.lang.Object ref = mobileModel_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          mobileModel_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getMobileModelBytes() {
        java.lang.Object ref = mobileModel_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          mobileModel_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setMobileModel(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        mobileModel_ = value;
        
        return this;
      }
      public Builder clearMobileModel() {
        bitField0_ = (bitField0_ & ~0x00000008);
        mobileModel_ = getDefaultInstance().getMobileModel();
        
        return this;
      }
      public Builder setMobileModelBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        mobileModel_ = value;
        
        return this;
      }

      // optional string os_version = 5;
      private java.lang.Object osVersion_ = "";
      public boolean hasOsVersion() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public java.lang.String getOsVersion() {
        java.lang.Object ref = osVersion_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          osVersion_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getOsVersionBytes() {
        java.lang.Object ref = osVersion_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          osVersion_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setOsVersion(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        osVersion_ = value;
        
        return this;
      }
      public Builder clearOsVersion() {
        bitField0_ = (bitField0_ & ~0x00000010);
        osVersion_ = getDefaultInstance().getOsVersion();
        
        return this;
      }
      public Builder setOsVersionBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        osVersion_ = value;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.NewDeviceSignRequest)
    }

    static {
      defaultInstance = new NewDeviceSignRequest(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.NewDeviceSignRequest)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
