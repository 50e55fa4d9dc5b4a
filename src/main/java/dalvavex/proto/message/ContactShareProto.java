/*
 * Defines two protobuf-lite messages for sharing contacts. The request carries a list of contacts,
 * a required user name, an optional title and an optional int. The response carries a required int
 * result code and three optional strings. Each message parses itself from a CodedInputStream tag
 * by tag, records which fields were present in a bit mask, and writes only those fields, in
 * field-number order. Immutable instances are made through nested Builders: buildPartial copies
 * values and translates presence bits, and build also rejects a message whose required field is
 * unset. String fields are held as either String or ByteString and converted lazily when read.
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

import dalvavex.proto.ContactProto;

import java.util.ArrayList;
import java.util.List;

/**
 * Only groups the two message types; its single private constructor means it is never
 * instantiated.
 */
public final class ContactShareProto {
  private ContactShareProto() {
  }

  /**
   * Left empty because nothing in this file declares extensions, so callers can invoke it without
   * it adding anything to the registry.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  /**
   * Read-only view shared by the response message and its builder, so code can read fields from
   * either one without knowing which it holds.
   */
  public interface ContactShareResponseOrBuilder
      extends MessageLiteOrBuilder {

    /**
     * <code>required int32 res_code = 1;</code>
     */
    boolean hasResCode();

    /**
     * <code>required int32 res_code = 1;</code>
     */
    int getResCode();

    /**
     * <code>optional string res_msg = 2;</code>
     */
    boolean hasResMsg();

    /**
     * <code>optional string res_msg = 2;</code>
     */
    String getResMsg();

    /**
     * <code>optional string res_msg = 2;</code>
     */
    ByteString
    getResMsgBytes();

    /**
     * <code>optional string share_url = 3;</code>
     */
    boolean hasShareUrl();

    /**
     * <code>optional string share_url = 3;</code>
     */
    String getShareUrl();

    /**
     * <code>optional string share_url = 3;</code>
     */
    ByteString
    getShareUrlBytes();

    /**
     * <code>optional string extract_code = 4;</code>
     */
    boolean hasExtractCode();

    /**
     * <code>optional string extract_code = 4;</code>
     */
    String getExtractCode();

    /**
     * <code>optional string extract_code = 4;</code>
     */
    ByteString
    getExtractCodeBytes();
  }

