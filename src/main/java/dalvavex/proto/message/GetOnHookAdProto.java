package dalvavex.proto.message;

/**
 * Holder for the lite message types of GetOnHookAd: GetOnHookAdRequest, GetOnHookAdResponse,
 * OnHookAd and JobItem. It is never instantiated and has no extensions to register.
 */
public final class GetOnHookAdProto {
  private GetOnHookAdProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface GetOnHookAdRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional string mobile_num = 1;
    boolean hasMobileNum();
    java.lang.String getMobileNum();
    com.google.protobuf.ByteString
        getMobileNumBytes();

    // optional string imsi = 2;
    boolean hasImsi();
    java.lang.String getImsi();
    com.google.protobuf.ByteString
        getImsiBytes();

    // optional string mobile_manufacturer = 3;
    boolean hasMobileManufacturer();
    java.lang.String getMobileManufacturer();
    com.google.protobuf.ByteString
        getMobileManufacturerBytes();

    // optional string mobile_type = 4;
    boolean hasMobileType();
    java.lang.String getMobileType();
    com.google.protobuf.ByteString
        getMobileTypeBytes();

    // optional .dalvavex.BaseTypeProto.Platform platform = 5;
    boolean hasPlatform();
    dalvavex.proto.BaseTypeProto.Platform getPlatform();

