package com.evlevio.pim.foundation.lang.model.contact;

import java.io.Serializable;

/**
 * What a synchronized item carries of the server (its id and version there) and of the local
 * account that holds it.
 */
public abstract class SyncItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private String serverId;

    private int serverVersion;

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public int getServerVersion() {
        return serverVersion;
    }

    public void setServerVersion(int serverVersion) {
        this.serverVersion = serverVersion;
    }

    public abstract String getAccountName();

    public abstract void setAccountName(String accountName);

    public abstract String getAccountType();

    public abstract void setAccountType(String accountType);
}
