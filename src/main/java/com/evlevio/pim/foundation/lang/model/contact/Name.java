package com.evlevio.pim.foundation.lang.model.contact;

import java.io.Serializable;

/**
 * 姓名
 */
public class Name implements Serializable {
    private static final long serialVersionUID = 1L;

    private String familyName;

    private String givenName;

    private String nickName;

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    private String displayName;

    public Name() {
    }

    public Name(String displayName) {
        this.displayName = displayName;
    }

    public Name(String familyName, String givenName) {
        this.familyName = familyName;
        this.givenName = givenName;
    }

    /**
     * The display name, else family and given name joined.
     */
    public String getDisplayName() {
        if (displayName != null && displayName.trim().length() > 0) {
            return displayName;
        }
        return (familyName == null ? "" : familyName.trim()) + (givenName == null ? "" : givenName.trim());
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
