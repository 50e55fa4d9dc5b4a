/*
 * Defines two lite protocol buffer messages, GetXdTokenRequest with string fields mobile, times
 * and md and GetXdTokenResponse with string fields recCode, recDesc and recXdToken, each numbered
 * 1 to 3. Once built, a message does not change: callers fill a Builder with setters, call build
 * or buildPartial, then serialize through writeTo, or decode bytes with the static parseFrom
 * methods, which all go through PARSER to the private stream-reading constructor. Each message
 * tracks field presence in a private bit mask whose bits 0x1, 0x2 and 0x4 match field numbers 1, 2
 * and 3, and writes only fields whose bit is set. String values are held as either String or
 * ByteString and converted lazily to whichever form a getter asks for.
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

/**
 * Serves only as a namespace for the two message classes and their OrBuilder interfaces; the
 * private constructor prevents instances.
 */
public final class GetXdTokenProto {
  private GetXdTokenProto() {
  }

  /**
   * Registers nothing, since neither message in this file declares extensions.
   */
  public static void registerAllExtensions(
          ExtensionRegistryLite registry) {
  }

  /**
   * Protobuf type {@code GetXdTokenResponse}
   */
  public static final class GetXdTokenResponse extends
          GeneratedMessageLite
          implements GetXdTokenResponseOrBuilder {
    // Use GetXdTokenResponse.newBuilder() to construct.
    private GetXdTokenResponse(GeneratedMessageLite.Builder builder) {
      // Only passes the builder to the base class; buildPartial copies field values and presence
      // bits into the new object afterwards.
      super(builder);

    }

    /**
     * Used only by the static initializer to make the default instance; it sets no fields, so the
     * initializer must call initFields itself.
     */
    private GetXdTokenResponse(boolean noInit) {
    }

    /**
     * Shared empty message with a zero presence mask and every string field empty;
     * Builder.mergeFrom compares against it by identity to skip a merge that would change nothing.
     */
    private static final GetXdTokenResponse defaultInstance;

    public static GetXdTokenResponse getDefaultInstance() {
      return defaultInstance;
    }

    public GetXdTokenResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Reads tag after tag until the stream ends. Tag values combine field number and wire type as
     * number * 8 + type, so 10, 18 and 26 are fields 1, 2 and 3 with wire type 2
     * (length-delimited). A field seen twice keeps the later value because each case overwrites.
     * initFields runs first so absent fields read as empty strings, not null.
     */
    private GetXdTokenResponse(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      initFields();
      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of input, which ends the loop.
            case 0:
              done = true;
              break;
            case 10: {
              bitField0_ |= 0x00000001;
              // Kept as raw bytes; UTF-8 decoding waits until getRecCode is called.
              recCode_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              recDesc_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              recXdToken_ = input.readBytes();
              break;
            }
            // Any other tag is skipped as an unknown field; a false return from parseUnknownField
            // stops the loop.
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message so that Builder.mergeFrom can still keep the fields
        // read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O failures are rewrapped as InvalidProtocolBufferException, the only checked
        // exception this constructor declares, again carrying the partial message.
        throw new InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Sits in finally so it runs whether parsing succeeds or throws.
        makeExtensionsImmutable();
      }
    }

