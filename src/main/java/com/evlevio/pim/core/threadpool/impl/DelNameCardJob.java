/*
 * Deletes a name card first on the server and then from the local wallet. run uploads the contact
 * through uploadNameCardBySid with "2" and the current time. Only when that reply's recCode is 0
 * does it ask the server to delete the card by the contact's name card id. Only when that reply's
 * resCode is 0 does it remove the wallet entry at the given position, refresh nameCards and set
 * isDelete. onComplete then reads isDelete and shows a retry toast when it stayed false.
 */
package com.evlevio.pim.core.threadpool.impl;

import android.content.Context;
import android.widget.Toast;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.namecard.NameCardWallet;

import dalvavex.proto.message.CuMycardShareProto;
import dalvavex.proto.message.DelContactMycardProto;

import java.util.ArrayList;

public class DelNameCardJob implements BackgroundJob {

    private SyncAndroidDeviceManager syncAndroidDeviceManager;
    private NameCardWallet nameCardWallet;
    public ArrayList<NameCard> nameCards;
    /**
     * Starts false and is set true only after both server replies report code 0 and the local
     * removal has run, so it doubles as the job's success flag for onComplete.
     */
    public boolean isDelete;
    public SyncResponse<DelContactMycardProto.DelMyCardResponse> delMyCardResponseSyncResponse;
    private Contact contact;
    /**
     * Index into the wallet's item list, passed as given to delNameCardByIndex once the server has
     * confirmed the delete.
     */
    private int position;
    private Context context;

    public DelNameCardJob(Contact contact,Context context,int position) {
        syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
        nameCardWallet = NameCardWallet.newInstance();
        isDelete = false;
        this.contact = contact;
        this.context = context;
        this.position = position;
    }

    @Override
    public void prepare(Runner.Info info) {

    }

    @Override
    public Object run(Runner.Info info) {
                /*创建同步消息实体*/
        SyncResponse<CuMycardShareProto.CuMycardShareResponse> cuMycardShareResponseSyncResponse = syncAndroidDeviceManager.uploadNameCardBySid(contact, "2", System.currentTimeMillis());
        if (cuMycardShareResponseSyncResponse != null && cuMycardShareResponseSyncResponse.getBody() != null) {
            if (cuMycardShareResponseSyncResponse.getBody().getRecCode() == 0) {
                  /*通知服务器删除名片*/
                delMyCardResponseSyncResponse = syncAndroidDeviceManager.delMyCard(contact.getNameCardId());
                if (delMyCardResponseSyncResponse != null && delMyCardResponseSyncResponse.getBody() != null) {
                      /*服务器返回成功*/
                    if (delMyCardResponseSyncResponse.getBody().getResCode() == 0) {
                          /*数据库更新名片列表*/
                        nameCardWallet.delNameCardByIndex(position);
                        nameCards = nameCardWallet.getItems();
                        isDelete = true;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onComplete(Runner.Info info, Object o) {
        if(!isDelete){
            // Shown for every failure path: a null reply or body at either step, or a nonzero code
            // from either server call.
            Toast.makeText(context, "删除失败,请重试", Toast.LENGTH_SHORT).show();
        }
    }
}
