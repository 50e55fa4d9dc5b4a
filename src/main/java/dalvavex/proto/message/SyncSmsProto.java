/*
 * Defines two protobuf-lite messages for SMS sync: a request carrying a list of SmsSummary entries
 * and an optional BACKUP or RECOVER type, and a response carrying upload, download and delete id
 * lists plus SmsSummary entries to update. Each message is immutable once made. It comes from its
 * PARSER, which runs a private stream constructor, or from its Builder, whose buildPartial hands
 * the builder's lists to the new message. getSerializedSize memoizes the encoded length and
 * writeTo emits fields in ascending field-number order. Builders use bits of bitField0_ to track
 * which lists they own, and copy a list on first write.
 */
package dalvavex.proto.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Parser;
import com.google.protobuf.UnmodifiableLazyStringList;

import dalvavex.proto.BaseTypeProto;

import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Only holds the message, builder, interface and enum types; its sole constructor is private, so
 * it is never instantiated.
 */
public final class SyncSmsProto {
	private SyncSmsProto() {
	}
	
	/**
	 * No extensions are declared in this file, so there is nothing to add to the registry.
	 */
	public static void registerAllExtensions(ExtensionRegistryLite registry) {
	}
	
	/**
	 * Immutable response message with four repeated fields: upload, download and delete id strings
	 * (fields 1 to 3) and SmsSummary entries to update (field 4). Instances come from PARSER, from
	 * Builder.buildPartial, or the shared default instance.
	 */
	public static final class SyncSmsResponse extends GeneratedMessageLite
			implements SyncSmsResponseOrBuilder {

		private static final long serialVersionUID = 0L;

		/**
		 * Shared parser for the type; parsePartialFrom just runs the private stream constructor,
		 * and the parseFrom helpers below all go through it.
		 */
		public static com.google.protobuf.Parser<SyncSmsResponse> PARSER = new
				com.google.protobuf.AbstractParser<SyncSmsResponse>(){
			public SyncSmsResponse parsePartialFrom(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistryLite)
					throws InvalidProtocolBufferException{
				return new SyncSmsResponse(input, extensionRegistryLite);
			}
		};

		@Override
		public Parser<SyncSmsResponse> getParserForType(){
			return PARSER;
		}
		
		/**
		 * Used by Builder.buildPartial, which assigns the list fields right after this call.
		 */
		private SyncSmsResponse(Builder builder){
			super(builder);
		}		
		/**
		 * Skips field setup so the static block can call initFields on the default instance
		 * itself.
		 */
		private SyncSmsResponse(boolean noInit){}
		
		/**
		 * Default instance with all four lists empty; Builder.mergeFrom compares against it by
		 * identity to skip merging entirely.
		 */
		private static final SyncSmsResponse defaultInstance;
		static {
			defaultInstance = new SyncSmsResponse(true);
			defaultInstance.initFields();
		}		
		public static SyncSmsResponse getDefaultInstance(){
			return defaultInstance;
		}
		
		public SyncSmsResponse getDefaultInstanceForType() {
			return defaultInstance;
		}
		
		
		/**
		 * Reads tags until tag 0 (end of input) or until parseUnknownField returns false. Each tag
		 * packs field number and wire type as number << 3 | type, so 10 is field 1
		 * length-delimited, 18 field 2, 26 field 3 and 34 field 4.
		 */
		private SyncSmsResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistrylite) 
				throws InvalidProtocolBufferException {
			initFields();
			// Bit i is set once list i has been replaced by a fresh mutable list. Repeated tags
			// for one field append to that same list, so elements keep wire order: two field 1
			// entries "a" then "b" give uploadId_ [a, b].
			int mutable_bitField = 0;
			try{
				boolean done = false;
				while(!done){
					int tag = input.readTag();
					switch(tag){
					case 0:
						done = true;
						break;
					// Declared before the field cases but matches only tags none of them name; it
					// hands the field to parseUnknownField, and a false return ends the loop.
					default:{
						if(!parseUnknownField(input, extensionRegistrylite, tag)){
							done = true;
						}
						break;
					}
					// readBytes keeps the raw bytes; the LazyStringList decodes an entry to a
					// String only when it is first read as one.
					case 10:{
						if((mutable_bitField & 0x00000001) != 0x00000001){
							uploadId_ = new LazyStringArrayList();
							mutable_bitField |= 0x00000001;
						}
						uploadId_.add(input.readBytes());
						break;
					}
					case 18:{
						if((mutable_bitField & 0x00000002) != 0x00000002) {
							downloadId_ = new LazyStringArrayList();
							mutable_bitField |= 0x00000002;
						}
						downloadId_.add(input.readBytes());
						break;
					}
					// Same pattern as fields 1 and 2, with bit 0x4 for deleteId_.
					case 26:{
						if((mutable_bitField & 0x00000004) != 0x00000004) {
							deleteId_ = new LazyStringArrayList();
							mutable_bitField |= 0x00000004;
						}
						deleteId_.add(input.readBytes());
						break;
					}
					// Each field 4 entry is a length-delimited SmsSummary parsed with its own
					// PARSER and the same registry.
					case 34:{
						if((mutable_bitField & 0x00000008) != 0x00000008) {
							updateFavourite_ = new java.util.ArrayList<BaseTypeProto.SmsSummary>();
							mutable_bitField |= 0x00000008;
						}
						updateFavourite_.add(input.readMessage(BaseTypeProto.SmsSummary.PARSER, extensionRegistrylite));
						break;
					}
					
					}
				}
			}catch (InvalidProtocolBufferException e) {
				// Attaches the partly built message so a caller such as Builder.mergeFrom can keep
				// the fields read before the error.
				throw e.setUnfinishedMessage(this);
			}catch (java.io.IOException e) {
				// Other I/O failures are rewrapped so this constructor only ever throws
				// InvalidProtocolBufferException.
				throw new InvalidProtocolBufferException(e.getMessage())
						.setUnfinishedMessage(this);
			}finally{
				// Runs on success and failure alike, so even an unfinished message attached to an
				// exception holds read-only lists. Lists never touched still hold the empty
				// constants from initFields, which is why only flagged lists are wrapped.
				if((mutable_bitField & 0x00000001) == 0x00000001) {
					uploadId_ = new UnmodifiableLazyStringList(uploadId_);
				}
				if((mutable_bitField & 0x00000002) == 0x00000002) {
					downloadId_ = new UnmodifiableLazyStringList(downloadId_);
				}
				if((mutable_bitField & 0x00000004) == 0x00000004) {
					deleteId_ = new UnmodifiableLazyStringList(deleteId_);
				}
				if ((mutable_bitField & 0x00000008) == 0x00000008) {
					updateFavourite_ = java.util.Collections.unmodifiableList(updateFavourite_);
				}
				this.makeExtensionsImmutable();
			}
			
		}	
		
