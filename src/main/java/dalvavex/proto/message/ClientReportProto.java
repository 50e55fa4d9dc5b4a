package dalvavex.proto.message;

/**
 * Holder for the lite message types of ClientReport: ErrorReport and ClientReportRequest. It is
 * never instantiated and has no extensions to register.
 */
public final class ClientReportProto {
  private ClientReportProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface ErrorReportOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional string report_id = 1;
    boolean hasReportId();
    java.lang.String getReportId();
    com.google.protobuf.ByteString
        getReportIdBytes();

    // optional string app_version_code = 2;
    boolean hasAppVersionCode();
    java.lang.String getAppVersionCode();
    com.google.protobuf.ByteString
        getAppVersionCodeBytes();

    // optional string app_version_name = 3;
    boolean hasAppVersionName();
    java.lang.String getAppVersionName();
    com.google.protobuf.ByteString
        getAppVersionNameBytes();

    // optional string brand = 4;
    boolean hasBrand();
    java.lang.String getBrand();
    com.google.protobuf.ByteString
        getBrandBytes();

    // optional string product = 5;
    boolean hasProduct();
    java.lang.String getProduct();
    com.google.protobuf.ByteString
        getProductBytes();

    // optional string phone_model = 6;
    boolean hasPhoneModel();
    java.lang.String getPhoneModel();
    com.google.protobuf.ByteString
        getPhoneModelBytes();

    // optional string os_version = 7;
    boolean hasOsVersion();
    java.lang.String getOsVersion();
    com.google.protobuf.ByteString
        getOsVersionBytes();

    // optional int64 total_mem_size = 8;
    boolean hasTotalMemSize();
    long getTotalMemSize();

    // optional int64 available_mem_size = 9;
    boolean hasAvailableMemSize();
    long getAvailableMemSize();

    // optional string user_app_start_time = 10;
    boolean hasUserAppStartTime();
    java.lang.String getUserAppStartTime();
    com.google.protobuf.ByteString
        getUserAppStartTimeBytes();

    // optional string user_app_crash_time = 11;
    boolean hasUserAppCrashTime();
    java.lang.String getUserAppCrashTime();
    com.google.protobuf.ByteString
        getUserAppCrashTimeBytes();

