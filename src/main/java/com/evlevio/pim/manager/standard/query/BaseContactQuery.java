/*
 * Builds a contact query's selection text. reset starts a fresh builder with an account filter and
 * a deleted-row test. Each append method adds one AND-joined condition and returns this.
 * getWhereClause returns the text. Subclasses pick the accounts through getReadAccount. Call reset
 * before any append, and setAddressBookManager before getOrderBy.
 */
package com.evlevio.pim.manager.standard.query;

import com.evlevio.pim.manager.standard.AddressBookManager;
import com.evlevio.pim.manager.standard.ContactQuery;
import com.galdador.foundation.lang.utils.ListUtils;

import java.util.List;

public abstract class BaseContactQuery implements ContactQuery {

    private StringBuilder builder;

    private AddressBookManager addressBookManager;

    public void setAddressBookManager(AddressBookManager addressBookManager) {
        this.addressBookManager = addressBookManager;
    }

    protected BaseContactQuery() {

    }

    /**
     * Null accounts match rows whose account columns are both null, and an empty array adds no
     * account test. Each given account adds a name and type equality joined with AND, so one
     * account ("a","b") yields account_name='a' AND account_type='b'  AND deleted != 1.
     */
    private void appendAccoutInfo() {
        Account[] accounts = getReadAccount();
        if (accounts == null) {
            builder.append("account_name").append(
                    " IS NULL AND ").append("account_type")
                    .append(" IS NULL ").append(" AND ");
        } else if (accounts.length > 0) {
            for (int i = 0; i < accounts.length; i++) {
                Account account = accounts[i];
                builder.append(i == 0 ? "" : " AND ").append("account_name").append(
                        "='").append(account.getName()).append("' AND ")
                        .append("account_type").append("='").append(account.getType())
                        .append("' ");
            }
            builder.append(" AND ");
        }
        builder.append("deleted != 1");
    }

    @Override
    public void reset() {
        builder = new StringBuilder();

        appendAccoutInfo();
    }

    @Override
    public final String getWhereClause() {
        return builder.toString();
    }

    @Override
    public ContactQuery appendWhereClause(String where) {
        builder.append(" AND ").append(where).append(" ");
        return this;
    }

    @Override
    public ContactQuery appendWhereClauseWithContactIds(List<Long> contactIds) {
        if (contactIds == null || contactIds.isEmpty()) {
            // A null or empty list appends an always-false test, so the query matches no rows
            // instead of silently losing the id filter.
            builder.append(" AND 1 != 1 ");
        } else {
            builder.append(" AND ").append("_id")
                    .append(" IN (").append(ListUtils.join(contactIds, ",")).append(") ");
        }

        return this;
    }

    @Override
    public ContactQuery appendWhereClauseWithNotInContactIds(List<Long> contactIds) {

        // Unlike the IN variant, a null or empty list adds nothing, so no rows are excluded.
        if (contactIds != null && !contactIds.isEmpty()) {

            builder.append(" AND ").append("_id")
                    .append(" NOT ").append(" IN (").append(ListUtils.join(contactIds, ",")).append(")");
        }

        return this;
    }


    /**
     * Concatenation binds before the ternary, so the collation and ASC suffix go only with
     * display_name, and the sort key column is returned bare.
     */
    @Override
    public String getOrderBy() {
        // 当SortKey有效时，就用SortKey;其它用display name;
        return addressBookManager.supportSortKey() ? addressBookManager.getSortKeyColumn() : "display_name" + " COLLATE LOCALIZED ASC ";
    }


}
