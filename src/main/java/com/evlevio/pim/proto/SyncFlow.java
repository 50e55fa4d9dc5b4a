package com.evlevio.pim.proto;

/**
 * 同步流程
 *
 * <pre>
 * <ol>
 * <li>同步</li>
 * <li>上传所有数据</li>
 * <li>下载所有数据</li>
 * </ol>
 * </pre>
 */
public interface SyncFlow {
	/**
	 * 执行同步
	 *
	 * @param syncListener
	 */
	void execute(SyncListener syncListener);

	/**
	 * Sets or clears the cancel state that isCancel reports.
	 */
	void cancelFlow(boolean cancelFlow);

	boolean isCancel();
}
