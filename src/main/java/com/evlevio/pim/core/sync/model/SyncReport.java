/*
 * Records the result of one sync: counts of adds, updates, deletes and errors on the client and
 * server sides, start and end times, the exception and its code, a final State and the sync type.
 * Counters are public fields as well as having accessors, so some, such as clientError, serverAdd
 * and serverError, can only be written directly. getDisplayName and getTypeDescription turn the
 * sync type into a Chinese label, and getDescription formats the end time.
 */
package com.evlevio.pim.core.sync.model;

import android.content.Context;
import android.provider.Settings;

import com.evlevio.pim.foundation.lang.exception.SyncException;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SyncReport {
	
	/**
	 * All counters default to 0, and the dates, exception and state to null until set.
	 */
	public int id;
	public int clientError;
	public int clientAdd;
	public int clientUpdate;
	public Date syncStartTime;
	public int clientDelete;
	public int serverDelete;
	public int serverError;
	public int serverAdd;
	public int serverUpdate;
	public Date syncEndTime;
	public int serverReceive;
	public int clientSent;
	public int conflict;
	public SyncException syncException;
	public int syncExceptionCode;
	public State state;


	/**
	 * Separate from Session.Environment's sync type; it must be set before getDisplayName or
	 * getTypeDescription is called.
	 */
	private SyncMetadata.SyncType syncType;
	public SimpleDateFormat DATE_FORMAT = null;
	
	
	
	public int getClientAdd() {
		return clientAdd;
	}
	public void setClientAdd(int clientAdd) {
		this.clientAdd = clientAdd;
	}
	public int getClientDelete() {
		return clientDelete;
	}
	public void setClientDelete(int clientDelete) {
		this.clientDelete = clientDelete;
	}
	public int getClientError() {
		return clientError;
	}

	public int getClientSent() {
		return clientSent;
	}
	public void setClientSent(int clientSent) {
		this.clientSent = clientSent;
	}
	public int getClientUpdate() {
		return clientUpdate;
	}
	public void setClientUpdate(int clientUpdate) {
		this.clientUpdate = clientUpdate;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getServerAdd() {
		return serverAdd;
	}

	public int getServerDelete() {
		return serverDelete;
	}
	public void setServerDelete(int serverDelete) {
		this.serverDelete = serverDelete;
	}
	public int getServerError() {
		return serverError;
	}
	public int getServerReceive() {
		return serverReceive;
	}
	public void setServerReceive(int serverReceive) {
		this.serverReceive = serverReceive;
	}
	public int getServerUpdate() {
		return serverUpdate;
	}
	public void setServerUpdate(int serverUpdate) {
		this.serverUpdate = serverUpdate;
	}
	public State getState() {
		return state;
	}
	public void setState(State state) {
		this.state = state;
	}
	public Date getSyncEndTime() {
		return syncEndTime;
	}
	public void setSyncEndTime(Date syncEndTime) {
		this.syncEndTime = syncEndTime;
	}
	
	/**
	 * No matching getter; the exception is read through the public syncException field.
	 */
	public void setSyncException(SyncException syncException) {
		this.syncException = syncException;
	}
	public int getSyncExceptionCode() {
		return syncExceptionCode;
	}
	public void setSyncExceptionCode(int syncExceptionCode) {
		this.syncExceptionCode = syncExceptionCode;
	}
	public Date getSyncStartTime() {
		return syncStartTime;
	}
	public void setSyncStartTime(Date syncStartTime) {
		this.syncStartTime = syncStartTime;
	}
	public SyncMetadata.SyncType getSyncType() {
		return syncType;
	}
	public void setSyncType(SyncMetadata.SyncType syncType) {
		this.syncType = syncType;
	}



	/**
	 * Returns the same label as getTypeDescription and so shares its NullPointerException when
	 * syncType is unset.
	 */
	public String getDisplayName() {
		return "" + getTypeDescription();
	}

	public String getTypeDescription() {
		// Switching on an enum throws NullPointerException when syncType is null. Several types
		// share one label: SYNC and SLOW_SYNC both give the contact-sync label, and the three
		// automatic types give the automatic-upload label; any type not listed returns an empty
		// string.
		switch (getSyncType()) {
		case UPLOAD: {
			return "覆盖上传通讯录";
		}
		case DOWNLOAD: {
			return "覆盖下载通讯录";
		}
		case SYNC:
		case SLOW_SYNC: {
			return "联系人同步";
		}
		case UPLOAD_SMS: {
			return "短信上传";
		}
		case DOWNLOAD_SMS: {
			return "短信下载";
		}
		case INCREMENT_UPLOAD:
		{
			return "合并上传通讯录";
		}
		case INCREMENT_DOWNLOAD:
			return "合并下载通讯录";
		case UPLOAD_CALLLOG:
			return "通话记录上传";
		case DOWNLOAD_CALLLOG:
			return "通话记录下载";
		case AUTO_INCREMENT_UPLOAD:
		case AUTO_SLOW_SYNC:
		case OPEN_MEMBERSHIP_SLOW_SYNC:
			return "自动上传";
		default:
			return "";
		}
	}

	/**
	 * Returns DateUtils.formatDateTime of syncEndTime followed by one trailing space; context must
	 * be non-null because its content resolver is queried first.
	 */
	public String getDescription(Context context) {
		String timeFormat = Settings.System.getString(
				context.getContentResolver(), Settings.System.TIME_12_24);
		if (timeFormat != null) {
			timeFormat.equals("24");
		}
		return DateUtils.formatDateTime(syncEndTime) + " ";
	}

	/**
	 * Final outcome of a run, with each constant carrying a Chinese description for success,
	 * failed and canceled.
	 */
	public enum State {
	    SUCCESS("成功"),FAILED("失败"),CANCELED("取消");
	    private String description;
	    State(String description) {
	      this.description = description;
	    }
	    public String getDescription() {return description;}
	}
}
