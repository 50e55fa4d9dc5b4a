/*
 * Sends a network text message on a background worker and keeps the server's answer in public
 * fields for the caller to read after the job finishes. run() hands the level, body, title flag
 * and recipients to the sync device manager. If the reply code is 0, it fills each send-list entry
 * with a contact name from the address book and picks out the user SMS entry of account type "09".
 * prepare and onComplete do nothing and run returns null, so the fields are the only result.
 */
package com.evlevio.pim.job;

import android.text.TextUtils;

import com.evlevio.pim.activity.message.NetMessageNewActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.NetMessageRec;
import com.evlevio.pim.foundation.lang.model.message.NetMessageSendResponseBean;
import com.evlevio.pim.foundation.lang.model.message.NetMessageUsersBean;

import java.util.List;

public class SendNetMessageJob implements BackgroundJob {

    /**
     * Logs under the compose activity's tag, so this job's messages appear alongside that
     * screen's.
     */
    private static final Log logger = Log.build(NetMessageNewActivity.class);

    private String memberLevel;

    private String smsBody;

    private String hasTitle;

    private List<NetMessageRec> recList;

    /**
     * Stays null if the send throws before returning; otherwise it holds whatever the manager
     * returned, including failed codes.
     */
    public NetMessageSendResponseBean netMessageSendResponseBean;

    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();

    private AddressBookManager addrBookManager = CoreManagerFactory.getInstance().getAddressBookManager();

    /**
     * Holds the last "09" entry seen, because the loop below does not stop at the first match;
     * stays null when none matches or the code is not 0.
     */
    public NetMessageUsersBean.UsersmsBean useNetSmsInfo;

    public SendNetMessageJob(String memberLevel, String smsBody, String hasTitle, List<NetMessageRec> recList) {
        this.memberLevel = memberLevel;
        this.smsBody = smsBody;
        this.hasTitle = hasTitle;
        this.recList = recList;
    }

    @Override
    public void prepare(Runner.Info info) {
    }

    @Override
    public Object run(Runner.Info info) {
        logger.debug("######开始发送网络短信");
        try {
            netMessageSendResponseBean = syncAndroidDeviceManager.sendNetMessage(memberLevel, smsBody, hasTitle, recList);

            if (netMessageSendResponseBean != null && netMessageSendResponseBean.getCode() == 0 && netMessageSendResponseBean.getSendList() != null) {
                for (NetMessageSendResponseBean.SendListBean sendListBean : netMessageSendResponseBean.getSendList()) {
                    // The trimmed mobile is looked up by name; TextUtils.isEmpty treats null and
                    // "" alike, so an unknown number shows as the trimmed number itself.
                    sendListBean.setContactName(TextUtils.isEmpty(addrBookManager.findNameByNumber(sendListBean.getMobile().trim())) ?
                            sendListBean.getMobile().trim() : addrBookManager.findNameByNumber(sendListBean.getMobile().trim()));
                }
            }
            if (netMessageSendResponseBean != null && netMessageSendResponseBean.getCode() == 0 && netMessageSendResponseBean.getUsersms() != null) {
                for (NetMessageUsersBean.UsersmsBean usersmsBean : netMessageSendResponseBean.getUsersms()) {
                    // A null account type would throw here, and that is caught below.
                    if (usersmsBean.getAccountType().equals("09")) {
                        useNetSmsInfo = usersmsBean;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a null mobile in the send list, is only printed, and fields
            // keep the values set before it.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onComplete(Runner.Info info, Object result) {

    }
}
