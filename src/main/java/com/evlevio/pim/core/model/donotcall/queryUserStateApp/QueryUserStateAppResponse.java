package com.evlevio.pim.core.model.donotcall.queryUserStateApp;

/**
 * 查询用户状态 响应
 */
public class QueryUserStateAppResponse {
}
