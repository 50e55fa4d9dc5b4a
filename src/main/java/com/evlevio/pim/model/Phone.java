package com.evlevio.pim.model;

import com.evlevio.pim.core.utils.StringUtils;

import java.io.Serializable;

/**
 * 联系人的一个电话号码及其类型; its region is the key it is kept under in Phones.
 */
public class Phone implements Serializable {

	private static final long serialVersionUID = 5460816413934702377L;

	private PhoneType type;
	private String number;

	public Phone(PhoneType type, String number) {
		this.type = type;
		this.number = number;
	}

	public PhoneType getType() {
		return type;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Phone && type == ((Phone) o).type && StringUtils.equals(number, ((Phone) o).number);
	}

	@Override
	public int hashCode() {
		return (type == null ? 0 : type.hashCode()) * 31 + (number == null ? 0 : number.hashCode());
	}
}
