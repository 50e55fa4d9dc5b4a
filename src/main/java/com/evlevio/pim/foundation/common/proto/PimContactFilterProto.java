/*
 * Defines a lite protobuf message, Filter, that carries contact-filter criteria: an optional
 * keyword string, two repeated Account lists (include and ignore), two repeated int64 group lists
 * (include and ignore) and an optional int32 starredMatch. An immutable Filter comes from one of
 * three paths: PARSER reads wire bytes through the stream constructor, Builder.buildPartial hands
 * over the builder's fields, or the static block creates the shared default instance. Filter and
 * Builder each keep their own bitField0_, and the two layouts differ. The message uses 0x1 for
 * keyword and 0x2 for starredMatch. The builder uses 0x2 to 0x10 to mark lists it owns as mutable,
 * and 0x20 for starredMatch. buildPartial translates between the two layouts and freezes the lists
 * it passes on. Parsing accepts group lists in unpacked or packed form, but writeTo always emits
 * them unpacked.
 */
package com.evlevio.pim.foundation.common.proto;

/**
 * Holder for the Filter message and its FilterOrBuilder accessor interface; the private
 * constructor means it is never instantiated.
 */
public final class PimContactFilterProto {
  private PimContactFilterProto() {}
  /**
   * No extensions are declared here, so the registry is left untouched.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf type {@code Filter}
   */
  public static final class Filter extends
      com.google.protobuf.GeneratedMessageLite implements
      FilterOrBuilder {
    // Use Filter.newBuilder() to construct.
    private Filter(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      // Used only by Builder.buildPartial, which assigns every field and the presence bits on the
      // new instance right after this call.
      super(builder);
    }
    /**
     * Leaves every field null; only the static block uses it, and it calls initFields immediately
     * afterwards to give the default instance its empty values.
     */
    private Filter(boolean noInit) {}

    /**
     * Shared instance whose fields all hold defaults and whose bitField0_ is zero;
     * Builder.mergeFrom compares against it by identity to skip merging.
     */
    private static final Filter defaultInstance;
    public static Filter getDefaultInstance() {
      return defaultInstance;
    }

    public Filter getDefaultInstanceForType() {
      return defaultInstance;
    }

    private Filter(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Defaults go in first so that any field missing from the input still reads as "", an empty
      // immutable list or 0 instead of null.
      initFields();
      // bits of the repeated fields whose lists were created while parsing
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          // A tag is the field number shifted left by three, OR'd with the wire type. For example,
          // 10 is field 1 length-delimited, 32 is field 4 varint and 34 is field 4
          // length-delimited. readTag returns 0 at end of input, which ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Unknown field numbers are skipped by parseUnknownField; a false return ends
              // parsing for this message, as with tag 0.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              bitField0_ |= 0x00000001;
              // The keyword is kept as raw bytes; UTF-8 decoding waits until getKeyword is first
              // called.
              keyword_ = input.readBytes();
              break;
            }
            case 18: {
              // The first Account seen replaces the shared empty list with a private ArrayList;
              // later ones are appended, so wire order is preserved and duplicates are kept.
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                containsAccounts_ = new java.util.ArrayList<com.evlevio.pim.foundation.common.proto.PimContactProto.Account>();
                mutable_bitField0_ |= 0x00000002;
              }
              containsAccounts_.add(input.readMessage(com.evlevio.pim.foundation.common.proto.PimContactProto.Account.PARSER, extensionRegistry));
              break;
            }
            case 26: {
              if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                ignoreAccounts_ = new java.util.ArrayList<com.evlevio.pim.foundation.common.proto.PimContactProto.Account>();
                mutable_bitField0_ |= 0x00000004;
              }
              ignoreAccounts_.add(input.readMessage(com.evlevio.pim.foundation.common.proto.PimContactProto.Account.PARSER, extensionRegistry));
              break;
            }
            case 32: {
              if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                containsGroups_ = new java.util.ArrayList<java.lang.Long>();
                mutable_bitField0_ |= 0x00000008;
              }
              // Unpacked form: each tag 32 carries exactly one varint value.
              containsGroups_.add(input.readInt64());
              break;
            }
            case 34: {
              // Packed form: a length prefix followed by back-to-back varints, with pushLimit
              // keeping reads inside that block. For example, the bytes 0x22 0x03 0x01 0x02 0x03
              // append 1, 2 and 3. Packed and unpacked entries can be mixed, and they all go into
              // the same list.
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              // The list is created only when the block holds at least one byte, so an empty
              // packed block leaves the default empty list in place.
              if (!((mutable_bitField0_ & 0x00000008) == 0x00000008) && input.getBytesUntilLimit() > 0) {
                containsGroups_ = new java.util.ArrayList<java.lang.Long>();
                mutable_bitField0_ |= 0x00000008;
              }
              while (input.getBytesUntilLimit() > 0) {
                containsGroups_.add(input.readInt64());
              }
              // Restores the enclosing limit so that reading continues with the next tag after the
              // packed block.
              input.popLimit(limit);
              break;
            }
            case 40: {
              // Same rule as containsGroups: tag 40 carries one value, and the list is allocated
              // on the first value only.
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                ignoreGroups_ = new java.util.ArrayList<java.lang.Long>();
                mutable_bitField0_ |= 0x00000010;
              }
              ignoreGroups_.add(input.readInt64());
              break;
            }
            case 42: {
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              // Packed ignoreGroups block, handled like tag 34: bounded by pushLimit, with the
              // list created only if the block is non-empty.
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010) && input.getBytesUntilLimit() > 0) {
                ignoreGroups_ = new java.util.ArrayList<java.lang.Long>();
                mutable_bitField0_ |= 0x00000010;
              }
              while (input.getBytesUntilLimit() > 0) {
                ignoreGroups_.add(input.readInt64());
              }
              input.popLimit(limit);
              break;
            }
            case 48: {
              // In the message, starredMatch presence is bit 0x2; the builder uses 0x20 for the
              // same field.
              bitField0_ |= 0x00000002;
              starredMatch_ = input.readInt32();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches whatever has been parsed so far, so that Builder.mergeFrom can still merge the
        // fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O failure is rethrown as InvalidProtocolBufferException, carrying the same
        // partial message.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on both success and failure, so every list created during parsing is wrapped
        // read-only before this instance can be seen by anyone.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          containsAccounts_ = java.util.Collections.unmodifiableList(containsAccounts_);
        }
        if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
          ignoreAccounts_ = java.util.Collections.unmodifiableList(ignoreAccounts_);
        }
        if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
          containsGroups_ = java.util.Collections.unmodifiableList(containsGroups_);
        }
        if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
          ignoreGroups_ = java.util.Collections.unmodifiableList(ignoreGroups_);
        }
        makeExtensionsImmutable();
      }
    }

    /**
     * Every parse builds a fresh Filter through the stream constructor; each static parseFrom and
     * parseDelimitedFrom overload delegates here.
     */
    public static com.google.protobuf.Parser<Filter> PARSER =
        new com.google.protobuf.AbstractParser<Filter>() {
      public Filter parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new Filter(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<Filter> getParserForType() {
      return PARSER;
    }

    /**
     * Bit 0x1 marks keyword as present and 0x2 marks starredMatch as present; the repeated fields
     * have no bits and are present exactly when non-empty.
     */
    private int bitField0_;
    // optional string keyword = 1;
    public static final int KEYWORD_FIELD_NUMBER = 1;
    /**
     * Holds a String or a ByteString, whichever was last produced; the two keyword getters convert
     * on demand and cache the result here.
     */
    private java.lang.Object keyword_;
    /**
     * <code>optional string keyword = 1;</code>
     */
    public boolean hasKeyword() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional string keyword = 1;</code>
     */
    public java.lang.String getKeyword() {
      // On first access after parsing, the bytes are decoded. The String is cached only when the
      // bytes are valid UTF-8, so invalid input stays byte-exact for getKeywordBytes and writeTo.
      // Each getKeyword call then decodes again.
      java.lang.Object ref = keyword_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          keyword_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string keyword = 1;</code>
     */
    public com.google.protobuf.ByteString
        getKeywordBytes() {
      java.lang.Object ref = keyword_;
      if (ref instanceof java.lang.String) {
        // Encodes the String once and caches the ByteString, which writeTo and getSerializedSize
        // then reuse without encoding again.
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        keyword_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // repeated Account containsAccounts = 2;
    public static final int CONTAINSACCOUNTS_FIELD_NUMBER = 2;
    private java.util.List<com.evlevio.pim.foundation.common.proto.PimContactProto.Account> containsAccounts_;
    /**
     * <code>repeated Account containsAccounts = 2;</code>
     */
    public java.util.List<com.evlevio.pim.foundation.common.proto.PimContactProto.Account> getContainsAccountsList() {
      // Returns the stored list itself, not a copy; after parsing or building it is read-only or
      // the shared empty list.
      return containsAccounts_;
    }
    /**
     * <code>repeated Account containsAccounts = 2;</code>
     */
    public java.util.List<? extends com.evlevio.pim.foundation.common.proto.PimContactProto.AccountOrBuilder> 
        getContainsAccountsOrBuilderList() {
      // Returns the same list object as getContainsAccountsList, typed for read-only OrBuilder
      // access.
      return containsAccounts_;
    }
    /**
     * <code>repeated Account containsAccounts = 2;</code>
     */
    public int getContainsAccountsCount() {
      return containsAccounts_.size();
    }
    /**
     * <code>repeated Account containsAccounts = 2;</code>
     */
    public com.evlevio.pim.foundation.common.proto.PimContactProto.Account getContainsAccounts(int index) {
      // An index outside 0 to size minus 1 throws IndexOutOfBoundsException from the list.
      return containsAccounts_.get(index);
    }
    /**
     * <code>repeated Account containsAccounts = 2;</code>
     */
    public com.evlevio.pim.foundation.common.proto.PimContactProto.AccountOrBuilder getContainsAccountsOrBuilder(
        int index) {
      return containsAccounts_.get(index);
    }

    // repeated Account ignoreAccounts = 3;
    public static final int IGNOREACCOUNTS_FIELD_NUMBER = 3;
    private java.util.List<com.evlevio.pim.foundation.common.proto.PimContactProto.Account> ignoreAccounts_;
    /**
     * <code>repeated Account ignoreAccounts = 3;</code>
     */
    public java.util.List<com.evlevio.pim.foundation.common.proto.PimContactProto.Account> getIgnoreAccountsList() {
      // Same sharing rule as the containsAccounts accessors: the stored list is returned as is.
      return ignoreAccounts_;
    }
    /**
     * <code>repeated Account ignoreAccounts = 3;</code>
     */
    public java.util.List<? extends com.evlevio.pim.foundation.common.proto.PimContactProto.AccountOrBuilder> 
        getIgnoreAccountsOrBuilderList() {
      return ignoreAccounts_;
    }
    /**
     * <code>repeated Account ignoreAccounts = 3;</code>
     */
    public int getIgnoreAccountsCount() {
      return ignoreAccounts_.size();
    }
    /**
     * <code>repeated Account ignoreAccounts = 3;</code>
     */
    public com.evlevio.pim.foundation.common.proto.PimContactProto.Account getIgnoreAccounts(int index) {
      return ignoreAccounts_.get(index);
    }
    /**
     * <code>repeated Account ignoreAccounts = 3;</code>
     */
    public com.evlevio.pim.foundation.common.proto.PimContactProto.AccountOrBuilder getIgnoreAccountsOrBuilder(
        int index) {
      return ignoreAccounts_.get(index);
    }

    // repeated int64 containsGroups = 4;
    public static final int CONTAINSGROUPS_FIELD_NUMBER = 4;
    private java.util.List<java.lang.Long> containsGroups_;
    /**
     * <code>repeated int64 containsGroups = 4;</code>
     */
    public java.util.List<java.lang.Long>
        getContainsGroupsList() {
      return containsGroups_;
    }
    /**
     * <code>repeated int64 containsGroups = 4;</code>
     */
    public int getContainsGroupsCount() {
      return containsGroups_.size();
    }
    /**
     * <code>repeated int64 containsGroups = 4;</code>
     */
    public long getContainsGroups(int index) {
      // Unboxes the stored Long; the index range rules are the same as for the list.
      return containsGroups_.get(index);
    }

    // repeated int64 ignoreGroups = 5;
    public static final int IGNOREGROUPS_FIELD_NUMBER = 5;
    private java.util.List<java.lang.Long> ignoreGroups_;
    /**
     * <code>repeated int64 ignoreGroups = 5;</code>
     */
    public java.util.List<java.lang.Long>
        getIgnoreGroupsList() {
      return ignoreGroups_;
    }
    /**
     * <code>repeated int64 ignoreGroups = 5;</code>
     */
    public int getIgnoreGroupsCount() {
      return ignoreGroups_.size();
    }
    /**
     * <code>repeated int64 ignoreGroups = 5;</code>
     */
    public long getIgnoreGroups(int index) {
      // Same as getContainsGroups, applied to the ignore list.
      return ignoreGroups_.get(index);
    }

    // optional int32 starredMatch = 6;
    public static final int STARREDMATCH_FIELD_NUMBER = 6;
    private int starredMatch_;
    /**
     * <code>optional int32 starredMatch = 6;</code>
     */
    public boolean hasStarredMatch() {
      // Tells an explicit 0 apart from an unset field, since getStarredMatch returns 0 in both
      // cases.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional int32 starredMatch = 6;</code>
     */
    public int getStarredMatch() {
      return starredMatch_;
    }

    /**
     * Sets the values reported for absent fields. It runs first in the parsing constructor and
     * once for the default instance.
     */
    private void initFields() {
      keyword_ = "";
      containsAccounts_ = java.util.Collections.emptyList();
      ignoreAccounts_ = java.util.Collections.emptyList();
      containsGroups_ = java.util.Collections.emptyList();
      ignoreGroups_ = java.util.Collections.emptyList();
      starredMatch_ = 0;
    }
    /**
     * -1 means not yet checked, 1 means initialized and 0 means not. There are no required fields,
     * so the first call stores 1 and later calls return early.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and caches sizes before any bytes are written, so the length prefixes needed by
      // nested Account messages are already available.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // The keyword is written only when its presence bit is set, so a keyword that was never
        // set produces no bytes, whereas an explicitly set "" is still written.
        output.writeBytes(1, getKeywordBytes());
      }
      for (int i = 0; i < containsAccounts_.size(); i++) {
        output.writeMessage(2, containsAccounts_.get(i));
      }
      for (int i = 0; i < ignoreAccounts_.size(); i++) {
        output.writeMessage(3, ignoreAccounts_.get(i));
      }
      // Each group value gets its own tag 32 (unpacked), even though the parser also accepts the
      // packed tag 34.
      for (int i = 0; i < containsGroups_.size(); i++) {
        output.writeInt64(4, containsGroups_.get(i));
      }
      for (int i = 0; i < ignoreGroups_.size(); i++) {
        output.writeInt64(5, ignoreGroups_.get(i));
      }
      // Written whenever the presence bit is set, including when the value is 0, so an explicit 0
      // survives a round trip.
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(6, starredMatch_);
      }
    }

    /**
     * -1 means not yet computed. The cache stays correct because a Filter's fields are fixed once
     * construction or parsing ends.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Includes the tag, the length varint and the UTF-8 bytes, taken from the cached
        // ByteString.
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getKeywordBytes());
      }
      for (int i = 0; i < containsAccounts_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, containsAccounts_.get(i));
      }
      for (int i = 0; i < ignoreAccounts_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, ignoreAccounts_.get(i));
      }
      {
        int dataSize = 0;
        for (int i = 0; i < containsGroups_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt64SizeNoTag(containsGroups_.get(i));
        }
        size += dataSize;
        // Each unpacked element costs a one-byte tag on top of its varint. For example, [1, 300]
        // gives 1 + 2 data bytes plus 2 tag bytes, for 5 bytes in total.
        size += 1 * getContainsGroupsList().size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < ignoreGroups_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt64SizeNoTag(ignoreGroups_.get(i));
        }
        size += dataSize;
        // Same arithmetic for ignoreGroups, whose tag 40 also fits in one byte.
        size += 1 * getIgnoreGroupsList().size();
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // int32 values are encoded as sign-extended varints: 1 costs 2 bytes with its tag, while
        // any negative value costs 11.
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, starredMatch_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      // Java serialization is handed to the superclass's writeReplace.
      return super.writeReplace();
    }

    /**
     * Like every parse overload below, this hands the input to PARSER and returns a new Filter.
     */
    public static com.evlevio.pim.foundation.common.proto.PimContactFilterProto.Filter parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.evlevio.pim.foundation.common.proto.PimContactFilterProto.Filter parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.evlevio.pim.foundation.common.proto.PimContactFilterProto.Filter parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.evlevio.pim.foundation.common.proto.PimContactFilterProto.Filter parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.evlevio.pim.foundation.common.proto.PimContactFilterProto.Filter parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static com.evlevio.pim.foundation.common.proto.PimContactFilterProto.Filter parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, then parses exactly that many bytes as one Filter.
     */
    public static com.evlevio.pim.foundation.common.proto.PimContactFilterProto.Filter parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static com.evlevio.pim.foundation.common.proto.PimContactFilterProto.Filter parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static com.evlevio.pim.foundation.common.proto.PimContactFilterProto.Filter parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static com.evlevio.pim.foundation.common.proto.PimContactFilterProto.Filter parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Starts an empty builder: all presence bits clear and every list the shared empty list.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.evlevio.pim.foundation.common.proto.PimContactFilterProto.Filter prototype) {
      // Because the new builder starts empty, mergeFrom adopts the prototype's lists by reference;
      // they are copied only when the builder first changes them.
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Edits made to the returned builder never affect this message, because builder lists are
     * copied before their first change.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code Filter}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.evlevio.pim.foundation.common.proto.PimContactFilterProto.Filter, Builder>
        implements
        com.evlevio.pim.foundation.common.proto.PimContactFilterProto.FilterOrBuilder {
      // Construct using com.evlevio.pim.foundation.common.proto.PimContactFilterProto.Filter.newBuilder()
      private Builder() {
        // Empty hook, kept only so the constructor has the same shape as other message builders.
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Besides resetting each value, this clears all six builder bits, so the next list change
       * starts a fresh private copy.
       */
      public Builder clear() {
        super.clear();
        keyword_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        containsAccounts_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        ignoreAccounts_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        containsGroups_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
        ignoreGroups_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000010);
        starredMatch_ = 0;
        // Clears the starredMatch bit, which is 0x20 in the builder's layout.
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }

      public Builder clone() {
        // buildPartial freezes this builder's lists and drops its ownership bits. The clone and
        // the original then share those frozen lists, and each copies them before its own first
        // edit.
        return create().mergeFrom(buildPartial());
      }

      public com.evlevio.pim.foundation.common.proto.PimContactFilterProto.Filter getDefaultInstanceForType() {
        return com.evlevio.pim.foundation.common.proto.PimContactFilterProto.Filter.getDefaultInstance();
      }

      /**
       * Filter has no required fields, so isInitialized is always true and this throws only if the
       * check fails.
       */
      public com.evlevio.pim.foundation.common.proto.PimContactFilterProto.Filter build() {
        com.evlevio.pim.foundation.common.proto.PimContactFilterProto.Filter result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public com.evlevio.pim.foundation.common.proto.PimContactFilterProto.Filter buildPartial() {
        com.evlevio.pim.foundation.common.proto.PimContactFilterProto.Filter result = new com.evlevio.pim.foundation.common.proto.PimContactFilterProto.Filter(this);
        // A snapshot is taken because the list handling below clears ownership bits in bitField0_
        // while the presence bits still have to be read.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          // Keyword presence keeps the same bit, 0x1, in both layouts.
          to_bitField0_ |= 0x00000001;
        }
        // The raw keyword representation (String or ByteString) is handed over without any
        // conversion.
        result.keyword_ = keyword_;
        // A list the builder owns is wrapped read-only and its ownership bit is dropped, so later
        // builder edits copy it first. For example, add group 7 and build, and the message holds
        // [7]; then add 8 and the builder copies, giving [7, 8], while the message still holds
        // [7].
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          containsAccounts_ = java.util.Collections.unmodifiableList(containsAccounts_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.containsAccounts_ = containsAccounts_;
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          ignoreAccounts_ = java.util.Collections.unmodifiableList(ignoreAccounts_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.ignoreAccounts_ = ignoreAccounts_;
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          containsGroups_ = java.util.Collections.unmodifiableList(containsGroups_);
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        result.containsGroups_ = containsGroups_;
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          ignoreGroups_ = java.util.Collections.unmodifiableList(ignoreGroups_);
          bitField0_ = (bitField0_ & ~0x00000010);
        }
        result.ignoreGroups_ = ignoreGroups_;
        // Maps the builder's starredMatch bit 0x20 to the message's bit 0x2.
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000002;
        }
        result.starredMatch_ = starredMatch_;
        // Only the two presence bits reach the message; the list-ownership bits are never copied
        // over.
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(com.evlevio.pim.foundation.common.proto.PimContactFilterProto.Filter other) {
        // Merging the default instance changes nothing, so it returns at once.
        if (other == com.evlevio.pim.foundation.common.proto.PimContactFilterProto.Filter.getDefaultInstance()) return this;
        if (other.hasKeyword()) {
          bitField0_ |= 0x00000001;
          // Copies the raw keyword object without decoding, and sets presence as the other message
          // had it.
          keyword_ = other.keyword_;
        }
        if (!other.containsAccounts_.isEmpty()) {
          // An empty builder list simply adopts the other message's read-only list and drops
          // ownership, so nothing is copied yet. Otherwise the other message's elements are
          // appended after the existing ones: builder [1] merged with [2, 3] gives [1, 2, 3].
          if (containsAccounts_.isEmpty()) {
            containsAccounts_ = other.containsAccounts_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureContainsAccountsIsMutable();
            containsAccounts_.addAll(other.containsAccounts_);
          }

        }
        if (!other.ignoreAccounts_.isEmpty()) {
          // Same adopt-or-append rule as for containsAccounts, with ownership bit 0x4.
          if (ignoreAccounts_.isEmpty()) {
            ignoreAccounts_ = other.ignoreAccounts_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensureIgnoreAccountsIsMutable();
            ignoreAccounts_.addAll(other.ignoreAccounts_);
          }

        }
        if (!other.containsGroups_.isEmpty()) {
          // Same adopt-or-append rule, with ownership bit 0x8; duplicate group ids are kept, not
          // removed.
          if (containsGroups_.isEmpty()) {
            containsGroups_ = other.containsGroups_;
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            ensureContainsGroupsIsMutable();
            containsGroups_.addAll(other.containsGroups_);
          }

        }
        if (!other.ignoreGroups_.isEmpty()) {
          // Same adopt-or-append rule, with ownership bit 0x10.
          if (ignoreGroups_.isEmpty()) {
            ignoreGroups_ = other.ignoreGroups_;
            bitField0_ = (bitField0_ & ~0x00000010);
          } else {
            ensureIgnoreGroupsIsMutable();
            ignoreGroups_.addAll(other.ignoreGroups_);
          }

        }
        if (other.hasStarredMatch()) {
          // An explicit 0 in the other message overwrites this builder's value, because the merge
          // checks presence, not whether the value is non-zero.
          setStarredMatch(other.getStarredMatch());
        }
        return this;
      }

      public final boolean isInitialized() {
        // Nothing in Filter is required, so a builder is always ready to build.
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.evlevio.pim.foundation.common.proto.PimContactFilterProto.Filter parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // On failure, the partly parsed message is recovered and merged in the finally block
          // before the exception is rethrown, so fields read before the error remain in this
          // builder.
          parsedMessage = (com.evlevio.pim.foundation.common.proto.PimContactFilterProto.Filter) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * 0x1 means the keyword is set; 0x2, 0x4, 0x8 and 0x10 mean the matching list is a private
       * ArrayList that this builder may modify; 0x20 means starredMatch is set.
       */
      private int bitField0_;

      // optional string keyword = 1;
      private java.lang.Object keyword_ = "";
      /**
       * <code>optional string keyword = 1;</code>
       */
      public boolean hasKeyword() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional string keyword = 1;</code>
       */
      public java.lang.String getKeyword() {
        // Unlike the message getter, this caches the decoded String even when the bytes are not
        // valid UTF-8.
        java.lang.Object ref = keyword_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          keyword_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string keyword = 1;</code>
       */
      public com.google.protobuf.ByteString
          getKeywordBytes() {
        java.lang.Object ref = keyword_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          keyword_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string keyword = 1;</code>
       */
      public Builder setKeyword(
          java.lang.String value) {
        // Null is rejected before the presence bit is set, so a failed call leaves the builder
        // unchanged.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        keyword_ = value;

        return this;
      }
      /**
       * <code>optional string keyword = 1;</code>
       */
      public Builder clearKeyword() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // Restores "", the value the default instance reports, and clears presence.
        keyword_ = getDefaultInstance().getKeyword();
        return this;
      }
      /**
       * <code>optional string keyword = 1;</code>
       */
      public Builder setKeywordBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        // Stores the bytes as given, without checking UTF-8; checking happens only when the
        // keyword is decoded.
        keyword_ = value;

        return this;
      }

      // repeated Account containsAccounts = 2;
      private java.util.List<com.evlevio.pim.foundation.common.proto.PimContactProto.Account> containsAccounts_ =
        java.util.Collections.emptyList();
      /**
       * Copy on write: a list that is shared or read-only is copied into a fresh ArrayList once,
       * and the bit then lets later edits go straight to that copy.
       */
      private void ensureContainsAccountsIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          containsAccounts_ = new java.util.ArrayList<com.evlevio.pim.foundation.common.proto.PimContactProto.Account>(containsAccounts_);
          bitField0_ |= 0x00000002;
         }
      }

      /**
       * <code>repeated Account containsAccounts = 2;</code>
       */
      public java.util.List<com.evlevio.pim.foundation.common.proto.PimContactProto.Account> getContainsAccountsList() {
        // The view wraps the list object held right now; after a later copy-on-write or clear, the
        // builder holds a new list and this view no longer follows it.
        return java.util.Collections.unmodifiableList(containsAccounts_);
      }
      /**
       * <code>repeated Account containsAccounts = 2;</code>
       */
      public int getContainsAccountsCount() {
        return containsAccounts_.size();
      }
      /**
       * <code>repeated Account containsAccounts = 2;</code>
       */
      public com.evlevio.pim.foundation.common.proto.PimContactProto.Account getContainsAccounts(int index) {
        return containsAccounts_.get(index);
      }
      /**
       * <code>repeated Account containsAccounts = 2;</code>
       */
      public Builder setContainsAccounts(
          int index, com.evlevio.pim.foundation.common.proto.PimContactProto.Account value) {
        // Null elements are rejected before the list is copied or touched.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContainsAccountsIsMutable();
        containsAccounts_.set(index, value);

        return this;
      }
      /**
       * <code>repeated Account containsAccounts = 2;</code>
       */
      public Builder setContainsAccounts(
          int index, com.evlevio.pim.foundation.common.proto.PimContactProto.Account.Builder builderForValue) {
        ensureContainsAccountsIsMutable();
        // The value builder is built at this point, so later changes to builderForValue do not
        // reach this list.
        containsAccounts_.set(index, builderForValue.build());

        return this;
      }
      /**
       * <code>repeated Account containsAccounts = 2;</code>
       */
      public Builder addContainsAccounts(com.evlevio.pim.foundation.common.proto.PimContactProto.Account value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContainsAccountsIsMutable();
        containsAccounts_.add(value);

        return this;
      }
      /**
       * <code>repeated Account containsAccounts = 2;</code>
       */
      public Builder addContainsAccounts(
          int index, com.evlevio.pim.foundation.common.proto.PimContactProto.Account value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContainsAccountsIsMutable();
        // Inserts at index and shifts later elements up; an index above the current size throws
        // IndexOutOfBoundsException.
        containsAccounts_.add(index, value);

        return this;
      }
      /**
       * <code>repeated Account containsAccounts = 2;</code>
       */
      public Builder addContainsAccounts(
          com.evlevio.pim.foundation.common.proto.PimContactProto.Account.Builder builderForValue) {
        ensureContainsAccountsIsMutable();
        containsAccounts_.add(builderForValue.build());

        return this;
      }
      /**
       * <code>repeated Account containsAccounts = 2;</code>
       */
      public Builder addContainsAccounts(
          int index, com.evlevio.pim.foundation.common.proto.PimContactProto.Account.Builder builderForValue) {
        ensureContainsAccountsIsMutable();
        containsAccounts_.add(index, builderForValue.build());

        return this;
      }
      /**
       * <code>repeated Account containsAccounts = 2;</code>
       */
      public Builder addAllContainsAccounts(
          java.lang.Iterable<? extends com.evlevio.pim.foundation.common.proto.PimContactProto.Account> values) {
        ensureContainsAccountsIsMutable();
        // The list is made private first, then the library's addAll appends each element of
        // values.
        super.addAll(values, containsAccounts_);

        return this;
      }
      /**
       * <code>repeated Account containsAccounts = 2;</code>
       */
      public Builder clearContainsAccounts() {
        // Goes back to the shared empty list and drops ownership, so the next add allocates a
        // fresh ArrayList.
        containsAccounts_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);

        return this;
      }
      /**
       * <code>repeated Account containsAccounts = 2;</code>
       */
      public Builder removeContainsAccounts(int index) {
        ensureContainsAccountsIsMutable();
        // Removing an element shifts later ones down by one; it needs a private copy even to
        // remove.
        containsAccounts_.remove(index);

        return this;
      }

      // repeated Account ignoreAccounts = 3;
      private java.util.List<com.evlevio.pim.foundation.common.proto.PimContactProto.Account> ignoreAccounts_ =
        java.util.Collections.emptyList();
      private void ensureIgnoreAccountsIsMutable() {
        if (!((bitField0_ & 0x00000004) == 0x00000004)) {
          ignoreAccounts_ = new java.util.ArrayList<com.evlevio.pim.foundation.common.proto.PimContactProto.Account>(ignoreAccounts_);
          bitField0_ |= 0x00000004;
         }
      }

      /**
       * <code>repeated Account ignoreAccounts = 3;</code>
       */
      public java.util.List<com.evlevio.pim.foundation.common.proto.PimContactProto.Account> getIgnoreAccountsList() {
        // Same view rule as getContainsAccountsList: the view is tied to the list object held at
        // call time.
        return java.util.Collections.unmodifiableList(ignoreAccounts_);
      }
      /**
       * <code>repeated Account ignoreAccounts = 3;</code>
       */
      public int getIgnoreAccountsCount() {
        return ignoreAccounts_.size();
      }
      /**
       * <code>repeated Account ignoreAccounts = 3;</code>
       */
      public com.evlevio.pim.foundation.common.proto.PimContactProto.Account getIgnoreAccounts(int index) {
        return ignoreAccounts_.get(index);
      }
      /**
       * <code>repeated Account ignoreAccounts = 3;</code>
       */
      public Builder setIgnoreAccounts(
          int index, com.evlevio.pim.foundation.common.proto.PimContactProto.Account value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureIgnoreAccountsIsMutable();
        // Same null check and copy-on-write as setContainsAccounts, with ownership bit 0x4.
        ignoreAccounts_.set(index, value);

        return this;
      }
      /**
       * <code>repeated Account ignoreAccounts = 3;</code>
       */
      public Builder setIgnoreAccounts(
          int index, com.evlevio.pim.foundation.common.proto.PimContactProto.Account.Builder builderForValue) {
        ensureIgnoreAccountsIsMutable();
        ignoreAccounts_.set(index, builderForValue.build());

        return this;
      }
      /**
       * <code>repeated Account ignoreAccounts = 3;</code>
       */
      public Builder addIgnoreAccounts(com.evlevio.pim.foundation.common.proto.PimContactProto.Account value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureIgnoreAccountsIsMutable();
        // Appends after any existing ignored accounts; the same account may appear more than once.
        ignoreAccounts_.add(value);

        return this;
      }
      /**
       * <code>repeated Account ignoreAccounts = 3;</code>
       */
      public Builder addIgnoreAccounts(
          int index, com.evlevio.pim.foundation.common.proto.PimContactProto.Account value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureIgnoreAccountsIsMutable();
        ignoreAccounts_.add(index, value);

        return this;
      }
      /**
       * <code>repeated Account ignoreAccounts = 3;</code>
       */
      public Builder addIgnoreAccounts(
          com.evlevio.pim.foundation.common.proto.PimContactProto.Account.Builder builderForValue) {
        ensureIgnoreAccountsIsMutable();
        ignoreAccounts_.add(builderForValue.build());

        return this;
      }
      /**
       * <code>repeated Account ignoreAccounts = 3;</code>
       */
      public Builder addIgnoreAccounts(
          int index, com.evlevio.pim.foundation.common.proto.PimContactProto.Account.Builder builderForValue) {
        ensureIgnoreAccountsIsMutable();
        ignoreAccounts_.add(index, builderForValue.build());

        return this;
      }
      /**
       * <code>repeated Account ignoreAccounts = 3;</code>
       */
      public Builder addAllIgnoreAccounts(
          java.lang.Iterable<? extends com.evlevio.pim.foundation.common.proto.PimContactProto.Account> values) {
        ensureIgnoreAccountsIsMutable();
        super.addAll(values, ignoreAccounts_);

        return this;
      }
      /**
       * <code>repeated Account ignoreAccounts = 3;</code>
       */
      public Builder clearIgnoreAccounts() {
        // Drops ownership bit 0x4 so a later add starts a new list.
        ignoreAccounts_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);

        return this;
      }
      /**
       * <code>repeated Account ignoreAccounts = 3;</code>
       */
      public Builder removeIgnoreAccounts(int index) {
        ensureIgnoreAccountsIsMutable();
        ignoreAccounts_.remove(index);

        return this;
      }

      // repeated int64 containsGroups = 4;
      private java.util.List<java.lang.Long> containsGroups_ = java.util.Collections.emptyList();
      /**
       * Copy on write for the containsGroups list, guarded by bit 0x8.
       */
      private void ensureContainsGroupsIsMutable() {
        if (!((bitField0_ & 0x00000008) == 0x00000008)) {
          containsGroups_ = new java.util.ArrayList<java.lang.Long>(containsGroups_);
          bitField0_ |= 0x00000008;
         }
      }
      /**
       * <code>repeated int64 containsGroups = 4;</code>
       */
      public java.util.List<java.lang.Long>
          getContainsGroupsList() {
        // A view of the current list object, as with the other repeated getters.
        return java.util.Collections.unmodifiableList(containsGroups_);
      }
      /**
       * <code>repeated int64 containsGroups = 4;</code>
       */
      public int getContainsGroupsCount() {
        return containsGroups_.size();
      }
      /**
       * <code>repeated int64 containsGroups = 4;</code>
       */
      public long getContainsGroups(int index) {
        return containsGroups_.get(index);
      }
      /**
       * <code>repeated int64 containsGroups = 4;</code>
       */
      public Builder setContainsGroups(
          int index, long value) {
        ensureContainsGroupsIsMutable();
        // The long is autoboxed into the list; an out-of-range index throws after the copy has
        // already been made.
        containsGroups_.set(index, value);

        return this;
      }
      /**
       * <code>repeated int64 containsGroups = 4;</code>
       */
      public Builder addContainsGroups(long value) {
        ensureContainsGroupsIsMutable();
        // Appended values stay in insertion order, which is also the order writeTo emits them in.
        containsGroups_.add(value);

        return this;
      }
      /**
       * <code>repeated int64 containsGroups = 4;</code>
       */
      public Builder addAllContainsGroups(
          java.lang.Iterable<? extends java.lang.Long> values) {
        ensureContainsGroupsIsMutable();
        // Makes the list private, then appends every value through the library's addAll.
        super.addAll(values, containsGroups_);

        return this;
      }
      /**
       * <code>repeated int64 containsGroups = 4;</code>
       */
      public Builder clearContainsGroups() {
        // Returns to the shared empty list and clears bit 0x8.
        containsGroups_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);

        return this;
      }

      // repeated int64 ignoreGroups = 5;
      private java.util.List<java.lang.Long> ignoreGroups_ = java.util.Collections.emptyList();
      /**
       * Copy on write for the ignoreGroups list, guarded by bit 0x10.
       */
      private void ensureIgnoreGroupsIsMutable() {
        if (!((bitField0_ & 0x00000010) == 0x00000010)) {
          ignoreGroups_ = new java.util.ArrayList<java.lang.Long>(ignoreGroups_);
          bitField0_ |= 0x00000010;
         }
      }
      /**
       * <code>repeated int64 ignoreGroups = 5;</code>
       */
      public java.util.List<java.lang.Long>
          getIgnoreGroupsList() {
        return java.util.Collections.unmodifiableList(ignoreGroups_);
      }
      /**
       * <code>repeated int64 ignoreGroups = 5;</code>
       */
      public int getIgnoreGroupsCount() {
        return ignoreGroups_.size();
      }
      /**
       * <code>repeated int64 ignoreGroups = 5;</code>
       */
      public long getIgnoreGroups(int index) {
        return ignoreGroups_.get(index);
      }
      /**
       * <code>repeated int64 ignoreGroups = 5;</code>
       */
      public Builder setIgnoreGroups(
          int index, long value) {
        ensureIgnoreGroupsIsMutable();
        // Same rules as setContainsGroups, applied to the ignore list.
        ignoreGroups_.set(index, value);

        return this;
      }
      /**
       * <code>repeated int64 ignoreGroups = 5;</code>
       */
      public Builder addIgnoreGroups(long value) {
        ensureIgnoreGroupsIsMutable();
        ignoreGroups_.add(value);

        return this;
      }
      /**
       * <code>repeated int64 ignoreGroups = 5;</code>
       */
      public Builder addAllIgnoreGroups(
          java.lang.Iterable<? extends java.lang.Long> values) {
        ensureIgnoreGroupsIsMutable();
        // Makes the list private, then appends every value through the library's addAll.
        super.addAll(values, ignoreGroups_);

        return this;
      }
      /**
       * <code>repeated int64 ignoreGroups = 5;</code>
       */
      public Builder clearIgnoreGroups() {
        // Returns to the shared empty list and clears bit 0x10.
        ignoreGroups_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000010);

        return this;
      }

      // optional int32 starredMatch = 6;
      private int starredMatch_ ;
      /**
       * <code>optional int32 starredMatch = 6;</code>
       */
      public boolean hasStarredMatch() {
        // The builder tracks starredMatch with 0x20, because 0x2 to 0x10 are taken by the
        // list-ownership bits.
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      /**
       * <code>optional int32 starredMatch = 6;</code>
       */
      public int getStarredMatch() {
        return starredMatch_;
      }
      /**
       * <code>optional int32 starredMatch = 6;</code>
       */
      public Builder setStarredMatch(int value) {
        // Sets presence even for 0, so the built message reports hasStarredMatch and writes the
        // field.
        bitField0_ |= 0x00000020;
        starredMatch_ = value;

        return this;
      }
      /**
       * <code>optional int32 starredMatch = 6;</code>
       */
      public Builder clearStarredMatch() {
        bitField0_ = (bitField0_ & ~0x00000020);
        // Clears presence and the value together; buildPartial then leaves message bit 0x2 unset.
        starredMatch_ = 0;

        return this;
      }
    }

    static {
      // The default instance skips the normal constructors, so initFields must run here; its
      // bitField0_ stays 0, which makes every has method return false.
      defaultInstance = new Filter(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only accessors shared by Filter and its Builder, so code can read filter fields from
   * either one without building first.
   */
  public interface FilterOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    // optional string keyword = 1;
    /**
     * <code>optional string keyword = 1;</code>
     */
    boolean hasKeyword();
    /**
     * <code>optional string keyword = 1;</code>
     */
    java.lang.String getKeyword();
    /**
     * <code>optional string keyword = 1;</code>
     */
    com.google.protobuf.ByteString
        getKeywordBytes();

    // repeated Account containsAccounts = 2;
    /**
     * <code>repeated Account containsAccounts = 2;</code>
     */
    java.util.List<com.evlevio.pim.foundation.common.proto.PimContactProto.Account> 
        getContainsAccountsList();
    /**
     * <code>repeated Account containsAccounts = 2;</code>
     */
    com.evlevio.pim.foundation.common.proto.PimContactProto.Account getContainsAccounts(int index);
    /**
     * <code>repeated Account containsAccounts = 2;</code>
     */
    int getContainsAccountsCount();

    // repeated Account ignoreAccounts = 3;
    /**
     * <code>repeated Account ignoreAccounts = 3;</code>
     */
    java.util.List<com.evlevio.pim.foundation.common.proto.PimContactProto.Account> 
        getIgnoreAccountsList();
    /**
     * <code>repeated Account ignoreAccounts = 3;</code>
     */
    com.evlevio.pim.foundation.common.proto.PimContactProto.Account getIgnoreAccounts(int index);
    /**
     * <code>repeated Account ignoreAccounts = 3;</code>
     */
    int getIgnoreAccountsCount();

    // repeated int64 containsGroups = 4;
    /**
     * <code>repeated int64 containsGroups = 4;</code>
     */
    java.util.List<java.lang.Long> getContainsGroupsList();
    /**
     * <code>repeated int64 containsGroups = 4;</code>
     */
    int getContainsGroupsCount();
    /**
     * <code>repeated int64 containsGroups = 4;</code>
     */
    long getContainsGroups(int index);

    // repeated int64 ignoreGroups = 5;
    /**
     * <code>repeated int64 ignoreGroups = 5;</code>
     */
    java.util.List<java.lang.Long> getIgnoreGroupsList();
    /**
     * <code>repeated int64 ignoreGroups = 5;</code>
     */
    int getIgnoreGroupsCount();
    /**
     * <code>repeated int64 ignoreGroups = 5;</code>
     */
    long getIgnoreGroups(int index);

    // optional int32 starredMatch = 6;
    /**
     * <code>optional int32 starredMatch = 6;</code>
     */
    boolean hasStarredMatch();
    /**
     * <code>optional int32 starredMatch = 6;</code>
     */
    int getStarredMatch();
  }
}
