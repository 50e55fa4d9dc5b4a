/*
 * Contact query limited to one fixed local account, which is both the single account read and the
 * account written.
 */
package com.evlevio.pim.manager.standard.query;

public class MotoContactQuery extends BaseContactQuery {

    // 联系人帐户对象
    public static final Account DEFAULT = new Account("local-contacts", "com.local.contacts");

    @Override
    public Account[] getReadAccount() {
        return new Account[]{getWriteAccount()};
    }

    @Override
    public Account getWriteAccount() {
        return DEFAULT;
    }

}
