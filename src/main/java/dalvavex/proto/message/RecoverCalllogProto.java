package dalvavex.proto.message;

/**
 * Holder for the lite message types of RecoverCalllog: RecoverCallLogResponse. It is never
 * instantiated and has no extensions to register.
 */
public final class RecoverCalllogProto {
  private RecoverCalllogProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface RecoverCallLogResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // repeated .dalvavex.BaseTypeProto.CallLog call_log = 1;
    java.util.List<dalvavex.proto.BaseTypeProto.CallLog> getCallLogList();
    dalvavex.proto.BaseTypeProto.CallLog getCallLog(int index);
    int getCallLogCount();
  }
  /**
   * Protobuf type {@code dalvavex.RecoverCallLogResponse}
   */
  public static final class RecoverCallLogResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements RecoverCallLogResponseOrBuilder {
    // Use RecoverCallLogResponse.newBuilder() to construct.
    private RecoverCallLogResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private RecoverCallLogResponse(boolean noInit) {}

    private static final RecoverCallLogResponse defaultInstance;
    public static RecoverCallLogResponse getDefaultInstance() {
      return defaultInstance;
    }

    public RecoverCallLogResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private RecoverCallLogResponse(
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
                callLog_ = new java.util.ArrayList<dalvavex.proto.BaseTypeProto.CallLog>();
                mutable_bitField0_ |= 0x00000001;
              }
              callLog_.add(input.readMessage(dalvavex.proto.BaseTypeProto.CallLog.PARSER, extensionRegistry));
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
          callLog_ = java.util.Collections.unmodifiableList(callLog_);
        }
        makeExtensionsImmutable();
      }
    }
    public static com.google.protobuf.Parser<RecoverCallLogResponse> PARSER =
        new com.google.protobuf.AbstractParser<RecoverCallLogResponse>() {
      public RecoverCallLogResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new RecoverCallLogResponse(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<RecoverCallLogResponse> getParserForType() {
      return PARSER;
    }

    // repeated .dalvavex.BaseTypeProto.CallLog call_log = 1;
    public static final int CALL_LOG_FIELD_NUMBER = 1;
    private java.util.List<dalvavex.proto.BaseTypeProto.CallLog> callLog_;
    public java.util.List<dalvavex.proto.BaseTypeProto.CallLog> getCallLogList() {
      return callLog_;
    }
    public java.util.List<? extends dalvavex.proto.BaseTypeProto.CallLogOrBuilder> 
        getCallLogOrBuilderList() {
      return callLog_;
    }
    public int getCallLogCount() {
      return callLog_.size();
    }
    public dalvavex.proto.BaseTypeProto.CallLog getCallLog(int index) {
      return callLog_.get(index);
    }
    public dalvavex.proto.BaseTypeProto.CallLogOrBuilder getCallLogOrBuilder(
        int index) {
      return callLog_.get(index);
    }

    private void initFields() {
      callLog_ = java.util.Collections.emptyList();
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
      for (int i = 0; i < callLog_.size(); i++) {
        output.writeMessage(1, callLog_.get(i));
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < callLog_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, callLog_.get(i));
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

    public static dalvavex.proto.message.RecoverCalllogProto.RecoverCallLogResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.RecoverCalllogProto.RecoverCallLogResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.RecoverCalllogProto.RecoverCallLogResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.RecoverCalllogProto.RecoverCallLogResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.RecoverCalllogProto.RecoverCallLogResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.RecoverCalllogProto.RecoverCallLogResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.RecoverCalllogProto.RecoverCallLogResponse parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.RecoverCalllogProto.RecoverCallLogResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.RecoverCalllogProto.RecoverCallLogResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.RecoverCalllogProto.RecoverCallLogResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.RecoverCalllogProto.RecoverCallLogResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.RecoverCallLogResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.RecoverCalllogProto.RecoverCallLogResponse, Builder>
        implements dalvavex.proto.message.RecoverCalllogProto.RecoverCallLogResponseOrBuilder {
      // Construct using dalvavex.proto.message.RecoverCalllogProto.RecoverCallLogResponse.newBuilder()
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
        callLog_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.RecoverCalllogProto.RecoverCallLogResponse getDefaultInstanceForType() {
        return dalvavex.proto.message.RecoverCalllogProto.RecoverCallLogResponse.getDefaultInstance();
      }

      public dalvavex.proto.message.RecoverCalllogProto.RecoverCallLogResponse build() {
        dalvavex.proto.message.RecoverCalllogProto.RecoverCallLogResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.RecoverCalllogProto.RecoverCallLogResponse buildPartial() {
        dalvavex.proto.message.RecoverCalllogProto.RecoverCallLogResponse result = new dalvavex.proto.message.RecoverCalllogProto.RecoverCallLogResponse(this);
        int from_bitField0_ = bitField0_;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          callLog_ = java.util.Collections.unmodifiableList(callLog_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.callLog_ = callLog_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.RecoverCalllogProto.RecoverCallLogResponse other) {
        if (other == dalvavex.proto.message.RecoverCalllogProto.RecoverCallLogResponse.getDefaultInstance()) return this;
        if (!other.callLog_.isEmpty()) {
          if (callLog_.isEmpty()) {
            callLog_ = other.callLog_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureCallLogIsMutable();
            callLog_.addAll(other.callLog_);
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
        dalvavex.proto.message.RecoverCalllogProto.RecoverCallLogResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.RecoverCalllogProto.RecoverCallLogResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // repeated .dalvavex.BaseTypeProto.CallLog call_log = 1;
      private java.util.List<dalvavex.proto.BaseTypeProto.CallLog> callLog_ =
        java.util.Collections.emptyList();
      private void ensureCallLogIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          callLog_ = new java.util.ArrayList<dalvavex.proto.BaseTypeProto.CallLog>(callLog_);
          bitField0_ |= 0x00000001;
         }
      }

      public java.util.List<dalvavex.proto.BaseTypeProto.CallLog> getCallLogList() {
        return java.util.Collections.unmodifiableList(callLog_);
      }
      public int getCallLogCount() {
        return callLog_.size();
      }
      public dalvavex.proto.BaseTypeProto.CallLog getCallLog(int index) {
        return callLog_.get(index);
      }
      public Builder setCallLog(
          int index, dalvavex.proto.BaseTypeProto.CallLog value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCallLogIsMutable();
        callLog_.set(index, value);
      
        return this;
      }
      public Builder setCallLog(
          int index, dalvavex.proto.BaseTypeProto.CallLog.Builder builderForValue) {
        ensureCallLogIsMutable();
        callLog_.set(index, builderForValue.build());
      
        return this;
      }
      public Builder addCallLog(dalvavex.proto.BaseTypeProto.CallLog value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCallLogIsMutable();
        callLog_.add(value);
      
        return this;
      }
      public Builder addCallLog(
          int index, dalvavex.proto.BaseTypeProto.CallLog value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCallLogIsMutable();
        callLog_.add(index, value);
      
        return this;
      }
      public Builder addCallLog(
          dalvavex.proto.BaseTypeProto.CallLog.Builder builderForValue) {
        ensureCallLogIsMutable();
        callLog_.add(builderForValue.build());
      
        return this;
      }
      public Builder addCallLog(
          int index, dalvavex.proto.BaseTypeProto.CallLog.Builder builderForValue) {
        ensureCallLogIsMutable();
        callLog_.add(index, builderForValue.build());
      
        return this;
      }
      public Builder addAllCallLog(
          java.lang.Iterable<? extends dalvavex.proto.BaseTypeProto.CallLog> values) {
        ensureCallLogIsMutable();
        super.addAll(values, callLog_);
      
        return this;
      }
      public Builder clearCallLog() {
        callLog_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      
        return this;
      }
      public Builder removeCallLog(int index) {
        ensureCallLogIsMutable();
        callLog_.remove(index);
      
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.RecoverCallLogResponse)
    }

    static {
      defaultInstance = new RecoverCallLogResponse(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.RecoverCallLogResponse)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
