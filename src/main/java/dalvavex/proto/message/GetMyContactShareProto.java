package dalvavex.proto.message;

/**
 * Holder for the lite message types of GetMyContactShare: ContactShareInfo, ContactMyShareRequest
 * and ContactMyShareResponse. It is never instantiated and has no extensions to register.
 */
public final class GetMyContactShareProto {
  private GetMyContactShareProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface ContactShareInfoOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional int64 id = 1;
    boolean hasId();
    long getId();

    // optional string shareurl = 2;
    boolean hasShareurl();
    java.lang.String getShareurl();
    com.google.protobuf.ByteString
        getShareurlBytes();

    // optional string extractcode = 3;
    boolean hasExtractcode();
    java.lang.String getExtractcode();
    com.google.protobuf.ByteString
        getExtractcodeBytes();

    // optional int64 crdt = 4;
    boolean hasCrdt();
    long getCrdt();

    // optional int64 timeout = 5;
    boolean hasTimeout();
    long getTimeout();

    // optional string sharetitle = 6;
    boolean hasSharetitle();
    java.lang.String getSharetitle();
    com.google.protobuf.ByteString
        getSharetitleBytes();
  }
  /**
   * Protobuf type {@code dalvavex.ContactShareInfo}
   */
  public static final class ContactShareInfo extends
      com.google.protobuf.GeneratedMessageLite
      implements ContactShareInfoOrBuilder {
    // Use ContactShareInfo.newBuilder() to construct.
    private ContactShareInfo(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private ContactShareInfo(boolean noInit) {}

    private static final ContactShareInfo defaultInstance;
    public static ContactShareInfo getDefaultInstance() {
      return defaultInstance;
    }

    public ContactShareInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    private ContactShareInfo(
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
              id_ = input.readInt64();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              shareurl_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              extractcode_ = input.readBytes();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              crdt_ = input.readInt64();
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              timeout_ = input.readInt64();
              break;
            }
            case 50: {
              bitField0_ |= 0x00000020;
              sharetitle_ = input.readBytes();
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
    public static com.google.protobuf.Parser<ContactShareInfo> PARSER =
        new com.google.protobuf.AbstractParser<ContactShareInfo>() {
      public ContactShareInfo parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ContactShareInfo(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ContactShareInfo> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int64 id = 1;
    public static final int ID_FIELD_NUMBER = 1;
    private long id_;
    public boolean hasId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getId() {
      return id_;
    }

    // optional string shareurl = 2;
    public static final int SHAREURL_FIELD_NUMBER = 2;
    private java.lang.Object shareurl_;
    public boolean hasShareurl() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getShareurl() {
      java.lang.Object ref = shareurl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          shareurl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getShareurlBytes() {
      java.lang.Object ref = shareurl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        shareurl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string extractcode = 3;
    public static final int EXTRACTCODE_FIELD_NUMBER = 3;
    private java.lang.Object extractcode_;
    public boolean hasExtractcode() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getExtractcode() {
      java.lang.Object ref = extractcode_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          extractcode_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getExtractcodeBytes() {
      java.lang.Object ref = extractcode_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        extractcode_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional int64 crdt = 4;
    public static final int CRDT_FIELD_NUMBER = 4;
    private long crdt_;
    public boolean hasCrdt() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public long getCrdt() {
      return crdt_;
    }

    // optional int64 timeout = 5;
    public static final int TIMEOUT_FIELD_NUMBER = 5;
    private long timeout_;
    public boolean hasTimeout() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public long getTimeout() {
      return timeout_;
    }

    // optional string sharetitle = 6;
    public static final int SHARETITLE_FIELD_NUMBER = 6;
    private java.lang.Object sharetitle_;
    public boolean hasSharetitle() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getSharetitle() {
      java.lang.Object ref = sharetitle_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          sharetitle_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSharetitleBytes() {
      java.lang.Object ref = sharetitle_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        sharetitle_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      id_ = 0L;
      shareurl_ = "";
      extractcode_ = "";
      crdt_ = 0L;
      timeout_ = 0L;
      sharetitle_ = "";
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
        output.writeInt64(1, id_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getShareurlBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getExtractcodeBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt64(4, crdt_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt64(5, timeout_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getSharetitleBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, id_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getShareurlBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getExtractcodeBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(4, crdt_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(5, timeout_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getSharetitleBytes());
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

    public static dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.ContactShareInfo}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo, Builder>
        implements dalvavex.proto.message.GetMyContactShareProto.ContactShareInfoOrBuilder {
      // Construct using dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo.newBuilder()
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
        id_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        shareurl_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        extractcode_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        crdt_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000008);
        timeout_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000010);
        sharetitle_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo getDefaultInstanceForType() {
        return dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo.getDefaultInstance();
      }

      public dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo build() {
        dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo buildPartial() {
        dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo result = new dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.shareurl_ = shareurl_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.extractcode_ = extractcode_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.crdt_ = crdt_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.timeout_ = timeout_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.sharetitle_ = sharetitle_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo other) {
        if (other == dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo.getDefaultInstance()) return this;
        if (other.hasId()) {
          setId(other.getId());
        }
        if (other.hasShareurl()) {
          bitField0_ |= 0x00000002;
          shareurl_ = other.shareurl_;
          
        }
        if (other.hasExtractcode()) {
          bitField0_ |= 0x00000004;
          extractcode_ = other.extractcode_;
          
        }
        if (other.hasCrdt()) {
          setCrdt(other.getCrdt());
        }
        if (other.hasTimeout()) {
          setTimeout(other.getTimeout());
        }
        if (other.hasSharetitle()) {
          bitField0_ |= 0x00000020;
          sharetitle_ = other.sharetitle_;
          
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
        dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int64 id = 1;
      private long id_ = 0L;
      public boolean hasId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public long getId() {
        return id_;
      }
      public Builder setId(long value) {
        bitField0_ |= 0x00000001;
        id_ = value;
        
        return this;
      }
      public Builder clearId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        id_ = 0L;
        
        return this;
      }

      // optional string shareurl = 2;
      private java.lang.Object shareurl_ = "";
      public boolean hasShareurl() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getShareurl() {
        java.lang.Object ref = shareurl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          shareurl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getShareurlBytes() {
        java.lang.Object ref = shareurl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          shareurl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setShareurl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        shareurl_ = value;
        
        return this;
      }
      public Builder clearShareurl() {
        bitField0_ = (bitField0_ & ~0x00000002);
        shareurl_ = getDefaultInstance().getShareurl();
        
        return this;
      }
      public Builder setShareurlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        shareurl_ = value;
        
        return this;
      }

      // optional string extractcode = 3;
      private java.lang.Object extractcode_ = "";
      public boolean hasExtractcode() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getExtractcode() {
        java.lang.Object ref = extractcode_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          extractcode_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getExtractcodeBytes() {
        java.lang.Object ref = extractcode_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          extractcode_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setExtractcode(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        extractcode_ = value;
        
        return this;
      }
      public Builder clearExtractcode() {
        bitField0_ = (bitField0_ & ~0x00000004);
        extractcode_ = getDefaultInstance().getExtractcode();
        
        return this;
      }
      public Builder setExtractcodeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        extractcode_ = value;
        
        return this;
      }

      // optional int64 crdt = 4;
      private long crdt_ = 0L;
      public boolean hasCrdt() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public long getCrdt() {
        return crdt_;
      }
      public Builder setCrdt(long value) {
        bitField0_ |= 0x00000008;
        crdt_ = value;
        
        return this;
      }
      public Builder clearCrdt() {
        bitField0_ = (bitField0_ & ~0x00000008);
        crdt_ = 0L;
        
        return this;
      }

      // optional int64 timeout = 5;
      private long timeout_ = 0L;
      public boolean hasTimeout() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public long getTimeout() {
        return timeout_;
      }
      public Builder setTimeout(long value) {
        bitField0_ |= 0x00000010;
        timeout_ = value;
        
        return this;
      }
      public Builder clearTimeout() {
        bitField0_ = (bitField0_ & ~0x00000010);
        timeout_ = 0L;
        
        return this;
      }

      // optional string sharetitle = 6;
      private java.lang.Object sharetitle_ = "";
      public boolean hasSharetitle() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public java.lang.String getSharetitle() {
        java.lang.Object ref = sharetitle_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          sharetitle_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSharetitleBytes() {
        java.lang.Object ref = sharetitle_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          sharetitle_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSharetitle(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        sharetitle_ = value;
        
        return this;
      }
      public Builder clearSharetitle() {
        bitField0_ = (bitField0_ & ~0x00000020);
        sharetitle_ = getDefaultInstance().getSharetitle();
        
        return this;
      }
      public Builder setSharetitleBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        sharetitle_ = value;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.ContactShareInfo)
    }

    static {
      defaultInstance = new ContactShareInfo(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.ContactShareInfo)
  }

  public interface ContactMyShareRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional string userid = 1;
    boolean hasUserid();
    java.lang.String getUserid();
    com.google.protobuf.ByteString
        getUseridBytes();

    // repeated int64 id = 2;
    java.util.List<java.lang.Long> getIdList();
    long getId(int index);
    int getIdCount();
  }
  /**
   * Protobuf type {@code dalvavex.ContactMyShareRequest}
   */
  public static final class ContactMyShareRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements ContactMyShareRequestOrBuilder {
    // Use ContactMyShareRequest.newBuilder() to construct.
    private ContactMyShareRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private ContactMyShareRequest(boolean noInit) {}

    private static final ContactMyShareRequest defaultInstance;
    public static ContactMyShareRequest getDefaultInstance() {
      return defaultInstance;
    }

    public ContactMyShareRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private ContactMyShareRequest(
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
              userid_ = input.readBytes();
              break;
            }
            case 16: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                id_ = new java.util.ArrayList<java.lang.Long>();
                mutable_bitField0_ |= 0x00000002;
              }
              id_.add(input.readInt64());
              break;
            }
            case 18: {
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002) && input.getBytesUntilLimit() > 0) {
                id_ = new java.util.ArrayList<java.lang.Long>();
                mutable_bitField0_ |= 0x00000002;
              }
              while (input.getBytesUntilLimit() > 0) {
                id_.add(input.readInt64());
              }
              input.popLimit(limit);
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
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          id_ = java.util.Collections.unmodifiableList(id_);
        }
        makeExtensionsImmutable();
      }
    }
    public static com.google.protobuf.Parser<ContactMyShareRequest> PARSER =
        new com.google.protobuf.AbstractParser<ContactMyShareRequest>() {
      public ContactMyShareRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ContactMyShareRequest(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ContactMyShareRequest> getParserForType() {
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

    // repeated int64 id = 2;
    public static final int ID_FIELD_NUMBER = 2;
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

    private void initFields() {
      userid_ = "";
      id_ = java.util.Collections.emptyList();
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
      for (int i = 0; i < id_.size(); i++) {
        output.writeInt64(2, id_.get(i));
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
      {
        int dataSize = 0;
        for (int i = 0; i < id_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt64SizeNoTag(id_.get(i));
        }
        size += dataSize;
        size += 1 * id_.size();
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

    public static dalvavex.proto.message.GetMyContactShareProto.ContactMyShareRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetMyContactShareProto.ContactMyShareRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetMyContactShareProto.ContactMyShareRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetMyContactShareProto.ContactMyShareRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetMyContactShareProto.ContactMyShareRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetMyContactShareProto.ContactMyShareRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetMyContactShareProto.ContactMyShareRequest parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.GetMyContactShareProto.ContactMyShareRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetMyContactShareProto.ContactMyShareRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetMyContactShareProto.ContactMyShareRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.GetMyContactShareProto.ContactMyShareRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.ContactMyShareRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.GetMyContactShareProto.ContactMyShareRequest, Builder>
        implements dalvavex.proto.message.GetMyContactShareProto.ContactMyShareRequestOrBuilder {
      // Construct using dalvavex.proto.message.GetMyContactShareProto.ContactMyShareRequest.newBuilder()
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
        id_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.GetMyContactShareProto.ContactMyShareRequest getDefaultInstanceForType() {
        return dalvavex.proto.message.GetMyContactShareProto.ContactMyShareRequest.getDefaultInstance();
      }

      public dalvavex.proto.message.GetMyContactShareProto.ContactMyShareRequest build() {
        dalvavex.proto.message.GetMyContactShareProto.ContactMyShareRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.GetMyContactShareProto.ContactMyShareRequest buildPartial() {
        dalvavex.proto.message.GetMyContactShareProto.ContactMyShareRequest result = new dalvavex.proto.message.GetMyContactShareProto.ContactMyShareRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.userid_ = userid_;
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          id_ = java.util.Collections.unmodifiableList(id_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.id_ = id_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.GetMyContactShareProto.ContactMyShareRequest other) {
        if (other == dalvavex.proto.message.GetMyContactShareProto.ContactMyShareRequest.getDefaultInstance()) return this;
        if (other.hasUserid()) {
          bitField0_ |= 0x00000001;
          userid_ = other.userid_;
          
        }
        if (!other.id_.isEmpty()) {
          if (id_.isEmpty()) {
            id_ = other.id_;
            bitField0_ = (bitField0_ & ~0x00000002);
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
        dalvavex.proto.message.GetMyContactShareProto.ContactMyShareRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.GetMyContactShareProto.ContactMyShareRequest) e.getUnfinishedMessage();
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

      // repeated int64 id = 2;
      private java.util.List<java.lang.Long> id_ =
        java.util.Collections.emptyList();
      private void ensureIdIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          id_ = new java.util.ArrayList<java.lang.Long>(id_);
          bitField0_ |= 0x00000002;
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
        bitField0_ = (bitField0_ & ~0x00000002);
      
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.ContactMyShareRequest)
    }

    static {
      defaultInstance = new ContactMyShareRequest(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.ContactMyShareRequest)
  }

  public interface ContactMyShareResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // repeated .dalvavex.GetMyContactShareProto.ContactShareInfo contact_share_info = 1;
    java.util.List<dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo> getContactShareInfoList();
    dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo getContactShareInfo(int index);
    int getContactShareInfoCount();
  }
  /**
   * Protobuf type {@code dalvavex.ContactMyShareResponse}
   */
  public static final class ContactMyShareResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements ContactMyShareResponseOrBuilder {
    // Use ContactMyShareResponse.newBuilder() to construct.
    private ContactMyShareResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private ContactMyShareResponse(boolean noInit) {}

    private static final ContactMyShareResponse defaultInstance;
    public static ContactMyShareResponse getDefaultInstance() {
      return defaultInstance;
    }

    public ContactMyShareResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private ContactMyShareResponse(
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
                contactShareInfo_ = new java.util.ArrayList<dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo>();
                mutable_bitField0_ |= 0x00000001;
              }
              contactShareInfo_.add(input.readMessage(dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo.PARSER, extensionRegistry));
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
          contactShareInfo_ = java.util.Collections.unmodifiableList(contactShareInfo_);
        }
        makeExtensionsImmutable();
      }
    }
    public static com.google.protobuf.Parser<ContactMyShareResponse> PARSER =
        new com.google.protobuf.AbstractParser<ContactMyShareResponse>() {
      public ContactMyShareResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ContactMyShareResponse(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ContactMyShareResponse> getParserForType() {
      return PARSER;
    }

    // repeated .dalvavex.GetMyContactShareProto.ContactShareInfo contact_share_info = 1;
    public static final int CONTACT_SHARE_INFO_FIELD_NUMBER = 1;
    private java.util.List<dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo> contactShareInfo_;
    public java.util.List<dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo> getContactShareInfoList() {
      return contactShareInfo_;
    }
    public java.util.List<? extends dalvavex.proto.message.GetMyContactShareProto.ContactShareInfoOrBuilder> 
        getContactShareInfoOrBuilderList() {
      return contactShareInfo_;
    }
    public int getContactShareInfoCount() {
      return contactShareInfo_.size();
    }
    public dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo getContactShareInfo(int index) {
      return contactShareInfo_.get(index);
    }
    public dalvavex.proto.message.GetMyContactShareProto.ContactShareInfoOrBuilder getContactShareInfoOrBuilder(
        int index) {
      return contactShareInfo_.get(index);
    }

    private void initFields() {
      contactShareInfo_ = java.util.Collections.emptyList();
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
      for (int i = 0; i < contactShareInfo_.size(); i++) {
        output.writeMessage(1, contactShareInfo_.get(i));
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < contactShareInfo_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, contactShareInfo_.get(i));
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

    public static dalvavex.proto.message.GetMyContactShareProto.ContactMyShareResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetMyContactShareProto.ContactMyShareResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetMyContactShareProto.ContactMyShareResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetMyContactShareProto.ContactMyShareResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetMyContactShareProto.ContactMyShareResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetMyContactShareProto.ContactMyShareResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetMyContactShareProto.ContactMyShareResponse parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.GetMyContactShareProto.ContactMyShareResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetMyContactShareProto.ContactMyShareResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetMyContactShareProto.ContactMyShareResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.GetMyContactShareProto.ContactMyShareResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.ContactMyShareResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.GetMyContactShareProto.ContactMyShareResponse, Builder>
        implements dalvavex.proto.message.GetMyContactShareProto.ContactMyShareResponseOrBuilder {
      // Construct using dalvavex.proto.message.GetMyContactShareProto.ContactMyShareResponse.newBuilder()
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
        contactShareInfo_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.GetMyContactShareProto.ContactMyShareResponse getDefaultInstanceForType() {
        return dalvavex.proto.message.GetMyContactShareProto.ContactMyShareResponse.getDefaultInstance();
      }

      public dalvavex.proto.message.GetMyContactShareProto.ContactMyShareResponse build() {
        dalvavex.proto.message.GetMyContactShareProto.ContactMyShareResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.GetMyContactShareProto.ContactMyShareResponse buildPartial() {
        dalvavex.proto.message.GetMyContactShareProto.ContactMyShareResponse result = new dalvavex.proto.message.GetMyContactShareProto.ContactMyShareResponse(this);
        int from_bitField0_ = bitField0_;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          contactShareInfo_ = java.util.Collections.unmodifiableList(contactShareInfo_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.contactShareInfo_ = contactShareInfo_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.GetMyContactShareProto.ContactMyShareResponse other) {
        if (other == dalvavex.proto.message.GetMyContactShareProto.ContactMyShareResponse.getDefaultInstance()) return this;
        if (!other.contactShareInfo_.isEmpty()) {
          if (contactShareInfo_.isEmpty()) {
            contactShareInfo_ = other.contactShareInfo_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureContactShareInfoIsMutable();
            contactShareInfo_.addAll(other.contactShareInfo_);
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
        dalvavex.proto.message.GetMyContactShareProto.ContactMyShareResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.GetMyContactShareProto.ContactMyShareResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // repeated .dalvavex.GetMyContactShareProto.ContactShareInfo contact_share_info = 1;
      private java.util.List<dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo> contactShareInfo_ =
        java.util.Collections.emptyList();
      private void ensureContactShareInfoIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          contactShareInfo_ = new java.util.ArrayList<dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo>(contactShareInfo_);
          bitField0_ |= 0x00000001;
         }
      }

      public java.util.List<dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo> getContactShareInfoList() {
        return java.util.Collections.unmodifiableList(contactShareInfo_);
      }
      public int getContactShareInfoCount() {
        return contactShareInfo_.size();
      }
      public dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo getContactShareInfo(int index) {
        return contactShareInfo_.get(index);
      }
      public Builder setContactShareInfo(
          int index, dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactShareInfoIsMutable();
        contactShareInfo_.set(index, value);
      
        return this;
      }
      public Builder setContactShareInfo(
          int index, dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo.Builder builderForValue) {
        ensureContactShareInfoIsMutable();
        contactShareInfo_.set(index, builderForValue.build());
      
        return this;
      }
      public Builder addContactShareInfo(dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactShareInfoIsMutable();
        contactShareInfo_.add(value);
      
        return this;
      }
      public Builder addContactShareInfo(
          int index, dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactShareInfoIsMutable();
        contactShareInfo_.add(index, value);
      
        return this;
      }
      public Builder addContactShareInfo(
          dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo.Builder builderForValue) {
        ensureContactShareInfoIsMutable();
        contactShareInfo_.add(builderForValue.build());
      
        return this;
      }
      public Builder addContactShareInfo(
          int index, dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo.Builder builderForValue) {
        ensureContactShareInfoIsMutable();
        contactShareInfo_.add(index, builderForValue.build());
      
        return this;
      }
      public Builder addAllContactShareInfo(
          java.lang.Iterable<? extends dalvavex.proto.message.GetMyContactShareProto.ContactShareInfo> values) {
        ensureContactShareInfoIsMutable();
        super.addAll(values, contactShareInfo_);
      
        return this;
      }
      public Builder clearContactShareInfo() {
        contactShareInfo_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      
        return this;
      }
      public Builder removeContactShareInfo(int index) {
        ensureContactShareInfoIsMutable();
        contactShareInfo_.remove(index);
      
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.ContactMyShareResponse)
    }

    static {
      defaultInstance = new ContactMyShareResponse(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.ContactMyShareResponse)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
