/*
 * Fills the local name card wallet from the server at most once per account, then hands back
 * whatever the wallet holds. run skips the download when the account flag downLoadAllNameCardCode
 * is already 1. Otherwise it fetches the card list and the portrait list, joins them by id in
 * saveNameCard, and stores the flag as 1 on success or -1 on a failed reply or exception. In every
 * case run ends by reading the wallet into allNameCard and defaultNameCard. status is false while
 * run is in progress and becomes true again in onComplete, just before the optional callback
 * fires.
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

import dalvavex.proto.ContactProto;
import dalvavex.proto.message.ContactMycardProto;
import dalvavex.proto.message.DownloadPortraitProto;

import java.util.ArrayList;
import java.util.List;

public class GetAllNameCardJob implements BackgroundJob {
    private SyncAndroidDeviceManager syncAndroidDeviceManager;
    private NameCardWallet nameCardWallet;
    private PreferenceKeyManager preferenceKeyManager;
    /**
     * Volatile because setCallBack and onComplete may run on different threads; onComplete reads
     * it once and skips the call when it is null.
     */
    private volatile DownloadNamecardCallBack callBack;
    /**
     * True when idle; run clears it at its start and onComplete sets it back, so getStatus reports
     * whether a pass has finished.
     */
    private volatile boolean status = true;
    public GetAllNameCardJob() {
        syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
        nameCardWallet = NameCardWallet.newInstance();
        preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    }
    public void setCallBack(DownloadNamecardCallBack callBack) {
        this.callBack = callBack;
    }
    private ProtoToContactTransformer transformer = new ProtoToContactTransformer();
    private List<ContactProto.Contact> nameCardList;
    public List<NameCard> allNameCard;
    public NameCard defaultNameCard;

    public boolean getStatus() {
        return status;
    }

    public List<NameCard> getAllNameCard() {
        return allNameCard;
    }

    public NameCard getDefaultNameCard() {
        return defaultNameCard;
    }

    public void setAllNameCard(List<NameCard> allNameCard) {
        this.allNameCard = allNameCard;
    }

    public void setDefaultNameCard(NameCard defaultNameCard) {
        this.defaultNameCard = defaultNameCard;
    }

    @Override
    public void prepare(Runner.Info info) {

    }

    @Override
    public Object run(Runner.Info info) {
        /*标记为运行中*/
        status = false;
        // A stored 1 marks a completed download and skips the network. Both -1 and the unset value
        // retry, so a failed attempt is repeated on the next run.
        if (preferenceKeyManager.getAccountSettings().downLoadAllNameCardCode().get() != 1) {
            try {
                SyncResponse<ContactMycardProto.ContactMyCardResponse> contactMyCardResponseSyncResponse = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager().downLoadAllNameCard();
                SyncResponse<DownloadPortraitProto.DownloadPortraitResponse> downloadportraitresponse = null;
                List<ContactProto.Contact> mCardContactList = null;
                List<DownloadPortraitProto.DownloadPortraitData> portraitList = null;
                // A successful reply with an empty card list leaves mCardContactList null.
                // saveNameCard then writes an empty list, which clears the wallet.
                if (contactMyCardResponseSyncResponse != null && contactMyCardResponseSyncResponse.getBody() != null && contactMyCardResponseSyncResponse.getBody().getResCode() == 0) {
                    /*拿到名片列表*/
                    if (contactMyCardResponseSyncResponse.getBody().getBusinessCardsList() != null && contactMyCardResponseSyncResponse.getBody().getBusinessCardsList().size()> 0) {
                        mCardContactList =contactMyCardResponseSyncResponse.getBody().getBusinessCardsList();
                    }
                }
                /*查询名片头像*/
                downloadportraitresponse = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager().downLoadAllNameCardPortrait();
                if (downloadportraitresponse.getBody() != null && downloadportraitresponse.getBody().getBusinessCardPortraitsList() != null && downloadportraitresponse.getBody().getBusinessCardPortraitsList().size() > 0) {
                    portraitList = downloadportraitresponse.getBody().getBusinessCardPortraitsList();
                }
                // The same success test as above decides whether to overwrite the wallet. On
                // failure the existing local cards are kept and only the flag changes.
                if (contactMyCardResponseSyncResponse != null && contactMyCardResponseSyncResponse.getBody() != null && contactMyCardResponseSyncResponse.getBody().getResCode() == 0) {
                    /*头像与名片组合写入数据库*/
                    saveNameCard(mCardContactList, portraitList);
                    preferenceKeyManager.getAccountSettings().downLoadAllNameCardCode().set(1);
                } else {
                    preferenceKeyManager.getAccountSettings().downLoadAllNameCardCode().set(-1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                preferenceKeyManager.getAccountSettings().downLoadAllNameCardCode().set(-1);
            }
        }
        // Read after any download, so callers get the local cards even when the network step was
        // skipped or failed.
        allNameCard = nameCardWallet.getItems();
        defaultNameCard = nameCardWallet.getNameCardDefault();
        return nameCardWallet.getItems();
    }

    @Override
    public void onComplete(Runner.Info info, Object o) {
        // Reset before the callback so a listener that checks getStatus inside downloadComplete
        // already sees true.
        status = true;
        if (callBack != null) {
            callBack.downloadComplete();
        }
    }

    public interface DownloadNamecardCallBack {
        void downloadComplete();
    }

    /**
     * Builds one NameCard per proto contact in list order and replaces the whole wallet with the
     * result. A null or empty cardlist produces an empty wallet.
     */
    public void saveNameCard(List<ContactProto.Contact> cardlist, List<DownloadPortraitProto.DownloadPortraitData> portraitList) {
        ArrayList<NameCard> items = new ArrayList<NameCard>();
        if (cardlist != null && cardlist.size() > 0) {
            for (int i = 0; i < cardlist.size(); i++) {
                NameCard nameCard = new NameCard();
                Contact contact = transformer.transform(cardlist.get(i));
                nameCard.setContact(contact);
                if (portraitList != null && portraitList.size() > 0) {
                    // Every portrait is compared with the card, with no early exit, so if two
                    // portraits share a sid the later one in the list is kept. For example, with
                    // portraits at sid 7, 9 and 7, a card whose id is 7 ends up with the third
                    // portrait's bytes.
                    for (int j = 0; j < portraitList.size(); j++) {
                        DownloadPortraitProto.DownloadPortraitData portraitBean = portraitList.get(j);
                        if (contact.getNameCardId() == portraitBean.getPortraitSid()) {
                            nameCard.setPortrait(portraitBean.getPortraitData().getImageData().toByteArray());
                        }
                    }
                }
                items.add(nameCard);
            }
        }
        // setItems gets the full list, so cards missing from the server reply are dropped locally.
        nameCardWallet.setItems(items);
    }
}
