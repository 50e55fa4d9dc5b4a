/*
 * Account-related contract: encrypting and signing strings, encrypting and decrypting KeyValuePare
 * pairs, checking for an account, mapping HTTP result codes, and listing Android accounts with
 * counts. It also checks whether an account is shielded and returns the login number.
 */
package com.evlevio.pim.core.manager;

import android.database.Cursor;

import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.foundation.lang.KeyValuePare;

import java.util.Map;

public interface PimAccountManager {
    public String encrypt(String data);

    /**
     * 加密名片组
     * 
     * @param kPair
     * @return
     */
    public KeyValuePare encryptKVpare(KeyValuePare kPair);

    /**
     * 解密名片组
     * 
     * @param kPair
     * @return
     */
    public KeyValuePare decyptKVpare(KeyValuePare kPair);

    /**
     * 签名
     * 
     * @param content
     * @return
     */
    public String sign(String content);

    public KeyValuePare hasAccount();

    /**
     * 获取最原始的http的响应码,加工处理过
     * 
     * @param code
     * @return
     */
    public int processResult(int code);

    /**
     * Each Device.Account is mapped to an Integer count; mergeCommonAccount is passed through to
     * decide whether common accounts are combined.
     */
    public Map<Device.Account, Integer> findAndroidAccountAndNumbers(boolean mergeCommonAccount);

    public Device.Account getAndroidLocalAccount();

    public boolean isLocalAccount(Device.Account account);

    /**
     * Three overloads run the shield check from a name and type, from a Device.Account, or from a
     * Cursor row.
     */
    public boolean checkAccountShield(String accountName, String accountType);
    
    public boolean checkAccountShield(Device.Account account);
    
    public boolean checkAccountShield(Cursor cursor);
    
    public String getLoginNumber();
    
    /**
     * Declared to throw Exception, so every caller must catch or rethrow it.
     */
    public int sendGet(String user, String pwd) throws Exception;
}
