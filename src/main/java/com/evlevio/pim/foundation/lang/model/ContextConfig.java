/*
 * Holds three switches that turn contact, message and call log handling on or off. Each starts
 * true, so a new instance enables all three until a setter clears one.
 */
package com.evlevio.pim.foundation.lang.model;

public class ContextConfig {
    private boolean enableContact = true;
    private boolean enableMessage = true;
    private boolean enableCallLog = true;

    public boolean isEnableContact() {
        return enableContact;
    }

    public void setEnableContact(boolean enableContact) {
        this.enableContact = enableContact;
    }

    public boolean isEnableMessage() {
        return enableMessage;
    }

    public void setEnableMessage(boolean enableMessage) {
        this.enableMessage = enableMessage;
    }

    public boolean isEnableCallLog() {
        return enableCallLog;
    }

    public void setEnableCallLog(boolean enableCallLog) {
        this.enableCallLog = enableCallLog;
    }
}
