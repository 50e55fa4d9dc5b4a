/*
 * Asks the sync manager whether the card at position has sharing open. It passes the sync account
 * key from the preferences and that card's name card id. The response is left in the public field
 * contactShareResponse, and run returns null. There is no try/catch, so any exception thrown
 * inside run propagates to whatever runs the job.
 */
package com.evlevio.pim.core.threadpool.impl;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.NameCard;

import dalvavex.proto.message.IsopenMycardShareProto;

import java.util.ArrayList;

public class IsCreateMyCardJob implements BackgroundJob {

    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();

    public SyncResponse<IsopenMycardShareProto.IsOpenMycardShareResponse> contactShareResponse;
    private ArrayList<NameCard> nameCards;
    private int position;

    public IsCreateMyCardJob(ArrayList<NameCard> nameCards, int position) {
        this.nameCards = nameCards;
        this.position = position;
	}

	@Override
	public void prepare(Runner.Info info) {
		
	}

	@Override
	public Object run(Runner.Info info) {
        // position must be a valid index into nameCards, otherwise ArrayList.get throws before any
        // request is made.
        contactShareResponse = syncAndroidDeviceManager.getIsOpenMyCardShareResponse(preferenceKeyManager.getAccountSettings().syncAccount().get().key, nameCards.get(position).getContact().getNameCardId());
		return null;
	}

	@Override
	public void onComplete(Runner.Info info, Object o) {

	}
}
