/*
 * Holds one address as free text plus a postal code, both mutable and possibly null; Addresses
 * keeps one of these per region.
 */
package com.evlevio.pim.model;

import java.io.Serializable;

/**
 * Description: 标准方式存储的地址
 */
public class Address implements Serializable {
    private static final long serialVersionUID = -254930712183793321L;
    private String value;
    private String postalCode;

    /**
     * The postal code comes first here, unlike the field order, and callers pass it in that order.
     */
    public Address(String postalCode, String value) {
        this.postalCode = postalCode;
        this.value = value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getValue() {
        return value;
    }


    public String getPostalCode() {
        return postalCode;
    }


}
