package com.britero.pim.share.listener;

import com.britero.pim.share.model.SyncMetadata;

/**
 * UI-facing sync events; exactly which ones fire on a given run depends on the caller.
 */
public interface SyncUiListener {

  /**
   * 触发成功时调用
   */
  void onSuccess();

  /**
   * 外部强制结束
   */
  void onForceFinish();

  /**
   * 同步异常时调用
   * @param error 错误信息
   */
  void onFailure(String error);

  /**
   * 同步被用户取消时调用
   */
  void onCancel();

  /**
   * 同步进度
   * @param current 当前进度
   * @param max 总数
   * @param message 消息
   */
  void onProgress(double current, double max, String message);

  /**
   * 同步消息
   * @param message 消息
   */
  void onMessage(String message);

  /**
   * 推荐样式改变
   * @param styleType 样式
   */
  void onStyleTypeChanges(SyncMetadata.StyleType styleType);

  /**
   * 数据改变
   */
  void onDataChanged();

}
