/*
 * Defines an immutable protobuf-lite response message that carries a storage type, a total and a
 * used quota as unsigned 64-bit numbers, and a list of FileInfo entries, along with its Builder
 * and a read interface that both implement. Bytes come in through the static parseFrom methods,
 * which pass a CodedInputStream to PARSER and from there to the private streaming constructor.
 * Messages go out through writeTo, which relies on getSerializedSize. Each required field keeps a
 * has-bit in bitField0_ next to its value, so a field set to its default can be told apart from
 * one never set. Builders create messages through buildPartial and share the file list
 * copy-on-write, and build also rejects messages missing a required field.
 */
package dalvavex.proto.message;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import dalvavex.proto.BaseTypeProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Outer holder that groups the message class and its read interface; the private constructor below
 * keeps it from being instantiated.
 */
public final class GetUserStorageInfoProto {
  private GetUserStorageInfoProto() {}
  /**
   * Registers nothing, because no extensions are declared in this holder.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf type {@code GetUserStorageInfoResponse}
   */
  public static final class GetUserStorageInfoResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements GetUserStorageInfoResponseOrBuilder {
    // Use GetUserStorageInfoResponse.newBuilder() to construct.
    private GetUserStorageInfoResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    /**
     * Leaves every field at Java's default (null type, null list); only the static block uses it,
     * and that block then calls initFields.
     */
    private GetUserStorageInfoResponse(boolean noInit) {}

    /**
     * Shared message holding the protobuf defaults; Builder.mergeFrom compares against it by
     * identity so it can skip merging.
     */
    private static final GetUserStorageInfoResponse defaultInstance;
    public static GetUserStorageInfoResponse getDefaultInstance() {
      return defaultInstance;
    }

