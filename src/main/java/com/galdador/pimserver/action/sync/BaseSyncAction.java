/*
 * Base for the HTTP sync endpoints: it reads and checks sync parameters from request headers,
 * writes result headers and protobuf bodies, and turns failures into error headers. Subclasses
 * implement doExecute, which the final execute wraps. A SyncException sends its own code and
 * message in ERROR_CODE and ERROR_MSG, any other exception sends -100, and the error result
 * answers HTTP 500. Request and response come from the Struts thread-bound context, so they only
 * exist while a request is handled.
 */
package com.galdador.pimserver.action.sync;

import com.google.protobuf.MessageLite;
import com.opensymphony.xwork2.ActionSupport;
import com.galdador.foundation.lang.utils.BooleanUtils;
import com.galdador.pimserver.share.model.SyncMetadata.DataType;
import com.galdador.pimserver.share.model.SyncMetadata.Type;
import com.galdador.pimserver.sync.exception.SyncException;
import com.galdador.pimserver.sync.model.SyncPhase;

import java.io.IOException;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Result;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 同步Action的抽象类
 * 
 */
public abstract class BaseSyncAction extends ActionSupport {

	private static final long serialVersionUID = 2810911386392547277L;

	/**
	 * The Action Class Logger
	 */
	protected final transient Logger logger = LoggerFactory
			.getLogger(getClass());

	protected HttpServletRequest getRequest() {
		return ServletActionContext.getRequest();
	}

	protected HttpServletResponse getResponse() {
		return ServletActionContext.getResponse();
	}

	protected String getHeader(String header) {
		return getRequest().getHeader(header);
	}

	protected void setHeader(String name, String value) {
		// addHeader appends, so setting the same name twice sends both values rather than
		// replacing the first.
		getResponse().addHeader(name, value);
	}

	protected String getHeaderImsi() {
		String imsi = getHeader("IMSI");
		if (StringUtils.isBlank(imsi)) {
			throw new SyncException(-1, "imsi is invalid");
		}
		return imsi;
	}

	protected Type getHeaderType() {
		String type = getHeader("TYPE");
		// The name is checked against the three allowed constants first, so valueOf below cannot
		// throw. Any other Type constant is refused with -2, just like a missing header.
		if (StringUtils.isBlank(type)
				|| !ArrayUtils.contains(new String[] { Type.DOWNLOAD.name(),
						Type.UPLOAD.name(), Type.SYNC.name() }, type)) {
			throw new SyncException(-2, "sync type is invalid");
		}
		return Type.valueOf(type);
	}

	protected DataType getHeaderDataType() {
		String dataType = getHeader("DATA_TYPE");
		if (StringUtils.isBlank(dataType)
				|| !ArrayUtils.contains(new String[] { DataType.GROUP.name(),
						DataType.CONTACT.name() }, dataType)) {

			throw new SyncException(-3, "sync data type is invalid");
		}
		return DataType.valueOf(dataType);
	}

	protected int getHeaderPackageSize() {
		String packageSize = getHeader("PKG_SIZE");
		// isNumeric allows digits only, so '-5' and '1.5' get -4 while '0' passes. A digit string
		// too large for int, such as '99999999999', passes this check, and parseInt then throws
		// NumberFormatException, which execute reports as -100.
		if (StringUtils.isBlank(packageSize) || !StringUtils.isNumeric(packageSize)) {
			throw new SyncException(-4, "package size is invalid");
		}

		return Integer.parseInt(packageSize);
	}

	protected int getHeaderPackageSequence() {
		int value;
		String packageSequence = getHeader("PKG_SEQ");
		if (StringUtils.isBlank(packageSequence) || !StringUtils.isNumeric(packageSequence)) {
			throw new SyncException(-6, "package sequence is invalid,value must be great than zero");
		}
		value = Integer.parseInt(packageSequence);
		// Sequences start at 1. '0' passes the digit check but is refused here with the same -6
		// code.
		if (value <= 0) {
			throw new SyncException(-6, "package sequence is invalid,value must be great than zero");
		}

		return value;
	}

	protected String getHeaderSessionId() {
		String sessionId = getHeader("SESSION_ID");
		if (StringUtils.isBlank(sessionId)) {
			throw new SyncException(-5, "session id is invalid");
		}
		return sessionId;
	}

	protected boolean getHeaderNoMoreData() {
		String noMoreData = getHeader("NO_MORE_DATA");
		// An absent or blank header means false, so only a client that sends the header can end an
		// upload.
		return !StringUtils.isBlank(noMoreData)
				&& BooleanUtils.getBoolean(noMoreData);
	}

	protected void setHeaderNoMoreData(boolean noMoreData) {
		setHeader("NO_MORE_DATA", noMoreData ? "1" : "0");
	}

	protected void setHeaderNumberOfChanges(int numberOfChanges) {
		setHeader("NUMBER_OF_CHANGES", String.valueOf(numberOfChanges));
	}

	protected void setHeaderError(int errorCode, String errorMessage) {
		setHeader("ERROR_CODE", String.valueOf(errorCode));
		setHeader("ERROR_MSG", errorMessage);
	}


	protected boolean isContactDataType(SyncPhase phase) {
		return phase.getDataType() == DataType.CONTACT;
	}

	protected boolean isGroupDataType(SyncPhase phase) {
		return phase.getDataType() == DataType.GROUP;
	}

	protected boolean isUploadType(SyncPhase phase) {
		return phase.getType() == Type.UPLOAD;
	}

	protected boolean isDownloadType(SyncPhase phase) {
		return phase.getType() == Type.DOWNLOAD;
	}

	/**
	 * Writes the message's raw bytes with no length prefix, so the body holds exactly one message.
	 * Headers must be set before this call, because once the body is flushed the response is
	 * committed and later headers are dropped.
	 */
	protected void writeResponseAsStream(MessageLite messageLite) throws IOException {
		ServletOutputStream outputStream = getResponse().getOutputStream();
		messageLite.writeTo(outputStream);
		outputStream.flush();
	}

	protected abstract String doExecute() throws Exception;

	@Action(results = { @Result(name = "success", type = "httpheader",
			params = { "status", "200" }),
			@Result(name = "error", type = "httpheader",
					params = { "status", "500" }) })
	public final String execute() throws Exception {
		String name;
		try {
			name = doExecute();
		} catch (Exception ex) {
			logger.error(ex.getMessage(), ex);
			if (ex instanceof SyncException) {
				SyncException se = (SyncException) ex;
				setHeaderError(se.getErrorCode(), se.getErrorMessage());
			} else {
				setHeaderError(-100, ex.getMessage());
			}
			name = ActionSupport.ERROR;
		}
		return name;
	}
}
