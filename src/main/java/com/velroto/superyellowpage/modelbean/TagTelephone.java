/*
 * Carries one user mark on a phone number and passes it between Android components as a
 * Parcelable. The mark holds the number, the mark text, an upload state, a time string and a tag
 * id. writeToParcel and readFromParcel move only number, markTag and uploaded, in that order.
 */
package com.velroto.superyellowpage.modelbean;

import android.os.Parcel;
import android.os.Parcelable;

public class TagTelephone implements Parcelable {
	
	/**
	 * uploaded starts at 0 and is carried through the parcel as an int.
	 */
	private int uploaded = 0;
	//标记的客户端id
	private int tag_id = -1;
	private String number;
	private String markTag;
	/**
	 * timestamp and tag_id are not parcelled, so a copy rebuilt from a parcel has timestamp null
	 * and tag id -1.
	 */
	private String timestamp;
	
	
	public TagTelephone() {
	}
	
	public TagTelephone(Parcel in) {
		readFromParcel(in);
	}
	
	
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public String getMarkTag() {
		return markTag;
	}
	public void setMarkTag(String markTag) {
		this.markTag = markTag;
	}
	
	public String getTimestamp() {
		return timestamp;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	
	public int getUploaded() {
		return uploaded;
	}
	
	public void setUploaded(int uploaded) {
		this.uploaded = uploaded;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(number);
		dest.writeString(markTag);
		dest.writeInt(uploaded);
	}
	
	public static final Parcelable.Creator<TagTelephone> CREATOR = new Parcelable.Creator<TagTelephone>() {
		@Override
		public TagTelephone createFromParcel(Parcel in) {
			return new TagTelephone(in);
		}

		@Override
		public TagTelephone[] newArray(int size) {
			return new TagTelephone[size];
		}
	};
	private void readFromParcel(Parcel in) {
		number = in.readString();
		markTag = in.readString();
		uploaded = in.readInt();
	}

	@Override
	public String toString() {
		return "TagTelephone [number=" + number + ", markTag=" + markTag
				+ ", timestamp=" + timestamp + ", uploaded=" + uploaded + ", tag_id=" + tag_id + "]";
	}

	public int getTagId() {
		return tag_id;
	}

	public void setTagId(int tag_id) {
		this.tag_id = tag_id;
	}
}
