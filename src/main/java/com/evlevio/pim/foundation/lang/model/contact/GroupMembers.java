package com.evlevio.pim.foundation.lang.model.contact;

import java.io.Serializable;

/**
 * 分组成员: a link of a contact to one of its groups.
 */
public class GroupMembers implements Serializable {
    private static final long serialVersionUID = 1L;

    private Contact contact;

    private Group group;

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public void setGroup(Group group) {
        this.group = group;
    }
}
