package com.evlevio.pim.core.observer.model;

/**
 * Model - Encapsulate a event.
 */
public enum ObserverEvent {
    /**
     * Kinds of change that observers can be told about; the payload type travels separately in
     * ObserverData.
     */
    NETWORK_CHANGED, // network state changed.
    PHONE_STATE_CHANGED, // phone state changed.
    SMS_SENT, // sent successful
    SMS_DELIVER, // delivered successful
    SMS_RECEIVED,  // received successful
    CONTACT_CHANGED, // contacts are changed.
    CALLLOG_CHANGED, // calllogs are changed.
    MESSAGE_CHANGED
}
