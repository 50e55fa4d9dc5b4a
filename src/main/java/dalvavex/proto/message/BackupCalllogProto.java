package dalvavex.proto.message;

/**
 * Holder for the lite message types of BackupCalllog: BackupCallLogRequest. It is never
 * instantiated and has no extensions to register.
 */
public final class BackupCalllogProto {
  private BackupCalllogProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface BackupCallLogRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // repeated .dalvavex.BaseTypeProto.CallLog calllog = 1;
    java.util.List<dalvavex.proto.BaseTypeProto.CallLog> getCalllogList();
    dalvavex.proto.BaseTypeProto.CallLog getCalllog(int index);
    int getCalllogCount();
  }
  /**
   * Protobuf type {@code dalvavex.BackupCallLogRequest}
   */
  public static final class BackupCallLogRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements BackupCallLogRequestOrBuilder {
    // Use BackupCallLogRequest.newBuilder() to construct.
    private BackupCallLogRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private BackupCallLogRequest(boolean noInit) {}

    private static final BackupCallLogRequest defaultInstance;
    public static BackupCallLogRequest getDefaultInstance() {
      return defaultInstance;
    }

    public BackupCallLogRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private BackupCallLogRequest(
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
                calllog_ = new java.util.ArrayList<dalvavex.proto.BaseTypeProto.CallLog>();
                mutable_bitField0_ |= 0x00000001;
              }
              calllog_.add(input.readMessage(dalvavex.proto.BaseTypeProto.CallLog.PARSER, extensionRegistry));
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
          calllog_ = java.util.Collections.unmodifiableList(calllog_);
        }
        makeExtensionsImmutable();
      }
    }
    public static com.google.protobuf.Parser<BackupCallLogRequest> PARSER =
        new com.google.protobuf.AbstractParser<BackupCallLogRequest>() {
      public BackupCallLogRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new BackupCallLogRequest(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<BackupCallLogRequest> getParserForType() {
      return PARSER;
    }

    // repeated .dalvavex.BaseTypeProto.CallLog calllog = 1;
    public static final int CALLLOG_FIELD_NUMBER = 1;
    private java.util.List<dalvavex.proto.BaseTypeProto.CallLog> calllog_;
    public java.util.List<dalvavex.proto.BaseTypeProto.CallLog> getCalllogList() {
      return calllog_;
    }
    public java.util.List<? extends dalvavex.proto.BaseTypeProto.CallLogOrBuilder> 
        getCalllogOrBuilderList() {
      return calllog_;
    }
    public int getCalllogCount() {
      return calllog_.size();
    }
    public dalvavex.proto.BaseTypeProto.CallLog getCalllog(int index) {
      return calllog_.get(index);
    }
    public dalvavex.proto.BaseTypeProto.CallLogOrBuilder getCalllogOrBuilder(
        int index) {
      return calllog_.get(index);
    }

    private void initFields() {
      calllog_ = java.util.Collections.emptyList();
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
      for (int i = 0; i < calllog_.size(); i++) {
        output.writeMessage(1, calllog_.get(i));
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < calllog_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, calllog_.get(i));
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

    public static dalvavex.proto.message.BackupCalllogProto.BackupCallLogRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.BackupCalllogProto.BackupCallLogRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.BackupCalllogProto.BackupCallLogRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.BackupCalllogProto.BackupCallLogRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.BackupCalllogProto.BackupCallLogRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.BackupCalllogProto.BackupCallLogRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.BackupCalllogProto.BackupCallLogRequest parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.BackupCalllogProto.BackupCallLogRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.BackupCalllogProto.BackupCallLogRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.BackupCalllogProto.BackupCallLogRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.BackupCalllogProto.BackupCallLogRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.BackupCallLogRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.BackupCalllogProto.BackupCallLogRequest, Builder>
        implements dalvavex.proto.message.BackupCalllogProto.BackupCallLogRequestOrBuilder {
      // Construct using dalvavex.proto.message.BackupCalllogProto.BackupCallLogRequest.newBuilder()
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
        calllog_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.BackupCalllogProto.BackupCallLogRequest getDefaultInstanceForType() {
        return dalvavex.proto.message.BackupCalllogProto.BackupCallLogRequest.getDefaultInstance();
      }

      public dalvavex.proto.message.BackupCalllogProto.BackupCallLogRequest build() {
        dalvavex.proto.message.BackupCalllogProto.BackupCallLogRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.BackupCalllogProto.BackupCallLogRequest buildPartial() {
        dalvavex.proto.message.BackupCalllogProto.BackupCallLogRequest result = new dalvavex.proto.message.BackupCalllogProto.BackupCallLogRequest(this);
        int from_bitField0_ = bitField0_;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          calllog_ = java.util.Collections.unmodifiableList(calllog_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.calllog_ = calllog_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.BackupCalllogProto.BackupCallLogRequest other) {
        if (other == dalvavex.proto.message.BackupCalllogProto.BackupCallLogRequest.getDefaultInstance()) return this;
        if (!other.calllog_.isEmpty()) {
          if (calllog_.isEmpty()) {
            calllog_ = other.calllog_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureCalllogIsMutable();
            calllog_.addAll(other.calllog_);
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
        dalvavex.proto.message.BackupCalllogProto.BackupCallLogRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.BackupCalllogProto.BackupCallLogRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // repeated .dalvavex.BaseTypeProto.CallLog calllog = 1;
      private java.util.List<dalvavex.proto.BaseTypeProto.CallLog> calllog_ =
        java.util.Collections.emptyList();
      private void ensureCalllogIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          calllog_ = new java.util.ArrayList<dalvavex.proto.BaseTypeProto.CallLog>(calllog_);
          bitField0_ |= 0x00000001;
         }
      }

      public java.util.List<dalvavex.proto.BaseTypeProto.CallLog> getCalllogList() {
        return java.util.Collections.unmodifiableList(calllog_);
      }
      public int getCalllogCount() {
        return calllog_.size();
      }
      public dalvavex.proto.BaseTypeProto.CallLog getCalllog(int index) {
        return calllog_.get(index);
      }
      public Builder setCalllog(
          int index, dalvavex.proto.BaseTypeProto.CallLog value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCalllogIsMutable();
        calllog_.set(index, value);
      
        return this;
      }
      public Builder setCalllog(
          int index, dalvavex.proto.BaseTypeProto.CallLog.Builder builderForValue) {
        ensureCalllogIsMutable();
        calllog_.set(index, builderForValue.build());
      
        return this;
      }
      public Builder addCalllog(dalvavex.proto.BaseTypeProto.CallLog value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCalllogIsMutable();
        calllog_.add(value);
      
        return this;
      }
      public Builder addCalllog(
          int index, dalvavex.proto.BaseTypeProto.CallLog value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCalllogIsMutable();
        calllog_.add(index, value);
      
        return this;
      }
      public Builder addCalllog(
          dalvavex.proto.BaseTypeProto.CallLog.Builder builderForValue) {
        ensureCalllogIsMutable();
        calllog_.add(builderForValue.build());
      
        return this;
      }
      public Builder addCalllog(
          int index, dalvavex.proto.BaseTypeProto.CallLog.Builder builderForValue) {
        ensureCalllogIsMutable();
        calllog_.add(index, builderForValue.build());
      
        return this;
      }
      public Builder addAllCalllog(
          java.lang.Iterable<? extends dalvavex.proto.BaseTypeProto.CallLog> values) {
        ensureCalllogIsMutable();
        super.addAll(values, calllog_);
      
        return this;
      }
      public Builder clearCalllog() {
        calllog_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      
        return this;
      }
      public Builder removeCalllog(int index) {
        ensureCalllogIsMutable();
        calllog_.remove(index);
      
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.BackupCallLogRequest)
    }

    static {
      defaultInstance = new BackupCallLogRequest(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.BackupCallLogRequest)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
