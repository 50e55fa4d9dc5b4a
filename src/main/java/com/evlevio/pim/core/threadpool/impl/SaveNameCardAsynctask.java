/*
 * AsyncTask that uploads a name card and writes its upload status back into NameCardWallet at
 * nameCardIndex. Offline, the card is marked not uploaded with the current time. Online,
 * uploadNameCardBySid is called with "0" for a new card and "1" otherwise. Response code 0 marks
 * the card uploaded and uploads its portrait. Code -3 leaves the stored card unchanged. Any other
 * code, or a missing response or body, marks it failed. Responses are left in public fields;
 * onPostExecute does nothing.
 */
package com.evlevio.pim.core.threadpool.impl;

import android.content.Context;
import android.os.AsyncTask;

import com.evlevio.pim.MyCardWalletActivityManager;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.namecard.NameCardWallet;
import com.evlevio.pim.foundation.lang.net.Connection;

import dalvavex.proto.message.CuMycardShareProto;
import dalvavex.proto.message.UploadPortraitProto;

public class SaveNameCardAsynctask<V, V1, V2> extends AsyncTask<Void, Void, Void> {

    private NameCard nameCard;
    private Context context;
	private int nameCardIndex;
	/**
	 * Becomes true only when the server answers with code 0.
	 */
	public boolean createOrUpdateNameCard = false;
	public boolean isCreateCloudNameCard = false;
	public SyncResponse<CuMycardShareProto.CuMycardShareResponse> cuMycardShareResponse;
	public SyncResponse<CuMycardShareProto.CuMycardShareResponse> updateMycardShareResponse;
    public SyncResponse<UploadPortraitProto.UploadPortraitResponse> myCardUploadBehaviorResponse;
    private MyCardWalletActivityManager myCardWalletActivityManager;
    
    private NameCardWallet nameCardWallet = NameCardWallet.newInstance();
    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance()
            .getSyncAndroidDeviceManager();
    
    private boolean isNewNameCard; 

    public SaveNameCardAsynctask(NameCard nameCard, int nameCardIndex, Context context, MyCardWalletActivityManager myCardWalletActivityManager, boolean isNewNameCard) {
        this.nameCard = nameCard;
        this.nameCardIndex = nameCardIndex;
        this.context = context;
        this.myCardWalletActivityManager = myCardWalletActivityManager;
        this.isNewNameCard = isNewNameCard;
    }

    @Override
    protected Void doInBackground(Void... params) {
        if (!Connection.checkConnection(context)) {
        	nameCard.setUploadToService(false);
        	nameCard.setUpoadToServiceFailTime(System.currentTimeMillis());
        	nameCardWallet.setNameCardByIndex(nameCardIndex,nameCard);
		}else {
			// One timestamp is used for the card upload, the portrait upload and the time recorded
			// on the card, including on success.
			long uploadTime = System.currentTimeMillis();
			// update name card
			updateMycardShareResponse = syncAndroidDeviceManager.uploadNameCardBySid(nameCard.getContact(), isNewNameCard?"0":"1", uploadTime);
			if (updateMycardShareResponse == null || updateMycardShareResponse.getBody() == null) {
				createOrUpdateNameCard = false;
				nameCard.setUploadToService(false);
				nameCard.setUpoadToServiceFailTime(uploadTime);
				nameCardWallet.setNameCardByIndex(nameCardIndex, nameCard);
			}else {
				if(updateMycardShareResponse.getBody().getRecCode() == 0){
					if(isNewNameCard){
						// A new card takes the sid assigned by the server as its name card id
						// before the portrait upload uses that sid.
						nameCard.getContact().setNameCardId(updateMycardShareResponse.getBody().getCardSid());
					}
					// An empty byte array is sent when the card has no portrait. The portrait
					// response is stored but not checked before the card is marked uploaded.
					myCardUploadBehaviorResponse = syncAndroidDeviceManager.uploadNameCardBehaviorByIdResponse(nameCard.getPortrait() == null ? new byte[] {} : nameCard.getPortrait(), updateMycardShareResponse.getBody().getCardSid(), uploadTime);
					createOrUpdateNameCard = true;
					nameCard.setUploadToService(createOrUpdateNameCard);
					nameCard.setUpoadToServiceFailTime(uploadTime);
					nameCardWallet.setNameCardByIndex(nameCardIndex, nameCard);
	            }else if(updateMycardShareResponse.getBody().getRecCode() == -3){ //-3token过期
	            	// leave the stored card unchanged
				}else {
					createOrUpdateNameCard = false;
					nameCard.setUploadToService(createOrUpdateNameCard);
					nameCard.setUpoadToServiceFailTime(uploadTime);
					nameCardWallet.setNameCardByIndex(nameCardIndex, nameCard);
				}
			}
		}
        try {
			// Completion is delayed by one second after the wallet has been updated; an interrupt
			// only prints the stack trace.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
    }
    
}
