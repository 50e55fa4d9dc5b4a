package dalvavex.proto.message;

/**
 * Holder for the lite message types of ReadAmount: ReadAmountResponse and ReadAmountRequest. It is
 * never instantiated and has no extensions to register.
 */
public final class ReadAmountProto {
  private ReadAmountProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface ReadAmountResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional int32 amount = 1;
    boolean hasAmount();
    int getAmount();
  }
  /**
   * Protobuf type {@code dalvavex.ReadAmountResponse}
   */
  public static final class ReadAmountResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements ReadAmountResponseOrBuilder {
    // Use ReadAmountResponse.newBuilder() to construct.
    private ReadAmountResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private ReadAmountResponse(boolean noInit) {}

    private static final ReadAmountResponse defaultInstance;
    public static ReadAmountResponse getDefaultInstance() {
      return defaultInstance;
    }

    public ReadAmountResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private ReadAmountResponse(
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
              amount_ = input.readInt32();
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
    public static com.google.protobuf.Parser<ReadAmountResponse> PARSER =
        new com.google.protobuf.AbstractParser<ReadAmountResponse>() {
      public ReadAmountResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ReadAmountResponse(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ReadAmountResponse> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int32 amount = 1;
    public static final int AMOUNT_FIELD_NUMBER = 1;
    private int amount_;
    public boolean hasAmount() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getAmount() {
      return amount_;
    }

    private void initFields() {
      amount_ = 0;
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
        output.writeInt32(1, amount_);
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, amount_);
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

    public static dalvavex.proto.message.ReadAmountProto.ReadAmountResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.ReadAmountProto.ReadAmountResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.ReadAmountProto.ReadAmountResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.ReadAmountProto.ReadAmountResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.ReadAmountProto.ReadAmountResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.ReadAmountProto.ReadAmountResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.ReadAmountProto.ReadAmountResponse parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.ReadAmountProto.ReadAmountResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.ReadAmountProto.ReadAmountResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.ReadAmountProto.ReadAmountResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.ReadAmountProto.ReadAmountResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.ReadAmountResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.ReadAmountProto.ReadAmountResponse, Builder>
        implements dalvavex.proto.message.ReadAmountProto.ReadAmountResponseOrBuilder {
      // Construct using dalvavex.proto.message.ReadAmountProto.ReadAmountResponse.newBuilder()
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
        amount_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.ReadAmountProto.ReadAmountResponse getDefaultInstanceForType() {
        return dalvavex.proto.message.ReadAmountProto.ReadAmountResponse.getDefaultInstance();
      }

      public dalvavex.proto.message.ReadAmountProto.ReadAmountResponse build() {
        dalvavex.proto.message.ReadAmountProto.ReadAmountResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.ReadAmountProto.ReadAmountResponse buildPartial() {
        dalvavex.proto.message.ReadAmountProto.ReadAmountResponse result = new dalvavex.proto.message.ReadAmountProto.ReadAmountResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.amount_ = amount_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.ReadAmountProto.ReadAmountResponse other) {
        if (other == dalvavex.proto.message.ReadAmountProto.ReadAmountResponse.getDefaultInstance()) return this;
        if (other.hasAmount()) {
          setAmount(other.getAmount());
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
        dalvavex.proto.message.ReadAmountProto.ReadAmountResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.ReadAmountProto.ReadAmountResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int32 amount = 1;
      private int amount_ = 0;
      public boolean hasAmount() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getAmount() {
        return amount_;
      }
      public Builder setAmount(int value) {
        bitField0_ |= 0x00000001;
        amount_ = value;
        
        return this;
      }
      public Builder clearAmount() {
        bitField0_ = (bitField0_ & ~0x00000001);
        amount_ = 0;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.ReadAmountResponse)
    }

    static {
      defaultInstance = new ReadAmountResponse(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.ReadAmountResponse)
  }

  public interface ReadAmountRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional int32 job_serve_id = 1;
    boolean hasJobServeId();
    int getJobServeId();

    // optional int64 user_id = 2;
    boolean hasUserId();
    long getUserId();

    // optional string imsi = 3;
    boolean hasImsi();
    java.lang.String getImsi();
    com.google.protobuf.ByteString
        getImsiBytes();

    // optional int32 request_type = 4;
    boolean hasRequestType();
    int getRequestType();
  }
  /**
   * Protobuf type {@code dalvavex.ReadAmountRequest}
   */
  public static final class ReadAmountRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements ReadAmountRequestOrBuilder {
    // Use ReadAmountRequest.newBuilder() to construct.
    private ReadAmountRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private ReadAmountRequest(boolean noInit) {}

    private static final ReadAmountRequest defaultInstance;
    public static ReadAmountRequest getDefaultInstance() {
      return defaultInstance;
    }

    public ReadAmountRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private ReadAmountRequest(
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
              jobServeId_ = input.readInt32();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              userId_ = input.readInt64();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              imsi_ = input.readBytes();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              requestType_ = input.readInt32();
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
    public static com.google.protobuf.Parser<ReadAmountRequest> PARSER =
        new com.google.protobuf.AbstractParser<ReadAmountRequest>() {
      public ReadAmountRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ReadAmountRequest(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ReadAmountRequest> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int32 job_serve_id = 1;
    public static final int JOB_SERVE_ID_FIELD_NUMBER = 1;
    private int jobServeId_;
    public boolean hasJobServeId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getJobServeId() {
      return jobServeId_;
    }

    // optional int64 user_id = 2;
    public static final int USER_ID_FIELD_NUMBER = 2;
    private long userId_;
    public boolean hasUserId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getUserId() {
      return userId_;
    }

    // optional string imsi = 3;
    public static final int IMSI_FIELD_NUMBER = 3;
    private java.lang.Object imsi_;
    public boolean hasImsi() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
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

    // optional int32 request_type = 4;
    public static final int REQUEST_TYPE_FIELD_NUMBER = 4;
    private int requestType_;
    public boolean hasRequestType() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getRequestType() {
      return requestType_;
    }

    private void initFields() {
      jobServeId_ = 0;
      userId_ = 0L;
      imsi_ = "";
      requestType_ = 0;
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
        output.writeInt32(1, jobServeId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, userId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getImsiBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, requestType_);
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, jobServeId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, userId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getImsiBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, requestType_);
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

    public static dalvavex.proto.message.ReadAmountProto.ReadAmountRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.ReadAmountProto.ReadAmountRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.ReadAmountProto.ReadAmountRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.ReadAmountProto.ReadAmountRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.ReadAmountProto.ReadAmountRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.ReadAmountProto.ReadAmountRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.ReadAmountProto.ReadAmountRequest parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.ReadAmountProto.ReadAmountRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.ReadAmountProto.ReadAmountRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.ReadAmountProto.ReadAmountRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.ReadAmountProto.ReadAmountRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.ReadAmountRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.ReadAmountProto.ReadAmountRequest, Builder>
        implements dalvavex.proto.message.ReadAmountProto.ReadAmountRequestOrBuilder {
      // Construct using dalvavex.proto.message.ReadAmountProto.ReadAmountRequest.newBuilder()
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
        jobServeId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        userId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        imsi_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        requestType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.ReadAmountProto.ReadAmountRequest getDefaultInstanceForType() {
        return dalvavex.proto.message.ReadAmountProto.ReadAmountRequest.getDefaultInstance();
      }

      public dalvavex.proto.message.ReadAmountProto.ReadAmountRequest build() {
        dalvavex.proto.message.ReadAmountProto.ReadAmountRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.ReadAmountProto.ReadAmountRequest buildPartial() {
        dalvavex.proto.message.ReadAmountProto.ReadAmountRequest result = new dalvavex.proto.message.ReadAmountProto.ReadAmountRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.jobServeId_ = jobServeId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.userId_ = userId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.imsi_ = imsi_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.requestType_ = requestType_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.ReadAmountProto.ReadAmountRequest other) {
        if (other == dalvavex.proto.message.ReadAmountProto.ReadAmountRequest.getDefaultInstance()) return this;
        if (other.hasJobServeId()) {
          setJobServeId(other.getJobServeId());
        }
        if (other.hasUserId()) {
          setUserId(other.getUserId());
        }
        if (other.hasImsi()) {
          bitField0_ |= 0x00000004;
          imsi_ = other.imsi_;
          
        }
        if (other.hasRequestType()) {
          setRequestType(other.getRequestType());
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
        dalvavex.proto.message.ReadAmountProto.ReadAmountRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.ReadAmountProto.ReadAmountRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int32 job_serve_id = 1;
      private int jobServeId_ = 0;
      public boolean hasJobServeId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getJobServeId() {
        return jobServeId_;
      }
      public Builder setJobServeId(int value) {
        bitField0_ |= 0x00000001;
        jobServeId_ = value;
        
        return this;
      }
      public Builder clearJobServeId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        jobServeId_ = 0;
        
        return this;
      }

      // optional int64 user_id = 2;
      private long userId_ = 0L;
      public boolean hasUserId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public long getUserId() {
        return userId_;
      }
      public Builder setUserId(long value) {
        bitField0_ |= 0x00000002;
        userId_ = value;
        
        return this;
      }
      public Builder clearUserId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        userId_ = 0L;
        
        return this;
      }

      // optional string imsi = 3;
      private java.lang.Object imsi_ = "";
      public boolean hasImsi() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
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
        bitField0_ |= 0x00000004;
        imsi_ = value;
        
        return this;
      }
      public Builder clearImsi() {
        bitField0_ = (bitField0_ & ~0x00000004);
        imsi_ = getDefaultInstance().getImsi();
        
        return this;
      }
      public Builder setImsiBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        imsi_ = value;
        
        return this;
      }

      // optional int32 request_type = 4;
      private int requestType_ = 0;
      public boolean hasRequestType() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getRequestType() {
        return requestType_;
      }
      public Builder setRequestType(int value) {
        bitField0_ |= 0x00000008;
        requestType_ = value;
        
        return this;
      }
      public Builder clearRequestType() {
        bitField0_ = (bitField0_ & ~0x00000008);
        requestType_ = 0;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.ReadAmountRequest)
    }

    static {
      defaultInstance = new ReadAmountRequest(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.ReadAmountRequest)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
