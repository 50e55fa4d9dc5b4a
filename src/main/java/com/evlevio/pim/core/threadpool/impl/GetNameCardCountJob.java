/*
 * Asks the server how many name cards the account has and returns that count from run. A missing
 * reply or body yields -1, so callers can tell no answer apart from a real count, including 0.
 * Nothing happens in prepare or onComplete, so the result only reaches callers through run's
 * return value.
 */
package com.evlevio.pim.core.threadpool.impl;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;

import dalvavex.proto.message.CuMycardCountProto;

/**
 * 用于判断有没有自有端/服务端名片
 */
public class GetNameCardCountJob implements BackgroundJob {
    private SyncAndroidDeviceManager syncAndroidDeviceManager;
    private SyncResponse<CuMycardCountProto.CuMycardCountResponse> cuMycardCountResponseSyncResponse;
    public GetNameCardCountJob(){
        syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
    }

    @Override
    public void prepare(Runner.Info info) {

    }

    @Override
    public Object run(Runner.Info info) {
        cuMycardCountResponseSyncResponse = syncAndroidDeviceManager.queryServiceNameCardCount();
        if(cuMycardCountResponseSyncResponse!=null&&cuMycardCountResponseSyncResponse.getBody()!=null){
            return cuMycardCountResponseSyncResponse.getBody().getCardCount();
        }
        return -1;
    }

    @Override
    public void onComplete(Runner.Info info, Object o) {

    }

}
