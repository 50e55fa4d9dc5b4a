package com.evlevio.pim.manager;

import android.content.ContentProviderOperation;
import android.net.Uri;

import com.britero.foundation.adapter.Device;

import java.util.List;

/**
 * Supplies account selections, SQL where clauses, account types, SIM accounts and the UIM Uri.
 * Contact queries and batch operations use it to restrict work to the right accounts.
 */
public interface ContactQueryFactory {

    Device.Account[] getSelectAccounts();

    String getReadLocalSql();

    List<String> getAdapterAccountTypes();

    List<Device.Account> getSIMAccounts();

    Device.Account getAccount();

    String getAccountType();

    public String getAccountName();

    public String getGroupWhereClause();

    /**
     * Takes a ContentProviderOperation builder and returns a builder, so it can be chained inside
     * an operation build.
     */
    ContentProviderOperation.Builder appendBuilder(ContentProviderOperation.Builder builder);

    /**
     * getAppendWhereClause is overloaded: one account, a list of type strings, or no argument. The
     * ByAccoounts form takes a list of accounts.
     */
    String getAppendWhereClause(Device.Account account);

    String getAppendWhereClause(List<String> Account);

    String getAppendWhereClauseByAccoounts(List<Device.Account> accountTypes);

    String getAppendWhereClause();
    public String getGroupWhereClauseFromDefaultAccount();
    Uri getUIMUri();

}
