/*
 * Builds the SQL selection strings the sync code uses to pick contacts and groups from the device
 * contact store, and answers device questions such as the sort-key and display-name column names
 * and whether the network or WiFi is up. Account data comes from the shared device account
 * accessor: its writer supplies the default account and its field list, and its reader supplies
 * the SIM accounts. The account-based builders fall back to the plain "deleted=0" filter when
 * there is nothing more to add. Values are written straight into the SQL text rather than bound as
 * arguments, so each builder handles quotes itself.
 */
package com.britero.synclib.proto.manager.impl;

import android.content.Context;

import com.britero.foundation.adapter.AccountAccessor;
import com.britero.foundation.adapter.Connection;
import com.britero.foundation.adapter.Device;
import com.britero.foundation.adapter.DeviceFields;
import com.britero.foundation.share.model.KeyValuePare;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.manager.SyncContactQueryFactory;
import com.galdador.foundation.apache.lang.StringUtils;

import java.util.List;

public class SyncContactQueryFactoryImpl implements SyncContactQueryFactory {
    private static final String APPEND_SQL = "deleted=0";

    private static final String CONTACT_ACCOUNT_FORMAT = "(account_name= '%s' AND account_type= '%s')";
    private static final String CONTACT_ACCOUNT_FORMAT1 = "(account_name is null AND account_type is null)";

    /**
     * The context is taken from the SyncManagerFactory singleton when this object is constructed,
     * so that factory must already hold a context; the fields below are then built from it in
     * declaration order.
     */
    private Context context = SyncManagerFactory.getInstance().getContext();

    private DeviceFields deviceFields = new DeviceFields(context);
    private Device device = Device.getCurrent();
    private AccountAccessor accountAccessor = device.getAccountAccessor();

    @Override
    public Device.Account getAccount() {
        return accountAccessor.getWriter().getAccount();
    }

    /**
     * 查找本地联系人的过滤条件
     */
    @Override
    public String getReadLocalSql() {
        // Each field of the writer account becomes "key='value'" or "key is null", joined with "
        // and " and wrapped in parentheses; single quotes are stripped from values, not doubled.
        // Example: account_name=a and account_type=null give "(account_name='a' and account_type
        // is null )".
        StringBuilder sqlBuilder = new StringBuilder();
        List<KeyValuePare> listFields = accountAccessor.getWriter().getFieldsMap();
        if (listFields == null || listFields.isEmpty()) {
            return APPEND_SQL;
        }
        sqlBuilder.append("(");
        for (KeyValuePare pare : listFields) {
            if (pare.value == null) {
                sqlBuilder.append(pare.key).append(" is null");
            } else {
                sqlBuilder.append(pare.key).append("=")
                        .append("'").append(pare.value.replace("'", "")).append("'");
            }
            sqlBuilder.append(" and ");
        }
        // Cutting four characters drops "and " but keeps the space before it, so the result ends
        // in " )"; this branch runs only when at least one field was appended.
        return sqlBuilder.toString().substring(0,
                sqlBuilder.length() - 4) + ")";
    }

    @Override
    public String getGroupWhereClauseFromDefaultAccount() {
        List<Device.Account> simCard = device.getAccountAccessor().getReader()
                .getSimAccounts();
        String append = getReadLocalSql();
        // On this one model the exact text "and aggregation_mode != 3" is removed from the filter;
        // replaceAll reads it as a regex, but it holds no special characters.
        if (StringUtils.equals(Device.getCurrent().getModel(),
                "GiONEE C900")) {
            append = append.replaceAll("and aggregation_mode != 3", " ");
        }
        // Only a null SIM list, not an empty one, discards the account filter and leaves just the
        // deleted check.
        if (simCard == null) {
            append = APPEND_SQL;
        }
        return append;
    }

    @Override
    public String getContactWhereClauseFromDefaultAccount() {
        return getAppendWhereClause(getAccount());
    }

