package com.evlevio.pim.foundation.lang.model.contact;

import java.io.Serializable;

/**
 * 联系人铃声: title and ringtone uri
 */
public class Ring implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;

    private String uri;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public Ring() {
    }

    public Ring(String title, String uri) {
        this.title = title;
        this.uri = uri;
    }
}
