/*
 * Defines three protocol-buffer lite messages with their builders: ErrorLog holds four string
 * fields and a 64-bit number, ErrorLogRequest holds one string plus a repeated list of ErrorLog
 * entries, and ErrorLogResponse holds an int code and a string. A message is produced either by
 * its static PARSER, which runs the private stream-reading constructor, or by its Builder, whose
 * buildPartial copies field values and presence bits into a fresh instance. Presence of each
 * optional field is one bit in bitField0_, and the has methods, writeTo and getSerializedSize all
 * consult those bits. String fields are held as Object so they can switch between String and
 * ByteString on demand. Serialized size and initialization status are memoized per instance, which
 * relies on field values not changing after construction.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ErrorLogProto
{
  /**
   * Only holds nested types and static members, so the constructor is private and never called
   * here.
   */
  private ErrorLogProto()
  {
  }

  /**
   * Does nothing: no extensions are declared in this file, so any registry, including an empty
   * one, works for parsing these messages.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry)
  {
  }

  /**
   * Read-only record of four optional strings and an optional 64-bit number; built through its
   * Builder or read from wire bytes, then reused unchanged.
   */
  public static final class ErrorLog extends GeneratedMessageLite
          implements ErrorLogProto.ErrorLogOrBuilder
  {
    /**
     * Shared empty instance; its fields stay null until the static block at the end of the class
     * runs initFields, and Builder.mergeFrom compares against it by identity.
     */
    private static final ErrorLog defaultInstance = new ErrorLog(true);
    /**
     * AbstractParser wraps parsePartialFrom with the parseFrom and parseDelimitedFrom variants,
     * which additionally check isInitialized on the result.
     */
    public static Parser<ErrorLog> PARSER = new AbstractParser<ErrorLog>()
    {
      public ErrorLogProto.ErrorLog parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException
      {
        // Returns whatever the stream constructor read, without an initialization check; errors
        // carry the partial message.
        return new ErrorLog(input, registry);
      }
    };
    /**
     * Wire tags are the field number shifted left three bits plus a wire type, so field 1 as
     * length-delimited bytes is 1<<3|2 = 10 and field 5 as a varint is 5<<3|0 = 40, matching the
     * cases in the parsing constructor.
     */
    public static final int MOBILE_NUM_FIELD_NUMBER = 1;
    public static final int MOBILE_MODEL_FIELD_NUMBER = 2;
    public static final int CLIENT_VERSION_FIELD_NUMBER = 3;
    public static final int LOG_DATA_FIELD_NUMBER = 4;
    public static final int ERROR_TIME_FIELD_NUMBER = 5;
    private static final long serialVersionUID = 0L;
    /**
     * Presence bits: 1 mobileNum, 2 mobileModel, 4 clientVersion, 8 logData, 16 errorTime; a field
     * whose bit is clear reads as its default and is not serialized.
     */
    private int bitField0_;
    /**
     * Holds either a String or a ByteString, depending on which getter touched it last; the four
     * string fields share this scheme.
     */
    private Object mobileNum_;
    private Object mobileModel_;
    private Object clientVersion_;
    private Object logData_;
    private long errorTime_;
    /**
     * -1 means not yet computed, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; any other value is the cached byte count.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Fields and bitField0_ stay at their Java defaults here; Builder.buildPartial assigns them
     * right after this constructor returns.
     */
    private ErrorLog(GeneratedMessageLite.Builder builder)
    {
      super(builder);
    }

    /**
     * Used only for the default instance, whose string fields remain null until initFields runs in
     * the static block.
     */
    private ErrorLog(boolean noInit)
    {
    }

    public static ErrorLog getDefaultInstance()
    {
      return defaultInstance;
    }

    public ErrorLog getDefaultInstanceForType()
    {
      return defaultInstance;
    }

    /**
     * Calls initFields first so that fields absent from the input read as "" or 0 rather than
     * null; if a field number appears twice, the later value overwrites the earlier one and its
     * bit stays set.
     */
    private ErrorLog(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException
    {
      initFields();
      boolean done = false;
      try
      {
        while (!done)
        {
          // Yields 0 at the end of the input or of the current length limit, which ends the loop
          // through case 0.
          int tag = input.readTag();
          switch (tag)
          {
            case 0:
              done = true;
              break;
            // 10 = field 1, length-delimited; the raw bytes are kept as a ByteString and decoded
            // only when getMobileNum is called.
            case 10:
              this.bitField0_ |= 1;
              this.mobileNum_ = input.readBytes();
              break;
            case 18:
              this.bitField0_ |= 2;
              this.mobileModel_ = input.readBytes();
              break;
            // 26 = field 3, 34 = field 4 below; both store raw bytes the same way.
            case 26:
              this.bitField0_ |= 4;
              this.clientVersion_ = input.readBytes();
              break;
            case 34:
              this.bitField0_ |= 8;
              this.logData_ = input.readBytes();
              break;
            // 40 = field 5 as a varint; readInt64 accepts the ten-byte encoding used for negative
            // values.
            case 40:
              this.bitField0_ |= 16;
              this.errorTime_ = input.readInt64();
              break;
            // Unrecognised tags are passed to parseUnknownField, which skips the field; when it
            // returns false (an end-group tag) parsing stops as if the input ended.
            default:
              if (parseUnknownField(input, registry, tag))
                continue;
              done = true;
          }
        }
      }
      catch (InvalidProtocolBufferException e)
      {
        // Attaches the partly filled instance so Builder.mergeFrom can still merge the fields read
        // before the failure.
        throw e.setUnfinishedMessage(this);
      }
      catch (IOException e)
      {
        // Other I/O failures are rethrown as InvalidProtocolBufferException carrying the same
        // message and the partial instance.
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      }
      finally
      {
        // Runs on success and on failure alike, so the instance is finished before any caller sees
        // it.
        makeExtensionsImmutable();
      }
    }

    public Parser<ErrorLog> getParserForType()
    {
      return PARSER;
    }

    /**
     * Bit 0x1 is set only by parsing or buildPartial; a field explicitly set to "" still reports
     * true here.
     */
    public boolean hasMobileNum()
    {
      return (this.bitField0_ & 0x1) == 1;
    }

    // Decodes the stored bytes lazily and caches the string only when it is valid UTF-8.
    public String getMobileNum()
    {
      Object ref = this.mobileNum_;
      if ((ref instanceof String))
        return (String)ref;
      ByteString bytes = (ByteString)ref;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.mobileNum_ = str;
      return str;
    }

    /**
     * Encodes a cached String once and stores the ByteString, so getSerializedSize and writeTo
     * reuse the same bytes instead of encoding twice.
     */
    public ByteString getMobileNumBytes()
    {
      Object ref = this.mobileNum_;
      if ((ref instanceof String))
      {
        ByteString bytes = ByteString.copyFromUtf8((String)ref);
        this.mobileNum_ = bytes;
        return bytes;
      }
      return (ByteString)ref;
    }

    public boolean hasMobileModel()
    {
      return (this.bitField0_ & 0x2) == 2;
    }

    /**
     * Same lazy decode as getMobileNum; leaving invalid bytes uncached means getMobileModelBytes
     * still returns the original bytes.
     */
    public String getMobileModel()
    {
      Object ref = this.mobileModel_;
      if ((ref instanceof String))
        return (String)ref;
      ByteString bytes = (ByteString)ref;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.mobileModel_ = str;
      return str;
    }

    /**
     * Converts a String form to UTF-8 bytes and caches them for later serialization.
     */
    public ByteString getMobileModelBytes()
    {
      Object ref = this.mobileModel_;
      if ((ref instanceof String))
      {
        ByteString bytes = ByteString.copyFromUtf8((String)ref);
        this.mobileModel_ = bytes;
        return bytes;
      }
      return (ByteString)ref;
    }

    public boolean hasClientVersion()
    {
      return (this.bitField0_ & 0x4) == 4;
    }

    /**
     * Decodes lazily, caching the String only for valid UTF-8 so raw bytes survive for
     * getClientVersionBytes.
     */
    public String getClientVersion()
    {
      Object ref = this.clientVersion_;
      if ((ref instanceof String))
        return (String)ref;
      ByteString bytes = (ByteString)ref;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.clientVersion_ = str;
      return str;
    }

    /**
     * Caches the UTF-8 encoding, so repeated writes of the message encode this field once.
     */
    public ByteString getClientVersionBytes()
    {
      Object ref = this.clientVersion_;
      if ((ref instanceof String))
      {
        ByteString bytes = ByteString.copyFromUtf8((String)ref);
        this.clientVersion_ = bytes;
        return bytes;
      }
      return (ByteString)ref;
    }

    public boolean hasLogData()
    {
      return (this.bitField0_ & 0x8) == 8;
    }

    /**
     * Decodes lazily and keeps invalid UTF-8 as bytes, so re-serializing reproduces the input
     * exactly.
     */
    public String getLogData()
    {
      Object ref = this.logData_;
      if ((ref instanceof String))
        return (String)ref;
      ByteString bytes = (ByteString)ref;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.logData_ = str;
      return str;
    }

    /**
     * After this call the field holds a ByteString until getLogData next decodes a valid one.
     */
    public ByteString getLogDataBytes()
    {
      Object ref = this.logData_;
      if ((ref instanceof String))
      {
        ByteString bytes = ByteString.copyFromUtf8((String)ref);
        this.logData_ = bytes;
        return bytes;
      }
      return (ByteString)ref;
    }

    public boolean hasErrorTime()
    {
      // Bit 0x10 (16); getErrorTime returns 0 both when the field is absent and when it was sent
      // as 0, so this is the only way to tell them apart.
      return (this.bitField0_ & 0x10) == 16;
    }

    public long getErrorTime()
    {
      return this.errorTime_;
    }

    /**
     * Defaults for absent fields: empty strings and 0; presence bits are left untouched.
     */
    private void initFields()
    {
      this.mobileNum_ = "";
      this.mobileModel_ = "";
      this.clientVersion_ = "";
      this.logData_ = "";
      this.errorTime_ = 0L;
    }

    /**
     * No field is required, so the first call stores 1 and every call returns true.
     */
    public final boolean isInitialized()
    {
      int i = this.memoizedIsInitialized;
      if (i != -1)
        return i == 1;
      this.memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in field-number order, each only when its presence bit is set; nothing else
     * from the input is written back.
     */
    public void writeTo(CodedOutputStream output) throws IOException
    {
      // Computes and memoizes the size first, which also turns each present string field into its
      // cached ByteString so the writes below reuse those bytes.
      getSerializedSize();
      if ((this.bitField0_ & 0x1) == 1)
        output.writeBytes(1, getMobileNumBytes());
      if ((this.bitField0_ & 0x2) == 2)
        output.writeBytes(2, getMobileModelBytes());
      if ((this.bitField0_ & 0x4) == 4)
        output.writeBytes(3, getClientVersionBytes());
      if ((this.bitField0_ & 0x8) == 8)
        output.writeBytes(4, getLogDataBytes());
      if ((this.bitField0_ & 0x10) == 16)
        output.writeInt64(5, this.errorTime_);
    }

    /**
     * Sums tag, length and payload for each present field; for example mobileNum "ab" costs 1 tag
     * byte + 1 length byte + 2 = 4, and errorTime 1 costs 1 + 1 = 2, giving 6.
     */
    public int getSerializedSize()
    {
      int i = this.memoizedSerializedSize;
      if (i != -1)
        return i;
      i = 0;
      if ((this.bitField0_ & 0x1) == 1)
        i += CodedOutputStream.computeBytesSize(1, getMobileNumBytes());
      if ((this.bitField0_ & 0x2) == 2)
        i += CodedOutputStream.computeBytesSize(2, getMobileModelBytes());
      if ((this.bitField0_ & 0x4) == 4)
        i += CodedOutputStream.computeBytesSize(3, getClientVersionBytes());
      if ((this.bitField0_ & 0x8) == 8)
        i += CodedOutputStream.computeBytesSize(4, getLogDataBytes());
      // A negative errorTime always takes ten varint bytes plus one tag byte.
      if ((this.bitField0_ & 0x10) == 16)
        i += CodedOutputStream.computeInt64Size(5, this.errorTime_);
      // Cached permanently; safe because the fields do not change after construction.
      this.memoizedSerializedSize = i;
      return i;
    }

    /**
     * Java serialization writes the object returned by the superclass's writeReplace in place of
     * this instance.
     */
    protected Object writeReplace()
            throws ObjectStreamException
    {
      return super.writeReplace();
    }

    /**
     * Parses the whole input and then checks isInitialized, which for this message always passes.
     */
    public static ErrorLog parseFrom(ByteString data)
            throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }

    public static ErrorLog parseFrom(ByteString data, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, registry);
    }

    public static ErrorLog parseFrom(byte[] data)
            throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }

    public static ErrorLog parseFrom(byte[] data, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, registry);
    }

    public static ErrorLog parseFrom(InputStream input)
            throws IOException
    {
      return PARSER.parseFrom(input);
    }

    public static ErrorLog parseFrom(InputStream input, ExtensionRegistryLite registry)
            throws IOException
    {
      return PARSER.parseFrom(input, registry);
    }

    /**
     * Reads a varint length prefix first and parses only that many bytes, so several messages can
     * follow one another in one stream; returns null when the stream is already at its end.
     */
    public static ErrorLog parseDelimitedFrom(InputStream input)
            throws IOException
    {
      return PARSER.parseDelimitedFrom(input);
    }

    public static ErrorLog parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry)
            throws IOException
    {
      return PARSER.parseDelimitedFrom(input, registry);
    }

    /**
     * Reads until the stream reports tag 0 or a stop tag; the caller keeps ownership of the
     * stream.
     */
    public static ErrorLog parseFrom(CodedInputStream input)
            throws IOException
    {
      return PARSER.parseFrom(input);
    }

    public static ErrorLog parseFrom(CodedInputStream input, ExtensionRegistryLite registry)
            throws IOException
    {
      return PARSER.parseFrom(input, registry);
    }

    /**
     * Starts from an empty builder with every presence bit clear.
     */
    public static Builder newBuilder()
    {
      return Builder.create();
    }

    public Builder newBuilderForType()
    {
      return newBuilder();
    }

    /**
     * Copies only the fields the prototype has set, via Builder.mergeFrom.
     */
    public static Builder newBuilder(ErrorLog prototype)
    {
      return newBuilder().mergeFrom(prototype);
    }

    /**
     * The new builder shares this message's String or ByteString values, which are never changed
     * in place.
     */
    public Builder toBuilder()
    {
      return newBuilder(this);
    }

    /**
     * Runs after defaultInstance is created, filling its null fields with the defaults so
     * getDefaultInstance().getMobileNum() returns "" instead of null.
     */
    static
    {
      defaultInstance.initFields();
    }

    /**
     * Mutable counterpart of ErrorLog; setters record presence bits with the same layout as the
     * message, and build or buildPartial snapshot them.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ErrorLogProto.ErrorLog, ErrorLogProto.ErrorLog.Builder>
            implements ErrorLogProto.ErrorLogOrBuilder
    {
      /**
       * Same bit layout as ErrorLog.bitField0_, so buildPartial can copy bits directly.
       */
      private int bitField0_;
      /**
       * Field initializers give the same "" and 0 defaults as ErrorLog.initFields.
       */
      private Object mobileNum_ = "";
      private Object mobileModel_ = "";
      private Object clientVersion_ = "";
      private Object logData_ = "";
      private long errorTime_;

      private Builder()
      {
        maybeForceBuilderInitialization();
      }

      private static Builder create()
      {
        return new Builder();
      }

      /**
       * Each field is reset together with its bit; masks such as -2, -3 and -5 are ~1, ~2 and ~4,
       * so 0b10111 & -3 gives 0b10101, clearing only mobileModel.
       */
      public Builder clear()
      {
        super.clear();
        this.mobileNum_ = "";
        this.bitField0_ &= -2;
        this.mobileModel_ = "";
        this.bitField0_ &= -3;
        this.clientVersion_ = "";
        this.bitField0_ &= -5;
        this.logData_ = "";
        this.bitField0_ &= -9;
        this.errorTime_ = 0L;
        this.bitField0_ &= -17;
        return this;
      }

      /**
       * Snapshots current state with buildPartial and merges it into a new builder, so the copy
       * carries the same values and presence bits.
       */
      public Builder clone()
      {
        return create().mergeFrom(buildPartial());
      }

      public ErrorLogProto.ErrorLog getDefaultInstanceForType()
      {
        return ErrorLogProto.ErrorLog.getDefaultInstance();
      }

      /**
       * Checks initialization on the built message; for ErrorLog this never fails, so build and
       * buildPartial give equal results.
       */
      public ErrorLogProto.ErrorLog build()
      {
        ErrorLogProto.ErrorLog result = buildPartial();
        if (!result.isInitialized())
          throw newUninitializedMessageException(result);
        return result;
      }

      /**
       * Values are copied whether or not their bit is set, but only set bits are carried into the
       * result; with i = 0b00101, j also becomes 0b00101.
       */
      public ErrorLogProto.ErrorLog buildPartial()
      {
        ErrorLogProto.ErrorLog result = new ErrorLogProto.ErrorLog(this);
        int i = this.bitField0_;
        int j = 0;
        if ((i & 0x1) == 1)
          j |= 1;
        // The builder's String or ByteString reference is shared with the result, which is fine
        // because neither type can change.
        result.mobileNum_ = this.mobileNum_;
        if ((i & 0x2) == 2)
          j |= 2;
        result.mobileModel_ = this.mobileModel_;
        if ((i & 0x4) == 4)
          j |= 4;
        result.clientVersion_ = this.clientVersion_;
        if ((i & 0x8) == 8)
          j |= 8;
        result.logData_ = this.logData_;
        if ((i & 0x10) == 16)
          j |= 16;
        result.errorTime_ = this.errorTime_;
        // Bits above 16 in the builder are never set, so none can leak into the message.
        result.bitField0_ = j;
        return result;
      }

      /**
       * Overwrites only fields that other has set and keeps the rest; a builder holding
       * mobileModel "A" merged with a message holding only errorTime 7 ends with both.
       */
      public Builder mergeFrom(ErrorLogProto.ErrorLog other)
      {
        // The default instance has no fields set, so merging it would change nothing; the identity
        // test skips the checks.
        if (other == ErrorLogProto.ErrorLog.getDefaultInstance())
          return this;
        if (other.hasMobileNum())
        {
          this.bitField0_ |= 1;
          this.mobileNum_ = other.mobileNum_;
        }
        if (other.hasMobileModel())
        {
          this.bitField0_ |= 2;
          this.mobileModel_ = other.mobileModel_;
        }
        if (other.hasClientVersion())
        {
          this.bitField0_ |= 4;
          this.clientVersion_ = other.clientVersion_;
        }
        if (other.hasLogData())
        {
          this.bitField0_ |= 8;
          this.logData_ = other.logData_;
        }
        // Goes through the setter so the presence bit 16 is set along with the value.
        if (other.hasErrorTime())
          setErrorTime(other.getErrorTime());
        return this;
      }

      /**
       * No required fields, so the builder is always ready to build.
       */
      public final boolean isInitialized()
      {
        return true;
      }

      /**
       * Parses a whole message and merges it, overwriting only the fields present in the input.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry)
              throws IOException
      {
        ErrorLogProto.ErrorLog parsed = null;
        try
        {
          parsed = ErrorLogProto.ErrorLog.PARSER.parsePartialFrom(input, registry);
        }
        catch (InvalidProtocolBufferException e)
        {
          // The parsing constructor attached the partly read message; it is merged in the finally
          // block below before the exception leaves this method.
          parsed = (ErrorLogProto.ErrorLog)e.getUnfinishedMessage();
          throw e;
        }
        finally
        {
          // Merges the complete message, or whatever was read before a parse error.
          if (parsed != null)
            mergeFrom(parsed);
        }
        return this;
      }

      public boolean hasMobileNum()
      {
        return (this.bitField0_ & 0x1) == 1;
      }

      /**
       * Unlike the message getter, this caches the decoded String even for invalid UTF-8, so later
       * calls to getMobileNumBytes or buildPartial see the re-encoded string rather than the
       * original bytes.
       */
      public String getMobileNum()
      {
        Object ref = this.mobileNum_;
        if (!(ref instanceof String))
        {
          String str = ((ByteString)ref).toStringUtf8();
          this.mobileNum_ = str;
          return str;
        }
        return (String)ref;
      }

      /**
       * Caches the UTF-8 encoding in place of the String.
       */
      public ByteString getMobileNumBytes()
      {
        Object ref = this.mobileNum_;
        if ((ref instanceof String))
        {
          ByteString bytes = ByteString.copyFromUtf8((String)ref);
          this.mobileNum_ = bytes;
          return bytes;
        }
        return (ByteString)ref;
      }

      /**
       * Null is rejected with NullPointerException; an empty string is accepted and still marks
       * the field present.
       */
      public Builder setMobileNum(String value)
      {
        if (value == null)
          throw new NullPointerException();
        this.bitField0_ |= 1;
        this.mobileNum_ = value;
        return this;
      }

      /**
       * Restores the default instance's value, which is "" after its static initialization.
       */
      public Builder clearMobileNum()
      {
        this.bitField0_ &= -2;
        this.mobileNum_ = ErrorLogProto.ErrorLog.getDefaultInstance().getMobileNum();
        return this;
      }

      /**
       * Stores the bytes as given; they are not checked for valid UTF-8 until a getter decodes
       * them.
       */
      public Builder setMobileNumBytes(ByteString value)
      {
        if (value == null)
          throw new NullPointerException();
        this.bitField0_ |= 1;
        this.mobileNum_ = value;
        return this;
      }

      public boolean hasMobileModel()
      {
        return (this.bitField0_ & 0x2) == 2;
      }

      /**
       * Decodes and caches the String unconditionally, as in getMobileNum above.
       */
      public String getMobileModel()
      {
        Object ref = this.mobileModel_;
        if (!(ref instanceof String))
        {
          String str = ((ByteString)ref).toStringUtf8();
          this.mobileModel_ = str;
          return str;
        }
        return (String)ref;
      }

      public ByteString getMobileModelBytes()
      {
        Object ref = this.mobileModel_;
        if ((ref instanceof String))
        {
          ByteString bytes = ByteString.copyFromUtf8((String)ref);
          this.mobileModel_ = bytes;
          return bytes;
        }
        return (ByteString)ref;
      }

      /**
       * Null is rejected; any other string, including "", sets bit 2.
       */
      public Builder setMobileModel(String value)
      {
        if (value == null)
          throw new NullPointerException();
        this.bitField0_ |= 2;
        this.mobileModel_ = value;
        return this;
      }

      /**
       * Mask -3 clears only bit 2 and the value returns to "".
       */
      public Builder clearMobileModel()
      {
        this.bitField0_ &= -3;
        this.mobileModel_ = ErrorLogProto.ErrorLog.getDefaultInstance().getMobileModel();
        return this;
      }

      /**
       * Bytes are kept unvalidated and written unchanged if never decoded.
       */
      public Builder setMobileModelBytes(ByteString value)
      {
        if (value == null)
          throw new NullPointerException();
        this.bitField0_ |= 2;
        this.mobileModel_ = value;
        return this;
      }

      public boolean hasClientVersion()
      {
        return (this.bitField0_ & 0x4) == 4;
      }

      /**
       * Caches the decoded String whatever the byte content.
       */
      public String getClientVersion()
      {
        Object ref = this.clientVersion_;
        if (!(ref instanceof String))
        {
          String str = ((ByteString)ref).toStringUtf8();
          this.clientVersion_ = str;
          return str;
        }
        return (String)ref;
      }

      public ByteString getClientVersionBytes()
      {
        Object ref = this.clientVersion_;
        if ((ref instanceof String))
        {
          ByteString bytes = ByteString.copyFromUtf8((String)ref);
          this.clientVersion_ = bytes;
          return bytes;
        }
        return (ByteString)ref;
      }

      /**
       * Null throws NullPointerException before the bit or value changes.
       */
      public Builder setClientVersion(String value)
      {
        if (value == null)
          throw new NullPointerException();
        this.bitField0_ |= 4;
        this.clientVersion_ = value;
        return this;
      }

      /**
       * Mask -5 clears only bit 4.
       */
      public Builder clearClientVersion()
      {
        this.bitField0_ &= -5;
        this.clientVersion_ = ErrorLogProto.ErrorLog.getDefaultInstance().getClientVersion();
        return this;
      }

      /**
       * Accepts any ByteString, including invalid UTF-8.
       */
      public Builder setClientVersionBytes(ByteString value)
      {
        if (value == null)
          throw new NullPointerException();
        this.bitField0_ |= 4;
        this.clientVersion_ = value;
        return this;
      }

      public boolean hasLogData()
      {
        return (this.bitField0_ & 0x8) == 8;
      }

      /**
       * Decodes the stored bytes once and keeps the String from then on.
       */
      public String getLogData()
      {
        Object ref = this.logData_;
        if (!(ref instanceof String))
        {
          String str = ((ByteString)ref).toStringUtf8();
          this.logData_ = str;
          return str;
        }
        return (String)ref;
      }

      public ByteString getLogDataBytes()
      {
        Object ref = this.logData_;
        if ((ref instanceof String))
        {
          ByteString bytes = ByteString.copyFromUtf8((String)ref);
          this.logData_ = bytes;
          return bytes;
        }
        return (ByteString)ref;
      }

      /**
       * Rejects null; sets bit 8 even for an empty string.
       */
      public Builder setLogData(String value)
      {
        if (value == null)
          throw new NullPointerException();
        this.bitField0_ |= 8;
        this.logData_ = value;
        return this;
      }

      /**
       * Mask -9 clears only bit 8 and restores "".
       */
      public Builder clearLogData()
      {
        this.bitField0_ &= -9;
        this.logData_ = ErrorLogProto.ErrorLog.getDefaultInstance().getLogData();
        return this;
      }

      /**
       * Stored without a UTF-8 check.
       */
      public Builder setLogDataBytes(ByteString value)
      {
        if (value == null)
          throw new NullPointerException();
        this.bitField0_ |= 8;
        this.logData_ = value;
        return this;
      }

      public boolean hasErrorTime()
      {
        // Bit 0x10; getErrorTime returns 0 when absent, so use this to tell absence from an
        // explicit zero.
        return (this.bitField0_ & 0x10) == 16;
      }

      public long getErrorTime()
      {
        return this.errorTime_;
      }

      /**
       * Any long is accepted, including negative values, which serialize as ten varint bytes.
       */
      public Builder setErrorTime(long value)
      {
        this.bitField0_ |= 16;
        this.errorTime_ = value;
        return this;
      }

      /**
       * Mask -17 clears bit 16 and restores 0.
       */
      public Builder clearErrorTime()
      {
        this.bitField0_ &= -17;
        this.errorTime_ = 0L;
        return this;
      }

      /**
       * Has no body, so the constructor's call to it does nothing.
       */
      private void maybeForceBuilderInitialization()
      {
      }
    }
  }

  /**
   * Read accessors shared by ErrorLog and its Builder, so read-only code can accept either.
   */
  public static abstract interface ErrorLogOrBuilder extends MessageLiteOrBuilder
  {
    public abstract boolean hasMobileNum();

    public abstract String getMobileNum();

    public abstract ByteString getMobileNumBytes();

    public abstract boolean hasMobileModel();

    public abstract String getMobileModel();

    public abstract ByteString getMobileModelBytes();

    public abstract boolean hasClientVersion();

    public abstract String getClientVersion();

    public abstract ByteString getClientVersionBytes();

    public abstract boolean hasLogData();

    public abstract String getLogData();

    public abstract ByteString getLogDataBytes();

    public abstract boolean hasErrorTime();

    public abstract long getErrorTime();
  }

  /**
   * Read-only reply holding an int code and a message string, both of which must be present for
   * the message to count as initialized.
   */
  public static final class ErrorLogResponse extends GeneratedMessageLite
          implements ErrorLogProto.ErrorLogResponseOrBuilder
  {
    /**
     * Empty shared instance; its message string is null until the static block runs initFields.
     */
    private static final ErrorLogResponse defaultInstance = new ErrorLogResponse(true);
    /**
     * parseFrom variants built on this parser reject input lacking resCode or resMessage, because
     * they check isInitialized after parsing.
     */
    public static Parser<ErrorLogResponse> PARSER = new AbstractParser<ErrorLogResponse>()
    {
      public ErrorLogProto.ErrorLogResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException
      {
        return new ErrorLogProto.ErrorLogResponse(input, registry);
      }
    };
    /**
     * Tags derived from these numbers: field 1 as a varint is 8, field 2 as bytes is 18.
     */
    public static final int RES_CODE_FIELD_NUMBER = 1;
    public static final int RES_MESSAGE_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;
    /**
     * Presence bits: 1 resCode, 2 resMessage.
     */
    private int bitField0_;
    private int resCode_;
    /**
     * Holds a String or ByteString, switching as the getters are called.
     */
    private Object resMessage_;
    /**
     * -1 unknown, 0 missing a required field, 1 complete.
     */
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private ErrorLogResponse(GeneratedMessageLite.Builder builder)
    {
      super(builder);
    }

    private ErrorLogResponse(boolean noInit)
    {
    }

    public static ErrorLogResponse getDefaultInstance()
    {
      return defaultInstance;
    }

    public ErrorLogResponse getDefaultInstanceForType()
    {
      return defaultInstance;
    }

    /**
     * Starts from defaults so absent fields read as 0 and ""; a repeated field number overwrites
     * the earlier value.
     */
    private ErrorLogResponse(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException
    {
      initFields();
      boolean done = false;
      try
      {
        while (!done)
        {
          int tag = input.readTag();
          switch (tag)
          {
            case 0:
              done = true;
              break;
            // 8 = field 1 as a varint; readInt32 accepts the ten-byte form used for negative
            // values.
            case 8:
              this.bitField0_ |= 1;
              this.resCode_ = input.readInt32();
              break;
            case 18:
              this.bitField0_ |= 2;
              this.resMessage_ = input.readBytes();
              break;
            // Unknown fields are skipped; a false result from parseUnknownField ends parsing.
            default:
              if (parseUnknownField(input, registry, tag))
                continue;
              done = true;
          }
        }
      }
      catch (InvalidProtocolBufferException e)
      {
        // The partial instance is attached so a Builder can keep what was read.
        throw e.setUnfinishedMessage(this);
      }
      catch (IOException e)
      {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      }
      finally
      {
        // Executed on every exit path, including the exception paths above.
        makeExtensionsImmutable();
      }
    }

    public Parser<ErrorLogResponse> getParserForType()
    {
      return PARSER;
    }

    public boolean hasResCode()
    {
      return (this.bitField0_ & 0x1) == 1;
    }

    /**
     * Returns 0 when the field is absent; check hasResCode to distinguish.
     */
    public int getResCode()
    {
      return this.resCode_;
    }

    public boolean hasResMessage()
    {
      return (this.bitField0_ & 0x2) == 2;
    }

    /**
     * Caches the decoded String only for valid UTF-8, so invalid bytes remain available unchanged
     * through getResMessageBytes.
     */
    public String getResMessage()
    {
      Object ref = this.resMessage_;
      if ((ref instanceof String))
        return (String)ref;
      ByteString bytes = (ByteString)ref;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.resMessage_ = str;
      return str;
    }

    /**
     * Caches the encoded bytes so sizing and writing encode once.
     */
    public ByteString getResMessageBytes()
    {
      Object ref = this.resMessage_;
      if ((ref instanceof String))
      {
        ByteString bytes = ByteString.copyFromUtf8((String)ref);
        this.resMessage_ = bytes;
        return bytes;
      }
      return (ByteString)ref;
    }

    /**
     * Called by the parsing constructor and by the static block for the default instance.
     */
    private void initFields()
    {
      this.resCode_ = 0;
      this.resMessage_ = "";
    }

    /**
     * Both fields are required: the first missing one stores 0 and returns false, and the answer
     * is then reused on every later call.
     */
    public final boolean isInitialized()
    {
      int i = this.memoizedIsInitialized;
      if (i != -1)
        return i == 1;
      if (!hasResCode())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasResMessage())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes only fields whose bit is set; a message failing isInitialized still writes whatever
     * is present.
     */
    public void writeTo(CodedOutputStream output) throws IOException
    {
      getSerializedSize();
      if ((this.bitField0_ & 0x1) == 1)
        output.writeInt32(1, this.resCode_);
      if ((this.bitField0_ & 0x2) == 2)
        output.writeBytes(2, getResMessageBytes());
    }

    /**
     * Example: resCode 200 takes 1 tag byte + 2 varint bytes = 3, and resMessage "OK" takes 1 + 1
     * + 2 = 4, giving 7; a negative resCode takes 11 bytes in all.
     */
    public int getSerializedSize()
    {
      int i = this.memoizedSerializedSize;
      if (i != -1)
        return i;
      i = 0;
      if ((this.bitField0_ & 0x1) == 1)
        i += CodedOutputStream.computeInt32Size(1, this.resCode_);
      if ((this.bitField0_ & 0x2) == 2)
        i += CodedOutputStream.computeBytesSize(2, getResMessageBytes());
      this.memoizedSerializedSize = i;
      return i;
    }

    /**
     * Java serialization writes the superclass's replacement object instead of this instance.
     */
    protected Object writeReplace()
            throws ObjectStreamException
    {
      return super.writeReplace();
    }

    /**
     * Throws InvalidProtocolBufferException if the bytes lack resCode or resMessage, because
     * parsing is followed by an initialization check.
     */
    public static ErrorLogResponse parseFrom(ByteString data)
            throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }

    public static ErrorLogResponse parseFrom(ByteString data, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, registry);
    }

    public static ErrorLogResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }

    public static ErrorLogResponse parseFrom(byte[] data, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, registry);
    }

    public static ErrorLogResponse parseFrom(InputStream input)
            throws IOException
    {
      return PARSER.parseFrom(input);
    }

    public static ErrorLogResponse parseFrom(InputStream input, ExtensionRegistryLite registry)
            throws IOException
    {
      return PARSER.parseFrom(input, registry);
    }

    /**
     * Reads a varint length prefix, then exactly that many bytes; null at end of stream.
     */
    public static ErrorLogResponse parseDelimitedFrom(InputStream input)
            throws IOException
    {
      return PARSER.parseDelimitedFrom(input);
    }

    public static ErrorLogResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry)
            throws IOException
    {
      return PARSER.parseDelimitedFrom(input, registry);
    }

    public static ErrorLogResponse parseFrom(CodedInputStream input)
            throws IOException
    {
      return PARSER.parseFrom(input);
    }

    public static ErrorLogResponse parseFrom(CodedInputStream input, ExtensionRegistryLite registry)
            throws IOException
    {
      return PARSER.parseFrom(input, registry);
    }

    public static Builder newBuilder()
    {
      return Builder.create();
    }

    public Builder newBuilderForType()
    {
      return newBuilder();
    }

    /**
     * Copies only the fields the prototype has set.
     */
    public static Builder newBuilder(ErrorLogResponse prototype)
    {
      return newBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder()
    {
      return newBuilder(this);
    }

    /**
     * Fills the default instance's fields after it has been created with the no-init constructor.
     */
    static
    {
      defaultInstance.initFields();
    }

    /**
     * Mutable counterpart of ErrorLogResponse; build refuses to produce a message unless both
     * fields were set.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ErrorLogProto.ErrorLogResponse, Builder>
            implements ErrorLogProto.ErrorLogResponseOrBuilder
    {
      /**
       * Same bit layout as the message: 1 resCode, 2 resMessage.
       */
      private int bitField0_;
      private int resCode_;
      private Object resMessage_ = "";

      private Builder()
      {
        maybeForceBuilderInitialization();
      }

      private static Builder create()
      {
        return new Builder();
      }

      /**
       * Masks -2 and -3 clear bits 1 and 2 as each value is reset.
       */
      public Builder clear()
      {
        super.clear();
        this.resCode_ = 0;
        this.bitField0_ &= -2;
        this.resMessage_ = "";
        this.bitField0_ &= -3;
        return this;
      }

      /**
       * Uses buildPartial, so a builder missing required fields can still be cloned.
       */
      public Builder clone()
      {
        return create().mergeFrom(buildPartial());
      }

      public ErrorLogProto.ErrorLogResponse getDefaultInstanceForType()
      {
        return ErrorLogProto.ErrorLogResponse.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException, unchecked, when either required field is missing;
       * use buildPartial to get the incomplete message instead.
       */
      public ErrorLogProto.ErrorLogResponse build()
      {
        ErrorLogProto.ErrorLogResponse result = buildPartial();
        if (!result.isInitialized())
          throw newUninitializedMessageException(result);
        return result;
      }

      /**
       * Values are copied regardless of presence, but only set bits carry over, so an unset
       * resMessage arrives as "" with bit 2 clear.
       */
      public ErrorLogProto.ErrorLogResponse buildPartial()
      {
        ErrorLogProto.ErrorLogResponse result = new ErrorLogProto.ErrorLogResponse(this);
        int i = this.bitField0_;
        int j = 0;
        if ((i & 0x1) == 1)
          j |= 1;
        result.resCode_ = this.resCode_;
        if ((i & 0x2) == 2)
          j |= 2;
        result.resMessage_ = this.resMessage_;
        result.bitField0_ = j;
        return result;
      }

      /**
       * The default instance is skipped by identity; otherwise only fields present in other
       * overwrite this builder.
       */
      public Builder mergeFrom(ErrorLogProto.ErrorLogResponse other)
      {
        if (other == ErrorLogProto.ErrorLogResponse.getDefaultInstance())
          return this;
        // Goes through setResCode so bit 1 is recorded with the value.
        if (other.hasResCode())
          setResCode(other.getResCode());
        if (other.hasResMessage())
        {
          this.bitField0_ |= 2;
          this.resMessage_ = other.resMessage_;
        }
        return this;
      }

      /**
       * Recomputed on each call because the builder keeps changing; nothing is memoized here.
       */
      public final boolean isInitialized()
      {
        if (!hasResCode())
          return false;
        if (!hasResMessage())
          return false;
        return true;
      }

      /**
       * On a parse error, fields read before the failure are merged in the finally block and the
       * exception still propagates.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry)
              throws IOException
      {
        ErrorLogProto.ErrorLogResponse parsed = null;
        try
        {
          parsed = ErrorLogProto.ErrorLogResponse.PARSER.parsePartialFrom(input, registry);
        }
        catch (InvalidProtocolBufferException e)
        {
          parsed = (ErrorLogProto.ErrorLogResponse)e.getUnfinishedMessage();
          throw e;
        }
        finally
        {
          if (parsed != null)
            mergeFrom(parsed);
        }
        return this;
      }

      public boolean hasResCode()
      {
        return (this.bitField0_ & 0x1) == 1;
      }

      public int getResCode()
      {
        return this.resCode_;
      }

      /**
       * Any int is accepted, including 0 and negatives, and marks the field present.
       */
      public Builder setResCode(int value)
      {
        this.bitField0_ |= 1;
        this.resCode_ = value;
        return this;
      }

      /**
       * Mask -2 clears bit 1 and resets the code to 0.
       */
      public Builder clearResCode()
      {
        this.bitField0_ &= -2;
        this.resCode_ = 0;
        return this;
      }

      public boolean hasResMessage()
      {
        return (this.bitField0_ & 0x2) == 2;
      }

      /**
       * Caches the decoded String even for invalid UTF-8, replacing the stored bytes.
       */
      public String getResMessage()
      {
        Object ref = this.resMessage_;
        if (!(ref instanceof String))
        {
          String str = ((ByteString)ref).toStringUtf8();
          this.resMessage_ = str;
          return str;
        }
        return (String)ref;
      }

      public ByteString getResMessageBytes()
      {
        Object ref = this.resMessage_;
        if ((ref instanceof String))
        {
          ByteString bytes = ByteString.copyFromUtf8((String)ref);
          this.resMessage_ = bytes;
          return bytes;
        }
        return (ByteString)ref;
      }

      /**
       * Null throws before anything changes; "" is accepted and counts as present for
       * isInitialized.
       */
      public Builder setResMessage(String value)
      {
        if (value == null)
          throw new NullPointerException();
        this.bitField0_ |= 2;
        this.resMessage_ = value;
        return this;
      }

      /**
       * After clearing, the builder fails isInitialized until resMessage is set again.
       */
      public Builder clearResMessage()
      {
        this.bitField0_ &= -3;
        this.resMessage_ = ErrorLogProto.ErrorLogResponse.getDefaultInstance().getResMessage();
        return this;
      }

      /**
       * Stored without a UTF-8 check.
       */
      public Builder setResMessageBytes(ByteString value)
      {
        if (value == null)
          throw new NullPointerException();
        this.bitField0_ |= 2;
        this.resMessage_ = value;
        return this;
      }

      private void maybeForceBuilderInitialization()
      {
      }
    }
  }

  /**
   * Read accessors shared by ErrorLogResponse and its Builder.
   */
  public static abstract interface ErrorLogResponseOrBuilder extends MessageLiteOrBuilder
  {
    public abstract boolean hasResCode();

    public abstract int getResCode();

    public abstract boolean hasResMessage();

    public abstract String getResMessage();

    public abstract ByteString getResMessageBytes();
  }

  /**
   * Read-only request holding one required string and an ordered list of ErrorLog entries; the
   * list is never modifiable through the message.
   */
  public static final class ErrorLogRequest extends GeneratedMessageLite
          implements ErrorLogProto.ErrorLogRequestOrBuilder
  {
    private static final ErrorLogRequest defaultInstance = new ErrorLogRequest(true);
    /**
     * parseFrom variants built on this parser reject input without an imsi field.
     */
    public static Parser<ErrorLogRequest> PARSER = new AbstractParser<ErrorLogRequest>()
    {
      public ErrorLogProto.ErrorLogRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException
      {
        return new ErrorLogProto.ErrorLogRequest(input, registry);
      }
    };
    /**
     * Tags: field 1 as bytes is 10, and each list entry is field 2 as a length-delimited nested
     * message, tag 18.
     */
    public static final int IMSI_FIELD_NUMBER = 1;
    public static final int LOG_LIST_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;
    /**
     * Only bit 1 (imsi) is used; the list has no presence bit and is simply empty when absent.
     */
    private int bitField0_;
    private Object imsi_;
    /**
     * Either the shared empty list or an unmodifiable wrapper; never a list callers can change.
     */
    private List<ErrorLogProto.ErrorLog> logList_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private ErrorLogRequest(GeneratedMessageLite.Builder builder)
    {
      super(builder);
    }

    private ErrorLogRequest(boolean noInit)
    {
    }

    public static ErrorLogRequest getDefaultInstance()
    {
      return defaultInstance;
    }

    public ErrorLogRequest getDefaultInstanceForType()
    {
      return defaultInstance;
    }

    /**
     * The list starts as the immutable empty list; the first entry replaces it with a fresh
     * ArrayList, and the finally block wraps it read-only.
     */
    private ErrorLogRequest(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException
    {
      initFields();
      // Bit 2 records that logList_ is this constructor's own ArrayList, so it is created once and
      // wrapped once.
      int mutableBits = 0;
      boolean done = false;
      try
      {
        while (!done)
        {
          int tag = input.readTag();
          switch (tag)
          {
            case 0:
              done = true;
              break;
            case 10:
              this.bitField0_ |= 1;
              this.imsi_ = input.readBytes();
              break;
            case 18:
              // Without this check the first add would hit the immutable empty list from
              // initFields.
              if ((mutableBits & 0x2) != 2)
              {
                this.logList_ = new ArrayList<>();
                mutableBits |= 2;
              }
              // Reads a length prefix and parses that many bytes with ErrorLog.PARSER; entries
              // keep wire order, and a failure inside an entry propagates with this partial
              // request.
              this.logList_.add(input.readMessage(ErrorLogProto.ErrorLog.PARSER, registry));
              break;
            default:
              if (parseUnknownField(input, registry, tag))
                continue;
              done = true;
          }
        }
      }
      catch (InvalidProtocolBufferException e)
      {
        throw e.setUnfinishedMessage(this);
      }
      catch (IOException e)
      {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      }
      finally
      {
        // Wraps the list even when parsing failed, so the partial message handed out through the
        // exception is read-only too.
        if ((mutableBits & 0x2) == 2)
          this.logList_ = Collections.unmodifiableList(this.logList_);
        makeExtensionsImmutable();
      }
    }

    public Parser<ErrorLogRequest> getParserForType()
    {
      return PARSER;
    }

    public boolean hasImsi()
    {
      return (this.bitField0_ & 0x1) == 1;
    }

    public String getImsi()
    {
      Object ref = this.imsi_;
      if ((ref instanceof String))
        return (String)ref;
      ByteString bytes = (ByteString)ref;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.imsi_ = str;
      return str;
    }

    public ByteString getImsiBytes()
    {
      Object ref = this.imsi_;
      if ((ref instanceof String))
      {
        ByteString bytes = ByteString.copyFromUtf8((String)ref);
        this.imsi_ = bytes;
        return bytes;
      }
      return (ByteString)ref;
    }

    /**
     * Both list getters return the same read-only list.
     */
    public List<ErrorLogProto.ErrorLog> getLogListList()
    {
      return this.logList_;
    }

    public List<? extends ErrorLogProto.ErrorLogOrBuilder> getLogListOrBuilderList()
    {
      return this.logList_;
    }

    public int getLogListCount()
    {
      // 0 when no entries were parsed or added.
      return this.logList_.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getLogListCount() - 1.
     */
    public ErrorLogProto.ErrorLog getLogList(int index)
    {
      return this.logList_.get(index);
    }

    public ErrorLogProto.ErrorLogOrBuilder getLogListOrBuilder(int index)
    {
      return this.logList_.get(index);
    }

    /**
     * Collections.emptyList() is immutable, so every instance can share it.
     */
    private void initFields()
    {
      this.imsi_ = "";
      this.logList_ = Collections.emptyList();
    }

    /**
     * Only imsi is required; list entries are not checked here, and ErrorLog.isInitialized always
     * returns true anyway.
     */
    public final boolean isInitialized()
    {
      int i = this.memoizedIsInitialized;
      if (i != -1)
        return i == 1;
      if (!hasImsi())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Each entry is written as field 2 with its own length prefix, in list order; none at all when
     * the list is empty.
     */
    public void writeTo(CodedOutputStream output) throws IOException
    {
      getSerializedSize();
      if ((this.bitField0_ & 0x1) == 1)
        output.writeBytes(1, getImsiBytes());
      for (int i = 0; i < this.logList_.size(); i++)
        output.writeMessage(2, this.logList_.get(i));
    }

    /**
     * computeMessageSize uses each entry's memoized size; for example an entry of 6 bytes adds 1
     * tag byte + 1 length byte + 6 = 8.
     */
    public int getSerializedSize()
    {
      int i = this.memoizedSerializedSize;
      if (i != -1)
        return i;
      i = 0;
      if ((this.bitField0_ & 0x1) == 1)
        i += CodedOutputStream.computeBytesSize(1, getImsiBytes());
      for (int j = 0; j < this.logList_.size(); j++)
        i += CodedOutputStream.computeMessageSize(2, this.logList_.get(j));
      // Cached once; the list cannot change after construction, so the value stays correct.
      this.memoizedSerializedSize = i;
      return i;
    }

    /**
     * Java serialization writes the superclass's replacement object instead of this instance.
     */
    protected Object writeReplace()
            throws ObjectStreamException
    {
      return super.writeReplace();
    }

    /**
     * Parsing is followed by an initialization check, so bytes without imsi raise
     * InvalidProtocolBufferException.
     */
    public static ErrorLogRequest parseFrom(ByteString data)
            throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }

    public static ErrorLogRequest parseFrom(ByteString data, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, registry);
    }

    public static ErrorLogRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }

    public static ErrorLogRequest parseFrom(byte[] data, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, registry);
    }

    public static ErrorLogRequest parseFrom(InputStream input)
            throws IOException
    {
      return PARSER.parseFrom(input);
    }

    public static ErrorLogRequest parseFrom(InputStream input, ExtensionRegistryLite registry)
            throws IOException
    {
      return PARSER.parseFrom(input, registry);
    }

    /**
     * Reads a varint length then that many bytes; null when the stream is already at its end.
     */
    public static ErrorLogRequest parseDelimitedFrom(InputStream input)
            throws IOException
    {
      return PARSER.parseDelimitedFrom(input);
    }

    public static ErrorLogRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry)
            throws IOException
    {
      return PARSER.parseDelimitedFrom(input, registry);
    }

    public static ErrorLogRequest parseFrom(CodedInputStream input)
            throws IOException
    {
      return PARSER.parseFrom(input);
    }

    public static ErrorLogRequest parseFrom(CodedInputStream input, ExtensionRegistryLite registry)
            throws IOException
    {
      return PARSER.parseFrom(input, registry);
    }

    public static Builder newBuilder()
    {
      return Builder.create();
    }

    public Builder newBuilderForType()
    {
      return newBuilder();
    }

    /**
     * Copies imsi if set and adopts or appends the prototype's entries.
     */
    public static Builder newBuilder(ErrorLogRequest prototype)
    {
      return newBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder()
    {
      return newBuilder(this);
    }

    /**
     * Gives the default instance "" and the empty list in place of the nulls left by the no-init
     * constructor.
     */
    static
    {
      defaultInstance.initFields();
    }

    /**
     * Mutable counterpart of ErrorLogRequest; the list is copy-on-write, shared read-only until a
     * mutator calls ensureLogListIsMutable.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ErrorLogProto.ErrorLogRequest, ErrorLogProto.ErrorLogRequest.Builder>
            implements ErrorLogProto.ErrorLogRequestOrBuilder
    {
      /**
       * Bit 1 means imsi is set; bit 2 means logList_ is this builder's own ArrayList and may be
       * changed in place.
       */
      private int bitField0_;
      private Object imsi_ = "";
      /**
       * Starts as the shared immutable empty list; the first change copies it into an ArrayList.
       */
      private List<ErrorLogProto.ErrorLog> logList_ = Collections.emptyList();

      private Builder()
      {
        maybeForceBuilderInitialization();
      }

      private static Builder create()
      {
        return new Builder();
      }

      /**
       * Drops the list reference and clears bit 2 without touching the old list, which a built
       * message may still share.
       */
      public Builder clear()
      {
        super.clear();
        this.imsi_ = "";
        this.bitField0_ &= -2;
        this.logList_ = Collections.emptyList();
        this.bitField0_ &= -3;
        return this;
      }

      /**
       * buildPartial freezes the list, so the clone and this builder share it until either copies
       * it on its next change.
       */
      public Builder clone()
      {
        return create().mergeFrom(buildPartial());
      }

      public ErrorLogProto.ErrorLogRequest getDefaultInstanceForType()
      {
        return ErrorLogProto.ErrorLogRequest.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException when imsi was never set; entries are not checked.
       */
      public ErrorLogProto.ErrorLogRequest build()
      {
        ErrorLogProto.ErrorLogRequest result = buildPartial();
        if (!result.isInitialized())
          throw newUninitializedMessageException(result);
        return result;
      }

      /**
       * Only the imsi bit is carried into the result; bit 2 describes the builder's list, not
       * message presence.
       */
      public ErrorLogProto.ErrorLogRequest buildPartial()
      {
        ErrorLogProto.ErrorLogRequest result = new ErrorLogProto.ErrorLogRequest(this);
        int i = this.bitField0_;
        int j = 0;
        if ((i & 0x1) == 1)
          j |= 1;
        result.imsi_ = this.imsi_;
        // The list is frozen and shared with the built message; the next change copies it again.
        if ((this.bitField0_ & 0x2) == 2)
        {
          this.logList_ = Collections.unmodifiableList(this.logList_);
          this.bitField0_ &= -3;
        }
        // Either the frozen wrapper or a list the builder did not own; in both cases later builder
        // changes go to a new copy.
        result.logList_ = this.logList_;
        result.bitField0_ = j;
        return result;
      }

      /**
       * Overwrites imsi only when other has it; entries are appended after the builder's existing
       * ones, so merging twice duplicates them.
       */
      public Builder mergeFrom(ErrorLogProto.ErrorLogRequest other)
      {
        if (other == ErrorLogProto.ErrorLogRequest.getDefaultInstance())
          return this;
        if (other.hasImsi())
        {
          this.bitField0_ |= 1;
          this.imsi_ = other.imsi_;
        }
        // When this builder has no entries, it adopts other's read-only list without copying and
        // clears bit 2 so any later change copies it first.
        if (!other.logList_.isEmpty())
          if (this.logList_.isEmpty())
          {
            this.logList_ = other.logList_;
            this.bitField0_ &= -3;
          }
          else
          {
            // Otherwise the list is copied if still shared, then other's entries are appended in
            // their order.
            ensureLogListIsMutable();
            this.logList_.addAll(other.logList_);
          }
        return this;
      }

      /**
       * Only imsi is required, matching ErrorLogRequest.isInitialized.
       */
      public final boolean isInitialized()
      {
        if (!hasImsi())
          return false;
        return true;
      }

      /**
       * Merges the parsed request even after a parse error, so its entries are appended to any
       * already held.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry)
              throws IOException
      {
        ErrorLogProto.ErrorLogRequest parsed = null;
        try
        {
          parsed = ErrorLogProto.ErrorLogRequest.PARSER.parsePartialFrom(input, registry);
        }
        catch (InvalidProtocolBufferException e)
        {
          parsed = (ErrorLogProto.ErrorLogRequest)e.getUnfinishedMessage();
          throw e;
        }
        finally
        {
          if (parsed != null)
            mergeFrom(parsed);
        }
        return this;
      }

      public boolean hasImsi()
      {
        return (this.bitField0_ & 0x1) == 1;
      }

      /**
       * Caches the decoded String even for invalid UTF-8, replacing the stored bytes.
       */
      public String getImsi()
      {
        Object ref = this.imsi_;
        if (!(ref instanceof String))
        {
          String str = ((ByteString)ref).toStringUtf8();
          this.imsi_ = str;
          return str;
        }
        return (String)ref;
      }

      /**
       * Caches the UTF-8 encoding so buildPartial passes bytes straight to the message.
       */
      public ByteString getImsiBytes()
      {
        Object ref = this.imsi_;
        if ((ref instanceof String))
        {
          ByteString bytes = ByteString.copyFromUtf8((String)ref);
          this.imsi_ = bytes;
          return bytes;
        }
        return (ByteString)ref;
      }

      /**
       * Null throws before any change; "" sets bit 1 and satisfies the required check.
       */
      public Builder setImsi(String value)
      {
        if (value == null)
          throw new NullPointerException();
        this.bitField0_ |= 1;
        this.imsi_ = value;
        return this;
      }

      /**
       * After this the builder fails isInitialized until imsi is set again.
       */
      public Builder clearImsi()
      {
        this.bitField0_ &= -2;
        this.imsi_ = ErrorLogProto.ErrorLogRequest.getDefaultInstance().getImsi();
        return this;
      }

      /**
       * Stored without a UTF-8 check.
       */
      public Builder setImsiBytes(ByteString value)
      {
        if (value == null)
          throw new NullPointerException();
        this.bitField0_ |= 1;
        this.imsi_ = value;
        return this;
      }

      /**
       * Copy-on-write: if bit 2 is clear the current list may be shared with a message or be the
       * immutable empty list, so it is copied into a new ArrayList before any change.
       */
      private void ensureLogListIsMutable()
      {
        if ((this.bitField0_ & 0x2) != 2)
        {
          this.logList_ = new ArrayList<>(this.logList_);
          this.bitField0_ |= 2;
        }
      }

      /**
       * A read-only view over the builder's current list; if the builder already owns its
       * ArrayList, later in-place additions show through the view.
       */
      public List<ErrorLogProto.ErrorLog> getLogListList()
      {
        return Collections.unmodifiableList(this.logList_);
      }

      public int getLogListCount()
      {
        return this.logList_.size();
      }

      public ErrorLogProto.ErrorLog getLogList(int index)
      {
        return this.logList_.get(index);
      }

      /**
       * Null values are rejected before the list is copied; a bad index throws
       * IndexOutOfBoundsException after the copy.
       */
      public Builder setLogList(int index, ErrorLogProto.ErrorLog value)
      {
        if (value == null)
          throw new NullPointerException();
        ensureLogListIsMutable();
        this.logList_.set(index, value);
        return this;
      }

      /**
       * Builds the nested entry first; a null builder throws NullPointerException after the list
       * has been copied.
       */
      public Builder setLogList(int index, ErrorLogProto.ErrorLog.Builder builder)
      {
        ensureLogListIsMutable();
        this.logList_.set(index, builder.build());
        return this;
      }

      /**
       * Appends to the end, copying the list first if it is still shared.
       */
      public Builder addLogList(ErrorLogProto.ErrorLog value)
      {
        if (value == null)
          throw new NullPointerException();
        ensureLogListIsMutable();
        this.logList_.add(value);
        return this;
      }

      /**
       * Inserts before the entry now at index; index may equal the count to append.
       */
      public Builder addLogList(int index, ErrorLogProto.ErrorLog value)
      {
        if (value == null)
          throw new NullPointerException();
        ensureLogListIsMutable();
        this.logList_.add(index, value);
        return this;
      }

      /**
       * Stores a built snapshot, so later changes to the nested builder do not affect this list.
       */
      public Builder addLogList(ErrorLogProto.ErrorLog.Builder builder)
      {
        ensureLogListIsMutable();
        this.logList_.add(builder.build());
        return this;
      }

      public Builder addLogList(int index, ErrorLogProto.ErrorLog.Builder builder)
      {
        ensureLogListIsMutable();
        this.logList_.add(index, builder.build());
        return this;
      }

      /**
       * The list is copied even when values is empty; the library helper rejects null elements
       * with NullPointerException.
       */
      public Builder addAllLogList(Iterable<? extends ErrorLogProto.ErrorLog> values)
      {
        ensureLogListIsMutable();
        GeneratedMessageLite.Builder.addAll(values, this.logList_);
        return this;
      }

      /**
       * Drops the reference rather than emptying it, so any built message sharing the old list
       * keeps its entries.
       */
      public Builder clearLogList()
      {
        this.logList_ = Collections.emptyList();
        this.bitField0_ &= -3;
        return this;
      }

      /**
       * Copies if shared, then removes; later entries shift down by one.
       */
      public Builder removeLogList(int index)
      {
        ensureLogListIsMutable();
        this.logList_.remove(index);
        return this;
      }

      private void maybeForceBuilderInitialization()
      {
      }
    }
  }

  /**
   * Read accessors common to ErrorLogRequest and its Builder.
   */
  public static abstract interface ErrorLogRequestOrBuilder extends MessageLiteOrBuilder
  {
    public abstract boolean hasImsi();

    public abstract String getImsi();

    public abstract ByteString getImsiBytes();

    public abstract List<ErrorLogProto.ErrorLog> getLogListList();

    public abstract ErrorLogProto.ErrorLog getLogList(int index);

    public abstract int getLogListCount();
  }
}
