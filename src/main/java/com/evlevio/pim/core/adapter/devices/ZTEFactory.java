/*
 * Supplies ZTE-specific dual-SIM answers and several account accessor variants. Sub ids and
 * indexes all map to 0, and each name getter returns null. Each static create method builds a
 * DefaultAccountAccessor with its own exclusive reader pairs and fixed account_name and
 * account_type writer values.
 */
package com.evlevio.pim.core.adapter.devices;

import com.evlevio.pim.core.adapter.AccountAccessor;

public class ZTEFactory extends BaseDeviceFactory {
	/**
	 * Maps every index to sub id 0, so initGaoTongDoubleSim queries both slots with the same id.
	 */
	public int ChooseSubId(int index) {
		return 0;
	}

	public int GetIndexFromSubId(int subId) {
		return 0;
	}

	public String GetFuncNameOfGetSubID() {
		return null;
	}

	public String GetFuncNameOfGetSerialNo() {
		return null;
	}

	public String GetFuncNameOfGetLine1Num() {
		return null;
	}

	public String GetFuncNameOfGetOperatorName() {
		return null;
	}

	public String GetSmsSubIdColumnName() {
		return null;
	}

	public String GetCallLogSubIdColumnName() {
		return null;
	}
	
	/**
	 * Unlike XIAOMIFactory's default, this registers no exclusive reader, only the two writers
	 * with null values.
	 */
	public static AccountAccessor createDefaultAccessor() {
		return new DefaultAccountAccessor().builder()
				.withWriter("account_name", null).withWriter("account_type", null).build();
	}
	
	/**
	 * Two exclusive readers share the type "ztespecial_sim.com", while the writers carry the
	 * matching local account name and type.
	 */
	public static AccountAccessor createZTEN880E() {
		return new DefaultAccountAccessor().builder()
				.withExclusiveReader("sim1@ztespecial_sim.com", "ztespecial_sim.com")
				.withExclusiveReader("sim2@ztespecial_sim.com", "ztespecial_sim.com")
				.withWriter("account_name", "local@ztespecial_local.com")
				.withWriter("account_type", "ztespecial_local.com").build();
	}
	
	public static AccountAccessor createZTE2() {
		return new DefaultAccountAccessor().builder()
				.withWriter("account_name", "local_contact").withWriter("account_type", "com.local.contacts").build();
	}
	
	public static AccountAccessor createZTE3() {
		return new DefaultAccountAccessor().builder()
				.withWriter("account_name", "Phone").withWriter("account_type", "Local Phone Account").build();
	}
	
	/**
	 * Four exclusive readers, for SIM, SIM1, SIM2 and UIM, share the type "com.android.sim".
	 */
	public static AccountAccessor createZTE4() {
		return new DefaultAccountAccessor().builder()
				.withExclusiveReader("SIM2", "com.android.sim").withExclusiveReader("SIM", "com.android.sim")
				.withExclusiveReader("UIM", "com.android.sim").withExclusiveReader("SIM1", "com.android.sim")
				   .withWriter("account_name", "PHONE").withWriter("account_type", "com.android.localphone").build();
	}
	
	public static AccountAccessor createZTE5() {
		return new DefaultAccountAccessor().builder()
				.withExclusiveReader("UIM0", "UIM Account")
				.withExclusiveReader("SIM1", "SIM Account")
				   .withWriter("account_name", "Phone").withWriter("account_type", "Local Phone Account").build();
	}
}
