package com.evlevio.pim.manager;

import com.britero.foundation.share.model.KeyValuePare;

/**
 * Declares an account check returning a key-value pair, result mapping, a throwing URL send, and
 * string encrypt and sign operations.
 */
public interface AccountManager {

    public KeyValuePare hasAccount();

    public int processResult(int result);

    public int sendGet(String url, String params) throws Exception;

    public String encrypt(String plainText) ;

    public String sign(String plainText) ;

}
