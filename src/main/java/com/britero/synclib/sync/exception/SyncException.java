/*
 * Unchecked exception that sync steps throw to stop a run; it carries an integer status code, and
 * callers can turn that code into a user-facing Chinese message through getDescription(). The
 * codes fall into ranges. 200 is success. Small negatives from -1 to -8 are general failures such
 * as network, server, retry limit or cancel. -100 asks for a fresh sync, -200 to -202 are request
 * and authorization errors, and -301 to -307 report empty or unchanged data on one side.
 */
package com.britero.synclib.sync.exception;

/**
 * 同步异常类
 *
 */
public class SyncException extends RuntimeException {

    //cancel
    public static final int STATUS_CODE_CANCEL_OPERATE = -5;//取消操作
    /**
     * 代表发生未知的错误
     */
    public static final int STATUS_CODE_ERROR_UNKNOW = -1;
    /**
     * 网络问题错误
     */
    public static final int STATUS_CODE_ERROR_NETWORK = -2;
    /**
     * 服务器错误
     */
    public static final int STATUS_CODE_ERROR_SERVER = -3;
    /**
     * 超出最大重试次数
     */
    public static final int STATUS_CODE_ERROR_OVER_RETRYTIMES = -4;
    /**
     * 服务器认证失败
     */
    public static final int STATUS_CODE_ERROR_UNAUTHORIZED = -200;
    /**
     * 发送的数据服务端不接受
     */
    public static final int STATUS_CODE_ERROR_BAD_REQUEST = -201;
    /**
     * 终端同步配置错误
     */
    public static final int STATUS_CODE_ERROR_CONFIG = -202;
    /**
     * 平台数据差异,需重新同步
     */
    public static final int STATUS_CODE_ERROR_SLOW_SYNC = -100;
    /**
     * Thrown when adding a contact fails; getDescription() maps it to the add-contact failure
     * message.
     */
    public static final int STATUS_CODE_ERROR_ADD_CONTACT = -8;
    /**
     * 表示操作成功
     */
    public static final int STATUS_CODE_OK = 200;
    /**
     * 服务端联系人为空
     */
    public static final int STATUS_CODE_ERROR_SERVER_NULL = -303;
    /**
     * 服务端无变化的联系人
     */
    public static final int STATUS_CODE_SERVER_NOT_CHANGE = -302;

    /**
     * 客户端无变化的联系人
     */
    public static final int STATUS_CODE_CLIENT_NOT_CHANGE = -301;
    /**
     * 终端联系人为空
     */
    public static final int STATUS_CODE_ERROR_CLIENT_CONTACT_NULL = -304;
    /**
     * 服务端通话记录为空
     */
    public static final int STATUS_CODE_ERROR_SERVER_CALL_NULL = -305;
    /**
     * 终端通话记录为空
     */
    public static final int STATUS_CODE_ERROR_CLIENT_CALL_NULL = -306;

    /**
     *终端信息为空
     *
     */
    public static final int STATUS_CODE_ERROR_CLIENT_SMS_NULL = -307;

    /**
     * Fixed at construction, and it is the only value getDescription() uses to pick its message.
     */
    private int code;
    /**
     * Neither constructor sets it, so it stays null until getDescription() fills it, and each call
     * to that method overwrites it.
     */
    private String description;

    public SyncException(int code) {
        this.code = code;
    }

    /**
     * Keeps the underlying failure as the cause, so its stack trace travels with the status code.
     */
    public SyncException(int code, Throwable e) {
        super(e);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        // Any code without a case falls to the default and gets the same unknown-error text as -1;
        // this includes STATUS_CODE_OK (200) and any unlisted value. For example, a code of -2
        // yields the network-failure message and -9 yields the unknown one.
        switch (code) {
            case STATUS_CODE_ERROR_CLIENT_SMS_NULL:
                description = "手机终端短信为空,请执行下载操作。";
                break;
            case STATUS_CODE_ERROR_CLIENT_CALL_NULL:
                description = "手机终端通话记录为空,请执行下载操作。";
                break;
            case STATUS_CODE_ERROR_SERVER_CALL_NULL:
                description = "您网络侧的通话记录为空！";
                break;
            case STATUS_CODE_ERROR_SERVER_NULL:
                description = "您网络侧的联系人为空，请先同步或上传通讯录后再进行下载操作！";
                break;
            case STATUS_CODE_ERROR_CLIENT_CONTACT_NULL:
                description = "手机终端联系人为空,请执行同步或者下载操作。";
                break;
            case STATUS_CODE_SERVER_NOT_CHANGE:
                description = "服务端无变化的联系人!";
                break;
            case STATUS_CODE_CLIENT_NOT_CHANGE:
                description = "客户端无变化的联系人!";
                break;
            case STATUS_CODE_ERROR_OVER_RETRYTIMES:
                description = "超出最大重试次数!";
                break;
            case STATUS_CODE_ERROR_CONFIG:
                description = "请求协议错误!";
                break;
            case STATUS_CODE_ERROR_UNAUTHORIZED:
                description = "服务器认证失败，请尝试切换网络链接!";
                break;
            case STATUS_CODE_ERROR_UNKNOW:
                description = "未知名错误";
                break;
            case STATUS_CODE_ERROR_NETWORK:
                description = "失败,手机网络故障,请稍候再试!";
                break;
            case STATUS_CODE_ERROR_SERVER:
                description = "服务器错误,请稍候再试!";
                break;
            case STATUS_CODE_ERROR_SLOW_SYNC:
                description = "检测到平台数据差异,请重新发起同步!";
                break;
            case STATUS_CODE_ERROR_ADD_CONTACT:
                description = "添加联系人失败！";
                break;
            case STATUS_CODE_CANCEL_OPERATE:
                description = "取消操作";
                break;
            case STATUS_CODE_ERROR_BAD_REQUEST:
                description = "服务器不接受请求的数据,请检查!";
                break;
            default:
                description = "未知名错误";
                break;
        }
        return description;
    }
}
