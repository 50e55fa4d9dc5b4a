package com.evlevio.pim.proto;

import com.evlevio.pim.proto.manager.SyncManager;

/**
 * 同步流程工厂
 *
 * <pre>
 *  定义同步流程组装策略
 *  {同步流程, 上传流程, 下载流程, 慢同步流程}
 * </pre>
 */
public interface SyncFlowFactory {
	/**
	 * 创建同步流程
	 *
	 * @return
	 */
	SyncFlow createSyncFlow();

	/**
	 * 创建上传所有数据流程
	 *
	 * @return
	 */
	SyncFlow createUploadFlow();

	/**
	 * 创建下载所有数据流程
	 *
	 * @return
	 */
	SyncFlow createDownloadFlow();

	/**
	 * 创建慢同步数据流程
	 *
	 * @return
	 */
	SyncFlow createSlowSyncFlow();

	/**
	 * 获取同步管理器
	 *
	 * @return
	 */
	SyncManager getSyncManager();
}
