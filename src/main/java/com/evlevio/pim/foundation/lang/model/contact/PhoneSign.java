/*
 * Holds a list of phones together with nine independent boolean flags, all of which start false.
 * No method here sets the flags from the phones or filters the phones by the flags. Each flag is
 * read and written only through its own accessor pair, so any agreement between flags and phones
 * is up to the callers.
 */
package com.evlevio.pim.foundation.lang.model.contact;

import java.util.LinkedList;
import java.util.List;

/****
 * 个人联系方式封装类
 */
public class PhoneSign {

    /**
     * The setter for this flag is named setIsHomePerson. The setters for the other flags drop the
     * "is" prefix.
     */
    private boolean isHomePerson;
    private boolean isMobile;
    private boolean isWorkMobile;
    private boolean isWork;
    private boolean isHome;
    private boolean isFaxHome;
    private boolean isOtherFax;
    private boolean isFaxWork;
    private boolean isOther;
    /**
     * Starts as an empty LinkedList. setPhones replaces the reference without copying, so the
     * caller's list object is shared with this instance.
     */
    private List<Phone> phones = new LinkedList<Phone>();

    public boolean isHomePerson() {
        return isHomePerson;
    }

    public void setIsHomePerson(boolean isHomePerson) {
        this.isHomePerson = isHomePerson;
    }

    public boolean isMobile() {
        return isMobile;
    }

    public void setMobile(boolean isMobile) {
        this.isMobile = isMobile;
    }

    public boolean isWorkMobile() {
        return isWorkMobile;
    }

    public void setWorkMobile(boolean isWorkMobile) {
        this.isWorkMobile = isWorkMobile;
    }

    public boolean isWork() {
        return isWork;
    }

    public void setWork(boolean isWork) {
        this.isWork = isWork;
    }

    public boolean isHome() {
        return isHome;
    }

    public void setHome(boolean isHome) {
        this.isHome = isHome;
    }

    public boolean isFaxHome() {
        return isFaxHome;
    }

    public void setFaxHome(boolean isFaxHome) {
        this.isFaxHome = isFaxHome;
    }

    public boolean isOtherFax() {
        return isOtherFax;
    }

    public void setOtherFax(boolean isOtherFax) {
        this.isOtherFax = isOtherFax;
    }

    public boolean isFaxWork() {
        return isFaxWork;
    }

    public void setFaxWork(boolean isFaxWork) {
        this.isFaxWork = isFaxWork;
    }

    public boolean isOther() {
        return isOther;
    }

    public void setOther(boolean isOther) {
        this.isOther = isOther;
    }

    public List<Phone> getPhones() {
        return phones;
    }

    public void setPhones(List<Phone> phones) {
        this.phones = phones;
    }

}
