/*
 * Defines four immutable lite protocol-buffer messages for a contact sync upload, each with a
 * mutable Builder and a read-only OrBuilder interface: SyncSummary (id and version),
 * SyncMappingInfo (temporary id, server id and version), SyncUploadContactRequest and
 * SyncUploadContactResponse. Bytes come in through each type's static PARSER, which runs a private
 * stream constructor that reads tag by tag and freezes any lists it filled. Bytes go out through
 * writeTo, which must first run getSerializedSize because the packed int lists take their length
 * prefixes from sizes memoized there. A Builder marks which fields are set, and which lists it
 * owns, in its own bitField0_. buildPartial turns those marks into the message's layout and
 * freezes owned lists, so a built message never changes afterwards. Contact and Group entries are
 * read and written through ContactProto's message types and parsers.
 */
package dalvavex.proto.message;

import dalvavex.proto.ContactProto;

import java.io.ObjectStreamException;

/**
 * Holder with a private constructor and no instance state; it only groups the four message types
 * and their read interfaces under one outer name.
 */
public final class SyncUploadContactProto {
  private SyncUploadContactProto() {}
  /**
   * The body is empty, so the given registry is left exactly as it was; callers can still hand a
   * registry to the parse methods, which pass it on to unknown-field handling and nested message
   * reads.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Immutable message with two required int32 fields, id as field 1 and version as field 2.
   * Presence lives in bitField0_ (0x1 for id, 0x2 for version) and is separate from the values,
   * because 0 is both the default and a legal value. Both bits must be set for isInitialized to
   * return true, and the checking parse and build paths enforce that.
   */
  public static final class SyncSummary extends
      com.google.protobuf.GeneratedMessageLite implements
      SyncSummaryOrBuilder {
    /**
     * A fixed value, so the stream identity of this class for Java serialization is set here
     * rather than computed from the class shape.
     */
    private static final long serialVersionUID = 0L;
    // Use SyncSummary.newBuilder() to construct.
    private SyncSummary(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      // No field values are copied from the builder in this constructor; Builder.buildPartial
      // assigns id_, version_ and bitField0_ right after it returns.
      super(builder);

    }
    /**
     * Leaves every field at its Java default and skips initFields; it is called only by the static
     * block at the end of this class, which then calls initFields itself.
     */
    private SyncSummary(boolean noInit) {}

    /**
     * Shared all-unset instance, assigned once in the static block; Builder.mergeFrom compares
     * against it by identity to skip a merge that would change nothing.
     */
    private static final SyncSummary defaultInstance;
    /**
     * Returns the same object on every call, so the identity check in Builder.mergeFrom works;
     * both fields read 0 and neither presence bit is set.
     */
    public static SyncSummary getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Instance-level access to the same shared default, so code that holds only some message
     * instance can still reach its type's empty value.
     */
    public SyncSummary getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Reads fields until readTag returns 0 at the end of input or unknown-field handling asks to
     * stop. A tag packs the field number and wire type as (number << 3) | type, so 8 is field 1 as
     * a varint and 16 is field 2 as a varint. If a field occurs twice, the later value overwrites
     * the earlier one and its presence bit stays set.
     */
    private SyncSummary(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Puts both values at 0 before reading, so a field that is absent from the input reads as 0
      // while its presence bit stays clear.
      initFields();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 once the input is used up; case 0 below treats that as the normal
          // end of the message.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 8 is id; the presence bit is set before the value is read, so a read that throws
            // still leaves the bit set in the partial message that is attached to the exception.
            case 8: {
              bitField0_ |= 0x00000001;
              id_ = input.readInt32();
              break;
            }
            // Tag 16 is version, read as a varint int32; a negative value arrives as a ten-byte
            // varint and is narrowed back to int by readInt32.
            case 16: {
              bitField0_ |= 0x00000002;
              version_ = input.readInt32();
              break;
            }
            default: {
              // Any other tag goes to parseUnknownField; a false return ends the loop just as tag
              // 0 would, and the fields read so far are kept.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches this partly filled instance to the exception, so Builder.mergeFrom can still
        // merge the fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O failure is rewrapped as InvalidProtocolBufferException with the same
        // message and the partial instance attached, so callers only need to handle one exception
        // type.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on both success and failure, so even a partial instance handed out through an
        // exception has its extension data frozen.
        makeExtensionsImmutable();
      }
    }
    /**
     * Shared parser behind every static parseFrom and parseDelimitedFrom below and behind
     * Builder.mergeFrom. parsePartialFrom returns a message even when id or version is missing;
     * the library's plain parse calls add the isInitialized check on top of it and throw when the
     * check fails.
     */
    public static com.google.protobuf.Parser<SyncSummary> PARSER =
        new com.google.protobuf.AbstractParser<SyncSummary>() {
      public SyncSummary parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new SyncSummary(input, extensionRegistry);
      }
    };

