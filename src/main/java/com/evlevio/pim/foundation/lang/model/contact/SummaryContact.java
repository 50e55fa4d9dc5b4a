package com.evlevio.pim.foundation.lang.model.contact;

/**
 * 联系人摘要: name, first mobile, first landline, first email
 */
public class SummaryContact {
    private String name;

    private String mobile;

    private String telephone;

    private String email;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

}
