/*
 * Mutable holder of contact query criteria: a Type (ALL, NOT_IN, IN), the selected accounts and
 * account types, favorite flags, and two nullable group ids. ContactCursor treats any non-null
 * instance as filter mode, mapping moves to raw rows instead of sorted ones. Setters store the
 * given references directly, so later changes to a list passed in are visible through the getters.
 */
package com.britero.foundation.model;

import com.britero.foundation.adapter.Device;

import java.util.List;

public class ContactFilter {
    private Type type;

    private List<Device.Account> selectedAccounts;
    private List<String> selectedAccountTypes;
    private boolean isFavorite;
    private boolean isLocalAccount;
    /**
     * Boxed so that null can stand for no group being set.
     */
    private Long groupId;
    private Long exclusiveGroupId;
    private boolean removeFavorite;

    /**
     * Sets only the type; the lists and group ids stay null and the booleans false until their
     * setters are called.
     */
    public ContactFilter(Type type) {
        this.type = type;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public boolean isRemoveFavorite() {
        return removeFavorite;
    }

    public void setRemoveFavorite(boolean removeFavorite) {
        this.removeFavorite = removeFavorite;
    }

    public List<Device.Account> getSelectedAccounts() {
        return selectedAccounts;
    }

    public void setSelectedAccounts(List<Device.Account> selectedAccounts) {
        this.selectedAccounts = selectedAccounts;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public List<String> getSelectedAccountTypes() {
        return selectedAccountTypes;
    }

    public void setSelectedAccountTypes(List<String> selectedAccountTypes) {
        this.selectedAccountTypes = selectedAccountTypes;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getExclusiveGroupId() {
        return exclusiveGroupId;
    }

    public void setExclusiveGroupId(Long exclusiveGroupId) {
        this.exclusiveGroupId = exclusiveGroupId;
    }

    public boolean isLocalAccount() {

        return false;
    }

    public void setLocalAccount(boolean localAccount) {
        isLocalAccount = localAccount;
    }

    /**
     * Kind of criterion the filter applies.
     */
    public enum Type {
        ALL, NOT_IN, IN
    }
}
