/*
 * Maximum lengths per contact field, which Contact.formatRange passes to StringUtils.intercept for
 * each matching value.
 */
package com.evlevio.pim.model;

public enum ContactField {
	Name(32),
	Phone(32),
	Email(64),
	Company(128),
	Nickname(32),
	URLPerson(512),
	URLCompany(256),
	SurfineLive(64),
	QQ(32),
	MSN(64),
	HomeAddress(256),
	CompanyAddress(512),
	Zipcode(16),
	Department(32),
	Title(32),
	Note(256)
	;
	public int maxLength;

	ContactField(int maxLength) {
		this.maxLength = maxLength;
	}
}
