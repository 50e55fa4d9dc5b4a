package dalvavex.proto.message;

/**
 * Holder for the lite message types of EventLog: EventLogRequest, EventLog and EventLogResponse.
 * It is never instantiated and has no extensions to register.
 */
public final class EventLogProto {
  private EventLogProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface EventLogRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // repeated .dalvavex.EventLogProto.EventLog log_list = 1;
    java.util.List<dalvavex.proto.message.EventLogProto.EventLog> getLogListList();
    dalvavex.proto.message.EventLogProto.EventLog getLogList(int index);
    int getLogListCount();

    // optional string imsi = 2;
    boolean hasImsi();
    java.lang.String getImsi();
    com.google.protobuf.ByteString
        getImsiBytes();
  }
  /**
   * Protobuf type {@code dalvavex.EventLogRequest}
   */
  public static final class EventLogRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements EventLogRequestOrBuilder {
    // Use EventLogRequest.newBuilder() to construct.
    private EventLogRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private EventLogRequest(boolean noInit) {}

    private static final EventLogRequest defaultInstance;
    public static EventLogRequest getDefaultInstance() {
      return defaultInstance;
    }

    public EventLogRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private EventLogRequest(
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
                logList_ = new java.util.ArrayList<dalvavex.proto.message.EventLogProto.EventLog>();
                mutable_bitField0_ |= 0x00000001;
              }
              logList_.add(input.readMessage(dalvavex.proto.message.EventLogProto.EventLog.PARSER, extensionRegistry));
              break;
            }
            case 18: {
              bitField0_ |= 0x00000001;
              imsi_ = input.readBytes();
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
          logList_ = java.util.Collections.unmodifiableList(logList_);
        }
        makeExtensionsImmutable();
      }
    }
    public static com.google.protobuf.Parser<EventLogRequest> PARSER =
        new com.google.protobuf.AbstractParser<EventLogRequest>() {
      public EventLogRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new EventLogRequest(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<EventLogRequest> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // repeated .dalvavex.EventLogProto.EventLog log_list = 1;
    public static final int LOG_LIST_FIELD_NUMBER = 1;
    private java.util.List<dalvavex.proto.message.EventLogProto.EventLog> logList_;
    public java.util.List<dalvavex.proto.message.EventLogProto.EventLog> getLogListList() {
      return logList_;
    }
    public java.util.List<? extends dalvavex.proto.message.EventLogProto.EventLogOrBuilder> 
        getLogListOrBuilderList() {
      return logList_;
    }
    public int getLogListCount() {
      return logList_.size();
    }
    public dalvavex.proto.message.EventLogProto.EventLog getLogList(int index) {
      return logList_.get(index);
    }
    public dalvavex.proto.message.EventLogProto.EventLogOrBuilder getLogListOrBuilder(
        int index) {
      return logList_.get(index);
    }

    // optional string imsi = 2;
    public static final int IMSI_FIELD_NUMBER = 2;
    private java.lang.Object imsi_;
    public boolean hasImsi() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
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

    private void initFields() {
      logList_ = java.util.Collections.emptyList();
      imsi_ = "";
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
      for (int i = 0; i < logList_.size(); i++) {
        output.writeMessage(1, logList_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(2, getImsiBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < logList_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, logList_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getImsiBytes());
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

    public static dalvavex.proto.message.EventLogProto.EventLogRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.EventLogProto.EventLogRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.EventLogProto.EventLogRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.EventLogProto.EventLogRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.EventLogProto.EventLogRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.EventLogProto.EventLogRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.EventLogProto.EventLogRequest parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.EventLogProto.EventLogRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.EventLogProto.EventLogRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.EventLogProto.EventLogRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.EventLogProto.EventLogRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.EventLogRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.EventLogProto.EventLogRequest, Builder>
        implements dalvavex.proto.message.EventLogProto.EventLogRequestOrBuilder {
      // Construct using dalvavex.proto.message.EventLogProto.EventLogRequest.newBuilder()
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
        logList_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        imsi_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.EventLogProto.EventLogRequest getDefaultInstanceForType() {
        return dalvavex.proto.message.EventLogProto.EventLogRequest.getDefaultInstance();
      }

      public dalvavex.proto.message.EventLogProto.EventLogRequest build() {
        dalvavex.proto.message.EventLogProto.EventLogRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.EventLogProto.EventLogRequest buildPartial() {
        dalvavex.proto.message.EventLogProto.EventLogRequest result = new dalvavex.proto.message.EventLogProto.EventLogRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          logList_ = java.util.Collections.unmodifiableList(logList_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.logList_ = logList_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000001;
        }
        result.imsi_ = imsi_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.EventLogProto.EventLogRequest other) {
        if (other == dalvavex.proto.message.EventLogProto.EventLogRequest.getDefaultInstance()) return this;
        if (!other.logList_.isEmpty()) {
          if (logList_.isEmpty()) {
            logList_ = other.logList_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureLogListIsMutable();
            logList_.addAll(other.logList_);
          }
          
        }
        if (other.hasImsi()) {
          bitField0_ |= 0x00000002;
          imsi_ = other.imsi_;
          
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
        dalvavex.proto.message.EventLogProto.EventLogRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.EventLogProto.EventLogRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // repeated .dalvavex.EventLogProto.EventLog log_list = 1;
      private java.util.List<dalvavex.proto.message.EventLogProto.EventLog> logList_ =
        java.util.Collections.emptyList();
      private void ensureLogListIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          logList_ = new java.util.ArrayList<dalvavex.proto.message.EventLogProto.EventLog>(logList_);
          bitField0_ |= 0x00000001;
         }
      }

      public java.util.List<dalvavex.proto.message.EventLogProto.EventLog> getLogListList() {
        return java.util.Collections.unmodifiableList(logList_);
      }
      public int getLogListCount() {
        return logList_.size();
      }
      public dalvavex.proto.message.EventLogProto.EventLog getLogList(int index) {
        return logList_.get(index);
      }
      public Builder setLogList(
          int index, dalvavex.proto.message.EventLogProto.EventLog value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureLogListIsMutable();
        logList_.set(index, value);
      
        return this;
      }
      public Builder setLogList(
          int index, dalvavex.proto.message.EventLogProto.EventLog.Builder builderForValue) {
        ensureLogListIsMutable();
        logList_.set(index, builderForValue.build());
      
        return this;
      }
      public Builder addLogList(dalvavex.proto.message.EventLogProto.EventLog value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureLogListIsMutable();
        logList_.add(value);
      
        return this;
      }
      public Builder addLogList(
          int index, dalvavex.proto.message.EventLogProto.EventLog value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureLogListIsMutable();
        logList_.add(index, value);
      
        return this;
      }
      public Builder addLogList(
          dalvavex.proto.message.EventLogProto.EventLog.Builder builderForValue) {
        ensureLogListIsMutable();
        logList_.add(builderForValue.build());
      
        return this;
      }
      public Builder addLogList(
          int index, dalvavex.proto.message.EventLogProto.EventLog.Builder builderForValue) {
        ensureLogListIsMutable();
        logList_.add(index, builderForValue.build());
      
        return this;
      }
      public Builder addAllLogList(
          java.lang.Iterable<? extends dalvavex.proto.message.EventLogProto.EventLog> values) {
        ensureLogListIsMutable();
        super.addAll(values, logList_);
      
        return this;
      }
      public Builder clearLogList() {
        logList_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      
        return this;
      }
      public Builder removeLogList(int index) {
        ensureLogListIsMutable();
        logList_.remove(index);
      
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

      // @@protoc_insertion_point(builder_scope:dalvavex.EventLogRequest)
    }

    static {
      defaultInstance = new EventLogRequest(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.EventLogRequest)
  }

  public interface EventLogOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional int64 event_time = 1;
    boolean hasEventTime();
    long getEventTime();

    // optional int32 event_source = 2;
    boolean hasEventSource();
    int getEventSource();

    // optional int32 event_type = 3;
    boolean hasEventType();
    int getEventType();

    // optional string client_version = 4;
    boolean hasClientVersion();
    java.lang.String getClientVersion();
    com.google.protobuf.ByteString
        getClientVersionBytes();
  }
  /**
   * Protobuf type {@code dalvavex.EventLog}
   */
  public static final class EventLog extends
      com.google.protobuf.GeneratedMessageLite
      implements EventLogOrBuilder {
    // Use EventLog.newBuilder() to construct.
    private EventLog(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private EventLog(boolean noInit) {}

    private static final EventLog defaultInstance;
    public static EventLog getDefaultInstance() {
      return defaultInstance;
    }

    public EventLog getDefaultInstanceForType() {
      return defaultInstance;
    }

    private EventLog(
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
              eventTime_ = input.readInt64();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              eventSource_ = input.readInt32();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              eventType_ = input.readInt32();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              clientVersion_ = input.readBytes();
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
    public static com.google.protobuf.Parser<EventLog> PARSER =
        new com.google.protobuf.AbstractParser<EventLog>() {
      public EventLog parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new EventLog(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<EventLog> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int64 event_time = 1;
    public static final int EVENT_TIME_FIELD_NUMBER = 1;
    private long eventTime_;
    public boolean hasEventTime() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getEventTime() {
      return eventTime_;
    }

    // optional int32 event_source = 2;
    public static final int EVENT_SOURCE_FIELD_NUMBER = 2;
    private int eventSource_;
    public boolean hasEventSource() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getEventSource() {
      return eventSource_;
    }

    // optional int32 event_type = 3;
    public static final int EVENT_TYPE_FIELD_NUMBER = 3;
    private int eventType_;
    public boolean hasEventType() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getEventType() {
      return eventType_;
    }

    // optional string client_version = 4;
    public static final int CLIENT_VERSION_FIELD_NUMBER = 4;
    private java.lang.Object clientVersion_;
    public boolean hasClientVersion() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getClientVersion() {
      java.lang.Object ref = clientVersion_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          clientVersion_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getClientVersionBytes() {
      java.lang.Object ref = clientVersion_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        clientVersion_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      eventTime_ = 0L;
      eventSource_ = 0;
      eventType_ = 0;
      clientVersion_ = "";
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
        output.writeInt64(1, eventTime_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, eventSource_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, eventType_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getClientVersionBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, eventTime_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, eventSource_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, eventType_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getClientVersionBytes());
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

    public static dalvavex.proto.message.EventLogProto.EventLog parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.EventLogProto.EventLog parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.EventLogProto.EventLog parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.EventLogProto.EventLog parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.EventLogProto.EventLog parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.EventLogProto.EventLog parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.EventLogProto.EventLog parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.EventLogProto.EventLog parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.EventLogProto.EventLog parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.EventLogProto.EventLog parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.EventLogProto.EventLog prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.EventLog}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.EventLogProto.EventLog, Builder>
        implements dalvavex.proto.message.EventLogProto.EventLogOrBuilder {
      // Construct using dalvavex.proto.message.EventLogProto.EventLog.newBuilder()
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
        eventTime_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        eventSource_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        eventType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        clientVersion_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.EventLogProto.EventLog getDefaultInstanceForType() {
        return dalvavex.proto.message.EventLogProto.EventLog.getDefaultInstance();
      }

      public dalvavex.proto.message.EventLogProto.EventLog build() {
        dalvavex.proto.message.EventLogProto.EventLog result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.EventLogProto.EventLog buildPartial() {
        dalvavex.proto.message.EventLogProto.EventLog result = new dalvavex.proto.message.EventLogProto.EventLog(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.eventTime_ = eventTime_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.eventSource_ = eventSource_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.eventType_ = eventType_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.clientVersion_ = clientVersion_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.EventLogProto.EventLog other) {
        if (other == dalvavex.proto.message.EventLogProto.EventLog.getDefaultInstance()) return this;
        if (other.hasEventTime()) {
          setEventTime(other.getEventTime());
        }
        if (other.hasEventSource()) {
          setEventSource(other.getEventSource());
        }
        if (other.hasEventType()) {
          setEventType(other.getEventType());
        }
        if (other.hasClientVersion()) {
          bitField0_ |= 0x00000008;
          clientVersion_ = other.clientVersion_;
          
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
        dalvavex.proto.message.EventLogProto.EventLog parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.EventLogProto.EventLog) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int64 event_time = 1;
      private long eventTime_ = 0L;
      public boolean hasEventTime() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public long getEventTime() {
        return eventTime_;
      }
      public Builder setEventTime(long value) {
        bitField0_ |= 0x00000001;
        eventTime_ = value;
        
        return this;
      }
      public Builder clearEventTime() {
        bitField0_ = (bitField0_ & ~0x00000001);
        eventTime_ = 0L;
        
        return this;
      }

      // optional int32 event_source = 2;
      private int eventSource_ = 0;
      public boolean hasEventSource() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getEventSource() {
        return eventSource_;
      }
      public Builder setEventSource(int value) {
        bitField0_ |= 0x00000002;
        eventSource_ = value;
        
        return this;
      }
      public Builder clearEventSource() {
        bitField0_ = (bitField0_ & ~0x00000002);
        eventSource_ = 0;
        
        return this;
      }

      // optional int32 event_type = 3;
      private int eventType_ = 0;
      public boolean hasEventType() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getEventType() {
        return eventType_;
      }
      public Builder setEventType(int value) {
        bitField0_ |= 0x00000004;
        eventType_ = value;
        
        return this;
      }
      public Builder clearEventType() {
        bitField0_ = (bitField0_ & ~0x00000004);
        eventType_ = 0;
        
        return this;
      }

      // optional string client_version = 4;
      private java.lang.Object clientVersion_ = "";
      public boolean hasClientVersion() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getClientVersion() {
        java.lang.Object ref = clientVersion_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          clientVersion_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getClientVersionBytes() {
        java.lang.Object ref = clientVersion_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          clientVersion_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setClientVersion(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        clientVersion_ = value;
        
        return this;
      }
      public Builder clearClientVersion() {
        bitField0_ = (bitField0_ & ~0x00000008);
        clientVersion_ = getDefaultInstance().getClientVersion();
        
        return this;
      }
      public Builder setClientVersionBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        clientVersion_ = value;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.EventLog)
    }

    static {
      defaultInstance = new EventLog(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.EventLog)
  }

  public interface EventLogResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional int32 res_code = 1;
    boolean hasResCode();
    int getResCode();
  }
  /**
   * Protobuf type {@code dalvavex.EventLogResponse}
   */
  public static final class EventLogResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements EventLogResponseOrBuilder {
    // Use EventLogResponse.newBuilder() to construct.
    private EventLogResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private EventLogResponse(boolean noInit) {}

    private static final EventLogResponse defaultInstance;
    public static EventLogResponse getDefaultInstance() {
      return defaultInstance;
    }

    public EventLogResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private EventLogResponse(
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
              resCode_ = input.readInt32();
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
    public static com.google.protobuf.Parser<EventLogResponse> PARSER =
        new com.google.protobuf.AbstractParser<EventLogResponse>() {
      public EventLogResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new EventLogResponse(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<EventLogResponse> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int32 res_code = 1;
    public static final int RES_CODE_FIELD_NUMBER = 1;
    private int resCode_;
    public boolean hasResCode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getResCode() {
      return resCode_;
    }

    private void initFields() {
      resCode_ = 0;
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
        output.writeInt32(1, resCode_);
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, resCode_);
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

    public static dalvavex.proto.message.EventLogProto.EventLogResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.EventLogProto.EventLogResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.EventLogProto.EventLogResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.EventLogProto.EventLogResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.EventLogProto.EventLogResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.EventLogProto.EventLogResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.EventLogProto.EventLogResponse parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.EventLogProto.EventLogResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.EventLogProto.EventLogResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.EventLogProto.EventLogResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.EventLogProto.EventLogResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.EventLogResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.EventLogProto.EventLogResponse, Builder>
        implements dalvavex.proto.message.EventLogProto.EventLogResponseOrBuilder {
      // Construct using dalvavex.proto.message.EventLogProto.EventLogResponse.newBuilder()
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
        resCode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.EventLogProto.EventLogResponse getDefaultInstanceForType() {
        return dalvavex.proto.message.EventLogProto.EventLogResponse.getDefaultInstance();
      }

      public dalvavex.proto.message.EventLogProto.EventLogResponse build() {
        dalvavex.proto.message.EventLogProto.EventLogResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.EventLogProto.EventLogResponse buildPartial() {
        dalvavex.proto.message.EventLogProto.EventLogResponse result = new dalvavex.proto.message.EventLogProto.EventLogResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.resCode_ = resCode_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.EventLogProto.EventLogResponse other) {
        if (other == dalvavex.proto.message.EventLogProto.EventLogResponse.getDefaultInstance()) return this;
        if (other.hasResCode()) {
          setResCode(other.getResCode());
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
        dalvavex.proto.message.EventLogProto.EventLogResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.EventLogProto.EventLogResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int32 res_code = 1;
      private int resCode_ = 0;
      public boolean hasResCode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getResCode() {
        return resCode_;
      }
      public Builder setResCode(int value) {
        bitField0_ |= 0x00000001;
        resCode_ = value;
        
        return this;
      }
      public Builder clearResCode() {
        bitField0_ = (bitField0_ & ~0x00000001);
        resCode_ = 0;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.EventLogResponse)
    }

    static {
      defaultInstance = new EventLogResponse(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.EventLogResponse)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
