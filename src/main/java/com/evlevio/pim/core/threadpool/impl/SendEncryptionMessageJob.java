/*
 * Sends each queued encrypted message through sendEncodeMessage. For each response with code "0",
 * it copies the server's smsinfo into a new EncryptMessage and saves it with
 * EncryptMessageManager.addSendSms. encodeMessageResponseMsg holds only the last response. run
 * returns null, and there is no catch, so an exception stops the remaining messages.
 */
package com.evlevio.pim.core.threadpool.impl;

import android.app.Activity;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.manager.impl.EncryptMessageManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.model.message.EncodeMessageResponseMsg;
import com.evlevio.pim.foundation.lang.model.message.EncodeMessageResponseMsgList;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;
import com.evlevio.pim.foundation.lang.utils.ToastTool;

import java.util.List;

public class SendEncryptionMessageJob implements BackgroundJob {

    private List<EncodeMessageResponseMsgList.EncryptMessage> encryptMessageList;
    private ToastTool toastTool;
    private Activity activity;
    public EncodeMessageResponseMsg encodeMessageResponseMsg;
    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();

    private SqliteTemplate sqliteTemplate = CoreManagerFactory.getInstance().getSqliteTemplate();
    EncryptMessageManager manager = new EncryptMessageManager(sqliteTemplate);

    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    /**
     * Counts how many times the manager invoked the TokenOverdueCallBack during run, so callers
     * can read it afterwards.
     */
    public int sendFaildNumber = 0;

    public SendEncryptionMessageJob(Activity activity,
                                    List<EncodeMessageResponseMsgList.EncryptMessage> encryptMessageList) {
        this.encryptMessageList = encryptMessageList;
        toastTool = ToastTool.getToast(activity);
        this.activity = activity;
    }



    @Override
    public void prepare(Runner.Info info) {

    }

    @Override
    public Object run(Runner.Info info) {

        for (EncodeMessageResponseMsgList.EncryptMessage message : encryptMessageList) {
            // localid is turned into a String by concatenating it with "".
            encodeMessageResponseMsg = syncAndroidDeviceManager.sendEncodeMessage(activity, message.getSmsbody(), message.getSendmobile(), message.getRecmobile(), message.getLocalid() + "", new SyncAndroidDeviceManager.TokenOverdueCallBack() {
                @Override
                public void callBack() {
                    sendFaildNumber++;
                }
            });
            // A null response skips storage. For example, with three messages where only the
            // second returns null and the others return "0", two rows are saved.
            if (encodeMessageResponseMsg == null) {
                continue;
            }
            if (encodeMessageResponseMsg.getCode().equals("0")) {
                EncodeMessageResponseMsg.SmsinfoBean smsinfo = encodeMessageResponseMsg.getSmsinfo();
                // Every field is copied from the server's smsinfo, so the stored row carries the
                // server's id and time rather than the queued message's values.
                EncodeMessageResponseMsgList.EncryptMessage addMessage = new EncodeMessageResponseMsgList.EncryptMessage();
                addMessage.setId(smsinfo.getId());
                addMessage.setLocalid(smsinfo.getLocalid());
                addMessage.setSenduserid(smsinfo.getSenduserid());
                addMessage.setSendpuserid(smsinfo.getSendpuserid());
                addMessage.setSendmobile(smsinfo.getSendmobile());
                addMessage.setRecmobile(smsinfo.getRecmobile());
                addMessage.setSmsbody(smsinfo.getSmsbody());
                addMessage.setSmsread(smsinfo.getSmsread());
                addMessage.setSmstime(smsinfo.getSmstime());
                addMessage.setSmssenddel(smsinfo.getSmssenddel());
                addMessage.setSmsrecdel(smsinfo.getSmsrecdel());
                addMessage.setSmssign(smsinfo.getSmssign());
                addMessage.setSmsencrypt(smsinfo.getSmsencrypt());
                manager.addSendSms(addMessage);

            }
        }
        return null;
    }

    @Override
    public void onComplete(Runner.Info info, Object o) {


    }
}
