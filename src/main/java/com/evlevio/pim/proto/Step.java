package com.evlevio.pim.proto;

/**
 * 步骤
 *
 * <pre>
 * 定义同步过程中数据传递各个环节
 * <ol>
 * <li>前置步骤</li>
 * <li>主步骤</li>
 * <li>后置步骤</li>
 * </ol>
 * </pre>
 */
public interface Step {
	/**
	 * 执行:定义步骤执行过程
	 *
	 * @param session
	 * @param syncListener
	 */
	void execute(Session session, SyncListener syncListener) throws Exception;
}
