/*
 * Models a protocol buffer lite message that holds a string upload identifier (field 1) and an
 * unsigned 32-bit expiry (field 2), along with a mutable Builder and a read-only interface that
 * both implement. Parsing starts in the static parseFrom overloads, which hand off to PARSER and
 * then to the private stream constructor's tag loop. Building goes the other way: Builder collects
 * values and copies them into a new message in buildPartial. Both record presence in bitField0_,
 * using bit 1 for the upload id and bit 2 for expires, and isInitialized passes only when both
 * bits are set.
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

public final class InitMultiUploadProto {
	private InitMultiUploadProto() { }

	public static void registerAllExtensions(ExtensionRegistryLite registry) {
	}

	public static final class InitMultiUploadResponse extends
			GeneratedMessageLite implements InitMultiUploadResponseOrBuilder {
		public static final int EXPIRES_FIELD_NUMBER = 2;
		public static final int UPLOAD_ID_FIELD_NUMBER = 1;
		private static final long serialVersionUID = 0L;
		/**
		 * Every parseFrom and parseDelimitedFrom overload routes through this parser.
		 * parsePartialFrom returns the message without checking required fields, and the library's
		 * parseFrom methods reject the result afterwards if isInitialized is false.
		 */
		public static Parser<InitMultiUploadResponse> PARSER = new AbstractParser<InitMultiUploadResponse>() {
			@Override
			public InitMultiUploadResponse parsePartialFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new InitMultiUploadResponse(input, extensionRegistry);
			}
		};
		/**
		 * Built with the no-init constructor and then filled by the static block below, so its
		 * fields are the empty string and 0, with no presence bits set.
		 */
		private static final InitMultiUploadResponse defaultInstance = new InitMultiUploadResponse(true);
		/**
		 * -1 means not yet computed, 0 means a required field is missing, and 1 means both fields
		 * are present.
		 */
		private byte memoizedIsInitialized = -1;
		private int memoizedSerializedSize = -1;
		/**
		 * Presence bits: 1 for uploadId_, 2 for expires_.
		 */
		private int bitField0_;
		private int expires_;
		/**
		 * Holds either a String or a ByteString; the getters convert between the two and keep the
		 * converted form.
		 */
		private Object uploadId_;

		static {
			defaultInstance.initFields();
		}

		private InitMultiUploadResponse(GeneratedMessageLite.Builder builder) {
			super(builder);
		}

		private InitMultiUploadResponse(boolean noInit) {
		}

		public static InitMultiUploadResponse getDefaultInstance() {
			return defaultInstance;
		}

		@Override
		public InitMultiUploadResponse getDefaultInstanceForType() {
			return defaultInstance;
		}

		private InitMultiUploadResponse(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			// Sets defaults first, so a field absent from the input reads as the empty string or 0
			// while its presence bit stays clear.
			initFields();
			boolean done = false;
			try {
				// Stops at tag 0, which readTag returns at the end of input, or when
				// parseUnknownField meets an end-group tag; other unknown fields are skipped. If a
				// field appears twice, the last value wins. For example, a field-1 entry followed
				// by a field-2 varint of 42 leaves bitField0_ at 3.
				while (!done) {
					int tag = input.readTag();
					// tag 10: field 1, length-delimited; tag 16: field 2, varint
					switch (tag) {
					case 0:
						done = true;
						break;
					case 10:
						bitField0_ |= 1;
						uploadId_ = input.readBytes();
						break;
					case 16:
						bitField0_ |= 2;
						// The 32 bits land in a signed int, so a value above Integer.MAX_VALUE
						// reads back as negative.
						expires_ = input.readUInt32();
						break;
					default:
						if (!parseUnknownField(input, extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// Attaches the partly filled message so that Builder.mergeFrom can still merge the
				// fields read before the failure.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage())
						.setUnfinishedMessage(this);
			} finally {
				makeExtensionsImmutable();
			}
		}

		@Override
		public Parser<InitMultiUploadResponse> getParserForType() {
			return PARSER;
		}

		@Override
		public boolean hasUploadId() {
			return (bitField0_ & 1) == 1;
		}

		@Override
		public String getUploadId() {
			Object ref = this.uploadId_;
			if (ref instanceof String) {
				return (String) ref;
			}
			// Decodes the bytes but caches the String only when they are valid UTF-8. Otherwise
			// uploadId_ keeps the original bytes, so getUploadIdBytes and writeTo still emit
			// exactly what was received.
			ByteString bytes = (ByteString) ref;
			String s = bytes.toStringUtf8();
			if (bytes.isValidUtf8()) {
				this.uploadId_ = s;
			}
			return s;
		}

		@Override
		public ByteString getUploadIdBytes() {
			Object ref = this.uploadId_;
			if (ref instanceof String) {
				ByteString bytes = ByteString.copyFromUtf8((String) ref);
				this.uploadId_ = bytes;
				return bytes;
			}
			return (ByteString) ref;
		}

		@Override
		public boolean hasExpires() {
			return (bitField0_ & 2) == 2;
		}

		@Override
		public int getExpires() {
			return this.expires_;
		}

		private void initFields() {
			uploadId_ = "";
			expires_ = 0;
		}

		@Override
		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;
			if (!hasUploadId()) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			if (!hasExpires()) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			// Called for its side effect of computing and caching the size; the write below does
			// not use the value.
			getSerializedSize();
			// Writes by presence bit, not by value, so an expires of 0 that was set explicitly is
			// still written.
			if ((bitField0_ & 1) == 1) {
				output.writeBytes(1, getUploadIdBytes());
			}
			if ((bitField0_ & 2) == 2) {
				output.writeUInt32(2, expires_);
			}
		}

		@Override
		public int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1)
				return size;
			size = 0;
			if ((bitField0_ & 1) == 1) {
				// For example, an upload id of "abc" costs one tag byte, one length byte and three
				// data bytes, 5 in all; an expires of 42 adds one tag byte and one varint byte,
				// giving 7.
				size += CodedOutputStream.computeBytesSize(1, getUploadIdBytes());
			}
			if ((bitField0_ & 2) == 2) {
				size += CodedOutputStream.computeUInt32Size(2, expires_);
			}
			this.memoizedSerializedSize = size;
			return size;
		}

		@Override
		protected Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		public static InitMultiUploadResponse parseFrom(ByteString data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static InitMultiUploadResponse parseFrom(ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static InitMultiUploadResponse parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static InitMultiUploadResponse parseFrom(byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static InitMultiUploadResponse parseFrom(InputStream input)
				throws IOException {
			return PARSER.parseFrom(input);
		}

		public static InitMultiUploadResponse parseFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		/**
		 * Expects a varint length prefix before the message bytes, so several messages can follow
		 * one another on a single stream.
		 */
		public static InitMultiUploadResponse parseDelimitedFrom(InputStream input)
				throws IOException {
			return PARSER.parseDelimitedFrom(input);
		}

		public static InitMultiUploadResponse parseDelimitedFrom(
				InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static InitMultiUploadResponse parseFrom(CodedInputStream input)
				throws IOException {
			return PARSER.parseFrom(input);
		}

		public static InitMultiUploadResponse parseFrom(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		@Override
		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder(
				InitMultiUploadResponse prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		@Override
		public Builder toBuilder() {
			return newBuilder(this);
		}

		public static final class Builder extends
				GeneratedMessageLite.Builder<InitMultiUploadResponse, Builder>
				implements InitMultiUploadResponseOrBuilder {
			private int bitField0_;
			private int expires_;
			private Object uploadId_ = "";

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
				super.clear();
				uploadId_ = "";
				bitField0_ &= ~1;
				expires_ = 0;
				bitField0_ &= ~2;
				return this;
			}

			@Override
			public Builder clone() {
				// Copies through buildPartial, so cloning works even while required fields are
				// missing.
				return create().mergeFrom(buildPartial());
			}

			@Override
			public InitMultiUploadResponse getDefaultInstanceForType() {
				return InitMultiUploadResponse.getDefaultInstance();
			}

			@Override
			public InitMultiUploadResponse build() {
				InitMultiUploadResponse result = buildPartial();
				if (!result.isInitialized()) {
					// Thrown when the upload id or expires was never set.
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public InitMultiUploadResponse buildPartial() {
				// Values are copied even when their bit is clear, so an unset field carries its
				// default and only the bits decide presence. The builder keeps its own state
				// afterwards.
				InitMultiUploadResponse result = new InitMultiUploadResponse(this);
				int fromBitField0_ = bitField0_;
				int toBitField0_ = 0;
				if ((fromBitField0_ & 1) == 1) {
					toBitField0_ |= 1;
				}
				result.uploadId_ = uploadId_;
				if ((fromBitField0_ & 2) == 2) {
					toBitField0_ |= 2;
				}
				result.expires_ = expires_;
				result.bitField0_ = toBitField0_;
				return result;
			}

			@Override
			public Builder mergeFrom(InitMultiUploadResponse other) {
				if (other == InitMultiUploadResponse.getDefaultInstance())
					return this;
				if (other.hasUploadId()) {
					bitField0_ |= 1;
					// Copies the stored object as it is, String or ByteString, without converting
					// it.
					uploadId_ = other.uploadId_;
				}
				if (other.hasExpires()) {
					setExpires(other.getExpires());
				}
				return this;
			}

			@Override
			public final boolean isInitialized() {
				// Not cached here, unlike in the message, because builder fields keep changing.
				if (!hasUploadId())
					return false;
				if (!hasExpires())
					return false;
				return true;
			}

			@Override
			public Builder mergeFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws IOException {
				InitMultiUploadResponse parsedMessage = null;
				try {
					parsedMessage = InitMultiUploadResponse.PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (InitMultiUploadResponse) e.getUnfinishedMessage();
					throw e;
				} finally {
					// Merges whatever was parsed even while an exception is propagating, so a
					// failed read still leaves the fields read so far in the builder.
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			@Override
			public boolean hasUploadId() {
				return (bitField0_ & 1) == 1;
			}

			@Override
			public String getUploadId() {
				Object ref = this.uploadId_;
				// Caches the decoded String without a UTF-8 validity check, so a later
				// getUploadIdBytes re-encodes from that String.
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					this.uploadId_ = s;
					return s;
				}
				return (String) ref;
			}

			@Override
			public ByteString getUploadIdBytes() {
				Object ref = this.uploadId_;
				if (ref instanceof String) {
					ByteString bytes = ByteString.copyFromUtf8((String) ref);
					this.uploadId_ = bytes;
					return bytes;
				}
				return (ByteString) ref;
			}

			public Builder setUploadId(String uploadId) {
				// Rejecting null keeps uploadId_ holding a String or a ByteString.
				if (uploadId == null)
					throw new NullPointerException();
				bitField0_ |= 1;
				this.uploadId_ = uploadId;
				return this;
			}

			public Builder clearUploadId() {
				bitField0_ &= ~1;
				uploadId_ = InitMultiUploadResponse.getDefaultInstance().getUploadId();
				return this;
			}

			/**
			 * Stores the bytes as given, with no UTF-8 check; they are written back unchanged.
			 */
			public Builder setUploadIdBytes(ByteString uploadId) {
				if (uploadId == null)
					throw new NullPointerException();
				bitField0_ |= 1;
				this.uploadId_ = uploadId;
				return this;
			}

			@Override
			public boolean hasExpires() {
				return (bitField0_ & 2) == 2;
			}

			@Override
			public int getExpires() {
				return expires_;
			}

			public Builder setExpires(int expires) {
				// Accepts any int. It is written as unsigned 32 bits, so -1 goes out as a
				// five-byte varint and reads back as -1.
				bitField0_ |= 2;
				this.expires_ = expires;
				return this;
			}

			public Builder clearExpires() {
				bitField0_ &= ~2;
				expires_ = 0;
				return this;
			}
		}
	}

	/**
	 * Read-only view shared by the message and its Builder, so code can read fields from either
	 * one.
	 */
	public static interface InitMultiUploadResponseOrBuilder extends
			MessageLiteOrBuilder {
		public abstract int getExpires();

		public abstract String getUploadId();

		public abstract ByteString getUploadIdBytes();

		public abstract boolean hasExpires();

		public abstract boolean hasUploadId();
	}
}
