/*
 * Callback contract for changes to device contacts, contact groups and calls.
 */
package com.evlevio.pim.service;

public interface AndroidDataChangedListener {

    public void onContactChanged();

    public void onGroupsChanged();

    public void onCallChanged();
}
