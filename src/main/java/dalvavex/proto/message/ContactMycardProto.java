/*
 * Defines two protocol buffer lite messages for a contact card exchange: a request carrying a list
 * of int32 user ids and an optional flag, and a response carrying one optional Contact, a list of
 * Contacts, an optional int32 result code and an optional string description. Each message is
 * immutable once built. It comes either from its private parsing constructor, reached through the
 * static PARSER and the parseFrom family, or from its nested Builder through build or
 * buildPartial. Presence of optional fields is kept in a private bitField0_ whose bit layout
 * differs between a message and its builder, and buildPartial translates between the two.
 * Serialization calls getSerializedSize, which memoizes the byte count, and then writeTo emits
 * fields in field-number order.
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

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder class with no instances; it only namespaces the two message types, their builders and
 * their read-only accessor interfaces.
 */
public final class ContactMycardProto {

	private ContactMycardProto() {
	}

	/**
	 * No extensions are declared for these messages, so nothing is added to the registry; callers
	 * may still pass a registry to the parse methods.
	 */
	public static void registerAllExtensions(ExtensionRegistryLite registry) {
	}

	/**
	 * Read-only view shared by ContactMyCardRequest and its Builder, so callers can read user ids
	 * and the flag from either one without building first.
	 */
	public interface ContactMyCardRequestOrBuilder extends
			MessageLiteOrBuilder {

		/**
		 * <code>repeated int32 user_Id = 1;</code>
		 */
		List<Integer> getUserIdList();

		/**
		 * <code>repeated int32 user_Id = 1;</code>
		 */
		int getUserIdCount();

		/**
		 * <code>repeated int32 user_Id = 1;</code>
		 */
		int getUserId(int index);

		/**
		 * <code>optional bool is_more_card = 2;</code>
		 */
		boolean hasIsMoreCard();

		/**
		 * <code>optional bool is_more_card = 2;</code>
		 */
		boolean getIsMoreCard();
	}

	/**
	 * Protobuf type {@code ContactMyCardRequest}
	 */
	public static final class ContactMyCardRequest extends
			GeneratedMessageLite implements
			ContactMyCardRequestOrBuilder {
		private static final long serialVersionUID = 0L;

		// Use ContactMyCardRequest.newBuilder() to construct.
		private ContactMyCardRequest(
				com.google.protobuf.GeneratedMessageLite.Builder builder) {
			// Fields are not assigned here; buildPartial sets each field and the presence bits on
			// the new message right after this call.
			super(builder);
		}

		/**
		 * Skips both initFields and parsing; the static block uses it to create the default
		 * instance and then calls initFields itself.
		 */
		private ContactMyCardRequest(boolean noInit) {
		}

		/**
		 * Shared instance with every field at its default and no presence bits set; mergeFrom
		 * compares against it by identity to skip merges that would change nothing.
		 */
		private static final ContactMyCardRequest defaultInstance;

		public static ContactMyCardRequest getDefaultInstance() {
			return defaultInstance;
		}

		public ContactMyCardRequest getDefaultInstanceForType() {
			return defaultInstance;
		}

		/**
		 * Reads tags until end of input or an end-group tag, filling fields as it goes, and ends
		 * with any list fixed as unmodifiable whether parsing succeeded or not.
		 */
		private ContactMyCardRequest(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
						throws InvalidProtocolBufferException {
			// Defaults must be in place before reading, because fields absent from the input are
			// never assigned in the loop below.
			initFields();
			// Bit 0x1 records that userId_ now points at a fresh ArrayList created by this parse
			// rather than the shared empty list from initFields.
			int mutable_bitField0_ = 0;
			try {
				boolean done = false;
				while (!done) {
					// A tag is (field number << 3) | wire type, so 8 is field 1 as a varint, 10 is
					// field 1 length-delimited and 16 is field 2 as a varint; 0 means the input
					// has ended.
					int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;
					default: {
						// Unrecognized tags are skipped; a false return marks an end-group tag,
						// which also ends this message.
						if (!parseUnknownField(input, extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
					case 8: {
						// The first id replaces the immutable empty list with a growable one;
						// later ids are appended to that same list.
						if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
							userId_ = new ArrayList<Integer>();
							mutable_bitField0_ |= 0x00000001;
						}
						userId_.add(input.readInt32());
						break;
					}
					case 10: {
						// packed encoding of user_Id
						int length = input.readRawVarint32();
						// pushLimit confines reads to the packed block so the loop stops at its
						// end; popLimit then restores the outer limit.
						int limit = input.pushLimit(length);
						// A zero-length block leaves userId_ untouched, so an empty packed field
						// keeps the shared empty list.
						if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)
								&& input.getBytesUntilLimit() > 0) {
							userId_ = new ArrayList<Integer>();
							mutable_bitField0_ |= 0x00000001;
						}
						while (input.getBytesUntilLimit() > 0) {
							userId_.add(input.readInt32());
						}
						input.popLimit(limit);
						break;
					}
					case 16: {
						// The presence bit is set before the value is read; a repeated tag 16
						// overwrites the value, so the last occurrence wins.
						bitField0_ |= 0x00000001;
						isMoreCard_ = input.readBool();
						break;
					}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// The partly filled message travels on the exception, so Builder.mergeFrom can
				// keep whatever was read before the failure.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				// Other I/O failures are rewrapped so callers see one exception type that still
				// carries the partial message.
				throw new InvalidProtocolBufferException(e.getMessage())
						.setUnfinishedMessage(this);
			} finally {
				// Runs on success and on failure, so neither a finished message nor a partial one
				// attached to an exception exposes a mutable list.
				if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
					userId_ = Collections.unmodifiableList(userId_);
				}
				makeExtensionsImmutable();
			}
		}

		/**
		 * Message-side presence bits: only 0x1 is used, meaning is_more_card was set. The builder
		 * uses a different layout for the same field.
		 */
		private int bitField0_;
		public static final int USER_ID_FIELD_NUMBER = 1;
		private List<Integer> userId_;

		/**
		 * <code>repeated int32 user_Id = 1;</code>
		 */
		public List<Integer> getUserIdList() {
			// Returns the stored list itself; parsing and buildPartial set it up as unmodifiable,
			// so callers cannot change the message through it.
			return userId_;
		}

		/**
		 * <code>repeated int32 user_Id = 1;</code>
		 */
		public int getUserIdCount() {
			return userId_.size();
		}

		/**
		 * <code>repeated int32 user_Id = 1;</code>
		 */
		public int getUserId(int index) {
			// Unboxes the Integer at index; an index outside 0..size-1 throws from the list.
			return userId_.get(index);
		}

		public static final int IS_MORE_CARD_FIELD_NUMBER = 2;
		private boolean isMoreCard_;

		/**
		 * <code>optional bool is_more_card = 2;</code>
		 */
		public boolean hasIsMoreCard() {
			// Tells an explicit false apart from an absent flag; getIsMoreCard returns false in
			// both cases.
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		/**
		 * <code>optional bool is_more_card = 2;</code>
		 */
		public boolean getIsMoreCard() {
			return isMoreCard_;
		}

		/**
		 * Values for fields absent from the input; the list starts as the shared immutable empty
		 * list, so nothing is allocated until an id arrives.
		 */
		private void initFields() {
			userId_ = Collections.emptyList();
			isMoreCard_ = false;
		}

		/**
		 * Cache for isInitialized: -1 means not yet checked and 1 means initialized.
		 */
		private byte memoizedIsInitialized = -1;

		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1)
				return true;
			if (isInitialized == 0)
				return false;

			// There are no required fields to check, so the first call stores 1 and every later
			// call returns at the first test.
			memoizedIsInitialized = 1;
			return true;
		}

		public void writeTo(CodedOutputStream output) throws IOException {
			// Fills the size cache before writing; the returned value itself is not needed here.
			getSerializedSize();
			// Ids are written unpacked, one tag 8 per value, even though the parser also accepts
			// the packed tag 10.
			for (int i = 0; i < userId_.size(); i++) {
				output.writeInt32(1, userId_.get(i));
			}
			// The flag is emitted only when present, so an unset flag and an explicit false
			// serialize differently.
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.writeBool(2, isMoreCard_);
			}
		}

