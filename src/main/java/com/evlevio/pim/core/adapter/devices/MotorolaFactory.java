/*
 * Two static factories build AccountAccessor instances for Motorola handsets from reader pairs of
 * account name and type plus "account_name"/"account_type" writer values. The BaseDeviceFactory
 * overrides return null or 0 and hold no device data.
 */
package com.evlevio.pim.core.adapter.devices;

import com.evlevio.pim.core.adapter.AccountAccessor;

public class MotorolaFactory extends BaseDeviceFactory {
	
	public static AccountAccessor createDefaultAccessor() {
		// "c-contacts" appears twice, paired with "com.card.contacts" and with
		// "com.local.contacts". The writer targets "com.local.contacts", the same type as one of
		// the reader pairs.
		return new DefaultAccountAccessor().builder().withExclusiveReader("c-contacts", "com.card.contacts").withExclusiveReader("g-contacts", "com.card.contacts").withExclusiveReader("c-contacts", "com.local.contacts").withExclusiveReader("card-contacts", "com.card.contacts").withExclusiveReader("UIM", "com.android.contacts.sim").withWriter("account_name", "local-contacts").withWriter("account_type", "com.local.contacts").build();
	}
	
	public static AccountAccessor createMOTO2() {
		// Uses the same reader pairs as the default accessor except the "UIM" entry, and writes to
		// account type "com.contacts.phone" instead.
		return new DefaultAccountAccessor().builder().withExclusiveReader("c-contacts", "com.card.contacts").withExclusiveReader("g-contacts", "com.card.contacts").withExclusiveReader("c-contacts", "com.local.contacts").withExclusiveReader("card-contacts", "com.card.contacts").withWriter("account_name", "local-contacts").withWriter("account_type", "com.contacts.phone").build();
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