		/**
		 * Field numbers matching the tags decoded in the stream constructor.
		 */
		public static final int UPLOAD_ID_FIELD_NUMBER = 1;
		private com.google.protobuf.LazyStringList uploadId_;
		/**
		 * Returns the internal list itself, not a copy.
		 */
		public java.util.List<String> getUploadIdList(){
			return uploadId_;
		};
		public int getUploadIdCount(){
			return uploadId_.size();
		}
		public String getUploadId(int index){
			return uploadId_.get(index);
		}
		/**
		 * Gives the stored bytes without decoding them to a String.
		 */
		public ByteString getUploadIdBytes(int index){
			return uploadId_.getByteString(index);
		}
		
		public static final int DOWNLOAD_ID_FIELD_NUMBER = 2;
		private com.google.protobuf.LazyStringList downloadId_;
		public java.util.List<String> getDownloadIdList(){
			return downloadId_;
		}
		public int getDownloadIdCount(){
			return downloadId_.size();
		}
		public String getDownloadId(int index){
			return downloadId_.get(index);
		}
		public ByteString getDownloadIdBytes(int index){
			return downloadId_.getByteString(index);
		}
		
		public static final int DELETE_ID_FIELD_NUMBER = 3;
		private com.google.protobuf.LazyStringList deleteId_;
		public java.util.List<String> getDeleteIdList(){
			return deleteId_;
		}
		public int getDeleteIdCount(){
			return deleteId_.size();
		}
		public String getDeleteId(int index){
			return deleteId_.get(index);
		}
		public ByteString getDeleteIdBytes(int index){
			return deleteId_.getByteString(index);
		}
		
		public static final int UPDATE_FAVOURITE_FIELD_NUMBER = 4;
		private java.util.List<BaseTypeProto.SmsSummary> updateFavourite_;
		public java.util.List<BaseTypeProto.SmsSummary> getUpdateFavouriteList(){
			return updateFavourite_;
		}
		/**
		 * The same list viewed through the wider SmsSummaryOrBuilder element type; no copy is
		 * made.
		 */
		public java.util.List<? extends BaseTypeProto.SmsSummaryOrBuilder> getUpdateFavouriteOrBuilderList(){
			return updateFavourite_;
		}
		public int getUpdateFavouriteCount(){
			return updateFavourite_.size();
		}
		public BaseTypeProto.SmsSummary getUpdateFavourite(int index){
			return updateFavourite_.get(index);
		}
		public BaseTypeProto.SmsSummaryOrBuilder getUpdateFavouriteOrBuilder(int index){
			return updateFavourite_.get(index);
		}
		
		/**
		 * Resets every list to a shared empty constant; runs before parsing and when the default
		 * instance is set up.
		 */
		private void initFields(){
			uploadId_ = LazyStringArrayList.EMPTY;
			downloadId_ = LazyStringArrayList.EMPTY;
			deleteId_ = LazyStringArrayList.EMPTY;
			updateFavourite_ = java.util.Collections.emptyList();
		}
		/**
		 * Memo states: -1 not yet computed, 1 true, 0 false. With no required fields, the first
		 * call stores 1 and every call returns true.
		 */
		private byte memoizedIsInitialized = -1;
		public final boolean isInitialized(){
			byte isInitialized = memoizedIsInitialized;
			if(isInitialized != -1) return isInitialized == 1;
			
			memoizedIsInitialized = 1;
			return true;
		}
		
		/**
		 * Each list element is written under its own tag, in list order. getSerializedSize is
		 * called first so the sizes of nested SmsSummary messages are memoized before writeMessage
		 * writes each one's length prefix.
		 */
		public void writeTo(CodedOutputStream output) throws java.io.IOException{
			getSerializedSize();
			for(int i = 0; i < uploadId_.size(); i++){
				output.writeBytes(1, uploadId_.getByteString(i));
			}
			for(int i = 0; i < downloadId_.size(); i++){
				output.writeBytes(2, downloadId_.getByteString(i));
			}
			for(int i = 0; i < deleteId_.size(); i++){
				output.writeBytes(3, deleteId_.getByteString(i));
			}
			for(int i = 0; i < updateFavourite_.size(); i++){
				output.writeMessage(4, updateFavourite_.get(i));
			}
			
			
		}
		
		/**
		 * -1 means not yet computed; the cached value stays valid because fields do not change
		 * after construction.
		 */
		private int memoizedSerializedSize = -1;
		public int getSerializedSize(){
			int size = memoizedSerializedSize;
			if(size != -1) return size;
			
			size = 0;
			{
				// dataSize sums each element's length prefix plus its bytes; tag bytes are added
				// separately below.
				int dataSize = 0;
				for(int i = 0; i < uploadId_.size(); i++){
					dataSize += CodedOutputStream.computeBytesSizeNoTag(uploadId_.getByteString(i));
				}
				size += dataSize;
				// Tags 10, 18 and 26 each fit in one byte, so the tags cost one byte per element.
				// Example: uploadId ["abc", "de"] gives dataSize (1+3)+(1+2) = 7, plus 2 tag
				// bytes, so 9.
				size += 1 * getUploadIdList().size();
			}
			{
				int dataSize = 0;
				for(int i = 0; i < downloadId_.size(); i++){
					dataSize += CodedOutputStream.computeBytesSizeNoTag(downloadId_.getByteString(i));					
				}
				size += dataSize;
				size += 1 * getDownloadIdList().size();
			}
			{
				int dataSize = 0;
				for(int i = 0; i < deleteId_.size(); i++){
					dataSize += CodedOutputStream.computeBytesSizeNoTag(deleteId_.getByteString(i));
				}
				size += dataSize;
				size += 1 * getDeleteIdList().size();
			}
			
			for(int i = 0; i < updateFavourite_.size(); i++){
				// computeMessageSize counts the tag, the length prefix and the nested message's
				// own size together.
				size += CodedOutputStream.computeMessageSize(4, updateFavourite_.get(i));
			}
			
			memoizedSerializedSize = size;
			return size;
			
		}
		
