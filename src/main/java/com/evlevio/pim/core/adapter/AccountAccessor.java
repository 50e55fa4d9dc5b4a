/*
 * Pairs a reader, which gives an SQL selection and a list of accounts, with a writer, which gives
 * an account and its raw field pairs.
 */
package com.evlevio.pim.core.adapter;

import com.evlevio.pim.foundation.lang.KeyValuePare;

import java.util.List;

public interface AccountAccessor {

    public interface AccountReader {

        public String getSql();

        public List<Device.Account> getSimAccounts();
    }

    public interface AccountWriter {

        public Device.Account getAccount();

        public List<KeyValuePare> getFieldsMap();
    }

    public AccountWriter getWriter();

    public AccountReader getReader();

}
