/*
 * Declares builders of where-clause strings that restrict contact and group queries to the default
 * account, to one Device.Account or to a list of accounts. It also declares account lookup, a SIM
 * account list and network-state checks.
 */
package com.evlevio.pim.core.manager;

import com.evlevio.pim.core.adapter.Device;

import java.util.List;

public interface ContactQueryManager {
    public String getContactWhereClauseFromDefaultAccount();

    public String getGroupWhereClauseFromDefaultAccount();

    public String getAppendWhereClause(Device.Account account);
    
    public Device.Account getAccount();
    
    public String getAppendWhereClauseByAccoounts(List<Device.Account> accounts);

    public String getDisplayName();

    public String getGroupWhereClause();

    public String getGroupWhereClause2();

    public String getReadLocalSql();

    /**
     * Both network checks return boolean.
     */
    public boolean netIsConnected();

    public boolean netIsWIFI();
    
    public List<Device.Account > getSIMAccounts();

}
