/*
 * Maps account objects onto a fixed table of five known providers to pick an icon resource, a
 * dropdown icon and a display name. It also tells whether an account is the device's local one.
 * Each lookup walks DEFAULT_ACCOUNTS in order and takes the first entry checkAccountExist accepts,
 * with a per-method fallback when none does. The address book manager is read from ManagerFactory
 * once when the class loads, so that factory must be usable before this class is first touched.
 */
package com.evlevio.pim.utils;

import com.evlevio.pim.ManagerFactory;
import com.evlevio.pim.R;
import com.evlevio.pim.manager.AddressBookManager;
import com.britero.foundation.adapter.Device;
import com.galdador.foundation.apache.lang.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountUtils {

    private static final int DEFAULT_RESOURCE_ID = R.drawable.ic_add_contact;
    /**
     * Order matters: every lookup returns the first matching entry, so an earlier entry wins over
     * a later one that would also match.
     */
    private static List<Device.Account> DEFAULT_ACCOUNTS = new ArrayList<Device.Account>();
    private static AddressBookManager addressBookManager = ManagerFactory.getInstance().getAddressBookManager();

    static {
        DEFAULT_ACCOUNTS.add(new Device.Account(R.drawable.ic_dropdown_gmail, R.drawable.ic_dropdown_gmail_icon, "Gmail邮箱", "@gmail.com", null));
        DEFAULT_ACCOUNTS.add(new Device.Account(R.drawable.ic_dropdown_163, R.drawable.ic_dropdown_163_icon, "163邮箱", "@163.com", null));
        DEFAULT_ACCOUNTS.add(new Device.Account(R.drawable.ic_dropdown_renren, R.drawable.ic_dropdown_renren_icon, "人人网", null, ".renren"));
        DEFAULT_ACCOUNTS.add(new Device.Account(R.drawable.ic_dropdown_kaixin, R.drawable.ic_dropdown_kaixin_icon, "开心网", null, ".kaixin"));
        DEFAULT_ACCOUNTS.add(new Device.Account(R.drawable.ic_dropdown_qq, R.drawable.ic_dropdown_qq_icon, "QQ", "@qq.com", null));
    }

    private static boolean checkAccountExist(Device.Account thisAccount, Device.Account andoridAccount) {
        boolean exist = false;
        if (StringUtils.isNotEmpty(andoridAccount.getName())) {
            exist = StringUtils.contains(thisAccount.getName(), andoridAccount.getName());
        }
        if (StringUtils.isNotEmpty(andoridAccount.getType())) {
            exist = StringUtils.contains(thisAccount.getType(), andoridAccount.getType());
        }
        return exist;
    }


    /**
     * 通过名称来查找对应的图标资源Id
     */
    public static Integer findResourceId(Device.Account account) {
        for (Device.Account _acc : DEFAULT_ACCOUNTS) {
            if (checkAccountExist(account, _acc)) {
                return _acc.getResourceId();
            }
        }
        // Accounts matching no entry get the generic add-contact drawable.
        return DEFAULT_RESOURCE_ID;
    }

    /**
     * 通过名称来查找对应的图标资源Id
     */
    public static Integer findIcon(Device.Account account) {
        for (Device.Account _acc : DEFAULT_ACCOUNTS) {
            if (checkAccountExist(account, _acc)) {
                return _acc.getIcon();
            }
        }
        // Unlike findResourceId, no match yields null, so callers must handle a missing icon.
        return null;
    }

    /**
     * Never returns a null reference. A null account gives the literal text "null". Otherwise it
     * returns the matched entry's display name, else the account's own name, else "null" when that
     * name is blank.
     */
    public static String findDisplayName(Device.Account account) {
        if (account != null) {
            for (Device.Account _acc : DEFAULT_ACCOUNTS) {
                if (checkAccountExist(account, _acc)) {
                    return _acc.getDisplayName();
                }
            }
        } else {
            return "null";
        }
        return StringUtils.isBlank(account.getName()) ? "null" : account.getName();
    }

    /**
     * Compares against the local account the manager reports at each call. Two nulls count as
     * local, exactly one null does not, and otherwise Device.Account.equals decides.
     */
    public static boolean isLocalAccount(Device.Account account) {
        Device.Account iLocalAccount = addressBookManager.getAndroidLocalAccount();
        if (account == null && iLocalAccount == null)
            return true;
        if (account != null && iLocalAccount != null)
            return iLocalAccount.equals(account);
        return false;
    }

    /**
     * Exact, case-sensitive comparison against the table's display names, not against account
     * names or types.
     */
    public static boolean isAccountName(String accountName) {
        for (Device.Account _acc : DEFAULT_ACCOUNTS) {
            if (StringUtils.equals(accountName, _acc.getDisplayName())) {
                return true;
            }
        }
        return false;
    }

}
