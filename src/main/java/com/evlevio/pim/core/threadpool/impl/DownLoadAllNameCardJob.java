/*
 * Downloads the account's business cards on a background runner, attaches downloaded portraits and
 * stores the cards in a NameCardWallet. run makes two server calls in order: first the card list,
 * whose result code is saved to account settings and ends the job when nonzero, then the
 * portraits. saveNameCard then converts each proto contact and replaces the wallet's items. run
 * returns the wallet's items whether or not a step fails, since any exception is caught and
 * dropped.
 */
package com.evlevio.pim.core.threadpool.impl;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.transformer.ProtoToContactTransformer;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.namecard.NameCardWallet;

import java.util.ArrayList;
import java.util.List;

public class DownLoadAllNameCardJob implements BackgroundJob {

    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();

    /**
     * Assigned only from a non-empty card list, so when a response has no cards it keeps its
     * earlier value, which is null on a new job.
     */
    private List<dalvavex.proto.ContactProto.Contact> nameCardList;

    private NameCardWallet nameCardWallet = NameCardWallet.newInstance();

    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

    private ProtoToContactTransformer transformer = new ProtoToContactTransformer();

    @Override
    public void prepare(Runner.Info info) {

    }

    @Override
    public Object run(Runner.Info info) {
        try {
            SyncResponse<dalvavex.proto.message.ContactMycardProto.ContactMyCardResponse> contactShareResponse = syncAndroidDeviceManager.downLoadAllNameCard();
            // The result code is stored before it is checked, so a failure code is recorded too; a
            // null response or body throws here and ends in the catch.
            preferenceKeyManager.getAccountSettings().downLoadAllNameCardCode().set(contactShareResponse.getBody().getResCode());
            if (contactShareResponse.getBody().getResCode() != 0) {
                return nameCardWallet.getItems();
            }
            if (contactShareResponse != null && contactShareResponse.getBody() != null && (contactShareResponse.getBody().getResCode() == 0) && contactShareResponse.getBody().getBusinessCardsList() != null && contactShareResponse.getBody().getBusinessCardsList().size() > 0) {
                nameCardList = contactShareResponse.getBody().getBusinessCardsList();
            }
            // Reached only after code 0. When the reply has no portraits the list stays null and
            // the cards are saved without images.
            SyncResponse<dalvavex.proto.message.DownloadPortraitProto.DownloadPortraitResponse> downloadPortraitResponse = syncAndroidDeviceManager.downLoadAllNameCardPortrait();
            List<dalvavex.proto.message.DownloadPortraitProto.DownloadPortraitData> nameCardPortraitsList = null;
            if (downloadPortraitResponse.getBody() != null && downloadPortraitResponse.getBody().getBusinessCardPortraitsList() != null && downloadPortraitResponse.getBody().getBusinessCardPortraitsList().size() > 0) {
                nameCardPortraitsList = downloadPortraitResponse.getBody().getBusinessCardPortraitsList();
            }
            // Runs when result code 0 came with no cards, so the wallet may be replaced with an
            // empty list.
            saveNameCard(nameCardList, nameCardPortraitsList);
        } catch (Exception e) {
        }
        // After an exception the wallet holds what the last completed saveNameCard stored, or
        // nothing on a new job.
        return nameCardWallet.getItems();
    }

    @Override
    public void onComplete(Runner.Info info, Object result) {

    }

    /**
     * Always replaces the wallet items with a new list, which is empty when nameCardList is null
     * or empty. Each card is checked against every portrait by nameCardId == portraitSid, and a
     * later match overwrites an earlier one. For example, 3 cards and 2 portraits take 6 checks,
     * and an unmatched card gets no portrait.
     */
    public void saveNameCard(List<dalvavex.proto.ContactProto.Contact> nameCardList, List<dalvavex.proto.message.DownloadPortraitProto.DownloadPortraitData> nameCardPortraitsList) {
        ArrayList<NameCard> list = new ArrayList<NameCard>();
        if (nameCardList != null && nameCardList.size() > 0) {
            for (int i = 0; i < nameCardList.size(); i++) {
                NameCard nameCard = new NameCard();
                Contact contact = transformer.transform(nameCardList.get(i));
                nameCard.setContact(contact);
                if (nameCardPortraitsList != null && nameCardPortraitsList.size() > 0) {
                    for (int j = 0; j < nameCardPortraitsList.size(); j++) {
                        dalvavex.proto.message.DownloadPortraitProto.DownloadPortraitData downloadPortraitData = nameCardPortraitsList.get(j);
                        if (contact.getNameCardId() == downloadPortraitData.getPortraitSid()) {
                            nameCard.setPortrait(downloadPortraitData.getPortraitData().getImageData().toByteArray());
                        }
                    }
                }
                list.add(nameCard);
            }
        }
        nameCardWallet.setItems(list);
    }

}
