package dalvavex.proto.message;

/**
 * Holder for the lite message types of GetShare: ShareResponse and ShareRequest. It is never
 * instantiated and has no extensions to register.
 */
public final class GetShareProto {
  private GetShareProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface ShareResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional string code = 1;
    boolean hasCode();
    java.lang.String getCode();
    com.google.protobuf.ByteString
        getCodeBytes();

    // repeated .dalvavex.ContactProto.Contact contact = 2;
    java.util.List<dalvavex.proto.ContactProto.Contact> getContactList();
    dalvavex.proto.ContactProto.Contact getContact(int index);
    int getContactCount();
  }
  /**
   * Protobuf type {@code dalvavex.ShareResponse}
   */
  public static final class ShareResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements ShareResponseOrBuilder {
    // Use ShareResponse.newBuilder() to construct.
    private ShareResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private ShareResponse(boolean noInit) {}

    private static final ShareResponse defaultInstance;
    public static ShareResponse getDefaultInstance() {
      return defaultInstance;
    }

    public ShareResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private ShareResponse(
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
              code_ = input.readBytes();
              break;
            }
            case 18: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                contact_ = new java.util.ArrayList<dalvavex.proto.ContactProto.Contact>();
                mutable_bitField0_ |= 0x00000002;
              }
              contact_.add(input.readMessage(dalvavex.proto.ContactProto.Contact.PARSER, extensionRegistry));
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
          contact_ = java.util.Collections.unmodifiableList(contact_);
        }
        makeExtensionsImmutable();
      }
    }
    public static com.google.protobuf.Parser<ShareResponse> PARSER =
        new com.google.protobuf.AbstractParser<ShareResponse>() {
      public ShareResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ShareResponse(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ShareResponse> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional string code = 1;
    public static final int CODE_FIELD_NUMBER = 1;
    private java.lang.Object code_;
    public boolean hasCode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getCode() {
      java.lang.Object ref = code_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          code_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getCodeBytes() {
      java.lang.Object ref = code_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        code_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // repeated .dalvavex.ContactProto.Contact contact = 2;
    public static final int CONTACT_FIELD_NUMBER = 2;
    private java.util.List<dalvavex.proto.ContactProto.Contact> contact_;
    public java.util.List<dalvavex.proto.ContactProto.Contact> getContactList() {
      return contact_;
    }
    public java.util.List<? extends dalvavex.proto.ContactProto.ContactOrBuilder> 
        getContactOrBuilderList() {
      return contact_;
    }
    public int getContactCount() {
      return contact_.size();
    }
    public dalvavex.proto.ContactProto.Contact getContact(int index) {
      return contact_.get(index);
    }
    public dalvavex.proto.ContactProto.ContactOrBuilder getContactOrBuilder(
        int index) {
      return contact_.get(index);
    }

    private void initFields() {
      code_ = "";
      contact_ = java.util.Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      for (int i = 0; i < getContactCount(); i++) {
        if (!getContact(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getCodeBytes());
      }
      for (int i = 0; i < contact_.size(); i++) {
        output.writeMessage(2, contact_.get(i));
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getCodeBytes());
      }
      for (int i = 0; i < contact_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, contact_.get(i));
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

    public static dalvavex.proto.message.GetShareProto.ShareResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetShareProto.ShareResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetShareProto.ShareResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetShareProto.ShareResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetShareProto.ShareResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetShareProto.ShareResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetShareProto.ShareResponse parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.GetShareProto.ShareResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetShareProto.ShareResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetShareProto.ShareResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.GetShareProto.ShareResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.ShareResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.GetShareProto.ShareResponse, Builder>
        implements dalvavex.proto.message.GetShareProto.ShareResponseOrBuilder {
      // Construct using dalvavex.proto.message.GetShareProto.ShareResponse.newBuilder()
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
        code_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        contact_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.GetShareProto.ShareResponse getDefaultInstanceForType() {
        return dalvavex.proto.message.GetShareProto.ShareResponse.getDefaultInstance();
      }

      public dalvavex.proto.message.GetShareProto.ShareResponse build() {
        dalvavex.proto.message.GetShareProto.ShareResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.GetShareProto.ShareResponse buildPartial() {
        dalvavex.proto.message.GetShareProto.ShareResponse result = new dalvavex.proto.message.GetShareProto.ShareResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.code_ = code_;
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          contact_ = java.util.Collections.unmodifiableList(contact_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.contact_ = contact_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.GetShareProto.ShareResponse other) {
        if (other == dalvavex.proto.message.GetShareProto.ShareResponse.getDefaultInstance()) return this;
        if (other.hasCode()) {
          bitField0_ |= 0x00000001;
          code_ = other.code_;
          
        }
        if (!other.contact_.isEmpty()) {
          if (contact_.isEmpty()) {
            contact_ = other.contact_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureContactIsMutable();
            contact_.addAll(other.contact_);
          }
          
        }
        return this;
      }

      public final boolean isInitialized() {
        for (int i = 0; i < getContactCount(); i++) {
          if (!getContact(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        dalvavex.proto.message.GetShareProto.ShareResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.GetShareProto.ShareResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional string code = 1;
      private java.lang.Object code_ = "";
      public boolean hasCode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getCode() {
        java.lang.Object ref = code_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          code_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getCodeBytes() {
        java.lang.Object ref = code_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          code_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setCode(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        code_ = value;
        
        return this;
      }
      public Builder clearCode() {
        bitField0_ = (bitField0_ & ~0x00000001);
        code_ = getDefaultInstance().getCode();
        
        return this;
      }
      public Builder setCodeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        code_ = value;
        
        return this;
      }

      // repeated .dalvavex.ContactProto.Contact contact = 2;
      private java.util.List<dalvavex.proto.ContactProto.Contact> contact_ =
        java.util.Collections.emptyList();
      private void ensureContactIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          contact_ = new java.util.ArrayList<dalvavex.proto.ContactProto.Contact>(contact_);
          bitField0_ |= 0x00000002;
         }
      }

      public java.util.List<dalvavex.proto.ContactProto.Contact> getContactList() {
        return java.util.Collections.unmodifiableList(contact_);
      }
      public int getContactCount() {
        return contact_.size();
      }
      public dalvavex.proto.ContactProto.Contact getContact(int index) {
        return contact_.get(index);
      }
      public Builder setContact(
          int index, dalvavex.proto.ContactProto.Contact value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactIsMutable();
        contact_.set(index, value);
      
        return this;
      }
      public Builder setContact(
          int index, dalvavex.proto.ContactProto.Contact.Builder builderForValue) {
        ensureContactIsMutable();
        contact_.set(index, builderForValue.build());
      
        return this;
      }
      public Builder addContact(dalvavex.proto.ContactProto.Contact value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactIsMutable();
        contact_.add(value);
      
        return this;
      }
      public Builder addContact(
          int index, dalvavex.proto.ContactProto.Contact value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactIsMutable();
        contact_.add(index, value);
      
        return this;
      }
      public Builder addContact(
          dalvavex.proto.ContactProto.Contact.Builder builderForValue) {
        ensureContactIsMutable();
        contact_.add(builderForValue.build());
      
        return this;
      }
      public Builder addContact(
          int index, dalvavex.proto.ContactProto.Contact.Builder builderForValue) {
        ensureContactIsMutable();
        contact_.add(index, builderForValue.build());
      
        return this;
      }
      public Builder addAllContact(
          java.lang.Iterable<? extends dalvavex.proto.ContactProto.Contact> values) {
        ensureContactIsMutable();
        super.addAll(values, contact_);
      
        return this;
      }
      public Builder clearContact() {
        contact_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
      
        return this;
      }
      public Builder removeContact(int index) {
        ensureContactIsMutable();
        contact_.remove(index);
      
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.ShareResponse)
    }

    static {
      defaultInstance = new ShareResponse(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.ShareResponse)
  }

  public interface ShareRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional string extractcode = 1;
    boolean hasExtractcode();
    java.lang.String getExtractcode();
    com.google.protobuf.ByteString
        getExtractcodeBytes();

    // optional string shareurl = 2;
    boolean hasShareurl();
    java.lang.String getShareurl();
    com.google.protobuf.ByteString
        getShareurlBytes();
  }
  /**
   * Protobuf type {@code dalvavex.ShareRequest}
   */
  public static final class ShareRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements ShareRequestOrBuilder {
    // Use ShareRequest.newBuilder() to construct.
    private ShareRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private ShareRequest(boolean noInit) {}

    private static final ShareRequest defaultInstance;
    public static ShareRequest getDefaultInstance() {
      return defaultInstance;
    }

    public ShareRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private ShareRequest(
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
              extractcode_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              shareurl_ = input.readBytes();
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
    public static com.google.protobuf.Parser<ShareRequest> PARSER =
        new com.google.protobuf.AbstractParser<ShareRequest>() {
      public ShareRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ShareRequest(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ShareRequest> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional string extractcode = 1;
    public static final int EXTRACTCODE_FIELD_NUMBER = 1;
    private java.lang.Object extractcode_;
    public boolean hasExtractcode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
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

    private void initFields() {
      extractcode_ = "";
      shareurl_ = "";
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
        output.writeBytes(1, getExtractcodeBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getShareurlBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getExtractcodeBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getShareurlBytes());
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

    public static dalvavex.proto.message.GetShareProto.ShareRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetShareProto.ShareRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetShareProto.ShareRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetShareProto.ShareRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetShareProto.ShareRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetShareProto.ShareRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetShareProto.ShareRequest parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.GetShareProto.ShareRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetShareProto.ShareRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetShareProto.ShareRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.GetShareProto.ShareRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.ShareRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.GetShareProto.ShareRequest, Builder>
        implements dalvavex.proto.message.GetShareProto.ShareRequestOrBuilder {
      // Construct using dalvavex.proto.message.GetShareProto.ShareRequest.newBuilder()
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
        extractcode_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        shareurl_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.GetShareProto.ShareRequest getDefaultInstanceForType() {
        return dalvavex.proto.message.GetShareProto.ShareRequest.getDefaultInstance();
      }

      public dalvavex.proto.message.GetShareProto.ShareRequest build() {
        dalvavex.proto.message.GetShareProto.ShareRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.GetShareProto.ShareRequest buildPartial() {
        dalvavex.proto.message.GetShareProto.ShareRequest result = new dalvavex.proto.message.GetShareProto.ShareRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.extractcode_ = extractcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.shareurl_ = shareurl_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.GetShareProto.ShareRequest other) {
        if (other == dalvavex.proto.message.GetShareProto.ShareRequest.getDefaultInstance()) return this;
        if (other.hasExtractcode()) {
          bitField0_ |= 0x00000001;
          extractcode_ = other.extractcode_;
          
        }
        if (other.hasShareurl()) {
          bitField0_ |= 0x00000002;
          shareurl_ = other.shareurl_;
          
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
        dalvavex.proto.message.GetShareProto.ShareRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.GetShareProto.ShareRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional string extractcode = 1;
      private java.lang.Object extractcode_ = "";
      public boolean hasExtractcode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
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
        bitField0_ |= 0x00000001;
        extractcode_ = value;
        
        return this;
      }
      public Builder clearExtractcode() {
        bitField0_ = (bitField0_ & ~0x00000001);
        extractcode_ = getDefaultInstance().getExtractcode();
        
        return this;
      }
      public Builder setExtractcodeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        extractcode_ = value;
        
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

      // @@protoc_insertion_point(builder_scope:dalvavex.ShareRequest)
    }

    static {
      defaultInstance = new ShareRequest(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.ShareRequest)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
