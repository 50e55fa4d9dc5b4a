package com.evlevio.pim.foundation.lang.model.contact;

import java.io.Serializable;

/**
 * 社交帐号/地址
 */
public class Social extends CategorySupport implements Serializable {
    private static final long serialVersionUID = 1L;

    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

}
