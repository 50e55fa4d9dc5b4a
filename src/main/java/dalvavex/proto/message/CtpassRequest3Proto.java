package dalvavex.proto.message;

/**
 * Holder for the lite message types of CtpassRequest3: CTPassRequest3. It is never instantiated
 * and has no extensions to register.
 */
public final class CtpassRequest3Proto {
  private CtpassRequest3Proto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface CTPassRequest3OrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional string seq_id = 1;
    boolean hasSeqId();
    java.lang.String getSeqId();
    com.google.protobuf.ByteString
        getSeqIdBytes();

    // optional string random = 2;
    boolean hasRandom();
    java.lang.String getRandom();
    com.google.protobuf.ByteString
        getRandomBytes();

    // optional string s = 3;
    boolean hasS();
    java.lang.String getS();
    com.google.protobuf.ByteString
        getSBytes();
  }
  /**
   * Protobuf type {@code dalvavex.CTPassRequest3}
   */
  public static final class CTPassRequest3 extends
      com.google.protobuf.GeneratedMessageLite
      implements CTPassRequest3OrBuilder {
    // Use CTPassRequest3.newBuilder() to construct.
    private CTPassRequest3(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private CTPassRequest3(boolean noInit) {}

    private static final CTPassRequest3 defaultInstance;
    public static CTPassRequest3 getDefaultInstance() {
      return defaultInstance;
    }

    public CTPassRequest3 getDefaultInstanceForType() {
      return defaultInstance;
    }

    private CTPassRequest3(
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
              seqId_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              random_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              s_ = input.readBytes();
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
    public static com.google.protobuf.Parser<CTPassRequest3> PARSER =
        new com.google.protobuf.AbstractParser<CTPassRequest3>() {
      public CTPassRequest3 parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new CTPassRequest3(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<CTPassRequest3> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional string seq_id = 1;
    public static final int SEQ_ID_FIELD_NUMBER = 1;
    private java.lang.Object seqId_;
    public boolean hasSeqId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getSeqId() {
      java.lang.Object ref = seqId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          seqId_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSeqIdBytes() {
      java.lang.Object ref = seqId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        seqId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string random = 2;
    public static final int RANDOM_FIELD_NUMBER = 2;
    private java.lang.Object random_;
    public boolean hasRandom() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getRandom() {
      java.lang.Object ref = random_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          random_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getRandomBytes() {
      java.lang.Object ref = random_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        random_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string s = 3;
    public static final int S_FIELD_NUMBER = 3;
    private java.lang.Object s_;
    public boolean hasS() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getS() {
      java.lang.Object ref = s_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          s_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSBytes() {
      java.lang.Object ref = s_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        s_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      seqId_ = "";
      random_ = "";
      s_ = "";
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
        output.writeBytes(1, getSeqIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getRandomBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getSBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getSeqIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getRandomBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getSBytes());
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

    public static dalvavex.proto.message.CtpassRequest3Proto.CTPassRequest3 parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.CtpassRequest3Proto.CTPassRequest3 parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.CtpassRequest3Proto.CTPassRequest3 parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.CtpassRequest3Proto.CTPassRequest3 parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.CtpassRequest3Proto.CTPassRequest3 parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.CtpassRequest3Proto.CTPassRequest3 parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.CtpassRequest3Proto.CTPassRequest3 parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.CtpassRequest3Proto.CTPassRequest3 parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.CtpassRequest3Proto.CTPassRequest3 parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.CtpassRequest3Proto.CTPassRequest3 parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.CtpassRequest3Proto.CTPassRequest3 prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.CTPassRequest3}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.CtpassRequest3Proto.CTPassRequest3, Builder>
        implements dalvavex.proto.message.CtpassRequest3Proto.CTPassRequest3OrBuilder {
      // Construct using dalvavex.proto.message.CtpassRequest3Proto.CTPassRequest3.newBuilder()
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
        seqId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        random_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        s_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.CtpassRequest3Proto.CTPassRequest3 getDefaultInstanceForType() {
        return dalvavex.proto.message.CtpassRequest3Proto.CTPassRequest3.getDefaultInstance();
      }

      public dalvavex.proto.message.CtpassRequest3Proto.CTPassRequest3 build() {
        dalvavex.proto.message.CtpassRequest3Proto.CTPassRequest3 result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.CtpassRequest3Proto.CTPassRequest3 buildPartial() {
        dalvavex.proto.message.CtpassRequest3Proto.CTPassRequest3 result = new dalvavex.proto.message.CtpassRequest3Proto.CTPassRequest3(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.seqId_ = seqId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.random_ = random_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.s_ = s_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.CtpassRequest3Proto.CTPassRequest3 other) {
        if (other == dalvavex.proto.message.CtpassRequest3Proto.CTPassRequest3.getDefaultInstance()) return this;
        if (other.hasSeqId()) {
          bitField0_ |= 0x00000001;
          seqId_ = other.seqId_;
          
        }
        if (other.hasRandom()) {
          bitField0_ |= 0x00000002;
          random_ = other.random_;
          
        }
        if (other.hasS()) {
          bitField0_ |= 0x00000004;
          s_ = other.s_;
          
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
        dalvavex.proto.message.CtpassRequest3Proto.CTPassRequest3 parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.CtpassRequest3Proto.CTPassRequest3) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional string seq_id = 1;
      private java.lang.Object seqId_ = "";
      public boolean hasSeqId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getSeqId() {
        java.lang.Object ref = seqId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          seqId_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSeqIdBytes() {
        java.lang.Object ref = seqId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          seqId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSeqId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        seqId_ = value;
        
        return this;
      }
      public Builder clearSeqId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        seqId_ = getDefaultInstance().getSeqId();
        
        return this;
      }
      public Builder setSeqIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        seqId_ = value;
        
        return this;
      }

      // optional string random = 2;
      private java.lang.Object random_ = "";
      public boolean hasRandom() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getRandom() {
        java.lang.Object ref = random_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          random_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getRandomBytes() {
        java.lang.Object ref = random_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          random_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setRandom(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        random_ = value;
        
        return this;
      }
      public Builder clearRandom() {
        bitField0_ = (bitField0_ & ~0x00000002);
        random_ = getDefaultInstance().getRandom();
        
        return this;
      }
      public Builder setRandomBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        random_ = value;
        
        return this;
      }

      // optional string s = 3;
      private java.lang.Object s_ = "";
      public boolean hasS() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getS() {
        java.lang.Object ref = s_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          s_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSBytes() {
        java.lang.Object ref = s_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          s_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setS(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        s_ = value;
        
        return this;
      }
      public Builder clearS() {
        bitField0_ = (bitField0_ & ~0x00000004);
        s_ = getDefaultInstance().getS();
        
        return this;
      }
      public Builder setSBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        s_ = value;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.CTPassRequest3)
    }

    static {
      defaultInstance = new CTPassRequest3(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.CTPassRequest3)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
