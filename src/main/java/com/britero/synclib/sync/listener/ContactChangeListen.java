/*
 * Tracks one shared contact-change run through a lazily created static instance. start marks the
 * run active, setCancel ends it and records the cancel flag, and finish resets every instance
 * field and drops the progress listener. Progress values are stored and passed on to the
 * registered ProgressListener, if there is one.
 */
package com.britero.synclib.sync.listener;

import com.britero.synclib.proto.ProgressListener;

public class ContactChangeListen {
    public static ContactChangeListen contactChangeListen;

    boolean contactChanging = false;
    boolean isCancel = false;
    private int startIndex;
    private int total;

    private ProgressListener progressListener;

    public static ContactChangeListen getContactChangeListen() {
        if (contactChangeListen == null) {
            contactChangeListen = new ContactChangeListen();
        }

        return contactChangeListen;
    }

    public void start() {
        contactChanging = true;
    }

    public boolean getState() {
        return contactChanging;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean cancel) {
        contactChanging = false;
        isCancel = cancel;
    }

    public void finish() {
        contactChanging = false;
        isCancel = false;
        progressListener = null;

        startIndex = 0;
        total = 0;
    }

    public void updateProgress(int startIndex, int allSize) {
        // The stored start index is a running sum, but the listener gets the raw arguments. Calls
        // with 10 and then 15 leave getStartIndex at 25, while the second report to the listener
        // carries 15.
        this.startIndex += startIndex;
        this.total = allSize;

        if (this.progressListener != null) {
            this.progressListener.onProgress(startIndex, allSize);
        }
    }

    public int getTotal() {
        return this.total;
    }

    public int getStartIndex() {
        return this.startIndex;
    }

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

}
