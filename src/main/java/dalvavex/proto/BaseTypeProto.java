package dalvavex.proto;

/**
 * Holder for the lite message types of BaseType: Address, BloodType, Constellation, Email,
 * Employed, Gender, InstantMessage, Name, Phone, Website, PortraitData, Platform, SmsSummary,
 * UserStorageType, FileInfo, ImageType, Category, CallLog, CallLogType, Sms, SmsSendType and
 * SmsType. It is never instantiated and has no extensions to register.
 */
public final class BaseTypeProto {
  private BaseTypeProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface AddressOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional string addr_value = 1;
    boolean hasAddrValue();
    java.lang.String getAddrValue();
    com.google.protobuf.ByteString
        getAddrValueBytes();

    // optional string addr_postal = 2;
    boolean hasAddrPostal();
    java.lang.String getAddrPostal();
    com.google.protobuf.ByteString
        getAddrPostalBytes();
  }
  /**
   * Protobuf type {@code dalvavex.Address}
   */
  public static final class Address extends
      com.google.protobuf.GeneratedMessageLite
      implements AddressOrBuilder {
    // Use Address.newBuilder() to construct.
    private Address(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private Address(boolean noInit) {}

    private static final Address defaultInstance;
    public static Address getDefaultInstance() {
      return defaultInstance;
    }

    public Address getDefaultInstanceForType() {
      return defaultInstance;
    }

    private Address(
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
              addrValue_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              addrPostal_ = input.readBytes();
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
    public static com.google.protobuf.Parser<Address> PARSER =
        new com.google.protobuf.AbstractParser<Address>() {
      public Address parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new Address(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<Address> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional string addr_value = 1;
    public static final int ADDR_VALUE_FIELD_NUMBER = 1;
    private java.lang.Object addrValue_;
    public boolean hasAddrValue() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getAddrValue() {
      java.lang.Object ref = addrValue_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          addrValue_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getAddrValueBytes() {
      java.lang.Object ref = addrValue_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        addrValue_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string addr_postal = 2;
    public static final int ADDR_POSTAL_FIELD_NUMBER = 2;
    private java.lang.Object addrPostal_;
    public boolean hasAddrPostal() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getAddrPostal() {
      java.lang.Object ref = addrPostal_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          addrPostal_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getAddrPostalBytes() {
      java.lang.Object ref = addrPostal_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        addrPostal_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      addrValue_ = "";
      addrPostal_ = "";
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
        output.writeBytes(1, getAddrValueBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getAddrPostalBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getAddrValueBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getAddrPostalBytes());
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

    public static dalvavex.proto.BaseTypeProto.Address parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.BaseTypeProto.Address parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.Address parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.BaseTypeProto.Address parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.Address parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.Address parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.Address parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.Address parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.Address parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.Address parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.BaseTypeProto.Address prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.Address}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.BaseTypeProto.Address, Builder>
        implements dalvavex.proto.BaseTypeProto.AddressOrBuilder {
      // Construct using dalvavex.proto.BaseTypeProto.Address.newBuilder()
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
        addrValue_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        addrPostal_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.BaseTypeProto.Address getDefaultInstanceForType() {
        return dalvavex.proto.BaseTypeProto.Address.getDefaultInstance();
      }

      public dalvavex.proto.BaseTypeProto.Address build() {
        dalvavex.proto.BaseTypeProto.Address result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.BaseTypeProto.Address buildPartial() {
        dalvavex.proto.BaseTypeProto.Address result = new dalvavex.proto.BaseTypeProto.Address(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.addrValue_ = addrValue_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.addrPostal_ = addrPostal_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.BaseTypeProto.Address other) {
        if (other == dalvavex.proto.BaseTypeProto.Address.getDefaultInstance()) return this;
        if (other.hasAddrValue()) {
          bitField0_ |= 0x00000001;
          addrValue_ = other.addrValue_;
          
        }
        if (other.hasAddrPostal()) {
          bitField0_ |= 0x00000002;
          addrPostal_ = other.addrPostal_;
          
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
        dalvavex.proto.BaseTypeProto.Address parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.BaseTypeProto.Address) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional string addr_value = 1;
      private java.lang.Object addrValue_ = "";
      public boolean hasAddrValue() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getAddrValue() {
        java.lang.Object ref = addrValue_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          addrValue_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getAddrValueBytes() {
        java.lang.Object ref = addrValue_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          addrValue_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setAddrValue(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        addrValue_ = value;
        
        return this;
      }
      public Builder clearAddrValue() {
        bitField0_ = (bitField0_ & ~0x00000001);
        addrValue_ = getDefaultInstance().getAddrValue();
        
        return this;
      }
      public Builder setAddrValueBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        addrValue_ = value;
        
        return this;
      }

      // optional string addr_postal = 2;
      private java.lang.Object addrPostal_ = "";
      public boolean hasAddrPostal() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getAddrPostal() {
        java.lang.Object ref = addrPostal_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          addrPostal_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getAddrPostalBytes() {
        java.lang.Object ref = addrPostal_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          addrPostal_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setAddrPostal(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        addrPostal_ = value;
        
        return this;
      }
      public Builder clearAddrPostal() {
        bitField0_ = (bitField0_ & ~0x00000002);
        addrPostal_ = getDefaultInstance().getAddrPostal();
        
        return this;
      }
      public Builder setAddrPostalBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        addrPostal_ = value;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.Address)
    }

    static {
      defaultInstance = new Address(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.Address)
  }

  /**
   * Protobuf enum {@code dalvavex.BloodType}
   */
  public enum BloodType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>UNKNOWN_BLOOD_TYPE = 0;</code>
     */
    UNKNOWN_BLOOD_TYPE(0, 0),
    /**
     * <code>A = 1;</code>
     */
    A(1, 1),
    /**
     * <code>B = 2;</code>
     */
    B(2, 2),
    /**
     * <code>AB = 3;</code>
     */
    AB(3, 3),
    /**
     * <code>O = 4;</code>
     */
    O(4, 4),
    ;

    /**
     * <code>UNKNOWN_BLOOD_TYPE = 0;</code>
     */
    public static final int UNKNOWN_BLOOD_TYPE_VALUE = 0;
    /**
     * <code>A = 1;</code>
     */
    public static final int A_VALUE = 1;
    /**
     * <code>B = 2;</code>
     */
    public static final int B_VALUE = 2;
    /**
     * <code>AB = 3;</code>
     */
    public static final int AB_VALUE = 3;
    /**
     * <code>O = 4;</code>
     */
    public static final int O_VALUE = 4;


    public final int getNumber() { return value; }

    public static BloodType valueOf(int value) {
      switch (value) {
        case 0: return UNKNOWN_BLOOD_TYPE;
        case 1: return A;
        case 2: return B;
        case 3: return AB;
        case 4: return O;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<BloodType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static com.google.protobuf.Internal.EnumLiteMap<BloodType>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<BloodType>() {
            public BloodType findValueByNumber(int number) {
              return BloodType.valueOf(number);
            }
          };

    private final int value;

    private BloodType(int index, int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:dalvavex.BloodType)
  }

  /**
   * Protobuf enum {@code dalvavex.Constellation}
   */
  public enum Constellation
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>UNKNOWN_CONSTELLATION = 0;</code>
     */
    UNKNOWN_CONSTELLATION(0, 0),
    /**
     * <code>AQUARIUS = 1;</code>
     */
    AQUARIUS(1, 1),
    /**
     * <code>PISCES = 2;</code>
     */
    PISCES(2, 2),
    /**
     * <code>ARIES = 3;</code>
     */
    ARIES(3, 3),
    /**
     * <code>TAURUS = 4;</code>
     */
    TAURUS(4, 4),
    /**
     * <code>GEMINI = 5;</code>
     */
    GEMINI(5, 5),
    /**
     * <code>CANCER = 6;</code>
     */
    CANCER(6, 6),
    /**
     * <code>LEO = 7;</code>
     */
    LEO(7, 7),
    /**
     * <code>VIRGO = 8;</code>
     */
    VIRGO(8, 8),
    /**
     * <code>LIBRA = 9;</code>
     */
    LIBRA(9, 9),
    /**
     * <code>SCORPIO = 10;</code>
     */
    SCORPIO(10, 10),
    /**
     * <code>SAGITTARIUS = 11;</code>
     */
    SAGITTARIUS(11, 11),
    /**
     * <code>CAPRICORN = 12;</code>
     */
    CAPRICORN(12, 12),
    ;

    /**
     * <code>UNKNOWN_CONSTELLATION = 0;</code>
     */
    public static final int UNKNOWN_CONSTELLATION_VALUE = 0;
    /**
     * <code>AQUARIUS = 1;</code>
     */
    public static final int AQUARIUS_VALUE = 1;
    /**
     * <code>PISCES = 2;</code>
     */
    public static final int PISCES_VALUE = 2;
    /**
     * <code>ARIES = 3;</code>
     */
    public static final int ARIES_VALUE = 3;
    /**
     * <code>TAURUS = 4;</code>
     */
    public static final int TAURUS_VALUE = 4;
    /**
     * <code>GEMINI = 5;</code>
     */
    public static final int GEMINI_VALUE = 5;
    /**
     * <code>CANCER = 6;</code>
     */
    public static final int CANCER_VALUE = 6;
    /**
     * <code>LEO = 7;</code>
     */
    public static final int LEO_VALUE = 7;
    /**
     * <code>VIRGO = 8;</code>
     */
    public static final int VIRGO_VALUE = 8;
    /**
     * <code>LIBRA = 9;</code>
     */
    public static final int LIBRA_VALUE = 9;
    /**
     * <code>SCORPIO = 10;</code>
     */
    public static final int SCORPIO_VALUE = 10;
    /**
     * <code>SAGITTARIUS = 11;</code>
     */
    public static final int SAGITTARIUS_VALUE = 11;
    /**
     * <code>CAPRICORN = 12;</code>
     */
    public static final int CAPRICORN_VALUE = 12;


    public final int getNumber() { return value; }

    public static Constellation valueOf(int value) {
      switch (value) {
        case 0: return UNKNOWN_CONSTELLATION;
        case 1: return AQUARIUS;
        case 2: return PISCES;
        case 3: return ARIES;
        case 4: return TAURUS;
        case 5: return GEMINI;
        case 6: return CANCER;
        case 7: return LEO;
        case 8: return VIRGO;
        case 9: return LIBRA;
        case 10: return SCORPIO;
        case 11: return SAGITTARIUS;
        case 12: return CAPRICORN;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Constellation>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static com.google.protobuf.Internal.EnumLiteMap<Constellation>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Constellation>() {
            public Constellation findValueByNumber(int number) {
              return Constellation.valueOf(number);
            }
          };

    private final int value;

    private Constellation(int index, int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:dalvavex.Constellation)
  }

  public interface EmailOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional .dalvavex.BaseTypeProto.Category category = 1;
    boolean hasCategory();
    dalvavex.proto.BaseTypeProto.Category getCategory();

    // optional string email_value = 2;
    boolean hasEmailValue();
    java.lang.String getEmailValue();
    com.google.protobuf.ByteString
        getEmailValueBytes();
  }
  /**
   * Protobuf type {@code dalvavex.Email}
   */
  public static final class Email extends
      com.google.protobuf.GeneratedMessageLite
      implements EmailOrBuilder {
    // Use Email.newBuilder() to construct.
    private Email(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private Email(boolean noInit) {}

    private static final Email defaultInstance;
    public static Email getDefaultInstance() {
      return defaultInstance;
    }

    public Email getDefaultInstanceForType() {
      return defaultInstance;
    }

    private Email(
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
              dalvavex.proto.BaseTypeProto.Category.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = category_.toBuilder();
              }
              category_ = input.readMessage(dalvavex.proto.BaseTypeProto.Category.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(category_);
                category_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              emailValue_ = input.readBytes();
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
    public static com.google.protobuf.Parser<Email> PARSER =
        new com.google.protobuf.AbstractParser<Email>() {
      public Email parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new Email(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<Email> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional .dalvavex.BaseTypeProto.Category category = 1;
    public static final int CATEGORY_FIELD_NUMBER = 1;
    private dalvavex.proto.BaseTypeProto.Category category_;
    public boolean hasCategory() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public dalvavex.proto.BaseTypeProto.Category getCategory() {
      return category_;
    }

    // optional string email_value = 2;
    public static final int EMAIL_VALUE_FIELD_NUMBER = 2;
    private java.lang.Object emailValue_;
    public boolean hasEmailValue() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getEmailValue() {
      java.lang.Object ref = emailValue_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          emailValue_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getEmailValueBytes() {
      java.lang.Object ref = emailValue_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        emailValue_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      category_ = dalvavex.proto.BaseTypeProto.Category.getDefaultInstance();
      emailValue_ = "";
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
        output.writeMessage(1, category_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getEmailValueBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, category_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getEmailValueBytes());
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

    public static dalvavex.proto.BaseTypeProto.Email parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.BaseTypeProto.Email parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.Email parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.BaseTypeProto.Email parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.Email parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.Email parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.Email parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.Email parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.Email parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.Email parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.BaseTypeProto.Email prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.Email}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.BaseTypeProto.Email, Builder>
        implements dalvavex.proto.BaseTypeProto.EmailOrBuilder {
      // Construct using dalvavex.proto.BaseTypeProto.Email.newBuilder()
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
        category_ = dalvavex.proto.BaseTypeProto.Category.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        emailValue_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.BaseTypeProto.Email getDefaultInstanceForType() {
        return dalvavex.proto.BaseTypeProto.Email.getDefaultInstance();
      }

      public dalvavex.proto.BaseTypeProto.Email build() {
        dalvavex.proto.BaseTypeProto.Email result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.BaseTypeProto.Email buildPartial() {
        dalvavex.proto.BaseTypeProto.Email result = new dalvavex.proto.BaseTypeProto.Email(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.category_ = category_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.emailValue_ = emailValue_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.BaseTypeProto.Email other) {
        if (other == dalvavex.proto.BaseTypeProto.Email.getDefaultInstance()) return this;
        if (other.hasCategory()) {
          mergeCategory(other.getCategory());
        }
        if (other.hasEmailValue()) {
          bitField0_ |= 0x00000002;
          emailValue_ = other.emailValue_;
          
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
        dalvavex.proto.BaseTypeProto.Email parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.BaseTypeProto.Email) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional .dalvavex.BaseTypeProto.Category category = 1;
      private dalvavex.proto.BaseTypeProto.Category category_ = dalvavex.proto.BaseTypeProto.Category.getDefaultInstance();
      public boolean hasCategory() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public dalvavex.proto.BaseTypeProto.Category getCategory() {
        return category_;
      }
      public Builder setCategory(dalvavex.proto.BaseTypeProto.Category value) {
        if (value == null) {
          throw new NullPointerException();
        }
        category_ = value;
      
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder setCategory(
          dalvavex.proto.BaseTypeProto.Category.Builder builderForValue) {
        category_ = builderForValue.build();
      
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder mergeCategory(dalvavex.proto.BaseTypeProto.Category value) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            category_ != dalvavex.proto.BaseTypeProto.Category.getDefaultInstance()) {
          category_ =
            dalvavex.proto.BaseTypeProto.Category.newBuilder(category_).mergeFrom(value).buildPartial();
        } else {
          category_ = value;
        }
      
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder clearCategory() {
        category_ = dalvavex.proto.BaseTypeProto.Category.getDefaultInstance();
      
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      // optional string email_value = 2;
      private java.lang.Object emailValue_ = "";
      public boolean hasEmailValue() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getEmailValue() {
        java.lang.Object ref = emailValue_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          emailValue_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getEmailValueBytes() {
        java.lang.Object ref = emailValue_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          emailValue_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setEmailValue(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        emailValue_ = value;
        
        return this;
      }
      public Builder clearEmailValue() {
        bitField0_ = (bitField0_ & ~0x00000002);
        emailValue_ = getDefaultInstance().getEmailValue();
        
        return this;
      }
      public Builder setEmailValueBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        emailValue_ = value;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.Email)
    }

    static {
      defaultInstance = new Email(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.Email)
  }

  public interface EmployedOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional string emp_dept = 1;
    boolean hasEmpDept();
    java.lang.String getEmpDept();
    com.google.protobuf.ByteString
        getEmpDeptBytes();

    // optional string emp_company = 2;
    boolean hasEmpCompany();
    java.lang.String getEmpCompany();
    com.google.protobuf.ByteString
        getEmpCompanyBytes();

    // optional string emp_title = 3;
    boolean hasEmpTitle();
    java.lang.String getEmpTitle();
    com.google.protobuf.ByteString
        getEmpTitleBytes();
  }
  /**
   * Protobuf type {@code dalvavex.Employed}
   */
  public static final class Employed extends
      com.google.protobuf.GeneratedMessageLite
      implements EmployedOrBuilder {
    // Use Employed.newBuilder() to construct.
    private Employed(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private Employed(boolean noInit) {}

    private static final Employed defaultInstance;
    public static Employed getDefaultInstance() {
      return defaultInstance;
    }

    public Employed getDefaultInstanceForType() {
      return defaultInstance;
    }

    private Employed(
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
              empDept_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              empCompany_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              empTitle_ = input.readBytes();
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
    public static com.google.protobuf.Parser<Employed> PARSER =
        new com.google.protobuf.AbstractParser<Employed>() {
      public Employed parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new Employed(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<Employed> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional string emp_dept = 1;
    public static final int EMP_DEPT_FIELD_NUMBER = 1;
    private java.lang.Object empDept_;
    public boolean hasEmpDept() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getEmpDept() {
      java.lang.Object ref = empDept_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          empDept_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getEmpDeptBytes() {
      java.lang.Object ref = empDept_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        empDept_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string emp_company = 2;
    public static final int EMP_COMPANY_FIELD_NUMBER = 2;
    private java.lang.Object empCompany_;
    public boolean hasEmpCompany() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getEmpCompany() {
      java.lang.Object ref = empCompany_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          empCompany_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getEmpCompanyBytes() {
      java.lang.Object ref = empCompany_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        empCompany_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string emp_title = 3;
    public static final int EMP_TITLE_FIELD_NUMBER = 3;
    private java.lang.Object empTitle_;
    public boolean hasEmpTitle() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getEmpTitle() {
      java.lang.Object ref = empTitle_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          empTitle_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getEmpTitleBytes() {
      java.lang.Object ref = empTitle_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        empTitle_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      empDept_ = "";
      empCompany_ = "";
      empTitle_ = "";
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
        output.writeBytes(1, getEmpDeptBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getEmpCompanyBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getEmpTitleBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getEmpDeptBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getEmpCompanyBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getEmpTitleBytes());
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

    public static dalvavex.proto.BaseTypeProto.Employed parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.BaseTypeProto.Employed parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.Employed parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.BaseTypeProto.Employed parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.Employed parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.Employed parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.Employed parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.Employed parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.Employed parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.Employed parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.BaseTypeProto.Employed prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.Employed}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.BaseTypeProto.Employed, Builder>
        implements dalvavex.proto.BaseTypeProto.EmployedOrBuilder {
      // Construct using dalvavex.proto.BaseTypeProto.Employed.newBuilder()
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
        empDept_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        empCompany_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        empTitle_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.BaseTypeProto.Employed getDefaultInstanceForType() {
        return dalvavex.proto.BaseTypeProto.Employed.getDefaultInstance();
      }

      public dalvavex.proto.BaseTypeProto.Employed build() {
        dalvavex.proto.BaseTypeProto.Employed result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.BaseTypeProto.Employed buildPartial() {
        dalvavex.proto.BaseTypeProto.Employed result = new dalvavex.proto.BaseTypeProto.Employed(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.empDept_ = empDept_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.empCompany_ = empCompany_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.empTitle_ = empTitle_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.BaseTypeProto.Employed other) {
        if (other == dalvavex.proto.BaseTypeProto.Employed.getDefaultInstance()) return this;
        if (other.hasEmpDept()) {
          bitField0_ |= 0x00000001;
          empDept_ = other.empDept_;
          
        }
        if (other.hasEmpCompany()) {
          bitField0_ |= 0x00000002;
          empCompany_ = other.empCompany_;
          
        }
        if (other.hasEmpTitle()) {
          bitField0_ |= 0x00000004;
          empTitle_ = other.empTitle_;
          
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
        dalvavex.proto.BaseTypeProto.Employed parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.BaseTypeProto.Employed) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional string emp_dept = 1;
      private java.lang.Object empDept_ = "";
      public boolean hasEmpDept() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getEmpDept() {
        java.lang.Object ref = empDept_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          empDept_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getEmpDeptBytes() {
        java.lang.Object ref = empDept_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          empDept_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setEmpDept(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        empDept_ = value;
        
        return this;
      }
      public Builder clearEmpDept() {
        bitField0_ = (bitField0_ & ~0x00000001);
        empDept_ = getDefaultInstance().getEmpDept();
        
        return this;
      }
      public Builder setEmpDeptBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        empDept_ = value;
        
        return this;
      }

      // optional string emp_company = 2;
      private java.lang.Object empCompany_ = "";
      public boolean hasEmpCompany() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getEmpCompany() {
        java.lang.Object ref = empCompany_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          empCompany_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getEmpCompanyBytes() {
        java.lang.Object ref = empCompany_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          empCompany_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setEmpCompany(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        empCompany_ = value;
        
        return this;
      }
      public Builder clearEmpCompany() {
        bitField0_ = (bitField0_ & ~0x00000002);
        empCompany_ = getDefaultInstance().getEmpCompany();
        
        return this;
      }
      public Builder setEmpCompanyBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        empCompany_ = value;
        
        return this;
      }

      // optional string emp_title = 3;
      private java.lang.Object empTitle_ = "";
      public boolean hasEmpTitle() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getEmpTitle() {
        java.lang.Object ref = empTitle_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          empTitle_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getEmpTitleBytes() {
        java.lang.Object ref = empTitle_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          empTitle_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setEmpTitle(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        empTitle_ = value;
        
        return this;
      }
      public Builder clearEmpTitle() {
        bitField0_ = (bitField0_ & ~0x00000004);
        empTitle_ = getDefaultInstance().getEmpTitle();
        
        return this;
      }
      public Builder setEmpTitleBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        empTitle_ = value;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.Employed)
    }

    static {
      defaultInstance = new Employed(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.Employed)
  }

  /**
   * Protobuf enum {@code dalvavex.Gender}
   */
  public enum Gender
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>UNKNOWN_GENDER = 0;</code>
     */
    UNKNOWN_GENDER(0, 0),
    /**
     * <code>MALE = 1;</code>
     */
    MALE(1, 1),
    /**
     * <code>FEMALE = 2;</code>
     */
    FEMALE(2, 2),
    ;

    /**
     * <code>UNKNOWN_GENDER = 0;</code>
     */
    public static final int UNKNOWN_GENDER_VALUE = 0;
    /**
     * <code>MALE = 1;</code>
     */
    public static final int MALE_VALUE = 1;
    /**
     * <code>FEMALE = 2;</code>
     */
    public static final int FEMALE_VALUE = 2;


    public final int getNumber() { return value; }

    public static Gender valueOf(int value) {
      switch (value) {
        case 0: return UNKNOWN_GENDER;
        case 1: return MALE;
        case 2: return FEMALE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Gender>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static com.google.protobuf.Internal.EnumLiteMap<Gender>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Gender>() {
            public Gender findValueByNumber(int number) {
              return Gender.valueOf(number);
            }
          };

    private final int value;

    private Gender(int index, int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:dalvavex.Gender)
  }

  public interface InstantMessageOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional .dalvavex.BaseTypeProto.Category category = 1;
    boolean hasCategory();
    dalvavex.proto.BaseTypeProto.Category getCategory();

    // optional string im_value = 2;
    boolean hasImValue();
    java.lang.String getImValue();
    com.google.protobuf.ByteString
        getImValueBytes();
  }
  /**
   * Protobuf type {@code dalvavex.InstantMessage}
   */
  public static final class InstantMessage extends
      com.google.protobuf.GeneratedMessageLite
      implements InstantMessageOrBuilder {
    // Use InstantMessage.newBuilder() to construct.
    private InstantMessage(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private InstantMessage(boolean noInit) {}

    private static final InstantMessage defaultInstance;
    public static InstantMessage getDefaultInstance() {
      return defaultInstance;
    }

    public InstantMessage getDefaultInstanceForType() {
      return defaultInstance;
    }

    private InstantMessage(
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
              dalvavex.proto.BaseTypeProto.Category.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = category_.toBuilder();
              }
              category_ = input.readMessage(dalvavex.proto.BaseTypeProto.Category.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(category_);
                category_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              imValue_ = input.readBytes();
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
    public static com.google.protobuf.Parser<InstantMessage> PARSER =
        new com.google.protobuf.AbstractParser<InstantMessage>() {
      public InstantMessage parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new InstantMessage(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<InstantMessage> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional .dalvavex.BaseTypeProto.Category category = 1;
    public static final int CATEGORY_FIELD_NUMBER = 1;
    private dalvavex.proto.BaseTypeProto.Category category_;
    public boolean hasCategory() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public dalvavex.proto.BaseTypeProto.Category getCategory() {
      return category_;
    }

    // optional string im_value = 2;
    public static final int IM_VALUE_FIELD_NUMBER = 2;
    private java.lang.Object imValue_;
    public boolean hasImValue() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getImValue() {
      java.lang.Object ref = imValue_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          imValue_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getImValueBytes() {
      java.lang.Object ref = imValue_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        imValue_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      category_ = dalvavex.proto.BaseTypeProto.Category.getDefaultInstance();
      imValue_ = "";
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
        output.writeMessage(1, category_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getImValueBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, category_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getImValueBytes());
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

    public static dalvavex.proto.BaseTypeProto.InstantMessage parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.BaseTypeProto.InstantMessage parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.InstantMessage parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.BaseTypeProto.InstantMessage parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.InstantMessage parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.InstantMessage parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.InstantMessage parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.InstantMessage parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.InstantMessage parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.InstantMessage parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.BaseTypeProto.InstantMessage prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.InstantMessage}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.BaseTypeProto.InstantMessage, Builder>
        implements dalvavex.proto.BaseTypeProto.InstantMessageOrBuilder {
      // Construct using dalvavex.proto.BaseTypeProto.InstantMessage.newBuilder()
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
        category_ = dalvavex.proto.BaseTypeProto.Category.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        imValue_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.BaseTypeProto.InstantMessage getDefaultInstanceForType() {
        return dalvavex.proto.BaseTypeProto.InstantMessage.getDefaultInstance();
      }

      public dalvavex.proto.BaseTypeProto.InstantMessage build() {
        dalvavex.proto.BaseTypeProto.InstantMessage result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.BaseTypeProto.InstantMessage buildPartial() {
        dalvavex.proto.BaseTypeProto.InstantMessage result = new dalvavex.proto.BaseTypeProto.InstantMessage(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.category_ = category_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.imValue_ = imValue_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.BaseTypeProto.InstantMessage other) {
        if (other == dalvavex.proto.BaseTypeProto.InstantMessage.getDefaultInstance()) return this;
        if (other.hasCategory()) {
          mergeCategory(other.getCategory());
        }
        if (other.hasImValue()) {
          bitField0_ |= 0x00000002;
          imValue_ = other.imValue_;
          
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
        dalvavex.proto.BaseTypeProto.InstantMessage parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.BaseTypeProto.InstantMessage) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional .dalvavex.BaseTypeProto.Category category = 1;
      private dalvavex.proto.BaseTypeProto.Category category_ = dalvavex.proto.BaseTypeProto.Category.getDefaultInstance();
      public boolean hasCategory() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public dalvavex.proto.BaseTypeProto.Category getCategory() {
        return category_;
      }
      public Builder setCategory(dalvavex.proto.BaseTypeProto.Category value) {
        if (value == null) {
          throw new NullPointerException();
        }
        category_ = value;
      
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder setCategory(
          dalvavex.proto.BaseTypeProto.Category.Builder builderForValue) {
        category_ = builderForValue.build();
      
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder mergeCategory(dalvavex.proto.BaseTypeProto.Category value) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            category_ != dalvavex.proto.BaseTypeProto.Category.getDefaultInstance()) {
          category_ =
            dalvavex.proto.BaseTypeProto.Category.newBuilder(category_).mergeFrom(value).buildPartial();
        } else {
          category_ = value;
        }
      
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder clearCategory() {
        category_ = dalvavex.proto.BaseTypeProto.Category.getDefaultInstance();
      
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      // optional string im_value = 2;
      private java.lang.Object imValue_ = "";
      public boolean hasImValue() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getImValue() {
        java.lang.Object ref = imValue_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          imValue_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getImValueBytes() {
        java.lang.Object ref = imValue_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          imValue_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setImValue(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        imValue_ = value;
        
        return this;
      }
      public Builder clearImValue() {
        bitField0_ = (bitField0_ & ~0x00000002);
        imValue_ = getDefaultInstance().getImValue();
        
        return this;
      }
      public Builder setImValueBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        imValue_ = value;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.InstantMessage)
    }

    static {
      defaultInstance = new InstantMessage(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.InstantMessage)
  }

  public interface NameOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional string given_name = 1;
    boolean hasGivenName();
    java.lang.String getGivenName();
    com.google.protobuf.ByteString
        getGivenNameBytes();

    // optional string family_name = 2;
    boolean hasFamilyName();
    java.lang.String getFamilyName();
    com.google.protobuf.ByteString
        getFamilyNameBytes();

    // optional string nick_name = 3;
    boolean hasNickName();
    java.lang.String getNickName();
    com.google.protobuf.ByteString
        getNickNameBytes();
  }
  /**
   * Protobuf type {@code dalvavex.Name}
   */
  public static final class Name extends
      com.google.protobuf.GeneratedMessageLite
      implements NameOrBuilder {
    // Use Name.newBuilder() to construct.
    private Name(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private Name(boolean noInit) {}

    private static final Name defaultInstance;
    public static Name getDefaultInstance() {
      return defaultInstance;
    }

    public Name getDefaultInstanceForType() {
      return defaultInstance;
    }

    private Name(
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
              givenName_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              familyName_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              nickName_ = input.readBytes();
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
    public static com.google.protobuf.Parser<Name> PARSER =
        new com.google.protobuf.AbstractParser<Name>() {
      public Name parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new Name(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<Name> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional string given_name = 1;
    public static final int GIVEN_NAME_FIELD_NUMBER = 1;
    private java.lang.Object givenName_;
    public boolean hasGivenName() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getGivenName() {
      java.lang.Object ref = givenName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          givenName_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getGivenNameBytes() {
      java.lang.Object ref = givenName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        givenName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string family_name = 2;
    public static final int FAMILY_NAME_FIELD_NUMBER = 2;
    private java.lang.Object familyName_;
    public boolean hasFamilyName() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getFamilyName() {
      java.lang.Object ref = familyName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          familyName_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getFamilyNameBytes() {
      java.lang.Object ref = familyName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        familyName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string nick_name = 3;
    public static final int NICK_NAME_FIELD_NUMBER = 3;
    private java.lang.Object nickName_;
    public boolean hasNickName() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getNickName() {
      java.lang.Object ref = nickName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          nickName_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getNickNameBytes() {
      java.lang.Object ref = nickName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        nickName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      givenName_ = "";
      familyName_ = "";
      nickName_ = "";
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
        output.writeBytes(1, getGivenNameBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getFamilyNameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getNickNameBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getGivenNameBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getFamilyNameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getNickNameBytes());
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

    public static dalvavex.proto.BaseTypeProto.Name parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.BaseTypeProto.Name parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.Name parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.BaseTypeProto.Name parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.Name parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.Name parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.Name parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.Name parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.Name parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.Name parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.BaseTypeProto.Name prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.Name}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.BaseTypeProto.Name, Builder>
        implements dalvavex.proto.BaseTypeProto.NameOrBuilder {
      // Construct using dalvavex.proto.BaseTypeProto.Name.newBuilder()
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
        givenName_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        familyName_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        nickName_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.BaseTypeProto.Name getDefaultInstanceForType() {
        return dalvavex.proto.BaseTypeProto.Name.getDefaultInstance();
      }

      public dalvavex.proto.BaseTypeProto.Name build() {
        dalvavex.proto.BaseTypeProto.Name result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.BaseTypeProto.Name buildPartial() {
        dalvavex.proto.BaseTypeProto.Name result = new dalvavex.proto.BaseTypeProto.Name(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.givenName_ = givenName_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.familyName_ = familyName_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.nickName_ = nickName_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.BaseTypeProto.Name other) {
        if (other == dalvavex.proto.BaseTypeProto.Name.getDefaultInstance()) return this;
        if (other.hasGivenName()) {
          bitField0_ |= 0x00000001;
          givenName_ = other.givenName_;
          
        }
        if (other.hasFamilyName()) {
          bitField0_ |= 0x00000002;
          familyName_ = other.familyName_;
          
        }
        if (other.hasNickName()) {
          bitField0_ |= 0x00000004;
          nickName_ = other.nickName_;
          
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
        dalvavex.proto.BaseTypeProto.Name parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.BaseTypeProto.Name) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional string given_name = 1;
      private java.lang.Object givenName_ = "";
      public boolean hasGivenName() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getGivenName() {
        java.lang.Object ref = givenName_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          givenName_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getGivenNameBytes() {
        java.lang.Object ref = givenName_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          givenName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setGivenName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        givenName_ = value;
        
        return this;
      }
      public Builder clearGivenName() {
        bitField0_ = (bitField0_ & ~0x00000001);
        givenName_ = getDefaultInstance().getGivenName();
        
        return this;
      }
      public Builder setGivenNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        givenName_ = value;
        
        return this;
      }

      // optional string family_name = 2;
      private java.lang.Object familyName_ = "";
      public boolean hasFamilyName() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getFamilyName() {
        java.lang.Object ref = familyName_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          familyName_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getFamilyNameBytes() {
        java.lang.Object ref = familyName_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          familyName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setFamilyName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        familyName_ = value;
        
        return this;
      }
      public Builder clearFamilyName() {
        bitField0_ = (bitField0_ & ~0x00000002);
        familyName_ = getDefaultInstance().getFamilyName();
        
        return this;
      }
      public Builder setFamilyNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        familyName_ = value;
        
        return this;
      }

      // optional string nick_name = 3;
      private java.lang.Object nickName_ = "";
      public boolean hasNickName() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getNickName() {
        java.lang.Object ref = nickName_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          nickName_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getNickNameBytes() {
        java.lang.Object ref = nickName_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          nickName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setNickName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        nickName_ = value;
        
        return this;
      }
      public Builder clearNickName() {
        bitField0_ = (bitField0_ & ~0x00000004);
        nickName_ = getDefaultInstance().getNickName();
        
        return this;
      }
      public Builder setNickNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        nickName_ = value;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.Name)
    }

    static {
      defaultInstance = new Name(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.Name)
  }

  public interface PhoneOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional string phone_value = 1;
    boolean hasPhoneValue();
    java.lang.String getPhoneValue();
    com.google.protobuf.ByteString
        getPhoneValueBytes();

    // optional .dalvavex.BaseTypeProto.Category category = 2;
    boolean hasCategory();
    dalvavex.proto.BaseTypeProto.Category getCategory();
  }
  /**
   * Protobuf type {@code dalvavex.Phone}
   */
  public static final class Phone extends
      com.google.protobuf.GeneratedMessageLite
      implements PhoneOrBuilder {
    // Use Phone.newBuilder() to construct.
    private Phone(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private Phone(boolean noInit) {}

    private static final Phone defaultInstance;
    public static Phone getDefaultInstance() {
      return defaultInstance;
    }

    public Phone getDefaultInstanceForType() {
      return defaultInstance;
    }

    private Phone(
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
              phoneValue_ = input.readBytes();
              break;
            }
            case 18: {
              dalvavex.proto.BaseTypeProto.Category.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = category_.toBuilder();
              }
              category_ = input.readMessage(dalvavex.proto.BaseTypeProto.Category.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(category_);
                category_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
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
    public static com.google.protobuf.Parser<Phone> PARSER =
        new com.google.protobuf.AbstractParser<Phone>() {
      public Phone parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new Phone(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<Phone> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional string phone_value = 1;
    public static final int PHONE_VALUE_FIELD_NUMBER = 1;
    private java.lang.Object phoneValue_;
    public boolean hasPhoneValue() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getPhoneValue() {
      java.lang.Object ref = phoneValue_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          phoneValue_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getPhoneValueBytes() {
      java.lang.Object ref = phoneValue_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        phoneValue_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional .dalvavex.BaseTypeProto.Category category = 2;
    public static final int CATEGORY_FIELD_NUMBER = 2;
    private dalvavex.proto.BaseTypeProto.Category category_;
    public boolean hasCategory() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public dalvavex.proto.BaseTypeProto.Category getCategory() {
      return category_;
    }

    private void initFields() {
      phoneValue_ = "";
      category_ = dalvavex.proto.BaseTypeProto.Category.getDefaultInstance();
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
        output.writeBytes(1, getPhoneValueBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, category_);
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getPhoneValueBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, category_);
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

    public static dalvavex.proto.BaseTypeProto.Phone parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.BaseTypeProto.Phone parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.Phone parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.BaseTypeProto.Phone parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.Phone parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.Phone parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.Phone parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.Phone parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.Phone parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.Phone parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.BaseTypeProto.Phone prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.Phone}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.BaseTypeProto.Phone, Builder>
        implements dalvavex.proto.BaseTypeProto.PhoneOrBuilder {
      // Construct using dalvavex.proto.BaseTypeProto.Phone.newBuilder()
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
        phoneValue_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        category_ = dalvavex.proto.BaseTypeProto.Category.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.BaseTypeProto.Phone getDefaultInstanceForType() {
        return dalvavex.proto.BaseTypeProto.Phone.getDefaultInstance();
      }

      public dalvavex.proto.BaseTypeProto.Phone build() {
        dalvavex.proto.BaseTypeProto.Phone result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.BaseTypeProto.Phone buildPartial() {
        dalvavex.proto.BaseTypeProto.Phone result = new dalvavex.proto.BaseTypeProto.Phone(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.phoneValue_ = phoneValue_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.category_ = category_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.BaseTypeProto.Phone other) {
        if (other == dalvavex.proto.BaseTypeProto.Phone.getDefaultInstance()) return this;
        if (other.hasPhoneValue()) {
          bitField0_ |= 0x00000001;
          phoneValue_ = other.phoneValue_;
          
        }
        if (other.hasCategory()) {
          mergeCategory(other.getCategory());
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
        dalvavex.proto.BaseTypeProto.Phone parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.BaseTypeProto.Phone) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional string phone_value = 1;
      private java.lang.Object phoneValue_ = "";
      public boolean hasPhoneValue() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getPhoneValue() {
        java.lang.Object ref = phoneValue_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          phoneValue_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getPhoneValueBytes() {
        java.lang.Object ref = phoneValue_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          phoneValue_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setPhoneValue(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        phoneValue_ = value;
        
        return this;
      }
      public Builder clearPhoneValue() {
        bitField0_ = (bitField0_ & ~0x00000001);
        phoneValue_ = getDefaultInstance().getPhoneValue();
        
        return this;
      }
      public Builder setPhoneValueBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        phoneValue_ = value;
        
        return this;
      }

      // optional .dalvavex.BaseTypeProto.Category category = 2;
      private dalvavex.proto.BaseTypeProto.Category category_ = dalvavex.proto.BaseTypeProto.Category.getDefaultInstance();
      public boolean hasCategory() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public dalvavex.proto.BaseTypeProto.Category getCategory() {
        return category_;
      }
      public Builder setCategory(dalvavex.proto.BaseTypeProto.Category value) {
        if (value == null) {
          throw new NullPointerException();
        }
        category_ = value;
      
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder setCategory(
          dalvavex.proto.BaseTypeProto.Category.Builder builderForValue) {
        category_ = builderForValue.build();
      
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder mergeCategory(dalvavex.proto.BaseTypeProto.Category value) {
        if (((bitField0_ & 0x00000002) == 0x00000002) &&
            category_ != dalvavex.proto.BaseTypeProto.Category.getDefaultInstance()) {
          category_ =
            dalvavex.proto.BaseTypeProto.Category.newBuilder(category_).mergeFrom(value).buildPartial();
        } else {
          category_ = value;
        }
      
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder clearCategory() {
        category_ = dalvavex.proto.BaseTypeProto.Category.getDefaultInstance();
      
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.Phone)
    }

    static {
      defaultInstance = new Phone(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.Phone)
  }

  public interface WebsiteOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional string page_value = 1;
    boolean hasPageValue();
    java.lang.String getPageValue();
    com.google.protobuf.ByteString
        getPageValueBytes();

    // optional .dalvavex.BaseTypeProto.Category category = 2;
    boolean hasCategory();
    dalvavex.proto.BaseTypeProto.Category getCategory();
  }
  /**
   * Protobuf type {@code dalvavex.Website}
   */
  public static final class Website extends
      com.google.protobuf.GeneratedMessageLite
      implements WebsiteOrBuilder {
    // Use Website.newBuilder() to construct.
    private Website(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private Website(boolean noInit) {}

    private static final Website defaultInstance;
    public static Website getDefaultInstance() {
      return defaultInstance;
    }

    public Website getDefaultInstanceForType() {
      return defaultInstance;
    }

    private Website(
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
              pageValue_ = input.readBytes();
              break;
            }
            case 18: {
              dalvavex.proto.BaseTypeProto.Category.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = category_.toBuilder();
              }
              category_ = input.readMessage(dalvavex.proto.BaseTypeProto.Category.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(category_);
                category_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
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
    public static com.google.protobuf.Parser<Website> PARSER =
        new com.google.protobuf.AbstractParser<Website>() {
      public Website parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new Website(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<Website> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional string page_value = 1;
    public static final int PAGE_VALUE_FIELD_NUMBER = 1;
    private java.lang.Object pageValue_;
    public boolean hasPageValue() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getPageValue() {
      java.lang.Object ref = pageValue_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          pageValue_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getPageValueBytes() {
      java.lang.Object ref = pageValue_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        pageValue_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional .dalvavex.BaseTypeProto.Category category = 2;
    public static final int CATEGORY_FIELD_NUMBER = 2;
    private dalvavex.proto.BaseTypeProto.Category category_;
    public boolean hasCategory() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public dalvavex.proto.BaseTypeProto.Category getCategory() {
      return category_;
    }

    private void initFields() {
      pageValue_ = "";
      category_ = dalvavex.proto.BaseTypeProto.Category.getDefaultInstance();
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
        output.writeBytes(1, getPageValueBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, category_);
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getPageValueBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, category_);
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

    public static dalvavex.proto.BaseTypeProto.Website parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.BaseTypeProto.Website parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.Website parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.BaseTypeProto.Website parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.Website parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.Website parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.Website parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.Website parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.Website parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.Website parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.BaseTypeProto.Website prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.Website}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.BaseTypeProto.Website, Builder>
        implements dalvavex.proto.BaseTypeProto.WebsiteOrBuilder {
      // Construct using dalvavex.proto.BaseTypeProto.Website.newBuilder()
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
        pageValue_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        category_ = dalvavex.proto.BaseTypeProto.Category.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.BaseTypeProto.Website getDefaultInstanceForType() {
        return dalvavex.proto.BaseTypeProto.Website.getDefaultInstance();
      }

      public dalvavex.proto.BaseTypeProto.Website build() {
        dalvavex.proto.BaseTypeProto.Website result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.BaseTypeProto.Website buildPartial() {
        dalvavex.proto.BaseTypeProto.Website result = new dalvavex.proto.BaseTypeProto.Website(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.pageValue_ = pageValue_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.category_ = category_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.BaseTypeProto.Website other) {
        if (other == dalvavex.proto.BaseTypeProto.Website.getDefaultInstance()) return this;
        if (other.hasPageValue()) {
          bitField0_ |= 0x00000001;
          pageValue_ = other.pageValue_;
          
        }
        if (other.hasCategory()) {
          mergeCategory(other.getCategory());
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
        dalvavex.proto.BaseTypeProto.Website parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.BaseTypeProto.Website) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional string page_value = 1;
      private java.lang.Object pageValue_ = "";
      public boolean hasPageValue() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getPageValue() {
        java.lang.Object ref = pageValue_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          pageValue_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getPageValueBytes() {
        java.lang.Object ref = pageValue_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          pageValue_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setPageValue(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        pageValue_ = value;
        
        return this;
      }
      public Builder clearPageValue() {
        bitField0_ = (bitField0_ & ~0x00000001);
        pageValue_ = getDefaultInstance().getPageValue();
        
        return this;
      }
      public Builder setPageValueBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        pageValue_ = value;
        
        return this;
      }

      // optional .dalvavex.BaseTypeProto.Category category = 2;
      private dalvavex.proto.BaseTypeProto.Category category_ = dalvavex.proto.BaseTypeProto.Category.getDefaultInstance();
      public boolean hasCategory() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public dalvavex.proto.BaseTypeProto.Category getCategory() {
        return category_;
      }
      public Builder setCategory(dalvavex.proto.BaseTypeProto.Category value) {
        if (value == null) {
          throw new NullPointerException();
        }
        category_ = value;
      
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder setCategory(
          dalvavex.proto.BaseTypeProto.Category.Builder builderForValue) {
        category_ = builderForValue.build();
      
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder mergeCategory(dalvavex.proto.BaseTypeProto.Category value) {
        if (((bitField0_ & 0x00000002) == 0x00000002) &&
            category_ != dalvavex.proto.BaseTypeProto.Category.getDefaultInstance()) {
          category_ =
            dalvavex.proto.BaseTypeProto.Category.newBuilder(category_).mergeFrom(value).buildPartial();
        } else {
          category_ = value;
        }
      
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder clearCategory() {
        category_ = dalvavex.proto.BaseTypeProto.Category.getDefaultInstance();
      
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.Website)
    }

    static {
      defaultInstance = new Website(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.Website)
  }

  public interface PortraitDataOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional bytes image_data = 1;
    boolean hasImageData();
    com.google.protobuf.ByteString getImageData();

    // optional .dalvavex.BaseTypeProto.ImageType image_type = 2;
    boolean hasImageType();
    dalvavex.proto.BaseTypeProto.ImageType getImageType();

    // optional int64 sid = 3;
    boolean hasSid();
    long getSid();
  }
  /**
   * Protobuf type {@code dalvavex.PortraitData}
   */
  public static final class PortraitData extends
      com.google.protobuf.GeneratedMessageLite
      implements PortraitDataOrBuilder {
    // Use PortraitData.newBuilder() to construct.
    private PortraitData(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private PortraitData(boolean noInit) {}

    private static final PortraitData defaultInstance;
    public static PortraitData getDefaultInstance() {
      return defaultInstance;
    }

    public PortraitData getDefaultInstanceForType() {
      return defaultInstance;
    }

    private PortraitData(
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
              imageData_ = input.readBytes();
              break;
            }
            case 16: {
              int rawValue = input.readEnum();
              dalvavex.proto.BaseTypeProto.ImageType value = dalvavex.proto.BaseTypeProto.ImageType.valueOf(rawValue);
              if (value != null) {
                bitField0_ |= 0x00000002;
                imageType_ = value;
              }
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              sid_ = input.readInt64();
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
    public static com.google.protobuf.Parser<PortraitData> PARSER =
        new com.google.protobuf.AbstractParser<PortraitData>() {
      public PortraitData parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new PortraitData(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<PortraitData> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional bytes image_data = 1;
    public static final int IMAGE_DATA_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString imageData_;
    public boolean hasImageData() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public com.google.protobuf.ByteString getImageData() {
      return imageData_;
    }

    // optional .dalvavex.BaseTypeProto.ImageType image_type = 2;
    public static final int IMAGE_TYPE_FIELD_NUMBER = 2;
    private dalvavex.proto.BaseTypeProto.ImageType imageType_;
    public boolean hasImageType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public dalvavex.proto.BaseTypeProto.ImageType getImageType() {
      return imageType_;
    }

    // optional int64 sid = 3;
    public static final int SID_FIELD_NUMBER = 3;
    private long sid_;
    public boolean hasSid() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public long getSid() {
      return sid_;
    }

    private void initFields() {
      imageData_ = com.google.protobuf.ByteString.EMPTY;
      imageType_ = dalvavex.proto.BaseTypeProto.ImageType.UNKNOWN_IMAGE_TYPE;
      sid_ = 0L;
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
        output.writeBytes(1, imageData_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, imageType_.getNumber());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt64(3, sid_);
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, imageData_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, imageType_.getNumber());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(3, sid_);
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

    public static dalvavex.proto.BaseTypeProto.PortraitData parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.BaseTypeProto.PortraitData parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.PortraitData parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.BaseTypeProto.PortraitData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.PortraitData parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.PortraitData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.PortraitData parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.PortraitData parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.PortraitData parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.PortraitData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.BaseTypeProto.PortraitData prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.PortraitData}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.BaseTypeProto.PortraitData, Builder>
        implements dalvavex.proto.BaseTypeProto.PortraitDataOrBuilder {
      // Construct using dalvavex.proto.BaseTypeProto.PortraitData.newBuilder()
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
        imageData_ = com.google.protobuf.ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000001);
        imageType_ = dalvavex.proto.BaseTypeProto.ImageType.UNKNOWN_IMAGE_TYPE;
        bitField0_ = (bitField0_ & ~0x00000002);
        sid_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.BaseTypeProto.PortraitData getDefaultInstanceForType() {
        return dalvavex.proto.BaseTypeProto.PortraitData.getDefaultInstance();
      }

      public dalvavex.proto.BaseTypeProto.PortraitData build() {
        dalvavex.proto.BaseTypeProto.PortraitData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.BaseTypeProto.PortraitData buildPartial() {
        dalvavex.proto.BaseTypeProto.PortraitData result = new dalvavex.proto.BaseTypeProto.PortraitData(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.imageData_ = imageData_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.imageType_ = imageType_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.sid_ = sid_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.BaseTypeProto.PortraitData other) {
        if (other == dalvavex.proto.BaseTypeProto.PortraitData.getDefaultInstance()) return this;
        if (other.hasImageData()) {
          setImageData(other.getImageData());
        }
        if (other.hasImageType()) {
          setImageType(other.getImageType());
        }
        if (other.hasSid()) {
          setSid(other.getSid());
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
        dalvavex.proto.BaseTypeProto.PortraitData parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.BaseTypeProto.PortraitData) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional bytes image_data = 1;
      private com.google.protobuf.ByteString imageData_ = com.google.protobuf.ByteString.EMPTY;
      public boolean hasImageData() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public com.google.protobuf.ByteString getImageData() {
        return imageData_;
      }
      public Builder setImageData(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        imageData_ = value;
        
        return this;
      }
      public Builder clearImageData() {
        bitField0_ = (bitField0_ & ~0x00000001);
        imageData_ = getDefaultInstance().getImageData();
        
        return this;
      }

      // optional .dalvavex.BaseTypeProto.ImageType image_type = 2;
      private dalvavex.proto.BaseTypeProto.ImageType imageType_ = dalvavex.proto.BaseTypeProto.ImageType.UNKNOWN_IMAGE_TYPE;
      public boolean hasImageType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public dalvavex.proto.BaseTypeProto.ImageType getImageType() {
        return imageType_;
      }
      public Builder setImageType(dalvavex.proto.BaseTypeProto.ImageType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        imageType_ = value;
        
        return this;
      }
      public Builder clearImageType() {
        bitField0_ = (bitField0_ & ~0x00000002);
        imageType_ = dalvavex.proto.BaseTypeProto.ImageType.UNKNOWN_IMAGE_TYPE;
        
        return this;
      }

      // optional int64 sid = 3;
      private long sid_ = 0L;
      public boolean hasSid() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public long getSid() {
        return sid_;
      }
      public Builder setSid(long value) {
        bitField0_ |= 0x00000004;
        sid_ = value;
        
        return this;
      }
      public Builder clearSid() {
        bitField0_ = (bitField0_ & ~0x00000004);
        sid_ = 0L;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.PortraitData)
    }

    static {
      defaultInstance = new PortraitData(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.PortraitData)
  }

  /**
   * Protobuf enum {@code dalvavex.Platform}
   */
  public enum Platform
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>NONE = 0;</code>
     */
    NONE(0, 0),
    /**
     * <code>ANDROID = 1;</code>
     */
    ANDROID(1, 1),
    ;

    /**
     * <code>NONE = 0;</code>
     */
    public static final int NONE_VALUE = 0;
    /**
     * <code>ANDROID = 1;</code>
     */
    public static final int ANDROID_VALUE = 1;


    public final int getNumber() { return value; }

    public static Platform valueOf(int value) {
      switch (value) {
        case 0: return NONE;
        case 1: return ANDROID;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Platform>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static com.google.protobuf.Internal.EnumLiteMap<Platform>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Platform>() {
            public Platform findValueByNumber(int number) {
              return Platform.valueOf(number);
            }
          };

    private final int value;

    private Platform(int index, int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:dalvavex.Platform)
  }

  public interface SmsSummaryOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional bool is_favourite = 1;
    boolean hasIsFavourite();
    boolean getIsFavourite();

    // optional string id = 2;
    boolean hasId();
    java.lang.String getId();
    com.google.protobuf.ByteString
        getIdBytes();
  }
  /**
   * Protobuf type {@code dalvavex.SmsSummary}
   */
  public static final class SmsSummary extends
      com.google.protobuf.GeneratedMessageLite
      implements SmsSummaryOrBuilder {
    // Use SmsSummary.newBuilder() to construct.
    private SmsSummary(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private SmsSummary(boolean noInit) {}

    private static final SmsSummary defaultInstance;
    public static SmsSummary getDefaultInstance() {
      return defaultInstance;
    }

    public SmsSummary getDefaultInstanceForType() {
      return defaultInstance;
    }

    private SmsSummary(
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
              isFavourite_ = input.readBool();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              id_ = input.readBytes();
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
    public static com.google.protobuf.Parser<SmsSummary> PARSER =
        new com.google.protobuf.AbstractParser<SmsSummary>() {
      public SmsSummary parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new SmsSummary(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<SmsSummary> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional bool is_favourite = 1;
    public static final int IS_FAVOURITE_FIELD_NUMBER = 1;
    private boolean isFavourite_;
    public boolean hasIsFavourite() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public boolean getIsFavourite() {
      return isFavourite_;
    }

    // optional string id = 2;
    public static final int ID_FIELD_NUMBER = 2;
    private java.lang.Object id_;
    public boolean hasId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getId() {
      java.lang.Object ref = id_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          id_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getIdBytes() {
      java.lang.Object ref = id_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        id_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      isFavourite_ = false;
      id_ = "";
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
        output.writeBool(1, isFavourite_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getIdBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(1, isFavourite_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getIdBytes());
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

    public static dalvavex.proto.BaseTypeProto.SmsSummary parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.BaseTypeProto.SmsSummary parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.SmsSummary parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.BaseTypeProto.SmsSummary parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.SmsSummary parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.SmsSummary parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.SmsSummary parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.SmsSummary parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.SmsSummary parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.SmsSummary parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.BaseTypeProto.SmsSummary prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.SmsSummary}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.BaseTypeProto.SmsSummary, Builder>
        implements dalvavex.proto.BaseTypeProto.SmsSummaryOrBuilder {
      // Construct using dalvavex.proto.BaseTypeProto.SmsSummary.newBuilder()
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
        isFavourite_ = false;
        bitField0_ = (bitField0_ & ~0x00000001);
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.BaseTypeProto.SmsSummary getDefaultInstanceForType() {
        return dalvavex.proto.BaseTypeProto.SmsSummary.getDefaultInstance();
      }

      public dalvavex.proto.BaseTypeProto.SmsSummary build() {
        dalvavex.proto.BaseTypeProto.SmsSummary result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.BaseTypeProto.SmsSummary buildPartial() {
        dalvavex.proto.BaseTypeProto.SmsSummary result = new dalvavex.proto.BaseTypeProto.SmsSummary(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.isFavourite_ = isFavourite_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.id_ = id_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.BaseTypeProto.SmsSummary other) {
        if (other == dalvavex.proto.BaseTypeProto.SmsSummary.getDefaultInstance()) return this;
        if (other.hasIsFavourite()) {
          setIsFavourite(other.getIsFavourite());
        }
        if (other.hasId()) {
          bitField0_ |= 0x00000002;
          id_ = other.id_;
          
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
        dalvavex.proto.BaseTypeProto.SmsSummary parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.BaseTypeProto.SmsSummary) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional bool is_favourite = 1;
      private boolean isFavourite_ = false;
      public boolean hasIsFavourite() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public boolean getIsFavourite() {
        return isFavourite_;
      }
      public Builder setIsFavourite(boolean value) {
        bitField0_ |= 0x00000001;
        isFavourite_ = value;
        
        return this;
      }
      public Builder clearIsFavourite() {
        bitField0_ = (bitField0_ & ~0x00000001);
        isFavourite_ = false;
        
        return this;
      }

      // optional string id = 2;
      private java.lang.Object id_ = "";
      public boolean hasId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getId() {
        java.lang.Object ref = id_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          id_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getIdBytes() {
        java.lang.Object ref = id_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          id_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        id_ = value;
        
        return this;
      }
      public Builder clearId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        id_ = getDefaultInstance().getId();
        
        return this;
      }
      public Builder setIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        id_ = value;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.SmsSummary)
    }

    static {
      defaultInstance = new SmsSummary(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.SmsSummary)
  }

  /**
   * Protobuf enum {@code dalvavex.UserStorageType}
   */
  public enum UserStorageType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>NORMAL_USER_STORAGE = 0;</code>
     */
    NORMAL_USER_STORAGE(0, 0),
    ;

    /**
     * <code>NORMAL_USER_STORAGE = 0;</code>
     */
    public static final int NORMAL_USER_STORAGE_VALUE = 0;


    public final int getNumber() { return value; }

    public static UserStorageType valueOf(int value) {
      switch (value) {
        case 0: return NORMAL_USER_STORAGE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<UserStorageType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static com.google.protobuf.Internal.EnumLiteMap<UserStorageType>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<UserStorageType>() {
            public UserStorageType findValueByNumber(int number) {
              return UserStorageType.valueOf(number);
            }
          };

    private final int value;

    private UserStorageType(int index, int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:dalvavex.UserStorageType)
  }

  public interface FileInfoOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
  }
  /**
   * Protobuf type {@code dalvavex.FileInfo}
   */
  public static final class FileInfo extends
      com.google.protobuf.GeneratedMessageLite
      implements FileInfoOrBuilder {
    // Use FileInfo.newBuilder() to construct.
    private FileInfo(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private FileInfo(boolean noInit) {}

    private static final FileInfo defaultInstance;
    public static FileInfo getDefaultInstance() {
      return defaultInstance;
    }

    public FileInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    private FileInfo(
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
    public static com.google.protobuf.Parser<FileInfo> PARSER =
        new com.google.protobuf.AbstractParser<FileInfo>() {
      public FileInfo parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new FileInfo(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<FileInfo> getParserForType() {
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

    public static dalvavex.proto.BaseTypeProto.FileInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.BaseTypeProto.FileInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.FileInfo parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.BaseTypeProto.FileInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.FileInfo parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.FileInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.FileInfo parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.FileInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.FileInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.FileInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.BaseTypeProto.FileInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.FileInfo}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.BaseTypeProto.FileInfo, Builder>
        implements dalvavex.proto.BaseTypeProto.FileInfoOrBuilder {
      // Construct using dalvavex.proto.BaseTypeProto.FileInfo.newBuilder()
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

      public dalvavex.proto.BaseTypeProto.FileInfo getDefaultInstanceForType() {
        return dalvavex.proto.BaseTypeProto.FileInfo.getDefaultInstance();
      }

      public dalvavex.proto.BaseTypeProto.FileInfo build() {
        dalvavex.proto.BaseTypeProto.FileInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.BaseTypeProto.FileInfo buildPartial() {
        dalvavex.proto.BaseTypeProto.FileInfo result = new dalvavex.proto.BaseTypeProto.FileInfo(this);
        int from_bitField0_ = bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.BaseTypeProto.FileInfo other) {
        if (other == dalvavex.proto.BaseTypeProto.FileInfo.getDefaultInstance()) return this;
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        dalvavex.proto.BaseTypeProto.FileInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.BaseTypeProto.FileInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // @@protoc_insertion_point(builder_scope:dalvavex.FileInfo)
    }

    static {
      defaultInstance = new FileInfo(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.FileInfo)
  }

  /**
   * Protobuf enum {@code dalvavex.ImageType}
   */
  public enum ImageType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>UNKNOWN_IMAGE_TYPE = 0;</code>
     */
    UNKNOWN_IMAGE_TYPE(0, 0),
    /**
     * <code>JPG = 1;</code>
     */
    JPG(1, 1),
    ;

    /**
     * <code>UNKNOWN_IMAGE_TYPE = 0;</code>
     */
    public static final int UNKNOWN_IMAGE_TYPE_VALUE = 0;
    /**
     * <code>JPG = 1;</code>
     */
    public static final int JPG_VALUE = 1;


    public final int getNumber() { return value; }

    public static ImageType valueOf(int value) {
      switch (value) {
        case 0: return UNKNOWN_IMAGE_TYPE;
        case 1: return JPG;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ImageType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static com.google.protobuf.Internal.EnumLiteMap<ImageType>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ImageType>() {
            public ImageType findValueByNumber(int number) {
              return ImageType.valueOf(number);
            }
          };

    private final int value;

    private ImageType(int index, int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:dalvavex.ImageType)
  }

  public interface CategoryOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional string label = 1;
    boolean hasLabel();
    java.lang.String getLabel();
    com.google.protobuf.ByteString
        getLabelBytes();

    // optional int32 type = 2;
    boolean hasType();
    int getType();
  }
  /**
   * Protobuf type {@code dalvavex.Category}
   */
  public static final class Category extends
      com.google.protobuf.GeneratedMessageLite
      implements CategoryOrBuilder {
    // Use Category.newBuilder() to construct.
    private Category(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private Category(boolean noInit) {}

    private static final Category defaultInstance;
    public static Category getDefaultInstance() {
      return defaultInstance;
    }

    public Category getDefaultInstanceForType() {
      return defaultInstance;
    }

    private Category(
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
              label_ = input.readBytes();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              type_ = input.readInt32();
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
    public static com.google.protobuf.Parser<Category> PARSER =
        new com.google.protobuf.AbstractParser<Category>() {
      public Category parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new Category(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<Category> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional string label = 1;
    public static final int LABEL_FIELD_NUMBER = 1;
    private java.lang.Object label_;
    public boolean hasLabel() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getLabel() {
      java.lang.Object ref = label_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          label_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getLabelBytes() {
      java.lang.Object ref = label_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        label_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional int32 type = 2;
    public static final int TYPE_FIELD_NUMBER = 2;
    private int type_;
    public boolean hasType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getType() {
      return type_;
    }

    private void initFields() {
      label_ = "";
      type_ = 0;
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
        output.writeBytes(1, getLabelBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, type_);
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getLabelBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, type_);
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

    public static dalvavex.proto.BaseTypeProto.Category parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.BaseTypeProto.Category parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.Category parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.BaseTypeProto.Category parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.Category parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.Category parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.Category parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.Category parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.Category parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.Category parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.BaseTypeProto.Category prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.Category}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.BaseTypeProto.Category, Builder>
        implements dalvavex.proto.BaseTypeProto.CategoryOrBuilder {
      // Construct using dalvavex.proto.BaseTypeProto.Category.newBuilder()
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
        label_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        type_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.BaseTypeProto.Category getDefaultInstanceForType() {
        return dalvavex.proto.BaseTypeProto.Category.getDefaultInstance();
      }

      public dalvavex.proto.BaseTypeProto.Category build() {
        dalvavex.proto.BaseTypeProto.Category result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.BaseTypeProto.Category buildPartial() {
        dalvavex.proto.BaseTypeProto.Category result = new dalvavex.proto.BaseTypeProto.Category(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.label_ = label_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.type_ = type_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.BaseTypeProto.Category other) {
        if (other == dalvavex.proto.BaseTypeProto.Category.getDefaultInstance()) return this;
        if (other.hasLabel()) {
          bitField0_ |= 0x00000001;
          label_ = other.label_;
          
        }
        if (other.hasType()) {
          setType(other.getType());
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
        dalvavex.proto.BaseTypeProto.Category parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.BaseTypeProto.Category) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional string label = 1;
      private java.lang.Object label_ = "";
      public boolean hasLabel() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getLabel() {
        java.lang.Object ref = label_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          label_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getLabelBytes() {
        java.lang.Object ref = label_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          label_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setLabel(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        label_ = value;
        
        return this;
      }
      public Builder clearLabel() {
        bitField0_ = (bitField0_ & ~0x00000001);
        label_ = getDefaultInstance().getLabel();
        
        return this;
      }
      public Builder setLabelBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        label_ = value;
        
        return this;
      }

      // optional int32 type = 2;
      private int type_ = 0;
      public boolean hasType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getType() {
        return type_;
      }
      public Builder setType(int value) {
        bitField0_ |= 0x00000002;
        type_ = value;
        
        return this;
      }
      public Builder clearType() {
        bitField0_ = (bitField0_ & ~0x00000002);
        type_ = 0;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.Category)
    }

    static {
      defaultInstance = new Category(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.Category)
  }

  public interface CallLogOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional string call_time = 1;
    boolean hasCallTime();
    java.lang.String getCallTime();
    com.google.protobuf.ByteString
        getCallTimeBytes();

    // optional string call_number = 2;
    boolean hasCallNumber();
    java.lang.String getCallNumber();
    com.google.protobuf.ByteString
        getCallNumberBytes();

    // optional .dalvavex.BaseTypeProto.CallLogType type = 3;
    boolean hasType();
    dalvavex.proto.BaseTypeProto.CallLogType getType();

    // optional int32 call_duration = 4;
    boolean hasCallDuration();
    int getCallDuration();

    // optional string id = 5;
    boolean hasId();
    java.lang.String getId();
    com.google.protobuf.ByteString
        getIdBytes();
  }
  /**
   * Protobuf type {@code dalvavex.CallLog}
   */
  public static final class CallLog extends
      com.google.protobuf.GeneratedMessageLite
      implements CallLogOrBuilder {
    // Use CallLog.newBuilder() to construct.
    private CallLog(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private CallLog(boolean noInit) {}

    private static final CallLog defaultInstance;
    public static CallLog getDefaultInstance() {
      return defaultInstance;
    }

    public CallLog getDefaultInstanceForType() {
      return defaultInstance;
    }

    private CallLog(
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
              callTime_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              callNumber_ = input.readBytes();
              break;
            }
            case 24: {
              int rawValue = input.readEnum();
              dalvavex.proto.BaseTypeProto.CallLogType value = dalvavex.proto.BaseTypeProto.CallLogType.valueOf(rawValue);
              if (value != null) {
                bitField0_ |= 0x00000004;
                type_ = value;
              }
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              callDuration_ = input.readInt32();
              break;
            }
            case 42: {
              bitField0_ |= 0x00000010;
              id_ = input.readBytes();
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
    public static com.google.protobuf.Parser<CallLog> PARSER =
        new com.google.protobuf.AbstractParser<CallLog>() {
      public CallLog parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new CallLog(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<CallLog> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional string call_time = 1;
    public static final int CALL_TIME_FIELD_NUMBER = 1;
    private java.lang.Object callTime_;
    public boolean hasCallTime() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getCallTime() {
      java.lang.Object ref = callTime_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          callTime_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getCallTimeBytes() {
      java.lang.Object ref = callTime_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        callTime_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string call_number = 2;
    public static final int CALL_NUMBER_FIELD_NUMBER = 2;
    private java.lang.Object callNumber_;
    public boolean hasCallNumber() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getCallNumber() {
      java.lang.Object ref = callNumber_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          callNumber_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getCallNumberBytes() {
      java.lang.Object ref = callNumber_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        callNumber_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional .dalvavex.BaseTypeProto.CallLogType type = 3;
    public static final int TYPE_FIELD_NUMBER = 3;
    private dalvavex.proto.BaseTypeProto.CallLogType type_;
    public boolean hasType() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public dalvavex.proto.BaseTypeProto.CallLogType getType() {
      return type_;
    }

    // optional int32 call_duration = 4;
    public static final int CALL_DURATION_FIELD_NUMBER = 4;
    private int callDuration_;
    public boolean hasCallDuration() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getCallDuration() {
      return callDuration_;
    }

    // optional string id = 5;
    public static final int ID_FIELD_NUMBER = 5;
    private java.lang.Object id_;
    public boolean hasId() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getId() {
      java.lang.Object ref = id_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          id_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getIdBytes() {
      java.lang.Object ref = id_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        id_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      callTime_ = "";
      callNumber_ = "";
      type_ = dalvavex.proto.BaseTypeProto.CallLogType.INCOMING;
      callDuration_ = 0;
      id_ = "";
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
        output.writeBytes(1, getCallTimeBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getCallNumberBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeEnum(3, type_.getNumber());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, callDuration_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getIdBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getCallTimeBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getCallNumberBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(3, type_.getNumber());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, callDuration_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getIdBytes());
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

    public static dalvavex.proto.BaseTypeProto.CallLog parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.BaseTypeProto.CallLog parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.CallLog parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.BaseTypeProto.CallLog parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.CallLog parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.CallLog parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.CallLog parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.CallLog parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.CallLog parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.CallLog parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.BaseTypeProto.CallLog prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.CallLog}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.BaseTypeProto.CallLog, Builder>
        implements dalvavex.proto.BaseTypeProto.CallLogOrBuilder {
      // Construct using dalvavex.proto.BaseTypeProto.CallLog.newBuilder()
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
        callTime_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        callNumber_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        type_ = dalvavex.proto.BaseTypeProto.CallLogType.INCOMING;
        bitField0_ = (bitField0_ & ~0x00000004);
        callDuration_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.BaseTypeProto.CallLog getDefaultInstanceForType() {
        return dalvavex.proto.BaseTypeProto.CallLog.getDefaultInstance();
      }

      public dalvavex.proto.BaseTypeProto.CallLog build() {
        dalvavex.proto.BaseTypeProto.CallLog result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.BaseTypeProto.CallLog buildPartial() {
        dalvavex.proto.BaseTypeProto.CallLog result = new dalvavex.proto.BaseTypeProto.CallLog(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.callTime_ = callTime_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.callNumber_ = callNumber_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.type_ = type_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.callDuration_ = callDuration_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.id_ = id_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.BaseTypeProto.CallLog other) {
        if (other == dalvavex.proto.BaseTypeProto.CallLog.getDefaultInstance()) return this;
        if (other.hasCallTime()) {
          bitField0_ |= 0x00000001;
          callTime_ = other.callTime_;
          
        }
        if (other.hasCallNumber()) {
          bitField0_ |= 0x00000002;
          callNumber_ = other.callNumber_;
          
        }
        if (other.hasType()) {
          setType(other.getType());
        }
        if (other.hasCallDuration()) {
          setCallDuration(other.getCallDuration());
        }
        if (other.hasId()) {
          bitField0_ |= 0x00000010;
          id_ = other.id_;
          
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
        dalvavex.proto.BaseTypeProto.CallLog parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.BaseTypeProto.CallLog) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional string call_time = 1;
      private java.lang.Object callTime_ = "";
      public boolean hasCallTime() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getCallTime() {
        java.lang.Object ref = callTime_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          callTime_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getCallTimeBytes() {
        java.lang.Object ref = callTime_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          callTime_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setCallTime(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        callTime_ = value;
        
        return this;
      }
      public Builder clearCallTime() {
        bitField0_ = (bitField0_ & ~0x00000001);
        callTime_ = getDefaultInstance().getCallTime();
        
        return this;
      }
      public Builder setCallTimeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        callTime_ = value;
        
        return this;
      }

      // optional string call_number = 2;
      private java.lang.Object callNumber_ = "";
      public boolean hasCallNumber() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getCallNumber() {
        java.lang.Object ref = callNumber_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          callNumber_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getCallNumberBytes() {
        java.lang.Object ref = callNumber_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          callNumber_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setCallNumber(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        callNumber_ = value;
        
        return this;
      }
      public Builder clearCallNumber() {
        bitField0_ = (bitField0_ & ~0x00000002);
        callNumber_ = getDefaultInstance().getCallNumber();
        
        return this;
      }
      public Builder setCallNumberBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        callNumber_ = value;
        
        return this;
      }

      // optional .dalvavex.BaseTypeProto.CallLogType type = 3;
      private dalvavex.proto.BaseTypeProto.CallLogType type_ = dalvavex.proto.BaseTypeProto.CallLogType.INCOMING;
      public boolean hasType() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public dalvavex.proto.BaseTypeProto.CallLogType getType() {
        return type_;
      }
      public Builder setType(dalvavex.proto.BaseTypeProto.CallLogType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        type_ = value;
        
        return this;
      }
      public Builder clearType() {
        bitField0_ = (bitField0_ & ~0x00000004);
        type_ = dalvavex.proto.BaseTypeProto.CallLogType.INCOMING;
        
        return this;
      }

      // optional int32 call_duration = 4;
      private int callDuration_ = 0;
      public boolean hasCallDuration() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getCallDuration() {
        return callDuration_;
      }
      public Builder setCallDuration(int value) {
        bitField0_ |= 0x00000008;
        callDuration_ = value;
        
        return this;
      }
      public Builder clearCallDuration() {
        bitField0_ = (bitField0_ & ~0x00000008);
        callDuration_ = 0;
        
        return this;
      }

      // optional string id = 5;
      private java.lang.Object id_ = "";
      public boolean hasId() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public java.lang.String getId() {
        java.lang.Object ref = id_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          id_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getIdBytes() {
        java.lang.Object ref = id_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          id_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        id_ = value;
        
        return this;
      }
      public Builder clearId() {
        bitField0_ = (bitField0_ & ~0x00000010);
        id_ = getDefaultInstance().getId();
        
        return this;
      }
      public Builder setIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        id_ = value;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.CallLog)
    }

    static {
      defaultInstance = new CallLog(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.CallLog)
  }

  /**
   * Protobuf enum {@code dalvavex.CallLogType}
   */
  public enum CallLogType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>INCOMING = 1;</code>
     */
    INCOMING(0, 1),
    /**
     * <code>OUTGOING = 2;</code>
     */
    OUTGOING(1, 2),
    /**
     * <code>MISSED = 3;</code>
     */
    MISSED(2, 3),
    ;

    /**
     * <code>INCOMING = 1;</code>
     */
    public static final int INCOMING_VALUE = 1;
    /**
     * <code>OUTGOING = 2;</code>
     */
    public static final int OUTGOING_VALUE = 2;
    /**
     * <code>MISSED = 3;</code>
     */
    public static final int MISSED_VALUE = 3;


    public final int getNumber() { return value; }

    public static CallLogType valueOf(int value) {
      switch (value) {
        case 1: return INCOMING;
        case 2: return OUTGOING;
        case 3: return MISSED;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<CallLogType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static com.google.protobuf.Internal.EnumLiteMap<CallLogType>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<CallLogType>() {
            public CallLogType findValueByNumber(int number) {
              return CallLogType.valueOf(number);
            }
          };

    private final int value;

    private CallLogType(int index, int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:dalvavex.CallLogType)
  }

  public interface SmsOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional string id = 1;
    boolean hasId();
    java.lang.String getId();
    com.google.protobuf.ByteString
        getIdBytes();

    // optional bytes custom_data = 2;
    boolean hasCustomData();
    com.google.protobuf.ByteString getCustomData();

    // optional string receive_time = 3;
    boolean hasReceiveTime();
    java.lang.String getReceiveTime();
    com.google.protobuf.ByteString
        getReceiveTimeBytes();

    // optional string sender_number = 4;
    boolean hasSenderNumber();
    java.lang.String getSenderNumber();
    com.google.protobuf.ByteString
        getSenderNumberBytes();

    // optional bool is_locked = 5;
    boolean hasIsLocked();
    boolean getIsLocked();

    // optional bool is_read = 6;
    boolean hasIsRead();
    boolean getIsRead();

    // optional string content = 7;
    boolean hasContent();
    java.lang.String getContent();
    com.google.protobuf.ByteString
        getContentBytes();

    // optional .dalvavex.BaseTypeProto.SmsSendType send_type = 8;
    boolean hasSendType();
    dalvavex.proto.BaseTypeProto.SmsSendType getSendType();

    // optional .dalvavex.BaseTypeProto.SmsType type = 9;
    boolean hasType();
    dalvavex.proto.BaseTypeProto.SmsType getType();

    // optional bool is_send_success = 10;
    boolean hasIsSendSuccess();
    boolean getIsSendSuccess();
  }
  /**
   * Protobuf type {@code dalvavex.Sms}
   */
  public static final class Sms extends
      com.google.protobuf.GeneratedMessageLite
      implements SmsOrBuilder {
    // Use Sms.newBuilder() to construct.
    private Sms(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private Sms(boolean noInit) {}

    private static final Sms defaultInstance;
    public static Sms getDefaultInstance() {
      return defaultInstance;
    }

    public Sms getDefaultInstanceForType() {
      return defaultInstance;
    }

    private Sms(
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
              id_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              customData_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              receiveTime_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              senderNumber_ = input.readBytes();
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              isLocked_ = input.readBool();
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              isRead_ = input.readBool();
              break;
            }
            case 58: {
              bitField0_ |= 0x00000040;
              content_ = input.readBytes();
              break;
            }
            case 64: {
              int rawValue = input.readEnum();
              dalvavex.proto.BaseTypeProto.SmsSendType value = dalvavex.proto.BaseTypeProto.SmsSendType.valueOf(rawValue);
              if (value != null) {
                bitField0_ |= 0x00000080;
                sendType_ = value;
              }
              break;
            }
            case 72: {
              int rawValue = input.readEnum();
              dalvavex.proto.BaseTypeProto.SmsType value = dalvavex.proto.BaseTypeProto.SmsType.valueOf(rawValue);
              if (value != null) {
                bitField0_ |= 0x00000100;
                type_ = value;
              }
              break;
            }
            case 80: {
              bitField0_ |= 0x00000200;
              isSendSuccess_ = input.readBool();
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
    public static com.google.protobuf.Parser<Sms> PARSER =
        new com.google.protobuf.AbstractParser<Sms>() {
      public Sms parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new Sms(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<Sms> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional string id = 1;
    public static final int ID_FIELD_NUMBER = 1;
    private java.lang.Object id_;
    public boolean hasId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getId() {
      java.lang.Object ref = id_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          id_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getIdBytes() {
      java.lang.Object ref = id_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        id_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional bytes custom_data = 2;
    public static final int CUSTOM_DATA_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString customData_;
    public boolean hasCustomData() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public com.google.protobuf.ByteString getCustomData() {
      return customData_;
    }

    // optional string receive_time = 3;
    public static final int RECEIVE_TIME_FIELD_NUMBER = 3;
    private java.lang.Object receiveTime_;
    public boolean hasReceiveTime() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getReceiveTime() {
      java.lang.Object ref = receiveTime_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          receiveTime_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getReceiveTimeBytes() {
      java.lang.Object ref = receiveTime_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        receiveTime_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string sender_number = 4;
    public static final int SENDER_NUMBER_FIELD_NUMBER = 4;
    private java.lang.Object senderNumber_;
    public boolean hasSenderNumber() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getSenderNumber() {
      java.lang.Object ref = senderNumber_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          senderNumber_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSenderNumberBytes() {
      java.lang.Object ref = senderNumber_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        senderNumber_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional bool is_locked = 5;
    public static final int IS_LOCKED_FIELD_NUMBER = 5;
    private boolean isLocked_;
    public boolean hasIsLocked() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public boolean getIsLocked() {
      return isLocked_;
    }

    // optional bool is_read = 6;
    public static final int IS_READ_FIELD_NUMBER = 6;
    private boolean isRead_;
    public boolean hasIsRead() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public boolean getIsRead() {
      return isRead_;
    }

    // optional string content = 7;
    public static final int CONTENT_FIELD_NUMBER = 7;
    private java.lang.Object content_;
    public boolean hasContent() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public java.lang.String getContent() {
      java.lang.Object ref = content_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          content_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getContentBytes() {
      java.lang.Object ref = content_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        content_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional .dalvavex.BaseTypeProto.SmsSendType send_type = 8;
    public static final int SEND_TYPE_FIELD_NUMBER = 8;
    private dalvavex.proto.BaseTypeProto.SmsSendType sendType_;
    public boolean hasSendType() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public dalvavex.proto.BaseTypeProto.SmsSendType getSendType() {
      return sendType_;
    }

    // optional .dalvavex.BaseTypeProto.SmsType type = 9;
    public static final int TYPE_FIELD_NUMBER = 9;
    private dalvavex.proto.BaseTypeProto.SmsType type_;
    public boolean hasType() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public dalvavex.proto.BaseTypeProto.SmsType getType() {
      return type_;
    }

    // optional bool is_send_success = 10;
    public static final int IS_SEND_SUCCESS_FIELD_NUMBER = 10;
    private boolean isSendSuccess_;
    public boolean hasIsSendSuccess() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public boolean getIsSendSuccess() {
      return isSendSuccess_;
    }

    private void initFields() {
      id_ = "";
      customData_ = com.google.protobuf.ByteString.EMPTY;
      receiveTime_ = "";
      senderNumber_ = "";
      isLocked_ = false;
      isRead_ = false;
      content_ = "";
      sendType_ = dalvavex.proto.BaseTypeProto.SmsSendType.SEND;
      type_ = dalvavex.proto.BaseTypeProto.SmsType.NORMAL;
      isSendSuccess_ = false;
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
        output.writeBytes(1, getIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, customData_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getReceiveTimeBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getSenderNumberBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBool(5, isLocked_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBool(6, isRead_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getContentBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeEnum(8, sendType_.getNumber());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeEnum(9, type_.getNumber());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBool(10, isSendSuccess_);
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, customData_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getReceiveTimeBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getSenderNumberBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(5, isLocked_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(6, isRead_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getContentBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(8, sendType_.getNumber());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(9, type_.getNumber());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(10, isSendSuccess_);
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

    public static dalvavex.proto.BaseTypeProto.Sms parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.BaseTypeProto.Sms parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.Sms parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.BaseTypeProto.Sms parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.Sms parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.Sms parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.Sms parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.Sms parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.BaseTypeProto.Sms parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.BaseTypeProto.Sms parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.BaseTypeProto.Sms prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.Sms}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.BaseTypeProto.Sms, Builder>
        implements dalvavex.proto.BaseTypeProto.SmsOrBuilder {
      // Construct using dalvavex.proto.BaseTypeProto.Sms.newBuilder()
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
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        customData_ = com.google.protobuf.ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000002);
        receiveTime_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        senderNumber_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        isLocked_ = false;
        bitField0_ = (bitField0_ & ~0x00000010);
        isRead_ = false;
        bitField0_ = (bitField0_ & ~0x00000020);
        content_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        sendType_ = dalvavex.proto.BaseTypeProto.SmsSendType.SEND;
        bitField0_ = (bitField0_ & ~0x00000080);
        type_ = dalvavex.proto.BaseTypeProto.SmsType.NORMAL;
        bitField0_ = (bitField0_ & ~0x00000100);
        isSendSuccess_ = false;
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.BaseTypeProto.Sms getDefaultInstanceForType() {
        return dalvavex.proto.BaseTypeProto.Sms.getDefaultInstance();
      }

      public dalvavex.proto.BaseTypeProto.Sms build() {
        dalvavex.proto.BaseTypeProto.Sms result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.BaseTypeProto.Sms buildPartial() {
        dalvavex.proto.BaseTypeProto.Sms result = new dalvavex.proto.BaseTypeProto.Sms(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.customData_ = customData_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.receiveTime_ = receiveTime_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.senderNumber_ = senderNumber_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.isLocked_ = isLocked_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.isRead_ = isRead_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.content_ = content_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.sendType_ = sendType_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.type_ = type_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.isSendSuccess_ = isSendSuccess_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.BaseTypeProto.Sms other) {
        if (other == dalvavex.proto.BaseTypeProto.Sms.getDefaultInstance()) return this;
        if (other.hasId()) {
          bitField0_ |= 0x00000001;
          id_ = other.id_;
          
        }
        if (other.hasCustomData()) {
          setCustomData(other.getCustomData());
        }
        if (other.hasReceiveTime()) {
          bitField0_ |= 0x00000004;
          receiveTime_ = other.receiveTime_;
          
        }
        if (other.hasSenderNumber()) {
          bitField0_ |= 0x00000008;
          senderNumber_ = other.senderNumber_;
          
        }
        if (other.hasIsLocked()) {
          setIsLocked(other.getIsLocked());
        }
        if (other.hasIsRead()) {
          setIsRead(other.getIsRead());
        }
        if (other.hasContent()) {
          bitField0_ |= 0x00000040;
          content_ = other.content_;
          
        }
        if (other.hasSendType()) {
          setSendType(other.getSendType());
        }
        if (other.hasType()) {
          setType(other.getType());
        }
        if (other.hasIsSendSuccess()) {
          setIsSendSuccess(other.getIsSendSuccess());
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
        dalvavex.proto.BaseTypeProto.Sms parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.BaseTypeProto.Sms) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional string id = 1;
      private java.lang.Object id_ = "";
      public boolean hasId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getId() {
        java.lang.Object ref = id_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          id_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getIdBytes() {
        java.lang.Object ref = id_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          id_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        id_ = value;
        
        return this;
      }
      public Builder clearId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        id_ = getDefaultInstance().getId();
        
        return this;
      }
      public Builder setIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        id_ = value;
        
        return this;
      }

      // optional bytes custom_data = 2;
      private com.google.protobuf.ByteString customData_ = com.google.protobuf.ByteString.EMPTY;
      public boolean hasCustomData() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public com.google.protobuf.ByteString getCustomData() {
        return customData_;
      }
      public Builder setCustomData(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        customData_ = value;
        
        return this;
      }
      public Builder clearCustomData() {
        bitField0_ = (bitField0_ & ~0x00000002);
        customData_ = getDefaultInstance().getCustomData();
        
        return this;
      }

      // optional string receive_time = 3;
      private java.lang.Object receiveTime_ = "";
      public boolean hasReceiveTime() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getReceiveTime() {
        java.lang.Object ref = receiveTime_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          receiveTime_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getReceiveTimeBytes() {
        java.lang.Object ref = receiveTime_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          receiveTime_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setReceiveTime(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        receiveTime_ = value;
        
        return this;
      }
      public Builder clearReceiveTime() {
        bitField0_ = (bitField0_ & ~0x00000004);
        receiveTime_ = getDefaultInstance().getReceiveTime();
        
        return this;
      }
      public Builder setReceiveTimeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        receiveTime_ = value;
        
        return this;
      }

      // optional string sender_number = 4;
      private java.lang.Object senderNumber_ = "";
      public boolean hasSenderNumber() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getSenderNumber() {
        java.lang.Object ref = senderNumber_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          senderNumber_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSenderNumberBytes() {
        java.lang.Object ref = senderNumber_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          senderNumber_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSenderNumber(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        senderNumber_ = value;
        
        return this;
      }
      public Builder clearSenderNumber() {
        bitField0_ = (bitField0_ & ~0x00000008);
        senderNumber_ = getDefaultInstance().getSenderNumber();
        
        return this;
      }
      public Builder setSenderNumberBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        senderNumber_ = value;
        
        return this;
      }

      // optional bool is_locked = 5;
      private boolean isLocked_ = false;
      public boolean hasIsLocked() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public boolean getIsLocked() {
        return isLocked_;
      }
      public Builder setIsLocked(boolean value) {
        bitField0_ |= 0x00000010;
        isLocked_ = value;
        
        return this;
      }
      public Builder clearIsLocked() {
        bitField0_ = (bitField0_ & ~0x00000010);
        isLocked_ = false;
        
        return this;
      }

      // optional bool is_read = 6;
      private boolean isRead_ = false;
      public boolean hasIsRead() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public boolean getIsRead() {
        return isRead_;
      }
      public Builder setIsRead(boolean value) {
        bitField0_ |= 0x00000020;
        isRead_ = value;
        
        return this;
      }
      public Builder clearIsRead() {
        bitField0_ = (bitField0_ & ~0x00000020);
        isRead_ = false;
        
        return this;
      }

      // optional string content = 7;
      private java.lang.Object content_ = "";
      public boolean hasContent() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public java.lang.String getContent() {
        java.lang.Object ref = content_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          content_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getContentBytes() {
        java.lang.Object ref = content_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          content_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setContent(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        content_ = value;
        
        return this;
      }
      public Builder clearContent() {
        bitField0_ = (bitField0_ & ~0x00000040);
        content_ = getDefaultInstance().getContent();
        
        return this;
      }
      public Builder setContentBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        content_ = value;
        
        return this;
      }

      // optional .dalvavex.BaseTypeProto.SmsSendType send_type = 8;
      private dalvavex.proto.BaseTypeProto.SmsSendType sendType_ = dalvavex.proto.BaseTypeProto.SmsSendType.SEND;
      public boolean hasSendType() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public dalvavex.proto.BaseTypeProto.SmsSendType getSendType() {
        return sendType_;
      }
      public Builder setSendType(dalvavex.proto.BaseTypeProto.SmsSendType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000080;
        sendType_ = value;
        
        return this;
      }
      public Builder clearSendType() {
        bitField0_ = (bitField0_ & ~0x00000080);
        sendType_ = dalvavex.proto.BaseTypeProto.SmsSendType.SEND;
        
        return this;
      }

      // optional .dalvavex.BaseTypeProto.SmsType type = 9;
      private dalvavex.proto.BaseTypeProto.SmsType type_ = dalvavex.proto.BaseTypeProto.SmsType.NORMAL;
      public boolean hasType() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public dalvavex.proto.BaseTypeProto.SmsType getType() {
        return type_;
      }
      public Builder setType(dalvavex.proto.BaseTypeProto.SmsType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000100;
        type_ = value;
        
        return this;
      }
      public Builder clearType() {
        bitField0_ = (bitField0_ & ~0x00000100);
        type_ = dalvavex.proto.BaseTypeProto.SmsType.NORMAL;
        
        return this;
      }

      // optional bool is_send_success = 10;
      private boolean isSendSuccess_ = false;
      public boolean hasIsSendSuccess() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public boolean getIsSendSuccess() {
        return isSendSuccess_;
      }
      public Builder setIsSendSuccess(boolean value) {
        bitField0_ |= 0x00000200;
        isSendSuccess_ = value;
        
        return this;
      }
      public Builder clearIsSendSuccess() {
        bitField0_ = (bitField0_ & ~0x00000200);
        isSendSuccess_ = false;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.Sms)
    }

    static {
      defaultInstance = new Sms(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.Sms)
  }

  /**
   * Protobuf enum {@code dalvavex.SmsSendType}
   */
  public enum SmsSendType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>SEND = 0;</code>
     */
    SEND(0, 0),
    /**
     * <code>RECEIVE = 1;</code>
     */
    RECEIVE(1, 1),
    ;

    /**
     * <code>SEND = 0;</code>
     */
    public static final int SEND_VALUE = 0;
    /**
     * <code>RECEIVE = 1;</code>
     */
    public static final int RECEIVE_VALUE = 1;


    public final int getNumber() { return value; }

    public static SmsSendType valueOf(int value) {
      switch (value) {
        case 0: return SEND;
        case 1: return RECEIVE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<SmsSendType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static com.google.protobuf.Internal.EnumLiteMap<SmsSendType>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<SmsSendType>() {
            public SmsSendType findValueByNumber(int number) {
              return SmsSendType.valueOf(number);
            }
          };

    private final int value;

    private SmsSendType(int index, int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:dalvavex.SmsSendType)
  }

  /**
   * Protobuf enum {@code dalvavex.SmsType}
   */
  public enum SmsType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>NORMAL = 0;</code>
     */
    NORMAL(0, 0),
    /**
     * <code>DRAFT = 1;</code>
     */
    DRAFT(1, 1),
    ;

    /**
     * <code>NORMAL = 0;</code>
     */
    public static final int NORMAL_VALUE = 0;
    /**
     * <code>DRAFT = 1;</code>
     */
    public static final int DRAFT_VALUE = 1;


    public final int getNumber() { return value; }

    public static SmsType valueOf(int value) {
      switch (value) {
        case 0: return NORMAL;
        case 1: return DRAFT;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<SmsType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static com.google.protobuf.Internal.EnumLiteMap<SmsType>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<SmsType>() {
            public SmsType findValueByNumber(int number) {
              return SmsType.valueOf(number);
            }
          };

    private final int value;

    private SmsType(int index, int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:dalvavex.SmsType)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
