/*
 * Logs an account into the sync service and stores a token for password-free login. `sendGet`
 * turns the account and password into Base64 strings, signs the processed account, and passes the
 * raw and processed values to the sync device manager, returning that manager's int result.
 * `getUserInfoWithNoPasswdLogin` asks the same manager for a no-password auth response and, on
 * success, writes a `KeyValuePare` into the sync-account preference. Both managers are taken from
 * `CoreManagerFactory` in the constructor, so the factory must be able to supply them before this
 * class is built.
 */
package com.evlevio.pim.core.manager.impl;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.LoginManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.utils.EncryptUtils;

import dalvavex.proto.message.GetAuthNoPasswordProto;

public class DefaultLoginManager extends BaseManager implements LoginManager {

    /**
     * Each pair gives the second and third int arguments to `EncryptUtils.encrypt`, and signing
     * uses a different pair from encrypting.
     */
    private static final int[] PARAM_SIGN = {4, 9};
    private static final int[] PARAM_ENCRYPT = {3, 11};

    private PreferenceKeyManager preferenceKeyManager;
    private SyncAndroidDeviceManager syncAndroidDeviceManager;
    
    /**
     * A response code equal to this is the only one counted as a successful no-password auth.
     */
    private final int SUCCESS_CODE = 0; 

    public DefaultLoginManager() {
        preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
        syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
    }

    @Override
    public int sendGet(final String account, final String password) throws Exception {
    	
        String encryptAccount = encrypt(account);
        String encryptPwd = encrypt(password);
        // The signature is taken over the already encrypted account string, not over the plain
        // account.
        String sign = sign(encryptAccount);
        
        return syncAndroidDeviceManager.accountAuth(account, password, encryptAccount, encryptPwd, sign);
    }
    
    
    @Override
	public boolean getUserInfoWithNoPasswdLogin(String name) {
    	try {
	    	SyncResponse<GetAuthNoPasswordProto.AuthNoPasswordResponse> response=syncAndroidDeviceManager.getAuthNoPasswordResponse(name);
	    	if(response!=null){
		       	// A missing body or any non-zero code falls through to return false, leaving the
		       	// stored account settings unchanged.
		       	if(response.getBody()!=null&&response.getCode()==SUCCESS_CODE){
		       		GetAuthNoPasswordProto.AuthNoPasswordResponse responseBody=response.getBody();
					// The mobile number fills both the first and last slots, and the token expiry
					// and sync user id are boxed into Long values.
					KeyValuePare kp = new KeyValuePare(
							responseBody.getMobileNum(), "",
							responseBody.getToken(), Long.valueOf(responseBody.getTokenExpires()), Long.valueOf(responseBody.getSyncUserId()),
							responseBody.getPUserId(),responseBody.getMobileNum());
					preferenceKeyManager.getAccountSettings().syncAccount()
							.set(kp);
					return true;
    	       }
		}	
    	} catch (Exception e) {
			// Any exception, including one thrown by the request, is printed and the method
			// returns false.
			e.printStackTrace();
		}
    	return false;
	}


    /**
     * The string's default-charset bytes are encrypted with `PARAM_ENCRYPT` and Base64-encoded, so
     * a null argument throws NullPointerException at `getBytes`.
     */
    private String encrypt(String encrypt) {
    	return  EncryptUtils.toBase64String(EncryptUtils.encrypt(encrypt.getBytes(), PARAM_ENCRYPT[0],
                PARAM_ENCRYPT[1]));
    }

    /**
     * The same encryption is used here with `PARAM_SIGN`, and the encrypted bytes are then reduced
     * with MD5.
     */
    private String sign(String sign) {
    	return EncryptUtils.toMd5(EncryptUtils.encrypt(sign.getBytes(), PARAM_SIGN[0], PARAM_SIGN[1]));
    }
}
