package dalvavex.proto.message;

/**
 * Holder for the lite message types of GetContactShareCount: ContactShareUserCountRequest and
 * ContactShareUserCountResponse. It is never instantiated and has no extensions to register.
 */
public final class GetContactShareCountProto {
  private GetContactShareCountProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface ContactShareUserCountRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // repeated int64 id = 1;
    java.util.List<java.lang.Long> getIdList();
    long getId(int index);
    int getIdCount();

    // optional string mobile_num = 2;
    boolean hasMobileNum();
    java.lang.String getMobileNum();
    com.google.protobuf.ByteString
        getMobileNumBytes();
  }
  /**
   * Protobuf type {@code dalvavex.ContactShareUserCountRequest}
   */
  public static final class ContactShareUserCountRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements ContactShareUserCountRequestOrBuilder {
    // Use ContactShareUserCountRequest.newBuilder() to construct.
    private ContactShareUserCountRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private ContactShareUserCountRequest(boolean noInit) {}

    private static final ContactShareUserCountRequest defaultInstance;
    public static ContactShareUserCountRequest getDefaultInstance() {
      return defaultInstance;
    }

    public ContactShareUserCountRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private ContactShareUserCountRequest(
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
            case 8: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                id_ = new java.util.ArrayList<java.lang.Long>();
                mutable_bitField0_ |= 0x00000001;
              }
              id_.add(input.readInt64());
              break;
            }
            case 10: {
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001) && input.getBytesUntilLimit() > 0) {
                id_ = new java.util.ArrayList<java.lang.Long>();
                mutable_bitField0_ |= 0x00000001;
              }
              while (input.getBytesUntilLimit() > 0) {
                id_.add(input.readInt64());
              }
              input.popLimit(limit);
              break;
            }
            case 18: {
              bitField0_ |= 0x00000001;
              mobileNum_ = input.readBytes();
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
          id_ = java.util.Collections.unmodifiableList(id_);
        }
        makeExtensionsImmutable();
      }
    }
    public static com.google.protobuf.Parser<ContactShareUserCountRequest> PARSER =
        new com.google.protobuf.AbstractParser<ContactShareUserCountRequest>() {
      public ContactShareUserCountRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ContactShareUserCountRequest(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ContactShareUserCountRequest> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // repeated int64 id = 1;
    public static final int ID_FIELD_NUMBER = 1;
    private java.util.List<java.lang.Long> id_;
    public java.util.List<java.lang.Long> getIdList() {
      return id_;
    }
    public int getIdCount() {
      return id_.size();
    }
    public long getId(int index) {
      return id_.get(index);
    }

    // optional string mobile_num = 2;
    public static final int MOBILE_NUM_FIELD_NUMBER = 2;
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

    private void initFields() {
      id_ = java.util.Collections.emptyList();
      mobileNum_ = "";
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
        output.writeInt64(1, id_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(2, getMobileNumBytes());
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
            .computeInt64SizeNoTag(id_.get(i));
        }
        size += dataSize;
        size += 1 * id_.size();
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getMobileNumBytes());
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

    public static dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountRequest parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.ContactShareUserCountRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountRequest, Builder>
        implements dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountRequestOrBuilder {
      // Construct using dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountRequest.newBuilder()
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
        id_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        mobileNum_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountRequest getDefaultInstanceForType() {
        return dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountRequest.getDefaultInstance();
      }

      public dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountRequest build() {
        dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountRequest buildPartial() {
        dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountRequest result = new dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          id_ = java.util.Collections.unmodifiableList(id_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000001;
        }
        result.mobileNum_ = mobileNum_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountRequest other) {
        if (other == dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountRequest.getDefaultInstance()) return this;
        if (!other.id_.isEmpty()) {
          if (id_.isEmpty()) {
            id_ = other.id_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureIdIsMutable();
            id_.addAll(other.id_);
          }
          
        }
        if (other.hasMobileNum()) {
          bitField0_ |= 0x00000002;
          mobileNum_ = other.mobileNum_;
          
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
        dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // repeated int64 id = 1;
      private java.util.List<java.lang.Long> id_ =
        java.util.Collections.emptyList();
      private void ensureIdIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          id_ = new java.util.ArrayList<java.lang.Long>(id_);
          bitField0_ |= 0x00000001;
         }
      }

      public java.util.List<java.lang.Long> getIdList() {
        return java.util.Collections.unmodifiableList(id_);
      }
      public int getIdCount() {
        return id_.size();
      }
      public long getId(int index) {
        return id_.get(index);
      }
      public Builder setId(
          int index, long value) {
        ensureIdIsMutable();
        id_.set(index, value);
      
        return this;
      }
      public Builder addId(long value) {
        ensureIdIsMutable();
        id_.add(value);
      
        return this;
      }
      public Builder addAllId(
          java.lang.Iterable<? extends java.lang.Long> values) {
        ensureIdIsMutable();
        super.addAll(values, id_);
      
        return this;
      }
      public Builder clearId() {
        id_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      
        return this;
      }

      // optional string mobile_num = 2;
      private java.lang.Object mobileNum_ = "";
      public boolean hasMobileNum() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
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
        bitField0_ |= 0x00000002;
        mobileNum_ = value;
        
        return this;
      }
      public Builder clearMobileNum() {
        bitField0_ = (bitField0_ & ~0x00000002);
        mobileNum_ = getDefaultInstance().getMobileNum();
        
        return this;
      }
      public Builder setMobileNumBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        mobileNum_ = value;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.ContactShareUserCountRequest)
    }

    static {
      defaultInstance = new ContactShareUserCountRequest(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.ContactShareUserCountRequest)
  }

  public interface ContactShareUserCountResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
  }
  /**
   * Protobuf type {@code dalvavex.ContactShareUserCountResponse}
   */
  public static final class ContactShareUserCountResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements ContactShareUserCountResponseOrBuilder {
    // Use ContactShareUserCountResponse.newBuilder() to construct.
    private ContactShareUserCountResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private ContactShareUserCountResponse(boolean noInit) {}

    private static final ContactShareUserCountResponse defaultInstance;
    public static ContactShareUserCountResponse getDefaultInstance() {
      return defaultInstance;
    }

    public ContactShareUserCountResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private ContactShareUserCountResponse(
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
    public static com.google.protobuf.Parser<ContactShareUserCountResponse> PARSER =
        new com.google.protobuf.AbstractParser<ContactShareUserCountResponse>() {
      public ContactShareUserCountResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ContactShareUserCountResponse(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ContactShareUserCountResponse> getParserForType() {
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

    public static dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountResponse parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.ContactShareUserCountResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountResponse, Builder>
        implements dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountResponseOrBuilder {
      // Construct using dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountResponse.newBuilder()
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

      public dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountResponse getDefaultInstanceForType() {
        return dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountResponse.getDefaultInstance();
      }

      public dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountResponse build() {
        dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountResponse buildPartial() {
        dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountResponse result = new dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountResponse(this);
        int from_bitField0_ = bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountResponse other) {
        if (other == dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountResponse.getDefaultInstance()) return this;
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // @@protoc_insertion_point(builder_scope:dalvavex.ContactShareUserCountResponse)
    }

    static {
      defaultInstance = new ContactShareUserCountResponse(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.ContactShareUserCountResponse)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
