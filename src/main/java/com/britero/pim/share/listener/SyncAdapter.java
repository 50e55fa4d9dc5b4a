package com.britero.pim.share.listener;

import com.britero.pim.share.model.NameAndValue;

/**
 * Host callbacks that the sync process calls for errors, the account, counts and portrait
 * settings.
 */
public interface SyncAdapter {

  /**
   * 异常处理
   * @param e 异常信息
   */
  void handleException(Exception e);

  /**
   * 获取冲浪账户
   * @return 账户名
   */
  NameAndValue<String> getSurfingAccount();

  /**
   * 服务器收发数量
   * @param total 数量
   */
  void numberOfServerChanges(int total);

  /**
   * 客户端收发数量
   * @param total 数量
   */
  void numberOfClientChanges(int total);

  /**
   * 允许同步头像
   */
  boolean enablePortraitSync();

  /**
   * 设置服务器短信数量
   * @param count
   */
  void serverSmsCount(int count);

  /**
   * 设置服务器通话记录数量
   * @param count
   */
  void serverCalllogCount(int count);

}