    // optional string stack_trace = 12;
    boolean hasStackTrace();
    java.lang.String getStackTrace();
    com.google.protobuf.ByteString
        getStackTraceBytes();
  }
  /**
   * Protobuf type {@code dalvavex.ErrorReport}
   */
  public static final class ErrorReport extends
      com.google.protobuf.GeneratedMessageLite
      implements ErrorReportOrBuilder {
    // Use ErrorReport.newBuilder() to construct.
    private ErrorReport(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private ErrorReport(boolean noInit) {}

    private static final ErrorReport defaultInstance;
    public static ErrorReport getDefaultInstance() {
      return defaultInstance;
    }

    public ErrorReport getDefaultInstanceForType() {
      return defaultInstance;
    }

    private ErrorReport(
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
              reportId_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              appVersionCode_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              appVersionName_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              brand_ = input.readBytes();
              break;
            }
            case 42: {
              bitField0_ |= 0x00000010;
              product_ = input.readBytes();
              break;
            }
            case 50: {
              bitField0_ |= 0x00000020;
              phoneModel_ = input.readBytes();
              break;
            }
            case 58: {
              bitField0_ |= 0x00000040;
              osVersion_ = input.readBytes();
              break;
            }
            case 64: {
              bitField0_ |= 0x00000080;
              totalMemSize_ = input.readInt64();
              break;
            }
            case 72: {
              bitField0_ |= 0x00000100;
              availableMemSize_ = input.readInt64();
              break;
            }
            case 82: {
              bitField0_ |= 0x00000200;
              userAppStartTime_ = input.readBytes();
              break;
            }
            case 90: {
              bitField0_ |= 0x00000400;
              userAppCrashTime_ = input.readBytes();
              break;
            }
            case 98: {
              bitField0_ |= 0x00000800;
              stackTrace_ = input.readBytes();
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
    public static com.google.protobuf.Parser<ErrorReport> PARSER =
        new com.google.protobuf.AbstractParser<ErrorReport>() {
      public ErrorReport parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ErrorReport(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ErrorReport> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional string report_id = 1;
    public static final int REPORT_ID_FIELD_NUMBER = 1;
    private java.lang.Object reportId_;
    public boolean hasReportId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getReportId() {
      java.lang.Object ref = reportId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          reportId_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getReportIdBytes() {
      java.lang.Object ref = reportId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        reportId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string app_version_code = 2;
    public static final int APP_VERSION_CODE_FIELD_NUMBER = 2;
    private java.lang.Object appVersionCode_;
    public boolean hasAppVersionCode() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getAppVersionCode() {
      java.lang.Object ref = appVersionCode_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          appVersionCode_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getAppVersionCodeBytes() {
      java.lang.Object ref = appVersionCode_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        appVersionCode_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string app_version_name = 3;
    public static final int APP_VERSION_NAME_FIELD_NUMBER = 3;
    private java.lang.Object appVersionName_;
    public boolean hasAppVersionName() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getAppVersionName() {
      java.lang.Object ref = appVersionName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          appVersionName_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getAppVersionNameBytes() {
      java.lang.Object ref = appVersionName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        appVersionName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string brand = 4;
    public static final int BRAND_FIELD_NUMBER = 4;
    private java.lang.Object brand_;
    public boolean hasBrand() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getBrand() {
      java.lang.Object ref = brand_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          brand_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getBrandBytes() {
      java.lang.Object ref = brand_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        brand_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string product = 5;
    public static final int PRODUCT_FIELD_NUMBER = 5;
    private java.lang.Object product_;
    public boolean hasProduct() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getProduct() {
      java.lang.Object ref = product_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          product_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getProductBytes() {
      java.lang.Object ref = product_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        product_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string phone_model = 6;
    public static final int PHONE_MODEL_FIELD_NUMBER = 6;
    private java.lang.Object phoneModel_;
    public boolean hasPhoneModel() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getPhoneModel() {
      java.lang.Object ref = phoneModel_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          phoneModel_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getPhoneModelBytes() {
      java.lang.Object ref = phoneModel_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        phoneModel_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string os_version = 7;
    public static final int OS_VERSION_FIELD_NUMBER = 7;
    private java.lang.Object osVersion_;
    public boolean hasOsVersion() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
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

    // optional int64 total_mem_size = 8;
    public static final int TOTAL_MEM_SIZE_FIELD_NUMBER = 8;
    private long totalMemSize_;
    public boolean hasTotalMemSize() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public long getTotalMemSize() {
      return totalMemSize_;
    }

    // optional int64 available_mem_size = 9;
    public static final int AVAILABLE_MEM_SIZE_FIELD_NUMBER = 9;
    private long availableMemSize_;
    public boolean hasAvailableMemSize() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public long getAvailableMemSize() {
      return availableMemSize_;
    }

    // optional string user_app_start_time = 10;
    public static final int USER_APP_START_TIME_FIELD_NUMBER = 10;
    private java.lang.Object userAppStartTime_;
    public boolean hasUserAppStartTime() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public java.lang.String getUserAppStartTime() {
      java.lang.Object ref = userAppStartTime_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          userAppStartTime_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getUserAppStartTimeBytes() {
      java.lang.Object ref = userAppStartTime_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        userAppStartTime_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string user_app_crash_time = 11;
    public static final int USER_APP_CRASH_TIME_FIELD_NUMBER = 11;
    private java.lang.Object userAppCrashTime_;
    public boolean hasUserAppCrashTime() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public java.lang.String getUserAppCrashTime() {
      java.lang.Object ref = userAppCrashTime_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          userAppCrashTime_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getUserAppCrashTimeBytes() {
      java.lang.Object ref = userAppCrashTime_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        userAppCrashTime_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string stack_trace = 12;
    public static final int STACK_TRACE_FIELD_NUMBER = 12;
    private java.lang.Object stackTrace_;
    public boolean hasStackTrace() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public java.lang.String getStackTrace() {
      java.lang.Object ref = stackTrace_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          stackTrace_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getStackTraceBytes() {
      java.lang.Object ref = stackTrace_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        stackTrace_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      reportId_ = "";
      appVersionCode_ = "";
      appVersionName_ = "";
      brand_ = "";
      product_ = "";
      phoneModel_ = "";
      osVersion_ = "";
      totalMemSize_ = 0L;
      availableMemSize_ = 0L;
      userAppStartTime_ = "";
      userAppCrashTime_ = "";
      stackTrace_ = "";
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
        output.writeBytes(1, getReportIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getAppVersionCodeBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getAppVersionNameBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getBrandBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getProductBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getPhoneModelBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getOsVersionBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt64(8, totalMemSize_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeInt64(9, availableMemSize_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(10, getUserAppStartTimeBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeBytes(11, getUserAppCrashTimeBytes());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeBytes(12, getStackTraceBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getReportIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getAppVersionCodeBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getAppVersionNameBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getBrandBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getProductBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getPhoneModelBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getOsVersionBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(8, totalMemSize_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(9, availableMemSize_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(10, getUserAppStartTimeBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(11, getUserAppCrashTimeBytes());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(12, getStackTraceBytes());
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

    public static dalvavex.proto.message.ClientReportProto.ErrorReport parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.ClientReportProto.ErrorReport parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.ClientReportProto.ErrorReport parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.ClientReportProto.ErrorReport parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.ClientReportProto.ErrorReport parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.ClientReportProto.ErrorReport parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.ClientReportProto.ErrorReport parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.ClientReportProto.ErrorReport parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.ClientReportProto.ErrorReport parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.ClientReportProto.ErrorReport parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.ClientReportProto.ErrorReport prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.ErrorReport}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.ClientReportProto.ErrorReport, Builder>
        implements dalvavex.proto.message.ClientReportProto.ErrorReportOrBuilder {
      // Construct using dalvavex.proto.message.ClientReportProto.ErrorReport.newBuilder()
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
        reportId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        appVersionCode_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        appVersionName_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        brand_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        product_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        phoneModel_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        osVersion_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        totalMemSize_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000080);
        availableMemSize_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000100);
        userAppStartTime_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        userAppCrashTime_ = "";
        bitField0_ = (bitField0_ & ~0x00000400);
        stackTrace_ = "";
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.ClientReportProto.ErrorReport getDefaultInstanceForType() {
        return dalvavex.proto.message.ClientReportProto.ErrorReport.getDefaultInstance();
      }

      public dalvavex.proto.message.ClientReportProto.ErrorReport build() {
        dalvavex.proto.message.ClientReportProto.ErrorReport result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.ClientReportProto.ErrorReport buildPartial() {
        dalvavex.proto.message.ClientReportProto.ErrorReport result = new dalvavex.proto.message.ClientReportProto.ErrorReport(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.reportId_ = reportId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.appVersionCode_ = appVersionCode_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.appVersionName_ = appVersionName_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.brand_ = brand_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.product_ = product_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.phoneModel_ = phoneModel_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.osVersion_ = osVersion_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.totalMemSize_ = totalMemSize_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.availableMemSize_ = availableMemSize_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.userAppStartTime_ = userAppStartTime_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.userAppCrashTime_ = userAppCrashTime_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.stackTrace_ = stackTrace_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.ClientReportProto.ErrorReport other) {
        if (other == dalvavex.proto.message.ClientReportProto.ErrorReport.getDefaultInstance()) return this;
        if (other.hasReportId()) {
          bitField0_ |= 0x00000001;
          reportId_ = other.reportId_;
          
        }
        if (other.hasAppVersionCode()) {
          bitField0_ |= 0x00000002;
          appVersionCode_ = other.appVersionCode_;
          
        }
        if (other.hasAppVersionName()) {
          bitField0_ |= 0x00000004;
          appVersionName_ = other.appVersionName_;
          
        }
        if (other.hasBrand()) {
          bitField0_ |= 0x00000008;
          brand_ = other.brand_;
          
        }
        if (other.hasProduct()) {
          bitField0_ |= 0x00000010;
          product_ = other.product_;
          
        }
        if (other.hasPhoneModel()) {
          bitField0_ |= 0x00000020;
          phoneModel_ = other.phoneModel_;
          
        }
        if (other.hasOsVersion()) {
          bitField0_ |= 0x00000040;
          osVersion_ = other.osVersion_;
          
        }
        if (other.hasTotalMemSize()) {
          setTotalMemSize(other.getTotalMemSize());
        }
        if (other.hasAvailableMemSize()) {
          setAvailableMemSize(other.getAvailableMemSize());
        }
        if (other.hasUserAppStartTime()) {
          bitField0_ |= 0x00000200;
          userAppStartTime_ = other.userAppStartTime_;
          
        }
        if (other.hasUserAppCrashTime()) {
          bitField0_ |= 0x00000400;
          userAppCrashTime_ = other.userAppCrashTime_;
          
        }
        if (other.hasStackTrace()) {
          bitField0_ |= 0x00000800;
          stackTrace_ = other.stackTrace_;
          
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
        dalvavex.proto.message.ClientReportProto.ErrorReport parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.ClientReportProto.ErrorReport) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional string report_id = 1;
      private java.lang.Object reportId_ = "";
      public boolean hasReportId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getReportId() {
        java.lang.Object ref = reportId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          reportId_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getReportIdBytes() {
        java.lang.Object ref = reportId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          reportId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setReportId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        reportId_ = value;
        
        return this;
      }
      public Builder clearReportId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        reportId_ = getDefaultInstance().getReportId();
        
        return this;
      }
      public Builder setReportIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        reportId_ = value;
        
        return this;
      }

      // optional string app_version_code = 2;
      private java.lang.Object appVersionCode_ = "";
      public boolean hasAppVersionCode() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getAppVersionCode() {
        java.lang.Object ref = appVersionCode_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          appVersionCode_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getAppVersionCodeBytes() {
        java.lang.Object ref = appVersionCode_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          appVersionCode_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setAppVersionCode(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        appVersionCode_ = value;
        
        return this;
      }
      public Builder clearAppVersionCode() {
        bitField0_ = (bitField0_ & ~0x00000002);
        appVersionCode_ = getDefaultInstance().getAppVersionCode();
        
        return this;
      }
      public Builder setAppVersionCodeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        appVersionCode_ = value;
        
        return this;
      }

      // optional string app_version_name = 3;
      private java.lang.Object appVersionName_ = "";
      public boolean hasAppVersionName() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getAppVersionName() {
        java.lang.Object ref = appVersionName_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          appVersionName_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getAppVersionNameBytes() {
        java.lang.Object ref = appVersionName_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          appVersionName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setAppVersionName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        appVersionName_ = value;
        
        return this;
      }
      public Builder clearAppVersionName() {
        bitField0_ = (bitField0_ & ~0x00000004);
        appVersionName_ = getDefaultInstance().getAppVersionName();
        
        return this;
      }
      public Builder setAppVersionNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        appVersionName_ = value;
        
        return this;
      }

      // optional string brand = 4;
      private java.lang.Object brand_ = "";
      public boolean hasBrand() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getBrand() {
        java.lang.Object ref = brand_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          brand_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getBrandBytes() {
        java.lang.Object ref = brand_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          brand_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setBrand(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        brand_ = value;
        
        return this;
      }
      public Builder clearBrand() {
        bitField0_ = (bitField0_ & ~0x00000008);
        brand_ = getDefaultInstance().getBrand();
        
        return this;
      }
      public Builder setBrandBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        brand_ = value;
        
        return this;
      }

      // optional string product = 5;
      private java.lang.Object product_ = "";
      public boolean hasProduct() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public java.lang.String getProduct() {
        java.lang.Object ref = product_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          product_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getProductBytes() {
        java.lang.Object ref = product_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          product_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setProduct(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        product_ = value;
        
        return this;
      }
      public Builder clearProduct() {
        bitField0_ = (bitField0_ & ~0x00000010);
        product_ = getDefaultInstance().getProduct();
        
        return this;
      }
      public Builder setProductBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        product_ = value;
        
        return this;
      }

      // optional string phone_model = 6;
      private java.lang.Object phoneModel_ = "";
      public boolean hasPhoneModel() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public java.lang.String getPhoneModel() {
        java.lang.Object ref = phoneModel_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          phoneModel_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getPhoneModelBytes() {
        java.lang.Object ref = phoneModel_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          phoneModel_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setPhoneModel(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        phoneModel_ = value;
        
        return this;
      }
      public Builder clearPhoneModel() {
        bitField0_ = (bitField0_ & ~0x00000020);
        phoneModel_ = getDefaultInstance().getPhoneModel();
        
        return this;
      }
      public Builder setPhoneModelBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        phoneModel_ = value;
        
        return this;
      }

      // optional string os_version = 7;
      private java.lang.Object osVersion_ = "";
      public boolean hasOsVersion() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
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
        bitField0_ |= 0x00000040;
        osVersion_ = value;
        
        return this;
      }
      public Builder clearOsVersion() {
        bitField0_ = (bitField0_ & ~0x00000040);
        osVersion_ = getDefaultInstance().getOsVersion();
        
        return this;
      }
      public Builder setOsVersionBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        osVersion_ = value;
        
        return this;
      }

      // optional int64 total_mem_size = 8;
      private long totalMemSize_ = 0L;
      public boolean hasTotalMemSize() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public long getTotalMemSize() {
        return totalMemSize_;
      }
      public Builder setTotalMemSize(long value) {
        bitField0_ |= 0x00000080;
        totalMemSize_ = value;
        
        return this;
      }
      public Builder clearTotalMemSize() {
        bitField0_ = (bitField0_ & ~0x00000080);
        totalMemSize_ = 0L;
        
        return this;
      }

      // optional int64 available_mem_size = 9;
      private long availableMemSize_ = 0L;
      public boolean hasAvailableMemSize() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public long getAvailableMemSize() {
        return availableMemSize_;
      }
      public Builder setAvailableMemSize(long value) {
        bitField0_ |= 0x00000100;
        availableMemSize_ = value;
        
        return this;
      }
      public Builder clearAvailableMemSize() {
        bitField0_ = (bitField0_ & ~0x00000100);
        availableMemSize_ = 0L;
        
        return this;
      }

      // optional string user_app_start_time = 10;
      private java.lang.Object userAppStartTime_ = "";
      public boolean hasUserAppStartTime() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public java.lang.String getUserAppStartTime() {
        java.lang.Object ref = userAppStartTime_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          userAppStartTime_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getUserAppStartTimeBytes() {
        java.lang.Object ref = userAppStartTime_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          userAppStartTime_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setUserAppStartTime(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000200;
        userAppStartTime_ = value;
        
        return this;
      }
      public Builder clearUserAppStartTime() {
        bitField0_ = (bitField0_ & ~0x00000200);
        userAppStartTime_ = getDefaultInstance().getUserAppStartTime();
        
        return this;
      }
      public Builder setUserAppStartTimeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000200;
        userAppStartTime_ = value;
        
        return this;
      }

      // optional string user_app_crash_time = 11;
      private java.lang.Object userAppCrashTime_ = "";
      public boolean hasUserAppCrashTime() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public java.lang.String getUserAppCrashTime() {
        java.lang.Object ref = userAppCrashTime_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          userAppCrashTime_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getUserAppCrashTimeBytes() {
        java.lang.Object ref = userAppCrashTime_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          userAppCrashTime_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setUserAppCrashTime(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000400;
        userAppCrashTime_ = value;
        
        return this;
      }
      public Builder clearUserAppCrashTime() {
        bitField0_ = (bitField0_ & ~0x00000400);
        userAppCrashTime_ = getDefaultInstance().getUserAppCrashTime();
        
        return this;
      }
      public Builder setUserAppCrashTimeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000400;
        userAppCrashTime_ = value;
        
        return this;
      }

      // optional string stack_trace = 12;
      private java.lang.Object stackTrace_ = "";
      public boolean hasStackTrace() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      public java.lang.String getStackTrace() {
        java.lang.Object ref = stackTrace_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          stackTrace_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getStackTraceBytes() {
        java.lang.Object ref = stackTrace_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          stackTrace_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setStackTrace(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000800;
        stackTrace_ = value;
        
        return this;
      }
      public Builder clearStackTrace() {
        bitField0_ = (bitField0_ & ~0x00000800);
        stackTrace_ = getDefaultInstance().getStackTrace();
        
        return this;
      }
      public Builder setStackTraceBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000800;
        stackTrace_ = value;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.ErrorReport)
    }

    static {
      defaultInstance = new ErrorReport(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.ErrorReport)
  }

  public interface ClientReportRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional string surfing_account = 1;
    boolean hasSurfingAccount();
    java.lang.String getSurfingAccount();
    com.google.protobuf.ByteString
        getSurfingAccountBytes();

    // optional string imsi = 2;
    boolean hasImsi();
    java.lang.String getImsi();
    com.google.protobuf.ByteString
        getImsiBytes();

    // repeated .dalvavex.ClientReportProto.ErrorReport error_report = 3;
    java.util.List<dalvavex.proto.message.ClientReportProto.ErrorReport> getErrorReportList();
    dalvavex.proto.message.ClientReportProto.ErrorReport getErrorReport(int index);
    int getErrorReportCount();
  }
  /**
   * Protobuf type {@code dalvavex.ClientReportRequest}
   */
  public static final class ClientReportRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements ClientReportRequestOrBuilder {
    // Use ClientReportRequest.newBuilder() to construct.
    private ClientReportRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private ClientReportRequest(boolean noInit) {}

    private static final ClientReportRequest defaultInstance;
    public static ClientReportRequest getDefaultInstance() {
      return defaultInstance;
    }

    public ClientReportRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private ClientReportRequest(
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
              surfingAccount_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              imsi_ = input.readBytes();
              break;
            }
            case 26: {
              if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                errorReport_ = new java.util.ArrayList<dalvavex.proto.message.ClientReportProto.ErrorReport>();
                mutable_bitField0_ |= 0x00000004;
              }
              errorReport_.add(input.readMessage(dalvavex.proto.message.ClientReportProto.ErrorReport.PARSER, extensionRegistry));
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
        if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
          errorReport_ = java.util.Collections.unmodifiableList(errorReport_);
        }
        makeExtensionsImmutable();
      }
    }
    public static com.google.protobuf.Parser<ClientReportRequest> PARSER =
        new com.google.protobuf.AbstractParser<ClientReportRequest>() {
      public ClientReportRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ClientReportRequest(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ClientReportRequest> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional string surfing_account = 1;
    public static final int SURFING_ACCOUNT_FIELD_NUMBER = 1;
    private java.lang.Object surfingAccount_;
    public boolean hasSurfingAccount() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getSurfingAccount() {
      java.lang.Object ref = surfingAccount_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          surfingAccount_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSurfingAccountBytes() {
      java.lang.Object ref = surfingAccount_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        surfingAccount_ = b;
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

    // repeated .dalvavex.ClientReportProto.ErrorReport error_report = 3;
    public static final int ERROR_REPORT_FIELD_NUMBER = 3;
    private java.util.List<dalvavex.proto.message.ClientReportProto.ErrorReport> errorReport_;
    public java.util.List<dalvavex.proto.message.ClientReportProto.ErrorReport> getErrorReportList() {
      return errorReport_;
    }
    public java.util.List<? extends dalvavex.proto.message.ClientReportProto.ErrorReportOrBuilder> 
        getErrorReportOrBuilderList() {
      return errorReport_;
    }
    public int getErrorReportCount() {
      return errorReport_.size();
    }
    public dalvavex.proto.message.ClientReportProto.ErrorReport getErrorReport(int index) {
      return errorReport_.get(index);
    }
    public dalvavex.proto.message.ClientReportProto.ErrorReportOrBuilder getErrorReportOrBuilder(
        int index) {
      return errorReport_.get(index);
    }

    private void initFields() {
      surfingAccount_ = "";
      imsi_ = "";
      errorReport_ = java.util.Collections.emptyList();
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
        output.writeBytes(1, getSurfingAccountBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getImsiBytes());
      }
      for (int i = 0; i < errorReport_.size(); i++) {
        output.writeMessage(3, errorReport_.get(i));
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getSurfingAccountBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getImsiBytes());
      }
      for (int i = 0; i < errorReport_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, errorReport_.get(i));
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

    public static dalvavex.proto.message.ClientReportProto.ClientReportRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.ClientReportProto.ClientReportRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.ClientReportProto.ClientReportRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.ClientReportProto.ClientReportRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.ClientReportProto.ClientReportRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.ClientReportProto.ClientReportRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.ClientReportProto.ClientReportRequest parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.ClientReportProto.ClientReportRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.ClientReportProto.ClientReportRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.ClientReportProto.ClientReportRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.ClientReportProto.ClientReportRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.ClientReportRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.ClientReportProto.ClientReportRequest, Builder>
        implements dalvavex.proto.message.ClientReportProto.ClientReportRequestOrBuilder {
      // Construct using dalvavex.proto.message.ClientReportProto.ClientReportRequest.newBuilder()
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
        surfingAccount_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        imsi_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        errorReport_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.ClientReportProto.ClientReportRequest getDefaultInstanceForType() {
        return dalvavex.proto.message.ClientReportProto.ClientReportRequest.getDefaultInstance();
      }

      public dalvavex.proto.message.ClientReportProto.ClientReportRequest build() {
        dalvavex.proto.message.ClientReportProto.ClientReportRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.ClientReportProto.ClientReportRequest buildPartial() {
        dalvavex.proto.message.ClientReportProto.ClientReportRequest result = new dalvavex.proto.message.ClientReportProto.ClientReportRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.surfingAccount_ = surfingAccount_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.imsi_ = imsi_;
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          errorReport_ = java.util.Collections.unmodifiableList(errorReport_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.errorReport_ = errorReport_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.ClientReportProto.ClientReportRequest other) {
        if (other == dalvavex.proto.message.ClientReportProto.ClientReportRequest.getDefaultInstance()) return this;
        if (other.hasSurfingAccount()) {
          bitField0_ |= 0x00000001;
          surfingAccount_ = other.surfingAccount_;
          
        }
        if (other.hasImsi()) {
          bitField0_ |= 0x00000002;
          imsi_ = other.imsi_;
          
        }
        if (!other.errorReport_.isEmpty()) {
          if (errorReport_.isEmpty()) {
            errorReport_ = other.errorReport_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensureErrorReportIsMutable();
            errorReport_.addAll(other.errorReport_);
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
        dalvavex.proto.message.ClientReportProto.ClientReportRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.ClientReportProto.ClientReportRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional string surfing_account = 1;
      private java.lang.Object surfingAccount_ = "";
      public boolean hasSurfingAccount() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getSurfingAccount() {
        java.lang.Object ref = surfingAccount_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          surfingAccount_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSurfingAccountBytes() {
        java.lang.Object ref = surfingAccount_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          surfingAccount_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSurfingAccount(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        surfingAccount_ = value;
        
        return this;
      }
      public Builder clearSurfingAccount() {
        bitField0_ = (bitField0_ & ~0x00000001);
        surfingAccount_ = getDefaultInstance().getSurfingAccount();
        
        return this;
      }
      public Builder setSurfingAccountBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        surfingAccount_ = value;
        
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

      // repeated .dalvavex.ClientReportProto.ErrorReport error_report = 3;
      private java.util.List<dalvavex.proto.message.ClientReportProto.ErrorReport> errorReport_ =
        java.util.Collections.emptyList();
      private void ensureErrorReportIsMutable() {
        if (!((bitField0_ & 0x00000004) == 0x00000004)) {
          errorReport_ = new java.util.ArrayList<dalvavex.proto.message.ClientReportProto.ErrorReport>(errorReport_);
          bitField0_ |= 0x00000004;
         }
      }

      public java.util.List<dalvavex.proto.message.ClientReportProto.ErrorReport> getErrorReportList() {
        return java.util.Collections.unmodifiableList(errorReport_);
      }
      public int getErrorReportCount() {
        return errorReport_.size();
      }
      public dalvavex.proto.message.ClientReportProto.ErrorReport getErrorReport(int index) {
        return errorReport_.get(index);
      }
      public Builder setErrorReport(
          int index, dalvavex.proto.message.ClientReportProto.ErrorReport value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureErrorReportIsMutable();
        errorReport_.set(index, value);
      
        return this;
      }
      public Builder setErrorReport(
          int index, dalvavex.proto.message.ClientReportProto.ErrorReport.Builder builderForValue) {
        ensureErrorReportIsMutable();
        errorReport_.set(index, builderForValue.build());
      
        return this;
      }
      public Builder addErrorReport(dalvavex.proto.message.ClientReportProto.ErrorReport value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureErrorReportIsMutable();
        errorReport_.add(value);
      
        return this;
      }
      public Builder addErrorReport(
          int index, dalvavex.proto.message.ClientReportProto.ErrorReport value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureErrorReportIsMutable();
        errorReport_.add(index, value);
      
        return this;
      }
      public Builder addErrorReport(
          dalvavex.proto.message.ClientReportProto.ErrorReport.Builder builderForValue) {
        ensureErrorReportIsMutable();
        errorReport_.add(builderForValue.build());
      
        return this;
      }
      public Builder addErrorReport(
          int index, dalvavex.proto.message.ClientReportProto.ErrorReport.Builder builderForValue) {
        ensureErrorReportIsMutable();
        errorReport_.add(index, builderForValue.build());
      
        return this;
      }
      public Builder addAllErrorReport(
          java.lang.Iterable<? extends dalvavex.proto.message.ClientReportProto.ErrorReport> values) {
        ensureErrorReportIsMutable();
        super.addAll(values, errorReport_);
      
        return this;
      }
      public Builder clearErrorReport() {
        errorReport_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
      
        return this;
      }
      public Builder removeErrorReport(int index) {
        ensureErrorReportIsMutable();
        errorReport_.remove(index);
      
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.ClientReportRequest)
    }

    static {
      defaultInstance = new ClientReportRequest(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.ClientReportRequest)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
