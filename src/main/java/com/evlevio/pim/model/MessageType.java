package com.evlevio.pim.model;

/**
 * 短信列表的筛选类型: 全部、未读、收藏
 */
public enum MessageType {
	ALL, UNREAD, FAVORITE
}
