package com.evlevio.pim.core.model.donotcall.queryCallRecordApp;

/**
 * 查询通话记录 响应
 */
public class QueryCallRecordAppResponse {
}