		/**
		 * Java serialization is handed to the library's replacement object for this message.
		 */
		@Override
		protected Object writeReplace() throws ObjectStreamException{
			return super.writeReplace();
		}
		
		/**
		 * All parseFrom and parseDelimitedFrom overloads delegate to PARSER; the delimited ones
		 * first read a varint length and then parse exactly that many bytes.
		 */
		public static SyncSmsResponse parseFrom(ByteString data) throws InvalidProtocolBufferException{
			return PARSER.parseFrom(data);
		}
		
		public static SyncSmsResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException{
			return PARSER.parseFrom(data, extensionRegistryLite);
		}
		
		public static SyncSmsResponse parseFrom(byte[] data) throws InvalidProtocolBufferException{
			return PARSER.parseFrom(data);
		}
		
		public static SyncSmsResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException{
			return PARSER.parseFrom(data, extensionRegistryLite);
		}
		
		public static SyncSmsResponse parseFrom(InputStream input) throws java.io.IOException {
			return PARSER.parseFrom(input);
		}
		
		public static SyncSmsResponse parseFrom(InputStream input,ExtensionRegistryLite extensionRegistryLite) throws java.io.IOException{
			return PARSER.parseFrom(input, extensionRegistryLite);
		}
		
		public static SyncSmsResponse parseDelimitedFrom(InputStream input) throws java.io.IOException{
			return PARSER.parseDelimitedFrom(input);
		}
		
		public static SyncSmsResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws java.io.IOException{
			return PARSER.parseDelimitedFrom(input, extensionRegistryLite);
		}
		
		public static SyncSmsResponse parseFrom(CodedInputStream input)throws java.io.IOException{
			return PARSER.parseFrom(input);
		}
		
		public static SyncSmsResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws java.io.IOException{
			return PARSER.parseFrom(input, extensionRegistryLite);
		}
		
		public static Builder newBuilder(){
			return Builder.create();
		}
		
		public Builder newBuilderForType(){
			return newBuilder();
		}
		
		/**
		 * The new builder starts out sharing the prototype's non-empty lists and copies each one
		 * only on its first mutation.
		 */
		public static Builder newBuilder(SyncSmsResponse prototype){
			return newBuilder().mergeFrom(prototype);
		}
		
		public Builder toBuilder(){
			return newBuilder(this);
		}
		
		/**
		 * Accumulates field values for a response. A list the builder does not own may be shared
		 * with a built or merged message, so every mutator calls the matching ensure method first,
		 * and clear, build and adopting a list drop ownership.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder<SyncSmsResponse, Builder> implements SyncSmsResponseOrBuilder{
			
			private Builder(){
				maybeForceBuilderInitialization();
			}		
			
			private static Builder create(){
				return new Builder();
			}
			
			/**
			 * Replaces lists with empty constants instead of clearing them in place, since the old
			 * lists may now belong to built messages; ownership bits are dropped so the next add
			 * allocates.
			 */
			public Builder clear(){
				super.clear();
				uploadId_ = LazyStringArrayList.EMPTY;
				bitField0_ = (bitField0_ & (~0x00000001));
				downloadId_ = LazyStringArrayList.EMPTY;
				bitField0_ = (bitField0_ & (~0x00000002));
				deleteId_ = LazyStringArrayList.EMPTY;
				bitField0_ = (bitField0_ & (~0x00000004));
				updateFavourite_ = java.util.Collections.emptyList();
				bitField0_ = (bitField0_ & (~0x00000008));
				return this;
			}
			
			/**
			 * buildPartial hands the lists over and the fresh builder adopts them, so both
			 * builders share read-only lists until one of them copies on write.
			 */
			public Builder clone(){
				return create().mergeFrom(buildPartial());
			}
			
			public SyncSmsResponse getDefaultInstanceForType(){
				return SyncSmsResponse.getDefaultInstance();
			}
			
			/**
			 * isInitialized is always true for this type, so this returns exactly what
			 * buildPartial returns.
			 */
			public SyncSmsResponse build(){
				SyncSmsResponse result = buildPartial();
				if(!result.isInitialized()){
					throw newUninitializedMessageException(result);
				}
				return result;
			}
			
			/**
			 * For each owned list, wraps it read-only, drops the ownership bit and gives it to the
			 * result. Example: addUploadId("a") sets bit 0x1; buildPartial wraps [a] and clears
			 * the bit; a later addUploadId("b") copies into a new list [a, b] while the built
			 * message still sees [a].
			 */
			public SyncSmsResponse buildPartial(){
				SyncSmsResponse result = new SyncSmsResponse(this);
				
				if((bitField0_ & 0x00000001) == 0x00000001){
					uploadId_ = new UnmodifiableLazyStringList(uploadId_);
					bitField0_ = (bitField0_ & (~0x00000001));
				}
				result.uploadId_ = uploadId_;
					
				if((bitField0_ & 0x00000002) == 0x00000002){
					downloadId_ = new UnmodifiableLazyStringList(downloadId_);
					bitField0_ = (bitField0_ & (~0x00000002));
				}
				result.downloadId_ = downloadId_;
				
				if((bitField0_ & 0x00000004) == 0x00000004){
					deleteId_ = new UnmodifiableLazyStringList(deleteId_);
					bitField0_ = (bitField0_ & (~0x00000004));
				}
				result.deleteId_ = deleteId_;
				
				if((bitField0_ & 0x00000008) == 0x00000008){
					updateFavourite_ = java.util.Collections.unmodifiableList(updateFavourite_);
					bitField0_ = (bitField0_ & (~0x00000008));
				}
				result.updateFavourite_ = updateFavourite_;
				return result;
			}
			
