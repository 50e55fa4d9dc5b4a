/*
 * Records the result of one sync run: its mode, start and end times, final state, any exception,
 * and client and server counters. getDisplayName joins a Chinese label for the mode with the
 * state's label. getDescription formats the end time using the system 12/24-hour setting and, only
 * for SUCCESS, appends a count summary chosen by the mode. syncMode, state and syncEndTime must be
 * set before these methods are called, since they are used without null checks.
 */
package com.britero.synclib.proto.model;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.exception.SyncException;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SyncReport {
	
	public int id;

	/**
	 * Switching on this enum in getTypeDescription or getDescription throws a NullPointerException
	 * if it was never set.
	 */
	private Session.SyncMode syncMode;
	public Date syncStartTime;
	public Date syncEndTime;
	public SyncException syncException;
	public State state;

	/**
	 * Client-side counters; of these, getDescription reads only clientSent, for upload and two-way
	 * modes.
	 */
	public int clientSent;
	public int clientAdd;
	public int clientUpdate;
	public int clientDelete;
	public int clientError;

	/**
	 * Server-side counters; getDescription reads only serverReceive, for download and two-way
	 * modes.
	 */
	public int serverReceive;
	public int serverAdd;
	public int serverUpdate;
	public int serverDelete;
	public int serverError;
	public int conflict;

	public SyncReport() {

	}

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

	public void setSyncException(SyncException syncException) {
		this.syncException = syncException;
	}

	public Date getSyncStartTime() {
		return syncStartTime;
	}

	public void setSyncStartTime(Date syncStartTime) {
		this.syncStartTime = syncStartTime;
	}

	public Session.SyncMode getSyncMode() {
		return syncMode;
	}

	public void setSyncMode(Session.SyncMode syncMode) {
		this.syncMode = syncMode;
	}

	public String getDisplayName() {
		// Example: DOWNLOAD with FAILED gives "下载失败"; state must be non-null.
		return getTypeDescription() + state.getDescription();
	}

	public String getTypeDescription() {
		String result = "";
		// The incremental modes reuse the plain upload and download labels; a mode not listed here
		// leaves the result as an empty string.
		switch (getSyncMode()) {
		case UPLOAD:
			result = "上传";
			break;
		case DOWNLOAD:
			result = "下载";
			break;
		case SYNC:
			result = "同步";
			break;
		case SLOW_SYNC:
			result = "慢同步";
			break;
		case UPLOAD_SMS:
			result = "短信上传";
			break;
		case DOWNLOAD_SMS:
			result = "短信下载";
			break;
		case INCREMENT_UPLOAD:
			result = "上传";
			break;
		case INCREMENT_DOWNLOAD:
			result = "下载";
			break;
		case UPLOAD_CALLLOG:
			result = "通话记录上传";
			break;
		case DOWNLOAD_CALLLOG:
			result = "通话记录下载";
			break;
		}
		return result;
	}
	/**
	 * Replaced with a new formatter on every getDescription call, so its value reflects the last
	 * call's time setting.
	 */
	public SimpleDateFormat DATE_FORMAT = null;
	public String getDescription(Context mContext) {
		ContentResolver cr = mContext.getContentResolver();
    	String strTimeFormat = Settings.System.getString(cr, Settings.System.TIME_12_24); 
    	String timeFormat = "HH:mm";
    	// When the setting is null, the 24-hour pattern is kept.
    	if(strTimeFormat!=null)
    	{
    		// "24" keeps HH:mm; any other non-null value picks the 12-hour pattern, whose leading
    		// space leaves two spaces after the month-day part.
    		if(strTimeFormat.equals("24"))
    			timeFormat = "HH:mm";
    		else
    			timeFormat = " a h:mm";
    	}
    	
    	// Uses the default locale, so the AM/PM replacement below only applies where the marker is
    	// printed as "AM" or "PM".
    	DATE_FORMAT = new SimpleDateFormat("MM-dd "+timeFormat);
		StringBuilder builder = new StringBuilder();
		// Example: an afternoon end time of 2:30 in 12-hour mode is formatted with "PM 2:30",
		// which becomes "下午 2:30", followed by one space.
		builder.append(DATE_FORMAT.format(syncEndTime).replaceAll("AM", "上午").replaceAll("PM", "下午")).append(" ");
		// FAILED and CANCELED reports contain only the formatted time and the trailing space.
		if (state == State.SUCCESS) {
			// Upload modes report clientSent, download modes report serverReceive, and SYNC and
			// SLOW_SYNC report both.
			switch (syncMode) {
			case UPLOAD:
				builder.append("共上传").append(clientSent).append("条");
				break;
			case DOWNLOAD:
				builder.append("共下载").append(serverReceive).append("条");
				break;
			case SYNC:
				builder.append("共发送").append(clientSent).append("条,接收")
						.append(serverReceive).append("条");
				break;
			case SLOW_SYNC:
				builder.append("共发送").append(clientSent).append("条,接收")
						.append(serverReceive).append("条");
				break;
			case UPLOAD_SMS:
				builder.append("共上传").append(clientSent).append("条");
				break;
			case DOWNLOAD_SMS:
				builder.append("共下载").append(serverReceive).append("条");
				break;
			case INCREMENT_UPLOAD:
				builder.append("共上传").append(clientSent).append("条");
				break;
			case INCREMENT_DOWNLOAD:
				builder.append("共下载").append(serverReceive).append("条");
				break;
			case UPLOAD_CALLLOG:
				builder.append("共上传").append(clientSent).append("条");
				break;
			case DOWNLOAD_CALLLOG:
				builder.append("共下载").append(serverReceive).append("条");
				break;
			}
		}
		return builder.toString();
	}

	/**
	 * Each state carries the Chinese label that getDisplayName appends after the mode label.
	 */
	public enum State {
		SUCCESS("成功"), FAILED("失败"), CANCELED("取消");
		private String description;

		private State(String description) {
			this.description = description;
		}

		public String getDescription() {
			return this.description;
		}
	}

}
