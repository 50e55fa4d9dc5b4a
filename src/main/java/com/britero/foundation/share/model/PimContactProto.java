package com.britero.foundation.share.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dalvavex.proto.ContactProto;

/**
 * The contacts kept on the device for upload, in protobuf wire format:
 * PimContact { platform_contact = 1 (ContactProto.Contact); photo_id = 2 (int32) } and
 * PimContactList { repeated PimContact pim_contact = 1 }.
 */
public final class PimContactProto {

	private PimContactProto() {
	}

	/**
	 * One contact: the platform contact and the id of its photo row (-1 without a photo).
	 */
	public static final class PimContact {

		private final ContactProto.Contact platformContact;
		private final int photoId;

		private PimContact(Builder builder) {
			this.platformContact = builder.platformContact;
			this.photoId = builder.photoId;
		}

		public static Builder newBuilder() {
			return new Builder();
		}

		public boolean hasPlatformContact() {
			return platformContact != null;
		}

		public ContactProto.Contact getPlatformContact() {
			return platformContact == null ? ContactProto.Contact.getDefaultInstance() : platformContact;
		}

		public int getPhotoId() {
			return photoId;
		}

		void writeTo(CodedOutputStream output) throws IOException {
			if (platformContact != null) {
				output.writeBytes(1, platformContact.toByteString());
			}
			output.writeInt32(2, photoId);
		}

		static PimContact parseFrom(CodedInputStream input) throws IOException {
			Builder builder = new Builder();
			while (true) {
				int tag = input.readTag();
				if (tag == 0) {
					return builder.build();
				} else if (tag == ((1 << 3) | 2)) {
					builder.setPlatformContact(ContactProto.Contact.parseFrom(input.readBytes()));
				} else if (tag == ((2 << 3) | 0)) {
					builder.setPhotoId(input.readInt32());
				} else if (!input.skipField(tag)) {
					return builder.build();
				}
			}
		}

		public static final class Builder {

			private ContactProto.Contact platformContact;
			private int photoId = -1;

			private Builder() {
			}

			public Builder setPlatformContact(ContactProto.Contact platformContact) {
				this.platformContact = platformContact;
				return this;
			}

			public Builder setPlatformContact(ContactProto.Contact.Builder platformContact) {
				this.platformContact = platformContact.build();
				return this;
			}

			public ContactProto.Contact getPlatformContact() {
				return platformContact == null ? ContactProto.Contact.getDefaultInstance() : platformContact;
			}

			public Builder setPhotoId(int photoId) {
				this.photoId = photoId;
				return this;
			}

			public int getPhotoId() {
				return photoId;
			}

			public PimContact build() {
				return new PimContact(this);
			}
		}
	}

	/**
	 * The contacts of one upload.
	 */
	public static final class PimContactList {

		private final List<PimContact> pimContact;

		private PimContactList(List<PimContact> pimContact) {
			this.pimContact = Collections.unmodifiableList(new ArrayList<PimContact>(pimContact));
		}

		public static Builder newBuilder() {
			return new Builder();
		}

		public List<PimContact> getPimContactList() {
			return pimContact;
		}

		public int getPimContactCount() {
			return pimContact.size();
		}

		public byte[] toByteArray() {
			try {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				CodedOutputStream output = CodedOutputStream.newInstance(bytes);
				for (PimContact contact : pimContact) {
					ByteArrayOutputStream one = new ByteArrayOutputStream();
					CodedOutputStream oneOutput = CodedOutputStream.newInstance(one);
					contact.writeTo(oneOutput);
					oneOutput.flush();
					output.writeBytes(1, com.google.protobuf.ByteString.copyFrom(one.toByteArray()));
				}
				output.flush();
				return bytes.toByteArray();
			} catch (IOException e) {
				throw new RuntimeException("writing to a byte array cannot fail", e);
			}
		}

		public static PimContactList parseFrom(InputStream inputStream) throws IOException {
			CodedInputStream input = CodedInputStream.newInstance(inputStream);
			Builder builder = new Builder();
			while (true) {
				int tag = input.readTag();
				if (tag == 0) {
					return builder.build();
				} else if (tag == ((1 << 3) | 2)) {
					builder.addPimContact(PimContact.parseFrom(CodedInputStream.newInstance(input.readBytes().toByteArray())));
				} else if (!input.skipField(tag)) {
					throw new InvalidProtocolBufferException("unexpected end group");
				}
			}
		}

		public static final class Builder {

			private final List<PimContact> pimContact = new ArrayList<PimContact>();

			private Builder() {
			}

			public Builder addPimContact(PimContact contact) {
				pimContact.add(contact);
				return this;
			}

			public Builder addAllPimContact(Iterable<? extends PimContact> contacts) {
				for (PimContact contact : contacts) {
					pimContact.add(contact);
				}
				return this;
			}

			public PimContactList build() {
				return new PimContactList(pimContact);
			}
		}
	}
}
