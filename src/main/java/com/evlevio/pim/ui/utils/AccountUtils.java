/*
 * Matches device accounts against two fixed tables by substring rules and answers UI questions
 * about them. DEFAULT_ACCOUNTS supplies the drawable, icon and display name for recognised
 * accounts, and SHIELD_ACCOUNTS lists accounts to hide. Both tables are filled once in the static
 * block and scanned in insertion order, so the first entry that checkAccountExist accepts wins.
 * Lookups that find no entry fall back to a generic drawable, a null icon or the account's own
 * name.
 */
package com.evlevio.pim.ui.utils;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountUtils {

    private PimAccountManager pimAccountManager = CoreManagerFactory.getInstance().getAccountManager();

    private static final int DEFAULT_RESOURCE_ID = R.drawable.ic_add_contact;
    private static List<Device.Account> DEFAULT_ACCOUNTS = new ArrayList<Device.Account>();
    private static List<Device.Account> SHIELD_ACCOUNTS = new ArrayList<Device.Account>();

    static {
        // Each entry's name and type act as substring patterns for checkAccountExist. An empty or
        // null pattern is skipped, so an entry with only a type matches on type alone.
        DEFAULT_ACCOUNTS.add(new Device.Account(R.drawable.ic_dropdown_gmail, R.drawable.ic_dropdown_gmail_icon, "Gmail邮箱", "@gmail.com", null));
        DEFAULT_ACCOUNTS.add(new Device.Account(R.drawable.ic_dropdown_gmail, R.drawable.ic_dropdown_gmail_icon, "小米帐号", "", "com.xiaomi"));
        DEFAULT_ACCOUNTS.add(new Device.Account(R.drawable.ic_dropdown_163, R.drawable.ic_dropdown_163_icon, "163邮箱", "@163.com", null));
        DEFAULT_ACCOUNTS.add(new Device.Account(R.drawable.ic_dropdown_renren, R.drawable.ic_dropdown_renren_icon, "人人网", null, ".renren"));
        DEFAULT_ACCOUNTS.add(new Device.Account(R.drawable.ic_dropdown_kaixin, R.drawable.ic_dropdown_kaixin_icon, "开心网", null, ".kaixin"));
        DEFAULT_ACCOUNTS.add(new Device.Account(R.drawable.ic_dropdown_qq, R.drawable.ic_dropdown_qq_icon, "QQ", "@qq.com", null));

        //默认屏蔽新浪、人人、开心、QQ、微信、HTC微博、QQ同步的微博
        SHIELD_ACCOUNTS.add(new Device.Account("@sina.com", "com.weibo.type"));
        SHIELD_ACCOUNTS.add(new Device.Account(null, ".renren"));
        SHIELD_ACCOUNTS.add(new Device.Account(null, ".kaixin"));
        SHIELD_ACCOUNTS.add(new Device.Account("@qq.com", null));
        SHIELD_ACCOUNTS.add(new Device.Account(null, "com.tencent.mm.account"));
        SHIELD_ACCOUNTS.add(new Device.Account(null, "com.htc.friendstream.sinaweiboplugin"));
        SHIELD_ACCOUNTS.add(new Device.Account(null, "com.tencent.mobileqq.account"));
    }

    /**
     * 查看帐户是否在屏蔽列表内
     */
    public static boolean checkAccountShield(Device.Account account) {
        for (Device.Account shieldAccount : SHIELD_ACCOUNTS) {
            if (checkAccountExist(account, shieldAccount)) {
                return true;
            }
        }
        return false;
    }

    private static boolean checkAccountExist(Device.Account account, Device.Account defaultAccount) {
        boolean flag = false;
        if (StringUtils.isNotEmpty(defaultAccount.getName())) {
            flag = StringUtils.contains(account.getName(), defaultAccount.getName());
        }
        if (StringUtils.isNotEmpty(defaultAccount.getType())) {
            return StringUtils.contains(account.getType(), defaultAccount.getType());
        } else {
            return flag;
        }
    }

    /**
     * Returns the drawable of the first matching default entry, or the generic add-contact
     * drawable when none matches.
     */
    public static Integer findResourceId(Device.Account account) {
        for (Device.Account defaultAccount : DEFAULT_ACCOUNTS) {
            if (checkAccountExist(account, defaultAccount)) {
                return defaultAccount.getResourceId();
            }
        }
        return DEFAULT_RESOURCE_ID;
    }

    /**
     * Runs the same scan as findResourceId but returns the entry's icon, or null when nothing
     * matches, so callers must handle null.
     */
    public static Integer findIcon(Device.Account account) {
        for (Device.Account defaultAccount : DEFAULT_ACCOUNTS) {
            if (checkAccountExist(account, defaultAccount)) {
                return defaultAccount.getIcon();
            }
        }
        return null;
    }

    public static String findDisplayName(Device.Account account) {
        // A null account yields the literal text "null" rather than a null reference, and a blank
        // account name falls back to the same text at the end.
        if (account == null) {
            return "null";
        }
        for (Device.Account defaultAccount : DEFAULT_ACCOUNTS) {
            if (checkAccountExist(account, defaultAccount)) {
                return defaultAccount.getDisplayName();
            }
        }
        return StringUtils.isBlank(account.getName()) ? "null" : account.getName();
    }

    /**
     * check if account name equals default account display name
     */
    public static boolean isAccountName(String accountName) {
        // Compares the string with display names only, so this tells whether it is one of the
        // labels findDisplayName can take from the table.
        for (Device.Account defaultAccount : DEFAULT_ACCOUNTS) {
            if (StringUtils.equals(accountName, defaultAccount.getDisplayName())) {
                return true;
            }
        }
        return false;
    }

    public static void main(String[] args) {
        AccountUtils.isAccountName("");
    }

}
