/*
 * Implements every NdkCacheListener callback as an empty body, so a subclass overrides only the
 * events it cares about.
 */
package com.evlevio.pim.ndk.listener;

import com.evlevio.pim.ndk.model.ChangedContacts;

public class NdkCacheListenerAdapter implements NdkCacheListener {

    @Override
    public void onDataChanged() {

    }

    @Override
    public void dataChanged(ChangedContacts contacts) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void stateIsChanged(State currentState) {

    }
}
