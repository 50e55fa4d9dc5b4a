/*
 * Deletes a list of encrypted messages on the server and then from local storage, one message at a
 * time in list order. For each message it sends the id as a string, plus a flag that is "1" when
 * the message's sender number equals the synced account's tag5 value and "0" otherwise. run
 * returns null and the hooks are empty.
 */
package com.evlevio.pim.core.threadpool.impl;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.manager.impl.EncryptMessageManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.message.EncodeMessageResponseMsgList;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;

import java.util.List;

public class DelEncryptionMessageJob implements BackgroundJob {
    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
    private SqliteTemplate sqliteTemplate = CoreManagerFactory.getInstance().getSqliteTemplate();
    /**
     * Built directly over the shared SqliteTemplate rather than obtained from CoreManagerFactory.
     */
    EncryptMessageManager manager = new EncryptMessageManager(sqliteTemplate);
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

    private List<EncodeMessageResponseMsgList.EncryptMessage> encryptMessageList;

    public DelEncryptionMessageJob(List<EncodeMessageResponseMsgList.EncryptMessage> encryptMessageList) {
        this.encryptMessageList = encryptMessageList;
    }

    @Override
    public void prepare(Runner.Info info) {
    }

    @Override
    public Object run(Runner.Info info) {
        for (EncodeMessageResponseMsgList.EncryptMessage encryptMessage : encryptMessageList) {
            // The id becomes a string by concatenation, e.g. 42 is sent as "42". The server delete
            // runs before the local one; an exception from either ends the loop, so later messages
            // keep both copies.
            syncAndroidDeviceManager.deleteEncodeMessageByID(encryptMessage.getId() + "", preferenceKeyManager.getAccountSettings().syncAccount().get().tag5.toString().equals(encryptMessage.getSendmobile()) ? "1" : "0");
            manager.deleteById(encryptMessage.getId());
        }
        return null;
    }

    @Override
    public void onComplete(Runner.Info info, Object o) {

    }
}