    public com.google.protobuf.Parser<SyncSummary> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits for this message: 0x1 means id was set, 0x2 means version was set. Only the
     * parse constructor and Builder.buildPartial write this field.
     */
    private int bitField0_;
    /**
     * Field number used on the wire; the varint tag for it is 1 << 3 = 8, which the parse
     * constructor matches.
     */
    public static final int ID_FIELD_NUMBER = 1;
    private int id_;
    /**
     * <code>required int32 id = 1;</code>
     */
    public boolean hasId() {
      // True only when bit 0x1 is set; getId returns 0 either way for an unset field, so this is
      // the only way to tell unset from a stored 0.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required int32 id = 1;</code>
     */
    public int getId() {
      // Returns 0 when id was never set; pair it with hasId when 0 could be a real id.
      return id_;
    }

    /**
     * Field number 2, so the varint tag is 2 << 3 = 16, matching the second case in the parse
     * constructor.
     */
    public static final int VERSION_FIELD_NUMBER = 2;
    private int version_;
    /**
     * <code>required int32 version = 2;</code>
     */
    public boolean hasVersion() {
      // Tests bit 0x2; the value alone cannot show presence because version 0 and an unset version
      // both read as 0.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required int32 version = 2;</code>
     */
    public int getVersion() {
      return version_;
    }

    /**
     * Resets both values to 0 without touching bitField0_; it is called by the parse constructor
     * before reading and on the default instance in the static block.
     */
    private void initFields() {
      id_ = 0;
      version_ = 0;
    }
    /**
     * Three-state cache: -1 not yet computed, 0 a required field is missing, 1 both are present.
     * Caching is sound because the message never changes after construction.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      // A byte copy of the cache is read once, so the two tests below look at the same value.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Both required fields must carry their presence bit; the first one found missing fixes the
      // answer at false and caches it.
      if (!hasId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasVersion()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Reached only when both bits are set; for example a message parsed from tags 8 and 16 with
      // any values, including 0, ends here.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes only the fields whose presence bit is set, in field-number order. It does not call
     * isInitialized, so a partial message writes just the fields it has.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and caches the total size first; nothing below reads that cache here, so the call
      // only makes the cached size ready for later getSerializedSize calls.
      getSerializedSize();
      // An unset id writes no bytes at all, rather than a 0, so the reader sees it as absent as
      // well.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, id_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, version_);
      }
    }

    /**
     * -1 until the first getSerializedSize call; the cached size stays valid because the fields
     * never change after construction.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Returns the encoded byte count, computing it once and then serving it from
     * memoizedSerializedSize. Each set field adds its tag size plus its varint value size.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Worked example: with id = 5 and version = 300, computeInt32Size(1, 5) is 1 tag byte plus 1
      // value byte = 2 and computeInt32Size(2, 300) is 1 plus 2 = 3, for a total of 5. A negative
      // int32 is sign-extended and costs 10 value bytes, so id = -1 alone gives 11.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, id_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, version_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Hands Java serialization of this message to the base class's replacement object instead of
     * writing the fields declared here.
     */
    protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * The overloads that follow all forward to PARSER. These plain forms reject input that lacks
     * id or version with InvalidProtocolBufferException; input with extra unknown tags is still
     * accepted.
     */
    public static dalvavex.proto.message.SyncUploadContactProto.SyncSummary parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    /**
     * Same as the overload above, with a registry that is passed on to unknown-field handling.
     */
    public static dalvavex.proto.message.SyncUploadContactProto.SyncSummary parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Parses a whole byte array as one message; trailing bytes that do not form valid fields make
     * the parse fail.
     */
    public static dalvavex.proto.message.SyncUploadContactProto.SyncSummary parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.SyncUploadContactProto.SyncSummary parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads until the stream ends, so the stream must hold exactly this one message; use
     * parseDelimitedFrom to read several messages one after another.
     */
    public static dalvavex.proto.message.SyncUploadContactProto.SyncSummary parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.SyncUploadContactProto.SyncSummary parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes as one message; returns null
     * when the stream is already at its end before the prefix.
     */
    public static dalvavex.proto.message.SyncUploadContactProto.SyncSummary parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.SyncUploadContactProto.SyncSummary parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    /**
     * Reads from an existing CodedInputStream, using whatever limit that stream currently has set.
     */
    public static dalvavex.proto.message.SyncUploadContactProto.SyncSummary parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.SyncUploadContactProto.SyncSummary parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Every call returns a new, empty Builder; builders are never shared between callers.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from an empty builder and copies only the prototype's set fields, so its presence
     * bits carry over exactly.
     */
    public static Builder newBuilder(dalvavex.proto.message.SyncUploadContactProto.SyncSummary prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Returns a new builder seeded from this message; changing that builder never changes this
     * message.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart holding its own id_, version_ and presence mask. build() refuses to
     * return a message unless both required fields are set; buildPartial() returns whatever has
     * been set.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.SyncUploadContactProto.SyncSummary, Builder>
        implements
        dalvavex.proto.message.SyncUploadContactProto.SyncSummaryOrBuilder {
      // Construct using SyncSummary.newBuilder()
      private Builder() {
        // The method called here has an empty body, so construction leaves the fields at their
        // declared initial values.
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      /**
       * Private factory used by newBuilder and clone; each call makes a new builder.
       */
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets both values to 0 and clears both presence bits, so hasId and hasVersion return
       * false afterward; returns this for chaining.
       */
      public Builder clear() {
        super.clear();
        id_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        version_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      /**
       * Copies through buildPartial, so the clone holds its own values and cloning works even when
       * required fields are still unset.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      /**
       * Gives the builder's type default, the same shared instance the message class returns.
       */
      public dalvavex.proto.message.SyncUploadContactProto.SyncSummary getDefaultInstanceForType() {
        return dalvavex.proto.message.SyncUploadContactProto.SyncSummary.getDefaultInstance();
      }

      /**
       * Throws an uninitialized-message exception when id or version was never set; call
       * buildPartial instead to get the incomplete message anyway.
       */
      public dalvavex.proto.message.SyncUploadContactProto.SyncSummary build() {
        dalvavex.proto.message.SyncUploadContactProto.SyncSummary result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies both values unconditionally and copies a presence bit only when it is set. In this
       * builder the builder bit and the message bit are the same (0x1 id, 0x2 version).
       */
      public dalvavex.proto.message.SyncUploadContactProto.SyncSummary buildPartial() {
        dalvavex.proto.message.SyncUploadContactProto.SyncSummary result = new dalvavex.proto.message.SyncUploadContactProto.SyncSummary(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // The value is copied even when unset; it is then 0, because both the field default and
        // clearId leave 0.
        result.id_ = id_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.version_ = version_;
        // Assigned last, after both values are in place, so the new message's presence bits match
        // what was set in this builder.
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Merging the shared default changes nothing, so that case returns at once. Otherwise each
       * field set in other overwrites this builder's value, and fields unset in other leave this
       * builder's values alone.
       */
      public Builder mergeFrom(dalvavex.proto.message.SyncUploadContactProto.SyncSummary other) {
        if (other == dalvavex.proto.message.SyncUploadContactProto.SyncSummary.getDefaultInstance()) return this;
        // Uses setId, so the presence bit is set along with the value; a stored 0 in other still
        // counts as set and overwrites.
        if (other.hasId()) {
          setId(other.getId());
        }
        if (other.hasVersion()) {
          setVersion(other.getVersion());
        }
        return this;
      }

      /**
       * Same rule as the message's check but not cached, because builder fields can change between
       * calls.
       */
      public final boolean isInitialized() {
        if (!hasId()) {
          return false;
        }
        if (!hasVersion()) {
          return false;
        }
        return true;
      }

      /**
       * Parses one complete message from the stream and merges it into this builder, so values set
       * in the stream overwrite values already set here.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Starts as null, so the finally block merges nothing when the parse fails without
        // attaching a partial message.
        dalvavex.proto.message.SyncUploadContactProto.SyncSummary parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.SyncUploadContactProto.SyncSummary) e.getUnfinishedMessage();
          // Rethrown after the finally block has merged the partial result, so the caller sees the
          // failure and the builder keeps the fields read before it.
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder presence mask with the same layout as the message's: 0x1 for id, 0x2 for version.
       */
      private int bitField0_;

      // required int32 id = 1;
      private int id_ ;
      /**
       * <code>required int32 id = 1;</code>
       */
      public boolean hasId() {
        // Tests the builder's own bit, which setId, clearId, clear and mergeFrom keep up to date.
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required int32 id = 1;</code>
       */
      public int getId() {
        return id_;
      }
      /**
       * <code>required int32 id = 1;</code>
       */
      public Builder setId(int value) {
        // Marks id present; any int is accepted, including 0 and negative values.
        bitField0_ |= 0x00000001;
        id_ = value;

        return this;
      }
      /**
       * <code>required int32 id = 1;</code>
       */
      public Builder clearId() {
        // Drops the presence bit and resets the value to 0, so a later build treats id as missing
        // and throws.
        bitField0_ = (bitField0_ & ~0x00000001);
        id_ = 0;

        return this;
      }

      // required int32 version = 2;
      private int version_ ;
      /**
       * <code>required int32 version = 2;</code>
       */
      public boolean hasVersion() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required int32 version = 2;</code>
       */
      public int getVersion() {
        return version_;
      }
      /**
       * <code>required int32 version = 2;</code>
       */
      public Builder setVersion(int value) {
        // Marks version present; a later clear or clearVersion is the only way to unset it again.
        bitField0_ |= 0x00000002;
        version_ = value;

        return this;
      }
      /**
       * <code>required int32 version = 2;</code>
       */
      public Builder clearVersion() {
        // After this, build() throws until setVersion is called again.
        bitField0_ = (bitField0_ & ~0x00000002);
        version_ = 0;

        return this;
      }
    }

    static {
      // Creates the shared default through the no-init constructor and then zeroes its fields; no
      // presence bit is set on it, so its own isInitialized is false.
      defaultInstance = new SyncSummary(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view implemented by both the message and its Builder, so code can read id and
   * version from either without building first.
   */
  public interface SyncSummaryOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // required int32 id = 1;
    /**
     * <code>required int32 id = 1;</code>
     */
    boolean hasId();
    /**
     * <code>required int32 id = 1;</code>
     */
    int getId();

    // required int32 version = 2;
    /**
     * <code>required int32 version = 2;</code>
     */
    boolean hasVersion();
    /**
     * <code>required int32 version = 2;</code>
     */
    int getVersion();
  }
  /**
   * Immutable message with three required int32 fields: temp_server_id (field 1), server_id (field
   * 2) and version (field 3). Presence bits are 0x1, 0x2 and 0x4 in that order. It appears as
   * nested entries in the response's three mapping lists, and the response counts as initialized
   * only if every such entry has all three fields.
   */
  public static final class SyncMappingInfo extends
      com.google.protobuf.GeneratedMessageLite implements
      SyncMappingInfoOrBuilder {
    /**
     * Fixed serialization id, as in the other messages here.
     */
    private static final long serialVersionUID = 0L;
    // Use SyncMappingInfo.newBuilder() to construct.
    private SyncMappingInfo(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      // Only Builder.buildPartial calls this; it fills the three values and bitField0_ right after
      // this constructor returns.
      super(builder);

    }
    /**
     * Leaves the fields at Java defaults; used only to create the shared default instance in the
     * static block at the end of this class.
     */
    private SyncMappingInfo(boolean noInit) {}

    /**
     * Shared empty instance, never replaced once the static block has run.
     */
    private static final SyncMappingInfo defaultInstance;
    /**
     * Returns the same shared instance every time; all three values are 0 and no presence bit is
     * set.
     */
    public static SyncMappingInfo getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Instance-level access to the same shared default.
     */
    public SyncMappingInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Tag-driven read loop: 8, 16 and 24 are fields 1, 2 and 3 as varints ((number << 3) | 0).
     * Repeated occurrences of one field overwrite each other, so the last one read wins. Reading
     * stops at tag 0 or when unknown-field handling returns false.
     */
    private SyncMappingInfo(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Zeroes the three values first, so a field that is absent from the input stays 0 with its
      // bit clear.
      initFields();
      try {
        boolean done = false;
        while (!done) {
          // A tag of 0 means the input is exhausted, which ends the loop normally.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // temp_server_id; its bit is set before the read, so a read that throws still leaves
            // the bit set on the partial message.
            case 8: {
              bitField0_ |= 0x00000001;
              tempServerId_ = input.readInt32();
              break;
            }
            // server_id, tag 16; read as an int32 varint, so a negative id costs ten bytes on the
            // wire.
            case 16: {
              bitField0_ |= 0x00000002;
              serverId_ = input.readInt32();
              break;
            }
            // version, tag 24 = (3 << 3) | 0.
            case 24: {
              bitField0_ |= 0x00000004;
              version_ = input.readInt32();
              break;
            }
            default: {
              // Unknown tags are handed to the base class; a false return stops reading with the
              // fields parsed so far kept.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The partial instance rides along on the exception, for Builder.mergeFrom to salvage.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Non-protocol I/O errors become InvalidProtocolBufferException with the same message,
        // carrying the partial instance.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Executed on every exit path, including the exception paths above.
        makeExtensionsImmutable();
      }
    }
    /**
     * Parser used by the static parse methods, by Builder.mergeFrom, and by the response's parse
     * constructor for each nested mapping entry; the nested reads do not check required fields.
     */
    public static com.google.protobuf.Parser<SyncMappingInfo> PARSER =
        new com.google.protobuf.AbstractParser<SyncMappingInfo>() {
      public SyncMappingInfo parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new SyncMappingInfo(input, extensionRegistry);
      }
    };

    public com.google.protobuf.Parser<SyncMappingInfo> getParserForType() {
      return PARSER;
    }

    /**
     * Presence mask: 0x1 temp_server_id, 0x2 server_id, 0x4 version.
     */
    private int bitField0_;
    /**
     * Field 1 on the wire, with varint tag 8.
     */
    public static final int TEMP_SERVER_ID_FIELD_NUMBER = 1;
    private int tempServerId_;
    /**
     * <code>required int32 temp_server_id = 1;</code>
     */
    public boolean hasTempServerId() {
      // Checks bit 0x1; getTempServerId returns 0 whether the field is unset or set to 0.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required int32 temp_server_id = 1;</code>
     */
    public int getTempServerId() {
      // Returns 0 when unset; use hasTempServerId to tell the two apart.
      return tempServerId_;
    }

    /**
     * Field 2 on the wire, with varint tag 16.
     */
    public static final int SERVER_ID_FIELD_NUMBER = 2;
    private int serverId_;
    /**
     * <code>required int32 server_id = 2;</code>
     */
    public boolean hasServerId() {
      // Checks bit 0x2 only, independent of the other two fields.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required int32 server_id = 2;</code>
     */
    public int getServerId() {
      // Returns 0 when server_id was never set.
      return serverId_;
    }

    /**
     * Field 3 on the wire; its varint tag is 3 << 3 = 24.
     */
    public static final int VERSION_FIELD_NUMBER = 3;
    private int version_;
    /**
     * <code>required int32 version = 3;</code>
     */
    public boolean hasVersion() {
      // Checks bit 0x4, the third presence bit, used here for version.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>required int32 version = 3;</code>
     */
    public int getVersion() {
      // Returns 0 when version was never set.
      return version_;
    }

    /**
     * Resets all three values to 0 and leaves the presence bits untouched.
     */
    private void initFields() {
      tempServerId_ = 0;
      serverId_ = 0;
      version_ = 0;
    }
    /**
     * Cache for isInitialized: -1 unknown, 0 incomplete, 1 complete; valid for the life of the
     * message because it never changes.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      // Reads the cache once, so the two early returns below see the same value.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // All three required fields are checked in field order; the first missing one caches 0. A
      // mapping parsed from tags 8 and 24 alone fails at server_id.
      if (!hasTempServerId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasServerId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasVersion()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Reached only when all three bits are set, whatever their values.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes only the set fields, in field order 1, 2, 3. It does not check that the required
     * fields are present.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fills the size cache before writing; no value below depends on it for this message.
      getSerializedSize();
      // An unset field writes nothing, so the reader sees it as absent rather than as 0.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, tempServerId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, serverId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, version_);
      }
    }

    /**
     * -1 marks the size as not yet computed; any other value is the final byte count.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Sums tag plus varint value size for each set field and caches the total on first use.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Worked example: temp_server_id = -3, server_id = 1200 and version = 1 cost 1 + 10, 1 + 2
      // and 1 + 1 bytes, so the total is 16; the negative id alone accounts for 11 because a
      // negative int32 is encoded as ten value bytes.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, tempServerId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, serverId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, version_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Hands Java serialization to the base class's replacement object.
     */
    protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * The parse overloads below forward to PARSER; the plain forms throw when any of the three
     * required fields is missing.
     */
    public static dalvavex.proto.message.SyncUploadContactProto.SyncMappingInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    /**
     * Registry-taking variant; the registry is passed on to unknown-field handling.
     */
    public static dalvavex.proto.message.SyncUploadContactProto.SyncMappingInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Treats the whole array as a single encoded mapping.
     */
    public static dalvavex.proto.message.SyncUploadContactProto.SyncMappingInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.SyncUploadContactProto.SyncMappingInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Consumes the stream up to its end as one message.
     */
    public static dalvavex.proto.message.SyncUploadContactProto.SyncMappingInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.SyncUploadContactProto.SyncMappingInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length first and then that many bytes; returns null if the stream is already
     * at its end.
     */
    public static dalvavex.proto.message.SyncUploadContactProto.SyncMappingInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.SyncUploadContactProto.SyncMappingInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    /**
     * Reads from a caller-supplied coded stream within that stream's current limit.
     */
    public static dalvavex.proto.message.SyncUploadContactProto.SyncMappingInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.SyncUploadContactProto.SyncMappingInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Returns a new empty builder on every call.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Seeds a fresh builder with only the prototype's set fields.
     */
    public static Builder newBuilder(dalvavex.proto.message.SyncUploadContactProto.SyncMappingInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * New builder that starts as a copy of this message's set fields; later edits do not affect
     * this message.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder with the same three values and the same presence-bit layout as the message (0x1,
     * 0x2, 0x4); build() enforces all three required fields.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.SyncUploadContactProto.SyncMappingInfo, Builder>
        implements
        dalvavex.proto.message.SyncUploadContactProto.SyncMappingInfoOrBuilder {
      // Construct using SyncMappingInfo.newBuilder()
      private Builder() {
        // The called method is empty, so a new builder starts with all values 0 and no bits set.
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      /**
       * Private factory behind newBuilder and clone.
       */
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets all three values and clears all three bits, leaving a builder equal to a new one.
       */
      public Builder clear() {
        super.clear();
        tempServerId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        serverId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        version_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      /**
       * Round-trips through buildPartial, so cloning works on an incomplete builder and the clone
       * is independent afterwards.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      /**
       * The shared default of the message type.
       */
      public dalvavex.proto.message.SyncUploadContactProto.SyncMappingInfo getDefaultInstanceForType() {
        return dalvavex.proto.message.SyncUploadContactProto.SyncMappingInfo.getDefaultInstance();
      }

      /**
       * Throws an uninitialized-message exception if any of temp_server_id, server_id or version
       * is unset; buildPartial skips that check.
       */
      public dalvavex.proto.message.SyncUploadContactProto.SyncMappingInfo build() {
        dalvavex.proto.message.SyncUploadContactProto.SyncMappingInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies all three values and copies only the presence bits that are set; builder and
       * message bits line up one to one here.
       */
      public dalvavex.proto.message.SyncUploadContactProto.SyncMappingInfo buildPartial() {
        dalvavex.proto.message.SyncUploadContactProto.SyncMappingInfo result = new dalvavex.proto.message.SyncUploadContactProto.SyncMappingInfo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // Copied regardless of presence; an unset field holds 0 here.
        result.tempServerId_ = tempServerId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.serverId_ = serverId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.version_ = version_;
        // Presence is assigned after the values, so the finished message reports exactly the
        // fields set in this builder.
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Returns early for the shared default; otherwise fields set in other overwrite this
       * builder's values and the rest stay as they were.
       */
      public Builder mergeFrom(dalvavex.proto.message.SyncUploadContactProto.SyncMappingInfo other) {
        if (other == dalvavex.proto.message.SyncUploadContactProto.SyncMappingInfo.getDefaultInstance()) return this;
        // Set through setTempServerId, so the builder's presence bit follows the value.
        if (other.hasTempServerId()) {
          setTempServerId(other.getTempServerId());
        }
        if (other.hasServerId()) {
          setServerId(other.getServerId());
        }
        if (other.hasVersion()) {
          setVersion(other.getVersion());
        }
        return this;
      }

      /**
       * Unmemoized form of the required-field check, re-evaluated on each call because builder
       * state can change.
       */
      public final boolean isInitialized() {
        if (!hasTempServerId()) {
          return false;
        }
        if (!hasServerId()) {
          return false;
        }
        if (!hasVersion()) {
          return false;
        }
        return true;
      }

      /**
       * Parses one message from the stream and merges its set fields into this builder.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Null until parsing yields a complete or partial message; the finally block only merges
        // when one exists.
        dalvavex.proto.message.SyncUploadContactProto.SyncMappingInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.SyncUploadContactProto.SyncMappingInfo) e.getUnfinishedMessage();
          // Propagates only after the finally block has merged any partial result, so fields read
          // before the error remain in this builder.
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder presence mask: 0x1 temp_server_id, 0x2 server_id, 0x4 version.
       */
      private int bitField0_;

      // required int32 temp_server_id = 1;
      private int tempServerId_ ;
      /**
       * <code>required int32 temp_server_id = 1;</code>
       */
      public boolean hasTempServerId() {
        // Tests builder bit 0x1, kept up to date by the setters, clearers and mergeFrom.
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required int32 temp_server_id = 1;</code>
       */
      public int getTempServerId() {
        return tempServerId_;
      }
      /**
       * <code>required int32 temp_server_id = 1;</code>
       */
      public Builder setTempServerId(int value) {
        // Any int is accepted, including 0 and negative values; the bit is what makes the field
        // count as set.
        bitField0_ |= 0x00000001;
        tempServerId_ = value;

        return this;
      }
      /**
       * <code>required int32 temp_server_id = 1;</code>
       */
      public Builder clearTempServerId() {
        // Unsets the field, so build() fails until it is set again.
        bitField0_ = (bitField0_ & ~0x00000001);
        tempServerId_ = 0;

        return this;
      }

      // required int32 server_id = 2;
      private int serverId_ ;
      /**
       * <code>required int32 server_id = 2;</code>
       */
      public boolean hasServerId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required int32 server_id = 2;</code>
       */
      public int getServerId() {
        return serverId_;
      }
      /**
       * <code>required int32 server_id = 2;</code>
       */
      public Builder setServerId(int value) {
        // Marks server_id present and stores the value.
        bitField0_ |= 0x00000002;
        serverId_ = value;

        return this;
      }
      /**
       * <code>required int32 server_id = 2;</code>
       */
      public Builder clearServerId() {
        // Clears server_id's bit and value; the other two fields are left as they are.
        bitField0_ = (bitField0_ & ~0x00000002);
        serverId_ = 0;

        return this;
      }

      // required int32 version = 3;
      private int version_ ;
      /**
       * <code>required int32 version = 3;</code>
       */
      public boolean hasVersion() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>required int32 version = 3;</code>
       */
      public int getVersion() {
        return version_;
      }
      /**
       * <code>required int32 version = 3;</code>
       */
      public Builder setVersion(int value) {
        // Marks version present; bit 0x4 in this builder.
        bitField0_ |= 0x00000004;
        version_ = value;

        return this;
      }
      /**
       * <code>required int32 version = 3;</code>
       */
      public Builder clearVersion() {
        // Removes version's presence bit and zeroes the value.
        bitField0_ = (bitField0_ & ~0x00000004);
        version_ = 0;

        return this;
      }
    }

    static {
      // The shared default is created without initialization and then zeroed; with no bits set,
      // its isInitialized is false.
      defaultInstance = new SyncMappingInfo(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read interface shared by the message and its Builder for the three mapping fields.
   */
  public interface SyncMappingInfoOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // required int32 temp_server_id = 1;
    /**
     * <code>required int32 temp_server_id = 1;</code>
     */
    boolean hasTempServerId();
    /**
     * <code>required int32 temp_server_id = 1;</code>
     */
    int getTempServerId();

    // required int32 server_id = 2;
    /**
     * <code>required int32 server_id = 2;</code>
     */
    boolean hasServerId();
    /**
     * <code>required int32 server_id = 2;</code>
     */
    int getServerId();

    // required int32 version = 3;
    /**
     * <code>required int32 version = 3;</code>
     */
    boolean hasVersion();
    /**
     * <code>required int32 version = 3;</code>
     */
    int getVersion();
  }
  /**
   * Immutable response message with three optional singular fields (contact_list_version,
   * session_id, business_card_version) and seven repeated fields: three lists of SyncMappingInfo
   * and four packed int32 id lists. Repeated fields have no presence bits; an empty list means
   * absent. The message has no required fields of its own, but it is initialized only when every
   * nested mapping entry is. writeTo depends on getSerializedSize having filled the four per-list
   * packed sizes first.
   */
  public static final class SyncUploadContactResponse extends
      com.google.protobuf.GeneratedMessageLite implements
      SyncUploadContactResponseOrBuilder {
    /**
     * Fixed serialization id, the same as in the other messages.
     */
    private static final long serialVersionUID = 0L;
    // Use SyncUploadContactResponse.newBuilder() to construct.
    private SyncUploadContactResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      // Builder.buildPartial fills every field and bitField0_ after this constructor runs; nothing
      // is taken from the builder here.
      super(builder);

    }
    /**
     * Uninitialized constructor, used only to create the shared default instance.
     */
    private SyncUploadContactResponse(boolean noInit) {}

    /**
     * Shared empty response, created in the static block at the end of this class.
     */
    private static final SyncUploadContactResponse defaultInstance;
    /**
     * Same shared instance on every call; all lists are empty, session_id is the empty string, and
     * no presence bit is set.
     */
    public static SyncUploadContactResponse getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Instance-level access to the shared default.
     */
    public SyncUploadContactResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Tag-driven read loop covering ten field numbers. Singular fields overwrite on repeat; list
     * fields append in wire order. Packed int lists accept both the unpacked (varint tag) and
     * packed (length-delimited tag) forms and merge both into one list.
     */
    private SyncUploadContactResponse(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Sets every list to the shared empty list and sessionId_ to the empty string, so no getter
      // ever sees null, even for fields the input leaves out.
      initFields();
      // Local record of which lists this parse has already replaced with a new ArrayList: 0x4
      // contact mapping, 0x8 deleted contacts, 0x10 updated contacts, 0x20 group mapping, 0x40
      // deleted groups, 0x80 updated groups, 0x200 merge mapping. Until a bit is set, the field
      // still holds the shared empty list, which cannot be added to.
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          // Tag 0 means end of input and ends the loop below.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 8 = field 1 as a varint; message presence bit 0x1.
            case 8: {
              bitField0_ |= 0x00000001;
              contactListVersion_ = input.readInt32();
              break;
            }
            // Tag 18 = (2 << 3) | 2, length-delimited; the session id is kept as raw bytes, and
            // getSessionId decodes them as UTF-8 only on demand.
            case 18: {
              bitField0_ |= 0x00000002;
              sessionId_ = input.readBytes();
              break;
            }
            // Tag 26 is field 3; each occurrence is one nested SyncMappingInfo, parsed without a
            // required-field check and appended, so wire order is kept. The list is created only
            // on the first entry.
            case 26: {
              if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                contactMappingInfo_ = new java.util.ArrayList<SyncMappingInfo>();
                mutable_bitField0_ |= 0x00000004;
              }
              contactMappingInfo_.add(input.readMessage(SyncMappingInfo.PARSER, extensionRegistry));
              break;
            }
            // Tag 32 is field 4 in unpacked form: one varint per element, each with its own tag.
            case 32: {
              if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                deletedContactId_ = new java.util.ArrayList<Integer>();
                mutable_bitField0_ |= 0x00000008;
              }
              deletedContactId_.add(input.readInt32());
              break;
            }
            // Tag 34 is field 4 as a packed run. pushLimit caps reading at the given byte length
            // so the loop below stops at the run's end, and popLimit restores the enclosing limit
            // afterwards.
            case 34: {
              // packed form
              int limit = input.pushLimit(input.readRawVarint32());
              // A new list is created only if the run holds at least one byte, so a zero-length
              // run leaves the shared empty list in place.
              if (!((mutable_bitField0_ & 0x00000008) == 0x00000008) && input.getBytesUntilLimit() > 0) {
                deletedContactId_ = new java.util.ArrayList<Integer>();
                mutable_bitField0_ |= 0x00000008;
              }
              // For example, a length of 3 followed by the encodings of 1 (one byte) and 300 (two
              // bytes) appends 1 and 300.
              while (input.getBytesUntilLimit() > 0) {
                deletedContactId_.add(input.readInt32());
              }
              input.popLimit(limit);
              break;
            }
            // Tag 40 is field 5, updated contact ids, in unpacked form.
            case 40: {
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                updatedContactId_ = new java.util.ArrayList<Integer>();
                mutable_bitField0_ |= 0x00000010;
              }
              updatedContactId_.add(input.readInt32());
              break;
            }
            case 42: {
              // Tag 42 = (5 << 3) | 2 is the packed form of the same field; its elements join any
              // unpacked ones already read, in wire order.
              int limit = input.pushLimit(input.readRawVarint32());
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010) && input.getBytesUntilLimit() > 0) {
                updatedContactId_ = new java.util.ArrayList<Integer>();
                mutable_bitField0_ |= 0x00000010;
              }
              while (input.getBytesUntilLimit() > 0) {
                updatedContactId_.add(input.readInt32());
              }
              input.popLimit(limit);
              break;
            }
            // Tag 50 is field 6; each group mapping entry is parsed without its required-field
            // check, which isInitialized performs later.
            case 50: {
              if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                groupMappingInfo_ = new java.util.ArrayList<SyncMappingInfo>();
                mutable_bitField0_ |= 0x00000020;
              }
              groupMappingInfo_.add(input.readMessage(SyncMappingInfo.PARSER, extensionRegistry));
              break;
            }
            // Tag 56 is field 7, deleted group ids, one tagged varint at a time.
            case 56: {
              if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                deletedGroupId_ = new java.util.ArrayList<Integer>();
                mutable_bitField0_ |= 0x00000040;
              }
              deletedGroupId_.add(input.readInt32());
              break;
            }
            case 58: {
              // Tag 58 is field 7 packed; an empty run creates no list, and a non-empty one
              // appends all of its elements.
              int limit = input.pushLimit(input.readRawVarint32());
              if (!((mutable_bitField0_ & 0x00000040) == 0x00000040) && input.getBytesUntilLimit() > 0) {
                deletedGroupId_ = new java.util.ArrayList<Integer>();
                mutable_bitField0_ |= 0x00000040;
              }
              while (input.getBytesUntilLimit() > 0) {
                deletedGroupId_.add(input.readInt32());
              }
              input.popLimit(limit);
              break;
            }
            // Tag 64 is field 8, updated group ids, unpacked.
            case 64: {
              if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                updatedGroupId_ = new java.util.ArrayList<Integer>();
                mutable_bitField0_ |= 0x00000080;
              }
              updatedGroupId_.add(input.readInt32());
              break;
            }
            case 66: {
              // Tag 66 is field 8 packed, bounded by its length prefix like the other packed runs.
              int limit = input.pushLimit(input.readRawVarint32());
              if (!((mutable_bitField0_ & 0x00000080) == 0x00000080) && input.getBytesUntilLimit() > 0) {
                updatedGroupId_ = new java.util.ArrayList<Integer>();
                mutable_bitField0_ |= 0x00000080;
              }
              while (input.getBytesUntilLimit() > 0) {
                updatedGroupId_.add(input.readInt32());
              }
              input.popLimit(limit);
              break;
            }
            // Tag 72 is field 9. Its presence bit in this message is 0x4, because only the three
            // singular fields have message bits.
            case 72: {
              bitField0_ |= 0x00000004;
              businessCardVersion_ = input.readInt32();
              break;
            }
            // Tag 82 = (10 << 3) | 2 is field 10, the merge mapping list; this parse tracks it
            // with bit 0x200.
            case 82: {
              if (!((mutable_bitField0_ & 0x00000200) == 0x00000200)) {
                mergeMappingInfo_ = new java.util.ArrayList<SyncMappingInfo>();
                mutable_bitField0_ |= 0x00000200;
              }
              mergeMappingInfo_.add(input.readMessage(SyncMappingInfo.PARSER, extensionRegistry));
              break;
            }
            default: {
              // Unrecognised tags go to parseUnknownField; a false return ends reading with what
              // has been parsed so far.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The partly built response travels with the exception so a builder can merge what was
        // read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O failures are converted to the protocol exception type with the partial
        // response attached.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on every exit, so even a partial response attached to an exception holds
        // unmodifiable lists; lists whose bit is clear are still the immutable shared empty list.
        if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
          contactMappingInfo_ = java.util.Collections.unmodifiableList(contactMappingInfo_);
        }
        if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
          deletedContactId_ = java.util.Collections.unmodifiableList(deletedContactId_);
        }
        if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
          updatedContactId_ = java.util.Collections.unmodifiableList(updatedContactId_);
        }
        if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
          groupMappingInfo_ = java.util.Collections.unmodifiableList(groupMappingInfo_);
        }
        if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
          deletedGroupId_ = java.util.Collections.unmodifiableList(deletedGroupId_);
        }
        if (((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
          updatedGroupId_ = java.util.Collections.unmodifiableList(updatedGroupId_);
        }
        if (((mutable_bitField0_ & 0x00000200) == 0x00000200)) {
          mergeMappingInfo_ = java.util.Collections.unmodifiableList(mergeMappingInfo_);
        }
        // Freezes extension data last, after the lists have been wrapped.
        makeExtensionsImmutable();
      }
    }
    /**
     * Parser behind all static parse methods and Builder.mergeFrom for this message; the plain
     * library parse calls reject results whose nested mappings are incomplete.
     */
    public static com.google.protobuf.Parser<SyncUploadContactResponse> PARSER =
        new com.google.protobuf.AbstractParser<SyncUploadContactResponse>() {
      public SyncUploadContactResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new SyncUploadContactResponse(input, extensionRegistry);
      }
    };

    public com.google.protobuf.Parser<SyncUploadContactResponse> getParserForType() {
      return PARSER;
    }

    /**
     * Presence of the singular fields only: 0x1 contact_list_version, 0x2 session_id, 0x4
     * business_card_version. This layout differs from the Builder's, where business_card_version
     * is 0x100.
     */
    private int bitField0_;
    /**
     * Field 1, varint tag 8.
     */
    public static final int CONTACT_LIST_VERSION_FIELD_NUMBER = 1;
    private int contactListVersion_;
    /**
     * <code>optional int32 contact_list_version = 1;</code>
     */
    public boolean hasContactListVersion() {
      // Checks bit 0x1; getContactListVersion returns 0 whether unset or set to 0.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional int32 contact_list_version = 1;</code>
     */
    public int getContactListVersion() {
      return contactListVersion_;
    }

    /**
     * Field 2, length-delimited tag 18.
     */
    public static final int SESSION_ID_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString; the two getters below convert between them on demand
     * and store the result back here.
     */
    private Object sessionId_;
    /**
     * <code>optional string session_id = 2;</code>
     */
    public boolean hasSessionId() {
      // Presence bit 0x2; an explicitly set empty string still counts as present.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional string session_id = 2;</code>
     */
    public String getSessionId() {
      // If the field still holds bytes, decodes them as UTF-8. The decoded String replaces the
      // bytes only when they are valid UTF-8, so invalid input keeps its original bytes for
      // serialization while the caller gets a string with malformed sequences replaced.
      Object ref = sessionId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          sessionId_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string session_id = 2;</code>
     */
    public com.google.protobuf.ByteString
        getSessionIdBytes() {
      // A String value is encoded to UTF-8 once and the ByteString is stored back, so writeTo and
      // getSerializedSize reuse the same bytes on later calls.
      Object ref = sessionId_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        sessionId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Field 3, length-delimited tag 26.
     */
    public static final int CONTACT_MAPPING_INFO_FIELD_NUMBER = 3;
    private java.util.List<SyncMappingInfo> contactMappingInfo_;
    /**
     * <code>repeated SyncMappingInfo contact_mapping_info = 3;</code>
     */
    public java.util.List<SyncMappingInfo> getContactMappingInfoList() {
      // Returns the stored list itself, not a copy; after parsing or building it is unmodifiable
      // or the shared empty list, so it cannot be changed through this reference.
      return contactMappingInfo_;
    }
    /**
     * <code>repeated SyncMappingInfo contact_mapping_info = 3;</code>
     */
    public java.util.List<? extends SyncMappingInfoOrBuilder>
        getContactMappingInfoOrBuilderList() {
      // The same list object seen through the read interface type.
      return contactMappingInfo_;
    }
    /**
     * <code>repeated SyncMappingInfo contact_mapping_info = 3;</code>
     */
    public int getContactMappingInfoCount() {
      // 0 when the field was absent, never null.
      return contactMappingInfo_.size();
    }
    /**
     * <code>repeated SyncMappingInfo contact_mapping_info = 3;</code>
     */
    public SyncMappingInfo getContactMappingInfo(int index) {
      // Throws IndexOutOfBoundsException for an index outside 0 to count - 1.
      return contactMappingInfo_.get(index);
    }
    /**
     * <code>repeated SyncMappingInfo contact_mapping_info = 3;</code>
     */
    public SyncMappingInfoOrBuilder getContactMappingInfoOrBuilder(
        int index) {
      // Same entry as getContactMappingInfo, typed as the read interface.
      return contactMappingInfo_.get(index);
    }

    /**
     * Field 4; written packed with tag 34 and read in both packed and unpacked form.
     */
    public static final int DELETED_CONTACT_ID_FIELD_NUMBER = 4;
    /**
     * Boxed ints, unmodifiable once the message is built.
     */
    private java.util.List<Integer> deletedContactId_;
    /**
     * <code>repeated int32 deleted_contact_id = 4;</code>
     */
    public java.util.List<Integer>
        getDeletedContactIdList() {
      // Returns the stored list directly; callers cannot modify it.
      return deletedContactId_;
    }
    /**
     * <code>repeated int32 deleted_contact_id = 4;</code>
     */
    public int getDeletedContactIdCount() {
      // Number of deleted contact ids; 0 when the field was absent.
      return deletedContactId_.size();
    }
    /**
     * <code>repeated int32 deleted_contact_id = 4;</code>
     */
    public int getDeletedContactId(int index) {
      // Unboxes the stored Integer; throws for an out-of-range index.
      return deletedContactId_.get(index);
    }
    /**
     * Byte length of field 4's packed payload, excluding the tag and the length prefix.
     * getSerializedSize sets it and writeTo writes it as the length prefix, so writeTo must call
     * getSerializedSize first; -1 means not yet computed.
     */
    private int deletedContactIdMemoizedSerializedSize = -1;

    /**
     * Field 5; packed tag 42.
     */
    public static final int UPDATED_CONTACT_ID_FIELD_NUMBER = 5;
    private java.util.List<Integer> updatedContactId_;
    /**
     * <code>repeated int32 updated_contact_id = 5;</code>
     */
    public java.util.List<Integer>
        getUpdatedContactIdList() {
      // The stored list itself, unmodifiable.
      return updatedContactId_;
    }
    /**
     * <code>repeated int32 updated_contact_id = 5;</code>
     */
    public int getUpdatedContactIdCount() {
      // 0 when no updated contact ids were received.
      return updatedContactId_.size();
    }
    /**
     * <code>repeated int32 updated_contact_id = 5;</code>
     */
    public int getUpdatedContactId(int index) {
      // Unboxes one element; the index must be within the list.
      return updatedContactId_.get(index);
    }
    /**
     * Packed payload length for field 5, filled by getSerializedSize and read by writeTo.
     */
    private int updatedContactIdMemoizedSerializedSize = -1;

    /**
     * Field 6, length-delimited tag 50.
     */
    public static final int GROUP_MAPPING_INFO_FIELD_NUMBER = 6;
    private java.util.List<SyncMappingInfo> groupMappingInfo_;
    /**
     * <code>repeated SyncMappingInfo group_mapping_info = 6;</code>
     */
    public java.util.List<SyncMappingInfo> getGroupMappingInfoList() {
      // The stored list of group mappings; never null.
      return groupMappingInfo_;
    }
    /**
     * <code>repeated SyncMappingInfo group_mapping_info = 6;</code>
     */
    public java.util.List<? extends SyncMappingInfoOrBuilder>
        getGroupMappingInfoOrBuilderList() {
      // Same list typed through the read interface.
      return groupMappingInfo_;
    }
    /**
     * <code>repeated SyncMappingInfo group_mapping_info = 6;</code>
     */
    public int getGroupMappingInfoCount() {
      // Element count for group mappings.
      return groupMappingInfo_.size();
    }
    /**
     * <code>repeated SyncMappingInfo group_mapping_info = 6;</code>
     */
    public SyncMappingInfo getGroupMappingInfo(int index) {
      // Entry at the given index; bounds are checked by the list.
      return groupMappingInfo_.get(index);
    }
    /**
     * <code>repeated SyncMappingInfo group_mapping_info = 6;</code>
     */
    public SyncMappingInfoOrBuilder getGroupMappingInfoOrBuilder(
        int index) {
      // Same entry through the read interface type.
      return groupMappingInfo_.get(index);
    }

    /**
     * Field 7; packed tag 58.
     */
    public static final int DELETED_GROUP_ID_FIELD_NUMBER = 7;
    private java.util.List<Integer> deletedGroupId_;
    /**
     * <code>repeated int32 deleted_group_id = 7;</code>
     */
    public java.util.List<Integer>
        getDeletedGroupIdList() {
      // The stored list of deleted group ids, unmodifiable.
      return deletedGroupId_;
    }
    /**
     * <code>repeated int32 deleted_group_id = 7;</code>
     */
    public int getDeletedGroupIdCount() {
      // Count of deleted group ids.
      return deletedGroupId_.size();
    }
    /**
     * <code>repeated int32 deleted_group_id = 7;</code>
     */
    public int getDeletedGroupId(int index) {
      // Unboxed element at the index.
      return deletedGroupId_.get(index);
    }
    /**
     * Packed payload length for field 7, set in getSerializedSize before writeTo uses it.
     */
    private int deletedGroupIdMemoizedSerializedSize = -1;

    /**
     * Field 8; packed tag 66.
     */
    public static final int UPDATED_GROUP_ID_FIELD_NUMBER = 8;
    private java.util.List<Integer> updatedGroupId_;
    /**
     * <code>repeated int32 updated_group_id = 8;</code>
     */
    public java.util.List<Integer>
        getUpdatedGroupIdList() {
      // Stored list of updated group ids.
      return updatedGroupId_;
    }
    /**
     * <code>repeated int32 updated_group_id = 8;</code>
     */
    public int getUpdatedGroupIdCount() {
      // Count of updated group ids.
      return updatedGroupId_.size();
    }
    /**
     * <code>repeated int32 updated_group_id = 8;</code>
     */
    public int getUpdatedGroupId(int index) {
      // Unboxed element at the index.
      return updatedGroupId_.get(index);
    }
    /**
     * Packed payload length for field 8, with the same write-after-size rule as the other packed
     * lists.
     */
    private int updatedGroupIdMemoizedSerializedSize = -1;

    /**
     * Field 9, varint tag 72.
     */
    public static final int BUSINESS_CARD_VERSION_FIELD_NUMBER = 9;
    private int businessCardVersion_;
    /**
     * <code>optional int32 business_card_version = 9;</code>
     */
    public boolean hasBusinessCardVersion() {
      // Checks message bit 0x4, which the parse constructor and buildPartial both use for this
      // field.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional int32 business_card_version = 9;</code>
     */
    public int getBusinessCardVersion() {
      // Returns 0 when unset.
      return businessCardVersion_;
    }

    /**
     * Field 10, length-delimited tag 82.
     */
    public static final int MERGE_MAPPING_INFO_FIELD_NUMBER = 10;
    private java.util.List<SyncMappingInfo> mergeMappingInfo_;
    /**
     * <code>repeated SyncMappingInfo merge_mapping_info = 10;</code>
     */
    public java.util.List<SyncMappingInfo> getMergeMappingInfoList() {
      // Stored merge mapping list; never null.
      return mergeMappingInfo_;
    }
    /**
     * <code>repeated SyncMappingInfo merge_mapping_info = 10;</code>
     */
    public java.util.List<? extends SyncMappingInfoOrBuilder>
        getMergeMappingInfoOrBuilderList() {
      // Same list through the read interface type.
      return mergeMappingInfo_;
    }
    /**
     * <code>repeated SyncMappingInfo merge_mapping_info = 10;</code>
     */
    public int getMergeMappingInfoCount() {
      // Count of merge mapping entries.
      return mergeMappingInfo_.size();
    }
    /**
     * <code>repeated SyncMappingInfo merge_mapping_info = 10;</code>
     */
    public SyncMappingInfo getMergeMappingInfo(int index) {
      // Entry at the index, bounds checked by the list.
      return mergeMappingInfo_.get(index);
    }
    /**
     * <code>repeated SyncMappingInfo merge_mapping_info = 10;</code>
     */
    public SyncMappingInfoOrBuilder getMergeMappingInfoOrBuilder(
        int index) {
      // Same entry typed as the read interface.
      return mergeMappingInfo_.get(index);
    }

    /**
     * Gives each field its empty value: 0 for the ints, "" for session_id, and the shared
     * immutable empty list for every repeated field. Presence bits are left alone.
     */
    private void initFields() {
      contactListVersion_ = 0;
      sessionId_ = "";
      contactMappingInfo_ = java.util.Collections.emptyList();
      deletedContactId_ = java.util.Collections.emptyList();
      updatedContactId_ = java.util.Collections.emptyList();
      groupMappingInfo_ = java.util.Collections.emptyList();
      deletedGroupId_ = java.util.Collections.emptyList();
      updatedGroupId_ = java.util.Collections.emptyList();
      businessCardVersion_ = 0;
      mergeMappingInfo_ = java.util.Collections.emptyList();
    }
    /**
     * -1 unknown, 0 some nested mapping is incomplete, 1 all complete; cached because the message
     * is immutable.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // This message has no required fields itself; it is initialized only if every entry in the
      // contact, group and merge mapping lists has all three of its required fields. For example,
      // a single contact mapping without server_id makes the whole response uninitialized, so the
      // checking parse calls and build reject it.
      for (int i = 0; i < getContactMappingInfoCount(); i++) {
        if (!getContactMappingInfo(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int i = 0; i < getGroupMappingInfoCount(); i++) {
        if (!getGroupMappingInfo(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int i = 0; i < getMergeMappingInfoCount(); i++) {
        if (!getMergeMappingInfo(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      // Reached when all three mapping lists are empty or fully populated; the four id lists and
      // the singular fields play no part.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in field-number order: singular fields only when their bit is set, message
     * lists as one tagged entry each, and int lists in packed form.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Must come first: the packed lists below write their length prefix from the per-list sizes
      // that only getSerializedSize fills in. On later calls its early return keeps the sizes from
      // the first computation, which stay correct because the lists never change.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, contactListVersion_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Goes through getSessionIdBytes, so a String value is encoded once and then cached.
        output.writeBytes(2, getSessionIdBytes());
      }
      // Each mapping entry becomes its own tag 26, a length, and the nested bytes.
      for (int i = 0; i < contactMappingInfo_.size(); i++) {
        output.writeMessage(3, contactMappingInfo_.get(i));
      }
      // Packed encoding of field 4: tag 34 = (4 << 3) | 2, then the payload length, then each
      // value with no per-element tag. An empty list writes nothing at all, which matches the size
      // counted for it.
      if (getDeletedContactIdList().size() > 0) {
        output.writeRawVarint32(34);
        output.writeRawVarint32(deletedContactIdMemoizedSerializedSize);
      }
      // Values are written without tags; for an empty list this loop does nothing.
      for (int i = 0; i < deletedContactId_.size(); i++) {
        output.writeInt32NoTag(deletedContactId_.get(i));
      }
      // Tag 42 = (5 << 3) | 2 starts the packed run for updated contact ids.
      if (getUpdatedContactIdList().size() > 0) {
        output.writeRawVarint32(42);
        output.writeRawVarint32(updatedContactIdMemoizedSerializedSize);
      }
      for (int i = 0; i < updatedContactId_.size(); i++) {
        output.writeInt32NoTag(updatedContactId_.get(i));
      }
      // Group mapping entries, each written as a tag-50 nested message.
      for (int i = 0; i < groupMappingInfo_.size(); i++) {
        output.writeMessage(6, groupMappingInfo_.get(i));
      }
      // Tag 58 = (7 << 3) | 2 for the packed deleted group ids.
      if (getDeletedGroupIdList().size() > 0) {
        output.writeRawVarint32(58);
        output.writeRawVarint32(deletedGroupIdMemoizedSerializedSize);
      }
      for (int i = 0; i < deletedGroupId_.size(); i++) {
        output.writeInt32NoTag(deletedGroupId_.get(i));
      }
      // Tag 66 = (8 << 3) | 2 for the packed updated group ids.
      if (getUpdatedGroupIdList().size() > 0) {
        output.writeRawVarint32(66);
        output.writeRawVarint32(updatedGroupIdMemoizedSerializedSize);
      }
      for (int i = 0; i < updatedGroupId_.size(); i++) {
        output.writeInt32NoTag(updatedGroupId_.get(i));
      }
      // Written only when message bit 0x4 is set.
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(9, businessCardVersion_);
      }
      // Merge mapping entries last, as field 10 with tag 82.
      for (int i = 0; i < mergeMappingInfo_.size(); i++) {
        output.writeMessage(10, mergeMappingInfo_.get(i));
      }
    }

    /**
     * -1 until first computed; the per-list packed sizes are filled in during the same
     * computation.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Adds up every field's encoded size once, caching the total and, as a side effect, the four
     * packed payload lengths that writeTo depends on.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, contactListVersion_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getSessionIdBytes());
      }
      for (int i = 0; i < contactMappingInfo_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, contactMappingInfo_.get(i));
      }
      {
        // Worked example for deleted_contact_id = [1, 300, -1]: the value sizes 1 + 2 + 10 give
        // dataSize 13; the list is not empty, so 1 tag byte and computeInt32SizeNoTag(13) = 1
        // length byte are added, for 15 bytes in all.
        int dataSize = 0;
        for (int i = 0; i < deletedContactId_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(deletedContactId_.get(i));
        }
        size += dataSize;
        if (!getDeletedContactIdList().isEmpty()) {
          // One byte covers the tag because 34 is below 128 and so fits in a single varint byte.
          size += 1;
          size += com.google.protobuf.CodedOutputStream
              .computeInt32SizeNoTag(dataSize);
        }
        // Stored even for an empty list, where it is 0; writeTo skips the tag and prefix in that
        // case.
        deletedContactIdMemoizedSerializedSize = dataSize;
      }
      {
        // Same packed calculation for updated contact ids; for example [7] gives dataSize 1 and 3
        // bytes in total.
        int dataSize = 0;
        for (int i = 0; i < updatedContactId_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(updatedContactId_.get(i));
        }
        size += dataSize;
        if (!getUpdatedContactIdList().isEmpty()) {
          size += 1;
          size += com.google.protobuf.CodedOutputStream
              .computeInt32SizeNoTag(dataSize);
        }
        // writeTo reads this as the length prefix for tag 42.
        updatedContactIdMemoizedSerializedSize = dataSize;
      }
      // Each entry costs its tag, its length prefix and its own nested size.
      for (int i = 0; i < groupMappingInfo_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, groupMappingInfo_.get(i));
      }
      {
        // Packed size of deleted group ids; an empty list contributes 0 and stores 0.
        int dataSize = 0;
        for (int i = 0; i < deletedGroupId_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(deletedGroupId_.get(i));
        }
        size += dataSize;
        if (!getDeletedGroupIdList().isEmpty()) {
          size += 1;
          size += com.google.protobuf.CodedOutputStream
              .computeInt32SizeNoTag(dataSize);
        }
        // Read by writeTo as the length prefix after tag 58.
        deletedGroupIdMemoizedSerializedSize = dataSize;
      }
      {
        // Packed size of updated group ids, computed the same way as the other three lists.
        int dataSize = 0;
        for (int i = 0; i < updatedGroupId_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(updatedGroupId_.get(i));
        }
        size += dataSize;
        if (!getUpdatedGroupIdList().isEmpty()) {
          size += 1;
          size += com.google.protobuf.CodedOutputStream
              .computeInt32SizeNoTag(dataSize);
        }
        // Read by writeTo as the length prefix after tag 66.
        updatedGroupIdMemoizedSerializedSize = dataSize;
      }
      // Counted only when bit 0x4 is set, matching writeTo.
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(9, businessCardVersion_);
      }
      for (int i = 0; i < mergeMappingInfo_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(10, mergeMappingInfo_.get(i));
      }
      // Cached only after every per-list size has been stored, so writeTo finds all four ready.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Java serialization goes through the base class's replacement object.
     */
    protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * The parse overloads below forward to PARSER. The plain forms reject a response whose nested
     * mapping entries lack a required field, even though the response itself has none.
     */
    public static dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    /**
     * Variant that passes a registry on to unknown-field handling and nested reads.
     */
    public static dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Whole array as one response.
     */
    public static dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one response.
     */
    public static dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed read; returns null when the stream is already exhausted.
     */
    public static dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    /**
     * Uses the given coded stream within its current limit.
     */
    public static dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * New empty builder per call.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Fresh builder seeded with the prototype's set singular fields and non-empty lists.
     */
    public static Builder newBuilder(dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Builder seeded from this message; the new builder adopts this message's frozen lists and
     * copies them before its first list change.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder whose bitField0_ uses its own layout: 0x1, 0x2 and 0x100 mark contact_list_version,
     * session_id and business_card_version as set, while 0x4 to 0x80 and 0x200 mark that the
     * matching list is a private ArrayList this builder may change in place. A list whose bit is
     * clear may be shared with a built message and is copied before any change.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactResponse, Builder>
        implements
        dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactResponseOrBuilder {
      // Construct using SyncUploadContactResponse.newBuilder()
      private Builder() {
        // The called method is empty; lists start as the shared empty list with no ownership bit.
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      /**
       * Private factory behind newBuilder and clone.
       */
      private static Builder create() {
        return new Builder();
      }

      /**
       * Returns every field to its empty value and clears all presence and ownership bits, leaving
       * a builder equal to a new one. Lists are replaced, not cleared in place, because they may
       * be shared with a built message.
       */
      public Builder clear() {
        super.clear();
        contactListVersion_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        sessionId_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        contactMappingInfo_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        deletedContactId_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
        updatedContactId_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000010);
        groupMappingInfo_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000020);
        deletedGroupId_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000040);
        updatedGroupId_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000080);
        businessCardVersion_ = 0;
        bitField0_ = (bitField0_ & ~0x00000100);
        mergeMappingInfo_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
      }

      /**
       * buildPartial clears this builder's ownership bits, so this builder and the clone end up
       * sharing the same frozen lists, and each copies before its next list change.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      /**
       * The shared default of the message type.
       */
      public dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactResponse getDefaultInstanceForType() {
        return dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactResponse.getDefaultInstance();
      }

      /**
       * Fails only when a nested mapping entry lacks a required field; an otherwise empty response
       * builds without error.
       */
      public dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactResponse build() {
        dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Remaps singular presence bits from the builder layout to the message layout and hands
       * lists over without copying them. For example, builder bit 0x100 (business_card_version)
       * becomes message bit 0x4.
       */
      public dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactResponse buildPartial() {
        dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactResponse result = new dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.contactListVersion_ = contactListVersion_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.sessionId_ = sessionId_;
        // An owned list is wrapped as unmodifiable and ownership is dropped before the message
        // takes it, so the message and this builder share a list neither can change; the builder's
        // next edit makes its own copy first.
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          contactMappingInfo_ = java.util.Collections.unmodifiableList(contactMappingInfo_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.contactMappingInfo_ = contactMappingInfo_;
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          deletedContactId_ = java.util.Collections.unmodifiableList(deletedContactId_);
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        result.deletedContactId_ = deletedContactId_;
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          updatedContactId_ = java.util.Collections.unmodifiableList(updatedContactId_);
          bitField0_ = (bitField0_ & ~0x00000010);
        }
        result.updatedContactId_ = updatedContactId_;
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
          groupMappingInfo_ = java.util.Collections.unmodifiableList(groupMappingInfo_);
          bitField0_ = (bitField0_ & ~0x00000020);
        }
        result.groupMappingInfo_ = groupMappingInfo_;
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
          deletedGroupId_ = java.util.Collections.unmodifiableList(deletedGroupId_);
          bitField0_ = (bitField0_ & ~0x00000040);
        }
        result.deletedGroupId_ = deletedGroupId_;
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
          updatedGroupId_ = java.util.Collections.unmodifiableList(updatedGroupId_);
          bitField0_ = (bitField0_ & ~0x00000080);
        }
        result.updatedGroupId_ = updatedGroupId_;
        // Builder bit 0x100 maps to message bit 0x4 for business_card_version.
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000004;
        }
        result.businessCardVersion_ = businessCardVersion_;
        // Same freeze-and-release step for the merge mapping list, tracked by builder bit 0x200.
        if (((bitField0_ & 0x00000200) == 0x00000200)) {
          mergeMappingInfo_ = java.util.Collections.unmodifiableList(mergeMappingInfo_);
          bitField0_ = (bitField0_ & ~0x00000200);
        }
        result.mergeMappingInfo_ = mergeMappingInfo_;
        // Only the three remapped presence bits reach the message; the ownership bits stay in the
        // builder.
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Returns early for the shared default. Otherwise singular fields set in other overwrite
       * this builder's values, and each non-empty list in other is appended to this builder's
       * list.
       */
      public Builder mergeFrom(dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactResponse other) {
        if (other == dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactResponse.getDefaultInstance()) return this;
        if (other.hasContactListVersion()) {
          setContactListVersion(other.getContactListVersion());
        }
        if (other.hasSessionId()) {
          // The raw sessionId_ object is copied as it is, String or bytes, so no UTF-8 conversion
          // happens during the merge.
          bitField0_ |= 0x00000002;
          sessionId_ = other.sessionId_;

        }
        // If this builder's list is empty it simply adopts other's unmodifiable list and marks it
        // as not owned, so nothing is copied; otherwise it takes a private copy and appends.
        // Example: [a] merged with [b, c] gives [a, b, c].
        if (!other.contactMappingInfo_.isEmpty()) {
          if (contactMappingInfo_.isEmpty()) {
            contactMappingInfo_ = other.contactMappingInfo_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensureContactMappingInfoIsMutable();
            contactMappingInfo_.addAll(other.contactMappingInfo_);
          }

        }
        // Deleted contact ids are appended in other's order; duplicates are kept, not removed.
        if (!other.deletedContactId_.isEmpty()) {
          if (deletedContactId_.isEmpty()) {
            deletedContactId_ = other.deletedContactId_;
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            ensureDeletedContactIdIsMutable();
            deletedContactId_.addAll(other.deletedContactId_);
          }

        }
        // Updated contact ids merge the same way, adopting other's list when this one is empty.
        if (!other.updatedContactId_.isEmpty()) {
          if (updatedContactId_.isEmpty()) {
            updatedContactId_ = other.updatedContactId_;
            bitField0_ = (bitField0_ & ~0x00000010);
          } else {
            ensureUpdatedContactIdIsMutable();
            updatedContactId_.addAll(other.updatedContactId_);
          }

        }
        // Group mappings are appended; nested entries are not merged with each other.
        if (!other.groupMappingInfo_.isEmpty()) {
          if (groupMappingInfo_.isEmpty()) {
            groupMappingInfo_ = other.groupMappingInfo_;
            bitField0_ = (bitField0_ & ~0x00000020);
          } else {
            ensureGroupMappingInfoIsMutable();
            groupMappingInfo_.addAll(other.groupMappingInfo_);
          }

        }
        // Deleted group ids are appended, keeping duplicates.
        if (!other.deletedGroupId_.isEmpty()) {
          if (deletedGroupId_.isEmpty()) {
            deletedGroupId_ = other.deletedGroupId_;
            bitField0_ = (bitField0_ & ~0x00000040);
          } else {
            ensureDeletedGroupIdIsMutable();
            deletedGroupId_.addAll(other.deletedGroupId_);
          }

        }
        // Updated group ids are appended, keeping duplicates.
        if (!other.updatedGroupId_.isEmpty()) {
          if (updatedGroupId_.isEmpty()) {
            updatedGroupId_ = other.updatedGroupId_;
            bitField0_ = (bitField0_ & ~0x00000080);
          } else {
            ensureUpdatedGroupIdIsMutable();
            updatedGroupId_.addAll(other.updatedGroupId_);
          }

        }
        // Copied through the setter, so builder bit 0x100 is set with the value.
        if (other.hasBusinessCardVersion()) {
          setBusinessCardVersion(other.getBusinessCardVersion());
        }
        // Merge mapping entries follow the same adopt-or-append rule, using ownership bit 0x200.
        if (!other.mergeMappingInfo_.isEmpty()) {
          if (mergeMappingInfo_.isEmpty()) {
            mergeMappingInfo_ = other.mergeMappingInfo_;
            bitField0_ = (bitField0_ & ~0x00000200);
          } else {
            ensureMergeMappingInfoIsMutable();
            mergeMappingInfo_.addAll(other.mergeMappingInfo_);
          }

        }
        return this;
      }

      /**
       * Unmemoized check of every nested mapping entry in the three mapping lists, since builder
       * contents can change between calls.
       */
      public final boolean isInitialized() {
        for (int i = 0; i < getContactMappingInfoCount(); i++) {
          if (!getContactMappingInfo(i).isInitialized()) {
            return false;
          }
        }
        for (int i = 0; i < getGroupMappingInfoCount(); i++) {
          if (!getGroupMappingInfo(i).isInitialized()) {
            return false;
          }
        }
        for (int i = 0; i < getMergeMappingInfoCount(); i++) {
          if (!getMergeMappingInfo(i).isInitialized()) {
            return false;
          }
        }
        return true;
      }

      /**
       * Parses one complete response from the stream and merges it into this builder using the
       * merge rules above.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Null until parsing yields a message; the finally block merges nothing if it stays null.
        dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactResponse) e.getUnfinishedMessage();
          // Propagates after the finally block has merged the partial response, so list entries
          // read before the error are kept.
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder bits: presence 0x1, 0x2, 0x100; list ownership 0x4, 0x8, 0x10, 0x20, 0x40, 0x80,
       * 0x200.
       */
      private int bitField0_;

      // optional int32 contact_list_version = 1;
      private int contactListVersion_ ;
      /**
       * <code>optional int32 contact_list_version = 1;</code>
       */
      public boolean hasContactListVersion() {
        // Builder bit 0x1 marks contact_list_version as set.
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional int32 contact_list_version = 1;</code>
       */
      public int getContactListVersion() {
        // Returns 0 when unset.
        return contactListVersion_;
      }
      /**
       * <code>optional int32 contact_list_version = 1;</code>
       */
      public Builder setContactListVersion(int value) {
        // Marks contact_list_version present; any int is accepted, including 0.
        bitField0_ |= 0x00000001;
        contactListVersion_ = value;

        return this;
      }
      /**
       * <code>optional int32 contact_list_version = 1;</code>
       */
      public Builder clearContactListVersion() {
        // Unsets the field, so a built message will not write it.
        bitField0_ = (bitField0_ & ~0x00000001);
        contactListVersion_ = 0;

        return this;
      }

      // optional string session_id = 2;
      private Object sessionId_ = "";
      /**
       * <code>optional string session_id = 2;</code>
       */
      public boolean hasSessionId() {
        // Builder bit 0x2 marks session_id as set.
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional string session_id = 2;</code>
       */
      public String getSessionId() {
        // Decodes stored bytes as UTF-8 and always stores the resulting String back, whatever the
        // bytes' validity; later serialization then re-encodes that String.
        Object ref = sessionId_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          sessionId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string session_id = 2;</code>
       */
      public com.google.protobuf.ByteString
          getSessionIdBytes() {
        // Encodes a stored String to UTF-8 once and keeps the ByteString for later calls.
        Object ref = sessionId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          sessionId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string session_id = 2;</code>
       */
      public Builder setSessionId(
          String value) {
        // Null is rejected with NullPointerException before any state changes; the empty string is
        // a valid value and still sets the presence bit.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        sessionId_ = value;

        return this;
      }
      /**
       * <code>optional string session_id = 2;</code>
       */
      public Builder clearSessionId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        // Resets to the default instance's session id, which initFields made the empty string.
        sessionId_ = getDefaultInstance().getSessionId();

        return this;
      }
      /**
       * <code>optional string session_id = 2;</code>
       */
      public Builder setSessionIdBytes(
          com.google.protobuf.ByteString value) {
        // Null is rejected; the bytes are stored without checking that they are valid UTF-8, and
        // getSessionId decodes them later.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        sessionId_ = value;

        return this;
      }

      // repeated SyncMappingInfo contact_mapping_info = 3;
      private java.util.List<SyncMappingInfo> contactMappingInfo_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write: if ownership bit 0x4 is clear, the list is replaced by a private ArrayList
       * copy and the bit is set. Every mutator calls this first, because the current list may be
       * the shared empty list or a list shared with a built message.
       */
      private void ensureContactMappingInfoIsMutable() {
        if (!((bitField0_ & 0x00000004) == 0x00000004)) {
          contactMappingInfo_ = new java.util.ArrayList<SyncMappingInfo>(contactMappingInfo_);
          bitField0_ |= 0x00000004;
         }
      }

      /**
       * <code>repeated SyncMappingInfo contact_mapping_info = 3;</code>
       */
      public java.util.List<SyncMappingInfo> getContactMappingInfoList() {
        // Read-only view over the live list; later in-place edits show through a view taken
        // earlier, until a copy-on-write swaps in a new list.
        return java.util.Collections.unmodifiableList(contactMappingInfo_);
      }
      /**
       * <code>repeated SyncMappingInfo contact_mapping_info = 3;</code>
       */
      public int getContactMappingInfoCount() {
        // Element count of the current list.
        return contactMappingInfo_.size();
      }
      /**
       * <code>repeated SyncMappingInfo contact_mapping_info = 3;</code>
       */
      public SyncMappingInfo getContactMappingInfo(int index) {
        // Entry at the index; the list checks bounds.
        return contactMappingInfo_.get(index);
      }
      /**
       * <code>repeated SyncMappingInfo contact_mapping_info = 3;</code>
       */
      public Builder setContactMappingInfo(
          int index, SyncMappingInfo value) {
        // A null value is rejected before the list is touched.
        if (value == null) {
          throw new NullPointerException();
        }
        // Takes ownership first, so a built message's list is never changed in place.
        ensureContactMappingInfoIsMutable();
        contactMappingInfo_.set(index, value);

        return this;
      }
      /**
       * <code>repeated SyncMappingInfo contact_mapping_info = 3;</code>
       */
      public Builder setContactMappingInfo(
          int index, SyncMappingInfo.Builder builderForValue) {
        // Builds the nested message now, which throws if it lacks a required field; later changes
        // to that builder do not affect the stored entry.
        ensureContactMappingInfoIsMutable();
        contactMappingInfo_.set(index, builderForValue.build());

        return this;
      }
      /**
       * <code>repeated SyncMappingInfo contact_mapping_info = 3;</code>
       */
      public Builder addContactMappingInfo(SyncMappingInfo value) {
        // Rejects null before any copy is made.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactMappingInfoIsMutable();
        // Appends to the end of the owned list.
        contactMappingInfo_.add(value);

        return this;
      }
      /**
       * <code>repeated SyncMappingInfo contact_mapping_info = 3;</code>
       */
      public Builder addContactMappingInfo(
          int index, SyncMappingInfo value) {
        // Null is rejected first; the list is left unchanged.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactMappingInfoIsMutable();
        // Inserts and shifts later entries right; an index equal to the size appends.
        contactMappingInfo_.add(index, value);

        return this;
      }
      /**
       * <code>repeated SyncMappingInfo contact_mapping_info = 3;</code>
       */
      public Builder addContactMappingInfo(
          SyncMappingInfo.Builder builderForValue) {
        ensureContactMappingInfoIsMutable();
        // Builds the entry with its required-field check, then appends it.
        contactMappingInfo_.add(builderForValue.build());

        return this;
      }
      /**
       * <code>repeated SyncMappingInfo contact_mapping_info = 3;</code>
       */
      public Builder addContactMappingInfo(
          int index, SyncMappingInfo.Builder builderForValue) {
        ensureContactMappingInfoIsMutable();
        // Builds the entry, then inserts it at the index, shifting later entries.
        contactMappingInfo_.add(index, builderForValue.build());

        return this;
      }
      /**
       * <code>repeated SyncMappingInfo contact_mapping_info = 3;</code>
       */
      public Builder addAllContactMappingInfo(
          Iterable<? extends SyncMappingInfo> values) {
        ensureContactMappingInfoIsMutable();
        // Appends through the base Builder's addAll helper, once ownership is secured.
        super.addAll(values, contactMappingInfo_);

        return this;
      }
      /**
       * <code>repeated SyncMappingInfo contact_mapping_info = 3;</code>
       */
      public Builder clearContactMappingInfo() {
        // Drops back to the shared empty list instead of clearing in place, because the current
        // list may be shared with a built message.
        contactMappingInfo_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);

        return this;
      }
      /**
       * <code>repeated SyncMappingInfo contact_mapping_info = 3;</code>
       */
      public Builder removeContactMappingInfo(int index) {
        // Takes ownership first, then removes and shifts later entries left; throws for an index
        // out of range.
        ensureContactMappingInfoIsMutable();
        contactMappingInfo_.remove(index);

        return this;
      }

      // repeated int32 deleted_contact_id = 4;
      private java.util.List<Integer> deletedContactId_ = java.util.Collections.emptyList();
      /**
       * Copy-on-write for deleted contact ids, tracked by ownership bit 0x8.
       */
      private void ensureDeletedContactIdIsMutable() {
        if (!((bitField0_ & 0x00000008) == 0x00000008)) {
          deletedContactId_ = new java.util.ArrayList<Integer>(deletedContactId_);
          bitField0_ |= 0x00000008;
         }
      }
      /**
       * <code>repeated int32 deleted_contact_id = 4;</code>
       */
      public java.util.List<Integer>
          getDeletedContactIdList() {
        // Read-only view over the current list of ids.
        return java.util.Collections.unmodifiableList(deletedContactId_);
      }
      /**
       * <code>repeated int32 deleted_contact_id = 4;</code>
       */
      public int getDeletedContactIdCount() {
        // Number of deleted contact ids.
        return deletedContactId_.size();
      }
      /**
       * <code>repeated int32 deleted_contact_id = 4;</code>
       */
      public int getDeletedContactId(int index) {
        // Unboxes the element at the index.
        return deletedContactId_.get(index);
      }
      /**
       * <code>repeated int32 deleted_contact_id = 4;</code>
       */
      public Builder setDeletedContactId(
          int index, int value) {
        ensureDeletedContactIdIsMutable();
        // Replaces an existing element; the index must already exist, so this cannot grow the
        // list.
        deletedContactId_.set(index, value);

        return this;
      }
      /**
       * <code>repeated int32 deleted_contact_id = 4;</code>
       */
      public Builder addDeletedContactId(int value) {
        ensureDeletedContactIdIsMutable();
        // Appends one id; duplicates are allowed.
        deletedContactId_.add(value);

        return this;
      }
      /**
       * <code>repeated int32 deleted_contact_id = 4;</code>
       */
      public Builder addAllDeletedContactId(
          Iterable<? extends Integer> values) {
        ensureDeletedContactIdIsMutable();
        // Appends every value from the iterable after ownership is secured.
        super.addAll(values, deletedContactId_);

        return this;
      }
      /**
       * <code>repeated int32 deleted_contact_id = 4;</code>
       */
      public Builder clearDeletedContactId() {
        // Back to the shared empty list, releasing ownership bit 0x8.
        deletedContactId_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);

        return this;
      }

      // repeated int32 updated_contact_id = 5;
      private java.util.List<Integer> updatedContactId_ = java.util.Collections.emptyList();
      /**
       * Copy-on-write for updated contact ids, tracked by ownership bit 0x10.
       */
      private void ensureUpdatedContactIdIsMutable() {
        if (!((bitField0_ & 0x00000010) == 0x00000010)) {
          updatedContactId_ = new java.util.ArrayList<Integer>(updatedContactId_);
          bitField0_ |= 0x00000010;
         }
      }
      /**
       * <code>repeated int32 updated_contact_id = 5;</code>
       */
      public java.util.List<Integer>
          getUpdatedContactIdList() {
        // Read-only view over the current updated contact ids.
        return java.util.Collections.unmodifiableList(updatedContactId_);
      }
      /**
       * <code>repeated int32 updated_contact_id = 5;</code>
       */
      public int getUpdatedContactIdCount() {
        // Count of updated contact ids.
        return updatedContactId_.size();
      }
      /**
       * <code>repeated int32 updated_contact_id = 5;</code>
       */
      public int getUpdatedContactId(int index) {
        // Unboxed element at the index.
        return updatedContactId_.get(index);
      }
      /**
       * <code>repeated int32 updated_contact_id = 5;</code>
       */
      public Builder setUpdatedContactId(
          int index, int value) {
        ensureUpdatedContactIdIsMutable();
        // Overwrites an existing position after securing ownership.
        updatedContactId_.set(index, value);

        return this;
      }
      /**
       * <code>repeated int32 updated_contact_id = 5;</code>
       */
      public Builder addUpdatedContactId(int value) {
        ensureUpdatedContactIdIsMutable();
        // Appends one id after securing ownership.
        updatedContactId_.add(value);

        return this;
      }
      /**
       * <code>repeated int32 updated_contact_id = 5;</code>
       */
      public Builder addAllUpdatedContactId(
          Iterable<? extends Integer> values) {
        ensureUpdatedContactIdIsMutable();
        // Bulk append into the owned list.
        super.addAll(values, updatedContactId_);

        return this;
      }
      /**
       * <code>repeated int32 updated_contact_id = 5;</code>
       */
      public Builder clearUpdatedContactId() {
        // Replaced with the shared empty list; ownership bit 0x10 is cleared.
        updatedContactId_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000010);

        return this;
      }

      // repeated SyncMappingInfo group_mapping_info = 6;
      private java.util.List<SyncMappingInfo> groupMappingInfo_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write for group mappings, tracked by ownership bit 0x20.
       */
      private void ensureGroupMappingInfoIsMutable() {
        if (!((bitField0_ & 0x00000020) == 0x00000020)) {
          groupMappingInfo_ = new java.util.ArrayList<SyncMappingInfo>(groupMappingInfo_);
          bitField0_ |= 0x00000020;
         }
      }

      /**
       * <code>repeated SyncMappingInfo group_mapping_info = 6;</code>
       */
      public java.util.List<SyncMappingInfo> getGroupMappingInfoList() {
        // Read-only view over the current group mappings.
        return java.util.Collections.unmodifiableList(groupMappingInfo_);
      }
      /**
       * <code>repeated SyncMappingInfo group_mapping_info = 6;</code>
       */
      public int getGroupMappingInfoCount() {
        // Count of group mapping entries.
        return groupMappingInfo_.size();
      }
      /**
       * <code>repeated SyncMappingInfo group_mapping_info = 6;</code>
       */
      public SyncMappingInfo getGroupMappingInfo(int index) {
        // Entry at the index.
        return groupMappingInfo_.get(index);
      }
      /**
       * <code>repeated SyncMappingInfo group_mapping_info = 6;</code>
       */
      public Builder setGroupMappingInfo(
          int index, SyncMappingInfo value) {
        // Null is rejected before ownership is taken.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureGroupMappingInfoIsMutable();
        // Replaces the entry in the owned list.
        groupMappingInfo_.set(index, value);

        return this;
      }
      /**
       * <code>repeated SyncMappingInfo group_mapping_info = 6;</code>
       */
      public Builder setGroupMappingInfo(
          int index, SyncMappingInfo.Builder builderForValue) {
        ensureGroupMappingInfoIsMutable();
        // The builder is built with its required-field check before it is stored.
        groupMappingInfo_.set(index, builderForValue.build());

        return this;
      }
      /**
       * <code>repeated SyncMappingInfo group_mapping_info = 6;</code>
       */
      public Builder addGroupMappingInfo(SyncMappingInfo value) {
        // Rejects null before changing anything.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureGroupMappingInfoIsMutable();
        // Appends to the owned list.
        groupMappingInfo_.add(value);

        return this;
      }
      /**
       * <code>repeated SyncMappingInfo group_mapping_info = 6;</code>
       */
      public Builder addGroupMappingInfo(
          int index, SyncMappingInfo value) {
        // Null check comes before the insert.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureGroupMappingInfoIsMutable();
        // Inserts at the index, shifting later entries.
        groupMappingInfo_.add(index, value);

        return this;
      }
      /**
       * <code>repeated SyncMappingInfo group_mapping_info = 6;</code>
       */
      public Builder addGroupMappingInfo(
          SyncMappingInfo.Builder builderForValue) {
        ensureGroupMappingInfoIsMutable();
        // Builds and appends; throws if the built entry is incomplete.
        groupMappingInfo_.add(builderForValue.build());

        return this;
      }
      /**
       * <code>repeated SyncMappingInfo group_mapping_info = 6;</code>
       */
      public Builder addGroupMappingInfo(
          int index, SyncMappingInfo.Builder builderForValue) {
        ensureGroupMappingInfoIsMutable();
        // Builds and inserts at the index.
        groupMappingInfo_.add(index, builderForValue.build());

        return this;
      }
      /**
       * <code>repeated SyncMappingInfo group_mapping_info = 6;</code>
       */
      public Builder addAllGroupMappingInfo(
          Iterable<? extends SyncMappingInfo> values) {
        ensureGroupMappingInfoIsMutable();
        // Bulk append after ownership is secured.
        super.addAll(values, groupMappingInfo_);

        return this;
      }
      /**
       * <code>repeated SyncMappingInfo group_mapping_info = 6;</code>
       */
      public Builder clearGroupMappingInfo() {
        // Back to the shared empty list, releasing ownership bit 0x20.
        groupMappingInfo_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000020);

        return this;
      }
      /**
       * <code>repeated SyncMappingInfo group_mapping_info = 6;</code>
       */
      public Builder removeGroupMappingInfo(int index) {
        ensureGroupMappingInfoIsMutable();
        // Removes the entry and shifts the rest left.
        groupMappingInfo_.remove(index);

        return this;
      }

      // repeated int32 deleted_group_id = 7;
      private java.util.List<Integer> deletedGroupId_ = java.util.Collections.emptyList();
      /**
       * Copy-on-write for deleted group ids, tracked by ownership bit 0x40.
       */
      private void ensureDeletedGroupIdIsMutable() {
        if (!((bitField0_ & 0x00000040) == 0x00000040)) {
          deletedGroupId_ = new java.util.ArrayList<Integer>(deletedGroupId_);
          bitField0_ |= 0x00000040;
         }
      }
      /**
       * <code>repeated int32 deleted_group_id = 7;</code>
       */
      public java.util.List<Integer>
          getDeletedGroupIdList() {
        // Read-only view over the current deleted group ids.
        return java.util.Collections.unmodifiableList(deletedGroupId_);
      }
      /**
       * <code>repeated int32 deleted_group_id = 7;</code>
       */
      public int getDeletedGroupIdCount() {
        // Count of deleted group ids.
        return deletedGroupId_.size();
      }
      /**
       * <code>repeated int32 deleted_group_id = 7;</code>
       */
      public int getDeletedGroupId(int index) {
        // Unboxed element at the index.
        return deletedGroupId_.get(index);
      }
      /**
       * <code>repeated int32 deleted_group_id = 7;</code>
       */
      public Builder setDeletedGroupId(
          int index, int value) {
        ensureDeletedGroupIdIsMutable();
        // Replaces an existing element; the list size stays the same.
        deletedGroupId_.set(index, value);

        return this;
      }
      /**
       * <code>repeated int32 deleted_group_id = 7;</code>
       */
      public Builder addDeletedGroupId(int value) {
        ensureDeletedGroupIdIsMutable();
        // Appends one id.
        deletedGroupId_.add(value);

        return this;
      }
      /**
       * <code>repeated int32 deleted_group_id = 7;</code>
       */
      public Builder addAllDeletedGroupId(
          Iterable<? extends Integer> values) {
        ensureDeletedGroupIdIsMutable();
        // Bulk append after securing ownership.
        super.addAll(values, deletedGroupId_);

        return this;
      }
      /**
       * <code>repeated int32 deleted_group_id = 7;</code>
       */
      public Builder clearDeletedGroupId() {
        // Shared empty list again; ownership bit 0x40 is cleared.
        deletedGroupId_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000040);

        return this;
      }

      // repeated int32 updated_group_id = 8;
      private java.util.List<Integer> updatedGroupId_ = java.util.Collections.emptyList();
      /**
       * Copy-on-write for updated group ids, tracked by ownership bit 0x80.
       */
      private void ensureUpdatedGroupIdIsMutable() {
        if (!((bitField0_ & 0x00000080) == 0x00000080)) {
          updatedGroupId_ = new java.util.ArrayList<Integer>(updatedGroupId_);
          bitField0_ |= 0x00000080;
         }
      }
      /**
       * <code>repeated int32 updated_group_id = 8;</code>
       */
      public java.util.List<Integer>
          getUpdatedGroupIdList() {
        // Read-only view over the current updated group ids.
        return java.util.Collections.unmodifiableList(updatedGroupId_);
      }
      /**
       * <code>repeated int32 updated_group_id = 8;</code>
       */
      public int getUpdatedGroupIdCount() {
        // Count of updated group ids.
        return updatedGroupId_.size();
      }
      /**
       * <code>repeated int32 updated_group_id = 8;</code>
       */
      public int getUpdatedGroupId(int index) {
        // Unboxed element at the index.
        return updatedGroupId_.get(index);
      }
      /**
       * <code>repeated int32 updated_group_id = 8;</code>
       */
      public Builder setUpdatedGroupId(
          int index, int value) {
        ensureUpdatedGroupIdIsMutable();
        // Replaces an existing element.
        updatedGroupId_.set(index, value);

        return this;
      }
      /**
       * <code>repeated int32 updated_group_id = 8;</code>
       */
      public Builder addUpdatedGroupId(int value) {
        ensureUpdatedGroupIdIsMutable();
        // Appends one id.
        updatedGroupId_.add(value);

        return this;
      }
      /**
       * <code>repeated int32 updated_group_id = 8;</code>
       */
      public Builder addAllUpdatedGroupId(
          Iterable<? extends Integer> values) {
        ensureUpdatedGroupIdIsMutable();
        // Bulk append after securing ownership.
        super.addAll(values, updatedGroupId_);

        return this;
      }
      /**
       * <code>repeated int32 updated_group_id = 8;</code>
       */
      public Builder clearUpdatedGroupId() {
        // Shared empty list again; ownership bit 0x80 is cleared.
        updatedGroupId_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000080);

        return this;
      }

      // optional int32 business_card_version = 9;
      private int businessCardVersion_ ;
      /**
       * <code>optional int32 business_card_version = 9;</code>
       */
      public boolean hasBusinessCardVersion() {
        // Builder bit 0x100 here, which buildPartial turns into message bit 0x4.
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      /**
       * <code>optional int32 business_card_version = 9;</code>
       */
      public int getBusinessCardVersion() {
        // Returns 0 when unset.
        return businessCardVersion_;
      }
      /**
       * <code>optional int32 business_card_version = 9;</code>
       */
      public Builder setBusinessCardVersion(int value) {
        // Sets builder bit 0x100 along with the value.
        bitField0_ |= 0x00000100;
        businessCardVersion_ = value;

        return this;
      }
      /**
       * <code>optional int32 business_card_version = 9;</code>
       */
      public Builder clearBusinessCardVersion() {
        // Clears bit 0x100 and zeroes the value.
        bitField0_ = (bitField0_ & ~0x00000100);
        businessCardVersion_ = 0;

        return this;
      }

      // repeated SyncMappingInfo merge_mapping_info = 10;
      private java.util.List<SyncMappingInfo> mergeMappingInfo_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write for merge mappings, tracked by ownership bit 0x200.
       */
      private void ensureMergeMappingInfoIsMutable() {
        if (!((bitField0_ & 0x00000200) == 0x00000200)) {
          mergeMappingInfo_ = new java.util.ArrayList<SyncMappingInfo>(mergeMappingInfo_);
          bitField0_ |= 0x00000200;
         }
      }

      /**
       * <code>repeated SyncMappingInfo merge_mapping_info = 10;</code>
       */
      public java.util.List<SyncMappingInfo> getMergeMappingInfoList() {
        // Read-only view over the current merge mappings.
        return java.util.Collections.unmodifiableList(mergeMappingInfo_);
      }
      /**
       * <code>repeated SyncMappingInfo merge_mapping_info = 10;</code>
       */
      public int getMergeMappingInfoCount() {
        // Count of merge mapping entries.
        return mergeMappingInfo_.size();
      }
      /**
       * <code>repeated SyncMappingInfo merge_mapping_info = 10;</code>
       */
      public SyncMappingInfo getMergeMappingInfo(int index) {
        // Entry at the index.
        return mergeMappingInfo_.get(index);
      }
      /**
       * <code>repeated SyncMappingInfo merge_mapping_info = 10;</code>
       */
      public Builder setMergeMappingInfo(
          int index, SyncMappingInfo value) {
        // Null is rejected before the list is touched.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMergeMappingInfoIsMutable();
        // Replaces the entry in the owned list.
        mergeMappingInfo_.set(index, value);

        return this;
      }
      /**
       * <code>repeated SyncMappingInfo merge_mapping_info = 10;</code>
       */
      public Builder setMergeMappingInfo(
          int index, SyncMappingInfo.Builder builderForValue) {
        ensureMergeMappingInfoIsMutable();
        // Built with its required-field check, then stored at the index.
        mergeMappingInfo_.set(index, builderForValue.build());

        return this;
      }
      /**
       * <code>repeated SyncMappingInfo merge_mapping_info = 10;</code>
       */
      public Builder addMergeMappingInfo(SyncMappingInfo value) {
        // Rejects null first.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMergeMappingInfoIsMutable();
        // Appends to the owned list.
        mergeMappingInfo_.add(value);

        return this;
      }
      /**
       * <code>repeated SyncMappingInfo merge_mapping_info = 10;</code>
       */
      public Builder addMergeMappingInfo(
          int index, SyncMappingInfo value) {
        // Null check comes before the insert.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMergeMappingInfoIsMutable();
        // Inserts, shifting later entries right.
        mergeMappingInfo_.add(index, value);

        return this;
      }
      /**
       * <code>repeated SyncMappingInfo merge_mapping_info = 10;</code>
       */
      public Builder addMergeMappingInfo(
          SyncMappingInfo.Builder builderForValue) {
        ensureMergeMappingInfoIsMutable();
        // Builds and appends.
        mergeMappingInfo_.add(builderForValue.build());

        return this;
      }
      /**
       * <code>repeated SyncMappingInfo merge_mapping_info = 10;</code>
       */
      public Builder addMergeMappingInfo(
          int index, SyncMappingInfo.Builder builderForValue) {
        ensureMergeMappingInfoIsMutable();
        // Builds and inserts at the index.
        mergeMappingInfo_.add(index, builderForValue.build());

        return this;
      }
      /**
       * <code>repeated SyncMappingInfo merge_mapping_info = 10;</code>
       */
      public Builder addAllMergeMappingInfo(
          Iterable<? extends SyncMappingInfo> values) {
        ensureMergeMappingInfoIsMutable();
        // Bulk append into the owned list.
        super.addAll(values, mergeMappingInfo_);

        return this;
      }
      /**
       * <code>repeated SyncMappingInfo merge_mapping_info = 10;</code>
       */
      public Builder clearMergeMappingInfo() {
        // Shared empty list again; ownership bit 0x200 is cleared.
        mergeMappingInfo_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000200);

        return this;
      }
      /**
       * <code>repeated SyncMappingInfo merge_mapping_info = 10;</code>
       */
      public Builder removeMergeMappingInfo(int index) {
        ensureMergeMappingInfoIsMutable();
        // Removes one entry, shifting the rest left.
        mergeMappingInfo_.remove(index);

        return this;
      }
    }

    static {
      // Shared default created without initialization and then filled with empty values; with no
      // nested mappings it counts as initialized.
      defaultInstance = new SyncUploadContactResponse(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read interface implemented by both the response message and its Builder; list getters return
   * unmodifiable data from either.
   */
  public interface SyncUploadContactResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional int32 contact_list_version = 1;
    /**
     * <code>optional int32 contact_list_version = 1;</code>
     */
    boolean hasContactListVersion();
    /**
     * <code>optional int32 contact_list_version = 1;</code>
     */
    int getContactListVersion();

    // optional string session_id = 2;
    /**
     * <code>optional string session_id = 2;</code>
     */
    boolean hasSessionId();
    /**
     * <code>optional string session_id = 2;</code>
     */
    String getSessionId();
    /**
     * <code>optional string session_id = 2;</code>
     */
    com.google.protobuf.ByteString
        getSessionIdBytes();

    // repeated SyncMappingInfo contact_mapping_info = 3;
    /**
     * <code>repeated SyncMappingInfo contact_mapping_info = 3;</code>
     */
    java.util.List<SyncMappingInfo> 
        getContactMappingInfoList();
    /**
     * <code>repeated SyncMappingInfo contact_mapping_info = 3;</code>
     */
    SyncMappingInfo getContactMappingInfo(int index);
    /**
     * <code>repeated SyncMappingInfo contact_mapping_info = 3;</code>
     */
    int getContactMappingInfoCount();

    // repeated int32 deleted_contact_id = 4;
    /**
     * <code>repeated int32 deleted_contact_id = 4;</code>
     */
    java.util.List<Integer> getDeletedContactIdList();
    /**
     * <code>repeated int32 deleted_contact_id = 4;</code>
     */
    int getDeletedContactIdCount();
    /**
     * <code>repeated int32 deleted_contact_id = 4;</code>
     */
    int getDeletedContactId(int index);

    // repeated int32 updated_contact_id = 5;
    /**
     * <code>repeated int32 updated_contact_id = 5;</code>
     */
    java.util.List<Integer> getUpdatedContactIdList();
    /**
     * <code>repeated int32 updated_contact_id = 5;</code>
     */
    int getUpdatedContactIdCount();
    /**
     * <code>repeated int32 updated_contact_id = 5;</code>
     */
    int getUpdatedContactId(int index);

    // repeated SyncMappingInfo group_mapping_info = 6;
    /**
     * <code>repeated SyncMappingInfo group_mapping_info = 6;</code>
     */
    java.util.List<SyncMappingInfo> 
        getGroupMappingInfoList();
    /**
     * <code>repeated SyncMappingInfo group_mapping_info = 6;</code>
     */
    SyncMappingInfo getGroupMappingInfo(int index);
    /**
     * <code>repeated SyncMappingInfo group_mapping_info = 6;</code>
     */
    int getGroupMappingInfoCount();

    // repeated int32 deleted_group_id = 7;
    /**
     * <code>repeated int32 deleted_group_id = 7;</code>
     */
    java.util.List<Integer> getDeletedGroupIdList();
    /**
     * <code>repeated int32 deleted_group_id = 7;</code>
     */
    int getDeletedGroupIdCount();
    /**
     * <code>repeated int32 deleted_group_id = 7;</code>
     */
    int getDeletedGroupId(int index);

    // repeated int32 updated_group_id = 8;
    /**
     * <code>repeated int32 updated_group_id = 8;</code>
     */
    java.util.List<Integer> getUpdatedGroupIdList();
    /**
     * <code>repeated int32 updated_group_id = 8;</code>
     */
    int getUpdatedGroupIdCount();
    /**
     * <code>repeated int32 updated_group_id = 8;</code>
     */
    int getUpdatedGroupId(int index);

    // optional int32 business_card_version = 9;
    /**
     * <code>optional int32 business_card_version = 9;</code>
     */
    boolean hasBusinessCardVersion();
    /**
     * <code>optional int32 business_card_version = 9;</code>
     */
    int getBusinessCardVersion();

    // repeated SyncMappingInfo merge_mapping_info = 10;
    /**
     * <code>repeated SyncMappingInfo merge_mapping_info = 10;</code>
     */
    java.util.List<SyncMappingInfo> 
        getMergeMappingInfoList();
    /**
     * <code>repeated SyncMappingInfo merge_mapping_info = 10;</code>
     */
    SyncMappingInfo getMergeMappingInfo(int index);
    /**
     * <code>repeated SyncMappingInfo merge_mapping_info = 10;</code>
     */
    int getMergeMappingInfoCount();
  }
  /**
   * Immutable request message: contacts to add and update (fields 1 and 2), packed deleted contact
   * ids (3), contact summaries (4), groups to add and update (5 and 6), packed deleted group ids
   * (7), group summaries (8), an optional business card Contact (9), its version (10) and a
   * need_merge flag (11). Only the three singular fields have presence bits (0x1, 0x2, 0x4 in the
   * message). isInitialized checks only the two summary lists.
   */
  public static final class SyncUploadContactRequest extends
      com.google.protobuf.GeneratedMessageLite implements
      SyncUploadContactRequestOrBuilder {
    /**
     * Fixed serialization id, as in the other messages.
     */
    private static final long serialVersionUID = 0L;
    // Use SyncUploadContactRequest.newBuilder() to construct.
    private SyncUploadContactRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      // Builder.buildPartial fills the fields and presence bits after this constructor runs.
      super(builder);

    }
    /**
     * Uninitialized constructor, used only for the shared default.
     */
    private SyncUploadContactRequest(boolean noInit) {}

    /**
     * Shared empty request, assigned in the static block at the end of this class.
     */
    private static final SyncUploadContactRequest defaultInstance;
    /**
     * Same shared instance on every call; business_card is Contact's default and no presence bit
     * is set.
     */
    public static SyncUploadContactRequest getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Instance-level access to the shared default.
     */
    public SyncUploadContactRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Tag-driven read loop for eleven fields. Message lists append in wire order, the two int
     * lists accept both packed and unpacked forms, and business_card merges repeated occurrences
     * while the other singular fields keep the last value read.
     */
    private SyncUploadContactRequest(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Sets every list to the shared empty list and business_card to Contact's default instance,
      // so no getter returns null for a field missing from the input.
      initFields();
      // Tracks which lists this parse has replaced with a new ArrayList: 0x1 contact_add through
      // 0x80 group_sync_summary, in field order. A list whose bit is clear is still the immutable
      // shared empty list.
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          // Tag 0 means end of input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 = (1 << 3) | 2; each occurrence is one Contact read with ContactProto's
            // parser and appended.
            case 10: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                contactAdd_ = new java.util.ArrayList<ContactProto.Contact>();
                mutable_bitField0_ |= 0x00000001;
              }
              contactAdd_.add(input.readMessage(ContactProto.Contact.PARSER, extensionRegistry));
              break;
            }
            // Tag 18 is field 2, contacts to update, appended in wire order.
            case 18: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                contactUpd_ = new java.util.ArrayList<ContactProto.Contact>();
                mutable_bitField0_ |= 0x00000002;
              }
              contactUpd_.add(input.readMessage(ContactProto.Contact.PARSER, extensionRegistry));
              break;
            }
            // Tag 24 is field 3 in unpacked form, one tagged varint per id.
            case 24: {
              if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                contactDel_ = new java.util.ArrayList<Integer>();
                mutable_bitField0_ |= 0x00000004;
              }
              contactDel_.add(input.readInt32());
              break;
            }
            // Tag 26 is field 3 packed. The pushed limit stops the loop at the end of the run, and
            // popLimit restores the outer limit; both forms append to the same list.
            case 26: {
              // packed form
              int limit = input.pushLimit(input.readRawVarint32());
              // A list is created only for a non-empty run, so a zero-length run leaves the shared
              // empty list in place.
              if (!((mutable_bitField0_ & 0x00000004) == 0x00000004) && input.getBytesUntilLimit() > 0) {
                contactDel_ = new java.util.ArrayList<Integer>();
                mutable_bitField0_ |= 0x00000004;
              }
              while (input.getBytesUntilLimit() > 0) {
                contactDel_.add(input.readInt32());
              }
              input.popLimit(limit);
              break;
            }
            // Tag 34 is field 4; each summary is parsed without its required-field check, which
            // isInitialized applies later.
            case 34: {
              if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                contactSyncSummary_ = new java.util.ArrayList<SyncSummary>();
                mutable_bitField0_ |= 0x00000008;
              }
              contactSyncSummary_.add(input.readMessage(SyncSummary.PARSER, extensionRegistry));
              break;
            }
            // Tag 42 is field 5, groups to add, parsed with ContactProto's Group parser.
            case 42: {
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                groupAdd_ = new java.util.ArrayList<ContactProto.Group>();
                mutable_bitField0_ |= 0x00000010;
              }
              groupAdd_.add(input.readMessage(ContactProto.Group.PARSER, extensionRegistry));
              break;
            }
            // Tag 50 is field 6, groups to update.
            case 50: {
              if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                groupUpd_ = new java.util.ArrayList<ContactProto.Group>();
                mutable_bitField0_ |= 0x00000020;
              }
              groupUpd_.add(input.readMessage(ContactProto.Group.PARSER, extensionRegistry));
              break;
            }
            // Tag 56 is field 7 in unpacked form.
            case 56: {
              if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                groupDel_ = new java.util.ArrayList<Integer>();
                mutable_bitField0_ |= 0x00000040;
              }
              groupDel_.add(input.readInt32());
              break;
            }
            case 58: {
              // Tag 58 is field 7 packed; for example a length of 2 followed by the encodings of 5
              // and 6 appends 5 and 6.
              int limit = input.pushLimit(input.readRawVarint32());
              if (!((mutable_bitField0_ & 0x00000040) == 0x00000040) && input.getBytesUntilLimit() > 0) {
                groupDel_ = new java.util.ArrayList<Integer>();
                mutable_bitField0_ |= 0x00000040;
              }
              while (input.getBytesUntilLimit() > 0) {
                groupDel_.add(input.readInt32());
              }
              input.popLimit(limit);
              break;
            }
            // Tag 66 is field 8, group summaries, parsed without a required-field check.
            case 66: {
              if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                groupSyncSummary_ = new java.util.ArrayList<SyncSummary>();
                mutable_bitField0_ |= 0x00000080;
              }
              groupSyncSummary_.add(input.readMessage(SyncSummary.PARSER, extensionRegistry));
              break;
            }
            case 74: {
              // a repeated occurrence is merged into the earlier one
              ContactProto.Contact.Builder subBuilder = null;
              // When a card has already been read, a builder is taken from it before the new
              // occurrence is read; buildPartial is used for the result, so an incomplete card
              // does not fail the parse here.
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = businessCard_.toBuilder();
              }
              businessCard_ = input.readMessage(ContactProto.Contact.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(businessCard_);
                businessCard_ = subBuilder.buildPartial();
              }
              // Presence bit 0x1 is set whether this was the first occurrence or a merge.
              bitField0_ |= 0x00000001;
              break;
            }
            // Tag 80 is field 10, a varint; message bit 0x2.
            case 80: {
              bitField0_ |= 0x00000002;
              businessCardVersion_ = input.readInt32();
              break;
            }
            // Tag 88 is field 11, a bool varint; message bit 0x4. An explicit false is recorded as
            // present.
            case 88: {
              bitField0_ |= 0x00000004;
              needMerge_ = input.readBool();
              break;
            }
            default: {
              // Unrecognised tags go to parseUnknownField; a false return ends reading with the
              // fields parsed so far.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Carries the partial request on the exception for a builder to merge.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O failures are converted to the protocol exception type with the partial request
        // attached.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on every exit, so only the lists this parse created are wrapped as unmodifiable;
        // the others are already the immutable empty list.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          contactAdd_ = java.util.Collections.unmodifiableList(contactAdd_);
        }
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          contactUpd_ = java.util.Collections.unmodifiableList(contactUpd_);
        }
        if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
          contactDel_ = java.util.Collections.unmodifiableList(contactDel_);
        }
        if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
          contactSyncSummary_ = java.util.Collections.unmodifiableList(contactSyncSummary_);
        }
        if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
          groupAdd_ = java.util.Collections.unmodifiableList(groupAdd_);
        }
        if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
          groupUpd_ = java.util.Collections.unmodifiableList(groupUpd_);
        }
        if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
          groupDel_ = java.util.Collections.unmodifiableList(groupDel_);
        }
        if (((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
          groupSyncSummary_ = java.util.Collections.unmodifiableList(groupSyncSummary_);
        }
        // Freezes extension data after the lists are wrapped.
        makeExtensionsImmutable();
      }
    }
    /**
     * Parser behind all static parse methods and Builder.mergeFrom; the plain parse calls reject a
     * request whose summaries lack id or version.
     */
    public static com.google.protobuf.Parser<SyncUploadContactRequest> PARSER =
        new com.google.protobuf.AbstractParser<SyncUploadContactRequest>() {
      public SyncUploadContactRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new SyncUploadContactRequest(input, extensionRegistry);
      }
    };

    public com.google.protobuf.Parser<SyncUploadContactRequest> getParserForType() {
      return PARSER;
    }

    /**
     * Presence of the singular fields only: 0x1 business_card, 0x2 business_card_version, 0x4
     * need_merge. The Builder records the same three as 0x100, 0x200 and 0x400.
     */
    private int bitField0_;
    /**
     * Field 1, length-delimited tag 10.
     */
    public static final int CONTACT_ADD_FIELD_NUMBER = 1;
    private java.util.List<ContactProto.Contact> contactAdd_;
    /**
     * <code>repeated Contact contact_add = 1;</code>
     */
    public java.util.List<ContactProto.Contact> getContactAddList() {
      // The stored list itself, unmodifiable once parsed or built.
      return contactAdd_;
    }
    /**
     * <code>repeated Contact contact_add = 1;</code>
     */
    public java.util.List<? extends ContactProto.ContactOrBuilder>
        getContactAddOrBuilderList() {
      // Same list through the Contact read interface.
      return contactAdd_;
    }
    /**
     * <code>repeated Contact contact_add = 1;</code>
     */
    public int getContactAddCount() {
      // 0 when no contacts to add were sent.
      return contactAdd_.size();
    }
    /**
     * <code>repeated Contact contact_add = 1;</code>
     */
    public ContactProto.Contact getContactAdd(int index) {
      // Contact at the index; bounds checked by the list.
      return contactAdd_.get(index);
    }
    /**
     * <code>repeated Contact contact_add = 1;</code>
     */
    public ContactProto.ContactOrBuilder getContactAddOrBuilder(
        int index) {
      // Same element typed as the read interface.
      return contactAdd_.get(index);
    }

    /**
     * Field 2, length-delimited tag 18.
     */
    public static final int CONTACT_UPD_FIELD_NUMBER = 2;
    private java.util.List<ContactProto.Contact> contactUpd_;
    /**
     * <code>repeated Contact contact_upd = 2;</code>
     */
    public java.util.List<ContactProto.Contact> getContactUpdList() {
      // Stored list of contacts to update.
      return contactUpd_;
    }
    /**
     * <code>repeated Contact contact_upd = 2;</code>
     */
    public java.util.List<? extends ContactProto.ContactOrBuilder>
        getContactUpdOrBuilderList() {
      // Same list through the read interface.
      return contactUpd_;
    }
    /**
     * <code>repeated Contact contact_upd = 2;</code>
     */
    public int getContactUpdCount() {
      // Count of contacts to update.
      return contactUpd_.size();
    }
    /**
     * <code>repeated Contact contact_upd = 2;</code>
     */
    public ContactProto.Contact getContactUpd(int index) {
      // Contact at the index.
      return contactUpd_.get(index);
    }
    /**
     * <code>repeated Contact contact_upd = 2;</code>
     */
    public ContactProto.ContactOrBuilder getContactUpdOrBuilder(
        int index) {
      // Same element through the read interface.
      return contactUpd_.get(index);
    }

    /**
     * Field 3; written packed with tag 26 and read in either form.
     */
    public static final int CONTACT_DEL_FIELD_NUMBER = 3;
    private java.util.List<Integer> contactDel_;
    /**
     * <code>repeated int32 contact_del = 3;</code>
     */
    public java.util.List<Integer>
        getContactDelList() {
      // Stored list of deleted contact ids, unmodifiable.
      return contactDel_;
    }
    /**
     * <code>repeated int32 contact_del = 3;</code>
     */
    public int getContactDelCount() {
      // Count of deleted contact ids.
      return contactDel_.size();
    }
    /**
     * <code>repeated int32 contact_del = 3;</code>
     */
    public int getContactDel(int index) {
      // Unboxes the element at the index.
      return contactDel_.get(index);
    }
    /**
     * Byte length of field 3's packed payload, excluding the tag and the prefix; getSerializedSize
     * writes it and writeTo reads it, so their order matters. -1 means not yet computed.
     */
    private int contactDelMemoizedSerializedSize = -1;

    /**
     * Field 4, length-delimited tag 34.
     */
    public static final int CONTACT_SYNC_SUMMARY_FIELD_NUMBER = 4;
    private java.util.List<SyncSummary> contactSyncSummary_;
    /**
     * <code>repeated SyncSummary contact_sync_summary = 4;</code>
     */
    public java.util.List<SyncSummary> getContactSyncSummaryList() {
      // Stored list of contact summaries.
      return contactSyncSummary_;
    }
    /**
     * <code>repeated SyncSummary contact_sync_summary = 4;</code>
     */
    public java.util.List<? extends SyncSummaryOrBuilder>
        getContactSyncSummaryOrBuilderList() {
      // Same list through the summary read interface.
      return contactSyncSummary_;
    }
    /**
     * <code>repeated SyncSummary contact_sync_summary = 4;</code>
     */
    public int getContactSyncSummaryCount() {
      // Count of contact summaries.
      return contactSyncSummary_.size();
    }
    /**
     * <code>repeated SyncSummary contact_sync_summary = 4;</code>
     */
    public SyncSummary getContactSyncSummary(int index) {
      // Summary at the index.
      return contactSyncSummary_.get(index);
    }
    /**
     * <code>repeated SyncSummary contact_sync_summary = 4;</code>
     */
    public SyncSummaryOrBuilder getContactSyncSummaryOrBuilder(
        int index) {
      // Same element through the read interface.
      return contactSyncSummary_.get(index);
    }

    /**
     * Field 5, length-delimited tag 42.
     */
    public static final int GROUP_ADD_FIELD_NUMBER = 5;
    private java.util.List<ContactProto.Group> groupAdd_;
    /**
     * <code>repeated Group group_add = 5;</code>
     */
    public java.util.List<ContactProto.Group> getGroupAddList() {
      // Stored list of groups to add.
      return groupAdd_;
    }
    /**
     * <code>repeated Group group_add = 5;</code>
     */
    public java.util.List<? extends ContactProto.GroupOrBuilder>
        getGroupAddOrBuilderList() {
      // Same list through the Group read interface.
      return groupAdd_;
    }
    /**
     * <code>repeated Group group_add = 5;</code>
     */
    public int getGroupAddCount() {
      // Count of groups to add.
      return groupAdd_.size();
    }
    /**
     * <code>repeated Group group_add = 5;</code>
     */
    public ContactProto.Group getGroupAdd(int index) {
      // Group at the index.
      return groupAdd_.get(index);
    }
    /**
     * <code>repeated Group group_add = 5;</code>
     */
    public ContactProto.GroupOrBuilder getGroupAddOrBuilder(
        int index) {
      // Same element through the read interface.
      return groupAdd_.get(index);
    }

    /**
     * Field 6, length-delimited tag 50.
     */
    public static final int GROUP_UPD_FIELD_NUMBER = 6;
    private java.util.List<ContactProto.Group> groupUpd_;
    /**
     * <code>repeated Group group_upd = 6;</code>
     */
    public java.util.List<ContactProto.Group> getGroupUpdList() {
      // Stored list of groups to update.
      return groupUpd_;
    }
    /**
     * <code>repeated Group group_upd = 6;</code>
     */
    public java.util.List<? extends ContactProto.GroupOrBuilder>
        getGroupUpdOrBuilderList() {
      // Same list through the read interface.
      return groupUpd_;
    }
    /**
     * <code>repeated Group group_upd = 6;</code>
     */
    public int getGroupUpdCount() {
      // Count of groups to update.
      return groupUpd_.size();
    }
    /**
     * <code>repeated Group group_upd = 6;</code>
     */
    public ContactProto.Group getGroupUpd(int index) {
      // Group at the index.
      return groupUpd_.get(index);
    }
    /**
     * <code>repeated Group group_upd = 6;</code>
     */
    public ContactProto.GroupOrBuilder getGroupUpdOrBuilder(
        int index) {
      // Same element through the read interface.
      return groupUpd_.get(index);
    }

    /**
     * Field 7; packed tag 58.
     */
    public static final int GROUP_DEL_FIELD_NUMBER = 7;
    private java.util.List<Integer> groupDel_;
    /**
     * <code>repeated int32 group_del = 7;</code>
     */
    public java.util.List<Integer>
        getGroupDelList() {
      // Stored list of deleted group ids.
      return groupDel_;
    }
    /**
     * <code>repeated int32 group_del = 7;</code>
     */
    public int getGroupDelCount() {
      // Count of deleted group ids.
      return groupDel_.size();
    }
    /**
     * <code>repeated int32 group_del = 7;</code>
     */
    public int getGroupDel(int index) {
      // Unboxed element at the index.
      return groupDel_.get(index);
    }
    /**
     * Packed payload length for field 7, written by getSerializedSize before writeTo reads it.
     */
    private int groupDelMemoizedSerializedSize = -1;

    /**
     * Field 8, length-delimited tag 66.
     */
    public static final int GROUP_SYNC_SUMMARY_FIELD_NUMBER = 8;
    private java.util.List<SyncSummary> groupSyncSummary_;
    /**
     * <code>repeated SyncSummary group_sync_summary = 8;</code>
     */
    public java.util.List<SyncSummary> getGroupSyncSummaryList() {
      // Stored list of group summaries.
      return groupSyncSummary_;
    }
    /**
     * <code>repeated SyncSummary group_sync_summary = 8;</code>
     */
    public java.util.List<? extends SyncSummaryOrBuilder>
        getGroupSyncSummaryOrBuilderList() {
      // Same list through the summary read interface.
      return groupSyncSummary_;
    }
    /**
     * <code>repeated SyncSummary group_sync_summary = 8;</code>
     */
    public int getGroupSyncSummaryCount() {
      // Count of group summaries.
      return groupSyncSummary_.size();
    }
    /**
     * <code>repeated SyncSummary group_sync_summary = 8;</code>
     */
    public SyncSummary getGroupSyncSummary(int index) {
      // Summary at the index.
      return groupSyncSummary_.get(index);
    }
    /**
     * <code>repeated SyncSummary group_sync_summary = 8;</code>
     */
    public SyncSummaryOrBuilder getGroupSyncSummaryOrBuilder(
        int index) {
      // Same element through the read interface.
      return groupSyncSummary_.get(index);
    }

    /**
     * Field 9, length-delimited tag 74.
     */
    public static final int BUSINESS_CARD_FIELD_NUMBER = 9;
    /**
     * Never null after construction: initFields sets Contact's default instance, so
     * getBusinessCard returns that default when hasBusinessCard is false.
     */
    private ContactProto.Contact businessCard_;
    /**
     * <code>optional Contact business_card = 9;</code>
     */
    public boolean hasBusinessCard() {
      // Checks message bit 0x1.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional Contact business_card = 9;</code>
     */
    public ContactProto.Contact getBusinessCard() {
      // Returns Contact's default instance when unset, never null.
      return businessCard_;
    }

    /**
     * Field 10, varint tag 80.
     */
    public static final int BUSINESS_CARD_VERSION_FIELD_NUMBER = 10;
    private int businessCardVersion_;
    /**
     * <code>optional int32 business_card_version = 10;</code>
     */
    public boolean hasBusinessCardVersion() {
      // Checks message bit 0x2.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional int32 business_card_version = 10;</code>
     */
    public int getBusinessCardVersion() {
      // Returns 0 when unset.
      return businessCardVersion_;
    }

    /**
     * Field 11, varint tag 88.
     */
    public static final int NEED_MERGE_FIELD_NUMBER = 11;
    private boolean needMerge_;
    /**
     * <code>optional bool need_merge = 11;</code>
     */
    public boolean hasNeedMerge() {
      // Checks message bit 0x4; distinguishes an explicit false from an absent flag.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional bool need_merge = 11;</code>
     */
    public boolean getNeedMerge() {
      // Returns false when unset, the same as an explicit false.
      return needMerge_;
    }

    /**
     * Empty values for every field: shared empty lists, Contact's default card, 0 and false;
     * presence bits are left alone.
     */
    private void initFields() {
      contactAdd_ = java.util.Collections.emptyList();
      contactUpd_ = java.util.Collections.emptyList();
      contactDel_ = java.util.Collections.emptyList();
      contactSyncSummary_ = java.util.Collections.emptyList();
      groupAdd_ = java.util.Collections.emptyList();
      groupUpd_ = java.util.Collections.emptyList();
      groupDel_ = java.util.Collections.emptyList();
      groupSyncSummary_ = java.util.Collections.emptyList();
      businessCard_ = ContactProto.Contact.getDefaultInstance();
      businessCardVersion_ = 0;
      needMerge_ = false;
    }
    /**
     * -1 unknown, 0 some summary is incomplete, 1 all complete.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Only the two summary lists are examined, each entry needing id and version; the Contact
      // and Group lists and business_card are not examined by this method. For example, one
      // contact summary without version makes the whole request uninitialized.
      for (int i = 0; i < getContactSyncSummaryCount(); i++) {
        if (!getContactSyncSummary(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int i = 0; i < getGroupSyncSummaryCount(); i++) {
        if (!getGroupSyncSummary(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      // Reached when both summary lists are empty or complete.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in number order: message lists as one tagged entry each, int lists packed, and
     * singular fields only when their presence bit is set.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Must run first, because the packed lists below take their length prefix from sizes only
      // getSerializedSize fills in.
      getSerializedSize();
      // Each Contact is written as tag 10, its length and its bytes.
      for (int i = 0; i < contactAdd_.size(); i++) {
        output.writeMessage(1, contactAdd_.get(i));
      }
      for (int i = 0; i < contactUpd_.size(); i++) {
        output.writeMessage(2, contactUpd_.get(i));
      }
      // Tag 26 = (3 << 3) | 2 and the cached payload length start the packed run; an empty list
      // writes nothing.
      if (getContactDelList().size() > 0) {
        output.writeRawVarint32(26);
        output.writeRawVarint32(contactDelMemoizedSerializedSize);
      }
      // Values follow with no per-element tag; the loop does nothing for an empty list.
      for (int i = 0; i < contactDel_.size(); i++) {
        output.writeInt32NoTag(contactDel_.get(i));
      }
      // Summaries are written as tag 34 entries, whether or not they are complete.
      for (int i = 0; i < contactSyncSummary_.size(); i++) {
        output.writeMessage(4, contactSyncSummary_.get(i));
      }
      // Groups to add, each as a tag 42 entry.
      for (int i = 0; i < groupAdd_.size(); i++) {
        output.writeMessage(5, groupAdd_.get(i));
      }
      // Groups to update, each as a tag 50 entry.
      for (int i = 0; i < groupUpd_.size(); i++) {
        output.writeMessage(6, groupUpd_.get(i));
      }
      // Tag 58 = (7 << 3) | 2 for the packed deleted group ids.
      if (getGroupDelList().size() > 0) {
        output.writeRawVarint32(58);
        output.writeRawVarint32(groupDelMemoizedSerializedSize);
      }
      for (int i = 0; i < groupDel_.size(); i++) {
        output.writeInt32NoTag(groupDel_.get(i));
      }
      // Group summaries, each as a tag 66 entry.
      for (int i = 0; i < groupSyncSummary_.size(); i++) {
        output.writeMessage(8, groupSyncSummary_.get(i));
      }
      // The card is written only when bit 0x1 is set, even though the field always holds a
      // non-null Contact.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(9, businessCard_);
      }
      // Version written only when bit 0x2 is set.
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(10, businessCardVersion_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Written when bit 0x4 is set, so an explicit false is sent on the wire.
        output.writeBool(11, needMerge_);
      }
    }

    /**
     * -1 until first computed.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Sums every field's encoded size once and caches it, storing the packed payload lengths for
     * contact_del and group_del along the way.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < contactAdd_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, contactAdd_.get(i));
      }
      for (int i = 0; i < contactUpd_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, contactUpd_.get(i));
      }
      {
        // Worked example for contact_del = [7, 128]: 7 needs 1 byte and 128 needs 2, so dataSize
        // is 3; the non-empty list adds 1 tag byte and 1 length byte, for 5 in total.
        int dataSize = 0;
        for (int i = 0; i < contactDel_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(contactDel_.get(i));
        }
        size += dataSize;
        if (!getContactDelList().isEmpty()) {
          // One tag byte, because 26 is below 128.
          size += 1;
          size += com.google.protobuf.CodedOutputStream
              .computeInt32SizeNoTag(dataSize);
        }
        // Stored even when it is 0, so writeTo never sees -1 after a size computation.
        contactDelMemoizedSerializedSize = dataSize;
      }
      // Each summary adds its tag, its length prefix and its nested size.
      for (int i = 0; i < contactSyncSummary_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, contactSyncSummary_.get(i));
      }
      for (int i = 0; i < groupAdd_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, groupAdd_.get(i));
      }
      for (int i = 0; i < groupUpd_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, groupUpd_.get(i));
      }
      {
        // Worked example for group_del = [0]: dataSize 1, plus tag and length, gives 3 bytes.
        int dataSize = 0;
        for (int i = 0; i < groupDel_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(groupDel_.get(i));
        }
        size += dataSize;
        if (!getGroupDelList().isEmpty()) {
          size += 1;
          size += com.google.protobuf.CodedOutputStream
              .computeInt32SizeNoTag(dataSize);
        }
        // Read by writeTo as the prefix after tag 58.
        groupDelMemoizedSerializedSize = dataSize;
      }
      for (int i = 0; i < groupSyncSummary_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, groupSyncSummary_.get(i));
      }
      // Counted only when bit 0x1 is set, matching writeTo.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(9, businessCard_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(10, businessCardVersion_);
      }
      // A bool field costs 2 bytes here: 1 tag byte plus 1 value byte.
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(11, needMerge_);
      }
      // Cached only after both packed lengths are stored.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Java serialization goes through the base class's replacement object.
     */
    protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * The parse overloads below forward to PARSER; the plain forms fail when any contact or group
     * summary lacks id or version.
     */
    public static dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    /**
     * Variant that passes a registry on to unknown-field handling and nested reads.
     */
    public static dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Whole array as one request.
     */
    public static dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one request.
     */
    public static dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed read; returns null at end of stream.
     */
    public static dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    /**
     * Uses the given coded stream within its current limit.
     */
    public static dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * New empty builder per call.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Fresh builder seeded from the prototype's set fields and non-empty lists.
     */
    public static Builder newBuilder(dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Builder seeded from this message; it adopts the frozen lists and copies each before its
     * first change.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder whose bitField0_ holds list ownership in 0x1 to 0x80, in field order, and presence
     * of business_card, business_card_version and need_merge in 0x100, 0x200 and 0x400. A list
     * whose ownership bit is clear may be shared and is copied before any change.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          SyncUploadContactRequest, Builder>
        implements
        dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactRequestOrBuilder {
      // Construct using SyncUploadContactRequest.newBuilder()
      private Builder() {
        // The called method is empty, so a new builder holds shared empty lists and the default
        // card.
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      /**
       * Private factory behind newBuilder and clone.
       */
      private static Builder create() {
        return new Builder();
      }

      /**
       * Returns every field to its empty value and clears every ownership and presence bit; lists
       * are replaced rather than cleared in place because they may be shared with a built message.
       */
      public Builder clear() {
        super.clear();
        contactAdd_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        contactUpd_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        contactDel_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        contactSyncSummary_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
        groupAdd_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000010);
        groupUpd_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000020);
        groupDel_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000040);
        groupSyncSummary_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000080);
        businessCard_ = ContactProto.Contact.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000100);
        businessCardVersion_ = 0;
        bitField0_ = (bitField0_ & ~0x00000200);
        needMerge_ = false;
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
      }

      /**
       * Goes through buildPartial, which releases this builder's list ownership, so both builders
       * share the frozen lists until each copies on its next change.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      /**
       * The shared default of the request type.
       */
      public SyncUploadContactRequest getDefaultInstanceForType() {
        return SyncUploadContactRequest.getDefaultInstance();
      }

      /**
       * Fails only when a contact or group summary lacks id or version.
       */
      public SyncUploadContactRequest build() {
        SyncUploadContactRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Freezes owned lists and hands them to the message, then remaps the singular presence bits:
       * builder 0x100, 0x200 and 0x400 become message 0x1, 0x2 and 0x4.
       */
      public SyncUploadContactRequest buildPartial() {
        SyncUploadContactRequest result = new SyncUploadContactRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // An owned list is wrapped as unmodifiable and ownership is released, so the built
        // message's list can never change; the builder's next edit copies it first.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          contactAdd_ = java.util.Collections.unmodifiableList(contactAdd_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.contactAdd_ = contactAdd_;
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          contactUpd_ = java.util.Collections.unmodifiableList(contactUpd_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.contactUpd_ = contactUpd_;
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          contactDel_ = java.util.Collections.unmodifiableList(contactDel_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.contactDel_ = contactDel_;
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          contactSyncSummary_ = java.util.Collections.unmodifiableList(contactSyncSummary_);
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        result.contactSyncSummary_ = contactSyncSummary_;
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          groupAdd_ = java.util.Collections.unmodifiableList(groupAdd_);
          bitField0_ = (bitField0_ & ~0x00000010);
        }
        result.groupAdd_ = groupAdd_;
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
          groupUpd_ = java.util.Collections.unmodifiableList(groupUpd_);
          bitField0_ = (bitField0_ & ~0x00000020);
        }
        result.groupUpd_ = groupUpd_;
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
          groupDel_ = java.util.Collections.unmodifiableList(groupDel_);
          bitField0_ = (bitField0_ & ~0x00000040);
        }
        result.groupDel_ = groupDel_;
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
          groupSyncSummary_ = java.util.Collections.unmodifiableList(groupSyncSummary_);
          bitField0_ = (bitField0_ & ~0x00000080);
        }
        result.groupSyncSummary_ = groupSyncSummary_;
        // Builder bit 0x100 (business_card) becomes message bit 0x1.
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000001;
        }
        result.businessCard_ = businessCard_;
        // Builder bit 0x200 (business_card_version) becomes message bit 0x2.
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000002;
        }
        result.businessCardVersion_ = businessCardVersion_;
        // Builder bit 0x400 (need_merge) becomes message bit 0x4.
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000004;
        }
        result.needMerge_ = needMerge_;
        // Only the remapped presence bits reach the message.
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Returns early for the shared default. Lists append, adopting other's list when this
       * builder's is empty; business_card merges field by field, and the other singular fields
       * overwrite when set in other.
       */
      public Builder mergeFrom(SyncUploadContactRequest other) {
        if (other == SyncUploadContactRequest.getDefaultInstance()) return this;
        // When this builder's list is empty it adopts other's unmodifiable list without copying
        // and marks it not owned; otherwise it copies and appends, so [a] plus [b] gives [a, b].
        if (!other.contactAdd_.isEmpty()) {
          if (contactAdd_.isEmpty()) {
            contactAdd_ = other.contactAdd_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureContactAddIsMutable();
            contactAdd_.addAll(other.contactAdd_);
          }

        }
        if (!other.contactUpd_.isEmpty()) {
          if (contactUpd_.isEmpty()) {
            contactUpd_ = other.contactUpd_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureContactUpdIsMutable();
            contactUpd_.addAll(other.contactUpd_);
          }

        }
        // Deleted contact ids are appended, keeping duplicates.
        if (!other.contactDel_.isEmpty()) {
          if (contactDel_.isEmpty()) {
            contactDel_ = other.contactDel_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensureContactDelIsMutable();
            contactDel_.addAll(other.contactDel_);
          }

        }
        // Summaries are appended, not merged by id.
        if (!other.contactSyncSummary_.isEmpty()) {
          if (contactSyncSummary_.isEmpty()) {
            contactSyncSummary_ = other.contactSyncSummary_;
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            ensureContactSyncSummaryIsMutable();
            contactSyncSummary_.addAll(other.contactSyncSummary_);
          }

        }
        // Groups to add are appended in other's order.
        if (!other.groupAdd_.isEmpty()) {
          if (groupAdd_.isEmpty()) {
            groupAdd_ = other.groupAdd_;
            bitField0_ = (bitField0_ & ~0x00000010);
          } else {
            ensureGroupAddIsMutable();
            groupAdd_.addAll(other.groupAdd_);
          }

        }
        // Groups to update are appended.
        if (!other.groupUpd_.isEmpty()) {
          if (groupUpd_.isEmpty()) {
            groupUpd_ = other.groupUpd_;
            bitField0_ = (bitField0_ & ~0x00000020);
          } else {
            ensureGroupUpdIsMutable();
            groupUpd_.addAll(other.groupUpd_);
          }

        }
        // Deleted group ids are appended, keeping duplicates.
        if (!other.groupDel_.isEmpty()) {
          if (groupDel_.isEmpty()) {
            groupDel_ = other.groupDel_;
            bitField0_ = (bitField0_ & ~0x00000040);
          } else {
            ensureGroupDelIsMutable();
            groupDel_.addAll(other.groupDel_);
          }

        }
        // Group summaries are appended.
        if (!other.groupSyncSummary_.isEmpty()) {
          if (groupSyncSummary_.isEmpty()) {
            groupSyncSummary_ = other.groupSyncSummary_;
            bitField0_ = (bitField0_ & ~0x00000080);
          } else {
            ensureGroupSyncSummaryIsMutable();
            groupSyncSummary_.addAll(other.groupSyncSummary_);
          }

        }
        if (other.hasBusinessCard()) {
          // The card is merged field by field into any card already set here rather than replaced
          // outright.
          mergeBusinessCard(other.getBusinessCard());
        }
        if (other.hasBusinessCardVersion()) {
          setBusinessCardVersion(other.getBusinessCardVersion());
        }
        if (other.hasNeedMerge()) {
          // Copied only when other has it set, so an explicit false in other overwrites a true
          // here, while an unset flag leaves this builder's flag alone.
          setNeedMerge(other.getNeedMerge());
        }
        return this;
      }

      /**
       * Unmemoized check of both summary lists, since builder contents can change between calls.
       */
      public final boolean isInitialized() {
        for (int i = 0; i < getContactSyncSummaryCount(); i++) {
          if (!getContactSyncSummary(i).isInitialized()) {
            return false;
          }
        }
        for (int i = 0; i < getGroupSyncSummaryCount(); i++) {
          if (!getGroupSyncSummary(i).isInitialized()) {
            return false;
          }
        }
        return true;
      }

      /**
       * Parses one complete request from the stream and merges it in using the rules above.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Stays null when the parse fails without a partial message, in which case nothing is
        // merged.
        dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactRequest) e.getUnfinishedMessage();
          // Propagates after the finally block has merged the partial request.
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Ownership bits 0x1 to 0x80 for the lists; presence bits 0x100 to 0x400 for the singular
       * fields.
       */
      private int bitField0_;

      // repeated Contact contact_add = 1;
      private java.util.List<ContactProto.Contact> contactAdd_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write for contact_add: with ownership bit 0x1 clear, replaces the list with a
       * private copy and sets the bit. All contact_add mutators call this first.
       */
      private void ensureContactAddIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          contactAdd_ = new java.util.ArrayList<ContactProto.Contact>(contactAdd_);
          bitField0_ |= 0x00000001;
         }
      }


      /**
       * <code>repeated Contact contact_add = 1;</code>
       */
      public java.util.List<ContactProto.Contact> getContactAddList() {
        // Read-only view over the live list; later in-place edits show through it until a
        // copy-on-write swaps the list.
        return java.util.Collections.unmodifiableList(contactAdd_);
      }
      /**
       * <code>repeated Contact contact_add = 1;</code>
       */
      public int getContactAddCount() {
        // Count of contacts to add.
        return contactAdd_.size();
      }
      /**
       * <code>repeated Contact contact_add = 1;</code>
       */
      public ContactProto.Contact getContactAdd(int index) {
        // Contact at the index.
        return contactAdd_.get(index);
      }
      /**
       * <code>repeated Contact contact_add = 1;</code>
       */
      public Builder setContactAdd(
          int index, ContactProto.Contact value) {
        // Null is rejected before any state changes.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactAddIsMutable();
        // Replaces the entry in the owned list.
        contactAdd_.set(index, value);

        return this;
      }
      /**
       * <code>repeated Contact contact_add = 1;</code>
       */
      public Builder setContactAdd(
          int index, ContactProto.Contact.Builder builderForValue) {
        ensureContactAddIsMutable();
        // Builds the Contact now, so any check its build performs happens at this call, and later
        // edits to that builder do not reach the stored entry.
        contactAdd_.set(index, builderForValue.build());

        return this;
      }
      /**
       * <code>repeated Contact contact_add = 1;</code>
       */
      public Builder addContactAdd(ContactProto.Contact value) {
        // Rejects null first.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactAddIsMutable();
        // Appends to the owned list.
        contactAdd_.add(value);

        return this;
      }
      /**
       * <code>repeated Contact contact_add = 1;</code>
       */
      public Builder addContactAdd(
          int index, ContactProto.Contact value) {
        // Null check comes before the insert.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactAddIsMutable();
        // Inserts at the index, shifting later entries right.
        contactAdd_.add(index, value);

        return this;
      }
      /**
       * <code>repeated Contact contact_add = 1;</code>
       */
      public Builder addContactAdd(
          ContactProto.Contact.Builder builderForValue) {
        ensureContactAddIsMutable();
        // Builds and appends.
        contactAdd_.add(builderForValue.build());

        return this;
      }
      /**
       * <code>repeated Contact contact_add = 1;</code>
       */
      public Builder addContactAdd(
          int index, ContactProto.Contact.Builder builderForValue) {
        ensureContactAddIsMutable();
        // Builds and inserts at the index.
        contactAdd_.add(index, builderForValue.build());

        return this;
      }
      /**
       * <code>repeated Contact contact_add = 1;</code>
       */
      public Builder addAllContactAdd(
          Iterable<? extends ContactProto.Contact> values) {
        ensureContactAddIsMutable();
        // Bulk append after securing ownership.
        super.addAll(values, contactAdd_);

        return this;
      }
      /**
       * <code>repeated Contact contact_add = 1;</code>
       */
      public Builder clearContactAdd() {
        // Shared empty list again; ownership bit 0x1 is cleared.
        contactAdd_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);

        return this;
      }
      /**
       * <code>repeated Contact contact_add = 1;</code>
       */
      public Builder removeContactAdd(int index) {
        // Takes ownership, then removes the entry and shifts the rest left.
        ensureContactAddIsMutable();
        contactAdd_.remove(index);

        return this;
      }

      // repeated Contact contact_upd = 2;
      private java.util.List<ContactProto.Contact> contactUpd_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write for contact_upd, tracked by ownership bit 0x2.
       */
      private void ensureContactUpdIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          contactUpd_ = new java.util.ArrayList<ContactProto.Contact>(contactUpd_);
          bitField0_ |= 0x00000002;
         }
      }


      /**
       * <code>repeated Contact contact_upd = 2;</code>
       */
      public java.util.List<ContactProto.Contact> getContactUpdList() {
        // Read-only view over the current contacts to update.
        return java.util.Collections.unmodifiableList(contactUpd_);
      }
      /**
       * <code>repeated Contact contact_upd = 2;</code>
       */
      public int getContactUpdCount() {
        // Count of contacts to update.
        return contactUpd_.size();
      }
      /**
       * <code>repeated Contact contact_upd = 2;</code>
       */
      public ContactProto.Contact getContactUpd(int index) {
        // Contact at the index.
        return contactUpd_.get(index);
      }
      /**
       * <code>repeated Contact contact_upd = 2;</code>
       */
      public Builder setContactUpd(
          int index, ContactProto.Contact value) {
        // Null is rejected before the list is touched.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactUpdIsMutable();
        // Replaces the entry in the owned list.
        contactUpd_.set(index, value);

        return this;
      }
      /**
       * <code>repeated Contact contact_upd = 2;</code>
       */
      public Builder setContactUpd(
          int index, ContactProto.Contact.Builder builderForValue) {
        ensureContactUpdIsMutable();
        // Builds the Contact, then stores it at the index.
        contactUpd_.set(index, builderForValue.build());

        return this;
      }
      /**
       * <code>repeated Contact contact_upd = 2;</code>
       */
      public Builder addContactUpd(ContactProto.Contact value) {
        // Rejects null first.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactUpdIsMutable();
        // Appends to the owned list.
        contactUpd_.add(value);

        return this;
      }
      /**
       * <code>repeated Contact contact_upd = 2;</code>
       */
      public Builder addContactUpd(
          int index, ContactProto.Contact value) {
        // Null check before inserting.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactUpdIsMutable();
        // Inserts at the index.
        contactUpd_.add(index, value);

        return this;
      }
      /**
       * <code>repeated Contact contact_upd = 2;</code>
       */
      public Builder addContactUpd(
          ContactProto.Contact.Builder builderForValue) {
        ensureContactUpdIsMutable();
        // Builds and appends.
        contactUpd_.add(builderForValue.build());

        return this;
      }
      /**
       * <code>repeated Contact contact_upd = 2;</code>
       */
      public Builder addContactUpd(
          int index, ContactProto.Contact.Builder builderForValue) {
        ensureContactUpdIsMutable();
        // Builds and inserts at the index.
        contactUpd_.add(index, builderForValue.build());

        return this;
      }
      /**
       * <code>repeated Contact contact_upd = 2;</code>
       */
      public Builder addAllContactUpd(
          Iterable<? extends ContactProto.Contact> values) {
        ensureContactUpdIsMutable();
        // Bulk append into the owned list.
        super.addAll(values, contactUpd_);

        return this;
      }
      /**
       * <code>repeated Contact contact_upd = 2;</code>
       */
      public Builder clearContactUpd() {
        // Shared empty list again; ownership bit 0x2 is cleared.
        contactUpd_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);

        return this;
      }
      /**
       * <code>repeated Contact contact_upd = 2;</code>
       */
      public Builder removeContactUpd(int index) {
        // Removes the entry, shifting later ones left.
        ensureContactUpdIsMutable();
        contactUpd_.remove(index);

        return this;
      }

      // repeated int32 contact_del = 3;
      private java.util.List<Integer> contactDel_ = java.util.Collections.emptyList();
      /**
       * Copy-on-write for contact_del, tracked by ownership bit 0x4.
       */
      private void ensureContactDelIsMutable() {
        if (!((bitField0_ & 0x00000004) == 0x00000004)) {
          contactDel_ = new java.util.ArrayList<Integer>(contactDel_);
          bitField0_ |= 0x00000004;
         }
      }
      /**
       * <code>repeated int32 contact_del = 3;</code>
       */
      public java.util.List<Integer>
          getContactDelList() {
        // Read-only view over the deleted contact ids.
        return java.util.Collections.unmodifiableList(contactDel_);
      }
      /**
       * <code>repeated int32 contact_del = 3;</code>
       */
      public int getContactDelCount() {
        // Count of deleted contact ids.
        return contactDel_.size();
      }
      /**
       * <code>repeated int32 contact_del = 3;</code>
       */
      public int getContactDel(int index) {
        // Unboxed element at the index.
        return contactDel_.get(index);
      }
      /**
       * <code>repeated int32 contact_del = 3;</code>
       */
      public Builder setContactDel(
          int index, int value) {
        // Replaces an existing element; cannot grow the list.
        ensureContactDelIsMutable();
        contactDel_.set(index, value);

        return this;
      }
      /**
       * <code>repeated int32 contact_del = 3;</code>
       */
      public Builder addContactDel(int value) {
        // Appends one id; duplicates are kept.
        ensureContactDelIsMutable();
        contactDel_.add(value);

        return this;
      }
      /**
       * <code>repeated int32 contact_del = 3;</code>
       */
      public Builder addAllContactDel(
          Iterable<? extends Integer> values) {
        // Bulk append after securing ownership.
        ensureContactDelIsMutable();
        super.addAll(values, contactDel_);

        return this;
      }
      /**
       * <code>repeated int32 contact_del = 3;</code>
       */
      public Builder clearContactDel() {
        // Shared empty list again; ownership bit 0x4 is cleared.
        contactDel_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);

        return this;
      }

      // repeated SyncSummary contact_sync_summary = 4;
      private java.util.List<SyncSummary> contactSyncSummary_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write for contact_sync_summary, tracked by ownership bit 0x8.
       */
      private void ensureContactSyncSummaryIsMutable() {
        if (!((bitField0_ & 0x00000008) == 0x00000008)) {
          contactSyncSummary_ = new java.util.ArrayList<SyncSummary>(contactSyncSummary_);
          bitField0_ |= 0x00000008;
         }
      }

      /**
       * <code>repeated SyncSummary contact_sync_summary = 4;</code>
       */
      public java.util.List<SyncSummary> getContactSyncSummaryList() {
        // Read-only view over the contact summaries.
        return java.util.Collections.unmodifiableList(contactSyncSummary_);
      }
      /**
       * <code>repeated SyncSummary contact_sync_summary = 4;</code>
       */
      public int getContactSyncSummaryCount() {
        // Count of contact summaries.
        return contactSyncSummary_.size();
      }
      /**
       * <code>repeated SyncSummary contact_sync_summary = 4;</code>
       */
      public SyncSummary getContactSyncSummary(int index) {
        // Summary at the index.
        return contactSyncSummary_.get(index);
      }
      /**
       * <code>repeated SyncSummary contact_sync_summary = 4;</code>
       */
      public Builder setContactSyncSummary(
          int index, SyncSummary value) {
        // Null is rejected; an incomplete summary is accepted here and only fails at build().
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactSyncSummaryIsMutable();
        // Replaces the entry in the owned list.
        contactSyncSummary_.set(index, value);

        return this;
      }
      /**
       * <code>repeated SyncSummary contact_sync_summary = 4;</code>
       */
      public Builder setContactSyncSummary(
          int index, SyncSummary.Builder builderForValue) {
        ensureContactSyncSummaryIsMutable();
        // builderForValue.build() throws if the summary lacks id or version, so this overload
        // cannot store an incomplete summary.
        contactSyncSummary_.set(index, builderForValue.build());

        return this;
      }
      /**
       * <code>repeated SyncSummary contact_sync_summary = 4;</code>
       */
      public Builder addContactSyncSummary(SyncSummary value) {
        // Rejects null; a partial summary passes and is caught later by isInitialized.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactSyncSummaryIsMutable();
        // Appends to the owned list.
        contactSyncSummary_.add(value);

        return this;
      }
      /**
       * <code>repeated SyncSummary contact_sync_summary = 4;</code>
       */
      public Builder addContactSyncSummary(
          int index, SyncSummary value) {
        // Null check before inserting.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactSyncSummaryIsMutable();
        // Inserts at the index.
        contactSyncSummary_.add(index, value);

        return this;
      }
      /**
       * <code>repeated SyncSummary contact_sync_summary = 4;</code>
       */
      public Builder addContactSyncSummary(
          SyncSummary.Builder builderForValue) {
        ensureContactSyncSummaryIsMutable();
        // Builds with the id/version check, then appends.
        contactSyncSummary_.add(builderForValue.build());

        return this;
      }
      /**
       * <code>repeated SyncSummary contact_sync_summary = 4;</code>
       */
      public Builder addContactSyncSummary(
          int index, SyncSummary.Builder builderForValue) {
        ensureContactSyncSummaryIsMutable();
        // Builds with the check, then inserts at the index.
        contactSyncSummary_.add(index, builderForValue.build());

        return this;
      }
      /**
       * <code>repeated SyncSummary contact_sync_summary = 4;</code>
       */
      public Builder addAllContactSyncSummary(
          Iterable<? extends SyncSummary> values) {
        ensureContactSyncSummaryIsMutable();
        // Bulk append; the entries are not checked for id and version until build().
        super.addAll(values, contactSyncSummary_);

        return this;
      }
      /**
       * <code>repeated SyncSummary contact_sync_summary = 4;</code>
       */
      public Builder clearContactSyncSummary() {
        // Shared empty list again; ownership bit 0x8 is cleared.
        contactSyncSummary_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);

        return this;
      }
      /**
       * <code>repeated SyncSummary contact_sync_summary = 4;</code>
       */
      public Builder removeContactSyncSummary(int index) {
        // Removes one summary, shifting the rest left.
        ensureContactSyncSummaryIsMutable();
        contactSyncSummary_.remove(index);

        return this;
      }

      // repeated Group group_add = 5;
      private java.util.List<ContactProto.Group> groupAdd_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write for group_add, tracked by ownership bit 0x10.
       */
      private void ensureGroupAddIsMutable() {
        if (!((bitField0_ & 0x00000010) == 0x00000010)) {
          groupAdd_ = new java.util.ArrayList<ContactProto.Group>(groupAdd_);
          bitField0_ |= 0x00000010;
         }
      }


      /**
       * <code>repeated Group group_add = 5;</code>
       */
      public java.util.List<ContactProto.Group> getGroupAddList() {
        // Read-only view over the groups to add.
        return java.util.Collections.unmodifiableList(groupAdd_);
      }
      /**
       * <code>repeated Group group_add = 5;</code>
       */
      public int getGroupAddCount() {
        // Count of groups to add.
        return groupAdd_.size();
      }
      /**
       * <code>repeated Group group_add = 5;</code>
       */
      public ContactProto.Group getGroupAdd(int index) {
        // Group at the index.
        return groupAdd_.get(index);
      }
      /**
       * <code>repeated Group group_add = 5;</code>
       */
      public Builder setGroupAdd(
          int index, ContactProto.Group value) {
        // Null is rejected before any change.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureGroupAddIsMutable();
        // Replaces the entry in the owned list.
        groupAdd_.set(index, value);

        return this;
      }
      /**
       * <code>repeated Group group_add = 5;</code>
       */
      public Builder setGroupAdd(
          int index, ContactProto.Group.Builder builderForValue) {
        ensureGroupAddIsMutable();
        // Builds the Group now, then stores it at the index.
        groupAdd_.set(index, builderForValue.build());

        return this;
      }
      /**
       * <code>repeated Group group_add = 5;</code>
       */
      public Builder addGroupAdd(ContactProto.Group value) {
        // Rejects null first.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureGroupAddIsMutable();
        // Appends to the owned list.
        groupAdd_.add(value);

        return this;
      }
      /**
       * <code>repeated Group group_add = 5;</code>
       */
      public Builder addGroupAdd(
          int index, ContactProto.Group value) {
        // Null check before inserting.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureGroupAddIsMutable();
        // Inserts at the index.
        groupAdd_.add(index, value);

        return this;
      }
      /**
       * <code>repeated Group group_add = 5;</code>
       */
      public Builder addGroupAdd(
          ContactProto.Group.Builder builderForValue) {
        ensureGroupAddIsMutable();
        // Builds and appends.
        groupAdd_.add(builderForValue.build());

        return this;
      }
      /**
       * <code>repeated Group group_add = 5;</code>
       */
      public Builder addGroupAdd(
          int index, ContactProto.Group.Builder builderForValue) {
        ensureGroupAddIsMutable();
        // Builds and inserts at the index.
        groupAdd_.add(index, builderForValue.build());

        return this;
      }
      /**
       * <code>repeated Group group_add = 5;</code>
       */
      public Builder addAllGroupAdd(
          Iterable<? extends ContactProto.Group> values) {
        ensureGroupAddIsMutable();
        // Bulk append into the owned list.
        super.addAll(values, groupAdd_);

        return this;
      }
      /**
       * <code>repeated Group group_add = 5;</code>
       */
      public Builder clearGroupAdd() {
        // Shared empty list again; ownership bit 0x10 is cleared.
        groupAdd_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000010);

        return this;
      }
      /**
       * <code>repeated Group group_add = 5;</code>
       */
      public Builder removeGroupAdd(int index) {
        // Removes one group, shifting the rest left.
        ensureGroupAddIsMutable();
        groupAdd_.remove(index);

        return this;
      }

      // repeated Group group_upd = 6;
      private java.util.List<ContactProto.Group> groupUpd_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write for group_upd, tracked by ownership bit 0x20.
       */
      private void ensureGroupUpdIsMutable() {
        if (!((bitField0_ & 0x00000020) == 0x00000020)) {
          groupUpd_ = new java.util.ArrayList<ContactProto.Group>(groupUpd_);
          bitField0_ |= 0x00000020;
         }
      }


      /**
       * <code>repeated Group group_upd = 6;</code>
       */
      public java.util.List<ContactProto.Group> getGroupUpdList() {
        // Read-only view over the groups to update.
        return java.util.Collections.unmodifiableList(groupUpd_);
      }
      /**
       * <code>repeated Group group_upd = 6;</code>
       */
      public int getGroupUpdCount() {
        // Count of groups to update.
        return groupUpd_.size();
      }
      /**
       * <code>repeated Group group_upd = 6;</code>
       */
      public ContactProto.Group getGroupUpd(int index) {
        // Group at the index.
        return groupUpd_.get(index);
      }
      /**
       * <code>repeated Group group_upd = 6;</code>
       */
      public Builder setGroupUpd(
          int index, ContactProto.Group value) {
        // Null is rejected before any change.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureGroupUpdIsMutable();
        // Replaces the entry in the owned list.
        groupUpd_.set(index, value);

        return this;
      }
      /**
       * <code>repeated Group group_upd = 6;</code>
       */
      public Builder setGroupUpd(
          int index, ContactProto.Group.Builder builderForValue) {
        ensureGroupUpdIsMutable();
        // Builds the Group, then stores it at the index.
        groupUpd_.set(index, builderForValue.build());

        return this;
      }
      /**
       * <code>repeated Group group_upd = 6;</code>
       */
      public Builder addGroupUpd(ContactProto.Group value) {
        // Rejects null first.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureGroupUpdIsMutable();
        // Appends to the owned list.
        groupUpd_.add(value);

        return this;
      }
      /**
       * <code>repeated Group group_upd = 6;</code>
       */
      public Builder addGroupUpd(
          int index, ContactProto.Group value) {
        // Null check before inserting.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureGroupUpdIsMutable();
        // Inserts at the index.
        groupUpd_.add(index, value);

        return this;
      }
      /**
       * <code>repeated Group group_upd = 6;</code>
       */
      public Builder addGroupUpd(
          ContactProto.Group.Builder builderForValue) {
        ensureGroupUpdIsMutable();
        // Builds and appends.
        groupUpd_.add(builderForValue.build());

        return this;
      }
      /**
       * <code>repeated Group group_upd = 6;</code>
       */
      public Builder addGroupUpd(
          int index, ContactProto.Group.Builder builderForValue) {
        ensureGroupUpdIsMutable();
        // Builds and inserts at the index.
        groupUpd_.add(index, builderForValue.build());

        return this;
      }
      /**
       * <code>repeated Group group_upd = 6;</code>
       */
      public Builder addAllGroupUpd(
          Iterable<? extends ContactProto.Group> values) {
        ensureGroupUpdIsMutable();
        // Bulk append into the owned list.
        super.addAll(values, groupUpd_);

        return this;
      }
      /**
       * <code>repeated Group group_upd = 6;</code>
       */
      public Builder clearGroupUpd() {
        // Shared empty list again; ownership bit 0x20 is cleared.
        groupUpd_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000020);

        return this;
      }
      /**
       * <code>repeated Group group_upd = 6;</code>
       */
      public Builder removeGroupUpd(int index) {
        // Removes one group, shifting the rest left.
        ensureGroupUpdIsMutable();
        groupUpd_.remove(index);

        return this;
      }

      // repeated int32 group_del = 7;
      private java.util.List<Integer> groupDel_ = java.util.Collections.emptyList();
      /**
       * Copy-on-write for group_del, tracked by ownership bit 0x40.
       */
      private void ensureGroupDelIsMutable() {
        if (!((bitField0_ & 0x00000040) == 0x00000040)) {
          groupDel_ = new java.util.ArrayList<Integer>(groupDel_);
          bitField0_ |= 0x00000040;
         }
      }
      /**
       * <code>repeated int32 group_del = 7;</code>
       */
      public java.util.List<Integer>
          getGroupDelList() {
        // Read-only view over the deleted group ids.
        return java.util.Collections.unmodifiableList(groupDel_);
      }
      /**
       * <code>repeated int32 group_del = 7;</code>
       */
      public int getGroupDelCount() {
        // Count of deleted group ids.
        return groupDel_.size();
      }
      /**
       * <code>repeated int32 group_del = 7;</code>
       */
      public int getGroupDel(int index) {
        // Unboxed element at the index.
        return groupDel_.get(index);
      }
      /**
       * <code>repeated int32 group_del = 7;</code>
       */
      public Builder setGroupDel(
          int index, int value) {
        ensureGroupDelIsMutable();
        // Replaces an existing element.
        groupDel_.set(index, value);

        return this;
      }
      /**
       * <code>repeated int32 group_del = 7;</code>
       */
      public Builder addGroupDel(int value) {
        ensureGroupDelIsMutable();
        // Appends one id; duplicates are kept.
        groupDel_.add(value);

        return this;
      }
      /**
       * <code>repeated int32 group_del = 7;</code>
       */
      public Builder addAllGroupDel(
          Iterable<? extends Integer> values) {
        ensureGroupDelIsMutable();
        // Bulk append after securing ownership.
        super.addAll(values, groupDel_);

        return this;
      }
      /**
       * <code>repeated int32 group_del = 7;</code>
       */
      public Builder clearGroupDel() {
        // Shared empty list again; ownership bit 0x40 is cleared.
        groupDel_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000040);

        return this;
      }

      // repeated SyncSummary group_sync_summary = 8;
      private java.util.List<SyncSummary> groupSyncSummary_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write for group_sync_summary, tracked by ownership bit 0x80.
       */
      private void ensureGroupSyncSummaryIsMutable() {
        if (!((bitField0_ & 0x00000080) == 0x00000080)) {
          groupSyncSummary_ = new java.util.ArrayList<SyncSummary>(groupSyncSummary_);
          bitField0_ |= 0x00000080;
         }
      }

      /**
       * <code>repeated SyncSummary group_sync_summary = 8;</code>
       */
      public java.util.List<SyncSummary> getGroupSyncSummaryList() {
        // Read-only view over the group summaries.
        return java.util.Collections.unmodifiableList(groupSyncSummary_);
      }
      /**
       * <code>repeated SyncSummary group_sync_summary = 8;</code>
       */
      public int getGroupSyncSummaryCount() {
        // Count of group summaries.
        return groupSyncSummary_.size();
      }
      /**
       * <code>repeated SyncSummary group_sync_summary = 8;</code>
       */
      public SyncSummary getGroupSyncSummary(int index) {
        // Summary at the index.
        return groupSyncSummary_.get(index);
      }
      /**
       * <code>repeated SyncSummary group_sync_summary = 8;</code>
       */
      public Builder setGroupSyncSummary(
          int index, SyncSummary value) {
        // Null is rejected; an incomplete summary is accepted here and fails only at build().
        if (value == null) {
          throw new NullPointerException();
        }
        ensureGroupSyncSummaryIsMutable();
        // Replaces the entry in the owned list.
        groupSyncSummary_.set(index, value);

        return this;
      }
      /**
       * <code>repeated SyncSummary group_sync_summary = 8;</code>
       */
      public Builder setGroupSyncSummary(
          int index, SyncSummary.Builder builderForValue) {
        ensureGroupSyncSummaryIsMutable();
        // Building the summary throws if it lacks id or version.
        groupSyncSummary_.set(index, builderForValue.build());

        return this;
      }
      /**
       * <code>repeated SyncSummary group_sync_summary = 8;</code>
       */
      public Builder addGroupSyncSummary(SyncSummary value) {
        // Rejects null first.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureGroupSyncSummaryIsMutable();
        // Appends to the owned list.
        groupSyncSummary_.add(value);

        return this;
      }
      /**
       * <code>repeated SyncSummary group_sync_summary = 8;</code>
       */
      public Builder addGroupSyncSummary(
          int index, SyncSummary value) {
        // Null check before inserting.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureGroupSyncSummaryIsMutable();
        // Inserts at the index.
        groupSyncSummary_.add(index, value);

        return this;
      }
      /**
       * <code>repeated SyncSummary group_sync_summary = 8;</code>
       */
      public Builder addGroupSyncSummary(
          SyncSummary.Builder builderForValue) {
        ensureGroupSyncSummaryIsMutable();
        // Builds with the id/version check, then appends.
        groupSyncSummary_.add(builderForValue.build());

        return this;
      }
      /**
       * <code>repeated SyncSummary group_sync_summary = 8;</code>
       */
      public Builder addGroupSyncSummary(
          int index, SyncSummary.Builder builderForValue) {
        ensureGroupSyncSummaryIsMutable();
        // Builds with the check, then inserts at the index.
        groupSyncSummary_.add(index, builderForValue.build());

        return this;
      }
      /**
       * <code>repeated SyncSummary group_sync_summary = 8;</code>
       */
      public Builder addAllGroupSyncSummary(
          Iterable<? extends SyncSummary> values) {
        ensureGroupSyncSummaryIsMutable();
        // Bulk append into the owned list.
        super.addAll(values, groupSyncSummary_);

        return this;
      }
      /**
       * <code>repeated SyncSummary group_sync_summary = 8;</code>
       */
      public Builder clearGroupSyncSummary() {
        // Shared empty list again; ownership bit 0x80 is cleared.
        groupSyncSummary_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000080);

        return this;
      }
      /**
       * <code>repeated SyncSummary group_sync_summary = 8;</code>
       */
      public Builder removeGroupSyncSummary(int index) {
        // Removes one summary, shifting the rest left.
        ensureGroupSyncSummaryIsMutable();
        groupSyncSummary_.remove(index);

        return this;
      }

      // optional Contact business_card = 9;
      private ContactProto.Contact businessCard_ = ContactProto.Contact.getDefaultInstance();
      /**
       * <code>optional Contact business_card = 9;</code>
       */
      public boolean hasBusinessCard() {
        // Builder bit 0x100, which buildPartial turns into message bit 0x1.
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      /**
       * <code>optional Contact business_card = 9;</code>
       */
      public ContactProto.Contact getBusinessCard() {
        // Returns Contact's default instance while unset.
        return businessCard_;
      }
      /**
       * <code>optional Contact business_card = 9;</code>
       */
      public Builder setBusinessCard(ContactProto.Contact value) {
        // Null is rejected before the card or the bit changes.
        if (value == null) {
          throw new NullPointerException();
        }
        // Replaces any earlier card outright; use mergeBusinessCard to combine them.
        businessCard_ = value;

        bitField0_ |= 0x00000100;
        return this;
      }
      /**
       * <code>optional Contact business_card = 9;</code>
       */
      public Builder setBusinessCard(
          ContactProto.Contact.Builder builderForValue) {
        // Builds the Contact now and stores the result, replacing any earlier card.
        businessCard_ = builderForValue.build();

        bitField0_ |= 0x00000100;
        return this;
      }
      /**
       * <code>optional Contact business_card = 9;</code>
       */
      public Builder mergeBusinessCard(ContactProto.Contact value) {
        // Merges into the current card only when one is set and it is not the shared default;
        // otherwise stores the given value as it is. Either way the presence bit ends up set, even
        // when the value is Contact's default instance.
        if (((bitField0_ & 0x00000100) == 0x00000100) &&
            businessCard_ != ContactProto.Contact.getDefaultInstance()) {
          businessCard_ = ContactProto.Contact.newBuilder(businessCard_).mergeFrom(value).buildPartial();
        } else {
          businessCard_ = value;
        }

        bitField0_ |= 0x00000100;
        return this;
      }
      /**
       * <code>optional Contact business_card = 9;</code>
       */
      public Builder clearBusinessCard() {
        // Restores Contact's default instance and clears bit 0x100, so buildPartial will not mark
        // the card present.
        businessCard_ = ContactProto.Contact.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
      }

      // optional int32 business_card_version = 10;
      private int businessCardVersion_ ;
      /**
       * <code>optional int32 business_card_version = 10;</code>
       */
      public boolean hasBusinessCardVersion() {
        // Builder bit 0x200, mapped to message bit 0x2.
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      /**
       * <code>optional int32 business_card_version = 10;</code>
       */
      public int getBusinessCardVersion() {
        // Returns 0 when unset.
        return businessCardVersion_;
      }
      /**
       * <code>optional int32 business_card_version = 10;</code>
       */
      public Builder setBusinessCardVersion(int value) {
        // Sets builder bit 0x200 along with the value.
        bitField0_ |= 0x00000200;
        businessCardVersion_ = value;

        return this;
      }
      /**
       * <code>optional int32 business_card_version = 10;</code>
       */
      public Builder clearBusinessCardVersion() {
        // Clears bit 0x200 and zeroes the value.
        bitField0_ = (bitField0_ & ~0x00000200);
        businessCardVersion_ = 0;

        return this;
      }

      // optional bool need_merge = 11;
      private boolean needMerge_ ;
      /**
       * <code>optional bool need_merge = 11;</code>
       */
      public boolean hasNeedMerge() {
        // Builder bit 0x400, mapped to message bit 0x4.
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      /**
       * <code>optional bool need_merge = 11;</code>
       */
      public boolean getNeedMerge() {
        // Returns false when unset.
        return needMerge_;
      }
      /**
       * <code>optional bool need_merge = 11;</code>
       */
      public Builder setNeedMerge(boolean value) {
        // Marks the flag present, so even false is written on the wire.
        bitField0_ |= 0x00000400;
        needMerge_ = value;

        return this;
      }
      /**
       * <code>optional bool need_merge = 11;</code>
       */
      public Builder clearNeedMerge() {
        // Clears bit 0x400, so no flag is written.
        bitField0_ = (bitField0_ & ~0x00000400);
        needMerge_ = false;

        return this;
      }
    }

    static {
      // Shared default created without initialization and then given empty values; with no
      // summaries it counts as initialized.
      defaultInstance = new SyncUploadContactRequest(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read interface implemented by both the request message and its Builder; list getters return
   * data that cannot be modified through them.
   */
  public interface SyncUploadContactRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // repeated Contact contact_add = 1;
    /**
     * <code>repeated Contact contact_add = 1;</code>
     */
    java.util.List<ContactProto.Contact> 
        getContactAddList();
    /**
     * <code>repeated Contact contact_add = 1;</code>
     */
    ContactProto.Contact getContactAdd(int index);
    /**
     * <code>repeated Contact contact_add = 1;</code>
     */
    int getContactAddCount();

    // repeated Contact contact_upd = 2;
    /**
     * <code>repeated Contact contact_upd = 2;</code>
     */
    java.util.List<ContactProto.Contact> 
        getContactUpdList();
    /**
     * <code>repeated Contact contact_upd = 2;</code>
     */
    ContactProto.Contact getContactUpd(int index);
    /**
     * <code>repeated Contact contact_upd = 2;</code>
     */
    int getContactUpdCount();

    // repeated int32 contact_del = 3;
    /**
     * <code>repeated int32 contact_del = 3;</code>
     */
    java.util.List<Integer> getContactDelList();
    /**
     * <code>repeated int32 contact_del = 3;</code>
     */
    int getContactDelCount();
    /**
     * <code>repeated int32 contact_del = 3;</code>
     */
    int getContactDel(int index);

    // repeated SyncSummary contact_sync_summary = 4;
    /**
     * <code>repeated SyncSummary contact_sync_summary = 4;</code>
     */
    java.util.List<SyncSummary> 
        getContactSyncSummaryList();
    /**
     * <code>repeated SyncSummary contact_sync_summary = 4;</code>
     */
    SyncSummary getContactSyncSummary(int index);
    /**
     * <code>repeated SyncSummary contact_sync_summary = 4;</code>
     */
    int getContactSyncSummaryCount();

    // repeated Group group_add = 5;
    /**
     * <code>repeated Group group_add = 5;</code>
     */
    java.util.List<ContactProto.Group> 
        getGroupAddList();
    /**
     * <code>repeated Group group_add = 5;</code>
     */
    ContactProto.Group getGroupAdd(int index);
    /**
     * <code>repeated Group group_add = 5;</code>
     */
    int getGroupAddCount();

    // repeated Group group_upd = 6;
    /**
     * <code>repeated Group group_upd = 6;</code>
     */
    java.util.List<ContactProto.Group> 
        getGroupUpdList();
    /**
     * <code>repeated Group group_upd = 6;</code>
     */
    ContactProto.Group getGroupUpd(int index);
    /**
     * <code>repeated Group group_upd = 6;</code>
     */
    int getGroupUpdCount();

    // repeated int32 group_del = 7;
    /**
     * <code>repeated int32 group_del = 7;</code>
     */
    java.util.List<Integer> getGroupDelList();
    /**
     * <code>repeated int32 group_del = 7;</code>
     */
    int getGroupDelCount();
    /**
     * <code>repeated int32 group_del = 7;</code>
     */
    int getGroupDel(int index);

    // repeated SyncSummary group_sync_summary = 8;
    /**
     * <code>repeated SyncSummary group_sync_summary = 8;</code>
     */
    java.util.List<SyncSummary> 
        getGroupSyncSummaryList();
    /**
     * <code>repeated SyncSummary group_sync_summary = 8;</code>
     */
    SyncSummary getGroupSyncSummary(int index);
    /**
     * <code>repeated SyncSummary group_sync_summary = 8;</code>
     */
    int getGroupSyncSummaryCount();

    // optional Contact business_card = 9;
    /**
     * <code>optional Contact business_card = 9;</code>
     */
    boolean hasBusinessCard();
    /**
     * <code>optional Contact business_card = 9;</code>
     */
    ContactProto.Contact getBusinessCard();

    // optional int32 business_card_version = 10;
    /**
     * <code>optional int32 business_card_version = 10;</code>
     */
    boolean hasBusinessCardVersion();
    /**
     * <code>optional int32 business_card_version = 10;</code>
     */
    int getBusinessCardVersion();

    // optional bool need_merge = 11;
    /**
     * <code>optional bool need_merge = 11;</code>
     */
    boolean hasNeedMerge();
    /**
     * <code>optional bool need_merge = 11;</code>
     */
    boolean getNeedMerge();
  }

}