			/**
			 * Appends other's elements after this builder's. When a list here is empty, other's
			 * list is adopted by reference and its ownership bit cleared, so a later mutation
			 * copies rather than altering other.
			 */
			public Builder mergeFrom(SyncSmsResponse other){
				if(other == SyncSmsResponse.getDefaultInstance()) return this;
				if(!other.uploadId_.isEmpty()){
					if(uploadId_.isEmpty()){
						uploadId_ = other.uploadId_;
						bitField0_ = (bitField0_ & (~0x00000001));
					}else{
						ensureUploadIdIsMutable();
						uploadId_.addAll(other.uploadId_);
					}
				}
				if(!other.downloadId_.isEmpty()){
					if(downloadId_.isEmpty()){
						downloadId_ = other.downloadId_;
						bitField0_ = (bitField0_ & (~0x00000002));
					}else{
						ensureDownloadIdIsMutable();
						downloadId_.addAll(other.downloadId_);
					}
				}
				if(!other.deleteId_.isEmpty()){
					if (deleteId_.isEmpty()) {
						deleteId_ = other.deleteId_;
						bitField0_ = (bitField0_ & (~0x00000004));
					} else {
						ensureDeleteIdIsMutable();
						deleteId_.addAll(other.deleteId_);
					}
				}
				if (!other.updateFavourite_.isEmpty()) {
					if (updateFavourite_.isEmpty()) {
						updateFavourite_ = other.updateFavourite_;
						bitField0_ = (bitField0_ & (~0x00000008));

					}
					else{
						ensureUpdateFavouriteIsMutable();
						updateFavourite_.addAll(other.updateFavourite_);
					}
				}
				
				return this;
				
			}
			
