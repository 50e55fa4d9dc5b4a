package com.evlevio.pim.core.manager;

public interface UnlimitedRecoveryManager {
    /**
     * 增值服务：开启不限回机功能
     *
     * @param phoneMDN
     * @return 是否开启成功
     */
    boolean OpenUnlimitedRecover(String phoneMDN);
}
