/*
 * Holds a single static init step that fetches the current login number through the core manager
 * factory's account manager.
 */
package com.evlevio.pim.exception;

import android.content.Context;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

/**
 * Bugly上报
 */
public class BuglyReport {

    // 仅读取并检查登录号码，未做任何上报
    public static void init(Context context) {
        String loginNumber = CoreManagerFactory.getInstance().getAccountManager().getLoginNumber();
        StringUtils.isNotBlank(loginNumber);
    }
}