    public GetUserStorageInfoResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private GetUserStorageInfoResponse(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Runs first so that fields missing from the input read as defaults rather than null.
      initFields();
      // Records, for this parse only, whether fileInfo_ has been swapped for a fresh ArrayList
      // (bit 0x8); the list starts as the shared immutable empty list from initFields, which
      // cannot be added to.
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          // A tag packs (field number << 3) | wire type, so 8, 16 and 24 are fields 1 to 3 as
          // varints and 34 is field 4 length-delimited (4 << 3 | 2); a tag of 0 means the input
          // has ended.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Any other tag is skipped by the library; when it returns false, the loop stops as
              // if the input had ended.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              int rawValue = input.readEnum();
              BaseTypeProto.UserStorageType value = BaseTypeProto.UserStorageType.valueOf(rawValue);
              // unknown enum numbers are skipped
              if (value != null) {
                // The has-bit is set only for a recognised number, so an unknown number leaves
                // hasType false, and isInitialized fails unless a later field 1 brings a known
                // value, which then wins.
                bitField0_ |= 0x00000001;
                type_ = value;
              }
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              // readUInt64 returns the raw 64 bits in a signed long, so a quota of 2^64−1 reads
              // back as -1; a repeated field 2 overwrites the earlier value.
              quotaTotal_ = input.readUInt64();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              quotaUsed_ = input.readUInt64();
              break;
            }
            case 34: {
              if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                fileInfo_ = new ArrayList<BaseTypeProto.FileInfo>();
                mutable_bitField0_ |= 0x00000008;
              }
              // Each occurrence of field 4 appends one FileInfo, so entries keep their wire order.
              fileInfo_.add(input.readMessage(BaseTypeProto.FileInfo.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message so Builder.mergeFrom can keep the fields read before
        // the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so even the unfinished message attached to an exception
        // holds a read-only list; if no entry was read, the list stays the shared empty list.
        if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
          fileInfo_ = Collections.unmodifiableList(fileInfo_);
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Every static parseFrom and parseDelimitedFrom overload goes through this parser, whose
     * parsePartialFrom only runs the streaming constructor; the required-field check comes from
     * the library's parseFrom wrappers.
     */
    public static Parser<GetUserStorageInfoResponse> PARSER =
        new AbstractParser<GetUserStorageInfoResponse>() {
      public GetUserStorageInfoResponse parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new GetUserStorageInfoResponse(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public Parser<GetUserStorageInfoResponse> getParserForType() {
      return PARSER;
    }

    /**
     * Has-bits for the three required fields: 0x1 type, 0x2 quotaTotal, 0x4 quotaUsed; the list
     * needs no bit because an empty list stands for absence.
     */
    private int bitField0_;
    // required UserStorageType type = 1;
    public static final int TYPE_FIELD_NUMBER = 1;
    private BaseTypeProto.UserStorageType type_;
    /**
     * <code>required UserStorageType type = 1;</code>
     */
    public boolean hasType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required UserStorageType type = 1;</code>
     */
    public BaseTypeProto.UserStorageType getType() {
      // Returns NORMAL_USER_STORAGE when the field was never set, so use hasType to tell an
      // explicit value from the default.
      return type_;
    }

    // required uint64 quotaTotal = 2;
    public static final int QUOTA_TOTAL_FIELD_NUMBER = 2;
    private long quotaTotal_;
    /**
     * <code>required uint64 quotaTotal = 2;</code>
     */
    public boolean hasQuotaTotal() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required uint64 quotaTotal = 2;</code>
     */
    public long getQuotaTotal() {
      return quotaTotal_;
    }

    // required uint64 quotaUsed = 3;
    public static final int QUOTA_USED_FIELD_NUMBER = 3;
    private long quotaUsed_;
    /**
     * <code>required uint64 quotaUsed = 3;</code>
     */
    public boolean hasQuotaUsed() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>required uint64 quotaUsed = 3;</code>
     */
    public long getQuotaUsed() {
      return quotaUsed_;
    }

    // repeated FileInfo fileInfo = 4;
    public static final int FILE_INFO_FIELD_NUMBER = 4;
    private java.util.List<BaseTypeProto.FileInfo> fileInfo_;
    /**
     * <code>repeated FileInfo fileInfo = 4;</code>
     */
    public java.util.List<BaseTypeProto.FileInfo> getFileInfoList() {
      // The parser and buildPartial place read-only lists here, so callers cannot change the
      // message through the returned list.
      return fileInfo_;
    }
    /**
     * <code>repeated FileInfo fileInfo = 4;</code>
     */
    public java.util.List<? extends BaseTypeProto.FileInfoOrBuilder>
        getFileInfoOrBuilderList() {
      return fileInfo_;
    }
    /**
     * <code>repeated FileInfo fileInfo = 4;</code>
     */
    public int getFileInfoCount() {
      return fileInfo_.size();
    }
    /**
     * <code>repeated FileInfo fileInfo = 4;</code>
     */
    public BaseTypeProto.FileInfo getFileInfo(int index) {
      // An index outside 0..getFileInfoCount()-1 throws IndexOutOfBoundsException.
      return fileInfo_.get(index);
    }
    /**
     * <code>repeated FileInfo fileInfo = 4;</code>
     */
    public BaseTypeProto.FileInfoOrBuilder getFileInfoOrBuilder(
        int index) {
      return fileInfo_.get(index);
    }

    private void initFields() {
      type_ = BaseTypeProto.UserStorageType.NORMAL_USER_STORAGE;
      quotaTotal_ = 0L;
      quotaUsed_ = 0L;
      fileInfo_ = java.util.Collections.emptyList();
    }
    /**
     * Caches the isInitialized answer as -1 not yet computed, 0 false, 1 true; the cache is valid
     * because a built message does not change.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasType()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasQuotaTotal()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasQuotaUsed()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Each nested entry must also have its own required fields, so one incomplete FileInfo makes
      // the whole response uninitialized.
      for (int i = 0; i < getFileInfoCount(); i++) {
        if (!getFileInfo(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and caches sizes before writing, because writeMessage prefixes each FileInfo with
      // a length taken from the nested message's size.
      getSerializedSize();
      // Only fields whose has-bit is set are written, so a partial message from buildPartial is
      // serialized without its unset required fields.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, type_.getNumber());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt64(2, quotaTotal_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeUInt64(3, quotaUsed_);
      }
      for (int i = 0; i < fileInfo_.size(); i++) {
        output.writeMessage(4, fileInfo_.get(i));
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Memoized like isInitialized, with -1 meaning not yet computed.
      if (size != -1) return size;

      size = 0;
      // Worked sizes: a type whose number is below 128 costs 1 tag byte plus 1 value byte,
      // quotaTotal 1000 costs 1 tag byte plus 2 varint bytes (10 bits at 7 per byte), and a
      // negative long such as -1 costs 10 value bytes.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, type_.getNumber());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(2, quotaTotal_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(3, quotaUsed_);
      }
      for (int i = 0; i < fileInfo_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, fileInfo_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      // Hands Java serialization to the library's replacement object instead of writing these
      // fields directly.
      return super.writeReplace();
    }

    /**
     * The ByteString and byte[] overloads parse the whole input and throw
     * InvalidProtocolBufferException on malformed bytes or missing required fields.
     */
    public static GetUserStorageInfoResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static GetUserStorageInfoResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static GetUserStorageInfoResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static GetUserStorageInfoResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static GetUserStorageInfoResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static GetUserStorageInfoResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another on a stream; returns null when the stream is already at its end.
     */
    public static GetUserStorageInfoResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static GetUserStorageInfoResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static GetUserStorageInfoResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static GetUserStorageInfoResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static GetUserStorageInfoResponse.Builder newBuilder() { return Builder.create(); }
    public GetUserStorageInfoResponse.Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype's set fields into a fresh builder; the file list is adopted rather than
     * copied until the builder next changes it.
     */
    public static GetUserStorageInfoResponse.Builder newBuilder(GetUserStorageInfoResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public GetUserStorageInfoResponse.Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code GetUserStorageInfoResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          GetUserStorageInfoResponse, Builder>
        implements GetUserStorageInfoResponseOrBuilder {
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets each value and its has-bit, and swaps in the shared empty list instead of clearing
       * in place, because the current list may be shared with a message built earlier.
       */
      public Builder clear() {
        super.clear();
        type_ = BaseTypeProto.UserStorageType.NORMAL_USER_STORAGE;
        bitField0_ = (bitField0_ & ~0x00000001);
        quotaTotal_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        quotaUsed_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000004);
        fileInfo_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      public Builder clone() {
        // Copies by building a partial message and merging it into a new builder, so both builders
        // share the list until one of them changes it.
        return create().mergeFrom(buildPartial());
      }

      public GetUserStorageInfoResponse getDefaultInstanceForType() {
        return GetUserStorageInfoResponse.getDefaultInstance();
      }

      public GetUserStorageInfoResponse build() {
        GetUserStorageInfoResponse result = buildPartial();
        // Missing required fields are rejected only here; buildPartial returns whatever has been
        // set.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public GetUserStorageInfoResponse buildPartial() {
        GetUserStorageInfoResponse result = new GetUserStorageInfoResponse(this);
        // Has-bits are copied one at a time into a fresh mask, so the list-ownership bit 0x8 never
        // reaches the message.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // Values are copied even when their has-bit is clear, so an unset type still reads as
        // NORMAL_USER_STORAGE on the message.
        result.type_ = type_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.quotaTotal_ = quotaTotal_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.quotaUsed_ = quotaUsed_;
        // When the builder owns a private ArrayList, it is wrapped read-only and ownership is
        // given up; message and builder then share it, and the builder's next change copies it
        // through ensureFileInfoIsMutable, leaving the built message unchanged.
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          fileInfo_ = java.util.Collections.unmodifiableList(fileInfo_);
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        result.fileInfo_ = fileInfo_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(GetUserStorageInfoResponse other) {
        // The identity check skips the common case of merging an empty default.
        if (other == GetUserStorageInfoResponse.getDefaultInstance()) return this;
        if (other.hasType()) {
          setType(other.getType());
        }
        if (other.hasQuotaTotal()) {
          setQuotaTotal(other.getQuotaTotal());
        }
        if (other.hasQuotaUsed()) {
          setQuotaUsed(other.getQuotaUsed());
        }
        // Scalars overwrite only when set in other, while FileInfo entries are appended: a builder
        // list [a] merged with other's [b, c] gives [a, b, c].
        if (!other.fileInfo_.isEmpty()) {
          if (fileInfo_.isEmpty()) {
            // An empty builder list takes over other's read-only list without copying and clears
            // the ownership bit, so a later add copies it first.
            fileInfo_ = other.fileInfo_;
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            ensureFileInfoIsMutable();
            fileInfo_.addAll(other.fileInfo_);
          }

        }
        return this;
      }

      /**
       * Makes the same checks as the message's isInitialized but without caching, because the
       * builder can still change.
       */
      public final boolean isInitialized() {
        if (!hasType()) {
          
          return false;
        }
        if (!hasQuotaTotal()) {
          
          return false;
        }
        if (!hasQuotaUsed()) {
          
          return false;
        }
        for (int i = 0; i < getFileInfoCount(); i++) {
          if (!getFileInfo(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // parsedMessage is also taken from the exception, so fields read before a parse error are
        // merged before the error is rethrown.
        GetUserStorageInfoResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (GetUserStorageInfoResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Uses 0x1 to 0x4 like the message, plus 0x8 meaning fileInfo_ is an ArrayList owned by this
       * builder that may be changed in place.
       */
      private int bitField0_;

      // required UserStorageType type = 1;
      private BaseTypeProto.UserStorageType type_ = BaseTypeProto.UserStorageType.NORMAL_USER_STORAGE;
      /**
       * <code>required UserStorageType type = 1;</code>
       */
      public boolean hasType() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required UserStorageType type = 1;</code>
       */
      public BaseTypeProto.UserStorageType getType() {
        return type_;
      }
      /**
       * <code>required UserStorageType type = 1;</code>
       */
      public Builder setType(BaseTypeProto.UserStorageType value) {
        // Null is refused because writeTo and getSerializedSize call getNumber() on the stored
        // type.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        type_ = value;
        
        return this;
      }
      /**
       * <code>required UserStorageType type = 1;</code>
       */
      public Builder clearType() {
        // Clears the has-bit and restores the default, so getType still returns
        // NORMAL_USER_STORAGE while hasType is false.
        bitField0_ = (bitField0_ & ~0x00000001);
        type_ = BaseTypeProto.UserStorageType.NORMAL_USER_STORAGE;
        
        return this;
      }

      // required uint64 quotaTotal = 2;
      private long quotaTotal_ ;
      /**
       * <code>required uint64 quotaTotal = 2;</code>
       */
      public boolean hasQuotaTotal() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required uint64 quotaTotal = 2;</code>
       */
      public long getQuotaTotal() {
        return quotaTotal_;
      }
      /**
       * <code>required uint64 quotaTotal = 2;</code>
       */
      public Builder setQuotaTotal(long value) {
        // Any long is accepted; because the field is written as uint64, a negative value goes out
        // as a number of 2^63 or more.
        bitField0_ |= 0x00000002;
        quotaTotal_ = value;
        
        return this;
      }
      /**
       * <code>required uint64 quotaTotal = 2;</code>
       */
      public Builder clearQuotaTotal() {
        bitField0_ = (bitField0_ & ~0x00000002);
        quotaTotal_ = 0L;
        
        return this;
      }

      // required uint64 quotaUsed = 3;
      private long quotaUsed_ ;
      /**
       * <code>required uint64 quotaUsed = 3;</code>
       */
      public boolean hasQuotaUsed() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>required uint64 quotaUsed = 3;</code>
       */
      public long getQuotaUsed() {
        return quotaUsed_;
      }
      /**
       * <code>required uint64 quotaUsed = 3;</code>
       */
      public Builder setQuotaUsed(long value) {
        bitField0_ |= 0x00000004;
        quotaUsed_ = value;
        
        return this;
      }
      /**
       * <code>required uint64 quotaUsed = 3;</code>
       */
      public Builder clearQuotaUsed() {
        bitField0_ = (bitField0_ & ~0x00000004);
        quotaUsed_ = 0L;
        
        return this;
      }

      // repeated FileInfo fileInfo = 4;
      private java.util.List<BaseTypeProto.FileInfo> fileInfo_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write step: before the first in-place change, it copies the list (the shared empty
       * list or one shared with a message) into a new ArrayList and takes ownership.
       */
      private void ensureFileInfoIsMutable() {
        if (!((bitField0_ & 0x00000008) == 0x00000008)) {
          fileInfo_ = new java.util.ArrayList<BaseTypeProto.FileInfo>(fileInfo_);
          bitField0_ |= 0x00000008;
         }
      }
      /**
       * <code>repeated FileInfo fileInfo = 4;</code>
       */
      public java.util.List<BaseTypeProto.FileInfo> getFileInfoList() {
        // Returns a read-only view, so callers cannot get around the ownership rule by editing the
        // list directly.
        return java.util.Collections.unmodifiableList(fileInfo_);
      }
      /**
       * <code>repeated FileInfo fileInfo = 4;</code>
       */
      public int getFileInfoCount() {
        return fileInfo_.size();
      }
      /**
       * <code>repeated FileInfo fileInfo = 4;</code>
       */
      public BaseTypeProto.FileInfo getFileInfo(int index) {
        return fileInfo_.get(index);
      }
      /**
       * <code>repeated FileInfo fileInfo = 4;</code>
       */
      public Builder setFileInfo(
          int index, BaseTypeProto.FileInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFileInfoIsMutable();
        // An index outside 0..size-1 throws IndexOutOfBoundsException from the ArrayList, after
        // the copy has already been made.
        fileInfo_.set(index, value);
        
        return this;
      }
      /**
       * <code>repeated FileInfo fileInfo = 4;</code>
       */
      public Builder setFileInfo(
          int index, BaseTypeProto.FileInfo.Builder builderForValue) {
        ensureFileInfoIsMutable();
        // The stored element is whatever builderForValue.build() returns at the time of the call.
        fileInfo_.set(index, builderForValue.build());
        
        return this;
      }
      /**
       * <code>repeated FileInfo fileInfo = 4;</code>
       */
      public Builder addFileInfo(BaseTypeProto.FileInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFileInfoIsMutable();
        fileInfo_.add(value);
        
        return this;
      }
      /**
       * <code>repeated FileInfo fileInfo = 4;</code>
       */
      public Builder addFileInfo(
          int index, BaseTypeProto.FileInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFileInfoIsMutable();
        // Valid indexes run from 0 to size inclusive, and size appends at the end.
        fileInfo_.add(index, value);
        
        return this;
      }
      /**
       * <code>repeated FileInfo fileInfo = 4;</code>
       */
      public Builder addFileInfo(
          BaseTypeProto.FileInfo.Builder builderForValue) {
        ensureFileInfoIsMutable();
        fileInfo_.add(builderForValue.build());
        
        return this;
      }
      /**
       * <code>repeated FileInfo fileInfo = 4;</code>
       */
      public Builder addFileInfo(
          int index, BaseTypeProto.FileInfo.Builder builderForValue) {
        ensureFileInfoIsMutable();
        fileInfo_.add(index, builderForValue.build());
        
        return this;
      }
      /**
       * <code>repeated FileInfo fileInfo = 4;</code>
       */
      public Builder addAllFileInfo(
          java.lang.Iterable<? extends BaseTypeProto.FileInfo> values) {
        ensureFileInfoIsMutable();
        super.addAll(values, fileInfo_);
        
        return this;
      }
      /**
       * <code>repeated FileInfo fileInfo = 4;</code>
       */
      public Builder clearFileInfo() {
        // Replaces the list instead of clearing it, because it may be shared with a built message.
        fileInfo_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
        
        return this;
      }
      /**
       * <code>repeated FileInfo fileInfo = 4;</code>
       */
      public Builder removeFileInfo(int index) {
        ensureFileInfoIsMutable();
        // Shifts later entries down by one, and throws IndexOutOfBoundsException for an index
        // outside 0..size-1.
        fileInfo_.remove(index);
        
        return this;
      }
    }

    static {
      // The constructor skips initFields and this block fills the fields afterwards, so the
      // default instance holds NORMAL_USER_STORAGE, zero quotas and the shared empty list, with no
      // has-bits set.
      defaultInstance = new GetUserStorageInfoResponse(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read interface shared by the message and its Builder, so code can read a finished response and
   * one still being built in the same way.
   */
  public interface GetUserStorageInfoResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // required UserStorageType type = 1;
    /**
     * <code>required UserStorageType type = 1;</code>
     */
    boolean hasType();
    /**
     * <code>required UserStorageType type = 1;</code>
     */
    BaseTypeProto.UserStorageType getType();

    // required uint64 quotaTotal = 2;
    /**
     * <code>required uint64 quotaTotal = 2;</code>
     */
    boolean hasQuotaTotal();
    /**
     * <code>required uint64 quotaTotal = 2;</code>
     */
    long getQuotaTotal();

    // required uint64 quotaUsed = 3;
    /**
     * <code>required uint64 quotaUsed = 3;</code>
     */
    boolean hasQuotaUsed();
    /**
     * <code>required uint64 quotaUsed = 3;</code>
     */
    long getQuotaUsed();

    // repeated FileInfo fileInfo = 4;
    /**
     * <code>repeated FileInfo fileInfo = 4;</code>
     */
    java.util.List<BaseTypeProto.FileInfo> 
        getFileInfoList();
    /**
     * <code>repeated FileInfo fileInfo = 4;</code>
     */
    BaseTypeProto.FileInfo getFileInfo(int index);
    /**
     * <code>repeated FileInfo fileInfo = 4;</code>
     */
    int getFileInfoCount();
  }
}
