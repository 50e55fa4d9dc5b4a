/*
 * Caches member info fetched through the sync device manager and hands it out only when its body
 * has a non-zero member level. queryMemberInfo must run first to fill the cache.
 */
package com.evlevio.pim.core.manager.impl;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MemberInfoManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;

import dalvavex.proto.message.GetMemberInfoProto;

public class DefaultMemberInfoManager extends BaseManager implements MemberInfoManager {
    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
    private SyncResponse<GetMemberInfoProto.MemberInfoResponse> memberInfo = null;

    @Override
    public void queryMemberInfo() {
        SyncResponse<GetMemberInfoProto.MemberInfoResponse> response = null;
        try {
            response = syncAndroidDeviceManager.getMemberInfoResponse();
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        // A failed or null fetch keeps the earlier cached response.
        if (response != null) {
            memberInfo = response;
        }
    }

    @Override
    public SyncResponse<GetMemberInfoProto.MemberInfoResponse> getMembeInfo() {
        if (memberInfo != null) {
            if (memberInfo.getBody() != null) {
                // A level number of 0 is treated as no membership, and null is returned.
                if (memberInfo.getBody().getMemberLevel().getNumber() != 0) {
                    return memberInfo;
                }
            }
        }

        return null;
    }

}