			/**
			 * Parses one message from the stream and merges it. If parsing fails, the fields read
			 * before the error are still merged in the finally block and then the exception is
			 * rethrown.
			 */
			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				SyncSmsResponse parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (SyncSmsResponse) e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}

				}

				return this;
			}

			/**
			 * Ownership bits: 0x1 uploadId_, 0x2 downloadId_, 0x4 deleteId_, 0x8 updateFavourite_.
			 * A set bit means the list is a private mutable copy.
			 */
			private int bitField0_;
			
			private com.google.protobuf.LazyStringList uploadId_ = LazyStringArrayList.EMPTY;
			/**
			 * Copy on write: the first mutation after creation, clear, merge or build copies the
			 * current contents into a new list and sets the bit; later mutations reuse it.
			 */
			private void ensureUploadIdIsMutable() {
				if ((bitField0_ & 0x00000001) != 0x00000001) {
					uploadId_ = new LazyStringArrayList(uploadId_);
					bitField0_ |= 0x00000001;
				}
			}

			/**
			 * A view of the list object held right now; after a later copy on write the field
			 * points elsewhere, so this view stops tracking builder changes.
			 */
			public java.util.List<String> getUploadIdList(){
				return java.util.Collections.unmodifiableList(uploadId_);
			}

			public int getUploadIdCount(){
				return uploadId_.size();
			}

			public String getUploadId(int index){
				return uploadId_.get(index);
			}

			public ByteString getUploadIdBytes(int index){
				return uploadId_.getByteString(index);
			}
			/**
			 * Rejects null; the index must already exist, so it lies in 0 to count minus 1.
			 */
			public Builder setUploadId(int index, String value){
				if (value == null) {
					throw new NullPointerException();
				}
				ensureUploadIdIsMutable();
				uploadId_.set(index, value);
				return this;
			}
			public Builder addUploadId(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensureUploadIdIsMutable();
				uploadId_.add(value);
				return this;
			}
			/**
			 * Appends the values in iteration order after existing entries.
			 */
			public Builder addAllUploadId(Iterable<String> values) {
				ensureUploadIdIsMutable();
				GeneratedMessageLite.Builder.addAll(values, uploadId_);
				return this;
			}
			public Builder clearUploadId() {
				uploadId_ = LazyStringArrayList.EMPTY;
				bitField0_ = (bitField0_ & (~0x00000001));
				return this;
			}
			/**
			 * Stores raw bytes; they are decoded only when read as a String.
			 */
			public Builder addUploadIdBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensureUploadIdIsMutable();
				uploadId_.add(value);
				return this;
			}
			
			/**
			 * Same copy-on-write scheme as uploadId_, using bit 0x2.
			 */
			private com.google.protobuf.LazyStringList downloadId_ = LazyStringArrayList.EMPTY;
			private void ensureDownloadIdIsMutable() {
				if ((bitField0_ & 0x00000002) != 0x00000002) {
					downloadId_ = new LazyStringArrayList(downloadId_);
					bitField0_ |= 0x00000002;
				}
			}
			
			public java.util.List<String> getDownloadIdList(){
				return java.util.Collections.unmodifiableList(downloadId_);
			}
			public int getDownloadIdCount(){
				return downloadId_.size();
			}
			public String getDownloadId(int index){
				return downloadId_.get(index);
			}
			public ByteString getDownloadIdBytes(int index) {
				return downloadId_.getByteString(index);
			}
			public Builder setDownloadId(int index, String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensureDownloadIdIsMutable();
				downloadId_.set(index, value);
				return this;
			}
			public Builder addDownloadId(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensureDownloadIdIsMutable();
				downloadId_.add(value);
				return this;
			}
			public Builder addAllDownloadId(Iterable<String> values) {
				ensureDownloadIdIsMutable();
				GeneratedMessageLite.Builder.addAll(values, downloadId_);
				return this;
			}
			public Builder clearDownloadId() {
				downloadId_ = LazyStringArrayList.EMPTY;
				bitField0_ = (bitField0_ & (~0x00000002));
				return this;
			}
			public Builder addDownloadIdBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensureDownloadIdIsMutable();
				downloadId_.add(value);
				return this;
			}
			
			/**
			 * Same copy-on-write scheme as uploadId_, using bit 0x4.
			 */
			private com.google.protobuf.LazyStringList deleteId_ = LazyStringArrayList.EMPTY;
			private void ensureDeleteIdIsMutable() {
				if ((bitField0_ & 0x00000004) != 0x00000004) {
					deleteId_ = new LazyStringArrayList(deleteId_);
					bitField0_ |= 0x00000004;
				}
			}
			
			public java.util.List<String> getDeleteIdList() {
				return java.util.Collections.unmodifiableList(deleteId_);
			}
			public int getDeleteIdCount() {
				return deleteId_.size();
			}
			public String getDeleteId(int index) {
				return deleteId_.get(index);
			}
			public ByteString getDeleteIdBytes(int index) {
				return deleteId_.getByteString(index);
			}
			public Builder setDeleteId(int index, String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensureDeleteIdIsMutable();
				deleteId_.set(index, value);
				return this;
			}
			public Builder addDeleteId(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensureDeleteIdIsMutable();
				deleteId_.add(value);
				return this;
			}
			public Builder addAllDeleteId(Iterable<String> values) {
				ensureDeleteIdIsMutable();
				GeneratedMessageLite.Builder.addAll(values, deleteId_);
				return this;
			}
			public Builder clearDeleteId() {
				deleteId_ = LazyStringArrayList.EMPTY;
				bitField0_ = (bitField0_ & (~0x00000004));
				return this;
			}
			public Builder addDeleteIdBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensureDeleteIdIsMutable();
				deleteId_.add(value);
				return this;
			}
			
			/**
			 * Same scheme using bit 0x8, but the owned copy is a plain ArrayList of SmsSummary.
			 */
			private java.util.List<BaseTypeProto.SmsSummary> updateFavourite_ = java.util.Collections.emptyList();
			private void ensureUpdateFavouriteIsMutable() {
				if ((bitField0_ & 0x00000008) != 0x00000008) {
					updateFavourite_ = new java.util.ArrayList<BaseTypeProto.SmsSummary>(updateFavourite_);
					bitField0_ |= 0x00000008;
				}
			}
			public java.util.List<BaseTypeProto.SmsSummary> getUpdateFavouriteList() {
				return java.util.Collections.unmodifiableList(updateFavourite_);
			}
			public int getUpdateFavouriteCount() {
				return updateFavourite_.size();
			}
			public BaseTypeProto.SmsSummary getUpdateFavourite(int index){
				return updateFavourite_.get(index);
			}
			public Builder setUpdateFavourite(int index, BaseTypeProto.SmsSummary value) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensureUpdateFavouriteIsMutable();
				updateFavourite_.set(index, value);
				return this;
			}
			/**
			 * The nested builder is built at this call, so later changes to that builder do not
			 * reach the stored element.
			 */
			public Builder setUpdateFavourite(int index, BaseTypeProto.SmsSummary.Builder builderForValue){
				ensureUpdateFavouriteIsMutable();
				updateFavourite_.set(index, builderForValue.build());
				return this;
			}
			public Builder addUpdateFavourite(BaseTypeProto.SmsSummary value) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensureUpdateFavouriteIsMutable();
				updateFavourite_.add(value);
				return this;
			}
			/**
			 * Inserts at index and shifts later entries right; index equal to the count appends.
			 */
			public Builder addUpdateFavourite(int index, BaseTypeProto.SmsSummary value) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensureUpdateFavouriteIsMutable();
				updateFavourite_.add(index, value);
				return this;
			}
			public Builder addUpdateFavourite(BaseTypeProto.SmsSummary.Builder builderForValue){
				ensureUpdateFavouriteIsMutable();
				updateFavourite_.add(builderForValue.build());
				return this;
			}
			public Builder addUpdateFavourite(int index, BaseTypeProto.SmsSummary.Builder builderForValue) {
				ensureUpdateFavouriteIsMutable();
				updateFavourite_.add(index, builderForValue.build());
				return this;
			}
			public Builder addAllUpdateFavourite(Iterable<? extends BaseTypeProto.SmsSummary> values) {
				ensureUpdateFavouriteIsMutable();
				GeneratedMessageLite.Builder.addAll(values, updateFavourite_);
				return this;
			}
			public Builder clearUpdateFavourite(){
				updateFavourite_ = java.util.Collections.emptyList();
				bitField0_ = (bitField0_ & (~0x00000008));
				return this;
			}
			
			/**
			 * Removes the entry and shifts later entries left.
			 */
			public Builder removeUpdateFavourite(int index){
				ensureUpdateFavouriteIsMutable();
				updateFavourite_.remove(index);
				return this;
			}
			
			private void maybeForceBuilderInitialization() {
			}
			
			/**
			 * The type has no required fields, so the builder always counts as initialized.
			 */
			public final boolean isInitialized() {
				return true;
			}			
		}
		
	} 
	
	
	/**
	 * Read access shared by the message and its builder, letting code read either one through one
	 * type.
	 */
	public interface SyncSmsResponseOrBuilder extends 
			com.google.protobuf.MessageLiteOrBuilder {
		
		public java.util.List<String> getUploadIdList();
		public int getUploadIdCount();
		public String getUploadId(int index);
		public ByteString getUploadIdBytes(int index);
		
		public java.util.List<String> getDownloadIdList();
		public int getDownloadIdCount();
		public String getDownloadId(int index);
		public ByteString getDownloadIdBytes(int index);
		
		public java.util.List<String> getDeleteIdList();
		public int getDeleteIdCount();
		public String getDeleteId(int index);
		public ByteString getDeleteIdBytes(int index);
		
		public java.util.List<BaseTypeProto.SmsSummary> getUpdateFavouriteList();
		public BaseTypeProto.SmsSummary getUpdateFavourite(int index);
		public int getUpdateFavouriteCount();
	}
	
	
	
	/**
	 * Request type values; getNumber returns the second constructor argument, the value written on
	 * the wire, so BACKUP is 1 and RECOVER 2.
	 */
	public enum SyncSmsRequestType implements Internal.EnumLite{
		BACKUP(0, 1),
		RECOVER(1, 2),
		;
		public static final int BACKUP_VALUE = 1;
		public static final int RECOVER_VALUE = 2;
		public final int getNumber() {return value;}
		/**
		 * Maps a wire number to its constant; any other number, 0 included, gives null, which the
		 * request parser treats as unrecognized.
		 */
		public static SyncSmsRequestType valueOf(int value){
			switch(value){
			case 1:
				return BACKUP;
			case 2:
				return RECOVER;
			default:
				return null;
			}
		}
		/**
		 * Lookup table the protobuf library uses to turn wire numbers into constants; it delegates
		 * to valueOf.
		 */
		public static Internal.EnumLiteMap<SyncSmsRequestType> internalGetValueMap(){
			return internalValueMap;
		}

		private static Internal.EnumLiteMap<SyncSmsRequestType> internalValueMap =
				new Internal.EnumLiteMap<SyncSmsRequestType>(){
			public SyncSmsRequestType findValueByNumber(int number){
				return SyncSmsRequestType.valueOf(number);
			}
		};
		private final int value;
		private SyncSmsRequestType(int index, int value){
			this.value = value;
		}
		
	}
	
	
	//request
	public static final class SyncSmsRequest extends GeneratedMessageLite
			implements SyncSmsRequestOrBuilder {
		/**
		 * Request message: repeated SmsSummary entries (field 1) and an optional type (field 2)
		 * whose presence is bit 0x1 of bitField0_.
		 */
		private static final long serialVersionUID = 0L;

		public static com.google.protobuf.Parser<SyncSmsRequest> PARSER = new
				com.google.protobuf.AbstractParser<SyncSmsRequest>(){
			public SyncSmsRequest parsePartialFrom(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistryLite)
					throws InvalidProtocolBufferException{
				return new SyncSmsRequest(input, extensionRegistryLite);
			}
		};

		public Parser<SyncSmsRequest> getParserForType(){
			return PARSER;
		}		
			
		private SyncSmsRequest(Builder builder){
			super(builder);
		}		
		private SyncSmsRequest(boolean noInit){}
		/**
		 * Default instance: empty summary list and type BACKUP with hasType false.
		 */
		private static final SyncSmsRequest defaultInstance;
		static{
			defaultInstance = new SyncSmsRequest(true);
			defaultInstance.initFields();
		}
		
		public static SyncSmsRequest getDefaultInstance(){
			return defaultInstance;
		}
		
		public SyncSmsRequest getDefaultInstanceForType() {
			return defaultInstance;
		}
		/**
		 * Tag 10 is field 1 length-delimited (1 << 3 | 2) and tag 16 is field 2 as a varint (2 <<
		 * 3 | 0).
		 */
		private SyncSmsRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistrylite)
				throws InvalidProtocolBufferException {
			initFields();
			int mutable_bitField = 0;
			try{
				boolean done = false;
				while(!done){
					int tag = input.readTag();
					switch(tag){
					case 0:
						done = true;
						break;
					default:{
						if(!parseUnknownField(input, extensionRegistrylite, tag)){
							done = true;
						}
						break;
					}
					case 10:{
						if ((mutable_bitField & 0x00000001) != 0x00000001) {
							smsSummary_ = new java.util.ArrayList<BaseTypeProto.SmsSummary>();
							mutable_bitField |= 0x00000001;
						}
						smsSummary_.add(
								input.readMessage(BaseTypeProto.SmsSummary.PARSER, extensionRegistrylite));
						break;
					}
					case 16:{
						// An unrecognized number, say 3, makes valueOf return null and the value
						// is dropped, so type_ and its presence bit keep what they had. If field 2
						// appears twice, the last recognized value wins.
						int rawValue = input.readEnum();
						SyncSmsRequestType value = SyncSmsRequestType.valueOf(rawValue);
						if(value == null) break;
						// Presence bit read by hasType, writeTo and getSerializedSize.
						bitField0_ |= 0x00000001;
						type_ = value;
						break;
					}
					
					}
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (java.io.IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage())
						.setUnfinishedMessage(this);
			} finally {
				// Runs on failure too, so the unfinished message attached to an exception holds a
				// read-only list.
				if ((mutable_bitField & 0x00000001) == 0x00000001) {
					smsSummary_ = java.util.Collections.unmodifiableList(smsSummary_);
				}
				this.makeExtensionsImmutable();
			}
		}		
		public static final int SMS_SUMMARY_FIELD_NUMBER = 1;
		private java.util.List<BaseTypeProto.SmsSummary> smsSummary_;
		/**
		 * Returns the internal list itself, not a copy.
		 */
		public java.util.List<BaseTypeProto.SmsSummary> getSmsSummaryList(){
			return smsSummary_;
		}
		public java.util.List<? extends BaseTypeProto.SmsSummaryOrBuilder> 
			getSmsSummaryOrBuilderList(){
			return smsSummary_;
		}
		public int getSmsSummaryCount(){
			return smsSummary_.size();
		}
		public BaseTypeProto.SmsSummary getSmsSummary(int index){
			return smsSummary_.get(index);
		}
		public BaseTypeProto.SmsSummaryOrBuilder getSmsSummaryOrBuilder(int index){
			return smsSummary_.get(index);
		}
		
		public static final int TYPE_FIELD_NUMBER = 2;
		/**
		 * Defaults to BACKUP; hasType is the only way to tell an explicit BACKUP from an unset
		 * type.
		 */
		private SyncSmsRequestType type_;
		public boolean hasType(){
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}
		public SyncSmsRequestType getType() {
			return type_;
		}
		
		
		/**
		 * Bit 0x1 means type_ was set; only the stream constructor and Builder.buildPartial set
		 * it.
		 */
		private int bitField0_;
		
		private void initFields(){
			smsSummary_ = java.util.Collections.emptyList();
			type_ = SyncSmsRequestType.BACKUP;
		}
		
		private byte memoizedIsInitialized = -1;
		public final boolean isInitialized(){
			byte isInitialized = memoizedIsInitialized;
			if(isInitialized != -1) return isInitialized == 1;
			
			memoizedIsInitialized = 1;
			return true;
		}
		
		/**
		 * Type is written only when set, so an unset type never reaches the wire and parses back
		 * as BACKUP with hasType false.
		 */
		public void writeTo(CodedOutputStream output) throws java.io.IOException{
			getSerializedSize();
			for(int i = 0; i < smsSummary_.size(); i++){
				output.writeMessage(1, smsSummary_.get(i));
			}
			if((bitField0_ & 0x00000001) == 0x00000001){
				output.writeEnum(2, type_.getNumber());
			}
		}
		
		private int memoizedSerializedSize = -1;
		public int getSerializedSize(){
			int size = memoizedSerializedSize;
			if(size != -1) return size;
			
			size = 0;
			for(int i = 0; i < smsSummary_.size(); i++){
				size += CodedOutputStream.computeMessageSize(1, smsSummary_.get(i));
			}
			if((bitField0_ & 0x00000001) == 0x00000001){
				// Includes the one-byte tag and the varint value: RECOVER costs 1 + 1 = 2 bytes.
				size += CodedOutputStream.computeEnumSize(2, type_.getNumber());
			}
			memoizedSerializedSize = size;
			return size;
		}
		
		protected Object writeReplace() throws ObjectStreamException{
			return super.writeReplace();
		}
		
		/**
		 * All parse overloads delegate to PARSER, as in the response type.
		 */
		public static SyncSmsRequest parseFrom(ByteString data) throws InvalidProtocolBufferException{
			return PARSER.parseFrom(data);
		}
		
		public static SyncSmsRequest parseFrom(
				ByteString data, ExtensionRegistryLite extensionRegistryLite)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistryLite);
		}
		
		public static SyncSmsRequest parseFrom(byte[] data) throws InvalidProtocolBufferException{
			return PARSER.parseFrom(data);
		}
		
		public static SyncSmsRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistryLite);
		}
		
		public static SyncSmsRequest parseFrom(InputStream input) throws java.io.IOException {
			return PARSER.parseFrom(input);
		}
		
		public static SyncSmsRequest parseFrom(
				InputStream input, ExtensionRegistryLite extensionRegistryLite)
				throws java.io.IOException {
			return PARSER.parseFrom(input, extensionRegistryLite);
		}
		
		public static SyncSmsRequest parseDelimitedFrom(InputStream input) throws java.io.IOException {
			return PARSER.parseDelimitedFrom(input);
		}
		
		public static SyncSmsRequest parseDelimitedFrom(
				InputStream input, ExtensionRegistryLite extensionRegistryLite)
				throws java.io.IOException {
			return PARSER.parseDelimitedFrom(input, extensionRegistryLite);
		}
		
		public static SyncSmsRequest parseFrom(CodedInputStream input) throws java.io.IOException {
			return PARSER.parseFrom(input);
		}
		
		public static SyncSmsRequest parseFrom(
				CodedInputStream input, ExtensionRegistryLite extensionRegistryLite)
				throws java.io.IOException {
			return PARSER.parseFrom(input, extensionRegistryLite);
		}
		
		public static Builder newBuilder () {
			return Builder.create();
		}
		
		public Builder newBuilderForType () {
			return newBuilder();
		}
		
		/**
		 * The new builder shares the prototype's summary list until its first mutation and copies
		 * type only if the prototype has it set.
		 */
		public static Builder newBuilder (SyncSmsRequest prototype) {
			return newBuilder().mergeFrom (prototype);
		}
		
		public Builder toBuilder () {
			return newBuilder(this);
		}
		
		/**
		 * Builder bits differ from the message's: 0x1 marks an owned, mutable smsSummary_ copy and
		 * 0x2 marks that type was set. buildPartial translates between the two layouts.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder<SyncSmsRequest, Builder> 
			implements SyncSmsRequestOrBuilder {
			private Builder () {
				maybeForceBuilderInitialization();
			}
			private static Builder create () {
				return new Builder ();
			}
			/**
			 * Resets both fields and drops both bits, so a built message's list is never cleared
			 * in place.
			 */
			public Builder clear () {
				super.clear();
				smsSummary_ = java.util.Collections.emptyList();
				bitField0_ = (bitField0_ & (~0x00000001));
				type_ = SyncSmsRequestType.BACKUP;
				bitField0_ = (bitField0_ & (~0x00000002));
				return this;
			}
			
			/**
			 * buildPartial hands the list over and the fresh builder adopts it, so both share it
			 * read-only until one copies on write.
			 */
			public Builder clone () {
				return create().mergeFrom(buildPartial());
			}
			
			public SyncSmsRequest getDefaultInstanceForType () {
				return SyncSmsRequest.getDefaultInstance();
			}
			
			public SyncSmsRequest build () {
				SyncSmsRequest result = buildPartial();
				if (!result.isInitialized()) {
				  throw newUninitializedMessageException(result);
				}
				return result;
			}
			
			/**
			 * from_bitField snapshots the bits before the list bit is cleared below. Builder bit
			 * 0x2 becomes message bit 0x1. Example: after setType(RECOVER), bitField0_ is 0x2, so
			 * result.bitField0_ is 0x1 and hasType returns true. type_ is copied even when unset,
			 * so getType then gives BACKUP.
			 */
			public SyncSmsRequest buildPartial() {
				SyncSmsRequest result = new SyncSmsRequest (this);
				int from_bitField = bitField0_;
				int to_bitField = 0;
				if ((bitField0_ & 0x00000001) == 0x00000001) {
					smsSummary_ = java.util.Collections.unmodifiableList(smsSummary_);
					bitField0_ = (bitField0_ & (~0x00000001));
				}
				result.smsSummary_ = smsSummary_;
				if ((from_bitField & 0x00000002) == 0x00000002) {
					to_bitField |= 0x00000001;
				}
				result.type_ = type_;
				result.bitField0_ = to_bitField;
				return result;
			}
			
			/**
			 * Summaries are appended, adopting other's list by reference when this one is empty.
			 * Type is overwritten only when other has it set, so an explicit BACKUP in other
			 * replaces RECOVER here, but an unset type leaves it alone.
			 */
			public Builder mergeFrom (SyncSmsRequest other) {
				if (other == SyncSmsRequest.getDefaultInstance()) return this;
				if (!other.smsSummary_.isEmpty()) {
					if (smsSummary_.isEmpty()) {
						smsSummary_ = other.smsSummary_;
						bitField0_ = (bitField0_ & (~0x00000001));
					} else {
						ensureSmsSummaryIsMutable();
						smsSummary_.addAll(other.smsSummary_);
					}
				}
				if (other.hasType()) {
					setType(other.getType());
				}
				
				return this;
			}
			/**
			 * Parses and merges one message; on a parse error the partly read fields are merged
			 * before the exception is rethrown.
			 */
			public Builder mergeFrom (CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				SyncSmsRequest parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (SyncSmsRequest) e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}
			private int bitField0_;
			
			private java.util.List<BaseTypeProto.SmsSummary> smsSummary_ = java.util.Collections.emptyList();
			/**
			 * Copy on write: copies the current summaries into a new ArrayList the first time the
			 * builder mutates after creation, clear, merge or build.
			 */
			private void ensureSmsSummaryIsMutable() {
				if ((bitField0_ & 0x00000001) != 0x00000001) {
					smsSummary_ = new java.util.ArrayList<BaseTypeProto.SmsSummary>(smsSummary_);
					bitField0_ |= 0x00000001;
				}
			}
			
			/**
			 * A view of the list object held right now; it stops tracking changes once a later
			 * copy on write replaces the field.
			 */
			public java.util.List<BaseTypeProto.SmsSummary> getSmsSummaryList() {
				return java.util.Collections.unmodifiableList(smsSummary_);
			}
			
			public int getSmsSummaryCount() {
				return smsSummary_.size();
			}
			
			public BaseTypeProto.SmsSummary getSmsSummary(int index) {
				return smsSummary_.get(index);
			}
			
			public Builder setSmsSummary(int index, BaseTypeProto.SmsSummary value) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensureSmsSummaryIsMutable();
				smsSummary_.set(index, value);
				return this;
			}
			
			/**
			 * The nested builder is built at this call, so later changes to it do not reach the
			 * stored element.
			 */
			public Builder setSmsSummary(int index, BaseTypeProto.SmsSummary.Builder builderForValue) {
				ensureSmsSummaryIsMutable();
				smsSummary_.set(index, builderForValue.build());
				return this;
			}
			
			public Builder addSmsSummary(BaseTypeProto.SmsSummary value) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensureSmsSummaryIsMutable();
				smsSummary_.add(value);
				return this;
			}
			
			/**
			 * Inserts at index and shifts later entries right; index equal to the count appends.
			 */
			public Builder addSmsSummary(int index, BaseTypeProto.SmsSummary value) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensureSmsSummaryIsMutable();
				smsSummary_.add(index, value);
				return this;
			}
			
			public Builder addSmsSummary(BaseTypeProto.SmsSummary.Builder builderForValue) {
				ensureSmsSummaryIsMutable();
				smsSummary_.add(builderForValue.build());
				return this;
			}
			
			public Builder addSmsSummary(int index, BaseTypeProto.SmsSummary.Builder builderForValue) {
				ensureSmsSummaryIsMutable();
				smsSummary_.add(index, builderForValue.build());
				return this;
			}
			
			public Builder addAllSmsSummary(
					Iterable<? extends BaseTypeProto.SmsSummary> values) {
				ensureSmsSummaryIsMutable();
				GeneratedMessageLite.Builder.addAll(values, smsSummary_);
				return this;
			}
			
			/**
			 * Replaces the list rather than clearing it, since the old one may belong to a built
			 * message.
			 */
			public Builder clearSmsSummary() {
				smsSummary_ = java.util.Collections.emptyList();
				bitField0_ = (bitField0_ & (~0x00000001));
				return this;
			}
			
			public Builder removeSmsSummary(int index) {
				ensureSmsSummaryIsMutable();
				smsSummary_.remove(index);
				return this;
			}
			
			/**
			 * Builder-side type; BACKUP until set, with presence tracked by bit 0x2.
			 */
			private SyncSmsRequestType type_ = SyncSmsRequestType.BACKUP;
			public boolean hasType(){
				return ((bitField0_ & 0x00000002) == 0x00000002);
			}
			public SyncSmsRequestType getType(){
				return type_;
			}
			/**
			 * Rejects null and marks type as set, so merges and builds carry it over.
			 */
			public Builder setType(SyncSmsRequestType value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				type_ = value;
				return this;
			}
			/**
			 * Restores BACKUP and drops presence, so a built message will report hasType false.
			 */
			public Builder clearType() {
				bitField0_ = (bitField0_ & (~0x00000002));
				type_ = SyncSmsRequestType.BACKUP;
				return this;
			}
			private void maybeForceBuilderInitialization() {
			}
			public final boolean isInitialized() {
				return true;
			}
		}
		
	}
	
	
	/**
	 * Read access shared by the request message and its builder.
	 */
	public interface SyncSmsRequestOrBuilder extends
			com.google.protobuf.MessageLiteOrBuilder {
		
		public java.util.List<BaseTypeProto.SmsSummary> getSmsSummaryList();
		public BaseTypeProto.SmsSummary getSmsSummary(int index);
		public int getSmsSummaryCount();
		
		public boolean hasType();
		public SyncSmsRequestType getType();
	}
	
}
