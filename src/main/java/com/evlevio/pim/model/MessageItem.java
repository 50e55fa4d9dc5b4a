package com.evlevio.pim.model;

import java.util.Date;

/**
 * 一条短信: 方向 (Type) 与发送状态 (Status)，由 MessageManager.createMessageItem 从 sms 表读出
 */
public class MessageItem extends MessageBase {

	private static final long serialVersionUID = -6093658716520457412L;

	public enum Type {
		INCOMING, OUTGOING, DRAFT
	}

	public enum Status {
		RECEIVING("接收中"), RECEIVED("已接收"), SELF_READ("已读"), SENDING("发送中"), SENT("已发送"), SEND_FAILED("发送失败");

		private String description;

		private Status(String description) {
			this.description = description;
		}

		/** ChatListItem shows the status text as it is. */
		@Override
		public String toString() {
			return description;
		}
	}

	private long threadId;
	private String address;
	private String body;
	private boolean favorite;
	private Type type;
	private Status status;
	private Date date;

	public long getThreadId() {
		return threadId;
	}

	public void setThreadId(long threadId) {
		this.threadId = threadId;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public boolean isFavorite() {
		return favorite;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public boolean isIncoming() {
		return type == Type.INCOMING;
	}

	public boolean isOutgoing() {
		return type == Type.OUTGOING;
	}

	public boolean isSending() {
		return status == Status.SENDING;
	}

	public boolean isSendError() {
		return status == Status.SEND_FAILED;
	}
}
