/*
 * Static factory methods each build an AccountAccessor for one handset configuration by chaining
 * DefaultAccountAccessor's builder: zero or more reader entries, then writer values for
 * "account_name" and "account_type", then build(). Most reader entries are a pair of account name
 * and account type. The BaseDeviceFactory overrides below carry no device data and return null or
 * 0 whatever they are given.
 */
package com.evlevio.pim.core.adapter.devices;

import com.evlevio.pim.core.adapter.AccountAccessor;

public class LenovoFactory extends BaseDeviceFactory {
	
	public static AccountAccessor createDefaultAccessor() {
		// The writer values here are the four-character string "null", not a null reference.
		// createLenovoS850E and createLenovoA370E pass a real null, so the two kinds of value stay
		// distinct unless the builder treats them alike.
		return new DefaultAccountAccessor().builder().withExclusiveReader("unknown", "unknown").withWriter("account_name", "null").withWriter("account_type", "null").build();
	}
	
	public static AccountAccessor createLenovoA390E() {
		// The only method here that calls withReader with a single selection-style string instead
		// of an exclusive name/type pair.
		return new DefaultAccountAccessor().builder().withReader("mode_id = 0").withWriter("account_name", "null").withWriter("account_type", "null").build();
	}
	
	public static AccountAccessor createLenovoA68E() {
		return new DefaultAccountAccessor().builder().withExclusiveReader("SIM", "longcheer").withWriter("account_name", "Phone").withWriter("account_type", "longcheer").build();
	}
	
	public static AccountAccessor createLenovoS850E() {
		return new DefaultAccountAccessor().builder().withExclusiveReader("com.thunderst.account_name.local", "com.thunderst.account_type.local").withWriter("account_name", null).withWriter("account_type", null).build();
	}
	
	public static AccountAccessor createLenovoA370E() {
		return new DefaultAccountAccessor().builder().withExclusiveReader("SIM1", "com.android.contacts.sim1").withExclusiveReader("UIM0", "UIM Account").withWriter("account_name", null).withWriter("account_type", null).build();
	}
	
	public static AccountAccessor createLenovoA700e() {
		return new DefaultAccountAccessor().builder().withExclusiveReader("SIM0", "SIM Account").withWriter("account_name", "Phone").withWriter("account_type", "Local Phone Account").build();
	}
	
	public static AccountAccessor createLenovo2() {
		return new DefaultAccountAccessor().builder().withExclusiveReader("SIM1", "com.android.sim").withExclusiveReader("SIM2", "com.android.sim").withExclusiveReader("UIM", "com.android.sim").withExclusiveReader("UIM0", "UIM Account").withWriter("account_name", "PHONE").withWriter("account_type", "com.android.localphone").build();
	}
	
	public static AccountAccessor createLenovoA750e() {
		return new DefaultAccountAccessor().builder()
				.withExclusiveReader("UIM0", "UIM Account")
				.withExclusiveReader("SIM1", "SIM Account")
				.withExclusiveReader("SIM1", "com.android.sim")
				.withExclusiveReader("SIM2", "com.android.sim")
				.withWriter("account_name", "Phone")
				.withWriter("account_type", "Local Phone Account").build();
	}
	
	@Override
	public String GetSmsSubIdColumnName(){
		return null;
	}
	
	@Override
	public String GetCallLogSubIdColumnName(){
		return null;
	}
	
	@Override
	public int GetIndexFromSubId(int subId){
		return 0;
	}
	
	@Override
	public String GetFuncNameOfGetSubID(){
		return null;
	}
	
	@Override
	public String GetFuncNameOfGetSerialNo(){
		return null;
	}
	
	@Override
	public String GetFuncNameOfGetLine1Num(){
		return null;
	}
	
	@Override
	public String GetFuncNameOfGetOperatorName(){
		return null;
	}
	
	@Override
	public int ChooseSubId(int subId){
		return 0;
	}
}