    /**
     * Every static parseFrom and parseDelimitedFrom below delegates here; parsePartialFrom builds
     * the message straight from the stream, and the library's parse methods wrap it with their own
     * checks.
     */
    public static Parser<GetXdTokenResponse> PARSER =
            new AbstractParser<GetXdTokenResponse>() {
      public GetXdTokenResponse parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return new GetXdTokenResponse(input, extensionRegistry);
      }
    };

    public Parser<GetXdTokenResponse> getParserForType() {
      return PARSER;
    }

    /**
     * Presence mask: bit 0x1 is recCode, 0x2 recDesc, 0x4 recXdToken. Only parsing and
     * buildPartial set it; a field whose bit is clear is left out of writeTo and
     * getSerializedSize.
     */
    private int bitField0_;
    public static final int REC_CODE_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; the two getters below switch it between those forms
     * and cache the result.
     */
    private Object recCode_;

    public boolean hasRecCode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * Decodes the bytes as UTF-8 on first access and caches the String only when the bytes are
     * valid UTF-8, so malformed input keeps its original bytes for getRecCodeBytes and
     * serialization.
     */
    public String getRecCode() {
      Object ref = recCode_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          recCode_ = s;
        }
        return s;
      }
    }

    /**
     * Encodes a cached String back to UTF-8 and caches the bytes, so repeated size computation and
     * writing reuse one ByteString; for example recCode "OK" becomes the two bytes 0x4F 0x4B.
     */
    public ByteString getRecCodeBytes() {
      Object ref = recCode_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        recCode_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int REC_DESC_FIELD_NUMBER = 2;
    private Object recDesc_;

    /**
     * Reports the 0x2 bit, not whether recDesc is non-empty: a parsed empty string still counts as
     * present and is written again.
     */
    public boolean hasRecDesc() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public String getRecDesc() {
      Object ref = recDesc_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          recDesc_ = s;
        }
        return s;
      }
    }

    public ByteString getRecDescBytes() {
      Object ref = recDesc_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        recDesc_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string recXdToken = 3;
    public static final int REC_XD_TOKEN_FIELD_NUMBER = 3;
    private Object recXdToken_;

    /**
     * Tests bit 0x4; an absent field and a present empty field both make getRecXdToken return "",
     * so only this method tells them apart.
     */
    public boolean hasRecXdToken() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public String getRecXdToken() {
      Object ref = recXdToken_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          recXdToken_ = s;
        }
        return s;
      }
    }

    public ByteString getRecXdTokenBytes() {
      Object ref = recXdToken_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        recXdToken_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Gives all three fields the empty string so getters never see null; called before parsing and
     * once for the default instance.
     */
    private void initFields() {
      recCode_ = "";
      recDesc_ = "";
      recXdToken_ = "";
    }

    /**
     * -1 means not yet computed and 1 means initialized; with no required fields the answer always
     * ends up true.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
      // Fills memoizedSerializedSize before writing; the returned value is not used here.
      getSerializedSize();
      // Fields go out in field-number order, and only when their presence bit is set.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getRecCodeBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getRecDescBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getRecXdTokenBytes());
      }
    }

    /**
     * -1 until first computed; the cache holds because a built message's values never change, and
     * switching a field between String and ByteString form keeps the same bytes whenever the
     * String was cached.
     */
    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Each present field costs one tag byte, a varint length and its UTF-8 bytes: recCode "200"
      // adds 1 + 1 + 3 = 5, and a present empty string still adds 2.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
                .computeBytesSize(1, getRecCodeBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
                .computeBytesSize(2, getRecDescBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
                .computeBytesSize(3, getRecXdTokenBytes());
      }
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;

    /**
     * Hands Java serialization the replacement object built by the base class.
     */
    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
      return super.writeReplace();
    }

    public static GetXdTokenResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static GetXdTokenResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GetXdTokenResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static GetXdTokenResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GetXdTokenResponse parseFrom(InputStream input)
            throws IOException {
      return PARSER.parseFrom(input);
    }

    public static GetXdTokenResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then decodes exactly that many bytes, so several
     * messages can follow each other on one stream.
     */
    public static GetXdTokenResponse parseDelimitedFrom(InputStream input)
            throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }

    public static GetXdTokenResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static GetXdTokenResponse parseFrom(CodedInputStream input)
            throws IOException {
      return PARSER.parseFrom(input);
    }

    public static GetXdTokenResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    /**
     * Returns a builder holding prototype's present fields; absent fields stay empty with their
     * bits clear.
     */
    public static Builder newBuilder(GetXdTokenResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
      return newBuilder(this);
    }

    /**
     * Protobuf type {@code GetXdTokenResponse}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GetXdTokenResponse, Builder>
            implements GetXdTokenResponseOrBuilder {
      // Construct using GetXdTokenResponse.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }

      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets each field to "" and clears its bit, so the builder matches a newly created one.
       */
      public Builder clear() {
        super.clear();
        recCode_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        recDesc_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        recXdToken_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      /**
       * Takes a snapshot through buildPartial and merges it into a new builder; the values shared
       * are immutable String or ByteString objects, so the two builders can change independently.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public GetXdTokenResponse getDefaultInstanceForType() {
        return GetXdTokenResponse.getDefaultInstance();
      }

      /**
       * isInitialized is always true for this type, so in practice build never throws and returns
       * what buildPartial returns.
       */
      public GetXdTokenResponse build() {
        GetXdTokenResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies all three values whatever their presence, but sets the result's bits only for
       * fields present in the builder; both masks use the same layout, so each bit maps to itself.
       * Example: builder mask 0x5 gives result mask 0x5, and recDesc is copied but not serialized.
       */
      public GetXdTokenResponse buildPartial() {
        GetXdTokenResponse result = new GetXdTokenResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.recCode_ = recCode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.recDesc_ = recDesc_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.recXdToken_ = recXdToken_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Overwrites only fields present in other, so absent fields keep this builder's values and
       * bits; returns at once for the default instance, which has no fields set.
       */
      public Builder mergeFrom(GetXdTokenResponse other) {
        if (other == GetXdTokenResponse.getDefaultInstance()) return this;
        if (other.hasRecCode()) {
          bitField0_ |= 0x00000001;
          recCode_ = other.recCode_;
        }
        if (other.hasRecDesc()) {
          bitField0_ |= 0x00000002;
          recDesc_ = other.recDesc_;
        }
        if (other.hasRecXdToken()) {
          bitField0_ |= 0x00000004;
          recXdToken_ = other.recXdToken_;
        }
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * On a parse error the exception's partial message is still merged in the finally block
       * before the exception propagates, so fields read before the error stay in the builder.
       */
      public Builder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        GetXdTokenResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (GetXdTokenResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Same bit layout as the message's mask; buildPartial carries it across.
       */
      private int bitField0_;

      // optional string recCode = 1;
      private Object recCode_ = "";

      public boolean hasRecCode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }

      /**
       * Unlike the message getter, this caches the decoded String even when the bytes are not
       * valid UTF-8, so a later getRecCodeBytes re-encodes that String instead of returning the
       * bytes first stored.
       */
      public String getRecCode() {
        Object ref = recCode_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          recCode_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public ByteString getRecCodeBytes() {
        Object ref = recCode_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          recCode_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * Null is rejected before the bit is set, so a failing call leaves the builder unchanged.
       */
      public Builder setRecCode(
              String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        recCode_ = value;

        return this;
      }

      /**
       * Clears the bit and restores the default instance's value, which initFields made the empty
       * string.
       */
      public Builder clearRecCode() {
        bitField0_ = (bitField0_ & ~0x00000001);
        recCode_ = getDefaultInstance().getRecCode();

        return this;
      }

      /**
       * Stores the bytes without any UTF-8 check; decoding happens only when a String getter is
       * called.
       */
      public Builder setRecCodeBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        recCode_ = value;

        return this;
      }

      // optional string recDesc = 2;
      private Object recDesc_ = "";

      public boolean hasRecDesc() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }

      public String getRecDesc() {
        Object ref = recDesc_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          recDesc_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public ByteString getRecDescBytes() {
        Object ref = recDesc_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          recDesc_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * Marks recDesc present with bit 0x2; setting "" still counts as present and is written as
       * an empty field.
       */
      public Builder setRecDesc(
              String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        recDesc_ = value;

        return this;
      }

      /**
       * After this, hasRecDesc is false and getRecDesc returns "", so the field is left out of the
       * built message.
       */
      public Builder clearRecDesc() {
        bitField0_ = (bitField0_ & ~0x00000002);
        recDesc_ = getDefaultInstance().getRecDesc();

        return this;
      }

      public Builder setRecDescBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        recDesc_ = value;

        return this;
      }

      // optional string recXdToken = 3;
      private Object recXdToken_ = "";

      public boolean hasRecXdToken() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }

      public String getRecXdToken() {
        Object ref = recXdToken_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          recXdToken_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public ByteString getRecXdTokenBytes() {
        Object ref = recXdToken_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          recXdToken_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * Sets bit 0x4; a later setRecXdToken or setRecXdTokenBytes replaces the value, whichever
       * form it takes.
       */
      public Builder setRecXdToken(
              String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        recXdToken_ = value;

        return this;
      }

      public Builder clearRecXdToken() {
        bitField0_ = (bitField0_ & ~0x00000004);
        recXdToken_ = getDefaultInstance().getRecXdToken();

        return this;
      }

      /**
       * The ByteString is stored as given, so getRecXdTokenBytes returns this same object until a
       * String getter replaces it.
       */
      public Builder setRecXdTokenBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        recXdToken_ = value;

        return this;
      }
    }

    static {
      // Builds the shared default instance once at class load; initFields is needed because the
      // noInit constructor leaves the fields null.
      defaultInstance = new GetXdTokenResponse(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view implemented by both the message and its Builder, so code can read fields from
   * either without building first.
   */
  public interface GetXdTokenResponseOrBuilder
          extends MessageLiteOrBuilder {

    // optional string recCode = 1;
    boolean hasRecCode();

    String getRecCode();

    ByteString getRecCodeBytes();

    // optional string recDesc = 2;
    boolean hasRecDesc();

    String getRecDesc();

    ByteString getRecDescBytes();

    // optional string recXdToken = 3;
    boolean hasRecXdToken();

    String getRecXdToken();

    ByteString getRecXdTokenBytes();
  }

  /**
   * Protobuf type {@code GetXdTokenRequest}
   */
  public static final class GetXdTokenRequest extends
          GeneratedMessageLite
          implements GetXdTokenRequestOrBuilder {
    // Use GetXdTokenRequest.newBuilder() to construct.
    private GetXdTokenRequest(GeneratedMessageLite.Builder builder) {
      super(builder);

    }

    private GetXdTokenRequest(boolean noInit) {
    }

    /**
     * Empty request shared by getDefaultInstance and getDefaultInstanceForType; its mask is zero,
     * so it serializes to no bytes.
     */
    private static final GetXdTokenRequest defaultInstance;

    public static GetXdTokenRequest getDefaultInstance() {
      return defaultInstance;
    }

    public GetXdTokenRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Same tag loop as the response: tag 10 fills mobile, 18 times and 26 md, each setting its
     * presence bit; repeated tags keep the last value and other tags are skipped as unknown
     * fields.
     */
    private GetXdTokenRequest(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      initFields();
      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 signals the end of input and ends the loop.
            case 0:
              done = true;
              break;
            case 10: {
              bitField0_ |= 0x00000001;
              // Stored undecoded; getMobile converts on demand.
              mobile_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              times_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              md_ = input.readBytes();
              break;
            }
            // A false return from parseUnknownField stops parsing at that tag.
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The exception carries this partly filled request so a builder can merge whatever was
        // read.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this);
      } finally {
        makeExtensionsImmutable();
      }
    }

    /**
     * All static parse methods of the request route through this parser and its private
     * constructor.
     */
    public static Parser<GetXdTokenRequest> PARSER =
            new AbstractParser<GetXdTokenRequest>() {
      public GetXdTokenRequest parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return new GetXdTokenRequest(input, extensionRegistry);
      }
    };

    public Parser<GetXdTokenRequest> getParserForType() {
      return PARSER;
    }

    /**
     * Bits 0x1, 0x2 and 0x4 mark mobile, times and md as present; writeTo and getSerializedSize
     * test the same bits.
     */
    private int bitField0_;
    public static final int MOBILE_FIELD_NUMBER = 1;
    /**
     * Either a String or a ByteString, switched by the getters below.
     */
    private Object mobile_;

    public boolean hasMobile() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * Caches the decoded String only for valid UTF-8, so invalid bytes are decoded again on each
     * call and the original bytes stay in place for writing.
     */
    public String getMobile() {
      Object ref = mobile_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          mobile_ = s;
        }
        return s;
      }
    }

    /**
     * Converts a cached String to UTF-8 bytes once and keeps them for later writes.
     */
    public ByteString getMobileBytes() {
      Object ref = mobile_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        mobile_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int TIMES_FIELD_NUMBER = 2;
    private Object times_;

    /**
     * Presence comes only from bit 0x2, so an empty times value sent explicitly is still reported
     * as present.
     */
    public boolean hasTimes() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public String getTimes() {
      Object ref = times_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          times_ = s;
        }
        return s;
      }
    }

    public ByteString getTimesBytes() {
      Object ref = times_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        times_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int MD_FIELD_NUMBER = 3;
    private Object md_;

    /**
     * True only when bit 0x4 is set; getMd returns "" both for an absent and for an explicitly
     * empty md.
     */
    public boolean hasMd() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public String getMd() {
      Object ref = md_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          md_ = s;
        }
        return s;
      }
    }

    public ByteString getMdBytes() {
      Object ref = md_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        md_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Sets every field to "" so getters never return null; runs before parsing and for the default
     * instance.
     */
    private void initFields() {
      mobile_ = "";
      times_ = "";
      md_ = "";
    }

    /**
     * -1 until first checked; the request has no required fields, so the check always settles on
     * true.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
      // Computes and caches the size first; the value itself is not needed for writing these three
      // fields.
      getSerializedSize();
      // Writes mobile, times and md in field-number order, skipping any whose bit is clear.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getMobileBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getTimesBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getMdBytes());
      }
    }

    /**
     * -1 until first computed, then reused by later calls because a built request does not change.
     */
    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Example: mobile "12345" adds 1 tag byte + 1 length byte + 5 = 7 bytes; with times and md
      // absent the total is 7.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
                .computeBytesSize(1, getMobileBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
                .computeBytesSize(2, getTimesBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
                .computeBytesSize(3, getMdBytes());
      }
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;

    /**
     * Passes Java serialization through to the base class's replacement object.
     */
    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
      return super.writeReplace();
    }

    public static GetXdTokenRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static GetXdTokenRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GetXdTokenRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static GetXdTokenRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GetXdTokenRequest parseFrom(InputStream input)
            throws IOException {
      return PARSER.parseFrom(input);
    }

    public static GetXdTokenRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Expects a varint length before the message bytes, so several requests can follow each other
     * on one stream.
     */
    public static GetXdTokenRequest parseDelimitedFrom(InputStream input)
            throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }

    public static GetXdTokenRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static GetXdTokenRequest parseFrom(CodedInputStream input)
            throws IOException {
      return PARSER.parseFrom(input);
    }

    public static GetXdTokenRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    /**
     * Copies only prototype's present fields into a new builder.
     */
    public static Builder newBuilder(GetXdTokenRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
      return newBuilder(this);
    }

    /**
     * Protobuf type {@code GetXdTokenRequest}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GetXdTokenRequest, Builder>
            implements GetXdTokenRequestOrBuilder {
      // Construct using GetXdTokenRequest.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }

      private static Builder create() {
        return new Builder();
      }

      /**
       * Clears all three values to "" and their presence bits after the base class's clear.
       */
      public Builder clear() {
        super.clear();
        mobile_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        times_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        md_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      /**
       * Copies current state via buildPartial into a new builder; later edits to either builder do
       * not affect the other.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public GetXdTokenRequest getDefaultInstanceForType() {
        return GetXdTokenRequest.getDefaultInstance();
      }

      /**
       * Cannot throw in practice, because isInitialized always returns true for this type.
       */
      public GetXdTokenRequest build() {
        GetXdTokenRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Every value is copied, but only the bits present in the builder reach the result: after
       * setMobile and setMd the mask is 0x5 and times is copied but not written.
       */
      public GetXdTokenRequest buildPartial() {
        GetXdTokenRequest result = new GetXdTokenRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.mobile_ = mobile_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.times_ = times_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.md_ = md_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Present fields in other replace this builder's values and set their bits; absent ones
       * leave this builder as it was. The default instance is skipped by identity.
       */
      public Builder mergeFrom(GetXdTokenRequest other) {
        if (other == GetXdTokenRequest.getDefaultInstance()) return this;
        if (other.hasMobile()) {
          bitField0_ |= 0x00000001;
          mobile_ = other.mobile_;
        }
        if (other.hasTimes()) {
          bitField0_ |= 0x00000002;
          times_ = other.times_;
        }
        if (other.hasMd()) {
          bitField0_ |= 0x00000004;
          md_ = other.md_;
        }
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Merges the partial request from a failed parse in the finally block, then rethrows, so
       * fields read before the error are kept.
       */
      public Builder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        GetXdTokenRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (GetXdTokenRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Mirrors the request's mask; buildPartial copies its bits unchanged.
       */
      private int bitField0_;

      // optional string mobile = 1;
      private Object mobile_ = "";

      public boolean hasMobile() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }

      /**
       * Always caches the decoded String, even for bytes that are not valid UTF-8, unlike the
       * request's own getter.
       */
      public String getMobile() {
        Object ref = mobile_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          mobile_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public ByteString getMobileBytes() {
        Object ref = mobile_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          mobile_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * Rejects null before touching state; otherwise sets bit 0x1 and stores the String.
       */
      public Builder setMobile(
              String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        mobile_ = value;

        return this;
      }

      /**
       * Restores "" from the default instance and clears bit 0x1, so mobile is dropped from the
       * built request.
       */
      public Builder clearMobile() {
        bitField0_ = (bitField0_ & ~0x00000001);
        mobile_ = getDefaultInstance().getMobile();

        return this;
      }

      /**
       * Stores the bytes without a UTF-8 check.
       */
      public Builder setMobileBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        mobile_ = value;

        return this;
      }

      // optional string times = 2;
      private Object times_ = "";

      public boolean hasTimes() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }

      /**
       * Replaces stored bytes with their decoded String on first call.
       */
      public String getTimes() {
        Object ref = times_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          times_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public ByteString getTimesBytes() {
        Object ref = times_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          times_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setTimes(
              String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        times_ = value;

        return this;
      }

      public Builder clearTimes() {
        bitField0_ = (bitField0_ & ~0x00000002);
        times_ = getDefaultInstance().getTimes();

        return this;
      }

      /**
       * Sets bit 0x2 and keeps the ByteString as given, unchecked.
       */
      public Builder setTimesBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        times_ = value;

        return this;
      }

      // optional string md = 3;
      private Object md_ = "";

      public boolean hasMd() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }

      /**
       * Decodes and caches md as a String; getMdBytes later re-encodes from that String.
       */
      public String getMd() {
        Object ref = md_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          md_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public ByteString getMdBytes() {
        Object ref = md_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          md_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * Null is refused; any other String, including "", marks md present with bit 0x4.
       */
      public Builder setMd(
              String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        md_ = value;

        return this;
      }

      /**
       * Clears bit 0x4 and resets md to the default empty string.
       */
      public Builder clearMd() {
        bitField0_ = (bitField0_ & ~0x00000004);
        md_ = getDefaultInstance().getMd();

        return this;
      }

      public Builder setMdBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        md_ = value;

        return this;
      }
    }

    static {
      // Creates the default request once when the class loads; initFields fills the fields that
      // the noInit constructor left null.
      defaultInstance = new GetXdTokenRequest(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view shared by GetXdTokenRequest and its Builder, so either can be passed where only
   * field reads are needed.
   */
  public interface GetXdTokenRequestOrBuilder
          extends MessageLiteOrBuilder {

    // optional string mobile = 1;
    boolean hasMobile();

    String getMobile();

    ByteString getMobileBytes();

    // optional string times = 2;
    boolean hasTimes();

    String getTimes();

    ByteString getTimesBytes();

    // optional string md = 3;
    boolean hasMd();

    String getMd();

    ByteString getMdBytes();
  }
}
