/*
 * Models a protocol buffer lite message with one required field, a part number carried as a string
 * in field 1, together with its Builder and a read-only interface. Bytes reach the private stream
 * constructor through PARSER, which every static parseFrom overload uses. Builder collects the
 * value and copies it into a new message in buildPartial. Bit 1 of bitField0_ marks the field as
 * present; without it, isInitialized fails, and so do build and the library's parseFrom.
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

public final class ListUploadPartProto {
	private ListUploadPartProto() {
	}

	public static void registerAllExtensions(ExtensionRegistryLite registry) {
	}

	public static final class ListUploadPartResponse extends GeneratedMessageLite implements
			ListUploadPartResponseOrBuilder {
		public static final int PART_NUMBER_FIELD_NUMBER = 1;
		private static final long serialVersionUID = 0L;
		/**
		 * parsePartialFrom skips the required-field check; the library's parseFrom methods apply
		 * it afterwards.
		 */
		public static Parser<ListUploadPartResponse> PARSER = new AbstractParser<ListUploadPartResponse>() {
			@Override
			public ListUploadPartResponse parsePartialFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return new ListUploadPartResponse(input, extensionRegistry);
			}
		};
		/**
		 * Filled by the static block below, giving an empty part number with its presence bit
		 * clear.
		 */
		private static final ListUploadPartResponse defaultInstance = new ListUploadPartResponse(true);
		/**
		 * -1 means not yet computed, 0 means the field is missing, and 1 means it is present.
		 */
		private byte memoizedIsInitialized = -1;
		private int memoizedSerializedSize = -1;
		private int bitField0_;
		/**
		 * Holds a String or a ByteString; the getters convert between them and keep the converted
		 * form.
		 */
		private Object partNumber_;

		static {
			defaultInstance.initFields();
		}

		private ListUploadPartResponse(GeneratedMessageLite.Builder builder) {
			super(builder);
		}

		private ListUploadPartResponse(boolean noInit) {
		}

		public static ListUploadPartResponse getDefaultInstance() {
			return defaultInstance;
		}

		@Override
		public ListUploadPartResponse getDefaultInstanceForType() {
			return defaultInstance;
		}

		private ListUploadPartResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			// Sets defaults first, so an input without field 1 leaves the part number empty and
			// its bit clear.
			initFields();
			boolean done = false;
			try {
				// Ends at tag 0 (end of input) or at an end-group tag. Unknown fields are skipped,
				// and a repeated field 1 keeps its last value.
				while (!done) {
					int tag = input.readTag();
					// tag 10: field 1, length-delimited
					switch (tag) {
					case 0:
						done = true;
						break;
					case 10:
						bitField0_ |= 1;
						partNumber_ = input.readBytes();
						break;
					default:
						if (!parseUnknownField(input, extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// Attaches the partial message so that Builder.mergeFrom can keep what was read.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			} finally {
				makeExtensionsImmutable();
			}
		}

		@Override
		public Parser<ListUploadPartResponse> getParserForType() {
			return PARSER;
		}

		@Override
		public boolean hasPartNumber() {
			return (bitField0_ & 1) == 1;
		}

		@Override
		public String getPartNumber() {
			Object ref = this.partNumber_;
			if (ref instanceof String) {
				return (String) ref;
			}
			// Caches the decoded String only when the bytes are valid UTF-8, so invalid input is
			// still written back byte for byte.
			ByteString bytes = (ByteString) ref;
			String s = bytes.toStringUtf8();
			if (bytes.isValidUtf8()) {
				this.partNumber_ = s;
			}
			return s;
		}

		@Override
		public ByteString getPartNumberBytes() {
			Object ref = this.partNumber_;
			if (ref instanceof String) {
				// Encodes once and keeps the ByteString for later serialization.
				ByteString bytes = ByteString.copyFromUtf8((String) ref);
				this.partNumber_ = bytes;
				return bytes;
			}
			return (ByteString) ref;
		}

		private void initFields() {
			partNumber_ = "";
		}

		@Override
		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;
			if (!hasPartNumber()) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			// Run for its side effect of caching the size.
			getSerializedSize();
			// Writes by presence, so an empty part number that was set explicitly is still sent.
			if ((bitField0_ & 1) == 1) {
				output.writeBytes(1, getPartNumberBytes());
			}
		}

		@Override
		public int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1)
				return size;
			size = 0;
			if ((bitField0_ & 1) == 1) {
				// For a part number of "12": one tag byte, one length byte and two data bytes, 4
				// in all; with the bit clear the size is 0.
				size += CodedOutputStream.computeBytesSize(1, getPartNumberBytes());
			}
			// Caching is sound because only the form of partNumber_, not its content, changes
			// after construction.
			this.memoizedSerializedSize = size;
			return size;
		}

		@Override
		protected Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		public static ListUploadPartResponse parseFrom(ByteString data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static ListUploadPartResponse parseFrom(ByteString data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static ListUploadPartResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static ListUploadPartResponse parseFrom(byte[] data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static ListUploadPartResponse parseFrom(InputStream input) throws IOException {
			return PARSER.parseFrom(input);
		}

		public static ListUploadPartResponse parseFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		/**
		 * Reads a varint length prefix before the message bytes.
		 */
		public static ListUploadPartResponse parseDelimitedFrom(InputStream input) throws IOException {
			return PARSER.parseDelimitedFrom(input);
		}

		public static ListUploadPartResponse parseDelimitedFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static ListUploadPartResponse parseFrom(CodedInputStream input) throws IOException {
			return PARSER.parseFrom(input);
		}

		public static ListUploadPartResponse parseFrom(CodedInputStream input,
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

		public static Builder newBuilder(ListUploadPartResponse prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		@Override
		public Builder toBuilder() {
			return newBuilder(this);
		}

		public static final class Builder extends
				GeneratedMessageLite.Builder<ListUploadPartResponse, Builder>
				implements ListUploadPartResponseOrBuilder {
			private int bitField0_;
			private Object partNumber_ = "";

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
				partNumber_ = "";
				bitField0_ &= ~1;
				return this;
			}

			@Override
			public Builder clone() {
				// Goes through buildPartial, so it works while the part number is unset.
				return create().mergeFrom(buildPartial());
			}

			@Override
			public ListUploadPartResponse getDefaultInstanceForType() {
				return ListUploadPartResponse.getDefaultInstance();
			}

			@Override
			public ListUploadPartResponse build() {
				ListUploadPartResponse result = buildPartial();
				if (!result.isInitialized()) {
					// Thrown when the part number was never set.
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public ListUploadPartResponse buildPartial() {
				ListUploadPartResponse result = new ListUploadPartResponse(this);
				// Copies the presence bit. The value is copied regardless, so an unset field
				// carries the empty string.
				int toBitField0_ = (bitField0_ & 1) == 1 ? 1 : 0;
				result.partNumber_ = partNumber_;
				result.bitField0_ = toBitField0_;
				return result;
			}

			@Override
			public Builder mergeFrom(ListUploadPartResponse other) {
				// The default instance has nothing present, so merging it is skipped by identity.
				if (other == ListUploadPartResponse.getDefaultInstance())
					return this;
				if (other.hasPartNumber()) {
					bitField0_ |= 1;
					// Copies the stored object as it is, without converting it.
					partNumber_ = other.partNumber_;
				}
				return this;
			}

			@Override
			public final boolean isInitialized() {
				// Recomputed on each call, since builder state keeps changing.
				if (!hasPartNumber())
					return false;
				return true;
			}

			@Override
			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException {
				ListUploadPartResponse parsedMessage = null;
				try {
					parsedMessage = ListUploadPartResponse.PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (ListUploadPartResponse) e.getUnfinishedMessage();
					throw e;
				} finally {
					// Merges what was parsed even while an exception propagates.
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			@Override
			public boolean hasPartNumber() {
				return (bitField0_ & 1) == 1;
			}

			@Override
			public String getPartNumber() {
				Object ref = this.partNumber_;
				if (!(ref instanceof String)) {
					// Caches the decoded String without a UTF-8 check, so a later
					// getPartNumberBytes re-encodes it.
					String s = ((ByteString) ref).toStringUtf8();
					this.partNumber_ = s;
					return s;
				}
				return (String) ref;
			}

			@Override
			public ByteString getPartNumberBytes() {
				Object ref = this.partNumber_;
				if (ref instanceof String) {
					ByteString bytes = ByteString.copyFromUtf8((String) ref);
					this.partNumber_ = bytes;
					return bytes;
				}
				return (ByteString) ref;
			}

			public Builder setPartNumber(String partNumber) {
				// Rejecting null keeps partNumber_ holding a String or a ByteString.
				if (partNumber == null)
					throw new NullPointerException();
				bitField0_ |= 1;
				this.partNumber_ = partNumber;
				return this;
			}

			public Builder clearPartNumber() {
				bitField0_ &= ~1;
				// Restores the default instance's empty string.
				partNumber_ = ListUploadPartResponse.getDefaultInstance().getPartNumber();
				return this;
			}

			public Builder setPartNumberBytes(ByteString partNumber) {
				// Stores the bytes unchecked; they are written back unchanged.
				if (partNumber == null)
					throw new NullPointerException();
				bitField0_ |= 1;
				this.partNumber_ = partNumber;
				return this;
			}
		}
	}

	/**
	 * Read-only view shared by the message and its Builder.
	 */
	public static interface ListUploadPartResponseOrBuilder extends MessageLiteOrBuilder {
		public abstract String getPartNumber();

		public abstract ByteString getPartNumberBytes();

		public abstract boolean hasPartNumber();
	}
}
