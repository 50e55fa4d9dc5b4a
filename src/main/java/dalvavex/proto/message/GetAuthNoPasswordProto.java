package dalvavex.proto.message;

/**
 * Holder for the lite message types of GetAuthNoPassword: AuthNoPasswordRequest and
 * AuthNoPasswordResponse. It is never instantiated and has no extensions to register.
 */
public final class GetAuthNoPasswordProto {
  private GetAuthNoPasswordProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface AuthNoPasswordRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional string accesstoken = 1;
    boolean hasAccesstoken();
    java.lang.String getAccesstoken();
    com.google.protobuf.ByteString
        getAccesstokenBytes();
  }
  /**
   * Protobuf type {@code dalvavex.AuthNoPasswordRequest}
   */
  public static final class AuthNoPasswordRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements AuthNoPasswordRequestOrBuilder {
    // Use AuthNoPasswordRequest.newBuilder() to construct.
    private AuthNoPasswordRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private AuthNoPasswordRequest(boolean noInit) {}

    private static final AuthNoPasswordRequest defaultInstance;
    public static AuthNoPasswordRequest getDefaultInstance() {
      return defaultInstance;
    }

    public AuthNoPasswordRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private AuthNoPasswordRequest(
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
              accesstoken_ = input.readBytes();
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
    public static com.google.protobuf.Parser<AuthNoPasswordRequest> PARSER =
        new com.google.protobuf.AbstractParser<AuthNoPasswordRequest>() {
      public AuthNoPasswordRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new AuthNoPasswordRequest(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<AuthNoPasswordRequest> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional string accesstoken = 1;
    public static final int ACCESSTOKEN_FIELD_NUMBER = 1;
    private java.lang.Object accesstoken_;
    public boolean hasAccesstoken() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getAccesstoken() {
      java.lang.Object ref = accesstoken_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          accesstoken_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getAccesstokenBytes() {
      java.lang.Object ref = accesstoken_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        accesstoken_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      accesstoken_ = "";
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
        output.writeBytes(1, getAccesstokenBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getAccesstokenBytes());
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

    public static dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordRequest parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.AuthNoPasswordRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordRequest, Builder>
        implements dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordRequestOrBuilder {
      // Construct using dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordRequest.newBuilder()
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
        accesstoken_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordRequest getDefaultInstanceForType() {
        return dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordRequest.getDefaultInstance();
      }

      public dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordRequest build() {
        dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordRequest buildPartial() {
        dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordRequest result = new dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.accesstoken_ = accesstoken_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordRequest other) {
        if (other == dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordRequest.getDefaultInstance()) return this;
        if (other.hasAccesstoken()) {
          bitField0_ |= 0x00000001;
          accesstoken_ = other.accesstoken_;
          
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
        dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional string accesstoken = 1;
      private java.lang.Object accesstoken_ = "";
      public boolean hasAccesstoken() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getAccesstoken() {
        java.lang.Object ref = accesstoken_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          accesstoken_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getAccesstokenBytes() {
        java.lang.Object ref = accesstoken_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          accesstoken_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setAccesstoken(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        accesstoken_ = value;
        
        return this;
      }
      public Builder clearAccesstoken() {
        bitField0_ = (bitField0_ & ~0x00000001);
        accesstoken_ = getDefaultInstance().getAccesstoken();
        
        return this;
      }
      public Builder setAccesstokenBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        accesstoken_ = value;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.AuthNoPasswordRequest)
    }

    static {
      defaultInstance = new AuthNoPasswordRequest(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.AuthNoPasswordRequest)
  }

  public interface AuthNoPasswordResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional string mobile_num = 1;
    boolean hasMobileNum();
    java.lang.String getMobileNum();
    com.google.protobuf.ByteString
        getMobileNumBytes();

    // optional string token = 2;
    boolean hasToken();
    java.lang.String getToken();
    com.google.protobuf.ByteString
        getTokenBytes();

    // optional int32 token_expires = 3;
    boolean hasTokenExpires();
    int getTokenExpires();

    // optional int64 sync_user_id = 4;
    boolean hasSyncUserId();
    long getSyncUserId();

    // optional string p_user_id = 5;
    boolean hasPUserId();
    java.lang.String getPUserId();
    com.google.protobuf.ByteString
        getPUserIdBytes();
  }
  /**
   * Protobuf type {@code dalvavex.AuthNoPasswordResponse}
   */
  public static final class AuthNoPasswordResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements AuthNoPasswordResponseOrBuilder {
    // Use AuthNoPasswordResponse.newBuilder() to construct.
    private AuthNoPasswordResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private AuthNoPasswordResponse(boolean noInit) {}

    private static final AuthNoPasswordResponse defaultInstance;
    public static AuthNoPasswordResponse getDefaultInstance() {
      return defaultInstance;
    }

    public AuthNoPasswordResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private AuthNoPasswordResponse(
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
              mobileNum_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              token_ = input.readBytes();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              tokenExpires_ = input.readInt32();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              syncUserId_ = input.readInt64();
              break;
            }
            case 42: {
              bitField0_ |= 0x00000010;
              pUserId_ = input.readBytes();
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
    public static com.google.protobuf.Parser<AuthNoPasswordResponse> PARSER =
        new com.google.protobuf.AbstractParser<AuthNoPasswordResponse>() {
      public AuthNoPasswordResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new AuthNoPasswordResponse(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<AuthNoPasswordResponse> getParserForType() {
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

    // optional string token = 2;
    public static final int TOKEN_FIELD_NUMBER = 2;
    private java.lang.Object token_;
    public boolean hasToken() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getToken() {
      java.lang.Object ref = token_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          token_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getTokenBytes() {
      java.lang.Object ref = token_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        token_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional int32 token_expires = 3;
    public static final int TOKEN_EXPIRES_FIELD_NUMBER = 3;
    private int tokenExpires_;
    public boolean hasTokenExpires() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getTokenExpires() {
      return tokenExpires_;
    }

    // optional int64 sync_user_id = 4;
    public static final int SYNC_USER_ID_FIELD_NUMBER = 4;
    private long syncUserId_;
    public boolean hasSyncUserId() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public long getSyncUserId() {
      return syncUserId_;
    }

    // optional string p_user_id = 5;
    public static final int P_USER_ID_FIELD_NUMBER = 5;
    private java.lang.Object pUserId_;
    public boolean hasPUserId() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getPUserId() {
      java.lang.Object ref = pUserId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          pUserId_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getPUserIdBytes() {
      java.lang.Object ref = pUserId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        pUserId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      mobileNum_ = "";
      token_ = "";
      tokenExpires_ = 0;
      syncUserId_ = 0L;
      pUserId_ = "";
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
        output.writeBytes(2, getTokenBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, tokenExpires_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt64(4, syncUserId_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getPUserIdBytes());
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
          .computeBytesSize(2, getTokenBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, tokenExpires_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(4, syncUserId_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getPUserIdBytes());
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

    public static dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordResponse parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.AuthNoPasswordResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordResponse, Builder>
        implements dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordResponseOrBuilder {
      // Construct using dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordResponse.newBuilder()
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
        token_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        tokenExpires_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        syncUserId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000008);
        pUserId_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordResponse getDefaultInstanceForType() {
        return dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordResponse.getDefaultInstance();
      }

      public dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordResponse build() {
        dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordResponse buildPartial() {
        dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordResponse result = new dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.mobileNum_ = mobileNum_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.token_ = token_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.tokenExpires_ = tokenExpires_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.syncUserId_ = syncUserId_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.pUserId_ = pUserId_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordResponse other) {
        if (other == dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordResponse.getDefaultInstance()) return this;
        if (other.hasMobileNum()) {
          bitField0_ |= 0x00000001;
          mobileNum_ = other.mobileNum_;
          
        }
        if (other.hasToken()) {
          bitField0_ |= 0x00000002;
          token_ = other.token_;
          
        }
        if (other.hasTokenExpires()) {
          setTokenExpires(other.getTokenExpires());
        }
        if (other.hasSyncUserId()) {
          setSyncUserId(other.getSyncUserId());
        }
        if (other.hasPUserId()) {
          bitField0_ |= 0x00000010;
          pUserId_ = other.pUserId_;
          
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
        dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.GetAuthNoPasswordProto.AuthNoPasswordResponse) e.getUnfinishedMessage();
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

      // optional string token = 2;
      private java.lang.Object token_ = "";
      public boolean hasToken() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getToken() {
        java.lang.Object ref = token_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          token_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getTokenBytes() {
        java.lang.Object ref = token_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          token_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setToken(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        token_ = value;
        
        return this;
      }
      public Builder clearToken() {
        bitField0_ = (bitField0_ & ~0x00000002);
        token_ = getDefaultInstance().getToken();
        
        return this;
      }
      public Builder setTokenBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        token_ = value;
        
        return this;
      }

      // optional int32 token_expires = 3;
      private int tokenExpires_ = 0;
      public boolean hasTokenExpires() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getTokenExpires() {
        return tokenExpires_;
      }
      public Builder setTokenExpires(int value) {
        bitField0_ |= 0x00000004;
        tokenExpires_ = value;
        
        return this;
      }
      public Builder clearTokenExpires() {
        bitField0_ = (bitField0_ & ~0x00000004);
        tokenExpires_ = 0;
        
        return this;
      }

      // optional int64 sync_user_id = 4;
      private long syncUserId_ = 0L;
      public boolean hasSyncUserId() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public long getSyncUserId() {
        return syncUserId_;
      }
      public Builder setSyncUserId(long value) {
        bitField0_ |= 0x00000008;
        syncUserId_ = value;
        
        return this;
      }
      public Builder clearSyncUserId() {
        bitField0_ = (bitField0_ & ~0x00000008);
        syncUserId_ = 0L;
        
        return this;
      }

      // optional string p_user_id = 5;
      private java.lang.Object pUserId_ = "";
      public boolean hasPUserId() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public java.lang.String getPUserId() {
        java.lang.Object ref = pUserId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          pUserId_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getPUserIdBytes() {
        java.lang.Object ref = pUserId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          pUserId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setPUserId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        pUserId_ = value;
        
        return this;
      }
      public Builder clearPUserId() {
        bitField0_ = (bitField0_ & ~0x00000010);
        pUserId_ = getDefaultInstance().getPUserId();
        
        return this;
      }
      public Builder setPUserIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        pUserId_ = value;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.AuthNoPasswordResponse)
    }

    static {
      defaultInstance = new AuthNoPasswordResponse(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.AuthNoPasswordResponse)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
