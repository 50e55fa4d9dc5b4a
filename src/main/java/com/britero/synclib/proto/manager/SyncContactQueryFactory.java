/*
 * Supplies contact query pieces: display name and sort key columns, a local read SQL string, and
 * where clauses scoped to one account, several accounts or the default account. It also answers
 * network state and SIM account questions.
 */
package com.britero.synclib.proto.manager;

import com.britero.foundation.adapter.Device;

import java.util.List;

public interface SyncContactQueryFactory {
	
	String getDisplayName();

	String getSortKey();

	boolean supportSortKey();

	String getReadLocalSql();

	Device.Account getAccount();

	String getAppendWhereClause(Device.Account account);

	String getAppendWhereClauseByAccoounts(List<Device.Account> accounts);

	String getContactWhereClauseFromDefaultAccount();

	String getGroupWhereClauseFromDefaultAccount();
	
	boolean netIsConnected();

	boolean netIsWIFI();

	List<Device.Account> getSIMAccounts();
	
}
