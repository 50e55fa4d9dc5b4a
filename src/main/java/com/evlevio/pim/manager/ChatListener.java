package com.evlevio.pim.manager;

import com.evlevio.pim.model.MessageItem;

/**
 * Callbacks for each stage of one MessageItem's life: sending, sent, receiving, received and
 * removed.
 */
public interface ChatListener {
    void onSending(MessageItem messageItem);
    void onSend(MessageItem messageItem);
    void onReceiving(MessageItem messageItem);
    void onReceived(MessageItem messageItem);
    void onRemove(MessageItem messageItem);

    /**
     * Gives every callback an empty body, so a subclass overrides only the stages it needs.
     */
    public class Adapter implements ChatListener {

        public void onSending(MessageItem messageItem) {}

        public void onSend(MessageItem messageItem) {}

        public void onReceiving(MessageItem messageItem) {}

        public void onReceived(MessageItem messageItem) {}

        public void onRemove(MessageItem messageItem) {}

    }
}
