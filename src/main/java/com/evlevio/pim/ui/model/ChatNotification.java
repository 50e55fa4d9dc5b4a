package com.evlevio.pim.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatNotification implements Parcelable {

	// 未处理消息总数
	private int total;

	// 未处理回复数
	private int reply;
	
	// 消息唯一标示
	private long identify;
	
	// 最新一条消息对应姓名
	private String lastOriginator;
	
	// 最新一条消息对应地址
	private String lastAddress;
	
	// 最新一条消息的时间
	private Long lastTime;
	
	// 最新一条的消息内容
	private String lastContent;
	
	
	// 是否有多个发信人
	private boolean moreThanOneOriginator;
	
	private long target;
	
	private int subId;
	
	
	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getReply() {
		return reply;
	}

	public void setReply(int reply) {
		this.reply = reply;
	}

	public String getLastOriginator() {
		return lastOriginator;
	}

	public void setLastOriginator(String lastOriginator) {
		this.lastOriginator = lastOriginator;
	}

	public String getLastContent() {
		return lastContent;
	}

	public void setLastContent(String lastContent) {
		this.lastContent = lastContent;
	}

	public Long getLastTime() {
		return lastTime;
	}

	public void setLastTime(Long lastTime) {
		this.lastTime = lastTime;
	}

	public long getIdentify() {
		return identify;
	}

	public void setIdentify(long identify) {
		this.identify = identify;
	}

	public boolean isMoreThanOneOriginator() {
		return moreThanOneOriginator;
	}

	public void setMoreThanOneOriginator(boolean moreThanOneOriginator) {
		this.moreThanOneOriginator = moreThanOneOriginator;
	}

	public String getLastAddress() {
		return lastAddress;
	}

	public void setLastAddress(String lastAddress) {
		this.lastAddress = lastAddress;
	}

	public long getTarget() {
		return target;
	}

	public void setTarget(long target) {
		this.target = target;
	}
	
	public int getSubId() {
		return subId;
	}

	public void setSubId(int subId) {
		this.subId = subId;
	}
	

	/*
	 *  以下为需要实现Parcelable的内容
	 */
	
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Fields are written in a fixed order that the Parcel constructor must read back identically;
	 * the moreThanOneOriginator flag is not written, so it arrives false.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(total);
		dest.writeInt(reply);
		dest.writeLong(identify);
		dest.writeString(lastOriginator);
		dest.writeString(lastAddress);
		dest.writeString(lastContent);
		// lastTime is a Long unboxed here, so a null lastTime throws a NullPointerException when
		// writing.
		dest.writeLong(lastTime);
		dest.writeLong(target);
		dest.writeInt(subId);
	}
	
	public static final Parcelable.Creator<ChatNotification> CREATOR = new Parcelable.Creator<ChatNotification>() {
		@Override
		public ChatNotification createFromParcel(Parcel source) {
			return new ChatNotification(source);
		}

		@Override
		public ChatNotification[] newArray(int size) {
			return new ChatNotification[size];
		}
	};
	
	/**
	 * Reads in the same order as writeToParcel: int, int, long, three strings, long, long, int.
	 * Any reordering or added field must change both methods together.
	 */
	private ChatNotification(Parcel source) {
		this.total = source.readInt();
		this.reply = source.readInt();
		this.identify = source.readLong();
		this.lastOriginator = source.readString();
		this.lastAddress = source.readString();
		this.lastContent = source.readString();
		this.lastTime = source.readLong();
		this.target = source.readLong();
		this.subId = source.readInt();
	}
	
	/**
	 * Required because the private Parcel constructor would otherwise leave no public way to build
	 * an instance.
	 */
	public ChatNotification() {}
}
