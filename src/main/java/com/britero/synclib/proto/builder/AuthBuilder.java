/*
 * Builds the Auth credential for a sync request from whichever account source is available, in one
 * of three modes. build() checks the sources in a fixed order and hands off to one private builder
 * per mode. Each builder passes its account string through encrypt() and then sign(), so the
 * signature covers the Base64 form, not the raw value. With no source available the result is
 * null.
 */
package com.britero.synclib.proto.builder;

import com.britero.foundation.utils.EncryptUtils;
import com.britero.pim.share.listener.SyncAdapter;
import com.britero.pim.share.model.NameAndValue;
import com.britero.pim.share.model.SurfingAccount;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.model.Auth;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuthBuilder {


    private static final Logger logger = LoggerFactory.getLogger(AuthBuilder.class.getSimpleName());

    /**
     * These are the two extra arguments to EncryptUtils.encrypt when signing; encrypt() uses its
     * own pair, so changing either pair changes only that step's output.
     */
    private static final int[] PARAM_SIGN = new int[]{0x04, 0x09};

    private static final int[] PARAM_ENCRYPT = new int[]{0x03, 11};

    /**
     * Priority order: a token account on the sync service wins over the adapter's name/value pair,
     * which wins over IMSI. The IMSI mode is used only when the sync manager reports isCtWap, and
     * callers must handle a null return.
     */
    public Auth build() {
        if (SyncManagerFactory.getInstance().getSyncService() != null &&
                SyncManagerFactory.getInstance().getSyncService().getAccount() != null) {
            return buildTokenAuth();
        } else if (SyncManagerFactory.getInstance().getObjectByClass(SyncAdapter.class) != null &&
                SyncManagerFactory.getInstance().getObjectByClass(SyncAdapter.class).getSurfingAccount() != null) {
            return buildPassportAuth();
        } else if (SyncManagerFactory.getInstance().getSyncManager() != null &&
                SyncManagerFactory.getInstance().getSyncManager().isCtWap()) {
            return buildImsiAuth();
        }
        return null;

    }

    private Auth buildTokenAuth() {
        SurfingAccount token = SyncManagerFactory.getInstance().getSyncService().getAccount();
        // The account text is the SurfingAccount's toString() output, so changing that method
        // changes what is sent and signed.
        String account = encrypt(token.toString());
        Auth auth = new Auth(Auth.Mode.SURFINGTOKEN);
        auth.setAccount(account);
        auth.setPassword("");
        String sign = sign(account);
        auth.setSign(sign);
        return auth;
    }

    private Auth buildPassportAuth() {
        NameAndValue<String> account = SyncManagerFactory.getInstance().getObjectByClass(SyncAdapter.class).getSurfingAccount();
        String userName = encrypt(account.getName());
        Auth auth = new Auth(Auth.Mode.CTPASSPORT);
        auth.setAccount(userName);
        // Only this mode sends an encrypted password; the token and IMSI modes set an empty
        // string.
        auth.setPassword(encrypt(account.getValue()));
        String sign = sign(userName);
        auth.setSign(sign);
        return auth;
    }

    private Auth buildImsiAuth() {
        String imsi = SyncManagerFactory.getInstance().getSyncAndroidDeviceManager().getImsi();
        String encryptImsi = encrypt(imsi);
        Auth auth = new Auth(Auth.Mode.IMSI);
        auth.setAccount(encryptImsi);
        auth.setPassword("");
        String sign = sign(encryptImsi);
        auth.setSign(sign);
        return auth;
    }


    private String encrypt(String imsi) {
        byte[] encryptBytes = EncryptUtils.encrypt(imsi.getBytes(), PARAM_ENCRYPT[0], PARAM_ENCRYPT[1]);
        return EncryptUtils.toBase64String(encryptBytes);
    }

    private String sign(String input) {
        byte[] encryptBytes = EncryptUtils.encrypt(input.getBytes(), PARAM_SIGN[0], PARAM_SIGN[1]);
        return EncryptUtils.toMd5(encryptBytes);
    }



}