    @Override
    public String getSortKey() {
        // setup fills the names at once; if the sort key is still null afterwards, null is
        // returned and supportSortKey reports false.
        if (deviceFields.getSortKey() == null) {
            deviceFields.setup();
        }
        return deviceFields.getSortKey();
    }

    @Override
    public String getDisplayName() {
        if (deviceFields.getDisplayName() == null) {
            deviceFields.setup();
        }
        return deviceFields.getDisplayName();
    }

    @Override
    public boolean supportSortKey() {
        return StringUtils.isNotBlank(this.getSortKey());
    }

    @Override
    public boolean netIsConnected() {
        return Connection.getInstance(context).isConnected();
    }

    @Override
    public boolean netIsWIFI() {
        Connection connection = Connection.getInstance(context);
        // WiFi counts only while a connection is also up.
        if (connection.isConnected() && connection.isWIFI()) {
            return true;
        }
        return false;
    }

    @Override
    public String getAppendWhereClause(Device.Account selectedAccount) {
        StringBuilder builder = new StringBuilder();
        String clause = "";
        int count = 0;
        // Builds "deleted=0 and _id not in ( select _id from raw_contacts where deleted = 0 and
        // <SIM filters> ) ", which leaves out raw contacts that belong to SIM accounts; single
        // quotes in names and types are doubled.
        builder.append("deleted=0");
        List<Device.Account> simAccounts = Device.getCurrent().getAccountAccessor()
                .getReader().getSimAccounts();
        if (simAccounts != null && simAccounts.size() > 0) {
            builder.append(" and _id not in ( select _id from raw_contacts where deleted = 0 and ");
            for (int i = 0; i < simAccounts.size(); i++) {
                // SIM accounts missing a name or a type are skipped, and count makes " or " appear
                // only between accepted entries.
                if (StringUtils.isNotEmpty(simAccounts.get(i).getName())
                        && StringUtils.isNotEmpty(simAccounts.get(i).getType())) {
                    if (count > 0) {
                        builder.append(" or ");
                    }
                    builder.append(String.format(CONTACT_ACCOUNT_FORMAT, simAccounts
                            .get(i).getName().replace("'", "''"),
                            simAccounts.get(i).getType().replace("'", "''")));
                    count++;
                }
                // This runs on every pass, so the value after the last pass decides: if no SIM
                // account had both name and type the result is plain "deleted=0". Example: one
                // account ("SIM1","sim") gives "deleted=0 and _id not in ( select _id from
                // raw_contacts where deleted = 0 and (account_name= 'SIM1' AND account_type=
                // 'sim') ) ".
                if (count == 0) {
                    clause = APPEND_SQL;
                } else {
                    clause = builder.toString() + " ) ";
                }
            }
        } else {
            clause = builder.toString();
        }

        return clause;
    }

    @Override
    public String getAppendWhereClauseByAccoounts(List<Device.Account> selectedAccounts) {
        StringBuilder builder = new StringBuilder();
        builder.append(APPEND_SQL);
        builder.append(" AND (");
        // An account whose name and type are both null matches rows with no account; any other
        // matches on exact name and type, and terms are joined by " OR ".
        for (Device.Account a : selectedAccounts) {
            String format = (a.getName() == null && a.getType() == null)
                    ? "account_name is null AND account_type is null"
                    : "account_name= '%s' AND account_type= '%s'";
            builder.append(String.format(format, a.getName(), a.getType()));
            builder.append(" OR ");
        }

        // With accounts, the last " OR " is cut and the group closed, e.g. ("a","t") gives
        // "deleted=0 AND (account_name= 'a' AND account_type= 't')". With an empty list the
        // trailing "AND (" is cut, leaving "deleted=0 " with a trailing space.
        return selectedAccounts.size() > 0 ? builder.toString().substring(0,
                builder.toString().length() - " OR ".length()) + ")" : builder
                .toString().substring(0,
                        builder.toString().length() - "AND (".length());
    }

    @Override
    public List<Device.Account> getSIMAccounts() {
        return Device.getCurrent().getAccountAccessor().getReader()
                .getSimAccounts();
    }
}
