/*
 * Collects the shared vocabulary of sync messages: string keys for metadata entries, negative
 * error codes each paired with a readable message, and enums naming the sync direction and the
 * kind of data synced. Constants declared in an interface are implicitly public, static and final,
 * so implementers and callers can use them unqualified or through SyncMetadata.
 */
package com.galdador.pimserver.share.model;

public interface SyncMetadata {

    public static final String KEY_IMSI = "IMSI";
    public static final String KEY_TYPE = "TYPE";
    public static final String KEY_DATA_TYPE = "DATA_TYPE";

    /**
     * Keys that identify a session and describe its packages by sequence and size, plus the keys
     * under which an error code and its message are reported.
     */
    public static final String KEY_SESSION_ID = "SESSION_ID";
    public static final String KEY_PKG_SEQ = "PKG_SEQ";
    public static final String KEY_PKG_SIZE = "PKG_SIZE";
    public static final String KEY_ERROR_CODE = "ERROR_CODE";
    public static final String KEY_ERROR_MSG = "ERROR_MSG";

    /**
     * Keys for whether further data follows and how many changes are included.
     */
    public static final String KEY_NO_MORE_DATA = "NO_MORE_DATA";
    public static final String KEY_NUMBER_OF_CHANGES = "NUMBER_OF_CHANGES";

    /**
     * 'imsi is invalid'错误代码
     */
    public static final int ERROR_INVALID_IMSI_CODE = -1;
    public static final String ERROR_INVALID_IMSI_MSG = "imsi is invalid";
    /**
     * 'sync type is invalid'错误代码
     */
    public static final int ERROR_INVALID_TYPE_CODE = -2;
    public static final String ERROR_INVALID_TYPE_MSG = "sync type is invalid";
    /**
     * 'sync data type is invalid'错误代码
     */
    public static final int ERROR_INVALID_DATA_TYPE_CODE = -3;
    public static final String ERROR_INVALID_DATA_TYPE_MSG = "sync data type is invalid";
    /**
     * 'package size is invalid'错误代码
     */
    public static final int ERROR_INVALID_PKG_SIZE_CODE = -4;
    public static final String ERROR_INVALID_PKG_SIZE_MSG = "package size is invalid";
    /**
     * 'session id is invalid'错误代码
     */
    public static final int ERROR_INVALID_SESSION_ID_CODE = -5;
    public static final String ERROR_INVALID_SESSION_ID_MSG = "session id is invalid";
    /**
     * 'package sequence is invalid'错误代码
     */
    public static final int ERROR_INVALID_PKG_SEQ_CODE = -6;
    /**
     * The message states the rule that a package sequence must be greater than zero.
     */
    public static final String ERROR_INVALID_PKG_SEQ_MSG = "package sequence is invalid,value must be great than zero";
    /**
     * 'sync phase is invalid'错误代码
     */
    public static final int ERROR_INVALID_SYNC_PHASE_CODE = -7;
    public static final String ERROR_INVALID_SYNC_PHASE_MSG = "sync phase is invalid,you should relaunch sync";
    /**
     * 'unknown error'错误代码
     */
    public static final int ERROR_UNKNOWN = -100;

    public enum Type {
        UPLOAD, DOWNLOAD, SYNC;
    }

    public enum DataType {
        GROUP, CONTACT;
    }
}
