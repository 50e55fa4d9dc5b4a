/*
 * Shared result codes, each paired with a Chinese message string, that callers compare against a
 * result object's numeric result field; they are plain constants, not thrown exceptions. Codes
 * 20481 to 20484 cover client-side account errors, 24577 marks an unregistered app and 65535 is
 * the catch-all.
 */
package cn.com.chinatelecom.account.lib.apk;

public interface TelecomException {
    int TelecomParamErrorFlag = 4097;
    String TelecomParamErrorString = "参数错误";

    int TelecomNetworkExceptionFlag = 8193;
    String TelecomNetworkExceptionString = "网络错误";

    int TelecomAbortExceptionFlag = 12289;
    String TelecomAbortExceptionString = "用户取消";

    int TelecomServerExceptionFlag = 16385;
    String TelecomServerExceptionString = "服务器错误";

    int TelecomAccountErrorFlag = 20481;
    String TelecomAccountErrorString = "账户错误";

    /**
     * ct.Authorizer puts this code in its results when the account client package is not installed
     * and no web login applies.
     */
    int TelecomAPKNotFoundFlag = 20482;
    String telecomAPKNotFoundString = "客户端未找到";

    int TelecomUTErrorFlag = 20483;
    String TelecomUTErrorString = "UT错误";

    int TelecomOldUserIdErrorFlag = 20484;
    String TelecomOldUserIdErrorErrorString = "已设置账户错误";

    int TelecomUnRegisterFlag = 24577;
    String TelecomUnRegisterString = "应用未登记注册";

    int TelecomUndefinedExceptionFlag = 65535;
    String TelecomUndefinedExceptionString = "未知错误";
}
