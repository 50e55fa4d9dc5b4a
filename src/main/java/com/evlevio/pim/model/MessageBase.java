package com.evlevio.pim.model;

import java.io.Serializable;

/**
 * 会话与单条短信共有的部分: 数据库 id
 */
public class MessageBase implements Serializable {

	private static final long serialVersionUID = 2130574871264934082L;

	private long id;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
}