		/**
		 * Byte count cache, -1 until first computed. It stays valid because a built message's
		 * fields do not change.
		 */
		private int memoizedSerializedSize = -1;

		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			{
				// Sums only the varint bodies of the ids; tag bytes are added separately just
				// below.
				int dataSize = 0;
				for (int i = 0; i < userId_.size(); i++) {
					dataSize += CodedOutputStream
							.computeInt32SizeNoTag(userId_.get(i));
				}
				size += dataSize;
				// Each id costs one tag byte, because field 1 with wire type 0 encodes as the
				// single byte 8. For ids 5 and 300 the bodies take 1 + 2 bytes, plus 2 tag bytes,
				// giving 5; a negative id takes 10 body bytes.
				size += 1 * getUserIdList().size();
			}
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				// A set flag adds 2 bytes, one for tag 16 and one for the value, so ids 5 and 300
				// plus the flag total 7.
				size += CodedOutputStream.computeBoolSize(2, isMoreCard_);
			}
			memoizedSerializedSize = size;
			return size;
		}

		/**
		 * Every static parse method below delegates here; parsePartialFrom builds the message
		 * through the private parsing constructor.
		 */
		public static Parser<ContactMyCardRequest> PARSER = new AbstractParser<ContactMyCardRequest>() {
			public ContactMyCardRequest parsePartialFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
							throws InvalidProtocolBufferException {
				return new ContactMyCardRequest(input, extensionRegistry);
			}
		};

		@Override
		public Parser<ContactMyCardRequest> getParserForType() {
			return PARSER;
		}

		/**
		 * Java serialization of the message is handed to the replacement object the superclass
		 * provides.
		 */
		protected Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		/**
		 * The overloads differ only in input source; the parseDelimitedFrom variants first read a
		 * varint length prefix, so several messages can follow each other in one stream.
		 */
		public static ContactMyCardRequest parseFrom(ByteString data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static ContactMyCardRequest parseFrom(ByteString data,
				ExtensionRegistryLite extensionRegistry)
						throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static ContactMyCardRequest parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static ContactMyCardRequest parseFrom(byte[] data,
				ExtensionRegistryLite extensionRegistry)
						throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static ContactMyCardRequest parseFrom(InputStream input)
				throws IOException {
			return PARSER.parseFrom(input);
		}

		public static ContactMyCardRequest parseFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		public static ContactMyCardRequest parseDelimitedFrom(InputStream input)
				throws IOException {
			return PARSER.parseDelimitedFrom(input);
		}

		public static ContactMyCardRequest parseDelimitedFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static ContactMyCardRequest parseFrom(CodedInputStream input)
				throws IOException {
			return PARSER.parseFrom(input);
		}

		public static ContactMyCardRequest parseFrom(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		/**
		 * Copies a prototype into a fresh builder via mergeFrom; passing the default instance
		 * yields an empty builder, since mergeFrom returns early on it.
		 */
		public static Builder newBuilder(ContactMyCardRequest prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			return newBuilder(this);
		}

		/**
		 * Protobuf type {@code ContactMyCardRequest}
		 */
		public static final class Builder extends GeneratedMessageLite.Builder<
				ContactMyCardRequest, Builder>implements
				ContactMyCardRequestOrBuilder {
			/**
			 * Builders are created only through create, which newBuilder calls.
			 */
			private Builder() {
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
			}

			private static Builder create() {
				return new Builder();
			}

			/**
			 * Resets both fields and drops both builder bits: 0x1 marks a privately owned id list
			 * and 0x2 marks the flag as set.
			 */
			public Builder clear() {
				super.clear();
				userId_ = Collections.emptyList();
				bitField0_ = (bitField0_ & ~0x00000001);
				isMoreCard_ = false;
				bitField0_ = (bitField0_ & ~0x00000002);
				return this;
			}

			public Builder clone() {
				// Snapshots the current state with buildPartial and merges it into a new builder;
				// buildPartial drops the owned-list bit, so the next edit on either builder copies
				// the list first.
				return create().mergeFrom(buildPartial());
			}

			public ContactMyCardRequest getDefaultInstanceForType() {
				return ContactMyCardRequest.getDefaultInstance();
			}

			public ContactMyCardRequest build() {
				ContactMyCardRequest result = buildPartial();
				// Never throws here, since isInitialized has no required fields to check.
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			public ContactMyCardRequest buildPartial() {
				ContactMyCardRequest result = new ContactMyCardRequest(this);
				// Translates layouts: builder bit 0x2 (flag set) becomes message bit 0x1, while
				// builder bit 0x1 (list owned) has no counterpart on the message.
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((bitField0_ & 0x00000001) == 0x00000001)) {
					// The built message shares this list, so the builder wraps it and gives up
					// ownership; a later edit then copies it through ensureUserIdIsMutable instead
					// of changing the message.
					userId_ = Collections.unmodifiableList(userId_);
					bitField0_ = (bitField0_ & ~0x00000001);
				}
				result.userId_ = userId_;
				if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
					to_bitField0_ |= 0x00000001;
				}
				result.isMoreCard_ = isMoreCard_;
				result.bitField0_ = to_bitField0_;
				return result;
			}

			public Builder mergeFrom(ContactMyCardRequest other) {
				// Identity check against the shared default skips a merge that would change
				// nothing.
				if (other == ContactMyCardRequest.getDefaultInstance())
					return this;
				if (!other.userId_.isEmpty()) {
					// An empty local list adopts other's immutable list without copying, with the
					// owned bit cleared so the next local edit copies first. Otherwise ids are
					// appended, so merging [1, 2] into [3] gives [3, 1, 2].
					if (userId_.isEmpty()) {
						userId_ = other.userId_;
						bitField0_ = (bitField0_ & ~0x00000001);
					} else {
						ensureUserIdIsMutable();
						userId_.addAll(other.userId_);
					}

				}
				// Only a present flag overwrites the local one; an absent flag in other leaves it
				// unchanged.
				if (other.hasIsMoreCard()) {
					setIsMoreCard(other.getIsMoreCard());
				}
				return this;
			}

			public final boolean isInitialized() {
				return true;
			}

			public Builder mergeFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
							throws IOException {
				// On failure the finally block merges whatever was parsed before the error into
				// this builder, and the exception is still rethrown.
				ContactMyCardRequest parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input,
							extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (ContactMyCardRequest) e
							.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			/**
			 * Builder presence bits: 0x1 means userId_ is a private ArrayList this builder may
			 * change, and 0x2 means is_more_card was set.
			 */
			private int bitField0_;

			// repeated int32 user_Id = 1;
			private List<Integer> userId_ = Collections.emptyList();

			/**
			 * Copy-on-write: before the first change, replaces a shared or unmodifiable list with
			 * a private ArrayList copy and marks it owned.
			 */
			private void ensureUserIdIsMutable() {
				if (!((bitField0_ & 0x00000001) == 0x00000001)) {
					userId_ = new ArrayList<Integer>(userId_);
					bitField0_ = (bitField0_ | 0x00000001);
				}
			}

			/**
			 * <code>repeated int32 user_Id = 1;</code>
			 */
			public List<Integer> getUserIdList() {
				// Wraps the list on every call so callers cannot change it without going through
				// ensureUserIdIsMutable.
				return Collections.unmodifiableList(userId_);
			}

			/**
			 * <code>repeated int32 user_Id = 1;</code>
			 */
			public int getUserIdCount() {
				return userId_.size();
			}

			/**
			 * <code>repeated int32 user_Id = 1;</code>
			 */
			public int getUserId(int index) {
				return userId_.get(index);
			}

			/**
			 * <code>repeated int32 user_Id = 1;</code>
			 */
			public Builder setUserId(int index, int value) {
				ensureUserIdIsMutable();
				// Replaces the value at an existing index; an index outside 0..size-1 throws from
				// the list.
				userId_.set(index, value);

				return this;
			}

			/**
			 * <code>repeated int32 user_Id = 1;</code>
			 */
			public Builder addUserId(int value) {
				ensureUserIdIsMutable();
				userId_.add(value);

				return this;
			}

			/**
			 * <code>repeated int32 user_Id = 1;</code>
			 */
			public Builder addAllUserId(Iterable<? extends Integer> values) {
				ensureUserIdIsMutable();
				// Makes the list private first, then appends each value in iteration order through
				// the library helper.
				super.addAll(values, userId_);

				return this;
			}

			/**
			 * <code>repeated int32 user_Id = 1;</code>
			 */
			public Builder clearUserId() {
				// Falls back to the shared empty list and clears the owned bit, so the next add
				// allocates a fresh list.
				userId_ = Collections.emptyList();
				bitField0_ = (bitField0_ & ~0x00000001);

				return this;
			}

			// optional bool is_more_card = 2;
			private boolean isMoreCard_;

			/**
			 * <code>optional bool is_more_card = 2;</code>
			 */
			public boolean hasIsMoreCard() {
				// Reads builder bit 0x2, not bit 0x1 as the message does for the same field.
				return ((bitField0_ & 0x00000002) == 0x00000002);
			}

			/**
			 * <code>optional bool is_more_card = 2;</code>
			 */
			public boolean getIsMoreCard() {
				return isMoreCard_;
			}

			/**
			 * <code>optional bool is_more_card = 2;</code>
			 */
			public Builder setIsMoreCard(boolean value) {
				bitField0_ = (bitField0_ | 0x00000002);
				isMoreCard_ = value;

				return this;
			}

			/**
			 * <code>optional bool is_more_card = 2;</code>
			 */
			public Builder clearIsMoreCard() {
				bitField0_ = (bitField0_ & ~0x00000002);
				// Resets the value as well, so getIsMoreCard reads false after clearing.
				isMoreCard_ = false;

				return this;
			}
		}

		static {
			// Runs once at class load: creates the default instance without parsing, then gives it
			// default field values; its presence bits stay 0.
			defaultInstance = new ContactMyCardRequest(true);
			defaultInstance.initFields();
		}
	}

	/**
	 * Read-only view shared by ContactMyCardResponse and its Builder, so fields can be read from
	 * either without building.
	 */
	public interface ContactMyCardResponseOrBuilder extends
			MessageLiteOrBuilder {

		/**
		 * <code>optional .Contact business_card = 1;</code>
		 */
		boolean hasBusinessCard();

		/**
		 * <code>optional .Contact business_card = 1;</code>
		 */
		ContactProto.Contact getBusinessCard();

		/**
		 * <code>repeated .Contact business_cards = 2;</code>
		 */
		List<ContactProto.Contact> getBusinessCardsList();

		/**
		 * <code>repeated .Contact business_cards = 2;</code>
		 */
		int getBusinessCardsCount();

		/**
		 * <code>repeated .Contact business_cards = 2;</code>
		 */
		ContactProto.Contact getBusinessCards(int index);

		/**
		 * <code>optional int32 res_code = 3;</code>
		 */
		boolean hasResCode();

		/**
		 * <code>optional int32 res_code = 3;</code>
		 */
		int getResCode();

		/**
		 * <code>optional string res_desc = 4;</code>
		 */
		boolean hasResDesc();

		/**
		 * <code>optional string res_desc = 4;</code>
		 */
		String getResDesc();

		/**
		 * <code>optional string res_desc = 4;</code>
		 */
		ByteString getResDescBytes();
	}

	/**
	 * Protobuf type {@code ContactMyCardResponse}
	 */
	public static final class ContactMyCardResponse extends
			GeneratedMessageLite implements
			ContactMyCardResponseOrBuilder {
		private static final long serialVersionUID = 0L;

		// Use ContactMyCardResponse.newBuilder() to construct.
		private ContactMyCardResponse(
				com.google.protobuf.GeneratedMessageLite.Builder builder) {
			super(builder);
		}

		/**
		 * Used only by the static block to create the default instance without parsing or
		 * initFields.
		 */
		private ContactMyCardResponse(boolean noInit) {
		}

		/**
		 * Shared instance with defaults in every field and no presence bits; mergeFrom tests
		 * against it by identity.
		 */
		private static final ContactMyCardResponse defaultInstance;

		public static ContactMyCardResponse getDefaultInstance() {
			return defaultInstance;
		}

		public ContactMyCardResponse getDefaultInstanceForType() {
			return defaultInstance;
		}

		/**
		 * Reads tags until end of input or an end-group tag, merging repeated singular cards and
		 * collecting listed cards, then fixes the list as unmodifiable.
		 */
		private ContactMyCardResponse(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
						throws InvalidProtocolBufferException {
			initFields();
			// Bit 0x2 records that businessCards_ is a fresh ArrayList created during this parse.
			int mutable_bitField0_ = 0;
			try {
				boolean done = false;
				while (!done) {
					// Tags here are 10 for field 1, 18 for field 2 and 34 for field 4, all
					// length-delimited, and 24 for field 3 as a varint.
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
						ContactProto.Contact.Builder subBuilder = null;
						// A repeated business_card is merged into the earlier value instead of
						// replacing it: fields set in the later occurrence overwrite the earlier
						// ones, and fields it leaves unset keep their earlier values.
						if (((bitField0_ & 0x00000001) == 0x00000001)) {
							subBuilder = businessCard_.toBuilder();
						}
						// Reads a length-prefixed nested Contact with Contact's own parser and the
						// same extension registry.
						businessCard_ = input.readMessage(
								ContactProto.Contact.PARSER, extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(businessCard_);
							businessCard_ = subBuilder.buildPartial();
						}
						bitField0_ |= 0x00000001;
						break;
					}
					case 18: {
						// The first card swaps the immutable empty list for a growable one; later
						// cards are appended in input order.
						if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
							businessCards_ = new ArrayList<ContactProto.Contact>();
							mutable_bitField0_ |= 0x00000002;
						}
						businessCards_.add(input.readMessage(
								ContactProto.Contact.PARSER, extensionRegistry));
						break;
					}
					case 24: {
						// The last occurrence of res_code wins.
						bitField0_ |= 0x00000002;
						resCode_ = input.readInt32();
						break;
					}
					case 34: {
						bitField0_ |= 0x00000004;
						// Kept as raw bytes; decoding to a String waits until getResDesc is
						// called.
						resDesc_ = input.readBytes();
						break;
					}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage())
						.setUnfinishedMessage(this);
			} finally {
				// Wraps the list even when parsing fails, so a partial message attached to an
				// exception also holds an unmodifiable list.
				if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
					businessCards_ = Collections.unmodifiableList(businessCards_);
				}
				makeExtensionsImmutable();
			}
		}

		/**
		 * Message bits: 0x1 business_card, 0x2 res_code, 0x4 res_desc. The builder shifts res_code
		 * and res_desc up by one bit.
		 */
		private int bitField0_;
		public static final int BUSINESS_CARD_FIELD_NUMBER = 1;
		private ContactProto.Contact businessCard_;

		/**
		 * <code>optional .Contact business_card = 1;</code>
		 */
		public boolean hasBusinessCard() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		/**
		 * <code>optional .Contact business_card = 1;</code>
		 */
		public ContactProto.Contact getBusinessCard() {
			// When the card is absent this returns Contact's default instance, set by initFields,
			// rather than null.
			return businessCard_;
		}

		public static final int BUSINESS_CARDS_FIELD_NUMBER = 2;
		private List<ContactProto.Contact> businessCards_;

		/**
		 * <code>repeated .Contact business_cards = 2;</code>
		 */
		public List<ContactProto.Contact> getBusinessCardsList() {
			return businessCards_;
		}

		/**
		 * <code>repeated .Contact business_cards = 2;</code>
		 */
		public List<? extends ContactProto.ContactOrBuilder> getBusinessCardsOrBuilderList() {
			// Same list as getBusinessCardsList, typed for read-only OrBuilder access.
			return businessCards_;
		}

		/**
		 * <code>repeated .Contact business_cards = 2;</code>
		 */
		public int getBusinessCardsCount() {
			return businessCards_.size();
		}

		/**
		 * <code>repeated .Contact business_cards = 2;</code>
		 */
		public ContactProto.Contact getBusinessCards(int index) {
			return businessCards_.get(index);
		}

		/**
		 * <code>repeated .Contact business_cards = 2;</code>
		 */
		public ContactProto.ContactOrBuilder getBusinessCardsOrBuilder(int index) {
			return businessCards_.get(index);
		}

		public static final int RES_CODE_FIELD_NUMBER = 3;
		private int resCode_;

		/**
		 * <code>optional int32 res_code = 3;</code>
		 */
		public boolean hasResCode() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		/**
		 * <code>optional int32 res_code = 3;</code>
		 */
		public int getResCode() {
			return resCode_;
		}

		public static final int RES_DESC_FIELD_NUMBER = 4;
		/**
		 * Holds either a String or a ByteString; the getters below convert between the two on
		 * demand and cache the result.
		 */
		private Object resDesc_;

		/**
		 * <code>optional string res_desc = 4;</code>
		 */
		public boolean hasResDesc() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		/**
		 * <code>optional string res_desc = 4;</code>
		 */
		public String getResDesc() {
			Object ref = resDesc_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				// Invalid UTF-8 is not cached, so the original bytes stay stored and reserialize
				// unchanged; the returned String then holds replacement characters where the bytes
				// were malformed.
				if (bs.isValidUtf8()) {
					resDesc_ = s;
				}
				return s;
			}
		}

		/**
		 * <code>optional string res_desc = 4;</code>
		 */
		public ByteString getResDescBytes() {
			Object ref = resDesc_;
			if (ref instanceof String) {
				// Encodes once and caches the bytes, so getSerializedSize and writeTo, which both
				// call this, reuse the same ByteString.
				ByteString b = ByteString.copyFromUtf8((String) ref);
				resDesc_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * Defaults: the default Contact, the shared empty list, 0 and the empty string.
		 */
		private void initFields() {
			businessCard_ = ContactProto.Contact.getDefaultInstance();
			businessCards_ = Collections.emptyList();
			resCode_ = 0;
			resDesc_ = "";
		}

		private byte memoizedIsInitialized = -1;

		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1)
				return true;
			if (isInitialized == 0)
				return false;

			memoizedIsInitialized = 1;
			return true;
		}

		public void writeTo(CodedOutputStream output) throws IOException {
			// Computes and caches sizes before writing; writeMessage prefixes each nested Contact
			// with a length taken from that Contact's own size.
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.writeMessage(1, businessCard_);
			}
			// Each card is written as its own tag 18 record, in list order.
			for (int i = 0; i < businessCards_.size(); i++) {
				output.writeMessage(2, businessCards_.get(i));
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				output.writeInt32(3, resCode_);
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				// Writes the bytes form, converting from a String if needed and caching the
				// result.
				output.writeBytes(4, getResDescBytes());
			}
		}

		private int memoizedSerializedSize = -1;

		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				// A nested message costs a tag byte, a varint length and its body; a Contact with
				// a 20-byte body takes 1 + 1 + 20 = 22 bytes.
				size += CodedOutputStream.computeMessageSize(1,
						businessCard_);
			}
			for (int i = 0; i < businessCards_.size(); i++) {
				size += CodedOutputStream.computeMessageSize(2,
						businessCards_.get(i));
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				// res_code 0 still takes 2 bytes when present, one for the tag and one for the
				// value; a negative code takes 11.
				size += CodedOutputStream.computeInt32Size(3, resCode_);
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				// A res_desc of "ok" takes 1 tag byte, 1 length byte and 2 data bytes, 4 in all.
				size += CodedOutputStream.computeBytesSize(4,
						getResDescBytes());
			}
			memoizedSerializedSize = size;
			return size;
		}

		public static Parser<ContactMyCardResponse> PARSER = new AbstractParser<ContactMyCardResponse>() {
			public ContactMyCardResponse parsePartialFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
							throws InvalidProtocolBufferException {
				return new ContactMyCardResponse(input, extensionRegistry);
			}
		};

		@Override
		public Parser<ContactMyCardResponse> getParserForType() {
			return PARSER;
		}

		protected Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		public static ContactMyCardResponse parseFrom(ByteString data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static ContactMyCardResponse parseFrom(ByteString data,
				ExtensionRegistryLite extensionRegistry)
						throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static ContactMyCardResponse parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static ContactMyCardResponse parseFrom(byte[] data,
				ExtensionRegistryLite extensionRegistry)
						throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static ContactMyCardResponse parseFrom(InputStream input)
				throws IOException {
			return PARSER.parseFrom(input);
		}

		public static ContactMyCardResponse parseFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		public static ContactMyCardResponse parseDelimitedFrom(InputStream input)
				throws IOException {
			return PARSER.parseDelimitedFrom(input);
		}

		public static ContactMyCardResponse parseDelimitedFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static ContactMyCardResponse parseFrom(CodedInputStream input)
				throws IOException {
			return PARSER.parseFrom(input);
		}

		public static ContactMyCardResponse parseFrom(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder(ContactMyCardResponse prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			return newBuilder(this);
		}

		/**
		 * Protobuf type {@code ContactMyCardResponse}
		 */
		public static final class Builder extends GeneratedMessageLite.Builder<
				ContactMyCardResponse, Builder>implements
				ContactMyCardResponseOrBuilder {
			private Builder() {
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
			}

			private static Builder create() {
				return new Builder();
			}

			/**
			 * Resets all four fields and all four builder bits.
			 */
			public Builder clear() {
				super.clear();
				businessCard_ = ContactProto.Contact.getDefaultInstance();
				bitField0_ = (bitField0_ & ~0x00000001);
				businessCards_ = Collections.emptyList();
				bitField0_ = (bitField0_ & ~0x00000002);
				resCode_ = 0;
				bitField0_ = (bitField0_ & ~0x00000004);
				resDesc_ = "";
				bitField0_ = (bitField0_ & ~0x00000008);
				return this;
			}

			public Builder clone() {
				return create().mergeFrom(buildPartial());
			}

			public ContactMyCardResponse getDefaultInstanceForType() {
				return ContactMyCardResponse.getDefaultInstance();
			}

			public ContactMyCardResponse build() {
				ContactMyCardResponse result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			public ContactMyCardResponse buildPartial() {
				ContactMyCardResponse result = new ContactMyCardResponse(this);
				// Maps builder bits to message bits: 0x1 to 0x1, 0x4 to 0x2 and 0x8 to 0x4;
				// builder bit 0x2 only tracks list ownership and is not carried over.
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				result.businessCard_ = businessCard_;
				if (((bitField0_ & 0x00000002) == 0x00000002)) {
					// Hands the list to the message as an unmodifiable view and gives up
					// ownership, so later builder edits copy it first.
					businessCards_ = Collections.unmodifiableList(businessCards_);
					bitField0_ = (bitField0_ & ~0x00000002);
				}
				result.businessCards_ = businessCards_;
				if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
					to_bitField0_ |= 0x00000002;
				}
				result.resCode_ = resCode_;
				if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
					to_bitField0_ |= 0x00000004;
				}
				result.resDesc_ = resDesc_;
				result.bitField0_ = to_bitField0_;
				return result;
			}

			public Builder mergeFrom(ContactMyCardResponse other) {
				if (other == ContactMyCardResponse.getDefaultInstance())
					return this;
				if (other.hasBusinessCard()) {
					// A present card is merged field by field into any card already set rather
					// than replacing it.
					mergeBusinessCard(other.getBusinessCard());
				}
				if (!other.businessCards_.isEmpty()) {
					if (businessCards_.isEmpty()) {
						// An empty local list adopts other's immutable list without copying; a
						// non-empty one gets other's cards appended after its own.
						businessCards_ = other.businessCards_;
						bitField0_ = (bitField0_ & ~0x00000002);
					} else {
						ensureBusinessCardsIsMutable();
						businessCards_.addAll(other.businessCards_);
					}

				}
				if (other.hasResCode()) {
					setResCode(other.getResCode());
				}
				if (other.hasResDesc()) {
					// Copies the stored form directly, String or ByteString, so no UTF-8
					// conversion happens during the merge.
					bitField0_ = (bitField0_ | 0x00000008);
					resDesc_ = other.resDesc_;

				}
				return this;
			}

			public final boolean isInitialized() {
				return true;
			}

			public Builder mergeFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
							throws IOException {
				// On a parse failure the finally block merges the partly read message into this
				// builder before the exception propagates.
				ContactMyCardResponse parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input,
							extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (ContactMyCardResponse) e
							.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			/**
			 * Builder bits: 0x1 business_card set, 0x2 businessCards_ is a privately owned
			 * ArrayList, 0x4 res_code set, 0x8 res_desc set.
			 */
			private int bitField0_;

			// optional .Contact business_card = 1;
			private ContactProto.Contact businessCard_ = ContactProto.Contact.getDefaultInstance();

			/**
			 * <code>optional .Contact business_card = 1;</code>
			 */
			public boolean hasBusinessCard() {
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}

			/**
			 * <code>optional .Contact business_card = 1;</code>
			 */
			public ContactProto.Contact getBusinessCard() {
				return businessCard_;
			}

			/**
			 * <code>optional .Contact business_card = 1;</code>
			 */
			public Builder setBusinessCard(ContactProto.Contact value) {
				// Null is rejected up front, so the field never holds a null card.
				if (value == null) {
					throw new NullPointerException();
				}
				businessCard_ = value;

				bitField0_ = (bitField0_ | 0x00000001);
				return this;
			}

			/**
			 * <code>optional .Contact business_card = 1;</code>
			 */
			public Builder setBusinessCard(
					ContactProto.Contact.Builder builderForValue) {
				// Builds immediately; later changes to builderForValue do not reach this field.
				businessCard_ = builderForValue.build();

				bitField0_ = (bitField0_ | 0x00000001);
				return this;
			}

			/**
			 * <code>optional .Contact business_card = 1;</code>
			 */
			public Builder mergeBusinessCard(ContactProto.Contact value) {
				// Merges only into a card that is both set and not the shared default; otherwise
				// value is stored as given, with no copy made.
				if (((bitField0_ & 0x00000001) == 0x00000001)
						&& businessCard_ != ContactProto.Contact.getDefaultInstance()) {
					businessCard_ = ContactProto.Contact.newBuilder(businessCard_)
							.mergeFrom(value).buildPartial();
				} else {
					businessCard_ = value;
				}

				bitField0_ = (bitField0_ | 0x00000001);
				return this;
			}

			/**
			 * <code>optional .Contact business_card = 1;</code>
			 */
			public Builder clearBusinessCard() {
				// Restores the default Contact rather than null, so getBusinessCard always has a
				// card to return.
				businessCard_ = ContactProto.Contact.getDefaultInstance();

				bitField0_ = (bitField0_ & ~0x00000001);
				return this;
			}

			// repeated .Contact business_cards = 2;
			private List<ContactProto.Contact> businessCards_ = Collections.emptyList();

			/**
			 * Copy-on-write for the card list, working the same way as ensureUserIdIsMutable in
			 * the request builder.
			 */
			private void ensureBusinessCardsIsMutable() {
				if (!((bitField0_ & 0x00000002) == 0x00000002)) {
					businessCards_ = new ArrayList<ContactProto.Contact>(businessCards_);
					bitField0_ = (bitField0_ | 0x00000002);
				}
			}

			/**
			 * <code>repeated .Contact business_cards = 2;</code>
			 */
			public List<ContactProto.Contact> getBusinessCardsList() {
				// Wraps the list on every call so callers must go through the builder methods to
				// change it.
				return Collections.unmodifiableList(businessCards_);
			}

			/**
			 * <code>repeated .Contact business_cards = 2;</code>
			 */
			public int getBusinessCardsCount() {
				return businessCards_.size();
			}

			/**
			 * <code>repeated .Contact business_cards = 2;</code>
			 */
			public ContactProto.Contact getBusinessCards(int index) {
				return businessCards_.get(index);
			}

			/**
			 * <code>repeated .Contact business_cards = 2;</code>
			 */
			public Builder setBusinessCards(int index, ContactProto.Contact value) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensureBusinessCardsIsMutable();
				// Requires an existing index; the list throws for one outside 0..size-1.
				businessCards_.set(index, value);

				return this;
			}

			/**
			 * <code>repeated .Contact business_cards = 2;</code>
			 */
			public Builder setBusinessCards(int index,
					ContactProto.Contact.Builder builderForValue) {
				ensureBusinessCardsIsMutable();
				businessCards_.set(index, builderForValue.build());

				return this;
			}

			/**
			 * <code>repeated .Contact business_cards = 2;</code>
			 */
			public Builder addBusinessCards(ContactProto.Contact value) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensureBusinessCardsIsMutable();
				businessCards_.add(value);

				return this;
			}

			/**
			 * <code>repeated .Contact business_cards = 2;</code>
			 */
			public Builder addBusinessCards(int index, ContactProto.Contact value) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensureBusinessCardsIsMutable();
				// Inserts before index and shifts later cards up; an index equal to the size
				// appends.
				businessCards_.add(index, value);

				return this;
			}

			/**
			 * <code>repeated .Contact business_cards = 2;</code>
			 */
			public Builder addBusinessCards(
					ContactProto.Contact.Builder builderForValue) {
				ensureBusinessCardsIsMutable();
				businessCards_.add(builderForValue.build());

				return this;
			}

			/**
			 * <code>repeated .Contact business_cards = 2;</code>
			 */
			public Builder addBusinessCards(int index,
					ContactProto.Contact.Builder builderForValue) {
				ensureBusinessCardsIsMutable();
				businessCards_.add(index, builderForValue.build());

				return this;
			}

			/**
			 * <code>repeated .Contact business_cards = 2;</code>
			 */
			public Builder addAllBusinessCards(
					Iterable<? extends ContactProto.Contact> values) {
				ensureBusinessCardsIsMutable();
				// Makes the list private first, then appends every element of values in iteration
				// order.
				super.addAll(values, businessCards_);

				return this;
			}

			/**
			 * <code>repeated .Contact business_cards = 2;</code>
			 */
			public Builder clearBusinessCards() {
				// Falls back to the shared empty list and clears the owned bit, so the next add
				// allocates anew.
				businessCards_ = Collections.emptyList();
				bitField0_ = (bitField0_ & ~0x00000002);

				return this;
			}

			/**
			 * <code>repeated .Contact business_cards = 2;</code>
			 */
			public Builder removeBusinessCards(int index) {
				ensureBusinessCardsIsMutable();
				// Removes one card and shifts later ones down; a shared list is copied first.
				businessCards_.remove(index);

				return this;
			}

			// optional int32 res_code = 3;
			private int resCode_;

			/**
			 * <code>optional int32 res_code = 3;</code>
			 */
			public boolean hasResCode() {
				return ((bitField0_ & 0x00000004) == 0x00000004);
			}

			/**
			 * <code>optional int32 res_code = 3;</code>
			 */
			public int getResCode() {
				return resCode_;
			}

			/**
			 * <code>optional int32 res_code = 3;</code>
			 */
			public Builder setResCode(int value) {
				// Marks res_code present even for 0, so a set 0 is still written.
				bitField0_ = (bitField0_ | 0x00000004);
				resCode_ = value;

				return this;
			}

			/**
			 * <code>optional int32 res_code = 3;</code>
			 */
			public Builder clearResCode() {
				bitField0_ = (bitField0_ & ~0x00000004);
				resCode_ = 0;

				return this;
			}

			// optional string res_desc = 4;
			private Object resDesc_ = "";

			/**
			 * <code>optional string res_desc = 4;</code>
			 */
			public boolean hasResDesc() {
				return ((bitField0_ & 0x00000008) == 0x00000008);
			}

			/**
			 * <code>optional string res_desc = 4;</code>
			 */
			public String getResDesc() {
				Object ref = resDesc_;
				if (!(ref instanceof String)) {
					// The builder caches the decoded String in every case, so from then on
					// getResDescBytes re-encodes that String.
					String s = ((ByteString) ref).toStringUtf8();
					resDesc_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			/**
			 * <code>optional string res_desc = 4;</code>
			 */
			public ByteString getResDescBytes() {
				Object ref = resDesc_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					resDesc_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			/**
			 * <code>optional string res_desc = 4;</code>
			 */
			public Builder setResDesc(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ = (bitField0_ | 0x00000008);
				resDesc_ = value;

				return this;
			}

			/**
			 * <code>optional string res_desc = 4;</code>
			 */
			public Builder clearResDesc() {
				bitField0_ = (bitField0_ & ~0x00000008);
				// Resets to the default instance's value, which initFields set to the empty
				// string.
				resDesc_ = getDefaultInstance().getResDesc();

				return this;
			}

			/**
			 * <code>optional string res_desc = 4;</code>
			 */
			public Builder setResDescBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ = (bitField0_ | 0x00000008);
				// Stores the bytes without checking UTF-8; getResDesc decodes them when it is
				// called.
				resDesc_ = value;

				return this;
			}
		}

		static {
			// Runs once at class load: creates the default instance without parsing and then gives
			// it default field values; its presence bits stay 0.
			defaultInstance = new ContactMyCardResponse(true);
			defaultInstance.initFields();
		}
	}

}
