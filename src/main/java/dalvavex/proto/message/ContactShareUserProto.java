/*
 * Defines three protobuf-lite messages for sharing contacts. A request carries an optional share
 * URL and a list of mobile numbers. A response carries required code and msg strings plus
 * succeeded and failed lists of per-number results, and a result pairs a mobile number with a
 * message. Each message is immutable: its static PARSER reads wire bytes through a private stream
 * constructor, and writeTo writes them back after getSerializedSize has memoized the size. Each
 * Builder tracks field presence and list ownership in one bit mask and hands its state to a new
 * message in buildPartial. Strings are held as either String or ByteString and converted on first
 * access in the other form.
 */
package dalvavex.proto.message;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Only holds the nested types; the private constructor keeps it from being instantiated.
 */
public final class ContactShareUserProto {
  private ContactShareUserProto() {}
  /**
   * Has an empty body, so passing any registry changes nothing for these messages.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view that both the request message and its Builder implement, so callers can read
   * fields from either without building first.
   */
  public interface ContactShareUserRequestOrBuilder extends
      MessageLiteOrBuilder {
    
    // optional string shareurl = 1;
    boolean hasShareurl();
    String getShareurl();
    ByteString getShareurlBytes();
    
    // repeated string mobileNum = 2;
    java.util.List<String> getMobileNumList();
    int getMobileNumCount();
    String getMobileNum(int index);
    ByteString getMobileNumBytes(int index);
  }
  /**
   * Immutable request message. Field 1 counts as present only while bit 0x1 of bitField0_ is set.
   * Field 2 is a repeated string list that may be empty but is not null once initFields has run or
   * a Builder has supplied it.
   */
  public static final class ContactShareUserRequest extends
      GeneratedMessageLite implements ContactShareUserRequestOrBuilder {
    private static final long serialVersionUID = 0L;
    
    /**
     * Returns the shared static PARSER, which every parseFrom overload below also uses.
     */
    public Parser<ContactShareUserRequest> getParserForType() {
      return PARSER;
    }
    
    /**
     * Used only by Builder.buildPartial, which assigns every field and the presence mask right
     * after this call.
     */
    private ContactShareUserRequest(Builder builder) {
      super(builder);
    }
    /**
     * Leaves every field at its Java default of null; only the static block uses it, and that
     * block calls initFields at once so the default instance exposes no nulls.
     */
    private ContactShareUserRequest(boolean noInit) {}
    
    /**
     * Single shared empty request; the Builder's mergeFrom compares against it by identity to skip
     * a merge that has nothing to add.
     */
    private static final ContactShareUserRequest defaultInstance;
    public static ContactShareUserRequest getDefaultInstance() {
      return defaultInstance;
    }
    
    public ContactShareUserRequest getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Reads tags until tag 0 (end of input or of the current limit) or until parseUnknownField
     * declines a tag. A tag is field number times 8 plus wire type, so field 1 length-delimited is
     * 1*8+2 = 10 and field 2 is 2*8+2 = 18. Fields may arrive in any order, and each field-2
     * occurrence appends one entry.
     */
    private ContactShareUserRequest(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Starts from the defaults so that fields absent from the bytes read as the empty string and
      // the empty list instead of null.
      initFields();
      // Local bit 0x2 records that mobileNum_ was swapped from the shared empty list for a fresh
      // list during this parse; it tracks list ownership, not presence, so it is kept apart from
      // bitField0_.
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // If field 1 occurs more than once, each occurrence overwrites the previous one, so
            // the last value wins.
            case 10: {
              bitField0_ |= 0x00000001;
              // Keeps the raw bytes; decoding happens later in getShareurl, so bytes that are not
              // valid UTF-8 do not fail the parse.
              shareurl_ = input.readBytes();
              break;
            }
            case 18: {
              // The first entry replaces LazyStringArrayList.EMPTY with a new list, so the shared
              // empty list is never appended to.
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                mobileNum_ = new LazyStringArrayList();
                mutable_bitField0_ |= 0x00000002;
              }
              mobileNum_.add(input.readBytes());
              break;
            }
            // Any other tag, including field numbers this message does not define, goes to
            // parseUnknownField; a false return ends the loop.
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message to the exception so Builder.mergeFrom can still merge
        // the fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other read failures are rewrapped with the same partial message, so callers deal with
        // one exception type.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so the partial message handed out with an
        // exception also holds the wrapped, unmodifiable list.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          mobileNum_ = new UnmodifiableLazyStringList(mobileNum_);
        }
        makeExtensionsImmutable();
      }
    }
    
    /**
     * Shared parser whose parsePartialFrom goes straight to the stream constructor without
     * checking required fields; the inherited parseFrom methods of AbstractParser add that check
     * on top.
     */
    public static Parser<ContactShareUserRequest> PARSER = new AbstractParser<ContactShareUserRequest>() {
			
			@Override
			public ContactShareUserRequest parsePartialFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				
				return new ContactShareUserRequest(input, extensionRegistry);
			}
		};

    
    /**
     * Presence mask of the message: 0x1 means shareurl was set. The list field has no presence
     * bit; an empty list simply writes nothing.
     */
    private int bitField0_;
    // optional string shareurl = 1;
    public static final int SHAREURL_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; the two getters convert on demand and cache the
     * converted form back into this field.
     */
    private Object shareurl_;
    public boolean hasShareurl() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * When the field still holds bytes, decodes them as UTF-8 and caches the String only if the
     * bytes are valid UTF-8. Otherwise the bytes stay, so getShareurlBytes and writeTo keep the
     * original bytes and each later call decodes again.
     */
    public String getShareurl() {
      Object ref = shareurl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          shareurl_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a cached String once and stores the bytes in its place, so repeated size and write
     * calls reuse them; an unset field yields the bytes of the empty string.
     */
    public ByteString getShareurlBytes() {
      Object ref = shareurl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        shareurl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // repeated string mobileNum = 2;
    public static final int MOBILENUM_FIELD_NUMBER = 2;
    private LazyStringList mobileNum_;
    /**
     * Returns the internal list itself without copying; after parsing it is either the empty list
     * from initFields or an UnmodifiableLazyStringList.
     */
    public List<String>
        getMobileNumList() {
      return mobileNum_;
    }
    public int getMobileNumCount() {
      return mobileNum_.size();
    }
    public String getMobileNum(int index) {
      return mobileNum_.get(index);
    }
    public ByteString
        getMobileNumBytes(int index) {
      // Returns the entry in byte form; the lazy list converts and caches each element separately.
      return mobileNum_.getByteString(index);
    }
    /**
     * Sets the defaults for the parsing constructor and the default instance; the Builder path
     * does not call it because buildPartial assigns every field itself.
     */
    private void initFields() {
      shareurl_ = "";
      mobileNum_ = LazyStringArrayList.EMPTY;
    }
    /**
     * Cache for isInitialized: -1 means not computed yet, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * With no required fields the check always ends in true; the first call stores 1 and later
     * calls return early.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes field 1 only when its presence bit is set, then each list entry as its own field-2
     * record in list order, so an empty list adds no bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Computes and memoizes the size before any bytes are written; the returned value is not
      // used here.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getShareurlBytes());
      }
      for (int i = 0; i < mobileNum_.size(); i++) {
        output.writeBytes(2, mobileNum_.getByteString(i));
      }
    }
    
    /**
     * Memoizing the size holds because the encoded content is fixed once the message exists; the
     * getters only swap between equal String and byte forms.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Example with shareurl "ab" and numbers "123" and "4567": field 1 costs 1 tag byte, 1 length
     * byte and 2 data bytes, which is 4; the list data is (1+3)+(1+4) = 9; with 1 tag byte for
     * each of the 2 entries the total is 4+9+2 = 15.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getShareurlBytes());
      }
      {
        int dataSize = 0;
        for (int i = 0; i < mobileNum_.size(); i++) {
          dataSize += CodedOutputStream
            .computeBytesSizeNoTag(mobileNum_.getByteString(i));
        }
        size += dataSize;
        // The field-2 tag value 18 fits in a single varint byte, so the tag cost is exactly one
        // byte per entry.
        size += 1 * getMobileNumList().size();
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Passes Java serialization through to the base class's replacement object.
     */
    @Override
    protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Each parseFrom overload goes through PARSER and throws InvalidProtocolBufferException on
     * malformed bytes; the InputStream and CodedInputStream forms also declare IOException for
     * read failures.
     */
    public static ContactShareUserRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ContactShareUserRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ContactShareUserRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ContactShareUserRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ContactShareUserRequest parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ContactShareUserRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from one stream; it returns null when the stream is already at its
     * end.
     */
    public static ContactShareUserRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ContactShareUserRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ContactShareUserRequest parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ContactShareUserRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    /**
     * newBuilder(prototype) merges the prototype into an empty builder, so its set field and all
     * its list entries carry over; toBuilder does the same for this message.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ContactShareUserRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable builder for a request. Its bitField0_ mixes two meanings: 0x1 is presence of
     * shareurl, while 0x2 means mobileNum_ is a private list this builder may change, not one
     * shared with a built message or the empty list.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ContactShareUserRequest, Builder>
        implements ContactShareUserRequestOrBuilder {
      
      public ContactShareUserRequest getDefaultInstanceForType() {
        return ContactShareUserRequest.getDefaultInstance();
      }
      
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      /**
       * Has an empty body, so the constructor's call to it does nothing.
       */
      private void maybeForceBuilderInitialization() {
      }
      
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Returns to the empty state; clearing bit 0x2 together with the list makes the next add
       * create a fresh copy instead of writing into the shared empty list.
       */
      public Builder clear() {
        super.clear();
        shareurl_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        mobileNum_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      
      /**
       * Copies by building a partial message and merging it into a new builder. buildPartial also
       * freezes this builder's list, so both builders share it and each copies it before its next
       * change.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      /**
       * Builds and then checks required fields; a request has none, so this never fails for a
       * missing field.
       */
      public ContactShareUserRequest build() {
        ContactShareUserRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Moves state into a new message. Only presence bit 0x1 is carried over. The list is wrapped
       * as unmodifiable and bit 0x2 cleared because the message now shares that list object, and
       * the builder must copy it before any later edit. Two build calls in a row give two messages
       * sharing one list.
       */
      public ContactShareUserRequest buildPartial() {
        ContactShareUserRequest result = new ContactShareUserRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // The value is assigned even when unset, so the message then holds the empty-string
        // default while hasShareurl returns false.
        result.shareurl_ = shareurl_;
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          mobileNum_ = new UnmodifiableLazyStringList(
              mobileNum_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.mobileNum_ = mobileNum_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Merges another request: a set shareurl overwrites this builder's value, and the other's
       * mobile numbers are appended after the ones already here. Merging the default instance
       * returns at once by identity.
       */
      public Builder mergeFrom(ContactShareUserRequest other) {
        if (other == ContactShareUserRequest.getDefaultInstance()) return this;
        if (other.hasShareurl()) {
          bitField0_ |= 0x00000001;
          shareurl_ = other.shareurl_;
        }
        if (!other.mobileNum_.isEmpty()) {
          // When this builder's list is empty, it takes the other message's list object rather
          // than copying, and clears bit 0x2 so that the first later edit copies it. For example,
          // merging ["1"] into an empty builder shares that list; a following addMobileNum("2")
          // copies it first and leaves ["1","2"].
          if (mobileNum_.isEmpty()) {
            mobileNum_ = other.mobileNum_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureMobileNumIsMutable();
            mobileNum_.addAll(other.mobileNum_);
          }
          
        }
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      /**
       * Parses a message from the stream and merges it in. On a parse error the finally block
       * still merges the partly read message taken from the exception, so the fields read before
       * the failure stay in the builder while the exception propagates.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ContactShareUserRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The parse constructor attached itself to the exception, so this cast recovers whatever
          // was read before the failure.
          parsedMessage = (ContactShareUserRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      
      private int bitField0_;
      
      // optional string shareurl = 1;
      private Object shareurl_ = "";
      public boolean hasShareurl() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Unlike the message's getter, this decodes and caches the String without a UTF-8 validity
       * check, so after one call the original bytes are no longer held.
       */
      public String getShareurl() {
        Object ref = shareurl_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          shareurl_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString getShareurlBytes() {
        Object ref = shareurl_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          shareurl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null with NullPointerException before touching any state, then marks the field
       * present; an empty string still counts as present and is written.
       */
      public Builder setShareurl(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        shareurl_ = value;
        
        return this;
      }
      /**
       * Clears presence and restores the default instance's value, which initFields set to the
       * empty string.
       */
      public Builder clearShareurl() {
        bitField0_ = (bitField0_ & ~0x00000001);
        shareurl_ = getDefaultInstance().getShareurl();
        return this;
      }
      /**
       * Stores the bytes as given without a UTF-8 check; they are decoded only when a String
       * getter is called.
       */
      public Builder setShareurlBytes(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        shareurl_ = value;
        
        return this;
      }
      
      // repeated string mobileNum = 2;
      private LazyStringList mobileNum_ = LazyStringArrayList.EMPTY;
      /**
       * Copy-on-write guard: when the builder does not own the list yet, it copies the current
       * contents into a new LazyStringArrayList and sets bit 0x2, so a list shared with a built
       * message or the empty list is never modified.
       */
      private void ensureMobileNumIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          mobileNum_ = new LazyStringArrayList(mobileNum_);
          bitField0_ |= 0x00000002;
         }
      }
      /**
       * Wraps the live list, so the view shows later edits made through this builder but cannot
       * itself be used to change the list.
       */
      public List<String>
          getMobileNumList() {
        return Collections.unmodifiableList(mobileNum_);
      }
      public int getMobileNumCount() {
        return mobileNum_.size();
      }
      public String getMobileNum(int index) {
        return mobileNum_.get(index);
      }
      public ByteString
          getMobileNumBytes(int index) {
        return mobileNum_.getByteString(index);
      }
      /**
       * Replaces the entry at index after the copy-on-write step; an index outside 0 to count-1
       * makes the list throw IndexOutOfBoundsException.
       */
      public Builder setMobileNum(
          int index, String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureMobileNumIsMutable();
        mobileNum_.set(index, value);
        
        return this;
      }
      public Builder addMobileNum(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureMobileNumIsMutable();
        mobileNum_.add(value);
        
        return this;
      }
      /**
       * Makes the list owned first, then the base builder's addAll appends the values in iteration
       * order.
       */
      public Builder addAllMobileNum(
          Iterable<String> values) {
        ensureMobileNumIsMutable();
        super.addAll(values, mobileNum_);
        
        return this;
      }
      /**
       * Replaces the list instead of emptying it, because the current list may be shared with a
       * built message.
       */
      public Builder clearMobileNum() {
        mobileNum_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000002);
        
        return this;
      }
      /**
       * Appends raw bytes; the lazy list decodes them only when that entry is read as a String.
       */
      public Builder addMobileNumBytes(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureMobileNumIsMutable();
        mobileNum_.add(value);
        
        return this;
      }
    }
    
    static {
      // Creates the default instance without field setup and then initializes it, so
      // getDefaultInstance returns empty strings and an empty list with no presence bits set.
      defaultInstance = new ContactShareUserRequest(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Read-only view that both the response message and its Builder implement.
   */
  public interface ContactShareUserResponseOrBuilder extends
      MessageLiteOrBuilder {
    
    // required string code = 1;
    boolean hasCode();
    String getCode();
    ByteString getCodeBytes();
    
    // required string msg = 2;
    boolean hasMsg();
    String getMsg();
    ByteString getMsgBytes();
    
    // repeated ContactShareUserResult succeedList = 3;
    java.util.List<ContactShareUserResult> 
        getSucceedListList();
    ContactShareUserResult getSucceedList(int index);
    int getSucceedListCount();
    
    // repeated ContactShareUserResult failedList = 4;
    java.util.List<ContactShareUserResult> 
        getFailedListList();
    ContactShareUserResult getFailedList(int index);
    int getFailedListCount();
  }
  /**
   * Immutable response. code (field 1) and msg (field 2) are required: isInitialized, build and
   * the checking parseFrom methods fail if either is missing, while parsePartialFrom and
   * buildPartial accept it. succeedList and failedList hold nested result messages, each written
   * as its own length-delimited record.
   */
  public static final class ContactShareUserResponse extends
      GeneratedMessageLite implements ContactShareUserResponseOrBuilder {
    private static final long serialVersionUID = 0L;
    
    public Parser<ContactShareUserResponse> getParserForType() {
      return PARSER;
    }
    
    private ContactShareUserResponse(Builder builder) {
      super(builder);
    }
    private ContactShareUserResponse(boolean noInit) {}
    
    private static final ContactShareUserResponse defaultInstance;
    public static ContactShareUserResponse getDefaultInstance() {
      return defaultInstance;
    }
    
    public ContactShareUserResponse getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Works like the request's parsing constructor; tags 26 and 34 are fields 3 and 4 with wire
     * type 2 (3*8+2 and 4*8+2), each read as one nested ContactShareUserResult through that type's
     * parser with the same registry.
     */
    private ContactShareUserResponse(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      // Bits 0x4 and 0x8 record that succeedList_ and failedList_ were replaced by fresh
      // ArrayLists during this parse.
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              bitField0_ |= 0x00000001;
              code_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              msg_ = input.readBytes();
              break;
            }
            // Field 3 entries append in wire order; field 4 below follows the same pattern into
            // failedList_.
            case 26: {
              if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                succeedList_ = new ArrayList<ContactShareUserResult>();
                mutable_bitField0_ |= 0x00000004;
              }
              // readMessage reads a length prefix and parses exactly that many bytes as one
              // result.
              succeedList_.add(input.readMessage(ContactShareUserResult.PARSER, extensionRegistry));
              break;
            }
            case 34: {
              if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                failedList_ = new ArrayList<ContactShareUserResult>();
                mutable_bitField0_ |= 0x00000008;
              }
              failedList_.add(input.readMessage(ContactShareUserResult.PARSER, extensionRegistry));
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
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Wraps only the lists created during this parse; fields that never appeared keep the
        // empty list from initFields.
        if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
          succeedList_ = Collections.unmodifiableList(succeedList_);
        }
        if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
          failedList_ = Collections.unmodifiableList(failedList_);
        }
        makeExtensionsImmutable();
      }
    }
    
    /**
     * Shared parser; like the request's, parsePartialFrom skips the required-field check that the
     * inherited parseFrom methods apply.
     */
    public static Parser<ContactShareUserResponse> PARSER = new AbstractParser<ContactShareUserResponse>() {
	
	@Override
	public ContactShareUserResponse parsePartialFrom(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		
		return new ContactShareUserResponse(input, extensionRegistry);
	}
};
    
    /**
     * Presence mask of the message: 0x1 for code and 0x2 for msg; the lists use no bits here.
     */
    private int bitField0_;
    // required string code = 1;
    public static final int CODE_FIELD_NUMBER = 1;
    private Object code_;
    public boolean hasCode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Same lazy conversion as the request's string getter: bytes that are not valid UTF-8 stay in
     * place and are decoded again on each call.
     */
    public String getCode() {
      Object ref = code_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          code_ = s;
        }
        return s;
      }
    }
    public ByteString getCodeBytes() {
      Object ref = code_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        code_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // required string msg = 2;
    public static final int MSG_FIELD_NUMBER = 2;
    private Object msg_;
    public boolean hasMsg() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getMsg() {
      Object ref = msg_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          msg_ = s;
        }
        return s;
      }
    }
    public ByteString getMsgBytes() {
      Object ref = msg_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        msg_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // repeated ContactShareUserResult succeedList = 3;
    public static final int SUCCEEDLIST_FIELD_NUMBER = 3;
    /**
     * After construction this is Collections.emptyList() or an unmodifiable wrapper, and the
     * getters return it without copying.
     */
    private java.util.List<ContactShareUserResult> succeedList_;
    public java.util.List<ContactShareUserResult> getSucceedListList() {
      return succeedList_;
    }
    /**
     * Returns the same list object under the wider OrBuilder element type; no copy is made.
     */
    public java.util.List<? extends ContactShareUserResultOrBuilder> 
        getSucceedListOrBuilderList() {
      return succeedList_;
    }
    public int getSucceedListCount() {
      return succeedList_.size();
    }
    public ContactShareUserResult getSucceedList(int index) {
      return succeedList_.get(index);
    }
    public ContactShareUserResultOrBuilder getSucceedListOrBuilder(
        int index) {
      return succeedList_.get(index);
    }
    
    // repeated ContactShareUserResult failedList = 4;
    public static final int FAILEDLIST_FIELD_NUMBER = 4;
    private java.util.List<ContactShareUserResult> failedList_;
    public java.util.List<ContactShareUserResult> getFailedListList() {
      return failedList_;
    }
    public java.util.List<? extends ContactShareUserResultOrBuilder> 
        getFailedListOrBuilderList() {
      return failedList_;
    }
    public int getFailedListCount() {
      return failedList_.size();
    }
    public ContactShareUserResult getFailedList(int index) {
      return failedList_.get(index);
    }
    public ContactShareUserResultOrBuilder getFailedListOrBuilder(
        int index) {
      return failedList_.get(index);
    }
    
    /**
     * Defaults for the parse path and the default instance: empty strings and empty lists.
     */
    private void initFields() {
      code_ = "";
      msg_ = "";
      succeedList_ = Collections.emptyList();
      failedList_ = Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Checks the required fields in order and memoizes the answer; a response missing code stores
     * 0 without looking at msg. Nested results are not checked here, and their own isInitialized
     * always returns true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      if (!hasCode()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasMsg()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes each present string, then every succeeded result, then every failed result;
     * writeMessage prefixes each result with its size, which the earlier getSerializedSize call
     * has already memoized inside each nested message.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getCodeBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getMsgBytes());
      }
      for (int i = 0; i < succeedList_.size(); i++) {
        output.writeMessage(3, succeedList_.get(i));
      }
      for (int i = 0; i < failedList_.size(); i++) {
        output.writeMessage(4, failedList_.get(i));
      }
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * A nested entry costs 1 tag byte, a varint length and the entry's own size. For example, a
     * result whose only set field is mobileNum "123" has size 1+1+3 = 5, so it adds 1+1+5 = 7
     * bytes here.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getCodeBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getMsgBytes());
      }
      for (int i = 0; i < succeedList_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(3, succeedList_.get(i));
      }
      for (int i = 0; i < failedList_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(4, failedList_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    @Override
    protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Unlike parsePartialFrom, these throw when code or msg is absent from the bytes.
     */
    public static ContactShareUserResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ContactShareUserResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ContactShareUserResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ContactShareUserResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ContactShareUserResponse parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ContactShareUserResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ContactShareUserResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ContactShareUserResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ContactShareUserResponse parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ContactShareUserResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Merges the prototype into an empty builder; toBuilder below uses it for this message.
     */
    public static Builder newBuilder(ContactShareUserResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable builder for a response. Bits 0x1 and 0x2 are presence of code and msg; bits 0x4 and
     * 0x8 mean the builder owns a private, changeable succeedList_ or failedList_.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ContactShareUserResponse, Builder>
        implements ContactShareUserResponseOrBuilder {
      
      public ContactShareUserResponse getDefaultInstanceForType() {
        return ContactShareUserResponse.getDefaultInstance();
      }
      
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets both strings and both lists, clearing all four bits so the next list edit copies
       * instead of writing into a shared empty list.
       */
      public Builder clear() {
        super.clear();
        code_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        msg_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        succeedList_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        failedList_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      /**
       * Throws an UninitializedMessageException when code or msg was never set; for example, a
       * builder with only setCode("0") fails here, while buildPartial would return the incomplete
       * message.
       */
      public ContactShareUserResponse build() {
        ContactShareUserResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Carries over presence bits 0x1 and 0x2 only. Both lists are frozen and bits 0x4 and 0x8
       * cleared, so the result and this builder share the lists until the builder copies one on
       * its next edit.
       */
      public ContactShareUserResponse buildPartial() {
        ContactShareUserResponse result = new ContactShareUserResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.code_ = code_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.msg_ = msg_;
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          succeedList_ = Collections.unmodifiableList(succeedList_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.succeedList_ = succeedList_;
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          failedList_ = Collections.unmodifiableList(failedList_);
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        result.failedList_ = failedList_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Set strings in the other response overwrite this builder's; non-empty lists are appended
       * after existing entries. Merging the default instance returns at once.
       */
      public Builder mergeFrom(ContactShareUserResponse other) {
        if (other == ContactShareUserResponse.getDefaultInstance()) return this;
        if (other.hasCode()) {
          bitField0_ |= 0x00000001;
          code_ = other.code_;
        }
        if (other.hasMsg()) {
          bitField0_ |= 0x00000002;
          msg_ = other.msg_;
        }
        if (!other.succeedList_.isEmpty()) {
          // An empty list here takes the other's list object without copying; the cleared bit
          // makes the first later edit copy it.
          if (succeedList_.isEmpty()) {
            succeedList_ = other.succeedList_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensureSucceedListIsMutable();
            succeedList_.addAll(other.succeedList_);
          }
          
        }
        if (!other.failedList_.isEmpty()) {
          if (failedList_.isEmpty()) {
            failedList_ = other.failedList_;
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            ensureFailedListIsMutable();
            failedList_.addAll(other.failedList_);
          }
          
        }
        return this;
      }
      
      /**
       * Checks only the presence bits, so a field set to the empty string passes.
       */
      public final boolean isInitialized() {
        if (!hasCode()) {
          
          return false;
        }
        if (!hasMsg()) {
          
          return false;
        }
        return true;
      }
      
      /**
       * Same partial-merge behaviour as the request builder: fields read before a parse error are
       * merged before the exception propagates.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ContactShareUserResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ContactShareUserResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      
      private int bitField0_;
      
      // required string code = 1;
      private Object code_ = "";
      public boolean hasCode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Decodes and caches without a UTF-8 validity check, unlike the message's getCode.
       */
      public String getCode() {
        Object ref = code_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          code_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString getCodeBytes() {
        Object ref = code_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          code_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null, then marks code present; this is one of the two calls build needs.
       */
      public Builder setCode(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        code_ = value;
        return this;
      }
      /**
       * Clearing presence makes build fail again until setCode or setCodeBytes is called.
       */
      public Builder clearCode() {
        bitField0_ = (bitField0_ & ~0x00000001);
        code_ = getDefaultInstance().getCode();
        return this;
      }
      /**
       * Stores the bytes unchecked; they count as present for build even if they are not valid
       * UTF-8.
       */
      public Builder setCodeBytes(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        code_ = value;
        return this;
      }
      
      // required string msg = 2;
      private Object msg_ = "";
      public boolean hasMsg() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getMsg() {
        Object ref = msg_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          msg_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString getMsgBytes() {
        Object ref = msg_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          msg_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setMsg(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        msg_ = value;
        
        return this;
      }
      public Builder clearMsg() {
        bitField0_ = (bitField0_ & ~0x00000002);
        msg_ = getDefaultInstance().getMsg();
        return this;
      }
      public Builder setMsgBytes(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        msg_ = value;
        
        return this;
      }
      
      // repeated ContactShareUserResult succeedList = 3;
      private java.util.List<ContactShareUserResult> succeedList_ =
        Collections.emptyList();
      /**
       * Copy-on-write guard for succeedList_ using bit 0x4: copies the current entries into a new
       * ArrayList the first time the builder edits the list.
       */
      private void ensureSucceedListIsMutable() {
        if (!((bitField0_ & 0x00000004) == 0x00000004)) {
          succeedList_ = new ArrayList<ContactShareUserResult>(succeedList_);
          bitField0_ |= 0x00000004;
         }
      }
      
      /**
       * Live read-only view; it shows later edits made through this builder.
       */
      public java.util.List<ContactShareUserResult> getSucceedListList() {
        return java.util.Collections.unmodifiableList(succeedList_);
      }
      public int getSucceedListCount() {
        return succeedList_.size();
      }
      public ContactShareUserResult getSucceedList(int index) {
        return succeedList_.get(index);
      }
      public Builder setSucceedList(
          int index, ContactShareUserResult value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSucceedListIsMutable();
        succeedList_.set(index, value);
        
        return this;
      }
      /**
       * Builds the given builder at once and stores the result, so later edits to that builder do
       * not reach this list; a result builder's build cannot fail for missing fields because its
       * isInitialized always returns true.
       */
      public Builder setSucceedList(
          int index, ContactShareUserResult.Builder builderForValue) {
        ensureSucceedListIsMutable();
        succeedList_.set(index, builderForValue.build());
        
        return this;
      }
      public Builder addSucceedList(ContactShareUserResult value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSucceedListIsMutable();
        succeedList_.add(value);
        
        return this;
      }
      /**
       * Inserts at index and shifts later entries; index may equal the count to append at the end,
       * and larger values throw.
       */
      public Builder addSucceedList(
          int index, ContactShareUserResult value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSucceedListIsMutable();
        succeedList_.add(index, value);
        
        return this;
      }
      public Builder addSucceedList(
          ContactShareUserResult.Builder builderForValue) {
        ensureSucceedListIsMutable();
        succeedList_.add(builderForValue.build());
        
        return this;
      }
      public Builder addSucceedList(
          int index, ContactShareUserResult.Builder builderForValue) {
        ensureSucceedListIsMutable();
        succeedList_.add(index, builderForValue.build());
        
        return this;
      }
      /**
       * Makes the list owned first, then the base builder's addAll appends the values in iteration
       * order.
       */
      public Builder addAllSucceedList(
          Iterable<? extends ContactShareUserResult> values) {
        ensureSucceedListIsMutable();
        super.addAll(values, succeedList_);
        
        return this;
      }
      /**
       * Replaces the list instead of emptying it, because the current one may be shared with a
       * built response.
       */
      public Builder clearSucceedList() {
        succeedList_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        
        return this;
      }
      /**
       * Removes by position after the copy-on-write step; the int argument selects
       * List.remove(int), not removal by value.
       */
      public Builder removeSucceedList(int index) {
        ensureSucceedListIsMutable();
        succeedList_.remove(index);
        
        return this;
      }
      
      // repeated ContactShareUserResult failedList = 4;
      private java.util.List<ContactShareUserResult> failedList_ =
        Collections.emptyList();
      /**
       * Same copy-on-write guard as for succeedList_, using bit 0x8 for failedList_.
       */
      private void ensureFailedListIsMutable() {
        if (!((bitField0_ & 0x00000008) == 0x00000008)) {
          failedList_ = new ArrayList<ContactShareUserResult>(failedList_);
          bitField0_ |= 0x00000008;
         }
      }
      
      /**
       * Live read-only view of the failed entries, reflecting later edits through this builder.
       */
      public java.util.List<ContactShareUserResult> getFailedListList() {
        return java.util.Collections.unmodifiableList(failedList_);
      }
      public int getFailedListCount() {
        return failedList_.size();
      }
      public ContactShareUserResult getFailedList(int index) {
        return failedList_.get(index);
      }
      public Builder setFailedList(
          int index, ContactShareUserResult value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFailedListIsMutable();
        failedList_.set(index, value);
        
        return this;
      }
      public Builder setFailedList(
          int index, ContactShareUserResult.Builder builderForValue) {
        ensureFailedListIsMutable();
        failedList_.set(index, builderForValue.build());
        
        return this;
      }
      public Builder addFailedList(ContactShareUserResult value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFailedListIsMutable();
        failedList_.add(value);
        
        return this;
      }
      public Builder addFailedList(
          int index, ContactShareUserResult value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFailedListIsMutable();
        failedList_.add(index, value);
        
        return this;
      }
      public Builder addFailedList(
          ContactShareUserResult.Builder builderForValue) {
        ensureFailedListIsMutable();
        failedList_.add(builderForValue.build());
        
        return this;
      }
      public Builder addFailedList(
          int index, ContactShareUserResult.Builder builderForValue) {
        ensureFailedListIsMutable();
        failedList_.add(index, builderForValue.build());
        
        return this;
      }
      public Builder addAllFailedList(
          Iterable<? extends ContactShareUserResult> values) {
        ensureFailedListIsMutable();
        super.addAll(values, failedList_);
        
        return this;
      }
      /**
       * Replaces the list and drops ownership, so the next edit starts from a fresh copy.
       */
      public Builder clearFailedList() {
        failedList_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
        
        return this;
      }
      public Builder removeFailedList(int index) {
        ensureFailedListIsMutable();
        failedList_.remove(index);
        
        return this;
      }
    }
    
    static {
      // Default instance with empty strings and lists; it has no presence bits, so isInitialized
      // returns false for it.
      defaultInstance = new ContactShareUserResponse(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Read-only view that both the result message and its Builder implement.
   */
  public interface ContactShareUserResultOrBuilder extends
      MessageLiteOrBuilder {
    
    // optional string mobileNum = 1;
    boolean hasMobileNum();
    String getMobileNum();
    ByteString getMobileNumBytes();
    
    // optional string Msg = 2;
    boolean hasMsg();
    String getMsg();
    ByteString getMsgBytes();
  }
  /**
   * Outcome for one mobile number, carried in a response's lists. Both fields are optional and
   * present only while their bits are set; there are no required fields.
   */
  public static final class ContactShareUserResult extends
      GeneratedMessageLite implements ContactShareUserResultOrBuilder {
    private static final long serialVersionUID = 0L;
    
    public Parser<ContactShareUserResult> getParserForType() {
      return PARSER;
    }
    
    private ContactShareUserResult(Builder builder) {
      super(builder);
    }
    private ContactShareUserResult(boolean noInit) {}
    
    private static final ContactShareUserResult defaultInstance;
    public static ContactShareUserResult getDefaultInstance() {
      return defaultInstance;
    }
    
    public ContactShareUserResult getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Parses fields 1 and 2 by their tags 10 and 18; there are no repeated fields, so there is no
     * list ownership to track and no local mask.
     */
    private ContactShareUserResult(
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
            case 10: {
              bitField0_ |= 0x00000001;
              mobileNum_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              msg_ = input.readBytes();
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
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        makeExtensionsImmutable();
      }
    }
    
    /**
     * Shared parser, also used by the response's parsing constructor to read each nested entry.
     */
    public static Parser<ContactShareUserResult> PARSER = new AbstractParser<ContactShareUserResult>() {
	
	@Override
	public ContactShareUserResult parsePartialFrom(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		
		return new ContactShareUserResult(input, extensionRegistry);
	}
};

    
    /**
     * Presence mask of the message: 0x1 for mobileNum and 0x2 for msg.
     */
    private int bitField0_;
    // optional string mobileNum = 1;
    public static final int MOBILENUM_FIELD_NUMBER = 1;
    private Object mobileNum_;
    public boolean hasMobileNum() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Same lazy conversion as the other message getters: bytes that are not valid UTF-8 stay in
     * place.
     */
    public String getMobileNum() {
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
    public ByteString getMobileNumBytes() {
      Object ref = mobileNum_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        mobileNum_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // optional string Msg = 2;
    public static final int MSG_FIELD_NUMBER = 2;
    private Object msg_;
    public boolean hasMsg() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getMsg() {
      Object ref = msg_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          msg_ = s;
        }
        return s;
      }
    }
    public ByteString getMsgBytes() {
      Object ref = msg_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        msg_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    /**
     * Defaults for the parse path and the default instance: both strings empty.
     */
    private void initFields() {
      mobileNum_ = "";
      msg_ = "";
    }
    private byte memoizedIsInitialized = -1;
    /**
     * No required fields, so after the first call this returns the memoized 1.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes each string only when its presence bit is set; a result with neither set writes zero
     * bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getMobileNumBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getMsgBytes());
      }
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Example with mobileNum "123" and msg "ok": (1+1+3) + (1+1+2) = 9 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getMobileNumBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getMsgBytes());
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    @Override
    protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }
    
    public static ContactShareUserResult parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ContactShareUserResult parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ContactShareUserResult parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ContactShareUserResult parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ContactShareUserResult parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ContactShareUserResult parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ContactShareUserResult parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ContactShareUserResult parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ContactShareUserResult parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ContactShareUserResult parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ContactShareUserResult prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable builder for a result; bits 0x1 and 0x2 are the presence of mobileNum and msg.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ContactShareUserResult, Builder>
        implements ContactShareUserResultOrBuilder {
      
      public ContactShareUserResult getDefaultInstanceForType() {
        return ContactShareUserResult.getDefaultInstance();
      }
      
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets both strings and clears both presence bits.
       */
      public Builder clear() {
        super.clear();
        mobileNum_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        msg_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public ContactShareUserResult build() {
        ContactShareUserResult result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * With only string fields there is nothing to freeze; the presence bits and the current
       * String or ByteString objects are handed over as they are.
       */
      public ContactShareUserResult buildPartial() {
        ContactShareUserResult result = new ContactShareUserResult(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.mobileNum_ = mobileNum_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.msg_ = msg_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Each field set in the other result overwrites this builder's value; unset fields leave it
       * unchanged.
       */
      public Builder mergeFrom(ContactShareUserResult other) {
        if (other == ContactShareUserResult.getDefaultInstance()) return this;
        if (other.hasMobileNum()) {
          bitField0_ |= 0x00000001;
          mobileNum_ = other.mobileNum_;
        }
        if (other.hasMsg()) {
          bitField0_ |= 0x00000002;
          msg_ = other.msg_;
        }
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      /**
       * Same partial-merge behaviour as the other builders: fields read before a parse error are
       * kept.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ContactShareUserResult parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ContactShareUserResult) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      
      private int bitField0_;
      
      // optional string mobileNum = 1;
      private Object mobileNum_ = "";
      public boolean hasMobileNum() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Decodes and caches without a UTF-8 validity check, unlike the message's getter.
       */
      public String getMobileNum() {
        Object ref = mobileNum_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          mobileNum_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString getMobileNumBytes() {
        Object ref = mobileNum_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          mobileNum_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null, then marks mobileNum present.
       */
      public Builder setMobileNum(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        mobileNum_ = value;
        
        return this;
      }
      /**
       * Clears presence and restores the empty-string default.
       */
      public Builder clearMobileNum() {
        bitField0_ = (bitField0_ & ~0x00000001);
        mobileNum_ = getDefaultInstance().getMobileNum();
        return this;
      }
      public Builder setMobileNumBytes(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        mobileNum_ = value;
        
        return this;
      }
      
      // optional string Msg = 2;
      private Object msg_ = "";
      public boolean hasMsg() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getMsg() {
        Object ref = msg_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          msg_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString getMsgBytes() {
        Object ref = msg_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          msg_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setMsg(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        msg_ = value;
        
        return this;
      }
      public Builder clearMsg() {
        bitField0_ = (bitField0_ & ~0x00000002);
        msg_ = getDefaultInstance().getMsg();
        return this;
      }
      public Builder setMsgBytes(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        msg_ = value;
        
        return this;
      }
    }
    
    static {
      // Default result with both strings empty and no presence bits set.
      defaultInstance = new ContactShareUserResult(true);
      defaultInstance.initFields();
    }
  }
  
}
