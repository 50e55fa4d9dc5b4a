package com.evlevio.pim.manager.standard;

import java.util.List;

/**
 * 按机型区分的联系人查询条件: the accounts a manufacturer's contacts app reads and writes, and the
 * WHERE clause and order built over them. reset starts a new clause.
 */
public interface ContactQuery {

    Account[] getReadAccount();

    Account getWriteAccount();

    void reset();

    String getWhereClause();

    ContactQuery appendWhereClause(String where);

    ContactQuery appendWhereClauseWithContactIds(List<Long> contactIds);

    ContactQuery appendWhereClauseWithNotInContactIds(List<Long> contactIds);

    String getOrderBy();

    /**
     * A contacts account; NULL stands for contacts stored without one.
     */
    class Account {

        public static final Account NULL = new Account(null, null);

        private final String name;
        private final String type;

        public Account(String name, String type) {
            this.name = name;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
