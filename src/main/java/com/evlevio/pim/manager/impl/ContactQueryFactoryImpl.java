/*
 * Builds the SQL selection strings used to read contact rows filtered by account, and fills insert
 * builders with the writer account's column values. Account data comes from the device's
 * AccountAccessor writer and from the user's selected accounts stored in preference settings.
 * Every clause starts from deleted=0. getReadLocalSql adds the writer's own column filter, and the
 * getAppendWhereClause variants add OR-ed account name and type conditions. Names and types in
 * those conditions pass through escapeSql.
 */
package com.evlevio.pim.manager.impl;

import android.content.ContentProviderOperation;
import android.net.Uri;

import com.evlevio.pim.ManagerFactory;
import com.evlevio.pim.manager.ContactQueryFactory;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.britero.foundation.adapter.AccountAccessor;
import com.britero.foundation.adapter.Device;
import com.britero.foundation.share.model.KeyValuePare;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class ContactQueryFactoryImpl implements ContactQueryFactory {
    private static final String APPEND_SQL = "deleted=0";
    public static final Logger logger = Logger.getLogger(ContactQueryFactory.class.getName());
    private PreferenceKeyManager preferenceKeyManager = ManagerFactory.getInstance().getPreferenceKeyManager();
    private Device device = Device.getCurrent();
    private AccountAccessor accountAccessor = device.getAccountAccessor();

    /**
     * Matches one account by name and type. The is-null form is chosen when both name and type are
     * null, because an '=' test never matches NULL in SQL.
     */
    private static final String CONTACT_ACCOUNT_FORMAT = "(account_name= '%s' AND account_type= '%s')";
    private static final String CONTACT_ACCOUNT_FORMAT1 = "(account_name is null AND account_type is null)";

    // Doubles single quotes so account values stay inside their SQL literals
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public AccountAccessor getAccountAccessor() {
        return accountAccessor;
    }

    @Override
    public ContentProviderOperation.Builder appendBuilder(ContentProviderOperation.Builder builder) {
        // Each key and value from the writer's field map becomes a column value on the operation,
        // so inserted rows carry the writer's account columns. A null map leaves the builder
        // unchanged.
        List<KeyValuePare> keyValuePares = accountAccessor.getWriter().getFieldsMap();
        if (keyValuePares != null)
            for (KeyValuePare k : keyValuePares) {
                builder.withValue(k.key, k.value);
            }
        return builder;
    }

    @Override
    public Device.Account getAccount() {
        return accountAccessor.getWriter().getAccount();
    }

    @Override
    public String getAccountName() {
        Device.Account account = accountAccessor.getWriter().getAccount();
        return account == null ? null : account.getName();
    }

    @Override
    public Device.Account[] getSelectAccounts() {
        return preferenceKeyManager.getContactSettings().selectedAccountNames().get();
    }

    @Override
    public String getReadLocalSql() {
        StringBuilder builder = new StringBuilder();
        List<KeyValuePare> keyValuePares = accountAccessor.getWriter().getFieldsMap();
        // Without a field map, the only filter is that rows are not deleted.
        if (keyValuePares == null) {
            builder.append("deleted").append("=0");
        } else {
            builder.append("(");
            builder.append("deleted").append("=0 AND ");
            for (KeyValuePare k : keyValuePares) {
                // A null value becomes an "is null" test. Other values are quoted, with any single
                // quotes removed rather than doubled.
                if (k.value == null)
                    builder.append(k.key).append(" is null");
                else
                    builder.append(k.key).append("=").append("'").append(k.value.replace("'", "")).append("'");
                builder.append(" and ");
            }
            // Trims the trailing separator: removing four characters drops "and " but keeps the
            // space before it. Example: fields account_name=a and account_type=b give "(deleted=0
            // AND account_name='a' and account_type='b' )".
            builder = new StringBuilder(builder.toString().substring(0, builder.length() - 4));
            builder.append(")");
        }
        return builder.toString();
    }

    @Override
    public String getAccountType() {
        Device.Account account = accountAccessor.getWriter().getAccount();
        return account == null ? null : account.getType();
    }

    @Override
    public String getAppendWhereClause() {
        // Result shape: deleted=0 AND (<local sql> OR (<acct1> OR <acct2>)). With one selected
        // account n/t, the tail is "OR ((account_name= 'n' AND account_type= 't')))". With no
        // selected accounts, only the local filter sits inside the parentheses.
        StringBuilder builder = new StringBuilder();
        builder.append("deleted" + "=0 AND ");
        //将自己创建的放在最前
        builder.append("(").append(getReadLocalSql());
        Device.Account[] selectedAccounts = preferenceKeyManager.getContactSettings().selectedAccountNames().get();
        if (selectedAccounts != null && selectedAccounts.length > 0) {
            builder.append(" OR (");
            for (int i = 0; i < selectedAccounts.length; i++) {
                builder.append(String.format((selectedAccounts[i].getName() == null && selectedAccounts[i].getType() == null) ? CONTACT_ACCOUNT_FORMAT1 : CONTACT_ACCOUNT_FORMAT, escapeSql(selectedAccounts[i].getName()), escapeSql(selectedAccounts[i].getType())));
                // The separator is added only between accounts, so no trailing OR needs trimming.
                if (i != selectedAccounts.length - 1)
                    builder.append(" OR ");
            }
            builder.append(")");
        }
        builder.append(")");
        logger.info("#####find append sql####" + builder.toString());
        return builder.toString();
    }

    @Override
    public String getAppendWhereClause(Device.Account account) {
        StringBuilder builder = new StringBuilder();
        builder.append("deleted" + "=0");
        // A null account yields just deleted=0, which selects all rows that are not deleted.
        if (account != null) {
            builder.append(" AND ");
            builder.append(String.format((account.getName() == null && account.getType() == null) ? CONTACT_ACCOUNT_FORMAT1 : CONTACT_ACCOUNT_FORMAT, escapeSql(account.getName()), escapeSql(account.getType())));
        }
        logger.info("#####find append sql####" + builder.toString());
        return builder.toString();
    }

    @Override
    public String getAppendWhereClause(List<String> accountTypes) {
        StringBuilder builder = new StringBuilder();
        builder.append("deleted" + "=0");
        builder.append(" AND (");
        for (String type : accountTypes) {
            // For a null type the format string has no placeholder, so the extra argument is
            // ignored.
            builder.append(String.format(type == null ? "account_type" + " is null" : "account_type" + "= '%s'", escapeSql(type)));
            builder.append(" OR ");
        }
        logger.info("#####find import append sql####" + builder.toString());
        // Each loop pass leaves a trailing " OR " of four characters, which is cut before the
        // group is closed. For an empty list, five characters are cut instead, leaving "deleted=0"
        // followed by a space. Example: ["a", null] gives "deleted=0 AND (account_type= 'a' OR
        // account_type is null)".
        return accountTypes.size() > 0 ? builder.toString().substring(0, builder.toString().length() - 4) + ")" : builder.toString().substring(0, builder.toString().length() - 5);
    }

    @Override
    public String getAppendWhereClauseByAccoounts(List<Device.Account> accounts) {
        StringBuilder builder = new StringBuilder();
        builder.append("deleted" + "=0");
        builder.append(" AND (");
        for (Device.Account account : accounts) {
            builder.append(String.format((account.getName() == null && account.getType() == null) ?
                    "account_name" + " is null AND " + "account_type" + " is null"
                    : "account_name" + "= '%s' AND " +
                    "account_type" + "= '%s'", escapeSql(account.getName()), escapeSql(account.getType())));
            builder.append(" OR ");
        }
        logger.info("#####find import append sql####" + builder.toString());
        // Uses the same trimming as the account-type variant, but each account needs both its name
        // and its type to match.
        return accounts.size() > 0 ? builder.toString().substring(0, builder.toString().length() - 4) + ")" : builder.toString().substring(0, builder.toString().length() - 5);
    }

    @Override
    public List<Device.Account> getSIMAccounts() {
        return device.getAccountAccessor().getReader().getSimAccounts();
    }

    @Override
    public String getGroupWhereClauseFromDefaultAccount() {
        List<Device.Account> simAccountList = device.getAccountAccessor().getReader().getSimAccounts();
        String whereSQL = getReadLocalSql();
        // A null SIM account list falls back to the plain deleted=0 filter. An empty list still
        // uses the writer's local filter.
        if(simAccountList==null){
            whereSQL = APPEND_SQL;
        }
        return whereSQL;
    }

    @Override
    public String getGroupWhereClause() {
        StringBuilder sb = new StringBuilder();
        sb.append(APPEND_SQL);
        return sb.toString();
    }

    @Override
    public Uri getUIMUri() {
        return Device.getCurrent().getDeviceInformation().uimContentUri;
    }

    @Override
    public List<String> getAdapterAccountTypes() {
        // Returns a fixed list with one account type.
        List<String> list = new ArrayList<String>();
        list.add("com.aliyun.tyid");
        return list;
    }
}
