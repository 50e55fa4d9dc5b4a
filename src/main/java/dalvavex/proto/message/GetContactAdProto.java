package dalvavex.proto.message;

/**
 * Holder for the lite message types of GetContactAd: NewContactAd, GetContactAdResponse, ContactAd
 * and GetContactAdRequest. It is never instantiated and has no extensions to register.
 */
public final class GetContactAdProto {
  private GetContactAdProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface NewContactAdOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional int32 power = 1;
    boolean hasPower();
    int getPower();

    // optional string start_date = 2;
    boolean hasStartDate();
    java.lang.String getStartDate();
    com.google.protobuf.ByteString
        getStartDateBytes();

    // optional string end_date = 3;
    boolean hasEndDate();
    java.lang.String getEndDate();
    com.google.protobuf.ByteString
        getEndDateBytes();

    // optional .dalvavex.GetContactAdProto.ContactAd contact_ad = 4;
    boolean hasContactAd();
    dalvavex.proto.message.GetContactAdProto.ContactAd getContactAd();

    // optional string title = 5;
    boolean hasTitle();
    java.lang.String getTitle();
    com.google.protobuf.ByteString
        getTitleBytes();

    // optional int32 job_server_id = 6;
    boolean hasJobServerId();
    int getJobServerId();
  }
  /**
   * Protobuf type {@code dalvavex.NewContactAd}
   */
  public static final class NewContactAd extends
      com.google.protobuf.GeneratedMessageLite
      implements NewContactAdOrBuilder {
    // Use NewContactAd.newBuilder() to construct.
    private NewContactAd(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private NewContactAd(boolean noInit) {}

    private static final NewContactAd defaultInstance;
    public static NewContactAd getDefaultInstance() {
      return defaultInstance;
    }

    public NewContactAd getDefaultInstanceForType() {
      return defaultInstance;
    }

    private NewContactAd(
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
              power_ = input.readInt32();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              startDate_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              endDate_ = input.readBytes();
              break;
            }
            case 34: {
              dalvavex.proto.message.GetContactAdProto.ContactAd.Builder subBuilder = null;
              if (((bitField0_ & 0x00000008) == 0x00000008)) {
                subBuilder = contactAd_.toBuilder();
              }
              contactAd_ = input.readMessage(dalvavex.proto.message.GetContactAdProto.ContactAd.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(contactAd_);
                contactAd_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000008;
              break;
            }
            case 42: {
              bitField0_ |= 0x00000010;
              title_ = input.readBytes();
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              jobServerId_ = input.readInt32();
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
    public static com.google.protobuf.Parser<NewContactAd> PARSER =
        new com.google.protobuf.AbstractParser<NewContactAd>() {
      public NewContactAd parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new NewContactAd(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<NewContactAd> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int32 power = 1;
    public static final int POWER_FIELD_NUMBER = 1;
    private int power_;
    public boolean hasPower() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getPower() {
      return power_;
    }

    // optional string start_date = 2;
    public static final int START_DATE_FIELD_NUMBER = 2;
    private java.lang.Object startDate_;
    public boolean hasStartDate() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getStartDate() {
      java.lang.Object ref = startDate_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          startDate_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getStartDateBytes() {
      java.lang.Object ref = startDate_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        startDate_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string end_date = 3;
    public static final int END_DATE_FIELD_NUMBER = 3;
    private java.lang.Object endDate_;
    public boolean hasEndDate() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getEndDate() {
      java.lang.Object ref = endDate_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          endDate_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getEndDateBytes() {
      java.lang.Object ref = endDate_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        endDate_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional .dalvavex.GetContactAdProto.ContactAd contact_ad = 4;
    public static final int CONTACT_AD_FIELD_NUMBER = 4;
    private dalvavex.proto.message.GetContactAdProto.ContactAd contactAd_;
    public boolean hasContactAd() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public dalvavex.proto.message.GetContactAdProto.ContactAd getContactAd() {
      return contactAd_;
    }

    // optional string title = 5;
    public static final int TITLE_FIELD_NUMBER = 5;
    private java.lang.Object title_;
    public boolean hasTitle() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getTitle() {
      java.lang.Object ref = title_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          title_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getTitleBytes() {
      java.lang.Object ref = title_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        title_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional int32 job_server_id = 6;
    public static final int JOB_SERVER_ID_FIELD_NUMBER = 6;
    private int jobServerId_;
    public boolean hasJobServerId() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getJobServerId() {
      return jobServerId_;
    }

    private void initFields() {
      power_ = 0;
      startDate_ = "";
      endDate_ = "";
      contactAd_ = dalvavex.proto.message.GetContactAdProto.ContactAd.getDefaultInstance();
      title_ = "";
      jobServerId_ = 0;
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
        output.writeInt32(1, power_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getStartDateBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getEndDateBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeMessage(4, contactAd_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getTitleBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, jobServerId_);
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, power_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getStartDateBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getEndDateBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, contactAd_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getTitleBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, jobServerId_);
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

    public static dalvavex.proto.message.GetContactAdProto.NewContactAd parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetContactAdProto.NewContactAd parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactAdProto.NewContactAd parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetContactAdProto.NewContactAd parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactAdProto.NewContactAd parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetContactAdProto.NewContactAd parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactAdProto.NewContactAd parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.GetContactAdProto.NewContactAd parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactAdProto.NewContactAd parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetContactAdProto.NewContactAd parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.GetContactAdProto.NewContactAd prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.NewContactAd}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.GetContactAdProto.NewContactAd, Builder>
        implements dalvavex.proto.message.GetContactAdProto.NewContactAdOrBuilder {
      // Construct using dalvavex.proto.message.GetContactAdProto.NewContactAd.newBuilder()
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
        power_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        startDate_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        endDate_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        contactAd_ = dalvavex.proto.message.GetContactAdProto.ContactAd.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000008);
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        jobServerId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.GetContactAdProto.NewContactAd getDefaultInstanceForType() {
        return dalvavex.proto.message.GetContactAdProto.NewContactAd.getDefaultInstance();
      }

      public dalvavex.proto.message.GetContactAdProto.NewContactAd build() {
        dalvavex.proto.message.GetContactAdProto.NewContactAd result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.GetContactAdProto.NewContactAd buildPartial() {
        dalvavex.proto.message.GetContactAdProto.NewContactAd result = new dalvavex.proto.message.GetContactAdProto.NewContactAd(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.power_ = power_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.startDate_ = startDate_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.endDate_ = endDate_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.contactAd_ = contactAd_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.title_ = title_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.jobServerId_ = jobServerId_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.GetContactAdProto.NewContactAd other) {
        if (other == dalvavex.proto.message.GetContactAdProto.NewContactAd.getDefaultInstance()) return this;
        if (other.hasPower()) {
          setPower(other.getPower());
        }
        if (other.hasStartDate()) {
          bitField0_ |= 0x00000002;
          startDate_ = other.startDate_;
          
        }
        if (other.hasEndDate()) {
          bitField0_ |= 0x00000004;
          endDate_ = other.endDate_;
          
        }
        if (other.hasContactAd()) {
          mergeContactAd(other.getContactAd());
        }
        if (other.hasTitle()) {
          bitField0_ |= 0x00000010;
          title_ = other.title_;
          
        }
        if (other.hasJobServerId()) {
          setJobServerId(other.getJobServerId());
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
        dalvavex.proto.message.GetContactAdProto.NewContactAd parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.GetContactAdProto.NewContactAd) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int32 power = 1;
      private int power_ = 0;
      public boolean hasPower() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getPower() {
        return power_;
      }
      public Builder setPower(int value) {
        bitField0_ |= 0x00000001;
        power_ = value;
        
        return this;
      }
      public Builder clearPower() {
        bitField0_ = (bitField0_ & ~0x00000001);
        power_ = 0;
        
        return this;
      }

      // optional string start_date = 2;
      private java.lang.Object startDate_ = "";
      public boolean hasStartDate() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getStartDate() {
        java.lang.Object ref = startDate_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          startDate_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getStartDateBytes() {
        java.lang.Object ref = startDate_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          startDate_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setStartDate(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        startDate_ = value;
        
        return this;
      }
      public Builder clearStartDate() {
        bitField0_ = (bitField0_ & ~0x00000002);
        startDate_ = getDefaultInstance().getStartDate();
        
        return this;
      }
      public Builder setStartDateBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        startDate_ = value;
        
        return this;
      }

      // optional string end_date = 3;
      private java.lang.Object endDate_ = "";
      public boolean hasEndDate() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getEndDate() {
        java.lang.Object ref = endDate_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          endDate_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getEndDateBytes() {
        java.lang.Object ref = endDate_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          endDate_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setEndDate(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        endDate_ = value;
        
        return this;
      }
      public Builder clearEndDate() {
        bitField0_ = (bitField0_ & ~0x00000004);
        endDate_ = getDefaultInstance().getEndDate();
        
        return this;
      }
      public Builder setEndDateBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        endDate_ = value;
        
        return this;
      }

      // optional .dalvavex.GetContactAdProto.ContactAd contact_ad = 4;
      private dalvavex.proto.message.GetContactAdProto.ContactAd contactAd_ = dalvavex.proto.message.GetContactAdProto.ContactAd.getDefaultInstance();
      public boolean hasContactAd() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public dalvavex.proto.message.GetContactAdProto.ContactAd getContactAd() {
        return contactAd_;
      }
      public Builder setContactAd(dalvavex.proto.message.GetContactAdProto.ContactAd value) {
        if (value == null) {
          throw new NullPointerException();
        }
        contactAd_ = value;
      
        bitField0_ |= 0x00000008;
        return this;
      }
      public Builder setContactAd(
          dalvavex.proto.message.GetContactAdProto.ContactAd.Builder builderForValue) {
        contactAd_ = builderForValue.build();
      
        bitField0_ |= 0x00000008;
        return this;
      }
      public Builder mergeContactAd(dalvavex.proto.message.GetContactAdProto.ContactAd value) {
        if (((bitField0_ & 0x00000008) == 0x00000008) &&
            contactAd_ != dalvavex.proto.message.GetContactAdProto.ContactAd.getDefaultInstance()) {
          contactAd_ =
            dalvavex.proto.message.GetContactAdProto.ContactAd.newBuilder(contactAd_).mergeFrom(value).buildPartial();
        } else {
          contactAd_ = value;
        }
      
        bitField0_ |= 0x00000008;
        return this;
      }
      public Builder clearContactAd() {
        contactAd_ = dalvavex.proto.message.GetContactAdProto.ContactAd.getDefaultInstance();
      
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      // optional string title = 5;
      private java.lang.Object title_ = "";
      public boolean hasTitle() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public java.lang.String getTitle() {
        java.lang.Object ref = title_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          title_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getTitleBytes() {
        java.lang.Object ref = title_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          title_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setTitle(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        title_ = value;
        
        return this;
      }
      public Builder clearTitle() {
        bitField0_ = (bitField0_ & ~0x00000010);
        title_ = getDefaultInstance().getTitle();
        
        return this;
      }
      public Builder setTitleBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        title_ = value;
        
        return this;
      }

      // optional int32 job_server_id = 6;
      private int jobServerId_ = 0;
      public boolean hasJobServerId() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public int getJobServerId() {
        return jobServerId_;
      }
      public Builder setJobServerId(int value) {
        bitField0_ |= 0x00000020;
        jobServerId_ = value;
        
        return this;
      }
      public Builder clearJobServerId() {
        bitField0_ = (bitField0_ & ~0x00000020);
        jobServerId_ = 0;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.NewContactAd)
    }

    static {
      defaultInstance = new NewContactAd(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.NewContactAd)
  }

  public interface GetContactAdResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // repeated .dalvavex.GetContactAdProto.NewContactAd new_contact_ad = 1;
    java.util.List<dalvavex.proto.message.GetContactAdProto.NewContactAd> getNewContactAdList();
    dalvavex.proto.message.GetContactAdProto.NewContactAd getNewContactAd(int index);
    int getNewContactAdCount();

    // optional int32 job_server_id = 2;
    boolean hasJobServerId();
    int getJobServerId();

    // optional int32 frequency = 3;
    boolean hasFrequency();
    int getFrequency();

    // optional int64 timestamp = 4;
    boolean hasTimestamp();
    long getTimestamp();

    // optional .dalvavex.GetContactAdProto.ContactAd contact_ad = 5;
    boolean hasContactAd();
    dalvavex.proto.message.GetContactAdProto.ContactAd getContactAd();

    // optional string start_date = 6;
    boolean hasStartDate();
    java.lang.String getStartDate();
    com.google.protobuf.ByteString
        getStartDateBytes();

    // optional string end_date = 7;
    boolean hasEndDate();
    java.lang.String getEndDate();
    com.google.protobuf.ByteString
        getEndDateBytes();

    // optional string title = 8;
    boolean hasTitle();
    java.lang.String getTitle();
    com.google.protobuf.ByteString
        getTitleBytes();
  }
  /**
   * Protobuf type {@code dalvavex.GetContactAdResponse}
   */
  public static final class GetContactAdResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements GetContactAdResponseOrBuilder {
    // Use GetContactAdResponse.newBuilder() to construct.
    private GetContactAdResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private GetContactAdResponse(boolean noInit) {}

    private static final GetContactAdResponse defaultInstance;
    public static GetContactAdResponse getDefaultInstance() {
      return defaultInstance;
    }

    public GetContactAdResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private GetContactAdResponse(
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
                newContactAd_ = new java.util.ArrayList<dalvavex.proto.message.GetContactAdProto.NewContactAd>();
                mutable_bitField0_ |= 0x00000001;
              }
              newContactAd_.add(input.readMessage(dalvavex.proto.message.GetContactAdProto.NewContactAd.PARSER, extensionRegistry));
              break;
            }
            case 16: {
              bitField0_ |= 0x00000001;
              jobServerId_ = input.readInt32();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000002;
              frequency_ = input.readInt32();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000004;
              timestamp_ = input.readInt64();
              break;
            }
            case 42: {
              dalvavex.proto.message.GetContactAdProto.ContactAd.Builder subBuilder = null;
              if (((bitField0_ & 0x00000008) == 0x00000008)) {
                subBuilder = contactAd_.toBuilder();
              }
              contactAd_ = input.readMessage(dalvavex.proto.message.GetContactAdProto.ContactAd.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(contactAd_);
                contactAd_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000008;
              break;
            }
            case 50: {
              bitField0_ |= 0x00000010;
              startDate_ = input.readBytes();
              break;
            }
            case 58: {
              bitField0_ |= 0x00000020;
              endDate_ = input.readBytes();
              break;
            }
            case 66: {
              bitField0_ |= 0x00000040;
              title_ = input.readBytes();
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
          newContactAd_ = java.util.Collections.unmodifiableList(newContactAd_);
        }
        makeExtensionsImmutable();
      }
    }
    public static com.google.protobuf.Parser<GetContactAdResponse> PARSER =
        new com.google.protobuf.AbstractParser<GetContactAdResponse>() {
      public GetContactAdResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new GetContactAdResponse(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<GetContactAdResponse> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // repeated .dalvavex.GetContactAdProto.NewContactAd new_contact_ad = 1;
    public static final int NEW_CONTACT_AD_FIELD_NUMBER = 1;
    private java.util.List<dalvavex.proto.message.GetContactAdProto.NewContactAd> newContactAd_;
    public java.util.List<dalvavex.proto.message.GetContactAdProto.NewContactAd> getNewContactAdList() {
      return newContactAd_;
    }
    public java.util.List<? extends dalvavex.proto.message.GetContactAdProto.NewContactAdOrBuilder> 
        getNewContactAdOrBuilderList() {
      return newContactAd_;
    }
    public int getNewContactAdCount() {
      return newContactAd_.size();
    }
    public dalvavex.proto.message.GetContactAdProto.NewContactAd getNewContactAd(int index) {
      return newContactAd_.get(index);
    }
    public dalvavex.proto.message.GetContactAdProto.NewContactAdOrBuilder getNewContactAdOrBuilder(
        int index) {
      return newContactAd_.get(index);
    }

    // optional int32 job_server_id = 2;
    public static final int JOB_SERVER_ID_FIELD_NUMBER = 2;
    private int jobServerId_;
    public boolean hasJobServerId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getJobServerId() {
      return jobServerId_;
    }

    // optional int32 frequency = 3;
    public static final int FREQUENCY_FIELD_NUMBER = 3;
    private int frequency_;
    public boolean hasFrequency() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getFrequency() {
      return frequency_;
    }

    // optional int64 timestamp = 4;
    public static final int TIMESTAMP_FIELD_NUMBER = 4;
    private long timestamp_;
    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public long getTimestamp() {
      return timestamp_;
    }

    // optional .dalvavex.GetContactAdProto.ContactAd contact_ad = 5;
    public static final int CONTACT_AD_FIELD_NUMBER = 5;
    private dalvavex.proto.message.GetContactAdProto.ContactAd contactAd_;
    public boolean hasContactAd() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public dalvavex.proto.message.GetContactAdProto.ContactAd getContactAd() {
      return contactAd_;
    }

    // optional string start_date = 6;
    public static final int START_DATE_FIELD_NUMBER = 6;
    private java.lang.Object startDate_;
    public boolean hasStartDate() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getStartDate() {
      java.lang.Object ref = startDate_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          startDate_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getStartDateBytes() {
      java.lang.Object ref = startDate_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        startDate_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string end_date = 7;
    public static final int END_DATE_FIELD_NUMBER = 7;
    private java.lang.Object endDate_;
    public boolean hasEndDate() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getEndDate() {
      java.lang.Object ref = endDate_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          endDate_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getEndDateBytes() {
      java.lang.Object ref = endDate_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        endDate_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string title = 8;
    public static final int TITLE_FIELD_NUMBER = 8;
    private java.lang.Object title_;
    public boolean hasTitle() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public java.lang.String getTitle() {
      java.lang.Object ref = title_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          title_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getTitleBytes() {
      java.lang.Object ref = title_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        title_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      newContactAd_ = java.util.Collections.emptyList();
      jobServerId_ = 0;
      frequency_ = 0;
      timestamp_ = 0L;
      contactAd_ = dalvavex.proto.message.GetContactAdProto.ContactAd.getDefaultInstance();
      startDate_ = "";
      endDate_ = "";
      title_ = "";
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
      for (int i = 0; i < newContactAd_.size(); i++) {
        output.writeMessage(1, newContactAd_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(2, jobServerId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(3, frequency_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt64(4, timestamp_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeMessage(5, contactAd_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(6, getStartDateBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(7, getEndDateBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(8, getTitleBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < newContactAd_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, newContactAd_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, jobServerId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, frequency_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(4, timestamp_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, contactAd_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getStartDateBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getEndDateBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(8, getTitleBytes());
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

    public static dalvavex.proto.message.GetContactAdProto.GetContactAdResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetContactAdProto.GetContactAdResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactAdProto.GetContactAdResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetContactAdProto.GetContactAdResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactAdProto.GetContactAdResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetContactAdProto.GetContactAdResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactAdProto.GetContactAdResponse parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.GetContactAdProto.GetContactAdResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactAdProto.GetContactAdResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetContactAdProto.GetContactAdResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.GetContactAdProto.GetContactAdResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.GetContactAdResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.GetContactAdProto.GetContactAdResponse, Builder>
        implements dalvavex.proto.message.GetContactAdProto.GetContactAdResponseOrBuilder {
      // Construct using dalvavex.proto.message.GetContactAdProto.GetContactAdResponse.newBuilder()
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
        newContactAd_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        jobServerId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        frequency_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        timestamp_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000008);
        contactAd_ = dalvavex.proto.message.GetContactAdProto.ContactAd.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000010);
        startDate_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        endDate_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.GetContactAdProto.GetContactAdResponse getDefaultInstanceForType() {
        return dalvavex.proto.message.GetContactAdProto.GetContactAdResponse.getDefaultInstance();
      }

      public dalvavex.proto.message.GetContactAdProto.GetContactAdResponse build() {
        dalvavex.proto.message.GetContactAdProto.GetContactAdResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.GetContactAdProto.GetContactAdResponse buildPartial() {
        dalvavex.proto.message.GetContactAdProto.GetContactAdResponse result = new dalvavex.proto.message.GetContactAdProto.GetContactAdResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          newContactAd_ = java.util.Collections.unmodifiableList(newContactAd_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.newContactAd_ = newContactAd_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000001;
        }
        result.jobServerId_ = jobServerId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        result.frequency_ = frequency_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000004;
        }
        result.timestamp_ = timestamp_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000008;
        }
        result.contactAd_ = contactAd_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000010;
        }
        result.startDate_ = startDate_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000020;
        }
        result.endDate_ = endDate_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000040;
        }
        result.title_ = title_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.GetContactAdProto.GetContactAdResponse other) {
        if (other == dalvavex.proto.message.GetContactAdProto.GetContactAdResponse.getDefaultInstance()) return this;
        if (!other.newContactAd_.isEmpty()) {
          if (newContactAd_.isEmpty()) {
            newContactAd_ = other.newContactAd_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureNewContactAdIsMutable();
            newContactAd_.addAll(other.newContactAd_);
          }
          
        }
        if (other.hasJobServerId()) {
          setJobServerId(other.getJobServerId());
        }
        if (other.hasFrequency()) {
          setFrequency(other.getFrequency());
        }
        if (other.hasTimestamp()) {
          setTimestamp(other.getTimestamp());
        }
        if (other.hasContactAd()) {
          mergeContactAd(other.getContactAd());
        }
        if (other.hasStartDate()) {
          bitField0_ |= 0x00000020;
          startDate_ = other.startDate_;
          
        }
        if (other.hasEndDate()) {
          bitField0_ |= 0x00000040;
          endDate_ = other.endDate_;
          
        }
        if (other.hasTitle()) {
          bitField0_ |= 0x00000080;
          title_ = other.title_;
          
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
        dalvavex.proto.message.GetContactAdProto.GetContactAdResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.GetContactAdProto.GetContactAdResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // repeated .dalvavex.GetContactAdProto.NewContactAd new_contact_ad = 1;
      private java.util.List<dalvavex.proto.message.GetContactAdProto.NewContactAd> newContactAd_ =
        java.util.Collections.emptyList();
      private void ensureNewContactAdIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          newContactAd_ = new java.util.ArrayList<dalvavex.proto.message.GetContactAdProto.NewContactAd>(newContactAd_);
          bitField0_ |= 0x00000001;
         }
      }

      public java.util.List<dalvavex.proto.message.GetContactAdProto.NewContactAd> getNewContactAdList() {
        return java.util.Collections.unmodifiableList(newContactAd_);
      }
      public int getNewContactAdCount() {
        return newContactAd_.size();
      }
      public dalvavex.proto.message.GetContactAdProto.NewContactAd getNewContactAd(int index) {
        return newContactAd_.get(index);
      }
      public Builder setNewContactAd(
          int index, dalvavex.proto.message.GetContactAdProto.NewContactAd value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureNewContactAdIsMutable();
        newContactAd_.set(index, value);
      
        return this;
      }
      public Builder setNewContactAd(
          int index, dalvavex.proto.message.GetContactAdProto.NewContactAd.Builder builderForValue) {
        ensureNewContactAdIsMutable();
        newContactAd_.set(index, builderForValue.build());
      
        return this;
      }
      public Builder addNewContactAd(dalvavex.proto.message.GetContactAdProto.NewContactAd value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureNewContactAdIsMutable();
        newContactAd_.add(value);
      
        return this;
      }
      public Builder addNewContactAd(
          int index, dalvavex.proto.message.GetContactAdProto.NewContactAd value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureNewContactAdIsMutable();
        newContactAd_.add(index, value);
      
        return this;
      }
      public Builder addNewContactAd(
          dalvavex.proto.message.GetContactAdProto.NewContactAd.Builder builderForValue) {
        ensureNewContactAdIsMutable();
        newContactAd_.add(builderForValue.build());
      
        return this;
      }
      public Builder addNewContactAd(
          int index, dalvavex.proto.message.GetContactAdProto.NewContactAd.Builder builderForValue) {
        ensureNewContactAdIsMutable();
        newContactAd_.add(index, builderForValue.build());
      
        return this;
      }
      public Builder addAllNewContactAd(
          java.lang.Iterable<? extends dalvavex.proto.message.GetContactAdProto.NewContactAd> values) {
        ensureNewContactAdIsMutable();
        super.addAll(values, newContactAd_);
      
        return this;
      }
      public Builder clearNewContactAd() {
        newContactAd_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      
        return this;
      }
      public Builder removeNewContactAd(int index) {
        ensureNewContactAdIsMutable();
        newContactAd_.remove(index);
      
        return this;
      }

      // optional int32 job_server_id = 2;
      private int jobServerId_ = 0;
      public boolean hasJobServerId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getJobServerId() {
        return jobServerId_;
      }
      public Builder setJobServerId(int value) {
        bitField0_ |= 0x00000002;
        jobServerId_ = value;
        
        return this;
      }
      public Builder clearJobServerId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        jobServerId_ = 0;
        
        return this;
      }

      // optional int32 frequency = 3;
      private int frequency_ = 0;
      public boolean hasFrequency() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getFrequency() {
        return frequency_;
      }
      public Builder setFrequency(int value) {
        bitField0_ |= 0x00000004;
        frequency_ = value;
        
        return this;
      }
      public Builder clearFrequency() {
        bitField0_ = (bitField0_ & ~0x00000004);
        frequency_ = 0;
        
        return this;
      }

      // optional int64 timestamp = 4;
      private long timestamp_ = 0L;
      public boolean hasTimestamp() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public long getTimestamp() {
        return timestamp_;
      }
      public Builder setTimestamp(long value) {
        bitField0_ |= 0x00000008;
        timestamp_ = value;
        
        return this;
      }
      public Builder clearTimestamp() {
        bitField0_ = (bitField0_ & ~0x00000008);
        timestamp_ = 0L;
        
        return this;
      }

      // optional .dalvavex.GetContactAdProto.ContactAd contact_ad = 5;
      private dalvavex.proto.message.GetContactAdProto.ContactAd contactAd_ = dalvavex.proto.message.GetContactAdProto.ContactAd.getDefaultInstance();
      public boolean hasContactAd() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public dalvavex.proto.message.GetContactAdProto.ContactAd getContactAd() {
        return contactAd_;
      }
      public Builder setContactAd(dalvavex.proto.message.GetContactAdProto.ContactAd value) {
        if (value == null) {
          throw new NullPointerException();
        }
        contactAd_ = value;
      
        bitField0_ |= 0x00000010;
        return this;
      }
      public Builder setContactAd(
          dalvavex.proto.message.GetContactAdProto.ContactAd.Builder builderForValue) {
        contactAd_ = builderForValue.build();
      
        bitField0_ |= 0x00000010;
        return this;
      }
      public Builder mergeContactAd(dalvavex.proto.message.GetContactAdProto.ContactAd value) {
        if (((bitField0_ & 0x00000010) == 0x00000010) &&
            contactAd_ != dalvavex.proto.message.GetContactAdProto.ContactAd.getDefaultInstance()) {
          contactAd_ =
            dalvavex.proto.message.GetContactAdProto.ContactAd.newBuilder(contactAd_).mergeFrom(value).buildPartial();
        } else {
          contactAd_ = value;
        }
      
        bitField0_ |= 0x00000010;
        return this;
      }
      public Builder clearContactAd() {
        contactAd_ = dalvavex.proto.message.GetContactAdProto.ContactAd.getDefaultInstance();
      
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      // optional string start_date = 6;
      private java.lang.Object startDate_ = "";
      public boolean hasStartDate() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public java.lang.String getStartDate() {
        java.lang.Object ref = startDate_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          startDate_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getStartDateBytes() {
        java.lang.Object ref = startDate_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          startDate_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setStartDate(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        startDate_ = value;
        
        return this;
      }
      public Builder clearStartDate() {
        bitField0_ = (bitField0_ & ~0x00000020);
        startDate_ = getDefaultInstance().getStartDate();
        
        return this;
      }
      public Builder setStartDateBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        startDate_ = value;
        
        return this;
      }

      // optional string end_date = 7;
      private java.lang.Object endDate_ = "";
      public boolean hasEndDate() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public java.lang.String getEndDate() {
        java.lang.Object ref = endDate_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          endDate_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getEndDateBytes() {
        java.lang.Object ref = endDate_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          endDate_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setEndDate(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        endDate_ = value;
        
        return this;
      }
      public Builder clearEndDate() {
        bitField0_ = (bitField0_ & ~0x00000040);
        endDate_ = getDefaultInstance().getEndDate();
        
        return this;
      }
      public Builder setEndDateBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        endDate_ = value;
        
        return this;
      }

      // optional string title = 8;
      private java.lang.Object title_ = "";
      public boolean hasTitle() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public java.lang.String getTitle() {
        java.lang.Object ref = title_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          title_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getTitleBytes() {
        java.lang.Object ref = title_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          title_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setTitle(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000080;
        title_ = value;
        
        return this;
      }
      public Builder clearTitle() {
        bitField0_ = (bitField0_ & ~0x00000080);
        title_ = getDefaultInstance().getTitle();
        
        return this;
      }
      public Builder setTitleBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000080;
        title_ = value;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.GetContactAdResponse)
    }

    static {
      defaultInstance = new GetContactAdResponse(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.GetContactAdResponse)
  }

  public interface ContactAdOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional string img_url = 1;
    boolean hasImgUrl();
    java.lang.String getImgUrl();
    com.google.protobuf.ByteString
        getImgUrlBytes();

    // optional string adurl = 2;
    boolean hasAdurl();
    java.lang.String getAdurl();
    com.google.protobuf.ByteString
        getAdurlBytes();
  }
  /**
   * Protobuf type {@code dalvavex.ContactAd}
   */
  public static final class ContactAd extends
      com.google.protobuf.GeneratedMessageLite
      implements ContactAdOrBuilder {
    // Use ContactAd.newBuilder() to construct.
    private ContactAd(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private ContactAd(boolean noInit) {}

    private static final ContactAd defaultInstance;
    public static ContactAd getDefaultInstance() {
      return defaultInstance;
    }

    public ContactAd getDefaultInstanceForType() {
      return defaultInstance;
    }

    private ContactAd(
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
              imgUrl_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              adurl_ = input.readBytes();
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
    public static com.google.protobuf.Parser<ContactAd> PARSER =
        new com.google.protobuf.AbstractParser<ContactAd>() {
      public ContactAd parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ContactAd(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ContactAd> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional string img_url = 1;
    public static final int IMG_URL_FIELD_NUMBER = 1;
    private java.lang.Object imgUrl_;
    public boolean hasImgUrl() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getImgUrl() {
      java.lang.Object ref = imgUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          imgUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getImgUrlBytes() {
      java.lang.Object ref = imgUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        imgUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string adurl = 2;
    public static final int ADURL_FIELD_NUMBER = 2;
    private java.lang.Object adurl_;
    public boolean hasAdurl() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getAdurl() {
      java.lang.Object ref = adurl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          adurl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getAdurlBytes() {
      java.lang.Object ref = adurl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        adurl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      imgUrl_ = "";
      adurl_ = "";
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
        output.writeBytes(1, getImgUrlBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getAdurlBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getImgUrlBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getAdurlBytes());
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

    public static dalvavex.proto.message.GetContactAdProto.ContactAd parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetContactAdProto.ContactAd parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactAdProto.ContactAd parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetContactAdProto.ContactAd parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactAdProto.ContactAd parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetContactAdProto.ContactAd parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactAdProto.ContactAd parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.GetContactAdProto.ContactAd parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactAdProto.ContactAd parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetContactAdProto.ContactAd parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.GetContactAdProto.ContactAd prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.ContactAd}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.GetContactAdProto.ContactAd, Builder>
        implements dalvavex.proto.message.GetContactAdProto.ContactAdOrBuilder {
      // Construct using dalvavex.proto.message.GetContactAdProto.ContactAd.newBuilder()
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
        imgUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        adurl_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.GetContactAdProto.ContactAd getDefaultInstanceForType() {
        return dalvavex.proto.message.GetContactAdProto.ContactAd.getDefaultInstance();
      }

      public dalvavex.proto.message.GetContactAdProto.ContactAd build() {
        dalvavex.proto.message.GetContactAdProto.ContactAd result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.GetContactAdProto.ContactAd buildPartial() {
        dalvavex.proto.message.GetContactAdProto.ContactAd result = new dalvavex.proto.message.GetContactAdProto.ContactAd(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.imgUrl_ = imgUrl_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.adurl_ = adurl_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.GetContactAdProto.ContactAd other) {
        if (other == dalvavex.proto.message.GetContactAdProto.ContactAd.getDefaultInstance()) return this;
        if (other.hasImgUrl()) {
          bitField0_ |= 0x00000001;
          imgUrl_ = other.imgUrl_;
          
        }
        if (other.hasAdurl()) {
          bitField0_ |= 0x00000002;
          adurl_ = other.adurl_;
          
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
        dalvavex.proto.message.GetContactAdProto.ContactAd parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.GetContactAdProto.ContactAd) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional string img_url = 1;
      private java.lang.Object imgUrl_ = "";
      public boolean hasImgUrl() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getImgUrl() {
        java.lang.Object ref = imgUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          imgUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getImgUrlBytes() {
        java.lang.Object ref = imgUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          imgUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setImgUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        imgUrl_ = value;
        
        return this;
      }
      public Builder clearImgUrl() {
        bitField0_ = (bitField0_ & ~0x00000001);
        imgUrl_ = getDefaultInstance().getImgUrl();
        
        return this;
      }
      public Builder setImgUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        imgUrl_ = value;
        
        return this;
      }

      // optional string adurl = 2;
      private java.lang.Object adurl_ = "";
      public boolean hasAdurl() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getAdurl() {
        java.lang.Object ref = adurl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          adurl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getAdurlBytes() {
        java.lang.Object ref = adurl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          adurl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setAdurl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        adurl_ = value;
        
        return this;
      }
      public Builder clearAdurl() {
        bitField0_ = (bitField0_ & ~0x00000002);
        adurl_ = getDefaultInstance().getAdurl();
        
        return this;
      }
      public Builder setAdurlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        adurl_ = value;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.ContactAd)
    }

    static {
      defaultInstance = new ContactAd(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.ContactAd)
  }

  public interface GetContactAdRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional string mobile_num = 1;
    boolean hasMobileNum();
    java.lang.String getMobileNum();
    com.google.protobuf.ByteString
        getMobileNumBytes();

    // optional string imsi = 2;
    boolean hasImsi();
    java.lang.String getImsi();
    com.google.protobuf.ByteString
        getImsiBytes();

    // optional string mobile_manufacturer = 3;
    boolean hasMobileManufacturer();
    java.lang.String getMobileManufacturer();
    com.google.protobuf.ByteString
        getMobileManufacturerBytes();

    // optional string mobile_type = 4;
    boolean hasMobileType();
    java.lang.String getMobileType();
    com.google.protobuf.ByteString
        getMobileTypeBytes();

    // optional int32 screen_width = 5;
    boolean hasScreenWidth();
    int getScreenWidth();

    // optional int32 screen_height = 6;
    boolean hasScreenHeight();
    int getScreenHeight();

    // optional string contact_num = 7;
    boolean hasContactNum();
    java.lang.String getContactNum();
    com.google.protobuf.ByteString
        getContactNumBytes();

    // optional int32 request_flag = 8;
    boolean hasRequestFlag();
    int getRequestFlag();

    // optional int32 job_server_id = 9;
    boolean hasJobServerId();
    int getJobServerId();

    // optional int64 timestamp = 10;
    boolean hasTimestamp();
    long getTimestamp();

    // optional .dalvavex.BaseTypeProto.Platform platform = 11;
    boolean hasPlatform();
    dalvavex.proto.BaseTypeProto.Platform getPlatform();
  }
  /**
   * Protobuf type {@code dalvavex.GetContactAdRequest}
   */
  public static final class GetContactAdRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements GetContactAdRequestOrBuilder {
    // Use GetContactAdRequest.newBuilder() to construct.
    private GetContactAdRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private GetContactAdRequest(boolean noInit) {}

    private static final GetContactAdRequest defaultInstance;
    public static GetContactAdRequest getDefaultInstance() {
      return defaultInstance;
    }

    public GetContactAdRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private GetContactAdRequest(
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
              imsi_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              mobileManufacturer_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              mobileType_ = input.readBytes();
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              screenWidth_ = input.readInt32();
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              screenHeight_ = input.readInt32();
              break;
            }
            case 58: {
              bitField0_ |= 0x00000040;
              contactNum_ = input.readBytes();
              break;
            }
            case 64: {
              bitField0_ |= 0x00000080;
              requestFlag_ = input.readInt32();
              break;
            }
            case 72: {
              bitField0_ |= 0x00000100;
              jobServerId_ = input.readInt32();
              break;
            }
            case 80: {
              bitField0_ |= 0x00000200;
              timestamp_ = input.readInt64();
              break;
            }
            case 88: {
              int rawValue = input.readEnum();
              dalvavex.proto.BaseTypeProto.Platform value = dalvavex.proto.BaseTypeProto.Platform.valueOf(rawValue);
              if (value != null) {
                bitField0_ |= 0x00000400;
                platform_ = value;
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
    public static com.google.protobuf.Parser<GetContactAdRequest> PARSER =
        new com.google.protobuf.AbstractParser<GetContactAdRequest>() {
      public GetContactAdRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new GetContactAdRequest(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<GetContactAdRequest> getParserForType() {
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

    // optional string imsi = 2;
    public static final int IMSI_FIELD_NUMBER = 2;
    private java.lang.Object imsi_;
    public boolean hasImsi() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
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

    // optional string mobile_manufacturer = 3;
    public static final int MOBILE_MANUFACTURER_FIELD_NUMBER = 3;
    private java.lang.Object mobileManufacturer_;
    public boolean hasMobileManufacturer() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getMobileManufacturer() {
      java.lang.Object ref = mobileManufacturer_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          mobileManufacturer_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getMobileManufacturerBytes() {
      java.lang.Object ref = mobileManufacturer_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        mobileManufacturer_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string mobile_type = 4;
    public static final int MOBILE_TYPE_FIELD_NUMBER = 4;
    private java.lang.Object mobileType_;
    public boolean hasMobileType() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getMobileType() {
      java.lang.Object ref = mobileType_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          mobileType_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getMobileTypeBytes() {
      java.lang.Object ref = mobileType_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        mobileType_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional int32 screen_width = 5;
    public static final int SCREEN_WIDTH_FIELD_NUMBER = 5;
    private int screenWidth_;
    public boolean hasScreenWidth() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getScreenWidth() {
      return screenWidth_;
    }

    // optional int32 screen_height = 6;
    public static final int SCREEN_HEIGHT_FIELD_NUMBER = 6;
    private int screenHeight_;
    public boolean hasScreenHeight() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getScreenHeight() {
      return screenHeight_;
    }

    // optional string contact_num = 7;
    public static final int CONTACT_NUM_FIELD_NUMBER = 7;
    private java.lang.Object contactNum_;
    public boolean hasContactNum() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public java.lang.String getContactNum() {
      java.lang.Object ref = contactNum_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          contactNum_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getContactNumBytes() {
      java.lang.Object ref = contactNum_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        contactNum_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional int32 request_flag = 8;
    public static final int REQUEST_FLAG_FIELD_NUMBER = 8;
    private int requestFlag_;
    public boolean hasRequestFlag() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public int getRequestFlag() {
      return requestFlag_;
    }

    // optional int32 job_server_id = 9;
    public static final int JOB_SERVER_ID_FIELD_NUMBER = 9;
    private int jobServerId_;
    public boolean hasJobServerId() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public int getJobServerId() {
      return jobServerId_;
    }

    // optional int64 timestamp = 10;
    public static final int TIMESTAMP_FIELD_NUMBER = 10;
    private long timestamp_;
    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public long getTimestamp() {
      return timestamp_;
    }

    // optional .dalvavex.BaseTypeProto.Platform platform = 11;
    public static final int PLATFORM_FIELD_NUMBER = 11;
    private dalvavex.proto.BaseTypeProto.Platform platform_;
    public boolean hasPlatform() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public dalvavex.proto.BaseTypeProto.Platform getPlatform() {
      return platform_;
    }

    private void initFields() {
      mobileNum_ = "";
      imsi_ = "";
      mobileManufacturer_ = "";
      mobileType_ = "";
      screenWidth_ = 0;
      screenHeight_ = 0;
      contactNum_ = "";
      requestFlag_ = 0;
      jobServerId_ = 0;
      timestamp_ = 0L;
      platform_ = dalvavex.proto.BaseTypeProto.Platform.NONE;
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
        output.writeBytes(2, getImsiBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getMobileManufacturerBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getMobileTypeBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, screenWidth_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, screenHeight_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getContactNumBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt32(8, requestFlag_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeInt32(9, jobServerId_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeInt64(10, timestamp_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeEnum(11, platform_.getNumber());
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
          .computeBytesSize(2, getImsiBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getMobileManufacturerBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getMobileTypeBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, screenWidth_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, screenHeight_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getContactNumBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(8, requestFlag_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(9, jobServerId_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(10, timestamp_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(11, platform_.getNumber());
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

    public static dalvavex.proto.message.GetContactAdProto.GetContactAdRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetContactAdProto.GetContactAdRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactAdProto.GetContactAdRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.GetContactAdProto.GetContactAdRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactAdProto.GetContactAdRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetContactAdProto.GetContactAdRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactAdProto.GetContactAdRequest parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.GetContactAdProto.GetContactAdRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.GetContactAdProto.GetContactAdRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.GetContactAdProto.GetContactAdRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.GetContactAdProto.GetContactAdRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.GetContactAdRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.GetContactAdProto.GetContactAdRequest, Builder>
        implements dalvavex.proto.message.GetContactAdProto.GetContactAdRequestOrBuilder {
      // Construct using dalvavex.proto.message.GetContactAdProto.GetContactAdRequest.newBuilder()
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
        imsi_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        mobileManufacturer_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        mobileType_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        screenWidth_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        screenHeight_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        contactNum_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        requestFlag_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        jobServerId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000100);
        timestamp_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000200);
        platform_ = dalvavex.proto.BaseTypeProto.Platform.NONE;
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.GetContactAdProto.GetContactAdRequest getDefaultInstanceForType() {
        return dalvavex.proto.message.GetContactAdProto.GetContactAdRequest.getDefaultInstance();
      }

      public dalvavex.proto.message.GetContactAdProto.GetContactAdRequest build() {
        dalvavex.proto.message.GetContactAdProto.GetContactAdRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.GetContactAdProto.GetContactAdRequest buildPartial() {
        dalvavex.proto.message.GetContactAdProto.GetContactAdRequest result = new dalvavex.proto.message.GetContactAdProto.GetContactAdRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.mobileNum_ = mobileNum_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.imsi_ = imsi_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.mobileManufacturer_ = mobileManufacturer_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.mobileType_ = mobileType_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.screenWidth_ = screenWidth_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.screenHeight_ = screenHeight_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.contactNum_ = contactNum_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.requestFlag_ = requestFlag_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.jobServerId_ = jobServerId_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.timestamp_ = timestamp_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.platform_ = platform_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.GetContactAdProto.GetContactAdRequest other) {
        if (other == dalvavex.proto.message.GetContactAdProto.GetContactAdRequest.getDefaultInstance()) return this;
        if (other.hasMobileNum()) {
          bitField0_ |= 0x00000001;
          mobileNum_ = other.mobileNum_;
          
        }
        if (other.hasImsi()) {
          bitField0_ |= 0x00000002;
          imsi_ = other.imsi_;
          
        }
        if (other.hasMobileManufacturer()) {
          bitField0_ |= 0x00000004;
          mobileManufacturer_ = other.mobileManufacturer_;
          
        }
        if (other.hasMobileType()) {
          bitField0_ |= 0x00000008;
          mobileType_ = other.mobileType_;
          
        }
        if (other.hasScreenWidth()) {
          setScreenWidth(other.getScreenWidth());
        }
        if (other.hasScreenHeight()) {
          setScreenHeight(other.getScreenHeight());
        }
        if (other.hasContactNum()) {
          bitField0_ |= 0x00000040;
          contactNum_ = other.contactNum_;
          
        }
        if (other.hasRequestFlag()) {
          setRequestFlag(other.getRequestFlag());
        }
        if (other.hasJobServerId()) {
          setJobServerId(other.getJobServerId());
        }
        if (other.hasTimestamp()) {
          setTimestamp(other.getTimestamp());
        }
        if (other.hasPlatform()) {
          setPlatform(other.getPlatform());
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
        dalvavex.proto.message.GetContactAdProto.GetContactAdRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.GetContactAdProto.GetContactAdRequest) e.getUnfinishedMessage();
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

      // optional string mobile_manufacturer = 3;
      private java.lang.Object mobileManufacturer_ = "";
      public boolean hasMobileManufacturer() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getMobileManufacturer() {
        java.lang.Object ref = mobileManufacturer_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          mobileManufacturer_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getMobileManufacturerBytes() {
        java.lang.Object ref = mobileManufacturer_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          mobileManufacturer_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setMobileManufacturer(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        mobileManufacturer_ = value;
        
        return this;
      }
      public Builder clearMobileManufacturer() {
        bitField0_ = (bitField0_ & ~0x00000004);
        mobileManufacturer_ = getDefaultInstance().getMobileManufacturer();
        
        return this;
      }
      public Builder setMobileManufacturerBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        mobileManufacturer_ = value;
        
        return this;
      }

      // optional string mobile_type = 4;
      private java.lang.Object mobileType_ = "";
      public boolean hasMobileType() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getMobileType() {
        java.lang.Object ref = mobileType_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          mobileType_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getMobileTypeBytes() {
        java.lang.Object ref = mobileType_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          mobileType_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setMobileType(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        mobileType_ = value;
        
        return this;
      }
      public Builder clearMobileType() {
        bitField0_ = (bitField0_ & ~0x00000008);
        mobileType_ = getDefaultInstance().getMobileType();
        
        return this;
      }
      public Builder setMobileTypeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        mobileType_ = value;
        
        return this;
      }

      // optional int32 screen_width = 5;
      private int screenWidth_ = 0;
      public boolean hasScreenWidth() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public int getScreenWidth() {
        return screenWidth_;
      }
      public Builder setScreenWidth(int value) {
        bitField0_ |= 0x00000010;
        screenWidth_ = value;
        
        return this;
      }
      public Builder clearScreenWidth() {
        bitField0_ = (bitField0_ & ~0x00000010);
        screenWidth_ = 0;
        
        return this;
      }

      // optional int32 screen_height = 6;
      private int screenHeight_ = 0;
      public boolean hasScreenHeight() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public int getScreenHeight() {
        return screenHeight_;
      }
      public Builder setScreenHeight(int value) {
        bitField0_ |= 0x00000020;
        screenHeight_ = value;
        
        return this;
      }
      public Builder clearScreenHeight() {
        bitField0_ = (bitField0_ & ~0x00000020);
        screenHeight_ = 0;
        
        return this;
      }

      // optional string contact_num = 7;
      private java.lang.Object contactNum_ = "";
      public boolean hasContactNum() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public java.lang.String getContactNum() {
        java.lang.Object ref = contactNum_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          contactNum_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getContactNumBytes() {
        java.lang.Object ref = contactNum_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          contactNum_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setContactNum(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        contactNum_ = value;
        
        return this;
      }
      public Builder clearContactNum() {
        bitField0_ = (bitField0_ & ~0x00000040);
        contactNum_ = getDefaultInstance().getContactNum();
        
        return this;
      }
      public Builder setContactNumBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        contactNum_ = value;
        
        return this;
      }

      // optional int32 request_flag = 8;
      private int requestFlag_ = 0;
      public boolean hasRequestFlag() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public int getRequestFlag() {
        return requestFlag_;
      }
      public Builder setRequestFlag(int value) {
        bitField0_ |= 0x00000080;
        requestFlag_ = value;
        
        return this;
      }
      public Builder clearRequestFlag() {
        bitField0_ = (bitField0_ & ~0x00000080);
        requestFlag_ = 0;
        
        return this;
      }

      // optional int32 job_server_id = 9;
      private int jobServerId_ = 0;
      public boolean hasJobServerId() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public int getJobServerId() {
        return jobServerId_;
      }
      public Builder setJobServerId(int value) {
        bitField0_ |= 0x00000100;
        jobServerId_ = value;
        
        return this;
      }
      public Builder clearJobServerId() {
        bitField0_ = (bitField0_ & ~0x00000100);
        jobServerId_ = 0;
        
        return this;
      }

      // optional int64 timestamp = 10;
      private long timestamp_ = 0L;
      public boolean hasTimestamp() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public long getTimestamp() {
        return timestamp_;
      }
      public Builder setTimestamp(long value) {
        bitField0_ |= 0x00000200;
        timestamp_ = value;
        
        return this;
      }
      public Builder clearTimestamp() {
        bitField0_ = (bitField0_ & ~0x00000200);
        timestamp_ = 0L;
        
        return this;
      }

      // optional .dalvavex.BaseTypeProto.Platform platform = 11;
      private dalvavex.proto.BaseTypeProto.Platform platform_ = dalvavex.proto.BaseTypeProto.Platform.NONE;
      public boolean hasPlatform() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public dalvavex.proto.BaseTypeProto.Platform getPlatform() {
        return platform_;
      }
      public Builder setPlatform(dalvavex.proto.BaseTypeProto.Platform value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000400;
        platform_ = value;
        
        return this;
      }
      public Builder clearPlatform() {
        bitField0_ = (bitField0_ & ~0x00000400);
        platform_ = dalvavex.proto.BaseTypeProto.Platform.NONE;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.GetContactAdRequest)
    }

    static {
      defaultInstance = new GetContactAdRequest(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.GetContactAdRequest)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
