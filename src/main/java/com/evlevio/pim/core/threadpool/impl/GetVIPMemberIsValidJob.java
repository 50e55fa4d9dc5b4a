/*
 * Fetches the VIP member order validity from SyncAndroidDeviceManager during run and leaves it in
 * the public field vipMemberOrderIsValid. If the call throws, the exception is printed and the
 * field keeps its earlier value, which is null on a fresh job.
 */
package com.evlevio.pim.core.threadpool.impl;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.model.message.NetMessageValidBean;

public class GetVIPMemberIsValidJob implements BackgroundJob {

    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();

    public NetMessageValidBean vipMemberOrderIsValid;

    @Override
    public void prepare(Runner.Info info) {

    }

    @Override
    public Object run(Runner.Info info) {
        try {
            vipMemberOrderIsValid = syncAndroidDeviceManager.getVipMemberOrderIsValid();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onComplete(Runner.Info info, Object o) {

    }
}
