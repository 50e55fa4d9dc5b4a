/*
 * Builds SQL where-clause strings for contact, raw contact and group queries from the current
 * device's account setup, and answers simple account, display-name and network questions. The
 * account writer's field map supplies the local-account clause, and the reader's SIM account list
 * decides whether SIM-stored raw contacts are excluded. Every clause starts from the filter
 * deleted=0.
 */
package com.evlevio.pim.core.manager.impl;

import com.evlevio.pim.core.adapter.AccountAccessor;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.adapter.Device.Account;
import com.evlevio.pim.core.manager.ContactQueryManager;
import com.evlevio.pim.foundation.common.adapter.DeviceFields;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.util.List;

public class DefaultContactQueryManager extends BaseManager implements
		ContactQueryManager {

	/**
	 * Filled by String.format with an account name and type. Values are inserted unescaped inside
	 * the quotes.
	 */
	private static final String CONTACT_ACCOUNT_FORMAT = "(account_name= '%s' AND account_type= '%s')";
	/**
	 * Base filter, and the fallback result when there is nothing to add.
	 */
	private static final String APPEND_SQL = "deleted=0";
	private DeviceFields deviceFields = new DeviceFields(this.context);

	private Device device = Device.getCurrent();
	private AccountAccessor accountAccessor = this.device.getAccountAccessor();

	@Override
	public Account getAccount(){
		return this.accountAccessor.getWriter().getAccount();
	}
	
	/**
	 * Joins the writer's fields as key='value' or key is null, linked with " and ", after removing
	 * single quotes from values. Cutting the last 4 characters leaves one space before the closing
	 * parenthesis, so a single field a=x gives "(a='x' )". An empty or null map gives "deleted=0".
	 */
	@Override
	public String getReadLocalSql() {
		StringBuilder builder = new StringBuilder();
		List<KeyValuePare> result = this.accountAccessor.getWriter().getFieldsMap();
		if (result == null || result.isEmpty())
			return "deleted=0";
		builder.append("(");
		for (KeyValuePare pare : result) {
			if (pare.value == null) {
				builder.append(pare.key);
				builder.append(" is null");
			} else {
				builder.append(pare.key);
				builder.append("='");
				String str = pare.value;
				str = str.replace("'", "");
				builder.append(str);
				builder.append("'");
			}
			builder.append(" and ");
		}
		return builder.toString().substring(0, builder.length() - 4) + ")";
	}

	/**
	 * For one device model, the aggregation_mode condition is removed from the local clause. A
	 * null SIM account list gives plain "deleted=0" instead of the local clause.
	 */
	@Override
	public String getGroupWhereClauseFromDefaultAccount() {
		List<Account> list = this.device.getAccountAccessor().getReader().getSimAccounts();
		String localSql = getReadLocalSql();

		if(StringUtils.equals(Device.getCurrent().getModel(), "GiONEE C900")){
			localSql = localSql.replaceAll("and aggregation_mode != 3", " ");
		}
		
		if(list == null){
			return APPEND_SQL;
		}
		return localSql;
	}

    /**
     * 获取分组where子句
     * @return
     */
    @Override
    public String getGroupWhereClause() {
        // 过滤已删除和标题为空的分组
        return DefaultContactQueryManager.APPEND_SQL + " and title <>'' and title <>' ' and title <>' '";
    }

    @Override
    public String getGroupWhereClause2() {
        return DefaultContactQueryManager.APPEND_SQL;
    }
    
	@Override
    public String getContactWhereClauseFromDefaultAccount() {
		return getAppendWhereClause(getAccount());
    }
	

	@Override
	public String getDisplayName() {
		return this.deviceFields.getDisplayName();
	}

	@Override
	public boolean netIsConnected() {
		Connection connection = Connection.getInstance(this.context);
		return connection.isConnected();
	}

	/**
	 * True only when a connection exists and it is Wi-Fi.
	 */
	@Override
	public boolean netIsWIFI() {
		boolean isOK = false;
		Connection connection = Connection.getInstance(this.context);
		isOK = connection.isConnected();
		if(isOK){
			isOK = connection.isWIFI();
		}
		return isOK;
	}
	
	/**
	 * Adds a subquery that excludes raw contacts from each SIM account that has both a name and a
	 * type, joined with " or ". If no SIM account qualifies, or the list is empty, the result is
	 * just "deleted=0".
	 */
	@Override
	public String getAppendWhereClause(Account account) {
		StringBuilder builder = new StringBuilder();
		builder.append("deleted=0");

		List<Account> accounts=Device.getCurrent().getAccountAccessor().getReader().getSimAccounts();
		if (accounts.size() > 0) {
			// exclude raw contacts stored in SIM accounts
			builder.append(" and _id not in ( select _id from raw_contacts where deleted = 0 and ");
			int index=0;
			String failClause="";
			for (int i = 0; i < accounts.size(); i++) {
				if (!StringUtils.isEmpty(accounts.get(i).getName()) && !StringUtils.isEmpty(accounts
								.get(i).getType())) {
					if (index > 0){
						builder.append(" or ");
					}
					builder.append(String.format(CONTACT_ACCOUNT_FORMAT, accounts.get(i).getName(),
							accounts.get(i).getType()));
					
					index++;
				}
			}
			builder.append(" ) ");
			failClause = index == 0 ? "deleted=0" : builder.toString();
			return failClause;
		}else{
			return builder.toString();
		}
	}
	
	/**
	 * Each account becomes a name and type match, or an is-null pair when both are null, and they
	 * are joined with " OR ". The last 4 characters, " OR ", are cut before the closing
	 * parenthesis. With an empty list, cutting 5 characters leaves "deleted=0 ".
	 */
	@Override
    public String getAppendWhereClauseByAccoounts(List<Account> accounts) {
		StringBuilder builder = new StringBuilder();
		builder.append("deleted=0");
		builder.append(" AND (");
		for(Account account : accounts) {
		    builder.append(String.format(account.getName()==null && account.getType()==null?
		            "account_name is null AND account_type is null":"account_name= '%s' AND account_type= '%s'", 
		            account.getName(), account.getType()));
		    builder.append(" OR ");
		}
		if(accounts.size()>0) {
		    return builder.toString().substring(0, builder.toString().length() - 4)+")";
		}
		return builder.toString().substring(0, builder.toString().length() - 5);
    }
	
	@Override
	public List<Account> getSIMAccounts(){
		return Device.getCurrent().getAccountAccessor().getReader().getSimAccounts();
	}
}
