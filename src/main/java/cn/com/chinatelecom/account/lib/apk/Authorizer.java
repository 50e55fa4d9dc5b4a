package cn.com.chinatelecom.account.lib.apk;

import cn.com.chinatelecom.account.exception.TelecomAccountException;

/**
 * 账户验证对象，负责完成用户账户操作，主要包括登录，登录成功后的数据验证，登录成功后的信息获取
 * 
 * 客户端处理的返回码和错误信息描述如下：
 * 
 * 4097 参数错误 8193 网络异常 12289 用户取消 16385 服务器返回异常 20481 客户端账户异常 20482
 * 客户端账户未找到 20483 UT_SDK配置有误 20484 设置的账户错误 65535 未知错误
 * 
 */
public interface Authorizer {

	/**
	 * 账户验证
	 * 
	 * @param authparam
	 * @return AuthResult 返回用户登录信息
	 * @throws TelecomAccountException
	 *             处理异常信息
	 */
	public AuthResult eAccountLogin(AuthParam authparam) throws TelecomAccountException;

	/**
	 * 天翼快站会话ID申请接口
	 * 
	 * 该接口用于申请天翼快站访问的临时token
	 * 
	 * @param param
	 *            账户信息
	 * @return会话ID申请接口响应信息
	 */
	public SurfingTokenResult getSurfingToken(SurfingTokenParam param) throws TelecomAccountException;

	/**
	 * 应用注册
	 * 
	 * @param param
	 *            注册参数
	 * @return 应用注册接口返回参数
	 */
	public AppRegisterResult trdAppRegister(AppRegisterParam param) throws TelecomAccountException;

	/**
	 * These are reached through ApiFactory. The ct Authorizer calls them only after it confirms
	 * the account client package is installed.
	 */
	public SurfingTokenAgainResult getSurfingTokenAgain(SurfingTokenAgainParam param) throws TelecomAccountException;

	public AppRegisterResult SyncBackupConfigRegsiter(SyncBackupConfigRegisterParam param) throws TelecomAccountException;
	
	/**
	 * This returns nothing, so a failure can reach the caller only as a TelecomAccountException.
	 */
	public void SyncBackupStateNotify(SyncBackupStateParam param) throws TelecomAccountException;
	
	public eAccountSwitchResult eAccountSwitch(eAccountSwitchParam param) throws TelecomAccountException;
}
