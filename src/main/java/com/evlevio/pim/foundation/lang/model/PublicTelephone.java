/*
 * Plain holder for a name string and a telephone string, each with a getter and setter and no
 * checks.
 */
package com.evlevio.pim.foundation.lang.model;

public class PublicTelephone{

	private String CP_NAME;
	private String CP_TEL;
	
	public String getCpTel() {
		return CP_TEL;
	}
	
	public void setCpTel(String cpTel) {
		CP_TEL = cpTel;
	}
	
	public String getCpName() {
		return CP_NAME;
	}
	
	public void setCpName(String cpName) {
		CP_NAME = cpName;
	}
	
	}
