package dalvavex.proto.message;

/**
 * Holder for the lite message types of DownloadSms: DownloadSmsRequest and DownloadSmsResponse. It
 * is never instantiated and has no extensions to register.
 */
public final class DownloadSmsProto {
  private DownloadSmsProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface DownloadSmsRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // repeated string id = 1;
    java.util.List<java.lang.String>
        getIdList();
    int getIdCount();
    java.lang.String getId(int index);
    com.google.protobuf.ByteString
        getIdBytes(int index);
  }
  /**
   * Protobuf type {@code dalvavex.DownloadSmsRequest}
   */
  public static final class DownloadSmsRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements DownloadSmsRequestOrBuilder {
    // Use DownloadSmsRequest.newBuilder() to construct.
    private DownloadSmsRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private DownloadSmsRequest(boolean noInit) {}

    private static final DownloadSmsRequest defaultInstance;
    public static DownloadSmsRequest getDefaultInstance() {
      return defaultInstance;
    }

    public DownloadSmsRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private DownloadSmsRequest(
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
                id_ = new com.google.protobuf.LazyStringArrayList();
                mutable_bitField0_ |= 0x00000001;
              }
              id_.add(input.readBytes());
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
          id_ = new com.google.protobuf.UnmodifiableLazyStringList(id_);
        }
        makeExtensionsImmutable();
      }
    }
    public static com.google.protobuf.Parser<DownloadSmsRequest> PARSER =
        new com.google.protobuf.AbstractParser<DownloadSmsRequest>() {
      public DownloadSmsRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new DownloadSmsRequest(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<DownloadSmsRequest> getParserForType() {
      return PARSER;
    }

    // repeated string id = 1;
    public static final int ID_FIELD_NUMBER = 1;
    private com.google.protobuf.LazyStringList id_;
    public java.util.List<java.lang.String>
        getIdList() {
      return id_;
    }
    public int getIdCount() {
      return id_.size();
    }
    public java.lang.String getId(int index) {
      return id_.get(index);
    }
    public com.google.protobuf.ByteString
        getIdBytes(int index) {
      return id_.getByteString(index);
    }

    private void initFields() {
      id_ = com.google.protobuf.LazyStringArrayList.EMPTY;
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
      for (int i = 0; i < id_.size(); i++) {
        output.writeBytes(1, id_.getByteString(i));
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      {
        int dataSize = 0;
        for (int i = 0; i < id_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(id_.getByteString(i));
        }
        size += dataSize;
        size += 1 * getIdList().size();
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

    public static dalvavex.proto.message.DownloadSmsProto.DownloadSmsRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.DownloadSmsProto.DownloadSmsRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.DownloadSmsProto.DownloadSmsRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.DownloadSmsProto.DownloadSmsRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.DownloadSmsProto.DownloadSmsRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.DownloadSmsProto.DownloadSmsRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.DownloadSmsProto.DownloadSmsRequest parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.DownloadSmsProto.DownloadSmsRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.DownloadSmsProto.DownloadSmsRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.DownloadSmsProto.DownloadSmsRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.DownloadSmsProto.DownloadSmsRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.DownloadSmsRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.DownloadSmsProto.DownloadSmsRequest, Builder>
        implements dalvavex.proto.message.DownloadSmsProto.DownloadSmsRequestOrBuilder {
      // Construct using dalvavex.proto.message.DownloadSmsProto.DownloadSmsRequest.newBuilder()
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
        id_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.DownloadSmsProto.DownloadSmsRequest getDefaultInstanceForType() {
        return dalvavex.proto.message.DownloadSmsProto.DownloadSmsRequest.getDefaultInstance();
      }

      public dalvavex.proto.message.DownloadSmsProto.DownloadSmsRequest build() {
        dalvavex.proto.message.DownloadSmsProto.DownloadSmsRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.DownloadSmsProto.DownloadSmsRequest buildPartial() {
        dalvavex.proto.message.DownloadSmsProto.DownloadSmsRequest result = new dalvavex.proto.message.DownloadSmsProto.DownloadSmsRequest(this);
        int from_bitField0_ = bitField0_;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          id_ = new com.google.protobuf.UnmodifiableLazyStringList(
              id_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.id_ = id_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.DownloadSmsProto.DownloadSmsRequest other) {
        if (other == dalvavex.proto.message.DownloadSmsProto.DownloadSmsRequest.getDefaultInstance()) return this;
        if (!other.id_.isEmpty()) {
          if (id_.isEmpty()) {
            id_ = other.id_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureIdIsMutable();
            id_.addAll(other.id_);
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
        dalvavex.proto.message.DownloadSmsProto.DownloadSmsRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.DownloadSmsProto.DownloadSmsRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // repeated string id = 1;
      private com.google.protobuf.LazyStringList id_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      private void ensureIdIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          id_ = new com.google.protobuf.LazyStringArrayList(id_);
          bitField0_ |= 0x00000001;
         }
      }
      public java.util.List<java.lang.String>
          getIdList() {
        return java.util.Collections.unmodifiableList(id_);
      }
      public int getIdCount() {
        return id_.size();
      }
      public java.lang.String getId(int index) {
        return id_.get(index);
      }
      public com.google.protobuf.ByteString
          getIdBytes(int index) {
        return id_.getByteString(index);
      }
      public Builder setId(
          int index, java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureIdIsMutable();
        id_.set(index, value);
        
        return this;
      }
      public Builder addId(
          java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureIdIsMutable();
        id_.add(value);
        
        return this;
      }
      public Builder addAllId(
          java.lang.Iterable<java.lang.String> values) {
        ensureIdIsMutable();
        super.addAll(values, id_);
        
        return this;
      }
      public Builder clearId() {
        id_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000001);
        
        return this;
      }
      public Builder addIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureIdIsMutable();
        id_.add(value);
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.DownloadSmsRequest)
    }

    static {
      defaultInstance = new DownloadSmsRequest(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.DownloadSmsRequest)
  }

  public interface DownloadSmsResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // repeated .dalvavex.BaseTypeProto.Sms sms = 1;
    java.util.List<dalvavex.proto.BaseTypeProto.Sms> getSmsList();
    dalvavex.proto.BaseTypeProto.Sms getSms(int index);
    int getSmsCount();
  }
  /**
   * Protobuf type {@code dalvavex.DownloadSmsResponse}
   */
  public static final class DownloadSmsResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements DownloadSmsResponseOrBuilder {
    // Use DownloadSmsResponse.newBuilder() to construct.
    private DownloadSmsResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private DownloadSmsResponse(boolean noInit) {}

    private static final DownloadSmsResponse defaultInstance;
    public static DownloadSmsResponse getDefaultInstance() {
      return defaultInstance;
    }

    public DownloadSmsResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private DownloadSmsResponse(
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
                sms_ = new java.util.ArrayList<dalvavex.proto.BaseTypeProto.Sms>();
                mutable_bitField0_ |= 0x00000001;
              }
              sms_.add(input.readMessage(dalvavex.proto.BaseTypeProto.Sms.PARSER, extensionRegistry));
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
          sms_ = java.util.Collections.unmodifiableList(sms_);
        }
        makeExtensionsImmutable();
      }
    }
    public static com.google.protobuf.Parser<DownloadSmsResponse> PARSER =
        new com.google.protobuf.AbstractParser<DownloadSmsResponse>() {
      public DownloadSmsResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new DownloadSmsResponse(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<DownloadSmsResponse> getParserForType() {
      return PARSER;
    }

    // repeated .dalvavex.BaseTypeProto.Sms sms = 1;
    public static final int SMS_FIELD_NUMBER = 1;
    private java.util.List<dalvavex.proto.BaseTypeProto.Sms> sms_;
    public java.util.List<dalvavex.proto.BaseTypeProto.Sms> getSmsList() {
      return sms_;
    }
    public java.util.List<? extends dalvavex.proto.BaseTypeProto.SmsOrBuilder> 
        getSmsOrBuilderList() {
      return sms_;
    }
    public int getSmsCount() {
      return sms_.size();
    }
    public dalvavex.proto.BaseTypeProto.Sms getSms(int index) {
      return sms_.get(index);
    }
    public dalvavex.proto.BaseTypeProto.SmsOrBuilder getSmsOrBuilder(
        int index) {
      return sms_.get(index);
    }

    private void initFields() {
      sms_ = java.util.Collections.emptyList();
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
      for (int i = 0; i < sms_.size(); i++) {
        output.writeMessage(1, sms_.get(i));
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < sms_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, sms_.get(i));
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

    public static dalvavex.proto.message.DownloadSmsProto.DownloadSmsResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.DownloadSmsProto.DownloadSmsResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.DownloadSmsProto.DownloadSmsResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.DownloadSmsProto.DownloadSmsResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.DownloadSmsProto.DownloadSmsResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.DownloadSmsProto.DownloadSmsResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.DownloadSmsProto.DownloadSmsResponse parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.DownloadSmsProto.DownloadSmsResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.DownloadSmsProto.DownloadSmsResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.DownloadSmsProto.DownloadSmsResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.DownloadSmsProto.DownloadSmsResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.DownloadSmsResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.DownloadSmsProto.DownloadSmsResponse, Builder>
        implements dalvavex.proto.message.DownloadSmsProto.DownloadSmsResponseOrBuilder {
      // Construct using dalvavex.proto.message.DownloadSmsProto.DownloadSmsResponse.newBuilder()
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
        sms_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.DownloadSmsProto.DownloadSmsResponse getDefaultInstanceForType() {
        return dalvavex.proto.message.DownloadSmsProto.DownloadSmsResponse.getDefaultInstance();
      }

      public dalvavex.proto.message.DownloadSmsProto.DownloadSmsResponse build() {
        dalvavex.proto.message.DownloadSmsProto.DownloadSmsResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.DownloadSmsProto.DownloadSmsResponse buildPartial() {
        dalvavex.proto.message.DownloadSmsProto.DownloadSmsResponse result = new dalvavex.proto.message.DownloadSmsProto.DownloadSmsResponse(this);
        int from_bitField0_ = bitField0_;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          sms_ = java.util.Collections.unmodifiableList(sms_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.sms_ = sms_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.DownloadSmsProto.DownloadSmsResponse other) {
        if (other == dalvavex.proto.message.DownloadSmsProto.DownloadSmsResponse.getDefaultInstance()) return this;
        if (!other.sms_.isEmpty()) {
          if (sms_.isEmpty()) {
            sms_ = other.sms_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureSmsIsMutable();
            sms_.addAll(other.sms_);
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
        dalvavex.proto.message.DownloadSmsProto.DownloadSmsResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.DownloadSmsProto.DownloadSmsResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // repeated .dalvavex.BaseTypeProto.Sms sms = 1;
      private java.util.List<dalvavex.proto.BaseTypeProto.Sms> sms_ =
        java.util.Collections.emptyList();
      private void ensureSmsIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          sms_ = new java.util.ArrayList<dalvavex.proto.BaseTypeProto.Sms>(sms_);
          bitField0_ |= 0x00000001;
         }
      }

      public java.util.List<dalvavex.proto.BaseTypeProto.Sms> getSmsList() {
        return java.util.Collections.unmodifiableList(sms_);
      }
      public int getSmsCount() {
        return sms_.size();
      }
      public dalvavex.proto.BaseTypeProto.Sms getSms(int index) {
        return sms_.get(index);
      }
      public Builder setSms(
          int index, dalvavex.proto.BaseTypeProto.Sms value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSmsIsMutable();
        sms_.set(index, value);
      
        return this;
      }
      public Builder setSms(
          int index, dalvavex.proto.BaseTypeProto.Sms.Builder builderForValue) {
        ensureSmsIsMutable();
        sms_.set(index, builderForValue.build());
      
        return this;
      }
      public Builder addSms(dalvavex.proto.BaseTypeProto.Sms value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSmsIsMutable();
        sms_.add(value);
      
        return this;
      }
      public Builder addSms(
          int index, dalvavex.proto.BaseTypeProto.Sms value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSmsIsMutable();
        sms_.add(index, value);
      
        return this;
      }
      public Builder addSms(
          dalvavex.proto.BaseTypeProto.Sms.Builder builderForValue) {
        ensureSmsIsMutable();
        sms_.add(builderForValue.build());
      
        return this;
      }
      public Builder addSms(
          int index, dalvavex.proto.BaseTypeProto.Sms.Builder builderForValue) {
        ensureSmsIsMutable();
        sms_.add(index, builderForValue.build());
      
        return this;
      }
      public Builder addAllSms(
          java.lang.Iterable<? extends dalvavex.proto.BaseTypeProto.Sms> values) {
        ensureSmsIsMutable();
        super.addAll(values, sms_);
      
        return this;
      }
      public Builder clearSms() {
        sms_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      
        return this;
      }
      public Builder removeSms(int index) {
        ensureSmsIsMutable();
        sms_.remove(index);
      
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.DownloadSmsResponse)
    }

    static {
      defaultInstance = new DownloadSmsResponse(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.DownloadSmsResponse)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
