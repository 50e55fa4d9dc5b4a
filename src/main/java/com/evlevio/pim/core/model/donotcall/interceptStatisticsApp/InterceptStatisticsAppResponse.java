package com.evlevio.pim.core.model.donotcall.interceptStatisticsApp;

/**
 * 拦截统计 响应
 */
public class InterceptStatisticsAppResponse {
}
