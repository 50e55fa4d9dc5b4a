/*
 * Kinds of phone number, paired with a Region by PhoneDefinition and PhoneTypeMapping.
 */
package com.evlevio.pim.model;

public enum PhoneType {
    CELL,
    VOICE,
    FAX,
    EPHONE,
    XPHONE,
    VPN,
    OTHER
}
