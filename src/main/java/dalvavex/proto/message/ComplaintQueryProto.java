package dalvavex.proto.message;

/**
 * Holder for the lite message types of ComplaintQuery: ComplaintQueryRequest and
 * ComplaintQueryResponse. It is never instantiated and has no extensions to register.
 */
public final class ComplaintQueryProto {
  private ComplaintQueryProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface ComplaintQueryRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional string ts_num = 1;
    boolean hasTsNum();
    java.lang.String getTsNum();
    com.google.protobuf.ByteString
        getTsNumBytes();

    // optional string times = 2;
    boolean hasTimes();
    java.lang.String getTimes();
    com.google.protobuf.ByteString
        getTimesBytes();

    // optional string md = 3;
    boolean hasMd();
    java.lang.String getMd();
    com.google.protobuf.ByteString
        getMdBytes();
  }
  /**
   * Protobuf type {@code dalvavex.ComplaintQueryRequest}
   */
  public static final class ComplaintQueryRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements ComplaintQueryRequestOrBuilder {
    // Use ComplaintQueryRequest.newBuilder() to construct.
    private ComplaintQueryRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private ComplaintQueryRequest(boolean noInit) {}

    private static final ComplaintQueryRequest defaultInstance;
    public static ComplaintQueryRequest getDefaultInstance() {
      return defaultInstance;
    }

    public ComplaintQueryRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private ComplaintQueryRequest(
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
              tsNum_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              times_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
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
    public static com.google.protobuf.Parser<ComplaintQueryRequest> PARSER =
        new com.google.protobuf.AbstractParser<ComplaintQueryRequest>() {
      public ComplaintQueryRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ComplaintQueryRequest(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ComplaintQueryRequest> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional string ts_num = 1;
    public static final int TS_NUM_FIELD_NUMBER = 1;
    private java.lang.Object tsNum_;
    public boolean hasTsNum() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getTsNum() {
      java.lang.Object ref = tsNum_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          tsNum_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getTsNumBytes() {
      java.lang.Object ref = tsNum_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        tsNum_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string times = 2;
    public static final int TIMES_FIELD_NUMBER = 2;
    private java.lang.Object times_;
    public boolean hasTimes() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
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

    // optional string md = 3;
    public static final int MD_FIELD_NUMBER = 3;
    private java.lang.Object md_;
    public boolean hasMd() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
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
      tsNum_ = "";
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
        output.writeBytes(1, getTsNumBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getTimesBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getMdBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getTsNumBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getTimesBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getMdBytes());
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

    public static dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryRequest parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.ComplaintQueryRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryRequest, Builder>
        implements dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryRequestOrBuilder {
      // Construct using dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryRequest.newBuilder()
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
        tsNum_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        times_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        md_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryRequest getDefaultInstanceForType() {
        return dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryRequest.getDefaultInstance();
      }

      public dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryRequest build() {
        dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryRequest buildPartial() {
        dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryRequest result = new dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.tsNum_ = tsNum_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.times_ = times_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.md_ = md_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryRequest other) {
        if (other == dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryRequest.getDefaultInstance()) return this;
        if (other.hasTsNum()) {
          bitField0_ |= 0x00000001;
          tsNum_ = other.tsNum_;
          
        }
        if (other.hasTimes()) {
          bitField0_ |= 0x00000002;
          times_ = other.times_;
          
        }
        if (other.hasMd()) {
          bitField0_ |= 0x00000004;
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
        dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional string ts_num = 1;
      private java.lang.Object tsNum_ = "";
      public boolean hasTsNum() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getTsNum() {
        java.lang.Object ref = tsNum_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          tsNum_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getTsNumBytes() {
        java.lang.Object ref = tsNum_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          tsNum_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setTsNum(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        tsNum_ = value;
        
        return this;
      }
      public Builder clearTsNum() {
        bitField0_ = (bitField0_ & ~0x00000001);
        tsNum_ = getDefaultInstance().getTsNum();
        
        return this;
      }
      public Builder setTsNumBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        tsNum_ = value;
        
        return this;
      }

      // optional string times = 2;
      private java.lang.Object times_ = "";
      public boolean hasTimes() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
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
        bitField0_ |= 0x00000002;
        times_ = value;
        
        return this;
      }
      public Builder clearTimes() {
        bitField0_ = (bitField0_ & ~0x00000002);
        times_ = getDefaultInstance().getTimes();
        
        return this;
      }
      public Builder setTimesBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        times_ = value;
        
        return this;
      }

      // optional string md = 3;
      private java.lang.Object md_ = "";
      public boolean hasMd() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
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
        bitField0_ |= 0x00000004;
        md_ = value;
        
        return this;
      }
      public Builder clearMd() {
        bitField0_ = (bitField0_ & ~0x00000004);
        md_ = getDefaultInstance().getMd();
        
        return this;
      }
      public Builder setMdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        md_ = value;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.ComplaintQueryRequest)
    }

    static {
      defaultInstance = new ComplaintQueryRequest(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.ComplaintQueryRequest)
  }

  public interface ComplaintQueryResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
  }
  /**
   * Protobuf type {@code dalvavex.ComplaintQueryResponse}
   */
  public static final class ComplaintQueryResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements ComplaintQueryResponseOrBuilder {
    // Use ComplaintQueryResponse.newBuilder() to construct.
    private ComplaintQueryResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private ComplaintQueryResponse(boolean noInit) {}

    private static final ComplaintQueryResponse defaultInstance;
    public static ComplaintQueryResponse getDefaultInstance() {
      return defaultInstance;
    }

    public ComplaintQueryResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private ComplaintQueryResponse(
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
    public static com.google.protobuf.Parser<ComplaintQueryResponse> PARSER =
        new com.google.protobuf.AbstractParser<ComplaintQueryResponse>() {
      public ComplaintQueryResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ComplaintQueryResponse(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ComplaintQueryResponse> getParserForType() {
      return PARSER;
    }

    private void initFields() {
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
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryResponse parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.ComplaintQueryResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryResponse, Builder>
        implements dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryResponseOrBuilder {
      // Construct using dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryResponse.newBuilder()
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
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryResponse getDefaultInstanceForType() {
        return dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryResponse.getDefaultInstance();
      }

      public dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryResponse build() {
        dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryResponse buildPartial() {
        dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryResponse result = new dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryResponse(this);
        int from_bitField0_ = bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryResponse other) {
        if (other == dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryResponse.getDefaultInstance()) return this;
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // @@protoc_insertion_point(builder_scope:dalvavex.ComplaintQueryResponse)
    }

    static {
      defaultInstance = new ComplaintQueryResponse(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.ComplaintQueryResponse)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
