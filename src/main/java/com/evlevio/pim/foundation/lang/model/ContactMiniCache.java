package com.evlevio.pim.foundation.lang.model;

/**
 * 联系人检索缓存的最小项: id, name, its first letter, the kind of word matched and the highlighted part
 */
public class ContactMiniCache {
    private long id;

    private String name;

    private String firstName;

    private int wordType;

    private String highlights;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public int getWordType() {
        return wordType;
    }

    public void setWordType(int wordType) {
        this.wordType = wordType;
    }

    public String getHighlights() {
        return highlights;
    }

    public void setHighlights(String highlights) {
        this.highlights = highlights;
    }

}
