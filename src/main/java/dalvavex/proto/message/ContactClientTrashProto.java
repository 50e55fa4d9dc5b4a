/*
 * Defines three protobuf lite message types, each with a mutable Builder, for moving contact
 * records and id pairs over the wire. TrashSummary pairs two required int32 ids.
 * ContactClientTrashResponse carries a required result code, an optional text message and two
 * repeated lists, one of TrashSummary and one of ContactProto.Contact. ContactClientTrashRequest
 * carries a repeated Contact list and a required int32 operation value. Bytes enter through each
 * type's static PARSER, which runs a private stream constructor, and values leave through writeTo
 * after getSerializedSize has memoized the length. Builders track field presence and list
 * ownership in a private bit field, and buildPartial hands that state to a new read-only message.
 */
package dalvavex.proto.message;

/**
 * Outer holder for the message types and their OrBuilder interfaces; the private constructor keeps
 * it from being instantiated, so it is used only for its nested types and the static
 * registerAllExtensions hook.
 */
public final class ContactClientTrashProto {
  private ContactClientTrashProto() {}
  /**
   * The body is empty, so calling this leaves the given registry unchanged; callers that register
   * extensions for every message file can still call it without a special case.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf type {@code dalvavex.TrashSummary}
   *
   * <pre>
   **
   * ////回收站关系定义
   * ContactClientTrashRequest
   * Trash Contact Summary, Contain clientId and server id for contact
   * </pre>
   */
  public static final class TrashSummary extends
      com.google.protobuf.GeneratedMessageLite
      implements TrashSummaryOrBuilder {
    // Use TrashSummary.newBuilder() to construct.
    private TrashSummary(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      // Used only by Builder.buildPartial, which then assigns every field and the presence bits
      // directly on the new instance before returning it.
      super(builder);
    }
    /**
     * Skips field setup so the static block can create the shared default instance and then call
     * initFields itself.
     */
    private TrashSummary(boolean noInit) {}

    /**
     * Shared empty instance with no presence bits set, so hasClientId and hasServerId are false
     * and isInitialized returns false for it; Builder.mergeFrom compares against it by identity to
     * skip work.
     */
    private static final TrashSummary defaultInstance;
    public static TrashSummary getDefaultInstance() {
      return defaultInstance;
    }

    public TrashSummary getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Decodes one TrashSummary from the stream by reading tags until the end of input or an
     * end-group tag. Fields may arrive in any order, and a field that repeats simply overwrites
     * the earlier value, so the last occurrence wins. Required ids are not checked here; that
     * happens in the parser entry points that verify initialization or in Builder.build.
     */
    private TrashSummary(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      boolean done = false;
      try {
        while (!done) {
          // A tag packs the field number and wire type as number shifted left by three, plus the
          // type; 8 is field 1 as a varint, 16 is field 2 as a varint, and 0 marks the end of the
          // input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              // The presence bit is what later makes hasClientId, isInitialized and writeTo treat
              // the field as set, even when the decoded value is 0 and indistinguishable from the
              // default.
              bitField0_ |= 0x00000001;
              clientId_ = input.readInt32();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              serverId_ = input.readInt32();
              break;
            }
            default: {
              // Tags other than 8 and 16 are handed to the base class; it returns false for an
              // end-group tag, which stops the loop, and otherwise consumes the field so decoding
              // continues with the next tag.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaching this partly filled instance lets Builder.mergeFrom recover whatever fields
        // were read before the error and merge them before the exception propagates.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O failure is wrapped as a protocol exception carrying the same partial
        // instance, so callers see a single exception type from this constructor.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        makeExtensionsImmutable();
      }
    }
    /**
     * Every static parseFrom and parseDelimitedFrom below goes through this parser.
     * parsePartialFrom returns the message even if a required id is missing, while the
     * AbstractParser entry points used by parseFrom also check isInitialized and throw when
     * client_id or server_id was absent.
     */
    public static com.google.protobuf.Parser<TrashSummary> PARSER =
        new com.google.protobuf.AbstractParser<TrashSummary>() {
      public TrashSummary parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new TrashSummary(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<TrashSummary> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits for the message: 0x1 means client_id was set, 0x2 means server_id was set;
     * both must be on for isInitialized to succeed.
     */
    private int bitField0_;
    // required int32 client_id = 1;
    public static final int CLIENT_ID_FIELD_NUMBER = 1;
    private int clientId_;
    /**
     * <code>required int32 client_id = 1;</code>
     */
    public boolean hasClientId() {
      // Presence comes only from the bit, not from the value, so a client_id explicitly set to 0
      // still reports true here.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required int32 client_id = 1;</code>
     */
    public int getClientId() {
      return clientId_;
    }

    // required int32 server_id = 2;
    public static final int SERVER_ID_FIELD_NUMBER = 2;
    private int serverId_;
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
     * Sets both ids to 0 without touching presence bits; called before decoding and for the
     * default instance so unread fields read back as 0.
     */
    private void initFields() {
      clientId_ = 0;
      serverId_ = 0;
    }
    /**
     * Tri-state cache: -1 means not yet computed, 0 means a required id is missing, 1 means both
     * are present. Caching is sound because fields never change once the message is returned.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Returns true only when both presence bits are on; for example a message decoded from just
     * tag 8 has bitField0_ 0x1, fails the server_id check and caches 0.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasClientId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasServerId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Calling getSerializedSize first fills the size cache, so any later size lookup for this
      // message during the same write is a cached read rather than a recomputation.
      getSerializedSize();
      // Only fields whose presence bit is set are emitted, in field-number order, so an unset id
      // costs no bytes and a parse of the output reproduces the same presence bits.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, clientId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, serverId_);
      }
    }

    /**
     * Cached byte count for writeTo; -1 means not yet computed. Because a message is never changed
     * after building, the cache is never cleared.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Sums tag plus varint length for each present id. For client_id 5 and server_id 300: field 1
     * takes one tag byte and one value byte, total 2; 300 needs two varint bytes, so field 2 takes
     * 3; the result is 5. A negative int32 is written as a ten-byte varint, so computeInt32Size(1,
     * -1) is 11.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, clientId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, serverId_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      // Delegates Java serialization to the base class so a serialized TrashSummary is replaced by
      // the form the base class defines rather than by its raw fields.
      return super.writeReplace();
    }

    /**
     * The parseFrom overloads differ only in the input source and optional extension registry;
     * each forwards to PARSER, so each rejects input that lacks either required id.
     * parseDelimitedFrom reads a varint length first and returns null when the stream is already
     * at its end.
     */
    public static dalvavex.proto.message.ContactClientTrashProto.TrashSummary parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.ContactClientTrashProto.TrashSummary parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.ContactClientTrashProto.TrashSummary parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.ContactClientTrashProto.TrashSummary parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.ContactClientTrashProto.TrashSummary parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.ContactClientTrashProto.TrashSummary parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.ContactClientTrashProto.TrashSummary parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.ContactClientTrashProto.TrashSummary parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.ContactClientTrashProto.TrashSummary parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.ContactClientTrashProto.TrashSummary parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Each call returns a fresh empty Builder; toBuilder and newBuilder(prototype) copy an
     * existing message by merging it into that builder, copying only fields whose presence bits
     * are set.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.ContactClientTrashProto.TrashSummary prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.TrashSummary}
     *
     * <pre>
     **
     * ////回收站关系定义
     * ContactClientTrashRequest
     * Trash Contact Summary, Contain clientId and server id for contact
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.ContactClientTrashProto.TrashSummary, Builder>
        implements dalvavex.proto.message.ContactClientTrashProto.TrashSummaryOrBuilder {
      // Construct using dalvavex.proto.message.ContactClientTrashProto.TrashSummary.newBuilder()
      private Builder() {
        // The hook is empty, so construction does no more than set field defaults.
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets both values to 0 and clears both presence bits, so build fails until both ids are
       * set again.
       */
      public Builder clear() {
        super.clear();
        clientId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        serverId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      /**
       * Builds a partial message from the current state and merges it into a new builder, so the
       * copy has the same values and presence bits but shares no mutable state.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.ContactClientTrashProto.TrashSummary getDefaultInstanceForType() {
        return dalvavex.proto.message.ContactClientTrashProto.TrashSummary.getDefaultInstance();
      }

      /**
       * Wraps buildPartial with the required-field check: if either id was never set, it throws
       * the base class's uninitialized-message exception instead of returning.
       */
      public dalvavex.proto.message.ContactClientTrashProto.TrashSummary build() {
        dalvavex.proto.message.ContactClientTrashProto.TrashSummary result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies both values unconditionally, because an unset value is still 0, and copies the
       * presence bits one-to-one; a builder with only setClientId(7) yields bitField0_ 0x1 and
       * serverId_ 0.
       */
      public dalvavex.proto.message.ContactClientTrashProto.TrashSummary buildPartial() {
        dalvavex.proto.message.ContactClientTrashProto.TrashSummary result = new dalvavex.proto.message.ContactClientTrashProto.TrashSummary(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.clientId_ = clientId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.serverId_ = serverId_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.ContactClientTrashProto.TrashSummary other) {
        // Merging the shared default adds nothing, so the identity check returns early; any other
        // message copies each id only when its presence bit is set, overwriting the builder's
        // value.
        if (other == dalvavex.proto.message.ContactClientTrashProto.TrashSummary.getDefaultInstance()) return this;
        if (other.hasClientId()) {
          setClientId(other.getClientId());
        }
        if (other.hasServerId()) {
          setServerId(other.getServerId());
        }
        return this;
      }

      /**
       * Same rule as the message's check, but recomputed on every call because builder fields can
       * still change.
       */
      public final boolean isInitialized() {
        if (!hasClientId()) {
          
          return false;
        }
        if (!hasServerId()) {
          
          return false;
        }
        return true;
      }

      /**
       * Decodes a message from the stream and merges it; on a decode error the partially read
       * message is merged in the finally block before the exception is rethrown, so the builder
       * keeps the fields read so far.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        dalvavex.proto.message.ContactClientTrashProto.TrashSummary parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.ContactClientTrashProto.TrashSummary) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Presence bits for the builder: 0x1 for client_id and 0x2 for server_id, matching the
       * message layout.
       */
      private int bitField0_;

      // required int32 client_id = 1;
      private int clientId_ ;
      /**
       * <code>required int32 client_id = 1;</code>
       */
      public boolean hasClientId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required int32 client_id = 1;</code>
       */
      public int getClientId() {
        return clientId_;
      }
      /**
       * <code>required int32 client_id = 1;</code>
       */
      public Builder setClientId(int value) {
        // Setting the bit marks the id present even for 0, which is what isInitialized and writeTo
        // check.
        bitField0_ |= 0x00000001;
        clientId_ = value;
        
        return this;
      }
      /**
       * <code>required int32 client_id = 1;</code>
       */
      public Builder clearClientId() {
        // Clears presence and restores 0, so a message built afterwards omits client_id and fails
        // build.
        bitField0_ = (bitField0_ & ~0x00000001);
        clientId_ = 0;
        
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
        bitField0_ |= 0x00000002;
        serverId_ = value;
        
        return this;
      }
      /**
       * <code>required int32 server_id = 2;</code>
       */
      public Builder clearServerId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        serverId_ = 0;
        
        return this;
      }
    }

    static {
      // Creates the shared default with the no-init constructor and then zeroes its fields; it has
      // no presence bits, so it serializes to zero bytes.
      defaultInstance = new TrashSummary(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read access shared by TrashSummary and its Builder, so code that only inspects the two ids and
   * their presence can accept either.
   */
  public interface TrashSummaryOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    // required int32 client_id = 1;
    /**
     * <code>required int32 client_id = 1;</code>
     */
    boolean hasClientId();
    /**
     * <code>required int32 client_id = 1;</code>
     */
    int getClientId();

    // required int32 server_id = 2;
    /**
     * <code>required int32 server_id = 2;</code>
     */
    boolean hasServerId();
    /**
     * <code>required int32 server_id = 2;</code>
     */
    int getServerId();
  }
  /**
   * Protobuf type {@code dalvavex.ContactClientTrashResponse}
   *
   * <pre>
   **
   * The contact info in trash.
   * </pre>
   */
  public static final class ContactClientTrashResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements ContactClientTrashResponseOrBuilder {
    // Use ContactClientTrashResponse.newBuilder() to construct.
    private ContactClientTrashResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      // Used only by Builder.buildPartial, which assigns every field, the two lists and the
      // presence bits directly afterwards.
      super(builder);
    }
    private ContactClientTrashResponse(boolean noInit) {}

    /**
     * Shared empty response: res_code is -1 but not present, res_msg is the empty string, both
     * lists are empty, and isInitialized is false because res_code is required.
     */
    private static final ContactClientTrashResponse defaultInstance;
    public static ContactClientTrashResponse getDefaultInstance() {
      return defaultInstance;
    }

    public ContactClientTrashResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Decodes a response; mutable_bitField0_ is a local record of which list has been allocated
     * during this parse, using 0x4 for trash_summary and 0x8 for trash_contact, separate from the
     * presence bits kept in bitField0_.
     */
    private ContactClientTrashResponse(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 8 is field 1 as a varint, 18 is field 2 length-delimited, 26 is field 3
            // length-delimited and 34 is field 4 length-delimited.
            case 8: {
              bitField0_ |= 0x00000001;
              resCode_ = input.readInt32();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              // The string is kept as raw bytes here; getResMsg decodes it only when first asked,
              // so a response whose message is never read skips UTF-8 decoding.
              resMsg_ = input.readBytes();
              break;
            }
            case 26: {
              // The list starts as the shared empty list from initFields, so the first element
              // allocates a private ArrayList; later elements append, so three tag-26 records
              // yield a list of three in wire order.
              if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                trashSummary_ = new java.util.ArrayList<dalvavex.proto.message.ContactClientTrashProto.TrashSummary>();
                mutable_bitField0_ |= 0x00000004;
              }
              // Each nested summary is decoded by TrashSummary.PARSER through its partial path, so
              // a summary missing an id is still accepted here and is caught later by this
              // message's isInitialized.
              trashSummary_.add(input.readMessage(dalvavex.proto.message.ContactClientTrashProto.TrashSummary.PARSER, extensionRegistry));
              break;
            }
            case 34: {
              if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                trashContact_ = new java.util.ArrayList<dalvavex.proto.ContactProto.Contact>();
                mutable_bitField0_ |= 0x00000008;
              }
              trashContact_.add(input.readMessage(dalvavex.proto.ContactProto.Contact.PARSER, extensionRegistry));
              break;
            }
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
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
        // Lists are wrapped read-only in finally so the message stays read-only even when decoding
        // failed and the partial instance is handed to a builder through the exception.
        if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
          trashSummary_ = java.util.Collections.unmodifiableList(trashSummary_);
        }
        if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
          trashContact_ = java.util.Collections.unmodifiableList(trashContact_);
        }
        makeExtensionsImmutable();
      }
    }
    public static com.google.protobuf.Parser<ContactClientTrashResponse> PARSER =
        new com.google.protobuf.AbstractParser<ContactClientTrashResponse>() {
      public ContactClientTrashResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ContactClientTrashResponse(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ContactClientTrashResponse> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits for the message: 0x1 res_code and 0x2 res_msg. The repeated fields have no
     * presence bit; an empty list means none were sent.
     */
    private int bitField0_;
    // required int32 res_code = 1;
    public static final int RES_CODE_FIELD_NUMBER = 1;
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

    // optional string res_msg = 2;
    public static final int RES_MSG_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString; the two accessors convert between the forms on demand
     * and cache the result in this field.
     */
    private java.lang.Object resMsg_;
    /**
     * <code>optional string res_msg = 2;</code>
     */
    public boolean hasResMsg() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional string res_msg = 2;</code>
     */
    public java.lang.String getResMsg() {
      // Decodes stored bytes as UTF-8 each time they are read as a String, but caches the String
      // only when the bytes are valid UTF-8; invalid bytes stay as the original ByteString so
      // getResMsgBytes and writeTo still emit them unchanged.
      java.lang.Object ref = resMsg_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          resMsg_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string res_msg = 2;</code>
     */
    public com.google.protobuf.ByteString
        getResMsgBytes() {
      // Encodes a cached String to UTF-8 once and caches the bytes; for example "ok" becomes a
      // two-byte ByteString that later calls and writeTo reuse.
      java.lang.Object ref = resMsg_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        resMsg_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // repeated .dalvavex.TrashSummary trash_summary = 3;
    public static final int TRASH_SUMMARY_FIELD_NUMBER = 3;
    /**
     * Holds either the shared empty list or the read-only list made at the end of parsing or by
     * buildPartial, so the getters below return it directly without copying.
     */
    private java.util.List<dalvavex.proto.message.ContactClientTrashProto.TrashSummary> trashSummary_;
    /**
     * <code>repeated .dalvavex.TrashSummary trash_summary = 3;</code>
     */
    public java.util.List<dalvavex.proto.message.ContactClientTrashProto.TrashSummary> getTrashSummaryList() {
      return trashSummary_;
    }
    /**
     * <code>repeated .dalvavex.TrashSummary trash_summary = 3;</code>
     */
    public java.util.List<? extends dalvavex.proto.message.ContactClientTrashProto.TrashSummaryOrBuilder> 
        getTrashSummaryOrBuilderList() {
      return trashSummary_;
    }
    /**
     * <code>repeated .dalvavex.TrashSummary trash_summary = 3;</code>
     */
    public int getTrashSummaryCount() {
      // Counts only elements actually received or added; there is no presence bit, so zero means
      // the field was absent.
      return trashSummary_.size();
    }
    /**
     * <code>repeated .dalvavex.TrashSummary trash_summary = 3;</code>
     */
    public dalvavex.proto.message.ContactClientTrashProto.TrashSummary getTrashSummary(int index) {
      // Indexes into the list; an index outside 0 to count minus 1 throws
      // IndexOutOfBoundsException from the list.
      return trashSummary_.get(index);
    }
    /**
     * <code>repeated .dalvavex.TrashSummary trash_summary = 3;</code>
     */
    public dalvavex.proto.message.ContactClientTrashProto.TrashSummaryOrBuilder getTrashSummaryOrBuilder(
        int index) {
      return trashSummary_.get(index);
    }

    // repeated .dalvavex.contact.Contact trash_contact = 4;
    public static final int TRASH_CONTACT_FIELD_NUMBER = 4;
    private java.util.List<dalvavex.proto.ContactProto.Contact> trashContact_;
    /**
     * <code>repeated .dalvavex.contact.Contact trash_contact = 4;</code>
     */
    public java.util.List<dalvavex.proto.ContactProto.Contact> getTrashContactList() {
      return trashContact_;
    }
    /**
     * <code>repeated .dalvavex.contact.Contact trash_contact = 4;</code>
     */
    public java.util.List<? extends dalvavex.proto.ContactProto.ContactOrBuilder> 
        getTrashContactOrBuilderList() {
      return trashContact_;
    }
    /**
     * <code>repeated .dalvavex.contact.Contact trash_contact = 4;</code>
     */
    public int getTrashContactCount() {
      return trashContact_.size();
    }
    /**
     * <code>repeated .dalvavex.contact.Contact trash_contact = 4;</code>
     */
    public dalvavex.proto.ContactProto.Contact getTrashContact(int index) {
      return trashContact_.get(index);
    }
    /**
     * <code>repeated .dalvavex.contact.Contact trash_contact = 4;</code>
     */
    public dalvavex.proto.ContactProto.ContactOrBuilder getTrashContactOrBuilder(
        int index) {
      return trashContact_.get(index);
    }

    /**
     * Defaults every field before decoding or for the shared default: res_code is -1 rather than
     * 0, so an absent code reads back as -1, and both lists start as the shared empty list.
     */
    private void initFields() {
      resCode_ = -1;
      resMsg_ = "";
      trashSummary_ = java.util.Collections.emptyList();
      trashContact_ = java.util.Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Requires the res_code bit and then asks each summary in turn, returning false at the first
     * one missing an id; Contact elements are not consulted by this check. For instance res_code 0
     * with summaries (1,2) and (3 without server_id) caches 0 and returns false.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasResCode()) {
        memoizedIsInitialized = 0;
        return false;
      }
      for (int i = 0; i < getTrashSummaryCount(); i++) {
        if (!getTrashSummary(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Filling the size cache first means nested summaries and contacts already have their own
      // sizes cached when writeMessage asks for their lengths.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, resCode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Writes the raw UTF-8 bytes, converting and caching them through getResMsgBytes if the
        // field currently holds a String.
        output.writeBytes(2, getResMsgBytes());
      }
      // Repeated fields are written one record per element, all summaries before all contacts,
      // each preceded by its tag and length.
      for (int i = 0; i < trashSummary_.size(); i++) {
        output.writeMessage(3, trashSummary_.get(i));
      }
      for (int i = 0; i < trashContact_.size(); i++) {
        output.writeMessage(4, trashContact_.get(i));
      }
    }

    private int memoizedSerializedSize = -1;
    /**
     * Adds each present scalar plus every list element with its tag and length prefix. For
     * res_code 0, res_msg "ok" and one summary (1,2): field 1 takes 2 bytes, field 2 takes tag,
     * length and two bytes for 4, and the summary's inner size of 4 becomes 6 with tag and length,
     * giving 12.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, resCode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getResMsgBytes());
      }
      for (int i = 0; i < trashSummary_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, trashSummary_.get(i));
      }
      for (int i = 0; i < trashContact_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, trashContact_.get(i));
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

    /**
     * All overloads forward to PARSER, so each throws when res_code is absent or any summary lacks
     * an id; parseDelimitedFrom reads a length prefix and returns null at a clean end of stream.
     */
    public static dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Fresh builders start with res_code -1 and no presence bits; newBuilder(prototype) and
     * toBuilder seed one by merging an existing response.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.ContactClientTrashResponse}
     *
     * <pre>
     **
     * The contact info in trash.
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashResponse, Builder>
        implements dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashResponseOrBuilder {
      // Construct using dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashResponse.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Restores every default and clears all four bits; dropping 0x4 and 0x8 together with the
       * list swap means no list shared with an earlier built message is ever changed.
       */
      public Builder clear() {
        super.clear();
        resCode_ = -1;
        bitField0_ = (bitField0_ & ~0x00000001);
        resMsg_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        trashSummary_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        trashContact_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      /**
       * Goes through buildPartial, which hands the current lists to a message read-only and clears
       * the ownership bits, so both this builder and the clone copy a list before their next edit
       * instead of sharing changes.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashResponse getDefaultInstanceForType() {
        return dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashResponse.getDefaultInstance();
      }

      /**
       * Runs the full check on the built result, so a missing res_code or a summary without both
       * ids throws instead of returning.
       */
      public dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashResponse build() {
        dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies res_code and res_msg presence bits one-to-one. Each list the builder owns is
       * wrapped read-only and its ownership bit cleared before it is handed to the result, so the
       * result and this builder share one list until the builder's next edit forces a copy.
       */
      public dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashResponse buildPartial() {
        dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashResponse result = new dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashResponse(this);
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
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          trashSummary_ = java.util.Collections.unmodifiableList(trashSummary_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.trashSummary_ = trashSummary_;
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          trashContact_ = java.util.Collections.unmodifiableList(trashContact_);
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        result.trashContact_ = trashContact_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Scalars are copied only when present in other. res_msg is copied in its stored form,
       * String or ByteString, without conversion.
       */
      public Builder mergeFrom(dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashResponse other) {
        if (other == dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashResponse.getDefaultInstance()) return this;
        if (other.hasResCode()) {
          setResCode(other.getResCode());
        }
        if (other.hasResMsg()) {
          bitField0_ |= 0x00000002;
          resMsg_ = other.resMsg_;
          
        }
        // An empty builder list is replaced by other's read-only list without copying and the
        // ownership bit cleared; otherwise the list is made private and other's elements are
        // appended. For one summary here and two in other, the result has three, this builder's
        // first.
        if (!other.trashSummary_.isEmpty()) {
          if (trashSummary_.isEmpty()) {
            trashSummary_ = other.trashSummary_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensureTrashSummaryIsMutable();
            trashSummary_.addAll(other.trashSummary_);
          }
          
        }
        if (!other.trashContact_.isEmpty()) {
          if (trashContact_.isEmpty()) {
            trashContact_ = other.trashContact_;
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            ensureTrashContactIsMutable();
            trashContact_.addAll(other.trashContact_);
          }
          
        }
        return this;
      }

      /**
       * Same rule as the message's check but not cached, since builder contents can still change.
       */
      public final boolean isInitialized() {
        if (!hasResCode()) {
          
          return false;
        }
        for (int i = 0; i < getTrashSummaryCount(); i++) {
          if (!getTrashSummary(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      /**
       * On a decode error the partially parsed response, with its read-only lists, is merged
       * before the exception is rethrown, so the builder keeps everything read up to the failure.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bits: 0x1 res_code set, 0x2 res_msg set, 0x4 trash_summary owned, 0x8 trash_contact owned.
       */
      private int bitField0_;

      // required int32 res_code = 1;
      private int resCode_ = -1;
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
        // Marks res_code present; the value may be any int, including -1, which is otherwise the
        // unset default.
        bitField0_ |= 0x00000001;
        resCode_ = value;
        
        return this;
      }
      /**
       * <code>required int32 res_code = 1;</code>
       */
      public Builder clearResCode() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // Restores -1 and clears presence, so build fails until res_code is set again.
        resCode_ = -1;
        
        return this;
      }

      // optional string res_msg = 2;
      private java.lang.Object resMsg_ = "";
      /**
       * <code>optional string res_msg = 2;</code>
       */
      public boolean hasResMsg() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional string res_msg = 2;</code>
       */
      public java.lang.String getResMsg() {
        // Unlike the message accessor, this caches the decoded String whenever the field held
        // bytes, whether or not they were valid UTF-8, so later calls return the same String.
        java.lang.Object ref = resMsg_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          resMsg_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string res_msg = 2;</code>
       */
      public com.google.protobuf.ByteString
          getResMsgBytes() {
        // Encodes a String value to UTF-8 and caches the bytes in the field, so a following
        // getResMsgBytes call returns the same ByteString.
        java.lang.Object ref = resMsg_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          resMsg_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string res_msg = 2;</code>
       */
      public Builder setResMsg(
          java.lang.String value) {
        // A null message is rejected before the presence bit is set, so a failed call leaves the
        // builder unchanged.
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
        bitField0_ = (bitField0_ & ~0x00000002);
        // Takes the default instance's message, the empty string, so the field reads as empty and,
        // with its bit cleared, is not written.
        resMsg_ = getDefaultInstance().getResMsg();
        
        return this;
      }
      /**
       * <code>optional string res_msg = 2;</code>
       */
      public Builder setResMsgBytes(
          com.google.protobuf.ByteString value) {
        // Stores the bytes as given, without UTF-8 validation; they are decoded only when
        // getResMsg is called.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        resMsg_ = value;
        
        return this;
      }

      // repeated .dalvavex.TrashSummary trash_summary = 3;
      private java.util.List<dalvavex.proto.message.ContactClientTrashProto.TrashSummary> trashSummary_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write: if this builder does not yet own the list, whether it is the shared empty
       * list or one handed to a built message, it copies it into a new ArrayList and sets 0x4;
       * every mutator calls this first.
       */
      private void ensureTrashSummaryIsMutable() {
        if (!((bitField0_ & 0x00000004) == 0x00000004)) {
          trashSummary_ = new java.util.ArrayList<dalvavex.proto.message.ContactClientTrashProto.TrashSummary>(trashSummary_);
          bitField0_ |= 0x00000004;
         }
      }
      /**
       * <code>repeated .dalvavex.TrashSummary trash_summary = 3;</code>
       */
      public java.util.List<dalvavex.proto.message.ContactClientTrashProto.TrashSummary> getTrashSummaryList() {
        // Returns a read-only view of the list object held at call time; if a later edit has to
        // copy the list, that view keeps showing the old contents.
        return java.util.Collections.unmodifiableList(trashSummary_);
      }
      /**
       * <code>repeated .dalvavex.TrashSummary trash_summary = 3;</code>
       */
      public int getTrashSummaryCount() {
        return trashSummary_.size();
      }
      /**
       * <code>repeated .dalvavex.TrashSummary trash_summary = 3;</code>
       */
      public dalvavex.proto.message.ContactClientTrashProto.TrashSummary getTrashSummary(int index) {
        return trashSummary_.get(index);
      }
      /**
       * <code>repeated .dalvavex.TrashSummary trash_summary = 3;</code>
       */
      public Builder setTrashSummary(
          int index, dalvavex.proto.message.ContactClientTrashProto.TrashSummary value) {
        // Null elements are rejected before the list is copied, so a failed call leaves the
        // builder's list and ownership bit unchanged.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTrashSummaryIsMutable();
        trashSummary_.set(index, value);
        
        return this;
      }
      /**
       * <code>repeated .dalvavex.TrashSummary trash_summary = 3;</code>
       */
      public Builder setTrashSummary(
          int index, dalvavex.proto.message.ContactClientTrashProto.TrashSummary.Builder builderForValue) {
        ensureTrashSummaryIsMutable();
        // build on the nested builder throws if that summary lacks client_id or server_id, so an
        // incomplete element is never stored through this overload.
        trashSummary_.set(index, builderForValue.build());
        
        return this;
      }
      /**
       * <code>repeated .dalvavex.TrashSummary trash_summary = 3;</code>
       */
      public Builder addTrashSummary(dalvavex.proto.message.ContactClientTrashProto.TrashSummary value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTrashSummaryIsMutable();
        trashSummary_.add(value);
        
        return this;
      }
      /**
       * <code>repeated .dalvavex.TrashSummary trash_summary = 3;</code>
       */
      public Builder addTrashSummary(
          int index, dalvavex.proto.message.ContactClientTrashProto.TrashSummary value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTrashSummaryIsMutable();
        // Inserts before the element at index and shifts later ones right; index may equal the
        // count to append, and anything outside 0 to count throws from the list.
        trashSummary_.add(index, value);
        
        return this;
      }
      /**
       * <code>repeated .dalvavex.TrashSummary trash_summary = 3;</code>
       */
      public Builder addTrashSummary(
          dalvavex.proto.message.ContactClientTrashProto.TrashSummary.Builder builderForValue) {
        ensureTrashSummaryIsMutable();
        trashSummary_.add(builderForValue.build());
        
        return this;
      }
      /**
       * <code>repeated .dalvavex.TrashSummary trash_summary = 3;</code>
       */
      public Builder addTrashSummary(
          int index, dalvavex.proto.message.ContactClientTrashProto.TrashSummary.Builder builderForValue) {
        ensureTrashSummaryIsMutable();
        trashSummary_.add(index, builderForValue.build());
        
        return this;
      }
      /**
       * <code>repeated .dalvavex.TrashSummary trash_summary = 3;</code>
       */
      public Builder addAllTrashSummary(
          java.lang.Iterable<? extends dalvavex.proto.message.ContactClientTrashProto.TrashSummary> values) {
        // The list is made private first; the base class helper then appends the supplied values
        // to it.
        ensureTrashSummaryIsMutable();
        super.addAll(values, trashSummary_);
        
        return this;
      }
      /**
       * <code>repeated .dalvavex.TrashSummary trash_summary = 3;</code>
       */
      public Builder clearTrashSummary() {
        // Swaps in the empty list rather than clearing in place, so a list already handed to a
        // built message is left intact; clearing 0x4 makes the next edit allocate afresh.
        trashSummary_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        
        return this;
      }
      /**
       * <code>repeated .dalvavex.TrashSummary trash_summary = 3;</code>
       */
      public Builder removeTrashSummary(int index) {
        // Removes by position and shifts later elements left; an index outside 0 to count minus 1
        // throws from the list.
        ensureTrashSummaryIsMutable();
        trashSummary_.remove(index);
        
        return this;
      }

      // repeated .dalvavex.contact.Contact trash_contact = 4;
      private java.util.List<dalvavex.proto.ContactProto.Contact> trashContact_ =
        java.util.Collections.emptyList();
      /**
       * Same copy-on-write step as for trash_summary, using ownership bit 0x8 for the
       * trash_contact list.
       */
      private void ensureTrashContactIsMutable() {
        if (!((bitField0_ & 0x00000008) == 0x00000008)) {
          trashContact_ = new java.util.ArrayList<dalvavex.proto.ContactProto.Contact>(trashContact_);
          bitField0_ |= 0x00000008;
         }
      }
      /**
       * <code>repeated .dalvavex.contact.Contact trash_contact = 4;</code>
       */
      public java.util.List<dalvavex.proto.ContactProto.Contact> getTrashContactList() {
        // Read-only view over the current list object; it stops tracking the builder if a later
        // edit copies the list.
        return java.util.Collections.unmodifiableList(trashContact_);
      }
      /**
       * <code>repeated .dalvavex.contact.Contact trash_contact = 4;</code>
       */
      public int getTrashContactCount() {
        return trashContact_.size();
      }
      /**
       * <code>repeated .dalvavex.contact.Contact trash_contact = 4;</code>
       */
      public dalvavex.proto.ContactProto.Contact getTrashContact(int index) {
        return trashContact_.get(index);
      }
      /**
       * <code>repeated .dalvavex.contact.Contact trash_contact = 4;</code>
       */
      public Builder setTrashContact(
          int index, dalvavex.proto.ContactProto.Contact value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTrashContactIsMutable();
        trashContact_.set(index, value);
        
        return this;
      }
      /**
       * <code>repeated .dalvavex.contact.Contact trash_contact = 4;</code>
       */
      public Builder setTrashContact(
          int index, dalvavex.proto.ContactProto.Contact.Builder builderForValue) {
        ensureTrashContactIsMutable();
        // The nested Contact builder's build method supplies the element; whatever check it runs
        // applies before the list is changed.
        trashContact_.set(index, builderForValue.build());
        
        return this;
      }
      /**
       * <code>repeated .dalvavex.contact.Contact trash_contact = 4;</code>
       */
      public Builder addTrashContact(dalvavex.proto.ContactProto.Contact value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTrashContactIsMutable();
        trashContact_.add(value);
        
        return this;
      }
      /**
       * <code>repeated .dalvavex.contact.Contact trash_contact = 4;</code>
       */
      public Builder addTrashContact(
          int index, dalvavex.proto.ContactProto.Contact value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTrashContactIsMutable();
        // Inserts at index after a null check and the copy-on-write step; valid positions run from
        // 0 to the current count.
        trashContact_.add(index, value);
        
        return this;
      }
      /**
       * <code>repeated .dalvavex.contact.Contact trash_contact = 4;</code>
       */
      public Builder addTrashContact(
          dalvavex.proto.ContactProto.Contact.Builder builderForValue) {
        ensureTrashContactIsMutable();
        trashContact_.add(builderForValue.build());
        
        return this;
      }
      /**
       * <code>repeated .dalvavex.contact.Contact trash_contact = 4;</code>
       */
      public Builder addTrashContact(
          int index, dalvavex.proto.ContactProto.Contact.Builder builderForValue) {
        ensureTrashContactIsMutable();
        trashContact_.add(index, builderForValue.build());
        
        return this;
      }
      /**
       * <code>repeated .dalvavex.contact.Contact trash_contact = 4;</code>
       */
      public Builder addAllTrashContact(
          java.lang.Iterable<? extends dalvavex.proto.ContactProto.Contact> values) {
        ensureTrashContactIsMutable();
        // The trash_contact list is made private before the base class helper appends the supplied
        // values.
        super.addAll(values, trashContact_);
        
        return this;
      }
      /**
       * <code>repeated .dalvavex.contact.Contact trash_contact = 4;</code>
       */
      public Builder clearTrashContact() {
        // Replaces rather than clears the list, so any message built earlier keeps its contacts.
        trashContact_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
        
        return this;
      }
      /**
       * <code>repeated .dalvavex.contact.Contact trash_contact = 4;</code>
       */
      public Builder removeTrashContact(int index) {
        ensureTrashContactIsMutable();
        trashContact_.remove(index);
        
        return this;
      }
    }

    static {
      // Builds the shared default with no presence bits, so it serializes to zero bytes and is not
      // initialized.
      defaultInstance = new ContactClientTrashResponse(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read access shared by the response and its Builder; getResMsg and getResMsgBytes expose the
   * same field as text or raw bytes.
   */
  public interface ContactClientTrashResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    // required int32 res_code = 1;
    /**
     * <code>required int32 res_code = 1;</code>
     */
    boolean hasResCode();
    /**
     * <code>required int32 res_code = 1;</code>
     */
    int getResCode();

    // optional string res_msg = 2;
    /**
     * <code>optional string res_msg = 2;</code>
     */
    boolean hasResMsg();
    /**
     * <code>optional string res_msg = 2;</code>
     */
    java.lang.String getResMsg();
    /**
     * <code>optional string res_msg = 2;</code>
     */
    com.google.protobuf.ByteString
        getResMsgBytes();

    // repeated .dalvavex.TrashSummary trash_summary = 3;
    /**
     * <code>repeated .dalvavex.TrashSummary trash_summary = 3;</code>
     */
    java.util.List<dalvavex.proto.message.ContactClientTrashProto.TrashSummary> 
        getTrashSummaryList();
    /**
     * <code>repeated .dalvavex.TrashSummary trash_summary = 3;</code>
     */
    dalvavex.proto.message.ContactClientTrashProto.TrashSummary getTrashSummary(int index);
    /**
     * <code>repeated .dalvavex.TrashSummary trash_summary = 3;</code>
     */
    int getTrashSummaryCount();

    // repeated .dalvavex.contact.Contact trash_contact = 4;
    /**
     * <code>repeated .dalvavex.contact.Contact trash_contact = 4;</code>
     */
    java.util.List<dalvavex.proto.ContactProto.Contact> 
        getTrashContactList();
    /**
     * <code>repeated .dalvavex.contact.Contact trash_contact = 4;</code>
     */
    dalvavex.proto.ContactProto.Contact getTrashContact(int index);
    /**
     * <code>repeated .dalvavex.contact.Contact trash_contact = 4;</code>
     */
    int getTrashContactCount();
  }
  /**
   * Protobuf type {@code dalvavex.ContactClientTrashRequest}
   */
  public static final class ContactClientTrashRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements ContactClientTrashRequestOrBuilder {
    // Use ContactClientTrashRequest.newBuilder() to construct.
    private ContactClientTrashRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      // Used only by Builder.buildPartial, which then sets the list, op_type and the presence bit
      // directly.
      super(builder);
    }
    private ContactClientTrashRequest(boolean noInit) {}

    /**
     * Shared empty request with no contacts and no op_type; isInitialized is false for it because
     * op_type is required.
     */
    private static final ContactClientTrashRequest defaultInstance;
    public static ContactClientTrashRequest getDefaultInstance() {
      return defaultInstance;
    }

    public ContactClientTrashRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Decodes a request; tag 10 is field 1 length-delimited and adds one Contact, tag 16 is field
     * 2 as a varint. The local mutable_bitField0_ uses 0x1 for the contact list, while bitField0_
     * uses 0x1 for op_type presence, so the same bit value means different things in the two
     * fields.
     */
    private ContactClientTrashRequest(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                // The first contact replaces the shared empty list with a private ArrayList; later
                // contacts append in wire order.
                contact_ = new java.util.ArrayList<dalvavex.proto.ContactProto.Contact>();
                mutable_bitField0_ |= 0x00000001;
              }
              contact_.add(input.readMessage(dalvavex.proto.ContactProto.Contact.PARSER, extensionRegistry));
              break;
            }
            case 16: {
              bitField0_ |= 0x00000001;
              opType_ = input.readInt32();
              break;
            }
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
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
        // The contact list is wrapped read-only even after a failed decode, keeping the partial
        // message handed to a builder read-only.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          contact_ = java.util.Collections.unmodifiableList(contact_);
        }
        makeExtensionsImmutable();
      }
    }
    public static com.google.protobuf.Parser<ContactClientTrashRequest> PARSER =
        new com.google.protobuf.AbstractParser<ContactClientTrashRequest>() {
      public ContactClientTrashRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ContactClientTrashRequest(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ContactClientTrashRequest> getParserForType() {
      return PARSER;
    }

    /**
     * Only bit 0x1 is used here, and it means op_type was set; the builder keeps op_type presence
     * at 0x2 instead, and buildPartial translates between the two layouts.
     */
    private int bitField0_;
    // repeated .dalvavex.contact.Contact contact = 1;
    public static final int CONTACT_FIELD_NUMBER = 1;
    private java.util.List<dalvavex.proto.ContactProto.Contact> contact_;
    /**
     * <code>repeated .dalvavex.contact.Contact contact = 1;</code>
     */
    public java.util.List<dalvavex.proto.ContactProto.Contact> getContactList() {
      return contact_;
    }
    /**
     * <code>repeated .dalvavex.contact.Contact contact = 1;</code>
     */
    public java.util.List<? extends dalvavex.proto.ContactProto.ContactOrBuilder> 
        getContactOrBuilderList() {
      return contact_;
    }
    /**
     * <code>repeated .dalvavex.contact.Contact contact = 1;</code>
     */
    public int getContactCount() {
      return contact_.size();
    }
    /**
     * <code>repeated .dalvavex.contact.Contact contact = 1;</code>
     */
    public dalvavex.proto.ContactProto.Contact getContact(int index) {
      return contact_.get(index);
    }
    /**
     * <code>repeated .dalvavex.contact.Contact contact = 1;</code>
     */
    public dalvavex.proto.ContactProto.ContactOrBuilder getContactOrBuilder(
        int index) {
      return contact_.get(index);
    }

    // required int32 op_type = 2;
    public static final int OP_TYPE_FIELD_NUMBER = 2;
    private int opType_;
    /**
     * <code>required int32 op_type = 2;</code>
     */
    public boolean hasOpType() {
      // Presence comes from the bit, so op_type 0 set explicitly still reports true.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required int32 op_type = 2;</code>
     */
    public int getOpType() {
      return opType_;
    }

    /**
     * Starts with no contacts and op_type 0, so an absent op_type reads back as 0.
     */
    private void initFields() {
      contact_ = java.util.Collections.emptyList();
      opType_ = 0;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Requires only op_type; contacts are not checked here. A request with no contacts and op_type
     * set is complete, while one with contacts but no op_type caches 0 and fails.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasOpType()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Contacts are written before op_type, in field-number order, and op_type only if its bit is
      // set.
      getSerializedSize();
      for (int i = 0; i < contact_.size(); i++) {
        output.writeMessage(1, contact_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(2, opType_);
      }
    }

    private int memoizedSerializedSize = -1;
    /**
     * Sums one tag and length prefix plus content per contact, then the op_type field if present;
     * with no contacts and op_type 3 the size is 2.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < contact_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, contact_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, opType_);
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

    /**
     * All overloads forward to PARSER, so each throws when op_type is absent; parseDelimitedFrom
     * returns null at a clean end of stream.
     */
    public static dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Fresh builders hold no contacts and no op_type; newBuilder(prototype) and toBuilder seed one
     * by merging an existing request.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.ContactClientTrashRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashRequest, Builder>
        implements dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashRequestOrBuilder {
      // Construct using dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashRequest.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Bit 0x1 here is list ownership and 0x2 is op_type presence, so both must be cleared to
       * return the builder to its starting state.
       */
      public Builder clear() {
        super.clear();
        contact_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        opType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      /**
       * buildPartial hands the contact list to a message read-only and clears ownership, so both
       * this builder and the clone copy before their next edit.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashRequest getDefaultInstanceForType() {
        return dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashRequest.getDefaultInstance();
      }

      /**
       * Throws the base class's uninitialized-message exception when op_type was never set;
       * buildPartial alone would return such a message.
       */
      public dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashRequest build() {
        dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Remaps bits between the two layouts: builder 0x2 for op_type becomes message 0x1, and
       * builder 0x1 for list ownership is cleared once the list is wrapped. For builder bits 0x3
       * the message gets 0x1 and the builder is left with 0x2.
       */
      public dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashRequest buildPartial() {
        dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashRequest result = new dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          contact_ = java.util.Collections.unmodifiableList(contact_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.contact_ = contact_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000001;
        }
        result.opType_ = opType_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Contacts are shared when this builder has none and appended after a copy otherwise;
       * op_type is overwritten only when other has it set.
       */
      public Builder mergeFrom(dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashRequest other) {
        if (other == dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashRequest.getDefaultInstance()) return this;
        if (!other.contact_.isEmpty()) {
          if (contact_.isEmpty()) {
            contact_ = other.contact_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureContactIsMutable();
            contact_.addAll(other.contact_);
          }
          
        }
        if (other.hasOpType()) {
          setOpType(other.getOpType());
        }
        return this;
      }

      public final boolean isInitialized() {
        if (!hasOpType()) {
          
          return false;
        }
        return true;
      }

      /**
       * On a decode error the partial request is merged before the exception is rethrown, so the
       * builder keeps the contacts and op_type read so far.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.ContactClientTrashProto.ContactClientTrashRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bits: 0x1 contact list owned by this builder, 0x2 op_type set.
       */
      private int bitField0_;

      // repeated .dalvavex.contact.Contact contact = 1;
      private java.util.List<dalvavex.proto.ContactProto.Contact> contact_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write for the contact list: copies the shared or handed-off list into a new
       * ArrayList and sets 0x1 before any in-place change.
       */
      private void ensureContactIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          contact_ = new java.util.ArrayList<dalvavex.proto.ContactProto.Contact>(contact_);
          bitField0_ |= 0x00000001;
         }
      }
      /**
       * <code>repeated .dalvavex.contact.Contact contact = 1;</code>
       */
      public java.util.List<dalvavex.proto.ContactProto.Contact> getContactList() {
        // Read-only view over the current list object; a later copy-on-write leaves this view
        // showing the old contents.
        return java.util.Collections.unmodifiableList(contact_);
      }
      /**
       * <code>repeated .dalvavex.contact.Contact contact = 1;</code>
       */
      public int getContactCount() {
        return contact_.size();
      }
      /**
       * <code>repeated .dalvavex.contact.Contact contact = 1;</code>
       */
      public dalvavex.proto.ContactProto.Contact getContact(int index) {
        return contact_.get(index);
      }
      /**
       * <code>repeated .dalvavex.contact.Contact contact = 1;</code>
       */
      public Builder setContact(
          int index, dalvavex.proto.ContactProto.Contact value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactIsMutable();
        contact_.set(index, value);
        
        return this;
      }
      /**
       * <code>repeated .dalvavex.contact.Contact contact = 1;</code>
       */
      public Builder setContact(
          int index, dalvavex.proto.ContactProto.Contact.Builder builderForValue) {
        ensureContactIsMutable();
        // The nested builder's build method supplies the stored element; whatever check it runs
        // applies before the list is changed.
        contact_.set(index, builderForValue.build());
        
        return this;
      }
      /**
       * <code>repeated .dalvavex.contact.Contact contact = 1;</code>
       */
      public Builder addContact(dalvavex.proto.ContactProto.Contact value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactIsMutable();
        contact_.add(value);
        
        return this;
      }
      /**
       * <code>repeated .dalvavex.contact.Contact contact = 1;</code>
       */
      public Builder addContact(
          int index, dalvavex.proto.ContactProto.Contact value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactIsMutable();
        contact_.add(index, value);
        
        return this;
      }
      /**
       * <code>repeated .dalvavex.contact.Contact contact = 1;</code>
       */
      public Builder addContact(
          dalvavex.proto.ContactProto.Contact.Builder builderForValue) {
        ensureContactIsMutable();
        contact_.add(builderForValue.build());
        
        return this;
      }
      /**
       * <code>repeated .dalvavex.contact.Contact contact = 1;</code>
       */
      public Builder addContact(
          int index, dalvavex.proto.ContactProto.Contact.Builder builderForValue) {
        ensureContactIsMutable();
        contact_.add(index, builderForValue.build());
        
        return this;
      }
      /**
       * <code>repeated .dalvavex.contact.Contact contact = 1;</code>
       */
      public Builder addAllContact(
          java.lang.Iterable<? extends dalvavex.proto.ContactProto.Contact> values) {
        ensureContactIsMutable();
        // The contact list is made private before the base class helper appends the supplied
        // values.
        super.addAll(values, contact_);
        
        return this;
      }
      /**
       * <code>repeated .dalvavex.contact.Contact contact = 1;</code>
       */
      public Builder clearContact() {
        // Replaces rather than clears the list, so a request built earlier keeps its contacts;
        // clearing 0x1 makes the next edit allocate afresh.
        contact_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        
        return this;
      }
      /**
       * <code>repeated .dalvavex.contact.Contact contact = 1;</code>
       */
      public Builder removeContact(int index) {
        ensureContactIsMutable();
        contact_.remove(index);
        
        return this;
      }

      // required int32 op_type = 2;
      private int opType_ ;
      /**
       * <code>required int32 op_type = 2;</code>
       */
      public boolean hasOpType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required int32 op_type = 2;</code>
       */
      public int getOpType() {
        return opType_;
      }
      /**
       * <code>required int32 op_type = 2;</code>
       */
      public Builder setOpType(int value) {
        // Sets builder bit 0x2, which buildPartial moves to message bit 0x1 so hasOpType and
        // writeTo see the value.
        bitField0_ |= 0x00000002;
        opType_ = value;
        
        return this;
      }
      /**
       * <code>required int32 op_type = 2;</code>
       */
      public Builder clearOpType() {
        bitField0_ = (bitField0_ & ~0x00000002);
        // Clears presence and restores 0, so build fails until op_type is set again.
        opType_ = 0;
        
        return this;
      }
    }

    static {
      // Builds the shared default with no contacts and no op_type; it serializes to zero bytes.
      defaultInstance = new ContactClientTrashRequest(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read access shared by the request and its Builder, so code that only reads the contacts and
   * op_type can accept either form.
   */
  public interface ContactClientTrashRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    // repeated .dalvavex.contact.Contact contact = 1;
    /**
     * <code>repeated .dalvavex.contact.Contact contact = 1;</code>
     */
    java.util.List<dalvavex.proto.ContactProto.Contact> 
        getContactList();
    /**
     * <code>repeated .dalvavex.contact.Contact contact = 1;</code>
     */
    dalvavex.proto.ContactProto.Contact getContact(int index);
    /**
     * <code>repeated .dalvavex.contact.Contact contact = 1;</code>
     */
    int getContactCount();

    // required int32 op_type = 2;
    /**
     * <code>required int32 op_type = 2;</code>
     */
    boolean hasOpType();
    /**
     * <code>required int32 op_type = 2;</code>
     */
    int getOpType();
  }
}
