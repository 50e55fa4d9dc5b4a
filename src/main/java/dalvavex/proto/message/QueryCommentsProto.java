package dalvavex.proto.message;

/**
 * Holder for the lite message types of QueryComments: QComment, CommentInfoResponse and
 * CommentInfoRequest. It is never instantiated and has no extensions to register.
 */
public final class QueryCommentsProto {
  private QueryCommentsProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface QCommentOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional int32 mark1 = 1;
    boolean hasMark1();
    int getMark1();

    // optional int32 mark2 = 2;
    boolean hasMark2();
    int getMark2();

    // optional int32 mark3 = 3;
    boolean hasMark3();
    int getMark3();

    // optional int32 mark4 = 4;
    boolean hasMark4();
    int getMark4();

    // optional int32 mark5 = 5;
    boolean hasMark5();
    int getMark5();

    // optional string user_name = 6;
    boolean hasUserName();
    java.lang.String getUserName();
    com.google.protobuf.ByteString
        getUserNameBytes();

    // optional string content = 7;
    boolean hasContent();
    java.lang.String getContent();
    com.google.protobuf.ByteString
        getContentBytes();

    // optional string comment_time = 8;
    boolean hasCommentTime();
    java.lang.String getCommentTime();
    com.google.protobuf.ByteString
        getCommentTimeBytes();
  }
  /**
   * Protobuf type {@code dalvavex.QComment}
   */
  public static final class QComment extends
      com.google.protobuf.GeneratedMessageLite
      implements QCommentOrBuilder {
    // Use QComment.newBuilder() to construct.
    private QComment(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private QComment(boolean noInit) {}

    private static final QComment defaultInstance;
    public static QComment getDefaultInstance() {
      return defaultInstance;
    }

    public QComment getDefaultInstanceForType() {
      return defaultInstance;
    }

    private QComment(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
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
              if (!parseUnknownField(input,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              mark1_ = input.readInt32();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              mark2_ = input.readInt32();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              mark3_ = input.readInt32();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              mark4_ = input.readInt32();
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              mark5_ = input.readInt32();
              break;
            }
            case 50: {
              bitField0_ |= 0x00000020;
              userName_ = input.readBytes();
              break;
            }
            case 58: {
              bitField0_ |= 0x00000040;
              content_ = input.readBytes();
              break;
            }
            case 66: {
              bitField0_ |= 0x00000080;
              commentTime_ = input.readBytes();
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
        makeExtensionsImmutable();
      }
    }
    public static com.google.protobuf.Parser<QComment> PARSER =
        new com.google.protobuf.AbstractParser<QComment>() {
      public QComment parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new QComment(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<QComment> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int32 mark1 = 1;
    public static final int MARK1_FIELD_NUMBER = 1;
    private int mark1_;
    public boolean hasMark1() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getMark1() {
      return mark1_;
    }

    // optional int32 mark2 = 2;
    public static final int MARK2_FIELD_NUMBER = 2;
    private int mark2_;
    public boolean hasMark2() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getMark2() {
      return mark2_;
    }

    // optional int32 mark3 = 3;
    public static final int MARK3_FIELD_NUMBER = 3;
    private int mark3_;
    public boolean hasMark3() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getMark3() {
      return mark3_;
    }

    // optional int32 mark4 = 4;
    public static final int MARK4_FIELD_NUMBER = 4;
    private int mark4_;
    public boolean hasMark4() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getMark4() {
      return mark4_;
    }

    // optional int32 mark5 = 5;
    public static final int MARK5_FIELD_NUMBER = 5;
    private int mark5_;
    public boolean hasMark5() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getMark5() {
      return mark5_;
    }

    // optional string user_name = 6;
    public static final int USER_NAME_FIELD_NUMBER = 6;
    private java.lang.Object userName_;
    public boolean hasUserName() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getUserName() {
      java.lang.Object ref = userName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          userName_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getUserNameBytes() {
      java.lang.Object ref = userName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        userName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string content = 7;
    public static final int CONTENT_FIELD_NUMBER = 7;
    private java.lang.Object content_;
    public boolean hasContent() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public java.lang.String getContent() {
      java.lang.Object ref = content_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          content_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getContentBytes() {
      java.lang.Object ref = content_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        content_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string comment_time = 8;
    public static final int COMMENT_TIME_FIELD_NUMBER = 8;
    private java.lang.Object commentTime_;
    public boolean hasCommentTime() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public java.lang.String getCommentTime() {
      java.lang.Object ref = commentTime_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          commentTime_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getCommentTimeBytes() {
      java.lang.Object ref = commentTime_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        commentTime_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      mark1_ = 0;
      mark2_ = 0;
      mark3_ = 0;
      mark4_ = 0;
      mark5_ = 0;
      userName_ = "";
      content_ = "";
      commentTime_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, mark1_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, mark2_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, mark3_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, mark4_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, mark5_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getUserNameBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getContentBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getCommentTimeBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, mark1_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, mark2_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, mark3_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, mark4_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, mark5_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getUserNameBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getContentBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(8, getCommentTimeBytes());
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

    public static dalvavex.proto.message.QueryCommentsProto.QComment parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.QueryCommentsProto.QComment parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.QueryCommentsProto.QComment parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.QueryCommentsProto.QComment parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.QueryCommentsProto.QComment parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.QueryCommentsProto.QComment parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.QueryCommentsProto.QComment parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.QueryCommentsProto.QComment parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.QueryCommentsProto.QComment parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.QueryCommentsProto.QComment parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.QueryCommentsProto.QComment prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.QComment}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.QueryCommentsProto.QComment, Builder>
        implements dalvavex.proto.message.QueryCommentsProto.QCommentOrBuilder {
      // Construct using dalvavex.proto.message.QueryCommentsProto.QComment.newBuilder()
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
        mark1_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        mark2_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        mark3_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        mark4_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        mark5_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        userName_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        content_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        commentTime_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.QueryCommentsProto.QComment getDefaultInstanceForType() {
        return dalvavex.proto.message.QueryCommentsProto.QComment.getDefaultInstance();
      }

      public dalvavex.proto.message.QueryCommentsProto.QComment build() {
        dalvavex.proto.message.QueryCommentsProto.QComment result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.QueryCommentsProto.QComment buildPartial() {
        dalvavex.proto.message.QueryCommentsProto.QComment result = new dalvavex.proto.message.QueryCommentsProto.QComment(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.mark1_ = mark1_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.mark2_ = mark2_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.mark3_ = mark3_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.mark4_ = mark4_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.mark5_ = mark5_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.userName_ = userName_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.content_ = content_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.commentTime_ = commentTime_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.QueryCommentsProto.QComment other) {
        if (other == dalvavex.proto.message.QueryCommentsProto.QComment.getDefaultInstance()) return this;
        if (other.hasMark1()) {
          setMark1(other.getMark1());
        }
        if (other.hasMark2()) {
          setMark2(other.getMark2());
        }
        if (other.hasMark3()) {
          setMark3(other.getMark3());
        }
        if (other.hasMark4()) {
          setMark4(other.getMark4());
        }
        if (other.hasMark5()) {
          setMark5(other.getMark5());
        }
        if (other.hasUserName()) {
          bitField0_ |= 0x00000020;
          userName_ = other.userName_;
          
        }
        if (other.hasContent()) {
          bitField0_ |= 0x00000040;
          content_ = other.content_;
          
        }
        if (other.hasCommentTime()) {
          bitField0_ |= 0x00000080;
          commentTime_ = other.commentTime_;
          
        }
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        dalvavex.proto.message.QueryCommentsProto.QComment parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.QueryCommentsProto.QComment) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int32 mark1 = 1;
      private int mark1_ = 0;
      public boolean hasMark1() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getMark1() {
        return mark1_;
      }
      public Builder setMark1(int value) {
        bitField0_ |= 0x00000001;
        mark1_ = value;
        
        return this;
      }
      public Builder clearMark1() {
        bitField0_ = (bitField0_ & ~0x00000001);
        mark1_ = 0;
        
        return this;
      }

      // optional int32 mark2 = 2;
      private int mark2_ = 0;
      public boolean hasMark2() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getMark2() {
        return mark2_;
      }
      public Builder setMark2(int value) {
        bitField0_ |= 0x00000002;
        mark2_ = value;
        
        return this;
      }
      public Builder clearMark2() {
        bitField0_ = (bitField0_ & ~0x00000002);
        mark2_ = 0;
        
        return this;
      }

      // optional int32 mark3 = 3;
      private int mark3_ = 0;
      public boolean hasMark3() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getMark3() {
        return mark3_;
      }
      public Builder setMark3(int value) {
        bitField0_ |= 0x00000004;
        mark3_ = value;
        
        return this;
      }
      public Builder clearMark3() {
        bitField0_ = (bitField0_ & ~0x00000004);
        mark3_ = 0;
        
        return this;
      }

      // optional int32 mark4 = 4;
      private int mark4_ = 0;
      public boolean hasMark4() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getMark4() {
        return mark4_;
      }
      public Builder setMark4(int value) {
        bitField0_ |= 0x00000008;
        mark4_ = value;
        
        return this;
      }
      public Builder clearMark4() {
        bitField0_ = (bitField0_ & ~0x00000008);
        mark4_ = 0;
        
        return this;
      }

      // optional int32 mark5 = 5;
      private int mark5_ = 0;
      public boolean hasMark5() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public int getMark5() {
        return mark5_;
      }
      public Builder setMark5(int value) {
        bitField0_ |= 0x00000010;
        mark5_ = value;
        
        return this;
      }
      public Builder clearMark5() {
        bitField0_ = (bitField0_ & ~0x00000010);
        mark5_ = 0;
        
        return this;
      }

      // optional string user_name = 6;
      private java.lang.Object userName_ = "";
      public boolean hasUserName() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public java.lang.String getUserName() {
        java.lang.Object ref = userName_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          userName_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getUserNameBytes() {
        java.lang.Object ref = userName_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          userName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setUserName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        userName_ = value;
        
        return this;
      }
      public Builder clearUserName() {
        bitField0_ = (bitField0_ & ~0x00000020);
        userName_ = getDefaultInstance().getUserName();
        
        return this;
      }
      public Builder setUserNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        userName_ = value;
        
        return this;
      }

      // optional string content = 7;
      private java.lang.Object content_ = "";
      public boolean hasContent() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public java.lang.String getContent() {
        java.lang.Object ref = content_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          content_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getContentBytes() {
        java.lang.Object ref = content_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          content_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setContent(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        content_ = value;
        
        return this;
      }
      public Builder clearContent() {
        bitField0_ = (bitField0_ & ~0x00000040);
        content_ = getDefaultInstance().getContent();
        
        return this;
      }
      public Builder setContentBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        content_ = value;
        
        return this;
      }

      // optional string comment_time = 8;
      private java.lang.Object commentTime_ = "";
      public boolean hasCommentTime() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public java.lang.String getCommentTime() {
        java.lang.Object ref = commentTime_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          commentTime_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getCommentTimeBytes() {
        java.lang.Object ref = commentTime_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          commentTime_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setCommentTime(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000080;
        commentTime_ = value;
        
        return this;
      }
      public Builder clearCommentTime() {
        bitField0_ = (bitField0_ & ~0x00000080);
        commentTime_ = getDefaultInstance().getCommentTime();
        
        return this;
      }
      public Builder setCommentTimeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000080;
        commentTime_ = value;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.QComment)
    }

    static {
      defaultInstance = new QComment(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.QComment)
  }

  public interface CommentInfoResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional int32 status = 1;
    boolean hasStatus();
    int getStatus();

    // repeated .dalvavex.QueryCommentsProto.QComment comments = 2;
    java.util.List<dalvavex.proto.message.QueryCommentsProto.QComment> getCommentsList();
    dalvavex.proto.message.QueryCommentsProto.QComment getComments(int index);
    int getCommentsCount();
  }
  /**
   * Protobuf type {@code dalvavex.CommentInfoResponse}
   */
  public static final class CommentInfoResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements CommentInfoResponseOrBuilder {
    // Use CommentInfoResponse.newBuilder() to construct.
    private CommentInfoResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private CommentInfoResponse(boolean noInit) {}

    private static final CommentInfoResponse defaultInstance;
    public static CommentInfoResponse getDefaultInstance() {
      return defaultInstance;
    }

    public CommentInfoResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private CommentInfoResponse(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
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
              if (!parseUnknownField(input,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              status_ = input.readInt32();
              break;
            }
            case 18: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                comments_ = new java.util.ArrayList<dalvavex.proto.message.QueryCommentsProto.QComment>();
                mutable_bitField0_ |= 0x00000002;
              }
              comments_.add(input.readMessage(dalvavex.proto.message.QueryCommentsProto.QComment.PARSER, extensionRegistry));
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
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          comments_ = java.util.Collections.unmodifiableList(comments_);
        }
        makeExtensionsImmutable();
      }
    }
    public static com.google.protobuf.Parser<CommentInfoResponse> PARSER =
        new com.google.protobuf.AbstractParser<CommentInfoResponse>() {
      public CommentInfoResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new CommentInfoResponse(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<CommentInfoResponse> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int32 status = 1;
    public static final int STATUS_FIELD_NUMBER = 1;
    private int status_;
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getStatus() {
      return status_;
    }

    // repeated .dalvavex.QueryCommentsProto.QComment comments = 2;
    public static final int COMMENTS_FIELD_NUMBER = 2;
    private java.util.List<dalvavex.proto.message.QueryCommentsProto.QComment> comments_;
    public java.util.List<dalvavex.proto.message.QueryCommentsProto.QComment> getCommentsList() {
      return comments_;
    }
    public java.util.List<? extends dalvavex.proto.message.QueryCommentsProto.QCommentOrBuilder> 
        getCommentsOrBuilderList() {
      return comments_;
    }
    public int getCommentsCount() {
      return comments_.size();
    }
    public dalvavex.proto.message.QueryCommentsProto.QComment getComments(int index) {
      return comments_.get(index);
    }
    public dalvavex.proto.message.QueryCommentsProto.QCommentOrBuilder getCommentsOrBuilder(
        int index) {
      return comments_.get(index);
    }

    private void initFields() {
      status_ = 0;
      comments_ = java.util.Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, status_);
      }
      for (int i = 0; i < comments_.size(); i++) {
        output.writeMessage(2, comments_.get(i));
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, status_);
      }
      for (int i = 0; i < comments_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, comments_.get(i));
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

    public static dalvavex.proto.message.QueryCommentsProto.CommentInfoResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.QueryCommentsProto.CommentInfoResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.QueryCommentsProto.CommentInfoResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.QueryCommentsProto.CommentInfoResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.QueryCommentsProto.CommentInfoResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.QueryCommentsProto.CommentInfoResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.QueryCommentsProto.CommentInfoResponse parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.QueryCommentsProto.CommentInfoResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.QueryCommentsProto.CommentInfoResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.QueryCommentsProto.CommentInfoResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.QueryCommentsProto.CommentInfoResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.CommentInfoResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.QueryCommentsProto.CommentInfoResponse, Builder>
        implements dalvavex.proto.message.QueryCommentsProto.CommentInfoResponseOrBuilder {
      // Construct using dalvavex.proto.message.QueryCommentsProto.CommentInfoResponse.newBuilder()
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
        status_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        comments_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.QueryCommentsProto.CommentInfoResponse getDefaultInstanceForType() {
        return dalvavex.proto.message.QueryCommentsProto.CommentInfoResponse.getDefaultInstance();
      }

      public dalvavex.proto.message.QueryCommentsProto.CommentInfoResponse build() {
        dalvavex.proto.message.QueryCommentsProto.CommentInfoResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.QueryCommentsProto.CommentInfoResponse buildPartial() {
        dalvavex.proto.message.QueryCommentsProto.CommentInfoResponse result = new dalvavex.proto.message.QueryCommentsProto.CommentInfoResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.status_ = status_;
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          comments_ = java.util.Collections.unmodifiableList(comments_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.comments_ = comments_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.QueryCommentsProto.CommentInfoResponse other) {
        if (other == dalvavex.proto.message.QueryCommentsProto.CommentInfoResponse.getDefaultInstance()) return this;
        if (other.hasStatus()) {
          setStatus(other.getStatus());
        }
        if (!other.comments_.isEmpty()) {
          if (comments_.isEmpty()) {
            comments_ = other.comments_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureCommentsIsMutable();
            comments_.addAll(other.comments_);
          }
          
        }
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        dalvavex.proto.message.QueryCommentsProto.CommentInfoResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.QueryCommentsProto.CommentInfoResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int32 status = 1;
      private int status_ = 0;
      public boolean hasStatus() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getStatus() {
        return status_;
      }
      public Builder setStatus(int value) {
        bitField0_ |= 0x00000001;
        status_ = value;
        
        return this;
      }
      public Builder clearStatus() {
        bitField0_ = (bitField0_ & ~0x00000001);
        status_ = 0;
        
        return this;
      }

      // repeated .dalvavex.QueryCommentsProto.QComment comments = 2;
      private java.util.List<dalvavex.proto.message.QueryCommentsProto.QComment> comments_ =
        java.util.Collections.emptyList();
      private void ensureCommentsIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          comments_ = new java.util.ArrayList<dalvavex.proto.message.QueryCommentsProto.QComment>(comments_);
          bitField0_ |= 0x00000002;
         }
      }

      public java.util.List<dalvavex.proto.message.QueryCommentsProto.QComment> getCommentsList() {
        return java.util.Collections.unmodifiableList(comments_);
      }
      public int getCommentsCount() {
        return comments_.size();
      }
      public dalvavex.proto.message.QueryCommentsProto.QComment getComments(int index) {
        return comments_.get(index);
      }
      public Builder setComments(
          int index, dalvavex.proto.message.QueryCommentsProto.QComment value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCommentsIsMutable();
        comments_.set(index, value);
      
        return this;
      }
      public Builder setComments(
          int index, dalvavex.proto.message.QueryCommentsProto.QComment.Builder builderForValue) {
        ensureCommentsIsMutable();
        comments_.set(index, builderForValue.build());
      
        return this;
      }
      public Builder addComments(dalvavex.proto.message.QueryCommentsProto.QComment value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCommentsIsMutable();
        comments_.add(value);
      
        return this;
      }
      public Builder addComments(
          int index, dalvavex.proto.message.QueryCommentsProto.QComment value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCommentsIsMutable();
        comments_.add(index, value);
      
        return this;
      }
      public Builder addComments(
          dalvavex.proto.message.QueryCommentsProto.QComment.Builder builderForValue) {
        ensureCommentsIsMutable();
        comments_.add(builderForValue.build());
      
        return this;
      }
      public Builder addComments(
          int index, dalvavex.proto.message.QueryCommentsProto.QComment.Builder builderForValue) {
        ensureCommentsIsMutable();
        comments_.add(index, builderForValue.build());
      
        return this;
      }
      public Builder addAllComments(
          java.lang.Iterable<? extends dalvavex.proto.message.QueryCommentsProto.QComment> values) {
        ensureCommentsIsMutable();
        super.addAll(values, comments_);
      
        return this;
      }
      public Builder clearComments() {
        comments_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
      
        return this;
      }
      public Builder removeComments(int index) {
        ensureCommentsIsMutable();
        comments_.remove(index);
      
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.CommentInfoResponse)
    }

    static {
      defaultInstance = new CommentInfoResponse(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.CommentInfoResponse)
  }

  public interface CommentInfoRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    // optional string company_id = 1;
    boolean hasCompanyID();
    java.lang.String getCompanyID();
    com.google.protobuf.ByteString
        getCompanyIDBytes();

    // optional string content = 2;
    boolean hasContent();
    java.lang.String getContent();
    com.google.protobuf.ByteString
        getContentBytes();

    // optional string i_paddress = 3;
    boolean hasIPAddress();
    java.lang.String getIPAddress();
    com.google.protobuf.ByteString
        getIPAddressBytes();

    // optional int32 mark1 = 4;
    boolean hasMark1();
    int getMark1();

    // optional int32 mark2 = 5;
    boolean hasMark2();
    int getMark2();

    // optional int32 mark3 = 6;
    boolean hasMark3();
    int getMark3();

    // optional int32 mark4 = 7;
    boolean hasMark4();
    int getMark4();

    // optional int32 mark5 = 8;
    boolean hasMark5();
    int getMark5();

    // optional int32 start = 9;
    boolean hasStart();
    int getStart();

    // optional int32 rows = 10;
    boolean hasRows();
    int getRows();
  }
  /**
   * Protobuf type {@code dalvavex.CommentInfoRequest}
   */
  public static final class CommentInfoRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements CommentInfoRequestOrBuilder {
    // Use CommentInfoRequest.newBuilder() to construct.
    private CommentInfoRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private CommentInfoRequest(boolean noInit) {}

    private static final CommentInfoRequest defaultInstance;
    public static CommentInfoRequest getDefaultInstance() {
      return defaultInstance;
    }

    public CommentInfoRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private CommentInfoRequest(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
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
              if (!parseUnknownField(input,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              bitField0_ |= 0x00000001;
              companyID_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              content_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              iPAddress_ = input.readBytes();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              mark1_ = input.readInt32();
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              mark2_ = input.readInt32();
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              mark3_ = input.readInt32();
              break;
            }
            case 56: {
              bitField0_ |= 0x00000040;
              mark4_ = input.readInt32();
              break;
            }
            case 64: {
              bitField0_ |= 0x00000080;
              mark5_ = input.readInt32();
              break;
            }
            case 72: {
              bitField0_ |= 0x00000100;
              start_ = input.readInt32();
              break;
            }
            case 80: {
              bitField0_ |= 0x00000200;
              rows_ = input.readInt32();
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
        makeExtensionsImmutable();
      }
    }
    public static com.google.protobuf.Parser<CommentInfoRequest> PARSER =
        new com.google.protobuf.AbstractParser<CommentInfoRequest>() {
      public CommentInfoRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new CommentInfoRequest(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<CommentInfoRequest> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional string company_id = 1;
    public static final int COMPANY_ID_FIELD_NUMBER = 1;
    private java.lang.Object companyID_;
    public boolean hasCompanyID() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getCompanyID() {
      java.lang.Object ref = companyID_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          companyID_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getCompanyIDBytes() {
      java.lang.Object ref = companyID_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        companyID_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string content = 2;
    public static final int CONTENT_FIELD_NUMBER = 2;
    private java.lang.Object content_;
    public boolean hasContent() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getContent() {
      java.lang.Object ref = content_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          content_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getContentBytes() {
      java.lang.Object ref = content_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        content_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string i_paddress = 3;
    public static final int I_PADDRESS_FIELD_NUMBER = 3;
    private java.lang.Object iPAddress_;
    public boolean hasIPAddress() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getIPAddress() {
      java.lang.Object ref = iPAddress_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          iPAddress_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getIPAddressBytes() {
      java.lang.Object ref = iPAddress_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        iPAddress_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional int32 mark1 = 4;
    public static final int MARK1_FIELD_NUMBER = 4;
    private int mark1_;
    public boolean hasMark1() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getMark1() {
      return mark1_;
    }

    // optional int32 mark2 = 5;
    public static final int MARK2_FIELD_NUMBER = 5;
    private int mark2_;
    public boolean hasMark2() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getMark2() {
      return mark2_;
    }

    // optional int32 mark3 = 6;
    public static final int MARK3_FIELD_NUMBER = 6;
    private int mark3_;
    public boolean hasMark3() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getMark3() {
      return mark3_;
    }

    // optional int32 mark4 = 7;
    public static final int MARK4_FIELD_NUMBER = 7;
    private int mark4_;
    public boolean hasMark4() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getMark4() {
      return mark4_;
    }

    // optional int32 mark5 = 8;
    public static final int MARK5_FIELD_NUMBER = 8;
    private int mark5_;
    public boolean hasMark5() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public int getMark5() {
      return mark5_;
    }

    // optional int32 start = 9;
    public static final int START_FIELD_NUMBER = 9;
    private int start_;
    public boolean hasStart() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public int getStart() {
      return start_;
    }

    // optional int32 rows = 10;
    public static final int ROWS_FIELD_NUMBER = 10;
    private int rows_;
    public boolean hasRows() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public int getRows() {
      return rows_;
    }

    private void initFields() {
      companyID_ = "";
      content_ = "";
      iPAddress_ = "";
      mark1_ = 0;
      mark2_ = 0;
      mark3_ = 0;
      mark4_ = 0;
      mark5_ = 0;
      start_ = 0;
      rows_ = 0;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getCompanyIDBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getContentBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getIPAddressBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, mark1_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, mark2_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, mark3_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(7, mark4_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt32(8, mark5_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeInt32(9, start_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeInt32(10, rows_);
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getCompanyIDBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getContentBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getIPAddressBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, mark1_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, mark2_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, mark3_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(7, mark4_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(8, mark5_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(9, start_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(10, rows_);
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

    public static dalvavex.proto.message.QueryCommentsProto.CommentInfoRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.QueryCommentsProto.CommentInfoRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.QueryCommentsProto.CommentInfoRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static dalvavex.proto.message.QueryCommentsProto.CommentInfoRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static dalvavex.proto.message.QueryCommentsProto.CommentInfoRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.QueryCommentsProto.CommentInfoRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.QueryCommentsProto.CommentInfoRequest parseDelimitedFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static dalvavex.proto.message.QueryCommentsProto.CommentInfoRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static dalvavex.proto.message.QueryCommentsProto.CommentInfoRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static dalvavex.proto.message.QueryCommentsProto.CommentInfoRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(dalvavex.proto.message.QueryCommentsProto.CommentInfoRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code dalvavex.CommentInfoRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dalvavex.proto.message.QueryCommentsProto.CommentInfoRequest, Builder>
        implements dalvavex.proto.message.QueryCommentsProto.CommentInfoRequestOrBuilder {
      // Construct using dalvavex.proto.message.QueryCommentsProto.CommentInfoRequest.newBuilder()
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
        companyID_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        content_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        iPAddress_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        mark1_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        mark2_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        mark3_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        mark4_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        mark5_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        start_ = 0;
        bitField0_ = (bitField0_ & ~0x00000100);
        rows_ = 0;
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public dalvavex.proto.message.QueryCommentsProto.CommentInfoRequest getDefaultInstanceForType() {
        return dalvavex.proto.message.QueryCommentsProto.CommentInfoRequest.getDefaultInstance();
      }

      public dalvavex.proto.message.QueryCommentsProto.CommentInfoRequest build() {
        dalvavex.proto.message.QueryCommentsProto.CommentInfoRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public dalvavex.proto.message.QueryCommentsProto.CommentInfoRequest buildPartial() {
        dalvavex.proto.message.QueryCommentsProto.CommentInfoRequest result = new dalvavex.proto.message.QueryCommentsProto.CommentInfoRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.companyID_ = companyID_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.content_ = content_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.iPAddress_ = iPAddress_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.mark1_ = mark1_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.mark2_ = mark2_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.mark3_ = mark3_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.mark4_ = mark4_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.mark5_ = mark5_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.start_ = start_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.rows_ = rows_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(dalvavex.proto.message.QueryCommentsProto.CommentInfoRequest other) {
        if (other == dalvavex.proto.message.QueryCommentsProto.CommentInfoRequest.getDefaultInstance()) return this;
        if (other.hasCompanyID()) {
          bitField0_ |= 0x00000001;
          companyID_ = other.companyID_;
          
        }
        if (other.hasContent()) {
          bitField0_ |= 0x00000002;
          content_ = other.content_;
          
        }
        if (other.hasIPAddress()) {
          bitField0_ |= 0x00000004;
          iPAddress_ = other.iPAddress_;
          
        }
        if (other.hasMark1()) {
          setMark1(other.getMark1());
        }
        if (other.hasMark2()) {
          setMark2(other.getMark2());
        }
        if (other.hasMark3()) {
          setMark3(other.getMark3());
        }
        if (other.hasMark4()) {
          setMark4(other.getMark4());
        }
        if (other.hasMark5()) {
          setMark5(other.getMark5());
        }
        if (other.hasStart()) {
          setStart(other.getStart());
        }
        if (other.hasRows()) {
          setRows(other.getRows());
        }
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        dalvavex.proto.message.QueryCommentsProto.CommentInfoRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (dalvavex.proto.message.QueryCommentsProto.CommentInfoRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional string company_id = 1;
      private java.lang.Object companyID_ = "";
      public boolean hasCompanyID() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getCompanyID() {
        java.lang.Object ref = companyID_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          companyID_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getCompanyIDBytes() {
        java.lang.Object ref = companyID_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          companyID_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setCompanyID(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        companyID_ = value;
        
        return this;
      }
      public Builder clearCompanyID() {
        bitField0_ = (bitField0_ & ~0x00000001);
        companyID_ = getDefaultInstance().getCompanyID();
        
        return this;
      }
      public Builder setCompanyIDBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        companyID_ = value;
        
        return this;
      }

      // optional string content = 2;
      private java.lang.Object content_ = "";
      public boolean hasContent() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getContent() {
        java.lang.Object ref = content_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          content_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getContentBytes() {
        java.lang.Object ref = content_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          content_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setContent(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        content_ = value;
        
        return this;
      }
      public Builder clearContent() {
        bitField0_ = (bitField0_ & ~0x00000002);
        content_ = getDefaultInstance().getContent();
        
        return this;
      }
      public Builder setContentBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        content_ = value;
        
        return this;
      }

      // optional string i_paddress = 3;
      private java.lang.Object iPAddress_ = "";
      public boolean hasIPAddress() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getIPAddress() {
        java.lang.Object ref = iPAddress_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          iPAddress_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getIPAddressBytes() {
        java.lang.Object ref = iPAddress_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          iPAddress_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setIPAddress(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        iPAddress_ = value;
        
        return this;
      }
      public Builder clearIPAddress() {
        bitField0_ = (bitField0_ & ~0x00000004);
        iPAddress_ = getDefaultInstance().getIPAddress();
        
        return this;
      }
      public Builder setIPAddressBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        iPAddress_ = value;
        
        return this;
      }

      // optional int32 mark1 = 4;
      private int mark1_ = 0;
      public boolean hasMark1() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getMark1() {
        return mark1_;
      }
      public Builder setMark1(int value) {
        bitField0_ |= 0x00000008;
        mark1_ = value;
        
        return this;
      }
      public Builder clearMark1() {
        bitField0_ = (bitField0_ & ~0x00000008);
        mark1_ = 0;
        
        return this;
      }

      // optional int32 mark2 = 5;
      private int mark2_ = 0;
      public boolean hasMark2() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public int getMark2() {
        return mark2_;
      }
      public Builder setMark2(int value) {
        bitField0_ |= 0x00000010;
        mark2_ = value;
        
        return this;
      }
      public Builder clearMark2() {
        bitField0_ = (bitField0_ & ~0x00000010);
        mark2_ = 0;
        
        return this;
      }

      // optional int32 mark3 = 6;
      private int mark3_ = 0;
      public boolean hasMark3() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public int getMark3() {
        return mark3_;
      }
      public Builder setMark3(int value) {
        bitField0_ |= 0x00000020;
        mark3_ = value;
        
        return this;
      }
      public Builder clearMark3() {
        bitField0_ = (bitField0_ & ~0x00000020);
        mark3_ = 0;
        
        return this;
      }

      // optional int32 mark4 = 7;
      private int mark4_ = 0;
      public boolean hasMark4() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public int getMark4() {
        return mark4_;
      }
      public Builder setMark4(int value) {
        bitField0_ |= 0x00000040;
        mark4_ = value;
        
        return this;
      }
      public Builder clearMark4() {
        bitField0_ = (bitField0_ & ~0x00000040);
        mark4_ = 0;
        
        return this;
      }

      // optional int32 mark5 = 8;
      private int mark5_ = 0;
      public boolean hasMark5() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public int getMark5() {
        return mark5_;
      }
      public Builder setMark5(int value) {
        bitField0_ |= 0x00000080;
        mark5_ = value;
        
        return this;
      }
      public Builder clearMark5() {
        bitField0_ = (bitField0_ & ~0x00000080);
        mark5_ = 0;
        
        return this;
      }

      // optional int32 start = 9;
      private int start_ = 0;
      public boolean hasStart() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public int getStart() {
        return start_;
      }
      public Builder setStart(int value) {
        bitField0_ |= 0x00000100;
        start_ = value;
        
        return this;
      }
      public Builder clearStart() {
        bitField0_ = (bitField0_ & ~0x00000100);
        start_ = 0;
        
        return this;
      }

      // optional int32 rows = 10;
      private int rows_ = 0;
      public boolean hasRows() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public int getRows() {
        return rows_;
      }
      public Builder setRows(int value) {
        bitField0_ |= 0x00000200;
        rows_ = value;
        
        return this;
      }
      public Builder clearRows() {
        bitField0_ = (bitField0_ & ~0x00000200);
        rows_ = 0;
        
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dalvavex.CommentInfoRequest)
    }

    static {
      defaultInstance = new CommentInfoRequest(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:dalvavex.CommentInfoRequest)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
