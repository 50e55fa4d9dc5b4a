/*
 * Holds four immutable Protocol Buffers lite message types, each with a Builder: a request made of
 * device strings, a platform enum, a member int and a list of id/timestamp entries, and a response
 * made of a list of notice records, an int and a string. Data enters a message in one of two ways.
 * Either a Builder collects values and buildPartial copies them into a new object, or PARSER runs
 * a constructor that reads tagged fields from a CodedInputStream. Every message keeps an int bit
 * mask that records which optional fields were set, and writeTo, getSerializedSize and
 * Builder.mergeFrom act only on fields whose bit is on. String fields hold a String or a
 * ByteString and switch between the two forms lazily. Only the entry type, which has two required
 * fields, can fail isInitialized, and a request fails it whenever one of its entries does.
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

import dalvavex.proto.BaseTypeProto;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Groups the request, response and entry message classes with their read-only interfaces as static
 * members. It holds no state, and its private constructor prevents instances.
 */
public final class GetSysMsgProto {
  private GetSysMsgProto() {}
  /**
   * Adds nothing to the registry, so callers can make the usual registration call without any
   * effect on parsing here.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf type {@code GetSysMsgRequest}
   */
  public static final class GetSysMsgRequest extends
      GeneratedMessageLite implements
      // @@protoc_insertion_point(message_implements:GetSysMsgRequest)
      GetSysMsgRequestOrBuilder {
    // Use GetSysMsgRequest.newBuilder() to construct.
    private GetSysMsgRequest(GeneratedMessageLite.Builder builder) {
      // Called only from Builder.buildPartial. The superclass takes what it needs from the
      // builder, and buildPartial then assigns every field and the translated presence mask
      // directly on the new object.
      super(builder);
    }
    /**
     * Used only by the static initializer to make the default instance. Every field stays null
     * until initFields runs there.
     */
    private GetSysMsgRequest(boolean noInit) {}

    /**
     * Shared empty request: empty strings, empty entry list, Platform.NONE, member 0 and no
     * presence bits. Builder.mergeFrom compares against it by identity to skip work, and the
     * Builder's string clear methods read their reset values from it.
     */
    private static final GetSysMsgRequest defaultInstance;
    /**
     * Returns the same object on every call, which is what makes the identity check in
     * Builder.mergeFrom meaningful.
     */
    public static GetSysMsgRequest getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Instance form of getDefaultInstance, for generic message code that only holds an instance.
     */
    @Override
    public GetSysMsgRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Reached only through PARSER.parsePartialFrom. It starts from the initFields defaults and
     * reads fields in whatever order they arrive. A scalar field that appears twice on the wire
     * keeps its last value, while each messages entry is appended.
     */
    private GetSysMsgRequest(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      // Records, for this parse only, whether messages_ has already been replaced by a private
      // ArrayList. It must stay apart from bitField0_ because both use 0x10, and in bitField0_
      // that bit means platform is present.
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          // A tag is the field number times 8 plus the wire type. readTag returns 0 once the input
          // is exhausted, which ends the loop through case 0.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Catches every tag not listed below, including a known field number sent with an
            // unexpected wire type. The tag is handed to parseUnknownField, and a false return
            // ends the loop just as the end of input would.
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1 with wire type 2 (1*8+2). The raw bytes are stored as they arrived
            // and decoded only when getMobileNum is first called.
            case 10: {
              bitField0_ |= 0x00000001;
              mobileNum_ = input.readBytes();
              break;
            }
            // Tag 18 is field 2, length-delimited (2*8+2). Like the other string fields, it keeps
            // the undecoded ByteString until first read.
            case 18: {
              bitField0_ |= 0x00000002;
              imsi_ = input.readBytes();
              break;
            }
            // Tag 26 is field 3, length-delimited (3*8+2), with presence bit 0x04.
            case 26: {
              bitField0_ |= 0x00000004;
              mobileManufacturer_ = input.readBytes();
              break;
            }
            // Tag 34 is field 4, length-delimited (4*8+2). Bit 0x08 is the last of the four string
            // presence bits, and the builder uses the same four positions.
            case 34: {
              bitField0_ |= 0x00000008;
              mobileType_ = input.readBytes();
              break;
            }
            // Tag 42 is field 5, length-delimited (5*8+2). The ArrayList is created on the first
            // entry only, so a request with no entries keeps the shared empty list from
            // initFields. For example, three entries on the wire give one list of size 3 in wire
            // order.
            case 42: {
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                messages_ = new ArrayList<RequestSysMsg>();
                mutable_bitField0_ |= 0x00000010;
              }
              // readMessage parses the entry without checking its required fields. An entry
              // lacking job_server_id or timestamp is still added here, and the outer
              // isInitialized reports it afterwards.
              messages_.add(input.readMessage(RequestSysMsg.PARSER, extensionRegistry));
              break;
            }
            case 48: {
              // Tag 48 is field 6 as a varint (6*8+0). The enum number is read first and then
              // looked up as a Platform constant.
              BaseTypeProto.Platform value = BaseTypeProto.Platform.valueOf(input.readEnum());
              // unknown enum numbers are dropped
              if (value != null) {
                // The message stores platform presence at 0x10 because the repeated field takes no
                // bit here. The Builder stores it at 0x20, and buildPartial translates between the
                // two layouts.
                bitField0_ |= 0x00000010;
                platform_ = value;
              }
              break;
            }
            // Tag 56 is field 7 as a varint (7*8+0). readInt32 accepts negative values, which take
            // ten value bytes on the wire.
            case 56: {
              bitField0_ |= 0x00000020;
              member_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaching the half-built message lets Builder.mergeFrom(CodedInputStream) keep every
        // field read before the error and still rethrow.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Any other I/O failure from the stream is rewrapped, so callers see one exception type
        // that also carries the partial message.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike. Even the partial message carried by an exception
        // therefore exposes an entry list that cannot be modified.
        if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
          messages_ = java.util.Collections.unmodifiableList(messages_);
        }
        // Freezes any extension data collected during parsing, so the finished message cannot
        // change through it.
        makeExtensionsImmutable();
      }
    }

    /**
     * Presence mask of the built message: 0x01 mobile_num, 0x02 imsi, 0x04 mobile_manufacturer,
     * 0x08 mobile_type, 0x10 platform, 0x20 member. The repeated entries have no bit here; an
     * empty list stands for "none sent".
     */
    private int bitField0_;
    public static final int MOBILE_NUM_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString of UTF-8 bytes. The two accessors below replace one
     * form with the other on demand.
     */
    private Object mobileNum_;
    /**
     * <code>optional string mobile_num = 1;</code>
     */
    public boolean hasMobileNum() {
      // Presence is separate from value. After the builder sets "", this returns true, while an
      // unset field also reads as "" through getMobileNum, so only this method tells the two
      // apart.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional string mobile_num = 1;</code>
     */
    public String getMobileNum() {
      // Decodes stored bytes on demand. The decoded String replaces the bytes only when they are
      // valid UTF-8. For invalid bytes it decodes again on each call and keeps the original bytes,
      // so writeTo emits exactly what was received.
      Object ref = mobileNum_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          mobileNum_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string mobile_num = 1;</code>
     */
    public ByteString getMobileNumBytes() {
      // Encodes a stored String once and caches the ByteString. getSerializedSize and writeTo both
      // read through here, so they measure and write the same byte array.
      Object ref = mobileNum_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        mobileNum_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int IMSI_FIELD_NUMBER = 2;
    private Object imsi_;
    /**
     * <code>optional string imsi = 2;</code>
     */
    public boolean hasImsi() {
      // Tests bit 0x02. For example, a mask of 0x03 means both mobile_num and imsi arrived or were
      // set.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional string imsi = 2;</code>
     */
    public String getImsi() {
      // Follows the same cache-only-valid-UTF-8 rule as getMobileNum. A field that never arrived
      // returns the "" placed by initFields.
      Object ref = imsi_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          imsi_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string imsi = 2;</code>
     */
    public ByteString getImsiBytes() {
      // A String handed over by the builder is encoded here the first time the message is measured
      // or written, and the bytes replace the String from then on.
      Object ref = imsi_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        imsi_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int MOBILE_MANUFACTURER_FIELD_NUMBER = 3;
    private Object mobileManufacturer_;
    /**
     * <code>optional string mobile_manufacturer = 3;</code>
     *
     * <pre>
     *手机厂商
     * </pre>
     */
    public boolean hasMobileManufacturer() {
      // Tests bit 0x04. It is true even when the value received was an empty string.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional string mobile_manufacturer = 3;</code>
     *
     * <pre>
     *手机厂商
     * </pre>
     */
    public String getMobileManufacturer() {
      // Returns the text form. If the stored bytes are the UTF-8 of "abc", the first call returns
      // "abc" and swaps the stored field to that String, so later calls skip decoding.
      Object ref = mobileManufacturer_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          mobileManufacturer_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string mobile_manufacturer = 3;</code>
     *
     * <pre>
     *手机厂商
     * </pre>
     */
    public ByteString getMobileManufacturerBytes() {
      // Once the first conversion has run, repeated calls return the same cached ByteString
      // instance.
      Object ref = mobileManufacturer_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        mobileManufacturer_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int MOBILE_TYPE_FIELD_NUMBER = 4;
    private Object mobileType_;
    /**
     * <code>optional string mobile_type = 4;</code>
     *
     * <pre>
     *手机型号
     * </pre>
     */
    public boolean hasMobileType() {
      // Tests bit 0x08, the highest of the string presence bits in this message.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional string mobile_type = 4;</code>
     *
     * <pre>
     *手机型号
     * </pre>
     */
    public String getMobileType() {
      // Lazily decoded like the other string getters. Unset yields "".
      Object ref = mobileType_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          mobileType_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string mobile_type = 4;</code>
     *
     * <pre>
     *手机型号
     * </pre>
     */
    public ByteString getMobileTypeBytes() {
      // The converted form is what writeTo emits as field 4 and what getSerializedSize measures.
      Object ref = mobileType_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        mobileType_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int MESSAGES_FIELD_NUMBER = 5;
    /**
     * Never modifiable once the message exists. It is the shared empty list, the unmodifiable
     * wrapper made by the parsing constructor, or a list frozen by Builder.buildPartial.
     */
    private List<RequestSysMsg> messages_;
    /**
     * <code>repeated .RequestSysMsg messages = 5;</code>
     */
    public List<RequestSysMsg> getMessagesList() {
      // Returns the stored list itself, not a copy. The list is read-only, so callers cannot
      // change the message through it.
      return messages_;
    }
    /**
     * <code>repeated .RequestSysMsg messages = 5;</code>
     */
    public List<? extends RequestSysMsgOrBuilder>
        getMessagesOrBuilderList() {
      // The same list object as getMessagesList, typed through the entry's read-only interface.
      return messages_;
    }
    /**
     * <code>repeated .RequestSysMsg messages = 5;</code>
     */
    public int getMessagesCount() {
      // Zero both when the field never arrived and when no entries were added. The wire form has
      // no way to tell these apart.
      return messages_.size();
    }
    /**
     * <code>repeated .RequestSysMsg messages = 5;</code>
     */
    public RequestSysMsg getMessages(int index) {
      // Throws IndexOutOfBoundsException for an index outside 0 to getMessagesCount() minus 1.
      return messages_.get(index);
    }
    /**
     * <code>repeated .RequestSysMsg messages = 5;</code>
     */
    public RequestSysMsgOrBuilder getMessagesOrBuilder(
        int index) {
      // The same element as getMessages(index), typed through the entry's read-only interface.
      return messages_.get(index);
    }

    public static final int PLATFORM_FIELD_NUMBER = 6;
    /**
     * Starts as Platform.NONE and is replaced only when a recognised enum number arrives.
     */
    private BaseTypeProto.Platform platform_;
    /**
     * <code>optional .Platform platform = 6;</code>
     */
    public boolean hasPlatform() {
      // Bit 0x10 here, although the Builder reports the same field with bit 0x20.
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional .Platform platform = 6;</code>
     */
    public BaseTypeProto.Platform getPlatform() {
      // Returns NONE both when the field is absent and when the wire carried a number with no
      // Platform constant. hasPlatform tells these cases apart.
      return platform_;
    }

    public static final int MEMBER_FIELD_NUMBER = 7;
    /**
     * Stored as a plain int, with presence kept in bit 0x20.
     */
    private int member_;
    /**
     * <code>optional int32 member = 7;</code>
     *
     * <pre>
     *成员标志，入球员0/门店1/代理商2
     * </pre>
     */
    public boolean hasMember() {
      // Tests bit 0x20, the highest bit used in this message's mask.
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional int32 member = 7;</code>
     *
     * <pre>
     *成员标志，入球员0/门店1/代理商2
     * </pre>
     */
    public int getMember() {
      // Returns 0 both when unset and when set to 0. Callers that care must check hasMember.
      return member_;
    }

    /**
     * Sets the values that absent fields read as. It is called by the parsing constructor before
     * any field is read and by the static initializer on the default instance.
     */
    private void initFields() {
      mobileNum_ = "";
      imsi_ = "";
      mobileManufacturer_ = "";
      mobileType_ = "";
      messages_ = java.util.Collections.emptyList();
      platform_ = BaseTypeProto.Platform.NONE;
      member_ = 0;
    }
    /**
     * Three-state cache: -1 means not yet checked, 0 incomplete, 1 complete. Caching holds because
     * the message does not change after construction.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // Only the nested entries can be incomplete, since every top-level field is optional. One
      // entry lacking its timestamp makes the whole request report false, and that result is
      // cached.
      for (int i = 0; i < getMessagesCount(); i++) {
        if (!getMessages(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Emits present fields in ascending field-number order. Absent optional fields produce no
     * bytes at all.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Computing the total first also makes each nested entry compute and cache its own size.
      // writeMessage needs that size for each entry's length prefix.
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
      // Each entry becomes its own field-5 record with a length prefix. An empty list writes
      // nothing.
      for (int i = 0; i < messages_.size(); i++) {
        output.writeMessage(5, messages_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        // The enum is written by its number, so the constant read back depends on Platform's
        // number mapping on the reading side.
        output.writeEnum(6, platform_.getNumber());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        // Written as a varint. A negative member costs 11 bytes: 1 tag byte plus 10 value bytes.
        output.writeInt32(7, member_);
      }
    }

    /**
     * -1 means not yet computed. Caching is valid because no field changes after construction.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Later calls return the cached value, so the call at the start of writeTo costs nothing
      // after the first measurement.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Counts the tag, the length varint and the payload. A 3-byte value such as "abc" costs 1
        // + 1 + 3 = 5 bytes.
        size += CodedOutputStream
          .computeBytesSize(1, getMobileNumBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getImsiBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getMobileManufacturerBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getMobileTypeBytes());
      }
      for (int i = 0; i < messages_.size(); i++) {
        // Each entry adds its tag, its length prefix and its own serialized size. An entry of 4
        // bytes adds 1 + 1 + 4 = 6.
        size += CodedOutputStream
          .computeMessageSize(5, messages_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        // An enum number below 128 costs 2 bytes: one for tag 48 and one for the value.
        size += CodedOutputStream
          .computeEnumSize(6, platform_.getNumber());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        // A member of 7 costs 2 bytes (tag 56 plus one value byte). A member of 200 needs two
        // value bytes, for 3 in total.
        size += CodedOutputStream
          .computeInt32Size(7, member_);
      }
      // Stores the total so repeated size queries and writeTo skip the walk over all fields.
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Routes Java serialization through the superclass's replacement object instead of these
     * private fields.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Like every parseFrom here, it delegates to PARSER. Unlike Builder.buildPartial, this path
     * rejects a request whose entries miss a required field, throwing
     * InvalidProtocolBufferException.
     */
    public static GetSysMsgRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    /**
     * The registry is passed down to the parsing constructor, which hands it to each nested entry
     * and to parseUnknownField.
     */
    public static GetSysMsgRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Treats the whole array as one request. A field that appears again later in the array
     * overwrites the earlier scalar value or adds more entries.
     */
    public static GetSysMsgRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static GetSysMsgRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads until the stream ends, so the stream must hold exactly one request. parseDelimitedFrom
     * reads several in sequence.
     */
    public static GetSysMsgRequest parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static GetSysMsgRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, leaving the stream positioned
     * at the next message.
     */
    public static GetSysMsgRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static GetSysMsgRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    /**
     * Reads until the coded stream reports tag 0, which happens at its end or at its current
     * limit.
     */
    public static GetSysMsgRequest parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static GetSysMsgRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Returns a fresh builder with every field absent and the entry list shared and empty.
     */
    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from an empty builder and merges the prototype, so only fields present in the
     * prototype are marked present in the builder.
     */
    public static Builder newBuilder(GetSysMsgRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * The returned builder shares this request's frozen entry list until its first list edit,
     * which copies the list first.
     */
    @Override
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable builder with its own presence mask. Bits 0x01 to 0x08 are the four strings, 0x10
     * means the entry list is a private ArrayList, 0x20 is platform and 0x40 is member.
     * buildPartial translates this mask into the message layout, and list edits copy the list
     * first whenever 0x10 is clear.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          GetSysMsgRequest, Builder>
        implements GetSysMsgRequestOrBuilder {
      /**
       * Private, reached through create(). The field initialisers already hold the defaults.
       */
      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * Has nothing to do, so the call in the constructor has no effect.
       */
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets every field and clears each presence bit. Clearing 0x10 drops ownership of the
       * list, so a later add starts from a fresh copy instead of touching a list shared with a
       * built message.
       */
      @Override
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
        messages_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000010);
        platform_ = BaseTypeProto.Platform.NONE;
        bitField0_ = (bitField0_ & ~0x00000020);
        member_ = 0;
        // Member's bit is 0x40 in the builder, one position higher than in the message.
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
      }

      @Override
      public Builder clone() {
        // buildPartial freezes the list, so afterwards this builder and the clone share it
        // read-only and each copies it on its next list edit.
        return create().mergeFrom(buildPartial());
      }

      @Override
      public GetSysMsgRequest getDefaultInstanceForType() {
        return GetSysMsgRequest.getDefaultInstance();
      }

      @Override
      public GetSysMsgRequest build() {
        // buildPartial never validates. This method adds the check and throws an
        // UninitializedMessageException if any entry lacks a required field.
        GetSysMsgRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public GetSysMsgRequest buildPartial() {
        // The new message is filled field by field below, including the defaults of absent fields,
        // so it reads the same as this builder.
        GetSysMsgRequest result = new GetSysMsgRequest(this);
        // Snapshot taken before the list step below, because that step changes bitField0_.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // Assigned whether or not the field is present, so an absent field carries the builder's
        // default "".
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
        // If this builder owns an ArrayList, it is wrapped read-only and ownership is dropped. The
        // built message and this builder then share one frozen list, and any later builder edit
        // copies it first, so the built message never changes.
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          messages_ = java.util.Collections.unmodifiableList(messages_);
          bitField0_ = (bitField0_ & ~0x00000010);
        }
        result.messages_ = messages_;
        // Builder bit 0x20 (platform) becomes message bit 0x10. For example, builder mask 0x61
        // (mobile_num, platform, member) becomes message mask 0x31.
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000010;
        }
        result.platform_ = platform_;
        // Builder bit 0x40 (member) becomes message bit 0x20, the last translation needed.
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000020;
        }
        result.member_ = member_;
        // The translated mask is installed last, so hasX on the result reflects exactly the bits
        // present in the snapshot.
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Copies only fields present in other, overwriting this builder's values. Entries are
       * appended, not replaced.
       */
      @Override
      public Builder mergeFrom(GetSysMsgRequest other) {
        // Merging the default instance would change nothing, so the method returns at once.
        if (other == GetSysMsgRequest.getDefaultInstance()) return this;
        if (other.hasMobileNum()) {
          bitField0_ |= 0x00000001;
          // Copies the stored object as it is, String or ByteString, without decoding it.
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
        // An empty source list leaves this builder's entries untouched.
        if (!other.messages_.isEmpty()) {
          if (messages_.isEmpty()) {
            // When the builder has no entries of its own, it adopts the source's read-only list by
            // reference and marks it unowned. A later edit then copies it instead of failing on
            // it.
            messages_ = other.messages_;
            bitField0_ = (bitField0_ & ~0x00000010);
          } else {
            // Otherwise the builder makes sure it owns an ArrayList, then appends. Two own entries
            // merged with three give five, with the builder's own entries first.
            ensureMessagesIsMutable();
            messages_.addAll(other.messages_);
          }
        }
        if (other.hasPlatform()) {
          // Going through setPlatform sets the builder's bit 0x20. A source holding NONE with its
          // bit set still marks platform present here.
          setPlatform(other.getPlatform());
        }
        if (other.hasMember()) {
          // A source member of 0 with its bit set still becomes present here.
          setMember(other.getMember());
        }
        return this;
      }

      /**
       * Not cached, since the builder can still change. It checks the same nested entries that
       * build() would.
       */
      public final boolean isInitialized() {
        for (int i = 0; i < getMessagesCount(); i++) {
          if (!getMessages(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      /**
       * Parses a whole request from the stream and merges it. If parsing fails, whatever was read
       * before the failure is still merged, and the exception is then rethrown.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        GetSysMsgRequest parsedMessage = null;
        try {
          // Parses without the required-field check, so incomplete entries are merged and only
          // caught later by build().
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The parsing constructor attached itself to the exception, so this recovers the fields
          // read so far.
          parsedMessage = (GetSysMsgRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          // Null only when an exception other than InvalidProtocolBufferException left the parser.
          // In that case nothing is merged.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder layout differs from the message's. Here 0x10 marks list ownership, not platform
       * presence.
       */
      private int bitField0_;

      /**
       * Starts as "" with its bit clear, and may later hold a String or a ByteString.
       */
      private Object mobileNum_ = "";
      /**
       * <code>optional string mobile_num = 1;</code>
       */
      public boolean hasMobileNum() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional string mobile_num = 1;</code>
       */
      public String getMobileNum() {
        // Unlike the message getter, this stores the decoded String whatever the bytes were. A
        // later getMobileNumBytes then encodes the decoded text rather than returning the bytes
        // that were set.
        Object ref = mobileNum_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          mobileNum_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string mobile_num = 1;</code>
       */
      public ByteString getMobileNumBytes() {
        // Caches the UTF-8 encoding, so the value buildPartial hands over is already a ByteString
        // if this was called first.
        Object ref = mobileNum_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          mobileNum_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string mobile_num = 1;</code>
       */
      public Builder setMobileNum(
          String value) {
        // Null is rejected before the presence bit changes, so a failed call leaves the builder as
        // it was. An empty string is accepted and marks the field present.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        mobileNum_ = value;

        return this;
      }
      /**
       * <code>optional string mobile_num = 1;</code>
       */
      public Builder clearMobileNum() {
        // Clears bit 0x01 and restores the value the default instance reports, which is "".
        bitField0_ = (bitField0_ & ~0x00000001);
        mobileNum_ = getDefaultInstance().getMobileNum();
        return this;
      }
      /**
       * <code>optional string mobile_num = 1;</code>
       */
      public Builder setMobileNumBytes(
          ByteString value) {
        // Stores the bytes as given, without a UTF-8 check. Invalid bytes surface only when a
        // String getter decodes them.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        mobileNum_ = value;

        return this;
      }

      private Object imsi_ = "";
      /**
       * <code>optional string imsi = 2;</code>
       */
      public boolean hasImsi() {
        // Bit 0x02, the same position as in the message, so buildPartial copies it unchanged.
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional string imsi = 2;</code>
       */
      public String getImsi() {
        // Decoding here caches the String even for bytes that were not valid UTF-8.
        Object ref = imsi_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          imsi_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string imsi = 2;</code>
       */
      public ByteString getImsiBytes() {
        // After setImsi("x") this encodes and caches the bytes, so the message later receives a
        // ByteString.
        Object ref = imsi_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          imsi_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string imsi = 2;</code>
       */
      public Builder setImsi(
          String value) {
        // Null throws NullPointerException. Any other String, empty included, sets bit 0x02.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        imsi_ = value;

        return this;
      }
      /**
       * <code>optional string imsi = 2;</code>
       */
      public Builder clearImsi() {
        // After this, hasImsi is false and getImsi returns "" taken from the default instance.
        bitField0_ = (bitField0_ & ~0x00000002);
        imsi_ = getDefaultInstance().getImsi();
        return this;
      }
      /**
       * <code>optional string imsi = 2;</code>
       */
      public Builder setImsiBytes(
          ByteString value) {
        // A ByteString replaces any String set earlier; the last setter called decides the value.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        imsi_ = value;

        return this;
      }

      private Object mobileManufacturer_ = "";
      /**
       * <code>optional string mobile_manufacturer = 3;</code>
       *
       * <pre>
       *手机厂商
       * </pre>
       */
      public boolean hasMobileManufacturer() {
        // Bit 0x04 in both the builder and the message.
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional string mobile_manufacturer = 3;</code>
       *
       * <pre>
       *手机厂商
       * </pre>
       */
      public String getMobileManufacturer() {
        // Returns the String form and keeps it in place of the stored bytes.
        Object ref = mobileManufacturer_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          mobileManufacturer_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string mobile_manufacturer = 3;</code>
       *
       * <pre>
       *手机厂商
       * </pre>
       */
      public ByteString getMobileManufacturerBytes() {
        // A second call returns the same ByteString instance, because the first call replaced the
        // String.
        Object ref = mobileManufacturer_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          mobileManufacturer_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string mobile_manufacturer = 3;</code>
       *
       * <pre>
       *手机厂商
       * </pre>
       */
      public Builder setMobileManufacturer(
          String value) {
        // The null check runs before the bit is set, so a null argument never leaves the field
        // marked present.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        mobileManufacturer_ = value;

        return this;
      }
      /**
       * <code>optional string mobile_manufacturer = 3;</code>
       *
       * <pre>
       *手机厂商
       * </pre>
       */
      public Builder clearMobileManufacturer() {
        // Value and bit are reset together, so hasMobileManufacturer and the value stay
        // consistent.
        bitField0_ = (bitField0_ & ~0x00000004);
        mobileManufacturer_ = getDefaultInstance().getMobileManufacturer();
        return this;
      }
      /**
       * <code>optional string mobile_manufacturer = 3;</code>
       *
       * <pre>
       *手机厂商
       * </pre>
       */
      public Builder setMobileManufacturerBytes(
          ByteString value) {
        // Raw bytes are stored with no encoding check.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        mobileManufacturer_ = value;

        return this;
      }

      private Object mobileType_ = "";
      /**
       * <code>optional string mobile_type = 4;</code>
       *
       * <pre>
       *手机型号
       * </pre>
       */
      public boolean hasMobileType() {
        // Bit 0x08, the last bit whose position matches between the builder and the message.
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional string mobile_type = 4;</code>
       *
       * <pre>
       *手机型号
       * </pre>
       */
      public String getMobileType() {
        // Converts once and keeps the String for later reads.
        Object ref = mobileType_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          mobileType_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string mobile_type = 4;</code>
       *
       * <pre>
       *手机型号
       * </pre>
       */
      public ByteString getMobileTypeBytes() {
        Object ref = mobileType_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          mobileType_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string mobile_type = 4;</code>
       *
       * <pre>
       *手机型号
       * </pre>
       */
      public Builder setMobileType(
          String value) {
        // Null is refused; every other String marks bit 0x08.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        mobileType_ = value;

        return this;
      }
      /**
       * <code>optional string mobile_type = 4;</code>
       *
       * <pre>
       *手机型号
       * </pre>
       */
      public Builder clearMobileType() {
        // Restores "" and clears bit 0x08.
        bitField0_ = (bitField0_ & ~0x00000008);
        mobileType_ = getDefaultInstance().getMobileType();
        return this;
      }
      /**
       * <code>optional string mobile_type = 4;</code>
       *
       * <pre>
       *手机型号
       * </pre>
       */
      public Builder setMobileTypeBytes(
          ByteString value) {
        // The ByteString is stored as given; the last setter called decides the value.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        mobileType_ = value;

        return this;
      }

      /**
       * Starts as the shared empty list with bit 0x10 clear. While that bit is clear, the list may
       * be shared with a message or another builder and must not be edited in place.
       */
      private List<RequestSysMsg> messages_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write guard. Before any list edit, it copies the current contents into a private
       * ArrayList and sets bit 0x10; when the bit is already set, it does nothing.
       */
      private void ensureMessagesIsMutable() {
        if (!((bitField0_ & 0x00000010) == 0x00000010)) {
          messages_ = new ArrayList<RequestSysMsg>(messages_);
          bitField0_ |= 0x00000010;
         }
      }

      /**
       * <code>repeated .RequestSysMsg messages = 5;</code>
       */
      public List<RequestSysMsg> getMessagesList() {
        // Returns a read-only view of the list object held at this call. If a later edit copies
        // the list, the view keeps showing the old one.
        return java.util.Collections.unmodifiableList(messages_);
      }
      /**
       * <code>repeated .RequestSysMsg messages = 5;</code>
       */
      public int getMessagesCount() {
        // Size of the list currently held, whether owned or shared.
        return messages_.size();
      }
      /**
       * <code>repeated .RequestSysMsg messages = 5;</code>
       */
      public RequestSysMsg getMessages(int index) {
        // An index outside 0 to count minus 1 throws IndexOutOfBoundsException.
        return messages_.get(index);
      }
      /**
       * <code>repeated .RequestSysMsg messages = 5;</code>
       */
      public Builder setMessages(
          int index, RequestSysMsg value) {
        // Null entries are refused before any copy is made.
        if (value == null) {
          throw new NullPointerException();
        }
        // The copy happens before set, so a list shared with a built message is never changed.
        ensureMessagesIsMutable();
        messages_.set(index, value);

        return this;
      }
      /**
       * <code>repeated .RequestSysMsg messages = 5;</code>
       */
      public Builder setMessages(
          int index, RequestSysMsg.Builder builderForValue) {
        // The entry is built at this call, so later changes to that entry builder do not reach the
        // list. build() throws if the entry lacks job_server_id or timestamp.
        ensureMessagesIsMutable();
        messages_.set(index, builderForValue.build());

        return this;
      }
      /**
       * <code>repeated .RequestSysMsg messages = 5;</code>
       */
      public Builder addMessages(RequestSysMsg value) {
        // Null is refused before the list is touched.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMessagesIsMutable();
        // Appends at the end, so entries keep insertion order in writeTo.
        messages_.add(value);

        return this;
      }
      /**
       * <code>repeated .RequestSysMsg messages = 5;</code>
       */
      public Builder addMessages(
          int index, RequestSysMsg value) {
        // The index may range from 0 to the current count; later entries shift up by one.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMessagesIsMutable();
        messages_.add(index, value);

        return this;
      }
      /**
       * <code>repeated .RequestSysMsg messages = 5;</code>
       */
      public Builder addMessages(
          RequestSysMsg.Builder builderForValue) {
        // build() on the entry builder enforces the entry's two required fields here, at add time.
        ensureMessagesIsMutable();
        messages_.add(builderForValue.build());

        return this;
      }
      /**
       * <code>repeated .RequestSysMsg messages = 5;</code>
       */
      public Builder addMessages(
          int index, RequestSysMsg.Builder builderForValue) {
        // Combines the index rule of the positional add with the build() check.
        ensureMessagesIsMutable();
        messages_.add(index, builderForValue.build());

        return this;
      }
      /**
       * <code>repeated .RequestSysMsg messages = 5;</code>
       */
      public Builder addAllMessages(
          Iterable<? extends RequestSysMsg> values) {
        // Takes ownership first, so the bulk copy lands in a private list.
        ensureMessagesIsMutable();
        // Copies each element of values into the builder's list, in iteration order.
        GeneratedMessageLite.Builder.addAll(
            values, messages_);

        return this;
      }
      /**
       * <code>repeated .RequestSysMsg messages = 5;</code>
       */
      public Builder clearMessages() {
        // Replaces the list rather than emptying it, so a list already frozen into a built message
        // stays as it is. Ownership is dropped.
        messages_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000010);

        return this;
      }
      /**
       * <code>repeated .RequestSysMsg messages = 5;</code>
       */
      public Builder removeMessages(int index) {
        // Copies first if needed, then removes the entry; later entries shift down by one.
        ensureMessagesIsMutable();
        messages_.remove(index);

        return this;
      }

      /**
       * Starts as NONE with bit 0x20 clear.
       */
      private BaseTypeProto.Platform platform_ = BaseTypeProto.Platform.NONE;
      /**
       * <code>optional .Platform platform = 6;</code>
       */
      public boolean hasPlatform() {
        // Builder bit 0x20, which buildPartial moves to message bit 0x10.
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      /**
       * <code>optional .Platform platform = 6;</code>
       */
      public BaseTypeProto.Platform getPlatform() {
        // Returns NONE when unset.
        return platform_;
      }
      /**
       * <code>optional .Platform platform = 6;</code>
       */
      public Builder setPlatform(BaseTypeProto.Platform value) {
        // Null is refused. NONE itself may be set, and then it counts as present.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        platform_ = value;

        return this;
      }
      /**
       * <code>optional .Platform platform = 6;</code>
       */
      public Builder clearPlatform() {
        // Bit and value are reset together.
        bitField0_ = (bitField0_ & ~0x00000020);
        platform_ = BaseTypeProto.Platform.NONE;
        return this;
      }

      /**
       * Starts at 0 with bit 0x40 clear.
       */
      private int member_ ;
      /**
       * <code>optional int32 member = 7;</code>
       *
       * <pre>
       *成员标志，入球员0/门店1/代理商2
       * </pre>
       */
      public boolean hasMember() {
        // Bit 0x40 here, versus 0x20 in the message.
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      /**
       * <code>optional int32 member = 7;</code>
       *
       * <pre>
       *成员标志，入球员0/门店1/代理商2
       * </pre>
       */
      public int getMember() {
        // Returns 0 when unset; hasMember tells the cases apart.
        return member_;
      }
      /**
       * <code>optional int32 member = 7;</code>
       *
       * <pre>
       *成员标志，入球员0/门店1/代理商2
       * </pre>
       */
      public Builder setMember(int value) {
        // Any int, including 0 and negatives, marks the field present.
        bitField0_ |= 0x00000040;
        member_ = value;

        return this;
      }
      /**
       * <code>optional int32 member = 7;</code>
       *
       * <pre>
       *成员标志，入球员0/门店1/代理商2
       * </pre>
       */
      public Builder clearMember() {
        // Resets the value to 0 and marks the field absent.
        bitField0_ = (bitField0_ & ~0x00000040);
        member_ = 0;
        return this;
      }

      // @@protoc_insertion_point(builder_scope:GetSysMsgRequest)
    }

    /**
     * Every static parse method goes through this object. parsePartialFrom runs the parsing
     * constructor, and the inherited parseFrom methods add the required-field check on top.
     */
    public static Parser<GetSysMsgRequest> PARSER =
        new AbstractParser<GetSysMsgRequest>() {
      public GetSysMsgRequest parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Each parse builds a new message. A failure surfaces as InvalidProtocolBufferException
        // carrying the partial result.
        return new GetSysMsgRequest(input, extensionRegistry);
      }
    };

    /**
     * Lets generic message code parse more requests of this type.
     */
    @Override
    public Parser<GetSysMsgRequest> getParserForType() {
      return PARSER;
    }

    static {
      // The default instance is created once, when the class is initialised.
      defaultInstance = new GetSysMsgRequest(true);
      // Needed because the noInit constructor leaves fields null; without it, getMobileNum on the
      // default instance would fail on a null reference.
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:GetSysMsgRequest)
  }

  /**
   * Read-only view shared by GetSysMsgRequest and its Builder, so code that only reads fields can
   * accept either. Values read through a Builder can still change afterwards, while those of a
   * built message cannot.
   */
  public interface GetSysMsgRequestOrBuilder extends
      // @@protoc_insertion_point(interface_extends:GetSysMsgRequest)
      MessageLiteOrBuilder {

    /**
     * <code>optional string mobile_num = 1;</code>
     */
    boolean hasMobileNum();
    /**
     * <code>optional string mobile_num = 1;</code>
     */
    String getMobileNum();
    /**
     * <code>optional string mobile_num = 1;</code>
     */
    ByteString
        getMobileNumBytes();

    /**
     * <code>optional string imsi = 2;</code>
     */
    boolean hasImsi();
    /**
     * <code>optional string imsi = 2;</code>
     */
    String getImsi();
    /**
     * <code>optional string imsi = 2;</code>
     */
    ByteString
        getImsiBytes();

    /**
     * <code>optional string mobile_manufacturer = 3;</code>
     *
     * <pre>
     *手机厂商
     * </pre>
     */
    boolean hasMobileManufacturer();
    /**
     * <code>optional string mobile_manufacturer = 3;</code>
     *
     * <pre>
     *手机厂商
     * </pre>
     */
    String getMobileManufacturer();
    /**
     * <code>optional string mobile_manufacturer = 3;</code>
     *
     * <pre>
     *手机厂商
     * </pre>
     */
    ByteString
        getMobileManufacturerBytes();

    /**
     * <code>optional string mobile_type = 4;</code>
     *
     * <pre>
     *手机型号
     * </pre>
     */
    boolean hasMobileType();
    /**
     * <code>optional string mobile_type = 4;</code>
     *
     * <pre>
     *手机型号
     * </pre>
     */
    String getMobileType();
    /**
     * <code>optional string mobile_type = 4;</code>
     *
     * <pre>
     *手机型号
     * </pre>
     */
    ByteString
        getMobileTypeBytes();

    /**
     * <code>repeated .RequestSysMsg messages = 5;</code>
     */
    List<RequestSysMsg> 
        getMessagesList();
    /**
     * <code>repeated .RequestSysMsg messages = 5;</code>
     */
    RequestSysMsg getMessages(int index);
    /**
     * <code>repeated .RequestSysMsg messages = 5;</code>
     */
    int getMessagesCount();

    /**
     * <code>optional .Platform platform = 6;</code>
     */
    boolean hasPlatform();
    /**
     * <code>optional .Platform platform = 6;</code>
     */
    BaseTypeProto.Platform getPlatform();

    /**
     * <code>optional int32 member = 7;</code>
     *
     * <pre>
     *成员标志，入球员0/门店1/代理商2
     * </pre>
     */
    boolean hasMember();
    /**
     * <code>optional int32 member = 7;</code>
     *
     * <pre>
     *成员标志，入球员0/门店1/代理商2
     * </pre>
     */
    int getMember();
  }
  /**
   * Protobuf type {@code GetSysMsgResponse}
   */
  public static final class GetSysMsgResponse extends
      GeneratedMessageLite implements
      // @@protoc_insertion_point(message_implements:GetSysMsgResponse)
      GetSysMsgResponseOrBuilder {
    // Use GetSysMsgResponse.newBuilder() to construct.
    private GetSysMsgResponse(GeneratedMessageLite.Builder builder) {
      // As in the request, buildPartial fills the fields directly after this returns.
      super(builder);
    }
    /**
     * Used only by the static initializer; fields stay null until initFields runs.
     */
    private GetSysMsgResponse(boolean noInit) {}

    /**
     * Shared empty response: no entries, frequency 0, loginfo "" and no presence bits.
     */
    private static final GetSysMsgResponse defaultInstance;
    /**
     * Returns the same object on every call, and Builder.mergeFrom compares against it by
     * identity.
     */
    public static GetSysMsgResponse getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Instance form of getDefaultInstance, for generic code.
     */
    @Override
    public GetSysMsgResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Reached only through PARSER. It reads entries and the two scalars in any order until the
     * input ends, appending entries and letting a repeated scalar overwrite the earlier value.
     */
    private GetSysMsgResponse(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      // Tracks whether messages_ has become a private ArrayList during this parse. It uses 0x01,
      // which in bitField0_ means frequency is present, hence the separate variable.
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          // The tag equals the field number times 8 plus the wire type; 0 means end of input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Field numbers 3 to 9 and any other unexpected tag go to parseUnknownField, whose
            // false return stops the loop.
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1, length-delimited (1*8+2), and brings one SysMsg per occurrence.
            case 10: {
              // The list is created lazily, so a response with no entries keeps the shared empty
              // list.
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                messages_ = new ArrayList<SysMsg>();
                mutable_bitField0_ |= 0x00000001;
              }
              // Each entry is parsed by SysMsg's own parser. SysMsg has no required fields, so an
              // entry here cannot be incomplete.
              messages_.add(input.readMessage(SysMsg.PARSER, extensionRegistry));
              break;
            }
            // Tag 16 is field 2 as a varint (2*8+0).
            case 16: {
              bitField0_ |= 0x00000001;
              frequency_ = input.readInt32();
              break;
            }
            // Tag 82 is field 10, length-delimited (10*8+2). It still fits in one tag byte because
            // it is below 128.
            case 82: {
              bitField0_ |= 0x00000002;
              // Kept as undecoded bytes until getLoginfo is called.
              loginfo_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial message travels with the exception, for Builder.mergeFrom to recover.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other stream failures are rewrapped with the partial message as well.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Freezes the list on every path, failure included.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          messages_ = java.util.Collections.unmodifiableList(messages_);
        }
        makeExtensionsImmutable();
      }
    }

    /**
     * Presence mask: 0x01 frequency, 0x02 loginfo. The entry list has no bit in the message.
     */
    private int bitField0_;
    public static final int MESSAGES_FIELD_NUMBER = 1;
    /**
     * Either the shared empty list, a list frozen by the parser, or a list frozen by buildPartial;
     * it is never editable.
     */
    private List<SysMsg> messages_;
    /**
     * <code>repeated .SysMsg messages = 1;</code>
     *
     * <pre>
     ** 系统消息内容
     * </pre>
     */
    public List<SysMsg> getMessagesList() {
      // Returns the stored list itself, not a copy.
      return messages_;
    }
    /**
     * <code>repeated .SysMsg messages = 1;</code>
     *
     * <pre>
     ** 系统消息内容
     * </pre>
     */
    public List<? extends SysMsgOrBuilder>
        getMessagesOrBuilderList() {
      // The same list, typed through SysMsg's read-only interface.
      return messages_;
    }
    /**
     * <code>repeated .SysMsg messages = 1;</code>
     *
     * <pre>
     ** 系统消息内容
     * </pre>
     */
    public int getMessagesCount() {
      // Returns 0 when the response carried no entries.
      return messages_.size();
    }
    /**
     * <code>repeated .SysMsg messages = 1;</code>
     *
     * <pre>
     ** 系统消息内容
     * </pre>
     */
    public SysMsg getMessages(int index) {
      // An index out of range throws IndexOutOfBoundsException.
      return messages_.get(index);
    }
    /**
     * <code>repeated .SysMsg messages = 1;</code>
     *
     * <pre>
     ** 系统消息内容
     * </pre>
     */
    public SysMsgOrBuilder getMessagesOrBuilder(
        int index) {
      // The same element as getMessages(index), through the read-only type.
      return messages_.get(index);
    }

    public static final int FREQUENCY_FIELD_NUMBER = 2;
    /**
     * Plain int; absence shows only in bit 0x01.
     */
    private int frequency_;
    /**
     * <code>optional int32 frequency = 2;</code>
     *
     * <pre>
     ** 系统消息轮询频率  单位：秒
     * </pre>
     */
    public boolean hasFrequency() {
      // Bit 0x01 here; the Builder keeps frequency at 0x02.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional int32 frequency = 2;</code>
     *
     * <pre>
     ** 系统消息轮询频率  单位：秒
     * </pre>
     */
    public int getFrequency() {
      // Returns 0 both for an unset field and for an explicit 0, so check hasFrequency.
      return frequency_;
    }

    public static final int LOGINFO_FIELD_NUMBER = 10;
    /**
     * Holds either a String or a ByteString.
     */
    private Object loginfo_;
    /**
     * <code>optional string loginfo = 10;</code>
     *
     * <pre>
     ** 信息内容
     * </pre>
     */
    public boolean hasLoginfo() {
      // Bit 0x02 here; the Builder keeps loginfo at 0x04.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional string loginfo = 10;</code>
     *
     * <pre>
     ** 信息内容
     * </pre>
     */
    public String getLoginfo() {
      // Caches the decoded String only for valid UTF-8. Otherwise it keeps the bytes and decodes
      // them again on each call.
      Object ref = loginfo_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          loginfo_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string loginfo = 10;</code>
     *
     * <pre>
     ** 信息内容
     * </pre>
     */
    public ByteString getLoginfoBytes() {
      // Encodes once and caches, for both the size pass and the write pass.
      Object ref = loginfo_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        loginfo_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Sets the values that absent fields read as. It is called by the parsing constructor and by
     * the static initializer.
     */
    private void initFields() {
      messages_ = java.util.Collections.emptyList();
      frequency_ = 0;
      loginfo_ = "";
    }
    /**
     * -1 means not yet checked; 1 means complete.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // No field here can be missing, so the first check settles on true and caches it.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes entries first, then frequency, then loginfo, following field-number order.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Makes each entry compute and cache its size before writeMessage writes the length
      // prefixes.
      getSerializedSize();
      for (int i = 0; i < messages_.size(); i++) {
        // Each entry is written as its own field-1 record; nothing is written for an empty list.
        output.writeMessage(1, messages_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Written as a varint; negatives cost 10 value bytes.
        output.writeInt32(2, frequency_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Field 10 goes out with the one-byte tag 82.
        output.writeBytes(10, getLoginfoBytes());
      }
    }

    /**
     * Caching is valid because nothing changes after construction.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < messages_.size(); i++) {
        // Each entry adds its tag, its length prefix and its size. An entry of 10 bytes adds 1 + 1
        // + 10 = 12.
        size += CodedOutputStream
          .computeMessageSize(1, messages_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // A frequency of 60 costs 2 bytes; 300 needs two value bytes, for 3 in total.
        size += CodedOutputStream
          .computeInt32Size(2, frequency_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // A loginfo of "ok" costs 1 + 1 + 2 = 4 bytes.
        size += CodedOutputStream
          .computeBytesSize(10, getLoginfoBytes());
      }
      // Stores the total for reuse by writeTo and later queries.
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses through PARSER. isInitialized is always true here, so failures come only from
     * malformed input.
     */
    public static GetSysMsgResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static GetSysMsgResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Parses the whole array as one response.
     */
    public static GetSysMsgResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static GetSysMsgResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads until the stream ends, so the stream must hold exactly one response.
     */
    public static GetSysMsgResponse parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static GetSysMsgResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length first, then exactly that many bytes, so several responses can share
     * one stream.
     */
    public static GetSysMsgResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static GetSysMsgResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    /**
     * Stops at tag 0, meaning the end of the coded stream or its current limit.
     */
    public static GetSysMsgResponse parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static GetSysMsgResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Returns a fresh builder with every field absent.
     */
    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only fields present in the prototype.
     */
    public static Builder newBuilder(GetSysMsgResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * The new builder shares the frozen entry list until its first list edit.
     */
    @Override
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder mask: 0x01 marks list ownership, 0x02 frequency, 0x04 loginfo, so each scalar sits
     * one bit higher than in the message.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          GetSysMsgResponse, Builder>
        implements GetSysMsgResponseOrBuilder {
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      @Override
      public Builder clear() {
        // Resets everything and drops list ownership, leaving any list already handed to a built
        // response untouched.
        super.clear();
        messages_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        frequency_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        loginfo_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      @Override
      public Builder clone() {
        // buildPartial freezes the list, so both builders share it and copy it on their next edit.
        return create().mergeFrom(buildPartial());
      }

      @Override
      public GetSysMsgResponse getDefaultInstanceForType() {
        return GetSysMsgResponse.getDefaultInstance();
      }

      @Override
      public GetSysMsgResponse build() {
        // The message's isInitialized is always true, so this never throws and behaves like
        // buildPartial.
        GetSysMsgResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public GetSysMsgResponse buildPartial() {
        // Fills the new response from this builder's fields, translating the mask.
        GetSysMsgResponse result = new GetSysMsgResponse(this);
        // Snapshot taken before the list step, which changes bitField0_.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // Wraps an owned list read-only and drops ownership, so later builder edits copy it and
        // never reach the built response.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          messages_ = java.util.Collections.unmodifiableList(messages_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.messages_ = messages_;
        // Builder bit 0x02 (frequency) becomes message bit 0x01.
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000001;
        }
        result.frequency_ = frequency_;
        // Builder bit 0x04 (loginfo) becomes message bit 0x02. For example, builder mask 0x07
        // gives message mask 0x03.
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        result.loginfo_ = loginfo_;
        // Installs the translated mask last.
        result.bitField0_ = to_bitField0_;
        return result;
      }

      @Override
      public Builder mergeFrom(GetSysMsgResponse other) {
        // The default instance has nothing to merge.
        if (other == GetSysMsgResponse.getDefaultInstance()) return this;
        // Source entries are appended after any already held.
        if (!other.messages_.isEmpty()) {
          if (messages_.isEmpty()) {
            // Adopts the source's frozen list by reference and marks it unowned.
            messages_ = other.messages_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            // Takes ownership, then appends in source order.
            ensureMessagesIsMutable();
            messages_.addAll(other.messages_);
          }
        }
        if (other.hasFrequency()) {
          // The setter sets builder bit 0x02, even for a value of 0.
          setFrequency(other.getFrequency());
        }
        if (other.hasLoginfo()) {
          // Copies the raw stored object without decoding it.
          bitField0_ |= 0x00000004;
          loginfo_ = other.loginfo_;
        }
        return this;
      }

      /**
       * Always true, since neither the response nor SysMsg has required fields.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a response and merges it. On failure, the part read so far is merged and the
       * exception is rethrown.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        GetSysMsgResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Recovers the partial response attached by the parsing constructor.
          parsedMessage = (GetSysMsgResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          // Skips the merge only when a non-protobuf exception left parsedMessage unset.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder mask; its layout is given on the class above.
       */
      private int bitField0_;

      /**
       * Starts shared and empty, with ownership bit 0x01 clear.
       */
      private List<SysMsg> messages_ =
        java.util.Collections.emptyList();
      /**
       * Copies into a private ArrayList and sets 0x01 the first time an edit needs it; after that,
       * edits go in place.
       */
      private void ensureMessagesIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          messages_ = new ArrayList<SysMsg>(messages_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * <code>repeated .SysMsg messages = 1;</code>
       *
       * <pre>
       ** 系统消息内容
       * </pre>
       */
      public List<SysMsg> getMessagesList() {
        // A read-only view of the list held now. It stops tracking changes once a later edit
        // copies the list.
        return java.util.Collections.unmodifiableList(messages_);
      }
      /**
       * <code>repeated .SysMsg messages = 1;</code>
       *
       * <pre>
       ** 系统消息内容
       * </pre>
       */
      public int getMessagesCount() {
        return messages_.size();
      }
      /**
       * <code>repeated .SysMsg messages = 1;</code>
       *
       * <pre>
       ** 系统消息内容
       * </pre>
       */
      public SysMsg getMessages(int index) {
        return messages_.get(index);
      }
      /**
       * <code>repeated .SysMsg messages = 1;</code>
       *
       * <pre>
       ** 系统消息内容
       * </pre>
       */
      public Builder setMessages(
          int index, SysMsg value) {
        // Null is refused before any copy.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMessagesIsMutable();
        messages_.set(index, value);

        return this;
      }
      /**
       * <code>repeated .SysMsg messages = 1;</code>
       *
       * <pre>
       ** 系统消息内容
       * </pre>
       */
      public Builder setMessages(
          int index, SysMsg.Builder builderForValue) {
        // SysMsg has no required fields, so this build() does not throw for missing values.
        ensureMessagesIsMutable();
        messages_.set(index, builderForValue.build());

        return this;
      }
      /**
       * <code>repeated .SysMsg messages = 1;</code>
       *
       * <pre>
       ** 系统消息内容
       * </pre>
       */
      public Builder addMessages(SysMsg value) {
        // Null is refused; the entry is appended at the end.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMessagesIsMutable();
        messages_.add(value);

        return this;
      }
      /**
       * <code>repeated .SysMsg messages = 1;</code>
       *
       * <pre>
       ** 系统消息内容
       * </pre>
       */
      public Builder addMessages(
          int index, SysMsg value) {
        // The index may be anything from 0 to the current count.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMessagesIsMutable();
        messages_.add(index, value);

        return this;
      }
      /**
       * <code>repeated .SysMsg messages = 1;</code>
       *
       * <pre>
       ** 系统消息内容
       * </pre>
       */
      public Builder addMessages(
          SysMsg.Builder builderForValue) {
        // Builds the entry at this moment; later changes to that builder are not seen.
        ensureMessagesIsMutable();
        messages_.add(builderForValue.build());

        return this;
      }
      /**
       * <code>repeated .SysMsg messages = 1;</code>
       *
       * <pre>
       ** 系统消息内容
       * </pre>
       */
      public Builder addMessages(
          int index, SysMsg.Builder builderForValue) {
        // Inserts the built entry and shifts later entries up.
        ensureMessagesIsMutable();
        messages_.add(index, builderForValue.build());

        return this;
      }
      /**
       * <code>repeated .SysMsg messages = 1;</code>
       *
       * <pre>
       ** 系统消息内容
       * </pre>
       */
      public Builder addAllMessages(
          Iterable<? extends SysMsg> values) {
        // Takes ownership before the bulk copy.
        ensureMessagesIsMutable();
        GeneratedMessageLite.Builder.addAll(
            values, messages_);

        return this;
      }
      /**
       * <code>repeated .SysMsg messages = 1;</code>
       *
       * <pre>
       ** 系统消息内容
       * </pre>
       */
      public Builder clearMessages() {
        // Replaces the list with the shared empty one and drops ownership.
        messages_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);

        return this;
      }
      /**
       * <code>repeated .SysMsg messages = 1;</code>
       *
       * <pre>
       ** 系统消息内容
       * </pre>
       */
      public Builder removeMessages(int index) {
        // Copies if needed, then removes the entry, shifting later entries down.
        ensureMessagesIsMutable();
        messages_.remove(index);

        return this;
      }

      /**
       * Starts at 0 with bit 0x02 clear.
       */
      private int frequency_ ;
      /**
       * <code>optional int32 frequency = 2;</code>
       *
       * <pre>
       ** 系统消息轮询频率  单位：秒
       * </pre>
       */
      public boolean hasFrequency() {
        // Bit 0x02 here, 0x01 in the message.
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional int32 frequency = 2;</code>
       *
       * <pre>
       ** 系统消息轮询频率  单位：秒
       * </pre>
       */
      public int getFrequency() {
        return frequency_;
      }
      /**
       * <code>optional int32 frequency = 2;</code>
       *
       * <pre>
       ** 系统消息轮询频率  单位：秒
       * </pre>
       */
      public Builder setFrequency(int value) {
        // Any int, 0 included, marks the field present.
        bitField0_ |= 0x00000002;
        frequency_ = value;

        return this;
      }
      /**
       * <code>optional int32 frequency = 2;</code>
       *
       * <pre>
       ** 系统消息轮询频率  单位：秒
       * </pre>
       */
      public Builder clearFrequency() {
        // Resets the value to 0 and marks the field absent.
        bitField0_ = (bitField0_ & ~0x00000002);
        frequency_ = 0;
        return this;
      }

      /**
       * Starts as "" with bit 0x04 clear.
       */
      private Object loginfo_ = "";
      /**
       * <code>optional string loginfo = 10;</code>
       *
       * <pre>
       ** 信息内容
       * </pre>
       */
      public boolean hasLoginfo() {
        // Bit 0x04 here, 0x02 in the message.
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional string loginfo = 10;</code>
       *
       * <pre>
       ** 信息内容
       * </pre>
       */
      public String getLoginfo() {
        // Keeps the decoded String even when the bytes were not valid UTF-8.
        Object ref = loginfo_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          loginfo_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string loginfo = 10;</code>
       *
       * <pre>
       ** 信息内容
       * </pre>
       */
      public ByteString getLoginfoBytes() {
        // Caches the encoded form for reuse.
        Object ref = loginfo_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          loginfo_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string loginfo = 10;</code>
       *
       * <pre>
       ** 信息内容
       * </pre>
       */
      public Builder setLoginfo(
          String value) {
        // Null is refused; "" is accepted and sets the field present.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        loginfo_ = value;

        return this;
      }
      /**
       * <code>optional string loginfo = 10;</code>
       *
       * <pre>
       ** 信息内容
       * </pre>
       */
      public Builder clearLoginfo() {
        // Restores "" from the default instance and clears bit 0x04.
        bitField0_ = (bitField0_ & ~0x00000004);
        loginfo_ = getDefaultInstance().getLoginfo();
        return this;
      }
      /**
       * <code>optional string loginfo = 10;</code>
       *
       * <pre>
       ** 信息内容
       * </pre>
       */
      public Builder setLoginfoBytes(
          ByteString value) {
        // The bytes are stored without a UTF-8 check.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        loginfo_ = value;

        return this;
      }

      // @@protoc_insertion_point(builder_scope:GetSysMsgResponse)
    }

    /**
     * Used by every static parse method and by GetSysMsgResponse's generic parse entry points.
     */
    public static Parser<GetSysMsgResponse> PARSER =
        new AbstractParser<GetSysMsgResponse>() {
      public GetSysMsgResponse parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Creates a new response per parse.
        return new GetSysMsgResponse(input, extensionRegistry);
      }
    };

    @Override
    public Parser<GetSysMsgResponse> getParserForType() {
      return PARSER;
    }

    static {
      // Creates the default response once, at class initialisation.
      defaultInstance = new GetSysMsgResponse(true);
      // Fills defaults so that reading the default instance never meets a null field.
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:GetSysMsgResponse)
  }

  /**
   * Read-only view implemented by both GetSysMsgResponse and its Builder, for code that only
   * reads.
   */
  public interface GetSysMsgResponseOrBuilder extends
      // @@protoc_insertion_point(interface_extends:GetSysMsgResponse)
      MessageLiteOrBuilder {

    /**
     * <code>repeated .SysMsg messages = 1;</code>
     *
     * <pre>
     ** 系统消息内容
     * </pre>
     */
    List<SysMsg> 
        getMessagesList();
    /**
     * <code>repeated .SysMsg messages = 1;</code>
     *
     * <pre>
     ** 系统消息内容
     * </pre>
     */
    SysMsg getMessages(int index);
    /**
     * <code>repeated .SysMsg messages = 1;</code>
     *
     * <pre>
     ** 系统消息内容
     * </pre>
     */
    int getMessagesCount();

    /**
     * <code>optional int32 frequency = 2;</code>
     *
     * <pre>
     ** 系统消息轮询频率  单位：秒
     * </pre>
     */
    boolean hasFrequency();
    /**
     * <code>optional int32 frequency = 2;</code>
     *
     * <pre>
     ** 系统消息轮询频率  单位：秒
     * </pre>
     */
    int getFrequency();

    /**
     * <code>optional string loginfo = 10;</code>
     *
     * <pre>
     ** 信息内容
     * </pre>
     */
    boolean hasLoginfo();
    /**
     * <code>optional string loginfo = 10;</code>
     *
     * <pre>
     ** 信息内容
     * </pre>
     */
    String getLoginfo();
    /**
     * <code>optional string loginfo = 10;</code>
     *
     * <pre>
     ** 信息内容
     * </pre>
     */
    ByteString
        getLoginfoBytes();
  }
  /**
   * Protobuf type {@code RequestSysMsg}
   *
   * <pre>
   **发送请求的系统消息ID以及每个ID的最后的更新时间戳
   * </pre>
   */
  public static final class RequestSysMsg extends
      GeneratedMessageLite implements
      // @@protoc_insertion_point(message_implements:RequestSysMsg)
      RequestSysMsgOrBuilder {
    // Use RequestSysMsg.newBuilder() to construct.
    private RequestSysMsg(GeneratedMessageLite.Builder builder) {
      // buildPartial assigns both fields and the mask after this returns.
      super(builder);
    }
    /**
     * Used only by the static initializer.
     */
    private RequestSysMsg(boolean noInit) {}

    /**
     * Shared default entry with both fields 0 and no bits. Because both fields are required, this
     * default instance itself reports isInitialized false.
     */
    private static final RequestSysMsg defaultInstance;
    public static RequestSysMsg getDefaultInstance() {
      // Returns the same object on every call, for the identity check in Builder.mergeFrom.
      return defaultInstance;
    }

    @Override
    public RequestSysMsg getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Parsing constructor. It reads id and timestamp in any order and does not check that both
     * arrived; isInitialized reports that later.
     */
    private RequestSysMsg(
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
            // Tag 8 is field 1 as a varint (1*8+0).
            case 8: {
              bitField0_ |= 0x00000001;
              jobServerId_ = input.readInt32();
              break;
            }
            // Tag 16 is field 2 as a varint (2*8+0).
            case 16: {
              bitField0_ |= 0x00000002;
              // readInt64 keeps the full signed 64-bit value.
              timestamp_ = input.readInt64();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial entry travels with the exception.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other stream errors are rewrapped with the partial entry.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Freezes any extension data, as the other parsers do.
        makeExtensionsImmutable();
      }
    }

    /**
     * Presence mask: 0x01 job_server_id, 0x02 timestamp. The builder uses the same two bits.
     */
    private int bitField0_;
    public static final int JOB_SERVER_ID_FIELD_NUMBER = 1;
    /**
     * Plain int; whether it was set shows only in bit 0x01.
     */
    private int jobServerId_;
    /**
     * <code>required int32 job_server_id = 1;</code>
     *
     * <pre>
     ** 系统消息ID
     * </pre>
     */
    public boolean hasJobServerId() {
      // Checks presence, not value. An id of 0 sent on the wire still counts as present and
      // satisfies the required check.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required int32 job_server_id = 1;</code>
     *
     * <pre>
     ** 系统消息ID
     * </pre>
     */
    public int getJobServerId() {
      // Returns 0 when absent.
      return jobServerId_;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    /**
     * 64-bit value; presence is kept in bit 0x02.
     */
    private long timestamp_;
    /**
     * <code>required int64 timestamp = 2;</code>
     *
     * <pre>
     ** 该系统消息ID对应的时间戳
     * </pre>
     */
    public boolean hasTimestamp() {
      // Tests bit 0x02.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required int64 timestamp = 2;</code>
     *
     * <pre>
     ** 该系统消息ID对应的时间戳
     * </pre>
     */
    public long getTimestamp() {
      // Returns 0L when absent.
      return timestamp_;
    }

    /**
     * Defaults read by absent fields; called before parsing and on the default instance.
     */
    private void initFields() {
      jobServerId_ = 0;
      timestamp_ = 0L;
    }
    /**
     * -1 not checked, 0 incomplete, 1 complete.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // A missing id alone makes the entry incomplete, and 0 is cached.
      if (!hasJobServerId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // A missing timestamp does the same. Both bits (mask 0x03) must be set for true.
      if (!hasTimestamp()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes only present fields. An incomplete entry made by buildPartial still writes whatever
     * it holds.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Ensures the size is cached before writing.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Written as a varint under tag 8.
        output.writeInt32(1, jobServerId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Written as a varint under tag 16.
        output.writeInt64(2, timestamp_);
      }
    }

    /**
     * Caching is valid because the entry never changes after construction.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // An id of 5 costs 2 bytes (tag 8 plus one value byte); a negative id costs 11.
        size += CodedOutputStream
          .computeInt32Size(1, jobServerId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // A timestamp of 1,000,000 needs 20 bits, so 3 value bytes plus the tag byte: 4 bytes in
        // total.
        size += CodedOutputStream
          .computeInt64Size(2, timestamp_);
      }
      // Stores the total for reuse by writeTo and by the enclosing request's size pass.
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Rejects an entry missing either required field with InvalidProtocolBufferException.
     */
    public static RequestSysMsg parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestSysMsg parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Treats the whole array as one entry.
     */
    public static RequestSysMsg parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestSysMsg parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads to the end of the stream.
     */
    public static RequestSysMsg parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestSysMsg parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a length prefix, then exactly one entry.
     */
    public static RequestSysMsg parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestSysMsg parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RequestSysMsg parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestSysMsg parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Fresh builder with neither required field set, so build() would throw until both are set.
     */
    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only the fields present in the prototype.
     */
    public static Builder newBuilder(RequestSysMsg prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Copies this entry's present fields into a new builder.
     */
    @Override
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code RequestSysMsg}
     *
     * <pre>
     **发送请求的系统消息ID以及每个ID的最后的更新时间戳
     * </pre>
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          RequestSysMsg, Builder>
        implements RequestSysMsgOrBuilder {
      /**
       * The builder mask uses the same two bits as the message, so buildPartial copies them one to
       * one.
       */
      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * Has nothing to do.
       */
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      @Override
      public Builder clear() {
        // After a clear, build() throws until both fields are set again.
        super.clear();
        jobServerId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        timestamp_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      @Override
      public Builder clone() {
        // The entry has no lists, so the clone shares nothing mutable with this builder.
        return create().mergeFrom(buildPartial());
      }

      @Override
      public RequestSysMsg getDefaultInstanceForType() {
        return RequestSysMsg.getDefaultInstance();
      }

      @Override
      public RequestSysMsg build() {
        // Throws UninitializedMessageException when either required field is absent; buildPartial
        // does not check.
        RequestSysMsg result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public RequestSysMsg buildPartial() {
        // Copies both values and maps both bits to the same positions.
        RequestSysMsg result = new RequestSysMsg(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // Bit 0x01 carries over as 0x01.
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.jobServerId_ = jobServerId_;
        // Bit 0x02 carries over as 0x02.
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.timestamp_ = timestamp_;
        // Installs the mask, which decides the result's isInitialized.
        result.bitField0_ = to_bitField0_;
        return result;
      }

      @Override
      public Builder mergeFrom(RequestSysMsg other) {
        // The default instance has nothing to merge.
        if (other == RequestSysMsg.getDefaultInstance()) return this;
        if (other.hasJobServerId()) {
          // Going through the setter sets bit 0x01.
          setJobServerId(other.getJobServerId());
        }
        if (other.hasTimestamp()) {
          // Going through the setter sets bit 0x02.
          setTimestamp(other.getTimestamp());
        }
        return this;
      }

      public final boolean isInitialized() {
        // Not cached, since the builder changes. It mirrors the message's two required checks.
        if (!hasJobServerId()) {
          
          return false;
        }
        if (!hasTimestamp()) {
          
          return false;
        }
        return true;
      }

      /**
       * Parses one entry from the stream and merges it, keeping partial data when the parse fails.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        RequestSysMsg parsedMessage = null;
        try {
          // Skips the required-field check, so an entry missing fields can still be merged.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Recovers the fields read before the error.
          parsedMessage = (RequestSysMsg) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            // Merges whatever was recovered.
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder mask: 0x01 id, 0x02 timestamp.
       */
      private int bitField0_;

      /**
       * Starts at 0 with bit 0x01 clear.
       */
      private int jobServerId_ ;
      /**
       * <code>required int32 job_server_id = 1;</code>
       *
       * <pre>
       ** 系统消息ID
       * </pre>
       */
      public boolean hasJobServerId() {
        // Tests bit 0x01.
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required int32 job_server_id = 1;</code>
       *
       * <pre>
       ** 系统消息ID
       * </pre>
       */
      public int getJobServerId() {
        return jobServerId_;
      }
      /**
       * <code>required int32 job_server_id = 1;</code>
       *
       * <pre>
       ** 系统消息ID
       * </pre>
       */
      public Builder setJobServerId(int value) {
        // Marks the field present even for 0, which satisfies the required check.
        bitField0_ |= 0x00000001;
        jobServerId_ = value;

        return this;
      }
      /**
       * <code>required int32 job_server_id = 1;</code>
       *
       * <pre>
       ** 系统消息ID
       * </pre>
       */
      public Builder clearJobServerId() {
        // Clears the bit, so build() throws until the id is set again.
        bitField0_ = (bitField0_ & ~0x00000001);
        jobServerId_ = 0;
        return this;
      }

      /**
       * Starts at 0L with bit 0x02 clear.
       */
      private long timestamp_ ;
      /**
       * <code>required int64 timestamp = 2;</code>
       *
       * <pre>
       ** 该系统消息ID对应的时间戳
       * </pre>
       */
      public boolean hasTimestamp() {
        // Tests bit 0x02.
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required int64 timestamp = 2;</code>
       *
       * <pre>
       ** 该系统消息ID对应的时间戳
       * </pre>
       */
      public long getTimestamp() {
        return timestamp_;
      }
      /**
       * <code>required int64 timestamp = 2;</code>
       *
       * <pre>
       ** 该系统消息ID对应的时间戳
       * </pre>
       */
      public Builder setTimestamp(long value) {
        // Any long value marks the field present.
        bitField0_ |= 0x00000002;
        timestamp_ = value;

        return this;
      }
      /**
       * <code>required int64 timestamp = 2;</code>
       *
       * <pre>
       ** 该系统消息ID对应的时间戳
       * </pre>
       */
      public Builder clearTimestamp() {
        // Clears the bit, so build() throws until the timestamp is set again.
        bitField0_ = (bitField0_ & ~0x00000002);
        timestamp_ = 0L;
        return this;
      }

      // @@protoc_insertion_point(builder_scope:RequestSysMsg)
    }

    /**
     * The request's parsing constructor reads each of its entries through this parser.
     */
    public static Parser<RequestSysMsg> PARSER =
        new AbstractParser<RequestSysMsg>() {
      public RequestSysMsg parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Creates a new entry per parse.
        return new RequestSysMsg(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RequestSysMsg> getParserForType() {
      return PARSER;
    }

    static {
      // Creates the default entry once, at class initialisation.
      defaultInstance = new RequestSysMsg(true);
      // Sets both fields to 0; the bits stay clear.
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:RequestSysMsg)
  }

  /**
   * Read-only view shared by RequestSysMsg and its Builder; the request's getMessagesOrBuilder
   * returns elements through it.
   */
  public interface RequestSysMsgOrBuilder extends
      // @@protoc_insertion_point(interface_extends:RequestSysMsg)
      MessageLiteOrBuilder {

    /**
     * <code>required int32 job_server_id = 1;</code>
     *
     * <pre>
     ** 系统消息ID
     * </pre>
     */
    boolean hasJobServerId();
    /**
     * <code>required int32 job_server_id = 1;</code>
     *
     * <pre>
     ** 系统消息ID
     * </pre>
     */
    int getJobServerId();

    /**
     * <code>required int64 timestamp = 2;</code>
     *
     * <pre>
     ** 该系统消息ID对应的时间戳
     * </pre>
     */
    boolean hasTimestamp();
    /**
     * <code>required int64 timestamp = 2;</code>
     *
     * <pre>
     ** 该系统消息ID对应的时间戳
     * </pre>
     */
    long getTimestamp();
  }
  /**
   * Protobuf type {@code SysMsg}
   */
  public static final class SysMsg extends
      GeneratedMessageLite implements
      // @@protoc_insertion_point(message_implements:SysMsg)
      SysMsgOrBuilder {
    // Use SysMsg.newBuilder() to construct.
    private SysMsg(GeneratedMessageLite.Builder builder) {
      // buildPartial fills all 22 fields and the mask after this returns.
      super(builder);
    }
    /**
     * Used only by the static initializer.
     */
    private SysMsg(boolean noInit) {}

    /**
     * Shared default record: all strings "", all ints 0, no bits.
     */
    private static final SysMsg defaultInstance;
    /**
     * Returns the same object every call, for the identity check in Builder.mergeFrom.
     */
    public static SysMsg getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public SysMsg getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Parsing constructor for 22 optional fields. Each field that arrives sets bit 1<<(n-1) for
     * its field number n; nothing is required, so any subset is accepted.
     */
    private SysMsg(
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
            // Tag 8 is field 1 as a varint; it sets bit 0x01.
            case 8: {
              bitField0_ |= 0x00000001;
              jobServerId_ = input.readInt32();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              timestamp_ = input.readInt64();
              break;
            }
            // Tag 26 is field 3, length-delimited (3*8+2); it sets bit 0x04 = 1<<2.
            case 26: {
              bitField0_ |= 0x00000004;
              startDate_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              endDate_ = input.readBytes();
              break;
            }
            // Tag 40 is field 5 as a varint (5*8+0).
            case 40: {
              bitField0_ |= 0x00000010;
              displayType_ = input.readInt32();
              break;
            }
            case 50: {
              bitField0_ |= 0x00000020;
              title_ = input.readBytes();
              break;
            }
            case 58: {
              bitField0_ |= 0x00000040;
              content_ = input.readBytes();
              break;
            }
            // Tag 64 is field 8 as a varint; it sets bit 0x80 = 1<<7.
            case 64: {
              bitField0_ |= 0x00000080;
              frequency_ = input.readInt32();
              break;
            }
            // Tag 72 is field 9 as a varint (9*8+0).
            case 72: {
              bitField0_ |= 0x00000100;
              msgType_ = input.readInt32();
              break;
            }
            // Tag 80 is field 10 as a varint. The response's field 10 is a string instead, but the
            // two types keep separate numbering.
            case 80: {
              bitField0_ |= 0x00000200;
              netType_ = input.readInt32();
              break;
            }
            // Tag 90 is field 11, length-delimited; it sets bit 0x400 = 1<<10.
            case 90: {
              bitField0_ |= 0x00000400;
              urlDetail_ = input.readBytes();
              break;
            }
            case 98: {
              bitField0_ |= 0x00000800;
              imgLogo_ = input.readBytes();
              break;
            }
            case 106: {
              bitField0_ |= 0x00001000;
              imgTitleUrl_ = input.readBytes();
              break;
            }
            case 114: {
              bitField0_ |= 0x00002000;
              imgContentUrl1_ = input.readBytes();
              break;
            }
            case 122: {
              bitField0_ |= 0x00004000;
              imgContentUrl2_ = input.readBytes();
              break;
            }
            // Tag 130 is field 16, length-delimited (16*8+2). From here on tags are 128 or more
            // and take two bytes on the wire.
            case 130: {
              bitField0_ |= 0x00008000;
              imgContentUrl3_ = input.readBytes();
              break;
            }
            case 138: {
              bitField0_ |= 0x00010000;
              readAmount_ = input.readBytes();
              break;
            }
            // Tag 144 is field 18 as a varint (18*8+0).
            case 144: {
              bitField0_ |= 0x00020000;
              random_ = input.readInt32();
              break;
            }
            // Tag 152 is field 19 as a varint.
            case 152: {
              bitField0_ |= 0x00040000;
              memberType_ = input.readInt32();
              break;
            }
            // Tag 160 is field 20 as a varint.
            case 160: {
              bitField0_ |= 0x00080000;
              isTop_ = input.readInt32();
              break;
            }
            // Tag 170 is field 21, length-delimited.
            case 170: {
              bitField0_ |= 0x00100000;
              mainTitle_ = input.readBytes();
              break;
            }
            // Tag 178 is field 22, length-delimited; it sets bit 0x200000 = 1<<21, the highest
            // used.
            case 178: {
              bitField0_ |= 0x00200000;
              subTitle_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial record travels with the exception.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other stream errors are rewrapped with the partial record.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Freezes any extension data.
        makeExtensionsImmutable();
      }
    }

    /**
     * Presence mask. Field number n uses bit 1<<(n-1), so job_server_id is 0x01 and sub_title is
     * 0x200000; the builder uses the same layout.
     */
    private int bitField0_;
    public static final int JOB_SERVER_ID_FIELD_NUMBER = 1;
    private int jobServerId_;
    /**
     * <code>optional int32 job_server_id = 1;</code>
     *
     * <pre>
     ** 系统消息ID
     * </pre>
     */
    public boolean hasJobServerId() {
      // Tests bit 0x01. This field is optional here, unlike in the request entry type.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional int32 job_server_id = 1;</code>
     *
     * <pre>
     ** 系统消息ID
     * </pre>
     */
    public int getJobServerId() {
      // Returns 0 when absent.
      return jobServerId_;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private long timestamp_;
    /**
     * <code>optional int64 timestamp = 2;</code>
     *
     * <pre>
     ** 该系统消息ID对应的时间戳
     * </pre>
     */
    public boolean hasTimestamp() {
      // Tests bit 0x02.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional int64 timestamp = 2;</code>
     *
     * <pre>
     ** 该系统消息ID对应的时间戳
     * </pre>
     */
    public long getTimestamp() {
      // Returns 0L when absent.
      return timestamp_;
    }

    public static final int START_DATE_FIELD_NUMBER = 3;
    /**
     * Holds a String or a ByteString.
     */
    private Object startDate_;
    /**
     * <code>optional string start_date = 3;</code>
     *
     * <pre>
     ** 开始日期
     * </pre>
     */
    public boolean hasStartDate() {
      // Tests bit 0x04.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional string start_date = 3;</code>
     *
     * <pre>
     ** 开始日期
     * </pre>
     */
    public String getStartDate() {
      // Returned as text and never parsed as a date here. It follows the same cache-on-valid-UTF-8
      // rule as the other string getters.
      Object ref = startDate_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          startDate_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string start_date = 3;</code>
     *
     * <pre>
     ** 开始日期
     * </pre>
     */
    public ByteString getStartDateBytes() {
      // Encodes once and caches for the size and write passes.
      Object ref = startDate_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        startDate_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int END_DATE_FIELD_NUMBER = 4;
    private Object endDate_;
    /**
     * <code>optional string end_date = 4;</code>
     *
     * <pre>
     ** 结束日期，如果 endDate指定为永久，则这个字段为空
     * </pre>
     */
    public boolean hasEndDate() {
      // Tests bit 0x08. An empty end_date with the bit set differs from an unset one only through
      // this method.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional string end_date = 4;</code>
     *
     * <pre>
     ** 结束日期，如果 endDate指定为永久，则这个字段为空
     * </pre>
     */
    public String getEndDate() {
      // Returns "" both when absent and when sent empty.
      Object ref = endDate_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          endDate_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string end_date = 4;</code>
     *
     * <pre>
     ** 结束日期，如果 endDate指定为永久，则这个字段为空
     * </pre>
     */
    public ByteString getEndDateBytes() {
      Object ref = endDate_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        endDate_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int DISPLAY_TYPE_FIELD_NUMBER = 5;
    /**
     * Plain int; any int32 is accepted on decode, with no range check.
     */
    private int displayType_;
    /**
     * <code>optional int32 display_type = 5;</code>
     *
     * <pre>
     ** 显示类型 1：弹窗  2：列表
     * </pre>
     */
    public boolean hasDisplayType() {
      // Tests bit 0x10.
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional int32 display_type = 5;</code>
     *
     * <pre>
     ** 显示类型 1：弹窗  2：列表
     * </pre>
     */
    public int getDisplayType() {
      // Returns whatever int32 arrived, not limited to particular values.
      return displayType_;
    }

    public static final int TITLE_FIELD_NUMBER = 6;
    private Object title_;
    /**
     * <code>optional string title = 6;</code>
     *
     * <pre>
     ** 标题
     * </pre>
     */
    public boolean hasTitle() {
      // Tests bit 0x20.
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional string title = 6;</code>
     *
     * <pre>
     ** 标题
     * </pre>
     */
    public String getTitle() {
      // Decoded lazily; invalid UTF-8 is decoded again on each call.
      Object ref = title_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          title_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string title = 6;</code>
     *
     * <pre>
     ** 标题
     * </pre>
     */
    public ByteString getTitleBytes() {
      Object ref = title_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        title_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int CONTENT_FIELD_NUMBER = 7;
    private Object content_;
    /**
     * <code>optional string content = 7;</code>
     *
     * <pre>
     ** 通告内容
     * </pre>
     */
    public boolean hasContent() {
      // Tests bit 0x40.
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional string content = 7;</code>
     *
     * <pre>
     ** 通告内容
     * </pre>
     */
    public String getContent() {
      // Returns "" when absent.
      Object ref = content_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          content_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string content = 7;</code>
     *
     * <pre>
     ** 通告内容
     * </pre>
     */
    public ByteString getContentBytes() {
      Object ref = content_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        content_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int FREQUENCY_FIELD_NUMBER = 8;
    /**
     * Because 0 is a meaningful value here, hasFrequency is the only way to tell "sent 0" from
     * "not sent".
     */
    private int frequency_;
    /**
     * <code>optional int32 frequency = 8;</code>
     *
     * <pre>
     ** 频率 如果为0：只显示一次  如果为n显示频率为每n天一次
     * </pre>
     */
    public boolean hasFrequency() {
      // Tests bit 0x80.
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>optional int32 frequency = 8;</code>
     *
     * <pre>
     ** 频率 如果为0：只显示一次  如果为n显示频率为每n天一次
     * </pre>
     */
    public int getFrequency() {
      return frequency_;
    }

    public static final int MSG_TYPE_FIELD_NUMBER = 9;
    private int msgType_;
    /**
     * <code>optional int32 msg_type = 9;</code>
     *
     * <pre>
     ** 消息类型  通告1  系统消息2
     * </pre>
     */
    public boolean hasMsgType() {
      // Tests bit 0x100.
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * <code>optional int32 msg_type = 9;</code>
     *
     * <pre>
     ** 消息类型  通告1  系统消息2
     * </pre>
     */
    public int getMsgType() {
      return msgType_;
    }

    public static final int NET_TYPE_FIELD_NUMBER = 10;
    private int netType_;
    /**
     * <code>optional int32 net_type = 10;</code>
     *
     * <pre>
     ** 网络类型 0：全部  1：wifi，2:非wifi
     * </pre>
     */
    public boolean hasNetType() {
      // Tests bit 0x200.
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    /**
     * <code>optional int32 net_type = 10;</code>
     *
     * <pre>
     ** 网络类型 0：全部  1：wifi，2:非wifi
     * </pre>
     */
    public int getNetType() {
      // Returns 0 both when absent and when 0 was sent.
      return netType_;
    }

    public static final int URL_DETAIL_FIELD_NUMBER = 11;
    private Object urlDetail_;
    /**
     * <code>optional string url_detail = 11;</code>
     *
     * <pre>
     ** 详情界面
     * </pre>
     */
    public boolean hasUrlDetail() {
      // Tests bit 0x400.
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    /**
     * <code>optional string url_detail = 11;</code>
     *
     * <pre>
     ** 详情界面
     * </pre>
     */
    public String getUrlDetail() {
      // Returned as text; it is not checked as a URL here.
      Object ref = urlDetail_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          urlDetail_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string url_detail = 11;</code>
     *
     * <pre>
     ** 详情界面
     * </pre>
     */
    public ByteString getUrlDetailBytes() {
      Object ref = urlDetail_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        urlDetail_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int IMG_LOGO_FIELD_NUMBER = 12;
    private Object imgLogo_;
    /**
     * <code>optional string img_logo = 12;</code>
     *
     * <pre>
     ** 小图标url
     * </pre>
     */
    public boolean hasImgLogo() {
      // Tests bit 0x800.
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    /**
     * <code>optional string img_logo = 12;</code>
     *
     * <pre>
     ** 小图标url
     * </pre>
     */
    public String getImgLogo() {
      Object ref = imgLogo_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          imgLogo_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string img_logo = 12;</code>
     *
     * <pre>
     ** 小图标url
     * </pre>
     */
    public ByteString getImgLogoBytes() {
      Object ref = imgLogo_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        imgLogo_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int IMG_TITLE_URL_FIELD_NUMBER = 13;
    private Object imgTitleUrl_;
    /**
     * <code>optional string img_title_url = 13;</code>
     *
     * <pre>
     ** 标题图片url
     * </pre>
     */
    public boolean hasImgTitleUrl() {
      // Tests bit 0x1000.
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    /**
     * <code>optional string img_title_url = 13;</code>
     *
     * <pre>
     ** 标题图片url
     * </pre>
     */
    public String getImgTitleUrl() {
      Object ref = imgTitleUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          imgTitleUrl_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string img_title_url = 13;</code>
     *
     * <pre>
     ** 标题图片url
     * </pre>
     */
    public ByteString getImgTitleUrlBytes() {
      Object ref = imgTitleUrl_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        imgTitleUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int IMG_CONTENT_URL_1_FIELD_NUMBER = 14;
    private Object imgContentUrl1_;
    /**
     * <code>optional string img_content_url_1 = 14;</code>
     *
     * <pre>
     ** 图片内容url_1
     * </pre>
     */
    public boolean hasImgContentUrl1() {
      // Tests bit 0x2000.
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    /**
     * <code>optional string img_content_url_1 = 14;</code>
     *
     * <pre>
     ** 图片内容url_1
     * </pre>
     */
    public String getImgContentUrl1() {
      Object ref = imgContentUrl1_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          imgContentUrl1_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string img_content_url_1 = 14;</code>
     *
     * <pre>
     ** 图片内容url_1
     * </pre>
     */
    public ByteString getImgContentUrl1Bytes() {
      Object ref = imgContentUrl1_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        imgContentUrl1_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int IMG_CONTENT_URL_2_FIELD_NUMBER = 15;
    private Object imgContentUrl2_;
    /**
     * <code>optional string img_content_url_2 = 15;</code>
     *
     * <pre>
     ** 图片内容url_2
     * </pre>
     */
    public boolean hasImgContentUrl2() {
      // Tests bit 0x4000.
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    /**
     * <code>optional string img_content_url_2 = 15;</code>
     *
     * <pre>
     ** 图片内容url_2
     * </pre>
     */
    public String getImgContentUrl2() {
      Object ref = imgContentUrl2_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          imgContentUrl2_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string img_content_url_2 = 15;</code>
     *
     * <pre>
     ** 图片内容url_2
     * </pre>
     */
    public ByteString getImgContentUrl2Bytes() {
      Object ref = imgContentUrl2_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        imgContentUrl2_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int IMG_CONTENT_URL_3_FIELD_NUMBER = 16;
    private Object imgContentUrl3_;
    /**
     * <code>optional string img_content_url_3 = 16;</code>
     *
     * <pre>
     ** 图片内容url_3
     * </pre>
     */
    public boolean hasImgContentUrl3() {
      // Tests bit 0x8000.
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    /**
     * <code>optional string img_content_url_3 = 16;</code>
     *
     * <pre>
     ** 图片内容url_3
     * </pre>
     */
    public String getImgContentUrl3() {
      Object ref = imgContentUrl3_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          imgContentUrl3_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string img_content_url_3 = 16;</code>
     *
     * <pre>
     ** 图片内容url_3
     * </pre>
     */
    public ByteString getImgContentUrl3Bytes() {
      Object ref = imgContentUrl3_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        imgContentUrl3_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int READ_AMOUNT_FIELD_NUMBER = 17;
    private Object readAmount_;
    /**
     * <code>optional string read_amount = 17;</code>
     *
     * <pre>
     ** 已读人数url
     * </pre>
     */
    public boolean hasReadAmount() {
      // Tests bit 0x10000.
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    /**
     * <code>optional string read_amount = 17;</code>
     *
     * <pre>
     ** 已读人数url
     * </pre>
     */
    public String getReadAmount() {
      // Returned as a string; it is never parsed as a number here.
      Object ref = readAmount_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          readAmount_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string read_amount = 17;</code>
     *
     * <pre>
     ** 已读人数url
     * </pre>
     */
    public ByteString getReadAmountBytes() {
      Object ref = readAmount_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        readAmount_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int RANDOM_FIELD_NUMBER = 18;
    private int random_;
    /**
     * <code>optional int32 random = 18;</code>
     *
     * <pre>
     ** 是否随机    1位随机   0 不随机
     * </pre>
     */
    public boolean hasRandom() {
      // Tests bit 0x20000.
      return ((bitField0_ & 0x00020000) == 0x00020000);
    }
    /**
     * <code>optional int32 random = 18;</code>
     *
     * <pre>
     ** 是否随机    1位随机   0 不随机
     * </pre>
     */
    public int getRandom() {
      return random_;
    }

    public static final int MEMBER_TYPE_FIELD_NUMBER = 19;
    private int memberType_;
    /**
     * <code>optional int32 member_type = 19;</code>
     *
     * <pre>
     ** 成员标志，入球员0/门店1/代理商2
     * </pre>
     */
    public boolean hasMemberType() {
      // Tests bit 0x40000.
      return ((bitField0_ & 0x00040000) == 0x00040000);
    }
    /**
     * <code>optional int32 member_type = 19;</code>
     *
     * <pre>
     ** 成员标志，入球员0/门店1/代理商2
     * </pre>
     */
    public int getMemberType() {
      return memberType_;
    }

    public static final int IS_TOP_FIELD_NUMBER = 20;
    private int isTop_;
    /**
     * <code>optional int32 is_top = 20;</code>
     *
     * <pre>
     ** 是否置顶 0:不置顶   其他表示顺序  数字越大越靠前
     * </pre>
     */
    public boolean hasIsTop() {
      // Tests bit 0x80000.
      return ((bitField0_ & 0x00080000) == 0x00080000);
    }
    /**
     * <code>optional int32 is_top = 20;</code>
     *
     * <pre>
     ** 是否置顶 0:不置顶   其他表示顺序  数字越大越靠前
     * </pre>
     */
    public int getIsTop() {
      return isTop_;
    }

    public static final int MAIN_TITLE_FIELD_NUMBER = 21;
    private Object mainTitle_;
    /**
     * <code>optional string main_title = 21;</code>
     *
     * <pre>
     ** 主标题，只针对列表展示的广告
     * </pre>
     */
    public boolean hasMainTitle() {
      // Tests bit 0x100000.
      return ((bitField0_ & 0x00100000) == 0x00100000);
    }
    /**
     * <code>optional string main_title = 21;</code>
     *
     * <pre>
     ** 主标题，只针对列表展示的广告
     * </pre>
     */
    public String getMainTitle() {
      Object ref = mainTitle_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          mainTitle_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string main_title = 21;</code>
     *
     * <pre>
     ** 主标题，只针对列表展示的广告
     * </pre>
     */
    public ByteString getMainTitleBytes() {
      Object ref = mainTitle_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        mainTitle_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int SUB_TITLE_FIELD_NUMBER = 22;
    private Object subTitle_;
    /**
     * <code>optional string sub_title = 22;</code>
     *
     * <pre>
     ** 副标题，针对列表展示的广告，不写没有副标题
     * </pre>
     */
    public boolean hasSubTitle() {
      // Tests bit 0x200000, the last bit in the mask.
      return ((bitField0_ & 0x00200000) == 0x00200000);
    }
    /**
     * <code>optional string sub_title = 22;</code>
     *
     * <pre>
     ** 副标题，针对列表展示的广告，不写没有副标题
     * </pre>
     */
    public String getSubTitle() {
      Object ref = subTitle_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          subTitle_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string sub_title = 22;</code>
     *
     * <pre>
     ** 副标题，针对列表展示的广告，不写没有副标题
     * </pre>
     */
    public ByteString getSubTitleBytes() {
      Object ref = subTitle_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        subTitle_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Defaults for absent fields; called before parsing and on the default instance.
     */
    private void initFields() {
      jobServerId_ = 0;
      timestamp_ = 0L;
      startDate_ = "";
      endDate_ = "";
      displayType_ = 0;
      title_ = "";
      content_ = "";
      frequency_ = 0;
      msgType_ = 0;
      netType_ = 0;
      urlDetail_ = "";
      imgLogo_ = "";
      imgTitleUrl_ = "";
      imgContentUrl1_ = "";
      imgContentUrl2_ = "";
      imgContentUrl3_ = "";
      readAmount_ = "";
      random_ = 0;
      memberType_ = 0;
      isTop_ = 0;
      mainTitle_ = "";
      subTitle_ = "";
    }
    /**
     * -1 not checked, 1 complete.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // With no required fields, the first check always settles on true.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes present fields in ascending number order, 1 through 22.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and caches the size before writing.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, jobServerId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, timestamp_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getStartDateBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getEndDateBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, displayType_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getTitleBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getContentBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt32(8, frequency_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeInt32(9, msgType_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeInt32(10, netType_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeBytes(11, getUrlDetailBytes());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeBytes(12, getImgLogoBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeBytes(13, getImgTitleUrlBytes());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        // Fields 14 to 16 are written the same way as the earlier strings, and from field 16 on
        // the tag takes two bytes.
        output.writeBytes(14, getImgContentUrl1Bytes());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeBytes(15, getImgContentUrl2Bytes());
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeBytes(16, getImgContentUrl3Bytes());
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.writeBytes(17, getReadAmountBytes());
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        output.writeInt32(18, random_);
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        output.writeInt32(19, memberType_);
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        // is_top is written as a varint under the two-byte tag 160.
        output.writeInt32(20, isTop_);
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        output.writeBytes(21, getMainTitleBytes());
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        output.writeBytes(22, getSubTitleBytes());
      }
    }

    /**
     * Caching is valid because nothing changes after construction.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // An id of 5 costs 2 bytes; a negative id costs 11.
        size += CodedOutputStream
          .computeInt32Size(1, jobServerId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt64Size(2, timestamp_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // A 10-character ASCII start_date costs 1 + 1 + 10 = 12 bytes.
        size += CodedOutputStream
          .computeBytesSize(3, getStartDateBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getEndDateBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeInt32Size(5, displayType_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeBytesSize(6, getTitleBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeBytesSize(7, getContentBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeInt32Size(8, frequency_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
          .computeInt32Size(9, msgType_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream
          .computeInt32Size(10, netType_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += CodedOutputStream
          .computeBytesSize(11, getUrlDetailBytes());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += CodedOutputStream
          .computeBytesSize(12, getImgLogoBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += CodedOutputStream
          .computeBytesSize(13, getImgTitleUrlBytes());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += CodedOutputStream
          .computeBytesSize(14, getImgContentUrl1Bytes());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += CodedOutputStream
          .computeBytesSize(15, getImgContentUrl2Bytes());
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        // From field 16 the tag takes two bytes, so a 20-byte img_content_url_3 costs 2 + 1 + 20 =
        // 23.
        size += CodedOutputStream
          .computeBytesSize(16, getImgContentUrl3Bytes());
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        size += CodedOutputStream
          .computeBytesSize(17, getReadAmountBytes());
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        size += CodedOutputStream
          .computeInt32Size(18, random_);
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        size += CodedOutputStream
          .computeInt32Size(19, memberType_);
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        // An is_top of 3 costs 3 bytes: two tag bytes and one value byte.
        size += CodedOutputStream
          .computeInt32Size(20, isTop_);
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        size += CodedOutputStream
          .computeBytesSize(21, getMainTitleBytes());
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        size += CodedOutputStream
          .computeBytesSize(22, getSubTitleBytes());
      }
      // Stores the total for writeTo and for the response's size pass.
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * No fields are required, so parsing fails only on malformed bytes.
     */
    public static SysMsg parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SysMsg parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SysMsg parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SysMsg parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SysMsg parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static SysMsg parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a length prefix, then exactly one record.
     */
    public static SysMsg parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static SysMsg parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static SysMsg parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static SysMsg parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Fresh builder with every field absent.
     */
    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only the fields present in the prototype.
     */
    public static Builder newBuilder(SysMsg prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * The builder mirrors the message's mask layout exactly (bit 1<<(n-1) for field n), so
     * buildPartial copies each bit to the same position.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          SysMsg, Builder>
        implements SysMsgOrBuilder {
      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * Has nothing to do.
       */
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      @Override
      public Builder clear() {
        // Resets all 22 fields and clears every presence bit.
        super.clear();
        jobServerId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        timestamp_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        startDate_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        endDate_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        displayType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        content_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        frequency_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        msgType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000100);
        netType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000200);
        urlDetail_ = "";
        bitField0_ = (bitField0_ & ~0x00000400);
        imgLogo_ = "";
        bitField0_ = (bitField0_ & ~0x00000800);
        imgTitleUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00001000);
        imgContentUrl1_ = "";
        bitField0_ = (bitField0_ & ~0x00002000);
        imgContentUrl2_ = "";
        bitField0_ = (bitField0_ & ~0x00004000);
        imgContentUrl3_ = "";
        bitField0_ = (bitField0_ & ~0x00008000);
        readAmount_ = "";
        bitField0_ = (bitField0_ & ~0x00010000);
        random_ = 0;
        bitField0_ = (bitField0_ & ~0x00020000);
        memberType_ = 0;
        bitField0_ = (bitField0_ & ~0x00040000);
        isTop_ = 0;
        bitField0_ = (bitField0_ & ~0x00080000);
        mainTitle_ = "";
        bitField0_ = (bitField0_ & ~0x00100000);
        subTitle_ = "";
        bitField0_ = (bitField0_ & ~0x00200000);
        return this;
      }

      @Override
      public Builder clone() {
        // No lists are involved, so the clone shares only immutable values with this builder.
        return create().mergeFrom(buildPartial());
      }

      @Override
      public SysMsg getDefaultInstanceForType() {
        return SysMsg.getDefaultInstance();
      }

      @Override
      public SysMsg build() {
        // The check always passes, so build behaves like buildPartial.
        SysMsg result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public SysMsg buildPartial() {
        // Copies every value, present or not, and copies each bit to the same position.
        SysMsg result = new SysMsg(this);
        // The snapshot equals bitField0_ throughout, since no list step changes it in this type.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // Assigned whether or not the field is present, so absent fields carry their defaults.
        result.jobServerId_ = jobServerId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.timestamp_ = timestamp_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.startDate_ = startDate_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.endDate_ = endDate_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.displayType_ = displayType_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.title_ = title_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.content_ = content_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.frequency_ = frequency_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.msgType_ = msgType_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.netType_ = netType_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.urlDetail_ = urlDetail_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.imgLogo_ = imgLogo_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.imgTitleUrl_ = imgTitleUrl_;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00002000;
        }
        result.imgContentUrl1_ = imgContentUrl1_;
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00004000;
        }
        result.imgContentUrl2_ = imgContentUrl2_;
        if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
          to_bitField0_ |= 0x00008000;
        }
        result.imgContentUrl3_ = imgContentUrl3_;
        if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
          to_bitField0_ |= 0x00010000;
        }
        result.readAmount_ = readAmount_;
        if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
          to_bitField0_ |= 0x00020000;
        }
        result.random_ = random_;
        if (((from_bitField0_ & 0x00040000) == 0x00040000)) {
          to_bitField0_ |= 0x00040000;
        }
        result.memberType_ = memberType_;
        if (((from_bitField0_ & 0x00080000) == 0x00080000)) {
          to_bitField0_ |= 0x00080000;
        }
        result.isTop_ = isTop_;
        if (((from_bitField0_ & 0x00100000) == 0x00100000)) {
          to_bitField0_ |= 0x00100000;
        }
        result.mainTitle_ = mainTitle_;
        if (((from_bitField0_ & 0x00200000) == 0x00200000)) {
          to_bitField0_ |= 0x00200000;
        }
        result.subTitle_ = subTitle_;
        // Installs the mask. For example, a builder with only title and content set (0x60) gives a
        // message mask of 0x60.
        result.bitField0_ = to_bitField0_;
        return result;
      }

      @Override
      public Builder mergeFrom(SysMsg other) {
        // The default instance has nothing to merge.
        if (other == SysMsg.getDefaultInstance()) return this;
        // Int and long fields go through their setters, which set the matching bit.
        if (other.hasJobServerId()) {
          setJobServerId(other.getJobServerId());
        }
        if (other.hasTimestamp()) {
          setTimestamp(other.getTimestamp());
        }
        if (other.hasStartDate()) {
          // String fields are copied as raw objects, and the bit is set directly.
          bitField0_ |= 0x00000004;
          startDate_ = other.startDate_;
        }
        if (other.hasEndDate()) {
          bitField0_ |= 0x00000008;
          endDate_ = other.endDate_;
        }
        if (other.hasDisplayType()) {
          setDisplayType(other.getDisplayType());
        }
        if (other.hasTitle()) {
          bitField0_ |= 0x00000020;
          title_ = other.title_;
        }
        if (other.hasContent()) {
          bitField0_ |= 0x00000040;
          content_ = other.content_;
        }
        if (other.hasFrequency()) {
          setFrequency(other.getFrequency());
        }
        if (other.hasMsgType()) {
          setMsgType(other.getMsgType());
        }
        if (other.hasNetType()) {
          setNetType(other.getNetType());
        }
        if (other.hasUrlDetail()) {
          bitField0_ |= 0x00000400;
          urlDetail_ = other.urlDetail_;
        }
        if (other.hasImgLogo()) {
          bitField0_ |= 0x00000800;
          imgLogo_ = other.imgLogo_;
        }
        if (other.hasImgTitleUrl()) {
          bitField0_ |= 0x00001000;
          imgTitleUrl_ = other.imgTitleUrl_;
        }
        if (other.hasImgContentUrl1()) {
          bitField0_ |= 0x00002000;
          imgContentUrl1_ = other.imgContentUrl1_;
        }
        if (other.hasImgContentUrl2()) {
          bitField0_ |= 0x00004000;
          imgContentUrl2_ = other.imgContentUrl2_;
        }
        if (other.hasImgContentUrl3()) {
          bitField0_ |= 0x00008000;
          imgContentUrl3_ = other.imgContentUrl3_;
        }
        if (other.hasReadAmount()) {
          bitField0_ |= 0x00010000;
          readAmount_ = other.readAmount_;
        }
        if (other.hasRandom()) {
          setRandom(other.getRandom());
        }
        if (other.hasMemberType()) {
          setMemberType(other.getMemberType());
        }
        if (other.hasIsTop()) {
          setIsTop(other.getIsTop());
        }
        if (other.hasMainTitle()) {
          bitField0_ |= 0x00100000;
          mainTitle_ = other.mainTitle_;
        }
        if (other.hasSubTitle()) {
          bitField0_ |= 0x00200000;
          subTitle_ = other.subTitle_;
        }
        return this;
      }

      /**
       * Always true, since no field is required.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses one record from the stream and merges it; on failure, the part read so far is
       * merged before rethrowing.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        SysMsg parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Recovers the partial record.
          parsedMessage = (SysMsg) e.getUnfinishedMessage();
          throw e;
        } finally {
          // Skips the merge only when a non-protobuf exception left parsedMessage unset.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Same layout as the message's bitField0_.
       */
      private int bitField0_;

      /**
       * Starts at 0 with bit 0x01 clear.
       */
      private int jobServerId_ ;
      /**
       * <code>optional int32 job_server_id = 1;</code>
       *
       * <pre>
       ** 系统消息ID
       * </pre>
       */
      public boolean hasJobServerId() {
        // Tests bit 0x01.
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional int32 job_server_id = 1;</code>
       *
       * <pre>
       ** 系统消息ID
       * </pre>
       */
      public int getJobServerId() {
        return jobServerId_;
      }
      /**
       * <code>optional int32 job_server_id = 1;</code>
       *
       * <pre>
       ** 系统消息ID
       * </pre>
       */
      public Builder setJobServerId(int value) {
        // Marks the field present even for 0.
        bitField0_ |= 0x00000001;
        jobServerId_ = value;

        return this;
      }
      /**
       * <code>optional int32 job_server_id = 1;</code>
       *
       * <pre>
       ** 系统消息ID
       * </pre>
       */
      public Builder clearJobServerId() {
        // Resets the value to 0 and marks the field absent.
        bitField0_ = (bitField0_ & ~0x00000001);
        jobServerId_ = 0;
        return this;
      }

      /**
       * Starts at 0L with bit 0x02 clear.
       */
      private long timestamp_ ;
      /**
       * <code>optional int64 timestamp = 2;</code>
       *
       * <pre>
       ** 该系统消息ID对应的时间戳
       * </pre>
       */
      public boolean hasTimestamp() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional int64 timestamp = 2;</code>
       *
       * <pre>
       ** 该系统消息ID对应的时间戳
       * </pre>
       */
      public long getTimestamp() {
        return timestamp_;
      }
      /**
       * <code>optional int64 timestamp = 2;</code>
       *
       * <pre>
       ** 该系统消息ID对应的时间戳
       * </pre>
       */
      public Builder setTimestamp(long value) {
        // Any long marks the field present.
        bitField0_ |= 0x00000002;
        timestamp_ = value;

        return this;
      }
      /**
       * <code>optional int64 timestamp = 2;</code>
       *
       * <pre>
       ** 该系统消息ID对应的时间戳
       * </pre>
       */
      public Builder clearTimestamp() {
        bitField0_ = (bitField0_ & ~0x00000002);
        timestamp_ = 0L;
        return this;
      }

      /**
       * Starts as "" with bit 0x04 clear.
       */
      private Object startDate_ = "";
      /**
       * <code>optional string start_date = 3;</code>
       *
       * <pre>
       ** 开始日期
       * </pre>
       */
      public boolean hasStartDate() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional string start_date = 3;</code>
       *
       * <pre>
       ** 开始日期
       * </pre>
       */
      public String getStartDate() {
        // Stores the decoded String whatever the bytes were.
        Object ref = startDate_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          startDate_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string start_date = 3;</code>
       *
       * <pre>
       ** 开始日期
       * </pre>
       */
      public ByteString getStartDateBytes() {
        // Caches the encoding.
        Object ref = startDate_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          startDate_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string start_date = 3;</code>
       *
       * <pre>
       ** 开始日期
       * </pre>
       */
      public Builder setStartDate(
          String value) {
        // Null is refused before any state changes.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        startDate_ = value;

        return this;
      }
      /**
       * <code>optional string start_date = 3;</code>
       *
       * <pre>
       ** 开始日期
       * </pre>
       */
      public Builder clearStartDate() {
        // Restores "" from the default instance.
        bitField0_ = (bitField0_ & ~0x00000004);
        startDate_ = getDefaultInstance().getStartDate();
        return this;
      }
      /**
       * <code>optional string start_date = 3;</code>
       *
       * <pre>
       ** 开始日期
       * </pre>
       */
      public Builder setStartDateBytes(
          ByteString value) {
        // Stores the bytes without a UTF-8 check.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        startDate_ = value;

        return this;
      }

      /**
       * Starts as "" with bit 0x08 clear.
       */
      private Object endDate_ = "";
      /**
       * <code>optional string end_date = 4;</code>
       *
       * <pre>
       ** 结束日期，如果 endDate指定为永久，则这个字段为空
       * </pre>
       */
      public boolean hasEndDate() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional string end_date = 4;</code>
       *
       * <pre>
       ** 结束日期，如果 endDate指定为永久，则这个字段为空
       * </pre>
       */
      public String getEndDate() {
        Object ref = endDate_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          endDate_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string end_date = 4;</code>
       *
       * <pre>
       ** 结束日期，如果 endDate指定为永久，则这个字段为空
       * </pre>
       */
      public ByteString getEndDateBytes() {
        Object ref = endDate_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          endDate_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string end_date = 4;</code>
       *
       * <pre>
       ** 结束日期，如果 endDate指定为永久，则这个字段为空
       * </pre>
       */
      public Builder setEndDate(
          String value) {
        // setEndDate("") marks the field present with an empty value, which differs on the wire
        // from leaving it unset.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        endDate_ = value;

        return this;
      }
      /**
       * <code>optional string end_date = 4;</code>
       *
       * <pre>
       ** 结束日期，如果 endDate指定为永久，则这个字段为空
       * </pre>
       */
      public Builder clearEndDate() {
        // Makes the field absent again, so writeTo omits it.
        bitField0_ = (bitField0_ & ~0x00000008);
        endDate_ = getDefaultInstance().getEndDate();
        return this;
      }
      /**
       * <code>optional string end_date = 4;</code>
       *
       * <pre>
       ** 结束日期，如果 endDate指定为永久，则这个字段为空
       * </pre>
       */
      public Builder setEndDateBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        endDate_ = value;

        return this;
      }

      /**
       * Starts at 0 with bit 0x10 clear.
       */
      private int displayType_ ;
      /**
       * <code>optional int32 display_type = 5;</code>
       *
       * <pre>
       ** 显示类型 1：弹窗  2：列表
       * </pre>
       */
      public boolean hasDisplayType() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * <code>optional int32 display_type = 5;</code>
       *
       * <pre>
       ** 显示类型 1：弹窗  2：列表
       * </pre>
       */
      public int getDisplayType() {
        return displayType_;
      }
      /**
       * <code>optional int32 display_type = 5;</code>
       *
       * <pre>
       ** 显示类型 1：弹窗  2：列表
       * </pre>
       */
      public Builder setDisplayType(int value) {
        // Accepts any int; no value range is enforced.
        bitField0_ |= 0x00000010;
        displayType_ = value;

        return this;
      }
      /**
       * <code>optional int32 display_type = 5;</code>
       *
       * <pre>
       ** 显示类型 1：弹窗  2：列表
       * </pre>
       */
      public Builder clearDisplayType() {
        bitField0_ = (bitField0_ & ~0x00000010);
        displayType_ = 0;
        return this;
      }

      /**
       * Starts as "" with bit 0x20 clear.
       */
      private Object title_ = "";
      /**
       * <code>optional string title = 6;</code>
       *
       * <pre>
       ** 标题
       * </pre>
       */
      public boolean hasTitle() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      /**
       * <code>optional string title = 6;</code>
       *
       * <pre>
       ** 标题
       * </pre>
       */
      public String getTitle() {
        Object ref = title_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          title_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string title = 6;</code>
       *
       * <pre>
       ** 标题
       * </pre>
       */
      public ByteString getTitleBytes() {
        Object ref = title_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          title_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string title = 6;</code>
       *
       * <pre>
       ** 标题
       * </pre>
       */
      public Builder setTitle(
          String value) {
        // Null is refused; any other string marks bit 0x20.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        title_ = value;

        return this;
      }
      /**
       * <code>optional string title = 6;</code>
       *
       * <pre>
       ** 标题
       * </pre>
       */
      public Builder clearTitle() {
        bitField0_ = (bitField0_ & ~0x00000020);
        title_ = getDefaultInstance().getTitle();
        return this;
      }
      /**
       * <code>optional string title = 6;</code>
       *
       * <pre>
       ** 标题
       * </pre>
       */
      public Builder setTitleBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        title_ = value;

        return this;
      }

      /**
       * Starts as "" with bit 0x40 clear.
       */
      private Object content_ = "";
      /**
       * <code>optional string content = 7;</code>
       *
       * <pre>
       ** 通告内容
       * </pre>
       */
      public boolean hasContent() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      /**
       * <code>optional string content = 7;</code>
       *
       * <pre>
       ** 通告内容
       * </pre>
       */
      public String getContent() {
        Object ref = content_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          content_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string content = 7;</code>
       *
       * <pre>
       ** 通告内容
       * </pre>
       */
      public ByteString getContentBytes() {
        Object ref = content_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          content_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string content = 7;</code>
       *
       * <pre>
       ** 通告内容
       * </pre>
       */
      public Builder setContent(
          String value) {
        // Null is refused; any other string marks bit 0x40.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        content_ = value;

        return this;
      }
      /**
       * <code>optional string content = 7;</code>
       *
       * <pre>
       ** 通告内容
       * </pre>
       */
      public Builder clearContent() {
        bitField0_ = (bitField0_ & ~0x00000040);
        content_ = getDefaultInstance().getContent();
        return this;
      }
      /**
       * <code>optional string content = 7;</code>
       *
       * <pre>
       ** 通告内容
       * </pre>
       */
      public Builder setContentBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        content_ = value;

        return this;
      }

      /**
       * Starts at 0 with bit 0x80 clear.
       */
      private int frequency_ ;
      /**
       * <code>optional int32 frequency = 8;</code>
       *
       * <pre>
       ** 频率 如果为0：只显示一次  如果为n显示频率为每n天一次
       * </pre>
       */
      public boolean hasFrequency() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      /**
       * <code>optional int32 frequency = 8;</code>
       *
       * <pre>
       ** 频率 如果为0：只显示一次  如果为n显示频率为每n天一次
       * </pre>
       */
      public int getFrequency() {
        return frequency_;
      }
      /**
       * <code>optional int32 frequency = 8;</code>
       *
       * <pre>
       ** 频率 如果为0：只显示一次  如果为n显示频率为每n天一次
       * </pre>
       */
      public Builder setFrequency(int value) {
        // Setting 0 still marks the field present, which a reader can tell apart from absence.
        bitField0_ |= 0x00000080;
        frequency_ = value;

        return this;
      }
      /**
       * <code>optional int32 frequency = 8;</code>
       *
       * <pre>
       ** 频率 如果为0：只显示一次  如果为n显示频率为每n天一次
       * </pre>
       */
      public Builder clearFrequency() {
        bitField0_ = (bitField0_ & ~0x00000080);
        frequency_ = 0;
        return this;
      }

      /**
       * Starts at 0 with bit 0x100 clear.
       */
      private int msgType_ ;
      /**
       * <code>optional int32 msg_type = 9;</code>
       *
       * <pre>
       ** 消息类型  通告1  系统消息2
       * </pre>
       */
      public boolean hasMsgType() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      /**
       * <code>optional int32 msg_type = 9;</code>
       *
       * <pre>
       ** 消息类型  通告1  系统消息2
       * </pre>
       */
      public int getMsgType() {
        return msgType_;
      }
      /**
       * <code>optional int32 msg_type = 9;</code>
       *
       * <pre>
       ** 消息类型  通告1  系统消息2
       * </pre>
       */
      public Builder setMsgType(int value) {
        // Accepts any int.
        bitField0_ |= 0x00000100;
        msgType_ = value;

        return this;
      }
      /**
       * <code>optional int32 msg_type = 9;</code>
       *
       * <pre>
       ** 消息类型  通告1  系统消息2
       * </pre>
       */
      public Builder clearMsgType() {
        bitField0_ = (bitField0_ & ~0x00000100);
        msgType_ = 0;
        return this;
      }

      /**
       * Starts at 0 with bit 0x200 clear.
       */
      private int netType_ ;
      /**
       * <code>optional int32 net_type = 10;</code>
       *
       * <pre>
       ** 网络类型 0：全部  1：wifi，2:非wifi
       * </pre>
       */
      public boolean hasNetType() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      /**
       * <code>optional int32 net_type = 10;</code>
       *
       * <pre>
       ** 网络类型 0：全部  1：wifi，2:非wifi
       * </pre>
       */
      public int getNetType() {
        return netType_;
      }
      /**
       * <code>optional int32 net_type = 10;</code>
       *
       * <pre>
       ** 网络类型 0：全部  1：wifi，2:非wifi
       * </pre>
       */
      public Builder setNetType(int value) {
        // Accepts any int, 0 included, and marks the field present.
        bitField0_ |= 0x00000200;
        netType_ = value;

        return this;
      }
      /**
       * <code>optional int32 net_type = 10;</code>
       *
       * <pre>
       ** 网络类型 0：全部  1：wifi，2:非wifi
       * </pre>
       */
      public Builder clearNetType() {
        bitField0_ = (bitField0_ & ~0x00000200);
        netType_ = 0;
        return this;
      }

      /**
       * Starts as "" with bit 0x400 clear.
       */
      private Object urlDetail_ = "";
      /**
       * <code>optional string url_detail = 11;</code>
       *
       * <pre>
       ** 详情界面
       * </pre>
       */
      public boolean hasUrlDetail() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      /**
       * <code>optional string url_detail = 11;</code>
       *
       * <pre>
       ** 详情界面
       * </pre>
       */
      public String getUrlDetail() {
        Object ref = urlDetail_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          urlDetail_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string url_detail = 11;</code>
       *
       * <pre>
       ** 详情界面
       * </pre>
       */
      public ByteString getUrlDetailBytes() {
        Object ref = urlDetail_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          urlDetail_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string url_detail = 11;</code>
       *
       * <pre>
       ** 详情界面
       * </pre>
       */
      public Builder setUrlDetail(
          String value) {
        // No format check is made on the value.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        urlDetail_ = value;

        return this;
      }
      /**
       * <code>optional string url_detail = 11;</code>
       *
       * <pre>
       ** 详情界面
       * </pre>
       */
      public Builder clearUrlDetail() {
        bitField0_ = (bitField0_ & ~0x00000400);
        urlDetail_ = getDefaultInstance().getUrlDetail();
        return this;
      }
      /**
       * <code>optional string url_detail = 11;</code>
       *
       * <pre>
       ** 详情界面
       * </pre>
       */
      public Builder setUrlDetailBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        urlDetail_ = value;

        return this;
      }

      /**
       * Starts as "" with bit 0x800 clear.
       */
      private Object imgLogo_ = "";
      /**
       * <code>optional string img_logo = 12;</code>
       *
       * <pre>
       ** 小图标url
       * </pre>
       */
      public boolean hasImgLogo() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      /**
       * <code>optional string img_logo = 12;</code>
       *
       * <pre>
       ** 小图标url
       * </pre>
       */
      public String getImgLogo() {
        Object ref = imgLogo_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          imgLogo_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string img_logo = 12;</code>
       *
       * <pre>
       ** 小图标url
       * </pre>
       */
      public ByteString getImgLogoBytes() {
        Object ref = imgLogo_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          imgLogo_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string img_logo = 12;</code>
       *
       * <pre>
       ** 小图标url
       * </pre>
       */
      public Builder setImgLogo(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        imgLogo_ = value;

        return this;
      }
      /**
       * <code>optional string img_logo = 12;</code>
       *
       * <pre>
       ** 小图标url
       * </pre>
       */
      public Builder clearImgLogo() {
        bitField0_ = (bitField0_ & ~0x00000800);
        imgLogo_ = getDefaultInstance().getImgLogo();
        return this;
      }
      /**
       * <code>optional string img_logo = 12;</code>
       *
       * <pre>
       ** 小图标url
       * </pre>
       */
      public Builder setImgLogoBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        imgLogo_ = value;

        return this;
      }

      /**
       * Starts as "" with bit 0x1000 clear.
       */
      private Object imgTitleUrl_ = "";
      /**
       * <code>optional string img_title_url = 13;</code>
       *
       * <pre>
       ** 标题图片url
       * </pre>
       */
      public boolean hasImgTitleUrl() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      /**
       * <code>optional string img_title_url = 13;</code>
       *
       * <pre>
       ** 标题图片url
       * </pre>
       */
      public String getImgTitleUrl() {
        Object ref = imgTitleUrl_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          imgTitleUrl_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string img_title_url = 13;</code>
       *
       * <pre>
       ** 标题图片url
       * </pre>
       */
      public ByteString getImgTitleUrlBytes() {
        Object ref = imgTitleUrl_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          imgTitleUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string img_title_url = 13;</code>
       *
       * <pre>
       ** 标题图片url
       * </pre>
       */
      public Builder setImgTitleUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00001000;
        imgTitleUrl_ = value;

        return this;
      }
      /**
       * <code>optional string img_title_url = 13;</code>
       *
       * <pre>
       ** 标题图片url
       * </pre>
       */
      public Builder clearImgTitleUrl() {
        bitField0_ = (bitField0_ & ~0x00001000);
        imgTitleUrl_ = getDefaultInstance().getImgTitleUrl();
        return this;
      }
      /**
       * <code>optional string img_title_url = 13;</code>
       *
       * <pre>
       ** 标题图片url
       * </pre>
       */
      public Builder setImgTitleUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00001000;
        imgTitleUrl_ = value;

        return this;
      }

      /**
       * Starts as "" with bit 0x2000 clear.
       */
      private Object imgContentUrl1_ = "";
      /**
       * <code>optional string img_content_url_1 = 14;</code>
       *
       * <pre>
       ** 图片内容url_1
       * </pre>
       */
      public boolean hasImgContentUrl1() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      /**
       * <code>optional string img_content_url_1 = 14;</code>
       *
       * <pre>
       ** 图片内容url_1
       * </pre>
       */
      public String getImgContentUrl1() {
        Object ref = imgContentUrl1_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          imgContentUrl1_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string img_content_url_1 = 14;</code>
       *
       * <pre>
       ** 图片内容url_1
       * </pre>
       */
      public ByteString getImgContentUrl1Bytes() {
        Object ref = imgContentUrl1_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          imgContentUrl1_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string img_content_url_1 = 14;</code>
       *
       * <pre>
       ** 图片内容url_1
       * </pre>
       */
      public Builder setImgContentUrl1(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00002000;
        imgContentUrl1_ = value;

        return this;
      }
      /**
       * <code>optional string img_content_url_1 = 14;</code>
       *
       * <pre>
       ** 图片内容url_1
       * </pre>
       */
      public Builder clearImgContentUrl1() {
        bitField0_ = (bitField0_ & ~0x00002000);
        imgContentUrl1_ = getDefaultInstance().getImgContentUrl1();
        return this;
      }
      /**
       * <code>optional string img_content_url_1 = 14;</code>
       *
       * <pre>
       ** 图片内容url_1
       * </pre>
       */
      public Builder setImgContentUrl1Bytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00002000;
        imgContentUrl1_ = value;

        return this;
      }

      /**
       * Starts as "" with bit 0x4000 clear.
       */
      private Object imgContentUrl2_ = "";
      /**
       * <code>optional string img_content_url_2 = 15;</code>
       *
       * <pre>
       ** 图片内容url_2
       * </pre>
       */
      public boolean hasImgContentUrl2() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
      /**
       * <code>optional string img_content_url_2 = 15;</code>
       *
       * <pre>
       ** 图片内容url_2
       * </pre>
       */
      public String getImgContentUrl2() {
        Object ref = imgContentUrl2_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          imgContentUrl2_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string img_content_url_2 = 15;</code>
       *
       * <pre>
       ** 图片内容url_2
       * </pre>
       */
      public ByteString getImgContentUrl2Bytes() {
        Object ref = imgContentUrl2_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          imgContentUrl2_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string img_content_url_2 = 15;</code>
       *
       * <pre>
       ** 图片内容url_2
       * </pre>
       */
      public Builder setImgContentUrl2(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00004000;
        imgContentUrl2_ = value;

        return this;
      }
      /**
       * <code>optional string img_content_url_2 = 15;</code>
       *
       * <pre>
       ** 图片内容url_2
       * </pre>
       */
      public Builder clearImgContentUrl2() {
        bitField0_ = (bitField0_ & ~0x00004000);
        imgContentUrl2_ = getDefaultInstance().getImgContentUrl2();
        return this;
      }
      /**
       * <code>optional string img_content_url_2 = 15;</code>
       *
       * <pre>
       ** 图片内容url_2
       * </pre>
       */
      public Builder setImgContentUrl2Bytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00004000;
        imgContentUrl2_ = value;

        return this;
      }

      /**
       * Starts as "" with bit 0x8000 clear, the first field written with a two-byte tag.
       */
      private Object imgContentUrl3_ = "";
      /**
       * <code>optional string img_content_url_3 = 16;</code>
       *
       * <pre>
       ** 图片内容url_3
       * </pre>
       */
      public boolean hasImgContentUrl3() {
        return ((bitField0_ & 0x00008000) == 0x00008000);
      }
      /**
       * <code>optional string img_content_url_3 = 16;</code>
       *
       * <pre>
       ** 图片内容url_3
       * </pre>
       */
      public String getImgContentUrl3() {
        Object ref = imgContentUrl3_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          imgContentUrl3_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string img_content_url_3 = 16;</code>
       *
       * <pre>
       ** 图片内容url_3
       * </pre>
       */
      public ByteString getImgContentUrl3Bytes() {
        Object ref = imgContentUrl3_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          imgContentUrl3_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string img_content_url_3 = 16;</code>
       *
       * <pre>
       ** 图片内容url_3
       * </pre>
       */
      public Builder setImgContentUrl3(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00008000;
        imgContentUrl3_ = value;

        return this;
      }
      /**
       * <code>optional string img_content_url_3 = 16;</code>
       *
       * <pre>
       ** 图片内容url_3
       * </pre>
       */
      public Builder clearImgContentUrl3() {
        bitField0_ = (bitField0_ & ~0x00008000);
        imgContentUrl3_ = getDefaultInstance().getImgContentUrl3();
        return this;
      }
      /**
       * <code>optional string img_content_url_3 = 16;</code>
       *
       * <pre>
       ** 图片内容url_3
       * </pre>
       */
      public Builder setImgContentUrl3Bytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00008000;
        imgContentUrl3_ = value;

        return this;
      }

      /**
       * Starts as "" with bit 0x10000 clear.
       */
      private Object readAmount_ = "";
      /**
       * <code>optional string read_amount = 17;</code>
       *
       * <pre>
       ** 已读人数url
       * </pre>
       */
      public boolean hasReadAmount() {
        return ((bitField0_ & 0x00010000) == 0x00010000);
      }
      /**
       * <code>optional string read_amount = 17;</code>
       *
       * <pre>
       ** 已读人数url
       * </pre>
       */
      public String getReadAmount() {
        Object ref = readAmount_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          readAmount_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string read_amount = 17;</code>
       *
       * <pre>
       ** 已读人数url
       * </pre>
       */
      public ByteString getReadAmountBytes() {
        Object ref = readAmount_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          readAmount_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string read_amount = 17;</code>
       *
       * <pre>
       ** 已读人数url
       * </pre>
       */
      public Builder setReadAmount(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00010000;
        readAmount_ = value;

        return this;
      }
      /**
       * <code>optional string read_amount = 17;</code>
       *
       * <pre>
       ** 已读人数url
       * </pre>
       */
      public Builder clearReadAmount() {
        bitField0_ = (bitField0_ & ~0x00010000);
        readAmount_ = getDefaultInstance().getReadAmount();
        return this;
      }
      /**
       * <code>optional string read_amount = 17;</code>
       *
       * <pre>
       ** 已读人数url
       * </pre>
       */
      public Builder setReadAmountBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00010000;
        readAmount_ = value;

        return this;
      }

      /**
       * Starts at 0 with bit 0x20000 clear.
       */
      private int random_ ;
      /**
       * <code>optional int32 random = 18;</code>
       *
       * <pre>
       ** 是否随机    1位随机   0 不随机
       * </pre>
       */
      public boolean hasRandom() {
        return ((bitField0_ & 0x00020000) == 0x00020000);
      }
      /**
       * <code>optional int32 random = 18;</code>
       *
       * <pre>
       ** 是否随机    1位随机   0 不随机
       * </pre>
       */
      public int getRandom() {
        return random_;
      }
      /**
       * <code>optional int32 random = 18;</code>
       *
       * <pre>
       ** 是否随机    1位随机   0 不随机
       * </pre>
       */
      public Builder setRandom(int value) {
        // Accepts any int, not only 0 or 1.
        bitField0_ |= 0x00020000;
        random_ = value;

        return this;
      }
      /**
       * <code>optional int32 random = 18;</code>
       *
       * <pre>
       ** 是否随机    1位随机   0 不随机
       * </pre>
       */
      public Builder clearRandom() {
        bitField0_ = (bitField0_ & ~0x00020000);
        random_ = 0;
        return this;
      }

      /**
       * Starts at 0 with bit 0x40000 clear.
       */
      private int memberType_ ;
      /**
       * <code>optional int32 member_type = 19;</code>
       *
       * <pre>
       ** 成员标志，入球员0/门店1/代理商2
       * </pre>
       */
      public boolean hasMemberType() {
        return ((bitField0_ & 0x00040000) == 0x00040000);
      }
      /**
       * <code>optional int32 member_type = 19;</code>
       *
       * <pre>
       ** 成员标志，入球员0/门店1/代理商2
       * </pre>
       */
      public int getMemberType() {
        return memberType_;
      }
      /**
       * <code>optional int32 member_type = 19;</code>
       *
       * <pre>
       ** 成员标志，入球员0/门店1/代理商2
       * </pre>
       */
      public Builder setMemberType(int value) {
        // Any int marks the field present.
        bitField0_ |= 0x00040000;
        memberType_ = value;

        return this;
      }
      /**
       * <code>optional int32 member_type = 19;</code>
       *
       * <pre>
       ** 成员标志，入球员0/门店1/代理商2
       * </pre>
       */
      public Builder clearMemberType() {
        bitField0_ = (bitField0_ & ~0x00040000);
        memberType_ = 0;
        return this;
      }

      /**
       * Starts at 0 with bit 0x80000 clear.
       */
      private int isTop_ ;
      /**
       * <code>optional int32 is_top = 20;</code>
       *
       * <pre>
       ** 是否置顶 0:不置顶   其他表示顺序  数字越大越靠前
       * </pre>
       */
      public boolean hasIsTop() {
        return ((bitField0_ & 0x00080000) == 0x00080000);
      }
      /**
       * <code>optional int32 is_top = 20;</code>
       *
       * <pre>
       ** 是否置顶 0:不置顶   其他表示顺序  数字越大越靠前
       * </pre>
       */
      public int getIsTop() {
        return isTop_;
      }
      /**
       * <code>optional int32 is_top = 20;</code>
       *
       * <pre>
       ** 是否置顶 0:不置顶   其他表示顺序  数字越大越靠前
       * </pre>
       */
      public Builder setIsTop(int value) {
        // Any int, negatives included, marks the field present.
        bitField0_ |= 0x00080000;
        isTop_ = value;

        return this;
      }
      /**
       * <code>optional int32 is_top = 20;</code>
       *
       * <pre>
       ** 是否置顶 0:不置顶   其他表示顺序  数字越大越靠前
       * </pre>
       */
      public Builder clearIsTop() {
        bitField0_ = (bitField0_ & ~0x00080000);
        isTop_ = 0;
        return this;
      }

      /**
       * Starts as "" with bit 0x100000 clear.
       */
      private Object mainTitle_ = "";
      /**
       * <code>optional string main_title = 21;</code>
       *
       * <pre>
       ** 主标题，只针对列表展示的广告
       * </pre>
       */
      public boolean hasMainTitle() {
        return ((bitField0_ & 0x00100000) == 0x00100000);
      }
      /**
       * <code>optional string main_title = 21;</code>
       *
       * <pre>
       ** 主标题，只针对列表展示的广告
       * </pre>
       */
      public String getMainTitle() {
        Object ref = mainTitle_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          mainTitle_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string main_title = 21;</code>
       *
       * <pre>
       ** 主标题，只针对列表展示的广告
       * </pre>
       */
      public ByteString getMainTitleBytes() {
        Object ref = mainTitle_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          mainTitle_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string main_title = 21;</code>
       *
       * <pre>
       ** 主标题，只针对列表展示的广告
       * </pre>
       */
      public Builder setMainTitle(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00100000;
        mainTitle_ = value;

        return this;
      }
      /**
       * <code>optional string main_title = 21;</code>
       *
       * <pre>
       ** 主标题，只针对列表展示的广告
       * </pre>
       */
      public Builder clearMainTitle() {
        bitField0_ = (bitField0_ & ~0x00100000);
        mainTitle_ = getDefaultInstance().getMainTitle();
        return this;
      }
      /**
       * <code>optional string main_title = 21;</code>
       *
       * <pre>
       ** 主标题，只针对列表展示的广告
       * </pre>
       */
      public Builder setMainTitleBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00100000;
        mainTitle_ = value;

        return this;
      }

      /**
       * Starts as "" with bit 0x200000 clear.
       */
      private Object subTitle_ = "";
      /**
       * <code>optional string sub_title = 22;</code>
       *
       * <pre>
       ** 副标题，针对列表展示的广告，不写没有副标题
       * </pre>
       */
      public boolean hasSubTitle() {
        return ((bitField0_ & 0x00200000) == 0x00200000);
      }
      /**
       * <code>optional string sub_title = 22;</code>
       *
       * <pre>
       ** 副标题，针对列表展示的广告，不写没有副标题
       * </pre>
       */
      public String getSubTitle() {
        Object ref = subTitle_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          subTitle_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string sub_title = 22;</code>
       *
       * <pre>
       ** 副标题，针对列表展示的广告，不写没有副标题
       * </pre>
       */
      public ByteString getSubTitleBytes() {
        Object ref = subTitle_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          subTitle_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string sub_title = 22;</code>
       *
       * <pre>
       ** 副标题，针对列表展示的广告，不写没有副标题
       * </pre>
       */
      public Builder setSubTitle(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00200000;
        subTitle_ = value;

        return this;
      }
      /**
       * <code>optional string sub_title = 22;</code>
       *
       * <pre>
       ** 副标题，针对列表展示的广告，不写没有副标题
       * </pre>
       */
      public Builder clearSubTitle() {
        // Resets the highest presence bit and restores "".
        bitField0_ = (bitField0_ & ~0x00200000);
        subTitle_ = getDefaultInstance().getSubTitle();
        return this;
      }
      /**
       * <code>optional string sub_title = 22;</code>
       *
       * <pre>
       ** 副标题，针对列表展示的广告，不写没有副标题
       * </pre>
       */
      public Builder setSubTitleBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00200000;
        subTitle_ = value;

        return this;
      }

      // @@protoc_insertion_point(builder_scope:SysMsg)
    }

    /**
     * GetSysMsgResponse's parsing constructor reads each entry through this parser.
     */
    public static Parser<SysMsg> PARSER =
        new AbstractParser<SysMsg>() {
      public SysMsg parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Creates a new record per parse.
        return new SysMsg(input, extensionRegistry);
      }
    };

    @Override
    public Parser<SysMsg> getParserForType() {
      return PARSER;
    }

    static {
      // Creates the default record once, at class initialisation.
      defaultInstance = new SysMsg(true);
      // Fills every field with its default so no accessor meets a null.
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:SysMsg)
  }

  /**
   * Read-only view shared by SysMsg and its Builder; the response's getMessagesOrBuilder returns
   * elements through it.
   */
  public interface SysMsgOrBuilder extends
      // @@protoc_insertion_point(interface_extends:SysMsg)
      MessageLiteOrBuilder {

    /**
     * <code>optional int32 job_server_id = 1;</code>
     *
     * <pre>
     ** 系统消息ID
     * </pre>
     */
    boolean hasJobServerId();
    /**
     * <code>optional int32 job_server_id = 1;</code>
     *
     * <pre>
     ** 系统消息ID
     * </pre>
     */
    int getJobServerId();

    /**
     * <code>optional int64 timestamp = 2;</code>
     *
     * <pre>
     ** 该系统消息ID对应的时间戳
     * </pre>
     */
    boolean hasTimestamp();
    /**
     * <code>optional int64 timestamp = 2;</code>
     *
     * <pre>
     ** 该系统消息ID对应的时间戳
     * </pre>
     */
    long getTimestamp();

    /**
     * <code>optional string start_date = 3;</code>
     *
     * <pre>
     ** 开始日期
     * </pre>
     */
    boolean hasStartDate();
    /**
     * <code>optional string start_date = 3;</code>
     *
     * <pre>
     ** 开始日期
     * </pre>
     */
    String getStartDate();
    /**
     * <code>optional string start_date = 3;</code>
     *
     * <pre>
     ** 开始日期
     * </pre>
     */
    ByteString
        getStartDateBytes();

    /**
     * <code>optional string end_date = 4;</code>
     *
     * <pre>
     ** 结束日期，如果 endDate指定为永久，则这个字段为空
     * </pre>
     */
    boolean hasEndDate();
    /**
     * <code>optional string end_date = 4;</code>
     *
     * <pre>
     ** 结束日期，如果 endDate指定为永久，则这个字段为空
     * </pre>
     */
    String getEndDate();
    /**
     * <code>optional string end_date = 4;</code>
     *
     * <pre>
     ** 结束日期，如果 endDate指定为永久，则这个字段为空
     * </pre>
     */
    ByteString
        getEndDateBytes();

    /**
     * <code>optional int32 display_type = 5;</code>
     *
     * <pre>
     ** 显示类型 1：弹窗  2：列表
     * </pre>
     */
    boolean hasDisplayType();
    /**
     * <code>optional int32 display_type = 5;</code>
     *
     * <pre>
     ** 显示类型 1：弹窗  2：列表
     * </pre>
     */
    int getDisplayType();

    /**
     * <code>optional string title = 6;</code>
     *
     * <pre>
     ** 标题
     * </pre>
     */
    boolean hasTitle();
    /**
     * <code>optional string title = 6;</code>
     *
     * <pre>
     ** 标题
     * </pre>
     */
    String getTitle();
    /**
     * <code>optional string title = 6;</code>
     *
     * <pre>
     ** 标题
     * </pre>
     */
    ByteString
        getTitleBytes();

    /**
     * <code>optional string content = 7;</code>
     *
     * <pre>
     ** 通告内容
     * </pre>
     */
    boolean hasContent();
    /**
     * <code>optional string content = 7;</code>
     *
     * <pre>
     ** 通告内容
     * </pre>
     */
    String getContent();
    /**
     * <code>optional string content = 7;</code>
     *
     * <pre>
     ** 通告内容
     * </pre>
     */
    ByteString
        getContentBytes();

    /**
     * <code>optional int32 frequency = 8;</code>
     *
     * <pre>
     ** 频率 如果为0：只显示一次  如果为n显示频率为每n天一次
     * </pre>
     */
    boolean hasFrequency();
    /**
     * <code>optional int32 frequency = 8;</code>
     *
     * <pre>
     ** 频率 如果为0：只显示一次  如果为n显示频率为每n天一次
     * </pre>
     */
    int getFrequency();

    /**
     * <code>optional int32 msg_type = 9;</code>
     *
     * <pre>
     ** 消息类型  通告1  系统消息2
     * </pre>
     */
    boolean hasMsgType();
    /**
     * <code>optional int32 msg_type = 9;</code>
     *
     * <pre>
     ** 消息类型  通告1  系统消息2
     * </pre>
     */
    int getMsgType();

    /**
     * <code>optional int32 net_type = 10;</code>
     *
     * <pre>
     ** 网络类型 0：全部  1：wifi，2:非wifi
     * </pre>
     */
    boolean hasNetType();
    /**
     * <code>optional int32 net_type = 10;</code>
     *
     * <pre>
     ** 网络类型 0：全部  1：wifi，2:非wifi
     * </pre>
     */
    int getNetType();

    /**
     * <code>optional string url_detail = 11;</code>
     *
     * <pre>
     ** 详情界面
     * </pre>
     */
    boolean hasUrlDetail();
    /**
     * <code>optional string url_detail = 11;</code>
     *
     * <pre>
     ** 详情界面
     * </pre>
     */
    String getUrlDetail();
    /**
     * <code>optional string url_detail = 11;</code>
     *
     * <pre>
     ** 详情界面
     * </pre>
     */
    ByteString
        getUrlDetailBytes();

    /**
     * <code>optional string img_logo = 12;</code>
     *
     * <pre>
     ** 小图标url
     * </pre>
     */
    boolean hasImgLogo();
    /**
     * <code>optional string img_logo = 12;</code>
     *
     * <pre>
     ** 小图标url
     * </pre>
     */
    String getImgLogo();
    /**
     * <code>optional string img_logo = 12;</code>
     *
     * <pre>
     ** 小图标url
     * </pre>
     */
    ByteString
        getImgLogoBytes();

    /**
     * <code>optional string img_title_url = 13;</code>
     *
     * <pre>
     ** 标题图片url
     * </pre>
     */
    boolean hasImgTitleUrl();
    /**
     * <code>optional string img_title_url = 13;</code>
     *
     * <pre>
     ** 标题图片url
     * </pre>
     */
    String getImgTitleUrl();
    /**
     * <code>optional string img_title_url = 13;</code>
     *
     * <pre>
     ** 标题图片url
     * </pre>
     */
    ByteString
        getImgTitleUrlBytes();

    /**
     * <code>optional string img_content_url_1 = 14;</code>
     *
     * <pre>
     ** 图片内容url_1
     * </pre>
     */
    boolean hasImgContentUrl1();
    /**
     * <code>optional string img_content_url_1 = 14;</code>
     *
     * <pre>
     ** 图片内容url_1
     * </pre>
     */
    String getImgContentUrl1();
    /**
     * <code>optional string img_content_url_1 = 14;</code>
     *
     * <pre>
     ** 图片内容url_1
     * </pre>
     */
    ByteString
        getImgContentUrl1Bytes();

    /**
     * <code>optional string img_content_url_2 = 15;</code>
     *
     * <pre>
     ** 图片内容url_2
     * </pre>
     */
    boolean hasImgContentUrl2();
    /**
     * <code>optional string img_content_url_2 = 15;</code>
     *
     * <pre>
     ** 图片内容url_2
     * </pre>
     */
    String getImgContentUrl2();
    /**
     * <code>optional string img_content_url_2 = 15;</code>
     *
     * <pre>
     ** 图片内容url_2
     * </pre>
     */
    ByteString
        getImgContentUrl2Bytes();

    /**
     * <code>optional string img_content_url_3 = 16;</code>
     *
     * <pre>
     ** 图片内容url_3
     * </pre>
     */
    boolean hasImgContentUrl3();
    /**
     * <code>optional string img_content_url_3 = 16;</code>
     *
     * <pre>
     ** 图片内容url_3
     * </pre>
     */
    String getImgContentUrl3();
    /**
     * <code>optional string img_content_url_3 = 16;</code>
     *
     * <pre>
     ** 图片内容url_3
     * </pre>
     */
    ByteString
        getImgContentUrl3Bytes();

    /**
     * <code>optional string read_amount = 17;</code>
     *
     * <pre>
     ** 已读人数url
     * </pre>
     */
    boolean hasReadAmount();
    /**
     * <code>optional string read_amount = 17;</code>
     *
     * <pre>
     ** 已读人数url
     * </pre>
     */
    String getReadAmount();
    /**
     * <code>optional string read_amount = 17;</code>
     *
     * <pre>
     ** 已读人数url
     * </pre>
     */
    ByteString
        getReadAmountBytes();

    /**
     * <code>optional int32 random = 18;</code>
     *
     * <pre>
     ** 是否随机    1位随机   0 不随机
     * </pre>
     */
    boolean hasRandom();
    /**
     * <code>optional int32 random = 18;</code>
     *
     * <pre>
     ** 是否随机    1位随机   0 不随机
     * </pre>
     */
    int getRandom();

    /**
     * <code>optional int32 member_type = 19;</code>
     *
     * <pre>
     ** 成员标志，入球员0/门店1/代理商2
     * </pre>
     */
    boolean hasMemberType();
    /**
     * <code>optional int32 member_type = 19;</code>
     *
     * <pre>
     ** 成员标志，入球员0/门店1/代理商2
     * </pre>
     */
    int getMemberType();

    /**
     * <code>optional int32 is_top = 20;</code>
     *
     * <pre>
     ** 是否置顶 0:不置顶   其他表示顺序  数字越大越靠前
     * </pre>
     */
    boolean hasIsTop();
    /**
     * <code>optional int32 is_top = 20;</code>
     *
     * <pre>
     ** 是否置顶 0:不置顶   其他表示顺序  数字越大越靠前
     * </pre>
     */
    int getIsTop();

    /**
     * <code>optional string main_title = 21;</code>
     *
     * <pre>
     ** 主标题，只针对列表展示的广告
     * </pre>
     */
    boolean hasMainTitle();
    /**
     * <code>optional string main_title = 21;</code>
     *
     * <pre>
     ** 主标题，只针对列表展示的广告
     * </pre>
     */
    String getMainTitle();
    /**
     * <code>optional string main_title = 21;</code>
     *
     * <pre>
     ** 主标题，只针对列表展示的广告
     * </pre>
     */
    ByteString
        getMainTitleBytes();

    /**
     * <code>optional string sub_title = 22;</code>
     *
     * <pre>
     ** 副标题，针对列表展示的广告，不写没有副标题
     * </pre>
     */
    boolean hasSubTitle();
    /**
     * <code>optional string sub_title = 22;</code>
     *
     * <pre>
     ** 副标题，针对列表展示的广告，不写没有副标题
     * </pre>
     */
    String getSubTitle();
    /**
     * <code>optional string sub_title = 22;</code>
     *
     * <pre>
     ** 副标题，针对列表展示的广告，不写没有副标题
     * </pre>
     */
    ByteString
        getSubTitleBytes();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
