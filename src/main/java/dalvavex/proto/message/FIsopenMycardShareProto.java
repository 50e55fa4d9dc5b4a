package dalvavex.proto.message;

/**
 * Holder for the lite message types of FIsopenMycardShare: IsOpenMycardShareResponse and
 * IsOpenMycardShareRequest. It is never instantiated and has no extensions to register.
 */
public final class FIsopenMycardShareProto {
  private FIsopenMycardShareProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface IsOpenMycardShareResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional int32 isopen_mycard = 1;
    boolean hasIsopenMycard();
    int getIsopenMycard();
  }
  /**
   * Protobuf type {@code dalvavex.IsOpenMycardShareResponse}
   */
  public static final class IsOpenMycardShareResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements IsOpenMycardShareResponseOrBuilder {
    // Use IsOpenMycardShareResponse.newBuilder() to construct.
    private IsOpenMycardShareResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private IsOpenMycardShareResponse(boolean noInit) {}

    private static final IsOpenMycardShareResponse defaultInstance;
    public static IsOpenMycardShareResponse getDefaultInstance() {
      return defaultInstance;
    }

    public IsOpenMycardShareResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private IsOpenMycardShareResponse(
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
              isopenMycard_ = input.readInt32();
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
    public static com.google.protobuf.Parser<IsOpenMycardShareResponse> PARSER =
        new com.google.protobuf.AbstractParser<IsOpenMycardShareResponse>() {
      public IsOpenMycardShareResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new IsOpenMycardShareResponse(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<IsOpenMycardShareResponse> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int32 isopen_mycard = 1;
    public static final int ISOPEN_MYCARD_FIELD_NUMBER = 1;
    private int isopenMycard_;
    public boolean hasIsopenMycard() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getIsopenMycard() {
      return isopenMycard_;
    }

    private void initFields() {
      isopenMycard_ = 0;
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
        output.writeInt32(1, isopenMycard_);
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, isopenMycard_);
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

    public static dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareResponse parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.IsOpenMycardShareResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareResponse, Builder>
        implements dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareResponseOrBuilder {
      // Construct using dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareResponse.newBuilder()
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
        isopenMycard_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareResponse getDefaultInstanceForType() {
        return dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareResponse.getDefaultInstance();
      }

      public dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareResponse build() {
        dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareResponse buildPartial() {
        dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareResponse result = new dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.isopenMycard_ = isopenMycard_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareResponse other) {
        if (other == dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareResponse.getDefaultInstance()) return this;
        if (other.hasIsopenMycard()) {
          setIsopenMycard(other.getIsopenMycard());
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
        dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int32 isopen_mycard = 1;
      private int isopenMycard_ = 0;
      public boolean hasIsopenMycard() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getIsopenMycard() {
        return isopenMycard_;
      }
      public Builder setIsopenMycard(int value) {
        bitField0_ |= 0x00000001;
        isopenMycard_ = value;
        
        return this;
      }
      public Builder clearIsopenMycard() {
        bitField0_ = (bitField0_ & ~0x00000001);
        isopenMycard_ = 0;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.IsOpenMycardShareResponse)
    }

    static {
      defaultInstance = new IsOpenMycardShareResponse(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.IsOpenMycardShareResponse)
  }

  public interface IsOpenMycardShareRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional string userid = 1;
    boolean hasUserid();
    java.lang.String getUserid();
    com.google.protobuf.ByteString
        getUseridBytes();
  }
  /**
   * Protobuf type {@code dalvavex.IsOpenMycardShareRequest}
   */
  public static final class IsOpenMycardShareRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements IsOpenMycardShareRequestOrBuilder {
    // Use IsOpenMycardShareRequest.newBuilder() to construct.
    private IsOpenMycardShareRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private IsOpenMycardShareRequest(boolean noInit) {}

    private static final IsOpenMycardShareRequest defaultInstance;
    public static IsOpenMycardShareRequest getDefaultInstance() {
      return defaultInstance;
    }

    public IsOpenMycardShareRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private IsOpenMycardShareRequest(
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
              userid_ = input.readBytes();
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
    public static com.google.protobuf.Parser<IsOpenMycardShareRequest> PARSER =
        new com.google.protobuf.AbstractParser<IsOpenMycardShareRequest>() {
      public IsOpenMycardShareRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new IsOpenMycardShareRequest(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<IsOpenMycardShareRequest> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional string userid = 1;
    public static final int USERID_FIELD_NUMBER = 1;
    private java.lang.Object userid_;
    public boolean hasUserid() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getUserid() {
      java.lang.Object ref = userid_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          userid_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getUseridBytes() {
      java.lang.Object ref = userid_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        userid_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      userid_ = "";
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
        output.writeBytes(1, getUseridBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getUseridBytes());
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

    public static dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareRequest parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.IsOpenMycardShareRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareRequest, Builder>
        implements dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareRequestOrBuilder {
      // Construct using dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareRequest.newBuilder()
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
        userid_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareRequest getDefaultInstanceForType() {
        return dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareRequest.getDefaultInstance();
      }

      public dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareRequest build() {
        dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareRequest buildPartial() {
        dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareRequest result = new dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.userid_ = userid_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareRequest other) {
        if (other == dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareRequest.getDefaultInstance()) return this;
        if (other.hasUserid()) {
          bitField0_ |= 0x00000001;
          userid_ = other.userid_;
          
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
        dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional string userid = 1;
      private java.lang.Object userid_ = "";
      public boolean hasUserid() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getUserid() {
        java.lang.Object ref = userid_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          userid_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getUseridBytes() {
        java.lang.Object ref = userid_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          userid_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setUserid(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        userid_ = value;
        
        return this;
      }
      public Builder clearUserid() {
        bitField0_ = (bitField0_ & ~0x00000001);
        userid_ = getDefaultInstance().getUserid();
        
        return this;
      }
      public Builder setUseridBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        userid_ = value;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.IsOpenMycardShareRequest)
    }

    static {
      defaultInstance = new IsOpenMycardShareRequest(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.IsOpenMycardShareRequest)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
