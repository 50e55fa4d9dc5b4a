package com.evlevio.pim.core.model.donotcall.queryNoticeTypeApp;

/**
 * 查询提醒方式 响应
 */
public class QueryNoticeTypeAppResponse {
}
