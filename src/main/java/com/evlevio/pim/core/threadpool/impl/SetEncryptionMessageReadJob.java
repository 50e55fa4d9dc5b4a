/*
 * Marks the encrypted messages between a sender and a receiver number as read, first through
 * SyncAndroidDeviceManager and then in the local SQLite store. The constructor takes the device,
 * preference and SQLite helpers from CoreManagerFactory and builds an EncryptMessageManager over
 * that SQLite template. run looks up the conversation sign and fetches its unread messages. Only
 * when the remote call answers code "0" does it flip each local row. prepare and onComplete do
 * nothing, and run returns null, so callers get no result back.
 */
package com.evlevio.pim.core.threadpool.impl;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.manager.impl.EncryptMessageManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.message.EncodeMessageResponseMsg;
import com.evlevio.pim.foundation.lang.model.message.EncodeMessageResponseMsgList;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;

import java.util.List;

public class SetEncryptionMessageReadJob implements BackgroundJob {

    private String sendMobile;
    private String receiveMobile;
    private PreferenceKeyManager preferenceKeyManager;
    private SyncAndroidDeviceManager syncAndroidDeviceManager;
    /**
     * Package-visible; holds the remote reply from the most recent run that found unread messages,
     * and is overwritten by each such run.
     */
    EncodeMessageResponseMsg encodeMessageResponseMsg;
    EncryptMessageManager manager;
    private SqliteTemplate sqliteTemplate;

    public SetEncryptionMessageReadJob(String sendMobile, String receiveMobile) {
        syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
        sqliteTemplate = CoreManagerFactory.getInstance().getSqliteTemplate();
        manager = new EncryptMessageManager(sqliteTemplate);
        preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
         this.sendMobile = sendMobile;
         this.receiveMobile =receiveMobile;
    }

    @Override
    public void prepare(Runner.Info info) {

    }

    @Override
    public Object run(Runner.Info info) {
        String smsSign = manager.getSmssign(sendMobile, receiveMobile);
        // Unread messages are selected by the conversation sign together with the sync account's
        // tag5 value turned into text.
        List<EncodeMessageResponseMsgList.EncryptMessage> unReadSmsBySmsSign = manager.getUnReadSmsBySmsSign(smsSign, preferenceKeyManager.getAccountSettings().syncAccount().get().tag5.toString());
        // With nothing unread, no remote call is made at all.
        if(unReadSmsBySmsSign.size()>0){
            encodeMessageResponseMsg = syncAndroidDeviceManager
                    .setEncryptionMessageRead(sendMobile, receiveMobile);
            // Local rows change only after the remote side answers "0". Any other code leaves them
            // unread, so a later run finds and resends them.
            if (encodeMessageResponseMsg.getCode().equals("0")) {
                for(EncodeMessageResponseMsgList.EncryptMessage message :unReadSmsBySmsSign){
                    manager.updateEncryptionMessageRead(message.getId());
                }
            }
        }
        return null;
    }

    @Override
    public void onComplete(Runner.Info info, Object data) {

    }

}
