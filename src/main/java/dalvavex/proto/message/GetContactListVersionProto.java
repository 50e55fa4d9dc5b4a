package dalvavex.proto.message;

/**
 * Holder for the lite message types of GetContactListVersion: GetContactListVersionResponse. It is
 * never instantiated and has no extensions to register.
 */
public final class GetContactListVersionProto {
  private GetContactListVersionProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface GetContactListVersionResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional int32 contact_list_version = 1;
    boolean hasContactListVersion();
    int getContactListVersion();
  }
  /**
   * Protobuf type {@code dalvavex.GetContactListVersionResponse}
   */
  public static final class GetContactListVersionResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements GetContactListVersionResponseOrBuilder {
    // Use GetContactListVersionResponse.newBuilder() to construct.
    private GetContactListVersionResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private GetContactListVersionResponse(boolean noInit) {}

    private static final GetContactListVersionResponse defaultInstance;
    public static GetContactListVersionResponse getDefaultInstance() {
      return defaultInstance;
    }

    public GetContactListVersionResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private GetContactListVersionResponse(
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
              contactListVersion_ = input.readInt32();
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
    public static com.google.protobuf.Parser<GetContactListVersionResponse> PARSER =
        new com.google.protobuf.AbstractParser<GetContactListVersionResponse>() {
      public GetContactListVersionResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new GetContactListVersionResponse(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<GetContactListVersionResponse> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int32 contact_list_version = 1;
    public static final int CONTACT_LIST_VERSION_FIELD_NUMBER = 1;
    private int contactListVersion_;
    public boolean hasContactListVersion() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getContactListVersion() {
      return contactListVersion_;
    }

    private void initFields() {
      contactListVersion_ = 0;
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
        output.writeInt32(1, contactListVersion_);
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, contactListVersion_);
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

    public static dalvavex.proto.message.GetContactListVersionProto.GetContactListVersionResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetContactListVersionProto.GetContactListVersionResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactListVersionProto.GetContactListVersionResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetContactListVersionProto.GetContactListVersionResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactListVersionProto.GetContactListVersionResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetContactListVersionProto.GetContactListVersionResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactListVersionProto.GetContactListVersionResponse parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.GetContactListVersionProto.GetContactListVersionResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactListVersionProto.GetContactListVersionResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetContactListVersionProto.GetContactListVersionResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.GetContactListVersionProto.GetContactListVersionResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.GetContactListVersionResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.GetContactListVersionProto.GetContactListVersionResponse, Builder>
        implements dalvavex.proto.message.GetContactListVersionProto.GetContactListVersionResponseOrBuilder {
      // Construct using dalvavex.proto.message.GetContactListVersionProto.GetContactListVersionResponse.newBuilder()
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
        contactListVersion_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.GetContactListVersionProto.GetContactListVersionResponse getDefaultInstanceForType() {
        return dalvavex.proto.message.GetContactListVersionProto.GetContactListVersionResponse.getDefaultInstance();
      }

      public dalvavex.proto.message.GetContactListVersionProto.GetContactListVersionResponse build() {
        dalvavex.proto.message.GetContactListVersionProto.GetContactListVersionResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.GetContactListVersionProto.GetContactListVersionResponse buildPartial() {
        dalvavex.proto.message.GetContactListVersionProto.GetContactListVersionResponse result = new dalvavex.proto.message.GetContactListVersionProto.GetContactListVersionResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.contactListVersion_ = contactListVersion_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.GetContactListVersionProto.GetContactListVersionResponse other) {
        if (other == dalvavex.proto.message.GetContactListVersionProto.GetContactListVersionResponse.getDefaultInstance()) return this;
        if (other.hasContactListVersion()) {
          setContactListVersion(other.getContactListVersion());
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
        dalvavex.proto.message.GetContactListVersionProto.GetContactListVersionResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.GetContactListVersionProto.GetContactListVersionResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int32 contact_list_version = 1;
      private int contactListVersion_ = 0;
      public boolean hasContactListVersion() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getContactListVersion() {
        return contactListVersion_;
      }
      public Builder setContactListVersion(int value) {
        bitField0_ |= 0x00000001;
        contactListVersion_ = value;
        
        return this;
      }
      public Builder clearContactListVersion() {
        bitField0_ = (bitField0_ & ~0x00000001);
        contactListVersion_ = 0;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.GetContactListVersionResponse)
    }

    static {
      defaultInstance = new GetContactListVersionResponse(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.GetContactListVersionResponse)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
