/*
 * Static factories build AccountAccessor instances for Sharp handsets through
 * DefaultAccountAccessor's builder, adding reader pairs of account name and type and then
 * "account_name"/"account_type" writer values. The BaseDeviceFactory overrides return null or 0.
 */
package com.evlevio.pim.core.adapter.devices;

import com.evlevio.pim.core.adapter.AccountAccessor;

public class SharpFactory extends BaseDeviceFactory{
	
	public static AccountAccessor createDefaultAccessor() {
		return new DefaultAccountAccessor().builder().withExclusiveReader("sim", "sim").withWriter("account_name", "phone").withWriter("account_type", "phone").build();
	}
	
	public static AccountAccessor createSHARP320T() {
		// Three "com.thunderst.account_name.sim*" names all map to the single type
		// "com.thunderst.account_type.sim". These sit next to the plain "sim" and "phone" pairs.
		return new DefaultAccountAccessor().builder().withExclusiveReader("sim", "sim").withExclusiveReader("phone", "phone")
				.withExclusiveReader("com.thunderst.account_name.sim", "com.thunderst.account_type.sim").withExclusiveReader("com.thunderst.account_name.sim1", "com.thunderst.account_type.sim")
				.withExclusiveReader("com.thunderst.account_name.sim2", "com.thunderst.account_type.sim").withWriter("account_name", "com.thunderst.account_name.local")
				.withWriter("account_type", "com.thunderst.account_type.local").build();
	}
	
	public static AccountAccessor createSHARP831T() {
		// Reads the same sim type as createSHARP320T under a different name, and writes the same
		// local type with the name "local contacts".
		return new DefaultAccountAccessor().builder().withExclusiveReader("sim contacts", "com.thunderst.account_type.sim")
				.withWriter("account_name", "local contacts").withWriter("account_type", "com.thunderst.account_type.local").build();
	}
	
	public static AccountAccessor createSHARP330T() {
		// Same reader as the default accessor, but passes null for both writer values instead of
		// "phone".
		return new DefaultAccountAccessor().builder().withExclusiveReader("sim", "sim").withWriter("account_name", null).withWriter("account_type", null).build();
	}
	
	public static AccountAccessor createSH630T() {
		// Besides the sim pair, a "localcalendar@localhost" name with type "localhost" is
		// registered as a reader.
		return new DefaultAccountAccessor().builder().withExclusiveReader("sim1-contacts", "com.contacts.sim").withExclusiveReader("localcalendar@localhost", "localhost").withWriter("account_name", "phone-contacts")
				.withWriter("account_type", "com.contacts.phone").build();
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
