/*
 * Holds two protocol-buffer lite message types: a request with three text fields and a response
 * with an int result code plus three text fields. Each has an immutable message class, a mutable
 * Builder and a PARSER. Incoming bytes go through PARSER into a private constructor that reads
 * tagged fields and sets presence bits; outgoing data goes from Builder setters through
 * buildPartial into a message, which writeTo emits in field-number order. Text fields are kept as
 * either String or ByteString and converted lazily on read. A request needs all three fields to
 * build or parse; a response needs only its result code.
 */
package dalvavex.proto.message;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class CtpassRequest2Proto {
  /**
   * The outer class only groups the nested types, so its constructor is private and it is never
   * instantiated.
   */
  private CtpassRequest2Proto() {
  }

  /**
   * The body is empty because neither message type here is extendable, so there is nothing to
   * register.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view shared by CTPassRequest2 and its Builder, so code that only reads fields can
   * take either.
   */
  public interface CTPassRequest2OrBuilder extends
      MessageLiteOrBuilder {

    /**
     * Each hasX reports the field's presence bit, which is separate from its value: an unset field
     * still returns "" from its getter, and a field set to "" is present.
     */
    boolean hasImsi();
    String getImsi();
    ByteString
        getImsiBytes();

    boolean hasSeqId();
    String getSeqId();
    ByteString
        getSeqIdBytes();

    boolean hasRandom();
    String getRandom();
    ByteString
        getRandomBytes();
  }
  /**
   * Request message with three required text fields; once built its field values never change,
   * though the getters may swap a field between its String and ByteString forms.
   */
  public static final class CTPassRequest2 extends
      GeneratedMessageLite implements
      CTPassRequest2OrBuilder {
    // Use CTPassRequest2.newBuilder() to construct.
    private CTPassRequest2(GeneratedMessageLite.Builder builder) {
      // Fields are left unset here; Builder.buildPartial assigns them and the presence bits right
      // after this call.
      super(builder);

    }
    /**
     * Used only by the static block that creates the default instance; the fields stay null until
     * initFields runs there.
     */
    private CTPassRequest2(boolean noInit) {}

    /**
     * Shared empty message: every field is "" and no presence bit is set.
     */
    private static final CTPassRequest2 defaultInstance;
    public static CTPassRequest2 getDefaultInstance() {
      return defaultInstance;
    }

    public CTPassRequest2 getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Reads tags until the end of input or an end-group tag. A tag is (field number << 3) | wire
     * type, so 10 = field 1 length-delimited (1 << 3 | 2), 18 = field 2 and 26 = field 3. A field
     * that repeats keeps its last value. Unknown fields are skipped.
     */
    private CTPassRequest2(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Must run first so that fields absent from the input read as "" rather than null.
      initFields();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 when the input is exhausted, which ends the message.
            case 0:
              done = true;
              break;
            default: {
              // Skips a field with an unrecognised number; it returns false only on an end-group
              // tag, which also ends this message.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // The default branch comes earlier in source, but Java matches case labels by value,
            // so this order does not change behaviour.
            case 10: {
              bitField0_ |= 0x00000001;
              // The raw bytes are stored; UTF-8 decoding is deferred until getImsi is called.
              imsi_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              seqId_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              random_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly filled message is attached so Builder.mergeFrom can still recover the fields
        // read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Any other I/O failure is rethrown as a protocol exception, so callers of the parser
        // handle one exception type.
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // In finally so it runs whether parsing succeeds or fails.
        makeExtensionsImmutable();
      }
    }
    /**
     * parsePartialFrom does not check required fields; the inherited parseFrom and
     * parseDelimitedFrom methods check isInitialized and throw when a required field is absent.
     */
    public static Parser<CTPassRequest2> PARSER =
        new AbstractParser<CTPassRequest2>() {
      public CTPassRequest2 parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new CTPassRequest2(input, extensionRegistry);
      }
    };

    @Override
    public Parser<CTPassRequest2> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 imsi, 0x2 seqId, 0x4 random.
     */
    private int bitField0_;
    public static final int IMSI_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; the getters below switch between the two forms and
     * cache the result.
     */
    private Object imsi_;
    public boolean hasImsi() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Decodes the stored bytes on first call. Invalid UTF-8 decodes with replacement characters,
     * so the String is cached only when the bytes are valid; otherwise the original bytes stay in
     * place and later calls decode them again.
     */
    public String getImsi() {
      Object ref = imsi_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          imsi_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a cached String back to UTF-8 and caches the bytes, so repeated serialisation does
     * not re-encode.
     */
    public ByteString
        getImsiBytes() {
      Object ref = imsi_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        imsi_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int SEQ_ID_FIELD_NUMBER = 2;
    private Object seqId_;
    public boolean hasSeqId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getSeqId() {
      Object ref = seqId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          seqId_ = s;
        }
        return s;
      }
    }
    public ByteString
        getSeqIdBytes() {
      Object ref = seqId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        seqId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int RANDOM_FIELD_NUMBER = 3;
    private Object random_;
    public boolean hasRandom() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getRandom() {
      Object ref = random_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          random_ = s;
        }
        return s;
      }
    }
    public ByteString
        getRandomBytes() {
      Object ref = random_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        random_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Defaults every field to ""; presence bits are left as they are, so this alone marks nothing
     * as set.
     */
    private void initFields() {
      imsi_ = "";
      seqId_ = "";
      random_ = "";
    }
    /**
     * Cache of isInitialized: -1 not yet computed, 0 false, 1 true. Caching works because the
     * message's presence bits never change.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * True only when all three presence bits are set; empty strings count as present.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasImsi()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSeqId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasRandom()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Called for its side effect of memoising the size, which an outer message or the base class
      // may rely on when writing length prefixes.
      getSerializedSize();
      // Only fields with their presence bit set are written, so an unset field is absent from the
      // output even though its getter returns "".
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getImsiBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getSeqIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getRandomBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    /**
     * For a length-delimited field, computeBytesSize counts the tag byte, the varint length and
     * the data. A 15-byte imsi costs 1 + 1 + 15 = 17 bytes; a seqId set to "" still costs 2 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getImsiBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getSeqIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getRandomBytes());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * writeReplace defers Java serialisation to the superclass's replacement object.
     */
    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Every parseFrom variant goes through PARSER, so each rejects input missing imsi, seqId or
     * random with InvalidProtocolBufferException.
     */
    public static CTPassRequest2 parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CTPassRequest2 parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CTPassRequest2 parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CTPassRequest2 parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CTPassRequest2 parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static CTPassRequest2 parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then that many bytes, which lets several messages share one
     * stream; it returns null if the stream is already at its end.
     */
    public static CTPassRequest2 parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static CTPassRequest2 parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static CTPassRequest2 parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static CTPassRequest2 parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * newBuilder(prototype) and toBuilder start from an empty builder and copy in only the
     * prototype's set fields.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(CTPassRequest2 prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable builder with its own presence bits and field slots; the values it hands to a built
     * message are shared objects that cannot be changed.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          CTPassRequest2, Builder>
        implements
        CTPassRequest2OrBuilder {
      // Construct using dalvavex.proto.message.CtpassRequest2Proto.CTPassRequest2.newBuilder()
      private Builder() {
        // The method it calls has an empty body, so construction only sets the field defaults.
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Each field goes back to "" with its bit cleared, so a cleared builder builds a message
       * equal in content to the default instance.
       */
      public Builder clear() {
        super.clear();
        imsi_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        seqId_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        random_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      /**
       * Copies through a partial build, so a builder missing required fields can still be cloned.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public CTPassRequest2 getDefaultInstanceForType() {
        return CTPassRequest2.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException if imsi, seqId or random was never set; use
       * buildPartial to skip that check.
       */
      public CTPassRequest2 build() {
        CTPassRequest2 result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies all three values whatever their bits say, but only set bits carry over; both
       * classes use the same bit for each field, so the mapping is one to one.
       */
      public CTPassRequest2 buildPartial() {
        CTPassRequest2 result = new CTPassRequest2(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.imsi_ = imsi_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.seqId_ = seqId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.random_ = random_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Set fields in other overwrite this builder's values; fields unset in other are left alone.
       * The default instance has no bits set, so it returns early.
       */
      public Builder mergeFrom(CTPassRequest2 other) {
        if (other == CTPassRequest2.getDefaultInstance()) return this;
        if (other.hasImsi()) {
          bitField0_ |= 0x00000001;
          // Copies the stored object as it is, String or ByteString, with no conversion.
          imsi_ = other.imsi_;
        }
        if (other.hasSeqId()) {
          bitField0_ |= 0x00000002;
          seqId_ = other.seqId_;
        }
        if (other.hasRandom()) {
          bitField0_ |= 0x00000004;
          random_ = other.random_;
        }
        return this;
      }

      /**
       * Not memoised, because the builder's presence bits can change between calls.
       */
      public final boolean isInitialized() {
        if (!hasImsi()) {
          
          return false;
        }
        if (!hasSeqId()) {
          
          return false;
        }
        if (!hasRandom()) {
          
          return false;
        }
        return true;
      }

      /**
       * Merges whatever was parsed, even when parsing fails part way: the finally block merges the
       * unfinished message before the exception leaves. Required fields are not checked here.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        CTPassRequest2 parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The unfinished message was attached by the parsing constructor, so fields read before
          // the error are kept.
          parsedMessage = (CTPassRequest2) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Same bit layout as the message: 0x1 imsi, 0x2 seqId, 0x4 random.
       */
      private int bitField0_;

      /**
       * Starts as "" so getters on a new builder return empty text, not null.
       */
      private Object imsi_ = "";
      public boolean hasImsi() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Unlike the message getter, this caches the decoded String without checking UTF-8 validity,
       * so a later getImsiBytes re-encodes the decoded text rather than returning the bytes that
       * were stored.
       */
      public String getImsi() {
        Object ref = imsi_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          imsi_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getImsiBytes() {
        Object ref = imsi_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          imsi_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null is rejected with NullPointerException; any other string, empty included, sets the
       * presence bit.
       */
      public Builder setImsi(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        imsi_ = value;
        
        return this;
      }
      /**
       * Clears the bit and restores the default instance's value, which is "".
       */
      public Builder clearImsi() {
        bitField0_ = (bitField0_ & ~0x00000001);
        imsi_ = getDefaultInstance().getImsi();
        
        return this;
      }
      /**
       * Stores the bytes without UTF-8 validation; they are decoded only when getImsi is called.
       */
      public Builder setImsiBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        imsi_ = value;
        
        return this;
      }

      /**
       * Same String-or-ByteString storage and caching as imsi_, tracked by bit 0x2.
       */
      private Object seqId_ = "";
      public boolean hasSeqId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getSeqId() {
        Object ref = seqId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          seqId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getSeqIdBytes() {
        Object ref = seqId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          seqId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null throws NullPointerException; any other value, "" included, marks seqId present.
       */
      public Builder setSeqId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        seqId_ = value;
        
        return this;
      }
      /**
       * Clearing seqId makes build() fail until it is set again, since the field is required.
       */
      public Builder clearSeqId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        seqId_ = getDefaultInstance().getSeqId();
        
        return this;
      }
      /**
       * Raw bytes stored as given; decoding waits for getSeqId.
       */
      public Builder setSeqIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        seqId_ = value;
        
        return this;
      }

      /**
       * Same storage pattern as imsi_, tracked by bit 0x4.
       */
      private Object random_ = "";
      public boolean hasRandom() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getRandom() {
        Object ref = random_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          random_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getRandomBytes() {
        Object ref = random_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          random_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null throws NullPointerException; any other value marks random present.
       */
      public Builder setRandom(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        random_ = value;
        
        return this;
      }
      /**
       * Clearing random makes build() fail until it is set again.
       */
      public Builder clearRandom() {
        bitField0_ = (bitField0_ & ~0x00000004);
        random_ = getDefaultInstance().getRandom();
        
        return this;
      }
      /**
       * Raw bytes stored as given, with no UTF-8 validation.
       */
      public Builder setRandomBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        random_ = value;
        
        return this;
      }
    }

    static {
      // Runs when the class loads, after PARSER has been created, since static initialisers run in
      // source order; initFields replaces the null fields left by the noInit constructor with "".
      defaultInstance = new CTPassRequest2(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view shared by CTPassResponse2 and its Builder.
   */
  public interface CTPassResponse2OrBuilder extends
      MessageLiteOrBuilder {

    /**
     * resultCode reads 0 when unset, so hasResultCode is the only way to tell an absent code from
     * an explicit 0.
     */
    boolean hasResultCode();
    int getResultCode();

    boolean hasResultMsg();
    String getResultMsg();
    ByteString
        getResultMsgBytes();

    boolean hasSeqId();
    String getSeqId();
    ByteString
        getSeqIdBytes();

    boolean hasRandom();
    String getRandom();
    ByteString
        getRandomBytes();
  }
  /**
   * Response message: a required int result code and three optional text fields. seqId and random
   * use field numbers 3 and 4 here, not the request's 2 and 3.
   */
  public static final class CTPassResponse2 extends
      GeneratedMessageLite implements
      CTPassResponse2OrBuilder {
    // Use CTPassResponse2.newBuilder() to construct.
    private CTPassResponse2(GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private CTPassResponse2(boolean noInit) {}

    /**
     * Shared empty response: code 0, all text "", no presence bits.
     */
    private static final CTPassResponse2 defaultInstance;
    public static CTPassResponse2 getDefaultInstance() {
      return defaultInstance;
    }

    public CTPassResponse2 getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Same loop as the request parser. Tag 8 is field 1 as a varint (1 << 3 | 0); 18, 26 and 34
     * are fields 2, 3 and 4 as length-delimited data.
     */
    private CTPassResponse2(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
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
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              // readInt32 accepts the full int range; a negative code arrives sign-extended as a
              // 10-byte varint.
              resultCode_ = input.readInt32();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              resultMsg_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              seqId_ = input.readBytes();
              break;
            }
            // 34 = 4 << 3 | 2, the random field.
            case 34: {
              bitField0_ |= 0x00000008;
              random_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        makeExtensionsImmutable();
      }
    }
    public static Parser<CTPassResponse2> PARSER =
        new AbstractParser<CTPassResponse2>() {
      public CTPassResponse2 parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new CTPassResponse2(input, extensionRegistry);
      }
    };

    @Override
    public Parser<CTPassResponse2> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 resultCode, 0x2 resultMsg, 0x4 seqId, 0x8 random.
     */
    private int bitField0_;
    public static final int RESULT_CODE_FIELD_NUMBER = 1;
    /**
     * Plain int, so there is no String/ByteString caching for this field.
     */
    private int resultCode_;
    public boolean hasResultCode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getResultCode() {
      return resultCode_;
    }

    public static final int RESULT_MSG_FIELD_NUMBER = 2;
    private Object resultMsg_;
    public boolean hasResultMsg() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Decodes lazily and caches the String only when the bytes are valid UTF-8, keeping the
     * original bytes otherwise.
     */
    public String getResultMsg() {
      Object ref = resultMsg_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          resultMsg_ = s;
        }
        return s;
      }
    }
    public ByteString
        getResultMsgBytes() {
      Object ref = resultMsg_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        resultMsg_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * seqId is field 3 with bit 0x4 here, so a request encoding cannot be read as a response field
     * for field.
     */
    public static final int SEQ_ID_FIELD_NUMBER = 3;
    private Object seqId_;
    public boolean hasSeqId() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getSeqId() {
      Object ref = seqId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          seqId_ = s;
        }
        return s;
      }
    }
    public ByteString
        getSeqIdBytes() {
      Object ref = seqId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        seqId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * random is field 4 with bit 0x8.
     */
    public static final int RANDOM_FIELD_NUMBER = 4;
    private Object random_;
    public boolean hasRandom() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getRandom() {
      Object ref = random_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          random_ = s;
        }
        return s;
      }
    }
    public ByteString
        getRandomBytes() {
      Object ref = random_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        random_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Resets values only; presence bits stay as they are.
     */
    private void initFields() {
      resultCode_ = 0;
      resultMsg_ = "";
      seqId_ = "";
      random_ = "";
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Only the result code is required; a response with no message, seqId or random still passes.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasResultCode()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Computes the size first, then writes each present field in field-number order.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, resultCode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getResultMsgBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getSeqIdBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getRandomBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    /**
     * computeInt32Size counts the tag byte plus the varint: code 0 costs 1 + 1 = 2 bytes, code 300
     * costs 1 + 2 = 3, and code -1 costs 1 + 10 = 11.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, resultCode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getResultMsgBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getSeqIdBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getRandomBytes());
      }
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static CTPassResponse2 parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CTPassResponse2 parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CTPassResponse2 parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CTPassResponse2 parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CTPassResponse2 parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static CTPassResponse2 parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static CTPassResponse2 parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static CTPassResponse2 parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static CTPassResponse2 parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static CTPassResponse2 parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(CTPassResponse2 prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          CTPassResponse2, Builder>
        implements
        CTPassResponse2OrBuilder {
      // Construct using dalvavex.proto.message.CtpassRequest2Proto.CTPassResponse2.newBuilder()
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
        resultCode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        resultMsg_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        seqId_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        random_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public CTPassResponse2 getDefaultInstanceForType() {
        return CTPassResponse2.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException only when resultCode was never set; the text fields
       * may stay absent.
       */
      public CTPassResponse2 build() {
        CTPassResponse2 result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies all four values and carries over only the set bits; bit positions match between
       * builder and message.
       */
      public CTPassResponse2 buildPartial() {
        CTPassResponse2 result = new CTPassResponse2(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.resultCode_ = resultCode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.resultMsg_ = resultMsg_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.seqId_ = seqId_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.random_ = random_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Set fields in other overwrite this builder's values. The int goes through setResultCode,
       * which sets its bit; the text fields copy the raw stored object.
       */
      public Builder mergeFrom(CTPassResponse2 other) {
        if (other == CTPassResponse2.getDefaultInstance()) return this;
        if (other.hasResultCode()) {
          setResultCode(other.getResultCode());
        }
        if (other.hasResultMsg()) {
          bitField0_ |= 0x00000002;
          resultMsg_ = other.resultMsg_;
        }
        if (other.hasSeqId()) {
          bitField0_ |= 0x00000004;
          seqId_ = other.seqId_;
        }
        if (other.hasRandom()) {
          bitField0_ |= 0x00000008;
          random_ = other.random_;
        }
        return this;
      }

      /**
       * Not memoised, since the builder's bits can change.
       */
      public final boolean isInitialized() {
        if (!hasResultCode()) {
          
          return false;
        }
        return true;
      }

      /**
       * Merges a partly parsed message even when parsing fails, then rethrows; the required code
       * is not checked here.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        CTPassResponse2 parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (CTPassResponse2) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      /**
       * 0 by default; the value alone does not show whether it was set.
       */
      private int resultCode_ ;
      public boolean hasResultCode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getResultCode() {
        return resultCode_;
      }
      /**
       * Any int, 0 included, marks the code present and lets build() succeed.
       */
      public Builder setResultCode(int value) {
        bitField0_ |= 0x00000001;
        resultCode_ = value;
        
        return this;
      }
      /**
       * Clearing the code makes build() throw until it is set again.
       */
      public Builder clearResultCode() {
        bitField0_ = (bitField0_ & ~0x00000001);
        resultCode_ = 0;
        
        return this;
      }

      /**
       * String-or-ByteString slot tracked by bit 0x2, defaulting to "".
       */
      private Object resultMsg_ = "";
      public boolean hasResultMsg() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * Caches the decoded String whether or not the bytes were valid UTF-8, unlike the message
       * getter.
       */
      public String getResultMsg() {
        Object ref = resultMsg_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          resultMsg_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getResultMsgBytes() {
        Object ref = resultMsg_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          resultMsg_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null throws NullPointerException; "" is accepted and marks the message present.
       */
      public Builder setResultMsg(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        resultMsg_ = value;
        
        return this;
      }
      /**
       * Restores the default instance's value, "", and clears bit 0x2.
       */
      public Builder clearResultMsg() {
        bitField0_ = (bitField0_ & ~0x00000002);
        resultMsg_ = getDefaultInstance().getResultMsg();
        
        return this;
      }
      /**
       * Bytes stored without UTF-8 validation; decoded only by getResultMsg.
       */
      public Builder setResultMsgBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        resultMsg_ = value;
        
        return this;
      }

      /**
       * seqId in the response builder uses bit 0x4.
       */
      private Object seqId_ = "";
      public boolean hasSeqId() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getSeqId() {
        Object ref = seqId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          seqId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getSeqIdBytes() {
        Object ref = seqId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          seqId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null throws NullPointerException; any other value marks seqId present.
       */
      public Builder setSeqId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        seqId_ = value;
        
        return this;
      }
      public Builder clearSeqId() {
        bitField0_ = (bitField0_ & ~0x00000004);
        seqId_ = getDefaultInstance().getSeqId();
        
        return this;
      }
      public Builder setSeqIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        seqId_ = value;
        
        return this;
      }

      /**
       * random in the response builder uses bit 0x8.
       */
      private Object random_ = "";
      public boolean hasRandom() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public String getRandom() {
        Object ref = random_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          random_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getRandomBytes() {
        Object ref = random_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          random_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null throws NullPointerException; any other value marks random present.
       */
      public Builder setRandom(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        random_ = value;
        
        return this;
      }
      public Builder clearRandom() {
        bitField0_ = (bitField0_ & ~0x00000008);
        random_ = getDefaultInstance().getRandom();
        
        return this;
      }
      public Builder setRandomBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        random_ = value;
        
        return this;
      }
    }

    static {
      // Runs at class load, after PARSER is created; initFields gives the default instance code 0
      // and "" for each text field.
      defaultInstance = new CTPassResponse2(true);
      defaultInstance.initFields();
    }
  }

}
