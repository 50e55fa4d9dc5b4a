/*
 * Makes the card at position the default by setting usecard to true and uploading it with "1".
 * Only when the server answers with code 0 does it clear usecard on the other cards and save the
 * whole list to the wallet. On any other outcome the chosen card's flag stays true in the caller's
 * list, but the wallet is not written. Responses are left in public fields for the caller.
 */
package com.evlevio.pim.core.threadpool.impl;

import android.content.Context;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.namecard.NameCardWallet;

import dalvavex.proto.message.CuMycardShareProto;
import dalvavex.proto.message.DelContactMycardProto;

import java.util.ArrayList;

public class SetDefaultNameCardJob implements BackgroundJob {

    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
    private NameCardWallet nameCardWallet = NameCardWallet.newInstance();

    private ArrayList<NameCard> nameCards;
    private Context context;
    private int position;

    public SyncResponse<CuMycardShareProto.CuMycardShareResponse> newUpdateMycardShareResponse;
    public SyncResponse<DelContactMycardProto.DelMyCardResponse> delMyCardResponseSyncResponse;

    public SetDefaultNameCardJob(ArrayList<NameCard> nameCards,Context context, int position) {
        this.nameCards = nameCards;
        this.context = context;
        this.position = position;
    }

    @Override
    public void prepare(Runner.Info info) {

    }

    @Override
    public Object run(Runner.Info info) {
        // position must be a valid index; the card is changed in place, so the caller's list sees
        // the flag at once.
        NameCard nameCard = nameCards.get(position);
        //设置默认名片
        nameCard.getContact().setUsecard(true);
        nameCards.set(position, nameCard);
        newUpdateMycardShareResponse = syncAndroidDeviceManager.uploadNameCardBySid(nameCard.getContact(), "1", System.currentTimeMillis());
        if (newUpdateMycardShareResponse != null && newUpdateMycardShareResponse.getBody() != null && newUpdateMycardShareResponse.getBody().getRecCode() == 0){
            for (NameCard card: nameCards) {
                // Cards whose name card id compares equal to the chosen card's keep their flag;
                // only other cards that are currently default are cleared.
                if (card.getContact().getNameCardId() != nameCards.get(position).getContact().getNameCardId() && card.getContact().getUsecard()){
                    card.getContact().setUsecard(false);
                }
            }
            // The whole list, with exactly the chosen card marked unless ids collide, replaces the
            // wallet's items.
            nameCardWallet.setItems(nameCards);
        }
        return null;
    }

    @Override
    public void onComplete(Runner.Info info, Object o) {

    }
}
