package com.evlevio.pim.model;

/**
 * 电话与地址的归属: 个人、住宅、单位、其他. The declaration order is the display order of
 * Phones and Addresses, and the names are written into vCards (Region.valueOf reads them back).
 */
public enum Region {
	PERSONAL("常用"), HOME("住宅"), WORK("单位"), OTHER("其他");

	private String description;

	private Region(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