  /**
   * Immutable response message; presence of its four fields is kept in bitField0_ as bits 0x1 to
   * 0x8, in field-number order, and getters of absent fields return defaults.
   */
  public static final class ContactShareResponse extends
      GeneratedMessageLite
      implements ContactShareResponseOrBuilder {
    // Use ContactShareResponse.newBuilder() to construct.
    private ContactShareResponse(GeneratedMessageLite.Builder builder) {
      // The fields stay unassigned here; Builder.buildPartial sets every field and the presence
      // mask right after this call.
      super(builder);
    }
    /**
     * Used only by the static initializer for the default instance; fields stay null until
     * initFields runs there.
     */
    private ContactShareResponse(boolean noInit) {}

    /**
     * Assigned once in the static block at the end of the class; its mask is 0, so every
     * has-method returns false, getResCode returns -1 and the string getters return "".
     */
    private static final ContactShareResponse defaultInstance;
    public static ContactShareResponse getDefaultInstance() {
      return defaultInstance;
    }

    public ContactShareResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Each of these holds either a String or the raw ByteString read off the wire; the getters
     * swap the representation lazily and cache it.
     */
    private Object resMsg_;
    private Object shareUrl_;
    private Object extractCode_;

    /**
     * Reads tags until readTag returns 0 at the end of input or parseUnknownField reports an
     * end-group tag. A tag is the field number shifted left three bits OR'd with the wire type,
     * and each known tag sets its presence bit before storing the value.
     */
    private ContactShareResponse(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Runs first so that fields absent from the input keep their defaults (-1 and "") instead of
      // null.
      initFields();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Unrecognized fields are skipped rather than rejected; parseUnknownField returns
            // false on an end-group tag, which ends this message.
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 with varint wire type (1 << 3 | 0); if the field repeats, the last
            // value read wins.
            case 8: {
              bitField0_ |= 0x00000001;
              resCode_ = input.readInt32();
              break;
            }
            // Tag 18 is field 2 as length-delimited data (2 << 3 | 2); the bytes are kept raw and
            // decoded as UTF-8 only when getResMsg is called.
            case 18: {
              bitField0_ |= 0x00000002;
              resMsg_ = input.readBytes();
              break;
            }
            // Tag 26 is field 3 as length-delimited data (3 << 3 | 2).
            case 26: {
              bitField0_ |= 0x00000004;
              shareUrl_ = input.readBytes();
              break;
            }
            // Tag 34 is field 4 as length-delimited data (4 << 3 | 2).
            case 34: {
              bitField0_ |= 0x00000008;
              extractCode_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message so a caller, such as Builder.mergeFrom below, can
        // recover the fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O failures are wrapped into the protocol exception, also carrying the partial
        // message, so callers handle a single exception type.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Sits in finally so it runs whether parsing succeeded or threw.
        makeExtensionsImmutable();
      }
    }

    /**
     * Every static parseFrom overload delegates here. parsePartialFrom itself skips the
     * required-field check, while the library's parseFrom methods check isInitialized afterwards
     * and throw if res_code is missing.
     */
    public static Parser<ContactShareResponse> PARSER =
        new AbstractParser<ContactShareResponse>() {
      public ContactShareResponse parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ContactShareResponse(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ContactShareResponse> getParserForType() {
      return PARSER;
    }

    /**
     * Presence mask: 0x1 res_code, 0x2 res_msg, 0x4 share_url, 0x8 extract_code; for example, a
     * response with only a code and a share URL has mask 0x5.
     */
    private int bitField0_;
    public static final int RES_CODE_FIELD_NUMBER = 1;
    /**
     * Defaults to -1 through initFields, so getResCode returns -1 whenever hasResCode is false.
     */
    private int resCode_;
    /**
     * <code>required int32 res_code = 1;</code>
     */
    public boolean hasResCode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required int32 res_code = 1;</code>
     */
    public int getResCode() {
      return resCode_;
    }

    public static final int RES_MSG_FIELD_NUMBER = 2;
    /**
     * <code>optional string res_msg = 2;</code>
     */
    public boolean hasResMsg() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional string res_msg = 2;</code>
     */
    public String getResMsg() {
      // Decodes stored bytes as UTF-8. It caches the String only when the bytes are valid UTF-8,
      // so invalid bytes are kept as-is for reserialization and are decoded again on each call.
      Object ref = resMsg_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          resMsg_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string res_msg = 2;</code>
     */
    public ByteString
        getResMsgBytes() {
      // Encodes a String to UTF-8 and caches the ByteString, so getSerializedSize and writeTo,
      // which both call this, encode only once. The two getters overwrite each other's cached
      // form, so calls that alternate between them convert each time.
      Object ref = resMsg_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        resMsg_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int SHARE_URL_FIELD_NUMBER = 3;
    /**
     * <code>optional string share_url = 3;</code>
     */
    public boolean hasShareUrl() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional string share_url = 3;</code>
     */
    public String getShareUrl() {
      // Same decode-and-cache rule as getResMsg, including keeping invalid UTF-8 bytes unchanged.
      Object ref = shareUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          shareUrl_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string share_url = 3;</code>
     */
    public ByteString
        getShareUrlBytes() {
      // Same encode-and-cache rule as getResMsgBytes.
      Object ref = shareUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        shareUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int EXTRACT_CODE_FIELD_NUMBER = 4;
    /**
     * <code>optional string extract_code = 4;</code>
     */
    public boolean hasExtractCode() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional string extract_code = 4;</code>
     */
    public String getExtractCode() {
      // Same decode-and-cache rule as getResMsg.
      Object ref = extractCode_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          extractCode_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string extract_code = 4;</code>
     */
    public ByteString
        getExtractCodeBytes() {
      // Same encode-and-cache rule as getResMsgBytes.
      Object ref = extractCode_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        extractCode_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Defaults for a message with nothing set; the code defaults to -1 rather than 0, so a zero
     * code is only seen when it was actually sent.
     */
    private void initFields() {
      resCode_ = -1;
      resMsg_ = "";
      shareUrl_ = "";
      extractCode_ = "";
    }
    /**
     * -1 means not yet computed, 0 false, 1 true; caching holds because fields never change after
     * construction.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // res_code is the only required field, so a response with just a code counts as complete.
      if (!hasResCode()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes present fields in ascending field number; an absent field is left out entirely even
     * though its getter still returns a default.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and memoizes the size first, which also makes the string getters cache their
      // encoded bytes before the writes below reuse them.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, resCode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getResMsgBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getShareUrlBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getExtractCodeBytes());
      }
    }

    /**
     * -1 means the size has not been computed yet.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // For example, res_code 0 takes 2 bytes (a 1-byte tag and a 1-byte varint), while -1 is
        // sign-extended to a 10-byte varint and takes 11.
        size += CodedOutputStream
          .computeInt32Size(1, resCode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Counts the tag, the length varint and the bytes; res_msg "ok" adds 1 + 1 + 2 = 4.
        size += CodedOutputStream
          .computeBytesSize(2, getResMsgBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getShareUrlBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getExtractCodeBytes());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Hands Java serialization to the library's replacement object instead of serializing the
     * fields directly.
     */
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Malformed data, or data lacking res_code, raises InvalidProtocolBufferException.
     */
    public static ContactShareResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ContactShareResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ContactShareResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ContactShareResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ContactShareResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ContactShareResponse parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, so several messages can follow one another on one
     * stream.
     */
    public static ContactShareResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ContactShareResponse parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ContactShareResponse parseFrom(CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ContactShareResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * newBuilder(prototype) and toBuilder copy only the fields present in the source, through
     * mergeFrom.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ContactShareResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable builder whose bitField0_ uses the same bit layout as the message, so presence bits
     * copy across unchanged.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ContactShareResponse, Builder>
        implements ContactShareResponseOrBuilder {
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }

      /**
       * Starts at -1 to match the message default.
       */
      private int resCode_ = -1;

      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets every field to its default and clears its presence bit, leaving the builder as
       * fresh.
       */
      public Builder clear() {
        super.clear();
        resCode_ = -1;
        bitField0_ = (bitField0_ & ~0x00000001);
        resMsg_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        shareUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        extractCode_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      /**
       * Snapshots through buildPartial and merges into a fresh builder, so only present fields
       * carry over to the copy.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public ContactShareResponse getDefaultInstanceForType() {
        return ContactShareResponse.getDefaultInstance();
      }

      /**
       * Throws the library's uninitialized-message exception when res_code was never set;
       * buildPartial does no such check.
       */
      public ContactShareResponse build() {
        ContactShareResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies every value, including those of absent fields, but sets only the presence bits that
       * were set. The builder keeps its state, and the string fields share the same immutable
       * String or ByteString references.
       */
      public ContactShareResponse buildPartial() {
        ContactShareResponse result = new ContactShareResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.resCode_ = resCode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.resMsg_ = resMsg_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.shareUrl_ = shareUrl_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.extractCode_ = extractCode_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Overwrites each field present in other and leaves the rest untouched. The default instance
       * has nothing present, so the identity check returns early without work.
       */
      public Builder mergeFrom(ContactShareResponse other) {
        if (other == ContactShareResponse.getDefaultInstance()) return this;
        if (other.hasResCode()) {
          setResCode(other.getResCode());
        }
        if (other.hasResMsg()) {
          bitField0_ |= 0x00000002;
          // Copies the stored form directly rather than through a getter, so no UTF-8 decoding
          // happens during a merge.
          resMsg_ = other.resMsg_;
        }
        if (other.hasShareUrl()) {
          bitField0_ |= 0x00000004;
          shareUrl_ = other.shareUrl_;
        }
        if (other.hasExtractCode()) {
          bitField0_ |= 0x00000008;
          extractCode_ = other.extractCode_;
        }
        return this;
      }

      /**
       * Not memoized, unlike the message, because the builder's fields can still change.
       */
      public final boolean isInitialized() {
        if (!hasResCode()) {
          return false;
        }
        return true;
      }

      /**
       * Parses a full message and merges it in. On a parse error, whatever was read before the
       * failure is merged in finally and then the exception is rethrown, so the builder keeps
       * partial data after an exception.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        ContactShareResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ContactShareResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder presence mask, laid out as in the message: 0x1 res_code, 0x2 res_msg, 0x4
       * share_url, 0x8 extract_code.
       */
      private int bitField0_;

      /**
       * <code>required int32 res_code = 1;</code>
       */
      public boolean hasResCode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required int32 res_code = 1;</code>
       */
      public int getResCode() {
        return resCode_;
      }
      /**
       * <code>required int32 res_code = 1;</code>
       */
      public Builder setResCode(int value) {
        bitField0_ |= 0x00000001;
        resCode_ = value;

        return this;
      }
      /**
       * <code>required int32 res_code = 1;</code>
       */
      public Builder clearResCode() {
        bitField0_ = (bitField0_ & ~0x00000001);
        resCode_ = -1;

        return this;
      }

      private Object resMsg_ = "";
      /**
       * <code>optional string res_msg = 2;</code>
       */
      public boolean hasResMsg() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional string res_msg = 2;</code>
       */
      public String getResMsg() {
        // Unlike the message getter, this caches the decoded String whatever the UTF-8 validity,
        // so later serialization uses the re-encoded text.
        Object ref = resMsg_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          resMsg_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string res_msg = 2;</code>
       */
      public ByteString
          getResMsgBytes() {
        Object ref = resMsg_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          resMsg_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string res_msg = 2;</code>
       */
      public Builder setResMsg(
          String value) {
        // Null is rejected before the presence bit is set, so a failed call leaves the builder
        // unchanged.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        resMsg_ = value;

        return this;
      }
      /**
       * <code>optional string res_msg = 2;</code>
       */
      public Builder clearResMsg() {
        // Restores the default instance's value, which is "", and clears the presence bit.
        bitField0_ = (bitField0_ & ~0x00000002);
        resMsg_ = getDefaultInstance().getResMsg();

        return this;
      }
      /**
       * <code>optional string res_msg = 2;</code>
       */
      public Builder setResMsgBytes(
          ByteString value) {
        // Stores the bytes as given; their UTF-8 validity is not checked here.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        resMsg_ = value;

        return this;
      }

      private Object shareUrl_ = "";
      /**
       * <code>optional string share_url = 3;</code>
       */
      public boolean hasShareUrl() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional string share_url = 3;</code>
       */
      public String getShareUrl() {
        // Decodes and always caches the String, as getResMsg in this builder does.
        Object ref = shareUrl_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          shareUrl_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string share_url = 3;</code>
       */
      public ByteString
          getShareUrlBytes() {
        Object ref = shareUrl_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          shareUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string share_url = 3;</code>
       */
      public Builder setShareUrl(
          String value) {
        // Null is rejected before any state changes.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        shareUrl_ = value;

        return this;
      }
      /**
       * <code>optional string share_url = 3;</code>
       */
      public Builder clearShareUrl() {
        bitField0_ = (bitField0_ & ~0x00000004);
        // Restores "" from the default instance and marks the field absent.
        shareUrl_ = getDefaultInstance().getShareUrl();

        return this;
      }
      /**
       * <code>optional string share_url = 3;</code>
       */
      public Builder setShareUrlBytes(
          ByteString value) {
        // Stores the bytes without a UTF-8 check.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        shareUrl_ = value;

        return this;
      }

      private Object extractCode_ = "";
      /**
       * <code>optional string extract_code = 4;</code>
       */
      public boolean hasExtractCode() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional string extract_code = 4;</code>
       */
      public String getExtractCode() {
        // Decodes and always caches the String, as the other builder string getters do.
        Object ref = extractCode_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          extractCode_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string extract_code = 4;</code>
       */
      public ByteString
          getExtractCodeBytes() {
        Object ref = extractCode_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          extractCode_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string extract_code = 4;</code>
       */
      public Builder setExtractCode(
          String value) {
        // Null is rejected before any state changes.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        extractCode_ = value;

        return this;
      }
      /**
       * <code>optional string extract_code = 4;</code>
       */
      public Builder clearExtractCode() {
        bitField0_ = (bitField0_ & ~0x00000008);
        // Restores "" from the default instance and marks the field absent.
        extractCode_ = getDefaultInstance().getExtractCode();

        return this;
      }
      /**
       * <code>optional string extract_code = 4;</code>
       */
      public Builder setExtractCodeBytes(
          ByteString value) {
        // Stores the bytes without a UTF-8 check.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        extractCode_ = value;

        return this;
      }
    }

    static {
      // Built with the constructor that skips setup, then given defaults by initFields; its mask
      // stays 0, so nothing reads as present.
      defaultInstance = new ContactShareResponse(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view shared by the request message and its builder.
   */
  public interface ContactShareRequestOrBuilder
      extends MessageLiteOrBuilder {

    /**
     * <pre>
     *联系人列表
     * </pre>
     *
     * <code>repeated Contact contact = 1;</code>
     */
    List<ContactProto.Contact> 
        getContactList();
    /**
     * <pre>
     *联系人列表
     * </pre>
     *
     * <code>repeated Contact contact = 1;</code>
     */
    ContactProto.Contact getContact(int index);
    /**
     * <pre>
     *联系人列表
     * </pre>
     *
     * <code>repeated Contact contact = 1;</code>
     */
    int getContactCount();

    /**
     * <pre>
     *用户名 必填
     * </pre>
     *
     * <code>required string username = 2;</code>
     */
    boolean hasUsername();
    /**
     * <pre>
     *用户名 必填
     * </pre>
     *
     * <code>required string username = 2;</code>
     */
    String getUsername();
    /**
     * <pre>
     *用户名 必填
     * </pre>
     *
     * <code>required string username = 2;</code>
     */
    ByteString
    getUsernameBytes();

    /**
     * <pre>
     * 分享标题
     * </pre>
     *
     * <code>optional string sharetitle = 3;</code>
     */
    boolean hasSharetitle();
    /**
     * <pre>
     * 分享标题
     * </pre>
     *
     * <code>optional string sharetitle = 3;</code>
     */
    String getSharetitle();
    /**
     * <pre>
     * 分享标题
     * </pre>
     *
     * <code>optional string sharetitle = 3;</code>
     */
    ByteString
    getSharetitleBytes();

    /**
     * <pre>
     *有效期
     * </pre>
     *
     * <code>optional int32 expiresin = 4;</code>
     */
    boolean hasExpiresin();
    /**
     * <pre>
     *有效期
     * </pre>
     *
     * <code>optional int32 expiresin = 4;</code>
     */
    int getExpiresin();
  }

  /**
   * <pre>
   * 联系人分享请求
   * </pre>
   */
  public static final class ContactShareRequest extends
      GeneratedMessageLite
      implements ContactShareRequestOrBuilder {
    // Use ContactShareRequest.newBuilder() to construct.
    private ContactShareRequest(GeneratedMessageLite.Builder builder) {
      // Fields are assigned right after this by Builder.buildPartial.
      super(builder);
    }
    private ContactShareRequest(boolean noInit) {}

    /**
     * The shared empty request: no contacts, empty strings, expiresin 0 and presence mask 0.
     */
    private static final ContactShareRequest defaultInstance;
    public static ContactShareRequest getDefaultInstance() {
      return defaultInstance;
    }

    public ContactShareRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * In a parsed message this is an unmodifiable list; otherwise it is the shared empty list set
     * by initFields.
     */
    private List<ContactProto.Contact> contact_;
    private Object username_;
    private Object sharetitle_;

    /**
     * mutable_bitField0_ records whether this constructor has replaced the shared empty list with
     * its own ArrayList. It is kept apart from bitField0_ because the repeated field has no
     * presence bit in the message.
     */
    private ContactShareRequest(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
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
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // The first contact allocates the list and later ones append, so three tag-10
              // entries give one ArrayList of three contacts in wire order.
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                contact_ = new ArrayList<ContactProto.Contact>();
                mutable_bitField0_ |= 0x00000001;
              }
              // Tag 10 is field 1 as length-delimited data (1 << 3 | 2); readMessage reads the
              // length prefix and parses that many bytes with the Contact parser.
              contact_.add(input.readMessage(ContactProto.Contact.PARSER, extensionRegistry));
              break;
            }
            case 18: {
              // In the message, username's presence bit is 0x1, because the contact list takes no
              // presence bit.
              bitField0_ |= 0x00000001;
              username_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000002;
              sharetitle_ = input.readBytes();
              break;
            }
            case 32: {
              // Tag 32 is field 4 as a varint (4 << 3 | 0); a repeated field keeps its last value.
              bitField0_ |= 0x00000004;
              expiresin_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs in finally, so a partial message attached to an exception also holds an
        // unmodifiable list; with no contacts read, contact_ stays the empty list from initFields.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          contact_ = java.util.Collections.unmodifiableList(contact_);
        }
        makeExtensionsImmutable();
      }
    }

    public static Parser<ContactShareRequest> PARSER =
        new AbstractParser<ContactShareRequest>() {
      public ContactShareRequest parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ContactShareRequest(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ContactShareRequest> getParserForType() {
      return PARSER;
    }

    /**
     * Message presence mask: 0x1 username, 0x2 sharetitle, 0x4 expiresin. This layout is shifted
     * by one bit from the builder's.
     */
    private int bitField0_;
    public static final int CONTACT_FIELD_NUMBER = 1;
    /**
     * <pre>
     *联系人列表
     * </pre>
     *
     * <code>repeated Contact contact = 1;</code>
     */
    public List<ContactProto.Contact> getContactList() {
      // Returns the internal list without copying; on every path shown here it is unmodifiable or
      // the shared empty list, so callers can't change the message through it.
      return contact_;
    }
    /**
     * <pre>
     *联系人列表
     * </pre>
     *
     * <code>repeated Contact contact = 1;</code>
     */
    public List<? extends ContactProto.ContactOrBuilder>
        getContactOrBuilderList() {
      // Returns the same list object, typed as read views.
      return contact_;
    }
    /**
     * <pre>
     *联系人列表
     * </pre>
     *
     * <code>repeated Contact contact = 1;</code>
     */
    public int getContactCount() {
      return contact_.size();
    }
    /**
     * <pre>
     *联系人列表
     * </pre>
     *
     * <code>repeated Contact contact = 1;</code>
     */
    public ContactProto.Contact getContact(int index) {
      // An index outside 0 to count - 1 throws IndexOutOfBoundsException from the list.
      return contact_.get(index);
    }
    /**
     * <pre>
     *联系人列表
     * </pre>
     *
     * <code>repeated Contact contact = 1;</code>
     */
    public ContactProto.ContactOrBuilder getContactOrBuilder(
        int index) {
      return contact_.get(index);
    }

    public static final int USERNAME_FIELD_NUMBER = 2;
    /**
     * <pre>
     *用户名 必填
     * </pre>
     *
     * <code>required string username = 2;</code>
     */
    public boolean hasUsername() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <pre>
     *用户名 必填
     * </pre>
     *
     * <code>required string username = 2;</code>
     */
    public String getUsername() {
      // Same lazy decoding as the response getters: the String is cached only when the bytes are
      // valid UTF-8.
      Object ref = username_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          username_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     *用户名 必填
     * </pre>
     *
     * <code>required string username = 2;</code>
     */
    public ByteString
        getUsernameBytes() {
      // Encodes once and caches the ByteString, which both size computation and writing reuse.
      Object ref = username_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        username_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int SHARETITLE_FIELD_NUMBER = 3;
    /**
     * <pre>
     * 分享标题
     * </pre>
     *
     * <code>optional string sharetitle = 3;</code>
     */
    public boolean hasSharetitle() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <pre>
     * 分享标题
     * </pre>
     *
     * <code>optional string sharetitle = 3;</code>
     */
    public String getSharetitle() {
      // Decodes lazily, caching the String only for valid UTF-8.
      Object ref = sharetitle_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          sharetitle_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     * 分享标题
     * </pre>
     *
     * <code>optional string sharetitle = 3;</code>
     */
    public ByteString
        getSharetitleBytes() {
      // Encodes and caches the ByteString for later size and write calls.
      Object ref = sharetitle_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        sharetitle_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int EXPIRESIN_FIELD_NUMBER = 4;
    /**
     * Defaults to 0 through initFields; hasExpiresin tells a sent 0 apart from an absent value.
     */
    private int expiresin_;
    /**
     * <pre>
     *有效期
     * </pre>
     *
     * <code>optional int32 expiresin = 4;</code>
     */
    public boolean hasExpiresin() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <pre>
     *有效期
     * </pre>
     *
     * <code>optional int32 expiresin = 4;</code>
     */
    public int getExpiresin() {
      return expiresin_;
    }

    /**
     * Defaults for an empty request; contact_ gets the shared immutable empty list rather than a
     * new ArrayList.
     */
    private void initFields() {
      contact_ = java.util.Collections.emptyList();
      username_ = "";
      sharetitle_ = "";
      expiresin_ = 0;
    }
    /**
     * -1 means not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // username is the only required field, so a request with zero contacts still counts as
      // complete.
      if (!hasUsername()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes each contact as its own field-1 entry in list order, then the present scalar fields.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Computing sizes first fills the memos that writeMessage needs for each contact's length
      // prefix and caches the encoded strings.
      getSerializedSize();
      for (int i = 0; i < contact_.size(); i++) {
        output.writeMessage(1, contact_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(2, getUsernameBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(3, getSharetitleBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(4, expiresin_);
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < contact_.size(); i++) {
        // Each contact costs a tag, a length varint and its own size; a 20-byte contact adds 1 + 1
        // + 20 = 22.
        size += CodedOutputStream
          .computeMessageSize(1, contact_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(2, getUsernameBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(3, getSharetitleBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // A negative expiresin is sign-extended to a 10-byte varint, so it adds 11 bytes including
        // the tag.
        size += CodedOutputStream
          .computeInt32Size(4, expiresin_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static ContactShareRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Malformed data, or data without a username, raises InvalidProtocolBufferException.
      return PARSER.parseFrom(data);
    }
    public static ContactShareRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ContactShareRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ContactShareRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ContactShareRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ContactShareRequest parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ContactShareRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Expects a varint length prefix before the message bytes.
      return PARSER.parseDelimitedFrom(input);
    }
    public static ContactShareRequest parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ContactShareRequest parseFrom(CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ContactShareRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the contacts and the present scalar fields from the prototype through mergeFrom.
     */
    public static Builder newBuilder(ContactShareRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * <pre>
     * 联系人分享请求
     * </pre>
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ContactShareRequest, Builder>
        implements ContactShareRequestOrBuilder {
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }

      /**
       * Starts as the shared empty list; ensureContactIsMutable replaces it with a private
       * ArrayList before the first edit.
       */
      private List<ContactProto.Contact> contact_ = java.util.Collections.emptyList();

      private int expiresin_ ;

      private static Builder create() {
        return new Builder();
      }

      /**
       * Bit 0x1 here is the list-ownership flag, so dropping it with the list means the next edit
       * copies again; bits 0x2 to 0x8 are the scalar presence bits.
       */
      public Builder clear() {
        super.clear();
        contact_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        username_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        sharetitle_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        expiresin_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      /**
       * Snapshots through buildPartial, which freezes the contact list, so the copy and the
       * original share it until either one edits.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public ContactShareRequest getDefaultInstanceForType() {
        return ContactShareRequest.getDefaultInstance();
      }

      /**
       * Fails when username is unset; an empty contact list does not.
       */
      public ContactShareRequest build() {
        ContactShareRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Remaps presence bits from the builder layout to the message layout: 0x2 to 0x1, 0x4 to
       * 0x2, 0x8 to 0x4. For example, builder mask 0x0B (owned list, username, expiresin) becomes
       * message mask 0x05.
       */
      public ContactShareRequest buildPartial() {
        ContactShareRequest result = new ContactShareRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          // Wraps the list and clears the ownership bit, so the built message and the builder
          // share it. The next builder edit copies it through ensureContactIsMutable, leaving the
          // built message unchanged.
          contact_ = java.util.Collections.unmodifiableList(contact_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.contact_ = contact_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000001;
        }
        result.username_ = username_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        result.sharetitle_ = sharetitle_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000004;
        }
        result.expiresin_ = expiresin_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(ContactShareRequest other) {
        if (other == ContactShareRequest.getDefaultInstance()) return this;
        // Contacts are appended after existing ones, never replaced.
        if (!other.contact_.isEmpty()) {
          if (contact_.isEmpty()) {
            // When the builder has no contacts yet, it borrows other's list without copying and
            // marks it as not owned, so a later edit copies it first.
            contact_ = other.contact_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            // Copies before appending, so other's list and any message already built from this
            // builder are not changed.
            ensureContactIsMutable();
            contact_.addAll(other.contact_);
          }

        }
        if (other.hasUsername()) {
          bitField0_ |= 0x00000002;
          username_ = other.username_;
        }
        if (other.hasSharetitle()) {
          bitField0_ |= 0x00000004;
          sharetitle_ = other.sharetitle_;
        }
        if (other.hasExpiresin()) {
          // Goes through the setter, which sets the presence bit along with the value.
          setExpiresin(other.getExpiresin());
        }
        return this;
      }

      /**
       * Not memoized, because the builder can still change.
       */
      public final boolean isInitialized() {
        if (!hasUsername()) {
          return false;
        }
        return true;
      }

      /**
       * Parsed contacts are appended and present scalars overwrite. On a parse error, the fields
       * read so far are merged in finally and the exception is then rethrown.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        ContactShareRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ContactShareRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder mask: 0x1 means contact_ is a private ArrayList this builder may mutate; 0x2
       * username, 0x4 sharetitle and 0x8 expiresin mark presence.
       */
      private int bitField0_;

      /**
       * Copy-on-write: while the bit is clear, the list may be shared with a message or be the
       * empty list, so it is copied into a new ArrayList before any change.
       */
      private void ensureContactIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          contact_ = new ArrayList<ContactProto.Contact>(contact_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * <pre>
       *联系人列表
       * </pre>
       *
       * <code>repeated Contact contact = 1;</code>
       */
      public List<ContactProto.Contact> getContactList() {
        // Wraps the current list in a read-only view, so callers edit only through the builder
        // methods.
        return java.util.Collections.unmodifiableList(contact_);
      }
      /**
       * <pre>
       *联系人列表
       * </pre>
       *
       * <code>repeated Contact contact = 1;</code>
       */
      public int getContactCount() {
        return contact_.size();
      }
      /**
       * <pre>
       *联系人列表
       * </pre>
       *
       * <code>repeated Contact contact = 1;</code>
       */
      public ContactProto.Contact getContact(int index) {
        // An index outside 0 to count - 1 throws IndexOutOfBoundsException.
        return contact_.get(index);
      }
      /**
       * <pre>
       *联系人列表
       * </pre>
       *
       * <code>repeated Contact contact = 1;</code>
       */
      public Builder setContact(
          int index, ContactProto.Contact value) {
        // Null is rejected before the copy, so a failed call leaves the list as it was; the index
        // must be within 0 to count - 1.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactIsMutable();
        contact_.set(index, value);

        return this;
      }
      /**
       * <pre>
       *联系人列表
       * </pre>
       *
       * <code>repeated Contact contact = 1;</code>
       */
      public Builder setContact(
          int index, ContactProto.Contact.Builder builderForValue) {
        ensureContactIsMutable();
        // Stores the message built from the given builder; a null builder fails at build(), after
        // the list was copied but before its contents change.
        contact_.set(index, builderForValue.build());

        return this;
      }
      /**
       * <pre>
       *联系人列表
       * </pre>
       *
       * <code>repeated Contact contact = 1;</code>
       */
      public Builder addContact(ContactProto.Contact value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactIsMutable();
        // Appends at the end, after making the list private.
        contact_.add(value);

        return this;
      }
      /**
       * <pre>
       *联系人列表
       * </pre>
       *
       * <code>repeated Contact contact = 1;</code>
       */
      public Builder addContact(
          int index, ContactProto.Contact value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactIsMutable();
        // The index may range from 0 to count; later contacts shift up by one.
        contact_.add(index, value);

        return this;
      }
      /**
       * <pre>
       *联系人列表
       * </pre>
       *
       * <code>repeated Contact contact = 1;</code>
       */
      public Builder addContact(
          ContactProto.Contact.Builder builderForValue) {
        ensureContactIsMutable();
        // Builds the message and appends it, so later changes to the builder do not alter the
        // stored contact.
        contact_.add(builderForValue.build());

        return this;
      }
      /**
       * <pre>
       *联系人列表
       * </pre>
       *
       * <code>repeated Contact contact = 1;</code>
       */
      public Builder addContact(
          int index, ContactProto.Contact.Builder builderForValue) {
        ensureContactIsMutable();
        // Inserts the built message at index, which may range from 0 to count.
        contact_.add(index, builderForValue.build());

        return this;
      }
      /**
       * <pre>
       *联系人列表
       * </pre>
       *
       * <code>repeated Contact contact = 1;</code>
       */
      public Builder addAllContact(
          Iterable<? extends ContactProto.Contact> values) {
        ensureContactIsMutable();
        // Appends every element of values in iteration order into the now-private list, through
        // the library helper.
        GeneratedMessageLite.Builder.addAll(
            values, contact_);

        return this;
      }
      /**
       * <pre>
       *联系人列表
       * </pre>
       *
       * <code>repeated Contact contact = 1;</code>
       */
      public Builder clearContact() {
        // Replaces the list instead of clearing it, because the old list may be shared with a
        // built message.
        contact_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);

        return this;
      }
      /**
       * <pre>
       *联系人列表
       * </pre>
       *
       * <code>repeated Contact contact = 1;</code>
       */
      public Builder removeContact(int index) {
        ensureContactIsMutable();
        // Later contacts shift down by one; an index outside 0 to count - 1 throws after the list
        // has been copied.
        contact_.remove(index);

        return this;
      }

      private Object username_ = "";
      /**
       * <pre>
       *用户名 必填
       * </pre>
       *
       * <code>required string username = 2;</code>
       */
      public boolean hasUsername() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <pre>
       *用户名 必填
       * </pre>
       *
       * <code>required string username = 2;</code>
       */
      public String getUsername() {
        // Decodes and always caches the String, whatever the UTF-8 validity.
        Object ref = username_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          username_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       *用户名 必填
       * </pre>
       *
       * <code>required string username = 2;</code>
       */
      public ByteString
          getUsernameBytes() {
        // Encodes and caches the UTF-8 bytes.
        Object ref = username_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          username_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       *用户名 必填
       * </pre>
       *
       * <code>required string username = 2;</code>
       */
      public Builder setUsername(
          String value) {
        // Setting any non-null value, even "", sets the presence bit that build() requires.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        username_ = value;

        return this;
      }
      /**
       * <pre>
       *用户名 必填
       * </pre>
       *
       * <code>required string username = 2;</code>
       */
      public Builder clearUsername() {
        bitField0_ = (bitField0_ & ~0x00000002);
        // After this, build() fails until a username is set again.
        username_ = getDefaultInstance().getUsername();

        return this;
      }
      /**
       * <pre>
       *用户名 必填
       * </pre>
       *
       * <code>required string username = 2;</code>
       */
      public Builder setUsernameBytes(
          ByteString value) {
        // Stores the bytes without a UTF-8 check; this also satisfies the required-field check.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        username_ = value;

        return this;
      }

      private Object sharetitle_ = "";
      /**
       * <pre>
       * 分享标题
       * </pre>
       *
       * <code>optional string sharetitle = 3;</code>
       */
      public boolean hasSharetitle() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <pre>
       * 分享标题
       * </pre>
       *
       * <code>optional string sharetitle = 3;</code>
       */
      public String getSharetitle() {
        // Decodes and always caches the String.
        Object ref = sharetitle_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          sharetitle_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 分享标题
       * </pre>
       *
       * <code>optional string sharetitle = 3;</code>
       */
      public ByteString
          getSharetitleBytes() {
        Object ref = sharetitle_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          sharetitle_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 分享标题
       * </pre>
       *
       * <code>optional string sharetitle = 3;</code>
       */
      public Builder setSharetitle(
          String value) {
        // Null is rejected before any state changes.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        sharetitle_ = value;

        return this;
      }
      /**
       * <pre>
       * 分享标题
       * </pre>
       *
       * <code>optional string sharetitle = 3;</code>
       */
      public Builder clearSharetitle() {
        bitField0_ = (bitField0_ & ~0x00000004);
        // Restores "" from the default instance and marks the field absent.
        sharetitle_ = getDefaultInstance().getSharetitle();

        return this;
      }
      /**
       * <pre>
       * 分享标题
       * </pre>
       *
       * <code>optional string sharetitle = 3;</code>
       */
      public Builder setSharetitleBytes(
          ByteString value) {
        // Stores the bytes without a UTF-8 check.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        sharetitle_ = value;

        return this;
      }

      /**
       * <pre>
       *有效期
       * </pre>
       *
       * <code>optional int32 expiresin = 4;</code>
       */
      public boolean hasExpiresin() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <pre>
       *有效期
       * </pre>
       *
       * <code>optional int32 expiresin = 4;</code>
       */
      public int getExpiresin() {
        return expiresin_;
      }
      /**
       * <pre>
       *有效期
       * </pre>
       *
       * <code>optional int32 expiresin = 4;</code>
       */
      public Builder setExpiresin(int value) {
        // Any int, including 0 or a negative value, marks the field present and is written on
        // serialization.
        bitField0_ |= 0x00000008;
        expiresin_ = value;

        return this;
      }
      /**
       * <pre>
       *有效期
       * </pre>
       *
       * <code>optional int32 expiresin = 4;</code>
       */
      public Builder clearExpiresin() {
        bitField0_ = (bitField0_ & ~0x00000008);
        // Resets to 0 and clears bit 0x8, so the field is left out of the output.
        expiresin_ = 0;

        return this;
      }
    }

    static {
      // Built without setup, then given defaults; the empty contact list and mask 0 make it the
      // empty prototype that mergeFrom skips.
      defaultInstance = new ContactShareRequest(true);
      defaultInstance.initFields();
    }
  }


}
