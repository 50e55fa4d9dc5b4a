package com.evlevio.pim.core.model.donotcall.queryWhiteOrBlackListApp;

/**
 * 查询用户的黑白名单 响应
 */
public class QueryWhiteOrBlackListAppResponse {
}
