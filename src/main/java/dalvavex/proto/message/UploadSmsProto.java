package dalvavex.proto.message;

/**
 * Holder for the lite message types of UploadSms: UploadSmsRequest. It is never instantiated and
 * has no extensions to register.
 */
public final class UploadSmsProto {
  private UploadSmsProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface UploadSmsRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // repeated .dalvavex.BaseTypeProto.Sms sms = 1;
    java.util.List<dalvavex.proto.BaseTypeProto.Sms> getSmsList();
    dalvavex.proto.BaseTypeProto.Sms getSms(int index);
    int getSmsCount();
  }
  /**
   * Protobuf type {@code dalvavex.UploadSmsRequest}
   */
  public static final class UploadSmsRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements UploadSmsRequestOrBuilder {
    // Use UploadSmsRequest.newBuilder() to construct.
    private UploadSmsRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private UploadSmsRequest(boolean noInit) {}

    private static final UploadSmsRequest defaultInstance;
    public static UploadSmsRequest getDefaultInstance() {
      return defaultInstance;
    }

    public UploadSmsRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private UploadSmsRequest(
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
    public static com.google.protobuf.Parser<UploadSmsRequest> PARSER =
        new com.google.protobuf.AbstractParser<UploadSmsRequest>() {
      public UploadSmsRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new UploadSmsRequest(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<UploadSmsRequest> getParserForType() {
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

    public static dalvavex.proto.message.UploadSmsProto.UploadSmsRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.UploadSmsProto.UploadSmsRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.UploadSmsProto.UploadSmsRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.UploadSmsProto.UploadSmsRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.UploadSmsProto.UploadSmsRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.UploadSmsProto.UploadSmsRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.UploadSmsProto.UploadSmsRequest parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.UploadSmsProto.UploadSmsRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.UploadSmsProto.UploadSmsRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.UploadSmsProto.UploadSmsRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.UploadSmsProto.UploadSmsRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.UploadSmsRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.UploadSmsProto.UploadSmsRequest, Builder>
        implements dalvavex.proto.message.UploadSmsProto.UploadSmsRequestOrBuilder {
      // Construct using dalvavex.proto.message.UploadSmsProto.UploadSmsRequest.newBuilder()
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

      public dalvavex.proto.message.UploadSmsProto.UploadSmsRequest getDefaultInstanceForType() {
        return dalvavex.proto.message.UploadSmsProto.UploadSmsRequest.getDefaultInstance();
      }

      public dalvavex.proto.message.UploadSmsProto.UploadSmsRequest build() {
        dalvavex.proto.message.UploadSmsProto.UploadSmsRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.UploadSmsProto.UploadSmsRequest buildPartial() {
        dalvavex.proto.message.UploadSmsProto.UploadSmsRequest result = new dalvavex.proto.message.UploadSmsProto.UploadSmsRequest(this);
        int from_bitField0_ = bitField0_;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          sms_ = java.util.Collections.unmodifiableList(sms_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.sms_ = sms_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.UploadSmsProto.UploadSmsRequest other) {
        if (other == dalvavex.proto.message.UploadSmsProto.UploadSmsRequest.getDefaultInstance()) return this;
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
        dalvavex.proto.message.UploadSmsProto.UploadSmsRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.UploadSmsProto.UploadSmsRequest) e.getUnfinishedMessage();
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

      // @@protoc_insertion_point(builder_scope:dalvavex.UploadSmsRequest)
    }

    static {
      defaultInstance = new UploadSmsRequest(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.UploadSmsRequest)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
