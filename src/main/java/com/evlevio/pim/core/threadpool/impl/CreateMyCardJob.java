/*
 * Uploads one name card, chosen by index from a list. The contact is uploaded first, then the
 * portrait bytes when present, and each server response is kept in a public field. run returns
 * null and the hooks are empty, so callers read those fields after the job runs.
 */
package com.evlevio.pim.core.threadpool.impl;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.model.NameCard;

import dalvavex.proto.message.CuMycardShareProto;
import dalvavex.proto.message.UploadPortraitProto;

import java.util.ArrayList;

public class CreateMyCardJob implements BackgroundJob {

    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private ArrayList<NameCard> nameCards;
    private int position;
    public SyncResponse<CuMycardShareProto.CuMycardShareResponse> cuMycardShareResponse;
    public SyncResponse<UploadPortraitProto.UploadPortraitResponse> myCardUploadBehaviorResponse;


    /**
     * position must be a valid index into nameCards; run calls get(position) without a bounds
     * check, so an out-of-range value throws IndexOutOfBoundsException.
     */
    public CreateMyCardJob(ArrayList<NameCard> nameCards, int position) {
        this.nameCards = nameCards;
        this.position = position;
    }

    @Override
    public void prepare(Runner.Info info) {

    }

    @Override
    public Object run(Runner.Info info) {
        // Each upload takes its own System.currentTimeMillis, so the two timestamps can differ.
        cuMycardShareResponse = syncAndroidDeviceManager.uploadNameCardBySid(nameCards.get(position).getContact(), "0", System.currentTimeMillis());
        // When the portrait is null the second upload is skipped and myCardUploadBehaviorResponse
        // stays null.
        if (null != nameCards.get(position).getPortrait()) {
            byte[] bytes = nameCards.get(position).getPortrait();
            if (null != bytes) {
                myCardUploadBehaviorResponse = syncAndroidDeviceManager.uploadNameCardBehaviorByIdResponse(bytes, nameCards.get(position).getContact().getNameCardId(), System.currentTimeMillis());
            }
        }
        return null;
    }

    @Override
    public void onComplete(Runner.Info info, Object response) {

    }


}
