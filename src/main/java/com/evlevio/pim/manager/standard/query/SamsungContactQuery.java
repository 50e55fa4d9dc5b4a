/*
 * Contact query limited to one fixed phone account, which is both the single account read and the
 * account written.
 */
package com.evlevio.pim.manager.standard.query;

public class SamsungContactQuery extends BaseContactQuery {
    public static final Account DEFAULT = new Account("vnd.sec.contact.phone",
            "vnd.sec.contact.phone");

    @Override
    public Account[] getReadAccount() {
        return new Account[]{getWriteAccount()};
    }

    @Override
    public Account getWriteAccount() {
        return DEFAULT;
    }
}
