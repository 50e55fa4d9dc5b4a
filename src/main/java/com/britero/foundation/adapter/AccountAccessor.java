/*
 * Declares accessors for device accounts: a reader giving SIM accounts and a query string, and a
 * writer giving an account with its field key-value pairs.
 */
package com.britero.foundation.adapter;

import com.britero.foundation.share.model.KeyValuePare;

import java.util.List;

public interface AccountAccessor {

    AccountReader getReader();

    AccountWriter getWriter();

    interface AccountReader {

        List<Device.Account> getSimAccounts();

        String getSql();

    }

    interface AccountWriter {

        Device.Account getAccount();

        List<KeyValuePare> getFieldsMap();

    }

}
