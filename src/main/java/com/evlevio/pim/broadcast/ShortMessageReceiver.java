/*
 * Reacts to incoming SMS broadcasts. After a 2-second delay it may vibrate, then decodes the
 * message parts and builds a chat notification off the main thread. onReceive posts a runnable to
 * a Handler. The runnable reads the PDUs from the saved bundle, joins their bodies and hands
 * sender, text and timestamp to an AsyncTask. The task asks the message facade for a notification
 * in the background, then on the main thread shows a notification and a popup activity when the
 * newMessagePop setting is on. The context saved in onReceive is used later by the runnable and by
 * popupMessageWindow.
 */
package com.evlevio.pim.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.telephony.SmsMessage;

import com.evlevio.pim.ManagerFactory;
import com.evlevio.pim.manager.MessageConstant;
import com.evlevio.pim.manager.MessageFacadeManager;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.evlevio.pim.ui.model.ChatNotification;
import com.evlevio.pim.ui.PopupActivity;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.utils.PhoneUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShortMessageReceiver extends BroadcastReceiver implements MessageConstant {

    private static final Logger logger = LoggerFactory.getLogger(ShortMessageReceiver.class.getSimpleName());

    private Context context;
    private MessageFacadeManager messageFacadeManager = ManagerFactory.getInstance().getMessageFacadeManager();
    private PreferenceKeyManager preferenceKeyManager = ManagerFactory.getInstance().getPreferenceKeyManager();
    /**
     * Bound to the Looper of the thread that constructs the receiver; the delayed runnable runs on
     * that thread.
     */
    private Handler handler = new Handler();

    @Override
    public void onReceive(Context context, Intent intent) {

        this.context = context;
        logger.info("message receive#onReceive");

        // StringUtils.equals tolerates a null action, which simply fails to match, so other
        // broadcasts are ignored.
        if (StringUtils.equals("android.provider.Telephony.SMS_RECEIVED", intent.getAction())) {

            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // The 2000 ms delay defers all work; a null extras bundle means nothing is
                // scheduled.
                handler.postDelayed(new NotificationShortMessageRunnable(bundle), 2000);
            }
        }
    }

    private void popupMessageWindow(final ChatNotification notification) {

        Intent i = new Intent(context, PopupActivity.class);
        i.putExtra("extra_message_chat_notification", notification);
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-Activity context such
        // as a receiver's. MULTIPLE_TASK lets each popup open in its own task.
        i.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }


    private class NotificationShortMessageRunnable implements Runnable {

        private Bundle bundle;

        private NotificationShortMessageRunnable(Bundle bundle) {

            this.bundle = bundle;
        }

        @Override
        public void run() {

            logger.info("message receive#NotificationShortMessageRunnable");

            // Vibration is optional and its failure is logged without stopping notification
            // creation.
            if (preferenceKeyManager.getMessageSettings().shakeNewMessage().get()) {
                try {
                    Vibrator myVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                    myVibrator.vibrate(600);
                    logger.info("message receive#vibretor");
                } catch (Exception e) {
                    logger.error("message receive#current device can not support vibrator!");
                }
            }

            createChatNotification();
        }

        private void createChatNotification() {

            // The pdus extra holds one byte[] per SMS part. A message split into 3 parts gives 3
            // PDUs, whose bodies are joined in order into content.
            Object[] pdus = (Object[]) bundle.get("pdus");
            SmsMessage[] messages = new SmsMessage[pdus.length];
            String content = "";
            String originator = "";
            Long time = null;
            for (int i = 0; i < pdus.length; i++) {
                try {
                    messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                    // originator and time are overwritten on each pass, so the last decoded part
                    // wins. A part that throws is logged and skipped. If every part fails, content
                    // stays "" and time stays null.
                    originator = PhoneUtils.getNumber(messages[i].getOriginatingAddress());
                    content += messages[i].getMessageBody();
                    time = messages[i].getTimestampMillis(); // 收到短信的时间
                } catch (Throwable ex) {
                    logger.error(ex.getMessage(), ex);
                }
            }

            // The facade call runs in doInBackground; the result is handled in onPostExecute on
            // the main thread.
            new ChatNotificationAsyTask(content, originator, time).execute();
        }
    }


    class ChatNotificationAsyTask extends AsyncTask<Void, Void, ChatNotification> {

        private String content;
        private String address;
        private Long time;

        ChatNotificationAsyTask(String content, String address, Long time) {

            this.content = content;
            this.address = address;
            this.time = time;
        }

        @Override
        protected ChatNotification doInBackground(Void... params) {

            ChatNotification notification = messageFacadeManager.createSmsNotification(content, address, time);

            return notification;
        }

        @Override
        protected void onPostExecute(ChatNotification notification) {

            super.onPostExecute(notification);

            logger.info("message receive#chatNotification: " + notification);

            // Nothing is shown when the facade returns null or a notification without a last time.
            if ((notification != null) && (notification.getLastTime() != null)) {

                // The system notification and the popup below are both gated by the same
                // newMessagePop setting, so they appear together or not at all.
                if (preferenceKeyManager.getMessageSettings().newMessagePop().get()) {
                    logger.info("message receive#createChatNotification");
                    messageFacadeManager.createChatNotification(notification, true, false);
                }

                if (preferenceKeyManager.getMessageSettings().newMessagePop().get()) {
                    logger.info("message receive#popupMessageWindow");
                    popupMessageWindow(notification);
                }
            }

            logger.info("message receive#ChatNotificationAsyTask done");
        }
    }

}
