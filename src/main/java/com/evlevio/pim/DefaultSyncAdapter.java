/*
 * Answers a sync engine's callbacks with this app's managers: it passes errors to the ACRA
 * reporter, exposes the stored account as a name and value pair, and reads or stores counts and
 * the photo sync switch in the contact settings of PreferenceKeyManager.
 */
package com.evlevio.pim;

import android.content.Context;

import com.evlevio.pim.manager.AccountManager;
import com.evlevio.pim.manager.ContactQueryFactory;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.britero.foundation.share.model.KeyValuePare;
import com.britero.pim.share.listener.SyncAdapter;
import com.britero.pim.share.model.NameAndValue;

import org.acra.ErrorReporter;

public class DefaultSyncAdapter implements SyncAdapter {

	/**
	 * These fields are looked up from the ManagerFactory singleton when the adapter is
	 * constructed, so ManagerFactory.initialize must have run before then.
	 */
	private Context context = ManagerFactory.getInstance().getContext();
	private ContactQueryFactory contactQueryFactory = ManagerFactory.getInstance().getContactQueryFactory();
	private AccountManager accountManager = ManagerFactory.getInstance().getAccountManager();
	private PreferenceKeyManager preferenceKeyManager = ManagerFactory.getInstance().getPreferenceKeyManager();
	
	
    @Override
    public void handleException(Exception e) {
        try {
            // Caught so that a failure inside the error reporter does not escape into the sync
            // that reported the error.
            ErrorReporter.getInstance().handleException(e);
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

	@Override
	public NameAndValue<String> getSurfingAccount() {
		KeyValuePare accountPair = accountManager.hasAccount();
		// The pair's key becomes the name and its value the value; with no account the method
		// returns null.
		if (accountPair != null) {
			NameAndValue<String> nameAndValue = new NameAndValue<String>();
			nameAndValue.setName(accountPair.key);
			nameAndValue.setValue(accountPair.value);
			return nameAndValue;
		}
		return null;
	}
	
	@Override
	public void numberOfServerChanges(int length){
		preferenceKeyManager.getContactSettings().serverContactLength().set(length);
	}

	@Override
	public void numberOfClientChanges(int syncCount) {
		preferenceKeyManager.getContactSettings().serverSyncCount().set(syncCount);
	}

	@Override
	public boolean enablePortraitSync() {
		return preferenceKeyManager.getContactSettings().syncContactPhoto().get();
	}

	@Override
	public void serverSmsCount(int smsCount) {
		preferenceKeyManager.getContactSettings().serverSmsCount().set(smsCount);
	}

	@Override
	public void serverCalllogCount(int calllogCount) {
		preferenceKeyManager.getContactSettings().serverCalllogCount().set(calllogCount);
	}

}
