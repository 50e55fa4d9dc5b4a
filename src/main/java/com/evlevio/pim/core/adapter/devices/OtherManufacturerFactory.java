/*
 * Static factories for assorted handsets each chain DefaultAccountAccessor's builder: reader pairs
 * of account name and type, then writer values for "account_name" and "account_type", then
 * build(). Unlike the other manufacturer factories, every String override here returns the empty
 * string instead of null, and both int methods return 0. Callers that test for null therefore get
 * a non-null value from this factory.
 */
package com.evlevio.pim.core.adapter.devices;

import com.evlevio.pim.core.adapter.AccountAccessor;

public class OtherManufacturerFactory extends BaseDeviceFactory {
	
	public static AccountAccessor createGFive() {
		// Identical configuration to createXiaomi: both read the "sim"/"sim" pair and pass null
		// for both writer values.
		return new DefaultAccountAccessor().builder().withExclusiveReader("sim", "sim").withWriter("account_name", null).withWriter("account_type", null).build();
	}
	
	public static AccountAccessor createPHILIPS() {
		return new DefaultAccountAccessor().builder().withExclusiveReader("CDMA", "SIM").withExclusiveReader("GSM", "SIM").withWriter("account_name", null).withWriter("account_type", null).build();
	}
	
	public static AccountAccessor creatPostcom() {
		// Two reader pairs, each using the same string for both name and type.
		return new DefaultAccountAccessor().builder().withExclusiveReader("vnd.sec.contact.phone", "vnd.sec.contact.phone").withExclusiveReader("Phone", "Phone").withWriter("account_name", null).withWriter("account_type", null).build();
	}
	
	public static AccountAccessor createTCL() {
		// Same reader pair as createGFive, but writes "phone" as both name and type instead of
		// null.
		return new DefaultAccountAccessor().builder().withExclusiveReader("sim", "sim").withWriter("account_name", "phone").withWriter("account_type", "phone").build();
	}
	
	public static AccountAccessor createTCL2() {
		return new DefaultAccountAccessor().builder().withExclusiveReader("SIM1", "com.android.contacts.sim1").withWriter("account_name", null).withWriter("account_type", null).build();
	}
	
	public static AccountAccessor createSF() {
		return new DefaultAccountAccessor().builder()
				.withExclusiveReader(null, null)
				.withWriter("account_name", "phonebook").withWriter("account_type", "phonebook").build();
	}
	
	public static AccountAccessor createTonewin2(){
		return new DefaultAccountAccessor().builder()
				.withExclusiveReader("", "")
				.withWriter("account_name", "phonebook").withWriter("account_type", "phonebook").build();
	}
	
	public static AccountAccessor createViewSonic() {
		return new DefaultAccountAccessor().builder().withExclusiveReader("UIM", "com.android.contacts.sim").withWriter("account_name", null).withWriter("account_type", null).build();
	}
	
	public static AccountAccessor createGIONEE() {
		return new DefaultAccountAccessor().builder().withExclusiveReader("vnd.sec.contact.phone", "vnd.sec.contact.phone").withWriter("account_name", null).withWriter("account_type", null).build();
	}
	
	public static AccountAccessor createGIONEE2() {
		return new DefaultAccountAccessor().builder()
				.withExclusiveReader("SIM0", "SIM Account")
				.withExclusiveReader("USIM0", "USIM Account")
				.withExclusiveReader("UIM1", "UIM Account")
				.withExclusiveReader("UIM0","SIM Account")
				.withWriter("account_name", "Phone").withWriter("account_type", "Local Phone Account").build();
	}
	
	public static AccountAccessor createGIONEEC620() {
		return new DefaultAccountAccessor().builder()
				.withExclusiveReader("SIM0", "SIM Account")
				.withExclusiveReader("UIM0","SIM Account")
				.withWriter("account_name", "Phone").withWriter("account_type", "Local Phone Account").build();
	}
	
	public static AccountAccessor createGIONEE3() {
		return new DefaultAccountAccessor().builder()
				.withExclusiveReader("UIM1", "UIM Account")
				.withExclusiveReader("Phone", "Local Phone Account")
				.withWriter("account_name", "手机").withWriter("account_type", "Local Phone Account").build();
	}
	
	public static AccountAccessor createSONY() {
		return new DefaultAccountAccessor().builder().withExclusiveReader("sim1@ztespecial_sim.com", "ztespecial_sim.com").withWriter("account_name", "Phone contacts").withWriter("account_type", "com.sonyericsson.localcontacts").build();
	}
	
	public static AccountAccessor createSONYLT25c() {
		// The only factory here with no reader entry, just the writer values shared with the other
		// Sony factories.
		return new DefaultAccountAccessor().builder().withWriter("account_name", "Phone contacts").withWriter("account_type", "com.sonyericsson.localcontacts").build();
	}
	
	public static AccountAccessor createSONYLM35C() {
		return new DefaultAccountAccessor().builder().withExclusiveReader("SIM1 contacts", "com.sonyericsson.adnsub1contacts").withWriter("account_name", "Phone contacts").withWriter("account_type", "com.sonyericsson.localcontacts").build();
	}
	
	public static AccountAccessor createGuangXin() {
		return new DefaultAccountAccessor().builder()
				.withExclusiveReader("GSM", "com.android.sim").withExclusiveReader("UIM", "com.android.sim").withExclusiveReader("SIM", "com.android.sim").withExclusiveReader("SIM1", "com.android.sim").withExclusiveReader("SIM2", "com.android.sim").withExclusiveReader("Card 1", "com.android.sim").withExclusiveReader("Card 2", "com.android.sim")
				.withWriter("account_name", "PHONE").withWriter("account_type", "com.android.localphone").build();
	}
	
	public static AccountAccessor createPHILIPSQRD8625() {
		return new DefaultAccountAccessor().builder().withExclusiveReader("C Card", "com.android.sim").withExclusiveReader("G Card", "com.android.sim").withWriter("account_name", "PHONE").withWriter("account_type", "com.android.localphone").build();
	}
	
	public static AccountAccessor createXiaomi() {
		return new DefaultAccountAccessor().builder().withExclusiveReader("sim", "sim").withWriter("account_name", null).withWriter("account_type", null).build();
	}
	
	@Override
	public String GetSmsSubIdColumnName(){
		return "";
	}
	
	@Override
	public String GetCallLogSubIdColumnName(){
		return "";
	}
	
	@Override
	public int GetIndexFromSubId(int subId){
		return 0;
	}
	
	@Override
	public String GetFuncNameOfGetSubID(){
		return "";
	}
	
	@Override
	public String GetFuncNameOfGetSerialNo(){
		return "";
	}
	
	@Override
	public String GetFuncNameOfGetLine1Num(){
		return "";
	}
	
	@Override
	public String GetFuncNameOfGetOperatorName(){
		return "";
	}
	
	@Override
	public int ChooseSubId(int subId){
		// Ignores subId and answers 0.
		return 0;
	}
}
