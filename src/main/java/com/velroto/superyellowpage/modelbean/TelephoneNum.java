/*
 * Describes one phone number with its description, source, type, ranking, flag and id, and passes
 * it between Android components as a Parcelable. T9RecognitionTelephone holds it as its main
 * number and in its otherTels list. writeToParcel and readFromParcel move six fields in one fixed
 * order, and CREATOR rebuilds an instance through the protected constructor.
 */
package com.velroto.superyellowpage.modelbean;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unchecked")
public class TelephoneNum implements Parcelable {
	
	//telephone description
	private String telDesc;
	//corresponding telephone number
	private String telNum;
	//source, from what website / service
	private String telSource;
	//telephone type
	private int telType;
	// telephone ranking
	private int telRanking;
	//flag
	private String telFlag;
	
	/**
	 * id is not written to the parcel, so a rebuilt copy has id null; toString also leaves it out.
	 */
	private String id;
	
	
	
			
	public TelephoneNum() {
		
	}
	
	protected TelephoneNum(Parcel in) {
		readFromParcel(in);
	}
	
	public String getTelDesc() {
		return telDesc;
	}
	
	public void setTelDesc(String telDesc) {
		this.telDesc = telDesc;
	}
	public String getTelNum() {
		return telNum;
	}
	public void setTelNum(String telNum) {
		this.telNum = telNum;
	}
	public String getTelSource() {
		return telSource;
	}
	public void setTelSource(String telSource) {
		this.telSource = telSource;
	}
	public int getTelType() {
		return telType;
	}
	public void setTelType(int telType) {
		this.telType = telType;
	}
	public int getTelRanking() {
		return telRanking;
	}
	
	public String getID() {
		return id;
	}
	
	public void setID(String id) {
		this.id = id;
	}
	
	public void setTelRanking(int telRanking) {
		this.telRanking = telRanking;
	}
	
	public String getTelFlag() {
		return telFlag;
	}
	
	public void setTelFlag(String telFlag) {
		this.telFlag = telFlag;
	}
	@Override
	public String toString() {
		return "TelephoneNum [telDesc=" + telDesc + ", telNum=" + telNum
				+ ", telSource=" + telSource + ", telType=" + telType
				+ ", telRanking=" + telRanking + ", telFlag=" + telFlag + "]";
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order here of three strings, two ints and then a string must match readFromParcel
		// exactly, or later values are read into the wrong fields; the flags argument is not used.
		dest.writeString(telDesc);
		dest.writeString(telNum);
		dest.writeString(telSource);
		dest.writeInt(telType);
		dest.writeInt(telRanking);
		dest.writeString(telFlag);
	}
	/**
	 * Reads the fields in the same order writeToParcel wrote them.
	 */
	protected void readFromParcel(Parcel in) {
		telDesc = in.readString();
		telNum = in.readString();
		telSource = in.readString();
		telType = in.readInt();
		telRanking = in.readInt();
		telFlag = in.readString();
	}
	public static final Creator<TelephoneNum> CREATOR = new Parcelable.Creator<TelephoneNum>() {

		@Override
		public TelephoneNum createFromParcel(Parcel source) {
			return new TelephoneNum(source);
		}

		@Override
		public TelephoneNum[] newArray(int size) {
			return new TelephoneNum[size];
		}
	};
	
	
}
