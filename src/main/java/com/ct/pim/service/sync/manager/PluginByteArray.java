package com.ct.pim.service.sync.manager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A byte array handed to the plugin service: its length, then its bytes.
 */
public class PluginByteArray implements Parcelable {

	private int length;
	private byte[] bytes;

	public PluginByteArray() {
	}

	private PluginByteArray(Parcel in) {
		length = in.readInt();
		bytes = new byte[length];
		in.readByteArray(bytes);
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public byte[] getBytes() {
		return bytes;
	}

	public void setBytes(byte[] bytes) {
		this.bytes = bytes;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(length);
		dest.writeByteArray(bytes);
	}

	public static final Parcelable.Creator<PluginByteArray> CREATOR = new Parcelable.Creator<PluginByteArray>() {
		@Override
		public PluginByteArray createFromParcel(Parcel in) {
			return new PluginByteArray(in);
		}

		@Override
		public PluginByteArray[] newArray(int size) {
			return new PluginByteArray[size];
		}
	};
}
