/*
 * Sends an SMS to each comma-separated address in messageInfo. Each message is first recorded with
 * insertSendSms and then sent with sendTextMessage under the returned id. The same MessageInfo is
 * mutated for every recipient (body, thread id, id) and is returned from run. onComplete passes it
 * to callback.complete, and prepare forwards to callback.prepare, so callback must be non-null.
 * When addressCallList is given and the body starts with CALL_ITEMS, that prefix is replaced per
 * recipient; otherwise every recipient gets the same body.
 */
package com.evlevio.pim.core.threadpool.impl;

import android.content.Context;
import android.os.Build;
import android.provider.Telephony;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.ICallback;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MessageSendBackgroundJob implements BackgroundJob {
    private Log logger = Log.build(MessageSendBackgroundJob.class);
    private Context context;
    /**
     * Holds the id of the last inserted message. Below API 23, getThreadId switches to a lookup by
     * this id once it is non-zero.
     */
    long messageID = 0;
    protected List<String> addressCallList;

    /**
     * Marker prefix that selects the per-recipient body path in run.
     */
    protected static final String CALL_ITEMS = "[\u79f0\u8c13]";

    private ICallback callback;
    private MessageInfo messageInfo;

    private MessageManager msgManager = CoreManagerFactory.getInstance().getMessageManager();

    public MessageSendBackgroundJob(Context context,
                                    MessageInfo messageInfo,
                                    List<String> addressCallList,
                                    ICallback callback) {
        this.context = context;
        this.callback = callback;
        this.messageInfo = messageInfo;
        this.addressCallList = addressCallList;
    }

    @Override
    public void prepare(Runner.Info info) {
        this.callback.prepare();
    }

    @Override
    public MessageInfo run(Runner.Info info) {
        try {
            String[] sendtos = messageInfo.getAddress().split(",");
            String message = messageInfo.getBody();
            long threadId = 0;

            messageInfo.setThreadId(threadId);
            if(addressCallList!=null && addressCallList.size()>0
                    &&StringUtils.startsWith(message, CALL_ITEMS)){
                // content is the body after the prefix. For example, with body CALL_ITEMS+"hi",
                // addresses "a,b" and addressCallList ["X","Y"], "a" gets "Xhi" and "b" gets
                // "Yhi". Entries of addressCallList are matched by position in sendtos, including
                // positions that are skipped as empty.
                String content = StringUtils.substring(message, CALL_ITEMS.length());
                for (int i = 0; i < sendtos.length; i++) {
                    // Empty entries are skipped; "a,,b" splits into three parts and the middle one
                    // is not sent.
                    if (StringUtils.isEmpty(sendtos[i])) {
                        continue;
                    }
                    //语音短信称谓处理
                    message = addressCallList.get(i)+content;
                    messageInfo.setBody(message);
                    // The thread id is recomputed for each recipient here. Below API 23 this
                    // switches from the address lookup to findThreadIdByMessageId after the first
                    // insert.
                    threadId = getThreadId(sendtos);
                    messageInfo.setThreadId(threadId);
                    messageID = msgManager.insertSendSms(messageInfo);
                    messageInfo.setId(messageID);
                    msgManager.sendTextMessage(context,
                            sendtos[i], messageID, message, messageInfo.getSubId());
                }
            }else{
                // On this path one thread id is computed before the loop and shared by every
                // inserted message.
                threadId = getThreadId(sendtos);
                for (int i = 0; i < sendtos.length; i++) {
                    if (StringUtils.isEmpty(sendtos[i])) {
                        continue;
                    }
                    messageInfo.setThreadId(threadId);
                    messageID = msgManager.insertSendSms(messageInfo);
                    messageInfo.setId(messageID);
                    logger.debug("MessageSend insert messageID: %d threadId:%d", messageID,threadId);
                    msgManager.sendTextMessage(context,
                            sendtos[i], messageInfo.getId(), message, messageInfo.getSubId());
                }
            }
            return messageInfo;
        } catch (Exception e) {
            e.printStackTrace();
            logger.debug("Error when sending message! %s",e.getMessage());
            // Any failure yields null, which onComplete passes to callback.complete.
            return null;
        }
    }

    /**
     * On API 23 and above, asks Telephony.Threads for the thread of all recipients, using a set
     * when there are several, so duplicate addresses collapse. Below 23, it asks msgManager by
     * messageID if this job has inserted a message, otherwise by the addresses joined with spaces.
     */
    private long getThreadId(String[] sendtos){
        long threadId;
        if (Build.VERSION.SDK_INT >= 23) {
            if (sendtos.length > 1) {
                Set<String> allRecipients = new HashSet<>();
                for (String sendto : sendtos) {
                    allRecipients.add(sendto);
                }
                threadId = Telephony.Threads.getOrCreateThreadId(context, allRecipients);
            } else {
                threadId = Telephony.Threads.getOrCreateThreadId(context, sendtos[0]);
            }
        } else {
            if (messageID > 0) {
                threadId = msgManager.findThreadIdByMessageId(messageID);
            } else {
                threadId = msgManager.getThreadId(StringUtils.join(sendtos," "));
            }
        }
        return threadId;
    }

    @Override
    public void onComplete(Runner.Info info, Object o) {
        this.callback.complete(o);
    }
}