    // repeated .dalvavex.GetOnHookAdProto.JobItem job_items = 6;
    java.util.List<dalvavex.proto.message.GetOnHookAdProto.JobItem> getJobItemsList();
    dalvavex.proto.message.GetOnHookAdProto.JobItem getJobItems(int index);
    int getJobItemsCount();
  }
  /**
   * Protobuf type {@code dalvavex.GetOnHookAdRequest}
   */
  public static final class GetOnHookAdRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements GetOnHookAdRequestOrBuilder {
    // Use GetOnHookAdRequest.newBuilder() to construct.
    private GetOnHookAdRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private GetOnHookAdRequest(boolean noInit) {}

    private static final GetOnHookAdRequest defaultInstance;
    public static GetOnHookAdRequest getDefaultInstance() {
      return defaultInstance;
    }

    public GetOnHookAdRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private GetOnHookAdRequest(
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
            case 10: {
              bitField0_ |= 0x00000001;
              mobileNum_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              imsi_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              mobileManufacturer_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              mobileType_ = input.readBytes();
              break;
            }
            case 40: {
              int rawValue = input.readEnum();
              dalvavex.proto.BaseTypeProto.Platform value = dalvavex.proto.BaseTypeProto.Platform.valueOf(rawValue);
              if (value != null) {
                bitField0_ |= 0x00000010;
                platform_ = value;
              }
              break;
            }
            case 50: {
              if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                jobItems_ = new java.util.ArrayList<dalvavex.proto.message.GetOnHookAdProto.JobItem>();
                mutable_bitField0_ |= 0x00000020;
              }
              jobItems_.add(input.readMessage(dalvavex.proto.message.GetOnHookAdProto.JobItem.PARSER, extensionRegistry));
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
        if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
          jobItems_ = java.util.Collections.unmodifiableList(jobItems_);
        }
        makeExtensionsImmutable();
      }
    }
    public static com.google.protobuf.Parser<GetOnHookAdRequest> PARSER =
        new com.google.protobuf.AbstractParser<GetOnHookAdRequest>() {
      public GetOnHookAdRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new GetOnHookAdRequest(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<GetOnHookAdRequest> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional string mobile_num = 1;
    public static final int MOBILE_NUM_FIELD_NUMBER = 1;
    private java.lang.Object mobileNum_;
    public boolean hasMobileNum() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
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

    // optional string mobile_manufacturer = 3;
    public static final int MOBILE_MANUFACTURER_FIELD_NUMBER = 3;
    private java.lang.Object mobileManufacturer_;
    public boolean hasMobileManufacturer() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getMobileManufacturer() {
      java.lang.Object ref = mobileManufacturer_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          mobileManufacturer_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getMobileManufacturerBytes() {
      java.lang.Object ref = mobileManufacturer_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        mobileManufacturer_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string mobile_type = 4;
    public static final int MOBILE_TYPE_FIELD_NUMBER = 4;
    private java.lang.Object mobileType_;
    public boolean hasMobileType() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getMobileType() {
      java.lang.Object ref = mobileType_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          mobileType_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getMobileTypeBytes() {
      java.lang.Object ref = mobileType_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        mobileType_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional .dalvavex.BaseTypeProto.Platform platform = 5;
    public static final int PLATFORM_FIELD_NUMBER = 5;
    private dalvavex.proto.BaseTypeProto.Platform platform_;
    public boolean hasPlatform() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public dalvavex.proto.BaseTypeProto.Platform getPlatform() {
      return platform_;
    }

    // repeated .dalvavex.GetOnHookAdProto.JobItem job_items = 6;
    public static final int JOB_ITEMS_FIELD_NUMBER = 6;
    private java.util.List<dalvavex.proto.message.GetOnHookAdProto.JobItem> jobItems_;
    public java.util.List<dalvavex.proto.message.GetOnHookAdProto.JobItem> getJobItemsList() {
      return jobItems_;
    }
    public java.util.List<? extends dalvavex.proto.message.GetOnHookAdProto.JobItemOrBuilder> 
        getJobItemsOrBuilderList() {
      return jobItems_;
    }
    public int getJobItemsCount() {
      return jobItems_.size();
    }
    public dalvavex.proto.message.GetOnHookAdProto.JobItem getJobItems(int index) {
      return jobItems_.get(index);
    }
    public dalvavex.proto.message.GetOnHookAdProto.JobItemOrBuilder getJobItemsOrBuilder(
        int index) {
      return jobItems_.get(index);
    }

    private void initFields() {
      mobileNum_ = "";
      imsi_ = "";
      mobileManufacturer_ = "";
      mobileType_ = "";
      platform_ = dalvavex.proto.BaseTypeProto.Platform.NONE;
      jobItems_ = java.util.Collections.emptyList();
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
        output.writeBytes(1, getMobileNumBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getImsiBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getMobileManufacturerBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getMobileTypeBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeEnum(5, platform_.getNumber());
      }
      for (int i = 0; i < jobItems_.size(); i++) {
        output.writeMessage(6, jobItems_.get(i));
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getMobileNumBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getImsiBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getMobileManufacturerBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getMobileTypeBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(5, platform_.getNumber());
      }
      for (int i = 0; i < jobItems_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, jobItems_.get(i));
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

    public static dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdRequest parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.GetOnHookAdRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdRequest, Builder>
        implements dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdRequestOrBuilder {
      // Construct using dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdRequest.newBuilder()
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
        mobileNum_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        imsi_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        mobileManufacturer_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        mobileType_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        platform_ = dalvavex.proto.BaseTypeProto.Platform.NONE;
        bitField0_ = (bitField0_ & ~0x00000010);
        jobItems_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdRequest getDefaultInstanceForType() {
        return dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdRequest.getDefaultInstance();
      }

      public dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdRequest build() {
        dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdRequest buildPartial() {
        dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdRequest result = new dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.mobileNum_ = mobileNum_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.imsi_ = imsi_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.mobileManufacturer_ = mobileManufacturer_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.mobileType_ = mobileType_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.platform_ = platform_;
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
          jobItems_ = java.util.Collections.unmodifiableList(jobItems_);
          bitField0_ = (bitField0_ & ~0x00000020);
        }
        result.jobItems_ = jobItems_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdRequest other) {
        if (other == dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdRequest.getDefaultInstance()) return this;
        if (other.hasMobileNum()) {
          bitField0_ |= 0x00000001;
          mobileNum_ = other.mobileNum_;
          
        }
        if (other.hasImsi()) {
          bitField0_ |= 0x00000002;
          imsi_ = other.imsi_;
          
        }
        if (other.hasMobileManufacturer()) {
          bitField0_ |= 0x00000004;
          mobileManufacturer_ = other.mobileManufacturer_;
          
        }
        if (other.hasMobileType()) {
          bitField0_ |= 0x00000008;
          mobileType_ = other.mobileType_;
          
        }
        if (other.hasPlatform()) {
          setPlatform(other.getPlatform());
        }
        if (!other.jobItems_.isEmpty()) {
          if (jobItems_.isEmpty()) {
            jobItems_ = other.jobItems_;
            bitField0_ = (bitField0_ & ~0x00000020);
          } else {
            ensureJobItemsIsMutable();
            jobItems_.addAll(other.jobItems_);
          }
          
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
        dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional string mobile_num = 1;
      private java.lang.Object mobileNum_ = "";
      public boolean hasMobileNum() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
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
        bitField0_ |= 0x00000001;
        mobileNum_ = value;
        
        return this;
      }
      public Builder clearMobileNum() {
        bitField0_ = (bitField0_ & ~0x00000001);
        mobileNum_ = getDefaultInstance().getMobileNum();
        
        return this;
      }
      public Builder setMobileNumBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        mobileNum_ = value;
        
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

      // optional string mobile_manufacturer = 3;
      private java.lang.Object mobileManufacturer_ = "";
      public boolean hasMobileManufacturer() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getMobileManufacturer() {
        java.lang.Object ref = mobileManufacturer_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          mobileManufacturer_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getMobileManufacturerBytes() {
        java.lang.Object ref = mobileManufacturer_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          mobileManufacturer_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setMobileManufacturer(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        mobileManufacturer_ = value;
        
        return this;
      }
      public Builder clearMobileManufacturer() {
        bitField0_ = (bitField0_ & ~0x00000004);
        mobileManufacturer_ = getDefaultInstance().getMobileManufacturer();
        
        return this;
      }
      public Builder setMobileManufacturerBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        mobileManufacturer_ = value;
        
        return this;
      }

      // optional string mobile_type = 4;
      private java.lang.Object mobileType_ = "";
      public boolean hasMobileType() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getMobileType() {
        java.lang.Object ref = mobileType_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          mobileType_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getMobileTypeBytes() {
        java.lang.Object ref = mobileType_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          mobileType_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setMobileType(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        mobileType_ = value;
        
        return this;
      }
      public Builder clearMobileType() {
        bitField0_ = (bitField0_ & ~0x00000008);
        mobileType_ = getDefaultInstance().getMobileType();
        
        return this;
      }
      public Builder setMobileTypeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        mobileType_ = value;
        
        return this;
      }

      // optional .dalvavex.BaseTypeProto.Platform platform = 5;
      private dalvavex.proto.BaseTypeProto.Platform platform_ = dalvavex.proto.BaseTypeProto.Platform.NONE;
      public boolean hasPlatform() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public dalvavex.proto.BaseTypeProto.Platform getPlatform() {
        return platform_;
      }
      public Builder setPlatform(dalvavex.proto.BaseTypeProto.Platform value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        platform_ = value;
        
        return this;
      }
      public Builder clearPlatform() {
        bitField0_ = (bitField0_ & ~0x00000010);
        platform_ = dalvavex.proto.BaseTypeProto.Platform.NONE;
        
        return this;
      }

      // repeated .dalvavex.GetOnHookAdProto.JobItem job_items = 6;
      private java.util.List<dalvavex.proto.message.GetOnHookAdProto.JobItem> jobItems_ =
        java.util.Collections.emptyList();
      private void ensureJobItemsIsMutable() {
        if (!((bitField0_ & 0x00000020) == 0x00000020)) {
          jobItems_ = new java.util.ArrayList<dalvavex.proto.message.GetOnHookAdProto.JobItem>(jobItems_);
          bitField0_ |= 0x00000020;
         }
      }

      public java.util.List<dalvavex.proto.message.GetOnHookAdProto.JobItem> getJobItemsList() {
        return java.util.Collections.unmodifiableList(jobItems_);
      }
      public int getJobItemsCount() {
        return jobItems_.size();
      }
      public dalvavex.proto.message.GetOnHookAdProto.JobItem getJobItems(int index) {
        return jobItems_.get(index);
      }
      public Builder setJobItems(
          int index, dalvavex.proto.message.GetOnHookAdProto.JobItem value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureJobItemsIsMutable();
        jobItems_.set(index, value);
      
        return this;
      }
      public Builder setJobItems(
          int index, dalvavex.proto.message.GetOnHookAdProto.JobItem.Builder builderForValue) {
        ensureJobItemsIsMutable();
        jobItems_.set(index, builderForValue.build());
      
        return this;
      }
      public Builder addJobItems(dalvavex.proto.message.GetOnHookAdProto.JobItem value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureJobItemsIsMutable();
        jobItems_.add(value);
      
        return this;
      }
      public Builder addJobItems(
          int index, dalvavex.proto.message.GetOnHookAdProto.JobItem value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureJobItemsIsMutable();
        jobItems_.add(index, value);
      
        return this;
      }
      public Builder addJobItems(
          dalvavex.proto.message.GetOnHookAdProto.JobItem.Builder builderForValue) {
        ensureJobItemsIsMutable();
        jobItems_.add(builderForValue.build());
      
        return this;
      }
      public Builder addJobItems(
          int index, dalvavex.proto.message.GetOnHookAdProto.JobItem.Builder builderForValue) {
        ensureJobItemsIsMutable();
        jobItems_.add(index, builderForValue.build());
      
        return this;
      }
      public Builder addAllJobItems(
          java.lang.Iterable<? extends dalvavex.proto.message.GetOnHookAdProto.JobItem> values) {
        ensureJobItemsIsMutable();
        super.addAll(values, jobItems_);
      
        return this;
      }
      public Builder clearJobItems() {
        jobItems_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000020);
      
        return this;
      }
      public Builder removeJobItems(int index) {
        ensureJobItemsIsMutable();
        jobItems_.remove(index);
      
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.GetOnHookAdRequest)
    }

    static {
      defaultInstance = new GetOnHookAdRequest(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.GetOnHookAdRequest)
  }

  public interface GetOnHookAdResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // repeated .dalvavex.GetOnHookAdProto.OnHookAd onhook_ad = 1;
    java.util.List<dalvavex.proto.message.GetOnHookAdProto.OnHookAd> getOnhookAdList();
    dalvavex.proto.message.GetOnHookAdProto.OnHookAd getOnhookAd(int index);
    int getOnhookAdCount();
  }
  /**
   * Protobuf type {@code dalvavex.GetOnHookAdResponse}
   */
  public static final class GetOnHookAdResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements GetOnHookAdResponseOrBuilder {
    // Use GetOnHookAdResponse.newBuilder() to construct.
    private GetOnHookAdResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private GetOnHookAdResponse(boolean noInit) {}

    private static final GetOnHookAdResponse defaultInstance;
    public static GetOnHookAdResponse getDefaultInstance() {
      return defaultInstance;
    }

    public GetOnHookAdResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private GetOnHookAdResponse(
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
            case 10: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                onhookAd_ = new java.util.ArrayList<dalvavex.proto.message.GetOnHookAdProto.OnHookAd>();
                mutable_bitField0_ |= 0x00000001;
              }
              onhookAd_.add(input.readMessage(dalvavex.proto.message.GetOnHookAdProto.OnHookAd.PARSER, extensionRegistry));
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
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          onhookAd_ = java.util.Collections.unmodifiableList(onhookAd_);
        }
        makeExtensionsImmutable();
      }
    }
    public static com.google.protobuf.Parser<GetOnHookAdResponse> PARSER =
        new com.google.protobuf.AbstractParser<GetOnHookAdResponse>() {
      public GetOnHookAdResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new GetOnHookAdResponse(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<GetOnHookAdResponse> getParserForType() {
      return PARSER;
    }

    // repeated .dalvavex.GetOnHookAdProto.OnHookAd onhook_ad = 1;
    public static final int ONHOOK_AD_FIELD_NUMBER = 1;
    private java.util.List<dalvavex.proto.message.GetOnHookAdProto.OnHookAd> onhookAd_;
    public java.util.List<dalvavex.proto.message.GetOnHookAdProto.OnHookAd> getOnhookAdList() {
      return onhookAd_;
    }
    public java.util.List<? extends dalvavex.proto.message.GetOnHookAdProto.OnHookAdOrBuilder> 
        getOnhookAdOrBuilderList() {
      return onhookAd_;
    }
    public int getOnhookAdCount() {
      return onhookAd_.size();
    }
    public dalvavex.proto.message.GetOnHookAdProto.OnHookAd getOnhookAd(int index) {
      return onhookAd_.get(index);
    }
    public dalvavex.proto.message.GetOnHookAdProto.OnHookAdOrBuilder getOnhookAdOrBuilder(
        int index) {
      return onhookAd_.get(index);
    }

    private void initFields() {
      onhookAd_ = java.util.Collections.emptyList();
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
      for (int i = 0; i < onhookAd_.size(); i++) {
        output.writeMessage(1, onhookAd_.get(i));
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < onhookAd_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, onhookAd_.get(i));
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

    public static dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdResponse parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.GetOnHookAdResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdResponse, Builder>
        implements dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdResponseOrBuilder {
      // Construct using dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdResponse.newBuilder()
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
        onhookAd_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdResponse getDefaultInstanceForType() {
        return dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdResponse.getDefaultInstance();
      }

      public dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdResponse build() {
        dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdResponse buildPartial() {
        dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdResponse result = new dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdResponse(this);
        int from_bitField0_ = bitField0_;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          onhookAd_ = java.util.Collections.unmodifiableList(onhookAd_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.onhookAd_ = onhookAd_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdResponse other) {
        if (other == dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdResponse.getDefaultInstance()) return this;
        if (!other.onhookAd_.isEmpty()) {
          if (onhookAd_.isEmpty()) {
            onhookAd_ = other.onhookAd_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureOnhookAdIsMutable();
            onhookAd_.addAll(other.onhookAd_);
          }
          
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
        dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // repeated .dalvavex.GetOnHookAdProto.OnHookAd onhook_ad = 1;
      private java.util.List<dalvavex.proto.message.GetOnHookAdProto.OnHookAd> onhookAd_ =
        java.util.Collections.emptyList();
      private void ensureOnhookAdIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          onhookAd_ = new java.util.ArrayList<dalvavex.proto.message.GetOnHookAdProto.OnHookAd>(onhookAd_);
          bitField0_ |= 0x00000001;
         }
      }

      public java.util.List<dalvavex.proto.message.GetOnHookAdProto.OnHookAd> getOnhookAdList() {
        return java.util.Collections.unmodifiableList(onhookAd_);
      }
      public int getOnhookAdCount() {
        return onhookAd_.size();
      }
      public dalvavex.proto.message.GetOnHookAdProto.OnHookAd getOnhookAd(int index) {
        return onhookAd_.get(index);
      }
      public Builder setOnhookAd(
          int index, dalvavex.proto.message.GetOnHookAdProto.OnHookAd value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureOnhookAdIsMutable();
        onhookAd_.set(index, value);
      
        return this;
      }
      public Builder setOnhookAd(
          int index, dalvavex.proto.message.GetOnHookAdProto.OnHookAd.Builder builderForValue) {
        ensureOnhookAdIsMutable();
        onhookAd_.set(index, builderForValue.build());
      
        return this;
      }
      public Builder addOnhookAd(dalvavex.proto.message.GetOnHookAdProto.OnHookAd value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureOnhookAdIsMutable();
        onhookAd_.add(value);
      
        return this;
      }
      public Builder addOnhookAd(
          int index, dalvavex.proto.message.GetOnHookAdProto.OnHookAd value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureOnhookAdIsMutable();
        onhookAd_.add(index, value);
      
        return this;
      }
      public Builder addOnhookAd(
          dalvavex.proto.message.GetOnHookAdProto.OnHookAd.Builder builderForValue) {
        ensureOnhookAdIsMutable();
        onhookAd_.add(builderForValue.build());
      
        return this;
      }
      public Builder addOnhookAd(
          int index, dalvavex.proto.message.GetOnHookAdProto.OnHookAd.Builder builderForValue) {
        ensureOnhookAdIsMutable();
        onhookAd_.add(index, builderForValue.build());
      
        return this;
      }
      public Builder addAllOnhookAd(
          java.lang.Iterable<? extends dalvavex.proto.message.GetOnHookAdProto.OnHookAd> values) {
        ensureOnhookAdIsMutable();
        super.addAll(values, onhookAd_);
      
        return this;
      }
      public Builder clearOnhookAd() {
        onhookAd_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      
        return this;
      }
      public Builder removeOnhookAd(int index) {
        ensureOnhookAdIsMutable();
        onhookAd_.remove(index);
      
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.GetOnHookAdResponse)
    }

    static {
      defaultInstance = new GetOnHookAdResponse(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.GetOnHookAdResponse)
  }

  public interface OnHookAdOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional string img_url = 1;
    boolean hasImgUrl();
    java.lang.String getImgUrl();
    com.google.protobuf.ByteString
        getImgUrlBytes();

    // optional string click_url = 2;
    boolean hasClickUrl();
    java.lang.String getClickUrl();
    com.google.protobuf.ByteString
        getClickUrlBytes();

    // optional string icon_id = 3;
    boolean hasIconId();
    java.lang.String getIconId();
    com.google.protobuf.ByteString
        getIconIdBytes();

    // optional string icon_text_color = 4;
    boolean hasIconTextColor();
    java.lang.String getIconTextColor();
    com.google.protobuf.ByteString
        getIconTextColorBytes();

    // repeated string img_track_url = 5;
    java.util.List<java.lang.String>
        getImgTrackUrlList();
    int getImgTrackUrlCount();
    java.lang.String getImgTrackUrl(int index);
    com.google.protobuf.ByteString
        getImgTrackUrlBytes(int index);

    // optional int32 redirect_mode = 6;
    boolean hasRedirectMode();
    int getRedirectMode();

    // repeated string click_track_url = 7;
    java.util.List<java.lang.String>
        getClickTrackUrlList();
    int getClickTrackUrlCount();
    java.lang.String getClickTrackUrl(int index);
    com.google.protobuf.ByteString
        getClickTrackUrlBytes(int index);

    // optional int32 exec_probability = 8;
    boolean hasExecProbability();
    int getExecProbability();

    // optional int32 job_server_id = 9;
    boolean hasJobServerId();
    int getJobServerId();

    // optional int64 timestamp = 10;
    boolean hasTimestamp();
    long getTimestamp();

    // optional string end_date = 11;
    boolean hasEndDate();
    java.lang.String getEndDate();
    com.google.protobuf.ByteString
        getEndDateBytes();

    // optional string start_date = 12;
    boolean hasStartDate();
    java.lang.String getStartDate();
    com.google.protobuf.ByteString
        getStartDateBytes();

    // optional int32 power = 13;
    boolean hasPower();
    int getPower();

    // optional string title = 14;
    boolean hasTitle();
    java.lang.String getTitle();
    com.google.protobuf.ByteString
        getTitleBytes();
  }
  /**
   * Protobuf type {@code dalvavex.OnHookAd}
   */
  public static final class OnHookAd extends
      com.google.protobuf.GeneratedMessageLite
      implements OnHookAdOrBuilder {
    // Use OnHookAd.newBuilder() to construct.
    private OnHookAd(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private OnHookAd(boolean noInit) {}

    private static final OnHookAd defaultInstance;
    public static OnHookAd getDefaultInstance() {
      return defaultInstance;
    }

    public OnHookAd getDefaultInstanceForType() {
      return defaultInstance;
    }

    private OnHookAd(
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
            case 10: {
              bitField0_ |= 0x00000001;
              imgUrl_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              clickUrl_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              iconId_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              iconTextColor_ = input.readBytes();
              break;
            }
            case 42: {
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                imgTrackUrl_ = new com.google.protobuf.LazyStringArrayList();
                mutable_bitField0_ |= 0x00000010;
              }
              imgTrackUrl_.add(input.readBytes());
              break;
            }
            case 48: {
              bitField0_ |= 0x00000010;
              redirectMode_ = input.readInt32();
              break;
            }
            case 58: {
              if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                clickTrackUrl_ = new com.google.protobuf.LazyStringArrayList();
                mutable_bitField0_ |= 0x00000040;
              }
              clickTrackUrl_.add(input.readBytes());
              break;
            }
            case 64: {
              bitField0_ |= 0x00000020;
              execProbability_ = input.readInt32();
              break;
            }
            case 72: {
              bitField0_ |= 0x00000040;
              jobServerId_ = input.readInt32();
              break;
            }
            case 80: {
              bitField0_ |= 0x00000080;
              timestamp_ = input.readInt64();
              break;
            }
            case 90: {
              bitField0_ |= 0x00000100;
              endDate_ = input.readBytes();
              break;
            }
            case 98: {
              bitField0_ |= 0x00000200;
              startDate_ = input.readBytes();
              break;
            }
            case 104: {
              bitField0_ |= 0x00000400;
              power_ = input.readInt32();
              break;
            }
            case 114: {
              bitField0_ |= 0x00000800;
              title_ = input.readBytes();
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
        if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
          imgTrackUrl_ = new com.google.protobuf.UnmodifiableLazyStringList(imgTrackUrl_);
        }
        if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
          clickTrackUrl_ = new com.google.protobuf.UnmodifiableLazyStringList(clickTrackUrl_);
        }
        makeExtensionsImmutable();
      }
    }
    public static com.google.protobuf.Parser<OnHookAd> PARSER =
        new com.google.protobuf.AbstractParser<OnHookAd>() {
      public OnHookAd parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new OnHookAd(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<OnHookAd> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional string img_url = 1;
    public static final int IMG_URL_FIELD_NUMBER = 1;
    private java.lang.Object imgUrl_;
    public boolean hasImgUrl() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getImgUrl() {
      java.lang.Object ref = imgUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          imgUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getImgUrlBytes() {
      java.lang.Object ref = imgUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        imgUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string click_url = 2;
    public static final int CLICK_URL_FIELD_NUMBER = 2;
    private java.lang.Object clickUrl_;
    public boolean hasClickUrl() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getClickUrl() {
      java.lang.Object ref = clickUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          clickUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getClickUrlBytes() {
      java.lang.Object ref = clickUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        clickUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string icon_id = 3;
    public static final int ICON_ID_FIELD_NUMBER = 3;
    private java.lang.Object iconId_;
    public boolean hasIconId() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getIconId() {
      java.lang.Object ref = iconId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          iconId_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getIconIdBytes() {
      java.lang.Object ref = iconId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        iconId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string icon_text_color = 4;
    public static final int ICON_TEXT_COLOR_FIELD_NUMBER = 4;
    private java.lang.Object iconTextColor_;
    public boolean hasIconTextColor() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getIconTextColor() {
      java.lang.Object ref = iconTextColor_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          iconTextColor_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getIconTextColorBytes() {
      java.lang.Object ref = iconTextColor_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        iconTextColor_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // repeated string img_track_url = 5;
    public static final int IMG_TRACK_URL_FIELD_NUMBER = 5;
    private com.google.protobuf.LazyStringList imgTrackUrl_;
    public java.util.List<java.lang.String>
        getImgTrackUrlList() {
      return imgTrackUrl_;
    }
    public int getImgTrackUrlCount() {
      return imgTrackUrl_.size();
    }
    public java.lang.String getImgTrackUrl(int index) {
      return imgTrackUrl_.get(index);
    }
    public com.google.protobuf.ByteString
        getImgTrackUrlBytes(int index) {
      return imgTrackUrl_.getByteString(index);
    }

    // optional int32 redirect_mode = 6;
    public static final int REDIRECT_MODE_FIELD_NUMBER = 6;
    private int redirectMode_;
    public boolean hasRedirectMode() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getRedirectMode() {
      return redirectMode_;
    }

    // repeated string click_track_url = 7;
    public static final int CLICK_TRACK_URL_FIELD_NUMBER = 7;
    private com.google.protobuf.LazyStringList clickTrackUrl_;
    public java.util.List<java.lang.String>
        getClickTrackUrlList() {
      return clickTrackUrl_;
    }
    public int getClickTrackUrlCount() {
      return clickTrackUrl_.size();
    }
    public java.lang.String getClickTrackUrl(int index) {
      return clickTrackUrl_.get(index);
    }
    public com.google.protobuf.ByteString
        getClickTrackUrlBytes(int index) {
      return clickTrackUrl_.getByteString(index);
    }

    // optional int32 exec_probability = 8;
    public static final int EXEC_PROBABILITY_FIELD_NUMBER = 8;
    private int execProbability_;
    public boolean hasExecProbability() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getExecProbability() {
      return execProbability_;
    }

    // optional int32 job_server_id = 9;
    public static final int JOB_SERVER_ID_FIELD_NUMBER = 9;
    private int jobServerId_;
    public boolean hasJobServerId() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getJobServerId() {
      return jobServerId_;
    }

    // optional int64 timestamp = 10;
    public static final int TIMESTAMP_FIELD_NUMBER = 10;
    private long timestamp_;
    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public long getTimestamp() {
      return timestamp_;
    }

    // optional string end_date = 11;
    public static final int END_DATE_FIELD_NUMBER = 11;
    private java.lang.Object endDate_;
    public boolean hasEndDate() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public java.lang.String getEndDate() {
      java.lang.Object ref = endDate_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          endDate_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getEndDateBytes() {
      java.lang.Object ref = endDate_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        endDate_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string start_date = 12;
    public static final int START_DATE_FIELD_NUMBER = 12;
    private java.lang.Object startDate_;
    public boolean hasStartDate() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public java.lang.String getStartDate() {
      java.lang.Object ref = startDate_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          startDate_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getStartDateBytes() {
      java.lang.Object ref = startDate_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        startDate_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional int32 power = 13;
    public static final int POWER_FIELD_NUMBER = 13;
    private int power_;
    public boolean hasPower() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public int getPower() {
      return power_;
    }

    // optional string title = 14;
    public static final int TITLE_FIELD_NUMBER = 14;
    private java.lang.Object title_;
    public boolean hasTitle() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public java.lang.String getTitle() {
      java.lang.Object ref = title_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          title_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getTitleBytes() {
      java.lang.Object ref = title_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        title_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      imgUrl_ = "";
      clickUrl_ = "";
      iconId_ = "";
      iconTextColor_ = "";
      imgTrackUrl_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      redirectMode_ = 0;
      clickTrackUrl_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      execProbability_ = 0;
      jobServerId_ = 0;
      timestamp_ = 0L;
      endDate_ = "";
      startDate_ = "";
      power_ = 0;
      title_ = "";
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
        output.writeBytes(1, getImgUrlBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getClickUrlBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getIconIdBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getIconTextColorBytes());
      }
      for (int i = 0; i < imgTrackUrl_.size(); i++) {
        output.writeBytes(5, imgTrackUrl_.getByteString(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(6, redirectMode_);
      }
      for (int i = 0; i < clickTrackUrl_.size(); i++) {
        output.writeBytes(7, clickTrackUrl_.getByteString(i));
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(8, execProbability_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(9, jobServerId_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt64(10, timestamp_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(11, getEndDateBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(12, getStartDateBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeInt32(13, power_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeBytes(14, getTitleBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getImgUrlBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getClickUrlBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getIconIdBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getIconTextColorBytes());
      }
      {
        int dataSize = 0;
        for (int i = 0; i < imgTrackUrl_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(imgTrackUrl_.getByteString(i));
        }
        size += dataSize;
        size += 1 * getImgTrackUrlList().size();
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, redirectMode_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < clickTrackUrl_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(clickTrackUrl_.getByteString(i));
        }
        size += dataSize;
        size += 1 * getClickTrackUrlList().size();
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(8, execProbability_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(9, jobServerId_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(10, timestamp_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(11, getEndDateBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(12, getStartDateBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(13, power_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(14, getTitleBytes());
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

    public static dalvavex.proto.message.GetOnHookAdProto.OnHookAd parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.OnHookAd parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.OnHookAd parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.OnHookAd parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.OnHookAd parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.OnHookAd parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.OnHookAd parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.OnHookAd parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.OnHookAd parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.OnHookAd parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.GetOnHookAdProto.OnHookAd prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.OnHookAd}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.GetOnHookAdProto.OnHookAd, Builder>
        implements dalvavex.proto.message.GetOnHookAdProto.OnHookAdOrBuilder {
      // Construct using dalvavex.proto.message.GetOnHookAdProto.OnHookAd.newBuilder()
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
        imgUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        clickUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        iconId_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        iconTextColor_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        imgTrackUrl_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000010);
        redirectMode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        clickTrackUrl_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000040);
        execProbability_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        jobServerId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000100);
        timestamp_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000200);
        endDate_ = "";
        bitField0_ = (bitField0_ & ~0x00000400);
        startDate_ = "";
        bitField0_ = (bitField0_ & ~0x00000800);
        power_ = 0;
        bitField0_ = (bitField0_ & ~0x00001000);
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00002000);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.GetOnHookAdProto.OnHookAd getDefaultInstanceForType() {
        return dalvavex.proto.message.GetOnHookAdProto.OnHookAd.getDefaultInstance();
      }

      public dalvavex.proto.message.GetOnHookAdProto.OnHookAd build() {
        dalvavex.proto.message.GetOnHookAdProto.OnHookAd result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.GetOnHookAdProto.OnHookAd buildPartial() {
        dalvavex.proto.message.GetOnHookAdProto.OnHookAd result = new dalvavex.proto.message.GetOnHookAdProto.OnHookAd(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.imgUrl_ = imgUrl_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.clickUrl_ = clickUrl_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.iconId_ = iconId_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.iconTextColor_ = iconTextColor_;
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          imgTrackUrl_ = new com.google.protobuf.UnmodifiableLazyStringList(
              imgTrackUrl_);
          bitField0_ = (bitField0_ & ~0x00000010);
        }
        result.imgTrackUrl_ = imgTrackUrl_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000010;
        }
        result.redirectMode_ = redirectMode_;
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
          clickTrackUrl_ = new com.google.protobuf.UnmodifiableLazyStringList(
              clickTrackUrl_);
          bitField0_ = (bitField0_ & ~0x00000040);
        }
        result.clickTrackUrl_ = clickTrackUrl_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000020;
        }
        result.execProbability_ = execProbability_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000040;
        }
        result.jobServerId_ = jobServerId_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000080;
        }
        result.timestamp_ = timestamp_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000100;
        }
        result.endDate_ = endDate_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000200;
        }
        result.startDate_ = startDate_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00000400;
        }
        result.power_ = power_;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00000800;
        }
        result.title_ = title_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.GetOnHookAdProto.OnHookAd other) {
        if (other == dalvavex.proto.message.GetOnHookAdProto.OnHookAd.getDefaultInstance()) return this;
        if (other.hasImgUrl()) {
          bitField0_ |= 0x00000001;
          imgUrl_ = other.imgUrl_;
          
        }
        if (other.hasClickUrl()) {
          bitField0_ |= 0x00000002;
          clickUrl_ = other.clickUrl_;
          
        }
        if (other.hasIconId()) {
          bitField0_ |= 0x00000004;
          iconId_ = other.iconId_;
          
        }
        if (other.hasIconTextColor()) {
          bitField0_ |= 0x00000008;
          iconTextColor_ = other.iconTextColor_;
          
        }
        if (!other.imgTrackUrl_.isEmpty()) {
          if (imgTrackUrl_.isEmpty()) {
            imgTrackUrl_ = other.imgTrackUrl_;
            bitField0_ = (bitField0_ & ~0x00000010);
          } else {
            ensureImgTrackUrlIsMutable();
            imgTrackUrl_.addAll(other.imgTrackUrl_);
          }
          
        }
        if (other.hasRedirectMode()) {
          setRedirectMode(other.getRedirectMode());
        }
        if (!other.clickTrackUrl_.isEmpty()) {
          if (clickTrackUrl_.isEmpty()) {
            clickTrackUrl_ = other.clickTrackUrl_;
            bitField0_ = (bitField0_ & ~0x00000040);
          } else {
            ensureClickTrackUrlIsMutable();
            clickTrackUrl_.addAll(other.clickTrackUrl_);
          }
          
        }
        if (other.hasExecProbability()) {
          setExecProbability(other.getExecProbability());
        }
        if (other.hasJobServerId()) {
          setJobServerId(other.getJobServerId());
        }
        if (other.hasTimestamp()) {
          setTimestamp(other.getTimestamp());
        }
        if (other.hasEndDate()) {
          bitField0_ |= 0x00000400;
          endDate_ = other.endDate_;
          
        }
        if (other.hasStartDate()) {
          bitField0_ |= 0x00000800;
          startDate_ = other.startDate_;
          
        }
        if (other.hasPower()) {
          setPower(other.getPower());
        }
        if (other.hasTitle()) {
          bitField0_ |= 0x00002000;
          title_ = other.title_;
          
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
        dalvavex.proto.message.GetOnHookAdProto.OnHookAd parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.GetOnHookAdProto.OnHookAd) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional string img_url = 1;
      private java.lang.Object imgUrl_ = "";
      public boolean hasImgUrl() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getImgUrl() {
        java.lang.Object ref = imgUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          imgUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getImgUrlBytes() {
        java.lang.Object ref = imgUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          imgUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setImgUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        imgUrl_ = value;
        
        return this;
      }
      public Builder clearImgUrl() {
        bitField0_ = (bitField0_ & ~0x00000001);
        imgUrl_ = getDefaultInstance().getImgUrl();
        
        return this;
      }
      public Builder setImgUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        imgUrl_ = value;
        
        return this;
      }

      // optional string click_url = 2;
      private java.lang.Object clickUrl_ = "";
      public boolean hasClickUrl() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getClickUrl() {
        java.lang.Object ref = clickUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          clickUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getClickUrlBytes() {
        java.lang.Object ref = clickUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          clickUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setClickUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        clickUrl_ = value;
        
        return this;
      }
      public Builder clearClickUrl() {
        bitField0_ = (bitField0_ & ~0x00000002);
        clickUrl_ = getDefaultInstance().getClickUrl();
        
        return this;
      }
      public Builder setClickUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        clickUrl_ = value;
        
        return this;
      }

      // optional string icon_id = 3;
      private java.lang.Object iconId_ = "";
      public boolean hasIconId() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getIconId() {
        java.lang.Object ref = iconId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          iconId_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getIconIdBytes() {
        java.lang.Object ref = iconId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          iconId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setIconId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        iconId_ = value;
        
        return this;
      }
      public Builder clearIconId() {
        bitField0_ = (bitField0_ & ~0x00000004);
        iconId_ = getDefaultInstance().getIconId();
        
        return this;
      }
      public Builder setIconIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        iconId_ = value;
        
        return this;
      }

      // optional string icon_text_color = 4;
      private java.lang.Object iconTextColor_ = "";
      public boolean hasIconTextColor() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getIconTextColor() {
        java.lang.Object ref = iconTextColor_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          iconTextColor_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getIconTextColorBytes() {
        java.lang.Object ref = iconTextColor_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          iconTextColor_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setIconTextColor(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        iconTextColor_ = value;
        
        return this;
      }
      public Builder clearIconTextColor() {
        bitField0_ = (bitField0_ & ~0x00000008);
        iconTextColor_ = getDefaultInstance().getIconTextColor();
        
        return this;
      }
      public Builder setIconTextColorBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        iconTextColor_ = value;
        
        return this;
      }

      // repeated string img_track_url = 5;
      private com.google.protobuf.LazyStringList imgTrackUrl_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      private void ensureImgTrackUrlIsMutable() {
        if (!((bitField0_ & 0x00000010) == 0x00000010)) {
          imgTrackUrl_ = new com.google.protobuf.LazyStringArrayList(imgTrackUrl_);
          bitField0_ |= 0x00000010;
         }
      }
      public java.util.List<java.lang.String>
          getImgTrackUrlList() {
        return java.util.Collections.unmodifiableList(imgTrackUrl_);
      }
      public int getImgTrackUrlCount() {
        return imgTrackUrl_.size();
      }
      public java.lang.String getImgTrackUrl(int index) {
        return imgTrackUrl_.get(index);
      }
      public com.google.protobuf.ByteString
          getImgTrackUrlBytes(int index) {
        return imgTrackUrl_.getByteString(index);
      }
      public Builder setImgTrackUrl(
          int index, java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureImgTrackUrlIsMutable();
        imgTrackUrl_.set(index, value);
        
        return this;
      }
      public Builder addImgTrackUrl(
          java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureImgTrackUrlIsMutable();
        imgTrackUrl_.add(value);
        
        return this;
      }
      public Builder addAllImgTrackUrl(
          java.lang.Iterable<java.lang.String> values) {
        ensureImgTrackUrlIsMutable();
        super.addAll(values, imgTrackUrl_);
        
        return this;
      }
      public Builder clearImgTrackUrl() {
        imgTrackUrl_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000010);
        
        return this;
      }
      public Builder addImgTrackUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureImgTrackUrlIsMutable();
        imgTrackUrl_.add(value);
        
        return this;
      }

      // optional int32 redirect_mode = 6;
      private int redirectMode_ = 0;
      public boolean hasRedirectMode() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public int getRedirectMode() {
        return redirectMode_;
      }
      public Builder setRedirectMode(int value) {
        bitField0_ |= 0x00000020;
        redirectMode_ = value;
        
        return this;
      }
      public Builder clearRedirectMode() {
        bitField0_ = (bitField0_ & ~0x00000020);
        redirectMode_ = 0;
        
        return this;
      }

      // repeated string click_track_url = 7;
      private com.google.protobuf.LazyStringList clickTrackUrl_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      private void ensureClickTrackUrlIsMutable() {
        if (!((bitField0_ & 0x00000040) == 0x00000040)) {
          clickTrackUrl_ = new com.google.protobuf.LazyStringArrayList(clickTrackUrl_);
          bitField0_ |= 0x00000040;
         }
      }
      public java.util.List<java.lang.String>
          getClickTrackUrlList() {
        return java.util.Collections.unmodifiableList(clickTrackUrl_);
      }
      public int getClickTrackUrlCount() {
        return clickTrackUrl_.size();
      }
      public java.lang.String getClickTrackUrl(int index) {
        return clickTrackUrl_.get(index);
      }
      public com.google.protobuf.ByteString
          getClickTrackUrlBytes(int index) {
        return clickTrackUrl_.getByteString(index);
      }
      public Builder setClickTrackUrl(
          int index, java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureClickTrackUrlIsMutable();
        clickTrackUrl_.set(index, value);
        
        return this;
      }
      public Builder addClickTrackUrl(
          java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureClickTrackUrlIsMutable();
        clickTrackUrl_.add(value);
        
        return this;
      }
      public Builder addAllClickTrackUrl(
          java.lang.Iterable<java.lang.String> values) {
        ensureClickTrackUrlIsMutable();
        super.addAll(values, clickTrackUrl_);
        
        return this;
      }
      public Builder clearClickTrackUrl() {
        clickTrackUrl_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000040);
        
        return this;
      }
      public Builder addClickTrackUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureClickTrackUrlIsMutable();
        clickTrackUrl_.add(value);
        
        return this;
      }

      // optional int32 exec_probability = 8;
      private int execProbability_ = 0;
      public boolean hasExecProbability() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public int getExecProbability() {
        return execProbability_;
      }
      public Builder setExecProbability(int value) {
        bitField0_ |= 0x00000080;
        execProbability_ = value;
        
        return this;
      }
      public Builder clearExecProbability() {
        bitField0_ = (bitField0_ & ~0x00000080);
        execProbability_ = 0;
        
        return this;
      }

      // optional int32 job_server_id = 9;
      private int jobServerId_ = 0;
      public boolean hasJobServerId() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public int getJobServerId() {
        return jobServerId_;
      }
      public Builder setJobServerId(int value) {
        bitField0_ |= 0x00000100;
        jobServerId_ = value;
        
        return this;
      }
      public Builder clearJobServerId() {
        bitField0_ = (bitField0_ & ~0x00000100);
        jobServerId_ = 0;
        
        return this;
      }

      // optional int64 timestamp = 10;
      private long timestamp_ = 0L;
      public boolean hasTimestamp() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public long getTimestamp() {
        return timestamp_;
      }
      public Builder setTimestamp(long value) {
        bitField0_ |= 0x00000200;
        timestamp_ = value;
        
        return this;
      }
      public Builder clearTimestamp() {
        bitField0_ = (bitField0_ & ~0x00000200);
        timestamp_ = 0L;
        
        return this;
      }

      // optional string end_date = 11;
      private java.lang.Object endDate_ = "";
      public boolean hasEndDate() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public java.lang.String getEndDate() {
        java.lang.Object ref = endDate_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          endDate_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getEndDateBytes() {
        java.lang.Object ref = endDate_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          endDate_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setEndDate(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000400;
        endDate_ = value;
        
        return this;
      }
      public Builder clearEndDate() {
        bitField0_ = (bitField0_ & ~0x00000400);
        endDate_ = getDefaultInstance().getEndDate();
        
        return this;
      }
      public Builder setEndDateBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000400;
        endDate_ = value;
        
        return this;
      }

      // optional string start_date = 12;
      private java.lang.Object startDate_ = "";
      public boolean hasStartDate() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      public java.lang.String getStartDate() {
        java.lang.Object ref = startDate_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          startDate_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getStartDateBytes() {
        java.lang.Object ref = startDate_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          startDate_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setStartDate(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000800;
        startDate_ = value;
        
        return this;
      }
      public Builder clearStartDate() {
        bitField0_ = (bitField0_ & ~0x00000800);
        startDate_ = getDefaultInstance().getStartDate();
        
        return this;
      }
      public Builder setStartDateBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000800;
        startDate_ = value;
        
        return this;
      }

      // optional int32 power = 13;
      private int power_ = 0;
      public boolean hasPower() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      public int getPower() {
        return power_;
      }
      public Builder setPower(int value) {
        bitField0_ |= 0x00001000;
        power_ = value;
        
        return this;
      }
      public Builder clearPower() {
        bitField0_ = (bitField0_ & ~0x00001000);
        power_ = 0;
        
        return this;
      }

      // optional string title = 14;
      private java.lang.Object title_ = "";
      public boolean hasTitle() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      public java.lang.String getTitle() {
        java.lang.Object ref = title_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          title_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getTitleBytes() {
        java.lang.Object ref = title_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          title_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setTitle(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00002000;
        title_ = value;
        
        return this;
      }
      public Builder clearTitle() {
        bitField0_ = (bitField0_ & ~0x00002000);
        title_ = getDefaultInstance().getTitle();
        
        return this;
      }
      public Builder setTitleBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00002000;
        title_ = value;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.OnHookAd)
    }

    static {
      defaultInstance = new OnHookAd(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.OnHookAd)
  }

  public interface JobItemOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional int32 job_server_id = 1;
    boolean hasJobServerId();
    int getJobServerId();

    // optional int64 timestamp = 2;
    boolean hasTimestamp();
    long getTimestamp();
  }
  /**
   * Protobuf type {@code dalvavex.JobItem}
   */
  public static final class JobItem extends
      com.google.protobuf.GeneratedMessageLite
      implements JobItemOrBuilder {
    // Use JobItem.newBuilder() to construct.
    private JobItem(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private JobItem(boolean noInit) {}

    private static final JobItem defaultInstance;
    public static JobItem getDefaultInstance() {
      return defaultInstance;
    }

    public JobItem getDefaultInstanceForType() {
      return defaultInstance;
    }

    private JobItem(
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
              jobServerId_ = input.readInt32();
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
    public static com.google.protobuf.Parser<JobItem> PARSER =
        new com.google.protobuf.AbstractParser<JobItem>() {
      public JobItem parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new JobItem(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<JobItem> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int32 job_server_id = 1;
    public static final int JOB_SERVER_ID_FIELD_NUMBER = 1;
    private int jobServerId_;
    public boolean hasJobServerId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getJobServerId() {
      return jobServerId_;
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
      jobServerId_ = 0;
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
        output.writeInt32(1, jobServerId_);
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
          .computeInt32Size(1, jobServerId_);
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

    public static dalvavex.proto.message.GetOnHookAdProto.JobItem parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.JobItem parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.JobItem parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.JobItem parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.JobItem parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.JobItem parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.JobItem parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.JobItem parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.JobItem parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetOnHookAdProto.JobItem parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.GetOnHookAdProto.JobItem prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.JobItem}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.GetOnHookAdProto.JobItem, Builder>
        implements dalvavex.proto.message.GetOnHookAdProto.JobItemOrBuilder {
      // Construct using dalvavex.proto.message.GetOnHookAdProto.JobItem.newBuilder()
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
        jobServerId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        timestamp_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.GetOnHookAdProto.JobItem getDefaultInstanceForType() {
        return dalvavex.proto.message.GetOnHookAdProto.JobItem.getDefaultInstance();
      }

      public dalvavex.proto.message.GetOnHookAdProto.JobItem build() {
        dalvavex.proto.message.GetOnHookAdProto.JobItem result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.GetOnHookAdProto.JobItem buildPartial() {
        dalvavex.proto.message.GetOnHookAdProto.JobItem result = new dalvavex.proto.message.GetOnHookAdProto.JobItem(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.jobServerId_ = jobServerId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.timestamp_ = timestamp_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.GetOnHookAdProto.JobItem other) {
        if (other == dalvavex.proto.message.GetOnHookAdProto.JobItem.getDefaultInstance()) return this;
        if (other.hasJobServerId()) {
          setJobServerId(other.getJobServerId());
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
        dalvavex.proto.message.GetOnHookAdProto.JobItem parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.GetOnHookAdProto.JobItem) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int32 job_server_id = 1;
      private int jobServerId_ = 0;
      public boolean hasJobServerId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getJobServerId() {
        return jobServerId_;
      }
      public Builder setJobServerId(int value) {
        bitField0_ |= 0x00000001;
        jobServerId_ = value;
        
        return this;
      }
      public Builder clearJobServerId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        jobServerId_ = 0;
        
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

      // @@protoc_insertion_point(builder_scope:dalvavex.JobItem)
    }

    static {
      defaultInstance = new JobItem(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.JobItem)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
