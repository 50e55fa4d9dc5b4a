/*
 * Builds Coolpad account accessors with the shared DefaultAccountAccessor builder. Exclusive
 * readers turn card and SIM accounts into the SQL filter that getSql returns, and the writer pairs
 * fix the account that getAccount returns. Every telephony hook override returns null or 0.
 */
package com.evlevio.pim.core.adapter.devices;

import com.evlevio.pim.core.adapter.AccountAccessor;

public class CoolpadFactory extends BaseDeviceFactory {

	// c-contacts,g-contacts
    public static AccountAccessor createDefaultAccessor() {
        // Hides the base createDefaultAccessor. Here getSql passes rows with no account or rows
        // outside both card accounts, and getAccount returns local-contacts under
        // com.coolpad.contacts.
        return new DefaultAccountAccessor()
                .builder()
                .withExclusiveReader("c-contacts", "com.coolpad.card.contacts")
                .withExclusiveReader("g-contacts", "com.coolpad.card.contacts")
                .withWriter("account_name", "local-contacts")
                .withWriter("account_type", "com.coolpad.contacts")
                .build();
    }

    /**
     * Same setup as BaseDeviceFactory.createDefaultAccessor: nothing is excluded, so getSql
     * returns "1=1" and the account has a null name and type.
     */
    public static AccountAccessor createCoolpad5820() {
        return new DefaultAccountAccessor()
                .builder()
                .withWriter("account_name", null)
                .withWriter("account_type", null)
                .build();
    }

    //c-contacts,g-contacts
    public static AccountAccessor createCoolpad5010() {
        // Excludes both card accounts but writes with a null name and type.
        return new DefaultAccountAccessor()
                .builder()
                .withExclusiveReader("c-contacts", "com.coolpad.card.contacts")
                .withExclusiveReader("g-contacts", "com.coolpad.card.contacts")
                .withWriter("account_name", null)
                .withWriter("account_type", null)
                .build();
    }
    //SIM,SIM1,SIM2,c-contacts,g-contacts
    public static AccountAccessor createCoolpad5216D(){
    	// Joins five exclusions with AND after the null-account test, so a row passes if it has no
    	// account or differs from all three SIM entries and both card accounts.
    	return new DefaultAccountAccessor()
                .builder()
                .withExclusiveReader("SIM1", "com.android.sim")
                .withExclusiveReader("SIM2", "com.android.sim")
                .withExclusiveReader("SIM", "com.android.sim")
                .withExclusiveReader("c-contacts", "com.coolpad.card.contacts")
                .withExclusiveReader("g-contacts", "com.coolpad.card.contacts")
                .withWriter("account_name", "PHONE")
                .withWriter("account_type", "com.android.localphone")
                .build();
    }
    
    //c-contacts,g-contacts
    public static AccountAccessor createCoolpad5366() {
        return new DefaultAccountAccessor()
                .builder()
                .withExclusiveReader("c-contacts", "com.coolpad.card.contacts")
                .withExclusiveReader("g-contacts", "com.coolpad.card.contacts")
                .withWriter("account_name", "Phone")
                .withWriter("account_type", "Local Phone Account")
                .build();
    }

	/**
	 * Returns 0 for every id, as GetIndexFromSubId does; the name hooks below all return null.
	 */
	@Override
    public int ChooseSubId(int subId) {
	    return 0;
    }

	@Override
    public String GetFuncNameOfGetSubID() {
	    return null;
    }

	@Override
    public String GetFuncNameOfGetLine1Num() {
	    return null;
    }

	@Override
    public String GetFuncNameOfGetSerialNo() {
	    return null;
    }

	@Override
    public String GetFuncNameOfGetOperatorName() {
	    return null;
    }

	@Override
    public String GetCallLogSubIdColumnName() {
	    return null;
    }

	@Override
    public String GetSmsSubIdColumnName() {
	    return null;
    }

	@Override
    public int GetIndexFromSubId(int subId) {
	    return 0;
    }
    
}
