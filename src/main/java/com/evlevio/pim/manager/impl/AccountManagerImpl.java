/*
 * Checks an account against the sync service and remembers it. sendGet encodes the user and
 * password, signs the encoded user, and returns the service's status. processResult then stores
 * the plain pair from that sendGet as the sync account when the status is 200. hasAccount reads
 * the pair back. The user and pwd fields carry state between the two calls, so processResult has
 * to follow its matching sendGet on the same instance.
 */
package com.evlevio.pim.manager.impl;

import com.evlevio.pim.ManagerFactory;
import com.evlevio.pim.manager.AccountManager;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.britero.foundation.share.model.KeyValuePare;
import com.britero.foundation.utils.EncryptUtils;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.manager.SyncAndroidDeviceManager;
import com.galdador.foundation.apache.lang.StringUtils;

/**
 * Account Manager implements
 * 
 */
public class AccountManagerImpl extends BaseManager implements AccountManager {
	private PreferenceKeyManager preferenceKeyManager = ManagerFactory.getInstance().getPreferenceKeyManager();
	/**
	 * Parameter pairs for EncryptUtils.encrypt: this one is for signing, and the next one is for
	 * encoding.
	 */
	private static final int[] PARAM_SIGN = new int[]{4, 9};
	private static final int[] PARAM_ENCRYPT = new int[]{3, 11};
	private SyncAndroidDeviceManager syncAndroidDeviceManager;
	String user = "";
    String pwd = "";
	
	@Override
	public int sendGet(String user,String password) throws Exception {
		syncAndroidDeviceManager= SyncManagerFactory.getInstance().getSyncAndroidDeviceManager();
		// The plain values are saved before the locals are overwritten with their encoded forms,
		// because processResult stores the plain ones.
		this.user = user;
	    this.pwd = password;
		user=encrypt(user);
		password=encrypt(password);
		String sign= sign(user);
		
		return syncAndroidDeviceManager.accountAuth(user, password, sign);
	}

    @Override
    public int processResult(int status) {
        // 1 means the account was stored and 2 means it was not. For example, status 401 gives 2
        // and leaves the stored pair unchanged.
        int i = 2;
        if (status == 200) {// The backstage server return request success.(provided status=200)
			preferenceKeyManager.getAccountSettings().syncAccount().set(new KeyValuePare(user,pwd));
			i = 1;
        }
        return i;
    }

	/* (non-Javadoc)
	 * @see com.evlevio.pim.manager.AccountManager#encrypt(java.lang.String)
	 */
	@Override
	public String encrypt(String str) {
		// getBytes uses the platform default charset, so the encoded form depends on it for
		// non-ASCII input.
		return EncryptUtils.toBase64String(EncryptUtils.encrypt(str.getBytes(), PARAM_ENCRYPT[0], PARAM_ENCRYPT[1]));  
	}

	/* (non-Javadoc)
	 * @see com.evlevio.pim.manager.AccountManager#sign(java.lang.String)
	 */
	@Override
	public String sign(String str) {
		return EncryptUtils.toMd5(EncryptUtils.encrypt(str.getBytes(), PARAM_SIGN[0], PARAM_SIGN[1]));
	}
	
	@Override
	public KeyValuePare hasAccount() {
		KeyValuePare key = preferenceKeyManager.getAccountSettings().syncAccount().get();
		// Treats a missing pair or a blank key as no account and returns null.
		if(!(key!=null&&StringUtils.isNotBlank(key.key))){
			key = null;
		}
		return key;
	}
}
