/*
 * Holds one contact address: its text value, postal code and an id, with the category inherited
 * from CategorySupport. The three-argument constructor sets category, postal code and value but
 * leaves id null. The no-argument constructor leaves the fields for the setters.
 */
package com.britero.foundation.share.contact.model;

import java.io.Serializable;

public class Address extends CategorySupport implements Serializable {
    private static final long serialVersionUID = -254930712183793321L;

    /**
     * 地址
     */
    private String value;

    /**
     * 邮编
     */
    private String postalCode;

    private String id;

    public Address() {
    }

    /**
     * Arguments come in the order category, postalCode, value, the reverse of the field order
     * above. Callers should check that the two strings are not swapped.
     */
    public Address(Category category, String postalCode, String value) {
        this.category = category;
        this.postalCode = postalCode;
        this.value = value;
    }

    public void setValue(String addr) {
        this.value = addr;
    }

    public void setPostalCode(String code) {
        this.postalCode = code;
    }

    public String getValue() {
        return value;
    }

    public String getPostalCode() {
        return postalCode;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
