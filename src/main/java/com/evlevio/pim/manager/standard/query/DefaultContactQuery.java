/*
 * Contact query with no account filter, since the empty read array adds none; writes use
 * Account.NULL.
 */
package com.evlevio.pim.manager.standard.query;

public class DefaultContactQuery extends BaseContactQuery {

    @Override
    public Account[] getReadAccount() {
        return new Account[]{};
    }

    @Override
    public Account getWriteAccount() {

        return Account.NULL;
    }

}
